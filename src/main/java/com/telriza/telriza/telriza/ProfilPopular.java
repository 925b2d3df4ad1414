package com.telriza.telriza.telriza;

import android.content.Context;
import android.media.MediaPlayer;
import android.os.Handler;
import android.view.animation.Animation;
import android.widget.AdapterView;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.appcompat.app.ActionBarDrawerToggle;
import androidx.appcompat.app.AppCompatActivity;
import androidx.drawerlayout.widget.DrawerLayout;

import com.afollestad.materialdialogs.MaterialDialog;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdView;
import com.google.android.gms.ads.reward.RewardedVideoAd;
import com.google.android.gms.ads.reward.RewardedVideoAdListener;
import java.util.ArrayList;
import java.util.List;

import org.json.JSONArray;

/**
 * Activity that handles list item clicks and rewarded video ad callbacks itself, so it can be
 * passed directly as the listener for both.
 */
public class ProfilPopular extends AppCompatActivity implements AdapterView.OnItemClickListener,
        RewardedVideoAdListener {

    /**
     * Stays null until the main list is parsed; the "ForBegenenler" array and JSON string below
     * hold the second list separately.
     */
    private JSONArray gelenkayitlar = null;
    private JSONArray gelenkayitlarForBegenenler = null;
    /**
     * Static, so one value is shared by every instance of this activity and by any class that
     * reads it.
     */
    static public long lastClickTime;


    private String gelenlerJson = null;
    private String gelenlerJsonForBegenenler = null;
    private ListView listView;
    private ImageView oval;

    ArrayList<KayitlarDataY> dataArray;
    ArrayList<BegenilerData> dataArrayForBegeniler;
    /**
     * Static, so a single adapter instance is shared by all instances of this activity.
     */
    private static KayitlarYForAdapter adapter;
    private TextView mTextMessage;
    private String kisi_id;
    private String okuma;
    private Context wrapper;
    private String labeluserid;
    private String labeluser;
    /**
     * Public and static so other classes can read and set it without holding a reference to this
     * activity.
     */
    public static String bildirimicinMainAcikMi;

    private Handler bildrimsayikontrol;
    private AdView adView1;
    private AdRequest adRequest1;
    private String bildirimGeldiMi;
    private TextView acilisuyari;
    private ImageView acilisev;
    private String bildirimGeldiMiMesaj;

    private int posForBegeni;
    private boolean isConnected;
    private ImageViewRounded foto;
    private ProgressBar prog;
    private ProgressBar progressBar;
    private ListView lvForBegeni;
    private ProgressBar forgelenler;

    private Animation animFadein;
    private ImageView kalp;
    /**
     * These request codes must stay distinct so result callbacks can tell which request answered,
     * and must fit in 16 bits for AppCompat's result routing.
     */
    private static final int WRITE_PERMISSON_PICK = 4;
    private static final int MY_PERMISSIONS_REQUEST_PICK = 3;
    private static final int IMAGE_PICK_REQUEST_CODE = 101;

    private String nightMode;
    private TextView textCartItemCount;
    private String repoemsayi;
    private String repoemkisiid;
    private String usertoken;
    private String hangisiir;
    private String dinleme;
    private String saat;
    private TextView henuzfavoriyok;

    List<SlideMenuItem> items;
    SlideMenuAdapter adapterslide;
    private int colorFromTheme;
    private String ingmi;
    private String issuperliked;
    private String superlikecount;
    private String message;
    private String sikayetKarsi;
    private String sendBegeniHangiKayit;
    private String send_kayitid_for_begenenler_al;
    private String karsitarafidfortoplambegeniartir;
    private int posForPaylas;
    private int tiklananDinlePos;
    private String reklamkontrol;
    private String kisiisim;
    private String isim;
    private String isimnickiki;
    private String siiryolu;
    private String kisiid;


    /**
     * Static, so the file name is shared by all instances rather than kept per activity.
     */
    private static String mFileName;
    /**
     * Null means no player exists yet; any code that uses it must check for null first.
     */
    private MediaPlayer mPlayer = null;
    private ActionBarDrawerToggle toggle;
    private String[] titles;
    private String hangiTip;
    private String dinledimi;
    private RewardedVideoAd mRewardedVideoAd;
    private String wallpaper;
    private String okundumu;

    private String renk;
    private String kayityolu;
    private String premium;
    private String takipediliyormu;
    private TextView textCartItemCountMesaj;
    private DrawerLayout drawerLayout;
    private ListView lw_SlideMenu;
    private String favori;
    private String begendimmi;
    /**
     * Starts as an empty string, not null, so string methods can be called on it before it is
     * first assigned.
     */
    private String dilKontrol = "";
    private String feelstate;
    private String baslik;
    private String begeniForCard;
    private String hediyeAktifMi;
    private String cevap;
    private String baslikg;
    private String tuy;
    private String videoCheck;
    private String siirsoz;
    private boolean isplaying = false;
    private String siir;
    private String pathGelen;

    private String siirg;
    private String destekci;
    private String firstlabel;
    private String secondlabel;
    BegenilerData prepare_begeniler;
    private String begenen_isim;
    private String gelen_begenen_kisi_id;
    private String onecikmismi;
    private String preventDublicateVideoPlay = "0";
    KayitlarDataY prepare_data;
    private String thirdlabel;
    private MaterialDialog mdPick;
    private String font;
    private String yeniSayi;
    private String hediyeid;

    private int posForVideoStop = 500;
    private String tiping;

    /**
     * The values below are JSON key names, so each must match the incoming key exactly, case
     * included; renaming the constant is harmless, but changing the string stops that field from
     * being read.
     */
    private static final String TAG_AKTIF_MI = "aktifmi";
    private static final String TAG_ANAKISIM = "telriza";
    private static final String TAG_SIIR_SOZ = "siirsoz";
    private static final String TAG_OKUMA = "okuma";
    private static final String TAG_BEGENI = "begeni";
    private static final String TAG_BASLIK = "baslik";
    private static final String TAG_SIIR = "siir";
    private static final String TAG_SIIR_G = "siirg";
    private static final String TAG_BASLIK_G = "baslikg";
    private static final String TAG_CEVAP = "cevap";
    private static final String TAG_TUY = "tuy";
    private static final String TAG_KISI_ISIM = "kisi_isim";
    private static final String TAG_KISI_ISIM_IKI = "isim_nick_2";
    private static final String TAG_SIIR_YOLU = "resimyolu";
    private static final String TAG_SIIR_TIP = "siir_tip";
    private static final String TAG_SIIR_TIP_ING = "siir_tip_ing";
    private static final String TAG_SAAT = "saat";
    private static final String TAG_RENK = "renk";
    private static final String TAG_KAYITYOLU = "kayityolu";
    private static final String TAG_REPOEM_SAYI = "repoem_sayi";
    private static final String TAG_REPOEM_KISI_ID = "repoem_kisi_id";
    /**
     * This key selects the second array, which fills the "ForBegenenler" fields rather than the
     * main list.
     */
    private static final String TAG_BEGENENLER_ANAKISIM = "telrizaBegenenler";
    private static final String TAG_BEGENEN_ISIM = "kisi_isim_begenen";
    private static final String TAG_BEGENEN_KISI_ID = "kisi_id_begenen";
    private static final String TAG_KISI_ID = "kisi_id_telriza";
    private static final String TAG_DINLEME_SAYI = "dinleme";
    private static final String TAG_PREMIUM = "premium";
    private static final String TAG_TAKIP = "takipediliyormu";
    private static final String TAG_FAV = "favori";
    private static final String TAG_BEGENDIMMI = "begendimi";
    private static final String TAG_LABEL_USER = "label_user";
    private static final String TAG_LABEL_USER_ID = "label_user_id";
    private static final String TAG_FEEL_STATE = "feel_state";
    private static final String TAG_HEDIYE = "hediye";
    private static final String TAG_IS_SUPER_LIKED = "is_super_liked";
    private static final String TAG_SUPER_LIKE_COUNT = "super_like";
    private static final String TAG_OKUNDUMU = "okundumu";
    private static final String TAG_HANGI_SIIR = "hangi_siir";
    private static final String TAG_DESTEKCI = "destekci";
    private static final String TAG_DINLEDIMI = "dinledimi";
    private static final String TAG_FIRST_LABEL = "first_label";
    private static final String TAG_SECOND_LABEL = "second_label";
    private static final String TAG_THIRD_LABEL = "third_label";
    private static final String TAG_FONT = "font";
    private static final String TAG_VIDEO = "videoCheck";
    private static final String TAG_WALLPAPER = "wallpaper_poem";
}
