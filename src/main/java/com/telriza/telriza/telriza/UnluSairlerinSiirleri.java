/*
 * Shows one poet's poems, fetched from the server, as a list, and keeps per-row like and read
 * state in step with the server. onCreate picks the theme and layout from stored preferences and
 * reads the user id, token and poet name. It then calls KayitlariAl, which fills dataArrayKayitlar
 * and attaches the list adapter when the response arrives. Taps, long presses and scrolling change
 * rows by replacing the list element with an edited copy, redrawing through the adapter, and
 * posting the change with Volley through MySingleton. The reader and photo fragments stack over
 * the list, and onBackPressed undoes the toolbar changes they make. onResume and onPause post the
 * user's online and offline status.
 */
package com.telriza.telriza.telriza;

import android.animation.AnimatorListenerAdapter;
import android.animation.ObjectAnimator;
import android.app.Activity;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.SharedPreferences;
import android.content.res.Resources;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.media.MediaPlayer;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.os.Build;
import android.os.Bundle;
import android.os.SystemClock;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.LayoutInflater;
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
import android.widget.ProgressBar;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.app.AlertDialog;
import androidx.appcompat.app.AppCompatActivity;
import androidx.cardview.widget.CardView;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;

import com.android.volley.AuthFailureError;
import com.android.volley.DefaultRetryPolicy;
import com.android.volley.Request;
import com.android.volley.Response;
import com.android.volley.RetryPolicy;
import com.android.volley.VolleyError;
import com.android.volley.toolbox.StringRequest;
import com.google.android.gms.ads.AdListener;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdView;
import com.telriza.telriza.telriza.fragments.FotoFragmentUnluSiirler;
import com.telriza.telriza.telriza.fragments.SiirOkuUnluSairlerFragment;
import com.squareup.picasso.Callback;
import com.squareup.picasso.MemoryPolicy;
import com.squareup.picasso.NetworkPolicy;
import com.squareup.picasso.Picasso;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.HashMap;
import java.util.Map;
import java.util.Random;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * Registers itself as the list's item click listener in onCreate, so every branch in onItemClick
 * runs on the main thread with a row position taken from dataArrayKayitlar.
 */
public class UnluSairlerinSiirleri extends AppCompatActivity implements AdapterView.OnItemClickListener {
    /**
     * Holds the poet name of the poem being parsed and is overwritten for each element of the
     * response array, so it holds the last element's value after the loop.
     */
    private String isim;
    private String ingmi;
    private String message;
    private MediaPlayer mPlayer = null;
    private String dinleme;
    private String dinledimi;
    private String kayityolu;
    private String favori;
    private String selectedFilePath;
    private boolean isplaying = false;
    private String isGuest;
    private  int tip;
    private EditText konuBaslik;
    private String konu;
    private TextView tipaction;
    private String tiping;
    private String tuy;
    private String font;
    private String kisi_id;
    private String saat;
    private ProgressBar pacilis;
    private boolean b = false;
    /**
     * Shortest gap in milliseconds between two accepted profile taps in profilFotoGoster.
     * lastClickTime is static, so it is shared by every instance of this activity and also by the
     * throttle in onEnter.
     */
    public static final long DOUBLE_CLICK_TIME_DELTA = 500;
    /**
     * Stores a SystemClock.elapsedRealtime reading, not wall-clock time. It starts at 0, so the
     * first check in either method passes once the device has been up longer than the gap being
     * tested.
     */
    public static long lastClickTime;
    /**
     * Key of the JSON array in the poem list response; each element must also carry every TAG_ key
     * below, or getString throws and parsing stops.
     */
    private static final String TAG_ANAKISIM = "telrizaUnluSiirler";
    /**
     * The poet id from the response. It is stored as the row's kisiid and later sent as the owner
     * id when the row is liked.
     */
    private static final String TAG_SAIR_ID = "isim_id";
    private static final String TAG_KISI_ISIM = "isim";
    private static final String TAG_BASLIK = "baslik";
    private static final String TAG_SIIR = "siir";
    private static final String TAG_SIIR_ID = "id";
    private final static String TAG_OKUMA = "okuma";

    /**
     * Key for the reply count, stored through setYorum.
     */
    private final static String TAG_CEVAP = "cevap";

    /**
     * Key for the like count. The like handlers parse this count as an int and add or remove one
     * locally.
     */
    private final static String TAG_BEGENI = "begeni";
    /**
     * Key for the like flag: "0" means the current user has not liked the poem, and any other
     * value is treated as liked.
     */
    private final static String TAG_BEGENDIMMI ="begendimi";
    /**
     * Key for the read flag. onEnter treats "0" as unread and changes it to "1".
     */
    private final static String TAG_OKUNDUMU ="okundumu";

    private ListView listView;
    private String baslik;
    private String siir;
    private String siirid;
    private String okuma;
    private String cevap;
    private String begeniForCard;
    private String begendimmi;
    private String okundumu;
    private String neredengelindi;
    private TextView sp;
    /**
     * This user's id, read from preferences in onCreate. It is sent as kisi_id or kisi_id_telriza
     * in every request and compared in profilFotoGoster to detect the user's own profile.
     */
    private String kisiid;
    private String kisiisim;
    /**
     * The "siirtip" intent extra. It becomes the screen title, is sent as the poet name when
     * loading poems, and is passed on as "konutip" to the comment and profile screens.
     */
    private String gonderilenTip;
    private Context wrapper;
    /**
     * Session token from preferences. It is sent with every request except the offline status
     * post.
     */
    private String usertoken;
    private String gelenlerJson = null;
    /**
     * The parsed array from the latest poem list response; only KayitlariAl reads it.
     */
    private JSONArray gelenkayitlar = null;

    /**
     * Scratch slot reused by every update: each handler builds a fresh data object here, then
     * stores it into dataArrayKayitlar at the row's position.
     */
    UnluSairlerinSiirleriData prepare_data_kayitlar;
    /**
     * The backing list shared with the adapter; index i is list row i. Rows are changed only by
     * set() with a new object, followed by notifyDataSetChanged.
     */
    ArrayList<UnluSairlerinSiirleriData> dataArrayKayitlar;
    private AnimationSet animation;
    /**
     * The last loaded heart animation; each like toggle replaces it before starting it on kalp.
     */
    private Animation animFadein;
    /**
     * Owner id of the poem being liked. sendBegeni copies it when the request is created, so it
     * must be set before that call.
     */
    private String karsitarafidfortoplambegeniartir;
    private int forKayitid;

    /**
     * Written only by Connected(), so it must be called right before reading this.
     */
    private boolean isConnected;


    //FOR BEGENI
    private final static String TAG_BEGENEN_ISIM ="kisi_isim_begenen";
    /**
     * Key for the liker's id, stored as the id used for that liker's photo.
     */
    private final static String TAG_BEGENEN_KISI_ID ="kisi_id_begenen";
    BegenilerData prepare_begeniler;
    private String send_kayitid_for_begenenler_al;
    private String gelen_begenen_kisi_id;
    private String begenen_isim;
    /**
     * Key of the JSON array in the likers response.
     */
    private static final String TAG_BEGENENLER_ANAKISIM = "telrizaBegenenler";
    private String gelenlerJsonForBegenenler = null;
    private JSONArray gelenkayitlarForBegenenler = null;
    /**
     * List view inside the most recently opened likers dialog; begenenlerAl fills whichever list
     * is stored here when its response arrives.
     */
    private ListView lvForBegeni;
    ArrayList<BegenilerData> dataArrayForBegeniler;
    private TextView onsaniyenvar;
    private int tiklananDinlePos;
    private boolean begendimkontrol = false;
    private Fragment fragment;
    private String nightMode;
    private String reklamkontrol;
    private String hediyeid;
    private AdView adView1;
    private TextView miksende;
    /**
     * Row position of the latest like action; the like branches read the row back through this
     * field after setting it.
     */
    private int posForBegeni;
    private int posForPaylas;
    /**
     * The new like count, as a string, computed by the last like toggle.
     */
    private String yeniSayi;
    private TextView siiryok;
    /**
     * It stays null until the first poem of the first response has been parsed. Every like
     * handler and onEnter call notifyDataSetChanged on it.
     */
    private UnluSairlerinSiirleriAdapter adapter;
    private ImageView begeni;
    /**
     * The heart image animated on like and unlike, found once in onCreate.
     */
    private ImageView kalp;
    private ImageViewRounded foto;
    /**
     * Progress bar of the poem list; hidden at start and hidden again on any response.
     */
    private ProgressBar pb;
    private String renk;
    private ImageView kalpiki;
    private CardView cc1;
    private FragmentManager fragmentManager;
    /**
     * Spinner in the likers dialog. Only a successful parse in begenenlerAl hides it.
     */
    private ProgressBar prog;
    /**
     * Poet id of the element being parsed, copied into each row's kisiid.
     */
    private String gelensairid;
    private String hediyeAktifMi;
    private String siirg;
    private String baslikg;
    private String pathGelen;
    /**
     * Progress view shown until the banner ad loads; it is looked up only in the ad layout.
     */
    private ProgressBar forreklam;

