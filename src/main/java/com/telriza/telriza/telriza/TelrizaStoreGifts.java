/*
 * Shows a store screen of gift rows to like, inspect, buy or send. KayitlariAl pairs each server
 * record by index with a fixed gift text, tuy number and price, and fills dataArrayProfil, the
 * list the adapter shows. Click, long-click and scroll handlers replace rows in that list, refresh
 * the adapter and post like, seen, likers or coin-check requests. A coin check answering "1" opens
 * a recipient picker or, given a recipient id in the intent, sends the gift after a confirmation.
 * A Play Billing client connects in onCreate and consumes the purchases its listener receives with
 * an OK result.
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
import android.view.MenuInflater;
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
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * Many fields hold per-request state shared between the handlers and the Volley requests. A
 * handler sets them, and a request's getParams or response listener reads them afterwards, so they
 * must be assigned before the request is queued.
 */
public class TelrizaStoreGifts extends AppCompatActivity implements AdapterView.OnItemClickListener, AdapterView.OnItemLongClickListener {


    /**
     * Assigned only when records load.
     */
    private TelrizaStoreAdapterGifts adapter;
    /**
     * nightMode holds the stored theme flag. direkYolla is the preset recipient id, or "0" for
     * none. kisiid and usertoken are the user id and token read from preferences and sent with the
     * requests. yeniSayi carries the like count text computed by the last toggle.
     */
    private String nightMode,pathGelen,isim,siir,baslik,kisiisim,okuma,siiryolu,begendimi,kisiid,usertoken,kayiting,okundumu,begeniForCard,hangisiir,tiping,yeniSayi;
    private EditText forhakkimda;
    private ListView listView,listView2;
    private boolean isConnected;
    private ProgressBar pb,progressBarSatin;
    private TextView takip,takipciler,begenisayi,baslikisim,textViewkendisoz,tuylergecis,renklergecis,baslicagecis,fontlargecis,pcoinsgecis,kayityok;
    /**
     * Scratch reference for the row being built. Each rebuild first assigns a fresh
     * TelrizaStoreData to it, so a row already stored in the list is never modified through it.
     */
    TelrizaStoreData prepare_data_profil;
    /**
     * The list the adapter displays. Handlers replace a row with dataArrayProfil.set and then call
     * adapter.notifyDataSetChanged. ListView positions index into it directly, so its order must
     * match the rows shown.
     */
    ArrayList<TelrizaStoreData> dataArrayProfil;
    private ImageView foto,tuy,tik,kalp;
    private static final int IMAGE_TAKE_PHOTO_FOR_PROFIL = 100;
    private Fragment fragment;
    private FragmentManager fragmentManager;
    private InputStream inputStream;
    private Uri selectedImageUri;
    private MediaPlayer mPlayer = null;
    private Bitmap rotatedBitmap,myBitmap;
    private static final String TAG_TAKIP = "takip";
    private static final String TAG_TAKIPCILER = "takipciler";
    /**
     * posForBegeni is the row index of the last like toggle or buy tap. It is set before the row
     * is rebuilt and before checkPcoin is given the row's gift id.
     */
    private int tiklananDinlePos,posForBegeni;
    private File forOn;
    private String message;
    private static final String TAG_BEGENI = "begeni";
    private static final String TAG_OKUNDUMU = "okundumu";
    private static final String TAG_BEGENI_TOPLAM = "begenisayi";
    /**
     * Key of the array in the likers response parsed by begenenlerAl. Each entry supplies the keys
     * named by TAG_BEGENEN_KISI_ID_PROFIL and TAG_BEGENEN_ISIM_PROFIL.
     */
    private static final String TAG_BEGENENLER_ANAKISIM_PROFIL = "telrizaBegenenler";
    private static final String TAG_TAKIPCILER_ANAKISIM_PROFIL = "telrizaTakipler";
    private static final String TAG_BEGENEN_KISI_ID_PROFIL = "kisi_id_begenen";
    private static final String TAG_BEGENEN_ISIM_PROFIL = "kisi_isim_begenen";
    private static final String TAG_TAKIP_ISIM_PROFIL = "kisi_isim_takipci";
    private static final String TAG_TAKIPCI_KISI_ID_PROFIL = "kisi_id_takipci";
    private static final String TAG_BEGENI_TOPLAM_ANAKISIM = "poeticusers";
    /**
     * Key of the array that KayitlariAl reads from its JSON response. Each entry must carry the
     * keys named by TAG_KISI_ISIM, TAG_HANGI_SIIR, TAG_OKUMA, TAG_BEGENI, TAG_BEGENDIMMI and
     * TAG_OKUNDUMU, or getString throws and the loop stops at that entry.
     */
    private static final String TAG_ANAKISIM = "telrizaStore";
    private static final String TAG_KISI_ISIM = "kisi_isim";
    private static final String TAG_HANGI_SIIR = "hangi_siir";
    private static final String TAG_OKUMA = "okuma";
    private static final String TAG_BEGENDIMMI = "begendimi";
    private static final int MY_PERMISSIONS_REQUEST_CAMERA = 1;
    private static final int WRITE_PERMISSON = 2;
    private static final int WRITE_PERMISSON_PICK = 4;
    private static final int MY_PERMISSIONS_REQUEST_PICK = 3 ;
    /**
     * prog and lvForBegeni point into the likers dialog last opened from textView63.
     * begenenlerAl's listeners write to whatever they point to when the response arrives.
     */
    private ProgressBar prog;
    private Animation animFadein;
    private String thumimg,image_str,ingmi,cevap,saat,siirg,baslikg,direkYolla,gideceksiirid,hangiTip;
    private static final int IMAGE_PICK_REQUEST_CODE = 101;
    /**
     * Progress dialog shown while a gift is being sent. It is created by hediyeYolla's positive
     * button and dismissed by that request's response listener.
     */
    private MaterialDialog md;
    private String[] KUFURLER;
    private CardView cc1;
    private int countersiir;
    private PopupMenu popupMenu;
    private int toplamsayiartir;
    private String gelenTakip;
    private JSONArray gelenkayitlarForTakipciler = null;
    private String gelenlerJsonForBegenenler = null;
    private JSONArray gelenkayitlarForBegenenler = null;
    private String send_kayitid_for_begenenler_al,gelen_begenen_kisi_id,begenen_isim;
    private ListView lvForBegeni;
    BegenilerData prepare_begeniler_profil;
    ArrayList<BegenilerData> dataArrayForBegenilerprofil;
    /**
     * karsitarafidfortoplambegeniartir and sendBegeniHangiKayit hold the owner id and gift id of
     * the row being toggled. Every like handler sets both before calling sendBegeni, which copies
     * them.
     */
    private String karsitarafidfortoplambegeniartir,begenitoplam;
    private String sendBegeniHangiKayit;
    private String alinanTuy;
    private String gelenlerJsonForBegeniToplam = null;
    private JSONArray gelenkayitlarForBegeniToplam = null;
    private String urunidGidecek;
    /**
     * Play Billing client built in onCreate. onDestroy ends its connection and clears the field
     * only when it reports ready.
     */
    private BillingClient mBillingClient;
    /**
     * Time in SystemClock.elapsedRealtime milliseconds of the last onEnter that passed the
     * throttle. Because the field is static, every instance of this activity in the process shares
     * it, and it keeps its value from one instance to the next.
     */
    public static long lastClickTime = 0;
    @Override
    protected void onCreate(Bundle savedInstanceState) {

        // The theme is chosen before super.onCreate and setContentView so the night style applies
        // to the inflated layout. Any stored value other than "1", including the default "0",
        // keeps the default theme.
        SharedPreferences settinggs = getSharedPreferences("nightmode", MODE_PRIVATE);
        nightMode = settinggs.getString("nightmode", "0");
        if (nightMode.equals("1")) {
            setTheme(R.style.AppThemeNight);
        }
        super.onCreate(savedInstanceState);

        setContentView(R.layout.telriza_store_gifts_screen);
        Intent intent = getIntent();
        // The recipient id passed by the caller. "0" stands for none and makes checkPcoin open
        // KisiSecGifts instead of sending directly. Example: an intent with kisigidenid "42" sets
        // direkYolla to "42", and a successful coin check then calls hediyeYolla("42", giftid).
        if (intent.getStringExtra("kisigidenid") != null)
        {
            direkYolla = intent.getStringExtra("kisigidenid");
        } else {
            direkYolla = "0";
        }
        // The purchase spinner starts hidden. The button2 case shows it, and checkPcoin's response
        // listener hides it again.
        progressBarSatin = findViewById(R.id.progressBar4);
        progressBarSatin.setVisibility(View.INVISIBLE);
        // The purchases listener passes each purchase to handlePurchase only when the update has
        // an OK response code and a non-null list. Any other response code is ignored.
        mBillingClient = BillingClient.newBuilder(this)
                .enablePendingPurchases()
                .setListener((billingResult, purchases) -> {
                    if (billingResult.getResponseCode() == BillingClient.BillingResponseCode.OK && purchases != null) {
                        for (Purchase purchase: purchases){
                            handlePurchase(purchase);
                        }
                    }
                }).build();

        // startConnection is asynchronous, so the client is not ready when onCreate returns, and
        // nothing here waits for it.
        establishConnection();


        // ingmi is "tr" only when the localized ingmikontrol string is exactly "tr". Every other
        // value gives "ing".
        if (getText(R.string.ingmikontrol).toString().equals("tr"))
        {
            ingmi = "tr";
        } else
        {
            ingmi = "ing";
        }
        KUFURLER = getResources().getStringArray(R.array.KUFURLERveFuncord);



        tuylergecis = findViewById(R.id.TextView07);
        renklergecis = findViewById(R.id.TextView09) ;
        // Each tab label opens its store screen and finishes this activity, so the store screens
        // replace one another instead of stacking on the back stack.
        renklergecis.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(TelrizaStoreGifts.this, TelrizaStoreRenkler.class);
                startActivity(intent);
                finish();
            }
        });
        tuylergecis = findViewById(R.id.TextView07);
        tuylergecis.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(TelrizaStoreGifts.this, TelrizaStoreTuyler.class);
                startActivity(intent);
                finish();
            }
        });
        baslicagecis = findViewById(R.id.TextView06);
        baslicagecis.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(TelrizaStoreGifts.this, TelrizaStore.class);
                startActivity(intent);
                finish();
            }
        });
        fontlargecis = findViewById(R.id.TextView08);
        fontlargecis.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(TelrizaStoreGifts.this, TelrizaStoreFontlar.class);
                startActivity(intent);
                finish();
            }
        });
        pcoinsgecis = findViewById(R.id.TextViewstars);
        pcoinsgecis.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(TelrizaStoreGifts.this, TelrizaStoreStars.class);
                startActivity(intent);
                finish();
            }
        });
        TextView freeCoins = findViewById(R.id.TextViewgifts);


        // Below API 20 (KITKAT_WATCH) every tab label is tinted blue. Only freeCoins, the one
        // label without a click listener, is also underlined. On newer versions the labels keep
        // their layout styling.
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.KITKAT_WATCH){
            freeCoins.setTextColor(Color.BLUE);
            tuylergecis.setTextColor(Color.BLUE);
            freeCoins.setPaintFlags(freeCoins.getPaintFlags() | Paint.UNDERLINE_TEXT_FLAG);
            baslicagecis.setTextColor(Color.BLUE);
            fontlargecis.setTextColor(Color.BLUE);
            renklergecis.setTextColor(Color.BLUE);
            pcoinsgecis.setTextColor(Color.BLUE);
        }

        kalp = findViewById(R.id.kalpp);
        pb=findViewById(R.id.progressbar);

        setTitle("Telriza Store");
        // Up navigation is handled in onSupportNavigateUp.
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        // kisiid and usertoken default to empty strings when absent. They are read once here, so a
        // later change in preferences reaches the requests only on the next onCreate.
        SharedPreferences settings = getSharedPreferences("sharedpoemiaid", MODE_PRIVATE);
        kisiid = settings.getString("poemiano", "");

        SharedPreferences usertokenn = getSharedPreferences("usertoken", MODE_PRIVATE);
        usertoken = usertokenn.getString("usertoken", "");

        listView = findViewById(R.id.listView3);
        listView.setClickable(true);
        listView.setLongClickable(true);


        dataArrayProfil = new ArrayList<>();
        // KayitlariAl only queues a request. The rows and the adapter appear later, in its
        // response listener, after the listeners below are already attached.
        KayitlariAl();


        listView.setOnItemClickListener(this);
        listView.setOnItemLongClickListener(this);

        // Keeps the previous visible range in oldFirstVisibleItem and oldLastVisibleItem and calls
        // onEnter for indices that newly came into view. Example: from an old range of 0..4 to a
        // new first item 2 with 4 visible, the last item becomes 5, so onExit(0) and onExit(1) run
        // for the top and onEnter(5) runs for the bottom.
        listView.setOnScrollListener(new AbsListView.OnScrollListener() {
            private int oldFirstVisibleItem = 0;
            private int oldLastVisibleItem = 0;

            @Override
            public void onScrollStateChanged(AbsListView absListView, int i) {

            }

            @Override
            public void onScroll(AbsListView absListView, int firstVisibleItem, int visibleItemCount, int i2) {
                // get first and last visible items
                int firstVisibleItem2 = firstVisibleItem;
                // With an empty list visibleItemCount is 0, so lastVisibleItem is -1 and neither
                // enter loop runs.
                int lastVisibleItem = firstVisibleItem + visibleItemCount - 1;

                // get exit items
                if (firstVisibleItem2 > oldFirstVisibleItem) {
                    for (int i = oldFirstVisibleItem; i < firstVisibleItem2; i++)
                        onExit(i);
                }

                // get enter items at the top
                if (firstVisibleItem2 < oldFirstVisibleItem) {
                    for (int i = firstVisibleItem2; i < oldFirstVisibleItem; i++)
                        onEnter(i);
                }

                // get exit items
                if (lastVisibleItem < oldLastVisibleItem) {
                    for (int i = oldLastVisibleItem + 1; i <= lastVisibleItem; i++)
                        onExit(i);
                }

                // get enter items at the bottom
                if (lastVisibleItem > oldLastVisibleItem) {
                    for (int i = oldLastVisibleItem + 1; i <= lastVisibleItem; i++)
                        onEnter(i);
                }

                //set old values
                oldFirstVisibleItem = firstVisibleItem2;
                oldLastVisibleItem = lastVisibleItem;
            }
        });




        // Replaces the long-click listener registered with this just above, so this one handles
        // long presses on rows. The like request goes out first with the row's gift and owner ids,
        // and then the row's begendimMi flips and its count moves by one.
        listView.setOnItemLongClickListener(new AdapterView.OnItemLongClickListener() {
            @Override
            public boolean onItemLongClick(AdapterView<?> parent, View view, int position, long id) {
                sendBegeniHangiKayit = dataArrayProfil.get(position).getHangisiir();

                posForBegeni = position;//yeni begeniye pozisyon
                karsitarafidfortoplambegeniartir = dataArrayProfil.get(position).getkisifoto();
                sendBegeni();
                if(dataArrayProfil.get(posForBegeni).getBegendimMi().equals("0"))
                {
                    // The row is rebuilt as a new TelrizaStoreData with every field copied across.
                    // A field added to TelrizaStoreData has to be copied in each of these rebuild
                    // blocks, or it is lost on the first toggle or seen update.
                    prepare_data_profil = new TelrizaStoreData();
                    prepare_data_profil.setSiiryolu(dataArrayProfil.get(posForBegeni).getSiirYolu());
                    prepare_data_profil.setBaslik(dataArrayProfil.get(posForBegeni).getBaslik());
                    prepare_data_profil.setSiir(dataArrayProfil.get(posForBegeni).getSiir());
                    prepare_data_profil.setKisiisim(dataArrayProfil.get(posForBegeni).getKisiisim());
                    prepare_data_profil.setHangisiir(dataArrayProfil.get(posForBegeni).getHangisiir());
                    prepare_data_profil.setOkuma(dataArrayProfil.get(posForBegeni).getOkuma());

                    // Example: a getKalp of "7" with begendimMi "0" becomes "8" with "1". getKalp
                    // must hold a decimal integer, or parseInt throws NumberFormatException.
                    int begeniyeversene = Integer.parseInt(dataArrayProfil.get(posForBegeni).getKalp());
                    int yenibegeni = begeniyeversene + 1;
                    yeniSayi = ""+yenibegeni;

                    prepare_data_profil.setKalp(yeniSayi);
                    prepare_data_profil.setkisifoto(dataArrayProfil.get(posForBegeni).getkisifoto());
                    prepare_data_profil.setTuy(dataArrayProfil.get(posForBegeni).getTuy());
                    prepare_data_profil.setUrunNedir(dataArrayProfil.get(posForBegeni).getUrunNedir());
                    prepare_data_profil.setGorulduMu(dataArrayProfil.get(posForBegeni).getGorulduMu());
                    prepare_data_profil.setBegendimMi("1");
                    prepare_data_profil.setFiyat(dataArrayProfil.get(posForBegeni).getFiyat());
                    dataArrayProfil.set(posForBegeni, prepare_data_profil);
                    adapter.notifyDataSetChanged();
                    // The animation plays on the single activity-level kalp view, not on the
                    // pressed row.
                    animFadein = AnimationUtils.loadAnimation(TelrizaStoreGifts.this, R.anim.kalpgibi);
                    kalp.setAnimation(animFadein);
                    kalp.startAnimation(animFadein);
                }
                else
                {
                    prepare_data_profil = new TelrizaStoreData();
                    prepare_data_profil.setSiiryolu(dataArrayProfil.get(posForBegeni).getSiirYolu());
                    prepare_data_profil.setBaslik(dataArrayProfil.get(posForBegeni).getBaslik());
                    prepare_data_profil.setOkuma(dataArrayProfil.get(posForBegeni).getOkuma());
                    prepare_data_profil.setSiir(dataArrayProfil.get(posForBegeni).getSiir());
                    prepare_data_profil.setKisiisim(dataArrayProfil.get(posForBegeni).getKisiisim());
                    // The count never drops below zero: an unlike on "0" keeps "0", while "8"
                    // becomes "7".
                    int begeniyeversene = Integer.parseInt(dataArrayProfil.get(posForBegeni).getKalp());
                    if (begeniyeversene == 0)
                    {
                        yeniSayi = ""+begeniyeversene;
                    } else {
                        int yenibegeni = begeniyeversene - 1;
                        yeniSayi = ""+yenibegeni;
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
                    animFadein = AnimationUtils.loadAnimation(TelrizaStoreGifts.this, R.anim.top_bottom);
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
                // Returning true consumes the long press, so the list does not also deliver it as
                // an item click.
                return true;
            }
        });
    }


    @Override
    protected void onDestroy() {
        super.onDestroy();

        // A client that has not finished connecting is neither ended nor cleared here.
        if (mBillingClient != null && mBillingClient.isReady()) {
            mBillingClient.endConnection();
            mBillingClient = null;
        }

    }


    @Override
    public boolean onCreateOptionsMenu(final Menu menu) {
        final MenuInflater menuInflater = getMenuInflater();
        menuInflater.inflate(R.menu.menu, menu);


        // Returning false keeps the inflated menu from being shown.
        return false;
    }

    @Override
    public boolean onSupportNavigateUp() {
        // Up always opens a new TelrizaStore and finishes this screen.
        Intent intent = new Intent(TelrizaStoreGifts.this, TelrizaStore.class);
        startActivity(intent);
        finish();
        return false;
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {

        // Both paths go to the superclass, so navigation_home gets no handling of its own here.
        if (item.getItemId() == R.id.navigation_home) {
            return super.onOptionsItemSelected(item);
        }

        return super.onOptionsItemSelected(item);
    }



    /**
     * Holds the array parsed from the last KayitlariAl response.
     */
    private JSONArray gelenkayitlar = null;
    /**
     * Marks the row at position as seen and reports it once. This happens only for rows whose
     * owner id differs from kisiid and whose gorulduMu is "0". The scroll listener is its only
     * caller.
     */
    public void onEnter(int position){
        if (position > 4) {            // for the first 5 items we don't need to guard against double-click
            // Rows after the fifth that are already seen are throttled to one onEnter per 1000 ms of
            // elapsedRealtime; an unseen row is always reported.
            if (SystemClock.elapsedRealtime() - lastClickTime < 1000 && !dataArrayProfil.get(position).getGorulduMu().equals("0")) {
                return;
            }
            // Example: with lastClickTime at 5000 and the clock at 5400, a seen row at position 6
            // returns early, while an unseen one continues and sets lastClickTime to 5400.
            lastClickTime = SystemClock.elapsedRealtime();
        }

        // Rows whose owner id, held in getkisifoto, equals the user's own kisiid are never
        // reported.
        if (!dataArrayProfil.get(position).getkisifoto().equals(kisiid)) {
            if (dataArrayProfil.get(position).getGorulduMu().equals("0")) {
                prepare_data_profil = new TelrizaStoreData();
                prepare_data_profil.setSiiryolu(dataArrayProfil.get(position).getSiirYolu());
                prepare_data_profil.setBaslik(dataArrayProfil.get(position).getBaslik());
                prepare_data_profil.setKisiisim(dataArrayProfil.get(position).getKisiisim());
                prepare_data_profil.setSiir(dataArrayProfil.get(position).getSiir());
                prepare_data_profil.setOkuma(dataArrayProfil.get(position).getOkuma());
                prepare_data_profil.setKalp(dataArrayProfil.get(position).getKalp());
                prepare_data_profil.setkisifoto(dataArrayProfil.get(position).getkisifoto());
                // okundumu from the server sets the flag tested above. A row the server already
                // marks with anything other than "0" is not reported again.
                prepare_data_profil.setHangisiir(dataArrayProfil.get(position).getHangisiir());
                prepare_data_profil.setUrunNedir(dataArrayProfil.get(position).getUrunNedir());
                prepare_data_profil.setTuy(dataArrayProfil.get(position).getTuy());
                prepare_data_profil.setBegendimMi(dataArrayProfil.get(position).getBegendimMi());
                prepare_data_profil.setFiyat(dataArrayProfil.get(position).getFiyat());
                // Setting gorulduMu to "1" before the request is queued means a second onEnter for
                // the same row sends nothing.
                prepare_data_profil.setGorulduMu("1");
                dataArrayProfil.set(position, prepare_data_profil);
                adapter.notifyDataSetChanged();
                StringRequest stringRequest = new StringRequest(Request.Method.POST, "https://www.backend.example/telriza/okumaEkleStoreG.php",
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
                        Map<String, String> params = new HashMap<String, String>();
                        params.put("kisi_id", kisiid);
                        // getParams runs when Volley builds the body and reads the row at position
                        // then. It gets the replacement row stored above, whose hangisiir is
                        // unchanged.
                        params.put("hangi_siir", dataArrayProfil.get(position).getHangisiir());
                        params.put("token", usertoken);
                        return params;
                    }
                };

                // Timeout 0 ms, one retry, backoff multiplier 1.0. The response and error
                // listeners are empty, so the local seen flag stays "1" whatever the server
                // answers.
                stringRequest.setRetryPolicy(new DefaultRetryPolicy(0,
                        1,
                        1.0f));
                MySingleton.getmInstance(TelrizaStoreGifts.this).addToRequestque(stringRequest);
            }
        }
    }
    /**
     * Called by the scroll listener for rows leaving view, and has no effect.
     */
    public void onExit(int position){
    }





    //veritabanı itemları
    private void KayitlariAl() {

        // Posts kisi_id_telriza and token and expects a JSON object whose array sits under
        // telrizaStore. Entry i is paired with the i-th fixed gift. Entries past index 13 are
        // parsed but add no row, and a shorter array gives fewer rows.
        StringRequest stringRequest = new StringRequest(Request.Method.POST, "https://www.backend.example/telriza/getTelrizaStoreGiftsG.php",
                new Response.Listener<String>() {

                    private String gelenlerJson = null;

                    @Override
                    public void onResponse(String response) {
                        gelenlerJson = response;
                        if (gelenlerJson != null) {
                            // Both branches hide the spinner. A body of "0" is not a JSON object,
                            // so the parse below throws and the exception is caught. The list then
                            // stays empty, adapter stays null and noi is shown.
                            if (response.equals("0")) {

                                pb.setVisibility(View.GONE);
                            } else {
                                pb.setVisibility(View.GONE);
                            }

                            try {
                                JSONObject jsonObject = new JSONObject(gelenlerJson);
                                gelenkayitlar = jsonObject.getJSONArray(TAG_ANAKISIM);

                                for (int i = 0; i < gelenkayitlar.length(); i++) {

                                    JSONObject kayit = gelenkayitlar.getJSONObject(i);

                                    // countersiir counts every parsed entry, including those past
                                    // index 13, and is never reset.
                                    countersiir++;
                                    isim = kayit.getString(TAG_KISI_ISIM);
                                    hangisiir = kayit.getString(TAG_HANGI_SIIR);
                                    okuma = kayit.getString(TAG_OKUMA);
                                    begeniForCard = kayit.getString(TAG_BEGENI);
                                    begendimi = kayit.getString(TAG_BEGENDIMMI);
                                    okundumu = kayit.getString(TAG_OKUNDUMU);

                                    // Each branch below fills the same fields, and only the text
                                    // resources, tuy number and price differ by index. Tuy numbers
                                    // run "1" to "14" for i 0 to 13. Prices are 250 for i 0 to 2;
                                    // 500 for 3, 4, 7, 8 and 12; 1000 for 5 and 9; 2000 for 6 and
                                    // 13; 5000 for 10; and 10000 for 11.
                                    prepare_data_profil = new TelrizaStoreData();

                                    if (i == 0)
                                    {


                                        prepare_data_profil.setSiir(getText(R.string.hediyegul).toString());
                                        prepare_data_profil.setBaslik(getText(R.string.gul).toString());
                                        prepare_data_profil.setKisiisim("Telriza");
                                        prepare_data_profil.setOkuma(okuma);
                                        prepare_data_profil.setKalp(begeniForCard);
                                        prepare_data_profil.setSiiryolu("0");
                                        prepare_data_profil.setBegendimMi(begendimi);
                                        // Every row gets this same fixed owner id. sendBegeni
                                        // later sends it as toplam_begeni_icin_kisiidal.
                                        prepare_data_profil.setkisifoto("95690677");
                                        prepare_data_profil.setHangisiir(hangisiir);
                                        prepare_data_profil.setTuy("1");
                                        prepare_data_profil.setUrunNedir("tuy");
                                        prepare_data_profil.setGorulduMu(okundumu);
                                        prepare_data_profil.setFiyat("250");
                                        dataArrayProfil.add(prepare_data_profil);
                                        // A new adapter is created and attached for every added
                                        // row, each wrapping the same dataArrayProfil. The one
                                        // made for the last row stays in adapter.
                                        adapter = new TelrizaStoreAdapterGifts(TelrizaStoreGifts.this, dataArrayProfil);
                                        listView.setAdapter(adapter);
                                    }
                                    else if (i == 1)
                                    {
                                        prepare_data_profil.setSiir(getText(R.string.hediyepapat).toString());
                                        prepare_data_profil.setBaslik(getText(R.string.papatya).toString());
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
                                        prepare_data_profil.setFiyat("250");
                                        dataArrayProfil.add(prepare_data_profil);
                                        adapter = new TelrizaStoreAdapterGifts(TelrizaStoreGifts.this, dataArrayProfil);
                                        listView.setAdapter(adapter);
                                    }

                                    else if (i == 2) {
                                        prepare_data_profil.setSiir(getText(R.string.hediyeyonca).toString());
                                        prepare_data_profil.setBaslik(getText(R.string.yonca).toString());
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
                                        prepare_data_profil.setFiyat("250");
                                        dataArrayProfil.add(prepare_data_profil);
                                        adapter = new TelrizaStoreAdapterGifts(TelrizaStoreGifts.this, dataArrayProfil);
                                        listView.setAdapter(adapter);
                                    }
                                    else if (i == 3) {
                                        prepare_data_profil.setSiir(getText(R.string.hediyeciceklicer).toString());
                                        prepare_data_profil.setBaslik(getText(R.string.ciceklicerceve).toString());
                                        prepare_data_profil.setKisiisim("Telriza");
                                        prepare_data_profil.setOkuma(okuma);
                                        prepare_data_profil.setKalp(begeniForCard);
                                        prepare_data_profil.setSiiryolu("0");
                                        prepare_data_profil.setBegendimMi(begendimi);
                                        prepare_data_profil.setkisifoto("95690677");
                                        prepare_data_profil.setHangisiir(hangisiir);
                                        prepare_data_profil.setTuy("4");
                                        prepare_data_profil.setUrunNedir("tuy");
                                        prepare_data_profil.setFiyat("500");
                                        prepare_data_profil.setGorulduMu(okundumu);
                                        dataArrayProfil.add(prepare_data_profil);
                                        adapter = new TelrizaStoreAdapterGifts(TelrizaStoreGifts.this, dataArrayProfil);
                                        listView.setAdapter(adapter);
                                    }

                                    else if (i == 4) {
                                        prepare_data_profil.setSiir(getText(R.string.hediyekalp).toString());
                                        prepare_data_profil.setBaslik(getText(R.string.heart).toString());
                                        prepare_data_profil.setKisiisim("Telriza");
                                        prepare_data_profil.setOkuma(okuma);
                                        prepare_data_profil.setKalp(begeniForCard);
                                        prepare_data_profil.setSiiryolu("0");
                                        prepare_data_profil.setBegendimMi(begendimi);
                                        prepare_data_profil.setkisifoto("95690677");
                                        prepare_data_profil.setHangisiir(hangisiir);
                                        prepare_data_profil.setTuy("5");
                                        prepare_data_profil.setUrunNedir("tuy");
                                        prepare_data_profil.setFiyat("500");
                                        prepare_data_profil.setGorulduMu(okundumu);
                                        dataArrayProfil.add(prepare_data_profil);
                                        adapter = new TelrizaStoreAdapterGifts(TelrizaStoreGifts.this, dataArrayProfil);
                                        listView.setAdapter(adapter);
                                    }

                                    else if (i == 5) {
                                        prepare_data_profil.setSiir(getText(R.string.hediyekupa).toString());
                                        // getString returns the same text as the
                                        // getText(...).toString() used in other branches, and both
                                        // drop any styling.
                                        prepare_data_profil.setBaslik(getString(R.string.kupa));
                                        prepare_data_profil.setKisiisim("Telriza");
                                        prepare_data_profil.setOkuma(okuma);
                                        prepare_data_profil.setKalp(begeniForCard);
                                        prepare_data_profil.setSiiryolu("0");
                                        prepare_data_profil.setBegendimMi(begendimi);
                                        prepare_data_profil.setkisifoto("95690677");
                                        prepare_data_profil.setHangisiir(hangisiir);
                                        prepare_data_profil.setTuy("6");
                                        prepare_data_profil.setUrunNedir("tuy");
                                        prepare_data_profil.setFiyat("1000");
                                        prepare_data_profil.setGorulduMu(okundumu);
                                        dataArrayProfil.add(prepare_data_profil);
                                        adapter = new TelrizaStoreAdapterGifts(TelrizaStoreGifts.this, dataArrayProfil);
                                        listView.setAdapter(adapter);
                                    }

                                    else if (i == 6) {
                                        prepare_data_profil.setSiir(getText(R.string.hediyeturkbayragi).toString());
                                        prepare_data_profil.setBaslik(getString(R.string.turkbayragi));
                                        prepare_data_profil.setKisiisim("Telriza");
                                        prepare_data_profil.setOkuma(okuma);
                                        prepare_data_profil.setKalp(begeniForCard);
                                        prepare_data_profil.setSiiryolu("0");
                                        prepare_data_profil.setBegendimMi(begendimi);
                                        prepare_data_profil.setkisifoto("95690677");
                                        prepare_data_profil.setHangisiir(hangisiir);
                                        prepare_data_profil.setTuy("7");
                                        prepare_data_profil.setUrunNedir("tuy");
                                        prepare_data_profil.setFiyat("2000");
                                        prepare_data_profil.setGorulduMu(okundumu);
                                        dataArrayProfil.add(prepare_data_profil);
                                        adapter = new TelrizaStoreAdapterGifts(TelrizaStoreGifts.this, dataArrayProfil);
                                        listView.setAdapter(adapter);
                                    }


                                    else if (i == 7) {
                                        prepare_data_profil.setSiir(getString(R.string.hediyecay));
                                        prepare_data_profil.setBaslik(getString(R.string.caybaslik));
                                        prepare_data_profil.setKisiisim("Telriza");
                                        prepare_data_profil.setOkuma(okuma);
                                        prepare_data_profil.setKalp(begeniForCard);
                                        prepare_data_profil.setSiiryolu("0");
                                        prepare_data_profil.setBegendimMi(begendimi);
                                        prepare_data_profil.setkisifoto("95690677");
                                        prepare_data_profil.setHangisiir(hangisiir);
                                        prepare_data_profil.setTuy("8");
                                        prepare_data_profil.setUrunNedir("tuy");
                                        prepare_data_profil.setFiyat("500");
                                        prepare_data_profil.setGorulduMu(okundumu);
                                        dataArrayProfil.add(prepare_data_profil);
                                        adapter = new TelrizaStoreAdapterGifts(TelrizaStoreGifts.this, dataArrayProfil);
                                        listView.setAdapter(adapter);
                                    }

                                    else if (i == 8) {
                                        prepare_data_profil.setSiir(getText(R.string.hediyekahve).toString());
                                        prepare_data_profil.setBaslik(getText(R.string.kahvebaslik).toString());
                                        prepare_data_profil.setKisiisim("Telriza");
                                        prepare_data_profil.setOkuma(okuma);
                                        prepare_data_profil.setKalp(begeniForCard);
                                        prepare_data_profil.setSiiryolu("0");
                                        prepare_data_profil.setBegendimMi(begendimi);
                                        prepare_data_profil.setkisifoto("95690677");
                                        prepare_data_profil.setHangisiir(hangisiir);
                                        prepare_data_profil.setTuy("9");
                                        prepare_data_profil.setUrunNedir("tuy");
                                        prepare_data_profil.setFiyat("500");
                                        prepare_data_profil.setGorulduMu(okundumu);
                                        dataArrayProfil.add(prepare_data_profil);
                                        adapter = new TelrizaStoreAdapterGifts(TelrizaStoreGifts.this, dataArrayProfil);
                                        listView.setAdapter(adapter);
                                    }


                                    else if (i == 9) {
                                        prepare_data_profil.setSiir(getText(R.string.hediyenazar).toString());
                                        prepare_data_profil.setBaslik(getString(R.string.nazarbaslik));
                                        prepare_data_profil.setKisiisim("Telriza");
                                        prepare_data_profil.setOkuma(okuma);
                                        prepare_data_profil.setKalp(begeniForCard);
                                        prepare_data_profil.setSiiryolu("0");
                                        prepare_data_profil.setBegendimMi(begendimi);
                                        prepare_data_profil.setkisifoto("95690677");
                                        prepare_data_profil.setHangisiir(hangisiir);
                                        prepare_data_profil.setTuy("10");
                                        prepare_data_profil.setUrunNedir("tuy");
                                        prepare_data_profil.setFiyat("1000");
                                        prepare_data_profil.setGorulduMu(okundumu);
                                        dataArrayProfil.add(prepare_data_profil);
                                        adapter = new TelrizaStoreAdapterGifts(TelrizaStoreGifts.this, dataArrayProfil);
                                        listView.setAdapter(adapter);
                                    }


                                    else if (i == 10) {
                                        prepare_data_profil.setSiir(getString(R.string.hediyeyuzuk));
                                        prepare_data_profil.setBaslik(getString(R.string.yuzukbaslik));
                                        prepare_data_profil.setKisiisim("Telriza");
                                        prepare_data_profil.setOkuma(okuma);
                                        prepare_data_profil.setKalp(begeniForCard);
                                        prepare_data_profil.setSiiryolu("0");
                                        prepare_data_profil.setBegendimMi(begendimi);
                                        prepare_data_profil.setkisifoto("95690677");
                                        prepare_data_profil.setHangisiir(hangisiir);
                                        prepare_data_profil.setTuy("11");
                                        prepare_data_profil.setUrunNedir("tuy");
                                        prepare_data_profil.setFiyat("5000");
                                        prepare_data_profil.setGorulduMu(okundumu);
                                        dataArrayProfil.add(prepare_data_profil);
                                        adapter = new TelrizaStoreAdapterGifts(TelrizaStoreGifts.this, dataArrayProfil);
                                        listView.setAdapter(adapter);
                                    }

                                    else if (i == 11) {
                                        prepare_data_profil.setSiir(getText(R.string.hediyeelmas).toString());
                                        prepare_data_profil.setBaslik(getString(R.string.elmasbaslik));
                                        prepare_data_profil.setKisiisim("Telriza");
                                        prepare_data_profil.setOkuma(okuma);
                                        prepare_data_profil.setKalp(begeniForCard);
                                        prepare_data_profil.setSiiryolu("0");
                                        prepare_data_profil.setBegendimMi(begendimi);
                                        prepare_data_profil.setkisifoto("95690677");
                                        prepare_data_profil.setHangisiir(hangisiir);
                                        prepare_data_profil.setTuy("12");
                                        prepare_data_profil.setUrunNedir("tuy");
                                        prepare_data_profil.setFiyat("10000");
                                        prepare_data_profil.setGorulduMu(okundumu);
                                        dataArrayProfil.add(prepare_data_profil);
                                        adapter = new TelrizaStoreAdapterGifts(TelrizaStoreGifts.this, dataArrayProfil);
                                        listView.setAdapter(adapter);
                                    }

                                    else if (i == 12) {
                                        prepare_data_profil.setSiir(getText(R.string.hediyebardakcay).toString());
                                        prepare_data_profil.setBaslik(getString(R.string.caybardakbaslik));
                                        prepare_data_profil.setKisiisim("Telriza");
                                        prepare_data_profil.setOkuma(okuma);
                                        prepare_data_profil.setKalp(begeniForCard);
                                        prepare_data_profil.setSiiryolu("0");
                                        prepare_data_profil.setBegendimMi(begendimi);
                                        prepare_data_profil.setkisifoto("95690677");
                                        prepare_data_profil.setHangisiir(hangisiir);
                                        prepare_data_profil.setTuy("13");
                                        prepare_data_profil.setUrunNedir("tuy");
                                        prepare_data_profil.setFiyat("500");
                                        prepare_data_profil.setGorulduMu(okundumu);
                                        dataArrayProfil.add(prepare_data_profil);
                                        adapter = new TelrizaStoreAdapterGifts(TelrizaStoreGifts.this, dataArrayProfil);
                                        listView.setAdapter(adapter);
                                    }



                                    else if (i == 13) {
                                        prepare_data_profil.setSiir(getText(R.string.hediyenoelbaba).toString());
                                        prepare_data_profil.setBaslik(getString(R.string.noelbababaslik));
                                        prepare_data_profil.setKisiisim("Telriza");
                                        prepare_data_profil.setOkuma(okuma);
                                        prepare_data_profil.setKalp(begeniForCard);
                                        prepare_data_profil.setSiiryolu("0");
                                        prepare_data_profil.setBegendimMi(begendimi);
                                        prepare_data_profil.setkisifoto("95690677");
                                        prepare_data_profil.setHangisiir(hangisiir);
                                        prepare_data_profil.setTuy("14");
                                        prepare_data_profil.setUrunNedir("tuy");
                                        prepare_data_profil.setFiyat("2000");
                                        prepare_data_profil.setGorulduMu(okundumu);
                                        dataArrayProfil.add(prepare_data_profil);
                                        adapter = new TelrizaStoreAdapterGifts(TelrizaStoreGifts.this, dataArrayProfil);
                                        listView.setAdapter(adapter);
                                    }

                                }
                            } catch (JSONException e) {
                                // A missing key or a body that is not a JSON object lands here.
                                // Rows added before the failing entry stay in the list, and the
                                // noi toast is shown.
                                e.printStackTrace();
                                displayToast(getText(R.string.noi).toString());

                            }


                        }

                    }
                }, new Response.ErrorListener() {
            @Override
            public void onErrorResponse(VolleyError error) {
                // A network error hides the spinner and shows the same noi toast as a parse
                // failure. No retry policy is set on this request, so Volley's default applies.
                pb.setVisibility(View.GONE);
                displayToast(getText(R.string.noi).toString());
            }
        }) {


            @Override
            protected Map<String, String> getParams() throws AuthFailureError {
                Map<String, String> params = new HashMap<String, String>();
                // getParams reads kisiid and usertoken when the body is built. Both were loaded
                // from preferences in onCreate.
                params.put("kisi_id_telriza", kisiid);
                params.put("token", usertoken);
                return params;
            }


        };


        // Queued on the queue from MySingleton.getmInstance. The call returns at once, before any
        // response.
        MySingleton.getmInstance(TelrizaStoreGifts.this).addToRequestque(stringRequest);

    }








    /**
     * Switches on the id of the view passed as the clicked item. resimstore, bgnsayidry and
     * kat2rozet do nothing, and any other unlisted id skips the switch.
     */
    @Override
    public void onItemClick(final AdapterView<?> parent, final View view, final int position, long id) {


        switch (view.getId()) {

            case R.id.resimstore:
                break;
            // Buy flow: it needs connectivity, then shows progressBarSatin and asks checkPcoin
            // whether the user can afford this row's gift, identified by its hangisiir.
            case R.id.button2:
                posForBegeni = position;
                // Connected sets isConnected synchronously, so it must run right before the check.
                Connected();
                if (isConnected) {
                    progressBarSatin.setVisibility(View.VISIBLE);
                    checkPcoin(dataArrayProfil.get(posForBegeni).getHangisiir());
                } else {
                    displayToast(getText(R.string.noi).toString());
                }

               break;
            case R.id.imageView12:
                sendBegeniHangiKayit = dataArrayProfil.get(position).getHangisiir();
                posForBegeni = position;//yeni begeniye pozisyon
                karsitarafidfortoplambegeniartir = dataArrayProfil.get(posForBegeni).getkisifoto();
                // Unlike the imageView4 and textOynat cases, this button toggles without the id gate and
                // without the heart animation. sendBegeni runs in both branches, so the server
                // receives every tap.
                if (dataArrayProfil.get(posForBegeni).getBegendimMi().equals("0"))
                {
                    sendBegeni();
                    prepare_data_profil = new TelrizaStoreData();
                    prepare_data_profil.setSiiryolu(dataArrayProfil.get(posForBegeni).getSiirYolu());
                    prepare_data_profil.setBaslik(dataArrayProfil.get(posForBegeni).getBaslik());
                    prepare_data_profil.setSiir(dataArrayProfil.get(posForBegeni).getSiir());
                    prepare_data_profil.setKisiisim(dataArrayProfil.get(posForBegeni).getKisiisim());
                    prepare_data_profil.setHangisiir(dataArrayProfil.get(posForBegeni).getHangisiir());
                    prepare_data_profil.setOkuma(dataArrayProfil.get(posForBegeni).getOkuma());
                    // Example: "12" with begendimMi "0" becomes "13" with "1". The unlike branch
                    // below lowers "13" to "12" but leaves "0" as "0".
                    int begeniyeversene = Integer.parseInt(dataArrayProfil.get(posForBegeni).getKalp());
                    int yenibegeni = begeniyeversene + 1;
                    yeniSayi = ""+yenibegeni;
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
                    int begeniyeversene = Integer.parseInt(dataArrayProfil.get(posForBegeni).getKalp());
                    if (begeniyeversene == 0)
                    {
                        yeniSayi = ""+begeniyeversene;
                    } else {
                        int yenibegeni = begeniyeversene - 1;
                        yeniSayi = ""+yenibegeni;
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
                break;

            case R.id.imageView4:
                // Only a non-zero row id continues. With id 0 this case breaks before any request
                // or row change.
                if (id != 0) {
                } else {
                    break;
                }
                sendBegeniHangiKayit = dataArrayProfil.get(position).getHangisiir();
                posForBegeni = position;//yeni begeniye pozisyon
                karsitarafidfortoplambegeniartir = dataArrayProfil.get(posForBegeni).getkisifoto();
                // The like request is queued before the row flips, with sendBegeniHangiKayit and
                // karsitarafidfortoplambegeniartir already taken from this row.
                sendBegeni();
                if(dataArrayProfil.get(posForBegeni).getBegendimMi().equals("0"))
                {
                    prepare_data_profil = new TelrizaStoreData();
                    prepare_data_profil.setSiiryolu(dataArrayProfil.get(posForBegeni).getSiirYolu());
                    prepare_data_profil.setBaslik(dataArrayProfil.get(posForBegeni).getBaslik());
                    prepare_data_profil.setSiir(dataArrayProfil.get(posForBegeni).getSiir());
                    prepare_data_profil.setKisiisim(dataArrayProfil.get(posForBegeni).getKisiisim());
                    prepare_data_profil.setHangisiir(dataArrayProfil.get(posForBegeni).getHangisiir());
                    prepare_data_profil.setOkuma(dataArrayProfil.get(posForBegeni).getOkuma());

                    int begeniyeversene = Integer.parseInt(dataArrayProfil.get(posForBegeni).getKalp());
                    int yenibegeni = begeniyeversene + 1;
                    yeniSayi = ""+yenibegeni;

                    prepare_data_profil.setKalp(yeniSayi);
                    prepare_data_profil.setkisifoto(dataArrayProfil.get(posForBegeni).getkisifoto());
                    prepare_data_profil.setTuy(dataArrayProfil.get(posForBegeni).getTuy());
                    prepare_data_profil.setUrunNedir(dataArrayProfil.get(posForBegeni).getUrunNedir());
                    prepare_data_profil.setGorulduMu(dataArrayProfil.get(posForBegeni).getGorulduMu());
                    prepare_data_profil.setBegendimMi("1");
                    prepare_data_profil.setFiyat(dataArrayProfil.get(posForBegeni).getFiyat());
                    dataArrayProfil.set(posForBegeni, prepare_data_profil);
                    adapter.notifyDataSetChanged();
                    animFadein = AnimationUtils.loadAnimation(TelrizaStoreGifts.this, R.anim.kalpgibi);
                    kalp.setAnimation(animFadein);
                    kalp.startAnimation(animFadein);
                }
                else
                {
                    prepare_data_profil = new TelrizaStoreData();
                    prepare_data_profil.setSiiryolu(dataArrayProfil.get(posForBegeni).getSiirYolu());
                    prepare_data_profil.setBaslik(dataArrayProfil.get(posForBegeni).getBaslik());
                    prepare_data_profil.setOkuma(dataArrayProfil.get(posForBegeni).getOkuma());
                    prepare_data_profil.setSiir(dataArrayProfil.get(posForBegeni).getSiir());
                    prepare_data_profil.setKisiisim(dataArrayProfil.get(posForBegeni).getKisiisim());
                    int begeniyeversene = Integer.parseInt(dataArrayProfil.get(posForBegeni).getKalp());
                    if (begeniyeversene == 0)
                    {
                        yeniSayi = ""+begeniyeversene;
                    } else {
                        int yenibegeni = begeniyeversene - 1;
                        yeniSayi = ""+yenibegeni;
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
                    // The unlike plays the top_bottom animation and attaches a listener whose
                    // callbacks are empty. The row has already been replaced by then.
                    animFadein = AnimationUtils.loadAnimation(TelrizaStoreGifts.this, R.anim.top_bottom);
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

                break;
            case R.id.bgnsayidry:
                break;
            case R.id.textOynat:
                // Same id gate as the imageView4 case.
                if (id != 0) {
                } else {
                    break;
                }
                // Same order as the imageView4 case: the fields are set, the request is sent, the
                // row flips and the matching animation plays.
                sendBegeniHangiKayit = dataArrayProfil.get(position).getHangisiir();
                posForBegeni = position;//yeni begeniye pozisyon
                karsitarafidfortoplambegeniartir = dataArrayProfil.get(posForBegeni).getkisifoto();
                sendBegeni();
                if(dataArrayProfil.get(posForBegeni).getBegendimMi().equals("0"))
                {
                    prepare_data_profil = new TelrizaStoreData();
                    prepare_data_profil.setSiiryolu(dataArrayProfil.get(posForBegeni).getSiirYolu());
                    prepare_data_profil.setBaslik(dataArrayProfil.get(posForBegeni).getBaslik());
                    prepare_data_profil.setSiir(dataArrayProfil.get(posForBegeni).getSiir());
                    prepare_data_profil.setKisiisim(dataArrayProfil.get(posForBegeni).getKisiisim());
                    prepare_data_profil.setHangisiir(dataArrayProfil.get(posForBegeni).getHangisiir());
                    prepare_data_profil.setOkuma(dataArrayProfil.get(posForBegeni).getOkuma());

                    int begeniyeversene = Integer.parseInt(dataArrayProfil.get(posForBegeni).getKalp());
                    int yenibegeni = begeniyeversene + 1;
                    yeniSayi = ""+yenibegeni;

                    prepare_data_profil.setKalp(yeniSayi);
                    prepare_data_profil.setkisifoto(dataArrayProfil.get(posForBegeni).getkisifoto());
                    prepare_data_profil.setTuy(dataArrayProfil.get(posForBegeni).getTuy());
                    prepare_data_profil.setUrunNedir(dataArrayProfil.get(posForBegeni).getUrunNedir());
                    prepare_data_profil.setGorulduMu(dataArrayProfil.get(posForBegeni).getGorulduMu());
                    prepare_data_profil.setBegendimMi("1");
                    prepare_data_profil.setFiyat(dataArrayProfil.get(posForBegeni).getFiyat());
                    dataArrayProfil.set(posForBegeni, prepare_data_profil);
                    adapter.notifyDataSetChanged();
                    animFadein = AnimationUtils.loadAnimation(TelrizaStoreGifts.this, R.anim.kalpgibi);
                    kalp.setAnimation(animFadein);
                    kalp.startAnimation(animFadein);
                }
                else
                {
                    prepare_data_profil = new TelrizaStoreData();
                    prepare_data_profil.setSiiryolu(dataArrayProfil.get(posForBegeni).getSiirYolu());
                    prepare_data_profil.setBaslik(dataArrayProfil.get(posForBegeni).getBaslik());
                    prepare_data_profil.setOkuma(dataArrayProfil.get(posForBegeni).getOkuma());
                    prepare_data_profil.setSiir(dataArrayProfil.get(posForBegeni).getSiir());
                    prepare_data_profil.setKisiisim(dataArrayProfil.get(posForBegeni).getKisiisim());
                    int begeniyeversene = Integer.parseInt(dataArrayProfil.get(posForBegeni).getKalp());
                    if (begeniyeversene == 0)
                    {
                        yeniSayi = ""+begeniyeversene;
                    } else {
                        int yenibegeni = begeniyeversene - 1;
                        yeniSayi = ""+yenibegeni;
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
                    animFadein = AnimationUtils.loadAnimation(TelrizaStoreGifts.this, R.anim.top_bottom);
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

                break;
            case R.id.textView63:
                // The likers dialog opens only when the row's count text is not "0". A count of
                // "0" does nothing.
                if (!dataArrayProfil.get(position).getKalp().equals("0")) {
                    AlertDialog.Builder alertDialogBuilder = new AlertDialog.Builder(this);
                    LayoutInflater li = (LayoutInflater) getSystemService(Context.LAYOUT_INFLATER_SERVICE);
                    View promptsView = li.inflate(R.layout.alert_begeni, null);
                    // lvForBegeni, prog and send_kayitid_for_begenenler_al must be assigned before
                    // begenenlerAl runs, because its getParams and listeners read these fields.
                    lvForBegeni = promptsView.findViewById(R.id.lvforbegeni);
                    send_kayitid_for_begenenler_al = dataArrayProfil.get(position).getHangisiir();

                    prog = promptsView.findViewById(R.id.progressBar2);
                    prog.setVisibility(View.VISIBLE);
                    // The request is queued before the dialog is shown. The list fills when the
                    // response arrives, and prog spins until then.
                    begenenlerAl();


                    // The positive button's listener is empty. The AlertDialog closes itself when
                    // the button is pressed.
                    alertDialogBuilder.setPositiveButton(getText(R.string.tmm).toString(), new DialogInterface.OnClickListener() {
                        public void onClick(DialogInterface dialog, int id) {

                        }
                    });

                    alertDialogBuilder.setView(promptsView);

                    // create alert dialog
                    AlertDialog alertDialog = alertDialogBuilder.create();

                    // show it
                    alertDialog.show();

                    alertDialog.getButton(DialogInterface.BUTTON_NEGATIVE);
                    alertDialog.getButton(DialogInterface.BUTTON_POSITIVE);
                }
                break;

            case R.id.kat2rozet:
                break;



        }
    }

    private void checkPcoin(String giftid)
    {
        // Posts kisi_id and the gift id and treats the body "1" as enough coins. Example: "1" with
        // direkYolla "0" opens KisiSecGifts carrying gift_id. "1" with a recipient id calls
        // hediyeYolla. "0", an empty body or " 1" shows notenoughpcoin.
        StringRequest stringRequest = new StringRequest(Request.Method.POST, "https://www.backend.example/telriza/checkPcoin.php",
                new Response.Listener<String>() {

                    @Override
                    public void onResponse(String response) {
                        // The spinner is hidden on every response, before the body is checked.
                        progressBarSatin.setVisibility(View.INVISIBLE);
                        if (response.equals("1")) {
                            if (direkYolla.equals("0")) {
                                Intent intent = new Intent(TelrizaStoreGifts.this, KisiSecGifts.class);
                                intent.putExtra("gift_id", giftid);
                                startActivity(intent);
                                // finish removes this screen, so leaving KisiSecGifts does not
                                // return here.
                                finish();
                            } else {
                                hediyeYolla(direkYolla,giftid);
                            }
                        } else {
                            displayToast(getText(R.string.notenoughpcoin).toString());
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
                params.put("hangi_siir", giftid);
                return params;
            }
        };
        // Timeout 0 ms, with Volley's default retry count and backoff multiplier.
        stringRequest.setRetryPolicy(new DefaultRetryPolicy(
                0,
                DefaultRetryPolicy.DEFAULT_MAX_RETRIES,
                DefaultRetryPolicy.DEFAULT_BACKOFF_MULT));
        MySingleton.getmInstance(TelrizaStoreGifts.this).addToRequestque(stringRequest);
    }


    /**
     * Sends the like toggle for sendBegeniHangiKayit. Volley calls getParams only when it builds
     * the request body, so sendBegeniHangiKayit and karsitarafidfortoplambegeniartir must be set
     * before this call, which copies them. The same request goes out for a like and an unlike,
     * and the response is ignored.
     */
    private void sendBegeni() {
        final String hangiSiir = sendBegeniHangiKayit;
        final String sahipId = karsitarafidfortoplambegeniartir;

        StringRequest stringRequest = new StringRequest(Request.Method.POST, "https://www.backend.example/telriza/begenForStoreG.php",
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
                params.put("hangi_siir", hangiSiir);
                params.put("toplam_begeni_icin_kisiidal", sahipId);
                params.put("token", usertoken);
                return params;

            }
        };
        stringRequest.setRetryPolicy(new DefaultRetryPolicy(
                0,
                DefaultRetryPolicy.DEFAULT_MAX_RETRIES,
                DefaultRetryPolicy.DEFAULT_BACKOFF_MULT));
        MySingleton.getmInstance(TelrizaStoreGifts.this).addToRequestque(stringRequest);

    }



    private void begenenlerAl() {

        // Posts the user id, the gift id from send_kayitid_for_begenenler_al and the token. Each
        // entry of the telrizaBegenenler array becomes a BegenilerData holding the liker's id and
        // name, in response order.
        StringRequest stringRequest = new StringRequest(Request.Method.POST, "https://www.backend.example/telriza/BegenenlerAlG.php",
                new Response.Listener<String>() {


                    @Override
                    public void onResponse(String response) {

                        gelenlerJsonForBegenenler = response;



                        if (gelenlerJsonForBegenenler != null) {

                            try {
                                JSONObject jsonObject = new JSONObject(gelenlerJsonForBegenenler);
                                gelenkayitlarForBegenenler = jsonObject.getJSONArray(TAG_BEGENENLER_ANAKISIM_PROFIL);
                                // A new list is built for each response, so reopening the dialog
                                // does not append to an earlier list. An empty array yields an
                                // empty list view.
                                dataArrayForBegenilerprofil = new ArrayList<>();
                                for (int i = 0; i < gelenkayitlarForBegenenler.length(); i++) {

                                    JSONObject kayit = gelenkayitlarForBegenenler.getJSONObject(i);

                                    gelen_begenen_kisi_id = (kayit.getString(TAG_BEGENEN_KISI_ID_PROFIL));
                                    begenen_isim =(kayit.getString(TAG_BEGENEN_ISIM_PROFIL));

                                    prepare_begeniler_profil = new BegenilerData();
                                    prepare_begeniler_profil.setKisiidforfoto(gelen_begenen_kisi_id);
                                    prepare_begeniler_profil.setIsim(begenen_isim);

                                    dataArrayForBegenilerprofil.add(prepare_begeniler_profil);


                                }

                                // The adapter goes on the list view the field points to now, which
                                // belongs to the last dialog opened.
                                lvForBegeni.setAdapter(new BegenilerForAdapter(TelrizaStoreGifts.this,dataArrayForBegenilerprofil));
                                prog.setVisibility(View.GONE);


                            }

                            catch (JSONException e) {
                                // On a parse failure the spinner is hidden without a toast, unlike
                                // the network error path below.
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
                Map<String, String> params = new HashMap<String, String>();
                params.put("kisi_id_telriza", kisiid);
                // send_kayitid_for_begenenler_al is read when Volley builds the body, so it must
                // still name this row's gift then.
                params.put("hangi_siir", send_kayitid_for_begenenler_al);
                params.put("token", usertoken);
                return params;
            }
        };


        MySingleton.getmInstance(TelrizaStoreGifts.this).addToRequestque(stringRequest);

    }



    @Override
    public void onBackPressed() {

        // super.onBackPressed already finishes this activity. TelrizaStore is then started
        // explicitly.
        super.onBackPressed();
        Intent intent = new Intent(TelrizaStoreGifts.this, TelrizaStore.class);
        startActivity(intent);
        finish();
    }

    /**
     * Shows a short toast centred horizontally, 72 pixels above the bottom edge, using the base
     * context.
     */
    private void displayToast(String mesaj) {
        Toast toast = Toast.makeText(getBaseContext(), mesaj, Toast.LENGTH_SHORT);
        toast.setGravity(Gravity.BOTTOM | Gravity.CENTER_HORIZONTAL, 0, 72);
        toast.show();
    }
    /**
     * isConnected is true when an active network exists and is connected or connecting. With no
     * active network, getActiveNetworkInfo returns null and isConnected becomes false.
     */
    private void Connected() {
        ConnectivityManager cn=(ConnectivityManager)getSystemService(TelrizaStoreGifts.CONNECTIVITY_SERVICE);
        NetworkInfo nf=cn.getActiveNetworkInfo();
        if(nf != null && nf.isConnectedOrConnecting())
            isConnected = true;
        else

            isConnected = false;
    }//internete bakıyorsun
    /**
     * Returns false, leaving the press unconsumed. The ListView does not reach this method,
     * because onCreate replaces the registration that pointed here.
     */
    @Override
    public boolean onItemLongClick(AdapterView<?> parent, View view, int position, long id) {

        return false;
    }

    /**
     * Asks for confirmation before sending giftid to otherone. The negative button only closes the
     * dialog. The positive button shows md and posts karsi_taraf, kisi_id_telriza, hangi_hediye
     * and token.
     */
    private void hediyeYolla(String otherone,String giftid)
    {
        // Uses the platform android.app.AlertDialog, while the likers dialog uses the androidx
        // one.
        android.app.AlertDialog.Builder alertDialogBuilder = new android.app.AlertDialog.Builder(TelrizaStoreGifts.this);
        LayoutInflater li = (LayoutInflater) getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        View promptsView = li.inflate(R.layout.hediye_gonderilsin_mi, null);


        alertDialogBuilder.setNegativeButton(getText(R.string.i).toString(), new DialogInterface.OnClickListener() {
            public void onClick(DialogInterface dialog, int id) {

            }
        });

        alertDialogBuilder.setPositiveButton(getText(R.string.tmm).toString(), new DialogInterface.OnClickListener() {
            public void onClick(DialogInterface dialog, int id) {
                md = new MaterialDialog.Builder(TelrizaStoreGifts.this)
                        .content(getText(R.string.hediyeyollaniyor).toString())
                        .widgetColorRes(R.color.colorPrimaryDark)
                        .progress(true, 0)

                        .show();

                StringRequest stringRequest = new StringRequest(Request.Method.POST, "https://www.backend.example/telriza/hediyeyollaG.php",
                        new Response.Listener<String>() {


                            @Override
                            public void onResponse(String response) {
                                // The body is not read: any response shows the hediyeyollandi
                                // toast and dismisses md.
                                displayToast(getText(R.string.hediyeyollandi).toString());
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
                        params.put("karsi_taraf", otherone);
                        params.put("kisi_id_telriza", kisiid);
                        params.put("hangi_hediye", giftid);
                        params.put("token", usertoken);

                        return params;

                    }
                };
                stringRequest.setRetryPolicy(new DefaultRetryPolicy(
                        0,
                        DefaultRetryPolicy.DEFAULT_MAX_RETRIES,
                        DefaultRetryPolicy.DEFAULT_BACKOFF_MULT));
                MySingleton.getmInstance(TelrizaStoreGifts.this).addToRequestque(stringRequest);





            }

        });


        alertDialogBuilder.setView(promptsView);

        // create alert dialog
        android.app.AlertDialog alertDialog = alertDialogBuilder.create();

        // show it
        alertDialog.show();
    }





    private void establishConnection() {
        // The setup and disconnection callbacks take no action, so the client is not reconnected
        // here after a disconnect.
        mBillingClient.startConnection(new BillingClientStateListener() {
            @Override
            public void onBillingSetupFinished(BillingResult billingResult) {
                if (billingResult.getResponseCode() ==  BillingClient.BillingResponseCode.OK) {
                }
            }
            @Override
            public void onBillingServiceDisconnected() {
            }
        });
    }

    /**
     * Consumes the purchase by its token so the same in-app product can be bought again. It then
     * calls ConsumePurchase, which builds another ConsumeParams from the same token and issues its
     * own consumeAsync. Both listeners leave the result unused.
     */
    private void handlePurchase(Purchase purchase) {

        ConsumeParams consumeParams =
                ConsumeParams.newBuilder()
                        .setPurchaseToken(purchase.getPurchaseToken())
                        .build();

        ConsumeResponseListener listener = new ConsumeResponseListener() {
            @Override
            public void onConsumeResponse(BillingResult billingResult, String s) {
                if (billingResult.getResponseCode() == BillingClient.BillingResponseCode.OK) {
                }
            }
        };

        mBillingClient.consumeAsync(consumeParams, listener);


        ConsumePurchase(purchase);

    }

    private void ConsumePurchase(Purchase purchase) {
        ConsumeParams consumeParams =
                ConsumeParams.newBuilder()
                        .setPurchaseToken(purchase.getPurchaseToken())
                        .build();

        ConsumeResponseListener listener = new ConsumeResponseListener() {
            @Override
            public void onConsumeResponse(BillingResult billingResult, String outToken) {
            }
        };
        mBillingClient.consumeAsync(consumeParams, listener);
    }



    /**
     * Stores its arguments in alinanTuy and urunidGidecek, queries the INAPP details for product
     * id alinanTuy, and launches the purchase flow on the first result. The callback reads element
     * 0, so the query must return at least one product.
     */
    private void GetSingleInAppDetail(String alinanTuy,String urunidGidecek){
        this.alinanTuy = alinanTuy;
        this.urunidGidecek = urunidGidecek;
        ArrayList<QueryProductDetailsParams.Product> productList = new ArrayList<>();
        productList.add(
                QueryProductDetailsParams.Product.newBuilder()
                        .setProductId(alinanTuy)
                        .setProductType(BillingClient.ProductType.INAPP)
                        .build()
        );

        QueryProductDetailsParams queryProductDetailsParams =
                QueryProductDetailsParams.newBuilder()
                        .setProductList(productList)
                        .build();

        mBillingClient.queryProductDetailsAsync(
                queryProductDetailsParams,
                new ProductDetailsResponseListener() {
                    public void onProductDetailsResponse(BillingResult billingResult,
                                                         List<ProductDetails> productDetailsList) {
                        LaunchPurchaseFlow(productDetailsList.get(0));
                    }
                });

    }


    /**
     * Wraps the single ProductDetails in flow params and launches the billing screen on this
     * activity. The outcome comes back through the purchases listener set in onCreate, which hands
     * OK purchases to handlePurchase.
     */
    private void LaunchPurchaseFlow(ProductDetails productDetails) {


        ArrayList<BillingFlowParams.ProductDetailsParams> productDetailsParamsList = new ArrayList<>();
        productDetailsParamsList.add(
                BillingFlowParams.ProductDetailsParams.newBuilder()
                        .setProductDetails(productDetails)
                        .build()
        );

        BillingFlowParams billingFlowParams = BillingFlowParams.newBuilder()
                .setProductDetailsParamsList(productDetailsParamsList)
                .build();


       mBillingClient.launchBillingFlow(this, billingFlowParams);
    }


    private void buyProduct(String productId,String giftid){
    }

}
