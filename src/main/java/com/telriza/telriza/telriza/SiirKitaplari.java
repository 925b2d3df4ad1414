/*
 * Loads a list of books from the backend with an authenticated POST and fills dataArrayKayitlar
 * with one SiirKitaplariData per record. SiirKitaplariArrayAdapter shows that list, and taps on
 * parts of a row open other screens or dialogs. Likes and read marks change the local list at
 * once: the row object is replaced by an edited copy while a request whose reply is ignored
 * informs the server. Every request carries the user id and token read from shared preferences in
 * onCreate. The static lastClickTime is shared by the tap guards and the scroll read marker, and
 * onResume and onPause post presence updates.
 */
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
import android.view.MenuItem;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.view.inputmethod.InputMethodManager;
import android.widget.AbsListView;
import android.widget.AdapterView;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.PopupMenu;
import android.widget.ProgressBar;
import android.widget.TextView;
import android.widget.Toast;

import androidx.annotation.ColorInt;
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
import com.google.android.gms.ads.AdListener;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdView;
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
 * Row clicks arrive through onItemClick, which this activity implements itself, while long presses
 * go to an anonymous listener set in onCreate; both index dataArrayKayitlar by the list position
 * they receive.
 */
public class SiirKitaplari extends AppCompatActivity implements AdapterView.OnItemClickListener {
    /**
     * Keys of the JSON replies: TAG_ANAKISIM and TAG_BEGENENLER_ANAKISIM name the top-level arrays
     * of the book list reply and the likers reply, and the other keys name fields inside their
     * records.
     */
    private static final String TAG_ACIKLAMA = "aciklama";
    private static final String TAG_ANAKISIM = "telrizaSiirKitaplari";
    private static final String TAG_BEGENDIMMI = "begendimi";
    private static final String TAG_BEGENENLER_ANAKISIM = "telrizaKitapBegenenler";
    private static final String TAG_BEGENEN_ISIM = "kisi_isim_begenen";
    private static final String TAG_BEGENEN_KISI_ID = "kisi_id_begenen";
    private static final String TAG_BEGENI = "begeni_sayi";
    private static final String TAG_CEVAP = "yorum";
    private static final String TAG_FOTOID = "fotoid";
    private static final String TAG_HANGI_KITAP = "id";
    private static final String TAG_KISI_ID = "kisi_id_telriza";
    private static final String TAG_KISI_ISIM = "kisi_isim";
    private static final String TAG_KITAP_ISIM = "kitap_ismi";
    private static final String TAG_KITAP_TIP = "siir_tip";
    private static final String TAG_KITAP_TIP_ING = "siir_tip_ing";
    private static final String TAG_OKUMA = "okunma";
    private static final String TAG_OKUNDUMU = "okundumu";
    private static final String TAG_PREMIUM = "premium";
    private static final String TAG_SAAT = "saat";
    private static final String TAG_SIIR_SAYI = "siir_sayi";
    private static final String TAG_TUY = "tuy";
    /**
     * Request code for the storage write permission; onRequestPermissionsResult asks for it only
     * after request code 3 has been granted.
     */
    private static final int WRITE_PERMISSON_PICK = 4;
    /**
     * Each book list load replaces this adapter.
     */
    private SiirKitaplariArrayAdapter adapter;
    /**
     * Holds every row the adapter shows, and all handlers index it by list position; in this class
     * rows are only appended in KayitlariAl and otherwise replaced with set(), so positions stay
     * stable.
     */
    ArrayList<SiirKitaplariData> dataArrayKayitlar;
    /**
     * Scratch reference for the row being built or replaced; it is pointed at a new instance
     * before each use, so no two rows in the list share an object.
     */
    SiirKitaplariData prepare_data_kayitlar;
    private ListView listView;
    private ImageViewRounded foto;
    private ImageView begeni,kalp,oval;
    private ImageView sag,sagPause;
    private TextView sp;
    private TextView siiryok;
    private TextView tipaction;
    private String selectedFilePath,hangiTip,tip_ing,kitap_basligi,aciklama,okuma,yorum,begeni_sayi,saat,tuy,begendimmi,siirsayi,fotoid,okundumu;
    private String isim,kisi_id,konu,renk,siir,baslik,baslikg,dinleme,favori,siirg,dinledimi,ingmi,premium,pathGelen,reklamkontrol,usertoken;
    /**
     * bSayi keeps the badge count from the last book list reply so onCreateOptionsMenu can show it
     * when the menu is built after the reply; kisiid and kisiisim come from shared preferences in
     * onCreate.
     */
    private String kisiid, kisiisim, nightMode, bSayi, sikayetKarsi, send_kayitid_for_begenenler_al;
    private String dilKontrol = "";
    private String[] KUFURLER;
    private String gelenlerJson = null;
    private String gelenlerJsonForBegenenler = null;
    private JSONArray gelenkayitlar = null;
    private JSONArray gelenkayitlarForBegenenler = null;
    private ListView lvForBegeni;
    private ProgressBar prog;
    private Animation animFadein;
    private TextView miksende,textCartItemCount,textCartItemCountMesaj,onsaniyenvar,eskitelicinyazirenklendir;
    private ProgressBar pb,progressbar,pacilis;
    /**
     * A tap that comes within this many milliseconds of the last accepted tap is dropped by the
     * click guards.
     */
    public static final long DOUBLE_CLICK_TIME_DELTA = 500;
    /**
     * Static, so the guard spans every instance of this activity; onEnter also reads and writes it
     * with a 1000 ms window, so a scroll mark can block a tap and a tap can delay a mark.
     */
    public static long lastClickTime;
    private CardView cc1;
    private Context wrapper;
    private ImageView ovalalert;
    private ImageView acilisev;
    private TextView acilisuyari;
    private AdRequest adRequest1;
    private AdView adView1;
    private int colorFromTheme;
    private int colorFromTheme2;
    private int tip;
    private String displayMiProgessMi = "";
    private boolean b = false;
    /**
     * Written only by Connected() and read right after each call; nothing else refreshes it.
     */
    private boolean isConnected;
    public MenuItem menuItemA;
    private int forKayitid, tiklananDinlePos, posForPaylas;
    private String kayityolu,yeniSayi,message,gonderilenTip,siiryolu;
    private MediaPlayer mPlayer = null;
    private MenuItem menuItemN;
    private Fragment fragment;
    private FragmentManager fragmentManager;
    private String kitapisim, kitapid;
    /**
     * posForBegeni, sendBegeniHangiKayit and karsitarafidfortoplambegeniartir describe the row of
     * the latest like tap; sendBegeni copies the last two at the moment it is called.
     */
    private int posForBegeni;
    private String sendBegeniHangiKayit;
    private String karsitarafidfortoplambegeniartir;
    private String font;
    /**
     * Rebuilt from scratch on each likers reply, so a likers dialog never shows rows left from a
     * previous book.
     */
    ArrayList<BegenilerData> dataArrayForBegeniler;
    private String gelen_begenen_kisi_id, begenen_isim;
    BegenilerData prepare_begeniler;
    public MenuItem menuItemKalemKitapEskiTel;

    @Override
    protected void onCreate(Bundle savedInstanceState) {

        // The theme has to be applied before super.onCreate and setContentView so the inflated
        // views use it; any stored value other than "1" keeps the default theme.
        SharedPreferences sharednightmode = getSharedPreferences("nightmode", MODE_PRIVATE);
        nightMode = sharednightmode.getString("nightmode", "0");
        if (nightMode.equals("1")) {
            setTheme(R.style.AppThemeNight);
        }
        super.onCreate(savedInstanceState);

        SharedPreferences ctykntrlsharedreklamdata = getSharedPreferences("sharedreklam", MODE_PRIVATE);
        reklamkontrol = ctykntrlsharedreklamdata.getString("reklam", "");

        SharedPreferences sharedusertoken = getSharedPreferences("usertoken", MODE_PRIVATE);
        usertoken = sharedusertoken.getString("usertoken", "");

        // A stored "1" selects the layout without a banner. adView1 is looked up and loaded only
        // in the other case, so it stays null here, which is why the lifecycle methods check it.
        if (reklamkontrol.equals("1")) {
            setContentView(R.layout.kitaplar_reklamsiz);
        } else {
            setContentView(R.layout.kitaplar_bottom);
        }

        progressbar = findViewById(R.id.progressBar3);

        SharedPreferences shareddil = getSharedPreferences("dil", MODE_PRIVATE);
        String secilenDil = shareddil.getString("dil", "");
        // A language saved in preferences takes priority; an empty value falls back to the
        // resource default. The result is sent as the dil parameter of the book list request.
        if (!secilenDil.equals("")) {
            dilKontrol = secilenDil;
        } else {
            dilKontrol = getText(R.string.dil).toString();
        }

        if (!(reklamkontrol.equals("1"))) {
            adView1 = findViewById(R.id.adView);
            adRequest1 = new AdRequest.Builder().build();
            adView1.loadAd(adRequest1);
            adView1.setLayerType(View.LAYER_TYPE_SOFTWARE, null);
            adView1.setAdListener(new AdListener() {
                // The spinner found as progressBar3 is hidden once the banner loads; if loading
                // fails, it stays visible.
                @Override
                public void onAdLoaded() {
                    progressbar.setVisibility(View.INVISIBLE);
                }

                @Override
                public void onAdFailedToLoad(int i) {

                }

                @Override
                public void onAdOpened() {

                }

                @Override
                public void onAdLeftApplication() {

                }

                @Override
                public void onAdClosed() {

                }
            });
        }
        siiryok = findViewById(R.id.textView34);
        siiryok.setVisibility(View.INVISIBLE);
        kalp = findViewById(R.id.kalpp);
        pb = findViewById(R.id.progressbar);
        // The list spinner stays visible until KayitlariAl gets its first reply or error.
        pb.setVisibility(View.VISIBLE);
        Telriza telriza = (Telriza) getApplication();

        setTitle(getText(R.string.booksbottom).toString());
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);

