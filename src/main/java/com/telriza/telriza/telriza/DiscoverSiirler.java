package com.telriza.telriza.telriza;

import android.Manifest;
import android.animation.AnimatorListenerAdapter;
import android.animation.ObjectAnimator;
import android.app.Activity;
import android.content.Context;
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
import android.media.MediaPlayer;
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
import android.view.MenuItem;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.view.animation.Animation;
import android.view.animation.AnimationSet;
import android.view.animation.AnimationUtils;
import android.view.inputmethod.InputMethodManager;
import android.widget.AbsListView;
import android.widget.AdapterView;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.PopupMenu;
import android.widget.ProgressBar;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.app.AlertDialog;
import androidx.appcompat.app.AppCompatActivity;
import androidx.cardview.widget.CardView;
import androidx.core.app.ActivityCompat;
import androidx.core.content.ContextCompat;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;

import com.android.volley.AuthFailureError;
import com.android.volley.DefaultRetryPolicy;
import com.android.volley.Request;
import com.android.volley.Response;
import com.android.volley.VolleyError;
import com.android.volley.toolbox.StringRequest;
import com.telriza.telriza.telriza.fragments.FotoFragmentDiscover;
import com.telriza.telriza.telriza.fragments.SiirOkuFragmentAnaDegil;
import com.squareup.picasso.Callback;
import com.squareup.picasso.MemoryPolicy;
import com.squareup.picasso.NetworkPolicy;
import com.squareup.picasso.Picasso;

import java.io.Closeable;
import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * The activity is its own list item-click listener, registered in onCreate, so row taps arrive in
 * onItemClick with the row position and the child view whose id selects the action; long presses
 * go to a separate anonymous listener set up in onCreate.
 */
public class DiscoverSiirler extends AppCompatActivity implements AdapterView.OnItemClickListener {

    private EditText konuBaslik;
    private String konu;
    private String usertoken;
    private int tip;

    /**
     * The list whose rows mirror dataArrayKayitlar one to one; positions it reports index straight
     * into that list, and setSelection on it restores a remembered row after loading.
     */
    private ListView listView;
    /**
     * Scratch row reused by every handler, including the Download callbacks on the main thread:
     * each change builds a new DiscoverSiirlerData here, copies the old row's fields, alters one
     * or two and writes it back with set(). Nothing reads it after that set(), so no state
     * survives from one handler to the next through this field.
     */
    DiscoverSiirlerData prepare_data_kayitlar;
    private DiscoverSiirlerForAdapterAnaDegil adapter;
    /**
     * Rows in list order, filled only by KayitlariAl's reply through add() and afterwards changed
     * only by set() at a position, so its size never changes after loading. Every handler indexes
     * it with the position the list view reports, which holds because the adapter is built on this
     * same list.
     */
    ArrayList<DiscoverSiirlerData> dataArrayKayitlar;
    private String saat;
    private String kisiisim;
    private String siiryolu;
    private String kisiid;
    private String siir;
    private String okuma;
    private String font;
    private ImageView begeni;
    private ImageView kalp;
    private ImageView kalpiki;
    /**
     * Entry id (hangisiir) of the row being liked or favourited; the tap handlers write it just
     * before sendBegeni or sendFavori, which copy it into a final local at call time.
     */
    private String sendBegeniHangiKayit;
    private String hangisiir;
    private String begendimmi;
    private String begeniForCard;
    /**
     * Owner's user id (the kisifoto field) of that same row, sent next to the entry id under
     * toplam_begeni_icin_kisiidal by both sendBegeni and sendFavori.
     */
    private String karsitarafidfortoplambegeniartir;
    /**
     * Entry id whose likers begenenlerAl asks for; the textView63 branch sets it immediately
     * before the call, and getParams reads it when Volley builds the body.
     */
    private String send_kayitid_for_begenenler_al;
    private String hangiTip;
    private String tiping;
    private String ingmi;
    private String isim;
    private String kisi_id;
    private String baslik;
    private String baslikg;
    private String siirg;
    private String renk;
    private String cevap;
    private String begenen_isim;
    private Animation animFadein;
    private AnimationSet animation;
    private String tuy;
    private String okundumu;
    private String gonderilenTip;
    /**
     * Counter text just computed by a like or listen handler, for example "7" from a stored "6";
     * it is written into the new row copy right after being computed.
     */
    private String yeniSayi;
    private String gelen_begenen_kisi_id;
    /**
     * Row position for the like and favourite handlers; most of the copies below read the old row
     * through it, so it must equal the tapped position before any copy starts.
     */
    private int posForBegeni;
    private String KUFURLER[];
    private Context wrapper;
    /**
     * Row of the last three-dot tap. The report dialog and the popup menu read it only when the
     * user picks the report item, so the entry reported is the row of the most recent three-dot
     * tap at that moment.
     */
    private int posForPaylas;
    private String favori;
    private CardView cc1;
    public ImageView oval;
    private boolean unusedFlag = false;
    /**
     * Milliseconds within which profilFotoGoster and tuyGoster drop a repeated call, measured
     * against lastClickTime.
     */
    public static final long DOUBLE_CLICK_TIME_DELTA = 500;
    /**
     * elapsedRealtime of the last accepted dialog call or throttled onEnter; being static, it is
     * shared by every instance of this class in the process and survives activity recreation.
     */
    public static long lastClickTime;
    private String displayMiProgessMi = "";
    private String dinleme;
    private String dinledimi;
    private String premium;
    private String kayityolu;
    private String sikayetKarsi;
    private int colorFromTheme;
    private String nightMode;
    private int colorFromTheme2;
    private Fragment fragment;
    private FragmentManager fragmentManager;
    private String hediyeAktifMi;
    private String hediyeid;
    private TextView siiryok;
    private String neredengelindi;
    private ProgressBar pb;
    private boolean isConnected;
    private TextView miksende;
    BegenilerData prepare_begeniler;
    /**
     * Point into the most recently opened likers dialog; begenenlerAl's reply fills whichever list
     * and spinner these fields point to when it arrives, so they are set before the request is
     * queued.
     */
    private ListView lvForBegeni;
    private ProgressBar pacilis;
    ArrayList<BegenilerData> dataArrayForBegeniler;
    private ProgressBar prog;
    private ImageViewRounded foto;
    /**
     * Row whose recording is loading or playing. Download's callbacks, the completion listener and
     * onStop all rewrite the row at this position, so it is set before download.execute() and kept
     * until the next listen tap.
     */
    private int tiklananDinlePos;

    private String gelenlerJson = null;
    private String gelenlerJsonForBegenenler = null;

    private JSONArray gelenkayitlar = null;
    private JSONArray gelenkayitlarForBegenenler = null;
    private boolean begendimkontrol = false;
    /**
     * Player for the downloaded recording, or null when none is held; startPlaying replaces it,
     * while stopPlaying and the end of onStop release it and set it back to null.
     */
    private MediaPlayer mPlayer = null;
    /**
     * Turned true by startPlaying and false only by stopPlaying; onStop uses it to decide whether
     * the playing row must be reset and the file deleted.
     */
    private boolean isplaying = false;
    private TextView sp;
    private String isGuest;
    private String message;

    /**
     * Request codes for the WRITE_EXTERNAL_STORAGE prompts; onRequestPermissionsResult tells the
     * first prompt from the follow-up prompt by these two values.
     */
    private static final int MY_PERMISSIONS_REQUEST_PICK = 3;
    private static final int WRITE_PERMISSON_PICK = 4;

    /**
     * Path of the audio file: onCreate sets it to a file in the external cache, and Download
     * replaces it with the downloaded file's path. Static, so it outlives this activity, and the
     * stop paths delete whatever file it currently names.
     */
    private static String mFileName;
    private String selectedFilePath;

    /**
     * JSON keys of each entry in KayitlariAl's reply. getString throws JSONException when a key is
     * missing, so the server's field names must match these exactly or parsing stops at that
     * entry.
     */
    private static final String TAG_ANAKISIM = "telriza";
    private static final String TAG_KISI_ID = "kisi_id_telriza";
    private static final String TAG_KISI_ISIM = "kisi_isim";
    private static final String TAG_HANGI_SIIR = "hangi_siir";
    private static final String TAG_SIIR_TIP = "siir_tip";
    private static final String TAG_SIIR_TIP_ING = "siir_tip_ing";
    private static final String TAG_BASLIK = "baslik";
    private static final String TAG_SIIR = "siir";
    private static final String TAG_OKUMA = "okuma";
    private static final String TAG_CEVAP = "cevap";
    private static final String TAG_BEGENI = "begeni";
    private static final String TAG_SIIR_YOLU = "resimyolu";
    private static final String TAG_BASLIK_G = "baslikg";
    private static final String TAG_SIIR_G = "siirg";
    private static final String TAG_FONT = "font";
    private static final String TAG_RENK = "renk";
    private static final String TAG_SAAT = "saat";
    private static final String TAG_BEGENDIMMI = "begendimi";
    private static final String TAG_TUY = "tuy";
    private static final String TAG_OKUNDUMU = "okundumu";
    private static final String TAG_FAV = "favori";
    private static final String TAG_KAYITYOLU = "kayityolu";
    private static final String TAG_DINLEME_SAYI = "dinleme";
    private static final String TAG_DINLEDIMI = "dinledimi";
    private static final String TAG_PREMIUM = "premium";

    ///////////////////////// FOR BEGENENLER ///////////////////////////////

    private static final String TAG_BEGENEN_KISI_ID = "kisi_id_begenen";
    private static final String TAG_BEGENEN_ISIM = "kisi_isim_begenen";
    /**
     * Array key of begenenlerAl's reply; each element of that array carries the two keys declared
     * just above.
     */
    private static final String TAG_BEGENEN_ANAKISIM = "telrizaBegenenler";

    private int forKayitid;
    private TextView tipaction;
    private TextView onsaniyenvar;
    /**
     * Absolute path of the file Download writes; doInBackground sets it on the worker thread and
     * onPostExecute reads it afterwards on the main thread, when it becomes mFileName.
     */
    private String pathGelen;

    /**
     * The night-mode preference is read and the theme applied before super.onCreate and
     * setContentView, because views take their styling from the theme at inflation; setting it
     * afterwards would leave this screen in the day theme.
     */
    @Override
    protected void onCreate(Bundle savedInstanceState) {

        SharedPreferences settings7 = getSharedPreferences("nightmode", MODE_PRIVATE);
        this.nightMode = settings7.getString("nightmode", "0");

        if(nightMode.equals("1")){
            setTheme(R.style.AppThemeNight);
        }

        super.onCreate(savedInstanceState);
        setContentView(R.layout.discover_siirler);

        Telriza telriza = (Telriza) getApplication();

        SharedPreferences settings22 = getSharedPreferences("sharedNeredenGeldik", MODE_PRIVATE);
        // "main" leads back to MainActivity, "discoverana" to DiscoverAnaSiirler, and anything
        // else, including the empty default, to DiscoverTelriza.
        this.neredengelindi = settings22.getString("nereden", "");

        // Token, user id and name come from preferences written elsewhere, with an empty string
        // when absent. Every request in this class except onPause's sends the token, and empty
        // values are sent as they are.
        SharedPreferences settings33 = getSharedPreferences("usertoken", MODE_PRIVATE);
        this.usertoken = settings33.getString("usertoken", "");

        siiryok = findViewById(R.id.textView34);
        siiryok.setVisibility(View.INVISIBLE);

        kalp = findViewById(R.id.kalpp);

        pb = findViewById(R.id.progressbar);
        pb.setVisibility(View.VISIBLE);

        // Type chosen by the caller: it becomes the screen title and KayitlariAl's siir_tip
        // filter, and is passed on to the comment, profile and SiirDeneme screens. When the extra
        // is missing it is null and KayitlariAl leaves siir_tip out.
        gonderilenTip = getIntent().getStringExtra("siirtip");

        setTitle(gonderilenTip);
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);

        // When the resource R.string.ingmikontrol reads "tr", ingmi is "tr"; any other value gives
        // "ing", which makes KayitlariAl show each entry's siir_tip_ing column instead of
        // siir_tip.
        CharSequence yesString = getText(R.string.ingmikontrol);
        String varmi = yesString.toString();
        if (varmi.equals("tr")) {
            this.ingmi = "tr";
        }else
            this.ingmi = "ing";

        // API 21 and newer gives "progress", older levels "display"; the boxing through
        // Integer.valueOf does not change the comparison.
        if (Integer.valueOf(android.os.Build.VERSION.SDK_INT) >= android.os.Build.VERSION_CODES.LOLLIPOP) {
            this.displayMiProgessMi = "progress";
        } else {
            this.displayMiProgessMi = "display";
        }

        SharedPreferences settings = getSharedPreferences("sharedpoemiaid", MODE_PRIVATE);
        this.kisiid = settings.getString("poemiano", "");

        SharedPreferences settings23 = getSharedPreferences("sharedisim", MODE_PRIVATE);
        this.kisiisim = settings23.getString("isim", "");

        // getExternalCacheDir returns null when external storage is unavailable; mFileName then
        // keeps whatever value the static field already held.
        if(getExternalCacheDir()!=null) {
            mFileName = getExternalCacheDir().getAbsolutePath();
            mFileName += "/audiorecordtest.m4a";
        }

        Resources resources = this.getResources();
        this.KUFURLER = resources.getStringArray(R.array.KUFURLERveFuncord);

        cc1 = findViewById(R.id.ccc);

        oval = findViewById(R.id.imageButtonOval);

        listView = findViewById(R.id.listView1);

        listView.setClickable(true);
        listView.setLongClickable(true);

        // The list must exist before KayitlariAl runs, because its asynchronous reply appends to
        // it; the listeners set below are attached before any reply can arrive on the main thread.
        dataArrayKayitlar = new ArrayList<>();

        KayitlariAl();

        listView.setOnItemClickListener(this);

