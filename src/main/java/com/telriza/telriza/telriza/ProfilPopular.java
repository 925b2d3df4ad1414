/*
 * Fetches a list of records for the user id kept in shared preferences, shows them as a list and
 * handles every tap, long press and scroll on the rows. KayitlariAl fills dataArray with
 * KayitlarDataY rows. Most later actions replace one row with a full copy that changes one or two
 * fields, notify the adapter and often send a fire-and-forget Volley request. Taps are told apart
 * by view id in onItemClick. Audio goes through the Download task and a MediaPlayer, and a
 * rewarded ad gates the super-like toggle. Fields such as posForBegeni, tiklananDinlePos and
 * posForVideoStop carry a row index from a tap to its later callback.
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
import androidx.annotation.NonNull;
import androidx.appcompat.app.AlertDialog;
import androidx.core.app.ActivityCompat;
import androidx.core.content.ContextCompat;
import com.android.volley.AuthFailureError;
import com.android.volley.DefaultRetryPolicy;
import com.android.volley.Request;
import com.android.volley.Response;
import com.android.volley.RetryPolicy;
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
 * The activity implements both interfaces itself. listView hands row clicks to onItemClick, and
 * the rewarded-video instance created on a super-like tap reports to the callbacks near the end.
 * One instance handles every row, so all per-tap context is kept in fields rather than in
 * closures. A later tap can therefore overwrite that context before an earlier tap's callback has
 * run, and any new flow that waits on a callback has to read its row index from the matching field
 * at that moment.
 */
