/*
 * Shows a store list of ten in-app items, loads each item's per-user state from a server, and lets
 * the user buy, like, and view the likers of each item. onCreate builds the billing client, wires
 * the tab links and list listeners, and calls KayitlariAl, whose Volley response fills
 * dataArrayProfil in server order. A row's position 0–9 then fixes both its display text and the
 * product id that onItemClick hands to tuyKontrol. A purchase runs tuyKontrol →
 * GetSingleInAppDetail → LaunchPurchaseFlow, and the result returns to the purchases listener
 * built in onCreate, which consumes it and posts it to the server using alinanTuy and
 * urunidGidecek. Likes and seen-marks replace the TelrizaStoreData at a position, refresh the
 * adapter and send a request, without waiting for the server's answer.
 */
package com.telriza.telriza.telriza;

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

/**
 * The activity itself is listView's item-click handler; its own long-click method is registered,
 * but onCreate later replaces it with an anonymous listener, because a ListView holds only one
 * long-click listener.
 */
public class TelrizaStoreTuyler extends AppCompatActivity implements AdapterView.OnItemClickListener, AdapterView.OnItemLongClickListener {

    /**
     * Time of the last accepted onEnter call for rows past index 4, taken from
     * SystemClock.elapsedRealtime(). It is static, so every instance of this screen shares one
     * value, and it survives the activity being recreated.
     */
    public static long lastClickTime;

    /**
     * Built in onCreate with the purchases listener. It queries product details, launches the
     * purchase flow and consumes purchases, and onDestroy releases it only when it reports ready.
     */
    private BillingClient mBillingClient;

    private static final int MY_PERMISSIONS_REQUEST_CAMERA = 1;
    private static final int WRITE_PERMISSON = 2;
    private static final int MY_PERMISSIONS_REQUEST_PICK = 3;
    private static final int WRITE_PERMISSON_PICK = 4;

    private Bitmap myBitmap;
    private Uri selectedImageUri;
    private Animation animFadein;

    private String cevap;
    private String baslik, siir, begendimi, kisiisim, baslikg, siirg;
    /**
     * Inputs for sendBegeni and begenenlerAl: the click handlers set them just before each call,
     * and later taps overwrite them.
     */
    private String sendBegeniHangiKayit,karsitarafidfortoplambegeniartir, send_kayitid_for_begenenler_al, begenen_isim, begenitoplam, yeniSayi;
    private String kisi_id;
    private String saat;
    private int toplamsayiartir;

    private String usertoken;
    private String isim, kisiid, begeniForCard;
    private String hangisiir, okuma, okundumu;
    private String hangiTip;
    private String thumimg;
    private int tiklananDinlePos;
    private int countersiir;
    private File forOn;
    private String image_str;

    private InputStream inputStream;

    /**
     * pb covers the initial list load, and either KayitlariAl callback hides it; prog is the
     * spinner inside the likers dialog, assigned each time that dialog is built.
     */
    private ProgressBar prog, pb;
    private String message;

    /**
     * JSON keys that the response parsers read, matched exactly and case-sensitively against the
     * server's field names.
     */
    private static final String TAG_HANGI_SIIR = "hangi_siir";
    private static final String TAG_KISI_ISIM = "kisi_isim";
    private static final String TAG_BEGENI_TOPLAM = "begenisayi";
    /**
     * Array key of the likers response parsed in begenenlerAl.
     */
    private static final String TAG_BEGENENLER_ANAKISIM_PROFIL = "telrizaBegenenler";
    private static final String TAG_BEGENEN_ISIM_PROFIL = "kisi_isim_begenen";
    private static final String TAG_BEGENEN_KISI_ID_PROFIL = "kisi_id_begenen";
    /**
     * Array key of the store list response parsed in KayitlariAl; without it the whole list fails
     * to load.
     */
    private static final String TAG_ANAKISIM = "telrizaStore";
    private static final String TAG_OKUMA = "okuma";
    private static final String TAG_OKUNDUMU = "okundumu";
    private static final String TAG_TAKIP = "takip";
    private static final String TAG_TAKIPCI_KISI_ID_PROFIL = "kisi_id_takipci";
    private static final String TAG_TAKIP_ISIM_PROFIL = "kisi_isim_takipci";
    private static final String TAG_TAKIPCILER = "takipciler";
    private static final String TAG_BEGENI_TOPLAM_ANAKISIM = "poeticusers";
    private static final String TAG_BEGENI = "begeni";
    private static final String TAG_BEGENDIMMI = "begendimi";
    private static final String TAG_TAKIPCILER_ANAKISIM_PROFIL = "telrizaTakipler";

    private String tiping;

    private PopupMenu popupMenu;
    private String[] KUFURLER;
    private String siiryolu;
    private String nightMode;
    private String kayiting, kisicumle, ingmi;
    private TextView kayityok;
    private TextView textViewkendisoz;
    private TextView begenisayi, takipciler, takip;
    private TextView baslikisim,tuylergecis,renklergecis,baslicagecis,fontlargecis, pcoinsgecis, hediyelergecis;
    private ImageView foto, kalp, tuy, tik;
    private EditText forhakkimda;
    private String pathGelen;
    private String gelenTakip;
    private String gideceksiirid;


    /**
     * Progress dialog shown while a completed purchase is posted to the server; each purchase
     * builds a new one, and that post's success callback dismisses it.
     */
    private MaterialDialog md;

    /**
     * listView holds the store rows; lvForBegeni is the list inside the likers dialog, and it must
     * be assigned before begenenlerAl's response arrives.
     */
    private ListView listView,listView2, lvForBegeni;

    /**
     * The selected row's hangisiir, set by GetSingleInAppDetail and sent as hangi_urun once a
     * purchase reaches the PURCHASED state.
     */
    private String urunidGidecek;
    /**
     * Product id of the last item sent to billing, set by GetSingleInAppDetail; the purchases
     * listener compares it with the ten known ids to choose whether to post the purchase.
     */
    private String alinanTuy;
    /**
     * Made visible when a buy button is tapped and hidden when tuyKontrol's request gets a
     * response.
     */
    private ProgressBar progressBarSatin;
    private CardView cc1;

    /**
     * Position of the row last acted on. The click and long-click handlers write it, and
     * tuyKontrol's response reads it later, so a newer tap changes the row that response uses.
     */
    private int posForBegeni;

    private MediaPlayer mPlayer = null;
    private boolean isConnected;

    private Bitmap rotatedBitmap;

    private String gelen_begenen_kisi_id;
    /**
     * Raw responses and parsed arrays from the latest KayitlariAl and begenenlerAl calls; each new
     * response overwrites them.
     */
    private String gelenlerJsonForBegenenler = null;
    private String gelenlerJson, gelenlerJsonForBegeniToplam;
    private JSONArray gelenkayitlar = null;
    private JSONArray gelenkayitlarForBegenenler = null;
    private JSONArray gelenkayitlarForTakipciler = null;
    private JSONArray gelenkayitlarForBegeniToplam = null;

    /**
     * Recreated in KayitlariAl for every added row, always around the same dataArrayProfil list.
     */
    private TelrizaStoreAdapterTuyler adapter;
    /**
     * Scratch row reused by every handler: each change builds a new TelrizaStoreData here and
     * stores it into dataArrayProfil at the row's position.
     */
    TelrizaStoreData prepare_data_profil;
    /**
     * Rows shown in listView. Index i is the item built from server entry i. Handlers swap in
     * whole new entries instead of changing the existing objects in place.
     */
    ArrayList<TelrizaStoreData> dataArrayProfil;
    private static final int IMAGE_TAKE_PHOTO_FOR_PROFIL = 100,IMAGE_PICK_REQUEST_CODE = 101;

    ArrayList<BegenilerData> dataArrayForBegenilerprofil;
    BegenilerData prepare_begeniler_profil;

    private FragmentManager fragmentManager;
    private Fragment fragment;