        // A long press toggles the like on that row in the same way as the heart icon, adding the
        // kalp animation. Returning true consumes the press, so no item click follows it.
        listView.setOnItemLongClickListener(new AdapterView.OnItemLongClickListener() {
            @Override
            public boolean onItemLongClick(AdapterView<?> parent, View view, int pos, long id) {

                sendBegeniHangiKayit = dataArrayKayitlar.get(pos).getHangisiir();
                posForBegeni = pos;

                karsitarafidfortoplambegeniartir = dataArrayKayitlar.get(pos).getkisifoto();

                // The same request is sent for like and unlike; the direction is not among its
                // parameters. It is queued before the local flip below. It copies
                // sendBegeniHangiKayit and karsitarafidfortoplambegeniartir when it is called, so
                // those fields must hold this row then.
                sendBegeni();

                // Counts arrive as text and parseInt throws NumberFormatException on anything
                // non-numeric. Example: liked "0" with count "6" becomes liked "1" with count "7"
                // and plays the kalpgibi animation.
                if(dataArrayKayitlar.get(posForBegeni).getBegendimMi().equals("0")){
                    prepare_data_kayitlar = new DiscoverSiirlerData();

                    prepare_data_kayitlar.setSiiryolu(dataArrayKayitlar.get(posForBegeni).getSiirYolu());
                    prepare_data_kayitlar.setTip(dataArrayKayitlar.get(posForBegeni).getTip());
                    prepare_data_kayitlar.setBaslik(dataArrayKayitlar.get(posForBegeni).getBaslik());
                    prepare_data_kayitlar.setKisiisim(dataArrayKayitlar.get(posForBegeni).getKisiisim());
                    prepare_data_kayitlar.setSiir(dataArrayKayitlar.get(posForBegeni).getSiir());

                    int tiklananKalpSayi = Integer.parseInt(dataArrayKayitlar.get(posForBegeni).getKalp()) + 1;
                    yeniSayi = ""+tiklananKalpSayi;

                    prepare_data_kayitlar.setOkuma(dataArrayKayitlar.get(posForBegeni).getOkuma());
                    prepare_data_kayitlar.setYorum(dataArrayKayitlar.get(posForBegeni).getYorum());
                    prepare_data_kayitlar.setKalp(yeniSayi);

                    prepare_data_kayitlar.setkisifoto(dataArrayKayitlar.get(posForBegeni).getkisifoto());
                    prepare_data_kayitlar.setHangisiir(dataArrayKayitlar.get(posForBegeni).getHangisiir());
                    prepare_data_kayitlar.setBaslikgravity(dataArrayKayitlar.get(posForBegeni).getBaslikgravity());
                    prepare_data_kayitlar.setSiirgravity(dataArrayKayitlar.get(posForBegeni).getSiirgravity());

                    prepare_data_kayitlar.setSaat(dataArrayKayitlar.get(posForBegeni).getSaat());
                    prepare_data_kayitlar.setTuy(dataArrayKayitlar.get(posForBegeni).getTuy());
                    prepare_data_kayitlar.setBegendimMi("1");
                    prepare_data_kayitlar.setGorulduMu(dataArrayKayitlar.get(posForBegeni).getGorulduMu());
                    prepare_data_kayitlar.setFont(dataArrayKayitlar.get(posForBegeni).getFont());
                    prepare_data_kayitlar.setRenk(dataArrayKayitlar.get(posForBegeni).getRenk());

                    prepare_data_kayitlar.setFavori(dataArrayKayitlar.get(posForBegeni).getFavori());

                    prepare_data_kayitlar.setDinliyorMu(dataArrayKayitlar.get(posForBegeni).getDinliyorMu());

                    prepare_data_kayitlar.setDinleme(dataArrayKayitlar.get(posForBegeni).getDinleme());
                    prepare_data_kayitlar.setKayitYolu(dataArrayKayitlar.get(posForBegeni).getKayitYolu());

                    prepare_data_kayitlar.setDinledimi(dataArrayKayitlar.get(posForBegeni).getDinledimi());

                    prepare_data_kayitlar.setPremium(dataArrayKayitlar.get(posForBegeni).getPremium());
                    prepare_data_kayitlar.setHikayeCheck(dataArrayKayitlar.get(posForBegeni).getHikayeCheck());
                    prepare_data_kayitlar.setHikayeGorulduMu(dataArrayKayitlar.get(posForBegeni).getHikayeGorulduMu());

                    // set() swaps in the copy and notifyDataSetChanged redraws the list. A field
                    // added to DiscoverSiirlerData must be added to every copy of this kind, since
                    // only the fields copied here survive the swap.
                    dataArrayKayitlar.set(posForBegeni, prepare_data_kayitlar);

                    adapter.notifyDataSetChanged();
                    animFadein = AnimationUtils.loadAnimation(DiscoverSiirler.this, R.anim.kalpgibi);
                    kalp.setAnimation(animFadein);
                    kalp.startAnimation(animFadein);

                }else {

                    prepare_data_kayitlar = new DiscoverSiirlerData();
                    prepare_data_kayitlar.setSiiryolu(dataArrayKayitlar.get(posForBegeni).getSiirYolu());
                    prepare_data_kayitlar.setTip(dataArrayKayitlar.get(posForBegeni).getTip());
                    prepare_data_kayitlar.setBaslik(dataArrayKayitlar.get(posForBegeni).getBaslik());
                    prepare_data_kayitlar.setKisiisim(dataArrayKayitlar.get(posForBegeni).getKisiisim());
                    prepare_data_kayitlar.setSiir(dataArrayKayitlar.get(posForBegeni).getSiir());

                    int tiklananKalpSayii = Integer.parseInt(dataArrayKayitlar.get(posForBegeni).getKalp());

                    // An unlike never goes below zero: a count of "0" stays "0", while "7" becomes
                    // "6".
                    if(tiklananKalpSayii==0){
                        yeniSayi = ""+tiklananKalpSayii;
                    }else {

                        tiklananKalpSayii = tiklananKalpSayii - 1;

                        yeniSayi = "" + tiklananKalpSayii;
                    }

                    prepare_data_kayitlar.setOkuma(dataArrayKayitlar.get(posForBegeni).getOkuma());
                    prepare_data_kayitlar.setYorum(dataArrayKayitlar.get(posForBegeni).getYorum());
                    prepare_data_kayitlar.setKalp(yeniSayi);

                    prepare_data_kayitlar.setkisifoto(dataArrayKayitlar.get(posForBegeni).getkisifoto());
                    prepare_data_kayitlar.setHangisiir(dataArrayKayitlar.get(posForBegeni).getHangisiir());
                    prepare_data_kayitlar.setBaslikgravity(dataArrayKayitlar.get(posForBegeni).getBaslikgravity());
                    prepare_data_kayitlar.setSiirgravity(dataArrayKayitlar.get(posForBegeni).getSiirgravity());

                    prepare_data_kayitlar.setSaat(dataArrayKayitlar.get(posForBegeni).getSaat());
                    prepare_data_kayitlar.setTuy(dataArrayKayitlar.get(posForBegeni).getTuy());
                    prepare_data_kayitlar.setBegendimMi("0");
                    prepare_data_kayitlar.setGorulduMu(dataArrayKayitlar.get(posForBegeni).getGorulduMu());
                    prepare_data_kayitlar.setFont(dataArrayKayitlar.get(posForBegeni).getFont());
                    prepare_data_kayitlar.setRenk(dataArrayKayitlar.get(posForBegeni).getRenk());

                    prepare_data_kayitlar.setFavori(dataArrayKayitlar.get(posForBegeni).getFavori());

                    prepare_data_kayitlar.setDinliyorMu(dataArrayKayitlar.get(posForBegeni).getDinliyorMu());

                    prepare_data_kayitlar.setDinleme(dataArrayKayitlar.get(posForBegeni).getDinleme());
                    prepare_data_kayitlar.setKayitYolu(dataArrayKayitlar.get(posForBegeni).getKayitYolu());

                    prepare_data_kayitlar.setDinledimi(dataArrayKayitlar.get(posForBegeni).getDinledimi());

                    prepare_data_kayitlar.setPremium(dataArrayKayitlar.get(posForBegeni).getPremium());
                    prepare_data_kayitlar.setHikayeCheck(dataArrayKayitlar.get(posForBegeni).getHikayeCheck());
                    prepare_data_kayitlar.setHikayeGorulduMu(dataArrayKayitlar.get(posForBegeni).getHikayeGorulduMu());

                    dataArrayKayitlar.set(posForBegeni, prepare_data_kayitlar);

                    adapter.notifyDataSetChanged();

                    // Unlike plays top_bottom where like plays kalpgibi; the listener attached
                    // after starting has empty callbacks and changes nothing.
                    animFadein = AnimationUtils.loadAnimation(DiscoverSiirler.this, R.anim.top_bottom);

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

        listView.setOnScrollListener(new AbsListView.OnScrollListener() {
            // Keep track of the previous visible range...
            int oldFirstVisibleItem = 0;
            int oldLastVisibleItem = 0;

            @Override
            public void onScrollStateChanged(AbsListView view, int scrollState) {}

            @Override
            public void onScroll(AbsListView view, int firstVisibleItem, int visibleItemCount, int totalItemCount) {
                // Compare the old visible range with the new visible range to determine...

                // 1. The indices of rows that were entirely removed from the user's view
                //    via scrolling up or down.
                if (firstVisibleItem > this.oldFirstVisibleItem) {
                    // Example: the first visible row moves from 2 to 5, so rows 2, 3 and 4 are
                    // passed to onExit.
                    for (int i = this.oldFirstVisibleItem; i < firstVisibleItem; i++) onExit(i);
                }

                // 2. The indices of rows that were entirely re-introduced into the user's view
                //    via scrolling down.
                if (firstVisibleItem < this.oldFirstVisibleItem) {
                    for (int i = firstVisibleItem; i < this.oldFirstVisibleItem; i++) onEnter(i);
                }

                // 3. The indices of rows that were entirely removed from the user's view
                //    via scrolling down.
                if ((firstVisibleItem + visibleItemCount - 1) < this.oldLastVisibleItem) {
                    for (int i = (this.oldLastVisibleItem + 1); i <= (firstVisibleItem + visibleItemCount - 1); i++) onExit(i);
                }

                // 4. The indices of rows that were entirely re-introduced into the user's view
                //    via scrolling up.
                if ((firstVisibleItem + visibleItemCount - 1) > this.oldLastVisibleItem) {
                    // Example: the last visible row was 6 and now the first is 4 with 5 visible,
                    // so the new last is 8 and onEnter runs for rows 7 and 8, marking them as
                    // seen.
                    for (int i = (this.oldLastVisibleItem + 1); i <= (firstVisibleItem + visibleItemCount - 1); i++) onEnter(i);
                }

                // The range is remembered for the next call, for example first 3 with 4 visible
                // rows stores rows 3 to 6.
                this.oldFirstVisibleItem = firstVisibleItem;
                this.oldLastVisibleItem = firstVisibleItem + visibleItemCount - 1;
            }
        });

        // Whatever the API level, the unconditional call just below leaves the button gone at
        // start; it becomes visible only when onBackPressed pops a fragment on API 20 and newer.
        if(Build.VERSION.SDK_INT < Build.VERSION_CODES.KITKAT_WATCH){
            oval.setVisibility(View.GONE);
        }

        oval.setVisibility(View.GONE);

        // Opens SiirDeneme with the current type and "discover" as origin, then finishes this
        // activity so it is not left on the task's back stack behind it.
        oval.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                Intent ii = new Intent();
                Intent i = new Intent(DiscoverSiirler.this, SiirDeneme.class);
                i.putExtra("nereden", "discover");
                i.putExtra("tip", gonderilenTip);

                startActivity(i);
                finish();
            }
        });
    }

    /**
     * Each resume posts kisi_id and token to the online endpoint; the reply and any error are
     * ignored. The retry policy arguments are an initial timeout of 0 ms, one retry and a backoff
     * multiplier of 1.
     */
    @Override
    protected void onResume() {
        super.onResume();

        // Request a string response form the provided url
        StringRequest postRequest = new StringRequest(Request.Method.POST, "https://www.poem-server.example/telriza/cevrimiciOlG.php",
                new Response.Listener<String>()
                {
                    @Override
                    public void onResponse(String response) {

                    }
                },
                new Response.ErrorListener()
                {
                    @Override
                    public void onErrorResponse(VolleyError error) {

                    }
                }
        ) {
            @Override
            protected Map<String, String> getParams()
            {
                // Posting params to register url
                Map<String, String> params = new HashMap<>();
                params.put("kisi_id", kisiid);
                params.put("token", usertoken);

                return params;
            }

        };
        postRequest.setRetryPolicy(new DefaultRetryPolicy(0, 1, 1.0f));
        MySingleton.getmInstance(this).addToRequestque(postRequest);
    }

    /**
     * Posts the offline endpoint with the current time from getCurrentTimeYeni as last seen. It is
     * queued before super.onPause, and unlike the other requests here it carries no token.
     */
    @Override
    protected void onPause() {

        StringRequest postRequest = new StringRequest(Request.Method.POST, "https://www.poem-server.example/telriza/cevrimdisiOlG.php",
                new Response.Listener<String>()
                {
                    @Override
                    public void onResponse(String response) {

                    }
                },
                new Response.ErrorListener()
                {
                    @Override
                    public void onErrorResponse(VolleyError error) {

                    }
                }
        ) {
            @Override
            protected Map<String, String> getParams()
            {
                // Posting params to register url
                Map<String, String> params = new HashMap<>();
                params.put("kisi_id", kisiid);
                params.put("son_gorulme", getCurrentTimeYeni());

                return params;
            }

        };
        postRequest.setRetryPolicy(new DefaultRetryPolicy(0, 1, 1.0f));
        MySingleton.getmInstance(this).addToRequestque(postRequest);

        super.onPause();
    }

    /**
     * Up starts one of three destinations by the stored origin and finishes this activity in each
     * branch rather than relying on the task's back stack; returning true marks the event handled.
     */
    @Override
    public boolean onSupportNavigateUp() {

        if(neredengelindi.equals("main")) {
            Intent i = new Intent(DiscoverSiirler.this, MainActivity.class);
            startActivity(i);
            finish();
        }else  if(neredengelindi.equals("discoverana")){
            Intent i = new Intent(DiscoverSiirler.this, DiscoverAnaSiirler.class);
            startActivity(i);
            finish();
        } else {
            Intent i = new Intent(DiscoverSiirler.this, DiscoverTelriza.class);
            startActivity(i);
            finish();
        }


        return true;
    }

