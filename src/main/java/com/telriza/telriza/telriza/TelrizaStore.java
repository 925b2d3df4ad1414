/*
 * Runs the in-app store screen. It downloads up to ten store entries from the server and turns
 * each into a fixed product card in dataArrayProfil, shown through
 * TelrizaStoreAdapterOneCikarilan, and lets the user like cards, list who liked them and buy
 * items. A purchase runs in three stages: a server check method such as tuyKontrol or renkKontrol
 * asks whether the user may buy; GetSingleInAppDetail stores the product in alinanTuy and
 * urunidGidecek and starts Google Play Billing; then the purchases listener built in onCreate
 * consumes the purchase and posts it to a server endpoint chosen by alinanTuy. Likes and views
 * change dataArrayProfil at once and are sent to the server without waiting for a reply. Callbacks
 * share state through fields such as posForBegeni, kisiid and usertoken, so each response uses
 * whatever those fields hold when it arrives.
 */
package com.telriza.telriza.telriza;

import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.SharedPreferences;
import android.content.pm.ApplicationInfo;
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
import android.util.Log;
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
import com.apradanas.prismoji.PrismojiManager;
import com.apradanas.prismoji.one.PrismojiOneProvider;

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
 * Activity behind the store list. It implements the item click interface itself, and onItemClick
 * dispatches every row action by the id of the clicked view. It also owns the single BillingClient
 * that the purchase stages share.
 */
public class TelrizaStore extends AppCompatActivity implements AdapterView.OnItemClickListener, AdapterView.OnItemLongClickListener{

    private static final int MY_PERMISSIONS_REQUEST_PICK = 3;
    private static final int WRITE_PERMISSON_PICK = 4;
    private int tiklananDinlePos;
    ArrayList<BegenilerData> dataArrayForBegenilerprofil;
    /**
     * Rows shown by the adapter, one TelrizaStoreData per store card. Every like or view change
     * replaces the element at its index with a freshly built copy and then calls
     * adapter.notifyDataSetChanged, so the list index is the key that ties a row to the server
     * entry it came from.
     */
    ArrayList<TelrizaStoreData> dataArrayProfil;
    private String message,tiping;
    private Bitmap myBitmap;
    private Uri selectedImageUri;
    private JSONArray gelenkayitlarForTakipciler = null;
    /**
     * alinanTuy and urunidGidecek are written only by GetSingleInAppDetail and read later by the
     * purchases listener in onCreate. They must be set before the billing flow completes, or that
     * listener cannot tell which server endpoint to call.
     */
    private String nightMode,alinanTuy,urunidGidecek;
    private String gelenlerJsonForBegenenler = null;
    private JSONArray gelenkayitlarForBegenenler = null;
    private String siiryolu;
    /**
     * Play Billing client, built in onCreate and connected by establishConnection. Product
     * queries, the purchase flow and consume calls all go through it, and onDestroy closes it only
     * if it is ready.
     */
    private BillingClient mBillingClient;
    private int countersiir;
    private MediaPlayer mPlayer = null;
    BegenilerData prepare_begeniler_profil;
    TelrizaStoreData prepare_data_profil;
    private String isim,okuma,begendimi,okundumu;
    /**
     * kisiid is the current user's id, read from preferences in onCreate (empty string if absent).
     * It is sent with nearly every request and compared with row owner ids in onEnter.
     */
    private String yeniSayi,kisiid;
    /**
     * sendBegeniHangiKayit and karsitarafidfortoplambegeniartir are set just before each
     * sendBegeni call. They carry the liked entry's id and the value returned by the row's
     * getkisifoto.
     */
    private String siir,baslik,kisiisim,saat,sendBegeniHangiKayit,begenitoplam,karsitarafidfortoplambegeniartir;
    /**
     * Index of the row the user last acted on. The purchase check callbacks read it again when
     * their response arrives, so a second click before that response changes which row's product
     * id is used.
     */
    private int posForBegeni;
    private  String gelen_begenen_kisi_id;
    /**
     * Entry id whose likers begenenlerAl fetches. onItemClick sets it before starting the request,
     * and getParams reads it when the request body is built.
     */
    private String begenen_isim,send_kayitid_for_begenenler_al;
    private PopupMenu popupMenu;
    /**
     * List inside the likers dialog. onItemClick assigns it before calling begenenlerAl, whose
     * response fills it with a new adapter.
     */
    private ListView lvForBegeni;
    private CardView cc1;
    /**
     * prog spins inside the likers dialog. progressBarSatin is shown when a purchase check starts
     * and hidden when that check gets a response.
     */
    private ProgressBar prog,progressBarSatin;
    /**
     * Session token read from preferences in onCreate (empty string if absent). It is sent with
     * the list, like, likers, view and purchase-record requests, but not with the ownership
     * checks.
     */
    private String usertoken;
    /**
     * Adapter over dataArrayProfil. It is created only inside the KayitlariAl response, so the
     * like handlers need that response to have added at least one row before they can call
     * notifyDataSetChanged on it.
     */
    private TelrizaStoreAdapterOneCikarilan adapter;
    private Animation animFadein;
    private ImageView kalp;
    private TextView renklergecis,tuylergecis,hediyelergecis,starsgecis;
    private TextView eskitelicinyazirenklendir,fontlargecis;
    private TextView begenisayi;
    private ProgressBar pb;
    private boolean isConnected;
    private ListView listView;
    private String [] KUFURLER;
    /**
     * Static, so its value outlives the activity instance. onEnter uses it to rate-limit view
     * handling for rows past index 4.
     */
    public static long lastClickTime;
    private TextView kayityok;
    private ListView listView2;
    private String gelenlerJson = null;
    private JSONArray gelenkayitlar = null;
    private String gelenTakip;
    private JSONArray gelenkayitlarForBegeniToplam = null;
    private String gelenlerJsonForBegeniToplam = null;
    private String gideceksiirid;
    private String ingmi;
    /**
     * "Please wait" progress dialog shown while a purchase is posted to the server. Each purchase
     * branch replaces it, and only that branch's success listener dismisses it.
     */
    private MaterialDialog md;

    private ImageView foto;
    private TextView baslikisim,textViewkendisoz;
    private TextView takipciler,takip;
    private static final int IMAGE_PICK_REQUEST_CODE = 101;
    private static final int IMAGE_TAKE_PHOTO_FOR_PROFIL = 100;
    private static final int MY_PERMISSIONS_REQUEST_CAMERA = 1;
    private static final int WRITE_PERMISSON = 2;
    private String kisi_id;
    private Fragment fragment;
    private EditText forhakkimda;
    private String baslikg,siirg;
    private static final String TAG_BEGENI_TOPLAM_ANAKISIM = "poeticusers";
    private static final String TAG_BEGENI_TOPLAM= "begenisayi";

    /**
     * JSON keys of the store list response: the array name and the per-entry fields that
     * KayitlariAl copies into each card.
     */
    private static final String TAG_ANAKISIM = "telrizaStore";
    private static final String TAG_HANGI_SIIR = "hangi_siir";
    private static final String TAG_KISI_ISIM = "kisi_isim";
    private static final String TAG_OKUMA = "okuma";
    private static final String TAG_BEGENI = "begeni";
    private static final String TAG_BEGENDIMMI = "begendimi";
    private static final String TAG_OKUNDUMU = "okundumu";

    /**
     * JSON keys of the likers response, read by begenenlerAl.
     */
    private static final String TAG_BEGENENLER_ANAKISIM_PROFIL = "telrizaBegenenler";
    private static final String TAG_BEGENEN_KISI_ID_PROFIL = "kisi_id_begenen";
    private static final String TAG_BEGENEN_ISIM_PROFIL = "kisi_isim_begenen";

    private static final String TAG_TAKIPCILER_ANAKISIM_PROFIL = "telrizaTakipler";
    private static final String TAG_TAKIPCI_KISI_ID_PROFIL = "kisi_id_takipci";
    private static final String TAG_TAKIP_ISIM_PROFIL = "kisi_isim_takipci";

    private InputStream inputStream;
    private Bitmap rotatedBitmap;
    private static final String TAG_TAKIPCILER = "takipciler";
    private static final String TAG_TAKIP = "takip";
    private String image_str;
    private String kayiting;
    private String hangisiir;
    private File forOn;
    private String thumimg;
    private int toplamsayiartir;
    private String begeniForCard;
    private String cevap;
    private String pathGelen;

    /**
     * Inflates R.menu.menu but returns false, and Android does not display an options menu when
     * this method returns false.
     */
    public boolean onCreateOptionsMenu(Menu menu) {
        getMenuInflater().inflate(R.menu.menu, menu);
        return false;
    }

    /**
     * The action-bar up arrow opens MainActivity and closes this screen, instead of returning to
     * whatever screen opened the store.
     */
    public boolean onSupportNavigateUp() {

        startActivity(new Intent(TelrizaStore.this, MainActivity.class));
        finish();
        return false;
    }

    /**
     * Both branches hand the item to the superclass, so the home id gets no handling of its own
     * here.
     */
    public boolean onOptionsItemSelected(MenuItem item)
    {
        if(item.getItemId() == R.id.navigation_home)
        {

            return super.onOptionsItemSelected(item);
        }
        return super.onOptionsItemSelected(item);
    }

    /**
     * Sets the theme and layout, builds the billing client with its purchase handler, wires the
     * category links and the list, and starts loading store entries. KayitlariAl must come after
     * kisiid, usertoken, listView and dataArrayProfil are set, because its request and response
     * use all of them.
     */
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // The night theme is applied before super.onCreate and setContentView so that the inflated
        // views take its attributes. Any stored value other than "1", including the default "0",
        // keeps the normal theme.
        SharedPreferences prefsnight = getSharedPreferences("nightmode", MODE_PRIVATE);
        nightMode = prefsnight.getString("nightmode", "0");
        if (nightMode.equals("1"))
        {
            setTheme(R.style.AppThemeNight);
        }
        super.onCreate(savedInstanceState);
        setContentView(R.layout.telriza_store_new);

        // Registers the emoji provider with the emoji library so that emoji-capable views in the
        // layout can render.
        PrismojiManager.install(new PrismojiOneProvider());

        eskitelicinyazirenklendir = findViewById(R.id.TextView06);

        // Kept invisible until a buy button starts an ownership check.
        progressBarSatin = findViewById(R.id.progressBar4);
        progressBarSatin.setVisibility(View.INVISIBLE);

