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

/*
 * Activity for the daily popular poems screen. Holds the constants and
 * state used for lists, the drawer menu, media playback, ads and reward
 * handling.
 */
public class GunlukPopular extends AppCompatActivity
        implements AdapterView.OnItemClickListener,
        RewardedVideoAdListener {

    private ImageViewRounded foto;
    private String nightMode;
    private ActionBarDrawerToggle toggle;
    /**
     * These keys are private, so they are used only inside this class.
     */
    private static final String TAG_KISI_ISIM = "kisi_isim";
    private static final String TAG_PREMIUM = "premium";
    private static final String TAG_LABEL_USER = "label_user";
    private static final String TAG_LABEL_USER_ID = "label_user_id";
    private static final String TAG_FIRST_LABEL = "first_label";
    private static final String TAG_SECOND_LABEL = "second_label";
    private static final String TAG_THIRD_LABEL = "third_label";
    private static final String TAG_REPOEM_SAYI = "repoem_sayi";
    private static final String TAG_SIIR = "siir";
    private static final String TAG_SIIR_SOZ = "siirsoz";
    private static final String TAG_SIIR_G = "siirg";
    private static final String TAG_BASLIK = "baslik";
    private static final String TAG_BASLIK_G = "baslikg";
    private static final String TAG_CEVAP = "cevap";
    /**
     * This key's value does not follow the constant's name. Match on the string itself, not the
     * name.
     */
    private static final String TAG_KISI_ID = "kisi_id_telriza";
    private static final String TAG_BEGENI = "begeni";
    private static final String TAG_DESTEKCI = "destekci";
    private static final String TAG_HEDIYE = "hediye";
    private static final String TAG_SIIR_TIP = "siir_tip";
    private static final String TAG_SIIR_TIP_ING = "siir_tip_ing";
    private static final String TAG_AKTIF_MI = "aktifmi";

    private static final String TAG_ANAKISIM = "telriza";
    private static final String TAG_BEGENENLER_ANAKISIM = "telrizaBegenenler";

    private static final String TAG_REPOEM_KISI_ID = "repoem_kisi_id";

    private static final String TAG_TAKIP = "takipediliyormu";
    private static final String TAG_KISI_ISIM_IKI = "isim_nick_2";

    private static final String TAG_BEGENEN_KISI_ID = "kisi_id_begenen";
    private static final String TAG_BEGENEN_ISIM = "kisi_isim_begenen";

    private static final String TAG_DINLEME_SAYI = "dinleme";

    private static final String TAG_FEEL_STATE = "feel_state";

    private static final String TAG_FONT = "font";
    private static final String TAG_TUY = "tuy";
    private static final String TAG_SIIR_YOLU = "resimyolu";

    private static final String TAG_RENK = "renk";
    private static final String TAG_KAYITYOLU = "kayityolu";

    private static final String TAG_BEGENDIMMI = "begendimi";
    private static final String TAG_OKUNDUMU = "okundumu";
    private static final String TAG_DINLEDIMI = "dinledimi";
    private static final String TAG_FAV = "favori";
    private static final String TAG_WALLPAPER = "wallpaper_poem";

    private static final String TAG_HANGI_SIIR = "hangi_siir";

    private static final String TAG_IS_SUPER_LIKED = "is_super_liked";
    private static final String TAG_SUPER_LIKE_COUNT = "super_like";

    private static final String TAG_SAAT = "saat";
    private static final String TAG_OKUMA = "okuma";

    private static final String TAG_VIDEO = "videoCheck";

    private ListView listView;

    List<SlideMenuItem> items;
    SlideMenuAdapter adapterslide;

    private TextView textCartItemCount;
    private TextView textCartItemCountMesaj;

    private ImageView acilisev;
    private TextView acilisuyari;
    private ProgressBar progressBar,forgelenler ;

    /**
     * Static, so one value is shared by every instance of this activity and survives its
     * recreation while the process lives. Being public, other classes can read or reset it.
     */
    public static long lastClickTime;

    private Animation animFadein;
    KayitlarDataY prepare_data;
    BegenilerData prepare_begeniler;
    ArrayList<KayitlarDataY> dataArray;
    ArrayList<BegenilerData> dataArrayForBegeniler;
    private ListView lvForBegeni;

    private MaterialDialog mdPick;
    /**
     * These request codes must stay distinct from one another, because a result callback can only
     * tell the requests apart by this code.
     */
    private static final int MY_PERMISSIONS_REQUEST_PICK = 3;
    private static final int WRITE_PERMISSON_PICK = 4;
    private static final int IMAGE_PICK_REQUEST_CODE = 101;

    private TextView mTextMessage;
    private ProgressBar prog;
    private RewardedVideoAd mRewardedVideoAd;

    private TextView henuzfavoriyok;
    private int colorFromTheme;
    private String wallpaper, onecikmismi, premium;
    private String dinledimi,begeniForCard;
    private String hangisiir,okundumu,dinleme,yeniSayi;
    private String videoCheck;
    private String usertoken;
    private DrawerLayout drawerLayout;
    private boolean isConnected;

    private Handler bildrimsayikontrol;
    /**
     * Public and static, so it is shared across instances and readable from other classes. It
     * stays null until some code assigns it.
     */
    public static String bildirimicinMainAcikMi;
    private String bildirimGeldiMi;
    private String send_kayitid_for_begenenler_al;
    private String firstlabel;
    private String secondlabel;
    private String thirdlabel;
    private ListView lw_SlideMenu;
    private String labeluser;
    private String bildirimGeldiMiMesaj;
    private String message;
    private String labeluserid;
    private String repoemsayi;
    private String siir;
    private String siirsoz;
    private String siirg;
    private String baslik;
    private String baslikg;
    private String cevap;
    private String kisi_id;
    private String begendimmi;
    private String destekci;
    private String hediyeAktifMi;
    private String hediyeid;
    private String ingmi;
    private String tiping;
    private String hangiTip;
    private String feelstate;
    private String font;
    private String tuy;
    private String siiryolu;
    private String renk;
    private String kayityolu;
    private String saat;
    private String okuma;
    private String favori;
    private String issuperliked;
    private String superlikecount;
    private String repoemkisiid;
    private String takipediliyormu;
    private String isim;
    private String isimnickiki;
    private String kisiisim;
    private String begenen_isim;
    private String gelen_begenen_kisi_id;
    private String sikayetKarsi;

    /**
     * Both start at 0, the first position a ListView reports.
     */
    private int oldFirstVisibleItem = 0;
    private int oldLastVisibleItem = 0;

    private boolean isplaying = false; //pause or start action for media player

    private int tiklananDinlePos;
    private ImageView oval;

    private ImageView kalp;

    private String sendBegeniHangiKayit;
    private String kisiid;
    private String karsitarafidfortoplambegeniartir;
    private int posForBegeni;

    /**
     * Static, so this adapter reference belongs to the class rather than to one activity instance,
     * and it persists after that instance is destroyed.
     */
    private static KayitlarYForAdapter adapter;

    /**
     * Starts as an empty string rather than null, so methods can be called on it before it is set.
     */
    private String dilKontrol = "";

    private AdView adView1;
    private AdRequest adRequest1;

    private String pathGelen;

    /**
     * Null means no player has been created yet. A MediaPlayer holds native resources until
     * release() is called on it.
     */
    private MediaPlayer mPlayer = null;

    /**
     * Static and null until assigned. A value set here is seen by every instance of the class.
     */
    private static String mFileName = null;

    private int posForPaylas;

    private Context wrapper;

    /**
     * A String flag, not a boolean. Compare it with equals(), since == on Strings tests identity
     * rather than content.
     */
    private String preventDublicateVideoPlay = "0";

    /**
     * These JSON holders start null and stay null until a response is stored, so code reading them
     * must handle null.
     */
    private String gelenlerJson = null;

    private JSONArray gelenkayitlar = null;
    private String reklamkontrol;

    private JSONArray gelenkayitlarForBegenenler = null;

    private String gelenlerJsonForBegenenler = null;

    private int posForVideoStop = 500;

    private String [] titles;

}
