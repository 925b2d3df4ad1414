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

import android.Manifest;
import android.app.Activity;
import android.content.ClipData;
import android.content.DialogInterface;
import android.content.SharedPreferences;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageManager;
import android.content.pm.ResolveInfo;
import android.content.res.ColorStateList;
import android.content.res.Resources;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Matrix;
import android.graphics.Paint;
import android.graphics.drawable.ColorDrawable;
import android.graphics.drawable.Drawable;
import android.media.ExifInterface;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.os.AsyncTask;
import android.os.Build;
import android.os.Bundle;
import android.os.Environment;
import android.os.SystemClock;
import android.provider.MediaStore;
import android.provider.Settings;
import android.text.Layout;
import android.text.StaticLayout;
import android.text.TextPaint;
import android.text.TextUtils;
import android.util.Log;
import android.util.Patterns;
import android.util.TypedValue;
import android.view.ContextThemeWrapper;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.Menu;
import android.view.MenuInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.view.animation.AnimationUtils;
import android.view.inputmethod.InputMethodManager;
import android.widget.AbsListView;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.HorizontalScrollView;
import android.widget.PopupMenu;
import android.widget.RelativeLayout;
import android.widget.Toast;
import androidx.annotation.NonNull;
import androidx.core.app.ActivityCompat;
import androidx.core.content.ContextCompat;
import androidx.core.content.FileProvider;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;
import com.android.volley.AuthFailureError;
import com.android.volley.DefaultRetryPolicy;
import com.android.volley.Request;
import com.android.volley.Response;
import com.android.volley.RetryPolicy;
import com.android.volley.VolleyError;
import com.android.volley.toolbox.StringRequest;
import com.google.android.gms.ads.AdListener;
import com.google.android.gms.ads.MobileAds;
import com.google.android.gms.ads.reward.RewardItem;
import com.google.android.gms.tasks.OnCompleteListener;
import com.google.android.gms.tasks.Task;
import com.google.firebase.messaging.FirebaseMessaging;
import com.ironsource.mediationsdk.IronSource;
import com.squareup.picasso.Callback;
import com.squareup.picasso.MemoryPolicy;
import com.squareup.picasso.NetworkPolicy;
import com.squareup.picasso.Picasso;
import com.squareup.picasso.Target;
import com.telriza.telriza.telriza.fcm.MyFirebaseMessagingService;
import com.telriza.telriza.telriza.fragments.FotoFragmentMain;
import com.telriza.telriza.telriza.fragments.SiirOkuFragmentMain;
import java.io.ByteArrayOutputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.HashMap;
import java.util.Map;
import org.json.JSONException;
import org.json.JSONObject;
import uk.co.deanwild.materialshowcaseview.MaterialShowcaseSequence;
import uk.co.deanwild.materialshowcaseview.MaterialShowcaseView;
import uk.co.deanwild.materialshowcaseview.ShowcaseConfig;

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
     * Static path of the file being played. It is rebuilt from pathGelen on each successful
     * download and read again at completion to delete that file, so a newer download that changes
     * it in between also changes which file gets deleted.
     */
    private static  String mFileName = null;
    /**
     * These public static fields can be read and written by other classes without an instance;
     * ikikeredinleme and izinVarMi start at the string "0" and follow the same "0"/"1" flag style
     * as the rest of the class.
     */
    public static String bildirimicinMainAcikMi;
    /**
     * Public static. It is "1" from the moment a recording starts loading until it is stopped.
     * While it is "1", a start tap on any row is ignored, but a stop tap still passes.
     */
    public static String ikikeredinleme="0";
    public static String izinVarMi = "0";
    /**
     * The long-press handler calls notifyDataSetChanged on it right after replacing an entry in
     * dataArray, so it must already be bound to that list before the first long press.
     */
    private KayitlarYForAdapter adapter;
    public MenuItem menuItemM;
    public MenuItem menuItemP;
    public MenuItem menuItemN;
    public MenuItem menuItemS;
    public MenuItem menuItemKalemEskiTel;
    /**
     * Static timestamp from SystemClock.elapsedRealtime shared by the oval and magic buttons. A
     * tap within 500 ms of the last accepted tap on either button is ignored, and because the
     * field is static the window also carries across activity instances.
     */
    public static long lastClickTime;
    /**
     * Drawer toggle shared with the story flow. Opening a story turns its drawer indicator off and
     * the polling loop turns it back on, so it must exist before any story thumbnail can be
     * tapped.
     */
    public ActionBarDrawerToggle toggle;
    /**
     * Pull-to-refresh container. The strip's touch listener disables it while a finger is down on
     * the story row, re-enables it on release, and does nothing while the field is null.
     */
    SwipeRefreshLayout mSwipeRefreshLayout;
    SlideMenuAdapter adapterslide;
    /**
     * Rows the adapter draws. Every case of onItemClick indexes it with the tapped position. State
     * changes replace a whole row with dataArray.set instead of calling setters on the existing
     * object.
     */
    ArrayList<KayitlarDataY> dataArray;
    /**
     * Replaced with a new list on every successful parse. The click listener reads it at click
     * time, so positions always match the adapter set alongside it.
     */
    ArrayList<BegenilerData> dataArrayForBegeniler;
    /**
     * Story entries: index i fills slot i+1 (photoN, imageViewNN, textViewNN). An entry whose
     * getHikKisiid() is empty leaves its slot untouched. Indices 0 and 1 are read unconditionally,
     * so the list must hold at least two entries when hikayeler runs.
     */
    ArrayList<MainHikayeData> dataArrayForHikayeler;
    /**
     * Scratch row reused by every branch of onItemClick. It is filled from the current row and
     * stored back into dataArray, so after each set the field and the list point to the same
     * object until the next branch assigns a new one.
     */
    KayitlarDataY prepare_data;
    MainHikayeData prepare_hikayeler;
    BegenilerData prepare_begeniler;
    List<SlideMenuItem> items;
    private int[] colors;
    private String premium;
    private TextView mTextMessage;
    private TextView premiumkutu;
    private Animation animFadein;
    /**
     * Heart view animated by the double-tap likes: R.anim.kalpgibi when a like is added,
     * R.anim.top_bottom when one is removed. animFadein keeps the animation that was loaded last.
     */
    private ImageView kalp;
    private ImageView acilisev;
    /**
     * Showcase target used for the first tutorial step on API 20 and above; on older APIs the view
     * with id create is used instead.
     */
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
    /**
     * Reward dialog built in videoGoster, kept so its window and buttons can be restyled after
     * show.
     */
    private AlertDialog alertReklam;
    /**
     * Interstitial created fresh on each rewarded-ad failure that falls through to the super-like
     * path, so a previous instance is simply replaced.
     */
    private InterstitialAd gecisReklam;
    /**
     * Fetched again on every super-like ad tap. This activity is set as its listener, so ad and
     * reward events come back through the RewardedVideoAdListener methods of this class.
     */
    private RewardedVideoAd mRewardedVideoAd;
    /**
     * Progress dialog reused across requests. Each new dialog replaces the reference, so a dismiss
     * in a callback closes only the most recently created one.
     */
    private MaterialDialog mdPick;
    private DrawerLayout drawerLayout;
    /**
     * List that receives the strip built by hikayeler as a header view. It must be assigned before
     * hikayeler is called, since addHeaderView is invoked on it directly.
     */
    private ListView listView;
    /**
     * Assigned from the newest likers, super-likers or reposters dialog before its loader is
     * called. A later dialog overwrites it, so the loader works with the list of whichever dialog
     * opened last.
     */
    private ListView lvForBegeni;
    private ListView lw_SlideMenu;
    /**
     * Hidden on every path through onResponse, including the null and "0" replies. It is left
     * untouched when the request fails.
     */
    private ProgressBar forgelenler;
    /**
     * Hidden when a list response is parsed successfully. On a parse failure or a network error it
     * stays as it was.
     */
    private ProgressBar prog;
    /**
     * Reassigned each time a dialog is built. It points at the photo view of the latest dialog
     * only.
     */
    private ImageViewRounded foto;
    /**
     * Owns the polling runnable that onResume posts. onPause cancels it with
     * removeCallbacksAndMessages(null), which also drops any other pending posts on this handler.
     */
    private Handler bildrimsayikontrol;
    /**
     * Handler for the story-close polling loop. Each story tap replaces it with a new Handler, so
     * the field always refers to the loop started most recently.
     */
    private Handler mesajlar;
    /**
     * The camera branch of onActivityResult runs only when this is non-null.
     */
    private File mCapturedImageFile;
    private Uri selectedImageUri;
    /**
     * Themed context used only to build the own-photo popup menu. It is rebuilt on every tap, so
     * the dark or light style always follows the nightMode value at that moment.
     */
    private Context wrapper;
    /**
     * Titles from the slidemenu_item array resource. The code reads indexes 0 to 16 when
     * ingmikontrol is "tr" and 0 to 11 otherwise, so the array for each language must have at
     * least 17 or 12 entries respectively, or an ArrayIndexOutOfBoundsException is thrown.
     */
    private String[] titles;
    /**
     * Scratch colour resolved from the theme just before each use. It serves as the dialog
     * background in the own-photo dialog and as the status bar colour after a story closes; both
     * paths overwrite it.
     */
    private int colorFromTheme;
    /**
     * Toolbar background colour, resolved again from the theme's afterPoemReadPrimary attribute
     * each time a story closes.
     */
    private int colorFromTheme2;
    /**
     * Index into dataArray of the row whose super like the failure callback toggles. It must point
     * at a valid row before a super-like rewarded ad is requested, or dataArray.get throws.
     */
    private int posForBegeni;
/**
 * Index of the row the popup acts on; it is read later, inside each request's getParams, not when
 * the menu opens.
 */
private int posForPaylas;
    /**
     * Index in dataArray of the row whose recording is handled. Both handlers read it at the
     * moment they run, so they update whichever row it names then.
     */
    private int tiklananDinlePos = 0;
    /**
     * Connectivity flag read by the competition entry and the own-photo actions right after each
     * call to Connected(). A false value routes the user to the no-internet toast instead of the
     * action.
     */
    private boolean isConnected;
    private String androidid;
    /**
     * These per-record fields are overwritten on every loop pass, so after parsing they hold only
     * the last record's values.
     */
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
    /**
     * The value "0" shows the user's own slot with its add badge and photo actions. Any other
     * value hides that slot entirely.
     */
    private String hikvarmi;
    /**
     * From "videobloke" with default "0". The interstitial is created only when this is anything
     * other than "0".
     */
    private String ilkAcilisVideoBloke;
    /**
     * When this equals "ing", rows take their type from siir_tip_ing; any other value selects
     * siir_tip.
     */
    private String ingmi;
    /**
     * The value "1" marks a guest. A guest gets no badge polling and no presence requests, and the
     * menu shows a sign-in toast instead of opening screens. It must be non-null before onResume
     * and onPause run.
     */
    private String isGuest;
    /**
     * This field and the ones below it are scratch values. Every loop iteration overwrites them,
     * so they only describe the entry being parsed at that moment.
     */
    private String isim;
    private String isimnickiki;
    private String isstared;
    private String issuperliked;
    private String isyarismasiir;
    /**
     * Owner id of the liked record, sent by sendStar so the server can credit that user's like
     * total.
     */
    private String karsitarafidfortoplambegeniartir;
    private String kayityolu;
    /**
     * This field and the other per-record Strings are overwritten on every loop iteration. After
     * the loop they hold the values of the last record parsed, or of the record that threw.
     */
    private String kisi_id;
    /**
     * Stored user id read from "sharedpoemiaid"/"poemiano". It is an empty string when nobody is
     * signed in, and it is sent as kisi_id or kisi_id_telriza in the server requests below.
     */
    private String kisiid;
    private String kisiisim;
    /**
     * Stored display name, compared against the admin name "telriza" and the six moderator names to
     * decide which control buttons appear.
     */
    private String korumaicinTelriza;
    private String labeluser;
    private String labeluserid;
    private String language;
    private String mSayi;
    private String mailCheck;
    private String message;
    /**
     * The value "1" selects the dark popup style and the dark dialog background for the own-photo
     * actions. Any other value, including an unexpected one, gets the light popup style and the
     * default dialog look.
     */
    private String nightMode;
    private String okuma;
    private String okundumu;
    private String onecikmismi;
    /**
     * Path of the finished download, copied into mFileName just before playback starts.
     */
    private String pathGelen;
    private String pstar;
    /**
     * Ad flag from "sharedreklam". "1" selects the ad-free layout and skips the banner, while the
     * drawer toggle hides the title only when it is exactly "0", so an empty value shows the
     * "Telriza" title.
     */
    private String reklamkontrol;
    private String renk;
    private String repoemkisiid;
    private String repoemsayi;
    private String saat;
    private String secondlabel;
    /**
     * Record id of the long-pressed item, from getHangisiir, set before the like request is sent.
     */
    private String sendBegeniHangiKayit;
    /**
     * Poem id for the same list dialogs. It is overwritten each time one of them opens, just
     * before begenenlerAl, superLikesAl or repoemlerAl is called.
     */
    private String send_kayitid_for_begenenler_al;
    private String siir;
    private String siirg;
    private String siirsoz;
    private String siiryolu;
    /**
     * Set right before the complaint request is queued and read again inside getParams, so the
     * value used is the one held when Volley builds the request body.
     */
    private String sikayetKarsi; //şikayet edilen şiirin id si için
    /**
     * String form of the chosen image, passed to the fragment as the "image" argument. The gallery
     * branch sets it from the result; the camera branch sends whatever value it already holds.
     */
    private String stringToUri;
    private String superlikecount;
    private String thirdlabel;
    private String time;
    private String tiping;
    private String tuy;
    private String userEmail;
    private String userid;
    private String username;
    /**
     * Stored session token. A non-guest user whose token is the empty string gets the information
     * dialog whose button signs the account out.
     */
    private String usertoken;
    private String videoCheck;
    private String wallpaper;
    /**
     * Any value other than "0" shows the blinking competition badge in the header. It must be
     * non-null when hikayeler runs, because equals is called on it.
     */
    private String yarismadot;
    private String yarismaid;
    /**
     * Scratch holder for the recomputed super-like count as a decimal string; it is reset and
     * rewritten on every toggle.
     */
    private String yeniSayi;
    /**
     * These string flags start at "0" instead of null, so code that calls equals on them works
     * before anything else assigns a value; hangiOdullu starts as an empty string for the same
     * reason.
     */
    private String eskiTelMi = "0";
    /**
     * Set by loadRewardedVideoAd to "video" and by loadRewardedVideoAdSuperLike to "superlike"
     * before loading. The failure callback reads it to choose between doing nothing extra and the
     * interstitial plus super-like toggle.
     */
    private String hangiOdullu="";
    /**
     * Highest story index the strip reads beyond the first two. With the default 0 only indices 0
     * and 1 are read, and index n (2 to 19) is read only when hikCount is at least n. Example:
     * hikCount 4 reads indices 0 to 4 and can fill photo1 to photo5.
     */
    private int hikCount=0;
    /**
     * Reset to "0" in onPause whenever a playing video row is marked as stopped.
     */
    private String preventDublicateVideoPlay = "0";
    private String horiCheck = "0";
    private String izleniyorMu = "0";
    /**
     * Starts at "0", which is the only value for which videoGoster builds and shows the reward
     * dialog.
     */
    private String videoReklamGoster = "0";
    /**
     * isplaying, hikCount and the two old visible-item indices start at false and 0, so the first
     * comparison against them behaves as if nothing had played or been scrolled yet.
     */
    private boolean isplaying = false;
    /**
     * Previous first and last visible list positions, kept by the scroll listener so that each
     * onScroll call can work out which rows entered or left the screen since the previous call.
     */
    private int oldFirstVisibleItem = 0;
    private int oldLastVisibleItem = 0;
    /**
     * The JSON arrays and their string forms stay null until loaded, so any code reading them must
     * handle the null case before that point.
     */
    private JSONArray gelenkayitlarForBegenenler = null;
    /**
     * Raw response body from the last successful request. It is kept after parsing and tested for
     * null and "0" before any JSON work.
     */
    private String gelenlerJson=null;
    /**
     * Holds the array from the most recent parsed response.
     */
    private JSONArray gelenkayitlar = null;
    private String gelenlerJsonForBegenenler = null;
    /**
     * Shared stop flag for the polling loop. A tap sets it to false before posting, and the loop
     * sets it to true after popping the story fragment; while it is false, the runnable reposts
     * itself every 500 ms.
     */
    boolean stop = false;
    /**
     * Starts empty, which the competition entry treats like any value other than "tr". The
     * competition screen opens only when this equals "tr"; otherwise a warning toast appears.
     */
    private String dilKontrol="";
    /**
     * Index of the row whose video is marked playing, or 500 when none is. The play case sets it
     * and the stop case resets it. The cases that open a fragment or a story first mark that row
     * "durdur" and reset this to 500.
     */
    private int posForVideoStop=500;
    /**
     * Player that gets its completion listener in onPostExecute right after startPlaying, so it
     * must not be null by then.
     */
    private MediaPlayer mPlayer = null;
    /**
     * Set to "1" by the first star tap that passes its checks. The star case refuses to run again
     * while it is "1", and nothing in onItemClick resets it.
     */
    private String starCheck="0";
    /**
     * Public flag. It is set to "1" when the reading fragment is added and back to "0" when
     * onBackPressed pops a fragment.
     */
    public String siirOkuyaGecildiMi="0";
    /**
     * Gate for showing a loaded interstitial: onAdLoaded shows it only while this equals "0".
     */
    private String adControl="0";
    /**
     * Becomes "1" after the first pull-to-refresh, so the intent's scroll position is applied only
     * to the initial load.
     */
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

/*
 * Builds the main feed screen inside onCreate. It applies the stored night theme, reads login, ad,
 * guest and first-run flags from SharedPreferences, and either hands off to an intro screen or
 * chooses between an ad-free and an ad-supported layout. For signed-in users it registers the FCM
 * token once and may show an interstitial. It then registers the device's ANDROID_ID with the
 * server before loading the feed through KayitlariAl, while guests get KayitlariAlGuest instead. A
 * slide-out drawer menu routes to other screens, and its entries and positions depend on the app
 * language resource; most of those screens replace this activity through finish(). Long-pressing a
 * feed item toggles its like both on the server and in dataArray, and a scroll listener compares
 * visible ranges to call onEnter and onExit.
 */
/**
 * Acts as the item-click listener of the feed list, passed as this to setOnItemClickListener, and
 * declares the rewarded-video listener interface. Most state lives in instance fields that
 * onCreate fills from SharedPreferences and that the anonymous listeners read later. Those
 * listeners therefore see the values as they were at creation unless a field is reassigned. Flags
 * are stored as strings such as "0" and "1" rather than booleans, and every check compares them
 * with equals.
 */

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // The night preference is read and setTheme is called before super.onCreate so the theme
        // is in place before the window and views are created; applying it later would leave the
        // first inflation in the default theme.
        SharedPreferences nightj= getSharedPreferences("nightmode", MODE_PRIVATE);
        nightMode=nightj.getString("nightmode","0");
        if(nightMode.equals("1")){
            setTheme(R.style.AppThemeNight);
        }
        super.onCreate(savedInstanceState);
        // Both first-run flags default to true, so a fresh install, with neither key stored, goes
        // to AcilisSiir first.
        SharedPreferences prefs = getSharedPreferences("firstrun", MODE_PRIVATE);
        boolean ilkaçılışhikaye = prefs.getBoolean("firstrun", true);
        SharedPreferences prefs2 = getSharedPreferences("ikinciekran", MODE_PRIVATE);
        boolean firstStart = prefs2.getBoolean("secondrun", true);
        SharedPreferences sharedkisi =getSharedPreferences("sharedpoemiaid",MODE_PRIVATE);
        kisiid = sharedkisi.getString("poemiano","");

        SharedPreferences sharedToken =getSharedPreferences("usertoken",MODE_PRIVATE);
        usertoken = sharedToken.getString("usertoken","");
        SharedPreferences prefsreklam = getSharedPreferences("sharedreklam", MODE_PRIVATE);
        reklamkontrol=prefsreklam.getString("reklam","");
        SharedPreferences isGuestKontrol = getSharedPreferences("isguest", MODE_PRIVATE);
        isGuest = isGuestKontrol.getString("isguest", "0");
        SharedPreferences firebaseKontrol = getSharedPreferences("firecheck", MODE_PRIVATE);
        firebaseCheck = firebaseKontrol.getString("firecheck", "0");
        SharedPreferences videoBloke = getSharedPreferences("videobloke", MODE_PRIVATE);
        ilkAcilisVideoBloke=videoBloke.getString("videobloke","0");
        SharedPreferences sharedisim =getSharedPreferences("sharedisim",MODE_PRIVATE);
        kisiisim=sharedisim.getString("isim","");

        // AcilisSiir takes priority over AcilisEkrani. finish() does not return from onCreate, so
        // the layout and listener setup below still runs for this instance.
        if(ilkaçılışhikaye){
            Intent intent = new Intent();
            intent.setClass(MainActivity.this, AcilisSiir.class);
            startActivity(intent);
            finish();
        }
        else if(firstStart){
            Intent intent = new Intent();
            intent.setClass(MainActivity.this, AcilisEkrani.class);
            startActivity(intent);
            finish();
        }
        // Ad-free path. Both layouts must supply the ids used later, including button6,
        // mTextViewIsUser, lw_Menu, drawerLayout, listView1 and navigation, because later code
        // looks them up without a null check.
        if(reklamkontrol.equals("1")){
            setContentView(R.layout.activiy_yeni_main_reklamsiz);
            Button profilAdminmi=findViewById(R.id.button6);
            // Re-reads the same "sharedisim"/"isim" value already held in kisiisim. Both buttons
            // start hidden and are revealed only for the names checked below.
            korumaicinTelriza =getSharedPreferences("sharedisim",MODE_PRIVATE).getString("isim","");
            profilAdminmi.setVisibility(View.GONE);
            Button fotoKontrolBuro=findViewById(R.id.button7);
            fotoKontrolBuro.setVisibility(View.GONE);
            // The admin name shows both buttons. button6 opens FotoKontrolActivity and button7
            // opens MesajKontrolActivity, and each closes this screen.
            if(korumaicinTelriza.equals("telriza")){
                profilAdminmi.setVisibility(View.VISIBLE);
                fotoKontrolBuro.setVisibility(View.VISIBLE);
                profilAdminmi.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        Intent intent = new Intent(MainActivity.this, FotoKontrolActivity.class);
                        startActivity(intent);
                        finish();
                    }
                });
                fotoKontrolBuro.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        Intent intent = new Intent(MainActivity.this, MesajKontrolActivity.class);
                        startActivity(intent);
                        finish();
                    }
                });
            }

            // Any of six moderator names reveals the same two buttons under new labels, and
            // button6 opens FotoKontrolActivityAdmins instead. This check and the admin check are
            // independent ifs, but a single name can match only one of them.
            if(korumaicinTelriza.equals("moderator_a") || korumaicinTelriza.equals("moderator_b") || korumaicinTelriza.equals("moderator_c")  || korumaicinTelriza.equals("moderator_d") || korumaicinTelriza.equals("moderator_e") ||korumaicinTelriza.equals("moderator_f")){
                profilAdminmi.setVisibility(View.VISIBLE);
                fotoKontrolBuro.setVisibility(View.VISIBLE);
                fotoKontrolBuro.setText("Mesajlar");
                profilAdminmi.setText("Editör Paneli");
                profilAdminmi.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        Intent intent = new Intent(MainActivity.this, FotoKontrolActivityAdmins.class);
                        startActivity(intent);
                        finish();
                    }
                });
                fotoKontrolBuro.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        Intent intent = new Intent(MainActivity.this, MesajKontrolActivity.class);
                        startActivity(intent);
                        finish();
                    }
                });
            }
        }

        else{
            // Ad-supported path. Only button6 is configured here. It always gets its click
            // listener but stays hidden unless the stored name is "telriza".
            setContentView(R.layout.activity_main_deneme);
            korumaicinTelriza =getSharedPreferences("sharedisim",MODE_PRIVATE).getString("isim","");
            Button profilAdminmi=findViewById(R.id.button6);
            profilAdminmi.setVisibility(View.GONE);
            if (getSupportActionBar() != null) {
                getSupportActionBar().setDisplayShowTitleEnabled(false);
            }
            if(korumaicinTelriza.equals("telriza")){
                profilAdminmi.setVisibility(View.VISIBLE);
            }
            profilAdminmi.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    Intent intent = new Intent(MainActivity.this, FotoKontrolActivity.class);
                    startActivity(intent);
                    finish();
                }
            });
            // FCM registration runs at most until it succeeds once: it is skipped for guests and
            // after "firecheck" becomes "1". The flag is written only in the success listener, so
            // a failed token fetch or request is simply retried on a later launch.
            if (!isGuest.equals("1") && !firebaseCheck.equals("1")){

                FirebaseMessaging.getInstance().getToken()
                        .addOnCompleteListener(new OnCompleteListener<String>() {
                            @Override
                            public void onComplete( Task<String> task) {
                                // On a failed token task nothing is sent and "firecheck" stays
                                // "0".
                                if (!task.isSuccessful()) {
                                    return;
                                }

                                // Get new FCM registration token
                                String token = task.getResult();
                                // POSTs kisi_id and the FCM token. Any HTTP success marks the
                                // token as registered, whatever the response body contains.
                                StringRequest request = new StringRequest(Request.Method.POST, "https://backend.example/telriza/checknewfcm.php", new Response.Listener<String>() {
                                    @Override
                                    public void onResponse(String response) {

                                        SharedPreferences preferences2 = getSharedPreferences("firecheck", MODE_PRIVATE);
                                        SharedPreferences.Editor editor2 = preferences2.edit();
                                        editor2.putString("firecheck", "1");
                                        editor2.apply();

                                    }
                                }, new Response.ErrorListener() {
                                    // Network errors are ignored, so the flag stays unset and the
                                    // next launch tries again.
                                    @Override
                                    public void onErrorResponse(VolleyError error) {

                                    }
                                }){
                                    @Override
                                    protected Map<String, String> getParams() throws AuthFailureError {
                                        Map<String,String> params = new HashMap<String, String>();
                                        params.put("kisi_id",kisiid);
                                        params.put("fcm",token);
                                        return params;
                                    }
                                };
                                // Queued on the app-wide request queue from MySingleton using this
                                // activity as the context.
                                MySingleton.getmInstance(MainActivity.this).addToRequestque(request);

                            }
                        });
            }

            // The interstitial exists only on the ad-supported layout, for non-guests, and only
            // when "videobloke" is not "0"; the ad-free branch never creates it.
            if(!isGuest.equals("1") && !ilkAcilisVideoBloke.equals("0"))
            {
                gecisReklam = new InterstitialAd(this);
                gecisReklam.setAdUnitId("ca-app-pub-XXXXXXXXXXXXXXXX/XXXXXXXXXX");
                AdRequest requestad = new AdRequest.Builder().build();
                gecisReklam.loadAd(requestad);
                // The listener is attached after loadAd. The ad is shown as soon as it loads,
                // provided adControl is still "0" and isLoaded confirms it is ready.
                gecisReklam.setAdListener(new com.google.android.gms.ads.AdListener() {
                    @Override
                    public void onAdLoaded() {
                        if (adControl != null) {
                            if (adControl.equals("0")) {
                                if (gecisReklam.isLoaded()) {
                                    gecisReklam.show();

                                }

                            }
                        }
                    }

                    @Override
                    public void onAdClosed() {
                    }
                });
            }
        }
        // The layouts must contain mTextViewIsUser, because setVisibility is called on it without
        // a null check.
        mTextViewIsUser = findViewById(R.id.mTextViewIsUser);
        if(isGuest.equals("1")){
            mTextViewIsUser.setVisibility(View.VISIBLE);

            // Guest sign-in link. It clears the stored name, password, sentence and id, resets the
            // ad and guest flags to "0", empties the token and sets "code" back to "0" so the next
            // signed-in launch registers the device again. It then restarts at AcilisEkrani.
            // commit writes each value synchronously before the new screen reads it, while "code"
            // uses apply.
            mTextViewIsUser.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    SharedPreferences sharedLogin5 = getSharedPreferences("ikinciekran", MODE_PRIVATE);
                    SharedPreferences.Editor editor7 = sharedLogin5.edit();
                    editor7.putBoolean("secondrun", true);
                    editor7.commit();

                    SharedPreferences sharedIsim =getSharedPreferences("sharedisim",MODE_PRIVATE);
                    SharedPreferences.Editor editor = sharedIsim.edit();
                    editor.putString("isim","");
                    editor.commit();
                    SharedPreferences sharedSifre =getSharedPreferences("sharedsifre",MODE_PRIVATE);
                    SharedPreferences.Editor editor8 = sharedSifre.edit();
                    editor8.putString("sifre","");
                    editor8.commit();
                    SharedPreferences sharedcumle =getSharedPreferences("sharedcumle",MODE_PRIVATE);
                    SharedPreferences.Editor editor10 = sharedcumle.edit();
                    editor10.putString("cumle","");
                    editor10.commit();
                    SharedPreferences sharedTelrizaId =getSharedPreferences("sharedpoemiaid",MODE_PRIVATE);
                    SharedPreferences.Editor editor6 = sharedTelrizaId.edit();
                    editor6.putString("poemiano","");
                    editor6.commit();
                    SharedPreferences prefsreklam = getSharedPreferences("sharedreklam", MODE_PRIVATE);
                    SharedPreferences.Editor editor12 = prefsreklam.edit();
                    editor12.putString("reklam","0");
                    editor12.commit();
                    SharedPreferences isGuest = getSharedPreferences("isguest", MODE_PRIVATE);
                    SharedPreferences.Editor editor13 = isGuest.edit();
                    editor13.putString("isguest", "0");
                    editor13.commit();
                    SharedPreferences preferences5 = getSharedPreferences("usertoken", MODE_PRIVATE);
                    SharedPreferences.Editor editor14 = preferences5.edit();
                    editor14.putString("usertoken", "");
                    editor14.commit();

                    SharedPreferences preferences3 = getSharedPreferences("code", MODE_PRIVATE);
                    SharedPreferences.Editor editor4 = preferences3.edit();
                    editor4.putString("code", "0");
                    editor4.apply();


                    Intent intent = new Intent(MainActivity.this, AcilisEkrani.class);
                    startActivity(intent);
                    finish();
                }
            });
        }else{
            mTextViewIsUser.setVisibility(View.GONE);
            // A non-guest with no stored token gets an information dialog. Its only button signs
            // the account out on the server, and the dialog has no cancel handling of its own.
            if(usertoken.equals("")){
                AlertDialog.Builder builder=new AlertDialog.Builder(this);
                LayoutInflater inflater= (LayoutInflater) getSystemService(Context.LAYOUT_INFLATER_SERVICE);
                View viewInflated=inflater.inflate(R.layout.bilgilendirme, null);
                builder.setPositiveButton(getText(R.string.tmm).toString(),
                        new DialogInterface.OnClickListener() {
                            @Override
                            public void onClick(DialogInterface dialog, int which) {

                                // POSTs kisi_id. Only a body of exactly "1" clears the local
                                // session; any other body, or a network error, leaves the user
                                // where they are.
                                StringRequest request = new StringRequest(Request.Method.POST, "https://backend.example/telriza/CikisYap.php", new Response.Listener<String>() {
                                    @Override
                                    public void onResponse(String response) {
                                        if(response.equals("1")){
                                            // Same reset as the guest link, plus clearing "dil"
                                            // below, so after sign-out the feed language falls
                                            // back to the dil resource.
                                            SharedPreferences sharedLogin5 = getSharedPreferences("ikinciekran", MODE_PRIVATE);
                                            SharedPreferences.Editor editor7 = sharedLogin5.edit();
                                            editor7.putBoolean("secondrun", true);
                                            editor7.commit();

                                            SharedPreferences sharedIsim =getSharedPreferences("sharedisim",MODE_PRIVATE);
                                            SharedPreferences.Editor editor = sharedIsim.edit();
                                            editor.putString("isim","");
                                            editor.commit();
                                            SharedPreferences sharedSifre =getSharedPreferences("sharedsifre",MODE_PRIVATE);
                                            SharedPreferences.Editor editor8 = sharedSifre.edit();
                                            editor8.putString("sifre","");
                                            editor8.commit();
                                            SharedPreferences sharedcumle =getSharedPreferences("sharedcumle",MODE_PRIVATE);
                                            SharedPreferences.Editor editor10 = sharedcumle.edit();
                                            editor10.putString("cumle","");
                                            editor10.commit();
                                            SharedPreferences sharedTelrizaId =getSharedPreferences("sharedpoemiaid",MODE_PRIVATE);
                                            SharedPreferences.Editor editor6 = sharedTelrizaId.edit();
                                            editor6.putString("poemiano","");
                                            editor6.commit();
                                            SharedPreferences prefsreklam = getSharedPreferences("sharedreklam", MODE_PRIVATE);
                                            SharedPreferences.Editor editor12 = prefsreklam.edit();
                                            editor12.putString("reklam","0");
                                            editor12.commit();
                                            SharedPreferences isGuest = getSharedPreferences("isguest", MODE_PRIVATE);
                                            SharedPreferences.Editor editor13 = isGuest.edit();
                                            editor13.putString("isguest", "0");
                                            editor13.commit();
                                            SharedPreferences preferences5 = getSharedPreferences("usertoken", MODE_PRIVATE);
                                            SharedPreferences.Editor editor14 = preferences5.edit();
                                            editor14.putString("usertoken", "");
                                            editor14.commit();

                                            SharedPreferences preferences3 = getSharedPreferences("code", MODE_PRIVATE);
                                            SharedPreferences.Editor editor4 = preferences3.edit();
                                            editor4.putString("code", "0");
                                            editor4.apply();

                                            SharedPreferences preferencesk = getSharedPreferences("dil", MODE_PRIVATE);
                                            SharedPreferences.Editor editork = preferencesk.edit();
                                            editork.putString("dil", "");
                                            editork.apply();

                                            Intent intent = new Intent(MainActivity.this, AcilisEkrani.class);
                                            startActivity(intent);
                                            finish();
                                        }
                                    }
                                }, new Response.ErrorListener() {
                                    @Override
                                    public void onErrorResponse(VolleyError error) {


                                    }
                                }){
                                    @Override
                                    protected Map<String, String> getParams() throws AuthFailureError {
                                        Map<String,String> params = new HashMap<String, String>();
                                        params.put("kisi_id",kisiid);
                                        return params;
                                    }
                                };
                                MySingleton.getmInstance(MainActivity.this).addToRequestque(request);

                            }
                        });
                // The inflated bilgilendirme layout becomes the dialog body.
                builder.setView(viewInflated);
                AlertDialog dialog=builder.create();
                dialog.show();
                // Night styling is applied after show(), because the window background and the
                // positive button are only available once the dialog is displayed. The theme
                // attribute is resolved into colorFromTheme, and the button text is set to white.
                if (dialog.getWindow() != null) {
                    if(nightMode.equals("1")) {
                        TypedValue typedValue = new TypedValue();

                        getTheme().resolveAttribute(R.attr.alertbackground, typedValue, true);
                        colorFromTheme = typedValue.data;



                        dialog.getWindow().setBackgroundDrawable(new ColorDrawable(colorFromTheme));
                        Button b =  dialog.getButton(DialogInterface.BUTTON_POSITIVE);
                        b.setTextColor(Color.WHITE);
                    }
                }
            }
        }


        // Removes the action bar shadow, when an action bar exists.
        if (getSupportActionBar() != null) {
            getSupportActionBar().setElevation(0);
        }

        Telriza poemiaapp = (Telriza) getApplication();
        lw_SlideMenu =findViewById(R.id.lw_Menu);
        drawerLayout=findViewById(R.id.drawerLayout);
        // Pull-to-refresh is turned off while the drawer is open so that swipes inside the drawer
        // do not start a refresh, and it is turned back on when the drawer closes. The null check
        // covers a drawer event arriving before mSwipeRefreshLayout is found further down in
        // onCreate.
        drawerLayout.addDrawerListener(new DrawerLayout.DrawerListener() {
            @Override
            public void onDrawerSlide(View drawerView, float slideOffset) {

            }

            @Override
            public void onDrawerOpened(View drawerView) {
                if(mSwipeRefreshLayout!=null){
                    mSwipeRefreshLayout.setEnabled(false);}

            }

            @Override
            public void onDrawerClosed(View drawerView) {
                if(mSwipeRefreshLayout!=null){
                    mSwipeRefreshLayout.setEnabled(true);}
            }

            @Override
            public void onDrawerStateChanged(int newState) {

            }
        });

        // The first nine titles are always shown. A "tr" ingmikontrol adds titles 9 to 16, giving
        // 17 rows, and any other language adds 9 to 11, giving 12 rows. The click handler's index
        // mapping must match these counts.
        titles= getResources().getStringArray(R.array.slidemenu_item);
        items =new ArrayList<>();
        items.add(new SlideMenuItem(titles[0]));
        items.add(new SlideMenuItem(titles[1]));
        items.add(new SlideMenuItem(titles[2]));
        items.add(new SlideMenuItem(titles[3]));
        items.add(new SlideMenuItem(titles[4]));
        items.add(new SlideMenuItem(titles[5]));
        items.add(new SlideMenuItem(titles[6]));
        items.add(new SlideMenuItem(titles[7]));
        items.add(new SlideMenuItem(titles[8]));

        if(getText(R.string.ingmikontrol).toString().equals("tr")){
            items.add(new SlideMenuItem(titles[9]));
            items.add(new SlideMenuItem(titles[10]));
            items.add(new SlideMenuItem(titles[11]));
            items.add(new SlideMenuItem(titles[12]));
            items.add(new SlideMenuItem(titles[13]));
            items.add(new SlideMenuItem(titles[14]));
            items.add(new SlideMenuItem(titles[15]));
            items.add(new SlideMenuItem(titles[16]));
        }
        else{
            items.add(new SlideMenuItem(titles[9]));
            items.add(new SlideMenuItem(titles[10]));
            items.add(new SlideMenuItem(titles[11]));
        }

        // Builds the cache path of the audio file, for example <cache>/audiorecordtest.m4a.
        // Without external cache the field stays null.
        if (getExternalCacheDir() != null) {
            mFileName = getExternalCacheDir().getAbsolutePath();
            mFileName += "/audiorecordtest.m4a";
        }
        // The drawer list has a header added below, so adapter position i maps to menu index i-1.
        // A header tap gives -1, matches no branch, and only closes the drawer. Guests never
        // navigate and only see the sign-in toast. The branch is chosen by the dil resource, while
        // the item list was built from ingmikontrol, so both resources must agree for indexes to
        // line up with titles.
        lw_SlideMenu.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> adapterView, View view, int i, long id) {
                // position 0 is the header view
                int ind=i-1;
                if(!isGuest.equals("1")){
                    // Turkish mapping: 0 Admins, 1 Rank, 2 SiirYarismasi, 3 SiirKitaplari, 4
                    // GununSiiri, 5 GununSairi, 6 GunlukPopular, 7 EditorSecimi, 8 Duellolar, 9
                    // Favoriler, 10 UnluSairlerListesi, 11 share, 12 store page, 13 Rules, 14 Sss,
                    // 15 HediyeKazan, 16 Profiller. Network-dependent entries call Connected()
                    // first and show the noi toast when offline.
                    if(getText(R.string.dil).toString().equals("tr")){
                        if(ind==1){
                            Connected();
                            if (isConnected){
                                Intent intent = new Intent(MainActivity.this,Rank.class);
                                startActivity(intent);
                                finish();
                            } else {
                                displayToast(getText(R.string.noi).toString());
                            }

                        }
                        else if(ind==0){


                            Connected();
                            if(isConnected){
                                Intent intent = new Intent(MainActivity.this,Admins.class);
                                startActivity(intent);
                                finish();
                            }
                            else{
                                displayToast(getText(R.string.noi).toString());
                            }
                        }
                        else if (ind==3) {
                            Connected();
                            if(isConnected){
                                Intent intent=new Intent(MainActivity.this,SiirKitaplari.class);
                                startActivity(intent);
                                finish();
                            }
                            else {
                                displayToast(getText(R.string.noi).toString());

                            }


                        } else if (ind==2) {
                            Connected();
                            if(isConnected){
                                Intent intent=new Intent(MainActivity.this,SiirYarismasi.class);
                                startActivity(intent);
                                finish();
                            }
                            else {
                                displayToast(getText(R.string.noi).toString());

                            }


                        }
                        else if(ind==4){
                            Connected();
                            if(isConnected){
                                Intent intent=new Intent(MainActivity.this,GununSiiri.class);
                                startActivity(intent);
                                finish();
                            }
                            else {
                                displayToast(getText(R.string.noi).toString());

                            }

                        }
                        else if(ind==5){
                            Connected();
                            if(isConnected){
                                Intent intent=new Intent(MainActivity.this,GununSairi.class);
                                startActivity(intent);
                                finish();
                            }
                            else {
                                displayToast(getText(R.string.noi).toString());

                            }

                        }
                        else if (ind==6){
                            Connected();
                            if(isConnected){
                                Intent intent=new Intent(MainActivity.this,GunlukPopular.class);
                                startActivity(intent);
                                finish();
                            }
                            else {
                                displayToast(getText(R.string.noi).toString());

                            }

                        }else if (ind==10){
                            // Inside the Turkish branch the dil check below is repeated and is
                            // true here, so this row opens UnluSairlerListesi once a connection is
                            // present.
                            Connected();
                            if(isConnected){
                                if(getText(R.string.dil).toString().equals("tr")){
                                    Intent intent = new Intent(MainActivity.this, UnluSairlerListesi.class);
                                    startActivity(intent);
                                    finish();
                                } else {
                                    // Share path: when WRITE_EXTERNAL_STORAGE is not granted, only
                                    // the permission request with request code 3 is made, and
                                    // nothing is shared on that tap. The user has to tap the row
                                    // again after granting.
                                    int permissionCheck = ContextCompat.checkSelfPermission(MainActivity.this,
                                            Manifest.permission.WRITE_EXTERNAL_STORAGE);


                                    if (permissionCheck != PackageManager.PERMISSION_GRANTED) {
                                        ActivityCompat.requestPermissions(MainActivity.this, new String[]{Manifest.permission.WRITE_EXTERNAL_STORAGE},
                                                MY_PERMISSIONS_REQUEST_PICK);
                                    }
                                    else{

                                        Bitmap bm = BitmapFactory.decodeResource(getResources(), R.drawable.logoforpaylas);
                                        ByteArrayOutputStream bytes = new ByteArrayOutputStream();
                                        bm.compress(Bitmap.CompressFormat.JPEG, 100, bytes);
                                        // insertImage stores the logo bitmap in MediaStore and
                                        // returns a content URI string, or null on failure, in
                                        // which case no share sheet opens.
                                        String path = MediaStore.Images.Media.insertImage(getContentResolver(), bm, "Title", null);
                                        if(path!=null){
                                            Uri imageUri = Uri.parse(path);
                                            String s = getText(R.string.poemiaile).toString();
                                            Intent sendIntent = new Intent();
                                            sendIntent.setAction(Intent.ACTION_SEND);
                                            sendIntent.setType("text/plain");
                                            sendIntent.putExtra(Intent.EXTRA_SUBJECT, "Subject");
                                            sendIntent.putExtra(Intent.EXTRA_TEXT, s+ "\nhttps://play.google.com/store/apps/details?id=com.telriza.telriza.telriza&hl=tr");
                                            sendIntent.putExtra(Intent.EXTRA_STREAM, imageUri);
                                            sendIntent.setType("image/*");
                                            startActivity(Intent.createChooser(sendIntent, "Share"));}
                                    }
                                }
                            }
                            else {
                                displayToast(getText(R.string.noi).toString());

                            }


                        } else if (ind==11) {
                            // Row 11 does not call Connected(), because sharing and opening the
                            // store do not go through this app's server.
                            if(getText(R.string.dil).toString().equals("tr")){
                                int permissionCheck = ContextCompat.checkSelfPermission(MainActivity.this,
                                        Manifest.permission.WRITE_EXTERNAL_STORAGE);

                                if (permissionCheck != PackageManager.PERMISSION_GRANTED) {
                                    ActivityCompat.requestPermissions(MainActivity.this, new String[]{Manifest.permission.WRITE_EXTERNAL_STORAGE},
                                            MY_PERMISSIONS_REQUEST_PICK);
                                }
                                else{

                                    Bitmap bm = BitmapFactory.decodeResource(getResources(), R.drawable.logoforpaylas);
                                    ByteArrayOutputStream bytes = new ByteArrayOutputStream();
                                    bm.compress(Bitmap.CompressFormat.JPEG, 100, bytes);
                                    String path = MediaStore.Images.Media.insertImage(getContentResolver(), bm, "Title", null);
                                    if(path!=null){
                                        Uri imageUri = Uri.parse(path);
                                        String s = getText(R.string.poemiaile).toString();
                                        Intent sendIntent = new Intent();
                                        sendIntent.setAction(Intent.ACTION_SEND);
                                        sendIntent.setType("text/plain");
                                        sendIntent.putExtra(Intent.EXTRA_SUBJECT, "Subject");
                                        sendIntent.putExtra(Intent.EXTRA_TEXT, s+ "\nhttps://play.google.com/store/apps/details?id=com.telriza.telriza.telriza&hl=tr");
                                        sendIntent.putExtra(Intent.EXTRA_STREAM, imageUri);
                                        sendIntent.setType("image/*");
                                        startActivity(Intent.createChooser(sendIntent, "Share"));}
                                }
                            }
                            else{Intent intent = new Intent(Intent.ACTION_VIEW);
                                intent.setData(Uri.parse("market://details?id=com.telriza.telriza.telriza"));
                                startActivity(intent);}

                        } else if (ind==9) {
                            Connected();
                            if(isConnected){
                                Intent intent = new Intent(MainActivity.this,Favoriler.class);
                                startActivity(intent);
                                finish();
                            }
                            else {
                                displayToast(getText(R.string.noi).toString());

                            }


                        } else if (ind==12) {
                            // Store row: same market: intent as above, and this activity is kept.
                            Intent intent = new Intent(Intent.ACTION_VIEW);
                            intent.setData(Uri.parse("market://details?id=com.telriza.telriza.telriza"));
                            startActivity(intent);

                        } else if (ind==8) {
                            // Guests never reach here, because the outer check already excludes
                            // them, so Duellolar always opens.
                            if(!isGuest.equals("1")){
                                Intent intent = new Intent(MainActivity.this,Duellolar.class);
                                startActivity(intent);
                                finish();
                            }
                            else {
                                displayToastKisa(getText(R.string.notify_user_sign_in).toString());

                            }


                        }else if (ind==7) {
                            // Rows 7 and 13 to 16 open their screens without checking
                            // connectivity.
                            Intent intent = new Intent(MainActivity.this,EditorSecimi.class);
                            startActivity(intent);
                            finish();

                        }
                        else if(ind==13){
                            Intent intent = new Intent(MainActivity.this,Rules.class);
                            startActivity(intent);
                            finish();
                        }
                        else if(ind==14){
                            Intent intent = new Intent(MainActivity.this,Sss.class);
                            startActivity(intent);
                            finish();
                        }
                        else if(ind==15){
                            Intent intent = new Intent(MainActivity.this,HediyeKazan.class);
                            startActivity(intent);
                            finish();
                        }
                        else if(ind==16){
                            Intent intent = new Intent(MainActivity.this,Profiller.class);
                            startActivity(intent);
                            finish();
                        }

                    }
                    else{
                        // Non-Turkish mapping: 0 Rank, 1 SiirKitaplari, 2 GununSiiri, 3
                        // GununSairi, 4 GunlukPopular, 5 Duellolar, 6 EditorSecimi, 7 Favoriler, 8
                        // UnluSairlerListesi or share, 9 store page, 10 HediyeKazan, 11 Profiller.
                        // It covers the 12 rows built for non-"tr" languages.
                        if (ind==0){
                            Connected();
                            if(isConnected){
                                Intent intent = new Intent(MainActivity.this,Rank.class);
                                startActivity(intent);
                                finish();
                            }
                            else {
                                displayToast(getText(R.string.noi).toString());

                            }


                        } else if (ind==1) {
                            Connected();
                            if(isConnected){
                                Intent intent=new Intent(MainActivity.this,SiirKitaplari.class);
                                startActivity(intent);
                                finish();
                            }
                            else {
                                displayToast(getText(R.string.noi).toString());

                            }


                        }
                        else if(ind==2){
                            Connected();
                            if(isConnected){
                                Intent intent=new Intent(MainActivity.this,GununSiiri.class);
                                startActivity(intent);
                                finish();
                            }
                            else {
                                displayToast(getText(R.string.noi).toString());

                            }

                        }
                        else if(ind==3){
                            Connected();
                            if(isConnected){
                                Intent intent=new Intent(MainActivity.this,GununSairi.class);
                                startActivity(intent);
                                finish();
                            }
                            else {
                                displayToast(getText(R.string.noi).toString());

                            }

                        }
                        else if(ind==8){
                            Connected();
                            if(isConnected){
                                // Opens UnluSairlerListesi only when dil is "tr"; otherwise this
                                // row runs the same permission-then-share flow as Turkish row 11.
                                if(getText(R.string.dil).toString().equals("tr")) {
                                    Intent intent = new Intent(MainActivity.this, UnluSairlerListesi.class);
                                    startActivity(intent);
                                    finish();
                                }
                                else {
                                    int permissionCheck = ContextCompat.checkSelfPermission(MainActivity.this,
                                            Manifest.permission.WRITE_EXTERNAL_STORAGE);
                                    if (permissionCheck != PackageManager.PERMISSION_GRANTED) {
                                        ActivityCompat.requestPermissions(MainActivity.this, new String[]{Manifest.permission.WRITE_EXTERNAL_STORAGE},
                                                MY_PERMISSIONS_REQUEST_PICK);
                                    } else {
                                        Bitmap bm = BitmapFactory.decodeResource(getResources(), R.drawable.logoforpaylas);
                                        ByteArrayOutputStream bytes = new ByteArrayOutputStream();
                                        bm.compress(Bitmap.CompressFormat.JPEG, 100, bytes);
                                        String path = MediaStore.Images.Media.insertImage(getContentResolver(), bm, "Title", null);
                                        if (path != null) {
                                            Uri imageUri = Uri.parse(path);
                                            String s = getText(R.string.poemiaile).toString();
                                            Intent sendIntent = new Intent();
                                            sendIntent.setAction(Intent.ACTION_SEND);
                                            sendIntent.setType("text/plain");
                                            sendIntent.putExtra(Intent.EXTRA_SUBJECT, "Subject");
                                            sendIntent.putExtra(Intent.EXTRA_TEXT, s + "\nhttps://play.google.com/store/apps/details?id=com.telriza.telriza.telriza&hl=tr");
                                            sendIntent.putExtra(Intent.EXTRA_STREAM, imageUri);
                                            sendIntent.setType("image/*");
                                            startActivity(Intent.createChooser(sendIntent, "Share"));
                                        }
                                    }
                                }
                            }
                            else {
                                displayToast(getText(R.string.noi).toString());

                            }

                        } else if (ind==9) {
                            Intent intent = new Intent(Intent.ACTION_VIEW);
                            intent.setData(Uri.parse("market://details?id=com.telriza.telriza.telriza"));
                            startActivity(intent);
                        }
                        else if(ind==7){
                            Connected();
                            if(isConnected){
                                Intent intent = new Intent(MainActivity.this,Favoriler.class);
                                startActivity(intent);
                                finish();
                            }
                            else{
                                displayToast(getText(R.string.noi).toString());
                            }

                        }
                        else if(ind==10){
                            // Rows 4, 5, 6, 10 and 11 navigate without a connectivity check.
                            Intent intent = new Intent(MainActivity.this,HediyeKazan.class);
                            startActivity(intent);
                            finish();
                        }
                        else if(ind==5){
                            Intent intent = new Intent(MainActivity.this,Duellolar.class);
                            startActivity(intent);
                            finish();
                        }
                        else if(ind==6){
                            Intent intent = new Intent(MainActivity.this,EditorSecimi.class);
                            startActivity(intent);
                            finish();
                        }
                        else if(ind==4){
                            Intent intent = new Intent(MainActivity.this,GunlukPopular.class);
                            startActivity(intent);
                            finish();
                        }
                        else if(ind==11){
                            Intent intent = new Intent(MainActivity.this,Profiller.class);
                            startActivity(intent);
                            finish();
                        }

                    }

                    // Runs after every non-guest tap, including taps that only show a toast or the
                    // share sheet, so the drawer is always closed afterward.
                    drawerLayout.closeDrawer(lw_SlideMenu);
                }
                else{
                    displayToastKisa(getText(R.string.notify_user_sign_in).toString());
                }

            }
        });
        // The menu adapter receives the application context and the items list built above.
        adapterslide = new SlideMenuAdapter(items,getApplicationContext());
        lw_SlideMenu.setAdapter(adapterslide);
        LayoutInflater inflater = (LayoutInflater) this.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        // Header row inflated with no parent. Its DestekciSairler link opens that screen and
        // closes this one. addHeaderView shifts every menu row down by one position, which is why
        // the click handler subtracts one.
        View header = inflater.inflate(R.layout.slide_menu_header, null, false);
        TextView textViewDestekci = header.findViewById(R.id.mTextviewDestekci);
        textViewDestekci.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Intent intent = new Intent(MainActivity.this,DestekciSairler.class);
                startActivity(intent);
                finish();
            }
        });
        lw_SlideMenu.addHeaderView(header);

        getSupportActionBar().setHomeButtonEnabled(true);
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        // Both the R.string.app_name arguments are accessibility descriptions for open and close.
        // On open and on close the title stays hidden when reklamkontrol is "0", and the title
        // becomes "Telriza" for any other value, including the ad-free "1" and an empty string.
        toggle = new ActionBarDrawerToggle(MainActivity.this,drawerLayout,R.string.app_name,R.string.app_name) {
            /** Called when a drawer has settled in a completely open state. */
            public void onDrawerOpened(View drawerView) {
                if(reklamkontrol.equals("0")){if (getSupportActionBar() != null) {
                    getSupportActionBar().setDisplayShowTitleEnabled(false);
                }}
                else{
                    getSupportActionBar().setTitle("Telriza");
                }

            }

            /** Called when a drawer has settled in a completely closed state. */
            public void onDrawerClosed(View view) {
                if(reklamkontrol.equals("0")){
                    if(getSupportActionBar()!=null){
                        getSupportActionBar().setDisplayShowTitleEnabled(false);
                    }}
                else{
                    getSupportActionBar().setTitle("Telriza");
                }
            }

        };
        // syncState makes the home indicator match the drawer's current open or closed state. The
        // toggle is then added as a second drawer listener next to the refresh-blocking one, and
        // both receive every event.
        toggle.syncState();
        drawerLayout.addDrawerListener(toggle);

        oval=findViewById(R.id.imageButtonOval);
        imageButtonFit=findViewById(R.id.imageButtonFit);
        imageButtonMagic=findViewById(R.id.imageButtonMagic);
        forgelenler=findViewById(R.id.progressbar);
        kalp =findViewById(R.id.kalpp);

        // ingmi comes from ingmikontrol, the same resource that decided how many menu rows were
        // built.
        if(getText(R.string.ingmikontrol).toString().equals("tr")){
            ingmi ="tr";

        }else{
            ingmi ="ing";
        }

        // listView1 is the feed list. Long-click handling is attached to it further down, for
        // non-guests only.
        listView = findViewById(R.id.listView1);
        listView.setClickable(true);
        listView.setLongClickable(true);

        mSwipeRefreshLayout = findViewById(R.id.mSwipeRefreshLayout);
        progressBar = findViewById(R.id.progressBar3);

        // Banner ads only outside ad-free mode. MobileAds is initialized with the app id before
        // the banner loads, and progressBar3 is hidden once a banner arrives. A failed load leaves
        // the progress bar in its current state.
        if(!reklamkontrol.equals("1"))
        {
            MobileAds.initialize(MainActivity.this,
                    "ca-app-pub-XXXXXXXXXXXXXXXX~XXXXXXXXXX");

            adView1 = findViewById(R.id.adView);

            adRequest1 = new AdRequest.Builder().build();
            adView1.loadAd(adRequest1);
            // The banner view is drawn on a software layer instead of the hardware layer.
            adView1.setLayerType(View.LAYER_TYPE_SOFTWARE, null);

            adView1.setAdListener(new AdListener() {
                @Override

                public void onAdLoaded() {
                    progressBar.setVisibility(View.INVISIBLE);
                }

                @Override
                public void onAdClosed() {
                }

                @Override
                public void onAdFailedToLoad(int errorCode) {
                }

                @Override
                public void onAdLeftApplication() {
                }

                @Override
                public void onAdOpened() {
                }
            });
        }
        // Starts empty. The feed loaders fill it, and the long-press handler indexes it by list
        // position.
        dataArray = new ArrayList<>();
        // Example: a stored "dil" of "en" is used as is, while an empty value falls back to the
        // dil resource string.
        SharedPreferences dilKontrolsh = getSharedPreferences("dil", MODE_PRIVATE);
        String DilKontrol = dilKontrolsh.getString("dil", "");
        if(!DilKontrol.equals("")){
            dilKontrol=DilKontrol;
        }else{
            dilKontrol=getText(R.string.dil).toString();
        }

        // Guests get "izinvarmi" forced to "0" and load the guest feed and stories directly, with
        // no device registration.
        if(isGuest.equals("1")){
            SharedPreferences prefs5 = getSharedPreferences("izinvarmi", MODE_PRIVATE);
            SharedPreferences.Editor editor20 = prefs5.edit();
            editor20.putString("izinvarmi", "0");
            editor20.commit();

            KayitlariAlGuest();
            hikayeleriAl();
        }
        else{
            // "code" holds the ANDROID_ID registered for this user, and "0" means not yet
            // registered. On first registration only KayitlariAl runs after the response, so
            // hikayeleriAl is not called on that launch. With an empty kisiid and no registration,
            // neither loader runs.
            SharedPreferences preferences2 = getSharedPreferences("code", MODE_PRIVATE);
            androidid = preferences2.getString("code", "0");
            if(androidid.equals("0")){
                if(!kisiid.equals("")){
                    mdPick = new MaterialDialog.Builder(this)
                            .content(getText(R.string.lutfenbekleyin).toString())
                            .widgetColorRes(R.color.colorPrimaryDark)
                            .progress(true, 0)
                            .show();
                    // ANDROID_ID from Settings.Secure is kept in a field so both getParams and the
                    // response handler use the same value.
                    createAndroidid= Settings.Secure.getString(getContentResolver(),
                            Settings.Secure.ANDROID_ID);


                    StringRequest request = new StringRequest(Request.Method.POST, "https://backend.example/telriza/addAndroidid.php", new Response.Listener<String>() {
                        @Override
                        public void onResponse(String response) {
                            // Dismissal can throw if the dialog's window is already gone, so the
                            // exception is swallowed and mdPick is cleared either way in finally.
                            // The id is stored in "code" before the feed loads, so later launches
                            // skip this request.
                            try{
                                if (mdPick != null && mdPick.isShowing()) {
                                    mdPick.dismiss();
                                }
                            }
                            catch (Exception ignored) {}
                            finally {
                                mdPick = null;
                            }
                            SharedPreferences preferences2 = getSharedPreferences("code", MODE_PRIVATE);
                            SharedPreferences.Editor editor2 = preferences2.edit();
                            editor2.putString("code", createAndroidid);
                            editor2.apply();

                            KayitlariAl();

                        }
                    }, new Response.ErrorListener() {
                        @Override
                        public void onErrorResponse(VolleyError error) {


                        }
                    }){
                        // Sends the user id, the device id and the session token together.
                        @Override
                        protected Map<String, String> getParams() throws AuthFailureError {
                            Map<String,String> params = new HashMap<String, String>();
                            params.put("kisi_id_telriza",kisiid);
                            params.put("androidid",createAndroidid);
                            params.put("token",usertoken);
                            return params;
                        }
                    };
                    // DefaultRetryPolicy arguments are initial timeout in milliseconds, maximum
                    // retries and backoff multiplier. Here that means a 0 ms initial timeout, one
                    // retry and a multiplier of 1.0.
                    request.setRetryPolicy(new DefaultRetryPolicy(0,
                            1, 1.0f));
                    MySingleton.getmInstance(this).addToRequestque(request);

                }

            }
            else{
                KayitlariAl();
                hikayeleriAl();
            }

        }


        // Normal item taps go to this activity's onItemClick.
        listView.setOnItemClickListener(this);
        // Writes "2" under the "chatekran" key of "chatEkraniAcikMi" on every creation of this
        // screen.
        SharedPreferences preferences2 = getSharedPreferences("chatEkraniAcikMi", MODE_PRIVATE);
        SharedPreferences.Editor editor2 = preferences2.edit();
        editor2.putString("chatekran", "2");
        editor2.commit();

        if(!isGuest.equals("1")){
            // Long press toggles the like. The server request is chosen first: sendBegeniSoz when
            // siirsoz is "1", sendBegeniRepoem with the repoem id when repoemstate is "2", and
            // sendBegeni otherwise. The request is sent before the local flip, while the item
            // still holds its old state. pos counts the story strip heading the list, so the
            // header views are taken off before it indexes dataArray.
            listView.setOnItemLongClickListener(new AdapterView.OnItemLongClickListener() {
                @Override
                public boolean onItemLongClick(AdapterView<?> adapterView, View view, int pos, long l) {
                    pos = pos - listView.getHeaderViewsCount();
                    // Placeholder rows carry no record, so a long press on them does nothing.
                    if (dataArray.get(pos).getKalp().equals("")) {
                        return true;
                    }
                    sendBegeniHangiKayit=dataArray.get(pos).getHangisiir();
                    karsitarafidfortoplambegeniartir=dataArray.get(pos).getkisifoto();
                    posForBegeni=pos;
                    if(dataArray.get(posForBegeni).getSiirsoz().equals("1")){
                        sendBegeniSoz();
                    }
                    else{
                        if(dataArray.get(posForBegeni).getRepoemstate().equals("2")){
                            sendBegeniRepoem(dataArray.get(posForBegeni).getRepoemid());
                        }else{
                            sendBegeni();
                        }

                    }
                    // Optimistic update for an unliked item. Every field is copied into a fresh
                    // KayitlarDataY except kalp, which gains one, and begendimMi, which becomes
                    // "1". A field added to KayitlarDataY must be copied in both branches or it
                    // will be lost after a like.
                    if(dataArray.get(posForBegeni).getBegendimMi().equals("0")){
                        prepare_data=new KayitlarDataY();
                        prepare_data.setSiiryolu(dataArray.get(posForBegeni).getSiirYolu());
                        prepare_data.setTip(dataArray.get(posForBegeni).getTip());
                        prepare_data.setBaslik(dataArray.get(posForBegeni).getBaslik());
                        prepare_data.setKisiisim(dataArray.get(posForBegeni).getKisiisim());
                        prepare_data.setSiir(dataArray.get(posForBegeni).getSiir());
                        // Example: a count of "12" becomes 13 and is stored back as the string
                        // "13". A non-numeric kalp value makes Integer.parseInt throw
                        // NumberFormatException.
                        int yeniBegeniSayisi=Integer.parseInt(dataArray.get(posForBegeni).getKalp())+1;
                        yeniSayi=""+yeniBegeniSayisi;
                        prepare_data.setOkuma(dataArray.get(posForBegeni).getOkuma());
                        prepare_data.setYorum(dataArray.get(posForBegeni).getYorum());
                        prepare_data.setKalp(yeniSayi);
                        prepare_data.setkisifoto(dataArray.get(posForBegeni).getkisifoto());
                        prepare_data.setHangisiir(dataArray.get(posForBegeni).getHangisiir());
                        prepare_data.setBaslikgravity(dataArray.get(posForBegeni).getBaslikgravity());
                        prepare_data.setSiirgravity(dataArray.get(posForBegeni).getSiirgravity());
                        prepare_data.setSaat(dataArray.get(posForBegeni).getSaat());
                        prepare_data.setTuy(dataArray.get(posForBegeni).getTuy());
                        prepare_data.setBegendimMi("1");
                        prepare_data.setGorulduMu(dataArray.get(posForBegeni).getGorulduMu());
                        prepare_data.setFont(dataArray.get(posForBegeni).getFont());
                        prepare_data.setRenk(dataArray.get(posForBegeni).getRenk());
                        prepare_data.setOnecikma(dataArray.get(posForBegeni).getOnecikma());
                        prepare_data.setFavori(dataArray.get(posForBegeni).getFavori());
                        prepare_data.setHediyeaktifmi(dataArray.get(posForBegeni).getHediyeaktifmi());
                        prepare_data.setHediyeid(dataArray.get(posForBegeni).getHediyeid());
                        prepare_data.setDinliyorMu(dataArray.get(posForBegeni).getDinliyorMu());
                        prepare_data.setDinleme(dataArray.get(posForBegeni).getDinleme());
                        prepare_data.setKayitYolu(dataArray.get(posForBegeni).getKayitYolu());
                        prepare_data.setDinledimi(dataArray.get(posForBegeni).getDinledimi());
                        prepare_data.setPremium(dataArray.get(posForBegeni).getPremium());
                        prepare_data.setFirstLabel(dataArray.get(posForBegeni).getFirstLabel());
                        prepare_data.setSecondLabel(dataArray.get(posForBegeni).getSecondLabel());
                        prepare_data.setThirdLabel(dataArray.get(posForBegeni).getThirdLabel());
                        prepare_data.setPstar(dataArray.get(posForBegeni).getPstar());
                        prepare_data.setIsStared(dataArray.get(posForBegeni).getIsStared());

                        prepare_data.setYarismaid(dataArray.get(posForBegeni).getYarismaid());
                        prepare_data.setIsyarismasiir(dataArray.get(posForBegeni).getIsyarismasiir());
                        prepare_data.setHikayeCheck(dataArray.get(posForBegeni).getHikayeCheck());
                        prepare_data.setHikayeGorulduMu(dataArray.get(posForBegeni).getHikayeGorulduMu());
                        prepare_data.setVideoCheck(dataArray.get(posForBegeni).getVideoCheck());
                        prepare_data.setVideoizleniyorMu(dataArray.get(posForBegeni).getVideoizleniyorMu());
                        prepare_data.setWallpaper(dataArray.get(posForBegeni).getWallpaper());
                        prepare_data.setTakipdurum(dataArray.get(posForBegeni).getTakipdurum());
                        prepare_data.setLabeluser(dataArray.get(posForBegeni).getLabeluser());
                        prepare_data.setLabeluserid(dataArray.get(posForBegeni).getLabeluserid());
                        prepare_data.setIsimnickiki(dataArray.get(posForBegeni).getIsimnickiki());
                        prepare_data.setRepoemid(dataArray.get(posForBegeni).getRepoemid());
                        prepare_data.setRepoemstate(dataArray.get(posForBegeni).getRepoemstate());
                        prepare_data.setRepoemsayi(dataArray.get(posForBegeni).getRepoemsayi());
                        prepare_data.setSuperLikeCount(dataArray.get(posForBegeni).getSuperLikeCount());
                        prepare_data.setIsSuperLike(dataArray.get(posForBegeni).getIsSuperLike());
                        prepare_data.setFeelState(dataArray.get(posForBegeni).getFeelState());
                        prepare_data.setSiirsoz(dataArray.get(posForBegeni).getSiirsoz());
                        prepare_data.setDestekci(dataArray.get(posForBegeni).getDestekci());
                        // Replaces the entry in place and redraws through the adapter.
                        dataArray.set(posForBegeni,prepare_data);
                        adapter.notifyDataSetChanged();
                        // kalpgibi plays on the heart view for a like, and top_bottom plays for an
                        // unlike.
                        animFadein = AnimationUtils.loadAnimation(MainActivity.this,R.anim.kalpgibi);
                        kalp.setAnimation(animFadein);

                        kalp.startAnimation(animFadein);
                    }
                    else{
                        // Unlike branch: the same full copy, with begendimMi set to "0" and the
                        // count lowered by one.
                        prepare_data=new KayitlarDataY();
                        prepare_data.setSiiryolu(dataArray.get(posForBegeni).getSiirYolu());
                        prepare_data.setTip(dataArray.get(posForBegeni).getTip());
                        prepare_data.setBaslik(dataArray.get(posForBegeni).getBaslik());
                        prepare_data.setKisiisim(dataArray.get(posForBegeni).getKisiisim());
                        prepare_data.setSiir(dataArray.get(posForBegeni).getSiir());
                        // The count never goes below zero: "12" becomes "11", and "0" stays "0".
                        int yeniBegeniSayisi=Integer.parseInt(dataArray.get(posForBegeni).getKalp());
                        if(yeniBegeniSayisi==0){
                            yeniSayi=""+yeniBegeniSayisi;
                        }else{
                            yeniBegeniSayisi=yeniBegeniSayisi-1;
                            yeniSayi=""+yeniBegeniSayisi;
                        }
                        prepare_data.setOkuma(dataArray.get(posForBegeni).getOkuma());
                        prepare_data.setYorum(dataArray.get(posForBegeni).getYorum());
                        prepare_data.setKalp(yeniSayi);
                        prepare_data.setkisifoto(dataArray.get(posForBegeni).getkisifoto());
                        prepare_data.setHangisiir(dataArray.get(posForBegeni).getHangisiir());
                        prepare_data.setBaslikgravity(dataArray.get(posForBegeni).getBaslikgravity());
                        prepare_data.setSiirgravity(dataArray.get(posForBegeni).getSiirgravity());
                        prepare_data.setSaat(dataArray.get(posForBegeni).getSaat());
                        prepare_data.setTuy(dataArray.get(posForBegeni).getTuy());
                        prepare_data.setBegendimMi("0");
                        prepare_data.setGorulduMu(dataArray.get(posForBegeni).getGorulduMu());
                        prepare_data.setFavori(dataArray.get(posForBegeni).getFavori());
                        prepare_data.setFont(dataArray.get(posForBegeni).getFont());
                        prepare_data.setRenk(dataArray.get(posForBegeni).getRenk());
                        prepare_data.setOnecikma(dataArray.get(posForBegeni).getOnecikma());
                        prepare_data.setHediyeaktifmi(dataArray.get(posForBegeni).getHediyeaktifmi());
                        prepare_data.setHediyeid(dataArray.get(posForBegeni).getHediyeid());
                        prepare_data.setDinliyorMu(dataArray.get(posForBegeni).getDinliyorMu());
                        prepare_data.setDinleme(dataArray.get(posForBegeni).getDinleme());
                        prepare_data.setKayitYolu(dataArray.get(posForBegeni).getKayitYolu());
                        prepare_data.setDinledimi(dataArray.get(posForBegeni).getDinledimi());
                        prepare_data.setPremium(dataArray.get(posForBegeni).getPremium());
                        prepare_data.setFirstLabel(dataArray.get(posForBegeni).getFirstLabel());
                        prepare_data.setSecondLabel(dataArray.get(posForBegeni).getSecondLabel());
                        prepare_data.setThirdLabel(dataArray.get(posForBegeni).getThirdLabel());
                        prepare_data.setPstar(dataArray.get(posForBegeni).getPstar());
                        prepare_data.setIsStared(dataArray.get(posForBegeni).getIsStared());
                        prepare_data.setYarismaid(dataArray.get(posForBegeni).getYarismaid());
                        prepare_data.setIsyarismasiir(dataArray.get(posForBegeni).getIsyarismasiir());
                        prepare_data.setHikayeCheck(dataArray.get(posForBegeni).getHikayeCheck());
                        prepare_data.setHikayeGorulduMu(dataArray.get(posForBegeni).getHikayeGorulduMu());
                        prepare_data.setVideoCheck(dataArray.get(posForBegeni).getVideoCheck());
                        prepare_data.setVideoizleniyorMu(dataArray.get(posForBegeni).getVideoizleniyorMu());
                        prepare_data.setWallpaper(dataArray.get(posForBegeni).getWallpaper());
                        prepare_data.setTakipdurum(dataArray.get(posForBegeni).getTakipdurum());
                        prepare_data.setLabeluser(dataArray.get(posForBegeni).getLabeluser());
                        prepare_data.setLabeluserid(dataArray.get(posForBegeni).getLabeluserid());
                        prepare_data.setIsimnickiki(dataArray.get(posForBegeni).getIsimnickiki());
                        prepare_data.setRepoemid(dataArray.get(posForBegeni).getRepoemid());
                        prepare_data.setRepoemstate(dataArray.get(posForBegeni).getRepoemstate());
                        prepare_data.setRepoemsayi(dataArray.get(posForBegeni).getRepoemsayi());
                        prepare_data.setSuperLikeCount(dataArray.get(posForBegeni).getSuperLikeCount());
                        prepare_data.setIsSuperLike(dataArray.get(posForBegeni).getIsSuperLike());
                        prepare_data.setFeelState(dataArray.get(posForBegeni).getFeelState());
                        prepare_data.setSiirsoz(dataArray.get(posForBegeni).getSiirsoz());
                        prepare_data.setDestekci(dataArray.get(posForBegeni).getDestekci());

                        dataArray.set(posForBegeni,prepare_data);
                        adapter.notifyDataSetChanged();
                        animFadein = AnimationUtils.loadAnimation(MainActivity.this,R.anim.top_bottom);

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

                    // Returning true consumes the long press, so the normal item click does not
                    // also fire.
                    return true;
                }


            });
        }
        if(!isGuest.equals("1")){
            // Signed-in users only. Each onScroll call updates pull-to-refresh and reports rows
            // that entered or left the visible range.
            listView.setOnScrollListener(new AbsListView.OnScrollListener() {
                @Override
                public void onScrollStateChanged(AbsListView absListView, int i) {
                }

                @Override
                public void onScroll(AbsListView view, int firstVisibleItem, int visibleItemCount, int totalItemCount) {
                    // Refresh is allowed only when row 0 is first and its top edge sits exactly at
                    // the list top, and siirOkuyaGecildiMi is "0". getChildAt(0) is null while the
                    // list is empty, and then the state is left unchanged.
                    if(listView.getChildAt(0) != null) {
                        mSwipeRefreshLayout.setEnabled(listView.getFirstVisiblePosition() == 0 && listView.getChildAt(0).getTop() == 0 && siirOkuyaGecildiMi.equals("0"));
                    }

                    // Example for scrolling down: old first 2 and new first 4 calls onExit(2) and
                    // onExit(3). Example for scrolling up: old first 4 and new first 2 calls
                    // onEnter(2) and onEnter(3).
                    if (firstVisibleItem > oldFirstVisibleItem) {
                        // scrolling down
                        for (int i = oldFirstVisibleItem; i < firstVisibleItem; i++) {
                            onExit(i);
                        }
                    }
                    if (firstVisibleItem < oldFirstVisibleItem) {
                        // scrolling up
                        for (int i = firstVisibleItem; i < oldFirstVisibleItem; i++) {
                            onEnter(i);
                        }
                    }

                    if (firstVisibleItem + visibleItemCount - 1 < oldLastVisibleItem) {
                        for (int i = oldLastVisibleItem + 1; i <= firstVisibleItem + visibleItemCount - 1; i++) {
                            onExit(i);
                        }
                    }
                    // Example: old last 8, with first 4 and 6 visible, gives a new last of 9, so
                    // onEnter(9) is called.
                    if (firstVisibleItem + visibleItemCount - 1 > oldLastVisibleItem) {
                        for (int i = oldLastVisibleItem + 1; i <= firstVisibleItem + visibleItemCount - 1; i++) {
                            onEnter(i);
                        }
                    }

                    // Stores the current range for the next call. The last position is first plus
                    // count minus one, for example 4 + 6 - 1 = 9.
                    oldFirstVisibleItem = firstVisibleItem;
                    oldLastVisibleItem = firstVisibleItem + visibleItemCount - 1;

                }
            });}
        else{
            // Guests never get pull-to-refresh.
            mSwipeRefreshLayout.setEnabled(false);
        }
        // Below API 20 the three create buttons are hidden, although their listeners are still
        // attached below.
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.KITKAT_WATCH) {
            oval.setVisibility(View.GONE);
            imageButtonFit.setVisibility(View.GONE);
            imageButtonMagic.setVisibility(View.GONE);
        }
        // Opens the filter dialog through showFilterAlert, for guests as well, with no debounce.
        imageButtonFit.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {


                showFilterAlert();
            }
        });
        imageButtonMagic.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {


                // Shared 500 ms debounce. elapsedRealtime is monotonic, so changes to the wall
                // clock cannot affect it.
                if (SystemClock.elapsedRealtime() - lastClickTime < 500) {
                    return;
                }
                lastClickTime = SystemClock.elapsedRealtime();
                if(!isGuest.equals("1")){
                    // Signed-in users choose between CreateWallpaperPoem and CreateWallpaperWord.
                    // Either choice replaces this screen.
                    AlertDialog.Builder builder=new AlertDialog.Builder(MainActivity.this);
                    LayoutInflater inflater= (LayoutInflater) getSystemService(Context.LAYOUT_INFLATER_SERVICE);
                    View viewInflated=inflater.inflate(R.layout.alert_main_siirsoz, null);
                    TextView siir = viewInflated.findViewById(R.id.mTextviewSiir);
                    TextView soz =viewInflated.findViewById(R.id.mTextviewSoz);
                    siir.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View view) {
                            Intent intent = new Intent();
                            intent.setClass(MainActivity.this, CreateWallpaperPoem.class);
                            startActivity(intent);
                            finish();

                        }
                    });
                    soz.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View view) {
                            Intent intent = new Intent();
                            intent.setClass(MainActivity.this, CreateWallpaperWord.class);
                            startActivity(intent);
                            finish();

                        }
                    });
                    builder.setView(viewInflated);
                    AlertDialog dialog=builder.create();
                    dialog.show();
                    if (dialog.getWindow() != null) {
                        if(nightMode.equals("1")) {
                            TypedValue typedValue = new TypedValue();

                            getTheme().resolveAttribute(R.attr.alertbackground, typedValue, true);
                            colorFromTheme = typedValue.data;



                            dialog.getWindow().setBackgroundDrawable(new ColorDrawable(colorFromTheme));
                            Button b =  dialog.getButton(DialogInterface.BUTTON_POSITIVE);
                            b.setTextColor(Color.WHITE);
                        }
                    }
                }
                else{
                    displayToastKisa(getText(R.string.notify_user_sign_in).toString());
                }
            }
        });
        // Available to guests too. It offers SiirDeneme and SozPaylas, each started with "nereden"
        // set to "main", and either choice closes this screen.
        oval.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View v) {
                if (SystemClock.elapsedRealtime() - lastClickTime < 500) {
                    return;
                }
                lastClickTime = SystemClock.elapsedRealtime();

                AlertDialog.Builder builder=new AlertDialog.Builder(MainActivity.this);
                LayoutInflater inflater= (LayoutInflater) getSystemService(Context.LAYOUT_INFLATER_SERVICE);
                View viewInflated=inflater.inflate(R.layout.alert_main_siirsoz, null);
                TextView siir = viewInflated.findViewById(R.id.mTextviewSiir);
                TextView soz =viewInflated.findViewById(R.id.mTextviewSoz);
                siir.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        Intent intent = new Intent();
                        intent.setClass(MainActivity.this, SiirDeneme.class);
                        intent.putExtra("nereden","main");
                        startActivity(intent);
                        finish();

                    }
                });
                soz.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        Intent intent = new Intent();
                        intent.setClass(MainActivity.this, SozPaylas.class);
                        intent.putExtra("nereden","main");
                        startActivity(intent);
                        finish();

                    }
                });
                builder.setView(viewInflated);
                AlertDialog dialog=builder.create();
                dialog.show();
                if (dialog.getWindow() != null) {
                    if(nightMode.equals("1")) {
                        TypedValue typedValue = new TypedValue();

                        getTheme().resolveAttribute(R.attr.alertbackground, typedValue, true);
                        colorFromTheme = typedValue.data;



                        dialog.getWindow().setBackgroundDrawable(new ColorDrawable(colorFromTheme));
                        Button b =  dialog.getButton(DialogInterface.BUTTON_POSITIVE);
                        b.setTextColor(Color.WHITE);
                    }
                }
            }
        });


        // Below API 20 the bottom bar gets an explicit ColorStateList. States are matched in order
        // and the first match wins, so any enabled item takes the first color, which is white in
        // night mode and black otherwise.
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.KITKAT_WATCH) {
            int[][] states = new int[][] {
                    new int[] { android.R.attr.state_enabled }, // enabled
                    new int[] {-android.R.attr.state_enabled}, // disabled
                    new int[] {-android.R.attr.state_checked}, // unchecked
                    new int[] { android.R.attr.state_pressed }  // pressed
            };
            if(nightMode.equals("1")) {
                colors = new int[]{Color.WHITE,Color.RED,Color.GREEN,Color.BLUE};
            }else{
                colors = new int[]{Color.BLACK,Color.RED,Color.GREEN,Color.BLUE};
            }
            ColorStateList myList = new ColorStateList(states, colors);
            BottomNavigationView bottomNavigationView = findViewById(R.id.navigation);
            bottomNavigationView.setItemIconTintList(myList);
            bottomNavigationView.setItemTextColor(myList);
            BottomNavigationViewHelper.removeShiftMode(bottomNavigationView);
            bottomNavigationView.setOnNavigationItemSelectedListener(mOnNavigationItemSelectedListener);
        } else {
            BottomNavigationView bottomNavigationView = findViewById(R.id.navigation);
            bottomNavigationView.setItemIconTintList(null);
            BottomNavigationViewHelper.removeShiftMode(bottomNavigationView);
            bottomNavigationView.setOnNavigationItemSelectedListener(mOnNavigationItemSelectedListener);

        }
    }


    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.KITKAT_WATCH) {
            getMenuInflater().inflate(R.menu.main_eski_teller, menu);
            menuItemKalemEskiTel = menu.findItem(R.id.create);
            eskiTelMi = "1";
        } else {
            getMenuInflater().inflate(R.menu.main_yeni, menu);
        }

        final MenuItem menuItem = menu.findItem(R.id.noti);
        View actionView = menuItem.getActionView();
        textCartItemCount = actionView.findViewById(R.id.cart_badge);

        menuItemM = menu.findItem(R.id.mesajj);
        menuItemS = menu.findItem(R.id.storee);
        menuItemN = menu.findItem(R.id.noti);


        if (eskiTelMi != null) {
            if (eskiTelMi.equals("0")) {
                menuItemP = menu.findItem(R.id.premium);
                //reklam kontrol
                if (reklamkontrol.equals("1")) {
                    menuItemP.setVisible(false);
                } else {
                    premiumkutu = menu.findItem(R.id.premium).getActionView().findViewById(R.id.premiumdene);
                    premiumkutu.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            if (!isGuest.equals("1")) {
                                Intent intent = new Intent(MainActivity.this, PremiumAl.class);
                                startActivity(intent);
                                finish();
                            } else {
                                displayToastKisa(getText(R.string.notify_user_sign_in).toString());
                            }
                        }
                    });
                }
            }
        }


        View menu_mesaj = menuItemM.getActionView();
        textCartItemCountMesaj = menu_mesaj.findViewById(R.id.cart_badgemesaj);
        textCartItemCountMesaj.setVisibility(View.INVISIBLE);
        textCartItemCount.setVisibility(View.INVISIBLE);

        if (!usertoken.equals("")) {
            //serverdan okunmamış bildirimleri çekelim.

            StringRequest stringRequest = new StringRequest(Request.Method.POST, "https://www.poetry-backend.example/app/getBildirimEmailYeniRY.php", new Response.Listener<String>() {
                @Override
                public void onResponse(String response) {
                    if (response != null) {
                        if (response.equals("2")) {
                            SharedPreferences mSharedPreferencesFirstRun = MainActivity.this.getSharedPreferences("ikinciekran", MODE_PRIVATE);
                            SharedPreferences.Editor mEditorSecondRun = mSharedPreferencesFirstRun.edit();
                            mEditorSecondRun.putBoolean("secondrun", true);
                            mEditorSecondRun.commit();
                            SharedPreferences mSharedPreferencesIsim = MainActivity.this.getSharedPreferences("sharedisim", MODE_PRIVATE);
                            SharedPreferences.Editor mEditorIsim = mSharedPreferencesIsim.edit();
                            mEditorIsim.putString("isim", "");
                            mEditorIsim.commit();
                            SharedPreferences mSharedPreferencesSifre = MainActivity.this.getSharedPreferences("sharedsifre", MODE_PRIVATE);
                            SharedPreferences.Editor mEditorSifre = mSharedPreferencesSifre.edit();
                            mEditorSifre.putString("sifre", "");
                            mEditorSifre.commit();
                            SharedPreferences mSharedPreferencesCumle = MainActivity.this.getSharedPreferences("sharedcumle", MODE_PRIVATE);
                            SharedPreferences.Editor mEditorCumle = mSharedPreferencesCumle.edit();
                            mEditorCumle.putString("cumle", "");
                            mEditorCumle.commit();
                            SharedPreferences mSharedPreferencesPoemiaid = MainActivity.this.getSharedPreferences("sharedpoemiaid", MODE_PRIVATE);
                            SharedPreferences.Editor mEditorPoemiaid = mSharedPreferencesPoemiaid.edit();
                            mEditorPoemiaid.putString("poemiano", "");
                            mEditorPoemiaid.commit();
                            SharedPreferences mSharedPreferencesReklam = MainActivity.this.getSharedPreferences("sharedreklam", MODE_PRIVATE);
                            SharedPreferences.Editor mEditorReklam = mSharedPreferencesReklam.edit();
                            mEditorReklam.putString("reklam", "0");
                            mEditorReklam.commit();

                            SharedPreferences mSharedPreferencesIsguest = MainActivity.this.getSharedPreferences("isguest", MODE_PRIVATE);
                            SharedPreferences.Editor mEditorIsguest = mSharedPreferencesIsguest.edit();
                            mEditorIsguest.putString("isguest", "0");
                            mEditorIsguest.commit();

                            SharedPreferences mSharedPreferencesUsertken = MainActivity.this.getSharedPreferences("usertoken", MODE_PRIVATE);
                            SharedPreferences.Editor mEditorUserToken = mSharedPreferencesUsertken.edit();
                            mEditorUserToken.putString("usertoken", "");
                            mEditorUserToken.commit();

                            SharedPreferences mSharedPreferencesCode = MainActivity.this.getSharedPreferences("code", MODE_PRIVATE);
                            SharedPreferences.Editor mEditorCodeUserToken = mSharedPreferencesCode.edit();
                            mEditorCodeUserToken.putString("code", "0");
                            mEditorCodeUserToken.apply();

                            Intent intent = new Intent(MainActivity.this, AcilisEkrani.class);
                            startActivity(intent);
                            finish();
                        } else {
                            if (!response.equals("")) {
                                try {
                                    JSONObject jObj = new JSONObject(response);
                                    bSayi = jObj.getString("bsayi");
                                    mSayi = jObj.getString("msayi");
                                    mailCheck = jObj.getString("mailcheck");
                                    videoReklamGoster = jObj.getString("reklamCheck");

                                } catch (JSONException e) {
                                    e.printStackTrace();
                                }

                                if (mailCheck != null) {
                                    if (mailCheck.equals("0")) {
                                        mTextViewIsUser.setVisibility(View.VISIBLE);
                                        mTextViewIsUser.setText(getText(R.string.epostaadd).toString());
                                        mTextViewIsUser.setOnClickListener(new View.OnClickListener() {
                                            @Override
                                            public void onClick(View v) {
                                                AlertDialog.Builder builderR = new AlertDialog.Builder(MainActivity.this);
                                                LayoutInflater inflater = (LayoutInflater) MainActivity.this.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
                                                View viewEmail = inflater.inflate(R.layout.add_eposta, null);

                                                final EditText EditTextMail = viewEmail.findViewById(R.id.EditTextMail);

                                                TextView mTextViewSend = viewEmail.findViewById(R.id.mTextViewSend);
                                                final ProgressBar mProgressBarEmailCheck = viewEmail.findViewById(R.id.mProgressBarEmailCheck);

                                                mTextViewSend.setOnClickListener(new View.OnClickListener() {
                                                    @Override
                                                    public void onClick(View v) {
                                                        Connected();
                                                        if (isConnected) {
                                                            if (EditTextMail.getText().toString().trim().isEmpty()) {
                                                                Toast.makeText(MainActivity.this, getText(R.string.email_is_empty), Toast.LENGTH_SHORT).show();
                                                            } else {
                                                                if (!EditTextMail.getText().toString().contains("@")) {
                                                                    Toast.makeText(MainActivity.this, getText(R.string.fill_valid_email), Toast.LENGTH_SHORT).show();
                                                                } else {
                                                                    if (EditTextMail.getText().length() == 1 || EditTextMail.getText().length() == 2) {
                                                                        Toast.makeText(MainActivity.this, getText(R.string.fill_valid_email), Toast.LENGTH_SHORT).show();
                                                                    } else {
                                                                        userEmail = (EditTextMail.getText().toString().trim());
                                                                        if (isValidEmail(userEmail)) {
                                                                            mProgressBarEmailCheck.setVisibility(View.VISIBLE);
                                                                            EditTextMail.setVisibility(View.GONE);
                                                                            String urlEmail = "";
                                                                            if (ingmi.equals("tr")) {
                                                                                urlEmail = "https://www.poetry-backend.example/app/addEposta.php";
                                                                            } else {
                                                                                urlEmail = "https://www.poetry-backend.example/app/addEpostaEn.php";
                                                                            }
                                                                            StringRequest SR = new StringRequest(Request.Method.POST, urlEmail, new Response.Listener<String>() {
                                                                                @Override
                                                                                public void onResponse(String response) {
                                                                                    if (response.equals("0")) {
                                                                                        displayToast(getText(R.string.email_using).toString());
                                                                                        mProgressBarEmailCheck.setVisibility(View.GONE);
                                                                                        EditTextMail.setVisibility(View.VISIBLE);
                                                                                    } else {
                                                                                        if (response.equals("1")) {
                                                                                            mProgressBarEmailCheck.setVisibility(View.GONE);
                                                                                            alertEpostaCheck.dismiss();
                                                                                            mTextViewIsUser.setText(getText(R.string.epostaonayla).toString());
                                                                                            SharedPreferences mSharedPreferencesEmail = MainActivity.this.getSharedPreferences("useremail", MODE_PRIVATE);
                                                                                            SharedPreferences.Editor mEditorEmail = mSharedPreferencesEmail.edit();
                                                                                            mEditorEmail.putString("useremail", "1");
                                                                                            mEditorEmail.commit();
                                                                                            displayToast(getText(R.string.inform_user_reset_code).toString());
                                                                                            mTextViewIsUser.setOnClickListener(new View.OnClickListener() {
                                                                                                @Override
                                                                                                public void onClick(View v) {
                                                                                                    AlertDialog.Builder builderR = new AlertDialog.Builder(MainActivity.this);
                                                                                                    LayoutInflater inflater = (LayoutInflater) MainActivity.this.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
                                                                                                    View viewVerify = inflater.inflate(R.layout.verify_eposta, null);

                                                                                                    final EditText mEditTextCode = viewVerify.findViewById(R.id.mEditTextCode);

                                                                                                    TextView mTextViewSend = viewVerify.findViewById(R.id.mTextViewSend);

                                                                                                    TextView mTextViewAgainSend = viewVerify.findViewById(R.id.mTextViewAgainSend);
                                                                                                    mTextViewAgainSend.setOnClickListener(new View.OnClickListener() {
                                                                                                        @Override
                                                                                                        public void onClick(View v) {
                                                                                                            String urlVeriCode = "";
                                                                                                            if (ingmi.equals("tr")) {
                                                                                                                urlVeriCode = "https://www.poetry-backend.example/app/sendVerifyCodeAgain.php";
                                                                                                            } else {
                                                                                                                urlVeriCode = "https://www.poetry-backend.example/app/sendVerifyCodeAgainEn.php";
                                                                                                            }
                                                                                                            StringRequest stringRequest = new StringRequest(Request.Method.POST, urlVeriCode, new Response.Listener<String>() {
                                                                                                                @Override
                                                                                                                public void onResponse(String response) {
                                                                                                                    if (response.equals("1")) {
                                                                                                                        displayToast(getText(R.string.eposta_send).toString());
                                                                                                                    } else {
                                                                                                                        displayToast(getText(R.string.too_many_request).toString());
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
                                                                                                                    params.put("kisi_id", kisiid);
                                                                                                                    params.put("token", usertoken);
                                                                                                                    return params;
                                                                                                                }
                                                                                                            };
                                                                                                            stringRequest.setRetryPolicy(new DefaultRetryPolicy(
                                                                                                                    0,
                                                                                                                    1,
                                                                                                                    DefaultRetryPolicy.DEFAULT_BACKOFF_MULT));

                                                                                                            MySingleton.getmInstance(MainActivity.this).addToRequestque(stringRequest);
                                                                                                        }
                                                                                                    });


                                                                                                    mTextViewSend.setOnClickListener(new View.OnClickListener() {
                                                                                                        @Override
                                                                                                        public void onClick(View v) {
                                                                                                            Connected();
                                                                                                            if (isConnected) {
                                                                                                                if (mEditTextCode.getText().length() == 5) {
                                                                                                                    final String txtCode = mEditTextCode.getText().toString().trim();
                                                                                                                    StringRequest SR = new StringRequest(Request.Method.POST, "https://www.poetry-backend.example/app/verifyEposta.php", new Response.Listener<String>() {
                                                                                                                        @Override
                                                                                                                        public void onResponse(String response) {
                                                                                                                            if (response.equals("0")) {
                                                                                                                                displayToast(getText(R.string.fill_valid_security_code).toString());
                                                                                                                            } else {
                                                                                                                                if (response.equals("1")) {
                                                                                                                                    alertEpostaCheck.dismiss();
                                                                                                                                    mTextViewIsUser.setVisibility(View.GONE);
                                                                                                                                    displayToast(getText(R.string.epostaonaylandi).toString());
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
                                                                                                                            params.put("kisi_id", kisiid);
                                                                                                                            params.put("token", usertoken);
                                                                                                                            params.put("verify_token", txtCode);
                                                                                                                            return params;
                                                                                                                        }
                                                                                                                    };
                                                                                                                    SR.setRetryPolicy(new DefaultRetryPolicy(
                                                                                                                            0,
                                                                                                                            1,
                                                                                                                            DefaultRetryPolicy.DEFAULT_BACKOFF_MULT));

                                                                                                                    MySingleton.getmInstance(MainActivity.this).addToRequestque(SR);
                                                                                                                }
                                                                                                            } else {
                                                                                                                displayToast(getText(R.string.noi).toString());
                                                                                                            }
                                                                                                        }
                                                                                                    });

                                                                                                    builderR.setNegativeButton(getText(R.string.iptal).toString(), new DialogInterface.OnClickListener() {
                                                                                                        @Override
                                                                                                        public void onClick(DialogInterface dialog, int which) {
                                                                                                        }
                                                                                                    });

                                                                                                    builderR.setView(viewVerify);
                                                                                                    alertEpostaCheck = builderR.create();
                                                                                                    alertEpostaCheck.show();
                                                                                                    if (alertEpostaCheck.getWindow() != null) {
                                                                                                        if (nightMode.equals("1")) {
                                                                                                            TypedValue typedValue = new TypedValue();
                                                                                                            MainActivity.this.getTheme().resolveAttribute(R.attr.alertbackground, typedValue, true);
                                                                                                            colorFromTheme = typedValue.data;
                                                                                                            alertEpostaCheck.getWindow().setBackgroundDrawable(new ColorDrawable(colorFromTheme));
                                                                                                            alertEpostaCheck.getButton(DialogInterface.BUTTON_POSITIVE).setTextColor(Color.WHITE);
                                                                                                        }
                                                                                                    }


                                                                                                }
                                                                                            });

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
                                                                                    params.put("kisi_id", kisiid);
                                                                                    params.put("token", usertoken);
                                                                                    params.put("user_email", userEmail);
                                                                                    return params;
                                                                                }
                                                                            };
                                                                            SR.setRetryPolicy(new DefaultRetryPolicy(
                                                                                    0,
                                                                                    1,
                                                                                    DefaultRetryPolicy.DEFAULT_BACKOFF_MULT));

                                                                            MySingleton.getmInstance(MainActivity.this).addToRequestque(SR);
                                                                        } else {
                                                                            Toast.makeText(MainActivity.this, getText(R.string.fill_valid_email), Toast.LENGTH_SHORT).show();
                                                                        }
                                                                    }
                                                                }
                                                            }
                                                        } else {
                                                            displayToast(getText(R.string.noi).toString());
                                                        }
                                                    }
                                                });

                                                builderR.setNegativeButton(getText(R.string.iptal).toString(), new DialogInterface.OnClickListener() {
                                                    @Override
                                                    public void onClick(DialogInterface dialog, int which) {

                                                    }
                                                });

                                                builderR.setView(viewEmail);
                                                alertEpostaCheck = builderR.create();
                                                alertEpostaCheck.show();
                                                if (alertEpostaCheck.getWindow() != null) {
                                                    if (nightMode.equals("1")) {
                                                        TypedValue typedValue = new TypedValue();
                                                        MainActivity.this.getTheme().resolveAttribute(R.attr.alertbackground, typedValue, true);
                                                        colorFromTheme = typedValue.data;
                                                        alertEpostaCheck.getWindow().setBackgroundDrawable(new ColorDrawable(colorFromTheme));
                                                        alertEpostaCheck.getButton(DialogInterface.BUTTON_POSITIVE).setTextColor(Color.WHITE);
                                                    }
                                                }

                                            }
                                        });
                                    } else if (mailCheck.equals("1")) {
                                        mTextViewIsUser.setVisibility(View.GONE);

                                    } else if (mailCheck.equals("2")) {
                                        mTextViewIsUser.setVisibility(View.GONE);

                                    }
                                }
                                if (!isFinishing()) {
                                    videoGoster();
                                }
                                //msaj sayisi
                                if (mSayi != null) {
                                    if (!mSayi.equals("0")) {
                                        textCartItemCountMesaj.setVisibility(View.VISIBLE);
                                        textCartItemCountMesaj.setText(mSayi);
                                    }
                                }
                                //bildiirm sayi
                                if (bSayi != null) {
                                    if (!bSayi.equals("0")) {
                                        textCartItemCount.setVisibility(View.VISIBLE);
                                        textCartItemCount.setText(bSayi);
                                    }
                                }

                            }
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
                    params.put("kisi_id", kisiid);
                    params.put("token", usertoken);
                    return params;
                }
            };
            MySingleton.getmInstance(this).addToRequestque(stringRequest);
        }

        menu_mesaj.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                onOptionsItemSelected(menuItemM);
            }
        });

        actionView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                onOptionsItemSelected(menuItem);
            }
        });

        return true;
    }

/*
 * Runs the main feed screen. It keeps a list of KayitlarDataY rows that its adapter
 * displays. When audio or video playback has to stop, it replaces the affected row with a
 * field-by-field copy whose playback field is changed, then refreshes the adapter. While a
 * signed-in user has the screen in the foreground, it checks static flags set by
 * MyFirebaseMessagingService once a second to raise the badge counts, and it posts an online
 * request on resume and an offline request with a timestamp on pause. Ads follow the activity
 * lifecycle, and each menu target starts another screen and finishes this one.
 */
/**
 * Implements the list item click and rewarded video callbacks itself, so those callbacks share the
 * playback and ad fields declared below.
 */

    /**
     * Marks the row being listened to as stopped, halts playback, deletes the file at mFileName
     * and frees the media player.
     */
    @Override
    protected void onStop() {
        super.onStop();


        // The row at tiklananDinlePos is rebuilt by copying every getter into a new KayitlarDataY.
        // Any field added to that class must also be copied here, or it will be lost from the row
        // when playback stops.
        if (isplaying) {
            prepare_data = new KayitlarDataY();
            prepare_data.setSiiryolu(dataArray.get(tiklananDinlePos).getSiirYolu());
            prepare_data.setTip(dataArray.get(tiklananDinlePos).getTip());
            prepare_data.setBaslik(dataArray.get(tiklananDinlePos).getBaslik());
            prepare_data.setKisiisim(dataArray.get(tiklananDinlePos).getKisiisim());
            prepare_data.setSiir(dataArray.get(tiklananDinlePos).getSiir());
            prepare_data.setOkuma(dataArray.get(tiklananDinlePos).getOkuma());
            prepare_data.setYorum(dataArray.get(tiklananDinlePos).getYorum());
            prepare_data.setKalp(dataArray.get(tiklananDinlePos).getKalp());
            prepare_data.setkisifoto(dataArray.get(tiklananDinlePos).getkisifoto());
            prepare_data.setHangisiir(dataArray.get(tiklananDinlePos).getHangisiir());
            prepare_data.setBaslikgravity(dataArray.get(tiklananDinlePos).getBaslikgravity());
            prepare_data.setSiirgravity(dataArray.get(tiklananDinlePos).getSiirgravity());
            prepare_data.setSaat(dataArray.get(tiklananDinlePos).getSaat());
            prepare_data.setTuy(dataArray.get(tiklananDinlePos).getTuy());
            prepare_data.setBegendimMi(dataArray.get(tiklananDinlePos).getBegendimMi());
            prepare_data.setGorulduMu(dataArray.get(tiklananDinlePos).getGorulduMu());
            prepare_data.setFont(dataArray.get(tiklananDinlePos).getFont());
            prepare_data.setRenk(dataArray.get(tiklananDinlePos).getRenk());
            prepare_data.setOnecikma(dataArray.get(tiklananDinlePos).getOnecikma());
            prepare_data.setFavori(dataArray.get(tiklananDinlePos).getFavori());
            prepare_data.setHediyeaktifmi(dataArray.get(tiklananDinlePos).getHediyeaktifmi());
            prepare_data.setHediyeid(dataArray.get(tiklananDinlePos).getHediyeid());
            // This is the only value that differs from the original row: the listening state
            // becomes "durduruldu" and every other field is copied unchanged.
            prepare_data.setDinliyorMu("durduruldu");
            prepare_data.setDinleme(dataArray.get(tiklananDinlePos).getDinleme());
            prepare_data.setKayitYolu(dataArray.get(tiklananDinlePos).getKayitYolu());
            prepare_data.setDinledimi(dataArray.get(tiklananDinlePos).getDinledimi());
            prepare_data.setPremium(dataArray.get(tiklananDinlePos).getPremium());
            prepare_data.setFirstLabel(dataArray.get(tiklananDinlePos).getFirstLabel());
            prepare_data.setSecondLabel(dataArray.get(tiklananDinlePos).getSecondLabel());
            prepare_data.setThirdLabel(dataArray.get(tiklananDinlePos).getThirdLabel());
            prepare_data.setPstar(dataArray.get(tiklananDinlePos).getPstar());
            prepare_data.setIsStared(dataArray.get(tiklananDinlePos).getIsStared());
            prepare_data.setYarismaid(dataArray.get(tiklananDinlePos).getYarismaid());
            prepare_data.setIsyarismasiir(dataArray.get(tiklananDinlePos).getIsyarismasiir());
            prepare_data.setHikayeCheck(dataArray.get(tiklananDinlePos).getHikayeCheck());
            prepare_data.setHikayeGorulduMu(dataArray.get(tiklananDinlePos).getHikayeGorulduMu());
            prepare_data.setVideoCheck(dataArray.get(tiklananDinlePos).getVideoCheck());
            prepare_data.setVideoizleniyorMu(dataArray.get(tiklananDinlePos).getVideoizleniyorMu());
            prepare_data.setWallpaper(dataArray.get(tiklananDinlePos).getWallpaper());
            prepare_data.setTakipdurum(dataArray.get(tiklananDinlePos).getTakipdurum());

            prepare_data.setLabeluser(dataArray.get(tiklananDinlePos).getLabeluser());
            prepare_data.setLabeluserid(dataArray.get(tiklananDinlePos).getLabeluserid());
            prepare_data.setIsimnickiki(dataArray.get(tiklananDinlePos).getIsimnickiki());
            prepare_data.setRepoemid(dataArray.get(tiklananDinlePos).getRepoemid());
            prepare_data.setRepoemstate(dataArray.get(tiklananDinlePos).getRepoemstate());
            prepare_data.setRepoemsayi(dataArray.get(tiklananDinlePos).getRepoemsayi());
            prepare_data.setSuperLikeCount(dataArray.get(tiklananDinlePos).getSuperLikeCount());
            prepare_data.setIsSuperLike(dataArray.get(tiklananDinlePos).getIsSuperLike());
            prepare_data.setFeelState(dataArray.get(tiklananDinlePos).getFeelState());
            prepare_data.setSiirsoz(dataArray.get(tiklananDinlePos).getSiirsoz());
            prepare_data.setDestekci(dataArray.get(tiklananDinlePos).getDestekci());

            // Setting the copy at the same index keeps the row's position, so the adapter redraws
            // it in place after the notify call below.
            dataArray.set(tiklananDinlePos, prepare_data);

            adapter.notifyDataSetChanged();

            // Playback is stopped through stopPlaying before the file at mFileName is deleted.
            stopPlaying();

            ikikeredinleme = "0";


            // The exists check skips a missing file. The boolean returned by delete is ignored, so
            // a failed delete goes unnoticed.
            File dosya = new File(mFileName);
            if (dosya.exists()) {
                dosya.delete();
            }


        }
        // Runs outside the isplaying branch, so the player is released on every stop. Nulling the
        // field lets later code see that no player exists.
        if (mPlayer != null) {
            mPlayer.release();
            mPlayer = null;
        }

    }

    @Override
    protected void onStart() {
        super.onStart();

    }

    @Override
    protected void onResume() {
        // Order matters here: the rewarded ad and IronSource are resumed before the presence work,
        // and the banner is resumed last.
        super.onResume();
        if (mRewardedVideoAd != null) {
            mRewardedVideoAd.resume(this);
        }
        IronSource.onResume(this);

        if (!isGuest.equals("1")) {

            // Tells other classes the main screen is in the foreground. onPause sets it back to
            // "0".
            bildirimicinMainAcikMi = "1";


            // Polls every second for new notifications and messages and updates the badges
            bildrimsayikontrol = new Handler();
            // First run is 1000 ms after resume. The runnable reposts itself at the end of each
            // run, so it repeats about every second until onPause removes it.
            bildrimsayikontrol.postDelayed(new Runnable() {
                @Override
                public void run() {

                    bildirimGeldiMi = MyFirebaseMessagingService.bildirimVarMi;
                    bildirimGeldiMiMesaj = MyFirebaseMessagingService.bildirimVarMiMainMesaj;

                    // Only one flag is handled per tick. If both are "1", the notification badge
                    // is raised now and the message flag waits for the next tick, about a second
                    // later.
                    if (bildirimGeldiMi.equals("1")) {

                        // A badge reading "0" is made visible and set to "1". Any other value is
                        // parsed and incremented, so "3" becomes "4". The text must hold a decimal
                        // integer, or parseInt throws.
                        if (textCartItemCount.getText().equals("0")) {
                            textCartItemCount.setVisibility(View.VISIBLE);
                            textCartItemCount.setText("1");
                        } else {
                            int c = Integer.parseInt(textCartItemCount.getText().toString());
                            c = c + 1;
                            String d = "" + c;
                            textCartItemCount.setVisibility(View.VISIBLE);
                            textCartItemCount.setText(d);
                        }

                        // Clearing the shared flag makes each notification raise the count once.
                        // The service can set the flag again for the next one.
                        MyFirebaseMessagingService.bildirimVarMi = "0";

                    } else if (bildirimGeldiMiMesaj.equals("1")) {

                        if (textCartItemCountMesaj.getText().equals("0")) {
                            textCartItemCountMesaj.setVisibility(View.VISIBLE);
                            textCartItemCountMesaj.setText("1");
                        } else {
                            int c = Integer.parseInt(textCartItemCountMesaj.getText().toString());
                            c = c + 1;
                            String d = "" + c;
                            textCartItemCountMesaj.setVisibility(View.VISIBLE);
                            textCartItemCountMesaj.setText(d);
                        }

                        // Same reset as for notifications, applied to the message flag so each
                        // message is counted once.
                        MyFirebaseMessagingService.bildirimVarMiMainMesaj = "0";
                    }

                    // Rescheduling with this keeps a single runnable alive on the handler. That is
                    // what lets removeCallbacksAndMessages in onPause end the loop.
                    bildrimsayikontrol.postDelayed(this, 1000);

                }
            }, 1000);

            // Marks the user as online. Both listeners are empty, so the server response and any
            // network error are ignored.
            StringRequest cevrimici = new StringRequest(Request.Method.POST, "https://www.backend.example/app/cevrimiciOlG.php",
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

                    // Volley calls this when it builds the request body, so the id and token
                    // values current at that moment are the ones sent.
                    Map<String, String> kayitlar = new HashMap<String, String>();
                    kayitlar.put("kisi_id", kisiid);
                    kayitlar.put("token", usertoken);

                    return kayitlar;
                }
            };

            // The policy sets an initial timeout of 0 ms, one retry and a backoff multiplier of
            // 1.0.
            cevrimici.setRetryPolicy(new DefaultRetryPolicy(0, 1, 1.0f));
            // Queued on the app-wide request queue that MySingleton holds, rather than on one
            // created by this activity.
            MySingleton.getmInstance(this).addToRequestque(cevrimici);


        }

        // The banner is touched only when ads are enabled and the view exists.
        if (!reklamkontrol.equals("1")) {
            if (adView1 != null) {
                adView1.resume();
            }
        }
    }

    @Override
    protected void onPause() {
        // Pauses the ads first, then handles presence and video state, and calls super.onPause
        // before IronSource.onPause.
        if (mRewardedVideoAd != null) {
            mRewardedVideoAd.pause(this);
        }

        if (!reklamkontrol.equals("1")) {
            if (adView1 != null) {
                adView1.pause();
            }
        }

        if (!isGuest.equals("1")) {

            // Clears the foreground flag, and the handler call below stops the badge polling
            // started in onResume.
            bildirimicinMainAcikMi = "0";
            bildrimsayikontrol.removeCallbacksAndMessages(null);

            // Marks the user as offline and sends a last-seen time from getCurrentTimeYeni along
            // with the id and token. Responses and errors are ignored, as with the online request.
            StringRequest cevrimdisi = new StringRequest(Request.Method.POST, "https://www.backend.example/app/cevrimdisiOlG.php",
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

                    Map<String, String> kayitlar = new HashMap<String, String>();
                    kayitlar.put("kisi_id", kisiid);
                    kayitlar.put("son_gorulme", getCurrentTimeYeni());
                    kayitlar.put("token", usertoken);

                    return kayitlar;
                }
            };

            // Same single-retry policy as the online request.
            cevrimdisi.setRetryPolicy(new DefaultRetryPolicy(0, 1, 1.0f));
            MySingleton.getmInstance(this).addToRequestque(cevrimdisi);

            // A value other than the 500 sentinel means a video row is playing, so that row must
            // be marked as stopped before the screen goes away.
            if (posForVideoStop != 500) {
                preventDublicateVideoPlay = "0";

                // Rebuilt with the same copy pattern as in onStop, but with the video playing
                // state changed instead of the listening state. New KayitlarDataY fields need
                // copying here too.
                prepare_data = new KayitlarDataY();
                prepare_data.setSiiryolu(dataArray.get(posForVideoStop).getSiirYolu());
                prepare_data.setTip(dataArray.get(posForVideoStop).getTip());
                prepare_data.setBaslik(dataArray.get(posForVideoStop).getBaslik());
                prepare_data.setKisiisim(dataArray.get(posForVideoStop).getKisiisim());
                prepare_data.setSiir(dataArray.get(posForVideoStop).getSiir());
                prepare_data.setOkuma(dataArray.get(posForVideoStop).getOkuma());
                prepare_data.setYorum(dataArray.get(posForVideoStop).getYorum());
                prepare_data.setKalp(dataArray.get(posForVideoStop).getKalp());
                prepare_data.setkisifoto(dataArray.get(posForVideoStop).getkisifoto());
                prepare_data.setHangisiir(dataArray.get(posForVideoStop).getHangisiir());
                prepare_data.setBaslikgravity(dataArray.get(posForVideoStop).getBaslikgravity());
                prepare_data.setSiirgravity(dataArray.get(posForVideoStop).getSiirgravity());
                prepare_data.setSaat(dataArray.get(posForVideoStop).getSaat());
                prepare_data.setTuy(dataArray.get(posForVideoStop).getTuy());
                prepare_data.setBegendimMi(dataArray.get(posForVideoStop).getBegendimMi());
                prepare_data.setGorulduMu(dataArray.get(posForVideoStop).getGorulduMu());
                prepare_data.setFont(dataArray.get(posForVideoStop).getFont());
                prepare_data.setRenk(dataArray.get(posForVideoStop).getRenk());
                prepare_data.setOnecikma(dataArray.get(posForVideoStop).getOnecikma());
                prepare_data.setFavori(dataArray.get(posForVideoStop).getFavori());
                prepare_data.setHediyeaktifmi(dataArray.get(posForVideoStop).getHediyeaktifmi());
                prepare_data.setHediyeid(dataArray.get(posForVideoStop).getHediyeid());
                prepare_data.setDinliyorMu(dataArray.get(posForVideoStop).getDinliyorMu());
                prepare_data.setDinledimi(dataArray.get(posForVideoStop).getDinledimi());
                prepare_data.setPremium(dataArray.get(posForVideoStop).getPremium());
                prepare_data.setFirstLabel(dataArray.get(posForVideoStop).getFirstLabel());
                prepare_data.setSecondLabel(dataArray.get(posForVideoStop).getSecondLabel());
                prepare_data.setThirdLabel(dataArray.get(posForVideoStop).getThirdLabel());
                prepare_data.setPstar(dataArray.get(posForVideoStop).getPstar());
                prepare_data.setIsStared(dataArray.get(posForVideoStop).getIsStared());
                prepare_data.setYarismaid(dataArray.get(posForVideoStop).getYarismaid());
                prepare_data.setIsyarismasiir(dataArray.get(posForVideoStop).getIsyarismasiir());
                prepare_data.setHikayeCheck(dataArray.get(posForVideoStop).getHikayeCheck());
                prepare_data.setHikayeGorulduMu(dataArray.get(posForVideoStop).getHikayeGorulduMu());
                prepare_data.setVideoCheck(dataArray.get(posForVideoStop).getVideoCheck());
                // The only changed value: the video state becomes "durdur" and all other fields
                // are copied.
                prepare_data.setVideoizleniyorMu("durdur");
                prepare_data.setWallpaper(dataArray.get(posForVideoStop).getWallpaper());
                prepare_data.setTakipdurum(dataArray.get(posForVideoStop).getTakipdurum());
                prepare_data.setDinleme(dataArray.get(posForVideoStop).getDinleme());
                prepare_data.setDinledimi(dataArray.get(posForVideoStop).getDinledimi());
                prepare_data.setKayitYolu(dataArray.get(posForVideoStop).getKayitYolu());

                prepare_data.setLabeluser(dataArray.get(posForVideoStop).getLabeluser());
                prepare_data.setLabeluserid(dataArray.get(posForVideoStop).getLabeluserid());
                prepare_data.setIsimnickiki(dataArray.get(posForVideoStop).getIsimnickiki());
                prepare_data.setRepoemid(dataArray.get(posForVideoStop).getRepoemid());
                prepare_data.setRepoemstate(dataArray.get(posForVideoStop).getRepoemstate());
                prepare_data.setRepoemsayi(dataArray.get(posForVideoStop).getRepoemsayi());
                prepare_data.setSuperLikeCount(dataArray.get(posForVideoStop).getSuperLikeCount());
                prepare_data.setIsSuperLike(dataArray.get(posForVideoStop).getIsSuperLike());
                prepare_data.setFeelState(dataArray.get(posForVideoStop).getFeelState());
                prepare_data.setSiirsoz(dataArray.get(posForVideoStop).getSiirsoz());
                prepare_data.setDestekci(dataArray.get(posForVideoStop).getDestekci());


                // Replaces the row at the same index and refreshes the adapter, so the list shows
                // the video as stopped.
                dataArray.set(posForVideoStop, prepare_data);

                adapter.notifyDataSetChanged();

                // Restores the sentinel, so a later pause does not rebuild the same row again.
                posForVideoStop = 500;
            }


        }

        super.onPause();

        IronSource.onPause(this);
    }

    @Override
    protected void onDestroy() {
        // Frees the rewarded ad before the activity is torn down.
        if (mRewardedVideoAd != null) {
            mRewardedVideoAd.destroy(this);
        }
        // With ads enabled, records the destroy in adControl and frees the banner view, if there
        // is one.
        if (!reklamkontrol.equals("1")) {
            adControl = "1";
            if (adView1 != null) {
                adView1.destroy();
            }
        }
        super.onDestroy();
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {
        // Request code 3 leads into request code 4. Once code 3 is granted, write storage is
        // requested under code 4 if it is not already held. In both cases a granted result stores
        // "1" under "izinvarmi", and a denial leaves the preference unchanged.
        switch (requestCode) {
            case MY_PERMISSIONS_REQUEST_PICK: {
                // An empty grantResults array counts as a denial, so nothing is stored.
                if (grantResults.length > 0 && grantResults[0] == PackageManager.PERMISSION_GRANTED) {
                    if (ContextCompat.checkSelfPermission(MainActivity.this,
                            Manifest.permission.WRITE_EXTERNAL_STORAGE) != PackageManager
                            .PERMISSION_GRANTED) {
                        ActivityCompat.requestPermissions(MainActivity.this, new String[]
                                {Manifest.permission.WRITE_EXTERNAL_STORAGE}, WRITE_PERMISSON_PICK);
                    }
                    SharedPreferences sharedPref = getSharedPreferences("izinvarmi", MODE_PRIVATE);
                    SharedPreferences.Editor editor = sharedPref.edit();
                    editor.putString("izinvarmi", "1");
                    // commit writes synchronously, so the flag is on disk before the method
                    // returns.
                    editor.commit();

                }
                return;
            }
            case WRITE_PERMISSON_PICK: {
                // Reached from the follow-up request above. A grant stores the same preference
                // flag.
                if (grantResults.length > 0 && grantResults[0] == PackageManager.PERMISSION_GRANTED) {
                    SharedPreferences sharedPref = getSharedPreferences("izinvarmi", MODE_PRIVATE);
                    SharedPreferences.Editor editor = sharedPref.edit();
                    editor.putString("izinvarmi", "1");
                    editor.commit();
                }
                return;
            }
        }
    }


    @Override
    public boolean onOptionsItemSelected(MenuItem item) {

        // Below SDK 20 the handled items include create; from 20 on they include premium instead.
        // The two branches are otherwise nearly the same.
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.KITKAT_WATCH) {

            int id = item.getItemId();

            // The drawer toggle gets the first chance at the item, so the home button opens the
            // drawer before any id check runs.
            if (toggle.onOptionsItemSelected(item)) {
                return true;
            }

            // Each screen target starts its activity and then finishes this one. Guests get a
            // sign-in toast instead.
            if (id == R.id.noti) {
                if (!isGuest.equals("1")) {
                    Intent intent = new Intent(MainActivity.this, Notiler.class);
                    startActivity(intent);
                    finish();
                } else {
                    displayToastKisa(getText(R.string.notify_user_sign_in).toString());
                }

            } else if (id == R.id.create) {
                // The extra "nereden" is set to "main" for the opened screen.
                Intent i = new Intent();
                i = new Intent(MainActivity.this, SiirDeneme.class);
                i.putExtra("nereden", "main");
                startActivity(i);
                finish();
            } else if (id == R.id.mesajj) {
                if (!isGuest.equals("1")) {
                    Intent intent4 = new Intent(MainActivity.this, TelrizaKonusmalar.class);
                    startActivity(intent4);
                    finish();
                } else {
                    displayToastKisa(getText(R.string.notify_user_sign_in).toString());
                }
            } else if (id == R.id.storee) {

                if (!isGuest.equals("1")) {
                    // The store opens only when checkLuckyPatcher returns false. If it returns
                    // true, nothing more happens here.
                    if(!checkLuckyPatcher()){
                        Intent intent = new Intent(MainActivity.this, TelrizaStore.class);
                        startActivity(intent);
                        finish();
                    }
                } else {
                    displayToastKisa(getText(R.string.notify_user_sign_in).toString());
                }
            }


            // Unmatched items, and matched ones that fall through, go to the superclass handler
            // for its default result.
            return super.onOptionsItemSelected(item);

        } else {

            int id = item.getItemId();

            // Same toggle-first handling as in the older-SDK branch.
            if (toggle.onOptionsItemSelected(item)) {
                return true;
            }

            if (id == R.id.noti) {
                if (!isGuest.equals("1")) {
                    Intent intent = new Intent(MainActivity.this, Notiler.class);
                    startActivity(intent);
                    finish();
                } else {
                    displayToastKisa(getText(R.string.notify_user_sign_in).toString());
                }
            } else if (id == R.id.mesajj) {
                if (!isGuest.equals("1")) {
                    Intent i = new Intent();
                    Intent intent4 = new Intent(MainActivity.this, TelrizaKonusmalar.class);
                    startActivity(intent4);
                    finish();
                } else {
                    displayToastKisa(getText(R.string.notify_user_sign_in).toString());
                }
            } else if (id == R.id.storee) {
                if (!isGuest.equals("1")) {
                    // Same condition as above: the store opens only when checkLuckyPatcher returns
                    // false.
                    if(!checkLuckyPatcher()){
                        Intent intent = new Intent(MainActivity.this, TelrizaStore.class);
                        startActivity(intent);
                        finish();
                    }
                } else {
                    displayToastKisa(getText(R.string.notify_user_sign_in).toString());
                }
            } else if (id == R.id.premium) {
                if (!isGuest.equals("1")) {
                    checkLuckyPatcher();
                } else {
                    displayToastKisa(getText(R.string.notify_user_sign_in).toString());
                }
            } else if (id == R.id.telrizaBooks || id == R.id.telrizaGunlukleri) {
                // The books and the video diaries lead back here, so they open from this menu.
                startActivity(new Intent(MainActivity.this, id == R.id.telrizaBooks ? TelrizaBooks.class : TelrizaGunlukleri.class));
                finish();
            }

            // As in the other branch, items not consumed by the toggle fall through to the
            // superclass result.
            return super.onOptionsItemSelected(item);
        }

    }

/*
 * Fetches a feed of entries from a server with a Volley POST, turns each JSON entry into a
 * KayitlarDataY and shows the list through a KayitlarYForAdapter in a ListView. KayitlariAl posts
 * the user id, language and token. On a reply that is neither null nor "0", it hides the progress
 * bar and parses the "telriza" array field by field into instance fields, then copies those fields
 * into a new KayitlarDataY that is appended to the shared dataArray. Swipe-to-refresh clears
 * dataArray and calls KayitlariAl again. The callback uses reklamkontrol, ingmi, dataArray,
 * listView, forgelenler and mSwipeRefreshLayout without null checks, so they must be set before
 * the first reply arrives.
 */
/**
 * Registered as the list's item-click listener and as a rewarded video ad listener. The feed state
 * lives in the fields below and is rewritten by every response.
 */

    /**
     * Queues an asynchronous POST and returns at once. Volley delivers the listener callbacks on
     * the main thread, which is why they can touch the views directly.
     */
    private void KayitlariAl(){
        StringRequest request=new StringRequest(Request.Method.POST, "https://app.example/telriza/getSiirlerRSN.php", new Response.Listener<String>() {
            @Override
            public void onResponse(String response) {
                // Stored before any checks so the null and "0" branches below can inspect it.
                gelenlerJson=response;
                // A null body or the literal "0" means there is nothing to show. Only the progress
                // bar is hidden; the refresh spinner and the current list are left as they are.
                if (gelenlerJson==null){
                    forgelenler.setVisibility(View.INVISIBLE);
                }else if(gelenlerJson.equals("0")){
                    forgelenler.setVisibility(View.INVISIBLE);
                }else {
                    forgelenler.setVisibility(View.INVISIBLE);
                    // Runs on every non-empty reply before parsing, so it runs even when the JSON
                    // turns out to be malformed.
                    presentShowcaseSequence();
                    // getString throws JSONException for any absent key. That abandons the
                    // remaining entries and skips the refresh-listener and scroll setup below,
                    // while rows already added stay visible.
                    try {
                        JSONObject jsonobject = new JSONObject(gelenlerJson);
                        // The reply must be an object whose "telriza" member is an array. Anything
                        // else lands in the catch block.
                        gelenkayitlar = jsonobject.getJSONArray("telriza");
                        // The spinner stops only after the array has been found, so a malformed
                        // reply leaves it running.
                        mSwipeRefreshLayout.setRefreshing(false);
                        for(int i = 0; i<gelenkayitlar.length(); i++){
                            JSONObject json = gelenkayitlar.getJSONObject(i);
                            // org.json returns numeric members as strings too, so every field here
                            // is compared as text later on.
                            kisi_id = json.getString("kisi_id_telriza");
                            isim = json.getString("kisi_isim");
                            isimnickiki = json.getString("isim_nick_2");
                            premium = json.getString("premium");
                            hangisiir = json.getString("hangi_siir");
                            hangiTip = json.getString("siir_tip");
                            tiping = json.getString("siir_tip_ing");
                            baslik = json.getString("baslik");
                            siir = json.getString("siir");
                            okuma = json.getString("okuma");
                            cevap = json.getString("cevap");
                            begeniForCard = json.getString("begeni");
                            siiryolu = json.getString("resimyolu");
                            baslikg = json.getString("baslikg");
                            siirg = json.getString("siirg");
                            saat = json.getString("saat");
                            tuy = json.getString("tuy");
                            begendimmi = json.getString("begendimi");
                            okundumu = json.getString("okundumu");
                            font = json.getString("font");
                            renk = json.getString("renk");
                            onecikmismi = json.getString("ondemi");
                            favori = json.getString("favori");
                            hediyeAktifMi = json.getString("aktifmi");
                            hediyeid = json.getString("hediye");
                            dinleme = json.getString("dinleme");
                            kayityolu = json.getString("kayityolu");
                            dinledimi = json.getString("dinledimi");
                            firstlabel = json.getString("first_label");
                            secondlabel = json.getString("second_label");
                            thirdlabel = json.getString("third_label");
                            pstar = json.getString("pstar");
                            isstared = json.getString("isstared");
                            yarismaid = json.getString("yarismaid");
                            isyarismasiir = json.getString("is_yarisma_siir");
                            hikayeCheck = json.getString("hikayeCheck");
                            videoCheck = json.getString("videoCheck");
                            wallpaper = json.getString("wallpaper_poem");
                            labeluser = json.getString("label_user");
                            labeluserid = json.getString("label_user_id");
                            repoemkisiid= json.getString("repoem_kisi_id");
                            repoemsayi = json.getString("repoem_sayi");
                            superlikecount = json.getString("super_like");
                            issuperliked = json.getString("is_super_liked");
                            feelstate = json.getString("feel_state");
                            siirsoz = json.getString("siirsoz");
                            destekci = json.getString("destekci");

                            // Empty placeholder entries before items 2, 5 and 8 unless reklamkontrol is "1"
                            if(!reklamkontrol.equals("1")){
                                // With ten entries and reklamkontrol not "1", the entries land at
                                // indices 0, 1, 3, 4, 5, 7, 8, 9, 11 and 12. Blank rows sit at 2,
                                // 6 and 10, giving 13 rows in total. This assumes dataArray
                                // started empty.
                                if(i==2){
                                    // Every text field is empty and the flag fields are "0", so
                                    // the adapter receives a row with no feed content.
                                    prepare_data = new KayitlarDataY();
                                    prepare_data.setTip("");
                                    prepare_data.setBaslik("");
                                    prepare_data.setSiir("");
                                    prepare_data.setKisiisim("");
                                    prepare_data.setIsimnickiki("");
                                    prepare_data.setPremium("");
                                    prepare_data.setTakipdurum("");
                                    prepare_data.setOkuma("");
                                    prepare_data.setYorum("");
                                    prepare_data.setKalp("");
                                    prepare_data.setSiiryolu("");
                                    prepare_data.setkisifoto("");
                                    prepare_data.setHangisiir("");
                                    prepare_data.setBaslikgravity("");
                                    prepare_data.setSiirgravity("");
                                    prepare_data.setSaat("");
                                    prepare_data.setTuy("");
                                    prepare_data.setBegendimMi("");
                                    prepare_data.setGorulduMu("");
                                    prepare_data.setFont("");
                                    prepare_data.setRenk("");
                                    prepare_data.setOnecikma("");
                                    prepare_data.setFavori("");
                                    prepare_data.setHediyeaktifmi("");
                                    prepare_data.setHediyeid("");
                                    prepare_data.setDinliyorMu("");
                                    prepare_data.setDinleme("");
                                    prepare_data.setKayitYolu("");
                                    prepare_data.setDinledimi("");
                                    prepare_data.setFirstLabel("");
                                    prepare_data.setSecondLabel("");
                                    prepare_data.setThirdLabel("");
                                    prepare_data.setPstar("0");
                                    prepare_data.setIsStared("0");
                                    prepare_data.setYarismaid("0");
                                    prepare_data.setIsyarismasiir("0");
                                    prepare_data.setHikayeCheck("");
                                    prepare_data.setHikayeGorulduMu("0");
                                    prepare_data.setVideoCheck("");
                                    prepare_data.setVideoizleniyorMu("0");
                                    prepare_data.setWallpaper("6");
                                    prepare_data.setLabeluser("");
                                    prepare_data.setLabeluserid("");
                                    prepare_data.setRepoemid("");
                                    prepare_data.setRepoemstate("0");
                                    prepare_data.setRepoemsayi("");
                                    prepare_data.setIsSuperLike("");
                                    prepare_data.setSuperLikeCount("");
                                    prepare_data.setFeelState("");
                                    prepare_data.setSiirsoz("");
                                    prepare_data.setDestekci("");
                                    dataArray.add(prepare_data);
                                    // The adapter is rebuilt and reattached over the same list
                                    // after every insertion, so the ListView always reflects
                                    // dataArray's current size.
                                    adapter = new KayitlarYForAdapter(MainActivity.this, dataArray);
                                    listView.setAdapter(adapter);
                                }
                                // Same blank row as at i == 2, inserted just before entry 5.
                                if(i==5){
                                    prepare_data = new KayitlarDataY();
                                    prepare_data.setTip("");
                                    prepare_data.setBaslik("");
                                    prepare_data.setSiir("");
                                    prepare_data.setKisiisim("");
                                    prepare_data.setIsimnickiki("");
                                    prepare_data.setPremium("");
                                    prepare_data.setTakipdurum("");
                                    prepare_data.setOkuma("");
                                    prepare_data.setYorum("");
                                    prepare_data.setKalp("");
                                    prepare_data.setSiiryolu("");
                                    prepare_data.setkisifoto("");
                                    prepare_data.setHangisiir("");
                                    prepare_data.setBaslikgravity("");
                                    prepare_data.setSiirgravity("");
                                    prepare_data.setSaat("");
                                    prepare_data.setTuy("");
                                    prepare_data.setBegendimMi("");
                                    prepare_data.setGorulduMu("");
                                    prepare_data.setFont("");
                                    prepare_data.setRenk("");
                                    prepare_data.setOnecikma("");
                                    prepare_data.setFavori("");
                                    prepare_data.setHediyeaktifmi("");
                                    prepare_data.setHediyeid("");
                                    prepare_data.setDinliyorMu("");
                                    prepare_data.setDinleme("");
                                    prepare_data.setKayitYolu("");
                                    prepare_data.setDinledimi("");
                                    prepare_data.setFirstLabel("");
                                    prepare_data.setSecondLabel("");
                                    prepare_data.setThirdLabel("");
                                    prepare_data.setPstar("0");
                                    prepare_data.setIsStared("0");
                                    prepare_data.setYarismaid("0");
                                    prepare_data.setIsyarismasiir("0");
                                    prepare_data.setHikayeCheck("");
                                    prepare_data.setHikayeGorulduMu("0");
                                    prepare_data.setVideoCheck("");
                                    prepare_data.setVideoizleniyorMu("0");
                                    prepare_data.setWallpaper("6");
                                    prepare_data.setLabeluser("");
                                    prepare_data.setLabeluserid("");
                                    prepare_data.setRepoemid("");
                                    prepare_data.setRepoemstate("0");
                                    prepare_data.setRepoemsayi("");
                                    prepare_data.setIsSuperLike("");
                                    prepare_data.setSuperLikeCount("");
                                    prepare_data.setFeelState("");
                                    prepare_data.setSiirsoz("");
                                    prepare_data.setDestekci("");
                                    dataArray.add(prepare_data);
                                    adapter = new KayitlarYForAdapter(MainActivity.this, dataArray);
                                    listView.setAdapter(adapter);
                                }
                                // Same blank row again, inserted just before entry 8. Feeds
                                // shorter than nine entries get fewer blank rows.
                                if(i==8){
                                    prepare_data = new KayitlarDataY();
                                    prepare_data.setTip("");
                                    prepare_data.setBaslik("");
                                    prepare_data.setSiir("");
                                    prepare_data.setKisiisim("");
                                    prepare_data.setIsimnickiki("");
                                    prepare_data.setPremium("");
                                    prepare_data.setTakipdurum("");
                                    prepare_data.setOkuma("");
                                    prepare_data.setYorum("");
                                    prepare_data.setKalp("");
                                    prepare_data.setSiiryolu("");
                                    prepare_data.setkisifoto("");
                                    prepare_data.setHangisiir("");
                                    prepare_data.setBaslikgravity("");
                                    prepare_data.setSiirgravity("");
                                    prepare_data.setSaat("");
                                    prepare_data.setTuy("");
                                    prepare_data.setBegendimMi("");
                                    prepare_data.setGorulduMu("");
                                    prepare_data.setFont("");
                                    prepare_data.setRenk("");
                                    prepare_data.setOnecikma("");
                                    prepare_data.setFavori("");
                                    prepare_data.setHediyeaktifmi("");
                                    prepare_data.setHediyeid("");
                                    prepare_data.setDinliyorMu("");
                                    prepare_data.setDinleme("");
                                    prepare_data.setKayitYolu("");
                                    prepare_data.setDinledimi("");
                                    prepare_data.setFirstLabel("");
                                    prepare_data.setSecondLabel("");
                                    prepare_data.setThirdLabel("");
                                    prepare_data.setPstar("0");
                                    prepare_data.setIsStared("0");
                                    prepare_data.setYarismaid("0");
                                    prepare_data.setIsyarismasiir("0");
                                    prepare_data.setHikayeCheck("");
                                    prepare_data.setHikayeGorulduMu("0");
                                    prepare_data.setVideoCheck("");
                                    prepare_data.setVideoizleniyorMu("0");
                                    prepare_data.setWallpaper("6");
                                    prepare_data.setLabeluser("");
                                    prepare_data.setLabeluserid("");
                                    prepare_data.setRepoemid("");
                                    prepare_data.setRepoemstate("0");
                                    prepare_data.setRepoemsayi("");
                                    prepare_data.setIsSuperLike("");
                                    prepare_data.setSuperLikeCount("");
                                    prepare_data.setFeelState("");
                                    prepare_data.setSiirsoz("");
                                    prepare_data.setDestekci("");
                                    dataArray.add(prepare_data);
                                    adapter = new KayitlarYForAdapter(MainActivity.this, dataArray);
                                    listView.setAdapter(adapter);
                                }
                            }
                            // The real entry is added after any blank row for the same index, so
                            // the blank row always precedes it.
                            prepare_data = new KayitlarDataY();
                            if(isstared.equals("1")){
                                starCheck = "1";
                            }
                            // A null ingmi throws here for every entry, not only the blank-row
                            // ones.
                            if(ingmi.equals("ing")){
                                prepare_data.setTip(tiping);
                            }else{
                                prepare_data.setTip(hangiTip);
                            }
                            prepare_data.setBaslik(baslik);
                            prepare_data.setSiir(siir);
                            prepare_data.setKisiisim(isim);
                            prepare_data.setIsimnickiki(isimnickiki);
                            prepare_data.setPremium(premium);
                            // The checks are ordered, and the first match wins. The fixed name
                            // gives "Admin", then the user's own id gives the siz text, then a
                            // contest flag other than "0" gives the yarisma text, and otherwise
                            // the value is "0". An own poem that is also a contest entry shows the
                            // siz text.
                            if(isim.equals("telriza")){
                                prepare_data.setTakipdurum("Admin");
                            }else if(kisi_id.equals(kisiid)){
                                prepare_data.setTakipdurum(getText(R.string.siz).toString());
                            }else if(!isyarismasiir.equals("0")){
                                prepare_data.setTakipdurum(getText(R.string.yarisma).toString());
                            } else{
                                prepare_data.setTakipdurum("0");
                            }
                            prepare_data.setOkuma(okuma);
                            prepare_data.setYorum(cevap);
                            prepare_data.setKalp(begeniForCard);
                            prepare_data.setSiiryolu(siiryolu);
                            // The photo field receives the poster id, not a path.
                            prepare_data.setkisifoto(kisi_id);
                            prepare_data.setHangisiir(hangisiir);
                            prepare_data.setBaslikgravity(baslikg);
                            prepare_data.setSiirgravity(siirg);
                            prepare_data.setSaat(saat);
                            prepare_data.setTuy(tuy);
                            prepare_data.setBegendimMi(begendimmi);
                            prepare_data.setGorulduMu(okundumu);
                            prepare_data.setFont(font);
                            prepare_data.setRenk(renk);
                            prepare_data.setOnecikma(onecikmismi);
                            prepare_data.setFavori(favori);
                            prepare_data.setHediyeaktifmi(hediyeAktifMi);
                            prepare_data.setHediyeid(hediyeid);
                            // Always set to the localized dinle text, whatever the reply contains.
                            prepare_data.setDinliyorMu(getText(R.string.dinle).toString());
                            prepare_data.setDinleme(dinleme);
                            prepare_data.setKayitYolu(kayityolu);
                            prepare_data.setDinledimi(dinledimi);
                            prepare_data.setFirstLabel(firstlabel);
                            prepare_data.setSecondLabel(secondlabel);
                            prepare_data.setThirdLabel(thirdlabel);
                            prepare_data.setPstar("0");
                            prepare_data.setIsStared("0");
                            prepare_data.setYarismaid("0");
                            prepare_data.setIsyarismasiir("0");
                            prepare_data.setHikayeCheck(hikayeCheck);
                            prepare_data.setHikayeGorulduMu("0");
                            prepare_data.setVideoCheck(videoCheck);
                            prepare_data.setVideoizleniyorMu("0");
                            prepare_data.setWallpaper(wallpaper);
                            prepare_data.setLabeluser(labeluser);
                            prepare_data.setLabeluserid(labeluserid);
                            prepare_data.setRepoemid(repoemkisiid);
                            // Three-way state from the repoem poster id. "0" means there is no
                            // repoem and gives "0". A match with kisiid gives "1", and any other
                            // id gives "2". For example, with kisiid "42", the values "0", "42"
                            // and "17" map to "0", "1" and "2".
                            if(repoemkisiid.equals("0")){
                                prepare_data.setRepoemstate("0");
                            }else if(repoemkisiid.equals(kisiid)){
                                prepare_data.setRepoemstate("1");
                            }else{
                                prepare_data.setRepoemstate("2");
                            }
                            prepare_data.setRepoemsayi(repoemsayi);
                            prepare_data.setIsSuperLike(issuperliked);
                            prepare_data.setSuperLikeCount(superlikecount);
                            prepare_data.setFeelState(feelstate);
                            prepare_data.setSiirsoz(siirsoz);
                            prepare_data.setDestekci(destekci);
                            // Appended to the shared list and followed by a new adapter, so the
                            // view grows row by row as the loop runs.
                            dataArray.add(prepare_data);
                            adapter = new KayitlarYForAdapter(MainActivity.this, dataArray);
                            listView.setAdapter(adapter);
                        }
                        // Reinstalled after each successful parse, replacing the previous
                        // listener. Until the first good reply, pulling to refresh has no listener
                        // from this code.
                        mSwipeRefreshLayout.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
                            @Override
                            public void onRefresh() {
                                // Playback is stopped and the shared counter reset before the list
                                // is emptied, so no audio keeps running for a row that is about to
                                // disappear.
                                if(isplaying){
                                    ikikeredinleme="0";
                                    stopPlaying();
                                }
                                // The list must be cleared and the adapter notified before
                                // refetching. Otherwise the new rows are appended after the old
                                // ones and the ListView briefly keeps indexes into rows that no
                                // longer exist.
                                if (!dataArray.isEmpty()) {
                                    dataArray.clear();
                                    adapter.notifyDataSetChanged();
                                }
                                // Only queues a new request, so the flag on the next line is set
                                // long before that reply is parsed.
                                KayitlariAl();
                                scrollCheck = "1";
                            }
                        });
                        // On the first load, the "scroll" extra is parsed as an int and jumps the
                        // list there. A non-numeric value throws NumberFormatException, which the
                        // JSONException handler does not catch.
                        if (!scrollCheck.equals("1")) {
                            Intent mIntent = getIntent();
                            if (mIntent.getStringExtra("scroll") != null)
                                listView.setSelection(Integer.parseInt(mIntent.getStringExtra("scroll")));
                        }
                    } catch (JSONException e) {
                        // Only logs the error. Rows added before the failure remain in dataArray.
                        e.printStackTrace();
                    }
                }
            }
        }, new Response.ErrorListener() {
            // Network and HTTP errors are ignored. The progress bar and the refresh spinner keep
            // whatever state they had.
            @Override
            public void onErrorResponse(VolleyError error) {

            }
        }){
            @Override
            protected Map<String, String> getParams() throws AuthFailureError {
                // Volley sends this map form-encoded as the POST body. It is built when the
                // request is sent, so it uses the field values current at that moment.
                Map<String,String> params=new HashMap<String, String>();
                params.put("kisi_id_telriza",kisiid);
                params.put("dil",dilKontrol);
                params.put("token",usertoken);
                return params;
            }
        };
        // Goes through the shared request queue in MySingleton, which sends the request off the
        // main thread.
        MySingleton.getmInstance(MainActivity.this).addToRequestque(request);
    }

/*
 * Loads a searched set of records from the server and shows them as rows of a ListView.
 * KayitlariAlSearched posts a Volley form request whose body comes from getParams. The response
 * listener clears dataArray, parses the "telriza" JSON array into KayitlarDataY objects, and binds
 * them through a fresh KayitlarYForAdapter. The progress bar, refresh layout, list view, dataArray
 * and the fields reklamkontrol, ingmi, kisiid, dilKontrol and usertoken must all be set before a
 * response arrives, because the listener reads them directly.
 */
/**
 * Receives list-item clicks and rewarded-video ad events through the two listener interfaces it
 * implements, besides hosting the record list.
 */

    /**
     * Posts the search text siirGiden and the state value, then rebuilds the list from the reply.
     * The work is asynchronous: the method returns as soon as the request is queued, and the list
     * changes only when onResponse runs later.
     */
    private void KayitlariAlSearched(String siirGiden, String state) {
        // Clears the stored visible range so that positions from the previous list are not applied
        // to the new result set.
        oldFirstVisibleItem=0;
        oldLastVisibleItem=0;
        // A POST StringRequest whose form body is produced by getParams below; the reply arrives
        // as raw text.
        StringRequest istek = new StringRequest(Request.Method.POST,"https://api.example/telriza/getSiirlerSearchedWERSN.php", new Response.Listener<String>() {
            @Override
            public void onResponse(String response) {
                // Keeps the raw reply in a field, so the last body received stays available after
                // the callback ends.
                gelenlerJson = response;
                // A null body only hides the progress bar; the current list is left as it is.
                if(gelenlerJson == null){
                    forgelenler.setVisibility(View.INVISIBLE);
                }else{
                    // A literal "0" body is treated as having no results: the spinner is hidden,
                    // and the rows already in dataArray stay on screen.
                    if(gelenlerJson.equals("0")){
                        //ilerleme görseli gizlenir
                        forgelenler.setVisibility(View.INVISIBLE);
                    }else{
                        //aray var ise temizlenecek
                        if(!dataArray.isEmpty()){
                            // Existing rows are dropped so the new results replace the old ones
                            // instead of being added to them; the current adapter is told about
                            // the change at once.
                            dataArray.clear();
                            // The adapter is null before the first successful load, so the null
                            // check avoids a NullPointerException on the very first search.
                            if(adapter!=null){
                                adapter.notifyDataSetChanged();
                            }
                        }
                        //ilerleme görseli gizlenir
                        forgelenler.setVisibility(View.INVISIBLE);
                        // The refresh spinner is stopped before parsing, so a JSON error further
                        // down still leaves it stopped.
                        mSwipeRefreshLayout.setRefreshing(false);
                        // org.json getString throws JSONException when a key is missing. Because
                        // of that, one incomplete record stops the loop, and the records added
                        // before it stay in the list.
                        try {

                            //okunan deger parsing işlemine gönderilecek
                            JSONObject jsonObject = new JSONObject(gelenlerJson);
                            //şiir kayıtlarının olduğu arrayi getir
                            gelenkayitlar = jsonObject.getJSONArray("telriza");
                            mSwipeRefreshLayout.setRefreshing(false);
                            //dönme başlangıcı
                            for(int i=0;i<gelenkayitlar.length();i++){
                                //for döngüsünden alınan bir objeyi getir
                                JSONObject object = gelenkayitlar.getJSONObject(i);
                                //json objesindeki verileri sırayla alalım
                                kisi_id = object.getString("kisi_id_telriza");
                                // Every field is read with getString, so numeric JSON values
                                // arrive as their text form and are compared as strings below.
                                isim = object.getString("kisi_isim");
                                premium = object.getString("premium");
                                hangisiir  = object.getString("hangi_siir");
                                hangiTip = object.getString("siir_tip");
                                tiping = object.getString("siir_tip_ing");
                                baslik = object.getString("baslik");
                                siir = object.getString("siir");
                                okuma = object.getString("okuma");
                                cevap = object.getString("cevap");
                                begeniForCard = object.getString("begeni");
                                siiryolu = object.getString("resimyolu");
                                baslikg = object.getString("baslikg");
                                siirg = object.getString("siirg");
                                saat = object.getString("saat");
                                tuy = object.getString("tuy");
                                begendimmi = object.getString("begendimi");
                                okundumu = object.getString("okundumu");
                                font = object.getString("font");
                                renk = object.getString("renk");
                                onecikmismi = object.getString("ondemi");
                                favori = object.getString("favori");
                                hediyeAktifMi = object.getString("aktifmi");
                                hediyeid = object.getString("hediye");
                                dinleme = object.getString("dinleme");
                                kayityolu = object.getString("kayityolu");
                                dinledimi = object.getString("dinledimi");
                                firstlabel = object.getString("first_label");
                                secondlabel = object.getString("second_label");
                                thirdlabel = object.getString("third_label");
                                pstar = object.getString("pstar");
                                isstared = object.getString("isstared");
                                yarismaid = object.getString("yarismaid");
                                isyarismasiir = object.getString("is_yarisma_siir");
                                hikayeCheck = object.getString("hikayeCheck");
                                videoCheck = object.getString("videoCheck");
                                labeluser = object.getString("label_user");
                                labeluserid = object.getString("label_user_id");
                                repoemsayi = object.getString("repoem_sayi");
                                superlikecount = object.getString("super_like");
                                issuperliked = object.getString("is_super_liked");
                                feelstate = object.getString("feel_state");
                                siirsoz = object.getString("siirsoz");
                                destekci = object.getString("destekci");

                                // An empty placeholder row is inserted only when reklamkontrol is
                                // anything but "1".
                                if(!reklamkontrol.equals("1")){
                                    // The placeholder is added before record 2 is processed. With
                                    // four records r0 to r3, the list becomes r0, r1, placeholder,
                                    // r2, r3, and a reply with fewer than three records gets no
                                    // placeholder.
                                    if(i == 2){
                                        //reklam için boş bir kayıt eklenir
                                        prepare_data=new KayitlarDataY();
                                        // Most placeholder fields are empty strings, so no record
                                        // data is shown for that row.
                                        prepare_data.setTip("");
                                        prepare_data.setBaslik("");
                                        prepare_data.setSiir("");
                                        prepare_data.setKisiisim("");
                                        prepare_data.setIsimnickiki("");
                                        prepare_data.setPremium("");
                                        prepare_data.setTakipdurum("");
                                        prepare_data.setOkuma("");
                                        prepare_data.setYorum("");
                                        prepare_data.setKalp("");
                                        prepare_data.setSiiryolu("");
                                        prepare_data.setkisifoto("");
                                        prepare_data.setHangisiir("");
                                        prepare_data.setBaslikgravity("");
                                        prepare_data.setSiirgravity("");
                                        prepare_data.setSaat("");
                                        prepare_data.setTuy("");
                                        prepare_data.setBegendimMi("");
                                        prepare_data.setGorulduMu("");
                                        prepare_data.setFont("");
                                        prepare_data.setRenk("");
                                        prepare_data.setOnecikma("");
                                        prepare_data.setFavori("");
                                        prepare_data.setHediyeaktifmi("");
                                        prepare_data.setHediyeid("");
                                        prepare_data.setDinliyorMu("");
                                        prepare_data.setDinleme("");
                                        prepare_data.setKayitYolu("");
                                        prepare_data.setDinledimi("");
                                        prepare_data.setFirstLabel("");
                                        prepare_data.setSecondLabel("");
                                        prepare_data.setThirdLabel("");
                                        // Unlike the other placeholder fields, these flags are "0"
                                        // rather than empty, matching the defaults given to real
                                        // records.
                                        prepare_data.setPstar("0");
                                        prepare_data.setIsStared("0");
                                        prepare_data.setYarismaid("0");
                                        prepare_data.setIsyarismasiir("0");
                                        prepare_data.setHikayeCheck("");
                                        prepare_data.setHikayeGorulduMu("0");
                                        prepare_data.setVideoCheck("");
                                        prepare_data.setVideoizleniyorMu("0");
                                        // The placeholder gets wallpaper "6", while real rows take
                                        // the wallpaper field.
                                        prepare_data.setWallpaper("6");
                                        prepare_data.setLabeluser("");
                                        prepare_data.setLabeluserid("");
                                        //1-1 repoem özelleri
                                        prepare_data.setRepoemid("");
                                        prepare_data.setRepoemstate("0");
                                        prepare_data.setRepoemsayi("");
                                        //2 - 1- süper like ile alakalı özellikler
                                        prepare_data.setIsSuperLike("");
                                        prepare_data.setSuperLikeCount("");
                                        //3 - 1- feel bilgisi
                                        prepare_data.setFeelState("");
                                        prepare_data.setSiirsoz("");
                                        //4 - 1 - destekçi bilgisi
                                        prepare_data.setDestekci("");
                                        //dizimize verileri gönderelim
                                        dataArray.add(prepare_data);
                                        // The placeholder is bound right away, so it is visible
                                        // even if a later record fails to parse.
                                        adapter = new KayitlarYForAdapter(MainActivity.this,dataArray);
                                        listView.setAdapter(adapter); //listview için
                                    }
                                }
                                // A new object is created for each record, so rows already in
                                // dataArray are never changed by later iterations.
                                prepare_data=new KayitlarDataY();

                                //normal veriler
                                if(isstared.equals("1")){
                                    // Only records flagged "1" change starCheck; other values
                                    // leave it as it was.
                                    starCheck = "1";
                                }
                                // With ingmi equal to "ing", the row type comes from
                                // "siir_tip_ing"; any other value uses "siir_tip". ingmi must be
                                // non-null here.
                                if(ingmi.equals("ing")){
                                    prepare_data.setTip(tiping);
                                }else{
                                    prepare_data.setTip(hangiTip);
                                }
                                prepare_data.setBaslik(baslik);
                                prepare_data.setSiir(siir);
                                prepare_data.setKisiisim(isim);
                                prepare_data.setPremium(premium);

                                // The first match wins. A record by "telriza" gets "Admin", the
                                // user's own record gets R.string.siz, a record with
                                // is_yarisma_siir other than "0" gets R.string.yarisma, and all
                                // others get "0". For example, the user's own contest entry shows
                                // R.string.siz, because the own-record check comes before the
                                // contest check.
                                if(isim.equals("telriza")){
                                    prepare_data.setTakipdurum("Admin");
                                }else if(kisi_id.equals(kisiid)){
                                    prepare_data.setTakipdurum(getText(R.string.siz).toString()); //sizin şiiriniz olduğu için takip durumu da olmayacak
                                }else if(!isyarismasiir.equals("0")){
                                    prepare_data.setTakipdurum(getText(R.string.yarisma).toString());
                                }else{
                                    prepare_data.setTakipdurum("0");
                                }
                                prepare_data.setOkuma(okuma);
                                prepare_data.setYorum(cevap);
                                prepare_data.setKalp(begeniForCard);
                                prepare_data.setSiiryolu(siiryolu);
                                // The photo setter receives the record's kisi_id value.
                                prepare_data.setkisifoto(kisi_id);
                                prepare_data.setHangisiir(hangisiir);
                                prepare_data.setBaslikgravity(baslikg);
                                prepare_data.setSiirgravity(siirg);
                                prepare_data.setSaat(saat);
                                prepare_data.setTuy(tuy);
                                prepare_data.setBegendimMi(begendimmi);
                                prepare_data.setGorulduMu(okundumu);
                                prepare_data.setFont(font);
                                prepare_data.setRenk(renk);
                                prepare_data.setOnecikma(onecikmismi);
                                prepare_data.setFavori(favori);
                                prepare_data.setHediyeaktifmi(hediyeAktifMi);
                                prepare_data.setHediyeid(hediyeid);
                                // Every row starts with the text of R.string.dinle, whatever the
                                // server sent.
                                prepare_data.setDinliyorMu(getText(R.string.dinle).toString());
                                prepare_data.setDinleme(dinleme);
                                prepare_data.setKayitYolu(kayityolu);
                                prepare_data.setDinledimi(dinledimi);
                                prepare_data.setFirstLabel(firstlabel);
                                prepare_data.setSecondLabel(secondlabel);
                                prepare_data.setThirdLabel(thirdlabel);
                                prepare_data.setPstar(pstar);
                                prepare_data.setIsStared(isstared);
                                prepare_data.setYarismaid(yarismaid);
                                prepare_data.setIsyarismasiir(isyarismasiir);
                                prepare_data.setHikayeCheck(hikayeCheck);
                                // Seen and watching state start at "0" for every loaded row.
                                prepare_data.setHikayeGorulduMu("0");
                                prepare_data.setVideoCheck(videoCheck);
                                prepare_data.setVideoizleniyorMu("0");
                                // The wallpaper field is not read from the JSON object, so every
                                // row gets the same value, whatever that field holds when parsing
                                // runs.
                                prepare_data.setWallpaper(wallpaper);
                                prepare_data.setLabeluser(labeluser);
                                prepare_data.setLabeluserid(labeluserid);
                                // The nickname and repoem fields are fixed at "0" for every result
                                // from this search.
                                prepare_data.setIsimnickiki("0");
                                //1 - 1 repoem orjinal ya da değil onun bilgisi
                                prepare_data.setRepoemid("0");
                                prepare_data.setRepoemstate("0");
                                prepare_data.setRepoemsayi(repoemsayi);
                                //2- süper like bilgileri
                                prepare_data.setIsSuperLike(issuperliked);
                                prepare_data.setSuperLikeCount(superlikecount);
                                //3 - feel bilgisi
                                prepare_data.setFeelState(feelstate);
                                prepare_data.setSiirsoz(siirsoz);
                                //4 - destekçi
                                prepare_data.setDestekci(destekci);
                                //dizimize verileri gönderelim
                                dataArray.add(prepare_data);
                                // A new adapter is built after each record, so the list shows the
                                // rows added so far even if parsing stops partway through.
                                adapter = new KayitlarYForAdapter(MainActivity.this,dataArray);
                                listView.setAdapter(adapter); //listview için
                            }

                        } catch (JSONException e) {
                            // A parse error is only printed; rows added before it stay, and the
                            // spinners have already been stopped above.
                            e.printStackTrace();
                        }
                    }
                }

            }
        }, new Response.ErrorListener() {
            // On a network or server error nothing changes: the progress bar, refresh spinner and
            // list stay in their current state.
            @Override
            public void onErrorResponse(VolleyError error) {

            }
        }){
            // Volley calls this when it builds the POST body, so the field values are read at send
            // time, not when the request object was created.
            @Override
            protected Map<String, String> getParams() throws AuthFailureError {
                // The keys are the form field names the server reads; a null value such as an
                // unset usertoken is placed in the map as it is.
                Map<String,String> map = new HashMap<>();//key ile value ları eşleyecek yapı
                map.put("kisi_id_telriza",kisiid);
                map.put("dil",dilKontrol);
                map.put("token",usertoken);
                map.put("state",state);
                map.put("siir",siirGiden);
                return map;
            }
        };

        // The request is handed to the queue held by MySingleton, which is obtained with this
        // activity as the context.
        MySingleton.getmInstance(MainActivity.this).addToRequestque(istek);

    }

/*
 * Fetches poem records from a remote PHP endpoint with a Volley POST and turns each one into a
 * KayitlarDataY row for the activity's ListView. KayitlariAlGuest builds the request, and its
 * getParams sends a fixed kisi_id_telriza plus the language string. It then hands the request to
 * the MySingleton queue, and the response listener parses the JSON later. Each record's values
 * pass through the activity's String fields before being copied into a new KayitlarDataY, so those
 * fields are scratch state shared by every loop iteration. Unless reklamkontrol is "1", blank rows
 * are inserted before the records at indices 2, 5 and 8.
 */
/**
 * Holds the feed as a list of KayitlarDataY rows in dataArray and shows them in listView through a
 * KayitlarYForAdapter. The listener reads dataArray, listView, forgelenler, mSwipeRefreshLayout,
 * reklamkontrol, ingmi and kisiid without null checks, so all of them must be set before a
 * non-empty response arrives.
 */

    /**
     * Sends one POST request and, once the response arrives, appends its records to dataArray. It
     * never clears dataArray, so calling it again adds the new rows after the existing ones. It
     * returns as soon as the request is queued, and all list changes happen later in the listener.
     */
    private void KayitlariAlGuest() {
        // POST is needed because Volley only sends the getParams map as a form body for POST and
        // PUT requests.
        StringRequest stringRequest = new StringRequest(Request.Method.POST, "https://www.app.example/telriza/getSiirlerHediyeliSesYEVWERSN.php",
                new Response.Listener<String>() {
                    // Volley delivers this callback on the main thread by default, which is why it
                    // can touch listView, the progress bar and the refresh layout directly.
                    @Override
                    public void onResponse(String response) {
                        gelenlerJson = response;
                        // Two bodies mean there is nothing to show: null and the literal "0". In
                        // both cases only the progress bar is hidden and no rows are added.
                        if (gelenlerJson == null) {
                            forgelenler.setVisibility(View.INVISIBLE);
                            //liste boşmuş
                        } else if (gelenlerJson.equals("0")) {
                            //bura da liste boşmuş
                            forgelenler.setVisibility(View.INVISIBLE);
                        } else {
                            //burda da listemiz tam
                            forgelenler.setVisibility(View.INVISIBLE);
                            // Any JSONException in parsing or field reading ends the whole loop.
                            // Rows already added to dataArray stay there.
                            try {
                                // A body that is neither null nor "0" must be a JSON object.
                                // Otherwise the constructor throws, the catch below runs, and no
                                // rows are added.
                                JSONObject jsonObject = new JSONObject(gelenlerJson);
                                // The records sit under the "telriza" key. If it is missing or not
                                // an array, getJSONArray throws before the refresh animation is
                                // stopped.
                                gelenkayitlar = jsonObject.getJSONArray("telriza");

                                // Runs once per response before any row is built, so the animation
                                // stops even if a later record fails to parse.
                                mSwipeRefreshLayout.setRefreshing(false);//refresh animasyonu bitsin,
                                // Record order is kept, and placeholders shift the positions. With
                                // ten records and placeholders on, they land at list positions 2,
                                // 6 and 10, and record 9 ends at position 12, for 13 rows in all.
                                for (int i = 0; i < gelenkayitlar.length(); i++) {
                                    JSONObject c = gelenkayitlar.getJSONObject(i);
                                    // getString throws when a key is missing. Every key below is
                                    // therefore required, and a record lacking any of them stops
                                    // the loop before its placeholder or row is added.
                                    kisi_id = c.getString("kisi_id_telriza");
                                    isim = c.getString("kisi_isim");
                                    hangisiir = c.getString("hangi_siir");
                                    hangiTip=c.getString("siir_tip");
                                    tiping = c.getString("siir_tip_ing");
                                    baslik=c.getString("baslik");
                                    siir = c.getString("siir");
                                    okuma = c.getString("okuma");
                                    cevap = c.getString("cevap");
                                    begeniForCard=c.getString("begeni");
                                    siiryolu = c.getString("resimyolu");
                                    baslikg = c.getString("baslikg");
                                    siirg = c.getString("siirg");
                                    saat=c.getString("saat");
                                    tuy = c.getString("tuy");
                                    begendimmi = c.getString("begendimi");
                                    okundumu = c.getString("okundumu");
                                    font = c.getString("font");
                                    renk = c.getString("renk");
                                    onecikmismi = c.getString("ondemi");
                                    favori = c.getString("favori");
                                    hediyeAktifMi = c.getString("aktifmi");
                                    hediyeid = c.getString("hediye");
                                    dinleme = c.getString("dinleme");
                                    kayityolu = c.getString("kayityolu");
                                    dinledimi = c.getString("dinledimi");
                                    premium = c.getString("premium");
                                    firstlabel = c.getString("first_label");
                                    secondlabel = c.getString("second_label");
                                    thirdlabel = c.getString("third_label");
                                    videoCheck = c.getString("videoCheck");
                                    wallpaper = c.getString("wallpaper_poem");
                                    labeluser = c.getString("label_user");
                                    labeluserid = c.getString("label_user_id");
                                    repoemsayi = c.getString("repoem_sayi");
                                    superlikecount=c.getString("super_like");
                                    issuperliked=c.getString("is_super_liked");
                                    feelstate=c.getString("feel_state");
                                    siirsoz=c.getString("siirsoz");
                                    destekci=c.getString("destekci");
                                    // Checked once per record. reklamkontrol is never changed
                                    // inside the loop, so the result is the same for every record
                                    // of one response.
                                    if (reklamkontrol.equals("1")) {
                                        // reklamları kapat
                                    } else {
                                        // Adds a blank row just before record 2 is added. Every
                                        // text field is empty, every flag is "0" and the wallpaper
                                        // is "6", so none of the record values read above reach
                                        // this row.
                                        if (i == 2) {
                                            prepare_data = new KayitlarDataY();
                                            prepare_data.setTip("");
                                            prepare_data.setBaslik("");
                                            prepare_data.setSiir("");
                                            prepare_data.setKisiisim("");
                                            prepare_data.setIsimnickiki("");
                                            prepare_data.setPremium("");
                                            prepare_data.setTakipdurum("");
                                            prepare_data.setOkuma("");
                                            prepare_data.setYorum("");

                                            prepare_data.setKalp("");
                                            prepare_data.setSiiryolu("");
                                            prepare_data.setkisifoto("");

                                            prepare_data.setHangisiir("");
                                            prepare_data.setBaslikgravity("");
                                            prepare_data.setSiirgravity("");
                                            prepare_data.setSaat("");
                                            prepare_data.setTuy("");
                                            prepare_data.setBegendimMi("");
                                            prepare_data.setGorulduMu("");
                                            prepare_data.setFont("");
                                            prepare_data.setRenk("");
                                            prepare_data.setOnecikma("");
                                            prepare_data.setFavori("");
                                            prepare_data.setHediyeaktifmi("");
                                            prepare_data.setHediyeid("");
                                            prepare_data.setDinliyorMu("");
                                            prepare_data.setDinleme("");
                                            prepare_data.setKayitYolu("");
                                            prepare_data.setDinledimi("");
                                            prepare_data.setFirstLabel("");
                                            prepare_data.setSecondLabel("");
                                            prepare_data.setThirdLabel("");
                                            prepare_data.setPstar("0");
                                            prepare_data.setIsStared("0");
                                            prepare_data.setYarismaid("0");
                                            prepare_data.setIsyarismasiir("0");
                                            prepare_data.setHikayeCheck("");
                                            prepare_data.setHikayeGorulduMu("0");
                                            prepare_data.setVideoCheck("");
                                            prepare_data.setVideoizleniyorMu("0");
                                            prepare_data.setWallpaper("6");
                                            prepare_data.setLabeluser("");
                                            prepare_data.setLabeluserid("");
                                            prepare_data.setRepoemid("");
                                            prepare_data.setRepoemstate("0");
                                            prepare_data.setRepoemsayi("");
                                            prepare_data.setIsSuperLike("");
                                            prepare_data.setSuperLikeCount("");
                                            prepare_data.setFeelState("");
                                            prepare_data.setSiirsoz("");
                                            prepare_data.setDestekci("");
                                            // The placeholder joins the same list as the real
                                            // rows, so it takes up a list position and shifts
                                            // every later record by one.
                                            dataArray.add(prepare_data);
                                            // Rebuilt here so the blank row is visible at once,
                                            // even if a later record throws before the real row is
                                            // added.
                                            adapter = new KayitlarYForAdapter(MainActivity.this, dataArray);
                                            listView.setAdapter(adapter);
                                        }
                                        // Same blank row as at index 2, placed before record 5. A
                                        // response with five or fewer records never reaches this
                                        // point.
                                        if (i == 5) {
                                            prepare_data = new KayitlarDataY();
                                            prepare_data.setTip("");
                                            prepare_data.setBaslik("");
                                            prepare_data.setSiir("");
                                            prepare_data.setKisiisim("");
                                            prepare_data.setIsimnickiki("");
                                            prepare_data.setPremium("");
                                            prepare_data.setTakipdurum("");
                                            prepare_data.setOkuma("");
                                            prepare_data.setYorum("");

                                            prepare_data.setKalp("");
                                            prepare_data.setSiiryolu("");
                                            prepare_data.setkisifoto("");

                                            prepare_data.setHangisiir("");
                                            prepare_data.setBaslikgravity("");
                                            prepare_data.setSiirgravity("");
                                            prepare_data.setSaat("");
                                            prepare_data.setTuy("");
                                            prepare_data.setBegendimMi("");
                                            prepare_data.setGorulduMu("");
                                            prepare_data.setFont("");
                                            prepare_data.setRenk("");
                                            prepare_data.setOnecikma("");
                                            prepare_data.setFavori("");
                                            prepare_data.setHediyeaktifmi("");
                                            prepare_data.setHediyeid("");
                                            prepare_data.setDinliyorMu("");
                                            prepare_data.setDinleme("");
                                            prepare_data.setKayitYolu("");
                                            prepare_data.setDinledimi("");
                                            prepare_data.setFirstLabel("");
                                            prepare_data.setSecondLabel("");
                                            prepare_data.setThirdLabel("");
                                            prepare_data.setPstar("0");
                                            prepare_data.setIsStared("0");
                                            prepare_data.setYarismaid("0");
                                            prepare_data.setIsyarismasiir("0");
                                            prepare_data.setHikayeCheck("");
                                            prepare_data.setHikayeGorulduMu("0");
                                            prepare_data.setVideoCheck("");
                                            prepare_data.setVideoizleniyorMu("0");
                                            prepare_data.setWallpaper("6");
                                            prepare_data.setLabeluser("");
                                            prepare_data.setLabeluserid("");
                                            prepare_data.setRepoemid("");
                                            prepare_data.setRepoemstate("0");
                                            prepare_data.setRepoemsayi("");
                                            prepare_data.setIsSuperLike("");
                                            prepare_data.setSuperLikeCount("");
                                            prepare_data.setFeelState("");
                                            prepare_data.setSiirsoz("");
                                            prepare_data.setDestekci("");
                                            dataArray.add(prepare_data);
                                            adapter = new KayitlarYForAdapter(MainActivity.this, dataArray);
                                            listView.setAdapter(adapter);
                                        }
                                        // Third and last blank row, placed before record 8. No
                                        // placeholders are added after this index, however long
                                        // the array is.
                                        if (i == 8) {
                                            prepare_data = new KayitlarDataY();
                                            prepare_data.setTip("");
                                            prepare_data.setBaslik("");
                                            prepare_data.setSiir("");
                                            prepare_data.setKisiisim("");
                                            prepare_data.setIsimnickiki("");
                                            prepare_data.setPremium("");
                                            prepare_data.setTakipdurum("");
                                            prepare_data.setOkuma("");
                                            prepare_data.setYorum("");


                                            prepare_data.setKalp("");
                                            prepare_data.setSiiryolu("");
                                            prepare_data.setkisifoto("");

                                            prepare_data.setHangisiir("");
                                            prepare_data.setBaslikgravity("");
                                            prepare_data.setSiirgravity("");
                                            prepare_data.setSaat("");
                                            prepare_data.setTuy("");
                                            prepare_data.setBegendimMi("");
                                            prepare_data.setGorulduMu("");
                                            prepare_data.setFont("");
                                            prepare_data.setRenk("");
                                            prepare_data.setOnecikma("");
                                            prepare_data.setFavori("");
                                            prepare_data.setHediyeaktifmi("");
                                            prepare_data.setHediyeid("");
                                            prepare_data.setDinliyorMu("");
                                            prepare_data.setDinleme("");
                                            prepare_data.setKayitYolu("");
                                            prepare_data.setDinledimi("");
                                            prepare_data.setFirstLabel("");
                                            prepare_data.setSecondLabel("");
                                            prepare_data.setThirdLabel("");
                                            prepare_data.setPstar("0");
                                            prepare_data.setIsStared("0");
                                            prepare_data.setYarismaid("0");
                                            prepare_data.setIsyarismasiir("0");
                                            prepare_data.setHikayeCheck("");
                                            prepare_data.setHikayeGorulduMu("0");
                                            prepare_data.setVideoCheck("");
                                            prepare_data.setVideoizleniyorMu("0");
                                            prepare_data.setWallpaper("6");
                                            prepare_data.setLabeluser("");
                                            prepare_data.setLabeluserid("");
                                            prepare_data.setRepoemid("");
                                            prepare_data.setRepoemstate("0");
                                            prepare_data.setRepoemsayi("");
                                            prepare_data.setIsSuperLike("");
                                            prepare_data.setSuperLikeCount("");
                                            prepare_data.setFeelState("");
                                            prepare_data.setSiirsoz("");
                                            prepare_data.setDestekci("");
                                            dataArray.add(prepare_data);
                                            adapter = new KayitlarYForAdapter(MainActivity.this, dataArray);
                                            listView.setAdapter(adapter);
                                        }
                                    }
                                    // A fresh object is needed for each record because dataArray
                                    // keeps references. Refilling the previous object would change
                                    // the row already in the list.
                                    prepare_data = new KayitlarDataY();
                                    // Only the exact value "ing" selects the siir_tip_ing text.
                                    // Any other value, including other language strings, falls
                                    // back to siir_tip.
                                    if(ingmi.equals("ing"))//if dil erişimi
                                    {
                                        prepare_data.setTip(tiping);
                                    }
                                    else
                                    {
                                        prepare_data.setTip(hangiTip);
                                    }

                                    prepare_data.setBaslik(baslik);
                                    prepare_data.setSiir(siir);
                                    prepare_data.setKisiisim(isim);
                                    prepare_data.setOkuma(okuma);
                                    prepare_data.setYorum(cevap);
                                    prepare_data.setKalp(begeniForCard);
                                    prepare_data.setSiiryolu(siiryolu);
                                    prepare_data.setkisifoto(kisi_id);
                                    prepare_data.setHangisiir(hangisiir);

                                    prepare_data.setBaslikgravity(baslikg);
                                    prepare_data.setSiirgravity(siirg);
                                    prepare_data.setSaat(saat);
                                    prepare_data.setTuy(tuy);
                                    prepare_data.setBegendimMi(begendimmi);
                                    prepare_data.setGorulduMu(okundumu);
                                    prepare_data.setFont(font);
                                    prepare_data.setRenk(renk);
                                    prepare_data.setOnecikma(onecikmismi);
                                    prepare_data.setFavori(favori);
                                    prepare_data.setHediyeaktifmi(hediyeAktifMi);
                                    prepare_data.setHediyeid(hediyeid);
                                    // Taken from a string resource rather than from the response,
                                    // so every real row gets the same locale-dependent text.
                                    prepare_data.setDinliyorMu(getText(R.string.dinle).toString());
                                    prepare_data.setDinleme(dinleme);
                                    prepare_data.setKayitYolu(kayityolu);
                                    prepare_data.setDinledimi(dinledimi);
                                    // Premium and the three labels are copied straight from the
                                    // record, unlike the placeholder rows, which leave them empty.
                                    prepare_data.setPremium(premium);
                                    prepare_data.setFirstLabel(firstlabel);
                                    prepare_data.setSecondLabel(secondlabel);
                                    prepare_data.setThirdLabel(thirdlabel);
                                    // This endpoint supplies no star, contest or story data, so
                                    // these flags are fixed to "0" for every record.
                                    prepare_data.setPstar("0");
                                    prepare_data.setIsStared("0");
                                    prepare_data.setYarismaid("0");
                                    prepare_data.setIsyarismasiir("0");
                                    // Real rows get "0" here, while placeholders get an empty
                                    // string. Code reading hikaye check can therefore tell the two
                                    // kinds of row apart.
                                    prepare_data.setHikayeCheck("0");
                                    prepare_data.setHikayeGorulduMu("0");
                                    // videoCheck and wallpaper come from the record. Placeholders
                                    // instead use an empty videoCheck and wallpaper "6".
                                    prepare_data.setVideoCheck(videoCheck);
                                    prepare_data.setVideoizleniyorMu("0");
                                    prepare_data.setWallpaper(wallpaper);
                                    prepare_data.setLabeluser(labeluser);
                                    prepare_data.setLabeluserid(labeluserid);

                                    // The name check comes first. A record named "telriza" is
                                    // marked "Admin" even when its kisi_id equals kisiid.
                                    if (isim.equals("telriza")) {
                                        prepare_data.setTakipdurum("Admin");
                                    } else {
                                        // A record whose kisi_id equals kisiid gets the localized
                                        // R.string.siz text. All other records get "0".
                                        if (kisi_id.equals(kisiid)) {
                                            prepare_data.setTakipdurum(getText(R.string.siz).toString());
                                        } else {
                                            prepare_data.setTakipdurum("0");
                                        }
                                    }
                                    // Repoem id and state are fixed to "0" for every record of
                                    // this response, whatever the server sent.
                                    prepare_data.setIsimnickiki("0");
                                    prepare_data.setRepoemid("0");
                                    prepare_data.setRepoemstate("0");
                                    prepare_data.setRepoemsayi(repoemsayi);
                                    prepare_data.setRepoemsayi("0");
                                    // The super-like count comes from the record, but the liked
                                    // flag is always set to "0" here. The is_super_liked value
                                    // read above is not copied into the row.
                                    prepare_data.setSuperLikeCount(superlikecount);
                                    prepare_data.setIsSuperLike("0");
                                    prepare_data.setFeelState(feelstate);
                                    prepare_data.setSiirsoz(siirsoz);
                                    prepare_data.setDestekci(destekci);
                                    // The real row goes after any placeholder added for the same
                                    // index, so the blank row sits directly above it.
                                    dataArray.add(prepare_data);
                                    // A new adapter is built and bound after every append. For n
                                    // records with placeholders on, this makes up to n + 3
                                    // adapters, each wrapping the same dataArray.
                                    adapter = new KayitlarYForAdapter(MainActivity.this, dataArray);
                                    listView.setAdapter(adapter);
                                }
                            } catch (JSONException e) {
                                // Only prints the stack trace. The list keeps whatever rows were
                                // added before the failure, and the progress bar is already
                                // hidden.
                                e.printStackTrace();
                            }
                        }
                    }
                },
                new Response.ErrorListener() {
                    // An empty body, so timeouts and HTTP errors change neither the list, the
                    // progress bar nor the refresh animation.
                    @Override
                    public void onErrorResponse(VolleyError error) {

                    }
                }) {
            // Volley calls this when it builds the POST body and form-encodes the returned map. It
            // is re-evaluated on each send, so the language string is read at send time.
            @Override
            protected Map<String, String> getParams()
                    throws AuthFailureError {
                Map<String, String> MyData = new HashMap<String, String>();
                // Sent with the same fixed value on every call, whatever kisiid holds.
                MyData.put("kisi_id_telriza", "123123");
                // Read from a string resource, so the value follows the device locale. The
                // server's choice of language text depends on this parameter.
                MyData.put("dil", getText(R.string.dil).toString());
                return MyData;
            }
        };
        // The request joins the queue held by MySingleton, which runs it asynchronously. Nothing
        // in this method waits for the response, so the list stays unchanged until onResponse
        // runs.
        MySingleton.getmInstance(MainActivity.this).addToRequestque(stringRequest);
    }

/*
 * Runs the main feed screen. Every tap inside a feed row arrives in onItemClick, which branches on
 * the tapped child view's id. Depending on the case it opens another screen, shows a dialog, posts
 * to the server through the shared Volley queue, or replaces the row in dataArray and calls
 * adapter.notifyDataSetChanged so the list redraws. String flags kept in fields track the screen's
 * modes: a video marked playing (preventDublicateVideoPlay, posForVideoStop), a voice recording
 * that is active (ikikeredinleme), and a full-screen fragment over the feed (siirOkuyaGecildiMi,
 * stop). Adding a fragment hides the action bar and menu items; onBackPressed or the story poller
 * restores them and pops the back stack.
 */

    /**
     * Closes the top full-screen fragment when one is on the back stack, undoing what adding it
     * changed: drawer indicator, menu items, action bar and status bar. Otherwise it closes the
     * activity. Both paths first clear pauseProgressForHandler and set stop to true, so a running
     * story poller stops re-posting itself.
     */
    @Override
    public void onBackPressed() {

        FotoFragmentHikayeMainGoster.pauseProgressForHandler = "0";
        stop = true;

        // Only one entry is popped per press, so with two fragments stacked, two presses are
        // needed to get back to the feed.
        if (getSupportFragmentManager().getBackStackEntryCount() > 0) {

                siirOkuyaGecildiMi="0";
                // SYSTEM_UI_FLAG_VISIBLE is zero, so this clears any system UI flags a fragment
                // left on the decor view, such as fullscreen or hidden navigation.
                getWindow().getDecorView().setSystemUiVisibility(View.SYSTEM_UI_FLAG_VISIBLE);
                toggle.setDrawerIndicatorEnabled(true);
                menuItemM.setVisible(true);
                menuItemS.setVisible(true);
                menuItemN.setVisible(true);

                // Same condition as when menuItemP was hidden, so the item returns to the state it
                // had before the fragment opened.
                if (eskiTelMi.equals("0") && reklamkontrol.equals("0")) {
                    menuItemP.setVisible(true);
                }

                // Below SDK 20 this item was hidden along with the others, so it is shown again
                // under the same version check.
                if (Build.VERSION.SDK_INT < Build.VERSION_CODES.KITKAT_WATCH) {
                    menuItemKalemEskiTel.setVisible(true);
                }

                // The status bar gets afterPoemReadPrimaryDark and the action bar gets
                // afterPoemReadPrimary. resolveAttribute with resolveRefs true follows references,
                // so data holds the final colour value.
                TypedValue typedValue = new TypedValue();
                Resources.Theme theme = getTheme();
                theme.resolveAttribute(R.attr.afterPoemReadPrimaryDark, typedValue, true);
                colorFromTheme = typedValue.data;

                TypedValue typedValue123 = new TypedValue();
                Resources.Theme theme123 = getTheme();
                theme123.resolveAttribute(R.attr.afterPoemReadPrimary, typedValue123, true);
                colorFromTheme2 = typedValue123.data;

                // The fragment hid the action bar, so it is shown again before its title and
                // background are set.
                getSupportActionBar().show();
                if(reklamkontrol.equals("0")) {
                    if (getSupportActionBar() != null)
                        getSupportActionBar().setDisplayShowTitleEnabled(false);
                }else{
                    getSupportActionBar().setDisplayShowTitleEnabled(true);
                    getSupportActionBar().setTitle("Telriza");
                }
                // The background is replaced with a plain ColorDrawable each time instead of
                // restoring an earlier drawable, so every close leaves the bar in the
                // afterPoemReadPrimary colour.
                getSupportActionBar().setBackgroundDrawable(new ColorDrawable(colorFromTheme2));
                getSupportActionBar().setDisplayHomeAsUpEnabled(true);

                // setStatusBarColor exists from API 21. It only takes effect with
                // FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS set and FLAG_TRANSLUCENT_STATUS cleared, which
                // is why both flags are changed first.
                if (android.os.Build.VERSION.SDK_INT >= android.os.Build.VERSION_CODES.LOLLIPOP) {
                    Window window = MainActivity.this.getWindow();
                    // clear FLAG_TRANSLUCENT_STATUS flag:
                    window.addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS);
                    window.clearFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS);
                    window.setStatusBarColor(colorFromTheme);
                }
                // popBackStack is asynchronous. The fragment is removed after this method returns,
                // once the fragment manager runs the pending operation.
                getSupportFragmentManager().popBackStack();

        } else {
            // With an empty back stack the default handling closes the activity. finish() is
            // called as well; calling finish on an activity that is already finishing has no
            // further effect.
            super.onBackPressed();
            finish();
        }
   }

    /**
     * Single entry point for taps inside feed rows. The adapter passes the tapped child view, the
     * row index, and an id that some cases test against 0 to tell the two kinds of tap apart. Most
     * cases answer guests (isGuest "1") with a sign-in toast. Cases that change a row build a new
     * KayitlarDataY, copy every field from the old row, change one or two, put it back with
     * dataArray.set and call notifyDataSetChanged. A field added to KayitlarDataY must be copied
     * in every such block, or rows lose it on the first tap.
     */
    @Override
    public void onItemClick(AdapterView<?> parent, View view, final int position, long id) {

        // the adapter reports which child view of the row was clicked through its view id
        switch (view.getId()) {

            // Opens the comment screen for the tapped row and finishes the feed; guests get the
            // sign-in toast instead.
            case R.id.textView8://yorum
                if (!isGuest.equals("1")) {
                    // commit() writes synchronously, so the "main" origin is on disk before the
                    // comment screen starts and this activity finishes.
                    SharedPreferences.Editor editor = getSharedPreferences("sharedNeredenGeldik", MODE_PRIVATE).edit();
                    editor.putString("nereden", "main");
                    editor.commit();

                    // benimSiirimMi tells the comment screen whether the poem belongs to the
                    // current user. getkisifoto holds the owner's id, as the follow case also
                    // relies on, and is compared with kisiid.
                    String benimSiirimMi = "0";
                    if (dataArray.get(position).getkisifoto().equals(kisiid)) {
                        benimSiirimMi = "1";
                    }
                    Intent intent = new Intent(MainActivity.this, YorumYap.class);
                    intent.putExtra("isim", dataArray.get(position).getKisiisim());
                    intent.putExtra("yorum", dataArray.get(position).getBaslik());
                    intent.putExtra("kayitid", dataArray.get(position).getHangisiir());
                    // The row index goes as a string extra named scroll, and gelenbaslik carries
                    // the row's getTip value rather than its title.
                    intent.putExtra("scroll", "" + position);
                    intent.putExtra("gelenbaslik", dataArray.get(position).getTip());
                    intent.putExtra("benim_siirim_mi", benimSiirimMi);
                    startActivity(intent);
                    // The feed finishes after starting the next screen, so its in-memory state,
                    // including dataArray and the playback flags, is discarded.
                    finish();
                } else {
                    displayToastKisa(getText(R.string.notify_user_sign_in).toString());
                }
                break;

            // Shows who gave the row a super like. It runs only for signed-in users and only when
            // the row's super-like count is not "0"; otherwise the tap does nothing, with no
            // toast.
            case R.id.textViewSuperLikeSayi://super like listesi
                if (!isGuest.equals("1") && !dataArray.get(position).getSuperLikeCount().equals("0")) {
                    AlertDialog.Builder builder = new AlertDialog.Builder(MainActivity.this);
                    LayoutInflater inflater = (LayoutInflater) getSystemService(LAYOUT_INFLATER_SERVICE);
                    View convertView = inflater.inflate(R.layout.alert_begeni, null);
                    // The list view, poem id and spinner go into fields because superLikesAl()
                    // takes no arguments. The spinner is made visible before the loader is called,
                    // and opening another list dialog later overwrites all three.
                    lvForBegeni = convertView.findViewById(R.id.lvforbegeni);
                    send_kayitid_for_begenenler_al = dataArray.get(position).getHangisiir();
                    prog = convertView.findViewById(R.id.progressBar2);
                    prog.setVisibility(View.VISIBLE);
                    superLikesAl();

                    // The positive button only closes the dialog; its listener is empty.
                    builder.setPositiveButton(getText(R.string.tmm).toString(), new DialogInterface.OnClickListener() {
                        public void onClick(DialogInterface dialog, int id) {
                        }
                    });
                    builder.setView(convertView);

                    // The dialog is created and shown after the loader has been called, so the
                    // request may already be in flight while the dialog appears.
                    AlertDialog alert = builder.create();
                    alert.show();
                    // The night recolouring has to come after show(), because
                    // AlertDialog.getButton returns a button only once the dialog has been shown.
                    if (alert.getWindow() != null && nightMode.equals("1")) {
                        TypedValue typedValue3 = new TypedValue();
                        Resources.Theme theme3 = getTheme();
                        theme3.resolveAttribute(R.attr.alertbackground, typedValue3, true);
                        colorFromTheme = typedValue3.data;
                        alert.getWindow().setBackgroundDrawable(new ColorDrawable(colorFromTheme));
                        Button pbuton = alert.getButton(AlertDialog.BUTTON_POSITIVE);
                        pbuton.setTextColor(Color.parseColor("#ffffff"));
                    }
                }
                break;

            // Shows who reposted the row, with the same dialog layout and field hand-off as the
            // super-like list. It runs only for signed-in users when getRepoemsayi is not "0", and
            // calls repoemlerAl() to fill the list.
            case R.id.textViewRepoemSayi://repoem listesi
                if (!isGuest.equals("1") && !dataArray.get(position).getRepoemsayi().equals("0")) {
                    AlertDialog.Builder builder = new AlertDialog.Builder(MainActivity.this);
                    LayoutInflater inflater = (LayoutInflater) getSystemService(LAYOUT_INFLATER_SERVICE);
                    View convertView = inflater.inflate(R.layout.alert_begeni, null);
                    lvForBegeni = convertView.findViewById(R.id.lvforbegeni);
                    send_kayitid_for_begenenler_al = dataArray.get(position).getHangisiir();
                    prog = convertView.findViewById(R.id.progressBar2);
                    prog.setVisibility(View.VISIBLE);
                    repoemlerAl();

                    builder.setPositiveButton(getText(R.string.tmm).toString(), new DialogInterface.OnClickListener() {
                        public void onClick(DialogInterface dialog, int id) {
                        }
                    });
                    builder.setView(convertView);

                    AlertDialog alert = builder.create();
                    alert.show();
                    if (alert.getWindow() != null && nightMode.equals("1")) {
                        TypedValue typedValue3 = new TypedValue();
                        Resources.Theme theme3 = getTheme();
                        theme3.resolveAttribute(R.attr.alertbackground, typedValue3, true);
                        colorFromTheme = typedValue3.data;
                        alert.getWindow().setBackgroundDrawable(new ColorDrawable(colorFromTheme));
                        Button pbuton = alert.getButton(AlertDialog.BUTTON_POSITIVE);
                        pbuton.setTextColor(Color.parseColor("#ffffff"));
                    }
                }
                break;

            // Opens the profile of the user who reposted this row, unless that is the current
            // user, and finishes the feed. Guests and the current user get no toast here; the tap
            // simply does nothing.
            case R.id.textViewRepoemleyen://repoemleyen kisinin profili
                if (!isGuest.equals("1") && !dataArray.get(position).getRepoemid().equals(kisiid)) {
                    // Records "main" as the origin for the profile screen, written synchronously
                    // before that screen starts.
                    SharedPreferences.Editor editor = getSharedPreferences("profilneredengeciliyor", MODE_PRIVATE).edit();
                    editor.putString("profilgecis", "main");
                    editor.commit();
                    Intent intent = new Intent(MainActivity.this, KisiProfilYeni.class);
                    intent.putExtra("kisi_id", dataArray.get(position).getRepoemid());
                    intent.putExtra("kisi_isim", dataArray.get(position).getIsimnickiki());
                    startActivity(intent);
                    finish();
                }
                break;

            // Reposts someone else's poem in two server steps: a check request, then, after the
            // user confirms in a dialog, the repost itself. The user's own poems and rows whose
            // Repoemstate is "1" are skipped without a message. Rows with Siirsoz "0" and all
            // other rows send the same check, but a different repost request and different toasts.
            case R.id.imageView11://repoemle
                if (!isGuest.equals("1")) {
                    // getkisifoto holds the owner's id, so comparing it with kisiid keeps users
                    // from reposting their own poems.
                    if (!dataArray.get(position).getkisifoto().equals(kisiid) && !dataArray.get(position).getRepoemstate().equals("1")) {
                        // This progress dialog covers only the check request and is dismissed in
                        // that request's response.
                        mdPick = new MaterialDialog.Builder(MainActivity.this)
                                .content(getText(R.string.lutfenbekleyin).toString())
                                .widgetColorRes(R.color.colorPrimaryDark)
                                .progress(true, 0)
                                .show();
                        // Siirsoz "0" takes this branch; any other value takes the branch that
                        // starts further down.
                        if (dataArray.get(position).getSiirsoz().equals("0")) {
                            StringRequest stringRequest1 = new StringRequest(Request.Method.POST, "https://www.backend.example/telriza/repoemcheck.php",
                                    new Response.Listener<String>() {
                                        @Override
                                        public void onResponse(String response) {
                                            // The check's spinner is dismissed first. Any answer
                                            // other than "1" counts as not yet reposted and leads
                                            // to the confirmation dialog.
                                            mdPick.dismiss();
                                            if (response.equals("1")) {//demek ki zaten repoemlendi
                                                displayToast(getText(R.string.zatenrepoem).toString());
                                            } else {
                                                AlertDialog.Builder builderr = new AlertDialog.Builder(MainActivity.this);
                                                final LayoutInflater inflaterr = (LayoutInflater) getSystemService(LAYOUT_INFLATER_SERVICE);
                                                final View viewww = inflaterr.inflate(R.layout.repoemlensinmi, null);

                                                // The negative button only closes the confirmation;
                                                // nothing is sent.
                                                builderr.setNegativeButton(getText(R.string.i).toString(), new DialogInterface.OnClickListener() {
                                                    public void onClick(DialogInterface dialog, int id) {
                                                    }
                                                });
                                                builderr.setPositiveButton(getText(R.string.tmm).toString(), new DialogInterface.OnClickListener() {
                                                    public void onClick(DialogInterface dialog, int id) {
                                                        // Connectivity is checked when the user confirms,
                                                        // not when the row was tapped, since the dialog can
                                                        // stay open for a while.
                                                        Connected();
                                                        if (isConnected) {
                                                            // A new progress dialog replaces mdPick; the check's
                                                            // dialog was already dismissed when the check
                                                            // answered.
                                                            mdPick = new MaterialDialog.Builder(MainActivity.this)
                                                                    .content(getText(R.string.lutfenbekleyin).toString())
                                                                    .widgetColorRes(R.color.colorPrimaryDark)
                                                                    .progress(true, 0)
                                                                    .show();
                                                            StringRequest stringRequest1 = new StringRequest(Request.Method.POST, "https://www.backend.example/telriza/repoemle.php",
                                                                    new Response.Listener<String>() {
                                                                        @Override
                                                                        public void onResponse(String response) {
                                                                            // After a successful repost the whole feed is
                                                                            // rebuilt. The scroll markers go back to 0, any
                                                                            // playing recording is stopped with ikikeredinleme
                                                                            // reset so listen taps work again, the list is
                                                                            // emptied and redrawn, KayitlariAl() is called to
                                                                            // load it again, and scrollCheck is set to "1".
                                                                            mdPick.dismiss();
                                                                            oldFirstVisibleItem = 0;
                                                                            oldLastVisibleItem = 0;
                                                                            if (isplaying) {
                                                                                ikikeredinleme = "0";
                                                                                stopPlaying();
                                                                            }
                                                                            // notifyDataSetChanged is skipped when the list is
                                                                            // already empty, since the screen would not change.
                                                                            if (!dataArray.isEmpty()) {
                                                                                dataArray.clear();
                                                                                adapter.notifyDataSetChanged();
                                                                            }

                                                                            KayitlariAl();

                                                                            scrollCheck = "1";

                                                                            displayToast(getText(R.string.repoemledinb).toString());
                                                                        }
                                                                    },
                                                                    new Response.ErrorListener() {
                                                                        @Override
                                                                        public void onErrorResponse(VolleyError error) {

                                                                        }
                                                                    }) {
                                                                // Volley calls getParams when it builds the request
                                                                // body, so the row at position is read at send time.
                                                                // The other user's id comes from getkisifoto, which
                                                                // holds the poem owner's id.
                                                                @Override
                                                                protected Map<String, String> getParams() throws AuthFailureError {
                                                                    Map<String, String> params = new HashMap<String, String>();
                                                                    // isim carries kisiisim here, while the follow
                                                                    // request sends korumaicinTelriza under the same key.
                                                                    params.put("kisi_id", kisiid);
                                                                    params.put("other_user_id", dataArray.get(position).getkisifoto());
                                                                    params.put("hangi_siir", dataArray.get(position).getHangisiir());
                                                                    params.put("isim", kisiisim);
                                                                    params.put("token", usertoken);
                                                                    return params;
                                                                }
                                                            };
                                                            // DefaultRetryPolicy(0, 1, 1) sets a 0 ms initial
                                                            // timeout, at most one retry, and a backoff
                                                            // multiplier of 1. Every POST in this class uses the
                                                            // same policy.
                                                            stringRequest1.setRetryPolicy(new DefaultRetryPolicy(0, 1, 1));
                                                            // MySingleton supplies the one request queue that
                                                            // every request in this class goes through.
                                                            MySingleton.getmInstance(MainActivity.this).addToRequestque(stringRequest1);
                                                        } else {
                                                            displayToast(getText(R.string.noi).toString());
                                                        }
                                                    }
                                                });
                                                builderr.setView(viewww);
                                                AlertDialog alert = builderr.create();
                                                alert.show();
                                                // Both buttons are recoloured because this
                                                // confirmation dialog has a positive and a negative
                                                // button.
                                                if (alert.getWindow() != null) {
                                                    if (nightMode.equals("1")) {
                                                        TypedValue typedValue3 = new TypedValue();
                                                        Resources.Theme theme3 = getTheme();
                                                        theme3.resolveAttribute(R.attr.alertbackground, typedValue3, true);
                                                        colorFromTheme = typedValue3.data;
                                                        alert.getWindow().setBackgroundDrawable(new ColorDrawable(colorFromTheme));
                                                        Button pbuton = alert.getButton(AlertDialog.BUTTON_POSITIVE);
                                                        Button nbuton = alert.getButton(AlertDialog.BUTTON_NEGATIVE);
                                                        pbuton.setTextColor(Color.parseColor("#ffffff"));
                                                        nbuton.setTextColor(Color.parseColor("#ffffff"));
                                                    }
                                                }
                                            }
                                        }
                                    },
                                    new Response.ErrorListener() {
                                        @Override
                                        public void onErrorResponse(VolleyError error) {
                                        }
                                    }) {
                                // The check identifies the user under the key kisi_id_telriza,
                                // while the repost request uses kisi_id. Both send the poem id as
                                // hangi_siir and the token.
                                @Override
                                protected Map<String, String> getParams() throws AuthFailureError {
                                    Map<String, String> params = new HashMap<String, String>();
                                    params.put("kisi_id_telriza", kisiid);
                                    params.put("hangi_siir", dataArray.get(position).getHangisiir());
                                    params.put("token", usertoken);
                                    return params;
                                }
                            };
                            stringRequest1.setRetryPolicy(new DefaultRetryPolicy(0, 1, 1));
                            MySingleton.getmInstance(MainActivity.this).addToRequestque(stringRequest1);
                        } else {
                            // Same flow as the branch above, for rows whose Siirsoz is not "0".
                            // The check request and its parameters are identical; the repost
                            // request differs, and the toasts are zatenrepoemsoz and
                            // repoemledinbs.
                            StringRequest stringRequest1 = new StringRequest(Request.Method.POST, "https://www.backend.example/telriza/repoemcheck.php",
                                    new Response.Listener<String>() {
                                        @Override
                                        public void onResponse(String response) {
                                            // An answer of "1" means the row was already reposted;
                                            // only the zatenrepoemsoz toast is shown and no dialog
                                            // opens.
                                            mdPick.dismiss();
                                            if (response.equals("1")) {//demek ki zaten repoemlendi
                                                displayToast(getText(R.string.zatenrepoemsoz).toString());
                                            } else {
                                                AlertDialog.Builder builderr = new AlertDialog.Builder(MainActivity.this);
                                                final LayoutInflater inflaterr = (LayoutInflater) getSystemService(LAYOUT_INFLATER_SERVICE);
                                                final View viewww = inflaterr.inflate(R.layout.repoemlensinmi, null);

                                                builderr.setNegativeButton(getText(R.string.i).toString(), new DialogInterface.OnClickListener() {
                                                    public void onClick(DialogInterface dialog, int id) {
                                                    }
                                                });
                                                builderr.setPositiveButton(getText(R.string.tmm).toString(), new DialogInterface.OnClickListener() {
                                                    public void onClick(DialogInterface dialog, int id) {
                                                        Connected();
                                                        if (isConnected) {
                                                            mdPick = new MaterialDialog.Builder(MainActivity.this)
                                                                    .content(getText(R.string.lutfenbekleyin).toString())
                                                                    .widgetColorRes(R.color.colorPrimaryDark)
                                                                    .progress(true, 0)
                                                                    .show();

                                                            // Differs from the first branch's repost request
                                                            // only in its target; the parameters and the work
                                                            // done after the response are identical.
                                                            StringRequest stringRequest1 = new StringRequest(Request.Method.POST, "https://www.backend.example/telriza/repoemleG.php",
                                                                    new Response.Listener<String>() {
                                                                        @Override
                                                                        public void onResponse(String response) {

                                                                            // The reload after the response matches the first
                                                                            // branch: markers reset, playback stopped, list
                                                                            // cleared and redrawn, then KayitlariAl() called and
                                                                            // scrollCheck set.
                                                                            mdPick.dismiss();
                                                                            oldFirstVisibleItem = 0;
                                                                            oldLastVisibleItem = 0;
                                                                            if (isplaying) {
                                                                                ikikeredinleme = "0";
                                                                                stopPlaying();
                                                                            }
                                                                            if (!dataArray.isEmpty()) {
                                                                                dataArray.clear();
                                                                                adapter.notifyDataSetChanged();
                                                                            }

                                                                            KayitlariAl();

                                                                            scrollCheck = "1";

                                                                            displayToast(getText(R.string.repoemledinbs).toString());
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
                                                                    // Same parameters as the first branch's repost: the
                                                                    // current user, the poem owner from getkisifoto, the
                                                                    // poem id, the user's name and the token.
                                                                    params.put("kisi_id", kisiid);
                                                                    params.put("other_user_id", dataArray.get(position).getkisifoto());
                                                                    params.put("hangi_siir", dataArray.get(position).getHangisiir());
                                                                    params.put("isim", kisiisim);
                                                                    params.put("token", usertoken);
                                                                    return params;
                                                                }
                                                            };
                                                            stringRequest1.setRetryPolicy(new DefaultRetryPolicy(0, 1, 1));
                                                            MySingleton.getmInstance(MainActivity.this).addToRequestque(stringRequest1);

                                                        } else {
                                                            displayToast(getText(R.string.noi).toString());
                                                        }
                                                    }
                                                });
                                                builderr.setView(viewww);
                                                AlertDialog alert = builderr.create();
                                                alert.show();
                                                if (alert.getWindow() != null) {
                                                    if (nightMode.equals("1")) {
                                                        TypedValue typedValue3 = new TypedValue();
                                                        Resources.Theme theme3 = getTheme();
                                                        theme3.resolveAttribute(R.attr.alertbackground, typedValue3, true);
                                                        colorFromTheme = typedValue3.data;
                                                        alert.getWindow().setBackgroundDrawable(new ColorDrawable(colorFromTheme));
                                                        Button pbuton = alert.getButton(AlertDialog.BUTTON_POSITIVE);
                                                        Button nbuton = alert.getButton(AlertDialog.BUTTON_NEGATIVE);
                                                        pbuton.setTextColor(Color.parseColor("#ffffff"));
                                                        nbuton.setTextColor(Color.parseColor("#ffffff"));
                                                    }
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
                                    Map<String, String> params = new HashMap<String, String>();
                                    // The check for these rows sends exactly the same parameters
                                    // as the check in the first branch.
                                    params.put("kisi_id_telriza", kisiid);
                                    params.put("hangi_siir", dataArray.get(position).getHangisiir());
                                    params.put("token", usertoken);
                                    return params;
                                }
                            };
                            stringRequest1.setRetryPolicy(new DefaultRetryPolicy(0, 1, 1));
                            MySingleton.getmInstance(MainActivity.this).addToRequestque(stringRequest1);

                        }
                    }
                } else {
                    // Guests get the sign-in toast. Signed-in users who tap their own poem or an
                    // already-reposted row get no feedback.
                    displayToastKisa(getText(R.string.notify_user_sign_in).toString());
                }

                break;

            // Opens the profile of the user named in the row's label, using getLabeluserid and
            // getLabeluser, and finishes the feed. Nothing here compares that id with kisiid, so
            // users can land on their own profile.
            case R.id.mTextViewUserLabel://etiketteki kisinin profili
                if (!isGuest.equals("1")) {
                    SharedPreferences.Editor editor = getSharedPreferences("profilneredengeciliyor", MODE_PRIVATE).edit();
                    editor.putString("profilgecis", "main");
                    editor.commit();
                    Intent intent = new Intent(MainActivity.this, KisiProfilYeni.class);
                    intent.putExtra("kisi_id", dataArray.get(position).getLabeluserid());
                    intent.putExtra("kisi_isim", dataArray.get(position).getLabeluser());
                    startActivity(intent);
                    finish();
                }
                break;

            // Marks the tapped row's video as playing, but only when no video is already marked
            // (preventDublicateVideoPlay "0") and no recording is active (ikikeredinleme "0").
            // Otherwise the tap does nothing, with no toast.
            case R.id.playvideo://videoyu oynat
                if (!isGuest.equals("1")) {
                    if (preventDublicateVideoPlay.equals("0") && ikikeredinleme.equals("0")) {
                        // Set before the row is rebuilt. Every further play tap, on any row, is
                        // refused until a stop path resets it to "0".
                        preventDublicateVideoPlay = "1";
                        // Remembered so the cases that open fragments can find and stop this
                        // video. Example: playing row 4 sets this to 4; tapping a poem's text then
                        // marks row 4 "durdur" and sets this back to 500.
                        posForVideoStop = position;

                        // The copy keeps every field of the row and changes only VideoizleniyorMu,
                        // which becomes "izleniyor".
                        prepare_data = new KayitlarDataY();
                        prepare_data.setSiiryolu(dataArray.get(position).getSiirYolu());
                        prepare_data.setTip(dataArray.get(position).getTip());
                        prepare_data.setBaslik(dataArray.get(position).getBaslik());
                        prepare_data.setKisiisim(dataArray.get(position).getKisiisim());
                        prepare_data.setSiir(dataArray.get(position).getSiir());
                        prepare_data.setOkuma(dataArray.get(position).getOkuma());
                        prepare_data.setYorum(dataArray.get(position).getYorum());
                        prepare_data.setKalp(dataArray.get(position).getKalp());
                        prepare_data.setkisifoto(dataArray.get(position).getkisifoto());
                        prepare_data.setHangisiir(dataArray.get(position).getHangisiir());
                        prepare_data.setBaslikgravity(dataArray.get(position).getBaslikgravity());
                        prepare_data.setSiirgravity(dataArray.get(position).getSiirgravity());
                        prepare_data.setSaat(dataArray.get(position).getSaat());
                        prepare_data.setTuy(dataArray.get(position).getTuy());
                        prepare_data.setBegendimMi(dataArray.get(position).getBegendimMi());
                        prepare_data.setGorulduMu(dataArray.get(position).getGorulduMu());
                        prepare_data.setFont(dataArray.get(position).getFont());
                        prepare_data.setRenk(dataArray.get(position).getRenk());
                        prepare_data.setOnecikma(dataArray.get(position).getOnecikma());
                        prepare_data.setFavori(dataArray.get(position).getFavori());
                        prepare_data.setHediyeaktifmi(dataArray.get(position).getHediyeaktifmi());
                        prepare_data.setHediyeid(dataArray.get(position).getHediyeid());
                        prepare_data.setDinliyorMu(dataArray.get(position).getDinliyorMu());
                        prepare_data.setDinledimi(dataArray.get(position).getDinledimi());
                        prepare_data.setPremium(dataArray.get(position).getPremium());
                        prepare_data.setFirstLabel(dataArray.get(position).getFirstLabel());
                        prepare_data.setSecondLabel(dataArray.get(position).getSecondLabel());
                        prepare_data.setThirdLabel(dataArray.get(position).getThirdLabel());
                        prepare_data.setPstar(dataArray.get(position).getPstar());
                        prepare_data.setIsStared(dataArray.get(position).getIsStared());
                        prepare_data.setYarismaid(dataArray.get(position).getYarismaid());
                        prepare_data.setIsyarismasiir(dataArray.get(position).getIsyarismasiir());
                        prepare_data.setHikayeCheck(dataArray.get(position).getHikayeCheck());
                        prepare_data.setHikayeGorulduMu(dataArray.get(position).getHikayeGorulduMu());
                        prepare_data.setVideoCheck(dataArray.get(position).getVideoCheck());
                        prepare_data.setVideoizleniyorMu("izleniyor");
                        prepare_data.setWallpaper(dataArray.get(position).getWallpaper());
                        prepare_data.setTakipdurum(dataArray.get(position).getTakipdurum());
                        prepare_data.setDinleme(dataArray.get(position).getDinleme());
                        prepare_data.setDinledimi(dataArray.get(position).getDinledimi());
                        prepare_data.setKayitYolu(dataArray.get(position).getKayitYolu());
                        //yarisma kismi
                        prepare_data.setLabeluser(dataArray.get(position).getLabeluser());
                        prepare_data.setLabeluserid(dataArray.get(position).getLabeluserid());
                        prepare_data.setIsimnickiki(dataArray.get(position).getIsimnickiki());
                        prepare_data.setRepoemid(dataArray.get(position).getRepoemid());
                        prepare_data.setRepoemstate(dataArray.get(position).getRepoemstate());
                        prepare_data.setRepoemsayi(dataArray.get(position).getRepoemsayi());
                        prepare_data.setSuperLikeCount(dataArray.get(position).getSuperLikeCount());
                        prepare_data.setIsSuperLike(dataArray.get(position).getIsSuperLike());
                        prepare_data.setFeelState(dataArray.get(position).getFeelState());

                        prepare_data.setSiirsoz(dataArray.get(position).getSiirsoz());
                        prepare_data.setDestekci(dataArray.get(position).getDestekci());

                        // The copy goes back at the same index, and notifyDataSetChanged redraws
                        // the visible rows so the new video state shows.
                        dataArray.set(position, prepare_data);
                        adapter.notifyDataSetChanged();
                    }
                } else {
                    displayToastKisa(getText(R.string.notify_user_sign_in).toString());
                }
                break;

            // Stops the tapped row's video. It clears preventDublicateVideoPlay, resets
            // posForVideoStop to 500 and rewrites the row with VideoizleniyorMu "durdur". There is
            // no guest check, and nothing compares position with posForVideoStop.
            case R.id.stopvideo://videoyu durdur
                preventDublicateVideoPlay = "0";
                // Every test of posForVideoStop compares against 500, so this value has to stay
                // the same everywhere it is written or read.
                posForVideoStop = 500;//500 hicbir video oynamiyor demek

                prepare_data = new KayitlarDataY();
                prepare_data.setSiiryolu(dataArray.get(position).getSiirYolu());
                prepare_data.setTip(dataArray.get(position).getTip());
                prepare_data.setBaslik(dataArray.get(position).getBaslik());
                prepare_data.setKisiisim(dataArray.get(position).getKisiisim());
                prepare_data.setSiir(dataArray.get(position).getSiir());
                prepare_data.setOkuma(dataArray.get(position).getOkuma());
                prepare_data.setYorum(dataArray.get(position).getYorum());
                prepare_data.setKalp(dataArray.get(position).getKalp());
                prepare_data.setkisifoto(dataArray.get(position).getkisifoto());
                prepare_data.setHangisiir(dataArray.get(position).getHangisiir());
                prepare_data.setBaslikgravity(dataArray.get(position).getBaslikgravity());
                prepare_data.setSiirgravity(dataArray.get(position).getSiirgravity());
                prepare_data.setSaat(dataArray.get(position).getSaat());
                prepare_data.setTuy(dataArray.get(position).getTuy());
                prepare_data.setBegendimMi(dataArray.get(position).getBegendimMi());
                prepare_data.setGorulduMu(dataArray.get(position).getGorulduMu());
                prepare_data.setFont(dataArray.get(position).getFont());
                prepare_data.setRenk(dataArray.get(position).getRenk());
                prepare_data.setOnecikma(dataArray.get(position).getOnecikma());
                prepare_data.setFavori(dataArray.get(position).getFavori());
                prepare_data.setHediyeaktifmi(dataArray.get(position).getHediyeaktifmi());
                prepare_data.setHediyeid(dataArray.get(position).getHediyeid());
                prepare_data.setDinliyorMu(dataArray.get(position).getDinliyorMu());
                prepare_data.setDinledimi(dataArray.get(position).getDinledimi());
                prepare_data.setPremium(dataArray.get(position).getPremium());
                prepare_data.setFirstLabel(dataArray.get(position).getFirstLabel());
                prepare_data.setSecondLabel(dataArray.get(position).getSecondLabel());
                prepare_data.setThirdLabel(dataArray.get(position).getThirdLabel());
                //yarisma için
                prepare_data.setPstar(dataArray.get(position).getPstar());
                prepare_data.setIsStared(dataArray.get(position).getIsStared());
                prepare_data.setYarismaid(dataArray.get(position).getYarismaid());
                prepare_data.setIsyarismasiir(dataArray.get(position).getIsyarismasiir());
                prepare_data.setHikayeCheck(dataArray.get(position).getHikayeCheck());
                prepare_data.setHikayeGorulduMu(dataArray.get(position).getHikayeGorulduMu());
                prepare_data.setVideoCheck(dataArray.get(position).getVideoCheck());
                // "durdur" is the stopped value. The play case writes "izleniyor", and the
                // fragment-opening cases also write "durdur".
                prepare_data.setVideoizleniyorMu("durdur");
                prepare_data.setWallpaper(dataArray.get(position).getWallpaper());
                //takip için
                prepare_data.setTakipdurum(dataArray.get(position).getTakipdurum());
                prepare_data.setDinleme(dataArray.get(position).getDinleme());
                prepare_data.setDinledimi(dataArray.get(position).getDinledimi());
                prepare_data.setKayitYolu(dataArray.get(position).getKayitYolu());
                //yarisma kismi
                prepare_data.setLabeluser(dataArray.get(position).getLabeluser());
                prepare_data.setLabeluserid(dataArray.get(position).getLabeluserid());
                prepare_data.setIsimnickiki(dataArray.get(position).getIsimnickiki());
                prepare_data.setRepoemid(dataArray.get(position).getRepoemid());
                prepare_data.setRepoemstate(dataArray.get(position).getRepoemstate());
                prepare_data.setRepoemsayi(dataArray.get(position).getRepoemsayi());
                prepare_data.setSuperLikeCount(dataArray.get(position).getSuperLikeCount());
                prepare_data.setIsSuperLike(dataArray.get(position).getIsSuperLike());
                prepare_data.setFeelState(dataArray.get(position).getFeelState());
                prepare_data.setSiirsoz(dataArray.get(position).getSiirsoz());
                prepare_data.setDestekci(dataArray.get(position).getDestekci());

                // The rebuilt row replaces the old one, and the redraw shows the video as stopped.
                dataArray.set(position, prepare_data);
                adapter.notifyDataSetChanged();

                break;

            // Gives a contest star to someone else's poem. There is no guest check. starCheck is
            // set to "1" as soon as the owner and starCheck tests pass, even when the row turns
            // out to be starred already, so every later star tap in this activity is ignored.
            case R.id.yarismastar://yarisma yildizi
                if (!dataArray.get(position).getkisifoto().equals(kisiid) && !starCheck.equals("1")) {
                    starCheck = "1";
                    // The poem id, index and owner go into fields because sendStar() takes no
                    // arguments.
                    sendBegeniHangiKayit = dataArray.get(position).getHangisiir();
                    posForBegeni = position;
                    karsitarafidfortoplambegeniartir = dataArray.get(position).getkisifoto();
                    // Only an unstarred row ("0") gets the request, the dialog and the local count
                    // change.
                    if (dataArray.get(position).getIsStared().equals("0")) {

                        // The request is sent before the row changes. The local update below
                        // follows at once and does not wait for any reply.
                        sendStar();

                        // The dialog uses the alert_yarisma_pcoin layout and has only a closing
                        // button.
                        AlertDialog.Builder builder = new AlertDialog.Builder(MainActivity.this);
                        LayoutInflater inflater = (LayoutInflater) getSystemService(LAYOUT_INFLATER_SERVICE);
                        View convertView = inflater.inflate(R.layout.alert_yarisma_pcoin, null);

                        builder.setPositiveButton(getText(R.string.tmm).toString(), new DialogInterface.OnClickListener() {
                            public void onClick(DialogInterface dialog, int id) {}
                        });
                        builder.setView(convertView);
                        AlertDialog alert = builder.create();
                        alert.show();
                        // This dialog has no negative button, so nbuton is whatever getButton
                        // returns for a button that was never added.
                        if (alert.getWindow() != null) {
                            if (nightMode.equals("1")) {
                                TypedValue typedValue3 = new TypedValue();
                                Resources.Theme theme3 = getTheme();
                                theme3.resolveAttribute(R.attr.alertbackground, typedValue3, true);
                                colorFromTheme = typedValue3.data;
                                alert.getWindow().setBackgroundDrawable(new ColorDrawable(colorFromTheme));
                                Button pbuton = alert.getButton(AlertDialog.BUTTON_POSITIVE);
                                Button nbuton = alert.getButton(AlertDialog.BUTTON_NEGATIVE);
                                pbuton.setTextColor(Color.parseColor("#ffffff"));
                                nbuton.setTextColor(Color.parseColor("#ffffff"));
                            }
                        }

                        prepare_data = new KayitlarDataY();
                        prepare_data.setSiiryolu(dataArray.get(position).getSiirYolu());
                        prepare_data.setTip(dataArray.get(position).getTip());
                        prepare_data.setBaslik(dataArray.get(position).getBaslik());
                        prepare_data.setKisiisim(dataArray.get(position).getKisiisim());
                        prepare_data.setSiir(dataArray.get(position).getSiir());
                        // Pstar must hold a decimal integer string. For example "12" becomes 13
                        // and is stored as "13" through yeniSayi.
                        int yeniStar = Integer.parseInt(dataArray.get(position).getPstar()) + 1;
                        yeniSayi = yeniStar + "";
                        prepare_data.setOkuma(dataArray.get(position).getOkuma());
                        prepare_data.setYorum(dataArray.get(position).getYorum());
                        prepare_data.setKalp(dataArray.get(position).getKalp());
                        prepare_data.setkisifoto(dataArray.get(position).getkisifoto());
                        prepare_data.setHangisiir(dataArray.get(position).getHangisiir());
                        prepare_data.setBaslikgravity(dataArray.get(position).getBaslikgravity());
                        prepare_data.setSiirgravity(dataArray.get(position).getSiirgravity());
                        prepare_data.setSaat(dataArray.get(position).getSaat());
                        prepare_data.setTuy(dataArray.get(position).getTuy());
                        prepare_data.setBegendimMi(dataArray.get(position).getBegendimMi());
                        prepare_data.setGorulduMu(dataArray.get(position).getGorulduMu());
                        prepare_data.setFont(dataArray.get(position).getFont());
                        prepare_data.setRenk(dataArray.get(position).getRenk());
                        prepare_data.setOnecikma(dataArray.get(position).getOnecikma());
                        prepare_data.setFavori(dataArray.get(position).getFavori());
                        prepare_data.setHediyeaktifmi(dataArray.get(position).getHediyeaktifmi());
                        prepare_data.setHediyeid(dataArray.get(position).getHediyeid());
                        prepare_data.setDinliyorMu(dataArray.get(position).getDinliyorMu());
                        prepare_data.setDinleme(dataArray.get(position).getDinleme());
                        prepare_data.setKayitYolu(dataArray.get(position).getKayitYolu());
                        prepare_data.setDinledimi(dataArray.get(position).getDinledimi());
                        prepare_data.setPremium(dataArray.get(position).getPremium());
                        prepare_data.setTakipdurum(dataArray.get(position).getTakipdurum());
                        prepare_data.setFirstLabel(dataArray.get(position).getFirstLabel());
                        prepare_data.setSecondLabel(dataArray.get(position).getSecondLabel());
                        prepare_data.setThirdLabel(dataArray.get(position).getThirdLabel());
                        //yarisma icin
                        prepare_data.setPstar(yeniSayi);//yildiz sayisini arttir
                        prepare_data.setIsStared("1");//sadece 1 defa yildiz verilebilir
                        prepare_data.setYarismaid(dataArray.get(position).getYarismaid());
                        prepare_data.setIsyarismasiir(dataArray.get(position).getIsyarismasiir());
                        prepare_data.setHikayeCheck(dataArray.get(position).getHikayeCheck());
                        prepare_data.setHikayeGorulduMu(dataArray.get(position).getHikayeGorulduMu());
                        prepare_data.setVideoCheck(dataArray.get(position).getVideoCheck());
                        prepare_data.setVideoizleniyorMu(dataArray.get(position).getVideoizleniyorMu());
                        prepare_data.setWallpaper(dataArray.get(position).getWallpaper());
                        prepare_data.setLabeluser(dataArray.get(position).getLabeluser());
                        prepare_data.setLabeluserid(dataArray.get(position).getLabeluserid());
                        prepare_data.setIsimnickiki(dataArray.get(position).getIsimnickiki());
                        prepare_data.setRepoemid(dataArray.get(position).getRepoemid());
                        prepare_data.setRepoemstate(dataArray.get(position).getRepoemstate());
                        prepare_data.setRepoemsayi(dataArray.get(position).getRepoemsayi());
                        prepare_data.setSuperLikeCount(dataArray.get(position).getSuperLikeCount());
                        prepare_data.setIsSuperLike(dataArray.get(position).getIsSuperLike());
                        prepare_data.setFeelState(dataArray.get(position).getFeelState());

                        prepare_data.setSiirsoz(dataArray.get(position).getSiirsoz());
                        prepare_data.setDestekci(dataArray.get(position).getDestekci());

                        // The starred row replaces the old one, so the star count and the starred
                        // state redraw together.
                        dataArray.set(position, prepare_data);
                        adapter.notifyDataSetChanged();
                    }
                }
                break;

            // Follows the row's author. This happens only when Takipdurum is "0": the row is
            // marked "1" locally, then the request is sent, and its response and error are both
            // ignored, so the row shows as followed even if the request fails. Tapping an
            // already-followed row does nothing.
            case R.id.takipet://takip et
                if (!isGuest.equals("1")) {
                    // Connectivity is checked first. Without it the no-connection toast is shown
                    // and the row stays as it was.
                    Connected();
                    if(isConnected) {
                        if (dataArray.get(position).getTakipdurum().equals("0")) {
                            prepare_data = new KayitlarDataY();
                            prepare_data.setSiiryolu(dataArray.get(position).getSiirYolu());
                            prepare_data.setTip(dataArray.get(position).getTip());
                            prepare_data.setBaslik(dataArray.get(position).getBaslik());
                            prepare_data.setKisiisim(dataArray.get(position).getKisiisim());
                            prepare_data.setSiir(dataArray.get(position).getSiir());
                            prepare_data.setOkuma(dataArray.get(position).getOkuma());
                            prepare_data.setYorum(dataArray.get(position).getYorum());
                            prepare_data.setKalp(dataArray.get(position).getKalp());
                            prepare_data.setkisifoto(dataArray.get(position).getkisifoto());
                            prepare_data.setHangisiir(dataArray.get(position).getHangisiir());
                            prepare_data.setBaslikgravity(dataArray.get(position).getBaslikgravity());
                            prepare_data.setSiirgravity(dataArray.get(position).getSiirgravity());
                            prepare_data.setSaat(dataArray.get(position).getSaat());
                            prepare_data.setTuy(dataArray.get(position).getTuy());
                            prepare_data.setBegendimMi(dataArray.get(position).getBegendimMi());
                            prepare_data.setGorulduMu(dataArray.get(position).getGorulduMu());
                            prepare_data.setFont(dataArray.get(position).getFont());
                            prepare_data.setRenk(dataArray.get(position).getRenk());
                            prepare_data.setOnecikma(dataArray.get(position).getOnecikma());
                            prepare_data.setFavori(dataArray.get(position).getFavori());
                            prepare_data.setHediyeaktifmi(dataArray.get(position).getHediyeaktifmi());
                            prepare_data.setHediyeid(dataArray.get(position).getHediyeid());
                            prepare_data.setDinliyorMu(dataArray.get(position).getDinliyorMu());
                            prepare_data.setDinleme(dataArray.get(position).getDinleme());//degismiyor
                            prepare_data.setKayitYolu(dataArray.get(position).getKayitYolu());
                            prepare_data.setDinledimi(dataArray.get(position).getDinledimi());
                            prepare_data.setPremium(dataArray.get(position).getPremium());
                            prepare_data.setFirstLabel(dataArray.get(position).getFirstLabel());
                            prepare_data.setSecondLabel(dataArray.get(position).getSecondLabel());
                            prepare_data.setThirdLabel(dataArray.get(position).getThirdLabel());
                            //yarisma icin
                            prepare_data.setPstar(dataArray.get(position).getPstar());
                            prepare_data.setIsStared(dataArray.get(position).getIsStared());
                            prepare_data.setYarismaid(dataArray.get(position).getYarismaid());
                            prepare_data.setIsyarismasiir(dataArray.get(position).getIsyarismasiir());
                            prepare_data.setHikayeCheck(dataArray.get(position).getHikayeCheck());
                            prepare_data.setHikayeGorulduMu(dataArray.get(position).getHikayeGorulduMu());
                            prepare_data.setVideoCheck(dataArray.get(position).getVideoCheck());
                            prepare_data.setVideoizleniyorMu(dataArray.get(position).getVideoizleniyorMu());
                            prepare_data.setWallpaper(dataArray.get(position).getWallpaper());
                            prepare_data.setTakipdurum("1");//burada takip etti
                            //yarisma kısmı
                            prepare_data.setLabeluser(dataArray.get(position).getLabeluser());
                            prepare_data.setLabeluserid(dataArray.get(position).getLabeluserid());
                            prepare_data.setIsimnickiki(dataArray.get(position).getIsimnickiki());

                            prepare_data.setRepoemid(dataArray.get(position).getRepoemid());
                            prepare_data.setRepoemstate(dataArray.get(position).getRepoemstate());
                            prepare_data.setRepoemsayi(dataArray.get(position).getRepoemsayi());
                            prepare_data.setSuperLikeCount(dataArray.get(position).getSuperLikeCount());
                            prepare_data.setIsSuperLike(dataArray.get(position).getIsSuperLike());
                            prepare_data.setFeelState(dataArray.get(position).getFeelState());

                            prepare_data.setSiirsoz(dataArray.get(position).getSiirsoz());
                            prepare_data.setDestekci(dataArray.get(position).getDestekci());

                            // The row is redrawn as followed before the request leaves.
                            dataArray.set(position, prepare_data);
                            adapter.notifyDataSetChanged();

                            StringRequest stringRequest = new StringRequest(Request.Method.POST, "https://www.backend.example/telriza/takipEtG.php",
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
                                    params.put("karsi_taraf", dataArray.get(position).getkisifoto());//kisifoto alaninda kisinin id'si tutuluyor
                                    // isim carries korumaicinTelriza, the same value the three-dot
                                    // case compares against its three fixed names.
                                    params.put("isim",korumaicinTelriza);
                                    params.put("token", usertoken);
                                    return params;
                                }
                            };
                            // Same retry policy as the other requests. Since no listener acts on
                            // the outcome, a retry changes nothing on screen.
                            stringRequest.setRetryPolicy(new DefaultRetryPolicy(0, 1, 1));
                            MySingleton.getmInstance(MainActivity.this).addToRequestque(stringRequest);
                        }
                    }else{
                        displayToast(getText(R.string.noi).toString());
                    }
                } else {
                    displayToastKisa(getText(R.string.notify_user_sign_in).toString());
                }

                break;

            // Starts or stops a row's voice recording, choosing by the text of the row's textSes
            // label: the dinle string starts playback, the durdurr string stops it. Guests get a
            // toast, nothing happens while a video is marked playing, and without a connection a
            // toast is shown. Up to SDK 22 storage permission is granted at install, so that
            // branch goes ahead at once; from SDK 23 it asks for WRITE_EXTERNAL_STORAGE first.
            case R.id.textSes://ses kaydini dinle / durdur

                if(isGuest.equals("1")) {
                    displayToastKisa(getText(R.string.notify_user_sign_in).toString());
                }else {
                    // Voice playback is refused while any video is marked playing; no toast tells
                    // the user why.
                    if (preventDublicateVideoPlay.equals("0")) {

                        Connected();
                        if(isConnected) {

                            if (Build.VERSION.SDK_INT<=Build.VERSION_CODES.LOLLIPOP_MR1) {

                                // Stores "1" under izinvarmi; on these versions no runtime
                                // permission check is made.
                                SharedPreferences.Editor editor = getSharedPreferences("izinvarmi", MODE_PRIVATE).edit();
                                editor.putString("izinvarmi", "1");
                                editor.commit();

                                // The label is looked up inside the tapped view, so the adapter
                                // must pass a view that contains textSes.
                                TextView yazi = view.findViewById(R.id.textSes);
                                // While a recording is active (ikikeredinleme "1") a start tap is
                                // ignored, but a tap whose label is not dinle still passes, so the
                                // stop label always works.
                                if (ikikeredinleme.equals("0") || !yazi.getText().toString().equals(getText(R.string.dinle).toString())) {
                                    if (yazi.getText().toString().equals(getText(R.string.dinle).toString())) {

                                        // Set before the download starts, so a second start tap
                                        // during loading is refused.
                                        ikikeredinleme = "1";
                                        // Dinleme must hold a decimal integer string. The
                                        // incremented value is used only on a user's first listen:
                                        // "7" with Dinledimi "0" becomes "8", Dinledimi becomes
                                        // "1" and dinlemeYolla reports it. With Dinledimi "1" the
                                        // count stays "7".
                                        int newdinle = Integer.parseInt(dataArray.get(position).getDinleme()) + 1;
                                        yeniSayi = newdinle + "";

                                        prepare_data = new KayitlarDataY();
                                        prepare_data.setSiiryolu(dataArray.get(position).getSiirYolu());
                                        prepare_data.setTip(dataArray.get(position).getTip());
                                        prepare_data.setBaslik(dataArray.get(position).getBaslik());
                                        prepare_data.setKisiisim(dataArray.get(position).getKisiisim());
                                        prepare_data.setSiir(dataArray.get(position).getSiir());
                                        prepare_data.setOkuma(dataArray.get(position).getOkuma());
                                        prepare_data.setYorum(dataArray.get(position).getYorum());
                                        prepare_data.setKalp(dataArray.get(position).getKalp());
                                        prepare_data.setkisifoto(dataArray.get(position).getkisifoto());
                                        prepare_data.setHangisiir(dataArray.get(position).getHangisiir());
                                        prepare_data.setBaslikgravity(dataArray.get(position).getBaslikgravity());
                                        prepare_data.setSiirgravity(dataArray.get(position).getSiirgravity());
                                        prepare_data.setSaat(dataArray.get(position).getSaat());
                                        prepare_data.setTuy(dataArray.get(position).getTuy());
                                        prepare_data.setBegendimMi(dataArray.get(position).getBegendimMi());
                                        prepare_data.setGorulduMu(dataArray.get(position).getGorulduMu());
                                        prepare_data.setFont(dataArray.get(position).getFont());
                                        prepare_data.setRenk(dataArray.get(position).getRenk());
                                        prepare_data.setOnecikma(dataArray.get(position).getOnecikma());
                                        prepare_data.setFavori(dataArray.get(position).getFavori());
                                        prepare_data.setHediyeaktifmi(dataArray.get(position).getHediyeaktifmi());
                                        prepare_data.setHediyeid(dataArray.get(position).getHediyeid());
                                        // yukleniyor marks the row as loading; the copy otherwise
                                        // keeps every field of the row.
                                        prepare_data.setDinliyorMu("yukleniyor");
                                        prepare_data.setDinledimi(dataArray.get(position).getDinledimi());
                                        prepare_data.setPremium(dataArray.get(position).getPremium());
                                        prepare_data.setFirstLabel(dataArray.get(position).getFirstLabel());
                                        prepare_data.setSecondLabel(dataArray.get(position).getSecondLabel());
                                        prepare_data.setThirdLabel(dataArray.get(position).getThirdLabel());
                                        //yarisma icin
                                        prepare_data.setPstar(dataArray.get(position).getPstar());
                                        prepare_data.setIsStared(dataArray.get(position).getIsStared());
                                        prepare_data.setYarismaid(dataArray.get(position).getYarismaid());
                                        prepare_data.setIsyarismasiir(dataArray.get(position).getIsyarismasiir());
                                        prepare_data.setHikayeCheck(dataArray.get(position).getHikayeCheck());
                                        prepare_data.setHikayeGorulduMu(dataArray.get(position).getHikayeGorulduMu());
                                        prepare_data.setVideoCheck(dataArray.get(position).getVideoCheck());
                                        prepare_data.setVideoizleniyorMu(dataArray.get(position).getVideoizleniyorMu());
                                        prepare_data.setWallpaper(dataArray.get(position).getWallpaper());

                                        prepare_data.setLabeluser(dataArray.get(position).getLabeluser());
                                        prepare_data.setLabeluserid(dataArray.get(position).getLabeluserid());
                                        prepare_data.setIsimnickiki(dataArray.get(position).getIsimnickiki());
                                        prepare_data.setRepoemid(dataArray.get(position).getRepoemid());
                                        prepare_data.setRepoemstate(dataArray.get(position).getRepoemstate());
                                        prepare_data.setRepoemsayi(dataArray.get(position).getRepoemsayi());
                                        prepare_data.setSuperLikeCount(dataArray.get(position).getSuperLikeCount());
                                        prepare_data.setIsSuperLike(dataArray.get(position).getIsSuperLike());
                                        prepare_data.setFeelState(dataArray.get(position).getFeelState());

                                        prepare_data.setSiirsoz(dataArray.get(position).getSiirsoz());
                                        prepare_data.setDestekci(dataArray.get(position).getDestekci());

                                        //takip için
                                        prepare_data.setTakipdurum(dataArray.get(position).getTakipdurum());
                                        if (dataArray.get(position).getDinledimi().equals("1")) {//daha once dinlemis

                                            prepare_data.setDinleme(dataArray.get(position).getDinleme());//degismiyor
                                        } else {
                                            prepare_data.setDinleme(yeniSayi);//sayiyi bir arttir
                                            prepare_data.setDinledimi("1");//bi daha dinleme
                                            // dinlemeYolla receives the poem id and is called only
                                            // the first time this user listens to the row.
                                            dinlemeYolla(dataArray.get(position).getHangisiir());
                                        }

                                        prepare_data.setKayitYolu(dataArray.get(position).getKayitYolu());
                                        // The row is stored before the download starts, so the
                                        // Download task is created with the KayitYolu of the row
                                        // already in the list.
                                        dataArray.set(position, prepare_data);
                                        // The tapped index is kept in tiklananDinlePos. The
                                        // Download task gets the row's recording path and runs
                                        // through execute().
                                        tiklananDinlePos = position;
                                        Download download = new Download(MainActivity.this, dataArray.get(position).getKayitYolu());
                                        download.execute();

                                        // The redraw comes after the task has been started, so the
                                        // row appears as loading.
                                        adapter.notifyDataSetChanged();

                                    } else if (yazi.getText().toString().equals(getText(R.string.durdurr).toString())) {
                                        prepare_data = new KayitlarDataY();
                                        prepare_data.setSiiryolu(dataArray.get(position).getSiirYolu());
                                        prepare_data.setTip(dataArray.get(position).getTip());
                                        prepare_data.setBaslik(dataArray.get(position).getBaslik());
                                        prepare_data.setKisiisim(dataArray.get(position).getKisiisim());
                                        prepare_data.setSiir(dataArray.get(position).getSiir());
                                        prepare_data.setOkuma(dataArray.get(position).getOkuma());
                                        prepare_data.setYorum(dataArray.get(position).getYorum());
                                        prepare_data.setKalp(dataArray.get(position).getKalp());
                                        prepare_data.setkisifoto(dataArray.get(position).getkisifoto());
                                        prepare_data.setHangisiir(dataArray.get(position).getHangisiir());
                                        prepare_data.setBaslikgravity(dataArray.get(position).getBaslikgravity());
                                        prepare_data.setSiirgravity(dataArray.get(position).getSiirgravity());
                                        prepare_data.setSaat(dataArray.get(position).getSaat());
                                        prepare_data.setTuy(dataArray.get(position).getTuy());
                                        prepare_data.setBegendimMi(dataArray.get(position).getBegendimMi());
                                        prepare_data.setGorulduMu(dataArray.get(position).getGorulduMu());
                                        prepare_data.setFont(dataArray.get(position).getFont());
                                        prepare_data.setRenk(dataArray.get(position).getRenk());
                                        prepare_data.setOnecikma(dataArray.get(position).getOnecikma());
                                        prepare_data.setFavori(dataArray.get(position).getFavori());
                                        prepare_data.setHediyeaktifmi(dataArray.get(position).getHediyeaktifmi());
                                        prepare_data.setHediyeid(dataArray.get(position).getHediyeid());
                                        prepare_data.setDinliyorMu("durduruldu");
                                        prepare_data.setDinleme(dataArray.get(position).getDinleme());//degismiyor
                                        prepare_data.setKayitYolu(dataArray.get(position).getKayitYolu());
                                        prepare_data.setDinledimi(dataArray.get(position).getDinledimi());
                                        prepare_data.setPremium(dataArray.get(position).getPremium());
                                        prepare_data.setFirstLabel(dataArray.get(position).getFirstLabel());
                                        prepare_data.setSecondLabel(dataArray.get(position).getSecondLabel());
                                        prepare_data.setThirdLabel(dataArray.get(position).getThirdLabel());
                                        //yarisma icin
                                        prepare_data.setPstar(dataArray.get(position).getPstar());
                                        prepare_data.setIsStared(dataArray.get(position).getIsStared());
                                        prepare_data.setYarismaid(dataArray.get(position).getYarismaid());
                                        prepare_data.setIsyarismasiir(dataArray.get(position).getIsyarismasiir());
                                        prepare_data.setHikayeCheck(dataArray.get(position).getHikayeCheck());
                                        prepare_data.setHikayeGorulduMu(dataArray.get(position).getHikayeGorulduMu());
                                        prepare_data.setVideoCheck(dataArray.get(position).getVideoCheck());
                                        prepare_data.setVideoizleniyorMu(dataArray.get(position).getVideoizleniyorMu());
                                        prepare_data.setWallpaper(dataArray.get(position).getWallpaper());
                                        prepare_data.setTakipdurum(dataArray.get(position).getTakipdurum());
                                        prepare_data.setLabeluser(dataArray.get(position).getLabeluser());
                                        prepare_data.setLabeluserid(dataArray.get(position).getLabeluserid());
                                        prepare_data.setIsimnickiki(dataArray.get(position).getIsimnickiki());
                                        prepare_data.setRepoemid(dataArray.get(position).getRepoemid());
                                        prepare_data.setRepoemstate(dataArray.get(position).getRepoemstate());
                                        prepare_data.setRepoemsayi(dataArray.get(position).getRepoemsayi());
                                        prepare_data.setSuperLikeCount(dataArray.get(position).getSuperLikeCount());
                                        prepare_data.setIsSuperLike(dataArray.get(position).getIsSuperLike());
                                        prepare_data.setFeelState(dataArray.get(position).getFeelState());

                                        prepare_data.setSiirsoz(dataArray.get(position).getSiirsoz());
                                        prepare_data.setDestekci(dataArray.get(position).getDestekci());

                                        dataArray.set(position, prepare_data);
                                        adapter.notifyDataSetChanged();

                                        // stopPlaying() runs after the row has already been
                                        // redrawn as stopped.
                                        stopPlaying();

                                        tiklananDinlePos = position;
                                        // Reset here so the next start tap, on this row or another
                                        // one, passes the check above.
                                        ikikeredinleme = "0";
                                        File playFile = new File(mFileName);
                                        if (playFile.exists()) {
                                            playFile.delete();
                                        }
                                    }
                                }
                            }else{
                                // From SDK 23 storage permission is checked at run time. When it
                                // is missing, the permission request (request code 3) is shown and
                                // the tap itself goes no further, so the user has to tap again
                                // after granting.
                                if (ContextCompat.checkSelfPermission(MainActivity.this,
                                        Manifest.permission.WRITE_EXTERNAL_STORAGE)
                                        != PackageManager.PERMISSION_GRANTED) {
                                    ActivityCompat.requestPermissions(MainActivity.this,
                                            new String[]{Manifest.permission.WRITE_EXTERNAL_STORAGE}, MY_PERMISSIONS_REQUEST_PICK);
                                }else{

                                    // Same start and stop logic as the SDK 22 branch above, except
                                    // that the izinvarmi preference is not written here.
                                    TextView yazi = view.findViewById(R.id.textSes);
                                    if (ikikeredinleme.equals("0") || !yazi.getText().toString().equals(getText(R.string.dinle).toString())) {
                                        if (yazi.getText().toString().equals(getText(R.string.dinle).toString())) {

                                            // As above: the flag is set before the download, so
                                            // further start taps are refused until a stop resets
                                            // it.
                                            ikikeredinleme = "1";
                                            int newdinle = Integer.parseInt(dataArray.get(position).getDinleme()) + 1;
                                            yeniSayi = newdinle + "";

                                            prepare_data = new KayitlarDataY();
                                            prepare_data.setSiiryolu(dataArray.get(position).getSiirYolu());
                                            prepare_data.setTip(dataArray.get(position).getTip());
                                            prepare_data.setBaslik(dataArray.get(position).getBaslik());
                                            prepare_data.setKisiisim(dataArray.get(position).getKisiisim());
                                            prepare_data.setSiir(dataArray.get(position).getSiir());
                                            prepare_data.setOkuma(dataArray.get(position).getOkuma());
                                            prepare_data.setYorum(dataArray.get(position).getYorum());
                                            prepare_data.setKalp(dataArray.get(position).getKalp());
                                            prepare_data.setkisifoto(dataArray.get(position).getkisifoto());
                                            prepare_data.setHangisiir(dataArray.get(position).getHangisiir());
                                            prepare_data.setBaslikgravity(dataArray.get(position).getBaslikgravity());
                                            prepare_data.setSiirgravity(dataArray.get(position).getSiirgravity());
                                            prepare_data.setSaat(dataArray.get(position).getSaat());
                                            prepare_data.setTuy(dataArray.get(position).getTuy());
                                            prepare_data.setBegendimMi(dataArray.get(position).getBegendimMi());
                                            prepare_data.setGorulduMu(dataArray.get(position).getGorulduMu());
                                            prepare_data.setFont(dataArray.get(position).getFont());
                                            prepare_data.setRenk(dataArray.get(position).getRenk());
                                            prepare_data.setOnecikma(dataArray.get(position).getOnecikma());
                                            prepare_data.setFavori(dataArray.get(position).getFavori());
                                            prepare_data.setHediyeaktifmi(dataArray.get(position).getHediyeaktifmi());
                                            prepare_data.setHediyeid(dataArray.get(position).getHediyeid());
                                            prepare_data.setDinliyorMu("yukleniyor");
                                            prepare_data.setDinledimi(dataArray.get(position).getDinledimi());
                                            prepare_data.setPremium(dataArray.get(position).getPremium());
                                            prepare_data.setFirstLabel(dataArray.get(position).getFirstLabel());
                                            prepare_data.setSecondLabel(dataArray.get(position).getSecondLabel());
                                            prepare_data.setThirdLabel(dataArray.get(position).getThirdLabel());
                                            //yarisma icin
                                            prepare_data.setPstar(dataArray.get(position).getPstar());
                                            prepare_data.setIsStared(dataArray.get(position).getIsStared());
                                            prepare_data.setYarismaid(dataArray.get(position).getYarismaid());
                                            prepare_data.setIsyarismasiir(dataArray.get(position).getIsyarismasiir());
                                            prepare_data.setHikayeCheck(dataArray.get(position).getHikayeCheck());
                                            prepare_data.setHikayeGorulduMu(dataArray.get(position).getHikayeGorulduMu());
                                            prepare_data.setVideoCheck(dataArray.get(position).getVideoCheck());
                                            prepare_data.setVideoizleniyorMu(dataArray.get(position).getVideoizleniyorMu());
                                            prepare_data.setWallpaper(dataArray.get(position).getWallpaper());

                                            //takip için
                                            prepare_data.setTakipdurum(dataArray.get(position).getTakipdurum());
                                            if (dataArray.get(position).getDinledimi().equals("1")) {//daha once dinlemis

                                                prepare_data.setDinleme(dataArray.get(position).getDinleme());//degismiyor
                                            } else {
                                                prepare_data.setDinleme(yeniSayi);//sayiyi bir arttir
                                                prepare_data.setDinledimi("1");//bi daha dinleme
                                                dinlemeYolla(dataArray.get(position).getHangisiir());
                                            }

                                            prepare_data.setKayitYolu(dataArray.get(position).getKayitYolu());

                                            prepare_data.setLabeluser(dataArray.get(position).getLabeluser());
                                            prepare_data.setLabeluserid(dataArray.get(position).getLabeluserid());
                                            prepare_data.setIsimnickiki(dataArray.get(position).getIsimnickiki());
                                            prepare_data.setRepoemid(dataArray.get(position).getRepoemid());
                                            prepare_data.setRepoemstate(dataArray.get(position).getRepoemstate());
                                            prepare_data.setRepoemsayi(dataArray.get(position).getRepoemsayi());
                                            prepare_data.setSuperLikeCount(dataArray.get(position).getSuperLikeCount());
                                            prepare_data.setIsSuperLike(dataArray.get(position).getIsSuperLike());
                                            prepare_data.setFeelState(dataArray.get(position).getFeelState());

                                            prepare_data.setSiirsoz(dataArray.get(position).getSiirsoz());
                                            prepare_data.setDestekci(dataArray.get(position).getDestekci());

                                            // The row goes into the list before the Download task
                                            // is created from its recording path, the same order
                                            // as in the branch above.
                                            dataArray.set(position, prepare_data);
                                            tiklananDinlePos = position;
                                            Download download = new Download(MainActivity.this, dataArray.get(position).getKayitYolu());
                                            download.execute();

                                            adapter.notifyDataSetChanged();

                                        } else if (yazi.getText().toString().equals(getText(R.string.durdurr).toString())) {
                                            prepare_data = new KayitlarDataY();
                                            prepare_data.setSiiryolu(dataArray.get(position).getSiirYolu());
                                            prepare_data.setTip(dataArray.get(position).getTip());
                                            prepare_data.setBaslik(dataArray.get(position).getBaslik());
                                            prepare_data.setKisiisim(dataArray.get(position).getKisiisim());
                                            prepare_data.setSiir(dataArray.get(position).getSiir());
                                            prepare_data.setOkuma(dataArray.get(position).getOkuma());
                                            prepare_data.setYorum(dataArray.get(position).getYorum());
                                            prepare_data.setKalp(dataArray.get(position).getKalp());
                                            prepare_data.setkisifoto(dataArray.get(position).getkisifoto());
                                            prepare_data.setHangisiir(dataArray.get(position).getHangisiir());
                                            prepare_data.setBaslikgravity(dataArray.get(position).getBaslikgravity());
                                            prepare_data.setSiirgravity(dataArray.get(position).getSiirgravity());
                                            prepare_data.setSaat(dataArray.get(position).getSaat());
                                            prepare_data.setTuy(dataArray.get(position).getTuy());
                                            prepare_data.setBegendimMi(dataArray.get(position).getBegendimMi());
                                            prepare_data.setGorulduMu(dataArray.get(position).getGorulduMu());
                                            prepare_data.setFont(dataArray.get(position).getFont());
                                            prepare_data.setRenk(dataArray.get(position).getRenk());
                                            prepare_data.setOnecikma(dataArray.get(position).getOnecikma());
                                            prepare_data.setFavori(dataArray.get(position).getFavori());
                                            prepare_data.setHediyeaktifmi(dataArray.get(position).getHediyeaktifmi());
                                            prepare_data.setHediyeid(dataArray.get(position).getHediyeid());
                                            prepare_data.setDinliyorMu("durduruldu");
                                            prepare_data.setDinleme(dataArray.get(position).getDinleme());//degismiyor
                                            prepare_data.setKayitYolu(dataArray.get(position).getKayitYolu());
                                            prepare_data.setDinledimi(dataArray.get(position).getDinledimi());
                                            prepare_data.setPremium(dataArray.get(position).getPremium());
                                            prepare_data.setFirstLabel(dataArray.get(position).getFirstLabel());
                                            prepare_data.setSecondLabel(dataArray.get(position).getSecondLabel());
                                            prepare_data.setThirdLabel(dataArray.get(position).getThirdLabel());
                                            //yarisma icin
                                            prepare_data.setPstar(dataArray.get(position).getPstar());
                                            prepare_data.setIsStared(dataArray.get(position).getIsStared());
                                            prepare_data.setYarismaid(dataArray.get(position).getYarismaid());
                                            prepare_data.setIsyarismasiir(dataArray.get(position).getIsyarismasiir());
                                            prepare_data.setHikayeCheck(dataArray.get(position).getHikayeCheck());
                                            prepare_data.setHikayeGorulduMu(dataArray.get(position).getHikayeGorulduMu());
                                            prepare_data.setVideoCheck(dataArray.get(position).getVideoCheck());
                                            prepare_data.setVideoizleniyorMu(dataArray.get(position).getVideoizleniyorMu());
                                            prepare_data.setWallpaper(dataArray.get(position).getWallpaper());
                                            prepare_data.setTakipdurum(dataArray.get(position).getTakipdurum());
                                            prepare_data.setLabeluser(dataArray.get(position).getLabeluser());
                                            prepare_data.setLabeluserid(dataArray.get(position).getLabeluserid());
                                            prepare_data.setIsimnickiki(dataArray.get(position).getIsimnickiki());
                                            prepare_data.setRepoemid(dataArray.get(position).getRepoemid());
                                            prepare_data.setRepoemstate(dataArray.get(position).getRepoemstate());
                                            prepare_data.setRepoemsayi(dataArray.get(position).getRepoemsayi());
                                            prepare_data.setSuperLikeCount(dataArray.get(position).getSuperLikeCount());
                                            prepare_data.setIsSuperLike(dataArray.get(position).getIsSuperLike());
                                            prepare_data.setFeelState(dataArray.get(position).getFeelState());

                                            prepare_data.setSiirsoz(dataArray.get(position).getSiirsoz());
                                            prepare_data.setDestekci(dataArray.get(position).getDestekci());

                                            dataArray.set(position, prepare_data);
                                            adapter.notifyDataSetChanged();

                                            // As in the branch above, playback stops only after
                                            // the row has been redrawn as stopped.
                                            stopPlaying();

                                            tiklananDinlePos = position;
                                            ikikeredinleme = "0";
                                            File playFile = new File(mFileName);
                                            if (playFile.exists()) {
                                                playFile.delete();
                                            }
                                        }
                                    }
                                }
                            }
                        }else{
                            displayToast(getText(R.string.noi).toString());
                        }
                    }
                }
                break;

            // Shares the poem's wallpaper image with one particular app. Without
            // WRITE_EXTERNAL_STORAGE the permission request (code 3) is shown and the tap goes no
            // further. Otherwise a progress dialog is shown while Picasso loads the image into an
            // anonymous Target.
            case R.id.imageViewIns://instagramda paylas
                if (ContextCompat.checkSelfPermission(MainActivity.this,
                        Manifest.permission.WRITE_EXTERNAL_STORAGE)
                        != PackageManager.PERMISSION_GRANTED) {
                    ActivityCompat.requestPermissions(MainActivity.this,
                            new String[]{Manifest.permission.WRITE_EXTERNAL_STORAGE}, MY_PERMISSIONS_REQUEST_PICK);
                } else{
                    mdPick = new MaterialDialog.Builder(MainActivity.this)
                            .content(getText(R.string.lutfenbekleyin).toString())
                            .widgetColorRes(R.color.colorPrimaryDark)
                            .progress(true, 0)
                            .show();
                    // Picasso loads in the background and calls the Target methods on the main
                    // thread, so starting an activity from onBitmapLoaded is allowed.
                    Picasso.with(MainActivity.this)
                            .load("https://www.backend.example/telriza/telrizaPhotosWallpaper/"+dataArray.get(position).getHangisiir()+"/"+dataArray.get(position).getHangisiir()+".jpg")
                            .into(new Target() {
                                @Override
                                public void onBitmapLoaded(Bitmap bitmap, Picasso.LoadedFrom from) {
                                    // The progress dialog is closed as soon as the bitmap arrives,
                                    // before the image is saved.
                                    mdPick.dismiss();
                                    ByteArrayOutputStream bytes = new ByteArrayOutputStream();
                                    bitmap.compress(Bitmap.CompressFormat.JPEG, 100, bytes);
                                    // insertImage saves the bitmap into the shared image store and
                                    // returns its content URI as a string. That string is parsed
                                    // and attached as the share intent's EXTRA_STREAM.
                                    String path = MediaStore.Images.Media.insertImage(getContentResolver(), bitmap, "Title", null);

                                    Intent shareIntent3 = new Intent(Intent.ACTION_SEND);
                                    shareIntent3.setType("image/png");
                                    Uri mUri = Uri.parse(path);

                                    shareIntent3.putExtra(Intent.EXTRA_STREAM, mUri);

                                    boolean b = false;
                                    PackageManager manager = getPackageManager();
                                    // queryIntentActivities lists every activity that accepts this
                                    // image share. The first one whose lower-cased package name
                                    // starts with the prefix below is pinned with setPackage, so
                                    // startActivity goes straight to that app without a chooser.
                                    List<ResolveInfo> list = manager.queryIntentActivities(shareIntent3, 0);

                                    //check is there any package contain this string as the package name?
                                    for(ResolveInfo info:list){
                                        if(info.activityInfo.packageName.toLowerCase().startsWith("com.instagram.android")){
                                            shareIntent3.setPackage(info.activityInfo.packageName);
                                            b = true;
                                            break;
                                        }
                                    }
                                    // When no installed package matches, a toast is shown and
                                    // nothing is started.
                                    if(b == false){
                                        displayToast(getText(R.string.twitternoi).toString());
                                    }else{
                                        startActivity(shareIntent3);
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
                break;

            // Same flow as the case above with a different package prefix. The toast shown when no
            // app matches is the same string as there.
            case R.id.imageViewTw://twitterda paylas
                if (ContextCompat.checkSelfPermission(MainActivity.this,
                        Manifest.permission.WRITE_EXTERNAL_STORAGE)
                        != PackageManager.PERMISSION_GRANTED) {
                    ActivityCompat.requestPermissions(MainActivity.this,
                            new String[]{Manifest.permission.WRITE_EXTERNAL_STORAGE}, MY_PERMISSIONS_REQUEST_PICK);
                } else{
                    mdPick = new MaterialDialog.Builder(MainActivity.this)
                            .content(getText(R.string.lutfenbekleyin).toString())
                            .widgetColorRes(R.color.colorPrimaryDark)
                            .progress(true, 0)
                            .show();
                    Picasso.with(MainActivity.this)
                            .load("https://www.backend.example/telriza/telrizaPhotosWallpaper/"+dataArray.get(position).getHangisiir()+"/"+dataArray.get(position).getHangisiir()+".jpg")
                            .into(new Target() {
                                @Override
                                public void onBitmapLoaded(Bitmap bitmap, Picasso.LoadedFrom from) {
                                    mdPick.dismiss();
                                    ByteArrayOutputStream bytes = new ByteArrayOutputStream();
                                    bitmap.compress(Bitmap.CompressFormat.JPEG, 100, bytes);
                                    String path = MediaStore.Images.Media.insertImage(getContentResolver(), bitmap, "Title", null);

                                    Intent shareIntent3 = new Intent(Intent.ACTION_SEND);
                                    shareIntent3.setType("image/png");
                                    Uri mUri = Uri.parse(path);

                                    shareIntent3.putExtra(Intent.EXTRA_STREAM, mUri);

                                    boolean b = false;
                                    PackageManager manager = getPackageManager();
                                    List<ResolveInfo> list = manager.queryIntentActivities(shareIntent3, 0);

                                    //check is there any package contain this string as the package name?
                                    for(ResolveInfo info:list){
                                        if(info.activityInfo.packageName.toLowerCase().startsWith("com.twitter.android")){
                                            shareIntent3.setPackage(info.activityInfo.packageName);
                                            b = true;
                                            break;
                                        }
                                    }
                                    if(b == false){
                                        displayToast(getText(R.string.twitternoi).toString());
                                    }else{
                                        startActivity(shareIntent3);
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

                break;

            // Same flow again, with its own package prefix and the facenotins toast when no app
            // matches.
            case R.id.imageViewFace://facebookta paylas
                if (ContextCompat.checkSelfPermission(MainActivity.this,
                        Manifest.permission.WRITE_EXTERNAL_STORAGE)
                        != PackageManager.PERMISSION_GRANTED) {
                    ActivityCompat.requestPermissions(MainActivity.this,
                            new String[]{Manifest.permission.WRITE_EXTERNAL_STORAGE}, MY_PERMISSIONS_REQUEST_PICK);
                } else{
                    mdPick = new MaterialDialog.Builder(MainActivity.this)
                            .content(getText(R.string.lutfenbekleyin).toString())
                            .widgetColorRes(R.color.colorPrimaryDark)
                            .progress(true, 0)
                            .show();
                    Picasso.with(MainActivity.this)
                            .load("https://www.backend.example/telriza/telrizaPhotosWallpaper/"+dataArray.get(position).getHangisiir()+"/"+dataArray.get(position).getHangisiir()+".jpg")
                            .into(new Target() {
                                @Override
                                public void onBitmapLoaded(Bitmap bitmap, Picasso.LoadedFrom from) {
                                    mdPick.dismiss();
                                    ByteArrayOutputStream bytes = new ByteArrayOutputStream();
                                    bitmap.compress(Bitmap.CompressFormat.JPEG, 100, bytes);
                                    String path = MediaStore.Images.Media.insertImage(getContentResolver(), bitmap, "Title", null);

                                    Intent shareIntent3 = new Intent(Intent.ACTION_SEND);
                                    shareIntent3.setType("image/png");
                                    Uri mUri = Uri.parse(path);

                                    shareIntent3.putExtra(Intent.EXTRA_STREAM, mUri);

                                    boolean b = false;
                                    PackageManager manager = getPackageManager();
                                    List<ResolveInfo> list = manager.queryIntentActivities(shareIntent3, 0);

                                    //check is there any package contain this string as the package name?
                                    for(ResolveInfo info:list){
                                        if(info.activityInfo.packageName.toLowerCase().startsWith("com.facebook.katana")){
                                            shareIntent3.setPackage(info.activityInfo.packageName);
                                            b = true;
                                            break;
                                        }
                                    }
                                    if(b == false){
                                        displayToast(getText(R.string.facenotins).toString());
                                    }else{
                                        startActivity(shareIntent3);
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

                break;

            // Opens a share dialog for the tapped row once storage permission is held. The text
            // option builds plain text from the title, a blank line, the poem, a blank line, then
            // the author label with the name and a fixed trailing line. The three icons pass
            // title, poem and author to shareFace, shareinstagram and shareTwitter.
            case R.id.imageViewShare://paylas menusu

                if (ContextCompat.checkSelfPermission(MainActivity.this,
                        Manifest.permission.WRITE_EXTERNAL_STORAGE)
                        != PackageManager.PERMISSION_GRANTED) {
                    ActivityCompat.requestPermissions(MainActivity.this,
                            new String[]{Manifest.permission.WRITE_EXTERNAL_STORAGE}, MY_PERMISSIONS_REQUEST_PICK);
                } else{
                    AlertDialog.Builder builder = new AlertDialog.Builder(MainActivity.this);
                    LayoutInflater inflater = (LayoutInflater) getSystemService(LAYOUT_INFLATER_SERVICE);
                    View convertView = inflater.inflate(R.layout.share_new, null);
                    TextView foto=convertView.findViewById(R.id.textView29);
                    foto.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            //metin olarak paylas
                            String baslik = dataArray.get(position).getBaslik();
                            String siir = dataArray.get(position).getSiir();
                            String kisiisim = dataArray.get(position).getKisiisim();
                            Intent sharingIntent = new Intent();
                            sharingIntent.setAction(Intent.ACTION_SEND);
                            sharingIntent.setType("text/plain");
                            sharingIntent.putExtra(Intent.EXTRA_SUBJECT, "Subject");
                            sharingIntent.putExtra(Intent.EXTRA_TEXT, baslik + "\n\n" +
                                    siir +
                                    "\n\n" + getText(R.string.sair).toString() + ": " + kisiisim + "\nhttps://play.google.com/store/apps/details?id=com.telriza.telriza.telriza&hl=tr");
                            // createChooser always shows the system picker, even when the user has
                            // a default app for text.
                            MainActivity.this.startActivity(Intent.createChooser(sharingIntent, "Share"));
                        }
                    });
                    ImageView facebook=convertView.findViewById(R.id.imageView93);
                    facebook.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            String baslik = dataArray.get(position).getBaslik();
                            String siir = dataArray.get(position).getSiir();
                            String kisiisim = dataArray.get(position).getKisiisim();
                            shareFace(baslik,siir,kisiisim);
                        }
                    });
                    ImageView instagram=convertView.findViewById(R.id.imageView94);
                    instagram.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            String baslik = dataArray.get(position).getBaslik();
                            String siir = dataArray.get(position).getSiir();
                            String kisiisim = dataArray.get(position).getKisiisim();
                            shareinstagram(baslik,siir,kisiisim);
                        }
                    });
                    ImageView tweet=convertView.findViewById(R.id.imageView95);
                    tweet.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            String baslik = dataArray.get(position).getBaslik();
                            String siir = dataArray.get(position).getSiir();
                            String kisiisim = dataArray.get(position).getKisiisim();
                            shareTwitter(baslik,siir,kisiisim);
                        }
                    });
                    builder.setView(convertView);
                    AlertDialog alert = builder.create();
                    // This dialog is not recoloured for night mode, unlike the other dialogs in
                    // this class.
                    alert.show();
                }
                break;

            // Opens DiscoverSiirler for the row's getTip value, records "main" as the origin and
            // finishes the feed.
            case R.id.textView4://siir turune git

                if (isGuest.equals("1")) {
                    displayToastKisa(getText(R.string.notify_user_sign_in).toString());
                } else {
                    SharedPreferences.Editor editor = getSharedPreferences("sharedNeredenGeldik", MODE_PRIVATE).edit();
                    editor.putString("nereden", "main");
                    editor.commit();
                    Intent intent = new Intent(MainActivity.this, DiscoverSiirler.class);
                    intent.putExtra("siirtip", dataArray.get(position).getTip());
                    startActivity(intent);
                    finish();
                }
                break;

            // Passes the tapped view and the row's getTuy value to tuyGoster. Unlike
            // most cases, there is no guest check.
            case R.id.imageView14://tuy
                tuyGoster(view, dataArray.get(position).getTuy());
                break;

            // The three-dot menu. When korumaicinTelriza equals one of three fixed names, the popup
            // comes from showPopupMenuDelete. Everyone else gets showPopupMenu from SDK 20 on, or
            // below 20 a dialog whose positive button reports the poem.
            case R.id.imageView40://3 nokta menusu
                if (isGuest.equals("1")) {
                    displayToastKisa(getText(R.string.notify_user_sign_in).toString());
                } else {
                    // Saved in a field because the report button runs after this method has
                    // returned.
                    posForPaylas = position;
                    if (korumaicinTelriza.equals("telriza") || korumaicinTelriza.equals("editor_one") || korumaicinTelriza.equals("editor_two")) {
                        showPopupMenuDelete(view);
                    } else {
                        // Below SDK 20 a framework android.app.AlertDialog is used instead of the
                        // AppCompat one used elsewhere in this class.
                        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.KITKAT_WATCH) {
                            android.app.AlertDialog.Builder builder = new android.app.AlertDialog.Builder(MainActivity.this);
                            LayoutInflater inflater = (LayoutInflater) getSystemService(LAYOUT_INFLATER_SERVICE);
                            View convertView = inflater.inflate(R.layout.alert_three_dot, null);

                            builder.setNegativeButton(getText(R.string.iptal).toString(), new DialogInterface.OnClickListener() {
                                public void onClick(DialogInterface dialog, int id) {

                                }
                            });
                            builder.setPositiveButton(getText(R.string.sikayet).toString(), new DialogInterface.OnClickListener() {
                                public void onClick(DialogInterface dialog, int id) {
                                    //sikayet edilen siirin idsi
                                    Connected();
                                    if (isConnected) {
                                        // The poem id is read when the report is confirmed. The
                                        // confirmation toast appears before the request is even
                                        // queued, and the response is ignored.
                                        sikayetKarsi = dataArray.get(posForPaylas).getHangisiir();
                                        displayToast(getText(R.string.sikayetkayit).toString());
                                        StringRequest stringRequest = new StringRequest(Request.Method.POST, "https://www.backend.example/telriza/sikayetetG.php",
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
                                                params.put("kisi_id", kisiid);
                                                params.put("karsi_taraf", sikayetKarsi);
                                                params.put("token", usertoken);
                                                return params;
                                            }
                                        };
                                        stringRequest.setRetryPolicy(new DefaultRetryPolicy(0, 1, 1));
                                        MySingleton.getmInstance(MainActivity.this).addToRequestque(stringRequest);
                                    } else {
                                        displayToast(getText(R.string.noi).toString());
                                    }
                                }
                            });
                            builder.setView(convertView);
                            android.app.AlertDialog alert = builder.create();
                            alert.show();
                            if(alert.getWindow()!=null) {
                                if (nightMode.equals("1")) {
                                    TypedValue typedValue3 = new TypedValue();
                                    Resources.Theme theme3 = getTheme();
                                    theme3.resolveAttribute(R.attr.alertbackground, typedValue3, true);
                                    colorFromTheme = typedValue3.data;
                                    alert.getWindow().setBackgroundDrawable(new ColorDrawable(colorFromTheme));
                                    Button pbuton = alert.getButton(AlertDialog.BUTTON_POSITIVE);
                                    Button nbuton = alert.getButton(AlertDialog.BUTTON_NEGATIVE);
                                    Button ebuton = alert.getButton(AlertDialog.BUTTON_NEUTRAL);
                                    if (Build.VERSION.SDK_INT<Build.VERSION_CODES.KITKAT_WATCH) {
                                        pbuton.setTextColor(Color.parseColor("#000000"));
                                        nbuton.setTextColor(Color.parseColor("#000000"));
                                        ebuton.setTextColor(Color.parseColor("#000000"));
                                    }else{
                                        pbuton.setTextColor(Color.parseColor("#ffffff"));
                                        nbuton.setTextColor(Color.parseColor("#ffffff"));
                                        ebuton.setTextColor(Color.parseColor("#ffffff"));
                                    }
                                }
                            }
                        } else {
                            // From SDK 20 on the popup menu replaces the dialog; it is anchored to
                            // the tapped view.
                            showPopupMenu(view);
                        }
                    }
                }
                break;

            // Toggles the favourite mark: "0" becomes "1", and any other value becomes "0". Both
            // directions call the same sender (sendFavoriSoz for Siirsoz "1" rows, sendFavori
            // otherwise), so the direction is not passed from here. The row is updated locally
            // right after the call.
            case R.id.imageView69://favori
                if (isGuest.equals("1")) {
                    displayToastKisa(getText(R.string.notify_user_sign_in).toString());
                } else {
                    // Set before the sender is called, since sendFavori and sendFavoriSoz take no
                    // arguments.
                    sendBegeniHangiKayit = dataArray.get(position).getHangisiir();
                    posForBegeni = position;
                    karsitarafidfortoplambegeniartir = dataArray.get(position).getkisifoto();
                    if (dataArray.get(position).getFavori().equals("0")) {
                        if (dataArray.get(position).getSiirsoz().equals("1")) {
                            sendFavoriSoz();
                        } else {
                            sendFavori();
                        }
                        prepare_data = new KayitlarDataY();
                        prepare_data.setSiiryolu(dataArray.get(position).getSiirYolu());
                        prepare_data.setTip(dataArray.get(position).getTip());
                        prepare_data.setBaslik(dataArray.get(position).getBaslik());
                        prepare_data.setKisiisim(dataArray.get(position).getKisiisim());
                        prepare_data.setSiir(dataArray.get(position).getSiir());
                        prepare_data.setOkuma(dataArray.get(position).getOkuma());
                        prepare_data.setYorum(dataArray.get(position).getYorum());
                        prepare_data.setKalp(dataArray.get(position).getKalp());
                        prepare_data.setkisifoto(dataArray.get(position).getkisifoto());
                        prepare_data.setHangisiir(dataArray.get(position).getHangisiir());
                        prepare_data.setBaslikgravity(dataArray.get(position).getBaslikgravity());
                        prepare_data.setSiirgravity(dataArray.get(position).getSiirgravity());
                        prepare_data.setSaat(dataArray.get(position).getSaat());
                        prepare_data.setTuy(dataArray.get(position).getTuy());
                        prepare_data.setBegendimMi(dataArray.get(position).getBegendimMi());
                        // These fields are read through posForBegeni, which was set to position
                        // just above, so they come from the same row.
                        prepare_data.setGorulduMu(dataArray.get(posForBegeni).getGorulduMu());
                        prepare_data.setFont(dataArray.get(posForBegeni).getFont());
                        prepare_data.setRenk(dataArray.get(posForBegeni).getRenk());
                        prepare_data.setOnecikma(dataArray.get(posForBegeni).getOnecikma());
                        prepare_data.setFavori("1");
                        prepare_data.setHediyeaktifmi(dataArray.get(posForBegeni).getHediyeaktifmi());
                        prepare_data.setHediyeid(dataArray.get(posForBegeni).getHediyeid());
                        prepare_data.setDinliyorMu(dataArray.get(posForBegeni).getDinliyorMu());
                        prepare_data.setDinleme(dataArray.get(posForBegeni).getDinleme());//degismiyor
                        prepare_data.setKayitYolu(dataArray.get(posForBegeni).getKayitYolu());
                        prepare_data.setDinledimi(dataArray.get(posForBegeni).getDinledimi());
                        prepare_data.setPremium(dataArray.get(posForBegeni).getPremium());
                        prepare_data.setFirstLabel(dataArray.get(posForBegeni).getFirstLabel());
                        prepare_data.setSecondLabel(dataArray.get(posForBegeni).getSecondLabel());
                        prepare_data.setThirdLabel(dataArray.get(posForBegeni).getThirdLabel());
                        //yarisma icin
                        prepare_data.setPstar(dataArray.get(posForBegeni).getPstar());
                        prepare_data.setIsStared(dataArray.get(posForBegeni).getIsStared());
                        prepare_data.setYarismaid(dataArray.get(posForBegeni).getYarismaid());
                        prepare_data.setIsyarismasiir(dataArray.get(posForBegeni).getIsyarismasiir());
                        prepare_data.setHikayeCheck(dataArray.get(posForBegeni).getHikayeCheck());
                        prepare_data.setHikayeGorulduMu(dataArray.get(posForBegeni).getHikayeGorulduMu());
                        prepare_data.setVideoCheck(dataArray.get(posForBegeni).getVideoCheck());
                        prepare_data.setVideoizleniyorMu(dataArray.get(posForBegeni).getVideoizleniyorMu());
                        prepare_data.setWallpaper(dataArray.get(posForBegeni).getWallpaper());
                        prepare_data.setTakipdurum(dataArray.get(posForBegeni).getTakipdurum());
                        //yarisma kismi
                        prepare_data.setLabeluser(dataArray.get(posForBegeni).getLabeluser());
                        prepare_data.setLabeluserid(dataArray.get(posForBegeni).getLabeluserid());
                        prepare_data.setIsimnickiki(dataArray.get(posForBegeni).getIsimnickiki());
                        prepare_data.setRepoemid(dataArray.get(posForBegeni).getRepoemid());
                        prepare_data.setRepoemstate(dataArray.get(posForBegeni).getRepoemstate());
                        prepare_data.setRepoemsayi(dataArray.get(posForBegeni).getRepoemsayi());
                        prepare_data.setSuperLikeCount(dataArray.get(posForBegeni).getSuperLikeCount());
                        prepare_data.setIsSuperLike(dataArray.get(posForBegeni).getIsSuperLike());
                        prepare_data.setFeelState(dataArray.get(posForBegeni).getFeelState());
                        prepare_data.setSiirsoz(dataArray.get(posForBegeni).getSiirsoz());
                        prepare_data.setDestekci(dataArray.get(posForBegeni).getDestekci());

                        // The row with the new favourite mark replaces the old one before the
                        // redraw.
                        dataArray.set(position, prepare_data);

                        adapter.notifyDataSetChanged();
                    } else {
                        // The same sender as in the adding branch, chosen by Siirsoz in the same
                        // way.
                        if (dataArray.get(position).getSiirsoz().equals("1")) {
                            sendFavoriSoz();
                        } else {
                            sendFavori();
                        }
                        prepare_data = new KayitlarDataY();
                        prepare_data.setSiiryolu(dataArray.get(position).getSiirYolu());
                        prepare_data.setTip(dataArray.get(position).getTip());
                        prepare_data.setBaslik(dataArray.get(position).getBaslik());
                        prepare_data.setKisiisim(dataArray.get(position).getKisiisim());
                        prepare_data.setSiir(dataArray.get(position).getSiir());
                        prepare_data.setOkuma(dataArray.get(position).getOkuma());
                        prepare_data.setYorum(dataArray.get(position).getYorum());
                        prepare_data.setKalp(dataArray.get(position).getKalp());
                        prepare_data.setkisifoto(dataArray.get(position).getkisifoto());
                        prepare_data.setHangisiir(dataArray.get(position).getHangisiir());
                        prepare_data.setBaslikgravity(dataArray.get(position).getBaslikgravity());
                        prepare_data.setSiirgravity(dataArray.get(position).getSiirgravity());
                        prepare_data.setSaat(dataArray.get(position).getSaat());
                        prepare_data.setTuy(dataArray.get(position).getTuy());
                        prepare_data.setBegendimMi(dataArray.get(position).getBegendimMi());
                        prepare_data.setGorulduMu(dataArray.get(posForBegeni).getGorulduMu());
                        prepare_data.setFont(dataArray.get(posForBegeni).getFont());
                        prepare_data.setRenk(dataArray.get(posForBegeni).getRenk());
                        prepare_data.setOnecikma(dataArray.get(posForBegeni).getOnecikma());
                        prepare_data.setFavori("0");
                        prepare_data.setHediyeaktifmi(dataArray.get(posForBegeni).getHediyeaktifmi());
                        prepare_data.setHediyeid(dataArray.get(posForBegeni).getHediyeid());
                        prepare_data.setDinliyorMu(dataArray.get(posForBegeni).getDinliyorMu());
                        prepare_data.setDinleme(dataArray.get(posForBegeni).getDinleme());//degismiyor
                        prepare_data.setKayitYolu(dataArray.get(posForBegeni).getKayitYolu());
                        prepare_data.setDinledimi(dataArray.get(posForBegeni).getDinledimi());
                        prepare_data.setPremium(dataArray.get(posForBegeni).getPremium());
                        prepare_data.setFirstLabel(dataArray.get(posForBegeni).getFirstLabel());
                        prepare_data.setSecondLabel(dataArray.get(posForBegeni).getSecondLabel());
                        prepare_data.setThirdLabel(dataArray.get(posForBegeni).getThirdLabel());
                        //yarisma icin
                        prepare_data.setPstar(dataArray.get(posForBegeni).getPstar());
                        prepare_data.setIsStared(dataArray.get(posForBegeni).getIsStared());
                        prepare_data.setYarismaid(dataArray.get(posForBegeni).getYarismaid());
                        prepare_data.setIsyarismasiir(dataArray.get(posForBegeni).getIsyarismasiir());
                        prepare_data.setHikayeCheck(dataArray.get(posForBegeni).getHikayeCheck());
                        prepare_data.setHikayeGorulduMu(dataArray.get(posForBegeni).getHikayeGorulduMu());
                        prepare_data.setVideoCheck(dataArray.get(posForBegeni).getVideoCheck());
                        prepare_data.setVideoizleniyorMu(dataArray.get(posForBegeni).getVideoizleniyorMu());
                        prepare_data.setWallpaper(dataArray.get(posForBegeni).getWallpaper());
                        prepare_data.setTakipdurum(dataArray.get(posForBegeni).getTakipdurum());
                        //yarisma kismi
                        prepare_data.setLabeluser(dataArray.get(posForBegeni).getLabeluser());
                        prepare_data.setLabeluserid(dataArray.get(posForBegeni).getLabeluserid());
                        prepare_data.setIsimnickiki(dataArray.get(posForBegeni).getIsimnickiki());
                        prepare_data.setRepoemid(dataArray.get(posForBegeni).getRepoemid());
                        prepare_data.setRepoemstate(dataArray.get(posForBegeni).getRepoemstate());
                        prepare_data.setRepoemsayi(dataArray.get(posForBegeni).getRepoemsayi());
                        prepare_data.setSuperLikeCount(dataArray.get(posForBegeni).getSuperLikeCount());
                        prepare_data.setIsSuperLike(dataArray.get(posForBegeni).getIsSuperLike());
                        prepare_data.setFeelState(dataArray.get(posForBegeni).getFeelState());
                        prepare_data.setSiirsoz(dataArray.get(posForBegeni).getSiirsoz());
                        prepare_data.setDestekci(dataArray.get(posForBegeni).getDestekci());

                        dataArray.set(position, prepare_data);
                        adapter.notifyDataSetChanged();
                    }
                }
                break;

            // Starts loading a rewarded video for a super like, behind a progress dialog. The ad
            // instance is fetched and this activity set as its listener before
            // loadRewardedVideoAdSuperLike() is called. The row's id, index and owner are stored
            // right after, and the listener methods of this class run later.
            case R.id.imageViewSuperLike://super like icin reklam

                if (isGuest.equals("1")) {
                    displayToastKisa(getText(R.string.notify_user_sign_in).toString());
                } else {
                    mdPick = new MaterialDialog.Builder(MainActivity.this)
                            .content(getText(R.string.lutfenbekleyin).toString())
                            .widgetColorRes(R.color.colorPrimaryDark)
                            .progress(true, 0)
                            .show();

                    // Fetched on every tap. Setting the listener again each time keeps this
                    // activity as the receiver of the ad events.
                    mRewardedVideoAd = MobileAds.getRewardedVideoAdInstance(MainActivity.this);
                    mRewardedVideoAd.setRewardedVideoAdListener(MainActivity.this);
                    loadRewardedVideoAdSuperLike();

                    sendBegeniHangiKayit = dataArray.get(position).getHangisiir();
                    posForBegeni = position;
                    karsitarafidfortoplambegeniartir = dataArray.get(position).getkisifoto();
                }

                break;

            // Toggles the like on the row. The request depends on the kind of row: sendBegeniSoz
            // for Siirsoz "1", sendBegeniRepoem with the reposter's id for Repoemstate "2",
            // sendBegeni otherwise. The request is sent before the local count changes.
            case R.id.imageView12://begeni
                if (isGuest.equals("1")) {
                    displayToastKisa(getText(R.string.notify_user_sign_in).toString());
                } else {
                    sendBegeniHangiKayit = dataArray.get(position).getHangisiir();
                    posForBegeni = position;
                    karsitarafidfortoplambegeniartir = dataArray.get(position).getkisifoto();
                    if (dataArray.get(position).getBegendimMi().equals("0")) {
                        // Siirsoz "1" is tested first, so a row that also has Repoemstate "2" goes
                        // to sendBegeniSoz.
                        if (dataArray.get(position).getSiirsoz().equals("1")) {
                            sendBegeniSoz();
                        } else if (dataArray.get(position).getRepoemstate().equals("2")) {
                            sendBegeniRepoem(dataArray.get(position).getRepoemid());
                        } else {
                            sendBegeni();
                        }
                        prepare_data = new KayitlarDataY();
                        prepare_data.setSiiryolu(dataArray.get(position).getSiirYolu());
                        prepare_data.setTip(dataArray.get(position).getTip());
                        prepare_data.setBaslik(dataArray.get(position).getBaslik());
                        prepare_data.setKisiisim(dataArray.get(position).getKisiisim());
                        prepare_data.setSiir(dataArray.get(position).getSiir());
                        // Like added: Kalp must hold a decimal integer string. For example "5"
                        // becomes "6", and BegendimMi becomes "1".
                        int yeniKalp = Integer.parseInt(dataArray.get(position).getKalp()) + 1;
                        yeniSayi = yeniKalp + "";
                        prepare_data.setOkuma(dataArray.get(position).getOkuma());
                        prepare_data.setYorum(dataArray.get(position).getYorum());
                        prepare_data.setKalp(yeniSayi);
                        prepare_data.setkisifoto(dataArray.get(position).getkisifoto());
                        prepare_data.setHangisiir(dataArray.get(position).getHangisiir());
                        prepare_data.setBaslikgravity(dataArray.get(position).getBaslikgravity());
                        prepare_data.setSiirgravity(dataArray.get(position).getSiirgravity());
                        prepare_data.setSaat(dataArray.get(position).getSaat());
                        prepare_data.setTuy(dataArray.get(position).getTuy());
                        prepare_data.setBegendimMi("1");
                        prepare_data.setGorulduMu(dataArray.get(posForBegeni).getGorulduMu());
                        prepare_data.setFont(dataArray.get(posForBegeni).getFont());
                        prepare_data.setRenk(dataArray.get(posForBegeni).getRenk());
                        prepare_data.setOnecikma(dataArray.get(posForBegeni).getOnecikma());
                        prepare_data.setFavori(dataArray.get(posForBegeni).getFavori());
                        prepare_data.setHediyeaktifmi(dataArray.get(posForBegeni).getHediyeaktifmi());
                        prepare_data.setHediyeid(dataArray.get(posForBegeni).getHediyeid());
                        prepare_data.setDinliyorMu(dataArray.get(posForBegeni).getDinliyorMu());
                        prepare_data.setDinleme(dataArray.get(posForBegeni).getDinleme());
                        prepare_data.setKayitYolu(dataArray.get(posForBegeni).getKayitYolu());
                        prepare_data.setDinledimi(dataArray.get(posForBegeni).getDinledimi());
                        prepare_data.setPremium(dataArray.get(posForBegeni).getPremium());
                        prepare_data.setFirstLabel(dataArray.get(posForBegeni).getFirstLabel());
                        prepare_data.setSecondLabel(dataArray.get(posForBegeni).getSecondLabel());
                        prepare_data.setThirdLabel(dataArray.get(posForBegeni).getThirdLabel());
                        prepare_data.setPstar(dataArray.get(posForBegeni).getPstar());
                        prepare_data.setIsStared(dataArray.get(posForBegeni).getIsStared());
                        prepare_data.setYarismaid(dataArray.get(posForBegeni).getYarismaid());
                        prepare_data.setIsyarismasiir(dataArray.get(posForBegeni).getIsyarismasiir());
                        prepare_data.setHikayeCheck(dataArray.get(posForBegeni).getHikayeCheck());
                        prepare_data.setHikayeGorulduMu(dataArray.get(posForBegeni).getHikayeGorulduMu());
                        prepare_data.setVideoCheck(dataArray.get(posForBegeni).getVideoCheck());
                        prepare_data.setVideoizleniyorMu(dataArray.get(posForBegeni).getVideoizleniyorMu());
                        prepare_data.setWallpaper(dataArray.get(posForBegeni).getWallpaper());
                        prepare_data.setTakipdurum(dataArray.get(posForBegeni).getTakipdurum());
                        prepare_data.setLabeluser(dataArray.get(posForBegeni).getLabeluser());
                        prepare_data.setLabeluserid(dataArray.get(posForBegeni).getLabeluserid());
                        prepare_data.setIsimnickiki(dataArray.get(posForBegeni).getIsimnickiki());
                        prepare_data.setRepoemid(dataArray.get(posForBegeni).getRepoemid());
                        prepare_data.setRepoemstate(dataArray.get(posForBegeni).getRepoemstate());
                        prepare_data.setRepoemsayi(dataArray.get(posForBegeni).getRepoemsayi());
                        prepare_data.setSuperLikeCount(dataArray.get(posForBegeni).getSuperLikeCount());
                        prepare_data.setIsSuperLike(dataArray.get(posForBegeni).getIsSuperLike());
                        prepare_data.setFeelState(dataArray.get(posForBegeni).getFeelState());
                        prepare_data.setSiirsoz(dataArray.get(posForBegeni).getSiirsoz());
                        prepare_data.setDestekci(dataArray.get(posForBegeni).getDestekci());
                        // The liked copy replaces the row, so the heart count and the liked state
                        // redraw together.
                        dataArray.set(position, prepare_data);
                        adapter.notifyDataSetChanged();
                    } else {
                        // Removing a like uses the same sender choice as adding one; the direction
                        // is not passed from here.
                        if (dataArray.get(position).getSiirsoz().equals("1")) {
                            sendBegeniSoz();
                        } else if (dataArray.get(position).getRepoemstate().equals("2")) {
                            sendBegeniRepoem(dataArray.get(position).getRepoemid());
                        } else {
                            sendBegeni();
                        }
                        prepare_data = new KayitlarDataY();
                        prepare_data.setSiiryolu(dataArray.get(position).getSiirYolu());
                        prepare_data.setTip(dataArray.get(position).getTip());
                        prepare_data.setBaslik(dataArray.get(position).getBaslik());
                        prepare_data.setKisiisim(dataArray.get(position).getKisiisim());
                        prepare_data.setSiir(dataArray.get(position).getSiir());
                        // Like removed: the count never goes below zero. "5" becomes "4", and "0"
                        // stays "0".
                        int eskiKalp = Integer.parseInt(dataArray.get(position).getKalp());
                        if (eskiKalp == 0) {
                            yeniSayi = "" + eskiKalp;
                        } else {
                            yeniSayi = "" + (eskiKalp - 1);
                        }
                        prepare_data.setOkuma(dataArray.get(position).getOkuma());
                        prepare_data.setYorum(dataArray.get(position).getYorum());
                        prepare_data.setKalp(yeniSayi);
                        prepare_data.setkisifoto(dataArray.get(position).getkisifoto());
                        prepare_data.setHangisiir(dataArray.get(position).getHangisiir());
                        prepare_data.setBaslikgravity(dataArray.get(position).getBaslikgravity());
                        prepare_data.setSiirgravity(dataArray.get(position).getSiirgravity());
                        prepare_data.setSaat(dataArray.get(position).getSaat());
                        prepare_data.setTuy(dataArray.get(position).getTuy());
                        prepare_data.setBegendimMi("0");
                        prepare_data.setGorulduMu(dataArray.get(posForBegeni).getGorulduMu());
                        prepare_data.setFavori(dataArray.get(posForBegeni).getFavori());
                        prepare_data.setFont(dataArray.get(posForBegeni).getFont());
                        prepare_data.setRenk(dataArray.get(posForBegeni).getRenk());
                        prepare_data.setOnecikma(dataArray.get(posForBegeni).getOnecikma());
                        prepare_data.setHediyeaktifmi(dataArray.get(posForBegeni).getHediyeaktifmi());
                        prepare_data.setHediyeid(dataArray.get(posForBegeni).getHediyeid());
                        prepare_data.setDinliyorMu(dataArray.get(posForBegeni).getDinliyorMu());
                        prepare_data.setDinleme(dataArray.get(posForBegeni).getDinleme());
                        prepare_data.setKayitYolu(dataArray.get(posForBegeni).getKayitYolu());
                        prepare_data.setDinledimi(dataArray.get(posForBegeni).getDinledimi());
                        prepare_data.setPremium(dataArray.get(posForBegeni).getPremium());
                        prepare_data.setFirstLabel(dataArray.get(posForBegeni).getFirstLabel());
                        prepare_data.setSecondLabel(dataArray.get(posForBegeni).getSecondLabel());
                        prepare_data.setThirdLabel(dataArray.get(posForBegeni).getThirdLabel());
                        prepare_data.setPstar(dataArray.get(posForBegeni).getPstar());
                        prepare_data.setIsStared(dataArray.get(posForBegeni).getIsStared());
                        prepare_data.setYarismaid(dataArray.get(posForBegeni).getYarismaid());
                        prepare_data.setIsyarismasiir(dataArray.get(posForBegeni).getIsyarismasiir());
                        prepare_data.setHikayeCheck(dataArray.get(posForBegeni).getHikayeCheck());
                        prepare_data.setHikayeGorulduMu(dataArray.get(posForBegeni).getHikayeGorulduMu());
                        prepare_data.setVideoCheck(dataArray.get(posForBegeni).getVideoCheck());
                        prepare_data.setVideoizleniyorMu(dataArray.get(posForBegeni).getVideoizleniyorMu());
                        prepare_data.setWallpaper(dataArray.get(posForBegeni).getWallpaper());
                        prepare_data.setTakipdurum(dataArray.get(posForBegeni).getTakipdurum());
                        prepare_data.setLabeluser(dataArray.get(posForBegeni).getLabeluser());
                        prepare_data.setLabeluserid(dataArray.get(posForBegeni).getLabeluserid());
                        prepare_data.setIsimnickiki(dataArray.get(posForBegeni).getIsimnickiki());
                        prepare_data.setRepoemid(dataArray.get(posForBegeni).getRepoemid());
                        prepare_data.setRepoemstate(dataArray.get(posForBegeni).getRepoemstate());
                        prepare_data.setRepoemsayi(dataArray.get(posForBegeni).getRepoemsayi());
                        prepare_data.setSuperLikeCount(dataArray.get(posForBegeni).getSuperLikeCount());
                        prepare_data.setIsSuperLike(dataArray.get(posForBegeni).getIsSuperLike());
                        prepare_data.setFeelState(dataArray.get(posForBegeni).getFeelState());
                        prepare_data.setSiirsoz(dataArray.get(posForBegeni).getSiirsoz());
                        prepare_data.setDestekci(dataArray.get(posForBegeni).getDestekci());
                        // The unliked copy replaces the row before the redraw.
                        dataArray.set(position, prepare_data);
                        adapter.notifyDataSetChanged();
                    }
                }
                break;

            case R.id.textOynat://siire dokunma: tek tiklamada siir okuma, ikincisinde begeni
                // An id of 0 opens the poem full screen. Any other id takes the like path, which
                // requires a signed-in user; guests get a toast only on that path.
                if (id == 0L) {
                    // A video still marked playing is set to "durdur" first, and posForVideoStop
                    // goes back to 500, so the reading fragment never opens over a playing row.
                    // The row rewritten is the one at posForVideoStop, not the tapped one.
                    if(posForVideoStop!=500) {
                        preventDublicateVideoPlay = "0";
                        prepare_data = new KayitlarDataY();
                        prepare_data.setSiiryolu(dataArray.get(posForVideoStop).getSiirYolu());
                        prepare_data.setTip(dataArray.get(posForVideoStop).getTip());
                        prepare_data.setBaslik(dataArray.get(posForVideoStop).getBaslik());
                        prepare_data.setKisiisim(dataArray.get(posForVideoStop).getKisiisim());
                        prepare_data.setSiir(dataArray.get(posForVideoStop).getSiir());
                        prepare_data.setOkuma(dataArray.get(posForVideoStop).getOkuma());
                        prepare_data.setYorum(dataArray.get(posForVideoStop).getYorum());
                        prepare_data.setKalp(dataArray.get(posForVideoStop).getKalp());
                        prepare_data.setkisifoto(dataArray.get(posForVideoStop).getkisifoto());
                        prepare_data.setHangisiir(dataArray.get(posForVideoStop).getHangisiir());
                        prepare_data.setBaslikgravity(dataArray.get(posForVideoStop).getBaslikgravity());
                        prepare_data.setSiirgravity(dataArray.get(posForVideoStop).getSiirgravity());
                        prepare_data.setSaat(dataArray.get(posForVideoStop).getSaat());
                        prepare_data.setTuy(dataArray.get(posForVideoStop).getTuy());
                        prepare_data.setBegendimMi(dataArray.get(posForVideoStop).getBegendimMi());
                        prepare_data.setGorulduMu(dataArray.get(posForVideoStop).getGorulduMu());
                        prepare_data.setFont(dataArray.get(posForVideoStop).getFont());
                        prepare_data.setRenk(dataArray.get(posForVideoStop).getRenk());
                        prepare_data.setOnecikma(dataArray.get(posForVideoStop).getOnecikma());
                        prepare_data.setFavori(dataArray.get(posForVideoStop).getFavori());
                        prepare_data.setHediyeaktifmi(dataArray.get(posForVideoStop).getHediyeaktifmi());
                        prepare_data.setHediyeid(dataArray.get(posForVideoStop).getHediyeid());
                        prepare_data.setDinliyorMu(dataArray.get(posForVideoStop).getDinliyorMu());
                        prepare_data.setDinledimi(dataArray.get(posForVideoStop).getDinledimi());
                        prepare_data.setPremium(dataArray.get(posForVideoStop).getPremium());
                        prepare_data.setFirstLabel(dataArray.get(posForVideoStop).getFirstLabel());
                        prepare_data.setSecondLabel(dataArray.get(posForVideoStop).getSecondLabel());
                        prepare_data.setThirdLabel(dataArray.get(posForVideoStop).getThirdLabel());
                        //yarisma icin
                        prepare_data.setPstar(dataArray.get(posForVideoStop).getPstar());
                        prepare_data.setIsStared(dataArray.get(posForVideoStop).getIsStared());
                        prepare_data.setYarismaid(dataArray.get(posForVideoStop).getYarismaid());
                        prepare_data.setIsyarismasiir(dataArray.get(posForVideoStop).getIsyarismasiir());
                        prepare_data.setHikayeCheck(dataArray.get(posForVideoStop).getHikayeCheck());
                        prepare_data.setHikayeGorulduMu(dataArray.get(posForVideoStop).getHikayeGorulduMu());
                        prepare_data.setVideoCheck(dataArray.get(posForVideoStop).getVideoCheck());
                        prepare_data.setVideoizleniyorMu("durdur");
                        prepare_data.setWallpaper(dataArray.get(posForVideoStop).getWallpaper());
                        //takip için
                        prepare_data.setTakipdurum(dataArray.get(posForVideoStop).getTakipdurum());
                        prepare_data.setDinleme(dataArray.get(posForVideoStop).getDinleme());
                        prepare_data.setDinledimi(dataArray.get(posForVideoStop).getDinledimi());
                        prepare_data.setKayitYolu(dataArray.get(posForVideoStop).getKayitYolu());
                        //yarisma
                        prepare_data.setLabeluser(dataArray.get(posForVideoStop).getLabeluser());
                        prepare_data.setLabeluserid(dataArray.get(posForVideoStop).getLabeluserid());
                        prepare_data.setIsimnickiki(dataArray.get(posForVideoStop).getIsimnickiki());
                        prepare_data.setRepoemid(dataArray.get(posForVideoStop).getRepoemid());
                        prepare_data.setRepoemstate(dataArray.get(posForVideoStop).getRepoemstate());
                        prepare_data.setRepoemsayi(dataArray.get(posForVideoStop).getRepoemsayi());
                        prepare_data.setSuperLikeCount(dataArray.get(posForVideoStop).getSuperLikeCount());
                        prepare_data.setIsSuperLike(dataArray.get(posForVideoStop).getIsSuperLike());
                        prepare_data.setFeelState(dataArray.get(posForVideoStop).getFeelState());
                        prepare_data.setSiirsoz(dataArray.get(posForVideoStop).getSiirsoz());
                        prepare_data.setDestekci(dataArray.get(posForVideoStop).getDestekci());

                        dataArray.set(posForVideoStop, prepare_data);
                        adapter.notifyDataSetChanged();
                        posForVideoStop = 500;
                    }

                    // The feed's drawer indicator, title, menu items and action bar are hidden,
                    // and pull-to-refresh is turned off, while the fragment covers the screen.
                    // onBackPressed shows the chrome again.
                    toggle.setDrawerIndicatorEnabled(false);
                    getSupportActionBar().setDisplayHomeAsUpEnabled(false);
                    getSupportActionBar().setDisplayShowTitleEnabled(false);
                    menuItemM.setVisible(false);
                    menuItemS.setVisible(false);
                    menuItemN.setVisible(false);
                    if(eskiTelMi.equals("0") && reklamkontrol.equals("0")) {
                        menuItemP.setVisible(false);
                    }
                    if (Build.VERSION.SDK_INT<Build.VERSION_CODES.KITKAT_WATCH) {
                        menuItemKalemEskiTel.setVisible(false);
                    }
                    getSupportActionBar().hide();
                    mSwipeRefreshLayout.setEnabled(false);

                    siirOkuyaGecildiMi="1";
                    FragmentManager manager = getSupportFragmentManager();
                    FragmentTransaction transaction = manager.beginTransaction();
                    SiirOkuFragmentMain fragment = new SiirOkuFragmentMain();
                    // The fragment receives the row's title, getSiirYolu, poem text, poem id,
                    // font, colour, both gravities and reklamkontrol as string arguments.
                    Bundle bundle = new Bundle();
                    bundle.putString("baslik",dataArray.get(position).getBaslik());
                    bundle.putString("fotovarmiyokmu",dataArray.get(position).getSiirYolu());
                    bundle.putString("siir",dataArray.get(position).getSiir());
                    bundle.putString("foto",dataArray.get(position).getHangisiir());
                    bundle.putString("font",dataArray.get(position).getFont());
                    bundle.putString("renk",dataArray.get(position).getRenk());
                    bundle.putString("siirg",dataArray.get(position).getSiirgravity());
                    bundle.putString("baslikg",dataArray.get(position).getBaslikgravity());
                    bundle.putString("reklam",reklamkontrol);
                    fragment.setArguments(bundle);
                    // The fragment is added over R.id.drawerLayout rather than replacing it, with
                    // tag HELLO and back stack name siir_oku, so one back press removes it and
                    // leaves the feed underneath as it was.
                    transaction.add(R.id.drawerLayout,fragment,"HELLO");
                    transaction.addToBackStack("siir_oku");
                    transaction.commit();
                } else if (!isGuest.equals("1")) {
                    // Set before the sender is called, since sendBegeni, sendBegeniSoz and
                    // sendBegeniRepoem take no row arguments apart from the reposter id.
                    sendBegeniHangiKayit = dataArray.get(position).getHangisiir();
                    posForBegeni = position;
                    karsitarafidfortoplambegeniartir = dataArray.get(position).getkisifoto();
                    if (dataArray.get(position).getSiirsoz().equals("1")) {
                        sendBegeniSoz();
                    } else if (dataArray.get(position).getRepoemstate().equals("2")) {
                        sendBegeniRepoem(dataArray.get(position).getRepoemid());
                    } else {
                        sendBegeni();
                    }
                    // The request has already gone out. The local update depends on BegendimMi as
                    // it was before this tap.
                    if (dataArray.get(position).getBegendimMi().equals("0")) {
                        prepare_data = new KayitlarDataY();
                        prepare_data.setSiiryolu(dataArray.get(posForBegeni).getSiirYolu());
                        prepare_data.setTip(dataArray.get(posForBegeni).getTip());
                        prepare_data.setBaslik(dataArray.get(posForBegeni).getBaslik());
                        prepare_data.setKisiisim(dataArray.get(posForBegeni).getKisiisim());
                        prepare_data.setSiir(dataArray.get(posForBegeni).getSiir());
                        // Same arithmetic as the like case: "5" becomes "6" and BegendimMi becomes
                        // "1".
                        int yeniKalp = Integer.parseInt(dataArray.get(posForBegeni).getKalp()) + 1;
                        yeniSayi = yeniKalp + "";
                        prepare_data.setOkuma(dataArray.get(posForBegeni).getOkuma());
                        prepare_data.setYorum(dataArray.get(posForBegeni).getYorum());
                        prepare_data.setKalp(yeniSayi);
                        prepare_data.setkisifoto(dataArray.get(posForBegeni).getkisifoto());
                        prepare_data.setHangisiir(dataArray.get(posForBegeni).getHangisiir());
                        prepare_data.setBaslikgravity(dataArray.get(posForBegeni).getBaslikgravity());
                        prepare_data.setSiirgravity(dataArray.get(posForBegeni).getSiirgravity());
                        prepare_data.setSaat(dataArray.get(posForBegeni).getSaat());
                        prepare_data.setTuy(dataArray.get(posForBegeni).getTuy());
                        prepare_data.setBegendimMi("1");
                        prepare_data.setGorulduMu(dataArray.get(posForBegeni).getGorulduMu());
                        prepare_data.setFavori(dataArray.get(posForBegeni).getFavori());
                        prepare_data.setFont(dataArray.get(posForBegeni).getFont());
                        prepare_data.setRenk(dataArray.get(posForBegeni).getRenk());
                        prepare_data.setOnecikma(dataArray.get(posForBegeni).getOnecikma());
                        prepare_data.setHediyeaktifmi(dataArray.get(posForBegeni).getHediyeaktifmi());
                        prepare_data.setHediyeid(dataArray.get(posForBegeni).getHediyeid());
                        prepare_data.setDinliyorMu(dataArray.get(posForBegeni).getDinliyorMu());
                        prepare_data.setDinleme(dataArray.get(posForBegeni).getDinleme());
                        prepare_data.setKayitYolu(dataArray.get(posForBegeni).getKayitYolu());
                        prepare_data.setDinledimi(dataArray.get(posForBegeni).getDinledimi());
                        prepare_data.setPremium(dataArray.get(posForBegeni).getPremium());
                        prepare_data.setFirstLabel(dataArray.get(posForBegeni).getFirstLabel());
                        prepare_data.setSecondLabel(dataArray.get(posForBegeni).getSecondLabel());
                        prepare_data.setThirdLabel(dataArray.get(posForBegeni).getThirdLabel());
                        prepare_data.setPstar(dataArray.get(posForBegeni).getPstar());
                        prepare_data.setIsStared(dataArray.get(posForBegeni).getIsStared());
                        prepare_data.setYarismaid(dataArray.get(posForBegeni).getYarismaid());
                        prepare_data.setIsyarismasiir(dataArray.get(posForBegeni).getIsyarismasiir());
                        prepare_data.setHikayeCheck(dataArray.get(posForBegeni).getHikayeCheck());
                        prepare_data.setHikayeGorulduMu(dataArray.get(posForBegeni).getHikayeGorulduMu());
                        prepare_data.setVideoCheck(dataArray.get(posForBegeni).getVideoCheck());
                        prepare_data.setVideoizleniyorMu(dataArray.get(posForBegeni).getVideoizleniyorMu());
                        prepare_data.setWallpaper(dataArray.get(posForBegeni).getWallpaper());
                        prepare_data.setTakipdurum(dataArray.get(posForBegeni).getTakipdurum());
                        prepare_data.setLabeluser(dataArray.get(posForBegeni).getLabeluser());
                        prepare_data.setLabeluserid(dataArray.get(posForBegeni).getLabeluserid());
                        prepare_data.setIsimnickiki(dataArray.get(posForBegeni).getIsimnickiki());
                        prepare_data.setRepoemid(dataArray.get(posForBegeni).getRepoemid());
                        prepare_data.setRepoemstate(dataArray.get(posForBegeni).getRepoemstate());
                        prepare_data.setRepoemsayi(dataArray.get(posForBegeni).getRepoemsayi());
                        prepare_data.setSuperLikeCount(dataArray.get(posForBegeni).getSuperLikeCount());
                        prepare_data.setIsSuperLike(dataArray.get(posForBegeni).getIsSuperLike());
                        prepare_data.setFeelState(dataArray.get(posForBegeni).getFeelState());
                        prepare_data.setSiirsoz(dataArray.get(posForBegeni).getSiirsoz());
                        prepare_data.setDestekci(dataArray.get(posForBegeni).getDestekci());
                        dataArray.set(posForBegeni, prepare_data);
                        adapter.notifyDataSetChanged();
                        // kalpgibi is played on the heart view when a like is added.
                        animFadein = AnimationUtils.loadAnimation(this, R.anim.kalpgibi);
                        kalp.setAnimation(animFadein);
                        kalp.startAnimation(animFadein);
                    } else {
                        prepare_data = new KayitlarDataY();
                        prepare_data.setSiiryolu(dataArray.get(posForBegeni).getSiirYolu());
                        prepare_data.setTip(dataArray.get(posForBegeni).getTip());
                        prepare_data.setBaslik(dataArray.get(posForBegeni).getBaslik());
                        prepare_data.setKisiisim(dataArray.get(posForBegeni).getKisiisim());
                        prepare_data.setSiir(dataArray.get(posForBegeni).getSiir());
                        // Same floor at zero as the like case: "5" becomes "4", and "0" stays "0".
                        int eskiKalp = Integer.parseInt(dataArray.get(posForBegeni).getKalp());
                        if (eskiKalp == 0) {
                            yeniSayi = "" + eskiKalp;
                        } else {
                            yeniSayi = "" + (eskiKalp - 1);
                        }
                        prepare_data.setOkuma(dataArray.get(posForBegeni).getOkuma());
                        prepare_data.setYorum(dataArray.get(posForBegeni).getYorum());
                        prepare_data.setKalp(yeniSayi);
                        prepare_data.setkisifoto(dataArray.get(posForBegeni).getkisifoto());
                        prepare_data.setHangisiir(dataArray.get(posForBegeni).getHangisiir());
                        prepare_data.setBaslikgravity(dataArray.get(posForBegeni).getBaslikgravity());
                        prepare_data.setSiirgravity(dataArray.get(posForBegeni).getSiirgravity());
                        prepare_data.setSaat(dataArray.get(posForBegeni).getSaat());
                        prepare_data.setTuy(dataArray.get(posForBegeni).getTuy());
                        prepare_data.setBegendimMi("0");
                        prepare_data.setGorulduMu(dataArray.get(posForBegeni).getGorulduMu());
                        prepare_data.setFavori(dataArray.get(posForBegeni).getFavori());
                        prepare_data.setFont(dataArray.get(posForBegeni).getFont());
                        prepare_data.setRenk(dataArray.get(posForBegeni).getRenk());
                        prepare_data.setOnecikma(dataArray.get(posForBegeni).getOnecikma());
                        prepare_data.setHediyeaktifmi(dataArray.get(posForBegeni).getHediyeaktifmi());
                        prepare_data.setHediyeid(dataArray.get(posForBegeni).getHediyeid());
                        prepare_data.setDinliyorMu(dataArray.get(posForBegeni).getDinliyorMu());
                        prepare_data.setDinleme(dataArray.get(posForBegeni).getDinleme());
                        prepare_data.setKayitYolu(dataArray.get(posForBegeni).getKayitYolu());
                        prepare_data.setDinledimi(dataArray.get(posForBegeni).getDinledimi());
                        prepare_data.setPremium(dataArray.get(posForBegeni).getPremium());
                        prepare_data.setFirstLabel(dataArray.get(posForBegeni).getFirstLabel());
                        prepare_data.setSecondLabel(dataArray.get(posForBegeni).getSecondLabel());
                        prepare_data.setThirdLabel(dataArray.get(posForBegeni).getThirdLabel());
                        prepare_data.setPstar(dataArray.get(posForBegeni).getPstar());
                        prepare_data.setIsStared(dataArray.get(posForBegeni).getIsStared());
                        prepare_data.setYarismaid(dataArray.get(posForBegeni).getYarismaid());
                        prepare_data.setIsyarismasiir(dataArray.get(posForBegeni).getIsyarismasiir());
                        prepare_data.setHikayeCheck(dataArray.get(posForBegeni).getHikayeCheck());
                        prepare_data.setHikayeGorulduMu(dataArray.get(posForBegeni).getHikayeGorulduMu());
                        prepare_data.setVideoCheck(dataArray.get(posForBegeni).getVideoCheck());
                        prepare_data.setVideoizleniyorMu(dataArray.get(posForBegeni).getVideoizleniyorMu());
                        prepare_data.setWallpaper(dataArray.get(posForBegeni).getWallpaper());
                        prepare_data.setTakipdurum(dataArray.get(posForBegeni).getTakipdurum());
                        prepare_data.setLabeluser(dataArray.get(posForBegeni).getLabeluser());
                        prepare_data.setLabeluserid(dataArray.get(posForBegeni).getLabeluserid());
                        prepare_data.setIsimnickiki(dataArray.get(posForBegeni).getIsimnickiki());
                        prepare_data.setRepoemid(dataArray.get(posForBegeni).getRepoemid());
                        prepare_data.setRepoemstate(dataArray.get(posForBegeni).getRepoemstate());
                        prepare_data.setRepoemsayi(dataArray.get(posForBegeni).getRepoemsayi());
                        prepare_data.setSuperLikeCount(dataArray.get(posForBegeni).getSuperLikeCount());
                        prepare_data.setIsSuperLike(dataArray.get(posForBegeni).getIsSuperLike());
                        prepare_data.setFeelState(dataArray.get(posForBegeni).getFeelState());
                        prepare_data.setSiirsoz(dataArray.get(posForBegeni).getSiirsoz());
                        prepare_data.setDestekci(dataArray.get(posForBegeni).getDestekci());
                        dataArray.set(posForBegeni, prepare_data);
                        adapter.notifyDataSetChanged();
                        // top_bottom is played when a like is removed. The listener attached after
                        // the start has empty callbacks.
                        animFadein = AnimationUtils.loadAnimation(this, R.anim.top_bottom);
                        kalp.setAnimation(animFadein);
                        kalp.startAnimation(animFadein);
                        animFadein.setAnimationListener(new Animation.AnimationListener() {
                            @Override
                            public void onAnimationEnd(Animation animation) {}

                            @Override
                            public void onAnimationRepeat(Animation animation) {}

                            @Override
                            public void onAnimationStart(Animation animation) {}
                        });
                    }
                } else {
                    displayToastKisa(getText(R.string.notify_user_sign_in).toString());
                }
                break;

            // Same as the id 0 path of the poem-text case, without a like path and without a guest
            // check. It stops a video marked playing, hides the chrome, turns off pull-to-refresh
            // and opens the reading fragment.
            case R.id.textView13://siiri oku

                // Stops the video marked playing, the same way as in the poem-text case, before
                // the fragment covers the feed.
                if(posForVideoStop!=500) {
                    preventDublicateVideoPlay = "0";
                    prepare_data = new KayitlarDataY();
                    prepare_data.setSiiryolu(dataArray.get(posForVideoStop).getSiirYolu());
                    prepare_data.setTip(dataArray.get(posForVideoStop).getTip());
                    prepare_data.setBaslik(dataArray.get(posForVideoStop).getBaslik());
                    prepare_data.setKisiisim(dataArray.get(posForVideoStop).getKisiisim());
                    prepare_data.setSiir(dataArray.get(posForVideoStop).getSiir());
                    prepare_data.setOkuma(dataArray.get(posForVideoStop).getOkuma());
                    prepare_data.setYorum(dataArray.get(posForVideoStop).getYorum());
                    prepare_data.setKalp(dataArray.get(posForVideoStop).getKalp());
                    prepare_data.setkisifoto(dataArray.get(posForVideoStop).getkisifoto());
                    prepare_data.setHangisiir(dataArray.get(posForVideoStop).getHangisiir());
                    prepare_data.setBaslikgravity(dataArray.get(posForVideoStop).getBaslikgravity());
                    prepare_data.setSiirgravity(dataArray.get(posForVideoStop).getSiirgravity());
                    prepare_data.setSaat(dataArray.get(posForVideoStop).getSaat());
                    prepare_data.setTuy(dataArray.get(posForVideoStop).getTuy());
                    prepare_data.setBegendimMi(dataArray.get(posForVideoStop).getBegendimMi());
                    prepare_data.setGorulduMu(dataArray.get(posForVideoStop).getGorulduMu());
                    prepare_data.setFont(dataArray.get(posForVideoStop).getFont());
                    prepare_data.setRenk(dataArray.get(posForVideoStop).getRenk());
                    prepare_data.setOnecikma(dataArray.get(posForVideoStop).getOnecikma());
                    prepare_data.setFavori(dataArray.get(posForVideoStop).getFavori());
                    prepare_data.setHediyeaktifmi(dataArray.get(posForVideoStop).getHediyeaktifmi());
                    prepare_data.setHediyeid(dataArray.get(posForVideoStop).getHediyeid());
                    prepare_data.setDinliyorMu(dataArray.get(posForVideoStop).getDinliyorMu());
                    prepare_data.setDinledimi(dataArray.get(posForVideoStop).getDinledimi());
                    prepare_data.setPremium(dataArray.get(posForVideoStop).getPremium());
                    prepare_data.setFirstLabel(dataArray.get(posForVideoStop).getFirstLabel());
                    prepare_data.setSecondLabel(dataArray.get(posForVideoStop).getSecondLabel());
                    prepare_data.setThirdLabel(dataArray.get(posForVideoStop).getThirdLabel());
                    //yarisma icin
                    prepare_data.setPstar(dataArray.get(posForVideoStop).getPstar());
                    prepare_data.setIsStared(dataArray.get(posForVideoStop).getIsStared());
                    prepare_data.setYarismaid(dataArray.get(posForVideoStop).getYarismaid());
                    prepare_data.setIsyarismasiir(dataArray.get(posForVideoStop).getIsyarismasiir());
                    prepare_data.setHikayeCheck(dataArray.get(posForVideoStop).getHikayeCheck());
                    prepare_data.setHikayeGorulduMu(dataArray.get(posForVideoStop).getHikayeGorulduMu());
                    prepare_data.setVideoCheck(dataArray.get(posForVideoStop).getVideoCheck());
                    prepare_data.setVideoizleniyorMu("durdur");
                    prepare_data.setWallpaper(dataArray.get(posForVideoStop).getWallpaper());
                    //takip için
                    prepare_data.setTakipdurum(dataArray.get(posForVideoStop).getTakipdurum());
                    prepare_data.setDinleme(dataArray.get(posForVideoStop).getDinleme());
                    prepare_data.setDinledimi(dataArray.get(posForVideoStop).getDinledimi());
                    prepare_data.setKayitYolu(dataArray.get(posForVideoStop).getKayitYolu());
                    //yarisma
                    prepare_data.setLabeluser(dataArray.get(posForVideoStop).getLabeluser());
                    prepare_data.setLabeluserid(dataArray.get(posForVideoStop).getLabeluserid());
                    prepare_data.setIsimnickiki(dataArray.get(posForVideoStop).getIsimnickiki());
                    prepare_data.setRepoemid(dataArray.get(posForVideoStop).getRepoemid());
                    prepare_data.setRepoemstate(dataArray.get(posForVideoStop).getRepoemstate());
                    prepare_data.setRepoemsayi(dataArray.get(posForVideoStop).getRepoemsayi());
                    prepare_data.setSuperLikeCount(dataArray.get(posForVideoStop).getSuperLikeCount());
                    prepare_data.setIsSuperLike(dataArray.get(posForVideoStop).getIsSuperLike());
                    prepare_data.setFeelState(dataArray.get(posForVideoStop).getFeelState());
                    prepare_data.setSiirsoz(dataArray.get(posForVideoStop).getSiirsoz());
                    prepare_data.setDestekci(dataArray.get(posForVideoStop).getDestekci());

                    dataArray.set(posForVideoStop, prepare_data);
                    adapter.notifyDataSetChanged();
                    posForVideoStop = 500;
                }

                toggle.setDrawerIndicatorEnabled(false);
                getSupportActionBar().setDisplayHomeAsUpEnabled(false);
                getSupportActionBar().setDisplayShowTitleEnabled(false);
                menuItemM.setVisible(false);
                menuItemS.setVisible(false);
                menuItemN.setVisible(false);
                if(eskiTelMi.equals("0") && reklamkontrol.equals("0")) {
                    menuItemP.setVisible(false);
                }
                if (Build.VERSION.SDK_INT<Build.VERSION_CODES.KITKAT_WATCH) {
                    menuItemKalemEskiTel.setVisible(false);
                }
                getSupportActionBar().hide();
                mSwipeRefreshLayout.setEnabled(false);

                // Set to "1" while the reading fragment is open; onBackPressed sets it back to
                // "0".
                siirOkuyaGecildiMi="1";
                FragmentManager manager2 = getSupportFragmentManager();
                FragmentTransaction transaction2 = manager2.beginTransaction();
                SiirOkuFragmentMain fragment2 = new SiirOkuFragmentMain();
                Bundle bundle2 = new Bundle();
                bundle2.putString("baslik",dataArray.get(position).getBaslik());
                bundle2.putString("fotovarmiyokmu",dataArray.get(position).getSiirYolu());
                bundle2.putString("siir",dataArray.get(position).getSiir());
                bundle2.putString("foto",dataArray.get(position).getHangisiir());
                bundle2.putString("font",dataArray.get(position).getFont());
                bundle2.putString("renk",dataArray.get(position).getRenk());
                bundle2.putString("siirg",dataArray.get(position).getSiirgravity());
                bundle2.putString("baslikg",dataArray.get(position).getBaslikgravity());
                bundle2.putString("reklam",reklamkontrol);

                // The arguments match the poem-text case, so both routes open an identical reading
                // fragment.
                fragment2.setArguments(bundle2);
                transaction2.add(R.id.drawerLayout,fragment2,"HELLO");
                transaction2.addToBackStack("siir_oku");
                transaction2.commit();

                break;

            // A tap on the author's photo. A video marked playing is stopped first. If the row has
            // a story (HikayeCheck "1") that is not yet seen (HikayeGorulduMu "0"), the story
            // fragment opens over the feed, the row is marked as seen, and a poller closes the
            // fragment when it signals the end. Otherwise profilFotoGoster gets the view, the
            // author's id and the author's name.
            case R.id.imageView://profil fotosu: hikaye varsa goster
                if (isGuest.equals("1")) {
                    displayToastKisa(getText(R.string.notify_user_sign_in).toString());
                } else {
                    if(posForVideoStop!=500) {
                        preventDublicateVideoPlay = "0";
                        prepare_data = new KayitlarDataY();
                        prepare_data.setSiiryolu(dataArray.get(posForVideoStop).getSiirYolu());
                        prepare_data.setTip(dataArray.get(posForVideoStop).getTip());
                        prepare_data.setBaslik(dataArray.get(posForVideoStop).getBaslik());
                        prepare_data.setKisiisim(dataArray.get(posForVideoStop).getKisiisim());
                        prepare_data.setSiir(dataArray.get(posForVideoStop).getSiir());
                        prepare_data.setOkuma(dataArray.get(posForVideoStop).getOkuma());
                        prepare_data.setYorum(dataArray.get(posForVideoStop).getYorum());
                        prepare_data.setKalp(dataArray.get(posForVideoStop).getKalp());
                        prepare_data.setkisifoto(dataArray.get(posForVideoStop).getkisifoto());
                        prepare_data.setHangisiir(dataArray.get(posForVideoStop).getHangisiir());
                        prepare_data.setBaslikgravity(dataArray.get(posForVideoStop).getBaslikgravity());
                        prepare_data.setSiirgravity(dataArray.get(posForVideoStop).getSiirgravity());
                        prepare_data.setSaat(dataArray.get(posForVideoStop).getSaat());
                        prepare_data.setTuy(dataArray.get(posForVideoStop).getTuy());
                        prepare_data.setBegendimMi(dataArray.get(posForVideoStop).getBegendimMi());
                        prepare_data.setGorulduMu(dataArray.get(posForVideoStop).getGorulduMu());
                        prepare_data.setFont(dataArray.get(posForVideoStop).getFont());
                        prepare_data.setRenk(dataArray.get(posForVideoStop).getRenk());
                        prepare_data.setOnecikma(dataArray.get(posForVideoStop).getOnecikma());
                        prepare_data.setFavori(dataArray.get(posForVideoStop).getFavori());
                        prepare_data.setHediyeaktifmi(dataArray.get(posForVideoStop).getHediyeaktifmi());
                        prepare_data.setHediyeid(dataArray.get(posForVideoStop).getHediyeid());
                        prepare_data.setDinliyorMu(dataArray.get(posForVideoStop).getDinliyorMu());
                        prepare_data.setDinledimi(dataArray.get(posForVideoStop).getDinledimi());
                        prepare_data.setPremium(dataArray.get(posForVideoStop).getPremium());
                        prepare_data.setFirstLabel(dataArray.get(posForVideoStop).getFirstLabel());
                        prepare_data.setSecondLabel(dataArray.get(posForVideoStop).getSecondLabel());
                        prepare_data.setThirdLabel(dataArray.get(posForVideoStop).getThirdLabel());
                        prepare_data.setPstar(dataArray.get(posForVideoStop).getPstar());
                        prepare_data.setIsStared(dataArray.get(posForVideoStop).getIsStared());
                        prepare_data.setYarismaid(dataArray.get(posForVideoStop).getYarismaid());
                        prepare_data.setIsyarismasiir(dataArray.get(posForVideoStop).getIsyarismasiir());
                        prepare_data.setHikayeCheck(dataArray.get(posForVideoStop).getHikayeCheck());
                        prepare_data.setHikayeGorulduMu(dataArray.get(posForVideoStop).getHikayeGorulduMu());
                        prepare_data.setVideoCheck(dataArray.get(posForVideoStop).getVideoCheck());
                        prepare_data.setVideoizleniyorMu("durdur");
                        prepare_data.setWallpaper(dataArray.get(posForVideoStop).getWallpaper());
                        prepare_data.setTakipdurum(dataArray.get(posForVideoStop).getTakipdurum());
                        prepare_data.setDinleme(dataArray.get(posForVideoStop).getDinleme());
                        prepare_data.setDinledimi(dataArray.get(posForVideoStop).getDinledimi());
                        prepare_data.setKayitYolu(dataArray.get(posForVideoStop).getKayitYolu());
                        prepare_data.setLabeluser(dataArray.get(posForVideoStop).getLabeluser());
                        prepare_data.setLabeluserid(dataArray.get(posForVideoStop).getLabeluserid());
                        prepare_data.setIsimnickiki(dataArray.get(posForVideoStop).getIsimnickiki());
                        prepare_data.setRepoemid(dataArray.get(posForVideoStop).getRepoemid());
                        prepare_data.setRepoemstate(dataArray.get(posForVideoStop).getRepoemstate());
                        prepare_data.setRepoemsayi(dataArray.get(posForVideoStop).getRepoemsayi());
                        prepare_data.setSuperLikeCount(dataArray.get(posForVideoStop).getSuperLikeCount());
                        prepare_data.setIsSuperLike(dataArray.get(posForVideoStop).getIsSuperLike());
                        prepare_data.setFeelState(dataArray.get(posForVideoStop).getFeelState());
                        prepare_data.setSiirsoz(dataArray.get(posForVideoStop).getSiirsoz());
                        prepare_data.setDestekci(dataArray.get(posForVideoStop).getDestekci());
                        dataArray.set(posForVideoStop, prepare_data);
                        adapter.notifyDataSetChanged();
                        posForVideoStop = 500;
                    }
                    if(dataArray.get(position).getHikayeCheck().equals("1")) {
                        if (dataArray.get(position).getHikayeGorulduMu().equals("0")) {

                            // The chrome is hidden here, but pull-to-refresh stays enabled while
                            // the story is shown.
                            toggle.setDrawerIndicatorEnabled(false);
                            if (getSupportActionBar() != null) {
                                getSupportActionBar().setDisplayHomeAsUpEnabled(false);
                                getSupportActionBar().setDisplayShowTitleEnabled(false);
                                getSupportActionBar().hide();
                            }
                            menuItemM.setVisible(false);
                            menuItemS.setVisible(false);
                            menuItemN.setVisible(false);
                            if (eskiTelMi.equals("0") && reklamkontrol.equals("0")) {
                                menuItemP.setVisible(false);
                            }

                            if (Build.VERSION.SDK_INT < Build.VERSION_CODES.KITKAT_WATCH) {
                                menuItemKalemEskiTel.setVisible(false);
                            }

                            FragmentManager manager = getSupportFragmentManager();
                            FragmentTransaction transaction = manager.beginTransaction();
                            FotoFragmentHikayeMainGoster fragment = new FotoFragmentHikayeMainGoster();
                            Bundle bundle1 = new Bundle();
                            // The story fragment learns whose story to show from the owner id in
                            // getkisifoto and the display name; arkmi is always "0" here.
                            bundle1.putString("user_id", dataArray.get(position).getkisifoto());
                            bundle1.putString("username", dataArray.get(position).getKisiisim());
                            bundle1.putString("arkmi", "0");
                            fragment.setArguments(bundle1);
                            transaction.add(R.id.drawerLayout, fragment, "HELLO");
                            // Added over the feed with back stack name my_main_fragment, so
                            // onBackPressed can pop it like the reading fragment.
                            transaction.addToBackStack("my_main_fragment");
                            transaction.commit();
                            // stop must be false before the poller is posted; otherwise the
                            // Runnable would run once and not post itself again.
                            stop = false;

                            prepare_data = new KayitlarDataY();
                            prepare_data.setSiiryolu(dataArray.get(position).getSiirYolu());
                            prepare_data.setTip(dataArray.get(position).getTip());
                            prepare_data.setBaslik(dataArray.get(position).getBaslik());
                            prepare_data.setKisiisim(dataArray.get(position).getKisiisim());
                            prepare_data.setSiir(dataArray.get(position).getSiir());
                            prepare_data.setOkuma(dataArray.get(position).getOkuma());
                            prepare_data.setYorum(dataArray.get(position).getYorum());
                            prepare_data.setKalp(dataArray.get(position).getKalp());
                            prepare_data.setkisifoto(dataArray.get(position).getkisifoto());
                            prepare_data.setHangisiir(dataArray.get(position).getHangisiir());
                            prepare_data.setBaslikgravity(dataArray.get(position).getBaslikgravity());
                            prepare_data.setSiirgravity(dataArray.get(position).getSiirgravity());
                            prepare_data.setSaat(dataArray.get(position).getSaat());
                            prepare_data.setTuy(dataArray.get(position).getTuy());
                            prepare_data.setBegendimMi(dataArray.get(position).getBegendimMi());
                            prepare_data.setGorulduMu(dataArray.get(position).getGorulduMu());
                            prepare_data.setFavori(dataArray.get(position).getFavori());
                            prepare_data.setFont(dataArray.get(position).getFont());
                            prepare_data.setRenk(dataArray.get(position).getRenk());
                            prepare_data.setOnecikma(dataArray.get(position).getOnecikma());
                            prepare_data.setHediyeaktifmi(dataArray.get(position).getHediyeaktifmi());
                            prepare_data.setHediyeid(dataArray.get(position).getHediyeid());
                            prepare_data.setDinliyorMu(dataArray.get(position).getDinliyorMu());
                            prepare_data.setDinleme(dataArray.get(position).getDinleme());
                            prepare_data.setKayitYolu(dataArray.get(position).getKayitYolu());
                            prepare_data.setDinledimi(dataArray.get(position).getDinledimi());
                            prepare_data.setPremium(dataArray.get(position).getPremium());
                            prepare_data.setFirstLabel(dataArray.get(position).getFirstLabel());
                            prepare_data.setSecondLabel(dataArray.get(position).getSecondLabel());
                            prepare_data.setThirdLabel(dataArray.get(position).getThirdLabel());
                            //yarisma icin
                            prepare_data.setPstar(dataArray.get(position).getPstar());
                            prepare_data.setIsStared(dataArray.get(position).getIsStared());
                            prepare_data.setYarismaid(dataArray.get(position).getYarismaid());
                            prepare_data.setIsyarismasiir(dataArray.get(position).getIsyarismasiir());
                            prepare_data.setHikayeCheck(dataArray.get(position).getHikayeCheck());
                            // Marked as seen locally, so the next photo tap on this row goes to
                            // profilFotoGoster instead of opening the story again.
                            prepare_data.setHikayeGorulduMu("1");
                            prepare_data.setVideoCheck(dataArray.get(position).getVideoCheck());
                            prepare_data.setVideoizleniyorMu(dataArray.get(position).getVideoizleniyorMu());
                            prepare_data.setWallpaper(dataArray.get(position).getWallpaper());
                            //takip için
                            prepare_data.setTakipdurum(dataArray.get(position).getTakipdurum());
                            //yarisma kısmı
                            prepare_data.setLabeluser(dataArray.get(position).getLabeluser());
                            prepare_data.setLabeluserid(dataArray.get(position).getLabeluserid());
                            prepare_data.setIsimnickiki(dataArray.get(position).getIsimnickiki());

                            prepare_data.setRepoemid(dataArray.get(position).getRepoemid());
                            prepare_data.setRepoemstate(dataArray.get(position).getRepoemstate());
                            prepare_data.setRepoemsayi(dataArray.get(position).getRepoemsayi());
                            prepare_data.setSuperLikeCount(dataArray.get(position).getSuperLikeCount());
                            prepare_data.setIsSuperLike(dataArray.get(position).getIsSuperLike());
                            prepare_data.setFeelState(dataArray.get(position).getFeelState());

                            prepare_data.setSiirsoz(dataArray.get(position).getSiirsoz());
                            prepare_data.setDestekci(dataArray.get(position).getDestekci());

                            dataArray.set(position, prepare_data);
                            adapter.notifyDataSetChanged();

                            // hikaye fragment'i bitince kendini kapatmak icin bayragi 500 ms'de bir kontrol et
                            mesajlar = new Handler();
                            // The Runnable checks the static flag pauseProgressForHandler, which
                            // the story fragment sets to "1" when it is done. On "1" it clears the
                            // flag, restores the chrome the same way onBackPressed does, pops the
                            // fragment and sets stop to true. While stop stays false it re-posts
                            // itself every 500 ms, and a back press ends the loop by setting stop.
                            mesajlar.postDelayed(new Runnable() {
                                public void run() {

                                    if(FotoFragmentHikayeMainGoster.pauseProgressForHandler.equals("1")){
                                        FotoFragmentHikayeMainGoster.pauseProgressForHandler = "0";

                                        // If the flag is set but the back stack is empty, only the
                                        // flag is cleared and polling goes on.
                                        if (getSupportFragmentManager().getBackStackEntryCount() > 0) {

                                            getWindow().getDecorView().setSystemUiVisibility(View.SYSTEM_UI_FLAG_VISIBLE);
                                            toggle.setDrawerIndicatorEnabled(true);
                                            menuItemM.setVisible(true);
                                            menuItemS.setVisible(true);
                                            menuItemN.setVisible(true);
                                            if (eskiTelMi.equals("0") && reklamkontrol.equals("0")) {
                                                menuItemP.setVisible(true);
                                            }

                                            if (Build.VERSION.SDK_INT < Build.VERSION_CODES.KITKAT_WATCH) {
                                                menuItemKalemEskiTel.setVisible(true);
                                            }
                                            TypedValue typedValue = new TypedValue();
                                            Resources.Theme theme = getTheme();
                                            theme.resolveAttribute(R.attr.afterPoemReadPrimaryDark, typedValue, true);
                                            colorFromTheme = typedValue.data;
                                            TypedValue typedValue123 = new TypedValue();
                                            theme.resolveAttribute(R.attr.afterPoemReadPrimary, typedValue123, true);
                                            colorFromTheme2 = typedValue123.data;
                                            getSupportActionBar().show();
                                            if(reklamkontrol.equals("0")) {
                                                if (getSupportActionBar() != null)
                                                    getSupportActionBar().setDisplayShowTitleEnabled(false);
                                            }else{
                                                getSupportActionBar().setDisplayShowTitleEnabled(true);
                                                getSupportActionBar().setTitle("Telriza");
                                            }
                                            getSupportActionBar().setBackgroundDrawable(new ColorDrawable(colorFromTheme2));
                                            getSupportActionBar().setDisplayHomeAsUpEnabled(true);
                                            if (android.os.Build.VERSION.SDK_INT >= android.os.Build.VERSION_CODES.LOLLIPOP) {
                                                Window window = MainActivity.this.getWindow();
                                                // clear FLAG_TRANSLUCENT_STATUS flag:
                                                window.addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS);
                                                window.clearFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS);
                                                window.setStatusBarColor(colorFromTheme);
                                            }
                                            getSupportFragmentManager().popBackStack();

                                            FotoFragmentHikayeMainGoster.pauseProgressForHandler = "0";
                                            // Setting stop here ends the loop at the check below,
                                            // so the Runnable does not post itself again.
                                            stop = true;
                                        }
                                    }
                                    // Re-posting from inside run() keeps at most one pending
                                    // callback at a time. The first run comes 500 ms after the
                                    // story opens.
                                    if (!stop)
                                        mesajlar.postDelayed(this, 500);
                                }
                            }, 500);

                        } else {
                            // The story has already been seen, so the tap is handled the same way
                            // as on a row without a story.
                            profilFotoGoster(view, dataArray.get(position).getkisifoto(), dataArray.get(position).getKisiisim());
                        }
                    }else{
                        profilFotoGoster(view, dataArray.get(position).getkisifoto(), dataArray.get(position).getKisiisim());
                    }
                }
                break;

            case R.id.imageView4://siir fotosu: tek tiklamada buyut, ikincisinde begeni
                // An id of 0 opens the poem's image in FotoFragmentMain over the feed. Any other
                // id lets a signed-in user toggle the like, exactly as on the poem text.
                if (id == 0L) {
                    // This path hides the drawer indicator, up button, title and menu items, but
                    // leaves the action bar shown and pull-to-refresh enabled.
                    toggle.setDrawerIndicatorEnabled(false);
                    getSupportActionBar().setDisplayHomeAsUpEnabled(false);
                    getSupportActionBar().setDisplayShowTitleEnabled(false);
                    menuItemM.setVisible(false);
                    menuItemS.setVisible(false);
                    menuItemN.setVisible(false);
                    if(eskiTelMi.equals("0") && reklamkontrol.equals("0")) {
                        menuItemP.setVisible(false);
                    }

                    if(Build.VERSION.SDK_INT<Build.VERSION_CODES.KITKAT_WATCH) {
                        menuItemKalemEskiTel.setVisible(false);
                    }

                    FragmentManager manager = getSupportFragmentManager();
                    FragmentTransaction transaction = manager.beginTransaction();
                    FotoFragmentMain fragment = new FotoFragmentMain();
                    Bundle bundle = new Bundle();

                    // FotoFragmentMain receives only the poem id and reklamkontrol.
                    bundle.putString("foto", dataArray.get(position).getHangisiir());
                    bundle.putString("reklam",reklamkontrol);
                    fragment.setArguments(bundle);

                    transaction.add(R.id.drawerLayout,fragment,"HELLO");
                    // The back stack name is the one the story uses, not the reading fragment's.
                    // onBackPressed pops either fragment the same way.
                    transaction.addToBackStack("my_main_fragment");
                    transaction.commit();
                } else if (!isGuest.equals("1")) {
                    sendBegeniHangiKayit = dataArray.get(position).getHangisiir();
                    posForBegeni = position;
                    karsitarafidfortoplambegeniartir = dataArray.get(position).getkisifoto();
                    // Same sender choice as on the poem text: Siirsoz "1" first, then Repoemstate
                    // "2", then the plain like.
                    if (dataArray.get(position).getSiirsoz().equals("1")) {
                        sendBegeniSoz();
                    } else if (dataArray.get(position).getRepoemstate().equals("2")) {
                        sendBegeniRepoem(dataArray.get(position).getRepoemid());
                    } else {
                        sendBegeni();
                    }
                    if (dataArray.get(position).getBegendimMi().equals("0")) {
                        prepare_data = new KayitlarDataY();
                        prepare_data.setSiiryolu(dataArray.get(posForBegeni).getSiirYolu());
                        prepare_data.setTip(dataArray.get(posForBegeni).getTip());
                        prepare_data.setBaslik(dataArray.get(posForBegeni).getBaslik());
                        prepare_data.setKisiisim(dataArray.get(posForBegeni).getKisiisim());
                        prepare_data.setSiir(dataArray.get(posForBegeni).getSiir());
                        // Like added: "5" becomes "6", and BegendimMi becomes "1"; Kalp must hold
                        // a decimal integer string.
                        int yeniKalp = Integer.parseInt(dataArray.get(posForBegeni).getKalp()) + 1;
                        yeniSayi = yeniKalp + "";
                        prepare_data.setOkuma(dataArray.get(posForBegeni).getOkuma());
                        prepare_data.setYorum(dataArray.get(posForBegeni).getYorum());
                        prepare_data.setKalp(yeniSayi);
                        prepare_data.setkisifoto(dataArray.get(posForBegeni).getkisifoto());
                        prepare_data.setHangisiir(dataArray.get(posForBegeni).getHangisiir());
                        prepare_data.setBaslikgravity(dataArray.get(posForBegeni).getBaslikgravity());
                        prepare_data.setSiirgravity(dataArray.get(posForBegeni).getSiirgravity());
                        prepare_data.setSaat(dataArray.get(posForBegeni).getSaat());
                        prepare_data.setTuy(dataArray.get(posForBegeni).getTuy());
                        prepare_data.setBegendimMi("1");
                        prepare_data.setGorulduMu(dataArray.get(posForBegeni).getGorulduMu());
                        prepare_data.setFavori(dataArray.get(posForBegeni).getFavori());
                        prepare_data.setFont(dataArray.get(posForBegeni).getFont());
                        prepare_data.setRenk(dataArray.get(posForBegeni).getRenk());
                        prepare_data.setOnecikma(dataArray.get(posForBegeni).getOnecikma());
                        prepare_data.setHediyeaktifmi(dataArray.get(posForBegeni).getHediyeaktifmi());
                        prepare_data.setHediyeid(dataArray.get(posForBegeni).getHediyeid());
                        prepare_data.setDinliyorMu(dataArray.get(posForBegeni).getDinliyorMu());
                        prepare_data.setDinleme(dataArray.get(posForBegeni).getDinleme());
                        prepare_data.setKayitYolu(dataArray.get(posForBegeni).getKayitYolu());
                        prepare_data.setDinledimi(dataArray.get(posForBegeni).getDinledimi());
                        prepare_data.setPremium(dataArray.get(posForBegeni).getPremium());
                        prepare_data.setFirstLabel(dataArray.get(posForBegeni).getFirstLabel());
                        prepare_data.setSecondLabel(dataArray.get(posForBegeni).getSecondLabel());
                        prepare_data.setThirdLabel(dataArray.get(posForBegeni).getThirdLabel());
                        prepare_data.setPstar(dataArray.get(posForBegeni).getPstar());
                        prepare_data.setIsStared(dataArray.get(posForBegeni).getIsStared());
                        prepare_data.setYarismaid(dataArray.get(posForBegeni).getYarismaid());
                        prepare_data.setIsyarismasiir(dataArray.get(posForBegeni).getIsyarismasiir());
                        prepare_data.setHikayeCheck(dataArray.get(posForBegeni).getHikayeCheck());
                        prepare_data.setHikayeGorulduMu(dataArray.get(posForBegeni).getHikayeGorulduMu());
                        prepare_data.setVideoCheck(dataArray.get(posForBegeni).getVideoCheck());
                        prepare_data.setVideoizleniyorMu(dataArray.get(posForBegeni).getVideoizleniyorMu());
                        prepare_data.setWallpaper(dataArray.get(posForBegeni).getWallpaper());
                        prepare_data.setTakipdurum(dataArray.get(posForBegeni).getTakipdurum());
                        prepare_data.setLabeluser(dataArray.get(posForBegeni).getLabeluser());
                        prepare_data.setLabeluserid(dataArray.get(posForBegeni).getLabeluserid());
                        prepare_data.setIsimnickiki(dataArray.get(posForBegeni).getIsimnickiki());
                        prepare_data.setRepoemid(dataArray.get(posForBegeni).getRepoemid());
                        prepare_data.setRepoemstate(dataArray.get(posForBegeni).getRepoemstate());
                        prepare_data.setRepoemsayi(dataArray.get(posForBegeni).getRepoemsayi());
                        prepare_data.setSuperLikeCount(dataArray.get(posForBegeni).getSuperLikeCount());
                        prepare_data.setIsSuperLike(dataArray.get(posForBegeni).getIsSuperLike());
                        prepare_data.setFeelState(dataArray.get(posForBegeni).getFeelState());
                        prepare_data.setSiirsoz(dataArray.get(posForBegeni).getSiirsoz());
                        prepare_data.setDestekci(dataArray.get(posForBegeni).getDestekci());
                        dataArray.set(posForBegeni, prepare_data);
                        adapter.notifyDataSetChanged();
                        animFadein = AnimationUtils.loadAnimation(this, R.anim.kalpgibi);
                        kalp.setAnimation(animFadein);
                        kalp.startAnimation(animFadein);
                    } else {
                        prepare_data = new KayitlarDataY();
                        prepare_data.setSiiryolu(dataArray.get(posForBegeni).getSiirYolu());
                        prepare_data.setTip(dataArray.get(posForBegeni).getTip());
                        prepare_data.setBaslik(dataArray.get(posForBegeni).getBaslik());
                        prepare_data.setKisiisim(dataArray.get(posForBegeni).getKisiisim());
                        prepare_data.setSiir(dataArray.get(posForBegeni).getSiir());
                        // Like removed, floored at zero: "5" becomes "4", and "0" stays "0".
                        int eskiKalp = Integer.parseInt(dataArray.get(posForBegeni).getKalp());
                        if (eskiKalp == 0) {
                            yeniSayi = "" + eskiKalp;
                        } else {
                            yeniSayi = "" + (eskiKalp - 1);
                        }
                        prepare_data.setOkuma(dataArray.get(posForBegeni).getOkuma());
                        prepare_data.setYorum(dataArray.get(posForBegeni).getYorum());
                        prepare_data.setKalp(yeniSayi);
                        prepare_data.setkisifoto(dataArray.get(posForBegeni).getkisifoto());
                        prepare_data.setHangisiir(dataArray.get(posForBegeni).getHangisiir());
                        prepare_data.setBaslikgravity(dataArray.get(posForBegeni).getBaslikgravity());
                        prepare_data.setSiirgravity(dataArray.get(posForBegeni).getSiirgravity());
                        prepare_data.setSaat(dataArray.get(posForBegeni).getSaat());
                        prepare_data.setTuy(dataArray.get(posForBegeni).getTuy());
                        prepare_data.setBegendimMi("0");
                        prepare_data.setGorulduMu(dataArray.get(posForBegeni).getGorulduMu());
                        prepare_data.setFavori(dataArray.get(posForBegeni).getFavori());
                        prepare_data.setFont(dataArray.get(posForBegeni).getFont());
                        prepare_data.setRenk(dataArray.get(posForBegeni).getRenk());
                        prepare_data.setOnecikma(dataArray.get(posForBegeni).getOnecikma());
                        prepare_data.setHediyeaktifmi(dataArray.get(posForBegeni).getHediyeaktifmi());
                        prepare_data.setHediyeid(dataArray.get(posForBegeni).getHediyeid());
                        prepare_data.setDinliyorMu(dataArray.get(posForBegeni).getDinliyorMu());
                        prepare_data.setDinleme(dataArray.get(posForBegeni).getDinleme());
                        prepare_data.setKayitYolu(dataArray.get(posForBegeni).getKayitYolu());
                        prepare_data.setDinledimi(dataArray.get(posForBegeni).getDinledimi());
                        prepare_data.setPremium(dataArray.get(posForBegeni).getPremium());
                        prepare_data.setFirstLabel(dataArray.get(posForBegeni).getFirstLabel());
                        prepare_data.setSecondLabel(dataArray.get(posForBegeni).getSecondLabel());
                        prepare_data.setThirdLabel(dataArray.get(posForBegeni).getThirdLabel());
                        prepare_data.setPstar(dataArray.get(posForBegeni).getPstar());
                        prepare_data.setIsStared(dataArray.get(posForBegeni).getIsStared());
                        prepare_data.setYarismaid(dataArray.get(posForBegeni).getYarismaid());
                        prepare_data.setIsyarismasiir(dataArray.get(posForBegeni).getIsyarismasiir());
                        prepare_data.setHikayeCheck(dataArray.get(posForBegeni).getHikayeCheck());
                        prepare_data.setHikayeGorulduMu(dataArray.get(posForBegeni).getHikayeGorulduMu());
                        prepare_data.setVideoCheck(dataArray.get(posForBegeni).getVideoCheck());
                        prepare_data.setVideoizleniyorMu(dataArray.get(posForBegeni).getVideoizleniyorMu());
                        prepare_data.setWallpaper(dataArray.get(posForBegeni).getWallpaper());
                        prepare_data.setTakipdurum(dataArray.get(posForBegeni).getTakipdurum());
                        prepare_data.setLabeluser(dataArray.get(posForBegeni).getLabeluser());
                        prepare_data.setLabeluserid(dataArray.get(posForBegeni).getLabeluserid());
                        prepare_data.setIsimnickiki(dataArray.get(posForBegeni).getIsimnickiki());
                        prepare_data.setRepoemid(dataArray.get(posForBegeni).getRepoemid());
                        prepare_data.setRepoemstate(dataArray.get(posForBegeni).getRepoemstate());
                        prepare_data.setRepoemsayi(dataArray.get(posForBegeni).getRepoemsayi());
                        prepare_data.setSuperLikeCount(dataArray.get(posForBegeni).getSuperLikeCount());
                        prepare_data.setIsSuperLike(dataArray.get(posForBegeni).getIsSuperLike());
                        prepare_data.setFeelState(dataArray.get(posForBegeni).getFeelState());
                        prepare_data.setSiirsoz(dataArray.get(posForBegeni).getSiirsoz());
                        prepare_data.setDestekci(dataArray.get(posForBegeni).getDestekci());
                        dataArray.set(posForBegeni, prepare_data);
                        adapter.notifyDataSetChanged();
                        // Same animations as on the poem text: kalpgibi when a like is added,
                        // top_bottom when it is removed.
                        animFadein = AnimationUtils.loadAnimation(this, R.anim.top_bottom);
                        kalp.setAnimation(animFadein);
                        kalp.startAnimation(animFadein);
                        animFadein.setAnimationListener(new Animation.AnimationListener() {
                            @Override
                            public void onAnimationEnd(Animation animation) {}

                            @Override
                            public void onAnimationRepeat(Animation animation) {}

                            @Override
                            public void onAnimationStart(Animation animation) {}
                        });
                    }
                } else {
                    displayToastKisa(getText(R.string.notify_user_sign_in).toString());
                }
                break;

            // Lists the users who liked the row, for signed-in users only and only when the like
            // count is not "0". As with the other list dialogs, the list view, poem id and spinner
            // are stored in fields before begenenlerAl() is called.
            case R.id.textView12://begenenler listesi
                if (!isGuest.equals("1")) {
                    if (!dataArray.get(position).getKalp().equals("0")) {
                        AlertDialog.Builder builder = new AlertDialog.Builder(MainActivity.this);
                        LayoutInflater inflater = (LayoutInflater) getSystemService(LAYOUT_INFLATER_SERVICE);
                        View convertView = inflater.inflate(R.layout.alert_begeni, null);
                        lvForBegeni = convertView.findViewById(R.id.lvforbegeni);
                        send_kayitid_for_begenenler_al = dataArray.get(position).getHangisiir();
                        prog = convertView.findViewById(R.id.progressBar2);
                        prog.setVisibility(View.VISIBLE);
                        // The loader is called before the dialog is built and shown, so it may
                        // already be running when the dialog appears.
                        begenenlerAl();

                        builder.setPositiveButton(getText(R.string.tmm).toString(), new DialogInterface.OnClickListener() {
                            public void onClick(DialogInterface dialog, int id) {
                            }
                        });
                        builder.setView(convertView);

                        AlertDialog alert = builder.create();
                        alert.show();
                        // As in the other list dialogs, the night colours are applied after show()
                        // so that getButton can find the positive button.
                        if (alert.getWindow() != null && nightMode.equals("1")) {
                            TypedValue typedValue3 = new TypedValue();
                            Resources.Theme theme3 = getTheme();
                            theme3.resolveAttribute(R.attr.alertbackground, typedValue3, true);
                            colorFromTheme = typedValue3.data;
                            alert.getWindow().setBackgroundDrawable(new ColorDrawable(colorFromTheme));
                            Button pbuton = alert.getButton(AlertDialog.BUTTON_POSITIVE);
                            pbuton.setTextColor(Color.parseColor("#ffffff"));
                        }
                    }
                } else {
                    displayToastKisa(getText(R.string.notify_user_sign_in).toString());
                }
                break;
        }

    }

/*
 * Loads lists of people tied to a record and posts user actions on records to a PHP backend
 * through Volley, and shows a profile dialog for a chosen user. begenenlerAl, superLikesAl and
 * repoemlerAl POST the same three parameters. Each parses the "telrizaBegenenler" array into
 * BegenilerData rows, binds them to lvForBegeni and hides prog. The eight send methods are
 * fire-and-forget POSTs built from the same shared fields, and their responses are ignored. Volley
 * builds request parameters when it sends the request, so the shared fields must still hold the
 * intended values at that point. profilFotoGoster opens a debounced dialog with a photo, navigation
 * buttons and a night-mode restyle.
 */

    /**
     * Fetches the rows for send_kayitid_for_begenenles_al, shows them in lvForBegeni, and makes
     * each row open that user's profile. Of the three loaders, only this one registers a row click
     * listener.
     */
    private void begenenlerAl(){
        StringRequest stringRequest = new StringRequest(Request.Method.POST, "https://www.verse-server.example/telriza/BegenenlerAlG.php", new Response.Listener<String>() {
            @Override
            public void onResponse(String response) {


                gelenlerJsonForBegenenler = response;

                if (gelenlerJsonForBegenenler != null){
                    try {
                        JSONObject jsonObject = new JSONObject(gelenlerJsonForBegenenler);
                        // getJSONArray throws when the key is missing. The catch below then skips
                        // the rest, so the old adapter stays and prog stays visible.
                        gelenkayitlarForBegenenler = jsonObject.getJSONArray("telrizaBegenenler");
                        // A fresh list per response keeps rows from a previous load from piling
                        // up. For example,
                        // {"telrizaBegenenler":[{"kisi_id_begenen":"7","kisi_isim_begenen":"x"}]}
                        // yields exactly one row with id "7".
                        dataArrayForBegeniler = new ArrayList<BegenilerData>();

                        for (int i =0; i < gelenkayitlarForBegenenler.length(); i++){

                            JSONObject jo = gelenkayitlarForBegenenler.getJSONObject(i);
                            // getString throws if either key is absent in any element, which
                            // aborts the whole parse, so no partial list is ever shown.
                            gelen_begenen_kisi_id = jo.getString("kisi_id_begenen");
                            begenen_isim = jo.getString("kisi_isim_begenen");

                            prepare_begeniler = new BegenilerData();
                            prepare_begeniler.setKisiidforfoto(gelen_begenen_kisi_id);
                            prepare_begeniler.setIsim(begenen_isim);

                            dataArrayForBegeniler.add(prepare_begeniler);

                        }
                        lvForBegeni.setAdapter(new BegenilerForAdapter(MainActivity.this, dataArrayForBegeniler));
                        prog.setVisibility(View.GONE);


                        // Registered on every successful response, each time replacing the
                        // previous listener. It stays on the view even after a later superLikesAl
                        // or repoemlerAl result replaces the rows.
                        lvForBegeni.setOnItemClickListener(new AdapterView.OnItemClickListener() {
                            @Override
                            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                                // Opening one's own profile from the list is skipped
                                if (!kisiid.equals(dataArrayForBegeniler.get(position).getKisiidforfoto())) {
                                    // Records "main" under "profilgecis" before leaving. apply
                                    // writes in the background, unlike the commit used in
                                    // profilFotoGoster.
                                    SharedPreferences nereden_geliyor = getSharedPreferences("profilneredengeciliyor", MODE_PRIVATE);
                                    SharedPreferences.Editor editor = nereden_geliyor.edit();
                                    editor.putString("profilgecis", "main");
                                    editor.apply();
                                    Intent git = new Intent(MainActivity.this, KisiProfilYeni.class);
                                    git.putExtra("kisi_id", dataArrayForBegeniler.get(position).getKisiidforfoto());
                                    git.putExtra("kisi_isim", dataArrayForBegeniler.get(position).getIsim());
                                    startActivity(git);
                                    // Finishing means pressing back on the profile screen does not
                                    // return to this activity instance.
                                    finish();
                                }

                            }
                        });
                    }catch (JSONException e) {
                        // A malformed response is only logged. The list and progress bar keep
                        // their previous state.
                        e.printStackTrace();
                    }


                }

            }
        }, new Response.ErrorListener() {
            // Network errors are ignored, so the progress bar stays visible and the list is
            // unchanged.
            @Override
            public void onErrorResponse(VolleyError error) {

            }
        }){
            @Override
            protected Map<String, String> getParams() throws AuthFailureError {

                // Called by Volley when the body is built, so it reads kisiid,
                // send_kayitid_for_begenenler_al and usertoken as they are at send time.
                Map<String,String> params = new HashMap<String, String>();
                params.put("kisi_id_telriza",kisiid);
                params.put("hangi_siir",send_kayitid_for_begenenler_al);
                params.put("token",usertoken);
                return  params;
            }
        };

        // No retry policy is set here, so Volley's default applies and a slow load may be sent
        // again.
        MySingleton.getmInstance(this).addToRequestque(stringRequest);


    }
    /**
     * Same request and parsing as begenenlerAl against another endpoint, but it adds no click
     * listener of its own. The response must still use the "telrizaBegenenler" key.
     */
    private void superLikesAl(){
        StringRequest stringRequest = new StringRequest(Request.Method.POST, "https://www.verse-server.example/telriza/superLikesAL.php", new Response.Listener<String>() {
            @Override
            public void onResponse(String response) {


                // Writes into the same shared response fields as the other loaders.
                gelenlerJsonForBegenenler = response;

                if (gelenlerJsonForBegenenler != null){
                    try {
                        JSONObject jsonObject = new JSONObject(gelenlerJsonForBegenenler);
                        gelenkayitlarForBegenenler = jsonObject.getJSONArray("telrizaBegenenler");
                        dataArrayForBegeniler = new ArrayList<BegenilerData>();

                        for (int i =0; i < gelenkayitlarForBegenenler.length(); i++){

                            JSONObject jo = gelenkayitlarForBegenenler.getJSONObject(i);
                            gelen_begenen_kisi_id = jo.getString("kisi_id_begenen");
                            begenen_isim = jo.getString("kisi_isim_begenen");

                            prepare_begeniler = new BegenilerData();
                            prepare_begeniler.setKisiidforfoto(gelen_begenen_kisi_id);
                            prepare_begeniler.setIsim(begenen_isim);

                            dataArrayForBegeniler.add(prepare_begeniler);

                        }
                        // Replaces whatever adapter a previous loader set, so only the latest
                        // result is shown.
                        lvForBegeni.setAdapter(new BegenilerForAdapter(MainActivity.this, dataArrayForBegeniler));
                        prog.setVisibility(View.GONE);
                    }catch (JSONException e) {
                        e.printStackTrace();
                    }


                }

            }
        }, new Response.ErrorListener() {
            @Override
            public void onErrorResponse(VolleyError error) {

            }
        }){
            @Override
            protected Map<String, String> getParams() throws AuthFailureError {

                Map<String,String> params = new HashMap<String, String>();
                params.put("kisi_id_telriza",kisiid);
                params.put("hangi_siir",send_kayitid_for_begenenler_al);
                params.put("token",usertoken);
                return  params;
            }
        };

        MySingleton.getmInstance(this).addToRequestque(stringRequest);


    }

    /**
     * Third loader with identical parameters and parsing. Only the endpoint differs, and it
     * registers no click listener.
     */
    private void repoemlerAl(){
        StringRequest stringRequest = new StringRequest(Request.Method.POST, "https://www.verse-server.example/telriza/repoemlerAlG.php", new Response.Listener<String>() {
            @Override
            public void onResponse(String response) {


                gelenlerJsonForBegenenler = response;

                if (gelenlerJsonForBegenenler != null){
                    try {
                        JSONObject jsonObject = new JSONObject(gelenlerJsonForBegenenler);
                        gelenkayitlarForBegenenler = jsonObject.getJSONArray("telrizaBegenenler");
                        dataArrayForBegeniler = new ArrayList<BegenilerData>();

                        for (int i =0; i < gelenkayitlarForBegenenler.length(); i++){

                            JSONObject jo = gelenkayitlarForBegenenler.getJSONObject(i);
                            gelen_begenen_kisi_id = jo.getString("kisi_id_begenen");
                            begenen_isim = jo.getString("kisi_isim_begenen");

                            prepare_begeniler = new BegenilerData();
                            prepare_begeniler.setKisiidforfoto(gelen_begenen_kisi_id);
                            prepare_begeniler.setIsim(begenen_isim);

                            dataArrayForBegeniler.add(prepare_begeniler);

                        }
                        // As in the other loaders, prog is hidden only after the adapter is bound.
                        lvForBegeni.setAdapter(new BegenilerForAdapter(MainActivity.this, dataArrayForBegeniler));
                        prog.setVisibility(View.GONE);
                    }catch (JSONException e) {
                        e.printStackTrace();
                    }


                }

            }
        }, new Response.ErrorListener() {
            @Override
            public void onErrorResponse(VolleyError error) {

            }
        }){
            @Override
            protected Map<String, String> getParams() throws AuthFailureError {

                Map<String,String> params = new HashMap<String, String>();
                params.put("kisi_id_telriza",kisiid);
                params.put("hangi_siir",send_kayitid_for_begenenler_al);
                params.put("token",usertoken);
                return  params;
            }
        };

        MySingleton.getmInstance(this).addToRequestque(stringRequest);


    }


    /**
     * Posts an action for sendBegeniHangiKayit and karsitarafidfortoplambegeniartir. The response
     * and any error are ignored, so the caller gets no confirmation.
     */
    private void sendSuperLikeSoz(){
        final String hangiSiir = sendBegeniHangiKayit;
        final String sahipId = karsitarafidfortoplambegeniartir;
        StringRequest stringRequest = new StringRequest(Request.Method.POST, "https://www.verse-server.example/telriza/BegenSuperLikeSoz.php", new Response.Listener<String>() {
            @Override
            public void onResponse(String response) {

            }
        }, new Response.ErrorListener() {
            @Override
            public void onErrorResponse(VolleyError error) {

            }
        }){
            @Override
            protected Map<String, String> getParams() throws AuthFailureError {

                // Same four parameters as sendSuperLike, sendBegeniSoz, sendBegeni, sendFavoriSoz
                // and sendFavori. Only the endpoint differs.
                Map<String,String> params = new HashMap<String, String>();
                params.put("kisi_id_telriza",kisiid);
                params.put("hangi_siir",hangiSiir);
                params.put("toplam_begeni_icin_kisiidal",sahipId);
                params.put("token",usertoken);
                return  params;
            }
        };

        // No timeout and no retries, so the action is sent only once
        stringRequest.setRetryPolicy(new DefaultRetryPolicy(0,1,DefaultRetryPolicy.DEFAULT_BACKOFF_MULT));

        MySingleton.getmInstance(this).addToRequestque(stringRequest);


    }
    /**
     * Fire-and-forget POST with the shared four parameters. The outcome is never reported back to
     * the screen.
     */
    private void sendSuperLike(){
        final String hangiSiir = sendBegeniHangiKayit;
        final String sahipId = karsitarafidfortoplambegeniartir;
        StringRequest stringRequest = new StringRequest(Request.Method.POST, "https://www.verse-server.example/telriza/BegenSuperLike.php", new Response.Listener<String>() {
            @Override
            public void onResponse(String response) {

            }
        }, new Response.ErrorListener() {
            @Override
            public void onErrorResponse(VolleyError error) {

            }
        }){
            @Override
            protected Map<String, String> getParams() throws AuthFailureError {

                Map<String,String> params = new HashMap<String, String>();
                params.put("kisi_id_telriza",kisiid);
                params.put("hangi_siir",hangiSiir);
                params.put("toplam_begeni_icin_kisiidal",sahipId);
                params.put("token",usertoken);
                return  params;
            }
        };

        // Same retry policy as the other send methods: initial timeout 0 and at most one retry.
        stringRequest.setRetryPolicy(new DefaultRetryPolicy(0,1,DefaultRetryPolicy.DEFAULT_BACKOFF_MULT));

        MySingleton.getmInstance(this).addToRequestque(stringRequest);


    }
    /**
     * Fire-and-forget POST of the four shared parameters to its own endpoint.
     */
    private void sendBegeniSoz(){
        final String hangiSiir = sendBegeniHangiKayit;
        final String sahipId = karsitarafidfortoplambegeniartir;
        StringRequest stringRequest = new StringRequest(Request.Method.POST, "https://www.verse-server.example/telriza/BegenGSoz.php", new Response.Listener<String>() {
            @Override
            public void onResponse(String response) {

            }
        }, new Response.ErrorListener() {
            @Override
            public void onErrorResponse(VolleyError error) {

            }
        }){
            @Override
            protected Map<String, String> getParams() throws AuthFailureError {

                Map<String,String> params = new HashMap<String, String>();
                params.put("kisi_id_telriza",kisiid);
                params.put("hangi_siir",hangiSiir);
                params.put("toplam_begeni_icin_kisiidal",sahipId);
                params.put("token",usertoken);
                return  params;
            }
        };

        stringRequest.setRetryPolicy(new DefaultRetryPolicy(0,1,DefaultRetryPolicy.DEFAULT_BACKOFF_MULT));

        MySingleton.getmInstance(this).addToRequestque(stringRequest);


    }
    /**
     * Fire-and-forget POST of the four shared parameters. The response is discarded.
     */
    private void sendBegeni(){
        final String hangiSiir = sendBegeniHangiKayit;
        final String sahipId = karsitarafidfortoplambegeniartir;
        StringRequest stringRequest = new StringRequest(Request.Method.POST, "https://www.verse-server.example/telriza/BegenG.php", new Response.Listener<String>() {
            @Override
            public void onResponse(String response) {

            }
        }, new Response.ErrorListener() {
            @Override
            public void onErrorResponse(VolleyError error) {

            }
        }){
            @Override
            protected Map<String, String> getParams() throws AuthFailureError {

                Map<String,String> params = new HashMap<String, String>();
                params.put("kisi_id_telriza",kisiid);
                params.put("hangi_siir",hangiSiir);
                params.put("toplam_begeni_icin_kisiidal",sahipId);
                params.put("token",usertoken);
                return  params;
            }
        };

        stringRequest.setRetryPolicy(new DefaultRetryPolicy(0,1,DefaultRetryPolicy.DEFAULT_BACKOFF_MULT));

        MySingleton.getmInstance(this).addToRequestque(stringRequest);


    }

    /**
     * Like sendSuperLike but also sends repoemid and kisiisim. repoemid is final so the anonymous
     * request can read it later in getParams.
     */
    private void sendSuperLikeRepoem(final String repoemid){
        final String hangiSiir = sendBegeniHangiKayit;
        final String sahipId = karsitarafidfortoplambegeniartir;
        StringRequest stringRequest = new StringRequest(Request.Method.POST, "https://www.verse-server.example/telriza/BegenSuperLikerepoem.php", new Response.Listener<String>() {
            @Override
            public void onResponse(String response) {

            }
        }, new Response.ErrorListener() {
            @Override
            public void onErrorResponse(VolleyError error) {

            }
        }){
            @Override
            protected Map<String, String> getParams() throws AuthFailureError {

                Map<String,String> params = new HashMap<String, String>();
                params.put("kisi_id_telriza",kisiid);
                params.put("hangi_siir",hangiSiir);
                params.put("toplam_begeni_icin_kisiidal",sahipId);
                // repoemid comes from the argument, and the row's values were copied from the
                // fields when the request was created.
                params.put("repoemid",repoemid);
                params.put("isim",kisiisim);
                params.put("token",usertoken);
                return  params;
            }
        };

        stringRequest.setRetryPolicy(new DefaultRetryPolicy(0,1,DefaultRetryPolicy.DEFAULT_BACKOFF_MULT));

        MySingleton.getmInstance(this).addToRequestque(stringRequest);


    }
    /**
     * Repoem counterpart of sendBegeni, adding repoemid and kisiisim to the shared four
     * parameters.
     */
    private void sendBegeniRepoem(final String repoemid){
        final String hangiSiir = sendBegeniHangiKayit;
        final String sahipId = karsitarafidfortoplambegeniartir;
        StringRequest stringRequest = new StringRequest(Request.Method.POST, "https://www.verse-server.example/telriza/BegenGrepoem.php", new Response.Listener<String>() {
            @Override
            public void onResponse(String response) {

            }
        }, new Response.ErrorListener() {
            @Override
            public void onErrorResponse(VolleyError error) {

            }
        }){
            @Override
            protected Map<String, String> getParams() throws AuthFailureError {

                Map<String,String> params = new HashMap<String, String>();
                params.put("kisi_id_telriza",kisiid);
                params.put("hangi_siir",hangiSiir);
                params.put("toplam_begeni_icin_kisiidal",sahipId);
                params.put("repoemid",repoemid);
                params.put("isim",kisiisim);
                params.put("token",usertoken);
                return  params;
            }
        };

        stringRequest.setRetryPolicy(new DefaultRetryPolicy(0,1,DefaultRetryPolicy.DEFAULT_BACKOFF_MULT));

        MySingleton.getmInstance(this).addToRequestque(stringRequest);


    }
    /**
     * Fire-and-forget POST of the four shared parameters to the favoriEkleCikarGSoz endpoint.
     */
    private void sendFavoriSoz(){
        final String hangiSiir = sendBegeniHangiKayit;
        final String sahipId = karsitarafidfortoplambegeniartir;
        StringRequest stringRequest = new StringRequest(Request.Method.POST, "https://www.verse-server.example/telriza/favoriEkleCikarGSoz.php", new Response.Listener<String>() {
            @Override
            public void onResponse(String response) {

            }
        }, new Response.ErrorListener() {
            @Override
            public void onErrorResponse(VolleyError error) {

            }
        }){
            @Override
            protected Map<String, String> getParams() throws AuthFailureError {

                Map<String,String> params = new HashMap<String, String>();
                params.put("kisi_id_telriza",kisiid);
                params.put("hangi_siir",hangiSiir);
                params.put("toplam_begeni_icin_kisiidal",sahipId);
                params.put("token",usertoken);
                return  params;
            }
        };

        stringRequest.setRetryPolicy(new DefaultRetryPolicy(0,1,DefaultRetryPolicy.DEFAULT_BACKOFF_MULT));

        MySingleton.getmInstance(this).addToRequestque(stringRequest);


    }
    /**
     * Same parameters as sendFavoriSoz, sent to the favoriEkleCikarG endpoint. The response is
     * ignored.
     */
    private void sendFavori(){
        final String hangiSiir = sendBegeniHangiKayit;
        final String sahipId = karsitarafidfortoplambegeniartir;
        StringRequest stringRequest = new StringRequest(Request.Method.POST, "https://www.verse-server.example/telriza/favoriEkleCikarG.php", new Response.Listener<String>() {
            @Override
            public void onResponse(String response) {

            }
        }, new Response.ErrorListener() {
            @Override
            public void onErrorResponse(VolleyError error) {

            }
        }){
            @Override
            protected Map<String, String> getParams() throws AuthFailureError {

                Map<String,String> params = new HashMap<String, String>();
                params.put("kisi_id_telriza",kisiid);
                params.put("hangi_siir",hangiSiir);
                params.put("toplam_begeni_icin_kisiidal",sahipId);
                params.put("token",usertoken);
                return  params;
            }
        };

        stringRequest.setRetryPolicy(new DefaultRetryPolicy(0,1,DefaultRetryPolicy.DEFAULT_BACKOFF_MULT));

        MySingleton.getmInstance(this).addToRequestque(stringRequest);


    }

    /**
     * Builds and shows a dialog with the photo of kisi_id_foto. It adds profile and gift buttons
     * for other users and always adds a close button. The view argument is not used.
     */
    public void profilFotoGoster(View v, final String kisi_id_foto, final String kisi_isim) {
        // Runs before the debounce check, so even an ignored tap closes the keyboard.
        hideKeyboard(this);

        // Ignore repeated taps within half a second
        if (SystemClock.elapsedRealtime() - lastClickTime < 500){
            return;
        }
        lastClickTime = SystemClock.elapsedRealtime();

        android.app.AlertDialog.Builder builder = new android.app.AlertDialog.Builder(this);
        LayoutInflater layoutInflater = (LayoutInflater) getSystemService(LAYOUT_INFLATER_SERVICE);
        // Inflated with no parent because the dialog supplies the container through setView.
        View dialogView = layoutInflater.inflate(R.layout.kisi_profil_alert, null);
        foto = dialogView.findViewById(R.id.imageView3);

        // The id is used both as folder and file name, so id "42" loads
        // telrizaProfilPhotos/42/42.jpg. Skipping the memory and network caches always fetches the
        // current photo. The image is cropped to 496 by 496 pixels, and eses shows while it loads.
        Picasso.with(MainActivity.this).load("https://www.verse-server.example/telriza/" + "telrizaProfilPhotos/" + kisi_id_foto + "/" + kisi_id_foto + ".jpg").placeholder(R.drawable.eses).centerCrop().resize(496, 496).memoryPolicy(MemoryPolicy.NO_CACHE).networkPolicy(NetworkPolicy.NO_CACHE).into(foto,
                new com.squareup.picasso.Callback() {
                    @Override
                    public void onSuccess() {

                    }

                    @Override
                    public void onError() {

                    }
                });

        // Profile and gift buttons only appear for other users
        if (!kisi_id_foto.equals(kisiid)) {
            builder.setNeutralButton(getText(R.string.profil).toString(), new DialogInterface.OnClickListener() {
                @Override
                public void onClick(DialogInterface dialog, int which) {
                    // commit writes synchronously, so "main" is stored before the profile activity
                    // starts.
                    SharedPreferences.Editor cikisisaretle = getSharedPreferences("profilneredengeciliyor",Context.MODE_PRIVATE).edit();
                    cikisisaretle.putString("profilgecis","main");
                    cikisisaretle.commit();
                    Intent yonlendir = new Intent(MainActivity.this, KisiProfilYeni.class);
                    yonlendir.putExtra("kisi_id",kisi_id_foto);
                    yonlendir.putExtra("kisi_isim",kisi_isim);
                    startActivity(yonlendir);
                    finish();

                }
            });

            builder.setPositiveButton(getText(R.string.sendgift).toString(), new DialogInterface.OnClickListener() {
                @Override
                public void onClick(DialogInterface dialog, int which) {
                    // Passes the target user under "kisigidenid". Finishing closes this screen, as
                    // the profile button does.
                    Intent yonlendir = new Intent(MainActivity.this, TelrizaStoreGifts.class);
                    yonlendir.putExtra("kisigidenid",kisi_id_foto);
                    startActivity(yonlendir);
                    finish();

                }
            });
        }

        // Dialog buttons dismiss the dialog after their listener, so the empty listener just
        // closes it.
        builder.setNegativeButton(getText(R.string.kpt).toString(), new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {

            }
        });


        builder.setView(dialogView);

        android.app.AlertDialog alert = builder.create();

        // Buttons exist only once the dialog is shown, so the restyling below must come after
        // show.
        alert.show();


        if (alert.getWindow() != null && nightMode.equals("1")) {

            TypedValue typedValue4 = new TypedValue();
            Resources.Theme theme4 = this.getTheme();
            // Resolves the theme's alertbackground attribute, following references. data is then
            // used directly as the window colour.
            theme4.resolveAttribute(R.attr.alertbackground,typedValue4,true);
            colorFromTheme = typedValue4.data;
            alert.getWindow().setBackgroundDrawable(new ColorDrawable(colorFromTheme));

            Button customButton1;
            Button customButton2;
            Button customButton3;
            customButton1 = alert.getButton(DialogInterface.BUTTON_POSITIVE);
            customButton2 = alert.getButton(DialogInterface.BUTTON_NEGATIVE);
            customButton3 = alert.getButton(DialogInterface.BUTTON_NEUTRAL);

            // On SDK levels below 20 the three button labels are black, and on 20 and above they
            // are white.
            if (Build.VERSION.SDK_INT < Build.VERSION_CODES.KITKAT_WATCH) {
                customButton1.setTextColor(Color.BLACK);
                customButton2.setTextColor(Color.BLACK);
                customButton3.setTextColor(Color.BLACK);
            } else {
                customButton1.setTextColor(Color.WHITE);
                customButton2.setTextColor(Color.WHITE);
                customButton3.setTextColor(Color.WHITE);

            }


        }


    }

/*
 * Runs a scrolling feed of records held in dataArray and shown through an adapter, reacting
 * as cards enter and leave the screen. onEnter and onExit get a card position: at position 0 they
 * show or hide three overlay views in 100 ms steps, and onEnter also stops a pending video card
 * and marks other users' unseen records as seen before posting a read count. Records are edited
 * in place only when a recording download fails; each other change builds a fresh KayitlarDataY
 * copy, swaps it into dataArray and refreshes the adapter. A static click timestamp throttles
 * both the badge dialog and onEnter, and a popup menu sends a complaint for the card at
 * posForPaylas after checking connectivity.
 */

    /**
     * Hides the keyboard, then shows a dialog with the picture and text for badge code kisi_tuy;
     * kisi_tuy must be non-null, since it is compared with equals.
     */
    public void tuyGoster(View v, String kisi_tuy){
        hideKeyboard(MainActivity.this);

        // Debounce using the monotonic clock, so changes to wall-clock time do not affect it.
        // Example: last accepted tap at 10,000 ms, this one at 10,300 ms gives 300 < 500, so the
        // call returns with no dialog.
        if (SystemClock.elapsedRealtime() - lastClickTime < 500) {
            return;
        }
        lastClickTime = SystemClock.elapsedRealtime();
        android.app.AlertDialog.Builder builder = new android.app.AlertDialog.Builder(MainActivity.this);
        LayoutInflater inflater = (LayoutInflater) MainActivity.this.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        // Inflated with no parent; builder.setView below attaches it to the dialog.
        View dialogView = inflater.inflate(R.layout.tuy_alert, null);
        ImageView tuyimage =  dialogView.findViewById(R.id.imageView49);
        TextView tuymesaj =  dialogView.findViewById(R.id.textView36);
        // Codes "0" to "4" and several long numeric codes each pick one drawable and one string; a
        // code that matches none leaves the layout's own image and text.
        if(kisi_tuy.equals("0")){
            tuyimage.setImageResource(R.drawable.sairadayibuyuk);
            tuymesaj.setText(getText(R.string.sairadayituyu).toString());
        }else if(kisi_tuy.equals("1")){
            tuyimage.setImageResource(R.drawable.sairbuyuk);
            tuymesaj.setText(getText(R.string.sairtuyu).toString());


        }else if(kisi_tuy.equals("2")){
            tuyimage.setImageResource(R.drawable.bronzsairbuyuk);
            tuymesaj.setText(getText(R.string.bronztuyu).toString());


        }else if(kisi_tuy.equals("3")){
            tuyimage.setImageResource(R.drawable.gumusbuyuk);
            tuymesaj.setText(getText(R.string.gumusbuyuk).toString());

        }else if(kisi_tuy.equals("4")){
            tuyimage.setImageResource(R.drawable.altinbuyuk);
            tuymesaj.setText(getText(R.string.altinbuyuk).toString());

        }else if(kisi_tuy.equals("18776432")){
            tuyimage.setImageResource(R.drawable.kristaltuy);
            tuymesaj.setText(getText(R.string.kristal).toString());

        }else if(kisi_tuy.equals("345236")){
            tuyimage.setImageResource(R.drawable.altinelmas);
            tuymesaj.setText(getText(R.string.altinelmas).toString());


        }else if (kisi_tuy.equals("6463345")) {
            tuyimage.setImageResource(R.drawable.poemiatuyy);
            tuymesaj.setText(getText(R.string.poemiatuy).toString());


        } else if (kisi_tuy.equals("3453215")) {
            tuyimage.setImageResource(R.drawable.granittuy);
            tuymesaj.setText(getText(R.string.granittuyy).toString());

        } else if (kisi_tuy.equals("3345221")) {
            tuyimage.setImageResource(R.drawable.yagliboya);
            tuymesaj.setText(getText(R.string.yagliboyaa).toString());

        } else if (kisi_tuy.equals("5563321")) {
            tuyimage.setImageResource(R.drawable.koyucicekler);
            tuymesaj.setText(getText(R.string.koyuciceklerr).toString());

        } else if (kisi_tuy.equals("2233441")) {
            tuyimage.setImageResource(R.drawable.tastuy);
            tuymesaj.setText(getText(R.string.tastuyy).toString());

        }
        else if (kisi_tuy.equals("6655441")) {
            tuyimage.setImageResource(R.drawable.ahsaptuy);
            tuymesaj.setText(getText(R.string.ahsaptuyy).toString());

        }
        else if (kisi_tuy.equals("1412234")) {
            tuyimage.setImageResource(R.drawable.morcicekler);
            tuymesaj.setText(getText(R.string.morciceklerr).toString());

        }
        else if (kisi_tuy.equals("1554433")) {
            tuyimage.setImageResource(R.drawable.gecemavisi);
            tuymesaj.setText(getText(R.string.gecemavisii).toString());

        }



        // Empty listener: the button only closes the dialog, which AlertDialog does by default.
        builder.setPositiveButton(getText(R.string.kpt).toString(), new DialogInterface.OnClickListener() {
            public void onClick(DialogInterface dialog, int which) {
            }
        });
        builder.setView(dialogView);

        android.app.AlertDialog dialog = builder.create();
        dialog.show();

        // Must come after show(), because the dialog's window content and its buttons are only
        // created once it is shown; before that getButton returns null.
        if ((dialog.getWindow() != null) && nightMode.equals("1")) {
            TypedValue typedValue = new TypedValue();
            Resources.Theme theme = MainActivity.this.getTheme();
            // With resolveRefs true, typedValue.data holds the final color int when the attribute
            // points to a color.
            theme.resolveAttribute(R.attr.alertbackground, typedValue, true);
            colorFromTheme = typedValue.data;

            dialog.getWindow().setBackgroundDrawable(new ColorDrawable(colorFromTheme));

            Button pbutton = dialog.getButton(DialogInterface.BUTTON_POSITIVE);
            // Below SDK 20 the button text is black, otherwise white, so it stays readable on the
            // themed background.
            if (Build.VERSION.SDK_INT < Build.VERSION_CODES.KITKAT_WATCH) {

                pbutton.setTextColor(Color.BLACK);

            } else {
                pbutton.setTextColor(Color.WHITE);
            }

        }


    }


    /**
     * Static, so it works for any Activity passed in; used by the badge dialog before it opens.
     */
    public static void hideKeyboard(Activity activity) {
        InputMethodManager imm = (InputMethodManager)activity.getSystemService(Activity.INPUT_METHOD_SERVICE);
        //Find the currently focused view, so we can grab the correct window token from it.
        View view = activity.getCurrentFocus();
        //If no view currently has focus, create a new one, just so we can grab a window token from it
        if (view == null) {
            view = new View(activity);
        }
        // Flag 0 asks for no special hide behaviour.
        imm.hideSoftInputFromWindow(view.getWindowToken(), 0);
    }
    /**
     * Long toast centred on screen, built from the base context so it does not hold a reference to
     * the activity itself.
     */
    private void displayToast(String message) {
        Toast toast;
        toast = Toast.makeText(getBaseContext(), message,
                Toast.LENGTH_LONG);
        toast.setGravity(Gravity.CENTER, 0, 0);
        toast.show();
    }
    /**
     * Same as displayToast but with the short duration.
     */
    private void displayToastKisa(String message) {
        Toast toast;
        toast = Toast.makeText(getBaseContext(), message,
                Toast.LENGTH_SHORT);
        toast.setGravity(Gravity.CENTER, 0, 0);
        toast.show();
    }
    /**
     * Refreshes isConnected; getActiveNetworkInfo returns null when there is no network, and a
     * network that is still connecting counts as connected.
     */
    private void Connected(){
        ConnectivityManager connectivityManager = (ConnectivityManager) getSystemService(Context.CONNECTIVITY_SERVICE);
        NetworkInfo activeNetwork = connectivityManager.getActiveNetworkInfo();
        isConnected = activeNetwork != null && activeNetwork.isConnectedOrConnecting();


    }

    /**
     * Called with the position of a card entering view. Positions 0 to 4 skip the throttle; above
     * 4, a call within 1000 ms of the last accepted one does nothing. Example: last at 5,000 ms,
     * position 7 at 5,400 ms gives 400 < 1000, so the animation, video stop and seen marking are
     * all skipped. The list's positions count the story strip heading it, so the card's row in
     * dataArray is the position less the header views.
     */
    public void onEnter(final int listPosition) {
        final int position = listPosition - listView.getHeaderViewsCount();
        if (listPosition > 4) {
            if (SystemClock.elapsedRealtime() - lastClickTime < 1000) {
                return;
            }
            lastClickTime = SystemClock.elapsedRealtime();
        }

        //KART ALTI ANIMATION

        if (listPosition == 0) {

            // Shows the three views at roughly 100, 200 and 300 ms. The check looks at
            // imageButtonFit, the last view shown, so a finished sequence is not started again.
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT_WATCH) {
                if (imageButtonFit.getVisibility() != View.VISIBLE) {
                    new Handler().postDelayed(new Runnable() {
                        public void run() {
                            oval.setVisibility(View.VISIBLE);
                            new Handler().postDelayed(new Runnable() {
                                public void run() {
                                    imageButtonMagic.setVisibility(View.VISIBLE);
                                    new Handler().postDelayed(new Runnable() {
                                        public void run() {
                                            imageButtonFit.setVisibility(View.VISIBLE);

                                            // Actions to do after 0,1 seconds
                                        }
                                    }, 100);

                                    // Actions to do after 0,1 seconds
                                }
                            }, 100);

                            // Actions to do after 0,1 seconds
                        }
                    }, 100);

                }


            }
        }


        //VİDEO DURDURMA İÇİN
        if (posForVideoStop != 500) {
            // Copies the pending card field by field into a new record that differs only in
            // VideoizleniyorMu being "durdur", then swaps it in so the adapter rebinds that card
            // in the stopped state.
            preventDublicateVideoPlay = "0";
            prepare_data = new KayitlarDataY();
            prepare_data.setSiiryolu(dataArray.get(posForVideoStop).getSiirYolu());
            prepare_data.setTip(dataArray.get(posForVideoStop).getTip());
            prepare_data.setBaslik(dataArray.get(posForVideoStop).getBaslik());
            prepare_data.setKisiisim(dataArray.get(posForVideoStop).getKisiisim());
            prepare_data.setSiir(dataArray.get(posForVideoStop).getSiir());
            prepare_data.setOkuma(dataArray.get(posForVideoStop).getOkuma());
            prepare_data.setYorum(dataArray.get(posForVideoStop).getYorum());
            prepare_data.setKalp(dataArray.get(posForVideoStop).getKalp());
            prepare_data.setkisifoto(dataArray.get(posForVideoStop).getkisifoto());
            prepare_data.setHangisiir(dataArray.get(posForVideoStop).getHangisiir());
            prepare_data.setBaslikgravity(dataArray.get(posForVideoStop).getBaslikgravity());
            prepare_data.setSiirgravity(dataArray.get(posForVideoStop).getSiirgravity());
            prepare_data.setSaat(dataArray.get(posForVideoStop).getSaat());
            prepare_data.setTuy(dataArray.get(posForVideoStop).getTuy());
            prepare_data.setBegendimMi(dataArray.get(posForVideoStop).getBegendimMi());
            prepare_data.setGorulduMu(dataArray.get(posForVideoStop).getGorulduMu());
            prepare_data.setFont(dataArray.get(posForVideoStop).getFont());
            prepare_data.setRenk(dataArray.get(posForVideoStop).getRenk());
            prepare_data.setOnecikma(dataArray.get(posForVideoStop).getOnecikma());
            prepare_data.setFavori(dataArray.get(posForVideoStop).getFavori());
            prepare_data.setHediyeaktifmi(dataArray.get(posForVideoStop).getHediyeaktifmi());
            prepare_data.setHediyeid(dataArray.get(posForVideoStop).getHediyeid());
            prepare_data.setDinliyorMu(dataArray.get(posForVideoStop).getDinliyorMu());
            prepare_data.setDinledimi(dataArray.get(posForVideoStop).getDinledimi());
            prepare_data.setPremium(dataArray.get(posForVideoStop).getPremium());
            prepare_data.setFirstLabel(dataArray.get(posForVideoStop).getFirstLabel());
            prepare_data.setSecondLabel(dataArray.get(posForVideoStop).getSecondLabel());
            prepare_data.setThirdLabel(dataArray.get(posForVideoStop).getThirdLabel());
            prepare_data.setPstar(dataArray.get(posForVideoStop).getPstar());
            prepare_data.setIsStared(dataArray.get(posForVideoStop).getIsStared());
            prepare_data.setYarismaid(dataArray.get(posForVideoStop).getYarismaid());
            prepare_data.setIsyarismasiir(dataArray.get(posForVideoStop).getIsyarismasiir());
            prepare_data.setHikayeCheck(dataArray.get(posForVideoStop).getHikayeCheck());
            prepare_data.setHikayeGorulduMu(dataArray.get(posForVideoStop).getHikayeGorulduMu());
            prepare_data.setVideoCheck(dataArray.get(posForVideoStop).getVideoCheck());
            prepare_data.setVideoizleniyorMu("durdur");
            prepare_data.setWallpaper(dataArray.get(posForVideoStop).getWallpaper());
            prepare_data.setTakipdurum(dataArray.get(posForVideoStop).getTakipdurum());
            prepare_data.setDinleme(dataArray.get(posForVideoStop).getDinleme());
            prepare_data.setDinledimi(dataArray.get(posForVideoStop).getDinledimi());
            prepare_data.setKayitYolu(dataArray.get(posForVideoStop).getKayitYolu());
            prepare_data.setLabeluser(dataArray.get(posForVideoStop).getLabeluser());
            prepare_data.setLabeluserid(dataArray.get(posForVideoStop).getLabeluserid());
            prepare_data.setIsimnickiki(dataArray.get(posForVideoStop).getIsimnickiki());
            prepare_data.setRepoemid(dataArray.get(posForVideoStop).getRepoemid());
            prepare_data.setRepoemstate(dataArray.get(posForVideoStop).getRepoemstate());
            prepare_data.setRepoemsayi(dataArray.get(posForVideoStop).getRepoemsayi());
            prepare_data.setSuperLikeCount(dataArray.get(posForVideoStop).getSuperLikeCount());
            prepare_data.setIsSuperLike(dataArray.get(posForVideoStop).getIsSuperLike());
            prepare_data.setFeelState(dataArray.get(posForVideoStop).getFeelState());
            prepare_data.setSiirsoz(dataArray.get(posForVideoStop).getSiirsoz());
            prepare_data.setDestekci(dataArray.get(posForVideoStop).getDestekci());
            // Replaces the element and refreshes the whole list; notifyDataSetChanged does not say
            // which row changed.
            dataArray.set(posForVideoStop, prepare_data);
            adapter.notifyDataSetChanged();
            // Back to the 500 marker so the stop runs only once per pending card.
            posForVideoStop = 500;


        }

        // Positions at or past the end of the list are ignored, which covers calls made before the
        // data has loaded, and so is the strip itself.
        if (position >= 0 && position < dataArray.size()) {
            if (dataArray.get(position) != null) {

                if (!dataArray.get(position).getkisifoto().equals(kisiid)) { //KENDİ GÖRDÜĞDÜM YER POEM İSE GÖRÜLDÜ DEĞİŞTİRME
                    // Only unseen records ("0") are handled. The local copy is set to "1" before
                    // the request, so a later onEnter for the same card finds "1" and posts
                    // nothing more.
                    if (dataArray.get(position).getGorulduMu().equals("0")) {


                        // OKUMA SAYISINI ARTTIR

                        //KUTUN GÖRME DEĞERİNİ DEĞİŞTİR

                        prepare_data = new KayitlarDataY();
                        // Same full copy as the video-stop block, except GorulduMu is forced to
                        // "1" and VideoizleniyorMu keeps its current value.
                        prepare_data.setSiiryolu(dataArray.get(position).getSiirYolu());
                        prepare_data.setTip(dataArray.get(position).getTip());
                        prepare_data.setBaslik(dataArray.get(position).getBaslik());
                        prepare_data.setKisiisim(dataArray.get(position).getKisiisim());
                        prepare_data.setSiir(dataArray.get(position).getSiir());
                        prepare_data.setOkuma(dataArray.get(position).getOkuma());
                        prepare_data.setYorum(dataArray.get(position).getYorum());
                        prepare_data.setKalp(dataArray.get(position).getKalp());
                        prepare_data.setkisifoto(dataArray.get(position).getkisifoto());
                        prepare_data.setHangisiir(dataArray.get(position).getHangisiir());
                        prepare_data.setBaslikgravity(dataArray.get(position).getBaslikgravity());
                        prepare_data.setSiirgravity(dataArray.get(position).getSiirgravity());
                        prepare_data.setSaat(dataArray.get(position).getSaat());
                        prepare_data.setTuy(dataArray.get(position).getTuy());
                        prepare_data.setBegendimMi(dataArray.get(position).getBegendimMi());
                        prepare_data.setGorulduMu("1");
                        prepare_data.setFont(dataArray.get(position).getFont());
                        prepare_data.setRenk(dataArray.get(position).getRenk());
                        prepare_data.setOnecikma(dataArray.get(position).getOnecikma());
                        prepare_data.setFavori(dataArray.get(position).getFavori());
                        prepare_data.setHediyeaktifmi(dataArray.get(position).getHediyeaktifmi());
                        prepare_data.setHediyeid(dataArray.get(position).getHediyeid());
                        prepare_data.setDinliyorMu(dataArray.get(position).getDinliyorMu());
                        prepare_data.setDinleme(dataArray.get(position).getDinleme());
                        prepare_data.setKayitYolu(dataArray.get(position).getKayitYolu());
                        prepare_data.setDinledimi(dataArray.get(position).getDinledimi());
                        prepare_data.setPremium(dataArray.get(position).getPremium());
                        prepare_data.setFirstLabel(dataArray.get(position).getFirstLabel());
                        prepare_data.setSecondLabel(dataArray.get(position).getSecondLabel());
                        prepare_data.setThirdLabel(dataArray.get(position).getThirdLabel());
                        prepare_data.setPstar(dataArray.get(position).getPstar());
                        prepare_data.setIsStared(dataArray.get(position).getIsStared());
                        prepare_data.setYarismaid(dataArray.get(position).getYarismaid());
                        prepare_data.setIsyarismasiir(dataArray.get(position).getIsyarismasiir());
                        prepare_data.setHikayeCheck(dataArray.get(position).getHikayeCheck());
                        prepare_data.setHikayeGorulduMu(dataArray.get(position).getHikayeGorulduMu());
                        prepare_data.setVideoCheck(dataArray.get(position).getVideoCheck());
                        prepare_data.setVideoizleniyorMu(dataArray.get(position).getVideoizleniyorMu());
                        prepare_data.setWallpaper(dataArray.get(position).getWallpaper());
                        prepare_data.setTakipdurum(dataArray.get(position).getTakipdurum());
                        prepare_data.setLabeluser(dataArray.get(position).getLabeluser());
                        prepare_data.setLabeluserid(dataArray.get(position).getLabeluserid());
                        prepare_data.setIsimnickiki(dataArray.get(position).getIsimnickiki());
                        prepare_data.setRepoemid(dataArray.get(position).getRepoemid());
                        prepare_data.setRepoemstate(dataArray.get(position).getRepoemstate());
                        prepare_data.setRepoemsayi(dataArray.get(position).getRepoemsayi());
                        prepare_data.setSuperLikeCount(dataArray.get(position).getSuperLikeCount());
                        prepare_data.setIsSuperLike(dataArray.get(position).getIsSuperLike());
                        prepare_data.setFeelState(dataArray.get(position).getFeelState());
                        prepare_data.setSiirsoz(dataArray.get(position).getSiirsoz());
                        prepare_data.setDestekci(dataArray.get(position).getDestekci());
                        dataArray.set(position, prepare_data);
                        adapter.notifyDataSetChanged();

                        // Posts the read count. Success and error are both ignored, and the local
                        // flag is already "1", so a failed post is not retried from here.
                        StringRequest request = new StringRequest(Request.Method.POST, "https://www.app-backend.example/telriza/okumaEkleinsertGY.php", new Response.Listener<String>() {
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
                                Map<String, String> params = new HashMap<>();


                                params.put("kisi_id", kisiid);
                                // getParams runs when Volley builds the request body, so it reads
                                // whatever record is at this index at that time, not when the
                                // request was queued.
                                params.put("hangi_siir", dataArray.get(position).getHangisiir());
                                params.put("other_user", dataArray.get(position).getkisifoto());
                                params.put("token", usertoken);


                                return params;



                            }
                        };
                        request.setRetryPolicy(new DefaultRetryPolicy(0, DefaultRetryPolicy.DEFAULT_MAX_RETRIES,
                                DefaultRetryPolicy.DEFAULT_BACKOFF_MULT));

                        // Queued on the shared request queue from MySingleton; onEnter returns at
                        // once and the network work runs in the background.
                        MySingleton.getmInstance(this).addToRequestque(request);




                    }


                }
            }
        }


    }
    /**
     * Formats the current time as day-month hour:minute with no year, using the default locale and
     * time zone; for example day 9 of month 11 at 08:05 gives "09-11 08:05".
     */
    public String getCurrentTimeYeni(){
        long dateMilis= System.currentTimeMillis();
        Calendar calendar= Calendar.getInstance();
        calendar.setTimeInMillis(dateMilis);
        return new SimpleDateFormat("dd-MM HH:mm").format(calendar.getTime());

    }
    /**
     * Called with the position of a card leaving view. For position 0 it hides the overlay views
     * in reverse order at roughly 100, 200 and 300 ms, with no visibility check and no throttle.
     */
    public void onExit(final int exitPos) {

        // KART ARKASI ANIMATION
        if (exitPos == 0) {

            // Same API level limit as in onEnter, so the show and hide sequences always run on the
            // same devices.
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT_WATCH) {
                new Handler().postDelayed(new Runnable() {
                    public void run() {
                        imageButtonFit.setVisibility(View.GONE);
                        new Handler().postDelayed(new Runnable() {
                            public void run() {
                                imageButtonMagic.setVisibility(View.GONE);

                                new Handler().postDelayed(new Runnable() {
                                    public void run() {
                                        oval.setVisibility(View.GONE);

                                        // Actions to do after 0,1 seconds
                                    }
                                }, 100);

                                // Actions to do after 0,1 seconds
                            }
                        }, 100);

                        // Actions to do after 0,1 seconds
                    }
                }, 100);


            }
        }
    }

    /**
     * Builds a popup anchored to v and aligned right, themed dark or light from nightMode.
     */
    private void showPopupMenu(final View v) {

        if(nightMode.equals("1")) {
            wrapper = new ContextThemeWrapper(this, R.style.YOURSTYLEDARK);

        } else {

            wrapper = new ContextThemeWrapper(this, R.style.YOURSTYLELIGHT);

        }
        PopupMenu popup = new PopupMenu(wrapper, v, Gravity.RIGHT);
        MenuInflater inflater = popup.getMenuInflater();
        inflater.inflate(R.menu.popup_main, popup.getMenu());
        popup.setOnMenuItemClickListener(new PopupMenu.OnMenuItemClickListener() {
            public boolean onMenuItemClick(MenuItem item) {
                // Complaint item: connectivity is checked first, and nothing is sent while
                // offline.
                if (item.getTitle().toString().equals(getText(R.string.sikayet).toString())) {
                    Connected();
                    if (isConnected) {
                        // Takes the target from the card at posForPaylas, which must already point
                        // at the card whose menu was opened.
                        sikayetKarsi = dataArray.get(posForPaylas).getHangisiir();
                        // The toast shows as soon as the request is queued, so it does not reflect
                        // the server's reply.
                        displayToast(getText(R.string.sikayetkayit).toString());
                        // Response and error are both ignored; the user gets no further feedback.
                        StringRequest request = new StringRequest(Request.Method.POST, "https://www.app-backend.example/telriza/sikayetetG.php", new Response.Listener<String>() {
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
                                Map<String, String> params = new HashMap<>();


                                params.put("kisi_id", kisiid);
                                params.put("karsi_taraf", sikayetKarsi);
                                params.put("token", usertoken);


                                return params;

                            }
                        };
                        request.setRetryPolicy(new DefaultRetryPolicy(0, DefaultRetryPolicy.DEFAULT_MAX_RETRIES,
                                DefaultRetryPolicy.DEFAULT_BACKOFF_MULT));

                        MySingleton.getmInstance(MainActivity.this).addToRequestque(request);
                        // Returning true marks the menu click as handled.
                        return true;
                    } else {
                        // Offline case: only a toast is shown, and the click still counts as
                        // handled.
                        displayToast(getText(R.string.noi).toString());
                        return true;
                    }




                } else {
                    // Any other item (the menu's "Paylaş") is left unhandled here.
                    return false;

                }
            }
        });
        // Shows the menu; a choice is then handled asynchronously by the listener above.
        popup.show();
    }

/*
 * Handles a per-row popup menu over a list of poem records and the callbacks of a rewarded video
 * ad. Each popup choice becomes a POST whose parameters come from the dataArray row at
 * posForPaylas, plus kisiid and usertoken; the outcome is never read back. A reward either credits
 * a watched video on the server or toggles a super like on the row at posForBegeni. That row is
 * then replaced in dataArray by a rebuilt copy and redrawn through the adapter. nightMode,
 * mdPick, alertReklam and the two position fields are used without checks, so they must be set
 * before the menu or ad callbacks run.
 */
/**
 * Serves as the item-click and rewarded-video listener; the two position fields tie a menu action
 * or a reward back to one row of dataArray.
 */

/**
 * Opens a themed popup for the row at posForPaylas and maps each chosen item to a POST carrying
 * kisiid and usertoken. One item asks for confirmation first, and one skips the request for a
 * specific poster name. Every request has empty response and error listeners, so nothing in the
 * activity changes on success or failure.
 */
private void showPopupMenuDelete(View v ) {



        // nightMode is compared with "1" exactly; any other value gives the light style, and a
        // null value would throw here.
        if (nightMode.equals("1"))
        {
            wrapper = new ContextThemeWrapper(this, R.style.YOURSTYLEDARK);
        }
        else
        {
            wrapper = new ContextThemeWrapper(this, R.style.YOURSTYLELIGHT);
        }

       // The themed wrapper, not the activity, is passed so the popup takes the dark or light
       // style picked above.
       PopupMenu popup = new PopupMenu(wrapper, v,Gravity.RIGHT);
       MenuInflater inflater = popup.getMenuInflater();
       inflater.inflate(R.menu.popup_main_guvenlik, popup.getMenu());




       popup.setOnMenuItemClickListener(new PopupMenu.OnMenuItemClickListener() {

           @Override
           public boolean onMenuItemClick(MenuItem item) {




               // Items are matched by their visible title against string resources, so changing
               // the resource text or the menu title on only one side makes that item fall through
               // to return false.
               if (item.getTitle().toString().equals(getText(R.string.sil).toString()))
               {


                   // First action: a POST carrying the row's hangisiir value, sent at once with no
                   // confirmation.
                   StringRequest stringRequest1 = new StringRequest(Request.Method.POST, "https://www.app-backend.example/telriza/paylasimGuvenlikSil.php", new Response.Listener<String>() {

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

                           Map<String, String> params = new HashMap<>();

                           params.put("kisi_id", kisiid);


                           // Volley calls getParams when it builds the body at dispatch, so
                           // posForPaylas and dataArray are read then; if either changes between
                           // the click and the send, another row's value goes out.
                           params.put("hangi_siir", dataArray.get(posForPaylas).getHangisiir());

                           params.put("token", usertoken);

                           return params;
                       }
                   };

                   // Arguments are an initial timeout of 0 ms, one retry and a backoff multiplier
                   // of 1.0; every request in this class uses the same policy.
                   stringRequest1.setRetryPolicy(new DefaultRetryPolicy(0, 1, 1.0f));
                   // Queued through MySingleton's getmInstance, with the outer activity passed as
                   // the context.
                   MySingleton.getmInstance(MainActivity.this).addToRequestque(stringRequest1);


                   // true marks the click as handled so the menu does not pass it on.
                   return true;
               }

               else if (item.getTitle().toString().equals(getText(R.string.banla).toString()))
               {

                   // A row whose kisiisim is exactly the literal "telriza" only gets a toast, with
                   // no dialog and no request.
                   if (dataArray.get(posForPaylas).getKisiisim().equals("telriza"))
                   {
                       displayToast("Güvenlik aktif engellenmedi!");
                   }
                   else
                   {
                       AlertDialog.Builder builderFoto = new AlertDialog.Builder(MainActivity.this);
                       LayoutInflater inflaterFoto = (LayoutInflater) getSystemService(LAYOUT_INFLATER_SERVICE);
                       // Inflated with a null parent, so the layout's root layout params are not
                       // applied; the view only serves as the dialog body.
                       View viewFoto = inflaterFoto.inflate(R.layout.silinsinmi, null);



                       // The negative button only closes the dialog and sends nothing.
                       builderFoto.setNegativeButton(getText(R.string.i).toString(), new DialogInterface.OnClickListener() {
                           public void onClick(final DialogInterface dialog, int id) {


                               // User cancelled the dialog
                           }
                       });

                       // The request is sent only from the positive button, so the server hears
                       // nothing until the user confirms.
                       builderFoto.setPositiveButton(getText(R.string.tmm).toString(), new DialogInterface.OnClickListener() {
                           public void onClick(final DialogInterface dialog, int id) {


                               StringRequest stringRequest1 = new StringRequest(Request.Method.POST, "https://www.app-backend.example/telriza/fotoKontrolAlarmSilY.php", new Response.Listener<String>() {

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

                                       Map<String, String> params = new HashMap<>();

                                       params.put("kisi_id", kisiid);
                                       // karsi_taraf is filled from the row's getkisifoto value,
                                       // as in the branch below.
                                       params.put("karsi_taraf", dataArray.get(posForPaylas).getkisifoto());


                                       params.put("token", usertoken);
                                       return params;
                                   }
                               };


                               stringRequest1.setRetryPolicy(new DefaultRetryPolicy(0, 1, 1.0f));
                               MySingleton.getmInstance(MainActivity.this).addToRequestque(stringRequest1);

                           }
                       });


                       builderFoto.setView(viewFoto);
                       AlertDialog alertFoto = builderFoto.create();
                       alertFoto.show();
                   }




                   // Returns true even when only the toast ran, so this item's click is always
                   // consumed.
                   return true;
               }

               else if (item.getTitle().toString().equals(getText(R.string.engel).toString()))
               {

                   // Sent at once with no dialog, unlike the branch above, but with the same
                   // kisi_id, karsi_taraf and token fields.
                   StringRequest stringRequest1 = new StringRequest(Request.Method.POST, "https://www.app-backend.example/telriza/engelleTelrizaY.php", new Response.Listener<String>() {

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

                           Map<String, String> params = new HashMap<>();

                           params.put("kisi_id", kisiid);

                           params.put("karsi_taraf", dataArray.get(posForPaylas).getkisifoto());

                           params.put("token", usertoken);

                           return params;
                       }
                   };

                   stringRequest1.setRetryPolicy(new DefaultRetryPolicy(0, 1, 1.0f));
                   MySingleton.getmInstance(MainActivity.this).addToRequestque(stringRequest1);

                   return true;
               }


               else if (item.getTitle().equals("Günün Şiiri Seç(günde 1 kez)"))
               {



                   // This branch matches a hard-coded title literal rather than a resource, so it
                   // is reached only when the menu shows exactly that text. It sends the row's
                   // siir, kisiisim and hangisiir values together with a language value.
                   StringRequest stringRequest1 = new StringRequest(Request.Method.POST, "https://www.app-backend.example/telriza/editorunSecimiYolla.php", new Response.Listener<String>() {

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

                           Map<String, String> params = new HashMap<>();

                           params.put("kisi_id", kisiid);

                           params.put("siir", dataArray.get(posForPaylas).getSiir());
                           params.put("isim", dataArray.get(posForPaylas).getKisiisim());
                           params.put("hangi_siir", dataArray.get(posForPaylas).getHangisiir());
                           // dil comes from a string resource, so the value sent follows whichever
                           // locale's resources are active.
                           params.put("dil", getText(R.string.dil).toString());
                           params.put("token", usertoken);
                           return params;
                       }
                   };


                   stringRequest1.setRetryPolicy(new DefaultRetryPolicy(0, 1, 1.0f));
                   MySingleton.getmInstance(MainActivity.this).addToRequestque(stringRequest1);

                   return true;

               }

               // Items not handled here are left unconsumed
               return false;
           }});


       popup.show();


   }




/**
 * Called when the ad finishes loading. It closes the pick dialog first, then shows the ad only if
 * isLoaded still reports true.
 */
@Override
public void onRewardedVideoAdLoaded()
{

    mdPick.dismiss();

    if (mRewardedVideoAd.isLoaded()) {
        mRewardedVideoAd.show();
    }




}


/**
 * Reward callback; the branch taken depends on hangiOdullu as it was set before the ad was
 * requested.
 */
@Override
public void onRewarded(RewardItem reward)
{
    // hangiOdullu starts as an empty string, so this check matters only if it is set to null
    // elsewhere; in that case the reward is dropped.
    if (hangiOdullu!=null)
    {
        if (hangiOdullu.equals("video"))
        {
            // alertReklam is dismissed before the credit request, so it must already exist when a
            // video reward arrives.
            alertReklam.dismiss();


            StringRequest stringRequest1 = new StringRequest(Request.Method.POST, "https://www.app-backend.example/telriza/videopcoinkazanekleY.php", new Response.Listener<String>() {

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

                    Map<String, String> params = new HashMap<>();

                    params.put("kisi_id", kisiid);

                    // izleme is always "1", so each reward callback reports one watch.
                    params.put("izleme","1");

                    params.put("token", usertoken);



                    return params;
                }
            };



            stringRequest1.setRetryPolicy(new DefaultRetryPolicy(0, 1, 1.0f));
            // Here the activity itself is the context, because this code is not inside an
            // anonymous class.
            MySingleton.getmInstance(this).addToRequestque(stringRequest1);

        }
        else
        {

            // Not yet super-liked: send the super like and raise the count
            if (dataArray.get(posForBegeni).getIsSuperLike().equals("0"))
            {

                // Sender choice: siirsoz "1" wins first; otherwise repoemstate "2" sends with the
                // row's repoemid, and anything else goes to sendSuperLike. The off branch below
                // repeats the same choice.
                if (dataArray.get(posForBegeni).getSiirsoz().equals("1"))
                {
                    sendSuperLikeSoz();
                }
                else
                {
                    if (dataArray.get(posForBegeni).getRepoemstate().equals("2"))
                    {
                        sendSuperLikeRepoem(dataArray.get(posForBegeni).getRepoemid());
                    }
                    else
                    {
                        sendSuperLike();
                    }



                }


                // A fresh KayitlarDataY copies every field of the current row and changes only the
                // super like count and flag. A field added to KayitlarDataY but not copied here
                // and in the off branch would be lost on every toggle.
                prepare_data = new KayitlarDataY();
                prepare_data.setSiiryolu(dataArray.get(posForBegeni).getSiirYolu());
                prepare_data.setTip(dataArray.get(posForBegeni).getTip());
                prepare_data.setBaslik(dataArray.get(posForBegeni).getBaslik());
                prepare_data.setKisiisim(dataArray.get(posForBegeni).getKisiisim());
                prepare_data.setSiir(dataArray.get(posForBegeni).getSiir());

                // The count is stored as a string: "4" gives 5 here and becomes "5" below. A
                // non-numeric value makes parseInt throw NumberFormatException.
                int deger = Integer.parseInt(dataArray.get(posForBegeni).getSuperLikeCount()) + 1;

                yeniSayi = "" + deger;


                prepare_data.setOkuma(dataArray.get(posForBegeni).getOkuma());
                prepare_data.setYorum(dataArray.get(posForBegeni).getYorum());
                prepare_data.setKalp(dataArray.get(posForBegeni).getKalp());
                prepare_data.setkisifoto(dataArray.get(posForBegeni).getkisifoto());
                prepare_data.setHangisiir(dataArray.get(posForBegeni).getHangisiir());
                prepare_data.setBaslikgravity(dataArray.get(posForBegeni).getBaslikgravity());
                prepare_data.setSiirgravity(dataArray.get(posForBegeni).getSiirgravity());
                prepare_data.setSaat(dataArray.get(posForBegeni).getSaat());
                prepare_data.setTuy(dataArray.get(posForBegeni).getTuy());
                prepare_data.setBegendimMi(dataArray.get(posForBegeni).getBegendimMi());
                prepare_data.setGorulduMu(dataArray.get(posForBegeni).getGorulduMu());
                prepare_data.setFont(dataArray.get(posForBegeni).getFont());
                prepare_data.setRenk(dataArray.get(posForBegeni).getRenk());
                prepare_data.setOnecikma(dataArray.get(posForBegeni).getOnecikma());
                prepare_data.setFavori(dataArray.get(posForBegeni).getFavori());
                prepare_data.setHediyeaktifmi(dataArray.get(posForBegeni).getHediyeaktifmi());
                prepare_data.setHediyeid(dataArray.get(posForBegeni).getHediyeid());
                prepare_data.setDinliyorMu(dataArray.get(posForBegeni).getDinliyorMu());
                prepare_data.setDinleme(dataArray.get(posForBegeni).getDinleme());
                prepare_data.setKayitYolu(dataArray.get(posForBegeni).getKayitYolu());
                prepare_data.setDinledimi(dataArray.get(posForBegeni).getDinledimi());
                prepare_data.setPremium(dataArray.get(posForBegeni).getPremium());
                prepare_data.setFirstLabel(dataArray.get(posForBegeni).getFirstLabel());
                prepare_data.setSecondLabel(dataArray.get(posForBegeni).getSecondLabel());
                prepare_data.setThirdLabel(dataArray.get(posForBegeni).getThirdLabel());
                prepare_data.setPstar(dataArray.get(posForBegeni).getPstar());
                prepare_data.setIsStared(dataArray.get(posForBegeni).getIsStared());
                prepare_data.setYarismaid(dataArray.get(posForBegeni).getYarismaid());
                prepare_data.setIsyarismasiir(dataArray.get(posForBegeni).getIsyarismasiir());
                prepare_data.setHikayeCheck(dataArray.get(posForBegeni).getHikayeCheck());
                prepare_data.setHikayeGorulduMu(dataArray.get(posForBegeni).getHikayeGorulduMu());
                prepare_data.setVideoCheck(dataArray.get(posForBegeni).getVideoCheck());
                prepare_data.setVideoizleniyorMu(dataArray.get(posForBegeni).getVideoizleniyorMu());

                prepare_data.setWallpaper(dataArray.get(posForBegeni).getWallpaper());
                prepare_data.setTakipdurum(dataArray.get(posForBegeni).getTakipdurum());
                prepare_data.setLabeluser(dataArray.get(posForBegeni).getLabeluser());
                prepare_data.setLabeluserid(dataArray.get(posForBegeni).getLabeluserid());
                prepare_data.setIsimnickiki(dataArray.get(posForBegeni).getIsimnickiki());
                prepare_data.setRepoemid(dataArray.get(posForBegeni).getRepoemid());
                prepare_data.setRepoemstate(dataArray.get(posForBegeni).getRepoemstate());
                prepare_data.setRepoemsayi(dataArray.get(posForBegeni).getRepoemsayi());
                prepare_data.setSuperLikeCount(yeniSayi);
                prepare_data.setIsSuperLike("1");
                prepare_data.setFeelState(dataArray.get(posForBegeni).getFeelState());
                prepare_data.setSiirsoz(dataArray.get(posForBegeni).getSiirsoz());
                prepare_data.setDestekci(dataArray.get(posForBegeni).getDestekci());

                // Replaces the row and then tells the adapter so the list redraws; this happens
                // right after the send call, without waiting on any result from it.
                dataArray.set(posForBegeni, prepare_data);

                adapter.notifyDataSetChanged();



            }
            else
            {

                // Already super-liked: toggle it off and lower the count, not below zero
                if (dataArray.get(posForBegeni).getSiirsoz().equals("1"))
                {
                    // Uses the same sender choice as turning the super like on; nothing passed
                    // here says which way the toggle goes.
                    sendSuperLikeSoz();
                }
                else
                {
                    if (dataArray.get(posForBegeni).getRepoemstate().equals("2"))
                    {
                        sendSuperLikeRepoem(dataArray.get(posForBegeni).getRepoemid());
                    }
                    else
                    {
                        sendSuperLike();
                    }
                }







                prepare_data = new KayitlarDataY();
                prepare_data.setSiiryolu(dataArray.get(posForBegeni).getSiirYolu());
                prepare_data.setTip(dataArray.get(posForBegeni).getTip());
                prepare_data.setBaslik(dataArray.get(posForBegeni).getBaslik());
                prepare_data.setKisiisim(dataArray.get(posForBegeni).getKisiisim());
                prepare_data.setSiir(dataArray.get(posForBegeni).getSiir());

                // Example: "3" gives deger 3 and yeniSayi "2", while "0" stays "0".
                int deger = Integer.parseInt(dataArray.get(posForBegeni).getSuperLikeCount());

                if (deger==0)
                {
                    yeniSayi = "" + deger;
                }

                else
                {
                    int deger2 = deger-1;

                    yeniSayi = "" + deger2;
                }



                prepare_data.setOkuma(dataArray.get(posForBegeni).getOkuma());
                prepare_data.setYorum(dataArray.get(posForBegeni).getYorum());
                prepare_data.setKalp(dataArray.get(posForBegeni).getKalp());
                prepare_data.setkisifoto(dataArray.get(posForBegeni).getkisifoto());
                prepare_data.setHangisiir(dataArray.get(posForBegeni).getHangisiir());
                prepare_data.setBaslikgravity(dataArray.get(posForBegeni).getBaslikgravity());
                prepare_data.setSiirgravity(dataArray.get(posForBegeni).getSiirgravity());
                prepare_data.setSaat(dataArray.get(posForBegeni).getSaat());
                prepare_data.setTuy(dataArray.get(posForBegeni).getTuy());
                prepare_data.setBegendimMi(dataArray.get(posForBegeni).getBegendimMi());
                prepare_data.setGorulduMu(dataArray.get(posForBegeni).getGorulduMu());
                prepare_data.setFont(dataArray.get(posForBegeni).getFont());
                prepare_data.setRenk(dataArray.get(posForBegeni).getRenk());
                prepare_data.setOnecikma(dataArray.get(posForBegeni).getOnecikma());
                prepare_data.setFavori(dataArray.get(posForBegeni).getFavori());
                prepare_data.setHediyeaktifmi(dataArray.get(posForBegeni).getHediyeaktifmi());
                prepare_data.setHediyeid(dataArray.get(posForBegeni).getHediyeid());
                prepare_data.setDinliyorMu(dataArray.get(posForBegeni).getDinliyorMu());
                prepare_data.setDinleme(dataArray.get(posForBegeni).getDinleme());
                prepare_data.setKayitYolu(dataArray.get(posForBegeni).getKayitYolu());
                prepare_data.setDinledimi(dataArray.get(posForBegeni).getDinledimi());
                prepare_data.setPremium(dataArray.get(posForBegeni).getPremium());
                prepare_data.setFirstLabel(dataArray.get(posForBegeni).getFirstLabel());
                prepare_data.setSecondLabel(dataArray.get(posForBegeni).getSecondLabel());
                prepare_data.setThirdLabel(dataArray.get(posForBegeni).getThirdLabel());
                prepare_data.setPstar(dataArray.get(posForBegeni).getPstar());
                prepare_data.setIsStared(dataArray.get(posForBegeni).getIsStared());
                prepare_data.setYarismaid(dataArray.get(posForBegeni).getYarismaid());
                prepare_data.setIsyarismasiir(dataArray.get(posForBegeni).getIsyarismasiir());
                prepare_data.setHikayeCheck(dataArray.get(posForBegeni).getHikayeCheck());
                prepare_data.setHikayeGorulduMu(dataArray.get(posForBegeni).getHikayeGorulduMu());
                prepare_data.setVideoCheck(dataArray.get(posForBegeni).getVideoCheck());
                prepare_data.setVideoizleniyorMu(dataArray.get(posForBegeni).getVideoizleniyorMu());

                prepare_data.setWallpaper(dataArray.get(posForBegeni).getWallpaper());
                prepare_data.setTakipdurum(dataArray.get(posForBegeni).getTakipdurum());
                prepare_data.setLabeluser(dataArray.get(posForBegeni).getLabeluser());
                prepare_data.setLabeluserid(dataArray.get(posForBegeni).getLabeluserid());
                prepare_data.setIsimnickiki(dataArray.get(posForBegeni).getIsimnickiki());
                prepare_data.setRepoemid(dataArray.get(posForBegeni).getRepoemid());
                prepare_data.setRepoemstate(dataArray.get(posForBegeni).getRepoemstate());
                prepare_data.setRepoemsayi(dataArray.get(posForBegeni).getRepoemsayi());
                prepare_data.setSuperLikeCount(yeniSayi);
                // The flag is cleared to "0" while the count holds the lowered value from above.
                prepare_data.setIsSuperLike("0");
                prepare_data.setFeelState(dataArray.get(posForBegeni).getFeelState());
                prepare_data.setSiirsoz(dataArray.get(posForBegeni).getSiirsoz());
                prepare_data.setDestekci(dataArray.get(posForBegeni).getDestekci());

                // Same replacement and redraw as the on branch; prepare_data ends up as the object
                // now held in the list.
                dataArray.set(posForBegeni, prepare_data);

                adapter.notifyDataSetChanged();



            }
        }
    }



}

/*
 * Keeps a list of KayitlarDataY rows shown through an adapter, and ties them to rewarded and
 * interstitial ads, listening reports, audio playback and image sharing. The two rewarded-ad
 * loaders record in hangiOdullu which request is in flight. When a load fails for anything but a
 * plain video request, the failure callback shows an interstitial and toggles the super like of
 * the row at posForBegeni. It does this by rebuilding that row and refreshing the adapter. The
 * sharing methods draw the title and poem onto a bundled drawable with drawTextToBitmap, store it
 * in MediaStore, and send it to one matching app or show a toast.
 */

    /**
     * Rewarded-ad load failure handler. It always dismisses mdPick. Unless the failed request was
     * the plain video one, it starts an interstitial and flips the super-like state of the row at
     * posForBegeni locally.
     */
    @Override
    public void onRewardedVideoAdFailedToLoad(int i) {
        mdPick.dismiss();
        // Without a rewarded video, show an interstitial instead and still toggle the super like
        if(hangiOdullu!=null && !hangiOdullu.equals("video")) {

            // Built against this activity; the unit id is a configuration string passed straight
            // to the ad SDK.
            gecisReklam=new InterstitialAd(this);

            gecisReklam.setAdUnitId("YOUR_INTERSTITIAL_AD_UNIT_ID");
            AdRequest adRequest =new AdRequest.Builder().build();

            gecisReklam.loadAd(adRequest);

            // The listener only reacts to a successful load; closing the ad needs no follow-up, so
            // onAdClosed is empty.
            gecisReklam.setAdListener(new AdListener(){
                @Override
                public void onAdLoaded() {
                    // Showing is skipped when adControl is null or anything other than "0", and
                    // also when the SDK reports no loaded ad.
                    if (adControl!=null) {
                        if (adControl.equals("0")) {
                            if (gecisReklam.isLoaded()) {
                                gecisReklam.show();
                            }
                        }
                    }
                }

                @Override
                public void onAdClosed() {

                }
            });


                // isSuperLike "0" means the row is not yet super-liked, so this branch adds one;
                // the else branch removes one. The server call is picked by row kind in the same
                // order in both branches: siirsoz "1" first, then repoemstate "2" with the repoem
                // id, otherwise the plain poem call.
                if (dataArray.get(posForBegeni).getIsSuperLike().equals("0")){

                    if(dataArray.get(posForBegeni).getSiirsoz().equals("1")) {

                        sendSuperLikeSoz();
                    }else {

                        if (dataArray.get(posForBegeni).getRepoemstate().equals("2")){

                            sendSuperLikeRepoem(dataArray.get(posForBegeni).getRepoemid());
                        }else {

                            sendSuperLike();
                        }
                    }

                    // The row is replaced by a new object instead of being mutated. Every field is
                    // copied from the current row, and only the super-like count and flag change,
                    // so any field added to KayitlarDataY must also be copied here and in the else
                    // branch, or it is lost on toggle.
                    prepare_data=new KayitlarDataY();

                    prepare_data.setSiiryolu(dataArray.get(posForBegeni).getSiirYolu());

                    prepare_data.setTip(dataArray.get(posForBegeni).getTip());

                    prepare_data.setBaslik(dataArray.get(posForBegeni).getBaslik());

                    prepare_data.setKisiisim(dataArray.get(posForBegeni).getKisiisim());

                    prepare_data.setSiir(dataArray.get(posForBegeni).getSiir());

                    yeniSayi="";
                    // The stored count must be a decimal integer string, since Integer.parseInt
                    // throws otherwise. For example, "5" becomes "6" here.
                    int sayi =  Integer.parseInt(dataArray.get(posForBegeni).getSuperLikeCount());
                    int artanSayi = sayi+1;


                    yeniSayi = ""+artanSayi;

                    prepare_data.setOkuma(dataArray.get(posForBegeni).getOkuma());
                    prepare_data.setYorum(dataArray.get(posForBegeni).getYorum());
                    prepare_data.setKalp(dataArray.get(posForBegeni).getKalp());
                    prepare_data.setkisifoto(dataArray.get(posForBegeni).getkisifoto());
                    prepare_data.setHangisiir(dataArray.get(posForBegeni).getHangisiir());
                    prepare_data.setBaslikgravity(dataArray.get(posForBegeni).getBaslikgravity());
                    prepare_data.setSiirgravity(dataArray.get(posForBegeni).getSiirgravity());
                    prepare_data.setSaat(dataArray.get(posForBegeni).getSaat());
                    prepare_data.setTuy(dataArray.get(posForBegeni).getTuy());
                    prepare_data.setBegendimMi(dataArray.get(posForBegeni).getBegendimMi());
                    prepare_data.setGorulduMu(dataArray.get(posForBegeni).getGorulduMu());
                    prepare_data.setFont(dataArray.get(posForBegeni).getFont());
                    prepare_data.setRenk(dataArray.get(posForBegeni).getRenk());

                    prepare_data.setOnecikma(dataArray.get(posForBegeni).getOnecikma());
                    prepare_data.setFavori(dataArray.get(posForBegeni).getFavori());

                    prepare_data.setHediyeaktifmi(dataArray.get(posForBegeni).getHediyeaktifmi());
                    prepare_data.setHediyeid(dataArray.get(posForBegeni).getHediyeid());

                    prepare_data.setDinliyorMu(dataArray.get(posForBegeni).getDinliyorMu());
                    prepare_data.setDinleme(dataArray.get(posForBegeni).getDinleme());
                    prepare_data.setKayitYolu(dataArray.get(posForBegeni).getKayitYolu());

                    prepare_data.setDinledimi(dataArray.get(posForBegeni).getDinledimi());

                    prepare_data.setPremium(dataArray.get(posForBegeni).getPremium());

                    prepare_data.setFirstLabel(dataArray.get(posForBegeni).getFirstLabel());
                    prepare_data.setSecondLabel(dataArray.get(posForBegeni).getSecondLabel());
                    prepare_data.setThirdLabel(dataArray.get(posForBegeni).getThirdLabel());

                    prepare_data.setPstar(dataArray.get(posForBegeni).getPstar());
                    prepare_data.setIsStared(dataArray.get(posForBegeni).getIsStared());

                    prepare_data.setYarismaid(dataArray.get(posForBegeni).getYarismaid());

                    prepare_data.setIsyarismasiir(dataArray.get(posForBegeni).getIsyarismasiir());

                    prepare_data.setHikayeCheck(dataArray.get(posForBegeni).getHikayeCheck());
                    prepare_data.setHikayeGorulduMu(dataArray.get(posForBegeni).getHikayeGorulduMu());

                    prepare_data.setVideoCheck(dataArray.get(posForBegeni).getVideoCheck());
                    prepare_data.setVideoizleniyorMu(dataArray.get(posForBegeni).getVideoizleniyorMu());

                    prepare_data.setWallpaper(dataArray.get(posForBegeni).getWallpaper());

                    prepare_data.setTakipdurum(dataArray.get(posForBegeni).getTakipdurum());

                    prepare_data.setLabeluser(dataArray.get(posForBegeni).getLabeluser());
                    prepare_data.setLabeluserid(dataArray.get(posForBegeni).getLabeluserid());
                    prepare_data.setIsimnickiki(dataArray.get(posForBegeni).getIsimnickiki());

                    prepare_data.setRepoemid(dataArray.get(posForBegeni).getRepoemid());

                    prepare_data.setRepoemstate(dataArray.get(posForBegeni).getRepoemstate());

                    prepare_data.setRepoemsayi(dataArray.get(posForBegeni).getRepoemsayi());

                    prepare_data.setSuperLikeCount(yeniSayi);
                    // Marks the row as super-liked so that the next toggle on this position takes
                    // the decrement branch.
                    prepare_data.setIsSuperLike("1");
                    prepare_data.setFeelState(dataArray.get(posForBegeni).getFeelState());
                    prepare_data.setSiirsoz(dataArray.get(posForBegeni).getSiirsoz());
                    prepare_data.setDestekci(dataArray.get(posForBegeni).getDestekci());

                    // Replacing the element and then notifying the adapter redraws the list with
                    // the new count and flag.
                    dataArray.set(posForBegeni,prepare_data);

                    adapter.notifyDataSetChanged();
                }else {

                    if(dataArray.get(posForBegeni).getSiirsoz().equals("1")) {

                        sendSuperLikeSoz();
                    }else {

                        if (dataArray.get(posForBegeni).getRepoemstate().equals("2")){

                            sendSuperLikeRepoem(dataArray.get(posForBegeni).getRepoemid());
                        }else {

                            sendSuperLike();
                        }
                    }

                    prepare_data=new KayitlarDataY();

                    prepare_data.setSiiryolu(dataArray.get(posForBegeni).getSiirYolu());

                    prepare_data.setTip(dataArray.get(posForBegeni).getTip());

                    prepare_data.setBaslik(dataArray.get(posForBegeni).getBaslik());

                    prepare_data.setKisiisim(dataArray.get(posForBegeni).getKisiisim());

                    prepare_data.setSiir(dataArray.get(posForBegeni).getSiir());

                    yeniSayi="";
                    // The decrement is floored at zero: "5" becomes "4", while "0" stays "0", so
                    // the displayed count never goes negative.
                    int sayi =  Integer.parseInt(dataArray.get(posForBegeni).getSuperLikeCount());
                    if (sayi==0){
                        yeniSayi = ""+sayi;
                    }else {
                        int eksiksayi = sayi-1;
                        yeniSayi = ""+eksiksayi;
                    }

                    prepare_data.setOkuma(dataArray.get(posForBegeni).getOkuma());
                    prepare_data.setYorum(dataArray.get(posForBegeni).getYorum());
                    prepare_data.setKalp(dataArray.get(posForBegeni).getKalp());
                    prepare_data.setkisifoto(dataArray.get(posForBegeni).getkisifoto());
                    prepare_data.setHangisiir(dataArray.get(posForBegeni).getHangisiir());
                    prepare_data.setBaslikgravity(dataArray.get(posForBegeni).getBaslikgravity());
                    prepare_data.setSiirgravity(dataArray.get(posForBegeni).getSiirgravity());
                    prepare_data.setSaat(dataArray.get(posForBegeni).getSaat());
                    prepare_data.setTuy(dataArray.get(posForBegeni).getTuy());
                    prepare_data.setBegendimMi(dataArray.get(posForBegeni).getBegendimMi());
                    prepare_data.setGorulduMu(dataArray.get(posForBegeni).getGorulduMu());
                    prepare_data.setFont(dataArray.get(posForBegeni).getFont());
                    prepare_data.setRenk(dataArray.get(posForBegeni).getRenk());

                    prepare_data.setOnecikma(dataArray.get(posForBegeni).getOnecikma());
                    prepare_data.setFavori(dataArray.get(posForBegeni).getFavori());

                    prepare_data.setHediyeaktifmi(dataArray.get(posForBegeni).getHediyeaktifmi());
                    prepare_data.setHediyeid(dataArray.get(posForBegeni).getHediyeid());

                    prepare_data.setDinliyorMu(dataArray.get(posForBegeni).getDinliyorMu());
                    prepare_data.setDinleme(dataArray.get(posForBegeni).getDinleme());
                    prepare_data.setKayitYolu(dataArray.get(posForBegeni).getKayitYolu());

                    prepare_data.setDinledimi(dataArray.get(posForBegeni).getDinledimi());

                    prepare_data.setPremium(dataArray.get(posForBegeni).getPremium());

                    prepare_data.setFirstLabel(dataArray.get(posForBegeni).getFirstLabel());
                    prepare_data.setSecondLabel(dataArray.get(posForBegeni).getSecondLabel());
                    prepare_data.setThirdLabel(dataArray.get(posForBegeni).getThirdLabel());

                    prepare_data.setPstar(dataArray.get(posForBegeni).getPstar());
                    prepare_data.setIsStared(dataArray.get(posForBegeni).getIsStared());

                    prepare_data.setYarismaid(dataArray.get(posForBegeni).getYarismaid());

                    prepare_data.setIsyarismasiir(dataArray.get(posForBegeni).getIsyarismasiir());

                    prepare_data.setHikayeCheck(dataArray.get(posForBegeni).getHikayeCheck());
                    prepare_data.setHikayeGorulduMu(dataArray.get(posForBegeni).getHikayeGorulduMu());

                    prepare_data.setVideoCheck(dataArray.get(posForBegeni).getVideoCheck());
                    prepare_data.setVideoizleniyorMu(dataArray.get(posForBegeni).getVideoizleniyorMu());

                    prepare_data.setWallpaper(dataArray.get(posForBegeni).getWallpaper());


                    prepare_data.setTakipdurum(dataArray.get(posForBegeni).getTakipdurum());

                    prepare_data.setLabeluser(dataArray.get(posForBegeni).getLabeluser());
                    prepare_data.setLabeluserid(dataArray.get(posForBegeni).getLabeluserid());
                    prepare_data.setIsimnickiki(dataArray.get(posForBegeni).getIsimnickiki());

                    prepare_data.setRepoemid(dataArray.get(posForBegeni).getRepoemid());

                    prepare_data.setRepoemstate(dataArray.get(posForBegeni).getRepoemstate());

                    prepare_data.setRepoemsayi(dataArray.get(posForBegeni).getRepoemsayi());

                    prepare_data.setSuperLikeCount(yeniSayi);
                    // Clears the flag so that the next toggle on this row takes the increment
                    // branch again.
                    prepare_data.setIsSuperLike("0");
                    prepare_data.setFeelState(dataArray.get(posForBegeni).getFeelState());
                    prepare_data.setSiirsoz(dataArray.get(posForBegeni).getSiirsoz());
                    prepare_data.setDestekci(dataArray.get(posForBegeni).getDestekci());

                    dataArray.set(posForBegeni,prepare_data);

                    adapter.notifyDataSetChanged();
                }

        }
    }
    /**
     * Releases the current player and drops the reference, so startPlaying can build a new one. It
     * expects mPlayer to be non-null when called.
     */
    private void stopPlaying() {
        isplaying=false;
        mPlayer.release();
        mPlayer = null;
    }
    /**
     * Creates a new player for mFileName and runs setDataSource, a synchronous prepare and start
     * in that order. An IOException from any of these is only logged.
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
     * Reports a listen of record kayitno with a POST through the shared Volley queue. Both
     * listeners are empty, so the outcome and any error are ignored by this class.
     */
    private void dinlemeYolla(final String kayitno){

        StringRequest stringRequest = new StringRequest(
                Request.Method.POST,
                "https://www.app-host.example/telriza/telrizaDinlemeEkleG.php",
                new Response.Listener<String>() {
                    @Override
                    public void onResponse(String response) {

                    }
                },

                new Response.ErrorListener() {
                    @Override
                    public void onErrorResponse(VolleyError error) {


                    }
                }
        ){
            @Override
            protected Map<String, String> getParams() throws AuthFailureError {
                // The form fields are read when Volley builds the request body, so kisiid and
                // usertoken at send time are what get posted, not their values when the request
                // was created.
                Map<String, String> params = new HashMap<>();

                params.put("kisi_id", kisiid);
                params.put("hangi_siir", kayitno);
                params.put("token", usertoken);
                return params;

            }
        };

        MySingleton.getmInstance(MainActivity.this).addToRequestque(stringRequest);
    }

    /**
     * Renders the title, a blank line and the poem onto the share drawable, inserts the image into
     * MediaStore, and restricts the send intent to the first resolver whose package name starts
     * with the given prefix. When none is found it shows a toast and returns without starting
     * anything.
     */
    private void shareFace(String baslik,String siir,String sairisim){
        Uri imageUri=null;
        Bitmap bm=drawTextToBitmap(this,R.drawable.sharepoemia,baslik+"\n\n"+siir);
        // MediaStore.Images.Media.insertImage saves the bitmap to the shared image store and
        // returns its content URI as a string, which is parsed into the stream extra.
        String pathe= MediaStore.Images.Media.insertImage(getContentResolver(),bm,"title",null);
        imageUri = Uri.parse(pathe);

        Intent share=new Intent(Intent.ACTION_SEND);
        share.setType("image/png");
        share.putExtra(Intent.EXTRA_STREAM,imageUri);
        boolean installed=false;
        PackageManager pack=getPackageManager();
        // Only activities that can handle an image/png ACTION_SEND are listed, so a match here can
        // take the image.
        List<ResolveInfo> activityList = pack.queryIntentActivities(share,0);
        for(final ResolveInfo app : activityList)
        {
            if(app.activityInfo.packageName.toLowerCase().startsWith("com.facebook.katana"))
            {

                share.setPackage(app.activityInfo.packageName);
                installed = true;
                break;
            }
        }
        // When no resolver matched, a toast replaces the share and the image stays in MediaStore.
        if(installed==false)
        {
            displayToast(getText(R.string.facenotins).toString());


            return;
        }

        startActivity(share);
    }

    /**
     * Draws gText in white, with a one-pixel black shadow, centred on a mutable copy of resource
     * gResId, and returns that copy. Lines wrap to the bitmap width minus 16dp.
     */
    public Bitmap drawTextToBitmap(Context gContext,
                                   int gResId,
                                   String gText) {
        Resources resources = gContext.getResources();
        // Density converts dp to pixels. For example, at density 2.0 the text size is 36px and the
        // side margin total is 32px.
        float scale = resources.getDisplayMetrics().density;
        Bitmap bitmap =
                BitmapFactory.decodeResource(resources, gResId);

        Bitmap.Config bitmapConfig =
                bitmap.getConfig();
        // set default bitmap config if none
        if(bitmapConfig == null) {
            bitmapConfig = Bitmap.Config.ARGB_8888;
        }
        // resource bitmaps are imutable,
        // so we need to convert it to mutable one
        bitmap = bitmap.copy(bitmapConfig, true);

        Canvas canvas = new Canvas(bitmap);
        // new antialised Paint
        TextPaint paint=new TextPaint(Paint.ANTI_ALIAS_FLAG);
        paint.setColor(Color.WHITE);
        // text size in pixels
        paint.setTextSize((int) (18 * scale));
        paint.setShadowLayer(1f, 0f, 1f, Color.BLACK);
        // For a bitmap 1080px wide at density 2.0 the wrap width is 1080 minus 32, which is
        // 1048px.
        int mTextWidth=canvas.getWidth()-(int)(16*scale);

        // draw text to the Canvas center
        StaticLayout mTextLayout = new StaticLayout(gText, paint, mTextWidth, Layout.Alignment.ALIGN_CENTER, 1.0f, 0.0f, false);
        int mTextHeight=mTextLayout.getHeight();
        // Integer division happens before the float conversion. With 1080 and 1048 the left offset
        // is 16px, which splits the margin evenly.
        float xPosition=(bitmap.getWidth()-mTextWidth)/2;
        // Vertical centring: if the wrapped text is taller than the bitmap this goes negative, and
        // the text overflows the top and bottom edges equally.
        float yPosition=((bitmap.getHeight()-mTextHeight)/2);
        // save and restore bracket the translate, so the canvas origin is back at zero after the
        // layout is drawn.
        canvas.save();
        canvas.translate(xPosition,yPosition);
        mTextLayout.draw(canvas);
        canvas.restore();

        return bitmap;
    }


    /**
     * Same flow as shareFace but limited to resolvers whose package name starts with the Instagram
     * prefix. It shows its toast resource when none is installed.
     */
    private void shareinstagram(String baslik,String siir,String sairisim){
        Uri imageUri=null;
        Bitmap bm=drawTextToBitmap(this,R.drawable.sharepoemia,baslik+"\n\n"+siir);
        String pathe= MediaStore.Images.Media.insertImage(getContentResolver(),bm,"title",null);
        imageUri = Uri.parse(pathe);

        Intent share=new Intent(Intent.ACTION_SEND);

        share.setType("image/png");

        share.putExtra(Intent.EXTRA_STREAM,imageUri);

        boolean installed=false;
        PackageManager pack=getPackageManager();
        List<ResolveInfo> activityList = pack.queryIntentActivities(share,0);
        for(final ResolveInfo app : activityList)
        {
            if(app.activityInfo.packageName.toLowerCase().startsWith("com.instagram.android"))
            {

                share.setPackage(app.activityInfo.packageName);
                installed = true;
                break;
            }
        }
        if(installed==false)
        {
            displayToast(getText(R.string.twitternoi).toString());

            return;
        }

        startActivity(share);
    }
    /**
     * Same flow as shareFace but limited to resolvers whose package name starts with the Twitter
     * prefix. It shows its toast resource when none is installed.
     */
    private void shareTwitter(String baslik,String siir,String sairisim){
        Uri imageUri=null;
        Bitmap bm=drawTextToBitmap(this,R.drawable.sharepoemia,baslik+"\n\n"+siir);
        String pathe= MediaStore.Images.Media.insertImage(getContentResolver(),bm,"title",null);
        imageUri = Uri.parse(pathe);

        Intent share=new Intent(Intent.ACTION_SEND);

        share.setType("image/png");

        share.putExtra(Intent.EXTRA_STREAM,imageUri);

        boolean installed=false;
        PackageManager pack=getPackageManager();
        List<ResolveInfo> activityList = pack.queryIntentActivities(share,0);
        for(final ResolveInfo app : activityList)
        {
            if(app.activityInfo.packageName.toLowerCase().startsWith("com.twitter.android"))
            {

                share.setPackage(app.activityInfo.packageName);
                installed = true;
                break;
            }
        }
        if(installed==false)
        {
            displayToast(getText(R.string.twitternoi).toString());

            return;
        }

        startActivity(share);
    }
    /**
     * Returns false for null or empty input, which TextUtils.isEmpty treats alike. Otherwise the
     * whole sequence must match the platform email pattern, not just part of it.
     */
    private boolean isValidEmail(CharSequence target) {
        if (TextUtils.isEmpty(target)) {
            return false;
        } else {
            return Patterns.EMAIL_ADDRESS.matcher(target).matches();
        }
    }
    /**
     * Returns true as soon as any one of the listed package names is installed, checking them in
     * order. It returns false only when none exist.
     */
    private boolean checkLuckyPatcher(){
        if (packageExists("com.dimonvideo.luckypatcher")){
            return true;
        }else if (packageExists("com.chelpus.lackypatch")){
            return true;
        }
        else if (packageExists("com.android.vending.billing.InAppBillingService.LACK")){
            return true;
        }
        else if (packageExists("com.android.vending.billing.InAppBillingService.CLON")){
            return true;
        }
        else if (packageExists("com.android.vending.billing.InAppBillingService.CRAC")){
            return true;
        }

        return false;
    }
    /**
     * getApplicationInfo throws when the package is not installed. Every exception is caught and
     * reported as absent, so this never throws.
     */
    private boolean packageExists(String targetPackage){
        ApplicationInfo info;
        try {
            info=getPackageManager().getApplicationInfo(targetPackage,0);
        } catch (Exception e) {
            return false;
        }
        return info != null;
    }
    /**
     * hangiOdullu is set before loadAd, so a failure callback for this request sees "video" and
     * skips the interstitial and super-like fallback.
     */
    private void loadRewardedVideoAd() {
        hangiOdullu="video";
            mRewardedVideoAd.loadAd("YOUR_REWARDED_VIDEO_AD_UNIT_ID", new AdRequest.Builder().build());

    }
    /**
     * Marks the request as a super-like one before loading. If this load fails, the failure
     * callback toggles the row at posForBegeni, so that index must already be set.
     */
    private void loadRewardedVideoAdSuperLike() {
        hangiOdullu="superlike";
            mRewardedVideoAd.loadAd("YOUR_SUPERLIKE_REWARDED_AD_UNIT_ID", new AdRequest.Builder().build());
    }

/*
 * Holds the main screen's dialogs, server calls and image-result handling for the app's poem feed.
 * A reward dialog either loads a rewarded video ad or reveals more text, and its negative button
 * posts a record to the server. sendStar posts a like for the record in sendBegeniHangiKayit. A
 * first-run showcase points at the toolbar actions. A camera or gallery result hides the toolbar
 * and menu, then opens FotoFragmentCreateStoryMain over the drawer layout. A filter dialog turns
 * checkbox combinations into a code for KayitlariAlSearched, after emptying dataArray. These steps
 * share the user id, token, flag strings and menu items held in fields.
 */
/**
 * Acts as its own rewarded-video listener: videoGoster registers this activity on the ad instance,
 * so the ad's load and reward callbacks come back to this class.
 */

    /**
     * Shows the reward dialog only when ilkAcilisVideoBloke is not "0" and videoReklamGoster is
     * "0". Either way, it always ends by writing "1" under videobloke in prefs.
     */
    private void videoGoster() {
        if (!ilkAcilisVideoBloke.equals("0")) {

            if (videoReklamGoster.equals("0")) {


                // Custom layout inside an appcompat dialog: the two in-layout buttons handle the
                // ad and the reveal, while the dialog's negative button sends the server request.
                AlertDialog.Builder builder = new AlertDialog.Builder(MainActivity.this);
                LayoutInflater inflater = (LayoutInflater) getSystemService(LAYOUT_INFLATER_SERVICE);
                View view = inflater.inflate(R.layout.alert_pcoin_kazan, null);

                Button isizlemek = view.findViewById(R.id.buttonvideo);
                Button farklibul = view.findViewById(R.id.butforonay);

                final TextView mTextViewPcoinbir = view.findViewById(R.id.mTextViewPcoinbir);
                final TextView mTextViewPcoiniki = view.findViewById(R.id.mTextViewPcoiniki);
                final TextView mTextViewPcoinuc = view.findViewById(R.id.mTextViewPcoinuc);
                final TextView mTextViewPcoindort = view.findViewById(R.id.mTextViewPcoindort);

                // Adds the underline flag to the existing paint flags, leaving the others intact,
                // so the button reads like a link.
                farklibul.setPaintFlags(farklibul.getPaintFlags() | Paint.UNDERLINE_TEXT_FLAG);

                // Below API 20 the two buttons are forced to blue text.
                if (Build.VERSION.SDK_INT < Build.VERSION_CODES.KITKAT_WATCH) {
                    isizlemek.setTextColor(Color.BLUE);
                    farklibul.setTextColor(Color.BLUE);
                }

                isizlemek.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {

                        // Opens a non-cancelling-style progress spinner first, so the user sees
                        // feedback while the ad request is in flight.
                        mdPick = new MaterialDialog.Builder(MainActivity.this)
                                .content(getText(R.string.lutfenbekleyin).toString())
                                .widgetColorRes(R.color.colorPrimaryDark)
                                .progress(true, 0)
                                .show();

                        // Gets the ad instance and registers this activity as listener before
                        // loading, so no load callback arrives without a listener.
                        mRewardedVideoAd = MobileAds.getRewardedVideoAdInstance(MainActivity.this);
                        mRewardedVideoAd.setRewardedVideoAdListener(MainActivity.this);
                        loadRewardedVideoAd();

                    }
                });

                // Only reveals the hidden explanation lines; no request is made. The third line
                // appears only when dilKontrol is "tr".
                farklibul.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {

                        mTextViewPcoinbir.setVisibility(View.VISIBLE);
                        mTextViewPcoiniki.setVisibility(View.VISIBLE);
                        if (dilKontrol.equals("tr")) {
                            mTextViewPcoinuc.setVisibility(View.VISIBLE);
                        }
                        mTextViewPcoindort.setVisibility(View.VISIBLE);
                    }
                });


                // Posts kisi_id, izleme "0" and token; both response and error handlers are empty,
                // so the result never reaches the UI.
                builder.setNegativeButton(getText(R.string.i).toString(), new DialogInterface.OnClickListener() {

                    public void onClick(DialogInterface dialog, int which) {

                        StringRequest stringRequestKaydet = new StringRequest(Request.Method.POST, "https://www.appserver.example/app/videopcoinkazanekleY.php", new Response.Listener<String>() {
                            @Override
                            public void onResponse(String response) {


                            }
                        }, new Response.ErrorListener() {
                            @Override
                            public void onErrorResponse(VolleyError error) {

                            }
                        }) {
                            // Volley calls this when it builds the request body, so kisiid and
                            // usertoken are read at send time, not when the dialog is built.
                            protected Map<String, String> getParams() throws AuthFailureError {

                                Map<String, String> params = new HashMap<>();
                                params.put("kisi_id", kisiid);
                                params.put("izleme", "0");
                                params.put("token", usertoken);


                                return params;
                            }
                        };

                        // DefaultRetryPolicy takes an initial timeout in ms, a maximum retry count
                        // and a backoff multiplier; here that is 0, one retry and a multiplier of
                        // 1.
                        int socketTimeout = 0;
                        RetryPolicy policy = new DefaultRetryPolicy(socketTimeout, 1, 1);
                        stringRequestKaydet.setRetryPolicy(policy);
                        MySingleton.getmInstance(MainActivity.this).addToRequestque(stringRequestKaydet);

                    }
                });


                // The view is attached before create() so the custom layout sits inside the
                // dialog.
                builder.setView(view);
                alertReklam = builder.create();
                alertReklam.show();


                // Styling happens after show() because getButton only returns the dialog's buttons
                // once the dialog has been created and shown.
                if (alertReklam.getWindow() != null) {

                    // In night mode the alertbackground attribute is resolved from the current
                    // theme. Its raw color value then becomes the window background.
                    if (nightMode.equals("1")) {
                        TypedValue typedValue = new TypedValue();
                        getTheme().resolveAttribute(R.attr.alertbackground, typedValue, true);
                        colorFromTheme = typedValue.data;

                        alertReklam.getWindow().setBackgroundDrawable(new ColorDrawable(colorFromTheme));

                        // Both buttons are turned white so they stay readable on the themed
                        // background. Only a negative button was set, so only negatif has a
                        // matching button.
                        Button pozitif = alertReklam.getButton(DialogInterface.BUTTON_POSITIVE);
                        Button negatif = alertReklam.getButton(DialogInterface.BUTTON_NEGATIVE);
                        pozitif.setTextColor(Color.WHITE);
                        negatif.setTextColor(Color.WHITE);
                    }

                }

            }
        }
        // Runs whether or not the dialog was shown, so after any call the stored videobloke value
        // is "1".
        SharedPreferences sharedvideobloke = MainActivity.this.getSharedPreferences("videobloke", MODE_PRIVATE);
        SharedPreferences.Editor editor1 = sharedvideobloke.edit();
        editor1.putString("videobloke", "1");
        editor1.apply();
    }

    /**
     * Fire-and-forget like request: the server gets the user, the record in sendBegeniHangiKayit
     * and its owner, and both callbacks are empty.
     */
    private void sendStar() {
        final String hangiSiir = sendBegeniHangiKayit;
        final String sahipId = karsitarafidfortoplambegeniartir;


        StringRequest stringRequestkaydet = new StringRequest(Request.Method.POST, "https://www.appserver.example/app/sendStar.php", new Response.Listener<String>() {
            @Override
            public void onResponse(String response) {


            }
        }, new Response.ErrorListener() {
            @Override
            public void onErrorResponse(VolleyError error) {

            }
        }) {
            // Volley calls getParams when it builds the request body, not when the request is
            // queued, so this row's values are copied when the request is created.
            protected Map<String, String> getParams() throws AuthFailureError {

                Map<String, String> params = new HashMap<>();
                params.put("kisi_id_telriza", kisiid);
                params.put("hangi_siir", hangiSiir);
                params.put("toplam_begeni_icin_kisiidal", sahipId);
                params.put("token", usertoken);

                return params;
            }
        };

        // Same policy as the reward request: initial timeout 0, one retry, backoff multiplier 1.
        int socketTimeout = 0;
        RetryPolicy policy = new DefaultRetryPolicy(socketTimeout, 1, 1);
        stringRequestkaydet.setRetryPolicy(policy);
        MySingleton.getmInstance(MainActivity.this).addToRequestque(stringRequestkaydet);

    }



    /**
     * Builds a tutorial of up to three steps: a create target, messages, then the store. Each step
     * is added only if its target view exists.
     */
    private void presentShowcaseSequence() {


        ShowcaseConfig config = new ShowcaseConfig();
        config.setDelay(500); // half second between each showcase view

        // The library keys its shown-once record by this id string, so the sequence plays only
        // once for each distinct id.
        MaterialShowcaseSequence sequence = new MaterialShowcaseSequence(MainActivity.this, "mainnnnnnn");

        sequence.setConfig(config);

        // Below API 20 the first step targets the create view; from API 20 on it targets oval.
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.KITKAT_WATCH) {
            if (findViewById(R.id.create) != null) {
                sequence.addSequenceItem(
                        new MaterialShowcaseView.Builder(this)
                                .setTarget(findViewById(R.id.create))
                                .setDismissOnTouch(true)

                                .setDismissText(getText(R.string.gec).toString())
                                .setContentText(getText(R.string.showmainone).toString())

                                .build()
                );
            }
        } else {
            if (oval != null) {
                sequence.addSequenceItem(
                        new MaterialShowcaseView.Builder(this)
                                .setTarget(oval)
                                .setDismissOnTouch(true)

                                .setDismissText(getText(R.string.gec).toString())
                                .setContentText(getText(R.string.showmainone).toString())

                                .build()
                );
            }
        }


        // Second step, on the messages view, added only when that view is found.
        if (findViewById(R.id.mesajj) != null) {
            sequence.addSequenceItem(
                    new MaterialShowcaseView.Builder(this)
                            .setTarget(findViewById(R.id.mesajj))
                            .setDismissOnTouch(true)

                            .setDismissText(getText(R.string.gec).toString())
                            .setContentText(getText(R.string.showmaintwo).toString())

                            .build()
            );
        }

        if (findViewById(R.id.storee) != null) {
            sequence.addSequenceItem(
                    new MaterialShowcaseView.Builder(this)
                            .setTarget(findViewById(R.id.storee))
                            .setDismissOnTouch(true)

                            .setDismissText(getText(R.string.gec).toString())
                            .setContentText(getText(R.string.showmainthree).toString())

                            .build()
            );
            // start() sits inside the storee check, so the whole sequence plays only when that
            // view exists.
            sequence.start();
        }


    }


    /**
     * Turns a camera (100) or gallery (101) result into an editor fragment stacked over the drawer
     * layout.
     */
    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);

        // A result code of 0 is RESULT_CANCELED, so a cancelled camera or pick leaves the screen
        // untouched.
        if (resultCode == RESULT_CANCELED) {
            return;
        }

        // 100: camera capture, 101: gallery pick
        if (requestCode != IMAGE_TAKE_PHOTO_FOR_PROFIL) {

            // Gallery path: the picked content URI arrives in the result intent's data.
            if (requestCode == IMAGE_PICK_REQUEST_CODE) {
                if (requestCode == IMAGE_PICK_REQUEST_CODE) {

                    selectedImageUri = data.getData();

                }

                // With no URI nothing changes; otherwise the toolbar and menu are hidden so the
                // fragment owns the screen.
                if (selectedImageUri != null) {

                    // The drawer indicator and action bar are switched off before the fragment
                    // appears, leaving only the editor's own controls visible.
                    toggle.setDrawerIndicatorEnabled(false);

                    if (getSupportActionBar() != null) {
                        getSupportActionBar().setDisplayHomeAsUpEnabled(false);
                        getSupportActionBar().setDisplayShowTitleEnabled(false);
                        getSupportActionBar().hide();
                    }

                    // The M, S and N items are always hidden here. P is hidden only under the flag
                    // check below, and the old-phone pen item only below API 20.
                    menuItemM.setVisible(false);
                    menuItemS.setVisible(false);
                    menuItemN.setVisible(false);
                    if (eskiTelMi.equals("0") && reklamkontrol.equals("0")) {
                        menuItemP.setVisible(false);
                    }

                    if (Build.VERSION.SDK_INT < Build.VERSION_CODES.KITKAT_WATCH) {
                        menuItemKalemEskiTel.setVisible(false);
                    }

                    // Keeps the picked URI as a string because the fragment receives it through a
                    // Bundle string argument.
                    stringToUri = selectedImageUri.toString();

                    // The fragment is added, not replaced, on drawerLayout, so the main content
                    // stays underneath. The back-stack entry lets Back remove the fragment again.
                    FragmentTransaction fragmentTransaction = getSupportFragmentManager().beginTransaction();
                    FotoFragmentCreateStoryMain mainFragment = new FotoFragmentCreateStoryMain();

                    Bundle bundle = new Bundle();
                    bundle.putString("image", stringToUri);
                    mainFragment.setArguments(bundle);

                    fragmentTransaction.add(R.id.drawerLayout, mainFragment, "HELLO");
                    fragmentTransaction.addToBackStack("my_main_fragment");
                    fragmentTransaction.commit();

                }

            }
        } else if (requestCode == IMAGE_TAKE_PHOTO_FOR_PROFIL) {
            // Camera path: the guard is mCapturedImageFile, not the intent, since the capture is
            // tied to that file rather than to returned data.
            if (requestCode == IMAGE_TAKE_PHOTO_FOR_PROFIL) {
                if (mCapturedImageFile != null) {


                    // Applies the same toolbar and menu hiding as the gallery path, in the same
                    // order.
                    toggle.setDrawerIndicatorEnabled(false);

                    if (getSupportActionBar() != null) {
                        getSupportActionBar().setDisplayHomeAsUpEnabled(false);
                        getSupportActionBar().setDisplayShowTitleEnabled(false);
                        getSupportActionBar().hide();
                    }

                    menuItemM.setVisible(false);
                    menuItemS.setVisible(false);
                    menuItemN.setVisible(false);
                    if (eskiTelMi.equals("0") && reklamkontrol.equals("0")) {
                        menuItemP.setVisible(false);
                    }

                    if (Build.VERSION.SDK_INT < Build.VERSION_CODES.KITKAT_WATCH) {
                        menuItemKalemEskiTel.setVisible(false);
                    }

                    FragmentTransaction fragmentTransaction = getSupportFragmentManager().beginTransaction();
                    FotoFragmentCreateStoryMain mainFragment = new FotoFragmentCreateStoryMain();

                    // On API 21 and below the MediaStore copy is made here, once the camera has
                    // written the photo; on newer versions stringToUri is still the FileProvider
                    // URI that takePhoto set.
                    if (Build.VERSION.SDK_INT <= Build.VERSION_CODES.LOLLIPOP) {
                        Uri uri = createBase64ImageFromFile(this, mCapturedImageFile);
                        stringToUri = uri.toString();
                    }

                    Bundle bundle = new Bundle();
                    bundle.putString("image", stringToUri);
                    mainFragment.setArguments(bundle);

                    // Same tag and back-stack name as the gallery path, so either result pops with
                    // a single Back.
                    fragmentTransaction.add(R.id.drawerLayout, mainFragment, "HELLO");
                    fragmentTransaction.addToBackStack("my_main_fragment");
                    fragmentTransaction.commit();

                }
            }

        }
    }


    /**
     * Lets the user combine sort checkboxes (likes, views, comments), a media type (voice or
     * video) and a text query into one server filter.
     */
    private void showFilterAlert() {

        // Double-tap guard: with lastClickTime at 10,000 ms, a call at 10,300 returns early (300 <
        // 500), while a call at 10,600 goes on and stores 10,600.
        if (SystemClock.elapsedRealtime() - lastClickTime < 500) {
            return;
        }
        lastClickTime = SystemClock.elapsedRealtime();


        // Uses the framework AlertDialog builder, not the appcompat one used by videoGoster.
        android.app.AlertDialog.Builder builder = new android.app.AlertDialog.Builder(MainActivity.this);
        LayoutInflater inflater = (LayoutInflater) getSystemService(LAYOUT_INFLATER_SERVICE);
        View view = inflater.inflate(R.layout.filter_alert, null);

        final CheckBox mCheckBoxMostLike = view.findViewById(R.id.mCheckBoxMostLike);
        final CheckBox mCheckBoxMostSeen = view.findViewById(R.id.mCheckBoxMostSeen);
        final CheckBox mCheckBoxMostComment = view.findViewById(R.id.mCheckBoxMostComment);
        final CheckBox mCheckBoxVoice = view.findViewById(R.id.mCheckBoxVoice);
        final CheckBox mCheckBoxVideo = view.findViewById(R.id.mCheckBoxVideo);
        final EditText editText32 = view.findViewById(R.id.editText32);

        // Voice and video exclude each other. The tap has already checked voice when this runs, so
        // if video was on, it is cleared and voice kept.
        mCheckBoxVoice.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                if (mCheckBoxVideo.isChecked()) {
                    mCheckBoxVideo.setChecked(false);
                    mCheckBoxVoice.setChecked(true);
                }

            }
        });

        // Mirror of the voice handler: checking video while voice is on clears voice and leaves
        // video checked.
        mCheckBoxVideo.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                if (mCheckBoxVoice.isChecked()) {
                    mCheckBoxVideo.setChecked(true);
                    mCheckBoxVoice.setChecked(false);
                }

            }
        });


        // Add action buttons
        builder.setNegativeButton(getText(R.string.kpt).toString(), new DialogInterface.OnClickListener() {
            // No extra work: the button's default dismiss closes the dialog without filtering.
            public void onClick(DialogInterface dialog, int id) {


            }
        });

        // Branches in priority order: likes, then views, then comments, then voice, then video,
        // then text only. The first checked sort decides the branch; the text field goes with
        // every call.
        builder.setPositiveButton(getText(R.string.filter_title_second).toString(), new DialogInterface.OnClickListener() {
            public void onClick(DialogInterface dialog, int id) {


                // Each branch shows the progress bar and empties the list first, so old rows never
                // mix with the new results.
                if (mCheckBoxMostLike.isChecked()) {

                    forgelenler.setVisibility(View.VISIBLE);

                    // The adapter is notified only when rows were actually removed and it exists.
                    if (!dataArray.isEmpty()) {

                        dataArray.clear();
                        if (adapter != null) {
                            adapter.notifyDataSetChanged();
                        }
                    }

                    // Inside the likes branch, views beats comments. Likes, views and comments
                    // with video, for example, goes through the three nested checks to code "14".
                    if (mCheckBoxMostLike.isChecked() && mCheckBoxMostSeen.isChecked()) {

                        if (mCheckBoxMostLike.isChecked() && mCheckBoxMostSeen.isChecked() && mCheckBoxMostComment.isChecked()) {

                            if (mCheckBoxMostLike.isChecked() && mCheckBoxMostSeen.isChecked() && mCheckBoxMostComment.isChecked() && mCheckBoxVoice.isChecked()) {
                                // en cok begenilen en cok goruntulenen en cok yorum alan sesli olan
                                KayitlariAlSearched(editText32.getText().toString(), "13");
                            } else if (mCheckBoxMostLike.isChecked() && mCheckBoxMostSeen.isChecked() && mCheckBoxMostComment.isChecked() && mCheckBoxVideo.isChecked()) {
                                // en cok begenilen en cok goruntulenen en cok yorum alan video olan
                                KayitlariAlSearched(editText32.getText().toString(), "14");
                            } else {
                                //en cok begenilen en cok goruntulenen en cok yorum alan
                                KayitlariAlSearched(editText32.getText().toString(), "10");
                            }

                        } else if (mCheckBoxMostLike.isChecked() && mCheckBoxMostSeen.isChecked() && mCheckBoxVoice.isChecked()) {

                            //en cok begenilen en cok goruntulenen sesli olan
                            KayitlariAlSearched(editText32.getText().toString(), "11");

                        } else if (mCheckBoxMostLike.isChecked() && mCheckBoxMostSeen.isChecked() && mCheckBoxVideo.isChecked()) {

                            //en cok begenilen en cok goruntulenen video olan
                            KayitlariAlSearched(editText32.getText().toString(), "12");

                        } else {

                            //en cok begenilen en cok goruntulenen
                            KayitlariAlSearched(editText32.getText().toString(), "6");

                        }

                    } else if (mCheckBoxMostLike.isChecked() && mCheckBoxMostComment.isChecked()) {

                        // Likes with comments but not views picks "20" for voice, "21" for video,
                        // and "7" otherwise.
                        if (mCheckBoxMostLike.isChecked() && mCheckBoxMostComment.isChecked() && mCheckBoxVoice.isChecked()) {

                            // en cok begenilen en cok yorum alan sesli olan
                            KayitlariAlSearched(editText32.getText().toString(), "20");

                        } else if (mCheckBoxMostLike.isChecked() && mCheckBoxMostComment.isChecked() && mCheckBoxVideo.isChecked()) {

                            // en cok begenilen en cok yorum alan video olan
                            KayitlariAlSearched(editText32.getText().toString(), "21");

                        } else {
                            //en cok begenilen en cok yorum alan
                            KayitlariAlSearched(editText32.getText().toString(), "7");
                        }
                    } else if (mCheckBoxMostLike.isChecked() && mCheckBoxVoice.isChecked()) {

                        // en cok begenilen sesli olan
                        KayitlariAlSearched(editText32.getText().toString(), "8");

                    } else if (mCheckBoxMostLike.isChecked() && mCheckBoxVideo.isChecked()) {

                        // en cok begenilen video olan
                        KayitlariAlSearched(editText32.getText().toString(), "9");


                    } else {

                        //en cok begenilen
                        KayitlariAlSearched(editText32.getText().toString(), "1");

                    }

                } else if (mCheckBoxMostSeen.isChecked()) {

                    // Views without likes: same clearing sequence as the likes branch before the
                    // request.
                    forgelenler.setVisibility(View.VISIBLE);

                    if (!dataArray.isEmpty()) {

                        dataArray.clear();
                        if (adapter != null) {
                            adapter.notifyDataSetChanged();
                        }
                    }

                    // Comments is tested before media, so views, comments and voice all checked
                    // still sends "15", and the voice choice is dropped.
                    if (mCheckBoxMostSeen.isChecked() && mCheckBoxMostComment.isChecked()) {

                        // en cok goruntulenen en cok yorum alan
                        KayitlariAlSearched(editText32.getText().toString(), "15");

                    } else if (mCheckBoxMostSeen.isChecked() && mCheckBoxVoice.isChecked()) {

                        // en cok goruntulenen sesli olan
                        KayitlariAlSearched(editText32.getText().toString(), "16");

                    } else if (mCheckBoxMostSeen.isChecked() && mCheckBoxVideo.isChecked()) {

                        // en cok goruntulenen video olan
                        KayitlariAlSearched(editText32.getText().toString(), "17");

                    } else {
                        //en cok goruntulenen
                        KayitlariAlSearched(editText32.getText().toString(), "2");
                    }
                } else if (mCheckBoxMostComment.isChecked()) {

                    // Comments alone or with a media type: "18" for voice, "19" for video, "3"
                    // otherwise.
                    forgelenler.setVisibility(View.VISIBLE);

                    if (!dataArray.isEmpty()) {

                        dataArray.clear();
                        if (adapter != null) {
                            adapter.notifyDataSetChanged();
                        }
                    }

                    if (mCheckBoxMostComment.isChecked() && mCheckBoxVoice.isChecked()) {

                        // en cok yorum alan sesli olan
                        KayitlariAlSearched(editText32.getText().toString(), "18");

                    } else if (mCheckBoxMostComment.isChecked() && mCheckBoxVideo.isChecked()) {

                        // en cok yorum alan video olan
                        KayitlariAlSearched(editText32.getText().toString(), "19");
                    } else {
                        //en cok yorum alan
                        KayitlariAlSearched(editText32.getText().toString(), "3");
                    }
                } else if (mCheckBoxVoice.isChecked()) {

                    // Voice only, with no sort checked, sends "4" along with the query text.
                    forgelenler.setVisibility(View.VISIBLE);

                    if (!dataArray.isEmpty()) {

                        dataArray.clear();
                        if (adapter != null) {
                            adapter.notifyDataSetChanged();
                        }
                    }

                    //sadece sesli olan
                    KayitlariAlSearched(editText32.getText().toString(), "4");
                } else if (mCheckBoxVideo.isChecked()) {

                    // Video only, with no sort checked, sends "5".
                    forgelenler.setVisibility(View.VISIBLE);

                    if (!dataArray.isEmpty()) {

                        dataArray.clear();
                        if (adapter != null) {
                            adapter.notifyDataSetChanged();
                        }
                    }

                    //sadece video olan
                    KayitlariAlSearched(editText32.getText().toString(), "5");
                } else {

                    // Reached only when no box is checked, so this compound test always holds at
                    // this point.
                    if (!mCheckBoxMostLike.isChecked() && !mCheckBoxMostSeen.isChecked() && !mCheckBoxMostComment.isChecked() && !mCheckBoxVoice.isChecked() && !mCheckBoxVideo.isChecked()) {

                        // With an empty query nothing happens at all: no progress bar, no clearing
                        // and no request. A non-empty query sends code "22".
                        if (!editText32.getText().toString().equals("")) {

                            forgelenler.setVisibility(View.VISIBLE);

                            if (!dataArray.isEmpty()) {

                                dataArray.clear();
                                if (adapter != null) {
                                    adapter.notifyDataSetChanged();
                                }
                            }

                            //Kelime filtrenleme
                            KayitlariAlSearched(editText32.getText().toString(), "22");
                        }
                    }
                }

            }
        });

        // The filter dialog is kept in a local, so the alertReklam field still refers to the
        // reward dialog.
        builder.setView(view);
        android.app.AlertDialog alertFiltre = builder.create();
        alertFiltre.show();
    }

/*
 * Builds the horizontal story strip that sits as a header above the main list, and wires every tap
 * inside it. hikayeler inflates the strip and checks isGuest first. It shows the user's own slot
 * only when hikvarmi is "0", then fills slots 1 to 20 from dataArrayForHikayeler, using hikCount
 * to decide how far past the first two entries it reads. Tapping a filled slot hides the toolbar
 * and some menu items, adds a FotoFragmentHikayeMainGoster on the back stack, and starts a Handler
 * loop that polls a static flag of that fragment every 500 ms. When the flag reads "1", the loop
 * restores the toolbar, menu items and theme colours and pops the fragment. isGuest, hikvarmi,
 * hikCount, yarismadot, dataArrayForHikayeler, toggle, the menu items and listView must all be set
 * before hikayeler runs, because it reads them without null checks.
 */

    /*ORTA ALAN HİKAYELER*/
    private View hikayeler(){

        // Inflates the header layout and looks up every widget it needs: 20 story thumbnails, the
        // user's own thumbnail and add badge, their container layouts, the name labels and the
        // scroll view. It then fills and wires them, adds the view to listView as a header and
        // returns it.
        final LayoutInflater inflater2 = (LayoutInflater) getSystemService(Activity.LAYOUT_INFLATER_SERVICE);
        // With a null root the XML root's layout attributes are not turned into LayoutParams here;
        // the ListView supplies its own when the view is added as a header further down.
        View listHeaderView = inflater2.inflate(R.layout.main_hikayeler,null,false);
        // Story thumbnails imageView to imageView20 map to list indices 0 to 19 in order.
        // imageView0 is reserved for the user's own photo and is never filled from the list.
        final ImageView imageView01 = listHeaderView.findViewById(R.id.imageView);
        final ImageView imageView02 = listHeaderView.findViewById(R.id.imageView2);
        final ImageView imageView03 = listHeaderView.findViewById(R.id.imageView3);
        final ImageView imageView04 = listHeaderView.findViewById(R.id.imageView4);
        final ImageView imageView05 = listHeaderView.findViewById(R.id.imageView5);
        final ImageView imageView06 = listHeaderView.findViewById(R.id.imageView6);
        final ImageView imageView07 = listHeaderView.findViewById(R.id.imageView7);
        final ImageView imageView08 = listHeaderView.findViewById(R.id.imageView8);
        final ImageView imageView09 = listHeaderView.findViewById(R.id.imageView9);
        final ImageView imageView10 = listHeaderView.findViewById(R.id.imageView10);
        final ImageView imageView11 = listHeaderView.findViewById(R.id.imageView11);
        final ImageView imageView12 = listHeaderView.findViewById(R.id.imageView12);
        final ImageView imageView13 = listHeaderView.findViewById(R.id.imageView13);
        final ImageView imageView14 = listHeaderView.findViewById(R.id.imageView14);
        final ImageView imageView15 = listHeaderView.findViewById(R.id.imageView15);
        final ImageView imageView16 = listHeaderView.findViewById(R.id.imageView16);
        final ImageView imageView17 = listHeaderView.findViewById(R.id.imageView17);
        final ImageView imageView18 = listHeaderView.findViewById(R.id.imageView18);
        final ImageView imageView19 = listHeaderView.findViewById(R.id.imageView19);
        final ImageView imageView20 = listHeaderView.findViewById(R.id.imageView20);
        final ImageView imageView0 = listHeaderView.findViewById(R.id.imageView0);
        // Add badge for the own slot. It is shown only when hikvarmi is "0", in place of the
        // second own-slot image.
        final ImageView addhik = listHeaderView.findViewById(R.id.addhikk);
        // Second image of the own slot. It is hidden when hikvarmi is "0", while the add badge is
        // shown instead.
        ImageView hik0= listHeaderView.findViewById(R.id.imageViewHik0);
        // Containers photo1 to photo20 wrap each story's thumbnail and label. The code only ever
        // sets them VISIBLE for entries with an id, so an unfilled slot keeps the visibility
        // defined in the layout.
        RelativeLayout ph1 = listHeaderView.findViewById(R.id.photo1);
        RelativeLayout ph2 = listHeaderView.findViewById(R.id.photo2);
        RelativeLayout ph3 = listHeaderView.findViewById(R.id.photo3);
        RelativeLayout ph4 = listHeaderView.findViewById(R.id.photo4);
        RelativeLayout ph5 = listHeaderView.findViewById(R.id.photo5);
        RelativeLayout ph6 = listHeaderView.findViewById(R.id.photo6);
        RelativeLayout ph7 = listHeaderView.findViewById(R.id.photo7);
        RelativeLayout ph8 = listHeaderView.findViewById(R.id.photo8);
        RelativeLayout ph9 = listHeaderView.findViewById(R.id.photo9);
        RelativeLayout ph10 = listHeaderView.findViewById(R.id.photo10);
        RelativeLayout ph11 = listHeaderView.findViewById(R.id.photo11);
        RelativeLayout ph12 = listHeaderView.findViewById(R.id.photo12);
        RelativeLayout ph13 = listHeaderView.findViewById(R.id.photo13);
        RelativeLayout ph14 = listHeaderView.findViewById(R.id.photo14);
        RelativeLayout ph15 = listHeaderView.findViewById(R.id.photo15);
        RelativeLayout ph16 = listHeaderView.findViewById(R.id.photo16);
        RelativeLayout ph17 = listHeaderView.findViewById(R.id.photo17);
        RelativeLayout ph18 = listHeaderView.findViewById(R.id.photo18);
        RelativeLayout ph19 = listHeaderView.findViewById(R.id.photo19);
        RelativeLayout ph20 = listHeaderView.findViewById(R.id.photo20);
        // Container of the user's own slot. It is made visible first and hidden again below unless
        // hikvarmi is "0".
        RelativeLayout ph0 = listHeaderView.findViewById(R.id.photo0);
        // Horizontal scroller that holds every slot. Its touch listener, set near the end,
        // coordinates scrolling with the pull-to-refresh container.
        HorizontalScrollView horimain=listHeaderView.findViewById(R.id.horimain);


        // For guests, every thumbnail and the add badge are marked non-clickable up front. The
        // click handlers attached later also test isGuest inside onClick and show the sign-in
        // notice for guests.
        if(isGuest.equals("1")){
            imageView01.setClickable(false);
            imageView02.setClickable(false);
            imageView03.setClickable(false);
            imageView04.setClickable(false);
            imageView05.setClickable(false);
            imageView06.setClickable(false);
            imageView07.setClickable(false);
            imageView08.setClickable(false);
            imageView09.setClickable(false);
            imageView10.setClickable(false);
            imageView11.setClickable(false);
            imageView12.setClickable(false);
            imageView13.setClickable(false);
            imageView14.setClickable(false);
            imageView15.setClickable(false);
            imageView16.setClickable(false);
            imageView17.setClickable(false);
            imageView18.setClickable(false);
            imageView19.setClickable(false);
            imageView20.setClickable(false);
            imageView0.setClickable(false);
            addhik.setClickable(false);
        }



        // Name labels textView1 to textView20 pair with the thumbnails by number, so label N shows
        // getHikisim() of list index N-1.
        final TextView textView01 = listHeaderView.findViewById(R.id.textView1);
        final TextView textView02 = listHeaderView.findViewById(R.id.textView2);
        final TextView textView03 = listHeaderView.findViewById(R.id.textView3);
        final TextView textView04 = listHeaderView.findViewById(R.id.textView4);
        final TextView textView05 = listHeaderView.findViewById(R.id.textView5);
        final TextView textView06 = listHeaderView.findViewById(R.id.textView6);
        final TextView textView07 = listHeaderView.findViewById(R.id.textView7);
        final TextView textView08 = listHeaderView.findViewById(R.id.textView8);
        final TextView textView09 = listHeaderView.findViewById(R.id.textView9);
        final TextView textView10 = listHeaderView.findViewById(R.id.textView10);
        final TextView textView11 = listHeaderView.findViewById(R.id.textView11);
        final TextView textView12 = listHeaderView.findViewById(R.id.textView12);
        final TextView textView13 = listHeaderView.findViewById(R.id.textView13);
        final TextView textView14 = listHeaderView.findViewById(R.id.textView14);
        final TextView textView15 = listHeaderView.findViewById(R.id.textView15);
        final TextView textView16 = listHeaderView.findViewById(R.id.textView16);
        final TextView textView17 = listHeaderView.findViewById(R.id.textView17);
        final TextView textView18 = listHeaderView.findViewById(R.id.textView18);
        final TextView textView19 = listHeaderView.findViewById(R.id.textView19);
        final TextView textView20 = listHeaderView.findViewById(R.id.textView20);

        // Competition entry label (TextView07), a different view from the story label textView07;
        // the two ids differ only in letter case. Its handler requires, in order, a member
        // account, a connection and dilKontrol equal to "tr".
        final TextView textView07Yar = listHeaderView.findViewById(R.id.TextView07);
        textView07Yar.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Guests stop at the sign-in notice before any connectivity check runs.
                if (!isGuest.equals("1")) {
                    // isConnected is read right after Connected() on every tap, rather than once
                    // when the strip is built.
                    Connected();
                    if (isConnected) {

                        // Only the exact value "tr" opens the competition. For example, dilKontrol
                        // "" or "en" falls through to the warning toast.
                        if (dilKontrol.equals("tr")) {
                            Intent intent = new Intent(MainActivity.this, SiirYarismasi.class);
                            startActivity(intent);
                            // finish() closes this screen once the competition screen has been
                            // started, so pressing back there does not return to this instance.
                            finish();
                        } else {
                            displayToast(getText(R.string.yarismauyari).toString());
                        }
                    } else {
                        displayToast(getText(R.string.noi).toString());
                    }
                }else{
                    displayToastKisa(getText(R.string.notify_user_sign_in).toString());
                }

            }
        });

        // Entry label TextView08 opens Sozler for members, with no connectivity check. This screen
        // finishes behind it, in the same way as after the competition entry.
        final TextView textView08Sozler = listHeaderView.findViewById(R.id.TextView08);
        textView08Sozler.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (!isGuest.equals("1")) {
                    Intent intent = new Intent(MainActivity.this, Sozler.class);
                    startActivity(intent);
                    finish();
                }else{
                    displayToastKisa(getText(R.string.notify_user_sign_in).toString());
                }

            }
        });

                        // The own slot is shown first and hidden again below unless hikvarmi
                        // equals "0". Example: hikvarmi "1" ends with photo0 GONE, so only "0"
                        // leaves it on screen.
                        ph0.setVisibility(View.VISIBLE);
                        // hikvarmi "0": hide the second own-slot image, show the add badge, load
                        // the user's thumbnail and attach the photo actions to it.
                        if (hikvarmi.equals("0")) {

                            hik0.setVisibility(View.GONE);
                            addhik.setVisibility(View.VISIBLE);

                            // The thumbnail path is a folder, then kisiid, a slash, kisiid again
                            // and the thumb suffix. Picasso resizes it to 144 by 144 px and shows
                            // emptyforlist until the download finishes. Both callbacks are empty,
                            // so neither success nor failure triggers anything more here.
                            Picasso.with(this).load("https://www.storyhost.example/telriza/telrizaProfilPhotos/" + kisiid + "/" + kisiid + "thum.jpg")
                                    .placeholder(R.drawable.emptyforlist).resize(144, 144).into(imageView0, new Callback() {
                                @Override
                                public void onSuccess() {

                                }

                                @Override
                                public void onError() {

                                }
                            });

                             // Final reference to the own thumbnail, used as the anchor view of
                             // the popup menu inside the listener.
                             final ImageView foto=imageView0;


                            // Own-photo tap: connectivity is checked first, then guest status. It
                            // then offers take-photo and pick-photo either in a custom dialog (API
                            // 21 and below) or in a popup menu (newer versions).
                            imageView0.setOnClickListener(new View.OnClickListener() {//fotoya tıklayınca
                                @Override
                                public void onClick(View view) {

                                    Connected();
                                    if(isConnected) {

                                        if (!isGuest.equals("1")) {

                                            // On API 21 and below a custom dialog with take-photo
                                            // and pick-photo buttons is used instead of the popup
                                            // menu. The layout's buttonHikgor is hidden in this
                                            // context, so only the two photo buttons remain.
                                            if(Build.VERSION.SDK_INT<=Build.VERSION_CODES.LOLLIPOP){

                                                AlertDialog.Builder builder2 = new AlertDialog.Builder(MainActivity.this);
                                                LayoutInflater inflater3 = (LayoutInflater) getSystemService(Activity.LAYOUT_INFLATER_SERVICE);
                                                View alertLayout3 = inflater3.inflate(R.layout.eski_tel_foto_ekle, null);
                                                Button buttonGeriGit = alertLayout3.findViewById(R.id.buttonHikgor);
                                                buttonGeriGit.setVisibility(View.GONE);
                                                builder2.setView(alertLayout3);
                                                // The dialog is created and shown before the button
                                                // listeners are set, so both listeners can capture
                                                // alert2 and dismiss it.
                                                final AlertDialog alert2 = builder2.create();
                                                alert2.show();

                                                Button btnTakePicture= alertLayout3.findViewById(R.id.buttonTakePhoto);
                                                Button btnLoadImage= alertLayout3.findViewById(R.id.buttonSelectPhoto);
                                                btnTakePicture.setOnClickListener(new View.OnClickListener() {
                                                    @Override
                                                    public void onClick(View view) {
                                                        // The camera button dismisses the dialog before
                                                        // calling takePhoto. The pick button below calls
                                                        // loadImage first and dismisses the dialog
                                                        // afterwards.
                                                        alert2.dismiss();
                                                        takePhoto();
                                                    }
                                                });

                                                btnLoadImage.setOnClickListener(new View.OnClickListener() {
                                                    @Override
                                                    public void onClick(View view) {
                                                        loadImage();
                                                        alert2.dismiss();
                                                    }
                                                });

                                                // The dark background is applied only when nightMode
                                                // is "1" and the dialog has a window. The colour
                                                // comes from the theme's alertbackground attribute
                                                // and is stored in the shared colorFromTheme field.
                                                if (alert2.getWindow() != null && nightMode.equals("1")) {
                                                    TypedValue typedValue = new TypedValue();
                                                    getTheme().resolveAttribute(R.attr.alertbackground, typedValue, true);
                                                    colorFromTheme = typedValue.data;
                                                    alert2.getWindow().setBackgroundDrawable(new ColorDrawable(colorFromTheme));
                                                    Button btnPositive = alert2.getButton(AlertDialog.BUTTON_POSITIVE);
                                                    btnPositive.setTextColor(Color.WHITE);
                                                }

                                            }else{

                                                // Wraps this activity in YOURSTYLEDARK or
                                                // YOURSTYLELIGHT, so the popup menu is drawn in the
                                                // style that matches nightMode at tap time.
                                                if(nightMode.equals("1")){
                                                    wrapper = new ContextThemeWrapper(MainActivity.this, R.style.YOURSTYLEDARK);
                                                }else{
                                                    wrapper = new ContextThemeWrapper(MainActivity.this,R.style.YOURSTYLELIGHT);
                                                }

                                             // The popup is anchored to the own thumbnail and
                                             // aligned with Gravity.RIGHT. clear() empties the
                                             // menu before popup_for_profil is inflated, so only
                                             // that resource's items appear.
                                             final PopupMenu popup = new PopupMenu(wrapper, foto,Gravity.RIGHT);
                                                popup.getMenu().clear();


                                                MenuInflater inflater = popup.getMenuInflater();
                                                inflater.inflate(R.menu.popup_for_profil, popup.getMenu());
                                                popup.show();

                                                // Items are told apart by comparing their titles
                                                // with the fotosec and fotocek strings. A handled
                                                // item returns true and any other item returns
                                                // false, following the PopupMenu listener contract.
                                                popup.setOnMenuItemClickListener(new PopupMenu.OnMenuItemClickListener() {
                                                    @Override
                                                    public boolean onMenuItemClick(android.view.MenuItem item) {

                                                        if (item.getTitle().toString().equals(getText(R.string.fotosec).toString())) {
                                                            Connected();
                                                            if (isConnected) {
                                                                // On API 22 and below there are no runtime
                                                                // permissions, so loadImage runs at once. On API 23
                                                                // and above, the storage permission is checked
                                                                // before anything is loaded.
                                                                if (Build.VERSION.SDK_INT <= Build.VERSION_CODES.LOLLIPOP_MR1) {
                                                                    loadImage();
                                                                    popup.dismiss();
                                                                } else {
                                                                    // A missing storage permission is requested with
                                                                    // request code 3 and the popup stays open. The image
                                                                    // is loaded here only when the permission is already
                                                                    // granted; the grant result goes to the activity's
                                                                    // permission-result callback with code 3.
                                                                    if (ContextCompat.checkSelfPermission(MainActivity.this, Manifest.permission.WRITE_EXTERNAL_STORAGE)
                                                                            != PackageManager.PERMISSION_GRANTED) {
                                                                        ActivityCompat.requestPermissions(MainActivity.this,
                                                                                new String[]{Manifest.permission.WRITE_EXTERNAL_STORAGE},
                                                                                MY_PERMISSIONS_REQUEST_PICK);
                                                                    } else {
                                                                        loadImage();
                                                                        popup.dismiss();
                                                                    }
                                                                }
                                                            } else {
                                                                displayToast(getText(R.string.noi).toString());
                                                            }

                                                        } else if (item.getTitle().toString().equals(getText(R.string.fotocek).toString())) {
                                                            Connected();
                                                            if (isConnected) {
                                                                // The camera follows the same version split:
                                                                // takePhoto runs directly on API 22 and below, and
                                                                // the CAMERA permission is checked first on newer
                                                                // versions.
                                                                if (Build.VERSION.SDK_INT <= Build.VERSION_CODES.LOLLIPOP_MR1) {
                                                                    takePhoto();
                                                                } else {
                                                                    if (ContextCompat.checkSelfPermission(MainActivity.this, Manifest.permission.CAMERA)
                                                                            != PackageManager.PERMISSION_GRANTED) {
                                                                        // A missing camera permission is requested with
                                                                        // request code 1, and no photo is taken during this
                                                                        // tap.
                                                                        ActivityCompat.requestPermissions(MainActivity.this,
                                                                                new String[]{Manifest.permission.CAMERA},
                                                                                MY_PERMISSIONS_REQUEST_CAMERA);
                                                                    } else {
                                                                        takePhoto();
                                                                    }
                                                                }
                                                            } else {
                                                                displayToast(getText(R.string.noi).toString());
                                                            }
                                                            // Unlike the pick branch, this branch always
                                                            // dismisses the popup, including when there is no
                                                            // connection and when a permission request is
                                                            // pending.
                                                            popup.dismiss();

                                                        }else {
                                                            return false;
                                                        }

                                                        return true;
                                                    }
                                                });
                                            }
                                        }else{
                                            displayToastKisa(getText(R.string.notify_user_sign_in).toString());
                                        }
                                    }else{
                                        displayToast(getText(R.string.noi).toString());
                                    }

                                }
                            });

                        }
                        else{
                            // Any hikvarmi other than "0" hides the whole own slot, so neither the
                            // thumbnail nor the add badge is shown and the photo actions are never
                            // attached.
                            ph0.setVisibility(View.GONE);
                        }



                // Index 0 is read without consulting hikCount. An entry whose getHikKisiid() is
                // empty skips the whole block, so photo1 keeps its layout visibility and
                // imageView01 gets no listener.
                if (dataArrayForHikayeler.get(0).getHikKisiid().equals("")) {

                    } else {
                        // photo1 becomes visible only for an entry that has an id. The thumbnail
                        // path repeats that id in the same folder-plus-prefix pattern used for the
                        // own slot.
                        ph1.setVisibility(View.VISIBLE);
                        Picasso.with(this).load("https://www.storyhost.example/telriza/telrizaProfilPhotos/" + dataArrayForHikayeler.get(0).getHikKisiid() + "/" + dataArrayForHikayeler.get(0).getHikKisiid() + "thum.jpg")
                                .placeholder(R.drawable.emptyforlist).resize(144, 144).into(imageView01, new Callback() {
                            @Override
                            public void onSuccess() {
                            }

                            @Override
                            public void onError() {
                            }
                        });
                        // The label shows getHikisim() of the same entry whose id built the
                        // thumbnail path, so picture and name always come from index 0 together.
                        textView01.setText(dataArrayForHikayeler.get(0).getHikisim());

                        // Story tap, members only. It removes the drawer indicator, toolbar and
                        // some menu items, shows the story fragment over the drawer layout, and
                        // starts polling for the story's end.
                        imageView01.setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View view) {

                                // Guests get no visible response to this tap: the check has no
                                // else branch, unlike the competition and own-photo handlers.
                                if (!isGuest.equals("1")) {

                                    // The drawer indicator is turned off while the story covers
                                    // the screen; the poller switches it back on when the story
                                    // ends.
                                    toggle.setDrawerIndicatorEnabled(false);

                                    // The Up button, the title and the toolbar itself are changed
                                    // only when a support action bar exists; otherwise this step
                                    // is skipped.
                                    if (getSupportActionBar() != null) {
                                        getSupportActionBar().setDisplayHomeAsUpEnabled(false);
                                        getSupportActionBar().setDisplayShowTitleEnabled(false);
                                        getSupportActionBar().hide();
                                    }

                                    // M, S and N are always hidden. P is hidden only when
                                    // eskiTelMi and reklamkontrol are both "0", and
                                    // menuItemKalemEskiTel only below API 20. The poller restores
                                    // each item under the same condition; with reklamkontrol "1",
                                    // P is neither hidden nor shown again.
                                    menuItemM.setVisible(false);
                                    menuItemS.setVisible(false);
                                    menuItemN.setVisible(false);
                                    if (eskiTelMi.equals("0") && reklamkontrol.equals("0")) {
                                        menuItemP.setVisible(false);
                                    }
                                    if (Build.VERSION.SDK_INT < Build.VERSION_CODES.KITKAT_WATCH) {
                                        menuItemKalemEskiTel.setVisible(false);
                                    }

                                    // The fragment is added into R.id.drawerLayout with tag
                                    // "HELLO" and recorded on the back stack as
                                    // "my_main_fragment", so a later popBackStack undoes exactly
                                    // this addition.
                                    FragmentManager fm = getSupportFragmentManager();
                                    FragmentTransaction ft = fm.beginTransaction();
                                    FotoFragmentHikayeMainGoster yeniFragment = new FotoFragmentHikayeMainGoster();
                                    // Arguments for the fragment: user_id and username take the
                                    // entry's id and name, and arkmi takes getArkmi(). All three
                                    // are read from index 0 at tap time.
                                    Bundle extras = new Bundle();
                                    extras.putString("user_id", dataArrayForHikayeler.get(0).getHikKisiid());
                                    extras.putString("username", dataArrayForHikayeler.get(0).getHikisim());
                                    extras.putString("arkmi", dataArrayForHikayeler.get(0).getArkmi());
                                    yeniFragment.setArguments(extras);
                                    ft.add(R.id.drawerLayout, yeniFragment, "HELLO");
                                    ft.addToBackStack("my_main_fragment");
                                    ft.commit();

                                    // stop is reset before posting, so a loop that ended on an
                                    // earlier story cannot stop this one. The first check runs 500
                                    // ms after the tap.
                                    stop = false;
                                    mesajlar = new Handler();
                                    // Polls every 500 ms. When the fragment's static
                                    // pauseProgressForHandler reads "1", the flag is cleared; if a
                                    // back-stack entry exists, the screen chrome is restored and
                                    // the fragment is popped. Example: a flag set about 1.2 s
                                    // after the tap is seen by the check at about 1.5 s.
                                    mesajlar.postDelayed(new Runnable() {
                                        public void run() {
                                            if (FotoFragmentHikayeMainGoster.pauseProgressForHandler.equals("1")) {
                                                // The flag is cleared at once, so each "1" is
                                                // consumed once. If the back stack is empty at that
                                                // moment, nothing is restored, stop stays false and
                                                // polling continues.
                                                FotoFragmentHikayeMainGoster.pauseProgressForHandler = "0";
                                                if (getSupportFragmentManager().getBackStackEntryCount() > 0) {//resmi bitince geri getir
                                                    // Setting the system UI flags back to 0 clears any
                                                    // fullscreen or hidden-navigation flags on the decor
                                                    // view, so the status and navigation bars return.
                                                    getWindow().getDecorView().setSystemUiVisibility(View.SYSTEM_UI_FLAG_VISIBLE);
                                                    toggle.setDrawerIndicatorEnabled(true);
                                                    menuItemM.setVisible(true);
                                                    menuItemS.setVisible(true);
                                                    menuItemN.setVisible(true);
                                                    if (eskiTelMi.equals("0") && reklamkontrol.equals("0")) {
                                                        menuItemP.setVisible(true);
                                                    }
                                                    if (Build.VERSION.SDK_INT < Build.VERSION_CODES.KITKAT_WATCH) {
                                                        menuItemKalemEskiTel.setVisible(true);
                                                    }
                                                    // Both colours are resolved from the current theme
                                                    // on every close: afterPoemReadPrimaryDark for the
                                                    // status bar and afterPoemReadPrimary for the
                                                    // toolbar background.
                                                    TypedValue typedValue = new TypedValue();
                                                    Resources.Theme theme = getTheme();
                                                    theme.resolveAttribute(R.attr.afterPoemReadPrimaryDark, typedValue, true);
                                                    colorFromTheme = typedValue.data;
                                                    TypedValue typedValue2 = new TypedValue();
                                                    theme.resolveAttribute(R.attr.afterPoemReadPrimary, typedValue2, true);
                                                    colorFromTheme2 = typedValue2.data;

                                                    // The toolbar hidden at tap time is shown again
                                                    // before its title, background and Up button are
                                                    // set.
                                                    getSupportActionBar().show();

                                                    // reklamkontrol "0" keeps the title hidden; any
                                                    // other value shows the fixed app title. Example:
                                                    // reklamkontrol "1" ends with the title visible.
                                                    if (reklamkontrol.equals("0")) {
                                                        if (getSupportActionBar() != null) {
                                                            getSupportActionBar().setDisplayShowTitleEnabled(false);
                                                        }
                                                    } else {
                                                        getSupportActionBar().setDisplayShowTitleEnabled(true);
                                                        getSupportActionBar().setTitle("Telriza");
                                                    }

                                                    // The toolbar background is replaced with a plain
                                                    // colour from the theme, not the drawable it had
                                                    // before the tap.
                                                    getSupportActionBar().setBackgroundDrawable(new ColorDrawable(colorFromTheme2));
                                                    getSupportActionBar().setDisplayHomeAsUpEnabled(true);

                                                    // Status bar colouring needs API 21. The
                                                    // system-bar-backgrounds flag must be set and
                                                    // translucent status cleared for setStatusBarColor
                                                    // to take effect.
                                                    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
                                                        Window window = getWindow();
                                                        window.addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS);
                                                        window.clearFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS);
                                                        window.setStatusBarColor(colorFromTheme);
                                                    }

                                                    // The pop runs after the chrome is restored and
                                                    // removes the story fragment added by this tap. The
                                                    // flag is then written "0" again and stop ends the
                                                    // loop.
                                                    getSupportFragmentManager().popBackStack();
                                                    FotoFragmentHikayeMainGoster.pauseProgressForHandler = "0";
                                                    stop = true;
                                                }
                                            }
                                            // While stop is false, the runnable schedules itself
                                            // again for another check 500 ms later. Once a story
                                            // has been closed, it is not reposted.
                                            if (!stop) {
                                                mesajlar.postDelayed(this, 500);
                                            }
                                        }
                                    }, 500);
                                }
                            }
                        });
                    }



                // Index 1 is also read without consulting hikCount, so together with index 0 the
                // list needs at least two entries. An empty id leaves photo2 as the layout defines
                // it.
                if (dataArrayForHikayeler.get(1).getHikKisiid().equals("")){

                }else {

                    // photo2 turns visible for index 1 even when index 0 had an empty id. Slots
                    // are never shifted left to close gaps.
                    ph2.setVisibility(View.VISIBLE);

                    // The thumbnail for index 1 goes into imageView02 and its name into
                    // textView02, with the same 144 by 144 resize and emptyforlist placeholder as
                    // index 0.
                    Picasso.with(this).load("https://www.storyhost.example/telriza/telrizaProfilPhotos/"+dataArrayForHikayeler.get(1).getHikKisiid()+"/"+dataArrayForHikayeler.get(1).getHikKisiid()+"thum.jpg")
                            .placeholder(R.drawable.emptyforlist).resize(144, 144).into(imageView02, new Callback() {
                        @Override
                        public void onSuccess() {
                        }

                        @Override
                        public void onError() {
                        }
                    });
                    textView02.setText(dataArrayForHikayeler.get(1).getHikisim());

                    // Same open-and-poll sequence as the first story slot, with index 1 supplying
                    // user_id, username and arkmi.
                    imageView02.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View view) {

                            if (!isGuest.equals("1")) {

                                toggle.setDrawerIndicatorEnabled(false);

                                if (getSupportActionBar() != null) {
                                    getSupportActionBar().setDisplayHomeAsUpEnabled(false);
                                    getSupportActionBar().setDisplayShowTitleEnabled(false);
                                    getSupportActionBar().hide();
                                }

                                menuItemM.setVisible(false);
                                menuItemS.setVisible(false);
                                menuItemN.setVisible(false);
                                if (eskiTelMi.equals("0") && reklamkontrol.equals("0")) {
                                    menuItemP.setVisible(false);
                                }
                                if (Build.VERSION.SDK_INT < Build.VERSION_CODES.KITKAT_WATCH) {
                                    menuItemKalemEskiTel.setVisible(false);
                                }

                                FragmentManager fm = getSupportFragmentManager();
                                FragmentTransaction ft = fm.beginTransaction();
                                FotoFragmentHikayeMainGoster yeniFragment = new FotoFragmentHikayeMainGoster();
                                Bundle extras = new Bundle();
                                extras.putString("user_id", dataArrayForHikayeler.get(1).getHikKisiid());
                                extras.putString("username", dataArrayForHikayeler.get(1).getHikisim());
                                extras.putString("arkmi", dataArrayForHikayeler.get(1).getArkmi());
                                yeniFragment.setArguments(extras);
                                // Every slot adds its fragment under the same tag "HELLO" and
                                // back-stack name, so neither tells which slot opened the story;
                                // only the user_id argument differs.
                                ft.add(R.id.drawerLayout, yeniFragment, "HELLO");
                                ft.addToBackStack("my_main_fragment");
                                ft.commit();

                                // A tap while another story's loop is still running replaces
                                // mesajlar and sets stop to false again. Both loops then share
                                // stop and the static flag: whichever consumes a "1" and pops ends
                                // the other at its next check.
                                stop = false;
                                mesajlar = new Handler();
                                mesajlar.postDelayed(new Runnable() {
                                    public void run() {
                                        if (FotoFragmentHikayeMainGoster.pauseProgressForHandler.equals("1")) {
                                            FotoFragmentHikayeMainGoster.pauseProgressForHandler = "0";
                                            if (getSupportFragmentManager().getBackStackEntryCount() > 0) {//resmi bitince geri getir
                                                getWindow().getDecorView().setSystemUiVisibility(View.SYSTEM_UI_FLAG_VISIBLE);
                                                toggle.setDrawerIndicatorEnabled(true);
                                                menuItemM.setVisible(true);
                                                menuItemS.setVisible(true);
                                                menuItemN.setVisible(true);
                                                if (eskiTelMi.equals("0") && reklamkontrol.equals("0")) {
                                                    menuItemP.setVisible(true);
                                                }
                                                if (Build.VERSION.SDK_INT < Build.VERSION_CODES.KITKAT_WATCH) {
                                                    menuItemKalemEskiTel.setVisible(true);
                                                }
                                                // The colour fields written here are the same ones
                                                // the own-photo dialog uses, so their values after a
                                                // close are the after-read theme colours.
                                                TypedValue typedValue = new TypedValue();
                                                Resources.Theme theme = getTheme();
                                                theme.resolveAttribute(R.attr.afterPoemReadPrimaryDark, typedValue, true);
                                                colorFromTheme = typedValue.data;
                                                TypedValue typedValue2 = new TypedValue();
                                                theme.resolveAttribute(R.attr.afterPoemReadPrimary, typedValue2, true);
                                                colorFromTheme2 = typedValue2.data;

                                                getSupportActionBar().show();

                                                if (reklamkontrol.equals("0")) {
                                                    if (getSupportActionBar() != null) {
                                                        getSupportActionBar().setDisplayShowTitleEnabled(false);
                                                    }
                                                } else {
                                                    getSupportActionBar().setDisplayShowTitleEnabled(true);
                                                    getSupportActionBar().setTitle("Telriza");
                                                }

                                                getSupportActionBar().setBackgroundDrawable(new ColorDrawable(colorFromTheme2));
                                                // Once any story closes, the Up affordance is left
                                                // enabled, whatever its state was before the tap.
                                                getSupportActionBar().setDisplayHomeAsUpEnabled(true);

                                                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
                                                    Window window = getWindow();
                                                    window.addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS);
                                                    window.clearFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS);
                                                    window.setStatusBarColor(colorFromTheme);
                                                }

                                                // popBackStack only queues the pop; the fragment is
                                                // removed when the fragment manager next runs its
                                                // pending operations, after this runnable returns.
                                                getSupportFragmentManager().popBackStack();
                                                FotoFragmentHikayeMainGoster.pauseProgressForHandler = "0";
                                                stop = true;
                                            }
                                        }
                                        if (!stop) {
                                            mesajlar.postDelayed(this, 500);
                                        }

                                    }
                                }, 500);

                            }

                        }
                    });
                }


                // First of the hikCount-gated blocks: index 2 is read only when hikCount is at
                // least 2. Each later block checks one index higher, so hikCount 1 skips this
                // block and all seventeen after it.
                if (2 <= hikCount) {
                if (dataArrayForHikayeler.get(2).getHikKisiid().equals("")){

                }else {

                    // An entry with an id at index 2 shows photo3 whether or not index 1 was
                    // empty. Example: an empty index 1 and a filled index 2 leave photo2 as the
                    // layout has it and show photo3.
                    ph3.setVisibility(View.VISIBLE);

                    Picasso.with(this).load("https://www.storyhost.example/telriza/telrizaProfilPhotos/"+dataArrayForHikayeler.get(2).getHikKisiid()+"/"+dataArrayForHikayeler.get(2).getHikKisiid()+"thum.jpg")
                            .placeholder(R.drawable.emptyforlist).resize(144, 144).into(imageView03, new Callback() {
                        @Override
                        public void onSuccess() {
                        }

                        @Override
                        public void onError() {
                        }
                    });
                    textView03.setText(dataArrayForHikayeler.get(2).getHikisim());

                    // Tapping the third thumbnail runs the same sequence as the first slot, with
                    // index 2 as the source of the fragment arguments.
                    imageView03.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View view) {

                            if (!isGuest.equals("1")) {
                                toggle.setDrawerIndicatorEnabled(false);

                                if (getSupportActionBar() != null) {
                                    getSupportActionBar().setDisplayHomeAsUpEnabled(false);
                                    getSupportActionBar().setDisplayShowTitleEnabled(false);
                                    getSupportActionBar().hide();
                                }

                                menuItemM.setVisible(false);
                                menuItemS.setVisible(false);
                                menuItemN.setVisible(false);
                                if (eskiTelMi.equals("0") && reklamkontrol.equals("0")) {
                                    menuItemP.setVisible(false);
                                }
                                if (Build.VERSION.SDK_INT < Build.VERSION_CODES.KITKAT_WATCH) {
                                    menuItemKalemEskiTel.setVisible(false);
                                }

                                FragmentManager fm = getSupportFragmentManager();
                                FragmentTransaction ft = fm.beginTransaction();
                                FotoFragmentHikayeMainGoster yeniFragment = new FotoFragmentHikayeMainGoster();
                                Bundle extras = new Bundle();
                                extras.putString("user_id", dataArrayForHikayeler.get(2).getHikKisiid());
                                extras.putString("username", dataArrayForHikayeler.get(2).getHikisim());
                                extras.putString("arkmi", dataArrayForHikayeler.get(2).getArkmi());
                                yeniFragment.setArguments(extras);
                                ft.add(R.id.drawerLayout, yeniFragment, "HELLO");
                                ft.addToBackStack("my_main_fragment");
                                ft.commit();

                                stop = false;
                                // new Handler() with no Looper argument binds to the calling
                                // thread's looper. Click listeners run on the main thread, so
                                // every check and every UI change in the runnable also runs there.
                                mesajlar = new Handler();
                                mesajlar.postDelayed(new Runnable() {
                                    public void run() {
                                        if (FotoFragmentHikayeMainGoster.pauseProgressForHandler.equals("1")) {
                                            FotoFragmentHikayeMainGoster.pauseProgressForHandler = "0";
                                            if (getSupportFragmentManager().getBackStackEntryCount() > 0) {//resmi bitince geri getir
                                                getWindow().getDecorView().setSystemUiVisibility(View.SYSTEM_UI_FLAG_VISIBLE);
                                                toggle.setDrawerIndicatorEnabled(true);
                                                menuItemM.setVisible(true);
                                                menuItemS.setVisible(true);
                                                menuItemN.setVisible(true);
                                                if (eskiTelMi.equals("0") && reklamkontrol.equals("0")) {
                                                    menuItemP.setVisible(true);
                                                }
                                                if (Build.VERSION.SDK_INT < Build.VERSION_CODES.KITKAT_WATCH) {
                                                    menuItemKalemEskiTel.setVisible(true);
                                                }
                                                TypedValue typedValue = new TypedValue();
                                                Resources.Theme theme = getTheme();
                                                theme.resolveAttribute(R.attr.afterPoemReadPrimaryDark, typedValue, true);
                                                colorFromTheme = typedValue.data;
                                                TypedValue typedValue2 = new TypedValue();
                                                theme.resolveAttribute(R.attr.afterPoemReadPrimary, typedValue2, true);
                                                colorFromTheme2 = typedValue2.data;

                                                getSupportActionBar().show();

                                                if (reklamkontrol.equals("0")) {
                                                    if (getSupportActionBar() != null) {
                                                        getSupportActionBar().setDisplayShowTitleEnabled(false);
                                                    }
                                                } else {
                                                    getSupportActionBar().setDisplayShowTitleEnabled(true);
                                                    getSupportActionBar().setTitle("Telriza");
                                                }

                                                getSupportActionBar().setBackgroundDrawable(new ColorDrawable(colorFromTheme2));
                                                getSupportActionBar().setDisplayHomeAsUpEnabled(true);

                                                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
                                                    Window window = getWindow();
                                                    window.addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS);
                                                    window.clearFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS);
                                                    window.setStatusBarColor(colorFromTheme);
                                                }

                                                getSupportFragmentManager().popBackStack();
                                                FotoFragmentHikayeMainGoster.pauseProgressForHandler = "0";
                                                stop = true;
                                            }
                                        }
                                        // Inside the anonymous Runnable, this is the runnable
                                        // itself, so the repost schedules the same object and the
                                        // next check runs about 500 ms after this one ends.
                                        if (!stop) {
                                            mesajlar.postDelayed(this, 500);
                                        }

                                    }
                                }, 500);


                            }

                        }
                    });
                }
                }



                // Index 3 needs hikCount of 3 or more. With hikCount 3 this is the last block that
                // runs, filling photo4; the blocks for index 4 onward are skipped.
                if (3 <= hikCount) {
                if (dataArrayForHikayeler.get(3).getHikKisiid().equals("")){

                }else {

                    ph4.setVisibility(View.VISIBLE);

                    // Picasso loads asynchronously: this call returns at once, and imageView04
                    // shows the placeholder until the download completes.
                    Picasso.with(this).load("https://www.storyhost.example/telriza/telrizaProfilPhotos/"+dataArrayForHikayeler.get(3).getHikKisiid()+"/"+dataArrayForHikayeler.get(3).getHikKisiid()+"thum.jpg")
                            .placeholder(R.drawable.emptyforlist).resize(144, 144).into(imageView04, new Callback() {
                        @Override
                        public void onSuccess() {
                        }

                        @Override
                        public void onError() {
                        }
                    });
                    textView04.setText(dataArrayForHikayeler.get(3).getHikisim());

                    imageView04.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View view) {

                            if (!isGuest.equals("1")) {
                                toggle.setDrawerIndicatorEnabled(false);

                                if (getSupportActionBar() != null) {
                                    getSupportActionBar().setDisplayHomeAsUpEnabled(false);
                                    getSupportActionBar().setDisplayShowTitleEnabled(false);
                                    getSupportActionBar().hide();
                                }

                                menuItemM.setVisible(false);
                                menuItemS.setVisible(false);
                                menuItemN.setVisible(false);
                                if (eskiTelMi.equals("0") && reklamkontrol.equals("0")) {
                                    menuItemP.setVisible(false);
                                }
                                if (Build.VERSION.SDK_INT < Build.VERSION_CODES.KITKAT_WATCH) {
                                    menuItemKalemEskiTel.setVisible(false);
                                }


                                FragmentManager fm = getSupportFragmentManager();
                                FragmentTransaction ft = fm.beginTransaction();
                                FotoFragmentHikayeMainGoster yeniFragment = new FotoFragmentHikayeMainGoster();
                                Bundle extras = new Bundle();
                                // The three arguments are read from dataArrayForHikayeler when the
                                // thumbnail is tapped, not when the strip is built. The fragment
                                // therefore gets whatever entry sits at index 3 at tap time.
                                extras.putString("user_id", dataArrayForHikayeler.get(3).getHikKisiid());
                                extras.putString("username", dataArrayForHikayeler.get(3).getHikisim());
                                extras.putString("arkmi", dataArrayForHikayeler.get(3).getArkmi());
                                yeniFragment.setArguments(extras);
                                // add places the story on top of the existing content instead of
                                // replacing it, so the screen underneath is left in place and
                                // reappears when the entry is popped.
                                ft.add(R.id.drawerLayout, yeniFragment, "HELLO");
                                ft.addToBackStack("my_main_fragment");
                                // commit only schedules the transaction; the fragment is attached
                                // later on the main thread, well before the first 500 ms check.
                                ft.commit();

                                stop = false;
                                mesajlar = new Handler();
                                mesajlar.postDelayed(new Runnable() {
                                    public void run() {
                                        if (FotoFragmentHikayeMainGoster.pauseProgressForHandler.equals("1")) {
                                            FotoFragmentHikayeMainGoster.pauseProgressForHandler = "0";
                                            if (getSupportFragmentManager().getBackStackEntryCount() > 0) {//resmi bitince geri getir
                                                getWindow().getDecorView().setSystemUiVisibility(View.SYSTEM_UI_FLAG_VISIBLE);
                                                toggle.setDrawerIndicatorEnabled(true);
                                                menuItemM.setVisible(true);
                                                menuItemS.setVisible(true);
                                                menuItemN.setVisible(true);
                                                if (eskiTelMi.equals("0") && reklamkontrol.equals("0")) {
                                                    menuItemP.setVisible(true);
                                                }
                                                if (Build.VERSION.SDK_INT < Build.VERSION_CODES.KITKAT_WATCH) {
                                                    menuItemKalemEskiTel.setVisible(true);
                                                }
                                                TypedValue typedValue = new TypedValue();
                                                Resources.Theme theme = getTheme();
                                                theme.resolveAttribute(R.attr.afterPoemReadPrimaryDark, typedValue, true);
                                                colorFromTheme = typedValue.data;
                                                TypedValue typedValue2 = new TypedValue();
                                                theme.resolveAttribute(R.attr.afterPoemReadPrimary, typedValue2, true);
                                                colorFromTheme2 = typedValue2.data;

                                                getSupportActionBar().show();

                                                if (reklamkontrol.equals("0")) {
                                                    if (getSupportActionBar() != null) {
                                                        getSupportActionBar().setDisplayShowTitleEnabled(false);
                                                    }
                                                } else {
                                                    getSupportActionBar().setDisplayShowTitleEnabled(true);
                                                    getSupportActionBar().setTitle("Telriza");
                                                }

                                                getSupportActionBar().setBackgroundDrawable(new ColorDrawable(colorFromTheme2));
                                                getSupportActionBar().setDisplayHomeAsUpEnabled(true);

                                                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
                                                    Window window = getWindow();
                                                    window.addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS);
                                                    window.clearFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS);
                                                    window.setStatusBarColor(colorFromTheme);
                                                }

                                                getSupportFragmentManager().popBackStack();
                                                FotoFragmentHikayeMainGoster.pauseProgressForHandler = "0";
                                                // stop is set only inside the restore branch, so a
                                                // successful close is the only way this tap's loop
                                                // ends.
                                                stop = true;
                                            }
                                        }
                                        if (!stop) {
                                            mesajlar.postDelayed(this, 500);
                                        }


                                    }
                                }, 500);




                            }

                        }
                    });
                }
                }


                // Index 4 needs hikCount of at least 4. Example: hikCount 10 passes this check and
                // the checks for indices 5 to 10, then skips 11 to 19.
                if (4 <= hikCount) {
                if (dataArrayForHikayeler.get(4).getHikKisiid().equals("")){

                }else {

                    ph5.setVisibility(View.VISIBLE);

                    Picasso.with(this).load("https://www.storyhost.example/telriza/telrizaProfilPhotos/"+dataArrayForHikayeler.get(4).getHikKisiid()+"/"+dataArrayForHikayeler.get(4).getHikKisiid()+"thum.jpg")
                            .placeholder(R.drawable.emptyforlist).resize(144, 144).into(imageView05, new Callback() {
                        @Override
                        public void onSuccess() {
                        }

                        @Override
                        public void onError() {
                        }
                    });
                    // textView05 holds the name of index 4; the label is set even when the
                    // thumbnail download later fails.
                    textView05.setText(dataArrayForHikayeler.get(4).getHikisim());

                    imageView05.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View view) {

                            // Members only: for a guest nothing in the block runs, so the drawer,
                            // toolbar and menu stay as they were.
                            if (!isGuest.equals("1")) {
                                toggle.setDrawerIndicatorEnabled(false);

                                if (getSupportActionBar() != null) {
                                    getSupportActionBar().setDisplayHomeAsUpEnabled(false);
                                    getSupportActionBar().setDisplayShowTitleEnabled(false);
                                    getSupportActionBar().hide();
                                }

                                menuItemM.setVisible(false);
                                menuItemS.setVisible(false);
                                menuItemN.setVisible(false);
                                if (eskiTelMi.equals("0") && reklamkontrol.equals("0")) {
                                    menuItemP.setVisible(false);
                                }
                                if (Build.VERSION.SDK_INT < Build.VERSION_CODES.KITKAT_WATCH) {
                                    menuItemKalemEskiTel.setVisible(false);
                                }


                                FragmentManager fm = getSupportFragmentManager();
                                FragmentTransaction ft = fm.beginTransaction();
                                FotoFragmentHikayeMainGoster yeniFragment = new FotoFragmentHikayeMainGoster();
                                Bundle extras = new Bundle();
                                extras.putString("user_id", dataArrayForHikayeler.get(4).getHikKisiid());
                                extras.putString("username", dataArrayForHikayeler.get(4).getHikisim());
                                extras.putString("arkmi", dataArrayForHikayeler.get(4).getArkmi());
                                yeniFragment.setArguments(extras);
                                // Each tap adds another fragment instance. popBackStack removes
                                // only the most recent transaction, so two quick taps leave one
                                // story still on the stack after the first close.
                                ft.add(R.id.drawerLayout, yeniFragment, "HELLO");
                                ft.addToBackStack("my_main_fragment");
                                ft.commit();

                                stop = false;
                                mesajlar = new Handler();
                                mesajlar.postDelayed(new Runnable() {
                                    public void run() {
                                        if (FotoFragmentHikayeMainGoster.pauseProgressForHandler.equals("1")) {
                                            FotoFragmentHikayeMainGoster.pauseProgressForHandler = "0";
                                            // The restore depends on a back-stack entry existing,
                                            // not on which fragment sits on top; any entry counts.
                                            if (getSupportFragmentManager().getBackStackEntryCount() > 0) {//resmi bitince geri getir
                                                getWindow().getDecorView().setSystemUiVisibility(View.SYSTEM_UI_FLAG_VISIBLE);
                                                toggle.setDrawerIndicatorEnabled(true);
                                                menuItemM.setVisible(true);
                                                menuItemS.setVisible(true);
                                                menuItemN.setVisible(true);
                                                if (eskiTelMi.equals("0") && reklamkontrol.equals("0")) {
                                                    menuItemP.setVisible(true);
                                                }
                                                if (Build.VERSION.SDK_INT < Build.VERSION_CODES.KITKAT_WATCH) {
                                                    menuItemKalemEskiTel.setVisible(true);
                                                }
                                                // typedValue.data is used as a colour without
                                                // checking its type, so the after-read attributes
                                                // are expected to resolve to colour values in the
                                                // theme.
                                                TypedValue typedValue = new TypedValue();
                                                Resources.Theme theme = getTheme();
                                                theme.resolveAttribute(R.attr.afterPoemReadPrimaryDark, typedValue, true);
                                                colorFromTheme = typedValue.data;
                                                TypedValue typedValue2 = new TypedValue();
                                                theme.resolveAttribute(R.attr.afterPoemReadPrimary, typedValue2, true);
                                                colorFromTheme2 = typedValue2.data;

                                                getSupportActionBar().show();

                                                if (reklamkontrol.equals("0")) {
                                                    if (getSupportActionBar() != null) {
                                                        getSupportActionBar().setDisplayShowTitleEnabled(false);
                                                    }
                                                } else {
                                                    getSupportActionBar().setDisplayShowTitleEnabled(true);
                                                    getSupportActionBar().setTitle("Telriza");
                                                }

                                                getSupportActionBar().setBackgroundDrawable(new ColorDrawable(colorFromTheme2));
                                                getSupportActionBar().setDisplayHomeAsUpEnabled(true);

                                                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
                                                    Window window = getWindow();
                                                    window.addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS);
                                                    window.clearFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS);
                                                    window.setStatusBarColor(colorFromTheme);
                                                }

                                                getSupportFragmentManager().popBackStack();
                                                FotoFragmentHikayeMainGoster.pauseProgressForHandler = "0";
                                                stop = true;
                                            }
                                        }
                                        // Timing example: a flag set 0.1 s after the previous
                                        // check is seen about 0.4 s later; one set just after a
                                        // check waits almost a full 500 ms.
                                        if (!stop) {
                                            mesajlar.postDelayed(this, 500);
                                        }

                                    }
                                }, 500);


                            }

                        }
                    });
                }
                }


                // Index 5 is read only when hikCount is 5 or more; with hikCount 4, photo6 to
                // photo20 keep their layout visibility.
                if (5 <= hikCount) {
                if (dataArrayForHikayeler.get(5).getHikKisiid().equals("")){

                }else {

                    // photo6 is the sixth container and holds imageView06 and textView06 for list
                    // index 5.
                    ph6.setVisibility(View.VISIBLE);

                    Picasso.with(this).load("https://www.storyhost.example/telriza/telrizaProfilPhotos/"+dataArrayForHikayeler.get(5).getHikKisiid()+"/"+dataArrayForHikayeler.get(5).getHikKisiid()+"thum.jpg")
                            .placeholder(R.drawable.emptyforlist).resize(144, 144).into(imageView06, new Callback() {
                        @Override
                        public void onSuccess() {
                        }

                        @Override
                        public void onError() {
                        }
                    });
                    textView06.setText(dataArrayForHikayeler.get(5).getHikisim());

                    imageView06.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View view) {

                            // The guest check is repeated inside onClick for every thumbnail, so a
                            // guest's tap does nothing even though the view has a listener.
                            if (!isGuest.equals("1")) {
                                toggle.setDrawerIndicatorEnabled(false);

                                if (getSupportActionBar() != null) {
                                    getSupportActionBar().setDisplayHomeAsUpEnabled(false);
                                    getSupportActionBar().setDisplayShowTitleEnabled(false);
                                    getSupportActionBar().hide();
                                }

                                menuItemM.setVisible(false);
                                menuItemS.setVisible(false);
                                menuItemN.setVisible(false);
                                if (eskiTelMi.equals("0") && reklamkontrol.equals("0")) {
                                    menuItemP.setVisible(false);
                                }
                                if (Build.VERSION.SDK_INT < Build.VERSION_CODES.KITKAT_WATCH) {
                                    menuItemKalemEskiTel.setVisible(false);
                                }

                                FragmentManager fm = getSupportFragmentManager();
                                FragmentTransaction ft = fm.beginTransaction();
                                FotoFragmentHikayeMainGoster yeniFragment = new FotoFragmentHikayeMainGoster();
                                Bundle extras = new Bundle();
                                extras.putString("user_id", dataArrayForHikayeler.get(5).getHikKisiid());
                                extras.putString("username", dataArrayForHikayeler.get(5).getHikisim());
                                extras.putString("arkmi", dataArrayForHikayeler.get(5).getArkmi());
                                yeniFragment.setArguments(extras);
                                // R.id.drawerLayout is the container for every story fragment, so
                                // the story is drawn inside the drawer layout's view hierarchy.
                                ft.add(R.id.drawerLayout, yeniFragment, "HELLO");
                                ft.addToBackStack("my_main_fragment");
                                ft.commit();

                                stop = false;
                                mesajlar = new Handler();
                                mesajlar.postDelayed(new Runnable() {
                                    public void run() {
                                        if (FotoFragmentHikayeMainGoster.pauseProgressForHandler.equals("1")) {
                                            FotoFragmentHikayeMainGoster.pauseProgressForHandler = "0";
                                            // Example: if the flag turns "1" while the back stack
                                            // count is 0, the flag becomes "0" and nothing else
                                            // happens on that check; the loop posts again because
                                            // stop is still false.
                                            if (getSupportFragmentManager().getBackStackEntryCount() > 0) {//resmi bitince geri getir
                                                getWindow().getDecorView().setSystemUiVisibility(View.SYSTEM_UI_FLAG_VISIBLE);
                                                toggle.setDrawerIndicatorEnabled(true);
                                                menuItemM.setVisible(true);
                                                menuItemS.setVisible(true);
                                                menuItemN.setVisible(true);
                                                if (eskiTelMi.equals("0") && reklamkontrol.equals("0")) {
                                                    menuItemP.setVisible(true);
                                                }
                                                if (Build.VERSION.SDK_INT < Build.VERSION_CODES.KITKAT_WATCH) {
                                                    menuItemKalemEskiTel.setVisible(true);
                                                }
                                                TypedValue typedValue = new TypedValue();
                                                Resources.Theme theme = getTheme();
                                                theme.resolveAttribute(R.attr.afterPoemReadPrimaryDark, typedValue, true);
                                                colorFromTheme = typedValue.data;
                                                TypedValue typedValue2 = new TypedValue();
                                                theme.resolveAttribute(R.attr.afterPoemReadPrimary, typedValue2, true);
                                                colorFromTheme2 = typedValue2.data;

                                                getSupportActionBar().show();

                                                if (reklamkontrol.equals("0")) {
                                                    if (getSupportActionBar() != null) {
                                                        getSupportActionBar().setDisplayShowTitleEnabled(false);
                                                    }
                                                } else {
                                                    getSupportActionBar().setDisplayShowTitleEnabled(true);
                                                    getSupportActionBar().setTitle("Telriza");
                                                }

                                                getSupportActionBar().setBackgroundDrawable(new ColorDrawable(colorFromTheme2));
                                                getSupportActionBar().setDisplayHomeAsUpEnabled(true);

                                                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
                                                    Window window = getWindow();
                                                    window.addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS);
                                                    window.clearFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS);
                                                    // On API 21 and above the status bar takes the
                                                    // resolved dark colour; below API 21 the colour is
                                                    // still resolved but only the toolbar uses it.
                                                    window.setStatusBarColor(colorFromTheme);
                                                }

                                                getSupportFragmentManager().popBackStack();
                                                FotoFragmentHikayeMainGoster.pauseProgressForHandler = "0";
                                                stop = true;
                                            }
                                        }
                                        if (!stop) {
                                            mesajlar.postDelayed(this, 500);
                                        }

                                    }
                                }, 500);


                            }

                        }
                    });
                }
                }


                // Index 6 needs hikCount of at least 6. The gate only limits how far the list is
                // read, and the count of slots shown can be lower when entries have empty ids.
                if (6 <= hikCount) {
                if (dataArrayForHikayeler.get(6).getHikKisiid().equals("")){

                }else {

                    ph7.setVisibility(View.VISIBLE);

                    Picasso.with(this).load("https://www.storyhost.example/telriza/telrizaProfilPhotos/"+dataArrayForHikayeler.get(6).getHikKisiid()+"/"+dataArrayForHikayeler.get(6).getHikKisiid()+"thum.jpg")
                            .placeholder(R.drawable.emptyforlist).resize(144, 144).into(imageView07, new Callback() {
                        @Override
                        public void onSuccess() {
                        }

                        @Override
                        public void onError() {
                        }
                    });
                    // textView07 is the label for index 6 and is a different view from the
                    // competition label TextView07 looked up earlier; the ids differ only in case.
                    textView07.setText(dataArrayForHikayeler.get(6).getHikisim());

                    imageView07.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View view) {

                            if (!isGuest.equals("1")) {
                                toggle.setDrawerIndicatorEnabled(false);

                                if (getSupportActionBar() != null) {
                                    getSupportActionBar().setDisplayHomeAsUpEnabled(false);
                                    getSupportActionBar().setDisplayShowTitleEnabled(false);
                                    getSupportActionBar().hide();
                                }

                                menuItemM.setVisible(false);
                                menuItemS.setVisible(false);
                                menuItemN.setVisible(false);
                                if (eskiTelMi.equals("0") && reklamkontrol.equals("0")) {
                                    menuItemP.setVisible(false);
                                }
                                if (Build.VERSION.SDK_INT < Build.VERSION_CODES.KITKAT_WATCH) {
                                    menuItemKalemEskiTel.setVisible(false);
                                }


                                FragmentManager fm = getSupportFragmentManager();
                                FragmentTransaction ft = fm.beginTransaction();
                                FotoFragmentHikayeMainGoster yeniFragment = new FotoFragmentHikayeMainGoster();
                                Bundle extras = new Bundle();
                                // user_id passed to the fragment is the same id used for this
                                // slot's thumbnail path, so the picture and the opened story refer
                                // to one entry.
                                extras.putString("user_id", dataArrayForHikayeler.get(6).getHikKisiid());
                                extras.putString("username", dataArrayForHikayeler.get(6).getHikisim());
                                extras.putString("arkmi", dataArrayForHikayeler.get(6).getArkmi());
                                yeniFragment.setArguments(extras);
                                ft.add(R.id.drawerLayout, yeniFragment, "HELLO");
                                ft.addToBackStack("my_main_fragment");
                                ft.commit();

                                stop = false;
                                mesajlar = new Handler();
                                mesajlar.postDelayed(new Runnable() {
                                    public void run() {
                                        if (FotoFragmentHikayeMainGoster.pauseProgressForHandler.equals("1")) {
                                            FotoFragmentHikayeMainGoster.pauseProgressForHandler = "0";
                                            if (getSupportFragmentManager().getBackStackEntryCount() > 0) {//resmi bitince geri getir
                                                // Restoring begins with the system UI flags, so the
                                                // bars are back before the toolbar is shown and
                                                // recoloured.
                                                getWindow().getDecorView().setSystemUiVisibility(View.SYSTEM_UI_FLAG_VISIBLE);
                                                toggle.setDrawerIndicatorEnabled(true);
                                                menuItemM.setVisible(true);
                                                menuItemS.setVisible(true);
                                                menuItemN.setVisible(true);
                                                if (eskiTelMi.equals("0") && reklamkontrol.equals("0")) {
                                                    menuItemP.setVisible(true);
                                                }
                                                if (Build.VERSION.SDK_INT < Build.VERSION_CODES.KITKAT_WATCH) {
                                                    menuItemKalemEskiTel.setVisible(true);
                                                }
                                                TypedValue typedValue = new TypedValue();
                                                Resources.Theme theme = getTheme();
                                                theme.resolveAttribute(R.attr.afterPoemReadPrimaryDark, typedValue, true);
                                                colorFromTheme = typedValue.data;
                                                TypedValue typedValue2 = new TypedValue();
                                                theme.resolveAttribute(R.attr.afterPoemReadPrimary, typedValue2, true);
                                                colorFromTheme2 = typedValue2.data;

                                                getSupportActionBar().show();

                                                // The title branch is evaluated at close time, so a
                                                // change to reklamkontrol while the story was open
                                                // decides the title shown afterwards.
                                                if (reklamkontrol.equals("0")) {
                                                    if (getSupportActionBar() != null) {
                                                        getSupportActionBar().setDisplayShowTitleEnabled(false);
                                                    }
                                                } else {
                                                    getSupportActionBar().setDisplayShowTitleEnabled(true);
                                                    getSupportActionBar().setTitle("Telriza");
                                                }

                                                getSupportActionBar().setBackgroundDrawable(new ColorDrawable(colorFromTheme2));
                                                getSupportActionBar().setDisplayHomeAsUpEnabled(true);

                                                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
                                                    Window window = getWindow();
                                                    window.addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS);
                                                    window.clearFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS);
                                                    window.setStatusBarColor(colorFromTheme);
                                                }

                                                getSupportFragmentManager().popBackStack();
                                                FotoFragmentHikayeMainGoster.pauseProgressForHandler = "0";
                                                stop = true;
                                            }
                                        }
                                        // The runnable reposts itself after it runs, so the
                                        // interval between checks is 500 ms plus the time this run
                                        // took.
                                        if (!stop) {
                                            mesajlar.postDelayed(this, 500);
                                        }

                                    }
                                }, 500);


                            }

                        }
                    });
                }
                }


                // Index 7 requires hikCount of 7 or more; hikCount 6 reads indices 0 to 6, and
                // this block and all later ones are skipped.
                if (7 <= hikCount) {
                if (dataArrayForHikayeler.get(7).getHikKisiid().equals("")){

                }else {

                    ph8.setVisibility(View.VISIBLE);

                    Picasso.with(this).load("https://www.storyhost.example/telriza/telrizaProfilPhotos/"+dataArrayForHikayeler.get(7).getHikKisiid()+"/"+dataArrayForHikayeler.get(7).getHikKisiid()+"thum.jpg")
                            .placeholder(R.drawable.emptyforlist).resize(144, 144).into(imageView08, new Callback() {
                        @Override
                        public void onSuccess() {
                        }

                        @Override
                        public void onError() {
                        }
                    });
                    // textView08 is the label for index 7 and is distinct from the Sozler entry
                    // label TextView08; the ids differ only in case.
                    textView08.setText(dataArrayForHikayeler.get(7).getHikisim());

                    imageView08.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View view) {

                            if (!isGuest.equals("1")) {
                                toggle.setDrawerIndicatorEnabled(false);

                                if (getSupportActionBar() != null) {
                                    getSupportActionBar().setDisplayHomeAsUpEnabled(false);
                                    getSupportActionBar().setDisplayShowTitleEnabled(false);
                                    getSupportActionBar().hide();
                                }

                                menuItemM.setVisible(false);
                                menuItemS.setVisible(false);
                                menuItemN.setVisible(false);
                                if (eskiTelMi.equals("0") && reklamkontrol.equals("0")) {
                                    menuItemP.setVisible(false);
                                }
                                // menuItemKalemEskiTel is touched only below API 20, in both the
                                // hide and the restore. On API 21, for example, it stays as it was
                                // throughout the story.
                                if (Build.VERSION.SDK_INT < Build.VERSION_CODES.KITKAT_WATCH) {
                                    menuItemKalemEskiTel.setVisible(false);
                                }


                                FragmentManager fm = getSupportFragmentManager();
                                FragmentTransaction ft = fm.beginTransaction();
                                FotoFragmentHikayeMainGoster yeniFragment = new FotoFragmentHikayeMainGoster();
                                Bundle extras = new Bundle();
                                extras.putString("user_id", dataArrayForHikayeler.get(7).getHikKisiid());
                                extras.putString("username", dataArrayForHikayeler.get(7).getHikisim());
                                extras.putString("arkmi", dataArrayForHikayeler.get(7).getArkmi());
                                yeniFragment.setArguments(extras);
                                // The fragment manager used here is the support manager from
                                // getSupportFragmentManager(), the same one the poller queries and
                                // pops.
                                ft.add(R.id.drawerLayout, yeniFragment, "HELLO");
                                ft.addToBackStack("my_main_fragment");
                                ft.commit();

                                stop = false;
                                mesajlar = new Handler();
                                mesajlar.postDelayed(new Runnable() {
                                    public void run() {
                                        if (FotoFragmentHikayeMainGoster.pauseProgressForHandler.equals("1")) {
                                            FotoFragmentHikayeMainGoster.pauseProgressForHandler = "0";
                                            if (getSupportFragmentManager().getBackStackEntryCount() > 0) {//resmi bitince geri getir
                                                // The fragment may have changed the decor view's
                                                // system UI flags; resetting to 0 here is what
                                                // brings the bars back afterwards.
                                                getWindow().getDecorView().setSystemUiVisibility(View.SYSTEM_UI_FLAG_VISIBLE);
                                                toggle.setDrawerIndicatorEnabled(true);
                                                menuItemM.setVisible(true);
                                                menuItemS.setVisible(true);
                                                menuItemN.setVisible(true);
                                                if (eskiTelMi.equals("0") && reklamkontrol.equals("0")) {
                                                    menuItemP.setVisible(true);
                                                }
                                                if (Build.VERSION.SDK_INT < Build.VERSION_CODES.KITKAT_WATCH) {
                                                    menuItemKalemEskiTel.setVisible(true);
                                                }
                                                TypedValue typedValue = new TypedValue();
                                                Resources.Theme theme = getTheme();
                                                theme.resolveAttribute(R.attr.afterPoemReadPrimaryDark, typedValue, true);
                                                colorFromTheme = typedValue.data;
                                                TypedValue typedValue2 = new TypedValue();
                                                theme.resolveAttribute(R.attr.afterPoemReadPrimary, typedValue2, true);
                                                colorFromTheme2 = typedValue2.data;

                                                // show() brings back the toolbar that the tap hid.
                                                // Title, background and Up button are then set on
                                                // the visible bar.
                                                getSupportActionBar().show();

                                                if (reklamkontrol.equals("0")) {
                                                    if (getSupportActionBar() != null) {
                                                        getSupportActionBar().setDisplayShowTitleEnabled(false);
                                                    }
                                                } else {
                                                    getSupportActionBar().setDisplayShowTitleEnabled(true);
                                                    getSupportActionBar().setTitle("Telriza");
                                                }

                                                getSupportActionBar().setBackgroundDrawable(new ColorDrawable(colorFromTheme2));
                                                getSupportActionBar().setDisplayHomeAsUpEnabled(true);

                                                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
                                                    Window window = getWindow();
                                                    window.addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS);
                                                    window.clearFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS);
                                                    window.setStatusBarColor(colorFromTheme);
                                                }

                                                getSupportFragmentManager().popBackStack();
                                                FotoFragmentHikayeMainGoster.pauseProgressForHandler = "0";
                                                // After stop becomes true, this runnable ends
                                                // without reposting, and mesajlar holds no further
                                                // checks from this loop.
                                                stop = true;
                                            }
                                        }
                                        if (!stop) {
                                            mesajlar.postDelayed(this, 500);
                                        }

                                    }
                                }, 500);


                            }

                        }
                    });
                }
                }


                // Index 8 is read when hikCount is at least 8. Example: hikCount 8 fills up to
                // photo9 and stops.
                if (8 <= hikCount) {
                if (dataArrayForHikayeler.get(8).getHikKisiid().equals("")){

                }else {

                    // photo9 shows list index 8; like every slot, it is never hidden again here
                    // once made visible.
                    ph9.setVisibility(View.VISIBLE);

                    Picasso.with(this).load("https://www.storyhost.example/telriza/telrizaProfilPhotos/"+dataArrayForHikayeler.get(8).getHikKisiid()+"/"+dataArrayForHikayeler.get(8).getHikKisiid()+"thum.jpg")
                            .placeholder(R.drawable.emptyforlist).resize(144, 144).into(imageView09, new Callback() {
                        @Override
                        public void onSuccess() {
                        }

                        @Override
                        public void onError() {
                        }
                    });
                    textView09.setText(dataArrayForHikayeler.get(8).getHikisim());

                    imageView09.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View view) {

                            // Only members reach the chrome changes; guests leave the toolbar and
                            // menu untouched.
                            if (!isGuest.equals("1")) {
                                toggle.setDrawerIndicatorEnabled(false);

                                if (getSupportActionBar() != null) {
                                    getSupportActionBar().setDisplayHomeAsUpEnabled(false);
                                    getSupportActionBar().setDisplayShowTitleEnabled(false);
                                    getSupportActionBar().hide();
                                }

                                menuItemM.setVisible(false);
                                menuItemS.setVisible(false);
                                menuItemN.setVisible(false);
                                if (eskiTelMi.equals("0") && reklamkontrol.equals("0")) {
                                    menuItemP.setVisible(false);
                                }
                                if (Build.VERSION.SDK_INT < Build.VERSION_CODES.KITKAT_WATCH) {
                                    menuItemKalemEskiTel.setVisible(false);
                                }


                                FragmentManager fm = getSupportFragmentManager();
                                FragmentTransaction ft = fm.beginTransaction();
                                FotoFragmentHikayeMainGoster yeniFragment = new FotoFragmentHikayeMainGoster();
                                Bundle extras = new Bundle();
                                // The username argument is the same getHikisim() value shown under
                                // this thumbnail in textView09.
                                extras.putString("user_id", dataArrayForHikayeler.get(8).getHikKisiid());
                                extras.putString("username", dataArrayForHikayeler.get(8).getHikisim());
                                extras.putString("arkmi", dataArrayForHikayeler.get(8).getArkmi());
                                yeniFragment.setArguments(extras);
                                ft.add(R.id.drawerLayout, yeniFragment, "HELLO");
                                ft.addToBackStack("my_main_fragment");
                                ft.commit();

                                stop = false;
                                mesajlar = new Handler();
                                mesajlar.postDelayed(new Runnable() {
                                    public void run() {
                                        if (FotoFragmentHikayeMainGoster.pauseProgressForHandler.equals("1")) {
                                            FotoFragmentHikayeMainGoster.pauseProgressForHandler = "0";
                                            // The restore order is system UI flags, drawer
                                            // indicator, menu items, colours, toolbar, status bar,
                                            // and only then the pop, so the screen is rebuilt
                                            // before the story layer is removed.
                                            if (getSupportFragmentManager().getBackStackEntryCount() > 0) {//resmi bitince geri getir
                                                getWindow().getDecorView().setSystemUiVisibility(View.SYSTEM_UI_FLAG_VISIBLE);
                                                toggle.setDrawerIndicatorEnabled(true);
                                                menuItemM.setVisible(true);
                                                menuItemS.setVisible(true);
                                                menuItemN.setVisible(true);
                                                if (eskiTelMi.equals("0") && reklamkontrol.equals("0")) {
                                                    menuItemP.setVisible(true);
                                                }
                                                if (Build.VERSION.SDK_INT < Build.VERSION_CODES.KITKAT_WATCH) {
                                                    menuItemKalemEskiTel.setVisible(true);
                                                }
                                                TypedValue typedValue = new TypedValue();
                                                Resources.Theme theme = getTheme();
                                                theme.resolveAttribute(R.attr.afterPoemReadPrimaryDark, typedValue, true);
                                                colorFromTheme = typedValue.data;
                                                TypedValue typedValue2 = new TypedValue();
                                                theme.resolveAttribute(R.attr.afterPoemReadPrimary, typedValue2, true);
                                                colorFromTheme2 = typedValue2.data;

                                                getSupportActionBar().show();

                                                if (reklamkontrol.equals("0")) {
                                                    if (getSupportActionBar() != null) {
                                                        getSupportActionBar().setDisplayShowTitleEnabled(false);
                                                    }
                                                } else {
                                                    getSupportActionBar().setDisplayShowTitleEnabled(true);
                                                    getSupportActionBar().setTitle("Telriza");
                                                }

                                                getSupportActionBar().setBackgroundDrawable(new ColorDrawable(colorFromTheme2));
                                                getSupportActionBar().setDisplayHomeAsUpEnabled(true);

                                                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
                                                    Window window = getWindow();
                                                    window.addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS);
                                                    window.clearFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS);
                                                    window.setStatusBarColor(colorFromTheme);
                                                }

                                                // The flag is cleared before the pop and written "0"
                                                // again after it, so whatever value it held during
                                                // the pop, it is "0" when the loop ends.
                                                getSupportFragmentManager().popBackStack();
                                                FotoFragmentHikayeMainGoster.pauseProgressForHandler = "0";
                                                stop = true;
                                            }
                                        }
                                        if (!stop) {
                                            mesajlar.postDelayed(this, 500);
                                        }
                                    }
                                }, 500);


                            }

                        }
                    });
                }
                }


                // Index 9 is gated by hikCount of at least 9, half way through the ten gated
                // indices from 2 to... wait. Index 9 is gated by hikCount of at least 9; hikCount
                // 9 reads indices 0 to 9 and fills at most photo1 to photo10.
                if (9 <= hikCount) {
                if (dataArrayForHikayeler.get(9).getHikKisiid().equals("")){

                }else {

                    // photo10 shows list index 9, the tenth story.
                    ph10.setVisibility(View.VISIBLE);

                    Picasso.with(this).load("https://www.storyhost.example/telriza/telrizaProfilPhotos/"+dataArrayForHikayeler.get(9).getHikKisiid()+"/"+dataArrayForHikayeler.get(9).getHikKisiid()+"thum.jpg")
                            .placeholder(R.drawable.emptyforlist).resize(144, 144).into(imageView10, new Callback() {
                        @Override
                        public void onSuccess() {
                        }

                        @Override
                        public void onError() {
                        }
                    });
                    textView10.setText(dataArrayForHikayeler.get(9).getHikisim());

                    imageView10.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View view) {

                            // The guest test compares isGuest to "1" exactly, so any other value,
                            // including "0" or "", is treated as a member.
                            if (!isGuest.equals("1")) {
                                toggle.setDrawerIndicatorEnabled(false);

                                if (getSupportActionBar() != null) {
                                    getSupportActionBar().setDisplayHomeAsUpEnabled(false);
                                    getSupportActionBar().setDisplayShowTitleEnabled(false);
                                    getSupportActionBar().hide();
                                }

                                menuItemM.setVisible(false);
                                menuItemS.setVisible(false);
                                menuItemN.setVisible(false);
                                if (eskiTelMi.equals("0") && reklamkontrol.equals("0")) {
                                    menuItemP.setVisible(false);
                                }
                                if (Build.VERSION.SDK_INT < Build.VERSION_CODES.KITKAT_WATCH) {
                                    menuItemKalemEskiTel.setVisible(false);
                                }


                                FragmentManager fm = getSupportFragmentManager();
                                FragmentTransaction ft = fm.beginTransaction();
                                FotoFragmentHikayeMainGoster yeniFragment = new FotoFragmentHikayeMainGoster();
                                Bundle extras = new Bundle();
                                extras.putString("user_id", dataArrayForHikayeler.get(9).getHikKisiid());
                                extras.putString("username", dataArrayForHikayeler.get(9).getHikisim());
                                extras.putString("arkmi", dataArrayForHikayeler.get(9).getArkmi());
                                yeniFragment.setArguments(extras);
                                // Adding under tag "HELLO" lets other code find the current story
                                // fragment by that tag; with several stories stacked, the tag
                                // lookup does not distinguish between them.
                                ft.add(R.id.drawerLayout, yeniFragment, "HELLO");
                                ft.addToBackStack("my_main_fragment");
                                ft.commit();

                                stop = false;
                                mesajlar = new Handler();
                                mesajlar.postDelayed(new Runnable() {
                                    public void run() {
                                        // The flag is a static field of
                                        // FotoFragmentHikayeMainGoster, read and written as a
                                        // String; only the exact value "1" triggers the close.
                                        if (FotoFragmentHikayeMainGoster.pauseProgressForHandler.equals("1")) {
                                            FotoFragmentHikayeMainGoster.pauseProgressForHandler = "0";
                                            if (getSupportFragmentManager().getBackStackEntryCount() > 0) {//resmi bitince geri getir
                                                getWindow().getDecorView().setSystemUiVisibility(View.SYSTEM_UI_FLAG_VISIBLE);
                                                toggle.setDrawerIndicatorEnabled(true);
                                                menuItemM.setVisible(true);
                                                menuItemS.setVisible(true);
                                                menuItemN.setVisible(true);
                                                if (eskiTelMi.equals("0") && reklamkontrol.equals("0")) {
                                                    menuItemP.setVisible(true);
                                                }
                                                if (Build.VERSION.SDK_INT < Build.VERSION_CODES.KITKAT_WATCH) {
                                                    menuItemKalemEskiTel.setVisible(true);
                                                }
                                                TypedValue typedValue = new TypedValue();
                                                Resources.Theme theme = getTheme();
                                                theme.resolveAttribute(R.attr.afterPoemReadPrimaryDark, typedValue, true);
                                                colorFromTheme = typedValue.data;
                                                TypedValue typedValue2 = new TypedValue();
                                                theme.resolveAttribute(R.attr.afterPoemReadPrimary, typedValue2, true);
                                                colorFromTheme2 = typedValue2.data;

                                                getSupportActionBar().show();

                                                if (reklamkontrol.equals("0")) {
                                                    if (getSupportActionBar() != null) {
                                                        getSupportActionBar().setDisplayShowTitleEnabled(false);
                                                    }
                                                } else {
                                                    getSupportActionBar().setDisplayShowTitleEnabled(true);
                                                    getSupportActionBar().setTitle("Telriza");
                                                }

                                                // colorFromTheme2 becomes the toolbar background as
                                                // a new ColorDrawable each time a story closes.
                                                getSupportActionBar().setBackgroundDrawable(new ColorDrawable(colorFromTheme2));
                                                getSupportActionBar().setDisplayHomeAsUpEnabled(true);

                                                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
                                                    Window window = getWindow();
                                                    window.addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS);
                                                    window.clearFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS);
                                                    window.setStatusBarColor(colorFromTheme);
                                                }

                                                getSupportFragmentManager().popBackStack();
                                                FotoFragmentHikayeMainGoster.pauseProgressForHandler = "0";
                                                stop = true;
                                            }
                                        }
                                        if (!stop) {
                                            mesajlar.postDelayed(this, 500);
                                        }
                                    }
                                }, 500);
                            }
                        }
                    });
                }
                }


                // Index 10 needs hikCount of 10 or more; hikCount 9 stops one block earlier, at
                // photo10.
                if (10 <= hikCount) {
                if (dataArrayForHikayeler.get(10).getHikKisiid().equals("")){

                }else {

                    ph11.setVisibility(View.VISIBLE);

                    Picasso.with(this).load("https://www.storyhost.example/telriza/telrizaProfilPhotos/"+dataArrayForHikayeler.get(10).getHikKisiid()+"/"+dataArrayForHikayeler.get(10).getHikKisiid()+"thum.jpg")
                            .placeholder(R.drawable.emptyforlist).resize(144, 144).into(imageView11, new Callback() {
                        @Override
                        public void onSuccess() {
                        }

                        @Override
                        public void onError() {
                        }
                    });
                    // textView11 holds the name of index 10, set once when the strip is built;
                    // later list changes do not update it.
                    textView11.setText(dataArrayForHikayeler.get(10).getHikisim());

                    imageView11.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View view) {

                            // Member check first; for a guest the tap has no effect.
                            if (!isGuest.equals("1")) {
                                toggle.setDrawerIndicatorEnabled(false);

                                if (getSupportActionBar() != null) {
                                    getSupportActionBar().setDisplayHomeAsUpEnabled(false);
                                    getSupportActionBar().setDisplayShowTitleEnabled(false);
                                    getSupportActionBar().hide();
                                }

                                menuItemM.setVisible(false);
                                menuItemS.setVisible(false);
                                menuItemN.setVisible(false);
                                if (eskiTelMi.equals("0") && reklamkontrol.equals("0")) {
                                    menuItemP.setVisible(false);
                                }
                                if (Build.VERSION.SDK_INT < Build.VERSION_CODES.KITKAT_WATCH) {
                                    menuItemKalemEskiTel.setVisible(false);
                                }


                                FragmentManager fm = getSupportFragmentManager();
                                FragmentTransaction ft = fm.beginTransaction();
                                FotoFragmentHikayeMainGoster yeniFragment = new FotoFragmentHikayeMainGoster();
                                Bundle extras = new Bundle();
                                // Arguments are read from index 10 at tap time, the same index
                                // that drew this thumbnail.
                                extras.putString("user_id", dataArrayForHikayeler.get(10).getHikKisiid());
                                extras.putString("username", dataArrayForHikayeler.get(10).getHikisim());
                                extras.putString("arkmi", dataArrayForHikayeler.get(10).getArkmi());
                                yeniFragment.setArguments(extras);
                                ft.add(R.id.drawerLayout, yeniFragment, "HELLO");
                                ft.addToBackStack("my_main_fragment");
                                ft.commit();

                                stop = false;
                                mesajlar = new Handler();
                                mesajlar.postDelayed(new Runnable() {
                                    public void run() {
                                        // Each check compares the static flag with "1" using
                                        // equals, so the flag must never be null while a loop
                                        // runs.
                                        if (FotoFragmentHikayeMainGoster.pauseProgressForHandler.equals("1")) {
                                            FotoFragmentHikayeMainGoster.pauseProgressForHandler = "0";
                                            if (getSupportFragmentManager().getBackStackEntryCount() > 0) {//resmi bitince geri getir
                                                getWindow().getDecorView().setSystemUiVisibility(View.SYSTEM_UI_FLAG_VISIBLE);
                                                toggle.setDrawerIndicatorEnabled(true);
                                                menuItemM.setVisible(true);
                                                menuItemS.setVisible(true);
                                                menuItemN.setVisible(true);
                                                // menuItemP is shown again only under the condition
                                                // that hid it; with eskiTelMi "1" it is left exactly
                                                // as before the tap.
                                                if (eskiTelMi.equals("0") && reklamkontrol.equals("0")) {
                                                    menuItemP.setVisible(true);
                                                }
                                                if (Build.VERSION.SDK_INT < Build.VERSION_CODES.KITKAT_WATCH) {
                                                    menuItemKalemEskiTel.setVisible(true);
                                                }
                                                TypedValue typedValue = new TypedValue();
                                                Resources.Theme theme = getTheme();
                                                theme.resolveAttribute(R.attr.afterPoemReadPrimaryDark, typedValue, true);
                                                colorFromTheme = typedValue.data;
                                                TypedValue typedValue2 = new TypedValue();
                                                theme.resolveAttribute(R.attr.afterPoemReadPrimary, typedValue2, true);
                                                colorFromTheme2 = typedValue2.data;

                                                getSupportActionBar().show();

                                                if (reklamkontrol.equals("0")) {
                                                    if (getSupportActionBar() != null) {
                                                        getSupportActionBar().setDisplayShowTitleEnabled(false);
                                                    }
                                                } else {
                                                    getSupportActionBar().setDisplayShowTitleEnabled(true);
                                                    getSupportActionBar().setTitle("Telriza");
                                                }

                                                getSupportActionBar().setBackgroundDrawable(new ColorDrawable(colorFromTheme2));
                                                getSupportActionBar().setDisplayHomeAsUpEnabled(true);

                                                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
                                                    Window window = getWindow();
                                                    window.addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS);
                                                    window.clearFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS);
                                                    window.setStatusBarColor(colorFromTheme);
                                                }

                                                // The pop removes the top back-stack entry, which
                                                // after a single tap is this slot's story fragment.
                                                getSupportFragmentManager().popBackStack();
                                                FotoFragmentHikayeMainGoster.pauseProgressForHandler = "0";
                                                stop = true;
                                            }
                                        }
                                        if (!stop) {
                                            mesajlar.postDelayed(this, 500);
                                        }
                                    }
                                }, 500);

                            }
                        }
                    });
                }
                }


                // Index 11 is read only when hikCount is at least 11; hikCount 11 reads twelve
                // entries, indices 0 to 11.
                if (11 <= hikCount) {
                if (dataArrayForHikayeler.get(11).getHikKisiid().equals("")){

                }else {

                    // photo12 shows list index 11.
                    ph12.setVisibility(View.VISIBLE);

                    Picasso.with(this).load("https://www.storyhost.example/telriza/telrizaProfilPhotos/"+dataArrayForHikayeler.get(11).getHikKisiid()+"/"+dataArrayForHikayeler.get(11).getHikKisiid()+"thum.jpg")
                            .placeholder(R.drawable.emptyforlist).resize(144, 144).into(imageView12, new Callback() {
                        @Override
                        public void onSuccess() {
                        }

                        @Override
                        public void onError() {
                        }
                    });
                    textView12.setText(dataArrayForHikayeler.get(11).getHikisim());

                    imageView12.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View view) {

                            // For members, the tap hides the drawer indicator before the story
                            // fragment is added.
                            if (!isGuest.equals("1")) {
                                toggle.setDrawerIndicatorEnabled(false);

                                if (getSupportActionBar() != null) {
                                    getSupportActionBar().setDisplayHomeAsUpEnabled(false);
                                    getSupportActionBar().setDisplayShowTitleEnabled(false);
                                    getSupportActionBar().hide();
                                }

                                menuItemM.setVisible(false);
                                menuItemS.setVisible(false);
                                menuItemN.setVisible(false);
                                if (eskiTelMi.equals("0") && reklamkontrol.equals("0")) {
                                    menuItemP.setVisible(false);
                                }
                                if (Build.VERSION.SDK_INT < Build.VERSION_CODES.KITKAT_WATCH) {
                                    menuItemKalemEskiTel.setVisible(false);
                                }


                                FragmentManager fm = getSupportFragmentManager();
                                FragmentTransaction ft = fm.beginTransaction();
                                FotoFragmentHikayeMainGoster yeniFragment = new FotoFragmentHikayeMainGoster();
                                Bundle extras = new Bundle();
                                // The user_id for this story comes from index 11 at tap time.
                                extras.putString("user_id", dataArrayForHikayeler.get(11).getHikKisiid());
                                extras.putString("username", dataArrayForHikayeler.get(11).getHikisim());
                                extras.putString("arkmi", dataArrayForHikayeler.get(11).getArkmi());
                                yeniFragment.setArguments(extras);
                                ft.add(R.id.drawerLayout, yeniFragment, "HELLO");
                                ft.addToBackStack("my_main_fragment");
                                ft.commit();

                                stop = false;
                                mesajlar = new Handler();
                                mesajlar.postDelayed(new Runnable() {
                                    public void run() {
                                        if (FotoFragmentHikayeMainGoster.pauseProgressForHandler.equals("1")) {
                                            FotoFragmentHikayeMainGoster.pauseProgressForHandler = "0";
                                            // The restore runs only when the back stack holds at
                                            // least one entry; otherwise the flag is just
                                            // consumed.
                                            if (getSupportFragmentManager().getBackStackEntryCount() > 0) {//resmi bitince geri getir
                                                getWindow().getDecorView().setSystemUiVisibility(View.SYSTEM_UI_FLAG_VISIBLE);
                                                toggle.setDrawerIndicatorEnabled(true);
                                                menuItemM.setVisible(true);
                                                menuItemS.setVisible(true);
                                                menuItemN.setVisible(true);
                                                if (eskiTelMi.equals("0") && reklamkontrol.equals("0")) {
                                                    menuItemP.setVisible(true);
                                                }
                                                if (Build.VERSION.SDK_INT < Build.VERSION_CODES.KITKAT_WATCH) {
                                                    menuItemKalemEskiTel.setVisible(true);
                                                }
                                                TypedValue typedValue = new TypedValue();
                                                Resources.Theme theme = getTheme();
                                                theme.resolveAttribute(R.attr.afterPoemReadPrimaryDark, typedValue, true);
                                                colorFromTheme = typedValue.data;
                                                TypedValue typedValue2 = new TypedValue();
                                                theme.resolveAttribute(R.attr.afterPoemReadPrimary, typedValue2, true);
                                                colorFromTheme2 = typedValue2.data;

                                                getSupportActionBar().show();

                                                if (reklamkontrol.equals("0")) {
                                                    if (getSupportActionBar() != null) {
                                                        getSupportActionBar().setDisplayShowTitleEnabled(false);
                                                    }
                                                } else {
                                                    getSupportActionBar().setDisplayShowTitleEnabled(true);
                                                    getSupportActionBar().setTitle("Telriza");
                                                }

                                                // The toolbar colour is set after show(), so the bar
                                                // appears with its after-read colour.
                                                getSupportActionBar().setBackgroundDrawable(new ColorDrawable(colorFromTheme2));
                                                getSupportActionBar().setDisplayHomeAsUpEnabled(true);

                                                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
                                                    Window window = getWindow();
                                                    window.addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS);
                                                    window.clearFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS);
                                                    window.setStatusBarColor(colorFromTheme);
                                                }

                                                getSupportFragmentManager().popBackStack();
                                                FotoFragmentHikayeMainGoster.pauseProgressForHandler = "0";
                                                stop = true;
                                            }
                                        }
                                        if (!stop) {
                                            mesajlar.postDelayed(this, 500);
                                        }
                                    }
                                }, 500);


                            }

                        }
                    });
                }
                }


                // Index 12 requires hikCount of at least 12. Example: hikCount 12 fills photo13
                // and skips indices 13 to 19.
                if (12 <= hikCount) {
                if (dataArrayForHikayeler.get(12).getHikKisiid().equals("")){

                }else {

                    ph13.setVisibility(View.VISIBLE);

                    // The thumbnail for index 12 is requested from the same folder pattern, with
                    // the entry's id in both places.
                    Picasso.with(this).load("https://www.storyhost.example/telriza/telrizaProfilPhotos/"+dataArrayForHikayeler.get(12).getHikKisiid()+"/"+dataArrayForHikayeler.get(12).getHikKisiid()+"thum.jpg")
                            .placeholder(R.drawable.emptyforlist).resize(144, 144).into(imageView13, new Callback() {
                        @Override
                        public void onSuccess() {
                        }

                        @Override
                        public void onError() {
                        }
                    });
                    textView13.setText(dataArrayForHikayeler.get(12).getHikisim());

                    imageView13.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View view) {

                            // Guests skip the block; members open the story.
                            if (!isGuest.equals("1")) {
                                toggle.setDrawerIndicatorEnabled(false);

                                if (getSupportActionBar() != null) {
                                    getSupportActionBar().setDisplayHomeAsUpEnabled(false);
                                    getSupportActionBar().setDisplayShowTitleEnabled(false);
                                    getSupportActionBar().hide();
                                }

                                menuItemM.setVisible(false);
                                menuItemS.setVisible(false);
                                menuItemN.setVisible(false);
                                if (eskiTelMi.equals("0") && reklamkontrol.equals("0")) {
                                    menuItemP.setVisible(false);
                                }
                                if (Build.VERSION.SDK_INT < Build.VERSION_CODES.KITKAT_WATCH) {
                                    menuItemKalemEskiTel.setVisible(false);
                                }

                                FragmentManager fm = getSupportFragmentManager();
                                FragmentTransaction ft = fm.beginTransaction();
                                FotoFragmentHikayeMainGoster yeniFragment = new FotoFragmentHikayeMainGoster();
                                Bundle extras = new Bundle();
                                extras.putString("user_id", dataArrayForHikayeler.get(12).getHikKisiid());
                                extras.putString("username", dataArrayForHikayeler.get(12).getHikisim());
                                extras.putString("arkmi", dataArrayForHikayeler.get(12).getArkmi());
                                yeniFragment.setArguments(extras);
                                // Back-stack name "my_main_fragment" is shared by every slot, so
                                // it identifies the kind of entry but not the story.
                                ft.add(R.id.drawerLayout, yeniFragment, "HELLO");
                                ft.addToBackStack("my_main_fragment");
                                ft.commit();

                                stop = false;
                                mesajlar = new Handler();
                                mesajlar.postDelayed(new Runnable() {
                                    public void run() {
                                        if (FotoFragmentHikayeMainGoster.pauseProgressForHandler.equals("1")) {
                                            FotoFragmentHikayeMainGoster.pauseProgressForHandler = "0";
                                            if (getSupportFragmentManager().getBackStackEntryCount() > 0) {//resmi bitince geri getir
                                                getWindow().getDecorView().setSystemUiVisibility(View.SYSTEM_UI_FLAG_VISIBLE);
                                                toggle.setDrawerIndicatorEnabled(true);
                                                menuItemM.setVisible(true);
                                                menuItemS.setVisible(true);
                                                menuItemN.setVisible(true);
                                                if (eskiTelMi.equals("0") && reklamkontrol.equals("0")) {
                                                    menuItemP.setVisible(true);
                                                }
                                                if (Build.VERSION.SDK_INT < Build.VERSION_CODES.KITKAT_WATCH) {
                                                    menuItemKalemEskiTel.setVisible(true);
                                                }
                                                // The dark colour for the status bar and the primary
                                                // colour for the toolbar are resolved together on
                                                // each close.
                                                TypedValue typedValue = new TypedValue();
                                                Resources.Theme theme = getTheme();
                                                theme.resolveAttribute(R.attr.afterPoemReadPrimaryDark, typedValue, true);
                                                colorFromTheme = typedValue.data;
                                                TypedValue typedValue2 = new TypedValue();
                                                theme.resolveAttribute(R.attr.afterPoemReadPrimary, typedValue2, true);
                                                colorFromTheme2 = typedValue2.data;

                                                getSupportActionBar().show();

                                                if (reklamkontrol.equals("0")) {
                                                    if (getSupportActionBar() != null) {
                                                        getSupportActionBar().setDisplayShowTitleEnabled(false);
                                                    }
                                                } else {
                                                    getSupportActionBar().setDisplayShowTitleEnabled(true);
                                                    getSupportActionBar().setTitle("Telriza");
                                                }

                                                getSupportActionBar().setBackgroundDrawable(new ColorDrawable(colorFromTheme2));
                                                getSupportActionBar().setDisplayHomeAsUpEnabled(true);

                                                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
                                                    Window window = getWindow();
                                                    window.addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS);
                                                    window.clearFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS);
                                                    window.setStatusBarColor(colorFromTheme);
                                                }

                                                // After the pop, stop set to true ends this loop.
                                                getSupportFragmentManager().popBackStack();
                                                FotoFragmentHikayeMainGoster.pauseProgressForHandler = "0";
                                                stop = true;
                                            }
                                        }
                                        if (!stop) {
                                            mesajlar.postDelayed(this, 500);
                                        }
                                    }
                                }, 500);
                            }
                        }
                    });
                }
                }


                // Index 13 is read only when hikCount is 13 or more.
                if (13 <= hikCount) {
                if (dataArrayForHikayeler.get(13).getHikKisiid().equals("")){

                }else {

                    // photo13... correction: photo14 shows list index 13, the fourteenth story.
                    ph14.setVisibility(View.VISIBLE);

                    Picasso.with(this).load("https://www.storyhost.example/telriza/telrizaProfilPhotos/"+dataArrayForHikayeler.get(13).getHikKisiid()+"/"+dataArrayForHikayeler.get(13).getHikKisiid()+"thum.jpg")
                            .placeholder(R.drawable.emptyforlist).resize(144, 144).into(imageView14, new Callback() {
                        @Override
                        public void onSuccess() {
                        }

                        @Override
                        public void onError() {
                        }
                    });
                    textView14.setText(dataArrayForHikayeler.get(13).getHikisim());

                    imageView14.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View view) {

                            // Tap handler for index 13, members only.
                            if (!isGuest.equals("1")) {
                                toggle.setDrawerIndicatorEnabled(false);

                                if (getSupportActionBar() != null) {
                                    getSupportActionBar().setDisplayHomeAsUpEnabled(false);
                                    getSupportActionBar().setDisplayShowTitleEnabled(false);
                                    getSupportActionBar().hide();
                                }

                                menuItemM.setVisible(false);
                                menuItemS.setVisible(false);
                                menuItemN.setVisible(false);
                                if (eskiTelMi.equals("0") && reklamkontrol.equals("0")) {
                                    menuItemP.setVisible(false);
                                }
                                if (Build.VERSION.SDK_INT < Build.VERSION_CODES.KITKAT_WATCH) {
                                    menuItemKalemEskiTel.setVisible(false);
                                }

                                FragmentManager fm = getSupportFragmentManager();
                                FragmentTransaction ft = fm.beginTransaction();
                                FotoFragmentHikayeMainGoster yeniFragment = new FotoFragmentHikayeMainGoster();
                                Bundle extras = new Bundle();
                                extras.putString("user_id", dataArrayForHikayeler.get(13).getHikKisiid());
                                extras.putString("username", dataArrayForHikayeler.get(13).getHikisim());
                                extras.putString("arkmi", dataArrayForHikayeler.get(13).getArkmi());
                                yeniFragment.setArguments(extras);
                                // The fragment for index 13 is added into R.id.drawerLayout like
                                // every other story.
                                ft.add(R.id.drawerLayout, yeniFragment, "HELLO");
                                ft.addToBackStack("my_main_fragment");
                                ft.commit();

                                stop = false;
                                mesajlar = new Handler();
                                mesajlar.postDelayed(new Runnable() {
                                    public void run() {
                                        if (FotoFragmentHikayeMainGoster.pauseProgressForHandler.equals("1")) {
                                            FotoFragmentHikayeMainGoster.pauseProgressForHandler = "0";
                                            if (getSupportFragmentManager().getBackStackEntryCount() > 0) {//resmi bitince geri getir
                                                getWindow().getDecorView().setSystemUiVisibility(View.SYSTEM_UI_FLAG_VISIBLE);
                                                toggle.setDrawerIndicatorEnabled(true);
                                                menuItemM.setVisible(true);
                                                menuItemS.setVisible(true);
                                                menuItemN.setVisible(true);
                                                if (eskiTelMi.equals("0") && reklamkontrol.equals("0")) {
                                                    menuItemP.setVisible(true);
                                                }
                                                if (Build.VERSION.SDK_INT < Build.VERSION_CODES.KITKAT_WATCH) {
                                                    menuItemKalemEskiTel.setVisible(true);
                                                }
                                                TypedValue typedValue = new TypedValue();
                                                Resources.Theme theme = getTheme();
                                                theme.resolveAttribute(R.attr.afterPoemReadPrimaryDark, typedValue, true);
                                                colorFromTheme = typedValue.data;
                                                TypedValue typedValue2 = new TypedValue();
                                                theme.resolveAttribute(R.attr.afterPoemReadPrimary, typedValue2, true);
                                                colorFromTheme2 = typedValue2.data;

                                                // The toolbar returns before its title is set;
                                                // reklamkontrol decides the title.
                                                getSupportActionBar().show();

                                                if (reklamkontrol.equals("0")) {
                                                    if (getSupportActionBar() != null) {
                                                        getSupportActionBar().setDisplayShowTitleEnabled(false);
                                                    }
                                                } else {
                                                    getSupportActionBar().setDisplayShowTitleEnabled(true);
                                                    getSupportActionBar().setTitle("Telriza");
                                                }

                                                getSupportActionBar().setBackgroundDrawable(new ColorDrawable(colorFromTheme2));
                                                getSupportActionBar().setDisplayHomeAsUpEnabled(true);

                                                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
                                                    Window window = getWindow();
                                                    window.addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS);
                                                    window.clearFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS);
                                                    window.setStatusBarColor(colorFromTheme);
                                                }

                                                getSupportFragmentManager().popBackStack();
                                                FotoFragmentHikayeMainGoster.pauseProgressForHandler = "0";
                                                stop = true;
                                            }
                                        }
                                        if (!stop) {
                                            mesajlar.postDelayed(this, 500);
                                        }
                                    }
                                }, 500);
                            }
                        }
                    });
                }
                }


                // Index 14 needs hikCount of at least 14; hikCount 13 stops at photo14.
                if (14 <= hikCount) {
                if (dataArrayForHikayeler.get(14).getHikKisiid().equals("")){

                }else {

                    // photo15 shows list index 14.
                    ph15.setVisibility(View.VISIBLE);

                    Picasso.with(this).load("https://www.storyhost.example/telriza/telrizaProfilPhotos/"+dataArrayForHikayeler.get(14).getHikKisiid()+"/"+dataArrayForHikayeler.get(14).getHikKisiid()+"thum.jpg")
                            .placeholder(R.drawable.emptyforlist).resize(144, 144).into(imageView15, new Callback() {
                        @Override
                        public void onSuccess() {
                        }

                        @Override
                        public void onError() {
                        }
                    });
                    textView15.setText(dataArrayForHikayeler.get(14).getHikisim());

                    imageView15.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View view) {

                            // For a member the tap changes the chrome; for a guest it does
                            // nothing.
                            if (!isGuest.equals("1")) {
                                toggle.setDrawerIndicatorEnabled(false);

                                if (getSupportActionBar() != null) {
                                    getSupportActionBar().setDisplayHomeAsUpEnabled(false);
                                    getSupportActionBar().setDisplayShowTitleEnabled(false);
                                    getSupportActionBar().hide();
                                }

                                menuItemM.setVisible(false);
                                menuItemS.setVisible(false);
                                menuItemN.setVisible(false);
                                if (eskiTelMi.equals("0") && reklamkontrol.equals("0")) {
                                    menuItemP.setVisible(false);
                                }
                                if (Build.VERSION.SDK_INT < Build.VERSION_CODES.KITKAT_WATCH) {
                                    menuItemKalemEskiTel.setVisible(false);
                                }

                                FragmentManager fm = getSupportFragmentManager();
                                FragmentTransaction ft = fm.beginTransaction();
                                FotoFragmentHikayeMainGoster yeniFragment = new FotoFragmentHikayeMainGoster();
                                Bundle extras = new Bundle();
                                // user_id comes from index 14 at tap time.
                                extras.putString("user_id", dataArrayForHikayeler.get(14).getHikKisiid());
                                extras.putString("username", dataArrayForHikayeler.get(14).getHikisim());
                                extras.putString("arkmi", dataArrayForHikayeler.get(14).getArkmi());
                                yeniFragment.setArguments(extras);
                                ft.add(R.id.drawerLayout, yeniFragment, "HELLO");
                                ft.addToBackStack("my_main_fragment");
                                ft.commit();

                                stop = false;
                                mesajlar = new Handler();
                                mesajlar.postDelayed(new Runnable() {
                                    public void run() {
                                        if (FotoFragmentHikayeMainGoster.pauseProgressForHandler.equals("1")) {
                                            FotoFragmentHikayeMainGoster.pauseProgressForHandler = "0";
                                            if (getSupportFragmentManager().getBackStackEntryCount() > 0) {//resmi bitince geri getir
                                                getWindow().getDecorView().setSystemUiVisibility(View.SYSTEM_UI_FLAG_VISIBLE);
                                                toggle.setDrawerIndicatorEnabled(true);
                                                menuItemM.setVisible(true);
                                                menuItemS.setVisible(true);
                                                menuItemN.setVisible(true);
                                                if (eskiTelMi.equals("0") && reklamkontrol.equals("0")) {
                                                    menuItemP.setVisible(true);
                                                }
                                                if (Build.VERSION.SDK_INT < Build.VERSION_CODES.KITKAT_WATCH) {
                                                    menuItemKalemEskiTel.setVisible(true);
                                                }
                                                TypedValue typedValue = new TypedValue();
                                                Resources.Theme theme = getTheme();
                                                theme.resolveAttribute(R.attr.afterPoemReadPrimaryDark, typedValue, true);
                                                colorFromTheme = typedValue.data;
                                                TypedValue typedValue2 = new TypedValue();
                                                theme.resolveAttribute(R.attr.afterPoemReadPrimary, typedValue2, true);
                                                colorFromTheme2 = typedValue2.data;

                                                getSupportActionBar().show();

                                                if (reklamkontrol.equals("0")) {
                                                    if (getSupportActionBar() != null) {
                                                        getSupportActionBar().setDisplayShowTitleEnabled(false);
                                                    }
                                                } else {
                                                    getSupportActionBar().setDisplayShowTitleEnabled(true);
                                                    getSupportActionBar().setTitle("Telriza");
                                                }

                                                getSupportActionBar().setBackgroundDrawable(new ColorDrawable(colorFromTheme2));
                                                getSupportActionBar().setDisplayHomeAsUpEnabled(true);

                                                // The status bar colour is set only on API 21 and
                                                // above.
                                                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
                                                    Window window = getWindow();
                                                    window.addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS);
                                                    window.clearFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS);
                                                    window.setStatusBarColor(colorFromTheme);
                                                }

                                                getSupportFragmentManager().popBackStack();
                                                FotoFragmentHikayeMainGoster.pauseProgressForHandler = "0";
                                                stop = true;
                                            }
                                        }
                                        if (!stop) {
                                            mesajlar.postDelayed(this, 500);
                                        }
                                    }
                                }, 500);
                            }
                        }
                    });
                }
                }


                // Index 15 is read when hikCount is at least 15.
                if (15 <= hikCount) {
                if (dataArrayForHikayeler.get(15).getHikKisiid().equals("")){

                }else {

                    // photo16 shows list index 15.
                    ph16.setVisibility(View.VISIBLE);

                    Picasso.with(this).load("https://www.storyhost.example/telriza/telrizaProfilPhotos/"+dataArrayForHikayeler.get(15).getHikKisiid()+"/"+dataArrayForHikayeler.get(15).getHikKisiid()+"thum.jpg")
                            .placeholder(R.drawable.emptyforlist).resize(144, 144).into(imageView16, new Callback() {
                        @Override
                        public void onSuccess() {
                        }

                        @Override
                        public void onError() {
                        }
                    });
                    textView16.setText(dataArrayForHikayeler.get(15).getHikisim());

                    imageView16.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View view) {

                            // Guest check for this thumbnail.
                            if (!isGuest.equals("1")) {
                                toggle.setDrawerIndicatorEnabled(false);

                                if (getSupportActionBar() != null) {
                                    getSupportActionBar().setDisplayHomeAsUpEnabled(false);
                                    getSupportActionBar().setDisplayShowTitleEnabled(false);
                                    getSupportActionBar().hide();
                                }

                                menuItemM.setVisible(false);
                                menuItemS.setVisible(false);
                                menuItemN.setVisible(false);
                                if (eskiTelMi.equals("0") && reklamkontrol.equals("0")) {
                                    menuItemP.setVisible(false);
                                }
                                if (Build.VERSION.SDK_INT < Build.VERSION_CODES.KITKAT_WATCH) {
                                    menuItemKalemEskiTel.setVisible(false);
                                }

                                FragmentManager fm = getSupportFragmentManager();
                                FragmentTransaction ft = fm.beginTransaction();
                                FotoFragmentHikayeMainGoster yeniFragment = new FotoFragmentHikayeMainGoster();
                                Bundle extras = new Bundle();
                                // user_id comes from index 15.
                                extras.putString("user_id", dataArrayForHikayeler.get(15).getHikKisiid());
                                extras.putString("username", dataArrayForHikayeler.get(15).getHikisim());
                                extras.putString("arkmi", dataArrayForHikayeler.get(15).getArkmi());
                                yeniFragment.setArguments(extras);
                                ft.add(R.id.drawerLayout, yeniFragment, "HELLO");
                                ft.addToBackStack("my_main_fragment");
                                ft.commit();

                                stop = false;
                                mesajlar = new Handler();
                                mesajlar.postDelayed(new Runnable() {
                                    public void run() {
                                        if (FotoFragmentHikayeMainGoster.pauseProgressForHandler.equals("1")) {
                                            FotoFragmentHikayeMainGoster.pauseProgressForHandler = "0";
                                            if (getSupportFragmentManager().getBackStackEntryCount() > 0) {//resmi bitince geri getir
                                                getWindow().getDecorView().setSystemUiVisibility(View.SYSTEM_UI_FLAG_VISIBLE);
                                                toggle.setDrawerIndicatorEnabled(true);
                                                menuItemM.setVisible(true);
                                                menuItemS.setVisible(true);
                                                menuItemN.setVisible(true);
                                                if (eskiTelMi.equals("0") && reklamkontrol.equals("0")) {
                                                    menuItemP.setVisible(true);
                                                }
                                                if (Build.VERSION.SDK_INT < Build.VERSION_CODES.KITKAT_WATCH) {
                                                    menuItemKalemEskiTel.setVisible(true);
                                                }
                                                TypedValue typedValue = new TypedValue();
                                                Resources.Theme theme = getTheme();
                                                theme.resolveAttribute(R.attr.afterPoemReadPrimaryDark, typedValue, true);
                                                colorFromTheme = typedValue.data;
                                                TypedValue typedValue2 = new TypedValue();
                                                theme.resolveAttribute(R.attr.afterPoemReadPrimary, typedValue2, true);
                                                colorFromTheme2 = typedValue2.data;

                                                getSupportActionBar().show();

                                                if (reklamkontrol.equals("0")) {
                                                    if (getSupportActionBar() != null) {
                                                        getSupportActionBar().setDisplayShowTitleEnabled(false);
                                                    }
                                                } else {
                                                    getSupportActionBar().setDisplayShowTitleEnabled(true);
                                                    getSupportActionBar().setTitle("Telriza");
                                                }

                                                getSupportActionBar().setBackgroundDrawable(new ColorDrawable(colorFromTheme2));
                                                getSupportActionBar().setDisplayHomeAsUpEnabled(true);

                                                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
                                                    Window window = getWindow();
                                                    window.addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS);
                                                    window.clearFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS);
                                                    window.setStatusBarColor(colorFromTheme);
                                                }

                                                // The story fragment for this tap is popped here.
                                                getSupportFragmentManager().popBackStack();
                                                FotoFragmentHikayeMainGoster.pauseProgressForHandler = "0";
                                                stop = true;
                                            }
                                        }
                                        if (!stop) {
                                            mesajlar.postDelayed(this, 500);
                                        }
                                    }
                                }, 500);
                            }
                        }
                    });
                }
                }


                // Index 16 needs hikCount of 16 or more.
                if (16 <= hikCount) {
                if (dataArrayForHikayeler.get(16).getHikKisiid().equals("")){

                }else {

                    // photo17 shows list index 16.
                    ph17.setVisibility(View.VISIBLE);

                    Picasso.with(this).load("https://www.storyhost.example/telriza/telrizaProfilPhotos/"+dataArrayForHikayeler.get(16).getHikKisiid()+"/"+dataArrayForHikayeler.get(16).getHikKisiid()+"thum.jpg")
                            .placeholder(R.drawable.emptyforlist).resize(144, 144).into(imageView17, new Callback() {
                        @Override
                        public void onSuccess() {
                        }

                        @Override
                        public void onError() {
                        }
                    });
                    textView17.setText(dataArrayForHikayeler.get(16).getHikisim());

                    imageView17.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View view) {

                            // Members only.
                            if (!isGuest.equals("1")) {
                                toggle.setDrawerIndicatorEnabled(false);

                                if (getSupportActionBar() != null) {
                                    getSupportActionBar().setDisplayHomeAsUpEnabled(false);
                                    getSupportActionBar().setDisplayShowTitleEnabled(false);
                                    getSupportActionBar().hide();
                                }

                                menuItemM.setVisible(false);
                                menuItemS.setVisible(false);
                                menuItemN.setVisible(false);
                                if (eskiTelMi.equals("0") && reklamkontrol.equals("0")) {
                                    menuItemP.setVisible(false);
                                }
                                if (Build.VERSION.SDK_INT < Build.VERSION_CODES.KITKAT_WATCH) {
                                    menuItemKalemEskiTel.setVisible(false);
                                }

                                FragmentManager fm = getSupportFragmentManager();
                                FragmentTransaction ft = fm.beginTransaction();
                                FotoFragmentHikayeMainGoster yeniFragment = new FotoFragmentHikayeMainGoster();
                                Bundle extras = new Bundle();
                                // user_id comes from index 16.
                                extras.putString("user_id", dataArrayForHikayeler.get(16).getHikKisiid());
                                extras.putString("username", dataArrayForHikayeler.get(16).getHikisim());
                                extras.putString("arkmi", dataArrayForHikayeler.get(16).getArkmi());
                                yeniFragment.setArguments(extras);
                                ft.add(R.id.drawerLayout, yeniFragment, "HELLO");
                                ft.addToBackStack("my_main_fragment");
                                ft.commit();

                                stop = false;
                                mesajlar = new Handler();
                                mesajlar.postDelayed(new Runnable() {
                                    public void run() {
                                        if (FotoFragmentHikayeMainGoster.pauseProgressForHandler.equals("1")) {
                                            FotoFragmentHikayeMainGoster.pauseProgressForHandler = "0";
                                            if (getSupportFragmentManager().getBackStackEntryCount() > 0) {//resmi bitince geri getir
                                                getWindow().getDecorView().setSystemUiVisibility(View.SYSTEM_UI_FLAG_VISIBLE);
                                                toggle.setDrawerIndicatorEnabled(true);
                                                menuItemM.setVisible(true);
                                                menuItemS.setVisible(true);
                                                menuItemN.setVisible(true);
                                                if (eskiTelMi.equals("0") && reklamkontrol.equals("0")) {
                                                    menuItemP.setVisible(true);
                                                }
                                                if (Build.VERSION.SDK_INT < Build.VERSION_CODES.KITKAT_WATCH) {
                                                    menuItemKalemEskiTel.setVisible(true);
                                                }
                                                TypedValue typedValue = new TypedValue();
                                                Resources.Theme theme = getTheme();
                                                theme.resolveAttribute(R.attr.afterPoemReadPrimaryDark, typedValue, true);
                                                colorFromTheme = typedValue.data;
                                                TypedValue typedValue2 = new TypedValue();
                                                theme.resolveAttribute(R.attr.afterPoemReadPrimary, typedValue2, true);
                                                colorFromTheme2 = typedValue2.data;

                                                getSupportActionBar().show();

                                                if (reklamkontrol.equals("0")) {
                                                    if (getSupportActionBar() != null) {
                                                        getSupportActionBar().setDisplayShowTitleEnabled(false);
                                                    }
                                                } else {
                                                    getSupportActionBar().setDisplayShowTitleEnabled(true);
                                                    getSupportActionBar().setTitle("Telriza");
                                                }

                                                getSupportActionBar().setBackgroundDrawable(new ColorDrawable(colorFromTheme2));
                                                getSupportActionBar().setDisplayHomeAsUpEnabled(true);

                                                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
                                                    Window window = getWindow();
                                                    window.addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS);
                                                    window.clearFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS);
                                                    window.setStatusBarColor(colorFromTheme);
                                                }

                                                // Pop and end of the loop for this tap.
                                                getSupportFragmentManager().popBackStack();
                                                FotoFragmentHikayeMainGoster.pauseProgressForHandler = "0";
                                                stop = true;
                                            }
                                        }
                                        if (!stop) {
                                            mesajlar.postDelayed(this, 500);
                                        }
                                    }
                                }, 500);
                            }
                        }
                    });
                }
                }


                // Index 17 is read when hikCount is at least 17.
                if (17 <= hikCount) {
                if (dataArrayForHikayeler.get(17).getHikKisiid().equals("")){

                }else {

                    // photo18 shows list index 17.
                    ph18.setVisibility(View.VISIBLE);

                    Picasso.with(this).load("https://www.storyhost.example/telriza/telrizaProfilPhotos/"+dataArrayForHikayeler.get(17).getHikKisiid()+"/"+dataArrayForHikayeler.get(17).getHikKisiid()+"thum.jpg")
                            .placeholder(R.drawable.emptyforlist).resize(144, 144).into(imageView18, new Callback() {
                        @Override
                        public void onSuccess() {
                        }

                        @Override
                        public void onError() {
                        }
                    });
                    textView18.setText(dataArrayForHikayeler.get(17).getHikisim());

                    imageView18.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View view) {

                            // Members only.
                            if (!isGuest.equals("1")) {
                                toggle.setDrawerIndicatorEnabled(false);

                                if (getSupportActionBar() != null) {
                                    getSupportActionBar().setDisplayHomeAsUpEnabled(false);
                                    getSupportActionBar().setDisplayShowTitleEnabled(false);
                                    getSupportActionBar().hide();
                                }

                                menuItemM.setVisible(false);
                                menuItemS.setVisible(false);
                                menuItemN.setVisible(false);
                                if (eskiTelMi.equals("0") && reklamkontrol.equals("0")) {
                                    menuItemP.setVisible(false);
                                }
                                if (Build.VERSION.SDK_INT < Build.VERSION_CODES.KITKAT_WATCH) {
                                    menuItemKalemEskiTel.setVisible(false);
                                }

                                FragmentManager fm = getSupportFragmentManager();
                                FragmentTransaction ft = fm.beginTransaction();
                                FotoFragmentHikayeMainGoster yeniFragment = new FotoFragmentHikayeMainGoster();
                                Bundle extras = new Bundle();
                                // user_id comes from index 17.
                                extras.putString("user_id", dataArrayForHikayeler.get(17).getHikKisiid());
                                extras.putString("username", dataArrayForHikayeler.get(17).getHikisim());
                                extras.putString("arkmi", dataArrayForHikayeler.get(17).getArkmi());
                                yeniFragment.setArguments(extras);
                                ft.add(R.id.drawerLayout, yeniFragment, "HELLO");
                                ft.addToBackStack("my_main_fragment");
                                ft.commit();

                                stop = false;
                                mesajlar = new Handler();
                                mesajlar.postDelayed(new Runnable() {
                                    public void run() {
                                        if (FotoFragmentHikayeMainGoster.pauseProgressForHandler.equals("1")) {
                                            FotoFragmentHikayeMainGoster.pauseProgressForHandler = "0";
                                            if (getSupportFragmentManager().getBackStackEntryCount() > 0) {//resmi bitince geri getir
                                                getWindow().getDecorView().setSystemUiVisibility(View.SYSTEM_UI_FLAG_VISIBLE);
                                                toggle.setDrawerIndicatorEnabled(true);
                                                menuItemM.setVisible(true);
                                                menuItemS.setVisible(true);
                                                menuItemN.setVisible(true);
                                                if (eskiTelMi.equals("0") && reklamkontrol.equals("0")) {
                                                    menuItemP.setVisible(true);
                                                }
                                                if (Build.VERSION.SDK_INT < Build.VERSION_CODES.KITKAT_WATCH) {
                                                    menuItemKalemEskiTel.setVisible(true);
                                                }
                                                TypedValue typedValue = new TypedValue();
                                                Resources.Theme theme = getTheme();
                                                theme.resolveAttribute(R.attr.afterPoemReadPrimaryDark, typedValue, true);
                                                colorFromTheme = typedValue.data;
                                                TypedValue typedValue2 = new TypedValue();
                                                theme.resolveAttribute(R.attr.afterPoemReadPrimary, typedValue2, true);
                                                colorFromTheme2 = typedValue2.data;

                                                getSupportActionBar().show();

                                                if (reklamkontrol.equals("0")) {
                                                    if (getSupportActionBar() != null) {
                                                        getSupportActionBar().setDisplayShowTitleEnabled(false);
                                                    }
                                                } else {
                                                    getSupportActionBar().setDisplayShowTitleEnabled(true);
                                                    getSupportActionBar().setTitle("Telriza");
                                                }

                                                getSupportActionBar().setBackgroundDrawable(new ColorDrawable(colorFromTheme2));
                                                getSupportActionBar().setDisplayHomeAsUpEnabled(true);

                                                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
                                                    Window window = getWindow();
                                                    window.addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS);
                                                    window.clearFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS);
                                                    window.setStatusBarColor(colorFromTheme);
                                                }

                                                // Pop for this tap.
                                                getSupportFragmentManager().popBackStack();
                                                FotoFragmentHikayeMainGoster.pauseProgressForHandler = "0";
                                                stop = true;
                                            }
                                        }
                                        if (!stop) {
                                            mesajlar.postDelayed(this, 500);
                                        }
                                    }
                                }, 500);
                            }
                        }
                    });
                }
                }


                // Index 18 needs hikCount of at least 18.
                if (18 <= hikCount) {
                if (dataArrayForHikayeler.get(18).getHikKisiid().equals("")){

                }else {

                    // photo19 shows list index 18.
                    ph19.setVisibility(View.VISIBLE);

                    Picasso.with(this).load("https://www.storyhost.example/telriza/telrizaProfilPhotos/"+dataArrayForHikayeler.get(18).getHikKisiid()+"/"+dataArrayForHikayeler.get(18).getHikKisiid()+"thum.jpg")
                            .placeholder(R.drawable.emptyforlist).resize(144, 144).into(imageView19, new Callback() {
                        @Override
                        public void onSuccess() {
                        }

                        @Override
                        public void onError() {
                        }
                    });
                    textView19.setText(dataArrayForHikayeler.get(18).getHikisim());

                    imageView19.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View view) {

                            // Members only.
                            if (!isGuest.equals("1")) {
                                toggle.setDrawerIndicatorEnabled(false);

                                if (getSupportActionBar() != null) {
                                    getSupportActionBar().setDisplayHomeAsUpEnabled(false);
                                    getSupportActionBar().setDisplayShowTitleEnabled(false);
                                    getSupportActionBar().hide();
                                }

                                menuItemM.setVisible(false);
                                menuItemS.setVisible(false);
                                menuItemN.setVisible(false);
                                if (eskiTelMi.equals("0") && reklamkontrol.equals("0")) {
                                    menuItemP.setVisible(false);
                                }
                                if (Build.VERSION.SDK_INT < Build.VERSION_CODES.KITKAT_WATCH) {
                                    menuItemKalemEskiTel.setVisible(false);
                                }

                                FragmentManager fm = getSupportFragmentManager();
                                FragmentTransaction ft = fm.beginTransaction();
                                FotoFragmentHikayeMainGoster yeniFragment = new FotoFragmentHikayeMainGoster();
                                Bundle extras = new Bundle();
                                // user_id comes from index 18.
                                extras.putString("user_id", dataArrayForHikayeler.get(18).getHikKisiid());
                                extras.putString("username", dataArrayForHikayeler.get(18).getHikisim());
                                extras.putString("arkmi", dataArrayForHikayeler.get(18).getArkmi());
                                yeniFragment.setArguments(extras);
                                ft.add(R.id.drawerLayout, yeniFragment, "HELLO");
                                ft.addToBackStack("my_main_fragment");
                                ft.commit();

                                stop = false;
                                mesajlar = new Handler();
                                mesajlar.postDelayed(new Runnable() {
                                    public void run() {
                                        if (FotoFragmentHikayeMainGoster.pauseProgressForHandler.equals("1")) {
                                            FotoFragmentHikayeMainGoster.pauseProgressForHandler = "0";
                                            if (getSupportFragmentManager().getBackStackEntryCount() > 0) {//resmi bitince geri getir
                                                getWindow().getDecorView().setSystemUiVisibility(View.SYSTEM_UI_FLAG_VISIBLE);
                                                toggle.setDrawerIndicatorEnabled(true);
                                                menuItemM.setVisible(true);
                                                menuItemS.setVisible(true);
                                                menuItemN.setVisible(true);
                                                if (eskiTelMi.equals("0") && reklamkontrol.equals("0")) {
                                                    menuItemP.setVisible(true);
                                                }
                                                if (Build.VERSION.SDK_INT < Build.VERSION_CODES.KITKAT_WATCH) {
                                                    menuItemKalemEskiTel.setVisible(true);
                                                }
                                                TypedValue typedValue = new TypedValue();
                                                Resources.Theme theme = getTheme();
                                                theme.resolveAttribute(R.attr.afterPoemReadPrimaryDark, typedValue, true);
                                                colorFromTheme = typedValue.data;
                                                TypedValue typedValue2 = new TypedValue();
                                                theme.resolveAttribute(R.attr.afterPoemReadPrimary, typedValue2, true);
                                                colorFromTheme2 = typedValue2.data;

                                                getSupportActionBar().show();

                                                if (reklamkontrol.equals("0")) {
                                                    if (getSupportActionBar() != null) {
                                                        getSupportActionBar().setDisplayShowTitleEnabled(false);
                                                    }
                                                } else {
                                                    getSupportActionBar().setDisplayShowTitleEnabled(true);
                                                    getSupportActionBar().setTitle("Telriza");
                                                }

                                                getSupportActionBar().setBackgroundDrawable(new ColorDrawable(colorFromTheme2));
                                                getSupportActionBar().setDisplayHomeAsUpEnabled(true);

                                                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
                                                    Window window = getWindow();
                                                    window.addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS);
                                                    window.clearFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS);
                                                    window.setStatusBarColor(colorFromTheme);
                                                }

                                                // Pop for this tap.
                                                getSupportFragmentManager().popBackStack();
                                                FotoFragmentHikayeMainGoster.pauseProgressForHandler = "0";
                                                stop = true;
                                            }
                                        }
                                        if (!stop) {
                                            mesajlar.postDelayed(this, 500);
                                        }
                                    }
                                }, 500);
                            }
                        }
                    });
                }
                }


                // Last gated block: index 19 is read when hikCount is at least 19. No block exists
                // beyond it, so hikCount 25, for example, still stops at index 19 and photo20.
                if (19 <= hikCount) {
                if (dataArrayForHikayeler.get(19).getHikKisiid().equals("")){

                }else {

                    // photo20, the last container, shows list index 19.
                    ph20.setVisibility(View.VISIBLE);

                    Picasso.with(this).load("https://www.storyhost.example/telriza/telrizaProfilPhotos/"+dataArrayForHikayeler.get(19).getHikKisiid()+"/"+dataArrayForHikayeler.get(19).getHikKisiid()+"thum.jpg")
                            .placeholder(R.drawable.emptyforlist).resize(144, 144).into(imageView20, new Callback() {
                        @Override
                        public void onSuccess() {
                        }

                        @Override
                        public void onError() {
                        }
                    });
                    textView20.setText(dataArrayForHikayeler.get(19).getHikisim());

                    imageView20.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View view) {

                            // Members only.
                            if (!isGuest.equals("1")) {
                                toggle.setDrawerIndicatorEnabled(false);

                                if (getSupportActionBar() != null) {
                                    getSupportActionBar().setDisplayHomeAsUpEnabled(false);
                                    getSupportActionBar().setDisplayShowTitleEnabled(false);
                                    getSupportActionBar().hide();
                                }

                                menuItemM.setVisible(false);
                                menuItemS.setVisible(false);
                                menuItemN.setVisible(false);
                                if (eskiTelMi.equals("0") && reklamkontrol.equals("0")) {
                                    menuItemP.setVisible(false);
                                }
                                if (Build.VERSION.SDK_INT < Build.VERSION_CODES.KITKAT_WATCH) {
                                    menuItemKalemEskiTel.setVisible(false);
                                }

                                FragmentManager fm = getSupportFragmentManager();
                                FragmentTransaction ft = fm.beginTransaction();
                                FotoFragmentHikayeMainGoster yeniFragment = new FotoFragmentHikayeMainGoster();
                                Bundle extras = new Bundle();
                                // user_id comes from index 19, the last readable entry.
                                extras.putString("user_id", dataArrayForHikayeler.get(19).getHikKisiid());
                                extras.putString("username", dataArrayForHikayeler.get(19).getHikisim());
                                extras.putString("arkmi", dataArrayForHikayeler.get(19).getArkmi());
                                yeniFragment.setArguments(extras);
                                ft.add(R.id.drawerLayout, yeniFragment, "HELLO");
                                ft.addToBackStack("my_main_fragment");
                                ft.commit();

                                stop = false;
                                mesajlar = new Handler();
                                mesajlar.postDelayed(new Runnable() {
                                    public void run() {
                                        if (FotoFragmentHikayeMainGoster.pauseProgressForHandler.equals("1")) {
                                            FotoFragmentHikayeMainGoster.pauseProgressForHandler = "0";
                                            if (getSupportFragmentManager().getBackStackEntryCount() > 0) {//resmi bitince geri getir
                                                getWindow().getDecorView().setSystemUiVisibility(View.SYSTEM_UI_FLAG_VISIBLE);
                                                toggle.setDrawerIndicatorEnabled(true);
                                                menuItemM.setVisible(true);
                                                menuItemS.setVisible(true);
                                                menuItemN.setVisible(true);
                                                if (eskiTelMi.equals("0") && reklamkontrol.equals("0")) {
                                                    menuItemP.setVisible(true);
                                                }
                                                if (Build.VERSION.SDK_INT < Build.VERSION_CODES.KITKAT_WATCH) {
                                                    menuItemKalemEskiTel.setVisible(true);
                                                }
                                                TypedValue typedValue = new TypedValue();
                                                Resources.Theme theme = getTheme();
                                                theme.resolveAttribute(R.attr.afterPoemReadPrimaryDark, typedValue, true);
                                                colorFromTheme = typedValue.data;
                                                TypedValue typedValue2 = new TypedValue();
                                                theme.resolveAttribute(R.attr.afterPoemReadPrimary, typedValue2, true);
                                                colorFromTheme2 = typedValue2.data;

                                                getSupportActionBar().show();

                                                if (reklamkontrol.equals("0")) {
                                                    if (getSupportActionBar() != null) {
                                                        getSupportActionBar().setDisplayShowTitleEnabled(false);
                                                    }
                                                } else {
                                                    getSupportActionBar().setDisplayShowTitleEnabled(true);
                                                    getSupportActionBar().setTitle("Telriza");
                                                }

                                                getSupportActionBar().setBackgroundDrawable(new ColorDrawable(colorFromTheme2));
                                                getSupportActionBar().setDisplayHomeAsUpEnabled(true);

                                                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
                                                    Window window = getWindow();
                                                    window.addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS);
                                                    window.clearFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS);
                                                    window.setStatusBarColor(colorFromTheme);
                                                }

                                                // Pop for the last slot's story.
                                                getSupportFragmentManager().popBackStack();
                                                FotoFragmentHikayeMainGoster.pauseProgressForHandler = "0";
                                                stop = true;
                                            }
                                        }
                                        if (!stop) {
                                            mesajlar.postDelayed(this, 500);
                                        }
                                    }
                                }, 500);
                            }
                        }
                    });
                }
                }

                // While a finger is down on the story row, pull-to-refresh is disabled so
                // horizontal swipes are not taken as refresh pulls. Returning false lets the
                // scroll view still handle the touch and scroll normally; other actions, such as
                // moves, pass through unchanged.
                horimain.setOnTouchListener(new View.OnTouchListener() {
                    @Override
                    public boolean onTouch(View v, MotionEvent event) {

                        // The outer null check skips the whole switch when no refresh container is
                        // set.
                        if(mSwipeRefreshLayout!=null) {
                            int action = event.getAction();
                            switch (action) {
                                case MotionEvent.ACTION_DOWN:
                                    // Pull-to-refresh is disabled while the story row is being touched.
                                    if (mSwipeRefreshLayout != null) {
                                        mSwipeRefreshLayout.setEnabled(false);
                                    }
                                    break;

                                case MotionEvent.ACTION_UP:
                                    // Pull-to-refresh is enabled again when the finger is lifted.
                                    if (mSwipeRefreshLayout != null) {
                                        mSwipeRefreshLayout.setEnabled(true);
                                    }
                                    break;
                            }
                        }

                        return false;
                    }
                });

        // The badge stays hidden for "0"; any other value, for example "1", makes it visible and
        // starts the blink animation from R.anim.blink.
        if (!yarismadot.equals("0")){
            TextView yarismayoll = listHeaderView.findViewById(R.id.cart_badgerecord_yarisma);
            yarismayoll.setVisibility(View.VISIBLE);
            Animation anim = AnimationUtils.loadAnimation(getApplicationContext(), R.anim.blink);
            yarismayoll.startAnimation(anim);
    }


        {
            //append header to listview

            listView.addHeaderView(listHeaderView);
        }

        // The returned view is the header that was just added to listView.
        return listHeaderView;

    }

/*
 * Runs an activity that loads a list of records from a remote endpoint, lets the user pick a
 * gallery image or take a camera photo, and downloads files to external storage. hikayeleriAl
 * posts a Volley request and parses the JSON reply into MainHikayeData objects in
 * dataArrayForHikayeler, then sets hikCount and hands off to hikayeler(). takePhoto prepares
 * mCapturedImageFile and a FileProvider URI, stores that URI in stringToUri (on API 21 and below
 * onActivityResult stores the MediaStore copy of the photo instead), and starts the camera with
 * request code 100; loadImage uses code 101 for the gallery. The Download task streams
 * a URL into the Download folder and records the target path in pathGelen.
 */

    /**
     * isGuest must be non-null before this runs, because both the URL choice and getParams call
     * isGuest.equals; usertoken is sent on both paths.
     */
    private void hikayeleriAl() { ///Hikayelerden Veriler Çekiyoruz...
        String hikayezatiurl;
        if (isGuest.equals("1")) {
            hikayezatiurl = "https://api.example/telriza/hikayeleriAlMainGuest.php";
        } else {
            hikayezatiurl = "https://api.example/telriza/hikayeleriAlMainY.php";
        }
        StringRequest stringRequest = new StringRequest(Request.Method.POST, hikayezatiurl, new Response.Listener<String>() {
            @Override
            public void onResponse(String response) {

                gelenlerJsonForHikayeler = response;

                // A body of exactly "0" means no data, so the list and hikCount keep their
                // previous values.
                if (!gelenlerJsonForHikayeler.equals("0")) {

                if(gelenlerJsonForHikayeler!=null){
                    try {
                        JSONObject jasondata = new JSONObject(gelenlerJsonForHikayeler);
                        gelenkayitlarForHikayeler = jasondata.getJSONArray("telrizaHikayeler");

                        // A new list replaces the previous one on every successful reply, so
                        // records never accumulate across calls.
                        dataArrayForHikayeler = new ArrayList<>();

                        for (int i = 0; i < gelenkayitlarForHikayeler.length(); i++) {

                            JSONObject jsonObject = gelenkayitlarForHikayeler.getJSONObject(i);


                            // getString throws JSONException when a key is absent, which ends the
                            // loop early, leaves a partial list, and skips both the hikCount
                            // update and hikayeler().
                            userid = jsonObject.getString("user_id");
                            username = jsonObject.getString("isim_nick");
                            time = jsonObject.getString("baslangic");
                            arkmi = jsonObject.getString("arkmi");
                            hikayeid = jsonObject.getString("id");
                            begendimi = jsonObject.getString("begendimi");
                            gorulme = jsonObject.getString("gorulme");
                            yarismadot = jsonObject.getString("basladimi");
                            hikvarmi = jsonObject.getString("hikvarmi");

                            prepare_hikayeler = new MainHikayeData();
                            prepare_hikayeler.setHikKisiid(userid);
                            prepare_hikayeler.setHikisim(username);
                            prepare_hikayeler.setTime(time);
                            prepare_hikayeler.setArkmi(arkmi);
                            prepare_hikayeler.setHikid(hikayeid);
                            prepare_hikayeler.setBegendimi(begendimi);
                            prepare_hikayeler.setGorulme(gorulme);
                            dataArrayForHikayeler.add(prepare_hikayeler);

                        }

                        // Five records give hikCount 4, and a single record gives 0, the same as
                        // the initial value.
                        hikCount = gelenkayitlarForHikayeler.length() - 1;
                        hikayeler();

                    } catch (JSONException e) {
                        e.printStackTrace();
                    }

                }
                }

            }
        },
                new com.android.volley.Response.ErrorListener() {
                    // Failures are dropped silently, so the list stays as it was and hikayeler()
                    // is not called.
                    @Override
                    public void onErrorResponse(VolleyError error) {
                    }

                }) {
            @Override
            protected Map<String, String> getParams() throws AuthFailureError {
                Map<String, String> params = new HashMap<String, String>();
                // Guests send a fixed kisi_id together with the language value, while signed-in
                // users send their own kisiid instead.
                if (isGuest.equals("1")) {
                    params.put("kisi_id", "123123");
                    params.put("dil", dilKontrol);
                } else {
                    params.put("kisi_id", kisiid);
                }
                params.put("token", usertoken);
                return params;

            }


        };
        // A timeout of 0 ms, which the underlying HttpURLConnection treats as no timeout, combined
        // with at most one retry.
        stringRequest.setRetryPolicy(new DefaultRetryPolicy(0,
                1,
                DefaultRetryPolicy.DEFAULT_BACKOFF_MULT));
        // The request goes to a shared app-wide queue, and Volley delivers onResponse on the main
        // thread, so the parsing above runs on the UI thread.
        MySingleton.getmInstance(this).addToRequestque(stringRequest);

    }


    /**
     * The result comes back under request code 101, so it can be told apart from the camera's code
     * 100.
     */
    private void loadImage() {
        Intent gallieryPhoto = new Intent(Intent.ACTION_PICK, MediaStore.Images.Media.EXTERNAL_CONTENT_URI);
        startActivityForResult(gallieryPhoto, IMAGE_PICK_REQUEST_CODE);
    }

    private void takePhoto() {

        // Both branches create the same target file and FileProvider URI under the
        // "com.telriza.telriza.telriza.provider" authority, and the camera writes into that file.
        if (Build.VERSION.SDK_INT <= Build.VERSION_CODES.LOLLIPOP) {

        try {
            String paths = Environment.getExternalStorageDirectory().getAbsoluteFile() + File.separator + "telriza" + File.separator;
            File file = new File(paths);
            file.mkdirs();
            mCapturedImageFile = new File(file + "image.jpg");
            mCapturedImageFile.createNewFile();
        } catch (IOException e) {
            e.printStackTrace();
        }
        Uri u = androidx.core.content.FileProvider.getUriForFile(this, "com.telriza.telriza.telriza.provider", mCapturedImageFile);
        // On this branch stringToUri is set in onActivityResult, to the MediaStore copy made of
        // the captured photo, not to the FileProvider URI passed to the camera.
        Intent takePictureInent = new Intent(MediaStore.ACTION_IMAGE_CAPTURE);
        takePictureInent.putExtra(MediaStore.EXTRA_OUTPUT, u);
        // The ClipData entry plus the grant flags give the camera app read and write access to the
        // content URI.
        takePictureInent.setClipData(ClipData.newRawUri("", u));
        takePictureInent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION | Intent.FLAG_GRANT_WRITE_URI_PERMISSION);
        startActivityForResult(takePictureInent, IMAGE_TAKE_PHOTO_FOR_PROFIL);

        } else {
            try {
                String paths = Environment.getExternalStorageDirectory().getAbsoluteFile() + File.separator + "telriza" + File.separator;
                File file = new File(paths);
                file.mkdirs();
                mCapturedImageFile = new File(file + "image.jpg");
                mCapturedImageFile.createNewFile();
            } catch (IOException e) {
                e.printStackTrace();
            }
            Uri u = FileProvider.getUriForFile(this, "com.telriza.telriza.telriza.provider", mCapturedImageFile);
            // On newer versions stringToUri is the FileProvider content URI itself.
            stringToUri = u.toString();
            Intent takePictureInent = new Intent(MediaStore.ACTION_IMAGE_CAPTURE);
            takePictureInent.putExtra(MediaStore.EXTRA_OUTPUT, u);
            startActivityForResult(takePictureInent, IMAGE_TAKE_PHOTO_FOR_PROFIL);

        }
    }


    /**
     * The first decode reads only the dimensions; the sample size comes from the height ratio, and
     * the width ratio replaces it if the width would still be too large. For a 4000x3000 image
     * with a 500x500 target, height gives round(3000/500)=6, the expected width 666 is above 500,
     * so round(4000/500)=8 is used.
     */
    public static Bitmap decodeSampledBitmapFromFile(String imageFile, int reqWidth, int reqHeight) {

        final BitmapFactory.Options options = new BitmapFactory.Options();
        options.inJustDecodeBounds = true;
        BitmapFactory.decodeFile(imageFile, options);
        final int height = options.outHeight;
        final int width = options.outWidth;
        // ARGB_8888 keeps four bytes per pixel in the decoded result.
        options.inPreferredConfig = Bitmap.Config.ARGB_8888;
        int inSampleSize = 1;
        if (height > reqHeight) {
            inSampleSize = Math.round((float) height / (float) reqHeight);
        }
        int expectedWidth = width / inSampleSize;
        if (expectedWidth > reqWidth) {
            inSampleSize = Math.round((float) width / (float) reqWidth);
        }
        options.inSampleSize = inSampleSize;
        options.inJustDecodeBounds = false;
        return BitmapFactory.decodeFile(imageFile, options);
    }

    /**
     * The return value is a gallery URI, not Base64 text. EXIF orientation is read from the
     * original file because the decoded Bitmap carries no metadata.
     */
    public Uri createBase64ImageFromFile(Context context, File outputFile) {
        Bitmap bmp = decodeSampledBitmapFromFile(outputFile.getAbsolutePath(), 500, 500);
        ExifInterface ei = null;
        try {
            ei = new ExifInterface(outputFile.getAbsolutePath());
        } catch (IOException e) {
            e.printStackTrace();
        }
        int orientation = ei.getAttributeInt(ExifInterface.TAG_ORIENTATION, ExifInterface.ORIENTATION_UNDEFINED);
        Bitmap rotatedBitmap = rotateBitmap(bmp, orientation);
        ByteArrayOutputStream baos = new ByteArrayOutputStream();
        rotatedBitmap.compress(Bitmap.CompressFormat.JPEG, 100, baos);
        // insertImage stores the rotated bitmap as a new gallery entry titled "Title" and returns
        // its URI as a string, which is parsed here.
        return Uri.parse(MediaStore.Images.Media.insertImage(context.getContentResolver(), rotatedBitmap, "Title", null));
    }

    /**
     * For normal or undefined orientation the source is returned as is. Otherwise a transformed
     * copy is returned and the source is recycled, so callers must not touch the source
     * afterwards. It returns null on OutOfMemoryError.
     */
    public static Bitmap rotateBitmap(Bitmap source, int orientation) {
        Matrix matrix = new Matrix();
        switch (orientation) {
            case ExifInterface.ORIENTATION_ROTATE_90:
                matrix.setRotate(90);
                break;
            case ExifInterface.ORIENTATION_ROTATE_180:
                matrix.setRotate(180);
                break;
            case ExifInterface.ORIENTATION_ROTATE_270:
                // A rotation of -90 degrees equals 270 degrees clockwise.
                matrix.setRotate(-90);
                break;
            case ExifInterface.ORIENTATION_FLIP_HORIZONTAL:
                matrix.setScale(-1.0f, 1.0f);
                break;
            // A vertical flip is built as a 180-degree rotation followed by a horizontal mirror.
            case ExifInterface.ORIENTATION_FLIP_VERTICAL:
                matrix.setRotate(180);
                matrix.postScale(-1, 1);
                break;
            // Transpose and transverse are each a quarter turn followed by a horizontal mirror.
            case ExifInterface.ORIENTATION_TRANSPOSE:
                matrix.setRotate(90);
                matrix.postScale(-1, 1);
                break;
            case ExifInterface.ORIENTATION_TRANSVERSE:
                matrix.setRotate(-90);
                matrix.postScale(-1, 1);
                break;
            default:
                return source;
        }

        try {
            // The true flag turns on bilinear filtering while the matrix is applied.
            Bitmap bmRotated = Bitmap.createBitmap(source, 0, 0, source.getWidth(), source.getHeight(), matrix, true);
            source.recycle();
            return bmRotated;
        } catch (OutOfMemoryError e) {
            e.printStackTrace();
            return null;
        }
    }


    /**
     * The rewarded-ad callbacks are left empty, so ad events have no effect on the activity.
     */
    @Override
    public void onRewardedVideoAdLeftApplication() {

    }

    @Override
    public void onRewardedVideoAdClosed() {

    }

    @Override
    public void onRewardedVideoStarted() {

    }

    @Override
    public void onRewardedVideoCompleted() {

    }

    @Override
    public void onRewardedVideoAdOpened() {

    }


/*
 * Handles the end of a recording download for one list row. When the background task reports
 * "done", the activity points the shared file name at the downloaded path, starts playback, and
 * swaps the tapped row in dataArray for a copy marked "yuklendi" so the adapter redraws it. A
 * completion listener on mPlayer later swaps the same row for a copy marked "kendiligindendurdu",
 * resets ikikeredinleme to "0" and deletes the played file. State flows through fields: pathGelen
 * and tiklananDinlePos must be set before the task finishes, and mPlayer must hold a player when
 * onPostExecute reaches the listener step.
 */
/**
 * Activity that is also the list's item-click listener and the rewarded video ad listener, so list
 * taps and ad callbacks arrive at this same object.
 */

    /**
     * Downloads one URL into the external Download folder and returns "done" only when the copy
     * finished, "hata" otherwise.
     */
    /**
     * Background task whose result decides whether playback begins; only the text "done" starts
     * it.
     */
    public class Download extends AsyncTask<Void, Void, String> {

        Context c;
        String url1;

        public Download(Context context, String urlParameter) {
            c = context;
            url1 = urlParameter;
        }


        @Override
        protected String doInBackground(Void... voids) {

            HttpURLConnection connection = null;
            FileOutputStream fos = null;
            InputStream is = null;
            try {
                URL url = new URL(url1);
                connection = (HttpURLConnection) url.openConnection();
                connection.setRequestMethod("GET");
                connection.setDoOutput(false);
                connection.connect();

                // The file name is the last path segment: "/media/song.mp3" gives "song.mp3". For
                // "/media/dir/", split drops the trailing empty string, so the name becomes "dir".
                String path1[] = url.getPath().split("/");
                String fileName = path1[path1.length - 1];

                connection.getContentLength();
                String dowPath = Environment.getExternalStorageDirectory() + "/DownLoad/";

                File f = new File(dowPath);
                f.mkdirs();
                File file = new File(f, fileName);

                //Bu satirla donen pathi globale kaydettik
                pathGelen = file.getAbsolutePath();

                fos = new FileOutputStream(file);
                is = connection.getInputStream();
                byte[] buffer = new byte[1024];
                int len = 0;

                // The loop copies up to 1024 bytes per read until read returns -1 at end of
                // stream.
                while ((len = is.read(buffer)) != -1) {

                    fos.write(buffer, 0, len);

                }
                fos.close();
                is.close();

            } catch (IOException e) {
                e.printStackTrace();
                return "hata";
            } finally {
                DiscoverSiirler.kapatSessiz(fos);
                DiscoverSiirler.kapatSessiz(is);
                if (connection != null) connection.disconnect();
            }


            return "done";
        }

        @Override
        protected void onPostExecute(String result) {
            // Any other result means the download failed: the player is left untouched and the
            // row goes back to stopped.
            if (result.equals("done")) {
                // Resetting to an empty string and then appending means a null pathGelen becomes
                // the text "null" rather than a null reference.
                mFileName = "";
                mFileName += pathGelen;
                // Playback starts before the row is updated, so the row shows its new state only
                // after startPlaying returns.
                startPlaying();
                // A new object is built instead of editing the existing row. Every field is copied
                // from the current entry and only DinliyorMu changes. For example, with
                // tiklananDinlePos 2, entry 2 is replaced by a copy whose DinliyorMu is
                // "yuklendi". A field added to KayitlarDataY must be copied here too, or it is
                // lost from the row.
                prepare_data=new KayitlarDataY();
                prepare_data.setSiiryolu(dataArray.get(tiklananDinlePos).getSiirYolu());
                prepare_data.setTip(dataArray.get(tiklananDinlePos).getTip());
                prepare_data.setBaslik(dataArray.get(tiklananDinlePos).getBaslik());
                prepare_data.setKisiisim(dataArray.get(tiklananDinlePos).getKisiisim());
                prepare_data.setSiir(dataArray.get(tiklananDinlePos).getSiir());
                prepare_data.setOkuma(dataArray.get(tiklananDinlePos).getOkuma());
                prepare_data.setYorum(dataArray.get(tiklananDinlePos).getYorum());
                prepare_data.setKalp(dataArray.get(tiklananDinlePos).getKalp());
                prepare_data.setkisifoto(dataArray.get(tiklananDinlePos).getkisifoto());
                prepare_data.setHangisiir(dataArray.get(tiklananDinlePos).getHangisiir());
                prepare_data.setBaslikgravity(dataArray.get(tiklananDinlePos).getBaslikgravity());
                prepare_data.setSiirgravity(dataArray.get(tiklananDinlePos).getSiirgravity());
                prepare_data.setSaat(dataArray.get(tiklananDinlePos).getSaat());
                prepare_data.setTuy(dataArray.get(tiklananDinlePos).getTuy());
                prepare_data.setBegendimMi(dataArray.get(tiklananDinlePos).getBegendimMi());
                prepare_data.setGorulduMu(dataArray.get(tiklananDinlePos).getGorulduMu());
                prepare_data.setFont(dataArray.get(tiklananDinlePos).getFont());
                prepare_data.setRenk(dataArray.get(tiklananDinlePos).getRenk());
                prepare_data.setOnecikma(dataArray.get(tiklananDinlePos).getOnecikma());
                prepare_data.setFavori(dataArray.get(tiklananDinlePos).getFavori());
                prepare_data.setHediyeaktifmi(dataArray.get(tiklananDinlePos).getHediyeaktifmi());
                prepare_data.setHediyeid(dataArray.get(tiklananDinlePos).getHediyeid());
                // The one value not copied: this row is marked "yuklendi".
                prepare_data.setDinliyorMu("yuklendi");
                prepare_data.setDinleme(dataArray.get(tiklananDinlePos).getDinleme());
                prepare_data.setKayitYolu(dataArray.get(tiklananDinlePos).getKayitYolu());
                prepare_data.setDinledimi(dataArray.get(tiklananDinlePos).getDinledimi());
                prepare_data.setPremium(dataArray.get(tiklananDinlePos).getPremium());
                prepare_data.setFirstLabel(dataArray.get(tiklananDinlePos).getFirstLabel());
                prepare_data.setSecondLabel(dataArray.get(tiklananDinlePos).getSecondLabel());
                prepare_data.setThirdLabel(dataArray.get(tiklananDinlePos).getThirdLabel());
                prepare_data.setPstar(dataArray.get(tiklananDinlePos).getPstar());
                prepare_data.setIsStared(dataArray.get(tiklananDinlePos).getIsStared());
                prepare_data.setYarismaid(dataArray.get(tiklananDinlePos).getYarismaid());
                prepare_data.setIsyarismasiir(dataArray.get(tiklananDinlePos).getIsyarismasiir());
                prepare_data.setHikayeCheck(dataArray.get(tiklananDinlePos).getHikayeCheck());
                prepare_data.setHikayeGorulduMu(dataArray.get(tiklananDinlePos).getHikayeGorulduMu());
                prepare_data.setVideoCheck(dataArray.get(tiklananDinlePos).getVideoCheck());
                prepare_data.setVideoizleniyorMu(dataArray.get(tiklananDinlePos).getVideoizleniyorMu());
                prepare_data.setWallpaper(dataArray.get(tiklananDinlePos).getWallpaper());
                prepare_data.setTakipdurum(dataArray.get(tiklananDinlePos).getTakipdurum());
                prepare_data.setLabeluser(dataArray.get(tiklananDinlePos).getLabeluser());
                prepare_data.setLabeluserid(dataArray.get(tiklananDinlePos).getLabeluserid());
                prepare_data.setIsimnickiki(dataArray.get(tiklananDinlePos).getIsimnickiki());
                prepare_data.setRepoemid(dataArray.get(tiklananDinlePos).getRepoemid());
                prepare_data.setRepoemstate(dataArray.get(tiklananDinlePos).getRepoemstate());
                prepare_data.setRepoemsayi(dataArray.get(tiklananDinlePos).getRepoemsayi());
                prepare_data.setSuperLikeCount(dataArray.get(tiklananDinlePos).getSuperLikeCount());
                prepare_data.setIsSuperLike(dataArray.get(tiklananDinlePos).getIsSuperLike());
                prepare_data.setFeelState(dataArray.get(tiklananDinlePos).getFeelState());
                prepare_data.setSiirsoz(dataArray.get(tiklananDinlePos).getSiirsoz());
                prepare_data.setDestekci(dataArray.get(tiklananDinlePos).getDestekci());
                // Replacing at the same index keeps the list's order and size unchanged;
                // notifyDataSetChanged then lets the adapter redraw from dataArray.
                dataArray.set(tiklananDinlePos, prepare_data);
                adapter.notifyDataSetChanged();

                // The listener runs later, when playback ends, so it reads tiklananDinlePos,
                // dataArray and mFileName at that time instead of capturing their current values.
                mPlayer.setOnCompletionListener(new MediaPlayer.OnCompletionListener() {
                    @Override
                    public void onCompletion(MediaPlayer mp) {
                        // Same full copy as above, taken from the row as it is when playback ends,
                        // so changes made to that row while playing are kept; only DinliyorMu
                        // changes, to "kendiligindendurdu".
                        prepare_data=new KayitlarDataY();
                        prepare_data.setSiiryolu(dataArray.get(tiklananDinlePos).getSiirYolu());
                        prepare_data.setTip(dataArray.get(tiklananDinlePos).getTip());
                        prepare_data.setBaslik(dataArray.get(tiklananDinlePos).getBaslik());
                        prepare_data.setKisiisim(dataArray.get(tiklananDinlePos).getKisiisim());
                        prepare_data.setSiir(dataArray.get(tiklananDinlePos).getSiir());
                        prepare_data.setOkuma(dataArray.get(tiklananDinlePos).getOkuma());
                        prepare_data.setYorum(dataArray.get(tiklananDinlePos).getYorum());
                        prepare_data.setKalp(dataArray.get(tiklananDinlePos).getKalp());
                        prepare_data.setkisifoto(dataArray.get(tiklananDinlePos).getkisifoto());
                        prepare_data.setHangisiir(dataArray.get(tiklananDinlePos).getHangisiir());
                        prepare_data.setBaslikgravity(dataArray.get(tiklananDinlePos).getBaslikgravity());
                        prepare_data.setSiirgravity(dataArray.get(tiklananDinlePos).getSiirgravity());
                        prepare_data.setSaat(dataArray.get(tiklananDinlePos).getSaat());
                        prepare_data.setTuy(dataArray.get(tiklananDinlePos).getTuy());
                        prepare_data.setBegendimMi(dataArray.get(tiklananDinlePos).getBegendimMi());
                        prepare_data.setGorulduMu(dataArray.get(tiklananDinlePos).getGorulduMu());
                        prepare_data.setFont(dataArray.get(tiklananDinlePos).getFont());
                        prepare_data.setRenk(dataArray.get(tiklananDinlePos).getRenk());
                        prepare_data.setOnecikma(dataArray.get(tiklananDinlePos).getOnecikma());
                        prepare_data.setFavori(dataArray.get(tiklananDinlePos).getFavori());
                        prepare_data.setHediyeaktifmi(dataArray.get(tiklananDinlePos).getHediyeaktifmi());
                        prepare_data.setHediyeid(dataArray.get(tiklananDinlePos).getHediyeid());
                        prepare_data.setDinliyorMu("kendiligindendurdu");
                        prepare_data.setDinleme(dataArray.get(tiklananDinlePos).getDinleme());
                        prepare_data.setKayitYolu(dataArray.get(tiklananDinlePos).getKayitYolu());
                        prepare_data.setDinledimi(dataArray.get(tiklananDinlePos).getDinledimi());
                        prepare_data.setPremium(dataArray.get(tiklananDinlePos).getPremium());
                        prepare_data.setFirstLabel(dataArray.get(tiklananDinlePos).getFirstLabel());
                        prepare_data.setSecondLabel(dataArray.get(tiklananDinlePos).getSecondLabel());
                        prepare_data.setThirdLabel(dataArray.get(tiklananDinlePos).getThirdLabel());
                        prepare_data.setPstar(dataArray.get(tiklananDinlePos).getPstar());
                        prepare_data.setIsStared(dataArray.get(tiklananDinlePos).getIsStared());
                        prepare_data.setYarismaid(dataArray.get(tiklananDinlePos).getYarismaid());
                        prepare_data.setIsyarismasiir(dataArray.get(tiklananDinlePos).getIsyarismasiir());
                        prepare_data.setHikayeCheck(dataArray.get(tiklananDinlePos).getHikayeCheck());
                        prepare_data.setHikayeGorulduMu(dataArray.get(tiklananDinlePos).getHikayeGorulduMu());
                        prepare_data.setVideoCheck(dataArray.get(tiklananDinlePos).getVideoCheck());
                        prepare_data.setVideoizleniyorMu(dataArray.get(tiklananDinlePos).getVideoizleniyorMu());
                        prepare_data.setWallpaper(dataArray.get(tiklananDinlePos).getWallpaper());
                        prepare_data.setTakipdurum(dataArray.get(tiklananDinlePos).getTakipdurum());
                        prepare_data.setLabeluser(dataArray.get(tiklananDinlePos).getLabeluser());
                        prepare_data.setLabeluserid(dataArray.get(tiklananDinlePos).getLabeluserid());
                        prepare_data.setIsimnickiki(dataArray.get(tiklananDinlePos).getIsimnickiki());
                        prepare_data.setRepoemid(dataArray.get(tiklananDinlePos).getRepoemid());
                        prepare_data.setRepoemstate(dataArray.get(tiklananDinlePos).getRepoemstate());
                        prepare_data.setRepoemsayi(dataArray.get(tiklananDinlePos).getRepoemsayi());
                        prepare_data.setSuperLikeCount(dataArray.get(tiklananDinlePos).getSuperLikeCount());
                        prepare_data.setIsSuperLike(dataArray.get(tiklananDinlePos).getIsSuperLike());
                        prepare_data.setFeelState(dataArray.get(tiklananDinlePos).getFeelState());
                        prepare_data.setSiirsoz(dataArray.get(tiklananDinlePos).getSiirsoz());
                        prepare_data.setDestekci(dataArray.get(tiklananDinlePos).getDestekci());
                        dataArray.set(tiklananDinlePos, prepare_data);
                        adapter.notifyDataSetChanged();
                        adapter.notifyDataSetChanged();
                        // Cleared so the next playback starts from "0" again.
                        MainActivity.ikikeredinleme = "0";
                        // The downloaded file is removed after one play. The exists check skips a
                        // delete on a missing path, and the boolean that delete returns is
                        // ignored.
                        File file = new File(mFileName);
                        if (file.exists()) file.delete();
                    }
                });
            } else {
                MainActivity.ikikeredinleme = "0";
                dataArray.get(tiklananDinlePos).setDinliyorMu("durduruldu");
                adapter.notifyDataSetChanged();
                displayToast(getText(R.string.noi).toString());
            }
        }

        /**
         * Nothing is prepared before the background work runs.
         */
        @Override
        protected void onPreExecute() {
        }
    }

}
