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

/**
 * Being an OnItemClickListener and a RewardedVideoAdListener, this activity receives list item
 * taps and rewarded video callbacks itself, so it can be passed directly as either listener.
 */
public class DiscoverNewSonrasi extends AppCompatActivity implements AdapterView.OnItemClickListener, RewardedVideoAdListener {
    private String isim, etiket, thirdlabel, siiryolu, siir, ingmi, kisi_id, isimnickiki, begendimmi, feelstate, videoCheck, kisiid, repoemkisiid, repoemsayi;
    private String begenen_isim, kayityolu, kisiisim, premium, send_kayitid_for_begenenler_al, gelen_begenen_kisi_id, isstared, pstar, renk, destekci, isyarismasiir;
    /**
     * Both stay null until a response has been parsed into them.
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
    boolean stop = false;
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
     * Static like the adapter, so a value set by one instance is still seen after the activity is
     * recreated.
     */
    private static String mFileName;
    private String selectedFilePath, pathGelen, sendBegeniHangiKayit;
    private Animation animFadein;
    private AnimationSet animation;
    public MenuItem menuItemA;
    private String hangiTip, karsitarafidfortoplambegeniartir, sikayetKarsi, gonderilenTip;
    ArrayList<DiscoverNewSonrasiData> dataArrayKayitlar;
    ArrayList<BegenilerData> dataArrayForBegeniler;
    DiscoverNewSonrasiData prepare_data_kayitlar;
    /**
     * Static, so one adapter reference is shared by every instance of this activity and outlives
     * any single instance until it is reassigned.
     */
    private static DiscoverNewForAdapter adapter;
    private int forKayitid;
    public ImageView oval;
    private int tiklananDinlePos, posForPaylas, tip;
    private String superlikecount, begeniForCard;
    private AdView adView1;
    private RewardedVideoAd mRewardedVideoAd;
    private AdRequest adRequest1;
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
    private int posForVideoStop = 500;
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
    public static long lastClickTime = 0;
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
}
