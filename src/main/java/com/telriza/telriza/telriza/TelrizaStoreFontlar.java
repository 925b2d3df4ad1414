/*
 * Lists in-app products in a ListView, lets the user flip a per-row BegendimMi flag and Kalp
 * count, and runs a Play Billing purchase for a chosen row. onCreate builds the BillingClient and
 * its purchase listener, connects it, wires the tab links and the list listeners, and then calls
 * KayitlariAl. KayitlariAl posts to the server and turns up to six JSON records into
 * TelrizaStoreData rows in dataArrayProfil, shown through a TelrizaStoreAdapterFontlar. A buy tap
 * goes from onItemClick to elyaziKontrol (a server check), then GetSingleInAppDetail and
 * LaunchPurchaseFlow. The purchase listener then consumes the purchase and posts it to the server,
 * using alinanTuy and urunidGidecek stored along the way. Row edits replace the whole
 * TelrizaStoreData at its index and call notifyDataSetChanged, while sendBegeni, onEnter and
 * begenenlerAl pass their own POST requests to MySingleton.addToRequestque with kisiid and
 * usertoken read from SharedPreferences.
 */
package com.telriza.telriza.telriza;

import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.SharedPreferences;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.graphics.Paint;
import android.media.MediaPlayer;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.os.SystemClock;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.AbsListView;
import android.widget.AdapterView;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.PopupMenu;
import android.widget.ProgressBar;
import android.widget.TextView;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.appcompat.app.ActionBar;
import androidx.appcompat.app.AlertDialog;
import androidx.appcompat.app.AppCompatActivity;
import androidx.cardview.widget.CardView;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;

import com.afollestad.materialdialogs.MaterialDialog;
import com.android.billingclient.api.BillingClient;
import com.android.billingclient.api.BillingClientStateListener;
import com.android.billingclient.api.BillingFlowParams;
import com.android.billingclient.api.BillingResult;
import com.android.billingclient.api.ConsumeParams;
import com.android.billingclient.api.ConsumeResponseListener;
import com.android.billingclient.api.ProductDetails;
import com.android.billingclient.api.ProductDetailsResponseListener;
import com.android.billingclient.api.Purchase;
import com.android.billingclient.api.QueryProductDetailsParams;
import com.android.volley.AuthFailureError;
import com.android.volley.DefaultRetryPolicy;
import com.android.volley.Request;
import com.android.volley.Response;
import com.android.volley.VolleyError;
import com.android.volley.toolbox.StringRequest;

import java.io.File;
import java.io.InputStream;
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
 * Implements both list listener interfaces. onItemClick is the click handler registered on
 * listView. The long-click registration of this activity in onCreate is later replaced by an
 * anonymous listener, so listView never calls onItemLongClick.
 */
public class TelrizaStoreFontlar extends AppCompatActivity implements AdapterView.OnItemClickListener,AdapterView.OnItemLongClickListener {
    /**
     * Keys read from the catalogue reply in KayitlariAl: TAG_ANAKISIM names the array and the
     * others name string fields of each record. getString throws JSONException when a key is
     * absent, which ends the whole parse in the catch block with the noi toast.
     */
    private static final String TAG_ANAKISIM = "telrizaStore";
    private static final String TAG_KISI_ISIM = "kisi_isim";
    private static final String TAG_HANGI_SIIR = "hangi_siir";
    /**
     * Static, so the stamp is shared by every instance of this activity. onEnter writes
     * SystemClock.elapsedRealtime() here and compares against it to drop entries that come less
     * than 1000 ms apart for rows past index 4.
     */
    public static long lastClickTime = 0;
    private static final String TAG_OKUMA = "okuma";
    private static final String TAG_BEGENI = "begeni";
    private static final String TAG_TAKIP = "takip";
    private static final String TAG_BEGENI_TOPLAM = "begenisayi";
    private static final String TAG_BEGENI_TOPLAM_ANAKISIM = "poeticusers";
    private static final String TAG_TAKIPCILER_ANAKISIM_PROFIL = "telrizaTakipler";
    /**
     * Keys read by begenenlerAl: the array under TAG_BEGENENLER_ANAKISIM_PROFIL, and for each
     * entry the id and name copied into a BegenilerData.
     */
    private static final String TAG_BEGENENLER_ANAKISIM_PROFIL = "telrizaBegenenler";
    private static final String TAG_BEGENEN_ISIM_PROFIL = "kisi_isim_begenen";
    private static final String TAG_BEGENEN_KISI_ID_PROFIL = "kisi_id_begenen";
    private static final String TAG_BEGENDIMMI = "begendimi";
    private static final String TAG_OKUNDUMU = "okundumu";
    private static final String TAG_TAKIP_ISIM_PROFIL = "kisi_isim_takipci";
    private static final String TAG_TAKIPCI_KISI_ID_PROFIL = "kisi_id_takipci";
    /**
     * Null until KayitlariAl parses its first record, then replaced after every added row. Each
     * click path that calls notifyDataSetChanged depends on it having been set by then.
     */
    private TelrizaStoreAdapterFontlar adapter;
    private FragmentManager fragmentManager;
    private Fragment fragment;
    private InputStream inputStream;
    private static final String TAG_TAKIPCILER = "takipciler";
    /**
     * Created in onCreate with the purchase listener and connected by establishConnection.
     * GetSingleInAppDetail, LaunchPurchaseFlow and the two consume methods use it, and onDestroy
     * ends and clears it.
     */
    private BillingClient mBillingClient;
    private static final int IMAGE_PICK_REQUEST_CODE = 101;
    private static final int IMAGE_TAKE_PHOTO_FOR_PROFIL = 100;
    private static final int MY_PERMISSIONS_REQUEST_CAMERA = 1;
    private static final int WRITE_PERMISSON = 2;
    private static final int MY_PERMISSIONS_REQUEST_PICK = 3;
    private static final int WRITE_PERMISSON_PICK = 4;
    private ProgressBar prog;
    private TextView takip;
    private TextView takipciler;
    private ImageView tuy;
    private ImageView tik;
    private ImageView kalp;
    private Uri selectedImageUri;
    private Bitmap myBitmap;
    private String cevap;
    private String pathGelen;
    private File forOn;
    private Bitmap rotatedBitmap;
    private String image_str;
    private TextView textViewkendisoz;
    private String[] KUFURLER;
    private String saat;
    private int countersiir;
    private String thumimg;
    private String hangiTip;
    private TextView fontlargecis;
    private TextView renklergecis;
    private TextView baslicagecis;
    private TextView tuylergecis;
    private Animation animFadein;
    private String message;
    private ListView listView;
    private ListView listView2;
    private TextView baslikisim;
    private String isim;
    private String okuma;
    private String okundumu;
    private String begeniForCard;
    private String begendimi;
    private String kayiting;
    private TextView kayityok;
    private String begenitoplam;
    private String begenen_isim;
    private String gelen_begenen_kisi_id;
    private String kisiisim;
    private String gideceksiirid;
    private String hangisiir;
    private TextView begenisayi;
    private EditText forhakkimda;
    private CardView cc1;
    private String siiryolu;
    private String baslik;
    private String siir;
    private String baslikg;
    private String siirg;
    private String tiping;
    private String kisi_id;
    private PopupMenu popupMenu;
    private String alinanTuy;
    /**
     * Either "tr" or "ing", chosen in onCreate from a string resource that resolves per locale.
     */
    private String ingmi;
    /**
     * Read from SharedPreferences in onCreate with an empty default. It is sent as the token
     * parameter by every request in this class except the one in elyaziKontrol.
     */
    private String usertoken;

    private JSONArray gelenkayitlarForTakipciler = null;
    private String gelenlerJsonForBegenenler = null;
    private MediaPlayer mPlayer = null;
    private String gelenTakip;
    private String yeniSayi;
    private String gelenlerJson = null;
    private String gelenlerJsonForBegeniToplam = null;
    private JSONArray gelenkayitlar = null;
    private JSONArray gelenkayitlarForBegeniToplam = null;
    private JSONArray gelenkayitlarForBegenenler = null;
    private ListView lvForBegeni;
    /**
     * Hangisiir of the row whose dialog was opened last. begenenlerAl's getParams reads it only
     * when Volley builds the request body.
     */
    private String send_kayitid_for_begenenler_al;
    /**
     * Inputs to sendBegeni, assigned by each toggle path just before the call. sendBegeni copies
     * them into final locals, so a later tap cannot change the contents of a request already
     * queued.
     */
    private String sendBegeniHangiKayit;
    private String kisicumle;
    private int toplamsayiartir;
    private String karsitarafidfortoplambegeniartir;
    private int tiklananDinlePos;
    /**
     * Index of the row acted on last. The buy and toggle paths set it, and elyaziKontrol's
     * response callback reads it again. It must therefore still point at the tapped row when that
     * reply arrives.
     */
    private int posForBegeni;
    /**
     * Progress dialog shown while a completed purchase is posted. Each branch of the purchase
     * listener assigns a new dialog here, and its success callback dismisses whichever dialog the
     * field holds at that moment.
     */
    private MaterialDialog md;
    private ProgressBar pb;
    /**
     * Backing list of the store adapter. Rows are never edited in place but replaced with a new
     * TelrizaStoreData, so any field added to that class must be copied in every rebuild block of
     * this file, or it is lost on the first toggle.
     */
    ArrayList<TelrizaStoreData> dataArrayProfil;
    TelrizaStoreData prepare_data_profil;
    ArrayList<BegenilerData> dataArrayForBegenilerprofil;
    BegenilerData prepare_begeniler_profil;
    private String nightMode;
    /**
     * Written only by Connected().
     */
    private boolean isConnected;
    private ImageView foto;
    private String kisiid;
    /**
     * Shown when a buy button is tapped and hidden again in elyaziKontrol's response callback.
     */
    private ProgressBar progressBarSatin;

