/*
 * MainActivity declares a large block of string key constants, request codes and mutable screen
 * state, and wires a bottom navigation listener that moves between the app's top-level screens.
 * Many flags are kept as strings compared against "0" and "1" rather than as booleans, and the
 * listener relies on that convention through isGuest. When a signed-in user picks a tab other than
 * home, the listener starts the matching activity and then finishes this one. Guests get a short
 * message instead and stay on this screen. The listener reads isGuest directly, so that field must
 * be assigned before the navigation view can deliver a selection.
 */
package com.telriza.telriza.telriza;

import android.content.Context;
import android.content.Intent;
import android.media.MediaPlayer;
import android.net.Uri;
import android.os.Handler;
import android.view.MenuItem;
import android.view.animation.Animation;
import android.widget.AdapterView;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.appcompat.app.ActionBarDrawerToggle;
import androidx.appcompat.app.AlertDialog;
import androidx.appcompat.app.AppCompatActivity;
import androidx.drawerlayout.widget.DrawerLayout;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.afollestad.materialdialogs.MaterialDialog;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdView;
import com.google.android.gms.ads.InterstitialAd;
import com.google.android.gms.ads.reward.RewardedVideoAd;
import com.google.android.gms.ads.reward.RewardedVideoAdListener;
import com.google.android.material.bottomnavigation.BottomNavigationView;
import java.io.File;
import java.util.ArrayList;
import java.util.List;

import org.json.JSONArray;

/**
 * Declaring both interfaces lets this activity pass itself wherever an
 * AdapterView.OnItemClickListener or a RewardedVideoAdListener is expected, so list clicks and
 * rewarded video events come back to this instance.
 */