    /**
     * A non-empty fragment back stack means the reader or photo fragment added by onItemClick is
     * showing: the action bar, oval button and bar colours it changed are restored and the
     * fragment is popped instead of leaving the screen.
     */
    @Override
    public void onBackPressed() {

        if (getSupportFragmentManager().getBackStackEntryCount() > 0 ){

            getWindow().getDecorView().setSystemUiVisibility(View.SYSTEM_UI_FLAG_VISIBLE);

            if (Build.VERSION.SDK_INT < Build.VERSION_CODES.KITKAT_WATCH) {
                oval.setVisibility(View.GONE);
            } else {
                oval.setVisibility(View.VISIBLE);
            }

            // Theme attributes give the colours, afterPoemReadPrimaryDark for the status bar and
            // afterPoemReadPrimary for the action bar; resolving with resolveRefs true makes
            // typedValue.data the final colour value.
            Resources.Theme theme = getTheme();
            TypedValue typedValue = new TypedValue();
            theme.resolveAttribute(R.attr.afterPoemReadPrimaryDark, typedValue, true);
            colorFromTheme = typedValue.data;

            Resources.Theme theme2 = getTheme();
            TypedValue typedValue2 = new TypedValue();
            theme2.resolveAttribute(R.attr.afterPoemReadPrimary, typedValue2, true);
            colorFromTheme2 = typedValue2.data;

            getSupportActionBar().show();
            getSupportActionBar().setBackgroundDrawable(new ColorDrawable(colorFromTheme2));
            getSupportActionBar().setDisplayShowTitleEnabled(true);
            getSupportActionBar().setDisplayHomeAsUpEnabled(true);

            // setStatusBarColor exists from API 21; the translucent status flag is cleared and the
            // bar-background flag added first, since the colour only shows with that flag set.
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
                Window window = getWindow();
                window.addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS);
                window.clearFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS);
                window.setStatusBarColor(colorFromTheme);
            }

            getSupportFragmentManager().popBackStack();

        }
        else
        {

            // With nothing to pop, super.onBackPressed finishes this activity and the same origin
            // rules as Up then start the destination screen.
            super.onBackPressed();

            if(neredengelindi.equals("main")) {
                Intent i = new Intent(DiscoverSiirler.this, MainActivity.class);
                startActivity(i);
                finish();
            }else  if(neredengelindi.equals("discoverana")){
                Intent i = new Intent(DiscoverSiirler.this, DiscoverAnaSiirler.class);
                startActivity(i);
                finish();
            }else {
                Intent i = new Intent(DiscoverSiirler.this, DiscoverTelriza.class);
                startActivity(i);
                finish();
            }
        }
    }

    /**
     * Formats the device's local time as two-digit day, dash, two-digit month, a space and 24-hour
     * hours:minutes, with no year; onPause sends the result as the last-seen value.
     */
    public String getCurrentTimeYeni(){
        long timeStamp = System.currentTimeMillis();
        String datetime = null;

        Calendar cal = Calendar.getInstance();
        cal.setTimeInMillis(timeStamp);

        SimpleDateFormat formatter = new SimpleDateFormat("dd-MM HH:mm");
        datetime = formatter.format(cal.getTime());
        return  datetime;
    }

    /**
     * When playback is marked active, the playing row is reset to "durduruldu", the player
     * stopped, the shared listen flag freed and the file at mFileName deleted; afterwards any
     * player still held is released, which also covers isplaying being false.
     */
    @Override
    protected void onStop() {
        super.onStop();

        if(isplaying){
            prepare_data_kayitlar = new DiscoverSiirlerData();

            prepare_data_kayitlar.setSiiryolu(dataArrayKayitlar.get(tiklananDinlePos).getSiirYolu());
            prepare_data_kayitlar.setTip(dataArrayKayitlar.get(tiklananDinlePos).getTip());
            prepare_data_kayitlar.setBaslik(dataArrayKayitlar.get(tiklananDinlePos).getBaslik());
            prepare_data_kayitlar.setKisiisim(dataArrayKayitlar.get(tiklananDinlePos).getKisiisim());
            prepare_data_kayitlar.setSiir(dataArrayKayitlar.get(tiklananDinlePos).getSiir());
            prepare_data_kayitlar.setOkuma(dataArrayKayitlar.get(tiklananDinlePos).getOkuma());
            prepare_data_kayitlar.setYorum(dataArrayKayitlar.get(tiklananDinlePos).getYorum());
            prepare_data_kayitlar.setKalp(dataArrayKayitlar.get(tiklananDinlePos).getKalp());

            prepare_data_kayitlar.setkisifoto(dataArrayKayitlar.get(tiklananDinlePos).getkisifoto());
            prepare_data_kayitlar.setHangisiir(dataArrayKayitlar.get(tiklananDinlePos).getHangisiir());
            prepare_data_kayitlar.setBaslikgravity(dataArrayKayitlar.get(tiklananDinlePos).getBaslikgravity());
            prepare_data_kayitlar.setSiirgravity(dataArrayKayitlar.get(tiklananDinlePos).getSiirgravity());

            prepare_data_kayitlar.setSaat(dataArrayKayitlar.get(tiklananDinlePos).getSaat());
            prepare_data_kayitlar.setTuy(dataArrayKayitlar.get(tiklananDinlePos).getTuy());
            prepare_data_kayitlar.setBegendimMi(dataArrayKayitlar.get(tiklananDinlePos).getBegendimMi());
            prepare_data_kayitlar.setGorulduMu(dataArrayKayitlar.get(tiklananDinlePos).getGorulduMu());
            prepare_data_kayitlar.setFont(dataArrayKayitlar.get(tiklananDinlePos).getFont());
            prepare_data_kayitlar.setRenk(dataArrayKayitlar.get(tiklananDinlePos).getRenk());

            prepare_data_kayitlar.setOnecikma(dataArrayKayitlar.get(tiklananDinlePos).getOnecikma());
            prepare_data_kayitlar.setFavori(dataArrayKayitlar.get(tiklananDinlePos).getFavori());
            prepare_data_kayitlar.setHediyeaktifmi(dataArrayKayitlar.get(tiklananDinlePos).getHediyeaktifmi());
            prepare_data_kayitlar.setHediyeid(dataArrayKayitlar.get(tiklananDinlePos).getHediyeid());

            prepare_data_kayitlar.setDinliyorMu("durduruldu");

            prepare_data_kayitlar.setDinleme(dataArrayKayitlar.get(tiklananDinlePos).getDinleme());
            prepare_data_kayitlar.setKayitYolu(dataArrayKayitlar.get(tiklananDinlePos).getKayitYolu());

            prepare_data_kayitlar.setDinledimi(dataArrayKayitlar.get(tiklananDinlePos).getDinledimi());

            prepare_data_kayitlar.setPremium(dataArrayKayitlar.get(tiklananDinlePos).getPremium());
            prepare_data_kayitlar.setHikayeCheck(dataArrayKayitlar.get(tiklananDinlePos).getHikayeCheck());
            prepare_data_kayitlar.setHikayeGorulduMu(dataArrayKayitlar.get(tiklananDinlePos).getHikayeGorulduMu());

            dataArrayKayitlar.set(tiklananDinlePos, prepare_data_kayitlar);

            adapter.notifyDataSetChanged();

            stopPlaying();

            // onItemClick ignores a new Listen tap while this shared flag is not "0", so resetting
            // it here lets the next tap start a download.
            MainActivity.ikikeredinleme = "0";

            File fdelete = new File(mFileName);
            if (fdelete.exists()) {
                fdelete.delete();
            }
        }

        if (mPlayer != null) {
            mPlayer.release();
            mPlayer = null;
        }

    }

    /**
     * Requires mPlayer to be non-null; after release the player is unusable, so the field is
     * dropped to null for the null checks in startPlaying and onStop.
     */
    private void stopPlaying() {
        isplaying = false;
        mPlayer.release();
        mPlayer = null;
    }

    /**
     * Plays mFileName from the start with a fresh MediaPlayer, releasing any previous one first.
     * isplaying turns true before prepare, so a prepare failure is only logged and leaves
     * isplaying true.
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
     * Inner AsyncTask, so it reads and writes this activity's fields: it saves the recording at
     * url to a public download folder, then on the main thread points mFileName at it, starts
     * playback and updates row tiklananDinlePos. As with any AsyncTask, each instance can be
     * executed once.
     */
    public class Download extends AsyncTask<Void, Void, String> {

        Context context;
        String url;

        public Download(Context context, String url){

            this.context = context;
            this.url=url;

        }

        @Override
        protected void onPreExecute() {
        }

        /**
         * Runs off the main thread and returns "done" or "hata"; the only field it writes is
         * pathGelen, which onPostExecute reads after this returns.
         */
        @Override
        protected String doInBackground(Void... params) {

            int file_length = 0;

            try {

                URL urlx = new URL(url);

                HttpURLConnection urlConnection = (HttpURLConnection) urlx.openConnection();

                urlConnection.setRequestMethod("GET");
                urlConnection.setDoOutput(false);
                urlConnection.connect();

                String fileName = "";
                // The file name is the last segment of the url's path, for example
                // "/rec/123/abc.m4a" gives "abc.m4a", so two recordings whose paths end alike
                // share one local file.
                String[] strAry = urlx.getPath().split("/");
                fileName = strAry[strAry.length - 1];

                file_length = urlConnection.getContentLength();

                // Files go to the "DownLoad" folder under the external storage root; mkdirs
                // creates it when absent and its false result, when the folder exists already, is
                // not checked.
                String extStorage = Environment.getExternalStorageDirectory()+"/DownLoad/";

                File file = new File(extStorage);
                file.mkdirs();

                File outputFile = new File(file, fileName);
                pathGelen = outputFile.getAbsolutePath();

                FileOutputStream fos = null;
                InputStream is = null;
                try {
                    // Copies 1 KB at a time until read returns -1. The finally block closes both
                    // streams again through kapatSessiz and disconnects even when a write throws
                    // part way.
                    fos = new FileOutputStream(outputFile);

                    is = urlConnection.getInputStream();

                    byte[] buffer = new byte[1024];
                    int len = 0;
                    while ((len = is.read(buffer)) != -1) {
                        fos.write(buffer, 0, len);
                    }
                    fos.close();
                    is.close();
                } finally {
                    kapatSessiz(fos);
                    kapatSessiz(is);
                    urlConnection.disconnect();
                }

            } catch (IOException e) {
                // Any IOException, from connecting, reading or writing, turns into "hata", which
                // onPostExecute treats as a failed load.
                e.printStackTrace();
                return "hata";
            }

            return "done";

        }

        /**
         * Runs on the main thread after doInBackground; "done" starts playback and marks the row,
         * any other result frees the listen flag and marks the row stopped.
         */
        @Override
        protected void onPostExecute(String feedback) {

            // mFileName switches to the downloaded file so that startPlaying, the completion
            // listener and the stop paths all act on that same file.
            if(feedback.equals("done")){
                mFileName = "";
                mFileName += pathGelen;

                startPlaying();

                prepare_data_kayitlar = new DiscoverSiirlerData();

                prepare_data_kayitlar.setSiiryolu(dataArrayKayitlar.get(tiklananDinlePos).getSiirYolu());
                prepare_data_kayitlar.setTip(dataArrayKayitlar.get(tiklananDinlePos).getTip());
                prepare_data_kayitlar.setBaslik(dataArrayKayitlar.get(tiklananDinlePos).getBaslik());
                prepare_data_kayitlar.setKisiisim(dataArrayKayitlar.get(tiklananDinlePos).getKisiisim());
                prepare_data_kayitlar.setSiir(dataArrayKayitlar.get(tiklananDinlePos).getSiir());
                prepare_data_kayitlar.setOkuma(dataArrayKayitlar.get(tiklananDinlePos).getOkuma());
                prepare_data_kayitlar.setYorum(dataArrayKayitlar.get(tiklananDinlePos).getYorum());
                prepare_data_kayitlar.setKalp(dataArrayKayitlar.get(tiklananDinlePos).getKalp());

                prepare_data_kayitlar.setkisifoto(dataArrayKayitlar.get(tiklananDinlePos).getkisifoto());
                prepare_data_kayitlar.setHangisiir(dataArrayKayitlar.get(tiklananDinlePos).getHangisiir());
                prepare_data_kayitlar.setBaslikgravity(dataArrayKayitlar.get(tiklananDinlePos).getBaslikgravity());
                prepare_data_kayitlar.setSiirgravity(dataArrayKayitlar.get(tiklananDinlePos).getSiirgravity());

                prepare_data_kayitlar.setSaat(dataArrayKayitlar.get(tiklananDinlePos).getSaat());
                prepare_data_kayitlar.setTuy(dataArrayKayitlar.get(tiklananDinlePos).getTuy());
                prepare_data_kayitlar.setBegendimMi(dataArrayKayitlar.get(tiklananDinlePos).getBegendimMi());
                prepare_data_kayitlar.setGorulduMu(dataArrayKayitlar.get(tiklananDinlePos).getGorulduMu());
                prepare_data_kayitlar.setFont(dataArrayKayitlar.get(tiklananDinlePos).getFont());
                prepare_data_kayitlar.setRenk(dataArrayKayitlar.get(tiklananDinlePos).getRenk());

                prepare_data_kayitlar.setOnecikma(dataArrayKayitlar.get(tiklananDinlePos).getOnecikma());
                prepare_data_kayitlar.setFavori(dataArrayKayitlar.get(tiklananDinlePos).getFavori());
                prepare_data_kayitlar.setHediyeaktifmi(dataArrayKayitlar.get(tiklananDinlePos).getHediyeaktifmi());
                prepare_data_kayitlar.setHediyeid(dataArrayKayitlar.get(tiklananDinlePos).getHediyeid());

                // The row's listen state moves from "yukleniyor", set at the tap, to "yuklendi"
                // here; later it becomes "kendiligindendurdu" when playback ends by itself or
                // "durduruldu" when it is stopped.
                prepare_data_kayitlar.setDinliyorMu("yuklendi");

                prepare_data_kayitlar.setDinleme(dataArrayKayitlar.get(tiklananDinlePos).getDinleme());
                prepare_data_kayitlar.setKayitYolu(dataArrayKayitlar.get(tiklananDinlePos).getKayitYolu());

                prepare_data_kayitlar.setDinledimi(dataArrayKayitlar.get(tiklananDinlePos).getDinledimi());

                prepare_data_kayitlar.setPremium(dataArrayKayitlar.get(tiklananDinlePos).getPremium());
                prepare_data_kayitlar.setHikayeCheck(dataArrayKayitlar.get(tiklananDinlePos).getHikayeCheck());
                prepare_data_kayitlar.setHikayeGorulduMu(dataArrayKayitlar.get(tiklananDinlePos).getHikayeGorulduMu());

                dataArrayKayitlar.set(tiklananDinlePos, prepare_data_kayitlar);

                adapter.notifyDataSetChanged();

                // When playback ends on its own, the row is marked, the flag freed and the file
                // deleted; the player itself stays held until stopPlaying or onStop releases it.
                mPlayer.setOnCompletionListener(new MediaPlayer.OnCompletionListener() {
                    @Override
                    public void onCompletion(MediaPlayer mp) {
                        prepare_data_kayitlar = new DiscoverSiirlerData();

                        prepare_data_kayitlar.setSiiryolu(dataArrayKayitlar.get(tiklananDinlePos).getSiirYolu());
                        prepare_data_kayitlar.setTip(dataArrayKayitlar.get(tiklananDinlePos).getTip());
                        prepare_data_kayitlar.setBaslik(dataArrayKayitlar.get(tiklananDinlePos).getBaslik());
                        prepare_data_kayitlar.setKisiisim(dataArrayKayitlar.get(tiklananDinlePos).getKisiisim());
                        prepare_data_kayitlar.setSiir(dataArrayKayitlar.get(tiklananDinlePos).getSiir());
                        prepare_data_kayitlar.setOkuma(dataArrayKayitlar.get(tiklananDinlePos).getOkuma());
                        prepare_data_kayitlar.setYorum(dataArrayKayitlar.get(tiklananDinlePos).getYorum());
                        prepare_data_kayitlar.setKalp(dataArrayKayitlar.get(tiklananDinlePos).getKalp());

                        prepare_data_kayitlar.setkisifoto(dataArrayKayitlar.get(tiklananDinlePos).getkisifoto());
                        prepare_data_kayitlar.setHangisiir(dataArrayKayitlar.get(tiklananDinlePos).getHangisiir());
                        prepare_data_kayitlar.setBaslikgravity(dataArrayKayitlar.get(tiklananDinlePos).getBaslikgravity());
                        prepare_data_kayitlar.setSiirgravity(dataArrayKayitlar.get(tiklananDinlePos).getSiirgravity());

                        prepare_data_kayitlar.setSaat(dataArrayKayitlar.get(tiklananDinlePos).getSaat());
                        prepare_data_kayitlar.setTuy(dataArrayKayitlar.get(tiklananDinlePos).getTuy());
                        prepare_data_kayitlar.setBegendimMi(dataArrayKayitlar.get(tiklananDinlePos).getBegendimMi());
                        prepare_data_kayitlar.setGorulduMu(dataArrayKayitlar.get(tiklananDinlePos).getGorulduMu());
                        prepare_data_kayitlar.setFont(dataArrayKayitlar.get(tiklananDinlePos).getFont());
                        prepare_data_kayitlar.setRenk(dataArrayKayitlar.get(tiklananDinlePos).getRenk());

                        prepare_data_kayitlar.setOnecikma(dataArrayKayitlar.get(tiklananDinlePos).getOnecikma());
                        prepare_data_kayitlar.setFavori(dataArrayKayitlar.get(tiklananDinlePos).getFavori());
                        prepare_data_kayitlar.setHediyeaktifmi(dataArrayKayitlar.get(tiklananDinlePos).getHediyeaktifmi());
                        prepare_data_kayitlar.setHediyeid(dataArrayKayitlar.get(tiklananDinlePos).getHediyeid());

                        prepare_data_kayitlar.setDinliyorMu("kendiligindendurdu");

                        prepare_data_kayitlar.setDinleme(dataArrayKayitlar.get(tiklananDinlePos).getDinleme());
                        prepare_data_kayitlar.setKayitYolu(dataArrayKayitlar.get(tiklananDinlePos).getKayitYolu());

                        prepare_data_kayitlar.setDinledimi(dataArrayKayitlar.get(tiklananDinlePos).getDinledimi());

                        prepare_data_kayitlar.setPremium(dataArrayKayitlar.get(tiklananDinlePos).getPremium());
                        prepare_data_kayitlar.setHikayeCheck(dataArrayKayitlar.get(tiklananDinlePos).getHikayeCheck());
                        prepare_data_kayitlar.setHikayeGorulduMu(dataArrayKayitlar.get(tiklananDinlePos).getHikayeGorulduMu());

                        dataArrayKayitlar.set(tiklananDinlePos, prepare_data_kayitlar);

                        adapter.notifyDataSetChanged();
                        adapter.notifyDataSetChanged();

                        MainActivity.ikikeredinleme = "0";

                        File fodelete = new File(mFileName);
                        if (fodelete.exists()) {
                            fodelete.delete();
                        }
                    }
                });
            } else {
                // Failed download: frees the listen flag and marks the existing row object stopped
                // in place rather than replacing it with a copy.
                MainActivity.ikikeredinleme = "0";
                dataArrayKayitlar.get(tiklananDinlePos).setDinliyorMu("durduruldu");
                adapter.notifyDataSetChanged();
            }
        }
    }

    /**
     * Upper-cases the first character and lower-cases the rest with the default locale, so "hELLO"
     * gives "Hello". An empty string throws StringIndexOutOfBoundsException from substring(0,1),
     * and null throws NullPointerException.
     */
    public static String firstLetterCaps(String data){
        String firstLetter = data.substring(0,1).toUpperCase();
        String restLetters = data.substring(1).toLowerCase();
        return firstLetter + restLetters;
    }

    /** Closes a download stream, printing a failure to close; null is skipped. */
    static void kapatSessiz(Closeable c) {
        if (c == null) {
            return;
        }
        try {
            c.close();
        } catch (IOException e) {
            e.printStackTrace();
        }
    }

    /**
     * Stores the answer in isConnected instead of returning it, so each caller reads that field
     * right after calling. No active network counts as offline, and a network still connecting
     * counts as online.
     */
    private  void  Connected(){
        ConnectivityManager cm = (ConnectivityManager) getSystemService(CONNECTIVITY_SERVICE);
        NetworkInfo activeNetwork = cm.getActiveNetworkInfo();
        isConnected = activeNetwork != null &&
                activeNetwork.isConnectedOrConnecting();
    }


    /**
     * Short toast centred on the screen, built from the base context rather than the activity.
     */
    private void displayToast(String message) {

        Toast toast = Toast.makeText(getBaseContext(), message,
                Toast.LENGTH_SHORT);
        toast.setGravity(Gravity.CENTER, 0, 0);
        toast.show();
        return;

    }

    /**
     * Dispatches on the id of the clicked child view; id is the extra value passed with the click,
     * and textOynat and imageView4 treat 0 as "open" and any other value as a like toggle. Every
     * branch indexes dataArrayKayitlar with position, and listeners created here close over that
     * position.
     */
    @Override
    public void onItemClick(AdapterView<?> parent, View view, final int position, long id) {

        long viewId = view.getId();

        // Records the origin through neredenYorum, then starts YorumYap with the row's data and
        // its position as "scroll" and finishes. benim_siirim_mi is "1" only when the row owner's
        // id equals the logged-in id kisiid.
        if(viewId== R.id.imageView10) {

            SharedPreferences.Editor editor22 = getSharedPreferences("sharedNeredenGeldik", MODE_PRIVATE)
                    .edit();
            editor22.putString("nereden", neredenYorum());
            editor22.commit();

            String benimSiirimMi;

            String benim_fotom_ = dataArrayKayitlar.get(position).getkisifoto();

            if(!benim_fotom_.equals(kisiid)){
                benimSiirimMi = "0";
            }else {
                benimSiirimMi = "1";
            }

            Intent inte = new Intent(DiscoverSiirler.this, YorumYap.class);

            inte.putExtra("isim", dataArrayKayitlar.get(position).getKisiisim());
            inte.putExtra("yorum", dataArrayKayitlar.get(position).getBaslik());
            inte.putExtra("kayitid", dataArrayKayitlar.get(position).getHangisiir());
            inte.putExtra("scroll", position+"");
            inte.putExtra("gelenbaslik", dataArrayKayitlar.get(position).getTip());
            inte.putExtra("konutip", gonderilenTip);
            inte.putExtra("benim_siirim_mi", benimSiirimMi);

            startActivity(inte);
            finish();
        }
        else if(viewId==R.id.imageViewShare) {

            // Sharing needs WRITE_EXTERNAL_STORAGE because the image variants insert a bitmap into
            // the media store. Without it only the prompt is shown; the tap is not repeated after
            // a grant, so the user taps again.
            if (ContextCompat.checkSelfPermission(this, Manifest.permission.WRITE_EXTERNAL_STORAGE)
                    != PackageManager.PERMISSION_GRANTED) {

                ActivityCompat.requestPermissions(this,
                        new String[]{Manifest.permission.WRITE_EXTERNAL_STORAGE},
                        MY_PERMISSIONS_REQUEST_PICK);

            } else {

                // Each option's listener closes over position and reads the row again at the
                // moment it is pressed, not when the dialog is built.
                AlertDialog.Builder builder = new AlertDialog.Builder(this);

                LayoutInflater inflater = (LayoutInflater) getSystemService(Context.LAYOUT_INFLATER_SERVICE);
                View view2 = inflater.inflate(R.layout.share_new, null);

                TextView tv_twitter = view2.findViewById(R.id.textView29);
                // This option shares plain text through a chooser: title, a blank line, the text,
                // a blank line, then the author label with the name and a fixed line pointing to
                // the app's store page.
                tv_twitter.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        String baslik = dataArrayKayitlar.get(position).getBaslik();
                        String siir = dataArrayKayitlar.get(position).getSiir();
                        String sair = dataArrayKayitlar.get(position).getKisiisim();

                        Intent sharingIntent = new Intent();
                        sharingIntent.setAction(Intent.ACTION_SEND);
                        sharingIntent.setType("text/plain");
                        sharingIntent.putExtra(Intent.EXTRA_SUBJECT, "Subject");
                        sharingIntent.putExtra(Intent.EXTRA_TEXT, baslik + "\n\n" + siir + "\n\n"+getText(R.string.sair).toString()+": " +sair+ "\nhttps://play.google.com/store/apps/details?id=com.telriza.telriza.telriza&hl=tr");
                        startActivity(Intent.createChooser(sharingIntent, "Share"));
                    }
                });

                ImageView iw_facebook = view2.findViewById(R.id.imageView93);
                iw_facebook.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        String baslik = dataArrayKayitlar.get(position).getBaslik();
                        String siir = dataArrayKayitlar.get(position).getSiir();
                        String sair = dataArrayKayitlar.get(position).getKisiisim();

                        shareFace(baslik, siir, sair);
                    }
                });

                ImageView iw_instagram = view2.findViewById(R.id.imageView94);
                iw_instagram.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        String baslik = dataArrayKayitlar.get(position).getBaslik();
                        String siir = dataArrayKayitlar.get(position).getSiir();
                        String sair = dataArrayKayitlar.get(position).getKisiisim();

                        shareinstagram(baslik, siir, sair);
                    }
                });

                ImageView iw_twitter = view2.findViewById(R.id.imageView95);
                iw_twitter.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        String baslik = dataArrayKayitlar.get(position).getBaslik();
                        String siir = dataArrayKayitlar.get(position).getSiir();
                        String sair = dataArrayKayitlar.get(position).getKisiisim();

                        shareTwitter(baslik, siir, sair);
                    }
                });

                builder.setView(view2);
                AlertDialog dialog = builder.create();
                dialog.show();

            }
        }
        else if(viewId == R.id.textSes) {

            // Connectivity is checked first, and offline shows the noi toast. API 22 and older
            // play without a runtime permission check; newer levels must hold
            // WRITE_EXTERNAL_STORAGE, since Download writes to external storage.
            Connected();

            if(isConnected) {

                if (Build.VERSION.SDK_INT <= Build.VERSION_CODES.LOLLIPOP_MR1) {

                    TextView tv = view.findViewById(R.id.textSes);

                    // A Listen tap while the shared flag is not "0" is ignored, so only one
                    // recording loads at a time; a stop tap passes this check regardless of the
                    // flag.
                    if (!MainActivity.ikikeredinleme.equals("0") && tv.getText().toString().equals(getText(R.string.dinle).toString())) {

                    } else {

                        // The button's current text decides the action: the dinle string starts a
                        // load and the durdurr string stops playback, while any other text does
                        // nothing.
                        if (tv.getText().toString().equals(getText(R.string.dinle).toString())) {

                            MainActivity.ikikeredinleme = "1";

                            // Example: dinleme "9" gives yeniSayi "10", used only when dinledimi
                            // is not "1"; then the row gets "10" and dinledimi "1", and
                            // dinlemeYolla tells the server, so one user's listens count once per
                            // entry.
                            String tiklananDinlemeSayi = dataArrayKayitlar.get(position).getDinleme();
                            int counter = Integer.parseInt(tiklananDinlemeSayi)+1;

                            yeniSayi = ""+counter;

                            prepare_data_kayitlar = new DiscoverSiirlerData();

                            prepare_data_kayitlar.setSiiryolu(dataArrayKayitlar.get(position).getSiirYolu());
                            prepare_data_kayitlar.setTip(dataArrayKayitlar.get(position).getTip());
                            prepare_data_kayitlar.setBaslik(dataArrayKayitlar.get(position).getBaslik());
                            prepare_data_kayitlar.setKisiisim(dataArrayKayitlar.get(position).getKisiisim());
                            prepare_data_kayitlar.setSiir(dataArrayKayitlar.get(position).getSiir());
                            prepare_data_kayitlar.setOkuma(dataArrayKayitlar.get(position).getOkuma());
                            prepare_data_kayitlar.setYorum(dataArrayKayitlar.get(position).getYorum());
                            prepare_data_kayitlar.setKalp(dataArrayKayitlar.get(position).getKalp());

                            prepare_data_kayitlar.setkisifoto(dataArrayKayitlar.get(position).getkisifoto());
                            prepare_data_kayitlar.setHangisiir(dataArrayKayitlar.get(position).getHangisiir());
                            prepare_data_kayitlar.setBaslikgravity(dataArrayKayitlar.get(position).getBaslikgravity());
                            prepare_data_kayitlar.setSiirgravity(dataArrayKayitlar.get(position).getSiirgravity());

                            prepare_data_kayitlar.setSaat(dataArrayKayitlar.get(position).getSaat());
                            prepare_data_kayitlar.setTuy(dataArrayKayitlar.get(position).getTuy());
                            prepare_data_kayitlar.setBegendimMi(dataArrayKayitlar.get(position).getBegendimMi());
                            prepare_data_kayitlar.setGorulduMu(dataArrayKayitlar.get(position).getGorulduMu());
                            prepare_data_kayitlar.setFont(dataArrayKayitlar.get(position).getFont());
                            prepare_data_kayitlar.setRenk(dataArrayKayitlar.get(position).getRenk());

                            prepare_data_kayitlar.setOnecikma(dataArrayKayitlar.get(position).getOnecikma());
                            prepare_data_kayitlar.setFavori(dataArrayKayitlar.get(position).getFavori());
                            prepare_data_kayitlar.setHediyeaktifmi(dataArrayKayitlar.get(position).getHediyeaktifmi());
                            prepare_data_kayitlar.setHediyeid(dataArrayKayitlar.get(position).getHediyeid());

                            prepare_data_kayitlar.setDinliyorMu("yukleniyor");

                            prepare_data_kayitlar.setDinledimi(dataArrayKayitlar.get(position).getDinledimi());

                            prepare_data_kayitlar.setPremium(dataArrayKayitlar.get(position).getPremium());
                            prepare_data_kayitlar.setHikayeCheck(dataArrayKayitlar.get(position).getHikayeCheck());
                            prepare_data_kayitlar.setHikayeGorulduMu(dataArrayKayitlar.get(position).getHikayeGorulduMu());

                            if(dataArrayKayitlar.get(position).getDinledimi().equals("1")){
                                prepare_data_kayitlar.setDinleme(dataArrayKayitlar.get(position).getDinleme());
                            }else {
                                prepare_data_kayitlar.setDinleme(yeniSayi);
                                prepare_data_kayitlar.setDinledimi("1");
                                String tklKayitId24 =dataArrayKayitlar.get(position).getHangisiir();
                                dinlemeYolla(tklKayitId24);
                            }

                            prepare_data_kayitlar.setKayitYolu(dataArrayKayitlar.get(position).getKayitYolu());

                            // The row is replaced before tiklananDinlePos is set and the download
                            // started, so Download's callbacks copy the row in its "yukleniyor"
                            // state.
                            dataArrayKayitlar.set(position, prepare_data_kayitlar);

                            tiklananDinlePos = position;
                            Download download = new Download(this, dataArrayKayitlar.get(position).getKayitYolu());
                            download.execute();

                            adapter.notifyDataSetChanged();

                        } else if (tv.getText().toString().equals(getText(R.string.durdurr).toString())) {

                            // Stop: the row is marked "durduruldu", the player released, the flag
                            // freed and the file at mFileName deleted. stopPlaying needs a player,
                            // which exists once Download has reached startPlaying.
                            prepare_data_kayitlar = new DiscoverSiirlerData();

                            prepare_data_kayitlar.setSiiryolu(dataArrayKayitlar.get(position).getSiirYolu());
                            prepare_data_kayitlar.setTip(dataArrayKayitlar.get(position).getTip());
                            prepare_data_kayitlar.setBaslik(dataArrayKayitlar.get(position).getBaslik());
                            prepare_data_kayitlar.setKisiisim(dataArrayKayitlar.get(position).getKisiisim());
                            prepare_data_kayitlar.setSiir(dataArrayKayitlar.get(position).getSiir());
                            prepare_data_kayitlar.setOkuma(dataArrayKayitlar.get(position).getOkuma());
                            prepare_data_kayitlar.setYorum(dataArrayKayitlar.get(position).getYorum());
                            prepare_data_kayitlar.setKalp(dataArrayKayitlar.get(position).getKalp());

                            prepare_data_kayitlar.setkisifoto(dataArrayKayitlar.get(position).getkisifoto());
                            prepare_data_kayitlar.setHangisiir(dataArrayKayitlar.get(position).getHangisiir());
                            prepare_data_kayitlar.setBaslikgravity(dataArrayKayitlar.get(position).getBaslikgravity());
                            prepare_data_kayitlar.setSiirgravity(dataArrayKayitlar.get(position).getSiirgravity());

                            prepare_data_kayitlar.setSaat(dataArrayKayitlar.get(position).getSaat());
                            prepare_data_kayitlar.setTuy(dataArrayKayitlar.get(position).getTuy());
                            prepare_data_kayitlar.setBegendimMi(dataArrayKayitlar.get(position).getBegendimMi());
                            prepare_data_kayitlar.setGorulduMu(dataArrayKayitlar.get(position).getGorulduMu());
                            prepare_data_kayitlar.setFont(dataArrayKayitlar.get(position).getFont());
                            prepare_data_kayitlar.setRenk(dataArrayKayitlar.get(position).getRenk());

                            prepare_data_kayitlar.setOnecikma(dataArrayKayitlar.get(position).getOnecikma());
                            prepare_data_kayitlar.setFavori(dataArrayKayitlar.get(position).getFavori());
                            prepare_data_kayitlar.setHediyeaktifmi(dataArrayKayitlar.get(position).getHediyeaktifmi());
                            prepare_data_kayitlar.setHediyeid(dataArrayKayitlar.get(position).getHediyeid());

                            prepare_data_kayitlar.setDinliyorMu("durduruldu");

                            prepare_data_kayitlar.setDinleme(dataArrayKayitlar.get(position).getDinleme());
                            prepare_data_kayitlar.setKayitYolu(dataArrayKayitlar.get(position).getKayitYolu());

                            prepare_data_kayitlar.setDinledimi(dataArrayKayitlar.get(position).getDinledimi());

                            prepare_data_kayitlar.setPremium(dataArrayKayitlar.get(position).getPremium());
                            prepare_data_kayitlar.setHikayeCheck(dataArrayKayitlar.get(position).getHikayeCheck());
                            prepare_data_kayitlar.setHikayeGorulduMu(dataArrayKayitlar.get(position).getHikayeGorulduMu());

                            dataArrayKayitlar.set(position, prepare_data_kayitlar);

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
                else {


                    // Without the permission only the prompt is shown and this tap ends; with it,
                    // the steps below are the same as in the API 22 branch above.
                    if (ContextCompat.checkSelfPermission(this, Manifest.permission.WRITE_EXTERNAL_STORAGE)
                            != PackageManager.PERMISSION_GRANTED) {

                        ActivityCompat.requestPermissions(this,
                                new String[]{Manifest.permission.WRITE_EXTERNAL_STORAGE},
                                MY_PERMISSIONS_REQUEST_PICK);

                    } else {

                        TextView tv = view.findViewById(R.id.textSes);

                        if (!MainActivity.ikikeredinleme.equals("0") && tv.getText().toString().equals(getText(R.string.dinle).toString())) {

                        } else {

                            if (tv.getText().toString().equals(getText(R.string.dinle).toString())) {

                                MainActivity.ikikeredinleme = "1";

                                String tiklananDinlemeSayi = dataArrayKayitlar.get(position).getDinleme();
                                int counter = Integer.parseInt(tiklananDinlemeSayi)+1;

                                yeniSayi = ""+counter;

                                prepare_data_kayitlar = new DiscoverSiirlerData();

                                prepare_data_kayitlar.setSiiryolu(dataArrayKayitlar.get(position).getSiirYolu());
                                prepare_data_kayitlar.setTip(dataArrayKayitlar.get(position).getTip());
                                prepare_data_kayitlar.setBaslik(dataArrayKayitlar.get(position).getBaslik());
                                prepare_data_kayitlar.setKisiisim(dataArrayKayitlar.get(position).getKisiisim());
                                prepare_data_kayitlar.setSiir(dataArrayKayitlar.get(position).getSiir());
                                prepare_data_kayitlar.setOkuma(dataArrayKayitlar.get(position).getOkuma());
                                prepare_data_kayitlar.setYorum(dataArrayKayitlar.get(position).getYorum());
                                prepare_data_kayitlar.setKalp(dataArrayKayitlar.get(position).getKalp());

                                prepare_data_kayitlar.setkisifoto(dataArrayKayitlar.get(position).getkisifoto());
                                prepare_data_kayitlar.setHangisiir(dataArrayKayitlar.get(position).getHangisiir());
                                prepare_data_kayitlar.setBaslikgravity(dataArrayKayitlar.get(position).getBaslikgravity());
                                prepare_data_kayitlar.setSiirgravity(dataArrayKayitlar.get(position).getSiirgravity());

                                prepare_data_kayitlar.setSaat(dataArrayKayitlar.get(position).getSaat());
                                prepare_data_kayitlar.setTuy(dataArrayKayitlar.get(position).getTuy());
                                prepare_data_kayitlar.setBegendimMi(dataArrayKayitlar.get(position).getBegendimMi());
                                prepare_data_kayitlar.setGorulduMu(dataArrayKayitlar.get(position).getGorulduMu());
                                prepare_data_kayitlar.setFont(dataArrayKayitlar.get(position).getFont());
                                prepare_data_kayitlar.setRenk(dataArrayKayitlar.get(position).getRenk());

                                prepare_data_kayitlar.setOnecikma(dataArrayKayitlar.get(position).getOnecikma());
                                prepare_data_kayitlar.setFavori(dataArrayKayitlar.get(position).getFavori());
                                prepare_data_kayitlar.setHediyeaktifmi(dataArrayKayitlar.get(position).getHediyeaktifmi());
                                prepare_data_kayitlar.setHediyeid(dataArrayKayitlar.get(position).getHediyeid());

                                prepare_data_kayitlar.setDinliyorMu("yukleniyor");

                                prepare_data_kayitlar.setDinledimi(dataArrayKayitlar.get(position).getDinledimi());

                                prepare_data_kayitlar.setPremium(dataArrayKayitlar.get(position).getPremium());
                                prepare_data_kayitlar.setHikayeCheck(dataArrayKayitlar.get(position).getHikayeCheck());
                                prepare_data_kayitlar.setHikayeGorulduMu(dataArrayKayitlar.get(position).getHikayeGorulduMu());

                                if(dataArrayKayitlar.get(position).getDinledimi().equals("1")){
                                    prepare_data_kayitlar.setDinleme(dataArrayKayitlar.get(position).getDinleme());
                                }else {
                                    prepare_data_kayitlar.setDinleme(yeniSayi);
                                    prepare_data_kayitlar.setDinledimi("1");
                                    String tklKayitId24 =dataArrayKayitlar.get(position).getHangisiir();
                                    dinlemeYolla(tklKayitId24);
                                }

                                prepare_data_kayitlar.setKayitYolu(dataArrayKayitlar.get(position).getKayitYolu());

                                dataArrayKayitlar.set(position, prepare_data_kayitlar);

                                tiklananDinlePos = position;
                                Download download = new Download(this, dataArrayKayitlar.get(position).getKayitYolu());
                                download.execute();

                                adapter.notifyDataSetChanged();

                            } else if (tv.getText().toString().equals(getText(R.string.durdurr).toString())) {

                                prepare_data_kayitlar = new DiscoverSiirlerData();

                                prepare_data_kayitlar.setSiiryolu(dataArrayKayitlar.get(position).getSiirYolu());
                                prepare_data_kayitlar.setTip(dataArrayKayitlar.get(position).getTip());
                                prepare_data_kayitlar.setBaslik(dataArrayKayitlar.get(position).getBaslik());
                                prepare_data_kayitlar.setKisiisim(dataArrayKayitlar.get(position).getKisiisim());
                                prepare_data_kayitlar.setSiir(dataArrayKayitlar.get(position).getSiir());
                                prepare_data_kayitlar.setOkuma(dataArrayKayitlar.get(position).getOkuma());
                                prepare_data_kayitlar.setYorum(dataArrayKayitlar.get(position).getYorum());
                                prepare_data_kayitlar.setKalp(dataArrayKayitlar.get(position).getKalp());

                                prepare_data_kayitlar.setkisifoto(dataArrayKayitlar.get(position).getkisifoto());
                                prepare_data_kayitlar.setHangisiir(dataArrayKayitlar.get(position).getHangisiir());
                                prepare_data_kayitlar.setBaslikgravity(dataArrayKayitlar.get(position).getBaslikgravity());
                                prepare_data_kayitlar.setSiirgravity(dataArrayKayitlar.get(position).getSiirgravity());

                                prepare_data_kayitlar.setSaat(dataArrayKayitlar.get(position).getSaat());
                                prepare_data_kayitlar.setTuy(dataArrayKayitlar.get(position).getTuy());
                                prepare_data_kayitlar.setBegendimMi(dataArrayKayitlar.get(position).getBegendimMi());
                                prepare_data_kayitlar.setGorulduMu(dataArrayKayitlar.get(position).getGorulduMu());
                                prepare_data_kayitlar.setFont(dataArrayKayitlar.get(position).getFont());
                                prepare_data_kayitlar.setRenk(dataArrayKayitlar.get(position).getRenk());

                                prepare_data_kayitlar.setOnecikma(dataArrayKayitlar.get(position).getOnecikma());
                                prepare_data_kayitlar.setFavori(dataArrayKayitlar.get(position).getFavori());
                                prepare_data_kayitlar.setHediyeaktifmi(dataArrayKayitlar.get(position).getHediyeaktifmi());
                                prepare_data_kayitlar.setHediyeid(dataArrayKayitlar.get(position).getHediyeid());

                                prepare_data_kayitlar.setDinliyorMu("durduruldu");

                                prepare_data_kayitlar.setDinleme(dataArrayKayitlar.get(position).getDinleme());
                                prepare_data_kayitlar.setKayitYolu(dataArrayKayitlar.get(position).getKayitYolu());

                                prepare_data_kayitlar.setDinledimi(dataArrayKayitlar.get(position).getDinledimi());

                                prepare_data_kayitlar.setPremium(dataArrayKayitlar.get(position).getPremium());
                                prepare_data_kayitlar.setHikayeCheck(dataArrayKayitlar.get(position).getHikayeCheck());
                                prepare_data_kayitlar.setHikayeGorulduMu(dataArrayKayitlar.get(position).getHikayeGorulduMu());

                                dataArrayKayitlar.set(position, prepare_data_kayitlar);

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
        else if(viewId==R.id.imageView14) {

            // Shows the badge dialog for the row's tuy code; tuyGoster applies its own 500 ms
            // throttle.
            tuyGoster(view, dataArrayKayitlar.get(position).getTuy());

        }

        else if(viewId==R.id.imageView40) {

            // Below API 20 a dialog with a report button is used, while newer levels show the
            // popup menu; both read posForPaylas only when the report is chosen.
            posForPaylas = position;

            if (Build.VERSION.SDK_INT < Build.VERSION_CODES.KITKAT_WATCH) {
                android.app.AlertDialog.Builder builder = new android.app.AlertDialog.Builder(this);
                LayoutInflater inflater = (LayoutInflater) getSystemService(Context.LAYOUT_INFLATER_SERVICE);
                View view2 = inflater.inflate(R.layout.alert_three_dot, null);

                String negative = getText(R.string.iptal).toString();
                builder.setNegativeButton(negative,
                        new DialogInterface.OnClickListener() {
                            @Override
                            public void onClick(DialogInterface dialog, int which) {
                            }
                        });

                String alertsilmek = getText(R.string.sikayet).toString();
                builder.setPositiveButton(alertsilmek,
                        new DialogInterface.OnClickListener() {
                            @Override
                            public void onClick(DialogInterface dialog, int which) {
                                // Connectivity is checked when the button is pressed; the
                                // confirmation toast shows before the request is queued and does
                                // not depend on its outcome.
                                Connected();
                                if (isConnected) {

                                    sikayetKarsi = dataArrayKayitlar.get(posForPaylas).getHangisiir();
                                    displayToast(getText(R.string.sikayetkayit).toString());

                                    StringRequest postRequest = new StringRequest(Request.Method.POST, "https://www.poem-server.example/telriza/sikayetetG.php",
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
                                        protected Map<String, String> getParams() {
                                            // Posting params to register url
                                            Map<String, String> params = new HashMap<String, String>();
                                            params.put("kisi_id", kisiid);
                                            params.put("karsi_taraf", sikayetKarsi);
                                            params.put("token", usertoken);

                                            return params;
                                        }

                                    };
                                    postRequest.setRetryPolicy(new DefaultRetryPolicy(0, 1, 1.0f));
                                    // Adding the string request to the queue
                                    MySingleton.getmInstance(DiscoverSiirler.this).addToRequestque(postRequest);

                                } else {
                                    displayToast(getText(R.string.noi).toString());
                                }
                            }
                        });

                builder.setView(view2);
                android.app.AlertDialog dialog = builder.create();
                dialog.show();

                dialog.getButton(DialogInterface.BUTTON_NEGATIVE);
                dialog.getButton(DialogInterface.BUTTON_NEUTRAL);
                dialog.getButton(DialogInterface.BUTTON_POSITIVE);
            }else {
                showPopupMenu(view);
            }
        }

        else if(viewId == R.id.imageView69) {

            // Favourite toggle: the request is queued before the local flip and carries no
            // direction, so it is the same for adding and removing; favori "0" becomes "1" and any
            // other value becomes "0".
            sendBegeniHangiKayit = dataArrayKayitlar.get(position).getHangisiir();
            posForBegeni = position;

            karsitarafidfortoplambegeniartir = dataArrayKayitlar.get(position).getkisifoto();

            if(dataArrayKayitlar.get(position).getFavori().equals("0")){

                sendFavori();
                prepare_data_kayitlar = new DiscoverSiirlerData();

                prepare_data_kayitlar.setSiiryolu(dataArrayKayitlar.get(position).getSiirYolu());
                prepare_data_kayitlar.setTip(dataArrayKayitlar.get(position).getTip());
                prepare_data_kayitlar.setBaslik(dataArrayKayitlar.get(position).getBaslik());
                prepare_data_kayitlar.setKisiisim(dataArrayKayitlar.get(position).getKisiisim());
                prepare_data_kayitlar.setSiir(dataArrayKayitlar.get(position).getSiir());

                prepare_data_kayitlar.setOkuma(dataArrayKayitlar.get(position).getOkuma());
                prepare_data_kayitlar.setYorum(dataArrayKayitlar.get(position).getYorum());
                prepare_data_kayitlar.setKalp(dataArrayKayitlar.get(position).getKalp());

                prepare_data_kayitlar.setkisifoto(dataArrayKayitlar.get(position).getkisifoto());
                prepare_data_kayitlar.setHangisiir(dataArrayKayitlar.get(position).getHangisiir());
                prepare_data_kayitlar.setBaslikgravity(dataArrayKayitlar.get(position).getBaslikgravity());
                prepare_data_kayitlar.setSiirgravity(dataArrayKayitlar.get(position).getSiirgravity());

                prepare_data_kayitlar.setSaat(dataArrayKayitlar.get(position).getSaat());
                prepare_data_kayitlar.setTuy(dataArrayKayitlar.get(position).getTuy());
                prepare_data_kayitlar.setBegendimMi(dataArrayKayitlar.get(position).getBegendimMi());
                prepare_data_kayitlar.setGorulduMu(dataArrayKayitlar.get(posForBegeni).getGorulduMu());
                prepare_data_kayitlar.setFont(dataArrayKayitlar.get(posForBegeni).getFont());
                prepare_data_kayitlar.setRenk(dataArrayKayitlar.get(posForBegeni).getRenk());

                prepare_data_kayitlar.setFavori("1");

                prepare_data_kayitlar.setDinliyorMu(dataArrayKayitlar.get(posForBegeni).getDinliyorMu());

                prepare_data_kayitlar.setDinleme(dataArrayKayitlar.get(posForBegeni).getDinleme());
                prepare_data_kayitlar.setKayitYolu(dataArrayKayitlar.get(posForBegeni).getKayitYolu());


                prepare_data_kayitlar.setDinledimi(dataArrayKayitlar.get(posForBegeni).getDinledimi());

                prepare_data_kayitlar.setPremium(dataArrayKayitlar.get(posForBegeni).getPremium());
                prepare_data_kayitlar.setHikayeCheck(dataArrayKayitlar.get(posForBegeni).getHikayeCheck());
                prepare_data_kayitlar.setHikayeGorulduMu(dataArrayKayitlar.get(posForBegeni).getHikayeGorulduMu());

                dataArrayKayitlar.set(position, prepare_data_kayitlar);
                adapter.notifyDataSetChanged();



            }else {

                sendFavori();
                prepare_data_kayitlar = new DiscoverSiirlerData();

                prepare_data_kayitlar.setSiiryolu(dataArrayKayitlar.get(position).getSiirYolu());
                prepare_data_kayitlar.setTip(dataArrayKayitlar.get(position).getTip());
                prepare_data_kayitlar.setBaslik(dataArrayKayitlar.get(position).getBaslik());
                prepare_data_kayitlar.setKisiisim(dataArrayKayitlar.get(position).getKisiisim());
                prepare_data_kayitlar.setSiir(dataArrayKayitlar.get(position).getSiir());

                prepare_data_kayitlar.setOkuma(dataArrayKayitlar.get(position).getOkuma());
                prepare_data_kayitlar.setYorum(dataArrayKayitlar.get(position).getYorum());
                prepare_data_kayitlar.setKalp(dataArrayKayitlar.get(position).getKalp());

                prepare_data_kayitlar.setkisifoto(dataArrayKayitlar.get(position).getkisifoto());
                prepare_data_kayitlar.setHangisiir(dataArrayKayitlar.get(position).getHangisiir());
                prepare_data_kayitlar.setBaslikgravity(dataArrayKayitlar.get(position).getBaslikgravity());
                prepare_data_kayitlar.setSiirgravity(dataArrayKayitlar.get(position).getSiirgravity());

                prepare_data_kayitlar.setSaat(dataArrayKayitlar.get(position).getSaat());
                prepare_data_kayitlar.setTuy(dataArrayKayitlar.get(position).getTuy());
                prepare_data_kayitlar.setBegendimMi(dataArrayKayitlar.get(position).getBegendimMi());
                prepare_data_kayitlar.setGorulduMu(dataArrayKayitlar.get(posForBegeni).getGorulduMu());
                prepare_data_kayitlar.setFont(dataArrayKayitlar.get(posForBegeni).getFont());
                prepare_data_kayitlar.setRenk(dataArrayKayitlar.get(posForBegeni).getRenk());

                prepare_data_kayitlar.setFavori("0");

                prepare_data_kayitlar.setDinliyorMu(dataArrayKayitlar.get(posForBegeni).getDinliyorMu());

                prepare_data_kayitlar.setDinleme(dataArrayKayitlar.get(posForBegeni).getDinleme());
                prepare_data_kayitlar.setKayitYolu(dataArrayKayitlar.get(posForBegeni).getKayitYolu());


                prepare_data_kayitlar.setDinledimi(dataArrayKayitlar.get(posForBegeni).getDinledimi());

                prepare_data_kayitlar.setPremium(dataArrayKayitlar.get(posForBegeni).getPremium());
                prepare_data_kayitlar.setHikayeCheck(dataArrayKayitlar.get(posForBegeni).getHikayeCheck());
                prepare_data_kayitlar.setHikayeGorulduMu(dataArrayKayitlar.get(posForBegeni).getHikayeGorulduMu());

                dataArrayKayitlar.set(position, prepare_data_kayitlar);
                adapter.notifyDataSetChanged();
            }

        }

        else if(viewId==R.id.imageView12){

            // Like toggle from the heart icon: the same request and count rule as the long press,
            // but with no animation; sendBegeni is queued inside each branch before the copy.
            sendBegeniHangiKayit = dataArrayKayitlar.get(position).getHangisiir();
            posForBegeni = position;

            karsitarafidfortoplambegeniartir = dataArrayKayitlar.get(position).getkisifoto();

            if(dataArrayKayitlar.get(position).getBegendimMi().equals("0")) {

                sendBegeni();
                prepare_data_kayitlar = new DiscoverSiirlerData();

                prepare_data_kayitlar.setSiiryolu(dataArrayKayitlar.get(position).getSiirYolu());
                prepare_data_kayitlar.setTip(dataArrayKayitlar.get(position).getTip());
                prepare_data_kayitlar.setBaslik(dataArrayKayitlar.get(position).getBaslik());
                prepare_data_kayitlar.setKisiisim(dataArrayKayitlar.get(position).getKisiisim());
                prepare_data_kayitlar.setSiir(dataArrayKayitlar.get(position).getSiir());

                String tilkanankalpsayi = dataArrayKayitlar.get(position).getKalp();

                int counter = Integer.parseInt(tilkanankalpsayi)+1;

                yeniSayi = counter+"";

                prepare_data_kayitlar.setOkuma(dataArrayKayitlar.get(position).getOkuma());
                prepare_data_kayitlar.setYorum(dataArrayKayitlar.get(position).getYorum());
                prepare_data_kayitlar.setKalp(yeniSayi);

                prepare_data_kayitlar.setkisifoto(dataArrayKayitlar.get(position).getkisifoto());
                prepare_data_kayitlar.setHangisiir(dataArrayKayitlar.get(position).getHangisiir());
                prepare_data_kayitlar.setBaslikgravity(dataArrayKayitlar.get(position).getBaslikgravity());
                prepare_data_kayitlar.setSiirgravity(dataArrayKayitlar.get(position).getSiirgravity());

                prepare_data_kayitlar.setSaat(dataArrayKayitlar.get(position).getSaat());
                prepare_data_kayitlar.setTuy(dataArrayKayitlar.get(position).getTuy());
                prepare_data_kayitlar.setBegendimMi("1");
                prepare_data_kayitlar.setGorulduMu(dataArrayKayitlar.get(posForBegeni).getGorulduMu());
                prepare_data_kayitlar.setFont(dataArrayKayitlar.get(posForBegeni).getFont());
                prepare_data_kayitlar.setRenk(dataArrayKayitlar.get(posForBegeni).getRenk());

                prepare_data_kayitlar.setFavori(dataArrayKayitlar.get(posForBegeni).getFavori());

                prepare_data_kayitlar.setDinliyorMu(dataArrayKayitlar.get(posForBegeni).getDinliyorMu());

                prepare_data_kayitlar.setDinleme(dataArrayKayitlar.get(posForBegeni).getDinleme());
                prepare_data_kayitlar.setKayitYolu(dataArrayKayitlar.get(posForBegeni).getKayitYolu());

                prepare_data_kayitlar.setDinledimi(dataArrayKayitlar.get(posForBegeni).getDinledimi());

                prepare_data_kayitlar.setPremium(dataArrayKayitlar.get(posForBegeni).getPremium());
                prepare_data_kayitlar.setHikayeCheck(dataArrayKayitlar.get(posForBegeni).getHikayeCheck());
                prepare_data_kayitlar.setHikayeGorulduMu(dataArrayKayitlar.get(posForBegeni).getHikayeGorulduMu());

                dataArrayKayitlar.set(position, prepare_data_kayitlar);
                adapter.notifyDataSetChanged();


            }else {

                sendBegeni();
                prepare_data_kayitlar = new DiscoverSiirlerData();

                prepare_data_kayitlar.setSiiryolu(dataArrayKayitlar.get(position).getSiirYolu());
                prepare_data_kayitlar.setTip(dataArrayKayitlar.get(position).getTip());
                prepare_data_kayitlar.setBaslik(dataArrayKayitlar.get(position).getBaslik());
                prepare_data_kayitlar.setKisiisim(dataArrayKayitlar.get(position).getKisiisim());
                prepare_data_kayitlar.setSiir(dataArrayKayitlar.get(position).getSiir());

                String tilkanankalpsayi = dataArrayKayitlar.get(position).getKalp();
                int tiklananKalpSayi = Integer.parseInt(tilkanankalpsayi);

                if(tiklananKalpSayi == 0){
                    yeniSayi =  tiklananKalpSayi +"";
                }else {
                    int counter = tiklananKalpSayi - 1;
                    yeniSayi = counter + "";
                }


                prepare_data_kayitlar.setOkuma(dataArrayKayitlar.get(position).getOkuma());
                prepare_data_kayitlar.setYorum(dataArrayKayitlar.get(position).getYorum());
                prepare_data_kayitlar.setKalp(yeniSayi);

                prepare_data_kayitlar.setkisifoto(dataArrayKayitlar.get(position).getkisifoto());
                prepare_data_kayitlar.setHangisiir(dataArrayKayitlar.get(position).getHangisiir());
                prepare_data_kayitlar.setBaslikgravity(dataArrayKayitlar.get(position).getBaslikgravity());
                prepare_data_kayitlar.setSiirgravity(dataArrayKayitlar.get(position).getSiirgravity());

                prepare_data_kayitlar.setSaat(dataArrayKayitlar.get(position).getSaat());
                prepare_data_kayitlar.setTuy(dataArrayKayitlar.get(position).getTuy());
                prepare_data_kayitlar.setBegendimMi("0");
                prepare_data_kayitlar.setGorulduMu(dataArrayKayitlar.get(posForBegeni).getGorulduMu());
                prepare_data_kayitlar.setFont(dataArrayKayitlar.get(posForBegeni).getFont());
                prepare_data_kayitlar.setRenk(dataArrayKayitlar.get(posForBegeni).getRenk());

                prepare_data_kayitlar.setFavori(dataArrayKayitlar.get(posForBegeni).getFavori());

                prepare_data_kayitlar.setDinliyorMu(dataArrayKayitlar.get(posForBegeni).getDinliyorMu());

                prepare_data_kayitlar.setDinleme(dataArrayKayitlar.get(posForBegeni).getDinleme());
                prepare_data_kayitlar.setKayitYolu(dataArrayKayitlar.get(posForBegeni).getKayitYolu());

                prepare_data_kayitlar.setDinledimi(dataArrayKayitlar.get(posForBegeni).getDinledimi());

                prepare_data_kayitlar.setPremium(dataArrayKayitlar.get(posForBegeni).getPremium());
                prepare_data_kayitlar.setHikayeCheck(dataArrayKayitlar.get(posForBegeni).getHikayeCheck());
                prepare_data_kayitlar.setHikayeGorulduMu(dataArrayKayitlar.get(posForBegeni).getHikayeGorulduMu());

                dataArrayKayitlar.set(position, prepare_data_kayitlar);
                adapter.notifyDataSetChanged();
            }

        }
        else if(viewId==R.id.textOynat) {

            // id 0 opens the reader fragment in container ffff and pushes it on the back stack,
            // hiding the action bar and the oval button so onBackPressed can restore them; other
            // ids toggle the like with the heart animation.
            if (id == 0) {

                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT_WATCH) {
                    oval.setVisibility(View.INVISIBLE);
                }
                getSupportActionBar().hide();

                FragmentTransaction fragmentTransaction = getSupportFragmentManager().beginTransaction();
                // siirOkuFragment is overridable, so subclasses choose the fragment; the arguments
                // carry the row's title, image path, text, entry id, font, colour and the two
                // alignments.
                Fragment fr = siirOkuFragment();
                Bundle args = new Bundle();
                args.putString("baslik", dataArrayKayitlar.get(position).getBaslik());
                args.putString("fotovarmiyokmu", dataArrayKayitlar.get(position).getSiirYolu());
                args.putString("siir", dataArrayKayitlar.get(position).getSiir());
                args.putString("foto", dataArrayKayitlar.get(position).getHangisiir());
                args.putString("font", dataArrayKayitlar.get(position).getFont());
                args.putString("renk", dataArrayKayitlar.get(position).getRenk());

                args.putString("siirg", dataArrayKayitlar.get(position).getSiirgravity());
                args.putString("baslikg", dataArrayKayitlar.get(position).getBaslikgravity());

                fr.setArguments(args);
                fragmentTransaction.add(R.id.ffff, fr, "HELLO");
                fragmentTransaction.addToBackStack("siir_oku_ana_degil");
                fragmentTransaction.commit();

            }

            else {

               sendBegeniHangiKayit = dataArrayKayitlar.get(position).getHangisiir();
               posForBegeni = position;

               karsitarafidfortoplambegeniartir = dataArrayKayitlar.get(position).getkisifoto();

               sendBegeni();

                // As with the long press, sendBegeni is queued before the local flip, and the flip
                // direction is taken from the row's current begendimMi.
                if(dataArrayKayitlar.get(posForBegeni).getBegendimMi().equals("0")){
                    prepare_data_kayitlar = new DiscoverSiirlerData();

                    prepare_data_kayitlar.setSiiryolu(dataArrayKayitlar.get(posForBegeni).getSiirYolu());
                    prepare_data_kayitlar.setTip(dataArrayKayitlar.get(posForBegeni).getTip());
                    prepare_data_kayitlar.setBaslik(dataArrayKayitlar.get(posForBegeni).getBaslik());
                    prepare_data_kayitlar.setKisiisim(dataArrayKayitlar.get(posForBegeni).getKisiisim());
                    prepare_data_kayitlar.setSiir(dataArrayKayitlar.get(posForBegeni).getSiir());

                    String tilkanankalpsayi = dataArrayKayitlar.get(posForBegeni).getKalp();

                    int counter = Integer.parseInt(tilkanankalpsayi)+1;

                    yeniSayi = counter+"";

                    prepare_data_kayitlar.setOkuma(dataArrayKayitlar.get(posForBegeni).getOkuma());
                    prepare_data_kayitlar.setYorum(dataArrayKayitlar.get(posForBegeni).getYorum());
                    prepare_data_kayitlar.setKalp(yeniSayi);

                    prepare_data_kayitlar.setkisifoto(dataArrayKayitlar.get(posForBegeni).getkisifoto());
                    prepare_data_kayitlar.setHangisiir(dataArrayKayitlar.get(posForBegeni).getHangisiir());
                    prepare_data_kayitlar.setBaslikgravity(dataArrayKayitlar.get(posForBegeni).getBaslikgravity());
                    prepare_data_kayitlar.setSiirgravity(dataArrayKayitlar.get(posForBegeni).getSiirgravity());

                    prepare_data_kayitlar.setSaat(dataArrayKayitlar.get(posForBegeni).getSaat());
                    prepare_data_kayitlar.setTuy(dataArrayKayitlar.get(posForBegeni).getTuy());
                    prepare_data_kayitlar.setBegendimMi("1");
                    prepare_data_kayitlar.setGorulduMu(dataArrayKayitlar.get(posForBegeni).getGorulduMu());
                    prepare_data_kayitlar.setFont(dataArrayKayitlar.get(posForBegeni).getFont());
                    prepare_data_kayitlar.setRenk(dataArrayKayitlar.get(posForBegeni).getRenk());

                    prepare_data_kayitlar.setFavori(dataArrayKayitlar.get(posForBegeni).getFavori());

                    prepare_data_kayitlar.setDinliyorMu(dataArrayKayitlar.get(posForBegeni).getDinliyorMu());

                    prepare_data_kayitlar.setDinleme(dataArrayKayitlar.get(posForBegeni).getDinleme());
                    prepare_data_kayitlar.setKayitYolu(dataArrayKayitlar.get(posForBegeni).getKayitYolu());

                    prepare_data_kayitlar.setDinledimi(dataArrayKayitlar.get(posForBegeni).getDinledimi());

                    prepare_data_kayitlar.setPremium(dataArrayKayitlar.get(posForBegeni).getPremium());
                    prepare_data_kayitlar.setHikayeCheck(dataArrayKayitlar.get(posForBegeni).getHikayeCheck());
                    prepare_data_kayitlar.setHikayeGorulduMu(dataArrayKayitlar.get(posForBegeni).getHikayeGorulduMu());

                    dataArrayKayitlar.set(posForBegeni, prepare_data_kayitlar);

                    adapter.notifyDataSetChanged();
                    animFadein = AnimationUtils.loadAnimation(DiscoverSiirler.this, R.anim.kalpgibi);
                    kalp.setAnimation(animFadein);
                    kalp.startAnimation(animFadein);

                }else {

                    prepare_data_kayitlar = new DiscoverSiirlerData();
                    prepare_data_kayitlar.setSiiryolu(dataArrayKayitlar.get(posForBegeni).getSiirYolu());
                    prepare_data_kayitlar.setTip(dataArrayKayitlar.get(posForBegeni).getTip());
                    prepare_data_kayitlar.setBaslik(dataArrayKayitlar.get(posForBegeni).getBaslik());
                    prepare_data_kayitlar.setKisiisim(dataArrayKayitlar.get(posForBegeni).getKisiisim());
                    prepare_data_kayitlar.setSiir(dataArrayKayitlar.get(posForBegeni).getSiir());

                    String tilkanankalpsayi = dataArrayKayitlar.get(posForBegeni).getKalp();
                    int tiklananKalpSayi = Integer.parseInt(tilkanankalpsayi);

                    if(tiklananKalpSayi == 0){
                        yeniSayi =  tiklananKalpSayi +"";
                    }else {
                        int counter = tiklananKalpSayi - 1;
                        yeniSayi = counter + "";
                    }


                    prepare_data_kayitlar.setOkuma(dataArrayKayitlar.get(posForBegeni).getOkuma());
                    prepare_data_kayitlar.setYorum(dataArrayKayitlar.get(posForBegeni).getYorum());
                    prepare_data_kayitlar.setKalp(yeniSayi);

                    prepare_data_kayitlar.setkisifoto(dataArrayKayitlar.get(posForBegeni).getkisifoto());
                    prepare_data_kayitlar.setHangisiir(dataArrayKayitlar.get(posForBegeni).getHangisiir());
                    prepare_data_kayitlar.setBaslikgravity(dataArrayKayitlar.get(posForBegeni).getBaslikgravity());
                    prepare_data_kayitlar.setSiirgravity(dataArrayKayitlar.get(posForBegeni).getSiirgravity());

                    prepare_data_kayitlar.setSaat(dataArrayKayitlar.get(posForBegeni).getSaat());
                    prepare_data_kayitlar.setTuy(dataArrayKayitlar.get(posForBegeni).getTuy());
                    prepare_data_kayitlar.setBegendimMi("0");
                    prepare_data_kayitlar.setGorulduMu(dataArrayKayitlar.get(posForBegeni).getGorulduMu());
                    prepare_data_kayitlar.setFont(dataArrayKayitlar.get(posForBegeni).getFont());
                    prepare_data_kayitlar.setRenk(dataArrayKayitlar.get(posForBegeni).getRenk());

                    prepare_data_kayitlar.setFavori(dataArrayKayitlar.get(posForBegeni).getFavori());

                    prepare_data_kayitlar.setDinliyorMu(dataArrayKayitlar.get(posForBegeni).getDinliyorMu());

                    prepare_data_kayitlar.setDinleme(dataArrayKayitlar.get(posForBegeni).getDinleme());
                    prepare_data_kayitlar.setKayitYolu(dataArrayKayitlar.get(posForBegeni).getKayitYolu());

                    prepare_data_kayitlar.setDinledimi(dataArrayKayitlar.get(posForBegeni).getDinledimi());

                    prepare_data_kayitlar.setPremium(dataArrayKayitlar.get(posForBegeni).getPremium());
                    prepare_data_kayitlar.setHikayeCheck(dataArrayKayitlar.get(posForBegeni).getHikayeCheck());
                    prepare_data_kayitlar.setHikayeGorulduMu(dataArrayKayitlar.get(posForBegeni).getHikayeGorulduMu());

                    dataArrayKayitlar.set(posForBegeni, prepare_data_kayitlar);

                    adapter.notifyDataSetChanged();

                    animFadein = AnimationUtils.loadAnimation(DiscoverSiirler.this, R.anim.top_bottom);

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

        // The title and a tap on the text (not its long press, id 1) open the reader; a quote has
        // no title to tap.
        else if(viewId == R.id.textView13 || (viewId == R.id.textOynat && id == 0)) {

            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT_WATCH) {
                oval.setVisibility(View.INVISIBLE);
            }
            getSupportActionBar().hide();

            FragmentTransaction fragmentTransaction = getSupportFragmentManager().beginTransaction();
            Fragment fr = siirOkuFragment();
            Bundle args = new Bundle();
            args.putString("baslik", dataArrayKayitlar.get(position).getBaslik());
            args.putString("fotovarmiyokmu", dataArrayKayitlar.get(position).getSiirYolu());
            args.putString("siir", dataArrayKayitlar.get(position).getSiir());
            args.putString("foto", dataArrayKayitlar.get(position).getHangisiir());
            args.putString("font", dataArrayKayitlar.get(position).getFont());
            args.putString("renk", dataArrayKayitlar.get(position).getRenk());

            args.putString("siirg", dataArrayKayitlar.get(position).getSiirgravity());
            args.putString("baslikg", dataArrayKayitlar.get(position).getBaslikgravity());

            fr.setArguments(args);
            fragmentTransaction.add(R.id.ffff, fr, "HELLO");
            fragmentTransaction.addToBackStack("siir_oku_ana_degil");
            fragmentTransaction.commit();
        }
        else if(viewId == R.id.imageView) {

            // Opens the profile dialog for the row owner's id and name; profilFotoGoster drops
            // calls within 500 ms of the last accepted one.
            profilFotoGoster(view, dataArrayKayitlar.get(position).getkisifoto(), dataArrayKayitlar.get(position).getKisiisim());

        }

        else if(viewId==R.id.imageView4) {

            // id 0 opens the photo fragment for the row's entry id; unlike the reader it only
            // hides the title, leaving the action bar shown. Other ids toggle the like as on
            // textOynat.
            if (id == 0) {
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT_WATCH) {
                    oval.setVisibility(View.INVISIBLE);
                }

                getSupportActionBar().setDisplayShowTitleEnabled(false);

                FragmentTransaction fragmentTransaction = getSupportFragmentManager().beginTransaction();
                Fragment fr = fotoFragment();
                Bundle args = new Bundle();
                args.putString("foto", dataArrayKayitlar.get(position).getHangisiir());
                fr.setArguments(args);
                fragmentTransaction.add(R.id.ffff, fr, "HELLO");
                fragmentTransaction.addToBackStack("my_dis_fragment");
                fragmentTransaction.commit();
            } else {
                sendBegeniHangiKayit = dataArrayKayitlar.get(position).getHangisiir();
                posForBegeni = position;

                karsitarafidfortoplambegeniartir = dataArrayKayitlar.get(position).getkisifoto();

                sendBegeni();

                if(dataArrayKayitlar.get(posForBegeni).getBegendimMi().equals("0")){
                    prepare_data_kayitlar = new DiscoverSiirlerData();

                    prepare_data_kayitlar.setSiiryolu(dataArrayKayitlar.get(posForBegeni).getSiirYolu());
                    prepare_data_kayitlar.setTip(dataArrayKayitlar.get(posForBegeni).getTip());
                    prepare_data_kayitlar.setBaslik(dataArrayKayitlar.get(posForBegeni).getBaslik());
                    prepare_data_kayitlar.setKisiisim(dataArrayKayitlar.get(posForBegeni).getKisiisim());
                    prepare_data_kayitlar.setSiir(dataArrayKayitlar.get(posForBegeni).getSiir());

                    String tilkanankalpsayi = dataArrayKayitlar.get(posForBegeni).getKalp();

                    int counter = Integer.parseInt(tilkanankalpsayi)+1;

                    yeniSayi = counter+"";

                    prepare_data_kayitlar.setOkuma(dataArrayKayitlar.get(posForBegeni).getOkuma());
                    prepare_data_kayitlar.setYorum(dataArrayKayitlar.get(posForBegeni).getYorum());
                    prepare_data_kayitlar.setKalp(yeniSayi);

                    prepare_data_kayitlar.setkisifoto(dataArrayKayitlar.get(posForBegeni).getkisifoto());
                    prepare_data_kayitlar.setHangisiir(dataArrayKayitlar.get(posForBegeni).getHangisiir());
                    prepare_data_kayitlar.setBaslikgravity(dataArrayKayitlar.get(posForBegeni).getBaslikgravity());
                    prepare_data_kayitlar.setSiirgravity(dataArrayKayitlar.get(posForBegeni).getSiirgravity());

                    prepare_data_kayitlar.setSaat(dataArrayKayitlar.get(posForBegeni).getSaat());
                    prepare_data_kayitlar.setTuy(dataArrayKayitlar.get(posForBegeni).getTuy());
                    prepare_data_kayitlar.setBegendimMi("1");
                    prepare_data_kayitlar.setGorulduMu(dataArrayKayitlar.get(posForBegeni).getGorulduMu());
                    prepare_data_kayitlar.setFont(dataArrayKayitlar.get(posForBegeni).getFont());
                    prepare_data_kayitlar.setRenk(dataArrayKayitlar.get(posForBegeni).getRenk());

                    prepare_data_kayitlar.setFavori(dataArrayKayitlar.get(posForBegeni).getFavori());

                    prepare_data_kayitlar.setDinliyorMu(dataArrayKayitlar.get(posForBegeni).getDinliyorMu());

                    prepare_data_kayitlar.setDinleme(dataArrayKayitlar.get(posForBegeni).getDinleme());
                    prepare_data_kayitlar.setKayitYolu(dataArrayKayitlar.get(posForBegeni).getKayitYolu());

                    prepare_data_kayitlar.setDinledimi(dataArrayKayitlar.get(posForBegeni).getDinledimi());

                    prepare_data_kayitlar.setPremium(dataArrayKayitlar.get(posForBegeni).getPremium());
                    prepare_data_kayitlar.setHikayeCheck(dataArrayKayitlar.get(posForBegeni).getHikayeCheck());
                    prepare_data_kayitlar.setHikayeGorulduMu(dataArrayKayitlar.get(posForBegeni).getHikayeGorulduMu());

                    dataArrayKayitlar.set(posForBegeni, prepare_data_kayitlar);

                    adapter.notifyDataSetChanged();
                    animFadein = AnimationUtils.loadAnimation(DiscoverSiirler.this, R.anim.kalpgibi);
                    kalp.setAnimation(animFadein);
                    kalp.startAnimation(animFadein);

                }else {

                    prepare_data_kayitlar = new DiscoverSiirlerData();
                    prepare_data_kayitlar.setSiiryolu(dataArrayKayitlar.get(posForBegeni).getSiirYolu());
                    prepare_data_kayitlar.setTip(dataArrayKayitlar.get(posForBegeni).getTip());
                    prepare_data_kayitlar.setBaslik(dataArrayKayitlar.get(posForBegeni).getBaslik());
                    prepare_data_kayitlar.setKisiisim(dataArrayKayitlar.get(posForBegeni).getKisiisim());
                    prepare_data_kayitlar.setSiir(dataArrayKayitlar.get(posForBegeni).getSiir());

                    String tilkanankalpsayi = dataArrayKayitlar.get(posForBegeni).getKalp();
                    int tiklananKalpSayi = Integer.parseInt(tilkanankalpsayi);

                    if(tiklananKalpSayi == 0){
                        yeniSayi =  tiklananKalpSayi +"";
                    }else {
                        int counter = tiklananKalpSayi - 1;
                        yeniSayi = counter + "";
                    }


                    prepare_data_kayitlar.setOkuma(dataArrayKayitlar.get(posForBegeni).getOkuma());
                    prepare_data_kayitlar.setYorum(dataArrayKayitlar.get(posForBegeni).getYorum());
                    prepare_data_kayitlar.setKalp(yeniSayi);

                    prepare_data_kayitlar.setkisifoto(dataArrayKayitlar.get(posForBegeni).getkisifoto());
                    prepare_data_kayitlar.setHangisiir(dataArrayKayitlar.get(posForBegeni).getHangisiir());
                    prepare_data_kayitlar.setBaslikgravity(dataArrayKayitlar.get(posForBegeni).getBaslikgravity());
                    prepare_data_kayitlar.setSiirgravity(dataArrayKayitlar.get(posForBegeni).getSiirgravity());

                    prepare_data_kayitlar.setSaat(dataArrayKayitlar.get(posForBegeni).getSaat());
                    prepare_data_kayitlar.setTuy(dataArrayKayitlar.get(posForBegeni).getTuy());
                    prepare_data_kayitlar.setBegendimMi("0");
                    prepare_data_kayitlar.setGorulduMu(dataArrayKayitlar.get(posForBegeni).getGorulduMu());
                    prepare_data_kayitlar.setFont(dataArrayKayitlar.get(posForBegeni).getFont());
                    prepare_data_kayitlar.setRenk(dataArrayKayitlar.get(posForBegeni).getRenk());

                    prepare_data_kayitlar.setFavori(dataArrayKayitlar.get(posForBegeni).getFavori());

                    prepare_data_kayitlar.setDinliyorMu(dataArrayKayitlar.get(posForBegeni).getDinliyorMu());

                    prepare_data_kayitlar.setDinleme(dataArrayKayitlar.get(posForBegeni).getDinleme());
                    prepare_data_kayitlar.setKayitYolu(dataArrayKayitlar.get(posForBegeni).getKayitYolu());

                    prepare_data_kayitlar.setDinledimi(dataArrayKayitlar.get(posForBegeni).getDinledimi());

                    prepare_data_kayitlar.setPremium(dataArrayKayitlar.get(posForBegeni).getPremium());
                    prepare_data_kayitlar.setHikayeCheck(dataArrayKayitlar.get(posForBegeni).getHikayeCheck());
                    prepare_data_kayitlar.setHikayeGorulduMu(dataArrayKayitlar.get(posForBegeni).getHikayeGorulduMu());

                    dataArrayKayitlar.set(posForBegeni, prepare_data_kayitlar);

                    adapter.notifyDataSetChanged();

                    animFadein = AnimationUtils.loadAnimation(DiscoverSiirler.this, R.anim.top_bottom);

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

        else if(viewId==R.id.cemreanumarasi) {

            // no action for this view

        }

        else if(viewId==R.id.textView63) {
            // A count of "0" opens nothing. Otherwise the dialog's list and spinner are stored in
            // fields before begenenlerAl is called, and Volley delivers the reply on the main
            // thread after this handler has shown the dialog.
            String begCount = dataArrayKayitlar.get(position).getKalp();
            if(!begCount.equals("0")){
                AlertDialog.Builder builder = new AlertDialog.Builder(this);
                LayoutInflater inflater = (LayoutInflater) getSystemService(Context.LAYOUT_INFLATER_SERVICE);
                View view2 = inflater.inflate(R.layout.alert_begeni, null);
                lvForBegeni = view2.findViewById(R.id.lvforbegeni);

                send_kayitid_for_begenenler_al = dataArrayKayitlar.get(position).getHangisiir();

                prog = view2.findViewById(R.id.progressBar2);
                prog.setVisibility(View.VISIBLE);

                begenenlerAl();

                String positive = getText(R.string.tmm).toString();
                builder.setPositiveButton(positive,
                        new DialogInterface.OnClickListener() {
                            public void onClick(DialogInterface dialog, int which) {
                            }
                        });

                builder.setView(view2);
                AlertDialog dialog = builder.create();
                dialog.show();

                // In night mode the window background comes from the alertbackground attribute and
                // the positive button text is set to white.
                if(dialog.getWindow()!=null){
                    if(nightMode.equals("1")) {

                        TypedValue typedValue1 = new TypedValue();
                        Resources.Theme theme1 = getTheme();
                        theme1.resolveAttribute(R.attr.alertbackground, typedValue1, true);
                        colorFromTheme = typedValue1.data;

                        dialog.getWindow().setBackgroundDrawable(new ColorDrawable(colorFromTheme));

                        Button positive1 = dialog.getButton(DialogInterface.BUTTON_POSITIVE);
                        positive1.setTextColor(Color.WHITE);

                    }
                }

                dialog.getButton(DialogInterface.BUTTON_NEGATIVE);

            }
        }
    }


    /**
     * Loads the list once, posting the type filter, user id and token to listeAdresi(); the reply
     * fills dataArrayKayitlar and attaches the adapter, while a network error leaves the list
     * empty with nothing shown.
     */
    private void KayitlariAl(){

        //Request a string response form the provided url
        StringRequest postRequest = new StringRequest(Request.Method.POST, listeAdresi(),
                new Response.Listener<String>()
                {
                    @Override
                    public void onResponse(String response) {


                        gelenlerJson = response;

                        // A "0" reply shows the empty-list message; the JSON parse that follows
                        // then throws JSONException on "0", which is printed, so the list stays
                        // empty.
                        if(gelenlerJson==null)
                        {
                            pb.setVisibility(View.INVISIBLE);
                        } else {

                            if(response.equals("0")) {
                                pb.setVisibility(View.INVISIBLE);

                                siiryok.setVisibility(View.VISIBLE);
                                siiryok.setText(getText(R.string.henuzyazilanyok).toString()+getText(R.string.siirsiz).toString()
                                        +getText(R.string.sihirli).toString()
                                        +getText(R.string.yoksun).toString()
                                );
                            } else {

                                pb.setVisibility(View.INVISIBLE);

                            }

                            try {
                                JSONObject jsonObject = new JSONObject(gelenlerJson);

                                // Entries sit under the "telriza" key. A missing key or field
                                // throws JSONException and ends the loop, keeping the rows already
                                // added.
                                gelenkayitlar = jsonObject.getJSONArray(TAG_ANAKISIM);

                                for (int i = 0; i < gelenkayitlar.length(); i++) {

                                    JSONObject c = gelenkayitlar.getJSONObject(i);

                                    kisi_id = c.getString(TAG_KISI_ID);
                                    isim = c.getString(TAG_KISI_ISIM);
                                    hangisiir = c.getString(TAG_HANGI_SIIR);
                                    hangiTip = c.getString(TAG_SIIR_TIP);
                                    tiping = c.getString(TAG_SIIR_TIP_ING);
                                    baslik = c.getString(TAG_BASLIK);
                                    siir = c.getString(TAG_SIIR);
                                    okuma = c.getString(TAG_OKUMA);
                                    cevap = c.getString(TAG_CEVAP);
                                    begeniForCard = c.getString(TAG_BEGENI);
                                    siiryolu = c.getString(TAG_SIIR_YOLU);
                                    baslikg = c.getString(TAG_BASLIK_G);
                                    siirg = c.getString(TAG_SIIR_G);
                                    saat = c.getString(TAG_SAAT);
                                    tuy = c.getString(TAG_TUY);
                                    begendimmi = c.getString(TAG_BEGENDIMMI);
                                    okundumu = c.getString(TAG_OKUNDUMU);
                                    font = c.getString(TAG_FONT);
                                    renk = c.getString(TAG_RENK);
                                    favori = c.getString(TAG_FAV);
                                    dinleme = c.getString(TAG_DINLEME_SAYI);
                                    kayityolu = c.getString(TAG_KAYITYOLU);
                                    dinledimi = c.getString(TAG_DINLEDIMI);
                                    premium = c.getString(TAG_PREMIUM);

                                    // ingmi picks which type column is shown, and the listen state
                                    // starts as the dinle text, which onItemClick compares with
                                    // the button text.
                                    prepare_data_kayitlar = new DiscoverSiirlerData();

                                    if(ingmi.equals("ing")){
                                        prepare_data_kayitlar.setTip(tiping);
                                    }else {
                                        prepare_data_kayitlar.setTip(hangiTip);
                                    }

                                    prepare_data_kayitlar.setBaslik(baslik);
                                    prepare_data_kayitlar.setSiir(siir);
                                    prepare_data_kayitlar.setKisiisim(isim);
                                    prepare_data_kayitlar.setOkuma(okuma);
                                    prepare_data_kayitlar.setYorum(cevap);
                                    prepare_data_kayitlar.setKalp(begeniForCard);
                                    prepare_data_kayitlar.setSiiryolu(siiryolu);
                                    prepare_data_kayitlar.setBaslikgravity(baslikg);
                                    prepare_data_kayitlar.setSiirgravity(siirg);
                                    prepare_data_kayitlar.setSaat(saat);
                                    prepare_data_kayitlar.setTuy(tuy);
                                    prepare_data_kayitlar.setBegendimMi(begendimmi);
                                    prepare_data_kayitlar.setkisifoto(kisi_id);
                                    prepare_data_kayitlar.setHangisiir(hangisiir);
                                    prepare_data_kayitlar.setGorulduMu(okundumu);
                                    prepare_data_kayitlar.setFont(font);
                                    prepare_data_kayitlar.setRenk(renk);
                                    prepare_data_kayitlar.setFavori(favori);
                                    prepare_data_kayitlar.setDinliyorMu(getText(R.string.dinle).toString());

                                    prepare_data_kayitlar.setDinleme(dinleme);
                                    prepare_data_kayitlar.setKayitYolu(kayityolu);

                                    prepare_data_kayitlar.setDinledimi(dinledimi);

                                    prepare_data_kayitlar.setPremium(premium);
                                    // Only DiscoverAnaSiirler's list carries the story flags.
                                    prepare_data_kayitlar.setHikayeCheck(c.optString("hikayeCheck", "0"));
                                    prepare_data_kayitlar.setHikayeGorulduMu(c.optString("hikayeGorulduMu", "0"));

                                    dataArrayKayitlar.add(prepare_data_kayitlar);

                                    // A new adapter is built and set after each appended row, so
                                    // after the loop the list shows every parsed row. adapter
                                    // stays null until the first row, and the row handlers assume
                                    // it is set.
                                    adapter = new DiscoverSiirlerForAdapterAnaDegil(DiscoverSiirler.this, dataArrayKayitlar);
                                    listView.setAdapter(adapter);

                                }
                                // After loading, a "scroll" extra, a row position as text like the
                                // one sent to YorumYap, moves the list to that row.
                                Intent intent = getIntent();

                                if(intent.getStringExtra("scroll")!=null) {
                                    listView.setSelection(Integer.parseInt(intent.getStringExtra("scroll")));
                                }

                            } catch (JSONException e) {


                                e.printStackTrace();
                            }
                        }

                    }
                }, new Response.ErrorListener() {
            @Override
            public void onErrorResponse(VolleyError error) {

            }
        }
        ){
            @Override
            protected Map<String, String> getParams() throws AuthFailureError {
                Map<String, String> params = new HashMap<String, String>();
                // Key names differ between requests in this class ("kisi_id_telriza" here,
                // "kisi_id" in others); each request keeps its own names.
                if (gonderilenTip != null) {
                    params.put("siir_tip", gonderilenTip);
                }
                params.put("kisi_id_telriza", kisiid);
                params.put("token", usertoken);
                return params;
            }
        };
        MySingleton.getmInstance(this).addToRequestque(postRequest);

    }

    /**
     * Fetches who liked entry send_kayitid_for_begenenler_al; each reply element gives a user id
     * and name for one BegenilerData. The list is filled and the spinner hidden only after a full
     * parse, so a JSONException leaves the spinner showing.
     */
    private void begenenlerAl(){

        //Request a string response form the provided url
        StringRequest postRequest = new StringRequest(Request.Method.POST, "https://www.poem-server.example/telriza/BegenenlerAlG.php",
                new Response.Listener<String>()
                {
                    @Override
                    public void onResponse(String response) {

                        gelenlerJsonForBegenenler = response;

                        if(gelenlerJsonForBegenenler != null){

                            try {
                                JSONObject jsonObject = new JSONObject(gelenlerJsonForBegenenler);

                                gelenkayitlarForBegenenler = jsonObject.getJSONArray(TAG_BEGENEN_ANAKISIM);

                                dataArrayForBegeniler = new ArrayList<BegenilerData>();

                                for (int i = 0; i < gelenkayitlarForBegenenler.length(); i++) {

                                    JSONObject c = gelenkayitlarForBegenenler.getJSONObject(i);

                                    gelen_begenen_kisi_id = c.getString(TAG_BEGENEN_KISI_ID);

                                    begenen_isim = c.getString(TAG_BEGENEN_ISIM);

                                    prepare_begeniler = new BegenilerData();

                                    prepare_begeniler.setKisiidforfoto(gelen_begenen_kisi_id);
                                    prepare_begeniler.setIsim(begenen_isim);


                                    dataArrayForBegeniler.add(prepare_begeniler);

                                }

                                lvForBegeni.setAdapter(new BegenilerForAdapter(DiscoverSiirler.this, dataArrayForBegeniler));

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
        }
        ){
            @Override
            protected Map<String, String> getParams() throws AuthFailureError {
                Map<String, String> params = new HashMap<String, String>();
                params.put("kisi_id_telriza", kisiid);
                params.put("hangi_siir", send_kayitid_for_begenenler_al);
                params.put("token", usertoken);
                return params;
            }
        };
        MySingleton.getmInstance(this).addToRequestque(postRequest);

    }

    /**
     * Copies the entry and owner ids into finals before queueing, because getParams runs later,
     * when Volley builds the body, and by then those fields may belong to another tap. The reply
     * and errors are ignored; the row's like state is changed only by the caller.
     */
    private void sendBegeni(){
        final String hangiSiir = sendBegeniHangiKayit;
        final String sahipId = karsitarafidfortoplambegeniartir;

        //Request a string response form the provided url
        StringRequest postRequest = new StringRequest(Request.Method.POST, begeniAdresi(),
                new Response.Listener<String>()
                {
                    @Override
                    public void onResponse(String response) {

                    }
                },
                new Response.ErrorListener()
                {
                    @Override
                    public void onErrorResponse(VolleyError error) {

                    }
                }
        ) {
            @Override
            protected Map<String, String> getParams()
            {
                // Posting params to register url
                Map<String, String> params = new HashMap<String, String>();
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
     * Tells the server this user listened to entry kayit; called from the listen branch only when
     * the row's dinledimi was not "1". No retry policy is set, so Volley's default applies.
     */
    private void dinlemeYolla(final String kayit){

        //Request a string response form the provided url
        StringRequest postRequest = new StringRequest(Request.Method.POST, "https://www.poem-server.example/telriza/telrizaDinlemeEkleG.php",
                new Response.Listener<String>()
                {
                    @Override
                    public void onResponse(String response) {



                    }
                },
                new Response.ErrorListener()
                {
                    @Override
                    public void onErrorResponse(VolleyError error) {

                    }
                }
        ) {
            @Override
            protected Map<String, String> getParams()
            {
                // Posting params to register url
                Map<String, String> params = new HashMap<String, String>();
                params.put("kisi_id", kisiid);
                params.put("hangi_siir", kayit);
                params.put("token", usertoken);

                return params;
            }

        };
        MySingleton.getmInstance(this).addToRequestque(postRequest);

    }

    /**
     * Moves the view slideDistance pixels up at once and returns an animator back to translationY
     * 0, which the caller must start; for example 120 starts the view at -120. Listeners on the
     * new animator are cleared before animListener, if given, is added.
     */
    public static ObjectAnimator createTopDownAnimation(final View view, AnimatorListenerAdapter animListener, float slideDistance) {

        view.setTranslationY(-slideDistance);
        final ObjectAnimator animator = ObjectAnimator.ofFloat(view, "translationY", 0f);
        animator.removeAllListeners();
        if (animListener != null) {
            animator.addListener(animListener);
        }
        return animator;
    }

    /**
     * Hides the soft keyboard for the activity's window; profilFotoGoster and tuyGoster call it
     * before opening their dialogs.
     */
    public static void hideKeyboard(Activity activity) {
        InputMethodManager imm = (InputMethodManager)   activity.getSystemService(Activity.INPUT_METHOD_SERVICE);
        //Find the currently focused view, so we can grab the correct window token from it.
        View view = activity.getCurrentFocus();
        //If no view currently has focus, create a new one, just so we can grab a window token from it
        if (view == null) {
            view = new View(activity);
        }
        imm.hideSoftInputFromWindow(view.getWindowToken(), 0);
    }

    public void onEnter(int index) {

        // Rows 0 to 4 always pass. From index 5 on, at most one row per second gets through, and a
        // row that is turned away stays unmarked until it enters view again. The timestamp is the
        // static lastClickTime that profilFotoGoster and tuyGoster also use, so a dialog
        // tap can hold back a row here, and the other way round.
        if(index > 4) {
            if (SystemClock.elapsedRealtime() - lastClickTime < 1000) {
                return;
            }
            lastClickTime = SystemClock.elapsedRealtime();
        }

        // Only rows still marked "0" change: the copy gets GorulduMu "1" and the server is told,
        // so each row is reported at most once per loaded list.
        if(dataArrayKayitlar.get(index).getGorulduMu().equals("0")) {

            prepare_data_kayitlar = new DiscoverSiirlerData();
            prepare_data_kayitlar.setSiiryolu(dataArrayKayitlar.get(index).getSiirYolu());
            prepare_data_kayitlar.setTip(dataArrayKayitlar.get(index).getTip());
            prepare_data_kayitlar.setBaslik(dataArrayKayitlar.get(index).getBaslik());
            prepare_data_kayitlar.setKisiisim(dataArrayKayitlar.get(index).getKisiisim());
            prepare_data_kayitlar.setSiir(dataArrayKayitlar.get(index).getSiir());
            prepare_data_kayitlar.setOkuma(dataArrayKayitlar.get(index).getOkuma());
            prepare_data_kayitlar.setYorum(dataArrayKayitlar.get(index).getYorum());
            prepare_data_kayitlar.setKalp(dataArrayKayitlar.get(index).getKalp());

            prepare_data_kayitlar.setkisifoto(dataArrayKayitlar.get(index).getkisifoto());
            prepare_data_kayitlar.setHangisiir(dataArrayKayitlar.get(index).getHangisiir());
            prepare_data_kayitlar.setBaslikgravity(dataArrayKayitlar.get(index).getBaslikgravity());
            prepare_data_kayitlar.setSiirgravity(dataArrayKayitlar.get(index).getSiirgravity());
            prepare_data_kayitlar.setSaat(dataArrayKayitlar.get(index).getSaat());
            prepare_data_kayitlar.setTuy(dataArrayKayitlar.get(index).getTuy());
            prepare_data_kayitlar.setBegendimMi(dataArrayKayitlar.get(index).getBegendimMi());
            prepare_data_kayitlar.setGorulduMu("1");
            prepare_data_kayitlar.setFont(dataArrayKayitlar.get(index).getFont());
            prepare_data_kayitlar.setRenk(dataArrayKayitlar.get(index).getRenk());

            prepare_data_kayitlar.setFavori(dataArrayKayitlar.get(index).getFavori());

            prepare_data_kayitlar.setDinliyorMu(dataArrayKayitlar.get(index).getDinliyorMu());

            prepare_data_kayitlar.setDinleme(dataArrayKayitlar.get(index).getDinleme());
            prepare_data_kayitlar.setKayitYolu(dataArrayKayitlar.get(index).getKayitYolu());
            prepare_data_kayitlar.setDinledimi(dataArrayKayitlar.get(index).getDinledimi());
            prepare_data_kayitlar.setPremium(dataArrayKayitlar.get(index).getPremium());
            prepare_data_kayitlar.setHikayeCheck(dataArrayKayitlar.get(index).getHikayeCheck());
            prepare_data_kayitlar.setHikayeGorulduMu(dataArrayKayitlar.get(index).getHikayeGorulduMu());

            dataArrayKayitlar.set(index, prepare_data_kayitlar);

            adapter.notifyDataSetChanged();

            StringRequest postRequest = new StringRequest(Request.Method.POST, "https://www.poem-server.example/telriza/okumaEkleinsertGY.php",
                    new Response.Listener<String>()
                    {
                        @Override
                        public void onResponse(String response) {

                        }
                    },
                    new Response.ErrorListener()
                    {
                        @Override
                        public void onErrorResponse(VolleyError error) {

                        }
                    }
            ) {
                @Override
                protected Map<String, String> getParams()
                {
                    // Posting params to register url
                    Map<String, String> params = new HashMap<>();
                    params.put("kisi_id", kisiid);
                    // These values are read from the row at index when Volley builds the body,
                    // unlike sendBegeni, which captures its values before queueing.
                    params.put("hangi_siir", dataArrayKayitlar.get(index).getHangisiir());
                    params.put("other_user", dataArrayKayitlar.get(index).getkisifoto());
                    params.put("token", usertoken);

                    return params;
                }

            };

            postRequest.setRetryPolicy(new DefaultRetryPolicy(0, 1, 1.0f));
            // Adding the string request to the queue
            MySingleton.getmInstance(DiscoverSiirler.this).addToRequestque(postRequest);
        }
    }

    /**
     * MY_PERMISSIONS_REQUEST_PICK granted: checks again and prompts with WRITE_PERMISSON_PICK only
     * if still missing. WRITE_PERMISSON_PICK granted: stores "izinvarmi" as "1". Denials and other
     * codes do nothing, and the tap that asked is not repeated.
     */
    @Override
    public void onRequestPermissionsResult(int requestCode, String permissions[], int[] grantResults) {
        switch (requestCode) {
            case MY_PERMISSIONS_REQUEST_PICK: {

                if (grantResults.length > 0 && grantResults[0] == PackageManager.PERMISSION_GRANTED) {

                    if (ContextCompat.checkSelfPermission(this, Manifest.permission.WRITE_EXTERNAL_STORAGE)
                            != PackageManager.PERMISSION_GRANTED) {

                        ActivityCompat.requestPermissions(this,
                                new String[]{Manifest.permission.WRITE_EXTERNAL_STORAGE},
                                WRITE_PERMISSON_PICK);

                    }

                }
                return;
            }
            case WRITE_PERMISSON_PICK: {

                if (grantResults.length > 0 && grantResults[0] == PackageManager.PERMISSION_GRANTED) {

                    SharedPreferences.Editor editor = getSharedPreferences("izinvarmi", MODE_PRIVATE)
                            .edit();
                    editor.putString("izinvarmi", "1");
                    editor.commit();

                }
                return;
            }
        }
    }

    /**
     * Shows a profile dialog for user id telriza with the name secilenisim; v is not used. A call
     * within 500 ms of the last accepted one is ignored.
     */
    public void profilFotoGoster(View v, String telriza, String secilenisim) {

        // The keyboard is hidden even when the 500 ms check below then drops the call.
        hideKeyboard(DiscoverSiirler.this);

        if (SystemClock.elapsedRealtime() - lastClickTime < DOUBLE_CLICK_TIME_DELTA){
            return;
        }
        lastClickTime = SystemClock.elapsedRealtime();

        android.app.AlertDialog.Builder builder = new android.app.AlertDialog.Builder(DiscoverSiirler.this);
        LayoutInflater inflater = (LayoutInflater) getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        View view = inflater.inflate(R.layout.kisi_profil_alert, null);

        foto = view.findViewById(R.id.imageView3);

        // The photo address uses the id twice, as folder and as file name. Both Picasso caches are
        // off, so each open downloads it again, shown centre-cropped at 496 by 496 over the eses
        // placeholder.
        String BurayaYuklenecekFoto = "https://www.poem-server.example/telriza/telrizaProfilPhotos/" + telriza + "/" + telriza + ".jpg";

        Picasso.with(DiscoverSiirler.this)
                .load(BurayaYuklenecekFoto)
                .placeholder(R.drawable.eses) // optional
                .centerCrop()
                .resize(496,496)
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

        // The profile button appears only for another user's id; it records the origin under
        // "profilgecis", opens KisiProfilYeni with id, name and type, and finishes this activity.
        if(!telriza.equals(kisiid)){
            String profilYazisi = getString(R.string.profil);

            builder.setNeutralButton(profilYazisi.toString(),
                    new DialogInterface.OnClickListener() {
                        public void onClick(DialogInterface dialog, int which) {

                            SharedPreferences.Editor editor = getSharedPreferences("profilneredengeciliyor", MODE_PRIVATE)
                                    .edit();
                            editor.putString("profilgecis", neredenProfil());
                            editor.commit();

                            Intent intent = new Intent(DiscoverSiirler.this, KisiProfilYeni.class);
                            intent.putExtra("kisi_id",telriza);
                            intent.putExtra("kisi_isim",secilenisim);
                            intent.putExtra("konutip", gonderilenTip);
                            startActivity(intent);
                            finish();

                        }
                    });
        }

        String tamm = getText(R.string.kpt).toString();

        builder.setPositiveButton(tamm,
                new DialogInterface.OnClickListener() {
                    public void onClick(DialogInterface dialog, int which) {
                    }
                });

        builder.setView(view);
        android.app.AlertDialog dialog = builder.create();
        dialog.show();

        if(dialog.getWindow()!=null){

            if(nightMode.equals("1")) {

                TypedValue typedValue1 = new TypedValue();
                Resources.Theme theme1 = getTheme();
                theme1.resolveAttribute(R.attr.alertbackground, typedValue1, true);
                colorFromTheme = typedValue1.data;

                dialog.getWindow().setBackgroundDrawable(new ColorDrawable(colorFromTheme));

                Button positive1 = dialog.getButton(DialogInterface.BUTTON_POSITIVE);
                Button positive2 = dialog.getButton(DialogInterface.BUTTON_NEGATIVE);
                Button kpt = dialog.getButton(DialogInterface.BUTTON_NEUTRAL);

                // In night mode the button text is black below API 20 and white from API 20 on.
                if(Build.VERSION.SDK_INT < Build.VERSION_CODES.KITKAT_WATCH){
                    positive1.setTextColor(Color.BLACK);
                    positive2.setTextColor(Color.BLACK);
                    kpt.setTextColor(Color.BLACK);
                }else {
                    positive1.setTextColor(Color.WHITE);
                    positive2.setTextColor(Color.WHITE);
                    kpt.setTextColor(Color.WHITE);
                }


            }
        }

    }

    /**
     * Fills the badge dialog from the tuy code with one image and one text resource per listed
     * code; a code not listed leaves the layout's own image and text. It hides the keyboard and
     * applies the 500 ms throttle shared with profilFotoGoster through lastClickTime.
     */
    public void tuyGoster(View v, String tuyyyy) {

        hideKeyboard(DiscoverSiirler.this);
        if (SystemClock.elapsedRealtime() - lastClickTime < DOUBLE_CLICK_TIME_DELTA){
            return;
        }
        lastClickTime = SystemClock.elapsedRealtime();
        android.app.AlertDialog.Builder builder = new android.app.AlertDialog.Builder(DiscoverSiirler.this);
        LayoutInflater inflater = (LayoutInflater) getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        View view = inflater.inflate(R.layout.tuy_alert, null);
        ImageView yr = view.findViewById(R.id.imageView49);
        TextView txt = view.findViewById(R.id.textView36);
        if(tuyyyy.equals("0")){
            // SAIRADAY
            yr.setImageResource(R.drawable.sairadayibuyuk);
            txt.setText(getText(R.string.sairadayituyu).toString());
        }else if(tuyyyy.equals("1")) {
            // SAIR
            yr.setImageResource(R.drawable.sairbuyuk);
            txt.setText(getText(R.string.sairtuyu).toString());
        }else if(tuyyyy.equals("2")){
            // BRONZ
            yr.setImageResource(R.drawable.bronzsairbuyuk);
            txt.setText(getText(R.string.bronztuyu).toString());
        }else if(tuyyyy.equals("3")){
            // GUMUS
            yr.setImageResource(R.drawable.gumusbuyuk);
            txt.setText(getText(R.string.gumusbuyuk).toString());
        }else if(tuyyyy.equals("4")){
            // ALTIN
            yr.setImageResource(R.drawable.altinbuyuk);
            txt.setText(getText(R.string.altinbuyuk).toString());
        }else if(tuyyyy.equals("18776432")){
            // KRISTAL TUY
            yr.setImageResource(R.drawable.kristaltuy);
            txt.setText(getText(R.string.kristal).toString());
        }else if(tuyyyy.equals("345236")){
            // ALTIN ELMAS TUY
            yr.setImageResource(R.drawable.altinelmas);
            txt.setText(getText(R.string.altinelmas).toString());
        } else if(tuyyyy.equals("6463345")){
            // TELRIZA TUY
            yr.setImageResource(R.drawable.poemiatuyy);
            txt.setText(getText(R.string.poemiatuy).toString());
        }else if(tuyyyy.equals("3453215")){
            // GRANIT TUY
            yr.setImageResource(R.drawable.granittuy);
            txt.setText(getText(R.string.granittuyy).toString());
        }else if(tuyyyy.equals("3345221")){
            // YAGLI BOYA
            yr.setImageResource(R.drawable.yagliboya);
            txt.setText(getText(R.string.yagliboyaa).toString());
        }else if(tuyyyy.equals("5563321")){
            // KOYU CICEKLER
            yr.setImageResource(R.drawable.koyucicekler);
            txt.setText(getText(R.string.koyuciceklerr).toString());
        }else if(tuyyyy.equals("2233441")){
            // TAS TUY
            yr.setImageResource(R.drawable.tastuy);
            txt.setText(getText(R.string.tastuyy).toString());
        }else if(tuyyyy.equals("6655441")){
            // AHSAP TUY
            yr.setImageResource(R.drawable.ahsaptuy);
            txt.setText(getText(R.string.ahsaptuyy).toString());
        }else if(tuyyyy.equals("1412234")){
            // MOR CICEK
            yr.setImageResource(R.drawable.morcicekler);
            txt.setText(getText(R.string.morciceklerr).toString());
        }else if(tuyyyy.equals("1554433")){
            // GECE MAVISI
            yr.setImageResource(R.drawable.gecemavisi);
            txt.setText(getText(R.string.gecemavisii).toString());
        }
        String tamm = getText(R.string.kpt).toString();
        builder.setPositiveButton(tamm,
                new DialogInterface.OnClickListener() {
                    public void onClick(DialogInterface dialog, int which) {
                    }
                });
        builder.setView(view);
        android.app.AlertDialog dialog = builder.create();
        dialog.show();

        if(dialog.getWindow()!=null){
            if(nightMode.equals("1")) {
                TypedValue typedValue1 = new TypedValue();
                Resources.Theme theme1 = getTheme();
                theme1.resolveAttribute(R.attr.alertbackground, typedValue1, true);
                colorFromTheme = typedValue1.data;
                dialog.getWindow().setBackgroundDrawable(new ColorDrawable(colorFromTheme));
                Button positive1 = dialog.getButton(DialogInterface.BUTTON_POSITIVE);
                if(Build.VERSION.SDK_INT < Build.VERSION_CODES.KITKAT_WATCH){
                    positive1.setTextColor(Color.BLACK);
                }else {
                    positive1.setTextColor(Color.WHITE);
                }
            }
        }
    }

    /**
     * Same parameters as sendBegeni, copied from the same fields when it is called.
     */
    private void sendFavori(){
        final String hangiSiir = sendBegeniHangiKayit;
        final String sahipId = karsitarafidfortoplambegeniartir;

        //Request a string response form the provided url
        StringRequest postRequest = new StringRequest(Request.Method.POST, favoriAdresi(),
                new Response.Listener<String>()
                {
                    @Override
                    public void onResponse(String response) {

                    }
                },
                new Response.ErrorListener()
                {
                    @Override
                    public void onErrorResponse(VolleyError error) {

                    }
                }
        ) {
            @Override
            protected Map<String, String> getParams()
            {
                // Posting params to register url
                Map<String, String> params = new HashMap<String, String>();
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
     * Themed for night or day through a ContextThemeWrapper and anchored to the right of the
     * three-dot view. Only the item titled with the sikayet string is handled and returns true; it
     * reports posForPaylas's entry as the dialog path does.
     */
    private void showPopupMenu(View view) {

        if(nightMode.equals("1")) {
            wrapper = new ContextThemeWrapper(this, R.style.YOURSTYLEDARK);
        }else {
            wrapper = new ContextThemeWrapper(this, R.style.YOURSTYLELIGHT);
        }

        PopupMenu popup = new PopupMenu(wrapper, view, Gravity.RIGHT);
        // inflating menu from xml resource
        popup.getMenuInflater().inflate(R.menu.popup_main, popup.getMenu());
        // add click listener
        popup.setOnMenuItemClickListener(new PopupMenu.OnMenuItemClickListener() {
            @Override
            public boolean onMenuItemClick(MenuItem item) {

                // The item is matched by title text rather than by id, so the menu resource's
                // title must equal R.string.sikayet exactly.
                if (item.getTitle().toString().equals(getText(R.string.sikayet).toString())) {

                    Connected();
                    if (isConnected) {

                        sikayetKarsi = dataArrayKayitlar.get(posForPaylas).getHangisiir();
                        displayToast(getText(R.string.sikayetkayit).toString());

                        StringRequest postRequest = new StringRequest(Request.Method.POST, "https://www.poem-server.example/telriza/sikayetetG.php",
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
                            protected Map<String, String> getParams() {
                                // Posting params to register url
                                Map<String, String> params = new HashMap<String, String>();
                                params.put("kisi_id", kisiid);
                                params.put("karsi_taraf", sikayetKarsi);
                                params.put("token", usertoken);

                                return params;
                            }

                        };
                        postRequest.setRetryPolicy(new DefaultRetryPolicy(0, 1, 1.0f));
                        // Adding the string request to the queue
                        MySingleton.getmInstance(DiscoverSiirler.this).addToRequestque(postRequest);

                    } else {
                        displayToast(getText(R.string.noi).toString());
                    }

                    return true;
                }else {
                    return false;
                }

            }
        });
        // showing popup menu
        popup.show();
    }

    /**
     * Draws title and text onto the sharepoemia image, inserts it into the media store and sends
     * it only to an installed app whose package name starts with the prefix checked below; the
     * first match wins. The image is inserted before the lookup, so it stays in the gallery even
     * when no app is found.
     */
    private void shareinstagram(String baslik, String siir, String sairim) {

        baslik = baslik +"\n\n"+ siir;
        String img2Path = MediaStore.Images.Media.insertImage(this.getContentResolver(),drawTextToBitmap(this,R.drawable.sharepoemia,baslik), "title", null);
        Uri img2Uri = Uri.parse(img2Path);

        Intent shareIntentImage = new Intent(android.content.Intent.ACTION_SEND);
        shareIntentImage.setType("image/png");
        shareIntentImage.putExtra(Intent.EXTRA_STREAM, img2Uri);


        boolean found = false;
        PackageManager packageManager = getPackageManager();
        List<ResolveInfo> activityList = packageManager.queryIntentActivities(shareIntentImage, 0);
        for(final ResolveInfo app : activityList) {
            if ((app.activityInfo.packageName).toLowerCase().startsWith("com.instagram.android")) {
                shareIntentImage.setPackage(app.activityInfo.packageName);
                found = true;
                break;
            }
        }
        if(!found){
            displayToast(getText(R.string.twitternoi).toString());
        }
        else{
            startActivity(shareIntentImage);
        }


    }

    /**
     * Same steps as shareinstagram, with a different package prefix: the image goes into the media
     * store first, then the first matching app receives it or a toast is shown.
     */
    private void shareTwitter(String baslik, String siir, String sairim) {

        baslik = baslik +"\n\n"+ siir;

        String img2Path = MediaStore.Images.Media.insertImage(this.getContentResolver(),drawTextToBitmap(this,R.drawable.sharepoemia,baslik), "title", null);
        Uri img2Uri = Uri.parse(img2Path);

        Intent shareIntentImage = new Intent(android.content.Intent.ACTION_SEND);
        shareIntentImage.setType("image/png");
        shareIntentImage.putExtra(Intent.EXTRA_STREAM, img2Uri);


        boolean found = false;
        PackageManager packageManager = getPackageManager();
        List<ResolveInfo> activityList = packageManager.queryIntentActivities(shareIntentImage, 0);
        for(final ResolveInfo app : activityList) {
            if ((app.activityInfo.packageName).toLowerCase().startsWith("com.twitter.android")) {
                shareIntentImage.setPackage(app.activityInfo.packageName);
                found = true;
                break;
            }
        }
        if(!found){
            displayToast(getText(R.string.twitternoi).toString());
        }
        else{
            startActivity(shareIntentImage);
        }


    }

    /**
     * Same steps as shareinstagram with its own package prefix, showing the facenotins toast when
     * no matching app is installed.
     */
    private void shareFace(String baslik, String siir, String sairim) {

        baslik = baslik +"\n\n"+ siir;

        String img2Path = MediaStore.Images.Media.insertImage(this.getContentResolver(),drawTextToBitmap(this,R.drawable.sharepoemia,baslik), "title", null);
        Uri img2Uri = Uri.parse(img2Path);

        Intent shareIntentImage = new Intent(android.content.Intent.ACTION_SEND);
        shareIntentImage.setType("image/png");
        shareIntentImage.putExtra(Intent.EXTRA_STREAM, img2Uri);


        boolean found = false;
        PackageManager packageManager = getPackageManager();
        List<ResolveInfo> activityList = packageManager.queryIntentActivities(shareIntentImage, 0);
        for(final ResolveInfo app : activityList) {
            if ((app.activityInfo.packageName).toLowerCase().startsWith("com.facebook.katana")) {
                shareIntentImage.setPackage(app.activityInfo.packageName);
                found = true;
                break;
            }
        }
        if(!found){
            displayToast(getText(R.string.facenotins).toString());
        }
        else{
            startActivity(shareIntentImage);
        }


    }

    /**
     * Decodes the resource, makes a mutable copy because decoded resources cannot be drawn on, and
     * draws mText centred in white with a black shadow at 18 dp, wrapped to the image width minus
     * 16 dp.
     */
    public Bitmap drawTextToBitmap(Context mContext,  int resourceId,  String mText) {
        Resources resources = mContext.getResources();
        float scale = resources.getDisplayMetrics().density;
        Bitmap bitmap =
                BitmapFactory.decodeResource(resources, resourceId);

        Bitmap.Config bitmapConfig =   bitmap.getConfig();
        // set default bitmap config if none
        if(bitmapConfig == null) {
            bitmapConfig = Bitmap.Config.ARGB_8888;
        }
        // resource bitmaps are imutable,
        // so we need to convert it to mutable one
        bitmap = bitmap.copy(bitmapConfig, true);

        Canvas canvas = new Canvas(bitmap);
        // new antialised Paint
        TextPaint paint=new TextPaint(Paint.ANTI_ALIAS_FLAG);
        // text color
        paint.setColor(Color.WHITE);
        // text size in pixels
        paint.setTextSize((int) (18 * scale));
        // text shadow
        paint.setShadowLayer(1f, 0f, 1f, Color.BLACK);

        // draw text to the Canvas center
        StaticLayout sl = new StaticLayout(mText, paint, (canvas.getWidth() - ((int) (16 * scale))), Layout.Alignment.ALIGN_CENTER, 1.0f, 0.0f, false);
        int bounds = sl.getHeight();
        // Canvas and bitmap share one width, so x works out to 8 dp, half the 16 dp margin.
        // Example at density 2: a 1080-wide image gives wrap width 1048 and x 16; a 400-px layout
        // on a 1080-tall image gives y 340, centring it.
        int x = (bitmap.getWidth() - canvas.getWidth() + ((int) (16 * scale))) / 2;
        int y = (bitmap.getHeight() - bounds) / 2;

        canvas.save();
        canvas.translate(x, y);
        sl.draw(canvas);
        canvas.restore();


        return bitmap;
    }

    /**
     * Rows leaving view need no work here; only onEnter acts on scroll changes.
     */
    public void onExit(int index) {}

    // The twin lists (DiscoverAnaSiirler, DiscoverEtiketler, Sozler) override these: the fragments
    // they host, the list and like/favori endpoints, and the origin the next screens are told.
    protected Fragment siirOkuFragment() {
        // Fragment added by the reader branches of onItemClick (textOynat and textView13) into
        // container ffff.
        return new SiirOkuFragmentAnaDegil();
    }

    protected Fragment fotoFragment() {
        // Fragment added for imageView4 when id is 0, receiving the row's entry id as "foto".
        return new FotoFragmentDiscover();
    }

    protected String listeAdresi() {
        // List endpoint that KayitlariAl posts to.
        return "https://www.poem-server.example/telriza/getSiirlerTipHizliGSesY.php";
    }

    protected String begeniAdresi() {
        // Endpoint that sendBegeni posts to, for both like and unlike.
        return "https://www.poem-server.example/telriza/BegenG.php";
    }

    protected String favoriAdresi() {
        // Endpoint that sendFavori posts to, for both adding and removing.
        return "https://www.poem-server.example/telriza/favoriEkleCikarG.php";
    }

    protected String neredenYorum() {
        // Stored under "nereden" in sharedNeredenGeldik just before YorumYap opens.
        return "discoverKayitlardan";
    }

    protected String neredenProfil() {
        // Stored under "profilgecis" in profilneredengeciliyor just before KisiProfilYeni opens.
        return "discover";
    }
}
