package com.telriza.telriza.telriza;
import android.content.Context;
import android.media.MediaPlayer;
import android.os.Handler;
import android.view.animation.Animation;
import android.widget.AdapterView;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;
import androidx.appcompat.app.AlertDialog;
import androidx.appcompat.app.AppCompatActivity;

import com.afollestad.materialdialogs.MaterialDialog;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdView;
import com.google.android.gms.ads.InterstitialAd;
import com.google.android.gms.ads.reward.RewardedVideoAd;
import com.google.android.gms.ads.reward.RewardedVideoAdListener;
import java.util.ArrayList;
import java.util.List;

import org.json.JSONArray;

/**
 * Activity that handles taps on its list items and receives rewarded video ad callbacks.
 */
public class SiirYarismasi extends AppCompatActivity implements AdapterView.OnItemClickListener,
        RewardedVideoAdListener {
    /**
     * Static, so the value is shared by all instances and survives recreation of the activity.
     */
    private static String mFileName;
    SlideMenuAdapter adapterslide;
    List<SlideMenuItem> items;
    private TextView mTextMessage;
    private TextView mTextViewStartYarisma;
    private TextView mTextViewStartYarismaSecond;
    private int tiklananDinlePos;

    private static final String TAG_PREMIUM = "premium";

    private static final String TAG_BASLIK = "baslik";
    private static final String TAG_SIIR = "siir";
    private static final String TAG_BASLIK_G = "baslikg";
    private static final String TAG_SIIR_G = "siirg";
    private static final String TAG_KISI_ISIM = "kisi_isim";
    private static final String TAG_KISI_ID = "kisi_id_telriza";
    private static final String TAG_BEGENI = "begeni";
    private static final String TAG_OKUMA = "okuma";
    private static final String TAG_DINLEME_SAYI = "dinleme";
    private static final String TAG_SIIR_YOLU = "resimyolu";
    private static final String TAG_AKTIF_MI = "aktifmi";
    private static final String TAG_ISSTAR = "isstared";
    private static final String TAG_BEGENDIMMI = "begendimi";
    private static final String TAG_OKUNDUMU = "okundumu";
    private static final String TAG_DINLEDIMI = "dinledimi";
    private static final String TAG_CEVAP = "cevap";
    private static final String TAG_RANK = "rank";
    private static final String TAG_SIIR_TIP = "siir_tip";
    private static final String TAG_SIIR_TIP_ING = "siir_tip_ing";
    private static final String TAG_SAAT = "saat";
    private static final String TAG_KAYITYOLU = "kayityolu";
    private static final String TAG_FAV = "favori";
    private static final String TAG_BEGENEN_KISI_ID = "kisi_id_begenen";
    private static final String TAG_BEGENEN_ISIM = "kisi_isim_begenen";
    private static final String TAG_ANAKISIM = "telriza";
    private static final String TAG_BEGENENLER_ANAKISIM = "telrizaBegenenler";
    private static final String TAG_TUY = "tuy";
    private static final String TAG_PSTAR = "pstar";
    private static final String TAG_RENK = "renk";
    private static final String TAG_FONT = "font";
    private static final String TAG_HEDIYE = "hediye";
    private static final String TAG_VIDEO = "videoCheck";
    private static final String TAG_HANGI_SIIR = "hangi_siir";
    private static final String TAG_FEEL_STATE = "feel_state";
    private static final String TAG_FIRST_LABEL = "first_label";
    private static final String TAG_SECOND_LABEL = "second_label";
    private static final String TAG_THIRD_LABEL = "third_label";

    /**
     * Request codes must stay distinct from each other (101, 4 and 3) so result callbacks can tell
     * which request answered.
     */
    private final static int IMAGE_PICK_REQUEST_CODE = 101;
    private static final int WRITE_PERMISSON_PICK = 4;

    private String usertoken;
    private String kisiid;
    private String kisiisim;
    private String bildirimGeldiMi;
    private String bildirimGeldiMiMesaj;

    private AlertDialog alertReklam;

    private String gelen_begenen_kisi_id;
    private String begenen_isim;


    private String onecikmismi;

    private String getKazananlar;
    private String getYarismaId;


    private Handler bildrimsayikontrol;

    private boolean isConnected;


    private InterstitialAd gecisReklam;

    /**
     * Flags here are held as strings starting at "0", so they must be compared with equals(), not
     * ==.
     */
    private String adControl = "0";

    private AdRequest adRequest1;

    private RewardedVideoAd mRewardedVideoAd;

    private ProgressBar forreklam;

    private ProgressBar forgelenler;

    private ProgressBar progressBar;

    private ProgressBar prog;

    /**
     * Defaults to 0, which is also a valid list position, so it cannot mark "nothing selected".
     */
    private int posForBegeni;
    private String sendBegeniHangiKayit;


    private String nightMode;
    /**
     * Starts at "0", like the other string flags.
     */
    private String preventDublicateVideoPlay = "0";
    private int posForVideoStop = 500;

    private String ingmi;


    private String starCheck="0";

    private String siiryolu;
    private AdView adView1;

    private MaterialDialog md;

    private ImageView acilisev;
    private TextView acilisuyari;

    private ImageView oval;
    private Animation animFadein;


    private int colorFromTheme2;

    private int colorFromTheme;


    private String baslik;
    private String baslikg;
    private String favori;
    private String siir;
    private String siirg;
    private String cevap;
    private String okuma;
    private String dinleme;
    private String kisi_id;
    private String begendimmi;
    private String isim;
    private String isstared;
    private String kayityolu;
    private String dinledimi;
    private String okundumu;
    private String saat;
    private String rank;
    private String tiping;
    private String yeniSayi;
    private String pstar;
    private String premium;
    private String hediyeid;
    private String videoCheck;
    private String feelstate;
    private String begeniForCard;
    private String firstlabel;
    private String secondlabel;
    private String pathGelen;
    private String thirdlabel;
    private String hangiTip;
    private String hangisiir;
    private String tuy;
    private String[] titles;

    private Context wrapper;

    /**
     * Keep this distinct from IMAGE_PICK_REQUEST_CODE and WRITE_PERMISSON_PICK.
     */
    private static final int MY_PERMISSIONS_REQUEST_PICK = 3;

    private String font;
    private String renk;
    private String gelentip;

    /**
     * Starts false, meaning no playback is running when the activity opens.
     */
    private boolean isplaying = false;

    ArrayList<YarismaData> dataArray;

    /**
     * Stays null until a response is stored, so read it only after a null check.
     */
    private String gelenlerJson = null;
    private JSONArray gelenkayitlar = null;

    private ListView lvForBegeni;

    YarismaData prepare_data;

    /**
     * Static, so one adapter is shared by every instance of this activity and stays set after the
     * activity that assigned it is gone.
     */
    private static YarismaForAdapter adapter;

    //for slide menu...
    private ListView lw_SlideMenu;
    private RelativeLayout mRelativeLayoutYarisma;

    private TextView henuzfavoriyok;
    private TextView textismin;
    private TextView textkendisiralaman;

    private ImageView kalp;

    private TextView textCartItemCount;
    private TextView textCartItemCountMesaj;

    private ImageViewRounded foto;

    ArrayList<BegenilerData> dataArrayForBegeniler;
    BegenilerData prepare_begeniler;
    /**
     * Stays null until a response is stored, so check it before parsing.
     */
    private String gelenlerJsonForBegenenler = null;
    private JSONArray gelenkayitlarForBegenenler = null;

    /**
     * Null until a player is created, so stop and release calls must check it first.
     */
    private MediaPlayer mPlayer = null;

    private String karsitarafidfortoplambegeniartir;

    private String hediyeAktifMi;

    private String send_kayitid_for_begenenler_al;

    private String kendiSiralaman;

    private String message;

    private String sikayetKarsi;


    private String takipediliyormu;

    private String reklamkontrol;


    /**
     * Public and static, so every instance and any other class read and write the same value.
     */
    public static long lastClickTime;

    /**
     * Starts at "0", like the other string flags.
     */
    private String yarismaBittiMi = "0";

    private int posForPaylas;
    /**
     * Public and static, and null until something assigns it, so readers must handle null.
     */
    public static String bildirimicinMainAcikMi;

    private ListView listView;


}