        // ingmi picks which type field of each record is shown: "ing" makes KayitlariAl store the
        // TAG_KITAP_TIP_ING value, and "tr" makes it store the TAG_KITAP_TIP value.
        if (getText(R.string.ingmikontrol).toString().equals("tr")) {
            ingmi = "tr";
        } else {
            ingmi = "ing";
        }

        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            displayMiProgessMi = "progress";
        } else {
            displayMiProgessMi = "display";
        }

        // The user id stored under poemiano is sent with every request. It is also compared with
        // each row's owner id to tell the user's own books apart.
        SharedPreferences sharedGeciciKisiIdAl = getSharedPreferences("sharedpoemiaid", MODE_PRIVATE);
        kisiid = sharedGeciciKisiIdAl.getString("poemiano", "");

        SharedPreferences sharedGeciciKisiismiAl = getSharedPreferences("sharedisim", MODE_PRIVATE);
        kisiisim = sharedGeciciKisiismiAl.getString("isim", "");

        KUFURLER = getResources().getStringArray(R.array.KUFURLERveFuncord);

        cc1 = findViewById(R.id.ccc);

        oval = findViewById(R.id.imageButtonOval);

        // Below API 20 the floating create button is hidden, and onCreateOptionsMenu then inflates
        // a menu with a create_book item that opens the same writing screen.
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.KITKAT_WATCH) {
            oval.setVisibility(View.GONE);
        }

        oval.setOnClickListener(new View.OnClickListener(){
            @Override
            public void onClick(View v) {
                // Double-tap guard: a tap within 500 ms of the last accepted one returns early, so
                // a quick double tap cannot start the writing screen twice.
                if (SystemClock.elapsedRealtime() - lastClickTime < DOUBLE_CLICK_TIME_DELTA){
                    return;
                }
                lastClickTime = SystemClock.elapsedRealtime();
                Intent intenteah = new Intent();
                // This activity finishes after starting the writing screen, so getting back to the
                // list needs a new instance, which loads again.
                Intent intentkitapyaz = new Intent(SiirKitaplari.this, SiirKitabiYaz.class);
                startActivity(intentkitapyaz);
                SiirKitaplari.this.finish();
            }
        });

        listView = findViewById(R.id.listView1);
        listView.setClickable(true);
        listView.setLongClickable(true);
        // Keeps the previous first and last visible indexes and calls onEnter for each index that
        // has just come into view and onExit for each one that has left. For example, moving the
        // first visible row from 2 to 4 calls onExit(2) and onExit(3), and moving the last from 6
        // to 8 calls onEnter(7) and onEnter(8).
        listView.setOnScrollListener(new AbsListView.OnScrollListener() {
            int oldFirstVisibleItem = 0;
            int oldLastVisibleItem = 0;

            @Override
            public void onScroll(AbsListView view, int firstVisibleItem,
                                 int visibleItemCount, int totalItemCount) {
                if (firstVisibleItem > oldFirstVisibleItem) {
                    for (int i = oldFirstVisibleItem; i < firstVisibleItem; i++) {
                        onExit(i);
                    }
                }
                if (firstVisibleItem < oldFirstVisibleItem) {
                    for (int i = firstVisibleItem; i < oldFirstVisibleItem; i++) {
                        onEnter(i);
                    }
                }

                // Index of the last visible row; with no rows visible it equals firstVisibleItem -
                // 1.
                final int lastItem = firstVisibleItem + visibleItemCount - 1;
                if (lastItem < oldLastVisibleItem) {
                    for (int i = oldLastVisibleItem + 1; i <= lastItem; i++) {
                        onExit(i);
                    }
                }
                if (lastItem > oldLastVisibleItem) {
                    for (int i = oldLastVisibleItem + 1; i <= lastItem; i++) {
                        onEnter(i);
                    }
                }
                // Stored after the loops so the next call compares against this frame, not an
                // older one.
                oldFirstVisibleItem = firstVisibleItem;
                oldLastVisibleItem = lastItem;
            }

            @Override
            public void onScrollStateChanged(AbsListView view, int scrollState) {
            }

        });

        // Created before KayitlariAl queues its request, because the reply handler appends to it
        // on the main thread.
        dataArrayKayitlar = new ArrayList<SiirKitaplariData>();

        KayitlariAl();

        listView.setOnItemClickListener(this);
        // A long press toggles the row's like the same way the like icon does in onItemClick, and
        // returning true consumes the press so the row click does not also fire.
        listView.setOnItemLongClickListener(new AdapterView.OnItemLongClickListener() {
            @Override
            public boolean onItemLongClick(AdapterView<?> parent, final View view, final int pos, long id) {
                // The book id and owner id go into fields first, because sendBegeni reads them
                // when it builds its request.
                sendBegeniHangiKayit = dataArrayKayitlar.get(pos).getKitapid();
                posForBegeni = pos;
                karsitarafidfortoplambegeniartir = dataArrayKayitlar.get(posForBegeni).getKisifoto();
                // The server call goes out before the local toggle and nothing waits for it or
                // checks its result, so the list shows the new state even if the request fails.
                sendBegeni();
                // Not yet liked: the count rises by one, so "7" becomes "8", and the flag becomes
                // "1". The stored count must be a decimal integer, or parseInt throws.
                if (dataArrayKayitlar.get(posForBegeni).getBegendimMi().equals("0")) {
                    // A new row object is filled with every field of the old one, changing only
                    // the count and the flag, and set() puts it at the same index before the
                    // adapter is told to redraw.
                    prepare_data_kayitlar = new SiirKitaplariData();
                    int alinan = Integer.parseInt(dataArrayKayitlar.get(posForBegeni).getKalp());
                    alinan++;
                    yeniSayi = "" + alinan;
                    prepare_data_kayitlar.setKalp(yeniSayi);
                    prepare_data_kayitlar.setBegendimMi("1");
                    prepare_data_kayitlar.setTip(dataArrayKayitlar.get(posForBegeni).getTip());
                    prepare_data_kayitlar.setKitapisim(dataArrayKayitlar.get(posForBegeni).getKitapisim());
                    prepare_data_kayitlar.setAciklama(dataArrayKayitlar.get(posForBegeni).getAciklama());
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
                    prepare_data_kayitlar.setSetGorulduMu(dataArrayKayitlar.get(posForBegeni).getSetGorulduMu());
                    dataArrayKayitlar.set(posForBegeni, prepare_data_kayitlar);
                    adapter.notifyDataSetChanged();

                    // Like and unlike play different animations on the shared heart view found in
                    // onCreate, not on a view inside the row.
                    animFadein = AnimationUtils.loadAnimation(SiirKitaplari.this,
                            R.anim.kalpgibi);
                    kalp.setAnimation(animFadein);
                    kalp.startAnimation(animFadein);

                } else {

                    // Already liked: the count drops by one but never below zero, so "3" becomes
                    // "2" and "0" stays "0", and the flag goes back to "0".
                    prepare_data_kayitlar = new SiirKitaplariData();
                    int alinan = 0;
                    alinan = Integer.parseInt(dataArrayKayitlar.get(posForBegeni).getKalp());
                    if (alinan == 0) {
                        yeniSayi = "" + alinan;
                    } else {
                        alinan--;
                        yeniSayi = "" + alinan;
                    }
                    prepare_data_kayitlar.setKalp(yeniSayi);
                    prepare_data_kayitlar.setBegendimMi("0");
                    prepare_data_kayitlar.setTip(dataArrayKayitlar.get(posForBegeni).getTip());
                    prepare_data_kayitlar.setKitapisim(dataArrayKayitlar.get(posForBegeni).getKitapisim());
                    prepare_data_kayitlar.setAciklama(dataArrayKayitlar.get(posForBegeni).getAciklama());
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
                    prepare_data_kayitlar.setSetGorulduMu(dataArrayKayitlar.get(posForBegeni).getSetGorulduMu());
                    dataArrayKayitlar.set(posForBegeni, prepare_data_kayitlar);
                    adapter.notifyDataSetChanged();
                    animFadein = AnimationUtils.loadAnimation(SiirKitaplari.this,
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
                return true;
            }
        });
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {

        // Below API 20 the menu with create_book replaces the hidden floating button. Both menus
        // must contain a noti item whose action view holds cart_badge, because the lines below use
        // them without null checks.
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.KITKAT_WATCH) {
            getMenuInflater().inflate(R.menu.kitap_eski_teller, menu);
            menuItemKalemKitapEskiTel = menu.findItem(R.id.create_book);
        } else {
            getMenuInflater().inflate(R.menu.kitaplar_menu, menu);
        }

        MenuItem menuItem = menu.findItem(R.id.noti);

        View actionView = menuItem.getActionView();

        menuItemN = menu.findItem(R.id.noti);

        // The badge starts hidden and is shown only for a count other than "0".
        textCartItemCount = actionView.findViewById(R.id.cart_badge);
        textCartItemCount.setVisibility(View.INVISIBLE);
        // A reply that came before the menu was made left its count in bSayi.
        if (bSayi != null && !bSayi.equals("0")) {
            textCartItemCount.setVisibility(View.VISIBLE);
            textCartItemCount.setText(bSayi);
        }
        // A custom action view takes its own taps, so this listener forwards them to
        // onOptionsItemSelected as if the menu item had been chosen.
        actionView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                onOptionsItemSelected(menuItem);
            }
        });
        return true;
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {

        // create_book exists only in the older-API menu, so it is checked only below API 20. On
        // every API level, noti opens NotilerKitap and this activity finishes.
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.KITKAT_WATCH) {
            int id = item.getItemId();
            //noinspection SimplifiableIfStatement
            if (id == R.id.create_book) {
                Intent intenteah = new Intent();
                Intent intentkitapyaz = new Intent(SiirKitaplari.this, SiirKitabiYaz.class);
                startActivity(intentkitapyaz);
                SiirKitaplari.this.finish();
            } else if (id == R.id.noti) {
                Intent intentcumleyaz = new Intent(this, NotilerKitap.class);
                startActivity(intentcumleyaz);
                finish();
            }
        } else {
            int id = item.getItemId();
            if (id == R.id.noti) {
                Intent intentcumleyaz = new Intent(this, NotilerKitap.class);
                startActivity(intentcumleyaz);
                finish();
            }
        }

        // Every item, home included, is also passed to the base implementation, whatever the
        // branches above did.
        return super.onOptionsItemSelected(item);
    }

    @Override
    protected void onResume() {
        super.onResume();

        // Resumes the banner paused in onPause; adView1 is null in the ad-free layout.
        if (!(reklamkontrol.equals("1"))) {
            if (adView1 != null) {
                adView1.resume();
            }
        }

        // Posts the user id and token to the endpoint used on resume; the reply and any error are
        // ignored.
        StringRequest request = new StringRequest(Request.Method.POST, "https://backend.example/telriza/cevrimiciOlG.php", new Response.Listener<String>() {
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
                params.put("token",usertoken);

                return params;
            }

        };
        // Zero initial timeout, at most one retry, and a backoff multiplier of 1, the same policy
        // the other write requests in this class use.
        request.setRetryPolicy(new DefaultRetryPolicy(0, 1, 1));

        // Handed to MySingleton's request queue, as every request in this class is.
        MySingleton.getmInstance(this).addToRequestque(request);
    }

    @Override
    protected void onDestroy() {
        // The banner is destroyed before the base class tears down the activity; adView1 stays
        // null when the ad-free layout is used.
        if (!(reklamkontrol.equals("1"))) {
            if (adView1 != null) {
                adView1.destroy();
            }
        }

        super.onDestroy();
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions,
                                           int[] grantResults) {

        // Two-step flow: a grant for request code 3 leads to a request for write access under
        // WRITE_PERMISSON_PICK unless it is already held. A grant for that code then stores "1"
        // under izinvarmi. grantResults[0] is read without a length check, so each result must
        // contain at least one entry; 0 equals PackageManager.PERMISSION_GRANTED.
        if (requestCode == 3) {

            if (grantResults[0] == 0) {

                int writeButtonStatus =
                        ContextCompat.checkSelfPermission(this, Manifest.permission.WRITE_EXTERNAL_STORAGE);

                if (writeButtonStatus != PackageManager.PERMISSION_GRANTED) {
                    ActivityCompat.requestPermissions(SiirKitaplari.this,
                            new String[]{Manifest.permission.WRITE_EXTERNAL_STORAGE},
                            WRITE_PERMISSON_PICK);
                }

            }

        } else if (requestCode == WRITE_PERMISSON_PICK) {

            if (grantResults[0] == 0) {

                SharedPreferences izncek = getSharedPreferences("izinvarmi", MODE_PRIVATE);
                SharedPreferences.Editor editorizin = izncek.edit();
                editorizin.putString("izinvarmi", "1");
                // commit() writes synchronously, so the flag is on disk before this method
                // returns.
                editorizin.commit();

            }

        }

    }

    @Override
    protected void onPause() {

        // Pauses the banner, then posts the user id, token and the formatted current time from
        // getCurrentTimeYeni as the last-seen value; the request is queued before super.onPause
        // and nothing waits for a reply.
        if (!(reklamkontrol.equals("1"))) {
            if (adView1 != null) {
                adView1.pause();
            }
        }

        StringRequest request = new StringRequest(Request.Method.POST, "https://backend.example/telriza/cevrimdisiOlG.php", new Response.Listener<String>() {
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
                params.put("son_gorulme", getCurrentTimeYeni());
                params.put("token",usertoken);

                return params;
            }

        };
        request.setRetryPolicy(new DefaultRetryPolicy(0, 1, 1));

        MySingleton.getmInstance(this).addToRequestque(request);

        super.onPause();
    }

    @Override
    public boolean onSupportNavigateUp() {

        // Up always starts MainActivity and finishes this screen rather than returning to
        // whichever screen came before.
        Intent i = new Intent(SiirKitaplari.this,
                MainActivity.class);
        startActivity(i);
        finish();

        return true;
    }

    @Override
    public void onBackPressed() {

        // With fragments on the back stack, back first restores the screen chrome. It clears the
        // system UI flags, shows menuItemA, which must already be assigned, and shows the action
        // bar in the theme's afterPoemReadPrimary colour. Only then does it pop one fragment.
        if (getSupportFragmentManager().getBackStackEntryCount() > 0) {
            getWindow().getDecorView().setSystemUiVisibility(0);
            menuItemA.setVisible(true);
            TypedValue typedValue = new TypedValue();
            Resources.Theme theme = this.getTheme();
            theme.resolveAttribute(R.attr.afterPoemReadPrimaryDark, typedValue, true);
            @ColorInt
            int color = typedValue.data;
            colorFromTheme = color;
            TypedValue typedValue2 = new TypedValue();
            Resources.Theme theme2 = this.getTheme();
            theme2.resolveAttribute(R.attr.afterPoemReadPrimary, typedValue2, true);
            @ColorInt
            int color2 = typedValue2.data;
            colorFromTheme2 = color2;
            getSupportActionBar().show();
            getSupportActionBar().setBackgroundDrawable(new ColorDrawable(colorFromTheme2));
            getSupportActionBar().setDisplayShowTitleEnabled(true);
            // On API 21 and up the status bar takes afterPoemReadPrimaryDark.
            // FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS must be set and the translucent flag cleared, or
            // setStatusBarColor has no effect.
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
                Window window = this.getWindow();
                window.addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS);
                window.clearFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS);
                window.setStatusBarColor(colorFromTheme);
            }
            getSupportFragmentManager().popBackStack();
        } else {
            // With no fragments left, the base behaviour runs first and MainActivity is started
            // explicitly, so back from this list always lands on the main screen.
            super.onBackPressed();
            Intent intent = new Intent(SiirKitaplari.this,
                    MainActivity.class);
            startActivity(intent);
            finish();
        }
    }

    //---------------------------------------------------------------------------------------------------------------------------------

    public static String firstLetterCaps(String data) {
        // Upper-cases the first character and lower-cases the rest, so "poEM" gives "Poem"; an
        // empty string makes substring(0, 1) throw.
        String firstLetter = data.substring(0, 1).toUpperCase();
        String restLetters = data.substring(1).toLowerCase();
        return firstLetter + restLetters;
    }

    private void Connected() {
        // Stores the result in isConnected instead of returning it; a missing active network
        // counts as offline, and so does a network that is neither connected nor connecting.
        ConnectivityManager cm = (ConnectivityManager) getSystemService(CONNECTIVITY_SERVICE);
        NetworkInfo activeNetwork = cm.getActiveNetworkInfo();
        isConnected = activeNetwork != null &&
                activeNetwork.isConnectedOrConnecting();
    }

    private void displayToast(String text) {
        // A short toast centred on screen, used for the offline message and the complaint
        // confirmation.
        Toast toast = Toast.makeText(getBaseContext(), text,
                Toast.LENGTH_SHORT);
        toast.setGravity(Gravity.CENTER, 0, 0);
        toast.show();
    }

    @Override
    public void onItemClick(AdapterView<?> parent, View view, final int position, long id) {

        // Dispatches on the id of the clicked view, so each case handles one part of the row at
        // position, and ids without a case do nothing. Cases that start another screen also finish
        // this one.
        switch (view.getId()) {
            case R.id.imageView10:

                // The comment screen learns through the sharedNeredenGeldik preference that it was
                // opened from the books list; commit() stores this before the screen starts.
                SharedPreferences sharednereden = getSharedPreferences("sharedNeredenGeldik", MODE_PRIVATE);
                SharedPreferences.Editor editornereden = sharednereden.edit();
                editornereden.putString("nereden", "kitaplar");
                editornereden.commit();

                String benimSiirimMiForYorum;
                // getKisifoto holds the owner's user id, because KayitlariAl stores the
                // TAG_KISI_ID value there, so equality with kisiid means the book is the user's
                // own.
                if (dataArrayKayitlar.get(position).getKisifoto().equals(kisiid)) {
                    benimSiirimMiForYorum = "1";
                } else {
                    benimSiirimMiForYorum = "0";
                }
                Intent intentyorum = new Intent(SiirKitaplari.this, YorumYapKitaplar.class);
                intentyorum.putExtra("isim", dataArrayKayitlar.get(position).getKisiisim());
                intentyorum.putExtra("yorum", dataArrayKayitlar.get(position).getKitapisim());
                intentyorum.putExtra("kayitid", dataArrayKayitlar.get(position).getKitapid());
                // The position is passed as a string extra named scroll; KayitlariAl reads an
                // extra of that name from its own starting intent to restore the list position.
                intentyorum.putExtra("scroll", "" + position);
                intentyorum.putExtra("gelenbaslik", dataArrayKayitlar.get(position).getTip());
                intentyorum.putExtra("konutip", gonderilenTip);
                intentyorum.putExtra("benim_siirim_mi", benimSiirimMiForYorum);
                startActivity(intentyorum);
                finish();
                break;
            case R.id.imageView14:
                // Shows the badge dialog for the owner's badge code.
                tuyGoster(view, dataArrayKayitlar.get(position).getTuy());
                break;
            case R.id.imageView12:
                // Same like toggle as the long press in onCreate, except that sendBegeni is called
                // inside each branch; the request and the local edit come out the same.
                sendBegeniHangiKayit = dataArrayKayitlar.get(position).getKitapid();
                posForBegeni = position;
                karsitarafidfortoplambegeniartir = dataArrayKayitlar.get(posForBegeni).getKisifoto();
                // Not yet liked: for example "12" becomes "13" with the flag "1"; liked: the count
                // drops by one, stopping at "0", and the flag returns to "0".
                if (dataArrayKayitlar.get(position).getBegendimMi().equals("0")) {
                    sendBegeni();
                    prepare_data_kayitlar = new SiirKitaplariData();
                    int alinan = Integer.parseInt(dataArrayKayitlar.get(position).getKalp());
                    alinan++;
                    yeniSayi = "" + alinan;
                    prepare_data_kayitlar.setKalp(yeniSayi);
                    prepare_data_kayitlar.setBegendimMi("1");
                    prepare_data_kayitlar.setTip(dataArrayKayitlar.get(posForBegeni).getTip());
                    prepare_data_kayitlar.setKitapisim(dataArrayKayitlar.get(posForBegeni).getKitapisim());
                    prepare_data_kayitlar.setAciklama(dataArrayKayitlar.get(posForBegeni).getAciklama());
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
                    prepare_data_kayitlar.setSetGorulduMu(dataArrayKayitlar.get(posForBegeni).getSetGorulduMu());
                    dataArrayKayitlar.set(posForBegeni, prepare_data_kayitlar);
                    adapter.notifyDataSetChanged();
                } else {
                    sendBegeni();
                    prepare_data_kayitlar = new SiirKitaplariData();
                    int alinan = 0;
                    alinan = Integer.parseInt(dataArrayKayitlar.get(position).getKalp());
                    if (alinan == 0) {
                        yeniSayi = "" + alinan;
                    } else {
                        alinan--;
                        yeniSayi = "" + alinan;
                    }
                    prepare_data_kayitlar.setKalp(yeniSayi);
                    prepare_data_kayitlar.setBegendimMi("0");
                    prepare_data_kayitlar.setTip(dataArrayKayitlar.get(posForBegeni).getTip());
                    prepare_data_kayitlar.setKitapisim(dataArrayKayitlar.get(posForBegeni).getKitapisim());
                    prepare_data_kayitlar.setAciklama(dataArrayKayitlar.get(posForBegeni).getAciklama());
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
                    prepare_data_kayitlar.setSetGorulduMu(dataArrayKayitlar.get(posForBegeni).getSetGorulduMu());
                    // posForBegeni equals position here, so this set() replaces the same row the
                    // getters above read from.
                    dataArrayKayitlar.set(position, prepare_data_kayitlar);
                    adapter.notifyDataSetChanged();
                }
                break;
            // Opens the profile dialog for the row's owner; the owner id also serves as the key of
            // the photo path.
            case R.id.imageView:
                profilFotoGoster(view, dataArrayKayitlar.get(position).getKisifoto(), dataArrayKayitlar.get(position).getKisiisim());
                break;
            case R.id.imageView4:
                // Three parts of a row open KitapOku with the same extras copied from the row. The
                // like count is passed as begeni, and nereden tells the reader it was opened from
                // this list.
                Intent angular = new Intent(SiirKitaplari.this, KitapOku.class);
                angular.putExtra("otherUserName", dataArrayKayitlar.get(position).getKisiisim());
                angular.putExtra("otherUserId", dataArrayKayitlar.get(position).getKisifoto());
                angular.putExtra("otherUserTuy", dataArrayKayitlar.get(position).getTuy());
                angular.putExtra("otherUserPremium", dataArrayKayitlar.get(position).getPremium());
                angular.putExtra("baslik", dataArrayKayitlar.get(position).getKitapisim());
                angular.putExtra("aciklama", dataArrayKayitlar.get(position).getAciklama());
                angular.putExtra("okunma", dataArrayKayitlar.get(position).getOkuma());
                angular.putExtra("yorum", dataArrayKayitlar.get(position).getYorum());
                angular.putExtra("begeni", dataArrayKayitlar.get(position).getKalp());
                angular.putExtra("begendimmi", dataArrayKayitlar.get(position).getBegendimMi());
                angular.putExtra("kitapid", dataArrayKayitlar.get(position).getKitapid());
                angular.putExtra("fotoid", dataArrayKayitlar.get(position).getFotoid());
                angular.putExtra("tip", dataArrayKayitlar.get(position).getTip());
                angular.putExtra("nereden", "kitaplar");
                startActivity(angular);
                finish();
                break;
            case R.id.textView137:
                Intent angular2 = new Intent(SiirKitaplari.this, KitapOku.class);
                angular2.putExtra("otherUserName", dataArrayKayitlar.get(position).getKisiisim());
                angular2.putExtra("otherUserId", dataArrayKayitlar.get(position).getKisifoto());
                angular2.putExtra("otherUserTuy", dataArrayKayitlar.get(position).getTuy());
                angular2.putExtra("otherUserPremium", dataArrayKayitlar.get(position).getPremium());
                angular2.putExtra("baslik", dataArrayKayitlar.get(position).getKitapisim());
                angular2.putExtra("aciklama", dataArrayKayitlar.get(position).getAciklama());
                angular2.putExtra("okunma", dataArrayKayitlar.get(position).getOkuma());
                angular2.putExtra("yorum", dataArrayKayitlar.get(position).getYorum());
                angular2.putExtra("begeni", dataArrayKayitlar.get(position).getKalp());
                angular2.putExtra("begendimmi", dataArrayKayitlar.get(position).getBegendimMi());
                angular2.putExtra("kitapid", dataArrayKayitlar.get(position).getKitapid());
                angular2.putExtra("fotoid", dataArrayKayitlar.get(position).getFotoid());
                angular2.putExtra("tip", dataArrayKayitlar.get(position).getTip());
                angular2.putExtra("nereden", "kitaplar");
                startActivity(angular2);
                finish();
                break;
            case R.id.textView13:
                Intent angular3 = new Intent(SiirKitaplari.this, KitapOku.class);
                angular3.putExtra("otherUserName", dataArrayKayitlar.get(position).getKisiisim());
                angular3.putExtra("otherUserId", dataArrayKayitlar.get(position).getKisifoto());
                angular3.putExtra("otherUserTuy", dataArrayKayitlar.get(position).getTuy());
                angular3.putExtra("otherUserPremium", dataArrayKayitlar.get(position).getPremium());
                angular3.putExtra("baslik", dataArrayKayitlar.get(position).getKitapisim());
                angular3.putExtra("aciklama", dataArrayKayitlar.get(position).getAciklama());
                angular3.putExtra("okunma", dataArrayKayitlar.get(position).getOkuma());
                angular3.putExtra("yorum", dataArrayKayitlar.get(position).getYorum());
                angular3.putExtra("begeni", dataArrayKayitlar.get(position).getKalp());
                angular3.putExtra("begendimmi", dataArrayKayitlar.get(position).getBegendimMi());
                angular3.putExtra("kitapid", dataArrayKayitlar.get(position).getKitapid());
                angular3.putExtra("fotoid", dataArrayKayitlar.get(position).getFotoid());
                angular3.putExtra("tip", dataArrayKayitlar.get(position).getTip());
                angular3.putExtra("nereden", "kitaplar");
                startActivity(angular3);
                finish();
                break;
            case R.id.kalpkalp:
                // Taps on this view are consumed with no action, so they never reach another case.
                break;
            case R.id.textView63:
                // The likers dialog opens only when the like count is not "0"; at "0" the tap does
                // nothing.
                if (dataArrayKayitlar.get(position).getKalp().equals("0")) {

                } else {
                    final AlertDialog.Builder builder = new AlertDialog.Builder(this);
                    LayoutInflater inflater = (LayoutInflater) this.getSystemService(LAYOUT_INFLATER_SERVICE);
                    final View viewcustomdialog = inflater.inflate(R.layout.alert_begeni, null);
                    // lvForBegeni, prog and the book id are stored in fields before begenenlerAl
                    // runs, because its request parameters and reply handler read those fields
                    // later. The dialog is shown while the reply is still on its way.
                    lvForBegeni = viewcustomdialog.findViewById(R.id.lvforbegeni);
                    send_kayitid_for_begenenler_al = dataArrayKayitlar.get(position).getKitapid();
                    prog = viewcustomdialog.findViewById(R.id.progressBar2);
                    prog.setVisibility(View.VISIBLE);
                    begenenlerAl();
                    builder.setPositiveButton(getText(R.string.tmm).toString(), new DialogInterface.OnClickListener() {
                        @Override
                        public void onClick(DialogInterface dialog, int which) {

                        }
                    });
                    builder.setView(viewcustomdialog);
                    AlertDialog dialog = builder.create();
                    dialog.show();
                    // In night mode the dialog background comes from the theme's alertbackground
                    // attribute and the button text is white; getButton returns the button only
                    // after show(), so this styling must follow it.
                    if (dialog.getWindow() != null) {
                        if (nightMode.equals("1")) {
                            TypedValue typedValue = new TypedValue();
                            Resources.Theme theme = this.getTheme();
                            theme.resolveAttribute(R.attr.alertbackground, typedValue, true);
                            @ColorInt
                            int color = typedValue.data;
                            colorFromTheme = color;
                            dialog.getWindow().setBackgroundDrawable(new ColorDrawable(colorFromTheme));
                            final Button positiveButton = dialog.getButton(DialogInterface.BUTTON_POSITIVE);
                            positiveButton.setTextColor(Color.WHITE);
                        }
                    }
                }
                break;
        }
    }

    private void KayitlariAl() {

        // Posts the user id, language and token, then builds the list from the reply. A reply of
        // exactly "0" only hides the spinner; any other reply is split for the badge count and
        // parsed as a JSON object whose TAG_ANAKISIM array holds one record per book. Rows are
        // appended, never cleared, so one call per instance fits, as onCreate makes.
        final StringRequest request = new StringRequest(Request.Method.POST, "https://backend.example/telriza/getKitaplarY.php", new Response.Listener<String>() {
            @Override
            public void onResponse(String response) {

                gelenlerJson = response;

                JSONObject jsonObject;
                if (gelenlerJson != null) {

                    // Exactly "0" leaves the list empty and the badge unchanged.
                    if (gelenlerJson.equals("0")) {
                        pb.setVisibility(View.INVISIBLE);
                    } else {
                        // the notification count follows the "35521" separator
                        String[] parts = response.split("35521");
                        // A reply without the separator, such as an error text, has no count and
                        // leaves the badge as it is.
                        String part2 = parts.length > 1 ? parts[1] : null;
                        // parts[1] is the text between the first and second separators, so a reply
                        // ending in the separator followed by "3" yields "3".
                        bSayi = part2;
                        if (bSayi != null && textCartItemCount != null) {
                            // The badge is shown only for a count other than "0".
                            // textCartItemCount is created in onCreateOptionsMenu, which shows
                            // the count itself when this reply comes first.
                            if (!bSayi.equals("0")) {
                                textCartItemCount.setVisibility(View.VISIBLE);
                                textCartItemCount.setText(bSayi);
                            }
                        }
                        // Both branches hide the spinner, so every reply that reaches this point
                        // hides it.
                        if (response.equals("0")) {
                            pb.setVisibility(View.INVISIBLE);
                        } else {
                            pb.setVisibility(View.INVISIBLE);
                        }
                        try {

                            // The whole reply string goes to the parser, the separator and count
                            // included.
                            jsonObject = new JSONObject(gelenlerJson);

                            gelenkayitlar = jsonObject.getJSONArray(TAG_ANAKISIM);

                            // Each field is read with getString, which throws JSONException for a
                            // missing key; the catch below then ends the loop, and rows already
                            // appended stay and are shown.
                            for (int j = 0; j < gelenkayitlar.length(); j++) {

                                final JSONObject c = gelenkayitlar.getJSONObject(j);

                                kisi_id = c.getString(TAG_KISI_ID);
                                isim = c.getString(TAG_KISI_ISIM);
                                kitapid = c.getString(TAG_HANGI_KITAP);
                                hangiTip = c.getString(TAG_KITAP_TIP);
                                tip_ing = c.getString(TAG_KITAP_TIP_ING);
                                kitap_basligi = c.getString(TAG_KITAP_ISIM);
                                aciklama = c.getString(TAG_ACIKLAMA);
                                okuma = c.getString(TAG_OKUMA);
                                yorum = c.getString(TAG_CEVAP);
                                begeni_sayi = c.getString(TAG_BEGENI);
                                saat = c.getString(TAG_SAAT);
                                tuy = c.getString(TAG_TUY);
                                begendimmi = c.getString(TAG_BEGENDIMMI);
                                premium = c.getString(TAG_PREMIUM);
                                siirsayi = c.getString(TAG_SIIR_SAYI);
                                fotoid = c.getString(TAG_FOTOID);
                                okundumu = c.getString(TAG_OKUNDUMU);

                                prepare_data_kayitlar = new SiirKitaplariData();

                                // With ingmi "ing" the TAG_KITAP_TIP_ING value becomes the shown
                                // type, otherwise the TAG_KITAP_TIP value does; the other one is
                                // dropped.
                                if (ingmi.equals("ing")) {
                                    prepare_data_kayitlar.setTip(tip_ing);
                                } else {
                                    prepare_data_kayitlar.setTip(hangiTip);
                                }

                                prepare_data_kayitlar.setKitapisim(kitap_basligi);
                                prepare_data_kayitlar.setAciklama(aciklama);
                                prepare_data_kayitlar.setKisiisim(isim);
                                prepare_data_kayitlar.setOkuma(okuma);
                                prepare_data_kayitlar.setYorum(yorum);
                                prepare_data_kayitlar.setKalp(begeni_sayi);
                                prepare_data_kayitlar.setSaat(saat);
                                prepare_data_kayitlar.setTuy(tuy);
                                prepare_data_kayitlar.setBegendimMi(begendimmi);
                                // The owner id is stored as kisifoto; handlers compare it with
                                // kisiid and use it to build the profile photo path.
                                prepare_data_kayitlar.setKisifoto(kisi_id);
                                prepare_data_kayitlar.setKitapid(kitapid);
                                prepare_data_kayitlar.setPremium(premium);
                                prepare_data_kayitlar.setSiirsayi(siirsayi);
                                prepare_data_kayitlar.setFotoid(fotoid);
                                // okundumu becomes the seen flag that onEnter checks: rows marked
                                // "0" from other users get a read mark when they scroll into view.
                                prepare_data_kayitlar.setSetGorulduMu(okundumu);
                                dataArrayKayitlar.add(prepare_data_kayitlar);

                                // A new adapter is built and attached on every pass, so the list
                                // is redrawn as records arrive, and after the last pass one
                                // adapter covers all rows.
                                adapter = new SiirKitaplariArrayAdapter(SiirKitaplari.this, dataArrayKayitlar);
                                listView.setAdapter(adapter);
                            }
                            // A scroll extra in the intent that started this screen selects that
                            // row once the rows exist; the extra must parse as a decimal integer.
                            Intent intent = getIntent();
                            if (intent.getStringExtra("scroll") != null) {
                                String stringx = (intent.getStringExtra("scroll"));
                                listView.setSelection(Integer.parseInt(stringx));
                            }

                        } catch (JSONException e) {
                            e.printStackTrace();
                        }
                    }
                }
            }
        }, new Response.ErrorListener() {
            @Override
            public void onErrorResponse(VolleyError error) {
                // A network or server error hides the spinner and shows the no-connection text,
                // and the list stays empty.
                pb.setVisibility(View.INVISIBLE);
                displayToast(getText(R.string.noi).toString());
            }

        }) {
            @Override
            protected Map<String, String> getParams() throws AuthFailureError {
                Map<String, String> params = new HashMap<String, String>();

                // The user id key here is kisi_id_telriza, not the kisi_id key the presence
                // requests use; each endpoint reads its own names.
                params.put("kisi_id_telriza", kisiid);
                params.put("dil", dilKontrol);
                params.put("token",usertoken);

                return params;
            }

        };
        MySingleton.getmInstance(SiirKitaplari.this).addToRequestque(request);
    }

    private void begenenlerAl() {

        // Fetches the likers of the book in send_kayitid_for_begenenler_al and fills the dialog
        // list held in lvForBegeni. Each reply builds a fresh BegenilerData list from the
        // TAG_BEGENENLER_ANAKISIM array. The dialog spinner is hidden only after parsing succeeds,
        // so an error or bad JSON leaves it spinning over an empty list.
        final StringRequest request = new StringRequest(Request.Method.POST, "https://backend.example/telriza/BegenenlerAlKitapG.php", new Response.Listener<String>() {
            @Override
            public void onResponse(String response) {
                gelenlerJsonForBegenenler = response;
                JSONObject jsonarray;
                if (gelenlerJsonForBegenenler != null) {
                    try {
                        jsonarray = new JSONObject(gelenlerJsonForBegenenler);
                        gelenkayitlarForBegenenler = jsonarray.getJSONArray(TAG_BEGENENLER_ANAKISIM);

                        dataArrayForBegeniler = new ArrayList<BegenilerData>();
                        for (int j = 0; j < gelenkayitlarForBegenenler.length(); j++) {
                            final JSONObject c = gelenkayitlarForBegenenler.getJSONObject(j);
                            gelen_begenen_kisi_id = c.getString(TAG_BEGENEN_KISI_ID);
                            begenen_isim = c.getString(TAG_BEGENEN_ISIM);
                            prepare_begeniler = new BegenilerData();
                            prepare_begeniler.setKisiidforfoto(gelen_begenen_kisi_id);
                            prepare_begeniler.setIsim(begenen_isim);
                            dataArrayForBegeniler.add(prepare_begeniler);
                        }
                        // The adapter is attached only after every record is read, so a
                        // JSONException partway through leaves the dialog list empty instead of
                        // partly filled.
                        lvForBegeni.setAdapter(new BegenilerForAdapter(SiirKitaplari.this, dataArrayForBegeniler));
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
        }) {
            @Override
            protected Map<String, String> getParams() throws AuthFailureError {
                Map<String, String> params = new HashMap<String, String>();
                params.put("kisi_id_telriza", kisiid);
                params.put("hangi_siir", send_kayitid_for_begenenler_al);
                params.put("token",usertoken);
                return params;
            }
        };
        MySingleton.getmInstance(SiirKitaplari.this).addToRequestque(request);
    }

    private void sendBegeni() {
        // Copied into final locals now because getParams runs later, when Volley sends the
        // request; a second like tap before then would otherwise send the newer row's ids.
        final String hangiSiir = sendBegeniHangiKayit;
        final String sahipId = karsitarafidfortoplambegeniartir;

        // No like or unlike direction is sent; the same request carries only the user id, the book
        // id, the owner id and the token, whichever way the local toggle went.
        final StringRequest request = new StringRequest(Request.Method.POST, "https://backend.example/telriza/BegenGKitaplar.php", new Response.Listener<String>() {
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
                params.put("kisi_id_telriza", kisiid);
                params.put("hangi_siir", hangiSiir);
                //hangi siire basıyor kayıt no
                params.put("toplam_begeni_icin_kisiidal", sahipId);
                // toplam beğeni kayıt için kişi idyi alıyor
                params.put("token",usertoken);
                return params;
            }
        };
        request.setRetryPolicy(new DefaultRetryPolicy(0, 1, 1));
        MySingleton.getmInstance(SiirKitaplari.this).addToRequestque(request);
    }

    private void dinlemeYolla(final String kayitNo) {

        // Posts the user id, token and the given record number; the reply and any errors are
        // ignored, and no retry policy is set, so Volley's default applies.
        final StringRequest request = new StringRequest(Request.Method.POST, "https://backend.example/telriza/telrizaDinlemeEkleG.php", new Response.Listener<String>() {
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
                params.put("hangi_siir", kayitNo);
                params.put("token",usertoken);
                return params;
            }
        };

        MySingleton.getmInstance(SiirKitaplari.this).addToRequestque(request);
    }

    public static ObjectAnimator createTopDownAnimation(final View v,
                                                        final AnimatorListenerAdapter animatorListener,
                                                        float distance) {
        // Moves v up by distance at once and returns an animator, not yet started, that slides it
        // back down to translationY 0; distance 120 puts the view 120 px above its place. The
        // caller must start it, and a null listener is allowed.
        v.setTranslationY(-distance);
        ObjectAnimator animator = ObjectAnimator.ofFloat(v, "translationY", 0);
        animator.removeAllListeners();
        if (animatorListener != null) {
            animator.addListener(animatorListener);
        }
        return animator;
    }

    public void profilFotoGoster(View v, final String id, final String isim) {
        // The keyboard is hidden even for a tap that the guard below then drops.
        hideKeyboard(this);
        if (SystemClock.elapsedRealtime() - lastClickTime < DOUBLE_CLICK_TIME_DELTA){
            return;
        }
        lastClickTime = SystemClock.elapsedRealtime();
        // custom dialog
        final android.app.AlertDialog.Builder builder = new android.app.AlertDialog.Builder(SiirKitaplari.this);
        LayoutInflater inflater = (LayoutInflater) this.getSystemService(LAYOUT_INFLATER_SERVICE);
        final View viewcustomdialog = inflater.inflate(R.layout.kisi_profil_alert, null);

        foto = viewcustomdialog.findViewById(R.id.imageView3);
        // The photo path uses the user id twice, as folder and as file name. Memory and network
        // caches are both bypassed, so a newly changed photo shows up, at the cost of a download
        // each time. The image is centre-cropped to 496 by 496, and the placeholder stays on
        // error.
        Picasso.with(SiirKitaplari.this).load("https://backend.example/telriza/telrizaProfilPhotos/"
                + id + "/" + id + ".jpg").placeholder(R.drawable.eses).centerCrop().resize(496, 496).memoryPolicy(MemoryPolicy.NO_CACHE).networkPolicy(NetworkPolicy.NO_CACHE).into(foto, new Callback() {
            @Override
            public void onSuccess() {
            }

            @Override
            public void onError() {
            }
        });
        // Another user's profile gets two extra buttons: one opens KisiProfilYeni and one opens
        // TelrizaStoreGifts with that user's id, each finishing this activity. The user's own id
        // gets only the close button.
        if (!id.equals(kisiid)) {
            builder.setNeutralButton(getText(R.string.profil).toString(), new DialogInterface.OnClickListener() {
                @Override
                public void onClick(DialogInterface dialog, int which) {
                    // The profile screen learns where it was opened from through
                    // profilneredengeciliyor, stored with commit() before it starts.
                    SharedPreferences sharedprofilgecis = getSharedPreferences("profilneredengeciliyor", MODE_PRIVATE);
                    SharedPreferences.Editor editorprofilgecis = sharedprofilgecis.edit();
                    editorprofilgecis.putString("profilgecis", "kitaplar");
                    editorprofilgecis.commit();

                    Intent inteprofil = new Intent(SiirKitaplari.this, KisiProfilYeni.class);
                    inteprofil.putExtra("kisi_id", id);
                    inteprofil.putExtra("kisi_isim", isim);
                    inteprofil.putExtra("konutip", gonderilenTip);
                    startActivity(inteprofil);
                    SiirKitaplari.this.finish();
                }
            });
            builder.setPositiveButton(getText(R.string.sendgift).toString(), new DialogInterface.OnClickListener() {
                @Override
                public void onClick(DialogInterface dialog, int which) {
                    Intent satinalma = new Intent(SiirKitaplari.this, TelrizaStoreGifts.class);
                    satinalma.putExtra("kisigidenid", id);
                    startActivity(satinalma);
                    SiirKitaplari.this.finish();
                }
            });
        }
        builder.setNegativeButton(getText(R.string.kpt).toString(), new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialogInterface, int id) {
            }
        });
        builder.setView(viewcustomdialog);
        final android.app.AlertDialog dialog = builder.create();
        dialog.show();
        if (dialog.getWindow() != null) {
            // In night mode the dialog takes the alertbackground colour, and all three buttons get
            // black text below API 20 and white text from API 20 on.
            if (nightMode.equals("1")) {
                TypedValue typedValue = new TypedValue();
                Resources.Theme theme = this.getTheme();
                theme.resolveAttribute(R.attr.alertbackground, typedValue, true);
                @ColorInt
                int color = typedValue.data;
                colorFromTheme = color;
                dialog.getWindow().setBackgroundDrawable(new ColorDrawable(colorFromTheme));
                final Button positiveButton = dialog.getButton(DialogInterface.BUTTON_POSITIVE);
                final Button negativeButton = dialog.getButton(DialogInterface.BUTTON_NEGATIVE);
                final Button netural = dialog.getButton(DialogInterface.BUTTON_NEUTRAL);
                if (Build.VERSION.SDK_INT < Build.VERSION_CODES.KITKAT_WATCH) {
                    positiveButton.setTextColor(Color.BLACK);
                    negativeButton.setTextColor(Color.BLACK);
                    netural.setTextColor(Color.BLACK);
                } else {
                    positiveButton.setTextColor(Color.WHITE);
                    negativeButton.setTextColor(Color.WHITE);
                    netural.setTextColor(Color.WHITE);
                }
            }
        }
    }

    public static void hideKeyboard(Activity activity) {
        // Hides the soft keyboard using the focused view's window token; a fresh View is never
        // attached, so it has no token and the call then passes null.
        InputMethodManager inputManager = (InputMethodManager) activity.getSystemService(Context.INPUT_METHOD_SERVICE);
        //check if no view has focus:
        View view = activity.getCurrentFocus();
        if (view == null) {
            view = new View(activity);
        }
        inputManager.hideSoftInputFromWindow(view.getWindowToken(), 0);
    }

    public String getCurrentTimeYeni() {
        // Formats the current local time as a two-digit day, a two-digit month, then 24-hour hours
        // and minutes, with no year; onPause sends it as the last-seen value.
        long date = System.currentTimeMillis();
        Calendar calendar = Calendar.getInstance();
        calendar.setTimeInMillis(date);
        SimpleDateFormat mFormat = new SimpleDateFormat("dd-MM HH:mm");
        String dateYeni = mFormat.format(calendar.getTime());
        return dateYeni;
    }

    private void showPopupMenu(View view) {
        // Shows the share and complaint popup at view in the dark or light popup style chosen by
        // nightMode; the two branches handle items the same way. The complaint item, when online,
        // posts the book id of the row at posForPaylas with the user id and token and shows a
        // confirmation toast. The share item only checks connectivity.
        if (nightMode.equals("1")) {
            wrapper = new ContextThemeWrapper(this, R.style.YOURSTYLEDARK);
            PopupMenu popup = new PopupMenu(wrapper, view, Gravity.RIGHT);
            popup.getMenuInflater().inflate(R.menu.popup_main, popup.getMenu());
            popup.setOnMenuItemClickListener(new PopupMenu.OnMenuItemClickListener() {
                public boolean onMenuItemClick(MenuItem item) {
                    if (item.getTitle() == getText(R.string.paylas).toString()) {
                        Connected();
                        if (!isConnected) {
                            displayToast(getText(R.string.noi).toString());
                        }
                        return true;
                    } else if (item.getTitle() == getText(R.string.sikayet).toString()) {
                        Connected();
                        if (isConnected) {
                            // The book id goes into sikayetKarsi before the request is built, and
                            // getParams reads that field when the request is sent.
                            sikayetKarsi = dataArrayKayitlar.get(posForPaylas).getKitapid();
                            displayToast(getText(R.string.sikayetkayit).toString());
                            StringRequest request = new StringRequest(Request.Method.POST, "https://backend.example/telriza/sikayetetG.php", new Response.Listener<String>() {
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
                                    params.put("karsi_taraf", sikayetKarsi);
                                    params.put("token",usertoken);
                                    return params;
                                }

                            };
                            request.setRetryPolicy(new DefaultRetryPolicy(0, 1, 1));
                            MySingleton.getmInstance(SiirKitaplari.this).addToRequestque(request);
                        } else {
                            displayToast(getText(R.string.noi).toString());
                        }
                        return true;
                    } else {
                        return onMenuItemClick(item);
                    }
                }
            });
            popup.show();
        } else {

            // Light-theme counterpart of the branch above, differing only in the popup style.
            wrapper = new ContextThemeWrapper(this, R.style.YOURSTYLELIGHT);

            PopupMenu popup = new PopupMenu(wrapper, view, Gravity.RIGHT);
            popup.getMenuInflater().inflate(R.menu.popup_main, popup.getMenu());
            popup.setOnMenuItemClickListener(new PopupMenu.OnMenuItemClickListener() {
                public boolean onMenuItemClick(MenuItem item) {
                    if (item.getTitle() == getText(R.string.paylas).toString()) {
                        Connected();
                        if (!isConnected) {
                            displayToast(getText(R.string.noi).toString());
                        }
                        return true;
                    } else if (item.getTitle() == getText(R.string.sikayet).toString()) {
                        Connected();
                        if (isConnected) {
                            // As in the dark branch, the complaint target is read from the row at
                            // posForPaylas and kept in sikayetKarsi for getParams.
                            sikayetKarsi = dataArrayKayitlar.get(posForPaylas).getKitapid();
                            displayToast(getText(R.string.sikayetkayit).toString());
                            StringRequest request = new StringRequest(Request.Method.POST, "https://backend.example/telriza/sikayetetG.php", new Response.Listener<String>() {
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
                                    params.put("karsi_taraf", sikayetKarsi);
                                    params.put("token",usertoken);
                                    return params;
                                }

                            };
                            request.setRetryPolicy(new DefaultRetryPolicy(0, 1, 1));
                            MySingleton.getmInstance(SiirKitaplari.this).addToRequestque(request);
                        } else {
                            displayToast(getText(R.string.noi).toString());
                        }
                        return true;
                    } else {
                        return onMenuItemClick(item);
                    }
                }
            });
            popup.show();
        }
    }

    public void tuyGoster(View v, String whicTuy) {
        // Shows a dialog with the image and text for a badge code. The codes "0" to "4" and a
        // fixed set of longer codes each select one drawable and one string, and any other code
        // leaves both views as the layout inflates them. The shared double-tap window guards it,
        // and the keyboard is hidden first.
        hideKeyboard(this);
        if (SystemClock.elapsedRealtime() - lastClickTime < DOUBLE_CLICK_TIME_DELTA){
            return;
        }
        lastClickTime = SystemClock.elapsedRealtime();
        // custom dialog
        final android.app.AlertDialog.Builder builder = new android.app.AlertDialog.Builder(SiirKitaplari.this);
        LayoutInflater inflater = (LayoutInflater) this.getSystemService(LAYOUT_INFLATER_SERVICE);
        final View viewcustomdialog = inflater.inflate(R.layout.tuy_alert, null);

        ImageView tuyalertimage = viewcustomdialog.findViewById(R.id.imageView49);
        TextView tuyalert = viewcustomdialog.findViewById(R.id.textView36);

        if (whicTuy.equals("0")) {
            tuyalertimage.setImageResource(R.drawable.sairadayibuyuk);
            tuyalert.setText(getText(R.string.sairadayituyu).toString());
        } else if (whicTuy.equals("1")) {
            tuyalertimage.setImageResource(R.drawable.sairbuyuk);
            tuyalert.setText(getText(R.string.sairtuyu).toString());
        } else if (whicTuy.equals("2")) {
            tuyalertimage.setImageResource(R.drawable.bronzsairbuyuk);
            tuyalert.setText(getText(R.string.bronztuyu).toString());
        } else if (whicTuy.equals("3")) {
            tuyalertimage.setImageResource(R.drawable.gumusbuyuk);
            tuyalert.setText(getText(R.string.gumusbuyuk).toString());
        } else if (whicTuy.equals("4")) {
            tuyalertimage.setImageResource(R.drawable.altinbuyuk);
            tuyalert.setText(getText(R.string.altinbuyuk).toString());
        } else if (whicTuy.equals("18776432")) {
            tuyalertimage.setImageResource(R.drawable.kristaltuy);
            tuyalert.setText(getText(R.string.kristal).toString());
        } else if (whicTuy.equals("345236")) {
            tuyalertimage.setImageResource(R.drawable.altinelmas);
            tuyalert.setText(getText(R.string.altinelmas).toString());
        } else if (whicTuy.equals("6463345")) {
            tuyalertimage.setImageResource(R.drawable.poemiatuyy);
            tuyalert.setText(getText(R.string.poemiatuy).toString());
        } else if (whicTuy.equals("3453215")) {
            tuyalertimage.setImageResource(R.drawable.granittuy);
            tuyalert.setText(getText(R.string.granittuyy).toString());
        } else if (whicTuy.equals("3345221")) {
            tuyalertimage.setImageResource(R.drawable.yagliboya);
            tuyalert.setText(getText(R.string.yagliboyaa).toString());
        } else if (whicTuy.equals("5563321")) {
            tuyalertimage.setImageResource(R.drawable.koyucicekler);
            tuyalert.setText(getText(R.string.koyuciceklerr).toString());
        } else if (whicTuy.equals("2233441")) {
            tuyalertimage.setImageResource(R.drawable.tastuy);
            tuyalert.setText(getText(R.string.tastuyy).toString());
        } else if (whicTuy.equals("6655441")) {
            tuyalertimage.setImageResource(R.drawable.ahsaptuy);
            tuyalert.setText(getText(R.string.ahsaptuyy).toString());
        } else if (whicTuy.equals("1412234")) {
            tuyalertimage.setImageResource(R.drawable.morcicekler);
            tuyalert.setText(getText(R.string.morciceklerr).toString());
        } else if (whicTuy.equals("1554433")) {
            tuyalertimage.setImageResource(R.drawable.gecemavisi);
            tuyalert.setText(getText(R.string.gecemavisii).toString());
        }

        builder.setPositiveButton(getText(R.string.kpt).toString(), new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {

            }
        });
        builder.setView(viewcustomdialog);
        final android.app.AlertDialog dialog = builder.create();
        dialog.show();
        if (dialog.getWindow() != null) {
            if (nightMode.equals("1")) {
                TypedValue typedValue = new TypedValue();
                Resources.Theme theme = this.getTheme();
                theme.resolveAttribute(R.attr.alertbackground, typedValue, true);
                @ColorInt
                int color = typedValue.data;
                colorFromTheme = color;
                dialog.getWindow().setBackgroundDrawable(new ColorDrawable(colorFromTheme));
                // In night mode the button text is first set white, then black below API 20 or
                // white otherwise, so only the version check decides the final colour.
                final Button positiveButton = dialog.getButton(DialogInterface.BUTTON_POSITIVE);
                positiveButton.setTextColor(Color.WHITE);
                if (Build.VERSION.SDK_INT < Build.VERSION_CODES.KITKAT_WATCH) {
                    positiveButton.setTextColor(Color.BLACK);
                } else {
                    positiveButton.setTextColor(Color.WHITE);
                }
            }
        }
    }

    public Bitmap drawTextToBitmap(Context gContext,
                                   int gResId,
                                   String gText) {

        // Draws gText, centred and wrapped, onto a mutable copy of the drawable gResId and returns
        // that copy, leaving the resource itself untouched. The text is white, 18 dp, with a
        // one-pixel black shadow.
        Resources resources = gContext.getResources();
        // Density converts dp to pixels: at density 2 the text is 36 px and the padding 32 px.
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
        TextPaint paint = new TextPaint(TextPaint.ANTI_ALIAS_FLAG);
        paint.setColor(Color.WHITE);
        // text size in pixels
        paint.setTextSize((int) (18 * scale));
        // text shadow
        paint.setShadowLayer(1f, 0f, 1f, Color.BLACK);


        // draw text to the Canvas center
        int horizontalPadding = 16;
        // The wrap width is the bitmap width minus the padding; a 600 px bitmap at density 2 gives
        // 568, and textX below is (600 - 568) / 2 = 16, so the padding splits evenly.
        int textWidth = canvas.getWidth() - (int) (horizontalPadding * scale);
        StaticLayout mTextLayout = new StaticLayout(gText, paint, textWidth, Layout.Alignment.ALIGN_CENTER, 1.0f, 0.0f, false);

        // calculate x and y position where your text will be placed
        int textHeight = mTextLayout.getHeight();
        float textX = (bitmap.getWidth() - textWidth) / 2;
        // The difference is divided as an int before widening to float, so odd values round down:
        // height 401 with a 100 px layout gives 150, not 150.5.
        float textY = (bitmap.getHeight() - textHeight) / 2;


        // save and restore keep the translation from affecting any later drawing on this canvas.
        canvas.save();
        canvas.translate(textX, textY);
        mTextLayout.draw(canvas);
        canvas.restore();


        return bitmap;
    }


    private void shareFace(String turu, String kitap_adi, String paylasan) {

        // Renders the type and the book name, separated by a blank line, onto the share
        // background, then adds the image to the device's media store. It sends the image with
        // ACTION_SEND only to the first matching activity whose package name starts with the
        // prefix below, and shows a not-installed toast when none matches.
        Bitmap icon = drawTextToBitmap(this, R.drawable.sharepoemia, turu + "\n\n" + kitap_adi);

        // insertImage returns the new item's content URI as a string, which Uri.parse turns back
        // into the Uri put into EXTRA_STREAM.
        Uri uri = Uri.parse(MediaStore.Images.Media.insertImage(getContentResolver(), icon, "title", null));
        Intent share = new Intent(Intent.ACTION_SEND);
        share.setType("image/png");
        share.putExtra(Intent.EXTRA_STREAM, uri);

        PackageManager pm = getPackageManager();
        // queryIntentActivities with flags 0 lists every activity that accepts an image/png send,
        // and the loop stops at the first one whose package matches.
        List<ResolveInfo> matches = pm.queryIntentActivities(share, 0);
        boolean isFbInstalled = false;
        for (ResolveInfo info : matches) {
            // The package name is lower-cased before the prefix test, and setPackage limits the
            // intent to that package.
            if (info.activityInfo.packageName.toLowerCase().startsWith("com.facebook.katana")) {
                isFbInstalled = true;
                share.setPackage(info.activityInfo.packageName);
                break;
            }
        }
        if (!isFbInstalled) {
            displayToast(getText(R.string.facenotins).toString());
        } else {
            startActivity(share);
        }
    }

    private void shareinstagram(String turu, String kitap_adi, String paylasan) {

        // Same flow as shareFace with a different package prefix, showing the twitternoi message
        // when nothing matches.
        Bitmap icon = drawTextToBitmap(this, R.drawable.sharepoemia, turu + "\n\n" + kitap_adi);

        Uri uri = Uri.parse(MediaStore.Images.Media.insertImage(getContentResolver(), icon, "title", null));
        Intent share = new Intent(Intent.ACTION_SEND);
        share.setType("image/png");
        share.putExtra(Intent.EXTRA_STREAM, uri);

        PackageManager pm = getPackageManager();
        List<ResolveInfo> matches = pm.queryIntentActivities(share, 0);
        boolean isFbInstalled = false;
        for (ResolveInfo info : matches) {
            if (info.activityInfo.packageName.toLowerCase().startsWith("com.instagram.android")) {
                isFbInstalled = true;
                share.setPackage(info.activityInfo.packageName);
                break;
            }
        }
        if (!isFbInstalled) {
            displayToast(getText(R.string.twitternoi).toString());
        } else {
            startActivity(share);
        }
    }

    private void shareTwitter(String turu, String kitap_adi, String paylasan) {

        // Same flow as shareFace with a third package prefix; it shows the same twitternoi message
        // as shareinstagram.
        Bitmap icon = drawTextToBitmap(this, R.drawable.sharepoemia, turu + "\n\n" + kitap_adi);

        Uri uri = Uri.parse(MediaStore.Images.Media.insertImage(getContentResolver(), icon, "title", null));
        Intent share = new Intent(Intent.ACTION_SEND);
        share.setType("image/png");
        share.putExtra(Intent.EXTRA_STREAM, uri);

        PackageManager pm = getPackageManager();
        List<ResolveInfo> matches = pm.queryIntentActivities(share, 0);
        boolean isFbInstalled = false;
        for (ResolveInfo info : matches) {
            if (info.activityInfo.packageName.toLowerCase().startsWith("com.twitter.android")) {
                isFbInstalled = true;
                share.setPackage(info.activityInfo.packageName);
                break;
            }
        }
        if (!isFbInstalled) {
            displayToast(getText(R.string.twitternoi).toString());
        } else {
            startActivity(share);
        }
    }

    // marks a book as read on the server once it scrolls into view
    public void onEnter(int position) {
        // For rows above index 4 the shared lastClickTime limits marking to one per second, and a
        // skipped row stays unmarked until it comes into view again. Rows 0 to 4 bypass the limit
        // and leave lastClickTime unchanged, so the first screenful can be marked in one pass.
        if (position > 4) {
            if (SystemClock.elapsedRealtime() - lastClickTime < 1000 ){
                return;
            }
            lastClickTime = SystemClock.elapsedRealtime();
        }
        // Only other users' books whose seen flag is "0" are marked, and the copy stored with "1"
        // prevents a second request for the same row while this list exists.
        if (!dataArrayKayitlar.get(position).getKisifoto().equals(kisiid) && dataArrayKayitlar.get(position).getSetGorulduMu().equals("0")) {
            prepare_data_kayitlar = new SiirKitaplariData();
            prepare_data_kayitlar.setKalp(dataArrayKayitlar.get(position).getKalp());
            prepare_data_kayitlar.setBegendimMi(dataArrayKayitlar.get(position).getBegendimMi());
            prepare_data_kayitlar.setTip(dataArrayKayitlar.get(position).getTip());
            prepare_data_kayitlar.setKitapisim(dataArrayKayitlar.get(position).getKitapisim());
            prepare_data_kayitlar.setAciklama(dataArrayKayitlar.get(position).getAciklama());
            prepare_data_kayitlar.setKisiisim(dataArrayKayitlar.get(position).getKisiisim());
            prepare_data_kayitlar.setOkuma(dataArrayKayitlar.get(position).getOkuma());
            prepare_data_kayitlar.setYorum(dataArrayKayitlar.get(position).getYorum());
            prepare_data_kayitlar.setSaat(dataArrayKayitlar.get(position).getSaat());
            prepare_data_kayitlar.setTuy(dataArrayKayitlar.get(position).getTuy());
            prepare_data_kayitlar.setKisifoto(dataArrayKayitlar.get(position).getKisifoto());
            prepare_data_kayitlar.setKitapid(dataArrayKayitlar.get(position).getKitapid());
            prepare_data_kayitlar.setPremium(dataArrayKayitlar.get(position).getPremium());
            prepare_data_kayitlar.setSiirsayi(dataArrayKayitlar.get(position).getSiirsayi());
            prepare_data_kayitlar.setFotoid(dataArrayKayitlar.get(position).getFotoid());
            prepare_data_kayitlar.setSetGorulduMu("1");
            dataArrayKayitlar.set(position, prepare_data_kayitlar);
            adapter.notifyDataSetChanged();
            StringRequest request = new StringRequest(Request.Method.POST, "https://backend.example/telriza/okumaEkleinsertKitap.php", new Response.Listener<String>() {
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
                    // The book id is read from the list when the request is sent, not now; rows
                    // are only ever replaced by copies that keep their id, so it is still this
                    // book's id.
                    params.put("kitapid", dataArrayKayitlar.get(position).getKitapid());
                    params.put("token", usertoken);
                    return params;
                }

            };
            // Same single-retry, zero-timeout policy as the other write requests; the reply and
            // any errors are ignored.
            request.setRetryPolicy(new DefaultRetryPolicy(0, 1, 1));

            MySingleton.getmInstance(SiirKitaplari.this).addToRequestque(request);
        }
    }

    /**
     * Called by the scroll listener for each row that leaves view; it does nothing.
     */
    public void onExit(int position) {
    }

}
