/*
 * Shows the books of one user profile in a list and lets the signed-in user like, unlike, comment
 * on, open and inspect them. onCreate reads the theme, the signed-in id and the token from shared
 * preferences and the viewed profile id from the intent. KayitlariAl then posts these to the
 * server and turns the returned JSON array into SiirKitaplariData rows for the adapter. Taps and
 * long presses on a row do one of several things: change its like count locally and report it
 * through sendBegeni, open KitapOku or the comment screen, or open a dialog of likers that
 * begenenlerAl fills. onResume and onPause post online and offline status, and the up and back
 * paths return to KisiProfilYeni with the profile id that came in. Helper dialogs show a user's
 * picture or badge, and the share helpers draw text onto an image and hand it to one chosen app.
 */
package com.telriza.telriza.telriza;

import android.animation.AnimatorListenerAdapter;
import android.animation.ObjectAnimator;
import android.app.Activity;
import android.content.ContentResolver;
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
import android.os.Build;
import android.os.Bundle;
import android.os.SystemClock;
import android.provider.MediaStore;
import android.text.Layout;
import android.text.StaticLayout;
import android.text.TextPaint;
import android.util.TypedValue;
import android.view.ContextThemeWrapper;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.Menu;
import android.view.MenuInflater;
import android.view.MenuItem;
import android.view.View;
import android.view.animation.Animation;
import android.view.animation.AnimationSet;
import android.view.animation.AnimationUtils;
import android.view.inputmethod.InputMethodManager;
import android.widget.AdapterView;
import android.widget.BaseAdapter;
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

import com.android.volley.AuthFailureError;
import com.android.volley.DefaultRetryPolicy;
import com.android.volley.Request;
import com.android.volley.Response;
import com.android.volley.VolleyError;
import com.android.volley.toolbox.StringRequest;
import com.google.android.gms.ads.AdRequest;
import com.google.android.material.bottomnavigation.BottomNavigationView;
import com.squareup.picasso.Callback;
import com.squareup.picasso.MemoryPolicy;
import com.squareup.picasso.NetworkPolicy;
import com.squareup.picasso.Picasso;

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
 * Serves as its own item click listener for the book list; the long-click listener is an anonymous
 * class set in onCreate. Many fields below are scratch slots that KayitlariAl overwrites for every
 * record, so after a fetch they only mirror the last record parsed. The state a click handler
 * reads is dataArrayKayitlar, not those slots.
 */
public class KitaplarKisiProfil extends AppCompatActivity implements AdapterView.OnItemClickListener {
    /**
     * Book id of the row whose like is being toggled. Both click paths write it just before
     * sendBegeni copies it into the request.
     */
    private String sendBegeniHangiKayit;
    /**
     * Key of the array of book records in the KayitlariAl response. The TAG constants that follow
     * are the keys read from each record, and every one of them must be present or getString
     * throws.
     */
    private static final String TAG_ANAKISIM = "telrizaSiirKitaplari";
    private static final String TAG_ACIKLAMA = "aciklama";
    private static final String TAG_BEGENDIMMI = "begendimi";
    private static final String TAG_BEGENEN_ISIM = "kisi_isim_begenen";
    private static final String TAG_BEGENEN_KISI_ID = "kisi_id_begenen";
    private static final String TAG_BEGENI = "begeni_sayi";
    private static final String TAG_CEVAP = "yorum";
    private static final String TAG_FOTOID = "fotoid";
    /**
     * The book's own id is read from the plain key "id" and later travels as kitapid, kayitid or
     * hangi_siir depending on the receiver.
     */
    private static final String TAG_HANGI_KITAP = "id";
    /**
     * Owner's user id. KayitlariAl stores it with setKisifoto, so getKisifoto on a row returns
     * this id, which is used for ownership checks and as the owner sent with likes.
     */
    private static final String TAG_KISI_ID = "kisi_id_telriza";
    private static final String TAG_KISI_ISIM = "kisi_isim";
    private static final String TAG_KITAP_ISIM = "kitap_ismi";
    /**
     * TAG_KITAP_TIP and TAG_KITAP_TIP_ING are alternatives, and KayitlariAl keeps just one of them
     * per record, chosen by ingmi.
     */
    private static final String TAG_KITAP_TIP = "siir_tip";
    private static final String TAG_KITAP_TIP_ING = "siir_tip_ing";
    private static final String TAG_OKUMA = "okunma";
    private static final String TAG_PREMIUM = "premium";
    private static final String TAG_SAAT = "saat";
    private static final String TAG_SIIR_SAYI = "siir_sayi";
    private static final String TAG_TUY = "tuy";
    // kayitlar JSONArray
    private JSONArray gelenkayitlar = null;
    private int forKayitid;
    /**
     * Key of the likers array in the begenenlerAl response; each element carries kisi_id_begenen
     * and kisi_isim_begenen.
     */
    private static final String TAG_BEGENENLER_ANAKISIM = "telrizaKitapBegenenler";
    private JSONArray gelenkayitlarForBegenenler = null;
    private boolean b = false;
    public BottomNavigationView navigation;
    /**
     * Taps closer together than 500 ms are ignored. lastClickTime is static and shared by
     * profilFotoGoster and tuyGoster, so a tap in one also debounces the other, across
     * instances.
     */
    public static final long DOUBLE_CLICK_TIME_DELTA = 500;//milliseconds
    /**
     * Holds SystemClock.elapsedRealtime at the last accepted tap. That clock counts from boot and
     * keeps running in sleep, so changing the wall clock does not affect the debounce.
     */
    public static  long lastClickTime = 0;
    /**
     * The adapter is only assigned inside the KayitlariAl response loop. The like
     * handlers call notifyDataSetChanged on it, so they depend on at least one record having been
     * loaded.
     */
    private BaseAdapter adapter;
    /**
     * Rows in list order, where index i is list position i; every click handler relies on this
     * when it calls get(position). Only KayitlariAl appends to it, and the like handlers replace
     * single entries in place.
     */
    ArrayList<SiirKitaplariData> dataArrayKayitlar;
    /**
     * Likers for the dialog currently open, rebuilt from nothing on each begenenlerAl response.
     */
    ArrayList<BegenilerData> dataArrayForBegeniler;
    //Player
    private MediaPlayer mPlayer = null;
    private boolean isplaying = false;
    private int tiklananDinlePos;
    private String kitapid;
    //fragment
    private Fragment fragment;
    private FragmentManager fragmentManager;
    private int posForPaylas;
    /**
     * Owner's user id of the row being liked, which sendBegeni sends as
     * toplam_begeni_icin_kisiidal.
     */
    private String karsitarafidfortoplambegeniartir;
    private String sikayetKarsi;
    private String displayMiProgessMi ="";
    private  String gelenlerJson=null;
    private  String gelenlerJsonForBegenenler=null;
    /**
     * Scratch slots filled from one record at a time in KayitlariAl before being copied into a
     * SiirKitaplariData.
     */
    private String kisi_id;
    private String begeniForCard;
    private String begendimmi;
    private String premium;
    private String siirsayi;
    private String fotoid;
    private String isim;
    private String hangiTip;
    private String tiping;
    private String begenen_isim;
    private String gelen_begenen_kisi_id;
    private String kitapisim;
    private String aciklama;
    private String okuma;
    private String cevap;
    private String saat;
    private String tuy;

    private AnimationSet animation;
    private CardView cc1;
    private ListView listView;

    private ProgressBar progressbar;

    /**
     * Written only by Connected(), so callers must call Connected() first and read this
     * afterwards, as showPopupMenu does.
     */
    private boolean isConnected;

    private Animation animFadein;

    /**
     * lvForBegeni and prog point into the likers dialog opened most recently, and begenenlerAl's
     * response writes into whatever they hold when it arrives.
     */
    private ListView lvForBegeni;

    private ProgressBar prog;

    /**
     * Heart image in the activity layout, not in a row; the long-press handler animates this one
     * view whatever row was pressed.
     */
    private ImageView kalp;

    private boolean begendimkontrol = false;

    /**
     * List position of the row being toggled, kept alongside sendBegeniHangiKayit so the local
     * update hits the same row the request names.
     */
    private int posForBegeni;

    /**
     * Book id whose likers begenenlerAl fetches, set in onItemClick right before that call.
     */
    private String send_kayitid_for_begenenler_al;

    private String yeniSayi;

    private TextView tipaction;
    private TextView konulargecis;

    private ImageView oval;
    /**
     * Row under construction, used by KayitlariAl and by each like path. Each use starts with a
     * new instance, so rows already in the list are never changed through it.
     */
    SiirKitaplariData prepare_data_kayitlar;
    BegenilerData prepare_begeniler;

    private ImageView ovalalert;
    private String hediyeid;
    private String hediyeAktifMi;
    private TextView acilisuyari;
    private ImageView acilisev;
    private ProgressBar pacilis;
    private ImageViewRounded foto;
    /**
     * Signed-in user's id from the sharedpoemiaid preferences, or "" when absent. Every request
     * here sends it as the caller's id.
     */
    private String kisiid;

    private String kisiisim;
    private String renk;

    private ProgressBar pb;

    private ImageView begeni;
    private AdRequest adRequest1;

    private String selectedFilePath;
    /**
     * Read once in onCreate from the usertoken preferences and sent as token with each request, ""
     * when absent.
     */
    private String usertoken;