        // The listener passed here receives the result of every billing flow this client launches.
        // It does nothing unless the response code is OK and a purchase list is present, so a
        // cancelled or failed purchase triggers no server call.
        mBillingClient = BillingClient.newBuilder(this)
                .enablePendingPurchases()
                .setListener((billingResult, list)->{
                    int responseCode = billingResult.getResponseCode();
                    if(responseCode == BillingClient.BillingResponseCode.OK && list != null) {
                        // Each purchase is consumed first and then recorded on the server. The
                        // endpoint is chosen by alinanTuy, the product id that
                        // GetSingleInAppDetail saved. A value not matched by any branch is
                        // consumed but not recorded.
                        for(Purchase purchase : list) {
                            handlePurchase(purchase);

                            // Featured-listing purchase. It posts only kisi_id and token, with no
                            // hangi_urun, and uses the same endpoint that oneCikarim calls
                            // directly for its listed accounts.
                            if (alinanTuy.equals("one_cikarma"))
                            {
                                // Progress dialog stays up until the server answers. Only the
                                // success listener dismisses it, and the error listener is empty.
                                md = new MaterialDialog.Builder(this)
                                        .content(getText(R.string.lutfenbekleyin).toString())
                                        .widgetColorRes(R.color.colorPrimaryDark)
                                        .progress(true, 0)
                                        .show();

                                StringRequest stringRequest = new StringRequest(Request.Method.POST, "https://api.telriza.example/telriza/telrizaStoreOneCikarAlDevamG.php",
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
                                        }) {
                                    @Override
                                    protected Map<String, String> getParams() throws AuthFailureError {
                                        Map<String, String> params = new HashMap<String, String>();

                                        params.put("kisi_id", kisiid);
                                        params.put("token", usertoken);

                                        return params;
                                    }
                                };

                                // Timeout of 0 ms, at most one retry and a backoff multiplier of
                                // 1. Every write request in this class uses the same policy.
                                stringRequest.setRetryPolicy(
                                        new DefaultRetryPolicy(
                                                0, 1, 1f
                                        )
                                );

                                // Queued on the shared Volley queue from MySingleton; the response
                                // listeners run later on the main thread.
                                MySingleton.getmInstance(this).addToRequestque(stringRequest);

                            }
                            else if (alinanTuy.equals("kristal_tuy"))
                            {
                                // Feather item ("kristal_tuy"). It posts kisi_id, hangi_urun (the
                                // entry id saved in urunidGidecek) and token, and the reply only
                                // closes the dialog.
                                md = new MaterialDialog.Builder(this)
                                        .content(getText(R.string.lutfenbekleyin).toString())
                                        .widgetColorRes(R.color.colorPrimaryDark)
                                        .progress(true, 0)
                                        .show();

                                StringRequest stringRequest = new StringRequest(Request.Method.POST, "https://api.telriza.example/telriza/telrizaStoreTuyAlG.php",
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
                                        }) {
                                    @Override
                                    protected Map<String, String> getParams() throws AuthFailureError {
                                        Map<String, String> params = new HashMap<String, String>();

                                        params.put("kisi_id", kisiid);
                                        params.put("hangi_urun", urunidGidecek);
                                        params.put("token", usertoken);

                                        return params;
                                    }
                                };

                                stringRequest.setRetryPolicy(
                                        new DefaultRetryPolicy(
                                                0, 1, 1f
                                        )
                                );

                                MySingleton.getmInstance(this).addToRequestque(stringRequest);

                            }
                            else if (alinanTuy.equals("el_yazisi"))
                            {
                                // Handwriting font item ("el_yazisi"). Same body as the other item
                                // purchases: kisi_id, the saved urunidGidecek as hangi_urun, and
                                // token.
                                md = new MaterialDialog.Builder(this)
                                        .content(getText(R.string.lutfenbekleyin).toString())
                                        .widgetColorRes(R.color.colorPrimaryDark)
                                        .progress(true, 0)
                                        .show();

                                StringRequest stringRequest = new StringRequest(Request.Method.POST, "https://api.telriza.example/telriza/telrizaStoreElYaziAlG.php",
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
                                        }) {
                                    @Override
                                    protected Map<String, String> getParams() throws AuthFailureError {
                                        Map<String, String> params = new HashMap<String, String>();

                                        params.put("kisi_id", kisiid);
                                        params.put("hangi_urun", urunidGidecek);
                                        params.put("token", usertoken);

                                        return params;
                                    }
                                };

                                stringRequest.setRetryPolicy(
                                        new DefaultRetryPolicy(
                                                0, 1, 1f
                                        )
                                );

                                MySingleton.getmInstance(this).addToRequestque(stringRequest);

                            }
                            else if (alinanTuy.equals("mavi"))
                            {
                                // Colour item ("mavi"). It records the bought colour entry on the
                                // server, and the reply only closes the dialog.
                                md = new MaterialDialog.Builder(this)
                                        .content(getText(R.string.lutfenbekleyin).toString())
                                        .widgetColorRes(R.color.colorPrimaryDark)
                                        .progress(true, 0)
                                        .show();

                                StringRequest stringRequest = new StringRequest(Request.Method.POST, "https://api.telriza.example/telriza/telrizaStoreRenkAlG.php",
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
                                        }) {
                                    @Override
                                    protected Map<String, String> getParams() throws AuthFailureError {
                                        Map<String, String> params = new HashMap<String, String>();

                                        params.put("kisi_id", kisiid);
                                        params.put("hangi_urun", urunidGidecek);
                                        params.put("token", usertoken);

                                        return params;
                                    }
                                };

                                stringRequest.setRetryPolicy(
                                        new DefaultRetryPolicy(
                                                0, 1, 1f
                                        )
                                );

                                MySingleton.getmInstance(this).addToRequestque(stringRequest);

                            }

                            else if (alinanTuy.equals("siir_hakki_bir"))
                            {
                                // Small poem-allowance pack ("siir_hakki_bir"). siirhakkikontrol
                                // starts it when called with "ikihak", the button on row 5.
                                md = new MaterialDialog.Builder(this)
                                        .content(getText(R.string.lutfenbekleyin).toString())
                                        .widgetColorRes(R.color.colorPrimaryDark)
                                        .progress(true, 0)
                                        .show();

                                StringRequest stringRequest = new StringRequest(Request.Method.POST, "https://api.telriza.example/telriza/siirHakkiEkleG.php",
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
                                        }) {
                                    @Override
                                    protected Map<String, String> getParams() throws AuthFailureError {
                                        Map<String, String> params = new HashMap<String, String>();

                                        params.put("kisi_id", kisiid);
                                        params.put("hangi_urun", urunidGidecek);
                                        params.put("token", usertoken);

                                        return params;
                                    }
                                };

                                stringRequest.setRetryPolicy(
                                        new DefaultRetryPolicy(
                                                0, 1, 1f
                                        )
                                );