    @Override
    protected void onCreate(Bundle savedInstanceState) {

        // The theme has to be applied before super.onCreate and setContentView, or the inflated
        // views keep the default theme. Any stored value other than "1", including the default
        // "0", keeps the normal theme.
        SharedPreferences settingsNightMode = getSharedPreferences("nightmode", MODE_PRIVATE);
        nightMode = settingsNightMode.getString("nightmode", "0");
        if(nightMode.equals("1")){
            setTheme(R.style.AppThemeNight);
        }

        super.onCreate(savedInstanceState);
        setContentView(R.layout.telriza_store_font_screen);

        progressBarSatin = findViewById(R.id.progressBar4);
        progressBarSatin.setVisibility(View.INVISIBLE);


        // The listener runs for every purchase update. It acts only when the response code is OK
        // and the list is non-null; other codes, such as a cancelled purchase, are dropped without
        // a message. Each purchase is first consumed through handlePurchase and then reported to
        // the server in the branch chosen by alinanTuy.
        mBillingClient = BillingClient.newBuilder(this)
                    .enablePendingPurchases().setListener((billingResult, purchases) -> {
                        if (billingResult.getResponseCode() ==  BillingClient.BillingResponseCode.OK && purchases != null) {
                            for (Purchase purchase : purchases) {
                                handlePurchase(purchase);
                                // alinanTuy holds the product id last passed to
                                // GetSingleInAppDetail, which is one of the six ids chosen by row
                                // position in onItemClick. The branches compare against those same
                                // ids, so a new product needs a row in KayitlariAl, a case in
                                // onItemClick and a branch here.
                                if(alinanTuy.equals("el_yazisi")){
                                    // Indeterminate spinner dialog (progress(true, 0)) that stays
                                    // up until the server answers the report below.
                                    md = new MaterialDialog.Builder(this)
                                            .content(getText(R.string.lutfenbekleyin).toString())
                                            .widgetColorRes(R.color.colorPrimaryDark)
                                            .progress(true, 0).show();
                                    // Reports the purchase with three parameters: kisi_id from
                                    // preferences, hangi_urun from urunidGidecek (the row's
                                    // Hangisiir saved by GetSingleInAppDetail), and the token.
                                    StringRequest stringRequest=new StringRequest(Request.Method.POST, "https://app.example/telriza/telrizaStoreElYaziAlG.php",
                                            new Response.Listener<String>() {
                                                @Override
                                                public void onResponse(String response) {
                                                    // Any successful reply closes the dialog; the body
                                                    // of the reply is not inspected.
                                                    md.dismiss();
                                                }
                                            },
                                            new Response.ErrorListener() {
                                                @Override
                                                public void onErrorResponse(VolleyError error) {

                                                }
                                            }){
                                        @Override
                                        protected Map<String, String> getParams() throws AuthFailureError {
                                            Map<String,String> parametre=new HashMap<>();

                                            parametre.put("kisi_id",kisiid);
                                            parametre.put("hangi_urun",urunidGidecek);
                                            parametre.put("token",usertoken);

                                            return parametre;
                                        }
                                    };
                                    // The DefaultRetryPolicy arguments are the initial timeout in
                                    // milliseconds, the maximum number of retries and the backoff
                                    // multiplier.
                                    stringRequest.setRetryPolicy(new DefaultRetryPolicy(0,1,1f));
                                    MySingleton.getmInstance(TelrizaStoreFontlar.this).addToRequestque(stringRequest);
                                }else if(alinanTuy.equals("daktilo")){
                                    // This branch and the four after it repeat the el_yazisi
                                    // request unchanged; only the product id they test differs. A
                                    // change to the report request therefore has to be made in all
                                    // six branches.
                                    md = new MaterialDialog.Builder(this)
                                            .content(getText(R.string.lutfenbekleyin).toString())
                                            .widgetColorRes(R.color.colorPrimaryDark)
                                            .progress(true, 0).show();
                                    StringRequest stringRequest=new StringRequest(Request.Method.POST, "https://app.example/telriza/telrizaStoreElYaziAlG.php",
                                            new Response.Listener<String>() {
                                                @Override
                                                public void onResponse(String response) {
                                                    md.dismiss();
                                                }
                                            },
                                            new Response.ErrorListener() {
                                                @Override
                                                public void onErrorResponse(VolleyError error) {

                                                }
                                            }){
                                        @Override
                                        protected Map<String, String> getParams() throws AuthFailureError {
                                            Map<String,String> parametre=new HashMap<>();

                                            parametre.put("kisi_id",kisiid);
                                            parametre.put("hangi_urun",urunidGidecek);
                                            parametre.put("token",usertoken);

                                            return parametre;
                                        }
                                    };
                                    stringRequest.setRetryPolicy(new DefaultRetryPolicy(0,1,1f));
                                    MySingleton.getmInstance(TelrizaStoreFontlar.this).addToRequestque(stringRequest);
                                }else if(alinanTuy.equals("ask")){
                                    md = new MaterialDialog.Builder(this)
                                            .content(getText(R.string.lutfenbekleyin).toString())
                                            .widgetColorRes(R.color.colorPrimaryDark)
                                            .progress(true, 0).show();
                                    StringRequest stringRequest=new StringRequest(Request.Method.POST, "https://app.example/telriza/telrizaStoreElYaziAlG.php",
                                            new Response.Listener<String>() {
                                                @Override
                                                public void onResponse(String response) {
                                                    md.dismiss();
                                                }
                                            },
                                            new Response.ErrorListener() {
                                                @Override
                                                public void onErrorResponse(VolleyError error) {

                                                }
                                            }){
                                        @Override
                                        protected Map<String, String> getParams() throws AuthFailureError {
                                            Map<String,String> parametre=new HashMap<>();

                                            parametre.put("kisi_id",kisiid);
                                            parametre.put("hangi_urun",urunidGidecek);
                                            parametre.put("token",usertoken);

                                            return parametre;
                                        }
                                    };
                                    stringRequest.setRetryPolicy(new DefaultRetryPolicy(0,1,1f));
                                    MySingleton.getmInstance(TelrizaStoreFontlar.this).addToRequestque(stringRequest);
                                }else if(alinanTuy.equals("askeri")){
                                    md = new MaterialDialog.Builder(this)
                                            .content(getText(R.string.lutfenbekleyin).toString())
                                            .widgetColorRes(R.color.colorPrimaryDark)
                                            .progress(true, 0).show();
                                    StringRequest stringRequest=new StringRequest(Request.Method.POST, "https://app.example/telriza/telrizaStoreElYaziAlG.php",
                                            new Response.Listener<String>() {
                                                @Override
                                                public void onResponse(String response) {
                                                    md.dismiss();
                                                }
                                            },
                                            new Response.ErrorListener() {
                                                @Override
                                                public void onErrorResponse(VolleyError error) {

                                                }
                                            }){
                                        @Override
                                        protected Map<String, String> getParams() throws AuthFailureError {
                                            Map<String,String> parametre=new HashMap<>();

                                            parametre.put("kisi_id",kisiid);
                                            parametre.put("hangi_urun",urunidGidecek);
                                            parametre.put("token",usertoken);

                                            return parametre;
                                        }
                                    };
                                    stringRequest.setRetryPolicy(new DefaultRetryPolicy(0,1,1f));
                                    MySingleton.getmInstance(TelrizaStoreFontlar.this).addToRequestque(stringRequest);
                                }else if(alinanTuy.equals("eskitme")){
                                    md = new MaterialDialog.Builder(this)
                                            .content(getText(R.string.lutfenbekleyin).toString())
                                            .widgetColorRes(R.color.colorPrimaryDark)
                                            .progress(true, 0).show();
                                    StringRequest stringRequest=new StringRequest(Request.Method.POST, "https://app.example/telriza/telrizaStoreElYaziAlG.php",
                                            new Response.Listener<String>() {
                                                @Override
                                                public void onResponse(String response) {
                                                    md.dismiss();
                                                }
                                            },
                                            new Response.ErrorListener() {
                                                @Override
                                                public void onErrorResponse(VolleyError error) {

                                                }
                                            }){
                                        @Override
                                        protected Map<String, String> getParams() throws AuthFailureError {
                                            Map<String,String> parametre=new HashMap<>();

                                            parametre.put("kisi_id",kisiid);
                                            parametre.put("hangi_urun",urunidGidecek);
                                            parametre.put("token",usertoken);

                                            return parametre;
                                        }
                                    };
                                    stringRequest.setRetryPolicy(new DefaultRetryPolicy(0,1,1f));
                                    MySingleton.getmInstance(TelrizaStoreFontlar.this).addToRequestque(stringRequest);
                                }else if(alinanTuy.equals("ince_el_yazisi")){
                                    // Last case. When alinanTuy matches none of the six ids, the
                                    // purchase is still consumed above but nothing is posted and
                                    // no dialog appears.
                                    md = new MaterialDialog.Builder(this)
                                            .content(getText(R.string.lutfenbekleyin).toString())
                                            .widgetColorRes(R.color.colorPrimaryDark)
                                            .progress(true, 0).show();
                                    StringRequest stringRequest=new StringRequest(Request.Method.POST, "https://app.example/telriza/telrizaStoreElYaziAlG.php",
                                            new Response.Listener<String>() {
                                                @Override
                                                public void onResponse(String response) {
                                                    md.dismiss();
                                                }
                                            },
                                            new Response.ErrorListener() {
                                                @Override
                                                public void onErrorResponse(VolleyError error) {

                                                }
                                            }){
                                        @Override
                                        protected Map<String, String> getParams() throws AuthFailureError {
                                            Map<String,String> parametre=new HashMap<>();

                                            parametre.put("kisi_id",kisiid);
                                            parametre.put("hangi_urun",urunidGidecek);
                                            parametre.put("token",usertoken);

                                            return parametre;
                                        }
                                    };
                                    stringRequest.setRetryPolicy(new DefaultRetryPolicy(0,1,1f));
                                    MySingleton.getmInstance(TelrizaStoreFontlar.this).addToRequestque(stringRequest);
                                }
                            }
                        }
                    }).build();


        // Setup runs asynchronously and its callbacks are empty. The client is first used when a
        // buy tap reaches GetSingleInAppDetail.
        establishConnection();

        // ingmikontrol is resolved through the current locale's resources, so this comparison
        // reads the locale rather than any stored setting.
        if(getText(R.string.ingmikontrol).toString().equals("tr")){
            ingmi = "tr";
        }else{
            ingmi = "ing";
        }

        KUFURLER = getResources().getStringArray(R.array.KUFURLERveFuncord);

        tuylergecis = findViewById(R.id.TextView07);
        fontlargecis = findViewById(R.id.TextView08);
        // Each tab link starts a sibling store activity and finishes this one, so moving between
        // tabs does not stack activities for Back.
        tuylergecis.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View v) {
                Intent intent = new Intent(TelrizaStoreFontlar.this, TelrizaStoreTuyler.class);
                startActivity(intent);
                finish();
            }
        });

        baslicagecis = findViewById(R.id.TextView06);
        baslicagecis.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View v) {
                Intent intent = new Intent(TelrizaStoreFontlar.this, TelrizaStore.class);
                startActivity(intent);
                finish();
            }
        });

        renklergecis = findViewById(R.id.TextView09);
        renklergecis.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View v) {
                Intent intent = new Intent(TelrizaStoreFontlar.this, TelrizaStoreRenkler.class);
                startActivity(intent);
                finish();
            }
        });

        TextView starsGecis = findViewById(R.id.TextViewstars);
        starsGecis.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View v) {
                Intent intent = new Intent(TelrizaStoreFontlar.this, TelrizaStoreStars.class);
                startActivity(intent);
                finish();
            }
        });

        TextView giftsGecis = findViewById(R.id.TextViewgifts);
        giftsGecis.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View v) {
                Intent intent = new Intent(TelrizaStoreFontlar.this, TelrizaStoreGifts.class);
                startActivity(intent);
                finish();
            }
        });

        // Below KITKAT_WATCH (API 20) every tab link is forced to blue. This screen's own tab,
        // fontlargecis, is also underlined by OR-ing UNDERLINE_TEXT_FLAG into its existing paint
        // flags.
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.KITKAT_WATCH) {
            fontlargecis.setTextColor(Color.BLUE);
            fontlargecis.setPaintFlags(fontlargecis.getPaintFlags() | Paint.UNDERLINE_TEXT_FLAG);
            baslicagecis.setTextColor(Color.BLUE);
            tuylergecis.setTextColor(Color.BLUE);
            renklergecis.setTextColor(Color.BLUE);
            starsGecis.setTextColor(Color.BLUE);
            giftsGecis.setTextColor(Color.BLUE);
        }

        // A single view outside the list that plays the toggle animations for whichever row was
        // toggled.
        kalp = findViewById(R.id.kalpp);

        pb = findViewById(R.id.progressbar);

        setTitle("Telriza Store");

        ActionBar actionBar = getSupportActionBar();
        // getSupportActionBar returns null when the theme has no action bar, so this call relies
        // on both themes chosen above providing one.
        actionBar.setDisplayHomeAsUpEnabled(true);

        SharedPreferences settings2 = getSharedPreferences("sharedpoemiaid", MODE_PRIVATE);
        // Empty string when nothing is stored. It is then sent as-is in every request and compared
        // with each row's kisifoto in onEnter.
        kisiid = settings2.getString("poemiano", "");

        SharedPreferences settings_token = getSharedPreferences("usertoken", MODE_PRIVATE);
        usertoken = settings_token.getString("usertoken", "");

        listView = findViewById(R.id.listView3);
        listView.setClickable(true);
        listView.setLongClickable(true);
        // Must exist before KayitlariAl, whose response callback appends to it and hands it to the
        // adapter.
        dataArrayProfil = new ArrayList<>();

        // Only queues the request. Rows and the adapter appear later, in its response callback, so
        // the listeners below are attached to a list that is still empty.
        KayitlariAl();

        listView.setOnItemClickListener(this);
        listView.setOnItemLongClickListener(this);

        // Derives per-row enter and exit calls by comparing this callback's visible range with the
        // previous one, kept in the two fields below. Example: a previous range of 0–2 and a new
        // range of 1–3 give onExit(0) for the row that left the top and onEnter(3) for the row
        // that appeared at the bottom.
        listView.setOnScrollListener(new AbsListView.OnScrollListener() {
            // Both start at 0. On the first callback with rows 0–3 visible, only the last-index
            // branch fires, so onEnter runs for rows 1, 2 and 3 but not for row 0.
            int oldFirstVisibleItem = 0;
            int oldLastVisibleItem = 0;

            @Override
            public void onScrollStateChanged(AbsListView view, int scrollState) {

            }

            @Override
            public void onScroll(AbsListView view, int firstVisibleItem, int visibleItemCount, int totalItemCount) {

                // The first visible index moved down, so every index from the old first up to the
                // new first has scrolled off the top.
                if(firstVisibleItem > oldFirstVisibleItem) {
                    for(int i = oldFirstVisibleItem; i < firstVisibleItem; i++) {
                        onExit(i); // this item is no longer visible, we exit it
                    }
                }
                // The first visible index moved up, so indices from the new first up to the old
                // first have come back into view at the top.
                if(firstVisibleItem < oldFirstVisibleItem) {
                    for(int i = firstVisibleItem; i < oldFirstVisibleItem; i++) {
                        onEnter(i); // this item is now visible, we enter it
                    }
                }
                // Inclusive index of the bottom row: 4 visible rows starting at index 2 give 2 + 4
                // - 1 = 5.
                int lastVisibleItem = firstVisibleItem+visibleItemCount-1;
                if(lastVisibleItem < oldLastVisibleItem) {
                    for(int i = oldLastVisibleItem; ++i<=lastVisibleItem;){
                        onExit(i); // this item is no longer visible, we exit it
                    }
                }
                // The bottom index grew. The pre-increment loop starts at oldLastVisibleItem + 1
                // and runs through lastVisibleItem, so rows that were already visible are not
                // entered again: going from 3 to 5 enters 4 and 5.
                if(lastVisibleItem > oldLastVisibleItem) {
                    for(int i = oldLastVisibleItem; ++i<=lastVisibleItem;){
                        onEnter(i); // this item is now visible, we enter it
                    }
                }
                // Saved for comparison on the next callback.
                oldFirstVisibleItem = firstVisibleItem;
                oldLastVisibleItem  = lastVisibleItem;

            }
        });


        //BEGEN
        listView.setOnItemLongClickListener(new AdapterView.OnItemLongClickListener() {
            // This listener replaces the activity registered as long-click listener just above, so
            // a long press runs this toggle. Returning true consumes the press, so no item click
            // follows it.
            @Override
            public boolean onItemLongClick(AdapterView<?> parent, View view, final int position, long id) {

                    // Fills sendBegeni's inputs, then sends the request for either direction of
                    // the toggle. The local row is updated immediately afterwards without waiting
                    // for the server.
                    sendBegeniHangiKayit = dataArrayProfil.get(position).getHangisiir();
                    posForBegeni = position;
                    karsitarafidfortoplambegeniartir = dataArrayProfil.get(position).getkisifoto();
                    sendBegeni();
                    // BegendimMi "0" means the flag is clear. The row is rebuilt with the flag "1"
                    // and Kalp one higher, so "7" becomes "8". Otherwise the flag returns to "0"
                    // and Kalp drops by one.
                    if (dataArrayProfil.get(posForBegeni).getBegendimMi().equals("0")) {

                        prepare_data_profil = new TelrizaStoreData();
                        prepare_data_profil.setSiiryolu(dataArrayProfil.get(posForBegeni).getSiirYolu());
                        prepare_data_profil.setBaslik(dataArrayProfil.get(posForBegeni).getBaslik());
                        prepare_data_profil.setSiir(dataArrayProfil.get(posForBegeni).getSiir());
                        prepare_data_profil.setKisiisim(dataArrayProfil.get(posForBegeni).getKisiisim());
                        prepare_data_profil.setHangisiir(dataArrayProfil.get(posForBegeni).getHangisiir());
                        prepare_data_profil.setOkuma(dataArrayProfil.get(posForBegeni).getOkuma());
                        // parseInt throws NumberFormatException unless Kalp holds a decimal
                        // integer string, as delivered by the server under TAG_BEGENI.
                        int eski = Integer.parseInt(dataArrayProfil.get(posForBegeni).getKalp());
                        int yeni = eski + 1;
                        yeniSayi = "" + yeni;
                        prepare_data_profil.setKalp(yeniSayi);
                        prepare_data_profil.setkisifoto(dataArrayProfil.get(posForBegeni).getkisifoto());
                        prepare_data_profil.setTuy(dataArrayProfil.get(posForBegeni).getTuy());
                        prepare_data_profil.setUrunNedir(dataArrayProfil.get(posForBegeni).getUrunNedir());
                        prepare_data_profil.setGorulduMu(dataArrayProfil.get(posForBegeni).getGorulduMu());
                        prepare_data_profil.setBegendimMi("1");
                        prepare_data_profil.setFiyat(dataArrayProfil.get(posForBegeni).getFiyat());
                        // Replacing the element and notifying the adapter redraws the row with its
                        // new flag and count.
                        dataArrayProfil.set(posForBegeni, prepare_data_profil);
                        adapter.notifyDataSetChanged();

                        // kalpgibi plays on kalp when the flag is set; the clearing branch below
                        // plays top_bottom instead.
                        animFadein = AnimationUtils.loadAnimation(TelrizaStoreFontlar.this,
                                R.anim.kalpgibi);
                        kalp.setAnimation(animFadein);
                        kalp.startAnimation(animFadein);

                    } else {

                        prepare_data_profil = new TelrizaStoreData();
                        prepare_data_profil.setSiiryolu(dataArrayProfil.get(posForBegeni).getSiirYolu());
                        prepare_data_profil.setBaslik(dataArrayProfil.get(posForBegeni).getBaslik());
                        prepare_data_profil.setOkuma(dataArrayProfil.get(posForBegeni).getOkuma());
                        prepare_data_profil.setSiir(dataArrayProfil.get(posForBegeni).getSiir());
                        prepare_data_profil.setKisiisim(dataArrayProfil.get(posForBegeni).getKisiisim());
                        int eski = Integer.parseInt(dataArrayProfil.get(posForBegeni).getKalp());
                        int yeni = eski - 1;
                        // Clamps at zero: a Kalp of "0" stays "0" instead of becoming "-1", while
                        // "5" becomes "4".
                        if (eski == 0) {
                            yeniSayi = "" + eski;
                        } else {
                            yeniSayi = "" + yeni;
                        }
                        prepare_data_profil.setKalp(yeniSayi);
                        prepare_data_profil.setkisifoto(dataArrayProfil.get(posForBegeni).getkisifoto());
                        prepare_data_profil.setHangisiir(dataArrayProfil.get(posForBegeni).getHangisiir());
                        prepare_data_profil.setTuy(dataArrayProfil.get(posForBegeni).getTuy());
                        prepare_data_profil.setUrunNedir(dataArrayProfil.get(posForBegeni).getUrunNedir());
                        prepare_data_profil.setGorulduMu(dataArrayProfil.get(posForBegeni).getGorulduMu());
                        prepare_data_profil.setBegendimMi("0");
                        prepare_data_profil.setFiyat(dataArrayProfil.get(posForBegeni).getFiyat());
                        dataArrayProfil.set(posForBegeni, prepare_data_profil);
                        adapter.notifyDataSetChanged();

                        animFadein = AnimationUtils.loadAnimation(TelrizaStoreFontlar.this,
                                R.anim.top_bottom);
                        kalp.setAnimation(animFadein);
                        kalp.startAnimation(animFadein);
                        // The listener's three callbacks are empty, so nothing happens when the
                        // animation ends.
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
    protected void onDestroy() {
        super.onDestroy();
        // The connection is ended only when the client reports ready; otherwise the field keeps
        // the client.
        if(mBillingClient!=null && mBillingClient.isReady()){
            mBillingClient.endConnection();
            mBillingClient = null;
        }
    }

    /**
     * Called by the scroll listener when a row comes into view. For a row whose kisifoto differs
     * from kisiid and whose GorulduMu is "0", it flips GorulduMu to "1" locally and posts kisi_id,
     * the row's Hangisiir and the token. Because of that flip, each row posts at most once per
     * loaded list.
     */
    public void onEnter(int pos) {

        //Click korumasını ilk beş satırdan sonra başlatıyoruz
        if (pos>4){
            // The throttle applies only past index 4 and only when GorulduMu is not "0". Example:
            // entering row 5 400 ms after the last stamp with GorulduMu "1" returns here, while a
            // row still at "0" always passes.
            if (SystemClock.elapsedRealtime() - lastClickTime < 1000 && !dataArrayProfil.get(pos).getGorulduMu().equals("0")) {
                return;
            }
            // Restamped whenever a row past index 4 gets through, including rows whose GorulduMu
            // is "0".
            lastClickTime = SystemClock.elapsedRealtime();
        }

        //Kendi fotona komut yapma
        if (!dataArrayProfil.get(pos).getkisifoto().equals(kisiid)) {
            // GorulduMu is set to "1" in the list before the request is queued. Later entries of
            // the same row therefore skip this block whatever the server replies.
            if (dataArrayProfil.get(pos).getGorulduMu().equals("0")) {
                prepare_data_profil = new TelrizaStoreData();
                prepare_data_profil.setSiiryolu(dataArrayProfil.get(pos).getSiirYolu());
                prepare_data_profil.setBaslik(dataArrayProfil.get(pos).getBaslik());
                prepare_data_profil.setKisiisim(dataArrayProfil.get(pos).getKisiisim());
                prepare_data_profil.setSiir(dataArrayProfil.get(pos).getSiir());
                prepare_data_profil.setOkuma(dataArrayProfil.get(pos).getOkuma());
                prepare_data_profil.setKalp(dataArrayProfil.get(pos).getKalp());
                prepare_data_profil.setkisifoto(dataArrayProfil.get(pos).getkisifoto());
                prepare_data_profil.setHangisiir(dataArrayProfil.get(pos).getHangisiir());
                prepare_data_profil.setUrunNedir(dataArrayProfil.get(pos).getUrunNedir());
                prepare_data_profil.setTuy(dataArrayProfil.get(pos).getTuy());
                prepare_data_profil.setBegendimMi(dataArrayProfil.get(pos).getBegendimMi());
                prepare_data_profil.setGorulduMu("1");
                prepare_data_profil.setFiyat(dataArrayProfil.get(pos).getFiyat());
                dataArrayProfil.set(pos, prepare_data_profil);
                adapter.notifyDataSetChanged();


                // Both callbacks are empty, so the row keeps showing "1" even if this request
                // fails. getParams runs only when Volley builds the body and reads
                // dataArrayProfil.get(pos) at that time.
                StringRequest stringRequest = new StringRequest(Request.Method.POST, "https://app.example/telriza/okumaEkleStoreG.php",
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
                        Map<String, String> parametre = new HashMap<>();
                        parametre.put("kisi_id", kisiid);
                        parametre.put("hangi_siir", dataArrayProfil.get(pos).getHangisiir());
                        parametre.put("token", usertoken);
                        return parametre;
                    }
                };
                stringRequest.setRetryPolicy(new DefaultRetryPolicy(0, 1, 1f));
                MySingleton.getmInstance(TelrizaStoreFontlar.this).addToRequestque(stringRequest);
            }

        }

    }

    // EXIT - can do something you want here, but often just need to detect exit
    public void onExit(int pos) {

    }


    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        // Returning false tells Android not to display the menu that was just inflated.
        getMenuInflater().inflate(R.menu.menu, menu);
        return false;
    }

    @Override
    public boolean onSupportNavigateUp() {
        // Up always opens the main store screen and finishes this one instead of using a declared
        // parent activity; the false return value follows that.
        startActivity(new Intent(TelrizaStoreFontlar.this, TelrizaStore.class));
        finish();
        return false;
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem menuItem) {
        int id = menuItem.getItemId();

        // Both paths go to the superclass, so navigation_home gets no handling of its own here.
        if (id == R.id.navigation_home) {
            return super.onOptionsItemSelected(menuItem);
        }

        return super.onOptionsItemSelected(menuItem);
    }


    /**
     * Posts kisi_id_telriza and the token, then reads the reply as a JSON object whose
     * TAG_ANAKISIM array holds one record per product slot. Records at indices 0–5 each become a
     * row with fixed resource texts, a fixed Tuy of "1" to "6" and server values for Okuma, Kalp,
     * BegendimMi, GorulduMu and Hangisiir. Records past index 5 are read but add no row.
     */
    private void KayitlariAl() {

        StringRequest stringRequest = new StringRequest(Request.Method.POST, "https://app.example/telriza/getTelrizaStoresFontlarG.php",
                new Response.Listener<String>() {
                    @Override
                    public void onResponse(String response) {
                        gelenlerJson = response;

                        if (gelenlerJson != null) {
                            // Both branches hide the spinner the same way. A reply of "0" is not a
                            // JSON object, so new JSONObject below throws and the catch shows the
                            // noi toast with an empty list.
                            if (response.equals("0")) {
                                pb.setVisibility(View.GONE);
                            } else {
                                pb.setVisibility(View.GONE);
                            }

                            try {

                                JSONObject jsonObject = new JSONObject(gelenlerJson);
                                gelenkayitlar = jsonObject.getJSONArray(TAG_ANAKISIM);
                                for (int i = 0; i < gelenkayitlar.length(); i++) {
                                    JSONObject c = gelenkayitlar.getJSONObject(i);
                                    // Counts every record read, including those past index 5. It
                                    // is an instance field and is not reset here.
                                    countersiir++;
                                    // Storing  JSON item in a Variable
                                    isim = c.getString(TAG_KISI_ISIM);
                                    hangisiir = c.getString(TAG_HANGI_SIIR);
                                    okuma = c.getString(TAG_OKUMA);
                                    begeniForCard = c.getString(TAG_BEGENI);
                                    begendimi= c.getString(TAG_BEGENDIMMI);
                                    okundumu= c.getString(TAG_OKUNDUMU);


                                    // Creating an Item List

                                    prepare_data_profil = new TelrizaStoreData();

                                    // Array position decides the product. Each index sets its own
                                    // resource texts and Tuy, and onItemClick maps the same
                                    // indices to billing ids, so the server must return records in
                                    // this order.
                                    if (i==0){
                                        prepare_data_profil.setSiir(getText(R.string.elyazisial).toString());
                                        prepare_data_profil.setBaslik(getText(R.string.elyazibaslik).toString());
                                        prepare_data_profil.setKisiisim("Telriza");
                                        prepare_data_profil.setOkuma(okuma);
                                        prepare_data_profil.setKalp(begeniForCard);
                                        prepare_data_profil.setSiiryolu("0");
                                        prepare_data_profil.setBegendimMi(begendimi);
                                        // Every row gets the same fixed kisifoto, which onEnter
                                        // compares against kisiid.
                                        prepare_data_profil.setkisifoto("95690677");
                                        prepare_data_profil.setHangisiir(hangisiir);
                                        prepare_data_profil.setTuy("1");
                                        prepare_data_profil.setUrunNedir("El Yazısı");
                                        prepare_data_profil.setGorulduMu(okundumu);
                                        // The value passed to setFiyat is fixed in code and is the
                                        // same for all six rows; it is not read from the reply.
                                        prepare_data_profil.setFiyat("14,99");
                                        dataArrayProfil.add(prepare_data_profil);
                                        // A new adapter is built and set after each row. Once the
                                        // loop ends, the adapter set last wraps dataArrayProfil
                                        // with every row added.
                                        adapter=new TelrizaStoreAdapterFontlar(TelrizaStoreFontlar.this, dataArrayProfil);
                                        listView.setAdapter(adapter);
                                    }else if(i==1){
                                        prepare_data_profil.setSiir(getText(R.string.daktiloal).toString());
                                        prepare_data_profil.setBaslik(getText(R.string.daktilo).toString());
                                        prepare_data_profil.setKisiisim("Telriza");
                                        prepare_data_profil.setOkuma(okuma);
                                        prepare_data_profil.setKalp(begeniForCard);
                                        prepare_data_profil.setSiiryolu("0");
                                        prepare_data_profil.setBegendimMi(begendimi);
                                        prepare_data_profil.setkisifoto("95690677");
                                        prepare_data_profil.setHangisiir(hangisiir);
                                        prepare_data_profil.setTuy("2");
                                        prepare_data_profil.setUrunNedir("El Yazısı");
                                        prepare_data_profil.setGorulduMu(okundumu);
                                        prepare_data_profil.setFiyat("14,99");
                                        dataArrayProfil.add(prepare_data_profil);
                                        adapter=new TelrizaStoreAdapterFontlar(TelrizaStoreFontlar.this, dataArrayProfil);
                                        listView.setAdapter(adapter);
                                    }else if(i==2){
                                        prepare_data_profil.setSiir(getText(R.string.askal).toString());
                                        prepare_data_profil.setBaslik(getText(R.string.love).toString());
                                        prepare_data_profil.setKisiisim("Telriza");
                                        prepare_data_profil.setOkuma(okuma);
                                        prepare_data_profil.setKalp(begeniForCard);
                                        prepare_data_profil.setSiiryolu("0");
                                        prepare_data_profil.setBegendimMi(begendimi);
                                        prepare_data_profil.setkisifoto("95690677");
                                        prepare_data_profil.setHangisiir(hangisiir);
                                        prepare_data_profil.setTuy("3");
                                        prepare_data_profil.setUrunNedir("El Yazısı");
                                        prepare_data_profil.setGorulduMu(okundumu);
                                        prepare_data_profil.setFiyat("14,99");
                                        dataArrayProfil.add(prepare_data_profil);
                                        adapter=new TelrizaStoreAdapterFontlar(TelrizaStoreFontlar.this, dataArrayProfil);
                                        listView.setAdapter(adapter);
                                    }else if(i==3){
                                        prepare_data_profil.setSiir(getText(R.string.askerial).toString());
                                        prepare_data_profil.setBaslik(getText(R.string.askeri).toString());
                                        prepare_data_profil.setKisiisim("Telriza");
                                        prepare_data_profil.setOkuma(okuma);
                                        prepare_data_profil.setKalp(begeniForCard);
                                        prepare_data_profil.setSiiryolu("0");
                                        prepare_data_profil.setBegendimMi(begendimi);
                                        prepare_data_profil.setkisifoto("95690677");
                                        prepare_data_profil.setHangisiir(hangisiir);
                                        prepare_data_profil.setTuy("4");
                                        prepare_data_profil.setUrunNedir("El Yazısı");
                                        prepare_data_profil.setGorulduMu(okundumu);
                                        prepare_data_profil.setFiyat("14,99");
                                        dataArrayProfil.add(prepare_data_profil);
                                        adapter=new TelrizaStoreAdapterFontlar(TelrizaStoreFontlar.this, dataArrayProfil);
                                        listView.setAdapter(adapter);
                                    }else if(i==4){
                                        prepare_data_profil.setSiir(getText(R.string.eskitmeal).toString());
                                        prepare_data_profil.setBaslik(getText(R.string.eskitme).toString());
                                        prepare_data_profil.setKisiisim("Telriza");
                                        prepare_data_profil.setOkuma(okuma);
                                        prepare_data_profil.setKalp(begeniForCard);
                                        prepare_data_profil.setSiiryolu("0");
                                        prepare_data_profil.setBegendimMi(begendimi);
                                        prepare_data_profil.setkisifoto("95690677");
                                        prepare_data_profil.setHangisiir(hangisiir);
                                        prepare_data_profil.setTuy("5");
                                        prepare_data_profil.setUrunNedir("El Yazısı");
                                        prepare_data_profil.setGorulduMu(okundumu);
                                        prepare_data_profil.setFiyat("14,99");
                                        dataArrayProfil.add(prepare_data_profil);
                                        adapter=new TelrizaStoreAdapterFontlar(TelrizaStoreFontlar.this, dataArrayProfil);
                                        listView.setAdapter(adapter);
                                    }else if(i==5){
                                        prepare_data_profil.setSiir(getText(R.string.elyazisialince).toString());
                                        prepare_data_profil.setBaslik(getText(R.string.inceelyazisi).toString());
                                        prepare_data_profil.setKisiisim("Telriza");
                                        prepare_data_profil.setOkuma(okuma);
                                        prepare_data_profil.setKalp(begeniForCard);
                                        prepare_data_profil.setSiiryolu("0");
                                        prepare_data_profil.setBegendimMi(begendimi);
                                        prepare_data_profil.setkisifoto("95690677");
                                        prepare_data_profil.setHangisiir(hangisiir);
                                        prepare_data_profil.setTuy("6");
                                        prepare_data_profil.setUrunNedir("El Yazısı");
                                        prepare_data_profil.setGorulduMu(okundumu);
                                        prepare_data_profil.setFiyat("14,99");
                                        dataArrayProfil.add(prepare_data_profil);
                                        adapter=new TelrizaStoreAdapterFontlar(TelrizaStoreFontlar.this, dataArrayProfil);
                                        listView.setAdapter(adapter);
                                    }

                                }

                            } catch (JSONException e) {
                                // Any missing key or malformed reply stops the loop at that
                                // record. Rows already added stay in the list and remain
                                // clickable.
                                e.printStackTrace();
                                displayToast(getText(R.string.noi).toString());
                            }


                        }
                    }
                },
                new Response.ErrorListener() {
                    @Override
                    public void onErrorResponse(VolleyError error) {
                        // On a network error the spinner is hidden, the noi toast appears and the
                        // list stays empty.
                        pb.setVisibility(View.GONE);
                        displayToast(getText(R.string.noi).toString());
                    }
                }) {
            @Override
            protected Map<String, String> getParams() throws AuthFailureError {
                Map<String, String> parametre = new HashMap<>();
                parametre.put("kisi_id_telriza", kisiid);
                parametre.put("token",usertoken);


                return parametre;
            }
        };
        // No retry policy is set, so Volley's default policy applies to this request, unlike the
        // others in this class.
        MySingleton.getmInstance(TelrizaStoreFontlar.this).addToRequestque(stringRequest);
    }

    /**
     * Dispatches on the id of the view passed in. The imageView1 case does nothing; button2 starts
     * a purchase check; imageView12 toggles the row; textOynat and imageView5 toggle with
     * animation when id is non-zero; textView63 opens a dialog filled by begenenlerAl when Kalp is
     * not "0".
     */
    @Override
    public void onItemClick(AdapterView<?> adapterView, View view, int Position, long id) {

        if (view.getId() == R.id.imageView1){
            // no action for this view
        }else if (view.getId() == R.id.button2){
            posForBegeni = Position;
            // Row index selects the billing product id, in the order of the rows built in
            // KayitlariAl: 0 el_yazisi, 1 daktilo, 2 ask, 3 askeri, 4 eskitme, 5 ince_el_yazisi.
            // Other positions do nothing.
            if (Position==0){

                // The spinner stays visible until elyaziKontrol's response callback hides it.
                progressBarSatin.setVisibility(View.VISIBLE);

                elyaziKontrol(dataArrayProfil.get(posForBegeni).getHangisiir(),"el_yazisi");

            }else if (Position==1){

                progressBarSatin.setVisibility(View.VISIBLE);

                elyaziKontrol(dataArrayProfil.get(posForBegeni).getHangisiir(),"daktilo");

            }else if (Position==2){

                progressBarSatin.setVisibility(View.VISIBLE);

                elyaziKontrol(dataArrayProfil.get(posForBegeni).getHangisiir(),"ask");
            }else if (Position==3){

                progressBarSatin.setVisibility(View.VISIBLE);

                elyaziKontrol(dataArrayProfil.get(posForBegeni).getHangisiir(),"askeri");
            }else if (Position==4){

                progressBarSatin.setVisibility(View.VISIBLE);

                elyaziKontrol(dataArrayProfil.get(posForBegeni).getHangisiir(),"eskitme");
            }else if (Position==5){
                progressBarSatin.setVisibility(View.VISIBLE);

                elyaziKontrol(dataArrayProfil.get(posForBegeni).getHangisiir(),"ince_el_yazisi");
            }
        }else if (view.getId() == R.id.imageView12){
            // Same toggle as the long-click path, but without animating kalp. sendBegeni is called
            // in both branches, so the request again carries no direction.
            sendBegeniHangiKayit = dataArrayProfil.get(Position).getHangisiir();
            posForBegeni = Position;
            karsitarafidfortoplambegeniartir = dataArrayProfil.get(Position).getkisifoto();
            if (dataArrayProfil.get(posForBegeni).getBegendimMi().equals("0")) {

                sendBegeni();

                prepare_data_profil = new TelrizaStoreData();
                prepare_data_profil.setSiiryolu(dataArrayProfil.get(posForBegeni).getSiirYolu());
                prepare_data_profil.setBaslik(dataArrayProfil.get(posForBegeni).getBaslik());
                prepare_data_profil.setSiir(dataArrayProfil.get(posForBegeni).getSiir());
                prepare_data_profil.setKisiisim(dataArrayProfil.get(posForBegeni).getKisiisim());
                prepare_data_profil.setHangisiir(dataArrayProfil.get(posForBegeni).getHangisiir());
                prepare_data_profil.setOkuma(dataArrayProfil.get(posForBegeni).getOkuma());
                int eski = Integer.parseInt(dataArrayProfil.get(posForBegeni).getKalp());
                int yeni = eski + 1;
                yeniSayi = "" + yeni;
                prepare_data_profil.setKalp(yeniSayi);
                prepare_data_profil.setkisifoto(dataArrayProfil.get(posForBegeni).getkisifoto());
                prepare_data_profil.setTuy(dataArrayProfil.get(posForBegeni).getTuy());
                prepare_data_profil.setUrunNedir(dataArrayProfil.get(posForBegeni).getUrunNedir());
                prepare_data_profil.setGorulduMu(dataArrayProfil.get(posForBegeni).getGorulduMu());
                prepare_data_profil.setBegendimMi("1");
                prepare_data_profil.setFiyat(dataArrayProfil.get(posForBegeni).getFiyat());
                dataArrayProfil.set(posForBegeni, prepare_data_profil);
                adapter.notifyDataSetChanged();

            } else {
                sendBegeni();

                prepare_data_profil = new TelrizaStoreData();
                prepare_data_profil.setSiiryolu(dataArrayProfil.get(posForBegeni).getSiirYolu());
                prepare_data_profil.setBaslik(dataArrayProfil.get(posForBegeni).getBaslik());
                prepare_data_profil.setOkuma(dataArrayProfil.get(posForBegeni).getOkuma());
                prepare_data_profil.setSiir(dataArrayProfil.get(posForBegeni).getSiir());
                prepare_data_profil.setKisiisim(dataArrayProfil.get(posForBegeni).getKisiisim());
                int eski = Integer.parseInt(dataArrayProfil.get(posForBegeni).getKalp());
                int yeni = eski - 1;
                if (eski == 0) {
                    yeniSayi = "" + eski;
                } else {
                    yeniSayi = "" + yeni;
                }
                prepare_data_profil.setKalp(yeniSayi);
                prepare_data_profil.setkisifoto(dataArrayProfil.get(posForBegeni).getkisifoto());
                prepare_data_profil.setHangisiir(dataArrayProfil.get(posForBegeni).getHangisiir());
                prepare_data_profil.setTuy(dataArrayProfil.get(posForBegeni).getTuy());
                prepare_data_profil.setUrunNedir(dataArrayProfil.get(posForBegeni).getUrunNedir());
                prepare_data_profil.setGorulduMu(dataArrayProfil.get(posForBegeni).getGorulduMu());
                prepare_data_profil.setBegendimMi("0");
                prepare_data_profil.setFiyat(dataArrayProfil.get(posForBegeni).getFiyat());
                dataArrayProfil.set(posForBegeni, prepare_data_profil);
                adapter.notifyDataSetChanged();

            }
        }else if (view.getId() == R.id.textOynat || view.getId() == R.id.imageView5){
            // A zero id argument skips the toggle entirely. Otherwise the row's fields are saved
            // for sendBegeni and the request is queued before the branch below reads the flag.
            if (id!=0){
                sendBegeniHangiKayit = dataArrayProfil.get(Position).getHangisiir();
                posForBegeni = Position;
                karsitarafidfortoplambegeniartir = dataArrayProfil.get(Position).getkisifoto();
                sendBegeni();
                if (dataArrayProfil.get(posForBegeni).getBegendimMi().equals("0")) {

                    prepare_data_profil = new TelrizaStoreData();
                    prepare_data_profil.setSiiryolu(dataArrayProfil.get(posForBegeni).getSiirYolu());
                    prepare_data_profil.setBaslik(dataArrayProfil.get(posForBegeni).getBaslik());
                    prepare_data_profil.setSiir(dataArrayProfil.get(posForBegeni).getSiir());
                    prepare_data_profil.setKisiisim(dataArrayProfil.get(posForBegeni).getKisiisim());
                    prepare_data_profil.setHangisiir(dataArrayProfil.get(posForBegeni).getHangisiir());
                    prepare_data_profil.setOkuma(dataArrayProfil.get(posForBegeni).getOkuma());
                    int eski = Integer.parseInt(dataArrayProfil.get(posForBegeni).getKalp());
                    int yeni = eski + 1;
                    yeniSayi = "" + yeni;
                    prepare_data_profil.setKalp(yeniSayi);
                    prepare_data_profil.setkisifoto(dataArrayProfil.get(posForBegeni).getkisifoto());
                    prepare_data_profil.setTuy(dataArrayProfil.get(posForBegeni).getTuy());
                    prepare_data_profil.setUrunNedir(dataArrayProfil.get(posForBegeni).getUrunNedir());
                    prepare_data_profil.setGorulduMu(dataArrayProfil.get(posForBegeni).getGorulduMu());
                    prepare_data_profil.setBegendimMi("1");
                    prepare_data_profil.setFiyat(dataArrayProfil.get(posForBegeni).getFiyat());
                    dataArrayProfil.set(posForBegeni, prepare_data_profil);
                    adapter.notifyDataSetChanged();

                    animFadein = AnimationUtils.loadAnimation(TelrizaStoreFontlar.this,
                            R.anim.kalpgibi);
                    kalp.setAnimation(animFadein);
                    kalp.startAnimation(animFadein);

                } else {

                    prepare_data_profil = new TelrizaStoreData();
                    prepare_data_profil.setSiiryolu(dataArrayProfil.get(posForBegeni).getSiirYolu());
                    prepare_data_profil.setBaslik(dataArrayProfil.get(posForBegeni).getBaslik());
                    prepare_data_profil.setOkuma(dataArrayProfil.get(posForBegeni).getOkuma());
                    prepare_data_profil.setSiir(dataArrayProfil.get(posForBegeni).getSiir());
                    prepare_data_profil.setKisiisim(dataArrayProfil.get(posForBegeni).getKisiisim());
                    int eski = Integer.parseInt(dataArrayProfil.get(posForBegeni).getKalp());
                    int yeni = eski - 1;
                    if (eski == 0) {
                        yeniSayi = "" + eski;
                    } else {
                        yeniSayi = "" + yeni;
                    }
                    prepare_data_profil.setKalp(yeniSayi);
                    prepare_data_profil.setkisifoto(dataArrayProfil.get(posForBegeni).getkisifoto());
                    prepare_data_profil.setHangisiir(dataArrayProfil.get(posForBegeni).getHangisiir());
                    prepare_data_profil.setTuy(dataArrayProfil.get(posForBegeni).getTuy());
                    prepare_data_profil.setUrunNedir(dataArrayProfil.get(posForBegeni).getUrunNedir());
                    prepare_data_profil.setGorulduMu(dataArrayProfil.get(posForBegeni).getGorulduMu());
                    prepare_data_profil.setBegendimMi("0");
                    prepare_data_profil.setFiyat(dataArrayProfil.get(posForBegeni).getFiyat());
                    dataArrayProfil.set(posForBegeni, prepare_data_profil);
                    adapter.notifyDataSetChanged();

                    animFadein = AnimationUtils.loadAnimation(TelrizaStoreFontlar.this,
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
        }else if (view.getId() == R.id.textView63 && !dataArrayProfil.get(Position).getKalp().equals("0")){
            // Shows who liked this item
            AlertDialog.Builder builder = new AlertDialog.Builder(this);
            // The dialog's list and progress bar are stored in fields before begenenlerAl runs,
            // because its response callback fills lvForBegeni and hides prog through those fields.
            // Opening another dialog before the reply arrives repoints them.
            View dialogView = ((LayoutInflater) getSystemService(Context.LAYOUT_INFLATER_SERVICE))
                    .inflate(R.layout.alert_begeni, null);
            lvForBegeni = dialogView.findViewById(R.id.lvforbegeni);
            send_kayitid_for_begenenler_al = dataArrayProfil.get(Position).getHangisiir();
            prog = dialogView.findViewById(R.id.progressBar2);
            prog.setVisibility(View.VISIBLE);
            begenenlerAl();
            // The positive button has an empty handler; AlertDialog dismisses the dialog on the
            // click by itself.
            builder.setPositiveButton(getText(R.string.tmm).toString(), new DialogInterface.OnClickListener() {
                @Override
                public void onClick(DialogInterface dialogInterface, int which) {

                }
            });
            builder.setView(dialogView);
            AlertDialog dialog = builder.create();
            dialog.show();
            dialog.getButton(DialogInterface.BUTTON_NEGATIVE);
            dialog.getButton(DialogInterface.BUTTON_POSITIVE);
        }
    }

    /**
     * Posts the current user id, the row's Hangisiir, the row's kisifoto as
     * toplam_begeni_icin_kisiidal, and the token. The same call serves both setting and clearing
     * the flag. Both callbacks are empty, so the local change made by the caller stands whatever
     * the server replies.
     */
    private void sendBegeni() {
        // Copied into final locals now because getParams runs only later, when Volley builds the
        // body. By then another tap may have overwritten the fields.
        final String hangiSiir = sendBegeniHangiKayit;
        final String sahipId = karsitarafidfortoplambegeniartir;

        StringRequest stringRequest = new StringRequest(Request.Method.POST, "https://app.example/telriza/begenForStoreG.php",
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
                Map<String, String> parametre = new HashMap<>();

                parametre.put("kisi_id_telriza", kisiid);
                parametre.put("hangi_siir", hangiSiir);
                parametre.put("toplam_begeni_icin_kisiidal", sahipId);
                parametre.put("token", usertoken);


                return parametre;
            }
        };
        stringRequest.setRetryPolicy(new DefaultRetryPolicy(0, 1, 1f));
        MySingleton.getmInstance(TelrizaStoreFontlar.this).addToRequestque(stringRequest);
    }

    /**
     * Fetches the entries for the record in send_kayitid_for_begenenler_al and shows them in the
     * open dialog. Each element of the TAG_BEGENENLER_ANAKISIM_PROFIL array becomes a
     * BegenilerData with an id and a name. prog is hidden on success, on a parse failure and on a
     * network error, but only the network error shows a toast.
     */
    private void begenenlerAl() {

        StringRequest stringRequest = new StringRequest(Request.Method.POST, "https://app.example/telriza/BegenenlerAlG.php",
                new Response.Listener<String>() {
                    @Override
                    public void onResponse(String response) {

                        gelenlerJsonForBegenenler = response;

                        if (gelenlerJsonForBegenenler != null) {

                            try {
                                JSONObject jsonObject = new JSONObject(gelenlerJsonForBegenenler);
                                gelenkayitlarForBegenenler = jsonObject.getJSONArray(TAG_BEGENENLER_ANAKISIM_PROFIL);
                                // A new list per reply, so reopening the dialog never mixes
                                // entries from an earlier record.
                                dataArrayForBegenilerprofil = new ArrayList<>();
                                for (int i = 0; i < gelenkayitlarForBegenenler.length(); i++) {
                                    JSONObject c = gelenkayitlarForBegenenler.getJSONObject(i);

                                    // Storing  JSON item in a Variable
                                    gelen_begenen_kisi_id = c.getString(TAG_BEGENEN_KISI_ID_PROFIL);
                                    begenen_isim = c.getString(TAG_BEGENEN_ISIM_PROFIL);

                                    prepare_begeniler_profil = new BegenilerData();

                                    prepare_begeniler_profil.setKisiidforfoto(gelen_begenen_kisi_id);
                                    prepare_begeniler_profil.setIsim(begenen_isim);


                                    dataArrayForBegenilerprofil.add(prepare_begeniler_profil);
                                }


                                // This local adapter shadows the field of the same name, so the
                                // main list's adapter is not touched.
                                BegenilerForAdapter adapter;
                                adapter = new BegenilerForAdapter(TelrizaStoreFontlar.this, dataArrayForBegenilerprofil);
                                lvForBegeni.setAdapter(adapter);
                                prog.setVisibility(View.GONE);


                            } catch (JSONException e) {
                                e.printStackTrace();
                                prog.setVisibility(View.GONE);
                            }

                        }

                    }
                },
                new Response.ErrorListener() {
                    @Override
                    public void onErrorResponse(VolleyError error) {
                        prog.setVisibility(View.GONE);
                        displayToast(getText(R.string.noi).toString());
                    }
                }) {
            @Override
            protected Map<String, String> getParams() throws AuthFailureError {
                Map<String, String> parametre = new HashMap<>();

                parametre.put("kisi_id_telriza", kisiid);
                parametre.put("hangi_siir", send_kayitid_for_begenenler_al);
                parametre.put("token", usertoken);


                return parametre;
            }
        };
        MySingleton.getmInstance(TelrizaStoreFontlar.this).addToRequestque(stringRequest);
    }

    @Override
    public void onBackPressed() {
        // super.onBackPressed finishes this activity; the main store screen is then started, so
        // Back from this tab always lands there.
        super.onBackPressed();
        startActivity(new Intent(TelrizaStoreFontlar.this, TelrizaStore.class));
        finish();
    }


    private void displayToast(String s) {
        // Short toast, centred horizontally at the bottom and raised 72 pixels above the bottom
        // edge.
        Toast mToast = Toast.makeText(getBaseContext(), s, Toast.LENGTH_SHORT);
        mToast.setGravity(Gravity.BOTTOM|Gravity.CENTER_HORIZONTAL, 0, 72);
        mToast.show();
    }


    private void Connected() {
        ConnectivityManager conMng = (ConnectivityManager) getSystemService(Context.CONNECTIVITY_SERVICE);
        NetworkInfo network = conMng.getActiveNetworkInfo();
        // A network that is still connecting counts as connected. A null active network gives
        // false.
        if (network != null && network.isConnectedOrConnecting()) {
            isConnected = true;
        } else {
            isConnected = false;
        }
    }

    public String getCurrentTimeYeni(){
        long timeStamp = System.currentTimeMillis();
        Calendar calendar = Calendar.getInstance();
        calendar.setTimeInMillis(timeStamp);

        // Formats day and month as two digits each, followed by 24-hour hour and minute with no
        // year, in the device's default time zone and locale.
        SimpleDateFormat simpleDateFormat = new SimpleDateFormat("dd-MM HH:mm");
        String strDate =  simpleDateFormat.format(calendar.getTime());
        return strDate;
    }

    /**
     * Posts kisi_id and hangi_urun (id_), with no token, for the row about to be bought. A reply
     * of "0" continues to GetSingleInAppDetail with billing id durdur_; "1" shows the aynifont
     * toast and stops; any other reply, or an error, only leaves the spinner state as set below.
     */
    private void elyaziKontrol(String id_,String durdur_){

        StringRequest stringRequest = new StringRequest(Request.Method.POST, "https://app.example/telriza/telrizaStoreElYaziKontrol.php",
                new Response.Listener<String>() {
                    @Override
                    public void onResponse(String response) {

                        progressBarSatin.setVisibility(View.INVISIBLE);

                        if (response.equals("0")){

                            // The row id is read again through posForBegeni when the reply
                            // arrives, not taken from id_. The two match only while posForBegeni
                            // still points at the tapped row.
                            GetSingleInAppDetail(durdur_,dataArrayProfil.get(posForBegeni).getHangisiir());

                        }else if (response.equals("1")){

                            displayToast(getText(R.string.aynifont).toString());

                        }
                    }
                },
                new Response.ErrorListener() {
                    @Override
                    public void onErrorResponse(VolleyError error) {

                    }
                })
        {
            @Override
            protected Map<String, String> getParams() throws AuthFailureError {
                Map<String,String> parametre=new HashMap<>();


                parametre.put("kisi_id",kisiid);
                parametre.put("hangi_urun",id_);


                return parametre;
            }
        };
        stringRequest.setRetryPolicy(new DefaultRetryPolicy(0,1,1f));
        MySingleton.getmInstance(TelrizaStoreFontlar.this).addToRequestque(stringRequest);



    }

    private void establishConnection(){

        // Both callbacks are empty: neither a finished setup nor a dropped connection triggers a
        // reconnect or a message.
        mBillingClient.startConnection(new BillingClientStateListener() {
            @Override
            public void onBillingSetupFinished(@NonNull BillingResult billingResult) {

            }

            @Override
            public void onBillingServiceDisconnected() {

            }
        });

    }

    /**
     * Consuming a one-time product through consumeAsync makes it purchasable again. The first
     * consume uses an empty listener, then ConsumePurchase sends a second consume built from the
     * same token. Neither result is read, and the purchase is reported to the server whether or
     * not consumption succeeds.
     */
    private void handlePurchase(Purchase purchase) {
        ConsumeParams consumeParams =
                ConsumeParams.newBuilder()
                        .setPurchaseToken(purchase.getPurchaseToken())
                        .build();

        ConsumeResponseListener listener = new ConsumeResponseListener() {
            @Override
            public void onConsumeResponse(@NonNull BillingResult billingResult, @NonNull String s) {
            }
        };

        mBillingClient.consumeAsync(consumeParams, listener);

        ConsumePurchase(purchase);

    }

    /**
     * Builds ConsumeParams from the purchase token and calls consumeAsync with an empty listener,
     * so the outcome is not read.
     */
    private void ConsumePurchase(Purchase purchase){
        ConsumeParams consumeParams =
                ConsumeParams.newBuilder()
                        .setPurchaseToken(purchase.getPurchaseToken())
                        .build();

        mBillingClient.consumeAsync(consumeParams, new ConsumeResponseListener() {
            @Override
            public void onConsumeResponse(@NonNull BillingResult billingResult, @NonNull String s) {

            }
        });
    }

    private void buyProduct(String productIdGiden,String veren){

    }



    /**
     * Row Hangisiir saved for the purchase listener, which sends it as hangi_urun once the
     * purchase completes.
     */
    private String urunidGidecek;
    /**
     * Saves both arguments in fields first, because the purchase listener in onCreate runs later
     * and receives neither value from the library. It then queries a single INAPP product by id. A
     * null or empty result list ends the flow silently, with no toast.
     */
    private void GetSingleInAppDetail(String productId,String urunid_) {

        alinanTuy = productId;
        urunidGidecek = urunid_;

        List<QueryProductDetailsParams.Product> productList = new ArrayList<>();
        productList.add(QueryProductDetailsParams.Product.newBuilder()
                .setProductId(productId)
                .setProductType(BillingClient.ProductType.INAPP)
                .build());

        QueryProductDetailsParams queryProductDetailsParams =
                QueryProductDetailsParams.newBuilder()
                        .setProductList(productList)
                        .build();

        mBillingClient.queryProductDetailsAsync(queryProductDetailsParams, new ProductDetailsResponseListener() {
            public void onProductDetailsResponse(BillingResult billingResult,
                                                 List<ProductDetails> productDetailsList) {
                if (productDetailsList != null && !productDetailsList.isEmpty()) {
                    // Only the first entry is used; the query asked for a single product id.
                    LaunchPurchaseFlow(productDetailsList.get(0));
                }

            }
        });
    }

    /**
     * Wraps the queried ProductDetails into BillingFlowParams and opens the Play purchase screen
     * over this activity. The returned result only says whether the screen could start; the
     * purchase outcome arrives in the listener set on the client in onCreate.
     */
    private void LaunchPurchaseFlow(ProductDetails details) {

        List<BillingFlowParams.ProductDetailsParams> prodDetailsParamsList = new ArrayList<>();
        prodDetailsParamsList.add(BillingFlowParams.ProductDetailsParams.newBuilder()
            .setProductDetails(details)
            .build());


        BillingFlowParams billingFlowParams = BillingFlowParams.newBuilder()
                .setProductDetailsParamsList(prodDetailsParamsList)
                .build();

        // Launch the billing flow
        BillingResult billingResult = mBillingClient.launchBillingFlow(TelrizaStoreFontlar.this, billingFlowParams);



    }

    /**
     * listView does not call this method, because the anonymous listener in onCreate replaced it.
     * Returning false would let the press continue to the click handler.
     */
    @Override
    public boolean onItemLongClick(AdapterView<?> adapterView, View view, int i, long l) {

        return false;
    }
}