public class ProfilPopular extends AppCompatActivity implements AdapterView.OnItemClickListener,
        RewardedVideoAdListener {

    /**
     * Holds the parsed "telriza" array from the list response. Only KayitlariAl assigns it, and it
     * is replaced rather than merged if a new response arrives. Rows already appended to dataArray
     * are not affected by the replacement.
     */
    private JSONArray gelenkayitlar = null;
    /**
     * Scratch state shared by begenenlerAl, repoemlerAl and superLikesAl. Each response overwrites
     * this array, dataArrayForBegeniler and the name and id fields further down, then binds the
     * result to whichever lvForBegeni was set last. If two user-list dialogs are opened one after
     * the other, both responses fill the list view of the most recent dialog.
     */
    private JSONArray gelenkayitlarForBegenenler = null;
    /**
     * Debounce timestamp in elapsedRealtime milliseconds. It is static, so every instance of this
     * activity shares it, and profilFotoGoster, tuyGoster and onEnter all read and write it. A
     * dialog opened by a tap can make a scroll-driven onEnter for position 5 or above return early
     * within the next second, and an onEnter run can make a dialog tap within 500 ms be ignored.
     */
    static public long lastClickTime;


    /**
     * Raw body of the list response. KayitlariAl treats null and the literal "0" alike: the
     * spinner is hidden, the empty-state text is shown and nothing is parsed.
     */
    private String gelenlerJson = null;
    private String gelenlerJsonForBegenenler = null;
    private ListView listView;
    private ImageView oval;

    /**
     * Backing list for the adapter and the single source of row state. Indexes are list positions
     * with placeholder rows included, so every handler that receives a position, or keeps one in a
     * field, indexes this list directly. Rows are never edited in place: each change swaps a new
     * KayitlarDataY in at the same index and then notifies the adapter.
     */
    ArrayList<KayitlarDataY> dataArray;
    ArrayList<BegenilerData> dataArrayForBegeniler;
    /**
     * Built anew after every row appended in KayitlariAl, so it stays null until the first row of
     * the first response. Every handler that calls notifyDataSetChanged is reached through a row
     * tap or through state that a row tap set, and rows exist only after this adapter is attached.
     */
    private KayitlarYForAdapter adapter;
    private TextView mTextMessage;
    /**
     * This field and the string fields down to destekci are scratch values for parsing.
     * KayitlariAl overwrites them for each JSON element and copies them into that element's row
     * before reading the next element. After the loop they hold the values of the last element.
     */
    private String kisi_id;
    private String okuma;
    private Context wrapper;
    private String labeluserid;
    private String labeluser;
    public static String bildirimicinMainAcikMi;

    private Handler bildrimsayikontrol;
    private AdView adView1;
    private AdRequest adRequest1;
    private String bildirimGeldiMi;
    private TextView acilisuyari;
    private ImageView acilisev;
    private String bildirimGeldiMiMesaj;

    /**
     * Row index for the latest getBegendimMi, favori or super-like action. The tap handlers set
     * it, and the rebuild code after the send call reads it. onRewarded reads it only once the ad
     * grants its reward, so any tap that sets it in the meantime changes which row the reward
     * applies to.
     */
    private int posForBegeni;
    /**
     * Written by Connected() and read right after each call. It is a field rather than a return
     * value, so code must call Connected() first to get a current reading.
     */
    private boolean isConnected;
    private ImageViewRounded foto;
    /**
     * prog and lvForBegeni point into whichever user-list dialog was inflated most recently. The
     * list responses hide prog and fill lvForBegeni only when parsing completes, so a spinner that
     * stays visible means the request failed or the reply could not be parsed.
     */
    private ProgressBar prog;
    private ProgressBar progressBar;
    private ListView lvForBegeni;
    /**
     * Full-screen spinner for the first load, found in onCreate. Every non-null response hides it,
     * whether empty or not, but the error listener leaves it untouched.
     */
    private ProgressBar forgelenler;

    /**
     * Reloaded from resources on every toggle so each toggle starts a fresh animation. The kalp
     * view shows one animation for the whole screen, not one per row.
     */
    private Animation animFadein;
    private ImageView kalp;
    /**
     * Request codes for runtime permission prompts. MY_PERMISSIONS_REQUEST_PICK is used by every
     * tap that needs storage. WRITE_PERMISSON_PICK is the follow-up prompt sent from
     * onRequestPermissionsResult. Both results only record a flag, so the user has to repeat the
     * tap after granting.
     */
    private static final int WRITE_PERMISSON_PICK = 4;
    private static final int MY_PERMISSIONS_REQUEST_PICK = 3;
    private static final int IMAGE_PICK_REQUEST_CODE = 101;

    /**
     * Read once in onCreate. The value "1" selects the night theme before super.onCreate and makes
     * each dialog recolor its window and buttons after it is shown. Any other value, including the
     * default "0", keeps the day look.
     */
    private String nightMode;
    private TextView textCartItemCount;
    private String repoemsayi;
    private String repoemkisiid;
    /**
     * Sent as the token parameter with every server request in this activity. It is an empty
     * string when no token was stored.
     */
    private String usertoken;
    private String hangisiir;
    private String dinleme;
    private String saat;
    private TextView henuzfavoriyok;

    List<SlideMenuItem> items;
    SlideMenuAdapter adapterslide;
    private int colorFromTheme;
    /**
     * "ing" makes KayitlariAl use siir_tip_ing as the row type. Any other value, which onCreate
     * only ever sets to "tr", uses siir_tip.
     */
    private String ingmi;
    private String issuperliked;
    private String superlikecount;
    private String message;
    private String sikayetKarsi;
    /**
     * sendBegeniHangiKayit and karsitarafidfortoplambegeniartir together name the target of the
     * next getBegendimMi, favori or super-like request. Each tap handler sets both from the same
     * row before it calls a send method.
     */
    private String sendBegeniHangiKayit;
    /**
     * Record id for the user-list dialog requests. begenenlerAl, repoemlerAl and superLikesAl read
     * it in getParams, which Volley calls when the request is sent, not when it is queued.
     */
    private String send_kayitid_for_begenenler_al;
    private String karsitarafidfortoplambegeniartir;
    /**
     * Row index captured by the imageView40 tap. The delete dialog or the popup menu callback
     * reads it later, when the user confirms.
     */
    private int posForPaylas;
    /**
     * Row index of the audio being loaded or played. Download.onPostExecute, the completion
     * listener and onStop rebuild the row at this index, so it must be set before the Download
     * task starts.
     */
    private int tiklananDinlePos;
    /**
     * The value "1" turns off the placeholder rows that KayitlariAl otherwise inserts. The empty
     * default keeps them.
     */
    private String reklamkontrol;
    private String kisiisim;
    private String isim;
    private String isimnickiki;
    private String siiryolu;
    /**
     * Current user id from shared preferences. It is sent with every request and compared against
     * row ids to decide whether profile buttons and profile navigation apply.
     */
    private String kisiid;


    /**
     * Static path of the audio file. onCreate points it at a file in the external cache, and each
     * successful Download replaces it with the downloaded path. Stopping or finishing playback
     * deletes whatever file it names. Because it is static, the last value carries over to later
     * instances of the activity.
     */
    private static String mFileName = null;
    /**
     * Current player. startPlaying replaces it, stopPlaying releases and nulls it, and onStop
     * releases any instance that is left.
     */
    private MediaPlayer mPlayer = null;
    private ActionBarDrawerToggle toggle;
    private String[] titles;
    private String hangiTip;
    private String dinledimi;
    //-------------------------------------------------------Rewarded Video------------------------------------------------------------//
    private RewardedVideoAd mRewardedVideoAd;
    private String wallpaper;
    private String okundumu;

    private String renk;
    private String kayityolu;
    private String premium;
    private String takipediliyormu;
    private TextView textCartItemCountMesaj;
    private DrawerLayout drawerLayout;
    private ListView lw_SlideMenu;
    private String favori;
    private String begendimmi;
    /**
     * Language sent with the list request. A stored dil preference wins; otherwise the dil
     * resource is used. onCreate replaces the empty initial value before KayitlariAl runs.
     */
    private String dilKontrol = "";
    private String feelstate;
    private String baslik;
    private String begeniForCard;
    private String hediyeAktifMi;
    private String cevap;
    private String baslikg;
    private String tuy;
    private String videoCheck;
    private String siirsoz;
    /**
     * True from startPlaying until stopPlaying. onStop uses it to decide whether the playing row
     * must be reset and its file deleted.
     */
    private boolean isplaying = false;
    private String siir;
    /**
     * Absolute path of the file the Download task wrote. It is set on the background thread in
     * doInBackground and read on the main thread in onPostExecute.
     */
    private String pathGelen;

    private String siirg;
    private String destekci;
    private String firstlabel;
    private String secondlabel;
    BegenilerData prepare_begeniler;
    private String begenen_isim;
    private String gelen_begenen_kisi_id;
    private String onecikmismi;
    /**
     * Holds "1" while a row's video state is "izleniyor". It blocks a second playvideo tap, and
     * any textSes tap, until stopvideo, onPause or onEnter sets it back to "0".
     */
    private String preventDublicateVideoPlay = "0";
    KayitlarDataY prepare_data;
    private String thirdlabel;
    private MaterialDialog mdPick;
    private String font;
    private String yeniSayi;
    private String hediyeid;

    /**
     * Index of the row whose video is running, with 500 meaning none. playvideo sets it. onPause
     * and onEnter rebuild that row with "durdur" and then reset it to 500, while stopvideo resets
     * it directly.
     */
    private int posForVideoStop = 500;
    private String tiping;

    private static final String TAG_AKTIF_MI = "aktifmi";
    private static final String TAG_ANAKISIM = "telriza";
    private static final String TAG_SIIR_SOZ = "siirsoz";
    private static final String TAG_OKUMA = "okuma";
    private static final String TAG_BEGENI = "begeni";
    private static final String TAG_BASLIK = "baslik";
    private static final String TAG_SIIR = "siir";
    private static final String TAG_SIIR_G = "siirg";
    private static final String TAG_BASLIK_G = "baslikg";
    private static final String TAG_CEVAP = "cevap";
    private static final String TAG_TUY = "tuy";
    private static final String TAG_KISI_ISIM = "kisi_isim";
    private static final String TAG_KISI_ISIM_IKI = "isim_nick_2";
    private static final String TAG_SIIR_YOLU = "resimyolu";
    private static final String TAG_SIIR_TIP = "siir_tip";
    private static final String TAG_SIIR_TIP_ING = "siir_tip_ing";
    private static final String TAG_SAAT = "saat";
    private static final String TAG_RENK = "renk";
    private static final String TAG_KAYITYOLU = "kayityolu";
    private static final String TAG_REPOEM_SAYI = "repoem_sayi";
    private static final String TAG_REPOEM_KISI_ID = "repoem_kisi_id";
    private static final String TAG_BEGENENLER_ANAKISIM = "telrizaBegenenler";
    private static final String TAG_BEGENEN_ISIM = "kisi_isim_begenen";
    private static final String TAG_BEGENEN_KISI_ID = "kisi_id_begenen";
    private static final String TAG_KISI_ID = "kisi_id_telriza";
    private static final String TAG_DINLEME_SAYI = "dinleme";
    private static final String TAG_PREMIUM = "premium";
    private static final String TAG_TAKIP = "takipediliyormu";
    private static final String TAG_FAV = "favori";
    private static final String TAG_BEGENDIMMI = "begendimi";
    private static final String TAG_LABEL_USER = "label_user";
    private static final String TAG_LABEL_USER_ID = "label_user_id";
    private static final String TAG_FEEL_STATE = "feel_state";
    private static final String TAG_HEDIYE = "hediye";
    private static final String TAG_IS_SUPER_LIKED = "is_super_liked";
    private static final String TAG_SUPER_LIKE_COUNT = "super_like";
    private static final String TAG_OKUNDUMU = "okundumu";
    private static final String TAG_HANGI_SIIR = "hangi_siir";
    private static final String TAG_DESTEKCI = "destekci";
    private static final String TAG_DINLEDIMI = "dinledimi";
    private static final String TAG_FIRST_LABEL = "first_label";
    private static final String TAG_SECOND_LABEL = "second_label";
    private static final String TAG_THIRD_LABEL = "third_label";
    private static final String TAG_FONT = "font";
    private static final String TAG_VIDEO = "videoCheck";
    private static final String TAG_WALLPAPER = "wallpaper_poem";


    /**
     * Sets up the theme, stored ids and views, starts the list request and attaches the scroll and
     * long-press listeners. Volley delivers responses on the main thread, which is busy until this
     * method returns. So the listeners attached after KayitlariAl are in place before the first
     * row exists.
     */
    @Override
    protected void onCreate(Bundle savedInstanceState) {


        // The theme has to be chosen before super.onCreate and setContentView. Setting it
        // afterwards would leave the views that were already inflated in the default theme.
        SharedPreferences settings = getSharedPreferences("nightmode",
                MODE_PRIVATE);
        nightMode = settings.getString("nightmode", "0");
        if (nightMode.equals("1")) {
            setTheme(R.style.AppThemeNight);
        }
        super.onCreate(savedInstanceState);

        // Each preference is read with an empty default, so a missing user id, token or name
        // becomes "" and is sent that way in every request.
        SharedPreferences somsg7 = getSharedPreferences(
                "sharedpoemiaid", MODE_PRIVATE);
        kisiid = somsg7.getString("poemiano", "");

        SharedPreferences somsg9 = getSharedPreferences("usertoken", MODE_PRIVATE);
        usertoken = somsg9.getString("usertoken", "");

        SharedPreferences somsg6 = getSharedPreferences("sharedisim", MODE_PRIVATE);
        kisiisim = somsg6.getString("isim", "");


        // Only the exact value "1" disables placeholder rows. Anything else, including a missing
        // key, keeps them.
        SharedPreferences somsgreklam = getSharedPreferences("sharedreklam",
                MODE_PRIVATE);
        reklamkontrol = somsgreklam.getString("reklam", "");


        // The layout must be inflated before the findViewById calls below, which would otherwise
        // return null.
        setContentView(R.layout.favoriler_main);

        // getExternalCacheDir returns null when shared storage is not available. mFileName then
        // keeps whatever value it already held, because the field is static.
        if (getExternalCacheDir() != null) {
            mFileName = getExternalCacheDir().getAbsolutePath();
            mFileName += "/audiorecordtest.m4a";
        }


        // The empty-state text starts hidden. It becomes visible only when the list response is
        // null or "0".
        henuzfavoriyok = findViewById(R.id.textView90);

        henuzfavoriyok.setVisibility(View.INVISIBLE);


        Telriza application = (Telriza) getApplication();


        forgelenler = findViewById(R.id.progressbar);

        // kalp is a single view in the screen layout. The toggles run their animations on it.
        kalp = findViewById(R.id.kalpp);


        // The ingmikontrol resource picks the language variant: exactly "tr" gives "tr", and every
        // other value gives "ing".
        if (getText(R.string.ingmikontrol).toString().equals("tr")) {
            ingmi = "tr";
        } else {
            ingmi = "ing";
        }

        // A non-empty stored dil value overrides the dil resource. An empty value, including a
        // missing key, falls back to the resource.
        SharedPreferences somsgdil = getSharedPreferences("dil", MODE_PRIVATE);
        String dilSozluk = somsgdil.getString("dil", "");


        if (!dilSozluk.equals("")) {

            dilKontrol = dilSozluk;


        } else {
            dilKontrol = getText(R.string.dil).toString();
        }


        setTitle(getText(R.string.repoemler).toString());

        // The up arrow is handled by onSupportNavigateUp, which starts ProfilDeneme instead of
        // returning to the previous screen.
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);


        // Clickable and long-clickable are both enabled so the list can deliver events to
        // onItemClick and to the long-press listener below.
        listView = findViewById(R.id.listView1);

        listView.setClickable(true);

        listView.setLongClickable(true);


        progressBar = findViewById(R.id.progressBar3);


        // dataArray must exist before KayitlariAl queues its request, because the response appends
        // to it.
        dataArray = new ArrayList<>();

        // Runs asynchronously. The list is filled later, in the response callback.
        KayitlariAl();


        // onItemClick branches on the id of the view it receives. It only acts on clicks that
        // arrive with one of the sub-view ids it lists, and clicks carrying any other id do
        // nothing.
        listView.setOnItemClickListener(this);

        // Turns changes of the visible range into onEnter and onExit calls for single positions by
        // comparing the current range with the range seen on the previous callback.
        listView.setOnScrollListener(new AbsListView.OnScrollListener() {
            // The previous range starts as 0 to 0. If the first callback shows positions 0 to 3,
            // onEnter runs for 1, 2 and 3, and position 0 counts as already visible.
            int oldFirstVisibleItem = 0;
            int oldLastVisibleItem = 0;

            @Override
            public void onScrollStateChanged(AbsListView view, int scrollState) {

            }

            @Override
            public void onScroll(AbsListView view, int firstVisibleItem, int visibleItemCount, int totalItemCount) {


                listView.getChildAt(0);


                // Top edge moving down: every position that scrolled off the top gets onExit. With
                // old first 2 and new first 4, onExit(2) and onExit(3) run.
                if (firstVisibleItem > oldFirstVisibleItem) {
                    for (int i = oldFirstVisibleItem; i < firstVisibleItem; i++) {
                        onExit(i);
                    }
                }
                // Top edge moving up: positions revealed at the top get onEnter. With old first 4
                // and new first 2, onEnter(2) and onEnter(3) run.
                if (firstVisibleItem < oldFirstVisibleItem) {
                    for (int i = firstVisibleItem; i < oldFirstVisibleItem; i++) {
                        onEnter(i);
                    }
                }
                // Index of the last visible row. With no visible children this is first - 1, for
                // example 0 + 0 - 1 = -1, so the next comparison calls onExit for every position
                // from 0 through the old last one.
                int lastVisibleItem = firstVisibleItem + visibleItemCount - 1;
                // Bottom edge moving up: positions that left the bottom get onExit. With old last
                // 7 and new last 5, onExit(6) and onExit(7) run.
                if (lastVisibleItem < oldLastVisibleItem) {
                    for (int i = lastVisibleItem + 1; i <= oldLastVisibleItem; i++) {
                        onExit(i);
                    }
                }
                // Bottom edge moving down: newly shown positions get onEnter. With old last 5 and
                // new last 7, onEnter(6) and onEnter(7) run. onEnter stops any running video, so
                // scrolling a new row into view ends in-row playback.
                if (lastVisibleItem > oldLastVisibleItem) {
                    for (int i = oldLastVisibleItem + 1; i <= lastVisibleItem; i++) {
                        onEnter(i);
                    }
                }


                // The range is saved only after all four comparisons, so each comparison uses the
                // range from the previous callback rather than one half-updated here.
                oldFirstVisibleItem = firstVisibleItem;
                oldLastVisibleItem = lastVisibleItem;


            }
        });

        // burda chat ekranı aktif mi kapalı mı kontrolü sağlıyorum

        SharedPreferences somsgchat = getSharedPreferences("chatEkraniAcikMi", MODE_PRIVATE);
        // Writes "2" under chatekran in chatEkraniAcikMi each time the activity is created. commit
        // writes synchronously, so the value is stored before the next line runs.
        SharedPreferences.Editor kayitsomsg99 = somsgchat.edit();
        kayitsomsg99.putString("chatekran", "2");
        kayitsomsg99.commit();


        // Long press toggles the row's getBegendimMi flag and getKalp count locally and sends one
        // request to the server. Returning true consumes the gesture, so no click is delivered for
        // the same press.
        listView.setOnItemLongClickListener(new AdapterView.OnItemLongClickListener() {

            @Override
            public boolean onItemLongClick(AdapterView<?> arg0, View view, int position, long id) {


                // Placeholder rows carry no record, so a long press on them does nothing.
                if (dataArray.get(position).getBegendimMi().equals("")) {
                    return true;
                }

                // Both request fields are set before the send call, which copies them when it is
                // called.
                sendBegeniHangiKayit = dataArray.get(position).getHangisiir();
                karsitarafidfortoplambegeniartir = dataArray.get(position).getkisifoto();

                // The rebuild below indexes with posForBegeni, so it must equal position before
                // any dataArray lookup that uses it.
                posForBegeni = position;

                // The request is chosen only by the row's flags: siirsoz "1" sends sendBegeniSoz,
                // otherwise repoemstate "2" sends sendBegeniRepoem with the row's repoem id, and
                // otherwise sendBegeni runs. The same request goes out whether the flag is being
                // switched on or off. The local change below decides the direction from
                // getBegendimMi alone.
                if (dataArray.get(posForBegeni).getSiirsoz().equals("1")) {
                    //sarkı söz
                    sendBegeniSoz();
                } else {
                    if (dataArray.get(posForBegeni).getRepoemstate().equals("2")) {
                        sendBegeniRepoem(dataArray.get(posForBegeni).getRepoemid());
                    } else {
                        sendBegeni();

                    }

                }


                // "0" counts as off and is switched on. Any other value, "1" or otherwise, takes
                // the else branch and is switched off.
                if (dataArray.get(posForBegeni).getBegendimMi().equals("0")) {

                    //beğenmemiş beğensin
                    prepare_data = new KayitlarDataY();


                    prepare_data.setSiiryolu(dataArray.get(posForBegeni).getSiirYolu());
                    prepare_data.setTip(dataArray.get(posForBegeni).getTip());
                    prepare_data.setBaslik(dataArray.get(posForBegeni).getBaslik());
                    prepare_data.setKisiisim(dataArray.get(posForBegeni).getKisiisim());
                    prepare_data.setSiir(dataArray.get(posForBegeni).getSiir());

                    // The count is stored as text and parsed to add one, so "7" becomes "8". A
                    // non-numeric value throws NumberFormatException, which nothing here catches.
                    int sayi = Integer.parseInt(dataArray.get(posForBegeni).getKalp()) + 1;
                    yeniSayi = "" + sayi;

                    prepare_data.setOkuma(dataArray.get(posForBegeni).getOkuma());
                    prepare_data.setYorum(dataArray.get(posForBegeni).getYorum());
                    prepare_data.setKalp(yeniSayi);
                    prepare_data.setkisifoto(dataArray.get(posForBegeni).getkisifoto());
                    prepare_data.setHangisiir(dataArray.get(posForBegeni).getHangisiir());
                    prepare_data.setBaslikgravity(dataArray.get(posForBegeni).getBaslikgravity());
                    prepare_data.setSiirgravity(dataArray.get(posForBegeni).getSiirgravity());
                    prepare_data.setSaat(dataArray.get(posForBegeni).getSaat());
                    prepare_data.setTuy(dataArray.get(posForBegeni).getTuy());
                    // The rebuilt row differs from the old one only in the getKalp count and this
                    // flag. Every other field is copied from the same index.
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

                    // Replacing the row and notifying the adapter makes the list draw it again
                    // with the new count and flag.
                    dataArray.set(posForBegeni, prepare_data);
                    adapter.notifyDataSetChanged();


                    // The kalpgibi animation plays on the kalp view when a row is switched on.
                    // Switching off plays top_bottom instead.
                    animFadein = AnimationUtils.loadAnimation(ProfilPopular.this,
                            R.anim.kalpgibi);
                    kalp.setAnimation(animFadein);
                    kalp.startAnimation(animFadein);


                } else {
                    //beğenmiş beğenmesin

                    prepare_data = new KayitlarDataY();


                    prepare_data.setSiiryolu(dataArray.get(posForBegeni).getSiirYolu());
                    prepare_data.setTip(dataArray.get(posForBegeni).getTip());
                    prepare_data.setBaslik(dataArray.get(posForBegeni).getBaslik());
                    prepare_data.setKisiisim(dataArray.get(posForBegeni).getKisiisim());
                    prepare_data.setSiir(dataArray.get(posForBegeni).getSiir());


                    // The decrement is floored at zero: "3" becomes "2", and "0" stays "0", so the
                    // shown count never goes negative.
                    int sayi = Integer.parseInt(dataArray.get(posForBegeni).getKalp());
                    if (sayi == 0) {
                        yeniSayi = "" + sayi;
                    } else {
                        int sayi2 = sayi - 1;
                        yeniSayi = "" + sayi2;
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

                    // top_bottom plays on the same kalp view. The listener attached below has
                    // empty callbacks, so nothing runs when the animation ends.
                    animFadein = AnimationUtils.loadAnimation(ProfilPopular.this,
                            R.anim.top_bottom);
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
     * Resets an audio session when the activity leaves the screen. The playing row is marked
     * "durduruldu", the player is released, the shared listening flag is cleared and the
     * downloaded file is deleted. After that, any player that is still left is released.
     */
    @Override
    protected void onStop() {
        super.onStop();

        // isplaying is true only between startPlaying and stopPlaying. While it is true,
        // tiklananDinlePos still names the row being played.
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
            // Only the listening state changes here. The dinleme count, the dinledimi flag and
            // every other field are copied over unchanged.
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
            // stopPlaying releases and nulls mPlayer, so on this path the later null check finds
            // nothing left to release.
            stopPlaying();
            // MainActivity.ikikeredinleme is the static flag that blocks starting a second audio.
            // Setting it to "0" lets the next textSes tap start one.
            MainActivity.ikikeredinleme = "0";
            // mFileName now names the downloaded file. Deleting it means a later listen downloads
            // the recording again.
            File file = new File(mFileName);
            if (file.exists()) {
                file.delete();
            }
        }
        // Releases a player that exists while isplaying is false, so no MediaPlayer outlives the
        // stop.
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
     * On every return to the foreground this resumes the ad SDKs and posts cevrimiciOlG with the
     * user id and token. The response and any error are ignored.
     */
    @Override
    protected void onResume() {
        super.onResume();
        IronSource.onResume(this);

        // The rewarded ad object exists only after a super-like tap, so the null check skips it
        // until then.
        if (mRewardedVideoAd != null) {
            mRewardedVideoAd.resume(this);
        }

        StringRequest cevrimiciGuncelle = new StringRequest(Request.Method.POST, "https://backend.example/app/cevrimiciOlG.php", new Response.Listener<String>() {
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
                // Volley calls getParams while building the request body, so kisiid and usertoken
                // are read as they are at send time.
                params.put("kisi_id", kisiid);
                params.put("token", usertoken);

                return params;
            }
        };

        // An initial timeout of 0 means no time limit with the default HTTP stack, which hands
        // that value to the connection. DEFAULT_MAX_RETRIES and DEFAULT_BACKOFF_MULT only matter
        // if some other error triggers a retry.
        cevrimiciGuncelle.setRetryPolicy(new DefaultRetryPolicy(0, DefaultRetryPolicy.DEFAULT_MAX_RETRIES, DefaultRetryPolicy.DEFAULT_BACKOFF_MULT));
        MySingleton.getmInstance(this).addToRequestque(cevrimiciGuncelle);

    }


    /**
     * Pauses the rewarded ad, stops any in-row video and posts cevrimdisiOlG with a last-seen
     * time. Only after that does it call super.onPause and pause the IronSource SDK.
     */
    @Override
    protected void onPause() {
        if (mRewardedVideoAd != null) {
            mRewardedVideoAd.pause(this);
        }

        // 500 means no video. Any other value is the row whose video flag must be set back to
        // "durdur" before the screen is hidden.
        if (posForVideoStop != 500) {
            // The guard is cleared first so a later playvideo or textSes tap can proceed.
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
            // The one changed field: the video state goes from "izleniyor" to "durdur".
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
            // Back to the no-video value, so onEnter and a second onPause do not rebuild the row
            // again.
            posForVideoStop = 500;
        }

        // Counterpart of the onResume request. The same zero-timeout policy applies and the
        // response is ignored.
        StringRequest cevrimiciGuncelle = new StringRequest(Request.Method.POST, "https://backend.example/app/cevrimdisiOlG.php", new Response.Listener<String>() {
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
                // getParams runs when the request is sent, so the time recorded is the time of
                // sending, formatted by getCurrentTimeYeni as day-month hour:minute without a
                // year.
                params.put("son_gorulme", getCurrentTimeYeni());
                params.put("token", usertoken);

                return params;
            }
        };

        cevrimiciGuncelle.setRetryPolicy(new DefaultRetryPolicy(0, DefaultRetryPolicy.DEFAULT_MAX_RETRIES, DefaultRetryPolicy.DEFAULT_BACKOFF_MULT));
        MySingleton.getmInstance(this).addToRequestque(cevrimiciGuncelle);

        // super.onPause runs after the request is queued, and the IronSource SDK is paused last.
        super.onPause();
        IronSource.onPause(this);
    }

    /**
     * Destroys the rewarded ad object, when one was created, before the activity is torn down.
     */
    @Override
    protected void onDestroy() {
        if (mRewardedVideoAd != null) {
            mRewardedVideoAd.destroy(this);
        }
        super.onDestroy();
    }

    /**
     * Starts ProfilDeneme as a new screen and finishes this one instead of popping back. The up
     * arrow therefore always lands on ProfilDeneme, whatever screen opened this one.
     */
    @Override
    public boolean onSupportNavigateUp() {
        Intent geri = new Intent(this, ProfilDeneme.class);
        startActivity(geri);
        finish();
        return true;
    }

    /**
     * No menu items are handled here. The up arrow is handled through onSupportNavigateUp.
     */
    @Override
    public boolean onOptionsItemSelected(MenuItem item) {

        return super.onOptionsItemSelected(item);
    }


    // Loads the profile's repoemed records from the server and fills the list view,
    // inserting empty ad cards at positions 2, 5 and 8 unless ads are turned off.
    private void KayitlariAl(){
        // Posts the user id, token and language to the list endpoint. All parsing and list
        // building happens in the response callback on the main thread.
        StringRequest istekKayitlarim = new StringRequest(Request.Method.POST, "https://api.example/app/getProfilRepoemlerSS.php",
                new Response.Listener<String>() {
                    @Override
                    public void onResponse(String response) {
                        gelenlerJson = response;
                        // A null body and the literal "0" are both shown as an empty list: the
                        // spinner is hidden, the empty-state text becomes visible and dataArray is
                        // left untouched.
                        if (gelenlerJson == null){
                            forgelenler.setVisibility(View.INVISIBLE);
                            henuzfavoriyok.setVisibility(View.VISIBLE);
                        }else if (gelenlerJson.equals("0")){
                            forgelenler.setVisibility(View.INVISIBLE);
                            henuzfavoriyok.setVisibility(View.VISIBLE);
                        }else {
                            // The spinner is hidden before parsing starts, so a malformed body
                            // leaves neither the spinner nor the empty-state text on screen.
                            forgelenler.setVisibility(View.INVISIBLE);
                            JSONObject jsonObject = null;
                            try {
                                jsonObject = new JSONObject(gelenlerJson);
                                // The body must be an object whose "telriza" key holds an array. If
                                // the key is missing or is not an array, the method throws and the
                                // list stays empty.
                                gelenkayitlar = jsonObject.getJSONArray("telriza");
                                // Each field is read with getString, which throws JSONException
                                // when a key is missing. That ends the loop, and the rows already
                                // appended stay in the list.
                                for (int i = 0; i < gelenkayitlar.length(); i++) {
                                    JSONObject jo = gelenkayitlar.getJSONObject(i);
                                    kisi_id = jo.getString("kisi_id_telriza");
                                    isim = jo.getString("kisi_isim");
                                    isimnickiki = jo.getString("isim_nick_2");
                                    hangisiir = jo.getString("hangi_siir");
                                    hangiTip = jo.getString("siir_tip");
                                    tiping = jo.getString("siir_tip_ing");
                                    baslik = jo.getString("baslik");
                                    siir = jo.getString("siir");
                                    okuma = jo.getString("okuma");
                                    cevap = jo.getString("cevap");
                                    begeniForCard = jo.getString("begeni");
                                    siiryolu = jo.getString("resimyolu");
                                    baslikg = jo.getString("baslikg");
                                    siirg = jo.getString("siirg");
                                    saat = jo.getString("saat");
                                    tuy = jo.getString("tuy");
                                    begendimmi = jo.getString("begendimi");
                                    okundumu = jo.getString("okundumu");
                                    font = jo.getString("font");
                                    renk = jo.getString("renk");
                                    favori = jo.getString("favori");
                                    hediyeAktifMi = jo.getString("aktifmi");
                                    hediyeid = jo.getString("hediye");
                                    dinleme = jo.getString("dinleme");
                                    kayityolu = jo.getString("kayityolu");
                                    dinledimi = jo.getString("dinledimi");
                                    premium = jo.getString("premium");
                                    takipediliyormu = jo.getString("takipediliyormu");
                                    firstlabel = jo.getString("first_label");
                                    secondlabel = jo.getString("second_label");
                                    thirdlabel = jo.getString("third_label");
                                    videoCheck = jo.getString("videoCheck");
                                    wallpaper = jo.getString("wallpaper_poem");
                                    labeluser = jo.getString("label_user");
                                    labeluserid = jo.getString("label_user_id");
                                    repoemkisiid = jo.getString("repoem_kisi_id");
                                    repoemsayi = jo.getString("repoem_sayi");
                                    superlikecount = jo.getString("super_like");
                                    issuperliked = jo.getString("is_super_liked");
                                    feelstate = jo.getString("feel_state");
                                    siirsoz = jo.getString("siirsoz");
                                    destekci = jo.getString("destekci");

                                    // A placeholder is added before records 2, 5 and 8 of the
                                    // response. Each one pushes the later records down, so
                                    // placeholders land at list positions 2, 6 and 10. Records 0
                                    // and 1 take positions 0 and 1, the first placeholder takes 2,
                                    // records 2 to 4 take 3 to 5, the next placeholder takes 6,
                                    // and so on. A response with fewer than three records gets no
                                    // placeholder.
                                    if (reklamkontrol.equals("1")){
                                    }else {
                                        // The placeholder's getBegendimMi is "", which the
                                        // long-press handler uses to ignore it. Its wallpaper "6"
                                        // and repoemstate "1" are fixed values, and every other
                                        // field is "" or "0".
                                        if (i == 2){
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
                                            prepare_data.setRepoemstate("1");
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
                                            // Appended before the record with the same loop index,
                                            // so it sits directly above that record in the list.
                                            dataArray.add(prepare_data);
                                            // The adapter is rebuilt and reattached after every
                                            // row, placeholders included, so the list shows rows
                                            // as they are parsed. setAdapter also resets the
                                            // scroll position, which is why the scroll extra is
                                            // applied only after the loop.
                                            adapter = new KayitlarYForAdapter(ProfilPopular.this, dataArray);
                                            listView.setAdapter(adapter);
                                        }
                                        if (i == 5){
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
                                            prepare_data.setRepoemstate("1");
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
                                            adapter = new KayitlarYForAdapter(ProfilPopular.this, dataArray);
                                            listView.setAdapter(adapter);
                                        }
                                        if (i == 8){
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
                                            prepare_data.setRepoemstate("1");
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
                                            adapter = new KayitlarYForAdapter(ProfilPopular.this, dataArray);
                                            listView.setAdapter(adapter);
                                        }
                                    }




                                    // Record row: copies the parsed fields, fixes several flags to
                                    // defaults and is appended after any placeholder added for the
                                    // same index.
                                    prepare_data = new KayitlarDataY();
                                    // The row type depends on ingmi: the siir_tip_ing value when
                                    // it is "ing", otherwise siir_tip.
                                    if (ingmi.equals("ing")){
                                        prepare_data.setTip(tiping);
                                    }else {
                                        prepare_data.setTip(hangiTip);
                                    }
                                    prepare_data.setBaslik(baslik);
                                    prepare_data.setSiir(siir);
                                    prepare_data.setKisiisim(isim);
                                    prepare_data.setIsimnickiki(isimnickiki);
                                    prepare_data.setOkuma(okuma);
                                    prepare_data.setYorum(cevap);
                                    prepare_data.setKalp(begeniForCard);
                                    prepare_data.setSiiryolu(siiryolu);
                                    // The photo field receives the poster's id from
                                    // kisi_id_telriza.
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
                                    // Rows from this response always start with getOnecikma "0",
                                    // getVideoizleniyorMu "0" and repoemstate "1", and with the
                                    // pstar, isStared, yarisma and hikaye fields at "0". None of
                                    // these come from the server here.
                                    prepare_data.setOnecikma("0");
                                    prepare_data.setFavori(favori);
                                    prepare_data.setHediyeaktifmi(hediyeAktifMi);
                                    prepare_data.setHediyeid(hediyeid);
                                    // The audio state starts as the dinle text. The textSes
                                    // handler compares the tapped text with the dinle and durdurr
                                    // resources to decide whether to start or stop.
                                    prepare_data.setDinliyorMu(getText(R.string.dinle).toString());
                                    prepare_data.setDinleme(dinleme);
                                    prepare_data.setKayitYolu(kayityolu);
                                    // getDinledimi "1" stops the dinleme count from being raised
                                    // again on later plays. The textSes handler checks it before
                                    // it calls dinlemeYolla.
                                    prepare_data.setDinledimi(dinledimi);
                                    prepare_data.setPremium(premium);
                                    prepare_data.setTakipdurum(takipediliyormu);
                                    prepare_data.setFirstLabel(firstlabel);
                                    prepare_data.setSecondLabel(secondlabel);
                                    prepare_data.setThirdLabel(thirdlabel);
                                    prepare_data.setVideoCheck(videoCheck);
                                    prepare_data.setVideoizleniyorMu("0");
                                    prepare_data.setWallpaper(wallpaper);
                                    prepare_data.setLabeluser(labeluser);
                                    prepare_data.setLabeluserid(labeluserid);
                                    // Repoemid receives repoem_kisi_id. A textViewRepoemleyen tap
                                    // opens that id's profile unless it equals kisiid.
                                    prepare_data.setRepoemid(repoemkisiid);
                                    prepare_data.setRepoemstate("1");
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
                                    // The record row is appended after any placeholder for the
                                    // same index, and the adapter is rebuilt again below.
                                    dataArray.add(prepare_data);
                                    adapter = new KayitlarYForAdapter(ProfilPopular.this, dataArray);
                                    listView.setAdapter(adapter);

                                }

                                // A "scroll" extra, when present, is a list position as text, for
                                // example "7", and is applied after every row is in place.
                                // Positions count placeholder rows, the same numbering this
                                // activity puts into the scroll extra it gives YorumYap, Siiroku
                                // and FotoBuyult. A non-numeric value throws
                                // NumberFormatException, which the JSONException handler does not
                                // catch, and a parse error skips this step.
                                Intent intent = getIntent();
                                if (intent.getStringExtra("scroll") != null) {
                                    listView.setSelection(Integer.parseInt(intent.getStringExtra("scroll")));
                                }
                            } catch (JSONException e) {
                                // Only logged. Rows appended before the bad element stay visible.
                                e.printStackTrace();
                            }

                        }
                    }
                }, new Response.ErrorListener() {
            // Network errors are ignored, so the first-load spinner keeps spinning and no
            // empty-state text appears.
            @Override
            public void onErrorResponse(VolleyError error) {
            }
        })
        {
            @Override
            protected Map<String, String> getParams() throws AuthFailureError {
                Map<String, String> Parametreler = new HashMap<>();
                Parametreler.put("kisi_id_telriza", kisiid);
                Parametreler.put("token", usertoken);
                // dilKontrol is read here at send time. onCreate sets it before KayitlariAl runs.
                Parametreler.put("dil", dilKontrol);

                return Parametreler;
            }
        };

        // MySingleton supplies the request queue that every request in this activity shares.
        MySingleton.getmInstance(ProfilPopular.this).addToRequestque(istekKayitlarim);
    }


    /**
     * super.onBackPressed finishes the activity. ProfilDeneme is then started, so Back, like the
     * up arrow, always leads there.
     */
    @Override
    public void onBackPressed() {
        super.onBackPressed();
        Intent intent = new Intent(this,ProfilDeneme.class);
        startActivity(intent);
        finish();
    }

    /**
     * Central dispatcher for taps inside a row, chosen by view id. Most branches read
     * dataArray.get(position), so position must be a valid list index. The id argument is used
     * only by the textOynat and imageView4 branches, where 0 opens a screen and any other value
     * toggles getBegendimMi.
     */
    @Override
    public void onItemClick(AdapterView<?> parent, View view, final int position, long id) {
             /*popular ekranı için */
        if (view.getId()==R.id.textView8){
            // Stores "popular" under nereden before leaving. commit writes synchronously, so the
            // value is saved before YorumYap starts.
            SharedPreferences shared = getSharedPreferences("sharedNeredenGeldik", Context.MODE_PRIVATE);
            SharedPreferences.Editor editor = shared.edit();
            editor.putString("nereden", "popular");
            editor.commit();
            // benimSiirimMi compares the row's poster id with the current user.
            String benimSiirimMi;
            // benimSiirimMi is "1" only when the row's getkisifoto() value equals kisiid, and "0" otherwise.
            // It is passed on as benim_siirim_mi.
            if (dataArray.get(position).getkisifoto().equals(kisiid)) {
                benimSiirimMi = "1";
            } else {
                benimSiirimMi = "0";
            }
            // YorumYap receives the poster name, title, record id, type, list position and
            // ownership flag. This screen then finishes, so coming back needs a new instance,
            // which loads the list again.
            Intent intent = new Intent(this, YorumYap.class);
            intent.putExtra("isim", dataArray.get(position).getKisiisim());
            intent.putExtra("yorum", dataArray.get(position).getBaslik());
            intent.putExtra("kayitid", dataArray.get(position).getHangisiir());
            // The position is sent as text, the same form KayitlariAl reads from its own "scroll"
            // extra.
            intent.putExtra("scroll", position + "");
            intent.putExtra("gelenbaslik", dataArray.get(position).getTip());
            intent.putExtra("benim_siirim_mi", benimSiirimMi);
            startActivity(intent);
            finish();

        } else if (view.getId()==R.id.textViewSuperLikeSayi){
            // The super-like user list opens only when the count is not "0". A zero count does
            // nothing.
            if (!dataArray.get(position).getSuperLikeCount().equals("0")) {

                AlertDialog alertDialog;
                LayoutInflater inflater = (LayoutInflater) getSystemService(Context.LAYOUT_INFLATER_SERVICE);
                AlertDialog.Builder builder = new AlertDialog.Builder(this);
                View convertView = inflater.inflate(R.layout.alert_begeni, null);

                // The dialog's list view and progress bar become the shared lvForBegeni and prog
                // that superLikesAl fills.
                lvForBegeni = convertView.findViewById(R.id.lvforbegeni);

                // Set before the request so getParams sends this row's record id.
                send_kayitid_for_begenenler_al = dataArray.get(position).getHangisiir();
                prog = convertView.findViewById(R.id.progressBar2);
                prog.setVisibility(View.VISIBLE);
                // The request is queued before the dialog is created. Its response cannot arrive
                // before show(), because Volley delivers on the main thread, which is busy until
                // this handler returns.
                superLikesAl();

                // The positive button has an empty handler; tapping it only closes the dialog.
                builder.setPositiveButton(this.getText(R.string.tmm).toString(), new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {

                    }
                });

                builder.setView(convertView);
                alertDialog = builder.create();
                alertDialog.show();
                // Button recoloring has to come after show(), because AlertDialog creates its
                // buttons only then. The window background takes the theme's alertbackground
                // color.
                if (alertDialog.getWindow() != null) {
                    if (nightMode.equals("1")) {
                        TypedValue typedValue = new TypedValue();
                        getTheme().resolveAttribute(R.attr.alertbackground, typedValue, true);
                        colorFromTheme = typedValue.data;

                        alertDialog.getWindow().setBackgroundDrawable(new ColorDrawable(colorFromTheme));
                        Button positiveButton = alertDialog.getButton(DialogInterface.BUTTON_POSITIVE);
                        positiveButton.setTextColor(Color.WHITE);
                    }
                }
            }
        }else if (view.getId()==R.id.imageViewSuperLike){

            /*REKLAM*/
            mdPick = new MaterialDialog.Builder(this)
                    .content(this.getText(R.string.lutfenbekleyin).toString())
                    .widgetColorRes(R.color.colorPrimaryDark)
                    .progress(true, 0).show();
            // The rewarded ad instance is fetched and given this activity as listener on every
            // tap. The load result arrives in onRewardedVideoAdLoaded, which shows the ad, and the
            // reward arrives in onRewarded.
            mRewardedVideoAd = MobileAds.getRewardedVideoAdInstance(this);
            mRewardedVideoAd.setRewardedVideoAdListener(this);
            loadRewardedVideoAdSuperLike();

            // onRewarded reads these three fields when the reward is granted, so they must name
            // the tapped row at that point.
            sendBegeniHangiKayit = dataArray.get(position).getHangisiir();
            posForBegeni = position;
            karsitarafidfortoplambegeniartir=dataArray.get(position).getkisifoto();
        }else if (view.getId()==R.id.textViewRepoemSayi){
            // Same dialog layout as the super-like list, filled by repoemlerAl, and opened only
            // when the count is not "0".
            if (!dataArray.get(position).getRepoemsayi().equals("0")) {

                AlertDialog alertDialog;
                LayoutInflater inflater = (LayoutInflater) getSystemService(Context.LAYOUT_INFLATER_SERVICE);
                AlertDialog.Builder builder = new AlertDialog.Builder(this);
                View convertView = inflater.inflate(R.layout.alert_begeni, null);

                lvForBegeni = convertView.findViewById(R.id.lvforbegeni);

                send_kayitid_for_begenenler_al = dataArray.get(position).getHangisiir();
                prog = convertView.findViewById(R.id.progressBar2);
                prog.setVisibility(View.VISIBLE);
                repoemlerAl();

                builder.setPositiveButton(this.getText(R.string.tmm).toString(), new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {

                    }
                });

                builder.setView(convertView);
                alertDialog = builder.create();
                alertDialog.show();
                if (alertDialog.getWindow() != null) {
                    if (nightMode.equals("1")) {
                        TypedValue typedValue = new TypedValue();
                        getTheme().resolveAttribute(R.attr.alertbackground, typedValue, true);
                        colorFromTheme = typedValue.data;

                        alertDialog.getWindow().setBackgroundDrawable(new ColorDrawable(colorFromTheme));
                        Button positiveButton = alertDialog.getButton(DialogInterface.BUTTON_POSITIVE);
                        positiveButton.setTextColor(Color.WHITE);
                    }
                }
            }

        } else if (view.getId()==R.id.mTextViewUserLabel){
            // A label tap stores "profilpopular" under profilgecis, opens KisiProfilYeni for the
            // row's label user and finishes this screen.
            SharedPreferences shared = getSharedPreferences("profilneredengeciliyor", Context.MODE_PRIVATE);
            SharedPreferences.Editor editor = shared.edit();
            editor.putString("profilgecis", "profilpopular");
            editor.commit();
            Intent intent = new Intent(this, KisiProfilYeni.class);
            intent.putExtra("kisi_id", dataArray.get(position).getLabeluserid());
            intent.putExtra("kisi_isim", dataArray.get(position).getLabeluser());
            startActivity(intent);
            finish();
        } else if (view.getId()==R.id.textViewRepoemleyen){
            // A tap on the repoem name opens that user's profile, except when the id is the
            // current user's own, in which case nothing happens.
            if (!dataArray.get(position).getRepoemid().equals(kisiid)) {
                SharedPreferences shared = getSharedPreferences("profilneredengeciliyor", Context.MODE_PRIVATE);
                SharedPreferences.Editor editor = shared.edit();
                editor.putString("profilgecis", "profilpopular");
                editor.commit();
                Intent intent = new Intent(this, KisiProfilYeni.class);
                intent.putExtra("kisi_id", dataArray.get(position).getRepoemid());
                intent.putExtra("kisi_isim", dataArray.get(position).getIsimnickiki());
                startActivity(intent);
                finish();
            }
        }else if (view.getId()==R.id.imageViewIns){

            // Without storage permission the tap only asks for it and returns. After granting, the
            // user has to tap again.
            if (ContextCompat.checkSelfPermission(this, Manifest.permission.WRITE_EXTERNAL_STORAGE) != PackageManager.PERMISSION_GRANTED) {
                ActivityCompat.requestPermissions(this, new String[]{android.Manifest.permission.WRITE_EXTERNAL_STORAGE}, MY_PERMISSIONS_REQUEST_PICK);
            } else {
                // An indeterminate progress dialog stays up until the image load succeeds or
                // fails.
                mdPick = new MaterialDialog.Builder(this)
                        .content(this.getText(R.string.lutfenbekleyin).toString())
                        .widgetColorRes(R.color.colorPrimaryDark)
                        .progress(true, 0).show();
                // Picasso calls onBitmapLoaded on the main thread once the image is decoded, or
                // onBitmapFailed when it cannot be loaded.
                Target loadtarget = new Target() {
                    @Override
                    public void onBitmapLoaded(Bitmap bitmap, Picasso.LoadedFrom from) {
                        mdPick.dismiss();
                        ByteArrayOutputStream bytes = new ByteArrayOutputStream();
                        bitmap.compress(Bitmap.CompressFormat.JPEG, 100, bytes);
                        // insertImage stores the bitmap in the shared image collection and returns
                        // the new entry's URI as a string, which becomes the shared stream.
                        String path = MediaStore.Images.Media.insertImage(getContentResolver(), bitmap, "Title", null);

                        Intent share = new Intent(Intent.ACTION_SEND);
                        share.setType("image/png");
                        share.putExtra(Intent.EXTRA_STREAM, Uri.parse(path));

                        PackageManager pack = getPackageManager();
                        // The share intent is matched against installed apps. The first app whose
                        // package name starts with the fixed prefix is chosen, and setPackage
                        // sends the intent straight to it without a chooser.
                        List<ResolveInfo> list = pack.queryIntentActivities(share, 0);
                        boolean flag = false;

                        for (ResolveInfo info : list) {


                            if (info.activityInfo.packageName.toLowerCase().startsWith("com.instagram.android")) {
                                flag = true;
                                share.setPackage(info.activityInfo.packageName);
                                break;
                            }
                        }
                        // When no app matches, the twitternoi text is shown instead of opening
                        // anything.
                        if (!flag) {
                            displayToast(getText(R.string.twitternoi).toString());
                        } else {
                            startActivity(share);
                        }
                    }

                    @Override
                    public void onBitmapFailed(Drawable errorDrawable) {
                        // A failed image load closes the progress dialog and shows the noi text.
                        mdPick.dismiss();
                        displayToast(getText(R.string.noi).toString());
                    }

                    @Override
                    public void onPrepareLoad(Drawable placeHolderDrawable) {
                    }
                };
                // The image URL repeats the record id as folder and file name; id 42, for example,
                // gives .../42/42.jpg.
                Picasso.with(this).load("https://www.media-host.example/telriza/telrizaPhotosWallpaper/" + dataArray.get(position).getHangisiir() + "/" + dataArray.get(position).getHangisiir() + ".jpg").into(loadtarget);
            }
        }else if (view.getId()==R.id.imageViewTw){

            // Same flow as imageViewIns, with a different package prefix for the target app.
            if (ContextCompat.checkSelfPermission(this, Manifest.permission.WRITE_EXTERNAL_STORAGE) != PackageManager.PERMISSION_GRANTED) {
                ActivityCompat.requestPermissions(this, new String[]{android.Manifest.permission.WRITE_EXTERNAL_STORAGE}, MY_PERMISSIONS_REQUEST_PICK);
            } else {
                mdPick = new MaterialDialog.Builder(this)
                        .content(this.getText(R.string.lutfenbekleyin).toString())
                        .widgetColorRes(R.color.colorPrimaryDark)
                        .progress(true, 0).show();
                Target loadtarget = new Target() {
                    @Override
                    public void onBitmapLoaded(Bitmap bitmap, Picasso.LoadedFrom from) {
                        mdPick.dismiss();
                        ByteArrayOutputStream bytes = new ByteArrayOutputStream();
                        bitmap.compress(Bitmap.CompressFormat.JPEG, 100, bytes);
                        String path = MediaStore.Images.Media.insertImage(getContentResolver(), bitmap, "Title", null);

                        Intent share = new Intent(Intent.ACTION_SEND);
                        share.setType("image/png");
                        share.putExtra(Intent.EXTRA_STREAM, Uri.parse(path));

                        PackageManager pack = getPackageManager();
                        List<ResolveInfo> list = pack.queryIntentActivities(share, 0);
                        boolean flag = false;

                        for (ResolveInfo info : list) {


                            if (info.activityInfo.packageName.toLowerCase().startsWith("com.twitter.android")) {
                                flag = true;
                                share.setPackage(info.activityInfo.packageName);
                                break;
                            }
                        }
                        if (!flag) {
                            displayToast(getText(R.string.twitternoi).toString());
                        } else {
                            startActivity(share);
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
                };
                Picasso.with(this).load("https://www.media-host.example/telriza/telrizaPhotosWallpaper/" + dataArray.get(position).getHangisiir() + "/" + dataArray.get(position).getHangisiir() + ".jpg").into(loadtarget);
            }
        }else if (view.getId()==R.id.imageViewFace){

            // Same flow again for a third target app. The not-installed message here is
            // facenotins.
            if (ContextCompat.checkSelfPermission(this, Manifest.permission.WRITE_EXTERNAL_STORAGE) != PackageManager.PERMISSION_GRANTED) {
                ActivityCompat.requestPermissions(this, new String[]{android.Manifest.permission.WRITE_EXTERNAL_STORAGE}, MY_PERMISSIONS_REQUEST_PICK);
            } else {
                mdPick = new MaterialDialog.Builder(this)
                        .content(this.getText(R.string.lutfenbekleyin).toString())
                        .widgetColorRes(R.color.colorPrimaryDark)
                        .progress(true, 0).show();
                Target loadtarget = new Target() {
                    @Override
                    public void onBitmapLoaded(Bitmap bitmap, Picasso.LoadedFrom from) {
                        mdPick.dismiss();
                        ByteArrayOutputStream bytes = new ByteArrayOutputStream();
                        bitmap.compress(Bitmap.CompressFormat.JPEG, 100, bytes);
                        String path = MediaStore.Images.Media.insertImage(getContentResolver(), bitmap, "Title", null);

                        Intent share = new Intent(Intent.ACTION_SEND);
                        share.setType("image/png");
                        share.putExtra(Intent.EXTRA_STREAM, Uri.parse(path));

                        PackageManager pack = getPackageManager();
                        List<ResolveInfo> list = pack.queryIntentActivities(share, 0);
                        boolean flag = false;

                        for (ResolveInfo info : list) {


                            if (info.activityInfo.packageName.toLowerCase().startsWith("com.facebook.katana")) {
                                flag = true;
                                share.setPackage(info.activityInfo.packageName);
                                break;
                            }
                        }
                        if (!flag) {
                            displayToast(getText(R.string.facenotins).toString());
                        } else {
                            startActivity(share);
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
                };
                Picasso.with(this).load("https://www.media-host.example/telriza/telrizaPhotosWallpaper/" + dataArray.get(position).getHangisiir() + "/" + dataArray.get(position).getHangisiir() + ".jpg").into(loadtarget);
            }
        }else if (view.getId()==R.id.imageViewShare){

            // Opens a share dialog with four choices. Each listener reads the row at click time
            // through the captured position, so that position must still name the same row when a
            // choice is tapped.
            if (ContextCompat.checkSelfPermission(this, Manifest.permission.WRITE_EXTERNAL_STORAGE) != PackageManager.PERMISSION_GRANTED) {
                ActivityCompat.requestPermissions(this, new String[]{android.Manifest.permission.WRITE_EXTERNAL_STORAGE}, MY_PERMISSIONS_REQUEST_PICK);
            } else {
                AlertDialog.Builder builder = new AlertDialog.Builder(this);
                LayoutInflater inflater = (LayoutInflater) getSystemService(Context.LAYOUT_INFLATER_SERVICE);
                View convertView = inflater.inflate(R.layout.share_new, null);
                TextView tvtext = convertView.findViewById(R.id.textView29);
                tvtext.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        String baslikk = dataArray.get(position).getBaslik();
                        String siirrr = dataArray.get(position).getSiir();
                        String kisi = dataArray.get(position).getKisiisim();
                        Intent sharingIntent = new Intent();
                        sharingIntent.setAction(Intent.ACTION_SEND);
                        sharingIntent.setType("text/plain");
                        sharingIntent.putExtra(Intent.EXTRA_SUBJECT, "Subject");
                        // Plain-text share: title, a blank line, the poem text, a blank line, the
                        // sair label with the poster's name, and then a fixed store listing
                        // address, sent through the system chooser.
                        sharingIntent.putExtra(Intent.EXTRA_TEXT, baslikk + "\n\n" + siirrr + "\n\n" + getText(R.string.sair).toString() + ": " + kisi + "\n" + "https://play.google.com/store/apps/details?id=com.telriza.telriza.telriza&hl=tr");
                        startActivity(Intent.createChooser(sharingIntent, "Share"));

                    }
                });

                // The three image choices draw title and text onto the sharepoemia drawable
                // through drawTextToBitmap before handing the image to the matching app. The name
                // passed as third argument is not drawn.
                ImageView facefff = convertView.findViewById(R.id.imageView93);
                facefff.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        String basl = dataArray.get(position).getBaslik();
                        String siir = dataArray.get(position).getSiir();
                        String kisiiism = dataArray.get(position).getKisiisim();
                        shareFace(basl, siir, kisiiism);
                    }
                });
                ImageView instaaaa = convertView.findViewById(R.id.imageView94);
                instaaaa.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        String basl = dataArray.get(position).getBaslik();
                        String siir = dataArray.get(position).getSiir();
                        String kisiiism = dataArray.get(position).getKisiisim();
                        shareinstagram(basl, siir, kisiiism);
                    }
                });
                ImageView twii = convertView.findViewById(R.id.imageView95);
                twii.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        String basl = dataArray.get(position).getBaslik();
                        String siir = dataArray.get(position).getSiir();
                        String kisiiism = dataArray.get(position).getKisiisim();
                        shareTwitter(basl, siir, kisiiism);
                    }
                });

                builder.setView(convertView);
                // The share dialog has no buttons, and none of the choice listeners closes it, so
                // it stays open after a choice until the user dismisses it.
                AlertDialog adFor = builder.create();
                adFor.show();

            }
        }else if (view.getId()==R.id.playvideo){
            // Video start is allowed only when no other video is marked playing and no audio is
            // active. Otherwise the tap is ignored without a message.
            if (preventDublicateVideoPlay.equals("0") && MainActivity.ikikeredinleme.equals("0")) {
                // The guard is set before anything else, so a quick second playvideo tap on any
                // row is ignored.
                preventDublicateVideoPlay = "1";
                // The row index is remembered so onPause, onEnter or a scroll can reset this row's
                // video flag later.
                posForVideoStop = position;
                prepare_data = new KayitlarDataY();
                prepare_data.setSiiryolu(dataArray.get(position).getSiirYolu());
                prepare_data.setTip(dataArray.get(position).getTip());
                prepare_data.setBaslik(dataArray.get(position).getBaslik());
                prepare_data.setKisiisim(dataArray.get(position).getKisiisim());
                prepare_data.setSiir(dataArray.get(position).getSiir());
                prepare_data.setOkuma(dataArray.get(position).getOkuma());
                prepare_data.setYorum(dataArray.get(position).getYorum());
                prepare_data.setKalp(dataArray.get(position).getKalp());
                prepare_data.setkisifoto(dataArray.get(position).getkisifoto());
                prepare_data.setHangisiir(dataArray.get(position).getHangisiir());
                prepare_data.setBaslikgravity(dataArray.get(position).getBaslikgravity());
                prepare_data.setSiirgravity(dataArray.get(position).getSiirgravity());
                prepare_data.setSaat(dataArray.get(position).getSaat());
                prepare_data.setTuy(dataArray.get(position).getTuy());
                prepare_data.setBegendimMi(dataArray.get(position).getBegendimMi());
                prepare_data.setGorulduMu(dataArray.get(position).getGorulduMu());
                prepare_data.setFont(dataArray.get(position).getFont());
                prepare_data.setRenk(dataArray.get(position).getRenk());
                prepare_data.setOnecikma(dataArray.get(position).getOnecikma());
                prepare_data.setFavori(dataArray.get(position).getFavori());
                prepare_data.setHediyeaktifmi(dataArray.get(position).getHediyeaktifmi());
                prepare_data.setHediyeid(dataArray.get(position).getHediyeid());
                prepare_data.setDinliyorMu(dataArray.get(position).getDinliyorMu());
                prepare_data.setDinledimi(dataArray.get(position).getDinledimi());
                prepare_data.setPremium(dataArray.get(position).getPremium());
                prepare_data.setFirstLabel(dataArray.get(position).getFirstLabel());
                prepare_data.setSecondLabel(dataArray.get(position).getSecondLabel());
                prepare_data.setThirdLabel(dataArray.get(position).getThirdLabel());
                prepare_data.setVideoCheck(dataArray.get(position).getVideoCheck());
                // Marks the row "izleniyor". Every other field is copied unchanged.
                prepare_data.setVideoizleniyorMu("izleniyor");
                prepare_data.setTakipdurum(dataArray.get(position).getTakipdurum());
                prepare_data.setDinleme(dataArray.get(position).getDinleme());
                prepare_data.setDinledimi(dataArray.get(position).getDinledimi());
                prepare_data.setKayitYolu(dataArray.get(position).getKayitYolu());
                prepare_data.setWallpaper(dataArray.get(position).getWallpaper());
                prepare_data.setLabeluser(dataArray.get(position).getLabeluser());
                prepare_data.setLabeluserid(dataArray.get(position).getLabeluserid());
                prepare_data.setIsimnickiki(dataArray.get(position).getIsimnickiki());
                prepare_data.setRepoemid(dataArray.get(position).getRepoemid());
                prepare_data.setRepoemstate(dataArray.get(position).getRepoemstate());
                prepare_data.setRepoemsayi(dataArray.get(position).getRepoemsayi());
                prepare_data.setPstar(dataArray.get(position).getPstar());
                prepare_data.setIsStared(dataArray.get(position).getIsStared());
                prepare_data.setYarismaid(dataArray.get(position).getYarismaid());
                prepare_data.setIsyarismasiir(dataArray.get(position).getIsyarismasiir());
                prepare_data.setHikayeCheck(dataArray.get(position).getHikayeCheck());
                prepare_data.setHikayeGorulduMu(dataArray.get(position).getHikayeGorulduMu());

                prepare_data.setSuperLikeCount(dataArray.get(position).getSuperLikeCount());
                prepare_data.setIsSuperLike(dataArray.get(position).getIsSuperLike());
                prepare_data.setFeelState(dataArray.get(position).getFeelState());
                prepare_data.setSiirsoz(dataArray.get(position).getSiirsoz());
                prepare_data.setDestekci(dataArray.get(position).getDestekci());

                dataArray.set(position, prepare_data);

                adapter.notifyDataSetChanged();
            }
        }else if (view.getId()==R.id.stopvideo){
            // Stopping clears the guard and the remembered index first, then marks the tapped row
            // "durdur".
            preventDublicateVideoPlay = "0";
            posForVideoStop=500;
            prepare_data = new KayitlarDataY();
            prepare_data.setSiiryolu(dataArray.get(position).getSiirYolu());
            prepare_data.setTip(dataArray.get(position).getTip());
            prepare_data.setBaslik(dataArray.get(position).getBaslik());
            prepare_data.setKisiisim(dataArray.get(position).getKisiisim());
            prepare_data.setSiir(dataArray.get(position).getSiir());
            prepare_data.setOkuma(dataArray.get(position).getOkuma());
            prepare_data.setYorum(dataArray.get(position).getYorum());
            prepare_data.setKalp(dataArray.get(position).getKalp());
            prepare_data.setkisifoto(dataArray.get(position).getkisifoto());
            prepare_data.setHangisiir(dataArray.get(position).getHangisiir());
            prepare_data.setBaslikgravity(dataArray.get(position).getBaslikgravity());
            prepare_data.setSiirgravity(dataArray.get(position).getSiirgravity());
            prepare_data.setSaat(dataArray.get(position).getSaat());
            prepare_data.setTuy(dataArray.get(position).getTuy());
            prepare_data.setBegendimMi(dataArray.get(position).getBegendimMi());
            prepare_data.setGorulduMu(dataArray.get(position).getGorulduMu());
            prepare_data.setFont(dataArray.get(position).getFont());
            prepare_data.setRenk(dataArray.get(position).getRenk());
            prepare_data.setOnecikma(dataArray.get(position).getOnecikma());
            prepare_data.setFavori(dataArray.get(position).getFavori());
            prepare_data.setHediyeaktifmi(dataArray.get(position).getHediyeaktifmi());
            prepare_data.setHediyeid(dataArray.get(position).getHediyeid());
            prepare_data.setDinliyorMu(dataArray.get(position).getDinliyorMu());
            prepare_data.setDinledimi(dataArray.get(position).getDinledimi());
            prepare_data.setPremium(dataArray.get(position).getPremium());
            prepare_data.setFirstLabel(dataArray.get(position).getFirstLabel());
            prepare_data.setSecondLabel(dataArray.get(position).getSecondLabel());
            prepare_data.setThirdLabel(dataArray.get(position).getThirdLabel());
            prepare_data.setVideoCheck(dataArray.get(position).getVideoCheck());
            prepare_data.setVideoizleniyorMu("durdur");
            prepare_data.setTakipdurum(dataArray.get(position).getTakipdurum());
            prepare_data.setDinleme(dataArray.get(position).getDinleme());
            prepare_data.setDinledimi(dataArray.get(position).getDinledimi());
            prepare_data.setKayitYolu(dataArray.get(position).getKayitYolu());
            prepare_data.setWallpaper(dataArray.get(position).getWallpaper());
            prepare_data.setLabeluser(dataArray.get(position).getLabeluser());
            prepare_data.setLabeluserid(dataArray.get(position).getLabeluserid());
            prepare_data.setIsimnickiki(dataArray.get(position).getIsimnickiki());
            prepare_data.setRepoemid(dataArray.get(position).getRepoemid());
            prepare_data.setRepoemstate(dataArray.get(position).getRepoemstate());
            prepare_data.setRepoemsayi(dataArray.get(position).getRepoemsayi());
            prepare_data.setPstar(dataArray.get(position).getPstar());
            prepare_data.setIsStared(dataArray.get(position).getIsStared());
            prepare_data.setYarismaid(dataArray.get(position).getYarismaid());
            prepare_data.setIsyarismasiir(dataArray.get(position).getIsyarismasiir());
            prepare_data.setHikayeCheck(dataArray.get(position).getHikayeCheck());
            prepare_data.setHikayeGorulduMu(dataArray.get(position).getHikayeGorulduMu());
            prepare_data.setSuperLikeCount(dataArray.get(position).getSuperLikeCount());
            prepare_data.setIsSuperLike(dataArray.get(position).getIsSuperLike());
            prepare_data.setFeelState(dataArray.get(position).getFeelState());
            prepare_data.setSiirsoz(dataArray.get(position).getSiirsoz());
            prepare_data.setDestekci(dataArray.get(position).getDestekci());

            dataArray.set(position, prepare_data);

            adapter.notifyDataSetChanged();
        }else if (view.getId()==R.id.textSes) {
            // Audio is refused with the noi message while a video is marked playing.
            if(preventDublicateVideoPlay.equals("0"))
            {
                // There is no else branch for the connection check, so without a network the tap
                // does nothing at all.
                Connected();
                if (isConnected) {
                    // Up to API 22 there is no runtime permission step, so izinvarmi is stored as
                    // "1" and playback proceeds. Newer versions check the storage permission
                    // first.
                    if (Build.VERSION.SDK_INT <= Build.VERSION_CODES.LOLLIPOP_MR1) {
                        SharedPreferences shared = getSharedPreferences("izinvarmi", Context.MODE_PRIVATE);
                        SharedPreferences.Editor editor = shared.edit();
                        editor.putString("izinvarmi", "1");
                        editor.commit();
                        // The text of the tapped view decides the action. Calling findViewById on
                        // the view itself returns that same view when its id is textSes.
                        TextView text = view.findViewById(R.id.textSes);
                        // When another audio is active and this row shows the dinle text, the tap
                        // is ignored, so only one audio plays at a time.
                        if (!MainActivity.ikikeredinleme.equals("0") && text.getText().toString().equals(this.getText(R.string.dinle).toString())) {

                        } else {
                            if (text.getText().toString().equals(this.getText(R.string.dinle).toString())) {
                                // The shared flag is set before the download starts. It blocks
                                // other rows until playback is stopped, finishes or fails.
                                MainActivity.ikikeredinleme = "1";
                                // Worked case: getDinleme "12" with getDinledimi "0" gives "13",
                                // sets dinledimi to "1" and reports the listen. If dinledimi is
                                // already "1", the row keeps "12" and nothing is reported.
                                String say = dataArray.get(position).getDinleme();
                                int a = Integer.parseInt(say);
                                a = a + 1;
                                yeniSayi = a + "";
                                /*Listede yeni sayı ekleme*/
                                prepare_data = new KayitlarDataY();
                                prepare_data.setSiiryolu(dataArray.get(position).getSiirYolu());
                                prepare_data.setTip(dataArray.get(position).getTip());
                                prepare_data.setBaslik(dataArray.get(position).getBaslik());
                                prepare_data.setKisiisim(dataArray.get(position).getKisiisim());
                                prepare_data.setSiir(dataArray.get(position).getSiir());
                                prepare_data.setOkuma(dataArray.get(position).getOkuma());
                                prepare_data.setYorum(dataArray.get(position).getYorum());
                                prepare_data.setKalp(dataArray.get(position).getKalp());
                                prepare_data.setkisifoto(dataArray.get(position).getkisifoto());
                                prepare_data.setHangisiir(dataArray.get(position).getHangisiir());
                                prepare_data.setBaslikgravity(dataArray.get(position).getBaslikgravity());
                                prepare_data.setSiirgravity(dataArray.get(position).getSiirgravity());
                                prepare_data.setSaat(dataArray.get(position).getSaat());
                                prepare_data.setTuy(dataArray.get(position).getTuy());
                                prepare_data.setBegendimMi(dataArray.get(position).getBegendimMi());
                                prepare_data.setGorulduMu(dataArray.get(position).getGorulduMu());
                                prepare_data.setFont(dataArray.get(position).getFont());
                                prepare_data.setRenk(dataArray.get(position).getRenk());
                                prepare_data.setOnecikma(dataArray.get(position).getOnecikma());
                                prepare_data.setFavori(dataArray.get(position).getFavori());
                                prepare_data.setHediyeaktifmi(dataArray.get(position).getHediyeaktifmi());
                                prepare_data.setHediyeid(dataArray.get(position).getHediyeid());
                                // "yukleniyor" marks the row as loading while the Download task
                                // runs.
                                prepare_data.setDinliyorMu("yukleniyor");
                                prepare_data.setDinledimi(dataArray.get(position).getDinledimi());
                                prepare_data.setPremium(dataArray.get(position).getPremium());
                                prepare_data.setTakipdurum(dataArray.get(position).getTakipdurum());
                                prepare_data.setFirstLabel(dataArray.get(position).getFirstLabel());
                                prepare_data.setSecondLabel(dataArray.get(position).getSecondLabel());
                                prepare_data.setThirdLabel(dataArray.get(position).getThirdLabel());
                                prepare_data.setVideoCheck(dataArray.get(position).getVideoCheck());
                                prepare_data.setVideoizleniyorMu(dataArray.get(position).getVideoizleniyorMu());
                                prepare_data.setWallpaper(dataArray.get(position).getWallpaper());
                                prepare_data.setLabeluser(dataArray.get(position).getLabeluser());
                                prepare_data.setLabeluserid(dataArray.get(position).getLabeluserid());
                                prepare_data.setIsimnickiki(dataArray.get(position).getIsimnickiki());
                                prepare_data.setRepoemid(dataArray.get(position).getRepoemid());
                                prepare_data.setRepoemstate(dataArray.get(position).getRepoemstate());
                                prepare_data.setRepoemsayi(dataArray.get(position).getRepoemsayi());
                                prepare_data.setPstar(dataArray.get(position).getPstar());
                                prepare_data.setIsStared(dataArray.get(position).getIsStared());
                                prepare_data.setYarismaid(dataArray.get(position).getYarismaid());
                                prepare_data.setIsyarismasiir(dataArray.get(position).getIsyarismasiir());
                                prepare_data.setHikayeCheck(dataArray.get(position).getHikayeCheck());
                                prepare_data.setHikayeGorulduMu(dataArray.get(position).getHikayeGorulduMu());
                                prepare_data.setSuperLikeCount(dataArray.get(position).getSuperLikeCount());
                                prepare_data.setIsSuperLike(dataArray.get(position).getIsSuperLike());
                                prepare_data.setFeelState(dataArray.get(position).getFeelState());
                                prepare_data.setSiirsoz(dataArray.get(position).getSiirsoz());
                                prepare_data.setDestekci(dataArray.get(position).getDestekci());

                                if (dataArray.get(position).getDinledimi().equals("1")) {
                                    prepare_data.setDinleme(dataArray.get(position).getDinleme());
                                } else {
                                    prepare_data.setDinleme(yeniSayi);
                                    prepare_data.setDinledimi("1");
                                    dinlemeYolla(dataArray.get(position).getHangisiir());
                                }
                                prepare_data.setKayitYolu(dataArray.get(position).getKayitYolu());

                                dataArray.set(position, prepare_data);
                                // tiklananDinlePos must be set before the task starts, because
                                // onPostExecute rebuilds the row at this index.
                                tiklananDinlePos = position;
                                // The task downloads the row's getKayitYolu URL to external
                                // storage and starts playback in onPostExecute.
                                new Download(this, dataArray.get(position).getKayitYolu()).execute();
                                adapter.notifyDataSetChanged();


                            } else if (text.getText().toString().equals(this.getText(R.string.durdurr).toString())) {

                                prepare_data = new KayitlarDataY();
                                prepare_data.setSiiryolu(dataArray.get(position).getSiirYolu());
                                prepare_data.setTip(dataArray.get(position).getTip());
                                prepare_data.setBaslik(dataArray.get(position).getBaslik());
                                prepare_data.setKisiisim(dataArray.get(position).getKisiisim());
                                prepare_data.setSiir(dataArray.get(position).getSiir());
                                prepare_data.setOkuma(dataArray.get(position).getOkuma());
                                prepare_data.setYorum(dataArray.get(position).getYorum());
                                prepare_data.setKalp(dataArray.get(position).getKalp());
                                prepare_data.setkisifoto(dataArray.get(position).getkisifoto());
                                prepare_data.setHangisiir(dataArray.get(position).getHangisiir());
                                prepare_data.setBaslikgravity(dataArray.get(position).getBaslikgravity());
                                prepare_data.setSiirgravity(dataArray.get(position).getSiirgravity());
                                prepare_data.setSaat(dataArray.get(position).getSaat());
                                prepare_data.setTuy(dataArray.get(position).getTuy());
                                prepare_data.setBegendimMi(dataArray.get(position).getBegendimMi());
                                prepare_data.setGorulduMu(dataArray.get(position).getGorulduMu());
                                prepare_data.setFont(dataArray.get(position).getFont());
                                prepare_data.setRenk(dataArray.get(position).getRenk());
                                prepare_data.setOnecikma(dataArray.get(position).getOnecikma());
                                prepare_data.setFavori(dataArray.get(position).getFavori());
                                prepare_data.setHediyeaktifmi(dataArray.get(position).getHediyeaktifmi());
                                prepare_data.setHediyeid(dataArray.get(position).getHediyeid());
                                // Stop branch: the row becomes "durduruldu", the player is
                                // released, the shared flag is cleared and the file is removed.
                                prepare_data.setDinliyorMu("durduruldu");
                                prepare_data.setDinleme(dataArray.get(position).getDinleme());
                                prepare_data.setKayitYolu(dataArray.get(position).getKayitYolu());
                                prepare_data.setDinledimi(dataArray.get(position).getDinledimi());
                                prepare_data.setPremium(dataArray.get(position).getPremium());
                                prepare_data.setTakipdurum(dataArray.get(position).getTakipdurum());
                                prepare_data.setFirstLabel(dataArray.get(position).getFirstLabel());
                                prepare_data.setSecondLabel(dataArray.get(position).getSecondLabel());
                                prepare_data.setThirdLabel(dataArray.get(position).getThirdLabel());
                                prepare_data.setVideoCheck(dataArray.get(position).getVideoCheck());
                                prepare_data.setVideoizleniyorMu(dataArray.get(position).getVideoizleniyorMu());
                                prepare_data.setWallpaper(dataArray.get(position).getWallpaper());
                                prepare_data.setLabeluser(dataArray.get(position).getLabeluser());
                                prepare_data.setLabeluserid(dataArray.get(position).getLabeluserid());
                                prepare_data.setIsimnickiki(dataArray.get(position).getIsimnickiki());
                                prepare_data.setRepoemid(dataArray.get(position).getRepoemid());
                                prepare_data.setRepoemstate(dataArray.get(position).getRepoemstate());
                                prepare_data.setRepoemsayi(dataArray.get(position).getRepoemsayi());
                                prepare_data.setPstar(dataArray.get(position).getPstar());
                                prepare_data.setIsStared(dataArray.get(position).getIsStared());
                                prepare_data.setYarismaid(dataArray.get(position).getYarismaid());
                                prepare_data.setIsyarismasiir(dataArray.get(position).getIsyarismasiir());
                                prepare_data.setHikayeCheck(dataArray.get(position).getHikayeCheck());
                                prepare_data.setHikayeGorulduMu(dataArray.get(position).getHikayeGorulduMu());
                                prepare_data.setSuperLikeCount(dataArray.get(position).getSuperLikeCount());
                                prepare_data.setIsSuperLike(dataArray.get(position).getIsSuperLike());
                                prepare_data.setFeelState(dataArray.get(position).getFeelState());
                                prepare_data.setSiirsoz(dataArray.get(position).getSiirsoz());
                                prepare_data.setDestekci(dataArray.get(position).getDestekci());

                                dataArray.set(position, prepare_data);
                                adapter.notifyDataSetChanged();
                                // stopPlaying expects mPlayer to exist, which is the case once
                                // onPostExecute has started playback for this row.
                                stopPlaying();
                                tiklananDinlePos = position;
                                MainActivity.ikikeredinleme = "0";
                                File fileSes = new File(mFileName);
                                if (fileSes.exists()) {
                                    fileSes.delete();
                                }
                            }
                        }

                    } else {
                        // From API 23 on, the storage permission is checked first. Without it, the
                        // tap only asks for it.
                        if (ContextCompat.checkSelfPermission(this, Manifest.permission.WRITE_EXTERNAL_STORAGE) != PackageManager.PERMISSION_GRANTED) {
                            ActivityCompat.requestPermissions(this, new String[]{android.Manifest.permission.WRITE_EXTERNAL_STORAGE}, MY_PERMISSIONS_REQUEST_PICK);
                        } else {
                            // From here on the logic repeats the pre-API-23 branch: ignore the tap
                            // while another audio is active, start on the dinle text, stop on the
                            // durdurr text.
                            TextView text = view.findViewById(R.id.textSes);
                            if (!MainActivity.ikikeredinleme.equals("0") && text.getText().toString().equals(this.getText(R.string.dinle).toString())) {

                            } else {
                                if (text.getText().toString().equals(this.getText(R.string.dinle).toString())) {
                                    MainActivity.ikikeredinleme = "1";
                                    String say = dataArray.get(position).getDinleme();
                                    int a = Integer.parseInt(say);
                                    a = a + 1;
                                    yeniSayi = a + "";
                                /*Listede yeni sayı ekleme*/
                                    prepare_data = new KayitlarDataY();
                                    prepare_data.setSiiryolu(dataArray.get(position).getSiirYolu());
                                    prepare_data.setTip(dataArray.get(position).getTip());
                                    prepare_data.setBaslik(dataArray.get(position).getBaslik());
                                    prepare_data.setKisiisim(dataArray.get(position).getKisiisim());
                                    prepare_data.setSiir(dataArray.get(position).getSiir());
                                    prepare_data.setOkuma(dataArray.get(position).getOkuma());
                                    prepare_data.setYorum(dataArray.get(position).getYorum());
                                    prepare_data.setKalp(dataArray.get(position).getKalp());
                                    prepare_data.setkisifoto(dataArray.get(position).getkisifoto());
                                    prepare_data.setHangisiir(dataArray.get(position).getHangisiir());
                                    prepare_data.setBaslikgravity(dataArray.get(position).getBaslikgravity());
                                    prepare_data.setSiirgravity(dataArray.get(position).getSiirgravity());
                                    prepare_data.setSaat(dataArray.get(position).getSaat());
                                    prepare_data.setTuy(dataArray.get(position).getTuy());
                                    prepare_data.setBegendimMi(dataArray.get(position).getBegendimMi());
                                    prepare_data.setGorulduMu(dataArray.get(position).getGorulduMu());
                                    prepare_data.setFont(dataArray.get(position).getFont());
                                    prepare_data.setRenk(dataArray.get(position).getRenk());
                                    prepare_data.setOnecikma(dataArray.get(position).getOnecikma());
                                    prepare_data.setFavori(dataArray.get(position).getFavori());
                                    prepare_data.setHediyeaktifmi(dataArray.get(position).getHediyeaktifmi());
                                    prepare_data.setHediyeid(dataArray.get(position).getHediyeid());
                                    prepare_data.setDinliyorMu("yukleniyor");
                                    prepare_data.setDinledimi(dataArray.get(position).getDinledimi());
                                    prepare_data.setPremium(dataArray.get(position).getPremium());
                                    prepare_data.setTakipdurum(dataArray.get(position).getTakipdurum());
                                    prepare_data.setFirstLabel(dataArray.get(position).getFirstLabel());
                                    prepare_data.setSecondLabel(dataArray.get(position).getSecondLabel());
                                    prepare_data.setThirdLabel(dataArray.get(position).getThirdLabel());
                                    prepare_data.setVideoCheck(dataArray.get(position).getVideoCheck());
                                    prepare_data.setVideoizleniyorMu(dataArray.get(position).getVideoizleniyorMu());
                                    prepare_data.setWallpaper(dataArray.get(position).getWallpaper());
                                    prepare_data.setLabeluser(dataArray.get(position).getLabeluser());
                                    prepare_data.setLabeluserid(dataArray.get(position).getLabeluserid());
                                    prepare_data.setIsimnickiki(dataArray.get(position).getIsimnickiki());
                                    prepare_data.setRepoemid(dataArray.get(position).getRepoemid());
                                    prepare_data.setRepoemstate(dataArray.get(position).getRepoemstate());
                                    prepare_data.setRepoemsayi(dataArray.get(position).getRepoemsayi());
                                    prepare_data.setPstar(dataArray.get(position).getPstar());
                                    prepare_data.setIsStared(dataArray.get(position).getIsStared());
                                    prepare_data.setYarismaid(dataArray.get(position).getYarismaid());
                                    prepare_data.setIsyarismasiir(dataArray.get(position).getIsyarismasiir());
                                    prepare_data.setHikayeCheck(dataArray.get(position).getHikayeCheck());
                                    prepare_data.setHikayeGorulduMu(dataArray.get(position).getHikayeGorulduMu());
                                    prepare_data.setSuperLikeCount(dataArray.get(position).getSuperLikeCount());
                                    prepare_data.setIsSuperLike(dataArray.get(position).getIsSuperLike());
                                    prepare_data.setFeelState(dataArray.get(position).getFeelState());
                                    prepare_data.setSiirsoz(dataArray.get(position).getSiirsoz());
                                    prepare_data.setDestekci(dataArray.get(position).getDestekci());

                                    if (dataArray.get(position).getDinledimi().equals("1")) {
                                        prepare_data.setDinleme(dataArray.get(position).getDinleme());
                                    } else {
                                        prepare_data.setDinleme(yeniSayi);
                                        prepare_data.setDinledimi("1");
                                        dinlemeYolla(dataArray.get(position).getHangisiir());
                                    }
                                    prepare_data.setKayitYolu(dataArray.get(position).getKayitYolu());

                                    dataArray.set(position, prepare_data);
                                    tiklananDinlePos = position;
                                    new Download(this, dataArray.get(position).getKayitYolu()).execute();
                                    adapter.notifyDataSetChanged();


                                } else if (text.getText().toString().equals(this.getText(R.string.durdurr).toString())) {

                                    prepare_data = new KayitlarDataY();
                                    prepare_data.setSiiryolu(dataArray.get(position).getSiirYolu());
                                    prepare_data.setTip(dataArray.get(position).getTip());
                                    prepare_data.setBaslik(dataArray.get(position).getBaslik());
                                    prepare_data.setKisiisim(dataArray.get(position).getKisiisim());
                                    prepare_data.setSiir(dataArray.get(position).getSiir());
                                    prepare_data.setOkuma(dataArray.get(position).getOkuma());
                                    prepare_data.setYorum(dataArray.get(position).getYorum());
                                    prepare_data.setKalp(dataArray.get(position).getKalp());
                                    prepare_data.setkisifoto(dataArray.get(position).getkisifoto());
                                    prepare_data.setHangisiir(dataArray.get(position).getHangisiir());
                                    prepare_data.setBaslikgravity(dataArray.get(position).getBaslikgravity());
                                    prepare_data.setSiirgravity(dataArray.get(position).getSiirgravity());
                                    prepare_data.setSaat(dataArray.get(position).getSaat());
                                    prepare_data.setTuy(dataArray.get(position).getTuy());
                                    prepare_data.setBegendimMi(dataArray.get(position).getBegendimMi());
                                    prepare_data.setGorulduMu(dataArray.get(position).getGorulduMu());
                                    prepare_data.setFont(dataArray.get(position).getFont());
                                    prepare_data.setRenk(dataArray.get(position).getRenk());
                                    prepare_data.setOnecikma(dataArray.get(position).getOnecikma());
                                    prepare_data.setFavori(dataArray.get(position).getFavori());
                                    prepare_data.setHediyeaktifmi(dataArray.get(position).getHediyeaktifmi());
                                    prepare_data.setHediyeid(dataArray.get(position).getHediyeid());
                                    prepare_data.setDinliyorMu("durduruldu");
                                    prepare_data.setDinleme(dataArray.get(position).getDinleme());
                                    prepare_data.setKayitYolu(dataArray.get(position).getKayitYolu());
                                    prepare_data.setDinledimi(dataArray.get(position).getDinledimi());
                                    prepare_data.setPremium(dataArray.get(position).getPremium());
                                    prepare_data.setTakipdurum(dataArray.get(position).getTakipdurum());
                                    prepare_data.setFirstLabel(dataArray.get(position).getFirstLabel());
                                    prepare_data.setSecondLabel(dataArray.get(position).getSecondLabel());
                                    prepare_data.setThirdLabel(dataArray.get(position).getThirdLabel());
                                    prepare_data.setVideoCheck(dataArray.get(position).getVideoCheck());
                                    prepare_data.setVideoizleniyorMu(dataArray.get(position).getVideoizleniyorMu());
                                    prepare_data.setWallpaper(dataArray.get(position).getWallpaper());
                                    prepare_data.setLabeluser(dataArray.get(position).getLabeluser());
                                    prepare_data.setLabeluserid(dataArray.get(position).getLabeluserid());
                                    prepare_data.setIsimnickiki(dataArray.get(position).getIsimnickiki());
                                    prepare_data.setRepoemid(dataArray.get(position).getRepoemid());
                                    prepare_data.setRepoemstate(dataArray.get(position).getRepoemstate());
                                    prepare_data.setRepoemsayi(dataArray.get(position).getRepoemsayi());
                                    prepare_data.setPstar(dataArray.get(position).getPstar());
                                    prepare_data.setIsStared(dataArray.get(position).getIsStared());
                                    prepare_data.setYarismaid(dataArray.get(position).getYarismaid());
                                    prepare_data.setIsyarismasiir(dataArray.get(position).getIsyarismasiir());
                                    prepare_data.setHikayeCheck(dataArray.get(position).getHikayeCheck());
                                    prepare_data.setHikayeGorulduMu(dataArray.get(position).getHikayeGorulduMu());
                                    prepare_data.setSuperLikeCount(dataArray.get(position).getSuperLikeCount());
                                    prepare_data.setIsSuperLike(dataArray.get(position).getIsSuperLike());
                                    prepare_data.setFeelState(dataArray.get(position).getFeelState());
                                    prepare_data.setSiirsoz(dataArray.get(position).getSiirsoz());
                                    prepare_data.setDestekci(dataArray.get(position).getDestekci());

                                    dataArray.set(position, prepare_data);
                                    adapter.notifyDataSetChanged();
                                    stopPlaying();
                                    tiklananDinlePos = position;
                                    MainActivity.ikikeredinleme = "0";
                                    File fileSes = new File(mFileName);
                                    if (fileSes.exists()) {
                                        fileSes.delete();
                                    }
                                }
                            }
                        }
                    }
                }

            }else{
                displayToast(this.getText(R.string.noi).toString());
            }
        }else if (view.getId()==R.id.imageView14) {
            // The row's tuy code is passed to tuyGoster, which picks the matching image and text.
            String tuy=dataArray.get(position).getTuy();
            tuyGoster(view,tuy);
        }else if (view.getId()==R.id.imageView40) {
            // The row index is stored because the delete confirmation runs later, in a callback.
            posForPaylas=position;

            // Below API 20 a confirmation dialog is shown. From API 20 on, the popup menu from the
            // sil menu resource is used instead.
            if (Build.VERSION.SDK_INT<Build.VERSION_CODES.KITKAT_WATCH) {
                android.app.AlertDialog.Builder builder = new android.app.AlertDialog.Builder(this);
                LayoutInflater inflater = (LayoutInflater) getSystemService(Context.LAYOUT_INFLATER_SERVICE);
                View view2 = inflater.inflate(R.layout.silinsinmi, null);
                builder.setNegativeButton(this.getText(R.string.iptal).toString(), new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {

                    }
                });
                builder.setPositiveButton(this.getText(R.string.sil).toString(), new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        Connected();
                        if (isConnected) {
                            // The record id goes into sikayetKarsi for kayitsil's getParams. The
                            // row is removed locally at once, without waiting for the server's
                            // answer.
                            sikayetKarsi = dataArray.get(posForPaylas).getHangisiir();
                            kayitsil();
                            dataArray.remove(posForPaylas);
                            adapter.notifyDataSetChanged();

                        } else {
                            displayToast(ProfilPopular.this.getText(R.string.noi).toString());
                        }
                    }
                });


                builder.setView(view2);
                android.app.AlertDialog alertDialog = builder.create();
                alertDialog.show();
                if (alertDialog.getWindow() != null) {
                    if (nightMode.equals("1")) {

                        TypedValue typedValue = new TypedValue();
                        getTheme().resolveAttribute(R.attr.alertbackground, typedValue, true);
                        colorFromTheme = typedValue.data;

                        alertDialog.getWindow().setBackgroundDrawable(new ColorDrawable(colorFromTheme));
                        Button positiveButton = alertDialog.getButton(DialogInterface.BUTTON_POSITIVE);
                        Button negativeButton = alertDialog.getButton(DialogInterface.BUTTON_NEGATIVE);
                        Button neutralButton = alertDialog.getButton(DialogInterface.BUTTON_NEUTRAL);
                        positiveButton.setTextColor(Color.WHITE);
                        negativeButton.setTextColor(Color.WHITE);
                        neutralButton.setTextColor(Color.WHITE);

                        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.KITKAT_WATCH) {
                            positiveButton.setTextColor(Color.BLACK);
                            negativeButton.setTextColor(Color.BLACK);
                            neutralButton.setTextColor(Color.BLACK);
                        } else {
                            positiveButton.setTextColor(Color.WHITE);
                            negativeButton.setTextColor(Color.WHITE);
                            neutralButton.setTextColor(Color.WHITE);
                        }
                    }
                }
            }else{
                showPopupMenu(view);
            }

        }else if (view.getId()==R.id.imageView69) {
        // Favori toggle. The same request is sent in either direction and only the local flag is
        // flipped; the getKalp count is untouched.
        posForBegeni=position;
        sendBegeniHangiKayit = dataArray.get(position).getHangisiir();
        karsitarafidfortoplambegeniartir=dataArray.get(position).getkisifoto();

        // getFavori "0" switches to "1". Any other value, "1" or "", switches to "0".
        if(dataArray.get(position).getFavori().equals("0")){
            // siirsoz "1" rows use sendFavoriSoz and all others use sendFavori. Unlike the
            // getBegendimMi toggle, there is no repoem variant.
            if(dataArray.get(position).getSiirsoz().equals("1")) { sendFavoriSoz();}else{sendFavori();}

            prepare_data = new KayitlarDataY();
            prepare_data.setSiiryolu(dataArray.get(position).getSiirYolu());
            prepare_data.setTip(dataArray.get(position).getTip());
            prepare_data.setBaslik(dataArray.get(position).getBaslik());
            prepare_data.setKisiisim(dataArray.get(position).getKisiisim());
            prepare_data.setSiir(dataArray.get(position).getSiir());
            prepare_data.setOkuma(dataArray.get(position).getOkuma());
            prepare_data.setYorum(dataArray.get(position).getYorum());
            prepare_data.setKalp(dataArray.get(position).getKalp());
            prepare_data.setkisifoto(dataArray.get(position).getkisifoto());
            prepare_data.setHangisiir(dataArray.get(position).getHangisiir());
            prepare_data.setBaslikgravity(dataArray.get(position).getBaslikgravity());
            prepare_data.setSiirgravity(dataArray.get(position).getSiirgravity());
            prepare_data.setSaat(dataArray.get(position).getSaat());
            prepare_data.setTuy(dataArray.get(position).getTuy());
            prepare_data.setBegendimMi(dataArray.get(position).getBegendimMi());
            // posForBegeni equals position here, so mixing the two indexes in this copy still
            // reads the same row.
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

            dataArray.set(position, prepare_data);
            adapter.notifyDataSetChanged();
        }else{
            if(dataArray.get(position).getSiirsoz().equals("1")) { sendFavoriSoz();}else{sendFavori();}

            prepare_data = new KayitlarDataY();
            prepare_data.setSiiryolu(dataArray.get(position).getSiirYolu());
            prepare_data.setTip(dataArray.get(position).getTip());
            prepare_data.setBaslik(dataArray.get(position).getBaslik());
            prepare_data.setKisiisim(dataArray.get(position).getKisiisim());
            prepare_data.setSiir(dataArray.get(position).getSiir());
            prepare_data.setOkuma(dataArray.get(position).getOkuma());
            prepare_data.setYorum(dataArray.get(position).getYorum());
            prepare_data.setKalp(dataArray.get(position).getKalp());
            prepare_data.setkisifoto(dataArray.get(position).getkisifoto());
            prepare_data.setHangisiir(dataArray.get(position).getHangisiir());
            prepare_data.setBaslikgravity(dataArray.get(position).getBaslikgravity());
            prepare_data.setSiirgravity(dataArray.get(position).getSiirgravity());
            prepare_data.setSaat(dataArray.get(position).getSaat());
            prepare_data.setTuy(dataArray.get(position).getTuy());
            prepare_data.setBegendimMi(dataArray.get(position).getBegendimMi());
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


            dataArray.set(position,prepare_data);
            adapter.notifyDataSetChanged();
        }

    }else if (view.getId()==R.id.imageView12) {
            // like toggle without animation
            sendBegeniHangiKayit = dataArray.get(position).getHangisiir();
            // The imageView12 toggle follows the long-press logic without the kalp animation,
            // choosing the request by siirsoz and then repoemstate in the same order.
            posForBegeni = position;
            karsitarafidfortoplambegeniartir=dataArray.get(position).getkisifoto();

            if (dataArray.get(position).getBegendimMi().equals("0")) {
                if(dataArray.get(position).getSiirsoz().equals("1")) {sendBegeniSoz();}else if(dataArray.get(position).getRepoemstate().equals("2")){sendBegeniRepoem(dataArray.get(position).getRepoemid());}else{sendBegeni();}

                prepare_data = new KayitlarDataY();
                prepare_data.setSiiryolu(dataArray.get(position).getSiirYolu());
                prepare_data.setTip(dataArray.get(position).getTip());
                prepare_data.setBaslik(dataArray.get(position).getBaslik());
                prepare_data.setKisiisim(dataArray.get(position).getKisiisim());
                prepare_data.setSiir(dataArray.get(position).getSiir());
                // Worked case: getKalp "5" becomes "6" when switching on.
                String say = dataArray.get(position).getKalp();
                int a = Integer.parseInt(say);
                a = a + 1;
                yeniSayi = a + "";
                prepare_data.setOkuma(dataArray.get(position).getOkuma());
                prepare_data.setYorum(dataArray.get(position).getYorum());
                prepare_data.setKalp(yeniSayi);
                prepare_data.setkisifoto(dataArray.get(position).getkisifoto());
                prepare_data.setHangisiir(dataArray.get(position).getHangisiir());
                prepare_data.setBaslikgravity(dataArray.get(position).getBaslikgravity());
                prepare_data.setSiirgravity(dataArray.get(position).getSiirgravity());
                prepare_data.setSaat(dataArray.get(position).getSaat());
                prepare_data.setTuy(dataArray.get(position).getTuy());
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

                dataArray.set(position, prepare_data);
                adapter.notifyDataSetChanged();
            } else {
                if(dataArray.get(position).getSiirsoz().equals("1")) {sendBegeniSoz();}else if(dataArray.get(position).getRepoemstate().equals("2")){sendBegeniRepoem(dataArray.get(position).getRepoemid());}else{sendBegeni();}

                prepare_data = new KayitlarDataY();
                prepare_data.setSiiryolu(dataArray.get(position).getSiirYolu());
                prepare_data.setTip(dataArray.get(position).getTip());
                prepare_data.setBaslik(dataArray.get(position).getBaslik());
                prepare_data.setKisiisim(dataArray.get(position).getKisiisim());
                prepare_data.setSiir(dataArray.get(position).getSiir());
                String say = dataArray.get(position).getKalp();
                int a = Integer.parseInt(say);
                // Switching off floors the count at zero: "1" gives "0", and "0" stays "0".
                if (a == 0) {
                    yeniSayi = a + "";
                } else {
                    int b = a - 1;
                    yeniSayi = b + "";
                }
                prepare_data.setOkuma(dataArray.get(position).getOkuma());
                prepare_data.setYorum(dataArray.get(position).getYorum());
                prepare_data.setKalp(yeniSayi);
                prepare_data.setkisifoto(dataArray.get(position).getkisifoto());
                prepare_data.setHangisiir(dataArray.get(position).getHangisiir());
                prepare_data.setBaslikgravity(dataArray.get(position).getBaslikgravity());
                prepare_data.setSiirgravity(dataArray.get(position).getSiirgravity());
                prepare_data.setSaat(dataArray.get(position).getSaat());
                prepare_data.setTuy(dataArray.get(position).getTuy());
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

                dataArray.set(position, prepare_data);
                adapter.notifyDataSetChanged();
            }

    }else if (view.getId()==R.id.textOynat) {
            // The id argument splits this tap: 0 opens Siiroku with the poem text, and any other
            // value toggles getBegendimMi with the kalp animation.
            if (id == 0) {
                Intent intent = new Intent(this, Siiroku.class);
                intent.putExtra("baslik", dataArray.get(position).getBaslik());
                intent.putExtra("scroll", position + "");
                intent.putExtra("fotovarmiyokmu", dataArray.get(position).getSiirYolu());
                intent.putExtra("siir", dataArray.get(position).getSiir());
                // "nereden" is "popular" for every screen opened from here, and "scroll" carries
                // the list position.
                intent.putExtra("nereden", "popular");
                intent.putExtra("foto", dataArray.get(position).getHangisiir());
                intent.putExtra("font", dataArray.get(position).getFont());
                intent.putExtra("renk", dataArray.get(position).getRenk());
                startActivity(intent);
                finish();
            } else {
                sendBegeniHangiKayit = dataArray.get(position).getHangisiir();
                posForBegeni = position;
                karsitarafidfortoplambegeniartir=dataArray.get(position).getkisifoto();

                // The request is sent before the local copy is built, using the fields set on the
                // lines above.
                if(dataArray.get(position).getSiirsoz().equals("1")) {sendBegeniSoz();}else if(dataArray.get(position).getRepoemstate().equals("2")){sendBegeniRepoem(dataArray.get(position).getRepoemid());}else{sendBegeni();}


                // Same direction rule as the long press: "0" switches on, anything else switches
                // off.
                if (dataArray.get(position).getBegendimMi().equals("0")) {

                    prepare_data = new KayitlarDataY();
                    prepare_data.setSiiryolu(dataArray.get(posForBegeni).getSiirYolu());
                    prepare_data.setTip(dataArray.get(posForBegeni).getTip());
                    prepare_data.setBaslik(dataArray.get(posForBegeni).getBaslik());
                    prepare_data.setKisiisim(dataArray.get(posForBegeni).getKisiisim());
                    prepare_data.setSiir(dataArray.get(posForBegeni).getSiir());
                    String say = dataArray.get(posForBegeni).getKalp();
                    int a = Integer.parseInt(say);
                    a = a + 1;
                    yeniSayi = a + "";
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

                    dataArray.set(posForBegeni, prepare_data);
                    adapter.notifyDataSetChanged();

                    // kalpgibi plays for switching on, and top_bottom plays for switching off in
                    // the else branch.
                    animFadein = AnimationUtils.loadAnimation(this,
                            R.anim.kalpgibi);

                    kalp.setAnimation(animFadein);
                    kalp.startAnimation(animFadein);

                } else {
                    prepare_data = new KayitlarDataY();
                    prepare_data.setSiiryolu(dataArray.get(posForBegeni).getSiirYolu());
                    prepare_data.setTip(dataArray.get(posForBegeni).getTip());
                    prepare_data.setBaslik(dataArray.get(posForBegeni).getBaslik());
                    prepare_data.setKisiisim(dataArray.get(posForBegeni).getKisiisim());
                    prepare_data.setSiir(dataArray.get(posForBegeni).getSiir());
                    String say = dataArray.get(posForBegeni).getKalp();
                    int a = Integer.parseInt(say);
                    if (a == 0) {
                        yeniSayi = a + "";
                    } else {
                        int b = a - 1;
                        yeniSayi = b + "";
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
                    animFadein = AnimationUtils.loadAnimation(this,
                            R.anim.top_bottom);
                    kalp.setAnimation(animFadein);
                    kalp.startAnimation(animFadein);
                    animFadein.setAnimationListener(new Animation.AnimationListener() {

                        @Override
                        public void onAnimationStart(Animation animation) {
                        }

                        @Override
                        public void onAnimationRepeat(Animation animation) {

                        }

                        @Override
                        public void onAnimationEnd(Animation animation) {
                        }
                    });
                }

            }

    }else if (view.getId()==R.id.textView13) {
            // Opens Siiroku with the same extras as the textOynat path, whatever the id argument
            // is.
            Intent intent = new Intent(this, Siiroku.class);
            intent.putExtra("baslik", dataArray.get(position).getBaslik());
            intent.putExtra("fotovarmiyokmu", dataArray.get(position).getSiirYolu());
            intent.putExtra("siir", dataArray.get(position).getSiir());
            intent.putExtra("scroll", position + "");
            intent.putExtra("nereden", "popular");
            intent.putExtra("foto", dataArray.get(position).getHangisiir());
            intent.putExtra("font", dataArray.get(position).getFont());
            intent.putExtra("renk", dataArray.get(position).getRenk());
            startActivity(intent);
            finish();
        }else if (view.getId()==R.id.imageView) {
            // An avatar tap hands the row's getkisifoto() value and name to profilFotoGoster,
            // together with the tapped view.
            profilFotoGoster(view, dataArray.get(position).getkisifoto(), dataArray.get(position).getKisiisim());
        }else if (view.getId()==R.id.imageView4) {
            // id 0 opens FotoBuyult with the record id. Any other id toggles getBegendimMi exactly
            // as the textOynat branch does, animations included.
            if (id == 0) {
                Intent intent = new Intent(this, FotoBuyult.class);
                intent.putExtra("foto", dataArray.get(position).getHangisiir());
                intent.putExtra("scroll", position + "");
                intent.putExtra("nereden", "popular");
                startActivity(intent);
                finish();
            } else {
                sendBegeniHangiKayit = dataArray.get(position).getHangisiir();
                posForBegeni = position;
                karsitarafidfortoplambegeniartir=dataArray.get(position).getkisifoto();

                if(dataArray.get(position).getSiirsoz().equals("1")) {sendBegeniSoz();}else if(dataArray.get(position).getRepoemstate().equals("2")){sendBegeniRepoem(dataArray.get(position).getRepoemid());}else{sendBegeni();}

                if (dataArray.get(position).getBegendimMi().equals("0")) {
                    prepare_data = new KayitlarDataY();
                    prepare_data.setSiiryolu(dataArray.get(posForBegeni).getSiirYolu());
                    prepare_data.setTip(dataArray.get(posForBegeni).getTip());
                    prepare_data.setBaslik(dataArray.get(posForBegeni).getBaslik());
                    prepare_data.setKisiisim(dataArray.get(posForBegeni).getKisiisim());
                    prepare_data.setSiir(dataArray.get(posForBegeni).getSiir());
                    String say = dataArray.get(posForBegeni).getKalp();
                    int a = Integer.parseInt(say);
                    a = a + 1;
                    yeniSayi = a + "";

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

                    dataArray.set(posForBegeni, prepare_data);
                    adapter.notifyDataSetChanged();
                    animFadein = AnimationUtils.loadAnimation(this,
                            R.anim.kalpgibi);


                    kalp.setAnimation(animFadein);
                    kalp.startAnimation(animFadein);

                } else {
                    prepare_data = new KayitlarDataY();
                    prepare_data.setSiiryolu(dataArray.get(posForBegeni).getSiirYolu());
                    prepare_data.setTip(dataArray.get(posForBegeni).getTip());
                    prepare_data.setBaslik(dataArray.get(posForBegeni).getBaslik());
                    prepare_data.setKisiisim(dataArray.get(posForBegeni).getKisiisim());
                    prepare_data.setSiir(dataArray.get(posForBegeni).getSiir());
                    String say = dataArray.get(posForBegeni).getKalp();
                    int a = Integer.parseInt(say);
                    if (a == 0) {
                        yeniSayi = a + "";
                    } else {
                        int b = a - 1;
                        yeniSayi = b + "";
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
                    animFadein = AnimationUtils.loadAnimation(this,
                            R.anim.top_bottom);
                    kalp.setAnimation(animFadein);
                    kalp.startAnimation(animFadein);
                    animFadein.setAnimationListener(new Animation.AnimationListener() {

                        @Override
                        public void onAnimationStart(Animation animation) {
                        }

                        @Override
                        public void onAnimationRepeat(Animation animation) {

                        }

                        @Override
                        public void onAnimationEnd(Animation animation) {
                        }
                    });
                }

            }

        }else if (view.getId()==R.id.textView12) {
            // The list of users behind the getKalp count opens only when the count is not "0", and
            // begenenlerAl fills it.
            if(!dataArray.get(position).getKalp().equals("0")) {
                AlertDialog alertDialog;
                LayoutInflater inflater = (LayoutInflater)getSystemService(Context.LAYOUT_INFLATER_SERVICE);
                AlertDialog.Builder builder = new AlertDialog.Builder(this);
                View convertView = inflater.inflate(R.layout.alert_begeni, null);

                lvForBegeni = convertView.findViewById(R.id.lvforbegeni);

                send_kayitid_for_begenenler_al = dataArray.get(position).getHangisiir();
                prog =convertView.findViewById(R.id.progressBar2);
                prog.setVisibility(View.VISIBLE);
                begenenlerAl();

                builder.setPositiveButton(this.getText(R.string.tmm).toString(), new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {

                    }
                });

                builder.setView(convertView);
                alertDialog = builder.create();
                alertDialog.show();
                if (alertDialog.getWindow() != null) {
                    if (nightMode.equals("1")) {
                        TypedValue typedValue = new TypedValue();
                        getTheme().resolveAttribute(R.attr.alertbackground, typedValue, true);
                        colorFromTheme = typedValue.data;
                        alertDialog.getWindow().setBackgroundDrawable(new ColorDrawable(colorFromTheme));
                        Button positiveButton = alertDialog.getButton(DialogInterface.BUTTON_POSITIVE);
                        positiveButton.setTextColor(Color.WHITE);
                    }
                }
            }
        }
    }

    /**
     * Fetches the users behind a record's getKalp count, for the record in
     * send_kayitid_for_begenenler_al, and binds them to the most recent dialog's list.
     */
    private void begenenlerAl(){
        StringRequest stringRequest = new StringRequest(Request.Method.POST,
                "https://www.siirapp.example/telriza/BegenenlerAlG.php",
                new Response.Listener<String>() {
                    @Override
                    public void onResponse(String response) {
                        gelenlerJsonForBegenenler = response;

                        // A non-null body is parsed. A missing "telrizaBegenenler" array, or a
                        // missing key in any element, throws, which leaves prog visible and the
                        // list unset. An empty array binds an empty list and hides prog.
                        if (gelenlerJsonForBegenenler != null) {
                            try {
                                //DEĞER ALDIRIM
                                JSONObject jsonObjectForBegenenler = new JSONObject(gelenlerJsonForBegenenler);
                                //BEGENIALDIRIM
                                gelenkayitlarForBegenenler = jsonObjectForBegenenler.getJSONArray("telrizaBegenenler");
                                // DATA ARAYIN OLUSTURUM
                                dataArrayForBegeniler = new ArrayList<>();
                                // FOR DONGUSUNUN OLUSTURULMASI
                                for (int i = 0; i < gelenkayitlarForBegenenler.length(); i++) {
                                    // SAKLIYALIM
                                    JSONObject serverResponse = gelenkayitlarForBegenenler.getJSONObject(i);
                                    // SAKLANILANI AYRISTIRALIM
                                    gelen_begenen_kisi_id = serverResponse.getString("kisi_id_begenen");
                                    begenen_isim = serverResponse.getString("kisi_isim_begenen");
                                    prepare_begeniler = new BegenilerData();
                                    prepare_begeniler.setKisiidforfoto(gelen_begenen_kisi_id);
                                    prepare_begeniler.setIsim(begenen_isim);
                                    dataArrayForBegeniler.add(prepare_begeniler);
                                }
                                ///////////// ADAPTER CEKMEK
                                lvForBegeni.setAdapter(new BegenilerForAdapter(ProfilPopular.this,dataArrayForBegeniler));
                                // prog is hidden only after the adapter is set, so a spinner that
                                // stays visible means parsing did not finish.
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
        }){
            @Override
            protected Map<String, String> getParams() throws AuthFailureError {
                Map<String,String> params = new HashMap<String, String>();
                // Parameters are read from the shared fields when the request is sent, not when it
                // is queued.
                params.put("kisi_id_telriza",kisiid);
                params.put("hangi_siir",send_kayitid_for_begenenler_al);
                params.put("token",usertoken);
                return params;
            }
        };

        // No retry policy is set, so Volley's default timeout and retries apply.
        MySingleton.getmInstance(this).addToRequestque(stringRequest);

    }

    /**
     * Posts the getBegendimMi toggle for siirsoz "1" rows to BegenGSoz, with the user id, record
     * id, poster id and token. The response is ignored; the caller has already changed the local
     * row.
     */
    private void sendBegeniSoz(){
        final String hangiSiir = sendBegeniHangiKayit;
        final String sahipId = karsitarafidfortoplambegeniartir;
        StringRequest stringRequest = new StringRequest(Request.Method.POST,
                "https://www.siirapp.example/telriza/BegenGSoz.php",
                new Response.Listener<String>() {
                    @Override
                    public void onResponse(String response) {

                    }
                }, new Response.ErrorListener() {
            @Override
            public void onErrorResponse(VolleyError error) {

            }
        }){
            @Override
            protected Map<String, String> getParams() throws AuthFailureError {
                Map<String,String> params = new HashMap<String, String>();
                params.put("kisi_id_telriza",kisiid);
                // sendBegeni, sendBegeniSoz, sendFavori and sendFavoriSoz all copy the same two
                // fields, sendBegeniHangiKayit and karsitarafidfortoplambegeniartir, when called.
                // Set both before calling any of them.
                params.put("hangi_siir",hangiSiir);
                params.put("toplam_begeni_icin_kisiidal",sahipId);
                params.put("token",usertoken);
                return params;
            }
        };
        // Retry policy: initial timeout 0, one retry, backoff multiplier 1.0. With a zero timeout
        // the default stack waits without a time limit.
        stringRequest.setRetryPolicy(new DefaultRetryPolicy(0,1,1.0f));
        MySingleton.getmInstance(this).addToRequestque(stringRequest);
    }
    /**
     * Same request as sendBegeniSoz for rows that have neither siirsoz "1" nor repoemstate "2",
     * sent to BegenG.
     */
    private void sendBegeni(){
        final String hangiSiir = sendBegeniHangiKayit;
        final String sahipId = karsitarafidfortoplambegeniartir;
        StringRequest stringRequest = new StringRequest(Request.Method.POST,
                "https://www.siirapp.example/telriza/BegenG.php",
                new Response.Listener<String>() {
                    @Override
                    public void onResponse(String response) {

                    }
                }, new Response.ErrorListener() {
            @Override
            public void onErrorResponse(VolleyError error) {

            }
        }){
            @Override
            protected Map<String, String> getParams() throws AuthFailureError {
                Map<String,String> params = new HashMap<String, String>();
                params.put("kisi_id_telriza",kisiid);
                params.put("hangi_siir",hangiSiir);
                params.put("toplam_begeni_icin_kisiidal",sahipId);
                params.put("token",usertoken);
                return params;
            }
        };
        stringRequest.setRetryPolicy(new DefaultRetryPolicy(0,1,1.0f));
        MySingleton.getmInstance(this).addToRequestque(stringRequest);
    }
    /**
     * Favori request for siirsoz "1" rows, sent to favoriEkleCikarGSoz with the same four
     * parameters. The caller sends it for either direction of the toggle.
     */
    private void sendFavoriSoz(){
        final String hangiSiir = sendBegeniHangiKayit;
        final String sahipId = karsitarafidfortoplambegeniartir;
        StringRequest stringRequest = new StringRequest(Request.Method.POST,
                "https://www.siirapp.example/telriza/favoriEkleCikarGSoz.php",
                new Response.Listener<String>() {
                    @Override
                    public void onResponse(String response) {

                    }
                }, new Response.ErrorListener() {
            @Override
            public void onErrorResponse(VolleyError error) {

            }
        }){
            @Override
            protected Map<String, String> getParams() throws AuthFailureError {
                Map<String,String> params = new HashMap<String, String>();
                params.put("kisi_id_telriza",kisiid);
                params.put("hangi_siir",hangiSiir);
                params.put("toplam_begeni_icin_kisiidal",sahipId);
                params.put("token",usertoken);
                return params;
            }
        };
        stringRequest.setRetryPolicy(new DefaultRetryPolicy(0,1,1.0f));
        MySingleton.getmInstance(this).addToRequestque(stringRequest);
    }
    /**
     * Favori request for every other row, sent to favoriEkleCikarG with the same parameters and
     * retry policy.
     */
    private void sendFavori(){
        final String hangiSiir = sendBegeniHangiKayit;
        final String sahipId = karsitarafidfortoplambegeniartir;
        StringRequest stringRequest = new StringRequest(Request.Method.POST,
                "https://www.siirapp.example/telriza/favoriEkleCikarG.php",
                new Response.Listener<String>() {
                    @Override
                    public void onResponse(String response) {

                    }
                }, new Response.ErrorListener() {
            @Override
            public void onErrorResponse(VolleyError error) {

            }
        }){
            @Override
            protected Map<String, String> getParams() throws AuthFailureError {
                Map<String,String> params = new HashMap<String, String>();
                params.put("kisi_id_telriza",kisiid);
                params.put("hangi_siir",hangiSiir);
                params.put("toplam_begeni_icin_kisiidal",sahipId);
                params.put("token",usertoken);
                return params;
            }
        };
        stringRequest.setRetryPolicy(new DefaultRetryPolicy(0,1,1.0f));
        MySingleton.getmInstance(this).addToRequestque(stringRequest);
    }

    /**
     * Shows a dialog with a user's photo, plus a button to that user's profile for anyone but the
     * current user.
     */
    public void profilFotoGoster(View v, final String kisi_id_foto, final String kisi_isim) {
        hideKeyboard(this);
        // lastClickTime is static and shared with tuyGoster, so a tap on either dialog
        // within 500 ms of the last accepted tap on either one is ignored. The keyboard is still
        // hidden first, even for an ignored tap.
        if (SystemClock.elapsedRealtime() - lastClickTime < 500){
            return;
        }
        lastClickTime = SystemClock.elapsedRealtime();
        android.app.AlertDialog.Builder alert = new android.app.AlertDialog.Builder(this);
        LayoutInflater factory = (LayoutInflater) getSystemService(LAYOUT_INFLATER_SERVICE);
        final View layout = factory.inflate(R.layout.kisi_profil_alert, null);
        // The photo view is kept in the foto field, replacing the one from any earlier dialog.
        foto = layout.findViewById(R.id.imageView3);

        // The photo URL repeats the id as folder and file name, e.g. id 42 gives
        // ".../telrizaProfilPhotos/42/42.jpg". Both NO_CACHE policies skip the memory and HTTP
        // caches, so a changed photo appears on the next open. The image is center-cropped to
        // 496x496.
        Picasso.with(this).load("https://www.siirapp.example/telriza/telrizaProfilPhotos/" + kisi_id_foto + "/" + kisi_id_foto+".jpg").placeholder(R.drawable.eses).centerCrop().resize(496,496).memoryPolicy(MemoryPolicy.NO_CACHE).networkPolicy(NetworkPolicy.NO_CACHE).into(foto, new Callback() {
            @Override
            public void onSuccess() {

            }

            @Override
            public void onError() {

            }
        });

        // PROFILE GIDER VE ISIM ALIR
        if(kisi_id_foto.equals(kisiid)){
        }else{
            // The neutral button stores "profilpopular" under profilgecis, opens KisiProfilYeni
            // with the given id and name, and finishes this screen.
            alert.setNeutralButton(getText(R.string.profil).toString(), new DialogInterface.OnClickListener(){
                public void onClick(DialogInterface dialog, int sanswer){
                    SharedPreferences prefs = getSharedPreferences("profilneredengeciliyor", MODE_PRIVATE);
                    SharedPreferences.Editor editor = prefs.edit();
                    editor.putString("profilgecis","profilpopular");
                    editor.commit();
                    Intent intent=new Intent(ProfilPopular.this,KisiProfilYeni.class);
                    intent.putExtra("kisi_id",kisi_id_foto);
                    intent.putExtra("kisi_isim",kisi_isim);
                    startActivity(intent);
                    finish();
                }
            });
        }
        // The positive button has an empty handler and only closes the dialog.
        alert.setPositiveButton(getText(R.string.kpt).toString(),new DialogInterface.OnClickListener() {
            public void onClick(DialogInterface dialog, int whichButton) {
            }
        });


        alert.setView(layout);
        android.app.AlertDialog alertDialog = alert.create();
        alertDialog.show();

        /////////////////////////geceModuDialog////

        if (alertDialog.getWindow() != null && nightMode.equals("1")){
            // In night mode the colors are applied after show(): the window background comes from
            // alertbackground, and the button text is black below API 20 and white from API 20 on.
            TypedValue typedValue = new TypedValue();
            getTheme().resolveAttribute(R.attr.alertbackground, typedValue, true);
            colorFromTheme = typedValue.data;
            alertDialog.getWindow().setBackgroundDrawable(new ColorDrawable(colorFromTheme));
            Button nBtn = alertDialog.getButton(DialogInterface.BUTTON_POSITIVE);
            Button mBtn = alertDialog.getButton(DialogInterface.BUTTON_NEUTRAL);
            if (Build.VERSION.SDK_INT < Build.VERSION_CODES.KITKAT_WATCH){
                nBtn.setTextColor(Color.BLACK);
                mBtn.setTextColor(Color.BLACK);
            }else{
                nBtn.setTextColor(Color.WHITE);
                mBtn.setTextColor(Color.WHITE);
            }

        }

    }
    /**
     * Shows a dialog with the image and description for a tuy code. It uses the same keyboard
     * hiding and shared 500 ms debounce as profilFotoGoster.
     */
    public void tuyGoster(View v, final String tuyisim) {
        hideKeyboard(this);
        if (SystemClock.elapsedRealtime() - lastClickTime < 500){
            return;
        }
        lastClickTime = SystemClock.elapsedRealtime();
        android.app.AlertDialog.Builder alert = new android.app.AlertDialog.Builder(this);
        LayoutInflater factory = (LayoutInflater) getSystemService(LAYOUT_INFLATER_SERVICE);
        final View layout = factory.inflate(R.layout.tuy_alert, null);

        ImageView tuygelen = layout.findViewById(R.id.imageView49);
        TextView aciklama = layout.findViewById(R.id.textView36);

        // Codes are matched as exact strings. The first five are "0" to "4", and the rest are
        // fixed multi-digit codes. A code that matches none keeps the image and text from the
        // tuy_alert layout.
        if(tuyisim.equals("0")){
            tuygelen.setImageResource(R.drawable.sairadayibuyuk);
            aciklama.setText(getText(R.string.sairadayituyu).toString());
        }else if(tuyisim.equals("1")){
            tuygelen.setImageResource(R.drawable.sairbuyuk);
            aciklama.setText(getText(R.string.sairtuyu).toString());
        }else if(tuyisim.equals("2")){
            tuygelen.setImageResource(R.drawable.bronzsairbuyuk);
            aciklama.setText(getText(R.string.bronztuyu).toString());
        }else if(tuyisim.equals("3")){
            tuygelen.setImageResource(R.drawable.gumusbuyuk);
            aciklama.setText(getText(R.string.gumusbuyuk).toString());
        }else if(tuyisim.equals("4")){
            tuygelen.setImageResource(R.drawable.altinbuyuk);
            aciklama.setText(getText(R.string.altinbuyuk).toString());
        }else if(tuyisim.equals("18776432")){
            tuygelen.setImageResource(R.drawable.kristaltuy);
            aciklama.setText(getText(R.string.kristal).toString());
        }else if(tuyisim.equals("345236")){
            tuygelen.setImageResource(R.drawable.altinelmas);
            aciklama.setText(getText(R.string.altinelmas).toString());
        }else if(tuyisim.equals("6463345")){
            tuygelen.setImageResource(R.drawable.poemiatuyy);
            aciklama.setText(getText(R.string.poemiatuy).toString());
        }else if(tuyisim.equals("3453215")){
            tuygelen.setImageResource(R.drawable.granittuy);
            aciklama.setText(getText(R.string.granittuyy).toString());
        }else if(tuyisim.equals("3345221")){
            tuygelen.setImageResource(R.drawable.yagliboya);
            aciklama.setText(getText(R.string.yagliboyaa).toString());
        }else if(tuyisim.equals("5563321")){
            tuygelen.setImageResource(R.drawable.koyucicekler);
            aciklama.setText(getText(R.string.koyuciceklerr).toString());
        }else if(tuyisim.equals("2233441")){
            tuygelen.setImageResource(R.drawable.tastuy);
            aciklama.setText(getText(R.string.tastuyy).toString());
        }else if(tuyisim.equals("6655441")){
            tuygelen.setImageResource(R.drawable.ahsaptuy);
            aciklama.setText(getText(R.string.ahsaptuyy).toString());
        }else if(tuyisim.equals("1412234")){
            tuygelen.setImageResource(R.drawable.morcicekler);
            aciklama.setText(getText(R.string.morciceklerr).toString());
        }else if(tuyisim.equals("1554433")){
            tuygelen.setImageResource(R.drawable.gecemavisi);
            aciklama.setText(getText(R.string.gecemavisii).toString());
        }


        alert.setPositiveButton(getText(R.string.kpt).toString(),new DialogInterface.OnClickListener() {
            public void onClick(DialogInterface dialog, int whichButton) {
            }
        });


        alert.setView(layout);
        android.app.AlertDialog alertDialog = alert.create();
        alertDialog.show();

        /////////////////////////geceModuDialog////

        if (alertDialog.getWindow() != null && nightMode.equals("1")){
            // In night mode only the positive button is recolored, since it is the only button
            // this dialog sets.
            TypedValue typedValue = new TypedValue();
            getTheme().resolveAttribute(R.attr.alertbackground, typedValue, true);
            colorFromTheme = typedValue.data;
            alertDialog.getWindow().setBackgroundDrawable(new ColorDrawable(colorFromTheme));
            Button nBtn = alertDialog.getButton(DialogInterface.BUTTON_POSITIVE);
            if (Build.VERSION.SDK_INT < Build.VERSION_CODES.KITKAT_WATCH){
                nBtn.setTextColor(Color.BLACK);
            }else{
                nBtn.setTextColor(Color.WHITE);
            }

        }

    }
    ////////////////KEYBOARD GONDERME ICIN/////////////
    public static void hideKeyboard(Activity activity) {
        // Hides the soft keyboard for the window of the focused view.
        InputMethodManager imm = (InputMethodManager) activity.getSystemService(Activity.INPUT_METHOD_SERVICE);
        //Find the currently focused view, so we can grab the correct window token from it.
        View view = activity.getCurrentFocus();
        //If no view currently has focus, create a new one, just so we can grab a window token from it
        if (view == null) {
            view = new View(activity);
        }
        // Flag 0 hides the keyboard in every case, whether it was shown implicitly or explicitly.
        imm.hideSoftInputFromWindow(view.getWindowToken(), 0);
    }
    /**
     * Long toast centered on the screen, built with the base context.
     */
    private void displayToast(String message){
        Toast t = Toast.makeText(getBaseContext(), message, Toast.LENGTH_LONG);
        t.setGravity(Gravity.CENTER, 0, 0);
        t.show();
    }
    /**
     * Stores in isConnected whether an active network exists and is connected or still connecting.
     * No active network gives false.
     */
    private void Connected(){
        ConnectivityManager Conn = (ConnectivityManager) this.getSystemService(Context.CONNECTIVITY_SERVICE);
        NetworkInfo networkInfo = Conn.getActiveNetworkInfo();
        isConnected = networkInfo != null && (networkInfo.isConnectedOrConnecting());
    }
    /**
     * Formats the current local time as day-month hour:minute with no year, in the default locale
     * and time zone; 5 March at 14:07, for example, gives "05-03 14:07".
     */
    public String getCurrentTimeYeni() {
        long time = System.currentTimeMillis();
        Calendar cal = Calendar.getInstance();
        cal.setTimeInMillis(time);
        SimpleDateFormat sdf = new SimpleDateFormat("dd-MM HH:mm");
        return sdf.format(cal.getTime());
    }

    /**
     * Shows the sil popup menu for the row in posForPaylas, themed by nightMode.
     */
    private void showPopupMenu(View v) {


        if(nightMode.equals("1")){
            wrapper = new ContextThemeWrapper(ProfilPopular.this, R.style.YOURSTYLEDARK);
        }else{
            wrapper = new ContextThemeWrapper(ProfilPopular.this, R.style.YOURSTYLELIGHT);
        }

        PopupMenu popup = new PopupMenu(wrapper,v, Gravity.RIGHT);
        popup.getMenuInflater().inflate(R.menu.sil, popup.getMenu());
        popup.setOnMenuItemClickListener(new PopupMenu.OnMenuItemClickListener() {
            public boolean onMenuItemClick(MenuItem item) {

                // The item is matched by comparing its title with the sil text, so an item whose
                // title differs from that resource does nothing.
                if(String.valueOf(item.getTitle()).equals(getText(R.string.sil).toString())){
                    Connected();
                    if (isConnected) {
                        // Same removal as the dialog path: kayitsil queues the request and the row
                        // is removed locally at once.
                        sikayetKarsi = dataArray.get(posForPaylas).getHangisiir();
                        kayitsil();
                        dataArray.remove(posForPaylas);
                        adapter.notifyDataSetChanged();
                    } else {
                        displayToast(getText(R.string.noi).toString());
                    }
                    // Returning true marks the click as handled. Every other item returns false.
                    return true;
                }
                return false;
            }
        });

        popup.show(); //showing popup menu
    }
    // Sends a listen record for the given recording
    private void dinlemeYolla(final String kayitno){
        // Uses Volley's default retry policy, unlike the toggle requests, and the response is
        // ignored.
        StringRequest stringRequest = new StringRequest(Request.Method.POST,
                "https://www.siirapp.example/telriza/telrizaDinlemeEkleG.php",
                new Response.Listener<String>() {
                    @Override
                    public void onResponse(String response) {

                    }
                }, new Response.ErrorListener() {
            @Override
            public void onErrorResponse(VolleyError error) {

            }
        }){
            @Override
            protected Map<String, String> getParams() throws AuthFailureError {
                Map<String,String> params = new HashMap<String, String>();
                params.put("kisi_id",kisiid);
                params.put("hangi_siir",kayitno);
                params.put("token",usertoken);
                return params;
            }
        };
        MySingleton.getmInstance(this).addToRequestque(stringRequest);
    }
    // STOPPLAY
    private void stopPlaying() {
        // Clears isplaying, then releases and nulls mPlayer. mPlayer must not be null when this is
        // called.
        isplaying = false;
        mPlayer.release();
        mPlayer = null;
    }
    // STARTPLAY
    private void startPlaying() {
        // isplaying is set before the try, so it is true even when prepare fails and the error is
        // only logged.
        isplaying = true;
        // Any previous player is released first, so only one MediaPlayer holds resources.
        if (mPlayer != null) {
            mPlayer.release();
        }
        mPlayer = new MediaPlayer();
        try {
            mPlayer.setDataSource(mFileName);
            // prepare is synchronous and runs on the main thread. The file has already been
            // downloaded, so it reads from local storage.
            mPlayer.prepare();
            mPlayer.start();
        } catch (IOException e) {
            Log.e("listenfaild", "prepare() failed");
        }
    }

    /**
     * A granted result only stores izinvarmi "1". No pending action is resumed, so the user has to
     * repeat the tap.
     */
    @Override
    public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {
        if (requestCode == MY_PERMISSIONS_REQUEST_PICK){
            if (grantResults.length > 0 && grantResults[0] == PackageManager.PERMISSION_GRANTED){
                // After the first grant the permission is checked again. If it is still missing, a
                // second request uses WRITE_PERMISSON_PICK.
                if (ContextCompat.checkSelfPermission(this, Manifest.permission.WRITE_EXTERNAL_STORAGE) != PackageManager.PERMISSION_GRANTED){
                    ActivityCompat.requestPermissions(this, new String[]{Manifest.permission.WRITE_EXTERNAL_STORAGE}, WRITE_PERMISSON_PICK);
                }
                SharedPreferences izinvarmi = this.getSharedPreferences("izinvarmi", MODE_PRIVATE);
                SharedPreferences.Editor editoraq = izinvarmi.edit();
                editoraq.putString("izinvarmi", "1");
                editoraq.commit();
            }
        }else if (requestCode == WRITE_PERMISSON_PICK){
            if (grantResults.length > 0 && grantResults[0] == PackageManager.PERMISSION_GRANTED){
                SharedPreferences izinvarmi = this.getSharedPreferences("izinvarmi", MODE_PRIVATE);
                SharedPreferences.Editor editoraq = izinvarmi.edit();
                editoraq.putString("izinvarmi", "1");
                editoraq.commit();
            }
        }
    }


    /**
     * Draws title and text onto the sharepoemia image and stores it in the shared image
     * collection. The image goes straight to the first app whose package name starts with the
     * fixed prefix, or facenotins is shown when none matches.
     */
    private void shareFace(String title, String Aciklama, String url) {

        Bitmap bitmaps = drawTextToBitmap(ProfilPopular.this, R.drawable.sharepoemia, title + "\n\n" + Aciklama);
        String bitmapPath = MediaStore.Images.Media.insertImage(getContentResolver(), bitmaps, "title", null);
        Uri bitmapUri = Uri.parse(bitmapPath);

        Intent sharingIntent = new Intent(android.content.Intent.ACTION_SEND);
        sharingIntent.setType("image/png");
        sharingIntent.putExtra(android.content.Intent.EXTRA_STREAM, bitmapUri);

        PackageManager packManager = getPackageManager();
        // queryIntentActivities lists every installed app that can receive an image share. Only a
        // package-name prefix match is accepted.
        List<ResolveInfo> resolvedInfoList = packManager.queryIntentActivities(sharingIntent, 0);

        boolean resolved = false;
        for (ResolveInfo resolveInfo : resolvedInfoList) {
            if (resolveInfo.activityInfo.packageName.toLowerCase().startsWith("com.facebook.katana")) {
                sharingIntent.setPackage(resolveInfo.activityInfo.packageName);
                resolved = true;
                break;
            }
        }
        if (resolved) {
            startActivity(sharingIntent);
        } else {
            displayToast(getText(R.string.facenotins).toString());
        }
    }


    /**
     * Returns a mutable copy of the resource image with the text drawn centered in white, with a
     * thin black shadow.
     */
    public Bitmap drawTextToBitmap(Context gContext, int gResId, String gText) {
        Resources resources = gContext.getResources();
        // Sizes are dp values scaled by density. At density 2.0 the text is 36 px and each side
        // margin is 16 px.
        float scale = resources.getDisplayMetrics().density;
        Bitmap bitmap = BitmapFactory.decodeResource(resources, gResId);

        // getConfig can return null for images without a public config, and ARGB_8888 is used
        // then.
        android.graphics.Bitmap.Config bitmapConfig = bitmap.getConfig();
        // set default bitmap config if none
        if (bitmapConfig == null) {
            bitmapConfig = android.graphics.Bitmap.Config.ARGB_8888;
        }
        // resource bitmaps are imutable,
        // so we need to convert it to mutable one
        bitmap = bitmap.copy(bitmapConfig, true);

        Canvas canvas = new Canvas(bitmap);

        TextPaint textPaint = new TextPaint(Paint.ANTI_ALIAS_FLAG);
        textPaint.setColor(Color.WHITE);
        // text size in pixels
        textPaint.setTextSize((int) (18 * scale));

        // text shadow
        textPaint.setShadowLayer(1f, 0f, 1f, Color.BLACK);
        // Wrap width is the image width minus 16 dp. For a 1080 px wide image at density 2.0 this
        // is 1080 - 32 = 1048 px.
        int width = canvas.getWidth() - (int) (16 * scale);
        // StaticLayout wraps the text to that width and centers each line, with line spacing
        // multiplier 1.0 and no extra spacing.
        StaticLayout mTextLayout = new StaticLayout(gText, textPaint, width, Layout.Alignment.ALIGN_CENTER, 1.0f, 0.0f, false);
        int height = mTextLayout.getHeight();

        // The division is done in integers before the value becomes a float: a difference of 32 px
        // gives x = 16, and an odd 33 px also gives 16.
        float x = (bitmap.getWidth() - width) / 2;
        // y centers the laid-out block vertically. Text taller than the image gives a negative y
        // and is cut off at top and bottom.
        float y = (bitmap.getHeight() - height) / 2;

        // save and restore keep the translation from affecting any later drawing on this canvas.
        canvas.save();
        canvas.translate(x, y);
        mTextLayout.draw(canvas);
        canvas.restore();
        return bitmap;
    }

    /**
     * Same as shareFace for another package prefix. The not-found message is twitternoi.
     */
    private void shareinstagram(String title, String Aciklama, String url) {

        Bitmap bitmaps = drawTextToBitmap(ProfilPopular.this, R.drawable.sharepoemia, title + "\n\n" + Aciklama);
        String bitmapPath = MediaStore.Images.Media.insertImage(getContentResolver(), bitmaps, "title", null);
        Uri bitmapUri = Uri.parse(bitmapPath);

        Intent sharingIntent = new Intent(android.content.Intent.ACTION_SEND);
        sharingIntent.setType("image/png");
        sharingIntent.putExtra(android.content.Intent.EXTRA_STREAM, bitmapUri);

        PackageManager packManager = getPackageManager();
        List<ResolveInfo> resolvedInfoList = packManager.queryIntentActivities(sharingIntent, 0);

        boolean resolved = false;
        for (ResolveInfo resolveInfo : resolvedInfoList) {
            if (resolveInfo.activityInfo.packageName.toLowerCase().startsWith("com.instagram.android")) {
                sharingIntent.setPackage(resolveInfo.activityInfo.packageName);
                resolved = true;
                break;
            }
        }
        if (resolved) {
            startActivity(sharingIntent);
        } else {
            displayToast(getText(R.string.twitternoi).toString());
        }
    }

    /**
     * Same again for a third prefix, also showing twitternoi when no app matches.
     */
    private void shareTwitter(String title, String Aciklama, String url) {

        Bitmap bitmaps = drawTextToBitmap(ProfilPopular.this, R.drawable.sharepoemia, title + "\n\n" + Aciklama);
        String bitmapPath = MediaStore.Images.Media.insertImage(getContentResolver(), bitmaps, "title", null);
        Uri bitmapUri = Uri.parse(bitmapPath);

        Intent sharingIntent = new Intent(android.content.Intent.ACTION_SEND);
        sharingIntent.setType("image/png");
        sharingIntent.putExtra(android.content.Intent.EXTRA_STREAM, bitmapUri);

        PackageManager packManager = getPackageManager();
        List<ResolveInfo> resolvedInfoList = packManager.queryIntentActivities(sharingIntent, 0);

        boolean resolved = false;
        for (ResolveInfo resolveInfo : resolvedInfoList) {
            if (resolveInfo.activityInfo.packageName.toLowerCase().startsWith("com.twitter.android")) {
                sharingIntent.setPackage(resolveInfo.activityInfo.packageName);
                resolved = true;
                break;
            }
        }
        if (resolved) {
            startActivity(sharingIntent);
        } else {
            displayToast(getText(R.string.twitternoi).toString());
        }
    }

    /**
     * Dismisses the waiting dialog and shows the ad once it has loaded. isLoaded guards the show
     * call.
     */
    @Override
    public void onRewardedVideoAdLoaded() {
        mdPick.dismiss();
        if (mRewardedVideoAd.isLoaded()) {
            mRewardedVideoAd.show();
        }
    }

    /**
     * Runs when the viewer earns the reward. It sends the super-like request chosen by siirsoz and
     * repoemstate, then flips getIsSuperLike and adjusts getSuperLikeCount for the row in
     * posForBegeni. getKalp is not changed.
     */
    @Override
    public void onRewarded(RewardItem rewardItem) {
        // "0" switches on. Any other value, including "", switches off.
        if (dataArray.get(posForBegeni).getIsSuperLike().equals("0")) {
            if (dataArray.get(posForBegeni).getSiirsoz().equals("1")) {
                sendSuperLikeSoz();
            } else if (dataArray.get(posForBegeni).getRepoemstate().equals("2")) {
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
            // Worked case: count "4" becomes "5" with the flag "1". When switching off, "4"
            // becomes "3" and "0" stays "0".
            int currentLike = Integer.parseInt(dataArray.get(posForBegeni).getSuperLikeCount());
            int newLike = currentLike + 1;
            yeniSayi = "" + newLike;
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
        } else {
            if (dataArray.get(posForBegeni).getSiirsoz().equals("1")) {
                sendSuperLikeSoz();
            } else if (dataArray.get(posForBegeni).getRepoemstate().equals("2")) {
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
            int currentLike = Integer.parseInt(dataArray.get(posForBegeni).getSuperLikeCount());
            if (currentLike == 0) {
                yeniSayi = currentLike + "";
            } else {
                int newLike = currentLike - 1;
                yeniSayi = "" + newLike;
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
     * Called for each position that scrolls into view. Any entering row stops the active video,
     * not only the row that holds it.
     */
    public void onEnter(int dk) {
        // Positions 0 to 4 skip the debounce, so the first screenful always runs. From position 5
        // on, a call within 1000 ms of lastClickTime returns early and changes nothing. If 5
        // enters at t=0 and 6 at t=300 ms, only the first is handled.
        if (dk > 4) {
            if (SystemClock.elapsedRealtime() - lastClickTime < 1000) {
                return;
            }
            lastClickTime = SystemClock.elapsedRealtime();
        }
        // With no video active (500) nothing changes.
        if(posForVideoStop!= 500) {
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
            prepare_data.setVideoizleniyorMu("durdur");
            prepare_data.setTakipdurum(dataArray.get(posForVideoStop).getTakipdurum());
            prepare_data.setDinleme(dataArray.get(posForVideoStop).getDinleme());
            prepare_data.setDinledimi(dataArray.get(posForVideoStop).getDinledimi());
            prepare_data.setKayitYolu(dataArray.get(posForVideoStop).getKayitYolu());
            prepare_data.setWallpaper(dataArray.get(posForVideoStop).getWallpaper());
            prepare_data.setLabeluser(dataArray.get(posForVideoStop).getLabeluser());
            prepare_data.setLabeluserid(dataArray.get(posForVideoStop).getLabeluserid());
            prepare_data.setIsimnickiki(dataArray.get(posForVideoStop).getIsimnickiki());
            //repoem
            prepare_data.setRepoemid(dataArray.get(posForVideoStop).getRepoemid());
            prepare_data.setRepoemstate(dataArray.get(posForVideoStop).getRepoemstate());
            prepare_data.setRepoemsayi(dataArray.get(posForVideoStop).getRepoemsayi());
            //star
            prepare_data.setPstar(dataArray.get(posForVideoStop).getPstar());
            prepare_data.setIsStared(dataArray.get(posForVideoStop).getIsStared());
            //yarışma şiiri
            prepare_data.setYarismaid(dataArray.get(posForVideoStop).getYarismaid());
            prepare_data.setIsyarismasiir(dataArray.get(posForVideoStop).getIsyarismasiir());
            //hikaye
            prepare_data.setHikayeCheck(dataArray.get(posForVideoStop).getHikayeCheck());
            prepare_data.setHikayeGorulduMu(dataArray.get(posForVideoStop).getHikayeGorulduMu());
            prepare_data.setSuperLikeCount(dataArray.get(posForVideoStop).getSuperLikeCount());
            prepare_data.setIsSuperLike(dataArray.get(posForVideoStop).getIsSuperLike());
            //feel state
            prepare_data.setFeelState(dataArray.get(posForVideoStop).getFeelState());
            prepare_data.setSiirsoz(dataArray.get(posForVideoStop).getSiirsoz());
            prepare_data.setDestekci(dataArray.get(posForVideoStop).getDestekci());
            // Replacing the row and then notifying the adapter redraws that row with its video
            // stopped.
            dataArray.set(posForVideoStop, prepare_data);
            adapter.notifyDataSetChanged();
            // Reset to the no-video value, so later calls do nothing until playvideo runs again.
            posForVideoStop = 500;
        }
    }

    /**
     * Exits need no work; only entries stop video.
     */
    public void onExit(int dk) {

    }

    /**
     * Variant of the getBegendimMi request for rows with repoemstate "2". It adds the repoem id
     * and the current user's name.
     */
    private void sendBegeniRepoem(final String repoAktifId) {
        final String hangiSiir = sendBegeniHangiKayit;
        final String sahipId = karsitarafidfortoplambegeniartir;
        String sendUrlForBegeni= "https://www.app.example/telriza/BegenGrepoem.php";
        StringRequest stringRequest = new StringRequest(Request.Method.POST, sendUrlForBegeni, new Response.Listener<String>() {
            @Override
            public void onResponse(String response) {

            }
        }, new Response.ErrorListener() {
            @Override
            public void onErrorResponse(VolleyError error) {

            }
        }){
            @Override
            protected Map<String, String> getParams() throws AuthFailureError{
                Map<String,String> paramsForBegeni=new HashMap<String, String>();
                paramsForBegeni.put("kisi_id_telriza",kisiid);
                paramsForBegeni.put("hangi_siir",hangiSiir);
                paramsForBegeni.put("toplam_begeni_icin_kisiidal",sahipId);
                paramsForBegeni.put("repoemid",repoAktifId);
                paramsForBegeni.put("isim",kisiisim);
                paramsForBegeni.put("token",usertoken);
                return paramsForBegeni;
            }
        };
        // Zero socket timeout with one retry and backoff 1, as in the other toggle requests.
        int socketTimeout = 0;
        RetryPolicy retryPolicy = new DefaultRetryPolicy(socketTimeout, 1, 1f);
        stringRequest.setRetryPolicy(retryPolicy);
        MySingleton.getmInstance(ProfilPopular.this).addToRequestque(stringRequest);
    }

    /**
     * Fetches the users behind a record's repoem count and binds them to the most recent dialog's
     * list. The parsing rules match begenenlerAl.
     */
    private void repoemlerAl() {
        String send_url_for_begenenler_al ="https://www.app.example/telriza/repoemlerAlG.php";
        StringRequest stringRequest =new StringRequest(Request.Method.POST, send_url_for_begenenler_al, new Response.Listener<String>() {
            @Override
            public void onResponse(String response) {

                gelenlerJsonForBegenenler= response;
                if(gelenlerJsonForBegenenler !=null) {
                    try {
                        JSONObject jsonObject = new JSONObject(gelenlerJsonForBegenenler);
                        // The reply must be an object with a "telrizaBegenenler" array. Each entry
                        // needs "kisi_id_begenen" and "kisi_isim_begenen". A missing key throws
                        // JSONException, so the list is not set and the progress bar stays
                        // visible. An empty array still sets an empty list and hides the bar.
                        gelenkayitlarForBegenenler = jsonObject.getJSONArray("telrizaBegenenler");
                        dataArrayForBegeniler = new ArrayList<>();
                        for (int i = 0; i < gelenkayitlarForBegenenler.length(); i++) {
                            JSONObject JO = gelenkayitlarForBegenenler.getJSONObject(i);
                            gelen_begenen_kisi_id = JO.getString("kisi_id_begenen");
                            begenen_isim = JO.getString("kisi_isim_begenen");
                            prepare_begeniler = new BegenilerData();
                            //datayi hazirla
                            prepare_begeniler.setKisiidforfoto(gelen_begenen_kisi_id);
                            prepare_begeniler.setIsim(begenen_isim);
                            dataArrayForBegeniler.add(prepare_begeniler);
                        }
                        lvForBegeni.setAdapter(new BegenilerForAdapter(ProfilPopular.this, dataArrayForBegeniler));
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
        }){
            @Override
            protected Map<String, String> getParams() throws AuthFailureError {
                Map<String, String> paramsForBegeninler=new HashMap<String, String>();
                paramsForBegeninler.put("kisi_id_telriza",kisiid);
                paramsForBegeninler.put("hangi_siir",send_kayitid_for_begenenler_al);
                paramsForBegeninler.put("token",usertoken);

                return paramsForBegeninler;
            }
        };
        MySingleton.getmInstance(ProfilPopular.this).addToRequestque(stringRequest);
    }

    /**
     * Posts the record id in sikayetKarsi with the user id and token. The callers have already
     * removed the row locally, and the response is ignored.
     */
    private void kayitsil() {
        String sikayeturl= "https://www.app.example/telriza/SiirsilGER.php";
        StringRequest stringRequest = new StringRequest(Request.Method.POST, sikayeturl, new Response.Listener<String>() {
            @Override
            public void onResponse(String response) {

            }
        }, new Response.ErrorListener() {
            @Override
            public void onErrorResponse(VolleyError error) {

            }
        }){
            @Override
            protected Map<String, String> getParams() throws AuthFailureError {
                Map<String,String> paramsForsikayet=new HashMap<String, String>();
                // sikayetKarsi is read at send time, so it must still hold the removed row's id
                // then.
                paramsForsikayet.put("hangi_siir",sikayetKarsi);
                paramsForsikayet.put("kisi_id",kisiid);
                paramsForsikayet.put("token",usertoken);
                return paramsForsikayet;
            }
        };
        MySingleton.getmInstance(ProfilPopular.this).addToRequestque(stringRequest);
    }

    /**
     * Returning true with nothing inflated gives an options menu with no items. The up arrow comes
     * from the action bar setup in onCreate.
     */
    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        return true;
    }


    /**
     * Downloads one recording on a background thread and then, back on the main thread, starts
     * playback and updates the row at tiklananDinlePos. As a non-static inner class it reads and
     * writes the activity's fields directly.
     */
    public class Download extends AsyncTask<Void, Void, String> {
        Context context;
        String url;

        /**
         * url is the row's getKayitYolu value.
         */
        public Download(Context context, String url) {
            this.context = context;
            this.url = url;
        }

        @Override
        protected String doInBackground(Void... params) {
            try {
                // A malformed URL throws MalformedURLException, which is an IOException, so that
                // case also ends with "hata".
                URL url = new URL(this.url);
                // openConnection and connect open the GET request. An HTTP error status makes
                // getInputStream throw, which also returns "hata".
                HttpURLConnection c = (HttpURLConnection) url.openConnection();
                c.setRequestMethod("GET");
                c.connect();

                // The target folder is DownLoad under the external storage root. mkdirs creates it
                // if missing. Its result is not checked, and a missing folder makes the
                // FileOutputStream below fail into the "hata" path.
                String PATH = Environment.getExternalStorageDirectory() + "/DownLoad/";
                String lastWord = "";
                // The file name is the last path segment: a path /k/55.m4a gives 55.m4a, so two
                // recordings with the same final segment share one file.
                String[] firstSeperation = url.getPath().split("/");
                lastWord += firstSeperation[firstSeperation.length - 1];

                int length = c.getContentLength();

                File file = new File(PATH);
                file.mkdirs();

                File outputFile = new File(file, lastWord);

                // pathGelen is set before any byte is written. onPostExecute reads it only for the
                // "done" result.
                pathGelen = outputFile.getAbsolutePath();

                // Opening the output stream truncates any existing file with that name.
                FileOutputStream fos = new FileOutputStream(outputFile);
                InputStream is = null;
                // Copies in 1024-byte chunks until read returns -1 at the end of the stream.
                byte[] buffer = new byte[1024];

                int len1 = 0;

                // The nested finally blocks close the file, then the input stream, then
                // disconnect, so the connection is released even when a close throws.
                try {
                    is = c.getInputStream();
                    while ((len1 = is.read(buffer)) != -1) {
                        fos.write(buffer, 0, len1);
                    }
                } finally {
                    try {
                        fos.close();
                    } finally {
                        if (is != null) {
                            is.close();
                        }
                        c.disconnect();
                    }
                }

            } catch (IOException e) {
                e.printStackTrace();
                // "hata" is the only failure value, and onPostExecute tests for it by equality.
                return "hata";
            }
            // "done" is returned only when the download succeeded.
            return "done";
        }
        @Override
        protected void onPreExecute() {//İşlem başlamadan önce çalışan metot

        }



        /**
         * Runs on the main thread after doInBackground returns.
         */
        @Override
        protected void onPostExecute(String result){//İşlem sonlandıktan sonra çalışan metot
            // Only the "done" result starts playback; a failed download clears the listening
            // flag, shows a message and gives the row its listen button back.
            boolean indi = result.equals("done");
            // doInBackground returns only "done" or "hata", so this condition holds in both cases
            // and the row is always rebuilt.
            if(indi || result.equals("hata")) {
                if (indi) {
                    mFileName = "";
                    // mFileName is reset before pathGelen is appended to it and startPlaying runs,
                    // so the value they leave is the path the completion listener later deletes.
                    mFileName += pathGelen;
                    // startPlaying reads mFileName, which now names the downloaded file.
                    startPlaying();
                } else {
                    // On failure the shared listening flag is cleared, so another textSes tap can
                    // start audio.
                    MainActivity.ikikeredinleme = "0";
                    displayToast(getText(R.string.noi).toString());
                }
                // The row at tiklananDinlePos is rebuilt whether or not the download worked.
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
                // The one field that differs from the source row: it marks the row as loaded while
                // playback runs, or as stopped when the download failed.
                prepare_data.setDinliyorMu(indi ? "yuklendi" : "durduruldu");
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
                // The completion listener is attached only after a successful download, to the
                // player that startPlaying just created.
                if (indi) mPlayer.setOnCompletionListener(new MediaPlayer.OnCompletionListener() {
                    @Override
                    public void onCompletion(MediaPlayer mp) {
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
                        // "kendiligindendurdu" marks playback that ran to its end.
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
                        dataArray.set(tiklananDinlePos, prepare_data);
                        adapter.notifyDataSetChanged();


                        adapter.notifyDataSetChanged();
                        // Completion clears the shared flag and deletes the downloaded file. It
                        // neither releases the player nor clears isplaying; those wait for onStop,
                        // a stop tap or the next startPlaying.
                        MainActivity.ikikeredinleme = "0";
                        File dosyamorg = new File(mFileName);
                        if(dosyamorg.exists()){
                            dosyamorg.delete();
                        }
                    }
                });
            }
        }
    }

    /**
     * Loads a rewarded ad with a fixed ad unit id and a default request. The result arrives in
     * onRewardedVideoAdLoaded.
     */
    private void loadRewardedVideoAdSuperLike() {
        mRewardedVideoAd.loadAd("ca-app-pub-XXXXXXXXXXXXXXXX/XXXXXXXXXX",
                new AdRequest.Builder().build());
    }

    /**
     * Super-like request for siirsoz "1" rows, with the same parameters and retry policy as
     * sendBegeniSoz.
     */
    private void sendSuperLikeSoz() {
        final String hangiSiir = sendBegeniHangiKayit;
        final String sahipId = karsitarafidfortoplambegeniartir;
        String send_url_for_begeni_soz="https://www.app.example/telriza/BegenSuperLikeSoz.php";
        StringRequest stringRequest = new StringRequest(Request.Method.POST, send_url_for_begeni_soz, new Response.Listener<String>() {
            @Override
            public void onResponse(String response) {

            }
        }, new Response.ErrorListener() {
            @Override
            public void onErrorResponse(VolleyError error) {

            }
        }){
            @Override
            protected Map<String, String> getParams() throws AuthFailureError{
                Map<String,String> paramsForBegeni=new HashMap<String, String>();
                paramsForBegeni.put("kisi_id_telriza",kisiid);
                paramsForBegeni.put("hangi_siir",hangiSiir);
                paramsForBegeni.put("toplam_begeni_icin_kisiidal",sahipId);
                paramsForBegeni.put("token",usertoken);
                return paramsForBegeni;
            }
        };
        int socketTimeout = 0;
        RetryPolicy retryPolicy = new DefaultRetryPolicy(socketTimeout, 1, 1f);
        stringRequest.setRetryPolicy(retryPolicy);
        MySingleton.getmInstance(ProfilPopular.this).addToRequestque(stringRequest);
    }

    /**
     * Super-like request for rows that have neither siirsoz "1" nor repoemstate "2".
     */
    private void sendSuperLike() {
        final String hangiSiir = sendBegeniHangiKayit;
        final String sahipId = karsitarafidfortoplambegeniartir;
        String send_url_for_begeni="https://www.app.example/telriza/BegenSuperLike.php";
        StringRequest stringRequest = new StringRequest(Request.Method.POST, send_url_for_begeni, new Response.Listener<String>() {
            @Override
            public void onResponse(String response) {

            }
        }, new Response.ErrorListener() {
            @Override
            public void onErrorResponse(VolleyError error) {

            }
        }){
            @Override
            protected Map<String, String> getParams() throws AuthFailureError{
                Map<String,String> paramsForBegeni=new HashMap<String, String>();
                paramsForBegeni.put("kisi_id_telriza",kisiid);
                paramsForBegeni.put("hangi_siir",hangiSiir);
                paramsForBegeni.put("toplam_begeni_icin_kisiidal",sahipId);
                paramsForBegeni.put("token",usertoken);
                return paramsForBegeni;
            }
        };
        int socketTimeout = 0;
        RetryPolicy retryPolicy = new DefaultRetryPolicy(socketTimeout, 1, 1f);
        stringRequest.setRetryPolicy(retryPolicy);
        MySingleton.getmInstance(ProfilPopular.this).addToRequestque(stringRequest);
    }

    /**
     * Super-like variant for repoemstate "2" rows. It adds the repoem id and the current user's
     * name.
     */
    private void sendSuperLikeRepoem(final String repoemsuper) {
        final String hangiSiir = sendBegeniHangiKayit;
        final String sahipId = karsitarafidfortoplambegeniartir;
        String send_url_for_begeni="https://www.app.example/telriza/BegenSuperLikerepoem.php";
        StringRequest stringRequest = new StringRequest(Request.Method.POST, send_url_for_begeni, new Response.Listener<String>() {
            @Override
            public void onResponse(String response) {

            }
        }, new Response.ErrorListener() {
            @Override
            public void onErrorResponse(VolleyError error) {

            }
        }){
            @Override
            protected Map<String, String> getParams() throws AuthFailureError{
                Map<String,String> paramsForBegeni=new HashMap<String, String>();
                paramsForBegeni.put("kisi_id_telriza",kisiid);
                paramsForBegeni.put("hangi_siir",hangiSiir);
                paramsForBegeni.put("toplam_begeni_icin_kisiidal",sahipId);
                paramsForBegeni.put("repoemid",repoemsuper);
                paramsForBegeni.put("isim",kisiisim);
                paramsForBegeni.put("token",usertoken);
                return paramsForBegeni;
            }
        };
        int socketTimeout = 0;
        RetryPolicy retryPolicy = new DefaultRetryPolicy(socketTimeout, 1, 1f);
        stringRequest.setRetryPolicy(retryPolicy);
        MySingleton.getmInstance(ProfilPopular.this).addToRequestque(stringRequest);
    }

    /**
     * Fetches the users behind a record's super-like count and binds them to the most recent
     * dialog's list. The parsing rules match repoemlerAl.
     */
    private void superLikesAl() {
        String send_url_for_superlike ="https://www.app.example/telriza/superLikesAL.php";
        StringRequest stringRequest =new StringRequest(Request.Method.POST, send_url_for_superlike, new Response.Listener<String>() {
            @Override
            public void onResponse(String response) {

                gelenlerJsonForBegenenler= response;
                if(gelenlerJsonForBegenenler !=null) {
                    try {
                        JSONObject jsonObject = new JSONObject(gelenlerJsonForBegenenler);
                        gelenkayitlarForBegenenler = jsonObject.getJSONArray("telrizaBegenenler");
                        dataArrayForBegeniler = new ArrayList<>();
                        for (int i = 0; i < gelenkayitlarForBegenenler.length(); i++) {
                            JSONObject JO = gelenkayitlarForBegenenler.getJSONObject(i);
                            gelen_begenen_kisi_id = JO.getString("kisi_id_begenen");
                            begenen_isim = JO.getString("kisi_isim_begenen");
                            prepare_begeniler = new BegenilerData();
                            //datayi hazirla
                            prepare_begeniler.setKisiidforfoto(gelen_begenen_kisi_id);
                            prepare_begeniler.setIsim(begenen_isim);
                            dataArrayForBegeniler.add(prepare_begeniler);
                        }
                        lvForBegeni.setAdapter(new BegenilerForAdapter(ProfilPopular.this, dataArrayForBegeniler));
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
        }){
            @Override
            protected Map<String, String> getParams() throws AuthFailureError {
                Map<String, String> paramsForBegeninler=new HashMap<String, String>();
                paramsForBegeninler.put("kisi_id_telriza",kisiid);
                paramsForBegeninler.put("hangi_siir",send_kayitid_for_begenenler_al);
                paramsForBegeninler.put("token",usertoken);

                return paramsForBegeninler;
            }
        };
        MySingleton.getmInstance(ProfilPopular.this).addToRequestque(stringRequest);
    }

    /**
     * These callbacks leave all state unchanged. Only onRewardedVideoAdLoaded and onRewarded act.
     */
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
    public void onRewardedVideoAdLeftApplication() {

    }

    /**
     * The error code is ignored.
     */
    @Override
    public void onRewardedVideoAdFailedToLoad(int errorCode) {

    }

    @Override
    public void onRewardedVideoCompleted() {

    }
}
