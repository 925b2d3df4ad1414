/*
 * Runs the poetry contest screen. One POST in KayitlariAl returns the contest state, the contest
 * id, the user's rank, the topic and the entry JSON, and these become YarismaData rows in
 * dataArray behind a YarismaForAdapter list. Clicks reach onItemClick, which branches on the id of
 * the tapped view, and every row change replaces the dataArray element with a rebuilt copy before
 * notifyDataSetChanged. Likes, favourites, stars, listens and reports go out as Volley requests
 * through MySingleton, mostly ignoring the reply. Handlers pass values to those helpers through
 * fields such as posForBegeni and tiklananDinlePos, so the fields must be set before the helper
 * runs.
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
import android.widget.RelativeLayout;
import android.widget.TextView;
import androidx.appcompat.app.AlertDialog;
import androidx.appcompat.app.AppCompatActivity;

import com.afollestad.materialdialogs.MaterialDialog;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdView;
import com.google.android.gms.ads.InterstitialAd;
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
import android.view.MenuInflater;
import android.view.MenuItem;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.view.animation.AnimationUtils;
import android.view.inputmethod.InputMethodManager;
import android.widget.AbsListView;
import android.widget.Button;
import android.widget.PopupMenu;
import android.widget.Toast;
import androidx.appcompat.app.ActionBar;
import androidx.core.app.ActivityCompat;
import androidx.core.content.ContextCompat;
import androidx.fragment.app.FragmentTransaction;
import com.android.volley.AuthFailureError;
import com.android.volley.DefaultRetryPolicy;
import com.android.volley.Request;
import com.android.volley.Response;
import com.android.volley.VolleyError;
import com.android.volley.toolbox.StringRequest;
import com.google.android.gms.ads.AdListener;
import com.google.android.gms.ads.MobileAds;
import com.google.android.gms.ads.reward.RewardItem;
import com.squareup.picasso.Callback;
import com.squareup.picasso.MemoryPolicy;
import com.squareup.picasso.NetworkPolicy;
import com.squareup.picasso.Picasso;
import com.telriza.telriza.telriza.fragments.FotoFragmentYarisma;
import com.telriza.telriza.telriza.fragments.SiirOkuFragmentYarisma;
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

public class SiirYarismasi extends AppCompatActivity implements AdapterView.OnItemClickListener,
        RewardedVideoAdListener {
    /**
     * Path that MediaPlayer plays from and that the stop paths delete. onCreate sets it to a fixed
     * m4a name in the external cache dir when that dir exists. Download.onPostExecute overwrites
     * it with the path of the file it has just saved. It is static, so every instance of this
     * activity shares one value. It stays null while there is no external cache dir and nothing
     * has been downloaded yet.
     */
    private static String mFileName;
    SlideMenuAdapter adapterslide;
    List<SlideMenuItem> items;
    private TextView mTextMessage;
    private TextView mTextViewStartYarisma;
    private TextView mTextViewStartYarismaSecond;
    //hangi sıra tıklandı
    private int tiklananDinlePos;

    private static final String TAG_PREMIUM = "premium";

    private static final String TAG_BASLIK = "baslik";
    private static final String TAG_SIIR = "siir";
    private static final String TAG_BASLIK_G = "baslikg";
    private static final String TAG_SIIR_G = "siirg";
    private static final String TAG_KISI_ISIM = "kisi_isim";
    private static final String TAG_KISI_ID = "kisi_id_telriza";
    private static final String TAG_BEGENI = "begeni";
    private static final String TAG_OKUMA = "okuma";
    private static final String TAG_DINLEME_SAYI = "dinleme";
    private static final String TAG_SIIR_YOLU = "resimyolu";
    private static final String TAG_AKTIF_MI = "aktifmi";
    private static final String TAG_ISSTAR = "isstared";
    private static final String TAG_BEGENDIMMI = "begendimi";
    private static final String TAG_OKUNDUMU = "okundumu";
    private static final String TAG_DINLEDIMI = "dinledimi";
    private static final String TAG_CEVAP = "cevap";
    private static final String TAG_RANK = "rank";
    private static final String TAG_SIIR_TIP = "siir_tip";
    private static final String TAG_SIIR_TIP_ING = "siir_tip_ing";
    private static final String TAG_SAAT = "saat";
    private static final String TAG_KAYITYOLU = "kayityolu";
    private static final String TAG_FAV = "favori";
    private static final String TAG_BEGENEN_KISI_ID = "kisi_id_begenen";
    private static final String TAG_BEGENEN_ISIM = "kisi_isim_begenen";
    private static final String TAG_ANAKISIM = "telriza";
    private static final String TAG_BEGENENLER_ANAKISIM = "telrizaBegenenler";
    private static final String TAG_TUY = "tuy";
    private static final String TAG_PSTAR = "pstar";
    private static final String TAG_RENK = "renk";
    private static final String TAG_FONT = "font";
    private static final String TAG_HEDIYE = "hediye";
    private static final String TAG_VIDEO = "videoCheck";
    private static final String TAG_HANGI_SIIR = "hangi_siir";
    private static final String TAG_FEEL_STATE = "feel_state";
    private static final String TAG_FIRST_LABEL = "first_label";
    private static final String TAG_SECOND_LABEL = "second_label";
    private static final String TAG_THIRD_LABEL = "third_label";

    private final static int IMAGE_PICK_REQUEST_CODE = 101;
    private static final int WRITE_PERMISSON_PICK = 4;

    /**
     * Current user's id and session token, read once in onCreate from their own preference files
     * with "" as the default. Almost every POST here sends both, and kisiid is compared with each
     * row's getkisifoto to tell the user's own poems apart, for example to hide the Profil button
     * or to block stars on one's own entry.
     */
    private String usertoken;
    private String kisiid;
    private String kisiisim;
    private String bildirimGeldiMi;
    private String bildirimGeldiMiMesaj;

    /**
     * Offer dialog built by videoGoster. onRewarded and onRewardedVideoAdFailedToLoad both call
     * dismiss on it. Those callbacks come from the rewarded load that videoGoster starts just
     * before it builds this dialog, and they arrive later on the main thread, once the dialog has
     * been assigned.
     */
    private AlertDialog alertReklam;

    private String gelen_begenen_kisi_id;
    private String begenen_isim;


    private String onecikmismi;

    /**
     * Parts of the KayitlariAl response. getKazananlar holds the winners JSON of a finished
     * contest. getYarismaId is the contest id that checkPcoin passes on as yarismaid. It is still
     * null if the join button is tapped before the response has been parsed.
     */
    private String getKazananlar;
    private String getYarismaId;


    private Handler bildrimsayikontrol;

    /**
     * Result of the most recent Connected() call. Nothing updates it on its own, so each caller
     * runs Connected() immediately before reading it, and a stale value from an earlier check is
     * never used.
     */
    private boolean isConnected;


    //videoReward
    private InterstitialAd gecisReklam;

    /**
     * Gate for the interstitial: its onAdLoaded shows the ad only while this is "0". onDestroy
     * sets it to "1" in the ad layouts, so an interstitial that finishes loading after the screen
     * has gone is not shown over another screen.
     */
    private String adControl = "0";

    private AdRequest adRequest1;

    /**
     * Created only in videoGoster, so it is null until the user is sent to the reward video offer.
     * onResume, onPause and onDestroy check it for null before forwarding their lifecycle call to
     * it.
     */
    private RewardedVideoAd mRewardedVideoAd;

    private ProgressBar forreklam;

    /**
     * Loading indicator for the contest list. Every branch of the KayitlariAl response listener
     * hides it, while the error listener does nothing, so on a network error it keeps showing.
     */
    private ProgressBar forgelenler;

    private ProgressBar progressBar;

    /**
     * Spinner inside the likers dialog, kept here so the begenenlerAl response can hide it once
     * the list is filled.
     */
    private ProgressBar prog;

    /**
     * Row index and poem id for the last like, favourite or star action. Handlers set these,
     * together with karsitarafidfortoplambegeniartir, before calling sendBegeni, sendFavori or
     * sendStar, which copy the poem id and owner id when they build the request. posForBegeni is
     * also the index the rebuilt row is written back to.
     */
    private int posForBegeni;
    private String sendBegeniHangiKayit;


    /**
     * "1" selects the night theme in onCreate, the dark dialog backgrounds and the dark popup
     * style. It is read once from the nightmode preferences, with "0" as the default.
     */
    private String nightMode;
    /**
     * "1" while a row's video is marked as playing. The playvideo branch starts another video only
     * when this is "0". stopvideo, onPause, onEnter and opening a poem set it back to "0". The
     * textSes branch also ignores listen taps while it is "1".
     */
    private String preventDublicateVideoPlay = "0";
    /**
     * dataArray index of the row whose video is marked izleniyor, or 500 when no row is. onPause,
     * onEnter and the textOynat branch use it to mark that row durdur and then put 500 back.
     */
    private int posForVideoStop = 500;

    /**
     * "tr" or "ing", derived in onCreate from the ingmikontrol string. Entry rows take their type
     * text from siir_tip when it is "tr" and from siir_tip_ing otherwise.
     */
    private String ingmi;


    /**
     * One star per visit. It becomes "1" when any loaded entry reports isstared "1" or when the
     * user taps a star. While it is "1", the yarismastar branch does nothing. Nothing here sets it
     * back to "0", so only a fresh load of the screen clears it.
     */
    private String starCheck = "0";

    private String siiryolu;
    private AdView adView1;

    /**
     * Progress dialog shown while checkPcoin waits. Both the success listener and the error
     * listener dismiss it first.
     */
    private MaterialDialog md;

    private ImageView acilisev;
    private TextView acilisuyari;

    private ImageView oval;
    /**
     * Animation most recently loaded for the kalp heart view: kalpgibi after a like, top_bottom
     * after an unlike.
     */
    private Animation animFadein;


    /**
     * Scratch theme colours. Each use resolves its attribute again just before reading the value,
     * so nothing relies on an earlier value.
     */
    private int colorFromTheme2;

    private int colorFromTheme;


    /**
     * Scratch copies of one entry's JSON fields. The parse loops in KayitlariAl fill them and then
     * hand them to a new YarismaData, so after a load they hold the values of the last entry read.
     */
    private String baslik;
    private String baslikg;
    private String favori;
    private String siir;
    private String siirg;
    private String cevap;
    private String okuma;
    private String dinleme;
    private String kisi_id;
    private String begendimmi;
    private String isim;
    private String isstared;
    private String kayityolu;
    private String dinledimi;
    private String okundumu;
    private String saat;
    private String rank;
    private String tiping;
    private String yeniSayi;
    private String pstar;
    private String premium;
    private String hediyeid;
    private String videoCheck;
    private String feelstate;
    private String begeniForCard;
    private String firstlabel;
    private String secondlabel;
    private String pathGelen;
    private String thirdlabel;
    private String hangiTip;
    private String hangisiir;
    private String tuy;
    private String[] titles;

    /**
     * Themed context for the popup menu, rebuilt on each call from nightMode.
     */
    private Context wrapper;

    private static final int MY_PERMISSIONS_REQUEST_PICK = 3;

    private String font;
    private String renk;
    /**
     * Contest topic from the response. It is quoted in the info card's title and, for a finished
     * contest, in the list header.
     */
    private String gelentip;

    /**
     * True from startPlaying until stopPlaying. onStop uses it to decide whether a row must be
     * reset and the downloaded recording removed.
     */
    private boolean isplaying = false;

    /**
     * Rows behind the list. Handlers index it with the position they receive, so its order must
     * match the adapter's rows. In a running contest, index 0 is the pinned info card and entries
     * follow in response order.
     */
    ArrayList<YarismaData> dataArray;

    /**
     * Raw body and parsed entry array of the last KayitlariAl response.
     */
    private String gelenlerJson = null;
    private JSONArray gelenkayitlar = null;

    /**
     * List inside the likers dialog. The textView12 branch sets it before calling begenenlerAl,
     * because the response fills this list.
     */
    private ListView lvForBegeni;

    /**
     * Scratch row object. Every edit builds a fresh one here and stores it with dataArray.set, and
     * the next edit reassigns the field, so nothing should keep using this field after the set as
     * if it still pointed at that row.
     */
    YarismaData prepare_data;

    /**
     * Replaced on each load; the handlers notify the one last set.
     */
    private YarismaForAdapter adapter;

    //for slide menu...
    private ListView lw_SlideMenu;
    private RelativeLayout mRelativeLayoutYarisma;

    /**
     * Empty notice. It is shown when the response is null, is "0" or lacks the separator, and also
     * for a finished contest, where it appears alongside the winners list.
     */
    private TextView henuzfavoriyok;
    private TextView textismin;
    /**
     * Shows kendiSiralaman once the entries or winners JSON has parsed.
     */
    private TextView textkendisiralaman;

    /**
     * Heart view animated on like (kalpgibi) and unlike (top_bottom) by the long click, textOynat
     * and imageView4 paths. The imageView12 toggle changes the count without animating it.
     */
    private ImageView kalp;

    private TextView textCartItemCount;
    private TextView textCartItemCountMesaj;

    /**
     * Image view in the most recent profile photo dialog, which Picasso loads into.
     */
    private ImageViewRounded foto;

    /**
     * Likers of one poem. Each begenenlerAl response rebuilds the list, and the item click
     * listener reads it again.
     */
    ArrayList<BegenilerData> dataArrayForBegeniler;
    BegenilerData prepare_begeniler;
    private String gelenlerJsonForBegenenler = null;
    private JSONArray gelenkayitlarForBegenenler = null;

    /**
     * Player for the downloaded recording. startPlaying creates it, and stopPlaying and onStop
     * release it and set it back to null.
     */
    private MediaPlayer mPlayer = null;

    /**
     * Owner id (getkisifoto) of the poem being liked, favourited or starred. It is sent as
     * toplam_begeni_icin_kisiidal.
     */
    private String karsitarafidfortoplambegeniartir;

    private String hediyeAktifMi;

    /**
     * Poem id for the likers request. begenenlerAl reads it inside getParams, when Volley sends
     * the request, not when it is queued, so it must not change in between.
     */
    private String send_kayitid_for_begenenler_al;

    /**
     * User's own rank text from the response. "-" means the user has no entry yet and shows the
     * second join button.
     */
    private String kendiSiralaman;

    private String message;

    /**
     * Poem id being reported. It is set from posForPaylas just before the report request is built
     * and read in its getParams.
     */
    private String sikayetKarsi;


    private String takipediliyormu;

    /**
     * "1" selects the ad-free layouts and skips every banner and interstitial call in onCreate,
     * onResume, onPause and onDestroy. Any other value, including the "" default, loads ads.
     */
    private String reklamkontrol;


    /**
     * Shared debounce timestamp from SystemClock.elapsedRealtime. profilFotoGoster and tuyGoster
     * ignore taps within 500 ms of it, and onEnter skips positions above 4 within 1000 ms of it.
     * Because all three read and write the same value, each can suppress the others. It is static,
     * so other instances see it too.
     */
    public static long lastClickTime;

    /**
     * "1" once the response reports a finished contest. The star branch then does nothing.
     */
    private String yarismaBittiMi = "0";

    /**
     * Row index of the last three-dot tap. The report dialog and the popup menu read it when an
     * item is chosen, so it must still point at the right row by then.
     */
    private int posForPaylas;
    public static String bildirimicinMainAcikMi;

    private ListView listView;

    @Override
    protected void onCreate(Bundle savedInstanceState) {

        SharedPreferences nightpref = getSharedPreferences("nightmode",MODE_PRIVATE);
        nightMode = nightpref.getString("nightmode", "0");


        // The night theme has to be applied before super.onCreate and setContentView inflate any
        // views, which is why the preference is read before anything else.
        if (nightMode.equals("1")) {
            setTheme(R.style.AppThemeNight);
        }

        super.onCreate(savedInstanceState);

        //Kişi id
        SharedPreferences preferencess = getSharedPreferences("sharedpoemiaid", MODE_PRIVATE);
        kisiid = preferencess.getString("poemiano", "");

        //Usertoken
        SharedPreferences preference = getSharedPreferences("usertoken", MODE_PRIVATE);
        usertoken = preference.getString("usertoken", "");

        //KAYITLI PROFIL
        SharedPreferences sharedisim = getSharedPreferences("sharedisim", MODE_PRIVATE);
        kisiisim = sharedisim.getString("isim", "");

        //REKLAM KONTROL
        SharedPreferences relk = getSharedPreferences("sharedreklam",MODE_PRIVATE);
        reklamkontrol = relk.getString("reklam","");

        //Interstital ad
        gecisReklam = new InterstitialAd(this);
        // The interstitial object is created in both layout modes, but loadAd is called only in
        // the ad branch, so in the ad-free mode nothing loads or shows.
        // onRewardedVideoAdFailedToLoad may later replace it.
        gecisReklam.setAdUnitId("ca-app-pub-0000000000000000/0000000000");

        // Chooses the layout: ad-free or with ads from reklamkontrol, and the eskitel variants for
        // API 22 (LOLLIPOP_MR1) and below. adView1 is looked up only in the ad branch, so it stays
        // null otherwise, and the lifecycle methods check for that.
        if(reklamkontrol.equals("1")) {
            if (Build.VERSION.SDK_INT <=Build.VERSION_CODES.LOLLIPOP_MR1){
                setContentView(R.layout.siir_yarismasi_eskitel);
            }else{
                setContentView(R.layout.siir_yarismasi);

            }

        }else{
            if (Build.VERSION.SDK_INT <=Build.VERSION_CODES.LOLLIPOP_MR1){
                setContentView(R.layout.siir_yarismasi_reklamli_eskitel);
            }else{
                setContentView(R.layout.siir_yarismasi_reklamli);
            }
                // The interstitial shows itself from onAdLoaded as soon as it has loaded, provided
                // adControl is still "0". Its onAdClosed does nothing.
                AdRequest adRequestx = new AdRequest.Builder().build();
                gecisReklam.loadAd(adRequestx);
                gecisReklam.setAdListener(new AdListener() {
                    @Override
                    public void onAdLoaded() {

                        if (adControl != null && adControl.equals("0")) {
                            if (gecisReklam.isLoaded()) {
                                gecisReklam.show();
                            }
                        }

                    }

                    @Override
                    public void onAdClosed() {

                    }
                });

                // Banner for the ad layouts. Every listener method is empty, so load failures and
                // clicks are ignored here.
                adView1 = findViewById(R.id.adView);

                AdRequest adRequest = new AdRequest.Builder().build();
                adView1.loadAd(adRequest);

                adView1.setLayerType(View.LAYER_TYPE_SOFTWARE, null);

                adView1.setAdListener(new AdListener() {
                    @Override
                    public void onAdClosed() {
                    }

                    @Override
                    public void onAdFailedToLoad(int errorCode) {
                    }

                    @Override
                    public void onAdLeftApplication() {

                    }

                    @Override
                    public void onAdLoaded() {

                    }

                    @Override
                    public void onAdOpened() {
                    }
                });

            }

        // Default recording path in the external cache dir; a successful Download replaces it. If
        // getExternalCacheDir returns null, the field keeps whatever value it already had.
        if (this.getExternalCacheDir() != null) {
            mFileName = this.getExternalCacheDir().getAbsolutePath();
            mFileName += "/audiorecordtest.m4a";
        }

        // The empty notice starts hidden. The response listener decides whether to show it.
        henuzfavoriyok = findViewById(R.id.textView90);
        henuzfavoriyok.setVisibility(View.INVISIBLE);

        mTextViewStartYarisma = findViewById(R.id.mTextViewStartYarisma);
        mTextViewStartYarismaSecond = findViewById(R.id.mTextViewStartYarismaSecond);

        // Both join buttons run the same check. KayitlariAl decides which of them is visible from
        // the contest state and the user's rank.
        mTextViewStartYarismaSecond.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                checkPcoin();

            }
        });

        mTextViewStartYarisma.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                checkPcoin();

            }
        });

        final Telriza application = (Telriza) getApplication();

        forgelenler = findViewById(R.id.progressbar);

        textismin = findViewById(R.id.emojicon_edit_text34);
        textkendisiralaman = findViewById(R.id.textView48);

        //Kullanıcının ismi
        textismin.setText(kisiisim);

        ImageViewRounded mProfilResmi = findViewById(R.id.smile_panel_imagebutton);

        // Own profile thumbnail from the photo host, resized to 136 by 136 px, with a placeholder
        // while it loads. Both callbacks are empty.
        Picasso.with(this).load("https://www.sample-host.example/telriza/telrizaProfilPhotos/"+kisiid+"/"+kisiid+"thum.jpg").placeholder(R.drawable.esesyeniiki).resize(136,136).into(mProfilResmi, new com.squareup.picasso.Callback() {
            @Override
            public void onSuccess() {

            }

            @Override
            public void onError() {

            }
        });

        kalp = findViewById(R.id.kalpp);


        //Türkçe veya ingilizce olduğunu denetle.
        String ingmikontrol = getText(R.string.ingmikontrol).toString();
        if (ingmikontrol.equals("tr")) {
            ingmi = "tr";
        } else {
            ingmi = "ing";
        }

        listView = findViewById(R.id.listView1);
        listView.setClickable(true);
        listView.setLongClickable(true);

        progressBar = findViewById(R.id.progressBar3);

        mRelativeLayoutYarisma = findViewById(R.id.mRelativeLayoutYarisma);

        // Created before KayitlariAl queues its request, because the response listener appends
        // rows to it. Volley delivers the response on the main thread after onCreate returns, so
        // the list listeners below are in place by then.
        dataArray = new ArrayList<>();

        KayitlariAl();

        //Özel action bar
        ActionBar ab = getSupportActionBar();
        LayoutInflater inflater = this.getLayoutInflater();
        View v = inflater.inflate(R.layout.action_siir_yarisma, null);
        ActionBar.LayoutParams params = new ActionBar.LayoutParams( ActionBar.LayoutParams.WRAP_CONTENT, ActionBar.LayoutParams.WRAP_CONTENT, Gravity.NO_GRAVITY );


        TextView imageButton = v.findViewById(R.id.textView3);
        imageButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                Intent intent = new Intent(SiirYarismasi.this,YarismaMini.class);
                startActivity(intent);
                finish();
            }
        });

        ImageView imageButton3 = v.findViewById(R.id.imageButton2);
        imageButton3.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                Intent intent = new Intent(SiirYarismasi.this,MainActivity.class);
                startActivity(intent);
                finish();
            }
        });

        ab.setDisplayOptions(ActionBar.DISPLAY_SHOW_CUSTOM);
        ab.setCustomView(v, params);

        listView.setOnItemClickListener(this);

        // Tracks which rows enter and leave view between scroll callbacks. When the first visible
        // row moves down, each row that scrolled off the top gets onExit. When it moves up, each
        // row that reappears at the top gets onEnter. Rows newly shown at the bottom also get
        // onEnter, and onEnter marks any playing video as stopped, so scrolling can stop a video.
        listView.setOnScrollListener(new AbsListView.OnScrollListener() {

            int oldFirstVisibleItem = 0;
            int oldLastVisibleItem = 0;

            public void onScrollStateChanged(AbsListView view, int scrollState) {
            }

            public void onScroll(AbsListView view, int firstVisibleItem,
                                 int visibleItemCount, int totalItemCount) {
                listView.getChildAt(0);

                // Example: old first visible 2 and new first visible 4 give onExit(2) and
                // onExit(3). Moving back from 4 to 2 gives onEnter(2) and onEnter(3).
                if (firstVisibleItem > oldFirstVisibleItem) {

                    for (
                            int x = oldFirstVisibleItem;
                            x < firstVisibleItem;
                            x++
                    ) {

                        onExit(x);

                    }


                }

                if (firstVisibleItem < oldFirstVisibleItem) {

                    for (
                            int x = firstVisibleItem;
                            x < oldFirstVisibleItem;
                            ++x
                    ) {

                        onEnter(x);

                    }

                }

                // Index of the last visible row. With firstVisibleItem 3 and visibleItemCount 5 it
                // is 3 + 5 - 1 = 7.
                final int lastItem = firstVisibleItem + visibleItemCount - 1;

                if (lastItem < oldLastVisibleItem) {

                    for (
                            int x = oldLastVisibleItem;
                            ++x <= lastItem;

                            ) {

                        onExit(x);

                    }

                }


                // Example: old last 7 and new last 9. The loop pre-increments, so it calls
                // onEnter(8) and onEnter(9) and never repeats the old last row.
                if (lastItem > oldLastVisibleItem) {

                    for (
                            int x = oldLastVisibleItem;
                            ++x <= lastItem;

                            ) {

                        onEnter(x);

                    }

                }

                // Saved for the next callback. These are ListView positions, which count any
                // header row, not dataArray indexes.
                oldFirstVisibleItem = firstVisibleItem;
                oldLastVisibleItem = lastItem;

            }
        });

        // Writes "2" under chatekran in the chatEkraniAcikMi preferences with commit, which
        // finishes the write before onCreate continues.
        SharedPreferences preferencessss = getSharedPreferences("chatEkraniAcikMi", MODE_PRIVATE);
        SharedPreferences.Editor editorPopupShow = preferencessss.edit();
        editorPopupShow.putString("chatekran", "2");
        editorPopupShow.commit();

        listView.setOnItemLongClickListener(new AdapterView.OnItemLongClickListener() {
            @Override
            public boolean onItemLongClick(AdapterView<?> adapterView, View view, int posNo, long l) {

                // The list position, less any header rows, is used as an index into dataArray, so
                // list rows and array entries must stay aligned one to one.
                posNo -= listView.getHeaderViewsCount();
                // The pinned info card has no like count, so a long press on it does nothing.
                if (posNo < 0 || dataArray.get(posNo).getOnecikma().equals("1")) {
                    return true;
                }
                sendBegeniHangiKayit = dataArray.get(posNo).getHangisiir();
                karsitarafidfortoplambegeniartir = dataArray.get(posNo).getkisifoto();
                posForBegeni = posNo;

                sendBegeni();

                // The direction comes from the row as it was before this tap: begendimMi "0" means
                // like, and any other value means unlike. sendBegeni has already been queued, and
                // its request carries no direction field, so only the local count and flag are
                // changed here.
                if(dataArray.get(posForBegeni).getBegendimMi().equals("0")) {

                    // Rebuilds the row from the current element, with Kalp raised by one and
                    // BegendimMi set to "1".
                    prepare_data = new YarismaData();
                    prepare_data.setSiiryolu(dataArray.get(posForBegeni).getSiirYolu());;
                    prepare_data.setTip(dataArray.get(posForBegeni).getTip());
                    prepare_data.setBaslik(dataArray.get(posForBegeni).getBaslik());
                    prepare_data.setKisiisim(dataArray.get(posForBegeni).getKisiisim());
                    prepare_data.setSiir(dataArray.get(posForBegeni).getSiir());
                    // Kalp must be a number string for parseInt. The pinned card, whose Kalp is
                    // "", has already been turned away above. Example: "12" becomes "13".
                    int aktifsayi = Integer.parseInt(dataArray.get(posForBegeni).getKalp());
                    int yeniaktifsayi = aktifsayi + 1;
                    yeniSayi = "" + yeniaktifsayi;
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
                    prepare_data.setPstar(dataArray.get(posForBegeni).getPstar());
                    prepare_data.setIsStared(dataArray.get(posForBegeni).getIsStared());
                    prepare_data.setRank(dataArray.get(posForBegeni).getRank());
                    prepare_data.setVideoCheck(dataArray.get(posForBegeni).getVideoCheck());
                    prepare_data.setVideoizleniyorMu(dataArray.get(posForBegeni).getVideoizleniyorMu());
                    prepare_data.setFeelState(dataArray.get(posForBegeni).getFeelState());

                    // The element is replaced rather than edited, and notifyDataSetChanged then
                    // makes the list redraw its rows from dataArray.
                    dataArray.set(posForBegeni,prepare_data);
                    adapter.notifyDataSetChanged();
                    // kalpgibi plays on the shared kalp view after a like. The unlike branch below
                    // plays top_bottom instead.
                    animFadein = AnimationUtils.loadAnimation(SiirYarismasi.this,
                            R.anim.kalpgibi);
                    kalp.setAnimation(animFadein);
                    kalp.startAnimation(animFadein);
                }else{

                    prepare_data = new YarismaData();
                    prepare_data.setSiiryolu(dataArray.get(posForBegeni).getSiirYolu());;
                    prepare_data.setTip(dataArray.get(posForBegeni).getTip());
                    prepare_data.setBaslik(dataArray.get(posForBegeni).getBaslik());
                    prepare_data.setKisiisim(dataArray.get(posForBegeni).getKisiisim());
                    prepare_data.setSiir(dataArray.get(posForBegeni).getSiir());
                    // An unlike never goes below zero: "0" stays "0", and "12" becomes "11".
                    int aktifsayi = Integer.parseInt(dataArray.get(posForBegeni).getKalp());

                    if(aktifsayi == 0){
                        yeniSayi = "" + aktifsayi;
                    }else{
                        int yeniaktifsayi = aktifsayi - 1;
                        yeniSayi = "" + yeniaktifsayi;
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
                    prepare_data.setPstar(dataArray.get(posForBegeni).getPstar());
                    prepare_data.setIsStared(dataArray.get(posForBegeni).getIsStared());
                    prepare_data.setRank(dataArray.get(posForBegeni).getRank());
                    prepare_data.setVideoCheck(dataArray.get(posForBegeni).getVideoCheck());
                    prepare_data.setVideoizleniyorMu(dataArray.get(posForBegeni).getVideoizleniyorMu());
                    prepare_data.setFeelState(dataArray.get(posForBegeni).getFeelState());

                    dataArray.set(posForBegeni,prepare_data);
                    adapter.notifyDataSetChanged();
                    animFadein = AnimationUtils.loadAnimation(SiirYarismasi.this, R.anim.top_bottom);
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


    @Override
    protected void onStop() {
        super.onStop();

        // Runs only while a recording is playing. The row's DinliyorMu becomes durduruldu, the
        // player is stopped, the shared MainActivity.ikikeredinleme flag is cleared so another
        // listen can start later, and the file at mFileName is deleted. tiklananDinlePos must
        // still point at the row that started playback.
        if (isplaying) {
            prepare_data = new YarismaData();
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
            prepare_data.setDinliyorMu("durduruldu");
            prepare_data.setDinleme(dataArray.get(tiklananDinlePos).getDinleme());
            prepare_data.setKayitYolu(dataArray.get(tiklananDinlePos).getKayitYolu());
            prepare_data.setDinledimi(dataArray.get(tiklananDinlePos).getDinledimi());
            prepare_data.setPremium(dataArray.get(tiklananDinlePos).getPremium());
            prepare_data.setTakipdurum(dataArray.get(tiklananDinlePos).getTakipdurum());
            prepare_data.setFirstLabel(dataArray.get(tiklananDinlePos).getFirstLabel());
            prepare_data.setSecondLabel(dataArray.get(tiklananDinlePos).getSecondLabel());
            prepare_data.setThirdLabel(dataArray.get(tiklananDinlePos).getThirdLabel());
            prepare_data.setPstar(dataArray.get(tiklananDinlePos).getPstar());
            prepare_data.setIsStared(dataArray.get(tiklananDinlePos).getIsStared());
            prepare_data.setRank(dataArray.get(tiklananDinlePos).getRank());
            prepare_data.setVideoCheck(dataArray.get(tiklananDinlePos).getVideoCheck());
            prepare_data.setVideoizleniyorMu(dataArray.get(tiklananDinlePos).getVideoizleniyorMu());
            prepare_data.setFeelState(dataArray.get(tiklananDinlePos).getFeelState());
            dataArray.set(tiklananDinlePos, prepare_data);
            adapter.notifyDataSetChanged();
            // stopPlaying releases mPlayer and sets it to null, so the release below only acts on
            // a player that still exists while isplaying is false.
            stopPlaying();
            MainActivity.ikikeredinleme = "0";

            File fp = new File(mFileName);
            if (fp.exists()) {
                fp.delete();
            }

        }

        if (mPlayer != null) {
            mPlayer.release();
            mPlayer = null;
        }
    }

    @Override
    protected void onStart() {
        super.onStart();
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Resumes the banner only in the ad layouts, where adView1 was looked up.
        if (!reklamkontrol.equals("1")) {
            if (adView1 != null) {
                adView1.resume();
            }
        }

        if (mRewardedVideoAd != null) {
            mRewardedVideoAd.resume(this);
        }

        // Reports the user as online by POSTing kisi_id and token. The reply and any error are
        // ignored. DefaultRetryPolicy(0, 1, 1) sets a timeout argument of 0 ms, one retry and a
        // backoff multiplier of 1.
        StringRequest request = new StringRequest(Request.Method.POST, "https://www.app-server.example/api/cevrimiciOlG.php",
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

                Map<String, String> parameters = new HashMap<>();
                parameters.put("kisi_id", kisiid);
                parameters.put("token", usertoken);
                return parameters;
            }
        };
        request.setRetryPolicy(new DefaultRetryPolicy(0, 1, 1));

        MySingleton.getmInstance(this).addToRequestque(request);
    }

    @Override
    protected void onPause() {

        if (mRewardedVideoAd != null) {
            mRewardedVideoAd.pause(this);
        }

        if (!reklamkontrol.equals("1")) {
            if (adView1 != null) {
                adView1.pause();
            }
        }

        // A video still marked as playing is marked durdur and posForVideoStop goes back to 500,
        // so the stored row no longer says izleniyor when the screen returns, and a new video can
        // be started.
        if (posForVideoStop != 500) {
            preventDublicateVideoPlay = "0";
            prepare_data = new YarismaData();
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
            prepare_data.setDinleme(dataArray.get(posForVideoStop).getDinleme());
            prepare_data.setKayitYolu(dataArray.get(posForVideoStop).getKayitYolu());
            prepare_data.setDinledimi(dataArray.get(posForVideoStop).getDinledimi());
            prepare_data.setPremium(dataArray.get(posForVideoStop).getPremium());
            prepare_data.setTakipdurum(dataArray.get(posForVideoStop).getTakipdurum());
            prepare_data.setFirstLabel(dataArray.get(posForVideoStop).getFirstLabel());
            prepare_data.setSecondLabel(dataArray.get(posForVideoStop).getSecondLabel());
            prepare_data.setThirdLabel(dataArray.get(posForVideoStop).getThirdLabel());
            prepare_data.setPstar(dataArray.get(posForVideoStop).getPstar());
            prepare_data.setIsStared(dataArray.get(posForVideoStop).getIsStared());
            prepare_data.setRank(dataArray.get(posForVideoStop).getRank());
            prepare_data.setVideoCheck(dataArray.get(posForVideoStop).getVideoCheck());
            prepare_data.setVideoizleniyorMu("durdur");
            prepare_data.setFeelState(dataArray.get(posForVideoStop).getFeelState());

            dataArray.set(posForVideoStop, prepare_data);
            adapter.notifyDataSetChanged();

            posForVideoStop = 500;
        }

        // Offline report with the last-seen time. getCurrentTimeYeni runs inside getParams, so the
        // time is formatted when Volley sends the request, for example "05-03 14:07". The request
        // is queued before super.onPause.
        StringRequest request = new StringRequest(Request.Method.POST, "https://www.app-server.example/api/cevrimdisiOlG.php",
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

                Map<String, String> parameters = new HashMap<>();
                parameters.put("kisi_id", kisiid);
                parameters.put("son_gorulme", getCurrentTimeYeni());
                parameters.put("token", usertoken);
                return parameters;
            }
        };
        request.setRetryPolicy(new DefaultRetryPolicy(0, 1, 1));

        MySingleton.getmInstance(this).addToRequestque(request);

        super.onPause();


    }

    @Override
    protected void onDestroy() {

        // adControl becomes "1" before the banner is destroyed, so an interstitial load still
        // pending cannot show after this point. The check mirrors the ones in onResume and
        // onPause.
        if (!reklamkontrol.equals("1")) {
            adControl = "1";
            if (adView1 != null) {
                adView1.destroy();
            }
        }

        super.onDestroy();

        // The rewarded instance exists only if videoGoster has run.
        if (mRewardedVideoAd != null) {
            mRewardedVideoAd.destroy(this);
        }

    }


    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        return super.onOptionsItemSelected(item);
    }


    @Override
    public void onBackPressed() {
        // Backstackteki Fragment sayısı 0 sa ana sayfaya, değilse bir geri gitsin.
        if (getSupportFragmentManager().getBackStackEntryCount() > 0) {

            // Fullscreen modu kapatıyoruz ki supportbar ve statubar gözüksün.
            this.getWindow().getDecorView().setSystemUiVisibility(View.SYSTEM_UI_FLAG_VISIBLE);

            // Before a fragment is popped, the action bar is shown again with afterPoemReadPrimary
            // as its background and, on API 21 and up, the status bar is coloured
            // afterPoemReadPrimaryDark. The textOynat and imageView4 branches hide the bar when
            // they add a fragment, so this is where it comes back.
            TypedValue typedVal = new TypedValue();
            Resources.Theme theme = getTheme();
            theme.resolveAttribute(R.attr.afterPoemReadPrimaryDark, typedVal, true);
            colorFromTheme = typedVal.data;

            TypedValue typedVal2 = new TypedValue();
            theme.resolveAttribute(R.attr.afterPoemReadPrimary, typedVal2, true);
            colorFromTheme2 = typedVal2.data;

            // Toolbarı ayarlıyoruz gözükmesi için.
            getSupportActionBar().show();
            getSupportActionBar().setBackgroundDrawable(new ColorDrawable(colorFromTheme2));
            getSupportActionBar().setDisplayShowTitleEnabled(true);


            // The status bar colour only takes effect with FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS set
            // and FLAG_TRANSLUCENT_STATUS cleared, which is why both flags are changed first.
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
                Window window = this.getWindow();
                window.addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS);
                window.clearFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS);
                window.setStatusBarColor(colorFromTheme);
            }

            getSupportFragmentManager().popBackStack();
        }
        else {
            // With no fragment open, back leaves for MainActivity, and this screen is finished
            // rather than kept.
            super.onBackPressed();
            startActivity(new Intent(SiirYarismasi.this, MainActivity.class));
            SiirYarismasi.this.finish();
        }

    }

    /**
     * Loads the contest with one POST of kisi_id_telriza and token and turns the reply into rows.
     * The reply is cut at the separator into positional fields whose meaning depends on the first
     * one. "3" is followed by id, rank and topic and gives only the info card. Another non-"0"
     * value is the entries JSON, followed by id, rank and topic. "0" is followed by the winners
     * JSON, id, rank and topic of a finished contest. Rows are appended, so a second call would
     * list everything twice.
     */
    private void KayitlariAl() {


        // String Request initialized
        StringRequest stringRequest = new StringRequest(Request.Method.POST, "https://www.app-host.example/app/getYarismaSiirlerYRS.php", new Response.Listener<String>() {
            @Override
            public void onResponse(String response) {



                gelenlerJson=response;



                // The body is either "0", meaning nothing to show, or several fields joined by the
                // literal separator 81662 and split below. The "0" check has to stay before the
                // split. A lone "0", or a body without the separator such as an error text, would
                // otherwise fail on split[1], so both show the empty notice. Any occurrence of the
                // separator inside a poem or topic also splits there and shifts every later index.
                if (gelenlerJson==null){
                    forgelenler.setVisibility(View.INVISIBLE);
                    henuzfavoriyok.setVisibility(View.VISIBLE);
                }
                else if(gelenlerJson.equals("0") || !gelenlerJson.contains("81662")){

                    forgelenler.setVisibility(View.INVISIBLE);
                    henuzfavoriyok.setVisibility(View.VISIBLE);

                }

                else {
                    //ilk önce ilk üç kelimeyi alıp, bunları yarışmaida, kendisiralaması ve tip diye düzenliyoruz
                    String[] split = response.split("81662");


                    //eğer yarışma başladıysa ve henüz kazanan çıkmadıysa
                    if (!split[0].equals("0")){

                        //Gönderilenden başlığı ve yarışma id'yi alıcaz//////////////////////////////////
                        getYarismaId=split[1];
                        // Example: "3", sep, "42", sep, "-", sep, "Sea" splits into ["3", "42",
                        // "-", "Sea"], giving getYarismaId "42", kendiSiralaman "-" and gelentip
                        // "Sea". This branch needs at least four parts.
                        kendiSiralaman=split[2];
                        gelentip=split[3];

                        forgelenler.setVisibility(View.INVISIBLE);

                        // State "3": only the info card is listed, and the second join button
                        // replaces the first whatever the user's rank is.
                        if (split[0].equals("3")) {

                            mTextViewStartYarisma.setVisibility(View.GONE);
                            mTextViewStartYarismaSecond.setVisibility(View.VISIBLE);

                            // Pinned info card. Onecikma "1" marks it, and the long-click handler
                            // skips such rows. Its title quotes the topic, its text lists the
                            // contest rules, and Kalp is "" rather than a number, unlike entry
                            // rows.
                            prepare_data = new YarismaData();

                            if (ingmi.equals("ing")){
                                prepare_data.setTip("");
                            }
                            else {
                                prepare_data.setTip("");
                            }


                            prepare_data.setBaslik("Yarışma Konusu \""+gelentip+"\"");
                            // The rules text is fixed Turkish in both language modes. The same
                            // card, text included, is built again in the other active branch
                            // below, so a change to the rules must be made in both places.
                            prepare_data.setSiir(" - 1. şair 5K Pcoin, 2. şair 2.5K Pcoin ve 3. şair 1.5K Pcoin kazanır\n" +
                                    " - Yarışma 6 saat sürer\n" +
                                    " -  Yarışmaya katılmak için 500 Pcoin gereklidir\n" +
                                    " - Oy veren kullanıcılar +500 Pcoin kazanır\n" +
                                    " - Sadece bir kez oy verebilirsin (Oy geri alınmaz)\n" +
                                    " - Kazananların profillerine madalya eklenir\n" +
                                    " - Seçilen konuya dair şiir yazılmalıdır\n" +
                                    " - Yan hesap açıp Pstar ekleyen hesaplar kalıcı olarak engellenir\n" +
                                    " - Dereceye girenler yarışmaya 3 gün katılamazlar\n" +
                                    " - En çok Pstar toplayan şiir sistem tarafından otomatik olarak 1. 2. ve 3. seçilir\n" +
                                    " - Yarışmaya sadece yukarıda bulunan Yarışmaya Katıl! butonuna basarak katılabilirsiniz\n" +
                                    " - Uygulamada başka hesabı olan kullanıcılar oy veremez\n" +
                                    " Önemli olan sadece yarışmaya katılmaktır ve kazanamayan şairler her akşam yarışmaya tekrar katılabilirler. Bütün şairlerimize başarılar dileriz!");


                            prepare_data.setKisiisim("Telriza");
                            prepare_data.setOkuma("0");
                            prepare_data.setYorum("0");
                            prepare_data.setKalp("");
                            prepare_data.setSiiryolu("");
                            // kisifoto and Hangisiir hold fixed ids for the card, not values from
                            // the response.
                            prepare_data.setkisifoto("95690677");
                            prepare_data.setHangisiir("12332212");
                            prepare_data.setBaslikgravity("orta");
                            prepare_data.setSiirgravity("sol");
                            // Saat is the device time when the response arrives.
                            prepare_data.setSaat(getCurrentTimeYeni());
                            prepare_data.setTuy("");
                            prepare_data.setBegendimMi("0");
                            prepare_data.setGorulduMu("0");
                            prepare_data.setFont("0");
                            prepare_data.setRenk("1");
                            prepare_data.setOnecikma("1");
                            prepare_data.setFavori("0");
                            prepare_data.setHediyeaktifmi("0");
                            prepare_data.setHediyeid("0");
                            prepare_data.setDinliyorMu("0");
                            prepare_data.setDinleme("0");
                            prepare_data.setKayitYolu("");
                            prepare_data.setDinledimi("0");
                            prepare_data.setPremium("1");
                            prepare_data.setTakipdurum("Admin");
                            prepare_data.setFirstLabel("yarışma");
                            prepare_data.setSecondLabel("hediye");
                            prepare_data.setThirdLabel("kazan");
                            prepare_data.setPstar("0");
                            prepare_data.setIsStared("0");
                            prepare_data.setRank("0");
                            prepare_data.setVideoCheck("0");
                            prepare_data.setVideoizleniyorMu("0");
                            prepare_data.setFeelState("16");

                            dataArray.add(prepare_data);


                            adapter = new YarismaForAdapter(SiirYarismasi.this,dataArray);
                            listView.setAdapter(adapter);

                        }
                        else {

                            //şiir sıralaması yoksa (-) yarışmaya katıl butonunu göster/////////////
                            if (kendiSiralaman.equals("-")){
                                mTextViewStartYarismaSecond.setVisibility(View.VISIBLE);
                            }

                            mTextViewStartYarisma.setVisibility(View.GONE);

                            prepare_data = new YarismaData();

                            if (ingmi.equals("ing")){
                                prepare_data.setTip("");
                            }
                            else {
                                prepare_data.setTip("");
                            }


                            prepare_data.setBaslik("Yarışma Konusu \""+gelentip+"\"");
                            prepare_data.setSiir(" - 1. şair 5K Pcoin, 2. şair 2.5K Pcoin ve 3. şair 1.5K Pcoin kazanır\n" +
                                    " - Yarışma 6 saat sürer\n" +
                                    " -  Yarışmaya katılmak için 500 Pcoin gereklidir\n" +
                                    " - Oy veren kullanıcılar +500 Pcoin kazanır\n" +
                                    " - Sadece bir kez oy verebilirsin (Oy geri alınmaz)\n" +
                                    " - Kazananların profillerine madalya eklenir\n" +
                                    " - Seçilen konuya dair şiir yazılmalıdır\n" +
                                    " - Yan hesap açıp Pstar ekleyen hesaplar kalıcı olarak engellenir\n" +
                                    " - Dereceye girenler yarışmaya 3 gün katılamazlar\n" +
                                    " - En çok Pstar toplayan şiir sistem tarafından otomatik olarak 1. 2. ve 3. seçilir\n" +
                                    " - Yarışmaya sadece yukarıda bulunan Yarışmaya Katıl! butonuna basarak katılabilirsiniz\n" +
                                    " - Uygulamada başka hesabı olan kullanıcılar oy veremez\n" +
                                    " Önemli olan sadece yarışmaya katılmaktır ve kazanamayan şairler her akşam yarışmaya tekrar katılabilirler. Bütün şairlerimize başarılar dileriz!");


                            prepare_data.setKisiisim("Telriza");
                            prepare_data.setOkuma("0");
                            prepare_data.setYorum("0");
                            prepare_data.setKalp("");
                            prepare_data.setSiiryolu("");
                            prepare_data.setkisifoto("95690677");
                            prepare_data.setHangisiir("12332212");
                            prepare_data.setBaslikgravity("orta");
                            prepare_data.setSiirgravity("sol");
                            prepare_data.setSaat(getCurrentTimeYeni());
                            prepare_data.setTuy("");
                            prepare_data.setBegendimMi("0");
                            prepare_data.setGorulduMu("0");
                            prepare_data.setFont("0");
                            prepare_data.setRenk("1");
                            prepare_data.setOnecikma("1");
                            prepare_data.setFavori("0");
                            prepare_data.setHediyeaktifmi("0");
                            prepare_data.setHediyeid("0");
                            prepare_data.setDinliyorMu("0");
                            prepare_data.setDinleme("0");
                            prepare_data.setKayitYolu("");
                            prepare_data.setDinledimi("0");
                            prepare_data.setPremium("1");
                            prepare_data.setTakipdurum("Admin");
                            prepare_data.setFirstLabel("yarışma");
                            prepare_data.setSecondLabel("hediye");
                            prepare_data.setThirdLabel("kazan");
                            prepare_data.setPstar("0");
                            prepare_data.setIsStared("0");
                            prepare_data.setRank("0");
                            prepare_data.setVideoCheck("0");
                            prepare_data.setVideoizleniyorMu("0");
                            prepare_data.setFeelState("16");

                            dataArray.add(prepare_data);


                            // The adapter is set right after the card is added, so the card shows
                            // even if the entries JSON below fails to parse.
                            adapter = new YarismaForAdapter(SiirYarismasi.this,dataArray);
                            listView.setAdapter(adapter);


                            //Geri kalan kayıtları bi dokuduralım///////////////////////////////////////////////////
                            try {
                                // Here split[0] holds the entries JSON, an object with a "telriza"
                                // array. getString throws JSONException for any missing key. The
                                // catch then ends the loop, keeping the entries already added but
                                // skipping the rank text and the scroll below.
                                JSONObject jsonObject= new JSONObject(split[0]);
                                gelenkayitlar = jsonObject.getJSONArray("telriza");


                                for (int i = 0;i<gelenkayitlar.length();i++){
                                    JSONObject iliskichek = gelenkayitlar.getJSONObject(i);


                                    kisi_id=iliskichek.getString("kisi_id_telriza");
                                    isim=iliskichek.getString("kisi_isim");
                                    hangisiir=iliskichek.getString("hangi_siir");
                                    hangiTip=iliskichek.getString("siir_tip");
                                    tiping=iliskichek.getString("siir_tip_ing");
                                    baslik=iliskichek.getString("baslik");
                                    siir=iliskichek.getString("siir");
                                    okuma=iliskichek.getString("okuma");
                                    cevap=iliskichek.getString("cevap");
                                    begeniForCard =iliskichek.getString("begeni");
                                    siiryolu=iliskichek.getString("resimyolu");
                                    baslikg=iliskichek.getString("baslikg");
                                    siirg=iliskichek.getString("siirg");
                                    saat=iliskichek.getString("saat");
                                    tuy=iliskichek.getString("tuy");
                                    begendimmi=iliskichek.getString("begendimi");
                                    okundumu=iliskichek.getString("okundumu");
                                    font=iliskichek.getString("font");
                                    renk=iliskichek.getString("renk");
                                    favori=iliskichek.getString("favori");
                                    hediyeAktifMi=iliskichek.getString("aktifmi");
                                    hediyeid=iliskichek.getString("hediye");
                                    dinleme=iliskichek.getString("dinleme");
                                    kayityolu=iliskichek.getString("kayityolu");
                                    dinledimi=iliskichek.getString("dinledimi");
                                    premium=iliskichek.getString("premium");
                                    firstlabel=iliskichek.getString("first_label");
                                    secondlabel=iliskichek.getString("second_label");
                                    thirdlabel=iliskichek.getString("third_label");
                                    pstar=iliskichek.getString("pstar");
                                    isstared=iliskichek.getString("isstared");
                                    rank=iliskichek.getString("rank");
                                    videoCheck=iliskichek.getString("videoCheck");
                                    feelstate=iliskichek.getString("feel_state");

                                    // A single entry already starred by this user locks starring
                                    // for the whole screen through starCheck.
                                    if (isstared.equals("1")){
                                        starCheck="1";
                                    }



                                    prepare_data = new YarismaData();

                                    // The type text follows ingmi: siir_tip_ing for "ing",
                                    // siir_tip otherwise.
                                    if (ingmi.equals("ing")){
                                        prepare_data.setTip(tiping);
                                    }
                                    else {
                                        prepare_data.setTip(hangiTip);
                                    }

                                    prepare_data.setBaslik(baslik);
                                    prepare_data.setSiir(siir);
                                    prepare_data.setKisiisim(isim);
                                    prepare_data.setOkuma(okuma);
                                    prepare_data.setYorum(cevap);
                                    prepare_data.setKalp(begeniForCard);
                                    prepare_data.setSiiryolu(siiryolu);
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
                                    // Entries are never pinned; only the info card has Onecikma
                                    // "1".
                                    prepare_data.setOnecikma("0");
                                    prepare_data.setFavori(favori);
                                    prepare_data.setHediyeaktifmi(hediyeAktifMi);
                                    prepare_data.setHediyeid(hediyeid);
                                    // DinliyorMu starts as the text of R.string.dinle, the same
                                    // string the textSes branch compares the button text with when
                                    // it decides to start a listen.
                                    prepare_data.setDinliyorMu(getText(R.string.dinle).toString());
                                    prepare_data.setDinleme(dinleme);
                                    prepare_data.setKayitYolu(kayityolu);
                                    prepare_data.setDinledimi(dinledimi);
                                    prepare_data.setPremium(premium);
                                    // Entries get the yarisma string as Takipdurum, while the info
                                    // card uses "Admin".
                                    prepare_data.setTakipdurum(getText(R.string.yarisma).toString());
                                    prepare_data.setFirstLabel(firstlabel);
                                    prepare_data.setSecondLabel(secondlabel);
                                    prepare_data.setThirdLabel(thirdlabel);
                                    prepare_data.setPstar(pstar);
                                    prepare_data.setIsStared(isstared);
                                    prepare_data.setRank(rank);
                                    prepare_data.setVideoCheck(videoCheck);
                                    // The video state starts as "0". playvideo later writes
                                    // izleniyor and the stop paths write durdur.
                                    prepare_data.setVideoizleniyorMu("0");
                                    prepare_data.setFeelState(feelstate);


                                    dataArray.add(prepare_data);


                                    adapter = new YarismaForAdapter(SiirYarismasi.this,dataArray);
                                    listView.setAdapter(adapter);

                                }

                                textkendisiralaman.setText(kendiSiralaman);

                                // This screen sends the clicked position as a string under scroll
                                // to YorumYap and Siiroku. An incoming scroll extra in that form
                                // makes the list jump to that position with setSelection.
                                Intent intent = getIntent();
                                if ((intent.getStringExtra("scroll"))!=null) {
                                    listView.setSelection(Integer.parseInt(intent.getStringExtra("scroll")));
                                }

                            } catch (JSONException e) {
                                e.printStackTrace();
                            }

                        }

                    }

                    //eğer kazanan çıkmışsa
                    //kazanan varsa(yarışma bitmiş demektir)
                    else {

                        // Finished contest. A header view is inflated now but added only after the
                        // winners have parsed. The empty notice is shown as well, and stars are
                        // disabled through yarismaBittiMi.
                        forgelenler.setVisibility(View.INVISIBLE);

                        //header layoutunu çağırıyoruz
                        LayoutInflater inflater = (LayoutInflater) SiirYarismasi.this.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
                        View headerView = inflater.inflate(R.layout.yarisma_header, null, false/*attachToRoot*/);


                        henuzfavoriyok.setVisibility(View.VISIBLE);



                        // Every index shifts by one because split[1] holds the winners JSON. With
                        // "0", W, "42", "2" and "Sea" between separators, getKazananlar is W, the
                        // id is "42", the rank "2" and the topic "Sea". Five parts are needed
                        // here.
                        getKazananlar=split[1];
                        getYarismaId=split[2];
                        kendiSiralaman=split[3];
                        gelentip=split[4];

                        // Set before parsing, so stars stay disabled even if the winners JSON
                        // fails to parse.
                        yarismaBittiMi="1";

                        try {
                            JSONObject jsonObject= new JSONObject(getKazananlar);
                            gelenkayitlar = jsonObject.getJSONArray("telriza");
                            for (int i = 0;i<gelenkayitlar.length();i++){
                                JSONObject iliskichek = gelenkayitlar.getJSONObject(i);


                                kisi_id=iliskichek.getString("kisi_id_telriza");
                                isim=iliskichek.getString("kisi_isim");
                                hangisiir=iliskichek.getString("hangi_siir");
                                hangiTip=iliskichek.getString("siir_tip");
                                tiping=iliskichek.getString("siir_tip_ing");
                                baslik=iliskichek.getString("baslik");
                                siir=iliskichek.getString("siir");
                                okuma=iliskichek.getString("okuma");
                                cevap=iliskichek.getString("cevap");
                                begeniForCard =iliskichek.getString("begeni");
                                siiryolu=iliskichek.getString("resimyolu");
                                baslikg=iliskichek.getString("baslikg");
                                siirg=iliskichek.getString("siirg");
                                saat=iliskichek.getString("saat");
                                tuy=iliskichek.getString("tuy");
                                begendimmi=iliskichek.getString("begendimi");
                                okundumu=iliskichek.getString("okundumu");
                                font=iliskichek.getString("font");
                                renk=iliskichek.getString("renk");
                                favori=iliskichek.getString("favori");
                                hediyeAktifMi=iliskichek.getString("aktifmi");
                                hediyeid=iliskichek.getString("hediye");
                                dinleme=iliskichek.getString("dinleme");
                                kayityolu=iliskichek.getString("kayityolu");
                                dinledimi=iliskichek.getString("dinledimi");
                                premium=iliskichek.getString("premium");
                                firstlabel=iliskichek.getString("first_label");
                                secondlabel=iliskichek.getString("second_label");
                                thirdlabel=iliskichek.getString("third_label");
                                pstar=iliskichek.getString("pstar");
                                isstared=iliskichek.getString("isstared");
                                rank=iliskichek.getString("rank");
                                videoCheck=iliskichek.getString("videoCheck");
                                feelstate=iliskichek.getString("feel_state");

                                // Same locking as for running entries, though stars are already
                                // disabled once yarismaBittiMi is "1".
                                if (isstared.equals("1")){
                                    starCheck="1";
                                }


                                prepare_data = new YarismaData();

                                if (ingmi.equals("ing")){
                                    prepare_data.setTip(tiping);
                                }
                                else {
                                    prepare_data.setTip(hangiTip);
                                }

                                prepare_data.setBaslik(baslik);
                                prepare_data.setSiir(siir);
                                prepare_data.setKisiisim(isim);
                                prepare_data.setOkuma(okuma);
                                prepare_data.setYorum(cevap);
                                prepare_data.setKalp(begeniForCard);
                                prepare_data.setSiiryolu(siiryolu);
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
                                prepare_data.setOnecikma("0");
                                prepare_data.setFavori(favori);
                                prepare_data.setHediyeaktifmi(hediyeAktifMi);
                                prepare_data.setHediyeid(hediyeid);
                                prepare_data.setDinliyorMu(getText(R.string.dinle).toString());
                                prepare_data.setDinleme(dinleme);
                                prepare_data.setKayitYolu(kayityolu);
                                prepare_data.setDinledimi(dinledimi);
                                prepare_data.setPremium(premium);
                                prepare_data.setTakipdurum(getText(R.string.yarisma).toString());
                                prepare_data.setFirstLabel(firstlabel);
                                prepare_data.setSecondLabel(secondlabel);
                                prepare_data.setThirdLabel(thirdlabel);
                                prepare_data.setPstar(pstar);
                                prepare_data.setIsStared(isstared);
                                prepare_data.setVideoCheck(videoCheck);
                                prepare_data.setVideoizleniyorMu("0");
                                prepare_data.setFeelState(feelstate);

                                // The rank comes from the order of the array, not from the rank
                                // field read above. The first three winners get "1", "2" and "3",
                                // and a fourth or later element keeps whatever a new YarismaData
                                // holds by default.
                                if (i==0) {
                                    prepare_data.setRank("1");
                                }
                                else if (i==1){
                                    prepare_data.setRank("2");
                                }
                                else if (i==2){
                                    prepare_data.setRank("3");
                                }






                                // No info card is added for a finished contest, so dataArray index
                                // 0 is the first winner.
                                dataArray.add(prepare_data);


                                adapter = new YarismaForAdapter(SiirYarismasi.this,dataArray);
                                listView.setAdapter(adapter);



                            }



                            textkendisiralaman.setText(kendiSiralaman);

                            Intent intent = getIntent();
                            if ((intent.getStringExtra("scroll"))!=null) {
                                listView.setSelection(Integer.parseInt(intent.getStringExtra("scroll")));
                            }

                            // The header shows the gununyarisma text followed by the topic in
                            // quotes, for example the text then "Sea" in quotes. addHeaderView
                            // puts one row above the winners, so ListView positions from here on
                            // are one higher than dataArray indexes.
                            TextView textView13=headerView.findViewById(R.id.textView92);
                            textView13.setText(getText(R.string.gununyarisma).toString()+" \""+gelentip+"\"");
                            listView.addHeaderView(headerView);


                        } catch (JSONException e) {
                            e.printStackTrace();
                        }


                    }





                }

            }



        }, new Response.ErrorListener() {
            // Network errors are ignored. The progress bar stays visible and no rows are added.
            @Override
            public void onErrorResponse(VolleyError error) {

            }
        }){


            // getParams runs when Volley sends the request, so it sends kisiid and usertoken as
            // they are at that moment. onCreate sets both before queuing.
            @Override
            protected Map<String,String> getParams() throws AuthFailureError {
                Map<String,String> params = new HashMap<>();
                params.put("kisi_id_telriza", kisiid);
                params.put("token",usertoken);
                return params;

            }


        };



        MySingleton.getmInstance(this).addToRequestque(stringRequest);
    }


    /**
     * Single-click entry point. It branches on view.getId(), the id of the view passed in, and
     * uses position directly as the dataArray index. For textOynat and imageView4, the id argument
     * also decides between opening the item and toggling its like.
     */
    public void onItemClick(AdapterView<?> parent, View view, final int position, long id) {
        int objectId = view.getId();

        // Opens the comments screen YorumYap and finishes this one. nereden=SiirYarismasi is
        // committed first. The poem's title travels as yorum, its id as kayitid and its type as
        // gelenbaslik.
        if(objectId == R.id.textView8) {
            String benimSiirimMi = "1";

            SharedPreferences.Editor editor = getSharedPreferences("sharedNeredenGeldik", MODE_PRIVATE).edit();
            editor.putString("nereden","SiirYarismasi");
            editor.commit();
            // benimSiirimMi is "1" only when the entry's getkisifoto equals kisiid. It is passed on as
            // benim_siirim_mi, so the initial value never survives.
            if(!dataArray.get(position).getkisifoto().equals(kisiid)){
                benimSiirimMi = "0";
            }else{
                benimSiirimMi = "1";
            }
            Intent cagir = new Intent(SiirYarismasi.this, YorumYap.class);
            cagir.putExtra("isim", dataArray.get(position).getKisiisim());
            cagir.putExtra("yorum", dataArray.get(position).getBaslik());
            cagir.putExtra("kayitid", dataArray.get(position).getHangisiir());
            cagir.putExtra("scroll", ""+position);
            cagir.putExtra("gelenbaslik", dataArray.get(position).getTip());
            cagir.putExtra("benim_siirim_mi", benimSiirimMi);
            startActivity(cagir);
            finish();

        }

        else if(objectId == R.id.imageViewShare) {

              // The share dialog is only built once WRITE_EXTERNAL_STORAGE is granted, since the
              // image shares below insert a bitmap into MediaStore. Without the grant, the
              // permission is requested and this tap ends there, so the user has to tap again
              // after granting.
              if (ContextCompat.checkSelfPermission(this,
                        Manifest.permission.WRITE_EXTERNAL_STORAGE)
                        != PackageManager.PERMISSION_GRANTED) {

                    ActivityCompat.requestPermissions(this,
                            new String[]{Manifest.permission.WRITE_EXTERNAL_STORAGE},
                            MY_PERMISSIONS_REQUEST_PICK);
                } else {


                    AlertDialog.Builder builder = new AlertDialog.Builder(SiirYarismasi.this);
                    LayoutInflater inflaterweb = (LayoutInflater) getSystemService(Context.LAYOUT_INFLATER_SERVICE);
                    View express_view = inflaterweb.inflate(R.layout.share_new, null);

                    // Plain-text share: title, two newlines, poem, two newlines, the sair label
                    // with the author's name, then a store link, all sent through the system
                    // chooser.
                    final TextView textmsg = express_view.findViewById(R.id.textView29);
                    textmsg.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View view) {
                            String baslik = "";
                            String siir = "";
                            String isim = "";

                            // Each listener reads the row through the final position when it is
                            // tapped, not when the dialog was built.
                            baslik = dataArray.get(position).getBaslik();
                            siir = dataArray.get(position).getSiir();
                            isim = dataArray.get(position).getKisiisim();


                            Intent sendIntent = new Intent();
                            sendIntent.setAction(Intent.ACTION_SEND);
                            sendIntent.setType("text/plain");
                            sendIntent.putExtra(Intent.EXTRA_SUBJECT, "Subject");
                            sendIntent.putExtra(Intent.EXTRA_TEXT, baslik + "\n\n" + siir + "\n\n" + getText(R.string.sair).toString() + ": " + isim + "\nhttps://play.google.com/store/apps/details?id=com.telriza.telriza.telriza&hl=tr");
                            SiirYarismasi.this.startActivity(Intent.createChooser(sendIntent, "Share"));
                        }
                    });


                    // The three image shares pass title, poem and author name to helpers that draw
                    // the title and poem onto a bitmap and send it to one app, chosen by package
                    // prefix.
                    ImageView imagesfb = express_view.findViewById(R.id.imageView93);
                    imagesfb.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View view) {
                            String baslik = "";
                            String siir = "";
                            String isim = "";

                            baslik = dataArray.get(position).getBaslik();
                            siir = dataArray.get(position).getSiir();
                            isim = dataArray.get(position).getKisiisim();
                            shareFace(baslik, siir, isim);
                        }
                    });

                    ImageView instashare = express_view.findViewById(R.id.imageView94);
                    instashare.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View view) {
                            String baslik = "";
                            String siir = "";
                            String isim = "";

                            baslik = dataArray.get(position).getBaslik();
                            siir = dataArray.get(position).getSiir();
                            isim = dataArray.get(position).getKisiisim();
                            shareinstagram(baslik, siir, isim);
                        }
                    });

                    ImageView twittershare = express_view.findViewById(R.id.imageView95);
                    twittershare.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View view) {
                            String baslik = "";
                            String siir = "";
                            String isim = "";

                            baslik = dataArray.get(position).getBaslik();
                            siir = dataArray.get(position).getSiir();
                            isim = dataArray.get(position).getKisiisim();
                            shareTwitter(baslik, siir, isim);
                        }
                    });

                    // The dialog has no buttons. Choosing a share starts another activity but does
                    // not dismiss it, and it closes like any cancelable dialog.
                    builder.setView(express_view);
                    builder.create().show();
                }

        }
        else if(objectId == R.id.yarismastar) {

            // Starring is allowed only on other people's poems, only while the contest runs, and
            // only once per visit through starCheck.
            String benimSiirimMi = "1";


            if(dataArray.get(position).getkisifoto().equals(kisiid)){
                benimSiirimMi = "1";
            }else{
                benimSiirimMi = "0";
            }

            if(!benimSiirimMi.equals("1") && !yarismaBittiMi.equals("1")){
                if(starCheck.equals("1")){

                }else{
                    starCheck = "1";
                    sendBegeniHangiKayit = dataArray.get(position).getHangisiir();
                    posForBegeni = position;
                    karsitarafidfortoplambegeniartir = dataArray.get(position).getkisifoto();
                    if (dataArray.get(position).getIsStared().equals("0")) {
                        // The server call comes first, then an info dialog, then the local count:
                        // Pstar goes up by one, for example "7" to "8", and IsStared becomes "1".
                        sendStar();
                        AlertDialog.Builder builder = new AlertDialog.Builder(SiirYarismasi.this);
                        LayoutInflater inflater = (LayoutInflater) getSystemService(Context.LAYOUT_INFLATER_SERVICE);
                        View express_view;
                        // alert_yarisma_pcoin is the dialog shown after a star. Its only button
                        // closes it.
                        express_view = inflater.inflate(R.layout.alert_yarisma_pcoin, null);

                        builder.setPositiveButton(getText(R.string.tmm).toString(), new DialogInterface.OnClickListener() {
                            public void onClick(DialogInterface dialog, int whichButton) {

                            }
                        });

                        builder.setView(express_view);
                        final AlertDialog alert = builder.create();
                        alert.show();

                        if (alert.getWindow() != null) {
                            if (nightMode.equals("1")) {
                                TypedValue typedValue = new TypedValue();
                                getTheme().resolveAttribute(R.attr.alertbackground, typedValue, true);
                                colorFromTheme = typedValue.data;
                                alert.getWindow().setBackgroundDrawable(new ColorDrawable(colorFromTheme));
                                Button d1 = alert.getButton(DialogInterface.BUTTON_POSITIVE);
                                Button d2 = alert.getButton(DialogInterface.BUTTON_NEGATIVE);
                                d1.setTextColor(Color.WHITE);
                                d2.setTextColor(Color.WHITE);
                            }
                        }
                        prepare_data = new YarismaData();
                        prepare_data.setSiiryolu(dataArray.get(position).getSiirYolu());
                        prepare_data.setTip(dataArray.get(position).getTip());
                        prepare_data.setBaslik(dataArray.get(position).getBaslik());
                        prepare_data.setKisiisim(dataArray.get(position).getKisiisim());
                        prepare_data.setSiir(dataArray.get(position).getSiir());
                        int dec = Integer.parseInt(dataArray.get(position).getPstar());
                        dec++;
                        yeniSayi = "" + dec;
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
                        prepare_data.setDinleme(dataArray.get(position).getDinleme());
                        prepare_data.setKayitYolu(dataArray.get(position).getKayitYolu());
                        prepare_data.setDinledimi(dataArray.get(position).getDinledimi());
                        prepare_data.setPremium(dataArray.get(position).getPremium());
                        prepare_data.setTakipdurum(dataArray.get(position).getTakipdurum());
                        prepare_data.setFirstLabel(dataArray.get(position).getFirstLabel());
                        prepare_data.setSecondLabel(dataArray.get(position).getSecondLabel());
                        prepare_data.setThirdLabel(dataArray.get(position).getThirdLabel());
                        prepare_data.setPstar(yeniSayi);
                        prepare_data.setIsStared("1");
                        prepare_data.setRank(dataArray.get(position).getRank());
                        prepare_data.setVideoCheck(dataArray.get(position).getVideoCheck());
                        prepare_data.setVideoizleniyorMu(dataArray.get(position).getVideoizleniyorMu());
                        prepare_data.setFeelState(dataArray.get(position).getFeelState());
                        dataArray.set(position, prepare_data);
                        adapter.notifyDataSetChanged();
                    }

                }
            }

        }
        else if(objectId == R.id.playvideo) {

            // A video starts only when no video is marked as playing and no recording is loading
            // or playing, that is, when MainActivity.ikikeredinleme is "0".
            if(preventDublicateVideoPlay.equals("0") && MainActivity.ikikeredinleme.equals("0")) {
                preventDublicateVideoPlay = "1";

                // Remembered so that onPause, onEnter and opening a poem can mark this row durdur
                // later.
                posForVideoStop = position;


                posForBegeni = position;
                prepare_data = new YarismaData();
                prepare_data.setSiiryolu(dataArray.get(posForBegeni).getSiirYolu());
                prepare_data.setTip(dataArray.get(posForBegeni).getTip());
                prepare_data.setBaslik(dataArray.get(posForBegeni).getBaslik());
                prepare_data.setKisiisim(dataArray.get(posForBegeni).getKisiisim());
                prepare_data.setSiir(dataArray.get(posForBegeni).getSiir());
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
                prepare_data.setPstar(dataArray.get(posForBegeni).getPstar());
                prepare_data.setIsStared(dataArray.get(posForBegeni).getIsStared());
                prepare_data.setRank(dataArray.get(posForBegeni).getRank());
                prepare_data.setVideoCheck(dataArray.get(posForBegeni).getVideoCheck());
                // izleniyor is the state written for a started video. The rest of the row is
                // copied from the current element.
                prepare_data.setVideoizleniyorMu("izleniyor");
                prepare_data.setFeelState(dataArray.get(posForBegeni).getFeelState());
                dataArray.set(posForBegeni, prepare_data);
                adapter.notifyDataSetChanged();
            }


        }

        else if(objectId == R.id.stopvideo) {
            // Explicit stop. It clears the video lock, puts posForVideoStop back to 500 and marks
            // this row durdur.
            preventDublicateVideoPlay = "0";
            posForVideoStop = 500;

            posForBegeni = position;
            prepare_data = new YarismaData();
            prepare_data.setSiiryolu(dataArray.get(posForBegeni).getSiirYolu());
            prepare_data.setTip(dataArray.get(posForBegeni).getTip());
            prepare_data.setBaslik(dataArray.get(posForBegeni).getBaslik());
            prepare_data.setKisiisim(dataArray.get(posForBegeni).getKisiisim());
            prepare_data.setSiir(dataArray.get(posForBegeni).getSiir());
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
            prepare_data.setPstar(dataArray.get(posForBegeni).getPstar());
            prepare_data.setIsStared(dataArray.get(posForBegeni).getIsStared());
            prepare_data.setRank(dataArray.get(posForBegeni).getRank());
            prepare_data.setVideoCheck(dataArray.get(posForBegeni).getVideoCheck());
            prepare_data.setVideoizleniyorMu("durdur");
            prepare_data.setFeelState(dataArray.get(posForBegeni).getFeelState());
            dataArray.set(posForBegeni, prepare_data);
            adapter.notifyDataSetChanged();

        }

        else if(objectId == R.id.textSes){

            // Listen taps are ignored while a video is marked as playing. With no connection, the
            // noi toast is shown and nothing else happens.
            if(preventDublicateVideoPlay.equals("0")) {

                Connected();
                if (isConnected) {
                    // On API 22 and below there is no runtime permission prompt, so permission is
                    // recorded as granted in izinvarmi and the tap goes ahead. Newer versions
                    // check WRITE_EXTERNAL_STORAGE first, because Download saves into external
                    // storage.
                    if (Build.VERSION.SDK_INT <= Build.VERSION_CODES.LOLLIPOP_MR1) {

                        SharedPreferences.Editor editor = getSharedPreferences("izinvarmi", MODE_PRIVATE).edit();
                        editor.putString("izinvarmi","1");
                        editor.commit();

                        TextView buttonSes = view.findViewById(R.id.textSes);

                        // MainActivity.ikikeredinleme is "1" from the start of a listen until it
                        // is stopped, fails or finishes. While it is "1", a button still showing
                        // dinle is ignored, so only one recording loads or plays at a time, but a
                        // tap on a stop button still passes.
                        if (MainActivity.ikikeredinleme.equals("0") || !buttonSes.getText().toString().equals(getText(R.string.dinle).toString())) {
                            // The button's current text picks the action: dinle starts a listen,
                            // durdurr stops it, and any other text does nothing.
                            if(buttonSes.getText().toString().equals(getText(R.string.dinle).toString())){
                                MainActivity.ikikeredinleme = "1";

                                int sayi = Integer.parseInt(dataArray.get(position).getDinleme());
                                sayi++;
                                yeniSayi = "" + sayi;


                                prepare_data = new YarismaData();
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
                                // yukleniyor marks the row as loading until Download.onPostExecute
                                // writes yuklendi or durduruldu.
                                prepare_data.setDinliyorMu("yukleniyor");
                                prepare_data.setDinledimi(dataArray.get(position).getDinledimi());
                                prepare_data.setPremium(dataArray.get(position).getPremium());
                                prepare_data.setTakipdurum(dataArray.get(position).getTakipdurum());
                                prepare_data.setFirstLabel(dataArray.get(position).getFirstLabel());
                                prepare_data.setSecondLabel(dataArray.get(position).getSecondLabel());
                                prepare_data.setThirdLabel(dataArray.get(position).getThirdLabel());
                                prepare_data.setPstar(dataArray.get(position).getPstar());
                                prepare_data.setIsStared(dataArray.get(position).getIsStared());
                                prepare_data.setRank(dataArray.get(position).getRank());
                                prepare_data.setVideoCheck(dataArray.get(position).getVideoCheck());
                                prepare_data.setVideoizleniyorMu(dataArray.get(position).getVideoizleniyorMu());
                                prepare_data.setFeelState(dataArray.get(position).getFeelState());


                                // The listen count is raised and reported only on a row's first
                                // listen. Example: dinleme "4" with dinledimi "0" becomes "5" with
                                // dinledimi "1" and one dinlemeYolla call. A later listen of the
                                // same row keeps "5" and sends nothing.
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
                                // onPostExecute and the completion listener find the row through
                                // it.
                                tiklananDinlePos = position;
                                // The download runs off the main thread. Its URL is the row's
                                // KayitYolu, read after the updated element has been stored.
                                new Download(SiirYarismasi.this, dataArray.get(position).getKayitYolu()).execute();
                                adapter.notifyDataSetChanged();
                            }
                            else if(buttonSes.getText().toString().equals(getText(R.string.durdurr).toString())){
                                // Stop: the row becomes durduruldu, the player is released, the
                                // listen lock is cleared and the file at mFileName is deleted.
                                // After a successful download, that path is the downloaded copy.
                                prepare_data = new YarismaData();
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
                                prepare_data.setPstar(dataArray.get(position).getPstar());
                                prepare_data.setIsStared(dataArray.get(position).getIsStared());
                                prepare_data.setRank(dataArray.get(position).getRank());
                                prepare_data.setVideoCheck(dataArray.get(position).getVideoCheck());
                                prepare_data.setVideoizleniyorMu(dataArray.get(position).getVideoizleniyorMu());
                                prepare_data.setFeelState(dataArray.get(position).getFeelState());
                                dataArray.set(position, prepare_data);
                                adapter.notifyDataSetChanged();
                                stopPlaying();
                                tiklananDinlePos = position;
                                MainActivity.ikikeredinleme = "0";
                                File fdelete = new File(mFileName);
                                if (fdelete.exists()) {
                                    fdelete.delete();
                                }
                            }
                        }

                    } else {

                        if (ContextCompat.checkSelfPermission(SiirYarismasi.this,
                                Manifest.permission.WRITE_EXTERNAL_STORAGE)
                                != PackageManager.PERMISSION_GRANTED) {

                            // Without the grant, the permission is requested and this tap ends.
                            // onRequestPermissionsResult only records the result, so the user taps
                            // again to listen.
                            ActivityCompat.requestPermissions(SiirYarismasi.this,
                                    new String[]{Manifest.permission.WRITE_EXTERNAL_STORAGE},
                                    MY_PERMISSIONS_REQUEST_PICK);
                        } else {

                            // From here the branch repeats the API 22 branch above, without the
                            // izinvarmi write.
                            TextView buttonSes = view.findViewById(R.id.textSes);

                            if (MainActivity.ikikeredinleme.equals("0") || !buttonSes.getText().toString().equals(getText(R.string.dinle).toString())) {
                                if(buttonSes.getText().toString().equals(getText(R.string.dinle).toString())){
                                    MainActivity.ikikeredinleme = "1";
                                    int sayi = Integer.parseInt(dataArray.get(position).getDinleme());
                                    sayi++;
                                    yeniSayi = "" + sayi;

                                    prepare_data = new YarismaData();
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
                                    prepare_data.setPstar(dataArray.get(position).getPstar());
                                    prepare_data.setIsStared(dataArray.get(position).getIsStared());
                                    prepare_data.setRank(dataArray.get(position).getRank());
                                    prepare_data.setVideoCheck(dataArray.get(position).getVideoCheck());
                                    prepare_data.setVideoizleniyorMu(dataArray.get(position).getVideoizleniyorMu());
                                    prepare_data.setFeelState(dataArray.get(position).getFeelState());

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
                                    new Download(SiirYarismasi.this, dataArray.get(position).getKayitYolu()).execute();
                                    adapter.notifyDataSetChanged();
                                }
                                else if(buttonSes.getText().toString().equals(getText(R.string.durdurr).toString())){
                                    prepare_data = new YarismaData();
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
                                    prepare_data.setPstar(dataArray.get(position).getPstar());
                                    prepare_data.setIsStared(dataArray.get(position).getIsStared());
                                    prepare_data.setRank(dataArray.get(position).getRank());
                                    prepare_data.setVideoCheck(dataArray.get(position).getVideoCheck());
                                    prepare_data.setVideoizleniyorMu(dataArray.get(position).getVideoizleniyorMu());
                                    prepare_data.setFeelState(dataArray.get(position).getFeelState());
                                    dataArray.set(position, prepare_data);
                                    adapter.notifyDataSetChanged();
                                    stopPlaying();
                                    tiklananDinlePos = position;
                                    MainActivity.ikikeredinleme = "0";
                                    File fdelete = new File(mFileName);
                                    if (fdelete.exists()) {
                                        fdelete.delete();
                                    }
                                }
                            }

                        }
                    }
                } else {
                    displayToast(getText(R.string.noi).toString());
                }
            }

        }
        else if(objectId == R.id.imageView14){
            // Passes the clicked view and the row's tuy value to tuyGoster.
            tuyGoster(view, dataArray.get(position).getTuy());
        }
        else if(objectId == R.id.imageView40){

            // Remembered for the report action, which runs later from a dialog button or a menu
            // item.
            posForPaylas = position;

            // Below API 20 (KITKAT_WATCH), reporting is offered in a dialog with a report button.
            // Newer versions use showPopupMenu instead.
            if (android.os.Build.VERSION.SDK_INT < android.os.Build.VERSION_CODES.KITKAT_WATCH) {
                android.app.AlertDialog.Builder builder = new android.app.AlertDialog.Builder(SiirYarismasi.this);
                LayoutInflater inflater = (LayoutInflater) getSystemService(Context.LAYOUT_INFLATER_SERVICE);
                View express_view;
                express_view = inflater.inflate(R.layout.alert_three_dot, null);

                builder.setNegativeButton(getText(R.string.iptal).toString(), new DialogInterface.OnClickListener() {
                    public void onClick(DialogInterface dialog, int whichButton) {

                    }
                });

                builder.setPositiveButton(getText(R.string.sikayet).toString(), new DialogInterface.OnClickListener() {
                    public void onClick(DialogInterface dialog, int whichButton) {

                        // Reports the poem. sikayetKarsi gets its id, the confirmation toast is
                        // shown at once, and the POST of kisi_id, karsi_taraf and token is queued
                        // without reading the reply.
                        Connected();
                        if (isConnected) {

                            sikayetKarsi = dataArray.get(posForPaylas).getHangisiir();
                            displayToast(getText(R.string.sikayetkayit).toString());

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
                                    Map<String, String> params = new HashMap<>();
                                    params.put("kisi_id", kisiid);
                                    params.put("karsi_taraf", sikayetKarsi);
                                    params.put("token", usertoken);
                                    return params;
                                }
                            };

                            // Timeout argument 0 with one retry and the default backoff
                            // multiplier.
                            stringRequest.setRetryPolicy(new DefaultRetryPolicy(
                                    0,
                                    1,
                                    DefaultRetryPolicy.DEFAULT_BACKOFF_MULT));

                            MySingleton.getmInstance(SiirYarismasi.this).addToRequestque(stringRequest);
                        } else {
                            displayToast(getText(R.string.noi).toString());
                        }
                    }
                });

                builder.setView(express_view);
                final android.app.AlertDialog alert = builder.create();
                alert.show();

                if (alert.getWindow() != null) {
                    if(nightMode.equals("1")){
                        TypedValue typedValue = new TypedValue();
                        getTheme().resolveAttribute(R.attr.alertbackground, typedValue, true);
                        colorFromTheme = typedValue.data;
                        alert.getWindow().setBackgroundDrawable(new ColorDrawable(colorFromTheme));
                        Button d1 = alert.getButton(DialogInterface.BUTTON_POSITIVE);
                        Button d2 = alert.getButton(DialogInterface.BUTTON_NEGATIVE);
                        Button d3 = alert.getButton(DialogInterface.BUTTON_NEUTRAL);
                        d1.setTextColor(Color.WHITE);
                        d2.setTextColor(Color.WHITE);
                        d3.setTextColor(Color.WHITE);

                        if (android.os.Build.VERSION.SDK_INT < android.os.Build.VERSION_CODES.KITKAT_WATCH) {
                            d1.setTextColor(Color.BLACK);
                            d2.setTextColor(Color.BLACK);
                            d3.setTextColor(Color.BLACK);
                        } else {
                            d1.setTextColor(Color.WHITE);
                            d2.setTextColor(Color.WHITE);
                            d3.setTextColor(Color.WHITE);
                        }
                    }
                }
            } else {
                showPopupMenu(view);
            }


        }

        else if(objectId == R.id.imageView69){
            // Favourite toggle. The poem id and owner id are stored before sendFavori, which sends
            // the same request whether the poem is being added or removed.
            sendBegeniHangiKayit = dataArray.get(position).getHangisiir();
            posForBegeni = position;
            karsitarafidfortoplambegeniartir = dataArray.get(position).getkisifoto();

            // Favori "0" becomes "1". Any other value becomes "0".
            if(dataArray.get(position).getFavori().equals("0")){
                sendFavori();
                prepare_data = new YarismaData();
                prepare_data.setSiiryolu(dataArray.get(posForBegeni).getSiirYolu());
                prepare_data.setTip(dataArray.get(posForBegeni).getTip());
                prepare_data.setBaslik(dataArray.get(posForBegeni).getBaslik());
                prepare_data.setKisiisim(dataArray.get(posForBegeni).getKisiisim());
                prepare_data.setSiir(dataArray.get(posForBegeni).getSiir());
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
                prepare_data.setPstar(dataArray.get(posForBegeni).getPstar());
                prepare_data.setIsStared(dataArray.get(posForBegeni).getIsStared());
                prepare_data.setRank(dataArray.get(posForBegeni).getRank());
                prepare_data.setVideoCheck(dataArray.get(posForBegeni).getVideoCheck());
                prepare_data.setVideoizleniyorMu(dataArray.get(posForBegeni).getVideoizleniyorMu());
                prepare_data.setFeelState(dataArray.get(posForBegeni).getFeelState());
                dataArray.set(position, prepare_data);
                adapter.notifyDataSetChanged();
            }
            else{
                sendFavori();
                prepare_data = new YarismaData();
                prepare_data.setSiiryolu(dataArray.get(posForBegeni).getSiirYolu());
                prepare_data.setTip(dataArray.get(posForBegeni).getTip());
                prepare_data.setBaslik(dataArray.get(posForBegeni).getBaslik());
                prepare_data.setKisiisim(dataArray.get(posForBegeni).getKisiisim());
                prepare_data.setSiir(dataArray.get(posForBegeni).getSiir());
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
                prepare_data.setPstar(dataArray.get(posForBegeni).getPstar());
                prepare_data.setIsStared(dataArray.get(posForBegeni).getIsStared());
                prepare_data.setRank(dataArray.get(posForBegeni).getRank());
                prepare_data.setVideoCheck(dataArray.get(posForBegeni).getVideoCheck());
                prepare_data.setVideoizleniyorMu(dataArray.get(posForBegeni).getVideoizleniyorMu());
                prepare_data.setFeelState(dataArray.get(posForBegeni).getFeelState());
                dataArray.set(position, prepare_data);
                adapter.notifyDataSetChanged();
            }


        }



        else if(objectId == R.id.imageView) {

            // Passes the clicked view with the row's getkisifoto and name to profilFotoGoster.
            profilFotoGoster(view, dataArray.get(position).getkisifoto(), dataArray.get(position).getKisiisim());

        }




        else if(objectId == R.id.imageView12) {
            // Like toggle without the heart animation. When the row is not yet liked, the count
            // goes up and BegendimMi becomes "1". Otherwise it goes down to a floor of zero and
            // BegendimMi becomes "0". Example: "0" stays "0" on an unlike.
            sendBegeniHangiKayit = dataArray.get(position).getHangisiir();
            posForBegeni = position;

            karsitarafidfortoplambegeniartir = dataArray.get(position).getkisifoto();
            if (dataArray.get(position).getBegendimMi().equals("0")) {
                sendBegeni();
                prepare_data = new YarismaData();
                prepare_data.setSiiryolu(dataArray.get(position).getSiirYolu());
                prepare_data.setTip(dataArray.get(position).getTip());
                prepare_data.setBaslik(dataArray.get(position).getBaslik());
                prepare_data.setKisiisim(dataArray.get(position).getKisiisim());
                prepare_data.setSiir(dataArray.get(position).getSiir());
                // parseInt needs Kalp to hold a number string.
                int dec = Integer.parseInt(dataArray.get(position).getKalp());
                dec++;
                yeniSayi = "" + dec;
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
                prepare_data.setPstar(dataArray.get(posForBegeni).getPstar());
                prepare_data.setIsStared(dataArray.get(posForBegeni).getIsStared());
                prepare_data.setRank(dataArray.get(posForBegeni).getRank());
                prepare_data.setVideoCheck(dataArray.get(posForBegeni).getVideoCheck());
                prepare_data.setVideoizleniyorMu(dataArray.get(posForBegeni).getVideoizleniyorMu());
                prepare_data.setFeelState(dataArray.get(posForBegeni).getFeelState());
                dataArray.set(position, prepare_data);
                adapter.notifyDataSetChanged();


            } else {
                sendBegeni();
                prepare_data = new YarismaData();
                prepare_data.setSiiryolu(dataArray.get(position).getSiirYolu());
                prepare_data.setTip(dataArray.get(position).getTip());
                prepare_data.setBaslik(dataArray.get(position).getBaslik());
                prepare_data.setKisiisim(dataArray.get(position).getKisiisim());
                prepare_data.setSiir(dataArray.get(position).getSiir());
                int dec = Integer.parseInt(dataArray.get(position).getKalp());
                if (dec == 0) {
                    yeniSayi = "" + dec;
                } else {
                    dec--;
                    yeniSayi = "" + dec;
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
                prepare_data.setPstar(dataArray.get(posForBegeni).getPstar());
                prepare_data.setIsStared(dataArray.get(posForBegeni).getIsStared());
                prepare_data.setRank(dataArray.get(posForBegeni).getRank());
                prepare_data.setVideoCheck(dataArray.get(posForBegeni).getVideoCheck());
                prepare_data.setVideoizleniyorMu(dataArray.get(posForBegeni).getVideoizleniyorMu());
                prepare_data.setFeelState(dataArray.get(posForBegeni).getFeelState());
                dataArray.set(position, prepare_data);
                adapter.notifyDataSetChanged();

            }
        }

        else if(objectId == R.id.textOynat) {
            // id 0 opens the poem, any other id toggles the like
            if (id == 0) {

                    // Opening the poem first marks any playing video durdur and puts
                    // posForVideoStop back to 500, so the video state is cleared before the reader
                    // covers the list.
                    if(posForVideoStop!=500) {
                        preventDublicateVideoPlay = "0";
                        prepare_data = new YarismaData();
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
                        prepare_data.setDinleme(dataArray.get(posForVideoStop).getDinleme());
                        prepare_data.setKayitYolu(dataArray.get(posForVideoStop).getKayitYolu());
                        prepare_data.setDinledimi(dataArray.get(posForVideoStop).getDinledimi());
                        prepare_data.setPremium(dataArray.get(posForVideoStop).getPremium());
                        prepare_data.setTakipdurum(dataArray.get(posForVideoStop).getTakipdurum());
                        prepare_data.setFirstLabel(dataArray.get(posForVideoStop).getFirstLabel());
                        prepare_data.setSecondLabel(dataArray.get(posForVideoStop).getSecondLabel());
                        prepare_data.setThirdLabel(dataArray.get(posForVideoStop).getThirdLabel());
                        prepare_data.setPstar(dataArray.get(posForVideoStop).getPstar());
                        prepare_data.setIsStared(dataArray.get(posForVideoStop).getIsStared());
                        prepare_data.setRank(dataArray.get(posForVideoStop).getRank());
                        prepare_data.setVideoCheck(dataArray.get(posForVideoStop).getVideoCheck());
                        prepare_data.setVideoizleniyorMu("durdur");
                        prepare_data.setFeelState(dataArray.get(posForVideoStop).getFeelState());
                        dataArray.set(posForVideoStop, prepare_data);
                        adapter.notifyDataSetChanged();

                        posForVideoStop = 500;
                    }

                    // Hides the action bar and adds SiirOkuFragmentYarisma into R.id.ffff on the
                    // back stack. onBackPressed later pops it and shows the bar again.
                    if (getSupportActionBar() != null) {
                        getSupportActionBar().hide();
                    }
                    FragmentTransaction fragT = getSupportFragmentManager().beginTransaction();
                    SiirOkuFragmentYarisma fragment = new SiirOkuFragmentYarisma();
                    Bundle bundle = new Bundle();
                    bundle.putString("baslik", dataArray.get(position).getBaslik());
                    bundle.putString("fotovarmiyokmu", dataArray.get(position).getSiirYolu());
                    bundle.putString("siir", dataArray.get(position).getSiir());
                    // foto carries the poem id from getHangisiir, not an image path.
                    // fotovarmiyokmu carries getSiirYolu, and siirg and baslikg carry the text
                    // alignment.
                    bundle.putString("foto", dataArray.get(position).getHangisiir());
                    bundle.putString("font", dataArray.get(position).getFont());
                    bundle.putString("renk", dataArray.get(position).getRenk());
                    bundle.putString("siirg", dataArray.get(position).getSiirgravity());
                    bundle.putString("baslikg", dataArray.get(position).getBaslikgravity());
                    fragment.setArguments(bundle);
                    fragT.add(R.id.ffff, fragment, "HELLO");
                    fragT.addToBackStack("siir_oku_yarisma");
                    fragT.commit();

                } else {
                    // Any other id toggles the like, with the same count rules and heart
                    // animations as the long click.
                    sendBegeniHangiKayit = dataArray.get(position).getHangisiir();
                            posForBegeni = position;
                            karsitarafidfortoplambegeniartir = dataArray.get(position).getkisifoto();
                    sendBegeni();
                    if (dataArray.get(position).getBegendimMi().equals("0")) {
                        prepare_data = new YarismaData();
                        prepare_data.setSiiryolu(dataArray.get(posForBegeni).getSiirYolu());
                        prepare_data.setTip(dataArray.get(posForBegeni).getTip());
                        prepare_data.setBaslik(dataArray.get(posForBegeni).getBaslik());
                        prepare_data.setKisiisim(dataArray.get(posForBegeni).getKisiisim());
                        prepare_data.setSiir(dataArray.get(posForBegeni).getSiir());
                        int dec = Integer.parseInt(dataArray.get(posForBegeni).getKalp());
                        dec++;
                        yeniSayi = "" + dec;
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
                        prepare_data.setPstar(dataArray.get(posForBegeni).getPstar());
                        prepare_data.setIsStared(dataArray.get(posForBegeni).getIsStared());
                        prepare_data.setRank(dataArray.get(posForBegeni).getRank());
                        prepare_data.setVideoCheck(dataArray.get(posForBegeni).getVideoCheck());
                        prepare_data.setVideoizleniyorMu(dataArray.get(posForBegeni).getVideoizleniyorMu());
                        prepare_data.setFeelState(dataArray.get(posForBegeni).getFeelState());
                        dataArray.set(posForBegeni, prepare_data);
                        adapter.notifyDataSetChanged();

                        animFadein = AnimationUtils.loadAnimation(this, R.anim.kalpgibi);
                        kalp.setAnimation(animFadein);
                        kalp.startAnimation(animFadein);

                    } else {
                        prepare_data = new YarismaData();
                        prepare_data.setSiiryolu(dataArray.get(posForBegeni).getSiirYolu());
                        prepare_data.setTip(dataArray.get(posForBegeni).getTip());
                        prepare_data.setBaslik(dataArray.get(posForBegeni).getBaslik());
                        prepare_data.setKisiisim(dataArray.get(posForBegeni).getKisiisim());
                        prepare_data.setSiir(dataArray.get(posForBegeni).getSiir());
                        int dec = Integer.parseInt(dataArray.get(posForBegeni).getKalp());
                        if (dec == 0) {
                            yeniSayi = "" + dec;
                        } else {
                            dec--;
                            yeniSayi = "" + dec;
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
                        prepare_data.setPstar(dataArray.get(posForBegeni).getPstar());
                        prepare_data.setIsStared(dataArray.get(posForBegeni).getIsStared());
                        prepare_data.setRank(dataArray.get(posForBegeni).getRank());
                        prepare_data.setVideoCheck(dataArray.get(posForBegeni).getVideoCheck());
                        prepare_data.setVideoizleniyorMu(dataArray.get(posForBegeni).getVideoizleniyorMu());
                        prepare_data.setFeelState(dataArray.get(posForBegeni).getFeelState());
                        dataArray.set(posForBegeni, prepare_data);
                        adapter.notifyDataSetChanged();

                        animFadein = AnimationUtils.loadAnimation(this, R.anim.top_bottom);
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
        else if(objectId == R.id.textView13) {
            // Opens Siiroku as a separate activity and finishes this one. The clicked position is
            // passed as scroll, and nereden=SiirYarismasi is passed too.
            Intent i = new Intent(SiirYarismasi.this, Siiroku.class);
            i.putExtra("baslik", dataArray.get(position).getBaslik());
            i.putExtra("fotovarmiyokmu", dataArray.get(position).getSiirYolu());
            i.putExtra("siir", dataArray.get(position).getSiir());
            i.putExtra("scroll", ""+position);
            i.putExtra("nereden", "SiirYarismasi");
            i.putExtra("foto", dataArray.get(position).getHangisiir());
            i.putExtra("font", dataArray.get(position).getFont());
            i.putExtra("renk", dataArray.get(position).getRenk());
            startActivity(i);
            finish();



        }

        else if(objectId == R.id.imageView4) {
            // id 0 opens the photo, any other id toggles the like
            if (id == 0) {
                // Opens the photo in FotoFragmentYarisma with the poem id as foto. The action bar
                // stays hidden until back pops the fragment.
                if (getSupportActionBar() != null) {
                    getSupportActionBar().hide();
                }
                FragmentTransaction fragT = getSupportFragmentManager().beginTransaction();
                FotoFragmentYarisma fragment = new FotoFragmentYarisma();
                Bundle bundle = new Bundle();
                bundle.putString("foto", dataArray.get(position).getHangisiir());
                fragment.setArguments(bundle);
                fragT.add(R.id.ffff, fragment, "HELLO");
                fragT.addToBackStack("my_ana_fragment");
                fragT.commit();

            } else {
                // Any other id toggles the like with the same rules and animations as the long
                // click.
                sendBegeniHangiKayit = dataArray.get(position).getHangisiir();
                posForBegeni = position;
                karsitarafidfortoplambegeniartir = dataArray.get(position).getkisifoto();
                sendBegeni();
                if (dataArray.get(position).getBegendimMi().equals("0")) {
                    prepare_data = new YarismaData();
                    prepare_data.setSiiryolu(dataArray.get(posForBegeni).getSiirYolu());
                    prepare_data.setTip(dataArray.get(posForBegeni).getTip());
                    prepare_data.setBaslik(dataArray.get(posForBegeni).getBaslik());
                    prepare_data.setKisiisim(dataArray.get(posForBegeni).getKisiisim());
                    prepare_data.setSiir(dataArray.get(posForBegeni).getSiir());
                    int dec = Integer.parseInt(dataArray.get(posForBegeni).getKalp());
                    dec++;
                    yeniSayi = "" + dec;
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
                    prepare_data.setPstar(dataArray.get(posForBegeni).getPstar());
                    prepare_data.setIsStared(dataArray.get(posForBegeni).getIsStared());
                    prepare_data.setRank(dataArray.get(posForBegeni).getRank());
                    prepare_data.setVideoCheck(dataArray.get(posForBegeni).getVideoCheck());
                    prepare_data.setVideoizleniyorMu(dataArray.get(posForBegeni).getVideoizleniyorMu());
                    prepare_data.setFeelState(dataArray.get(posForBegeni).getFeelState());
                    dataArray.set(posForBegeni, prepare_data);
                    adapter.notifyDataSetChanged();

                    animFadein = AnimationUtils.loadAnimation(this, R.anim.kalpgibi);
                    kalp.setAnimation(animFadein);
                    kalp.startAnimation(animFadein);

                } else {
                    prepare_data = new YarismaData();
                    prepare_data.setSiiryolu(dataArray.get(posForBegeni).getSiirYolu());
                    prepare_data.setTip(dataArray.get(posForBegeni).getTip());
                    prepare_data.setBaslik(dataArray.get(posForBegeni).getBaslik());
                    prepare_data.setKisiisim(dataArray.get(posForBegeni).getKisiisim());
                    prepare_data.setSiir(dataArray.get(posForBegeni).getSiir());
                    int dec = Integer.parseInt(dataArray.get(posForBegeni).getKalp());
                    if (dec == 0) {
                        yeniSayi = "" + dec;
                    } else {
                        dec--;
                        yeniSayi = "" + dec;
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
                    prepare_data.setPstar(dataArray.get(posForBegeni).getPstar());
                    prepare_data.setIsStared(dataArray.get(posForBegeni).getIsStared());
                    prepare_data.setRank(dataArray.get(posForBegeni).getRank());
                    prepare_data.setVideoCheck(dataArray.get(posForBegeni).getVideoCheck());
                    prepare_data.setVideoizleniyorMu(dataArray.get(posForBegeni).getVideoizleniyorMu());
                    prepare_data.setFeelState(dataArray.get(posForBegeni).getFeelState());
                    dataArray.set(posForBegeni, prepare_data);
                    adapter.notifyDataSetChanged();

                    animFadein = AnimationUtils.loadAnimation(this, R.anim.top_bottom);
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

        else if(objectId == R.id.textView12 && !dataArray.get(position).getKalp().equals("0")){

                    // Likers dialog, opened only when Kalp is not "0". lvForBegeni, prog and the
                    // poem id are stored before begenenlerAl runs, because its response fills the
                    // list inside this dialog.
                    AlertDialog.Builder builder = new AlertDialog.Builder(SiirYarismasi.this);
                    LayoutInflater inflater = (LayoutInflater) getSystemService(Context.LAYOUT_INFLATER_SERVICE);
                    View express_view;
                    express_view = inflater.inflate(R.layout.alert_begeni, null);

                    lvForBegeni = express_view.findViewById(R.id.lvforbegeni);
                    send_kayitid_for_begenenler_al = dataArray.get(position).getHangisiir();
                    prog = express_view.findViewById(R.id.progressBar2);
                    prog.setVisibility(View.VISIBLE);

                    begenenlerAl();

                    builder.setPositiveButton(getText(R.string.tmm).toString(), new DialogInterface.OnClickListener() {
                        public void onClick(DialogInterface dialog, int whichButton) {

                        }
                    });

                    builder.setView(express_view);
                    final AlertDialog alert = builder.create();
                    alert.show();

                    if (alert.getWindow() != null) {
                        if(nightMode.equals("1")){
                            TypedValue typedValue = new TypedValue();
                            getTheme().resolveAttribute(R.attr.alertbackground, typedValue, true);
                            colorFromTheme = typedValue.data;
                            alert.getWindow().setBackgroundDrawable(new ColorDrawable(colorFromTheme));
                            Button d1 = alert.getButton(DialogInterface.BUTTON_POSITIVE);
                            d1.setTextColor(Color.WHITE);
                        }
                    }

                }


    }


    /**
     * Fetches the likers of send_kayitid_for_begenenler_al and shows them in lvForBegeni. The
     * reply must be an object with a telrizaBegenenler array of kisi_id_begenen and
     * kisi_isim_begenen pairs. A JSONException or a network error leaves the spinner turning and
     * the list empty.
     */
    private void begenenlerAl() {
        StringRequest stringRequest = new StringRequest(Request.Method.POST, "https://www.appserver.example/telriza/BegenenlerAlG.php",
                new Response.Listener<String>() {
                    @Override
                    public void onResponse(final String response) {
                        gelenlerJsonForBegenenler = response;
                        if (gelenlerJsonForBegenenler != null) {
                            try {
                                JSONObject jsonObject = new JSONObject(gelenlerJsonForBegenenler);
                                gelenkayitlarForBegenenler = jsonObject.getJSONArray("telrizaBegenenler");

                                dataArrayForBegeniler = new ArrayList<BegenilerData>();
                                for (int i = 0; i < gelenkayitlarForBegenenler.length(); i++) {
                                    JSONObject j = gelenkayitlarForBegenenler.getJSONObject(i);

                                    gelen_begenen_kisi_id = j.getString("kisi_id_begenen");
                                    begenen_isim = j.getString("kisi_isim_begenen");

                                    prepare_begeniler = new BegenilerData();
                                    prepare_begeniler.setKisiidforfoto(gelen_begenen_kisi_id);
                                    prepare_begeniler.setIsim(begenen_isim);
                                    dataArrayForBegeniler.add(prepare_begeniler);
                                }
                                // This local BegenilerForAdapter is separate from the activity's
                                // adapter field.
                                BegenilerForAdapter adapter = new BegenilerForAdapter(SiirYarismasi.this, dataArrayForBegeniler);
                                lvForBegeni.setAdapter(adapter);
                                prog.setVisibility(View.GONE);

                                // Tapping a liker records profilgecis=SiirYarismasi with apply,
                                // opens KisiProfilYeni for that person and finishes this screen.
                                lvForBegeni.setOnItemClickListener(new android.widget.AdapterView.OnItemClickListener() {
                                    @Override
                                    public void onItemClick(android.widget.AdapterView<?> parent, View view,
                                                            int position, long id) {
                                        SharedPreferences.Editor editorProf = getSharedPreferences("profilneredengeciliyor", MODE_PRIVATE).edit();
                                        editorProf.putString("profilgecis", "SiirYarismasi");
                                        editorProf.apply();

                                        Intent intentToBasvuru = new Intent(SiirYarismasi.this, KisiProfilYeni.class);
                                        intentToBasvuru.putExtra("kisi_id", dataArrayForBegeniler.get(position).getKisiidforfoto());
                                        intentToBasvuru.putExtra("kisi_isim", dataArrayForBegeniler.get(position).getIsim());
                                        startActivity(intentToBasvuru);
                                        finish();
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
                Map<String,String> params = new HashMap<String,String>();
                params.put("kisi_id_telriza",kisiid);
                params.put("hangi_siir",send_kayitid_for_begenenler_al);
                params.put("token",usertoken);
                return params;
            }
        };

        MySingleton.getmInstance(SiirYarismasi.this).addToRequestque(stringRequest);
    }

    /**
     * Queues a like request for the poem in sendBegeniHangiKayit owned by
     * karsitarafidfortoplambegeniartir. The request carries no like or unlike flag and the reply
     * is ignored, so the local count changed by the caller is never checked against the server.
     */
    private void sendBegeni() {
        final String hangiSiir = sendBegeniHangiKayit;
        final String sahipId = karsitarafidfortoplambegeniartir;
        StringRequest stringRequest = new StringRequest(Request.Method.POST, "https://www.appserver.example/telriza/BegenG.php",
                new Response.Listener<String>() {
                    @Override
                    public void onResponse(final String response) {
                    }
                },
                new Response.ErrorListener() {
                    @Override
                    public void onErrorResponse(VolleyError error) {

                    }
                }) {
            @Override
            protected Map<String, String> getParams() throws AuthFailureError {
                // Volley calls getParams when the request is sent, not when it is queued, so
                // sendBegeniHangiKayit and karsitarafidfortoplambegeniartir are copied when the
                // request is created. Set them before calling.
                Map<String,String> params = new HashMap<String,String>();
                params.put("kisi_id_telriza",kisiid);
                params.put("hangi_siir",hangiSiir);
                params.put("toplam_begeni_icin_kisiidal",sahipId);
                params.put("token",usertoken);
                return params;
            }
        };
        // Timeout argument 0, one retry and a backoff multiplier of 1.
        stringRequest.setRetryPolicy(new DefaultRetryPolicy(
                0,
                1,
                1f));
        MySingleton.getmInstance(SiirYarismasi.this).addToRequestque(stringRequest);
    }

    /**
     * Same shape as sendBegeni, but posted to the favourite endpoint. Callers flip Favori locally.
     */
    private void sendFavori() {
        final String hangiSiir = sendBegeniHangiKayit;
        final String sahipId = karsitarafidfortoplambegeniartir;
        StringRequest stringRequest = new StringRequest(Request.Method.POST, "https://www.appserver.example/telriza/favoriEkleCikarG.php",
                new Response.Listener<String>() {
                    @Override
                    public void onResponse(final String response) {
                    }
                },
                new Response.ErrorListener() {
                    @Override
                    public void onErrorResponse(VolleyError error) {

                    }
                }) {
            @Override
            protected Map<String, String> getParams() throws AuthFailureError {
                // Posts the same fields as sendBegeni, also copied when the request is created.
                // sendBegeniHangiKayit and karsitarafidfortoplambegeniartir must already be set
                // for the poem in question.
                Map<String,String> params = new HashMap<String,String>();
                params.put("kisi_id_telriza",kisiid);
                params.put("hangi_siir",hangiSiir);
                params.put("toplam_begeni_icin_kisiidal",sahipId);
                params.put("token",usertoken);
                return params;
            }
        };
        stringRequest.setRetryPolicy(new DefaultRetryPolicy(
                0,
                1,
                1f));
        MySingleton.getmInstance(SiirYarismasi.this).addToRequestque(stringRequest);
    }

    /**
     * Shows a person's large profile photo, with a Profil button for anyone other than the current
     * user. The keyboard is hidden and the builder created before the debounce check, so a tap
     * within 500 ms of lastClickTime returns without showing anything.
     */
    public void profilFotoGoster(View v, final String kisi_id_foto, final String kisi_isim) {
        hideKeyboard(SiirYarismasi.this);
        android.app.AlertDialog.Builder alertDialogBuilderScore = new android.app.AlertDialog.Builder(SiirYarismasi.this);

        // Ignore repeated taps within half a second
        if(SystemClock.elapsedRealtime() - lastClickTime < 500){
            return;
        }
        lastClickTime = SystemClock.elapsedRealtime();

        LayoutInflater inflaterForProfilResim = (LayoutInflater) getSystemService( Context.LAYOUT_INFLATER_SERVICE);
        View viewForFoto = inflaterForProfilResim.inflate(R.layout.kisi_profil_alert, null);
        foto = viewForFoto.findViewById(R.id.imageView3);
        // The photo is 496 by 496 px, centre-cropped, with Picasso's memory cache and the HTTP
        // cache both skipped, so each dialog fetches the photo again.
        Picasso.with(SiirYarismasi.this)
                .load("https://www.appserver.example/telriza/telrizaProfilPhotos/" + kisi_id_foto + "/" + kisi_id_foto + ".jpg")
                .placeholder(R.drawable.eses).centerCrop().resize(496, 496)
                .memoryPolicy(MemoryPolicy.NO_CACHE )
                .networkPolicy(NetworkPolicy.NO_CACHE)
                .into(foto, new Callback() {
                    @Override
                    public void onSuccess() {

                    }

                    @Override
                    public void onError() {

                    }
                });

        // The Profil button records profilgecis=SiirYarismasi with commit, opens KisiProfilYeni
        // and finishes this screen.
        if(!(kisi_id_foto.equals(kisiid))){
            alertDialogBuilderScore.setNeutralButton(getText(R.string.profil).toString(),
                    new DialogInterface.OnClickListener() {
                        public void onClick(DialogInterface dialog, int id) {
                            SharedPreferences.Editor editor1 = getSharedPreferences("profilneredengeciliyor", MODE_PRIVATE).edit();
                            editor1.putString("profilgecis", "SiirYarismasi");
                            editor1.commit();

                            Intent intentToBasvuru = new Intent(SiirYarismasi.this, KisiProfilYeni.class);
                            intentToBasvuru.putExtra("kisi_id", kisi_id_foto);
                            intentToBasvuru.putExtra("kisi_isim", kisi_isim);
                            startActivity(intentToBasvuru);
                            finish();
                        }
                    });
        }
        alertDialogBuilderScore.setPositiveButton(getText(R.string.kpt).toString(),
                new DialogInterface.OnClickListener() {
                    public void onClick(DialogInterface dialog, int id) {

                    }
                });

        alertDialogBuilderScore.setView(viewForFoto);
        android.app.AlertDialog alertD = alertDialogBuilderScore.create();

        alertD.show();
        final android.widget.Button button = alertD.getButton(android.app.AlertDialog.BUTTON_POSITIVE);
        final android.widget.Button buttonNeutro = alertD.getButton(android.app.AlertDialog.BUTTON_NEUTRAL);
        // Night mode colours the dialog background from alertbackground. Button text is black
        // below API 20 and white from API 20 on.
        if (alertD.getWindow() != null && nightMode.equals("1")) {
            final TypedValue value = new TypedValue();
            getTheme().resolveAttribute(R.attr.alertbackground, value, true);
            colorFromTheme = value.data;
            alertD.getWindow().setBackgroundDrawable(
                    new ColorDrawable(colorFromTheme));
            if (Build.VERSION.SDK_INT < Build.VERSION_CODES.KITKAT_WATCH){
                button.setTextColor(Color.BLACK);
                buttonNeutro.setTextColor(Color.BLACK);
            }else{
                button.setTextColor(Color.WHITE);
                buttonNeutro.setTextColor(Color.WHITE);
            }
        }
    }

    /**
     * Static, so any activity can call it. It hides the soft keyboard for whichever window the
     * focused view, or a throwaway view, belongs to.
     */
    public static void hideKeyboard(Activity activity) {
        InputMethodManager imm = (InputMethodManager) activity.getSystemService(Context.INPUT_METHOD_SERVICE);
        //Find the currently focused view, so we can grab the correct window token from it.
        View view = activity.getCurrentFocus();
        //If no view currently has focus, create a new one, just so we can grab a window token from it
        if (view == null) {
            view = new View(activity);
        }
        imm.hideSoftInputFromWindow(view.getWindowToken(), 0);
    }

    /**
     * Long toast centred on the screen, built from the base context.
     */
    private void displayToast(String message){
        Toast toast = Toast.makeText(getBaseContext(), message, Toast.LENGTH_LONG);
        toast.setGravity(Gravity.CENTER, 0, 0);
        toast.show();
    }

    /**
     * Stores in isConnected whether an active network is connected or connecting. Null network
     * info counts as offline.
     */
    private void Connected(){
        ConnectivityManager cM = (ConnectivityManager) getSystemService(Context.CONNECTIVITY_SERVICE);
        NetworkInfo netInfo=cM.getActiveNetworkInfo();
        isConnected = netInfo != null && netInfo.isConnectedOrConnecting();
    }

    /**
     * Formats the current time as day-month hours:minutes with no year, in the default time zone.
     * 5 March at 14:07 gives "05-03 14:07".
     */
    public String getCurrentTimeYeni() {
        long date = System.currentTimeMillis();
        Calendar mcalendar = Calendar.getInstance();
        mcalendar.setTimeInMillis(date);
        SimpleDateFormat dateFormat = new SimpleDateFormat("dd-MM HH:mm");
        return dateFormat.format(mcalendar.getTime());
    }

    /**
     * Three-dot menu for API 20 and up, themed dark or light from nightMode. The report item is
     * matched by its title text against the sikayet string, so the menu resource and that string
     * must agree.
     */
    private void showPopupMenu(View view) {
        if(nightMode.equals("1")){
            wrapper = new ContextThemeWrapper(SiirYarismasi.this, R.style.YOURSTYLEDARK);
        }
        else{
            wrapper = new ContextThemeWrapper(SiirYarismasi.this, R.style.YOURSTYLELIGHT);
        }
        // inflate menu
        PopupMenu popup = new PopupMenu(wrapper, view, 5);
        MenuInflater inflater = popup.getMenuInflater();
        inflater.inflate(R.menu.popup_main, popup.getMenu());
        popup.setOnMenuItemClickListener(new PopupMenu.OnMenuItemClickListener() {
            public boolean onMenuItemClick(MenuItem menuItem) {
                // Report the selected poem
                if(getText(R.string.sikayet).toString().equals(String.valueOf(menuItem.getTitle()))) {
                    Connected();
                    if (isConnected) {
                        // Same report request as the dialog path, read from posForPaylas when the
                        // item is tapped.
                        sikayetKarsi = dataArray.get(posForPaylas).getHangisiir();
                        displayToast(getText(R.string.sikayetkayit).toString());
                        StringRequest stringRequest = new StringRequest(Request.Method.POST, "https://www.appserver.example/telriza/sikayetetG.php",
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
                            protected Map<String, String> getParams() {
                                Map<String, String> params = new HashMap<String, String>();
                                params.put("kisi_id", kisiid);
                                params.put("karsi_taraf", sikayetKarsi);
                                params.put("token",usertoken);
                                return params;
                            }
                        };
                        stringRequest.setRetryPolicy(new DefaultRetryPolicy(
                                0,
                                1,
                                1f));
                        MySingleton.getmInstance(SiirYarismasi.this).addToRequestque(stringRequest);
                    } else {
                        displayToast(getText(R.string.noi).toString());
                    }
                    return true;
                }
                else{
                    // Other menu items are not handled here.
                    return false;
                }
            }
        });

        popup.show();
    }

    /**
     * Dialog explaining the badge code tuy. Each known code selects a drawable and a description
     * string, and an unknown code leaves the layout's own image and text. It is debounced through
     * the shared lastClickTime in the same way as profilFotoGoster.
     */
    public void tuyGoster(View v, final String tuy) {
        hideKeyboard(SiirYarismasi.this);
        android.app.AlertDialog.Builder alertDialogBuilderScore = new android.app.AlertDialog.Builder(SiirYarismasi.this);

        // Ignore repeated taps within half a second
        if(SystemClock.elapsedRealtime() - lastClickTime < 500){
            return;
        }
        lastClickTime = SystemClock.elapsedRealtime();

        LayoutInflater inflaterForProfilResim = (LayoutInflater) getSystemService( Context.LAYOUT_INFLATER_SERVICE);
        View viewForFoto = inflaterForProfilResim.inflate(R.layout.tuy_alert, null);
        ImageView tuyDurusu = viewForFoto.findViewById(R.id.imageView49);
        TextView tuyAciklama = viewForFoto.findViewById(R.id.textView36);

        if(tuy.equals("0")){
            tuyDurusu.setImageResource(R.drawable.sairadayibuyuk);
            tuyAciklama.setText(getText(R.string.sairadayituyu).toString());
        }
        else if (tuy.equals("1")){
            tuyDurusu.setImageResource(R.drawable.sairbuyuk);
            tuyAciklama.setText(getText(R.string.sairtuyu).toString());
        }
        else if (tuy.equals("2")){
            tuyDurusu.setImageResource(R.drawable.bronzsairbuyuk);
            tuyAciklama.setText(getText(R.string.bronztuyu).toString());
        }
        else if (tuy.equals("3")){
            tuyDurusu.setImageResource(R.drawable.gumusbuyuk);
            tuyAciklama.setText(getText(R.string.gumusbuyuk).toString());
        }
        else if (tuy.equals("4")){
            tuyDurusu.setImageResource(R.drawable.altinbuyuk);
            tuyAciklama.setText(getText(R.string.altinbuyuk).toString());
        }
        else if (tuy.equals("18776432")){
            tuyDurusu.setImageResource(R.drawable.kristaltuy);
            tuyAciklama.setText(getText(R.string.kristal).toString());
        }
        else if (tuy.equals("345236")){
            tuyDurusu.setImageResource(R.drawable.altinelmas);
            tuyAciklama.setText(getText(R.string.altinelmas).toString());
        }
        else if (tuy.equals("6463345")){
            tuyDurusu.setImageResource(R.drawable.poemiatuyy);
            tuyAciklama.setText(getText(R.string.poemiatuy).toString());
        }
        else if (tuy.equals("3453215")){
            tuyDurusu.setImageResource(R.drawable.granittuy);
            tuyAciklama.setText(getText(R.string.granittuyy).toString());
        }
        else if (tuy.equals("3345221")){
            tuyDurusu.setImageResource(R.drawable.yagliboya);
            tuyAciklama.setText(getText(R.string.yagliboyaa).toString());
        }
        else if (tuy.equals("5563321")){
            tuyDurusu.setImageResource(R.drawable.koyucicekler);
            tuyAciklama.setText(getText(R.string.koyuciceklerr).toString());
        }
        else if (tuy.equals("2233441")){
            tuyDurusu.setImageResource(R.drawable.tastuy);
            tuyAciklama.setText(getText(R.string.tastuyy).toString());
        }
        else if (tuy.equals("6655441")){
            tuyDurusu.setImageResource(R.drawable.ahsaptuy);
            tuyAciklama.setText(getText(R.string.ahsaptuyy).toString());
        }
        else if (tuy.equals("1412234")){
            tuyDurusu.setImageResource(R.drawable.morcicekler);
            tuyAciklama.setText(getText(R.string.morciceklerr).toString());
        }
        else if (tuy.equals("1554433")){
            tuyDurusu.setImageResource(R.drawable.gecemavisi);
            tuyAciklama.setText(getText(R.string.gecemavisii).toString());
        }


        alertDialogBuilderScore.setPositiveButton(getText(R.string.kpt).toString(),
                new DialogInterface.OnClickListener() {
                    public void onClick(DialogInterface dialog, int id) {

                    }
                });

        alertDialogBuilderScore.setView(viewForFoto);
        android.app.AlertDialog alertD = alertDialogBuilderScore.create();

        alertD.show();
        final android.widget.Button button = alertD.getButton(android.app.AlertDialog.BUTTON_POSITIVE);
        // Same night styling as in profilFotoGoster, with only the positive button to colour.
        if (alertD.getWindow() != null && nightMode.equals("1")) {
            final TypedValue value = new TypedValue();
            getTheme().resolveAttribute(R.attr.alertbackground, value, true);
            colorFromTheme = value.data;
            alertD.getWindow().setBackgroundDrawable(
                    new ColorDrawable(colorFromTheme));
            if (Build.VERSION.SDK_INT < Build.VERSION_CODES.KITKAT_WATCH){
                button.setTextColor(Color.BLACK);
            }else{
                button.setTextColor(Color.WHITE);
            }
        }
    }

    /**
     * Reports one listen of poem kayit. No retry policy is set, so Volley's default applies, and
     * the reply is ignored. Callers only call it on a row's first listen.
     */
    private void dinlemeYolla(final String kayit) {
        StringRequest stringRequest = new StringRequest(Request.Method.POST, "https://www.appserver.example/telriza/telrizaDinlemeEkleG.php",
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
            protected Map<String, String> getParams() {
                Map<String, String> params = new HashMap<String, String>();
                params.put("kisi_id", kisiid);
                params.put("hangi_siir",kayit);
                params.put("token",usertoken);
                return params;
            }
        };
        MySingleton.getmInstance(SiirYarismasi.this).addToRequestque(stringRequest);
    }




    /**
     * Returns true without inflating a menu, so the options menu has no items.
     */
    @Override
    public boolean onCreateOptionsMenu(Menu menu) {

        return true;
    }

    /**
     * Requires mPlayer to be non-null. It releases the player, sets it to null and clears
     * isplaying, which onStop reads.
     */
    private void stopPlaying() {

        isplaying = false;

        mPlayer.release();
        mPlayer = null;
    }

    /**
     * Plays the file at mFileName from the start. isplaying is set before the try. Any previous
     * player is released first, so only one MediaPlayer is held at a time. prepare is synchronous
     * and runs on the main thread, since the only caller is onPostExecute.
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
        }
    }


    /**
     * Both request codes store izinvarmi="1" on a grant and do nothing on a refusal or a
     * cancellation, which leaves the result arrays empty. For MY_PERMISSIONS_REQUEST_PICK, the
     * permission is checked once more and requested again under WRITE_PERMISSON_PICK only if that
     * check fails.
     */
    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {

        if (requestCode == MY_PERMISSIONS_REQUEST_PICK) {

            // If request is cancelled, the result arrays are empty.
            if (grantResults.length > 0 && grantResults[0] == PackageManager.PERMISSION_GRANTED) {

                if (ContextCompat.checkSelfPermission(SiirYarismasi.this,
                        Manifest.permission.WRITE_EXTERNAL_STORAGE) != PackageManager.PERMISSION_GRANTED) {
                    ActivityCompat.requestPermissions(SiirYarismasi.this,
                            new String[]{Manifest.permission.WRITE_EXTERNAL_STORAGE},
                            WRITE_PERMISSON_PICK);
                }

                SharedPreferences prefs = getSharedPreferences("izinvarmi", Context.MODE_PRIVATE);
                SharedPreferences.Editor duzenle = prefs.edit();
                duzenle.putString("izinvarmi", "1");
                duzenle.commit();


            }

        } else if (requestCode == WRITE_PERMISSON_PICK) {

            // If request is cancelled, the result arrays are empty.
            if (grantResults.length > 0 && grantResults[0] == PackageManager.PERMISSION_GRANTED) {

                SharedPreferences prefs = getSharedPreferences("izinvarmi", Context.MODE_PRIVATE);
                SharedPreferences.Editor duzenle = prefs.edit();
                duzenle.putString("izinvarmi", "1");
                duzenle.commit();


            }

        }

    }


    @Override
    public void onRewardedVideoAdClosed() {


    }

    /**
     * After a reward, closes the offer dialog and posts izleme=1 with the user id and token,
     * ignoring the reply.
     */
    @Override
    public void onRewarded(RewardItem rewardItem) {
        alertReklam.dismiss();

        StringRequest postRequest = new StringRequest(Request.Method.POST, "https://backend.example/telriza/videopcoinkazanyarisma.php",
                new com.android.volley.Response.Listener<String>() {
                    @Override
                    public void onResponse(String response) {


                    }
                },
                new com.android.volley.Response.ErrorListener() {
                    @Override
                    public void onErrorResponse(VolleyError error) {

                    }
                }

        ) {
            @Override
            protected Map<String, String> getParams() throws AuthFailureError {

                Map<String, String> params = new HashMap<>();
                params.put("kisi_id", kisiid);
                params.put("izleme", "1");
                params.put("token", usertoken);
                return params;
            }
        };
        postRequest.setRetryPolicy(new DefaultRetryPolicy(0, 1, 1.0f));
        MySingleton.getmInstance(this).addToRequestque(postRequest);

    }

    @Override
    public void onRewardedVideoAdLeftApplication() {

    }

    /**
     * When the reward video fails to load, a new interstitial replaces gecisReklam and shows
     * itself on load while adControl is "0". The offer dialog is then closed and the same izleme=1
     * request as in onRewarded is posted.
     */
    @Override
    public void onRewardedVideoAdFailedToLoad(int i) {

        gecisReklam = new InterstitialAd(SiirYarismasi.this);
        // set the ad unit ID
        gecisReklam.setAdUnitId("YOUR_INTERSTITIAL_AD_UNIT_ID");
        AdRequest adRequestgecis = new AdRequest.Builder().build();
        // Load ads into Interstitial Ads
        gecisReklam.loadAd(adRequestgecis);


        gecisReklam.setAdListener(new AdListener() {
            @Override
            public void onAdLoaded() {
                if (adControl != null) {
                    if (adControl.equals("0")) {
                        if (gecisReklam.isLoaded()) {
                            gecisReklam.show();

                        }
                    }
                }
            }

            @Override
            public void onAdClosed() {

            }
        });

        alertReklam.dismiss();

        StringRequest postRequest = new StringRequest(Request.Method.POST, "https://backend.example/telriza/videopcoinkazanyarisma.php",
                new com.android.volley.Response.Listener<String>() {
                    @Override
                    public void onResponse(String response) {


                    }
                },
                new com.android.volley.Response.ErrorListener() {
                    @Override
                    public void onErrorResponse(VolleyError error) {

                    }
                }

        ) {
            @Override
            protected Map<String, String> getParams() throws AuthFailureError {

                Map<String, String> params = new HashMap<>();
                params.put("kisi_id", kisiid);
                params.put("izleme", "1");
                params.put("token", usertoken);
                return params;
            }
        };
        postRequest.setRetryPolicy(new DefaultRetryPolicy(0, 1, 1.0f));
        MySingleton.getmInstance(this).addToRequestque(postRequest);


    }

    /**
     * Draws the title and poem onto the sharepoemia drawable, stores the result in MediaStore and
     * sends it as image/png to the first handler whose lower-cased package name starts with the
     * prefix below.
     */
    private void shareFace(String baslik, String aciklama, String uygulamakayityolu) {
        Bitmap icon = drawTextToBitmap(this, R.drawable.sharepoemia, baslik + "\n\n" + aciklama);
        Uri uri = Uri.parse(MediaStore.Images.Media.insertImage(getContentResolver(), icon, "title", null));

        Intent shareIntent = new Intent();
        shareIntent.setAction(Intent.ACTION_SEND);
        shareIntent.setType("image/png");
        shareIntent.putExtra(Intent.EXTRA_STREAM, uri);

        Boolean success = false;

        PackageManager pm = getPackageManager();
        // Lists every activity for the send intent and stops at the first match, and setPackage
        // then limits the intent to that app. With no match, the facenotins toast is shown and
        // nothing is sent, though the image has already been saved.
        List<ResolveInfo> resInfos = pm.queryIntentActivities(shareIntent, 0);
        for (ResolveInfo res : resInfos) {
            String packageName = res.activityInfo.packageName.toLowerCase();
            if (packageName.startsWith("com.facebook.katana")) {
                shareIntent.setPackage(res.activityInfo.packageName);
                success = true;
                break;
            }
        }

        if (success == false) {
            displayToast(getText(R.string.facenotins).toString());

        } else {

            startActivity(shareIntent);

        }

    }

    /**
     * Returns a mutable copy of the drawable resource with gText drawn on it in white with a black
     * shadow, centred horizontally and vertically.
     */
    public Bitmap drawTextToBitmap(Context gContext,
                                   int gResId,
                                   String gText) {
        Resources resources = gContext.getResources();
        // Sizes scale with screen density. At density 2, the text is 36 px and the margin
        // startOfText is 32 px.
        float scale = resources.getDisplayMetrics().density;

        Bitmap bitmap = BitmapFactory.decodeResource(resources, gResId);

        android.graphics.Bitmap.Config bitmapConfig =
                bitmap.getConfig();
        // set default bitmap config if none
        if (bitmapConfig == null) {
            bitmapConfig = android.graphics.Bitmap.Config.ARGB_8888;
        }
        // resource bitmaps are imutable,
        // so we need to convert it to mutable one
        bitmap = bitmap.copy(bitmapConfig, true);

        Canvas canvas = new Canvas(bitmap);
        // new antialised Paint
        TextPaint paint = new TextPaint(Paint.ANTI_ALIAS_FLAG);
        // text color - white
        paint.setColor(Color.WHITE);
        // text size in pixels////////////

        paint.setTextSize((int) (18 * scale));

        /// text shadow
        paint.setShadowLayer(1f, 0f, 1f, Color.BLACK);

        // draw text to the Canvas center
        int startOfText = (int) (16 * scale);

        // Lines wrap at the canvas width less startOfText and are centred within that width. The
        // canvas wraps the bitmap, so the two widths match and x works out to startOfText / 2.
        // Example: a 1080 by 1080 px image at density 2 gives a wrap width of 1048 and x 16, and
        // 300 px of text gives y = (1080 - 300) / 2 = 390.
        StaticLayout mTextLayout = new StaticLayout(gText, paint, canvas.getWidth() - startOfText, Layout.Alignment.ALIGN_CENTER, 1.0f, 0.0f, false);
        int textHeight = mTextLayout.getHeight();

        int x = (bitmap.getWidth() - canvas.getWidth() + startOfText) / 2;
        int y = (bitmap.getHeight() - textHeight) / 2;

        canvas.save();
        canvas.translate(x, y);
        mTextLayout.draw(canvas);
        canvas.restore();


        return bitmap;
    }


    /**
     * Same steps as shareFace with a different package prefix. A miss shows the twitternoi toast.
     */
    private void shareinstagram(String baslik, String aciklama, String uygulamakayityolu) {


        Bitmap icon = drawTextToBitmap(this, R.drawable.sharepoemia, baslik + "\n\n" + aciklama);
        Uri uri = Uri.parse(MediaStore.Images.Media.insertImage(getContentResolver(), icon, "title", null));

        Intent shareIntent = new Intent();
        shareIntent.setAction(Intent.ACTION_SEND);
        shareIntent.setType("image/png");
        shareIntent.putExtra(Intent.EXTRA_STREAM, uri);

        Boolean success = false;

        PackageManager pm = getPackageManager();
        List<ResolveInfo> resInfos = pm.queryIntentActivities(shareIntent, 0);
        for (ResolveInfo res : resInfos) {
            String packageName = res.activityInfo.packageName.toLowerCase();
            if (packageName.startsWith("com.instagram.android")) {
                shareIntent.setPackage(res.activityInfo.packageName);
                success = true;
                break;
            }
        }

        if (success == false) {
            displayToast(getText(R.string.twitternoi).toString());

        } else {

            startActivity(shareIntent);

        }

    }

    /**
     * Same steps as shareFace with its own package prefix, and the twitternoi toast on a miss.
     */
    private void shareTwitter(String baslik, String aciklama, String uygulamakayityolu) {

        Bitmap icon = drawTextToBitmap(this, R.drawable.sharepoemia, baslik + "\n\n" + aciklama);
        Uri uri = Uri.parse(MediaStore.Images.Media.insertImage(getContentResolver(), icon, "title", null));

        Intent shareIntent = new Intent();
        shareIntent.setAction(Intent.ACTION_SEND);
        shareIntent.setType("image/png");
        shareIntent.putExtra(Intent.EXTRA_STREAM, uri);

        Boolean success = false;

        PackageManager pm = getPackageManager();
        List<ResolveInfo> resInfos = pm.queryIntentActivities(shareIntent, 0);
        for (ResolveInfo res : resInfos) {
            String packageName = res.activityInfo.packageName.toLowerCase();
            if (packageName.startsWith("com.twitter.android")) {
                shareIntent.setPackage(res.activityInfo.packageName);
                success = true;
                break;
            }
        }

        if (success == false) {
            displayToast(getText(R.string.twitternoi).toString());

        } else {

            startActivity(shareIntent);

        }

    }


    /**
     * Asks the server whether the user may join, showing a progress dialog meanwhile. Only kisi_id
     * is sent. Reply "1" opens SiirPaylasYarisma with the contest id and finishes this screen, "0"
     * offers the reward video, "2" shows the podium cooldown toast, and any other reply only
     * closes the dialog.
     */
    private void checkPcoin() {


        md = new MaterialDialog.Builder(this)
                .content(getText(R.string.lutfenbekleyin).toString())
                .widgetColorRes(R.color.colorPrimaryDark)
                .progress(true, 0)
                .show();

        StringRequest postRequest = new StringRequest(Request.Method.POST, "https://backend.example/telriza/checkPcoinYarismaY.php",
                new com.android.volley.Response.Listener<String>() {
                    @Override
                    public void onResponse(String response) {

                        md.dismiss();

                        if (response.equals("1")) {
                            /// katılım yarışma paylaşma sayfasına
                            Intent goSend = new Intent(SiirYarismasi.this, SiirPaylasYarisma.class);
                            // getYarismaId comes from KayitlariAl and is null if the response has
                            // not been parsed yet.
                            goSend.putExtra("yarismaid", getYarismaId);
                            startActivity(goSend);
                            finish();

                        } else if (response.equals("0")) {
                            /// videoİzletme sayfasına
                            videoGoster();

                        } else if (response.equals("2")) {
                            displayToast("Dereceye girenler 3 gün yarışmaya katılamazlar!");

                        }


                    }
                },
                new com.android.volley.Response.ErrorListener() {
                    @Override
                    public void onErrorResponse(VolleyError error) {
                        md.dismiss();

                    }
                }

        ) {
            @Override
            protected Map<String, String> getParams() throws AuthFailureError {

                Map<String, String> params = new HashMap<>();
                params.put("kisi_id", kisiid);
                return params;
            }
        };
        postRequest.setRetryPolicy(new DefaultRetryPolicy(0, 1, 1.0f));
        MySingleton.getmInstance(this).addToRequestque(postRequest);


    }

    /**
     * Queues the star for sendBegeniHangiKayit with owner karsitarafidfortoplambegeniartir, both
     * copied when the request is built. The reply is ignored.
     */
    private void sendStar() {
        final String hangiSiir = sendBegeniHangiKayit;
        final String sahipId = karsitarafidfortoplambegeniartir;

        StringRequest postRequest = new StringRequest(Request.Method.POST, "https://backend.example/telriza/sendStar.php",
                new com.android.volley.Response.Listener<String>() {
                    @Override
                    public void onResponse(String response) {


                    }
                },
                new com.android.volley.Response.ErrorListener() {
                    @Override
                    public void onErrorResponse(VolleyError error) {

                    }
                }

        ) {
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
        postRequest.setRetryPolicy(new DefaultRetryPolicy(0, 1, 1.0f));
        MySingleton.getmInstance(this).addToRequestque(postRequest);


    }


    /**
     * Sets up the reward video offer. The rewarded instance gets this activity as its listener and
     * starts loading before the dialog appears. The dialog's video button shows the ad only once
     * it has loaded, so an early tap does nothing. Each call loads again and builds a new
     * alertReklam.
     */
    private void videoGoster() {
        mRewardedVideoAd = MobileAds.getRewardedVideoAdInstance(this);
        mRewardedVideoAd.setRewardedVideoAdListener(this);
        loadRewardedVideoAd();

        AlertDialog.Builder dialogBuilder = new AlertDialog.Builder(this);

        LayoutInflater inflater = (LayoutInflater) getSystemService(LAYOUT_INFLATER_SERVICE);
        View dialogView = inflater.inflate(R.layout.alert_pcoin_kazan_yarisma, null);


        Button buttonHuawei = dialogView.findViewById(R.id.buttonvideo);
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.KITKAT_WATCH) {
            buttonHuawei.setTextColor(Color.BLUE);
        }
        buttonHuawei.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {

                if (mRewardedVideoAd.isLoaded()) {
                    mRewardedVideoAd.show();
                }

            }
        });

        // The negative button only closes the dialog.
        dialogBuilder.setNegativeButton(getText(R.string.i).toString(), new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {

            }
        });

        dialogBuilder.setView(dialogView);

        alertReklam = dialogBuilder.create();
        alertReklam.show();

        if (alertReklam != null) {
            if (alertReklam.getWindow() != null) {

                if (nightMode.equals("1")) {

                    TypedValue typedValue = new TypedValue();
                    SiirYarismasi.this.getTheme().resolveAttribute(R.attr.alertbackground, typedValue, true);
                    colorFromTheme = typedValue.data;
                    alertReklam.getWindow().setBackgroundDrawable(new ColorDrawable(colorFromTheme));

                    Button positiveButtonAlert = alertReklam.getButton(DialogInterface.BUTTON_POSITIVE);
                    Button negativeButtonAlert = alertReklam.getButton(DialogInterface.BUTTON_NEGATIVE);

                    positiveButtonAlert.setTextColor(Color.WHITE);
                    negativeButtonAlert.setTextColor(Color.WHITE);


                }


            }
        }

    }

    /**
     * Starts loading the rewarded video. onRewardedVideoAdLoaded is empty, so nothing happens on
     * load until the video button is tapped.
     */
    private void loadRewardedVideoAd() {
        mRewardedVideoAd.loadAd("YOUR_REWARDED_AD_UNIT_ID",
                new AdRequest.Builder().build());
    }


    /**
     * Called for rows leaving view; it does nothing.
     */
    public void onExit(int curPos) {

    }

    /**
     * Called for rows coming into view. For positions above 4 it is limited to once per second
     * through the shared lastClickTime, while positions 0 to 4 always pass. Whichever row comes
     * into view, a marked video is then set to durdur and posForVideoStop is reset, so scrolling
     * stops playback.
     */
    public void onEnter(int curPos) {
        //**preventing doubleclick**//
        if (curPos > 4) {
            // Example: onEnter(8) at time t sets lastClickTime, and onEnter(9) in the same scroll
            // callback returns here, although onEnter(8) has already stopped the video. A profile
            // or badge tap within the next 500 ms is ignored as well, because those checks use the
            // same timestamp.
            if (SystemClock.elapsedRealtime() - lastClickTime < 1000) {
                return;
            }
            lastClickTime = SystemClock.elapsedRealtime();
        }

        // stop the video that was playing at the remembered position
        if (posForVideoStop != 500) {
            preventDublicateVideoPlay = "0";
            prepare_data = new YarismaData();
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
            prepare_data.setDinleme(dataArray.get(posForVideoStop).getDinleme());
            prepare_data.setKayitYolu(dataArray.get(posForVideoStop).getKayitYolu());
            prepare_data.setDinledimi(dataArray.get(posForVideoStop).getDinledimi());
            prepare_data.setPremium(dataArray.get(posForVideoStop).getPremium());
            prepare_data.setTakipdurum(dataArray.get(posForVideoStop).getTakipdurum());
            prepare_data.setFirstLabel(dataArray.get(posForVideoStop).getFirstLabel());
            prepare_data.setSecondLabel(dataArray.get(posForVideoStop).getSecondLabel());
            prepare_data.setThirdLabel(dataArray.get(posForVideoStop).getThirdLabel());
            prepare_data.setPstar(dataArray.get(posForVideoStop).getPstar());
            prepare_data.setIsStared(dataArray.get(posForVideoStop).getIsStared());
            prepare_data.setRank(dataArray.get(posForVideoStop).getRank());
            prepare_data.setVideoCheck(dataArray.get(posForVideoStop).getVideoCheck());
            prepare_data.setVideoizleniyorMu("durdur");
            prepare_data.setFeelState(dataArray.get(posForVideoStop).getFeelState());

            dataArray.set(posForVideoStop, prepare_data);
            adapter.notifyDataSetChanged();

            posForVideoStop = 500;
        }

    }


    @Override
    public void onRewardedVideoStarted() {

    }

    @Override
    public void onRewardedVideoAdOpened() {

    }

    @Override
    public void onRewardedVideoCompleted() {

    }

    @Override
    public void onRewardedVideoAdLoaded() {

    }

    /**
     * Background download of one recording URL into external storage. The main thread gets "done"
     * or "hata" in onPostExecute, which starts playback and updates the row at tiklananDinlePos.
     */
    public class Download extends AsyncTask<Void, Void, String> {

        Context context;
        String url;

        public Download(Context context, String url) {
            this.context = context;
            this.url = url;

        }

        @Override
        protected void onPreExecute() {

        }

        @Override
        protected String doInBackground(Void... params) {
            try {
                // The saved file keeps the last path segment of the URL. A path of /kayit/77.m4a
                // becomes 77.m4a in the DownLoad folder of external storage, and the output stream
                // overwrites any file with that name.
                URL url = new URL(this.url);
                HttpURLConnection connection = (HttpURLConnection) url.openConnection();
                connection.setRequestMethod("GET");
                connection.setDoOutput(false);
                connection.connect();
                String[] urlName = url.getPath().split("/");
                String name=urlName[urlName.length-1];
                connection.getContentLength();
                String PATH = Environment.getExternalStorageDirectory() + "/DownLoad/";
                File file = new File(PATH);
                file.mkdirs();
                File outputFile = new File(file, name);
                // pathGelen is written on the background thread and read in onPostExecute, which
                // runs only after doInBackground has returned.
                pathGelen=outputFile.getAbsolutePath();

                // Copies in 1024-byte chunks until read returns -1. Both streams close on their
                // own, and the connection is disconnected in finally even when the copy throws.
                try (FileOutputStream fos = new FileOutputStream(outputFile);
                     InputStream is = connection.getInputStream()) {
                    byte[] buffer = new byte[1024];
                    int len1 = 0;
                    while ((len1 = is.read(buffer)) != -1) {
                        fos.write(buffer, 0, len1);
                    }
                } finally {
                    connection.disconnect();
                }

            } catch (IOException e) {
                e.printStackTrace();
                return "hata";
            }
            // The result is "done" only when the copy finished; an IOException gives "hata".
            return "done";
        }

        @Override
        protected void onPostExecute(String result) {
            boolean indi = result.equals("done");
            if (indi || result.equals("hata")) {

                // On success, mFileName is replaced by the downloaded path before startPlaying
                // reads it. On failure, only the listen lock is released.
                if (indi) {
                    mFileName ="";
                    mFileName += pathGelen;
                    startPlaying();
                } else {
                    MainActivity.ikikeredinleme = "0";
                }
                // Builds a new YarismaData that copies every field of the clicked item except
                // DinliyorMu, which becomes "yuklendi", or "durduruldu" when the download did not
                // finish. The element is replaced rather than
                // edited, and the adapter is told to redraw. A field added to YarismaData but not
                // copied here would be lost from the row.
                prepare_data = new YarismaData();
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
                prepare_data.setDinliyorMu(indi ? "yuklendi" : "durduruldu");
                prepare_data.setDinleme(dataArray.get(tiklananDinlePos).getDinleme());
                prepare_data.setKayitYolu(dataArray.get(tiklananDinlePos).getKayitYolu());
                prepare_data.setDinledimi(dataArray.get(tiklananDinlePos).getDinledimi());
                prepare_data.setPremium(dataArray.get(tiklananDinlePos).getPremium());
                prepare_data.setTakipdurum(dataArray.get(tiklananDinlePos).getTakipdurum());
                prepare_data.setFirstLabel(dataArray.get(tiklananDinlePos).getFirstLabel());
                prepare_data.setSecondLabel(dataArray.get(tiklananDinlePos).getSecondLabel());
                prepare_data.setThirdLabel(dataArray.get(tiklananDinlePos).getThirdLabel());
                prepare_data.setPstar(dataArray.get(tiklananDinlePos).getPstar());
                prepare_data.setIsStared(dataArray.get(tiklananDinlePos).getIsStared());
                prepare_data.setRank(dataArray.get(tiklananDinlePos).getRank());
                prepare_data.setVideoCheck(dataArray.get(tiklananDinlePos).getVideoCheck());
                prepare_data.setVideoizleniyorMu(dataArray.get(tiklananDinlePos).getVideoizleniyorMu());
                prepare_data.setFeelState(dataArray.get(tiklananDinlePos).getFeelState());
                dataArray.set(tiklananDinlePos, prepare_data);
                adapter.notifyDataSetChanged();

                // The completion listener is attached only after a successful start. When playback
                // ends, it marks the row kendiligindendurdu and releases the listen lock. mPlayer
                // is not released there, so onStop or the next startPlaying releases it.
                if (indi) mPlayer.setOnCompletionListener(new MediaPlayer.OnCompletionListener() {
                    @Override
                    public void onCompletion(MediaPlayer mp) {
                        prepare_data = new YarismaData();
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
                        prepare_data.setPstar(dataArray.get(tiklananDinlePos).getPstar());
                        prepare_data.setIsStared(dataArray.get(tiklananDinlePos).getIsStared());
                        prepare_data.setRank(dataArray.get(tiklananDinlePos).getRank());
                        prepare_data.setVideoCheck(dataArray.get(tiklananDinlePos).getVideoCheck());
                        prepare_data.setVideoizleniyorMu(dataArray.get(tiklananDinlePos).getVideoizleniyorMu());
                        prepare_data.setFeelState(dataArray.get(tiklananDinlePos).getFeelState());
                        dataArray.set(tiklananDinlePos, prepare_data);
                        adapter.notifyDataSetChanged();

                        adapter.notifyDataSetChanged();
                        MainActivity.ikikeredinleme = "0";
                        // the downloaded recording is removed once playback ends
                        File file = new File(mFileName);
                        if (file.exists()) {
                            file.delete();
                        }
                    }

                });
            }
        }


    }


}
