package com.telriza.telriza.telriza;
import android.content.Context;
import android.media.MediaPlayer;
import android.os.Handler;
import android.view.MenuItem;
import android.view.animation.Animation;
import android.view.animation.AnimationSet;
import android.widget.AdapterView;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.ProgressBar;
import android.widget.TextView;
import androidx.appcompat.app.AppCompatActivity;
import androidx.cardview.widget.CardView;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;

import com.afollestad.materialdialogs.MaterialDialog;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdView;
import com.google.android.gms.ads.reward.RewardedVideoAd;
import com.google.android.gms.ads.reward.RewardedVideoAdListener;
import com.google.android.material.bottomnavigation.BottomNavigationView;
import java.util.ArrayList;

import org.json.JSONArray;

import android.Manifest;
import android.animation.AnimatorListenerAdapter;
import android.animation.ObjectAnimator;
import android.annotation.SuppressLint;
import android.app.Activity;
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
import android.graphics.drawable.Drawable;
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
import android.view.Menu;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.view.animation.AnimationUtils;
import android.view.inputmethod.InputMethodManager;
import android.widget.AbsListView;
import android.widget.Button;
import android.widget.PopupMenu;
import android.widget.Toast;
import androidx.appcompat.app.AlertDialog;
import androidx.core.app.ActivityCompat;
import androidx.core.content.ContextCompat;
import androidx.fragment.app.FragmentTransaction;
import com.android.volley.AuthFailureError;
import com.android.volley.DefaultRetryPolicy;
import com.android.volley.Request;
import com.android.volley.Response;
import com.android.volley.VolleyError;
import com.android.volley.toolbox.StringRequest;
import com.google.android.gms.ads.AdListener;
import com.google.android.gms.ads.MobileAds;
import com.google.android.gms.ads.reward.RewardItem;
import com.ironsource.mediationsdk.IronSource;
import com.squareup.picasso.Callback;
import com.squareup.picasso.MemoryPolicy;
import com.squareup.picasso.NetworkPolicy;
import com.squareup.picasso.Picasso;
import com.squareup.picasso.Target;
import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * Being an OnItemClickListener and a RewardedVideoAdListener, this activity receives list item
 * taps and rewarded video callbacks itself, so it can be passed directly as either listener.
 */
public class DiscoverNewSonrasi extends AppCompatActivity implements AdapterView.OnItemClickListener, RewardedVideoAdListener {
    private String isim, etiket, thirdlabel, siiryolu, siir, ingmi, kisi_id, isimnickiki, begendimmi, feelstate, videoCheck, kisiid, repoemkisiid, repoemsayi;
    private String begenen_isim, kayityolu, kisiisim, premium, send_kayitid_for_begenenler_al, gelen_begenen_kisi_id, isstared, pstar, renk, destekci, isyarismasiir;
    /**
     * The "telriza" array from the most recent successfully parsed response.
     */
    private JSONArray gelenkayitlar = null;
    private JSONArray gelenkayitlarForBegenenler = null;
    private TextView sp, onsaniyenvar, miksende, siiryok;
    private int colors[];
    private ProgressBar progressbar, prog;
    private CardView cc1;
    private TextView eskitelicinyazirenklendir, tipaction;
    private String gelenlerJson = null, gelenlerJsonForBegenenler = null, siirg, okuma, font, baslikg, baslik, yarismaid, okundumu, hediyeAktifMi, hangisiir, hikayeCheck, message, cevap, dinledimi, firstlabel, secondlabel;
    BegenilerData prepare_begeniler;
    private String hediyeid;
    public BottomNavigationView navigation;
    /**
     * Ends the story polling loop once it is true.
     */
    boolean stop=false;
    private TextView konulargecis, sairAraGecis;
    private TextView acilisuyari;
    private ImageView acilisev;
    private ProgressBar pacilis;
    private MaterialDialog mdPick;
    private EditText konuBaslik;
    /**
     * The two request codes must stay distinct, otherwise their results cannot be told apart when
     * they come back.
     */
    private static final int MY_PERMISSIONS_REQUEST_PICK = 3;
    private static final int WRITE_PERMISSON_PICK = 4;
    private String labeluserid, labeluser, konu;
    /**
     * Static, so the path is shared across instances. The completion listener reads it to find the
     * file to delete.
     */
    private static String mFileName = null;
    private String selectedFilePath, pathGelen, sendBegeniHangiKayit;
    private Animation animFadein;
    private AnimationSet animation;
    public MenuItem menuItemA;
    private String hangiTip, karsitarafidfortoplambegeniartir, sikayetKarsi, gonderilenTip;
    /**
     * Entries and placeholder rows are appended here in display order. Nothing in this method
     * clears the list first, so a second load appends after the existing rows.
     */
    ArrayList<DiscoverNewSonrasiData> dataArrayKayitlar;
    //For Begenenlerin ac

    ArrayList<BegenilerData> dataArrayForBegeniler;
    /**
     * Scratch object, replaced on each state change before it is put into the list.
     */
    DiscoverNewSonrasiData prepare_data_kayitlar;
    /**
     * Each load replaces it with a new adapter bound to this instance's list.
     */
    private DiscoverNewForAdapter adapter;
    private int forKayitid;
    public ImageView oval;
    private int tiklananDinlePos, posForPaylas, tip;
    private String superlikecount, begeniForCard;
    private AdView adView1;
    private RewardedVideoAd mRewardedVideoAd;
    private AdRequest adRequest1;
    /**
     * Index into dataArrayKayitlar of the row most recently long-pressed. It is valid only while
     * the list is not reordered.
     */
    private int posForBegeni;
    private ListView listView;
    private ListView lvForBegeni;
    private Handler mesajlar;
    private String nightMode, issuperliked;
    /**
     * Both visible-item markers start at 0 and ranksayi starts at 1, so the first comparison runs
     * against position zero.
     */
    private int oldFirstVisibleItem = 0, oldLastVisibleItem = 0, ranksayi = 1;
    private ImageView sag;
    private ImageView begeni;
    private ImageView kalp, kalpiki;
    /**
     * Null until a player is created; isplaying starts false to match.
     */
    private MediaPlayer mPlayer = null;
    private ProgressBar pb;
    private ImageViewRounded foto;
    private String dinleme, preventDublicateVideoPlay = "0";
    private boolean isplaying = false;
    /**
     * 500 is a sentinel meaning "no row is currently set to video-playing". Any other value is the
     * index of the row that the pause button put into "izleniyor". Branches that open a
     * full-screen view reset that row to "durdur" and put 500 back.
     */
    private int posForVideoStop=500;
    private String tuy;
    private String favori, saat, siirsoz, tiping, wallpaper;
    /**
     * Flags like this and preventDublicateVideoPlay are held as the string "0", not as booleans,
     * so checks against them must compare strings.
     */
    private String starCheck = "0";
    private boolean b = false;
    private Context wrapper;
    private Fragment fragment;
    private FragmentManager fragmentManager;
    private boolean begendimkontrol = false;
    /**
     * Window is in milliseconds. lastClickTime is public and static, so every instance of this
     * activity, and any other class, reads and overwrites the same timestamp.
     */
    public static final long DOUBLE_CLICK_TIME_DELTA = 500;//milliseconds
    /**
     * Shared by every instance of this screen, so a tap in one copy also blocks taps in another
     * for 500 ms.
     */
    public static long lastClickTime;   //for alertbox multiple click guard
    /**
     * Holds the counter as a decimal string after the latest like or unlike.
     */
    private String yeniSayi;
    private boolean isConnected;
    private ImageView ovalalert;
    private String onecikmismi;
    private String usertoken;
    private String reklamkontrol;
    private ImageView sagPause;
    private String displayMiProgessMi = "";
    private int colorFromTheme, colorFromTheme2;
    /**
     * These values are compared as exact, case-sensitive strings. Renaming a constant changes
     * nothing at runtime, but editing its text changes what it refers to.
     */
    private static final String TAG_ANAKISIM = "telriza";
    private static final String TAG_BEGENENLER_ANAKISIM = "telrizaBegenenler";
    private static final String TAG_SIIR = "siir";
    private static final String TAG_SIIR_YOLU = "resimyolu";
    private static final String TAG_BASLIK = "baslik";
    private static final String TAG_BASLIK_G = "baslikg";
    private static final String TAG_BEGENDIMMI = "begendimi";
    private static final String TAG_FONT = "font";
    private static final String TAG_RENK = "renk";
    private static final String TAG_SAAT = "saat";
    private static final String TAG_SUPER_LIKE_COUNT = "super_like";
    private static final String TAG_THIRD_LABEL = "third_label";
    private static final String TAG_SECOND_LABEL = "second_label";
    private static final String TAG_FIRST_LABEL = "first_label";
    private static final String TAG_DINLEDIMI = "dinledimi";
    private static final String TAG_SIIR_TIP = "siir_tip";
    private static final String TAG_SIIR_G = "siirg";
    private static final String TAG_FEEL_STATE = "feel_state";
    private static final String TAG_KISI_ISIM = "kisi_isim";
    private static final String TAG_BEGENEN_KISI_ID = "kisi_id_begenen";
    private static final String TAG_BEGENEN_ISIM = "kisi_isim_begenen";
    private static final String TAG_BEGENI = "begeni";
    private static final String TAG_CEVAP = "cevap";
    private static final String TAG_OKUMA = "okuma";
    private static final String TAG_FAV = "favori";
    private static final String TAG_SIIR_TIP_ING = "siir_tip_ing";
    private static final String TAG_KISI_ID = "kisi_id_telriza";
    private static final String TAG_YARISMAID = "yarismaid";
    private static final String TAG_ISSTAR = "isstared";
    private static final String TAG_KAYITYOLU = "kayityolu";
    private static final String TAG_OKUNDUMU = "okundumu";
    private static final String TAG_LABEL_USER = "label_user";
    private static final String TAG_LABEL_USER_ID = "label_user_id";
    private static final String TAG_PSTAR = "pstar";
    private static final String TAG_DESTEKCI = "destekci";
    private static final String TAG_IS_YARISMA_SIIR = "is_yarisma_siir";
    private static final String TAG_HIK_CHECK = "hikayeCheck";
    private static final String TAG_IS_SUPER_LIKED = "is_super_liked";
    private static final String TAG_ONE_CIKAN = "ondemi";
    private static final String TAG_HANGI_SIIR = "hangi_siir";
    private static final String TAG_DINLEME_SAYI = "dinleme";
    private static final String TAG_SIIR_SOZ = "siirsoz";
    private static final String TAG_VIDEO = "videoCheck";
    private static final String TAG_TUY = "tuy";
    private static final String TAG_PREMIUM = "premium";
    private static final String TAG_AKTIF_MI = "aktifmi";
    private static final String TAG_HEDIYE = "hediye";
    private static final String TAG_KISI_ISIM_IKI = "isim_nick_2";
    private static final String TAG_REPOEM_KISI_ID = "repoem_kisi_id";
    private static final String TAG_REPOEM_SAYI = "repoem_sayi";
    private static final String TAG_WALLPAPER = "wallpaper_poem";
    /**
     * Stays null until assigned; no words are present at construction.
     */
    private String[] KUFURLER;

/**
 * Lists the records for the tag passed in the "etiket" extra. It shows a banner ad unless the
 * reklam preference is "1", and a long press toggles the like on a row locally.
 */

    @Override
    protected void onCreate(Bundle savedInstanceState) {

        // The theme is chosen before super.onCreate and setContentView so that the inflated views
        // pick up the night style. If the preference is absent it defaults to "0", the normal
        // theme.
        SharedPreferences sharedPrefnight_mode = getSharedPreferences(
                "nightmode", Context.MODE_PRIVATE);
        nightMode = sharedPrefnight_mode.getString("nightmode", "0");
        if (nightMode.equals("1")) {
            setTheme(R.style.AppThemeNight);
        }

        super.onCreate(savedInstanceState);
        if (getSupportActionBar() != null) {
            getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        }

        SharedPreferences reklamsharedkullan = getSharedPreferences(
                "sharedreklam", Context.MODE_PRIVATE);
        // Read before setContentView because it decides which layout is inflated.
        reklamkontrol = reklamsharedkullan.getString("reklam", "");

        SharedPreferences shared = getSharedPreferences(
                "usertoken", Context.MODE_PRIVATE);
        // Empty when no token has been stored.
        usertoken = (shared.getString("usertoken", ""));

        // A reklam value of "1" selects the layout without an ad. An absent preference defaults to
        // "", which shows ads.
        if (reklamkontrol.equals("1")) {
            setContentView(R.layout.discover_etiketler);
        } else {
            setContentView(R.layout.discover_sonrasi_r);
        }


        oval = findViewById(R.id.imageButtonOval);


        // Same condition as the layout choice above. The AdView is looked up only when
        // discover_sonrasi_r was inflated, so the two checks must change together.
        if (!reklamkontrol.equals("1")) {
            adView1 = findViewById(R.id.adView);
            adRequest1 = new AdRequest.Builder().build();
            adView1.loadAd(adRequest1);
            adView1.setLayerType(View.LAYER_TYPE_SOFTWARE, null);
            adView1.setAdListener(new AdListener() {
                @Override
                public void onAdLoaded() {

                }

                @Override
                public void onAdFailedToLoad(int i) {
                }

                @Override
                public void onAdOpened() {
                }

                @Override
                public void onAdClosed() {
                }

                @Override
                public void onAdLeftApplication() {
                }
            });

        }

        kalp = findViewById(R.id.kalpp);
        pb = findViewById(R.id.progressbar);
        pb.setVisibility(View.VISIBLE);

        Telriza obj = (Telriza) getApplication();


        // The language flag comes from a string resource, so it follows whichever locale resources
        // are loaded, not a stored preference.
        if (getText(R.string.ingmikontrol).toString().equals("tr")) {
            ingmi = "tr";
        } else {
            ingmi = "ing";
        }

        // API 21 and above get "progress"; older versions get "display".
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            displayMiProgessMi = "progress";
        } else {
            displayMiProgessMi = "display";
        }


        SharedPreferences sharedidtoken = getSharedPreferences(
                "sharedpoemiaid", Context.MODE_PRIVATE);

        // Empty when no id has been stored.
        kisiid = (sharedidtoken.getString("poemiano", ""));

        SharedPreferences sharedisim = getSharedPreferences(
                "sharedisim", Context.MODE_PRIVATE);

        kisiisim = (sharedisim.getString("isim", ""));


        // getExternalCacheDir returns null when external storage is unavailable. mFileName is
        // static, so it then keeps whatever value it already had.
        if (getExternalCacheDir() != null) {
            mFileName = getExternalCacheDir().getAbsolutePath();
            mFileName += "/audiorecordtest.m4a";
        }


        // Loaded once per onCreate from resources.
        KUFURLER = getResources().getStringArray(R.array.KUFURLERveFuncord);
        cc1 = findViewById(R.id.ccc);
        oval = findViewById(R.id.imageButtonOval);


        listView = findViewById(R.id.listView1);
        listView.setClickable(true);
        listView.setLongClickable(true);

        // Starts empty on every onCreate; KayitlariAl runs after it is created.
        dataArrayKayitlar = new ArrayList<>();


        etiket = getIntent().getStringExtra("etiket");


        // Capitalises only the first character and lowercases the rest, using the default locale,
        // so "yAZ" becomes "Yaz". An empty tag throws StringIndexOutOfBoundsException, and a
        // missing "etiket" extra throws NullPointerException.
        String strNew = etiket.substring(0, 1).toUpperCase() + etiket.substring(1).toLowerCase();


        this.setTitle(strNew);


        KayitlariAl();


        // Plain taps go to this activity's onItemClick, while long presses are handled separately
        // below.
        listView.setOnItemClickListener(this);


        // Long click toggles the like state of the item and updates its counter locally
        listView.setOnItemLongClickListener(new AdapterView.OnItemLongClickListener() {
            @Override
            public boolean onItemLongClick(AdapterView<?> adapterView, View view, int position, long l) {

                // Placeholder rows carry no entry, so a long press on them does nothing.
                if (dataArrayKayitlar.get(position).getHangisiir().isEmpty()) {
                    return true;
                }
                // The record id, position and kisifoto value are stored in fields, and the
                // matching send call runs before the local like state is flipped below.
                sendBegeniHangiKayit = dataArrayKayitlar.get(position).getHangisiir();


                posForBegeni = position;

                karsitarafidfortoplambegeniartir = dataArrayKayitlar.get(posForBegeni).getkisifoto();
                // Order matters: a record with siirsoz "1" uses sendBegeniSoz even when its
                // repoemstate is "2". Only non-siirsoz records with repoemstate "2" pass their
                // repoem id.
                if (dataArrayKayitlar.get(posForBegeni).getSiirsoz().equals("1")) {
                    sendBegeniSoz();
                }
                else {
                    if (dataArrayKayitlar.get(posForBegeni).getRepoemstate().equals("2")) {
                        sendBegeniRepoem(dataArrayKayitlar.get(posForBegeni).getRepoemid());
                    } else {
                        sendBegeni();
                    }
                }


                // Only "0" counts as not liked. Any other value, including an unexpected one,
                // takes the unlike path.
                if (dataArrayKayitlar.get(posForBegeni).getBegendimMi().equals("0")) {
                    // Every field is copied by hand into a fresh record, with only the counter and
                    // the liked flag changed. A field added to DiscoverNewSonrasiData must be
                    // copied here and in the unlike branch below, or a long press resets it.
                    prepare_data_kayitlar = new DiscoverNewSonrasiData();

                    prepare_data_kayitlar.setSiiryolu(dataArrayKayitlar.get(posForBegeni).getSiirYolu());
                    prepare_data_kayitlar.setTip(dataArrayKayitlar.get(posForBegeni).getTip());
                    prepare_data_kayitlar.setBaslik(dataArrayKayitlar.get(posForBegeni).getBaslik());
                    prepare_data_kayitlar.setKisiisim(dataArrayKayitlar.get(posForBegeni).getKisiisim());
                    prepare_data_kayitlar.setSiir(dataArrayKayitlar.get(posForBegeni).getSiir());


                    // The counter must be a decimal integer string or parseInt throws
                    // NumberFormatException. For example, "12" becomes "13".
                    int sayi = Integer.parseInt(dataArrayKayitlar.get(posForBegeni).getKalp()) + 1;
                    yeniSayi = "" + sayi;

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
                    prepare_data_kayitlar.setOnecikma(dataArrayKayitlar.get(posForBegeni).getOnecikma());

                    prepare_data_kayitlar.setFavori(dataArrayKayitlar.get(posForBegeni).getFavori());
                    prepare_data_kayitlar.setHediyeaktifmi(dataArrayKayitlar.get(posForBegeni).getHediyeaktifmi());
                    prepare_data_kayitlar.setHediyeid(dataArrayKayitlar.get(posForBegeni).getHediyeid());

                    prepare_data_kayitlar.setDinliyorMu(dataArrayKayitlar.get(posForBegeni).getDinliyorMu());
                    prepare_data_kayitlar.setDinleme(dataArrayKayitlar.get(posForBegeni).getDinleme());
                    prepare_data_kayitlar.setKayitYolu(dataArrayKayitlar.get(posForBegeni).getKayitYolu());
                    prepare_data_kayitlar.setDinledimi(dataArrayKayitlar.get(posForBegeni).getDinledimi());

                    prepare_data_kayitlar.setPremium(dataArrayKayitlar.get(posForBegeni).getPremium());
                    prepare_data_kayitlar.setFirstLabel(dataArrayKayitlar.get(posForBegeni).getFirstLabel());
                    prepare_data_kayitlar.setSecondLabel(dataArrayKayitlar.get(posForBegeni).getSecondLabel());
                    prepare_data_kayitlar.setThirdLabel(dataArrayKayitlar.get(posForBegeni).getThirdLabel());
                    prepare_data_kayitlar.setPstar(dataArrayKayitlar.get(posForBegeni).getPstar());
                    prepare_data_kayitlar.setIsStared(dataArrayKayitlar.get(posForBegeni).getIsStared());
                    prepare_data_kayitlar.setYarismaid(dataArrayKayitlar.get(posForBegeni).getYarismaid());
                    prepare_data_kayitlar.setIsyarismasiir(dataArrayKayitlar.get(posForBegeni).getIsyarismasiir());
                    prepare_data_kayitlar.setHikayeCheck(dataArrayKayitlar.get(posForBegeni).getHikayeCheck());
                    prepare_data_kayitlar.setHikayeGorulduMu(dataArrayKayitlar.get(posForBegeni).getHikayeGorulduMu());
                    prepare_data_kayitlar.setVideoCheck(dataArrayKayitlar.get(posForBegeni).getVideoCheck());
                    prepare_data_kayitlar.setVideoizleniyorMu(dataArrayKayitlar.get(posForBegeni).getVideoizleniyorMu());
                    prepare_data_kayitlar.setWallpaper(dataArrayKayitlar.get(posForBegeni).getWallpaper());

                    prepare_data_kayitlar.setLabeluser(dataArrayKayitlar.get(posForBegeni).getLabeluser());
                    prepare_data_kayitlar.setLabeluserid(dataArrayKayitlar.get(posForBegeni).getLabeluserid());
                    prepare_data_kayitlar.setIsimnickiki(dataArrayKayitlar.get(posForBegeni).getIsimnickiki());
                    prepare_data_kayitlar.setRepoemid(dataArrayKayitlar.get(posForBegeni).getRepoemid());

                    prepare_data_kayitlar.setRepoemstate(dataArrayKayitlar.get(posForBegeni).getRepoemstate());

                    prepare_data_kayitlar.setRepoemsayi(dataArrayKayitlar.get(posForBegeni).getRepoemsayi());

                    prepare_data_kayitlar.setRank(dataArrayKayitlar.get(posForBegeni).getRank());

                    prepare_data_kayitlar.setSuperLikeCount(dataArrayKayitlar.get(posForBegeni).getSuperLikeCount());
                    prepare_data_kayitlar.setIsSuperLike(dataArrayKayitlar.get(posForBegeni).getIsSuperLike());
                    prepare_data_kayitlar.setFeelState(dataArrayKayitlar.get(posForBegeni).getFeelState());

                    prepare_data_kayitlar.setSiirsoz(dataArrayKayitlar.get(posForBegeni).getSiirsoz());

                    prepare_data_kayitlar.setDestekci(dataArrayKayitlar.get(posForBegeni).getDestekci());
                    dataArrayKayitlar.set(posForBegeni, prepare_data_kayitlar);

                    // Replacing the list element alone does not redraw the row; this notify call
                    // does.
                    adapter.notifyDataSetChanged();


                    // A like plays kalpgibi on the heart view, and an unlike plays top_bottom
                    // instead.
                    animFadein = AnimationUtils.loadAnimation(DiscoverNewSonrasi.this,
                            R.anim.kalpgibi);
                    kalp.setAnimation(animFadein);
                    kalp.startAnimation(animFadein);
                } else {

                    prepare_data_kayitlar = new DiscoverNewSonrasiData();

                    prepare_data_kayitlar.setSiiryolu(dataArrayKayitlar.get(posForBegeni).getSiirYolu());
                    prepare_data_kayitlar.setTip(dataArrayKayitlar.get(posForBegeni).getTip());
                    prepare_data_kayitlar.setBaslik(dataArrayKayitlar.get(posForBegeni).getBaslik());
                    prepare_data_kayitlar.setKisiisim(dataArrayKayitlar.get(posForBegeni).getKisiisim());
                    prepare_data_kayitlar.setSiir(dataArrayKayitlar.get(posForBegeni).getSiir());


                    // Unliking never takes the counter below zero: "5" becomes "4", and "0" stays
                    // "0".
                    int sayi = Integer.parseInt((dataArrayKayitlar.get(posForBegeni).getKalp()));

                    if (sayi == 0) {
                        yeniSayi = "" + sayi;
                    } else {
                        sayi = sayi - 1;
                        yeniSayi = "" + sayi;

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
                    prepare_data_kayitlar.setOnecikma(dataArrayKayitlar.get(posForBegeni).getOnecikma());

                    prepare_data_kayitlar.setFavori(dataArrayKayitlar.get(posForBegeni).getFavori());
                    prepare_data_kayitlar.setHediyeaktifmi(dataArrayKayitlar.get(posForBegeni).getHediyeaktifmi());
                    prepare_data_kayitlar.setHediyeid(dataArrayKayitlar.get(posForBegeni).getHediyeid());

                    prepare_data_kayitlar.setDinliyorMu(dataArrayKayitlar.get(posForBegeni).getDinliyorMu());
                    prepare_data_kayitlar.setDinleme(dataArrayKayitlar.get(posForBegeni).getDinleme());
                    prepare_data_kayitlar.setKayitYolu(dataArrayKayitlar.get(posForBegeni).getKayitYolu());
                    prepare_data_kayitlar.setDinledimi(dataArrayKayitlar.get(posForBegeni).getDinledimi());

                    prepare_data_kayitlar.setPremium(dataArrayKayitlar.get(posForBegeni).getPremium());
                    prepare_data_kayitlar.setFirstLabel(dataArrayKayitlar.get(posForBegeni).getFirstLabel());
                    prepare_data_kayitlar.setSecondLabel(dataArrayKayitlar.get(posForBegeni).getSecondLabel());
                    prepare_data_kayitlar.setThirdLabel(dataArrayKayitlar.get(posForBegeni).getThirdLabel());
                    prepare_data_kayitlar.setPstar(dataArrayKayitlar.get(posForBegeni).getPstar());
                    prepare_data_kayitlar.setIsStared(dataArrayKayitlar.get(posForBegeni).getIsStared());
                    prepare_data_kayitlar.setYarismaid(dataArrayKayitlar.get(posForBegeni).getYarismaid());
                    prepare_data_kayitlar.setIsyarismasiir(dataArrayKayitlar.get(posForBegeni).getIsyarismasiir());
                    prepare_data_kayitlar.setHikayeCheck(dataArrayKayitlar.get(posForBegeni).getHikayeCheck());
                    prepare_data_kayitlar.setHikayeGorulduMu(dataArrayKayitlar.get(posForBegeni).getHikayeGorulduMu());
                    prepare_data_kayitlar.setVideoCheck(dataArrayKayitlar.get(posForBegeni).getVideoCheck());
                    prepare_data_kayitlar.setVideoizleniyorMu(dataArrayKayitlar.get(posForBegeni).getVideoizleniyorMu());
                    prepare_data_kayitlar.setWallpaper(dataArrayKayitlar.get(posForBegeni).getWallpaper());

                    prepare_data_kayitlar.setLabeluser(dataArrayKayitlar.get(posForBegeni).getLabeluser());
                    prepare_data_kayitlar.setLabeluserid(dataArrayKayitlar.get(posForBegeni).getLabeluserid());
                    prepare_data_kayitlar.setIsimnickiki(dataArrayKayitlar.get(posForBegeni).getIsimnickiki());
                    prepare_data_kayitlar.setRepoemid(dataArrayKayitlar.get(posForBegeni).getRepoemid());

                    prepare_data_kayitlar.setRepoemstate(dataArrayKayitlar.get(posForBegeni).getRepoemstate());

                    prepare_data_kayitlar.setRepoemsayi(dataArrayKayitlar.get(posForBegeni).getRepoemsayi());

                    prepare_data_kayitlar.setRank(dataArrayKayitlar.get(posForBegeni).getRank());

                    prepare_data_kayitlar.setSuperLikeCount(dataArrayKayitlar.get(posForBegeni).getSuperLikeCount());
                    prepare_data_kayitlar.setIsSuperLike(dataArrayKayitlar.get(posForBegeni).getIsSuperLike());
                    prepare_data_kayitlar.setFeelState(dataArrayKayitlar.get(posForBegeni).getFeelState());

                    prepare_data_kayitlar.setSiirsoz(dataArrayKayitlar.get(posForBegeni).getSiirsoz());

                    prepare_data_kayitlar.setDestekci(dataArrayKayitlar.get(posForBegeni).getDestekci());

                    dataArrayKayitlar.set(posForBegeni, prepare_data_kayitlar);

                    adapter.notifyDataSetChanged();

                    animFadein = AnimationUtils.loadAnimation(DiscoverNewSonrasi.this,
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

                // Returning true consumes the long press, so the list does not also deliver a
                // normal item click for it.
                return true;
            }
        });



        listView.setOnScrollListener(new AbsListView.OnScrollListener() {
            @Override
            public void onScrollStateChanged(AbsListView view, int scrollState) {

            }

            // Compares the visible range with the one from the previous call and reports only the
            // indices that crossed its edges. For example, going from 2..6 to first 4 with 5
            // visible (4..8) calls onExit(2), onExit(3), then onEnter(7), onEnter(8).
            public void onScroll(
                    final AbsListView view,
                    final int firstVisibleItem,
                    final int visibleItemCount,
                    final int totalItemCount) {
                // When the list scrolls down, rows above the new first visible row have left the
                // screen.
                if (firstVisibleItem > oldFirstVisibleItem) {
                    // list is scrolled down we should deactivate visible items
                    for (int i = oldFirstVisibleItem; i < firstVisibleItem; i++) {
                        onExit(i);
                    }
                }
                // When the list scrolls up, rows between the new first row and the old first row
                // have come into view.
                if (firstVisibleItem < oldFirstVisibleItem) {
                    // list is scrolled up we should activate items
                    for (int i = firstVisibleItem; i < oldFirstVisibleItem; i++) {
                        onEnter(i);
                    }
                }
                // Inclusive index of the last visible row. If visibleItemCount is 0, this is
                // firstVisibleItem - 1.
                final int lastVisibleItem = firstVisibleItem + visibleItemCount - 1;
                if (lastVisibleItem < oldLastVisibleItem) {
                    // list is scrolled up we should deactivate visible items
                    for (int i = lastVisibleItem + 1; i <= oldLastVisibleItem; i++) {
                        onExit(i);
                    }
                }
                if (lastVisibleItem > oldLastVisibleItem) {
                    // list is scrolled down we should activate items
                    for (int i = oldLastVisibleItem + 1; i <= lastVisibleItem; i++) {
                        onEnter(i);
                    }
                }
                // Must be updated after both comparisons, because each comparison reads the range
                // from the previous call.
                oldFirstVisibleItem = firstVisibleItem;
                oldLastVisibleItem = lastVisibleItem;
            }
        });

        // The oval button is hidden below API 20, so its click listener can only fire on API 20
        // and above.
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.KITKAT_WATCH) {
            oval.setVisibility(View.GONE);
        } else {
            oval.setVisibility(View.VISIBLE);
        }

        oval.setOnClickListener(new View.OnClickListener() {
            public void onClick(View view) {
                // ignore repeated taps within half a second
                if (SystemClock.elapsedRealtime() - lastClickTime < DOUBLE_CLICK_TIME_DELTA) {
                    return;
                }
                lastClickTime = SystemClock.elapsedRealtime();


                // The first Intent is replaced at once by the next line; only the explicit
                // SiirDeneme intent is started.
                Intent chart = new Intent();
                chart = new Intent(DiscoverNewSonrasi.this, SiirDeneme.class);
                chart.putExtra("nereden", "discoverNew");
                chart.putExtra("etiket", etiket);
                startActivity(chart);
                // finish runs after startActivity, so this screen leaves the back stack. The tag
                // is passed on so SiirDeneme receives the same "etiket".
                finish();
            }
        });

    }

/**
 * Activity that forwards its lifecycle to the ad SDKs and IronSource, reports online and offline
 * status to the server, and stops any playing list video when paused.
 */

  @Override
  public boolean onOptionsItemSelected(MenuItem item) {
    item.getItemId();

    return super.onOptionsItemSelected(item);
  }


  @Override
  protected void onResume() {

    super.onResume();

      IronSource.onResume(this);

      if (mRewardedVideoAd!=null) {
          mRewardedVideoAd.resume(this);
      }



      // reklamkontrol must be set before the first onResume, since a null value throws here; when
      // it is "1" the banner is left alone.
      if(reklamkontrol.equals("1")){

      }
      else if (adView1!=null) {

          adView1.resume();

      }


    // Marks the user as online
    StringRequest stringRequest = new StringRequest(Request.Method.POST, "https://www.server.example/app/cevrimiciOlG.php",
            new Response.Listener<String>() {



              // Response and errors are ignored, so a failed status call is never retried by this
              // code and never shown to the user.
              @Override
              public void onResponse (String response){

              }
            },
            new Response.ErrorListener() {
              @Override
              public void onErrorResponse(VolleyError error) {

              }
            }

    ) {




      @Override
      protected Map<String, String> getParams() throws AuthFailureError {
        Map<String, String> params = new HashMap<>();
        params.put("kisi_id",kisiid);
        params.put("token",usertoken);
        return params;
      }
    };

    // The initial timeout is 0 ms, while the retry count and backoff multiplier come from Volley's
    // defaults.
    stringRequest.setRetryPolicy(new DefaultRetryPolicy(0,DefaultRetryPolicy.DEFAULT_MAX_RETRIES,
            DefaultRetryPolicy.DEFAULT_BACKOFF_MULT));

    MySingleton.getmInstance(DiscoverNewSonrasi.this).addToRequestque(stringRequest);




  }

  @Override
  protected void onDestroy() {
      if (mRewardedVideoAd!=null) {
          mRewardedVideoAd.destroy(this);
      }

      // Same reklamkontrol rule as onResume: with "1" the banner is never destroyed here.
      if(reklamkontrol.equals("1")){
      }
      else if (adView1!=null) {
          adView1.destroy();

      }

      super.onDestroy();
  }
  


  @Override
  public void onRequestPermissionsResult(int requestCode, String permissions[], int[] grantResults) {
    switch (requestCode) {
      // A grant for request 3 leads to a request for write storage access under code 4, but only
      // when that access is not already held.
      case MY_PERMISSIONS_REQUEST_PICK: {

        // If request is cancelled, the result arrays are empty.
        if (grantResults.length > 0 && grantResults[0] == PackageManager.PERMISSION_GRANTED) {

          if (ContextCompat.checkSelfPermission(this,
                  Manifest.permission.WRITE_EXTERNAL_STORAGE) != PackageManager.PERMISSION_GRANTED) {


            ActivityCompat.requestPermissions(this,
                    new String[]{Manifest.permission.WRITE_EXTERNAL_STORAGE},
                    WRITE_PERMISSON_PICK);

          }

        }
        break;
      }


      case WRITE_PERMISSON_PICK: {

        // If request is cancelled, the result arrays are empty.
        if (grantResults.length > 0 && grantResults[0] == PackageManager.PERMISSION_GRANTED) {

          SharedPreferences sharedPref = getSharedPreferences("izinvarmi", Context.MODE_PRIVATE);
          SharedPreferences.Editor editoro = sharedPref.edit();
          editoro.putString("izinvarmi", "1");
          // commit() writes synchronously, so the flag is already stored when this returns.
          editoro.commit();
        }

        break;
      }



    }
  }
  
  @Override
  protected void onPause() {
      if (mRewardedVideoAd!=null) {
          mRewardedVideoAd.pause(this);
      }

      if(reklamkontrol.equals("1")){

      }
      else if (adView1!=null) {
        adView1.pause();

      }

    // Stops the playing video by replacing its item with a copy marked "durdur"
    if (posForVideoStop!=500)
    {

      preventDublicateVideoPlay="0";

      // A new object is built instead of changing the old one, so the item is replaced in the
      // list. Any field added to DiscoverNewSonrasiData must also be copied here, or it is lost
      // when the video is stopped.
      prepare_data_kayitlar = new DiscoverNewSonrasiData();
      // posForVideoStop must be a valid index into dataArrayKayitlar whenever it differs from 500.
      prepare_data_kayitlar.setSiiryolu(dataArrayKayitlar.get(posForVideoStop).getSiirYolu());
      prepare_data_kayitlar.setTip(dataArrayKayitlar.get(posForVideoStop).getTip());
      prepare_data_kayitlar.setBaslik(dataArrayKayitlar.get(posForVideoStop).getBaslik());
      prepare_data_kayitlar.setKisiisim(dataArrayKayitlar.get(posForVideoStop).getKisiisim());
      prepare_data_kayitlar.setSiir(dataArrayKayitlar.get(posForVideoStop).getSiir());
      prepare_data_kayitlar.setOkuma(dataArrayKayitlar.get(posForVideoStop).getOkuma());
      prepare_data_kayitlar.setYorum(dataArrayKayitlar.get(posForVideoStop).getYorum());
      prepare_data_kayitlar.setKalp(dataArrayKayitlar.get(posForVideoStop).getKalp());
      prepare_data_kayitlar.setkisifoto(dataArrayKayitlar.get(posForVideoStop).getkisifoto());
      prepare_data_kayitlar.setHangisiir(dataArrayKayitlar.get(posForVideoStop).getHangisiir());
      prepare_data_kayitlar.setBaslikgravity(dataArrayKayitlar.get(posForVideoStop).getBaslikgravity());
      prepare_data_kayitlar.setSiirgravity(dataArrayKayitlar.get(posForVideoStop).getSiirgravity());
      prepare_data_kayitlar.setSaat(dataArrayKayitlar.get(posForVideoStop).getSaat());
      prepare_data_kayitlar.setTuy(dataArrayKayitlar.get(posForVideoStop).getTuy());
      prepare_data_kayitlar.setBegendimMi(dataArrayKayitlar.get(posForVideoStop).getBegendimMi());
      prepare_data_kayitlar.setGorulduMu(dataArrayKayitlar.get(posForVideoStop).getGorulduMu());
      prepare_data_kayitlar.setFont(dataArrayKayitlar.get(posForVideoStop).getFont());
      prepare_data_kayitlar.setRenk(dataArrayKayitlar.get(posForVideoStop).getRenk());
      prepare_data_kayitlar.setOnecikma(dataArrayKayitlar.get(posForVideoStop).getOnecikma());
      prepare_data_kayitlar.setFavori(dataArrayKayitlar.get(posForVideoStop).getFavori());
      prepare_data_kayitlar.setHediyeaktifmi(dataArrayKayitlar.get(posForVideoStop).getHediyeaktifmi());
      prepare_data_kayitlar.setHediyeid(dataArrayKayitlar.get(posForVideoStop).getHediyeid());
      prepare_data_kayitlar.setDinliyorMu(dataArrayKayitlar.get(posForVideoStop).getDinliyorMu());
      prepare_data_kayitlar.setDinleme(dataArrayKayitlar.get(posForVideoStop).getDinleme());
      prepare_data_kayitlar.setKayitYolu(dataArrayKayitlar.get(posForVideoStop).getKayitYolu());
      prepare_data_kayitlar.setDinledimi(dataArrayKayitlar.get(posForVideoStop).getDinledimi());
      prepare_data_kayitlar.setPremium(dataArrayKayitlar.get(posForVideoStop).getPremium());
      prepare_data_kayitlar.setFirstLabel(dataArrayKayitlar.get(posForVideoStop).getFirstLabel());
      prepare_data_kayitlar.setSecondLabel(dataArrayKayitlar.get(posForVideoStop).getSecondLabel());
      prepare_data_kayitlar.setThirdLabel(dataArrayKayitlar.get(posForVideoStop).getThirdLabel());
      prepare_data_kayitlar.setPstar(dataArrayKayitlar.get(posForVideoStop).getPstar());
      prepare_data_kayitlar.setIsStared(dataArrayKayitlar.get(posForVideoStop).getIsStared());
      prepare_data_kayitlar.setYarismaid(dataArrayKayitlar.get(posForVideoStop).getYarismaid());
      prepare_data_kayitlar.setIsyarismasiir(dataArrayKayitlar.get(posForVideoStop).getIsyarismasiir());
      prepare_data_kayitlar.setHikayeCheck(dataArrayKayitlar.get(posForVideoStop).getHikayeCheck());
      prepare_data_kayitlar.setHikayeGorulduMu(dataArrayKayitlar.get(posForVideoStop).getHikayeGorulduMu());
      prepare_data_kayitlar.setVideoCheck(dataArrayKayitlar.get(posForVideoStop).getVideoCheck());
      // This is the only field not copied from the original item.
      prepare_data_kayitlar.setVideoizleniyorMu("durdur");
      prepare_data_kayitlar.setWallpaper(dataArrayKayitlar.get(posForVideoStop).getWallpaper());
      prepare_data_kayitlar.setLabeluser(dataArrayKayitlar.get(posForVideoStop).getLabeluser());
      prepare_data_kayitlar.setLabeluserid(dataArrayKayitlar.get(posForVideoStop).getLabeluserid());
      prepare_data_kayitlar.setIsimnickiki(dataArrayKayitlar.get(posForVideoStop).getIsimnickiki());
      prepare_data_kayitlar.setRepoemid(dataArrayKayitlar.get(posForVideoStop).getRepoemid());
      prepare_data_kayitlar.setRepoemstate(dataArrayKayitlar.get(posForVideoStop).getRepoemstate());
      prepare_data_kayitlar.setRepoemsayi(dataArrayKayitlar.get(posForVideoStop).getRepoemsayi());
      prepare_data_kayitlar.setRank(dataArrayKayitlar.get(posForVideoStop).getRank());
        prepare_data_kayitlar.setSuperLikeCount(dataArrayKayitlar.get(posForVideoStop).getSuperLikeCount());
        prepare_data_kayitlar.setIsSuperLike(dataArrayKayitlar.get(posForVideoStop).getIsSuperLike());
        prepare_data_kayitlar.setFeelState(dataArrayKayitlar.get(posForVideoStop).getFeelState());
        prepare_data_kayitlar.setSiirsoz(dataArrayKayitlar.get(posForVideoStop).getSiirsoz());
          prepare_data_kayitlar.setDestekci(dataArrayKayitlar.get(posForVideoStop).getDestekci());

      dataArrayKayitlar.set(posForVideoStop,prepare_data_kayitlar);
      adapter.notifyDataSetChanged();

      // Resetting to 500 makes a second onPause skip the copy.
      posForVideoStop=500;

    }


    // Marks the user as offline with the last seen time
    StringRequest stringRequest = new StringRequest(Request.Method.POST, "https://www.server.example/app/cevrimdisiOlG.php",
            new Response.Listener<String>() {



              @Override
              public void onResponse (String response){

              }
            },
            new Response.ErrorListener() {
              @Override
              public void onErrorResponse(VolleyError error) {

              }
            }

    ) {




      @Override
      protected Map<String, String> getParams() throws AuthFailureError {
        Map<String, String> params = new HashMap<>();
        params.put("kisi_id",kisiid);
        params.put("son_gorulme",getCurrentTimeYeni());
        params.put("token",usertoken);
        return params;
      }
    };

    stringRequest.setRetryPolicy(new DefaultRetryPolicy(0,DefaultRetryPolicy.DEFAULT_MAX_RETRIES,
            DefaultRetryPolicy.DEFAULT_BACKOFF_MULT));

    MySingleton.getmInstance(DiscoverNewSonrasi.this).addToRequestque(stringRequest);

      // The offline request is queued before super.onPause(), so it is sent even if the activity
      // is torn down after pausing.
      super.onPause();

      IronSource.onPause(this);
  }

  @Override
  public boolean onSupportNavigateUp() {

    // Up always goes to DiscoverNew. Returning true stops the default up navigation from also
    // running.
    Intent sonrakiyeDon = new Intent(this,DiscoverNew.class);
    startActivity(sonrakiyeDon);

    finish();

    return true;
  }

  @Override
  public void onBackPressed(){

    // Both flags are set before either branch, so they apply whether a fragment is popped or the
    // activity is left.
    FotoFragmentHikayeDiscoverNewGoster.pauseProgressForHandler="0";
    stop = true;

    // When a fragment is shown, the bars it changed are restored before popping it: system UI, the
    // oval, the action bar and the status bar color.
    if (getSupportFragmentManager().getBackStackEntryCount() > 0) {

      // Clearing all visibility flags brings back the status and navigation bars after a
      // full-screen view.
      getWindow().getDecorView().setSystemUiVisibility(0);

      oval.setVisibility(View.VISIBLE);
      TypedValue typedValuee = new TypedValue();
      Resources.Theme theme = getTheme();
      // resolveRefs is true, so data holds the final value rather than a reference to a resource.
      theme.resolveAttribute(R.attr.afterPoemReadPrimaryDark, typedValuee, true);
      colorFromTheme = typedValuee.data;

      TypedValue typedValuee2 = new TypedValue();
      Resources.Theme theme2 = getTheme();
      theme2.resolveAttribute(R.attr.afterPoemReadPrimary, typedValuee2, true);
      colorFromTheme2 = typedValuee2.data;

      getSupportActionBar().show();
      getSupportActionBar().setBackgroundDrawable(new ColorDrawable(colorFromTheme2));
      getSupportActionBar().setDisplayShowTitleEnabled(true);
      getSupportActionBar().setDisplayHomeAsUpEnabled(true);

      // setStatusBarColor needs API 21, and it only takes effect with system bar backgrounds drawn
      // and translucent status cleared.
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
      // With no fragments on the stack, leaving always goes to DiscoverNew, the same as pressing
      // up.
      super.onBackPressed();


      Intent sonrakiyeDon = new Intent(this,DiscoverNew.class);
      startActivity(sonrakiyeDon);

      finish();


    }
  }

  /**
   * Capitalizes the first character and lowercases the rest, for example "hELLO" gives "Hello". An
   * empty string throws StringIndexOutOfBoundsException and null throws NullPointerException. Case
   * mapping uses the default locale, so under a Turkish locale "i" becomes "İ".
   */
  public static String firstLetterCaps(String data)
  {

    return data.substring(0, 1).toUpperCase() + data.substring(1).toLowerCase();
  }

  /**
   * Updates isConnected, which is also true while a connection is still being set up; with no
   * active network it is false.
   */
  private void Connected()
  {
    ConnectivityManager cm = (ConnectivityManager)this.getSystemService(Context.CONNECTIVITY_SERVICE);
    NetworkInfo activeNetwork = cm.getActiveNetworkInfo();
    isConnected = activeNetwork != null &&
            activeNetwork.isConnectedOrConnecting();
  }

  private void displayToast(String data)
  {

    // Short toast centred on screen.
    Toast toast = Toast.makeText(getBaseContext(), data, Toast.LENGTH_SHORT);
    toast.setGravity(Gravity.CENTER, 0, 0);;
    toast.show();
  }

/**
 * List screen for entries. Each tap is dispatched by the view id of the tapped child. It also acts
 * as the rewarded-video listener for the ad button.
 */

    /**
     * Every row action goes through here, keyed on view.getId(). i is the row index, and for the
     * image views l chooses between opening and liking. Row state changes replace the element at i
     * with a full copy and then refresh the adapter.
     */
    @Override
    public void onItemClick(AdapterView<?> adapterView, View view, final int i, final long l) {

        if(view.getId()==R.id.textView8) {
            // commit() writes synchronously, so the value is stored before YorumYap starts.
            // apply() would write it in the background.
            SharedPreferences.Editor editor1 = getSharedPreferences("sharedNeredenGeldik", MODE_PRIVATE).edit();
            editor1.putString("nereden", "discoverAna");
            editor1.commit();
            String benimSiirim;
            // getkisifoto is compared with the user's own id, so here it carries the entry
            // author's id. The same value is sent as other_user_id in the repoem request.
            if(dataArrayKayitlar.get(i).getkisifoto().equals(kisiid))
            {
                benimSiirim="1";
            }else
            {
                benimSiirim="0";
            }
            Intent b = new Intent(DiscoverNewSonrasi.this, YorumYap.class);
            b.putExtra("isim", dataArrayKayitlar.get(i).getKisiisim());
            b.putExtra("yorum", dataArrayKayitlar.get(i).getBaslik());
            b.putExtra("kayitid", dataArrayKayitlar.get(i).getHangisiir());
            // The tapped position goes out as a string.
            b.putExtra("scroll", ""+i);
            b.putExtra("gelenbaslik",dataArrayKayitlar.get(i).getTip());
            b.putExtra("konutip",gonderilenTip);
            b.putExtra("benim_siirim_mi",benimSiirim);
            startActivity(b);
            // This screen is finished after starting YorumYap, so Back does not return to it.
            finish();

        }else if(view.getId()==R.id.textViewSuperLikeSayi)
        {
            // The list dialog opens only when the count is not "0". A tap on a zero count does
            // nothing.
            if(!dataArrayKayitlar.get(i).getSuperLikeCount().equals("0")) {
                AlertDialog.Builder builder = new AlertDialog.Builder(DiscoverNewSonrasi.this);
                LayoutInflater inflater = (LayoutInflater) getSystemService(LAYOUT_INFLATER_SERVICE);
                View v = inflater.inflate(R.layout.alert_begeni, null);
                lvForBegeni = v.findViewById(R.id.lvforbegeni);
                // The loader takes no arguments, so the entry id, list view and progress bar are
                // put into fields before superLikesAl() runs.
                send_kayitid_for_begenenler_al = dataArrayKayitlar.get(i).getHangisiir();
                prog = v.findViewById(R.id.progressBar2);
                prog.setVisibility(View.VISIBLE);
                superLikesAl();

                builder.setPositiveButton(getText(R.string.tmm).toString(), new DialogInterface.OnClickListener() {
                    public void onClick(DialogInterface dialog, int id) {
                    }
                });
                builder.setView(v);
                AlertDialog alert = builder.create();


                alert.show();
                // Night-mode styling is applied after show(), because getWindow() and getButton()
                // only give usable views once the dialog exists on screen. The background comes
                // from the theme's alertbackground attribute.
                if (alert.getWindow() != null && nightMode.equals("1")) {  //arka planını da değiştirmek için
                    TypedValue typedValue = new TypedValue();
                    Resources.Theme theme = getTheme();
                    theme.resolveAttribute(R.attr.alertbackground, typedValue, true);
                    colorFromTheme = typedValue.data;
                    alert.getWindow().setBackgroundDrawable(new ColorDrawable(colorFromTheme));
                    Button pbutton = alert.getButton(DialogInterface.BUTTON_POSITIVE);
                    pbutton.setTextColor(Color.WHITE);
                }
            }
        }else if(view.getId()==R.id.imageViewSuperLike)
        {
            mdPick =  new MaterialDialog.Builder(DiscoverNewSonrasi.this).content(getText(R.string.lutfenbekleyin).toString()).widgetColorRes(R.color.colorPrimaryDark).progress(true,0).show();

            // A new rewarded ad instance is loaded on each tap, with this activity as listener.
            // The spinner above stays until the listener dismisses mdPick.
            mRewardedVideoAd = MobileAds.getRewardedVideoAdInstance(DiscoverNewSonrasi.this);
            mRewardedVideoAd.setRewardedVideoAdListener(DiscoverNewSonrasi.this);
            loadRewardedVideoAdSuperLike();


            // The row is kept in fields because the rewarded-ad callbacks carry no row index.
            sendBegeniHangiKayit=dataArrayKayitlar.get(i).getHangisiir();
            posForBegeni=i;
            karsitarafidfortoplambegeniartir=dataArrayKayitlar.get(i).getkisifoto();


        }else if(view.getId()==R.id.mTextViewUserLabel)
        {
            // Written with commit() before the profile activity starts, so the new screen can read
            // it at once.
            SharedPreferences.Editor editor = getSharedPreferences("profilneredengeciliyor", MODE_PRIVATE).edit();
            editor.putString("profilgecis", "discoverNew");
            editor.commit();
            Intent intent = new Intent(DiscoverNewSonrasi.this, KisiProfilYeni.class);
            intent.putExtra("kisi_id", dataArrayKayitlar.get(i).getLabeluserid());
            intent.putExtra("kisi_isim", dataArrayKayitlar.get(i).getLabeluser());
            intent.putExtra("etiket", etiket);
            startActivity(intent);
            // Finished after starting the profile, so it leaves the back stack.
            finish();
        }else if(view.getId()==R.id.imageViewFace)
        {
            // Storage permission is needed because the image is written to MediaStore before
            // sharing. Without it, only the request is made and the tap must be repeated.
            if (ContextCompat.checkSelfPermission(DiscoverNewSonrasi.this,
                    Manifest.permission.WRITE_EXTERNAL_STORAGE)
                    != PackageManager.PERMISSION_GRANTED) {

                ActivityCompat.requestPermissions(DiscoverNewSonrasi.this,
                        new String[]{Manifest.permission.WRITE_EXTERNAL_STORAGE},
                        MY_PERMISSIONS_REQUEST_PICK);
            }else {
                mdPick = new MaterialDialog.Builder(DiscoverNewSonrasi.this).content(getText(R.string.lutfenbekleyin).toString()).widgetColorRes(R.color.colorPrimaryDark).progress(true, 0).show();
                // The image path uses the entry id twice, as folder and file name.
                Picasso.with(DiscoverNewSonrasi.this).load("https://www.poem-backend.example/telriza/telrizaPhotosWallpaper/"+ dataArrayKayitlar.get(i).getHangisiir()+"/"+ dataArrayKayitlar.get(i).getHangisiir()+ ".jpg").into(new Target() {
                    @Override
                    public void onBitmapLoaded(Bitmap bitmap, Picasso.LoadedFrom from) {
                        mdPick.dismiss();

                        ByteArrayOutputStream bytes = new ByteArrayOutputStream();
                        bitmap.compress(Bitmap.CompressFormat.JPEG, 100, bytes);
                        // insertImage returns the content URI as a string, and that URI is shared
                        // through EXTRA_STREAM.
                        String path = MediaStore.Images.Media.insertImage(getContentResolver(), bitmap, "Title", null);
                        Intent share = new Intent(Intent.ACTION_SEND);
                        share.setType("image/png");
                        share.putExtra(Intent.EXTRA_STREAM, Uri.parse(path));


                        PackageManager pm = getPackageManager();
                        boolean appInstalled = false;
                        List<ResolveInfo> resInfos = pm.queryIntentActivities(share, 0);
                        // The first activity whose package starts with the given prefix is used.
                        // The prefix test is on a lower-cased name, so case does not matter.
                        for (ResolveInfo resInfo : resInfos) {
                            String packageName = resInfo.activityInfo.packageName;
                            if (packageName.toLowerCase().startsWith("com.facebook.katana")) {
                                share.setPackage(packageName);
                                appInstalled = true;
                                break;
                            }
                        }
                        // If no matching app handles the intent, only a toast is shown and nothing
                        // is launched.
                        if (!appInstalled) {
                            displayToast(getText(R.string.facenotins).toString());
                        } else {
                            startActivity(share);
                        }
                    }

                    // A failed load closes the spinner and shows a message.
                    @Override
                    public void onBitmapFailed(Drawable errorDrawable) {
                        mdPick.dismiss();
                        displayToast(getText(R.string.noi).toString());
                    }

                    @Override
                    public void onPrepareLoad(Drawable placeHolderDrawable) {

                    }
                });
            }
        }else if(view.getId()==R.id.imageViewTw)
        {
            if (ContextCompat.checkSelfPermission(DiscoverNewSonrasi.this,
                    Manifest.permission.WRITE_EXTERNAL_STORAGE)
                    != PackageManager.PERMISSION_GRANTED) {

                ActivityCompat.requestPermissions(DiscoverNewSonrasi.this,
                        new String[]{Manifest.permission.WRITE_EXTERNAL_STORAGE},
                        MY_PERMISSIONS_REQUEST_PICK);
            }else {
                mdPick = new MaterialDialog.Builder(DiscoverNewSonrasi.this).content(getText(R.string.lutfenbekleyin).toString()).widgetColorRes(R.color.colorPrimaryDark).progress(true, 0).show();
                Picasso.with(DiscoverNewSonrasi.this).load("https://www.poem-backend.example/telriza/telrizaPhotosWallpaper/"+ dataArrayKayitlar.get(i).getHangisiir()+"/"+ dataArrayKayitlar.get(i).getHangisiir()+ ".jpg").into(new Target() {
                    @Override
                    public void onBitmapLoaded(Bitmap bitmap, Picasso.LoadedFrom from) {
                        mdPick.dismiss();

                        ByteArrayOutputStream bytes = new ByteArrayOutputStream();
                        bitmap.compress(Bitmap.CompressFormat.JPEG, 100, bytes);
                        String path = MediaStore.Images.Media.insertImage(getContentResolver(), bitmap, "Title", null);
                        Intent share = new Intent(Intent.ACTION_SEND);
                        share.setType("image/png");
                        share.putExtra(Intent.EXTRA_STREAM, Uri.parse(path));


                        PackageManager pm = getPackageManager();
                        boolean appInstalled = false;
                        List<ResolveInfo> resInfos = pm.queryIntentActivities(share, 0);
                        for (ResolveInfo resInfo : resInfos) {
                            String packageName = resInfo.activityInfo.packageName;
                            // Same targeted share as above, with a different package prefix.
                            if (packageName.toLowerCase().startsWith("com.twitter.android")) {
                                share.setPackage(packageName);
                                appInstalled = true;
                                break;
                            }
                        }
                        if (!appInstalled) {
                            displayToast(getText(R.string.twitternoi).toString());
                        } else {
                            startActivity(share);
                        }
                    }

                    @Override
                    public void onBitmapFailed(Drawable errorDrawable) {
                        mdPick.dismiss();
                        displayToast(getText(R.string.noi).toString());
                    }

                    @Override
                    public void onPrepareLoad(Drawable placeHolderDrawable) {

                    }
                });
            }
        }else if(view.getId()==R.id.imageViewIns)
        {
            if (ContextCompat.checkSelfPermission(DiscoverNewSonrasi.this,
                    Manifest.permission.WRITE_EXTERNAL_STORAGE)
                    != PackageManager.PERMISSION_GRANTED) {

                ActivityCompat.requestPermissions(DiscoverNewSonrasi.this,
                        new String[]{Manifest.permission.WRITE_EXTERNAL_STORAGE},
                        MY_PERMISSIONS_REQUEST_PICK);
            }else {
                mdPick = new MaterialDialog.Builder(DiscoverNewSonrasi.this).content(getText(R.string.lutfenbekleyin).toString()).widgetColorRes(R.color.colorPrimaryDark).progress(true, 0).show();
                Picasso.with(DiscoverNewSonrasi.this).load("https://www.poem-backend.example/telriza/telrizaPhotosWallpaper/"+ dataArrayKayitlar.get(i).getHangisiir()+"/"+ dataArrayKayitlar.get(i).getHangisiir()+ ".jpg").into(new Target() {
                    @Override
                    public void onBitmapLoaded(Bitmap bitmap, Picasso.LoadedFrom from) {
                        mdPick.dismiss();

                        ByteArrayOutputStream bytes = new ByteArrayOutputStream();
                        bitmap.compress(Bitmap.CompressFormat.JPEG, 100, bytes);
                        String path = MediaStore.Images.Media.insertImage(getContentResolver(), bitmap, "Title", null);
                        Intent share = new Intent(Intent.ACTION_SEND);
                        share.setType("image/png");
                        share.putExtra(Intent.EXTRA_STREAM, Uri.parse(path));


                        PackageManager pm = getPackageManager();
                        boolean appInstalled = false;
                        List<ResolveInfo> resInfos = pm.queryIntentActivities(share, 0);
                        for (ResolveInfo resInfo : resInfos) {
                            String packageName = resInfo.activityInfo.packageName;
                            // Same targeted share, with a third package prefix.
                            if (packageName.toLowerCase().startsWith("com.instagram.android")) {
                                share.setPackage(packageName);
                                appInstalled = true;
                                break;
                            }
                        }
                        if (!appInstalled) {
                            displayToast(getText(R.string.twitternoi).toString());
                        } else {
                            startActivity(share);
                        }
                    }

                    @Override
                    public void onBitmapFailed(Drawable errorDrawable) {
                        mdPick.dismiss();
                        displayToast(getText(R.string.noi).toString());
                    }

                    @Override
                    public void onPrepareLoad(Drawable placeHolderDrawable) {

                    }
                });
            }
        }else if(view.getId()==R.id.playvideo)
        {
            // A row enters the playing state only if no other row has one ("0") and no recording
            // is playing anywhere in the app (MainActivity.ikikeredinleme, a static flag shared
            // across screens). This row's index is then kept so it can be reset later.
            if(preventDublicateVideoPlay.equals("0")&&MainActivity.ikikeredinleme.equals("0")) {
                preventDublicateVideoPlay = "1";
                posForVideoStop = i;
                // Copy of row i with only VideoizleniyorMu changed to "izleniyor". Every other
                // field must be carried over by hand.
                prepare_data_kayitlar = new DiscoverNewSonrasiData();

                prepare_data_kayitlar.setSiiryolu(dataArrayKayitlar.get(i).getSiirYolu());
                prepare_data_kayitlar.setTip(dataArrayKayitlar.get(i).getTip());
                prepare_data_kayitlar.setBaslik(dataArrayKayitlar.get(i).getBaslik());
                prepare_data_kayitlar.setKisiisim(dataArrayKayitlar.get(i).getKisiisim());
                prepare_data_kayitlar.setSiir(dataArrayKayitlar.get(i).getSiir());
                prepare_data_kayitlar.setOkuma(dataArrayKayitlar.get(i).getOkuma());
                prepare_data_kayitlar.setYorum(dataArrayKayitlar.get(i).getYorum());
                prepare_data_kayitlar.setKalp(dataArrayKayitlar.get(i).getKalp());
                prepare_data_kayitlar.setkisifoto(dataArrayKayitlar.get(i).getkisifoto());
                prepare_data_kayitlar.setHangisiir(dataArrayKayitlar.get(i).getHangisiir());
                prepare_data_kayitlar.setBaslikgravity(dataArrayKayitlar.get(i).getBaslikgravity());
                prepare_data_kayitlar.setSiirgravity(dataArrayKayitlar.get(i).getSiirgravity());
                prepare_data_kayitlar.setSaat(dataArrayKayitlar.get(i).getSaat());
                prepare_data_kayitlar.setTuy(dataArrayKayitlar.get(i).getTuy());
                prepare_data_kayitlar.setBegendimMi(dataArrayKayitlar.get(i).getBegendimMi());
                prepare_data_kayitlar.setGorulduMu(dataArrayKayitlar.get(i).getGorulduMu());
                prepare_data_kayitlar.setFont(dataArrayKayitlar.get(i).getFont());
                prepare_data_kayitlar.setRenk(dataArrayKayitlar.get(i).getRenk());
                prepare_data_kayitlar.setOnecikma(dataArrayKayitlar.get(i).getOnecikma());
                prepare_data_kayitlar.setFavori(dataArrayKayitlar.get(i).getFavori());
                prepare_data_kayitlar.setHediyeaktifmi(dataArrayKayitlar.get(i).getHediyeaktifmi());
                prepare_data_kayitlar.setHediyeid(dataArrayKayitlar.get(i).getHediyeid());
                prepare_data_kayitlar.setDinliyorMu(dataArrayKayitlar.get(i).getDinliyorMu());
                prepare_data_kayitlar.setDinleme(dataArrayKayitlar.get(i).getDinleme());
                prepare_data_kayitlar.setKayitYolu(dataArrayKayitlar.get(i).getKayitYolu());
                prepare_data_kayitlar.setDinledimi(dataArrayKayitlar.get(i).getDinledimi());
                prepare_data_kayitlar.setPremium(dataArrayKayitlar.get(i).getPremium());
                prepare_data_kayitlar.setFirstLabel(dataArrayKayitlar.get(i).getFirstLabel());
                prepare_data_kayitlar.setSecondLabel(dataArrayKayitlar.get(i).getSecondLabel());
                prepare_data_kayitlar.setThirdLabel(dataArrayKayitlar.get(i).getThirdLabel());
                prepare_data_kayitlar.setPstar(dataArrayKayitlar.get(i).getPstar());
                prepare_data_kayitlar.setIsStared(dataArrayKayitlar.get(i).getIsStared());
                prepare_data_kayitlar.setYarismaid(dataArrayKayitlar.get(i).getYarismaid());
                prepare_data_kayitlar.setIsyarismasiir(dataArrayKayitlar.get(i).getIsyarismasiir());
                prepare_data_kayitlar.setHikayeCheck(dataArrayKayitlar.get(i).getHikayeCheck());
                prepare_data_kayitlar.setHikayeGorulduMu(dataArrayKayitlar.get(i).getHikayeGorulduMu());
                prepare_data_kayitlar.setVideoCheck(dataArrayKayitlar.get(i).getVideoCheck());
                prepare_data_kayitlar.setVideoizleniyorMu("izleniyor");
                prepare_data_kayitlar.setWallpaper(dataArrayKayitlar.get(i).getWallpaper());
                prepare_data_kayitlar.setLabeluser(dataArrayKayitlar.get(i).getLabeluser());
                prepare_data_kayitlar.setLabeluserid(dataArrayKayitlar.get(i).getLabeluserid());
                prepare_data_kayitlar.setIsimnickiki(dataArrayKayitlar.get(i).getIsimnickiki());
                prepare_data_kayitlar.setRepoemid(dataArrayKayitlar.get(i).getRepoemid());
                prepare_data_kayitlar.setRepoemstate(dataArrayKayitlar.get(i).getRepoemstate());
                prepare_data_kayitlar.setRepoemsayi(dataArrayKayitlar.get(i).getRepoemsayi());
                prepare_data_kayitlar.setRank(dataArrayKayitlar.get(i).getRank());
                prepare_data_kayitlar.setSuperLikeCount(dataArrayKayitlar.get(i).getSuperLikeCount());
                prepare_data_kayitlar.setIsSuperLike(dataArrayKayitlar.get(i).getIsSuperLike());
                prepare_data_kayitlar.setFeelState(dataArrayKayitlar.get(i).getFeelState());
                prepare_data_kayitlar.setSiirsoz(dataArrayKayitlar.get(i).getSiirsoz());
                prepare_data_kayitlar.setDestekci(dataArrayKayitlar.get(i).getDestekci());

                // Rows are never changed in place. Each state change builds a new
                // DiscoverNewSonrasiData, copies every field and swaps it in. A field added to
                // that class and not copied in every such block comes back at its default after
                // the tap.
                dataArrayKayitlar.set(i, prepare_data_kayitlar);
                adapter.notifyDataSetChanged();
            }
        }else if(view.getId()==R.id.stopvideo)
        {
            // Stopping needs no guard: the flag and sentinel are cleared first and the row is
            // marked "durdur" whatever it was before.
            preventDublicateVideoPlay="0";
            posForVideoStop=500;
            // Copy of row i with VideoizleniyorMu set to "durdur". The guards were cleared above,
            // so this row may be started again.
            prepare_data_kayitlar = new DiscoverNewSonrasiData();

            prepare_data_kayitlar.setSiiryolu(dataArrayKayitlar.get(i).getSiirYolu());
            prepare_data_kayitlar.setTip(dataArrayKayitlar.get(i).getTip());
            prepare_data_kayitlar.setBaslik(dataArrayKayitlar.get(i).getBaslik());
            prepare_data_kayitlar.setKisiisim(dataArrayKayitlar.get(i).getKisiisim());
            prepare_data_kayitlar.setSiir(dataArrayKayitlar.get(i).getSiir());
            prepare_data_kayitlar.setOkuma(dataArrayKayitlar.get(i).getOkuma());
            prepare_data_kayitlar.setYorum(dataArrayKayitlar.get(i).getYorum());
            prepare_data_kayitlar.setKalp(dataArrayKayitlar.get(i).getKalp());
            prepare_data_kayitlar.setkisifoto(dataArrayKayitlar.get(i).getkisifoto());
            prepare_data_kayitlar.setHangisiir(dataArrayKayitlar.get(i).getHangisiir());
            prepare_data_kayitlar.setBaslikgravity(dataArrayKayitlar.get(i).getBaslikgravity());
            prepare_data_kayitlar.setSiirgravity(dataArrayKayitlar.get(i).getSiirgravity());
            prepare_data_kayitlar.setSaat(dataArrayKayitlar.get(i).getSaat());
            prepare_data_kayitlar.setTuy(dataArrayKayitlar.get(i).getTuy());
            prepare_data_kayitlar.setBegendimMi(dataArrayKayitlar.get(i).getBegendimMi());
            prepare_data_kayitlar.setGorulduMu(dataArrayKayitlar.get(i).getGorulduMu());
            prepare_data_kayitlar.setFont(dataArrayKayitlar.get(i).getFont());
            prepare_data_kayitlar.setRenk(dataArrayKayitlar.get(i).getRenk());
            prepare_data_kayitlar.setOnecikma(dataArrayKayitlar.get(i).getOnecikma());
            prepare_data_kayitlar.setFavori(dataArrayKayitlar.get(i).getFavori());
            prepare_data_kayitlar.setHediyeaktifmi(dataArrayKayitlar.get(i).getHediyeaktifmi());
            prepare_data_kayitlar.setHediyeid(dataArrayKayitlar.get(i).getHediyeid());
            prepare_data_kayitlar.setDinliyorMu(dataArrayKayitlar.get(i).getDinliyorMu());
            prepare_data_kayitlar.setDinleme(dataArrayKayitlar.get(i).getDinleme());
            prepare_data_kayitlar.setKayitYolu(dataArrayKayitlar.get(i).getKayitYolu());
            prepare_data_kayitlar.setDinledimi(dataArrayKayitlar.get(i).getDinledimi());
            prepare_data_kayitlar.setPremium(dataArrayKayitlar.get(i).getPremium());
            prepare_data_kayitlar.setFirstLabel(dataArrayKayitlar.get(i).getFirstLabel());
            prepare_data_kayitlar.setSecondLabel(dataArrayKayitlar.get(i).getSecondLabel());
            prepare_data_kayitlar.setThirdLabel(dataArrayKayitlar.get(i).getThirdLabel());
            prepare_data_kayitlar.setPstar(dataArrayKayitlar.get(i).getPstar());
            prepare_data_kayitlar.setIsStared(dataArrayKayitlar.get(i).getIsStared());
            prepare_data_kayitlar.setYarismaid(dataArrayKayitlar.get(i).getYarismaid());
            prepare_data_kayitlar.setIsyarismasiir(dataArrayKayitlar.get(i).getIsyarismasiir());
            prepare_data_kayitlar.setHikayeCheck(dataArrayKayitlar.get(i).getHikayeCheck());
            prepare_data_kayitlar.setHikayeGorulduMu(dataArrayKayitlar.get(i).getHikayeGorulduMu());
            prepare_data_kayitlar.setVideoCheck(dataArrayKayitlar.get(i).getVideoCheck());
            prepare_data_kayitlar.setVideoizleniyorMu("durdur");
            prepare_data_kayitlar.setWallpaper(dataArrayKayitlar.get(i).getWallpaper());
            prepare_data_kayitlar.setLabeluser(dataArrayKayitlar.get(i).getLabeluser());
            prepare_data_kayitlar.setLabeluserid(dataArrayKayitlar.get(i).getLabeluserid());
            prepare_data_kayitlar.setIsimnickiki(dataArrayKayitlar.get(i).getIsimnickiki());
            prepare_data_kayitlar.setRepoemid(dataArrayKayitlar.get(i).getRepoemid());
            prepare_data_kayitlar.setRepoemstate(dataArrayKayitlar.get(i).getRepoemstate());
            prepare_data_kayitlar.setRepoemsayi(dataArrayKayitlar.get(i).getRepoemsayi());
            prepare_data_kayitlar.setRank(dataArrayKayitlar.get(i).getRank());
            prepare_data_kayitlar.setSuperLikeCount(dataArrayKayitlar.get(i).getSuperLikeCount());
            prepare_data_kayitlar.setIsSuperLike(dataArrayKayitlar.get(i).getIsSuperLike());
            prepare_data_kayitlar.setFeelState(dataArrayKayitlar.get(i).getFeelState());
            prepare_data_kayitlar.setSiirsoz(dataArrayKayitlar.get(i).getSiirsoz());
            prepare_data_kayitlar.setDestekci(dataArrayKayitlar.get(i).getDestekci());
            dataArrayKayitlar.set(i, prepare_data_kayitlar);
            adapter.notifyDataSetChanged();
        } else if(view.getId()==R.id.imageViewShare)
        {
            if (ContextCompat.checkSelfPermission(DiscoverNewSonrasi.this,
                    Manifest.permission.WRITE_EXTERNAL_STORAGE)
                    != PackageManager.PERMISSION_GRANTED) {

                ActivityCompat.requestPermissions(DiscoverNewSonrasi.this,
                        new String[]{Manifest.permission.WRITE_EXTERNAL_STORAGE},
                        MY_PERMISSIONS_REQUEST_PICK);
            }else {
                AlertDialog.Builder builder = new AlertDialog.Builder(DiscoverNewSonrasi.this);
                LayoutInflater inflater = (LayoutInflater) getSystemService(LAYOUT_INFLATER_SERVICE);
                View v = inflater.inflate(R.layout.share_new, null);
                TextView dahasonra = v.findViewById(R.id.textView29);

                ImageView imageViewFacebook = v.findViewById(R.id.imageView93);

                ImageView imageViewTweet = v.findViewById(R.id.imageView95);

                ImageView imageViewInstagram = v.findViewById(R.id.imageView94);

                // Each share listener reads row i when it is clicked, not when the dialog is
                // built.
                dahasonra.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        String paylasBaslik = dataArrayKayitlar.get(i).getBaslik();
                        String paylasSiir = dataArrayKayitlar.get(i).getSiir();
                        String paylasIsim = dataArrayKayitlar.get(i).getKisiisim();
                        Intent sendIntent = new Intent();
                        sendIntent.setAction(Intent.ACTION_SEND);
                        sendIntent.setType("text/plain");
                        sendIntent.putExtra(Intent.EXTRA_SUBJECT, "Subject");
                        // Plain-text share: title, text and author, separated by blank lines,
                        // followed by the store link.
                        sendIntent.putExtra(Intent.EXTRA_TEXT, paylasBaslik + "\n\n" + paylasSiir + "\n\n" + getText(R.string.sair).toString() + ": " + paylasIsim + "\n" + "https://play.google.com/store/apps/details?id=com.telriza.telriza.telriza&hl=tr");
                        startActivity(Intent.createChooser(sendIntent, "Share"));
                    }
                });

                imageViewFacebook.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        String paylasBaslik = dataArrayKayitlar.get(i).getBaslik();
                        String paylasSiir = dataArrayKayitlar.get(i).getSiir();
                        String paylasIsim = dataArrayKayitlar.get(i).getKisiisim();
                        shareFace(paylasBaslik, paylasSiir, paylasIsim);
                    }
                });

                imageViewTweet.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        String paylasBaslik = dataArrayKayitlar.get(i).getBaslik();
                        String paylasSiir = dataArrayKayitlar.get(i).getSiir();
                        String paylasIsim = dataArrayKayitlar.get(i).getKisiisim();
                        shareTwitter(paylasBaslik, paylasSiir, paylasIsim);
                    }
                });

                imageViewInstagram.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        String paylasBaslik = dataArrayKayitlar.get(i).getBaslik();
                        String paylasSiir = dataArrayKayitlar.get(i).getSiir();
                        String paylasIsim = dataArrayKayitlar.get(i).getKisiisim();
                        shareinstagram(paylasBaslik, paylasSiir, paylasIsim);
                    }
                });

                builder.setView(v);
                AlertDialog alert = builder.create();
                alert.show();
            }

        }else if(view.getId()==R.id.yarismastar)
        {
            // Starring is refused on the user's own entry and after any star in this activity
            // instance. starCheck is never set back to "0" here, so one star per screen visit.
            if(dataArrayKayitlar.get(i).getkisifoto().equals(kisiid)||starCheck.equals("1"))
            {

            }else
            {
                starCheck="1";
                sendBegeniHangiKayit=dataArrayKayitlar.get(i).getHangisiir();
                posForBegeni=i;
                karsitarafidfortoplambegeniartir=dataArrayKayitlar.get(i).getkisifoto();


                // The request and the count change happen only if the row is not starred yet. If
                // it already is, starCheck is still set to "1" and nothing else happens.
                if(dataArrayKayitlar.get(i).getIsStared().equals("0"))
                {
                    sendStar();
                    AlertDialog.Builder builder = new AlertDialog.Builder(DiscoverNewSonrasi.this);
                    LayoutInflater inflater = (LayoutInflater) getSystemService(LAYOUT_INFLATER_SERVICE);
                    View v = inflater.inflate(R.layout.alert_yarisma_pcoin, null);

                    builder.setPositiveButton(getText(R.string.tmm).toString(), new DialogInterface.OnClickListener() {
                        public void onClick(DialogInterface dialog, int id) {
                        }
                    });
                    builder.setView(v);
                    AlertDialog alert = builder.create();
                    alert.show();
                    if (alert.getWindow() != null && nightMode.equals("1")) {  //arka planını da değiştirmek için
                        TypedValue typedValue = new TypedValue();
                        Resources.Theme theme = getTheme();
                        theme.resolveAttribute(R.attr.alertbackground, typedValue, true);
                        colorFromTheme = typedValue.data;
                        alert.getWindow().setBackgroundDrawable(new ColorDrawable(colorFromTheme));
                        Button pbutton = alert.getButton(DialogInterface.BUTTON_POSITIVE);
                        Button nobutton = alert.getButton(DialogInterface.BUTTON_NEGATIVE);
                        pbutton.setTextColor(Color.WHITE);
                        nobutton.setTextColor(Color.WHITE);
                    }

                    // Copy of row i with Pstar raised by one and IsStared set to "1". The other
                    // fields keep their values.
                    prepare_data_kayitlar = new DiscoverNewSonrasiData();

                    prepare_data_kayitlar.setSiiryolu(dataArrayKayitlar.get(i).getSiirYolu());
                    prepare_data_kayitlar.setTip(dataArrayKayitlar.get(i).getTip());
                    prepare_data_kayitlar.setBaslik(dataArrayKayitlar.get(i).getBaslik());
                    prepare_data_kayitlar.setKisiisim(dataArrayKayitlar.get(i).getKisiisim());
                    prepare_data_kayitlar.setSiir(dataArrayKayitlar.get(i).getSiir());
                    // getPstar must parse as an integer. For example, "4" becomes "5", which is
                    // stored with IsStared set to "1".
                    Integer yeniStarSayisi=Integer.parseInt(dataArrayKayitlar.get(i).getPstar())+1;
                    yeniSayi=""+yeniStarSayisi;
                    prepare_data_kayitlar.setOkuma(dataArrayKayitlar.get(i).getOkuma());
                    prepare_data_kayitlar.setYorum(dataArrayKayitlar.get(i).getYorum());
                    prepare_data_kayitlar.setKalp(dataArrayKayitlar.get(i).getKalp());
                    prepare_data_kayitlar.setkisifoto(dataArrayKayitlar.get(i).getkisifoto());
                    prepare_data_kayitlar.setHangisiir(dataArrayKayitlar.get(i).getHangisiir());
                    prepare_data_kayitlar.setBaslikgravity(dataArrayKayitlar.get(i).getBaslikgravity());
                    prepare_data_kayitlar.setSiirgravity(dataArrayKayitlar.get(i).getSiirgravity());
                    prepare_data_kayitlar.setSaat(dataArrayKayitlar.get(i).getSaat());
                    prepare_data_kayitlar.setTuy(dataArrayKayitlar.get(i).getTuy());
                    prepare_data_kayitlar.setBegendimMi(dataArrayKayitlar.get(i).getBegendimMi());
                    prepare_data_kayitlar.setGorulduMu(dataArrayKayitlar.get(i).getGorulduMu());
                    prepare_data_kayitlar.setFont(dataArrayKayitlar.get(i).getFont());
                    prepare_data_kayitlar.setRenk(dataArrayKayitlar.get(i).getRenk());
                    prepare_data_kayitlar.setOnecikma(dataArrayKayitlar.get(i).getOnecikma());
                    prepare_data_kayitlar.setFavori(dataArrayKayitlar.get(i).getFavori());
                    prepare_data_kayitlar.setHediyeaktifmi(dataArrayKayitlar.get(i).getHediyeaktifmi());
                    prepare_data_kayitlar.setHediyeid(dataArrayKayitlar.get(i).getHediyeid());
                    prepare_data_kayitlar.setDinliyorMu(dataArrayKayitlar.get(i).getDinliyorMu());
                    prepare_data_kayitlar.setDinleme(dataArrayKayitlar.get(i).getDinleme());
                    prepare_data_kayitlar.setKayitYolu(dataArrayKayitlar.get(i).getKayitYolu());
                    prepare_data_kayitlar.setDinledimi(dataArrayKayitlar.get(i).getDinledimi());
                    prepare_data_kayitlar.setPremium(dataArrayKayitlar.get(i).getPremium());
                    prepare_data_kayitlar.setFirstLabel(dataArrayKayitlar.get(i).getFirstLabel());
                    prepare_data_kayitlar.setSecondLabel(dataArrayKayitlar.get(i).getSecondLabel());
                    prepare_data_kayitlar.setThirdLabel(dataArrayKayitlar.get(i).getThirdLabel());
                    prepare_data_kayitlar.setPstar(yeniSayi);
                    prepare_data_kayitlar.setIsStared("1");
                    prepare_data_kayitlar.setYarismaid(dataArrayKayitlar.get(i).getYarismaid());
                    prepare_data_kayitlar.setIsyarismasiir(dataArrayKayitlar.get(i).getIsyarismasiir());
                    prepare_data_kayitlar.setHikayeCheck(dataArrayKayitlar.get(i).getHikayeCheck());
                    prepare_data_kayitlar.setHikayeGorulduMu(dataArrayKayitlar.get(i).getHikayeGorulduMu());
                    prepare_data_kayitlar.setVideoCheck(dataArrayKayitlar.get(i).getVideoCheck());
                    prepare_data_kayitlar.setVideoizleniyorMu(dataArrayKayitlar.get(i).getVideoizleniyorMu());
                    prepare_data_kayitlar.setWallpaper(dataArrayKayitlar.get(i).getWallpaper());
                    prepare_data_kayitlar.setLabeluser(dataArrayKayitlar.get(i).getLabeluser());
                    prepare_data_kayitlar.setLabeluserid(dataArrayKayitlar.get(i).getLabeluserid());
                    prepare_data_kayitlar.setIsimnickiki(dataArrayKayitlar.get(i).getIsimnickiki());
                    prepare_data_kayitlar.setRepoemid(dataArrayKayitlar.get(i).getRepoemid());
                    prepare_data_kayitlar.setRepoemstate(dataArrayKayitlar.get(i).getRepoemstate());
                    prepare_data_kayitlar.setRepoemsayi(dataArrayKayitlar.get(i).getRepoemsayi());
                    prepare_data_kayitlar.setRank(dataArrayKayitlar.get(i).getRank());
                    prepare_data_kayitlar.setSuperLikeCount(dataArrayKayitlar.get(i).getSuperLikeCount());
                    prepare_data_kayitlar.setIsSuperLike(dataArrayKayitlar.get(i).getIsSuperLike());
                    prepare_data_kayitlar.setFeelState(dataArrayKayitlar.get(i).getFeelState());
                    prepare_data_kayitlar.setSiirsoz(dataArrayKayitlar.get(i).getSiirsoz());
                    prepare_data_kayitlar.setDestekci(dataArrayKayitlar.get(i).getDestekci());


                    dataArrayKayitlar.set(i, prepare_data_kayitlar);

                    adapter.notifyDataSetChanged();

                }
            }
        } else if(view.getId()==R.id.textSes) {

            // Audio cannot start while a row is in the video-playing state. In that case nothing
            // happens, and the tap is silently ignored.
            if (preventDublicateVideoPlay.equals("0")) {
                Connected();
                if (isConnected) {
                // Up to API 22 (LOLLIPOP_MR1) storage permission is granted at install time, so no
                // runtime check is made. From API 23 the else branch asks for
                // WRITE_EXTERNAL_STORAGE before the recording is downloaded.
                if (Build.VERSION.SDK_INT <= Build.VERSION_CODES.LOLLIPOP_MR1) {

                    TextView pausetim = view.findViewById(R.id.textSes);
                    // The button label is the playback state. "dinle" means idle and "durdurr"
                    // means playing. A new start is allowed only while no recording is playing
                    // app-wide. A stop tap always passes, because its label is not "dinle".
                    if (MainActivity.ikikeredinleme.equals("0")||!pausetim.getText().toString().equals(getText(R.string.dinle).toString())) {

                        if (pausetim.getText().toString().equals(getText(R.string.dinle).toString())) {
                            // The shared flag is raised before the download starts, so a second
                            // row tapped during loading is refused by the check above.
                            MainActivity.ikikeredinleme="1";
                            // getDinleme must hold a decimal integer string, or parseInt throws
                            // NumberFormatException. For example, "7" becomes "8". The new count
                            // is only stored if this user has not been counted before.
                            Integer yeniDinlemeS = Integer.parseInt(dataArrayKayitlar.get(i).getDinleme()) + 1;
                            yeniSayi = "" + yeniDinlemeS;
                            prepare_data_kayitlar = new DiscoverNewSonrasiData();

                            prepare_data_kayitlar.setSiiryolu(dataArrayKayitlar.get(i).getSiirYolu());
                            prepare_data_kayitlar.setTip(dataArrayKayitlar.get(i).getTip());
                            prepare_data_kayitlar.setBaslik(dataArrayKayitlar.get(i).getBaslik());
                            prepare_data_kayitlar.setKisiisim(dataArrayKayitlar.get(i).getKisiisim());
                            prepare_data_kayitlar.setSiir(dataArrayKayitlar.get(i).getSiir());
                            prepare_data_kayitlar.setOkuma(dataArrayKayitlar.get(i).getOkuma());
                            prepare_data_kayitlar.setYorum(dataArrayKayitlar.get(i).getYorum());
                            prepare_data_kayitlar.setKalp(dataArrayKayitlar.get(i).getKalp());
                            prepare_data_kayitlar.setkisifoto(dataArrayKayitlar.get(i).getkisifoto());
                            prepare_data_kayitlar.setHangisiir(dataArrayKayitlar.get(i).getHangisiir());
                            prepare_data_kayitlar.setBaslikgravity(dataArrayKayitlar.get(i).getBaslikgravity());
                            prepare_data_kayitlar.setSiirgravity(dataArrayKayitlar.get(i).getSiirgravity());
                            prepare_data_kayitlar.setSaat(dataArrayKayitlar.get(i).getSaat());
                            prepare_data_kayitlar.setTuy(dataArrayKayitlar.get(i).getTuy());
                            prepare_data_kayitlar.setBegendimMi(dataArrayKayitlar.get(i).getBegendimMi());
                            prepare_data_kayitlar.setGorulduMu(dataArrayKayitlar.get(i).getGorulduMu());
                            prepare_data_kayitlar.setFont(dataArrayKayitlar.get(i).getFont());
                            prepare_data_kayitlar.setRenk(dataArrayKayitlar.get(i).getRenk());
                            prepare_data_kayitlar.setOnecikma(dataArrayKayitlar.get(i).getOnecikma());
                            prepare_data_kayitlar.setFavori(dataArrayKayitlar.get(i).getFavori());
                            prepare_data_kayitlar.setHediyeaktifmi(dataArrayKayitlar.get(i).getHediyeaktifmi());
                            prepare_data_kayitlar.setHediyeid(dataArrayKayitlar.get(i).getHediyeid());
                            // "yukleniyor" puts the row into the loading state while the recording
                            // downloads. The adapter reads this field to draw the row.
                            prepare_data_kayitlar.setDinliyorMu("yukleniyor");
                            prepare_data_kayitlar.setDinledimi(dataArrayKayitlar.get(i).getDinledimi());
                            prepare_data_kayitlar.setPremium(dataArrayKayitlar.get(i).getPremium());
                            prepare_data_kayitlar.setFirstLabel(dataArrayKayitlar.get(i).getFirstLabel());
                            prepare_data_kayitlar.setSecondLabel(dataArrayKayitlar.get(i).getSecondLabel());
                            prepare_data_kayitlar.setThirdLabel(dataArrayKayitlar.get(i).getThirdLabel());
                            prepare_data_kayitlar.setPstar(dataArrayKayitlar.get(i).getPstar());
                            prepare_data_kayitlar.setIsStared(dataArrayKayitlar.get(i).getIsStared());
                            prepare_data_kayitlar.setYarismaid(dataArrayKayitlar.get(i).getYarismaid());
                            prepare_data_kayitlar.setIsyarismasiir(dataArrayKayitlar.get(i).getIsyarismasiir());
                            prepare_data_kayitlar.setHikayeCheck(dataArrayKayitlar.get(i).getHikayeCheck());
                            prepare_data_kayitlar.setHikayeGorulduMu(dataArrayKayitlar.get(i).getHikayeGorulduMu());
                            prepare_data_kayitlar.setVideoCheck(dataArrayKayitlar.get(i).getVideoCheck());
                            prepare_data_kayitlar.setVideoizleniyorMu(dataArrayKayitlar.get(i).getVideoizleniyorMu());
                            prepare_data_kayitlar.setWallpaper(dataArrayKayitlar.get(i).getWallpaper());
                            prepare_data_kayitlar.setLabeluser(dataArrayKayitlar.get(i).getLabeluser());
                            prepare_data_kayitlar.setLabeluserid(dataArrayKayitlar.get(i).getLabeluserid());
                            prepare_data_kayitlar.setIsimnickiki(dataArrayKayitlar.get(i).getIsimnickiki());
                            prepare_data_kayitlar.setRepoemid(dataArrayKayitlar.get(i).getRepoemid());
                            prepare_data_kayitlar.setRepoemstate(dataArrayKayitlar.get(i).getRepoemstate());
                            prepare_data_kayitlar.setRepoemsayi(dataArrayKayitlar.get(i).getRepoemsayi());
                            prepare_data_kayitlar.setRank(dataArrayKayitlar.get(i).getRank());
                            prepare_data_kayitlar.setSuperLikeCount(dataArrayKayitlar.get(i).getSuperLikeCount());
                            prepare_data_kayitlar.setIsSuperLike(dataArrayKayitlar.get(i).getIsSuperLike());
                            prepare_data_kayitlar.setFeelState(dataArrayKayitlar.get(i).getFeelState());
                            prepare_data_kayitlar.setSiirsoz(dataArrayKayitlar.get(i).getSiirsoz());
                            prepare_data_kayitlar.setDestekci(dataArrayKayitlar.get(i).getDestekci());

                            // A listen is counted once per user. If Dinledimi is already "1", the
                            // old count is kept and nothing is sent. Otherwise the count goes up,
                            // the row is marked as counted and dinlemeYolla reports it.
                            if (dataArrayKayitlar.get(i).getDinledimi().equals("1")) {
                                prepare_data_kayitlar.setDinleme(dataArrayKayitlar.get(i).getDinleme());
                            } else {

                                prepare_data_kayitlar.setDinleme(yeniSayi);
                                prepare_data_kayitlar.setDinledimi("1");
                                dinlemeYolla(dataArrayKayitlar.get(i).getHangisiir());

                            }
                            prepare_data_kayitlar.setKayitYolu(dataArrayKayitlar.get(i).getKayitYolu());

                            // The new row object must be in the list before the download starts
                            // and before notifyDataSetChanged, so the loading state is what gets
                            // drawn.
                            dataArrayKayitlar.set(i, prepare_data_kayitlar);

                            // tiklananDinlePos records which row the running download or playback
                            // belongs to, so later state changes can find that row.
                            tiklananDinlePos = i;

                            // The download runs on a new Download task for each start, with the
                            // row's recording path. tiklananDinlePos is set just before it.
                            new DiscoverNewSonrasi.Download(DiscoverNewSonrasi.this, dataArrayKayitlar.get(i).getKayitYolu()).execute();

                            adapter.notifyDataSetChanged();
                        } else if (pausetim.getText().toString().equals(getText(R.string.durdurr).toString())) {
                            prepare_data_kayitlar = new DiscoverNewSonrasiData();

                            prepare_data_kayitlar.setSiiryolu(dataArrayKayitlar.get(i).getSiirYolu());
                            prepare_data_kayitlar.setTip(dataArrayKayitlar.get(i).getTip());
                            prepare_data_kayitlar.setBaslik(dataArrayKayitlar.get(i).getBaslik());
                            prepare_data_kayitlar.setKisiisim(dataArrayKayitlar.get(i).getKisiisim());
                            prepare_data_kayitlar.setSiir(dataArrayKayitlar.get(i).getSiir());
                            prepare_data_kayitlar.setOkuma(dataArrayKayitlar.get(i).getOkuma());
                            prepare_data_kayitlar.setYorum(dataArrayKayitlar.get(i).getYorum());
                            prepare_data_kayitlar.setKalp(dataArrayKayitlar.get(i).getKalp());
                            prepare_data_kayitlar.setkisifoto(dataArrayKayitlar.get(i).getkisifoto());
                            prepare_data_kayitlar.setHangisiir(dataArrayKayitlar.get(i).getHangisiir());
                            prepare_data_kayitlar.setBaslikgravity(dataArrayKayitlar.get(i).getBaslikgravity());
                            prepare_data_kayitlar.setSiirgravity(dataArrayKayitlar.get(i).getSiirgravity());
                            prepare_data_kayitlar.setSaat(dataArrayKayitlar.get(i).getSaat());
                            prepare_data_kayitlar.setTuy(dataArrayKayitlar.get(i).getTuy());
                            prepare_data_kayitlar.setBegendimMi(dataArrayKayitlar.get(i).getBegendimMi());
                            prepare_data_kayitlar.setGorulduMu(dataArrayKayitlar.get(i).getGorulduMu());
                            prepare_data_kayitlar.setFont(dataArrayKayitlar.get(i).getFont());
                            prepare_data_kayitlar.setRenk(dataArrayKayitlar.get(i).getRenk());
                            prepare_data_kayitlar.setOnecikma(dataArrayKayitlar.get(i).getOnecikma());
                            prepare_data_kayitlar.setFavori(dataArrayKayitlar.get(i).getFavori());
                            prepare_data_kayitlar.setHediyeaktifmi(dataArrayKayitlar.get(i).getHediyeaktifmi());
                            prepare_data_kayitlar.setHediyeid(dataArrayKayitlar.get(i).getHediyeid());

                            // "durduruldu" marks the row stopped. Playback is stopped after the
                            // list refresh, and then the shared flag is lowered so another row may
                            // start.
                            prepare_data_kayitlar.setDinliyorMu("durduruldu");
                            prepare_data_kayitlar.setDinleme(dataArrayKayitlar.get(i).getDinleme());
                            prepare_data_kayitlar.setKayitYolu(dataArrayKayitlar.get(i).getKayitYolu());
                            prepare_data_kayitlar.setDinledimi(dataArrayKayitlar.get(i).getDinledimi());
                            prepare_data_kayitlar.setPremium(dataArrayKayitlar.get(i).getPremium());
                            prepare_data_kayitlar.setFirstLabel(dataArrayKayitlar.get(i).getFirstLabel());
                            prepare_data_kayitlar.setSecondLabel(dataArrayKayitlar.get(i).getSecondLabel());
                            prepare_data_kayitlar.setThirdLabel(dataArrayKayitlar.get(i).getThirdLabel());
                            prepare_data_kayitlar.setPstar(dataArrayKayitlar.get(i).getPstar());
                            prepare_data_kayitlar.setIsStared(dataArrayKayitlar.get(i).getIsStared());
                            prepare_data_kayitlar.setYarismaid(dataArrayKayitlar.get(i).getYarismaid());
                            prepare_data_kayitlar.setIsyarismasiir(dataArrayKayitlar.get(i).getIsyarismasiir());
                            prepare_data_kayitlar.setHikayeCheck(dataArrayKayitlar.get(i).getHikayeCheck());
                            prepare_data_kayitlar.setHikayeGorulduMu(dataArrayKayitlar.get(i).getHikayeGorulduMu());
                            prepare_data_kayitlar.setVideoCheck(dataArrayKayitlar.get(i).getVideoCheck());
                            prepare_data_kayitlar.setVideoizleniyorMu(dataArrayKayitlar.get(i).getVideoizleniyorMu());
                            prepare_data_kayitlar.setWallpaper(dataArrayKayitlar.get(i).getWallpaper());
                            prepare_data_kayitlar.setLabeluser(dataArrayKayitlar.get(i).getLabeluser());
                            prepare_data_kayitlar.setLabeluserid(dataArrayKayitlar.get(i).getLabeluserid());
                            prepare_data_kayitlar.setIsimnickiki(dataArrayKayitlar.get(i).getIsimnickiki());
                            prepare_data_kayitlar.setRepoemid(dataArrayKayitlar.get(i).getRepoemid());
                            prepare_data_kayitlar.setRepoemstate(dataArrayKayitlar.get(i).getRepoemstate());
                            prepare_data_kayitlar.setRepoemsayi(dataArrayKayitlar.get(i).getRepoemsayi());
                            prepare_data_kayitlar.setRank(dataArrayKayitlar.get(i).getRank());
                            prepare_data_kayitlar.setSuperLikeCount(dataArrayKayitlar.get(i).getSuperLikeCount());
                            prepare_data_kayitlar.setIsSuperLike(dataArrayKayitlar.get(i).getIsSuperLike());
                            prepare_data_kayitlar.setFeelState(dataArrayKayitlar.get(i).getFeelState());
                            prepare_data_kayitlar.setSiirsoz(dataArrayKayitlar.get(i).getSiirsoz());
                            prepare_data_kayitlar.setDestekci(dataArrayKayitlar.get(i).getDestekci());


                            dataArrayKayitlar.set(i, prepare_data_kayitlar);
                            adapter.notifyDataSetChanged();

                            // Playback is stopped before the flag is released, so a new start
                            // cannot overlap the old one.
                            stopPlaying();

                            tiklananDinlePos = i;
                            MainActivity.ikikeredinleme = "0";
                            // mFileName is static and must already hold a path at this point,
                            // since new File(null) throws NullPointerException. The local file is
                            // removed after each stop, so the next play downloads it again.
                            final File file = new File(mFileName);
                            if (file.exists()) file.delete();
                        }
                    }
                } else {
                    if (ContextCompat.checkSelfPermission(DiscoverNewSonrasi.this,
                            Manifest.permission.WRITE_EXTERNAL_STORAGE)
                            != PackageManager.PERMISSION_GRANTED) {

                        // Request code 3 is shared by every WRITE_EXTERNAL_STORAGE request in this
                        // handler. The tap is not retried by itself, so the user has to tap again
                        // after granting.
                        ActivityCompat.requestPermissions(DiscoverNewSonrasi.this,
                                new String[]{Manifest.permission.WRITE_EXTERNAL_STORAGE},
                                MY_PERMISSIONS_REQUEST_PICK);
                    } else {

                        TextView pausetim = view.findViewById(R.id.textSes);
                        // Same gate as the pre-API-23 path: a start needs the shared flag at "0",
                        // but a stop is always let through.
                        if (MainActivity.ikikeredinleme.equals("0")||!pausetim.getText().toString().equals(getText(R.string.dinle).toString())) {
                            if (pausetim.getText().toString().equals(getText(R.string.dinle).toString())) {
                                MainActivity.ikikeredinleme="1";
                                Integer yeniDinlemeS = Integer.parseInt(dataArrayKayitlar.get(i).getDinleme()) + 1;
                                yeniSayi = "" + yeniDinlemeS;
                                prepare_data_kayitlar = new DiscoverNewSonrasiData();

                                prepare_data_kayitlar.setSiiryolu(dataArrayKayitlar.get(i).getSiirYolu());
                                prepare_data_kayitlar.setTip(dataArrayKayitlar.get(i).getTip());
                                prepare_data_kayitlar.setBaslik(dataArrayKayitlar.get(i).getBaslik());
                                prepare_data_kayitlar.setKisiisim(dataArrayKayitlar.get(i).getKisiisim());
                                prepare_data_kayitlar.setSiir(dataArrayKayitlar.get(i).getSiir());
                                prepare_data_kayitlar.setOkuma(dataArrayKayitlar.get(i).getOkuma());
                                prepare_data_kayitlar.setYorum(dataArrayKayitlar.get(i).getYorum());
                                prepare_data_kayitlar.setKalp(dataArrayKayitlar.get(i).getKalp());
                                prepare_data_kayitlar.setkisifoto(dataArrayKayitlar.get(i).getkisifoto());
                                prepare_data_kayitlar.setHangisiir(dataArrayKayitlar.get(i).getHangisiir());
                                prepare_data_kayitlar.setBaslikgravity(dataArrayKayitlar.get(i).getBaslikgravity());
                                prepare_data_kayitlar.setSiirgravity(dataArrayKayitlar.get(i).getSiirgravity());
                                prepare_data_kayitlar.setSaat(dataArrayKayitlar.get(i).getSaat());
                                prepare_data_kayitlar.setTuy(dataArrayKayitlar.get(i).getTuy());
                                prepare_data_kayitlar.setBegendimMi(dataArrayKayitlar.get(i).getBegendimMi());
                                prepare_data_kayitlar.setGorulduMu(dataArrayKayitlar.get(i).getGorulduMu());
                                prepare_data_kayitlar.setFont(dataArrayKayitlar.get(i).getFont());
                                prepare_data_kayitlar.setRenk(dataArrayKayitlar.get(i).getRenk());
                                prepare_data_kayitlar.setOnecikma(dataArrayKayitlar.get(i).getOnecikma());
                                prepare_data_kayitlar.setFavori(dataArrayKayitlar.get(i).getFavori());
                                prepare_data_kayitlar.setHediyeaktifmi(dataArrayKayitlar.get(i).getHediyeaktifmi());
                                prepare_data_kayitlar.setHediyeid(dataArrayKayitlar.get(i).getHediyeid());
                                prepare_data_kayitlar.setDinliyorMu("yukleniyor");
                                prepare_data_kayitlar.setDinledimi(dataArrayKayitlar.get(i).getDinledimi());
                                prepare_data_kayitlar.setPremium(dataArrayKayitlar.get(i).getPremium());
                                prepare_data_kayitlar.setFirstLabel(dataArrayKayitlar.get(i).getFirstLabel());
                                prepare_data_kayitlar.setSecondLabel(dataArrayKayitlar.get(i).getSecondLabel());
                                prepare_data_kayitlar.setThirdLabel(dataArrayKayitlar.get(i).getThirdLabel());
                                prepare_data_kayitlar.setPstar(dataArrayKayitlar.get(i).getPstar());
                                prepare_data_kayitlar.setIsStared(dataArrayKayitlar.get(i).getIsStared());
                                prepare_data_kayitlar.setYarismaid(dataArrayKayitlar.get(i).getYarismaid());
                                prepare_data_kayitlar.setIsyarismasiir(dataArrayKayitlar.get(i).getIsyarismasiir());
                                prepare_data_kayitlar.setHikayeCheck(dataArrayKayitlar.get(i).getHikayeCheck());
                                prepare_data_kayitlar.setHikayeGorulduMu(dataArrayKayitlar.get(i).getHikayeGorulduMu());
                                prepare_data_kayitlar.setVideoCheck(dataArrayKayitlar.get(i).getVideoCheck());
                                prepare_data_kayitlar.setVideoizleniyorMu(dataArrayKayitlar.get(i).getVideoizleniyorMu());
                                prepare_data_kayitlar.setWallpaper(dataArrayKayitlar.get(i).getWallpaper());
                                prepare_data_kayitlar.setLabeluser(dataArrayKayitlar.get(i).getLabeluser());
                                prepare_data_kayitlar.setLabeluserid(dataArrayKayitlar.get(i).getLabeluserid());
                                prepare_data_kayitlar.setIsimnickiki(dataArrayKayitlar.get(i).getIsimnickiki());
                                prepare_data_kayitlar.setRepoemid(dataArrayKayitlar.get(i).getRepoemid());
                                prepare_data_kayitlar.setRepoemstate(dataArrayKayitlar.get(i).getRepoemstate());
                                prepare_data_kayitlar.setRepoemsayi(dataArrayKayitlar.get(i).getRepoemsayi());
                                prepare_data_kayitlar.setRank(dataArrayKayitlar.get(i).getRank());
                                prepare_data_kayitlar.setSuperLikeCount(dataArrayKayitlar.get(i).getSuperLikeCount());
                                prepare_data_kayitlar.setIsSuperLike(dataArrayKayitlar.get(i).getIsSuperLike());
                                prepare_data_kayitlar.setFeelState(dataArrayKayitlar.get(i).getFeelState());
                                prepare_data_kayitlar.setSiirsoz(dataArrayKayitlar.get(i).getSiirsoz());
                                prepare_data_kayitlar.setDestekci(dataArrayKayitlar.get(i).getDestekci());
                                // Same once-per-user rule as the pre-API-23 path: only the first
                                // listen increments the count and calls dinlemeYolla.
                                if (dataArrayKayitlar.get(i).getDinledimi().equals("1")) {
                                    prepare_data_kayitlar.setDinleme(dataArrayKayitlar.get(i).getDinleme());
                                } else {
                                    prepare_data_kayitlar.setDinleme(yeniSayi);
                                    prepare_data_kayitlar.setDinledimi("1");
                                    dinlemeYolla(dataArrayKayitlar.get(i).getHangisiir());
                                }
                                prepare_data_kayitlar.setKayitYolu(dataArrayKayitlar.get(i).getKayitYolu());

                                dataArrayKayitlar.set(i, prepare_data_kayitlar);
                                tiklananDinlePos = i;
                                new DiscoverNewSonrasi.Download(DiscoverNewSonrasi.this, dataArrayKayitlar.get(i).getKayitYolu()).execute();

                                adapter.notifyDataSetChanged();
                            } else if (pausetim.getText().toString().equals(getText(R.string.durdurr).toString())) {


                                prepare_data_kayitlar = new DiscoverNewSonrasiData();

                                prepare_data_kayitlar.setSiiryolu(dataArrayKayitlar.get(i).getSiirYolu());
                                prepare_data_kayitlar.setTip(dataArrayKayitlar.get(i).getTip());
                                prepare_data_kayitlar.setBaslik(dataArrayKayitlar.get(i).getBaslik());
                                prepare_data_kayitlar.setKisiisim(dataArrayKayitlar.get(i).getKisiisim());
                                prepare_data_kayitlar.setSiir(dataArrayKayitlar.get(i).getSiir());
                                prepare_data_kayitlar.setOkuma(dataArrayKayitlar.get(i).getOkuma());
                                prepare_data_kayitlar.setYorum(dataArrayKayitlar.get(i).getYorum());
                                prepare_data_kayitlar.setKalp(dataArrayKayitlar.get(i).getKalp());
                                prepare_data_kayitlar.setkisifoto(dataArrayKayitlar.get(i).getkisifoto());
                                prepare_data_kayitlar.setHangisiir(dataArrayKayitlar.get(i).getHangisiir());
                                prepare_data_kayitlar.setBaslikgravity(dataArrayKayitlar.get(i).getBaslikgravity());
                                prepare_data_kayitlar.setSiirgravity(dataArrayKayitlar.get(i).getSiirgravity());
                                prepare_data_kayitlar.setSaat(dataArrayKayitlar.get(i).getSaat());
                                prepare_data_kayitlar.setTuy(dataArrayKayitlar.get(i).getTuy());
                                prepare_data_kayitlar.setBegendimMi(dataArrayKayitlar.get(i).getBegendimMi());
                                prepare_data_kayitlar.setGorulduMu(dataArrayKayitlar.get(i).getGorulduMu());
                                prepare_data_kayitlar.setFont(dataArrayKayitlar.get(i).getFont());
                                prepare_data_kayitlar.setRenk(dataArrayKayitlar.get(i).getRenk());
                                prepare_data_kayitlar.setOnecikma(dataArrayKayitlar.get(i).getOnecikma());
                                prepare_data_kayitlar.setFavori(dataArrayKayitlar.get(i).getFavori());
                                prepare_data_kayitlar.setHediyeaktifmi(dataArrayKayitlar.get(i).getHediyeaktifmi());
                                prepare_data_kayitlar.setHediyeid(dataArrayKayitlar.get(i).getHediyeid());

                                prepare_data_kayitlar.setDinliyorMu("durduruldu");
                                prepare_data_kayitlar.setDinleme(dataArrayKayitlar.get(i).getDinleme());
                                prepare_data_kayitlar.setKayitYolu(dataArrayKayitlar.get(i).getKayitYolu());
                                prepare_data_kayitlar.setDinledimi(dataArrayKayitlar.get(i).getDinledimi());
                                prepare_data_kayitlar.setPremium(dataArrayKayitlar.get(i).getPremium());
                                prepare_data_kayitlar.setFirstLabel(dataArrayKayitlar.get(i).getFirstLabel());
                                prepare_data_kayitlar.setSecondLabel(dataArrayKayitlar.get(i).getSecondLabel());
                                prepare_data_kayitlar.setThirdLabel(dataArrayKayitlar.get(i).getThirdLabel());
                                prepare_data_kayitlar.setPstar(dataArrayKayitlar.get(i).getPstar());
                                prepare_data_kayitlar.setIsStared(dataArrayKayitlar.get(i).getIsStared());
                                prepare_data_kayitlar.setYarismaid(dataArrayKayitlar.get(i).getYarismaid());
                                prepare_data_kayitlar.setIsyarismasiir(dataArrayKayitlar.get(i).getIsyarismasiir());
                                prepare_data_kayitlar.setHikayeCheck(dataArrayKayitlar.get(i).getHikayeCheck());
                                prepare_data_kayitlar.setHikayeGorulduMu(dataArrayKayitlar.get(i).getHikayeGorulduMu());
                                prepare_data_kayitlar.setVideoCheck(dataArrayKayitlar.get(i).getVideoCheck());
                                prepare_data_kayitlar.setVideoizleniyorMu(dataArrayKayitlar.get(i).getVideoizleniyorMu());
                                prepare_data_kayitlar.setWallpaper(dataArrayKayitlar.get(i).getWallpaper());
                                prepare_data_kayitlar.setLabeluser(dataArrayKayitlar.get(i).getLabeluser());
                                prepare_data_kayitlar.setLabeluserid(dataArrayKayitlar.get(i).getLabeluserid());
                                prepare_data_kayitlar.setIsimnickiki(dataArrayKayitlar.get(i).getIsimnickiki());
                                prepare_data_kayitlar.setRepoemid(dataArrayKayitlar.get(i).getRepoemid());
                                prepare_data_kayitlar.setRepoemstate(dataArrayKayitlar.get(i).getRepoemstate());
                                prepare_data_kayitlar.setRepoemsayi(dataArrayKayitlar.get(i).getRepoemsayi());
                                prepare_data_kayitlar.setRank(dataArrayKayitlar.get(i).getRank());
                                prepare_data_kayitlar.setSuperLikeCount(dataArrayKayitlar.get(i).getSuperLikeCount());
                                prepare_data_kayitlar.setIsSuperLike(dataArrayKayitlar.get(i).getIsSuperLike());
                                prepare_data_kayitlar.setFeelState(dataArrayKayitlar.get(i).getFeelState());
                                prepare_data_kayitlar.setSiirsoz(dataArrayKayitlar.get(i).getSiirsoz());
                                prepare_data_kayitlar.setDestekci(dataArrayKayitlar.get(i).getDestekci());


                                dataArrayKayitlar.set(i, prepare_data_kayitlar);
                                adapter.notifyDataSetChanged();

                                stopPlaying();

                                tiklananDinlePos = i;
                                MainActivity.ikikeredinleme = "0";
                                // Same as the pre-API-23 stop: mFileName must be set, and the
                                // local copy is deleted after stopping.
                                final File file = new File(mFileName);
                                if (file.exists()) file.delete();
                            }
                        }
                    }
                }
                }
            } else {
                displayToast(getText(R.string.noi).toString());
            }

        }else if(view.getId()==R.id.imageView69)
        {
                sendBegeniHangiKayit=dataArrayKayitlar.get(i).getHangisiir();
                posForBegeni=i;
                karsitarafidfortoplambegeniartir=dataArrayKayitlar.get(i).getkisifoto();

                // The favourite flag is flipped locally: "0" becomes "1" and anything else becomes
                // "0". The same sender is called in both branches, and Siirsoz "1" picks the soz
                // variant.
                if (dataArrayKayitlar.get(i).getFavori().equals("0")) {
                    if(dataArrayKayitlar.get(i).getSiirsoz().equals("1"))
                    {
                        sendFavoriSoz();
                    }else {
                        sendFavori();
                    }
                    prepare_data_kayitlar = new DiscoverNewSonrasiData();

                    prepare_data_kayitlar.setSiiryolu(dataArrayKayitlar.get(i).getSiirYolu());
                    prepare_data_kayitlar.setTip(dataArrayKayitlar.get(i).getTip());
                    prepare_data_kayitlar.setBaslik(dataArrayKayitlar.get(i).getBaslik());
                    prepare_data_kayitlar.setKisiisim(dataArrayKayitlar.get(i).getKisiisim());
                    prepare_data_kayitlar.setSiir(dataArrayKayitlar.get(i).getSiir());
                    prepare_data_kayitlar.setOkuma(dataArrayKayitlar.get(i).getOkuma());
                    prepare_data_kayitlar.setYorum(dataArrayKayitlar.get(i).getYorum());
                    prepare_data_kayitlar.setKalp(dataArrayKayitlar.get(i).getKalp());
                    prepare_data_kayitlar.setkisifoto(dataArrayKayitlar.get(i).getkisifoto());
                    prepare_data_kayitlar.setHangisiir(dataArrayKayitlar.get(i).getHangisiir());
                    prepare_data_kayitlar.setBaslikgravity(dataArrayKayitlar.get(i).getBaslikgravity());
                    prepare_data_kayitlar.setSiirgravity(dataArrayKayitlar.get(i).getSiirgravity());
                    prepare_data_kayitlar.setSaat(dataArrayKayitlar.get(i).getSaat());
                    prepare_data_kayitlar.setTuy(dataArrayKayitlar.get(i).getTuy());
                    prepare_data_kayitlar.setBegendimMi(dataArrayKayitlar.get(i).getBegendimMi());
                    // posForBegeni was assigned i a few lines up, so reading from either index
                    // gives the same row.
                    prepare_data_kayitlar.setGorulduMu(dataArrayKayitlar.get(posForBegeni).getGorulduMu());
                    prepare_data_kayitlar.setFont(dataArrayKayitlar.get(posForBegeni).getFont());
                    prepare_data_kayitlar.setRenk(dataArrayKayitlar.get(posForBegeni).getRenk());
                    prepare_data_kayitlar.setOnecikma(dataArrayKayitlar.get(posForBegeni).getOnecikma());
                    prepare_data_kayitlar.setFavori("1");
                    prepare_data_kayitlar.setHediyeaktifmi(dataArrayKayitlar.get(posForBegeni).getHediyeaktifmi());
                    prepare_data_kayitlar.setHediyeid(dataArrayKayitlar.get(posForBegeni).getHediyeid());
                    prepare_data_kayitlar.setDinliyorMu(dataArrayKayitlar.get(posForBegeni).getDinliyorMu());
                    prepare_data_kayitlar.setDinleme(dataArrayKayitlar.get(posForBegeni).getDinleme());
                    prepare_data_kayitlar.setKayitYolu(dataArrayKayitlar.get(posForBegeni).getKayitYolu());
                    prepare_data_kayitlar.setDinledimi(dataArrayKayitlar.get(posForBegeni).getDinledimi());
                    prepare_data_kayitlar.setPremium(dataArrayKayitlar.get(posForBegeni).getPremium());
                    prepare_data_kayitlar.setFirstLabel(dataArrayKayitlar.get(posForBegeni).getFirstLabel());
                    prepare_data_kayitlar.setSecondLabel(dataArrayKayitlar.get(posForBegeni).getSecondLabel());
                    prepare_data_kayitlar.setThirdLabel(dataArrayKayitlar.get(posForBegeni).getThirdLabel());
                    prepare_data_kayitlar.setPstar(dataArrayKayitlar.get(posForBegeni).getPstar());
                    prepare_data_kayitlar.setIsStared(dataArrayKayitlar.get(posForBegeni).getIsStared());
                    prepare_data_kayitlar.setYarismaid(dataArrayKayitlar.get(posForBegeni).getYarismaid());
                    prepare_data_kayitlar.setIsyarismasiir(dataArrayKayitlar.get(posForBegeni).getIsyarismasiir());
                    prepare_data_kayitlar.setHikayeCheck(dataArrayKayitlar.get(posForBegeni).getHikayeCheck());
                    prepare_data_kayitlar.setHikayeGorulduMu(dataArrayKayitlar.get(posForBegeni).getHikayeGorulduMu());
                    prepare_data_kayitlar.setVideoCheck(dataArrayKayitlar.get(posForBegeni).getVideoCheck());
                    prepare_data_kayitlar.setVideoizleniyorMu(dataArrayKayitlar.get(posForBegeni).getVideoizleniyorMu());
                    prepare_data_kayitlar.setWallpaper(dataArrayKayitlar.get(posForBegeni).getWallpaper());
                    prepare_data_kayitlar.setLabeluser(dataArrayKayitlar.get(posForBegeni).getLabeluser());
                    prepare_data_kayitlar.setLabeluserid(dataArrayKayitlar.get(posForBegeni).getLabeluserid());
                    prepare_data_kayitlar.setIsimnickiki(dataArrayKayitlar.get(posForBegeni).getIsimnickiki());
                    prepare_data_kayitlar.setRepoemid(dataArrayKayitlar.get(posForBegeni).getRepoemid());
                    prepare_data_kayitlar.setRepoemstate(dataArrayKayitlar.get(posForBegeni).getRepoemstate());
                    prepare_data_kayitlar.setRepoemsayi(dataArrayKayitlar.get(posForBegeni).getRepoemsayi());
                    prepare_data_kayitlar.setRank(dataArrayKayitlar.get(posForBegeni).getRank());
                    prepare_data_kayitlar.setSuperLikeCount(dataArrayKayitlar.get(posForBegeni).getSuperLikeCount());
                    prepare_data_kayitlar.setIsSuperLike(dataArrayKayitlar.get(posForBegeni).getIsSuperLike());
                    prepare_data_kayitlar.setFeelState(dataArrayKayitlar.get(posForBegeni).getFeelState());
                    prepare_data_kayitlar.setSiirsoz(dataArrayKayitlar.get(posForBegeni).getSiirsoz());
                    prepare_data_kayitlar.setDestekci(dataArrayKayitlar.get(posForBegeni).getDestekci());

                    // The row is written back at i, the index it was copied from.
                    dataArrayKayitlar.set(i,prepare_data_kayitlar);
                    adapter.notifyDataSetChanged();
                } else {

                    if(dataArrayKayitlar.get(i).getSiirsoz().equals("1"))
                    {
                        sendFavoriSoz();
                    }else {
                        sendFavori();
                    }
                    prepare_data_kayitlar = new DiscoverNewSonrasiData();

                    prepare_data_kayitlar.setSiiryolu(dataArrayKayitlar.get(i).getSiirYolu());
                    prepare_data_kayitlar.setTip(dataArrayKayitlar.get(i).getTip());
                    prepare_data_kayitlar.setBaslik(dataArrayKayitlar.get(i).getBaslik());
                    prepare_data_kayitlar.setKisiisim(dataArrayKayitlar.get(i).getKisiisim());
                    prepare_data_kayitlar.setSiir(dataArrayKayitlar.get(i).getSiir());
                    prepare_data_kayitlar.setOkuma(dataArrayKayitlar.get(i).getOkuma());
                    prepare_data_kayitlar.setYorum(dataArrayKayitlar.get(i).getYorum());
                    prepare_data_kayitlar.setKalp(dataArrayKayitlar.get(i).getKalp());
                    prepare_data_kayitlar.setkisifoto(dataArrayKayitlar.get(i).getkisifoto());
                    prepare_data_kayitlar.setHangisiir(dataArrayKayitlar.get(i).getHangisiir());
                    prepare_data_kayitlar.setBaslikgravity(dataArrayKayitlar.get(i).getBaslikgravity());
                    prepare_data_kayitlar.setSiirgravity(dataArrayKayitlar.get(i).getSiirgravity());
                    prepare_data_kayitlar.setSaat(dataArrayKayitlar.get(i).getSaat());
                    prepare_data_kayitlar.setTuy(dataArrayKayitlar.get(i).getTuy());
                    prepare_data_kayitlar.setBegendimMi(dataArrayKayitlar.get(i).getBegendimMi());
                    prepare_data_kayitlar.setGorulduMu(dataArrayKayitlar.get(posForBegeni).getGorulduMu());
                    prepare_data_kayitlar.setFont(dataArrayKayitlar.get(posForBegeni).getFont());
                    prepare_data_kayitlar.setRenk(dataArrayKayitlar.get(posForBegeni).getRenk());
                    prepare_data_kayitlar.setOnecikma(dataArrayKayitlar.get(posForBegeni).getOnecikma());
                    prepare_data_kayitlar.setFavori("0");
                    prepare_data_kayitlar.setHediyeaktifmi(dataArrayKayitlar.get(posForBegeni).getHediyeaktifmi());
                    prepare_data_kayitlar.setHediyeid(dataArrayKayitlar.get(posForBegeni).getHediyeid());
                    prepare_data_kayitlar.setDinliyorMu(dataArrayKayitlar.get(posForBegeni).getDinliyorMu());
                    prepare_data_kayitlar.setDinleme(dataArrayKayitlar.get(posForBegeni).getDinleme());
                    prepare_data_kayitlar.setKayitYolu(dataArrayKayitlar.get(posForBegeni).getKayitYolu());
                    prepare_data_kayitlar.setDinledimi(dataArrayKayitlar.get(posForBegeni).getDinledimi());
                    prepare_data_kayitlar.setPremium(dataArrayKayitlar.get(posForBegeni).getPremium());
                    prepare_data_kayitlar.setFirstLabel(dataArrayKayitlar.get(posForBegeni).getFirstLabel());
                    prepare_data_kayitlar.setSecondLabel(dataArrayKayitlar.get(posForBegeni).getSecondLabel());
                    prepare_data_kayitlar.setThirdLabel(dataArrayKayitlar.get(posForBegeni).getThirdLabel());
                    prepare_data_kayitlar.setPstar(dataArrayKayitlar.get(posForBegeni).getPstar());
                    prepare_data_kayitlar.setIsStared(dataArrayKayitlar.get(posForBegeni).getIsStared());
                    prepare_data_kayitlar.setYarismaid(dataArrayKayitlar.get(posForBegeni).getYarismaid());
                    prepare_data_kayitlar.setIsyarismasiir(dataArrayKayitlar.get(posForBegeni).getIsyarismasiir());
                    prepare_data_kayitlar.setHikayeCheck(dataArrayKayitlar.get(posForBegeni).getHikayeCheck());
                    prepare_data_kayitlar.setHikayeGorulduMu(dataArrayKayitlar.get(posForBegeni).getHikayeGorulduMu());
                    prepare_data_kayitlar.setVideoCheck(dataArrayKayitlar.get(posForBegeni).getVideoCheck());
                    prepare_data_kayitlar.setVideoizleniyorMu(dataArrayKayitlar.get(posForBegeni).getVideoizleniyorMu());
                    prepare_data_kayitlar.setWallpaper(dataArrayKayitlar.get(posForBegeni).getWallpaper());
                    prepare_data_kayitlar.setLabeluser(dataArrayKayitlar.get(posForBegeni).getLabeluser());
                    prepare_data_kayitlar.setLabeluserid(dataArrayKayitlar.get(posForBegeni).getLabeluserid());
                    prepare_data_kayitlar.setIsimnickiki(dataArrayKayitlar.get(posForBegeni).getIsimnickiki());
                    prepare_data_kayitlar.setRepoemid(dataArrayKayitlar.get(posForBegeni).getRepoemid());
                    prepare_data_kayitlar.setRepoemstate(dataArrayKayitlar.get(posForBegeni).getRepoemstate());
                    prepare_data_kayitlar.setRepoemsayi(dataArrayKayitlar.get(posForBegeni).getRepoemsayi());
                    prepare_data_kayitlar.setRank(dataArrayKayitlar.get(posForBegeni).getRank());
                    prepare_data_kayitlar.setSuperLikeCount(dataArrayKayitlar.get(posForBegeni).getSuperLikeCount());
                    prepare_data_kayitlar.setIsSuperLike(dataArrayKayitlar.get(posForBegeni).getIsSuperLike());
                    prepare_data_kayitlar.setFeelState(dataArrayKayitlar.get(posForBegeni).getFeelState());
                    prepare_data_kayitlar.setSiirsoz(dataArrayKayitlar.get(posForBegeni).getSiirsoz());
                    prepare_data_kayitlar.setDestekci(dataArrayKayitlar.get(posForBegeni).getDestekci());

                    dataArrayKayitlar.set(i,prepare_data_kayitlar);
                    adapter.notifyDataSetChanged();

                }

        }else if(view.getId() == R.id.imageView12)
        {
            sendBegeniHangiKayit=dataArrayKayitlar.get(i).getHangisiir();
            posForBegeni=i;
            karsitarafidfortoplambegeniartir=dataArrayKayitlar.get(i).getkisifoto();

            // The request variant is chosen in a fixed order. A siirsoz entry ("1") always uses
            // the soz request, a repoem ("2") uses the repoem request with its id, and anything
            // else uses the plain request. The same send call is made for like and unlike.
            if (dataArrayKayitlar.get(i).getBegendimMi().equals("0")) {  //beg yapmamis
                if(dataArrayKayitlar.get(i).getSiirsoz().equals("1"))
                {
                    sendBegeniSoz();
                }else if(dataArrayKayitlar.get(i).getRepoemstate().equals("2"))
                {
                    String repoemid=dataArrayKayitlar.get(i).getRepoemid();
                    sendBegeniRepoem(repoemid);
                } else {
                    sendBegeni();
                }
                prepare_data_kayitlar = new DiscoverNewSonrasiData();

                prepare_data_kayitlar.setSiiryolu(dataArrayKayitlar.get(i).getSiirYolu());
                prepare_data_kayitlar.setTip(dataArrayKayitlar.get(i).getTip());
                prepare_data_kayitlar.setBaslik(dataArrayKayitlar.get(i).getBaslik());
                prepare_data_kayitlar.setKisiisim(dataArrayKayitlar.get(i).getKisiisim());
                prepare_data_kayitlar.setSiir(dataArrayKayitlar.get(i).getSiir());
                // Optimistic like: the count is raised locally before the server answers. For
                // example, "12" becomes "13", and BegendimMi flips to "1".
                Integer yeniBegeni = Integer.parseInt(dataArrayKayitlar.get(i).getKalp()) + 1;
                yeniSayi = "" + yeniBegeni;
                prepare_data_kayitlar.setOkuma(dataArrayKayitlar.get(i).getOkuma());
                prepare_data_kayitlar.setYorum(dataArrayKayitlar.get(i).getYorum());
                prepare_data_kayitlar.setKalp(yeniSayi);
                prepare_data_kayitlar.setkisifoto(dataArrayKayitlar.get(i).getkisifoto());
                prepare_data_kayitlar.setHangisiir(dataArrayKayitlar.get(i).getHangisiir());
                prepare_data_kayitlar.setBaslikgravity(dataArrayKayitlar.get(i).getBaslikgravity());
                prepare_data_kayitlar.setSiirgravity(dataArrayKayitlar.get(i).getSiirgravity());
                prepare_data_kayitlar.setSaat(dataArrayKayitlar.get(i).getSaat());
                prepare_data_kayitlar.setTuy(dataArrayKayitlar.get(i).getTuy());
                // Local state is set to liked. The server request went out just above.
                prepare_data_kayitlar.setBegendimMi("1");
                prepare_data_kayitlar.setGorulduMu(dataArrayKayitlar.get(posForBegeni).getGorulduMu());
                prepare_data_kayitlar.setFont(dataArrayKayitlar.get(posForBegeni).getFont());
                prepare_data_kayitlar.setRenk(dataArrayKayitlar.get(posForBegeni).getRenk());
                prepare_data_kayitlar.setOnecikma(dataArrayKayitlar.get(posForBegeni).getOnecikma());
                prepare_data_kayitlar.setFavori(dataArrayKayitlar.get(posForBegeni).getFavori());
                prepare_data_kayitlar.setHediyeaktifmi(dataArrayKayitlar.get(posForBegeni).getHediyeaktifmi());
                prepare_data_kayitlar.setHediyeid(dataArrayKayitlar.get(posForBegeni).getHediyeid());
                prepare_data_kayitlar.setDinliyorMu(dataArrayKayitlar.get(posForBegeni).getDinliyorMu());
                prepare_data_kayitlar.setDinleme(dataArrayKayitlar.get(posForBegeni).getDinleme());
                prepare_data_kayitlar.setKayitYolu(dataArrayKayitlar.get(posForBegeni).getKayitYolu());
                prepare_data_kayitlar.setDinledimi(dataArrayKayitlar.get(posForBegeni).getDinledimi());
                prepare_data_kayitlar.setPremium(dataArrayKayitlar.get(posForBegeni).getPremium());
                prepare_data_kayitlar.setFirstLabel(dataArrayKayitlar.get(posForBegeni).getFirstLabel());
                prepare_data_kayitlar.setSecondLabel(dataArrayKayitlar.get(posForBegeni).getSecondLabel());
                prepare_data_kayitlar.setThirdLabel(dataArrayKayitlar.get(posForBegeni).getThirdLabel());
                prepare_data_kayitlar.setPstar(dataArrayKayitlar.get(posForBegeni).getPstar());
                prepare_data_kayitlar.setIsStared(dataArrayKayitlar.get(posForBegeni).getIsStared());
                prepare_data_kayitlar.setYarismaid(dataArrayKayitlar.get(posForBegeni).getYarismaid());
                prepare_data_kayitlar.setIsyarismasiir(dataArrayKayitlar.get(posForBegeni).getIsyarismasiir());
                prepare_data_kayitlar.setHikayeCheck(dataArrayKayitlar.get(posForBegeni).getHikayeCheck());
                prepare_data_kayitlar.setHikayeGorulduMu(dataArrayKayitlar.get(posForBegeni).getHikayeGorulduMu());
                prepare_data_kayitlar.setVideoCheck(dataArrayKayitlar.get(posForBegeni).getVideoCheck());
                prepare_data_kayitlar.setVideoizleniyorMu(dataArrayKayitlar.get(posForBegeni).getVideoizleniyorMu());
                prepare_data_kayitlar.setWallpaper(dataArrayKayitlar.get(posForBegeni).getWallpaper());
                prepare_data_kayitlar.setLabeluser(dataArrayKayitlar.get(posForBegeni).getLabeluser());
                prepare_data_kayitlar.setLabeluserid(dataArrayKayitlar.get(posForBegeni).getLabeluserid());
                prepare_data_kayitlar.setIsimnickiki(dataArrayKayitlar.get(posForBegeni).getIsimnickiki());
                prepare_data_kayitlar.setRepoemid(dataArrayKayitlar.get(posForBegeni).getRepoemid());
                prepare_data_kayitlar.setRepoemstate(dataArrayKayitlar.get(posForBegeni).getRepoemstate());
                prepare_data_kayitlar.setRepoemsayi(dataArrayKayitlar.get(posForBegeni).getRepoemsayi());
                prepare_data_kayitlar.setRank(dataArrayKayitlar.get(posForBegeni).getRank());
                prepare_data_kayitlar.setSuperLikeCount(dataArrayKayitlar.get(posForBegeni).getSuperLikeCount());
                prepare_data_kayitlar.setIsSuperLike(dataArrayKayitlar.get(posForBegeni).getIsSuperLike());
                prepare_data_kayitlar.setFeelState(dataArrayKayitlar.get(posForBegeni).getFeelState());
                prepare_data_kayitlar.setSiirsoz(dataArrayKayitlar.get(posForBegeni).getSiirsoz());
                prepare_data_kayitlar.setDestekci(dataArrayKayitlar.get(posForBegeni).getDestekci());


                dataArrayKayitlar.set(i,prepare_data_kayitlar);

                adapter.notifyDataSetChanged();
            } else {

                if(dataArrayKayitlar.get(i).getSiirsoz().equals("1"))
                {
                    sendBegeniSoz();
                }else if(dataArrayKayitlar.get(i).getRepoemstate().equals("2"))
                {
                    String repoemid=dataArrayKayitlar.get(i).getRepoemid();
                    sendBegeniRepoem(repoemid);
                } else {
                    sendBegeni();
                }
                prepare_data_kayitlar = new DiscoverNewSonrasiData();

                prepare_data_kayitlar.setSiiryolu(dataArrayKayitlar.get(i).getSiirYolu());
                prepare_data_kayitlar.setTip(dataArrayKayitlar.get(i).getTip());
                prepare_data_kayitlar.setBaslik(dataArrayKayitlar.get(i).getBaslik());
                prepare_data_kayitlar.setKisiisim(dataArrayKayitlar.get(i).getKisiisim());
                prepare_data_kayitlar.setSiir(dataArrayKayitlar.get(i).getSiir());
                Integer cikinca = Integer.parseInt(dataArrayKayitlar.get(i).getKalp());
                // The displayed count never goes below zero. For example, "3" becomes "2" and "0"
                // stays "0". getKalp must hold a decimal integer string.
                if (cikinca == 0) {
                    yeniSayi = "" + cikinca;
                } else {
                    Integer cikinca2 = cikinca - 1;
                    yeniSayi = "" + cikinca2;
                }
                prepare_data_kayitlar.setOkuma(dataArrayKayitlar.get(i).getOkuma());
                prepare_data_kayitlar.setYorum(dataArrayKayitlar.get(i).getYorum());
                prepare_data_kayitlar.setKalp(yeniSayi);
                prepare_data_kayitlar.setkisifoto(dataArrayKayitlar.get(i).getkisifoto());
                prepare_data_kayitlar.setHangisiir(dataArrayKayitlar.get(i).getHangisiir());
                prepare_data_kayitlar.setBaslikgravity(dataArrayKayitlar.get(i).getBaslikgravity());
                prepare_data_kayitlar.setSiirgravity(dataArrayKayitlar.get(i).getSiirgravity());
                prepare_data_kayitlar.setSaat(dataArrayKayitlar.get(i).getSaat());
                prepare_data_kayitlar.setTuy(dataArrayKayitlar.get(i).getTuy());
                // Local state is set back to not liked, with the count lowered by one but kept at
                // zero or above.
                prepare_data_kayitlar.setBegendimMi("0");
                prepare_data_kayitlar.setGorulduMu(dataArrayKayitlar.get(posForBegeni).getGorulduMu());
                prepare_data_kayitlar.setFont(dataArrayKayitlar.get(posForBegeni).getFont());
                prepare_data_kayitlar.setRenk(dataArrayKayitlar.get(posForBegeni).getRenk());
                prepare_data_kayitlar.setOnecikma(dataArrayKayitlar.get(posForBegeni).getOnecikma());
                prepare_data_kayitlar.setFavori(dataArrayKayitlar.get(posForBegeni).getFavori());
                prepare_data_kayitlar.setHediyeaktifmi(dataArrayKayitlar.get(posForBegeni).getHediyeaktifmi());
                prepare_data_kayitlar.setHediyeid(dataArrayKayitlar.get(posForBegeni).getHediyeid());
                prepare_data_kayitlar.setDinliyorMu(dataArrayKayitlar.get(posForBegeni).getDinliyorMu());
                prepare_data_kayitlar.setDinleme(dataArrayKayitlar.get(posForBegeni).getDinleme());
                prepare_data_kayitlar.setKayitYolu(dataArrayKayitlar.get(posForBegeni).getKayitYolu());
                prepare_data_kayitlar.setDinledimi(dataArrayKayitlar.get(posForBegeni).getDinledimi());
                prepare_data_kayitlar.setPremium(dataArrayKayitlar.get(posForBegeni).getPremium());
                prepare_data_kayitlar.setFirstLabel(dataArrayKayitlar.get(posForBegeni).getFirstLabel());
                prepare_data_kayitlar.setSecondLabel(dataArrayKayitlar.get(posForBegeni).getSecondLabel());
                prepare_data_kayitlar.setThirdLabel(dataArrayKayitlar.get(posForBegeni).getThirdLabel());
                prepare_data_kayitlar.setPstar(dataArrayKayitlar.get(posForBegeni).getPstar());
                prepare_data_kayitlar.setIsStared(dataArrayKayitlar.get(posForBegeni).getIsStared());
                prepare_data_kayitlar.setYarismaid(dataArrayKayitlar.get(posForBegeni).getYarismaid());
                prepare_data_kayitlar.setIsyarismasiir(dataArrayKayitlar.get(posForBegeni).getIsyarismasiir());
                prepare_data_kayitlar.setHikayeCheck(dataArrayKayitlar.get(posForBegeni).getHikayeCheck());
                prepare_data_kayitlar.setHikayeGorulduMu(dataArrayKayitlar.get(posForBegeni).getHikayeGorulduMu());
                prepare_data_kayitlar.setVideoCheck(dataArrayKayitlar.get(posForBegeni).getVideoCheck());
                prepare_data_kayitlar.setVideoizleniyorMu(dataArrayKayitlar.get(posForBegeni).getVideoizleniyorMu());
                prepare_data_kayitlar.setWallpaper(dataArrayKayitlar.get(posForBegeni).getWallpaper());
                prepare_data_kayitlar.setLabeluser(dataArrayKayitlar.get(posForBegeni).getLabeluser());
                prepare_data_kayitlar.setLabeluserid(dataArrayKayitlar.get(posForBegeni).getLabeluserid());
                prepare_data_kayitlar.setIsimnickiki(dataArrayKayitlar.get(posForBegeni).getIsimnickiki());
                prepare_data_kayitlar.setRepoemid(dataArrayKayitlar.get(posForBegeni).getRepoemid());
                prepare_data_kayitlar.setRepoemstate(dataArrayKayitlar.get(posForBegeni).getRepoemstate());
                prepare_data_kayitlar.setRepoemsayi(dataArrayKayitlar.get(posForBegeni).getRepoemsayi());
                prepare_data_kayitlar.setRank(dataArrayKayitlar.get(posForBegeni).getRank());
                prepare_data_kayitlar.setSuperLikeCount(dataArrayKayitlar.get(posForBegeni).getSuperLikeCount());
                prepare_data_kayitlar.setIsSuperLike(dataArrayKayitlar.get(posForBegeni).getIsSuperLike());
                prepare_data_kayitlar.setFeelState(dataArrayKayitlar.get(posForBegeni).getFeelState());
                prepare_data_kayitlar.setSiirsoz(dataArrayKayitlar.get(posForBegeni).getSiirsoz());
                prepare_data_kayitlar.setDestekci(dataArrayKayitlar.get(posForBegeni).getDestekci());

                dataArrayKayitlar.set(i,prepare_data_kayitlar);

                adapter.notifyDataSetChanged();

            }
        }else if(view.getId() == R.id.imageView14)
        {
            // The tap is passed on to tuyGoster together with the row's Tuy value.
            tuyGoster(view, dataArrayKayitlar.get(i).getTuy());

        }else if(view.getId() == R.id.textOynat)
        {
            // The adapter's id argument picks the action. 0 opens the reader fragment, and any
            // other value toggles the like on this row.
            if(l==0)
            {
                // If a video row is active, it is put back to "durdur" and both guards are cleared
                // before the reader fragment covers the list. A later tap can then start playback
                // again.
                if(posForVideoStop!=500)
                {
                    preventDublicateVideoPlay="0";
                    prepare_data_kayitlar = new DiscoverNewSonrasiData();

                    prepare_data_kayitlar.setSiiryolu(dataArrayKayitlar.get(posForVideoStop).getSiirYolu());
                    prepare_data_kayitlar.setTip(dataArrayKayitlar.get(posForVideoStop).getTip());
                    prepare_data_kayitlar.setBaslik(dataArrayKayitlar.get(posForVideoStop).getBaslik());
                    prepare_data_kayitlar.setKisiisim(dataArrayKayitlar.get(posForVideoStop).getKisiisim());
                    prepare_data_kayitlar.setSiir(dataArrayKayitlar.get(posForVideoStop).getSiir());
                    prepare_data_kayitlar.setOkuma(dataArrayKayitlar.get(posForVideoStop).getOkuma());
                    prepare_data_kayitlar.setYorum(dataArrayKayitlar.get(posForVideoStop).getYorum());
                    prepare_data_kayitlar.setKalp(dataArrayKayitlar.get(posForVideoStop).getKalp());
                    prepare_data_kayitlar.setkisifoto(dataArrayKayitlar.get(posForVideoStop).getkisifoto());
                    prepare_data_kayitlar.setHangisiir(dataArrayKayitlar.get(posForVideoStop).getHangisiir());
                    prepare_data_kayitlar.setBaslikgravity(dataArrayKayitlar.get(posForVideoStop).getBaslikgravity());
                    prepare_data_kayitlar.setSiirgravity(dataArrayKayitlar.get(posForVideoStop).getSiirgravity());
                    prepare_data_kayitlar.setSaat(dataArrayKayitlar.get(posForVideoStop).getSaat());
                    prepare_data_kayitlar.setTuy(dataArrayKayitlar.get(posForVideoStop).getTuy());
                    prepare_data_kayitlar.setBegendimMi(dataArrayKayitlar.get(posForVideoStop).getBegendimMi());
                    prepare_data_kayitlar.setGorulduMu(dataArrayKayitlar.get(posForVideoStop).getGorulduMu());
                    prepare_data_kayitlar.setFont(dataArrayKayitlar.get(posForVideoStop).getFont());
                    prepare_data_kayitlar.setRenk(dataArrayKayitlar.get(posForVideoStop).getRenk());
                    prepare_data_kayitlar.setOnecikma(dataArrayKayitlar.get(posForVideoStop).getOnecikma());
                    prepare_data_kayitlar.setFavori(dataArrayKayitlar.get(posForVideoStop).getFavori());
                    prepare_data_kayitlar.setHediyeaktifmi(dataArrayKayitlar.get(posForVideoStop).getHediyeaktifmi());
                    prepare_data_kayitlar.setHediyeid(dataArrayKayitlar.get(posForVideoStop).getHediyeid());
                    prepare_data_kayitlar.setDinliyorMu(dataArrayKayitlar.get(posForVideoStop).getDinliyorMu());
                    prepare_data_kayitlar.setDinleme(dataArrayKayitlar.get(posForVideoStop).getDinleme());
                    prepare_data_kayitlar.setKayitYolu(dataArrayKayitlar.get(posForVideoStop).getKayitYolu());
                    prepare_data_kayitlar.setDinledimi(dataArrayKayitlar.get(posForVideoStop).getDinledimi());
                    prepare_data_kayitlar.setPremium(dataArrayKayitlar.get(posForVideoStop).getPremium());
                    prepare_data_kayitlar.setFirstLabel(dataArrayKayitlar.get(posForVideoStop).getFirstLabel());
                    prepare_data_kayitlar.setSecondLabel(dataArrayKayitlar.get(posForVideoStop).getSecondLabel());
                    prepare_data_kayitlar.setThirdLabel(dataArrayKayitlar.get(posForVideoStop).getThirdLabel());
                    prepare_data_kayitlar.setPstar(dataArrayKayitlar.get(posForVideoStop).getPstar());
                    prepare_data_kayitlar.setIsStared(dataArrayKayitlar.get(posForVideoStop).getIsStared());
                    prepare_data_kayitlar.setYarismaid(dataArrayKayitlar.get(posForVideoStop).getYarismaid());
                    prepare_data_kayitlar.setIsyarismasiir(dataArrayKayitlar.get(posForVideoStop).getIsyarismasiir());
                    prepare_data_kayitlar.setHikayeCheck(dataArrayKayitlar.get(posForVideoStop).getHikayeCheck());
                    prepare_data_kayitlar.setHikayeGorulduMu(dataArrayKayitlar.get(posForVideoStop).getHikayeGorulduMu());
                    prepare_data_kayitlar.setVideoCheck(dataArrayKayitlar.get(posForVideoStop).getVideoCheck());
                    prepare_data_kayitlar.setVideoizleniyorMu("durdur");
                    prepare_data_kayitlar.setWallpaper(dataArrayKayitlar.get(posForVideoStop).getWallpaper());
                    prepare_data_kayitlar.setLabeluser(dataArrayKayitlar.get(posForVideoStop).getLabeluser());
                    prepare_data_kayitlar.setLabeluserid(dataArrayKayitlar.get(posForVideoStop).getLabeluserid());
                    prepare_data_kayitlar.setIsimnickiki(dataArrayKayitlar.get(posForVideoStop).getIsimnickiki());
                    prepare_data_kayitlar.setRepoemid(dataArrayKayitlar.get(posForVideoStop).getRepoemid());
                    prepare_data_kayitlar.setRepoemstate(dataArrayKayitlar.get(posForVideoStop).getRepoemstate());
                    prepare_data_kayitlar.setRepoemsayi(dataArrayKayitlar.get(posForVideoStop).getRepoemsayi());
                    prepare_data_kayitlar.setRank(dataArrayKayitlar.get(posForVideoStop).getRank());
                    prepare_data_kayitlar.setSuperLikeCount(dataArrayKayitlar.get(posForVideoStop).getSuperLikeCount());
                    prepare_data_kayitlar.setIsSuperLike(dataArrayKayitlar.get(posForVideoStop).getIsSuperLike());
                    prepare_data_kayitlar.setFeelState(dataArrayKayitlar.get(posForVideoStop).getFeelState());
                    prepare_data_kayitlar.setSiirsoz(dataArrayKayitlar.get(posForVideoStop).getSiirsoz());
                    prepare_data_kayitlar.setDestekci(dataArrayKayitlar.get(posForVideoStop).getDestekci());
                    dataArrayKayitlar.set(posForVideoStop, prepare_data_kayitlar);
                    adapter.notifyDataSetChanged();
                    posForVideoStop=500;
                }
                // The action bar is hidden and the oval made invisible before the reader fragment
                // is added over R.id.ffff.
                getSupportActionBar().hide();
                oval.setVisibility(View.INVISIBLE);
                FragmentTransaction fg = getSupportFragmentManager().beginTransaction();
                SiirOkuFragmentDisNew sofd= new SiirOkuFragmentDisNew();
                Bundle tiklanan=new Bundle();
                tiklanan.putString("baslik",dataArrayKayitlar.get(i).getBaslik());
                tiklanan.putString("fotovarmiyokmu",dataArrayKayitlar.get(i).getSiirYolu());
                tiklanan.putString("siir",dataArrayKayitlar.get(i).getSiir());
                tiklanan.putString("foto",dataArrayKayitlar.get(i).getHangisiir());
                tiklanan.putString("font",dataArrayKayitlar.get(i).getFont());
                tiklanan.putString("renk",dataArrayKayitlar.get(i).getRenk());
                tiklanan.putString("siirg",dataArrayKayitlar.get(i).getSiirgravity());
                tiklanan.putString("baslikg",dataArrayKayitlar.get(i).getBaslikgravity());
                sofd.setArguments(tiklanan);
                // Added, not replaced, so the list stays underneath. Back pops "siir_oku_ana".
                fg.add(R.id.ffff, sofd, "HELLO");
                fg.addToBackStack("siir_oku_ana");
                fg.commit();

            }else
            {
                sendBegeniHangiKayit=dataArrayKayitlar.get(i).getHangisiir();
                posForBegeni=i;
                karsitarafidfortoplambegeniartir=dataArrayKayitlar.get(i).getkisifoto();

                // Request selection follows the same order as imageView12: soz first, then
                // repoem with its id, then plain.
                if(dataArrayKayitlar.get(i).getSiirsoz().equals("1"))
                {
                    sendBegeniSoz();
                }else if(dataArrayKayitlar.get(i).getRepoemstate().equals("2"))
                {
                    String repoemid=dataArrayKayitlar.get(i).getRepoemid();
                    sendBegeniRepoem(repoemid);
                } else {
                    sendBegeni();
                }

                // The request is sent before this check, so it reads the state from before the
                // tap: "0" means the like is being added, otherwise removed. posForBegeni was set
                // to i just above, so it is the same row.
                if (dataArrayKayitlar.get(posForBegeni).getBegendimMi().equals("0")) {  //beg yapmamis

                    prepare_data_kayitlar = new DiscoverNewSonrasiData();

                    prepare_data_kayitlar.setSiiryolu(dataArrayKayitlar.get(posForBegeni).getSiirYolu());
                    prepare_data_kayitlar.setTip(dataArrayKayitlar.get(posForBegeni).getTip());
                    prepare_data_kayitlar.setBaslik(dataArrayKayitlar.get(posForBegeni).getBaslik());
                    prepare_data_kayitlar.setKisiisim(dataArrayKayitlar.get(posForBegeni).getKisiisim());
                    prepare_data_kayitlar.setSiir(dataArrayKayitlar.get(posForBegeni).getSiir());
                    Integer yeniBegeni=Integer.parseInt(dataArrayKayitlar.get(posForBegeni).getKalp())+1;
                    yeniSayi=""+yeniBegeni;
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
                    prepare_data_kayitlar.setOnecikma(dataArrayKayitlar.get(posForBegeni).getOnecikma());
                    prepare_data_kayitlar.setFavori(dataArrayKayitlar.get(posForBegeni).getFavori());
                    prepare_data_kayitlar.setHediyeaktifmi(dataArrayKayitlar.get(posForBegeni).getHediyeaktifmi());
                    prepare_data_kayitlar.setHediyeid(dataArrayKayitlar.get(posForBegeni).getHediyeid());
                    prepare_data_kayitlar.setDinliyorMu(dataArrayKayitlar.get(posForBegeni).getDinliyorMu());
                    prepare_data_kayitlar.setDinleme(dataArrayKayitlar.get(posForBegeni).getDinleme());
                    prepare_data_kayitlar.setKayitYolu(dataArrayKayitlar.get(posForBegeni).getKayitYolu());
                    prepare_data_kayitlar.setDinledimi(dataArrayKayitlar.get(posForBegeni).getDinledimi());
                    prepare_data_kayitlar.setPremium(dataArrayKayitlar.get(posForBegeni).getPremium());
                    prepare_data_kayitlar.setFirstLabel(dataArrayKayitlar.get(posForBegeni).getFirstLabel());
                    prepare_data_kayitlar.setSecondLabel(dataArrayKayitlar.get(posForBegeni).getSecondLabel());
                    prepare_data_kayitlar.setThirdLabel(dataArrayKayitlar.get(posForBegeni).getThirdLabel());
                    prepare_data_kayitlar.setPstar(dataArrayKayitlar.get(posForBegeni).getPstar());
                    prepare_data_kayitlar.setIsStared(dataArrayKayitlar.get(posForBegeni).getIsStared());
                    prepare_data_kayitlar.setYarismaid(dataArrayKayitlar.get(posForBegeni).getYarismaid());
                    prepare_data_kayitlar.setIsyarismasiir(dataArrayKayitlar.get(posForBegeni).getIsyarismasiir());
                    prepare_data_kayitlar.setHikayeCheck(dataArrayKayitlar.get(posForBegeni).getHikayeCheck());
                    prepare_data_kayitlar.setHikayeGorulduMu(dataArrayKayitlar.get(posForBegeni).getHikayeGorulduMu());
                    prepare_data_kayitlar.setVideoCheck(dataArrayKayitlar.get(posForBegeni).getVideoCheck());
                    prepare_data_kayitlar.setVideoizleniyorMu(dataArrayKayitlar.get(posForBegeni).getVideoizleniyorMu());
                    prepare_data_kayitlar.setWallpaper(dataArrayKayitlar.get(posForBegeni).getWallpaper());
                    prepare_data_kayitlar.setLabeluser(dataArrayKayitlar.get(posForBegeni).getLabeluser());
                    prepare_data_kayitlar.setLabeluserid(dataArrayKayitlar.get(posForBegeni).getLabeluserid());
                    prepare_data_kayitlar.setIsimnickiki(dataArrayKayitlar.get(posForBegeni).getIsimnickiki());
                    prepare_data_kayitlar.setRepoemid(dataArrayKayitlar.get(posForBegeni).getRepoemid());
                    prepare_data_kayitlar.setRepoemstate(dataArrayKayitlar.get(posForBegeni).getRepoemstate());
                    prepare_data_kayitlar.setRepoemsayi(dataArrayKayitlar.get(posForBegeni).getRepoemsayi());
                    prepare_data_kayitlar.setRank(dataArrayKayitlar.get(posForBegeni).getRank());
                    prepare_data_kayitlar.setSuperLikeCount(dataArrayKayitlar.get(posForBegeni).getSuperLikeCount());
                    prepare_data_kayitlar.setIsSuperLike(dataArrayKayitlar.get(posForBegeni).getIsSuperLike());
                    prepare_data_kayitlar.setFeelState(dataArrayKayitlar.get(posForBegeni).getFeelState());
                    prepare_data_kayitlar.setSiirsoz(dataArrayKayitlar.get(posForBegeni).getSiirsoz());
                    prepare_data_kayitlar.setDestekci(dataArrayKayitlar.get(posForBegeni).getDestekci());


                    dataArrayKayitlar.set(posForBegeni,prepare_data_kayitlar);

                    adapter.notifyDataSetChanged();

                    // kalp is a shared field, so the animation always plays on that one view,
                    // whatever row was tapped. The like uses kalpgibi and the unlike uses
                    // top_bottom.
                    animFadein = AnimationUtils.loadAnimation(this, R.anim.kalpgibi);
                    kalp.setAnimation(animFadein);
                    kalp.startAnimation(animFadein);

                } else {

                    prepare_data_kayitlar = new DiscoverNewSonrasiData();

                    prepare_data_kayitlar.setSiiryolu(dataArrayKayitlar.get(posForBegeni).getSiirYolu());
                    prepare_data_kayitlar.setTip(dataArrayKayitlar.get(posForBegeni).getTip());
                    prepare_data_kayitlar.setBaslik(dataArrayKayitlar.get(posForBegeni).getBaslik());
                    prepare_data_kayitlar.setKisiisim(dataArrayKayitlar.get(posForBegeni).getKisiisim());
                    prepare_data_kayitlar.setSiir(dataArrayKayitlar.get(posForBegeni).getSiir());
                    Integer cikinca=Integer.parseInt(dataArrayKayitlar.get(posForBegeni).getKalp());
                    if(cikinca==0)
                    {
                        yeniSayi=""+cikinca;
                    }else
                    {
                        Integer cikinca2=cikinca-1;
                        yeniSayi=""+cikinca2;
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
                    prepare_data_kayitlar.setOnecikma(dataArrayKayitlar.get(posForBegeni).getOnecikma());
                    prepare_data_kayitlar.setFavori(dataArrayKayitlar.get(posForBegeni).getFavori());
                    prepare_data_kayitlar.setHediyeaktifmi(dataArrayKayitlar.get(posForBegeni).getHediyeaktifmi());
                    prepare_data_kayitlar.setHediyeid(dataArrayKayitlar.get(posForBegeni).getHediyeid());
                    prepare_data_kayitlar.setDinliyorMu(dataArrayKayitlar.get(posForBegeni).getDinliyorMu());
                    prepare_data_kayitlar.setDinleme(dataArrayKayitlar.get(posForBegeni).getDinleme());
                    prepare_data_kayitlar.setKayitYolu(dataArrayKayitlar.get(posForBegeni).getKayitYolu());
                    prepare_data_kayitlar.setDinledimi(dataArrayKayitlar.get(posForBegeni).getDinledimi());
                    prepare_data_kayitlar.setPremium(dataArrayKayitlar.get(posForBegeni).getPremium());
                    prepare_data_kayitlar.setFirstLabel(dataArrayKayitlar.get(posForBegeni).getFirstLabel());
                    prepare_data_kayitlar.setSecondLabel(dataArrayKayitlar.get(posForBegeni).getSecondLabel());
                    prepare_data_kayitlar.setThirdLabel(dataArrayKayitlar.get(posForBegeni).getThirdLabel());
                    prepare_data_kayitlar.setPstar(dataArrayKayitlar.get(posForBegeni).getPstar());
                    prepare_data_kayitlar.setIsStared(dataArrayKayitlar.get(posForBegeni).getIsStared());
                    prepare_data_kayitlar.setYarismaid(dataArrayKayitlar.get(posForBegeni).getYarismaid());
                    prepare_data_kayitlar.setIsyarismasiir(dataArrayKayitlar.get(posForBegeni).getIsyarismasiir());
                    prepare_data_kayitlar.setHikayeCheck(dataArrayKayitlar.get(posForBegeni).getHikayeCheck());
                    prepare_data_kayitlar.setHikayeGorulduMu(dataArrayKayitlar.get(posForBegeni).getHikayeGorulduMu());
                    prepare_data_kayitlar.setVideoCheck(dataArrayKayitlar.get(posForBegeni).getVideoCheck());
                    prepare_data_kayitlar.setVideoizleniyorMu(dataArrayKayitlar.get(posForBegeni).getVideoizleniyorMu());
                    prepare_data_kayitlar.setWallpaper(dataArrayKayitlar.get(posForBegeni).getWallpaper());
                    prepare_data_kayitlar.setLabeluser(dataArrayKayitlar.get(posForBegeni).getLabeluser());
                    prepare_data_kayitlar.setLabeluserid(dataArrayKayitlar.get(posForBegeni).getLabeluserid());
                    prepare_data_kayitlar.setIsimnickiki(dataArrayKayitlar.get(posForBegeni).getIsimnickiki());
                    prepare_data_kayitlar.setRepoemid(dataArrayKayitlar.get(posForBegeni).getRepoemid());
                    prepare_data_kayitlar.setRepoemstate(dataArrayKayitlar.get(posForBegeni).getRepoemstate());
                    prepare_data_kayitlar.setRepoemsayi(dataArrayKayitlar.get(posForBegeni).getRepoemsayi());
                    prepare_data_kayitlar.setRank(dataArrayKayitlar.get(posForBegeni).getRank());
                    prepare_data_kayitlar.setSuperLikeCount(dataArrayKayitlar.get(posForBegeni).getSuperLikeCount());
                    prepare_data_kayitlar.setIsSuperLike(dataArrayKayitlar.get(posForBegeni).getIsSuperLike());
                    prepare_data_kayitlar.setFeelState(dataArrayKayitlar.get(posForBegeni).getFeelState());
                    prepare_data_kayitlar.setSiirsoz(dataArrayKayitlar.get(posForBegeni).getSiirsoz());
                    prepare_data_kayitlar.setDestekci(dataArrayKayitlar.get(posForBegeni).getDestekci());


                    dataArrayKayitlar.set(posForBegeni,prepare_data_kayitlar);

                    adapter.notifyDataSetChanged();

                    // The listener is attached after startAnimation and all its callbacks are
                    // empty, so the end of the animation triggers nothing.
                    animFadein = AnimationUtils.loadAnimation(this, R.anim.top_bottom);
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

        }else if(view.getId()==R.id.textView13)
        {
            // Same reset as in the image branch: an active video row is stopped and the sentinel
            // restored before the reader opens.
            if(posForVideoStop!=500)
            {
                preventDublicateVideoPlay="0";
                prepare_data_kayitlar = new DiscoverNewSonrasiData();

                prepare_data_kayitlar.setSiiryolu(dataArrayKayitlar.get(posForVideoStop).getSiirYolu());
                prepare_data_kayitlar.setTip(dataArrayKayitlar.get(posForVideoStop).getTip());
                prepare_data_kayitlar.setBaslik(dataArrayKayitlar.get(posForVideoStop).getBaslik());
                prepare_data_kayitlar.setKisiisim(dataArrayKayitlar.get(posForVideoStop).getKisiisim());
                prepare_data_kayitlar.setSiir(dataArrayKayitlar.get(posForVideoStop).getSiir());
                prepare_data_kayitlar.setOkuma(dataArrayKayitlar.get(posForVideoStop).getOkuma());
                prepare_data_kayitlar.setYorum(dataArrayKayitlar.get(posForVideoStop).getYorum());
                prepare_data_kayitlar.setKalp(dataArrayKayitlar.get(posForVideoStop).getKalp());
                prepare_data_kayitlar.setkisifoto(dataArrayKayitlar.get(posForVideoStop).getkisifoto());
                prepare_data_kayitlar.setHangisiir(dataArrayKayitlar.get(posForVideoStop).getHangisiir());
                prepare_data_kayitlar.setBaslikgravity(dataArrayKayitlar.get(posForVideoStop).getBaslikgravity());
                prepare_data_kayitlar.setSiirgravity(dataArrayKayitlar.get(posForVideoStop).getSiirgravity());
                prepare_data_kayitlar.setSaat(dataArrayKayitlar.get(posForVideoStop).getSaat());
                prepare_data_kayitlar.setTuy(dataArrayKayitlar.get(posForVideoStop).getTuy());
                prepare_data_kayitlar.setBegendimMi(dataArrayKayitlar.get(posForVideoStop).getBegendimMi());
                prepare_data_kayitlar.setGorulduMu(dataArrayKayitlar.get(posForVideoStop).getGorulduMu());
                prepare_data_kayitlar.setFont(dataArrayKayitlar.get(posForVideoStop).getFont());
                prepare_data_kayitlar.setRenk(dataArrayKayitlar.get(posForVideoStop).getRenk());
                prepare_data_kayitlar.setOnecikma(dataArrayKayitlar.get(posForVideoStop).getOnecikma());
                prepare_data_kayitlar.setFavori(dataArrayKayitlar.get(posForVideoStop).getFavori());
                prepare_data_kayitlar.setHediyeaktifmi(dataArrayKayitlar.get(posForVideoStop).getHediyeaktifmi());
                prepare_data_kayitlar.setHediyeid(dataArrayKayitlar.get(posForVideoStop).getHediyeid());
                prepare_data_kayitlar.setDinliyorMu(dataArrayKayitlar.get(posForVideoStop).getDinliyorMu());
                prepare_data_kayitlar.setDinleme(dataArrayKayitlar.get(posForVideoStop).getDinleme());
                prepare_data_kayitlar.setKayitYolu(dataArrayKayitlar.get(posForVideoStop).getKayitYolu());
                prepare_data_kayitlar.setDinledimi(dataArrayKayitlar.get(posForVideoStop).getDinledimi());
                prepare_data_kayitlar.setPremium(dataArrayKayitlar.get(posForVideoStop).getPremium());
                prepare_data_kayitlar.setFirstLabel(dataArrayKayitlar.get(posForVideoStop).getFirstLabel());
                prepare_data_kayitlar.setSecondLabel(dataArrayKayitlar.get(posForVideoStop).getSecondLabel());
                prepare_data_kayitlar.setThirdLabel(dataArrayKayitlar.get(posForVideoStop).getThirdLabel());
                prepare_data_kayitlar.setPstar(dataArrayKayitlar.get(posForVideoStop).getPstar());
                prepare_data_kayitlar.setIsStared(dataArrayKayitlar.get(posForVideoStop).getIsStared());
                prepare_data_kayitlar.setYarismaid(dataArrayKayitlar.get(posForVideoStop).getYarismaid());
                prepare_data_kayitlar.setIsyarismasiir(dataArrayKayitlar.get(posForVideoStop).getIsyarismasiir());
                prepare_data_kayitlar.setHikayeCheck(dataArrayKayitlar.get(posForVideoStop).getHikayeCheck());
                prepare_data_kayitlar.setHikayeGorulduMu(dataArrayKayitlar.get(posForVideoStop).getHikayeGorulduMu());
                prepare_data_kayitlar.setVideoCheck(dataArrayKayitlar.get(posForVideoStop).getVideoCheck());
                prepare_data_kayitlar.setVideoizleniyorMu("durdur");
                prepare_data_kayitlar.setWallpaper(dataArrayKayitlar.get(posForVideoStop).getWallpaper());
                prepare_data_kayitlar.setLabeluser(dataArrayKayitlar.get(posForVideoStop).getLabeluser());
                prepare_data_kayitlar.setLabeluserid(dataArrayKayitlar.get(posForVideoStop).getLabeluserid());
                prepare_data_kayitlar.setIsimnickiki(dataArrayKayitlar.get(posForVideoStop).getIsimnickiki());
                prepare_data_kayitlar.setRepoemid(dataArrayKayitlar.get(posForVideoStop).getRepoemid());
                prepare_data_kayitlar.setRepoemstate(dataArrayKayitlar.get(posForVideoStop).getRepoemstate());
                prepare_data_kayitlar.setRepoemsayi(dataArrayKayitlar.get(posForVideoStop).getRepoemsayi());
                prepare_data_kayitlar.setRank(dataArrayKayitlar.get(posForVideoStop).getRank());
                prepare_data_kayitlar.setSuperLikeCount(dataArrayKayitlar.get(posForVideoStop).getSuperLikeCount());
                prepare_data_kayitlar.setIsSuperLike(dataArrayKayitlar.get(posForVideoStop).getIsSuperLike());
                prepare_data_kayitlar.setFeelState(dataArrayKayitlar.get(posForVideoStop).getFeelState());
                prepare_data_kayitlar.setSiirsoz(dataArrayKayitlar.get(posForVideoStop).getSiirsoz());
                prepare_data_kayitlar.setDestekci(dataArrayKayitlar.get(posForVideoStop).getDestekci());
                dataArrayKayitlar.set(posForVideoStop, prepare_data_kayitlar);
                adapter.notifyDataSetChanged();
                posForVideoStop=500;
            }
            // Same as the image branch, except that the transaction is run at once below.
            getSupportActionBar().hide();
            oval.setVisibility(View.INVISIBLE);
            FragmentTransaction fg = getSupportFragmentManager().beginTransaction();
            SiirOkuFragmentDisNew sofd= new SiirOkuFragmentDisNew();
            Bundle tiklanan=new Bundle();
            tiklanan.putString("baslik",dataArrayKayitlar.get(i).getBaslik());
            tiklanan.putString("fotovarmiyokmu",dataArrayKayitlar.get(i).getSiirYolu());
            tiklanan.putString("siir",dataArrayKayitlar.get(i).getSiir());
            tiklanan.putString("foto",dataArrayKayitlar.get(i).getHangisiir());
            tiklanan.putString("font",dataArrayKayitlar.get(i).getFont());
            tiklanan.putString("renk",dataArrayKayitlar.get(i).getRenk());
            tiklanan.putString("siirg",dataArrayKayitlar.get(i).getSiirgravity());
            tiklanan.putString("baslikg",dataArrayKayitlar.get(i).getBaslikgravity());
            sofd.setArguments(tiklanan);
            fg.add(R.id.ffff, sofd, "HELLO");
            fg.addToBackStack("siir_oku_ana");
            fg.commit();
            // Runs the commit at once instead of on a later main-thread pass. Only this reader
            // path does this.
            getSupportFragmentManager().executePendingTransactions();

        }else if(view.getId()==R.id.imageView)
        {
            // An active video row is reset before either the story fragment or the profile popup
            // takes over.
            if (posForVideoStop != 500) {
                preventDublicateVideoPlay = "0";
                prepare_data_kayitlar = new DiscoverNewSonrasiData();

                prepare_data_kayitlar.setSiiryolu(dataArrayKayitlar.get(posForVideoStop).getSiirYolu());
                prepare_data_kayitlar.setTip(dataArrayKayitlar.get(posForVideoStop).getTip());
                prepare_data_kayitlar.setBaslik(dataArrayKayitlar.get(posForVideoStop).getBaslik());
                prepare_data_kayitlar.setKisiisim(dataArrayKayitlar.get(posForVideoStop).getKisiisim());
                prepare_data_kayitlar.setSiir(dataArrayKayitlar.get(posForVideoStop).getSiir());
                prepare_data_kayitlar.setOkuma(dataArrayKayitlar.get(posForVideoStop).getOkuma());
                prepare_data_kayitlar.setYorum(dataArrayKayitlar.get(posForVideoStop).getYorum());
                prepare_data_kayitlar.setKalp(dataArrayKayitlar.get(posForVideoStop).getKalp());
                prepare_data_kayitlar.setkisifoto(dataArrayKayitlar.get(posForVideoStop).getkisifoto());
                prepare_data_kayitlar.setHangisiir(dataArrayKayitlar.get(posForVideoStop).getHangisiir());
                prepare_data_kayitlar.setBaslikgravity(dataArrayKayitlar.get(posForVideoStop).getBaslikgravity());
                prepare_data_kayitlar.setSiirgravity(dataArrayKayitlar.get(posForVideoStop).getSiirgravity());
                prepare_data_kayitlar.setSaat(dataArrayKayitlar.get(posForVideoStop).getSaat());
                prepare_data_kayitlar.setTuy(dataArrayKayitlar.get(posForVideoStop).getTuy());
                prepare_data_kayitlar.setBegendimMi(dataArrayKayitlar.get(posForVideoStop).getBegendimMi());
                prepare_data_kayitlar.setGorulduMu(dataArrayKayitlar.get(posForVideoStop).getGorulduMu());
                prepare_data_kayitlar.setFont(dataArrayKayitlar.get(posForVideoStop).getFont());
                prepare_data_kayitlar.setRenk(dataArrayKayitlar.get(posForVideoStop).getRenk());
                prepare_data_kayitlar.setOnecikma(dataArrayKayitlar.get(posForVideoStop).getOnecikma());
                prepare_data_kayitlar.setFavori(dataArrayKayitlar.get(posForVideoStop).getFavori());
                prepare_data_kayitlar.setHediyeaktifmi(dataArrayKayitlar.get(posForVideoStop).getHediyeaktifmi());
                prepare_data_kayitlar.setHediyeid(dataArrayKayitlar.get(posForVideoStop).getHediyeid());
                prepare_data_kayitlar.setDinliyorMu(dataArrayKayitlar.get(posForVideoStop).getDinliyorMu());
                prepare_data_kayitlar.setDinleme(dataArrayKayitlar.get(posForVideoStop).getDinleme());
                prepare_data_kayitlar.setKayitYolu(dataArrayKayitlar.get(posForVideoStop).getKayitYolu());
                prepare_data_kayitlar.setDinledimi(dataArrayKayitlar.get(posForVideoStop).getDinledimi());
                prepare_data_kayitlar.setPremium(dataArrayKayitlar.get(posForVideoStop).getPremium());
                prepare_data_kayitlar.setFirstLabel(dataArrayKayitlar.get(posForVideoStop).getFirstLabel());
                prepare_data_kayitlar.setSecondLabel(dataArrayKayitlar.get(posForVideoStop).getSecondLabel());
                prepare_data_kayitlar.setThirdLabel(dataArrayKayitlar.get(posForVideoStop).getThirdLabel());
                prepare_data_kayitlar.setPstar(dataArrayKayitlar.get(posForVideoStop).getPstar());
                prepare_data_kayitlar.setIsStared(dataArrayKayitlar.get(posForVideoStop).getIsStared());
                prepare_data_kayitlar.setYarismaid(dataArrayKayitlar.get(posForVideoStop).getYarismaid());
                prepare_data_kayitlar.setIsyarismasiir(dataArrayKayitlar.get(posForVideoStop).getIsyarismasiir());
                prepare_data_kayitlar.setHikayeCheck(dataArrayKayitlar.get(posForVideoStop).getHikayeCheck());
                prepare_data_kayitlar.setHikayeGorulduMu(dataArrayKayitlar.get(posForVideoStop).getHikayeGorulduMu());
                prepare_data_kayitlar.setVideoCheck(dataArrayKayitlar.get(posForVideoStop).getVideoCheck());
                prepare_data_kayitlar.setVideoizleniyorMu("durdur");
                prepare_data_kayitlar.setWallpaper(dataArrayKayitlar.get(posForVideoStop).getWallpaper());
                prepare_data_kayitlar.setLabeluser(dataArrayKayitlar.get(posForVideoStop).getLabeluser());
                prepare_data_kayitlar.setLabeluserid(dataArrayKayitlar.get(posForVideoStop).getLabeluserid());
                prepare_data_kayitlar.setIsimnickiki(dataArrayKayitlar.get(posForVideoStop).getIsimnickiki());
                prepare_data_kayitlar.setRepoemid(dataArrayKayitlar.get(posForVideoStop).getRepoemid());
                prepare_data_kayitlar.setRepoemstate(dataArrayKayitlar.get(posForVideoStop).getRepoemstate());
                prepare_data_kayitlar.setRepoemsayi(dataArrayKayitlar.get(posForVideoStop).getRepoemsayi());
                prepare_data_kayitlar.setRank(dataArrayKayitlar.get(posForVideoStop).getRank());
                prepare_data_kayitlar.setSuperLikeCount(dataArrayKayitlar.get(posForVideoStop).getSuperLikeCount());
                prepare_data_kayitlar.setIsSuperLike(dataArrayKayitlar.get(posForVideoStop).getIsSuperLike());
                prepare_data_kayitlar.setFeelState(dataArrayKayitlar.get(posForVideoStop).getFeelState());
                prepare_data_kayitlar.setSiirsoz(dataArrayKayitlar.get(posForVideoStop).getSiirsoz());
                prepare_data_kayitlar.setDestekci(dataArrayKayitlar.get(posForVideoStop).getDestekci());
                dataArrayKayitlar.set(posForVideoStop, prepare_data_kayitlar);
                adapter.notifyDataSetChanged();
                posForVideoStop = 500;
            }
            // The story fragment is shown only when the row has a story and it has not been seen
            // yet. In every other case the profile popup is used.
            if(dataArrayKayitlar.get(i).getHikayeCheck().equals("1"))  //oval var
            {
                if (dataArrayKayitlar.get(i).getHikayeGorulduMu().equals("0")) {//gorulmemis
                    if (getSupportActionBar() != null) getSupportActionBar().hide();
                    oval.setVisibility(View.INVISIBLE);
                    FragmentTransaction fragment = getSupportFragmentManager().beginTransaction();
                    FotoFragmentHikayeDiscoverNewGoster fragment2 = new FotoFragmentHikayeDiscoverNewGoster();//ikinci framgent olusturuyoruz

                    Bundle degerler = new Bundle();
                    degerler.putString("user_id",dataArrayKayitlar.get(i).getkisifoto());
                    degerler.putString("username",dataArrayKayitlar.get(i).getKisiisim());
                    // arkmi is "0" for the user's own story and "1" for someone else's.
                    if(kisiid.equals(dataArrayKayitlar.get(i).getkisifoto()))
                    {
                        degerler.putString("arkmi","0");
                    }else
                    {
                        degerler.putString("arkmi","1");
                    }
                    fragment2.setArguments(degerler);
                    fragment.add(R.id.ffff, fragment2, "HELLO");
                    fragment.addToBackStack("my_main_fragment");
                    fragment.commit();

                    // The flag has to be cleared before the poll is posted. Otherwise a value of
                    // true left from an earlier story would stop the loop after its first run.
                    stop = false;

                    prepare_data_kayitlar = new DiscoverNewSonrasiData();

                    prepare_data_kayitlar.setSiiryolu(dataArrayKayitlar.get(i).getSiirYolu());
                    prepare_data_kayitlar.setTip(dataArrayKayitlar.get(i).getTip());
                    prepare_data_kayitlar.setBaslik(dataArrayKayitlar.get(i).getBaslik());
                    prepare_data_kayitlar.setKisiisim(dataArrayKayitlar.get(i).getKisiisim());
                    prepare_data_kayitlar.setSiir(dataArrayKayitlar.get(i).getSiir());
                    prepare_data_kayitlar.setOkuma(dataArrayKayitlar.get(i).getOkuma());
                    prepare_data_kayitlar.setYorum(dataArrayKayitlar.get(i).getYorum());
                    prepare_data_kayitlar.setKalp(dataArrayKayitlar.get(i).getKalp());
                    prepare_data_kayitlar.setkisifoto(dataArrayKayitlar.get(i).getkisifoto());
                    prepare_data_kayitlar.setHangisiir(dataArrayKayitlar.get(i).getHangisiir());
                    prepare_data_kayitlar.setBaslikgravity(dataArrayKayitlar.get(i).getBaslikgravity());
                    prepare_data_kayitlar.setSiirgravity(dataArrayKayitlar.get(i).getSiirgravity());
                    prepare_data_kayitlar.setSaat(dataArrayKayitlar.get(i).getSaat());
                    prepare_data_kayitlar.setTuy(dataArrayKayitlar.get(i).getTuy());
                    prepare_data_kayitlar.setBegendimMi(dataArrayKayitlar.get(i).getBegendimMi());
                    prepare_data_kayitlar.setGorulduMu(dataArrayKayitlar.get(i).getGorulduMu());
                    prepare_data_kayitlar.setFont(dataArrayKayitlar.get(i).getFont());
                    prepare_data_kayitlar.setRenk(dataArrayKayitlar.get(i).getRenk());
                    prepare_data_kayitlar.setOnecikma(dataArrayKayitlar.get(i).getOnecikma());
                    prepare_data_kayitlar.setFavori(dataArrayKayitlar.get(i).getFavori());
                    prepare_data_kayitlar.setHediyeaktifmi(dataArrayKayitlar.get(i).getHediyeaktifmi());
                    prepare_data_kayitlar.setHediyeid(dataArrayKayitlar.get(i).getHediyeid());
                    prepare_data_kayitlar.setDinliyorMu(dataArrayKayitlar.get(i).getDinliyorMu());
                    prepare_data_kayitlar.setDinleme(dataArrayKayitlar.get(i).getDinleme());
                    prepare_data_kayitlar.setKayitYolu(dataArrayKayitlar.get(i).getKayitYolu());
                    prepare_data_kayitlar.setDinledimi(dataArrayKayitlar.get(i).getDinledimi());
                    prepare_data_kayitlar.setPremium(dataArrayKayitlar.get(i).getPremium());
                    prepare_data_kayitlar.setFirstLabel(dataArrayKayitlar.get(i).getFirstLabel());
                    prepare_data_kayitlar.setSecondLabel(dataArrayKayitlar.get(i).getSecondLabel());
                    prepare_data_kayitlar.setThirdLabel(dataArrayKayitlar.get(i).getThirdLabel());
                    prepare_data_kayitlar.setPstar(dataArrayKayitlar.get(i).getPstar());
                    prepare_data_kayitlar.setIsStared(dataArrayKayitlar.get(i).getIsStared());
                    prepare_data_kayitlar.setYarismaid(dataArrayKayitlar.get(i).getYarismaid());
                    prepare_data_kayitlar.setIsyarismasiir(dataArrayKayitlar.get(i).getIsyarismasiir());
                    prepare_data_kayitlar.setHikayeCheck(dataArrayKayitlar.get(i).getHikayeCheck());
                    // The row is marked as seen at once, so the next tap goes to the profile popup
                    // instead.
                    prepare_data_kayitlar.setHikayeGorulduMu("1");
                    prepare_data_kayitlar.setVideoCheck(dataArrayKayitlar.get(i).getVideoCheck());
                    prepare_data_kayitlar.setVideoizleniyorMu(dataArrayKayitlar.get(i).getVideoizleniyorMu());
                    prepare_data_kayitlar.setWallpaper(dataArrayKayitlar.get(i).getWallpaper());
                    prepare_data_kayitlar.setLabeluser(dataArrayKayitlar.get(i).getLabeluser());
                    prepare_data_kayitlar.setLabeluserid(dataArrayKayitlar.get(i).getLabeluserid());
                    prepare_data_kayitlar.setIsimnickiki(dataArrayKayitlar.get(i).getIsimnickiki());
                    prepare_data_kayitlar.setRepoemid(dataArrayKayitlar.get(i).getRepoemid());
                    prepare_data_kayitlar.setRepoemstate(dataArrayKayitlar.get(i).getRepoemstate());
                    prepare_data_kayitlar.setRepoemsayi(dataArrayKayitlar.get(i).getRepoemsayi());
                    prepare_data_kayitlar.setRank(dataArrayKayitlar.get(i).getRank());
                    prepare_data_kayitlar.setSuperLikeCount(dataArrayKayitlar.get(i).getSuperLikeCount());
                    prepare_data_kayitlar.setIsSuperLike(dataArrayKayitlar.get(i).getIsSuperLike());
                    prepare_data_kayitlar.setFeelState(dataArrayKayitlar.get(i).getFeelState());
                    prepare_data_kayitlar.setSiirsoz(dataArrayKayitlar.get(i).getSiirsoz());
                    prepare_data_kayitlar.setDestekci(dataArrayKayitlar.get(i).getDestekci());


                    dataArrayKayitlar.set(i, prepare_data_kayitlar);

                    adapter.notifyDataSetChanged();

                    // A fresh Handler is made for each story tap, bound to the thread running
                    // onItemClick (the UI thread). The runnable below holds the activity through
                    // its inner-class reference for as long as it keeps re-posting.
                    mesajlar = new Handler();
                    final Runnable r = new Runnable() {
                        public void run() {
                            // The story fragment signals through this static flag. The handler
                            // sets it back to "0" at once, so one "1" is handled once even if the
                            // back stack turns out to be empty.
                            if(FotoFragmentHikayeDiscoverNewGoster.pauseProgressForHandler.equals("1"))
                            {
                                FotoFragmentHikayeDiscoverNewGoster.pauseProgressForHandler="0";
                                // The UI is restored and the stack popped only if something is on
                                // the back stack. With a count of 0 the flag is consumed but
                                // nothing else changes, and polling continues.
                                int backcount = getSupportFragmentManager().getBackStackEntryCount();
                                if (backcount > 0) {

                                    // Before popping, the system UI, oval, action bar and status
                                    // bar colours are restored from the afterPoemRead theme
                                    // attributes.
                                    getWindow().getDecorView().setSystemUiVisibility(View.SYSTEM_UI_FLAG_VISIBLE);
                                    oval.setVisibility(View.VISIBLE);
                                    TypedValue typedValue = new TypedValue();
                                    Resources.Theme theme = getTheme();
                                    theme.resolveAttribute(R.attr.afterPoemReadPrimaryDark, typedValue, true);
                                    colorFromTheme = typedValue.data;

                                    TypedValue typedValue2 = new TypedValue();
                                    theme.resolveAttribute(R.attr.afterPoemReadPrimary, typedValue2, true);
                                    colorFromTheme2 = typedValue2.data;

                                    getSupportActionBar().show();
                                    getSupportActionBar().setBackgroundDrawable(new ColorDrawable(colorFromTheme2));
                                    getSupportActionBar().setDisplayShowTitleEnabled(true);
                                    // setStatusBarColor exists from API 21. The translucent-status
                                    // flag is cleared and the system-bar flag added, so the colour
                                    // takes effect.
                                    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
                                        Window window = getWindow();
                                        window.addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS);
                                        window.clearFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS);
                                        window.setStatusBarColor(colorFromTheme);
                                    }
                                    getSupportFragmentManager().popBackStack();
                                    FotoFragmentHikayeDiscoverNewGoster.pauseProgressForHandler = "0";
                                    stop = true;
                                }
                            }
                            if (!stop) mesajlar.postDelayed(this, 500);
                        }
                    };
                    // The first check runs 500 ms after the fragment is committed, not at once.
                    mesajlar.postDelayed(r, 500);
                }else {

                    // A story that was already seen goes to the profile popup.
                    profilFotoGoster(view, dataArrayKayitlar.get(i).getkisifoto(), dataArrayKayitlar.get(i).getKisiisim());

                }
            }else {

                profilFotoGoster(view, dataArrayKayitlar.get(i).getkisifoto(), dataArrayKayitlar.get(i).getKisiisim());

            }
        }else if(view.getId()==R.id.imageView4)
        {
            // As with textOynat, an id of 0 opens the photo fragment and any other value
            // toggles the like.
            if(l==0)
            {
                // Unlike the reader branches, this path leaves the action bar and any active video
                // row as they are.
                oval.setVisibility(View.INVISIBLE);
                FragmentTransaction fg = getSupportFragmentManager().beginTransaction();
                FotoFragmentDiscoverSonrasi fg2= new FotoFragmentDiscoverSonrasi();//ikinci framgent olusturuyoruz
                Bundle tiklanan=new Bundle();
                tiklanan.putString("foto",dataArrayKayitlar.get(i).getHangisiir());
                fg2.setArguments(tiklanan);
                fg.add(R.id.ffff, fg2, "HELLO");
                fg.addToBackStack("my_ana_fragment");
                fg.commit();

            }else
            {
                sendBegeniHangiKayit=dataArrayKayitlar.get(i).getHangisiir();
                posForBegeni=i;
                karsitarafidfortoplambegeniartir=dataArrayKayitlar.get(i).getkisifoto();

                if(dataArrayKayitlar.get(i).getSiirsoz().equals("1"))
                {
                    sendBegeniSoz();
                }else if(dataArrayKayitlar.get(i).getRepoemstate().equals("2"))
                {
                    String repoemid=dataArrayKayitlar.get(i).getRepoemid();
                    sendBegeniRepoem(repoemid);
                } else {
                    sendBegeni();
                }

                // Reads the pre-tap like state, since the request was already sent. posForBegeni
                // equals i here.
                if (dataArrayKayitlar.get(posForBegeni).getBegendimMi().equals("0")) {  //beg yapmamis

                    prepare_data_kayitlar = new DiscoverNewSonrasiData();

                    prepare_data_kayitlar.setSiiryolu(dataArrayKayitlar.get(posForBegeni).getSiirYolu());
                    prepare_data_kayitlar.setTip(dataArrayKayitlar.get(posForBegeni).getTip());
                    prepare_data_kayitlar.setBaslik(dataArrayKayitlar.get(posForBegeni).getBaslik());
                    prepare_data_kayitlar.setKisiisim(dataArrayKayitlar.get(posForBegeni).getKisiisim());
                    prepare_data_kayitlar.setSiir(dataArrayKayitlar.get(posForBegeni).getSiir());
                    Integer yeniBegeni=Integer.parseInt(dataArrayKayitlar.get(posForBegeni).getKalp())+1;
                    yeniSayi=""+yeniBegeni;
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
                    prepare_data_kayitlar.setOnecikma(dataArrayKayitlar.get(posForBegeni).getOnecikma());
                    prepare_data_kayitlar.setFavori(dataArrayKayitlar.get(posForBegeni).getFavori());
                    prepare_data_kayitlar.setHediyeaktifmi(dataArrayKayitlar.get(posForBegeni).getHediyeaktifmi());
                    prepare_data_kayitlar.setHediyeid(dataArrayKayitlar.get(posForBegeni).getHediyeid());
                    prepare_data_kayitlar.setDinliyorMu(dataArrayKayitlar.get(posForBegeni).getDinliyorMu());
                    prepare_data_kayitlar.setDinleme(dataArrayKayitlar.get(posForBegeni).getDinleme());
                    prepare_data_kayitlar.setKayitYolu(dataArrayKayitlar.get(posForBegeni).getKayitYolu());
                    prepare_data_kayitlar.setDinledimi(dataArrayKayitlar.get(posForBegeni).getDinledimi());
                    prepare_data_kayitlar.setPremium(dataArrayKayitlar.get(posForBegeni).getPremium());
                    prepare_data_kayitlar.setFirstLabel(dataArrayKayitlar.get(posForBegeni).getFirstLabel());
                    prepare_data_kayitlar.setSecondLabel(dataArrayKayitlar.get(posForBegeni).getSecondLabel());
                    prepare_data_kayitlar.setThirdLabel(dataArrayKayitlar.get(posForBegeni).getThirdLabel());
                    prepare_data_kayitlar.setPstar(dataArrayKayitlar.get(posForBegeni).getPstar());
                    prepare_data_kayitlar.setIsStared(dataArrayKayitlar.get(posForBegeni).getIsStared());
                    prepare_data_kayitlar.setYarismaid(dataArrayKayitlar.get(posForBegeni).getYarismaid());
                    prepare_data_kayitlar.setIsyarismasiir(dataArrayKayitlar.get(posForBegeni).getIsyarismasiir());
                    prepare_data_kayitlar.setHikayeCheck(dataArrayKayitlar.get(posForBegeni).getHikayeCheck());
                    prepare_data_kayitlar.setHikayeGorulduMu(dataArrayKayitlar.get(posForBegeni).getHikayeGorulduMu());
                    prepare_data_kayitlar.setVideoCheck(dataArrayKayitlar.get(posForBegeni).getVideoCheck());
                    prepare_data_kayitlar.setVideoizleniyorMu(dataArrayKayitlar.get(posForBegeni).getVideoizleniyorMu());
                    prepare_data_kayitlar.setWallpaper(dataArrayKayitlar.get(posForBegeni).getWallpaper());
                    prepare_data_kayitlar.setLabeluser(dataArrayKayitlar.get(posForBegeni).getLabeluser());
                    prepare_data_kayitlar.setLabeluserid(dataArrayKayitlar.get(posForBegeni).getLabeluserid());
                    prepare_data_kayitlar.setIsimnickiki(dataArrayKayitlar.get(posForBegeni).getIsimnickiki());
                    prepare_data_kayitlar.setRepoemid(dataArrayKayitlar.get(posForBegeni).getRepoemid());
                    prepare_data_kayitlar.setRepoemstate(dataArrayKayitlar.get(posForBegeni).getRepoemstate());
                    prepare_data_kayitlar.setRepoemsayi(dataArrayKayitlar.get(posForBegeni).getRepoemsayi());
                    prepare_data_kayitlar.setRank(dataArrayKayitlar.get(posForBegeni).getRank());
                    prepare_data_kayitlar.setSuperLikeCount(dataArrayKayitlar.get(posForBegeni).getSuperLikeCount());
                    prepare_data_kayitlar.setIsSuperLike(dataArrayKayitlar.get(posForBegeni).getIsSuperLike());
                    prepare_data_kayitlar.setFeelState(dataArrayKayitlar.get(posForBegeni).getFeelState());
                    prepare_data_kayitlar.setSiirsoz(dataArrayKayitlar.get(posForBegeni).getSiirsoz());
                    prepare_data_kayitlar.setDestekci(dataArrayKayitlar.get(posForBegeni).getDestekci());


                    dataArrayKayitlar.set(posForBegeni,prepare_data_kayitlar);

                    adapter.notifyDataSetChanged();

                    animFadein = AnimationUtils.loadAnimation(this, R.anim.kalpgibi);
                    kalp.setAnimation(animFadein);
                    kalp.startAnimation(animFadein);

                } else {

                    prepare_data_kayitlar = new DiscoverNewSonrasiData();

                    prepare_data_kayitlar.setSiiryolu(dataArrayKayitlar.get(posForBegeni).getSiirYolu());
                    prepare_data_kayitlar.setTip(dataArrayKayitlar.get(posForBegeni).getTip());
                    prepare_data_kayitlar.setBaslik(dataArrayKayitlar.get(posForBegeni).getBaslik());
                    prepare_data_kayitlar.setKisiisim(dataArrayKayitlar.get(posForBegeni).getKisiisim());
                    prepare_data_kayitlar.setSiir(dataArrayKayitlar.get(posForBegeni).getSiir());
                    Integer cikinca=Integer.parseInt(dataArrayKayitlar.get(posForBegeni).getKalp());
                    if(cikinca==0)
                    {
                        yeniSayi=""+cikinca;
                    }else
                    {
                        Integer cikinca2=cikinca-1;
                        yeniSayi=""+cikinca2;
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
                    prepare_data_kayitlar.setOnecikma(dataArrayKayitlar.get(posForBegeni).getOnecikma());
                    prepare_data_kayitlar.setFavori(dataArrayKayitlar.get(posForBegeni).getFavori());
                    prepare_data_kayitlar.setHediyeaktifmi(dataArrayKayitlar.get(posForBegeni).getHediyeaktifmi());
                    prepare_data_kayitlar.setHediyeid(dataArrayKayitlar.get(posForBegeni).getHediyeid());
                    prepare_data_kayitlar.setDinliyorMu(dataArrayKayitlar.get(posForBegeni).getDinliyorMu());
                    prepare_data_kayitlar.setDinleme(dataArrayKayitlar.get(posForBegeni).getDinleme());
                    prepare_data_kayitlar.setKayitYolu(dataArrayKayitlar.get(posForBegeni).getKayitYolu());
                    prepare_data_kayitlar.setDinledimi(dataArrayKayitlar.get(posForBegeni).getDinledimi());
                    prepare_data_kayitlar.setPremium(dataArrayKayitlar.get(posForBegeni).getPremium());
                    prepare_data_kayitlar.setFirstLabel(dataArrayKayitlar.get(posForBegeni).getFirstLabel());
                    prepare_data_kayitlar.setSecondLabel(dataArrayKayitlar.get(posForBegeni).getSecondLabel());
                    prepare_data_kayitlar.setThirdLabel(dataArrayKayitlar.get(posForBegeni).getThirdLabel());
                    prepare_data_kayitlar.setPstar(dataArrayKayitlar.get(posForBegeni).getPstar());
                    prepare_data_kayitlar.setIsStared(dataArrayKayitlar.get(posForBegeni).getIsStared());
                    prepare_data_kayitlar.setYarismaid(dataArrayKayitlar.get(posForBegeni).getYarismaid());
                    prepare_data_kayitlar.setIsyarismasiir(dataArrayKayitlar.get(posForBegeni).getIsyarismasiir());
                    prepare_data_kayitlar.setHikayeCheck(dataArrayKayitlar.get(posForBegeni).getHikayeCheck());
                    prepare_data_kayitlar.setHikayeGorulduMu(dataArrayKayitlar.get(posForBegeni).getHikayeGorulduMu());
                    prepare_data_kayitlar.setVideoCheck(dataArrayKayitlar.get(posForBegeni).getVideoCheck());
                    prepare_data_kayitlar.setVideoizleniyorMu(dataArrayKayitlar.get(posForBegeni).getVideoizleniyorMu());
                    prepare_data_kayitlar.setWallpaper(dataArrayKayitlar.get(posForBegeni).getWallpaper());
                    prepare_data_kayitlar.setLabeluser(dataArrayKayitlar.get(posForBegeni).getLabeluser());
                    prepare_data_kayitlar.setLabeluserid(dataArrayKayitlar.get(posForBegeni).getLabeluserid());
                    prepare_data_kayitlar.setIsimnickiki(dataArrayKayitlar.get(posForBegeni).getIsimnickiki());
                    prepare_data_kayitlar.setRepoemid(dataArrayKayitlar.get(posForBegeni).getRepoemid());
                    prepare_data_kayitlar.setRepoemstate(dataArrayKayitlar.get(posForBegeni).getRepoemstate());
                    prepare_data_kayitlar.setRepoemsayi(dataArrayKayitlar.get(posForBegeni).getRepoemsayi());
                    prepare_data_kayitlar.setRank(dataArrayKayitlar.get(posForBegeni).getRank());
                    prepare_data_kayitlar.setSuperLikeCount(dataArrayKayitlar.get(posForBegeni).getSuperLikeCount());
                    prepare_data_kayitlar.setIsSuperLike(dataArrayKayitlar.get(posForBegeni).getIsSuperLike());
                    prepare_data_kayitlar.setFeelState(dataArrayKayitlar.get(posForBegeni).getFeelState());
                    prepare_data_kayitlar.setSiirsoz(dataArrayKayitlar.get(posForBegeni).getSiirsoz());
                    prepare_data_kayitlar.setDestekci(dataArrayKayitlar.get(posForBegeni).getDestekci());


                    dataArrayKayitlar.set(posForBegeni,prepare_data_kayitlar);

                    adapter.notifyDataSetChanged();

                    animFadein = AnimationUtils.loadAnimation(this, R.anim.top_bottom);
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

        }else if (view.getId() == R.id.imageView40) {
            // The row index is kept in a field because the dialog's button callbacks run later and
            // read it from there.
            posForPaylas = i;
            // Below API 20 a framework AlertDialog with a report button is shown. From API 20 on,
            // showPopupMenu handles the tap instead.
            if(Build.VERSION.SDK_INT<Build.VERSION_CODES.KITKAT_WATCH) {

                android.app.AlertDialog.Builder builder = new android.app.AlertDialog.Builder(DiscoverNewSonrasi.this);
                LayoutInflater inflater2 = (LayoutInflater) getSystemService(LAYOUT_INFLATER_SERVICE);
                View v2 = inflater2.inflate(R.layout.alert_three_dot, null);

                builder.setNegativeButton(getText(R.string.iptal).toString(), new DialogInterface.OnClickListener() {
                    public void onClick(DialogInterface dialog, int id) {
                        // User cancelled the dialog
                    }
                });
                builder.setPositiveButton(getText(R.string.sikayet).toString(), new DialogInterface.OnClickListener() {
                    public void onClick(DialogInterface dialog, int id) {

                        Connected();
                        if (isConnected) {

                            // The entry id is taken from posForPaylas, the field set when the menu
                            // was opened, not from the click argument.
                            sikayetKarsi=dataArrayKayitlar.get(posForPaylas).getHangisiir();

                            // The confirmation toast appears as soon as the request is queued,
                            // before any reply.
                            displayToast(getText(R.string.sikayetkayit).toString());

                            StringRequest request2 = new StringRequest(Request.Method.POST, "https://www.poem-backend.example/telriza/sikayetetG.php", new com.android.volley.Response.Listener<String>() {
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
                                    Map<String, String> stringMap = new HashMap<>();
                                    stringMap.put("kisi_id", kisiid);
                                    stringMap.put("karsi_taraf", sikayetKarsi);
                                    stringMap.put("token", usertoken);
                                    return stringMap;
                                }
                            };

                            // Initial timeout 0 ms, one retry, backoff multiplier 1. The response
                            // and error listeners do nothing.
                            request2.setRetryPolicy(new DefaultRetryPolicy(0, 1, 1f));
                            MySingleton.getmInstance(DiscoverNewSonrasi.this).addToRequestque(request2);

                        } else {
                            displayToast(getText(R.string.noi).toString());
                        }

                    }
                });
                builder.setView(v2);
                android.app.AlertDialog alert = builder.create();
                alert.show();
                // The buttons are looked up after show(), because an AlertDialog creates them only
                // when it is shown.
                Button nobutton = alert.getButton(android.app.AlertDialog.BUTTON_NEGATIVE);
                Button nutralbutton = alert.getButton(android.app.AlertDialog.BUTTON_NEUTRAL);
                Button pbutton = alert.getButton(android.app.AlertDialog.BUTTON_POSITIVE);


                // This check repeats the outer SDK_INT < 20 condition, so inside this block the
                // buttons are always set to black.
                if (Build.VERSION.SDK_INT < Build.VERSION_CODES.KITKAT_WATCH) {
                    pbutton.setTextColor(Color.BLACK);
                    nobutton.setTextColor(Color.BLACK);
                    nutralbutton.setTextColor(Color.BLACK);
                } else {
                    pbutton.setTextColor(Color.WHITE);
                    nobutton.setTextColor(Color.WHITE);
                    nutralbutton.setTextColor(Color.WHITE);
                }
            }else
            {
                showPopupMenu(view);
            }

        }else if (view.getId() == R.id.textViewRepoemSayi)
        {
            // The repoem list opens only for a non-zero repoem count.
            if(!dataArrayKayitlar.get(i).getRepoemsayi().equals("0"))
            {
                AlertDialog.Builder builder = new AlertDialog.Builder(DiscoverNewSonrasi.this);
                LayoutInflater inflater = (LayoutInflater) getSystemService(LAYOUT_INFLATER_SERVICE);
                View v = inflater.inflate(R.layout.alert_begeni, null);
                lvForBegeni=v.findViewById(R.id.lvforbegeni);
                // Fields are filled before repoemlerAl(), which takes no arguments.
                send_kayitid_for_begenenler_al=dataArrayKayitlar.get(i).getHangisiir();
                prog=v.findViewById(R.id.progressBar2);
                prog.setVisibility(View.VISIBLE);
                repoemlerAl();

                builder.setPositiveButton(getText(R.string.tmm).toString(), new DialogInterface.OnClickListener() {
                    public void onClick(DialogInterface dialog, int id) {
                    }
                });
                builder.setView(v);
                AlertDialog alert=builder.create();


                alert.show();
                // Same night-mode styling, done after show() for the same reason.
                if (alert.getWindow() != null && nightMode.equals("1")) {  //arka planını da değiştirmek için
                    TypedValue typedValue = new TypedValue();
                    Resources.Theme theme = getTheme();
                    theme.resolveAttribute(R.attr.alertbackground, typedValue, true);
                    colorFromTheme = typedValue.data;
                    alert.getWindow().setBackgroundDrawable(new ColorDrawable(colorFromTheme));
                    Button pbutton = alert.getButton(DialogInterface.BUTTON_POSITIVE);
                    pbutton.setTextColor(Color.WHITE);
                }
            }

        } else if (view.getId() == R.id.textView12) {

            // The like list opens only for a non-zero like count.
            if(!dataArrayKayitlar.get(i).getKalp().equals("0") ){
                AlertDialog.Builder builder = new AlertDialog.Builder(DiscoverNewSonrasi.this);
                LayoutInflater inflater = (LayoutInflater) getSystemService(LAYOUT_INFLATER_SERVICE);
                View v = inflater.inflate(R.layout.alert_begeni, null);
                lvForBegeni=v.findViewById(R.id.lvforbegeni);
                // Fields are filled before begenenlerAl(), which takes no arguments.
                send_kayitid_for_begenenler_al=dataArrayKayitlar.get(i).getHangisiir();
                prog=v.findViewById(R.id.progressBar2);
                prog.setVisibility(View.VISIBLE);
                begenenlerAl();

                builder.setPositiveButton(getText(R.string.tmm).toString(), new DialogInterface.OnClickListener() {
                    public void onClick(DialogInterface dialog, int id) {
                    }
                });
                builder.setView(v);
                AlertDialog alert=builder.create();


                alert.show();
                // Styling after show(), as with the other dialogs, because the positive button
                // does not exist before then.
                if (alert.getWindow() != null && nightMode.equals("1")) {  //arka planını da değiştirmek için
                    TypedValue typedValue = new TypedValue();
                    Resources.Theme theme = getTheme();
                    theme.resolveAttribute(R.attr.alertbackground, typedValue, true);
                    colorFromTheme = typedValue.data;
                    alert.getWindow().setBackgroundDrawable(new ColorDrawable(colorFromTheme));
                    Button pbutton = alert.getButton(DialogInterface.BUTTON_POSITIVE);
                    pbutton.setTextColor(Color.WHITE);
                }

            }

        } else if (view.getId() == R.id.textViewRepoemleyen) {
            // name of the user who repoemed the entry: open that user's profile
            if(!dataArrayKayitlar.get(i).getRepoemid().equals(kisiid))
            {
                // Written with commit() before the profile activity is started.
                SharedPreferences.Editor editor = getSharedPreferences("profilneredengeciliyor", MODE_PRIVATE).edit();
                editor.putString("profilgecis", "discoverNew");
                editor.commit();
                Intent intent = new Intent(DiscoverNewSonrasi.this, KisiProfilYeni.class);
                intent.putExtra("kisi_id", dataArrayKayitlar.get(i).getRepoemid());
                intent.putExtra("kisi_isim", dataArrayKayitlar.get(i).getIsimnickiki());
                // Unlike the name tap above, this also passes konutip.
                intent.putExtra("konutip", gonderilenTip);
                intent.putExtra("etiket", etiket);
                startActivity(intent);
                finish();
            }

        } else if (view.getId() == R.id.imageView11) {
            // repoem: ask the server whether it was already repoemed, then confirm and send
            if(!dataArrayKayitlar.get(i).getkisifoto().equals(kisiid) && !dataArrayKayitlar.get(i).getRepoemstate().equals("1"))
            {
                // Repoem is refused for the user's own entry and for rows whose Repoemstate is
                // "1". The progress dialog stays up until the check request answers.
                mdPick = new MaterialDialog.Builder(DiscoverNewSonrasi.this).content(getText(R.string.lutfenbekleyin).toString()).widgetColorRes(R.color.colorPrimaryDark).progress(true, 0).show();
                if(dataArrayKayitlar.get(i).getSiirsoz().equals("0"))
                {
                    // First request: the server answers "1" if this user already repoemed the
                    // entry. Any other body opens the confirmation dialog.
                    StringRequest request = new StringRequest(Request.Method.POST, "https://www.poem-backend.example/telriza/repoemcheck.php", new com.android.volley.Response.Listener<String>() {
                        @Override
                        public void onResponse(String response) {
                            mdPick.dismiss();
                            // The answer is compared as a whole string. Any other body, including
                            // an empty one, counts as "not yet repoemed".
                            if (response.equals("1")) {
                                displayToast(getText(R.string.zatenrepoem).toString());
                            } else {
                                AlertDialog.Builder builder = new AlertDialog.Builder(DiscoverNewSonrasi.this);
                                LayoutInflater inflater = (LayoutInflater) getSystemService(LAYOUT_INFLATER_SERVICE);
                                View v = inflater.inflate(R.layout.repoemlensinmi, null);

                                builder.setNegativeButton(getText(R.string.i).toString(), new DialogInterface.OnClickListener() {
                                    public void onClick(DialogInterface dialog, int id) {
                                        // User cancelled the dialog
                                    }
                                });
                                builder.setPositiveButton(getText(R.string.tmm).toString(), new DialogInterface.OnClickListener() {
                                    public void onClick(DialogInterface dialog, int id) {
                                        // Connectivity is checked again at confirm time, since the
                                        // dialog may have stayed open for a while.
                                        Connected();
                                        if (isConnected) {
                                            mdPick = new MaterialDialog.Builder(DiscoverNewSonrasi.this).content(getText(R.string.lutfenbekleyin).toString()).widgetColorRes(R.color.colorPrimaryDark).progress(true, 0).show();
                                            StringRequest request2 = new StringRequest(Request.Method.POST, "https://www.poem-backend.example/telriza/repoemle.php", new com.android.volley.Response.Listener<String>() {
                                                @Override
                                                public void onResponse(String response) {
                                                    mdPick.dismiss();
                                                    // After a successful repoem the scroll tracking is
                                                    // reset to 0, because the list is cleared and
                                                    // reloaded from the start.
                                                    oldFirstVisibleItem = 0;
                                                    oldLastVisibleItem = 0;
                                                    // Any playing recording is stopped and the shared
                                                    // flag lowered before the rows it refers to are
                                                    // cleared.
                                                    if (isplaying) {
                                                        MainActivity.ikikeredinleme = "0";
                                                        stopPlaying();
                                                    }
                                                    // The adapter is told about the empty list before
                                                    // KayitlariAl refills it, so it never draws rows
                                                    // that are gone.
                                                    if (!dataArrayKayitlar.isEmpty()) {
                                                        dataArrayKayitlar.clear();
                                                        adapter.notifyDataSetChanged();
                                                    }
                                                    KayitlariAl();
                                                    displayToast(getText(R.string.repoemledinb).toString());
                                                }
                                            }, new com.android.volley.Response.ErrorListener() {
                                                @Override
                                                public void onErrorResponse(VolleyError error) {

                                                }
                                            }) {
                                                @Override
                                                protected Map<String, String> getParams() throws AuthFailureError {
                                                    Map<String, String> stringMap = new HashMap<>();
                                                    stringMap.put("kisi_id", kisiid);
                                                    // Volley calls getParams when it builds the request
                                                    // body, so row i is read at send time, not when the
                                                    // confirmation was tapped.
                                                    stringMap.put("other_user_id", dataArrayKayitlar.get(i).getkisifoto());
                                                    stringMap.put("hangi_siir", dataArrayKayitlar.get(i).getHangisiir());
                                                    stringMap.put("isim", kisiisim);
                                                    stringMap.put("token", usertoken);
                                                    return stringMap;
                                                }
                                            };

                                            request2.setRetryPolicy(new DefaultRetryPolicy(0, 1, 1f));
                                            MySingleton.getmInstance(DiscoverNewSonrasi.this).addToRequestque(request2);
                                        } else {
                                            displayToast(getText(R.string.noi).toString());
                                        }
                                    }
                                });
                                builder.setView(v);
                                AlertDialog alert = builder.create();
                                alert.show();
                                // Styled after show(). Both the positive and negative buttons
                                // exist here, because both were set on the builder.
                                if (alert.getWindow() != null && nightMode.equals("1")) {  //arka planını da değiştirmek için
                                    TypedValue typedValue = new TypedValue();
                                    Resources.Theme theme = getTheme();
                                    theme.resolveAttribute(R.attr.alertbackground, typedValue, true);
                                    colorFromTheme = typedValue.data;
                                    alert.getWindow().setBackgroundDrawable(new ColorDrawable(colorFromTheme));
                                    Button pbutton = alert.getButton(DialogInterface.BUTTON_POSITIVE);
                                    Button nobutton = alert.getButton(DialogInterface.BUTTON_NEGATIVE);
                                    pbutton.setTextColor(Color.WHITE);
                                    nobutton.setTextColor(Color.WHITE);
                                }
                            }
                        }
                    }, new com.android.volley.Response.ErrorListener() {
                        @Override
                        public void onErrorResponse(VolleyError error) {

                        }
                    }) {
                        @Override
                        protected Map<String, String> getParams() throws AuthFailureError {
                            Map<String, String> stringMap = new HashMap<>();
                            // The check request sends the user under "kisi_id_telriza", while the
                            // repoem request below uses "kisi_id". The keys differ per endpoint.
                            stringMap.put("kisi_id_telriza", kisiid);
                            stringMap.put("hangi_siir", dataArrayKayitlar.get(i).getHangisiir());
                            stringMap.put("token", usertoken);
                            return stringMap;
                        }
                    };

                    // DefaultRetryPolicy(0, 1, 1f): initial timeout 0 ms, at most one retry,
                    // backoff multiplier 1.
                    request.setRetryPolicy(new DefaultRetryPolicy(0, 1, 1f));
                    MySingleton.getmInstance(DiscoverNewSonrasi.this).addToRequestque(request);
                }else
                {
                    // Same check flow for entries whose Siirsoz is not "0". Only the toast texts
                    // and the repoem endpoint differ.
                    StringRequest request = new StringRequest(Request.Method.POST, "https://www.poem-backend.example/telriza/repoemcheck.php", new com.android.volley.Response.Listener<String>() {
                        @Override
                        public void onResponse(String response) {
                            mdPick.dismiss();
                            if (response.equals("1")) {
                                displayToast(getText(R.string.zatenrepoemsoz).toString());
                            } else {
                                AlertDialog.Builder builder = new AlertDialog.Builder(DiscoverNewSonrasi.this);
                                LayoutInflater inflater = (LayoutInflater) getSystemService(LAYOUT_INFLATER_SERVICE);
                                View v = inflater.inflate(R.layout.repoemlensinmi, null);

                                builder.setNegativeButton(getText(R.string.i).toString(), new DialogInterface.OnClickListener() {
                                    public void onClick(DialogInterface dialog, int id) {
                                        // User cancelled the dialog
                                    }
                                });
                                builder.setPositiveButton(getText(R.string.tmm).toString(), new DialogInterface.OnClickListener() {
                                    public void onClick(DialogInterface dialog, int id) {
                                        Connected();
                                        if (isConnected) {
                                            mdPick = new MaterialDialog.Builder(DiscoverNewSonrasi.this).content(getText(R.string.lutfenbekleyin).toString()).widgetColorRes(R.color.colorPrimaryDark).progress(true, 0).show();
                                            // The repoem request for this variant. On success the
                                            // list is reset and reloaded exactly as in the other
                                            // branch.
                                            StringRequest request2 = new StringRequest(Request.Method.POST, "https://www.poem-backend.example/telriza/repoemleG.php", new com.android.volley.Response.Listener<String>() {
                                                @Override
                                                public void onResponse(String response) {
                                                    mdPick.dismiss();
                                                    oldFirstVisibleItem = 0;
                                                    oldLastVisibleItem = 0;
                                                    if (isplaying) {
                                                        MainActivity.ikikeredinleme = "0";
                                                        stopPlaying();
                                                    }
                                                    if (!dataArrayKayitlar.isEmpty()) {
                                                        dataArrayKayitlar.clear();
                                                        adapter.notifyDataSetChanged();
                                                    }
                                                    KayitlariAl();
                                                    displayToast(getText(R.string.repoemledinbs).toString());
                                                }
                                            }, new com.android.volley.Response.ErrorListener() {
                                                @Override
                                                public void onErrorResponse(VolleyError error) {

                                                }
                                            }) {
                                                @Override
                                                protected Map<String, String> getParams() throws AuthFailureError {
                                                    Map<String, String> stringMap = new HashMap<>();
                                                    stringMap.put("kisi_id", kisiid);
                                                    stringMap.put("other_user_id", dataArrayKayitlar.get(i).getkisifoto());
                                                    stringMap.put("hangi_siir", dataArrayKayitlar.get(i).getHangisiir());
                                                    stringMap.put("isim", kisiisim);
                                                    stringMap.put("token", usertoken);
                                                    return stringMap;
                                                }
                                            };

                                            request2.setRetryPolicy(new DefaultRetryPolicy(0, 1, 1f));
                                            MySingleton.getmInstance(DiscoverNewSonrasi.this).addToRequestque(request2);
                                        } else {
                                            displayToast(getText(R.string.noi).toString());
                                        }
                                    }
                                });
                                builder.setView(v);
                                AlertDialog alert = builder.create();
                                alert.show();
                                if (alert.getWindow() != null && nightMode.equals("1")) {  //arka planını da değiştirmek için
                                    TypedValue typedValue = new TypedValue();
                                    Resources.Theme theme = getTheme();
                                    theme.resolveAttribute(R.attr.alertbackground, typedValue, true);
                                    colorFromTheme = typedValue.data;
                                    alert.getWindow().setBackgroundDrawable(new ColorDrawable(colorFromTheme));
                                    Button pbutton = alert.getButton(DialogInterface.BUTTON_POSITIVE);
                                    Button nobutton = alert.getButton(DialogInterface.BUTTON_NEGATIVE);
                                    pbutton.setTextColor(Color.WHITE);
                                    nobutton.setTextColor(Color.WHITE);
                                }
                            }
                        }
                    }, new com.android.volley.Response.ErrorListener() {
                        @Override
                        public void onErrorResponse(VolleyError error) {

                        }
                    }) {
                        @Override
                        protected Map<String, String> getParams() throws AuthFailureError {
                            Map<String, String> stringMap = new HashMap<>();
                            stringMap.put("kisi_id_telriza", kisiid);
                            stringMap.put("hangi_siir", dataArrayKayitlar.get(i).getHangisiir());
                            stringMap.put("token", usertoken);
                            return stringMap;
                        }
                    };

                    request.setRetryPolicy(new DefaultRetryPolicy(0, 1, 1f));
                    MySingleton.getmInstance(DiscoverNewSonrasi.this).addToRequestque(request);
                }
            }
        }
    }

/**
 * Screen that lists the discover entries for the label in etiket. Rows are numbered by rank, and
 * ad placeholder rows can be mixed in depending on reklamkontrol.
 */

    /**
     * Loads the discover list from the server, reads each entry from the returned JSON and adds it
     * to the list view. When ads are not turned off, empty ad rows are added before entries 2, 5 and 8.
     */
    private void KayitlariAl() {


        // Sent as a POST so the form fields from getParams below go in the request body.
        StringRequest stringRequest = new StringRequest(Request.Method.POST, "https://api.app.example/telriza/discoverNewSS.php", new Response.Listener<String>() {
            @Override
            public void onResponse(String response) {
                gelenlerJson = response;


                // gelenlerJson is assigned from the response just above. On this branch nothing is
                // parsed and only the progress bar is hidden.
                if (gelenlerJson == null){
                   pb.setVisibility(View.INVISIBLE);

                }
                else {
                    // A body of exactly "0" means the server found no records. The progress bar is
                    // hidden on every branch. Parsing still runs on "0", and new JSONObject("0")
                    // throws JSONException, which the catch swallows, so the list stays empty.
                    if(response.equals("0")){
                        // sqlden array boş tam kayıt gelemedi

                        pb.setVisibility(View.INVISIBLE);



                    }
                    else {

                        pb.setVisibility(View.INVISIBLE);


                    }

                    try {

                        // If any entry lacks one of the keys read below, getString throws
                        // JSONException and the loop stops at that entry. Rows added before it
                        // stay in the list, but the scroll position is never applied.
                        JSONObject jsonObject = new JSONObject(gelenlerJson);

                        // The server's list is read from the "telriza" key. If that key is missing,
                        // this throws JSONException and no rows are added.
                        gelenkayitlar = jsonObject.getJSONArray("telriza");
                        ranksayi = 1;

                        // An empty "telriza" array adds no rows at all, placeholders included,
                        // because placeholders are only added inside this loop.
                        for (int i = 0; i < gelenkayitlar.length(); i++) {

                            JSONObject jsonObject2 = gelenkayitlar.getJSONObject(i);

                            // These fields are overwritten on every pass. After the loop they hold
                            // the values of the last entry read.
                            kisi_id = jsonObject2.getString("kisi_id_telriza");
                            isim = jsonObject2.getString("kisi_isim");
                            isimnickiki = jsonObject2.getString("isim_nick_2");
                            hangisiir = jsonObject2.getString("hangi_siir");
                            hangiTip = jsonObject2.getString("siir_tip");
                            tiping = jsonObject2.getString("siir_tip_ing");
                            baslik = jsonObject2.getString("baslik");
                            siir = jsonObject2.getString("siir");
                            okuma = jsonObject2.getString("okuma");
                            cevap = jsonObject2.getString("cevap");
                            begeniForCard = jsonObject2.getString("begeni");
                            siiryolu = jsonObject2.getString("resimyolu");
                            baslikg = jsonObject2.getString("baslikg");
                            siirg = jsonObject2.getString("siirg");
                            saat = jsonObject2.getString("saat");
                            tuy = jsonObject2.getString("tuy");
                            begendimmi = jsonObject2.getString("begendimi");
                            okundumu = jsonObject2.getString("okundumu");
                            font = jsonObject2.getString("font");
                            renk = jsonObject2.getString("renk");
                            onecikmismi = jsonObject2.getString("ondemi");
                            favori = jsonObject2.getString("favori");
                            hediyeAktifMi = jsonObject2.getString("aktifmi");
                            hediyeid = jsonObject2.getString("hediye");
                            dinleme = jsonObject2.getString("dinleme");
                            kayityolu = jsonObject2.getString("kayityolu");
                            dinledimi = jsonObject2.getString("dinledimi");
                            premium = jsonObject2.getString("premium");
                            firstlabel = jsonObject2.getString("first_label");
                            secondlabel = jsonObject2.getString("second_label");
                            thirdlabel = jsonObject2.getString("third_label");
                            hikayeCheck = jsonObject2.getString("hikayeCheck");
                            videoCheck = jsonObject2.getString("videoCheck");
                            wallpaper = jsonObject2.getString("wallpaper_poem");
                            labeluser = jsonObject2.getString("label_user");
                            labeluserid = jsonObject2.getString("label_user_id");
                            repoemkisiid = jsonObject2.getString("repoem_kisi_id");
                            repoemsayi = jsonObject2.getString("repoem_sayi");
                            superlikecount = jsonObject2.getString("super_like");
                            issuperliked = jsonObject2.getString("is_super_liked");
                            feelstate = jsonObject2.getString("feel_state");
                            siirsoz = jsonObject2.getString("siirsoz");
                            destekci = jsonObject2.getString("destekci");


                                // Placeholder rows go in only when reklamkontrol is anything other
                                // than "1". Each one is added before the entry with the same array
                                // index, so the list positions shift. With ten entries,
                                // placeholders sit at list positions 2, 6 and 10, and entry 2
                                // moves to position 3.
                                if(!reklamkontrol.equals("1")){

                                    if(i == 2){

                                        // The placeholder row has empty text fields and "0" for
                                        // the flag fields, so it carries no entry data. Wallpaper
                                        // is set to "6" here, while real rows get wallpaper_poem
                                        // from the server. The blocks for index 5 and index 8
                                        // below are identical except for the index.
                                        prepare_data_kayitlar = new DiscoverNewSonrasiData();
                                        prepare_data_kayitlar.setTip("");
                                        prepare_data_kayitlar.setBaslik("");
                                        prepare_data_kayitlar.setSiir("");
                                        prepare_data_kayitlar.setKisiisim("");
                                        prepare_data_kayitlar.setIsimnickiki("");
                                        prepare_data_kayitlar.setOkuma("");
                                        prepare_data_kayitlar.setYorum("");
                                        prepare_data_kayitlar.setKalp("");
                                        prepare_data_kayitlar.setSiiryolu("");
                                        prepare_data_kayitlar.setBaslikgravity("");
                                        prepare_data_kayitlar.setSiirgravity("");
                                        prepare_data_kayitlar.setSaat("");
                                        prepare_data_kayitlar.setTuy("");
                                        prepare_data_kayitlar.setBegendimMi("");
                                        prepare_data_kayitlar.setkisifoto("");
                                        prepare_data_kayitlar.setHangisiir("");
                                        prepare_data_kayitlar.setGorulduMu("");
                                        prepare_data_kayitlar.setFont("");
                                        prepare_data_kayitlar.setRenk("");
                                        prepare_data_kayitlar.setOnecikma("");
                                        prepare_data_kayitlar.setFavori("");
                                        prepare_data_kayitlar.setHediyeaktifmi("");
                                        prepare_data_kayitlar.setHediyeid("");
                                        prepare_data_kayitlar.setDinliyorMu("");
                                        prepare_data_kayitlar.setDinleme("");
                                        prepare_data_kayitlar.setKayitYolu("");
                                        prepare_data_kayitlar.setDinledimi("");
                                        prepare_data_kayitlar.setPremium("");
                                        prepare_data_kayitlar.setFirstLabel("");
                                        prepare_data_kayitlar.setSecondLabel("");
                                        prepare_data_kayitlar.setThirdLabel("");
                                        prepare_data_kayitlar.setPstar("0");
                                        prepare_data_kayitlar.setIsStared("0");
                                        prepare_data_kayitlar.setYarismaid("0");
                                        prepare_data_kayitlar.setIsyarismasiir("0");
                                        prepare_data_kayitlar.setHikayeCheck("");
                                        prepare_data_kayitlar.setHikayeGorulduMu("0");
                                        prepare_data_kayitlar.setVideoCheck("");
                                        prepare_data_kayitlar.setVideoizleniyorMu("0");
                                        prepare_data_kayitlar.setWallpaper("6");
                                        prepare_data_kayitlar.setLabeluser("");
                                        prepare_data_kayitlar.setLabeluserid("");
                                        prepare_data_kayitlar.setRepoemid("");
                                        prepare_data_kayitlar.setRepoemstate("0");
                                        prepare_data_kayitlar.setRepoemsayi("");
                                        prepare_data_kayitlar.setRank("");
                                        prepare_data_kayitlar.setIsSuperLike("");
                                        prepare_data_kayitlar.setSuperLikeCount("");
                                        prepare_data_kayitlar.setFeelState("");
                                        prepare_data_kayitlar.setSiirsoz("");
                                        prepare_data_kayitlar.setDestekci("");
                                        dataArrayKayitlar.add((prepare_data_kayitlar));

                                        // A new adapter is built over the same dataArrayKayitlar
                                        // and set on the list after every row is added,
                                        // placeholders included. After the last row, the view
                                        // shows the full list.
                                        adapter = new DiscoverNewForAdapter( DiscoverNewSonrasi.this , dataArrayKayitlar);

                                        listView.setAdapter(adapter);

                                    }

                                    if(i == 5){

                                        prepare_data_kayitlar = new DiscoverNewSonrasiData();
                                        prepare_data_kayitlar.setTip("");
                                        prepare_data_kayitlar.setBaslik("");
                                        prepare_data_kayitlar.setSiir("");
                                        prepare_data_kayitlar.setKisiisim("");
                                        prepare_data_kayitlar.setIsimnickiki("");
                                        prepare_data_kayitlar.setOkuma("");
                                        prepare_data_kayitlar.setYorum("");
                                        prepare_data_kayitlar.setKalp("");
                                        prepare_data_kayitlar.setSiiryolu("");
                                        prepare_data_kayitlar.setBaslikgravity("");
                                        prepare_data_kayitlar.setSiirgravity("");
                                        prepare_data_kayitlar.setSaat("");
                                        prepare_data_kayitlar.setTuy("");
                                        prepare_data_kayitlar.setBegendimMi("");
                                        prepare_data_kayitlar.setkisifoto("");
                                        prepare_data_kayitlar.setHangisiir("");
                                        prepare_data_kayitlar.setGorulduMu("");
                                        prepare_data_kayitlar.setFont("");
                                        prepare_data_kayitlar.setRenk("");
                                        prepare_data_kayitlar.setOnecikma("");
                                        prepare_data_kayitlar.setFavori("");
                                        prepare_data_kayitlar.setHediyeaktifmi("");
                                        prepare_data_kayitlar.setHediyeid("");
                                        prepare_data_kayitlar.setDinliyorMu("");
                                        prepare_data_kayitlar.setDinleme("");
                                        prepare_data_kayitlar.setKayitYolu("");
                                        prepare_data_kayitlar.setDinledimi("");
                                        prepare_data_kayitlar.setPremium("");
                                        prepare_data_kayitlar.setFirstLabel("");
                                        prepare_data_kayitlar.setSecondLabel("");
                                        prepare_data_kayitlar.setThirdLabel("");
                                        prepare_data_kayitlar.setPstar("0");
                                        prepare_data_kayitlar.setIsStared("0");
                                        prepare_data_kayitlar.setYarismaid("0");
                                        prepare_data_kayitlar.setIsyarismasiir("0");
                                        prepare_data_kayitlar.setHikayeCheck("");
                                        prepare_data_kayitlar.setHikayeGorulduMu("0");
                                        prepare_data_kayitlar.setVideoCheck("");
                                        prepare_data_kayitlar.setVideoizleniyorMu("0");
                                        prepare_data_kayitlar.setWallpaper("6");
                                        prepare_data_kayitlar.setLabeluser("");
                                        prepare_data_kayitlar.setLabeluserid("");
                                        prepare_data_kayitlar.setRepoemid("");
                                        prepare_data_kayitlar.setRepoemstate("0");
                                        prepare_data_kayitlar.setRepoemsayi("");
                                        prepare_data_kayitlar.setRank("");
                                        prepare_data_kayitlar.setIsSuperLike("");
                                        prepare_data_kayitlar.setSuperLikeCount("");
                                        prepare_data_kayitlar.setFeelState("");
                                        prepare_data_kayitlar.setSiirsoz("");
                                        prepare_data_kayitlar.setDestekci("");
                                        dataArrayKayitlar.add((prepare_data_kayitlar));

                                        adapter = new DiscoverNewForAdapter( DiscoverNewSonrasi.this , dataArrayKayitlar);

                                        listView.setAdapter(adapter);

                                    }
                                    if(i == 8){

                                        prepare_data_kayitlar = new DiscoverNewSonrasiData();
                                        prepare_data_kayitlar.setTip("");
                                        prepare_data_kayitlar.setBaslik("");
                                        prepare_data_kayitlar.setSiir("");
                                        prepare_data_kayitlar.setKisiisim("");
                                        prepare_data_kayitlar.setIsimnickiki("");
                                        prepare_data_kayitlar.setOkuma("");
                                        prepare_data_kayitlar.setYorum("");
                                        prepare_data_kayitlar.setKalp("");
                                        prepare_data_kayitlar.setSiiryolu("");
                                        prepare_data_kayitlar.setBaslikgravity("");
                                        prepare_data_kayitlar.setSiirgravity("");
                                        prepare_data_kayitlar.setSaat("");
                                        prepare_data_kayitlar.setTuy("");
                                        prepare_data_kayitlar.setBegendimMi("");
                                        prepare_data_kayitlar.setkisifoto("");
                                        prepare_data_kayitlar.setHangisiir("");
                                        prepare_data_kayitlar.setGorulduMu("");
                                        prepare_data_kayitlar.setFont("");
                                        prepare_data_kayitlar.setRenk("");
                                        prepare_data_kayitlar.setOnecikma("");
                                        prepare_data_kayitlar.setFavori("");
                                        prepare_data_kayitlar.setHediyeaktifmi("");
                                        prepare_data_kayitlar.setHediyeid("");
                                        prepare_data_kayitlar.setDinliyorMu("");
                                        prepare_data_kayitlar.setDinleme("");
                                        prepare_data_kayitlar.setKayitYolu("");
                                        prepare_data_kayitlar.setDinledimi("");
                                        prepare_data_kayitlar.setPremium("");
                                        prepare_data_kayitlar.setFirstLabel("");
                                        prepare_data_kayitlar.setSecondLabel("");
                                        prepare_data_kayitlar.setThirdLabel("");
                                        prepare_data_kayitlar.setPstar("0");
                                        prepare_data_kayitlar.setIsStared("0");
                                        prepare_data_kayitlar.setYarismaid("0");
                                        prepare_data_kayitlar.setIsyarismasiir("0");
                                        prepare_data_kayitlar.setHikayeCheck("");
                                        prepare_data_kayitlar.setHikayeGorulduMu("0");
                                        prepare_data_kayitlar.setVideoCheck("");
                                        prepare_data_kayitlar.setVideoizleniyorMu("0");
                                        prepare_data_kayitlar.setWallpaper("6");
                                        prepare_data_kayitlar.setLabeluser("");
                                        prepare_data_kayitlar.setLabeluserid("");
                                        prepare_data_kayitlar.setRepoemid("");
                                        prepare_data_kayitlar.setRepoemstate("0");
                                        prepare_data_kayitlar.setRepoemsayi("");
                                        prepare_data_kayitlar.setRank("");
                                        prepare_data_kayitlar.setIsSuperLike("");
                                        prepare_data_kayitlar.setSuperLikeCount("");
                                        prepare_data_kayitlar.setFeelState("");
                                        prepare_data_kayitlar.setSiirsoz("");
                                        prepare_data_kayitlar.setDestekci("");
                                        dataArrayKayitlar.add((prepare_data_kayitlar));

                                        adapter = new DiscoverNewForAdapter( DiscoverNewSonrasi.this , dataArrayKayitlar);

                                        listView.setAdapter(adapter);

                                    }

                                }


                                prepare_data_kayitlar = new DiscoverNewSonrasiData();


                                // When ingmi is "ing", the type label comes from siir_tip_ing;
                                // otherwise it comes from siir_tip. Any other value of ingmi,
                                // including an empty one, falls to siir_tip.
                                if(ingmi.equals("ing")){

                                    prepare_data_kayitlar.setTip(tiping);
                                }
                                else {
                                    prepare_data_kayitlar.setTip(hangiTip);


                                }

                                prepare_data_kayitlar.setBaslik(baslik);
                                prepare_data_kayitlar.setSiir(siir);
                                prepare_data_kayitlar.setKisiisim(isim);
                                prepare_data_kayitlar.setIsimnickiki(isimnickiki);
                                prepare_data_kayitlar.setOkuma(okuma);
                                prepare_data_kayitlar.setYorum(cevap);
                                prepare_data_kayitlar.setKalp(begeniForCard);
                                prepare_data_kayitlar.setSiiryolu(siiryolu);
                                prepare_data_kayitlar.setBaslikgravity(baslikg);
                                prepare_data_kayitlar.setSiirgravity(siirg);
                                prepare_data_kayitlar.setSaat(saat);
                                prepare_data_kayitlar.setTuy(tuy);
                                prepare_data_kayitlar.setBegendimMi(begendimmi);
                                // The setkisifoto value is the entry's kisi_id_telriza, not a
                                // separate field from the response.
                                prepare_data_kayitlar.setkisifoto(kisi_id);
                                prepare_data_kayitlar.setHangisiir(hangisiir);
                                prepare_data_kayitlar.setGorulduMu(okundumu);
                                prepare_data_kayitlar.setFont(font);
                                prepare_data_kayitlar.setRenk(renk);
                                prepare_data_kayitlar.setOnecikma(onecikmismi);
                                prepare_data_kayitlar.setFavori(favori);
                                prepare_data_kayitlar.setHediyeaktifmi(hediyeAktifMi);
                                prepare_data_kayitlar.setHediyeid(hediyeid);
                                // This value always comes from the local string resource
                                // R.string.dinle, never from the response.
                                prepare_data_kayitlar.setDinliyorMu(getText(R.string.dinle).toString());
                                prepare_data_kayitlar.setDinleme(dinleme);
                                prepare_data_kayitlar.setKayitYolu(kayityolu);
                                prepare_data_kayitlar.setDinledimi(dinledimi);
                                prepare_data_kayitlar.setPremium(premium);
                                prepare_data_kayitlar.setFirstLabel(firstlabel);
                                prepare_data_kayitlar.setSecondLabel(secondlabel);
                                prepare_data_kayitlar.setThirdLabel(thirdlabel);
                                // Pstar, IsStared, Yarismaid and Isyarismasiir are always "0" for
                                // rows from this endpoint. The same is true of HikayeGorulduMu and
                                // VideoizleniyorMu below.
                                prepare_data_kayitlar.setPstar("0");
                                prepare_data_kayitlar.setIsStared("0");
                                prepare_data_kayitlar.setYarismaid("0");
                                prepare_data_kayitlar.setIsyarismasiir("0");
                                prepare_data_kayitlar.setHikayeCheck(hikayeCheck);
                                prepare_data_kayitlar.setHikayeGorulduMu("0");
                                prepare_data_kayitlar.setVideoCheck(videoCheck);
                                prepare_data_kayitlar.setVideoizleniyorMu("0");
                                prepare_data_kayitlar.setWallpaper(wallpaper);
                                prepare_data_kayitlar.setLabeluser(labeluser);
                                prepare_data_kayitlar.setLabeluserid(labeluserid);
                                prepare_data_kayitlar.setRepoemid(repoemkisiid);

                                // Repoem state is "0" when repoem_kisi_id is "0". It is "1" when
                                // repoem_kisi_id equals the current user's kisiid, and "2" for any
                                // other id. A null kisiid never matches, so that case falls to
                                // "2".
                                if(repoemkisiid.equals("0")){

                                    prepare_data_kayitlar.setRepoemstate("0");

                                }
                                else {

                                    if(repoemkisiid.equals(kisiid)){


                                        prepare_data_kayitlar.setRepoemstate("1");


                                    }
                                    else {

                                        prepare_data_kayitlar.setRepoemstate("2");


                                    }

                                }

                                prepare_data_kayitlar.setRepoemsayi(repoemsayi);
                                // Rank is the display position among real entries, written as "#"
                                // plus the counter. The first entry gets "#1" and the fifth gets
                                // "#5".
                                prepare_data_kayitlar.setRank("#" + ranksayi);
                                prepare_data_kayitlar.setIsSuperLike(issuperliked);
                                prepare_data_kayitlar.setSuperLikeCount(superlikecount);
                                prepare_data_kayitlar.setFeelState(feelstate);
                                prepare_data_kayitlar.setSiirsoz(siirsoz);
                                prepare_data_kayitlar.setDestekci(destekci);
                                dataArrayKayitlar.add((prepare_data_kayitlar));


                                adapter = new DiscoverNewForAdapter( DiscoverNewSonrasi.this , dataArrayKayitlar);

                                listView.setAdapter(adapter);

                                // ranksayi grows only for real entries, never for placeholders, so
                                // the rank labels stay consecutive. In the list above, entry 2
                                // shows "#3" even though a placeholder comes before it.
                                ranksayi = ranksayi + 1;

                        }

                        Intent intent = getIntent();
                        // The "scroll" extra is a list position, and that position counts
                        // placeholder rows as well as entries. It must be a decimal integer
                        // string. Integer.parseInt throws NumberFormatException for anything else,
                        // and the catch below only handles JSONException.
                        String scrollspot = intent.getStringExtra("scroll");
                        if(scrollspot!= null){

                            listView.setSelection(Integer.parseInt(scrollspot));
                        }

                    } catch (JSONException e) {
                        e.printStackTrace();
                    }
                }

            }
        }, new Response.ErrorListener() {
            @Override
            public void onErrorResponse(VolleyError error) {
                pb.setVisibility(View.INVISIBLE);
                displayToast(getText(R.string.noi).toString());
            }
        })

        {

            @Override
            protected Map<String, String> getParams() throws AuthFailureError {

                // The request is sent as form fields: kisi_id_telriza from kisiid, token from
                // usertoken, and label from etiket. These fields must be set before the request is
                // queued, because getParams reads them when the request goes out.
                Map<String,String> parametreler = new HashMap<String,String>();
                parametreler.put("kisi_id_telriza",kisiid);
                parametreler.put("token",usertoken);
                parametreler.put("label",etiket);
                return parametreler;
            }
        };
        // The request goes on the shared queue from MySingleton. Volley delivers onResponse on the
        // main thread, which is why the handler can touch the list view and progress bar directly.
        MySingleton.getmInstance(DiscoverNewSonrasi.this).addToRequestque(stringRequest);



    }
    private void begenenlerAl(){
        StringRequest stringRequest = new StringRequest(Request.Method.POST, "https://www.poemserver.example/telriza/BegenenlerAlG.php",
                new com.android.volley.Response.Listener<String>() {
                    @Override
                    public void onResponse(String response) {

                        gelenlerJsonForBegenenler = response;


                        if(gelenlerJsonForBegenenler!=null) {

                            try {

                                JSONObject jsonObject1 = new JSONObject(gelenlerJsonForBegenenler);
                                // A missing "telrizaBegenenler" key throws and is caught below, so
                                // the list and progress bar are left as they were.
                                gelenkayitlarForBegenenler = jsonObject1.getJSONArray("telrizaBegenenler");
                                // A fresh list on each response, so a repeated request replaces
                                // the likers instead of appending to them.
                                dataArrayForBegeniler=new ArrayList<>();

                                for (int i = 0; i < gelenkayitlarForBegenenler.length(); i++) {

                                    JSONObject jsonObject2 = gelenkayitlarForBegenenler.getJSONObject(i);

                                    // Both fields are required; one entry without them throws and
                                    // drops the whole list, not just that row.
                                    gelen_begenen_kisi_id= jsonObject2.getString("kisi_id_begenen");

                                    begenen_isim = jsonObject2.getString("kisi_isim_begenen");

                                    prepare_begeniler= new BegenilerData();
                                    prepare_begeniler.setKisiidforfoto(gelen_begenen_kisi_id);
                                    prepare_begeniler.setIsim(begenen_isim);
                                    dataArrayForBegeniler.add (prepare_begeniler);


                                }//for sonu

                                lvForBegeni.setAdapter(new BegenilerForAdapter(DiscoverNewSonrasi.this, dataArrayForBegeniler));
                                // The progress bar is hidden only here, after a full successful
                                // parse.
                                prog.setVisibility(View.GONE);







                            } catch (JSONException e) {
                                e.printStackTrace();
                            }
                        }//null degilse














                    }
                }, new com.android.volley.Response.ErrorListener() {
            @Override
            public void onErrorResponse(VolleyError error) {
            }
        }
        ){
            @Override
            protected Map<String, String> getParams() throws AuthFailureError {
                // Volley builds these when the request is sent, so the fields are read then, not
                // when it is queued; kisiid, the item id and usertoken must be set by that time.
                Map<String,String> params = new HashMap<String, String>();
                params.put("kisi_id_telriza",kisiid);
                params.put("hangi_siir",send_kayitid_for_begenenler_al);
                params.put("token",usertoken);
                return params;
            }
        };
        MySingleton.getmInstance(DiscoverNewSonrasi.this).addToRequestque(stringRequest);

    }
    /**
     * Same parameters as sendBegeni, sent to a different endpoint.
     */
    private void sendBegeniSoz(){
        final String hangiSiir = sendBegeniHangiKayit;
        final String sahipId = karsitarafidfortoplambegeniartir;
        StringRequest stringRequest = new StringRequest(Request.Method.POST, "https://www.poemserver.example/telriza/BegenGSoz.php",
                new Response.Listener<String>() {
                    @Override
                    public void onResponse(String response) {


                    }
                }, new Response.ErrorListener() {
            @Override
            public void onErrorResponse(VolleyError error) {
            }
        }
        ){
            @Override
            protected Map<String, String> getParams() throws AuthFailureError {
                Map<String,String> params = new HashMap<String, String>();
                params.put("kisi_id_telriza",kisiid);
                params.put("hangi_siir",hangiSiir);
                params.put("toplam_begeni_icin_kisiidal",sahipId);
                params.put("token",usertoken);
                return params;
            }
        };
        // Timeout 0 ms, one retry, backoff multiplier 1. A retry sends the same POST again, so the
        // server can receive the like twice.
        stringRequest.setRetryPolicy(new DefaultRetryPolicy(0, 1,
                1f));

        MySingleton.getmInstance(DiscoverNewSonrasi.this).addToRequestque(stringRequest);

    }
    private void sendBegeni(){
        final String hangiSiir = sendBegeniHangiKayit;
        final String sahipId = karsitarafidfortoplambegeniartir;
        StringRequest stringRequest33 = new StringRequest(Request.Method.POST, "https://www.poemserver.example/telriza/BegenG.php",
                new Response.Listener<String>() {
                    @Override
                    public void onResponse(String response) {



                    }
                }, new Response.ErrorListener() {
            @Override
            public void onErrorResponse(VolleyError error) {
            }
        }
        ){
            @Override
            protected Map<String, String> getParams() throws AuthFailureError {
                Map<String,String> params = new HashMap<String, String>();
                params.put("kisi_id_telriza",kisiid);
                params.put("hangi_siir",hangiSiir);
                params.put("toplam_begeni_icin_kisiidal",sahipId);
                params.put("token",usertoken);
                return params;
            }
        };
        stringRequest33.setRetryPolicy(new DefaultRetryPolicy(0, 1,
                1f));

        MySingleton.getmInstance(DiscoverNewSonrasi.this).addToRequestque(stringRequest33);

    }
    /**
     * The endpoint takes the user id under "kisi_id", not "kisi_id_telriza" as the like endpoints
     * do.
     */
    private void dinlemeYolla(final String hangi_sarki){
        StringRequest stringRequest = new StringRequest(Request.Method.POST, "https://www.poemserver.example/telriza/telrizaDinlemeEkleG.php",
                new Response.Listener<String>() {
                    @Override
                    public void onResponse(String response) {

                    }
                }, new Response.ErrorListener() {
            @Override
            public void onErrorResponse(VolleyError error) {


            }
        }
        ){
            @Override
            protected Map<String, String> getParams() throws AuthFailureError {
                Map<String,String> params = new HashMap<String, String>();
                params.put("kisi_id",kisiid);
                params.put("hangi_siir",hangi_sarki);
                params.put("token",usertoken);

                return params;
            }
        };
        MySingleton.getmInstance(DiscoverNewSonrasi.this).addToRequestque(stringRequest);


    }
    /**
     * Moves the view up by distance at once, and returns an animator that slides it back to
     * translationY 0. For distance 200 it starts 200 px above its place. The caller must start the
     * animator. A null listener is allowed.
     */
    public static ObjectAnimator createTopDownAnimation(View v, AnimatorListenerAdapter listener, float distance) {
        v.setTranslationY(-distance);

        ObjectAnimator enterAnim = ObjectAnimator.ofFloat(v, "translationY", 0f);

        enterAnim.removeAllListeners();
        if (listener != null) {
            enterAnim.addListener(listener);
        }

        return enterAnim;
    }
    /**
     * Shows a profile dialog for the tapped person. kisi_id_foto must not be null, because equals
     * is called on it.
     */
    public void profilFotoGoster(View v,final String kisi_id_foto,final String kisi_isim){
        // Runs before the click guard, so the keyboard is hidden even when the tap is ignored.
        hideKeyboard(this);
        // A tap within 500 ms of the last accepted one is dropped, which stops double dialogs.
        if (SystemClock.elapsedRealtime() - lastClickTime < DOUBLE_CLICK_TIME_DELTA){
            return;
        }
        lastClickTime = SystemClock.elapsedRealtime();
        android.app.AlertDialog.Builder dialogBuilder = new android.app.AlertDialog.Builder(DiscoverNewSonrasi.this);
        LayoutInflater inflater = (LayoutInflater) this.getSystemService( Context.LAYOUT_INFLATER_SERVICE );
        final View dialogView = inflater.inflate(R.layout.kisi_profil_alert, null);
        foto=dialogView.findViewById(R.id.imageView3);
        // Both caches are skipped, so the photo is fetched again on every open and a changed photo
        // shows at once. It is cropped to 496x496.
        Picasso.with(this)
                .load("https://www.poemserver.example/telriza/telrizaProfilPhotos/" + kisi_id_foto + "/" + kisi_id_foto + ".jpg")
                .placeholder(R.drawable.eses)
                .centerCrop().resize(496,496)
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
        // The profile and gift buttons are only added when the tapped person is not the current
        // user.
        if(!kisi_id_foto.equals(kisiid)) {
            dialogBuilder.setNeutralButton(getText(R.string.profil).toString(), new DialogInterface.OnClickListener() {

                public void onClick(DialogInterface dialog, int whichButton) {

                    SharedPreferences settingss = getSharedPreferences("profilneredengeciliyor", MODE_PRIVATE);

                    SharedPreferences.Editor editor = settingss.edit();
                    // Records that the profile was opened from this screen. commit writes it
                    // before the next activity starts and can read it.
                    editor.putString("profilgecis", "discoverNew");
                    editor.commit();
                    Intent i = new Intent(DiscoverNewSonrasi.this, KisiProfilYeni.class);
                    i.putExtra("kisi_id", kisi_id_foto);
                    i.putExtra("kisi_isim", kisi_isim);
                    i.putExtra("konutip", gonderilenTip);
                    i.putExtra("etiket", etiket);
                    startActivity(i);
                    // This screen is closed, so going back from the profile does not return here.
                    finish();

                }
            });

            dialogBuilder.setPositiveButton(getText(R.string.sendgift).toString(), new DialogInterface.OnClickListener() {
                public void onClick(DialogInterface dialog, int whichButton) {


                    Intent i = new Intent(DiscoverNewSonrasi.this, TelrizaStoreGifts.class);
                    i.putExtra("kisigidenid", kisi_id_foto);
                    startActivity(i);
                    finish();
                }
            });
        }

        dialogBuilder.setNegativeButton(getText(R.string.kpt).toString(), new DialogInterface.OnClickListener() {
            public void onClick(DialogInterface dialog, int whichButton) {

            }
        });

        dialogBuilder.setView(dialogView);
        android.app.AlertDialog alertDialog = dialogBuilder.create();
        alertDialog.show();
        // nightMode must not be null. The buttons are read after show(), because AlertDialog
        // creates them there.
        if (alertDialog.getWindow() != null && nightMode.equals("1")) {
            TypedValue typedValue = new TypedValue();
            Resources.Theme theme = getTheme();
            theme.resolveAttribute(R.attr.alertbackground, typedValue, true);
            // Stored in a field, so each open of the dialog overwrites it.
            colorFromTheme=typedValue.data;
            alertDialog.getWindow().setBackgroundDrawable(new ColorDrawable(colorFromTheme));
            Button b1=alertDialog.getButton(DialogInterface.BUTTON_POSITIVE);
            Button b2=alertDialog.getButton(DialogInterface.BUTTON_NEGATIVE);
            Button b3=alertDialog.getButton(DialogInterface.BUTTON_NEUTRAL);
            // Below API 20 the button text is black, and from 20 on it is white.
            if (Build.VERSION.SDK_INT< Build.VERSION_CODES.KITKAT_WATCH) {
                b1.setTextColor(Color.BLACK);
                b2.setTextColor(Color.BLACK);
                b3.setTextColor(Color.BLACK);



            } else {
                b1.setTextColor(Color.WHITE);
                b2.setTextColor(Color.WHITE);
                b3.setTextColor(Color.WHITE);

            }
        }


    }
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
 * Activity that handles list item clicks and rewarded video ad callbacks. It keeps the row data in
 * dataArrayKayitlar and shows it through adapter.
 */

    /**
     * Marks the item at position as seen and stops any video playing in another row. position must
     * be a valid index of dataArrayKayitlar, and posForVideoStop must be a valid index or 500, or
     * get() throws.
     */
    public void onEnter(int position)
    {

        // Only positions above 4 are throttled. For example, clicks on 6 and then 7 within 1000 ms
        // drop the second one, while clicks on 2 and 3 are both handled.
        if(position>4)
        {
            // elapsedRealtime() is monotonic, so changes to the wall clock cannot open or close
            // this window.
            if (SystemClock.elapsedRealtime() - lastClickTime < 1000)
            {
                return;
            }
            // The timestamp moves only when a click gets through, so dropped clicks do not extend
            // the wait.
            lastClickTime = SystemClock.elapsedRealtime();
        }


        if(posForVideoStop!=500)
        {
            preventDublicateVideoPlay="0";
            // Each row is replaced with a fresh DiscoverNewSonrasiData, and every field is copied
            // by hand. A field added to that class must also be copied here and in the block
            // below, or it falls back to its default on every click.
            prepare_data_kayitlar=new DiscoverNewSonrasiData();
            prepare_data_kayitlar.setSiiryolu(dataArrayKayitlar.get(posForVideoStop).getSiirYolu());
            prepare_data_kayitlar.setTip(dataArrayKayitlar.get(posForVideoStop).getTip());
            prepare_data_kayitlar.setBaslik(dataArrayKayitlar.get(posForVideoStop).getBaslik());
            prepare_data_kayitlar.setKisiisim(dataArrayKayitlar.get(posForVideoStop).getKisiisim());
            prepare_data_kayitlar.setSiir(dataArrayKayitlar.get(posForVideoStop).getSiir());
            prepare_data_kayitlar.setOkuma(dataArrayKayitlar.get(posForVideoStop).getOkuma());
            prepare_data_kayitlar.setYorum(dataArrayKayitlar.get(posForVideoStop).getYorum());
            prepare_data_kayitlar.setKalp(dataArrayKayitlar.get(posForVideoStop).getKalp());
            prepare_data_kayitlar.setkisifoto(dataArrayKayitlar.get(posForVideoStop).getkisifoto());
            prepare_data_kayitlar.setHangisiir(dataArrayKayitlar.get(posForVideoStop).getHangisiir());
            prepare_data_kayitlar.setBaslikgravity(dataArrayKayitlar.get(posForVideoStop).getBaslikgravity());
            prepare_data_kayitlar.setSiirgravity(dataArrayKayitlar.get(posForVideoStop).getSiirgravity());
            prepare_data_kayitlar.setSaat(dataArrayKayitlar.get(posForVideoStop).getSaat());
            prepare_data_kayitlar.setTuy(dataArrayKayitlar.get(posForVideoStop).getTuy());
            prepare_data_kayitlar.setBegendimMi(dataArrayKayitlar.get(posForVideoStop).getBegendimMi());
            prepare_data_kayitlar.setGorulduMu(dataArrayKayitlar.get(posForVideoStop).getGorulduMu());
            prepare_data_kayitlar.setFont(dataArrayKayitlar.get(posForVideoStop).getFont());
            prepare_data_kayitlar.setRenk(dataArrayKayitlar.get(posForVideoStop).getRenk());
            prepare_data_kayitlar.setOnecikma(dataArrayKayitlar.get(posForVideoStop).getOnecikma());
            prepare_data_kayitlar.setFavori(dataArrayKayitlar.get(posForVideoStop).getFavori());
            prepare_data_kayitlar.setHediyeaktifmi(dataArrayKayitlar.get(posForVideoStop).getHediyeaktifmi());
            prepare_data_kayitlar.setHediyeid(dataArrayKayitlar.get(posForVideoStop).getHediyeid());
            prepare_data_kayitlar.setDinliyorMu(dataArrayKayitlar.get(posForVideoStop).getDinliyorMu());
            prepare_data_kayitlar.setDinleme(dataArrayKayitlar.get(posForVideoStop).getDinleme());
            prepare_data_kayitlar.setKayitYolu(dataArrayKayitlar.get(posForVideoStop).getKayitYolu());
            prepare_data_kayitlar.setDinledimi(dataArrayKayitlar.get(posForVideoStop).getDinledimi());
            prepare_data_kayitlar.setPremium(dataArrayKayitlar.get(posForVideoStop).getPremium());
            prepare_data_kayitlar.setFirstLabel(dataArrayKayitlar.get(posForVideoStop).getFirstLabel());
            prepare_data_kayitlar.setSecondLabel(dataArrayKayitlar.get(posForVideoStop).getSecondLabel());
            prepare_data_kayitlar.setThirdLabel(dataArrayKayitlar.get(posForVideoStop).getThirdLabel());
            prepare_data_kayitlar.setPstar(dataArrayKayitlar.get(posForVideoStop).getPstar());
            prepare_data_kayitlar.setIsStared(dataArrayKayitlar.get(posForVideoStop).getIsStared());
            prepare_data_kayitlar.setYarismaid(dataArrayKayitlar.get(posForVideoStop).getYarismaid());
            prepare_data_kayitlar.setIsyarismasiir(dataArrayKayitlar.get(posForVideoStop).getIsyarismasiir());
            prepare_data_kayitlar.setHikayeCheck(dataArrayKayitlar.get(posForVideoStop).getHikayeCheck());
            prepare_data_kayitlar.setHikayeGorulduMu(dataArrayKayitlar.get(posForVideoStop).getHikayeGorulduMu());
            prepare_data_kayitlar.setVideoCheck(dataArrayKayitlar.get(posForVideoStop).getVideoCheck());
            // This is the only field that changes in this copy. "durdur" is written into the row
            // that was marked as playing.
            prepare_data_kayitlar.setVideoizleniyorMu("durdur");
            prepare_data_kayitlar.setWallpaper(dataArrayKayitlar.get(posForVideoStop).getWallpaper());
            prepare_data_kayitlar.setLabeluser(dataArrayKayitlar.get(posForVideoStop).getLabeluser());
            prepare_data_kayitlar.setLabeluserid(dataArrayKayitlar.get(posForVideoStop).getLabeluserid());
            prepare_data_kayitlar.setIsimnickiki(dataArrayKayitlar.get(posForVideoStop).getIsimnickiki());
            prepare_data_kayitlar.setRepoemid(dataArrayKayitlar.get(posForVideoStop).getRepoemid());
            prepare_data_kayitlar.setRepoemstate(dataArrayKayitlar.get(posForVideoStop).getRepoemstate());
            prepare_data_kayitlar.setRepoemsayi(dataArrayKayitlar.get(posForVideoStop).getRepoemsayi());
            prepare_data_kayitlar.setRank(dataArrayKayitlar.get(posForVideoStop).getRank());
            prepare_data_kayitlar.setSuperLikeCount(dataArrayKayitlar.get(posForVideoStop).getSuperLikeCount());
            prepare_data_kayitlar.setIsSuperLike(dataArrayKayitlar.get(posForVideoStop).getIsSuperLike());
            prepare_data_kayitlar.setFeelState(dataArrayKayitlar.get(posForVideoStop).getFeelState());
            prepare_data_kayitlar.setSiirsoz(dataArrayKayitlar.get(posForVideoStop).getSiirsoz());
            prepare_data_kayitlar.setDestekci(dataArrayKayitlar.get(posForVideoStop).getDestekci());
            // The new object must be stored back into the list before notifyDataSetChanged(),
            // because the adapter reads rows from this list.
            dataArrayKayitlar.set(posForVideoStop, prepare_data_kayitlar);
            adapter.notifyDataSetChanged();

            // Resetting the marker after the swap means the stop runs once per playing row, not on
            // every later click.
            posForVideoStop=500;
        }

        // Only rows still marked "0" are copied with "1" and reported, so each row sends at most
        // one request while it stays in this list.
        if(dataArrayKayitlar.get(position).getGorulduMu().equals("0"))
        {
            prepare_data_kayitlar = new DiscoverNewSonrasiData();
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
            // The flag is set locally before the request is sent, so a repeat click does not send
            // a second request while the first is still in flight.
            prepare_data_kayitlar.setGorulduMu("1");
            prepare_data_kayitlar.setFont(dataArrayKayitlar.get(position).getFont());
            prepare_data_kayitlar.setRenk(dataArrayKayitlar.get(position).getRenk());
            prepare_data_kayitlar.setOnecikma(dataArrayKayitlar.get(position).getOnecikma());
            prepare_data_kayitlar.setFavori(dataArrayKayitlar.get(position).getFavori());
            prepare_data_kayitlar.setHediyeaktifmi(dataArrayKayitlar.get(position).getHediyeaktifmi());
            prepare_data_kayitlar.setHediyeid(dataArrayKayitlar.get(position).getHediyeid());
            prepare_data_kayitlar.setDinliyorMu(dataArrayKayitlar.get(position).getDinliyorMu());
            prepare_data_kayitlar.setDinleme(dataArrayKayitlar.get(position).getDinleme());
            prepare_data_kayitlar.setKayitYolu(dataArrayKayitlar.get(position).getKayitYolu());
            prepare_data_kayitlar.setDinledimi(dataArrayKayitlar.get(position).getDinledimi());
            prepare_data_kayitlar.setPremium(dataArrayKayitlar.get(position).getPremium());
            prepare_data_kayitlar.setFirstLabel(dataArrayKayitlar.get(position).getFirstLabel());
            prepare_data_kayitlar.setSecondLabel(dataArrayKayitlar.get(position).getSecondLabel());
            prepare_data_kayitlar.setThirdLabel(dataArrayKayitlar.get(position).getThirdLabel());
            prepare_data_kayitlar.setPstar(dataArrayKayitlar.get(position).getPstar());
            prepare_data_kayitlar.setIsStared(dataArrayKayitlar.get(position).getIsStared());
            prepare_data_kayitlar.setYarismaid(dataArrayKayitlar.get(position).getYarismaid());
            prepare_data_kayitlar.setIsyarismasiir(dataArrayKayitlar.get(position).getIsyarismasiir());
            prepare_data_kayitlar.setHikayeCheck(dataArrayKayitlar.get(position).getHikayeCheck());
            prepare_data_kayitlar.setHikayeGorulduMu(dataArrayKayitlar.get(position).getHikayeGorulduMu());
            prepare_data_kayitlar.setVideoCheck(dataArrayKayitlar.get(position).getVideoCheck());
            prepare_data_kayitlar.setVideoizleniyorMu(dataArrayKayitlar.get(position).getVideoizleniyorMu());
            prepare_data_kayitlar.setWallpaper(dataArrayKayitlar.get(position).getWallpaper());
            prepare_data_kayitlar.setLabeluser(dataArrayKayitlar.get(position).getLabeluser());
            prepare_data_kayitlar.setLabeluserid(dataArrayKayitlar.get(position).getLabeluserid());
            prepare_data_kayitlar.setIsimnickiki(dataArrayKayitlar.get(position).getIsimnickiki());
            prepare_data_kayitlar.setRepoemid(dataArrayKayitlar.get(position).getRepoemid());
            prepare_data_kayitlar.setRepoemstate(dataArrayKayitlar.get(position).getRepoemstate());
            prepare_data_kayitlar.setRepoemsayi(dataArrayKayitlar.get(position).getRepoemsayi());
            prepare_data_kayitlar.setRank(dataArrayKayitlar.get(position).getRank());
            prepare_data_kayitlar.setSuperLikeCount(dataArrayKayitlar.get(position).getSuperLikeCount());
            prepare_data_kayitlar.setIsSuperLike(dataArrayKayitlar.get(position).getIsSuperLike());
            prepare_data_kayitlar.setFeelState(dataArrayKayitlar.get(position).getFeelState());
            prepare_data_kayitlar.setSiirsoz(dataArrayKayitlar.get(position).getSiirsoz());
            prepare_data_kayitlar.setDestekci(dataArrayKayitlar.get(position).getDestekci());
            dataArrayKayitlar.set(position, prepare_data_kayitlar);

            adapter.notifyDataSetChanged();


            // Both listeners are empty. The server reply and any error are ignored, and the row
            // stays "1" whatever the result.
            StringRequest insertRequest = new StringRequest(Request.Method.POST, "https://www.app-server.example/telriza/okumaEkleinsertGY.php",
                    new Response.Listener<String>() {
                        @Override
                        public void onResponse(String s) {


                        }
                    }
                    , new Response.ErrorListener() {
                @Override
                public void onErrorResponse(VolleyError volleyError) {


                }
            }) {
                @Override
                protected Map<String, String> getParams() throws AuthFailureError {

                    Map<String, String> params = new HashMap<>();
                    params.put("kisi_id", kisiid);
                    // getParams() runs when Volley builds the request body, not at click time, so
                    // it reads whatever row is at position at that moment.
                    params.put("hangi_siir",dataArrayKayitlar.get(position).getHangisiir());
                    // other_user takes its value from getkisifoto(), as written.
                    params.put("other_user",dataArrayKayitlar.get(position).getkisifoto());
                    params.put("token",usertoken);

                    return params;
                }
            };
            // The arguments are an initial timeout of 0 ms, at most one retry, and a backoff
            // multiplier of 1.0, which keeps any retry timeout the same.
            insertRequest.setRetryPolicy(new DefaultRetryPolicy(0,1, 1.0f));
            MySingleton.getmInstance(this).addToRequestque(insertRequest);




        }



    }

    /**
     * Returns the local time as day-month hour:minute with no year, for example "05-03 14:07".
     * SimpleDateFormat uses the default locale, and a new formatter is made on each call.
     */
    public String getCurrentTimeYeni() {
        long date = System.currentTimeMillis();
        Calendar cal = Calendar.getInstance();
        cal.setTimeInMillis(date);


        SimpleDateFormat format = new SimpleDateFormat("dd-MM HH:mm");
        return format.format(cal.getTime());

    }

/**
 * Screen that plays recordings from a discover list, where a recording can be reported, badges
 * shown and favorites changed. The recording path is static, so it is shared by every instance
 * of this screen.
 */

   /**
    * Builds the overflow menu for one list item. nightMode must be set before this runs, because
    * only "1" picks the dark style and a null value throws.
    */
   private void showPopupMenu(View v) {
      PopupMenu popupMenu;
      if (nightMode.equals("1")) {
         wrapper = new ContextThemeWrapper(this, R.style.YOURSTYLEDARK);
      } else {
         wrapper	= new ContextThemeWrapper(this, R.style.YOURSTYLELIGHT);
      }
      popupMenu = new PopupMenu(wrapper, v, Gravity.RIGHT);
      popupMenu.getMenuInflater().inflate(R.menu.popup_main, popupMenu.getMenu());
      popupMenu.setOnMenuItemClickListener(new PopupMenu.OnMenuItemClickListener() {
         @Override
         public boolean onMenuItemClick(MenuItem item) {
            // Items are matched by their shown title against the string resource, so renaming a
            // menu item's title in the menu file without changing the resource stops it from
            // matching.
            if (String.valueOf(item.getTitle()).equals(getText(R.string.paylas).toString())) {
               // The share branch only checks the connection and shows a toast when offline. It
               // returns true either way, so the menu click counts as handled.
               Connected();
               if (!isConnected) {
                  displayToast(getText(R.string.noi).toString());
               }
               return true;
            }
            if (String.valueOf(item.getTitle()).equals(getText(R.string.sikayet).toString())) {
               Connected();
               if (isConnected) {
                  // posForPaylas must already point at the item whose menu was opened. Its poem id
                  // is kept in a field because getParams reads it later, when Volley sends the
                  // request, not when it is queued.
                  sikayetKarsi = dataArrayKayitlar.get(posForPaylas).getHangisiir();
                  // Confirms the report as soon as it is queued. The response and any error are
                  // not looked at.
                  displayToast(getText(R.string.sikayetkayit).toString());
                  StringRequest stringRequestlogin = new StringRequest(Request.Method.POST, "https://www.backend.example/app/sikayetetG.php", new Response.Listener<String>() {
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
                        HashMap<String, String> hashMap = new HashMap<String, String>();
                        hashMap.put("kisi_id", kisiid);
                        hashMap.put("karsi_taraf", sikayetKarsi);
                        hashMap.put("token", usertoken);
                        return hashMap;
                     }
                  };
                  // Zero initial timeout with Volley's default retry count and backoff multiplier.
                  // The same policy is used by both favorite requests below.
                  stringRequestlogin.setRetryPolicy(new DefaultRetryPolicy(
                          0,
                          DefaultRetryPolicy.DEFAULT_MAX_RETRIES,
                          DefaultRetryPolicy.DEFAULT_BACKOFF_MULT));
                  MySingleton.getmInstance(DiscoverNewSonrasi.this).addToRequestque(stringRequestlogin);

               } else {
                  displayToast(getText(R.string.noi).toString());
               }
               return true;
            }
            return false;
         }
      });
      popupMenu.show();
   }

   /**
    * Done in onStop so leaving the screen while a recording plays resets its row to the stopped
    * state and removes the recording file.
    */
   @Override
   protected void onStop() {
      super.onStop();
      if (isplaying) {
         // A new row object is built with every field copied from the playing row and only
         // dinliyorMu changed to "durduruldu". Any field added to DiscoverNewSonrasiData must also
         // be copied here, or it is lost from that row.
         prepare_data_kayitlar = new DiscoverNewSonrasiData();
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
         prepare_data_kayitlar.setFirstLabel(dataArrayKayitlar.get(tiklananDinlePos).getFirstLabel());
         prepare_data_kayitlar.setSecondLabel(dataArrayKayitlar.get(tiklananDinlePos).getSecondLabel());
         prepare_data_kayitlar.setThirdLabel(dataArrayKayitlar.get(tiklananDinlePos).getThirdLabel());
         prepare_data_kayitlar.setPstar(dataArrayKayitlar.get(tiklananDinlePos).getPstar());
         prepare_data_kayitlar.setIsStared(dataArrayKayitlar.get(tiklananDinlePos).getIsStared());
         prepare_data_kayitlar.setYarismaid(dataArrayKayitlar.get(tiklananDinlePos).getYarismaid());
         prepare_data_kayitlar.setIsyarismasiir(dataArrayKayitlar.get(tiklananDinlePos).getIsyarismasiir());
         prepare_data_kayitlar.setHikayeCheck(dataArrayKayitlar.get(tiklananDinlePos).getHikayeCheck());
         prepare_data_kayitlar.setHikayeGorulduMu(dataArrayKayitlar.get(tiklananDinlePos).getHikayeGorulduMu());
         prepare_data_kayitlar.setVideoCheck(dataArrayKayitlar.get(tiklananDinlePos).getVideoCheck());
         prepare_data_kayitlar.setVideoizleniyorMu(dataArrayKayitlar.get(tiklananDinlePos).getVideoizleniyorMu());
         prepare_data_kayitlar.setWallpaper(dataArrayKayitlar.get(tiklananDinlePos).getWallpaper());
         prepare_data_kayitlar.setLabeluser(dataArrayKayitlar.get(tiklananDinlePos).getLabeluser());
         prepare_data_kayitlar.setLabeluserid(dataArrayKayitlar.get(tiklananDinlePos).getLabeluserid());
         prepare_data_kayitlar.setIsimnickiki(dataArrayKayitlar.get(tiklananDinlePos).getIsimnickiki());
         prepare_data_kayitlar.setRepoemid(dataArrayKayitlar.get(tiklananDinlePos).getRepoemid());
         prepare_data_kayitlar.setRepoemstate(dataArrayKayitlar.get(tiklananDinlePos).getRepoemstate());
         prepare_data_kayitlar.setRepoemsayi(dataArrayKayitlar.get(tiklananDinlePos).getRepoemsayi());
         prepare_data_kayitlar.setRank(dataArrayKayitlar.get(tiklananDinlePos).getRank());
         prepare_data_kayitlar.setSuperLikeCount(dataArrayKayitlar.get(tiklananDinlePos).getSuperLikeCount());
         prepare_data_kayitlar.setIsSuperLike(dataArrayKayitlar.get(tiklananDinlePos).getIsSuperLike());
         prepare_data_kayitlar.setFeelState(dataArrayKayitlar.get(tiklananDinlePos).getFeelState());
         prepare_data_kayitlar.setSiirsoz(dataArrayKayitlar.get(tiklananDinlePos).getSiirsoz());
         prepare_data_kayitlar.setDestekci(dataArrayKayitlar.get(tiklananDinlePos).getDestekci());
         // The list is updated and the adapter notified before playback stops, so the row shows
         // the stopped state. tiklananDinlePos must still be a valid index at this point.
         dataArrayKayitlar.set(tiklananDinlePos, prepare_data_kayitlar);
         adapter.notifyDataSetChanged();
         stopPlaying();
         // Resets the shared flag in MainActivity together with stopping playback.
         MainActivity.ikikeredinleme = "0";
         // mFileName must be non-null whenever isplaying is true, or new File throws here. The
         // file is deleted only if it exists.
         File file = new File(mFileName);
         if (file.exists()) {
            file.delete();
         }
      }
      // Runs whether or not playback was active, so the player is always released and cleared when
      // the screen stops.
      if (mPlayer != null) {
         mPlayer.release();
         mPlayer = null;
      }
   }

   /**
    * Shows a dialog with the image and title for badge code tuyno.
    */
   public void tuyGoster(View v, final String tuyno) {
      // The keyboard is hidden before the tap guard, so even taps that are ignored close it.
      hideKeyboard(DiscoverNewSonrasi.this);
      // Taps less than 500 ms after the last accepted one are dropped, so one double tap opens
      // only one dialog.
      if ((SystemClock.elapsedRealtime() - lastClickTime) < DOUBLE_CLICK_TIME_DELTA) {
         return;
      }
      lastClickTime = SystemClock.elapsedRealtime();
      android.app.AlertDialog.Builder dialogBuilder = new android.app.AlertDialog.Builder(this);
      LayoutInflater inflater = (LayoutInflater) getSystemService(LAYOUT_INFLATER_SERVICE);
      @SuppressLint("InflateParams") View dialogView = inflater.inflate(R.layout.tuy_alert, null);
      ImageView tuyimageview = dialogView.findViewById(R.id.imageView49);
      TextView tuybaslik = dialogView.findViewById(R.id.textView36);
      // Codes are compared as exact strings. A code that matches none of them leaves the image and
      // title from the tuy_alert layout unchanged.
      if (tuyno.equals("0")) {
         tuyimageview.setImageResource(R.drawable.sairadayibuyuk);
         tuybaslik.setText(getText(R.string.sairadayituyu).toString());
      } else if (tuyno.equals("1")) {
         tuyimageview.setImageResource(R.drawable.sairbuyuk);
         tuybaslik.setText(getText(R.string.sairtuyu).toString());
      } else if (tuyno.equals("2")) {
         tuyimageview.setImageResource(R.drawable.bronzsairbuyuk);
         tuybaslik.setText(getText(R.string.bronztuyu).toString());
      } else if (tuyno.equals("3")) {
         tuyimageview.setImageResource(R.drawable.gumusbuyuk);
         tuybaslik.setText(getText(R.string.gumusbuyuk).toString());
      } else if (tuyno.equals("4")) {
         tuyimageview.setImageResource(R.drawable.altinbuyuk);
         tuybaslik.setText(getText(R.string.altinbuyuk).toString());
      } else if (tuyno.equals("18776432")) {
         tuyimageview.setImageResource(R.drawable.kristaltuy);
         tuybaslik.setText(getText(R.string.kristal).toString());
      } else if (tuyno.equals("345236")) {
         tuyimageview.setImageResource(R.drawable.altinelmas);
         tuybaslik.setText(getText(R.string.altinelmas).toString());
      } else if (tuyno.equals("6463345")) {
         tuyimageview.setImageResource(R.drawable.poemiatuyy);
         tuybaslik.setText(getText(R.string.poemiatuy).toString());
      } else if (tuyno.equals("3453215")) {
         tuyimageview.setImageResource(R.drawable.granittuy);
         tuybaslik.setText(getText(R.string.granittuyy).toString());
      } else if (tuyno.equals("3345221")) {
         tuyimageview.setImageResource(R.drawable.yagliboya);
         tuybaslik.setText(getText(R.string.yagliboyaa).toString());
      } else if (tuyno.equals("5563321")) {
         tuyimageview.setImageResource(R.drawable.koyucicekler);
         tuybaslik.setText(getText(R.string.koyuciceklerr).toString());
      } else if (tuyno.equals("2233441")) {
         tuyimageview.setImageResource(R.drawable.tastuy);
         tuybaslik.setText(getText(R.string.tastuyy).toString());
      } else if (tuyno.equals("6655441")) {
         tuyimageview.setImageResource(R.drawable.ahsaptuy);
         tuybaslik.setText(getText(R.string.ahsaptuyy).toString());
      } else if (tuyno.equals("1412234")) {
         tuyimageview.setImageResource(R.drawable.morcicekler);
         tuybaslik.setText(getText(R.string.morciceklerr).toString());
      } else if (tuyno.equals("1554433")) {
         tuyimageview.setImageResource(R.drawable.gecemavisi);
         tuybaslik.setText(getText(R.string.gecemavisii).toString());
      }

      // The button has no action of its own. Clicking it only closes the dialog.
      dialogBuilder.setPositiveButton(getText(R.string.kpt).toString(), new DialogInterface.OnClickListener() {
         public void onClick(DialogInterface dialog, int whichButton) {
         }
      });

      dialogBuilder.setView(dialogView);
      android.app.AlertDialog alertDialog = dialogBuilder.create();
      // The styling below comes after show(), because AlertDialog creates its buttons there and
      // getButton would return null before that.
      alertDialog.show();
      // Only night mode changes the colors. The background comes from the theme attribute
      // alertbackground.
      if (alertDialog.getWindow() != null && nightMode.equals("1")) {
         TypedValue typedValue = new TypedValue();
         getTheme().resolveAttribute(R.attr.alertbackground, typedValue, true);
         colorFromTheme = typedValue.data;
         alertDialog.getWindow().setBackgroundDrawable(new ColorDrawable(colorFromTheme));
         Button positiveButton = alertDialog.getButton(DialogInterface.BUTTON_POSITIVE);
         positiveButton.setTextColor(Color.WHITE);
         // Below API 20 the button text is black, otherwise white.
         if (Build.VERSION.SDK_INT < Build.VERSION_CODES.KITKAT_WATCH) {
            positiveButton.setTextColor(Color.BLACK);
         } else {
            positiveButton.setTextColor(Color.WHITE);
         }
      }

   }

   /**
    * Sends the favorite toggle for a poem's words. It posts the same fields as sendFavori but to a
    * different endpoint. sendBegeniHangiKayit and karsitarafidfortoplambegeniartir are copied
    * when it is called, so a later tap on another row does not change this request.
    */
   private void sendFavoriSoz() {
      final String hangiSiir = sendBegeniHangiKayit;
      final String sahipId = karsitarafidfortoplambegeniartir;
      StringRequest stringRequestlogin = new StringRequest(Request.Method.POST, "https://www.backend.example/app/favoriEkleCikarGSoz.php", new Response.Listener<String>() {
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
            HashMap<String, String> hashMap = new HashMap<String, String>();
            hashMap.put("kisi_id_telriza", kisiid);
            hashMap.put("hangi_siir", hangiSiir);
            hashMap.put("toplam_begeni_icin_kisiidal", sahipId);
            hashMap.put("token", usertoken);
            return hashMap;
         }
      };
      stringRequestlogin.setRetryPolicy(new DefaultRetryPolicy(
              0,
              DefaultRetryPolicy.DEFAULT_MAX_RETRIES,
              DefaultRetryPolicy.DEFAULT_BACKOFF_MULT));
      MySingleton.getmInstance(this).addToRequestque(stringRequestlogin);
   }
   /**
    * Sends the favorite toggle for the poem itself, with the same fields and copying as
    * sendFavoriSoz. Results and errors are not handled, so the screen does not learn whether the
    * change was stored.
    */
   private void sendFavori() {
      final String hangiSiir = sendBegeniHangiKayit;
      final String sahipId = karsitarafidfortoplambegeniartir;
      StringRequest stringRequestlogin = new StringRequest(Request.Method.POST, "https://www.backend.example/app/favoriEkleCikarG.php", new Response.Listener<String>() {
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
            HashMap<String, String> hashMap = new HashMap<String, String>();
            hashMap.put("kisi_id_telriza", kisiid);
            hashMap.put("hangi_siir", hangiSiir);
            hashMap.put("toplam_begeni_icin_kisiidal", sahipId);
            hashMap.put("token", usertoken);
            return hashMap;
         }
      };
      stringRequestlogin.setRetryPolicy(new DefaultRetryPolicy(
              0,
              DefaultRetryPolicy.DEFAULT_MAX_RETRIES,
              DefaultRetryPolicy.DEFAULT_BACKOFF_MULT));
      MySingleton.getmInstance(this).addToRequestque(stringRequestlogin);
   }

/**
 * Shows items discovered after the first screen, plays their recordings and handles super-likes
 * granted through rewarded video ads.
 */

    @Override
    public void onRewardedVideoAdLoaded() {

        // mdPick must already be created when the load callback fires, because it is dismissed
        // before the ad is shown.
        mdPick.dismiss();

        // The ad is shown only when it reports loaded; otherwise the dialog is gone and nothing is
        // shown.
        if (mRewardedVideoAd.isLoaded()) {
            mRewardedVideoAd.show();
        }

    }

    @Override
    public void onRewarded(RewardItem rewardItem) {
        // Toggles the super-like on the row at posForBegeni, so posForBegeni must be set before
        // the ad is shown. Entries with isSuperLike "0" send a super-like and gain one; any other
        // value sends again and loses one.
        if (dataArrayKayitlar.get(posForBegeni).getIsSuperLike().equals("0")) {
            // The siirsoz check comes first, so an entry with siirsoz "1" never takes the repoem
            // path, even when repoemstate is "2".
            if (dataArrayKayitlar.get(posForBegeni).getSiirsoz().equals("1")) {
                sendSuperLikeSoz();
            } else if (dataArrayKayitlar.get(posForBegeni).getRepoemstate().equals("2")) {
                sendSuperLikeRepoem(dataArrayKayitlar.get(posForBegeni).getRepoemid());
            } else {
                sendSuperLike();
            }

            prepare_data_kayitlar = new DiscoverNewSonrasiData();

            prepare_data_kayitlar.setSiiryolu(dataArrayKayitlar.get(posForBegeni).getSiirYolu());
            prepare_data_kayitlar.setTip(dataArrayKayitlar.get(posForBegeni).getTip());
            prepare_data_kayitlar.setBaslik(dataArrayKayitlar.get(posForBegeni).getBaslik());
            prepare_data_kayitlar.setKisiisim(dataArrayKayitlar.get(posForBegeni).getKisiisim());
            prepare_data_kayitlar.setSiir(dataArrayKayitlar.get(posForBegeni).getSiir());
            //superlike count
            String superlikecount = dataArrayKayitlar.get(posForBegeni).getSuperLikeCount();
            // Throws NumberFormatException if the stored count is not a plain integer. For
            // example, "4" becomes "5".
            int son_alti = Integer.parseInt(superlikecount);
            son_alti = son_alti + 1;
            yeniSayi = Integer.toString(son_alti);

            prepare_data_kayitlar.setOkuma(dataArrayKayitlar.get(posForBegeni).getOkuma());
            prepare_data_kayitlar.setYorum(dataArrayKayitlar.get(posForBegeni).getYorum());
            prepare_data_kayitlar.setKalp(dataArrayKayitlar.get(posForBegeni).getKalp());
            prepare_data_kayitlar.setkisifoto(dataArrayKayitlar.get(posForBegeni).getkisifoto());
            prepare_data_kayitlar.setHangisiir(dataArrayKayitlar.get(posForBegeni).getHangisiir());
            prepare_data_kayitlar.setBaslikgravity(dataArrayKayitlar.get(posForBegeni).getBaslikgravity());
            prepare_data_kayitlar.setSiirgravity(dataArrayKayitlar.get(posForBegeni).getSiirgravity());
            prepare_data_kayitlar.setSaat(dataArrayKayitlar.get(posForBegeni).getSaat());
            prepare_data_kayitlar.setTuy(dataArrayKayitlar.get(posForBegeni).getTuy());
            prepare_data_kayitlar.setBegendimMi(dataArrayKayitlar.get(posForBegeni).getBegendimMi());
            prepare_data_kayitlar.setGorulduMu(dataArrayKayitlar.get(posForBegeni).getGorulduMu());
            prepare_data_kayitlar.setFont(dataArrayKayitlar.get(posForBegeni).getFont());
            prepare_data_kayitlar.setRenk(dataArrayKayitlar.get(posForBegeni).getRenk());
            prepare_data_kayitlar.setOnecikma(dataArrayKayitlar.get(posForBegeni).getOnecikma());
            prepare_data_kayitlar.setFavori(dataArrayKayitlar.get(posForBegeni).getFavori());
            prepare_data_kayitlar.setHediyeaktifmi(dataArrayKayitlar.get(posForBegeni).getHediyeaktifmi());
            prepare_data_kayitlar.setHediyeid(dataArrayKayitlar.get(posForBegeni).getHediyeid());
            prepare_data_kayitlar.setDinliyorMu(dataArrayKayitlar.get(posForBegeni).getDinliyorMu());
            prepare_data_kayitlar.setDinleme(dataArrayKayitlar.get(posForBegeni).getDinleme());
            prepare_data_kayitlar.setKayitYolu(dataArrayKayitlar.get(posForBegeni).getKayitYolu());
            prepare_data_kayitlar.setDinledimi(dataArrayKayitlar.get(posForBegeni).getDinledimi());
            prepare_data_kayitlar.setPremium(dataArrayKayitlar.get(posForBegeni).getPremium());
            prepare_data_kayitlar.setFirstLabel(dataArrayKayitlar.get(posForBegeni).getFirstLabel());
            prepare_data_kayitlar.setSecondLabel(dataArrayKayitlar.get(posForBegeni).getSecondLabel());
            prepare_data_kayitlar.setThirdLabel(dataArrayKayitlar.get(posForBegeni).getThirdLabel());
            prepare_data_kayitlar.setPstar(dataArrayKayitlar.get(posForBegeni).getPstar());
            prepare_data_kayitlar.setIsStared(dataArrayKayitlar.get(posForBegeni).getIsStared());
            prepare_data_kayitlar.setYarismaid(dataArrayKayitlar.get(posForBegeni).getYarismaid());
            prepare_data_kayitlar.setIsyarismasiir(dataArrayKayitlar.get(posForBegeni).getIsyarismasiir());
            prepare_data_kayitlar.setHikayeCheck(dataArrayKayitlar.get(posForBegeni).getHikayeCheck());
            prepare_data_kayitlar.setHikayeGorulduMu(dataArrayKayitlar.get(posForBegeni).getHikayeGorulduMu());
            prepare_data_kayitlar.setVideoCheck(dataArrayKayitlar.get(posForBegeni).getVideoCheck());
            prepare_data_kayitlar.setVideoizleniyorMu(dataArrayKayitlar.get(posForBegeni).getVideoizleniyorMu());
            prepare_data_kayitlar.setWallpaper(dataArrayKayitlar.get(posForBegeni).getWallpaper());
            prepare_data_kayitlar.setLabeluser(dataArrayKayitlar.get(posForBegeni).getLabeluser());
            prepare_data_kayitlar.setLabeluserid(dataArrayKayitlar.get(posForBegeni).getLabeluserid());
            prepare_data_kayitlar.setIsimnickiki(dataArrayKayitlar.get(posForBegeni).getIsimnickiki());
            prepare_data_kayitlar.setRepoemid(dataArrayKayitlar.get(posForBegeni).getRepoemid());
            prepare_data_kayitlar.setRepoemstate(dataArrayKayitlar.get(posForBegeni).getRepoemstate());
            prepare_data_kayitlar.setRepoemsayi(dataArrayKayitlar.get(posForBegeni).getRepoemsayi());
            prepare_data_kayitlar.setRank(dataArrayKayitlar.get(posForBegeni).getRank());
            prepare_data_kayitlar.setSuperLikeCount(yeniSayi);
            // Marks the row as super-liked so the next reward on the same row takes the removal
            // branch.
            prepare_data_kayitlar.setIsSuperLike("1");
            prepare_data_kayitlar.setFeelState(dataArrayKayitlar.get(posForBegeni).getFeelState());
            prepare_data_kayitlar.setSiirsoz(dataArrayKayitlar.get(posForBegeni).getSiirsoz());
            prepare_data_kayitlar.setDestekci(dataArrayKayitlar.get(posForBegeni).getDestekci());

            // The row is replaced by a fresh copy rather than edited in place. Any field added to
            // DiscoverNewSonrasiData must be copied here and in the removal branch, or it falls
            // back to its default on the updated row.
            dataArrayKayitlar.set(posForBegeni, prepare_data_kayitlar);
            adapter.notifyDataSetChanged();
        } else {

            if (dataArrayKayitlar.get(posForBegeni).getSiirsoz().equals("1")) {
                sendSuperLikeSoz();
            } else if (dataArrayKayitlar.get(posForBegeni).getRepoemstate().equals("2")) {
                sendSuperLikeRepoem(dataArrayKayitlar.get(posForBegeni).getRepoemid());
            } else {
                sendSuperLike();
            }

            prepare_data_kayitlar = new DiscoverNewSonrasiData();

            prepare_data_kayitlar.setSiiryolu(dataArrayKayitlar.get(posForBegeni).getSiirYolu());
            prepare_data_kayitlar.setTip(dataArrayKayitlar.get(posForBegeni).getTip());
            prepare_data_kayitlar.setBaslik(dataArrayKayitlar.get(posForBegeni).getBaslik());
            prepare_data_kayitlar.setKisiisim(dataArrayKayitlar.get(posForBegeni).getKisiisim());
            prepare_data_kayitlar.setSiir(dataArrayKayitlar.get(posForBegeni).getSiir());
            //superlike kaldirma
            String superlikecount = dataArrayKayitlar.get(posForBegeni).getSuperLikeCount();
            int son_alti = Integer.parseInt(superlikecount);

            // The count is clamped so it never goes below zero. "0" stays "0", while "3" becomes
            // "2".
            if (son_alti == 0) {
                yeniSayi = Integer.toString(son_alti);
            } else {
                son_alti = son_alti - 1;
                yeniSayi = Integer.toString(son_alti);
            }

            prepare_data_kayitlar.setOkuma(dataArrayKayitlar.get(posForBegeni).getOkuma());
            prepare_data_kayitlar.setYorum(dataArrayKayitlar.get(posForBegeni).getYorum());
            prepare_data_kayitlar.setKalp(dataArrayKayitlar.get(posForBegeni).getKalp());
            prepare_data_kayitlar.setkisifoto(dataArrayKayitlar.get(posForBegeni).getkisifoto());
            prepare_data_kayitlar.setHangisiir(dataArrayKayitlar.get(posForBegeni).getHangisiir());
            prepare_data_kayitlar.setBaslikgravity(dataArrayKayitlar.get(posForBegeni).getBaslikgravity());
            prepare_data_kayitlar.setSiirgravity(dataArrayKayitlar.get(posForBegeni).getSiirgravity());
            prepare_data_kayitlar.setSaat(dataArrayKayitlar.get(posForBegeni).getSaat());
            prepare_data_kayitlar.setTuy(dataArrayKayitlar.get(posForBegeni).getTuy());
            prepare_data_kayitlar.setBegendimMi(dataArrayKayitlar.get(posForBegeni).getBegendimMi());
            prepare_data_kayitlar.setGorulduMu(dataArrayKayitlar.get(posForBegeni).getGorulduMu());
            prepare_data_kayitlar.setFont(dataArrayKayitlar.get(posForBegeni).getFont());
            prepare_data_kayitlar.setRenk(dataArrayKayitlar.get(posForBegeni).getRenk());
            prepare_data_kayitlar.setOnecikma(dataArrayKayitlar.get(posForBegeni).getOnecikma());
            prepare_data_kayitlar.setFavori(dataArrayKayitlar.get(posForBegeni).getFavori());
            prepare_data_kayitlar.setHediyeaktifmi(dataArrayKayitlar.get(posForBegeni).getHediyeaktifmi());
            prepare_data_kayitlar.setHediyeid(dataArrayKayitlar.get(posForBegeni).getHediyeid());
            prepare_data_kayitlar.setDinliyorMu(dataArrayKayitlar.get(posForBegeni).getDinliyorMu());
            prepare_data_kayitlar.setDinleme(dataArrayKayitlar.get(posForBegeni).getDinleme());
            prepare_data_kayitlar.setKayitYolu(dataArrayKayitlar.get(posForBegeni).getKayitYolu());
            prepare_data_kayitlar.setDinledimi(dataArrayKayitlar.get(posForBegeni).getDinledimi());
            prepare_data_kayitlar.setPremium(dataArrayKayitlar.get(posForBegeni).getPremium());
            prepare_data_kayitlar.setFirstLabel(dataArrayKayitlar.get(posForBegeni).getFirstLabel());
            prepare_data_kayitlar.setSecondLabel(dataArrayKayitlar.get(posForBegeni).getSecondLabel());
            prepare_data_kayitlar.setThirdLabel(dataArrayKayitlar.get(posForBegeni).getThirdLabel());
            prepare_data_kayitlar.setPstar(dataArrayKayitlar.get(posForBegeni).getPstar());
            prepare_data_kayitlar.setIsStared(dataArrayKayitlar.get(posForBegeni).getIsStared());
            prepare_data_kayitlar.setYarismaid(dataArrayKayitlar.get(posForBegeni).getYarismaid());
            prepare_data_kayitlar.setIsyarismasiir(dataArrayKayitlar.get(posForBegeni).getIsyarismasiir());
            prepare_data_kayitlar.setHikayeCheck(dataArrayKayitlar.get(posForBegeni).getHikayeCheck());
            prepare_data_kayitlar.setHikayeGorulduMu(dataArrayKayitlar.get(posForBegeni).getHikayeGorulduMu());
            prepare_data_kayitlar.setVideoCheck(dataArrayKayitlar.get(posForBegeni).getVideoCheck());
            prepare_data_kayitlar.setVideoizleniyorMu(dataArrayKayitlar.get(posForBegeni).getVideoizleniyorMu());
            prepare_data_kayitlar.setWallpaper(dataArrayKayitlar.get(posForBegeni).getWallpaper());
            prepare_data_kayitlar.setLabeluser(dataArrayKayitlar.get(posForBegeni).getLabeluser());
            prepare_data_kayitlar.setLabeluserid(dataArrayKayitlar.get(posForBegeni).getLabeluserid());
            prepare_data_kayitlar.setIsimnickiki(dataArrayKayitlar.get(posForBegeni).getIsimnickiki());
            prepare_data_kayitlar.setRepoemid(dataArrayKayitlar.get(posForBegeni).getRepoemid());
            prepare_data_kayitlar.setRepoemstate(dataArrayKayitlar.get(posForBegeni).getRepoemstate());
            prepare_data_kayitlar.setRepoemsayi(dataArrayKayitlar.get(posForBegeni).getRepoemsayi());
            prepare_data_kayitlar.setRank(dataArrayKayitlar.get(posForBegeni).getRank());
            prepare_data_kayitlar.setSuperLikeCount(yeniSayi);
            prepare_data_kayitlar.setIsSuperLike("0");
            prepare_data_kayitlar.setFeelState(dataArrayKayitlar.get(posForBegeni).getFeelState());
            prepare_data_kayitlar.setSiirsoz(dataArrayKayitlar.get(posForBegeni).getSiirsoz());
            prepare_data_kayitlar.setDestekci(dataArrayKayitlar.get(posForBegeni).getDestekci());

            dataArrayKayitlar.set(posForBegeni, prepare_data_kayitlar);
            adapter.notifyDataSetChanged();
        }

    }

    /**
     * Only valid after startPlaying, since mPlayer is null before that and after each stop. The
     * player is released before the reference is cleared so the native resources are freed.
     */
    private void stopPlaying() {

        isplaying = false;
        mPlayer.release();
        mPlayer = null;
    }

    /**
     * mFileName is static and shared across instances. prepare() is synchronous and blocks the
     * calling thread until the source is ready.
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
     * Returns a mutable copy of the drawable resource with gText drawn in white, wrapped and
     * centred both ways.
     */
    public Bitmap drawTextToBitmap(Context gContext,
                                          int gResId,
                                          String gText) {
        Resources resources = gContext.getResources();
        float scale = resources.getDisplayMetrics().density;
        // decodeResource returns null when the resource can't be decoded, so gResId must name a
        // bitmap resource.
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
        // new antialised Paint
        TextPaint paint =new TextPaint(Paint.ANTI_ALIAS_FLAG);
        // text color - white
        paint.setColor(Color.WHITE);
        // text size in pixels
        paint.setTextSize((int) (18 * scale));
        // text shadow
        paint.setShadowLayer(1f, 0f, 1f, Color.BLACK);

        // draw text to the Canvas center
        int textWidth = canvas.getWidth() - (int)(16 * scale);
        // Uses a spacing multiplier of 1.0, no extra spacing and no font padding, so the layout
        // height is just the sum of the line heights.
        StaticLayout textLayout = new StaticLayout(gText,paint,textWidth, Layout.Alignment.ALIGN_CENTER,1.0f,
                0.0f,
                false);
        int textHeight = textLayout.getHeight();

        // The subtraction and halving use int arithmetic before the float conversion, so an odd
        // gap of 7 px gives an offset of 3.
        float x = (bitmap.getWidth() - textWidth)/2;
        // If the wrapped text is taller than the bitmap, y goes negative and the top and bottom
        // lines are cut off.
        float y = (bitmap.getHeight() - textHeight)/2;

        // Translating moves the layout origin to (x, y), and restore undoes it so later drawing on
        // this canvas is unaffected.
        canvas.save();
        canvas.translate(x, y);
        textLayout.draw(canvas);
        canvas.restore();

        return bitmap;
    }

/**
 * Activity that lists the people who liked a record, sends star, like and super-like requests,
 * shares rendered text as an image and loads a rewarded video ad.
 */

    private void shareFace(String title, String content, String hashTags) {
        Bitmap currentBitmap;
        // The title and content are joined with a blank line, so "A" and "B" render as "A\n\nB" on
        // the shared image.
        currentBitmap = drawTextToBitmap(this, R.drawable.sharepoemia, title + "\n\n" + content);
        // Each call adds a new image titled "title" to the media store before the target app is
        // checked, so the image stays even when no app matches.
        Uri uri = Uri.parse(MediaStore.Images.Media.insertImage(getContentResolver(), currentBitmap, "title", null));
        Intent shareIntent = new Intent(Intent.ACTION_SEND);
        shareIntent.setType("image/png");
        shareIntent.putExtra(Intent.EXTRA_STREAM, uri);
        PackageManager pm = getPackageManager();
        List<ResolveInfo> resInfo = pm.queryIntentActivities(shareIntent, 0);
        boolean success = false;
        for (ResolveInfo info : resInfo) {
            // Packages are matched by lowercased prefix and the first match wins. setPackage then
            // sends the intent straight to that app without a chooser.
            if (info.activityInfo.packageName.toLowerCase().startsWith("com.facebook.katana")) {
                shareIntent.setPackage(info.activityInfo.packageName);
                success = true;
                break;
            }
        }

        // If no installed app matched, only a toast is shown and no activity is started.
        if (!success) {
            displayToast(getText(R.string.facenotins).toString());
        } else {
            startActivity(shareIntent);

        }

    }

    private void shareinstagram(String title, String content, String hashTags) {
        Bitmap currentBitmap;
        currentBitmap = drawTextToBitmap(this, R.drawable.sharepoemia, title + "\n\n" + content);
        Uri uri = Uri.parse(MediaStore.Images.Media.insertImage(getContentResolver(), currentBitmap, "title", null));
        Intent shareIntent = new Intent(Intent.ACTION_SEND);
        shareIntent.setType("image/png");
        shareIntent.putExtra(Intent.EXTRA_STREAM, uri);
        PackageManager pm = getPackageManager();
        List<ResolveInfo> resInfo = pm.queryIntentActivities(shareIntent, 0);
        boolean success = false;
        for (ResolveInfo info : resInfo) {
            if (info.activityInfo.packageName.toLowerCase().startsWith("com.instagram.android")) {
                shareIntent.setPackage(info.activityInfo.packageName);
                success = true;
                break;
            }
        }

        if (!success) {
            displayToast(getText(R.string.twitternoi).toString());
        } else {
            startActivity(shareIntent);

        }
    }

    private void shareTwitter(String title, String content, String hashTags) {
        Bitmap currentBitmap;
        currentBitmap = drawTextToBitmap(this, R.drawable.sharepoemia, title + "\n\n" + content);
        Uri uri = Uri.parse(MediaStore.Images.Media.insertImage(getContentResolver(), currentBitmap, "title", null));
        Intent shareIntent = new Intent(Intent.ACTION_SEND);
        shareIntent.setType("image/png");
        shareIntent.putExtra(Intent.EXTRA_STREAM, uri);

        PackageManager pm = getPackageManager();
        List<ResolveInfo> resInfo = pm.queryIntentActivities(shareIntent, 0);
        boolean success = false;
        for (ResolveInfo info : resInfo) {
            if (info.activityInfo.packageName.toLowerCase().startsWith("com.twitter.android")) {
                shareIntent.setPackage(info.activityInfo.packageName);
                success = true;
                break;
            }
        }
        if (!success) {
            displayToast(getText(R.string.twitternoi).toString());
        } else {
            startActivity(shareIntent);
        }
    }

    /**
     * Does nothing for any value.
     */
    public void onExit(int value) {
    }


    /**
     * Fire-and-forget POST. The response and any error are ignored, so the caller gets no
     * confirmation.
     */
    private void sendStar() {
        final String hangiSiir = sendBegeniHangiKayit;
        final String sahipId = karsitarafidfortoplambegeniartir;

        StringRequest lastPoemSend = new StringRequest(Request.Method.POST, "https://www.backend.example/telriza/sendStar.php",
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
                HashMap<String, String> lastPoem = new HashMap<>();
                lastPoem.put("kisi_id_telriza", kisiid);
                lastPoem.put("hangi_siir", hangiSiir);
                lastPoem.put("toplam_begeni_icin_kisiidal", sahipId);
                lastPoem.put("token", usertoken);

                return lastPoem;
            }
        };
        int timeplus = 0;
        // A 0 ms initial timeout becomes a 0 connect and read timeout on the connection, which
        // waits without limit. Up to one retry is allowed, and a 1.0 multiplier keeps its timeout
        // at 0 as well.
        lastPoemSend.setRetryPolicy(new DefaultRetryPolicy(timeplus, 1,
                1.0f));
        MySingleton.getmInstance(this).addToRequestque(lastPoemSend);
    }

    /**
     * Uses send_kayitid_for_begenenler_al for hangi_siir, not sendBegeniHangiKayit. Unlike the
     * send methods, it keeps the queue's default retry policy.
     */
    private void repoemlerAl() {
        StringRequest begenilerAlStringRequest = new StringRequest(Request.Method.POST, "https://www.backend.example/telriza/repoemlerAlG.php",
                new Response.Listener<String>() {
                    @Override
                    public void onResponse(String response) {
                        gelenlerJsonForBegenenler = response;

                        if (gelenlerJsonForBegenenler != null) {
                            JSONObject jsonObjectt = null;
                            try {

                                jsonObjectt = new JSONObject(gelenlerJsonForBegenenler);
                                // The response must be a JSON object with a telrizaBegenenler
                                // array. Anything else goes to the catch below, and the list is
                                // left as it was.
                                gelenkayitlarForBegenenler = jsonObjectt.getJSONArray("telrizaBegenenler");
                                // A new list is built on every response, so earlier entries are
                                // dropped rather than appended.
                                dataArrayForBegeniler = new ArrayList<BegenilerData>();
                                for (int i = 0; i < gelenkayitlarForBegenenler.length(); i++) {
                                    JSONObject gelenBegenilerObje = gelenkayitlarForBegenenler.getJSONObject(i);
                                    gelen_begenen_kisi_id = gelenBegenilerObje.getString("kisi_id_begenen");
                                    begenen_isim = gelenBegenilerObje.getString("kisi_isim_begenen");
                                    prepare_begeniler = new BegenilerData();
                                    prepare_begeniler.setKisiidforfoto(gelen_begenen_kisi_id);
                                    prepare_begeniler.setIsim(begenen_isim);
                                    dataArrayForBegeniler.add(prepare_begeniler);
                                }
                                BegenilerForAdapter preapareBegeniAdapter = new BegenilerForAdapter(DiscoverNewSonrasi.this, dataArrayForBegeniler);
                                lvForBegeni.setAdapter(preapareBegeniAdapter);
                                prog.setVisibility(View.GONE);
                            } catch (JSONException e) {
                                e.printStackTrace();
                            }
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

                HashMap<String, String> params = new HashMap<>();
                params.put("kisi_id_telriza", kisiid);
                params.put("hangi_siir", send_kayitid_for_begenenler_al);
                params.put("token", usertoken);
                return params;
            }
        };
        MySingleton.getmInstance(DiscoverNewSonrasi.this).addToRequestque(begenilerAlStringRequest);
    }

    /**
     * Same parameters as sendStar plus repoemid and isim. The id passed in is sent as repoemid.
     */
    private void sendBegeniRepoem(final String id) {
        final String hangiSiir = sendBegeniHangiKayit;
        final String sahipId = karsitarafidfortoplambegeniartir;
        StringRequest sendgrepoem = new StringRequest(Request.Method.POST, "https://www.backend.example/telriza/BegenGrepoem.php",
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
                HashMap<String, String> lastPoem = new HashMap<>();
                lastPoem.put("kisi_id_telriza", kisiid);
                lastPoem.put("hangi_siir", hangiSiir);
                lastPoem.put("toplam_begeni_icin_kisiidal", sahipId);
                lastPoem.put("repoemid", id);
                lastPoem.put("isim", kisiisim);
                lastPoem.put("token", usertoken);
                return lastPoem;
            }
        };
        int timeplus = 0;
        sendgrepoem.setRetryPolicy(new DefaultRetryPolicy(timeplus, 1,
                1.0f));
        MySingleton.getmInstance(DiscoverNewSonrasi.this).addToRequestque(sendgrepoem);
    }

    /**
     * mRewardedVideoAd must already be set, or this throws NullPointerException.
     */
    private void loadRewardedVideoAdSuperLike() {
        mRewardedVideoAd.loadAd("ca-app-pub-XXXXXXXXXXXXXXXX/XXXXXXXXXX",
                new AdRequest.Builder().build());
    }

    /**
     * Returning false keeps any options menu from being shown.
     */
    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        return false;
    }


    /**
     * Apart from a failed load, which closes the wait dialog, ad events are ignored here.
     */
    @Override
    public void onRewardedVideoAdLeftApplication() {
    }

    @Override
    public void onRewardedVideoAdClosed() {
    }

    @Override
    public void onRewardedVideoAdFailedToLoad(int i) {
        if (mdPick != null) {
            mdPick.dismiss();
        }
        displayToast(getText(R.string.noi).toString());
    }

    @Override
    public void onRewardedVideoCompleted() {

    }

    @Override
    public void onRewardedVideoAdOpened() {
    }

    @Override
    public void onRewardedVideoStarted() {

    }

    /**
     * Same parameters as sendBegeniRepoem, posted to the super-like repost endpoint. The reply and
     * any error are ignored.
     */
    private void sendSuperLikeRepoem(final String id) {
        final String hangiSiir = sendBegeniHangiKayit;
        final String sahipId = karsitarafidfortoplambegeniartir;
        StringRequest sendlikerepoem = new StringRequest(Request.Method.POST, "https://www.backend.example/telriza/BegenSuperLikerepoem.php",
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
                HashMap<String, String> lastPoem = new HashMap<>();
                lastPoem.put("kisi_id_telriza", kisiid);
                lastPoem.put("hangi_siir", hangiSiir);
                lastPoem.put("toplam_begeni_icin_kisiidal", sahipId);
                lastPoem.put("repoemid", id);
                lastPoem.put("isim", kisiisim);
                lastPoem.put("token", usertoken);


                return lastPoem;
            }
        };
        int timeplus = 0;
        sendlikerepoem.setRetryPolicy(new DefaultRetryPolicy(timeplus, 1,
                1.0f));
        MySingleton.getmInstance(DiscoverNewSonrasi.this).addToRequestque(sendlikerepoem);
    }

    /**
     * Sends the same four parameters as sendStar to the super-like endpoint for this record type.
     * There is no retry beyond the single one allowed by the policy.
     */
    private void sendSuperLikeSoz() {
        final String hangiSiir = sendBegeniHangiKayit;
        final String sahipId = karsitarafidfortoplambegeniartir;
        StringRequest sendlikepoemiasoz = new StringRequest(Request.Method.POST, "https://www.backend.example/telriza/BegenSuperLikeSoz.php",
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
                HashMap<String, String> lastPoem = new HashMap<>();
                lastPoem.put("kisi_id_telriza", kisiid);
                lastPoem.put("hangi_siir", hangiSiir);
                lastPoem.put("toplam_begeni_icin_kisiidal", sahipId);
                lastPoem.put("token", usertoken);


                return lastPoem;
            }
        };
        int timeplus = 0;
        sendlikepoemiasoz.setRetryPolicy(new DefaultRetryPolicy(timeplus, 1,
                1.0f));
        MySingleton.getmInstance(DiscoverNewSonrasi.this).addToRequestque(sendlikepoemiasoz);
    }

    private void sendSuperLike() {
        final String hangiSiir = sendBegeniHangiKayit;
        final String sahipId = karsitarafidfortoplambegeniartir;
        StringRequest sendlikepoemia = new StringRequest(Request.Method.POST, "https://www.backend.example/telriza/BegenSuperLike.php",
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
                HashMap<String, String> lastPoem = new HashMap<>();
                lastPoem.put("kisi_id_telriza", kisiid);
                lastPoem.put("hangi_siir", hangiSiir);
                lastPoem.put("toplam_begeni_icin_kisiidal", sahipId);
                lastPoem.put("token", usertoken);

                return lastPoem;
            }
        };
        int timeplus = 0;
        sendlikepoemia.setRetryPolicy(new DefaultRetryPolicy(timeplus, 1,
                1.0f));
        MySingleton.getmInstance(DiscoverNewSonrasi.this).addToRequestque(sendlikepoemia);
    }


    private void superLikesAl() {
        StringRequest begenilerAlStringRequest = new StringRequest(Request.Method.POST, "https://www.backend.example/telriza/superLikesAL.php",
                new Response.Listener<String>() {
                    @Override
                    public void onResponse(String response) {
                        // Both this method and repoemlerAl write the same fields and replace the
                        // same list view adapter. If both are in flight, the response that arrives
                        // last decides what the list shows.
                        gelenlerJsonForBegenenler = response;
                        if (gelenlerJsonForBegenenler != null) {
                            JSONObject jsonObjectt = null;
                            try {
                                jsonObjectt = new JSONObject(gelenlerJsonForBegenenler);
                                // Every element must carry both kisi_id_begenen and
                                // kisi_isim_begenen. One missing key throws JSONException, so the
                                // old adapter stays and the progress bar is never hidden.
                                gelenkayitlarForBegenenler = jsonObjectt.getJSONArray("telrizaBegenenler");

                                dataArrayForBegeniler = new ArrayList<BegenilerData>();

                                for (int i = 0; i < gelenkayitlarForBegenenler.length(); i++) {

                                    JSONObject gelenBegenilerObje = gelenkayitlarForBegenenler.getJSONObject(i);
                                    gelen_begenen_kisi_id = gelenBegenilerObje.getString("kisi_id_begenen");
                                    begenen_isim = gelenBegenilerObje.getString("kisi_isim_begenen");
                                    prepare_begeniler = new BegenilerData();
                                    prepare_begeniler.setKisiidforfoto(gelen_begenen_kisi_id);
                                    prepare_begeniler.setIsim(begenen_isim);
                                    dataArrayForBegeniler.add(prepare_begeniler);
                                }
                                BegenilerForAdapter preapareBegeniAdapter = new BegenilerForAdapter(DiscoverNewSonrasi.this, dataArrayForBegeniler);
                                lvForBegeni.setAdapter(preapareBegeniAdapter);
                                // The progress bar is hidden only after a clean parse. A network
                                // error or bad JSON leaves it visible. An empty array still hides
                                // it and shows an empty list.
                                prog.setVisibility(View.GONE);
                            } catch (JSONException e) {
                                e.printStackTrace();
                            }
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

                HashMap<String, String> params = new HashMap<>();
                params.put("kisi_id_telriza", kisiid);
                params.put("hangi_siir", send_kayitid_for_begenenler_al);
                params.put("token", usertoken);
                return params;
            }
        };
        MySingleton.getmInstance(DiscoverNewSonrasi.this).addToRequestque(begenilerAlStringRequest);
    }


/**
 * Screen that lists recordings and plays the one the user clicks once its download finishes.
 */

    /**
     * Inner, non-static task that downloads one URL on a background thread and records the saved
     * path in the activity's pathGelen.
     */
    /**
     * onPostExecute runs on the main thread, which is why it can touch the adapter and start the
     * player directly.
     */
    public class Download extends AsyncTask<Void, Void, String> {

        Context context;
        String url;

        public Download(Context context, String url) {
            this.context = context;
            this.url = url;
        }

        @Override
        protected String doInBackground(Void... params) {
            try {
                URL url = new URL(this.url);
                HttpURLConnection connection = (HttpURLConnection) url.openConnection();
                connection.setRequestMethod("GET");
                connection.connect();
                String PATH;
                // The file name is the last non-empty path segment, because split drops trailing
                // empty strings. For example "/files/x.jpg" gives "x.jpg" and "/files/dir/" gives
                // "dir".
                String[] segments = url.getPath().split("/");
                String fileName = segments[segments.length - 1];
                connection.getContentLength();
                // Files go to a DownLoad folder under external storage. The result of mkdirs is
                // ignored, so an existing folder is fine.
                PATH = Environment.getExternalStorageDirectory() + "/DownLoad/";
                File file = new File(PATH);
                file.mkdirs();
                File outputFile = new File(file, fileName);
                // This is set before any bytes are copied, so it names a file that may still be
                // incomplete or may fail to finish.
                pathGelen = outputFile.getAbsolutePath();
                // FileOutputStream truncates an existing file of the same name, so a repeated
                // download overwrites the earlier copy.
                FileOutputStream outputStream = new FileOutputStream(outputFile);
                InputStream is = null;
                try {
                    is = connection.getInputStream();
                    byte[] buffer = new byte[1024];
                    int len1 = 0;
                    // Only len1 bytes are written because the last read, or any short read, fills less
                    // than the 1024-byte buffer.
                    while ((len1 = is.read(buffer)) != -1) {
                        outputStream.write(buffer, 0, len1);
                    }
                } finally {
                    outputStream.close();
                    if (is != null) {
                        is.close();
                    }
                    connection.disconnect();
                }
                // "done" is returned only here. After an IOException the result is "hata".
                return "done";
            } catch (IOException e) {
                e.printStackTrace();
            }
            return "hata";
        }
        @Override
        protected void onPreExecute() {

        }

        @Override
        protected void onPostExecute(String s) {
            // Only the "done" result starts playback and marks the row loaded. Any other result
            // leaves the player untouched, shows the row stopped and lowers the shared listening
            // flag.
            if (s.equals("done")) {

                mFileName = "";
                mFileName += pathGelen;

                // Playback begins before the row is marked as loaded, so the sound may start
                // slightly ahead of the list update.
                startPlaying();

                // Mark the clicked recording as loaded
                prepare_data_kayitlar = new DiscoverNewSonrasiData();
                // Every field of the clicked entry is copied into a fresh object that then
                // replaces the old one. A field later added to DiscoverNewSonrasiData but not
                // copied here will not carry over to the replaced row. The same holds in the
                // completion listener below.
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

                // This is the only value that differs from the original entry. The row is marked
                // "yuklendi" once the download has finished and playback has been started.
                prepare_data_kayitlar.setDinliyorMu("yuklendi");
                prepare_data_kayitlar.setDinleme(dataArrayKayitlar.get(tiklananDinlePos).getDinleme());
                prepare_data_kayitlar.setKayitYolu(dataArrayKayitlar.get(tiklananDinlePos).getKayitYolu());
                prepare_data_kayitlar.setDinledimi(dataArrayKayitlar.get(tiklananDinlePos).getDinledimi());
                prepare_data_kayitlar.setPremium(dataArrayKayitlar.get(tiklananDinlePos).getPremium());

                prepare_data_kayitlar.setFirstLabel(dataArrayKayitlar.get(tiklananDinlePos).getFirstLabel());
                prepare_data_kayitlar.setSecondLabel(dataArrayKayitlar.get(tiklananDinlePos).getSecondLabel());
                prepare_data_kayitlar.setThirdLabel(dataArrayKayitlar.get(tiklananDinlePos).getThirdLabel());
                prepare_data_kayitlar.setPstar(dataArrayKayitlar.get(tiklananDinlePos).getPstar());
                prepare_data_kayitlar.setIsStared(dataArrayKayitlar.get(tiklananDinlePos).getIsStared());
                prepare_data_kayitlar.setYarismaid(dataArrayKayitlar.get(tiklananDinlePos).getYarismaid());
                prepare_data_kayitlar.setIsyarismasiir(dataArrayKayitlar.get(tiklananDinlePos).getIsyarismasiir());
                prepare_data_kayitlar.setHikayeCheck(dataArrayKayitlar.get(tiklananDinlePos).getHikayeCheck());
                prepare_data_kayitlar.setHikayeGorulduMu(dataArrayKayitlar.get(tiklananDinlePos).getHikayeGorulduMu());
                prepare_data_kayitlar.setVideoCheck(dataArrayKayitlar.get(tiklananDinlePos).getVideoCheck());

                prepare_data_kayitlar.setVideoizleniyorMu(dataArrayKayitlar.get(tiklananDinlePos).getVideoizleniyorMu());
                prepare_data_kayitlar.setWallpaper(dataArrayKayitlar.get(tiklananDinlePos).getWallpaper());
                prepare_data_kayitlar.setLabeluser(dataArrayKayitlar.get(tiklananDinlePos).getLabeluser());
                prepare_data_kayitlar.setLabeluserid(dataArrayKayitlar.get(tiklananDinlePos).getLabeluserid());
                prepare_data_kayitlar.setIsimnickiki(dataArrayKayitlar.get(tiklananDinlePos).getIsimnickiki());


                prepare_data_kayitlar.setRepoemid(dataArrayKayitlar.get(tiklananDinlePos).getRepoemid());
                prepare_data_kayitlar.setRepoemstate(dataArrayKayitlar.get(tiklananDinlePos).getRepoemstate());
                prepare_data_kayitlar.setRepoemsayi(dataArrayKayitlar.get(tiklananDinlePos).getRepoemsayi());
                prepare_data_kayitlar.setRank(dataArrayKayitlar.get(tiklananDinlePos).getRank());
                prepare_data_kayitlar.setSuperLikeCount(dataArrayKayitlar.get(tiklananDinlePos).getSuperLikeCount());
                prepare_data_kayitlar.setIsSuperLike(dataArrayKayitlar.get(tiklananDinlePos).getIsSuperLike());
                prepare_data_kayitlar.setFeelState(dataArrayKayitlar.get(tiklananDinlePos).getFeelState());
                prepare_data_kayitlar.setSiirsoz(dataArrayKayitlar.get(tiklananDinlePos).getSiirsoz());
                prepare_data_kayitlar.setDestekci(dataArrayKayitlar.get(tiklananDinlePos).getDestekci());
                // The entry is replaced at the same index rather than appended, so
                // tiklananDinlePos must still be a valid index into dataArrayKayitlar.
                dataArrayKayitlar.set(tiklananDinlePos, prepare_data_kayitlar);
                // Notifying after the replacement is what makes the row redraw with its new state.
                adapter.notifyDataSetChanged();
                // The listener is attached after startPlaying has run, so startPlaying must leave
                // mPlayer non-null or this call throws.
                mPlayer.setOnCompletionListener(new MediaPlayer.OnCompletionListener() {
                    @Override
                    public void onCompletion(MediaPlayer mp) {

                        // Mark the recording as stopped by itself once playback ends
                        prepare_data_kayitlar = new DiscoverNewSonrasiData();

                        // tiklananDinlePos is read when playback completes, not when it started.
                        // If the field changed in between, this listener rewrites the row at the
                        // newer position.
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

                        // This is the only value that differs from the original entry. The row is
                        // marked "kendiligindendurdu" when the player reaches the end by itself.
                        prepare_data_kayitlar.setDinliyorMu("kendiligindendurdu");
                        prepare_data_kayitlar.setDinleme(dataArrayKayitlar.get(tiklananDinlePos).getDinleme());
                        prepare_data_kayitlar.setKayitYolu(dataArrayKayitlar.get(tiklananDinlePos).getKayitYolu());
                        prepare_data_kayitlar.setDinledimi(dataArrayKayitlar.get(tiklananDinlePos).getDinledimi());
                        prepare_data_kayitlar.setPremium(dataArrayKayitlar.get(tiklananDinlePos).getPremium());

                        prepare_data_kayitlar.setFirstLabel(dataArrayKayitlar.get(tiklananDinlePos).getFirstLabel());
                        prepare_data_kayitlar.setSecondLabel(dataArrayKayitlar.get(tiklananDinlePos).getSecondLabel());
                        prepare_data_kayitlar.setThirdLabel(dataArrayKayitlar.get(tiklananDinlePos).getThirdLabel());
                        prepare_data_kayitlar.setPstar(dataArrayKayitlar.get(tiklananDinlePos).getPstar());
                        prepare_data_kayitlar.setIsStared(dataArrayKayitlar.get(tiklananDinlePos).getIsStared());
                        prepare_data_kayitlar.setYarismaid(dataArrayKayitlar.get(tiklananDinlePos).getYarismaid());
                        prepare_data_kayitlar.setIsyarismasiir(dataArrayKayitlar.get(tiklananDinlePos).getIsyarismasiir());
                        prepare_data_kayitlar.setHikayeCheck(dataArrayKayitlar.get(tiklananDinlePos).getHikayeCheck());
                        prepare_data_kayitlar.setHikayeGorulduMu(dataArrayKayitlar.get(tiklananDinlePos).getHikayeGorulduMu());
                        prepare_data_kayitlar.setVideoCheck(dataArrayKayitlar.get(tiklananDinlePos).getVideoCheck());

                        prepare_data_kayitlar.setVideoizleniyorMu(dataArrayKayitlar.get(tiklananDinlePos).getVideoizleniyorMu());
                        prepare_data_kayitlar.setWallpaper(dataArrayKayitlar.get(tiklananDinlePos).getWallpaper());
                        prepare_data_kayitlar.setLabeluser(dataArrayKayitlar.get(tiklananDinlePos).getLabeluser());
                        prepare_data_kayitlar.setLabeluserid(dataArrayKayitlar.get(tiklananDinlePos).getLabeluserid());
                        prepare_data_kayitlar.setIsimnickiki(dataArrayKayitlar.get(tiklananDinlePos).getIsimnickiki());


                        prepare_data_kayitlar.setRepoemid(dataArrayKayitlar.get(tiklananDinlePos).getRepoemid());
                        prepare_data_kayitlar.setRepoemstate(dataArrayKayitlar.get(tiklananDinlePos).getRepoemstate());
                        prepare_data_kayitlar.setRepoemsayi(dataArrayKayitlar.get(tiklananDinlePos).getRepoemsayi());
                        prepare_data_kayitlar.setRank(dataArrayKayitlar.get(tiklananDinlePos).getRank());
                        prepare_data_kayitlar.setSuperLikeCount(dataArrayKayitlar.get(tiklananDinlePos).getSuperLikeCount());
                        prepare_data_kayitlar.setIsSuperLike(dataArrayKayitlar.get(tiklananDinlePos).getIsSuperLike());
                        prepare_data_kayitlar.setFeelState(dataArrayKayitlar.get(tiklananDinlePos).getFeelState());
                        prepare_data_kayitlar.setSiirsoz(dataArrayKayitlar.get(tiklananDinlePos).getSiirsoz());
                        prepare_data_kayitlar.setDestekci(dataArrayKayitlar.get(tiklananDinlePos).getDestekci());
                        // The entry is swapped in place at the same index, so the list size never
                        // changes here.
                        dataArrayKayitlar.set(tiklananDinlePos, prepare_data_kayitlar);
                        adapter.notifyDataSetChanged();
                        adapter.notifyDataSetChanged();
                        // This shared static flag is reset to "0" every time a recording plays to
                        // its end.
                        MainActivity.ikikeredinleme = "0";
                        // The recording file is removed only on natural completion. Other paths
                        // through this class leave it on disk.
                        File file = new File(mFileName);
                        if (file.exists()) {
                            file.delete();

                        }
                    }
                });
            } else {
                MainActivity.ikikeredinleme = "0";
                dataArrayKayitlar.get(tiklananDinlePos).setDinliyorMu("durduruldu");
                adapter.notifyDataSetChanged();
                displayToast(getText(R.string.noi).toString());
            }
        }


    }
}
