/*
 * Lists the records the server returns for the user id in the "kisi_id" extra, parsed into
 * KayitlarDataY rows in dataArray behind a KayitlarYForAdapter. Taps and long presses are
 * dispatched by the clicked view's id and the row position; the actions that change state post a
 * Volley request whose reply is ignored, then replace that row with an edited copy and refresh the
 * adapter. Audio is fetched by the inner Download task and played through one MediaPlayer, and the
 * static MainActivity.ikikeredinleme flag allows one listen at a time. Resume and pause post the
 * user id to the server, and pause also stops any row marked as playing video.
 */
package com.telriza.telriza.telriza;
import android.content.Context;
import android.media.MediaPlayer;
import android.os.Handler;
import android.view.animation.Animation;
import android.widget.AdapterView;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.appcompat.app.ActionBarDrawerToggle;
import androidx.appcompat.app.AppCompatActivity;
import androidx.drawerlayout.widget.DrawerLayout;

import com.afollestad.materialdialogs.MaterialDialog;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdView;
import com.google.android.gms.ads.reward.RewardedVideoAd;
import com.google.android.gms.ads.reward.RewardedVideoAdListener;
import java.util.ArrayList;
import java.util.List;

import org.json.JSONArray;

import android.Manifest;
import android.app.Activity;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.SharedPreferences.Editor;
import android.content.SharedPreferences;
import android.content.pm.PackageManager;
import android.content.pm.ResolveInfo;
import android.content.res.Resources;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.drawable.ColorDrawable;
import android.graphics.drawable.Drawable;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.net.Uri;
import android.os.AsyncTask;
import android.os.Build;
import android.os.Bundle;
import android.os.Environment;
import android.os.SystemClock;
import android.provider.MediaStore;
import android.text.Layout;
import android.text.StaticLayout;
import android.text.TextPaint;
import android.util.Log;
import android.util.TypedValue;
import android.view.ContextThemeWrapper;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.view.animation.AnimationUtils;
import android.view.inputmethod.InputMethodManager;
import android.widget.AbsListView;
import android.widget.Button;
import android.widget.PopupMenu;
import android.widget.Toast;
import androidx.appcompat.app.AlertDialog;
import androidx.core.app.ActivityCompat;
import androidx.core.content.ContextCompat;
import com.android.volley.AuthFailureError;
import com.android.volley.DefaultRetryPolicy;
import com.android.volley.Request;
import com.android.volley.Response;
import com.android.volley.VolleyError;
import com.android.volley.toolbox.StringRequest;
import com.google.android.gms.ads.MobileAds;
import com.google.android.gms.ads.reward.RewardItem;
import com.ironsource.mediationsdk.IronSource;
import com.squareup.picasso.Callback;
import com.squareup.picasso.MemoryPolicy;
import com.squareup.picasso.NetworkPolicy;
import com.squareup.picasso.Picasso;
import com.squareup.picasso.Target;
import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.HashMap;
import java.util.Map;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * The class is its own OnItemClickListener, so onItemClick receives every row action, and its own
 * RewardedVideoAdListener, so the rewarded-ad callbacks near the end drive the super-like flow
 * once the tap handler hands this object to the ad instance. Row state lives in dataArray, and
 * several int fields remember which row a pending action, download or video belongs to.
 */
public class KisiProfilPopular extends AppCompatActivity implements AdapterView.OnItemClickListener, RewardedVideoAdListener {

    public static String bildirimicinMainAcikMi;
    private TextView mTextMessage;
    private TextView textCartItemCount;
    private TextView textCartItemCountMesaj;
    private String favori;
    /**
     * Path that startPlaying reads and that the stop paths and the completion listener delete.
     * onCreate sets it to a file under the external cache directory, and each successful download
     * replaces it with the downloaded file's absolute path. Being static, it is shared by all
     * instances of this activity and keeps its value from one instance to the next.
     */
    private static String mFileName;
    /**
     * dataArray backs the adapter. Rows are replaced whole, except that a failed audio download
     * resets the listen state of its row in place.
     */
    ArrayList<KayitlarDataY> dataArray;
    /**
     * Rebuilt as a new list on every reply of begenenlerAl, repoemlerAl or superLikesAl and passed
     * to a new BegenilerForAdapter in the dialog that is open; it holds one BegenilerData per
     * person in the reply, with that person's id and name.
     */
    ArrayList<BegenilerData> dataArrayForBegeniler;
    /**
     * Holds the "telriza" array from the last successful parse.
     */
    private JSONArray gelenkayitlar = null;
    // Listview üzerinde veri depolamak için yeni bir sınıf nesnesi oluturuyoruz.
    KayitlarDataY prepare_data;
    /**
     * Reused slot for the BegenilerData being filled; each loop pass assigns a new object before
     * adding it, so entries already in the list are not overwritten by later passes.
     */
    BegenilerData prepare_begeniler;
    SlideMenuAdapter adapterslide;
    private ActionBarDrawerToggle toggle;
    /**
     * Null until the first super-like tap creates it, which is why onResume, onPause and onDestroy
     * check it before forwarding lifecycle calls to it.
     */
    private RewardedVideoAd mRewardedVideoAd;
    private AdRequest adRequest1;
    private AdView adView1;
    List<SlideMenuItem> items;
    private String[] titles;
    /**
     * Written only by Connected(), so each caller runs Connected() immediately before reading it;
     * otherwise it would still hold the result of an earlier check.
     */
    private boolean isConnected;
    /**
     * These TAG_ keys mirror the JSON keys of the server reply, but KayitlariAl and the list
     * loaders read the keys as string literals, so editing a constant here does not change what is
     * parsed; a renamed server key has to be changed in those literals instead.
     */
    private static final String TAG_RENK = "renk";
    private static final String TAG_FONT = "font";
    private static final String TAG_SIIR = "siir";
    private static final String TAG_SIIR_G = "siirg";
    private static final String TAG_SIIR_TIP = "siir_tip";
    private static final String TAG_SIIR_TIP_ING = "siir_tip_ing";
    private static final String TAG_SIIR_SOZ = "siirsoz";
    private static final String TAG_HEDIYE = "hediye";
    private static final String TAG_DINLEME_SAYI = "dinleme";
    /**
     * Raw reply of whichever list loader answered last. begenenlerAl, repoemlerAl and superLikesAl
     * all write it and gelenkayitlarForBegenenler, so after any of them these fields describe that
     * reply only.
     */
    private String gelenlerJsonForBegenenler = null;
    // JSON dokümanlarını yakalayacak ve düzenleyecek değişkenler
    private String gelenlerJson = null;
    private JSONArray gelenkayitlarForBegenenler = null;
    private static final String TAG_ANAKISIM = "telriza";
    private static final String TAG_BEGENEN_KISI_ID = "kisi_id_begenen";
    private static final String TAG_BEGENEN_ISIM = "kisi_isim_begenen";
    private static final String TAG_BEGENENLER_ANAKISIM = "telrizaBegenenler";
    private static final String TAG_KAYITYOLU = "kayityolu";
    // Liste bileşenleri
    private ListView listView;
    /**
     * Keeps the adapter, and through it the context, of this instance once it has received data.
     */
    private KayitlarYForAdapter adapter;
    private static final String TAG_BEGENI = "begeni";
    private static final String TAG_KISI_ID = "kisi_id_telriza";
    private static final String TAG_KISI_ISIM = "kisi_isim";
    private static final String TAG_PREMIUM = "premium";
    private static final String TAG_WALLPAPER = "wallpaper_poem";
    private static final String TAG_SAAT = "saat";
    private static final String TAG_SIIR_YOLU = "resimyolu";
    private static final String TAG_BASLIK = "baslik";
    private static final String TAG_BASLIK_G = "baslikg";
    private static final String TAG_BEGENDIMMI = "begendimi";
    private static final String TAG_TAKIP = "takipediliyormu";
    private static final String TAG_DESTEKCI = "destekci";
    private static final String TAG_VIDEO = "videoCheck";
    private static final String TAG_OKUMA = "okuma";
    private static final String TAG_OKUNDUMU = "okundumu";
    private static final String TAG_DINLEDIMI = "dinledimi";
    private static final String TAG_TUY = "tuy";
    private static final String TAG_AKTIF_MI = "aktifmi";
    private static final String TAG_FAV = "favori";
    private static final String TAG_CEVAP = "cevap";
    /**
     * prog and lvForBegeni point into the list dialog opened most recently. A tap handler stores
     * them, and the record id, before calling a list loader, and the loader's reply fills whatever
     * those fields point at when it arrives, then hides prog once the list is set.
     */
    private ProgressBar prog;
    private String tiping;
    private String message;
    /**
     * Target of the photo load in profilFotoGoster; each call points it at the image view of the
     * newly inflated dialog.
     */
    private ImageViewRounded foto;
    /**
     * Scratch fields such as this one hold one record's values only while KayitlariAl builds that
     * record's row; every pass of its loop overwrites them, so they carry no meaning once the loop
     * has finished.
     */
    private String siir;
    private String siirsoz;
    private String kisiGelenisim;
    private String kisiisim;
    /**
     * Holds a recomputed counter as text between computing it and storing it in the replacement
     * row; the like, listen and super-like paths all use it the same way.
     */
    private String yeniSayi;
    private String saat;
    /**
     * Owner id of the record being parsed. It is stored in the row's kisifoto value, which later
     * code uses as the owner's id: in like, favori and super-like requests, in the photo dialog
     * and in the own-record check before YorumYap.
     */
    private String kisi_id;
    private String font;
    private String renk;
    private String siiryolu;
    private String baslik;
    private String baslikg;
    private String begendimmi;
    private String begenen_isim;
    private String begeniForCard;
    //reklam reward
    private int posForBegeni;
    private String takipediliyormu;
    private String dinledimi;
    private String dinleme;
    private ListView lvForBegeni;
    private ListView lw_SlideMenu;
    private String videoCheck;
    private ProgressBar progressBar;
    private String gelen_begenen_kisi_id;
    /**
     * Record id that the next list loader posts as hangi_siir. getParams reads it when Volley
     * builds the body, so the tap handler sets it before begenenlerAl, repoemlerAl or superLikesAl
     * is called.
     */
    private String send_kayitid_for_begenenler_al;
    private String hediyeAktifMi;
    private String isim;
    private String hangisiir;
    private String kayityolu;
    private static final int IMAGE_PICK_REQUEST_CODE = 101;
    private String wallpaper;
    /**
     * Either "tr" or "ing"; "ing" makes each new row take its tip text from siir_tip_ing instead
     * of siir_tip.
     */
    private String ingmi;
    private ProgressBar forgelenler;
    /**
     * Background color resolved from the alertbackground theme attribute each time a dialog is
     * styled for night mode; it is overwritten on every use.
     */
    private int colorFromTheme;
    private String premium;
    private Context wrapper;
    private ImageView acilisev;
    private Handler bildrimsayikontrol;
    private ImageView oval;
    /**
     * One heart image for the whole screen, not part of any row; like and unlike actions start an
     * animation on it.
     */
    private ImageView kalp;
    // XML bileşenlerini tanımlıyoruz
    private TextView henuzfavoriyok;
    /**
     * Record id for the next like, favori or super-like request. Each send method copies it,
     * together with karsitarafidfortoplambegeniartir, into a final local as soon as it is called,
     * so a later tap that changes these fields does not alter a request already queued.
     */
    private String sendBegeniHangiKayit;
    /**
     * Request codes of the storage permission dialogs; onRequestPermissionsResult switches on
     * them, and a grant for the first one can lead to a second request made with
     * WRITE_PERMISSON_PICK.
     */
    private static final int MY_PERMISSIONS_REQUEST_PICK = 3;

    private static final int WRITE_PERMISSON_PICK = 4;
    private String destekci;
    /**
     * Row whose menu was opened; the sikayet actions read it when the item is chosen, not when the
     * menu opens.
     */
    private int posForPaylas;
    /**
     * Row whose audio was last started or stopped. Download.onPostExecute, its completion listener
     * and onStop all update this row, so the listen tap sets it before the Download task is
     * started.
     */
    private int tiklananDinlePos;
    /**
     * True from startPlaying until stopPlaying; onStop reads it to decide whether a row has to be
     * reset, the player released and the played file deleted.
     */
    private boolean isplaying=false;
    /**
     * The value "1" selects the night theme in onCreate, the night colors of every dialog styled
     * here, and the dark popup menu style.
     */
    private String nightMode;
    private String siirg;
    /**
     * Unless this preference value is "1", KayitlariAl inserts up to three empty placeholder rows
     * among the records.
     */
    private String reklamkontrol;
    private String feelstate;
    private String repoemkisiid;
    private String repoemsayi;
    private String cevap;
    private String bildirimGeldiMi;
    private String bildirimGeldiMiMesaj;
    /**
     * Static, so shared by every instance. profilFotoGoster and tuyGoster ignore calls within 500
     * ms of it, and onEnter, for positions above 4, returns within 1000 ms of it; each accepted
     * call stores the current elapsedRealtime here, so one method's call can suppress another's.
     */
    public static long lastClickTime = 0;
    /**
     * Id and name from the starting intent. The id is sent as other_user when loading records, and
     * both are put into the intent that reopens KisiProfilYeni on up or back.
     */
    private String kisiidGelen;
    /**
     * Signed-in user's id from the sharedpoemiaid preferences; every request here sends it, and
     * the photo dialog and the YorumYap extras compare row owner ids against it.
     */
    private String kisiid;
    private String tuy;
    /**
     * "1" while a row is marked as playing video and "0" otherwise. Audio taps show a toast
     * instead of playing while it is "1", and a second video cannot be marked until it returns to
     * "0".
     */
    private String preventDublicateVideoPlay = "0";
    private TextView acilisuyari;
    /**
     * The only audio player. startPlaying releases any earlier one and creates a new one,
     * stopPlaying releases it and sets it to null, and onStop releases one that is still held.
     */
    private MediaPlayer mPlayer = null;
    /**
     * Index of the row marked as playing video. The value 500 is the sentinel that onPause and
     * onEnter check; they, and the stop-video tap, reset it to 500 after restoring the row.
     */
    private int posForVideoStop = 500;
    /**
     * Wait dialog shown while an image or a rewarded ad loads; the load callbacks dismiss it. One
     * field serves every such flow, so a callback dismisses whichever dialog was stored last.
     */
    private MaterialDialog mdPick;
    /**
     * Absolute path of the file the Download task wrote. doInBackground sets it on the worker
     * thread, and onPostExecute reads it on the main thread after doInBackground has returned.
     */
    private String pathGelen;
    /**
     * Language code sent as dil when loading records: the stored dil preference if it is not
     * empty, otherwise the R.string.dil resource.
     */
    private String dilKontrol = "";
    private Animation animFadein;
    private String okundumu;
    private String okuma;
    private DrawerLayout drawerLayout;
    private String isimnickiki;
    /**
     * Token from the usertoken preferences; sent as token with every request and read when each
     * request's body is built.
     */
    private String usertoken;
    /**
     * Record id that the sikayet request sends as karsi_taraf, taken from the row chosen in the
     * menu.
     */
    private String sikayetKarsi;
    /**
     * Owner id of the record being acted on, taken from the row's kisifoto value and sent as
     * toplam_begeni_icin_kisiidal with like, favori and super-like requests.
     */
    private String karsitarafidfortoplambegeniartir;
    private String hediyeid;
    private String labeluser;
    private String labeluserid;
    private  String firstlabel;
    private  String secondlabel;
    private  String thirdlabel;
    private String onecikmismi;
    private String issuperliked;
    private String superlikecount;
    private String hangiTip;
    private static final String TAG_HANGI_SIIR = "hangi_siir";
    private static final String TAG_IS_SUPER_LIKED = "is_super_liked";
    private static final String TAG_FEEL_STATE = "feel_state";
    private static final String TAG_FIRST_LABEL = "first_label";
    private static final String TAG_SECOND_LABEL = "second_label";
    private static final String TAG_THIRD_LABEL = "third_label";
    private static final String TAG_SUPER_LIKE_COUNT = "super_like";
    private static final String TAG_LABEL_USER_ID = "label_user_id";
    private static final String TAG_LABEL_USER = "label_user";
    private static final String TAG_REPOEM_KISI_ID = "repoem_kisi_id";
    private static final String TAG_REPOEM_SAYI = "repoem_sayi";
    private static final String TAG_KISI_ISIM_IKI = "isim_nick_2";


    /**
     * Applies the theme, reads preferences and intent extras into fields, and starts the record
     * load. The reply is delivered later on the main thread, so it arrives only after this method
     * has attached the click, scroll and long-press listeners; dataArray must be created before
     * KayitlariAl is called because the reply appends to it.
     */
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // The theme has to be set before super.onCreate and setContentView, because views inflated
        // afterwards take their colors from it; a stored value of "1" selects AppThemeNight, and
        // any other value keeps the default theme.
        SharedPreferences prefy = getSharedPreferences("nightmode", MODE_PRIVATE);
        nightMode = prefy.getString("nightmode", "0");
        if(nightMode.equals("1")) {
            setTheme(R.style.AppThemeNight);

        }

        super.onCreate(savedInstanceState);
        // The signed-in id, token, name and placeholder switch come from four preference files; a
        // missing entry reads as an empty string, which is then sent to the server as it is.
        SharedPreferences prefnew = getSharedPreferences("sharedpoemiaid", MODE_PRIVATE);
        kisiid = prefnew.getString("poemiano", "");
        SharedPreferences prefusertoken = getSharedPreferences("usertoken", MODE_PRIVATE);
        usertoken = prefusertoken.getString("usertoken", "");

        SharedPreferences prefnewisim = getSharedPreferences("sharedisim", MODE_PRIVATE);
        kisiisim = prefnewisim.getString("isim", "");

        SharedPreferences prefreklam = getSharedPreferences("sharedreklam", MODE_PRIVATE);
        reklamkontrol = prefreklam.getString("reklam", "");

        setContentView(R.layout.favoriler_main);
        // getExternalCacheDir returns null when shared storage is unavailable; mFileName then
        // keeps whatever value it already had, since the field is static.
        if (getExternalCacheDir() != null) {
            mFileName = getExternalCacheDir().getAbsolutePath();
            mFileName += "/audiorecordtest.m4a";
        }
        // The empty-state text starts hidden; only a null reply in KayitlariAl makes it visible.
        henuzfavoriyok = findViewById(R.id.textView90);
        henuzfavoriyok.setVisibility(View.INVISIBLE);
        Telriza application = (Telriza)getApplication();
        forgelenler = findViewById(R.id.progressbar);
        kalp = findViewById(R.id.kalpp);
        // The ingmikontrol resource decides which tip field rows use: exactly "tr" keeps siir_tip,
        // and any other value selects siir_tip_ing.
        String retVal = getText(R.string.ingmikontrol).toString();
        if(retVal.equals("tr")) {
            ingmi = "tr";
        } else {
            ingmi = "ing";
        }
        SharedPreferences prefdil = getSharedPreferences("dil", MODE_PRIVATE);
        String restoredCheck = prefdil.getString("dil", "");
        if(!restoredCheck.equals("")) {

            dilKontrol = restoredCheck;
        } else {
            dilKontrol = getText(R.string.dil).toString();
        }
        setTitle(getText(R.string.repoemler).toString());