public class MainActivity extends AppCompatActivity
        implements AdapterView.OnItemClickListener, RewardedVideoAdListener {
    /**
     * The TAG_ constants are compile-time string constants used as keys; because they are static
     * final with literal values, every use refers to the exact same text.
     */
    private static final String TAG_AKTIF_MI = "aktifmi";
    private static final String TAG_KISI_NAME = "isim_nick";
    private static final String TAG_KISI_ISIM = "kisi_isim";
    private static final String TAG_KISI_ID = "kisi_id_telriza";
    private static final String TAG_FONT = "font";
    private static final String TAG_RENK = "renk";
    private static final String TAG_HANGI_SIIR = "hangi_siir";
    private static final String TAG_SIIR_TIP = "siir_tip";
    private static final String TAG_SIIR_TIP_ING = "siir_tip_ing";
    private static final String TAG_VIDEO = "videoCheck";
    private static final String TAG_HIK_CHECK = "hikayeCheck";
    private static final String TAG_YARISMAID = "yarismaid";
    private static final String TAG_HEDIYE = "hediye";
    private static final String TAG_PREMIUM = "premium";
    private static final String TAG_ISSTAR = "isstared";

    private static final String TAG_ANAKISIM = "telriza";
    private static final String TAG_ANAKISIM_HIK = "telrizaHikayeler";
    private static final String TAG_GORULME = "gorulme";
    private static final String TAG_SIIR = "siir";
    private static final String TAG_BASLIK = "baslik";
    private static final String TAG_SIIR_YOLU = "resimyolu";
    private static final String TAG_SAAT = "saat";
    private static final String TAG_DINLEME_SAYI = "dinleme";
    private static final String TAG_BEGENI = "begeni";
    private static final String TAG_OKUMA = "okuma";
    private static final String TAG_BEGENEN_ISIM = "kisi_isim_begenen";
    private static final String TAG_BEGENEN_KISI_ID = "kisi_id_begenen";
    private static final String TAG_REPOEM_SAYI = "repoem_sayi";
    private static final String TAG_SIIR_SOZ = "siirsoz";
    private static final String TAG_IS_SUPER_LIKED = "is_super_liked";
    private static final String TAG_SIIR_G = "siirg";
    private static final String TAG_BASLIK_G = "baslikg";
    private static final String TAG_BEGENENLER_ANAKISIM = "telrizaBegenenler";
    private static final String TAG_ARK = "arkmi";
    private static final String TAG_KISI_ISIM_IKI = "isim_nick_2";
    private static final String TAG_CEVAP = "cevap";
    private static final String TAG_ONE_CIKAN = "ondemi";
    private static final String TAG_WALLPAPER = "wallpaper_poem";
    private static final String TAG_BASLADI_MI = "basladimi";
    private static final String TAG_KISI_ID_HIK = "user_id";
    private static final String TAG_TIME = "baslangic";
    private static final String TAG_HIKAYE_ID = "id";
    /**
     * TAG_BEGENDIMI and TAG_BEGENDIMMI hold the identical value "begendimi", so a lookup with
     * either constant reaches the same entry and the two are interchangeable.
     */
    private static final String TAG_BEGENDIMI = "begendimi";
    private static final String TAG_BEGENDIMMI = "begendimi";
    private static final String TAG_DINLEDIMI = "dinledimi";
    private static final String TAG_OKUNDUMU = "okundumu";
    private static final String TAG_KAYITYOLU = "kayityolu";
    private static final String TAG_SUPER_LIKE_COUNT = "super_like";

    private static final String TAG_REPOEM_KISI_ID = "repoem_kisi_id";
    private static final String TAG_LABEL_USER = "label_user";
    private static final String TAG_FAV = "favori";

    private static final String TAG_PSTAR = "pstar";
    private static final String TAG_TUY = "tuy";
    private static final String TAG_DESTEKCI = "destekci";
    private static final String TAG_HIKVARMI = "hikvarmi";
    private static final String TAG_IS_YARISMA_SIIR = "is_yarisma_siir";
    /**
     * The activity result request codes (100 and 101) and the permission request codes (1, 3 and
     * 4) are all distinct, so a returning result or permission callback can be matched to the
     * request that caused it by comparing against these values.
     */
    private static final int IMAGE_TAKE_PHOTO_FOR_PROFIL = 100;
    private static final int IMAGE_PICK_REQUEST_CODE = 101;
    private static final int MY_PERMISSIONS_REQUEST_CAMERA = 1;
    private static final int MY_PERMISSIONS_REQUEST_PICK = 3;
    private static final int WRITE_PERMISSON_PICK = 4;
    private static final String TAG_LABEL_USER_ID = "label_user_id";
    private static final String TAG_FEEL_STATE = "feel_state";
    private static final String TAG_FIRST_LABEL = "first_label";
    private static final String TAG_SECOND_LABEL = "second_label";
    private static final String TAG_THIRD_LABEL = "third_label";
    private static final String SHOWCASE_ID = "mainnnnnnn";
    /**
     * Being static, mFileName is shared by every MainActivity instance and starts as null until
     * some code assigns it.
     */
    private static String mFileName = null;
    /**
     * These public static fields can be read and written by other classes without an instance;
     * ikikeredinleme and izinVarMi start at the string "0" and follow the same "0"/"1" flag style
     * as the rest of the class.
     */
    public static String bildirimicinMainAcikMi;
    public static String ikikeredinleme = "0";
    public static String izinVarMi = "0";
    /**
     * The adapter is static, so all instances of this activity see the same reference, and a new
     * instance starts with whatever an earlier one left there.
     */
    private static KayitlarYForAdapter adapter;
    public MenuItem menuItemM;
    public MenuItem menuItemP;
    public MenuItem menuItemN;
    public MenuItem menuItemS;
    public MenuItem menuItemKalemEskiTel;
    /**
     * As a static long, lastClickTime defaults to 0 and keeps its value across activity instances.
     */
    public static long lastClickTime;
    public ActionBarDrawerToggle toggle;
    SwipeRefreshLayout mSwipeRefreshLayout;
    SlideMenuAdapter adapterslide;
    /**
     * These lists and prepare_ objects have no access modifier, so other classes in the same
     * package can reach them directly.
     */
    ArrayList<KayitlarDataY> dataArray;
    ArrayList<BegenilerData> dataArrayForBegeniler;
    ArrayList<MainHikayeData> dataArrayForHikayeler;
    KayitlarDataY prepare_data;
    MainHikayeData prepare_hikayeler;
    BegenilerData prepare_begeniler;
    List<SlideMenuItem> items;
    private int[] colors;
    private String premium;
    private TextView mTextMessage;
    private TextView premiumkutu;
    private Animation animFadein;
    private ImageView kalp;
    private ImageView acilisev;
    private ImageView oval;
    private TextView acilisuyari;
    private ImageView imageButtonMagic;
    private ImageView imageButtonFit;
    private ProgressBar progressBar;
    private TextView textCartItemCountMesaj;
    private TextView textCartItemCount;
    private TextView mTextViewIsUser;
    private AdRequest adRequest1;
    private AdView adView1;
    private AlertDialog alertEpostaCheck;
    private AlertDialog alertReklam;
    private InterstitialAd gecisReklam;
    private RewardedVideoAd mRewardedVideoAd;
    private MaterialDialog mdPick;
    private DrawerLayout drawerLayout;
    private ListView listView;
    private ListView lvForBegeni;
    private ListView lw_SlideMenu;
    private ProgressBar forgelenler;
    private ProgressBar prog;
    private ImageViewRounded foto;
    private Handler bildrimsayikontrol;
    private Handler mesajlar;
    private File mCapturedImageFile;
    private Uri selectedImageUri;
    private Context wrapper;
    private String[] titles;
    private int colorFromTheme;
    private int colorFromTheme2;
    private int posForBegeni;
    private int posForPaylas;
    private int tiklananDinlePos;
    private boolean isConnected;
    private String androidid;
    private String arkmi;
    private String bSayi;
    private String baslik;
    private String baslikg;
    private String begendimi;
    private String begendimmi;
    private String begenen_isim;
    private String begeniForCard;
    private String bildirimGeldiMi;
    private String bildirimGeldiMiMesaj;
    private String cevap;
    private String createAndroidid;
    private String destekci;
    private String dinledimi;
    private String dinleme;
    private String favori;
    private String feelstate;
    private String firebaseCheck;
    private String firstlabel;
    private String font;
    private String gelen_begenen_kisi_id;
    private String gorulme;
    private String hangiTip;
    private String hangisiir;
    private String hediyeAktifMi;
    private String hediyeid;
    private String hikayeCheck;
    private String hikayeVarMi;
    private String hikayeid;
    private String hikvarmi;
    private String ilkAcilisVideoBloke;
    private String ingmi;
    private String isGuest;
    private String isim;
    private String isimnickiki;
    private String isstared;
    private String issuperliked;
    private String isyarismasiir;
    private String karsitarafidfortoplambegeniartir;
    private String kayityolu;
    private String kisi_id;
    private String kisiid;
    private String kisiisim;
    private String korumaicinTelriza;
    private String labeluser;
    private String labeluserid;
    private String language;
    private String mSayi;
    private String mailCheck;
    private String message;
    private String nightMode;
    private String okuma;
    private String okundumu;
    private String onecikmismi;
    private String pathGelen;
    private String pstar;
    private String reklamkontrol;
    private String renk;
    private String repoemkisiid;
    private String repoemsayi;
    private String saat;
    private String secondlabel;
    private String sendBegeniHangiKayit;
    private String send_kayitid_for_begenenler_al;
    private String siir;
    private String siirg;
    private String siirsoz;
    private String siiryolu;
    private String sikayetKarsi;
    private String stringToUri;
    private String superlikecount;
    private String thirdlabel;
    private String time;
    private String tiping;
    private String tuy;
    private String userEmail;
    private String userid;
    private String username;
    private String usertoken;
    private String videoCheck;
    private String wallpaper;
    private String yarismadot;
    private String yarismaid;
    private String yeniSayi;
    /**
     * These string flags start at "0" instead of null, so code that calls equals on them works
     * before anything else assigns a value; hangiOdullu starts as an empty string for the same
     * reason.
     */
    private String eskiTelMi = "0";
    private String hangiOdullu = "";
    private int hikCount = 0;
    private String preventDublicateVideoPlay = "0";
    private String horiCheck = "0";
    private String izleniyorMu = "0";
    private String videoReklamGoster = "0";
    /**
     * isplaying, hikCount and the two old visible-item indices start at false and 0, so the first
     * comparison against them behaves as if nothing had played or been scrolled yet.
     */
    private boolean isplaying = false;
    private int oldFirstVisibleItem = 0;
    private int oldLastVisibleItem = 0;
    /**
     * The JSON arrays and their string forms stay null until loaded, so any code reading them must
     * handle the null case before that point.
     */
    private JSONArray gelenkayitlarForBegenenler = null;
    private String gelenlerJson = null;
    private JSONArray gelenkayitlar = null;
    private String gelenlerJsonForBegenenler = null;
    /**
     * stop has package access and starts false.
     */
    boolean stop = false;
    private String dilKontrol = "";
    private int posForVideoStop = 500;
    /**
     * mPlayer stays null until a MediaPlayer is created, so code that uses it must check for null
     * first.
     */
    private MediaPlayer mPlayer = null;
    private String starCheck = "0";
    /**
     * siirOkuyaGecildiMi is public and uses the same "0"/"1" string flag convention, starting at
     * "0".
     */
    public String siirOkuyaGecildiMi = "0";
    private String adControl = "0";
    private String scrollCheck = "0";
    private String gelenlerJsonForHikayeler = null;
    private JSONArray gelenkayitlarForHikayeler = null;
    /**
     * The anonymous listener is created when the instance is constructed and holds an implicit
     * reference to MainActivity.this, which is how it calls startActivity, finish and
     * displayToastKisa on this activity.
     */
    private BottomNavigationView.OnNavigationItemSelectedListener mOnNavigationItemSelectedListener
            = new BottomNavigationView.OnNavigationItemSelectedListener() {

        @Override
        public boolean onNavigationItemSelected(MenuItem item) {
            // The switch compares against generated R.id values for the bottom menu items; any id
            // not listed falls through to the final return false.
            switch (item.getItemId()) {
                // Selecting home starts nothing and returns true, which tells the
                // BottomNavigationView to show the item as selected.
                case R.id.navigation_home:
                    return true;
                case R.id.navigation_dashboard:
                    // A non-guest is any user whose isGuest is not exactly "1"; for example, "0"
                    // or any other string lets navigation proceed.
                    if (!isGuest.equals("1")) {
                        Intent degisim = new Intent(MainActivity.this, DiscoverNew.class);
                        startActivity(degisim);
                        // Calling finish right after startActivity removes this activity, so
                        // pressing Back from the new screen does not return to it.
                        finish();
                    } else {
                        // Guests stay on this screen; the sign-in prompt text is resolved from
                        // resources and passed to displayToastKisa.
                        displayToastKisa(getText(R.string.notify_user_sign_in).toString());
                    }
                    // The method returns true whether or not navigation happened, so the tapped
                    // item is marked as selected even for a guest who was only shown the message.
                    return true;
                case R.id.navigation_chat:
                    if (!isGuest.equals("1")) {
                        // The chat tab follows the same guest check, start and finish steps as the
                        // dashboard tab, differing only in the target activity.
                        Intent degisim = new Intent(MainActivity.this, GenelSohbet.class);
                        startActivity(degisim);
                        finish();
                    } else {
                        displayToastKisa(getText(R.string.notify_user_sign_in).toString());
                    }
                    return true;
                case R.id.navigation_books:
                    if (!isGuest.equals("1")) {
                        // The books tab repeats the same guarded start and finish pattern.
                        Intent degisim = new Intent(MainActivity.this, Hikayeler.class);
                        startActivity(degisim);
                        finish();
                    } else {
                        displayToastKisa(getText(R.string.notify_user_sign_in).toString());
                    }
                    return true;
                case R.id.navigation_notifications:
                    if (!isGuest.equals("1")) {
                        // The notifications item opens ProfilDeneme under the same guest rule, so
                        // the item's id and its target screen are not named alike.
                        Intent degisim = new Intent(MainActivity.this, ProfilDeneme.class);
                        startActivity(degisim);
                        finish();
                    } else {
                        displayToastKisa(getText(R.string.notify_user_sign_in).toString());
                    }
                    return true;
            }
            // Returning false for an unrecognised id leaves the navigation view's current
            // selection unchanged.
            return false;
        }
    };

}
