/*
 * Activity that lists seven purchasable colours, loaded from a server, and lets the user like
 * rows, see who liked them, and buy a colour through Google Play Billing. onCreate applies the
 * saved theme and builds the billing client with a purchases listener. It then wires tab links to
 * sibling store screens and loads the rows through KayitlariAl into dataArrayProfil, which every
 * click and scroll handler reads and replaces entry by entry. A buy tap goes to renkKontrol, then
 * GetSingleInAppDetail, then LaunchPurchaseFlow. The purchases listener consumes each purchase and
 * reports it to the server using the product id and record id that GetSingleInAppDetail stored in
 * fields beforehand.
 */
package com.telriza.telriza.telriza;

import android.annotation.SuppressLint;
import android.app.Activity;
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
 * Registered as the list's item-click listener, so row taps arrive in onItemClick. Its own
 * onItemLongClick is set and then replaced by an anonymous listener in onCreate.
 */
public class TelrizaStoreRenkler extends AppCompatActivity implements AdapterView.OnItemClickListener, AdapterView.OnItemLongClickListener {

    private Fragment fragment;
    private FragmentManager fragmentManager;
    private boolean isConnected;
    private PopupMenu popupMenu;
    private ListView listView2;
    private TextView tuylergecis, baslicagecis, fontlargecis, takipciler, takip, textViewkendisoz, kayityok;
    private ImageView foto, tuy, kalp, tik;
    private Bitmap myBitmap;
    private Uri selectedImageUri;
    private EditText forhakkimda;
    private MaterialDialog md;
    private String isim,kisicumle,kayiting,thumimg,siir,okuma,siiryolu,saat,baslik,baslikg,siirg;
    private TextView baslikisim,begenisayi;
    private String cevap,ingmi;
    private String kisiid;
    private String begendimi;
    private String gelenTakip;
    private String kisiisim;
    private CardView cc1;
    private String hangisiir;
    private int tiklananDinlePos;
    private String kisi_id;
    private int countersiir;
    private String hangiTip;
    private ProgressBar progressBarSatin, prog;
    /**
     * Rebuilt from scratch on every likers response, so a dialog never shows names left over from
     * an earlier row.
     */
    ArrayList<BegenilerData> dataArrayForBegenilerprofil;
    BegenilerData prepare_begeniler_profil;
    private String karsitarafidfortoplambegeniartir;
    private ProgressBar pb;
    /**
     * Product id of the colour being bought, written by GetSingleInAppDetail before the purchase
     * flow starts. The purchases listener compares it against the seven colour ids to decide
     * whether to notify the server.
     */
    private String alinanTuy;
    /**
     * Server record id of the row being bought. It is stored next to alinanTuy and sent as
     * hangi_urun once the purchase succeeds.
     */
    private String urunidGidecek;
    private String begenitoplam;
    private File forOn;
    private String image_str;
    private InputStream inputStream;
    private String tiping;
    private int toplamsayiartir;

    private ListView listView;
    /**
     * Created and attached while the first server row is parsed. Every handler that calls
     * notifyDataSetChanged depends on that having happened.
     */
    private TelrizaStoreAdapterRenkler adapter;
    /**
     * Row models in list order: index 0 to 6 is the colour order fixed in KayitlariAl and the buy
     * button's position mapping. Entries are swapped for new objects rather than edited in place.
     */
    ArrayList<TelrizaStoreData> dataArrayProfil ;
    private String yeniSayi;
    TelrizaStoreData prepare_data_profil;
    private Animation animFadein;
    private JSONArray gelenkayitlarForTakipciler=null;
    private String gelenlerJsonForBegenenler=null;
    private static final String TAG_TAKIPCI_KISI_ID_PROFIL = "kisi_id_takipci";
    private static final String TAG_TAKIP_ISIM_PROFIL = "kisi_isim_takipci";
    private static final String TAG_TAKIPCILER = "takipciler";
    private static final String TAG_TAKIPCILER_ANAKISIM_PROFIL = "telrizaTakipler";
    private String gideceksiirid;
    private MediaPlayer mPlayer = null;
    private String nightMode;
    private TextView renklergecis;
    private static final String TAG_BEGENENLER_ANAKISIM_PROFIL = "telrizaBegenenler";
    private static final String TAG_BEGENEN_KISI_ID_PROFIL = "kisi_id_begenen";
    private static final String TAG_BEGENEN_ISIM_PROFIL = "kisi_isim_begenen";
    private static final String TAG_BEGENI_TOPLAM_ANAKISIM = "poeticusers";
    private String gelenlerJson=null;
    private String gelenlerJsonForBegeniToplam=null;
    private JSONArray gelenkayitlar=null;
    private JSONArray gelenkayitlarForBegeniToplam =null;
    private JSONArray gelenkayitlarForBegenenler =null;
    /**
     * Key of the JSON array holding the store rows in the KayitlariAl response.
     */
    private static final String TAG_ANAKISIM = "telrizaStore";
    private static final String TAG_BEGENI_TOPLAM = "begenisayi";
    private static final int IMAGE_TAKE_PHOTO_FOR_PROFIL= 100;
    private static final int MY_PERMISSIONS_REQUEST_CAMERA = 1;
    private static final int WRITE_PERMISSON = 2;
    private static final int MY_PERMISSIONS_REQUEST_PICK = 3;
    private static final int WRITE_PERMISSON_PICK = 4;
    private static final int IMAGE_PICK_REQUEST_CODE =101 ;
    private String usertoken;
    /**
     * Per-row JSON keys read in KayitlariAl; each getString throws JSONException when its key is
     * missing, which ends the parse loop.
     */
    private static final String TAG_KISI_ISIM = "kisi_isim";
    private static final String TAG_OKUMA = "okuma";
    private static final String TAG_BEGENI = "begeni";
    private static final String TAG_BEGENDIMMI = "begendimi";
    private static final String TAG_OKUNDUMU = "okundumu";
    private String send_kayitid_for_begenenler_al;
    private ListView lvForBegeni ;
    /**
     * Used both as a JSON key when parsing rows and as the POST parameter name for the record id
     * in begenenlerAl and onEnter.
     */
    private static final String TAG_HANGI_SIIR = "hangi_siir";
    private static final String TAG_TAKIP = "takip";
    private String[] KUFURLER;
    private String message;
    private String pathGelen;
    private String sendBegeniHangiKayit;
    /**
     * Static, so the onEnter throttle window carries across instances of this activity within the
     * process.
     */
    public static long lastClickTime;
    /**
     * Position of the row last acted on. renkKontrol's response reads it later, so a tap on
     * another row before that response arrives changes which record is bought.
     */
    private int posForBegeni;
    private String begeniForCard;
    private String okundumu;
    private Bitmap rotatedBitmap;
    private String gelen_begenen_kisi_id;
    private String begenen_isim;
    /**
     * Created in onCreate and released in onDestroy; every billing call in this class goes through
     * it.
     */
    private BillingClient mBillingClient;