        // Shows the up arrow in the action bar; pressing it calls onSupportNavigateUp.
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);

        listView = findViewById(R.id.listView1);
        listView.setClickable(true);
        listView.setLongClickable(true);


        progressBar = findViewById(R.id.progressBar3);


        dataArray = new ArrayList<>();

        Intent intent = getIntent();
        // kisi_id names the user whose records are requested; kisi_isim is only carried along and
        // passed back when leaving for KisiProfilYeni.
        kisiidGelen = intent.getStringExtra("kisi_id");
        kisiGelenisim = intent.getStringExtra("kisi_isim");
        // The request starts before the listeners below are attached; that order is harmless
        // because the reply is delivered later, on the main thread, after onCreate returns.
        KayitlariAl();

        listView.setOnItemClickListener(this);
        // Tracks the first and last visible positions between calls to find rows that have come
        // into view, calling onEnter for each, which stops any row marked as playing video. For
        // example, scrolling from rows 0 to 3 to rows 2 to 5 calls onExit for 0 and 1 and onEnter
        // for 4 and 5.
        listView.setOnScrollListener(new AbsListView.OnScrollListener() {

            int oldFirstVisibleItem = 0;
            int oldLastVisibleItem = 0;

            @Override
            public void onScrollStateChanged(AbsListView view, int scrollState) {

            }

            @Override
            public void onScroll(AbsListView view, int firstVisibleItem,
                                 int visibleItemCount, int totalItemCount) {

                listView.getChildAt(0);
                // Index of the last visible row: first row 3 with 4 rows visible gives 6.
                int lastScreen = firstVisibleItem + visibleItemCount - 1;

                // Rows above the new first row have left at the top; when scrolling back up, rows
                // between the new and the old first row have come back in.
                if(firstVisibleItem > oldFirstVisibleItem) {
                    for(int i=oldFirstVisibleItem; i<firstVisibleItem; i++) {
                        onExit(i);
                    }
                }

                if(firstVisibleItem < oldFirstVisibleItem) {
                    for(int i=firstVisibleItem; i<oldFirstVisibleItem; i++) {
                        onEnter(i);
                    }
                }

                if(lastScreen < oldLastVisibleItem) {
                    for(int i=oldLastVisibleItem+1; i<=lastScreen; i++) {
                        onExit(i);
                    }
                }

                if(lastScreen > oldLastVisibleItem) {
                    for(int i=oldLastVisibleItem+1; i<=lastScreen; i++) {
                        onEnter(i);
                    }
                }

                // The current window becomes the baseline for the next call. Both start at 0, so
                // the first call treats rows 1 through the last visible one as newly entered,
                // while row 0 gets no onEnter.
                oldFirstVisibleItem = firstVisibleItem;
                oldLastVisibleItem = lastScreen;

            }
        });

        // Stores chatekran "2" in the chatEkraniAcikMi preferences; commit writes synchronously,
        // so the value is saved before onCreate continues.
        SharedPreferences pref = getSharedPreferences("chatEkraniAcikMi", MODE_PRIVATE);
        SharedPreferences.Editor editorchat = pref.edit();
        editorchat.putString("chatekran", "2");
        editorchat.commit();
        // A long press toggles the like on the row, the same way the heart tap does: it sends the
        // request first, then swaps in an edited copy of the row and animates the heart. Returning
        // true consumes the press.
        listView.setOnItemLongClickListener(new AdapterView.OnItemLongClickListener() {
            @Override
            public boolean onItemLongClick(AdapterView<?> parent, View view, int position, long id) {
                // Placeholder rows carry no record, so a long press on them does nothing.
                if (dataArray.get(position).getKalp().equals("")) {
                    return true;
                }
                // The send methods copy these two fields the moment they are called, so both must
                // be set before the endpoint is chosen below.
                sendBegeniHangiKayit = dataArray.get(position).getHangisiir();
                karsitarafidfortoplambegeniartir = dataArray.get(position).getkisifoto();
                posForBegeni = position;
                // Records with siirsoz "1" use the soz endpoint. Every row KayitlariAl builds has
                // repoemstate "2", so any other row here takes the repoem endpoint with its
                // repoemid, which holds the repoem_kisi_id value from the reply.
                if(dataArray.get(posForBegeni).getSiirsoz().equals("1")){
                    sendBegeniSoz();
                } else {
                    if(dataArray.get(posForBegeni).getRepoemstate().equals("2")){
                        sendBegeniRepoem(dataArray.get(posForBegeni).getRepoemid());
                    } else {
                        sendBegeni();
                    }

                }
                // The same request is sent in both states; only the local row decides the
                // direction. Here the row is not yet liked, so the count goes up by one and
                // begendimMi becomes "1", e.g. kalp "7" becomes "8".
                if(dataArray.get(posForBegeni).getBegendimMi().equals("0")) {


                    prepare_data = new KayitlarDataY();
                    prepare_data.setSiiryolu(dataArray.get(posForBegeni).getSiirYolu());
                    prepare_data.setTip(dataArray.get(posForBegeni).getTip());
                    prepare_data.setBaslik(dataArray.get(posForBegeni).getBaslik());
                    prepare_data.setKisiisim(dataArray.get(posForBegeni).getKisiisim());
                    prepare_data.setSiir(dataArray.get(posForBegeni).getSiir());
                    // kalp must be numeric text; the empty kalp of placeholder rows never gets
                    // this far because of the check at the top of the listener.
                    int yuklenecekKalp = Integer.parseInt(dataArray.get(posForBegeni).getKalp()) + 1;
                    yeniSayi = "" + yuklenecekKalp;
                    prepare_data.setOkuma(dataArray.get(posForBegeni).getOkuma());
                    prepare_data.setYorum(dataArray.get(posForBegeni).getYorum());
                    prepare_data.setKalp(yeniSayi);
                    prepare_data.setkisifoto(dataArray.get(posForBegeni).getkisifoto());
                    prepare_data.setHangisiir(dataArray.get(posForBegeni).getHangisiir());
                    prepare_data.setBaslikgravity(dataArray.get(posForBegeni).getBaslikgravity());
                    prepare_data.setSiirgravity(dataArray.get(posForBegeni).getSiirgravity());
                    prepare_data.setSaat(dataArray.get(posForBegeni).getSaat());
                    prepare_data.setTuy(dataArray.get(posForBegeni).getTuy());
                    prepare_data.setBegendimMi("1");
                    prepare_data.setGorulduMu(dataArray.get(posForBegeni).getGorulduMu());
                    prepare_data.setFont(dataArray.get(posForBegeni).getFont());
                    prepare_data.setRenk(dataArray.get(posForBegeni).getRenk());
                    prepare_data.setOnecikma(dataArray.get(posForBegeni).getOnecikma());
                    prepare_data.setFavori(dataArray.get(posForBegeni).getFavori());
                    prepare_data.setHediyeaktifmi(dataArray.get(posForBegeni).getHediyeaktifmi());
                    prepare_data.setHediyeid(dataArray.get(posForBegeni).getHediyeid());
                    prepare_data.setDinliyorMu(dataArray.get(posForBegeni).getDinliyorMu());
                    prepare_data.setDinleme(dataArray.get(posForBegeni).getDinleme());
                    prepare_data.setKayitYolu(dataArray.get(posForBegeni).getKayitYolu());
                    prepare_data.setDinledimi(dataArray.get(posForBegeni).getDinledimi());
                    prepare_data.setPremium(dataArray.get(posForBegeni).getPremium());
                    prepare_data.setTakipdurum(dataArray.get(posForBegeni).getTakipdurum());
                    prepare_data.setFirstLabel(dataArray.get(posForBegeni).getFirstLabel());
                    prepare_data.setSecondLabel(dataArray.get(posForBegeni).getSecondLabel());
                    prepare_data.setThirdLabel(dataArray.get(posForBegeni).getThirdLabel());
                    prepare_data.setVideoCheck(dataArray.get(posForBegeni).getVideoCheck());
                    prepare_data.setVideoizleniyorMu(dataArray.get(posForBegeni).getVideoizleniyorMu());
                    prepare_data.setWallpaper(dataArray.get(posForBegeni).getWallpaper());
                    prepare_data.setLabeluser(dataArray.get(posForBegeni).getLabeluser());
                    prepare_data.setLabeluserid(dataArray.get(posForBegeni).getLabeluserid());
                    prepare_data.setIsimnickiki(dataArray.get(posForBegeni).getIsimnickiki());
                    prepare_data.setRepoemid(dataArray.get(posForBegeni).getRepoemid());
                    prepare_data.setRepoemstate(dataArray.get(posForBegeni).getRepoemstate());
                    prepare_data.setRepoemsayi(dataArray.get(posForBegeni).getRepoemsayi());
                    prepare_data.setPstar(dataArray.get(posForBegeni).getPstar());
                    prepare_data.setIsStared(dataArray.get(posForBegeni).getIsStared());
                    prepare_data.setYarismaid(dataArray.get(posForBegeni).getYarismaid());
                    prepare_data.setIsyarismasiir(dataArray.get(posForBegeni).getIsyarismasiir());
                    prepare_data.setHikayeCheck(dataArray.get(posForBegeni).getHikayeCheck());
                    prepare_data.setHikayeGorulduMu(dataArray.get(posForBegeni).getHikayeGorulduMu());
                    prepare_data.setSuperLikeCount(dataArray.get(posForBegeni).getSuperLikeCount());
                    prepare_data.setIsSuperLike(dataArray.get(posForBegeni).getIsSuperLike());
                    prepare_data.setFeelState(dataArray.get(posForBegeni).getFeelState());
                    prepare_data.setSiirsoz(dataArray.get(posForBegeni).getSiirsoz());
                    prepare_data.setDestekci(dataArray.get(posForBegeni).getDestekci());
                    // The edited copy replaces the row object at the same index, leaving every
                    // other row as it was, and notifyDataSetChanged redraws the list from
                    // dataArray.
                    dataArray.set(posForBegeni, prepare_data);

                    adapter.notifyDataSetChanged();
                    // kalpgibi plays on the screen's heart for a like; the unlike branch uses
                    // top_bottom instead.
                    animFadein = AnimationUtils.loadAnimation(KisiProfilPopular.this, R.anim.kalpgibi);
                    kalp.setAnimation(animFadein);
                    kalp.startAnimation(animFadein);
                } else {

                    // Row already liked: the count goes down by one but not below zero, so "5"
                    // becomes "4" and "0" stays "0", and begendimMi becomes "0".
                    prepare_data = new KayitlarDataY();
                    prepare_data.setSiiryolu(dataArray.get(posForBegeni).getSiirYolu());
                    prepare_data.setTip(dataArray.get(posForBegeni).getTip());
                    prepare_data.setBaslik(dataArray.get(posForBegeni).getBaslik());
                    prepare_data.setKisiisim(dataArray.get(posForBegeni).getKisiisim());
                    prepare_data.setSiir(dataArray.get(posForBegeni).getSiir());
                    int yuklenecekKalp = Integer.parseInt(dataArray.get(posForBegeni).getKalp());
                    if(yuklenecekKalp==0) {
                        yeniSayi = ""+yuklenecekKalp;
                    } else {
                        yuklenecekKalp = yuklenecekKalp - 1;
                        yeniSayi = ""+yuklenecekKalp;
                    }
                    prepare_data.setOkuma(dataArray.get(posForBegeni).getOkuma());
                    prepare_data.setYorum(dataArray.get(posForBegeni).getYorum());
                    prepare_data.setKalp(yeniSayi);
                    prepare_data.setkisifoto(dataArray.get(posForBegeni).getkisifoto());
                    prepare_data.setHangisiir(dataArray.get(posForBegeni).getHangisiir());
                    prepare_data.setBaslikgravity(dataArray.get(posForBegeni).getBaslikgravity());
                    prepare_data.setSiirgravity(dataArray.get(posForBegeni).getSiirgravity());
                    prepare_data.setSaat(dataArray.get(posForBegeni).getSaat());
                    prepare_data.setTuy(dataArray.get(posForBegeni).getTuy());
                    prepare_data.setBegendimMi("0");
                    prepare_data.setGorulduMu(dataArray.get(posForBegeni).getGorulduMu());
                    prepare_data.setFavori(dataArray.get(posForBegeni).getFavori());
                    prepare_data.setFont(dataArray.get(posForBegeni).getFont());
                    prepare_data.setRenk(dataArray.get(posForBegeni).getRenk());
                    prepare_data.setOnecikma(dataArray.get(posForBegeni).getOnecikma());
                    prepare_data.setHediyeaktifmi(dataArray.get(posForBegeni).getHediyeaktifmi());
                    prepare_data.setHediyeid(dataArray.get(posForBegeni).getHediyeid());
                    prepare_data.setDinliyorMu(dataArray.get(posForBegeni).getDinliyorMu());
                    prepare_data.setDinleme(dataArray.get(posForBegeni).getDinleme());
                    prepare_data.setKayitYolu(dataArray.get(posForBegeni).getKayitYolu());
                    prepare_data.setDinledimi(dataArray.get(posForBegeni).getDinledimi());
                    prepare_data.setPremium(dataArray.get(posForBegeni).getPremium());
                    prepare_data.setTakipdurum(dataArray.get(posForBegeni).getTakipdurum());
                    prepare_data.setFirstLabel(dataArray.get(posForBegeni).getFirstLabel());
                    prepare_data.setSecondLabel(dataArray.get(posForBegeni).getSecondLabel());
                    prepare_data.setThirdLabel(dataArray.get(posForBegeni).getThirdLabel());
                    prepare_data.setVideoCheck(dataArray.get(posForBegeni).getVideoCheck());
                    prepare_data.setVideoizleniyorMu(dataArray.get(posForBegeni).getVideoizleniyorMu());
                    prepare_data.setWallpaper(dataArray.get(posForBegeni).getWallpaper());
                    prepare_data.setLabeluser(dataArray.get(posForBegeni).getLabeluser());
                    prepare_data.setLabeluserid(dataArray.get(posForBegeni).getLabeluserid());
                    prepare_data.setIsimnickiki(dataArray.get(posForBegeni).getIsimnickiki());
                    prepare_data.setRepoemid(dataArray.get(posForBegeni).getRepoemid());
                    prepare_data.setRepoemstate(dataArray.get(posForBegeni).getRepoemstate());
                    prepare_data.setRepoemsayi(dataArray.get(posForBegeni).getRepoemsayi());
                    prepare_data.setPstar(dataArray.get(posForBegeni).getPstar());
                    prepare_data.setIsStared(dataArray.get(posForBegeni).getIsStared());
                    prepare_data.setYarismaid(dataArray.get(posForBegeni).getYarismaid());
                    prepare_data.setIsyarismasiir(dataArray.get(posForBegeni).getIsyarismasiir());
                    prepare_data.setHikayeCheck(dataArray.get(posForBegeni).getHikayeCheck());
                    prepare_data.setHikayeGorulduMu(dataArray.get(posForBegeni).getHikayeGorulduMu());
                    prepare_data.setSuperLikeCount(dataArray.get(posForBegeni).getSuperLikeCount());
                    prepare_data.setIsSuperLike(dataArray.get(posForBegeni).getIsSuperLike());
                    prepare_data.setFeelState(dataArray.get(posForBegeni).getFeelState());
                    prepare_data.setSiirsoz(dataArray.get(posForBegeni).getSiirsoz());
                    prepare_data.setDestekci(dataArray.get(posForBegeni).getDestekci());
                    dataArray.set(posForBegeni, prepare_data);

                    adapter.notifyDataSetChanged();
                    animFadein = AnimationUtils.loadAnimation(KisiProfilPopular.this, R.anim.top_bottom);
                    kalp.setAnimation(animFadein);
                    kalp.startAnimation(animFadein);
                    animFadein.setAnimationListener(new Animation.AnimationListener() {
                        @Override
                        public void onAnimationStart(Animation animation) {


                        }

                        @Override
                        public void onAnimationEnd(Animation animation) {


                        }

                        @Override
                        public void onAnimationRepeat(Animation animation) {

                        }
                    });
                }


                return true;
            }
        });

    }


    /**
     * When audio is playing, marks its row stopped, releases the player, clears the global listen
     * flag and deletes the played file, so the next screen can start a listen. A player that
     * exists without playback is released as well.
     */
    @Override
    protected void onStop() {
        super.onStop();
        // isplaying is set false only by stopPlaying; when playback ended by itself it is still
        // true, so this branch also cleans up after a recording that finished on its own.
        if (isplaying) {
            prepare_data = new KayitlarDataY();
            prepare_data.setSiiryolu(dataArray.get(tiklananDinlePos).getSiirYolu());
            prepare_data.setTip(dataArray.get(tiklananDinlePos).getTip());
            prepare_data.setBaslik(dataArray.get(tiklananDinlePos).getBaslik());
            prepare_data.setKisiisim(dataArray.get(tiklananDinlePos).getKisiisim());
            prepare_data.setSiir(dataArray.get(tiklananDinlePos).getSiir());
            prepare_data.setOkuma(dataArray.get(tiklananDinlePos).getOkuma());
            prepare_data.setYorum(dataArray.get(tiklananDinlePos).getYorum());
            prepare_data.setKalp(dataArray.get(tiklananDinlePos).getKalp());
            prepare_data.setkisifoto(dataArray.get(tiklananDinlePos).getkisifoto());
            prepare_data.setHangisiir(dataArray.get(tiklananDinlePos).getHangisiir());
            prepare_data.setBaslikgravity(dataArray.get(tiklananDinlePos).getBaslikgravity());
            prepare_data.setSiirgravity(dataArray.get(tiklananDinlePos).getSiirgravity());
            prepare_data.setSaat(dataArray.get(tiklananDinlePos).getSaat());
            prepare_data.setTuy(dataArray.get(tiklananDinlePos).getTuy());
            prepare_data.setBegendimMi(dataArray.get(tiklananDinlePos).getBegendimMi());
            prepare_data.setGorulduMu(dataArray.get(tiklananDinlePos).getGorulduMu());
            prepare_data.setFont(dataArray.get(tiklananDinlePos).getFont());
            prepare_data.setRenk(dataArray.get(tiklananDinlePos).getRenk());
            prepare_data.setOnecikma(dataArray.get(tiklananDinlePos).getOnecikma());
            prepare_data.setFavori(dataArray.get(tiklananDinlePos).getFavori());
            prepare_data.setHediyeaktifmi(dataArray.get(tiklananDinlePos).getHediyeaktifmi());
            prepare_data.setHediyeid(dataArray.get(tiklananDinlePos).getHediyeid());
            // Only the listen state changes, to "durduruldu"; every other field is copied from the
            // row.
            prepare_data.setDinliyorMu("durduruldu");
            prepare_data.setDinleme(dataArray.get(tiklananDinlePos).getDinleme());
            prepare_data.setKayitYolu(dataArray.get(tiklananDinlePos).getKayitYolu());
            prepare_data.setDinledimi(dataArray.get(tiklananDinlePos).getDinledimi());
            prepare_data.setPremium(dataArray.get(tiklananDinlePos).getPremium());
            prepare_data.setTakipdurum(dataArray.get(tiklananDinlePos).getTakipdurum());
            prepare_data.setFirstLabel(dataArray.get(tiklananDinlePos).getFirstLabel());
            prepare_data.setSecondLabel(dataArray.get(tiklananDinlePos).getSecondLabel());
            prepare_data.setThirdLabel(dataArray.get(tiklananDinlePos).getThirdLabel());
            prepare_data.setVideoCheck(dataArray.get(tiklananDinlePos).getVideoCheck());
            prepare_data.setVideoizleniyorMu(dataArray.get(tiklananDinlePos).getVideoizleniyorMu());
            prepare_data.setWallpaper(dataArray.get(tiklananDinlePos).getWallpaper());
            prepare_data.setLabeluser(dataArray.get(tiklananDinlePos).getLabeluser());
            prepare_data.setLabeluserid(dataArray.get(tiklananDinlePos).getLabeluserid());
            prepare_data.setIsimnickiki(dataArray.get(tiklananDinlePos).getIsimnickiki());

            prepare_data.setRepoemid(dataArray.get(tiklananDinlePos).getRepoemid());
            prepare_data.setRepoemstate(dataArray.get(tiklananDinlePos).getRepoemstate());
            prepare_data.setRepoemsayi(dataArray.get(tiklananDinlePos).getRepoemsayi());
            prepare_data.setPstar(dataArray.get(tiklananDinlePos).getPstar());
            prepare_data.setIsStared(dataArray.get(tiklananDinlePos).getIsStared());
            prepare_data.setYarismaid(dataArray.get(tiklananDinlePos).getYarismaid());
            prepare_data.setIsyarismasiir(dataArray.get(tiklananDinlePos).getIsyarismasiir());
            prepare_data.setHikayeCheck(dataArray.get(tiklananDinlePos).getHikayeCheck());
            prepare_data.setHikayeGorulduMu(dataArray.get(tiklananDinlePos).getHikayeGorulduMu());
            prepare_data.setSuperLikeCount(dataArray.get(tiklananDinlePos).getSuperLikeCount());
            prepare_data.setIsSuperLike(dataArray.get(tiklananDinlePos).getIsSuperLike());
            prepare_data.setFeelState(dataArray.get(tiklananDinlePos).getFeelState());
            prepare_data.setSiirsoz(dataArray.get(tiklananDinlePos).getSiirsoz());
            prepare_data.setDestekci(dataArray.get(tiklananDinlePos).getDestekci());
            
            dataArray.set(tiklananDinlePos, prepare_data);
            adapter.notifyDataSetChanged();

            stopPlaying();
            // Clearing this static flag lets any screen that checks it start a new listen.
            MainActivity.ikikeredinleme = "0";
            // mFileName names the file that was just played; deleting it leaves no copy in
            // storage.
            File audioFile = new File(mFileName);

            if (audioFile.exists()) {
                audioFile.delete();
            }

        }
        // After stopPlaying mPlayer is null, so this only releases a player still held while
        // isplaying was already false.
        if (mPlayer != null) {
            mPlayer.release();
            mPlayer = null;
        }
    }

    @Override
    protected void onStart() {
        super.onStart();

    }

    /**
     * Resumes IronSource and any rewarded ad, then posts kisi_id and token to the cevrimiciOlG
     * endpoint; its reply and errors are ignored.
     */
    @Override
    protected void onResume() {
        super.onResume();
        IronSource.onResume(this);

        if (mRewardedVideoAd != null) {
            mRewardedVideoAd.resume(this);
        }

        StringRequest stringRequest = new StringRequest(Request.Method.POST, "https://app-server.example/telriza/cevrimiciOlG.php", new Response.Listener<String>() {
            @Override
            public void onResponse(String response) {

            }
        }, new Response.ErrorListener() {
            @Override
            public void onErrorResponse(VolleyError error) {

            }
        }) {
            @Override
            protected Map<String, String> getParams() throws AuthFailureError {
                Map<String, String> params = new HashMap<String, String>();

                params.put("kisi_id", kisiid);
                params.put("token", usertoken);

                return params;
            }
        };

        // Arguments are an initial timeout of 0 ms, one retry, and Volley's default backoff
        // multiplier.
        stringRequest.setRetryPolicy(new DefaultRetryPolicy(0, 1, DefaultRetryPolicy.DEFAULT_BACKOFF_MULT));

        MySingleton.getmInstance(KisiProfilPopular.this).addToRequestque(stringRequest);


    }

    /**
     * Up opens KisiProfilYeni for the same user with a new intent instead of returning through the
     * back stack, then finishes this screen; returning true marks the event as handled.
     */
    @Override
    public boolean onSupportNavigateUp() {
        Intent intent = new Intent(KisiProfilPopular.this, KisiProfilYeni.class);
        intent.putExtra("kisi_id", kisiidGelen);
        intent.putExtra("kisi_isim", kisiGelenisim);
        startActivity(intent);
        finish();
        return true;
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {

        return super.onOptionsItemSelected(item);

    }

    /**
     * Pauses the rewarded ad, clears the row marked as playing video, and posts the pause request
     * with son_gorulme set to the current time. super.onPause runs after the request is queued,
     * and IronSource.onPause after that.
     */
    @Override
    protected void onPause() {

        if (mRewardedVideoAd != null) {
            mRewardedVideoAd.pause(this);
        }

        // mark the video being watched as stopped when the activity pauses
        if (posForVideoStop != 500) {
            // Clearing the flag lets audio taps work again when the screen comes back.
            preventDublicateVideoPlay = "0";
            prepare_data = new KayitlarDataY();
            prepare_data.setSiiryolu(dataArray.get(posForVideoStop).getSiirYolu());
            prepare_data.setTip(dataArray.get(posForVideoStop).getTip());
            prepare_data.setBaslik(dataArray.get(posForVideoStop).getBaslik());
            prepare_data.setKisiisim(dataArray.get(posForVideoStop).getKisiisim());
            prepare_data.setSiir(dataArray.get(posForVideoStop).getSiir());
            prepare_data.setOkuma(dataArray.get(posForVideoStop).getOkuma());
            prepare_data.setYorum(dataArray.get(posForVideoStop).getYorum());
            prepare_data.setKalp(dataArray.get(posForVideoStop).getKalp());
            prepare_data.setkisifoto(dataArray.get(posForVideoStop).getkisifoto());
            prepare_data.setHangisiir(dataArray.get(posForVideoStop).getHangisiir());
            prepare_data.setBaslikgravity(dataArray.get(posForVideoStop).getBaslikgravity());
            prepare_data.setSiirgravity(dataArray.get(posForVideoStop).getSiirgravity());
            prepare_data.setSaat(dataArray.get(posForVideoStop).getSaat());
            prepare_data.setTuy(dataArray.get(posForVideoStop).getTuy());
            prepare_data.setBegendimMi(dataArray.get(posForVideoStop).getBegendimMi());
            prepare_data.setGorulduMu(dataArray.get(posForVideoStop).getGorulduMu());
            prepare_data.setFont(dataArray.get(posForVideoStop).getFont());
            prepare_data.setRenk(dataArray.get(posForVideoStop).getRenk());
            prepare_data.setOnecikma(dataArray.get(posForVideoStop).getOnecikma());
            prepare_data.setFavori(dataArray.get(posForVideoStop).getFavori());
            prepare_data.setHediyeaktifmi(dataArray.get(posForVideoStop).getHediyeaktifmi());
            prepare_data.setHediyeid(dataArray.get(posForVideoStop).getHediyeid());
            prepare_data.setDinliyorMu(dataArray.get(posForVideoStop).getDinliyorMu());
            prepare_data.setDinledimi(dataArray.get(posForVideoStop).getDinledimi());
            prepare_data.setPremium(dataArray.get(posForVideoStop).getPremium());
            prepare_data.setFirstLabel(dataArray.get(posForVideoStop).getFirstLabel());
            prepare_data.setSecondLabel(dataArray.get(posForVideoStop).getSecondLabel());
            prepare_data.setThirdLabel(dataArray.get(posForVideoStop).getThirdLabel());
            prepare_data.setVideoCheck(dataArray.get(posForVideoStop).getVideoCheck());
            // Only the video state changes, to "durdur"; every other field is copied from the row.
            prepare_data.setVideoizleniyorMu("durdur");
            prepare_data.setTakipdurum(dataArray.get(posForVideoStop).getTakipdurum());
            prepare_data.setDinleme(dataArray.get(posForVideoStop).getDinleme());
            prepare_data.setDinledimi(dataArray.get(posForVideoStop).getDinledimi());
            prepare_data.setKayitYolu(dataArray.get(posForVideoStop).getKayitYolu());
            prepare_data.setWallpaper(dataArray.get(posForVideoStop).getWallpaper());
            prepare_data.setLabeluser(dataArray.get(posForVideoStop).getLabeluser());
            prepare_data.setLabeluserid(dataArray.get(posForVideoStop).getLabeluserid());
            prepare_data.setIsimnickiki(dataArray.get(posForVideoStop).getIsimnickiki());

            prepare_data.setRepoemid(dataArray.get(posForVideoStop).getRepoemid());
            prepare_data.setRepoemstate(dataArray.get(posForVideoStop).getRepoemstate());
            prepare_data.setRepoemsayi(dataArray.get(posForVideoStop).getRepoemsayi());
            prepare_data.setPstar(dataArray.get(posForVideoStop).getPstar());
            prepare_data.setIsStared(dataArray.get(posForVideoStop).getIsStared());
            prepare_data.setYarismaid(dataArray.get(posForVideoStop).getYarismaid());
            prepare_data.setIsyarismasiir(dataArray.get(posForVideoStop).getIsyarismasiir());
            prepare_data.setHikayeCheck(dataArray.get(posForVideoStop).getHikayeCheck());
            prepare_data.setHikayeGorulduMu(dataArray.get(posForVideoStop).getHikayeGorulduMu());
            prepare_data.setSuperLikeCount(dataArray.get(posForVideoStop).getSuperLikeCount());
            prepare_data.setIsSuperLike(dataArray.get(posForVideoStop).getIsSuperLike());
            prepare_data.setFeelState(dataArray.get(posForVideoStop).getFeelState());
            prepare_data.setSiirsoz(dataArray.get(posForVideoStop).getSiirsoz());
            prepare_data.setDestekci(dataArray.get(posForVideoStop).getDestekci());

            dataArray.set(posForVideoStop, prepare_data);
            adapter.notifyDataSetChanged();
            // Back to the sentinel, so onEnter and the next pause skip this block.
            posForVideoStop = 500;
        }

        StringRequest stringRequest = new StringRequest(Request.Method.POST, "https://app-server.example/telriza/cevrimdisiOlG.php", new Response.Listener<String>() {
            @Override
            public void onResponse(String response) {

            }
        }, new Response.ErrorListener() {
            @Override
            public void onErrorResponse(VolleyError error) {

            }
        }) {
            @Override
            protected Map<String, String> getParams() throws AuthFailureError {
                Map<String, String> params = new HashMap<String, String>();

                params.put("kisi_id", kisiid);
                // son_gorulme comes from getCurrentTimeYeni: day, month, and 24-hour time, without
                // a year.
                params.put("son_gorulme", getCurrentTimeYeni());
                params.put("token", usertoken);

                return params;
            }
        };

        stringRequest.setRetryPolicy(new DefaultRetryPolicy(0, 1, DefaultRetryPolicy.DEFAULT_BACKOFF_MULT));

        MySingleton.getmInstance(KisiProfilPopular.this).addToRequestque(stringRequest);

        super.onPause();

        IronSource.onPause(this);

    }



    /**
     * Destroys the rewarded ad, if one was created, before the activity itself is destroyed.
     */
    @Override
    protected void onDestroy() {
        if (mRewardedVideoAd != null) {
            mRewardedVideoAd.destroy(this);
        }

        super.onDestroy();
    }


    /**
     * Posts the viewer's id, token, language and the other_user id, then turns the reply into
     * rows. A reply of "0" only hides the progress bar; otherwise each object of the "telriza"
     * array becomes one row appended to dataArray, with placeholder rows inserted when
     * reklamkontrol is not "1". A JSONException stops the loop and keeps the rows already added.
     * Network errors hide the progress bar and show a toast.
     */
    private void KayitlariAl() {
        StringRequest stringRequest = new StringRequest(Request.Method.POST, "https://api.example/telriza/getKisiProfilRepeomSS.php",
                new Response.Listener<String>() {
                    @Override
                    public void onResponse(String response) {
                        gelenlerJson = response;
                        // Only a null reply shows the empty-state text; the "0" reply below leaves
                        // both views hidden.
                        if (gelenlerJson == null) {
                            forgelenler.setVisibility(View.INVISIBLE);
                            henuzfavoriyok.setVisibility(View.VISIBLE);
                        } else if (gelenlerJson.equals("0")) { // Kayıtlar getirilemedi
                            forgelenler.setVisibility(View.INVISIBLE);
                            henuzfavoriyok.setVisibility(View.INVISIBLE);
                        } else { // Kayıtlar geldi
                            forgelenler.setVisibility(View.INVISIBLE);

                            // getString throws JSONException for a missing key, so a record that
                            // lacks any field ends the loop there and also skips the scroll
                            // restore that follows it.
                            try {
                                // Gelen dokümanı parse ediyoruz
                                JSONObject jsonObject = new JSONObject(gelenlerJson);

                                // İlgili etiketleri buluyoruz
                                gelenkayitlar = jsonObject.getJSONArray("telriza");

                                // Gelen kayıtları dolaşıyoruz
                                for (int i = 0; i < gelenkayitlar.length(); i++) {

                                    // arrayden dönen çocukları alıyoruz
                                    JSONObject json = gelenkayitlar.getJSONObject(i);

                                    // bilgileri çekiyoruz
                                    kisi_id = json.getString("kisi_id_telriza");
                                    isim = json.getString("kisi_isim");
                                    isimnickiki = json.getString("isim_nick_2");
                                    // hangi_siir is the record id; every later request on the row,
                                    // and the image URLs built from the row, use it.
                                    hangisiir = json.getString("hangi_siir");
                                    // Both tip texts are read for every record; ingmi decides
                                    // which one the row keeps.
                                    hangiTip = json.getString("siir_tip");
                                    tiping = json.getString("siir_tip_ing");
                                    baslik = json.getString("baslik");
                                    siir = json.getString("siir");
                                    okuma = json.getString("okuma");
                                    cevap = json.getString("cevap");
                                    begeniForCard = json.getString("begeni");
                                    siiryolu = json.getString("resimyolu");
                                    baslikg = json.getString("baslikg");
                                    siirg = json.getString("siirg");
                                    saat = json.getString("saat");
                                    tuy = json.getString("tuy");
                                    begendimmi = json.getString("begendimi");
                                    okundumu = json.getString("okundumu");
                                    font = json.getString("font");
                                    renk = json.getString("renk");
                                    favori = json.getString("favori");
                                    hediyeAktifMi = json.getString("aktifmi");
                                    hediyeid = json.getString("hediye");
                                    dinleme = json.getString("dinleme");
                                    kayityolu = json.getString("kayityolu");
                                    dinledimi = json.getString("dinledimi");
                                    premium = json.getString("premium");
                                    takipediliyormu = json.getString("takipediliyormu");
                                    firstlabel = json.getString("first_label");
                                    secondlabel = json.getString("second_label");
                                    thirdlabel = json.getString("third_label");
                                    videoCheck = json.getString("videoCheck");
                                    wallpaper = json.getString("wallpaper_poem");
                                    labeluser = json.getString("label_user");
                                    labeluserid = json.getString("label_user_id");
                                    // repoem_kisi_id is stored as the row's repoemid, so it is the
                                    // value the repoem like and super-like requests send as
                                    // repoemid.
                                    repoemkisiid = json.getString("repoem_kisi_id");
                                    repoemsayi = json.getString("repoem_sayi");
                                    superlikecount = json.getString("super_like");
                                    issuperliked = json.getString("is_super_liked");
                                    feelstate = json.getString("feel_state");
                                    siirsoz = json.getString("siirsoz");
                                    destekci = json.getString("destekci");

                                    // 3 adet boş ürün koyuyoruz
                                    if (!reklamkontrol.equals("1")) {
                                        // A placeholder is added before record i, so the list runs
                                        // r0, r1, P, r2, r3, r4, P, r5, r6, r7, P, r8:
                                        // placeholders at indices 2, 6 and 10. A reply with fewer
                                        // than 3 records gets none, 3 to 5 records get one, 6 to 8
                                        // get two.
                                        if (i == 2) {
                                            // A placeholder has empty strings in most fields,
                                            // including kalp, which the long-press check uses to
                                            // ignore it; wallpaper is "6", repoemstate "2", and
                                            // the remaining flag fields "0".
                                            prepare_data = new KayitlarDataY();
                                            prepare_data.setTip("");
                                            prepare_data.setBaslik("");
                                            prepare_data.setSiir("");
                                            prepare_data.setKisiisim("");
                                            prepare_data.setIsimnickiki("");
                                            prepare_data.setOkuma("");
                                            prepare_data.setYorum("");
                                            prepare_data.setKalp("");
                                            prepare_data.setSiiryolu("");
                                            prepare_data.setkisifoto("");
                                            prepare_data.setHangisiir("");
                                            prepare_data.setBaslikgravity("");
                                            prepare_data.setSiirgravity("");
                                            prepare_data.setSaat("");
                                            prepare_data.setTuy("");
                                            prepare_data.setBegendimMi("");
                                            prepare_data.setGorulduMu("");
                                            prepare_data.setFont("");
                                            prepare_data.setRenk("");
                                            prepare_data.setOnecikma("0");
                                            prepare_data.setFavori("");
                                            prepare_data.setHediyeaktifmi("");
                                            prepare_data.setHediyeid("");
                                            prepare_data.setDinliyorMu("");
                                            prepare_data.setDinleme("");
                                            prepare_data.setKayitYolu("");
                                            prepare_data.setDinledimi("");
                                            prepare_data.setPremium("");
                                            prepare_data.setTakipdurum("");
                                            prepare_data.setFirstLabel("");
                                            prepare_data.setSecondLabel("");
                                            prepare_data.setThirdLabel("");
                                            prepare_data.setVideoCheck("");
                                            prepare_data.setVideoizleniyorMu("0");
                                            prepare_data.setWallpaper("6");
                                            prepare_data.setLabeluser("");
                                            prepare_data.setLabeluserid("");
                                            prepare_data.setRepoemid("");
                                            prepare_data.setRepoemstate("2");
                                            prepare_data.setRepoemsayi("");
                                            prepare_data.setPstar("0");
                                            prepare_data.setIsStared("0");
                                            prepare_data.setYarismaid("0");
                                            prepare_data.setIsyarismasiir("0");
                                            prepare_data.setHikayeCheck("0");
                                            prepare_data.setHikayeGorulduMu("0");
                                            prepare_data.setIsSuperLike("");
                                            prepare_data.setSuperLikeCount("");
                                            prepare_data.setFeelState("");
                                            prepare_data.setSiirsoz("");
                                            prepare_data.setDestekci("");
                                            dataArray.add(prepare_data);
                                            // A new adapter is built and attached after each added
                                            // row; the one built last stays in adapter, which
                                            // every later notifyDataSetChanged call uses.
                                            adapter = new KayitlarYForAdapter(KisiProfilPopular.this, dataArray);
                                            listView.setAdapter(adapter);
                                        }

                                        // Second placeholder, before record 5, landing at list
                                        // index 6; it is built field for field like the first.
                                        if (i == 5) {
                                            prepare_data = new KayitlarDataY();
                                            prepare_data.setTip("");
                                            prepare_data.setBaslik("");
                                            prepare_data.setSiir("");
                                            prepare_data.setKisiisim("");
                                            prepare_data.setIsimnickiki("");
                                            prepare_data.setOkuma("");
                                            prepare_data.setYorum("");
                                            prepare_data.setKalp("");
                                            prepare_data.setSiiryolu("");
                                            prepare_data.setkisifoto("");
                                            prepare_data.setHangisiir("");
                                            prepare_data.setBaslikgravity("");
                                            prepare_data.setSiirgravity("");
                                            prepare_data.setSaat("");
                                            prepare_data.setTuy("");
                                            prepare_data.setBegendimMi("");
                                            prepare_data.setGorulduMu("");
                                            prepare_data.setFont("");
                                            prepare_data.setRenk("");
                                            prepare_data.setOnecikma("0");
                                            prepare_data.setFavori("");
                                            prepare_data.setHediyeaktifmi("");
                                            prepare_data.setHediyeid("");
                                            prepare_data.setDinliyorMu("");
                                            prepare_data.setDinleme("");
                                            prepare_data.setKayitYolu("");
                                            prepare_data.setDinledimi("");
                                            prepare_data.setPremium("");
                                            prepare_data.setTakipdurum("");
                                            prepare_data.setFirstLabel("");
                                            prepare_data.setSecondLabel("");
                                            prepare_data.setThirdLabel("");
                                            prepare_data.setVideoCheck("");
                                            prepare_data.setVideoizleniyorMu("0");
                                            prepare_data.setWallpaper("6");
                                            prepare_data.setLabeluser("");
                                            prepare_data.setLabeluserid("");
                                            prepare_data.setRepoemid("");
                                            prepare_data.setRepoemstate("2");
                                            prepare_data.setRepoemsayi("");
                                            prepare_data.setPstar("0");
                                            prepare_data.setIsStared("0");
                                            prepare_data.setYarismaid("0");
                                            prepare_data.setIsyarismasiir("0");
                                            prepare_data.setHikayeCheck("0");
                                            prepare_data.setHikayeGorulduMu("0");
                                            prepare_data.setIsSuperLike("");
                                            prepare_data.setSuperLikeCount("");
                                            prepare_data.setFeelState("");
                                            prepare_data.setSiirsoz("");
                                            prepare_data.setDestekci("");
                                            dataArray.add(prepare_data);
                                            adapter = new KayitlarYForAdapter(KisiProfilPopular.this, dataArray);
                                            listView.setAdapter(adapter);

                                        }

                                        // Third placeholder, before record 8, landing at list
                                        // index 10.
                                        if (i == 8) {
                                            prepare_data = new KayitlarDataY();
                                            prepare_data.setTip("");
                                            prepare_data.setBaslik("");
                                            prepare_data.setSiir("");
                                            prepare_data.setKisiisim("");
                                            prepare_data.setIsimnickiki("");
                                            prepare_data.setOkuma("");
                                            prepare_data.setYorum("");
                                            prepare_data.setKalp("");
                                            prepare_data.setSiiryolu("");
                                            prepare_data.setkisifoto("");
                                            prepare_data.setHangisiir("");
                                            prepare_data.setBaslikgravity("");
                                            prepare_data.setSiirgravity("");
                                            prepare_data.setSaat("");
                                            prepare_data.setTuy("");
                                            prepare_data.setBegendimMi("");
                                            prepare_data.setGorulduMu("");
                                            prepare_data.setFont("");
                                            prepare_data.setRenk("");
                                            prepare_data.setOnecikma("0");
                                            prepare_data.setFavori("");
                                            prepare_data.setHediyeaktifmi("");
                                            prepare_data.setHediyeid("");
                                            prepare_data.setDinliyorMu("");
                                            prepare_data.setDinleme("");
                                            prepare_data.setKayitYolu("");
                                            prepare_data.setDinledimi("");
                                            prepare_data.setPremium("");
                                            prepare_data.setTakipdurum("");
                                            prepare_data.setFirstLabel("");
                                            prepare_data.setSecondLabel("");
                                            prepare_data.setThirdLabel("");
                                            prepare_data.setVideoCheck("");
                                            prepare_data.setVideoizleniyorMu("0");
                                            prepare_data.setWallpaper("6");
                                            prepare_data.setLabeluser("");
                                            prepare_data.setLabeluserid("");
                                            prepare_data.setRepoemid("");
                                            prepare_data.setRepoemstate("2");
                                            prepare_data.setRepoemsayi("");
                                            prepare_data.setPstar("0");
                                            prepare_data.setIsStared("0");
                                            prepare_data.setYarismaid("0");
                                            prepare_data.setIsyarismasiir("0");
                                            prepare_data.setHikayeCheck("0");
                                            prepare_data.setHikayeGorulduMu("0");
                                            prepare_data.setIsSuperLike("");
                                            prepare_data.setSuperLikeCount("");
                                            prepare_data.setFeelState("");
                                            prepare_data.setSiirsoz("");
                                            prepare_data.setDestekci("");
                                            dataArray.add(prepare_data);
                                            adapter = new KayitlarYForAdapter(KisiProfilPopular.this, dataArray);
                                            listView.setAdapter(adapter);
                                        }
                                    }

                                    // Arraylistimize depolamak için yeni bir nesne oluşturuyoruz.
                                    prepare_data = new KayitlarDataY();

                                    // Kayıtları ekliyoruz
                                    if (ingmi.equals("ing")) {
                                        // With ingmi "ing" the row shows the siir_tip_ing text,
                                        // otherwise the siir_tip text.
                                        prepare_data.setTip(tiping);
                                    } else {
                                        prepare_data.setTip(hangiTip);
                                    }
                                    prepare_data.setBaslik(baslik);
                                    prepare_data.setSiir(siir);
                                    prepare_data.setKisiisim(isim);
                                    prepare_data.setIsimnickiki(isimnickiki);
                                    prepare_data.setOkuma(okuma);
                                    // The cevap value goes into the row's yorum field.
                                    prepare_data.setYorum(cevap);
                                    prepare_data.setKalp(begeniForCard);
                                    prepare_data.setSiiryolu(siiryolu);
                                    // The owner id goes into kisifoto; later code reads that field
                                    // as the owner's id.
                                    prepare_data.setkisifoto(kisi_id);
                                    prepare_data.setHangisiir(hangisiir);
                                    prepare_data.setBaslikgravity(baslikg);
                                    prepare_data.setSiirgravity(siirg);
                                    prepare_data.setSaat(saat);
                                    prepare_data.setTuy(tuy);
                                    prepare_data.setBegendimMi(begendimmi);
                                    prepare_data.setGorulduMu(okundumu);
                                    prepare_data.setFont(font);
                                    prepare_data.setRenk(renk);
                                    // onecikma is always "0" for rows built here.
                                    prepare_data.setOnecikma("0");
                                    prepare_data.setFavori(favori);
                                    prepare_data.setHediyeaktifmi(hediyeAktifMi);
                                    prepare_data.setHediyeid(hediyeid);
                                    // Each row starts with the R.string.dinle text as its listen
                                    // state. The listen tap compares the row's textSes text with
                                    // this string, and with R.string.durdurr, to choose between
                                    // starting and stopping.
                                    prepare_data.setDinliyorMu(getText(R.string.dinle).toString());
                                    prepare_data.setDinleme(dinleme);
                                    prepare_data.setKayitYolu(kayityolu);
                                    prepare_data.setDinledimi(dinledimi);
                                    prepare_data.setPremium(premium);
                                    prepare_data.setTakipdurum(takipediliyormu);
                                    prepare_data.setFirstLabel(firstlabel);
                                    prepare_data.setSecondLabel(secondlabel);
                                    prepare_data.setThirdLabel(thirdlabel);
                                    prepare_data.setVideoCheck(videoCheck);
                                    // No row starts as playing video.
                                    prepare_data.setVideoizleniyorMu("0");
                                    prepare_data.setWallpaper(wallpaper);
                                    prepare_data.setLabeluser(labeluser);
                                    prepare_data.setLabeluserid(labeluserid);
                                    prepare_data.setRepoemid(repoemkisiid);
                                    // Every row here gets repoemstate "2", which sends its likes
                                    // and super-likes to the repoem endpoints; pstar, isStared,
                                    // yarismaid, isyarismasiir and the two hikaye fields are fixed
                                    // at "0".
                                    prepare_data.setRepoemstate("2");
                                    prepare_data.setRepoemsayi(repoemsayi);
                                    prepare_data.setPstar("0");
                                    prepare_data.setIsStared("0");
                                    prepare_data.setYarismaid("0");
                                    prepare_data.setIsyarismasiir("0");
                                    prepare_data.setHikayeCheck("0");
                                    prepare_data.setHikayeGorulduMu("0");
                                    prepare_data.setIsSuperLike(issuperliked);
                                    prepare_data.setSuperLikeCount(superlikecount);
                                    prepare_data.setFeelState(feelstate);
                                    prepare_data.setSiirsoz(siirsoz);
                                    prepare_data.setDestekci(destekci);
                                    dataArray.add(prepare_data);
                                    adapter = new KayitlarYForAdapter(KisiProfilPopular.this, dataArray);
                                    listView.setAdapter(adapter);
                                }
                                // Kaydırma konumu geldiyse listeyi oraya götürüyoruz
                                final Intent intent = getIntent();
                                if (intent.getStringExtra("scroll") != null) {
                                    // The "scroll" extra is a row index as text, the same form
                                    // this class puts into the intents it starts, and placeholders
                                    // count as rows; a non-numeric value makes parseInt throw.
                                    listView.setSelection(Integer.parseInt(intent.getStringExtra("scroll")));
                                }
                            } catch (JSONException e) {
                                e.printStackTrace();
                            }

                        } // Diğer hata kontrol else, sonu

                    } // Response sonu
                }, // Error listener başı
                new Response.ErrorListener() {
                    // On a network or server error the progress bar is hidden and a message is
                    // shown.
                    @Override
                    public void onErrorResponse(VolleyError error) {
                        forgelenler.setVisibility(View.INVISIBLE);
                        displayToast(getText(R.string.noi).toString());
                    }
                }) {

            // Post parametrelerini ekliyoruz
            @Override
            protected Map<String, String> getParams() throws AuthFailureError {

                // kisi_id_telriza is the viewer and other_user the id from the starting intent;
                // getParams runs when Volley builds the body, so the field values at that moment
                // are what gets sent.
                Map<String, String> params = new HashMap<>();
                params.put("kisi_id_telriza", kisiid);
                params.put("token", usertoken);
                params.put("dil", dilKontrol);
                params.put("other_user", kisiidGelen);
                return params;
            }
        };

        // Volleye isteği ekliyoruz
        MySingleton.getmInstance(this).addToRequestque(stringRequest);

    } // Kayıtları Al sonu

    /**
     * super.onBackPressed already finishes the activity; the intent started afterwards still opens
     * KisiProfilYeni for the same user with the id and name this screen received.
     */
    @Override
    public void onBackPressed() {
        super.onBackPressed();
        final Intent intent = new Intent(this, KisiProfilYeni.class);
        intent.putExtra("kisi_id", kisiidGelen);
        intent.putExtra("kisi_isim", kisiGelenisim);
        startActivity(intent);
        finish();
    }


    /**
     * Every row action arrives here: the id of v selects the action and pos the row, and each
     * branch reads dataArray.get(pos). Some branches also use id2 as a switch, opening a screen
     * when it is 0 and toggling the like otherwise. A click whose view id matches no branch does
     * nothing.
     */
    @Override
    public void onItemClick(AdapterView<?> amounts_adapter,View v, int pos, long id2) {
        long ID =v.getId();
        if(ID==R.id.playvideo) {
            // A video row is marked only when no other video row is marked and no listen is
            // active; otherwise the tap is ignored.
            if (preventDublicateVideoPlay.equals("0")&&MainActivity.ikikeredinleme.equals("0")) {
                preventDublicateVideoPlay="1";
                // Remembered so that onPause, onEnter and the stop tap can find and reset this row
                // later.
                posForVideoStop=pos;
                // Rows are edited in place only when a recording download fails. Each action
                // builds a fresh KayitlarDataY, copies every field from the current row, changes
                // only the fields the action affects, and then replaces the row at the same index.
                // A field added to KayitlarDataY must be copied in every one of these blocks, or
                // it comes back empty after the first tap on that row.
                prepare_data=new KayitlarDataY();
                prepare_data.setSiiryolu(dataArray.get(pos).getSiirYolu());
                prepare_data.setTip(dataArray.get(pos).getTip());
                prepare_data.setBaslik(dataArray.get(pos).getBaslik());
                prepare_data.setKisiisim(dataArray.get(pos).getKisiisim());
                prepare_data.setSiir(dataArray.get(pos).getSiir());
                prepare_data.setOkuma(dataArray.get(pos).getOkuma());
                prepare_data.setYorum(dataArray.get(pos).getYorum());
                prepare_data.setKalp(dataArray.get(pos).getKalp());
                prepare_data.setkisifoto(dataArray.get(pos).getkisifoto());
                prepare_data.setHangisiir(dataArray.get(pos).getHangisiir());
                prepare_data.setBaslikgravity(dataArray.get(pos).getBaslikgravity());
                prepare_data.setSiirgravity(dataArray.get(pos).getSiirgravity());
                prepare_data.setSaat(dataArray.get(pos).getSaat());
                prepare_data.setTuy(dataArray.get(pos).getTuy());
                prepare_data.setBegendimMi(dataArray.get(pos).getBegendimMi());
                prepare_data.setGorulduMu(dataArray.get(pos).getGorulduMu());
                prepare_data.setFont(dataArray.get(pos).getFont());
                prepare_data.setRenk(dataArray.get(pos).getRenk());
                prepare_data.setOnecikma(dataArray.get(pos).getOnecikma());
                prepare_data.setFavori(dataArray.get(pos).getFavori());
                prepare_data.setHediyeaktifmi(dataArray.get(pos).getHediyeaktifmi());
                prepare_data.setHediyeid(dataArray.get(pos).getHediyeid());
                prepare_data.setDinliyorMu(dataArray.get(pos).getDinliyorMu());
                prepare_data.setDinledimi(dataArray.get(pos).getDinledimi());
                prepare_data.setPremium(dataArray.get(pos).getPremium());
                prepare_data.setFirstLabel(dataArray.get(pos).getFirstLabel());
                prepare_data.setSecondLabel(dataArray.get(pos).getSecondLabel());
                prepare_data.setThirdLabel(dataArray.get(pos).getThirdLabel());
                prepare_data.setVideoCheck(dataArray.get(pos).getVideoCheck());
                // Only the video state changes, to "izleniyor"; every other field is copied.
                prepare_data.setVideoizleniyorMu("izleniyor");
                prepare_data.setTakipdurum(dataArray.get(pos).getTakipdurum());
                prepare_data.setDinleme(dataArray.get(pos).getDinleme());
                prepare_data.setDinledimi(dataArray.get(pos).getDinledimi());
                prepare_data.setKayitYolu(dataArray.get(pos).getKayitYolu());
                prepare_data.setWallpaper(dataArray.get(pos).getWallpaper());
                prepare_data.setLabeluser(dataArray.get(pos).getLabeluser());
                prepare_data.setLabeluserid(dataArray.get(pos).getLabeluserid());
                prepare_data.setIsimnickiki(dataArray.get(pos).getIsimnickiki());
                prepare_data.setRepoemid(dataArray.get(pos).getRepoemid());
                prepare_data.setRepoemstate(dataArray.get(pos).getRepoemstate());
                prepare_data.setRepoemsayi(dataArray.get(pos).getRepoemsayi());
                prepare_data.setPstar(dataArray.get(pos).getPstar());
                prepare_data.setIsStared(dataArray.get(pos).getIsStared());
                prepare_data.setYarismaid(dataArray.get(pos).getYarismaid());
                prepare_data.setIsyarismasiir(dataArray.get(pos).getIsyarismasiir());
                prepare_data.setHikayeCheck(dataArray.get(pos).getHikayeCheck());
                prepare_data.setHikayeGorulduMu(dataArray.get(pos).getHikayeGorulduMu());
                prepare_data.setSuperLikeCount(dataArray.get(pos).getSuperLikeCount());
                prepare_data.setIsSuperLike(dataArray.get(pos).getIsSuperLike());

                prepare_data.setFeelState(dataArray.get(pos).getFeelState());
                prepare_data.setSiirsoz(dataArray.get(pos).getSiirsoz());
                prepare_data.setDestekci(dataArray.get(pos).getDestekci());

                dataArray.set(pos,prepare_data);
                adapter.notifyDataSetChanged();


            }

        }
        else if(ID==R.id.stopvideo) {

            // Stopping clears both the flag and the sentinel first, then writes "durdur" into the
            // row's video state.
            preventDublicateVideoPlay="0";
            posForVideoStop=500;
            prepare_data=new KayitlarDataY();
            prepare_data.setSiiryolu(dataArray.get(pos).getSiirYolu());
            prepare_data.setTip(dataArray.get(pos).getTip());
            prepare_data.setBaslik(dataArray.get(pos).getBaslik());
            prepare_data.setKisiisim(dataArray.get(pos).getKisiisim());
            prepare_data.setSiir(dataArray.get(pos).getSiir());
            prepare_data.setOkuma(dataArray.get(pos).getOkuma());
            prepare_data.setYorum(dataArray.get(pos).getYorum());
            prepare_data.setKalp(dataArray.get(pos).getKalp());
            prepare_data.setkisifoto(dataArray.get(pos).getkisifoto());
            prepare_data.setHangisiir(dataArray.get(pos).getHangisiir());
            prepare_data.setBaslikgravity(dataArray.get(pos).getBaslikgravity());
            prepare_data.setSiirgravity(dataArray.get(pos).getSiirgravity());
            prepare_data.setSaat(dataArray.get(pos).getSaat());
            prepare_data.setTuy(dataArray.get(pos).getTuy());
            prepare_data.setBegendimMi(dataArray.get(pos).getBegendimMi());
            prepare_data.setGorulduMu(dataArray.get(pos).getGorulduMu());
            prepare_data.setFont(dataArray.get(pos).getFont());
            prepare_data.setRenk(dataArray.get(pos).getRenk());
            prepare_data.setOnecikma(dataArray.get(pos).getOnecikma());
            prepare_data.setFavori(dataArray.get(pos).getFavori());
            prepare_data.setHediyeaktifmi(dataArray.get(pos).getHediyeaktifmi());
            prepare_data.setHediyeid(dataArray.get(pos).getHediyeid());
            prepare_data.setDinliyorMu(dataArray.get(pos).getDinliyorMu());
            prepare_data.setDinledimi(dataArray.get(pos).getDinledimi());
            prepare_data.setPremium(dataArray.get(pos).getPremium());
            prepare_data.setFirstLabel(dataArray.get(pos).getFirstLabel());
            prepare_data.setSecondLabel(dataArray.get(pos).getSecondLabel());
            prepare_data.setThirdLabel(dataArray.get(pos).getThirdLabel());
            prepare_data.setVideoCheck(dataArray.get(pos).getVideoCheck());
            prepare_data.setVideoizleniyorMu("durdur");
            prepare_data.setTakipdurum(dataArray.get(pos).getTakipdurum());
            prepare_data.setDinleme(dataArray.get(pos).getDinleme());
            prepare_data.setDinledimi(dataArray.get(pos).getDinledimi());
            prepare_data.setKayitYolu(dataArray.get(pos).getKayitYolu());
            prepare_data.setWallpaper(dataArray.get(pos).getWallpaper());
            prepare_data.setLabeluser(dataArray.get(pos).getLabeluser());
            prepare_data.setLabeluserid(dataArray.get(pos).getLabeluserid());
            prepare_data.setIsimnickiki(dataArray.get(pos).getIsimnickiki());
            prepare_data.setRepoemid(dataArray.get(pos).getRepoemid());
            prepare_data.setRepoemstate(dataArray.get(pos).getRepoemstate());
            prepare_data.setRepoemsayi(dataArray.get(pos).getRepoemsayi());
            prepare_data.setPstar(dataArray.get(pos).getPstar());
            prepare_data.setIsStared(dataArray.get(pos).getIsStared());
            prepare_data.setYarismaid(dataArray.get(pos).getYarismaid());
            prepare_data.setIsyarismasiir(dataArray.get(pos).getIsyarismasiir());
            prepare_data.setHikayeCheck(dataArray.get(pos).getHikayeCheck());
            prepare_data.setHikayeGorulduMu(dataArray.get(pos).getHikayeGorulduMu());
            prepare_data.setSuperLikeCount(dataArray.get(pos).getSuperLikeCount());
            prepare_data.setIsSuperLike(dataArray.get(pos).getIsSuperLike());
            prepare_data.setFeelState(dataArray.get(pos).getFeelState());
            prepare_data.setSiirsoz(dataArray.get(pos).getSiirsoz());
            prepare_data.setDestekci(dataArray.get(pos).getDestekci());
            dataArray.set(pos,prepare_data);
            adapter.notifyDataSetChanged();
        }
        else if (ID == R.id.textViewSuperLikeSayi) {
            // A count of "0" opens nothing; any other text, even non-numeric, opens the list.
            if(dataArray.get(pos).getSuperLikeCount().equals("0")) {

            } else {
                // The dialog's list view and progress bar go into lvForBegeni and prog, and the
                // record id into send_kayitid_for_begenenler_al, before superLikesAl is called,
                // because its reply fills whatever those fields hold when it arrives.
                AlertDialog.Builder builder = new AlertDialog.Builder(KisiProfilPopular.this);
                LayoutInflater factory = (LayoutInflater) KisiProfilPopular.this.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
                final View textEntryView = factory.inflate(R.layout.alert_begeni, null);
                lvForBegeni = textEntryView.findViewById(R.id.lvforbegeni);
                send_kayitid_for_begenenler_al = dataArray.get(pos).getHangisiir();
                prog=textEntryView.findViewById(R.id.progressBar2);
                prog.setVisibility(View.VISIBLE);
                superLikesAl();
                // The button has no action of its own; the dialog closes when it is tapped.
                builder.setPositiveButton(getText(R.string.tmm).toString(), new DialogInterface.OnClickListener() {
                    public void onClick(DialogInterface dialog, int whichButton)
                    {
                    }
                });
                builder.setView(textEntryView);
                AlertDialog dialog = builder.create();
                dialog.show();
                // getButton returns null until the dialog is shown, so the night colors are
                // applied after show(); only night mode changes the window background and the
                // button color.
                if(dialog.getWindow() != null &&nightMode.equals("1")) {
                    TypedValue typedValue = new TypedValue();
                    Resources.Theme theme = KisiProfilPopular.this.getTheme();
                    theme.resolveAttribute(R.attr.alertbackground, typedValue, true);
                    colorFromTheme = typedValue.data;
                    dialog.getWindow().setBackgroundDrawable(new ColorDrawable(colorFromTheme));
                    Button positive = dialog.getButton(DialogInterface.BUTTON_POSITIVE);
                    positive.setTextColor(Color.WHITE);


                }
            }


        }
        else if(ID==R.id.imageViewSuperLike) {

            // The wait dialog stays up until onRewardedVideoAdLoaded or
            // onRewardedVideoAdFailedToLoad dismisses it.
            mdPick = new MaterialDialog.Builder(KisiProfilPopular.this)
                    .content(getText(R.string.lutfenbekleyin).toString())
                    .widgetColorRes(R.color.colorPrimaryDark)
                    .progress(true, 0)
                    .show();
            // A rewarded ad instance is fetched and this activity set as its listener on every
            // tap, replacing the field; onRewarded later acts on posForBegeni.
            mRewardedVideoAd = MobileAds.getRewardedVideoAdInstance(this);
            mRewardedVideoAd.setRewardedVideoAdListener(KisiProfilPopular.this);

            // The ad loads asynchronously and its callbacks run later on the main thread, so the
            // three fields set after this call are in place before any callback reads them.
            loadRewardedVideoAdSuperLike();
            sendBegeniHangiKayit = dataArray.get(pos).getHangisiir();
            posForBegeni = pos;
            karsitarafidfortoplambegeniartir=dataArray.get(pos).getkisifoto();


        }
        else if (ID == R.id.textViewRepoemSayi) {
            // Opens the list for this count, filled by repoemlerAl; a count of "0" opens nothing.
            if(dataArray.get(pos).getRepoemsayi().equals("0")) {

            } else {
                AlertDialog.Builder builder = new AlertDialog.Builder(KisiProfilPopular.this);
                LayoutInflater factory = (LayoutInflater) KisiProfilPopular.this.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
                final View textEntryView = factory.inflate(R.layout.alert_begeni, null);
                lvForBegeni = textEntryView.findViewById(R.id.lvforbegeni);
                send_kayitid_for_begenenler_al = dataArray.get(pos).getHangisiir();
                prog=textEntryView.findViewById(R.id.progressBar2);
                prog.setVisibility(View.VISIBLE);
                repoemlerAl();
                builder.setPositiveButton(getText(R.string.tmm).toString(), new DialogInterface.OnClickListener() {
                    public void onClick(DialogInterface dialog, int whichButton)
                    {
                    }
                });
                builder.setView(textEntryView);
                AlertDialog dialog = builder.create();
                dialog.show();
                if(dialog.getWindow() != null &&nightMode.equals("1")) {
                    TypedValue typedValue = new TypedValue();
                    Resources.Theme theme = KisiProfilPopular.this.getTheme();
                    theme.resolveAttribute(R.attr.alertbackground, typedValue, true);
                    colorFromTheme = typedValue.data;
                    dialog.getWindow().setBackgroundDrawable(new ColorDrawable(colorFromTheme));
                    Button positive = dialog.getButton(DialogInterface.BUTTON_POSITIVE);
                    positive.setTextColor(Color.WHITE);


                }
            }


        }


        else if (ID == R.id.imageViewIns) {


            // Without write permission, the system request is shown and this tap ends; the share
            // only runs on a later tap once the permission is held.
            if (ContextCompat.checkSelfPermission(KisiProfilPopular.this, Manifest.permission.WRITE_EXTERNAL_STORAGE) != PackageManager.PERMISSION_GRANTED) {
                ActivityCompat.requestPermissions(KisiProfilPopular.this, new String[]{Manifest.permission.WRITE_EXTERNAL_STORAGE}, MY_PERMISSIONS_REQUEST_PICK);
            } else {
                mdPick = new MaterialDialog.Builder(KisiProfilPopular.this)
                        .content(getText(R.string.lutfenbekleyin).toString())
                        .widgetColorRes(R.color.colorPrimaryDark)
                        .progress(true, 0)
                        .show();

            // Loads the image stored for the record id, whose URL repeats the id as folder and as
            // file name, e.g. record 42 gives .../42/42.jpg.
            Picasso.with(KisiProfilPopular.this)
                    .load("https://www.app-host.example/telriza/telrizaPhotosWallpaper/" +dataArray.get(pos).getHangisiir() + "/"+dataArray.get(pos).getHangisiir()+".jpg")
                    .into(new Target() {

                        @Override
                        public void onBitmapLoaded(Bitmap bitmap, Picasso.LoadedFrom from) {
                            mdPick.dismiss();
                            ByteArrayOutputStream bytes = new ByteArrayOutputStream();
                            bitmap.compress(Bitmap.CompressFormat.JPEG, 100, bytes);
                            // insertImage stores the bitmap in the shared image collection and
                            // returns its content URI as text, which becomes the shared stream.
                            String path = MediaStore.Images.Media.insertImage(KisiProfilPopular.this.getContentResolver(), bitmap, "Title", null);
                            Intent shareIntent = new Intent(Intent.ACTION_SEND);
                            shareIntent.setType("image/png");
                            shareIntent.putExtra(Intent.EXTRA_STREAM, Uri.parse(path));

                            // Only an activity whose package name starts with the prefix below may
                            // receive the image; the first match is pinned with setPackage so no
                            // chooser appears, and when none is installed a toast is shown
                            // instead.
                            boolean found = false;
                            PackageManager packManager = getPackageManager();
                            List<ResolveInfo> resolvedInfoList = packManager
                                    .queryIntentActivities(shareIntent, 0);

                            for (ResolveInfo resolveInfo : resolvedInfoList) {
                                if (resolveInfo.activityInfo.packageName
                                        .toLowerCase()
                                        .startsWith("com.instagram.android")) {
                                    shareIntent.setPackage(resolveInfo.activityInfo.packageName);
                                    found = true;
                                    break;
                                }
                            }
                            if (!found) {
                                displayToast(getText(R.string.twitternoi).toString());
                            } else {
                                startActivity(shareIntent);
                            }
                        }

                        @Override
                        public void onBitmapFailed(Drawable errorDrawable) {
                            // On a failed load the wait dialog closes without a message.
                            mdPick.dismiss();
                        }

                        @Override
                        public void onPrepareLoad(Drawable placeHolderDrawable) {

                        }
                    });

        }


        }
        else if (ID == R.id.imageViewTw) {
            if (ContextCompat.checkSelfPermission(KisiProfilPopular.this, Manifest.permission.WRITE_EXTERNAL_STORAGE) != PackageManager.PERMISSION_GRANTED) {
                ActivityCompat.requestPermissions(KisiProfilPopular.this, new String[]{Manifest.permission.WRITE_EXTERNAL_STORAGE}, MY_PERMISSIONS_REQUEST_PICK);
            } else {
                mdPick = new MaterialDialog.Builder(KisiProfilPopular.this)
                        .content(getText(R.string.lutfenbekleyin).toString())
                        .widgetColorRes(R.color.colorPrimaryDark)
                        .progress(true, 0)
                        .show();

                // Same flow as the branch above with another package prefix; a failed load here
                // also shows the R.string.noi toast.
                Picasso.with(KisiProfilPopular.this)
                        .load("https://www.app-host.example/telriza/telrizaPhotosWallpaper/" + dataArray.get(pos).getHangisiir() + "/"+dataArray.get(pos).getHangisiir()+".jpg")
                        .into(new Target() {

                            @Override
                            public void onBitmapLoaded(Bitmap bitmap, Picasso.LoadedFrom from) {
                                mdPick.dismiss();
                                ByteArrayOutputStream bytes = new ByteArrayOutputStream();
                                bitmap.compress(Bitmap.CompressFormat.JPEG, 100, bytes);
                                String path = MediaStore.Images.Media.insertImage(KisiProfilPopular.this.getContentResolver(), bitmap, "Title", null);
                                Intent shareIntent = new Intent(Intent.ACTION_SEND);
                                shareIntent.setType("image/png");
                                shareIntent.putExtra(Intent.EXTRA_STREAM, Uri.parse(path));

                                boolean found = false;
                                PackageManager packManager = getPackageManager();
                                List<ResolveInfo> resolvedInfoList = packManager
                                        .queryIntentActivities(shareIntent, 0);

                                for (ResolveInfo resolveInfo : resolvedInfoList) {
                                    if (resolveInfo.activityInfo.packageName
                                            .toLowerCase()
                                            .startsWith("com.twitter.android")) {
                                        shareIntent.setPackage(resolveInfo.activityInfo.packageName);
                                        found = true;
                                        break;
                                    }
                                }
                                if (!found) {
                                    displayToast(getText(R.string.twitternoi).toString());
                                } else {
                                    startActivity(shareIntent);
                                }
                            }

                            @Override
                            public void onBitmapFailed(Drawable errorDrawable) {
                                mdPick.dismiss();
                                displayToast(getText(R.string.noi).toString());
                            }

                            @Override
                            public void onPrepareLoad(Drawable placeHolderDrawable) {

                            }
                        });

            }
        }
        else if (ID == R.id.imageViewFace) {

            if (ContextCompat.checkSelfPermission(KisiProfilPopular.this, Manifest.permission.WRITE_EXTERNAL_STORAGE) != PackageManager.PERMISSION_GRANTED) {
                ActivityCompat.requestPermissions(KisiProfilPopular.this, new String[]{Manifest.permission.WRITE_EXTERNAL_STORAGE}, MY_PERMISSIONS_REQUEST_PICK);
            } else {
                mdPick = new MaterialDialog.Builder(KisiProfilPopular.this)
                        .content(getText(R.string.lutfenbekleyin).toString())
                        .widgetColorRes(R.color.colorPrimaryDark)
                        .progress(true, 0)
                        .show();

                // Same flow again with a third package prefix, showing R.string.facenotins when no
                // matching app is installed.
                Picasso.with(KisiProfilPopular.this)
                        .load("https://www.app-host.example/telriza/telrizaPhotosWallpaper/" + dataArray.get(pos).getHangisiir() + "/"+dataArray.get(pos).getHangisiir()+".jpg")
                        .into(new Target() {

                            @Override
                            public void onBitmapLoaded(Bitmap bitmap, Picasso.LoadedFrom from) {
                                mdPick.dismiss();
                                ByteArrayOutputStream bytes = new ByteArrayOutputStream();
                                bitmap.compress(Bitmap.CompressFormat.JPEG, 100, bytes);
                                String path = MediaStore.Images.Media.insertImage(KisiProfilPopular.this.getContentResolver(), bitmap, "Title", null);
                                Intent shareIntent = new Intent(Intent.ACTION_SEND);
                                shareIntent.setType("image/png");
                                shareIntent.putExtra(Intent.EXTRA_STREAM, Uri.parse(path));
                                boolean found = false;
                                PackageManager packManager = getPackageManager();
                                List<ResolveInfo> resolvedInfoList = packManager
                                        .queryIntentActivities(shareIntent, 0);

                                for (ResolveInfo resolveInfo : resolvedInfoList) {
                                    if (resolveInfo.activityInfo.packageName
                                            .toLowerCase()
                                            .startsWith("com.facebook.katana")) {
                                        shareIntent.setPackage(resolveInfo.activityInfo.packageName);
                                        found = true;
                                        break;
                                    }
                                }
                                if (!found) {
                                    displayToast(getText(R.string.facenotins).toString());
                                } else {
                                    startActivity(shareIntent);
                                }
                            }

                            @Override
                            public void onBitmapFailed(Drawable errorDrawable) {
                                mdPick.dismiss();
                                displayToast(getText(R.string.noi).toString());
                            }

                            @Override
                            public void onPrepareLoad(Drawable placeHolderDrawable) {

                            }
                        });

            }
        }
        else if (ID == R.id.imageViewShare) {
            // Opens a dialog with four share targets for this row; the permission check comes
            // first because the image targets store a picture.
            if (ContextCompat.checkSelfPermission(KisiProfilPopular.this, Manifest.permission.WRITE_EXTERNAL_STORAGE) != PackageManager.PERMISSION_GRANTED) {
                ActivityCompat.requestPermissions(KisiProfilPopular.this, new String[]{Manifest.permission.WRITE_EXTERNAL_STORAGE}, MY_PERMISSIONS_REQUEST_PICK);
            } else {
                AlertDialog.Builder builder = new AlertDialog.Builder(KisiProfilPopular.this);
                LayoutInflater factory = (LayoutInflater) KisiProfilPopular.this.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
                final View textEntryView = factory.inflate(R.layout.share_new, null);
                // Sends title, text and author name as plain text through the system chooser,
                // followed by a fixed store link.
                textEntryView.findViewById(R.id.textView29).setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        String paylasBaslik = dataArray.get(pos).getBaslik();
                        String paylasSiir = dataArray.get(pos).getSiir();
                        String paylasKisiisim = dataArray.get(pos).getKisiisim();
                        Intent sendIntent = new Intent();
                        sendIntent.setAction(Intent.ACTION_SEND);
                        sendIntent.setType("text/plain");
                        sendIntent.putExtra(Intent.EXTRA_SUBJECT, "Subject");
                        sendIntent.putExtra(Intent.EXTRA_TEXT,
                                paylasBaslik + "\n\n" + paylasSiir + "\n\n"
                                + getText(R.string.sair).toString() + ": " + paylasKisiisim
                                + "\nhttps://play.google.com/store/apps/details?id=com.telriza.telriza.telriza&hl=tr");
                        startActivity(Intent.createChooser(sendIntent, "Share"));
                    }
                });
                // The three image buttons pass the row's title, text and author name to helpers
                // that draw the text onto an image and send it to one app each.
                textEntryView.findViewById(R.id.imageView93).setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        String paylasBaslik = dataArray.get(pos).getBaslik();
                        String paylasSiir = dataArray.get(pos).getSiir();
                        String paylasKisiisim = dataArray.get(pos).getKisiisim();
                        shareFace(paylasBaslik, paylasSiir, paylasKisiisim);
                    }
                });
                textEntryView.findViewById(R.id.imageView94).setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        String paylasBaslik = dataArray.get(pos).getBaslik();
                        String paylasSiir = dataArray.get(pos).getSiir();
                        String paylasKisiisim = dataArray.get(pos).getKisiisim();
                        shareinstagram(paylasBaslik, paylasSiir, paylasKisiisim);
                    }
                });
                textEntryView.findViewById(R.id.imageView95).setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        String paylasBaslik = dataArray.get(pos).getBaslik();
                        String paylasSiir = dataArray.get(pos).getSiir();
                        String paylasKisiisim = dataArray.get(pos).getKisiisim();
                        shareTwitter(paylasBaslik, paylasSiir, paylasKisiisim);
                    }
                });
                // The dialog has no buttons; choosing a target leaves it open.
                builder.setView(textEntryView);
                builder.create().show();
            }
        }
        else if (ID == R.id.textSes) {
            // Audio taps work only while no video row is marked; otherwise a toast is shown. A
            // connection check follows, and with no connection the tap does nothing. The text of
            // the row's textSes view then chooses the action: the R.string.dinle text starts a
            // listen and the R.string.durdurr text stops it.
            if (preventDublicateVideoPlay.equals("0")) {
                Connected();
                if (isConnected) {
                    // Up to API 22 storage permission is granted at install time, so the grant is
                    // just recorded in izinvarmi; newer versions check it at run time in the
                    // branch below.
                    if (Build.VERSION.SDK_INT <= Build.VERSION_CODES.LOLLIPOP_MR1) {
                        SharedPreferences.Editor izinEditor = getSharedPreferences("izinvarmi", Context.MODE_PRIVATE).edit();
                        izinEditor.putString("izinvarmi", "1");
                        izinEditor.commit();
                        TextView textSes = v.findViewById(R.id.textSes);
                        // A new listen may start only when the global flag is "0"; a tap on a row
                        // showing any other text, such as the stop text, passes regardless, so
                        // playback can always be stopped.
                        if (MainActivity.ikikeredinleme.equals("0")
                                || !textSes.getText().toString().equals(getText(R.string.dinle).toString())) {
                            if (textSes.getText().toString().equals(getText(R.string.dinle).toString())) {
                                // The flag is raised before the download starts, so no other row
                                // can start a listen while this one is still loading.
                                MainActivity.ikikeredinleme = "1";
                                // The count the row shows if this is its first listen, e.g. "12"
                                // gives "13"; parseInt needs numeric text.
                                yeniSayi = "" + (Integer.parseInt(dataArray.get(pos).getDinleme()) + 1);
                                prepare_data = new KayitlarDataY();
                                prepare_data.setSiiryolu(dataArray.get(pos).getSiirYolu());
                                prepare_data.setTip(dataArray.get(pos).getTip());
                                prepare_data.setBaslik(dataArray.get(pos).getBaslik());
                                prepare_data.setKisiisim(dataArray.get(pos).getKisiisim());
                                prepare_data.setSiir(dataArray.get(pos).getSiir());
                                prepare_data.setOkuma(dataArray.get(pos).getOkuma());
                                prepare_data.setYorum(dataArray.get(pos).getYorum());
                                prepare_data.setKalp(dataArray.get(pos).getKalp());
                                prepare_data.setkisifoto(dataArray.get(pos).getkisifoto());
                                prepare_data.setHangisiir(dataArray.get(pos).getHangisiir());
                                prepare_data.setBaslikgravity(dataArray.get(pos).getBaslikgravity());
                                prepare_data.setSiirgravity(dataArray.get(pos).getSiirgravity());
                                prepare_data.setSaat(dataArray.get(pos).getSaat());
                                prepare_data.setTuy(dataArray.get(pos).getTuy());
                                prepare_data.setBegendimMi(dataArray.get(pos).getBegendimMi());
                                prepare_data.setGorulduMu(dataArray.get(pos).getGorulduMu());
                                prepare_data.setFont(dataArray.get(pos).getFont());
                                prepare_data.setRenk(dataArray.get(pos).getRenk());
                                prepare_data.setOnecikma(dataArray.get(pos).getOnecikma());
                                prepare_data.setFavori(dataArray.get(pos).getFavori());
                                prepare_data.setHediyeaktifmi(dataArray.get(pos).getHediyeaktifmi());
                                prepare_data.setHediyeid(dataArray.get(pos).getHediyeid());
                                // "yukleniyor" marks the row as loading until onPostExecute sets
                                // "yuklendi" or "durduruldu".
                                prepare_data.setDinliyorMu("yukleniyor");
                                prepare_data.setDinledimi(dataArray.get(pos).getDinledimi());
                                prepare_data.setPremium(dataArray.get(pos).getPremium());
                                prepare_data.setTakipdurum(dataArray.get(pos).getTakipdurum());
                                prepare_data.setFirstLabel(dataArray.get(pos).getFirstLabel());
                                prepare_data.setSecondLabel(dataArray.get(pos).getSecondLabel());
                                prepare_data.setThirdLabel(dataArray.get(pos).getThirdLabel());
                                prepare_data.setVideoCheck(dataArray.get(pos).getVideoCheck());
                                prepare_data.setVideoizleniyorMu(dataArray.get(pos).getVideoizleniyorMu());
                                prepare_data.setWallpaper(dataArray.get(pos).getWallpaper());
                                prepare_data.setLabeluser(dataArray.get(pos).getLabeluser());
                                prepare_data.setLabeluserid(dataArray.get(pos).getLabeluserid());
                                prepare_data.setIsimnickiki(dataArray.get(pos).getIsimnickiki());
                                prepare_data.setRepoemid(dataArray.get(pos).getRepoemid());
                                prepare_data.setRepoemstate(dataArray.get(pos).getRepoemstate());
                                prepare_data.setRepoemsayi(dataArray.get(pos).getRepoemsayi());
                                prepare_data.setPstar(dataArray.get(pos).getPstar());
                                prepare_data.setIsStared(dataArray.get(pos).getIsStared());
                                prepare_data.setYarismaid(dataArray.get(pos).getYarismaid());
                                prepare_data.setIsyarismasiir(dataArray.get(pos).getIsyarismasiir());
                                prepare_data.setHikayeCheck(dataArray.get(pos).getHikayeCheck());
                                prepare_data.setHikayeGorulduMu(dataArray.get(pos).getHikayeGorulduMu());
                                prepare_data.setSuperLikeCount(dataArray.get(pos).getSuperLikeCount());
                                prepare_data.setIsSuperLike(dataArray.get(pos).getIsSuperLike());
                                prepare_data.setFeelState(dataArray.get(pos).getFeelState());
                                prepare_data.setSiirsoz(dataArray.get(pos).getSiirsoz());
                                prepare_data.setDestekci(dataArray.get(pos).getDestekci());
                                // dinleme sayısı yalnızca ilk dinlemede artırılır
                                if (dataArray.get(pos).getDinledimi().equals("1")) {
                                    prepare_data.setDinleme(dataArray.get(pos).getDinleme());
                                } else {
                                    // First listen: the new count and dinledimi "1" are stored and
                                    // the listen is reported once through dinlemeYolla; a later
                                    // listen of the same row keeps the count, e.g. "13" stays
                                    // "13".
                                    prepare_data.setDinleme(yeniSayi);
                                    prepare_data.setDinledimi("1");
                                    dinlemeYolla(dataArray.get(pos).getHangisiir());
                                }
                                prepare_data.setKayitYolu(dataArray.get(pos).getKayitYolu());
                                dataArray.set(pos, prepare_data);
                                // Stored before the task starts, since onPostExecute and the
                                // completion listener update the row at this index.
                                tiklananDinlePos = pos;
                                // The row's kayityolu is the URL to download; the task runs in the
                                // background and reports back through onPostExecute.
                                new Download(KisiProfilPopular.this, dataArray.get(pos).getKayitYolu()).execute();
                                adapter.notifyDataSetChanged();
                            } else if (textSes.getText().toString().equals(getText(R.string.durdurr).toString())) {
                                prepare_data = new KayitlarDataY();
                                prepare_data.setSiiryolu(dataArray.get(pos).getSiirYolu());
                                prepare_data.setTip(dataArray.get(pos).getTip());
                                prepare_data.setBaslik(dataArray.get(pos).getBaslik());
                                prepare_data.setKisiisim(dataArray.get(pos).getKisiisim());
                                prepare_data.setSiir(dataArray.get(pos).getSiir());
                                prepare_data.setOkuma(dataArray.get(pos).getOkuma());
                                prepare_data.setYorum(dataArray.get(pos).getYorum());
                                prepare_data.setKalp(dataArray.get(pos).getKalp());
                                prepare_data.setkisifoto(dataArray.get(pos).getkisifoto());
                                prepare_data.setHangisiir(dataArray.get(pos).getHangisiir());
                                prepare_data.setBaslikgravity(dataArray.get(pos).getBaslikgravity());
                                prepare_data.setSiirgravity(dataArray.get(pos).getSiirgravity());
                                prepare_data.setSaat(dataArray.get(pos).getSaat());
                                prepare_data.setTuy(dataArray.get(pos).getTuy());
                                prepare_data.setBegendimMi(dataArray.get(pos).getBegendimMi());
                                prepare_data.setGorulduMu(dataArray.get(pos).getGorulduMu());
                                prepare_data.setFont(dataArray.get(pos).getFont());
                                prepare_data.setRenk(dataArray.get(pos).getRenk());
                                prepare_data.setOnecikma(dataArray.get(pos).getOnecikma());
                                prepare_data.setFavori(dataArray.get(pos).getFavori());
                                prepare_data.setHediyeaktifmi(dataArray.get(pos).getHediyeaktifmi());
                                prepare_data.setHediyeid(dataArray.get(pos).getHediyeid());
                                prepare_data.setDinliyorMu("durduruldu");
                                prepare_data.setDinleme(dataArray.get(pos).getDinleme());
                                prepare_data.setKayitYolu(dataArray.get(pos).getKayitYolu());
                                prepare_data.setDinledimi(dataArray.get(pos).getDinledimi());
                                prepare_data.setPremium(dataArray.get(pos).getPremium());
                                prepare_data.setTakipdurum(dataArray.get(pos).getTakipdurum());
                                prepare_data.setFirstLabel(dataArray.get(pos).getFirstLabel());
                                prepare_data.setSecondLabel(dataArray.get(pos).getSecondLabel());
                                prepare_data.setThirdLabel(dataArray.get(pos).getThirdLabel());
                                prepare_data.setVideoCheck(dataArray.get(pos).getVideoCheck());
                                prepare_data.setVideoizleniyorMu(dataArray.get(pos).getVideoizleniyorMu());
                                prepare_data.setWallpaper(dataArray.get(pos).getWallpaper());
                                prepare_data.setLabeluser(dataArray.get(pos).getLabeluser());
                                prepare_data.setLabeluserid(dataArray.get(pos).getLabeluserid());
                                prepare_data.setIsimnickiki(dataArray.get(pos).getIsimnickiki());
                                prepare_data.setRepoemid(dataArray.get(pos).getRepoemid());
                                prepare_data.setRepoemstate(dataArray.get(pos).getRepoemstate());
                                prepare_data.setRepoemsayi(dataArray.get(pos).getRepoemsayi());
                                prepare_data.setPstar(dataArray.get(pos).getPstar());
                                prepare_data.setIsStared(dataArray.get(pos).getIsStared());
                                prepare_data.setYarismaid(dataArray.get(pos).getYarismaid());
                                prepare_data.setIsyarismasiir(dataArray.get(pos).getIsyarismasiir());
                                prepare_data.setHikayeCheck(dataArray.get(pos).getHikayeCheck());
                                prepare_data.setHikayeGorulduMu(dataArray.get(pos).getHikayeGorulduMu());
                                prepare_data.setSuperLikeCount(dataArray.get(pos).getSuperLikeCount());
                                prepare_data.setIsSuperLike(dataArray.get(pos).getIsSuperLike());
                                prepare_data.setFeelState(dataArray.get(pos).getFeelState());
                                prepare_data.setSiirsoz(dataArray.get(pos).getSiirsoz());
                                prepare_data.setDestekci(dataArray.get(pos).getDestekci());
                                dataArray.set(pos, prepare_data);
                                adapter.notifyDataSetChanged();
                                stopPlaying();
                                tiklananDinlePos = pos;
                                MainActivity.ikikeredinleme = "0";
                                // After a successful download mFileName holds the downloaded
                                // file's path, so this deletes that file.
                                File file = new File(mFileName);
                                if (file.exists()) {
                                    file.delete();
                                }
                            }
                        }
                    } else if (ContextCompat.checkSelfPermission(KisiProfilPopular.this, Manifest.permission.WRITE_EXTERNAL_STORAGE) != PackageManager.PERMISSION_GRANTED) {
                        ActivityCompat.requestPermissions(KisiProfilPopular.this, new String[]{Manifest.permission.WRITE_EXTERNAL_STORAGE}, MY_PERMISSIONS_REQUEST_PICK);
                    } else {
                        // With the permission held, this repeats the branch above step for step.
                        TextView textSes = v.findViewById(R.id.textSes);
                        if (MainActivity.ikikeredinleme.equals("0")
                                || !textSes.getText().toString().equals(getText(R.string.dinle).toString())) {
                            if (textSes.getText().toString().equals(getText(R.string.dinle).toString())) {
                                MainActivity.ikikeredinleme = "1";
                                yeniSayi = "" + (Integer.parseInt(dataArray.get(pos).getDinleme()) + 1);
                                prepare_data = new KayitlarDataY();
                                prepare_data.setSiiryolu(dataArray.get(pos).getSiirYolu());
                                prepare_data.setTip(dataArray.get(pos).getTip());
                                prepare_data.setBaslik(dataArray.get(pos).getBaslik());
                                prepare_data.setKisiisim(dataArray.get(pos).getKisiisim());
                                prepare_data.setSiir(dataArray.get(pos).getSiir());
                                prepare_data.setOkuma(dataArray.get(pos).getOkuma());
                                prepare_data.setYorum(dataArray.get(pos).getYorum());
                                prepare_data.setKalp(dataArray.get(pos).getKalp());
                                prepare_data.setkisifoto(dataArray.get(pos).getkisifoto());
                                prepare_data.setHangisiir(dataArray.get(pos).getHangisiir());
                                prepare_data.setBaslikgravity(dataArray.get(pos).getBaslikgravity());
                                prepare_data.setSiirgravity(dataArray.get(pos).getSiirgravity());
                                prepare_data.setSaat(dataArray.get(pos).getSaat());
                                prepare_data.setTuy(dataArray.get(pos).getTuy());
                                prepare_data.setBegendimMi(dataArray.get(pos).getBegendimMi());
                                prepare_data.setGorulduMu(dataArray.get(pos).getGorulduMu());
                                prepare_data.setFont(dataArray.get(pos).getFont());
                                prepare_data.setRenk(dataArray.get(pos).getRenk());
                                prepare_data.setOnecikma(dataArray.get(pos).getOnecikma());
                                prepare_data.setFavori(dataArray.get(pos).getFavori());
                                prepare_data.setHediyeaktifmi(dataArray.get(pos).getHediyeaktifmi());
                                prepare_data.setHediyeid(dataArray.get(pos).getHediyeid());
                                prepare_data.setDinliyorMu("yukleniyor");
                                prepare_data.setDinledimi(dataArray.get(pos).getDinledimi());
                                prepare_data.setPremium(dataArray.get(pos).getPremium());
                                prepare_data.setTakipdurum(dataArray.get(pos).getTakipdurum());
                                prepare_data.setFirstLabel(dataArray.get(pos).getFirstLabel());
                                prepare_data.setSecondLabel(dataArray.get(pos).getSecondLabel());
                                prepare_data.setThirdLabel(dataArray.get(pos).getThirdLabel());
                                prepare_data.setVideoCheck(dataArray.get(pos).getVideoCheck());
                                prepare_data.setVideoizleniyorMu(dataArray.get(pos).getVideoizleniyorMu());
                                prepare_data.setWallpaper(dataArray.get(pos).getWallpaper());
                                prepare_data.setLabeluser(dataArray.get(pos).getLabeluser());
                                prepare_data.setLabeluserid(dataArray.get(pos).getLabeluserid());
                                prepare_data.setIsimnickiki(dataArray.get(pos).getIsimnickiki());
                                prepare_data.setRepoemid(dataArray.get(pos).getRepoemid());
                                prepare_data.setRepoemstate(dataArray.get(pos).getRepoemstate());
                                prepare_data.setRepoemsayi(dataArray.get(pos).getRepoemsayi());
                                prepare_data.setPstar(dataArray.get(pos).getPstar());
                                prepare_data.setIsStared(dataArray.get(pos).getIsStared());
                                prepare_data.setYarismaid(dataArray.get(pos).getYarismaid());
                                prepare_data.setIsyarismasiir(dataArray.get(pos).getIsyarismasiir());
                                prepare_data.setHikayeCheck(dataArray.get(pos).getHikayeCheck());
                                prepare_data.setHikayeGorulduMu(dataArray.get(pos).getHikayeGorulduMu());
                                prepare_data.setSuperLikeCount(dataArray.get(pos).getSuperLikeCount());
                                prepare_data.setIsSuperLike(dataArray.get(pos).getIsSuperLike());
                                prepare_data.setFeelState(dataArray.get(pos).getFeelState());
                                prepare_data.setSiirsoz(dataArray.get(pos).getSiirsoz());
                                prepare_data.setDestekci(dataArray.get(pos).getDestekci());
                                // dinleme sayısı yalnızca ilk dinlemede artırılır
                                if (dataArray.get(pos).getDinledimi().equals("1")) {
                                    prepare_data.setDinleme(dataArray.get(pos).getDinleme());
                                } else {
                                    prepare_data.setDinleme(yeniSayi);
                                    prepare_data.setDinledimi("1");
                                    dinlemeYolla(dataArray.get(pos).getHangisiir());
                                }
                                prepare_data.setKayitYolu(dataArray.get(pos).getKayitYolu());
                                dataArray.set(pos, prepare_data);
                                tiklananDinlePos = pos;
                                new Download(KisiProfilPopular.this, dataArray.get(pos).getKayitYolu()).execute();
                                adapter.notifyDataSetChanged();
                            } else if (textSes.getText().toString().equals(getText(R.string.durdurr).toString())) {
                                prepare_data = new KayitlarDataY();
                                prepare_data.setSiiryolu(dataArray.get(pos).getSiirYolu());
                                prepare_data.setTip(dataArray.get(pos).getTip());
                                prepare_data.setBaslik(dataArray.get(pos).getBaslik());
                                prepare_data.setKisiisim(dataArray.get(pos).getKisiisim());
                                prepare_data.setSiir(dataArray.get(pos).getSiir());
                                prepare_data.setOkuma(dataArray.get(pos).getOkuma());
                                prepare_data.setYorum(dataArray.get(pos).getYorum());
                                prepare_data.setKalp(dataArray.get(pos).getKalp());
                                prepare_data.setkisifoto(dataArray.get(pos).getkisifoto());
                                prepare_data.setHangisiir(dataArray.get(pos).getHangisiir());
                                prepare_data.setBaslikgravity(dataArray.get(pos).getBaslikgravity());
                                prepare_data.setSiirgravity(dataArray.get(pos).getSiirgravity());
                                prepare_data.setSaat(dataArray.get(pos).getSaat());
                                prepare_data.setTuy(dataArray.get(pos).getTuy());
                                prepare_data.setBegendimMi(dataArray.get(pos).getBegendimMi());
                                prepare_data.setGorulduMu(dataArray.get(pos).getGorulduMu());
                                prepare_data.setFont(dataArray.get(pos).getFont());
                                prepare_data.setRenk(dataArray.get(pos).getRenk());
                                prepare_data.setOnecikma(dataArray.get(pos).getOnecikma());
                                prepare_data.setFavori(dataArray.get(pos).getFavori());
                                prepare_data.setHediyeaktifmi(dataArray.get(pos).getHediyeaktifmi());
                                prepare_data.setHediyeid(dataArray.get(pos).getHediyeid());
                                prepare_data.setDinliyorMu("durduruldu");
                                prepare_data.setDinleme(dataArray.get(pos).getDinleme());
                                prepare_data.setKayitYolu(dataArray.get(pos).getKayitYolu());
                                prepare_data.setDinledimi(dataArray.get(pos).getDinledimi());
                                prepare_data.setPremium(dataArray.get(pos).getPremium());
                                prepare_data.setTakipdurum(dataArray.get(pos).getTakipdurum());
                                prepare_data.setFirstLabel(dataArray.get(pos).getFirstLabel());
                                prepare_data.setSecondLabel(dataArray.get(pos).getSecondLabel());
                                prepare_data.setThirdLabel(dataArray.get(pos).getThirdLabel());
                                prepare_data.setVideoCheck(dataArray.get(pos).getVideoCheck());
                                prepare_data.setVideoizleniyorMu(dataArray.get(pos).getVideoizleniyorMu());
                                prepare_data.setWallpaper(dataArray.get(pos).getWallpaper());
                                prepare_data.setLabeluser(dataArray.get(pos).getLabeluser());
                                prepare_data.setLabeluserid(dataArray.get(pos).getLabeluserid());
                                prepare_data.setIsimnickiki(dataArray.get(pos).getIsimnickiki());
                                prepare_data.setRepoemid(dataArray.get(pos).getRepoemid());
                                prepare_data.setRepoemstate(dataArray.get(pos).getRepoemstate());
                                prepare_data.setRepoemsayi(dataArray.get(pos).getRepoemsayi());
                                prepare_data.setPstar(dataArray.get(pos).getPstar());
                                prepare_data.setIsStared(dataArray.get(pos).getIsStared());
                                prepare_data.setYarismaid(dataArray.get(pos).getYarismaid());
                                prepare_data.setIsyarismasiir(dataArray.get(pos).getIsyarismasiir());
                                prepare_data.setHikayeCheck(dataArray.get(pos).getHikayeCheck());
                                prepare_data.setHikayeGorulduMu(dataArray.get(pos).getHikayeGorulduMu());
                                prepare_data.setSuperLikeCount(dataArray.get(pos).getSuperLikeCount());
                                prepare_data.setIsSuperLike(dataArray.get(pos).getIsSuperLike());
                                prepare_data.setFeelState(dataArray.get(pos).getFeelState());
                                prepare_data.setSiirsoz(dataArray.get(pos).getSiirsoz());
                                prepare_data.setDestekci(dataArray.get(pos).getDestekci());
                                dataArray.set(pos, prepare_data);
                                adapter.notifyDataSetChanged();
                                stopPlaying();
                                tiklananDinlePos = pos;
                                MainActivity.ikikeredinleme = "0";
                                File file = new File(mFileName);
                                if (file.exists()) {
                                    file.delete();
                                }
                            }
                        }
                    }
                }
            } else {
                // Reached when a video row is marked; audio can neither start nor stop meanwhile.
                displayToast(getText(R.string.noi).toString());
            }
        }
        else if(ID==R.id.imageView14) {
            // Shows the tuy dialog for this row's tuy id.
            tuyGoster(v, dataArray.get(pos).getTuy());

        }
        else if(ID==R.id.imageView69) {
            // The favori send methods copy these fields when called, so they are set first;
            // posForBegeni also names the row the copy below reads from.
            sendBegeniHangiKayit = dataArray.get(pos).getHangisiir();
            posForBegeni = pos;
            karsitarafidfortoplambegeniartir=dataArray.get(pos).getkisifoto();

            // The same favori request is sent in both states; only the local flag flips, "0" to
            // "1" here and "1" to "0" in the branch below. Records with siirsoz "1" use the soz
            // endpoint.
            if (dataArray.get(pos).getFavori().equals("0")) {// favoriye eklenmeden önce
                if(dataArray.get(pos).getSiirsoz().equals("1")) {
                    sendFavoriSoz();
                } else {
                    sendFavori();
                }

                prepare_data = new KayitlarDataY();
                prepare_data.setSiiryolu(dataArray.get(pos).getSiirYolu());
                prepare_data.setTip(dataArray.get(pos).getTip());
                prepare_data.setBaslik(dataArray.get(pos).getBaslik());
                prepare_data.setKisiisim(dataArray.get(pos).getKisiisim());
                prepare_data.setSiir(dataArray.get(pos).getSiir());
                prepare_data.setOkuma(dataArray.get(pos).getOkuma());
                prepare_data.setYorum(dataArray.get(pos).getYorum());
                prepare_data.setKalp(dataArray.get(pos).getKalp());
                prepare_data.setkisifoto(dataArray.get(pos).getkisifoto());
                prepare_data.setHangisiir(dataArray.get(pos).getHangisiir());
                prepare_data.setBaslikgravity(dataArray.get(pos).getBaslikgravity());
                prepare_data.setSiirgravity(dataArray.get(pos).getSiirgravity());
                prepare_data.setSaat(dataArray.get(pos).getSaat());
                prepare_data.setTuy(dataArray.get(pos).getTuy());
                prepare_data.setBegendimMi(dataArray.get(pos).getBegendimMi());
                // posForBegeni equals pos here, so reading either index gives the same row.
                prepare_data.setGorulduMu(dataArray.get(posForBegeni).getGorulduMu());
                prepare_data.setFont(dataArray.get(posForBegeni).getFont());
                prepare_data.setRenk(dataArray.get(posForBegeni).getRenk());
                prepare_data.setOnecikma(dataArray.get(posForBegeni).getOnecikma());
                prepare_data.setFavori("1");
                prepare_data.setHediyeaktifmi(dataArray.get(posForBegeni).getHediyeaktifmi());
                prepare_data.setHediyeid(dataArray.get(posForBegeni).getHediyeid());
                prepare_data.setDinliyorMu(dataArray.get(posForBegeni).getDinliyorMu());
                prepare_data.setDinleme(dataArray.get(posForBegeni).getDinleme());
                prepare_data.setKayitYolu(dataArray.get(posForBegeni).getKayitYolu());
                prepare_data.setDinledimi(dataArray.get(posForBegeni).getDinledimi());
                prepare_data.setPremium(dataArray.get(posForBegeni).getPremium());
                prepare_data.setTakipdurum(dataArray.get(posForBegeni).getTakipdurum());
                prepare_data.setFirstLabel(dataArray.get(posForBegeni).getFirstLabel());
                prepare_data.setSecondLabel(dataArray.get(posForBegeni).getSecondLabel());
                prepare_data.setThirdLabel(dataArray.get(posForBegeni).getThirdLabel());
                prepare_data.setVideoCheck(dataArray.get(posForBegeni).getVideoCheck());
                prepare_data.setVideoizleniyorMu(dataArray.get(posForBegeni).getVideoizleniyorMu());
                prepare_data.setWallpaper(dataArray.get(posForBegeni).getWallpaper());
                prepare_data.setLabeluser(dataArray.get(posForBegeni).getLabeluser());
                prepare_data.setLabeluserid(dataArray.get(posForBegeni).getLabeluserid());
                prepare_data.setIsimnickiki(dataArray.get(posForBegeni).getIsimnickiki());
                prepare_data.setRepoemid(dataArray.get(posForBegeni).getRepoemid());
                prepare_data.setRepoemstate(dataArray.get(posForBegeni).getRepoemstate());
                prepare_data.setRepoemsayi(dataArray.get(posForBegeni).getRepoemsayi());
                prepare_data.setPstar(dataArray.get(posForBegeni).getPstar());
                prepare_data.setIsStared(dataArray.get(posForBegeni).getIsStared());
                prepare_data.setYarismaid(dataArray.get(posForBegeni).getYarismaid());
                prepare_data.setIsyarismasiir(dataArray.get(posForBegeni).getIsyarismasiir());
                prepare_data.setHikayeCheck(dataArray.get(posForBegeni).getHikayeCheck());
                prepare_data.setHikayeGorulduMu(dataArray.get(posForBegeni).getHikayeGorulduMu());
                prepare_data.setSuperLikeCount(dataArray.get(posForBegeni).getSuperLikeCount());
                prepare_data.setIsSuperLike(dataArray.get(posForBegeni).getIsSuperLike());
                prepare_data.setFeelState(dataArray.get(posForBegeni).getFeelState());
                prepare_data.setSiirsoz(dataArray.get(posForBegeni).getSiirsoz());
                prepare_data.setDestekci(dataArray.get(posForBegeni).getDestekci());
                dataArray.set(pos,prepare_data);
                adapter.notifyDataSetChanged();
            } else {// favorilerden çıkarılacaksa

                if(dataArray.get(pos).getSiirsoz().equals("1")) {
                    sendFavoriSoz();
                } else {
                    sendFavori();
                }

                prepare_data = new KayitlarDataY();
                prepare_data.setSiiryolu(dataArray.get(pos).getSiirYolu());
                prepare_data.setTip(dataArray.get(pos).getTip());
                prepare_data.setBaslik(dataArray.get(pos).getBaslik());
                prepare_data.setKisiisim(dataArray.get(pos).getKisiisim());
                prepare_data.setSiir(dataArray.get(pos).getSiir());
                prepare_data.setOkuma(dataArray.get(pos).getOkuma());
                prepare_data.setYorum(dataArray.get(pos).getYorum());
                prepare_data.setKalp(dataArray.get(pos).getKalp());
                prepare_data.setkisifoto(dataArray.get(pos).getkisifoto());
                prepare_data.setHangisiir(dataArray.get(pos).getHangisiir());
                prepare_data.setBaslikgravity(dataArray.get(pos).getBaslikgravity());
                prepare_data.setSiirgravity(dataArray.get(pos).getSiirgravity());
                prepare_data.setSaat(dataArray.get(pos).getSaat());
                prepare_data.setTuy(dataArray.get(pos).getTuy());
                prepare_data.setBegendimMi(dataArray.get(pos).getBegendimMi());
                prepare_data.setGorulduMu(dataArray.get(posForBegeni).getGorulduMu());
                prepare_data.setFont(dataArray.get(posForBegeni).getFont());
                prepare_data.setRenk(dataArray.get(posForBegeni).getRenk());
                prepare_data.setOnecikma(dataArray.get(posForBegeni).getOnecikma());
                prepare_data.setFavori("0");
                prepare_data.setHediyeaktifmi(dataArray.get(posForBegeni).getHediyeaktifmi());
                prepare_data.setHediyeid(dataArray.get(posForBegeni).getHediyeid());
                prepare_data.setDinliyorMu(dataArray.get(posForBegeni).getDinliyorMu());
                prepare_data.setDinleme(dataArray.get(posForBegeni).getDinleme());
                prepare_data.setKayitYolu(dataArray.get(posForBegeni).getKayitYolu());
                prepare_data.setDinledimi(dataArray.get(posForBegeni).getDinledimi());
                prepare_data.setPremium(dataArray.get(posForBegeni).getPremium());
                prepare_data.setTakipdurum(dataArray.get(posForBegeni).getTakipdurum());
                prepare_data.setFirstLabel(dataArray.get(posForBegeni).getFirstLabel());
                prepare_data.setSecondLabel(dataArray.get(posForBegeni).getSecondLabel());
                prepare_data.setThirdLabel(dataArray.get(posForBegeni).getThirdLabel());
                prepare_data.setVideoCheck(dataArray.get(posForBegeni).getVideoCheck());
                prepare_data.setVideoizleniyorMu(dataArray.get(posForBegeni).getVideoizleniyorMu());
                prepare_data.setWallpaper(dataArray.get(posForBegeni).getWallpaper());
                prepare_data.setLabeluser(dataArray.get(posForBegeni).getLabeluser());
                prepare_data.setLabeluserid(dataArray.get(posForBegeni).getLabeluserid());
                prepare_data.setIsimnickiki(dataArray.get(posForBegeni).getIsimnickiki());
                prepare_data.setRepoemid(dataArray.get(posForBegeni).getRepoemid());
                prepare_data.setRepoemstate(dataArray.get(posForBegeni).getRepoemstate());
                prepare_data.setRepoemsayi(dataArray.get(posForBegeni).getRepoemsayi());
                prepare_data.setPstar(dataArray.get(posForBegeni).getPstar());
                prepare_data.setIsStared(dataArray.get(posForBegeni).getIsStared());
                prepare_data.setYarismaid(dataArray.get(posForBegeni).getYarismaid());
                prepare_data.setIsyarismasiir(dataArray.get(posForBegeni).getIsyarismasiir());
                prepare_data.setHikayeCheck(dataArray.get(posForBegeni).getHikayeCheck());
                prepare_data.setHikayeGorulduMu(dataArray.get(posForBegeni).getHikayeGorulduMu());
                prepare_data.setSuperLikeCount(dataArray.get(posForBegeni).getSuperLikeCount());
                prepare_data.setIsSuperLike(dataArray.get(posForBegeni).getIsSuperLike());
                prepare_data.setFeelState(dataArray.get(posForBegeni).getFeelState());
                prepare_data.setSiirsoz(dataArray.get(posForBegeni).getSiirsoz());
                prepare_data.setDestekci(dataArray.get(posForBegeni).getDestekci());
                dataArray.set(pos,prepare_data);
                adapter.notifyDataSetChanged();
            }



        }

        else if(ID==R.id.textView12) {
            // Opens the list of likers for any count other than "0"; the dialog's views and the
            // record id are stored before begenenlerAl runs because its reply uses them.
            if(!dataArray.get(pos).getKalp().equals("0")) {
                AlertDialog.Builder builder = new AlertDialog.Builder(KisiProfilPopular.this);
                LayoutInflater factory = (LayoutInflater) KisiProfilPopular.this.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
                final View textEntryView = factory.inflate(R.layout.alert_begeni, null);
                lvForBegeni = textEntryView.findViewById(R.id.lvforbegeni);
                send_kayitid_for_begenenler_al = dataArray.get(pos).getHangisiir();
                prog=textEntryView.findViewById(R.id.progressBar2);
                prog.setVisibility(View.VISIBLE);
                begenenlerAl();
                builder.setPositiveButton(getText(R.string.tmm).toString(), new DialogInterface.OnClickListener() {
                    public void onClick(DialogInterface dialog, int whichButton)
                    {
                    }
                });
                builder.setView(textEntryView);
                AlertDialog dialog = builder.create();
                dialog.show();
                if(dialog.getWindow() != null &&nightMode.equals("1")) {
                    TypedValue typedValue = new TypedValue();
                    Resources.Theme theme = KisiProfilPopular.this.getTheme();
                    theme.resolveAttribute(R.attr.alertbackground, typedValue, true);
                    colorFromTheme = typedValue.data;
                    dialog.getWindow().setBackgroundDrawable(new ColorDrawable(colorFromTheme));
                    Button positive = dialog.getButton(DialogInterface.BUTTON_POSITIVE);
                    positive.setTextColor(Color.WHITE);
                }
            }

        }
        else if(ID==R.id.imageView) {
            // Opens the photo dialog for the row owner's id and name.
            profilFotoGoster(v, dataArray.get(pos).getkisifoto(), dataArray.get(pos).getKisiisim());
        }
        else if (ID==R.id.imageView12) {
            // Heart tap: the same toggle and endpoint choice as the long press, without the heart
            // animation.
            sendBegeniHangiKayit = dataArray.get(pos).getHangisiir();
            posForBegeni = pos;
            karsitarafidfortoplambegeniartir=dataArray.get(pos).getkisifoto();


            if (dataArray.get(pos).getBegendimMi().equals("0")) {// Beğenilmeden önce
                if(dataArray.get(pos).getSiirsoz().equals("1")) {
                    sendBegeniSoz();
                } else {
                    if(dataArray.get(pos).getRepoemstate().equals("2")) {
                        sendBegeniRepoem(dataArray.get(pos).getRepoemid());
                    } else {
                        sendBegeni();
                    }

                }


                prepare_data = new KayitlarDataY();
                prepare_data.setSiiryolu(dataArray.get(pos).getSiirYolu());
                prepare_data.setTip(dataArray.get(pos).getTip());
                prepare_data.setBaslik(dataArray.get(pos).getBaslik());
                prepare_data.setKisiisim(dataArray.get(pos).getKisiisim());
                prepare_data.setSiir(dataArray.get(pos).getSiir());
                // Not yet liked: count plus one, e.g. "0" becomes "1".
                yeniSayi = "" + (Integer.parseInt(dataArray.get(pos).getKalp()) + 1);
                prepare_data.setOkuma(dataArray.get(pos).getOkuma());
                prepare_data.setYorum(dataArray.get(pos).getYorum());
                prepare_data.setKalp(yeniSayi);
                prepare_data.setkisifoto(dataArray.get(pos).getkisifoto());
                prepare_data.setHangisiir(dataArray.get(pos).getHangisiir());
                prepare_data.setBaslikgravity(dataArray.get(pos).getBaslikgravity());
                prepare_data.setSiirgravity(dataArray.get(pos).getSiirgravity());
                prepare_data.setSaat(dataArray.get(pos).getSaat());
                prepare_data.setTuy(dataArray.get(pos).getTuy());
                prepare_data.setBegendimMi("1");
                prepare_data.setGorulduMu(dataArray.get(posForBegeni).getGorulduMu());
                prepare_data.setFont(dataArray.get(posForBegeni).getFont());
                prepare_data.setRenk(dataArray.get(posForBegeni).getRenk());
                prepare_data.setOnecikma(dataArray.get(posForBegeni).getOnecikma());
                prepare_data.setFavori(dataArray.get(posForBegeni).getFavori());
                prepare_data.setHediyeaktifmi(dataArray.get(posForBegeni).getHediyeaktifmi());
                prepare_data.setHediyeid(dataArray.get(posForBegeni).getHediyeid());
                prepare_data.setDinliyorMu(dataArray.get(posForBegeni).getDinliyorMu());
                prepare_data.setDinleme(dataArray.get(posForBegeni).getDinleme());
                prepare_data.setKayitYolu(dataArray.get(posForBegeni).getKayitYolu());
                prepare_data.setDinledimi(dataArray.get(posForBegeni).getDinledimi());
                prepare_data.setPremium(dataArray.get(posForBegeni).getPremium());
                prepare_data.setTakipdurum(dataArray.get(posForBegeni).getTakipdurum());
                prepare_data.setFirstLabel(dataArray.get(posForBegeni).getFirstLabel());
                prepare_data.setSecondLabel(dataArray.get(posForBegeni).getSecondLabel());
                prepare_data.setThirdLabel(dataArray.get(posForBegeni).getThirdLabel());
                prepare_data.setVideoCheck(dataArray.get(posForBegeni).getVideoCheck());
                prepare_data.setVideoizleniyorMu(dataArray.get(posForBegeni).getVideoizleniyorMu());
                prepare_data.setWallpaper(dataArray.get(posForBegeni).getWallpaper());
                prepare_data.setLabeluser(dataArray.get(posForBegeni).getLabeluser());
                prepare_data.setLabeluserid(dataArray.get(posForBegeni).getLabeluserid());
                prepare_data.setIsimnickiki(dataArray.get(posForBegeni).getIsimnickiki());
                prepare_data.setRepoemid(dataArray.get(posForBegeni).getRepoemid());
                prepare_data.setRepoemstate(dataArray.get(posForBegeni).getRepoemstate());
                prepare_data.setRepoemsayi(dataArray.get(posForBegeni).getRepoemsayi());
                prepare_data.setPstar(dataArray.get(posForBegeni).getPstar());
                prepare_data.setIsStared(dataArray.get(posForBegeni).getIsStared());
                prepare_data.setYarismaid(dataArray.get(posForBegeni).getYarismaid());
                prepare_data.setIsyarismasiir(dataArray.get(posForBegeni).getIsyarismasiir());
                prepare_data.setHikayeCheck(dataArray.get(posForBegeni).getHikayeCheck());
                prepare_data.setHikayeGorulduMu(dataArray.get(posForBegeni).getHikayeGorulduMu());
                prepare_data.setSuperLikeCount(dataArray.get(posForBegeni).getSuperLikeCount());
                prepare_data.setIsSuperLike(dataArray.get(posForBegeni).getIsSuperLike());
                prepare_data.setFeelState(dataArray.get(posForBegeni).getFeelState());
                prepare_data.setSiirsoz(dataArray.get(posForBegeni).getSiirsoz());
                prepare_data.setDestekci(dataArray.get(posForBegeni).getDestekci());
                dataArray.set(pos,prepare_data);
                adapter.notifyDataSetChanged();
            } else {// beğenilmeden sonra

                if(dataArray.get(pos).getSiirsoz().equals("1")) {
                    sendBegeniSoz();
                } else {
                    if(dataArray.get(pos).getRepoemstate().equals("2")) {
                        sendBegeniRepoem(dataArray.get(pos).getRepoemid());
                    } else {
                        sendBegeni();
                    }

                }

                prepare_data = new KayitlarDataY();
                prepare_data.setSiiryolu(dataArray.get(pos).getSiirYolu());
                prepare_data.setTip(dataArray.get(pos).getTip());
                prepare_data.setBaslik(dataArray.get(pos).getBaslik());
                prepare_data.setKisiisim(dataArray.get(pos).getKisiisim());
                prepare_data.setSiir(dataArray.get(pos).getSiir());
                // Already liked: count minus one, held at zero, e.g. "1" becomes "0" and "0" stays
                // "0".
                int yeniSayiInt = Integer.parseInt(dataArray.get(pos).getKalp());
                if (yeniSayiInt==0) {
                    yeniSayi = "" + yeniSayiInt;
                } else {
                    int yeniSayiInteklibir;
                    yeniSayiInteklibir=yeniSayiInt-1;
                    yeniSayi = "" + yeniSayiInteklibir;
                }
                prepare_data.setOkuma(dataArray.get(pos).getOkuma());
                prepare_data.setYorum(dataArray.get(pos).getYorum());
                prepare_data.setKalp(yeniSayi);
                prepare_data.setkisifoto(dataArray.get(pos).getkisifoto());
                prepare_data.setHangisiir(dataArray.get(pos).getHangisiir());
                prepare_data.setBaslikgravity(dataArray.get(pos).getBaslikgravity());
                prepare_data.setSiirgravity(dataArray.get(pos).getSiirgravity());
                prepare_data.setSaat(dataArray.get(pos).getSaat());
                prepare_data.setTuy(dataArray.get(pos).getTuy());
                prepare_data.setBegendimMi("0");
                prepare_data.setGorulduMu(dataArray.get(posForBegeni).getGorulduMu());
                prepare_data.setFavori(dataArray.get(posForBegeni).getFavori());
                prepare_data.setFont(dataArray.get(posForBegeni).getFont());
                prepare_data.setRenk(dataArray.get(posForBegeni).getRenk());
                prepare_data.setOnecikma(dataArray.get(posForBegeni).getOnecikma());
                prepare_data.setHediyeaktifmi(dataArray.get(posForBegeni).getHediyeaktifmi());
                prepare_data.setHediyeid(dataArray.get(posForBegeni).getHediyeid());
                prepare_data.setDinliyorMu(dataArray.get(posForBegeni).getDinliyorMu());
                prepare_data.setDinleme(dataArray.get(posForBegeni).getDinleme());
                prepare_data.setKayitYolu(dataArray.get(posForBegeni).getKayitYolu());
                prepare_data.setDinledimi(dataArray.get(posForBegeni).getDinledimi());
                prepare_data.setPremium(dataArray.get(posForBegeni).getPremium());
                prepare_data.setTakipdurum(dataArray.get(posForBegeni).getTakipdurum());
                prepare_data.setFirstLabel(dataArray.get(posForBegeni).getFirstLabel());
                prepare_data.setSecondLabel(dataArray.get(posForBegeni).getSecondLabel());
                prepare_data.setThirdLabel(dataArray.get(posForBegeni).getThirdLabel());
                prepare_data.setVideoCheck(dataArray.get(posForBegeni).getVideoCheck());
                prepare_data.setVideoizleniyorMu(dataArray.get(posForBegeni).getVideoizleniyorMu());
                prepare_data.setWallpaper(dataArray.get(posForBegeni).getWallpaper());
                prepare_data.setLabeluser(dataArray.get(posForBegeni).getLabeluser());
                prepare_data.setLabeluserid(dataArray.get(posForBegeni).getLabeluserid());
                prepare_data.setIsimnickiki(dataArray.get(posForBegeni).getIsimnickiki());
                prepare_data.setRepoemid(dataArray.get(posForBegeni).getRepoemid());
                prepare_data.setRepoemstate(dataArray.get(posForBegeni).getRepoemstate());
                prepare_data.setRepoemsayi(dataArray.get(posForBegeni).getRepoemsayi());
                prepare_data.setPstar(dataArray.get(posForBegeni).getPstar());
                prepare_data.setIsStared(dataArray.get(posForBegeni).getIsStared());
                prepare_data.setYarismaid(dataArray.get(posForBegeni).getYarismaid());
                prepare_data.setIsyarismasiir(dataArray.get(posForBegeni).getIsyarismasiir());
                prepare_data.setHikayeCheck(dataArray.get(posForBegeni).getHikayeCheck());
                prepare_data.setHikayeGorulduMu(dataArray.get(posForBegeni).getHikayeGorulduMu());
                prepare_data.setSuperLikeCount(dataArray.get(posForBegeni).getSuperLikeCount());
                prepare_data.setIsSuperLike(dataArray.get(posForBegeni).getIsSuperLike());
                prepare_data.setFeelState(dataArray.get(posForBegeni).getFeelState());
                prepare_data.setSiirsoz(dataArray.get(posForBegeni).getSiirsoz());
                prepare_data.setDestekci(dataArray.get(posForBegeni).getDestekci());
                dataArray.set(pos,prepare_data);
                adapter.notifyDataSetChanged();

            }





        }
        else if(ID==R.id.textOynat) {
            // An id2 of 0 opens Siiroku for the row; any other id2 toggles the like, with the
            // heart animation.
            if(id2==0) {
                //tiklanan verilerdeki dosyaların hangisi olduğunun bilgisi gönderiliyor
                Intent gec = new Intent(KisiProfilPopular.this, Siiroku.class);
                // The row index goes under "scroll" as text, the same form KayitlariAl reads from
                // its own intent.
                gec.putExtra("baslik", dataArray.get(pos).getBaslik());
                gec.putExtra("scroll", "" + pos);
                gec.putExtra("fotovarmiyokmu", dataArray.get(pos).getSiirYolu());
                gec.putExtra("siir", dataArray.get(pos).getSiir());
                gec.putExtra("nereden", "popular");
                gec.putExtra("foto", dataArray.get(pos).getHangisiir());
                gec.putExtra("font", dataArray.get(pos).getFont());
                gec.putExtra("renk", dataArray.get(pos).getRenk());
                startActivity(gec);
                // This screen finishes, so its rows, including counts changed only locally, are
                // dropped; a new instance loads them again from the server.
                finish();
            } else {
                sendBegeniHangiKayit = dataArray.get(pos).getHangisiir();
                posForBegeni = pos;
                karsitarafidfortoplambegeniartir = dataArray.get(pos).getkisifoto();

                if (dataArray.get(pos).getSiirsoz().equals("1")) {
                    sendBegeniSoz();
                } else {
                    if (dataArray.get(pos).getRepoemstate().equals("2")) {
                        sendBegeniRepoem(dataArray.get(pos).getRepoemid());
                    } else {
                        sendBegeni();
                    }

                }

                // Same toggle as the heart tap, with the heart animation added: kalpgibi on like,
                // top_bottom on unlike.
                if (dataArray.get(pos).getBegendimMi().equals("0")) {// Beğenilmeden önce
                    prepare_data = new KayitlarDataY();
                    prepare_data.setSiiryolu(dataArray.get(posForBegeni).getSiirYolu());
                    prepare_data.setTip(dataArray.get(posForBegeni).getTip());
                    prepare_data.setBaslik(dataArray.get(posForBegeni).getBaslik());
                    prepare_data.setKisiisim(dataArray.get(posForBegeni).getKisiisim());
                    prepare_data.setSiir(dataArray.get(posForBegeni).getSiir());
                    yeniSayi = "" + (Integer.parseInt(dataArray.get(posForBegeni).getKalp()) + 1);
                    prepare_data.setOkuma(dataArray.get(posForBegeni).getOkuma());
                    prepare_data.setYorum(dataArray.get(posForBegeni).getYorum());
                    prepare_data.setKalp(yeniSayi);
                    prepare_data.setkisifoto(dataArray.get(posForBegeni).getkisifoto());
                    prepare_data.setHangisiir(dataArray.get(posForBegeni).getHangisiir());
                    prepare_data.setBaslikgravity(dataArray.get(posForBegeni).getBaslikgravity());
                    prepare_data.setSiirgravity(dataArray.get(posForBegeni).getSiirgravity());
                    prepare_data.setSaat(dataArray.get(posForBegeni).getSaat());
                    prepare_data.setTuy(dataArray.get(posForBegeni).getTuy());
                    prepare_data.setBegendimMi("1");
                    prepare_data.setGorulduMu(dataArray.get(posForBegeni).getGorulduMu());
                    prepare_data.setFavori(dataArray.get(posForBegeni).getFavori());
                    prepare_data.setFont(dataArray.get(posForBegeni).getFont());
                    prepare_data.setRenk(dataArray.get(posForBegeni).getRenk());
                    prepare_data.setOnecikma(dataArray.get(posForBegeni).getOnecikma());
                    prepare_data.setHediyeaktifmi(dataArray.get(posForBegeni).getHediyeaktifmi());
                    prepare_data.setHediyeid(dataArray.get(posForBegeni).getHediyeid());
                    prepare_data.setDinliyorMu(dataArray.get(posForBegeni).getDinliyorMu());
                    prepare_data.setDinleme(dataArray.get(posForBegeni).getDinleme());
                    prepare_data.setKayitYolu(dataArray.get(posForBegeni).getKayitYolu());
                    prepare_data.setDinledimi(dataArray.get(posForBegeni).getDinledimi());
                    prepare_data.setPremium(dataArray.get(posForBegeni).getPremium());
                    prepare_data.setTakipdurum(dataArray.get(posForBegeni).getTakipdurum());
                    prepare_data.setFirstLabel(dataArray.get(posForBegeni).getFirstLabel());
                    prepare_data.setSecondLabel(dataArray.get(posForBegeni).getSecondLabel());
                    prepare_data.setThirdLabel(dataArray.get(posForBegeni).getThirdLabel());
                    prepare_data.setVideoCheck(dataArray.get(posForBegeni).getVideoCheck());
                    prepare_data.setVideoizleniyorMu(dataArray.get(posForBegeni).getVideoizleniyorMu());
                    prepare_data.setWallpaper(dataArray.get(posForBegeni).getWallpaper());
                    prepare_data.setLabeluser(dataArray.get(posForBegeni).getLabeluser());
                    prepare_data.setLabeluserid(dataArray.get(posForBegeni).getLabeluserid());
                    prepare_data.setIsimnickiki(dataArray.get(posForBegeni).getIsimnickiki());
                    prepare_data.setRepoemid(dataArray.get(posForBegeni).getRepoemid());
                    prepare_data.setRepoemstate(dataArray.get(posForBegeni).getRepoemstate());
                    prepare_data.setRepoemsayi(dataArray.get(posForBegeni).getRepoemsayi());
                    prepare_data.setPstar(dataArray.get(posForBegeni).getPstar());
                    prepare_data.setIsStared(dataArray.get(posForBegeni).getIsStared());
                    prepare_data.setYarismaid(dataArray.get(posForBegeni).getYarismaid());
                    prepare_data.setIsyarismasiir(dataArray.get(posForBegeni).getIsyarismasiir());
                    prepare_data.setHikayeCheck(dataArray.get(posForBegeni).getHikayeCheck());
                    prepare_data.setHikayeGorulduMu(dataArray.get(posForBegeni).getHikayeGorulduMu());
                    prepare_data.setSuperLikeCount(dataArray.get(posForBegeni).getSuperLikeCount());
                    prepare_data.setIsSuperLike(dataArray.get(posForBegeni).getIsSuperLike());
                    prepare_data.setFeelState(dataArray.get(posForBegeni).getFeelState());
                    prepare_data.setSiirsoz(dataArray.get(posForBegeni).getSiirsoz());
                    prepare_data.setDestekci(dataArray.get(posForBegeni).getDestekci());
                    dataArray.set(posForBegeni,prepare_data);
                    adapter.notifyDataSetChanged();
                    animFadein = AnimationUtils.loadAnimation(KisiProfilPopular.this, R.anim.kalpgibi);
                    kalp.setAnimation(animFadein);
                    kalp.startAnimation(animFadein);
                } else {// beğenilmeden sonra
                    prepare_data = new KayitlarDataY();
                    prepare_data.setSiiryolu(dataArray.get(posForBegeni).getSiirYolu());
                    prepare_data.setTip(dataArray.get(posForBegeni).getTip());
                    prepare_data.setBaslik(dataArray.get(posForBegeni).getBaslik());
                    prepare_data.setKisiisim(dataArray.get(posForBegeni).getKisiisim());
                    prepare_data.setSiir(dataArray.get(posForBegeni).getSiir());
                    int yeniSayiInt = Integer.parseInt(dataArray.get(posForBegeni).getKalp());
                    if (yeniSayiInt==0) {
                        yeniSayi = "" + yeniSayiInt;
                    } else {
                        yeniSayi = "" + (yeniSayiInt - 1);
                    }
                    prepare_data.setOkuma(dataArray.get(posForBegeni).getOkuma());
                    prepare_data.setYorum(dataArray.get(posForBegeni).getYorum());
                    prepare_data.setKalp(yeniSayi);
                    prepare_data.setkisifoto(dataArray.get(posForBegeni).getkisifoto());
                    prepare_data.setHangisiir(dataArray.get(posForBegeni).getHangisiir());
                    prepare_data.setBaslikgravity(dataArray.get(posForBegeni).getBaslikgravity());
                    prepare_data.setSiirgravity(dataArray.get(posForBegeni).getSiirgravity());
                    prepare_data.setSaat(dataArray.get(posForBegeni).getSaat());
                    prepare_data.setTuy(dataArray.get(posForBegeni).getTuy());
                    prepare_data.setBegendimMi("0");
                    prepare_data.setGorulduMu(dataArray.get(posForBegeni).getGorulduMu());
                    prepare_data.setFavori(dataArray.get(posForBegeni).getFavori());
                    prepare_data.setFont(dataArray.get(posForBegeni).getFont());
                    prepare_data.setRenk(dataArray.get(posForBegeni).getRenk());
                    prepare_data.setOnecikma(dataArray.get(posForBegeni).getOnecikma());
                    prepare_data.setHediyeaktifmi(dataArray.get(posForBegeni).getHediyeaktifmi());
                    prepare_data.setHediyeid(dataArray.get(posForBegeni).getHediyeid());
                    prepare_data.setDinliyorMu(dataArray.get(posForBegeni).getDinliyorMu());
                    prepare_data.setDinleme(dataArray.get(posForBegeni).getDinleme());
                    prepare_data.setKayitYolu(dataArray.get(posForBegeni).getKayitYolu());
                    prepare_data.setDinledimi(dataArray.get(posForBegeni).getDinledimi());
                    prepare_data.setPremium(dataArray.get(posForBegeni).getPremium());
                    prepare_data.setTakipdurum(dataArray.get(posForBegeni).getTakipdurum());
                    prepare_data.setFirstLabel(dataArray.get(posForBegeni).getFirstLabel());
                    prepare_data.setSecondLabel(dataArray.get(posForBegeni).getSecondLabel());
                    prepare_data.setThirdLabel(dataArray.get(posForBegeni).getThirdLabel());
                    prepare_data.setVideoCheck(dataArray.get(posForBegeni).getVideoCheck());
                    prepare_data.setVideoizleniyorMu(dataArray.get(posForBegeni).getVideoizleniyorMu());
                    prepare_data.setWallpaper(dataArray.get(posForBegeni).getWallpaper());
                    prepare_data.setLabeluser(dataArray.get(posForBegeni).getLabeluser());
                    prepare_data.setLabeluserid(dataArray.get(posForBegeni).getLabeluserid());
                    prepare_data.setIsimnickiki(dataArray.get(posForBegeni).getIsimnickiki());
                    prepare_data.setRepoemid(dataArray.get(posForBegeni).getRepoemid());
                    prepare_data.setRepoemstate(dataArray.get(posForBegeni).getRepoemstate());
                    prepare_data.setRepoemsayi(dataArray.get(posForBegeni).getRepoemsayi());
                    prepare_data.setPstar(dataArray.get(posForBegeni).getPstar());
                    prepare_data.setIsStared(dataArray.get(posForBegeni).getIsStared());
                    prepare_data.setYarismaid(dataArray.get(posForBegeni).getYarismaid());
                    prepare_data.setIsyarismasiir(dataArray.get(posForBegeni).getIsyarismasiir());
                    prepare_data.setHikayeCheck(dataArray.get(posForBegeni).getHikayeCheck());
                    prepare_data.setHikayeGorulduMu(dataArray.get(posForBegeni).getHikayeGorulduMu());
                    prepare_data.setSuperLikeCount(dataArray.get(posForBegeni).getSuperLikeCount());
                    prepare_data.setIsSuperLike(dataArray.get(posForBegeni).getIsSuperLike());
                    prepare_data.setFeelState(dataArray.get(posForBegeni).getFeelState());
                    prepare_data.setSiirsoz(dataArray.get(posForBegeni).getSiirsoz());
                    prepare_data.setDestekci(dataArray.get(posForBegeni).getDestekci());
                    dataArray.set(posForBegeni,prepare_data);
                    adapter.notifyDataSetChanged();
                    animFadein = AnimationUtils.loadAnimation(KisiProfilPopular.this, R.anim.top_bottom);
                    kalp.setAnimation(animFadein);
                    kalp.startAnimation(animFadein);
                    animFadein.setAnimationListener(new Animation.AnimationListener() {
                        @Override
                        public void onAnimationEnd(Animation animation) {}

                        @Override
                        public void onAnimationRepeat(Animation animation) {}

                        @Override
                        public void onAnimationStart(Animation animation) {}
                    });
                }
            }


        }
        else if (ID == R.id.textView13) {
            // Opens Siiroku for the row without checking id2.
            Intent gec = new Intent(KisiProfilPopular.this, Siiroku.class);
            gec.putExtra("baslik", dataArray.get(pos).getBaslik());
            gec.putExtra("fotovarmiyokmu", dataArray.get(pos).getSiirYolu());
            gec.putExtra("siir", dataArray.get(pos).getSiir());
            gec.putExtra("scroll", "" + pos);
            gec.putExtra("nereden", "popular");
            gec.putExtra("foto", dataArray.get(pos).getHangisiir());
            gec.putExtra("font", dataArray.get(pos).getFont());
            gec.putExtra("renk", dataArray.get(pos).getRenk());
            startActivity(gec);
            finish();
        }
        else if (ID == R.id.imageView4) {
            // An id2 of 0 opens FotoBuyult with the record id; any other id2 toggles the like
            // exactly as the branch above does.
            if(id2==0) {
                Intent fotoBuyult = new Intent(KisiProfilPopular.this, FotoBuyult.class);
                fotoBuyult.putExtra("foto", dataArray.get(pos).getHangisiir());
                fotoBuyult.putExtra("scroll", "" + pos);
                fotoBuyult.putExtra("nereden", "popular");
                startActivity(fotoBuyult);
                finish();
            } else {
                sendBegeniHangiKayit = dataArray.get(pos).getHangisiir();
                posForBegeni = pos;
                karsitarafidfortoplambegeniartir = dataArray.get(pos).getkisifoto();

                if (dataArray.get(pos).getSiirsoz().equals("1")) {
                    sendBegeniSoz();
                } else {
                    if (dataArray.get(pos).getRepoemstate().equals("2")) {
                        sendBegeniRepoem(dataArray.get(pos).getRepoemid());
                    } else {
                        sendBegeni();
                    }

                }

                if (dataArray.get(pos).getBegendimMi().equals("0")) {// Beğenilmeden önce
                    prepare_data = new KayitlarDataY();
                    prepare_data.setSiiryolu(dataArray.get(posForBegeni).getSiirYolu());
                    prepare_data.setTip(dataArray.get(posForBegeni).getTip());
                    prepare_data.setBaslik(dataArray.get(posForBegeni).getBaslik());
                    prepare_data.setKisiisim(dataArray.get(posForBegeni).getKisiisim());
                    prepare_data.setSiir(dataArray.get(posForBegeni).getSiir());
                    yeniSayi = "" + (Integer.parseInt(dataArray.get(posForBegeni).getKalp()) + 1);
                    prepare_data.setOkuma(dataArray.get(posForBegeni).getOkuma());
                    prepare_data.setYorum(dataArray.get(posForBegeni).getYorum());
                    prepare_data.setKalp(yeniSayi);
                    prepare_data.setkisifoto(dataArray.get(posForBegeni).getkisifoto());
                    prepare_data.setHangisiir(dataArray.get(posForBegeni).getHangisiir());
                    prepare_data.setBaslikgravity(dataArray.get(posForBegeni).getBaslikgravity());
                    prepare_data.setSiirgravity(dataArray.get(posForBegeni).getSiirgravity());
                    prepare_data.setSaat(dataArray.get(posForBegeni).getSaat());
                    prepare_data.setTuy(dataArray.get(posForBegeni).getTuy());
                    prepare_data.setBegendimMi("1");
                    prepare_data.setGorulduMu(dataArray.get(posForBegeni).getGorulduMu());
                    prepare_data.setFavori(dataArray.get(posForBegeni).getFavori());
                    prepare_data.setFont(dataArray.get(posForBegeni).getFont());
                    prepare_data.setRenk(dataArray.get(posForBegeni).getRenk());
                    prepare_data.setOnecikma(dataArray.get(posForBegeni).getOnecikma());
                    prepare_data.setHediyeaktifmi(dataArray.get(posForBegeni).getHediyeaktifmi());
                    prepare_data.setHediyeid(dataArray.get(posForBegeni).getHediyeid());
                    prepare_data.setDinliyorMu(dataArray.get(posForBegeni).getDinliyorMu());
                    prepare_data.setDinleme(dataArray.get(posForBegeni).getDinleme());
                    prepare_data.setKayitYolu(dataArray.get(posForBegeni).getKayitYolu());
                    prepare_data.setDinledimi(dataArray.get(posForBegeni).getDinledimi());
                    prepare_data.setPremium(dataArray.get(posForBegeni).getPremium());
                    prepare_data.setTakipdurum(dataArray.get(posForBegeni).getTakipdurum());
                    prepare_data.setFirstLabel(dataArray.get(posForBegeni).getFirstLabel());
                    prepare_data.setSecondLabel(dataArray.get(posForBegeni).getSecondLabel());
                    prepare_data.setThirdLabel(dataArray.get(posForBegeni).getThirdLabel());
                    prepare_data.setVideoCheck(dataArray.get(posForBegeni).getVideoCheck());
                    prepare_data.setVideoizleniyorMu(dataArray.get(posForBegeni).getVideoizleniyorMu());
                    prepare_data.setWallpaper(dataArray.get(posForBegeni).getWallpaper());
                    prepare_data.setLabeluser(dataArray.get(posForBegeni).getLabeluser());
                    prepare_data.setLabeluserid(dataArray.get(posForBegeni).getLabeluserid());
                    prepare_data.setIsimnickiki(dataArray.get(posForBegeni).getIsimnickiki());
                    prepare_data.setRepoemid(dataArray.get(posForBegeni).getRepoemid());
                    prepare_data.setRepoemstate(dataArray.get(posForBegeni).getRepoemstate());
                    prepare_data.setRepoemsayi(dataArray.get(posForBegeni).getRepoemsayi());
                    prepare_data.setPstar(dataArray.get(posForBegeni).getPstar());
                    prepare_data.setIsStared(dataArray.get(posForBegeni).getIsStared());
                    prepare_data.setYarismaid(dataArray.get(posForBegeni).getYarismaid());
                    prepare_data.setIsyarismasiir(dataArray.get(posForBegeni).getIsyarismasiir());
                    prepare_data.setHikayeCheck(dataArray.get(posForBegeni).getHikayeCheck());
                    prepare_data.setHikayeGorulduMu(dataArray.get(posForBegeni).getHikayeGorulduMu());
                    prepare_data.setSuperLikeCount(dataArray.get(posForBegeni).getSuperLikeCount());
                    prepare_data.setIsSuperLike(dataArray.get(posForBegeni).getIsSuperLike());
                    prepare_data.setFeelState(dataArray.get(posForBegeni).getFeelState());
                    prepare_data.setSiirsoz(dataArray.get(posForBegeni).getSiirsoz());
                    prepare_data.setDestekci(dataArray.get(posForBegeni).getDestekci());
                    dataArray.set(posForBegeni,prepare_data);
                    adapter.notifyDataSetChanged();
                    animFadein = AnimationUtils.loadAnimation(KisiProfilPopular.this, R.anim.kalpgibi);
                    kalp.setAnimation(animFadein);
                    kalp.startAnimation(animFadein);
                } else {// beğenilmeden sonra
                    prepare_data = new KayitlarDataY();
                    prepare_data.setSiiryolu(dataArray.get(posForBegeni).getSiirYolu());
                    prepare_data.setTip(dataArray.get(posForBegeni).getTip());
                    prepare_data.setBaslik(dataArray.get(posForBegeni).getBaslik());
                    prepare_data.setKisiisim(dataArray.get(posForBegeni).getKisiisim());
                    prepare_data.setSiir(dataArray.get(posForBegeni).getSiir());
                    int yeniSayiInt = Integer.parseInt(dataArray.get(posForBegeni).getKalp());
                    if (yeniSayiInt==0) {
                        yeniSayi = "" + yeniSayiInt;
                    } else {
                        yeniSayi = "" + (yeniSayiInt - 1);
                    }
                    prepare_data.setOkuma(dataArray.get(posForBegeni).getOkuma());
                    prepare_data.setYorum(dataArray.get(posForBegeni).getYorum());
                    prepare_data.setKalp(yeniSayi);
                    prepare_data.setkisifoto(dataArray.get(posForBegeni).getkisifoto());
                    prepare_data.setHangisiir(dataArray.get(posForBegeni).getHangisiir());
                    prepare_data.setBaslikgravity(dataArray.get(posForBegeni).getBaslikgravity());
                    prepare_data.setSiirgravity(dataArray.get(posForBegeni).getSiirgravity());
                    prepare_data.setSaat(dataArray.get(posForBegeni).getSaat());
                    prepare_data.setTuy(dataArray.get(posForBegeni).getTuy());
                    prepare_data.setBegendimMi("0");
                    prepare_data.setGorulduMu(dataArray.get(posForBegeni).getGorulduMu());
                    prepare_data.setFavori(dataArray.get(posForBegeni).getFavori());
                    prepare_data.setFont(dataArray.get(posForBegeni).getFont());
                    prepare_data.setRenk(dataArray.get(posForBegeni).getRenk());
                    prepare_data.setOnecikma(dataArray.get(posForBegeni).getOnecikma());
                    prepare_data.setHediyeaktifmi(dataArray.get(posForBegeni).getHediyeaktifmi());
                    prepare_data.setHediyeid(dataArray.get(posForBegeni).getHediyeid());
                    prepare_data.setDinliyorMu(dataArray.get(posForBegeni).getDinliyorMu());
                    prepare_data.setDinleme(dataArray.get(posForBegeni).getDinleme());
                    prepare_data.setKayitYolu(dataArray.get(posForBegeni).getKayitYolu());
                    prepare_data.setDinledimi(dataArray.get(posForBegeni).getDinledimi());
                    prepare_data.setPremium(dataArray.get(posForBegeni).getPremium());
                    prepare_data.setTakipdurum(dataArray.get(posForBegeni).getTakipdurum());
                    prepare_data.setFirstLabel(dataArray.get(posForBegeni).getFirstLabel());
                    prepare_data.setSecondLabel(dataArray.get(posForBegeni).getSecondLabel());
                    prepare_data.setThirdLabel(dataArray.get(posForBegeni).getThirdLabel());
                    prepare_data.setVideoCheck(dataArray.get(posForBegeni).getVideoCheck());
                    prepare_data.setVideoizleniyorMu(dataArray.get(posForBegeni).getVideoizleniyorMu());
                    prepare_data.setWallpaper(dataArray.get(posForBegeni).getWallpaper());
                    prepare_data.setLabeluser(dataArray.get(posForBegeni).getLabeluser());
                    prepare_data.setLabeluserid(dataArray.get(posForBegeni).getLabeluserid());
                    prepare_data.setIsimnickiki(dataArray.get(posForBegeni).getIsimnickiki());
                    prepare_data.setRepoemid(dataArray.get(posForBegeni).getRepoemid());
                    prepare_data.setRepoemstate(dataArray.get(posForBegeni).getRepoemstate());
                    prepare_data.setRepoemsayi(dataArray.get(posForBegeni).getRepoemsayi());
                    prepare_data.setPstar(dataArray.get(posForBegeni).getPstar());
                    prepare_data.setIsStared(dataArray.get(posForBegeni).getIsStared());
                    prepare_data.setYarismaid(dataArray.get(posForBegeni).getYarismaid());
                    prepare_data.setIsyarismasiir(dataArray.get(posForBegeni).getIsyarismasiir());
                    prepare_data.setHikayeCheck(dataArray.get(posForBegeni).getHikayeCheck());
                    prepare_data.setHikayeGorulduMu(dataArray.get(posForBegeni).getHikayeGorulduMu());
                    prepare_data.setSuperLikeCount(dataArray.get(posForBegeni).getSuperLikeCount());
                    prepare_data.setIsSuperLike(dataArray.get(posForBegeni).getIsSuperLike());
                    prepare_data.setFeelState(dataArray.get(posForBegeni).getFeelState());
                    prepare_data.setSiirsoz(dataArray.get(posForBegeni).getSiirsoz());
                    prepare_data.setDestekci(dataArray.get(posForBegeni).getDestekci());
                    dataArray.set(posForBegeni,prepare_data);
                    adapter.notifyDataSetChanged();
                    animFadein = AnimationUtils.loadAnimation(KisiProfilPopular.this, R.anim.top_bottom);
                    kalp.setAnimation(animFadein);
                    kalp.startAnimation(animFadein);
                    animFadein.setAnimationListener(new Animation.AnimationListener() {
                        @Override
                        public void onAnimationEnd(Animation animation) {}

                        @Override
                        public void onAnimationRepeat(Animation animation) {}

                        @Override
                        public void onAnimationStart(Animation animation) {}
                    });
                }
            }
        }

        else if(ID==R.id.textView8) {
            // Records in sharedNeredenGeldik that YorumYap was opened from here, with a
            // synchronous commit before the screen starts.
            SharedPreferences.Editor sharedneredengeldik = getSharedPreferences("sharedNeredenGeldik", Context.MODE_PRIVATE).edit();
            sharedneredengeldik.putString("nereden", "popular");
            sharedneredengeldik.commit();
            String benim_siirim_mi;
            // benim_siirim_mi is "1" when the row's owner id equals the signed-in id, otherwise
            // "0".
            if (dataArray.get(pos).getkisifoto().equals(kisiid)) {
                benim_siirim_mi = "1";
            } else {
                benim_siirim_mi = "0";
            }
            // YorumYap receives the author name, title, record id, row index, tip text and the
            // ownership flag; this screen then finishes.
            Intent yorum_yap = new Intent(KisiProfilPopular.this, YorumYap.class);
            yorum_yap.putExtra("isim", dataArray.get(pos).getKisiisim());
            yorum_yap.putExtra("yorum", dataArray.get(pos).getBaslik());
            yorum_yap.putExtra("kayitid", dataArray.get(pos).getHangisiir());
            yorum_yap.putExtra("scroll", "" + pos);// scroll pozisyonu
            yorum_yap.putExtra("gelenbaslik", dataArray.get(pos).getTip());
            yorum_yap.putExtra("benim_siirim_mi", benim_siirim_mi);
            startActivity(yorum_yap);
            finish();


        }


        else if(ID==R.id.imageView40) {
            // Stores the row for the sikayet action, then shows the old-style dialog below API 20
            // or a popup menu on newer versions.
            posForPaylas =pos;
            if (android.os.Build.VERSION.SDK_INT < android.os.Build.VERSION_CODES.KITKAT_WATCH) {
                android.app.AlertDialog.Builder builder = new android.app.AlertDialog.Builder(KisiProfilPopular.this);
                LayoutInflater factory = (LayoutInflater) KisiProfilPopular.this.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
                final View textEntryView = factory.inflate(R.layout.alert_three_dot, null);
                builder.setNegativeButton(getText(R.string.iptal).toString(), new DialogInterface.OnClickListener() {
                    public void onClick(DialogInterface dialog, int whichButton) {

                    }
                });
                // The positive button runs the sikayet request after a connection check; offline
                // it only shows a toast.
                builder.setPositiveButton(getText(R.string.sikayet).toString(), new DialogInterface.OnClickListener() {
                    public void onClick(DialogInterface dialog, int whichButton) {
                       Connected();
                        if (isConnected) {

                            // Read from posForPaylas when the button is tapped; the toast appears
                            // before the request is sent, without waiting for a reply.
                            sikayetKarsi = dataArray.get(posForPaylas).getHangisiir();
                            displayToast(getText(R.string.sikayetkayit).toString());
                            StringRequest stringRequest = new StringRequest(Request.Method.POST,
                                    "https://www.app-host.example/telriza/sikayetetG.php",
                                    new Response.Listener<String>() {
                                        @Override
                                        public void onResponse(String response) {


                                        }
                                    },
                                    new Response.ErrorListener() {
                                        @Override
                                        public void onErrorResponse(VolleyError error) {

                                        }
                                    }
                            ) {
                                @Override
                                protected Map<String, String> getParams() throws AuthFailureError {
                                    Map<String, String> parameters = new HashMap<>();
                                    parameters.put("kisi_id", kisiid);
                                    parameters.put("karsi_taraf", sikayetKarsi);
                                    parameters.put("token", usertoken);
                                    return parameters;
                                }
                            };
                            // Timeout of 0 ms with Volley's default retry count and backoff
                            // multiplier.
                            stringRequest.setRetryPolicy(new DefaultRetryPolicy(
                                    0,
                                    DefaultRetryPolicy.DEFAULT_MAX_RETRIES,
                                    DefaultRetryPolicy.DEFAULT_BACKOFF_MULT
                            ));
                            MySingleton.getmInstance(KisiProfilPopular.this).addToRequestque(stringRequest);


                        } else { displayToast(getText(R.string.noi).toString());}

                    }
                });
                builder.setView(textEntryView);
                android.app.AlertDialog dialog = builder.create();
                dialog.show();
                // Styled after show(), since the dialog's buttons exist only from then on.
                if(dialog.getWindow() != null &&nightMode.equals("1")) {
                    TypedValue typedValue = new TypedValue();
                    Resources.Theme theme = KisiProfilPopular.this.getTheme();
                    theme.resolveAttribute(R.attr.alertbackground, typedValue, true);
                    colorFromTheme = typedValue.data;
                    dialog.getWindow().setBackgroundDrawable(new ColorDrawable(colorFromTheme));

                    Button positive = dialog.getButton(DialogInterface.BUTTON_POSITIVE);
                    Button negative = dialog.getButton(DialogInterface.BUTTON_NEGATIVE);
                    Button neutral = dialog.getButton(DialogInterface.BUTTON_NEUTRAL);
                    positive.setTextColor(Color.WHITE);
                    negative.setTextColor(Color.WHITE);
                    neutral.setTextColor(Color.WHITE);
                    if (android.os.Build.VERSION.SDK_INT < android.os.Build.VERSION_CODES.KITKAT_WATCH) {
                        positive.setTextColor(Color.BLACK);
                        negative.setTextColor(Color.BLACK);
                        neutral.setTextColor(Color.BLACK);
                    } else {
                        positive.setTextColor(Color.WHITE);
                        negative.setTextColor(Color.WHITE);
                        neutral.setTextColor(Color.WHITE);
                    }

                }

            } else {
                // API 20 and newer: the popup menu handles the same sikayet action.
                showPopupMenu(v);
            }
        }



    }


    /**
     * Hides the soft keyboard for the given activity; static, so it depends on no field of this
     * instance.
     */
    public static void hideKeyboard(Activity activity) {
        InputMethodManager imm = (InputMethodManager) activity.getSystemService(Activity.INPUT_METHOD_SERVICE);
        //Find the currently focused view, so we can grab the correct window token from it.
        View view = activity.getCurrentFocus();
        //If no view currently has focus, create a new one, just so we can grab a window token from it
        if (view == null) {
            view = new View(activity);
        }
        imm.hideSoftInputFromWindow(view.getWindowToken(), 0);
    }

    /**
     * Loads the people who liked the record in send_kayitid_for_begenenler_al and shows them in
     * the open dialog. Each object of "telrizaBegenenler" becomes a BegenilerData with the
     * person's id, used for the photo, and name. prog hides only after a full parse, so a reply
     * that fails to parse, or a network error, leaves the progress bar visible.
     */
    private void begenenlerAl() {

        StringRequest stringRequest = new StringRequest(Request.Method.POST, "https://www.api-host.example/telriza/BegenenlerAlG.php",
                new Response.Listener<String>() {
                    @Override
                    public void onResponse(String response) {

                        gelenlerJsonForBegenenler = response;

                        if (gelenlerJsonForBegenenler != null) {
                            try {
                                JSONObject jsonObject = new JSONObject(gelenlerJsonForBegenenler);
                                gelenkayitlarForBegenenler = jsonObject.getJSONArray("telrizaBegenenler");
                                // A fresh list per reply, so an earlier dialog's entries never mix
                                // into this one.
                                dataArrayForBegeniler = new ArrayList<>();
                                for (int i = 0; i < gelenkayitlarForBegenenler.length(); i++) {

                                    JSONObject c = gelenkayitlarForBegenenler.getJSONObject(i);
                                    gelen_begenen_kisi_id = c.getString("kisi_id_begenen");
                                    begenen_isim = c.getString("kisi_isim_begenen");

                                    prepare_begeniler = new BegenilerData();
                                    prepare_begeniler.setKisiidforfoto(gelen_begenen_kisi_id);
                                    prepare_begeniler.setIsim(begenen_isim);
                                    dataArrayForBegeniler.add(prepare_begeniler);
                                }

                                // Attaches to lvForBegeni as it is when the reply arrives, which
                                // is the list of the dialog opened last.
                                lvForBegeni.setAdapter(new BegenilerForAdapter(KisiProfilPopular.this, dataArrayForBegeniler));

                                prog.setVisibility(View.GONE);

                            } catch (JSONException e) {
                                e.printStackTrace();
                            }
                        }
                    }
                }, new Response.ErrorListener() {

            @Override
            public void onErrorResponse(VolleyError error) {
            }
        }) {
            @Override
            protected Map<String, String> getParams() throws AuthFailureError {
                Map<String, String> params = new HashMap<>();

                // hangi_siir is read from the field when the body is built, not when the method
                // was called.
                params.put("kisi_id_telriza", kisiid);
                params.put("hangi_siir", send_kayitid_for_begenenler_al);
                params.put("token", usertoken);

                return params;
            }
        };

        MySingleton.getmInstance(this).addToRequestque(stringRequest);
    }

    /**
     * Sends the like toggle for a record with siirsoz "1". The record and owner ids are copied
     * when the method runs, the reply and errors are ignored, and the local row is updated by the
     * caller, not here.
     */
    private void sendBegeniSoz() {
        final String hangiSiir = sendBegeniHangiKayit;
        final String sahipId = karsitarafidfortoplambegeniartir;

        StringRequest stringRequest = new StringRequest(Request.Method.POST, "https://www.api-host.example/telriza/BegenGSoz.php",
                new Response.Listener<String>() {
                    @Override
                    public void onResponse(String response) {
                    }
                }, new Response.ErrorListener() {

            @Override
            public void onErrorResponse(VolleyError error) {
            }
        }) {
            @Override
            protected Map<String, String> getParams() throws AuthFailureError {
                Map<String, String> params = new HashMap<>();
                params.put("kisi_id_telriza", kisiid);
                params.put("hangi_siir", hangiSiir);
                params.put("toplam_begeni_icin_kisiidal", sahipId);
                params.put("token", usertoken);

                return params;
            }
        };


        // Initial timeout 0 ms, one retry, backoff multiplier 1.
        stringRequest.setRetryPolicy(new DefaultRetryPolicy(0, 1, 1f));

        MySingleton.getmInstance(this).addToRequestque(stringRequest);
    }

    /**
     * Same request shape as sendBegeniSoz against the general like endpoint; callers use it for
     * rows whose siirsoz is not "1" and whose repoemstate is not "2".
     */
    private void sendBegeni() {
        final String hangiSiir = sendBegeniHangiKayit;
        final String sahipId = karsitarafidfortoplambegeniartir;

        StringRequest stringRequest = new StringRequest(Request.Method.POST, "https://www.api-host.example/telriza/BegenG.php",
                new Response.Listener<String>() {
                    @Override
                    public void onResponse(String response) {
                    }
                }, new Response.ErrorListener() {

            @Override
            public void onErrorResponse(VolleyError error) {
            }
        }) {
            @Override
            protected Map<String, String> getParams() throws AuthFailureError {
                Map<String, String> params = new HashMap<>();
                params.put("kisi_id_telriza", kisiid);
                params.put("hangi_siir", hangiSiir);
                params.put("toplam_begeni_icin_kisiidal", sahipId);
                params.put("token", usertoken);

                return params;
            }
        };


        stringRequest.setRetryPolicy(new DefaultRetryPolicy(0, 1, 1f));

        MySingleton.getmInstance(this).addToRequestque(stringRequest);
    }

    /**
     * Sends the favori toggle for a record with siirsoz "1"; the same two ids are captured at call
     * time and the reply is ignored.
     */
    private void sendFavoriSoz() {
        final String hangiSiir = sendBegeniHangiKayit;
        final String sahipId = karsitarafidfortoplambegeniartir;

        StringRequest stringRequest = new StringRequest(Request.Method.POST, "https://www.api-host.example/telriza/favoriEkleCikarGSoz.php",
                new Response.Listener<String>() {
                    @Override
                    public void onResponse(String response) {
                    }
                }, new Response.ErrorListener() {

            @Override
            public void onErrorResponse(VolleyError error) {

            }
        }) {
            @Override
            protected Map<String, String> getParams() throws AuthFailureError {
                Map<String, String> params = new HashMap<>();
                params.put("kisi_id_telriza", kisiid);
                params.put("hangi_siir", hangiSiir);
                params.put("toplam_begeni_icin_kisiidal", sahipId);
                params.put("token", usertoken);

                return params;
            }
        };


        stringRequest.setRetryPolicy(new DefaultRetryPolicy(0, 1, 1f));

        MySingleton.getmInstance(this).addToRequestque(stringRequest);
    }

    /**
     * Favori toggle for other records, with the same parameters and retry policy as sendFavoriSoz.
     */
    private void sendFavori() {
        final String hangiSiir = sendBegeniHangiKayit;
        final String sahipId = karsitarafidfortoplambegeniartir;

        StringRequest stringRequest = new StringRequest(Request.Method.POST, "https://www.api-host.example/telriza/favoriEkleCikarG.php",
                new Response.Listener<String>() {
                    @Override
                    public void onResponse(String response) {

                    }
                }, new Response.ErrorListener() {

            @Override
            public void onErrorResponse(VolleyError error) {
            }
        }) {
            @Override
            protected Map<String, String> getParams() throws AuthFailureError {
                Map<String, String> params = new HashMap<>();
                params.put("kisi_id_telriza", kisiid);
                params.put("hangi_siir", hangiSiir);
                params.put("toplam_begeni_icin_kisiidal", sahipId);
                params.put("token", usertoken);

                return params;
            }
        };


        stringRequest.setRetryPolicy(new DefaultRetryPolicy(0, 1, 1f));

        MySingleton.getmInstance(this).addToRequestque(stringRequest);
    }

    /**
     * Shows a dialog with the photo of user kisi_id_foto and, when that user is not the signed-in
     * one, a button that opens KisiProfilYeni for them and finishes this screen.
     */
    public void profilFotoGoster(View v, final String kisi_id_foto, final String kisi_isim) {

        // The keyboard is hidden first so it does not cover the dialog.
        hideKeyboard(KisiProfilPopular.this);

        // Calls within 500 ms of the last accepted one return at once; e.g. with one accepted at
        // 10 000 ms, a call at 10 300 ms is dropped and one at 10 600 ms opens the dialog.
        if (SystemClock.elapsedRealtime() - lastClickTime < 500) {
            return;
        }
        lastClickTime = SystemClock.elapsedRealtime();

        android.app.AlertDialog.Builder builder = new android.app.AlertDialog.Builder(KisiProfilPopular.this);
        LayoutInflater inflater = (LayoutInflater) getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        View view = inflater.inflate(R.layout.kisi_profil_alert, null);
        foto = view.findViewById(R.id.imageView3);
        // Both Picasso caches are bypassed so a changed photo shows at once; the image is
        // center-cropped to 496 by 496 px, R.drawable.eses shows while it loads, and load errors
        // are ignored.
        Picasso.with(KisiProfilPopular.this).load("https://www.api-host.example/telriza/telrizaProfilPhotos/" + kisi_id_foto + "/" + kisi_id_foto + ".jpg").placeholder(R.drawable.eses).centerCrop().resize(496, 496).memoryPolicy(MemoryPolicy.NO_CACHE).networkPolicy(NetworkPolicy.NO_CACHE).into(foto, new Callback() {
            @Override
            public void onSuccess() {
            }

            @Override
            public void onError() {

            }
        });

        // The signed-in user's own photo gets no profile button.
        if (!kisi_id_foto.equals(kisiid)) {
            builder.setNeutralButton(getText(R.string.profil).toString(), new DialogInterface.OnClickListener() {
                public void onClick(DialogInterface dialog, int id) {

                    // Records profilgecis "popular" before the switch, with a synchronous commit;
                    // this screen then finishes.
                    SharedPreferences pref = getSharedPreferences("profilneredengeciliyor", MODE_PRIVATE); // 0 - for private mode
                    Editor editor = pref.edit();

                    editor.putString("profilgecis", "popular"); // Storing string
                    editor.commit(); // commit changes

                    Intent i = new Intent(KisiProfilPopular.this, KisiProfilYeni.class);
                    i.putExtra("kisi_id", kisi_id_foto);
                    i.putExtra("kisi_isim", kisi_isim);
                    startActivity(i);
                    finish();

                }
            });
        }
        builder.setPositiveButton(getText(R.string.kpt).toString(), new DialogInterface.OnClickListener() {
            public void onClick(DialogInterface dialog, int id) {
            }
        });

        builder.setView(view);

        android.app.AlertDialog alert = builder.create();

        alert.show();

        // Night mode: the window takes the theme's alertbackground color, and button text is black
        // below API 20 and white from API 20 on.
        if (alert.getWindow() != null && nightMode.equals("1")) {
            TypedValue typedValue2 = new TypedValue();
            Resources.Theme theme2 = getTheme();
            theme2.resolveAttribute(R.attr.alertbackground, typedValue2, true);
            colorFromTheme = typedValue2.data;
            alert.getWindow().setBackgroundDrawable(new ColorDrawable(colorFromTheme));

            Button pbutton = alert.getButton(DialogInterface.BUTTON_POSITIVE);
            Button pbutton2 = alert.getButton(DialogInterface.BUTTON_NEUTRAL);

            if (Build.VERSION.SDK_INT < Build.VERSION_CODES.KITKAT_WATCH) {
                pbutton.setTextColor(Color.BLACK);
                pbutton2.setTextColor(Color.BLACK);
            } else {
                pbutton.setTextColor(Color.WHITE);
                pbutton2.setTextColor(Color.WHITE);
            }
        }


    }

    /**
     * Shows a dialog with the large image and name for tuy_id. Each known id sets a drawable and a
     * string; an id not listed leaves the layout's own image and text. Calls within 500 ms of the
     * last accepted one are dropped through the shared lastClickTime.
     */
    public void tuyGoster(View v, String tuy_id) {

        hideKeyboard(KisiProfilPopular.this);

        if (SystemClock.elapsedRealtime() - lastClickTime < 500) {
            return;
        }
        lastClickTime = SystemClock.elapsedRealtime();

        android.app.AlertDialog.Builder builder = new android.app.AlertDialog.Builder(KisiProfilPopular.this);
        LayoutInflater inflater = (LayoutInflater) getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        View view = inflater.inflate(R.layout.tuy_alert, null);

        ImageView tuybuyuk = view.findViewById(R.id.imageView49);
        TextView tuyismi = view.findViewById(R.id.textView36);

        // Ids are compared as exact strings, so "01" or " 1" matches nothing.
        if (tuy_id.equals("0")) {
            tuybuyuk.setImageResource(R.drawable.sairadayibuyuk);
            tuyismi.setText(getText(R.string.sairadayituyu).toString());
        } else if (tuy_id.equals("1")) {
            tuybuyuk.setImageResource(R.drawable.sairbuyuk);
            tuyismi.setText(getText(R.string.sairtuyu).toString());
        } else if (tuy_id.equals("2")) {
            tuybuyuk.setImageResource(R.drawable.bronzsairbuyuk);
            tuyismi.setText(getText(R.string.bronztuyu).toString());
        } else if (tuy_id.equals("3")) {
            tuybuyuk.setImageResource(R.drawable.gumusbuyuk);
            tuyismi.setText(getText(R.string.gumusbuyuk).toString());
        } else if (tuy_id.equals("4")) {
            tuybuyuk.setImageResource(R.drawable.altinbuyuk);
            tuyismi.setText(getText(R.string.altinbuyuk).toString());
        } else if (tuy_id.equals("18776432")) {
            tuybuyuk.setImageResource(R.drawable.kristaltuy);
            tuyismi.setText(getText(R.string.kristal).toString());
        } else if (tuy_id.equals("345236")) {
            tuybuyuk.setImageResource(R.drawable.altinelmas);
            tuyismi.setText(getText(R.string.altinelmas).toString());
        } else if (tuy_id.equals("6463345")) {
            tuybuyuk.setImageResource(R.drawable.poemiatuyy);
            tuyismi.setText(getText(R.string.poemiatuy).toString());
        } else if (tuy_id.equals("3453215")) {
            tuybuyuk.setImageResource(R.drawable.granittuy);
            tuyismi.setText(getText(R.string.granittuyy).toString());
        } else if (tuy_id.equals("3345221")) {
            tuybuyuk.setImageResource(R.drawable.yagliboya);
            tuyismi.setText(getText(R.string.yagliboyaa).toString());
        } else if (tuy_id.equals("5563321")) {
            tuybuyuk.setImageResource(R.drawable.koyucicekler);
            tuyismi.setText(getText(R.string.koyuciceklerr).toString());
        } else if (tuy_id.equals("2233441")) {
            tuybuyuk.setImageResource(R.drawable.tastuy);
            tuyismi.setText(getText(R.string.tastuyy).toString());
        } else if (tuy_id.equals("6655441")) {
            tuybuyuk.setImageResource(R.drawable.ahsaptuy);
            tuyismi.setText(getText(R.string.ahsaptuyy).toString());
        } else if (tuy_id.equals("1412234")) {
            tuybuyuk.setImageResource(R.drawable.morcicekler);
            tuyismi.setText(getText(R.string.morciceklerr).toString());
        } else if (tuy_id.equals("1554433")) {
            tuybuyuk.setImageResource(R.drawable.gecemavisi);
            tuyismi.setText(getText(R.string.gecemavisii).toString());
        }

        builder.setPositiveButton(getText(R.string.kpt).toString(), new DialogInterface.OnClickListener() {
            public void onClick(DialogInterface dialog, int id) {
            }
        });

        builder.setView(view);

        android.app.AlertDialog alert = builder.create();

        alert.show();

        if (alert.getWindow() != null && nightMode.equals("1")) {
            TypedValue typedValue2 = new TypedValue();
            Resources.Theme theme2 = getTheme();
            theme2.resolveAttribute(R.attr.alertbackground, typedValue2, true);
            colorFromTheme = typedValue2.data;
            alert.getWindow().setBackgroundDrawable(new ColorDrawable(colorFromTheme));

            Button pbutton = alert.getButton(DialogInterface.BUTTON_POSITIVE);

            if (Build.VERSION.SDK_INT < Build.VERSION_CODES.KITKAT_WATCH) {
                pbutton.setTextColor(Color.BLACK);
            } else {
                pbutton.setTextColor(Color.WHITE);

            }
        }

    }

    /**
     * Long toast centered on the screen, built on the base context.
     */
    private void displayToast(String message) {

        Toast toast = Toast.makeText(getBaseContext(), message, Toast.LENGTH_LONG);
        toast.setGravity(Gravity.CENTER, 0, 0);
        toast.show();
    }

    /**
     * Sets isConnected from the active network: true when it is connected or still connecting,
     * false when there is no active network.
     */
    private void Connected() {
        ConnectivityManager connMgr = (ConnectivityManager) this.getSystemService(Context.CONNECTIVITY_SERVICE);
        NetworkInfo networkInfo = connMgr.getActiveNetworkInfo();
        isConnected = (networkInfo != null && networkInfo.isConnectedOrConnecting());
    }

    /**
     * Current local time as two-digit day and month, then 24-hour hours and minutes, with no year
     * or seconds; e.g. 7:05 pm gives the time part 19:05.
     */
    public String getCurrentTimeYeni() {
        long dateMilli = System.currentTimeMillis();

        //Get Calendar Object
        Calendar c = Calendar.getInstance();
        c.setTimeInMillis(dateMilli);

        //Create date format
        SimpleDateFormat sdf = new SimpleDateFormat("dd-MM HH:mm");

        //Assign Calendar object to Date Format
        String formattedDate = sdf.format(c.getTime());

        //Return the formatted date time
        return formattedDate;
    }

    /**
     * Shows the row menu with the dark or light style, chosen by nightMode through a
     * ContextThemeWrapper, anchored to the tapped view.
     */
    private void showPopupMenu(View v) {
        if (nightMode.equals("1")) {
            wrapper = new ContextThemeWrapper(KisiProfilPopular.this, R.style.YOURSTYLEDARK);
        } else {
            wrapper = new ContextThemeWrapper(KisiProfilPopular.this, R.style.YOURSTYLELIGHT);
        }

        PopupMenu popup = new PopupMenu(wrapper, v, 5);

        popup.getMenuInflater().inflate(R.menu.popup_main, popup.getMenu());

        popup.setOnMenuItemClickListener(new PopupMenu.OnMenuItemClickListener() {
            @Override
            public boolean onMenuItemClick(MenuItem item) {

                // The sikayet item is found by comparing its title with the R.string.sikayet text,
                // so the menu entry must use that same string; returning true marks it as handled.
                if (String.valueOf(item.getTitle()).equals(getText(R.string.sikayet).toString())) {

                    Connected();

                    if (isConnected) {
                        sikayetKarsi = dataArray.get(posForPaylas).getHangisiir();
                        // The toast appears before the request is queued, without waiting for a
                        // reply.
                        displayToast(getText(R.string.sikayetkayit).toString());

                        StringRequest stringRequest = new StringRequest(Request.Method.POST, "https://www.api-host.example/telriza/sikayetetG.php",
                                new Response.Listener<String>() {
                                    @Override
                                    public void onResponse(String response) {
                                    }
                                }, new Response.ErrorListener() {

                            @Override
                            public void onErrorResponse(VolleyError error) {

                            }
                        }) {
                            @Override
                            protected Map<String, String> getParams() throws AuthFailureError {
                                Map<String, String> params = new HashMap<>();
                                params.put("kisi_id", kisiid);
                                params.put("karsi_taraf", sikayetKarsi);
                                params.put("token", usertoken);

                                return params;
                            }
                        };


                        // Initial timeout 0 ms, one retry, backoff multiplier 1.
                        stringRequest.setRetryPolicy(new DefaultRetryPolicy(0, 1, 1f));

                        MySingleton.getmInstance(KisiProfilPopular.this).addToRequestque(stringRequest);
                    } else {

                        displayToast(getText(R.string.noi).toString());
                    }
                    return true;
                }
                // Any other item (the menu's "Paylaş") is left unhandled here.
                return false;
            }
        });

        popup.show();

    }

    /**
     * Reports one listen of record kayitno. Callers send it only on the first listen of a row,
     * when dinledimi was not "1". No retry policy is set, so Volley's default applies, and the
     * reply is ignored.
     */
    private void dinlemeYolla(final String kayitno) {
        StringRequest stringRequest = new StringRequest(Request.Method.POST, "https://www.api-host.example/telriza/telrizaDinlemeEkleG.php",
                new Response.Listener<String>() {
                    @Override
                    public void onResponse(String response) {

                    }
                }, new Response.ErrorListener() {

            @Override
            public void onErrorResponse(VolleyError error) {
            }
        }) {
            @Override
            protected Map<String, String> getParams() throws AuthFailureError {
                Map<String, String> params = new HashMap<>();
                params.put("kisi_id", kisiid);
                params.put("hangi_siir", kayitno);
                params.put("token", usertoken);

                return params;
            }
        };

        MySingleton.getmInstance(KisiProfilPopular.this).addToRequestque(stringRequest);
    }

    /**
     * Clears isplaying and releases the player; mPlayer must not be null, so callers use it only
     * where a player was created.
     */
    private void stopPlaying() {
        isplaying = false;
        mPlayer.release();
        mPlayer = null;
    }

    /**
     * Marks playback as running, replaces any earlier player and plays mFileName from the start.
     * prepare() reads the file synchronously on the calling thread, here the main thread. On an
     * IOException the global listen flag is cleared so another listen can start.
     */
    private void startPlaying() {
        isplaying = true;
        if (mPlayer != null) {
            mPlayer.release();
        }
        mPlayer = new MediaPlayer();
        try {
            mPlayer.setDataSource(mFileName);
            mPlayer.prepare();
            mPlayer.start();
        } catch (IOException e) {
            Log.e("listenfaild", "prepare() failed");
            MainActivity.ikikeredinleme = "0";
        }
    }

    /**
     * Handles both storage request codes. A grant of the first may trigger a second request with
     * WRITE_PERMISSON_PICK when write access is still missing; any grant stores izinvarmi "1". The
     * tap that asked for permission is not resumed, so the user repeats it.
     */
    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        switch (requestCode) {
            case MY_PERMISSIONS_REQUEST_PICK: {
                // An empty grantResults array means the request was cancelled, and it counts as
                // denied here.
                if (grantResults.length > 0 && grantResults[0] == PackageManager.PERMISSION_GRANTED) {

                    // also ask for write access if it is not granted yet
                    if (ContextCompat.checkSelfPermission(KisiProfilPopular.this,
                            Manifest.permission.WRITE_EXTERNAL_STORAGE)
                            != PackageManager.PERMISSION_GRANTED) {
                        ActivityCompat.requestPermissions(KisiProfilPopular.this,
                                new String[]{Manifest.permission.WRITE_EXTERNAL_STORAGE},
                                WRITE_PERMISSON_PICK);

                    }

                    SharedPreferences pref = getSharedPreferences("izinvarmi", MODE_PRIVATE); // 0 - for private mode
                    Editor editor = pref.edit();

                    editor.putString("izinvarmi", "1"); // Storing string
                    editor.commit(); // commit changes

                }

                break;
            }
            // Second code: a grant stores izinvarmi "1"; a denial changes nothing.
            case WRITE_PERMISSON_PICK: {
                if (grantResults.length > 0 && grantResults[0] == PackageManager.PERMISSION_GRANTED) {

                    SharedPreferences pref = getSharedPreferences("izinvarmi", MODE_PRIVATE); // 0 - for private mode
                    Editor editor = pref.edit();

                    editor.putString("izinvarmi", "1"); // Storing string
                    editor.commit(); // commit changes
                }
                break;
            }
        }


    }

    /**
     * Dismisses the wait dialog and shows the ad if it reports being loaded.
     */
    @Override
    public void onRewardedVideoAdLoaded() {
        mdPick.dismiss();
        if (mRewardedVideoAd.isLoaded()) {
            mRewardedVideoAd.show();
        }
    }
    /**
     * Runs when the viewer earns the reward and toggles the super-like on row posForBegeni,
     * choosing the endpoint as the like actions do: siirsoz "1" first, then repoemstate "2", else
     * the general one. Closing the ad without earning the reward does not reach here, so the row
     * stays as it was.
     */
    @Override
    public void onRewarded(RewardItem reward) {
        // Not yet super-liked: count plus one and is_super_liked "1", e.g. "3" becomes "4".
        if(dataArray.get(posForBegeni).getIsSuperLike().equals("0")){
            if(dataArray.get(posForBegeni).getSiirsoz().equals("1")){
                sendSuperLikeSoz();
            }else if(dataArray.get(posForBegeni).getRepoemstate().equals("2")) {
                sendSuperLikeRepoem(dataArray.get(posForBegeni).getRepoemid());
            } else {
                sendSuperLike();
            }

            prepare_data = new  KayitlarDataY();
            prepare_data.setSiiryolu(dataArray.get(posForBegeni).getSiirYolu());
            prepare_data.setTip(dataArray.get(posForBegeni).getTip());
            prepare_data.setBaslik(dataArray.get(posForBegeni).getBaslik());
            prepare_data.setKisiisim(dataArray.get(posForBegeni).getKisiisim());
            prepare_data.setSiir(dataArray.get(posForBegeni).getSiir());
            int yeni = Integer.parseInt(dataArray.get(posForBegeni).getSuperLikeCount()) + 1;
            yeniSayi = ""+ yeni;
            prepare_data.setOkuma(dataArray.get(posForBegeni).getOkuma());
            prepare_data.setYorum(dataArray.get(posForBegeni).getYorum());
            prepare_data.setKalp(dataArray.get(posForBegeni).getKalp());
            prepare_data.setkisifoto(dataArray.get(posForBegeni).getkisifoto());
            prepare_data.setHangisiir(dataArray.get(posForBegeni).getHangisiir());
            prepare_data.setBaslikgravity(dataArray.get(posForBegeni).getBaslikgravity());
            prepare_data.setSiirgravity(dataArray.get(posForBegeni).getSiirgravity());
            prepare_data.setSaat(dataArray.get(posForBegeni).getSaat());
            prepare_data.setTuy(dataArray.get(posForBegeni).getTuy());
            prepare_data.setBegendimMi(dataArray.get(posForBegeni).getBegendimMi());
            prepare_data.setGorulduMu(dataArray.get(posForBegeni).getGorulduMu());
            prepare_data.setFont(dataArray.get(posForBegeni).getFont());
            prepare_data.setRenk(dataArray.get(posForBegeni).getRenk());
            prepare_data.setOnecikma(dataArray.get(posForBegeni).getOnecikma());
            prepare_data.setFavori(dataArray.get(posForBegeni).getFavori());
            prepare_data.setHediyeaktifmi(dataArray.get(posForBegeni).getHediyeaktifmi());
            prepare_data.setHediyeid(dataArray.get(posForBegeni).getHediyeid());
            prepare_data.setDinliyorMu(dataArray.get(posForBegeni).getDinliyorMu());
            prepare_data.setDinleme(dataArray.get(posForBegeni).getDinleme());
            prepare_data.setKayitYolu(dataArray.get(posForBegeni).getKayitYolu());
            prepare_data.setDinledimi(dataArray.get(posForBegeni).getDinledimi());
            prepare_data.setPremium(dataArray.get(posForBegeni).getPremium());
            prepare_data.setTakipdurum(dataArray.get(posForBegeni).getTakipdurum());
            prepare_data.setFirstLabel(dataArray.get(posForBegeni).getFirstLabel());
            prepare_data.setSecondLabel(dataArray.get(posForBegeni).getSecondLabel());
            prepare_data.setThirdLabel(dataArray.get(posForBegeni).getThirdLabel());
            prepare_data.setVideoCheck(dataArray.get(posForBegeni).getVideoCheck());
            prepare_data.setVideoizleniyorMu(dataArray.get(posForBegeni).getVideoizleniyorMu());
            prepare_data.setWallpaper(dataArray.get(posForBegeni).getWallpaper());
            prepare_data.setLabeluser(dataArray.get(posForBegeni).getLabeluser());
            prepare_data.setLabeluserid(dataArray.get(posForBegeni).getLabeluserid());
            prepare_data.setIsimnickiki(dataArray.get(posForBegeni).getIsimnickiki());
            prepare_data.setRepoemid(dataArray.get(posForBegeni).getRepoemid());
            prepare_data.setRepoemstate(dataArray.get(posForBegeni).getRepoemstate());
            prepare_data.setRepoemsayi(dataArray.get(posForBegeni).getRepoemsayi());
            prepare_data.setPstar(dataArray.get(posForBegeni).getPstar());
            prepare_data.setIsStared(dataArray.get(posForBegeni).getIsStared());
            prepare_data.setYarismaid(dataArray.get(posForBegeni).getYarismaid());
            prepare_data.setIsyarismasiir(dataArray.get(posForBegeni).getIsyarismasiir());
            prepare_data.setHikayeCheck(dataArray.get(posForBegeni).getHikayeCheck());
            prepare_data.setHikayeGorulduMu(dataArray.get(posForBegeni).getHikayeGorulduMu());
            prepare_data.setSuperLikeCount(yeniSayi);
            prepare_data.setIsSuperLike("1");
            prepare_data.setFeelState(dataArray.get(posForBegeni).getFeelState());
            prepare_data.setSiirsoz(dataArray.get(posForBegeni).getSiirsoz());
            prepare_data.setDestekci(dataArray.get(posForBegeni).getDestekci());
            dataArray.set(posForBegeni, prepare_data);
            adapter.notifyDataSetChanged();

        }else{
            // Already super-liked: the same request is sent, the count drops by one but not below
            // zero, and the flag returns to "0".
            if(dataArray.get(posForBegeni).getSiirsoz().equals("1")){
                sendSuperLikeSoz();
            }else if(dataArray.get(posForBegeni).getRepoemstate().equals("2")) {
                sendSuperLikeRepoem(dataArray.get(posForBegeni).getRepoemid());
            } else {
                sendSuperLike();
            }
            prepare_data = new KayitlarDataY();
            prepare_data.setSiiryolu(dataArray.get(posForBegeni).getSiirYolu());
            prepare_data.setTip(dataArray.get(posForBegeni).getTip());
            prepare_data.setBaslik(dataArray.get(posForBegeni).getBaslik());
            prepare_data.setKisiisim(dataArray.get(posForBegeni).getKisiisim());
            prepare_data.setSiir(dataArray.get(posForBegeni).getSiir());
            // parseInt needs numeric text; e.g. "1" becomes "0" and "0" stays "0".
            int yeni = Integer.parseInt(dataArray.get(posForBegeni).getSuperLikeCount());
            if(yeni == 0){
                yeniSayi = ""+ yeni;
            }else{
                int c = 1;
                int yeni1 = yeni - c;
                yeniSayi = ""+ yeni1;
            }
            prepare_data.setOkuma(dataArray.get(posForBegeni).getOkuma());
            prepare_data.setYorum(dataArray.get(posForBegeni).getYorum());
            prepare_data.setKalp(dataArray.get(posForBegeni).getKalp());
            prepare_data.setkisifoto(dataArray.get(posForBegeni).getkisifoto());
            prepare_data.setHangisiir(dataArray.get(posForBegeni).getHangisiir());
            prepare_data.setBaslikgravity(dataArray.get(posForBegeni).getBaslikgravity());
            prepare_data.setSiirgravity(dataArray.get(posForBegeni).getSiirgravity());
            prepare_data.setSaat(dataArray.get(posForBegeni).getSaat());
            prepare_data.setTuy(dataArray.get(posForBegeni).getTuy());
            prepare_data.setBegendimMi(dataArray.get(posForBegeni).getBegendimMi());
            prepare_data.setGorulduMu(dataArray.get(posForBegeni).getGorulduMu());
            prepare_data.setFavori(dataArray.get(posForBegeni).getFavori());
            prepare_data.setFont(dataArray.get(posForBegeni).getFont());
            prepare_data.setRenk(dataArray.get(posForBegeni).getRenk());
            prepare_data.setOnecikma(dataArray.get(posForBegeni).getOnecikma());
            prepare_data.setHediyeaktifmi(dataArray.get(posForBegeni).getHediyeaktifmi());
            prepare_data.setHediyeid(dataArray.get(posForBegeni).getHediyeid());
            prepare_data.setDinliyorMu(dataArray.get(posForBegeni).getDinliyorMu());
            prepare_data.setDinleme(dataArray.get(posForBegeni).getDinleme());
            prepare_data.setKayitYolu(dataArray.get(posForBegeni).getKayitYolu());
            prepare_data.setDinledimi(dataArray.get(posForBegeni).getDinledimi());
            prepare_data.setPremium(dataArray.get(posForBegeni).getPremium());
            prepare_data.setTakipdurum(dataArray.get(posForBegeni).getTakipdurum());
            prepare_data.setFirstLabel(dataArray.get(posForBegeni).getFirstLabel());
            prepare_data.setSecondLabel(dataArray.get(posForBegeni).getSecondLabel());
            prepare_data.setThirdLabel(dataArray.get(posForBegeni).getThirdLabel());
            prepare_data.setVideoCheck(dataArray.get(posForBegeni).getVideoCheck());
            prepare_data.setVideoizleniyorMu(dataArray.get(posForBegeni).getVideoizleniyorMu());
            prepare_data.setWallpaper(dataArray.get(posForBegeni).getWallpaper());
            prepare_data.setLabeluser(dataArray.get(posForBegeni).getLabeluser());
            prepare_data.setLabeluserid(dataArray.get(posForBegeni).getLabeluserid());
            prepare_data.setIsimnickiki(dataArray.get(posForBegeni).getIsimnickiki());
            prepare_data.setRepoemid(dataArray.get(posForBegeni).getRepoemid());
            prepare_data.setRepoemstate(dataArray.get(posForBegeni).getRepoemstate());
            prepare_data.setRepoemsayi(dataArray.get(posForBegeni).getRepoemsayi());
            prepare_data.setPstar(dataArray.get(posForBegeni).getPstar());
            prepare_data.setIsStared(dataArray.get(posForBegeni).getIsStared());
            prepare_data.setYarismaid(dataArray.get(posForBegeni).getYarismaid());
            prepare_data.setIsyarismasiir(dataArray.get(posForBegeni).getIsyarismasiir());
            prepare_data.setHikayeCheck(dataArray.get(posForBegeni).getHikayeCheck());
            prepare_data.setHikayeGorulduMu(dataArray.get(posForBegeni).getHikayeGorulduMu());
            prepare_data.setSuperLikeCount(yeniSayi);
            prepare_data.setIsSuperLike("0");
            prepare_data.setFeelState(dataArray.get(posForBegeni).getFeelState());
            prepare_data.setSiirsoz(dataArray.get(posForBegeni).getSiirsoz());
            prepare_data.setDestekci(dataArray.get(posForBegeni).getDestekci());
            dataArray.set(posForBegeni, prepare_data);
            adapter.notifyDataSetChanged();
        }
    }

    /**
     * Draws the title and text onto R.drawable.sharepoemia, stores the image in the shared image
     * collection and sends it to the first app whose package name starts with the prefix below, or
     * shows R.string.facenotins if none is installed.
     */
    private void shareFace(String baslik,String siir,String position){

        String path = MediaStore.Images.Media.insertImage(getContentResolver(),
                drawTextToBitmap(KisiProfilPopular.this, R.drawable.sharepoemia,baslik + "\n\n" +  siir),
                "title",null);
        Uri screenshotUri = Uri.parse(path);

        final Intent emailIntent1 = new Intent(android.content.Intent.ACTION_SEND);
        emailIntent1.setType("image/png");
        emailIntent1.putExtra(android.content.Intent.EXTRA_STREAM, screenshotUri);

        final PackageManager pm = getPackageManager();
        final List<ResolveInfo> matches = pm.queryIntentActivities(emailIntent1, 0);
        Boolean check = false;
        for (final ResolveInfo info : matches) {
            if (info.activityInfo.packageName.toLowerCase().startsWith("com.facebook.katana")){
                emailIntent1.setPackage(info.activityInfo.packageName);
                check = true;
                break;
            }
        }

        if(!check){
            displayToast(getText(R.string.facenotins).toString());
        }else{
            startActivity(emailIntent1);
        }
    }

    /**
     * Returns a mutable copy of resource gResId with gText drawn in white at 18 dp with a thin
     * black shadow, wrapped to the width and centered both horizontally and vertically.
     */
    public Bitmap drawTextToBitmap(Context gContext,
                                   int gResId,
                                   String gText) {

        Resources resources = gContext.getResources();
        // Density turns the dp sizes into pixels: at density 3, 18 dp text is 54 px and the 16 dp
        // margin is 48 px.
        float scale = resources.getDisplayMetrics().density;
        Bitmap bitmap = BitmapFactory.decodeResource(resources, gResId);
        Bitmap.Config bitmapConfig =
                bitmap.getConfig();

        // set default bitmap config if none
        if(bitmapConfig == null) {
            bitmapConfig = Bitmap.Config.ARGB_8888;
        }
        // resource bitmaps are imutable,
        // so we need to convert it to mutable one
        bitmap = bitmap.copy(bitmapConfig, true);

        Canvas canvas = new Canvas(bitmap);
        // new antialised Paint
        TextPaint paint = new TextPaint(Paint.ANTI_ALIAS_FLAG);
        // text color
        paint.setColor(Color.WHITE);
        // text size in pixels
        paint.setTextSize((int) (18 * scale));
        // text shadow
        paint.setShadowLayer(1f, 0f, 1f, Color.BLACK);

        // draw text to the Canvas center
        int textWidth = canvas.getWidth() - (int)(16 * scale);
        // The text wraps at the bitmap width minus 16 dp and each line is centered; the spacing
        // arguments 1.0 and 0.0 keep the normal line height.
        StaticLayout _textStatic = new StaticLayout(gText,paint,textWidth, Layout.Alignment.ALIGN_CENTER, 1.0f,
                0.0f,false);
        int textHeight = _textStatic.getHeight();
        // Both offsets use integer division before becoming floats. A 1080 px wide image at
        // density 3 gives a 1032 px text width and x = 24; text taller than the image gives a
        // negative y, so it is cut off at top and bottom.
        float x = (bitmap.getWidth() - textWidth)/2;
        float y = (bitmap.getHeight() - textHeight)/2;
        // save and restore bracket the translation, so the canvas is left as it was after drawing.
        canvas.save();

        canvas.translate(x, y);
        _textStatic.draw(canvas);
        canvas.restore();


        return bitmap;
    }

    /**
     * Same as the helper above with another package prefix and the R.string.twitternoi toast.
     */
    private void shareinstagram(String baslik,String siir,String position){

        String path = MediaStore.Images.Media.insertImage(getContentResolver(),
                drawTextToBitmap(KisiProfilPopular.this, R.drawable.sharepoemia,baslik + "\n\n" +  siir),
                "title",null);
        Uri screenshotUri = Uri.parse(path);

        final Intent emailIntent1 = new Intent(android.content.Intent.ACTION_SEND);
        emailIntent1.setType("image/png");
        emailIntent1.putExtra(android.content.Intent.EXTRA_STREAM, screenshotUri);

        final PackageManager pm = getPackageManager();
        final List<ResolveInfo> matches = pm.queryIntentActivities(emailIntent1, 0);
        Boolean check = false;
        for (final ResolveInfo info : matches) {
            if (info.activityInfo.packageName.toLowerCase().startsWith("com.instagram.android")){
                emailIntent1.setPackage(info.activityInfo.packageName);
                check = true;
                break;
            }
        }

        if(!check){
            displayToast(getText(R.string.twitternoi).toString());

        }else{
            startActivity(emailIntent1);
        }
    }

    /**
     * Same again with a third package prefix, also using the R.string.twitternoi toast.
     */
    private void shareTwitter(String baslik,String siir,String position){

        String path = MediaStore.Images.Media.insertImage(getContentResolver(),
                drawTextToBitmap(KisiProfilPopular.this, R.drawable.sharepoemia,baslik + "\n\n" +  siir),
                "title",null);
        Uri screenshotUri = Uri.parse(path);

        final Intent emailIntent1 = new Intent(android.content.Intent.ACTION_SEND);
        emailIntent1.setType("image/png");
        emailIntent1.putExtra(android.content.Intent.EXTRA_STREAM, screenshotUri);

        final PackageManager pm = getPackageManager();
        final List<ResolveInfo> matches = pm.queryIntentActivities(emailIntent1, 0);
        Boolean check = false;
        for (final ResolveInfo info : matches) {
            if (info.activityInfo.packageName.toLowerCase().startsWith("com.twitter.android")){
                emailIntent1.setPackage(info.activityInfo.packageName);
                check = true;
                break;
            }
        }

        if(!check){
            displayToast(getText(R.string.twitternoi).toString());

        }else{
            startActivity(emailIntent1);
        }
    }

    /**
     * Called for each row that scrolls into view. It stops the marked video row wherever that row
     * is, not only at position, so any scroll that brings a new row in ends video playback.
     */
    public void onEnter(int position){

        // For positions above 4 the shared 1000 ms throttle applies: if the last stored click was
        // 400 ms ago, the call returns and a marked video keeps playing; rows 0 to 4 are not
        // throttled.
        if(position > 4){
            if (SystemClock.elapsedRealtime() - lastClickTime < 1000){
                return;
            }
            lastClickTime = SystemClock.elapsedRealtime();
        }

        /** 500 marks that no video is playing */
        if (posForVideoStop != 500) {

            preventDublicateVideoPlay = "0" ;

            /** Stop the video playing at that position */
            prepare_data = new  KayitlarDataY();
            prepare_data.setSiiryolu(dataArray.get(posForVideoStop).getSiirYolu());
            prepare_data.setTip(dataArray.get(posForVideoStop).getTip());
            prepare_data.setBaslik(dataArray.get(posForVideoStop).getBaslik());
            prepare_data.setKisiisim(dataArray.get(posForVideoStop).getKisiisim());
            prepare_data.setSiir(dataArray.get(posForVideoStop).getSiir());
            prepare_data.setOkuma(dataArray.get(posForVideoStop).getOkuma());
            prepare_data.setYorum(dataArray.get(posForVideoStop).getYorum());
            prepare_data.setKalp(dataArray.get(posForVideoStop).getKalp());
            prepare_data.setkisifoto(dataArray.get(posForVideoStop).getkisifoto());
            prepare_data.setHangisiir(dataArray.get(posForVideoStop).getHangisiir());
            prepare_data.setBaslikgravity(dataArray.get(posForVideoStop).getBaslikgravity());
            prepare_data.setSiirgravity(dataArray.get(posForVideoStop).getSiirgravity());
            prepare_data.setSaat(dataArray.get(posForVideoStop).getSaat());
            prepare_data.setTuy(dataArray.get(posForVideoStop).getTuy());
            prepare_data.setBegendimMi(dataArray.get(posForVideoStop).getBegendimMi());
            prepare_data.setGorulduMu(dataArray.get(posForVideoStop).getGorulduMu());
            prepare_data.setFont(dataArray.get(posForVideoStop).getFont());
            prepare_data.setRenk(dataArray.get(posForVideoStop).getRenk());
            prepare_data.setOnecikma(dataArray.get(posForVideoStop).getOnecikma());
            prepare_data.setFavori(dataArray.get(posForVideoStop).getFavori());
            prepare_data.setHediyeaktifmi(dataArray.get(posForVideoStop).getHediyeaktifmi());
            prepare_data.setHediyeid(dataArray.get(posForVideoStop).getHediyeid());
            prepare_data.setDinliyorMu(dataArray.get(posForVideoStop).getDinliyorMu());
            prepare_data.setDinledimi(dataArray.get(posForVideoStop).getDinledimi());
            prepare_data.setPremium(dataArray.get(posForVideoStop).getPremium());
            prepare_data.setFirstLabel(dataArray.get(posForVideoStop).getFirstLabel());
            prepare_data.setSecondLabel(dataArray.get(posForVideoStop).getSecondLabel());
            prepare_data.setThirdLabel(dataArray.get(posForVideoStop).getThirdLabel());
            prepare_data.setVideoCheck(dataArray.get(posForVideoStop).getVideoCheck());
            // Only the video state changes, to "durdur".
            prepare_data.setVideoizleniyorMu("durdur");
            prepare_data.setTakipdurum(dataArray.get(posForVideoStop).getTakipdurum());
            prepare_data.setDinleme(dataArray.get(posForVideoStop).getDinleme());
            prepare_data.setDinledimi(dataArray.get(posForVideoStop).getDinledimi());
            prepare_data.setKayitYolu(dataArray.get(posForVideoStop).getKayitYolu());
            prepare_data.setWallpaper(dataArray.get(posForVideoStop).getWallpaper());
            prepare_data.setLabeluser(dataArray.get(posForVideoStop).getLabeluser());
            prepare_data.setLabeluserid(dataArray.get(posForVideoStop).getLabeluserid());
            prepare_data.setIsimnickiki(dataArray.get(posForVideoStop).getIsimnickiki());
            prepare_data.setRepoemid(dataArray.get(posForVideoStop).getRepoemid());
            prepare_data.setRepoemstate(dataArray.get(posForVideoStop).getRepoemstate());
            prepare_data.setRepoemsayi(dataArray.get(posForVideoStop).getRepoemsayi());
            prepare_data.setPstar(dataArray.get(posForVideoStop).getPstar());
            prepare_data.setIsStared(dataArray.get(posForVideoStop).getIsStared());
            prepare_data.setYarismaid(dataArray.get(posForVideoStop).getYarismaid());
            prepare_data.setIsyarismasiir(dataArray.get(posForVideoStop).getIsyarismasiir());
            prepare_data.setHikayeCheck(dataArray.get(posForVideoStop).getHikayeCheck());
            prepare_data.setHikayeGorulduMu(dataArray.get(posForVideoStop).getHikayeGorulduMu());
            prepare_data.setSuperLikeCount(dataArray.get(posForVideoStop).getSuperLikeCount());
            prepare_data.setIsSuperLike(dataArray.get(posForVideoStop).getIsSuperLike());
            prepare_data.setFeelState(dataArray.get(posForVideoStop).getFeelState());
            prepare_data.setSiirsoz(dataArray.get(posForVideoStop).getSiirsoz());
            prepare_data.setDestekci(dataArray.get(posForVideoStop).getDestekci());
            dataArray.set(posForVideoStop, prepare_data);
            adapter.notifyDataSetChanged();

            /** Reset to the default value */
            posForVideoStop = 500;
        }
    }


    /**
     * Posts the current ids and token. It replaces the list with the people in the reply's
     * "telrizaBegenenler" array.
     */
    private void repoemlerAl() {
        StringRequest stringRequest = new StringRequest(Request.Method.POST, "https://www.sample-host.example/telriza/repoemlerAlG.php",
                new Response.Listener<String>() {
                    @Override
                    public void onResponse(final String response) {
                        gelenlerJsonForBegenenler = response;
                        // Parsed exactly like begenenlerAl, from the same keys, into the same
                        // BegenilerData list and adapter type.
                        if (gelenlerJsonForBegenenler != null) {

                            try {
                                JSONObject jsonObject = new JSONObject(gelenlerJsonForBegenenler);
                                gelenkayitlarForBegenenler = jsonObject.getJSONArray("telrizaBegenenler");
                                dataArrayForBegeniler = new ArrayList<>();

                                for (int i = 0; i < gelenkayitlarForBegenenler.length(); i++) {

                                    JSONObject get = gelenkayitlarForBegenenler.getJSONObject(i);
                                    gelen_begenen_kisi_id = get.getString("kisi_id_begenen");
                                    begenen_isim = get.getString("kisi_isim_begenen");

                                    prepare_begeniler = new BegenilerData();
                                    prepare_begeniler.setKisiidforfoto(gelen_begenen_kisi_id);
                                    prepare_begeniler.setIsim(begenen_isim);
                                    dataArrayForBegeniler.add(prepare_begeniler);
                                }

                                BegenilerForAdapter begenilerForAdapter = new BegenilerForAdapter(KisiProfilPopular.this,dataArrayForBegeniler);
                                lvForBegeni.setAdapter(begenilerForAdapter);
                                prog.setVisibility(View.GONE);
                            } catch (JSONException e) {
                                e.printStackTrace();
                            }
                        }
                    }
                },
                new Response.ErrorListener() {
                    @Override
                    public void onErrorResponse(VolleyError error) {

                    }
                }) {
            @Override
            protected Map<String, String> getParams() throws AuthFailureError {

                //Creating parameters
                Map<String, String> params = new HashMap<>();

                // Posts the viewer, the record id from send_kayitid_for_begenenler_al and the
                // token.
                params.put("kisi_id_telriza", kisiid);
                params.put("hangi_siir", send_kayitid_for_begenenler_al);
                params.put("token", usertoken);

                //returning parameters
                return params;
            }
        };

        //Adding request to the queue
        MySingleton.getmInstance(this).addToRequestque(stringRequest);
    }


    /**
     * Posts a like for repoemid. The record and owner ids are copied when it is called, and the
     * reply body is not read.
     */
    private void sendBegeniRepoem(final String repoemid) {
        final String hangiSiir = sendBegeniHangiKayit;
        final String sahipId = karsitarafidfortoplambegeniartir;
        StringRequest stringRequest = new StringRequest(Request.Method.POST, "https://www.sample-host.example/telriza/BegenGrepoem.php",
                new Response.Listener<String>() {
                    @Override
                    public void onResponse(String response) {


                    }
                },
                new Response.ErrorListener() {
                    @Override
                    public void onErrorResponse(VolleyError error) {

                    }
                }) {
            @Override
            protected Map<String, String> getParams() throws AuthFailureError {

                //Creating parameters
                Map<String, String> params = new HashMap<>();

                //Adding parameters
                params.put("kisi_id_telriza", kisiid);
                // hangiSiir and sahipId, copied when the method was called, must be non-null, for
                // the same encoding reason as in repoemlerAl.
                params.put("hangi_siir", hangiSiir);
                params.put("toplam_begeni_icin_kisiidal", sahipId);
                params.put("repoemid", repoemid);
                // isim is the signed-in user's name from the sharedisim preferences.
                params.put("isim", kisiisim);
                params.put("token", usertoken);

                //returning parameters
                return params;
            }
        };
        // Timeout 0 ms with Volley's default retry count and backoff multiplier, not the 1f
        // multiplier that sendBegeni uses.
        stringRequest.setRetryPolicy(new DefaultRetryPolicy(
                0,
                DefaultRetryPolicy.DEFAULT_MAX_RETRIES,
                DefaultRetryPolicy. DEFAULT_BACKOFF_MULT));
        //Adding request to the queue
        MySingleton.getmInstance(this).addToRequestque(stringRequest);

    }

    /**
     * Returns true without inflating any menu, so the action bar shows no option items.
     */
    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        return true;
    }

    public void onExit(int action) {

    }

    /**
     * Starts an asynchronous load for the ad unit given; onRewardedVideoAdLoaded or
     * onRewardedVideoAdFailedToLoad answers it.
     */
    private void loadRewardedVideoAdSuperLike() {
        mRewardedVideoAd.loadAd("YOUR_REWARDED_AD_UNIT_ID",
                new AdRequest.Builder().build());

    }

    @Override
    public void onRewardedVideoAdOpened() {

    }

    @Override
    public void onRewardedVideoStarted() {

    }

    @Override
    public void onRewardedVideoAdClosed() {

    }

    @Override
    public void onRewardedVideoCompleted() {

    }

    @Override
    public void onRewardedVideoAdLeftApplication() {

    }

    /**
     * Only closes the wait dialog; no request is sent and the row is left as it was.
     */
    @Override
    public void onRewardedVideoAdFailedToLoad(int i) {
        mdPick.dismiss();
    }

    /**
     * Loads the people who super-liked the record in send_kayitid_for_begenenler_al into the open
     * dialog, parsing the reply exactly as begenenlerAl does.
     */
    private void superLikesAl() {
        StringRequest stringRequest = new StringRequest(Request.Method.POST, "https://www.sample-host.example/telriza/superLikesAL.php",
                new Response.Listener<String>() {
                    @Override
                    public void onResponse(final String response) {
                        gelenlerJsonForBegenenler = response;
                        if (gelenlerJsonForBegenenler != null) {

                            try {
                                JSONObject jsonObject = new JSONObject(gelenlerJsonForBegenenler);
                                gelenkayitlarForBegenenler = jsonObject.getJSONArray("telrizaBegenenler");
                                dataArrayForBegeniler = new ArrayList<>();

                                for (int i = 0; i < gelenkayitlarForBegenenler.length(); i++) {

                                    JSONObject get = gelenkayitlarForBegenenler.getJSONObject(i);
                                    gelen_begenen_kisi_id = get.getString("kisi_id_begenen");
                                    begenen_isim = get.getString("kisi_isim_begenen");

                                    prepare_begeniler = new BegenilerData();
                                    prepare_begeniler.setKisiidforfoto(gelen_begenen_kisi_id);
                                    prepare_begeniler.setIsim(begenen_isim);
                                    dataArrayForBegeniler.add(prepare_begeniler);
                                }

                                BegenilerForAdapter begenilerForAdapter = new BegenilerForAdapter(KisiProfilPopular.this,dataArrayForBegeniler);
                                lvForBegeni.setAdapter(begenilerForAdapter);
                                prog.setVisibility(View.GONE);
                            } catch (JSONException e) {
                                e.printStackTrace();
                            }
                        }
                    }
                },
                new Response.ErrorListener() {
                    @Override
                    public void onErrorResponse(VolleyError error) {

                    }
                }) {
            @Override
            protected Map<String, String> getParams() throws AuthFailureError {

                //Creating parameters
                Map<String, String> params = new HashMap<>();

                params.put("kisi_id_telriza", kisiid);
                params.put("hangi_siir", send_kayitid_for_begenenler_al);
                params.put("token", usertoken);

                //returning parameters
                return params;
            }
        };

        //Adding request to the queue
        MySingleton.getmInstance(this).addToRequestque(stringRequest);
    }

    /**
     * Super-like toggle for a record with siirsoz "1"; ids copied at call time, reply ignored,
     * Volley's default retry count.
     */
    private void sendSuperLikeSoz() {
        final String hangiSiir = sendBegeniHangiKayit;
        final String sahipId = karsitarafidfortoplambegeniartir;
        StringRequest stringRequest = new StringRequest(Request.Method.POST, "https://www.sample-host.example/telriza/BegenSuperLikeSoz.php",
                new Response.Listener<String>() {
                    @Override
                    public void onResponse(String response) {

                    }
                },
                new Response.ErrorListener() {
                    @Override
                    public void onErrorResponse(VolleyError error) {

                    }
                }) {
            @Override
            protected Map<String, String> getParams() throws AuthFailureError {

                //Creating parameters
                Map<String, String> params = new HashMap<>();

                //Adding parameters
                params.put("kisi_id_telriza", kisiid);
                params.put("hangi_siir", hangiSiir);
                params.put("toplam_begeni_icin_kisiidal", sahipId);
                params.put("token",usertoken);

                //returning parameters
                return params;
            }
        };
        stringRequest.setRetryPolicy(new DefaultRetryPolicy(
                0,
                DefaultRetryPolicy.DEFAULT_MAX_RETRIES,
                DefaultRetryPolicy. DEFAULT_BACKOFF_MULT));

        //Adding request to the queue
        MySingleton.getmInstance(this).addToRequestque(stringRequest);

    }

    /**
     * Super-like toggle for records whose siirsoz is not "1" and whose repoemstate is not "2".
     */
    private void sendSuperLike() {
        final String hangiSiir = sendBegeniHangiKayit;
        final String sahipId = karsitarafidfortoplambegeniartir;
        StringRequest stringRequest = new StringRequest(Request.Method.POST, "https://www.sample-host.example/telriza/BegenSuperLike.php",
                new Response.Listener<String>() {
                    @Override
                    public void onResponse(String response) {

                    }
                },
                new Response.ErrorListener() {
                    @Override
                    public void onErrorResponse(VolleyError error) {

                    }
                }) {
            @Override
            protected Map<String, String> getParams() throws AuthFailureError {

                //Creating parameters
                Map<String, String> params = new HashMap<>();

                //Adding parameters
                params.put("kisi_id_telriza", kisiid);
                params.put("hangi_siir", hangiSiir);
                params.put("toplam_begeni_icin_kisiidal", sahipId);
                params.put("token",usertoken);

                //returning parameters
                return params;
            }
        };
        stringRequest.setRetryPolicy(new DefaultRetryPolicy(
                0,
                DefaultRetryPolicy.DEFAULT_MAX_RETRIES,
                DefaultRetryPolicy. DEFAULT_BACKOFF_MULT));

        //Adding request to the queue
        MySingleton.getmInstance(this).addToRequestque(stringRequest);

    }

    /**
     * Super-like toggle for a row with repoemstate "2"; it adds repoemid, the row's repoem_kisi_id
     * value, and the signed-in user's name to the usual parameters.
     */
    private void sendSuperLikeRepoem(final String repoemid) {
        final String hangiSiir = sendBegeniHangiKayit;
        final String sahipId = karsitarafidfortoplambegeniartir;
        StringRequest stringRequest = new StringRequest(Request.Method.POST, "https://www.sample-host.example/telriza/BegenSuperLikerepoem.php",
                new Response.Listener<String>() {
                    @Override
                    public void onResponse(String response) {

                    }
                },
                new Response.ErrorListener() {
                    @Override
                    public void onErrorResponse(VolleyError error) {

                    }
                }) {
            @Override
            protected Map<String, String> getParams() throws AuthFailureError {

                //Creating parameters
                Map<String, String> params = new HashMap<>();

                //Adding parameters
                params.put("kisi_id_telriza", kisiid);
                params.put("hangi_siir", hangiSiir);
                params.put("toplam_begeni_icin_kisiidal", sahipId);
                params.put("repoemid",repoemid);
                params.put("isim",kisiisim);
                params.put("token",usertoken);

                //returning parameters
                return params;
            }
        };
        stringRequest.setRetryPolicy(new DefaultRetryPolicy(
                0,
                DefaultRetryPolicy.DEFAULT_MAX_RETRIES,
                DefaultRetryPolicy. DEFAULT_BACKOFF_MULT));

        //Adding request to the queue
        MySingleton.getmInstance(this).addToRequestque(stringRequest);

    }

    /**
     * Downloads one URL into external storage on a background thread and, back on the main thread,
     * plays it and updates row tiklananDinlePos. The result is "done" on success and "hata" after
     * an IOException. As an inner class it reads and writes the activity's fields directly.
     */
    public class Download extends AsyncTask<Void, Void, String> {
        Context context;
        String url;
        public Download(Context context, String url)
        {
            this.context=context;
            this.url=url;
        }

        @Override
        protected String doInBackground(Void... voids) {
            HttpURLConnection c=null;
            FileOutputStream fos=null;
            InputStream is=null;
            try{
                // A GET without a request body; connect() opens the connection before the file
                // name is worked out.
                URL url2=new URL(url);
                c=(HttpURLConnection)url2.openConnection();
                c.setRequestMethod("GET");
                c.setDoOutput(false);
                c.connect();

                // the file keeps the last segment of the URL path as its name
                String urlexample = url2.getPath();
                String[] parts= urlexample.split("/");
                // For a path of "/telriza/a/b.mp3" the parts end in "b.mp3". Because split drops
                // trailing empty strings, "/x/y/" gives "y". An existing file of the same name in
                // the folder is overwritten.
                String filename=parts[parts.length-1];

                c.getContentLength();

                // The file goes into the DownLoad folder of external storage; mkdirs creates it
                // when missing and does nothing when it already exists.
                String PATH= Environment.getExternalStorageDirectory() + "/DownLoad/";
                File file=new File(PATH);
                file.mkdirs();
                File outputFile=new File(file,filename);
                // Stored before writing begins, so onPostExecute knows which file to play.
                pathGelen=outputFile.getAbsolutePath();
                fos=new FileOutputStream(outputFile);
                is=c.getInputStream();
                byte[] buffer=new byte[1024];
                int len1=0;
                // Copies in 1024-byte chunks until read returns -1 at the end of the stream.
                while((len1=is.read(buffer))!=-1){
                    fos.write(buffer,0,len1);
                }
                fos.close();
                is.close();
            }
            catch(IOException e){
                e.printStackTrace();
                return "hata";
            }
            finally {
                // The finally block runs on success and on failure, passing both streams to
                // DiscoverSiirler.kapatSessiz and disconnecting.
                DiscoverSiirler.kapatSessiz(fos);
                DiscoverSiirler.kapatSessiz(is);
                if (c != null) c.disconnect();
            }


            // The result is "done" only when the download succeeded.
            return "done";
        }

    @Override
    protected void onPreExecute()
    {

    }

    /**
     * Runs on the main thread with the doInBackground result.
     */
    @Override
    protected void onPostExecute(String s)
    {
        // Only a result equal to "done" starts playback and updates the row. Any other string
        // means the download failed: the player is left untouched and the row goes back to stopped.
        if(s.equals("done")) {
            // mFileName now names the downloaded file, which startPlaying plays and the stop paths
            // later delete.
            mFileName = "";
            mFileName += pathGelen;
            // Playback starts before the row shows "yuklendi", so the row changes only after the
            // player is running.
            startPlaying();
            prepare_data = new KayitlarDataY();
            prepare_data.setSiiryolu(dataArray.get(tiklananDinlePos).getSiirYolu());
            prepare_data.setTip(dataArray.get(tiklananDinlePos).getTip());
            prepare_data.setBaslik(dataArray.get(tiklananDinlePos).getBaslik());
            prepare_data.setKisiisim(dataArray.get(tiklananDinlePos).getKisiisim());
            prepare_data.setSiir(dataArray.get(tiklananDinlePos).getSiir());
            prepare_data.setOkuma(dataArray.get(tiklananDinlePos).getOkuma());
            prepare_data.setYorum(dataArray.get(tiklananDinlePos).getYorum());
            prepare_data.setKalp(dataArray.get(tiklananDinlePos).getKalp());
            prepare_data.setkisifoto(dataArray.get(tiklananDinlePos).getkisifoto());
            prepare_data.setHangisiir(dataArray.get(tiklananDinlePos).getHangisiir());
            prepare_data.setBaslikgravity(dataArray.get(tiklananDinlePos).getBaslikgravity());
            prepare_data.setSiirgravity(dataArray.get(tiklananDinlePos).getSiirgravity());
            prepare_data.setSaat(dataArray.get(tiklananDinlePos).getSaat());
            prepare_data.setTuy(dataArray.get(tiklananDinlePos).getTuy());
            prepare_data.setBegendimMi(dataArray.get(tiklananDinlePos).getBegendimMi());
            prepare_data.setGorulduMu(dataArray.get(tiklananDinlePos).getGorulduMu());
            prepare_data.setFont(dataArray.get(tiklananDinlePos).getFont());
            prepare_data.setRenk(dataArray.get(tiklananDinlePos).getRenk());
            prepare_data.setOnecikma(dataArray.get(tiklananDinlePos).getOnecikma());
            prepare_data.setFavori(dataArray.get(tiklananDinlePos).getFavori());
            prepare_data.setHediyeaktifmi(dataArray.get(tiklananDinlePos).getHediyeaktifmi());
            prepare_data.setHediyeid(dataArray.get(tiklananDinlePos).getHediyeid());
            // "yuklendi" marks the row as playing.
            prepare_data.setDinliyorMu("yuklendi");
            prepare_data.setDinleme(dataArray.get(tiklananDinlePos).getDinleme());
            prepare_data.setKayitYolu(dataArray.get(tiklananDinlePos).getKayitYolu());
            prepare_data.setDinledimi(dataArray.get(tiklananDinlePos).getDinledimi());
            prepare_data.setPremium(dataArray.get(tiklananDinlePos).getPremium());
            prepare_data.setTakipdurum(dataArray.get(tiklananDinlePos).getTakipdurum());
            prepare_data.setFirstLabel(dataArray.get(tiklananDinlePos).getFirstLabel());
            prepare_data.setSecondLabel(dataArray.get(tiklananDinlePos).getSecondLabel());
            prepare_data.setThirdLabel(dataArray.get(tiklananDinlePos).getThirdLabel());
            prepare_data.setVideoCheck(dataArray.get(tiklananDinlePos).getVideoCheck());
            prepare_data.setVideoizleniyorMu(dataArray.get(tiklananDinlePos).getVideoizleniyorMu());
            prepare_data.setWallpaper(dataArray.get(tiklananDinlePos).getWallpaper());
            prepare_data.setLabeluser(dataArray.get(tiklananDinlePos).getLabeluser());
            prepare_data.setLabeluserid(dataArray.get(tiklananDinlePos).getLabeluserid());
            prepare_data.setIsimnickiki(dataArray.get(tiklananDinlePos).getIsimnickiki());
            prepare_data.setRepoemid(dataArray.get(tiklananDinlePos).getRepoemid());
            prepare_data.setRepoemstate(dataArray.get(tiklananDinlePos).getRepoemstate());
            prepare_data.setRepoemsayi(dataArray.get(tiklananDinlePos).getRepoemsayi());
            prepare_data.setPstar(dataArray.get(tiklananDinlePos).getPstar());
            prepare_data.setIsStared(dataArray.get(tiklananDinlePos).getIsStared());
            prepare_data.setYarismaid(dataArray.get(tiklananDinlePos).getYarismaid());
            prepare_data.setIsyarismasiir(dataArray.get(tiklananDinlePos).getIsyarismasiir());

            prepare_data.setHikayeCheck(dataArray.get(tiklananDinlePos).getHikayeCheck());
            prepare_data.setHikayeGorulduMu(dataArray.get(tiklananDinlePos).getHikayeGorulduMu());
            prepare_data.setSuperLikeCount(dataArray.get(tiklananDinlePos).getSuperLikeCount());
            prepare_data.setIsSuperLike(dataArray.get(tiklananDinlePos).getIsSuperLike());
            prepare_data.setFeelState(dataArray.get(tiklananDinlePos).getFeelState());
            prepare_data.setSiirsoz(dataArray.get(tiklananDinlePos).getSiirsoz());
            prepare_data.setDestekci(dataArray.get(tiklananDinlePos).getDestekci());

            // we give new data to previous data array
            dataArray.set(tiklananDinlePos, prepare_data);
            adapter.notifyDataSetChanged();
            // When playback reaches its end, the row shows "kendiligindendurdu", the global flag
            // clears and the file is deleted. The player is not released here; the next
            // startPlaying or onStop does that.
            mPlayer.setOnCompletionListener(new MediaPlayer.OnCompletionListener()
            {
                @Override
                public void onCompletion(MediaPlayer mediaPlayer)
                {
                    prepare_data = new KayitlarDataY();
                    prepare_data.setSiiryolu(dataArray.get(tiklananDinlePos).getSiirYolu());
                    prepare_data.setTip(dataArray.get(tiklananDinlePos).getTip());
                    prepare_data.setBaslik(dataArray.get(tiklananDinlePos).getBaslik());
                    prepare_data.setKisiisim(dataArray.get(tiklananDinlePos).getKisiisim());
                    prepare_data.setSiir(dataArray.get(tiklananDinlePos).getSiir());
                    prepare_data.setOkuma(dataArray.get(tiklananDinlePos).getOkuma());
                    prepare_data.setYorum(dataArray.get(tiklananDinlePos).getYorum());
                    prepare_data.setKalp(dataArray.get(tiklananDinlePos).getKalp());
                    prepare_data.setkisifoto(dataArray.get(tiklananDinlePos).getkisifoto());
                    prepare_data.setHangisiir(dataArray.get(tiklananDinlePos).getHangisiir());
                    prepare_data.setBaslikgravity(dataArray.get(tiklananDinlePos).getBaslikgravity());
                    prepare_data.setSiirgravity(dataArray.get(tiklananDinlePos).getSiirgravity());
                    prepare_data.setSaat(dataArray.get(tiklananDinlePos).getSaat());
                    prepare_data.setTuy(dataArray.get(tiklananDinlePos).getTuy());
                    prepare_data.setBegendimMi(dataArray.get(tiklananDinlePos).getBegendimMi());
                    prepare_data.setGorulduMu(dataArray.get(tiklananDinlePos).getGorulduMu());
                    prepare_data.setFont(dataArray.get(tiklananDinlePos).getFont());
                    prepare_data.setRenk(dataArray.get(tiklananDinlePos).getRenk());
                    prepare_data.setOnecikma(dataArray.get(tiklananDinlePos).getOnecikma());
                    prepare_data.setFavori(dataArray.get(tiklananDinlePos).getFavori());
                    prepare_data.setHediyeaktifmi(dataArray.get(tiklananDinlePos).getHediyeaktifmi());
                    prepare_data.setHediyeid(dataArray.get(tiklananDinlePos).getHediyeid());
                    prepare_data.setDinliyorMu("kendiligindendurdu");
                    prepare_data.setDinleme(dataArray.get(tiklananDinlePos).getDinleme());
                    prepare_data.setKayitYolu(dataArray.get(tiklananDinlePos).getKayitYolu());
                    prepare_data.setDinledimi(dataArray.get(tiklananDinlePos).getDinledimi());
                    prepare_data.setPremium(dataArray.get(tiklananDinlePos).getPremium());
                    prepare_data.setTakipdurum(dataArray.get(tiklananDinlePos).getTakipdurum());
                    prepare_data.setFirstLabel(dataArray.get(tiklananDinlePos).getFirstLabel());
                    prepare_data.setSecondLabel(dataArray.get(tiklananDinlePos).getSecondLabel());
                    prepare_data.setThirdLabel(dataArray.get(tiklananDinlePos).getThirdLabel());
                    prepare_data.setVideoCheck(dataArray.get(tiklananDinlePos).getVideoCheck());
                    prepare_data.setVideoizleniyorMu(dataArray.get(tiklananDinlePos).getVideoizleniyorMu());
                    prepare_data.setWallpaper(dataArray.get(tiklananDinlePos).getWallpaper());
                    prepare_data.setLabeluser(dataArray.get(tiklananDinlePos).getLabeluser());
                    prepare_data.setLabeluserid(dataArray.get(tiklananDinlePos).getLabeluserid());
                    prepare_data.setIsimnickiki(dataArray.get(tiklananDinlePos).getIsimnickiki());
                    prepare_data.setRepoemid(dataArray.get(tiklananDinlePos).getRepoemid());
                    prepare_data.setRepoemstate(dataArray.get(tiklananDinlePos).getRepoemstate());
                    prepare_data.setRepoemsayi(dataArray.get(tiklananDinlePos).getRepoemsayi());
                    prepare_data.setPstar(dataArray.get(tiklananDinlePos).getPstar());
                    prepare_data.setIsStared(dataArray.get(tiklananDinlePos).getIsStared());
                    prepare_data.setYarismaid(dataArray.get(tiklananDinlePos).getYarismaid());
                    prepare_data.setIsyarismasiir(dataArray.get(tiklananDinlePos).getIsyarismasiir());

                    prepare_data.setHikayeCheck(dataArray.get(tiklananDinlePos).getHikayeCheck());
                    prepare_data.setHikayeGorulduMu(dataArray.get(tiklananDinlePos).getHikayeGorulduMu());
                    prepare_data.setSuperLikeCount(dataArray.get(tiklananDinlePos).getSuperLikeCount());
                    prepare_data.setIsSuperLike(dataArray.get(tiklananDinlePos).getIsSuperLike());
                    prepare_data.setFeelState(dataArray.get(tiklananDinlePos).getFeelState());
                    prepare_data.setSiirsoz(dataArray.get(tiklananDinlePos).getSiirsoz());
                    prepare_data.setDestekci(dataArray.get(tiklananDinlePos).getDestekci());

                    dataArray.set(tiklananDinlePos,prepare_data);
                    adapter.notifyDataSetChanged();
                    adapter.notifyDataSetChanged();

                    // Clearing the flag lets the next listen start.
                    MainActivity.ikikeredinleme = "0";
                    // deletes the played file from storage
                    File file = new File(mFileName);
                    if (file.exists()) {
                        file.delete();
                    }
                }
            });} else {
            MainActivity.ikikeredinleme = "0";
            // This edits the row object in place instead of replacing it; notifyDataSetChanged
            // still redraws it because the list holds that same object.
            dataArray.get(tiklananDinlePos).setDinliyorMu("durduruldu");
            adapter.notifyDataSetChanged();
            displayToast(getText(R.string.noi).toString());
        }
    }

    }

}
