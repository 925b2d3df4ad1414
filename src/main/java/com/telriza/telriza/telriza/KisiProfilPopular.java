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
 * Besides being a screen, the activity itself receives list item clicks and rewarded video ad
 * callbacks, so it must implement the methods of both interfaces.
 */
public class KisiProfilPopular extends AppCompatActivity implements AdapterView.OnItemClickListener, RewardedVideoAdListener {

    /**
     * Public and static, so any class can read or change it, and one value is shared by all
     * instances for the life of the process.
     */
    public static String bildirimicinMainAcikMi;
    private TextView mTextMessage;
    private TextView textCartItemCount;
    private TextView textCartItemCountMesaj;
    private String favori;
    /**
     * Static and null until assigned, so one value is shared by all instances.
     */
    private static String mFileName = null;
    ArrayList<KayitlarDataY> dataArray;
    ArrayList<BegenilerData> dataArrayForBegeniler;
    private JSONArray gelenkayitlar = null;
    KayitlarDataY prepare_data;
    BegenilerData prepare_begeniler;
    SlideMenuAdapter adapterslide;
    private ActionBarDrawerToggle toggle;
    private RewardedVideoAd mRewardedVideoAd;
    private AdRequest adRequest1;
    private AdView adView1;
    List<SlideMenuItem> items;
    private String[] titles;
    private boolean isConnected;
    /**
     * The TAG_ constants are fixed strings. Changing a value changes every lookup that uses that
     * constant.
     */
    private static final String TAG_RENK = "renk";
    private static final String TAG_FONT = "font";
    private static final String TAG_SIIR = "siir";
    private static final String TAG_SIIR_G = "siirg";
    private static final String TAG_SIIR_TIP = "siir_tip";
    private static final String TAG_SIIR_TIP_ING = "siir_tip_ing";
    private static final String TAG_SIIR_SOZ = "siirsoz";
    private static final String TAG_HEDIYE = "hediye";
    private static final String TAG_DINLEME_SAYI = "dinleme";
    private String gelenlerJsonForBegenenler = null;
    private String gelenlerJson = null;
    private JSONArray gelenkayitlarForBegenenler = null;
    private static final String TAG_ANAKISIM = "telriza";
    private static final String TAG_BEGENEN_KISI_ID = "kisi_id_begenen";
    private static final String TAG_BEGENEN_ISIM = "kisi_isim_begenen";
    private static final String TAG_BEGENENLER_ANAKISIM = "telrizaBegenenler";
    private static final String TAG_KAYITYOLU = "kayityolu";
    private ListView listView;
    /**
     * Static, so one adapter is shared by every instance of this activity and stays reachable
     * after the activity that set it is destroyed.
     */
    private static KayitlarYForAdapter adapter;
    private static final String TAG_BEGENI = "begeni";
    private static final String TAG_KISI_ID = "kisi_id_telriza";
    private static final String TAG_KISI_ISIM = "kisi_isim";
    private static final String TAG_PREMIUM = "premium";
    private static final String TAG_WALLPAPER = "wallpaper_poem";
    private static final String TAG_SAAT = "saat";
    private static final String TAG_SIIR_YOLU = "resimyolu";
    private static final String TAG_BASLIK = "baslik";
    private static final String TAG_BASLIK_G = "baslikg";
    private static final String TAG_BEGENDIMMI = "begendimi";
    private static final String TAG_TAKIP = "takipediliyormu";
    private static final String TAG_DESTEKCI = "destekci";
    private static final String TAG_VIDEO = "videoCheck";
    private static final String TAG_OKUMA = "okuma";
    private static final String TAG_OKUNDUMU = "okundumu";
    private static final String TAG_DINLEDIMI = "dinledimi";
    private static final String TAG_TUY = "tuy";
    private static final String TAG_AKTIF_MI = "aktifmi";
    private static final String TAG_FAV = "favori";
    private static final String TAG_CEVAP = "cevap";
    private ProgressBar prog;
    private String tiping;
    private String message;
    private ImageViewRounded foto;
    private String siir;
    private String siirsoz;
    private String kisiGelenisim;
    private String kisiisim;
    private String yeniSayi;
    private String saat;
    private String kisi_id;
    private String font;
    private String renk;
    private String siiryolu;
    private String baslik;
    private String baslikg;
    private String begendimmi;
    private String begenen_isim;
    private String begeniForCard;
    private int posForBegeni;
    private String takipediliyormu;
    private String dinledimi;
    private String dinleme;
    private ListView lvForBegeni;
    private ListView lw_SlideMenu;
    private String videoCheck;
    private ProgressBar progressBar;
    private String gelen_begenen_kisi_id;
    private String send_kayitid_for_begenenler_al;
    private String hediyeAktifMi;
    private String isim;
    private String hangisiir;
    private String kayityolu;
    /**
     * Request codes stay distinct from each other so a result or permission callback can tell
     * which request it answers. FragmentActivity accepts only request codes that fit in 16 bits.
     */
    private static final int IMAGE_PICK_REQUEST_CODE = 101;
    private String wallpaper;
    private String ingmi;
    private ProgressBar forgelenler;
    private int colorFromTheme;
    private String premium;
    private Context wrapper;
    private ImageView acilisev;
    private Handler bildrimsayikontrol;
    private ImageView oval;
    private ImageView kalp;
    private TextView henuzfavoriyok;
    private String sendBegeniHangiKayit;
    private static final int MY_PERMISSIONS_REQUEST_PICK = 3;