    @Override
    protected void onCreate(Bundle savedInstanceState) {

        // Theme must be set before super.onCreate and setContentView for the inflated views to use
        // it. Any stored value other than "1", including the default "0", keeps the manifest
        // theme.
        nightMode = getSharedPreferences("nightmode", MODE_PRIVATE).getString("nightmode", "0");

        if(nightMode.equals("1")){
            setTheme(R.style.AppThemeNight);
        }
        super.onCreate(savedInstanceState);
        setContentView(R.layout.telriza_store_renk_screen);

        progressBarSatin=findViewById(R.id.progressBar4);
        // Hidden until a buy tap starts the ownership check, and hidden again in renkKontrol's
        // success callback.
        progressBarSatin.setVisibility(View.INVISIBLE);

        // The billing library requires pending-purchase support to be enabled before build. The
        // lambda is the single place where results of every launched purchase flow arrive.
        mBillingClient = BillingClient.newBuilder(this).enablePendingPurchases().setListener((billingResult, list) -> {
            // Cancelled or failed flows, and an OK result with no list, fall through and do
            // nothing.
            if (billingResult.getResponseCode() == BillingClient.BillingResponseCode.OK && list != null) {
                for (Purchase purchase : list) {
                    // The purchase is consumed before the server is told, so the same in-app
                    // product can be bought again later.
                    handlePurchase(purchase);

                    // alinanTuy holds the id passed to GetSingleInAppDetail. If it matches none of
                    // the seven colour ids, the purchase is consumed but nothing is posted.
                    if(alinanTuy.equals("mavi")){
                        // Blocking spinner shown while the server records the purchase; onResponse
                        // dismisses it.
                        md = new MaterialDialog.Builder(TelrizaStoreRenkler.this)
                                .content(getText(R.string.lutfenbekleyin).toString())
                                .widgetColorRes(R.color.colorPrimaryDark)
                                .progress(true, 0)
                                .show();

                        StringRequest stringRequest = new StringRequest(Request.Method.POST, "https://www.poetryhub.example/telriza/telrizaStoreRenkAlG.php", new com.android.volley.Response.Listener<String>() {
                            @Override
                            public void onResponse(String response) {
                                md.dismiss();
                            }
                        }, new com.android.volley.Response.ErrorListener() {
                            @Override
                            public void onErrorResponse(VolleyError error) {

                            }
                        }){
                            @Override
                            protected Map<String, String> getParams() throws AuthFailureError {

                                Map<String,String> params = new HashMap<String, String>();
                                // Read when Volley sends the request, so these are the field
                                // values at send time: user id, the record id stored by
                                // GetSingleInAppDetail, and the saved token.
                                params.put("kisi_id",kisiid);
                                params.put("hangi_urun",urunidGidecek);
                                params.put("token",usertoken);
                                return params;
                            }
                        };
                        // Initial timeout 0 ms, at most one retry, and a backoff multiplier of 1.
                        // A retry resends the same three parameters.
                        stringRequest.setRetryPolicy(new DefaultRetryPolicy(0, 1,1));
                        // Handed to the request queue returned by MySingleton; the response
                        // arrives on the main thread.
                        MySingleton.getmInstance(TelrizaStoreRenkler.this).addToRequestque(stringRequest);
                    }else if(alinanTuy.equals("kirmizi")){
                        md = new MaterialDialog.Builder(TelrizaStoreRenkler.this)
                                .content(getText(R.string.lutfenbekleyin).toString())
                                .widgetColorRes(R.color.colorPrimaryDark)
                                .progress(true, 0)
                                .show();

                        StringRequest stringRequest = new StringRequest(Request.Method.POST, "https://www.poetryhub.example/telriza/telrizaStoreRenkAlG.php", new com.android.volley.Response.Listener<String>() {
                            @Override
                            public void onResponse(String response) {
                                md.dismiss();
                            }
                        }, new com.android.volley.Response.ErrorListener() {
                            @Override
                            public void onErrorResponse(VolleyError error) {

                            }
                        }){
                            @Override
                            protected Map<String, String> getParams() throws AuthFailureError {

                                Map<String,String> params = new HashMap<String, String>();
                                params.put("kisi_id",kisiid);
                                params.put("hangi_urun",urunidGidecek);
                                params.put("token",usertoken);
                                return params;
                            }
                        };
                        stringRequest.setRetryPolicy(new DefaultRetryPolicy(0, 1,1));
                        MySingleton.getmInstance(TelrizaStoreRenkler.this).addToRequestque(stringRequest);
                    }
                    else if(alinanTuy.equals("pembe")){
                        md = new MaterialDialog.Builder(TelrizaStoreRenkler.this)
                                .content(getText(R.string.lutfenbekleyin).toString())
                                .widgetColorRes(R.color.colorPrimaryDark)
                                .progress(true, 0)
                                .show();

                        StringRequest stringRequest = new StringRequest(Request.Method.POST, "https://www.poetryhub.example/telriza/telrizaStoreRenkAlG.php", new com.android.volley.Response.Listener<String>() {
                            @Override
                            public void onResponse(String response) {
                                md.dismiss();
                            }
                        }, new com.android.volley.Response.ErrorListener() {
                            @Override
                            public void onErrorResponse(VolleyError error) {

                            }
                        }){
                            @Override
                            protected Map<String, String> getParams() throws AuthFailureError {

                                Map<String,String> params = new HashMap<String, String>();
                                params.put("kisi_id",kisiid);
                                params.put("hangi_urun",urunidGidecek);
                                params.put("token",usertoken);
                                return params;
                            }
                        };
                        stringRequest.setRetryPolicy(new DefaultRetryPolicy(0, 1,1));
                        MySingleton.getmInstance(TelrizaStoreRenkler.this).addToRequestque(stringRequest);
                    }
                    else if(alinanTuy.equals("yesil")){
                        md = new MaterialDialog.Builder(TelrizaStoreRenkler.this)
                                .content(getText(R.string.lutfenbekleyin).toString())
                                .widgetColorRes(R.color.colorPrimaryDark)
                                .progress(true, 0)
                                .show();

                        StringRequest stringRequest = new StringRequest(Request.Method.POST, "https://www.poetryhub.example/telriza/telrizaStoreRenkAlG.php", new com.android.volley.Response.Listener<String>() {
                            @Override
                            public void onResponse(String response) {
                                md.dismiss();
                            }
                        }, new com.android.volley.Response.ErrorListener() {
                            @Override
                            public void onErrorResponse(VolleyError error) {

                            }
                        }){
                            @Override
                            protected Map<String, String> getParams() throws AuthFailureError {

                                Map<String,String> params = new HashMap<String, String>();
                                params.put("kisi_id",kisiid);
                                params.put("hangi_urun",urunidGidecek);
                                params.put("token",usertoken);
                                return params;
                            }
                        };
                        stringRequest.setRetryPolicy(new DefaultRetryPolicy(0, 1,1));
                        MySingleton.getmInstance(TelrizaStoreRenkler.this).addToRequestque(stringRequest);
                    }
                    else if(alinanTuy.equals("telriza_mavisi")){
                        md = new MaterialDialog.Builder(TelrizaStoreRenkler.this)
                                .content(getText(R.string.lutfenbekleyin).toString())
                                .widgetColorRes(R.color.colorPrimaryDark)
                                .progress(true, 0)
                                .show();

                        StringRequest stringRequest = new StringRequest(Request.Method.POST, "https://www.poetryhub.example/telriza/telrizaStoreRenkAlG.php", new com.android.volley.Response.Listener<String>() {
                            @Override
                            public void onResponse(String response) {
                                md.dismiss();

                            }
                        }, new com.android.volley.Response.ErrorListener() {
                            @Override
                            public void onErrorResponse(VolleyError error) {

                            }
                        }){
                            @Override
                            protected Map<String, String> getParams() throws AuthFailureError {

                                Map<String,String> params = new HashMap<String, String>();
                                params.put("kisi_id",kisiid);
                                params.put("hangi_urun",urunidGidecek);
                                params.put("token",usertoken);
                                return params;
                            }
                        };
                        stringRequest.setRetryPolicy(new DefaultRetryPolicy(0, 1,1));
                        MySingleton.getmInstance(TelrizaStoreRenkler.this).addToRequestque(stringRequest);
                    }
                    else if(alinanTuy.equals("mor")){
                        md = new MaterialDialog.Builder(TelrizaStoreRenkler.this)
                                .content(getText(R.string.lutfenbekleyin).toString())
                                .widgetColorRes(R.color.colorPrimaryDark)
                                .progress(true, 0)
                                .show();

                        StringRequest stringRequest = new StringRequest(Request.Method.POST, "https://www.poetryhub.example/telriza/telrizaStoreRenkAlG.php", new com.android.volley.Response.Listener<String>() {
                            @Override
                            public void onResponse(String response) {
                                md.dismiss();
                            }
                        }, new com.android.volley.Response.ErrorListener() {
                            @Override
                            public void onErrorResponse(VolleyError error) {

                            }
                        }){
                            @Override
                            protected Map<String, String> getParams() throws AuthFailureError {

                                Map<String,String> params = new HashMap<String, String>();
                                params.put("kisi_id",kisiid);
                                params.put("hangi_urun",urunidGidecek);
                                params.put("token",usertoken);
                                return params;
                            }
                        };
                        stringRequest.setRetryPolicy(new DefaultRetryPolicy(0, 1,1));
                        MySingleton.getmInstance(TelrizaStoreRenkler.this).addToRequestque(stringRequest);
                    }
                    else if(alinanTuy.equals("turuncu")){
                        md = new MaterialDialog.Builder(TelrizaStoreRenkler.this)
                                .content(getText(R.string.lutfenbekleyin).toString())
                                .widgetColorRes(R.color.colorPrimaryDark)
                                .progress(true, 0)
                                .show();

                        StringRequest stringRequest = new StringRequest(Request.Method.POST, "https://www.poetryhub.example/telriza/telrizaStoreRenkAlG.php", new com.android.volley.Response.Listener<String>() {
                            @Override
                            public void onResponse(String response) {
                                md.dismiss();
                            }
                        }, new com.android.volley.Response.ErrorListener() {
                            @Override
                            public void onErrorResponse(VolleyError error) {

                            }
                        }){
                            @Override
                            protected Map<String, String> getParams() throws AuthFailureError {

                                Map<String,String> params = new HashMap<String, String>();
                                params.put("kisi_id",kisiid);
                                params.put("hangi_urun",urunidGidecek);
                                params.put("token",usertoken);
                                return params;
                            }
                        };
                        stringRequest.setRetryPolicy(new DefaultRetryPolicy(0, 1,1));
                        MySingleton.getmInstance(TelrizaStoreRenkler.this).addToRequestque(stringRequest);
                    }
                }
            }
        }).build();
        // Starts the asynchronous billing setup; product queries made later go through the same
        // client.
        establishConnection();

        // Reads a localized string resource, so ingmi follows the device locale's resource set,
        // "tr" or "ing".
        if (getText(R.string.ingmikontrol).toString().equals("tr")){
            ingmi = "tr";
        }else {
            ingmi = "ing";
        }

        KUFURLER = getResources().getStringArray(R.array.KUFURLERveFuncord);
        tuylergecis=findViewById(R.id.TextView07);
        renklergecis=findViewById(R.id.TextView09);

        // Each tab link opens a sibling store screen and finishes this one, so only one store
        // screen stays on the back stack.
        tuylergecis.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent i = new Intent(TelrizaStoreRenkler.this, TelrizaStoreTuyler.class);
                startActivity(i);
                finish();
            }
        });

        baslicagecis=findViewById(R.id.TextView06);
        baslicagecis.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent i = new Intent(TelrizaStoreRenkler.this, TelrizaStore.class);
                startActivity(i);
                finish();
            }
        });

        fontlargecis=findViewById(R.id.TextView08);
        fontlargecis.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent i = new Intent(TelrizaStoreRenkler.this, TelrizaStoreFontlar.class);
                startActivity(i);
                finish();
            }
        });
        TextView starlargecis=findViewById(R.id.TextViewstars);
        starlargecis.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent i = new Intent(TelrizaStoreRenkler.this, TelrizaStoreStars.class);
                startActivity(i);
                finish();
            }
        });
        TextView giftslargecis=findViewById(R.id.TextViewgifts);
        giftslargecis.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent i = new Intent(TelrizaStoreRenkler.this, TelrizaStoreGifts.class);
                startActivity(i);
                finish();
            }
        });


        // Below API 20 the tab labels are painted blue in code and this screen's own tab is
        // underlined; on newer releases the layout styling stands.
        if(Build.VERSION.SDK_INT < Build.VERSION_CODES.KITKAT_WATCH){
            renklergecis.setTextColor(Color.BLUE);
            renklergecis.setPaintFlags(renklergecis.getPaintFlags() | Paint.UNDERLINE_TEXT_FLAG);
            baslicagecis.setTextColor(Color.BLUE);
            tuylergecis.setTextColor(Color.BLUE);
            fontlargecis.setTextColor(Color.BLUE);
            starlargecis.setTextColor(Color.BLUE);
            giftslargecis.setTextColor(Color.BLUE);
        }



        // Single heart view in the activity layout, not per row; like toggles animate it.
        kalp =findViewById(R.id.kalpp);

        pb =findViewById(R.id.progressbar);


        setTitle("Telriza Store");
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        // The user id defaults to an empty string when nothing is stored, and is then sent as is
        // in every request.
        SharedPreferences sharedPreferences = getSharedPreferences("sharedpoemiaid", Context.MODE_PRIVATE);
        kisiid = sharedPreferences.getString("poemiano","");

        SharedPreferences sharedPreferencestoken = getSharedPreferences("usertoken", Context.MODE_PRIVATE);
        // Saved token, posted with most requests; an empty string is sent when none is stored.
        usertoken = sharedPreferencestoken.getString("usertoken","");

        listView = findViewById(R.id.listView3);
        listView.setClickable(true);
        listView.setLongClickable(true);
        dataArrayProfil = new ArrayList<>();
        // Asynchronous: rows and the adapter exist only after the response arrives, not when
        // onCreate returns.
        KayitlariAl();
        listView.setOnItemClickListener(this);
        // Replaced by the anonymous long-click listener set below; a ListView holds one long-click
        // listener, so the later one is the one called.
        listView.setOnItemLongClickListener(this);

        // Turns scroll callbacks into per-row enter events by comparing the visible range with the
        // previous one. Example: range 0–3 scrolled to first=2, count=4 gives last=5, so
        // onExit(0), onExit(1), onEnter(4), onEnter(5).
        listView.setOnScrollListener(new AbsListView.OnScrollListener() {
            // Both start at 0. On the first callback, row 0 is neither below oldTopListItem nor
            // above oldLastVisibleItem, so it gets no onEnter.
            int oldTopListItem = 0;
            int oldLastVisibleItem = 0;
            @Override
            public void onScrollStateChanged(AbsListView view, int scrollState) {  }

            @Override
            public void onScroll(AbsListView view, int firstVisibleItem, int visibleItemCount, int totalItemCount) {
                if(firstVisibleItem<oldTopListItem)
                {
                    for(int i=firstVisibleItem;i<oldTopListItem;i++)
                    {
                        onEnter(i);
                    }
                }
                if(firstVisibleItem>oldTopListItem)
                {
                    for(int i=oldTopListItem;i<firstVisibleItem;i++)
                    {
                        onExit(i);
                    }

                }

                // Index of the bottom visible row; with visibleItemCount 0 it becomes
                // firstVisibleItem-1.
                int currentLastVisibleItem = firstVisibleItem + visibleItemCount -1;
                if(currentLastVisibleItem<oldLastVisibleItem)
                {
                    for(int i=oldLastVisibleItem+1;i<=currentLastVisibleItem;i++)
                    {
                        onExit(i);
                    }

                }
                if(currentLastVisibleItem>oldLastVisibleItem)
                {
                    for(int i=oldLastVisibleItem+1;i<=currentLastVisibleItem;i++)
                    {
                        onEnter(i);
                    }

                }

                // Stored for the next callback's comparison; without it every callback would
                // re-enter the same rows.
                oldTopListItem = firstVisibleItem;
                oldLastVisibleItem = currentLastVisibleItem;
            }

        });

        // Long press toggles the like on the pressed row in the same way as the heart icon in
        // onItemClick, then animates the heart.
        listView.setOnItemLongClickListener(new AdapterView.OnItemLongClickListener() {
            @Override
            public boolean onItemLongClick(AdapterView<?> arg0, View item, int pos,
                                           long id) {


                // sendBegeni copies these two fields when it is called, so they must be set first.
                sendBegeniHangiKayit = dataArrayProfil.get(pos).getHangisiir();
                posForBegeni = pos;
                karsitarafidfortoplambegeniartir = dataArrayProfil.get(pos).getkisifoto();
                // The server is told before the local toggle; the response is ignored, so the list
                // shows the new state even if the request fails.
                sendBegeni();


                // "0" means not yet liked. The row is rebuilt with the count raised by one and the
                // flag set to "1"; for example "12" and "0" become "13" and "1".
                if (dataArrayProfil.get(posForBegeni).getBegendimMi().equals("0")) {
                    prepare_data_profil = new TelrizaStoreData();
                    prepare_data_profil.setSiiryolu(dataArrayProfil.get(posForBegeni).getSiirYolu());
                    prepare_data_profil.setBaslik(dataArrayProfil.get(posForBegeni).getBaslik());
                    prepare_data_profil.setSiir(dataArrayProfil.get(posForBegeni).getSiir());
                    prepare_data_profil.setKisiisim(dataArrayProfil.get(posForBegeni).getKisiisim());
                    prepare_data_profil.setHangisiir(dataArrayProfil.get(posForBegeni).getHangisiir());
                    prepare_data_profil.setOkuma(dataArrayProfil.get(posForBegeni).getOkuma());
                    // Integer.parseInt throws NumberFormatException if the server sent a
                    // non-numeric count.
                    int intbegeniToplam = Integer.parseInt(dataArrayProfil.get(posForBegeni).getKalp());
                    ++intbegeniToplam;
                    yeniSayi = "" + intbegeniToplam;
                    prepare_data_profil.setKalp(yeniSayi);
                    prepare_data_profil.setkisifoto(dataArrayProfil.get(posForBegeni).getkisifoto());
                    prepare_data_profil.setTuy(dataArrayProfil.get(posForBegeni).getTuy());
                    prepare_data_profil.setUrunNedir(dataArrayProfil.get(posForBegeni).getUrunNedir());
                    prepare_data_profil.setGorulduMu(dataArrayProfil.get(posForBegeni).getGorulduMu());
                    prepare_data_profil.setBegendimMi("1");
                    prepare_data_profil.setFiyat(dataArrayProfil.get(posForBegeni).getFiyat());
                    // set replaces the list entry with the new object; notifyDataSetChanged makes
                    // the adapter redraw it.
                    dataArrayProfil.set(posForBegeni, prepare_data_profil);
                    adapter.notifyDataSetChanged();
                    animFadein =
                            AnimationUtils.loadAnimation(TelrizaStoreRenkler.this,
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
                    int intbegeniToplam = Integer.parseInt(dataArrayProfil.get(posForBegeni).getKalp());

                    // Unliking never goes below zero: "0" stays "0", and "5" becomes "4".
                    if (intbegeniToplam == 0) {
                        yeniSayi = "" + intbegeniToplam;
                    } else {
                        --intbegeniToplam;
                        yeniSayi = "" + intbegeniToplam;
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
                    animFadein =
                            AnimationUtils.loadAnimation(TelrizaStoreRenkler.this,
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

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // The connection is ended only when setup had completed; the field is cleared so no later
        // call reuses the client.
        if (mBillingClient != null && mBillingClient.isReady()) {
            mBillingClient.endConnection();
            mBillingClient = null;
        }
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {

        getMenuInflater().inflate(R.menu.menu, menu);
        // Returning false keeps the inflated menu from being shown.
        return false;
    }
    @Override
    public boolean onSupportNavigateUp() {
        // Up navigation opens the main store screen as a new activity and finishes this one, the
        // same as the back key.
        Intent intent = new Intent(TelrizaStoreRenkler.this, TelrizaStore.class);
        startActivity(intent);
        finish();
        return false;
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        if (item.getItemId() == R.id.navigation_home) {
            return super.onOptionsItemSelected(item);
        }
        return super.onOptionsItemSelected(item);
    }

    /**
     * Posts the user id and token, then builds one row per entry of the telrizaStore array.
     * Entries 0 to 6 become the seven colours, in the same order as the buy-button mapping;
     * entries past index 6 add no row. Only counts, like and seen flags, and the record id come
     * from the server; title, text, price and tuy number are fixed per index.
     */
    private void KayitlariAl() {
        StringRequest stringRequest = new StringRequest(Request.Method.POST, "https://www.poetryhub.example/telriza/getTelrizaStoresRenklerG.php", new Response.Listener<String>() {
            @Override
            public void onResponse(String response) {
                gelenlerJson = response;
                if (gelenlerJson != null) {
                    // A "0" reply and any other reply both hide the spinner. "0" is not a JSON
                    // object, so parsing it throws and shows the noi toast.
                    if (response.equals("0")) {
                        pb.setVisibility(View.GONE);


                    } else {
                        pb.setVisibility(View.GONE);
                    }
                    try {
                        JSONObject jsonObj = new JSONObject(gelenlerJson);
                        gelenkayitlar = jsonObj.getJSONArray(TAG_ANAKISIM);

                        // A JSONException stops the loop early; rows already added stay in the
                        // list.
                        for (int i = 0; i < gelenkayitlar.length(); i++) {
                            JSONObject c = gelenkayitlar.getJSONObject(i);
                            countersiir = countersiir + 1;

                            isim = c.getString(TAG_KISI_ISIM);
                            hangisiir = c.getString(TAG_HANGI_SIIR);
                            okuma = c.getString(TAG_OKUMA);
                            begeniForCard = c.getString(TAG_BEGENI);
                            begendimi = c.getString(TAG_BEGENDIMMI);
                            okundumu = c.getString(TAG_OKUNDUMU);
                            // New row object for this entry. kisi_isim is parsed above, but every
                            // row's name is set to a fixed value below.
                            prepare_data_profil = new TelrizaStoreData();

                            // Index 0 is the first colour: tuy "1", type "Renk", price "9,99".
                            // Rows 1 to 6 repeat this layout with their own string resources and
                            // tuy "2" to "7".
                            if (i == 0) {
                                prepare_data_profil.setSiir(getText(R.string.mavikullan).toString());
                                prepare_data_profil.setBaslik(getText(R.string.mavirenklendirme).toString());
                                prepare_data_profil.setKisiisim("Telriza");
                                prepare_data_profil.setOkuma(okuma);
                                prepare_data_profil.setKalp(begeniForCard);
                                prepare_data_profil.setSiiryolu("0");
                                prepare_data_profil.setBegendimMi(begendimi);
                                // Same fixed owner id on every row. onEnter compares it with the
                                // user id, and like requests send it as the owner id.
                                prepare_data_profil.setkisifoto("95690677");
                                prepare_data_profil.setHangisiir(hangisiir);
                                prepare_data_profil.setTuy("1");
                                prepare_data_profil.setUrunNedir("Renk");
                                prepare_data_profil.setGorulduMu(okundumu);
                                prepare_data_profil.setFiyat("9,99");
                                dataArrayProfil.add(prepare_data_profil);
                                // The adapter is recreated and reattached after each row is added;
                                // after the loop it holds the full list.
                                adapter = new TelrizaStoreAdapterRenkler(TelrizaStoreRenkler.this, dataArrayProfil);
                                listView.setAdapter(adapter);



                            } else if(i == 1){
                                prepare_data_profil.setSiir(getText(R.string.kirmikullan).toString());
                                prepare_data_profil.setBaslik(getText(R.string.kirmizibas).toString());
                                prepare_data_profil.setKisiisim("Telriza");
                                prepare_data_profil.setOkuma(okuma);
                                prepare_data_profil.setKalp(begeniForCard);
                                prepare_data_profil.setSiiryolu("0");
                                prepare_data_profil.setBegendimMi(begendimi);
                                prepare_data_profil.setkisifoto("95690677");
                                prepare_data_profil.setHangisiir(hangisiir);
                                prepare_data_profil.setTuy("2");
                                prepare_data_profil.setUrunNedir("Renk");
                                prepare_data_profil.setGorulduMu(okundumu);
                                prepare_data_profil.setFiyat("9,99");
                                dataArrayProfil.add(prepare_data_profil);
                                adapter = new TelrizaStoreAdapterRenkler(TelrizaStoreRenkler.this, dataArrayProfil);
                                listView.setAdapter(adapter);
                            }
                            else if(i == 2){
                                prepare_data_profil.setSiir(getText(R.string.pemkullan).toString());
                                prepare_data_profil.setBaslik(getText(R.string.pembas).toString());
                                prepare_data_profil.setKisiisim("Telriza");
                                prepare_data_profil.setOkuma(okuma);
                                prepare_data_profil.setKalp(begeniForCard);
                                prepare_data_profil.setSiiryolu("0");
                                prepare_data_profil.setBegendimMi(begendimi);
                                prepare_data_profil.setkisifoto("95690677");
                                prepare_data_profil.setHangisiir(hangisiir);
                                prepare_data_profil.setTuy("3");
                                prepare_data_profil.setUrunNedir("Renk");
                                prepare_data_profil.setGorulduMu(okundumu);
                                prepare_data_profil.setFiyat("9,99");
                                dataArrayProfil.add(prepare_data_profil);
                                adapter = new TelrizaStoreAdapterRenkler(TelrizaStoreRenkler.this, dataArrayProfil);
                                listView.setAdapter(adapter);
                            }
                            else if(i == 3){
                                prepare_data_profil.setSiir(getText(R.string.yesilkullan).toString());
                                prepare_data_profil.setBaslik(getText(R.string.yesilbas).toString());
                                prepare_data_profil.setKisiisim("Telriza");
                                prepare_data_profil.setOkuma(okuma);
                                prepare_data_profil.setKalp(begeniForCard);
                                prepare_data_profil.setSiiryolu("0");
                                prepare_data_profil.setBegendimMi(begendimi);
                                prepare_data_profil.setkisifoto("95690677");
                                prepare_data_profil.setHangisiir(hangisiir);
                                prepare_data_profil.setTuy("4");
                                prepare_data_profil.setUrunNedir("Renk");
                                prepare_data_profil.setGorulduMu(okundumu);
                                prepare_data_profil.setFiyat("9,99");
                                dataArrayProfil.add(prepare_data_profil);
                                adapter = new TelrizaStoreAdapterRenkler(TelrizaStoreRenkler.this, dataArrayProfil);
                                listView.setAdapter(adapter);
                            }
                            else if(i == 4){
                                prepare_data_profil.setSiir(getText(R.string.poekullan).toString());
                                prepare_data_profil.setBaslik(getText(R.string.poemavibas).toString());
                                prepare_data_profil.setKisiisim("Telriza");
                                prepare_data_profil.setOkuma(okuma);
                                prepare_data_profil.setKalp(begeniForCard);
                                prepare_data_profil.setSiiryolu("0");
                                prepare_data_profil.setBegendimMi(begendimi);
                                prepare_data_profil.setkisifoto("95690677");
                                prepare_data_profil.setHangisiir(hangisiir);
                                prepare_data_profil.setTuy("5");
                                prepare_data_profil.setUrunNedir("Renk");
                                prepare_data_profil.setGorulduMu(okundumu);
                                prepare_data_profil.setFiyat("9,99");
                                dataArrayProfil.add(prepare_data_profil);
                                adapter = new TelrizaStoreAdapterRenkler(TelrizaStoreRenkler.this, dataArrayProfil);
                                listView.setAdapter(adapter);
                            }
                            else if(i == 5){
                                prepare_data_profil.setSiir(getText(R.string.morkullan).toString());
                                prepare_data_profil.setBaslik(getText(R.string.morbas).toString());
                                prepare_data_profil.setKisiisim("Telriza");
                                prepare_data_profil.setOkuma(okuma);
                                prepare_data_profil.setKalp(begeniForCard);
                                prepare_data_profil.setSiiryolu("0");
                                prepare_data_profil.setBegendimMi(begendimi);
                                prepare_data_profil.setkisifoto("95690677");
                                prepare_data_profil.setHangisiir(hangisiir);
                                prepare_data_profil.setTuy("6");
                                prepare_data_profil.setUrunNedir("Renk");
                                prepare_data_profil.setGorulduMu(okundumu);
                                prepare_data_profil.setFiyat("9,99");
                                dataArrayProfil.add(prepare_data_profil);
                                adapter = new TelrizaStoreAdapterRenkler(TelrizaStoreRenkler.this, dataArrayProfil);
                                listView.setAdapter(adapter);
                            }
                            else if(i == 6){
                                prepare_data_profil.setSiir(getText(R.string.turkullan).toString());
                                prepare_data_profil.setBaslik(getText(R.string.turbas).toString());
                                prepare_data_profil.setKisiisim("Telriza");
                                prepare_data_profil.setOkuma(okuma);
                                prepare_data_profil.setKalp(begeniForCard);
                                prepare_data_profil.setSiiryolu("0");
                                prepare_data_profil.setBegendimMi(begendimi);
                                prepare_data_profil.setkisifoto("95690677");
                                prepare_data_profil.setHangisiir(hangisiir);
                                prepare_data_profil.setTuy("7");
                                prepare_data_profil.setUrunNedir("Renk");
                                prepare_data_profil.setGorulduMu(okundumu);
                                prepare_data_profil.setFiyat("9,99");
                                dataArrayProfil.add(prepare_data_profil);
                                adapter = new TelrizaStoreAdapterRenkler(TelrizaStoreRenkler.this, dataArrayProfil);
                                listView.setAdapter(adapter);
                            }
                            }



                    } catch (JSONException e) {
                        e.printStackTrace();
                        // Malformed replies, including a missing key in any entry, end here with
                        // the noi toast.
                        displayToast(getText(R.string.noi).toString());
                    }
                }

            }

        }, new com.android.volley.Response.ErrorListener() {
            @Override
            public void onErrorResponse(VolleyError error) {
                // Network or server errors hide the spinner and show the same toast as a parse
                // failure.
                pb.setVisibility(View.GONE);
                displayToast(getText(R.string.noi).toString());
            }
        }) {
            @Override
            protected Map<String, String> getParams() throws AuthFailureError {
                Map<String, String> params = new HashMap<String, String>();

                params.put("kisi_id_telriza", kisiid);
                params.put("token", usertoken);
                return params;
            }
        };
        MySingleton.getmInstance(TelrizaStoreRenkler.this).addToRequestque(stringRequest);

    }
    @Override
    public void onItemClick(AdapterView<?> l, View v, int position, long arg3) {

        // Branches on the id of the view passed in; an id matching no case does nothing.
        switch (v.getId()) {


            // Heart icon: same toggle as the long press, without the animation. sendBegeni runs in
            // both branches before the row is replaced.
            case R.id.imageView12:
                sendBegeniHangiKayit = dataArrayProfil.get(position).getHangisiir();
                posForBegeni = position;

                karsitarafidfortoplambegeniartir = dataArrayProfil.get(position).getkisifoto();


                // Increment on like, and a decrement floored at zero on unlike, as in the
                // long-press handler.
                if (dataArrayProfil.get(posForBegeni).getBegendimMi().equals("0")) {
                    sendBegeni();
                    prepare_data_profil = new TelrizaStoreData();
                    prepare_data_profil.setSiiryolu(dataArrayProfil.get(posForBegeni).getSiirYolu());
                    prepare_data_profil.setBaslik(dataArrayProfil.get(posForBegeni).getBaslik());
                    prepare_data_profil.setSiir(dataArrayProfil.get(posForBegeni).getSiir());
                    prepare_data_profil.setKisiisim(dataArrayProfil.get(posForBegeni).getKisiisim());
                    prepare_data_profil.setHangisiir(dataArrayProfil.get(posForBegeni).getHangisiir());
                    prepare_data_profil.setOkuma(dataArrayProfil.get(posForBegeni).getOkuma());
                    int intbegeniToplam = Integer.parseInt(dataArrayProfil.get(posForBegeni).getKalp());
                    ++intbegeniToplam;
                    yeniSayi = "" + intbegeniToplam;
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
                    int intbegeniToplam = Integer.parseInt(dataArrayProfil.get(posForBegeni).getKalp());

                    if (intbegeniToplam == 0) {
                        yeniSayi = "" + intbegeniToplam;
                    } else {
                        --intbegeniToplam;
                        yeniSayi = "" + intbegeniToplam;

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

                return;

            // Buy button: positions 0 to 6 map to the seven colour product ids in row order. Other
            // positions do nothing, and the progress bar stays hidden.
            case R.id.button2:
                posForBegeni = position;
                if(posForBegeni==0){

                    progressBarSatin.setVisibility(View.VISIBLE);
                    // The row's record id goes to the server check. The colour id is passed along
                    // so a "0" reply can start its purchase.
                    renkKontrol(dataArrayProfil.get(posForBegeni).getHangisiir(),"mavi");
                }

                else if(posForBegeni==1){
                    progressBarSatin.setVisibility(View.VISIBLE);
                    renkKontrol(dataArrayProfil.get(posForBegeni).getHangisiir(),"kirmizi");
                }

                else if(posForBegeni==2){
                    progressBarSatin.setVisibility(View.VISIBLE);
                    renkKontrol(dataArrayProfil.get(posForBegeni).getHangisiir(),"pembe");
                }
                else if(posForBegeni==3){
                    progressBarSatin.setVisibility(View.VISIBLE);
                    renkKontrol(dataArrayProfil.get(posForBegeni).getHangisiir(),"yesil");
                }
                else if(posForBegeni==4){
                    progressBarSatin.setVisibility(View.VISIBLE);
                    renkKontrol(dataArrayProfil.get(posForBegeni).getHangisiir(),"telriza_mavisi");
                }
                else if(posForBegeni==5){
                    progressBarSatin.setVisibility(View.VISIBLE);
                    renkKontrol(dataArrayProfil.get(posForBegeni).getHangisiir(),"mor");
                }
                else if(posForBegeni==6){
                    progressBarSatin.setVisibility(View.VISIBLE);
                    renkKontrol(dataArrayProfil.get(posForBegeni).getHangisiir(),"turuncu");
                }
                return;

            // Acts only when the id argument is non-zero; it then performs the same like toggle
            // and animation as the long press.
            case R.id.imageView4:

                if(arg3!=0){

                sendBegeniHangiKayit = dataArrayProfil.get(position).getHangisiir();
                posForBegeni = position;

                karsitarafidfortoplambegeniartir = dataArrayProfil.get(position).getkisifoto();
                sendBegeni();


                if (dataArrayProfil.get(posForBegeni).getBegendimMi().equals("0")) {
                    prepare_data_profil = new TelrizaStoreData();
                    prepare_data_profil.setSiiryolu(dataArrayProfil.get(posForBegeni).getSiirYolu());
                    prepare_data_profil.setBaslik(dataArrayProfil.get(posForBegeni).getBaslik());
                    prepare_data_profil.setSiir(dataArrayProfil.get(posForBegeni).getSiir());
                    prepare_data_profil.setKisiisim(dataArrayProfil.get(posForBegeni).getKisiisim());
                    prepare_data_profil.setHangisiir(dataArrayProfil.get(posForBegeni).getHangisiir());
                    prepare_data_profil.setOkuma(dataArrayProfil.get(posForBegeni).getOkuma());
                    int intbegeniToplam = Integer.parseInt(dataArrayProfil.get(posForBegeni).getKalp());
                    ++intbegeniToplam;
                    yeniSayi = "" + intbegeniToplam;
                    prepare_data_profil.setKalp(yeniSayi);
                    prepare_data_profil.setkisifoto(dataArrayProfil.get(posForBegeni).getkisifoto());
                    prepare_data_profil.setTuy(dataArrayProfil.get(posForBegeni).getTuy());
                    prepare_data_profil.setUrunNedir(dataArrayProfil.get(posForBegeni).getUrunNedir());
                    prepare_data_profil.setGorulduMu(dataArrayProfil.get(posForBegeni).getGorulduMu());
                    prepare_data_profil.setBegendimMi("1");
                    prepare_data_profil.setFiyat(dataArrayProfil.get(posForBegeni).getFiyat());
                    dataArrayProfil.set(posForBegeni, prepare_data_profil);
                    adapter.notifyDataSetChanged();
                    animFadein =
                            AnimationUtils.loadAnimation(TelrizaStoreRenkler.this,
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
                    int intbegeniToplam = Integer.parseInt(dataArrayProfil.get(posForBegeni).getKalp());

                    if (intbegeniToplam == 0) {
                        yeniSayi = "" + intbegeniToplam;
                    } else {
                        --intbegeniToplam;
                        yeniSayi = "" + intbegeniToplam;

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
                    animFadein =
                            AnimationUtils.loadAnimation(TelrizaStoreRenkler.this,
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
                return;

            // Same guarded like toggle as the previous case, triggered from another control in the
            // row.
            case R.id.textOynat:

                if(arg3!=0){

                sendBegeniHangiKayit = dataArrayProfil.get(position).getHangisiir();
                posForBegeni = position;
                karsitarafidfortoplambegeniartir = dataArrayProfil.get(position).getkisifoto();
                sendBegeni();

                if (dataArrayProfil.get(posForBegeni).getBegendimMi().equals("0")) {
                    prepare_data_profil = new TelrizaStoreData();
                    prepare_data_profil.setSiiryolu(dataArrayProfil.get(posForBegeni).getSiirYolu());
                    prepare_data_profil.setBaslik(dataArrayProfil.get(posForBegeni).getBaslik());
                    prepare_data_profil.setSiir(dataArrayProfil.get(posForBegeni).getSiir());
                    prepare_data_profil.setKisiisim(dataArrayProfil.get(posForBegeni).getKisiisim());
                    prepare_data_profil.setHangisiir(dataArrayProfil.get(posForBegeni).getHangisiir());
                    prepare_data_profil.setOkuma(dataArrayProfil.get(posForBegeni).getOkuma());
                    int intbegeniToplam = Integer.parseInt(dataArrayProfil.get(posForBegeni).getKalp());
                    ++intbegeniToplam;
                    yeniSayi = "" + intbegeniToplam;
                    prepare_data_profil.setKalp(yeniSayi);
                    prepare_data_profil.setkisifoto(dataArrayProfil.get(posForBegeni).getkisifoto());
                    prepare_data_profil.setTuy(dataArrayProfil.get(posForBegeni).getTuy());
                    prepare_data_profil.setUrunNedir(dataArrayProfil.get(posForBegeni).getUrunNedir());
                    prepare_data_profil.setGorulduMu(dataArrayProfil.get(posForBegeni).getGorulduMu());
                    prepare_data_profil.setBegendimMi("1");
                    prepare_data_profil.setFiyat(dataArrayProfil.get(posForBegeni).getFiyat());
                    dataArrayProfil.set(posForBegeni, prepare_data_profil);
                    adapter.notifyDataSetChanged();
                    animFadein =
                            AnimationUtils.loadAnimation(TelrizaStoreRenkler.this,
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
                    int intbegeniToplam = Integer.parseInt(dataArrayProfil.get(posForBegeni).getKalp());

                    if (intbegeniToplam == 0) {
                        yeniSayi = "" + intbegeniToplam;
                    } else {
                        --intbegeniToplam;
                        yeniSayi = "" + intbegeniToplam;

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
                    animFadein =
                            AnimationUtils.loadAnimation(TelrizaStoreRenkler.this,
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
                return;


            case R.id.textView63:

                // The likers dialog opens only when the row's count is not "0".
                if(!dataArrayProfil.get(position).getKalp().equals("0")){

                    AlertDialog.Builder builder = new AlertDialog.Builder(this);

                    LayoutInflater inflater = (LayoutInflater) this.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
                    View dialogView = inflater.inflate(R.layout.alert_begeni, null);
                    // Stored in fields because begenenlerAl's callback fills this list and hides
                    // this spinner; both must be assigned before the request is queued.
                    lvForBegeni = dialogView.findViewById(R.id.lvforbegeni);
                    send_kayitid_for_begenenler_al = dataArrayProfil.get(position).getHangisiir();
                    prog = dialogView.findViewById(R.id.progressBar2);
                    prog.setVisibility(View.VISIBLE);
                    // The dialog below is shown at once while this request is still running; its
                    // spinner stays visible until the callback.
                    begenenlerAl();

                    // The positive button adds no action; AlertDialog dismisses itself when it is
                    // pressed.
                    builder.setPositiveButton(getText(R.string.tmm).toString(), new DialogInterface.OnClickListener() {
                        public void onClick(DialogInterface dialog, int id) {

                            // User clicked OK button
                        }
                    });


                    builder.setView(dialogView);
                    AlertDialog dialog = builder.create();
                    dialog.show();
                    Button negativeButton = dialog.getButton(AlertDialog.BUTTON_NEGATIVE);
                    Button positiveButton = dialog.getButton(AlertDialog.BUTTON_POSITIVE);

                }
                return;

        }

    }

    /**
     * Reports a like toggle for one record; the response is ignored, because callers update the
     * row locally.
     */
    private void sendBegeni() {
        // Copied into finals now because getParams runs later, when Volley sends. A second tap
        // before then would otherwise change this request's parameters.
        final String hangiSiir = sendBegeniHangiKayit;
        final String sahipId = karsitarafidfortoplambegeniartir;

        StringRequest stringRequest = new StringRequest(Request.Method.POST, "https://www.poetryhub.example/telriza/begenForStoreG.php", new com.android.volley.Response.Listener<String>() {
            @Override
            public void onResponse(String response) {


            }
        }, new com.android.volley.Response.ErrorListener() {
            @Override
            public void onErrorResponse(VolleyError error) {

            }
        }) {
            @Override
            protected Map<String, String> getParams() throws AuthFailureError {

                Map<String, String> params = new HashMap<String, String>();
                params.put("kisi_id_telriza", kisiid);
                params.put("hangi_siir", hangiSiir);
                // Owner id taken from the row's kisifoto value, which KayitlariAl sets to the same
                // constant for every row.
                params.put("toplam_begeni_icin_kisiidal", sahipId);
                params.put("token", usertoken);

                return params;
            }
        };


        stringRequest.setRetryPolicy(new DefaultRetryPolicy(0, 1,1));
        MySingleton.getmInstance(TelrizaStoreRenkler.this).addToRequestque(stringRequest);


    }
    /**
     * Fetches the users who liked the record in send_kayitid_for_begenenler_al and shows them in
     * the open dialog. Each entry of the telrizaBegenenler array gives an id and a name for one
     * BegenilerData. The spinner is hidden on success, parse failure and network error.
     */
    private void begenenlerAl() {
        StringRequest stringRequest = new StringRequest(Request.Method.POST, "https://www.poetryhub.example/telriza/BegenenlerAlG.php", new Response.Listener<String>() {
            @Override
            public void onResponse(String response) {
                gelenlerJsonForBegenenler = response;
                if (gelenlerJsonForBegenenler != null) {
                    try {
                        JSONObject jsonObj = new JSONObject(gelenlerJsonForBegenenler);
                        gelenkayitlarForBegenenler = jsonObj.getJSONArray(TAG_BEGENENLER_ANAKISIM_PROFIL);
                        dataArrayForBegenilerprofil = new ArrayList<>();

                        for (int i = 0; i < gelenkayitlarForBegenenler.length(); i++) {
                            JSONObject c = gelenkayitlarForBegenenler.getJSONObject(i);

                            gelen_begenen_kisi_id = c.getString(TAG_BEGENEN_KISI_ID_PROFIL);
                            begenen_isim = c.getString(TAG_BEGENEN_ISIM_PROFIL);

                            prepare_begeniler_profil = new BegenilerData();
                            prepare_begeniler_profil.setKisiidforfoto(gelen_begenen_kisi_id);
                            prepare_begeniler_profil.setIsim(begenen_isim);
                            dataArrayForBegenilerprofil.add(prepare_begeniler_profil);


                        }
                        // The adapter is set only after the whole array parses; a parse error
                        // leaves the dialog list empty.
                        BegenilerForAdapter begenilerForAdapter = new BegenilerForAdapter( TelrizaStoreRenkler.this, dataArrayForBegenilerprofil );
                        lvForBegeni.setAdapter(begenilerForAdapter);
                        prog.setVisibility(View.GONE);


                    } catch (JSONException e) {
                        e.printStackTrace();
                        prog.setVisibility(View.GONE);
                    }
                }

            }

        }, new com.android.volley.Response.ErrorListener() {
            @Override
            public void onErrorResponse(VolleyError error) {
                prog.setVisibility(View.GONE);
                displayToast(getText(R.string.noi).toString());
            }
        }) {
            @Override
            protected Map<String, String> getParams() throws AuthFailureError {
                Map<String, String> params = new HashMap<String, String>();

                params.put("kisi_id_telriza", kisiid);
                // Read at send time rather than captured, so it reflects the last row whose likers
                // were requested.
                params.put(TAG_HANGI_SIIR, send_kayitid_for_begenenler_al);
                params.put("token", usertoken);
                return params;
            }
        };

        MySingleton.getmInstance(TelrizaStoreRenkler.this).addToRequestque(stringRequest);

    }


    @Override
    public void onBackPressed() {
        super.onBackPressed();
        // Opens the main store screen after the default back handling finishes this one.
        Intent intent = new Intent(TelrizaStoreRenkler.this, TelrizaStore.class);
        startActivity(intent);
        finish();
    }
    private void displayToast(String msg) {
        Toast toast = Toast.makeText(this.getBaseContext(), msg, Toast.LENGTH_SHORT);
        // Shown at the bottom centre, 72 pixels above the edge.
        toast.setGravity(Gravity.BOTTOM | Gravity.CENTER_HORIZONTAL, 0, 72);
        toast.show();
    }

    /**Check Network  Connection*/
    private void Connected() {
        ConnectivityManager connectivityManager = (ConnectivityManager) getSystemService(Context.CONNECTIVITY_SERVICE);

        @SuppressLint("MissingPermission") NetworkInfo networkInfo = connectivityManager.getActiveNetworkInfo();
        isConnected = networkInfo != null && networkInfo.isConnectedOrConnecting();
    }

    @Override
    public boolean onItemLongClick(AdapterView<?> l, View v, int position, long id) {
        // Not reached from the list, because the anonymous long-click listener set in onCreate
        // replaces this one.
        return false;
    }

    /**
     * Marks a row as seen the first time it scrolls into view and reports it. The seen flag flips
     * locally before the request is queued, so each row posts at most once per list load.
     */
    public void onEnter(int position) {


        // Throttle for rows past index 4: a row already seen within 1000 ms of the last accepted
        // entry is skipped. Unseen rows always pass. Example: last=4500, now=5000, seen "1" leads
        // to return.
        if(position>4) {
            if (SystemClock.elapsedRealtime() - lastClickTime < 1000 && !dataArrayProfil.get(position).getGorulduMu().equals("0")){
                return;
            }
            // Updated only for rows past index 4, so entries of rows 0 to 4 neither check nor move
            // the window.
            lastClickTime = SystemClock.elapsedRealtime(); // prevent double click

        }

        // Rows whose owner id equals the user's own id are never marked or reported.
        if(!dataArrayProfil.get(position).getkisifoto().equals(kisiid)) {
            if (dataArrayProfil.get(position).getGorulduMu().equals("0")) {

                prepare_data_profil = new TelrizaStoreData();
                prepare_data_profil.setSiiryolu(dataArrayProfil.get(position).getSiirYolu());
                prepare_data_profil.setBaslik(dataArrayProfil.get(position).getBaslik());
                prepare_data_profil.setKisiisim(dataArrayProfil.get(position).getKisiisim());
                prepare_data_profil.setSiir(dataArrayProfil.get(position).getSiir());
                prepare_data_profil.setOkuma(dataArrayProfil.get(position).getOkuma());
                prepare_data_profil.setKalp(dataArrayProfil.get(position).getKalp());
                prepare_data_profil.setkisifoto(dataArrayProfil.get(position).getkisifoto());
                prepare_data_profil.setHangisiir(dataArrayProfil.get(position).getHangisiir());
                prepare_data_profil.setUrunNedir(dataArrayProfil.get(position).getUrunNedir());
                prepare_data_profil.setTuy(dataArrayProfil.get(position).getTuy());
                prepare_data_profil.setBegendimMi(dataArrayProfil.get(position).getBegendimMi());
                prepare_data_profil.setFiyat(dataArrayProfil.get(position).getFiyat());
                prepare_data_profil.setGorulduMu("1");
                // The copied row differs only in its seen flag "1", which stops this branch for it
                // on later entries.
                dataArrayProfil.set(position, prepare_data_profil);
                adapter.notifyDataSetChanged();

                StringRequest stringRequest = new StringRequest(Request.Method.POST, "https://www.poetryhub.example/telriza/okumaEkleStoreG.php", new com.android.volley.Response.Listener<String>() {
                    @Override
                    public void onResponse(String response) {



                    }
                }, new com.android.volley.Response.ErrorListener() {
                    @Override
                    public void onErrorResponse(VolleyError error) {

                    }
                }){
                    @Override
                    protected Map<String, String> getParams() throws AuthFailureError {

                        Map<String,String> params = new HashMap<String, String>();
                        params.put("kisi_id",kisiid);
                        // position is a method parameter, so getParams reads the row that was
                        // entered.
                        params.put(TAG_HANGI_SIIR,dataArrayProfil.get(position).getHangisiir());
                        params.put("token",usertoken);

                        return  params;
                    }
                };
                stringRequest.setRetryPolicy(new DefaultRetryPolicy(0, 1,1));
                MySingleton.getmInstance(this).addToRequestque(stringRequest);
            }
        }
    }

    public void onExit(int position) {

    }

    public String getCurrentTimeYeni() {


        long yourmilliseconds = System.currentTimeMillis();

        // Formats current local time as day-month hours:minutes in the default locale and time
        // zone, with no year.
        SimpleDateFormat sdf = new SimpleDateFormat("dd-MM HH:mm");
        Calendar calendar = Calendar.getInstance();
        calendar.setTimeInMillis(yourmilliseconds);
        return sdf.format(calendar.getTime());
    }



    /**
     * Asks the server whether the user already owns this colour before any billing call. "0"
     * starts the purchase and "1" shows the aynirenk toast. Any other reply only hides the
     * progress bar.
     */
    private void renkKontrol(final String idsiir, final String renkinadi) {


        StringRequest stringRequest = new StringRequest(Request.Method.POST, "https://www.poetryhub.example/telriza/telrizaStoreRenkKontrol.php", new Response.Listener<String>() {
            @Override
            public void onResponse(String response) {
                progressBarSatin.setVisibility(View.INVISIBLE);
                if (response.equals("0")){
                    // Reads the record id through posForBegeni at response time, not through
                    // idsiir, so both agree only if no other row was tapped meanwhile.
                    GetSingleInAppDetail(renkinadi,dataArrayProfil.get(posForBegeni).getHangisiir());

                }

                else if(response.equals("1")){
                    displayToast(getText(R.string.aynirenk).toString());
                }


            }

        }, new Response.ErrorListener() {
            @Override
            public void onErrorResponse(VolleyError error) {

            }
        })
        {
            @Override
            protected Map<String, String> getParams() throws AuthFailureError {

                Map<String,String> params = new HashMap<String, String>();
                params.put("kisi_id",kisiid);
                // The record id, under the same parameter name the purchase notification uses.
                params.put("hangi_urun",idsiir);

                return params;
            }
        };
        stringRequest.setRetryPolicy(new DefaultRetryPolicy(0, 1,1));
        MySingleton.getmInstance(TelrizaStoreRenkler.this).addToRequestque(stringRequest);

    }


    private void establishConnection() {
        // Starts setup asynchronously; the result and disconnect callbacks take no action.
        mBillingClient.startConnection(new BillingClientStateListener() {
            @Override
            public void onBillingSetupFinished(BillingResult billingResult) {
                billingResult.getResponseCode();
            }

            @Override
            public void onBillingServiceDisconnected() {

            }
        });

    }

    /**
     * Consumes the purchase by its token so the one-time product can be bought again; the consume
     * result is read and discarded.
     */
    private void handlePurchase(Purchase purchase) {

        ConsumeParams consumeParams =
                ConsumeParams.newBuilder()
                        .setPurchaseToken(purchase.getPurchaseToken())
                        .build();

        ConsumeResponseListener listener = new ConsumeResponseListener() {
            @Override
            public void onConsumeResponse(BillingResult billingResult, String purchaseToken) {
                billingResult.getResponseCode();
            }
        };

        mBillingClient.consumeAsync(consumeParams, listener);

        // Calls the second consume routine with the same token.
        ConsumePurchase(purchase);


    }

    /**
     * Submits a consume request for the purchase token with a listener that does nothing.
     */
    private void ConsumePurchase(Purchase purchase) {


        ConsumeParams consumeParams =
                ConsumeParams.newBuilder()
                        .setPurchaseToken(purchase.getPurchaseToken())
                        .build();

        ConsumeResponseListener listener = new ConsumeResponseListener() {
            @Override
            public void onConsumeResponse(BillingResult billingResult, String purchaseToken) {
            }
        };

        mBillingClient.consumeAsync(consumeParams, listener);

    }

    /**
     * Stores the colour id and record id for the purchases listener, then queries the billing
     * service for that one in-app product.
     */
    private void GetSingleInAppDetail(String alinacakUrunId, String hangisiir) {

        // These must be set before the flow starts, because the purchases listener in onCreate
        // reads them when the result arrives.
        alinanTuy = alinacakUrunId;
        urunidGidecek = hangisiir;


        ArrayList<QueryProductDetailsParams.Product> productList = new ArrayList<>();
        productList.add(QueryProductDetailsParams.Product.newBuilder()
                .setProductId(alinacakUrunId)
                .setProductType(BillingClient.ProductType.INAPP)
                .build());
        QueryProductDetailsParams queryProductDetailsParams =
                QueryProductDetailsParams.newBuilder()
                        .setProductList(productList)
                        .build();

        mBillingClient.queryProductDetailsAsync(
                queryProductDetailsParams,
                new ProductDetailsResponseListener() {
                    @Override
                    public void onProductDetailsResponse(BillingResult billingResult,
                                                         List<ProductDetails> productDetailsList) {

                        // nothing to buy when the product could not be fetched
                        if (productDetailsList != null && !productDetailsList.isEmpty()) {
                            // Only one product is requested, so the first detail is the colour to
                            // buy.
                            LaunchPurchaseFlow(productDetailsList.get(0));
                        }

                    }
                });

    }

    /**
     * Opens the billing screen for one product. The launch result is not checked; the outcome
     * arrives in the purchases listener set up in onCreate.
     */
    private void LaunchPurchaseFlow(ProductDetails alinacakUrunIdStringInputBeforeConnection) {
        ArrayList<BillingFlowParams.ProductDetailsParams> productDetailsParamsList =
                new ArrayList<>();

        // An activity reference from which the billing flow will be launched.
        Activity activity = TelrizaStoreRenkler.this;

        productDetailsParamsList.add(
                BillingFlowParams.ProductDetailsParams.newBuilder()
                        .setProductDetails(alinacakUrunIdStringInputBeforeConnection)
                        .build()
        );

        BillingFlowParams billingFlowParams = BillingFlowParams.newBuilder()
                .setProductDetailsParamsList(productDetailsParamsList)
                .build();

        // Uses this activity as the host for the purchase screen.
        mBillingClient.launchBillingFlow(activity, billingFlowParams);
    }

    private void buyProduct(String type, String productID) {

    }



}
