/*
 * Shows a store screen that lists six coin packages, lets the user buy one through the Play
 * Billing client, and lets the user like rows and see who liked them. On start the activity reads
 * the night-mode flag, user id and token from shared preferences, connects the billing client and
 * posts a request whose JSON answer fills dataArrayProfil. A tap on a row's buy button records the
 * product id and row id in fields, queries product details and launches the purchase flow. The
 * billing listener later reads those fields back to consume the purchase and post the credit
 * request. Like taps and rows scrolled into view rebuild the affected row locally and post the
 * change to the server in the background.
 */
package com.telriza.telriza.telriza;

import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.SharedPreferences;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageManager;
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
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.PopupMenu;
import android.widget.ProgressBar;
import android.widget.TextView;
import android.widget.Toast;

import androidx.annotation.NonNull;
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
import com.android.billingclient.api.PurchasesUpdatedListener;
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

public class TelrizaStoreStars extends AppCompatActivity implements AdapterView.OnItemClickListener, AdapterView.OnItemLongClickListener {

    /**
     * Static, so one timestamp is shared by every instance of this activity; onEnter reads and
     * writes it to space out "seen" requests for rows below position 4 by at least 1000 ms.
     */
    public static long lastClickTime;

    private File forOn;

    /**
     * Written only by Connected(), true when an active network exists and is connected or
     * connecting.
     */
    private boolean isConnected;

    private String cevap;
    /**
     * Index in dataArrayProfil of the row the last click or long press acted on; the toggle code
     * and the buy branches read it right after setting it.
     */
    private int posForBegeni;
    private int toplamsayiartir;

    private String kisi_id;
    private int tiklananDinlePos;

    private MediaPlayer mPlayer = null;
    private int countersiir;

    private ListView listView;
    private ImageView kalp;
    /**
     * Scratch row object; every row change builds a fresh one here and then stores it with
     * dataArrayProfil.set, so rows are replaced whole rather than edited in place.
     */
    TelrizaStoreData prepare_data_profil;
    BegenilerData prepare_begeniler_profil;
    /**
     * Owner id of the row being liked, taken from getkisifoto(); sendBegeni sends it as
     * toplam_begeni_icin_kisiidal.
     */
    private String karsitarafidfortoplambegeniartir;

    private Bitmap myBitmap;
    private String isim;
    private String tiping;
    private String saat;
    private String kayiting;
    private String hangisiir;
    private String thumimg;
    private String message;
    private ProgressBar prog;
    private String kisicumle;
    private String begendimi;

    private Uri selectedImageUri;

    private Bitmap rotatedBitmap;

    private String image_str;
    private InputStream inputStream;
    /**
     * Backing list shared with the adapter; row order matches the product ids chosen by position
     * in onItemClick, so index 0 must stay the 500 package, index 5 the 25000 package.
     */
    ArrayList<TelrizaStoreData> dataArrayProfil;
    private String begeniForCard;
    private String okuma;

    ArrayList<BegenilerData> dataArrayForBegenilerprofil;


    private ProgressBar pb;
    private TextView kayityok;
    private String gideceksiirid;
    private TextView takipciler;

    private String usertoken;

    private static final int IMAGE_PICK_REQUEST_CODE = 101;
    private String begenitoplam;
    /**
     * Progress dialog shown while a purchase credit is posted; each purchase branch overwrites it
     * with a new dialog.
     */
    private MaterialDialog md;
    private FragmentManager fragmentManager;
    private Fragment fragment;
    private Animation animFadein;

    private String yeniSayi;
    private ImageView foto;
    private EditText forhakkimda;
    private TextView tuylergecis;

    private TextView baslicagecis;
    private TextView renklergecis;
    private TextView fontlargecis;
    private ImageView tik;
    private String[] KUFURLER;
    private String baslik;
    private PopupMenu popupMenu;
    private String siir;
    private String siirg;
    private String baslikg;
    private TextView baslikisim;
    private TextView begenisayi;

    private String okundumu;
    private TextView takip;
    private String gelenTakip;
    private CardView cc1;
    private String kisiisim;
    private String kisiid;
    private String send_kayitid_for_begenenler_al;
    private String siiryolu;
    private String nightMode;
    private String ingmi;
    /**
     * Created in onCreate, connected by establishConnection, and closed and cleared in onDestroy
     * only if it reports ready.
     */
    private BillingClient mBillingClient;
    /**
     * Row id (getHangisiir) of the package being bought, sent to the server as hangi_urun once the
     * purchase succeeds.
     */
    private String urunidGidecek;
    /**
     * Product id of the package last queried, such as "500_pcoin"; the purchase listener matches
     * on it to pick its branch.
     */
    private String alinanTuy;
    /**
     * Spinner shown from the buy tap until a purchase update with code OK arrives.
     */
    private ProgressBar progressBarSatin;

    private static final int MY_PERMISSIONS_REQUEST_CAMERA = 1;
    private static final int WRITE_PERMISSON=2;
    private static final int MY_PERMISSIONS_REQUEST_PICK = 3;
    private static final int WRITE_PERMISSON_PICK=4;

    private static final int IMAGE_TAKE_PHOTO_FOR_PROFIL=100;
    /**
     * Row id for the next like request; sendBegeni copies it into a final local when called.
     */
    private String sendBegeniHangiKayit;
    /**
     * Keys read from each element of the store array in the server's JSON answer.
     */
    private static final String TAG_OKUMA = "okuma";
    private static final String TAG_BEGENI = "begeni";
    private static final String TAG_BEGENI_TOPLAM = "begenisayi";
    private static final String TAG_BEGENI_TOPLAM_ANAKISIM = "poeticusers";
    private static final String TAG_BEGENDIMMI = "begendimi";
    private static final String TAG_OKUNDUMU = "okundumu";


    /**
     * Keys and top-level array name of the likers JSON read by begenenlerAl.
     */
    private static final String TAG_BEGENEN_ISIM_PROFIL = "kisi_isim_begenen";
    private static final String TAG_BEGENEN_KISI_ID_PROFIL = "kisi_id_begenen";
    private static final String TAG_BEGENENLER_ANAKISIM_PROFIL = "telrizaBegenenler";


    /**
     * Name of the top-level array in the store JSON that KayitlariAl parses.
     */
    private static final String TAG_ANAKISIM = "telrizaStore";

    /**
     * Recreated and reattached each time KayitlariAl adds a row; notifyDataSetChanged calls assume
     * it has been set, so they only work once the first row has loaded.
     */
    private TelrizaStoreAdapterStars adapter;
    private static final String TAG_KISI_ISIM = "kisi_isim";
    private static final String TAG_HANGI_SIIR = "hangi_siir";


    private JSONArray gelenkayitlarForTakipciler=null;
    private static final String TAG_TAKIP = "takip";
    private static final String TAG_TAKIPCILER = "takipciler";

    private static final String TAG_TAKIPCILER_ANAKISIM_PROFIL = "telrizaTakipler";
    private static final String TAG_TAKIP_ISIM_PROFIL = "kisi_isim_takipci";
    private static final String TAG_TAKIPCI_KISI_ID_PROFIL = "kisi_id_takipci";

    /**
     * Holds the raw likers response; overwritten on each begenenlerAl answer.
     */
    private String gelenlerJsonForBegenenler=null;
    private ListView listView2;
    private ListView lvForBegeni;

    private JSONArray gelenkayitlarForBegenenler = null;
    private String gelen_begenen_kisi_id;
    private String begenen_isim;

    /**
     * Raw body of the last store response, kept only so the null check and parse can use it.
     */
    private String gelenlerJson = null;
    private String gelenlerJsonForBegeniToplam = null;
    private JSONArray gelenkayitlar = null;
    private JSONArray gelenkayitlarForBegeniToplam = null;


    private TextView textViewkendisoz;
    private ImageView tuy;
    private String hangiTip;
    private String pathGelen;