                                MySingleton.getmInstance(this).addToRequestque(stringRequest);

                            }
                            else if (alinanTuy.equals("siir_hakki_dort"))
                            {
                                // Larger poem-allowance pack ("siir_hakki_dort"). siirhakkikontrol
                                // starts it for any hangihak other than "ikihak", which here means
                                // row 6.
                                md = new MaterialDialog.Builder(this)
                                        .content(getText(R.string.lutfenbekleyin).toString())
                                        .widgetColorRes(R.color.colorPrimaryDark)
                                        .progress(true, 0)
                                        .show();

                                StringRequest stringRequest = new StringRequest(Request.Method.POST, "https://api.telriza.example/telriza/siirHakkiEkleDortG.php",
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
                                        }) {
                                    @Override
                                    protected Map<String, String> getParams() throws AuthFailureError {
                                        Map<String, String> params = new HashMap<String, String>();

                                        params.put("kisi_id", kisiid);
                                        params.put("hangi_urun", urunidGidecek);
                                        params.put("token", usertoken);

                                        return params;
                                    }
                                };

                                stringRequest.setRetryPolicy(
                                        new DefaultRetryPolicy(
                                                0, 1, 1f
                                        )
                                );

                                MySingleton.getmInstance(this).addToRequestque(stringRequest);

                            }

                            else if (alinanTuy.equals("reklam"))
                            {
                                // Ad-removal item ("reklam"). Unlike most branches, its success
                                // listener also writes a local flag before closing the dialog.
                                md = new MaterialDialog.Builder(this)
                                        .content(getText(R.string.lutfenbekleyin).toString())
                                        .widgetColorRes(R.color.colorPrimaryDark)
                                        .progress(true, 0)
                                        .show();

                                StringRequest stringRequest = new StringRequest(Request.Method.POST, "https://api.telriza.example/telriza/telrizaStoreReklamKapamaG.php",
                                        new Response.Listener<String>() {
                                            @Override
                                            public void onResponse(String response) {

                                                // Stores "1" under "reklam" in the "sharedreklam"
                                                // preferences. It is written only after the server
                                                // accepts the purchase, so a failed request leaves
                                                // the flag unchanged. commit writes synchronously.
                                                SharedPreferences shared = getSharedPreferences("sharedreklam", MODE_PRIVATE);
                                                SharedPreferences.Editor editor = shared.edit();
                                                editor.putString("reklam", "1");
                                                editor.commit();

                                                md.dismiss();


                                            }
                                        },
                                        new Response.ErrorListener() {
                                            @Override
                                            public void onErrorResponse(VolleyError error) {


                                            }
                                        }) {
                                    @Override
                                    protected Map<String, String> getParams() throws AuthFailureError {
                                        Map<String, String> params = new HashMap<String, String>();

                                        params.put("kisi_id", kisiid);
                                        params.put("hangi_urun", urunidGidecek);
                                        params.put("token", usertoken);

                                        return params;
                                    }
                                };

                                stringRequest.setRetryPolicy(
                                        new DefaultRetryPolicy(
                                                0, 1, 1f
                                        )
                                );

                                MySingleton.getmInstance(this).addToRequestque(stringRequest);

                            }
                            else if (alinanTuy.equals("sinirsiz_siir"))
                            {
                                // Unlimited-poems item ("sinirsiz_siir"). It posts the usual
                                // kisi_id, hangi_urun and token, and the reply only closes the
                                // dialog.
                                md = new MaterialDialog.Builder(this)
                                        .content(getText(R.string.lutfenbekleyin).toString())
                                        .widgetColorRes(R.color.colorPrimaryDark)
                                        .progress(true, 0)
                                        .show();

                                StringRequest stringRequest = new StringRequest(Request.Method.POST, "https://api.telriza.example/telriza/telrizaStoreSinirsizAl.php",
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
                                        }) {
                                    @Override
                                    protected Map<String, String> getParams() throws AuthFailureError {
                                        Map<String, String> params = new HashMap<String, String>();

                                        params.put("kisi_id", kisiid);
                                        params.put("hangi_urun", urunidGidecek);
                                        params.put("token", usertoken);

                                        return params;
                                    }
                                };

                                stringRequest.setRetryPolicy(
                                        new DefaultRetryPolicy(
                                                0, 1, 1f
                                        )
                                );

                                MySingleton.getmInstance(this).addToRequestque(stringRequest);

                            }

                            else if (alinanTuy.equals("premium"))
                            {
                                // Premium item ("premium"). It records the purchase on the server
                                // and on success sets the same ad flag as the "reklam" branch.
                                md = new MaterialDialog.Builder(this)
                                        .content(getText(R.string.lutfenbekleyin).toString())
                                        .widgetColorRes(R.color.colorPrimaryDark)
                                        .progress(true, 0)
                                        .show();

                                StringRequest stringRequest = new StringRequest(Request.Method.POST, "https://api.telriza.example/telriza/telrizaStorePremiumAl.php",
                                        new Response.Listener<String>() {
                                            @Override
                                            public void onResponse(String response) {

                                                // Premium also sets "reklam" to "1" in
                                                // "sharedreklam", so either purchase leads to the
                                                // same stored value.
                                                SharedPreferences shared = getSharedPreferences("sharedreklam", MODE_PRIVATE);
                                                SharedPreferences.Editor editor = shared.edit();
                                                editor.putString("reklam", "1");
                                                editor.commit();

                                                md.dismiss();


                                            }
                                        },
                                        new Response.ErrorListener() {
                                            @Override
                                            public void onErrorResponse(VolleyError error) {


                                            }
                                        }) {
                                    @Override
                                    protected Map<String, String> getParams() throws AuthFailureError {
                                        Map<String, String> params = new HashMap<String, String>();

                                        params.put("kisi_id", kisiid);
                                        params.put("hangi_urun", urunidGidecek);
                                        params.put("token", usertoken);

                                        return params;
                                    }
                                };

                                stringRequest.setRetryPolicy(
                                        new DefaultRetryPolicy(
                                                0, 1, 1f
                                        )
                                );

                                MySingleton.getmInstance(this).addToRequestque(stringRequest);

                            }

                        }
                    }
                }).build();

        // Starts the billing connection early so that it can be ready when a buy button is
        // pressed. GetSingleInAppDetail assumes the client is connected.
        establishConnection();

        // ingmi is "tr" only when the ingmikontrol resource equals "tr"; every other resource
        // value gives "ing".
        String ingrenkmi2 = getText(R.string.ingmikontrol).toString();

        if (ingrenkmi2.equals("tr"))
        {
            ingmi = "tr";
        }
        else
        {
            ingmi = "ing";
        }

        KUFURLER = getResources().getStringArray(R.array.KUFURLERveFuncord);

        // Each of the five category links opens its own store screen and finishes this one, so
        // Back from that screen does not return here.
        tuylergecis = findViewById(R.id.TextView07);
        tuylergecis.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                Intent menuIntent = new Intent(TelrizaStore.this, TelrizaStoreTuyler.class);
                startActivity(menuIntent);
                finish();

            }
        });

        fontlargecis = findViewById(R.id.TextView08);
        fontlargecis.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                Intent menuIntent = new Intent(TelrizaStore.this, TelrizaStoreFontlar.class);
                startActivity(menuIntent);
                finish();

            }
        });

        renklergecis = findViewById(R.id.TextView09);
        renklergecis.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                Intent menuIntent = new Intent(TelrizaStore.this, TelrizaStoreRenkler.class);
                startActivity(menuIntent);
                finish();

            }
        });

        starsgecis = findViewById(R.id.TextViewstars);
        starsgecis.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                Intent menuIntent = new Intent(TelrizaStore.this, TelrizaStoreStars.class);
                startActivity(menuIntent);
                finish();

            }
        });

        hediyelergecis = findViewById(R.id.TextViewgifts);
        hediyelergecis.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                Intent menuIntent = new Intent(TelrizaStore.this, TelrizaStoreGifts.class);
                startActivity(menuIntent);
                finish();

            }
        });

        // Below API level 20 (KITKAT_WATCH) the category links are painted blue, and the first one
        // is also underlined.
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.KITKAT_WATCH)
        {
            eskitelicinyazirenklendir.setTextColor(Color.BLUE);
            eskitelicinyazirenklendir.setPaintFlags(eskitelicinyazirenklendir.getPaintFlags() | Paint.UNDERLINE_TEXT_FLAG);
            tuylergecis.setTextColor(Color.BLUE);
            fontlargecis.setTextColor(Color.BLUE);
            renklergecis.setTextColor(Color.BLUE);
            starsgecis.setTextColor(Color.BLUE);
            hediyelergecis.setTextColor(Color.BLUE);
        }

        kalp = findViewById(R.id.kalpp);

        pb =  findViewById(R.id.progressbar);

        setTitle("Telriza Store");

        // Shows the up arrow. A press goes to onSupportNavigateUp, which opens MainActivity.
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);

        // User id from "sharedpoemiaid". If it is missing, kisiid becomes "" and is sent as-is in
        // every request.
        SharedPreferences prefskisi = getSharedPreferences("sharedpoemiaid", MODE_PRIVATE);
        kisiid = prefskisi.getString("poemiano","");

        // Token from the "usertoken" preferences, "" when absent.
        SharedPreferences prefsuser = getSharedPreferences("usertoken", MODE_PRIVATE);
        usertoken = prefsuser.getString("usertoken","");

        listView = findViewById(R.id.listView3);
        listView.setClickable(true);
        listView.setLongClickable(true);


        // The list must exist before KayitlariAl, because the response appends cards to it.
        dataArrayProfil = new ArrayList<>();
        KayitlariAl();

        // Registers this activity for taps and long presses. The long-press registration is
        // replaced a few lines below.
        listView.setOnItemClickListener(this);
        listView.setOnItemLongClickListener(this);

        // Tracks which rows enter the visible window and calls onEnter for each newly shown row.
        // onEnter marks unseen cards as seen and records the view on the server.
        listView.setOnScrollListener(new AbsListView.OnScrollListener() {
            // Both start at 0, so on the first callback row 0 never counts as entering. For
            // example, first=0 with 5 visible rows gives last=4 and calls onEnter for rows 1 to 4
            // only.
            int oldFirstVisibleItem = 0;
            int oldLastVisibleItem = 0;
            // Called when the list is scrolled
            public void onScroll(AbsListView view, int firstVisibleItem, int visibleItemCount, int totalItemCount) {
                // Scrolling down moves the top edge forward; each row that has left the top is
                // reported to onExit. For example, old first 2 and new first 4 call onExit(2) and
                // onExit(3).
                if (firstVisibleItem > oldFirstVisibleItem) {
                    for (int i = oldFirstVisibleItem; i < firstVisibleItem; i++) {
                        onExit(i);
                    }
                }

                // Scrolling up brings rows back in at the top. For example, old first 3 and new
                // first 1 call onEnter(1) and onEnter(2).
                if (firstVisibleItem < oldFirstVisibleItem) {
                    for (int i = firstVisibleItem; i < oldFirstVisibleItem; i++) {
                        onEnter(i);
                    }
                }
                // Index of the last visible row. For example, first 4 with 3 visible rows gives 4
                // + 3 - 1 = 6.
                int lastVisibleItem = (firstVisibleItem + visibleItemCount-1);
                if (lastVisibleItem < oldLastVisibleItem){
                    for (int i = oldLastVisibleItem; i <= lastVisibleItem; i++){
                        onExit(i);
                    }
                }
                // Rows newly shown at the bottom are entered one by one. For example, old last 5
                // and new last 7 call onEnter(6) and onEnter(7).
                if (lastVisibleItem > oldLastVisibleItem){
                    for (int i = oldLastVisibleItem + 1; i <= lastVisibleItem; i++){
                        onEnter(i);
                    }
                }
                // Saves this window so that the next callback compares against it.
                oldFirstVisibleItem = firstVisibleItem;
                oldLastVisibleItem = lastVisibleItem;
            }
            public void onScrollStateChanged(AbsListView arg0, int arg1) {
            }
        });

        // A ListView holds one long-click listener, so this replaces the activity registered
        // above. A long press on any row toggles its like, and the method returns true so that the
        // press does not also count as a tap.
        listView.setOnItemLongClickListener(new AdapterView.OnItemLongClickListener() {
            @Override
            public boolean onItemLongClick(AdapterView<?> adapterView, View view, final int i, long l) {

                // Sets the fields sendBegeni reads and sends the toggle to the server first. The
                // server call does not depend on whether the row is currently liked.
                sendBegeniHangiKayit = dataArrayProfil.get(i).getHangisiir();
                posForBegeni = i;
                karsitarafidfortoplambegeniartir = dataArrayProfil.get(i).getkisifoto();
                sendBegeni();

                // "0" means not yet liked. The row is rebuilt with every field copied, and only
                // the count and the liked flag change.
                if (dataArrayProfil.get(posForBegeni).getBegendimMi().equals("0")) {

                    prepare_data_profil = new TelrizaStoreData();
                    prepare_data_profil.setSiiryolu(dataArrayProfil.get(posForBegeni).getSiirYolu());
                    prepare_data_profil.setBaslik(dataArrayProfil.get(posForBegeni).getBaslik());
                    prepare_data_profil.setSiir(dataArrayProfil.get(posForBegeni).getSiir());
                    prepare_data_profil.setKisiisim(dataArrayProfil.get(posForBegeni).getKisiisim());
                    prepare_data_profil.setHangisiir(dataArrayProfil.get(posForBegeni).getHangisiir());
                    prepare_data_profil.setOkuma((dataArrayProfil.get(posForBegeni).getOkuma()));
                    // getKalp must hold a decimal integer string, because parseInt throws
                    // otherwise. For example, "12" becomes "13".
                    int eskiSayi2 = Integer.parseInt(dataArrayProfil.get(posForBegeni).getKalp());
                    int yeniSayi2 = eskiSayi2 + 1;
                    yeniSayi = "" + yeniSayi2;
                    prepare_data_profil.setKalp(yeniSayi);
                    prepare_data_profil.setkisifoto(dataArrayProfil.get(posForBegeni).getkisifoto());
                    prepare_data_profil.setBegendimMi("1");
                    prepare_data_profil.setTuy(dataArrayProfil.get(posForBegeni).getTuy());
                    prepare_data_profil.setUrunNedir(dataArrayProfil.get(posForBegeni).getUrunNedir());
                    prepare_data_profil.setGorulduMu(dataArrayProfil.get(posForBegeni).getGorulduMu());
                    prepare_data_profil.setFiyat(dataArrayProfil.get(posForBegeni).getFiyat());
                    // Replaces the element instead of mutating it; notifyDataSetChanged then
                    // redraws the list with the new count.
                    dataArrayProfil.set(posForBegeni, prepare_data_profil);
                    adapter.notifyDataSetChanged();
                    // Plays the like animation on the kalp view after a like.
                    animFadein = AnimationUtils.loadAnimation(TelrizaStore.this, R.anim.kalpgibi);
                    kalp.setAnimation(animFadein);
                    kalp.startAnimation(animFadein);
                } else {

                    // Unlike path. It copies the row again, lowers the count and sets the liked
                    // flag to "0".
                    prepare_data_profil = new TelrizaStoreData();
                    prepare_data_profil.setSiiryolu(dataArrayProfil.get(posForBegeni).getSiirYolu());
                    prepare_data_profil.setBaslik(dataArrayProfil.get(posForBegeni).getBaslik());
                    prepare_data_profil.setOkuma(dataArrayProfil.get(posForBegeni).getOkuma());
                    prepare_data_profil.setSiir(dataArrayProfil.get(posForBegeni).getSiir());
                    prepare_data_profil.setKisiisim(dataArrayProfil.get(posForBegeni).getKisiisim());

                    int eskiSayi2 = Integer.parseInt(dataArrayProfil.get(posForBegeni).getKalp());

                    // The count never goes below zero. "0" stays "0", while "5" becomes "4".
                    if (eskiSayi2 == 0)
                    {
                        yeniSayi = "" + eskiSayi2;
                    }
                    else
                    {
                        int yeniSayi2 = eskiSayi2 - 1;
                        yeniSayi = "" + yeniSayi2;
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

                    // A different animation marks the unlike. The listener attached below has
                    // empty callbacks, so nothing runs when it ends.
                    animFadein = AnimationUtils.loadAnimation(TelrizaStore.this, R.anim.top_bottom);
                    kalp.setAnimation(animFadein);
                    kalp.startAnimation(animFadein);

                    animFadein.setAnimationListener(new Animation.AnimationListener() {
                        @Override
                        public void onAnimationStart(Animation animation) { }
                        @Override
                        public void onAnimationEnd(Animation animation) {
                        }
                        @Override
                        public void onAnimationRepeat(Animation animation) { }
                    });

                }
                return true;
            }
        });
    }

    /**
     * Loads the store entries for kisiid and builds one card per server entry for indexes 0 to 9.
     * Card text, seller name, owner value and price come from resources or constants. Only the
     * like count, read count, liked flag, seen flag and entry id come from the server. Entries
     * past index 9 are parsed but add no card.
     */
    private void KayitlariAl() {

        StringRequest stringRequest = new StringRequest(Request.Method.POST, "https://api.telriza.example/telriza/getStoreYeniG.php",
                new Response.Listener<String>() {
                    @Override
                    public void onResponse(String response) {

                        // The progress bar is hidden whichever reply arrives. A reply of "0" is
                        // not a JSON object, so parsing it below throws and ends in the catch
                        // block.
                        gelenlerJson = response;

                        if (gelenlerJson != null) {

                            if (response.equals("0")) {

                                pb.setVisibility(View.GONE);

                            } else {

                                pb.setVisibility(View.GONE);
                            }

                                JSONObject jsonobjg = null;

                                try {

                                    // Expects an object with an array under "telrizaStore"; a
                                    // missing key or malformed text goes to the catch.
                                    jsonobjg = new JSONObject(gelenlerJson);

                                    gelenkayitlar = jsonobjg.getJSONArray(TAG_ANAKISIM);

                                    for (int i = 0; i < gelenkayitlar.length(); i++) {

                                        JSONObject o = gelenkayitlar.getJSONObject(i);

                                        // Counts every entry parsed, including those past index 9
                                        // that add no card.
                                        countersiir++;

                                        // A missing field in any entry throws JSONException and
                                        // stops the loop, so only the cards added before that
                                        // entry stay in the list.
                                        isim = o.getString(TAG_KISI_ISIM);
                                        hangisiir = o.getString(TAG_HANGI_SIIR);

                                        okuma = o.getString(TAG_OKUMA);
                                        begeniForCard = o.getString(TAG_BEGENI);
                                        begendimi = o.getString(TAG_BEGENDIMMI);
                                        okundumu = o.getString(TAG_OKUNDUMU);


                                        // Each index gets its own fixed product card, so the
                                        // server's order decides which entry id and counters
                                        // belong to which product. Index 0 is the featured
                                        // listing, 1 the feather, 2 the handwriting font, 3 the
                                        // colour, 4 ad removal, 5 and 6 the poem packs, 7
                                        // unlimited poems, 8 the chat room and 9 premium.
                                        prepare_data_profil = new TelrizaStoreData();

                                        if (i==0)
                                        {

                                            prepare_data_profil.setSiir(getText(R.string.onecikaryazi).toString());
                                            prepare_data_profil.setBaslik(getText(R.string.oneCikarilan).toString());
                                            prepare_data_profil.setKisiisim("Telriza");
                                            prepare_data_profil.setOkuma(okuma);
                                            prepare_data_profil.setKalp(begeniForCard);
                                            prepare_data_profil.setSiiryolu("0");
                                            prepare_data_profil.setBegendimMi(begendimi);
                                            // Every card uses the same fixed owner value. onEnter
                                            // compares it with kisiid to decide whether a view is
                                            // recorded.
                                            prepare_data_profil.setkisifoto("95690677");
                                            prepare_data_profil.setHangisiir(hangisiir);
                                            prepare_data_profil.setTuy("4");
                                            prepare_data_profil.setUrunNedir("Öne Çıkarılan");
                                            prepare_data_profil.setGorulduMu(okundumu);
                                            // Prices are display strings with a comma decimal.
                                            // They are not read from Play Billing, and the billing
                                            // dialog shows its own price.
                                            prepare_data_profil.setFiyat("14,99");

                                            dataArrayProfil.add(prepare_data_profil);
                                            // A new adapter is created and set after every card is
                                            // added. The last one created is the adapter the rest
                                            // of the class uses.
                                            adapter = new TelrizaStoreAdapterOneCikarilan(TelrizaStore.this, dataArrayProfil);
                                            listView.setAdapter(adapter);
                                        }
                                        else if (i==1)
                                        {
                                            prepare_data_profil.setSiir(getText(R.string.tuysecmain).toString());
                                            prepare_data_profil.setBaslik(getText(R.string.kristal).toString());
                                            prepare_data_profil.setKisiisim("Telriza");
                                            prepare_data_profil.setOkuma(okuma);
                                            prepare_data_profil.setKalp(begeniForCard);
                                            prepare_data_profil.setSiiryolu("0");
                                            prepare_data_profil.setBegendimMi(begendimi);
                                            prepare_data_profil.setkisifoto("95690677");
                                            prepare_data_profil.setHangisiir(hangisiir); //ürünid
                                            prepare_data_profil.setTuy("4");
                                            prepare_data_profil.setUrunNedir("tuy");
                                            prepare_data_profil.setGorulduMu(okundumu);
                                            prepare_data_profil.setFiyat("14,99");

                                            dataArrayProfil.add(prepare_data_profil);
                                            adapter = new TelrizaStoreAdapterOneCikarilan(TelrizaStore.this, dataArrayProfil);
                                            listView.setAdapter(adapter);
                                        }
                                        else if (i==2)
                                        {
                                            prepare_data_profil.setSiir(getText(R.string.elyazisiyazi).toString());
                                            prepare_data_profil.setBaslik(getText(R.string.elyazibaslik).toString());
                                            prepare_data_profil.setKisiisim("Telriza");
                                            prepare_data_profil.setOkuma(okuma);
                                            prepare_data_profil.setKalp(begeniForCard);
                                            prepare_data_profil.setSiiryolu("0");
                                            prepare_data_profil.setBegendimMi(begendimi);
                                            prepare_data_profil.setkisifoto("95690677");
                                            prepare_data_profil.setHangisiir(hangisiir); //ürünid
                                            prepare_data_profil.setTuy("4");
                                            prepare_data_profil.setUrunNedir("El Yazısı");
                                            prepare_data_profil.setFiyat("14,99");
                                            prepare_data_profil.setGorulduMu(okundumu);

                                            dataArrayProfil.add(prepare_data_profil);
                                            adapter = new TelrizaStoreAdapterOneCikarilan(TelrizaStore.this, dataArrayProfil);
                                            listView.setAdapter(adapter);
                                        }
                                        else if (i==3)
                                        {
                                            prepare_data_profil.setSiir(getText(R.string.renkmain).toString());
                                            prepare_data_profil.setBaslik(getText(R.string.mavirenklendirme).toString());
                                            prepare_data_profil.setKisiisim("Telriza");
                                            prepare_data_profil.setOkuma(okuma);
                                            prepare_data_profil.setKalp(begeniForCard);
                                            prepare_data_profil.setSiiryolu("0");
                                            prepare_data_profil.setBegendimMi(begendimi);
                                            prepare_data_profil.setkisifoto("95690677");
                                            prepare_data_profil.setHangisiir(hangisiir); //ürünid
                                            prepare_data_profil.setTuy("4");
                                            prepare_data_profil.setUrunNedir("Renk");
                                            prepare_data_profil.setGorulduMu(okundumu);
                                            prepare_data_profil.setFiyat("9,99");

                                            dataArrayProfil.add(prepare_data_profil);
                                            adapter = new TelrizaStoreAdapterOneCikarilan(TelrizaStore.this, dataArrayProfil);
                                            listView.setAdapter(adapter);

                                        }
                                        else if (i==4)
                                        {
                                            prepare_data_profil.setSiir(getText(R.string.teksef).toString());
                                            prepare_data_profil.setBaslik(getText(R.string.butunrek).toString());
                                            prepare_data_profil.setKisiisim("Telriza");
                                            prepare_data_profil.setOkuma(okuma);
                                            prepare_data_profil.setKalp(begeniForCard);
                                            prepare_data_profil.setSiiryolu("0");
                                            prepare_data_profil.setBegendimMi(begendimi);
                                            prepare_data_profil.setkisifoto("95690677");
                                            prepare_data_profil.setHangisiir(hangisiir); //ürünid
                                            prepare_data_profil.setTuy("4");
                                            prepare_data_profil.setUrunNedir("Reklam");
                                            prepare_data_profil.setFiyat("19,99");
                                            prepare_data_profil.setGorulduMu(okundumu);

                                            dataArrayProfil.add(prepare_data_profil);
                                            adapter = new TelrizaStoreAdapterOneCikarilan(TelrizaStore.this, dataArrayProfil);
                                            listView.setAdapter(adapter);

                                        }
                                        else if (i==5)
                                        {
                                            prepare_data_profil.setSiir(getText(R.string.ikisiir).toString());
                                            prepare_data_profil.setBaslik(getText(R.string.ikisiirbaslik).toString());
                                            prepare_data_profil.setKisiisim("Telriza");
                                            prepare_data_profil.setOkuma(okuma);
                                            prepare_data_profil.setKalp(begeniForCard);
                                            prepare_data_profil.setSiiryolu("0");
                                            prepare_data_profil.setBegendimMi(begendimi);
                                            prepare_data_profil.setkisifoto("95690677");
                                            prepare_data_profil.setHangisiir(hangisiir); //ürünid
                                            prepare_data_profil.setTuy("4");
                                            prepare_data_profil.setUrunNedir("siirhakkibir");
                                            prepare_data_profil.setFiyat("3,99");
                                            prepare_data_profil.setGorulduMu(okundumu);

                                            dataArrayProfil.add(prepare_data_profil);
                                            adapter = new TelrizaStoreAdapterOneCikarilan(TelrizaStore.this, dataArrayProfil);
                                            listView.setAdapter(adapter);

                                        }
                                        else if (i==6)
                                        {
                                            prepare_data_profil.setSiir(getText(R.string.dortsiir).toString());
                                            prepare_data_profil.setBaslik(getText(R.string.dortsiirbaslik).toString());
                                            prepare_data_profil.setKisiisim("Telriza");
                                            prepare_data_profil.setOkuma(okuma);
                                            prepare_data_profil.setKalp(begeniForCard);
                                            prepare_data_profil.setSiiryolu("0");
                                            prepare_data_profil.setBegendimMi(begendimi);
                                            prepare_data_profil.setkisifoto("95690677");
                                            prepare_data_profil.setHangisiir(hangisiir); //ürünid
                                            prepare_data_profil.setTuy("4");
                                            prepare_data_profil.setUrunNedir("siirhakkidort");
                                            prepare_data_profil.setFiyat("4,99");
                                            prepare_data_profil.setGorulduMu(okundumu);

                                            dataArrayProfil.add(prepare_data_profil);
                                            adapter = new TelrizaStoreAdapterOneCikarilan(TelrizaStore.this, dataArrayProfil);
                                            listView.setAdapter(adapter);

                                        }
                                        else if (i==7)
                                        {
                                            prepare_data_profil.setSiir(getText(R.string.sinirsizsiir).toString());
                                            prepare_data_profil.setBaslik(getText(R.string.sinirsizsiirbaslik).toString());
                                            prepare_data_profil.setKisiisim("Telriza");
                                            prepare_data_profil.setOkuma(okuma);
                                            prepare_data_profil.setKalp(begeniForCard);
                                            prepare_data_profil.setSiiryolu("0");
                                            prepare_data_profil.setBegendimMi(begendimi);
                                            prepare_data_profil.setkisifoto("95690677");
                                            prepare_data_profil.setHangisiir(hangisiir); //ürünid
                                            prepare_data_profil.setTuy("4");
                                            prepare_data_profil.setUrunNedir("sinirsizsiir");
                                            prepare_data_profil.setFiyat("29,99");
                                            prepare_data_profil.setGorulduMu(okundumu);

                                            dataArrayProfil.add(prepare_data_profil);
                                            adapter = new TelrizaStoreAdapterOneCikarilan(TelrizaStore.this, dataArrayProfil);
                                            listView.setAdapter(adapter);

                                        }

                                        else if (i==8)
                                        {
                                            // The chat-room card is added only when the dil
                                            // resource is "tr". Otherwise entry 8 adds no card and
                                            // premium, entry 9, moves to list index 8. onItemClick
                                            // matches this for position 8.
                                            String hangidil = getText(R.string.dil).toString();
                                            if(hangidil.equals("tr")) { //türkçe değilse  gösterme
                                                prepare_data_profil.setSiir("Kendi sohbet odanı kur ve binlerce şaire ulaş! Kendi sohbet odanın admini ol!");
                                                prepare_data_profil.setBaslik("Sohbet Odası");
                                                prepare_data_profil.setKisiisim("@telriza");
                                                prepare_data_profil.setOkuma(okuma);
                                                prepare_data_profil.setKalp(begeniForCard);
                                                prepare_data_profil.setSiiryolu("0");
                                                prepare_data_profil.setBegendimMi(begendimi);
                                                prepare_data_profil.setkisifoto("95690677");
                                                prepare_data_profil.setHangisiir(hangisiir); //ürünid
                                                prepare_data_profil.setTuy("4");
                                                prepare_data_profil.setUrunNedir("sohbetodasi");
                                                prepare_data_profil.setFiyat("9,99");
                                                prepare_data_profil.setGorulduMu(okundumu);

                                                dataArrayProfil.add(prepare_data_profil);
                                                adapter = new TelrizaStoreAdapterOneCikarilan(TelrizaStore.this, dataArrayProfil);
                                                listView.setAdapter(adapter);
                                            }

                                        }
                                        else if (i==9)
                                        {

                                            // Premium card, placed at list index 9 in Turkish and
                                            // index 8 in other languages, as explained above.
                                            prepare_data_profil.setSiir(getText(R.string.premium).toString());
                                            prepare_data_profil.setBaslik("Telriza Premium");
                                            prepare_data_profil.setKisiisim("Telriza");
                                            prepare_data_profil.setOkuma(okuma);
                                            prepare_data_profil.setKalp(begeniForCard);
                                            prepare_data_profil.setSiiryolu("0");
                                            prepare_data_profil.setBegendimMi(begendimi);
                                            prepare_data_profil.setkisifoto("95690677");
                                            prepare_data_profil.setHangisiir(hangisiir); //ürünid
                                            prepare_data_profil.setTuy("4");
                                            prepare_data_profil.setUrunNedir("premium");
                                            prepare_data_profil.setFiyat("159,99");
                                            prepare_data_profil.setGorulduMu(okundumu);

                                            dataArrayProfil.add(prepare_data_profil);
                                            adapter = new TelrizaStoreAdapterOneCikarilan(TelrizaStore.this, dataArrayProfil);
                                            listView.setAdapter(adapter);

                                        }

                                    }

                                } catch (JSONException e) {
                                    // Bad JSON, including the plain "0" reply, shows the generic
                                    // noi toast. Cards added before the error stay in the list.
                                    e.printStackTrace();
                                    displayToast(getText(R.string.noi).toString());
                                }

                        }
                    }
                }, new Response.ErrorListener() {
            @Override
            public void onErrorResponse(VolleyError error) {
                // On a network error the progress bar is hidden and the same generic toast is
                // shown. The list stays empty and adapter stays unset.
                pb.setVisibility(View.GONE);
                displayToast(getText(R.string.noi).toString());
            }
        }) {
            @Override
            protected Map<String, String> getParams() throws AuthFailureError {
                Map<String, String> params = new HashMap<String, String>();
                // The user is identified by kisi_id_telriza here, the same key sendBegeni and
                // begenenlerAl use. The purchase checks use kisi_id instead.
                params.put("kisi_id_telriza", kisiid);
                params.put("token", usertoken);

                return params;
            }
        };

        MySingleton.getmInstance(this).addToRequestque(stringRequest);
    }

    /**
     * The billing connection is closed only when the client is ready. A client that never
     * connected is left as it is.
     */
    @Override
    protected void onDestroy() {
        super.onDestroy();
        if (mBillingClient != null && mBillingClient.isReady()) {
            mBillingClient.endConnection();
            mBillingClient = null;
        }
    }

    /**
     * Handles taps inside a row and picks the action by the id of the clicked view: the like count
     * opens the likers dialog, three views toggle a like, and button2 starts a purchase for the
     * row's position. Any other id returns at once.
     */
    @Override
    public void onItemClick(AdapterView<?> adapterView, View view, final int pos, long id) {

        switch (view.getId()) {

            // Tapping the like count opens a dialog that lists who liked the entry.
            case R.id.textView63:

                // A count of exactly "0" means there is nobody to list, so no dialog opens.
                if (dataArrayProfil.get(pos).getKalp().equals("0")) {
                }else {

                    AlertDialog.Builder builder = new AlertDialog.Builder(TelrizaStore.this);

                    LayoutInflater inflater = (LayoutInflater) TelrizaStore.this.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
                    // Inflated with a null parent because the dialog's builder places it.
                    // lvForBegeni and prog are taken from it before begenenlerAl runs, because the
                    // response writes to both.
                    View dialogLayout = inflater.inflate(R.layout.alert_begeni, null);

                    lvForBegeni = dialogLayout.findViewById(R.id.lvforbegeni);

                    // Entry id whose likers are fetched. It must be set before begenenlerAl is
                    // queued, since the request reads it.
                    send_kayitid_for_begenenler_al = dataArrayProfil.get(pos).getHangisiir();

                    prog = dialogLayout.findViewById(R.id.progressBar2);
                    prog.setVisibility(View.VISIBLE);

                    begenenlerAl();

                    // The single button only closes the dialog, and the likers request keeps
                    // running either way.
                    builder.setPositiveButton(getText(R.string.tmm).toString(), new DialogInterface.OnClickListener() {
                        public void onClick(DialogInterface dialog, int which) { }
                    });

                    builder.setView(dialogLayout);

                    // The dialog is shown at once while the list loads; prog stays visible inside
                    // it until begenenlerAl's response or error hides it.
                    final AlertDialog dialog1 = builder.create();
                    dialog1.show();
                    final Button negativeButton = dialog1.getButton(AlertDialog.BUTTON_NEGATIVE);
                    final Button positiveButton = dialog1.getButton(AlertDialog.BUTTON_POSITIVE);

                }

                break;

            case R.id.begenlayout:

                break;

            // Heart icon: toggles the like without the animation that the other like paths play.
            case R.id.imageView12:

                sendBegeniHangiKayit  = dataArrayProfil.get(pos).getHangisiir();
                posForBegeni = pos;
                karsitarafidfortoplambegeniartir = dataArrayProfil.get(pos).getkisifoto();

                // Both branches call sendBegeni and then rebuild the row. The server request is
                // the same either way; only the local count and liked flag differ.
                if (dataArrayProfil.get(posForBegeni).getBegendimMi().equals("0")) {
                    sendBegeni();

                    prepare_data_profil = new TelrizaStoreData();
                    prepare_data_profil.setSiiryolu(dataArrayProfil.get(posForBegeni).getSiirYolu());
                    prepare_data_profil.setBaslik(dataArrayProfil.get(posForBegeni).getBaslik());
                    prepare_data_profil.setSiir(dataArrayProfil.get(posForBegeni).getSiir());
                    prepare_data_profil.setKisiisim(dataArrayProfil.get(posForBegeni).getKisiisim());
                    prepare_data_profil.setHangisiir(dataArrayProfil.get(posForBegeni).getHangisiir());
                    prepare_data_profil.setOkuma((dataArrayProfil.get(posForBegeni).getOkuma()));
                    int eskiSayi2 = Integer.parseInt(dataArrayProfil.get(posForBegeni).getKalp());
                    int yeniSayi2 = eskiSayi2 + 1;
                    yeniSayi = "" + yeniSayi2;
                    prepare_data_profil.setKalp(yeniSayi);
                    prepare_data_profil.setkisifoto(dataArrayProfil.get(posForBegeni).getkisifoto());
                    prepare_data_profil.setBegendimMi("1");
                    prepare_data_profil.setTuy(dataArrayProfil.get(posForBegeni).getTuy());
                    prepare_data_profil.setUrunNedir(dataArrayProfil.get(posForBegeni).getUrunNedir());
                    prepare_data_profil.setGorulduMu(dataArrayProfil.get(posForBegeni).getGorulduMu());
                    prepare_data_profil.setFiyat(dataArrayProfil.get(posForBegeni).getFiyat());
                    dataArrayProfil.set(posForBegeni, prepare_data_profil);
                    adapter.notifyDataSetChanged();

                }
                else {
                    sendBegeni();

                    prepare_data_profil = new TelrizaStoreData();
                    prepare_data_profil.setSiiryolu(dataArrayProfil.get(posForBegeni).getSiirYolu());
                    prepare_data_profil.setBaslik(dataArrayProfil.get(posForBegeni).getBaslik());
                    prepare_data_profil.setOkuma(dataArrayProfil.get(posForBegeni).getOkuma());
                    prepare_data_profil.setSiir(dataArrayProfil.get(posForBegeni).getSiir());
                    prepare_data_profil.setKisiisim(dataArrayProfil.get(posForBegeni).getKisiisim());

                    int eskiSayi2 = Integer.parseInt(dataArrayProfil.get(posForBegeni).getKalp());

                    if (eskiSayi2 == 0)
                    {
                        yeniSayi = "" + eskiSayi2;
                    }
                    else
                    {
                        int yeniSayi2 = eskiSayi2 - 1;
                        yeniSayi = "" + yeniSayi2;
                    }

                    prepare_data_profil.setKalp(yeniSayi);
                    prepare_data_profil.setkisifoto(dataArrayProfil.get(posForBegeni).getkisifoto());
                    prepare_data_profil.setHangisiir(dataArrayProfil.get(posForBegeni).getHangisiir());
                    prepare_data_profil.setTuy(dataArrayProfil.get(posForBegeni).getTuy());
                    prepare_data_profil.setUrunNedir(dataArrayProfil.get(posForBegeni).getUrunNedir());
                    prepare_data_profil.setGorulduMu(dataArrayProfil.get(posForBegeni).getGorulduMu());
                    prepare_data_profil.setFiyat(dataArrayProfil.get(posForBegeni).getFiyat());
                    prepare_data_profil.setBegendimMi("0");
                    dataArrayProfil.set(posForBegeni, prepare_data_profil);
                    adapter.notifyDataSetChanged();

                }

                break;

            // Buy button. Each position maps to one product check, and posForBegeni stores the row
            // so that the check's response can read its entry id.
            case R.id.button2:
                posForBegeni = pos;
                if(pos==0)
                {
                    // Purchases start only when checkLuckyPatcher finds none of its listed
                    // packages installed; otherwise the tap does nothing.
                    boolean sorunvarmi = checkLuckyPatcher();
                    if(sorunvarmi==false) {
                        //one çıkarma
                        progressBarSatin.setVisibility(View.VISIBLE);
                        // Featured listing: oneCikarim checks with the server first and may skip
                        // billing entirely for certain accounts.
                        oneCikarim();
                    }

                }
                else if(pos==1)
                {
                    boolean sorunvarmi = checkLuckyPatcher();
                    if(sorunvarmi==false) {
                        //kristal tüy
                        progressBarSatin.setVisibility(View.VISIBLE);
                        // Passes this row's entry id. On "0" tuyKontrol starts billing for
                        // "kristal_tuy".
                        tuyKontrol(dataArrayProfil.get(posForBegeni).getHangisiir());
                    }

                }
                else if(pos==2)
                {
                    boolean sorunvarmi = checkLuckyPatcher();
                    if(sorunvarmi==false) {
                        //el yazısı
                        progressBarSatin.setVisibility(View.VISIBLE);
                        elyaziKontrol(dataArrayProfil.get(posForBegeni).getHangisiir());
                    }

                }
                else if(pos==3)
                {
                    boolean sorunvarmi = checkLuckyPatcher();
                    if(sorunvarmi==false) {
                        //mavi renk
                        progressBarSatin.setVisibility(View.VISIBLE);
                        renkKontrol(dataArrayProfil.get(posForBegeni).getHangisiir());
                    }

                }
                else if(pos==4)
                {
                    boolean sorunvarmi = checkLuckyPatcher();
                    if(sorunvarmi==false) {
                        //reklam kapat
                        progressBarSatin.setVisibility(View.VISIBLE);
                        reklamKontrol(dataArrayProfil.get(posForBegeni).getHangisiir());
                    }

                }
                else if(pos==5)
                {
                    boolean sorunvarmi = checkLuckyPatcher();
                    if(sorunvarmi==false) {
                        //siir hakki iki
                        progressBarSatin.setVisibility(View.VISIBLE);
                        // Row 5 passes "ikihak", which siirhakkikontrol maps to product
                        // "siir_hakki_bir". Row 6 below passes "dorthak", which maps to
                        // "siir_hakki_dort".
                        siirhakkikontrol(dataArrayProfil.get(posForBegeni).getHangisiir(),"ikihak");
                    }

                }
                else if(pos==6)
                {
                    boolean sorunvarmi = checkLuckyPatcher();
                    if(sorunvarmi==false) {
                        //siir hakki dort
                        progressBarSatin.setVisibility(View.VISIBLE);
                        siirhakkikontrol(dataArrayProfil.get(posForBegeni).getHangisiir(),"dorthak");
                    }

                }
                else if(pos==7)
                {
                    boolean sorunvarmi = checkLuckyPatcher();
                    if(sorunvarmi==false) {
                        //sinirsiz siir
                        progressBarSatin.setVisibility(View.VISIBLE);
                        sinirsizkontrol(dataArrayProfil.get(posForBegeni).getHangisiir());
                    }

                }
                else if(pos==8)
                {
                    // Row 8 depends on language. In Turkish it is the chat-room card; otherwise
                    // the premium card sits here, since KayitlariAl skips the chat-room card.
                    boolean sorunvarmi = checkLuckyPatcher();
                    if(sorunvarmi==false) {
                        String hangidil = getText(R.string.dil).toString();
                        if(hangidil.equals("tr")) { //türkçe ise göster
                            //oda alma
                            progressBarSatin.setVisibility(View.VISIBLE);
                            odakontrol(dataArrayProfil.get(posForBegeni).getHangisiir());
                        }else{
                            // Non-Turkish builds reach premium through this branch, because no
                            // chat-room card was added.
                            progressBarSatin.setVisibility(View.VISIBLE);
                            premiumkontrol(dataArrayProfil.get(posForBegeni).getHangisiir());
                        }
                    }


                }
                else if(pos==9)
                {
                    // Row 9 exists only in Turkish, where premium follows the chat-room card at
                    // index 8.
                    boolean sorunvarmi = checkLuckyPatcher();
                    if(sorunvarmi==false) {
                        String hangidil = getText(R.string.dil).toString();
                        if(hangidil.equals("tr")) { //türkçe ise göster
                            progressBarSatin.setVisibility(View.VISIBLE);
                            premiumkontrol(dataArrayProfil.get(posForBegeni).getHangisiir());
                        }
                    }


                }

                break;

            case R.id.markbegen:

                break;

            // Another like target. It acts only when the adapter's row id for the tap is not 0,
            // then toggles with the animations used by the long-press path.
            case R.id.imageView4:

                if (id != 0) {

                    sendBegeniHangiKayit = dataArrayProfil.get(pos).getHangisiir();
                    posForBegeni = pos;

                    karsitarafidfortoplambegeniartir = dataArrayProfil.get(pos).getkisifoto();
                    // The like request is sent before the local toggle, with the same parameters
                    // whether this press likes or unlikes.
                    sendBegeni();

                    if (dataArrayProfil.get(posForBegeni).getBegendimMi().equals("0")) {

                        prepare_data_profil = new TelrizaStoreData();
                        prepare_data_profil.setSiiryolu(dataArrayProfil.get(posForBegeni).getSiirYolu());
                        prepare_data_profil.setBaslik(dataArrayProfil.get(posForBegeni).getBaslik());
                        prepare_data_profil.setSiir(dataArrayProfil.get(posForBegeni).getSiir());
                        prepare_data_profil.setKisiisim(dataArrayProfil.get(posForBegeni).getKisiisim());
                        prepare_data_profil.setHangisiir(dataArrayProfil.get(posForBegeni).getHangisiir());
                        prepare_data_profil.setOkuma((dataArrayProfil.get(posForBegeni).getOkuma()));
                        int eskiSayi2 = Integer.parseInt(dataArrayProfil.get(posForBegeni).getKalp());
                        int yeniSayi2 = eskiSayi2 + 1;
                        yeniSayi = "" + yeniSayi2;
                        prepare_data_profil.setKalp(yeniSayi);
                        prepare_data_profil.setkisifoto(dataArrayProfil.get(posForBegeni).getkisifoto());
                        prepare_data_profil.setTuy(dataArrayProfil.get(posForBegeni).getTuy());
                        prepare_data_profil.setUrunNedir(dataArrayProfil.get(posForBegeni).getUrunNedir());
                        prepare_data_profil.setBegendimMi("1");
                        prepare_data_profil.setFiyat(dataArrayProfil.get(posForBegeni).getFiyat());
                        prepare_data_profil.setGorulduMu(dataArrayProfil.get(posForBegeni).getGorulduMu());
                        dataArrayProfil.set(posForBegeni, prepare_data_profil);
                        adapter.notifyDataSetChanged();

                        animFadein = AnimationUtils.loadAnimation(this, R.anim.kalpgibi);
                        kalp.setAnimation(animFadein);
                        kalp.startAnimation(animFadein);

                    } else {

                        prepare_data_profil = new TelrizaStoreData();
                        prepare_data_profil.setSiiryolu(dataArrayProfil.get(posForBegeni).getSiirYolu());
                        prepare_data_profil.setBaslik(dataArrayProfil.get(posForBegeni).getBaslik());
                        prepare_data_profil.setOkuma(dataArrayProfil.get(posForBegeni).getOkuma());
                        prepare_data_profil.setSiir(dataArrayProfil.get(posForBegeni).getSiir());
                        prepare_data_profil.setKisiisim(dataArrayProfil.get(posForBegeni).getKisiisim());

                        int eskiSayi2 = Integer.parseInt(dataArrayProfil.get(posForBegeni).getKalp());

                        if (eskiSayi2 == 0)
                        {
                            yeniSayi = "" + eskiSayi2;
                        }
                        else
                        {
                            int yeniSayi2 = eskiSayi2 - 1;
                            yeniSayi = "" + yeniSayi2;
                        }

                        prepare_data_profil.setKalp(yeniSayi);
                        prepare_data_profil.setkisifoto(dataArrayProfil.get(posForBegeni).getkisifoto());
                        prepare_data_profil.setHangisiir(dataArrayProfil.get(posForBegeni).getHangisiir());
                        prepare_data_profil.setTuy(dataArrayProfil.get(posForBegeni).getTuy());
                        prepare_data_profil.setUrunNedir(dataArrayProfil.get(posForBegeni).getUrunNedir());
                        prepare_data_profil.setBegendimMi("0");
                        prepare_data_profil.setFiyat(dataArrayProfil.get(posForBegeni).getFiyat());
                        prepare_data_profil.setGorulduMu(dataArrayProfil.get(posForBegeni).getGorulduMu());
                        dataArrayProfil.set(posForBegeni, prepare_data_profil);
                        adapter.notifyDataSetChanged();

                        animFadein = AnimationUtils.loadAnimation(this, R.anim.top_bottom);
                        kalp.setAnimation(animFadein);
                        kalp.startAnimation(animFadein);

                        animFadein.setAnimationListener(new Animation.AnimationListener() {
                            @Override
                            public void onAnimationStart(Animation animation) { }
                            @Override
                            public void onAnimationEnd(Animation animation) {

                            }
                            @Override
                            public void onAnimationRepeat(Animation animation) { }
                        });

                    }
                }

                break;

            case R.id.kalpli_begen:

                break;

            // Same toggle as imageView4: it sends the like and flips the row when the adapter's
            // row id is not 0.
            case R.id.textOynat:

                if (id != 0) {

                    sendBegeniHangiKayit = dataArrayProfil.get(pos).getHangisiir();
                    posForBegeni = pos;
                    karsitarafidfortoplambegeniartir = dataArrayProfil.get(pos).getkisifoto();
                    sendBegeni();

                    if (dataArrayProfil.get(posForBegeni).getBegendimMi().equals("0")) {

                        prepare_data_profil = new TelrizaStoreData();
                        prepare_data_profil.setSiiryolu(dataArrayProfil.get(posForBegeni).getSiirYolu());
                        prepare_data_profil.setBaslik(dataArrayProfil.get(posForBegeni).getBaslik());
                        prepare_data_profil.setSiir(dataArrayProfil.get(posForBegeni).getSiir());
                        prepare_data_profil.setKisiisim(dataArrayProfil.get(posForBegeni).getKisiisim());
                        prepare_data_profil.setHangisiir(dataArrayProfil.get(posForBegeni).getHangisiir());
                        prepare_data_profil.setOkuma((dataArrayProfil.get(posForBegeni).getOkuma()));
                        int eskiSayi2 = Integer.parseInt(dataArrayProfil.get(posForBegeni).getKalp());
                        int yeniSayi2 = eskiSayi2 + 1;
                        yeniSayi = "" + yeniSayi2;
                        prepare_data_profil.setKalp(yeniSayi);
                        prepare_data_profil.setkisifoto(dataArrayProfil.get(posForBegeni).getkisifoto());
                        prepare_data_profil.setTuy(dataArrayProfil.get(posForBegeni).getTuy());
                        prepare_data_profil.setUrunNedir(dataArrayProfil.get(posForBegeni).getUrunNedir());
                        prepare_data_profil.setGorulduMu(dataArrayProfil.get(posForBegeni).getGorulduMu());
                        prepare_data_profil.setFiyat(dataArrayProfil.get(posForBegeni).getFiyat());
                        prepare_data_profil.setBegendimMi("1");
                        dataArrayProfil.set(posForBegeni, prepare_data_profil);
                        adapter.notifyDataSetChanged();

                        animFadein = AnimationUtils.loadAnimation(this, R.anim.kalpgibi);
                        kalp.setAnimation(animFadein);
                        kalp.startAnimation(animFadein);

                    } else {

                        prepare_data_profil = new TelrizaStoreData();
                        prepare_data_profil.setSiiryolu(dataArrayProfil.get(posForBegeni).getSiirYolu());
                        prepare_data_profil.setBaslik(dataArrayProfil.get(posForBegeni).getBaslik());
                        prepare_data_profil.setOkuma(dataArrayProfil.get(posForBegeni).getOkuma());
                        prepare_data_profil.setSiir(dataArrayProfil.get(posForBegeni).getSiir());
                        prepare_data_profil.setKisiisim(dataArrayProfil.get(posForBegeni).getKisiisim());

                        int eskiSayi2 = Integer.parseInt(dataArrayProfil.get(posForBegeni).getKalp());

                        if (eskiSayi2 == 0)
                        {
                            yeniSayi = "" + eskiSayi2;
                        }
                        else
                        {
                            int yeniSayi2 = eskiSayi2 - 1;
                            yeniSayi = "" + yeniSayi2;
                        }

                        prepare_data_profil.setKalp(yeniSayi);
                        prepare_data_profil.setkisifoto(dataArrayProfil.get(posForBegeni).getkisifoto());
                        prepare_data_profil.setHangisiir(dataArrayProfil.get(posForBegeni).getHangisiir());
                        prepare_data_profil.setTuy(dataArrayProfil.get(posForBegeni).getTuy());
                        prepare_data_profil.setUrunNedir(dataArrayProfil.get(posForBegeni).getUrunNedir());
                        prepare_data_profil.setBegendimMi("0");
                        prepare_data_profil.setFiyat(dataArrayProfil.get(posForBegeni).getFiyat());
                        prepare_data_profil.setGorulduMu(dataArrayProfil.get(posForBegeni).getGorulduMu());
                        dataArrayProfil.set(posForBegeni, prepare_data_profil);
                        adapter.notifyDataSetChanged();

                        animFadein = AnimationUtils.loadAnimation(this, R.anim.top_bottom);
                        kalp.setAnimation(animFadein);
                        kalp.startAnimation(animFadein);

                        animFadein.setAnimationListener(new Animation.AnimationListener() {
                            @Override
                            public void onAnimationStart(Animation animation) { }
                            @Override
                            public void onAnimationEnd(Animation animation) {

                            }
                            @Override
                            public void onAnimationRepeat(Animation animation) { }
                        });

                    }
                }

                break;

                // Views without their own case end the method here.
                default:
                    return;
        }

    }

    /**
     * Sends one like toggle for sendBegeniHangiKayit, together with the row value from
     * getkisifoto. Callers update dataArrayProfil themselves, and both response listeners are
     * empty, so the local count is never corrected from the server.
     */
    private void sendBegeni() {
        // Copies the shared fields into finals now. Volley builds the body later, and without
        // these copies a second tap before sending could change which entry is liked.
        final String hangiSiir = sendBegeniHangiKayit;
        final String sahipId = karsitarafidfortoplambegeniartir;

        Log.d("TTTTT","T1");
        StringRequest stringRequest = new StringRequest(Request.Method.POST, "https://api.telriza.example/telriza/begenForStoreG.php",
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
                Map<String, String> params = new HashMap<String, String>();
                params.put("kisi_id_telriza", kisiid);
                params.put(TAG_HANGI_SIIR, hangiSiir);
                // Also sends the row's getkisifoto value, which karsitarafidfortoplambegeniartir
                // received just before this call.
                params.put("toplam_begeni_icin_kisiidal", sahipId);
                params.put("token", usertoken);

                return params;
            }
        };

        stringRequest.setRetryPolicy(
                new DefaultRetryPolicy(
                        0, 1, 1f
                )
        );

        MySingleton.getmInstance(this).addToRequestque(stringRequest);

    }

    /**
     * Asks the server whether the user may buy a poem-allowance pack. "0" starts billing, "1"
     * shows a toast, and any other reply only hides the progress bar. hangihak chooses the
     * product, and the entry id is taken from row posForBegeni when the reply arrives.
     */
    private void siirhakkikontrol(final String itemid, final String hangihak) {
        StringRequest stringRequest = new StringRequest(Request.Method.POST, "https://api.telriza.example/telriza/telrizaStoreSiirHakkiKontrol.php",
                new Response.Listener<String>() {
                    @Override
                    public void onResponse(String response) {

                        // Hidden on every successful reply. The error listener is empty, so after
                        // a network error progressBarSatin stays visible.
                        progressBarSatin.setVisibility(View.INVISIBLE);
                        if (response.equals("0"))
                        {
                            //satın alabilir.

                            if (hangihak.equals("ikihak"))
                            {
                                // "ikihak" selects "siir_hakki_bir"; every other hangihak value
                                // selects "siir_hakki_dort".
                                GetSingleInAppDetail("siir_hakki_bir",dataArrayProfil.get(posForBegeni).getHangisiir());

                            } else
                            {
                                GetSingleInAppDetail("siir_hakki_dort",dataArrayProfil.get(posForBegeni).getHangisiir());
                            }

                        }
                        else if (response.equals("1")){

                            // Reply "1" shows the premiumalindi text and starts no billing.
                            String displaymmss = getText(R.string.premiumalindi).toString();
                            displayToast(displaymmss);

                        }
                    }
                },
                new Response.ErrorListener() {
                    @Override
                    public void onErrorResponse(VolleyError error) {

                    }
                }) {
            // Ownership checks send only kisi_id and hangi_urun, with no token.
            @Override
            protected Map<String, String> getParams() throws AuthFailureError {
                Map<String, String> params = new HashMap<String, String>();

                params.put("kisi_id", kisiid);
                params.put("hangi_urun", itemid);

                return params;
            }
        };

        stringRequest.setRetryPolicy(
                new DefaultRetryPolicy(
                        0, 1, 1f
                )
        );

        MySingleton.getmInstance(this).addToRequestque(stringRequest);

    }

    /**
     * Chat-room check. This path charges nothing here: on "0" it leaves a preference flag and
     * opens SohbetOdasiKur, which the flag tells it was opened from the store; on "1" it shows the
     * odaalindi toast.
     */
    private void odakontrol(final String itemid) {
        StringRequest stringRequest = new StringRequest(Request.Method.POST, "https://api.telriza.example/telriza/telrizaStoreOdaKontrol.php",
                new Response.Listener<String>() {
                    @Override
                    public void onResponse(String response) {


                        progressBarSatin.setVisibility(View.INVISIBLE);
                        if (response.equals("0"))
                        {
                            //satın alabilir.

                            SharedPreferences shared = getSharedPreferences("sohbetkur", MODE_PRIVATE);
                            // Writes "store" under "sohbetkur" before starting the next screen.
                            // commit writes synchronously, so the value is saved before the new
                            // activity reads it.
                            SharedPreferences.Editor editor = shared.edit();
                            editor.putString("sohbetkur", "store");
                            editor.commit();

                            // The store is finished, so Back from the room screen does not return
                            // here.
                            Intent intent22 = new Intent(TelrizaStore.this, SohbetOdasiKur.class);
                            startActivity(intent22);
                            finish();

                        }
                        else if (response.equals("1")){

                            String displaymmss = getText(R.string.odaalindi).toString();
                            displayToast(displaymmss);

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
                Map<String, String> params = new HashMap<String, String>();

                params.put("kisi_id", kisiid);
                params.put("hangi_urun", itemid);

                return params;
            }
        };

        stringRequest.setRetryPolicy(
                new DefaultRetryPolicy(
                        0, 1, 1f
                )
        );

        MySingleton.getmInstance(this).addToRequestque(stringRequest);

    }

    /**
     * Premium check. "0" starts billing for "premium" using the entry id of row posForBegeni; "1"
     * shows premiumalindi; other replies only hide the progress bar.
     */
    private void premiumkontrol(final String itemid) {
        StringRequest stringRequest = new StringRequest(Request.Method.POST, "https://api.telriza.example/telriza/telrizaStorePremiumKontrol.php",
                new Response.Listener<String>() {
                    @Override
                    public void onResponse(String response) {

                        progressBarSatin.setVisibility(View.INVISIBLE);
                        if (response.equals("0"))
                        {
                            //satın alabilir.
                            GetSingleInAppDetail("premium",dataArrayProfil.get(posForBegeni).getHangisiir());

                        }
                        else if (response.equals("1")){

                            String displaymmss = getText(R.string.premiumalindi).toString();
                            displayToast(displaymmss);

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
                Map<String, String> params = new HashMap<String, String>();

                params.put("kisi_id", kisiid);
                params.put("hangi_urun", itemid);

                return params;
            }
        };

        stringRequest.setRetryPolicy(
                new DefaultRetryPolicy(
                        0, 1, 1f
                )
        );

        MySingleton.getmInstance(this).addToRequestque(stringRequest);

    }

    /**
     * Unlimited-poems check. "0" starts billing for "sinirsiz_siir"; "1" shows sinirsizalindi.
     */
    private void sinirsizkontrol(final String itemid) {
        StringRequest stringRequest = new StringRequest(Request.Method.POST, "https://api.telriza.example/telriza/telrizaStoreSinirsizKontrol.php",
                new Response.Listener<String>() {
                    @Override
                    public void onResponse(String response) {

                        progressBarSatin.setVisibility(View.INVISIBLE);
                        if (response.equals("0"))
                        {
                            //satın alabilir.
                            GetSingleInAppDetail("sinirsiz_siir",dataArrayProfil.get(posForBegeni).getHangisiir());

                        }
                        else if (response.equals("1")){

                            String displaymmss = getText(R.string.sinirsizalindi).toString();
                            displayToast(displaymmss);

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
                Map<String, String> params = new HashMap<String, String>();

                params.put("kisi_id", kisiid);
                params.put("hangi_urun", itemid);

                return params;
            }
        };

        stringRequest.setRetryPolicy(
                new DefaultRetryPolicy(
                        0, 1, 1f
                )
        );

        MySingleton.getmInstance(this).addToRequestque(stringRequest);

    }

    /**
     * Fetches the likers of send_kayitid_for_begenenler_al and fills the dialog list. It requires
     * lvForBegeni and prog from the dialog that onItemClick has just inflated.
     */
    private void begenenlerAl() {

        StringRequest stringRequest = new StringRequest(Request.Method.POST, "https://api.telriza.example/telriza/BegenenlerAlG.php",
                new Response.Listener<String>() {
                    @Override
                    public void onResponse(String response)
                    {
                        gelenlerJsonForBegenenler = response;

                        if (gelenlerJsonForBegenenler != null)
                        {
                            JSONObject jsonobjg = null;
                            try {

                                jsonobjg = new JSONObject(gelenlerJsonForBegenenler);

                                // Expects the array under "telrizaBegenenler". A missing key or
                                // field lands in the catch, which hides the spinner and leaves the
                                // list empty.
                                gelenkayitlarForBegenenler = jsonobjg.getJSONArray(TAG_BEGENENLER_ANAKISIM_PROFIL);
                                // A new list is built for each request, so a second dialog does
                                // not show the names from the first.
                                dataArrayForBegenilerprofil = new ArrayList<BegenilerData>();

                                for (int i = 0; i < gelenkayitlarForBegenenler.length(); i++)
                                {
                                    JSONObject o = gelenkayitlarForBegenenler.getJSONObject(i);

                                    gelen_begenen_kisi_id = o.getString(TAG_BEGENEN_KISI_ID_PROFIL);
                                    begenen_isim = o.getString(TAG_BEGENEN_ISIM_PROFIL);

                                    prepare_begeniler_profil = new BegenilerData();
                                    // Each liker gets an id for their photo and a display name;
                                    // the order follows the server array.
                                    prepare_begeniler_profil.setKisiidforfoto(gelen_begenen_kisi_id);
                                    prepare_begeniler_profil.setIsim(begenen_isim);
                                    dataArrayForBegenilerprofil.add(prepare_begeniler_profil);

                                }

                                // Set on lvForBegeni as the variable holds it now. If the user
                                // opened another dialog in the meantime, the rows go to that newer
                                // dialog's list.
                                BegenilerForAdapter adapter12 = new BegenilerForAdapter(TelrizaStore.this, dataArrayForBegenilerprofil);
                                lvForBegeni.setAdapter(adapter12);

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
                        // A network error hides the dialog's spinner and shows the generic toast,
                        // and the dialog stays open with an empty list.
                        prog.setVisibility(View.GONE);
                        displayToast(getText(R.string.noi).toString());
                    }
                })
        {
            @Override
            protected Map<String, String> getParams() throws AuthFailureError {
                Map<String, String> params = new HashMap<String, String>();
                params.put("kisi_id_telriza", kisiid);
                params.put("hangi_siir", send_kayitid_for_begenenler_al);
                params.put("token", usertoken);

                return params;
            }
        };

        MySingleton.getmInstance(this).addToRequestque(stringRequest);
    }

    /**
     * Back opens MainActivity after the default handling and then finishes this screen, so the
     * store always returns to the main screen.
     */
    public void onBackPressed() {
        super.onBackPressed();

        Intent mainIntent = new Intent(TelrizaStore.this, MainActivity.class);
        startActivity(mainIntent);
        finish();

    }

    /**
     * Short toast centred horizontally and placed 72 px above the bottom edge.
     */
    private void displayToast(String m) {
        Toast toast = Toast.makeText(getBaseContext(), m , Toast.LENGTH_SHORT);
        toast.setGravity(Gravity.CENTER_HORIZONTAL| Gravity.BOTTOM, 0, 72);
        toast.show();
    }

    /**
     * Sets isConnected to true only when an active network exists and is connected or connecting;
     * no network gives false.
     */
    private void Connected(){
        ConnectivityManager cm =
                (ConnectivityManager) getSystemService(Context.CONNECTIVITY_SERVICE);

        NetworkInfo activeNetwork = cm.getActiveNetworkInfo();
        isConnected = activeNetwork != null &&
                activeNetwork.isConnectedOrConnecting();
    }

    /**
     * Called for each row that scrolls into view. When the row is not marked as seen and its owner
     * value differs from kisiid, it sets the seen flag locally and reports the view to the server.
     * Rows 0 to 4 are never throttled.
     */
    public void onEnter(int position){

        // For rows past index 4 this applies a 1000 ms window. Within it, a row already seen
        // returns early; an unseen row still goes through. For example, row 6 handled at 10000 ms
        // and a seen row 7 at 10500 ms: row 7 is skipped.
        if (position > 4) {

            if (SystemClock.elapsedRealtime() - lastClickTime < 1000 && !dataArrayProfil.get(position).getGorulduMu().equals("0")) {
                return;
            }
            // Updated for every row past index 4 that gets past the check above, seen or not, so
            // each one restarts the window.
            lastClickTime = SystemClock.elapsedRealtime();

        }

        // Views of the user's own entries are not recorded; the row's getkisifoto value is
        // compared with kisiid.
        if (!dataArrayProfil.get(position).getkisifoto().equals(kisiid))
        {

            // "0" means not yet seen. Once the flag is "1", the row is never reported again while
            // the list exists.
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
                prepare_data_profil.setFiyat(dataArrayProfil.get(position).getFiyat());
                prepare_data_profil.setBegendimMi(dataArrayProfil.get(position).getBegendimMi());
                // The seen flag is set before the request is sent, so a failed request is not
                // retried by a later scroll.
                prepare_data_profil.setGorulduMu("1");
                dataArrayProfil.set(position, prepare_data_profil);
                adapter.notifyDataSetChanged();

                StringRequest stringRequest = new StringRequest(Request.Method.POST, "https://api.telriza.example/telriza/okumaEkleStoreG.php",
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
                        Map<String, String> params = new HashMap<String, String>();
                        params.put("kisi_id", kisiid);
                        // Reads the entry id through position when Volley builds the body, so it
                        // uses the row at that index at sending time.
                        params.put("hangi_siir", dataArrayProfil.get(position).getHangisiir());
                        params.put("token", usertoken);

                        return params;
                    }
                };

                stringRequest.setRetryPolicy(
                        new DefaultRetryPolicy(
                                0, 1, 1f
                        )
                );

                MySingleton.getmInstance(this).addToRequestque(stringRequest);

            }
        }

    }

    /**
     * Handwriting font check. "0" starts billing for "el_yazisi" using the entry id of row
     * posForBegeni, "1" shows aynifont, and other replies only hide the progress bar.
     */
    private void elyaziKontrol(final String fontid) {
        StringRequest stringRequest = new StringRequest(Request.Method.POST, "https://api.telriza.example/telriza/telrizaStoreElYaziKontrol.php",
                new Response.Listener<String>() {
                    @Override
                    public void onResponse(String response) {

                        progressBarSatin.setVisibility(View.INVISIBLE);
                        if (response.equals("0"))
                        {
                            //satın alabilir.

                            GetSingleInAppDetail("el_yazisi",dataArrayProfil.get(posForBegeni).getHangisiir());

                        }
                        else if (response.equals("1")){

                            String displaymmss = getText(R.string.aynifont).toString();
                            displayToast(displaymmss);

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
                Map<String, String> params = new HashMap<String, String>();

                params.put("kisi_id", kisiid);
                params.put("hangi_urun", fontid);

                return params;
            }
        };

        stringRequest.setRetryPolicy(
                new DefaultRetryPolicy(
                        0, 1, 1f
                )
        );

        MySingleton.getmInstance(this).addToRequestque(stringRequest);

    }

    /**
     * Feather check for tuyid. "0" starts billing for "kristal_tuy", and "1" shows aynituy.
     */
    private void tuyKontrol(final String tuyid) {

        StringRequest stringRequest = new StringRequest(Request.Method.POST, "https://api.telriza.example/telriza/telrizaStoreTuyKontrol.php",
                new Response.Listener<String>() {
                    @Override
                    public void onResponse(String response) {

                        progressBarSatin.setVisibility(View.INVISIBLE);
                        if (response.equals("0"))
                        {
                            //satın alabilir.

                            GetSingleInAppDetail("kristal_tuy",dataArrayProfil.get(posForBegeni).getHangisiir());

                        }
                        else if (response.equals("1")){

                            String displaymmss = getText(R.string.aynituy).toString();
                            displayToast(displaymmss);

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
                Map<String, String> params = new HashMap<String, String>();

                params.put("kisi_id", kisiid);
                params.put("hangi_urun", tuyid);

                return params;
            }
        };

        stringRequest.setRetryPolicy(
                new DefaultRetryPolicy(
                        0, 1, 1f
                )
        );

        MySingleton.getmInstance(this).addToRequestque(stringRequest);

    }

    /**
     * Colour check for renkid. "0" starts billing for "mavi", and "1" shows aynirenk.
     */
    private void renkKontrol(final String renkid) {

        StringRequest stringRequest = new StringRequest(Request.Method.POST, "https://api.telriza.example/telriza/telrizaStoreRenkKontrol.php",
                new Response.Listener<String>() {
                    @Override
                    public void onResponse(String response) {

                        progressBarSatin.setVisibility(View.INVISIBLE);
                        if (response.equals("0"))
                        {
                            //satın alabilir.

                            GetSingleInAppDetail("mavi",dataArrayProfil.get(posForBegeni).getHangisiir());

                        }
                        else if (response.equals("1")){

                            String displaymm3 = getText(R.string.aynirenk).toString();
                            displayToast(displaymm3);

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
                Map<String, String> params = new HashMap<String, String>();

                params.put("kisi_id", kisiid);
                params.put("hangi_urun", renkid);

                return params;
            }
        };

        stringRequest.setRetryPolicy(
                new DefaultRetryPolicy(
                        0, 1, 1f
                )
        );

        MySingleton.getmInstance(this).addToRequestque(stringRequest);

    }

    /**
     * Ad-removal check for reklamid. "0" starts billing for "reklam", and "1" shows reklamzatin.
     */
    private void reklamKontrol(final String reklamid) {

        StringRequest stringRequest = new StringRequest(Request.Method.POST, "https://api.telriza.example/telriza/telrizaStoreReklamKontrol.php",
                new Response.Listener<String>() {
                    @Override
                    public void onResponse(String response) {

                        progressBarSatin.setVisibility(View.INVISIBLE);
                        if (response.equals("0"))
                        {
                            //satın alabilir.
                            GetSingleInAppDetail("reklam",dataArrayProfil.get(posForBegeni).getHangisiir());


                        }
                        else if (response.equals("1")){

                            String displaymmss = getText(R.string.reklamzatin).toString();
                            displayToast(displaymmss);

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
                Map<String, String> params = new HashMap<String, String>();

                params.put("kisi_id", kisiid);
                params.put("hangi_urun", reklamid);

                return params;
            }
        };

        stringRequest.setRetryPolicy(
                new DefaultRetryPolicy(
                        0, 1, 1f
                )
        );

        MySingleton.getmInstance(this).addToRequestque(stringRequest);

    }

    /**
     * Featured-listing check with a three-way reply. "0" and "2" show two different toasts; "1"
     * either records the feature directly for a fixed list of accounts or starts billing for
     * "one_cikarma". It sends kisi_id and token, with no entry id.
     */
    private void oneCikarim() {

        StringRequest stringRequest = new StringRequest(Request.Method.POST, "https://api.telriza.example/telriza/telrizaStoreOneCikarimAlG.php",
                new Response.Listener<String>() {
                    @Override
                    public void onResponse(String response) {

                        progressBarSatin.setVisibility(View.INVISIBLE);
                        // Reply "0" shows the zatensiir message and starts no purchase.
                        if (response.equals("0"))
                        {
                            String stringzatensiir = getText(R.string.zatensiir).toString();
                            displayToast(stringzatensiir);

                        }
                        else if (response.equals("1")) {

                            // These accounts get the feature without going through billing
                            if (kisiid.equals("3548607")||kisiid.equals("88738658")||kisiid.equals("12171814")||kisiid.equals("81405641")||kisiid.equals("74561906")
                            ||kisiid.equals("85488341")||kisiid.equals("6577031")||kisiid.equals("95690677")||kisiid.equals("85684000")||kisiid.equals("71849157")) {

                                // For the ten account ids listed above, the server is asked to
                                // record the feature at once, with the same progress dialog that a
                                // completed billing purchase uses.
                                md = new MaterialDialog.Builder(TelrizaStore.this)
                                        .content(getText(R.string.lutfenbekleyin).toString())
                                        .widgetColorRes(R.color.colorPrimaryDark)
                                        .progress(true, 0)
                                        .show();

                                // Same endpoint and parameters as the "one_cikarma" branch of the
                                // purchases listener in onCreate, so both paths record the feature
                                // in the same way.
                                StringRequest stringRequest = new StringRequest(Request.Method.POST, "https://api.telriza.example/telriza/telrizaStoreOneCikarAlDevamG.php",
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
                                        }) {
                                    @Override
                                    protected Map<String, String> getParams() throws AuthFailureError {
                                        Map<String, String> params = new HashMap<String, String>();

                                        params.put("kisi_id", kisiid);
                                        params.put("token", usertoken);

                                        return params;
                                    }
                                };

                                stringRequest.setRetryPolicy(
                                        new DefaultRetryPolicy(
                                                0, 1, 1f
                                        )
                                );

                                MySingleton.getmInstance(TelrizaStore.this).addToRequestque(stringRequest);
                            }else{
                                // All other accounts go through Play Billing; the product id
                                // "one_cikarma" is stored in alinanTuy for the purchases listener.
                                GetSingleInAppDetail("one_cikarma",dataArrayProfil.get(posForBegeni).getHangisiir());
                            }

                        }
                        else if (response.equals("2")){

                            // Reply "2" shows the zatenvar message.
                            String displaymm = getText(R.string.zatenvar).toString();
                            displayToast(displaymm);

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
                Map<String, String> params = new HashMap<String, String>();

                params.put("kisi_id", kisiid);
                params.put("token", usertoken);

                return params;
            }
        };

        stringRequest.setRetryPolicy(
                new DefaultRetryPolicy(
                        0, 1, 1f
                )
        );

        MySingleton.getmInstance(this).addToRequestque(stringRequest);

    }

    /**
     * Formats the current time as day-month hours:minutes ("dd-MM HH:mm") in the device's default
     * time zone and locale.
     */
    public String getCurrentTimeYeni() {

        long date = System.currentTimeMillis();
        Calendar c = Calendar.getInstance();
        c.setTimeInMillis(date);
        SimpleDateFormat sdf = new SimpleDateFormat("dd-MM HH:mm");
        return sdf.format(c.getTime());
    }

    /**
     * Called by the scroll listener for rows that leave the top of the view; the body is empty, so
     * leaving the view changes nothing.
     */
    public void onExit(int position){

    }

    /**
     * Registered in onCreate but then replaced by the anonymous long-click listener there, since a
     * ListView keeps only the last one set.
     */
    @Override
    public boolean onItemLongClick(AdapterView<?> adapterView, View view, int i, long l) {
        return false;
    }

    /**
     * Returns true as soon as any of five listed package names is installed, checked in order, and
     * false only when none is. The buy button starts a product check only on false.
     */
    private boolean checkLuckyPatcher() {

        if (packageExists("com.dimonvideo.luckypatcher"))
            return true;
        if (packageExists("com.chelpus.lackypatch"))
            return true;
        if (packageExists("com.android.vending.billing.InAppBillingService.LACK"))
            return true;
        if (packageExists("com.android.vending.billing.InAppBillingService.CLON"))
            return true;
        if (packageExists("com.android.vending.billing.InAppBillingService.CRAC"))
            return true;

        return false;

    }
    /**
     * getApplicationInfo throws when the package is not installed, and any exception gives false
     * here, so only an installed package returns true.
     */
    private boolean packageExists(String targetPackage) {

        ApplicationInfo info = null;
        try
        {
            info = getPackageManager().getApplicationInfo(targetPackage,0);

        }
        catch (Exception e){

            return false;
        }
        if (info==null)
            return false;
        return true;

    }

    /**
     * Starts the asynchronous connection to Play Billing. Neither callback does any work, so a
     * failed or lost connection is not retried here.
     */
    private void establishConnection()
    {
        mBillingClient.startConnection(new BillingClientStateListener()
        {
            @Override
            public void onBillingSetupFinished(@NonNull BillingResult billingResult)
            {
                // The response code is read and discarded, so setup failures are not reported to
                // the user.
                billingResult.getResponseCode();
            }

            @Override
            public void onBillingServiceDisconnected()
            {

            }
        });
    }

    /**
     * Stores the product id and entry id for the purchases listener, then queries Play Billing for
     * one in-app product whose id equals alinanTuy and launches the purchase for it. The caller's
     * names shadow the fields, hence the explicit this.
     */
    private void GetSingleInAppDetail(String alinanTuy,String urunidGidecek)
    {

        // Must be set before the purchase completes: the listener in onCreate picks the server
        // endpoint from alinanTuy and sends urunidGidecek as hangi_urun.
        this.alinanTuy = alinanTuy;
        this.urunidGidecek = urunidGidecek;

        // A single product of type INAPP; its id has to match a Play Console product id exactly
        // for details to come back.
        ArrayList<QueryProductDetailsParams.Product> productList = new ArrayList<>();

        productList.add(
                QueryProductDetailsParams.Product.newBuilder()
                        .setProductId(alinanTuy)
                        .setProductType(BillingClient.ProductType.INAPP)
                        .build());

        QueryProductDetailsParams queryProductDetailsParams =  QueryProductDetailsParams.newBuilder()
                .setProductList(productList)
                .build();

        // Asynchronous query. The billing result code is not checked; the purchase starts only
        // when at least one product comes back.
        mBillingClient.queryProductDetailsAsync(
                queryProductDetailsParams,
                new ProductDetailsResponseListener()
                {
                    @Override
                    public void onProductDetailsResponse(@NonNull BillingResult billingResult,
                                                         @NonNull List<ProductDetails> productDetailsList)
                    {

                        // An empty list means the product was not found or the query failed, and
                        // then nothing happens and the user sees no message.
                        if (!productDetailsList.isEmpty()) {
                            LaunchPurchaseFlow(productDetailsList.get(0));
                        }

                    }
                });

    }

    /**
     * Builds the flow parameters from one ProductDetails and opens the Play purchase screen. The
     * outcome comes back through the purchases listener set in onCreate, not through the return
     * value, which is ignored here.
     */
    private void LaunchPurchaseFlow(ProductDetails mSkuDetails)
    {				List<BillingFlowParams.ProductDetailsParams> productDetailsParamsList = new ArrayList<>();
        productDetailsParamsList.add(
                BillingFlowParams.ProductDetailsParams.newBuilder()
                        .setProductDetails(mSkuDetails)
                        .build());
        BillingFlowParams billingFlowParams = BillingFlowParams.newBuilder()
                .setProductDetailsParamsList(productDetailsParamsList)
                .build();

        mBillingClient.launchBillingFlow (TelrizaStore.this, billingFlowParams);
    }

    /**
     * Consumes the purchase so the same in-app product can be bought again, then calls
     * ConsumePurchase, which sends a second consume request for the same token. The purchases
     * listener calls this before posting to the server.
     */
    private void handlePurchase(Purchase purchase){

        // The purchase token identifies which purchase Play should consume.
        ConsumeParams consumeParams = ConsumeParams.newBuilder().setPurchaseToken(purchase.getPurchaseToken()).build();

        ConsumeResponseListener listener = new ConsumeResponseListener() {
            @Override
            public void onConsumeResponse(BillingResult billingResult, String s) {
                billingResult.getResponseCode();

            }
        };

        mBillingClient.consumeAsync(consumeParams,listener);
        // Issues the second consume for the same token; its listener is empty.
        ConsumePurchase(purchase);


    }

    /**
     * Sends a consume request for the purchase's token; the result is ignored.
     */
    private void ConsumePurchase(Purchase purchase) {

        ConsumeParams consumeParams = ConsumeParams.newBuilder().setPurchaseToken(purchase.getPurchaseToken()).build();

        ConsumeResponseListener listener = new ConsumeResponseListener() {
            @Override
            public void onConsumeResponse(BillingResult billingResult, String s) {

            }
        };

        mBillingClient.consumeAsync (consumeParams, listener);
    }

    /**
     * Consumes a purchase by raw token and logs once the response arrives, whatever the result
     * code.
     */
    public void testConsumePurchase(String purchaseToken)
    {
        ConsumeParams consumeParams = ConsumeParams.newBuilder ()
                .setPurchaseToken (purchaseToken)
                .build();

        ConsumeResponseListener listener = new ConsumeResponseListener() {
            @Override
            public void onConsumeResponse(BillingResult billingResult,String  outToken)
            {
                // Logged on every callback, including failed consumes, since the result is not
                // checked.
                Log.i("onConsumeResponse","Consumed!");
            }
        };

        mBillingClient.consumeAsync (consumeParams, listener);

    }

    private void buyProduct(String type, String skuId){

    }

}