    private Context wrapper;


    private ImageView sag;
    private ImageView sagPause;
    private TextView sp;
    private TextView miksende;
    private TextView onsaniyenvar;
    private TextView siiryok;
    private String siir;
    private int tip;
    private String font;
    private String konu;
    /**
     * "tr" when the ingmikontrol resource string is "tr", otherwise "ing". onCreate sets it before
     * calling KayitlariAl, so the response handler always finds it set.
     */
    private String ingmi;
    private EditText konuBaslik;
    private ImageView kalpiki;
    private String baslik;
    private String baslikg;
    private String siirg;
    /**
     * Id of the profile being viewed, from the kisi_id extra. It is sent as otheruserid and handed
     * back when leaving by up or back.
     */
    private String kisiidgelen;
    private String kisiisimgelen;
    private TextView eskitelicinyazirenklendir;
    private int colorFromTheme2;
    private String siiryolu;
    /**
     * Dialog background resolved from the alertbackground theme attribute each time a dialog opens
     * in night mode.
     */
    private int colorFromTheme;
    public MenuItem menuItemA;
    public MenuItem menuItemKalemKitapEskiTel;
    private String dinleme;
    private String kayityolu;
    private String dinledimi;
    private String[] KUFURLER;
    private String okundumu;
    private String pathGelen;
    private String reklamkontrol;
    private String onecikmismi;
    private String favori;
    /**
     * "1" selects the night theme in onCreate and the dark dialog styling; any other value,
     * including the default "0", gives the light look.
     */
    private String nightMode;
    private String gonderilenTip;
    private String message;
    private int[] colors;

    /**
     * Fetches who liked the book in send_kayitid_for_begenenler_al and lists them in lvForBegeni.
     * The caller must set lvForBegeni, prog and send_kayitid_for_begenenler_al first, because
     * getParams reads the id when the body is built and the listener writes to the views when the
     * reply comes.
     */
    private void begenenlerAl() {
        StringRequest request;
        // POST with form parameters from getParams; the reply is parsed as a JSON object holding
        // the telrizaKitapBegenenler array.
        request = new StringRequest(Request.Method.POST, "https://www.api-server.example/telriza/BegenenlerAlKitapG.php", new Response.Listener<String>() {
            @Override
            public void onResponse(String response) {
                gelenlerJsonForBegenenler = response;
                if (gelenlerJsonForBegenenler != null) {
                    try {
                        JSONObject jsonObject = new JSONObject(gelenlerJsonForBegenenler);
                        gelenkayitlarForBegenenler = jsonObject.getJSONArray(TAG_BEGENENLER_ANAKISIM);
                        dataArrayForBegeniler = new ArrayList<>();
                        // An empty array gives an empty list, and the spinner is still hidden
                        // below.
                        for (int i = 0; i < gelenkayitlarForBegenenler.length(); i++) {
                            JSONObject c = gelenkayitlarForBegenenler.getJSONObject(i);
                            gelen_begenen_kisi_id = c.getString(TAG_BEGENEN_KISI_ID);
                            begenen_isim = c.getString(TAG_BEGENEN_ISIM);
                            prepare_begeniler = new BegenilerData();
                            prepare_begeniler.setKisiidforfoto(gelen_begenen_kisi_id);
                            prepare_begeniler.setIsim(begenen_isim);
                            dataArrayForBegeniler.add(prepare_begeniler);
                            }
                        // Each response builds a new adapter over a new list, so likers from an
                        // earlier dialog are never mixed in.
                        lvForBegeni.setAdapter(new BegenilerForAdapter(KitaplarKisiProfil.this, dataArrayForBegeniler));
                        prog.setVisibility(View.GONE);
                    }
                    catch (JSONException e) {
                        e.printStackTrace();

                    }
                }
            }

        }, new Response.ErrorListener() {
            @Override
            public void onErrorResponse(VolleyError error) {
                // On a network or server error the spinner is hidden and a no-connection toast
                // shown, and the list stays empty.
                prog.setVisibility(View.GONE);
                displayToast(getText(R.string.noi).toString());
                }
        })
        {
            @Override
            protected Map<String, String> getParams() throws AuthFailureError {
                Map<String, String> params = new HashMap<>();
                // kisi_id_telriza is the caller and hangi_siir the book, the same names sendBegeni
                // uses.
                params.put("kisi_id_telriza", kisiid);
                params.put("hangi_siir", send_kayitid_for_begenenler_al);
                params.put("token", usertoken);
                return params;
            }
        };

        // Volley delivers the listener callbacks on the main thread, so they may touch views
        // directly.
        MySingleton.getmInstance(KitaplarKisiProfil.this).addToRequestque(request);
    }
    /**
     * Posts a like toggle for the row chosen last. Liking and unliking send the same request with
     * no parameter saying which, so the server decides the direction. Both the response and any
     * error are ignored, so the count on screen comes only from the local update the caller makes.
     */
    private void sendBegeni() {
        // Copied into finals now because getParams runs later, when Volley builds the body; a
        // second tap on another row before then would otherwise change what this request sends.
        final String hangiSiir = sendBegeniHangiKayit;
        final String sahipId = karsitarafidfortoplambegeniartir;
        StringRequest request = new StringRequest(Request.Method.POST, "https://www.api-server.example/telriza/BegenGKitaplar.php", new Response.Listener<String>() {
            @Override
            public void onResponse(String response) {

            }
        }, new Response.ErrorListener() {
            @Override
            public void onErrorResponse(VolleyError error) {

            }
        })
        {
            @Override
            protected Map<String, String> getParams() throws AuthFailureError {
                Map<String, String> params = new HashMap<>();
                params.put("kisi_id_telriza",kisiid);
                params.put("hangi_siir",hangiSiir);
                params.put("toplam_begeni_icin_kisiidal",sahipId);
                params.put("token", usertoken);
                return params;
            }
        };
        // DefaultRetryPolicy with an initial timeout of 0 ms, one retry and a backoff multiplier
        // of 1.0; the online, offline and report posts use the same policy.
        request.setRetryPolicy(new DefaultRetryPolicy(0,1,1.0f));
        MySingleton.getmInstance(KitaplarKisiProfil.this).addToRequestque(request);
    }

    /**
     * Work runs in this order: theme, then super.onCreate and the layout, then the stored and
     * passed-in values, then KayitlariAl and the list listeners.
     */
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        SharedPreferences settingsN = getSharedPreferences("nightmode",MODE_PRIVATE);
        nightMode =settingsN.getString("nightmode","0");
        // setTheme must come before super.onCreate and setContentView, or the night theme would
        // not reach the inflated views.
        if(nightMode.equals("1")){
            setTheme(R.style.AppThemeNight);
        }
        super.onCreate(savedInstanceState);
        SharedPreferences settingsreklam = getSharedPreferences("sharedreklam", MODE_PRIVATE);
        reklamkontrol=settingsreklam.getString("reklam","");
        SharedPreferences settings2333 = getSharedPreferences("usertoken", MODE_PRIVATE);
        usertoken=settings2333.getString("usertoken","");
        setContentView(R.layout.kitaplar_reklamsiz_kisi_profil);
        Intent intent = getIntent();
        // Read under kisi_id and kisiisimgelen, and sent back as kisi_id and kisi_isim by
        // onSupportNavigateUp and onBackPressed.
        kisiidgelen = intent.getStringExtra("kisi_id");
        kisiisimgelen = intent.getStringExtra("kisiisimgelen");
        progressbar = findViewById(R.id.progressBar3);
        siiryok= findViewById(R.id.textView34);
        siiryok.setVisibility(View.INVISIBLE);

        kalp = findViewById(R.id.kalpp);
        pb = findViewById(R.id.progressbar);
        // KayitlariAl's response hides it. Its error listener does nothing, so after a failed
        // request it stays visible.
        pb.setVisibility(View.VISIBLE);

        Telriza appState = ((Telriza)getApplication());
        CharSequence yaziBaslik =getText(R.string.booksbottom).toString();
        setTitle(yaziBaslik);


        // The up arrow leads to onSupportNavigateUp below, which goes to KisiProfilYeni instead of
        // the parent declared for this activity.
        getSupportActionBar().setDisplayHomeAsUpEnabled(true); //add back arrow
        CharSequence ingmikontrol = getText(R.string.ingmikontrol);
        // Decides only which type string KayitlariAl keeps for each row.
        if(ingmikontrol.toString().equals("tr") ){
            ingmi="tr";
        }else{
            ingmi="ing";
        }
        if(Integer.valueOf(Build.VERSION.SDK_INT) >=21){
            displayMiProgessMi="progress";
        }else{
            displayMiProgessMi="display";
        }
        // retrieve kisiid and kisisim
        SharedPreferences kisisp = getSharedPreferences("sharedpoemiaid", MODE_PRIVATE);
        // The stored id and name of the signed-in user, both "" when nothing is stored.
        kisiid = kisisp.getString("poemiano", "");
        SharedPreferences kisiisimsp = getSharedPreferences("sharedisim", MODE_PRIVATE);
        kisiisim = kisiisimsp.getString("isim", "");
        KUFURLER =  getResources().getStringArray(R.array.KUFURLERveFuncord);

        cc1 = findViewById(R.id.ccc);