    @Override
    protected void onCreate(Bundle savedInstanceState) {


        // The theme must be chosen before super.onCreate and setContentView inflate the views, so
        // the night flag is read first; any value other than "1", including the default "0", keeps
        // the day theme.
        SharedPreferences preferencesNight = getSharedPreferences("nightmode", Context.MODE_PRIVATE);
        nightMode= preferencesNight.getString("nightmode","0");


        if (nightMode.equals("1")){
            setTheme(R.style.AppThemeNight);
        }


        super.onCreate(savedInstanceState);
        setContentView(R.layout.telriza_store_stars_screen);


        // The purchase spinner starts hidden and is made visible only when a buy button passes the
        // package check.
        progressBarSatin = (findViewById(R.id.progressBar4));
        progressBarSatin.setVisibility(View.INVISIBLE);


        // Purchase results come back here, not from launchBillingFlow; enablePendingPurchases is
        // required by the billing library before build.
        mBillingClient= BillingClient.newBuilder(this)

                .enablePendingPurchases()
                .setListener(new PurchasesUpdatedListener() {
                    @Override
                    public void onPurchasesUpdated(BillingResult billingResult, List<Purchase> purchases) {
                        // Only a response code of OK with a non-null purchase list is acted on;
                        // user cancel and every other code fall through to empty branches, leaving
                        // the purchase spinner as it was.
                        int responseCode = billingResult.getResponseCode();
                        if (responseCode==BillingClient.BillingResponseCode.OK&&purchases!=null){
                            for (Purchase purchase:purchases) {

                                // Each purchase is consumed before the credit request is posted,
                                // so the same one-time product can be bought again later.
                                handlePurchase(purchase);
                                progressBarSatin.setVisibility(View.INVISIBLE);

                                // alinanTuy still holds the id set by the last
                                // GetSingleInAppDetail call, so a purchase update is matched to
                                // whichever package was tapped last; an id outside the six listed
                                // gets consumed but posts nothing.
                                if (alinanTuy.equals("500_pcoin") ){


                                    // Indeterminate progress dialog; it is dismissed when the
                                    // server answers, while the error listener leaves it
                                    // untouched.
                                    md = new MaterialDialog.Builder(TelrizaStoreStars.this)
                                            .content(getText(R.string.lutfenbekleyin).toString())
                                            .widgetColorRes(R.color.colorPrimaryDark)
                                            .progress(true, 0)
                                            .show();


                                    // The posted body is the same for every package: user id, the
                                    // tapped row id from urunidGidecek and the token, so the
                                    // server tells packages apart by hangi_urun rather than by the
                                    // product id string.
                                    final StringRequest sr = new StringRequest(Request.Method.POST, "https://www.appserver.example/telriza/telrizaStorePcoinAlG.php", new Response.Listener<String>() {
                                        @Override
                                        public void onResponse(final String response) {


                                            md.dismiss();


                                        }
                                    }, new Response.ErrorListener() {
                                        @Override
                                        public void onErrorResponse(VolleyError error) {


                                        }
                                    }){
                                        @Override
                                        protected Map<String, String> getParams() throws AuthFailureError {
                                            Map<String, String> params = new HashMap<String,String>();
                                            // getParams runs when Volley sends the request, so
                                            // these fields are read at that moment, not when the
                                            // request was built.
                                            params.put("kisi_id", kisiid);
                                            params.put("hangi_urun", urunidGidecek);
                                            params.put("token", usertoken);
                                            return params;
                                        }

                                    };

                                    // Timeout 0 ms, one retry, backoff multiplier 1.0; with one
                                    // retry allowed Volley may send this POST a second time if the
                                    // first attempt times out.
                                    sr.setRetryPolicy(new DefaultRetryPolicy(0, 1,
                                            1.0f));
                                    // The request goes onto the app-wide Volley queue held by
                                    // MySingleton, keyed to this activity as context.
                                    MySingleton.getmInstance(TelrizaStoreStars.this).addToRequestque(sr);


                                } else if (alinanTuy.equals("1000_pcoin")) {
                                    // Same flow as the 500 branch: dialog, POST with user id, row
                                    // id and token, dismiss on answer.
                                    md = new MaterialDialog.Builder(TelrizaStoreStars.this)
                                            .content(getText(R.string.lutfenbekleyin).toString())
                                            .widgetColorRes(R.color.colorPrimaryDark)
                                            .progress(true, 0)
                                            .show();


                                    final StringRequest sr = new StringRequest(Request.Method.POST, "https://www.appserver.example/telriza/telrizaStorePcoinAlG.php", new Response.Listener<String>() {
                                        @Override
                                        public void onResponse(final String response) {


                                            md.dismiss();


                                        }
                                    }, new Response.ErrorListener() {
                                        @Override
                                        public void onErrorResponse(VolleyError error) {


                                        }
                                    }){
                                        @Override
                                        protected Map<String, String> getParams() throws AuthFailureError {
                                            Map<String, String> params = new HashMap<String,String>();
                                            params.put("kisi_id", kisiid);
                                            params.put("hangi_urun", urunidGidecek);
                                            params.put("token", usertoken);
                                            return params;
                                        }

                                    };

                                    sr.setRetryPolicy(new DefaultRetryPolicy(0, 1,
                                            1.0f));
                                    MySingleton.getmInstance(TelrizaStoreStars.this).addToRequestque(sr);


                                } else if (alinanTuy.equals("2000_pcoin")) {

                                    // Same flow as the 500 branch for the 2000 package.
                                    md = new MaterialDialog.Builder(TelrizaStoreStars.this)
                                            .content(getText(R.string.lutfenbekleyin).toString())
                                            .widgetColorRes(R.color.colorPrimaryDark)
                                            .progress(true, 0)
                                            .show();


                                    final StringRequest sr = new StringRequest(Request.Method.POST, "https://www.appserver.example/telriza/telrizaStorePcoinAlG.php", new Response.Listener<String>() {
                                        @Override
                                        public void onResponse(final String response) {


                                            md.dismiss();


                                        }
                                    }, new Response.ErrorListener() {
                                        @Override
                                        public void onErrorResponse(VolleyError error) {


                                        }
                                    }){
                                        @Override
                                        protected Map<String, String> getParams() throws AuthFailureError {
                                            Map<String, String> params = new HashMap<String,String>();
                                            params.put("kisi_id", kisiid);
                                            params.put("hangi_urun", urunidGidecek);
                                            params.put("token", usertoken);
                                            return params;
                                        }

                                    };

                                    sr.setRetryPolicy(new DefaultRetryPolicy(0, 1,
                                            1.0f));
                                    MySingleton.getmInstance(TelrizaStoreStars.this).addToRequestque(sr);


                                } else if (alinanTuy.equals("5000_pcoin")) {
                                    // Same flow as the 500 branch for the 5000 package.
                                    md = new MaterialDialog.Builder(TelrizaStoreStars.this)
                                            .content(getText(R.string.lutfenbekleyin).toString())
                                            .widgetColorRes(R.color.colorPrimaryDark)
                                            .progress(true, 0)
                                            .show();


                                    final StringRequest sr = new StringRequest(Request.Method.POST, "https://www.appserver.example/telriza/telrizaStorePcoinAlG.php", new Response.Listener<String>() {
                                        @Override
                                        public void onResponse(final String response) {


                                            md.dismiss();


                                        }
                                    }, new Response.ErrorListener() {
                                        @Override
                                        public void onErrorResponse(VolleyError error) {


                                        }
                                    }){
                                        @Override
                                        protected Map<String, String> getParams() throws AuthFailureError {
                                            Map<String, String> params = new HashMap<String,String>();
                                            params.put("kisi_id", kisiid);
                                            params.put("hangi_urun", urunidGidecek);
                                            params.put("token", usertoken);
                                            return params;
                                        }

                                    };

                                    sr.setRetryPolicy(new DefaultRetryPolicy(0, 1,
                                            1.0f));
                                    MySingleton.getmInstance(TelrizaStoreStars.this).addToRequestque(sr);


                                } else if (alinanTuy.equals("10000_pcoin")) {

                                    // Same flow as the 500 branch for the 10000 package.
                                    md = new MaterialDialog.Builder(TelrizaStoreStars.this)
                                            .content(getText(R.string.lutfenbekleyin).toString())
                                            .widgetColorRes(R.color.colorPrimaryDark)
                                            .progress(true, 0)
                                            .show();


                                    final StringRequest sr = new StringRequest(Request.Method.POST, "https://www.appserver.example/telriza/telrizaStorePcoinAlG.php", new Response.Listener<String>() {
                                        @Override
                                        public void onResponse(final String response) {


                                            md.dismiss();


                                        }
                                    }, new Response.ErrorListener() {
                                        @Override
                                        public void onErrorResponse(VolleyError error) {


                                        }
                                    }){
                                        @Override
                                        protected Map<String, String> getParams() throws AuthFailureError {
                                            Map<String, String> params = new HashMap<String,String>();
                                            params.put("kisi_id", kisiid);
                                            params.put("hangi_urun", urunidGidecek);
                                            params.put("token", usertoken);
                                            return params;
                                        }

                                    };

                                    sr.setRetryPolicy(new DefaultRetryPolicy(0, 1,
                                            1.0f));
                                    MySingleton.getmInstance(TelrizaStoreStars.this).addToRequestque(sr);


                                } else if (alinanTuy.equals("25000_pcoin")) {

                                    // Same flow as the 500 branch for the 25000 package.
                                    md = new MaterialDialog.Builder(TelrizaStoreStars.this)
                                            .content(getText(R.string.lutfenbekleyin).toString())
                                            .widgetColorRes(R.color.colorPrimaryDark)
                                            .progress(true, 0)
                                            .show();


                                    final StringRequest sr = new StringRequest(Request.Method.POST, "https://www.appserver.example/telriza/telrizaStorePcoinAlG.php", new Response.Listener<String>() {
                                        @Override
                                        public void onResponse(final String response) {


                                            md.dismiss();


                                        }
                                    }, new Response.ErrorListener() {
                                        @Override
                                        public void onErrorResponse(VolleyError error) {


                                        }
                                    }){
                                        @Override
                                        protected Map<String, String> getParams() throws AuthFailureError {
                                            Map<String, String> params = new HashMap<String,String>();
                                            params.put("kisi_id", kisiid);
                                            params.put("hangi_urun", urunidGidecek);
                                            params.put("token", usertoken);
                                            return params;
                                        }

                                    };

                                    sr.setRetryPolicy(new DefaultRetryPolicy(0, 1,
                                            1.0f));
                                    MySingleton.getmInstance(TelrizaStoreStars.this).addToRequestque(sr);


                                }


                            }
                        }else  if (responseCode==BillingClient.BillingResponseCode.USER_CANCELED){

                        }else{


                        }
                    }
                }).build();

        // Starts the billing connection asynchronously; the setup callback does nothing, so a buy
        // tap made before setup finishes relies on the client queuing or failing the product
        // query.
        establishConnection();


        // The language flag comes from a resource string, so it follows whichever localized value
        // of ingmikontrol is loaded: "tr" gives "tr", anything else gives "ing".
        if (getText(R.string.ingmikontrol).toString().equals("tr")) {
            ingmi="tr";
        } else {
            ingmi="ing";
        }


        KUFURLER = getResources().getStringArray(R.array.KUFURLERveFuncord);


        tuylergecis = (findViewById(R.id.TextView07));
        renklergecis = (findViewById(R.id.TextView09));
        // Each store tab opens its sibling activity and finishes this one, so moving between tabs
        // does not stack activities.
        renklergecis.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {


                Intent i = new Intent(TelrizaStoreStars.this, TelrizaStoreRenkler.class);
                startActivity(i);
                finish();

            }
        });
        tuylergecis = (findViewById(R.id.TextView07));

        tuylergecis.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {


                Intent i = new Intent(TelrizaStoreStars.this, TelrizaStoreTuyler.class);
                startActivity(i);
                finish();

            }
        });
        baslicagecis = (findViewById(R.id.TextView06));

        baslicagecis.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {


                Intent i = new Intent(TelrizaStoreStars.this, TelrizaStore.class);
                startActivity(i);
                finish();


            }
        });
        fontlargecis = (findViewById(R.id.TextView08));

        fontlargecis.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                Intent i = new Intent(TelrizaStoreStars.this, TelrizaStoreFontlar.class);
                startActivity(i);
                finish();


            }
        });
        TextView TextViewstars=(findViewById(R.id.TextViewstars));
        TextView TextViewgifts=(findViewById(R.id.TextViewgifts));
        TextViewgifts.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                Intent I=new Intent(TelrizaStoreStars.this,TelrizaStoreGifts.class);
                startActivity(I);
                finish();


            }
        });


        // On API levels below KITKAT_WATCH (20) the tab labels are tinted blue and the current
        // tab, stars, is underlined; newer levels keep the layout's styling.
        if (Build.VERSION.SDK_INT<Build.VERSION_CODES.KITKAT_WATCH) {
            TextViewstars.setTextColor(Color.BLUE);

            tuylergecis.setTextColor(Color.BLUE);

            TextViewstars.setPaintFlags(TextViewstars.getPaintFlags() | Paint.UNDERLINE_TEXT_FLAG);
            baslicagecis.setTextColor(Color.BLUE);
            fontlargecis.setTextColor(Color.BLUE);
            renklergecis.setTextColor(Color.BLUE);
            TextViewgifts.setTextColor(Color.BLUE);

        }


        kalp = findViewById(R.id.kalpp);

        pb = findViewById(R.id.progressbar);


        setTitle("Telriza Store");
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);

        SharedPreferences preferencesGelenid = getSharedPreferences("sharedpoemiaid", Context.MODE_PRIVATE);
        // "poemano".equals("") is false, so the key used is always "poemiano", and a missing entry
        // yields an empty id.
        kisiid = preferencesGelenid.getString("poemano".equals("") ? "" : "poemiano", "");


        SharedPreferences preferencesGelenidtoken = getSharedPreferences("usertoken", Context.MODE_PRIVATE);
        // The token is sent with every server request in this class; an empty string is sent as is
        // when none was stored.
        usertoken= preferencesGelenidtoken.getString("usertoken","");

        // KayitlariAl is started before the click and scroll listeners are attached; the list
        // stays empty and adapter stays null until its response arrives.
        listView = (findViewById(R.id.listView3));
        listView.setClickable(true);
        listView.setLongClickable(true);
        dataArrayProfil = new ArrayList<>();
        KayitlariAl();


        listView.setOnItemClickListener(this);
        listView.setOnItemLongClickListener(this);


        // Turns each scroll into enter and exit events by comparing the old visible range with the
        // new one; for example, old 0..3 and new 2..5 gives onExit(0), onExit(1), onEnter(4),
        // onEnter(5).
        listView.setOnScrollListener(new AbsListView.OnScrollListener() {
            // Both bounds start at 0, so a first call with rows 0..3 visible enters only rows 1 to
            // 3.
            int oldFirstVisibleItem = 0;
            int oldLastVisibleItem = 0;

            public void onScrollStateChanged(AbsListView view, int scrollState) {
            }

            public void onScroll(AbsListView view, int firstVisibleItem, int visibleItemCount,
                                 int totalItemCount) {
                // Rows that left at the top: every index from the old first up to, not including,
                // the new first.
                for (int index = 0; index < (firstVisibleItem - oldFirstVisibleItem); index++) {
                    onExit(oldFirstVisibleItem + index);
                }
                // Rows that came back at the top when scrolling up, from the new first up to the
                // old first.
                if (firstVisibleItem < oldFirstVisibleItem) {
                    for (int index = 0; index < oldFirstVisibleItem - firstVisibleItem; index++) {
                        onEnter(firstVisibleItem + index);
                    }
                }
                // With no visible rows visibleItemCount is 0 and this is firstVisibleItem - 1,
                // e.g. -1 on an empty list; a later fill of six rows then enters rows 0 to 5.
                int lastVisibleItem = firstVisibleItem + visibleItemCount - 1;
                // Rows that left at the bottom are exited from the old last downward.
                if (lastVisibleItem < oldLastVisibleItem) {
                    for (int index = 0; index < oldLastVisibleItem - lastVisibleItem; index++) {
                        onExit(oldLastVisibleItem - index);
                    }
                }
                // Rows that appeared at the bottom are entered from just after the old last, so
                // each index is entered once per appearance.
                if (lastVisibleItem > oldLastVisibleItem) {
                    for (int index = 0; index < lastVisibleItem - oldLastVisibleItem; index++) {
                        onEnter(oldLastVisibleItem + index + 1);
                    }
                }
                oldFirstVisibleItem = firstVisibleItem;
                oldLastVisibleItem = lastVisibleItem;
            }
        });


        // This listener replaces the activity set two statements above, so long presses on rows
        // land here rather than in onItemLongClick.
        listView.setOnItemLongClickListener(new AdapterView.OnItemLongClickListener() {
            @Override
            public boolean onItemLongClick(AdapterView<?> parent, View view, int position, long id) {


                // The row id and owner id are stored in fields before sendBegeni, which snapshots
                // them; the request is sent before the local toggle, and the server receives the
                // same call for like and unlike.
                sendBegeniHangiKayit=dataArrayProfil.get(position).getHangisiir();
                posForBegeni = position;
                karsitarafidfortoplambegeniartir=dataArrayProfil.get(position).getkisifoto();
                sendBegeni();


                // "0" means the user has not liked this row: the count goes up by one and the flag
                // becomes "1", e.g. a count "12" becomes "13"; any other flag value takes the
                // unlike path.
                if (dataArrayProfil.get(posForBegeni).getBegendimMi().equals("0")) {


                    prepare_data_profil = new TelrizaStoreData();
                    prepare_data_profil.setSiiryolu(dataArrayProfil.get(posForBegeni).getSiirYolu());
                    prepare_data_profil.setBaslik(dataArrayProfil.get(posForBegeni).getBaslik());
                    prepare_data_profil.setSiir(dataArrayProfil.get(posForBegeni).getSiir());
                    prepare_data_profil.setKisiisim(dataArrayProfil.get(posForBegeni).getKisiisim());
                    prepare_data_profil.setHangisiir(dataArrayProfil.get(posForBegeni).getHangisiir());
                    prepare_data_profil.setOkuma(dataArrayProfil.get(posForBegeni).getOkuma());
                    // Integer.parseInt throws NumberFormatException if the stored count is not a
                    // plain integer string, which would end the long press here.
                    yeniSayi = String.valueOf(Integer.parseInt(dataArrayProfil.get(posForBegeni).getKalp()) + 1);
                    prepare_data_profil.setKalp(yeniSayi);
                    prepare_data_profil.setkisifoto(dataArrayProfil.get(posForBegeni).getkisifoto());
                    prepare_data_profil.setTuy(dataArrayProfil.get(posForBegeni).getTuy());
                    prepare_data_profil.setUrunNedir(dataArrayProfil.get(posForBegeni).getUrunNedir());
                    prepare_data_profil.setGorulduMu(dataArrayProfil.get(posForBegeni).getGorulduMu());
                    prepare_data_profil.setBegendimMi("1");
                    prepare_data_profil.setFiyat(dataArrayProfil.get(posForBegeni).getFiyat());


                    // Storing a new object and then notifying the adapter redraws the row with the
                    // new count and flag.
                    dataArrayProfil.set(posForBegeni, prepare_data_profil);
                    adapter.notifyDataSetChanged();


                    // The heart view plays kalpgibi on like and top_bottom on unlike; the listener
                    // added for unlike has empty callbacks.
                    animFadein = AnimationUtils.loadAnimation(TelrizaStoreStars.this,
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
                    // The count never goes below zero: "0" stays "0", while "5" becomes "4".
                    int toplambegenix= Integer.parseInt(dataArrayProfil.get(posForBegeni).getKalp());

                    if(toplambegenix==0){
                        yeniSayi= String.valueOf(toplambegenix);
                        prepare_data_profil.setKalp(yeniSayi);
                    }else{
                        yeniSayi=String.valueOf(toplambegenix-1);
                        prepare_data_profil.setKalp(yeniSayi);
                    }
                    prepare_data_profil.setkisifoto(dataArrayProfil.get(posForBegeni).getkisifoto());
                    prepare_data_profil.setHangisiir(dataArrayProfil.get(posForBegeni).getHangisiir());
                    prepare_data_profil.setTuy(dataArrayProfil.get(posForBegeni).getTuy());
                    prepare_data_profil.setUrunNedir(dataArrayProfil.get(posForBegeni).getUrunNedir());
                    prepare_data_profil.setGorulduMu(dataArrayProfil.get(posForBegeni).getGorulduMu());
                    prepare_data_profil.setBegendimMi("0");
                    prepare_data_profil.setFiyat(dataArrayProfil.get(posForBegeni).getFiyat());


                    dataArrayProfil.set(posForBegeni, prepare_data_profil);
                    adapter.notifyDataSetChanged();


                    animFadein = AnimationUtils.loadAnimation(TelrizaStoreStars.this, R.anim.top_bottom);

                    kalp.setAnimation(animFadein);
                    kalp.startAnimation(animFadein);
                    animFadein.setAnimationListener(new Animation.AnimationListener() {
                        @Override
                        public void onAnimationStart(Animation animation)
                        {
                        }
                        @Override
                        public void onAnimationEnd(Animation animation)
                        {
                        }

                        @Override
                        public void onAnimationRepeat(Animation animation) {
                        }
                    });


                }

                // Returning true consumes the long press so no item click follows it.
                return true;
            }

        });


    }


    @Override
    protected void onDestroy() {
        super.onDestroy();
        // The connection is ended only when the client reports ready; a client that never finished
        // connecting is left as is and not set to null.
        if (mBillingClient!=null){
            if (mBillingClient.isReady()){
                mBillingClient.endConnection();
                mBillingClient=null;
            }

        }
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        getMenuInflater().inflate(R.menu.menu, menu);
        // Returning false means the menu inflated just above is not displayed.
        return false;
    }


    public boolean onSupportNavigateUp() {


        // Up navigation opens the main store screen and closes this one instead of relying on a
        // parent activity.
        Intent grupekle = new Intent(TelrizaStoreStars.this, TelrizaStore.class);
        startActivity(grupekle);
        finish();

        return false;
    }

    public boolean onOptionsItemSelected(MenuItem item) {


        // The navigation_home case and the fall-through both hand the item to the superclass, so
        // this screen adds no handling of its own.
        switch (item.getItemId()) {


            case R.id.navigation_home:

                return super.onOptionsItemSelected(item);


        }

        return super.onOptionsItemSelected(item);
    }


    /**
     * Loads the store rows: posts the user id and token, then builds up to six TelrizaStoreData
     * rows from the JSON answer and attaches the adapter; failures show the noi toast.
     */
    private void KayitlariAl() {


        final StringRequest sr = new StringRequest(Request.Method.POST, "https://www.appserver.example/telriza/getTelrizaStoreStarsG.php", new Response.Listener<String>() {
            @Override
            public void onResponse(final String response) {


                gelenlerJson = response;


                if (gelenlerJson != null) {
                    // Both branches hide the main spinner; an answer of "0" then reaches new
                    // JSONObject, which throws JSONException because "0" is not an object, so the
                    // user sees the noi toast and an empty list.
                    if (response.equals("0")) {

                        pb.setVisibility(View.GONE);
                    } else {

                        pb.setVisibility(View.GONE);

                    }


                    try {
                        JSONObject jsonObj = new JSONObject(gelenlerJson);
                        // getJSONArray throws if the key is missing, which lands in the catch
                        // below with no rows added.
                        gelenkayitlar = jsonObj.getJSONArray(TAG_ANAKISIM);


                        // Server entries supply only the reading count, like count, liked flag,
                        // seen flag and row id; titles, texts, prices and the tuy value come from
                        // fixed code chosen by index.
                        for (int i = 0; i < gelenkayitlar.length(); i++) {


                            // A getString call on a missing key throws and stops the loop, keeping
                            // the rows added before it.
                            JSONObject temp = gelenkayitlar.getJSONObject(i);
                            countersiir++;


                            isim = temp.getString(TAG_KISI_ISIM);
                            hangisiir = temp.getString(TAG_HANGI_SIIR);


                            okuma = temp.getString(TAG_OKUMA);
                            begeniForCard = temp.getString(TAG_BEGENI);


                            begendimi = temp.getString(TAG_BEGENDIMMI);


                            okundumu = temp.getString(TAG_OKUNDUMU);


                            prepare_data_profil = new TelrizaStoreData();


                                // Only indices 0 to 5 build rows; entries past the sixth are read
                                // and counted but not shown.
                                if (i == 0) {
                                    prepare_data_profil.setSiir(getText(R.string.besyuzp).toString());
                                    prepare_data_profil.setBaslik("500 Pcoin");
                                    prepare_data_profil.setKisiisim("Telriza");
                                    prepare_data_profil.setOkuma(okuma);
                                    prepare_data_profil.setKalp(begeniForCard);
                                    prepare_data_profil.setSiiryolu("0");
                                    prepare_data_profil.setBegendimMi(begendimi);
                                    // Every store row gets the same fixed owner id, which onEnter
                                    // compares with the user's id and sendBegeni sends as the
                                    // owner.
                                    prepare_data_profil.setkisifoto("95690677");
                                    prepare_data_profil.setHangisiir(hangisiir);
                                    prepare_data_profil.setTuy("1");
                                    prepare_data_profil.setUrunNedir("tuy");
                                    prepare_data_profil.setGorulduMu(okundumu);
                                    // Prices are display strings with a comma decimal separator
                                    // and are not parsed anywhere in this class.
                                    prepare_data_profil.setFiyat("4,99");
                                    dataArrayProfil.add(prepare_data_profil);

                                    // Creating and attaching an adapter after each added row means
                                    // the list is rebuilt up to six times; the last adapter,
                                    // holding all rows, is the one kept.
                                    adapter = new TelrizaStoreAdapterStars(TelrizaStoreStars.this, dataArrayProfil);

                                    listView.setAdapter(adapter);

                                } else if (i == 1) {

                                    // Same fixed values as row 0 except text, title, tuy "2" and
                                    // price.
                                    prepare_data_profil.setSiir(getText(R.string.binp).toString());
                                    prepare_data_profil.setBaslik("1000 Pcoin");
                                    prepare_data_profil.setKisiisim("Telriza");
                                    prepare_data_profil.setOkuma(okuma);
                                    prepare_data_profil.setKalp(begeniForCard);
                                    prepare_data_profil.setSiiryolu("0");
                                    prepare_data_profil.setBegendimMi(begendimi);
                                    prepare_data_profil.setkisifoto("95690677");
                                    prepare_data_profil.setHangisiir(hangisiir);
                                    prepare_data_profil.setTuy("2");
                                    prepare_data_profil.setUrunNedir("tuy");
                                    prepare_data_profil.setGorulduMu(okundumu);
                                    prepare_data_profil.setFiyat("5,99");
                                    dataArrayProfil.add(prepare_data_profil);

                                    adapter = new TelrizaStoreAdapterStars(TelrizaStoreStars.this, dataArrayProfil);
                                    listView.setAdapter(adapter);


                                } else if (i == 2) {
                                    // Row 2 uses tuy "3"; rows 3 to 5 all use tuy "4".
                                    prepare_data_profil.setSiir(getText(R.string.ikibinp).toString());
                                    prepare_data_profil.setBaslik("2000 Pcoin");
                                    prepare_data_profil.setKisiisim("Telriza");
                                    prepare_data_profil.setOkuma(okuma);
                                    prepare_data_profil.setKalp(begeniForCard);
                                    prepare_data_profil.setSiiryolu("0");
                                    prepare_data_profil.setBegendimMi(begendimi);
                                    prepare_data_profil.setkisifoto("95690677");
                                    prepare_data_profil.setHangisiir(hangisiir);
                                    prepare_data_profil.setTuy("3");
                                    prepare_data_profil.setUrunNedir("tuy");
                                    prepare_data_profil.setGorulduMu(okundumu);
                                    prepare_data_profil.setFiyat("9,99");
                                    dataArrayProfil.add(prepare_data_profil);

                                    adapter = new TelrizaStoreAdapterStars(TelrizaStoreStars.this, dataArrayProfil);
                                    listView.setAdapter(adapter);


                                }
                                else if (i == 3) {
                                    // Rows 3 to 5 set the price before the seen flag; the order of
                                    // setter calls does not change the row.
                                    prepare_data_profil.setSiir(getText(R.string.besbin).toString());
                                    prepare_data_profil.setBaslik("5000 Pcoin");
                                    prepare_data_profil.setKisiisim("Telriza");
                                    prepare_data_profil.setOkuma(okuma);
                                    prepare_data_profil.setKalp(begeniForCard);
                                    prepare_data_profil.setSiiryolu("0");
                                    prepare_data_profil.setBegendimMi(begendimi);
                                    prepare_data_profil.setkisifoto("95690677");
                                    prepare_data_profil.setHangisiir(hangisiir);
                                    prepare_data_profil.setTuy("4");
                                    prepare_data_profil.setUrunNedir("tuy");
                                    prepare_data_profil.setFiyat("14,99");
                                    prepare_data_profil.setGorulduMu(okundumu);
                                    dataArrayProfil.add(prepare_data_profil);
                                    adapter = new TelrizaStoreAdapterStars(TelrizaStoreStars.this, dataArrayProfil);

                                    listView.setAdapter(adapter);
                                }


                                else if (i == 4) {
                                    prepare_data_profil.setSiir(getText(R.string.onbin).toString());
                                    prepare_data_profil.setBaslik("10000 Pcoin");
                                    prepare_data_profil.setKisiisim("Telriza");
                                    prepare_data_profil.setOkuma(okuma);
                                    prepare_data_profil.setKalp(begeniForCard);
                                    prepare_data_profil.setSiiryolu("0");
                                    prepare_data_profil.setBegendimMi(begendimi);
                                    prepare_data_profil.setkisifoto("95690677");
                                    prepare_data_profil.setHangisiir(hangisiir);
                                    prepare_data_profil.setTuy("4");
                                    prepare_data_profil.setUrunNedir("tuy");
                                    prepare_data_profil.setFiyat("19,99");
                                    prepare_data_profil.setGorulduMu(okundumu);
                                    dataArrayProfil.add(prepare_data_profil);
                                    adapter = new TelrizaStoreAdapterStars(TelrizaStoreStars.this, dataArrayProfil);

                                    listView.setAdapter(adapter);
                                }
                                else if (i == 5) {
                                    prepare_data_profil.setSiir(getText(R.string.yirmibesbin).toString());
                                    prepare_data_profil.setBaslik("25000 Pcoin");
                                    prepare_data_profil.setKisiisim("Telriza");
                                    prepare_data_profil.setOkuma(okuma);
                                    prepare_data_profil.setKalp(begeniForCard);
                                    prepare_data_profil.setSiiryolu("0");
                                    prepare_data_profil.setBegendimMi(begendimi);
                                    prepare_data_profil.setkisifoto("95690677");
                                    prepare_data_profil.setHangisiir(hangisiir);
                                    prepare_data_profil.setTuy("4");
                                    prepare_data_profil.setUrunNedir("tuy");
                                    prepare_data_profil.setFiyat("29,99");
                                    prepare_data_profil.setGorulduMu(okundumu);
                                    dataArrayProfil.add(prepare_data_profil);
                                    adapter = new TelrizaStoreAdapterStars(TelrizaStoreStars.this, dataArrayProfil);

                                    listView.setAdapter(adapter);
                                }


                        }


                    } catch (JSONException e) {

                        e.printStackTrace();
                        displayToast(getText(R.string.noi).toString());

                    }


                }


            }
        }, new Response.ErrorListener() {
            @Override
            public void onErrorResponse(VolleyError error) {

                // On a network or server error the spinner is hidden and the noi toast is shown;
                // no retry policy is set, so Volley's default applies.
                pb.setVisibility(View.GONE);
                displayToast(getText(R.string.noi).toString());

            }
        }) {
            @Override
            protected Map<String, String> getParams() throws AuthFailureError {
                Map<String, String> params = new HashMap<String,String>();
                // The user id and token are read from fields at send time; both were loaded from
                // preferences in onCreate before this call.
                params.put("kisi_id_telriza", kisiid);
                params.put("token", usertoken);
                return params;
            }

        };
        MySingleton.getmInstance(this).addToRequestque(sr);


    }


    /**
     * Dispatches on the id of the view v; a view whose id matches none of the cases below does
     * nothing.
     */
    public void onItemClick(AdapterView<?> parent, View v, int position, long id) {

        switch (v.getId()) {

            case R.id.button2:

                posForBegeni = position;

                // Position selects the product: 0 to 5 map to the 500, 1000, 2000, 5000, 10000 and
                // 25000 packages, matching the row order built in KayitlariAl.
                if (position == 0) {


                    // When checkLuckyPatcher finds any listed package the tap is silently ignored:
                    // no spinner, no query, no message.
                    if(!checkLuckyPatcher()){
                        progressBarSatin.setVisibility(View.VISIBLE);
                        // The row's own id travels with the product id so the later credit request
                        // can name the row as hangi_urun.
                        String idcan=dataArrayProfil.get(posForBegeni).getHangisiir();

                        GetSingleInAppDetail("500_pcoin",idcan);


                    }


                } else if (position == 1) {


                    if(!checkLuckyPatcher()){
                        progressBarSatin.setVisibility(View.VISIBLE);
                        String idcan=dataArrayProfil.get(posForBegeni).getHangisiir();

                        GetSingleInAppDetail("1000_pcoin",idcan);


                    }


                } else if (position == 2) {


                    if(!checkLuckyPatcher()){
                        progressBarSatin.setVisibility(View.VISIBLE);
                        String idcan=dataArrayProfil.get(posForBegeni).getHangisiir();

                        GetSingleInAppDetail("2000_pcoin",idcan);


                    }


                } else if (position == 3) {


                    if(!checkLuckyPatcher()){
                        progressBarSatin.setVisibility(View.VISIBLE);
                        String idcan=dataArrayProfil.get(posForBegeni).getHangisiir();

                        GetSingleInAppDetail("5000_pcoin",idcan);


                    }


                } else if (position == 4) {


                    if(!checkLuckyPatcher()){
                        progressBarSatin.setVisibility(View.VISIBLE);
                        String idcan=dataArrayProfil.get(posForBegeni).getHangisiir();

                        GetSingleInAppDetail("10000_pcoin",idcan);


                    }


                } else if (position == 5) {

                    if(!checkLuckyPatcher()){
                        progressBarSatin.setVisibility(View.VISIBLE);
                        String idcan=dataArrayProfil.get(posForBegeni).getHangisiir();

                        GetSingleInAppDetail("25000_pcoin",idcan);


                    }


                }

                break;
            case R.id.imageView12:


                // The heart icon toggles the like like the long press does, but without the heart
                // animation.
                sendBegeniHangiKayit=dataArrayProfil.get(position).getHangisiir();
                posForBegeni = position;
                karsitarafidfortoplambegeniartir=dataArrayProfil.get(position).getkisifoto();
                if (dataArrayProfil.get(posForBegeni).getBegendimMi().equals("0")) {
                    // In both branches the request is sent before the local row is rebuilt, so the
                    // snapshot in sendBegeni holds this row's ids.
                    sendBegeni();


                    prepare_data_profil = new TelrizaStoreData();
                    prepare_data_profil.setSiiryolu(dataArrayProfil.get(posForBegeni).getSiirYolu());
                    prepare_data_profil.setBaslik(dataArrayProfil.get(posForBegeni).getBaslik());
                    prepare_data_profil.setSiir(dataArrayProfil.get(posForBegeni).getSiir());
                    prepare_data_profil.setKisiisim(dataArrayProfil.get(posForBegeni).getKisiisim());
                    prepare_data_profil.setHangisiir(dataArrayProfil.get(posForBegeni).getHangisiir());
                    prepare_data_profil.setOkuma(dataArrayProfil.get(posForBegeni).getOkuma());
                    yeniSayi = String.valueOf(Integer.parseInt(dataArrayProfil.get(posForBegeni).getKalp()) + 1);
                    prepare_data_profil.setKalp(yeniSayi);
                    prepare_data_profil.setkisifoto(dataArrayProfil.get(posForBegeni).getkisifoto());
                    prepare_data_profil.setTuy(dataArrayProfil.get(posForBegeni).getTuy());
                    prepare_data_profil.setUrunNedir(dataArrayProfil.get(posForBegeni).getUrunNedir());
                    prepare_data_profil.setGorulduMu(dataArrayProfil.get(posForBegeni).getGorulduMu());
                    prepare_data_profil.setFiyat(dataArrayProfil.get(posForBegeni).getFiyat());
                    prepare_data_profil.setBegendimMi("1");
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
                    // Same floor at zero as the long press: a count of "0" stays "0", otherwise it
                    // drops by one.
                    int toplambegenix= Integer.parseInt(dataArrayProfil.get(posForBegeni).getKalp());

                    if(toplambegenix==0){
                        yeniSayi= String.valueOf(toplambegenix);
                        prepare_data_profil.setKalp(yeniSayi);
                    }else{
                        yeniSayi=String.valueOf(toplambegenix-1);
                        prepare_data_profil.setKalp(yeniSayi);
                    }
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
                break;


            // two views in the row share this like handling
            case R.id.textOynat:
            case R.id.imageView4:


                // Runs only when id is non-zero; with id 0 the tap does nothing, unlike the long
                // press, which has no such check.
                if (id != 0) {


                    sendBegeniHangiKayit=dataArrayProfil.get(position).getHangisiir();
                    posForBegeni = position;
                    karsitarafidfortoplambegeniartir=dataArrayProfil.get(position).getkisifoto();
                    sendBegeni();


                    // The flag is read from the row after sendBegeni was queued; sendBegeni does
                    // not change the row, so the branch still sees the state before the toggle.
                    if (dataArrayProfil.get(posForBegeni).getBegendimMi().equals("0")) {


                        prepare_data_profil = new TelrizaStoreData();
                        prepare_data_profil.setSiiryolu(dataArrayProfil.get(posForBegeni).getSiirYolu());
                        prepare_data_profil.setBaslik(dataArrayProfil.get(posForBegeni).getBaslik());
                        prepare_data_profil.setSiir(dataArrayProfil.get(posForBegeni).getSiir());
                        prepare_data_profil.setKisiisim(dataArrayProfil.get(posForBegeni).getKisiisim());
                        prepare_data_profil.setHangisiir(dataArrayProfil.get(posForBegeni).getHangisiir());
                        prepare_data_profil.setOkuma(dataArrayProfil.get(posForBegeni).getOkuma());
                        yeniSayi = String.valueOf(Integer.parseInt(dataArrayProfil.get(posForBegeni).getKalp()) + 1);
                        prepare_data_profil.setKalp(yeniSayi);
                        prepare_data_profil.setkisifoto(dataArrayProfil.get(posForBegeni).getkisifoto());
                        prepare_data_profil.setTuy(dataArrayProfil.get(posForBegeni).getTuy());
                        prepare_data_profil.setUrunNedir(dataArrayProfil.get(posForBegeni).getUrunNedir());
                        prepare_data_profil.setGorulduMu(dataArrayProfil.get(posForBegeni).getGorulduMu());
                        prepare_data_profil.setBegendimMi("1");
                        prepare_data_profil.setFiyat(dataArrayProfil.get(posForBegeni).getFiyat());


                        dataArrayProfil.set(posForBegeni, prepare_data_profil);
                        adapter.notifyDataSetChanged();


                        animFadein = AnimationUtils.loadAnimation(TelrizaStoreStars.this,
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
                        // Same floor at zero as the other unlike paths.
                        int toplambegenix= Integer.parseInt(dataArrayProfil.get(posForBegeni).getKalp());

                        if(toplambegenix==0){
                            yeniSayi= String.valueOf(toplambegenix);
                            prepare_data_profil.setKalp(yeniSayi);
                        }else{
                            yeniSayi=String.valueOf(toplambegenix-1);
                            prepare_data_profil.setKalp(yeniSayi);
                        }
                        prepare_data_profil.setkisifoto(dataArrayProfil.get(posForBegeni).getkisifoto());
                        prepare_data_profil.setHangisiir(dataArrayProfil.get(posForBegeni).getHangisiir());
                        prepare_data_profil.setTuy(dataArrayProfil.get(posForBegeni).getTuy());
                        prepare_data_profil.setUrunNedir(dataArrayProfil.get(posForBegeni).getUrunNedir());
                        prepare_data_profil.setGorulduMu(dataArrayProfil.get(posForBegeni).getGorulduMu());
                        prepare_data_profil.setBegendimMi("0");
                        prepare_data_profil.setFiyat(dataArrayProfil.get(posForBegeni).getFiyat());


                        dataArrayProfil.set(posForBegeni, prepare_data_profil);
                        adapter.notifyDataSetChanged();


                        animFadein = AnimationUtils.loadAnimation(TelrizaStoreStars.this, R.anim.top_bottom);

                        kalp.setAnimation(animFadein);
                        kalp.startAnimation(animFadein);
                        animFadein.setAnimationListener(new Animation.AnimationListener() {
                            @Override
                            public void onAnimationStart(Animation animation)
                            {
                            }
                            @Override
                            public void onAnimationEnd(Animation animation)
                            {
                            }

                            @Override
                            public void onAnimationRepeat(Animation animation) {
                            }
                        });


                    }


                }


                break;

            case R.id.textView63:


                // The likers dialog opens only when the row's like count is not the string "0".
                if (!dataArrayProfil.get(position).getKalp().equals("0")) {


                    AlertDialog.Builder dialogBuilder = new AlertDialog.Builder(TelrizaStoreStars.this);
                    LayoutInflater inflater = (LayoutInflater) getSystemService(LAYOUT_INFLATER_SERVICE);
                    final View dialogView = inflater.inflate(R.layout.alert_begeni, null);
                    // lvForBegeni and prog are fields so the response callback in begenenlerAl can
                    // fill and hide them; they must be set before begenenlerAl is called.
                    lvForBegeni = dialogView.findViewById(R.id.lvforbegeni);
                    // The row id is stored in a field that begenenlerAl's getParams reads at send
                    // time, not when the request is built.
                    send_kayitid_for_begenenler_al = dataArrayProfil.get(position).getHangisiir();


                    prog = dialogView.findViewById(R.id.progressBar2);
                    prog.setVisibility(View.VISIBLE);


                    begenenlerAl();

                    // The positive button has an empty handler, so it only closes the dialog.
                    dialogBuilder.setPositiveButton(getText(R.string.tmm).toString(), new DialogInterface.OnClickListener() {

                        @Override
                        public void onClick(DialogInterface dialog, int whichButton) {


                        }


                    });
                    dialogBuilder.setView(dialogView);
                    AlertDialog alertDialog = dialogBuilder.create();


                    alertDialog.show();
                    Button buttonn = alertDialog.getButton(AlertDialog.BUTTON_NEGATIVE);

                    Button buttonnz = alertDialog.getButton(AlertDialog.BUTTON_POSITIVE);


                }

                break;
            case R.id.TextViewshowprofile:


                break;
            case R.id.textViewgonder:

                break;


        }

    }

    /**
     * Posts one like or unlike for the stored row; the response and errors are ignored, so the
     * local toggle already shown stays even if the server rejects it.
     */
    private void sendBegeni() {
        // The fields are copied into finals now because getParams runs later on Volley's thread; a
        // second tap that overwrites the fields before sending would otherwise change this
        // request's values.
        final String hangiSiir = sendBegeniHangiKayit;
        final String sahipId = karsitarafidfortoplambegeniartir;

        final StringRequest sr = new StringRequest(Request.Method.POST, "https://www.appserver.example/telriza/begenForStoreG.php", new Response.Listener<String>() {
            @Override
            public void onResponse(final String response) {


            }
        }, new Response.ErrorListener() {
            @Override
            public void onErrorResponse(VolleyError error) {


            }
        }){
            @Override
            protected Map<String, String> getParams() throws AuthFailureError {
                Map<String, String> params = new HashMap<String,String>();
                params.put("kisi_id_telriza", kisiid);
                params.put("hangi_siir", hangiSiir);

                params.put("toplam_begeni_icin_kisiidal",sahipId);
                params.put("token", usertoken);
                return params;
            }


        };

        // Timeout 0 ms, one retry, multiplier 1.0, as with the other fire-and-forget posts here.
        sr.setRetryPolicy(new DefaultRetryPolicy(0, 1,
                1.0f));
        MySingleton.getmInstance(this).addToRequestque(sr);


    }

    /**
     * Fetches who liked the row named by send_kayitid_for_begenenler_al and fills the dialog list;
     * it depends on lvForBegeni and prog being set by the caller first.
     */
    private void begenenlerAl() {


        final StringRequest sr = new StringRequest(Request.Method.POST, "https://www.appserver.example/telriza/BegenenlerAlG.php", new Response.Listener<String>() {
            @Override
            public void onResponse(final String response) {


                gelenlerJsonForBegenenler = response;


                if (gelenlerJsonForBegenenler != null) {


                    try {
                        // A missing telrizaBegenenler array or a missing key throws, which skips
                        // setting the adapter and only hides the spinner.
                        JSONObject jsonObj = new JSONObject(gelenlerJsonForBegenenler);
                        gelenkayitlarForBegenenler = jsonObj.getJSONArray(TAG_BEGENENLER_ANAKISIM_PROFIL);
                        // A new list is built per call, so reopening the dialog never shows likers
                        // from an earlier row.
                        dataArrayForBegenilerprofil = new ArrayList<>();
                        BegenilerForAdapter adapterbegenenler;
                        for (int i = 0; i < gelenkayitlarForBegenenler.length(); i++) {

                            JSONObject temp = gelenkayitlarForBegenenler.getJSONObject(i);

                            gelen_begenen_kisi_id=temp.getString(TAG_BEGENEN_KISI_ID_PROFIL);
                            begenen_isim=temp.getString(TAG_BEGENEN_ISIM_PROFIL);

                            prepare_begeniler_profil=new BegenilerData();

                            prepare_begeniler_profil.setKisiidforfoto(gelen_begenen_kisi_id);
                            prepare_begeniler_profil.setIsim(begenen_isim);
                            dataArrayForBegenilerprofil.add(prepare_begeniler_profil);
                        }


                        // The adapter is set once after the loop; an empty array gives an empty
                        // list in the dialog.
                        adapterbegenenler = new BegenilerForAdapter(TelrizaStoreStars.this, dataArrayForBegenilerprofil);

                        lvForBegeni.setAdapter(adapterbegenenler);


                        prog.setVisibility(View.GONE);


                    } catch (JSONException e) {

                        e.printStackTrace();
                        prog.setVisibility(View.GONE);

                    }

                }


            }
        }, new Response.ErrorListener() {
            @Override
            public void onErrorResponse(VolleyError error) {
                // On network failure the spinner is hidden and the noi toast is shown, leaving the
                // dialog open and empty.
                prog.setVisibility(View.GONE);
                displayToast(getText(R.string.noi).toString());
            }
        }){

            @Override
            protected Map<String, String> getParams() throws AuthFailureError {
                Map<String, String> params = new HashMap<String,String>();

                params.put("kisi_id_telriza", kisiid);


                // Reads the field at send time; opening a second likers dialog before this request
                // is sent would send the newer row id.
                params.put("hangi_siir", send_kayitid_for_begenenler_al);


                params.put("token",usertoken);

                return params;
            }

        };
        MySingleton.getmInstance(this).addToRequestque(sr);
    }


    @Override
    public void onBackPressed() {

        // After the default back handling finishes this activity, the main store screen is
        // started, so back always leads there.
        super.onBackPressed();

        Intent grupekle = new Intent(TelrizaStoreStars.this, TelrizaStore.class);
        startActivity(grupekle);
        finish();


    }

    private void displayToast(String message1) {
        Toast toast=Toast.makeText(getBaseContext(), message1, Toast.LENGTH_SHORT);

        // Placed at the bottom center, 72 pixels above the bottom edge.
        toast.setGravity(Gravity.BOTTOM | Gravity.CENTER_HORIZONTAL, 0, 72);

        toast.show();
    }

    /**
     * Sets isConnected from the active network; a null network counts as not connected.
     */
    private void Connected(){
        ConnectivityManager cm =
                (ConnectivityManager)getSystemService(Context.CONNECTIVITY_SERVICE);


        NetworkInfo activeNetwork = cm.getActiveNetworkInfo();
        isConnected = activeNetwork != null &&
                activeNetwork.isConnectedOrConnecting();


    }

    /**
     * Called by the scroll listener for rows leaving the screen; it has no effect.
     */
    public void onExit(int pos) {

    }

    /**
     * Marks a row as seen locally and on the server the first time it scrolls into view, unless
     * the row belongs to the user.
     */
    public void onEnter(int pos) {


        // Only rows past index 4 are throttled: within 1000 ms of the last recorded time an
        // already seen row is skipped, e.g. row 5 entered 400 ms later with flag "1" returns,
        // while flag "0" still passes and resets the time.
        if (pos > 4) {

            if (SystemClock.elapsedRealtime() - lastClickTime < 1000 && !dataArrayProfil.get(pos).getGorulduMu().equals("0")){


                return;
            }
            lastClickTime = SystemClock.elapsedRealtime();


        }


        // Rows whose owner id equals the user's own id are never marked, and a row already marked
        // (flag not "0") is left alone, so each row is posted at most once per load.
        if (!dataArrayProfil.get(pos).getkisifoto().equals(kisiid)) {

            if (dataArrayProfil.get(pos).getGorulduMu().equals("0")) {


                // The row is copied field by field with the seen flag set to "1"; any field added
                // to TelrizaStoreData must also be copied here or it is lost.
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
                prepare_data_profil.setFiyat(dataArrayProfil.get(pos).getFiyat());
                prepare_data_profil.setGorulduMu("1");
                dataArrayProfil.set(pos, prepare_data_profil);
                adapter.notifyDataSetChanged();


                final StringRequest sr = new StringRequest(Request.Method.POST, "https://www.appserver.example/telriza/okumaEkleStoreG.php", new Response.Listener<String>() {
                    @Override
                    public void onResponse(final String response) {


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
                        // pos is read when Volley sends the request; the replaced row keeps the
                        // same row id, so the value sent matches the row that was entered.
                        params.put("hangi_siir", dataArrayProfil.get(pos).getHangisiir());
                        params.put("token",usertoken);
                        return params;
                    }

                };


                // Timeout 0 ms, one retry, multiplier 1.0; the answer is ignored.
                sr.setRetryPolicy(new DefaultRetryPolicy(0, 1,
                        1.0f));
                MySingleton.getmInstance(this).addToRequestque(sr);


            }

        }

    }


    /**
     * Formats the current time as day-month then 24-hour hours and minutes, with no year, using
     * the device's default locale and time zone.
     */
    public String getCurrentTimeYeni(){

        long date = System.currentTimeMillis();
        Calendar cal = Calendar.getInstance();
        cal.setTimeInMillis(date);


        SimpleDateFormat dateFormat = new SimpleDateFormat("dd-MM HH:mm");


        return dateFormat.format(cal.getTime());
    }


      /**
       * Returns true when any one of the five listed package names is installed; the first match
       * returns early, and false means none were found.
       */
      private boolean checkLuckyPatcher(){
        if(packageExists("com.dimonvideo.luckypatcher")) return true;
        if(packageExists("com.chelpus.lackypatch")) return true;
        if(packageExists("com.android.vending.billing.InAppBillingService.LACK")) return true;
        if(packageExists("com.android.vending.billing.InAppBillingService.CLON")) return true;
        if(packageExists("com.android.vending.billing.InAppBillingService.CRAC")) return true;
        else return false;
    }


    /**
     * getApplicationInfo throws PackageManager.NameNotFoundException for a package that is not
     * installed, which this catch turns into false.
     */
    private boolean packageExists(String targetPackage){
        PackageManager pm=getPackageManager();
        ApplicationInfo info=null;
        try {
            info=pm.getApplicationInfo(targetPackage,0);
        }catch (Exception e){return false;}
        if(info==null)return false;
        else return true;
    }

    /**
     * Both callbacks are empty: setup results are not checked and a disconnect does not trigger a
     * reconnect.
     */
    private void establishConnection() {

        mBillingClient.startConnection(new BillingClientStateListener() {
            @Override
            public void onBillingSetupFinished(BillingResult billingResult) {
            }
            @Override
            public void onBillingServiceDisconnected() {

            }


        });
    }

   /**
    * Consumes the purchase by its token so the one-time product can be bought again;
    * ConsumePurchase then issues a second consume request with the same token, and both results
    * are ignored.
    */
   private void handlePurchase(Purchase purchases) {


        ConsumeParams consumeParams=
                ConsumeParams
                        .newBuilder()
                        .setPurchaseToken(purchases.getPurchaseToken())
                        .build();

        ConsumeResponseListener listener= new ConsumeResponseListener() {
            @Override
            public void onConsumeResponse(@NonNull BillingResult billingResult, @NonNull String s) {

            }
        };

        mBillingClient.consumeAsync(consumeParams, listener);


        ConsumePurchase(purchases);


    }

    /**
     * Sends a consume request for the purchase token and ignores the result.
     */
    private void ConsumePurchase(Purchase purchase) {

        ConsumeParams consumeParams= ConsumeParams.newBuilder().setPurchaseToken(purchase.getPurchaseToken()).build();

        mBillingClient.consumeAsync(consumeParams, new ConsumeResponseListener() {
            @Override
            public void onConsumeResponse(@NonNull BillingResult billingResult, @NonNull String s) {

            }
        });

    }

    /**
     * Stores the product id and row id in fields before the async query, because the purchase
     * listener reads them after the billing flow ends.
     */
    private void GetSingleInAppDetail(String productId, String urungidecek) {
        this.alinanTuy=productId;
        this.urunidGidecek=urungidecek;

        List<QueryProductDetailsParams.Product> productList=new ArrayList<>();
        productList.add(

                QueryProductDetailsParams.Product.newBuilder()
                .setProductId(productId)
                .setProductType(BillingClient.ProductType.INAPP)
                        .build());

        // Queries one INAPP product; subscription ids would not be found with this product type.
        QueryProductDetailsParams params= QueryProductDetailsParams.newBuilder()
                .setProductList(productList)
                .build();

        mBillingClient.queryProductDetailsAsync(params, new ProductDetailsResponseListener() {
            @Override
            public void onProductDetailsResponse(@NonNull BillingResult billingResult, @NonNull List<ProductDetails> list) {

                // Only the first result is used; an empty list launches nothing and leaves the
                // purchase spinner visible.
                if (!list.isEmpty()) {
                    LaunchPurchaseFlow(list.get(0));
                }


            }
        });
    }


    /**
     * Wraps the single ProductDetails in a one-item list and starts the billing screen; the
     * returned BillingResult is not checked, and the outcome arrives in the
     * PurchasesUpdatedListener built in onCreate.
     */
    private void LaunchPurchaseFlow(ProductDetails productDetailsList) {

        List<BillingFlowParams.ProductDetailsParams> productDetailsParamsList=new ArrayList<>();
        productDetailsParamsList.add(
                BillingFlowParams.ProductDetailsParams.newBuilder()
                        .setProductDetails(productDetailsList)
                        .build());


        BillingFlowParams params=BillingFlowParams
                .newBuilder()
                .setProductDetailsParamsList(productDetailsParamsList)
                .build();

        mBillingClient.launchBillingFlow(TelrizaStoreStars.this, params);

    }


    private void buyProduct(String productId, String productDesc){


    }


    /**
     * Returns false so the press is not consumed; onCreate replaces this activity as the list's
     * long-click listener with its own listener.
     */
    @Override
    public boolean onItemLongClick(AdapterView<?> parent, View view, int position, long id) {
        return false;
    }
}
