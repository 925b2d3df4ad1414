/*
 * Shows the daily popular poems as a list: KayitlariAl posts the user id, token and language, then
 * turns each entry of the reply into a KayitlarDataY row in dataArray, shown through a
 * KayitlarYForAdapter. Taps reach onItemClick, which branches on the id of the view it receives
 * and leads to likes, favourites, super likes behind a rewarded video, repoems, sharing, audio and
 * video state, like lists and navigation to other screens. A row is changed by building a full
 * copy with one or two fields different, setting it back at the same index and calling
 * notifyDataSetChanged. Audio runs through the Download task, which saves the file and then calls
 * startPlaying; isplaying, tiklananDinlePos and MainActivity.ikikeredinleme are kept in step by
 * the tap branches, the completion listener and onStop. onResume and onPause post online and
 * offline signals, and onPause and onEnter clear the row marked as playing video.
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

/*
 * Activity for the daily popular poems screen. Holds the constants and
 * state used for lists, the drawer menu, media playback, ads and reward
 * handling.
 */
public class GunlukPopular extends AppCompatActivity
        implements AdapterView.OnItemClickListener,
        RewardedVideoAdListener {

    /**
     * Image view of the profile dialog; it is looked up again each time profilFotoGoster inflates
     * a new dialog layout, so it always refers to the dialog opened last.
     */
    private ImageViewRounded foto;
    /**
     * Read once in onCreate from the "nightmode" preferences. "1" selects the night theme before
     * the layout is built and makes the dialogs that check it repaint their background with the
     * theme's alertbackground colour and their buttons with white or black text.
     */
    private String nightMode;
    private ActionBarDrawerToggle toggle;
    /**
     * Key names of the entry objects in the list reply; KayitlariAl reads the same key names,
     * written there as string literals, so a renamed key has to be changed in both places.
     */
    private static final String TAG_KISI_ISIM = "kisi_isim";
    private static final String TAG_PREMIUM = "premium";
    private static final String TAG_LABEL_USER = "label_user";
    private static final String TAG_LABEL_USER_ID = "label_user_id";
    private static final String TAG_FIRST_LABEL = "first_label";
    private static final String TAG_SECOND_LABEL = "second_label";
    private static final String TAG_THIRD_LABEL = "third_label";
    private static final String TAG_REPOEM_SAYI = "repoem_sayi";
    private static final String TAG_SIIR = "siir";
    private static final String TAG_SIIR_SOZ = "siirsoz";
    private static final String TAG_SIIR_G = "siirg";
    private static final String TAG_BASLIK = "baslik";
    private static final String TAG_BASLIK_G = "baslikg";
    private static final String TAG_CEVAP = "cevap";
    private static final String TAG_KISI_ID = "kisi_id_telriza";
    private static final String TAG_BEGENI = "begeni";
    private static final String TAG_DESTEKCI = "destekci";
    private static final String TAG_HEDIYE = "hediye";
    private static final String TAG_SIIR_TIP = "siir_tip";
    private static final String TAG_SIIR_TIP_ING = "siir_tip_ing";
    private static final String TAG_AKTIF_MI = "aktifmi";

    /**
     * Names of the top-level arrays: "telriza" holds the entries of the list reply and
     * "telrizaBegenenler" holds the people in the liker, repoemer and super liker replies.
     */
    private static final String TAG_ANAKISIM = "telriza";
    private static final String TAG_BEGENENLER_ANAKISIM = "telrizaBegenenler";

    private static final String TAG_REPOEM_KISI_ID = "repoem_kisi_id";

    private static final String TAG_TAKIP = "takipediliyormu";
    private static final String TAG_KISI_ISIM_IKI = "isim_nick_2";

    /**
     * Keys inside each "telrizaBegenenler" object, giving the user id and the display name of one
     * person shown in the like list dialogs.
     */
    private static final String TAG_BEGENEN_KISI_ID = "kisi_id_begenen";
    private static final String TAG_BEGENEN_ISIM = "kisi_isim_begenen";

    private static final String TAG_DINLEME_SAYI = "dinleme";

    private static final String TAG_FEEL_STATE = "feel_state";

    private static final String TAG_FONT = "font";
    private static final String TAG_TUY = "tuy";
    private static final String TAG_SIIR_YOLU = "resimyolu";

    private static final String TAG_RENK = "renk";
    private static final String TAG_KAYITYOLU = "kayityolu";

    private static final String TAG_BEGENDIMMI = "begendimi";
    private static final String TAG_OKUNDUMU = "okundumu";
    private static final String TAG_DINLEDIMI = "dinledimi";
    private static final String TAG_FAV = "favori";
    private static final String TAG_WALLPAPER = "wallpaper_poem";

    private static final String TAG_HANGI_SIIR = "hangi_siir";

    private static final String TAG_IS_SUPER_LIKED = "is_super_liked";
    private static final String TAG_SUPER_LIKE_COUNT = "super_like";

    private static final String TAG_SAAT = "saat";
    private static final String TAG_OKUMA = "okuma";

    private static final String TAG_VIDEO = "videoCheck";

    /**
     * Main list of this screen. onCreate attaches its scroll, click and long-click listeners, and
     * KayitlariAl replaces its adapter each time it appends a row.
     */
    private ListView listView;

    List<SlideMenuItem> items;
    SlideMenuAdapter adapterslide;

    private TextView textCartItemCount;
    private TextView textCartItemCountMesaj;

    private ImageView acilisev;
    private TextView acilisuyari;
    private ProgressBar progressBar,forgelenler ;

    /**
     * Static, so one value is shared by every instance of this activity. profilFotoGoster and
     * tuyGoster ignore a call that comes within 500 ms of the stored time, and onEnter uses it
     * with a 1000 ms window for rows past index 4, so a scroll that brings such a row into view
     * also holds back a dialog tapped within the next 500 ms.
     */
    public static long lastClickTime;

    /**
     * Heart animation last loaded for kalp. The like paths replace it each time with kalpgibi for
     * a like or top_bottom for an unlike before starting it on the heart view.
     */
    private Animation animFadein;
    /**
     * Scratch row built by every edit before it is set into dataArray. Being a field, each builder
     * overwrites the previous object reference, including the builders in Download.onPostExecute
     * and the completion listener; that is harmless only because each builder sets it into
     * dataArray before the next one starts.
     */
    KayitlarDataY prepare_data;
    BegenilerData prepare_begeniler;
    /**
     * Rows shown by adapter, in list order, with placeholder rows mixed in. No code here edits a
     * row object in place: a change is made by copying every field into a new KayitlarDataY,
     * changing one or two of them and setting the copy back at the same index. A field added to
     * KayitlarDataY therefore has to be copied in each such block, or rebuilt rows will not carry
     * it.
     */
    ArrayList<KayitlarDataY> dataArray;
    /**
     * Rebuilt on each liker, repoemer or super liker reply. The click listener set in begenenlerAl
     * reads it by position, so it has to match what lvForBegeni currently shows.
     */
    ArrayList<BegenilerData> dataArrayForBegeniler;
    /**
     * List view of the like list dialog opened last. The reply handlers fill whatever this field
     * points to when their reply arrives, which is the newest dialog if two were opened quickly.
     */
    private ListView lvForBegeni;

    /**
     * Wait dialog shown while a request or an ad load is pending. Handlers dismiss the dialog
     * stored here, so opening a new wait dialog replaces the reference to any older one.
     */
    private MaterialDialog mdPick;
    /**
     * Request codes for the storage permission. onRequestPermissionsResult tells them apart: 3 is
     * the first request from the tap branches, 4 the follow-up request made when the permission is
     * still missing after a grant of 3.
     */
    private static final int MY_PERMISSIONS_REQUEST_PICK = 3;
    private static final int WRITE_PERMISSON_PICK = 4;
    private static final int IMAGE_PICK_REQUEST_CODE = 101;

    private TextView mTextMessage;
    /**
     * Progress bar of the like list dialog opened last; the reply handlers hide it with GONE once
     * the list has been filled.
     */
    private ProgressBar prog;
    /**
     * Created only when the super like icon is tapped, so onResume, onPause and onDestroy check it
     * for null before forwarding resume, pause and destroy.
     */
    private RewardedVideoAd mRewardedVideoAd;

    private TextView henuzfavoriyok;
    /**
     * Colour resolved from the theme's alertbackground attribute; it is resolved again right
     * before each night-mode dialog is painted, so a theme change is picked up.
     */
    private int colorFromTheme;
    /**
     * Per-entry values parsed in KayitlariAl. They are fields, so each pass of the parse loop
     * overwrites the values of the previous entry before they are copied into a new row.
     */
    private String wallpaper, onecikmismi, premium;
    private String dinledimi,begeniForCard;
    private String hangisiir,okundumu,dinleme,yeniSayi;
    private String videoCheck;
    /**
     * Token read in onCreate from the "usertoken" preferences and sent as "token" with every
     * Volley request built in this class; an absent value is sent as an empty string.
     */
    private String usertoken;
    private DrawerLayout drawerLayout;
    /**
     * Set only by Connected(), so code has to call Connected() right before reading it; a value
     * left from an earlier call may describe a network state that has since changed.
     */
    private boolean isConnected;

    private Handler bildrimsayikontrol;
    public static String bildirimicinMainAcikMi;
    private String bildirimGeldiMi;
    /**
     * Record id whose likers, repoemers or super likers the open dialog lists. It is read inside
     * getParams, that is when Volley builds the request body, not when the request is created.
     */
    private String send_kayitid_for_begenenler_al;
    private String firstlabel;
    private String secondlabel;
    private String thirdlabel;
    private ListView lw_SlideMenu;
    private String labeluser;
    private String bildirimGeldiMiMesaj;
    private String message;
    private String labeluserid;
    private String repoemsayi;
    private String siir;
    private String siirsoz;
    private String siirg;
    private String baslik;
    private String baslikg;
    private String cevap;
    private String kisi_id;
    private String begendimmi;
    private String destekci;
    private String hediyeAktifMi;
    private String hediyeid;
    private String ingmi;
    private String tiping;
    private String hangiTip;
    private String feelstate;
    private String font;
    private String tuy;
    private String siiryolu;
    private String renk;
    private String kayityolu;
    private String saat;
    private String okuma;
    private String favori;
    private String issuperliked;
    private String superlikecount;
    private String repoemkisiid;
    private String takipediliyormu;
    private String isim;
    private String isimnickiki;
    private String kisiisim;
    private String begenen_isim;
    private String gelen_begenen_kisi_id;
    /**
     * Record id of the reported entry, set just before the report request is queued and read later
     * by that request's getParams.
     */
    private String sikayetKarsi;

    /**
     * First and last visible positions from the previous onScroll call. The scroll listener
     * compares the new positions with these to find rows that came into or left view; the repoem
     * reload handlers put both back to 0 before the list is rebuilt.
     */
    private int oldFirstVisibleItem = 0;
    private int oldLastVisibleItem = 0;

    /**
     * True from the start of startPlaying until stopPlaying runs or prepare() fails. onStop and
     * the repoem reload handlers test it before calling stopPlaying, and Download.onPostExecute
     * uses it to pick the row's next playback state.
     */
    private boolean isplaying = false; //pause or start action for media player

    /**
     * Index of the row whose audio was started or stopped last. Download.onPostExecute, the
     * completion listener and onStop all rebuild the row at this index, so it has to keep pointing
     * at the same entry while audio is loading or playing.
     */
    private int tiklananDinlePos;
    private ImageView oval;

    /**
     * Heart image that the like paths animate; it is a view of the screen layout, looked up once
     * in onCreate, not a view inside a row.
     */
    private ImageView kalp;

    /**
     * Record id used by the like, favourite and super like senders. Callers set it together with
     * posForBegeni and karsitarafidfortoplambegeniartir before calling a sender, because the
     * senders take no row argument.
     */
    private String sendBegeniHangiKayit;
    /**
     * Id of the current user. It is sent as kisi_id_telriza and compared with repoem_kisi_id to
     * pick the repoem state of each row.
     */
    private String kisiid;
    /**
     * Author id of the row being liked, taken from getkisifoto, and sent as
     * toplam_begeni_icin_kisiidal by the like, favourite and super like senders.
     */
    private String karsitarafidfortoplambegeniartir;
    /**
     * Row index for like, favourite and super like edits. onRewarded uses whatever value it holds
     * when the reward arrives, so a like or favourite tap on another row between the super like
     * tap and the reward moves the super like to that row.
     */
    private int posForBegeni;

    /**
     * Belongs to this activity instance, so it is released together with that instance.
     */
    private KayitlarYForAdapter adapter;

    /**
     * Language code sent as "dil" with the list request. onCreate takes it from the "dil"
     * preferences when that value is not empty, otherwise from R.string.dil.
     */
    private String dilKontrol = "";

    private AdView adView1;
    private AdRequest adRequest1;

    /**
     * Absolute path of the file last written by Download; onPostExecute copies it into mFileName
     * before calling startPlaying.
     */
    private String pathGelen;

    /**
     * Player of the current audio. startPlaying releases any older one and creates a new one;
     * stopPlaying and onStop release it and set the field back to null.
     */
    private MediaPlayer mPlayer = null;

    /**
     * Static path of the audio file to play or delete. onCreate points it at a file in the
     * external cache, and after a successful download it holds pathGelen. Being static, an
     * instance whose external cache is unavailable keeps the value set by an earlier instance.
     */
    private static String mFileName;

    /**
     * Row chosen through the three-dot icon; the report dialog and the popup menu read its record
     * id only when an option is picked.
     */
    private int posForPaylas;

    /**
     * Themed context for the popup menu, built with the dark or light popup style according to
     * nightMode.
     */
    private Context wrapper;

    /**
     * "1" while a row's video is marked as playing, "0" otherwise. playvideo sets it, stopvideo,
     * onPause and onEnter clear it, and the audio branch runs only while it is "0".
     */
    private String preventDublicateVideoPlay = "0";

    /**
     * Raw body of the last list reply; KayitlariAl tests it for null and for "0" before parsing
     * it.
     */
    private String gelenlerJson = null;

    private JSONArray gelenkayitlar = null;
    /**
     * Read in onCreate from the "sharedreklam" preferences. When it equals "1", KayitlariAl adds
     * no placeholder rows, so row positions match entry indexes.
     */
    private String reklamkontrol;

    /**
     * Parsed array of the last like list reply; begenenlerAl, repoemlerAl and superLikesAl share
     * it with gelenlerJsonForBegenenler below.
     */
    private JSONArray gelenkayitlarForBegenenler = null;

    /**
     * Raw body of the last like list reply, shared by the three like list fetchers; a later reply
     * overwrites an earlier one.
     */
    private String gelenlerJsonForBegenenler = null;

    /**
     * Index of the row whose video is marked as playing, or 500 when none is. onPause and onEnter
     * rebuild that row with "durdur" and put back 500; playvideo sets it to the tapped position.
     */
    private int posForVideoStop=500;

    private String [] titles;

/*
 * Daily popular poems screen: setup, list scroll tracking, and the long press
 * that toggles a like on an item.
 */

    @Override
    protected void onCreate(Bundle savedInstanceState) {

        // Night mode is read and setTheme called before super.onCreate, because a theme has to be
        // set before the activity's views are created; set afterwards it would not apply to the
        // inflated layout.
        SharedPreferences sharedPrefy = getSharedPreferences("nightmode", Context.MODE_PRIVATE);
        nightMode = sharedPrefy.getString("nightmode","0");

        if (nightMode.equals("1")){
            setTheme(R.style.AppThemeNight);
        }

        super.onCreate(savedInstanceState);


        // Session values from four preference files, each defaulting to an empty string when
        // missing. kisiid and usertoken go into the requests of this screen, kisiisim into the
        // repoem requests, and reklamkontrol decides whether placeholder rows are added.
        SharedPreferences sharedPref = this.getSharedPreferences("sharedpoemiaid", Context.MODE_PRIVATE);
        kisiid = sharedPref.getString("poemiano","");
        SharedPreferences sharedPrefactin = this.getSharedPreferences("usertoken", Context.MODE_PRIVATE);
        usertoken = sharedPrefactin.getString("usertoken","");
        SharedPreferences sharedPrefisimler = this.getSharedPreferences("sharedisim", Context.MODE_PRIVATE);
        kisiisim = sharedPrefisimler.getString("isim","");
        SharedPreferences sharedPrefisim = this.getSharedPreferences("sharedreklam", Context.MODE_PRIVATE);
        reklamkontrol = sharedPrefisim.getString("reklam","");


        setContentView(R.layout.favoriler_main);

        // getExternalCacheDir returns null when shared storage is unavailable; mFileName then
        // keeps whatever value it already had, since the field is static.
        if (getExternalCacheDir() != null) {
            mFileName = getExternalCacheDir().getAbsolutePath();
            mFileName += "/audiorecordtest.m4a";
        }
        // Text shown only when the list reply is null; it starts invisible so an empty screen does
        // not show it during loading.
        henuzfavoriyok = findViewById(R.id.textView90);
        henuzfavoriyok.setVisibility(View.INVISIBLE);

        final Telriza application=(Telriza)getApplication();
        forgelenler = findViewById(R.id.progressbar);
        kalp = findViewById(R.id.kalpp);

        // ingmi decides which type field of each entry becomes the row's tip: "ing" makes
        // KayitlariAl use siir_tip_ing, "tr" uses siir_tip.
        String ingmikontrol = getText(R.string.ingmikontrol).toString();
        if (ingmikontrol.equals("tr")){
            ingmi = "tr";
        } else {
            ingmi = "ing";
        }
        // A non-empty saved "dil" value takes priority over the language resource; only when
        // nothing was saved does R.string.dil supply the code sent with the list request.
        SharedPreferences sharedPrefdil = getSharedPreferences("dil", Context.MODE_PRIVATE);
        String sharedcomments1dil=sharedPrefdil.getString("dil","");
        if (!sharedcomments1dil.equals("")){
            dilKontrol = sharedcomments1dil;
        } else {
            dilKontrol = getText(R.string.dil).toString();
        }

        // The action bar title comes from the same string that KayitlariAl later stores in each
        // row's takipdurum field.
        String title12 = getText(R.string.gunlukpopular).toString();
        setTitle(title12);
        this.getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        // Both tap and long press are enabled, because a tap goes to onItemClick and a long press
        // toggles the like on the pressed row.
        listView  = findViewById(R.id.listView1);
        listView.setClickable(true);
        listView.setLongClickable(true);
        progressBar = findViewById(R.id.progressBar3);

        // dataArray starts empty. KayitlariAl only appends to it, so any code that reloads the
        // list has to clear it first, as the repoem handlers do.
        dataArray = new ArrayList<KayitlarDataY>();

        // The fetch is queued before the listeners below are attached, but Volley delivers the
        // reply later on the main thread, so the listeners are in place by the time rows appear.
        KayitlariAl();

        // Taps go to onItemClick, which branches on the id of the view it receives.
        listView.setOnItemClickListener(this);

        // Tracks which rows enter and leave view between scroll events and calls onEnter and
        // onExit for them; onEnter uses this to stop a marked video when rows scroll in.
        listView.setOnScrollListener(new AbsListView.OnScrollListener() {
            @Override
            public void onScrollStateChanged(AbsListView view, int scrollState) {
                // not implementing
            }

            @Override
            public void onScroll(AbsListView view, int firstVisibleItem, int visibleItemCount, int totalItemCount) {
                listView.getChildAt(0);

                // if firstVisibleItem > oldFirstVisibleItem ? user is scrolling down : user is scrolling up
                if(firstVisibleItem>oldFirstVisibleItem){
                    // Scrolling down: the rows that left the top are reported. Example:
                    // firstVisibleItem moving from 3 to 5 calls onExit(3) and onExit(4).
                    for(int i=oldFirstVisibleItem;i<firstVisibleItem;i++){
                        GunlukPopular.this.onExit(i);
                    }
                }
                if(firstVisibleItem<oldFirstVisibleItem){
                    // Scrolling up: the rows that came back at the top are reported. Example:
                    // firstVisibleItem moving from 5 back to 3 calls onEnter(3) and onEnter(4).
                    for(int i=firstVisibleItem;i<oldFirstVisibleItem;i++){
                        GunlukPopular.this.onEnter(i);
                    }
                }

                // Example: first visible row 5 with 6 rows on screen gives a last visible index of
                // 5 + 6 - 1 = 10.
                int lastVisibileItem=firstVisibleItem+visibleItemCount-1;

                if(lastVisibileItem<oldLastVisibleItem){
                    for(int i=oldLastVisibleItem;++i<=lastVisibileItem;)
                        GunlukPopular.this.onExit(i);
                }
                if(lastVisibileItem>oldLastVisibleItem){
                    // The loop pre-increments, so it starts one past the old last index: the last
                    // index moving from 8 to 10 calls onEnter(9) and onEnter(10), the rows that
                    // appeared at the bottom.
                    for(int i=oldLastVisibleItem;++i<=lastVisibileItem;)
                        GunlukPopular.this.onEnter(i);
                }
                // Saving the new positions makes the next event compare against this one; without
                // it every event would report the same rows again.
                oldFirstVisibleItem=firstVisibleItem;
                oldLastVisibleItem=lastVisibileItem;
            }

        });


        // Writes "2" under "chatekran" in the "chatEkraniAcikMi" preferences; commit writes
        // synchronously, so the value is stored before onCreate goes on.
        SharedPreferences.Editor editor2 = this.getSharedPreferences("chatEkraniAcikMi",Context.MODE_PRIVATE).edit();
        editor2.putString("chatekran", "2");
        editor2.commit();

        // A long press toggles the like on the pressed row and plays the heart animation, the same
        // as a tap with a non-zero id on imageView4 or textOynat.
        listView.setOnItemLongClickListener(new AdapterView.OnItemLongClickListener(){

            @Override
            public boolean onItemLongClick(AdapterView<?> arg0, View v,
                                           int position, long arg3) {

                        // Placeholder rows carry no entry, so a long press on them does nothing.
                        if (dataArray.get(position).getHangisiir().isEmpty()) {
                            return true;
                        }
                        // The three shared fields are set before a sender is called, since the
                        // senders read them instead of taking the row as an argument.
                        sendBegeniHangiKayit = dataArray.get(position).getHangisiir();
                        karsitarafidfortoplambegeniartir = dataArray.get(position).getkisifoto();
                        posForBegeni = position;
                        // Sender by entry kind: siirsoz "1" entries use the soz endpoint,
                        // repoemstate "2" entries use the repoem endpoint with the row's repoem
                        // id, and all others the plain one. The same sender is called for a like
                        // and an unlike; only the local state below differs.
                        if (dataArray.get(posForBegeni).getSiirsoz().equals("1")) {
                            sendBegeniSoz();
                        } else if (dataArray.get(posForBegeni).getRepoemstate().equals("2")) {
                            sendBegeniRepoem(dataArray.get(posForBegeni).getRepoemid());
                        } else {
                            sendBegeni();
                        }
                        // BegendimMi "0" means the user has not liked the row yet, so the copy
                        // gets "1" and the count plus one, for example kalp "5" becomes "6".
                        if (dataArray.get(posForBegeni).getBegendimMi().equals("0")) {
                            prepare_data = new KayitlarDataY();

                            prepare_data.setSiiryolu(dataArray.get(posForBegeni).getSiirYolu());
                            prepare_data.setTip(dataArray.get(posForBegeni).getTip());
                            prepare_data.setBaslik(dataArray.get(posForBegeni).getBaslik());
                            prepare_data.setKisiisim(dataArray.get(posForBegeni).getKisiisim());
                            prepare_data.setSiir(dataArray.get(posForBegeni).getSiir());

                            // parseInt throws NumberFormatException on a non-numeric count;
                            // placeholder rows, whose count is empty, never reach this line
                            // because of the check above.
                            int sayiyi = Integer.parseInt(dataArray.get(posForBegeni).getKalp());
                            int sayi = sayiyi + 1;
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
                            prepare_data.setSuperLikeCount( dataArray.get(posForBegeni).getSuperLikeCount());
                            prepare_data.setIsSuperLike(dataArray.get(posForBegeni).getIsSuperLike());
                            prepare_data.setPstar(dataArray.get(posForBegeni).getPstar());
                            prepare_data.setIsStared(dataArray.get(posForBegeni).getIsStared());
                            prepare_data.setYarismaid(dataArray.get(posForBegeni).getYarismaid());
                            prepare_data.setIsyarismasiir(dataArray.get(posForBegeni).getIsyarismasiir());
                            prepare_data.setHikayeCheck(dataArray.get(posForBegeni).getHikayeCheck());
                            prepare_data.setHikayeGorulduMu(dataArray.get(posForBegeni).getHikayeGorulduMu());
                            prepare_data.setFeelState(dataArray.get(posForBegeni).getFeelState());
                            prepare_data.setSiirsoz(dataArray.get(posForBegeni).getSiirsoz());
                            prepare_data.setDestekci(dataArray.get(posForBegeni).getDestekci());

                            // The copy replaces the old object at the same index; the old object
                            // itself is left unchanged.
                            dataArray.set(posForBegeni, prepare_data);

                            // adapter is a field that is not assigned in onCreate, so it
                            // must already be set when a long press arrives.
                            adapter.notifyDataSetChanged();
                            // kalpgibi plays on a like and top_bottom on an unlike, both on the
                            // heart view of the screen, not on the row.
                            animFadein = AnimationUtils.loadAnimation(GunlukPopular.this,
                                    R.anim.kalpgibi);

                            kalp.setAnimation(animFadein);
                            kalp.startAnimation(animFadein);

                        } else {
                            // Unlike: the copy gets BegendimMi "0" and the count lowered by one.
                            prepare_data = new KayitlarDataY();

                            prepare_data.setSiiryolu(dataArray.get(posForBegeni).getSiirYolu());
                            prepare_data.setTip(dataArray.get(posForBegeni).getTip());
                            prepare_data.setBaslik(dataArray.get(posForBegeni).getBaslik());
                            prepare_data.setKisiisim(dataArray.get(posForBegeni).getKisiisim());
                            prepare_data.setSiir(dataArray.get(posForBegeni).getSiir());

                            // The count never goes below zero: "5" becomes "4", while "0" stays
                            // "0".
                            int sayi = Integer.parseInt(dataArray.get(posForBegeni).getKalp());
                            if (sayi == 0) {
                                yeniSayi = "" + sayi;
                            } else {
                                int sayiyi = sayi - 1;
                                yeniSayi = "" + sayiyi;
                            }

                            prepare_data.setOkuma(dataArray.get(posForBegeni).getOkuma());
                            prepare_data.setYorum(dataArray.get(posForBegeni).getYorum());
                            prepare_data.setKalp(yeniSayi);
                            prepare_data.setkisifoto(dataArray.get(position).getkisifoto());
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
                            prepare_data.setSuperLikeCount( dataArray.get(posForBegeni).getSuperLikeCount());
                            prepare_data.setIsSuperLike(dataArray.get(posForBegeni).getIsSuperLike());
                            prepare_data.setPstar(dataArray.get(posForBegeni).getPstar());
                            prepare_data.setIsStared(dataArray.get(posForBegeni).getIsStared());
                            prepare_data.setYarismaid(dataArray.get(posForBegeni).getYarismaid());
                            prepare_data.setIsyarismasiir(dataArray.get(posForBegeni).getIsyarismasiir());
                            prepare_data.setHikayeCheck(dataArray.get(posForBegeni).getHikayeCheck());
                            prepare_data.setHikayeGorulduMu(dataArray.get(posForBegeni).getHikayeGorulduMu());
                            prepare_data.setFeelState(dataArray.get(posForBegeni).getFeelState());
                            prepare_data.setSiirsoz(dataArray.get(posForBegeni).getSiirsoz());
                            prepare_data.setDestekci(dataArray.get(posForBegeni).getDestekci());

                            // The copy replaces the liked row at posForBegeni, which equals
                            // position in this listener.
                            dataArray.set(posForBegeni, prepare_data);

                            adapter.notifyDataSetChanged();
                            animFadein = AnimationUtils.loadAnimation(GunlukPopular.this,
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
                // Returning true consumes the long press, so the list does not also deliver a tap
                // for it.
                return true;
            }});
    }


    /**
     * Stops audio started on this screen when it leaves view: the row at tiklananDinlePos is
     * rebuilt with "durduruldu", the player released, the shared flag reset and the downloaded
     * file deleted. A player left without isplaying is released at the end as well.
     */
    @Override
    protected void onStop() {
        super.onStop();
        // Only while isplaying is true, since stopPlaying needs an existing player.
        if (isplaying){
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
            // The playback state is the only field that differs from the copied row; "durduruldu"
            // is the same value a stop tap sets.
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
            prepare_data.setSuperLikeCount(dataArray.get(tiklananDinlePos).getSuperLikeCount());
            prepare_data.setIsSuperLike(dataArray.get(tiklananDinlePos).getIsSuperLike());
            prepare_data.setPstar(dataArray.get(tiklananDinlePos).getPstar());
            prepare_data.setIsStared(dataArray.get(tiklananDinlePos).getIsStared());
            prepare_data.setYarismaid(dataArray.get(tiklananDinlePos).getYarismaid());
            prepare_data.setIsyarismasiir(dataArray.get(tiklananDinlePos).getIsyarismasiir());
            prepare_data.setHikayeCheck(dataArray.get(tiklananDinlePos).getHikayeCheck());
            prepare_data.setHikayeGorulduMu(dataArray.get(tiklananDinlePos).getHikayeGorulduMu());
            prepare_data.setFeelState(dataArray.get(tiklananDinlePos).getFeelState());
            prepare_data.setSiirsoz(dataArray.get(tiklananDinlePos).getSiirsoz());
            prepare_data.setDestekci(dataArray.get(tiklananDinlePos).getDestekci());

            //LİSTEYE SET EDİLDİ
            dataArray.set(tiklananDinlePos,prepare_data);
            adapter.notifyDataSetChanged();
            stopPlaying();
            // Clearing the shared flag lets a later tap, on this screen or another that checks it,
            // start audio again.
            MainActivity.ikikeredinleme="0";

            // At this point mFileName holds the path written by Download, so the downloaded file
            // is removed.
            File file = new File(mFileName);
            if (file.exists()) {
                file.delete();
            }

        }
        // A player can exist while isplaying is false, for example after prepare() failed in
        // startPlaying; it is released here too and the field set to null.
        if(mPlayer!=null){
            mPlayer.release();
            mPlayer =null ;
        }
    }

    @Override
    protected void onStart() {
        super.onStart();

    }
    @Override
    protected void onResume() {
        super.onResume();

        // IronSource is told about the resume, and the rewarded ad resumes only if a super like
        // tap created one.
        IronSource.onResume(this);
        if (mRewardedVideoAd != null) {
            mRewardedVideoAd.resume(this);
        }

        // Posts the user id and token as an online signal; the reply and any error are ignored.
        StringRequest stringRequest=new StringRequest(Request.Method.POST, "https://www.appserver.example/telriza/cevrimiciOlG.php",
                new Response.Listener<String>()
                {
                    @Override
                    public void onResponse(String response) {
                    }
                },
                new Response.ErrorListener(){
                    @Override
                    public void onErrorResponse(VolleyError error) {

                    }
                }){
            @Override
            protected Map<String,String> getParams() throws AuthFailureError {
                Map<String, String> params = new HashMap<String, String>();
                params.put("kisi_id",kisiid);
                params.put("token",usertoken);
                return params;
            }
        };
        // DefaultRetryPolicy receives a timeout of 0 ms, one retry and a backoff multiplier of 1.
        stringRequest.setRetryPolicy(new DefaultRetryPolicy(0 ,1 ,1 ));
        MySingleton.getmInstance(GunlukPopular.this).addToRequestque(stringRequest);

    }

    @Override
    protected void onPause() {

        // Stops the marked video row and posts an offline signal with the current time;
        // super.onPause and IronSource.onPause are called after both.
        if (mRewardedVideoAd != null) {
            mRewardedVideoAd.pause(this);
        }

        // 500 means no video row is marked. Otherwise that row is rebuilt with "durdur" and the
        // marker reset, so the row shows as stopped when the screen returns.
        if (posForVideoStop!=500){
            preventDublicateVideoPlay="0";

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
            // The video state is the only field that differs from the copied row.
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
            prepare_data.setSuperLikeCount(dataArray.get(posForVideoStop).getSuperLikeCount());
            prepare_data.setIsSuperLike(dataArray.get(posForVideoStop).getIsSuperLike());
            prepare_data.setPstar(dataArray.get(posForVideoStop).getPstar());
            prepare_data.setIsStared(dataArray.get(posForVideoStop).getIsStared());
            prepare_data.setYarismaid(dataArray.get(posForVideoStop).getYarismaid());
            prepare_data.setIsyarismasiir(dataArray.get(posForVideoStop).getIsyarismasiir());
            prepare_data.setHikayeCheck(dataArray.get(posForVideoStop).getHikayeCheck());
            prepare_data.setHikayeGorulduMu(dataArray.get(posForVideoStop).getHikayeGorulduMu());
            prepare_data.setFeelState(dataArray.get(posForVideoStop).getFeelState());
            prepare_data.setSiirsoz(dataArray.get(posForVideoStop).getSiirsoz());
            prepare_data.setDestekci(dataArray.get(posForVideoStop).getDestekci());
            //LİSTEYE SET EDİLDİ
            dataArray.set(posForVideoStop,prepare_data);
            adapter.notifyDataSetChanged();
            // Putting back 500 keeps onEnter and a later onPause from rebuilding the same row
            // again.
            posForVideoStop=500;
        }




        // Marks the user offline with the last-seen time
        StringRequest stringRequest3=new StringRequest(Request.Method.POST, "https://www.appserver.example/telriza/cevrimdisiOlG.php",
                new Response.Listener<String>()
                {
                    @Override
                    public void onResponse(String response) {
                    }
                },
                new Response.ErrorListener(){
                    @Override
                    public void onErrorResponse(VolleyError error) {

                    }
                }){
            @Override
            protected Map<String,String> getParams() throws AuthFailureError {
                Map<String, String> params = new HashMap<String, String>();
                params.put("kisi_id",kisiid);
                // son_gorulme is the current time formatted by getCurrentTimeYeni as two-digit day
                // and month followed by 24-hour time, with no year.
                params.put("son_gorulme",getCurrentTimeYeni());
                params.put("token",usertoken);
                return params;
            }
        };
        // Same policy as the online signal: 0 ms timeout, one retry, backoff multiplier 1.
        stringRequest3.setRetryPolicy(new DefaultRetryPolicy(0 ,1 ,1 ));
        MySingleton.getmInstance(GunlukPopular.this).addToRequestque(stringRequest3);
        super.onPause();
        IronSource.onPause(this);
    }


    @Override
    protected void onDestroy() {
        // The rewarded ad is destroyed before super.onDestroy; it is null when no super like was
        // tapped on this screen.
        if (mRewardedVideoAd != null) {
            mRewardedVideoAd.destroy(this);
        }
        super.onDestroy();
    }



    @Override
    public boolean onSupportNavigateUp() {
        // Up starts MainActivity explicitly and finishes this screen instead of using the back
        // stack; onBackPressed does the same.
        Intent i = new Intent(GunlukPopular.this,MainActivity.class);
        startActivity(i);
        finish();
        return true;
    }
    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        // Every item goes to the base class; with no menu items inflated, the up arrow is handled
        // through onSupportNavigateUp.
        return super.onOptionsItemSelected(item);
    }


    /**
     * Posts the user id, token and dilKontrol, then turns each object in the "telriza" array into a
     * list row. Placeholder rows are inserted along the way unless reklamkontrol is "1". Finally
     * the list scrolls to the position given by the "scroll" extra, if there is one.
     */
    private void KayitlariAl() {
        // POST to the list endpoint; the parameters come from getParams below, which Volley calls
        // when it builds the body.
        StringRequest request = new StringRequest(Request.Method.POST, "https://www.app-host.example/telriza/getGunlukPopularRSS.php", new Response.Listener<String>() {
            @Override
            public void onResponse(String response) {

                // The body is kept in gelenlerJson. A null body shows the empty-list text, the
                // body "0" hides both the spinner and that text, and anything else is parsed as
                // JSON.
                gelenlerJson = response;
                if (gelenlerJson == null) {
                    forgelenler.setVisibility(View.INVISIBLE);
                    henuzfavoriyok.setVisibility(View.VISIBLE);
                } else {
                    if (gelenlerJson.equals("0")) {
                        forgelenler.setVisibility(View.INVISIBLE);
                        henuzfavoriyok.setVisibility(View.INVISIBLE);
                    } else {
                        forgelenler.setVisibility(View.INVISIBLE);

                        try {
                            // A JSONException, for example a missing key in one entry, ends the
                            // loop: rows added before it stay in the list and the scroll extra
                            // below is not applied.
                            JSONObject jsonObject = new JSONObject(gelenlerJson);
                            gelenkayitlar = jsonObject.getJSONArray("telriza");

                            // Each entry must hold every key read below, since getString throws
                            // when a key is missing.
                            for (int i = 0; i < gelenkayitlar.length(); i++) {
                                JSONObject c = gelenkayitlar.getJSONObject(i);
                                // Author id of the entry; later code compares it with kisiid to
                                // tell the user's own entries apart.
                                kisi_id = c.getString("kisi_id_telriza");
                                isim = c.getString("kisi_isim");
                                isimnickiki = c.getString("isim_nick_2");
                                hangisiir = c.getString("hangi_siir");
                                hangiTip = c.getString("siir_tip");
                                tiping = c.getString("siir_tip_ing");
                                baslik = c.getString("baslik");
                                siir = c.getString("siir");
                                okuma = c.getString("okuma");
                                cevap = c.getString("cevap");
                                begeniForCard = c.getString("begeni");
                                siiryolu = c.getString("resimyolu");
                                baslikg = c.getString("baslikg");
                                siirg = c.getString("siirg");
                                saat = c.getString("saat");
                                tuy = c.getString("tuy");
                                begendimmi = c.getString("begendimi");
                                okundumu = c.getString("okundumu");
                                font = c.getString("font");
                                renk = c.getString("renk");
                                favori = c.getString("favori");
                                hediyeAktifMi = c.getString("aktifmi");
                                hediyeid = c.getString("hediye");
                                dinleme = c.getString("dinleme");
                                kayityolu = c.getString("kayityolu");
                                dinledimi = c.getString("dinledimi");
                                premium = c.getString("premium");
                                takipediliyormu = c.getString("takipediliyormu");
                                firstlabel = c.getString("first_label");
                                secondlabel = c.getString("second_label");
                                thirdlabel = c.getString("third_label");
                                videoCheck = c.getString("videoCheck");
                                wallpaper = c.getString("wallpaper_poem");
                                labeluser = c.getString("label_user");
                                labeluserid = c.getString("label_user_id");
                                repoemkisiid = c.getString("repoem_kisi_id");
                                repoemsayi = c.getString("repoem_sayi");
                                superlikecount = c.getString("super_like");
                                issuperliked = c.getString("is_super_liked");
                                feelstate = c.getString("feel_state");
                                siirsoz = c.getString("siirsoz");
                                destekci = c.getString("destekci");


                                // Ad placeholder rows before entries 2, 5 and 8
                                if (!reklamkontrol.equals("1")){
                                    // Worked example for 10 entries with placeholders on: entries
                                    // 0 and 1 take rows 0 and 1, a placeholder row 2, entries 2 to
                                    // 4 rows 3 to 5, a placeholder row 6, entries 5 to 7 rows 7 to
                                    // 9, a placeholder row 10 and entries 8 and 9 rows 11 and 12,
                                    // 13 rows in all. Row positions differ from entry indexes
                                    // after entry 1.
                                    if (i == 2) {

                                        // Placeholder rows have an empty hangisiir, which the long
                                        // press checks to ignore them, wallpaper "6" and the
                                        // flag-like fields set to "0".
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
                                        prepare_data.setPstar("0");
                                        prepare_data.setIsStared("0");
                                        prepare_data.setYarismaid("0");
                                        prepare_data.setIsyarismasiir("0");
                                        prepare_data.setHikayeCheck("0");
                                        prepare_data.setHikayeGorulduMu("0");
                                        prepare_data.setRepoemid("");
                                        prepare_data.setRepoemstate("0");
                                        prepare_data.setRepoemsayi("");
                                        prepare_data.setIsSuperLike("");
                                        prepare_data.setSuperLikeCount("");
                                        prepare_data.setFeelState("");
                                        prepare_data.setSiirsoz("");
                                        prepare_data.setDestekci("");
                                        // The adapter is rebuilt and attached after every added
                                        // row. The adapter field is therefore set only once the
                                        // first row has been added and stays null when the reply
                                        // holds no entries.
                                        dataArray.add(prepare_data);
                                        adapter = new KayitlarYForAdapter(GunlukPopular.this, dataArray);
                                        listView.setAdapter(adapter);
                                    }
                                    // The same placeholder as before entry 2, added before entry
                                    // 5.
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
                                        prepare_data.setPstar("0");
                                        prepare_data.setIsStared("0");
                                        prepare_data.setYarismaid("0");
                                        prepare_data.setIsyarismasiir("0");
                                        prepare_data.setHikayeCheck("0");
                                        prepare_data.setHikayeGorulduMu("0");
                                        prepare_data.setRepoemid("");
                                        prepare_data.setRepoemstate("0");
                                        prepare_data.setRepoemsayi("");
                                        prepare_data.setIsSuperLike("");
                                        prepare_data.setSuperLikeCount("");
                                        prepare_data.setFeelState("");
                                        prepare_data.setSiirsoz("");
                                        prepare_data.setDestekci("");
                                        dataArray.add(prepare_data);
                                        adapter = new KayitlarYForAdapter(GunlukPopular.this, dataArray);
                                        listView.setAdapter(adapter);
                                    }
                                    // The same placeholder again, before entry 8; with fewer than
                                    // 9 entries it is not added.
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
                                        prepare_data.setPstar("0");
                                        prepare_data.setIsStared("0");
                                        prepare_data.setYarismaid("0");
                                        prepare_data.setIsyarismasiir("0");
                                        prepare_data.setHikayeCheck("0");
                                        prepare_data.setHikayeGorulduMu("0");
                                        prepare_data.setRepoemid("");
                                        prepare_data.setRepoemstate("0");
                                        prepare_data.setRepoemsayi("");
                                        prepare_data.setIsSuperLike("");
                                        prepare_data.setSuperLikeCount("");
                                        prepare_data.setFeelState("");
                                        prepare_data.setSiirsoz("");
                                        prepare_data.setDestekci("");
                                        dataArray.add(prepare_data);
                                        adapter = new KayitlarYForAdapter(GunlukPopular.this, dataArray);
                                        listView.setAdapter(adapter);
                                    }
                                }

                                // The real row for this entry, built after any placeholder so the
                                // placeholder comes first.
                                prepare_data = new KayitlarDataY();
                                if (ingmi.equals("ing")){
                                    prepare_data.setTip(tiping);
                                }else{
                                    prepare_data.setTip(hangiTip);
                                }
                                prepare_data.setBaslik(baslik);
                                prepare_data.setSiir(siir);
                                prepare_data.setKisiisim(isim);
                                prepare_data.setIsimnickiki(isimnickiki);
                                prepare_data.setOkuma(okuma);
                                prepare_data.setYorum(cevap);
                                // begeni, the like count, goes into kalp; the like paths parse it
                                // as an int when they raise or lower it.
                                prepare_data.setKalp(begeniForCard);
                                prepare_data.setSiiryolu(siiryolu);
                                // The photo field is filled with the author's kisi_id_telriza, not
                                // with an image path.
                                prepare_data.setkisifoto(kisi_id);
                                prepare_data.setHangisiir(hangisiir);
                                prepare_data.setBaslikgravity(baslikg);
                                prepare_data.setSiirgravity(siirg);
                                prepare_data.setSaat(saat);
                                prepare_data.setTuy(tuy);
                                prepare_data.setBegendimMi(begendimmi);
                                // okundumu is stored as the row's GorulduMu field.
                                prepare_data.setGorulduMu(okundumu);
                                prepare_data.setFont(font);
                                prepare_data.setRenk(renk);
                                // Onecikma is "0" for every row built by this method, real and
                                // placeholder.
                                prepare_data.setOnecikma("0");
                                prepare_data.setFavori(favori);
                                prepare_data.setHediyeaktifmi(hediyeAktifMi);
                                prepare_data.setHediyeid(hediyeid);
                                // Each row starts with the R.string.dinle text as its playback
                                // state, the same text the textSes branch compares the audio label
                                // with to decide whether a tap starts playback.
                                prepare_data.setDinliyorMu(getText(R.string.dinle).toString());
                                prepare_data.setDinleme(dinleme);
                                prepare_data.setKayitYolu(kayityolu);
                                prepare_data.setDinledimi(dinledimi);
                                prepare_data.setPremium(premium);
                                // takipdurum holds the screen title, not a value from the entry.
                                prepare_data.setTakipdurum(getText(R.string.gunlukpopular).toString());
                                prepare_data.setFirstLabel(firstlabel);
                                prepare_data.setSecondLabel(secondlabel);
                                prepare_data.setThirdLabel(thirdlabel);
                                prepare_data.setVideoCheck(videoCheck);
                                // Video state "0" until a playvideo tap marks the row "izleniyor".
                                prepare_data.setVideoizleniyorMu("0");
                                prepare_data.setWallpaper(wallpaper);
                                prepare_data.setLabeluser(labeluser);
                                prepare_data.setLabeluserid(labeluserid);
                                // These six fields are not read from the reply and start as "0".
                                prepare_data.setPstar("0");
                                prepare_data.setIsStared("0");
                                prepare_data.setYarismaid("0");
                                prepare_data.setIsyarismasiir("0");
                                prepare_data.setHikayeCheck("0");
                                prepare_data.setHikayeGorulduMu("0");
                                // The repoem id field holds repoem_kisi_id; the repoemer tap opens
                                // it as a profile and the repoem senders send it as repoemid.
                                prepare_data.setRepoemid(repoemkisiid);
                                // Example with kisiid "7": repoem_kisi_id "0" gives state "0", "7"
                                // gives "1" and "9" gives "2". State "2" sends likes and super
                                // likes to the repoem senders, and state "1" hides the row from a
                                // new repoem.
                                if (repoemkisiid.equals("0")){
                                    prepare_data.setRepoemstate("0"); // kimse paylaşmamış.
                                }else{
                                    if (repoemkisiid.equals(kisiid)){
                                        prepare_data.setRepoemstate("1"); //ben içine aldım..
                                    }else {
                                        prepare_data.setRepoemstate("2"); // birileri paylaşmiş.
                                    }
                                }
                                prepare_data.setRepoemsayi(repoemsayi);
                                prepare_data.setIsSuperLike(issuperliked);
                                prepare_data.setSuperLikeCount(superlikecount);
                                prepare_data.setFeelState(feelstate);
                                prepare_data.setSiirsoz(siirsoz);
                                prepare_data.setDestekci(destekci);
                                // The row is appended at the end of dataArray, after any
                                // placeholder added for this entry.
                                dataArray.add(prepare_data);
                                adapter = new KayitlarYForAdapter(GunlukPopular.this, dataArray);
                                listView.setAdapter(adapter);

                            }
                            // Screens opened from here are given the tapped position as a "scroll"
                            // extra; when this activity is started with such an extra, the list
                            // jumps to that position. A non-numeric value throws
                            // NumberFormatException.
                            Intent intent = getIntent();
                            if (intent.getStringExtra("scroll") != null) {
                                listView.setSelection(Integer.parseInt(intent.getStringExtra("scroll")));

                            }


                        } catch (JSONException e) {
                            e.printStackTrace();
                        }

                    }
                }
            }
        }, new Response.ErrorListener() {
            // On an error the progress bar is hidden and a message is shown. The list stays as it
            // was.
            @Override
            public void onErrorResponse(VolleyError error) {
                forgelenler.setVisibility(View.INVISIBLE);
                displayToast(getText(R.string.noi).toString());
            }
        }) {
            @Override
            protected Map<String, String> getParams() throws AuthFailureError {
                // The fetch sends the user id, token and language code, read when Volley builds
                // the request.
                Map<String, String> prm = new HashMap<String, String>();
                prm.put("kisi_id_telriza", kisiid);
                prm.put("token", usertoken);
                prm.put("dil", dilKontrol);

                return prm;
            }
        };
        MySingleton.getmInstance(GunlukPopular.this).addToRequestque(request);
    }


    @Override
    public void onBackPressed() {
        // super.onBackPressed finishes the activity; MainActivity is then started explicitly, the
        // same way onSupportNavigateUp leaves this screen.
        super.onBackPressed();
        Intent intent=new Intent(GunlukPopular.this,MainActivity.class);
        startActivity(intent);
        GunlukPopular.this.finish();
    }




    @Override
    public void onItemClick(AdapterView<?> parent,final View view, final int position, long id) {
        // Comments: "popular" is stored as nereden, and YorumYap gets the name, title, record id,
        // position and type; this screen finishes after starting it.
        if(view.getId()==R.id.textView8){
            SharedPreferences.Editor editor=getSharedPreferences("sharedNeredenGeldik",MODE_PRIVATE).edit();
            editor.putString("nereden","popular");
            editor.commit();
            String gelenkisiid;
            // kisifoto holds the author id, so benim_siirim_mi is "1" for the user's own entries:
            // with kisiid "7", author "7" gives "1" and author "9" gives "0".
            if(dataArray.get(position).getkisifoto().equals(kisiid)){
                gelenkisiid="1";
            }else{
                gelenkisiid="0";
            }
            Intent intent= new Intent(GunlukPopular.this,YorumYap.class);
            intent.putExtra("isim",dataArray.get(position).getKisiisim());
            intent.putExtra("yorum",dataArray.get(position).getBaslik());
            intent.putExtra("kayitid",dataArray.get(position).getHangisiir());
            intent.putExtra("scroll",""+position);
            intent.putExtra("gelenbaslik",dataArray.get(position).getTip());
            intent.putExtra("benim_siirim_mi",gelenkisiid);
            startActivity(intent);
            GunlukPopular.this.finish();
        }else if(view.getId()==R.id.textViewSuperLikeSayi){
            // Super like count: the list dialog opens only for a count other than "0". lvForBegeni
            // and prog are pointed at the new dialog's views before superLikesAl queues its
            // request.
            if(!dataArray.get(position).getSuperLikeCount().equals("0")){
                AlertDialog.Builder alertDialogBuilder = new AlertDialog.Builder(GunlukPopular.this);
                final View messageView = ((LayoutInflater) this.getSystemService(Context.LAYOUT_INFLATER_SERVICE)).inflate(R.layout.alert_begeni, null, false);
                lvForBegeni=messageView.findViewById(R.id.lvforbegeni);
                send_kayitid_for_begenenler_al=dataArray.get(position).getHangisiir();
                prog=messageView.findViewById(R.id.progressBar2);
                prog.setVisibility(View.VISIBLE);
                // The fetch is queued before the dialog is shown; its reply arrives later on the
                // main thread, after the dialog's views exist.
                superLikesAl();
                alertDialogBuilder.setPositiveButton(getText(R.string.tmm).toString(),
                        new DialogInterface.OnClickListener() {
                            public void onClick(DialogInterface arg0, int arg1) {
                            }
                        });


                alertDialogBuilder.setView(messageView);
                final AlertDialog alertDialog = alertDialogBuilder.create();

                // Dialog buttons exist only after show(), so the night-mode repaint below has to
                // come after it.
                alertDialog.show();
                // In night mode the background takes the theme's alertbackground colour and the
                // dialog's only button gets white text.
                if (alertDialog != null && alertDialog.getWindow() != null) {
                    if(nightMode.equals("1")){
                        TypedValue typedValue = new TypedValue();
                        getTheme().resolveAttribute(R.attr.alertbackground, typedValue, true);
                        colorFromTheme = typedValue.data;
                        alertDialog.getWindow().setBackgroundDrawable(new ColorDrawable(colorFromTheme));
                        Button bNegative = alertDialog.getButton(DialogInterface.BUTTON_POSITIVE);
                        bNegative.setTextColor(Color.WHITE);
                    }
                }


            }
        }else if(view.getId()==R.id.imageViewSuperLike){
            // Super like: a wait dialog shows while the rewarded video loads;
            // onRewardedVideoAdLoaded closes it and shows the ad, and onRewarded applies the super
            // like to posForBegeni.
            mdPick = new MaterialDialog.Builder(GunlukPopular.this)
                    .content(getText(R.string.lutfenbekleyin).toString())
                    .widgetColorRes(R.color.colorPrimaryDark)
                    .progress(true, 0)
                    .show();

            // A new ad instance is taken on every tap, with this activity as its listener.
            mRewardedVideoAd = MobileAds.getRewardedVideoAdInstance(GunlukPopular.this);
            mRewardedVideoAd.setRewardedVideoAdListener(GunlukPopular.this);

            loadRewardedVideoAdSuperLike();  //ödüllü reklamı yüklüyoruz burada

            // The row fields are set after the load call; onRewarded reads them when the reward
            // arrives.
            sendBegeniHangiKayit = dataArray.get(position).getHangisiir();
            posForBegeni = position;
            karsitarafidfortoplambegeniartir = dataArray.get(position).getkisifoto();

        }
        else if(view.getId()==R.id.imageView11){
            // Repoem: only for entries by other authors whose repoemstate is not "1", that is
            // entries this user has not repoemed. A check request runs first, then a confirmation
            // dialog, then the repoem request.
            if((!dataArray.get(position).getkisifoto().equals(kisiid)) && (!dataArray.get(position).getRepoemstate().equals("1")) ){
                mdPick = new MaterialDialog.Builder(GunlukPopular.this)
                        .content(getText(R.string.lutfenbekleyin).toString())
                        .widgetColorRes(R.color.colorPrimaryDark)
                        .progress(true, 0)
                        .show();

                // siirsoz "0" entries use repoemle for the second step, other entries repoemleG;
                // both ask repoemcheck first.
                if(dataArray.get(position).getSiirsoz().equals("0")){
                    StringRequest stringRequest = new StringRequest(Request.Method.POST, "https://www.backend.example/telriza/repoemcheck.php", new Response.Listener<String>() {
                        @Override
                        public void onResponse(String response) {
                            // The wait dialog closes whatever the reply.
                            mdPick.dismiss();

                            // A reply of "1" only shows the already-repoemed toast; any other
                            // reply opens the confirmation dialog.
                            if(response.equals("1")){
                                displayToast(getText(R.string.zatenrepoem).toString());
                            }else{
                                AlertDialog.Builder alertDialogBuilder = new AlertDialog.Builder(GunlukPopular.this);

                                final View messageView = ((LayoutInflater) GunlukPopular.this.getSystemService(Context.LAYOUT_INFLATER_SERVICE)).inflate(R.layout.repoemlensinmi, null, false);
                                alertDialogBuilder.setNegativeButton(getText(R.string.i).toString(),
                                        new DialogInterface.OnClickListener() {
                                            public void onClick(DialogInterface arg0, int arg1) {
                                            }
                                        });
                                alertDialogBuilder.setPositiveButton(getText(R.string.tmm).toString(),
                                        new DialogInterface.OnClickListener() {
                                            public void onClick(DialogInterface arg0, int arg1) {
                                                // Connectivity is checked when the user confirms,
                                                // not when the icon was tapped.
                                                Connected();
                                                if(isConnected){
                                                    mdPick = new MaterialDialog.Builder(GunlukPopular.this)
                                                            .content(getText(R.string.lutfenbekleyin).toString())
                                                            .widgetColorRes(R.color.colorPrimaryDark)
                                                            .progress(true, 0)
                                                            .show();
                                                    StringRequest stringRequest = new StringRequest(Request.Method.POST, "https://www.backend.example/telriza/repoemle.php", new Response.Listener<String>() {
                                                        @Override
                                                        public void onResponse(String response) {
                                                            mdPick.dismiss();

                                                            // The reload rebuilds the list from the top, so the
                                                            // scroll trackers go back to 0, and playing audio is
                                                            // stopped because tiklananDinlePos would no longer
                                                            // match the rebuilt rows.
                                                            oldFirstVisibleItem=0;
                                                            oldLastVisibleItem=0;

                                                            if(isplaying){
                                                                MainActivity.ikikeredinleme="0";
                                                                stopPlaying();
                                                            }

                                                            // KayitlariAl only appends, so the list is cleared
                                                            // first; without this every row would appear twice.
                                                            if(!dataArray.isEmpty()){
                                                                dataArray.clear();
                                                                adapter.notifyDataSetChanged();
                                                            }
                                                            KayitlariAl();

                                                            // The toast shows right after the reload is queued,
                                                            // before its rows arrive.
                                                            displayToast(getText(R.string.repoemledinb).toString());

                                                        }
                                                    }, new Response.ErrorListener() {

                                                        @Override
                                                        public void onErrorResponse(VolleyError error) {
                                                        }
                                                    }) {
                                                        @Override
                                                        protected Map<String, String> getParams() throws AuthFailureError {
                                                            Map<String, String> parametre = new HashMap<String, String>();
                                                            parametre.put("kisi_id", kisiid);
                                                            // other_user_id is the author id kept in the photo
                                                            // field; position is final and read when Volley
                                                            // builds the body.
                                                            parametre.put("other_user_id", dataArray.get(position).getkisifoto());
                                                            parametre.put("hangi_siir", dataArray.get(position).getHangisiir());
                                                            parametre.put("isim", kisiisim);
                                                            parametre.put("token", usertoken);
                                                            return parametre;
                                                        }
                                                    };
                                                    // A 0 ms timeout with Volley's default retry count
                                                    // and backoff multiplier.
                                                    stringRequest.setRetryPolicy(new DefaultRetryPolicy(0,DefaultRetryPolicy.DEFAULT_MAX_RETRIES,DefaultRetryPolicy.DEFAULT_BACKOFF_MULT));
                                                    MySingleton.getmInstance(GunlukPopular.this).addToRequestque(stringRequest);

                                                }else {
                                                    displayToast(getText(R.string.noi).toString());
                                                }
                                            }
                                        });


                                alertDialogBuilder.setView(messageView);
                                // Buttons exist only once the dialog is shown, so the repaint
                                // below follows show().
                                final AlertDialog alertDialog = alertDialogBuilder.create();

                                alertDialog.show();


                                // In night mode both buttons turn white on the themed background.
                                if (alertDialog != null && alertDialog.getWindow() != null) {
                                    if(nightMode.equals("1")){
                                        TypedValue typedValue = new TypedValue();
                                        getTheme().resolveAttribute(R.attr.alertbackground, typedValue, true);
                                        colorFromTheme = typedValue.data;
                                        alertDialog.getWindow().setBackgroundDrawable(new ColorDrawable(colorFromTheme));

                                        Button bPositive = alertDialog.getButton(DialogInterface.BUTTON_POSITIVE);
                                        Button bNegative = alertDialog.getButton(DialogInterface.BUTTON_NEGATIVE);

                                        bPositive.setTextColor(Color.WHITE);
                                        bNegative.setTextColor(Color.WHITE);
                                    }
                                }

                            }

                        }
                    }, new Response.ErrorListener() {

                        @Override
                        public void onErrorResponse(VolleyError error) {
                            // A failed check closes the wait dialog and shows the no-connection
                            // text.
                            mdPick.dismiss();
                            displayToast(getText(R.string.noi).toString());
                        }
                    }) {
                        @Override
                        protected Map<String, String> getParams() throws AuthFailureError {
                            Map<String, String> parametre = new HashMap<String, String>();
                            parametre.put("kisi_id_telriza", kisiid);
                            parametre.put("hangi_siir", dataArray.get(position).getHangisiir());
                            parametre.put("token", usertoken);
                            return parametre;
                        }
                    };
                    stringRequest.setRetryPolicy(new DefaultRetryPolicy(0,DefaultRetryPolicy.DEFAULT_MAX_RETRIES,DefaultRetryPolicy.DEFAULT_BACKOFF_MULT));
                    MySingleton.getmInstance(GunlukPopular.this).addToRequestque(stringRequest);

                }else{
                    // The same two-step flow for siirsoz entries, with the soz toasts and the
                    // repoemleG endpoint.
                    StringRequest stringRequest = new StringRequest(Request.Method.POST, "https://www.backend.example/telriza/repoemcheck.php", new Response.Listener<String>() {
                        @Override
                        public void onResponse(String response) {
                            mdPick.dismiss();

                            if(response.equals("1")){
                                displayToast(getText(R.string.zatenrepoemsoz).toString());
                            }else{
                                AlertDialog.Builder alertDialogBuilder = new AlertDialog.Builder(GunlukPopular.this);

                                final View messageView = ((LayoutInflater) GunlukPopular.this.getSystemService(Context.LAYOUT_INFLATER_SERVICE)).inflate(R.layout.repoemlensinmi, null, false);
                                alertDialogBuilder.setNegativeButton(getText(R.string.i).toString(),
                                        new DialogInterface.OnClickListener() {
                                            public void onClick(DialogInterface arg0, int arg1) {
                                            }
                                        });
                                alertDialogBuilder.setPositiveButton(getText(R.string.tmm).toString(),
                                        new DialogInterface.OnClickListener() {
                                            public void onClick(DialogInterface arg0, int arg1) {
                                                Connected();
                                                if(isConnected){
                                                    mdPick = new MaterialDialog.Builder(GunlukPopular.this)
                                                            .content(getText(R.string.lutfenbekleyin).toString())
                                                            .widgetColorRes(R.color.colorPrimaryDark)
                                                            .progress(true, 0)
                                                            .show();
                                                    StringRequest stringRequest = new StringRequest(Request.Method.POST, "https://www.backend.example/telriza/repoemleG.php", new Response.Listener<String>() {
                                                        @Override
                                                        public void onResponse(String response) {
                                                            // The wait dialog closes, then the list is reset and
                                                            // reloaded as in the branch above.
                                                            mdPick.dismiss();

                                                            oldFirstVisibleItem=0;
                                                            oldLastVisibleItem=0;

                                                            if(isplaying){
                                                                MainActivity.ikikeredinleme="0";
                                                                stopPlaying();
                                                            }

                                                            // KayitlariAl appends, so the list is cleared before
                                                            // the reload.
                                                            if(!dataArray.isEmpty()){
                                                                dataArray.clear();
                                                                adapter.notifyDataSetChanged();
                                                            }
                                                            KayitlariAl();

                                                            displayToast(getText(R.string.repoemledinbs).toString());

                                                        }
                                                    }, new Response.ErrorListener() {

                                                        @Override
                                                        public void onErrorResponse(VolleyError error) {
                                                        }
                                                    }) {
                                                        @Override
                                                        protected Map<String, String> getParams() throws AuthFailureError {
                                                            Map<String, String> parametre = new HashMap<String, String>();
                                                            parametre.put("kisi_id", kisiid);
                                                            parametre.put("other_user_id", dataArray.get(position).getkisifoto());
                                                            parametre.put("hangi_siir", dataArray.get(position).getHangisiir());
                                                            parametre.put("isim", kisiisim);
                                                            parametre.put("token", usertoken);
                                                            return parametre;
                                                        }
                                                    };
                                                    stringRequest.setRetryPolicy(new DefaultRetryPolicy(0,DefaultRetryPolicy.DEFAULT_MAX_RETRIES,DefaultRetryPolicy.DEFAULT_BACKOFF_MULT));
                                                    MySingleton.getmInstance(GunlukPopular.this).addToRequestque(stringRequest);

                                                }else {
                                                    displayToast(getText(R.string.noi).toString());
                                                }
                                            }
                                        });


                                alertDialogBuilder.setView(messageView);
                                final AlertDialog alertDialog = alertDialogBuilder.create();
                                alertDialog.show();

                                if (alertDialog != null && alertDialog.getWindow() != null) {
                                    if(nightMode.equals("1")){
                                        TypedValue typedValue = new TypedValue();
                                        getTheme().resolveAttribute(R.attr.alertbackground, typedValue, true);
                                        colorFromTheme = typedValue.data;
                                        alertDialog.getWindow().setBackgroundDrawable(new ColorDrawable(colorFromTheme));

                                        Button bPositive = alertDialog.getButton(DialogInterface.BUTTON_POSITIVE);
                                        Button bNegative = alertDialog.getButton(DialogInterface.BUTTON_NEGATIVE);

                                        bPositive.setTextColor(Color.WHITE);
                                        bNegative.setTextColor(Color.WHITE);
                                    }
                                }

                            }

                        }
                    }, new Response.ErrorListener() {

                        @Override
                        public void onErrorResponse(VolleyError error) {
                            mdPick.dismiss();
                            displayToast(getText(R.string.noi).toString());
                        }
                    }) {
                        @Override
                        protected Map<String, String> getParams() throws AuthFailureError {
                            Map<String, String> parametre = new HashMap<String, String>();
                            parametre.put("kisi_id_telriza", kisiid);
                            parametre.put("hangi_siir", dataArray.get(position).getHangisiir());
                            parametre.put("token", usertoken);
                            return parametre;
                        }
                    };
                    stringRequest.setRetryPolicy(new DefaultRetryPolicy(0,DefaultRetryPolicy.DEFAULT_MAX_RETRIES,DefaultRetryPolicy.DEFAULT_BACKOFF_MULT));
                    MySingleton.getmInstance(GunlukPopular.this).addToRequestque(stringRequest);

                }

            }

        }

        else if(view.getId()==R.id.mTextViewUserLabel){
            // User label: "popular" is stored as profilgecis and the labelled user's profile
            // opens; this screen finishes.
            SharedPreferences.Editor editor=getSharedPreferences("profilneredengeciliyor",MODE_PRIVATE).edit();
            editor.putString("profilgecis","popular");
            editor.commit();
            Intent intent = new Intent(GunlukPopular.this, KisiProfilYeni.class);
            intent.putExtra("kisi_id", dataArray.get(position).getLabeluserid());
            intent.putExtra("kisi_isim", dataArray.get(position).getLabeluser());
            startActivity(intent);
            GunlukPopular.this.finish();
        }

        else if(view.getId()==R.id.textViewRepoemSayi){
            // Repoem count: the list dialog opens only for a count other than "0" and is filled by
            // repoemlerAl.
            if(!dataArray.get(position).getRepoemsayi().equals("0")) {
                AlertDialog.Builder alertDialogBuilder = new AlertDialog.Builder(GunlukPopular.this);
                final View messageView = ((LayoutInflater) this.getSystemService(Context.LAYOUT_INFLATER_SERVICE)).inflate(R.layout.alert_begeni, null, false);
                lvForBegeni=messageView.findViewById(R.id.lvforbegeni);
                send_kayitid_for_begenenler_al=dataArray.get(position).getHangisiir();
                prog=messageView.findViewById(R.id.progressBar2);
                prog.setVisibility(View.VISIBLE);
                repoemlerAl();

                alertDialogBuilder.setPositiveButton(getText(R.string.tmm).toString(),
                        new DialogInterface.OnClickListener() {
                            public void onClick(DialogInterface arg0, int arg1) {
                            }
                        });


                alertDialogBuilder.setView(messageView);
                final AlertDialog alertDialog = alertDialogBuilder.create();
                alertDialog.show();



                if (alertDialog != null && alertDialog.getWindow() != null) {
                    if(nightMode.equals("1")){
                        TypedValue typedValue = new TypedValue();
                        getTheme().resolveAttribute(R.attr.alertbackground, typedValue, true);
                        colorFromTheme = typedValue.data;
                        alertDialog.getWindow().setBackgroundDrawable(new ColorDrawable(colorFromTheme));
                        Button bNegative = alertDialog.getButton(DialogInterface.BUTTON_POSITIVE);
                        bNegative.setTextColor(Color.WHITE);
                    }
                }


            }
        }


        else if(view.getId()==R.id.textViewRepoemleyen){
            // Repoemer name: opens the repoemer's profile unless the repoemer is the current user,
            // in which case the tap does nothing.
            if(!dataArray.get(position).getRepoemid().equals(kisiid)){

                SharedPreferences.Editor editor=getSharedPreferences("profilneredengeciliyor",MODE_PRIVATE).edit();
                editor.putString("profilgecis","popular");
                editor.commit();
                Intent intent = new Intent(GunlukPopular.this, KisiProfilYeni.class);
                intent.putExtra("kisi_id", dataArray.get(position).getRepoemid());
                intent.putExtra("kisi_isim", dataArray.get(position).getIsimnickiki());
                startActivity(intent);
                GunlukPopular.this.finish();

            }

        }else if(view.getId()==R.id.imageViewIns){
            // The storage permission is asked first; after a grant the share does not continue,
            // and the icon has to be tapped again.
            if (ContextCompat.checkSelfPermission(GunlukPopular.this, Manifest.permission.WRITE_EXTERNAL_STORAGE) != PackageManager.PERMISSION_GRANTED){
                ActivityCompat.requestPermissions(GunlukPopular.this, new String[]{Manifest.permission.WRITE_EXTERNAL_STORAGE},MY_PERMISSIONS_REQUEST_PICK);

            }else {
                // The wait dialog shows while Picasso loads the row's wallpaper image.
                mdPick = new MaterialDialog.Builder(GunlukPopular.this)
                        .content(getText(R.string.lutfenbekleyin).toString())
                        .widgetColorRes(R.color.colorPrimaryDark)
                        .progress(true, 0)
                        .show();

                // The wallpaper URL uses the record id twice, once as the folder and once as the
                // file name. For example, id 42 loads telrizaPhotosWallpaper/42/42.jpg.
                Picasso.with(GunlukPopular.this).load("https://www.backend.example/telriza/telrizaPhotosWallpaper/"+ dataArray.get(position).getHangisiir() +"/"+ dataArray.get(position).getHangisiir() +".jpg").into(new Target()
                {
                    @Override
                    public void onBitmapLoaded(Bitmap bitmap, Picasso.LoadedFrom from)
                    {


                        // The wait dialog closes as soon as the bitmap arrives.
                        mdPick.dismiss();


                        ByteArrayOutputStream bytes = new ByteArrayOutputStream();
                        bitmap.compress(Bitmap.CompressFormat.JPEG, 100, bytes);
                        // insertImage adds the bitmap to the shared image store and returns the
                        // new entry's content URI as a string, which becomes the shared stream.
                        String path = MediaStore.Images.Media.insertImage(getContentResolver(), bitmap,"Title", null);

                        Intent shareIntent = new Intent(Intent.ACTION_SEND);
                        shareIntent.setType("image/png");
                        shareIntent.putExtra(Intent.EXTRA_STREAM, Uri.parse(path));

                        final PackageManager packageManager = getPackageManager();
                        boolean instagramInstalled = false;
                        // queryIntentActivities lists the apps that accept this share; the first
                        // whose package starts with the checked prefix is pinned with setPackage,
                        // so no chooser appears.
                        List<ResolveInfo> list = packageManager.queryIntentActivities(shareIntent, 0);
                        for(final ResolveInfo app : list){
                            final String packageName = app.activityInfo.packageName;
                            if(packageName.toLowerCase().startsWith("com.instagram.android")) {
                                shareIntent.setPackage(app.activityInfo.packageName);
                                instagramInstalled = true;
                                break;
                            }
                        }

                        // Without a matching app a toast is shown and nothing is shared.
                        if(instagramInstalled){
                            startActivity(shareIntent);


                        }else{
                            displayToast(getText(R.string.twitternoi).toString());
                        }

                    }

                    @Override
                    public void onBitmapFailed(Drawable errorDrawable)
                    {
                    }

                    @Override
                    public void onPrepareLoad(Drawable placeHolderDrawable) {}
                });

            }

        }
        else if(view.getId()==R.id.imageViewTw){
            // The same permission check and image share as the branch above, with a different
            // package prefix.
            if (ContextCompat.checkSelfPermission(GunlukPopular.this, Manifest.permission.WRITE_EXTERNAL_STORAGE) != PackageManager.PERMISSION_GRANTED){
                ActivityCompat.requestPermissions(GunlukPopular.this, new String[]{Manifest.permission.WRITE_EXTERNAL_STORAGE},MY_PERMISSIONS_REQUEST_PICK);

            }else {
                mdPick = new MaterialDialog.Builder(GunlukPopular.this)
                        .content(getText(R.string.lutfenbekleyin).toString())
                        .widgetColorRes(R.color.colorPrimaryDark)
                        .progress(true, 0)
                        .show();

                Picasso.with(GunlukPopular.this).load("https://www.backend.example/telriza/telrizaPhotosWallpaper/"+ dataArray.get(position).getHangisiir() +"/"+ dataArray.get(position).getHangisiir() +".jpg").into(new Target()
                {
                    @Override
                    public void onBitmapLoaded(Bitmap bitmap, Picasso.LoadedFrom from)
                    {


                        mdPick.dismiss();


                        ByteArrayOutputStream bytes = new ByteArrayOutputStream();
                        bitmap.compress(Bitmap.CompressFormat.JPEG, 100, bytes);
                        String path = MediaStore.Images.Media.insertImage(getContentResolver(), bitmap,"Title", null);

                        Intent shareIntent = new Intent(Intent.ACTION_SEND);
                        shareIntent.setType("image/png");
                        shareIntent.putExtra(Intent.EXTRA_STREAM, Uri.parse(path));

                        final PackageManager packageManager = getPackageManager();
                        boolean twitterInstalled = false;
                        List<ResolveInfo> list = packageManager.queryIntentActivities(shareIntent, 0);
                        for(final ResolveInfo app : list){
                            final String packageName = app.activityInfo.packageName;
                            if(packageName.toLowerCase().startsWith("com.twitter.android")) {
                                shareIntent.setPackage(app.activityInfo.packageName);
                                twitterInstalled = true;
                                break;
                            }
                        }

                        if(twitterInstalled){
                            startActivity(shareIntent);


                        }else{
                            displayToast(getText(R.string.twitternoi).toString());
                        }

                    }

                    @Override
                    public void onBitmapFailed(Drawable errorDrawable)
                    {
                    }

                    @Override
                    public void onPrepareLoad(Drawable placeHolderDrawable) {}
                });

            }

        }

        else if(view.getId()==R.id.imageViewFace){

            // The same permission check and image share again, with another package prefix and its
            // own not-installed text.
            if (ContextCompat.checkSelfPermission(GunlukPopular.this, Manifest.permission.WRITE_EXTERNAL_STORAGE) != PackageManager.PERMISSION_GRANTED){
                ActivityCompat.requestPermissions(GunlukPopular.this, new String[]{Manifest.permission.WRITE_EXTERNAL_STORAGE},MY_PERMISSIONS_REQUEST_PICK);

            }else {
                mdPick = new MaterialDialog.Builder(GunlukPopular.this)
                        .content(getText(R.string.lutfenbekleyin).toString())
                        .widgetColorRes(R.color.colorPrimaryDark)
                        .progress(true, 0)
                        .show();

                Picasso.with(GunlukPopular.this).load("https://www.backend.example/telriza/telrizaPhotosWallpaper/"+ dataArray.get(position).getHangisiir() +"/"+ dataArray.get(position).getHangisiir() +".jpg").into(new Target()
                {
                    @Override
                    public void onBitmapLoaded(Bitmap bitmap, Picasso.LoadedFrom from)
                    {
                        mdPick.dismiss();
                        ByteArrayOutputStream bytes = new ByteArrayOutputStream();
                        bitmap.compress(Bitmap.CompressFormat.JPEG, 100, bytes);
                        String path = MediaStore.Images.Media.insertImage(getContentResolver(), bitmap,"Title", null);

                        Intent shareIntent = new Intent(Intent.ACTION_SEND);
                        shareIntent.setType("image/png");
                        shareIntent.putExtra(Intent.EXTRA_STREAM, Uri.parse(path));

                        final PackageManager packageManager = getPackageManager();
                        boolean facebookInstalled = false;
                        List<ResolveInfo> list = packageManager.queryIntentActivities(shareIntent, 0);
                        for(final ResolveInfo app : list){
                            final String packageName = app.activityInfo.packageName;
                            if(packageName.toLowerCase().startsWith("com.facebook.katana")) {
                                shareIntent.setPackage(app.activityInfo.packageName);
                                facebookInstalled = true;
                                break;
                            }
                        }

                        if(facebookInstalled){
                            startActivity(shareIntent);


                        }else{
                            displayToast(getText(R.string.facenotins).toString());
                        }

                    }

                    @Override
                    public void onBitmapFailed(Drawable errorDrawable)
                    {
                    }

                    @Override
                    public void onPrepareLoad(Drawable placeHolderDrawable) {}
                });

            }


        }

        else if(view.getId()==R.id.imageViewShare){
            // Share menu: after the permission check, a dialog offers a plain text share and three
            // image shares of the row's title and poem.
            if (ContextCompat.checkSelfPermission(GunlukPopular.this, Manifest.permission.WRITE_EXTERNAL_STORAGE) != PackageManager.PERMISSION_GRANTED){
                ActivityCompat.requestPermissions(GunlukPopular.this, new String[]{Manifest.permission.WRITE_EXTERNAL_STORAGE},MY_PERMISSIONS_REQUEST_PICK);

            }else {
                final AlertDialog.Builder alertDialog = new AlertDialog.Builder(GunlukPopular.this);

                final View messageView = ((LayoutInflater) this.getSystemService(Context.LAYOUT_INFLATER_SERVICE)).inflate(R.layout.share_new, null, false);
                final TextView metinlisosyal = messageView.findViewById(R.id.textView29);
                ImageView face= messageView.findViewById(R.id.imageView93);
                ImageView twitter=messageView.findViewById(R.id.imageView95);
                ImageView instagram=messageView.findViewById(R.id.imageView94);



                metinlisosyal.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // Plain text share: title, poem, the poet label with the author's name and
                        // a store link, sent through a chooser.
                        String baslik = dataArray.get(position).getBaslik();
                        String siir = dataArray.get(position).getSiir();
                        String kisiisim = dataArray.get(position).getKisiisim();

                        Intent sendIntent = new Intent();
                        sendIntent.setAction(Intent.ACTION_SEND);
                        sendIntent.setType("text/plain");
                        sendIntent.putExtra(Intent.EXTRA_SUBJECT, "Subject");
                        sendIntent.putExtra(Intent.EXTRA_TEXT,baslik+"\n\n"+siir+"\n\n"+
                                getText(R.string.sair).toString()+": "+kisiisim+"\n"+"https://play.google.com/store/apps/details?id=com.telriza.telriza.telriza&hl=tr");
                        startActivity(Intent.createChooser(sendIntent, "Share"));

                    }
                });

                face.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        String baslik = dataArray.get(position).getBaslik();
                        String siir = dataArray.get(position).getSiir();
                        String kisiisim = dataArray.get(position).getKisiisim();
                        // shareFace receives title, poem and author name; its first two arguments
                        // become the image text.
                        shareFace(baslik,siir,kisiisim);
                    }
                });
                instagram.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        String baslik = dataArray.get(position).getBaslik();
                        String siir = dataArray.get(position).getSiir();
                        String kisiisim = dataArray.get(position).getKisiisim();
                        // shareinstagram receives the same three values; the first two become the
                        // image text.
                        shareinstagram(baslik,siir,kisiisim);
                    }
                });
                twitter.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        String baslik = dataArray.get(position).getBaslik();
                        String siir = dataArray.get(position).getSiir();
                        String kisiisim = dataArray.get(position).getKisiisim();
                        // shareTwitter receives the same three values; the first two become the
                        // image text.
                        shareTwitter(baslik,siir,kisiisim);
                    }
                });


                alertDialog.setView(messageView);
                alertDialog.create().show();

            }
        }
        else if(view.getId()==R.id.playvideo){
            // A video is marked as playing only when no other video is marked and no audio is
            // playing; otherwise the tap does nothing.
            if(preventDublicateVideoPlay.equals("0") && MainActivity.ikikeredinleme.equals("0")) {
                preventDublicateVideoPlay = "1";
                    // Stored so onPause or onEnter can mark this row stopped later.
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
                    // "izleniyor" marks the row's video as playing; all other fields are copied
                    // from the old row.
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
                    prepare_data.setSuperLikeCount(dataArray.get(position).getSuperLikeCount());
                    prepare_data.setIsSuperLike(dataArray.get(position).getIsSuperLike());
                    prepare_data.setPstar(dataArray.get(position).getPstar());
                    prepare_data.setIsStared(dataArray.get(position).getIsStared());
                    prepare_data.setYarismaid(dataArray.get(position).getYarismaid());
                    prepare_data.setIsyarismasiir(dataArray.get(position).getIsyarismasiir());
                    prepare_data.setHikayeCheck(dataArray.get(position).getHikayeCheck());
                    prepare_data.setHikayeGorulduMu(dataArray.get(position).getHikayeGorulduMu());
                    prepare_data.setFeelState(dataArray.get(position).getFeelState());
                    prepare_data.setSiirsoz(dataArray.get(position).getSiirsoz());
                    prepare_data.setDestekci(dataArray.get(position).getDestekci());
                    dataArray.set(position, prepare_data);
                    adapter.notifyDataSetChanged();

            }

        }
        else if(view.getId()==R.id.stopvideo){
            // Stop video: the flag and the marker are cleared first, then the row is rebuilt with
            // "durdur".
            preventDublicateVideoPlay="0";
            posForVideoStop=500;
            prepare_data=new KayitlarDataY();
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
            prepare_data.setSuperLikeCount(dataArray.get(position).getSuperLikeCount());
            prepare_data.setIsSuperLike(dataArray.get(position).getIsSuperLike());
            prepare_data.setPstar(dataArray.get(position).getPstar());
            prepare_data.setIsStared(dataArray.get(position).getIsStared());
            prepare_data.setYarismaid(dataArray.get(position).getYarismaid());
            prepare_data.setIsyarismasiir(dataArray.get(position).getIsyarismasiir());

            prepare_data.setHikayeCheck(dataArray.get(position).getHikayeCheck());
            prepare_data.setHikayeGorulduMu(dataArray.get(position).getHikayeGorulduMu());
            prepare_data.setFeelState(dataArray.get(position).getFeelState());
            prepare_data.setSiirsoz(dataArray.get(position).getSiirsoz());
            prepare_data.setDestekci(dataArray.get(position).getDestekci());


            dataArray.set(position,prepare_data);
            adapter.notifyDataSetChanged();

        }



        else if(view.getId()==R.id.textSes){

            // Audio taps are ignored while a video is marked as playing.
            if(preventDublicateVideoPlay.equals("0")){

                Connected();
                if(isConnected){
                    // On API 22 and below no runtime permission is asked and izinvarmi is written
                    // as "1" right away; newer versions go through the permission check in the
                    // else branch.
                    if(Build.VERSION.SDK_INT<=Build.VERSION_CODES.LOLLIPOP_MR1) {
                        SharedPreferences.Editor editor=getSharedPreferences("izinvarmi",MODE_PRIVATE).edit();
                        editor.putString("izinvarmi","1");
                        editor.commit();

                        // The label's text tells the two actions apart: the R.string.dinle text
                        // starts playback and the R.string.durdurr text stops it.
                        final TextView textViewSes=view.findViewById(R.id.textSes);
                        // a new playback is not started while another one is still running
                        if(MainActivity.ikikeredinleme.equals("0") || !textViewSes.getText().toString().equals(getText(R.string.dinle).toString())){

                            // Start: MainActivity.ikikeredinleme becomes "1", so no other row can
                            // start audio until this one ends or is stopped.
                            if(textViewSes.getText().toString().equals(getText(R.string.dinle).toString())){
                                MainActivity.ikikeredinleme="1";
                                // The listen count rises only on the user's first listen: dinleme
                                // "12" with dinledimi "0" becomes "13", dinledimi turns "1" and
                                // dinlemeYolla reports it; with dinledimi "1" the count stays
                                // "12".
                                yeniSayi=""+(Integer.parseInt(dataArray.get(position).getDinleme())+1);

                                prepare_data=new KayitlarDataY();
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
                                // "yukleniyor" marks the row as loading until
                                // Download.onPostExecute sets the next state.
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
                                prepare_data.setSuperLikeCount(dataArray.get(position).getSuperLikeCount());
                                prepare_data.setIsSuperLike(dataArray.get(position).getIsSuperLike());
                                prepare_data.setFeelState(dataArray.get(position).getFeelState());
                                prepare_data.setSiirsoz(dataArray.get(position).getSiirsoz());
                                prepare_data.setDestekci(dataArray.get(position).getDestekci());
                                prepare_data.setPstar(dataArray.get(position).getPstar());
                                prepare_data.setIsStared(dataArray.get(position).getIsStared());
                                prepare_data.setYarismaid(dataArray.get(position).getYarismaid());
                                prepare_data.setIsyarismasiir(dataArray.get(position).getIsyarismasiir());
                                prepare_data.setHikayeCheck(dataArray.get(position).getHikayeCheck());
                                prepare_data.setHikayeGorulduMu(dataArray.get(position).getHikayeGorulduMu());
                                if(dataArray.get(position).getDinledimi().equals("1")){
                                    prepare_data.setDinleme(dataArray.get(position).getDinleme());
                                }else{

                                    prepare_data.setDinleme(yeniSayi);
                                    prepare_data.setDinledimi("1");
                                    // Sent only in the branch that raises the count, so one listen
                                    // is reported per row.
                                    dinlemeYolla(dataArray.get(position).getHangisiir());

                                }

                                prepare_data.setKayitYolu(dataArray.get(position).getKayitYolu());

                                // The row is set before Download starts, because onPostExecute
                                // rebuilds it from dataArray at tiklananDinlePos.
                                dataArray.set(position,prepare_data);

                                tiklananDinlePos=position;
                                // Download fetches the row's kayityolu in the background and
                                // starts playback when it finishes.
                                new GunlukPopular.Download(GunlukPopular.this,dataArray.get(position).getKayitYolu()).execute();

                                adapter.notifyDataSetChanged();

                            }else if(textViewSes.getText().toString().equals(getText(R.string.durdurr).toString())){

                                // Stop: the row becomes "durduruldu", the player is released, the
                                // shared flag cleared and the downloaded file deleted.
                                prepare_data=new KayitlarDataY();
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
                                prepare_data.setFeelState(dataArray.get(position).getFeelState());
                                prepare_data.setSiirsoz(dataArray.get(position).getSiirsoz());
                                prepare_data.setDestekci(dataArray.get(position).getDestekci());
                                prepare_data.setIsimnickiki(dataArray.get(position).getIsimnickiki());
                                prepare_data.setRepoemid(dataArray.get(position).getRepoemid());
                                prepare_data.setRepoemstate(dataArray.get(position).getRepoemstate());
                                prepare_data.setRepoemsayi(dataArray.get(position).getRepoemsayi());
                                prepare_data.setSuperLikeCount(dataArray.get(position).getSuperLikeCount());
                                prepare_data.setIsSuperLike(dataArray.get(position).getIsSuperLike());

                                prepare_data.setPstar(dataArray.get(position).getPstar());
                                prepare_data.setIsStared(dataArray.get(position).getIsStared());
                                prepare_data.setYarismaid(dataArray.get(position).getYarismaid());
                                prepare_data.setIsyarismasiir(dataArray.get(position).getIsyarismasiir());

                                prepare_data.setHikayeCheck(dataArray.get(position).getHikayeCheck());
                                prepare_data.setHikayeGorulduMu(dataArray.get(position).getHikayeGorulduMu());

                                dataArray.set(position,prepare_data);

                                adapter.notifyDataSetChanged();

                                stopPlaying();

                                tiklananDinlePos=position;
                                // Reset so another row can start audio.
                                MainActivity.ikikeredinleme="0";
                                // mFileName holds the downloaded path at this point, so the played
                                // file is removed.
                                final File file = new File(GunlukPopular.mFileName);
                                if (file.exists())
                                    file.delete();

                            }


                        }



                    }else{
                        // Newer versions need the storage permission before downloading; a grant
                        // does not start playback, the label has to be tapped again.
                        if (ContextCompat.checkSelfPermission(GunlukPopular.this, Manifest.permission.WRITE_EXTERNAL_STORAGE) != PackageManager.PERMISSION_GRANTED){
                            ActivityCompat.requestPermissions(GunlukPopular.this, new String[]{Manifest.permission.WRITE_EXTERNAL_STORAGE},MY_PERMISSIONS_REQUEST_PICK);

                        }else {
                            // The same start and stop logic as the branch for API 22 and below.
                            final TextView textViewSes=view.findViewById(R.id.textSes);
                            if(MainActivity.ikikeredinleme.equals("0") || !textViewSes.getText().toString().equals(getText(R.string.dinle).toString())){

                                if(textViewSes.getText().toString().equals(getText(R.string.dinle).toString())){
                                    MainActivity.ikikeredinleme="1";

                                    // Example: dinleme "0" becomes "1" if this is the user's first
                                    // listen; otherwise the old count is kept below.
                                    yeniSayi=""+(Integer.parseInt(dataArray.get(position).getDinleme())+1);
                                    prepare_data=new KayitlarDataY();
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
                                    prepare_data.setSuperLikeCount(dataArray.get(position).getSuperLikeCount());
                                    prepare_data.setIsSuperLike(dataArray.get(position).getIsSuperLike());
                                    prepare_data.setPstar(dataArray.get(position).getPstar());
                                    prepare_data.setIsStared(dataArray.get(position).getIsStared());
                                    prepare_data.setYarismaid(dataArray.get(position).getYarismaid());
                                    prepare_data.setIsyarismasiir(dataArray.get(position).getIsyarismasiir());
                                    prepare_data.setHikayeCheck(dataArray.get(position).getHikayeCheck());
                                    prepare_data.setHikayeGorulduMu(dataArray.get(position).getHikayeGorulduMu());
                                    prepare_data.setFeelState(dataArray.get(position).getFeelState());
                                    prepare_data.setSiirsoz(dataArray.get(position).getSiirsoz());
                                    prepare_data.setDestekci(dataArray.get(position).getDestekci());


                                    if(dataArray.get(position).getDinledimi().equals("1")){
                                        prepare_data.setDinleme(dataArray.get(position).getDinleme());
                                    }else{

                                        prepare_data.setDinleme(yeniSayi);
                                        prepare_data.setDinledimi("1");
                                        // Sent only on the first listen, together with the count
                                        // rise.
                                        dinlemeYolla(dataArray.get(position).getHangisiir());
                                    }

                                    prepare_data.setKayitYolu(dataArray.get(position).getKayitYolu());
                                    dataArray.set(position,prepare_data);

                                    tiklananDinlePos=position;
                                    // onPostExecute rebuilds the row at tiklananDinlePos, which
                                    // was set just above.
                                    new GunlukPopular.Download(GunlukPopular.this,dataArray.get(position).getKayitYolu()).execute();
                                    adapter.notifyDataSetChanged();

                                }else if(textViewSes.getText().toString().equals(getText(R.string.durdurr).toString())){

                                    // Stop: the row becomes "durduruldu", then the player is
                                    // released and the file removed.
                                    prepare_data=new KayitlarDataY();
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
                                    prepare_data.setSuperLikeCount(dataArray.get(position).getSuperLikeCount());
                                    prepare_data.setIsSuperLike(dataArray.get(position).getIsSuperLike());
                                    prepare_data.setPstar(dataArray.get(position).getPstar());
                                    prepare_data.setIsStared(dataArray.get(position).getIsStared());
                                    prepare_data.setYarismaid(dataArray.get(position).getYarismaid());
                                    prepare_data.setIsyarismasiir(dataArray.get(position).getIsyarismasiir());
                                    prepare_data.setHikayeCheck(dataArray.get(position).getHikayeCheck());
                                    prepare_data.setHikayeGorulduMu(dataArray.get(position).getHikayeGorulduMu());
                                    prepare_data.setFeelState(dataArray.get(position).getFeelState());
                                    prepare_data.setSiirsoz(dataArray.get(position).getSiirsoz());
                                    prepare_data.setDestekci(dataArray.get(position).getDestekci());


                                    dataArray.set(position,prepare_data);
                                    adapter.notifyDataSetChanged();
                                    stopPlaying();
                                    tiklananDinlePos=position;

                                    // Reset so another row can start audio.
                                    MainActivity.ikikeredinleme="0";
                                    final File file = new File(GunlukPopular.mFileName);
                                    if (file.exists())
                                        file.delete();

                                }

                            }

                        }

                    }

                }else{
                    // Without a connection only a toast is shown.
                    displayToast(getText(R.string.noi).toString());

                }


            }



        }


        else if(view.getId()==R.id.textView12){

            // Like count: the likers dialog opens only for a count other than "0".
            if(!dataArray.get(position).getKalp().equals("0")){
                AlertDialog.Builder alertDialogBuilder = new AlertDialog.Builder(GunlukPopular.this);
                final View messageView = ((LayoutInflater) this.getSystemService(Context.LAYOUT_INFLATER_SERVICE)).inflate(R.layout.alert_begeni, null, false);
                lvForBegeni=messageView.findViewById(R.id.lvforbegeni);
                send_kayitid_for_begenenler_al=dataArray.get(position).getHangisiir();
                prog=messageView.findViewById(R.id.progressBar2);
                // The spinner shows while begenenlerAl waits for its reply.
                prog.setVisibility(View.VISIBLE);
                begenenlerAl();



                alertDialogBuilder.setPositiveButton(getText(R.string.tmm).toString(),
                        new DialogInterface.OnClickListener() {
                            public void onClick(DialogInterface arg0, int arg1) {
                            }
                        });


                alertDialogBuilder.setView(messageView);
                final AlertDialog alertDialog = alertDialogBuilder.create();
                // Buttons exist only once the dialog is shown, so the repaint comes after show().
                alertDialog.show();

                if (alertDialog != null && alertDialog.getWindow() != null) {
                    if(nightMode.equals("1")){
                        TypedValue typedValue = new TypedValue();
                        getTheme().resolveAttribute(R.attr.alertbackground, typedValue, true);
                        colorFromTheme = typedValue.data;
                        alertDialog.getWindow().setBackgroundDrawable(new ColorDrawable(colorFromTheme));
                        Button bNegative = alertDialog.getButton(DialogInterface.BUTTON_POSITIVE);
                        bNegative.setTextColor(Color.WHITE);
                    }
                }
            }
        }


        else if(view.getId()==R.id.imageView14){
            // Badge icon: tuyGoster shows the badge image and title for the row's tuy value.
            tuyGoster(view,dataArray.get(position).getTuy());
        }


        else if(view.getId()==R.id.imageView40){
            // posForPaylas keeps the row for the report, which runs only after the dialog or popup
            // is answered.
            posForPaylas=position;
            // Before API 20 a framework dialog with a report button is used; from API 20 on the
            // popup menu is shown instead.
            if (Build.VERSION.SDK_INT < Build.VERSION_CODES.KITKAT_WATCH)
            {
                android.app.AlertDialog.Builder alertDialogBuilder = new android.app.AlertDialog.Builder(GunlukPopular.this);

                final View messageView = ((LayoutInflater) this.getSystemService(Context.LAYOUT_INFLATER_SERVICE)).inflate(R.layout.alert_three_dot, null, false);
                alertDialogBuilder.setNegativeButton(getText(R.string.iptal).toString(),
                        new DialogInterface.OnClickListener() {
                            public void onClick(DialogInterface arg0, int arg1) {
                            }
                        });
                // The report runs from the positive button; the negative one just closes the
                // dialog.
                alertDialogBuilder.setPositiveButton(getText(R.string.sikayet).toString(),
                        new DialogInterface.OnClickListener() {
                            public void onClick(DialogInterface arg0, int arg1) {
                                Connected();
                                if (isConnected) {
                                    // The report targets the row's record id, read when the button
                                    // is pressed; the toast shows before the request is sent.
                                    sikayetKarsi = dataArray.get(posForPaylas).getHangisiir();
                                    displayToast(getText(R.string.sikayetkayit).toString());

                                    // The reply and errors are ignored.
                                    StringRequest stringRequest = new StringRequest(Request.Method.POST, "https://www.backend.example/telriza/sikayetetG.php", new Response.Listener<String>() {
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
                                            Map<String, String> parametre = new HashMap<String, String>();
                                            parametre.put("kisi_id", kisiid);
                                            parametre.put("karsi_taraf", sikayetKarsi);
                                            parametre.put("token", usertoken);
                                            return parametre;
                                        }
                                    };
                                    // A 0 ms timeout with Volley's default retry count and backoff
                                    // multiplier.
                                    stringRequest.setRetryPolicy(new DefaultRetryPolicy(0,DefaultRetryPolicy.DEFAULT_MAX_RETRIES,DefaultRetryPolicy.DEFAULT_BACKOFF_MULT));
                                    MySingleton.getmInstance(GunlukPopular.this).addToRequestque(stringRequest);

                                }else{
                                    displayToast(getText(R.string.noi).toString());
                                }


                            }
                        });


                alertDialogBuilder.setView(messageView);
                final android.app.AlertDialog alertDialog = alertDialogBuilder.create();

                // Buttons exist only once the dialog is shown, so the repaint below follows
                // show().
                alertDialog.show();


                if (alertDialog != null && alertDialog.getWindow() != null) {
                    if(nightMode.equals("1")){
                        TypedValue typedValue = new TypedValue();
                        getTheme().resolveAttribute(R.attr.alertbackground, typedValue, true);
                        colorFromTheme = typedValue.data;
                        alertDialog.getWindow().setBackgroundDrawable(new ColorDrawable(colorFromTheme));

                        Button bPositive = alertDialog.getButton(DialogInterface.BUTTON_POSITIVE);
                        Button bNegative = alertDialog.getButton(DialogInterface.BUTTON_NEGATIVE);
                        Button bNotr=alertDialog.getButton(DialogInterface.BUTTON_NEUTRAL);

                        bPositive.setTextColor(Color.WHITE);
                        bNegative.setTextColor(Color.WHITE);
                        bNotr.setTextColor(Color.WHITE);

                        if(Build.VERSION.SDK_INT < Build.VERSION_CODES.KITKAT_WATCH){
                            bPositive.setTextColor(Color.BLACK);
                            bNegative.setTextColor(Color.BLACK);
                            bNotr.setTextColor(Color.BLACK);
                        }else{
                            bPositive.setTextColor(Color.WHITE);
                            bNegative.setTextColor(Color.WHITE);
                            bNotr.setTextColor(Color.WHITE);
                        }
                    }
                }
            }else{
                // showPopupMenu anchors the popup at the tapped view.
                showPopupMenu(view);
            }



        }

        else if(view.getId()==R.id.imageView){
            // Author photo: profilFotoGoster receives the author id and the author's name.
            profilFotoGoster(view,dataArray.get(position).getkisifoto(),dataArray.get(position).getKisiisim());


        }



        else if(view.getId()==R.id.imageView4){
            // id 0 opens the enlarged photo and finishes this screen; any other id toggles the
            // like as a long press does, with the heart animation.
            if(id==0){
                Intent intent= new Intent(GunlukPopular.this,FotoBuyult.class);
                intent.putExtra("foto",dataArray.get(position).getHangisiir());
                intent.putExtra("scroll",""+position);
                intent.putExtra("nereden","popular");
                startActivity(intent);
                GunlukPopular.this.finish();

            }else{

                // These three fields are set before the send call because the send methods here
                // take no row argument. They must already describe this row when the request is
                // created.
                sendBegeniHangiKayit = dataArray.get(position).getHangisiir();
                posForBegeni = position;
                karsitarafidfortoplambegeniartir = dataArray.get(position).getkisifoto();
                // The same sender choice as the long press: soz entries first, then repoemstate
                // "2" with the repoem id, then the plain sender.
                if(dataArray.get(position).getSiirsoz().equals("1")){
                    sendBegeniSoz();
                }else {
                    if(dataArray.get(position).getRepoemstate().equals("2")){
                        sendBegeniRepoem(dataArray.get(position).getRepoemid());
                    }else{
                        sendBegeni();
                    }

                }


                // Not liked yet: the copy gets "1" and the count plus one.
                if (dataArray.get(position).getBegendimMi().equals("0")) {
                    prepare_data = new KayitlarDataY();
                    prepare_data.setSiiryolu(dataArray.get(posForBegeni).getSiirYolu());
                    prepare_data.setTip(dataArray.get(posForBegeni).getTip());
                    prepare_data.setBaslik(dataArray.get(posForBegeni ).getBaslik());
                    prepare_data.setKisiisim(dataArray.get(posForBegeni).getKisiisim());
                    prepare_data.setSiir(dataArray.get(posForBegeni).getSiir());
                    // Example: kalp "5" becomes "6".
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
                    prepare_data.setSuperLikeCount(dataArray.get(posForBegeni).getSuperLikeCount());
                    prepare_data.setIsSuperLike(dataArray.get(posForBegeni).getIsSuperLike());
                    prepare_data.setPstar(dataArray.get(posForBegeni).getPstar());
                    prepare_data.setIsStared(dataArray.get(posForBegeni).getIsStared());
                    prepare_data.setYarismaid(dataArray.get(posForBegeni).getYarismaid());
                    prepare_data.setIsyarismasiir(dataArray.get(posForBegeni).getIsyarismasiir());
                    prepare_data.setHikayeCheck(dataArray.get(posForBegeni).getHikayeCheck());
                    prepare_data.setHikayeGorulduMu(dataArray.get(posForBegeni).getHikayeGorulduMu());
                    prepare_data.setFeelState(dataArray.get(posForBegeni).getFeelState());
                    prepare_data.setSiirsoz(dataArray.get(posForBegeni).getSiirsoz());
                    prepare_data.setDestekci(dataArray.get(posForBegeni).getDestekci());

                    // Set back at position, which equals posForBegeni here.
                    dataArray.set(position, prepare_data);
                    adapter.notifyDataSetChanged();

                    // kalpgibi plays on the heart view for a like.
                    animFadein = AnimationUtils.loadAnimation(GunlukPopular.this, R.anim.kalpgibi);

                    kalp.setAnimation(animFadein);
                    kalp.startAnimation(animFadein);

                } else {

                    prepare_data=new KayitlarDataY();
                    prepare_data.setSiiryolu(dataArray.get(posForBegeni).getSiirYolu());
                    prepare_data.setTip(dataArray.get(posForBegeni).getTip());
                    prepare_data.setBaslik(dataArray.get(posForBegeni ).getBaslik());
                    prepare_data.setKisiisim(dataArray.get(posForBegeni).getKisiisim());
                    prepare_data.setSiir(dataArray.get(posForBegeni).getSiir());
                    // Unlike: the count drops by one but never below zero, so "0" stays "0".
                    final int sayiKalp=Integer.parseInt(dataArray.get(posForBegeni).getKalp());
                    if(sayiKalp==0){
                        yeniSayi = "" + (sayiKalp) ;
                    }else{
                        yeniSayi = "" + (sayiKalp - 1);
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
                    prepare_data.setSuperLikeCount(dataArray.get(posForBegeni).getSuperLikeCount());
                    prepare_data.setIsSuperLike(dataArray.get(posForBegeni).getIsSuperLike());
                    prepare_data.setPstar(dataArray.get(posForBegeni).getPstar());
                    prepare_data.setIsStared(dataArray.get(posForBegeni).getIsStared());
                    prepare_data.setYarismaid(dataArray.get(posForBegeni).getYarismaid());
                    prepare_data.setIsyarismasiir(dataArray.get(posForBegeni).getIsyarismasiir());
                    prepare_data.setHikayeCheck(dataArray.get(posForBegeni).getHikayeCheck());
                    prepare_data.setHikayeGorulduMu(dataArray.get(posForBegeni).getHikayeGorulduMu());
                    prepare_data.setFeelState(dataArray.get(posForBegeni).getFeelState());
                    prepare_data.setSiirsoz(dataArray.get(posForBegeni).getSiirsoz());
                    prepare_data.setDestekci(dataArray.get(posForBegeni).getDestekci());

                    // The copy replaces the row at posForBegeni, the same index as position.
                    dataArray.set(posForBegeni, prepare_data);
                    adapter.notifyDataSetChanged();

                    animFadein = AnimationUtils.loadAnimation(GunlukPopular.this, R.anim.top_bottom);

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

            }

        }


        else if(view.getId()==R.id.imageView69){

            // Favourite: the sender depends only on siirsoz, the local flag flips between "0" and
            // "1", and the like count is copied unchanged.
            sendBegeniHangiKayit=dataArray.get(position).getHangisiir();
            posForBegeni=position;
            karsitarafidfortoplambegeniartir=dataArray.get(position).getkisifoto();
            // Flag "0": the copy gets "1"; any other value is turned into "0" in the else branch.
            if(dataArray.get(position).getFavori().equals("0")){

                if(dataArray.get(position).getSiirsoz().equals("1")){
                    sendFavoriSoz();
                }else{
                    sendFavori();
                }

                prepare_data=new KayitlarDataY();
                prepare_data.setSiiryolu(dataArray.get(position).getSiirYolu());
                prepare_data.setTip(dataArray.get(position).getTip());
                prepare_data.setBaslik(dataArray.get(position ).getBaslik());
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
                // The favourite flag is the only field changed in this copy.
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
                prepare_data.setSuperLikeCount(dataArray.get(posForBegeni).getSuperLikeCount());
                prepare_data.setIsSuperLike(dataArray.get(posForBegeni).getIsSuperLike());
                prepare_data.setPstar(dataArray.get(posForBegeni).getPstar());
                prepare_data.setIsStared(dataArray.get(posForBegeni).getIsStared());
                prepare_data.setYarismaid(dataArray.get(posForBegeni).getYarismaid());
                prepare_data.setIsyarismasiir(dataArray.get(posForBegeni).getIsyarismasiir());
                prepare_data.setHikayeCheck(dataArray.get(posForBegeni).getHikayeCheck());
                prepare_data.setHikayeGorulduMu(dataArray.get(posForBegeni).getHikayeGorulduMu());
                prepare_data.setFeelState(dataArray.get(posForBegeni).getFeelState());
                prepare_data.setSiirsoz(dataArray.get(posForBegeni).getSiirsoz());
                prepare_data.setDestekci(dataArray.get(posForBegeni).getDestekci());

                dataArray.set(position,prepare_data);

                adapter.notifyDataSetChanged();

            }else{

                // The same senders are called for removing a favourite; the request carries no
                // direction.
                if(dataArray.get(position).getSiirsoz().equals("1")){
                    sendFavoriSoz();
                }else{
                    sendFavori();
                }
                prepare_data=new KayitlarDataY();
                prepare_data.setSiiryolu(dataArray.get(position).getSiirYolu());
                prepare_data.setTip(dataArray.get(position).getTip());
                prepare_data.setBaslik(dataArray.get(position ).getBaslik());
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
                // The favourite flag is set back to "0"; every other field is copied.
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
                prepare_data.setSuperLikeCount(dataArray.get(posForBegeni).getSuperLikeCount());
                prepare_data.setIsSuperLike(dataArray.get(posForBegeni).getIsSuperLike());
                prepare_data.setPstar(dataArray.get(posForBegeni).getPstar());
                prepare_data.setIsStared(dataArray.get(posForBegeni).getIsStared());
                prepare_data.setYarismaid(dataArray.get(posForBegeni).getYarismaid());
                prepare_data.setIsyarismasiir(dataArray.get(posForBegeni).getIsyarismasiir());
                prepare_data.setHikayeCheck(dataArray.get(posForBegeni).getHikayeCheck());
                prepare_data.setHikayeGorulduMu(dataArray.get(posForBegeni).getHikayeGorulduMu());
                prepare_data.setFeelState(dataArray.get(posForBegeni).getFeelState());
                prepare_data.setSiirsoz(dataArray.get(posForBegeni).getSiirsoz());
                prepare_data.setDestekci(dataArray.get(posForBegeni).getDestekci());

                dataArray.set(position,prepare_data);

                adapter.notifyDataSetChanged();

            }

        }
        else if(view.getId()==R.id.imageView12){
            // like button: toggles the like without an animation
            sendBegeniHangiKayit=dataArray.get(position).getHangisiir();
            posForBegeni=position;
            karsitarafidfortoplambegeniartir=dataArray.get(position).getkisifoto();
            // Not liked yet: the sender is chosen as for the long press, then the count rises by
            // one, for example "9" to "10", and the flag becomes "1".
            if(dataArray.get(position).getBegendimMi().equals("0")){

                if(dataArray.get(position).getSiirsoz().equals("1")){
                    sendBegeniSoz();
                }else {
                    if(dataArray.get(position).getRepoemstate().equals("2")){
                        sendBegeniRepoem(dataArray.get(position).getRepoemid());
                    }else{
                        sendBegeni();
                    }
                }

                prepare_data=new KayitlarDataY();
                prepare_data.setSiiryolu(dataArray.get(position).getSiirYolu());
                prepare_data.setTip(dataArray.get(position).getTip());
                prepare_data.setBaslik(dataArray.get(position).getBaslik());
                prepare_data.setKisiisim(dataArray.get(position).getKisiisim());
                prepare_data.setSiir(dataArray.get(position).getSiir());
                yeniSayi = "" + (Integer.parseInt(dataArray.get(position).getKalp()) + 1);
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
                prepare_data.setSuperLikeCount(dataArray.get(posForBegeni).getSuperLikeCount());
                prepare_data.setIsSuperLike(dataArray.get(posForBegeni).getIsSuperLike());
                prepare_data.setPstar(dataArray.get(posForBegeni).getPstar());
                prepare_data.setIsStared(dataArray.get(posForBegeni).getIsStared());
                prepare_data.setYarismaid(dataArray.get(posForBegeni).getYarismaid());
                prepare_data.setIsyarismasiir(dataArray.get(posForBegeni).getIsyarismasiir());
                prepare_data.setHikayeCheck(dataArray.get(posForBegeni).getHikayeCheck());
                prepare_data.setHikayeGorulduMu(dataArray.get(posForBegeni).getHikayeGorulduMu());
                prepare_data.setFeelState(dataArray.get(posForBegeni).getFeelState());
                prepare_data.setSiirsoz(dataArray.get(posForBegeni).getSiirsoz());
                prepare_data.setDestekci(dataArray.get(posForBegeni).getDestekci());

                // The copy replaces the row at the same position; no animation is played in this
                // branch.
                dataArray.set(position,prepare_data);

                adapter.notifyDataSetChanged();

            }else{

                // The same sender as for a like; only the local state differs.
                if(dataArray.get(position).getSiirsoz().equals("1")){
                    sendBegeniSoz();
                }else {
                    if(dataArray.get(position).getRepoemstate().equals("2")){
                        sendBegeniRepoem(dataArray.get(position).getRepoemid());
                    }else{
                        sendBegeni();
                    }
                }

                prepare_data=new KayitlarDataY();
                prepare_data.setSiiryolu(dataArray.get(position).getSiirYolu());
                prepare_data.setTip(dataArray.get(position).getTip());
                prepare_data.setBaslik(dataArray.get(position).getBaslik());
                prepare_data.setKisiisim(dataArray.get(position).getKisiisim());
                prepare_data.setSiir(dataArray.get(position).getSiir());
                // The count drops by one but never below zero: "1" becomes "0", "0" stays "0".
                final int sayiKalp=Integer.parseInt(dataArray.get(position).getKalp());
                if(sayiKalp==0){
                    yeniSayi = "" + (sayiKalp) ;
                }else{
                    yeniSayi = "" + (sayiKalp - 1);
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
                prepare_data.setSuperLikeCount(dataArray.get(posForBegeni).getSuperLikeCount());
                prepare_data.setIsSuperLike(dataArray.get(posForBegeni).getIsSuperLike());
                prepare_data.setPstar(dataArray.get(posForBegeni).getPstar());
                prepare_data.setIsStared(dataArray.get(posForBegeni).getIsStared());
                prepare_data.setYarismaid(dataArray.get(posForBegeni).getYarismaid());
                prepare_data.setIsyarismasiir(dataArray.get(posForBegeni).getIsyarismasiir());
                prepare_data.setHikayeCheck(dataArray.get(posForBegeni).getHikayeCheck());
                prepare_data.setHikayeGorulduMu(dataArray.get(posForBegeni).getHikayeGorulduMu());
                prepare_data.setFeelState(dataArray.get(posForBegeni).getFeelState());
                prepare_data.setSiirsoz(dataArray.get(posForBegeni).getSiirsoz());
                prepare_data.setDestekci(dataArray.get(posForBegeni).getDestekci());

                dataArray.set(position,prepare_data);

                adapter.notifyDataSetChanged();

            }

        }
        else if(view.getId()==R.id.textOynat){
            // id 0 opens the reader with the row's title, poem, photo flag, font and colour, then
            // finishes this screen; any other id toggles the like.
            if(id==0){

                Intent intent= new Intent(GunlukPopular.this,Siiroku.class);
                intent.putExtra("baslik",dataArray.get(position).getBaslik());
                intent.putExtra("scroll",""+position);
                intent.putExtra("fotovarmiyokmu",dataArray.get(position).getSiirYolu());
                intent.putExtra("siir",dataArray.get(position).getSiir());
                intent.putExtra("nereden","popular");
                intent.putExtra("foto",dataArray.get(position).getHangisiir());
                intent.putExtra("font",dataArray.get(position).getFont());
                intent.putExtra("renk",dataArray.get(position).getRenk());
                startActivity(intent);
                GunlukPopular.this.finish();
            }else{
                // The shared fields are set before the sender is called, because the senders take
                // no row argument.
                sendBegeniHangiKayit = dataArray.get(position).getHangisiir();
                posForBegeni = position;
                karsitarafidfortoplambegeniartir = dataArray.get(position).getkisifoto();
                if(dataArray.get(position).getSiirsoz().equals("1")){
                    sendBegeniSoz();
                }else {
                    if(dataArray.get(position).getRepoemstate().equals("2")){
                        sendBegeniRepoem(dataArray.get(position).getRepoemid());
                    }else{
                        sendBegeni();
                    }

                }


                if (dataArray.get(position).getBegendimMi().equals("0")) {
                    prepare_data = new KayitlarDataY();
                    prepare_data.setSiiryolu(dataArray.get(posForBegeni).getSiirYolu());
                    prepare_data.setTip(dataArray.get(posForBegeni).getTip());
                    prepare_data.setBaslik(dataArray.get(posForBegeni ).getBaslik());
                    prepare_data.setKisiisim(dataArray.get(posForBegeni).getKisiisim());
                    prepare_data.setSiir(dataArray.get(posForBegeni).getSiir());
                    // Example: kalp "0" becomes "1" on a like.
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
                    prepare_data.setSuperLikeCount(dataArray.get(posForBegeni).getSuperLikeCount());
                    prepare_data.setIsSuperLike(dataArray.get(posForBegeni).getIsSuperLike());
                    prepare_data.setPstar(dataArray.get(posForBegeni).getPstar());
                    prepare_data.setIsStared(dataArray.get(posForBegeni).getIsStared());
                    prepare_data.setYarismaid(dataArray.get(posForBegeni).getYarismaid());
                    prepare_data.setIsyarismasiir(dataArray.get(posForBegeni).getIsyarismasiir());
                    prepare_data.setHikayeCheck(dataArray.get(posForBegeni).getHikayeCheck());
                    prepare_data.setHikayeGorulduMu(dataArray.get(posForBegeni).getHikayeGorulduMu());
                    prepare_data.setFeelState(dataArray.get(posForBegeni).getFeelState());
                    prepare_data.setSiirsoz(dataArray.get(posForBegeni).getSiirsoz());
                    prepare_data.setDestekci(dataArray.get(posForBegeni).getDestekci());

                    dataArray.set(position, prepare_data);
                    adapter.notifyDataSetChanged();

                    animFadein = AnimationUtils.loadAnimation(GunlukPopular.this, R.anim.kalpgibi);

                    kalp.setAnimation(animFadein);
                    kalp.startAnimation(animFadein);

                } else {

                    prepare_data=new KayitlarDataY();
                    prepare_data.setSiiryolu(dataArray.get(posForBegeni).getSiirYolu());
                    prepare_data.setTip(dataArray.get(posForBegeni).getTip());
                    prepare_data.setBaslik(dataArray.get(posForBegeni ).getBaslik());
                    prepare_data.setKisiisim(dataArray.get(posForBegeni).getKisiisim());
                    prepare_data.setSiir(dataArray.get(posForBegeni).getSiir());
                    // Unlike: the count drops by one, never below zero.
                    final int sayiKalp=Integer.parseInt(dataArray.get(posForBegeni).getKalp());
                    if(sayiKalp==0){
                        yeniSayi = "" + (sayiKalp) ;
                    }else{
                        yeniSayi = "" + (sayiKalp - 1);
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
                    prepare_data.setSuperLikeCount(dataArray.get(posForBegeni).getSuperLikeCount());
                    prepare_data.setIsSuperLike(dataArray.get(posForBegeni).getIsSuperLike());
                    prepare_data.setPstar(dataArray.get(posForBegeni).getPstar());
                    prepare_data.setIsStared(dataArray.get(posForBegeni).getIsStared());
                    prepare_data.setYarismaid(dataArray.get(posForBegeni).getYarismaid());
                    prepare_data.setIsyarismasiir(dataArray.get(posForBegeni).getIsyarismasiir());
                    prepare_data.setHikayeCheck(dataArray.get(posForBegeni).getHikayeCheck());
                    prepare_data.setHikayeGorulduMu(dataArray.get(posForBegeni).getHikayeGorulduMu());
                    prepare_data.setFeelState(dataArray.get(posForBegeni).getFeelState());
                    prepare_data.setSiirsoz(dataArray.get(posForBegeni).getSiirsoz());
                    prepare_data.setDestekci(dataArray.get(posForBegeni).getDestekci());

                    dataArray.set(posForBegeni, prepare_data);
                    adapter.notifyDataSetChanged();

                    animFadein = AnimationUtils.loadAnimation(GunlukPopular.this, R.anim.top_bottom);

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

            }

        }
        else if(view.getId()==R.id.textView13){
            // opens the poem for reading
            Intent intent= new Intent(GunlukPopular.this,Siiroku.class);
            intent.putExtra("baslik",dataArray.get(position).getBaslik());
            intent.putExtra("fotovarmiyokmu",dataArray.get(position).getSiirYolu());
            intent.putExtra("siir",dataArray.get(position).getSiir());
            // The row position goes along as the scroll extra, and this screen finishes after
            // starting the reader.
            intent.putExtra("scroll",""+position);
            intent.putExtra("nereden","popular");
            intent.putExtra("foto",dataArray.get(position).getHangisiir());
            intent.putExtra("font",dataArray.get(position).getFont());
            intent.putExtra("renk",dataArray.get(position).getRenk());
            startActivity(intent);
            GunlukPopular.this.finish();
        }

    }


    /**
     * Sets isConnected from the active network: true when one exists and is connected or
     * connecting, false when there is none.
     */
    private void Connected() {
        ConnectivityManager connMgr = (ConnectivityManager)
                getSystemService(Context.CONNECTIVITY_SERVICE);
        NetworkInfo networkInfo = connMgr.getActiveNetworkInfo();
        isConnected = (networkInfo != null && networkInfo.isConnectedOrConnecting());
    }




    /**
     * Fetches the likers of send_kayitid_for_begenenler_al and fills the dialog's list. Tapping a
     * liker other than the current user opens that profile and finishes this screen.
     */
    private void begenenlerAl() {


        StringRequest stringRequestForbegenenler = new StringRequest(Request.Method.POST,
                "https://www.sample-host.example/telriza/BegenenlerAlG.php",
                new Response.Listener<String>() {
                    @Override
                    public void onResponse(String response) {

                        // A parse failure leaves the list empty and the spinner visible; the error
                        // listener below does nothing either.
                        gelenlerJsonForBegenenler = response;

                        if (gelenlerJsonForBegenenler != null) {


                            try {
                                JSONObject jsonObjectuu = new JSONObject(gelenlerJsonForBegenenler);
                                // The array has to be present under "telrizaBegenenler"; otherwise
                                // a JSONException ends the parse.
                                gelenkayitlarForBegenenler = jsonObjectuu.getJSONArray("telrizaBegenenler");

                                // A new list per reply, so the dialog shows only this record's
                                // likers.
                                dataArrayForBegeniler=new ArrayList<BegenilerData>();


                                for (int k = 0; k < gelenkayitlarForBegenenler.length(); k++) {
                                    JSONObject joo = gelenkayitlarForBegenenler.getJSONObject(k);


                                    gelen_begenen_kisi_id = joo.getString("kisi_id_begenen");
                                    begenen_isim = joo.getString("kisi_isim_begenen");
                                    prepare_begeniler = new BegenilerData();
                                    prepare_begeniler.setKisiidforfoto(gelen_begenen_kisi_id);
                                    prepare_begeniler.setIsim(begenen_isim);
                                    dataArrayForBegeniler.add(prepare_begeniler);


                                }




                                // A new BegenilerForAdapter is set on the dialog's list, and the
                                // spinner is hidden with GONE so it takes no space.
                                lvForBegeni.setAdapter(new BegenilerForAdapter(GunlukPopular.this, dataArrayForBegeniler));
                                prog.setVisibility(View.GONE);


                                lvForBegeni.setOnItemClickListener(new AdapterView.OnItemClickListener() {
                                    @Override
                                    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {


                                        // The current user's own entry in the list does nothing
                                        // when tapped.
                                        if(!kisiid.equals(dataArrayForBegeniler.get(position).getKisiidforfoto())) {

                                            SharedPreferences sharedPreferencesForprofilgelensayfa = GunlukPopular.this.getSharedPreferences("profilneredengeciliyor", Context.MODE_PRIVATE);
                                            SharedPreferences.Editor editorprofilgecis = sharedPreferencesForprofilgelensayfa.edit();
                                            editorprofilgecis.putString("profilgecis", "popular");
                                            editorprofilgecis.apply();
                                            Intent yollabeg = new Intent(GunlukPopular.this, KisiProfilYeni.class);
                                            // The tapped liker's id and name are read from
                                            // dataArrayForBegeniler, which matches the adapter
                                            // just set.
                                            yollabeg.putExtra("kisi_id",dataArrayForBegeniler.get(position).getKisiidforfoto());
                                            yollabeg.putExtra("kisi_isim", dataArrayForBegeniler.get(position).getIsim());

                                            GunlukPopular.this.startActivity(yollabeg);
                                            GunlukPopular.this.finish();

                                        }
                                    }
                                });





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
                Map<String, String> postMap = new HashMap<String, String>();
                postMap.put("kisi_id_telriza",kisiid);
                // The record id is read from the shared field when Volley builds the body.
                postMap.put("hangi_siir",  send_kayitid_for_begenenler_al);
                postMap.put("token", usertoken);


                return postMap;
            }

        };

        // No retry policy is set here, so Volley's default applies.
        MySingleton.getmInstance(GunlukPopular.this).addToRequestque(stringRequestForbegenenler);


    }





    /**
     * Queues a like for a soz entry. The record and author ids are copied into locals now, because
     * getParams runs later when Volley sends the request and another tap may have changed the
     * shared fields by then. The body carries no like or unlike flag, so a like and an unlike send
     * the same request.
     */
    private void sendBegeniSoz() {
        final String hangiSiir = sendBegeniHangiKayit;
        final String sahipId = karsitarafidfortoplambegeniartir;

        StringRequest stringRequestForbegeniSoz = new StringRequest(Request.Method.POST,
                "https://www.sample-host.example/telriza/BegenGSoz.php",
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
                Map<String, String> postMap = new HashMap<String, String>();
                postMap.put("kisi_id_telriza", kisiid);
                postMap.put("hangi_siir", hangiSiir);
                // toplam_begeni_icin_kisiidal carries the author id captured at call time.
                postMap.put("toplam_begeni_icin_kisiidal",sahipId);


                postMap.put("token", usertoken);


                return postMap;
            }

        };
        // A 0 ms timeout, one retry and a backoff multiplier of 1.
        stringRequestForbegeniSoz.setRetryPolicy(new DefaultRetryPolicy(0, 1, 1));
        MySingleton.getmInstance(GunlukPopular.this).addToRequestque(stringRequestForbegeniSoz);
    }


    /**
     * Plain-entry counterpart of sendBegeniSoz, with the same parameters and the same early copy
     * of the ids; it serves like and unlike alike.
     */
    private void sendBegeni() {
        final String hangiSiir = sendBegeniHangiKayit;
        final String sahipId = karsitarafidfortoplambegeniartir;

        StringRequest stringRequestForbegeni = new StringRequest(Request.Method.POST,
                "https://www.sample-host.example/telriza/BegenG.php",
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
                Map<String, String> postMap = new HashMap<String, String>();
                postMap.put("kisi_id_telriza", kisiid);
                postMap.put("hangi_siir", hangiSiir);
                postMap.put("toplam_begeni_icin_kisiidal",sahipId);


                postMap.put("token", usertoken);


                return postMap;
            }

        };
        // A 0 ms timeout, one retry and a backoff multiplier of 1.
        stringRequestForbegeni.setRetryPolicy(new DefaultRetryPolicy(0, 1, 1));
        MySingleton.getmInstance(GunlukPopular.this).addToRequestque(stringRequestForbegeni);
    }


    /**
     * Favourite toggle for soz entries. The ids are copied at call time, and adding and removing a
     * favourite send the same body.
     */
    private void sendFavoriSoz() {
        final String hangiSiir = sendBegeniHangiKayit;
        final String sahipId = karsitarafidfortoplambegeniartir;

        StringRequest stringRequestForbegeni = new StringRequest(Request.Method.POST,
                "https://www.sample-host.example/telriza/favoriEkleCikarGSoz.php",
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
                Map<String, String> postMap = new HashMap<String, String>();
                postMap.put("kisi_id_telriza", kisiid);
                postMap.put("hangi_siir", hangiSiir);
                postMap.put("toplam_begeni_icin_kisiidal",sahipId);


                postMap.put("token", usertoken);


                return postMap;
            }

        };
        stringRequestForbegeni.setRetryPolicy(new DefaultRetryPolicy(0, 1, 1));
        MySingleton.getmInstance(GunlukPopular.this).addToRequestque(stringRequestForbegeni);
    }



    /**
     * Favourite toggle for plain entries, with the same parameters and early copy of the ids as
     * sendFavoriSoz.
     */
    private void sendFavori() {
        final String hangiSiir = sendBegeniHangiKayit;
        final String sahipId = karsitarafidfortoplambegeniartir;

        StringRequest stringRequestForbegeni = new StringRequest(Request.Method.POST,
                "https://www.sample-host.example/telriza/favoriEkleCikarG.php",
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
                Map<String, String> postMap = new HashMap<String, String>();
                postMap.put("kisi_id_telriza", kisiid);
                        postMap.put("hangi_siir", hangiSiir);
                        postMap.put("toplam_begeni_icin_kisiidal",sahipId);


                        postMap.put("token", usertoken);


                        return postMap;
                        }

                        };
        stringRequestForbegeni.setRetryPolicy(new DefaultRetryPolicy(0, 1, 1));
        MySingleton.getmInstance(GunlukPopular.this).addToRequestque(stringRequestForbegeni);
    }








    /**
     * Shows a dialog with the author's photo and, for authors other than the current user, a
     * profile button that opens KisiProfilYeni and finishes this screen. v is not read.
     */
    public void profilFotoGoster(View v,String kisi_id_foto,String kisi_isim) {
        // custom dialog




        hideKeyboard(GunlukPopular.this);
        //Double Click Koruması

        if (SystemClock.elapsedRealtime() - lastClickTime < 500){
            return;
        }
        // Calls within 500 ms of the last stored time return early: a second tap 300 ms after the
        // first shows nothing, one 600 ms after opens another dialog.
        lastClickTime = SystemClock.elapsedRealtime();
        //Double Click Koruması



        android.app.AlertDialog.Builder alert = new android.app.AlertDialog.Builder(GunlukPopular.this);

        LayoutInflater inflater = (LayoutInflater) getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        // Inflated with a null parent; the dialog provides the frame around this layout.
        View vg= inflater.inflate(R.layout.kisi_profil_alert, null);

        foto = vg.findViewById(R.id.imageView3);




        // The photo path repeats the id. For example, kisi_id_foto "42" gives
        // .../telrizaProfilPhotos/42/42.jpg. Both caches are bypassed, so every opening refetches
        // the image and a changed photo shows at once.
        Picasso.with(GunlukPopular.this)
                .load("https://www.sample-host.example/telriza/telrizaProfilPhotos/" + kisi_id_foto + "/" + kisi_id_foto+
                        ".jpg")
                .placeholder(R.drawable.eses)
                .centerCrop()
                .resize(496, 496)
                .memoryPolicy(MemoryPolicy.NO_CACHE)
                .networkPolicy(NetworkPolicy.NO_CACHE)
                .into(foto, new com.squareup.picasso.Callback() {
                    @Override
                    public void onSuccess() {



                    }

                    @Override
                    public void onError() {


                    }
                });





        // The profile button is added only for other users, so the current user's own photo dialog
        // has just the close button.
        if(!kisi_id_foto.equals(kisiid)) {
            alert.setNeutralButton(getText(R.string.profil).toString(), new DialogInterface.OnClickListener() {
                public void onClick(DialogInterface dialog, int whichButton) {

                    SharedPreferences sharedPreferencesForprofilgelensayfa = GunlukPopular.this.getSharedPreferences("profilneredengeciliyor", Context.MODE_PRIVATE);
                    SharedPreferences.Editor editorprofilgecis = sharedPreferencesForprofilgelensayfa.edit();
                    editorprofilgecis.putString("profilgecis", "popular");
                    // commit writes synchronously, so profilgecis is stored before the profile
                    // screen starts.
                    editorprofilgecis.commit();
                    Intent yollacikis = new Intent(GunlukPopular.this, KisiProfilYeni.class);
                    yollacikis.putExtra("kisi_id", kisi_id_foto);
                    yollacikis.putExtra("kisi_isim", kisi_isim);




                    GunlukPopular.this.startActivity(yollacikis);
                    GunlukPopular.this.finish();


                }
            });
        }

        alert.setPositiveButton(getText(R.string.kpt).toString(),new DialogInterface.OnClickListener(){
            public void onClick(DialogInterface dialog, int whichButton) {
            }
        });

        alert.setView(vg);
        android.app.AlertDialog dialog = alert.create();
        // Buttons exist only once the dialog is shown, so the repaint below comes after show().
        dialog.show();



        // In night mode the background is themed, and the buttons get black text before API 20 and
        // white text from API 20 on.
        if (dialog.getWindow() != null && nightMode.equals("1")) {

            TypedValue typedValueForAlertBackground = new TypedValue();
            GunlukPopular.this.getTheme().resolveAttribute(R.attr.alertbackground, typedValueForAlertBackground, true);
            colorFromTheme = typedValueForAlertBackground.data;

            dialog.getWindow().setBackgroundDrawable(new ColorDrawable(colorFromTheme));

            Button buttonPositive = dialog.getButton(DialogInterface.BUTTON_POSITIVE);

            Button buttonNeutral = dialog.getButton(DialogInterface.BUTTON_NEUTRAL);


            if(Build.VERSION.SDK_INT < Build.VERSION_CODES.KITKAT_WATCH){
                buttonPositive.setTextColor(Color.BLACK);
                buttonNeutral.setTextColor(Color.BLACK);

            } else{

                buttonPositive.setTextColor(Color.WHITE);
                buttonNeutral.setTextColor(Color.WHITE);
            }


        }

    }


    /**
     * Shows the badge dialog: the tuy string selects one drawable and one title by exact match,
     * and a value matching no branch leaves the layout's defaults in place. v is not read.
     */
    public void tuyGoster(View v,String tuyu) {




        hideKeyboard(GunlukPopular.this);
        //Double Click Koruması

        if (SystemClock.elapsedRealtime() - lastClickTime < 500){
            return;
        }
        // The same 500 ms guard as profilFotoGoster, sharing the same lastClickTime.
        lastClickTime = SystemClock.elapsedRealtime();
        //Double Click Koruması



        android.app.AlertDialog.Builder alert = new android.app.AlertDialog.Builder(GunlukPopular.this);

        LayoutInflater inflater = (LayoutInflater) getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        View vg= inflater.inflate(R.layout.tuy_alert, null);

        ImageView tuyifoto=vg.findViewById(R.id.imageView49);

        TextView tuyifotobaslik=vg.findViewById(R.id.textView36);




        // Exact string comparisons; the values are matched as given, with no numeric parsing.
        if(tuyu.equals("0")){

            tuyifoto.setImageResource(R.drawable.sairadayibuyuk);
            tuyifotobaslik.setText(getText(R.string.sairadayituyu).toString());

        }else if(tuyu.equals("1")){

            tuyifoto.setImageResource(R.drawable.sairbuyuk);
            tuyifotobaslik.setText(getText(R.string.sairtuyu).toString());

        }else if(tuyu.equals("2")){

            tuyifoto.setImageResource(R.drawable.bronzsairbuyuk);
            tuyifotobaslik.setText(getText(R.string.bronztuyu).toString());

        }else if(tuyu.equals("3")){

            tuyifoto.setImageResource(R.drawable.gumusbuyuk);
            tuyifotobaslik.setText(getText(R.string.gumusbuyuk).toString());

        }else if(tuyu.equals("4")){

            tuyifoto.setImageResource(R.drawable.altinbuyuk);
            tuyifotobaslik.setText(getText(R.string.altinbuyuk).toString());

        }  else if(tuyu.equals("18776432")){

            tuyifoto.setImageResource(R.drawable.kristaltuy);
            tuyifotobaslik.setText(getText(R.string.kristal).toString());

        }else if(tuyu.equals("345236")){

            tuyifoto.setImageResource(R.drawable.altinelmas);
            tuyifotobaslik.setText(getText(R.string.altinelmas).toString());

        }else if(tuyu.equals("6463345")){

            tuyifoto.setImageResource(R.drawable.poemiatuyy);
            tuyifotobaslik.setText(getText(R.string.poemiatuy).toString());

        }else if(tuyu.equals("3453215")){

            tuyifoto.setImageResource(R.drawable.granittuy);
            tuyifotobaslik.setText(getText(R.string.granittuyy).toString());

        }else if(tuyu.equals("3345221")){

            tuyifoto.setImageResource(R.drawable.yagliboya);
            tuyifotobaslik.setText(getText(R.string.yagliboyaa).toString());

        }else if(tuyu.equals("5563321")){

            tuyifoto.setImageResource(R.drawable.koyucicekler);
            tuyifotobaslik.setText(getText(R.string.koyuciceklerr).toString());

        }else if(tuyu.equals("2233441")){

            tuyifoto.setImageResource(R.drawable.tastuy);
            tuyifotobaslik.setText(getText(R.string.tastuyy).toString());

        }else if(tuyu.equals("6655441")){

            tuyifoto.setImageResource(R.drawable.ahsaptuy);
            tuyifotobaslik.setText(getText(R.string.ahsaptuyy).toString());

        }else if(tuyu.equals("1412234")){

            tuyifoto.setImageResource(R.drawable.morcicekler);
            tuyifotobaslik.setText(getText(R.string.morciceklerr).toString());

        }else if(tuyu.equals("1554433")){

            tuyifoto.setImageResource(R.drawable.gecemavisi);
            tuyifotobaslik.setText(getText(R.string.gecemavisii).toString());

        }






        alert.setPositiveButton(getText(R.string.kpt).toString(),new DialogInterface.OnClickListener(){
            public void onClick(DialogInterface dialog, int whichButton) {
            }
        });

        alert.setView(vg);
        android.app.AlertDialog dialog = alert.create();
        // Buttons exist only once the dialog is shown, so the repaint below follows show().
        dialog.show();


        // In night mode the background is themed and the single button gets black text before API
        // 20, white text from API 20 on.
        if (dialog.getWindow() != null && nightMode.equals("1")) {

            TypedValue typedValueForAlertBackground = new TypedValue();
            GunlukPopular.this.getTheme().resolveAttribute(R.attr.alertbackground, typedValueForAlertBackground, true);
            colorFromTheme = typedValueForAlertBackground.data;

            dialog.getWindow().setBackgroundDrawable(new ColorDrawable(colorFromTheme));

            Button buttonPositive = dialog.getButton(DialogInterface.BUTTON_POSITIVE);


            if(Build.VERSION.SDK_INT < Build.VERSION_CODES.KITKAT_WATCH){
                buttonPositive.setTextColor(Color.BLACK);

            } else{

                buttonPositive.setTextColor(Color.WHITE);

            }


        }
    }

    /**
     * Hides the soft keyboard for the given activity. When no view has focus, a new unattached
     * View stands in so getWindowToken can still be called.
     */
    public static void hideKeyboard(Activity activity) {
        InputMethodManager inputManager = (InputMethodManager) activity.getSystemService(Context.INPUT_METHOD_SERVICE);

        View currentFocusedView = activity.getCurrentFocus();
        if (currentFocusedView == null) {
            currentFocusedView = new View(activity);
        }
        inputManager.hideSoftInputFromWindow(currentFocusedView.getWindowToken(), 0);
    }




    /**
     * Shows str as a long toast centred on the screen, built on the base context.
     */
    private void displayToast(String str) {
        Toast toast = Toast.makeText(getBaseContext(), str, Toast.LENGTH_LONG); //fetches the given string into toast object
        toast.setGravity(Gravity.CENTER, 0, 0); //displays it on center
        toast.show(); //displays the toast on screen
    }


    /**
     * Formats the current time as two-digit day and month, then 24-hour hours and minutes, with no
     * year and no seconds, using the default locale and time zone.
     */
    public String getCurrentTimeYeni() {


        Long tsLong = System.currentTimeMillis();
        Calendar calendar = Calendar.getInstance();
        calendar.setTimeInMillis(tsLong);

        SimpleDateFormat simpleDateFormat2 = new SimpleDateFormat("dd-MM HH:mm");
        String stringifiedDate2 = simpleDateFormat2.format(calendar.getTime());



        return stringifiedDate2;
    }


    /**
     * Builds the three-dot popup with a theme wrapper chosen by night mode. The handled item is
     * the one whose title text equals R.string.sikayet, compared by text; every other item returns
     * false.
     */
    private void showPopupMenu(View view) {
        // inflate menu
        if (nightMode.equals("1")) {
            wrapper = new ContextThemeWrapper(GunlukPopular.this, R.style.YOURSTYLEDARK);

        } else {

            wrapper = new ContextThemeWrapper(GunlukPopular.this, R.style.YOURSTYLELIGHT);
        }


        PopupMenu popup = new PopupMenu(wrapper, view,5);
        popup.getMenuInflater().inflate(R.menu.popup_main, popup.getMenu());
        popup.setOnMenuItemClickListener(new PopupMenu.OnMenuItemClickListener() {
            public boolean onMenuItemClick(MenuItem item) {




                if(item.getTitle().toString().equals(getText(R.string.sikayet).toString())){

                    Connected();
                    if(isConnected) {
                        // The report target is the row saved in posForPaylas when the icon was
                        // tapped.
                        sikayetKarsi = dataArray.get(posForPaylas).getHangisiir();

                        // The toast is shown before the request is queued, whatever its outcome.
                        displayToast(getText(R.string.sikayetkayit).toString());

                        StringRequest stringRequestForsikayetMySoz = new StringRequest(Request.Method.POST,
                                "https://www.sample-host.example/telriza/sikayetetG.php",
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
                                Map<String, String> postMap = new HashMap<String, String>();
                                postMap.put("kisi_id", kisiid);
                                postMap.put("karsi_taraf", sikayetKarsi);

                                postMap.put("token", usertoken);


                                return postMap;
                            }

                        };
                        // A 0 ms timeout, one retry and a backoff multiplier of 1.
                        stringRequestForsikayetMySoz.setRetryPolicy(new DefaultRetryPolicy(0, 1, 1));
                        MySingleton.getmInstance(GunlukPopular.this).addToRequestque(stringRequestForsikayetMySoz);
                    }else{
                        displayToast(getText(R.string.noi).toString());
                    }

                    // true marks the click as handled, so the menu closes.
                    return true;

                }

                return false;
            }
        });
        popup.show();
    }




    /**
     * Reports one listen of kayitno for the current user; method 1 is POST and the reply is
     * ignored. Callers send it only in the branch for a user's first listen of a row.
     */
    private void dinlemeYolla(final String kayitno){
        StringRequest stringRequest=new StringRequest(1, "https://www.backend.example/telriza/telrizaDinlemeEkleG.php",
                new Response.Listener<String>() {
                    @Override
                    public void onResponse(String response) {

                    }
                },
                new Response.ErrorListener() {
                    @Override
                    public void onErrorResponse(VolleyError error) {

                    }
                }){
            @Override
            protected Map<String,String> getParams() throws AuthFailureError {
                Map<String, String> params=new HashMap<String, String>();
                params.put("kisi_id",kisiid);
                params.put("hangi_siir",kayitno);
                params.put("token",usertoken);


                return params;
            }
        };

        MySingleton.getmInstance(GunlukPopular.this).addToRequestque(stringRequest);
    }


    /**
     * Releases the player and clears isplaying. mPlayer has to be non-null here; callers test
     * isplaying or the stop label before calling it.
     */
    private void stopPlaying() {
        isplaying=false;
        mPlayer.release();
        mPlayer = null;

    }

    /**
     * isplaying becomes true before preparing and goes back to false when prepare() fails, which
     * also clears the shared listening flag. prepare() is synchronous and blocks the calling
     * thread while mFileName is opened.
     */
    private void startPlaying() {
        isplaying=true;
        // An older player is released before a new one is created, so it does not keep playing
        // alongside the new one.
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
            isplaying=false;
            MainActivity.ikikeredinleme="0";
        }
    }



    @Override
    public void onRequestPermissionsResult(int requestCode,
                                           String permissions[], int[] grantResults) {
        // A grant under code 3 stores izinvarmi "1" and, if the permission still reads as missing,
        // asks again under code 4. A grant under code 4 stores izinvarmi "1". A denial changes
        // nothing.
        switch (requestCode) {
            case MY_PERMISSIONS_REQUEST_PICK:{
                if(grantResults.length > 0 && grantResults[0] == PackageManager.PERMISSION_GRANTED){
                    if (ContextCompat.checkSelfPermission(this,
                            Manifest.permission.WRITE_EXTERNAL_STORAGE)
                            != PackageManager.PERMISSION_GRANTED) {
                        ActivityCompat.requestPermissions(this,
                                new String[]{Manifest.permission.WRITE_EXTERNAL_STORAGE},
                                WRITE_PERMISSON_PICK);
                    }

                    SharedPreferences.Editor editorizin=getSharedPreferences("izinvarmi",MODE_PRIVATE).edit();
                    editorizin.putString("izinvarmi","1");
                    editorizin.commit();
                }
                break;
            }
            case WRITE_PERMISSON_PICK:{
                if(grantResults.length > 0 && grantResults[0] == PackageManager.PERMISSION_GRANTED){

                    SharedPreferences.Editor editorizin=getSharedPreferences("izinvarmi",MODE_PRIVATE).edit();
                    editorizin.putString("izinvarmi","1");
                    editorizin.commit();
                }
                break;
            }

        }
    }



    @Override
    public void onRewardedVideoAdLoaded() {
        // Closes the wait dialog from the super like tap, then shows the ad once it reports
        // loaded.
        mdPick.dismiss();

        if (mRewardedVideoAd.isLoaded()) {
            mRewardedVideoAd.show();
        }
    }

    /**
     * Applies the super like to the row at posForBegeni after the ad reward. The sender is chosen
     * as for likes: soz, repoem with its repoem id, or plain.
     */
    @Override
    public void onRewarded(RewardItem rewardItem) {


       // Not super liked yet ("0"): the count rises by one, for example "3" to "4", and the flag
       // becomes "1".
       if(dataArray.get(posForBegeni).getIsSuperLike().equals("0")){
            if(dataArray.get(posForBegeni).getSiirsoz().equals("1")){
                sendSuperLikeSoz();
            }else if(dataArray.get(posForBegeni).getRepoemstate().equals("2")){
                sendSuperLikeRepoem(dataArray.get(posForBegeni).getRepoemid());
            }else{
                sendSuperLike();
            }

            prepare_data=new KayitlarDataY();
            prepare_data.setSiiryolu(dataArray.get(posForBegeni).getSiirYolu());
            prepare_data.setTip(dataArray.get(posForBegeni).getTip());
            prepare_data.setBaslik(dataArray.get(posForBegeni).getBaslik());
            prepare_data.setKisiisim(dataArray.get(posForBegeni).getKisiisim());
            prepare_data.setSiir(dataArray.get(posForBegeni).getSiir());
            int superlikeint=Integer.parseInt(dataArray.get(posForBegeni).getSuperLikeCount())+1;
            yeniSayi=superlikeint+"";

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

            // The count and the flag are the only fields changed in this copy.
            prepare_data.setSuperLikeCount(yeniSayi);
            prepare_data.setIsSuperLike("1");

            prepare_data.setPstar(dataArray.get(posForBegeni).getPstar());
            prepare_data.setIsStared(dataArray.get(posForBegeni).getIsStared());
            prepare_data.setYarismaid(dataArray.get(posForBegeni).getYarismaid());
            prepare_data.setIsyarismasiir(dataArray.get(posForBegeni).getIsyarismasiir());
            prepare_data.setHikayeCheck(dataArray.get(posForBegeni).getHikayeCheck());
            prepare_data.setHikayeGorulduMu(dataArray.get(posForBegeni).getHikayeGorulduMu());

            prepare_data.setFeelState(dataArray.get(posForBegeni).getFeelState());
            prepare_data.setSiirsoz(dataArray.get(posForBegeni).getSiirsoz());
            prepare_data.setDestekci(dataArray.get(posForBegeni).getDestekci());




            dataArray.set(posForBegeni,prepare_data);
            adapter.notifyDataSetChanged();
        }else{
            // Already super liked: the same sender is called, then the count drops by one and the
            // flag becomes "0".
            if(dataArray.get(posForBegeni).getSiirsoz().equals("1")){
                sendSuperLikeSoz();
            }else if(dataArray.get(posForBegeni).getRepoemstate().equals("2")){
                sendSuperLikeRepoem(dataArray.get(posForBegeni).getRepoemid());
            }else{
                sendSuperLike();
            }

            prepare_data=new KayitlarDataY();
            prepare_data.setSiiryolu(dataArray.get(posForBegeni).getSiirYolu());
            prepare_data.setTip(dataArray.get(posForBegeni).getTip());
            prepare_data.setBaslik(dataArray.get(posForBegeni).getBaslik());
            prepare_data.setKisiisim(dataArray.get(posForBegeni).getKisiisim());
            prepare_data.setSiir(dataArray.get(posForBegeni).getSiir());
            // The count never goes below zero: "4" becomes "3", "0" stays "0".
            int superlikeint=Integer.parseInt(dataArray.get(posForBegeni).getSuperLikeCount());
            if(superlikeint==0){
                yeniSayi=superlikeint+"";
            }else{
                superlikeint=superlikeint-1;
                yeniSayi=superlikeint+"";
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

            prepare_data.setSuperLikeCount(yeniSayi);
            prepare_data.setIsSuperLike("0");

            prepare_data.setPstar(dataArray.get(posForBegeni).getPstar());
            prepare_data.setIsStared(dataArray.get(posForBegeni).getIsStared());
            prepare_data.setYarismaid(dataArray.get(posForBegeni).getYarismaid());
            prepare_data.setIsyarismasiir(dataArray.get(posForBegeni).getIsyarismasiir());
            prepare_data.setHikayeCheck(dataArray.get(posForBegeni).getHikayeCheck());
            prepare_data.setHikayeGorulduMu(dataArray.get(posForBegeni).getHikayeGorulduMu());

            prepare_data.setFeelState(dataArray.get(posForBegeni).getFeelState());
            prepare_data.setSiirsoz(dataArray.get(posForBegeni).getSiirsoz());
            prepare_data.setDestekci(dataArray.get(posForBegeni).getDestekci());

            // The copy replaces the row at posForBegeni.
            dataArray.set(posForBegeni,prepare_data);
            adapter.notifyDataSetChanged();
        }

    }



    /**
     * Draws the first two arguments, joined by a blank line, onto the sharepoemia drawable, stores
     * the image and sends it to the first app whose package starts with the checked prefix; with
     * no match only a toast is shown.
     */
    private void shareFace(String siir,String poet,String kisiid){
        String writing=siir+"\n\n"+poet;

        Bitmap bitmapLogo=drawTextToBitmap(this,R.drawable.sharepoemia,writing);
        // insertImage returns the stored image's URI as a string, parsed here into the share
        // stream.
        Uri uri =  Uri.parse(MediaStore.Images.Media.insertImage(this.getContentResolver(), bitmapLogo, "title", null));

        Intent share = new Intent(Intent.ACTION_SEND);
        share.setType("image/png");
        share.putExtra(Intent.EXTRA_STREAM, uri);

        boolean found=false;
        PackageManager pm = this.getPackageManager();
        // queryIntentActivities lists the apps that accept this share; setPackage pins the first
        // match so no chooser appears.
        List<ResolveInfo> resInfo = pm.queryIntentActivities(share, 0);

        for (ResolveInfo info : resInfo) {
            if (info.activityInfo.packageName.toLowerCase().startsWith("com.facebook.katana")) {
                share.setPackage(info.activityInfo.packageName);
                found=true;
                break;
            }
        }
        if(!found){
            displayToast(getText(R.string.facenotins).toString());
        }
        else{
            startActivity(share);
        }
    }

    /**
     * Returns a mutable copy of the drawable with mText drawn centred, in white with a black
     * shadow. Worked example at density 2.0 on a 1080 by 1080 image: text size 36 px, margin 32
     * px, wrap width 1048 px, left offset 16 px; a text block 300 px tall gets a top offset of 390
     * px.
     */
    public Bitmap drawTextToBitmap(Context context, int resourceId,String mText) {
        Resources resources = context.getResources();
        // Density turns the fixed sizes into pixels: at 3.0 the text size is 54 px and the margin
        // 48 px.
        float scale = resources.getDisplayMetrics().density;
        Bitmap bitmap = BitmapFactory.decodeResource(resources, resourceId);
        Bitmap.Config bitmapConfig = bitmap.getConfig();

        // set default bitmap config if none
        if (bitmapConfig == null) {
            bitmapConfig = Bitmap.Config.ARGB_8888;
        }

        // resource bitmaps are imutable,
        // so we need to convert it to mutable one
        bitmap = bitmap.copy(bitmapConfig, true);

        Canvas canvas = new Canvas(bitmap);
        // new antialised Paint
        TextPaint paint=new TextPaint(Paint.ANTI_ALIAS_FLAG);
        // text color - white
        paint.setColor(Color.WHITE);
        // text size in pixels
        paint.setTextSize((int) (18 * scale));
        // text shadow
        paint.setShadowLayer(1f, 0f, 1f, Color.BLACK);

        // draw text to the Canvas center
        int margin=16;
        float xmar=margin*scale;
        // The wrap width removes the scaled margin once in total; centring then leaves half of it
        // on each side.
        int textWidth=canvas.getWidth()-(int)(xmar);
        // StaticLayout wraps the text to that width and centres each line, with line spacing 1.0
        // and no extra spacing.
        StaticLayout mTextLayout = new StaticLayout(mText, paint, textWidth, Layout.Alignment.ALIGN_CENTER, 1.0f, 0.0f, false);
        int bodyHeight=mTextLayout.getHeight();

        // (1080 - 1048) / 2 gives the 16 px left offset of the example; the top offset is computed
        // the same way from the layout's height.
        float x=(bitmap.getWidth()-textWidth)/2;
        float y=(bitmap.getHeight()-bodyHeight)/2;

        // save and restore keep the translation from affecting any later drawing on this canvas.
        canvas.save();
        canvas.translate(x, y);
        mTextLayout.draw(canvas);
        canvas.restore();
        return bitmap;

    }


    /**
     * The same steps as shareFace, with a different package prefix and its own not-installed text.
     */
    private void shareinstagram(String siir,String poet,String kisiid){
        String writing=siir+"\n\n"+poet;

        Bitmap bitmapLogo=drawTextToBitmap(this,R.drawable.sharepoemia,writing);
        Uri uri =  Uri.parse(MediaStore.Images.Media.insertImage(this.getContentResolver(), bitmapLogo, "title", null));

        Intent share = new Intent(Intent.ACTION_SEND);
        share.setType("image/png");
        share.putExtra(Intent.EXTRA_STREAM, uri);

        boolean found=false;
        PackageManager pm = this.getPackageManager();
        List<ResolveInfo> resInfo = pm.queryIntentActivities(share, 0);

        for (ResolveInfo info : resInfo) {
            if (info.activityInfo.packageName.toLowerCase().startsWith("com.instagram.android")) {
                share.setPackage(info.activityInfo.packageName);
                found=true;
                break;
            }
        }
        if(!found){
            displayToast(getText(R.string.twitternoi).toString());
        }
        else{
            startActivity(share);
        }
    }

    /**
     * The same steps as shareFace, with another package prefix and the same not-installed text as
     * shareinstagram.
     */
    private void shareTwitter(String siir,String poet,String kisiid){
        String writing=siir+"\n\n"+poet;

        Bitmap bitmapLogo=drawTextToBitmap(this,R.drawable.sharepoemia,writing);
        Uri uri =  Uri.parse(MediaStore.Images.Media.insertImage(this.getContentResolver(), bitmapLogo, "title", null));

        Intent share = new Intent(Intent.ACTION_SEND);
        share.setType("image/png");
        share.putExtra(Intent.EXTRA_STREAM, uri);

        boolean found=false;
        PackageManager pm = this.getPackageManager();
        List<ResolveInfo> resInfo = pm.queryIntentActivities(share, 0);

        for (ResolveInfo info : resInfo) {
            if (info.activityInfo.packageName.toLowerCase().startsWith("com.twitter.android")) {
                share.setPackage(info.activityInfo.packageName);
                found=true;
                break;
            }
        }
        if(!found){
            displayToast(getText(R.string.twitternoi).toString());
        }
        else{
            startActivity(share);
        }
    }


    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        // Returns true without inflating any items, so the action bar shows no menu entries
        // besides the up arrow.
        return true;
    }

    public void onExit(int position) {

    }

    /**
     * Called by the scroll listener for each row that comes into view; it clears the row marked as
     * playing video, if any. For positions above 4 it uses a 1000 ms guard on lastClickTime: rows
     * 5 and 6 entering in the same scroll run the body once, for row 5.
     */
    public void onEnter(int position) {
        if (position > 4) {
            if (SystemClock.elapsedRealtime() - lastClickTime < 1000){
                return;
            }
            lastClickTime = SystemClock.elapsedRealtime();
        }

        // 500 marks that no item's video is waiting to be stopped
        if (posForVideoStop != 500) {
            preventDublicateVideoPlay = "0";
            // The marked row is rebuilt with "durdur"; every other field is copied from the old
            // row.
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

            prepare_data.setRepoemid(dataArray.get(posForVideoStop).getRepoemid());
            prepare_data.setRepoemstate(dataArray.get(posForVideoStop).getRepoemstate());
            prepare_data.setRepoemsayi(dataArray.get(posForVideoStop).getRepoemsayi());

            prepare_data.setSuperLikeCount(dataArray.get(posForVideoStop).getSuperLikeCount());
            prepare_data.setIsSuperLike(dataArray.get(posForVideoStop).getIsSuperLike());

            prepare_data.setPstar(dataArray.get(posForVideoStop).getPstar());
            prepare_data.setIsStared(dataArray.get(posForVideoStop).getIsStared());

            prepare_data.setYarismaid(dataArray.get(posForVideoStop).getYarismaid());
            prepare_data.setIsyarismasiir(dataArray.get(posForVideoStop).getIsyarismasiir());

            prepare_data.setHikayeCheck(dataArray.get(posForVideoStop).getHikayeCheck());
            prepare_data.setHikayeGorulduMu(dataArray.get(posForVideoStop).getHikayeGorulduMu());

            prepare_data.setFeelState(dataArray.get(posForVideoStop).getFeelState());
            prepare_data.setSiirsoz(dataArray.get(posForVideoStop).getSiirsoz());
            prepare_data.setDestekci(dataArray.get(posForVideoStop).getDestekci());

            dataArray.set(posForVideoStop, prepare_data);
            adapter.notifyDataSetChanged();
            // The marker goes back to 500 after the rebuild, so rows entering later skip this
            // block.
            posForVideoStop = 500;
        }
    }

    ///////////////////////////////////REPOEMLER AL BEGENENLER/////////////////////////////////
    private void repoemlerAl() {
        // Fetches the repoemers of send_kayitid_for_begenenler_al and fills the dialog's list the
        // same way as begenenlerAl, but sets no item click listener on the list.
        StringRequest strreq = new StringRequest(1, "https://api.poetry-app.example/telriza/repoemlerAlG.php",
                new Response.Listener<String>() {
                    @Override
                    public void onResponse(String response) {
                        gelenlerJsonForBegenenler = response;
                        if (gelenlerJsonForBegenenler != null) {
                            try {
                                JSONObject jsonObj = new JSONObject(gelenlerJsonForBegenenler);
                                // The reply uses the same "telrizaBegenenler" array and keys as
                                // the likers reply.
                                gelenkayitlarForBegenenler = jsonObj.getJSONArray("telrizaBegenenler");
                                dataArrayForBegeniler = new ArrayList<BegenilerData>();
                                for (int i = 0; i < gelenkayitlarForBegenenler.length(); i++) {
                                    JSONObject e = gelenkayitlarForBegenenler.getJSONObject(i);

                                    gelen_begenen_kisi_id = e.getString("kisi_id_begenen");
                                    begenen_isim = e.getString("kisi_isim_begenen");
                                    prepare_begeniler = new BegenilerData();
                                    prepare_begeniler.setKisiidforfoto(gelen_begenen_kisi_id);
                                    prepare_begeniler.setIsim(begenen_isim);
                                    dataArrayForBegeniler.add(prepare_begeniler);
                                }
                                // The spinner is hidden only after a successful parse.
                                lvForBegeni.setAdapter(new BegenilerForAdapter(GunlukPopular.this, dataArrayForBegeniler));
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
            protected Map<String, String> getParams() throws AuthFailureError {
                Map<String, String> params = new HashMap<String, String>();
                params.put("kisi_id_telriza", kisiid);
                // The record id is read from the shared field when Volley builds the body.
                params.put("hangi_siir", send_kayitid_for_begenenler_al);
                params.put("token", usertoken);


                return params;
            }
        };
        // No retry policy is set here, so Volley's default applies.
        MySingleton.getmInstance(GunlukPopular.this).addToRequestque(strreq);
    }
    ///////////////////////////////////REPOEMLER AL BEGENENLER/////////////////////////////////

    ///////////////////////////////////REPOEM BEGENDIM TOPLAM BEGENI EKLE/////////////////////////////////
    private void sendBegeniRepoem(final String repoemid) {
        // Like for a repoemed entry: the plain like parameters plus the row's repoem id and the
        // current user's name; the same request serves like and unlike.
        final String hangiSiir = sendBegeniHangiKayit;
        final String sahipId = karsitarafidfortoplambegeniartir;
        StringRequest strreq = new StringRequest(1, "https://api.poetry-app.example/telriza/BegenGrepoem.php",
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
            // The record and owner ids were copied when this method was called; the other
            // fields are read when Volley sends the request.
            protected Map<String, String> getParams() throws AuthFailureError {
                Map<String, String> params = new HashMap<String, String>();
                params.put("kisi_id_telriza", kisiid);
                params.put("hangi_siir", hangiSiir);
                params.put("toplam_begeni_icin_kisiidal", sahipId);
                params.put("repoemid", repoemid);
                params.put("isim", kisiisim);
                params.put("token", usertoken);

                return params;
            }
        };
        // A 0 ms timeout, one retry and a backoff multiplier of 1.
        strreq.setRetryPolicy(new DefaultRetryPolicy(0, 1, 1));
        MySingleton.getmInstance(GunlukPopular.this).addToRequestque(strreq);
    }
    ///////////////////////////////////REPOEM BEGENDIM TOPLAM BEGENI EKLE/////////////////////////////////


    ///////////////////////////////////REWARDED VIDEO SUPERLIKE/////////////////////////////////
    private void loadRewardedVideoAdSuperLike() {
        // Loads the rewarded video with a fresh AdRequest; the listener set in onItemClick
        // receives the result.
        mRewardedVideoAd.loadAd("ca-app-pub-XXXXXXXXXXXXXXXX/XXXXXXXXXX", new AdRequest.Builder().build()); //super like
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
    public void onRewardedVideoAdFailedToLoad(int errorCode) {

    }

    @Override
    public void onRewardedVideoAdLeftApplication() {

    }

    @Override
    public void onRewardedVideoCompleted() {

    }
    ///////////////////////////////////REWARDED VIDEO SUPERLIKE/////////////////////////////////


    ///////////////////////////////////REPOEM SUPERLIKE ADD/////////////////////////////////
    private void sendSuperLikeRepoem(final String repoemid) {
        // Super like for a repoemed entry, with the same parameters as sendBegeniRepoem;
        // onRewarded calls it both for adding and for removing a super like.
        final String hangiSiir = sendBegeniHangiKayit;
        final String sahipId = karsitarafidfortoplambegeniartir;
        StringRequest strreq = new StringRequest(1, "https://api.poetry-app.example/telriza/BegenSuperLikerepoem.php",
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
            protected Map<String, String> getParams() throws AuthFailureError {
                Map<String, String> params = new HashMap<String, String>();
                params.put("kisi_id_telriza", kisiid);
                params.put("hangi_siir", hangiSiir);
                params.put("toplam_begeni_icin_kisiidal", sahipId);
                params.put("repoemid", repoemid);
                params.put("isim", kisiisim);
                params.put("token", usertoken);

                return params;
            }
        };
        // A 0 ms timeout, one retry and a backoff multiplier of 1.
        strreq.setRetryPolicy(new DefaultRetryPolicy(0, 1, 1));
        MySingleton.getmInstance(GunlukPopular.this).addToRequestque(strreq);
    }
    ///////////////////////////////////REPOEM SUPERLIKE ADD/////////////////////////////////


    ///////////////////////////////////SÖZ SUPERLIKE ADD/////////////////////////////////
    private void sendSuperLikeSoz() {
        // Super like for a soz entry: user id, record id, author id and token, with the ids copied
        // at call time.
        final String hangiSiir = sendBegeniHangiKayit;
        final String sahipId = karsitarafidfortoplambegeniartir;
        StringRequest strreq = new StringRequest(1, "https://api.poetry-app.example/telriza/BegenSuperLikeSoz.php",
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
            protected Map<String, String> getParams() throws AuthFailureError {
                Map<String, String> params = new HashMap<String, String>();
                params.put("kisi_id_telriza", kisiid);
                params.put("hangi_siir", hangiSiir);
                params.put("toplam_begeni_icin_kisiidal", sahipId);
                params.put("token", usertoken);

                return params;
            }
        };
        strreq.setRetryPolicy(new DefaultRetryPolicy(0, 1, 1));
        MySingleton.getmInstance(GunlukPopular.this).addToRequestque(strreq);
    }
    ///////////////////////////////////SÖZ SUPERLIKE ADD/////////////////////////////////


    ///////////////////////////////////SUPERLIKE ADD/////////////////////////////////
    private void sendSuperLike() {
        // Super like for a plain entry, with the same parameters and early copy of the ids as
        // sendSuperLikeSoz.
        final String hangiSiir = sendBegeniHangiKayit;
        final String sahipId = karsitarafidfortoplambegeniartir;
        StringRequest strreq = new StringRequest(1, "https://api.poetry-app.example/telriza/BegenSuperLike.php",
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
            protected Map<String, String> getParams() throws AuthFailureError {
                Map<String, String> params = new HashMap<String, String>();
                params.put("kisi_id_telriza", kisiid);
                params.put("hangi_siir", hangiSiir);
                params.put("toplam_begeni_icin_kisiidal", sahipId);
                params.put("token", usertoken);

                return params;
            }
        };
        strreq.setRetryPolicy(new DefaultRetryPolicy(0, 1, 1));
        MySingleton.getmInstance(GunlukPopular.this).addToRequestque(strreq);
    }
    ///////////////////////////////////SUPERLIKE ADD/////////////////////////////////


    ///////////////////////////////////SUPERLIKE BEGENENLERI AL/////////////////////////////////
    private void superLikesAl() {
        // Posts to a different endpoint than repoemlerAl but parses the same "telrizaBegenenler"
        // shape into the same list, so replies from both are shown the same way.
        StringRequest strreq = new StringRequest(1, "https://api.poetry-app.example/telriza/superLikesAL.php",
                new Response.Listener<String>() {
                    @Override
                    public void onResponse(String response) {
                        // A reply without the expected array leaves the list empty and the spinner
                        // visible.
                        gelenlerJsonForBegenenler = response;
                        if (gelenlerJsonForBegenenler != null) {
                            try {
                                JSONObject jsonObj = new JSONObject(gelenlerJsonForBegenenler);
                                gelenkayitlarForBegenenler = jsonObj.getJSONArray("telrizaBegenenler");
                                dataArrayForBegeniler = new ArrayList<BegenilerData>();
                                for (int i = 0; i < gelenkayitlarForBegenenler.length(); i++) {
                                    JSONObject e = gelenkayitlarForBegenenler.getJSONObject(i);

                                    gelen_begenen_kisi_id = e.getString("kisi_id_begenen");
                                    begenen_isim = e.getString("kisi_isim_begenen");
                                    prepare_begeniler = new BegenilerData();
                                    prepare_begeniler.setKisiidforfoto(gelen_begenen_kisi_id);
                                    prepare_begeniler.setIsim(begenen_isim);
                                    dataArrayForBegeniler.add(prepare_begeniler);
                                }
                                lvForBegeni.setAdapter(new BegenilerForAdapter(GunlukPopular.this, dataArrayForBegeniler));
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
            protected Map<String, String> getParams() throws AuthFailureError {
                Map<String, String> params = new HashMap<String, String>();
                params.put("kisi_id_telriza", kisiid);
                params.put("hangi_siir", send_kayitid_for_begenenler_al);
                params.put("token", usertoken);
                return params;
            }
        };
        // No retry policy is set here, so Volley's default applies.
        MySingleton.getmInstance(GunlukPopular.this).addToRequestque(strreq);
    }
    ///////////////////////////////////SUPERLIKE BEGENENLERI AL/////////////////////////////////



    public class Download extends AsyncTask<Void, Void, String> {

        /**
         * The context passed by the caller; the task otherwise works on the outer activity's
         * fields directly.
         */
        Context context;
        /**
         * Address of the audio, taken from the row's kayityolu.
         */
        String url;

        public Download(Context context, String url) {
            this.context = context;
            this.url = url;
        }

        @Override
        protected String doInBackground(Void... params) {
            // Downloads url with a GET into a DownLoad folder on external storage, named after the
            // last segment of the URL path. Returns "done" on success and "failed" on any
            // IOException.
            try {
                URL surl = new URL(url);
                HttpURLConnection c = (HttpURLConnection) surl.openConnection();
                c.setRequestMethod("GET");
                c.setDoOutput(false);
                c.connect();

                // Example: a path ending in /rec/a1.m4a splits into segments whose last one,
                // "a1.m4a", becomes the file name; a file of that name is overwritten.
                String[] paths = surl.getPath().split("/");
                String name = paths[paths.length - 1];

                c.getContentLength();

                // mkdirs creates the folder when it is missing and does nothing when it already
                // exists.
                String PATH = Environment.getExternalStorageDirectory() + "/DownLoad/";
                File file1 = new File(PATH);
                file1.mkdirs();
                File f = new File(file1, name);
                // pathGelen is set before the copy starts, so onPostExecute reads the path of this
                // download.
                pathGelen=f.getAbsolutePath();
                // try-with-resources closes both streams, and the finally block disconnects,
                // whether or not the copy fails.
                try (FileOutputStream fos = new FileOutputStream(f);
                     InputStream is = c.getInputStream()) {
                    // Copies in 1 KB chunks until read returns -1 at the end of the stream.
                    byte[] buffer = new byte[1024];
                    int len1;
                    while ((len1 = is.read(buffer)) != -1) {
                        fos.write(buffer, 0, len1);
                    }
                } finally {
                    c.disconnect();
                }
            } catch (IOException e) {
                e.printStackTrace();
                return "failed";
            }
            return "done";
        }

        @Override
        protected void onPreExecute() {
        }

        /**
         * Runs on the main thread after the download. "done" points mFileName at the saved file
         * and starts playback; anything else clears isplaying and the shared flag. In both cases
         * the row at tiklananDinlePos is then rebuilt with its new state.
         */
        @Override
        protected void onPostExecute(String result1) {
            if (result1.equals("done")) {
                String bulFile = "";
                mFileName = bulFile;
                mFileName += pathGelen;
                startPlaying();
            } else {
                isplaying = false;
                MainActivity.ikikeredinleme = "0";
            }

                // Mark the tapped item as loaded, or as stopped when playback did not start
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

                // This is the only field that differs from the source entry. It marks the row as
                // loaded, or as stopped when playback did not start.
                prepare_data.setDinliyorMu(isplaying ? "yuklendi" : "durduruldu");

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
                prepare_data.setSuperLikeCount(dataArray.get(tiklananDinlePos).getSuperLikeCount());
                prepare_data.setIsSuperLike(dataArray.get(tiklananDinlePos).getIsSuperLike());
                prepare_data.setPstar(dataArray.get(tiklananDinlePos).getPstar());
                prepare_data.setIsStared(dataArray.get(tiklananDinlePos).getIsStared());
                prepare_data.setYarismaid(dataArray.get(tiklananDinlePos).getYarismaid());
                prepare_data.setIsyarismasiir(dataArray.get(tiklananDinlePos).getIsyarismasiir());
                prepare_data.setHikayeCheck(dataArray.get(tiklananDinlePos).getHikayeCheck());
                prepare_data.setHikayeGorulduMu(dataArray.get(tiklananDinlePos).getHikayeGorulduMu());
                prepare_data.setFeelState(dataArray.get(tiklananDinlePos).getFeelState());
                prepare_data.setSiirsoz(dataArray.get(tiklananDinlePos).getSiirsoz());
                prepare_data.setDestekci(dataArray.get(tiklananDinlePos).getDestekci());

                // The rebuilt row replaces the one at tiklananDinlePos, which the tap branch set
                // before starting this task.
                dataArray.set(tiklananDinlePos, prepare_data);
                adapter.notifyDataSetChanged();
                // The completion listener is attached only when startPlaying left isplaying true.
                if (isplaying) {
                mPlayer.setOnCompletionListener(new MediaPlayer.OnCompletionListener() {
                    @Override
                    public void onCompletion(MediaPlayer mp) {

                        // Mark the item as stopped on its own and remove the played file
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

                        // "kendiligindendurdu" records that playback ended on its own, as opposed
                        // to "durduruldu" from a stop tap or onStop.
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
                        prepare_data.setSuperLikeCount(dataArray.get(tiklananDinlePos).getSuperLikeCount());
                        prepare_data.setIsSuperLike(dataArray.get(tiklananDinlePos).getIsSuperLike());
                        prepare_data.setPstar(dataArray.get(tiklananDinlePos).getPstar());
                        prepare_data.setIsStared(dataArray.get(tiklananDinlePos).getIsStared());
                        prepare_data.setYarismaid(dataArray.get(tiklananDinlePos).getYarismaid());
                        prepare_data.setIsyarismasiir(dataArray.get(tiklananDinlePos).getIsyarismasiir());
                        prepare_data.setHikayeCheck(dataArray.get(tiklananDinlePos).getHikayeCheck());
                        prepare_data.setHikayeGorulduMu(dataArray.get(tiklananDinlePos).getHikayeGorulduMu());
                        prepare_data.setFeelState(dataArray.get(tiklananDinlePos).getFeelState());
                        prepare_data.setSiirsoz(dataArray.get(tiklananDinlePos).getSiirsoz());
                        prepare_data.setDestekci(dataArray.get(tiklananDinlePos).getDestekci());

                        dataArray.set(tiklananDinlePos, prepare_data);
                        adapter.notifyDataSetChanged();

                        adapter.notifyDataSetChanged();
                        // Clearing the shared flag lets another row start audio.
                        MainActivity.ikikeredinleme = "0";

                        // The played file at mFileName is deleted once playback has completed.
                        File schedFile = new File(mFileName);
                        if (schedFile.exists()) {
                            schedFile.delete();
                        }

                    }
                });
            }
        }


    }

}