    private static final int WRITE_PERMISSON_PICK = 4;
    private String destekci;
    private int posForPaylas;
    private int tiklananDinlePos;
    /**
     * False until set, so nothing counts as playing when the activity starts.
     */
    private boolean isplaying=false;
    private String nightMode;
    private String siirg;
    private String reklamkontrol;
    private String feelstate;
    private String repoemkisiid;
    private String repoemsayi;
    private String cevap;
    private String bildirimGeldiMi;
    private String bildirimGeldiMiMesaj;
    /**
     * Static and shared by all instances. It starts at 0 until first assigned.
     */
    public static long lastClickTime;
    private String kisiidGelen;
    private String kisiid;
    private String tuy;
    /**
     * This flag is a String, so tests against "0" must use equals rather than ==.
     */
    private String preventDublicateVideoPlay = "0";
    private TextView acilisuyari;
    /**
     * Null until a player is created, so every use must check for null first.
     */
    private MediaPlayer mPlayer = null;
    private int posForVideoStop = 500;
    private MaterialDialog mdPick;
    private String pathGelen;
    /**
     * Starts empty rather than null, so methods can be called on it before it is assigned.
     */
    private String dilKontrol = "";
    private Animation animFadein;
    private String okundumu;
    private String okuma;
    private DrawerLayout drawerLayout;
    private String isimnickiki;
    private String usertoken;
    private String sikayetKarsi;
    private String karsitarafidfortoplambegeniartir;
    private String hediyeid;
    private String labeluser;
    private String labeluserid;
    private  String firstlabel;
    private  String secondlabel;
    private  String thirdlabel;
    private String onecikmismi;
    private String issuperliked;
    private String superlikecount;
    private String hangiTip;
    private static final String TAG_HANGI_SIIR = "hangi_siir";
    private static final String TAG_IS_SUPER_LIKED = "is_super_liked";
    private static final String TAG_FEEL_STATE = "feel_state";
    private static final String TAG_FIRST_LABEL = "first_label";
    private static final String TAG_SECOND_LABEL = "second_label";
    private static final String TAG_THIRD_LABEL = "third_label";
    private static final String TAG_SUPER_LIKE_COUNT = "super_like";
    private static final String TAG_LABEL_USER_ID = "label_user_id";
    private static final String TAG_LABEL_USER = "label_user";
    private static final String TAG_REPOEM_KISI_ID = "repoem_kisi_id";
    private static final String TAG_REPOEM_SAYI = "repoem_sayi";
    private static final String TAG_KISI_ISIM_IKI = "isim_nick_2";

}