        listView = findViewById(R.id.listView1);
        listView.setClickable(true);
        listView.setLongClickable(true);
        // Created empty before the fetch, so the adapter and click handlers always have a list,
        // even while the reply is pending.
        dataArrayKayitlar = new ArrayList<>();
        // Asynchronous and returns at once; the listeners below are in place before any row can
        // exist.
        KayitlariAl();
        listView.setOnItemClickListener(this);
        listView.setOnItemLongClickListener(new AdapterView.OnItemLongClickListener() {
            @Override
            public boolean onItemLongClick(AdapterView<?> parent, View view, int position, long id) {
                // Long press toggles the like on the pressed row, like a tap on imageView12 in
                // onItemClick, and also animates the kalp heart.
                sendBegeniHangiKayit = dataArrayKayitlar.get(position).getKitapid();
                posForBegeni=position;
                karsitarafidfortoplambegeniartir = dataArrayKayitlar.get(position).getKisifoto();

                // sendBegeni is queued before the local row changes. It copies
                // sendBegeniHangiKayit and karsitarafidfortoplambegeniartir when it is called, so
                // they must already hold this row's values (set above).
                sendBegeni();
                // Like: the count goes up by one and begendimMi becomes "1". For example, kalp "5"
                // with begendimMi "0" gives kalp "6" with begendimMi "1". getKalp must hold a
                // decimal integer or parseInt throws.
                if(dataArrayKayitlar.get(posForBegeni).getBegendimMi().equals("0")) {
                    // A new row replaces the old one instead of editing it. It carries over the
                    // same fifteen fields KayitlariAl fills, with only kalp and begendimMi
                    // changed, so a field added to KayitlariAl must also be added here and in the
                    // other three like copies.
                    prepare_data_kayitlar = new SiirKitaplariData();
                    int girecekData = Integer.parseInt(dataArrayKayitlar.get(posForBegeni).getKalp()) + 1;
                    yeniSayi ="" +girecekData;
                    if(getText(R.string.ingmikontrol).toString().equals("tr")){
                        prepare_data_kayitlar.setKalp(yeniSayi);

                    }else{
                        prepare_data_kayitlar.setKalp(yeniSayi);
                    }
                    prepare_data_kayitlar.setBegendimMi("1");
                    if(getText(R.string.ingmikontrol).toString().equals("tr")){
                        prepare_data_kayitlar.setTip(dataArrayKayitlar.get(posForBegeni).getTip());
                    }else{
                        prepare_data_kayitlar.setTip(dataArrayKayitlar.get(posForBegeni).getTip());
                    }
                    if(getText(R.string.ingmikontrol).toString().equals("tr")){
                        prepare_data_kayitlar.setKitapisim(dataArrayKayitlar.get(posForBegeni).getKitapisim());

                    }else{
                        prepare_data_kayitlar.setKitapisim(dataArrayKayitlar.get(posForBegeni).getKitapisim());
                    }
                    if(getText(R.string.ingmikontrol).toString().equals("tr")){
                        prepare_data_kayitlar.setAciklama(dataArrayKayitlar.get(posForBegeni).getAciklama());

                    }else{
                        prepare_data_kayitlar.setAciklama(dataArrayKayitlar.get(posForBegeni).getAciklama());
                    }

                    prepare_data_kayitlar.setKisiisim(dataArrayKayitlar.get(posForBegeni).getKisiisim());
                    prepare_data_kayitlar.setOkuma(dataArrayKayitlar.get(posForBegeni).getOkuma());
                    prepare_data_kayitlar.setYorum(dataArrayKayitlar.get(posForBegeni).getYorum());

                    prepare_data_kayitlar.setSaat(dataArrayKayitlar.get(posForBegeni).getSaat());
                    prepare_data_kayitlar.setTuy(dataArrayKayitlar.get(posForBegeni).getTuy());
                    prepare_data_kayitlar.setKisifoto(dataArrayKayitlar.get(posForBegeni).getKisifoto());
                    prepare_data_kayitlar.setKitapid(dataArrayKayitlar.get(posForBegeni).getKitapid());
                    prepare_data_kayitlar.setPremium(dataArrayKayitlar.get(posForBegeni).getPremium());
                    prepare_data_kayitlar.setSiirsayi(dataArrayKayitlar.get(posForBegeni).getSiirsayi());
                    prepare_data_kayitlar.setFotoid(dataArrayKayitlar.get(posForBegeni).getFotoid());
                    // set keeps the row at its position; only the object at posForBegeni changes.
                    dataArrayKayitlar.set(posForBegeni,prepare_data_kayitlar);
                    // Redraws from the list, so the row must be replaced first for the new count
                    // to show.
                    adapter.notifyDataSetChanged(); // notify adapter
                    // kalpgibi marks a like and top_bottom an unlike, both played on the same kalp
                    // view.
                    animFadein = AnimationUtils.loadAnimation(KitaplarKisiProfil.this,
                            R.anim.kalpgibi);

                    kalp.setAnimation(animFadein);
                    kalp.startAnimation(animFadein);


                }else {
                    prepare_data_kayitlar = new SiirKitaplariData();
                    // Unlike: the count drops by one but never below zero. For example "3" gives
                    // "2", and "0" stays "0".
                    int girecekData = Integer.parseInt(dataArrayKayitlar.get(posForBegeni).getKalp()) ;
                    if(girecekData == 0 ){
                        yeniSayi ="" +girecekData ;
                    }else{
                        yeniSayi ="" +(girecekData -1) ;
                    }

                    if(getText(R.string.ingmikontrol).toString().equals("tr")){
                        prepare_data_kayitlar.setKalp(yeniSayi);

                    }else{
                        prepare_data_kayitlar.setKalp(yeniSayi);
                    }
                    prepare_data_kayitlar.setBegendimMi("0");
                    if(getText(R.string.ingmikontrol).toString().equals("tr")){
                        prepare_data_kayitlar.setTip(dataArrayKayitlar.get(posForBegeni).getTip());
                    }else{
                        prepare_data_kayitlar.setTip(dataArrayKayitlar.get(posForBegeni).getTip());
                    }
                    if(getText(R.string.ingmikontrol).toString().equals("tr")){
                        prepare_data_kayitlar.setKitapisim(dataArrayKayitlar.get(posForBegeni).getKitapisim());

                    }else{
                        prepare_data_kayitlar.setKitapisim(dataArrayKayitlar.get(posForBegeni).getKitapisim());
                    }
                    if(getText(R.string.ingmikontrol).toString().equals("tr")){
                        prepare_data_kayitlar.setAciklama(dataArrayKayitlar.get(posForBegeni).getAciklama());

                    }else{
                        prepare_data_kayitlar.setAciklama(dataArrayKayitlar.get(posForBegeni).getAciklama());
                    }

                    prepare_data_kayitlar.setKisiisim(dataArrayKayitlar.get(posForBegeni).getKisiisim());
                    prepare_data_kayitlar.setOkuma(dataArrayKayitlar.get(posForBegeni).getOkuma());
                    prepare_data_kayitlar.setYorum(dataArrayKayitlar.get(posForBegeni).getYorum());

                    prepare_data_kayitlar.setSaat(dataArrayKayitlar.get(posForBegeni).getSaat());
                    prepare_data_kayitlar.setTuy(dataArrayKayitlar.get(posForBegeni).getTuy());
                    prepare_data_kayitlar.setKisifoto(dataArrayKayitlar.get(posForBegeni).getKisifoto());
                    prepare_data_kayitlar.setKitapid(dataArrayKayitlar.get(posForBegeni).getKitapid());
                    prepare_data_kayitlar.setPremium(dataArrayKayitlar.get(posForBegeni).getPremium());
                    prepare_data_kayitlar.setSiirsayi(dataArrayKayitlar.get(posForBegeni).getSiirsayi());
                    prepare_data_kayitlar.setFotoid(dataArrayKayitlar.get(posForBegeni).getFotoid());
                    dataArrayKayitlar.set(posForBegeni,prepare_data_kayitlar);
                    adapter.notifyDataSetChanged(); // notify adapter
                    animFadein = AnimationUtils.loadAnimation(KitaplarKisiProfil.this,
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
                // Returning true consumes the long press, so no item click follows it.
                return true;
            }
        });

    }


    /**
     * Returning false means no options menu is shown for this activity.
     */
    @Override
    public boolean onCreateOptionsMenu(Menu menu) {




        return false;
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item_secilen) {

        return super.onOptionsItemSelected(item_secilen);
    }


    /**
     * Marks the user online on each resume, pairing with the offline post in onPause; the reply is
     * ignored.
     */
    @Override
    protected void onResume() {

        super.onResume();

        StringRequest request1;
        request1 = new StringRequest(Request.Method.POST, "https://www.api-server.example/telriza/cevrimiciOlG.php", new Response.Listener<String>() {
            @Override
            public void onResponse(String response) {

            }
        }, new Response.ErrorListener() {
            @Override
            public void onErrorResponse(VolleyError error) {

            }
        })
        {
            @Override
            protected Map<String, String> getParams() throws AuthFailureError {
                // Only the id and token go here; onPause adds son_gorulme as well.
                Map<String, String> params = new HashMap<>();
                params.put("kisi_id",kisiid);
                params.put("token", usertoken);
                return params;
            }
        };
        request1.setRetryPolicy(new DefaultRetryPolicy(0,1,1.0f));
        MySingleton.getmInstance(KitaplarKisiProfil.this).addToRequestque(request1);

    }

    @Override
    protected void onDestroy() {
        super.onDestroy();

    }

    private static final int MY_PERMISSIONS_REQUEST_PICK = 3;
    private static final int WRITE_PERMISSON_PICK = 4;
    /**
     * Chains two permission prompts. When code 3 is granted, the app asks for
     * WRITE_EXTERNAL_STORAGE under code 4 unless it already holds it. When code 4 is granted, "1"
     * is stored under izinvarmi. A denial or an empty result does nothing.
     */
    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {

        if (requestCode == MY_PERMISSIONS_REQUEST_PICK) {

            if (grantResults.length > 0 && grantResults[0] == PackageManager.PERMISSION_GRANTED) {

                if (ContextCompat.checkSelfPermission(this, android.Manifest.permission.WRITE_EXTERNAL_STORAGE) != PackageManager.PERMISSION_GRANTED) {

                    ActivityCompat.requestPermissions(this, new String[]{android.Manifest.permission.WRITE_EXTERNAL_STORAGE}, WRITE_PERMISSON_PICK);

                }
            }

        }else if (requestCode == WRITE_PERMISSON_PICK) {

            if (grantResults.length > 0 && grantResults[0] == PackageManager.PERMISSION_GRANTED) {

                SharedPreferences settings = getSharedPreferences("izinvarmi", MODE_PRIVATE);
                SharedPreferences.Editor editor = settings.edit();
                String izinvarmi = "1";
                editor.putString("izinvarmi", izinvarmi);
                // commit writes synchronously, so the flag is on disk before the method returns.
                editor.commit();

            }
        }
    }
    /**
     * Posts the offline status with a son_gorulme time from getCurrentTimeYeni, for example "05-03
     * 14:07". The request is queued before super.onPause runs.
     */
    @Override
    protected void onPause() {


        StringRequest request;
        request = new StringRequest(Request.Method.POST, "https://www.api-server.example/telriza/cevrimdisiOlG.php", new Response.Listener<String>() {
            @Override
            public void onResponse(String response) {

            }
        }, new Response.ErrorListener() {
            @Override
            public void onErrorResponse(VolleyError error) {

            }
        })
        {
            @Override
            protected Map<String, String> getParams() throws AuthFailureError {
                Map<String, String> params = new HashMap<>();
                params.put("kisi_id",kisiid);
                // Evaluated when Volley builds the body, so the time is taken then, not when
                // onPause started.
                params.put("son_gorulme",getCurrentTimeYeni());
                params.put("token", usertoken);
                return params;
            }
        };
        request.setRetryPolicy(new DefaultRetryPolicy(0,1,1.0f));
        MySingleton.getmInstance(KitaplarKisiProfil.this).addToRequestque(request);
        super.onPause();
    }

    @Override
    public boolean onSupportNavigateUp() {

        // Opens the viewed profile again with the extras that came in, then finishes, so this
        // screen is not left underneath.
        Intent menu_home = new Intent(KitaplarKisiProfil.this, KisiProfilYeni.class);
        menu_home.putExtra("kisi_id", kisiidgelen);
        menu_home.putExtra("kisi_isim", kisiisimgelen);
        startActivity(menu_home);
        finish();
        return true;
    }

    @Override
    public void onBackPressed() {
        int count = getSupportFragmentManager().getBackStackEntryCount();

        // With no fragment on the back stack, the user leaves for KisiProfilYeni with the same
        // profile extras as the up arrow. Otherwise only the top fragment is popped and this
        // screen stays.
        if (count == 0) {
            super.onBackPressed();
            //additional code
            Intent intent = new Intent(this, KisiProfilYeni .class);
            intent.putExtra("kisi_id", kisiidgelen);
            intent.putExtra("kisi_isim", kisiisimgelen);
            startActivity(intent);
            finish();
        } else {
            getSupportFragmentManager().popBackStack();
        }


    }
  // kayitlari Al
    private void KayitlariAl() {
        StringRequest request;
        request = new StringRequest(Request.Method.POST,  "https://www.api-server.example/telriza/getKitaplarKisiProfil.php", new Response.Listener<String>() {
            @Override
            public void onResponse(String response) {
                gelenlerJson = response;
                if (gelenlerJson != null) {

                    // Both branches hide the spinner. A "0" reply is not a JSON object, so the
                    // parse below throws, lands in the catch and leaves the list empty.
                    if(response.equals("0")){

                        pb.setVisibility(View.INVISIBLE);

                    }else{

                        pb.setVisibility(View.INVISIBLE);

                    }


                   try {
                        JSONObject jsonObject = new JSONObject(gelenlerJson);

                        gelenkayitlar = jsonObject.getJSONArray(TAG_ANAKISIM);

                        // A missing key in record i throws and ends the loop. Records before i are
                        // already added and shown.
                        for(int i = 0; i < gelenkayitlar.length(); i++){
                            JSONObject c = gelenkayitlar.getJSONObject(i);
                            kisi_id = c.getString(TAG_KISI_ID);
                            isim = c.getString(TAG_KISI_ISIM);
                            kitapid = c.getString(TAG_HANGI_KITAP);
                            hangiTip = c.getString(TAG_KITAP_TIP);
                            tiping = c.getString(TAG_KITAP_TIP_ING);
                            kitapisim = c.getString(TAG_KITAP_ISIM);
                            aciklama = c.getString(TAG_ACIKLAMA);
                            okuma = c.getString(TAG_OKUMA);
                            cevap = c.getString(TAG_CEVAP);
                            begeniForCard = c.getString(TAG_BEGENI);
                            saat = c.getString(TAG_SAAT);
                            tuy = c.getString(TAG_TUY);
                            begendimmi = c.getString(TAG_BEGENDIMMI);
                            premium = c.getString(TAG_PREMIUM);
                            siirsayi = c.getString(TAG_SIIR_SAYI);
                            fotoid = c.getString(TAG_FOTOID);
                            prepare_data_kayitlar = new SiirKitaplariData();
                            // Keeps one type string by ingmi: siir_tip_ing for "ing", siir_tip
                            // otherwise.
                            if(ingmi.equals("ing")){
                                prepare_data_kayitlar.setTip(tiping);

                            }else{
                                prepare_data_kayitlar.setTip(hangiTip);
                            }
                            prepare_data_kayitlar.setKitapisim(kitapisim);
                            prepare_data_kayitlar.setAciklama(aciklama);

                            prepare_data_kayitlar.setKisiisim(isim);
                            prepare_data_kayitlar.setOkuma(okuma);
                            prepare_data_kayitlar.setYorum(cevap);

                            prepare_data_kayitlar.setKalp(begeniForCard);
                            prepare_data_kayitlar.setSaat(saat);
                            prepare_data_kayitlar.setTuy(tuy);
                            prepare_data_kayitlar.setBegendimMi(begendimmi);
                            // The owner's user id goes into the kisifoto slot; the ownership check
                            // in onItemClick and the owner sent with likes read it back from
                            // there.
                            prepare_data_kayitlar.setKisifoto(kisi_id);
                            prepare_data_kayitlar.setKitapid(kitapid);
                            prepare_data_kayitlar.setPremium(premium);
                            prepare_data_kayitlar.setSiirsayi(siirsayi);
                            prepare_data_kayitlar.setFotoid(fotoid);

                            dataArrayKayitlar.add(prepare_data_kayitlar);

                            // kitapAdapter is the hook a subclass may override. Called inside the
                            // loop, it builds a new adapter over the same list for each record.
                            adapter = kitapAdapter(dataArrayKayitlar);
                            listView.setAdapter(adapter);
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
        ) {

            @Override
            protected Map<String, String> getParams() throws AuthFailureError {
                Map<String, String> params = new HashMap<>();
                // kisi_id_telriza is the signed-in user and otheruserid is the profile being
                // viewed. Both plus the language code go with every fetch.
                params.put("kisi_id_telriza",kisiid);
                // dil is the language code from resources, sent with the two user ids.
                params.put("dil",getText(R.string.dil).toString());
                params.put("token", usertoken);
                params.put("otheruserid",kisiidgelen);
                return params;
            }

        };
        MySingleton.getmInstance(KitaplarKisiProfil.this).addToRequestque(request);
    }

    /**
     * Dispatches on the id of the view handed in. imageView10 opens comments, imageView12 toggles
     * the like, imageView4, textView137 and textView13 open the book, and textView63 lists likers.
     * Any other id does nothing.
     */
    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {

                if(view.getId() == R.id.imageView10) {
                    // Stores "kitaplar" under nereden in sharedNeredenGeldik; commit is
                    // synchronous, so the value is saved before YorumYapKitaplar starts.
                    SharedPreferences settingss = getSharedPreferences("sharedNeredenGeldik",MODE_PRIVATE);
                    SharedPreferences.Editor editor = settingss.edit();
                    String nerden ="kitaplar";
                    editor.putString("nereden",nerden);
                    editor.commit();


                    String benimSiirimMi = "0";
                    // benim_siirim_mi becomes "1" only when the row's owner id equals the
                    // signed-in user's id.
                    if(dataArrayKayitlar.get(position).getKisifoto().equals(kisiid)){
                        benimSiirimMi = "1";
                    }

                    Intent intent = new Intent(KitaplarKisiProfil.this, YorumYapKitaplar.class);
                    intent.putExtra("isim", dataArrayKayitlar.get(position).getKisiisim());
                    intent.putExtra("yorum", dataArrayKayitlar.get(position).getKitapisim());
                    intent.putExtra("kayitid", dataArrayKayitlar.get(position).getKitapid());
                    // scroll carries the row position as a string; position 4 becomes "4".
                    intent.putExtra("scroll",""+position);
                    intent.putExtra("gelenbaslik",dataArrayKayitlar.get(position).getTip());
                    intent.putExtra("konutip",gonderilenTip);
                    intent.putExtra("benim_siirim_mi",benimSiirimMi);
                    startActivity(intent);
                    // finish takes this activity off the back stack once the comment screen is
                    // started.
                    finish();
                }
                else if(view.getId() == R.id.imageView12) {
                    String begeniyeEklenecekKayitDatayeni = dataArrayKayitlar.get(position).getKitapid();
                    sendBegeniHangiKayit = begeniyeEklenecekKayitDatayeni;
                    posForBegeni=position;

                    karsitarafidfortoplambegeniartir = dataArrayKayitlar.get(position).getKisifoto();



                    // Same toggle as the long press but with no heart animation. sendBegeni runs
                    // in both branches before the local update.
                    if(dataArrayKayitlar.get(position).getBegendimMi().equals("0")) {
                        sendBegeni();
                        prepare_data_kayitlar = new SiirKitaplariData();
                        // For example, kalp "0" with begendimMi "0" becomes "1" with begendimMi
                        // "1".
                        int girecekData = Integer.parseInt(dataArrayKayitlar.get(position).getKalp()) + 1;
                        yeniSayi = "" + girecekData;
                        if(getText(R.string.ingmikontrol).toString().equals("tr")){
                            prepare_data_kayitlar.setKalp(yeniSayi);
                        }else{
                            prepare_data_kayitlar.setKalp(yeniSayi);
                        }
                        prepare_data_kayitlar.setBegendimMi("1");
                        if(getText(R.string.ingmikontrol).toString().equals("tr")){
                            prepare_data_kayitlar.setTip(dataArrayKayitlar.get(posForBegeni).getTip());
                        }else{
                            prepare_data_kayitlar.setTip(dataArrayKayitlar.get(posForBegeni).getTip());
                        }
                        if(getText(R.string.ingmikontrol).toString().equals("tr")){
                            prepare_data_kayitlar.setKitapisim(dataArrayKayitlar.get(posForBegeni).getKitapisim());
                        }else{
                            prepare_data_kayitlar.setKitapisim(dataArrayKayitlar.get(posForBegeni).getKitapisim());
                        }
                        if(getText(R.string.ingmikontrol).toString().equals("tr")){
                            prepare_data_kayitlar.setAciklama(dataArrayKayitlar.get(posForBegeni).getAciklama());

                        }else{
                            prepare_data_kayitlar.setAciklama(dataArrayKayitlar.get(posForBegeni).getAciklama());
                        }

                        prepare_data_kayitlar.setKisiisim(dataArrayKayitlar.get(posForBegeni).getKisiisim());
                        prepare_data_kayitlar.setOkuma(dataArrayKayitlar.get(posForBegeni).getOkuma());
                        prepare_data_kayitlar.setYorum(dataArrayKayitlar.get(posForBegeni).getYorum());

                        prepare_data_kayitlar.setSaat(dataArrayKayitlar.get(posForBegeni).getSaat());
                        prepare_data_kayitlar.setTuy(dataArrayKayitlar.get(posForBegeni).getTuy());
                        prepare_data_kayitlar.setKisifoto(dataArrayKayitlar.get(posForBegeni).getKisifoto());
                        prepare_data_kayitlar.setKitapid(dataArrayKayitlar.get(posForBegeni).getKitapid());
                        prepare_data_kayitlar.setPremium(dataArrayKayitlar.get(posForBegeni).getPremium());
                        prepare_data_kayitlar.setSiirsayi(dataArrayKayitlar.get(posForBegeni).getSiirsayi());
                        prepare_data_kayitlar.setFotoid(dataArrayKayitlar.get(posForBegeni).getFotoid());

                        dataArrayKayitlar.set(posForBegeni, prepare_data_kayitlar);
                        adapter.notifyDataSetChanged(); // notify adapter

                    } else {

                        sendBegeni();
                        prepare_data_kayitlar = new SiirKitaplariData();
                        // Same floor at zero as the long press: "1" gives "0", and "0" stays "0".
                        int girecekData = Integer.parseInt(dataArrayKayitlar.get(position).getKalp());
                        if (girecekData == 0) {
                            yeniSayi = "" + girecekData;
                        } else {
                            yeniSayi = "" + (girecekData - 1);
                        }

                        if(getText(R.string.ingmikontrol).toString().equals("tr")){
                            prepare_data_kayitlar.setKalp(yeniSayi);

                        }else{
                            prepare_data_kayitlar.setKalp(yeniSayi);
                        }
                        prepare_data_kayitlar.setBegendimMi("0");
                        if(getText(R.string.ingmikontrol).toString().equals("tr")){
                            prepare_data_kayitlar.setTip(dataArrayKayitlar.get(posForBegeni).getTip());

                        }else{
                            prepare_data_kayitlar.setTip(dataArrayKayitlar.get(posForBegeni).getTip());
                        }
                        if(getText(R.string.ingmikontrol).toString().equals("tr")){
                            prepare_data_kayitlar.setKitapisim(dataArrayKayitlar.get(posForBegeni).getKitapisim());

                        }else{
                            prepare_data_kayitlar.setKitapisim(dataArrayKayitlar.get(posForBegeni).getKitapisim());
                        }
                        if(getText(R.string.ingmikontrol).toString().equals("tr")){
                            prepare_data_kayitlar.setAciklama(dataArrayKayitlar.get(posForBegeni).getAciklama());

                        }else{
                            prepare_data_kayitlar.setAciklama(dataArrayKayitlar.get(posForBegeni).getAciklama());
                        }
                        prepare_data_kayitlar.setKisiisim(dataArrayKayitlar.get(posForBegeni).getKisiisim());
                        prepare_data_kayitlar.setOkuma(dataArrayKayitlar.get(posForBegeni).getOkuma());
                        prepare_data_kayitlar.setYorum(dataArrayKayitlar.get(posForBegeni).getYorum());

                        prepare_data_kayitlar.setSaat(dataArrayKayitlar.get(posForBegeni).getSaat());
                        prepare_data_kayitlar.setTuy(dataArrayKayitlar.get(posForBegeni).getTuy());

                        prepare_data_kayitlar.setKisifoto(dataArrayKayitlar.get(posForBegeni).getKisifoto());
                        prepare_data_kayitlar.setKitapid(dataArrayKayitlar.get(posForBegeni).getKitapid());
                        prepare_data_kayitlar.setPremium(dataArrayKayitlar.get(posForBegeni).getPremium());
                        prepare_data_kayitlar.setSiirsayi(dataArrayKayitlar.get(posForBegeni).getSiirsayi());
                        prepare_data_kayitlar.setFotoid(dataArrayKayitlar.get(posForBegeni).getFotoid());
                        dataArrayKayitlar.set(posForBegeni, prepare_data_kayitlar);
                        adapter.notifyDataSetChanged(); // notify adapter
                    }
                }
                else if(view.getId() == R.id.imageView4) {
                    // R.id.imageView4, R.id.textView137 and R.id.textView13 all open KitapOku with the
                    // same extras. This activity finishes, so returning goes through KitapOku's
                    // own navigation.
                    Intent dinle = new Intent(KitaplarKisiProfil.this, KitapOku.class);
                    dinle.putExtra("otherUserName", dataArrayKayitlar.get(position).getKisiisim());
                    dinle.putExtra("otherUserId", dataArrayKayitlar.get(position).getKisifoto());
                    dinle.putExtra("otherUserTuy", dataArrayKayitlar.get(position).getTuy());
                    dinle.putExtra("otherUserPremium", dataArrayKayitlar.get(position).getPremium());
                    dinle.putExtra("baslik", dataArrayKayitlar.get(position).getKitapisim());
                    dinle.putExtra("aciklama", dataArrayKayitlar.get(position).getAciklama());
                    dinle.putExtra("okunma", dataArrayKayitlar.get(position).getOkuma());
                    dinle.putExtra("yorum", dataArrayKayitlar.get(position).getYorum());
                    dinle.putExtra("begeni", dataArrayKayitlar.get(position).getKalp());
                    dinle.putExtra("begendimmi", dataArrayKayitlar.get(position).getBegendimMi());
                    dinle.putExtra("kitapid", dataArrayKayitlar.get(position).getKitapid());
                    dinle.putExtra("fotoid", dataArrayKayitlar.get(position).getFotoid());
                    dinle.putExtra("tip", dataArrayKayitlar.get(position).getTip());
                    // kitapNereden tells KitapOku which screen opened it; a subclass can change
                    // it.
                    dinle.putExtra("nereden", kitapNereden());
                    startActivity(dinle);
                    finish();
                }
                else if(view.getId() == R.id.textView137) {
                    Intent dinle = new Intent(KitaplarKisiProfil.this, KitapOku.class);
                    dinle.putExtra("otherUserName", dataArrayKayitlar.get(position).getKisiisim());
                    dinle.putExtra("otherUserId", dataArrayKayitlar.get(position).getKisifoto());
                    dinle.putExtra("otherUserTuy", dataArrayKayitlar.get(position).getTuy());
                    dinle.putExtra("otherUserPremium", dataArrayKayitlar.get(position).getPremium());
                    dinle.putExtra("baslik", dataArrayKayitlar.get(position).getKitapisim());
                    dinle.putExtra("aciklama", dataArrayKayitlar.get(position).getAciklama());
                    dinle.putExtra("okunma", dataArrayKayitlar.get(position).getOkuma());
                    dinle.putExtra("yorum", dataArrayKayitlar.get(position).getYorum());
                    dinle.putExtra("begeni", dataArrayKayitlar.get(position).getKalp());
                    dinle.putExtra("begendimmi", dataArrayKayitlar.get(position).getBegendimMi());
                    dinle.putExtra("kitapid", dataArrayKayitlar.get(position).getKitapid());
                    dinle.putExtra("fotoid", dataArrayKayitlar.get(position).getFotoid());
                    dinle.putExtra("tip", dataArrayKayitlar.get(position).getTip());
                    dinle.putExtra("nereden", kitapNereden());
                    startActivity(dinle);
                    finish();
                }
                else if(view.getId() == R.id.textView13) {
                    // Builds the same intent as the two branches above, under a different variable
                    // name.
                    Intent paylas = new Intent(KitaplarKisiProfil.this, KitapOku.class);
                    paylas.putExtra("otherUserName", dataArrayKayitlar.get(position).getKisiisim());
                    paylas.putExtra("otherUserId", dataArrayKayitlar.get(position).getKisifoto());
                    paylas.putExtra("otherUserTuy", dataArrayKayitlar.get(position).getTuy());
                    paylas.putExtra("otherUserPremium", dataArrayKayitlar.get(position).getPremium());
                    paylas.putExtra("baslik", dataArrayKayitlar.get(position).getKitapisim());
                    paylas.putExtra("aciklama", dataArrayKayitlar.get(position).getAciklama());
                    paylas.putExtra("okunma", dataArrayKayitlar.get(position).getOkuma());
                    paylas.putExtra("yorum", dataArrayKayitlar.get(position).getYorum());
                    paylas.putExtra("begeni", dataArrayKayitlar.get(position).getKalp());
                    paylas.putExtra("begendimmi", dataArrayKayitlar.get(position).getBegendimMi());
                    paylas.putExtra("kitapid", dataArrayKayitlar.get(position).getKitapid());
                    paylas.putExtra("fotoid", dataArrayKayitlar.get(position).getFotoid());
                    paylas.putExtra("tip", dataArrayKayitlar.get(position).getTip());
                    paylas.putExtra("nereden", kitapNereden());
                    startActivity(paylas);
                    finish();

                }
                else if (view.getId() == R.id.textView63) {

                    // Opens only when the count is not "0"; a tap on a row with no likes is
                    // ignored.
                    String begenenSayi = dataArrayKayitlar.get(position).getKalp();
                    if (!begenenSayi.equals("0")) {

                        AlertDialog.Builder builder = new AlertDialog.Builder(KitaplarKisiProfil.this);
                        LayoutInflater inflater = (LayoutInflater) getSystemService(Context.LAYOUT_INFLATER_SERVICE);
                        View alertLayout = inflater.inflate(R.layout.alert_begeni, null);
                        // These two fields are pointed at this dialog's views before begenenlerAl,
                        // whose response writes into them.
                        lvForBegeni = alertLayout.findViewById(R.id.lvforbegeni);
                        if (getText(R.string.ingmikontrol).toString().equals("tr")) {
                            // Both branches use the book id; the language check does not change
                            // what is sent.
                            send_kayitid_for_begenenler_al = dataArrayKayitlar.get(position).getKitapid();
                        } else {
                            send_kayitid_for_begenenler_al = dataArrayKayitlar.get(position).getKitapid();
                        }

                        prog = alertLayout.findViewById(R.id.progressBar2);
                        prog.setVisibility(View.VISIBLE);


                        // The request starts before the dialog is built. Its reply fills the list
                        // whether or not the dialog is still open.
                        begenenlerAl();
                        builder.setPositiveButton(getText(R.string.tmm).toString(), new DialogInterface.OnClickListener() {
                            public void onClick(DialogInterface dialog, int which) {

                            }
                        });


                        builder.setView(alertLayout);
                        AlertDialog dialog = builder.create();
                        dialog.show();


                        // Night styling runs after show(), because the window and its buttons are
                        // only ready then. The positive button text turns white against the
                        // theme's alert background.
                        if (dialog.getWindow() != null){
                            if (nightMode.equals("1")) {
                                TypedValue typedValueForSpinner = new TypedValue();
                                getTheme().resolveAttribute(R.attr.alertbackground, typedValueForSpinner, true);
                                colorFromTheme = typedValueForSpinner.data;
                                dialog.getWindow().setBackgroundDrawable(new ColorDrawable(colorFromTheme));

                                Button pbutton = dialog.getButton(DialogInterface.BUTTON_POSITIVE);
                                pbutton.setTextColor(Color.WHITE);

                            }
                        }


                    }

                }

    }



    /**
     * Shows a user's picture in a dialog. For other users it adds buttons that open their profile
     * or send a gift, and both of these finish this screen.
     */
    public void profilFotoGoster(View v, final String kisi_id_foto, final String kisi_isim) {
        hideKeyboard(KitaplarKisiProfil.this);// hide keyboard
        // Debounce: a call within 500 ms of the last accepted one, here or in tuyGoster, returns
        // with no dialog. For example, taps at 1000, 1300 and 1600 ms: the second is dropped and
        // the third passes, since only accepted taps reset lastClickTime.
        if (SystemClock.elapsedRealtime() - lastClickTime < DOUBLE_CLICK_TIME_DELTA){
            return;
        }
        lastClickTime = SystemClock.elapsedRealtime();
        // Uses the platform AlertDialog builder, while the likers dialog uses the AppCompat one;
        // both get their night styling by hand after show().
        android.app.AlertDialog.Builder dialogBuilder = new  android.app.AlertDialog.Builder(KitaplarKisiProfil.this);
        LayoutInflater inflater = (LayoutInflater) getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        View alertLayout = inflater.inflate(R.layout.kisi_profil_alert, null);
        foto = alertLayout.findViewById(R.id.imageView3);


        // The id serves as both folder and file name. NO_CACHE for memory and network makes each
        // call download again instead of reading a cached copy. centerCrop with resize fills a 496
        // by 496 image. The eses placeholder stays if loading fails, since onError does nothing.
        Picasso.with(KitaplarKisiProfil.this).load("https://www.api-server.example/telriza/telrizaProfilPhotos/" + kisi_id_foto + "/" + kisi_id_foto + ".jpg")
                .placeholder(R.drawable.eses)
                .centerCrop()
                .resize(496, 496).memoryPolicy(MemoryPolicy.NO_CACHE ).networkPolicy(NetworkPolicy.NO_CACHE).into(foto, new Callback() {
            @Override
            public void onSuccess() {


            }

            @Override
            public void onError() {

            }
        });
        // Profile and gift buttons appear only for another user's picture; one's own picture gets
        // just the close button.
        if(!kisi_id_foto.equals(kisiid)){
            dialogBuilder.setNeutralButton(getText(R.string.profil).toString(), new DialogInterface.OnClickListener() {
                public void onClick(DialogInterface dialog, int which) {
                    // Stores profilgecis as "kitaplar" in profilneredengeciliyor before opening
                    // the profile, with a synchronous commit.
                    SharedPreferences settingss = getSharedPreferences("profilneredengeciliyor",MODE_PRIVATE);
                    SharedPreferences.Editor editor = settingss.edit();
                    String nerden = "kitaplar";
                    editor.putString("profilgecis",nerden);
                    editor.commit();


                    Intent i = new Intent(KitaplarKisiProfil.this, KisiProfilYeni.class);
                    i.putExtra("kisi_id", kisi_id_foto);
                    i.putExtra("kisi_isim", kisi_isim);
                    i.putExtra("konutip", gonderilenTip);
                    startActivity(i);
                    finish();
                }
            });
            dialogBuilder.setPositiveButton(getText(R.string.sendgift).toString(), new DialogInterface.OnClickListener() {
                public void onClick(DialogInterface dialog, int which) {
                    Intent storegift = new Intent(KitaplarKisiProfil.this, TelrizaStoreGifts.class);

                    // The gift screen receives the target user as kisigidenid.
                    storegift.putExtra("kisigidenid", kisi_id_foto);
                    startActivity(storegift);
                    finish();
                }
            });

        }
        // Added for every picture; dismissing is the dialog's own behaviour, so the handler is
        // empty.
        dialogBuilder.setNegativeButton(getText(R.string.kpt).toString(), new DialogInterface.OnClickListener() {
            public void onClick(DialogInterface dialog, int which) {
            }
        });

        dialogBuilder.setView(alertLayout);
        android.app.AlertDialog dialog = dialogBuilder.create();
        dialog.show();

        if (dialog.getWindow() != null) {
            if (nightMode.equals("1")) {
                TypedValue typedValueForSpinner = new TypedValue();
                getTheme().resolveAttribute(R.attr.alertbackground, typedValueForSpinner, true);
                colorFromTheme = typedValueForSpinner.data;
                dialog.getWindow().setBackgroundDrawable(new ColorDrawable(colorFromTheme));

                Button pbutton = dialog.getButton(DialogInterface.BUTTON_POSITIVE);
                Button nbutton2 = dialog.getButton(DialogInterface.BUTTON_NEGATIVE);
                Button nbutton3 = dialog.getButton(DialogInterface.BUTTON_NEUTRAL);
                // KITKAT_WATCH is API 20. Below it the button text is black, and from it on white.
                if (Build.VERSION.SDK_INT < Build.VERSION_CODES.KITKAT_WATCH) {
                    pbutton.setTextColor(Color.BLACK);
                    nbutton2.setTextColor(Color.BLACK);
                    nbutton3.setTextColor(Color.BLACK);
                } else {
                    pbutton.setTextColor(Color.WHITE);
                    nbutton2.setTextColor(Color.WHITE);
                    nbutton3.setTextColor(Color.WHITE);
                }


            }
        }


    }


    /**
     * Static so that any activity can use it. Both dialog helpers call it before their debounce
     * check, so the keyboard closes even on a dropped tap.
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
     * Upper-cases the first character and lower-cases the rest; "hELLO wORLD" gives "Hello world".
     * Needs a non-empty string, since substring(0,1) throws on an empty one.
     */
    public static String firstLetterCaps(String data){
        String firstLetter = data.substring(0,1).toUpperCase();
        String restLetters = data.substring(1).toLowerCase();
        return firstLetter + restLetters;
    }

    /**
     * Current time in the default time zone as day-month hour:minute, with no year or seconds; 5
     * March at 14:07 gives "05-03 14:07".
     */
    public String getCurrentTimeYeni() {

        long currentTimeMillis = System.currentTimeMillis();

        /*
         * Calendar Instance
         */
        Calendar calendar = Calendar.getInstance();

        /*
         * Assign current time (in milliseconds) to the calendar
         */
        calendar.setTimeInMillis(currentTimeMillis);

        /*
         * Date Format class to format the date
         */
        SimpleDateFormat simpleDate = new SimpleDateFormat(
                "dd-MM HH:mm");

        /*
         * return current time in String format
         */
        return simpleDate.format(calendar.getTime());
    }

    /**
     * Shows the row menu in a dark or light style. Its two items are handled by comparing the item
     * title with localized strings, so the titles in popup_main must match those strings exactly.
     */
    private void showPopupMenu(View view) {
        if (nightMode.equals("1")) {
            wrapper = new ContextThemeWrapper(this, R.style.YOURSTYLEDARK);
        }else{
            wrapper = new ContextThemeWrapper(this, R.style.YOURSTYLELIGHT);
        }
        // The themed wrapper, not the activity, is passed so that the chosen style reaches the
        // popup's views.
        PopupMenu popup = new PopupMenu(wrapper, view,5);
        MenuInflater inflater = popup.getMenuInflater();
        inflater.inflate(R.menu.popup_main, popup.getMenu());

        popup.setOnMenuItemClickListener(new PopupMenu.OnMenuItemClickListener() {
            @Override
            public boolean onMenuItemClick(MenuItem item) {

                if (item.getTitle().toString().equals(getText(R.string.paylas).toString())) {
                    //Share
                    Connected();
                    if(!isConnected){
                        displayToast(getText(R.string.noi).toString());

                    }

                    return true;
                } else  if (item.getTitle().toString().equals(getText(R.string.sikayet).toString())) {
                    //Report
                    Connected();
                    // Report sends the book id of row posForPaylas as karsi_taraf. The
                    // confirmation toast appears before the request is queued, and the reply is
                    // ignored.
                    if(isConnected){

                        sikayetKarsi = dataArrayKayitlar.get(posForPaylas).getKitapid();
                        displayToast(getText(R.string.sikayetkayit).toString());
                        StringRequest request;
                        request = new StringRequest(Request.Method.POST,  "https://www.api-server.example/telriza/sikayetetG.php", new Response.Listener<String>() {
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

                                params.put("kisi_id",kisiid);
                                params.put("karsi_taraf",sikayetKarsi);
                                params.put("token",usertoken);

                                return params;
                            }
                        };
                        request.setRetryPolicy(new DefaultRetryPolicy(0,1,1.0f));
                        MySingleton.getmInstance(KitaplarKisiProfil.this).addToRequestque(request);




                    }else{
                        displayToast(getText(R.string.noi).toString());
                    }

                    return true;
                }

                return onMenuItemClick(item);
            }
        });

        popup.show(); //showing popup menu
    }

    // Dinleme ekle
    private void dinlemeYolla(final String kitapid) {
        StringRequest request1;

        request1 = new StringRequest(Request.Method.POST, "https://www.api-server.example/telriza/telrizaDinlemeEkleG.php", new Response.Listener<String>() {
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

                params.put("kisi_id",kisiid);
                params.put("hangi_siir",kitapid);
                params.put("token",usertoken);

                return params;



            }
        };
        // No retry policy is set, so Volley's default applies, unlike the other fire-and-forget
        // posts here.
        MySingleton.getmInstance(KitaplarKisiProfil.this).addToRequestque(request1);
    }

    /**
     * Sets isConnected to whether an active network exists and is connected or connecting; no
     * network at all gives false.
     */
    private void Connected(){
        ConnectivityManager cm = (ConnectivityManager) getSystemService(Context.CONNECTIVITY_SERVICE);
        NetworkInfo nInfo = cm.getActiveNetworkInfo();
        isConnected = nInfo != null && nInfo.isConnectedOrConnecting();
    }

    /**
     * Shows a short toast centred on the screen, built on the base context.
     */
    private void displayToast(String mesaj){
        Toast toast =  Toast.makeText(getBaseContext(), mesaj, Toast.LENGTH_SHORT);
        toast.setGravity(Gravity.CENTER, 0, 0);
        toast.show();
    }

    /**
     * Moves the view up by distance at once and returns an animator, not yet started, that slides
     * it back to translationY 0. With distance 120, the view jumps 120 px above its place and
     * start() brings it down. The caller must call start() and may pass a null listener.
     */
    public static ObjectAnimator createTopDownAnimation(View view, AnimatorListenerAdapter listener, float distance) {
        view.setTranslationY(-distance);
        ObjectAnimator animator = ObjectAnimator.ofFloat(view, "translationY", 0);
        animator.removeAllListeners();
        if (listener != null) {
            animator.addListener(listener);
        }
        return animator;
    }



    /**
     * Shows the badge picked by kisi_tuy. The value is compared as an exact string against the fixed
     * codes below, and a value that matches none leaves the layout's own image and text.
     */
    public void tuyGoster(View v, String kisi_tuy) {
        hideKeyboard(KitaplarKisiProfil.this);// hide keyboard
        if (SystemClock.elapsedRealtime() - lastClickTime < DOUBLE_CLICK_TIME_DELTA){
            return;
        }
        lastClickTime = SystemClock.elapsedRealtime();
        android.app.AlertDialog.Builder dialogBuilder = new android.app.AlertDialog.Builder(KitaplarKisiProfil.this);
        LayoutInflater inflater = (LayoutInflater) getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        View alertLayout = inflater.inflate(R.layout.tuy_alert, null);
        ImageView tuybuyuk = alertLayout.findViewById(R.id.imageView49);
        TextView tuyismi = alertLayout.findViewById(R.id.textView36);

        // Codes "0" to "4" and the longer codes each select one drawable and one string. Each
        // check is an exact match, so their order does not matter.
        if(kisi_tuy.equals("0")){
            tuybuyuk.setImageResource(R.drawable.sairadayibuyuk);
            tuyismi.setText(getText(R.string.sairadayituyu).toString());

        }else if(kisi_tuy.equals("1")){
            tuybuyuk.setImageResource(R.drawable.sairbuyuk);
            tuyismi.setText(getText(R.string.sairtuyu).toString());
        }else if(kisi_tuy.equals("2")){
            tuybuyuk.setImageResource(R.drawable.bronzsairbuyuk);
            tuyismi.setText(getText(R.string.bronztuyu).toString());
        }else if(kisi_tuy.equals("3")){
            tuybuyuk.setImageResource(R.drawable.gumusbuyuk);
            tuyismi.setText(getText(R.string.gumusbuyuk).toString());
        }else if(kisi_tuy.equals("4")){
            tuybuyuk.setImageResource(R.drawable.altinbuyuk);
            tuyismi.setText(getText(R.string.altinbuyuk).toString());
        }else if(kisi_tuy.equals("18776432")){
            tuybuyuk.setImageResource(R.drawable.kristaltuy);
            tuyismi.setText(getText(R.string.kristal).toString());
        }else if(kisi_tuy.equals("345236")){
            tuybuyuk.setImageResource(R.drawable.altinelmas);
            tuyismi.setText(getText(R.string.altinelmas).toString());
        }else if(kisi_tuy.equals("6463345")){
            tuybuyuk.setImageResource(R.drawable.poemiatuyy);
            tuyismi.setText(getText(R.string.poemiatuy).toString());
        }else if(kisi_tuy.equals("3453215")){
            tuybuyuk.setImageResource(R.drawable.granittuy);
            tuyismi.setText(getText(R.string.granittuyy).toString());
        }else if(kisi_tuy.equals("3345221")){
            tuybuyuk.setImageResource(R.drawable.yagliboya);
            tuyismi.setText(getText(R.string.yagliboyaa).toString());
        }else if(kisi_tuy.equals("5563321")){
            tuybuyuk.setImageResource(R.drawable.koyucicekler);
            tuyismi.setText(getText(R.string.koyuciceklerr).toString());
        } else if(kisi_tuy.equals("2233441")){
            tuybuyuk.setImageResource(R.drawable.tastuy);
            tuyismi.setText(getText(R.string.tastuyy).toString());
        } else if(kisi_tuy.equals("6655441")){
            tuybuyuk.setImageResource(R.drawable.ahsaptuy);
            tuyismi.setText(getText(R.string.ahsaptuyy).toString());
        } else if(kisi_tuy.equals("1412234")){
            tuybuyuk.setImageResource(R.drawable.morcicekler);
            tuyismi.setText(getText(R.string.morciceklerr).toString());
        } else if(kisi_tuy.equals("1554433")){
            tuybuyuk.setImageResource(R.drawable.gecemavisi);
            tuyismi.setText(getText(R.string.gecemavisii).toString());

        }
        // A single close button; dismissing is built in, so the handler is empty.
        dialogBuilder.setPositiveButton(getText(R.string.kpt).toString(), new DialogInterface.OnClickListener() {
            public void onClick(DialogInterface dialog, int which) {
                //pass
            }
        });

        dialogBuilder.setView(alertLayout);
        android.app.AlertDialog dialog = dialogBuilder.create();
        dialog.show();

        if (dialog.getWindow() != null) {
            if (nightMode.equals("1")) {
                TypedValue typedValueForSpinner = new TypedValue();
                getTheme().resolveAttribute(R.attr.alertbackground, typedValueForSpinner, true);
                colorFromTheme = typedValueForSpinner.data;
                dialog.getWindow().setBackgroundDrawable(new ColorDrawable(colorFromTheme));
                // Set white first, then overwritten by the version check: black below API 20,
                // white from it on.
                Button parmakbutton = dialog.getButton(DialogInterface.BUTTON_POSITIVE);
                parmakbutton.setTextColor(Color.WHITE);

                if (Build.VERSION.SDK_INT < Build.VERSION_CODES.KITKAT_WATCH) {
                    parmakbutton.setTextColor(Color.BLACK);

                } else {
                    parmakbutton.setTextColor(Color.WHITE);
                }
            }
        }



    }
    /**
     * Decodes a drawable resource, makes a mutable copy and draws gText on it, centred, in white
     * with a black shadow, sized by screen density. gResId must decode to a bitmap, or getConfig
     * on null throws. Line breaks in gText start new lines in the layout.
     */
    public Bitmap drawTextToBitmap(Context gContext,
                                   int gResId,
                                   String gText) {

        Resources resources = gContext.getResources();
        float scale = resources.getDisplayMetrics().density;
        Bitmap bitmap =
                BitmapFactory.decodeResource(resources, gResId);

        android.graphics.Bitmap.Config bitmapConfig =
                bitmap.getConfig();
        // set default bitmap config if none
        if(bitmapConfig == null) {
            bitmapConfig = android.graphics.Bitmap.Config.ARGB_8888;
        }
        // resource bitmaps are imutable,
        // so we need to convert it to mutable one
        bitmap = bitmap.copy(bitmapConfig, true);

        Canvas canvas = new Canvas(bitmap);
        // new antialiased Paint
        TextPaint paint=new TextPaint(Paint.ANTI_ALIAS_FLAG);
        // text color
        paint.setColor(Color.WHITE);
        // text size in pixels
        paint.setTextSize((int) (18 * scale));
        // text shadow
        paint.setShadowLayer(1f, 0f, 1f, Color.BLACK);

        // The text is 18 dp and the layout 16 dp narrower than the bitmap. At density 2.0 that
        // means 36 px text and 32 px less width.
        int padding = (int) (16 * scale);

        // draw text to the Canvas center
        StaticLayout mTextLayout = new StaticLayout(gText, paint, canvas.getWidth()-padding, Layout.Alignment.ALIGN_CENTER, 1.0f, 0, false);
        // calculate x and y position where your text will be placed
        int textHeight = mTextLayout.getHeight();
        // x centres the narrower layout: a 500 px wide bitmap at density 2.0 gives a 468 px layout
        // and x = (500 - 468) / 2 = 16. y centres the text block vertically. Both divide as
        // integers before becoming floats.
        float x = (bitmap.getWidth()  - (canvas.getWidth()-padding)) / 2;
        float y = (bitmap.getHeight() - textHeight) / 2;


        // save and restore undo the translate, so the canvas ends as it started.
        canvas.save();
        canvas.translate(x, y);
        mTextLayout.draw(canvas);
        canvas.restore();
        return bitmap;

    }
    /**
     * Draws ekle and baslik, separated by a blank line, onto the sharepoemia image, saves it to
     * the media store and sends it to the first installed app whose package name starts with the
     * prefix below. If no package matches, a toast appears instead.
     */
    private void shareFace (String ekle,String baslik, String mesaj) {
        Bitmap icon = drawTextToBitmap(this, R.drawable.sharepoemia, ekle+"\n\n"+baslik);
        ContentResolver cr = getContentResolver();
        // Each call adds a new image titled "title" to the shared image collection, and the
        // returned content URI string is what the share carries.
        String path = MediaStore.Images.Media.insertImage(cr,icon,"title",null);
        Uri imgUri = Uri.parse(path);
        Intent share = new Intent(Intent.ACTION_SEND);
        share.setType("image/png");
        share.putExtra(Intent.EXTRA_STREAM,imgUri);

        final PackageManager pm =getPackageManager();
        final List<ResolveInfo> matches = pm.queryIntentActivities(share,0);
        boolean found = false;
        // Stops at the first match, so the package listed first by queryIntentActivities wins.
        // setPackage then limits the send to that package.
        for(final ResolveInfo info : matches) {
            if(info.activityInfo.packageName.toLowerCase().startsWith("com.facebook.katana")){
                share.setPackage(info.activityInfo.packageName);
                found =true;
                break;
            }
        }
        if(!found){
           displayToast(getText(R.string.facenotins).toString());
        }else {
            startActivity(share);
        }

    }
    /**
     * Same flow as shareFace, aimed at the app whose package name starts with the prefix checked
     * below.
     */
    private void shareinstagram ( String ekle,String baslik, String mesaj) {
        Bitmap icon = drawTextToBitmap(this, R.drawable.sharepoemia, ekle+"\n\n"+baslik);
        ContentResolver cr = getContentResolver();
        String path = MediaStore.Images.Media.insertImage(cr,icon,"title",null);
        Uri imgUri = Uri.parse(path);
        Intent share = new Intent(Intent.ACTION_SEND);
        share.setType("image/png");
        share.putExtra(Intent.EXTRA_STREAM,imgUri);

        final PackageManager pm =getPackageManager();
        final List<ResolveInfo> matches = pm.queryIntentActivities(share,0);
        boolean found = false;
        for(final ResolveInfo info : matches) {
            if(info.activityInfo.packageName.toLowerCase().startsWith("com.instagram.android")){
                share.setPackage(info.activityInfo.packageName);
                found =true;
                break;
            }
        }
        if(!found){
            displayToast(getText(R.string.twitternoi).toString());
        }else {
            startActivity(share);
        }

    }
    /**
     * Same flow as shareFace, aimed at the app whose package name starts with the prefix checked
     * below; a missing app gives the twitternoi toast.
     */
    private void shareTwitter ( String ekle,String baslik,String mesaj) {
        Bitmap icon = drawTextToBitmap(this, R.drawable.sharepoemia, ekle+"\n\n"+baslik);
        ContentResolver cr = getContentResolver();
        String path = MediaStore.Images.Media.insertImage(cr,icon,"title",null);
        Uri imgUri = Uri.parse(path);
        Intent share = new Intent(Intent.ACTION_SEND);
        share.setType("image/png");
        share.putExtra(Intent.EXTRA_STREAM,imgUri);

        final PackageManager pm =getPackageManager();
        final List<ResolveInfo> matches = pm.queryIntentActivities(share,0);
        boolean found = false;
        for(final ResolveInfo info : matches) {
            if(info.activityInfo.packageName.toLowerCase().startsWith("com.twitter.android")){
                share.setPackage(info.activityInfo.packageName);
                found =true;
                break;
            }
        }
        if(!found){
            displayToast(getText(R.string.twitternoi).toString());
        }else {
            startActivity(share);
        }

    }

    // KitaplarDuzenle (one's own books) overrides these: its editable rows, and the origin KitapOku
    // is told so that it returns there.
    protected BaseAdapter kitapAdapter(ArrayList<SiirKitaplariData> data) {
        // Called from KayitlariAl's response loop, so an override changes the row views for the
        // whole list.
        return new SiirKitaplariKisiArrayAdapter(KitaplarKisiProfil.this, data);
    }

    protected String kitapNereden() {
        // Sent as the nereden extra to KitapOku by the three open-book branches of onItemClick.
        return "kisiprofil";
    }
}