    private String displayMiProgessMi="";
    /**
     * Resolved theme colors, recomputed each time a dialog or back press needs them, so their
     * values are only valid right after the resolve.
     */
    private  int colorFromTheme;
    private  int colorFromTheme2;
    private static final int MY_PERMISSIONS_REQUEST_PICK = 3;
    private static final int WRITE_PERMISSON_PICK = 4;
    /**
     * String array loaded from resources in onCreate.
     */
    private String [] KUFURLER;
    private String sikayetKarsi;
    /**
     * Poem id for the next sendBegeni call; each like path sets it first.
     */
    private String sendBegeniHangiKayit;
    private static String mFileName;
    private String benimSiirimMi;
    private String hangisiir;
    private String siiryolu;
    private String hangiTip;


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // The night theme must be applied before super.onCreate and setContentView so that views
        // are inflated with its attributes; any stored value other than "1" keeps the default
        // theme.
        SharedPreferences prefNight = getSharedPreferences("nightmode", MODE_PRIVATE);
        nightMode = prefNight.getString("nightmode", "0");
        if (nightMode.equals("1")){
            setTheme(R.style.AppThemeNight);

        }
        super.onCreate(savedInstanceState);
        // "1" selects the layout without ads. A missing value reads as "" and gets the ad layout,
        // as any other value does.
        SharedPreferences getReklamKontrol = getSharedPreferences("sharedreklam", MODE_PRIVATE);
        reklamkontrol = getReklamKontrol.getString("reklam","");
        if (reklamkontrol.equals("1")){
            setContentView(R.layout.sairlerin_siirleri_reklamsiz);

        }else{
            setContentView(R.layout.sairlerin_siirleri);

        }