    @Override
    protected void onCreate(final Bundle savedInstanceState) {


        // The theme has to be set before super.onCreate and setContentView, or the layout inflates
        // with the default theme. Only the stored value "1" selects the night theme; a missing key
        // reads as "0" and keeps the default.
        SharedPreferences note = getSharedPreferences("nightmode", MODE_PRIVATE);
        nightMode = note.getString("nightmode", "0");
        if (nightMode.equals("1")){
            setTheme(R.style.AppThemeNight);
        }


        super.onCreate(savedInstanceState);

        setContentView(R.layout.telriza_store_tuy_screen);

        // Starts hidden; only the buy path shows it.
        progressBarSatin = findViewById(R.id.progressBar4);
        progressBarSatin.setVisibility(View.INVISIBLE);

        // Receives every result of launchBillingFlow on this client. It acts only on an OK result
        // with a non-null list, and within that list it skips any purchase not yet in the
        // PURCHASED state, such as a pending one.
        PurchasesUpdatedListener purchasesUpdatedListener = new PurchasesUpdatedListener() {
            @Override
            public void onPurchasesUpdated(BillingResult billingResult, List<Purchase> purchases) {
                if (billingResult.getResponseCode() == BillingClient.BillingResponseCode.OK && purchases != null) {
                    for (Purchase purchase : purchases) {
                        if (purchase.getPurchaseState() != Purchase.PurchaseState.PURCHASED) {
                            continue;
                        }
                        // Consumes the purchase first, so the same one-time product can be bought
                        // again. The server post below does not wait for the consume to finish.
                        handlePurchase(purchase);
                        // Relies on alinanTuy and urunidGidecek having been set by
                        // GetSingleInAppDetail. All ten branches send the same request and differ
                        // only in the id they match, so a product id outside these ten posts
                        // nothing.
                        if (alinanTuy.equals("kristal_tuy")) {
                            // Indeterminate spinner dialog with the lutfenbekleyin text, shown
                            // over the screen until the post's success callback dismisses it.
                            md = new MaterialDialog.Builder(TelrizaStoreTuyler.this).content(getText(R.string.lutfenbekleyin).toString()).widgetColorRes(R.color.colorPrimaryDark).progress(true,0).show();
                            // Posts kisi_id, hangi_urun (the bought row's hangisiir) and token to
                            // register the purchase; the response body is not read.
                            StringRequest stringRequest = new StringRequest(Request.Method.POST, "https://www.poetry-server.example/telriza/telrizaStoreTuyAlG.php",
                                    new Response.Listener<String>() {
                                        @Override
                                        public void onResponse(String response) {
                                            md.dismiss();
                                        }
                                    }, new Response.ErrorListener() {
                                @Override
                                public void onErrorResponse(VolleyError error) {
                                }
                            }) {

                                @Override
                                protected Map<String, String> getParams() throws AuthFailureError {
                                    Map<String, String> stringStringMap = new HashMap<>();
                                    stringStringMap.put("kisi_id", kisiid);
                                    stringStringMap.put("hangi_urun", urunidGidecek);
                                    stringStringMap.put("token", usertoken);
                                    return stringStringMap;
                                }
                            };
                            // Initial timeout of 0 ms, at most one retry, and backoff multiplier
                            // 1.
                            stringRequest.setRetryPolicy(new DefaultRetryPolicy(0, 1, 1));
                            // Hands the request to MySingleton's queue; the callbacks above run
                            // later, after the listener has moved on to the next purchase.
                            MySingleton.getmInstance(TelrizaStoreTuyler.this).addToRequestque(stringRequest);
                        }else if (alinanTuy.equals("altin_elmas_tuy")) {
                            md = new MaterialDialog.Builder(TelrizaStoreTuyler.this).content(getText(R.string.lutfenbekleyin).toString()).widgetColorRes(R.color.colorPrimaryDark).progress(true,0).show();
                            StringRequest stringRequest = new StringRequest(Request.Method.POST, "https://www.poetry-server.example/telriza/telrizaStoreTuyAlG.php",
                                    new Response.Listener<String>() {
                                        @Override
                                        public void onResponse(String response) {
                                            md.dismiss();
                                        }
                                    }, new Response.ErrorListener() {
                                @Override
                                public void onErrorResponse(VolleyError error) {
                                }
                            }) {

                                @Override
                                protected Map<String, String> getParams() throws AuthFailureError {
                                    Map<String, String> stringStringMap = new HashMap<>();
                                    stringStringMap.put("kisi_id", kisiid);
                                    stringStringMap.put("hangi_urun", urunidGidecek);
                                    stringStringMap.put("token", usertoken);
                                    return stringStringMap;
                                }
                            };
                            stringRequest.setRetryPolicy(new DefaultRetryPolicy(0, 1, 1));
                            MySingleton.getmInstance(TelrizaStoreTuyler.this).addToRequestque(stringRequest);
                        }else if (alinanTuy.equals("telriza_tuy")) {
                            md = new MaterialDialog.Builder(TelrizaStoreTuyler.this).content(getText(R.string.lutfenbekleyin).toString()).widgetColorRes(R.color.colorPrimaryDark).progress(true,0).show();
                            StringRequest stringRequest = new StringRequest(Request.Method.POST, "https://www.poetry-server.example/telriza/telrizaStoreTuyAlG.php",
                                    new Response.Listener<String>() {
                                        @Override
                                        public void onResponse(String response) {
                                            md.dismiss();
                                        }
                                    }, new Response.ErrorListener() {
                                @Override
                                public void onErrorResponse(VolleyError error) {
                                }
                            }) {

                                @Override
                                protected Map<String, String> getParams() throws AuthFailureError {
                                    Map<String, String> stringStringMap = new HashMap<>();
                                    stringStringMap.put("kisi_id", kisiid);
                                    stringStringMap.put("hangi_urun", urunidGidecek);
                                    stringStringMap.put("token", usertoken);
                                    return stringStringMap;
                                }
                            };
                            stringRequest.setRetryPolicy(new DefaultRetryPolicy(0, 1, 1));
                            MySingleton.getmInstance(TelrizaStoreTuyler.this).addToRequestque(stringRequest);
                        }else if (alinanTuy.equals("granit_tuy")) {
                            md = new MaterialDialog.Builder(TelrizaStoreTuyler.this).content(getText(R.string.lutfenbekleyin).toString()).widgetColorRes(R.color.colorPrimaryDark).progress(true,0).show();
                            StringRequest stringRequest = new StringRequest(Request.Method.POST, "https://www.poetry-server.example/telriza/telrizaStoreTuyAlG.php",
                                    new Response.Listener<String>() {
                                        @Override
                                        public void onResponse(String response) {
                                            md.dismiss();
                                        }
                                    }, new Response.ErrorListener() {
                                @Override
                                public void onErrorResponse(VolleyError error) {
                                }
                            }) {

                                @Override
                                protected Map<String, String> getParams() throws AuthFailureError {
                                    Map<String, String> stringStringMap = new HashMap<>();
                                    stringStringMap.put("kisi_id", kisiid);
                                    stringStringMap.put("hangi_urun", urunidGidecek);
                                    stringStringMap.put("token", usertoken);
                                    return stringStringMap;
                                }
                            };
                            stringRequest.setRetryPolicy(new DefaultRetryPolicy(0, 1, 1));
                            MySingleton.getmInstance(TelrizaStoreTuyler.this).addToRequestque(stringRequest);
                        }else if (alinanTuy.equals("yagli_boya")) {
                            md = new MaterialDialog.Builder(TelrizaStoreTuyler.this).content(getText(R.string.lutfenbekleyin).toString()).widgetColorRes(R.color.colorPrimaryDark).progress(true,0).show();
                            StringRequest stringRequest = new StringRequest(Request.Method.POST, "https://www.poetry-server.example/telriza/telrizaStoreTuyAlG.php",
                                    new Response.Listener<String>() {
                                        @Override
                                        public void onResponse(String response) {
                                            md.dismiss();
                                        }
                                    }, new Response.ErrorListener() {
                                @Override
                                public void onErrorResponse(VolleyError error) {
                                }
                            }) {

                                @Override
                                protected Map<String, String> getParams() throws AuthFailureError {
                                    Map<String, String> stringStringMap = new HashMap<>();
                                    stringStringMap.put("kisi_id", kisiid);
                                    stringStringMap.put("hangi_urun", urunidGidecek);
                                    stringStringMap.put("token", usertoken);
                                    return stringStringMap;
                                }
                            };
                            stringRequest.setRetryPolicy(new DefaultRetryPolicy(0, 1, 1));
                            MySingleton.getmInstance(TelrizaStoreTuyler.this).addToRequestque(stringRequest);
                        }else if (alinanTuy.equals("koyu_cicekler")) {
                            md = new MaterialDialog.Builder(TelrizaStoreTuyler.this).content(getText(R.string.lutfenbekleyin).toString()).widgetColorRes(R.color.colorPrimaryDark).progress(true,0).show();
                            StringRequest stringRequest = new StringRequest(Request.Method.POST, "https://www.poetry-server.example/telriza/telrizaStoreTuyAlG.php",
                                    new Response.Listener<String>() {
                                        @Override
                                        public void onResponse(String response) {
                                            md.dismiss();
                                        }
                                    }, new Response.ErrorListener() {
                                @Override
                                public void onErrorResponse(VolleyError error) {
                                }
                            }) {

                                @Override
                                protected Map<String, String> getParams() throws AuthFailureError {
                                    Map<String, String> stringStringMap = new HashMap<>();
                                    stringStringMap.put("kisi_id", kisiid);
                                    stringStringMap.put("hangi_urun", urunidGidecek);
                                    stringStringMap.put("token", usertoken);
                                    return stringStringMap;
                                }
                            };
                            stringRequest.setRetryPolicy(new DefaultRetryPolicy(0, 1, 1));
                            MySingleton.getmInstance(TelrizaStoreTuyler.this).addToRequestque(stringRequest);
                        }else if (alinanTuy.equals("tas_tuy")) {
                            md = new MaterialDialog.Builder(TelrizaStoreTuyler.this).content(getText(R.string.lutfenbekleyin).toString()).widgetColorRes(R.color.colorPrimaryDark).progress(true,0).show();
                            StringRequest stringRequest = new StringRequest(Request.Method.POST, "https://www.poetry-server.example/telriza/telrizaStoreTuyAlG.php",
                                    new Response.Listener<String>() {
                                        @Override
                                        public void onResponse(String response) {
                                            md.dismiss();
                                        }
                                    }, new Response.ErrorListener() {
                                @Override
                                public void onErrorResponse(VolleyError error) {
                                }
                            }) {

                                @Override
                                protected Map<String, String> getParams() throws AuthFailureError {
                                    Map<String, String> stringStringMap = new HashMap<>();
                                    stringStringMap.put("kisi_id", kisiid);
                                    stringStringMap.put("hangi_urun", urunidGidecek);
                                    stringStringMap.put("token", usertoken);
                                    return stringStringMap;
                                }
                            };
                            stringRequest.setRetryPolicy(new DefaultRetryPolicy(0, 1, 1));
                            MySingleton.getmInstance(TelrizaStoreTuyler.this).addToRequestque(stringRequest);
                        }else if (alinanTuy.equals("ahsap_tuy")) {
                            md = new MaterialDialog.Builder(TelrizaStoreTuyler.this).content(getText(R.string.lutfenbekleyin).toString()).widgetColorRes(R.color.colorPrimaryDark).progress(true,0).show();
                            StringRequest stringRequest = new StringRequest(Request.Method.POST, "https://www.poetry-server.example/telriza/telrizaStoreTuyAlG.php",
                                    new Response.Listener<String>() {
                                        @Override
                                        public void onResponse(String response) {
                                            md.dismiss();
                                        }
                                    }, new Response.ErrorListener() {
                                @Override
                                public void onErrorResponse(VolleyError error) {
                                }
                            }) {

                                @Override
                                protected Map<String, String> getParams() throws AuthFailureError {
                                    Map<String, String> stringStringMap = new HashMap<>();
                                    stringStringMap.put("kisi_id", kisiid);
                                    stringStringMap.put("hangi_urun", urunidGidecek);
                                    stringStringMap.put("token", usertoken);
                                    return stringStringMap;
                                }
                            };
                            stringRequest.setRetryPolicy(new DefaultRetryPolicy(0, 1, 1));
                            MySingleton.getmInstance(TelrizaStoreTuyler.this).addToRequestque(stringRequest);
                        }else if (alinanTuy.equals("mor_cicekler")) {
                            md = new MaterialDialog.Builder(TelrizaStoreTuyler.this).content(getText(R.string.lutfenbekleyin).toString()).widgetColorRes(R.color.colorPrimaryDark).progress(true,0).show();
                            StringRequest stringRequest = new StringRequest(Request.Method.POST, "https://www.poetry-server.example/telriza/telrizaStoreTuyAlG.php",
                                    new Response.Listener<String>() {
                                        @Override
                                        public void onResponse(String response) {
                                            md.dismiss();
                                        }
                                    }, new Response.ErrorListener() {
                                @Override
                                public void onErrorResponse(VolleyError error) {
                                }
                            }) {

                                @Override
                                protected Map<String, String> getParams() throws AuthFailureError {
                                    Map<String, String> stringStringMap = new HashMap<>();
                                    stringStringMap.put("kisi_id", kisiid);
                                    stringStringMap.put("hangi_urun", urunidGidecek);
                                    stringStringMap.put("token", usertoken);
                                    return stringStringMap;
                                }
                            };
                            stringRequest.setRetryPolicy(new DefaultRetryPolicy(0, 1, 1));
                            MySingleton.getmInstance(TelrizaStoreTuyler.this).addToRequestque(stringRequest);
                        }else if (alinanTuy.equals("gece_mavisi")) {
                            md = new MaterialDialog.Builder(TelrizaStoreTuyler.this).content(getText(R.string.lutfenbekleyin).toString()).widgetColorRes(R.color.colorPrimaryDark).progress(true,0).show();
                            StringRequest stringRequest = new StringRequest(Request.Method.POST, "https://www.poetry-server.example/telriza/telrizaStoreTuyAlG.php",
                                    new Response.Listener<String>() {
                                        @Override
                                        public void onResponse(String response) {
                                            md.dismiss();
                                        }
                                    }, new Response.ErrorListener() {
                                @Override
                                public void onErrorResponse(VolleyError error) {
                                }
                            }) {

                                @Override
                                protected Map<String, String> getParams() throws AuthFailureError {
                                    Map<String, String> stringStringMap = new HashMap<>();
                                    stringStringMap.put("kisi_id", kisiid);
                                    stringStringMap.put("hangi_urun", urunidGidecek);
                                    stringStringMap.put("token", usertoken);
                                    return stringStringMap;
                                }
                            };
                            stringRequest.setRetryPolicy(new DefaultRetryPolicy(0, 1, 1));
                            MySingleton.getmInstance(TelrizaStoreTuyler.this).addToRequestque(stringRequest);
                        }
                    }
                }
            }
        };

        // Pending purchases are allowed; the listener skips them until a later update reports them
        // as PURCHASED. setListener sends every purchase result to purchasesUpdatedListener.
        mBillingClient = BillingClient.newBuilder(TelrizaStoreTuyler.this).enablePendingPurchases().setListener(purchasesUpdatedListener).build();
        // Starts the asynchronous connection; later product queries in GetSingleInAppDetail go
        // through this same client.
        establishConnection();


        // ingmi is "tr" only when the ingmikontrol resource text is exactly "tr"; any other text
        // gives "ing".
        if (getText(R.string.ingmikontrol).toString().equals("tr")) {
            ingmi = "tr";
        } else {
            ingmi = "ing";
        }
        KUFURLER = getResources().getStringArray(R.array.KUFURLERveFuncord);
        //Gecislerde
        tuylergecis = findViewById(R.id.TextView07);
        renklergecis = findViewById(R.id.TextView09);
        // Each tab link opens another store screen and finishes this one, so Back from that screen
        // does not return here.
        renklergecis.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                startActivity(new Intent(TelrizaStoreTuyler.this,TelrizaStoreRenkler.class));
                finish();
            }
        });
        baslicagecis = findViewById(R.id.TextView06);
        baslicagecis.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                startActivity(new Intent(TelrizaStoreTuyler.this,TelrizaStore.class));
                finish();
            }
        });
        fontlargecis = findViewById(R.id.TextView08);
        fontlargecis.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                startActivity(new Intent(TelrizaStoreTuyler.this,TelrizaStoreFontlar.class));
                finish();
            }
        });
        pcoinsgecis = findViewById(R.id.TextViewstars);
        pcoinsgecis.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                startActivity(new Intent(TelrizaStoreTuyler.this,TelrizaStoreStars.class));
                finish();
            }
        });
        hediyelergecis = findViewById(R.id.TextViewgifts);
        hediyelergecis.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                startActivity(new Intent(TelrizaStoreTuyler.this,TelrizaStoreGifts.class));
                finish();
            }
        });

        // Below API 20 (KITKAT_WATCH), code colors the tab links blue and underlines the current
        // tab.
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.KITKAT_WATCH) {
            tuylergecis.setTextColor(Color.BLUE);
            tuylergecis.setPaintFlags(tuylergecis.getPaintFlags() | Paint.UNDERLINE_TEXT_FLAG);
            baslicagecis.setTextColor(Color.BLUE);
            fontlargecis.setTextColor(Color.BLUE);
            renklergecis.setTextColor(Color.BLUE);
            pcoinsgecis.setTextColor(Color.BLUE);
            hediyelergecis.setTextColor(Color.BLUE);
        }


        kalp = findViewById(R.id.kalpp);
        pb = findViewById(R.id.progressbar);

        setTitle("Telriza Store");
        // The Up arrow is handled in onSupportNavigateUp, which opens the main store screen.
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);

        //Kimlik Alma
        SharedPreferences settings = getSharedPreferences("sharedpoemiaid", MODE_PRIVATE);
        // User id and token, read with empty defaults and sent unchanged in every request of this
        // screen.
        kisiid = settings.getString("poemiano", "");

        SharedPreferences settingstoken = getSharedPreferences("usertoken", MODE_PRIVATE);
        usertoken = settingstoken.getString("usertoken", "");


        // Rows must be clickable for onItemClick to fire and long-clickable for the long-press
        // like toggle.
        listView = findViewById(R.id.listView3);
        listView.setClickable(true);
        listView.setLongClickable(true);
        dataArrayProfil = new ArrayList<>();

        // Starts the asynchronous load. The adapter is attached only when the first row arrives,
        // so the listeners set below can fire on an empty list before then.
        KayitlariAl();

        // The long-click registration here is replaced by the anonymous listener set further down
        // in onCreate.
        listView.setOnItemClickListener(this);
        listView.setOnItemLongClickListener(this);


        // Finds rows newly scrolled into view by comparing the visible range with the range from
        // the previous callback, and calls onEnter for each new index. Example: previous range
        // 0–3, now first 1 with 4 visible (range 1–4): onExit(0) and onEnter(4).
        listView.setOnScrollListener(new AbsListView.OnScrollListener() {
            // Both start at 0. So a first callback showing rows 0–3 calls onEnter only for rows 1
            // to 3, and row 0 is entered only when it scrolls back into view from below the top.
            int oldFirstVisibleItem = 0;
            int oldLastVisibleItem = 0;

            public void onScrollStateChanged(AbsListView view, int scrollState) {
            }

            public void onScroll(AbsListView view,
                                 int firstVisibleItem, int visibleItemCount,
                                 int totalItemCount) {

                // Rows that left the view at the top, from the old first row up to the new first
                // row minus one.
                if (firstVisibleItem > oldFirstVisibleItem) {
                    for (int i = oldFirstVisibleItem; i < firstVisibleItem; i++) {
                        onExit(i);
                    }
                }
                // Rows that came back into view at the top.
                if (firstVisibleItem < oldFirstVisibleItem) {
                    for (int i = firstVisibleItem; i < oldFirstVisibleItem; i++) {
                        onEnter(i);
                    }
                }

                if (firstVisibleItem + visibleItemCount - 1 < oldLastVisibleItem) {
                    for (int i = oldLastVisibleItem + 1; i <= firstVisibleItem + visibleItemCount - 1; i++) {
                        onExit(i);
                    }
                }
                // Rows that came into view at the bottom, from just past the old last row through
                // the new last row.
                if (firstVisibleItem + visibleItemCount - 1 > oldLastVisibleItem) {
                    for (int i = oldLastVisibleItem + 1; i <= firstVisibleItem + visibleItemCount - 1; i++) {
                        onEnter(i);
                    }
                }

                // Saved so the next callback compares against this range; with no rows,
                // visibleItemCount is 0 and the last index becomes -1, so a later load enters rows
                // from 0.
                oldFirstVisibleItem = firstVisibleItem;
                oldLastVisibleItem = firstVisibleItem + visibleItemCount - 1;

            }


        });


        //Begeni yapmak icin:
        listView.setOnItemLongClickListener(new AdapterView.OnItemLongClickListener() {
            // Toggles the like on the pressed row. sendBegeni always goes out first; then the
            // local row flips between liked and not liked, its count moves by one, and the heart
            // view animates.
            @Override
            public boolean onItemLongClick(final AdapterView<?> parent, View view, final int position, long id) {

                // sendBegeni reads these fields, so they must be set before it is called.
                sendBegeniHangiKayit = dataArrayProfil.get(position).getHangisiir();
                posForBegeni = position;
                karsitarafidfortoplambegeniartir  = dataArrayProfil.get(position).getkisifoto();


                sendBegeni();

                // begendimi "0" means not liked yet: the count goes up, for example kalp "3"
                // becomes "4", and the row is marked "1".
                if (dataArrayProfil.get(posForBegeni).getBegendimMi().equals("0")) {
                    // A new TelrizaStoreData copies every field of the old row, so any field not
                    // copied here would be lost from the row when it is replaced.
                    prepare_data_profil = new TelrizaStoreData();

                    prepare_data_profil.setSiiryolu(dataArrayProfil.get(posForBegeni).getSiirYolu());
                    prepare_data_profil.setBaslik(dataArrayProfil.get(posForBegeni).getBaslik());
                    prepare_data_profil.setSiir(dataArrayProfil.get(posForBegeni).getSiir());
                    prepare_data_profil.setKisiisim(dataArrayProfil.get(posForBegeni).getKisiisim());
                    prepare_data_profil.setHangisiir(dataArrayProfil.get(posForBegeni).getHangisiir());
                    prepare_data_profil.setOkuma(dataArrayProfil.get(posForBegeni).getOkuma());
                    // Integer.parseInt throws NumberFormatException if the stored begeni value is
                    // not a whole number.
                    int risks = Integer.parseInt(dataArrayProfil.get(posForBegeni).getKalp());
                    risks++;
                    yeniSayi = ""+risks;
                    prepare_data_profil.setKalp(yeniSayi);
                    prepare_data_profil.setkisifoto(dataArrayProfil.get(posForBegeni).getkisifoto());
                    prepare_data_profil.setTuy(dataArrayProfil.get(posForBegeni).getTuy());
                    prepare_data_profil.setUrunNedir(dataArrayProfil.get(posForBegeni).getUrunNedir());
                    prepare_data_profil.setGorulduMu(dataArrayProfil.get(posForBegeni).getGorulduMu());
                    prepare_data_profil.setBegendimMi("1");
                    prepare_data_profil.setFiyat(dataArrayProfil.get(posForBegeni).getFiyat());
                    dataArrayProfil.set(posForBegeni, prepare_data_profil);
                    adapter.notifyDataSetChanged();
                    // Plays on the single kalp view of the screen, not on a view inside the row.
                    animFadein = AnimationUtils.loadAnimation(TelrizaStoreTuyler.this, R.anim.kalpgibi);
                    kalp.setAnimation(animFadein);
                    kalp.startAnimation(animFadein);

                } else {

                    prepare_data_profil = new TelrizaStoreData();
                    prepare_data_profil.setSiiryolu(dataArrayProfil.get(posForBegeni).getSiirYolu());
                    prepare_data_profil.setBaslik(dataArrayProfil.get(posForBegeni).getBaslik());
                    prepare_data_profil.setOkuma(dataArrayProfil.get(posForBegeni).getOkuma());
                    prepare_data_profil.setSiir(dataArrayProfil.get(posForBegeni).getSiir());
                    prepare_data_profil.setKisiisim(dataArrayProfil.get(posForBegeni).getKisiisim());
                    int risks = Integer.parseInt(dataArrayProfil.get(posForBegeni).getKalp());
                    // The count never drops below zero: "0" stays "0", while "5" becomes "4".
                    if (risks == 0) {
                        yeniSayi = "" + risks;
                    } else {
                        risks--;
                        yeniSayi = "" + risks;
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
                    // Un-like plays the top_bottom animation; the attached listener takes no
                    // action.
                    animFadein = AnimationUtils.loadAnimation(TelrizaStoreTuyler.this, R.anim.top_bottom);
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
        // The connection is ended only when the client reports ready; a client that is still
        // connecting is left as it is.
        super.onDestroy();

        if (mBillingClient != null && mBillingClient.isReady()) {
            mBillingClient.endConnection();
            mBillingClient = null;
        }

    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        // Returning false after inflating keeps the options menu from being shown.
        getMenuInflater().inflate(R.menu.menu, menu);
        return false;
    }

    @Override
    public boolean onSupportNavigateUp() {
        // Up opens the main store screen directly and finishes this one, instead of relying on the
        // back stack.
        startActivity(new Intent(TelrizaStoreTuyler.this, TelrizaStore.class));
        finish();
        return false;
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {

        // Both paths hand the item to the default handling.
        switch (item.getItemId()) {
            case R.id.navigation_home:
                return super.onOptionsItemSelected(item);
        }
        return super.onOptionsItemSelected(item);
    }

    //MAGAZA TUY KAYITLARINI ALIYOR
    private void KayitlariAl() {


        // Posts kisi_id_telriza and token, then builds one row per entry of the telrizaStore
        // array. Each entry supplies hangi_siir, okuma, begeni, begendimi and okundumu. The code
        // picks the title, description, display name, tuy number 1–10, price text and owner value
        // by index, so only entries 0–9 become rows and a shorter array gives a shorter list.
        StringRequest stringRequest = new StringRequest(Request.Method.POST, "https://www.poetry-server.example/telriza/getTelrizaStoresTuylerG.php",
                new Response.Listener<String>() {
                    @Override
                    public void onResponse(String response) {
                        gelenlerJson = response;

                        if (gelenlerJson != null) {

                            // Both branches hide pb. A body of "0" is not a JSON object, so the
                            // parse below throws and the noi toast is shown.
                            if (response.equals("0")) {

                                pb.setVisibility(View.GONE);
                            } else {

                                pb.setVisibility(View.GONE);


                            }

                            try {

                                // A missing telrizaStore key adds no rows; a missing key in entry
                                // k throws there and leaves rows 0 to k-1 in the list.
                                JSONObject jsonObject = new JSONObject(gelenlerJson);
                                gelenkayitlar = jsonObject.getJSONArray(TAG_ANAKISIM);

                                for (int ssd = 0; ssd < gelenkayitlar.length(); ssd++) {

                                    JSONObject ch = gelenkayitlar.getJSONObject(ssd);
                                    countersiir++;

                                    // Every row's displayed name is set to "Telriza" below, not to
                                    // this value.
                                    isim = ch.getString(TAG_KISI_ISIM);
                                    hangisiir = ch.getString(TAG_HANGI_SIIR);
                                    okuma = ch.getString(TAG_OKUMA);
                                    begeniForCard = ch.getString(TAG_BEGENI);
                                    begendimi = ch.getString(TAG_BEGENDIMMI);
                                    okundumu = ch.getString(TAG_OKUNDUMU);


                                    // New row object for each entry; the index ssd selects its
                                    // fixed content.
                                    prepare_data_profil = new TelrizaStoreData();

                                    // Index 0 gets tuy "1" and the kristal strings, and
                                    // onItemClick maps this position to "kristal_tuy".
                                    if(ssd == 0){

                                        siir = getText(R.string.kristalal).toString();
                                        baslik = getText(R.string.kristal).toString();
                                        kisiisim = "Telriza";

                                        prepare_data_profil.setSiir(siir);
                                        prepare_data_profil.setBaslik(baslik);
                                        prepare_data_profil.setKisiisim(kisiisim);

                                        prepare_data_profil.setOkuma(okuma);
                                        prepare_data_profil.setKalp(begeniForCard);
                                        // Siiryolu is "0" and UrunNedir is "tuy" on every row
                                        // built here.
                                        prepare_data_profil.setSiiryolu("0");
                                        prepare_data_profil.setBegendimMi(begendimi);
                                        // The same fixed kisifoto value goes on every row. onEnter
                                        // compares it with kisiid, and sendBegeni sends it as
                                        // toplam_begeni_icin_kisiidal.
                                        prepare_data_profil.setkisifoto("95690677");
                                        prepare_data_profil.setHangisiir(hangisiir);
                                        prepare_data_profil.setTuy("1");
                                        prepare_data_profil.setUrunNedir("tuy");
                                        prepare_data_profil.setGorulduMu(okundumu);
                                        // The displayed price text is fixed in code, is the same
                                        // on all ten rows, and does not come from billing.
                                        prepare_data_profil.setFiyat("14,99");
                                        dataArrayProfil.add(prepare_data_profil);

                                        // The adapter is rebuilt and reattached after every add;
                                        // once the loop ends, the list holds up to ten rows.
                                        adapter = new TelrizaStoreAdapterTuyler(TelrizaStoreTuyler.this, dataArrayProfil);
                                        listView.setAdapter(adapter);


                                    }else if(ssd == 1){

                                        // Index 1 gets tuy "2", and onItemClick maps this position
                                        // to "altin_elmas_tuy".
                                        siir = getText(R.string.altinelmasal).toString();
                                        baslik = getText(R.string.altinelmas).toString();
                                        kisiisim = "Telriza";

                                        prepare_data_profil.setSiir(siir);
                                        prepare_data_profil.setBaslik(baslik);
                                        prepare_data_profil.setKisiisim(kisiisim);

                                        prepare_data_profil.setOkuma(okuma);
                                        prepare_data_profil.setKalp(begeniForCard);
                                        prepare_data_profil.setSiiryolu("0");
                                        prepare_data_profil.setBegendimMi(begendimi);
                                        prepare_data_profil.setkisifoto("95690677");
                                        prepare_data_profil.setHangisiir(hangisiir);
                                        prepare_data_profil.setTuy("2");
                                        prepare_data_profil.setUrunNedir("tuy");
                                        prepare_data_profil.setGorulduMu(okundumu);
                                        prepare_data_profil.setFiyat("14,99");
                                        dataArrayProfil.add(prepare_data_profil);

                                        adapter = new TelrizaStoreAdapterTuyler(TelrizaStoreTuyler.this, dataArrayProfil);
                                        listView.setAdapter(adapter);



                                    }else if(ssd == 2){

                                        // Index 2 gets tuy "3", and onItemClick maps this position
                                        // to "telriza_tuy".
                                        siir = getText(R.string.poemiatuyal).toString();
                                        baslik = getText(R.string.poemiatuy).toString();
                                        kisiisim = "Telriza";

                                        prepare_data_profil.setSiir(siir);
                                        prepare_data_profil.setBaslik(baslik);
                                        prepare_data_profil.setKisiisim(kisiisim);

                                        prepare_data_profil.setOkuma(okuma);
                                        prepare_data_profil.setKalp(begeniForCard);
                                        prepare_data_profil.setSiiryolu("0");
                                        prepare_data_profil.setBegendimMi(begendimi);
                                        prepare_data_profil.setkisifoto("95690677");
                                        prepare_data_profil.setHangisiir(hangisiir);
                                        prepare_data_profil.setTuy("3");
                                        prepare_data_profil.setUrunNedir("tuy");
                                        prepare_data_profil.setGorulduMu(okundumu);
                                        prepare_data_profil.setFiyat("14,99");
                                        dataArrayProfil.add(prepare_data_profil);

                                        adapter = new TelrizaStoreAdapterTuyler(TelrizaStoreTuyler.this, dataArrayProfil);
                                        listView.setAdapter(adapter);



                                    }else if(ssd == 3){

                                        // Index 3 gets tuy "4", and onItemClick maps this position
                                        // to "granit_tuy".
                                        siir = getText(R.string.granital).toString();
                                        baslik = getText(R.string.granittuyy).toString();
                                        kisiisim = "Telriza";

                                        prepare_data_profil.setSiir(siir);
                                        prepare_data_profil.setBaslik(baslik);
                                        prepare_data_profil.setKisiisim(kisiisim);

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

                                        adapter = new TelrizaStoreAdapterTuyler(TelrizaStoreTuyler.this, dataArrayProfil);
                                        listView.setAdapter(adapter);



                                    }else if(ssd == 4){

                                        // Index 4 gets tuy "5", and onItemClick maps this position
                                        // to "yagli_boya".
                                        siir = getText(R.string.yagliboyaal).toString();
                                        baslik = getText(R.string.yagliboyaa).toString();
                                        kisiisim = "Telriza";

                                        prepare_data_profil.setSiir(siir);
                                        prepare_data_profil.setBaslik(baslik);
                                        prepare_data_profil.setKisiisim(kisiisim);

                                        prepare_data_profil.setOkuma(okuma);
                                        prepare_data_profil.setKalp(begeniForCard);
                                        prepare_data_profil.setSiiryolu("0");
                                        prepare_data_profil.setBegendimMi(begendimi);
                                        prepare_data_profil.setkisifoto("95690677");
                                        prepare_data_profil.setHangisiir(hangisiir);
                                        prepare_data_profil.setTuy("5");
                                        prepare_data_profil.setUrunNedir("tuy");
                                        prepare_data_profil.setGorulduMu(okundumu);
                                        prepare_data_profil.setFiyat("14,99");
                                        dataArrayProfil.add(prepare_data_profil);

                                        adapter = new TelrizaStoreAdapterTuyler(TelrizaStoreTuyler.this, dataArrayProfil);
                                        listView.setAdapter(adapter);



                                    }else if(ssd == 5){

                                        // Index 5 gets tuy "6", and onItemClick maps this position
                                        // to "koyu_cicekler".
                                        siir = getText(R.string.koyucicekleral).toString();
                                        baslik = getText(R.string.koyuciceklerr).toString();
                                        kisiisim = "Telriza";

                                        prepare_data_profil.setSiir(siir);
                                        prepare_data_profil.setBaslik(baslik);
                                        prepare_data_profil.setKisiisim(kisiisim);

                                        prepare_data_profil.setOkuma(okuma);
                                        prepare_data_profil.setKalp(begeniForCard);
                                        prepare_data_profil.setSiiryolu("0");
                                        prepare_data_profil.setBegendimMi(begendimi);
                                        prepare_data_profil.setkisifoto("95690677");
                                        prepare_data_profil.setHangisiir(hangisiir);
                                        prepare_data_profil.setTuy("6");
                                        prepare_data_profil.setUrunNedir("tuy");
                                        prepare_data_profil.setGorulduMu(okundumu);
                                        prepare_data_profil.setFiyat("14,99");
                                        dataArrayProfil.add(prepare_data_profil);

                                        adapter = new TelrizaStoreAdapterTuyler(TelrizaStoreTuyler.this, dataArrayProfil);
                                        listView.setAdapter(adapter);



                                    }else if(ssd == 6){

                                        // Index 6 gets tuy "7", and onItemClick maps this position
                                        // to "tas_tuy".
                                        siir = getText(R.string.tastuyal).toString();
                                        baslik = getText(R.string.tastuyy).toString();
                                        kisiisim = "Telriza";

                                        prepare_data_profil.setSiir(siir);
                                        prepare_data_profil.setBaslik(baslik);
                                        prepare_data_profil.setKisiisim(kisiisim);

                                        prepare_data_profil.setOkuma(okuma);
                                        prepare_data_profil.setKalp(begeniForCard);
                                        prepare_data_profil.setSiiryolu("0");
                                        prepare_data_profil.setBegendimMi(begendimi);
                                        prepare_data_profil.setkisifoto("95690677");
                                        prepare_data_profil.setHangisiir(hangisiir);
                                        prepare_data_profil.setTuy("7");
                                        prepare_data_profil.setUrunNedir("tuy");
                                        prepare_data_profil.setGorulduMu(okundumu);
                                        prepare_data_profil.setFiyat("14,99");
                                        dataArrayProfil.add(prepare_data_profil);

                                        adapter = new TelrizaStoreAdapterTuyler(TelrizaStoreTuyler.this, dataArrayProfil);
                                        listView.setAdapter(adapter);



                                    }else if(ssd == 7){

                                        // Index 7 gets tuy "8", and onItemClick maps this position
                                        // to "ahsap_tuy".
                                        siir = getText(R.string.ahsapal).toString();
                                        baslik = getText(R.string.ahsaptuyy).toString();
                                        kisiisim = "Telriza";

                                        prepare_data_profil.setSiir(siir);
                                        prepare_data_profil.setBaslik(baslik);
                                        prepare_data_profil.setKisiisim(kisiisim);

                                        prepare_data_profil.setOkuma(okuma);
                                        prepare_data_profil.setKalp(begeniForCard);
                                        prepare_data_profil.setSiiryolu("0");
                                        prepare_data_profil.setBegendimMi(begendimi);
                                        prepare_data_profil.setkisifoto("95690677");
                                        prepare_data_profil.setHangisiir(hangisiir);
                                        prepare_data_profil.setTuy("8");
                                        prepare_data_profil.setUrunNedir("tuy");
                                        prepare_data_profil.setGorulduMu(okundumu);
                                        prepare_data_profil.setFiyat("14,99");
                                        dataArrayProfil.add(prepare_data_profil);

                                        adapter = new TelrizaStoreAdapterTuyler(TelrizaStoreTuyler.this, dataArrayProfil);
                                        listView.setAdapter(adapter);



                                    }else if(ssd == 8){

                                        // Index 8 gets tuy "9", and onItemClick maps this position
                                        // to "mor_cicekler".
                                        siir = getText(R.string.moral).toString();
                                        baslik = getText(R.string.morciceklerr).toString();
                                        kisiisim = "Telriza";

                                        prepare_data_profil.setSiir(siir);
                                        prepare_data_profil.setBaslik(baslik);
                                        prepare_data_profil.setKisiisim(kisiisim);

                                        prepare_data_profil.setOkuma(okuma);
                                        prepare_data_profil.setKalp(begeniForCard);
                                        prepare_data_profil.setSiiryolu("0");
                                        prepare_data_profil.setBegendimMi(begendimi);
                                        prepare_data_profil.setkisifoto("95690677");
                                        prepare_data_profil.setHangisiir(hangisiir);
                                        prepare_data_profil.setTuy("9");
                                        prepare_data_profil.setUrunNedir("tuy");
                                        prepare_data_profil.setGorulduMu(okundumu);
                                        prepare_data_profil.setFiyat("14,99");
                                        dataArrayProfil.add(prepare_data_profil);

                                        adapter = new TelrizaStoreAdapterTuyler(TelrizaStoreTuyler.this, dataArrayProfil);
                                        listView.setAdapter(adapter);



                                    }else if(ssd == 9){

                                        // Index 9 is the last handled index: tuy "10", mapped to
                                        // "gece_mavisi". Entries after it are parsed but add no
                                        // row.
                                        siir = getText(R.string.geceal).toString();
                                        baslik = getText(R.string.gecemavisii).toString();
                                        kisiisim = "Telriza";

                                        prepare_data_profil.setSiir(siir);
                                        prepare_data_profil.setBaslik(baslik);
                                        prepare_data_profil.setKisiisim(kisiisim);

                                        prepare_data_profil.setOkuma(okuma);
                                        prepare_data_profil.setKalp(begeniForCard);
                                        prepare_data_profil.setSiiryolu("0");
                                        prepare_data_profil.setBegendimMi(begendimi);
                                        prepare_data_profil.setkisifoto("95690677");
                                        prepare_data_profil.setHangisiir(hangisiir);
                                        prepare_data_profil.setTuy("10");
                                        prepare_data_profil.setUrunNedir("tuy");
                                        prepare_data_profil.setGorulduMu(okundumu);
                                        prepare_data_profil.setFiyat("14,99");
                                        dataArrayProfil.add(prepare_data_profil);

                                        adapter = new TelrizaStoreAdapterTuyler(TelrizaStoreTuyler.this, dataArrayProfil);
                                        listView.setAdapter(adapter);



                                    }




                                }




                }catch (JSONException e)

                {
                    // Any parse failure shows the noi toast; rows added before the failure stay
                    // visible.
                    e.printStackTrace();
                    displayToast(getText(R.string.noi).toString());

                }


            }

        }
    }, new Response.ErrorListener() {
        @Override
        public void onErrorResponse (VolleyError error){
            // A network failure hides pb and shows the noi toast, and the list stays empty.
            pb.setVisibility(View.GONE);
            displayToast(getText(R.string.noi).toString());
        }
    })

    {
        @Override
        protected Map<String, String> getParams () {

        // Only the user id and token are sent; the server decides which entries to return and in
        // what order.
        Map<String, String> stringStringMap = new HashMap<>();
        stringStringMap.put("kisi_id_telriza", kisiid);
        stringStringMap.put("token", usertoken);
        return stringStringMap;
    }
    }

    ;
        // No setRetryPolicy call here, so this request uses Volley's default retry policy.
        MySingleton.getmInstance(TelrizaStoreTuyler.this).addToRequestque(stringRequest);
    }


    /**
     * Chooses the action by the id of the view passed in, not by the row. Only clicks reported
     * with one of the ids below do anything, and any other view id matches no case.
     */
    @Override
    public void onItemClick(AdapterView<?> parent, View view, final int position, long id) {

        switch (view.getId()) {
            // Buy button: position 0–9 selects the product id in the same order as the rows in
            // KayitlariAl; for example, position 3 gives "granit_tuy". Positions above 9 do
            // nothing. The spinner stays up until tuyKontrol gets a response.
            case R.id.button2:
                posForBegeni = position;

                if(posForBegeni == 0){

                    progressBarSatin.setVisibility(View.VISIBLE);

                    // Sends the row's hangisiir as the item to check on the server, and the
                    // product id to use with billing.
                    tuyKontrol(dataArrayProfil.get(posForBegeni).getHangisiir(), "kristal_tuy");


                }else if(posForBegeni == 1){

                    progressBarSatin.setVisibility(View.VISIBLE);

                    tuyKontrol(dataArrayProfil.get(posForBegeni).getHangisiir(), "altin_elmas_tuy");


                }else if(posForBegeni == 2){

                    progressBarSatin.setVisibility(View.VISIBLE);

                    tuyKontrol(dataArrayProfil.get(posForBegeni).getHangisiir(), "telriza_tuy");


                }else if(posForBegeni == 3){

                    progressBarSatin.setVisibility(View.VISIBLE);

                    tuyKontrol(dataArrayProfil.get(posForBegeni).getHangisiir(), "granit_tuy");


                }else if(posForBegeni == 4){

                    progressBarSatin.setVisibility(View.VISIBLE);

                    tuyKontrol(dataArrayProfil.get(posForBegeni).getHangisiir(), "yagli_boya");


                }else if(posForBegeni == 5){

                    progressBarSatin.setVisibility(View.VISIBLE);

                    tuyKontrol(dataArrayProfil.get(posForBegeni).getHangisiir(), "koyu_cicekler");


                }else if(posForBegeni == 6){

                    progressBarSatin.setVisibility(View.VISIBLE);

                    tuyKontrol(dataArrayProfil.get(posForBegeni).getHangisiir(), "tas_tuy");


                }else if(posForBegeni == 7){

                    progressBarSatin.setVisibility(View.VISIBLE);

                    tuyKontrol(dataArrayProfil.get(posForBegeni).getHangisiir(), "ahsap_tuy");


                }else if(posForBegeni == 8){

                    progressBarSatin.setVisibility(View.VISIBLE);

                    tuyKontrol(dataArrayProfil.get(posForBegeni).getHangisiir(), "mor_cicekler");


                }else if(posForBegeni == 9){

                    progressBarSatin.setVisibility(View.VISIBLE);

                    tuyKontrol(dataArrayProfil.get(posForBegeni).getHangisiir(), "gece_mavisi");


                }






                break;




            // Heart icon: the same like toggle as the long press, but with no animation;
            // sendBegeni is sent in both branches.
            case R.id.imageView12: {
                sendBegeniHangiKayit = dataArrayProfil.get(position).getHangisiir();
                posForBegeni = position;
                karsitarafidfortoplambegeniartir  = dataArrayProfil.get(position).getkisifoto();


                // "0" means not liked yet: the count goes up by one and the row is marked liked.
                if (dataArrayProfil.get(posForBegeni).getBegendimMi().equals("0")) {

                    sendBegeni();

                    prepare_data_profil = new TelrizaStoreData();

                    prepare_data_profil.setSiiryolu(dataArrayProfil.get(posForBegeni).getSiirYolu());
                    prepare_data_profil.setBaslik(dataArrayProfil.get(posForBegeni).getBaslik());
                    prepare_data_profil.setSiir(dataArrayProfil.get(posForBegeni).getSiir());
                    prepare_data_profil.setKisiisim(dataArrayProfil.get(posForBegeni).getKisiisim());
                    prepare_data_profil.setHangisiir(dataArrayProfil.get(posForBegeni).getHangisiir());
                    prepare_data_profil.setOkuma(dataArrayProfil.get(posForBegeni).getOkuma());
                    int risks = Integer.parseInt(dataArrayProfil.get(posForBegeni).getKalp());
                    risks++;
                    yeniSayi = ""+risks;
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
                    int risks = Integer.parseInt(dataArrayProfil.get(posForBegeni).getKalp());
                    // The count is clamped at zero on un-like, the same as in the long-press
                    // handler.
                    if (risks == 0) {
                        yeniSayi = "" + risks;
                    } else {
                        risks--;
                        yeniSayi = "" + risks;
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
            }
            break;


            case R.id.textOynat:
            case R.id.imageView4: {
                // Runs only when the row id is non-zero; it does the same toggle as the long
                // press, including the heart animation.
                if (id != 0) {
                    sendBegeniHangiKayit = dataArrayProfil.get(position).getHangisiir();
                    posForBegeni = position;
                    karsitarafidfortoplambegeniartir  = dataArrayProfil.get(position).getkisifoto();


                    sendBegeni();

                    if (dataArrayProfil.get(posForBegeni).getBegendimMi().equals("0")) {
                        prepare_data_profil = new TelrizaStoreData();

                        prepare_data_profil.setSiiryolu(dataArrayProfil.get(posForBegeni).getSiirYolu());
                        prepare_data_profil.setBaslik(dataArrayProfil.get(posForBegeni).getBaslik());
                        prepare_data_profil.setSiir(dataArrayProfil.get(posForBegeni).getSiir());
                        prepare_data_profil.setKisiisim(dataArrayProfil.get(posForBegeni).getKisiisim());
                        prepare_data_profil.setHangisiir(dataArrayProfil.get(posForBegeni).getHangisiir());
                        prepare_data_profil.setOkuma(dataArrayProfil.get(posForBegeni).getOkuma());
                        int risks = Integer.parseInt(dataArrayProfil.get(posForBegeni).getKalp());
                        risks++;
                        yeniSayi = ""+risks;
                        prepare_data_profil.setKalp(yeniSayi);
                        prepare_data_profil.setkisifoto(dataArrayProfil.get(posForBegeni).getkisifoto());
                        prepare_data_profil.setTuy(dataArrayProfil.get(posForBegeni).getTuy());
                        prepare_data_profil.setUrunNedir(dataArrayProfil.get(posForBegeni).getUrunNedir());
                        prepare_data_profil.setGorulduMu(dataArrayProfil.get(posForBegeni).getGorulduMu());
                        prepare_data_profil.setBegendimMi("1");
                        prepare_data_profil.setFiyat(dataArrayProfil.get(posForBegeni).getFiyat());
                        dataArrayProfil.set(posForBegeni, prepare_data_profil);
                        adapter.notifyDataSetChanged();
                        animFadein = AnimationUtils.loadAnimation(TelrizaStoreTuyler.this, R.anim.kalpgibi);
                        kalp.setAnimation(animFadein);
                        kalp.startAnimation(animFadein);

                    } else {

                        prepare_data_profil = new TelrizaStoreData();

                        prepare_data_profil.setSiiryolu(dataArrayProfil.get(posForBegeni).getSiirYolu());
                        prepare_data_profil.setBaslik(dataArrayProfil.get(posForBegeni).getBaslik());
                        prepare_data_profil.setOkuma(dataArrayProfil.get(posForBegeni).getOkuma());
                        prepare_data_profil.setSiir(dataArrayProfil.get(posForBegeni).getSiir());
                        prepare_data_profil.setKisiisim(dataArrayProfil.get(posForBegeni).getKisiisim());
                        int risks = Integer.parseInt(dataArrayProfil.get(posForBegeni).getKalp());
                        if (risks == 0) {
                            yeniSayi = "" + risks;
                        } else {
                            risks--;
                            yeniSayi = "" + risks;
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
                        animFadein = AnimationUtils.loadAnimation(TelrizaStoreTuyler.this, R.anim.top_bottom);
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
            break;


            case R.id.textView63: {
                // The likers dialog opens only when the row's like count is not "0"; a row with
                // "0" likes gives no response at all.
                if (!dataArrayProfil.get(position).getKalp().equals("0")) {
                    AlertDialog.Builder builder = new AlertDialog.Builder(TelrizaStoreTuyler.this);
                    LayoutInflater factory = (LayoutInflater) getSystemService(LAYOUT_INFLATER_SERVICE);

                    final View alert = factory.inflate(R.layout.alert_begeni, null);
                    // lvForBegeni, send_kayitid_for_begenenler_al and prog must be set before
                    // begenenlerAl, because its callbacks read them.
                    lvForBegeni = alert.findViewById(R.id.lvforbegeni);
                    send_kayitid_for_begenenler_al = dataArrayProfil.get(position).getHangisiir();
                    prog = alert.findViewById(R.id.progressBar2);
                    prog.setVisibility(View.VISIBLE);

                    begenenlerAl();


                    // The OK button only closes the dialog; the likers request keeps running even
                    // if the dialog is closed first.
                    builder.setPositiveButton(getText(R.string.tmm).toString(), new DialogInterface.OnClickListener() {
                        @Override
                        public void onClick(DialogInterface dialog, int whichButton) {

                        }
                    });

                    builder.setView(alert);

                    AlertDialog dialoggg = builder.create();
                    dialoggg.show();

                    dialoggg.getButton(DialogInterface.BUTTON_NEGATIVE);

                    dialoggg.getButton(DialogInterface.BUTTON_POSITIVE);


                }
            }
            break;

        }




    }


    /**
     * Posts a like toggle for the row chosen by the caller. Both fields are copied into finals
     * now, because Volley calls getParams later, when another tap may already have overwritten the
     * fields. The reply is ignored, so the local count is never corrected from the server.
     */
    private void sendBegeni() {
        final String hangiSiir = sendBegeniHangiKayit;
        final String sahipId = karsitarafidfortoplambegeniartir;

        StringRequest stringRequest = new StringRequest(Request.Method.POST, "https://www.poetry-server.example/telriza/begenForStoreG.php",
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
            protected Map<String, String> getParams() {

                Map<String, String> stringStringMap = new HashMap<>();
                stringStringMap.put("kisi_id_telriza", kisiid);
                stringStringMap.put("hangi_siir", hangiSiir);
                stringStringMap.put("toplam_begeni_icin_kisiidal", sahipId );
                stringStringMap.put("token", usertoken);

                return stringStringMap;
            }
        };
        // No wait limit on the first try and one retry, so a slow server may receive the same
        // toggle twice.
        stringRequest.setRetryPolicy(new DefaultRetryPolicy(0, 1, 1));
        MySingleton.getmInstance(TelrizaStoreTuyler.this).addToRequestque(stringRequest);

    }



    /**
     * Loads the likers of send_kayitid_for_begenenler_al into the open dialog's lvForBegeni and
     * hides its spinner when done.
     */
    private void begenenlerAl() {


        StringRequest stringRequest = new StringRequest(Request.Method.POST, "https://www.poetry-server.example/telriza/BegenenlerAlG.php",
                new Response.Listener<String>() {
                    @Override
                    public void onResponse(String response) {
                        gelenlerJsonForBegenenler = response;

                        if (gelenlerJsonForBegenenler != null) {

                            try {

                                JSONObject jsonObject = new JSONObject(gelenlerJsonForBegenenler);
                                // A missing telrizaBegenenler key throws JSONException; the catch
                                // then only hides the spinner, leaving the dialog's list empty.
                                gelenkayitlarForBegenenler = jsonObject.getJSONArray(TAG_BEGENENLER_ANAKISIM_PROFIL);
                                // A new list on each response, so likers from an earlier dialog
                                // are not carried over.
                                dataArrayForBegenilerprofil = new ArrayList<>();

                                for (int ssd = 0; ssd < gelenkayitlarForBegenenler.length(); ssd++) {

                                    JSONObject ch = gelenkayitlarForBegenenler.getJSONObject(ssd);
                                    gelen_begenen_kisi_id = ch.getString(TAG_BEGENEN_KISI_ID_PROFIL);
                                    begenen_isim = ch.getString(TAG_BEGENEN_ISIM_PROFIL);


                                    // Each entry becomes one BegenilerData holding the liker's id
                                    // and name, in server order.
                                    prepare_begeniler_profil = new BegenilerData();
                                    prepare_begeniler_profil.setKisiidforfoto(gelen_begenen_kisi_id);
                                    prepare_begeniler_profil.setIsim(begenen_isim);
                                    dataArrayForBegenilerprofil.add(prepare_begeniler_profil);

                                }


                                // The adapter is set once, after the loop; an empty array gives an
                                // empty list.
                                lvForBegeni.setAdapter(new BegenilerForAdapter(TelrizaStoreTuyler.this, dataArrayForBegenilerprofil));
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
                // A network failure hides the spinner and shows the noi toast, while the dialog
                // stays open.
                prog.setVisibility(View.GONE);
                displayToast(getText(R.string.noi).toString());
            }
        }) {
            @Override
            protected Map<String, String> getParams() {

                Map<String, String> stringStringMap = new HashMap<>();
                stringStringMap.put("kisi_id_telriza", kisiid);
                stringStringMap.put("hangi_siir", send_kayitid_for_begenenler_al);
                stringStringMap.put("token", usertoken);
                return stringStringMap;

            }
        };
        MySingleton.getmInstance(TelrizaStoreTuyler.this).addToRequestque(stringRequest);
    }



    @Override
    public void onBackPressed() {
        // super finishes this screen; the main store screen is then opened in its place.
        super.onBackPressed();
        startActivity(new Intent(TelrizaStoreTuyler.this, TelrizaStore.class));
        finish();
    }


    /**
     * Short toast at the bottom center, lifted 72 px above the bottom edge.
     */
    private void displayToast(String to) {
        Toast toast = Toast.makeText(getBaseContext(), to, Toast.LENGTH_SHORT);
        toast.setGravity(Gravity.BOTTOM | Gravity.CENTER_HORIZONTAL, 0, 72);
        toast.show();
    }


    private void Connected() {
        ConnectivityManager cm =
                (ConnectivityManager) getSystemService(Context.CONNECTIVITY_SERVICE);

        NetworkInfo activeNetwork = cm.getActiveNetworkInfo();
        isConnected = activeNetwork != null &&
                activeNetwork.isConnectedOrConnecting();


    }

    /**
     * Marks a row as seen the first time it scrolls into view, and tells the server. Rows past
     * index 4 are throttled with the shared lastClickTime: within 1000 ms of the last accepted
     * call, an already-seen row returns early, while an unseen row always passes and resets the
     * clock.
     */
    public void onEnter(int tag) {

        if (tag > 4) {

            if (SystemClock.elapsedRealtime() - TelrizaStoreTuyler.lastClickTime < 1000 && !dataArrayProfil.get(tag).getGorulduMu().equals("0")){
                return;
            }
            TelrizaStoreTuyler.lastClickTime = SystemClock.elapsedRealtime();

        }

        // Skips rows whose kisifoto equals the user's own id and rows already marked. Otherwise it
        // replaces the row with a copy whose GorulduMu is "1", so the request below goes out at
        // most once per row per load.
        if(!dataArrayProfil.get(tag).getkisifoto().equals(kisiid) && dataArrayProfil.get(tag).getGorulduMu().equals("0")) {

            prepare_data_profil = new TelrizaStoreData();

            prepare_data_profil.setSiiryolu(dataArrayProfil.get(tag).getSiirYolu());
            prepare_data_profil.setBaslik(dataArrayProfil.get(tag).getBaslik());
            prepare_data_profil.setKisiisim(dataArrayProfil.get(tag).getKisiisim());
            prepare_data_profil.setSiir(dataArrayProfil.get(tag).getSiir());
            prepare_data_profil.setOkuma(dataArrayProfil.get(tag).getOkuma());
            prepare_data_profil.setKalp(dataArrayProfil.get(tag).getKalp());
            prepare_data_profil.setkisifoto(dataArrayProfil.get(tag).getkisifoto());
            prepare_data_profil.setHangisiir(dataArrayProfil.get(tag).getHangisiir());
            prepare_data_profil.setUrunNedir(dataArrayProfil.get(tag).getUrunNedir());
            prepare_data_profil.setTuy(dataArrayProfil.get(tag).getTuy());
            prepare_data_profil.setBegendimMi(dataArrayProfil.get(tag).getBegendimMi());
            prepare_data_profil.setFiyat(dataArrayProfil.get(tag).getFiyat());

            // Every other field is copied unchanged, so only the seen flag differs from the old
            // row.
            prepare_data_profil.setGorulduMu("1");
            dataArrayProfil.set(tag, prepare_data_profil);
            adapter.notifyDataSetChanged();

            // Posts kisi_id, the row's hangisiir and token; the response is not read.
            StringRequest stringRequest = new StringRequest(Request.Method.POST, "https://www.poetry-server.example/telriza/okumaEkleStoreG.php",
                    new Response.Listener<String>() {

                        @Override
                        public void onResponse(String response) {

                        }

                    }, new Response.ErrorListener() {

                @Override
                public void onErrorResponse(VolleyError error) {
                }

            }) {
                protected Map<String, String> getParams() {
                    Map<String, String> stringStringMap = new HashMap<>();
                    stringStringMap.put("kisi_id", kisiid);
                    // getParams runs later and reads the row at tag as it is then; rows are
                    // replaced, not reordered, so this is still the same record.
                    stringStringMap.put("hangi_siir", dataArrayProfil.get(tag).getHangisiir());
                    stringStringMap.put("token",usertoken);
                    return stringStringMap;
                }

            };

            stringRequest.setRetryPolicy(new DefaultRetryPolicy(0, 1, 1));
            MySingleton.getmInstance(TelrizaStoreTuyler.this).addToRequestque(stringRequest);

        }

    }

    public void onExit(int tag) {

    }

    /**
     * Activity-level long-click callback. listView's long presses go to the anonymous listener
     * from onCreate, which replaced this one.
     */
    @Override
    public boolean onItemLongClick(AdapterView<?> parent, View view, int position, long id) {
        return false;
    }

    public String getCurrentTimeYeni() {

        long dateZoneOffset = System.currentTimeMillis();
        Calendar cal = Calendar.getInstance();
        cal.setTimeInMillis(dateZoneOffset);

        String DateFormaT = "dd-MM HH:mm";
        SimpleDateFormat dateFormat = new SimpleDateFormat(DateFormaT);
        return dateFormat.format(cal.getTime());
    }



    /**
     * Asks the server whether the user already owns the row's item before billing starts. "0"
     * means not owned yet and starts the billing query for tuypaketi; "1" shows the aynituy toast;
     * any other body only hides the spinner. It sends kisi_id and hangi_urun but no token.
     */
    private void tuyKontrol(final String hangiPaket, final String tuypaketi) {

        StringRequest stringRequest = new StringRequest(Request.Method.POST, "https://www.poetry-server.example/telriza/telrizaStoreTuyKontrol.php",
                new Response.Listener<String>() {
                    @Override
                    public void onResponse(String response) {
                        progressBarSatin.setVisibility(View.INVISIBLE);

                        if(response.equals("0")){

                            // Reads hangisiir at posForBegeni when the response arrives; this
                            // equals hangiPaket unless another row was tapped in the meantime.
                            GetSingleInAppDetail(tuypaketi,dataArrayProfil.get(posForBegeni).getHangisiir());


                        }else if(response.equals("1")){

                            displayToast(getText(R.string.aynituy).toString());

                        }
                    }
                }, new Response.ErrorListener() {
            @Override
            public void onErrorResponse(VolleyError error) {

            }
        }) {
            @Override
            protected Map<String, String> getParams() {
                Map<String, String> params = new HashMap<>();
                params.put("kisi_id", kisiid);
                params.put("hangi_urun", hangiPaket);
                return params;
            }

        };
        // Initial timeout of 0 ms, at most one retry, and backoff multiplier 1.
        stringRequest.setRetryPolicy(new DefaultRetryPolicy(0, 1, 1));
        MySingleton.getmInstance(TelrizaStoreTuyler.this).addToRequestque(stringRequest);

    }



    /**
     * Starts the billing connection that product queries and purchases need; neither callback acts
     * on the result.
     */
    private void establishConnection() {
        mBillingClient.startConnection(new BillingClientStateListener() {
            @Override
            public void onBillingSetupFinished(BillingResult billingResult) {

                if (billingResult.getResponseCode() ==  BillingClient.BillingResponseCode.OK) {

                    // The BillingClient is ready. You can query purchases here.

                }

            }

            @Override
            public void onBillingServiceDisconnected() {

            }

        });
    }

    /**
     * Consumes the purchase token so the one-time product can be bought again. consumeAsync
     * returns at once and its result is not checked; ConsumePurchase then sends a consume for the
     * same token.
     */
    private void handlePurchase(Purchase purchase) {
        ConsumeParams consumeParams = ConsumeParams.newBuilder().setPurchaseToken(purchase.getPurchaseToken()).build();

        ConsumeResponseListener listener = new ConsumeResponseListener() {
            @Override
            public void onConsumeResponse(@NonNull BillingResult billingResult, @NonNull String s) {
            }
        };

        mBillingClient.consumeAsync(consumeParams,listener);
        ConsumePurchase(purchase);

    }

    /**
     * Sends a consume request for the purchase token and ignores the result passed to the
     * listener.
     */
    private void ConsumePurchase(Purchase purchase) {
        ConsumeParams consumeParams = ConsumeParams.newBuilder().setPurchaseToken(purchase.getPurchaseToken()).build();
        mBillingClient.consumeAsync(consumeParams, new ConsumeResponseListener() {
            @Override
            public void onConsumeResponse(@NonNull BillingResult billingResult, @NonNull String s) {
            }
        });
    }

    private void buyProduct(String sku, String productType){

    }

    /**
     * Stores the product id in alinanTuy and the row's hangisiir in urunidGidecek for the
     * purchases listener, then queries details for that single INAPP product.
     */
    private void GetSingleInAppDetail(final String productId, final String forA) {
        alinanTuy = productId;
        urunidGidecek = forA;

        List<QueryProductDetailsParams.Product> inAppProducts = new ArrayList<>();
        inAppProducts.add(QueryProductDetailsParams.Product.newBuilder().setProductId(productId).setProductType(BillingClient.ProductType.INAPP).build());

        // The query holds exactly one product, so the response list has at most one entry.
        QueryProductDetailsParams queryProductDetailsParams = QueryProductDetailsParams.newBuilder().setProductList(inAppProducts).build();

        ProductDetailsResponseListener productDetailsResponseListener = new ProductDetailsResponseListener() {
            @Override
            public void onProductDetailsResponse(@NonNull BillingResult billingResult, List<ProductDetails> list) {
                // Urun bulunamazsa (ornegin baglanti yoksa) liste bos gelir
                if (list != null && !list.isEmpty()) {
                    // Only the first detail is used; it is the single product that was requested.
                    LaunchPurchaseFlow(list.get(0));
                }
            }
        };

        // The response arrives later in productDetailsResponseListener, which starts the purchase
        // flow.
        mBillingClient.queryProductDetailsAsync(queryProductDetailsParams, productDetailsResponseListener);//asenkron
    }

    /**
     * Opens the billing screen for one product from this activity; the outcome arrives in the
     * purchases listener set up in onCreate, not here.
     */
    private void LaunchPurchaseFlow(ProductDetails productDetails) {
        // An activity reference from which the billing flow will be launched.
        Activity activity = this;

        List<BillingFlowParams.ProductDetailsParams> productDetailsParamsList = new ArrayList<>();

        productDetailsParamsList.add(
                BillingFlowParams.ProductDetailsParams.newBuilder().setProductDetails(productDetails).build()
        );

        BillingFlowParams billingFlowParams = BillingFlowParams.newBuilder().setProductDetailsParamsList(productDetailsParamsList).build();

        // The returned BillingResult is not checked; a refused launch shows nothing, and the buy
        // spinner has already been hidden by tuyKontrol.
        mBillingClient.launchBillingFlow(activity, billingFlowParams);
    }




}
