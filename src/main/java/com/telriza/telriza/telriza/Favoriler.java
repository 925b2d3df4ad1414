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

// Favourites screen: tag keys for stored values, list data, ad objects,
// and playback and drawer state.
public class Favoriler extends AppCompatActivity implements AdapterView.OnItemClickListener,
        RewardedVideoAdListener{

    /**
     * Static, so the value is shared across instances and kept after this activity is destroyed.
     */
    private static String mFileName;


    /**
     * Only the string values of these keys matter to lookups. The constant names can be renamed
     * freely, but changing a value changes which entry is read or written.
     */
    private static final String TAG_ANAKISIM    = "telriza";
    private static final String TAG_KISI_ID = "kisi_id_telriza";

    private static final String TAG_KISI_ISIM   = "kisi_isim";
    private static final String TAG_WALLPAPER = "wallpaper_poem";
    private static final String TAG_KISI_ISIM_IKI   = "isim_nick_2";
    private static final String TAG_KAYITYOLU   = "kayityolu";

    private static final String TAG_VIDEO = "videoCheck";
    private static final String TAG_TUY = "tuy";
    private static final String TAG_SIIR_YOLU = "resimyolu";
    private static final String TAG_DINLEME_SAYI = "dinleme";
    private static final String TAG_REPOEM_SAYI = "repoem_sayi";
    private static final String TAG_REPOEM_KISI_ID = "repoem_kisi_id";

    private static final String TAG_BASLIK      = "baslik";
    private static final String TAG_SIIR        = "siir";
    private static final String TAG_SAAT        = "saat";
    private static final String TAG_SIIR_G      = "siirg";
    private static final String TAG_BASLIK_G    = "baslikg";

    private static final String TAG_BEGENI      = "begeni";
    private static final String TAG_BEGENENLER_ANAKISIM = "telrizaBegenenler";

    private static final String TAG_SIIR_SOZ          = "siirsoz";
    private static final String TAG_SIIR_TIP          = "siir_tip";
    private static final String TAG_SIIR_TIP_ING          = "siir_tip_ing";
    private static final String TAG_BEGENEN_KISI_ID   = "kisi_id_begenen";
    private static final String TAG_BEGENEN_ISIM      = "kisi_isim_begenen";
    private static final String TAG_HEDIYE      = "hediye";

    private static final String TAG_CEVAP      = "cevap";

    private static final String TAG_LABEL_USER = "label_user";

    private static final String TAG_LABEL_USER_ID = "label_user_id";


    private static final String TAG_FEEL_STATE = "feel_state";

    private static final String TAG_THIRD_LABEL = "third_label";
    private static final String TAG_FIRST_LABEL = "first_label";
    private static final String TAG_SECOND_LABEL = "second_label";

    private static final String TAG_DESTEKCI      = "destekci";
    private static final String TAG_HANGI_SIIR      = "hangi_siir";
    private static final String TAG_FAV      = "favori";

    private static final String TAG_BEGENDIMMI      = "begendimi";
    private static final String TAG_DINLEDIMI      = "dinledimi";
    private static final String TAG_FONT      = "font";
    private static final String TAG_RENK      = "renk";

    private static final String TAG_OKUMA = "okuma";
    private static final String TAG_OKUNDUMU = "okundumu";
    private static final String TAG_PREMIUM = "premium";

    private static final String TAG_AKTIF_MI     = "aktifmi";

    private static final String TAG_IS_SUPER_LIKED = "is_super_liked";
    private static final String TAG_SUPER_LIKE_COUNT = "super_like";

    /**
     * Static and public, so every instance shares one value. It starts at 0 and keeps its value
     * across activity recreation within the process.
     */
    public static long lastClickTime = 0;

    public static String bildirimicinMainAcikMi;



    /**
     * All three request codes must stay distinct so each result can be matched to its request.
     * AppCompatActivity only accepts codes that fit in the lower 16 bits, so 101, 3 and 4 are in
     * range.
     */
    private static final int IMAGE_PICK_REQUEST_CODE = 101;

    private static final int MY_PERMISSIONS_REQUEST_PICK = 3;
    private static final int WRITE_PERMISSON_PICK = 4;



    private Context wrapper;
    private MaterialDialog mdPick;

    /**
     * Static, so one adapter is shared by every instance of this screen in the process and
     * outlives the activity that set it.
     */
    private static KayitlarYForAdapter adapter;

    List<SlideMenuItem> items;
    SlideMenuAdapter adapterslide;

    private ListView lw_SlideMenu;

    private TextView textCartItemCount;

    private TextView textCartItemCountMesaj;

    /**
     * Null until filled, so any use before then must check for null.
     */
    private String[] titles = null;

    private DrawerLayout drawerLayout;
    private ActionBarDrawerToggle toggle;

    private Animation animFadein;
    private ImageView acilisev;
    private TextView acilisuyari;

    private TextView mTextMessage;

    private ImageViewRounded foto;
    private ImageView oval;

    private TextView henuzfavoriyok;
    private ImageView kalp;

    private ProgressBar progressBar;
    private ProgressBar prog;
    private ProgressBar forgelenler;

    private int posForVideoStop = 500;
    /**
     * Starts false because no playback runs when the screen opens.
     */
    private boolean isplaying = false;

    private boolean isConnected;


    //Repoem alan array kullan
    ArrayList<KayitlarDataY> dataArray;

    KayitlarDataY prepare_data;


    //for begenenler
    ArrayList<BegenilerData> dataArrayForBegeniler;

    BegenilerData prepare_begeniler;

    private ListView listView;

    private ListView lvForBegeni;


    /**
     * Stays null until a response is parsed, so readers must handle the empty state.
     */
    private JSONArray gelenkayitlarForBegenenler = null;

    //////Begenenler için

    //Son verilen reaction bilgisi
    private String feelstate;

    //Son verilen TTS bilgisi
    private String tuy;

    //Son verilen font bilgisi
    private String font;

    //Son verilen renk bilgisi
    private String renk;

    private String secondlabel;

    private String thirdlabel;

    private String labeluserid;

    private String labeluser;


    private String bildirimGeldiMi;

    private String bildirimGeldiMiMesaj;

    private String send_kayitid_for_begenenler_al;

    private Handler bildrimsayikontrol;

    //Son verilen takip bilgisi
    private String takipediliyormu;

    //Hangi kullanıcı repoem yaptı bilgisi DRAWER
    private String repoemkisiid;

    //Repoem sayısı bilgisi
    private String repoemsayi;

    //Hediye bilgisi
    private String hediyeAktifMi;

    private String premium;

    //Favori bilgisi
    private String favori;

    private String hediyeid;

    //Premium Kalp, gelen kullanıcı super like mı?
    private String issuperliked;

    //Yeni kayit bildirmi bildirimi
    private String yeniSayi;

    private String usertoken;
    //////


    private String gelenlerJson = null;


    private String gelenlerJsonForBegenenler = null;


    //Drawer
    private String isim;
    private String kisiisim;
    private String isimnickiki;

    private String message;

    private String firstlabel;
    private String sikayetKarsi;
    private String onecikmismi;


    private String saat;
    private String videoCheck;
    private String pathGelen;
    private String kisi_id;

    private String kisiid;
    private String kayityolu;
    private String siiryolu;
    private String siir;
    private String siirg;
    private String tiping;
    private String ingmi;


    private String baslik;
    private String baslikg;


    private String siirsoz;
    private String hangiTip;
    private String hangisiir;

    private String okuma;
    private String okundumu;

    private String destekci;



    private String begendimmi;
    private String dinledimi;

    private String dinleme;
    private int tiklananDinlePos;


    private String cevap;

    private String karsitarafidfortoplambegeniartir;

    private String gelen_begenen_kisi_id;
    private String begenen_isim;

    private String sendBegeniHangiKayit;

    private String begeniForCard;

    /**
     * Null until records are parsed, which is distinct from an empty array.
     */
    private JSONArray gelenkayitlar = null;

    /**
     * This flag is a string, not a boolean, so any check must compare it by string value.
     */
    private String preventDublicateVideoPlay = "0";

    private int posForPaylas;


    private int posForBegeni;

    private RewardedVideoAd mRewardedVideoAd;

    private String reklamkontrol;


    private String wallpaper;

    private String superlikecount;

    /**
     * Both start at 0, so the first comparison treats the list as starting at the top.
     */
    private int oldFirstVisibleItem = 0;
    private int oldLastVisibleItem = 0;

    private AdView adView1;


    private AdRequest adRequest1;

    /**
     * Null means no player has been created, so check it before any playback call.
     */
    private MediaPlayer mPlayer = null;


    /**
     * Zero is also a valid color int (fully transparent black), so this value alone cannot show
     * whether a theme color has been read yet.
     */
    private int colorFromTheme = 0;

    private String nightMode;

}