        // The ad views exist only in the ad layout, so the lookups and loading are skipped when it
        // was not inflated; onResume, onPause and onDestroy use the same test.
        if (!reklamkontrol.equals("1")) {

            forreklam = findViewById(R.id.forb);
            adView1 = findViewById(R.id.adView);


            AdRequest adRequest = new AdRequest.Builder()

                    .build();

            adView1.loadAd(adRequest);
            // Renders the banner with a software layer.
            adView1.setLayerType(View.LAYER_TYPE_SOFTWARE, null);
            // Only onAdLoaded acts, hiding the placeholder progress. When loading fails, no
            // callback changes the view, so the progress stays visible.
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
                public void onAdOpened() {
                }

                @Override
                public void onAdLoaded() {

                    forreklam.setVisibility(View.INVISIBLE);
                }


            });

        }




        Telriza application = (Telriza) getApplication();

        // A marker stored by the screen the user came from; the same key is rewritten before
        // opening the comment screen.
        SharedPreferences prefNereden = getSharedPreferences("sharedNeredenGeldik", MODE_PRIVATE);
        neredengelindi = prefNereden.getString("nereden","");
        SharedPreferences tokensaver = getSharedPreferences("usertoken", MODE_PRIVATE);
        usertoken = tokensaver.getString("usertoken", "");

        siiryok = findViewById(R.id.textView34);
        siiryok.setVisibility(View.INVISIBLE);

        kalp = findViewById(R.id.kalpp);
        // Hidden at once here, so no progress shows while KayitlariAl is pending.
        pb = findViewById(R.id.progressbar);
        pb.setVisibility(View.INVISIBLE);

        Intent intent1 = getIntent();
        // Both extras may be null when absent; setTitle then shows an empty title, and the poet
        // name sent in KayitlariAl is null.
        gonderilenTip = intent1.getStringExtra("siirtip");

        benimSiirimMi = intent1.getStringExtra("benim_siirim_mi");

        setTitle(gonderilenTip);
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);


        // The resource string differs per language build, so ingmi is "tr" when the Turkish
        // resources are active and "ing" in all other cases.
        if(getText(R.string.ingmikontrol).toString().equals("tr")){

            ingmi = "tr";

        }else{

            ingmi = "ing";

        }

        // "progress" on API 21 (Lollipop) and above, "display" below.
        if (Integer.valueOf(android.os.Build.VERSION.SDK_INT) >= Build.VERSION_CODES.LOLLIPOP){

            displayMiProgessMi = "progress";

        }else{

            displayMiProgessMi = "display";

        }

        SharedPreferences poemiaidsaver = getSharedPreferences("sharedpoemiaid", MODE_PRIVATE);
        kisiid = poemiaidsaver.getString("poemiano","");

        SharedPreferences isimsaver = getSharedPreferences("sharedisim", MODE_PRIVATE);
        kisiisim = isimsaver.getString("isim", "");

        Resources res = getResources();

        KUFURLER = res.getStringArray(R.array.KUFURLERveFuncord);



        cc1 = findViewById(R.id.ccc);


        listView = findViewById(R.id.listView1);
        listView.setClickable(true);
        listView.setLongClickable(true);

        // The list must exist before KayitlariAl because its response appends to it. The request
        // is asynchronous, so the listeners below are attached before any row exists.
        dataArrayKayitlar = new ArrayList<UnluSairlerinSiirleriData>();
        KayitlariAl();
        listView.setOnItemClickListener(this);
        // A long press toggles the like on the row. The request is sent before the local state is
        // flipped, and the same request is sent in both directions.
        listView.setOnItemLongClickListener(new AdapterView.OnItemLongClickListener() {
            @Override
            public boolean onItemLongClick(AdapterView<?> parent, View view, final int position, long id) {

                // These three fields feed sendBegeni, which reads them when it is called, so they
                // must be set before the call.
                sendBegeniHangiKayit = dataArrayKayitlar.get(position).getSiirid();
                posForBegeni = position;
                karsitarafidfortoplambegeniartir = dataArrayKayitlar.get(posForBegeni).getKisiid();
                sendBegeni();

                // The decision uses the local flag, so quick repeated presses alternate like and
                // unlike locally even before the server answers.
                if (dataArrayKayitlar.get(posForBegeni).getBegendimMi().equals("0")) {

                    // A copy is built with every field carried over and only the count and flag
                    // changed; setting a new object keeps other holders of the old row object
                    // unaffected.
                    prepare_data_kayitlar = new UnluSairlerinSiirleriData();
                    prepare_data_kayitlar.setBaslik(dataArrayKayitlar.get(posForBegeni).getBaslik());
                    prepare_data_kayitlar.setKisiisim(dataArrayKayitlar.get(posForBegeni).getKisiisim());
                    prepare_data_kayitlar.setSiir(dataArrayKayitlar.get(posForBegeni).getSiir());
                    prepare_data_kayitlar.setSiirid(dataArrayKayitlar.get(posForBegeni).getSiirid());
                    prepare_data_kayitlar.setKisiid(dataArrayKayitlar.get(posForBegeni).getKisiid());
                    prepare_data_kayitlar.setFotoid(dataArrayKayitlar.get(posForBegeni).getFotoid());
                    // The count must be a decimal integer string, or parseInt throws. For example
                    // "7" becomes "8".
                    int forintkalp = Integer.parseInt(dataArrayKayitlar.get(posForBegeni).getKalp());
                    forintkalp++;
                    yeniSayi = ""+forintkalp;
                    prepare_data_kayitlar.setOkuma(dataArrayKayitlar.get(posForBegeni).getOkuma());
                    prepare_data_kayitlar.setYorum(dataArrayKayitlar.get(posForBegeni).getYorum());
                    prepare_data_kayitlar.setKalp(yeniSayi);
                    prepare_data_kayitlar.setBegendimMi("1");
                    prepare_data_kayitlar.setGorulduMu(dataArrayKayitlar.get(posForBegeni).getGorulduMu());
                    dataArrayKayitlar.set(posForBegeni,prepare_data_kayitlar);
                    // Without this call the list would keep showing the old count and heart until
                    // the next redraw.
                    adapter.notifyDataSetChanged();

                    // kalpgibi plays on like and top_bottom on unlike, both on the single kalp
                    // view.
                    animFadein = AnimationUtils.loadAnimation(UnluSairlerinSiirleri.this,
                            R.anim.kalpgibi);

                    kalp.setAnimation(animFadein);
                    kalp.startAnimation(animFadein);
                }else {

                    prepare_data_kayitlar = new UnluSairlerinSiirleriData();
                    prepare_data_kayitlar.setBaslik(dataArrayKayitlar.get(posForBegeni).getBaslik());
                    prepare_data_kayitlar.setKisiisim(dataArrayKayitlar.get(posForBegeni).getKisiisim());
                    prepare_data_kayitlar.setSiir(dataArrayKayitlar.get(posForBegeni).getSiir());
                    prepare_data_kayitlar.setSiirid(dataArrayKayitlar.get(posForBegeni).getSiirid());
                    prepare_data_kayitlar.setKisiid(dataArrayKayitlar.get(posForBegeni).getKisiid());
                    prepare_data_kayitlar.setFotoid(dataArrayKayitlar.get(posForBegeni).getFotoid());
                    int sayi = Integer.parseInt(dataArrayKayitlar.get(posForBegeni).getKalp());
                    // The count is clamped at zero: "0" stays "0" while "5" becomes "4".
                    if (sayi == 0) {

                        yeniSayi = "" + sayi;
                    } else {

                        yeniSayi = "" + (sayi - 1);
                    }

                    prepare_data_kayitlar.setOkuma(dataArrayKayitlar.get(posForBegeni).getOkuma());
                    prepare_data_kayitlar.setYorum(dataArrayKayitlar.get(posForBegeni).getYorum());
                    prepare_data_kayitlar.setKalp(yeniSayi);
                    prepare_data_kayitlar.setBegendimMi("0");
                    prepare_data_kayitlar.setGorulduMu(dataArrayKayitlar.get(posForBegeni).getGorulduMu());
                    dataArrayKayitlar.set(posForBegeni, prepare_data_kayitlar);
                    adapter.notifyDataSetChanged();

                    animFadein = AnimationUtils.loadAnimation(UnluSairlerinSiirleri.this,
                            R.anim.top_bottom);

                    kalp.setAnimation(animFadein);
                    kalp.startAnimation(animFadein);
                    // The listener has empty callbacks, so nothing runs when the unlike animation
                    // ends.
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
                // Returning true consumes the long press, so the list does not also deliver an
                // item click for the same gesture.
                return true;
            }
        });
        // Compares each scroll callback with the previous visible range and calls onEnter for
        // positions that became visible and onExit for those that left.
        listView.setOnScrollListener(new AbsListView.OnScrollListener() {

            // Per-listener state holding the range seen on the previous callback.
            int oldFirstVisibleItem = 0;
            int oldLastVisibleItem = 0;

            @Override
            public void onScrollStateChanged(AbsListView view, int scrollState) {
            }

            @Override
            public void onScroll(AbsListView view,
                                 int firstVisibleItem, int visibleItemCount,
                                 int totalItemCount) {

                // For example, first 3 with 4 visible rows gives last 6.
                int lastVisibleItem = firstVisibleItem + visibleItemCount - 1;

                // Scrolling down moved the top edge: for example, old first 2 and new first 4 call
                // onExit for 2 and 3.
                if (firstVisibleItem > oldFirstVisibleItem) {
                    for (int i = oldFirstVisibleItem; i < firstVisibleItem; i++) {
                        onExit(i);
                    }
                }
                // Scrolling up: rows newly shown at the top are entered; old first 4 and new first
                // 2 call onEnter for 2 and 3.
                if (firstVisibleItem < oldFirstVisibleItem) {
                    for (int i = firstVisibleItem; i < oldFirstVisibleItem; i++) {
                        onEnter(i);
                    }
                }
                if (lastVisibleItem < oldLastVisibleItem) {
                    for (int i = oldLastVisibleItem + 1; i <= lastVisibleItem; i++) {
                        onExit(i);
                    }
                }
                // Scrolling down: old last 6 and new last 8 call onEnter for 7 and 8.
                if (lastVisibleItem > oldLastVisibleItem) {
                    for (int i = oldLastVisibleItem + 1; i <= lastVisibleItem; i++) {
                        onEnter(i);
                    }
                }
                // Saved last, after both comparisons, so that every check above uses the previous
                // callback's range.
                oldFirstVisibleItem = firstVisibleItem;
                oldLastVisibleItem = lastVisibleItem;
            }
        });






    }



    @Override
    protected void onResume(){
        super.onResume();
        // The banner is resumed only when the ad layout was used and the view was found.
        if (!reklamkontrol.equals("1")) {
            if (adView1 != null) {
                adView1.resume();
            }
        }

        // Posts the user id and token as an online notice on every resume; the response and any
        // error are ignored.
        StringRequest isonlineno = new StringRequest(Request.Method.POST,
                "https://www.poemserver.example/telriza/cevrimiciOlG.php", new Response.Listener<String>() {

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
        // Timeout 0, one retry and backoff multiplier 1, set through Volley's DefaultRetryPolicy;
        // the same policy is used for the status, like and read posts.
        int socketTimeout = 0;
        RetryPolicy policy = new DefaultRetryPolicy(socketTimeout, 1, 1f);
        isonlineno.setRetryPolicy(policy);
        MySingleton.getmInstance(UnluSairlerinSiirleri.this).addToRequestque(isonlineno);


    }

    @Override
    protected void onDestroy(){
        // The ad is destroyed before super.onDestroy while the view still exists.
        if (!reklamkontrol.equals("1")) {
            if (adView1 != null) {
                adView1.destroy();
            }
        }
        super.onDestroy();
    }


    @Override
    protected void onPause(){

        if (!reklamkontrol.equals("1")) {
            if (adView1 != null) {
                adView1.pause();
            }
        }
        // The offline notice carries the user id and a last-seen time string, with no token.
        StringRequest isofflineno = new StringRequest(Request.Method.POST,
                "https://www.poemserver.example/telriza/cevrimdisiOlG.php", new Response.Listener<String>() {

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
                // The value is built when Volley builds the body, so it reflects that moment
                // rather than the pause call.
                params.put("son_gorulme", getCurrentTimeYeni());


                return params;
            }

        };

        int socketTimeout = 0;
        RetryPolicy policy = new DefaultRetryPolicy(socketTimeout, 1, 1f);
        isofflineno.setRetryPolicy(policy);
        MySingleton.getmInstance(UnluSairlerinSiirleri.this).addToRequestque(isofflineno);





        // super.onPause runs after the request is queued.
        super.onPause();
    }







    @Override
    public boolean onSupportNavigateUp() {

        // The up arrow always starts the poet list screen and finishes this one, without popping
        // open fragments.
        Intent myIntent = new Intent(UnluSairlerinSiirleri.this, UnluSairlerListesi.class);
        startActivity(myIntent);
        finish();
        return true;
    }

    @Override
    public void onBackPressed() {

        // An open reader or photo fragment hid the action bar or its title, so the bar, its color,
        // title and status bar are restored before the fragment is popped.
        if(getSupportFragmentManager().getBackStackEntryCount() > 0){
            getWindow().getDecorView().setSystemUiVisibility(View.SYSTEM_UI_FLAG_VISIBLE);
            TypedValue typedValueColorPrimaryDark = new TypedValue();
            // Theme attributes resolve to color ints in data; the resolved colors tint the bar and
            // the status bar.
            getTheme().resolveAttribute(R.attr.afterPoemReadPrimaryDark, typedValueColorPrimaryDark, true);
            colorFromTheme = typedValueColorPrimaryDark.data;
            TypedValue typedValueNormalColor = new TypedValue();
            getTheme().resolveAttribute(R.attr.afterPoemReadPrimary, typedValueNormalColor, true);
            colorFromTheme2 = typedValueNormalColor.data;
            getSupportActionBar().show();
            getSupportActionBar().setBackgroundDrawable(new ColorDrawable(colorFromTheme2));
            getSupportActionBar().setDisplayShowTitleEnabled(true);
            getSupportActionBar().setDisplayHomeAsUpEnabled(true);

            // setStatusBarColor exists from API 21, and the translucent flag is cleared so the
            // color shows.
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
                Window window = getWindow();
                window.addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS);
                window.clearFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS);
                window.setStatusBarColor(colorFromTheme);}

            // Only the top fragment is removed, so each back press closes one stacked fragment.
            getSupportFragmentManager().popBackStack();

        }else{
            // With no fragments open, the default back handling finishes the activity, and the
            // poet list screen is then started explicitly.
            super.onBackPressed();

            Intent myIntent = new Intent(UnluSairlerinSiirleri.this, UnluSairlerListesi.class);
            startActivity(myIntent);
            finish();
        }
    }
    /**
     * "aBC" gives "Abc". An empty string throws StringIndexOutOfBoundsException at substring(0,
     * 1). Case changes use the default locale, so under a Turkish locale "i" upper-cases to a
     * dotted capital I.
     */
    public static String firstLetterCaps(String data) {
        String firstLetter = data.substring(0, 1).toUpperCase();
        String restLetters = data.substring(1).toLowerCase();
        return firstLetter + restLetters;
    }
    /**
     * Sets isConnected rather than returning it; a null NetworkInfo, meaning no active network,
     * counts as offline, as does one neither connected nor connecting.
     */
    private void Connected() {
        ConnectivityManager conntecMngr;

        conntecMngr = (ConnectivityManager) getSystemService
                (Context.CONNECTIVITY_SERVICE);
        NetworkInfo netInfo = conntecMngr.getActiveNetworkInfo();
        if ((netInfo == null) || (!netInfo.isConnectedOrConnecting())) {
            isConnected = false;
        }else{
            isConnected = true;
        }

    }
    /**
     * Short toast centered on screen, using the base context.
     */
    private void displayToast(String msg) {

        Toast displaytoast = Toast.makeText(getBaseContext(), msg, Toast.LENGTH_SHORT);
        displaytoast.setGravity(Gravity.CENTER, 0, 0);
        displaytoast.show();

    }


    /**
     * Branches on the id of the clicked view, and in two branches uses the id argument as a mode:
     * 0 opens a fragment, and any other value toggles the like.
     */
    @Override
    public void onItemClick(AdapterView<?> parent, View view, final int position, long id) {

        int viewId = view.getId();
        if (viewId == R.id.imageView10) {


            // commit() writes synchronously, so the marker is stored before the next screen starts
            // reading it.
            SharedPreferences sharedNeredenMessageActivity = getSharedPreferences("sharedNeredenGeldik", MODE_PRIVATE);
            SharedPreferences.Editor editor = sharedNeredenMessageActivity.edit();
            editor.putString("nereden","discoverKayitlardan");
            editor.commit();

            dataArrayKayitlar.get(position).getKisiid().equals(kisiid);

            // Opens the comment screen for this poem and passes the position under "scroll", the
            // same key KayitlariAl reads from this activity's intent to restore the list position.
            Intent myIntent = new Intent(UnluSairlerinSiirleri.this, YorumYapUnlu.class);
            myIntent.putExtra("isim", dataArrayKayitlar.get(position).getKisiisim());
            myIntent.putExtra("yorum",dataArrayKayitlar.get(position).getBaslik());
            myIntent.putExtra("kayitid",dataArrayKayitlar.get(position).getSiirid());
            myIntent.putExtra("scroll",""+position);
            myIntent.putExtra("konutip", gonderilenTip);
            startActivity(myIntent);
            // This screen finishes after starting the comment screen.
            finish();
        } else if (viewId == R.id.textView4) {

            // Sharing is offered only while connected; otherwise a no-connection toast is shown.
            Connected();

            if (isConnected) {
                String siir2, baslik2;
                baslik2 = dataArrayKayitlar.get(position).getBaslik();
                siir2 =  dataArrayKayitlar.get(position).getSiir();
                String sairisim = dataArrayKayitlar.get(position).getKisiisim();





                // The text is title, blank line, poem, blank line, the localized poet label with
                // the name, then a fixed app address.
                String shareBody = baslik2+
                        "\n\n" +
                        siir2+
                        "\n\n" +
                        getText(R.string.sair).toString()+
                        ": "+
                        sairisim+
                        "\n" +
                        "https://play.google.com/store/apps/details?id=com.telriza.telriza.telriza&hl=tr";


                Intent intent = new Intent();
                intent.setAction(Intent.ACTION_SEND);
                intent.setType("text/plain");


                intent.putExtra(Intent.EXTRA_SUBJECT, "Subject");

                intent.putExtra(Intent.EXTRA_TEXT, shareBody);

                // The chooser shows a share target picker every time, even when a default app is
                // set.
                startActivity(Intent.createChooser(intent, "Share"));


            } else {

                displayToast(getText(R.string.noi).toString());

            }




        } else if (viewId == R.id.imageView12) {

            // The heart icon toggles the like like the long press does, but without the heart
            // animation.
            sendBegeniHangiKayit = dataArrayKayitlar.get(position).getSiirid();
            posForBegeni = position;
            karsitarafidfortoplambegeniartir = dataArrayKayitlar.get(posForBegeni).getKisiid();

            // Both branches call sendBegeni first; only the local count and flag differ.
            if (dataArrayKayitlar.get(posForBegeni).getBegendimMi().equals("0")) {

                sendBegeni();

                prepare_data_kayitlar = new UnluSairlerinSiirleriData();
                prepare_data_kayitlar.setBaslik(dataArrayKayitlar.get(posForBegeni).getBaslik());
                prepare_data_kayitlar.setKisiisim(dataArrayKayitlar.get(posForBegeni).getKisiisim());
                prepare_data_kayitlar.setSiir(dataArrayKayitlar.get(posForBegeni).getSiir());
                prepare_data_kayitlar.setSiirid(dataArrayKayitlar.get(posForBegeni).getSiirid());
                prepare_data_kayitlar.setKisiid(dataArrayKayitlar.get(posForBegeni).getKisiid());
                prepare_data_kayitlar.setFotoid(dataArrayKayitlar.get(posForBegeni).getFotoid());
                int forintkalp = Integer.parseInt(dataArrayKayitlar.get(posForBegeni).getKalp());
                forintkalp++;
                yeniSayi = ""+forintkalp;
                prepare_data_kayitlar.setOkuma(dataArrayKayitlar.get(posForBegeni).getOkuma());
                prepare_data_kayitlar.setYorum(dataArrayKayitlar.get(posForBegeni).getYorum());
                prepare_data_kayitlar.setKalp(yeniSayi);
                prepare_data_kayitlar.setBegendimMi("1");
                prepare_data_kayitlar.setGorulduMu(dataArrayKayitlar.get(posForBegeni).getGorulduMu());
                dataArrayKayitlar.set(posForBegeni,prepare_data_kayitlar);
                adapter.notifyDataSetChanged();



            }else {
                sendBegeni();

                prepare_data_kayitlar = new UnluSairlerinSiirleriData();
                prepare_data_kayitlar.setBaslik(dataArrayKayitlar.get(posForBegeni).getBaslik());
                prepare_data_kayitlar.setKisiisim(dataArrayKayitlar.get(posForBegeni).getKisiisim());
                prepare_data_kayitlar.setSiir(dataArrayKayitlar.get(posForBegeni).getSiir());
                prepare_data_kayitlar.setSiirid(dataArrayKayitlar.get(posForBegeni).getSiirid());
                prepare_data_kayitlar.setKisiid(dataArrayKayitlar.get(posForBegeni).getKisiid());
                prepare_data_kayitlar.setFotoid(dataArrayKayitlar.get(posForBegeni).getFotoid());

                // Same clamp as the long press: a count of 0 is left at 0.
                int sayi = Integer.parseInt(dataArrayKayitlar.get(posForBegeni).getKalp());
                if (sayi == 0){

                    yeniSayi = ""+sayi;
                }else{

                    yeniSayi = ""+(sayi-1);

                }



                prepare_data_kayitlar.setOkuma(dataArrayKayitlar.get(posForBegeni).getOkuma());
                prepare_data_kayitlar.setYorum(dataArrayKayitlar.get(posForBegeni).getYorum());
                prepare_data_kayitlar.setKalp(yeniSayi);
                prepare_data_kayitlar.setBegendimMi("0");
                prepare_data_kayitlar.setGorulduMu(dataArrayKayitlar.get(posForBegeni).getGorulduMu());
                dataArrayKayitlar.set(posForBegeni,prepare_data_kayitlar);
                adapter.notifyDataSetChanged();


            }


        } else if (viewId == R.id.textOynat) {
            // id 0 opens the reader; any other id toggles the like exactly as the long press does,
            // with animation.
            if (id == 0) {

                // The action bar is hidden while the reader is open; onBackPressed shows it again.
                getSupportActionBar().hide();
                FragmentTransaction ft3 = getSupportFragmentManager().beginTransaction();
                SiirOkuUnluSairlerFragment fragment = new SiirOkuUnluSairlerFragment();
                Bundle bundle = new Bundle();


                bundle.putString("baslik", dataArrayKayitlar.get(position).getBaslik());
                bundle.putString("siir", dataArrayKayitlar.get(position).getSiir());
                bundle.putString("foto", dataArrayKayitlar.get(position).getFotoid());

                fragment.setArguments(bundle);

                // add() keeps the list underneath the fragment in container ffff; the back stack
                // entry lets onBackPressed remove it.
                ft3.add(R.id.ffff, fragment, "HELLO");

                ft3.addToBackStack("siir_oku_ana_degil");
                ft3.commit();


            }else {
                sendBegeniHangiKayit = dataArrayKayitlar.get(position).getSiirid();
                posForBegeni = position;
                karsitarafidfortoplambegeniartir = dataArrayKayitlar.get(posForBegeni).getKisiid();
                sendBegeni();

                if (dataArrayKayitlar.get(posForBegeni).getBegendimMi().equals("0")) {

                    prepare_data_kayitlar = new UnluSairlerinSiirleriData();
                    prepare_data_kayitlar.setBaslik(dataArrayKayitlar.get(posForBegeni).getBaslik());
                    prepare_data_kayitlar.setKisiisim(dataArrayKayitlar.get(posForBegeni).getKisiisim());
                    prepare_data_kayitlar.setSiir(dataArrayKayitlar.get(posForBegeni).getSiir());
                    prepare_data_kayitlar.setSiirid(dataArrayKayitlar.get(posForBegeni).getSiirid());
                    prepare_data_kayitlar.setKisiid(dataArrayKayitlar.get(posForBegeni).getKisiid());
                    prepare_data_kayitlar.setFotoid(dataArrayKayitlar.get(posForBegeni).getFotoid());
                    int forintkalp = Integer.parseInt(dataArrayKayitlar.get(posForBegeni).getKalp());
                    forintkalp++;
                    yeniSayi = ""+forintkalp;
                    prepare_data_kayitlar.setOkuma(dataArrayKayitlar.get(posForBegeni).getOkuma());
                    prepare_data_kayitlar.setYorum(dataArrayKayitlar.get(posForBegeni).getYorum());
                    prepare_data_kayitlar.setKalp(yeniSayi);
                    prepare_data_kayitlar.setBegendimMi("1");
                    prepare_data_kayitlar.setGorulduMu(dataArrayKayitlar.get(posForBegeni).getGorulduMu());
                    dataArrayKayitlar.set(posForBegeni,prepare_data_kayitlar);
                    adapter.notifyDataSetChanged();

                    animFadein = AnimationUtils.loadAnimation(UnluSairlerinSiirleri.this,
                            R.anim.kalpgibi);

                    kalp.setAnimation(animFadein);
                    kalp.startAnimation(animFadein);
                }else {

                    prepare_data_kayitlar = new UnluSairlerinSiirleriData();
                    prepare_data_kayitlar.setBaslik(dataArrayKayitlar.get(posForBegeni).getBaslik());
                    prepare_data_kayitlar.setKisiisim(dataArrayKayitlar.get(posForBegeni).getKisiisim());
                    prepare_data_kayitlar.setSiir(dataArrayKayitlar.get(posForBegeni).getSiir());
                    prepare_data_kayitlar.setSiirid(dataArrayKayitlar.get(posForBegeni).getSiirid());
                    prepare_data_kayitlar.setKisiid(dataArrayKayitlar.get(posForBegeni).getKisiid());
                    prepare_data_kayitlar.setFotoid(dataArrayKayitlar.get(posForBegeni).getFotoid());
                    int sayi = Integer.parseInt(dataArrayKayitlar.get(posForBegeni).getKalp());
                    if (sayi == 0) {

                        yeniSayi = "" + sayi;
                    } else {

                        yeniSayi = "" + (sayi - 1);
                    }

                    prepare_data_kayitlar.setOkuma(dataArrayKayitlar.get(posForBegeni).getOkuma());
                    prepare_data_kayitlar.setYorum(dataArrayKayitlar.get(posForBegeni).getYorum());
                    prepare_data_kayitlar.setKalp(yeniSayi);
                    prepare_data_kayitlar.setBegendimMi("0");
                    prepare_data_kayitlar.setGorulduMu(dataArrayKayitlar.get(posForBegeni).getGorulduMu());
                    dataArrayKayitlar.set(posForBegeni, prepare_data_kayitlar);
                    adapter.notifyDataSetChanged();

                    animFadein = AnimationUtils.loadAnimation(UnluSairlerinSiirleri.this,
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

            }

        } else if (viewId == R.id.textView13) {

            // This view always opens the reader, whatever the id argument is.
            getSupportActionBar().hide();
            FragmentTransaction ft3 = getSupportFragmentManager().beginTransaction();
            SiirOkuUnluSairlerFragment fragment = new SiirOkuUnluSairlerFragment();
            Bundle bundle = new Bundle();


            bundle.putString("baslik", dataArrayKayitlar.get(position).getBaslik());
            bundle.putString("siir", dataArrayKayitlar.get(position).getSiir());
            bundle.putString("foto", dataArrayKayitlar.get(position).getFotoid());

            fragment.setArguments(bundle);

            ft3.add(R.id.ffff, fragment, "HELLO");

            ft3.addToBackStack("siir_oku_ana_degil");
            ft3.commit();


        } else if (viewId == R.id.imageView4) {

            // id 0 opens the full photo with only the bar title hidden; any other id toggles the
            // like with animation.
            if (id == 0){
                getSupportActionBar().setDisplayShowTitleEnabled(false);
                FragmentTransaction ft3 = getSupportFragmentManager().beginTransaction();
                FotoFragmentUnluSiirler fragment = new FotoFragmentUnluSiirler();

                Bundle bundle = new Bundle();


                bundle.putString("foto", dataArrayKayitlar.get(position).getFotoid());

                fragment.setArguments(bundle);

                ft3.add(R.id.ffff, fragment, "HELLO");

                ft3.addToBackStack("my_dis_fragment");
                ft3.commit();

            }else{
                sendBegeniHangiKayit = dataArrayKayitlar.get(position).getSiirid();
                posForBegeni = position;
                karsitarafidfortoplambegeniartir = dataArrayKayitlar.get(posForBegeni).getKisiid();
                sendBegeni();

                if (dataArrayKayitlar.get(posForBegeni).getBegendimMi().equals("0")) {

                    prepare_data_kayitlar = new UnluSairlerinSiirleriData();
                    prepare_data_kayitlar.setBaslik(dataArrayKayitlar.get(posForBegeni).getBaslik());
                    prepare_data_kayitlar.setKisiisim(dataArrayKayitlar.get(posForBegeni).getKisiisim());
                    prepare_data_kayitlar.setSiir(dataArrayKayitlar.get(posForBegeni).getSiir());
                    prepare_data_kayitlar.setSiirid(dataArrayKayitlar.get(posForBegeni).getSiirid());
                    prepare_data_kayitlar.setKisiid(dataArrayKayitlar.get(posForBegeni).getKisiid());
                    prepare_data_kayitlar.setFotoid(dataArrayKayitlar.get(posForBegeni).getFotoid());
                    int forintkalp = Integer.parseInt(dataArrayKayitlar.get(posForBegeni).getKalp());
                    forintkalp++;
                    yeniSayi = ""+forintkalp;
                    prepare_data_kayitlar.setOkuma(dataArrayKayitlar.get(posForBegeni).getOkuma());
                    prepare_data_kayitlar.setYorum(dataArrayKayitlar.get(posForBegeni).getYorum());
                    prepare_data_kayitlar.setKalp(yeniSayi);
                    prepare_data_kayitlar.setBegendimMi("1");
                    prepare_data_kayitlar.setGorulduMu(dataArrayKayitlar.get(posForBegeni).getGorulduMu());
                    dataArrayKayitlar.set(posForBegeni,prepare_data_kayitlar);
                    adapter.notifyDataSetChanged();

                    animFadein = AnimationUtils.loadAnimation(UnluSairlerinSiirleri.this,
                            R.anim.kalpgibi);

                    kalp.setAnimation(animFadein);
                    kalp.startAnimation(animFadein);
                }else {

                    prepare_data_kayitlar = new UnluSairlerinSiirleriData();
                    prepare_data_kayitlar.setBaslik(dataArrayKayitlar.get(posForBegeni).getBaslik());
                    prepare_data_kayitlar.setKisiisim(dataArrayKayitlar.get(posForBegeni).getKisiisim());
                    prepare_data_kayitlar.setSiir(dataArrayKayitlar.get(posForBegeni).getSiir());
                    prepare_data_kayitlar.setSiirid(dataArrayKayitlar.get(posForBegeni).getSiirid());
                    prepare_data_kayitlar.setKisiid(dataArrayKayitlar.get(posForBegeni).getKisiid());
                    prepare_data_kayitlar.setFotoid(dataArrayKayitlar.get(posForBegeni).getFotoid());
                    int sayi = Integer.parseInt(dataArrayKayitlar.get(posForBegeni).getKalp());
                    if (sayi == 0) {

                        yeniSayi = "" + sayi;
                    } else {

                        yeniSayi = "" + (sayi - 1);
                    }

                    prepare_data_kayitlar.setOkuma(dataArrayKayitlar.get(posForBegeni).getOkuma());
                    prepare_data_kayitlar.setYorum(dataArrayKayitlar.get(posForBegeni).getYorum());
                    prepare_data_kayitlar.setKalp(yeniSayi);
                    prepare_data_kayitlar.setBegendimMi("0");
                    prepare_data_kayitlar.setGorulduMu(dataArrayKayitlar.get(posForBegeni).getGorulduMu());
                    dataArrayKayitlar.set(posForBegeni, prepare_data_kayitlar);
                    adapter.notifyDataSetChanged();

                    animFadein = AnimationUtils.loadAnimation(UnluSairlerinSiirleri.this,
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

            }

        } else if (viewId == R.id.textView63) {

            // The likers dialog opens only when the row's count is not "0".
            if (!dataArrayKayitlar.get(position).getKalp().equals("0")){

                AlertDialog.Builder builder1 = new AlertDialog.Builder(this);

                LayoutInflater inflater = (LayoutInflater)getSystemService(Context.LAYOUT_INFLATER_SERVICE);
                View alertLayout = inflater.inflate(R.layout.alert_begeni, null);

                // Both fields must be set before begenenlerAl, whose request parameters and
                // response handler read them.
                lvForBegeni = alertLayout.findViewById(R.id.lvforbegeni);
                send_kayitid_for_begenenler_al = dataArrayKayitlar.get(position).getSiirid();

                prog = alertLayout.findViewById(R.id.progressBar2);
                // The spinner shows until begenenlerAl fills the dialog's list.
                prog.setVisibility(View.VISIBLE);

                begenenlerAl();


                // The OK button has an empty handler, so it only closes the dialog.
                builder1.setPositiveButton(getText(R.string.tmm).toString(),
                        new DialogInterface.OnClickListener() {
                            public void onClick(DialogInterface dialog, int id) {

                            }
                        });



                builder1.setView(alertLayout);

                AlertDialog alert2 = builder1.create();

                // AlertDialog creates its buttons in show(), so getButton and the background
                // change must come after this call.
                alert2.show();

                if (alert2.getWindow() != null){

                    // In night mode the dialog gets the theme's alert background and a white OK
                    // button.
                    if (nightMode.equals("1")){

                        TypedValue typedValueColorPrimaryDark = new TypedValue();
                        getTheme().resolveAttribute(R.attr.alertbackground, typedValueColorPrimaryDark, true);
                        colorFromTheme = typedValueColorPrimaryDark.data;
                        alert2.getWindow().setBackgroundDrawable(new ColorDrawable(colorFromTheme));
                        Button buttonbasic = alert2.getButton(DialogInterface.BUTTON_POSITIVE);

                        buttonbasic.setTextColor(Color.WHITE);


                    }

                }

                alert2.getButton(DialogInterface.BUTTON_NEGATIVE);

            }
        }
    }






    /**
     * Posts the poet name, user id and token, then parses a JSON object whose TAG_ANAKISIM array
     * holds one object per poem, appending one row per element.
     */
    private void KayitlariAl() {
        StringRequest stringRequest = new StringRequest(Request.Method.POST,
                "https://www.poemserver.example/telriza/getUnluSairlerinSiirleri.php", new Response.Listener<String>() {

            @Override
            public void onResponse(String response) {
                // Hides the progress on both paths before parsing.
                gelenlerJson = response;

                if (gelenlerJson == null){

                    pb.setVisibility(View.INVISIBLE);

                }else {

                    pb.setVisibility(View.INVISIBLE);

                    try {
                        JSONObject jsonObj = new JSONObject(gelenlerJson);
                        // A missing array key throws JSONException before any row is added; a
                        // missing key inside an element stops the loop, leaving earlier rows in
                        // the list.
                        gelenkayitlar = jsonObj.getJSONArray(TAG_ANAKISIM);


                        // looping through all poems
                        for (int i = 0; i < gelenkayitlar.length(); i++) {

                            JSONObject s = gelenkayitlar.getJSONObject(i);
                            isim = s.getString(TAG_KISI_ISIM);
                            gelensairid = s.getString(TAG_SAIR_ID);

                            baslik = s.getString(TAG_BASLIK);
                            siir = s.getString(TAG_SIIR);
                            siirid = s.getString(TAG_SIIR_ID);
                            okuma = s.getString(TAG_OKUMA);
                            cevap = s.getString(TAG_CEVAP);
                            begeniForCard = s.getString(TAG_BEGENI);
                            begendimmi = s.getString(TAG_BEGENDIMMI);
                            okundumu = s.getString(TAG_OKUNDUMU);



                            prepare_data_kayitlar = new UnluSairlerinSiirleriData();
                            prepare_data_kayitlar.setBaslik(baslik);
                            prepare_data_kayitlar.setSiir(siir);
                            prepare_data_kayitlar.setKisiid(gelensairid);

                            // The id must parse as an int, or parseInt throws
                            // NumberFormatException, which the JSONException catch does not cover.
                            int forFotoId = Integer.parseInt(siirid);

                            // Ids up to 25 reuse the id as photo id, so poem "12" shows photo
                            // "12". Larger ids get a random photo from 1 to 99, since nextInt(99)
                            // gives 0 to 98 plus 1, and it can change on each load.
                            if(forFotoId <= 25){
                                prepare_data_kayitlar.setFotoid(siirid);

                            }else {

                                Random random1 = new Random();
                                int random2 = 1;
                                int sampleSize = 99;

                                int forFotoIdYeni = random1.nextInt(sampleSize) + random2;
                                prepare_data_kayitlar.setFotoid("" + forFotoIdYeni);
                            }
                            prepare_data_kayitlar.setSiirid(siirid);
                            prepare_data_kayitlar.setKisiisim(isim);
                            prepare_data_kayitlar.setOkuma(okuma);
                            prepare_data_kayitlar.setYorum(cevap);
                            prepare_data_kayitlar.setKalp(begeniForCard);
                            prepare_data_kayitlar.setBegendimMi(begendimmi);
                            prepare_data_kayitlar.setGorulduMu(okundumu);

                            // A new adapter is built and set for each element, so after the loop
                            // the list shows the last one, built over the full shared list. An
                            // empty array sets no adapter at all.
                            dataArrayKayitlar.add(prepare_data_kayitlar);
                            adapter = new UnluSairlerinSiirleriAdapter(UnluSairlerinSiirleri.this, dataArrayKayitlar);

                            listView.setAdapter(adapter);


                        }

                        // The scroll position is restored after all rows are added; without a
                        // "scroll" extra the list stays at the top.
                        Intent forReloadData = getIntent();
                        String set_listview_position = forReloadData.getStringExtra("scroll");
                        if (set_listview_position != null){


                            int forSetScrollPos = Integer.parseInt(set_listview_position);
                            listView.setSelection(forSetScrollPos);


                        }




                    } catch (final JSONException e) {

                        // Parse errors are only printed; rows added before the error remain
                        // visible.
                        e.printStackTrace();

                    }
                }

            }

        }, new Response.ErrorListener() {

            @Override
            public void onErrorResponse(VolleyError error) {
                // Any network error shows the no-connection toast.
                displayToast(getText(R.string.noi).toString());
            }
        }) {

            @Override
            protected Map<String, String> getParams() throws AuthFailureError {
                Map<String, String> params = new HashMap<String, String>();


                // The poet is identified by the name from the "siirtip" extra.
                params.put("sair_isim",gonderilenTip);
                params.put("kisi_id_telriza",kisiid);
                params.put("token",usertoken);





                return params;
            }

        };
        MySingleton.getmInstance(UnluSairlerinSiirleri.this).addToRequestque(stringRequest);
    }






    /**
     * Fetches the users who liked the poem in send_kayitid_for_begenenler_al and shows them in the
     * current likers dialog.
     */
    private void begenenlerAl(){
        StringRequest stringRequest = new StringRequest(Request.Method.POST,
                "https://www.poemserver.example/telriza/BegenenlerAlG.php", new Response.Listener<String>() {

            @Override
            public void onResponse(String response) {
                gelenlerJsonForBegenenler = response;

                // Each element of the TAG_BEGENENLER_ANAKISIM array needs both liker keys, or
                // getString throws into the catch.
                if (gelenlerJsonForBegenenler != null){

                    try {
                        JSONObject jsonObj = new JSONObject(gelenlerJsonForBegenenler);
                        gelenkayitlarForBegenenler = jsonObj.getJSONArray(TAG_BEGENENLER_ANAKISIM);
                        // A new list per response, so reopening the dialog never shows stale
                        // likers.
                        dataArrayForBegeniler = new ArrayList<BegenilerData>();



                        // looping through everyone who liked the poem
                        for (int i = 0; i < gelenkayitlarForBegenenler.length(); i++) {

                            JSONObject s = gelenkayitlarForBegenenler.getJSONObject(i);
                            gelen_begenen_kisi_id = s.getString(TAG_BEGENEN_KISI_ID);
                            begenen_isim = s.getString(TAG_BEGENEN_ISIM);


                            prepare_begeniler = new BegenilerData();
                            prepare_begeniler.setKisiidforfoto(gelen_begenen_kisi_id);

                            prepare_begeniler.setIsim(begenen_isim);


                            dataArrayForBegeniler.add(prepare_begeniler);



                        }
                        // A local BegenilerForAdapter, separate from the poem adapter field, which
                        // stays untouched.
                        BegenilerForAdapter adapter = new BegenilerForAdapter(UnluSairlerinSiirleri.this, dataArrayForBegeniler);
                        lvForBegeni.setAdapter(adapter);
                        // Only this success path hides the spinner; the error listener below does
                        // nothing.
                        prog.setVisibility(View.GONE);







                    } catch (final JSONException e) {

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
                Map<String, String> params = new HashMap<String, String>();


                // The poem id comes from the field set by the textView63 branch just before this
                // call.
                params.put("kisi_id_telriza",kisiid);
                params.put("hangi_siir",send_kayitid_for_begenenler_al);
                params.put("token",usertoken);


                return params;
            }

        };
        MySingleton.getmInstance(UnluSairlerinSiirleri.this).addToRequestque(stringRequest);

    }


    /**
     * Posts the same like request whatever the local state is; nothing in it tells a like from an
     * unlike. The response and errors are ignored, so a failed post is not reflected in the list.
     */
    private void sendBegeni() {
        final String hangiSiir = sendBegeniHangiKayit;
        final String sahipId = karsitarafidfortoplambegeniartir;
        StringRequest stringRequest = new StringRequest(Request.Method.POST,
                "https://www.poemserver.example/telriza/BegenUnluG.php", new Response.Listener<String>() {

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
                // Volley calls getParams when it builds the request body, not when the request is
                // queued, so this row's values are copied when the request is created.
                Map<String, String> params = new HashMap<String, String>();


                params.put("kisi_id_telriza", kisiid);
                params.put("hangi_siir", hangiSiir);
                // The poem owner's id taken from the row, sent along with the poem id.
                params.put("toplam_begeni_icin_kisiidal", sahipId);

                params.put("token", usertoken);


                return params;
            }

        };
        // The same retry policy as the status posts: timeout 0, one retry, backoff 1.
        int socketTimeout = 0;
        RetryPolicy policy = new DefaultRetryPolicy(socketTimeout, 1, 1f);
        stringRequest.setRetryPolicy(policy);
        MySingleton.getmInstance(UnluSairlerinSiirleri.this).addToRequestque(stringRequest);
    }


    /**
     * Moves the view up by density pixels at once and returns an animator that slides it back to
     * 0; for density 48 it starts at -48. The animator is not started, so the caller must call
     * start().
     */
    public static ObjectAnimator createTopDownAnimation(View view, AnimatorListenerAdapter animatorListener, float density) {
        view.setTranslationY(-density);
        ObjectAnimator anim = ObjectAnimator.ofFloat(view, "translationY", 0f);
        anim.removeAllListeners();
        // A null listener is allowed and simply adds none.
        if (animatorListener != null) {
            anim.addListener(animatorListener);
        }
        return anim;
    }

    /**
     * Shows a dialog with the profile photo for idleri. The view argument is not read, and a
     * second tap within the shared gap is ignored.
     */
    public void profilFotoGoster(View v,final String idleri, final String isimleri) {

        // The keyboard is hidden before the throttle check, so even an ignored tap hides it.
        hideKeyboard(UnluSairlerinSiirleri.this);


        // With the last accepted tap at 10000 ms, a tap at 10300 ms is dropped because 300 < 500,
        // and one at 10600 ms is accepted.
        if (SystemClock.elapsedRealtime() - lastClickTime < DOUBLE_CLICK_TIME_DELTA) {
            return;
        }

        // Preventing multiple clicks
        lastClickTime = SystemClock.elapsedRealtime();

        android.app.AlertDialog.Builder builder1 = new android.app.AlertDialog.Builder(UnluSairlerinSiirleri.this);


        LayoutInflater inflater = (LayoutInflater)getSystemService(LAYOUT_INFLATER_SERVICE);
        final View alertLayout = inflater.inflate(R.layout.kisi_profil_alert, null);

        foto = alertLayout.findViewById(R.id.imageView3);





        // The photo address is built from idleri twice, center-cropped to 496 by 496 pixels, and
        // loaded with both memory and disk cache bypassed, so every opening downloads it again;
        // the placeholder stays on error.
        Picasso.with(UnluSairlerinSiirleri.this)

                .load("https://www.poemserver.example/telriza/telrizaProfilPhotos/"+idleri+"/"+idleri+".jpg")
                .placeholder(R.drawable.eses)
                .centerCrop()
                .resize(496,496)

                .memoryPolicy(MemoryPolicy.NO_CACHE)
                .networkPolicy(NetworkPolicy.NO_CACHE)


                .into(foto, new Callback() {
                    @Override
                    public void onSuccess() {
                    }

                    @Override
                    public void onError() {


                    }
                });





        // The profile button is added only for other users, so the user's own photo dialog has
        // just the close button.
        if (!idleri.equals(kisiid)) {

            builder1.setNeutralButton(getText(R.string.profil).toString(),
                    new DialogInterface.OnClickListener() {
                        public void onClick(DialogInterface dialog, int id) {

                            // Marks the source screen before opening the profile; commit() stores
                            // it synchronously.
                            SharedPreferences sharedNeredenMessageActivity = getSharedPreferences("profilneredengeciliyor", MODE_PRIVATE);
                            SharedPreferences.Editor editor = sharedNeredenMessageActivity.edit();
                            editor.putString("profilgecis","discover");
                            editor.commit();

                            Intent myIntent = new Intent(UnluSairlerinSiirleri.this, KisiProfilYeni.class);
                            myIntent.putExtra("kisi_id", idleri);
                            myIntent.putExtra("kisi_isim", isimleri);
                            myIntent.putExtra("konutip", gonderilenTip);
                            startActivity(myIntent);
                            finish();

                        }
                    });






        }




        // The close button has an empty handler and only dismisses the dialog.
        builder1.setPositiveButton(getText(R.string.kpt).toString(),
                new DialogInterface.OnClickListener() {
                    public void onClick(DialogInterface dialog, int id) {

                    }
                });




        builder1.setView(alertLayout);

        android.app.AlertDialog alert2 = builder1.create();

        alert2.show();

        // Buttons and window exist only after show(), so night colors are applied here.
        if (alert2.getWindow() != null){

            if (nightMode.equals("1")){

                TypedValue typedValueColorPrimaryDark = new TypedValue();
                getTheme().resolveAttribute(R.attr.alertbackground, typedValueColorPrimaryDark, true);
                colorFromTheme = typedValueColorPrimaryDark.data;
                alert2.getWindow().setBackgroundDrawable(new ColorDrawable(colorFromTheme));
                Button buttonPositive = alert2.getButton(DialogInterface.BUTTON_POSITIVE);
                Button buttonNegative = alert2.getButton(DialogInterface.BUTTON_NEGATIVE);
                Button buttonNeutral = alert2.getButton(DialogInterface.BUTTON_NEUTRAL);

                // Below API 20 (KITKAT_WATCH) the buttons get black text, and white from API 20
                // up.
                if (Build.VERSION.SDK_INT < Build.VERSION_CODES.KITKAT_WATCH){
                    buttonPositive.setTextColor(Color.BLACK);
                    buttonNegative.setTextColor(Color.BLACK);
                    buttonNeutral.setTextColor(Color.BLACK);
                }else{
                    buttonPositive.setTextColor(Color.WHITE);
                    buttonNegative.setTextColor(Color.WHITE);
                    buttonNeutral.setTextColor(Color.WHITE);
                }


            }

        }



    }

    /**
     * Static and usable with any activity; profilFotoGoster calls it before showing its dialog.
     */
    public static void hideKeyboard(Activity activity) {
        InputMethodManager inputManager = (InputMethodManager) activity.getSystemService(Context.INPUT_METHOD_SERVICE);
        //Find the currently focused view, so we can grab the correct window token from it.
        View view = activity.getCurrentFocus();
        //If no view currently has focus, create a new one, just so we can grab a window token from it
        if (view == null) {
            view = new View(activity);
        }
        inputManager.hideSoftInputFromWindow(view.getWindowToken(), 0);
    }

    // Marks a poem as read when it scrolls into view and reports it to the server
    public void onEnter(int position) {

        // The first five positions are always processed. Beyond that, at most one row is processed
        // per second, and the clock is shared with profilFotoGoster. A row skipped here stays unread
        // and is tried again the next time it enters the view.
        if (position > 4){

            if (SystemClock.elapsedRealtime() - lastClickTime < 1000L){
                return;
            }

            lastClickTime = SystemClock.elapsedRealtime();

        }

        // Only unread rows change: the copy keeps every field and sets the read flag to "1" before
        // the request is sent. The error listener is empty, so a failed post leaves the row marked
        // read.
        if (dataArrayKayitlar.get(position).getGorulduMu().equals("0")){
            prepare_data_kayitlar = new UnluSairlerinSiirleriData();
            prepare_data_kayitlar.setBaslik(dataArrayKayitlar.get(position).getBaslik());
            prepare_data_kayitlar.setKisiisim(dataArrayKayitlar.get(position).getKisiisim());
            prepare_data_kayitlar.setSiir(dataArrayKayitlar.get(position).getSiir());
            prepare_data_kayitlar.setSiirid(dataArrayKayitlar.get(position).getSiirid());

            prepare_data_kayitlar.setFotoid(dataArrayKayitlar.get(position).getFotoid());
            prepare_data_kayitlar.setKisiid(dataArrayKayitlar.get(position).getKisiid());
            prepare_data_kayitlar.setOkuma(dataArrayKayitlar.get(position).getOkuma());
            prepare_data_kayitlar.setYorum(dataArrayKayitlar.get(position).getYorum());
            prepare_data_kayitlar.setKalp(dataArrayKayitlar.get(position).getKalp());
            prepare_data_kayitlar.setBegendimMi(dataArrayKayitlar.get(position).getBegendimMi());
            prepare_data_kayitlar.setGorulduMu("1");
            dataArrayKayitlar.set(position,prepare_data_kayitlar);
            // Redraws so the row shows as read at once.
            adapter.notifyDataSetChanged();

            StringRequest stringRequest = new StringRequest(Request.Method.POST,
                    "https://www.poemserver.example/telriza/okumaEkleinsertUnluG.php", new Response.Listener<String>() {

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
                    // The poem id is read from the list when Volley builds the body, so it is
                    // whichever row sits at this position at that moment.
                    params.put("hangi_siir", dataArrayKayitlar.get(position).getSiirid());
                    params.put("token", usertoken);


                    return params;
                }

            };
            // Same retry policy as the other fire-and-forget posts.
            int socketTimeout = 0;
            RetryPolicy policy = new DefaultRetryPolicy(socketTimeout, 1, 1f);
            stringRequest.setRetryPolicy(policy);
            MySingleton.getmInstance(UnluSairlerinSiirleri.this).addToRequestque(stringRequest);

        }



    }

    /**
     * The scroll listener calls this for each row leaving the view; the body is empty, so those
     * calls change nothing.
     */
    public void onExit(int position) {

    }

    /**
     * Formats the current time as day-month and 24-hour time, with no year, in the device's
     * default time zone and locale. The Calendar step gives the same instant as the raw timestamp.
     */
    public String getCurrentTimeYeni(){
        long timestamp = System.currentTimeMillis();

        Calendar cal = Calendar.getInstance();
        cal.setTimeInMillis(timestamp);

        SimpleDateFormat sdf = new SimpleDateFormat("dd-MM HH:mm");

        return sdf.format(cal.getTime());

    }







}
