/*
 * Shows the user's favourite posts in a ListView and handles every action on them. KayitlariAl
 * posts the user id and token with Volley, turns the JSON reply into KayitlarDataY rows in
 * dataArray, with filler rows unless ads are off, and binds them through KayitlarYForAdapter.
 * onItemClick dispatches child taps by view id. Most actions copy the touched row into a new
 * KayitlarDataY with one or two fields changed, put it back with dataArray.set, call
 * notifyDataSetChanged and send a POST whose reply is ignored. Listening runs through the Download
 * task and MediaPlayer, and onPause, onStop and onEnter reset any row still marked as playing.
 */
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

import android.Manifest;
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
import android.view.MenuInflater;
import android.view.MenuItem;
import android.view.View;
import android.view.animation.AnimationUtils;
import android.view.inputmethod.InputMethodManager;
import android.widget.AbsListView;
import android.widget.Button;
import android.widget.PopupMenu;
import android.widget.Toast;
import androidx.appcompat.app.AlertDialog;
import androidx.core.app.ActivityCompat;
import androidx.core.content.ContextCompat;
import com.android.volley.AuthFailureError;
import com.android.volley.DefaultRetryPolicy;
import com.android.volley.Request;
import com.android.volley.Response;
import com.android.volley.VolleyError;
import com.android.volley.toolbox.StringRequest;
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
import java.util.Map;
import org.json.JSONException;
import org.json.JSONObject;

// Favourites screen: tag keys for stored values, list data, ad objects,
// and playback and drawer state.
public class Favoriler extends AppCompatActivity implements AdapterView.OnItemClickListener,
        RewardedVideoAdListener{

    /**
     * Static, so the value is shared by every instance of this screen. onCreate points it at a
     * fixed file name in the external cache directory. Download.onPostExecute replaces it with the
     * path of the file it just saved, and startPlaying hands it to MediaPlayer. onStop, the stop
     * branch of textSes and the completion listener delete the file it names. If
     * getExternalCacheDir returns null in onCreate, the field keeps its earlier value, which is
     * null before any assignment.
     */
    private static String mFileName = null;


    /**
     * The string values below match the JSON keys of the favourites reply. KayitlariAl reads the
     * same names as string literals rather than through these constants, so renaming a server key
     * means changing both places. TAG_ANAKISIM is the top-level array name. The next keys give the
     * owner id, which each row stores in kisifoto, and the owner's display name and second name.
     */
    private static final String TAG_ANAKISIM    = "telriza";
    private static final String TAG_KISI_ID = "kisi_id_telriza";

    private static final String TAG_KISI_ISIM   = "kisi_isim";
    private static final String TAG_WALLPAPER = "wallpaper_poem";
    private static final String TAG_KISI_ISIM_IKI   = "isim_nick_2";
    private static final String TAG_KAYITYOLU   = "kayityolu";

    /**
     * Keys for the media parts of a record: the video flag, the tuy code that tuyGoster turns into
     * a badge, the image path (stored in siiryolu), the listen count, the repoem count and the
     * reposter id. repoem_kisi_id is the only one of these that KayitlariAl does more with than
     * copy, because it decides the row's repoemstate.
     */
    private static final String TAG_VIDEO = "videoCheck";
    private static final String TAG_TUY = "tuy";
    private static final String TAG_SIIR_YOLU = "resimyolu";
    private static final String TAG_DINLEME_SAYI = "dinleme";
    private static final String TAG_REPOEM_SAYI = "repoem_sayi";
    private static final String TAG_REPOEM_KISI_ID = "repoem_kisi_id";

    /**
     * Keys for the text of a record and its layout: title, body, time, and the body and title
     * gravity values. The gravity values go into siirgravity and baslikgravity exactly as the
     * server sends them.
     */
    private static final String TAG_BASLIK      = "baslik";
    private static final String TAG_SIIR        = "siir";
    private static final String TAG_SAAT        = "saat";
    private static final String TAG_SIIR_G      = "siirg";
    private static final String TAG_BASLIK_G    = "baslikg";

    /**
     * begeni is the like count that each row keeps as kalp, the number the like toggles raise and
     * lower. telrizaBegenenler is the array name read by all three list loaders (begenenlerAl,
     * repoemlerAl and superLikesAl), so one reply shape serves the likes, repoems and super likes
     * dialogs.
     */
    private static final String TAG_BEGENI      = "begeni";
    private static final String TAG_BEGENENLER_ANAKISIM = "telrizaBegenenler";

    /**
     * siirsoz splits posts into two kinds. A value of "1" routes likes, favourites and super likes
     * to the Soz endpoints, while the imageView11 branch tests it against "0" to pick the poem
     * repoem endpoint. siir_tip and siir_tip_ing hold the same type label in two languages, and
     * ingmi picks one. The two begenen keys hold the id and name of each person in a list dialog.
     */
    private static final String TAG_SIIR_SOZ          = "siirsoz";
    private static final String TAG_SIIR_TIP          = "siir_tip";
    private static final String TAG_SIIR_TIP_ING          = "siir_tip_ing";
    private static final String TAG_BEGENEN_KISI_ID   = "kisi_id_begenen";
    private static final String TAG_BEGENEN_ISIM      = "kisi_isim_begenen";
    private static final String TAG_HEDIYE      = "hediye";

    /**
     * cevap goes into the row's yorum field, and every row rebuild in this class copies it along
     * unchanged.
     */
    private static final String TAG_CEVAP      = "cevap";

    /**
     * label_user and label_user_id name a second user attached to a record. The mTextViewUserLabel
     * tap sends them to KisiProfilYeni as kisi_isim and kisi_id.
     */
    private static final String TAG_LABEL_USER = "label_user";

    private static final String TAG_LABEL_USER_ID = "label_user_id";


    private static final String TAG_FEEL_STATE = "feel_state";

    /**
     * The three label keys feed the firstLabel, secondLabel and thirdLabel row fields. KayitlariAl
     * copies them as received, and the row rebuilds carry them along.
     */
    private static final String TAG_THIRD_LABEL = "third_label";
    private static final String TAG_FIRST_LABEL = "first_label";
    private static final String TAG_SECOND_LABEL = "second_label";

    /**
     * hangi_siir is the record id. Every like, favourite, super like, repoem, listen and report
     * request sends it back, and the share images and reader screen use it as the photo id. favori
     * is "0" or "1" and chooses the direction of the imageView69 toggle. destekci is copied
     * unchanged.
     */
    private static final String TAG_DESTEKCI      = "destekci";
    private static final String TAG_HANGI_SIIR      = "hangi_siir";
    private static final String TAG_FAV      = "favori";

    /**
     * begendimi is "0" or "1" and chooses between like and unlike. dinledimi becomes "1" once the
     * user has listened, so a later listen does not raise the count again. font and renk are
     * handed to Siiroku when the reader opens.
     */
    private static final String TAG_BEGENDIMMI      = "begendimi";
    private static final String TAG_DINLEDIMI      = "dinledimi";
    private static final String TAG_FONT      = "font";
    private static final String TAG_RENK      = "renk";

    /**
     * okundumu is stored in the row's gorulduMu field. okuma and premium are copied as received.
     */
    private static final String TAG_OKUMA = "okuma";
    private static final String TAG_OKUNDUMU = "okundumu";
    private static final String TAG_PREMIUM = "premium";

    /**
     * aktifmi goes into the row's hediyeaktifmi field, next to the hediye id.
     */
    private static final String TAG_AKTIF_MI     = "aktifmi";

    /**
     * is_super_liked is "0" or "1" and chooses which way onRewarded moves the super like count.
     * super_like is that count as a decimal string, for example "3".
     */
    private static final String TAG_IS_SUPER_LIKED = "is_super_liked";
    private static final String TAG_SUPER_LIKE_COUNT = "super_like";

    /**
     * Shared timestamp from SystemClock.elapsedRealtime. profilFotoGoster and tuyGoster ignore
     * calls within 500 ms of it, and onEnter ignores rows past index 4 within 1000 ms of it. All
     * three write it, so a dialog tap can make a following scroll reset return early, and a scroll
     * reset can do the same to a dialog tap. It is public and static, so it is shared by all
     * instances.
     */
    public static long lastClickTime;

    public static String bildirimicinMainAcikMi;



    private static final int IMAGE_PICK_REQUEST_CODE = 101;

    /**
     * Equals the literal 3 that the share and listen branches pass to requestPermissions, so their
     * results land in the first case of onRequestPermissionsResult.
     */
    private static final int MY_PERMISSIONS_REQUEST_PICK = 3;
    /**
     * Request code for the second write-permission request that onRequestPermissionsResult can
     * make after code 3 is granted. Its result is handled by the second case there.
     */
    private static final int WRITE_PERMISSON_PICK = 4;



    /**
     * Theme wrapper for the popup menu. showPopupMenu rebuilds it on each call with the dark or
     * light style, chosen from nightMode.
     */
    private Context wrapper;
    /**
     * Progress dialog of whichever flow is running: the super like ad, a repoem check or request,
     * or a share image download. Only the latest dialog is held, so a later callback dismisses
     * whatever was shown last.
     */
    private MaterialDialog mdPick;
    // Keeps the share image target reachable until Picasso delivers the result.
    private Target shareTarget;

    /**
     * onStop and onPause call notifyDataSetChanged on it directly, so it must be set before either
     * runs.
     */
    private KayitlarYForAdapter adapter;

    List<SlideMenuItem> items;
    SlideMenuAdapter adapterslide;

    private ListView lw_SlideMenu;

    private TextView textCartItemCount;

    private TextView textCartItemCountMesaj;

    private String[] titles = null;

    private DrawerLayout drawerLayout;
    private ActionBarDrawerToggle toggle;

    /**
     * Last loaded heart animation. A like loads kalpgibi and an unlike loads top_bottom, and both
     * run on kalp.
     */
    private Animation animFadein;
    private ImageView acilisev;
    private TextView acilisuyari;

    private TextView mTextMessage;

    /**
     * Photo view inside the profile dialog. profilFotoGoster finds it again on every call, and
     * Picasso loads the owner's photo into it.
     */
    private ImageViewRounded foto;
    private ImageView oval;

    /**
     * Empty-state text. onCreate hides it, and it is shown when the favourites reply is null or
     * "0".
     */
    private TextView henuzfavoriyok;
    /**
     * Heart image found in the screen layout, not in a row, so the like animation plays at the
     * same spot whichever row was liked.
     */
    private ImageView kalp;

    private ProgressBar progressBar;
    /**
     * Spinner inside the most recent count dialog. Each tap that opens a dialog shows it, and the
     * loader hides it once the reply parses.
     */
    private ProgressBar prog;
    /**
     * Main loading spinner. Each outcome of KayitlariAl hides it: empty reply, parsed list, parse
     * failure and network error.
     */
    private ProgressBar forgelenler;

    /**
     * Row index of the video marked izleniyor, or 500 when there is none. playvideo sets it;
     * stopvideo, onPause and onEnter put it back to 500. onPause and onEnter compare it with 500
     * before rebuilding that row with videoizleniyorMu "durdur". For example, after playvideo on
     * row 4 the next onPause rebuilds row 4 and stores 500.
     */
    private int posForVideoStop=500;
    /**
     * True from startPlaying until stopPlaying. onStop and the repoem refresh check it to decide
     * whether a player must be stopped first.
     */
    private boolean isplaying = false;

    /**
     * Connected writes this field just before each read, so it reflects the network state at the
     * latest check only.
     */
    private boolean isConnected;


    /**
     * Rows behind the ListView. Filler rows are real entries, so a ListView position indexes this
     * list directly, with no offset for them. KayitlariAl appends to it, which is why the repoem
     * refresh clears it first.
     */
    ArrayList<KayitlarDataY> dataArray;

    /**
     * Scratch row. Every rebuild assigns a new KayitlarDataY here, fills it from the old row and
     * stores it with dataArray.set.
     */
    KayitlarDataY prepare_data;


    //for begenenler
    ArrayList<BegenilerData> dataArrayForBegeniler;

    /**
     * Scratch entry for the list loaders. Each parsed item gets a new BegenilerData.
     */
    BegenilerData prepare_begeniler;

    private ListView listView;

    /**
     * List inside the most recent count dialog. A loader reply fills whichever dialog was opened
     * last.
     */
    private ListView lvForBegeni;


    /**
     * Last array parsed by begenenlerAl, repoemlerAl or superLikesAl.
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

    /**
     * Like the record fields around them, these hold one value of the record being parsed in
     * KayitlariAl. Each loop pass overwrites them before copying them into prepare_data, so after
     * the loop they hold the last record's values.
     */
    private String secondlabel;

    private String thirdlabel;

    private String labeluserid;

    private String labeluser;


    private String bildirimGeldiMi;

    private String bildirimGeldiMiMesaj;

    /**
     * Record id that begenenlerAl, repoemlerAl and superLikesAl post as hangi_siir. The tap that
     * opens a dialog sets it just before calling the loader. getParams reads the field when Volley
     * builds the body, not when the request is created, so the id sent is the one held at that
     * moment.
     */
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

    /**
     * Text form of a newly computed count, shared by the like, listen and super like paths. For
     * example, a liked row with kalp "7" gets yeniSayi "8". The next computation overwrites it.
     */
    private String yeniSayi;

    /**
     * Session token from the usertoken preferences, empty if it was never saved. Each Volley
     * request in this class sends it as token next to the user id.
     */
    private String usertoken;
    //////


    private String gelenlerJson = null;


    /**
     * Raw reply last received by one of the three list loaders.
     */
    private String gelenlerJsonForBegenenler = null;


    //Drawer
    private String isim;
    /**
     * Current user's display name from sharedisim. It is sent as isim in the repoem requests and
     * in the repoem like and super like requests. The record author's name is kept in isim
     * instead.
     */
    private String kisiisim;
    private String isimnickiki;

    private String message;

    private String firstlabel;
    /**
     * Record id of the report being sent. It is set from posForPaylas right before the request is
     * queued, and getParams reads it when the body is built.
     */
    private String sikayetKarsi;
    private String onecikmismi;


    private String saat;
    private String videoCheck;
    private String pathGelen;
    /**
     * Owner id of the record being parsed. Each row stores it as kisifoto. It is then used for the
     * profile photo address, for the own-post checks against kisiid, and as the owner id sent with
     * likes.
     */
    private String kisi_id;

    /**
     * Current user id from sharedpoemiaid, empty if missing. It is compared with a row's kisifoto
     * or repoemid to detect the user's own posts, and sent in each request as kisi_id or
     * kisi_id_telriza.
     */
    private String kisiid;
    private String kayityolu;
    private String siiryolu;
    private String siir;
    private String siirg;
    private String tiping;
    /**
     * "tr" when the ingmikontrol string resource reads tr, otherwise "ing". With "ing", rows take
     * their type label from siir_tip_ing; otherwise they take it from siir_tip.
     */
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
    /**
     * Row index of the listen in progress. The listen branch sets it before starting Download,
     * because onPostExecute, the completion listener and onStop all rebuild the row at this index.
     */
    private int tiklananDinlePos;


    private String cevap;

    /**
     * Owner id of the row being liked, favourited or super liked, sent as
     * toplam_begeni_icin_kisiidal.
     */
    private String karsitarafidfortoplambegeniartir;

    private String gelen_begenen_kisi_id;
    private String begenen_isim;

    /**
     * Record id of the row being liked, favourited or super liked. The send methods copy it into a
     * final local before building the request, so a later tap that changes this field does not
     * change what an already queued request sends.
     */
    private String sendBegeniHangiKayit;

    /**
     * Like count of the record being parsed, stored in the row's kalp.
     */
    private String begeniForCard;

    /**
     * Records array of the latest favourites reply.
     */
    private JSONArray gelenkayitlar = null;

    /**
     * "0" allows a video row to be marked izleniyor and "1" blocks it. stopvideo sets it back to
     * "0". The textSes branch checks it too, so dinle does nothing while a video row is active.
     */
    private String preventDublicateVideoPlay = "0";

    /**
     * Row index where the three-dot menu was opened. The report paths read it only when the user
     * confirms, so it must still point at that row then.
     */
    private int posForPaylas;


    /**
     * Row index for like, favourite and super like. onRewarded reads it when the ad reward
     * arrives, after the tap that set it has returned.
     */
    private int posForBegeni;

    /**
     * Rewarded video ad, fetched on a super like tap. Before that it is null, which the lifecycle
     * methods check before resume, pause and destroy.
     */
    private RewardedVideoAd mRewardedVideoAd;

    /**
     * From sharedreklam. "1" skips the filler rows; any other value, including the empty default,
     * inserts them.
     */
    private String reklamkontrol;


    private String wallpaper;

    private String superlikecount;

    /**
     * First and last visible positions from the previous onScroll call. onScroll compares the new
     * window with them to find rows that just came into view. The repoem refresh sets both to 0
     * because the list is rebuilt from empty.
     */
    private int oldFirstVisibleItem = 0;
    private int oldLastVisibleItem = 0;

    private AdView adView1;


    private AdRequest adRequest1;

    /**
     * Player for the downloaded audio. startPlaying creates it, while stopPlaying and onStop
     * release it and set it to null.
     */
    private MediaPlayer mPlayer = null;


    /**
     * Dialog background color, resolved from the alertbackground theme attribute each time a
     * dialog is recolored for night mode.
     */
    private int colorFromTheme = 0;

    /**
     * "1" when night mode is on, read from the nightmode preferences in onCreate. It picks the
     * theme, the dialog colors and the popup menu style.
     */
    private String nightMode;


    /**
     * Reads the stored settings, applies the theme, finds views, starts the favourites request and
     * installs the scroll and long press listeners. The order matters: the theme before
     * super.onCreate, the layout before any findViewById, and dataArray before KayitlariAl, whose
     * reply appends to it.
     */
    @Override
    protected void onCreate(Bundle savedInstanceState) {

        // The theme must be set before super.onCreate and setContentView, otherwise views are
        // inflated with the day style.
        SharedPreferences preferences = getSharedPreferences("nightmode",MODE_PRIVATE);
        nightMode  = preferences.getString("nightmode","0");

        if(nightMode.equals("1")) {

            setTheme(R.style.AppThemeNight);
        }

        super.onCreate(savedInstanceState);

        // Identity and settings come from separate preference files, each with an empty default. A
        // missing value therefore shows up as "" in the request bodies rather than null.
        SharedPreferences preferences_id = getSharedPreferences("sharedpoemiaid", MODE_PRIVATE);
        kisiid = preferences_id.getString("poemiano", "");

        SharedPreferences preferences_usertoken = getSharedPreferences("usertoken", MODE_PRIVATE);
        usertoken = preferences_usertoken.getString("usertoken", "");

        SharedPreferences preferences_isim = getSharedPreferences("sharedisim", MODE_PRIVATE);
        kisiisim = preferences_isim.getString("isim", "");

        SharedPreferences preferences_reklamkontrol = getSharedPreferences("sharedreklam", MODE_PRIVATE);
        reklamkontrol = preferences_reklamkontrol.getString("reklam", "");

        setContentView(R.layout.favoriler_main);

        // getExternalCacheDir returns null when external storage is not available. The check
        // avoids calling getAbsolutePath on null.
        if (getExternalCacheDir() != null) {

            mFileName = getExternalCacheDir().getAbsolutePath();

            // Fixed file name inside the cache directory. Download.onPostExecute later replaces
            // the whole value with the downloaded file's path.
            mFileName += "/audiorecordtest.m4a";

        }

        henuzfavoriyok = findViewById(R.id.textView90);
        // Kept hidden until the reply says there is nothing to show.
        henuzfavoriyok.setVisibility(View.INVISIBLE);

        Telriza application = (Telriza) getApplication();

        forgelenler = findViewById(R.id.progressbar);

        kalp = findViewById(R.id.kalpp);


        // The string resource is localized, so the installed resources decide ingmi. For example,
        // a resource value of "tr" gives "tr", and any other value gives "ing".
        String kontrol_deger = getString(R.string.ingmikontrol);

        if (kontrol_deger.toString().equals("tr")) {

            ingmi = "tr";

        } else {

            ingmi = "ing";

        }

        String tittleFav = getString(R.string.favoriler);

        setTitle(tittleFav.toString());

        //back button
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);

        listView = findViewById(R.id.listView1);
        // Clickable and long-clickable, so both onItemClick and the long press listener below get
        // events.
        listView.setClickable(true);
        listView.setLongClickable(true);

        progressBar = findViewById(R.id.progressBar3);

        // Created before KayitlariAl because its reply appends rows to this list.
        dataArray = new ArrayList<>();

        // Asynchronous: the reply arrives later through the listener. Until the first row is
        // added, adapter is still null.
        KayitlariAl();

        // onItemClick dispatches on view.getId() against row child ids, so whatever passes clicks
        // here has to pass the tapped child view rather than the row.
        listView.setOnItemClickListener(this);

        // Turns scroll positions into onEnter and onExit calls for rows crossing the edges of the
        // visible window. onEnter is what resets an active video row when the list moves.
        listView.setOnScrollListener(new AbsListView.OnScrollListener() {
            @Override
            public void onScroll(AbsListView view, int firstVisibleItem, int visibleItemCount, int totalItemCount) {

                listView.getChildAt(0);

                // Auto detect scroll

                if (firstVisibleItem > oldFirstVisibleItem) {

                    // The first visible row moved down, so the rows from the old first up to the
                    // new first have left the top. For example, a move from 3 to 5 calls onExit(3)
                    // and onExit(4).
                    for (int i = oldFirstVisibleItem; i < firstVisibleItem; i++)
                        onExit(i);

                }

                if (firstVisibleItem < oldFirstVisibleItem) {

                    // The first visible row moved up, so the rows between the new and the old
                    // first have come in at the top. For example, a move from 5 to 3 calls
                    // onEnter(3) and onEnter(4).
                    for (int i = firstVisibleItem; i < oldFirstVisibleItem; i++)
                        onEnter(i);

                }

                // Index of the last visible row. For example, firstVisibleItem 3 with 6 visible
                // rows gives 8.
                int lastVisibleItem = firstVisibleItem + visibleItemCount - 1;

                if (lastVisibleItem < oldLastVisibleItem) {

                    for (int i = oldLastVisibleItem; ++i <= lastVisibleItem; )
                        onExit(i);

                }

                if (lastVisibleItem > oldLastVisibleItem) {

                    // The pre-increment starts just past the old last row. For example, a move of
                    // the last row from 8 to 10 calls onEnter(9) and onEnter(10).
                    for (int i = oldLastVisibleItem; ++i <= lastVisibleItem; )
                        onEnter(i);

                }

                // Stored so the next call compares against this window.
                oldFirstVisibleItem = firstVisibleItem;
                oldLastVisibleItem = lastVisibleItem;


            }

            @Override
            public void onScrollStateChanged(AbsListView view, int scrollState) {


            }
        });

        // Writes chatekran "2" to chatEkraniAcikMi. commit writes synchronously, so the value is
        // stored before onCreate goes on.
        SharedPreferences chatekrani = getSharedPreferences("chatEkraniAcikMi", MODE_PRIVATE);
        SharedPreferences.Editor editor_chat = chatekrani.edit();
        editor_chat.putString("chatekran", "2");
        editor_chat.commit();

        //------------------------------------------------
        //Long onclick
        listView.setOnItemLongClickListener(new AdapterView.OnItemLongClickListener() {
            // A long press toggles the like on the row. It sends the request, rebuilds the row
            // with the new count and state, and plays the heart animation on kalp.
            @Override
            public boolean onItemLongClick(AdapterView<?> parent, View view, int position, long id) {

                // Inserted empty rows carry no count, so a long press on them does nothing.
                if (dataArray.get(position).getKalp().isEmpty()) {
                    return true;
                }

                // The send methods read these three fields, so they are set before any of them is
                // called.
                sendBegeniHangiKayit = dataArray.get(position).getHangisiir();

                karsitarafidfortoplambegeniartir = dataArray.get(position).getkisifoto();

                posForBegeni = position;

                // Chooses the endpoint. siirsoz "1" goes to sendBegeniSoz; repoemstate "2"
                // (reposted by someone else) goes to sendBegeniRepoem with the reposter id;
                // anything else goes to sendBegeni. The request goes out before the row changes,
                // and the same request is used for like and unlike.
                if(dataArray.get(posForBegeni).getSiirsoz().equals("1")){


                    sendBegeniSoz();



                }else{

                    if(dataArray.get(posForBegeni).getRepoemstate().equals("2")){


                        sendBegeniRepoem(dataArray.get(posForBegeni).getRepoemid());


                    }else{

                        sendBegeni();

                    }

                }



                // The local toggle reads begendimMi as it was before this press. "0" becomes a
                // like: the count goes up by one, for example kalp "7" becomes "8", and begendimMi
                // becomes "1".
                if (dataArray.get(posForBegeni).getBegendimMi().equals("0")) {

                    prepare_data = new KayitlarDataY();

                    prepare_data.setSiiryolu(dataArray.get(posForBegeni).getSiirYolu());

                    prepare_data.setTip(dataArray.get(posForBegeni).getTip());

                    prepare_data.setBaslik(dataArray.get(posForBegeni).getBaslik());

                    prepare_data.setKisiisim(dataArray.get(posForBegeni).getKisiisim());

                    prepare_data.setSiir(dataArray.get(posForBegeni).getSiir());
                    // Integer.parseInt throws NumberFormatException for a non-numeric count.
                    // Filler rows, whose kalp is empty, are stopped earlier by the isEmpty check.
                    int kactane = Integer.parseInt(dataArray.get(posForBegeni).getKalp());
                    kactane = kactane + 1;
                    yeniSayi = "" + kactane;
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

                    prepare_data.setTakipdurum(dataArray.get(posForBegeni).getTakipdurum());

                    prepare_data.setFirstLabel(dataArray.get(posForBegeni).getFirstLabel());

                    prepare_data.setSecondLabel(dataArray.get(posForBegeni).getSecondLabel());

                    prepare_data.setThirdLabel(dataArray.get(posForBegeni).getThirdLabel());

                    prepare_data.setVideoCheck(dataArray.get(posForBegeni).getVideoCheck());

                    prepare_data.setVideoizleniyorMu(dataArray.get(posForBegeni).getVideoizleniyorMu());

                    prepare_data.setWallpaper(dataArray.get(posForBegeni).getWallpaper());

                    prepare_data.setLabeluser(dataArray.get(posForBegeni).getLabeluser());

                    prepare_data.setLabeluserid(dataArray.get(posForBegeni).getLabeluserid());

                    prepare_data.setIsimnickiki(dataArray.get(posForBegeni).getIsimnickiki());

                    prepare_data.setRepoemid(dataArray.get(posForBegeni).getRepoemid());

                    prepare_data.setRepoemstate(dataArray.get(posForBegeni).getRepoemstate());

                    prepare_data.setRepoemsayi(dataArray.get(posForBegeni).getRepoemsayi());

                    prepare_data.setSuperLikeCount(dataArray.get(posForBegeni).getSuperLikeCount());

                    prepare_data.setIsSuperLike(dataArray.get(posForBegeni).getIsSuperLike());

                    prepare_data.setPstar(dataArray.get(posForBegeni).getPstar());

                    prepare_data.setIsStared(dataArray.get(posForBegeni).getIsStared());

                    prepare_data.setYarismaid(dataArray.get(posForBegeni).getYarismaid());

                    prepare_data.setIsyarismasiir(dataArray.get(posForBegeni).getIsyarismasiir());

                    prepare_data.setHikayeCheck(dataArray.get(posForBegeni).getHikayeCheck());

                    prepare_data.setHikayeGorulduMu(dataArray.get(posForBegeni).getHikayeGorulduMu());

                    prepare_data.setFeelState(dataArray.get(posForBegeni).getFeelState());

                    prepare_data.setSiirsoz(dataArray.get(posForBegeni).getSiirsoz());

                    prepare_data.setDestekci(dataArray.get(posForBegeni).getDestekci());

                    // The rebuilt copy replaces the row, and notifyDataSetChanged redraws the list
                    // from dataArray, the list the adapter was built on.
                    dataArray.set(posForBegeni, prepare_data);

                    adapter.notifyDataSetChanged();

                    // kalpgibi plays on the fixed heart image kalp as the like feedback.
                    animFadein = AnimationUtils.loadAnimation(Favoriler.this, R.anim.kalpgibi);

                    kalp.setAnimation(animFadein);

                    kalp.startAnimation(animFadein);

                } else {

                    // Unlike: begendimMi becomes "0" and the count drops by one.
                    prepare_data = new KayitlarDataY();

                    prepare_data.setSiiryolu(dataArray.get(posForBegeni).getSiirYolu());

                    prepare_data.setTip(dataArray.get(posForBegeni).getTip());

                    prepare_data.setBaslik(dataArray.get(posForBegeni).getBaslik());

                    prepare_data.setKisiisim(dataArray.get(posForBegeni).getKisiisim());

                    prepare_data.setSiir(dataArray.get(posForBegeni).getSiir());

                    int kactane = Integer.parseInt(dataArray.get(posForBegeni).getKalp());

                    // The count does not go below zero. "0" stays "0", while for example "5"
                    // becomes "4".
                    if (kactane == 0) {

                        yeniSayi = "" + kactane;

                    } else {

                        kactane = kactane - 1;

                        yeniSayi = "" + kactane;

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

                    prepare_data.setTakipdurum(dataArray.get(posForBegeni).getTakipdurum());

                    prepare_data.setFirstLabel(dataArray.get(posForBegeni).getFirstLabel());

                    prepare_data.setSecondLabel(dataArray.get(posForBegeni).getSecondLabel());

                    prepare_data.setThirdLabel(dataArray.get(posForBegeni).getThirdLabel());

                    prepare_data.setVideoCheck(dataArray.get(posForBegeni).getVideoCheck());

                    prepare_data.setVideoizleniyorMu(dataArray.get(posForBegeni).getVideoizleniyorMu());

                    prepare_data.setWallpaper(dataArray.get(posForBegeni).getWallpaper());

                    prepare_data.setLabeluser(dataArray.get(posForBegeni).getLabeluser());

                    prepare_data.setLabeluserid(dataArray.get(posForBegeni).getLabeluserid());

                    prepare_data.setIsimnickiki(dataArray.get(posForBegeni).getIsimnickiki());

                    prepare_data.setRepoemid(dataArray.get(posForBegeni).getRepoemid());

                    prepare_data.setRepoemstate(dataArray.get(posForBegeni).getRepoemstate());

                    prepare_data.setRepoemsayi(dataArray.get(posForBegeni).getRepoemsayi());

                    prepare_data.setSuperLikeCount(dataArray.get(posForBegeni).getSuperLikeCount());

                    prepare_data.setIsSuperLike(dataArray.get(posForBegeni).getIsSuperLike());

                    prepare_data.setPstar(dataArray.get(posForBegeni).getPstar());

                    prepare_data.setIsStared(dataArray.get(posForBegeni).getIsStared());

                    prepare_data.setYarismaid(dataArray.get(posForBegeni).getYarismaid());

                    prepare_data.setIsyarismasiir(dataArray.get(posForBegeni).getIsyarismasiir());

                    prepare_data.setHikayeCheck(dataArray.get(posForBegeni).getHikayeCheck());

                    prepare_data.setHikayeGorulduMu(dataArray.get(posForBegeni).getHikayeGorulduMu());

                    prepare_data.setFeelState(dataArray.get(posForBegeni).getFeelState());

                    prepare_data.setSiirsoz(dataArray.get(posForBegeni).getSiirsoz());

                    prepare_data.setDestekci(dataArray.get(posForBegeni).getDestekci());

                    dataArray.set(posForBegeni, prepare_data);

                    adapter.notifyDataSetChanged();

                    // Unlike feedback uses top_bottom instead of kalpgibi.
                    animFadein = AnimationUtils.loadAnimation(Favoriler.this,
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


                // Returning true consumes the press, so the list does not also deliver a click for
                // it.
                return true;
            }
        });
        //------------------------------------------------


    }


    /**
     * If audio is playing, marks the playing row durduruldu, stops the player, frees the listen
     * lock and deletes the file. It then releases any player still held.
     */
    @Override
    protected void onStop()
    {
        super.onStop();
        // isplaying stays true from startPlaying until stopPlaying. It is therefore still true
        // after a listen that ended by itself, and this block also runs in that case.
        if(isplaying)
        {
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
            // durduruldu is the stopped state of the listen button. The other fields are copied,
            // so only this one changes.
            prepare_data.setDinliyorMu("durduruldu");
            prepare_data.setDinleme(dataArray.get(tiklananDinlePos).getDinleme());
            prepare_data.setKayitYolu(dataArray.get(tiklananDinlePos).getKayitYolu());
            prepare_data.setDinledimi(dataArray.get(tiklananDinlePos).getDinledimi());
            prepare_data.setPremium(dataArray.get(tiklananDinlePos).getPremium());
            prepare_data.setTakipdurum(dataArray.get(tiklananDinlePos).getTakipdurum());
            prepare_data.setFirstLabel(dataArray.get(tiklananDinlePos).getFirstLabel());
            prepare_data.setSecondLabel(dataArray.get(tiklananDinlePos).getSecondLabel());
            prepare_data.setThirdLabel(dataArray.get(tiklananDinlePos).getThirdLabel());
            prepare_data.setVideoCheck(dataArray.get(tiklananDinlePos).getVideoCheck());
            prepare_data.setVideoizleniyorMu(dataArray.get(tiklananDinlePos).getVideoizleniyorMu());
            prepare_data.setWallpaper(dataArray.get(tiklananDinlePos).getWallpaper());
            prepare_data.setLabeluser(dataArray.get(tiklananDinlePos).getLabeluser());
            prepare_data.setLabeluserid(dataArray.get(tiklananDinlePos).getLabeluserid());
            prepare_data.setIsimnickiki(dataArray.get(tiklananDinlePos).getIsimnickiki());
            prepare_data.setRepoemid(dataArray.get(tiklananDinlePos).getRepoemid());
            prepare_data.setRepoemstate(dataArray.get(tiklananDinlePos).getRepoemstate());
            prepare_data.setRepoemsayi(dataArray.get(tiklananDinlePos).getRepoemsayi());

            prepare_data.setSuperLikeCount(dataArray.get(tiklananDinlePos).getSuperLikeCount());
            prepare_data.setIsSuperLike(dataArray.get(tiklananDinlePos).getIsSuperLike());
            prepare_data.setPstar(dataArray.get(tiklananDinlePos).getPstar());
            prepare_data.setIsStared(dataArray.get(tiklananDinlePos).getIsStared());
            prepare_data.setYarismaid(dataArray.get(tiklananDinlePos).getYarismaid());
            prepare_data.setIsyarismasiir(dataArray.get(tiklananDinlePos).getIsyarismasiir());
            prepare_data.setHikayeCheck(dataArray.get(tiklananDinlePos).getHikayeCheck());
            prepare_data.setHikayeGorulduMu(dataArray.get(tiklananDinlePos).getHikayeGorulduMu());
            prepare_data.setFeelState(dataArray.get(tiklananDinlePos).getFeelState());
            prepare_data.setSiirsoz(dataArray.get(tiklananDinlePos).getSiirsoz());
            prepare_data.setDestekci(dataArray.get(tiklananDinlePos).getDestekci());
            dataArray.set(tiklananDinlePos, prepare_data);
            adapter.notifyDataSetChanged();

            // stopPlaying releases mPlayer and sets it to null, so after this block the check
            // below sees null.
            stopPlaying();
            // Frees the listen lock. The textSes branch starts a new listen only while it is "0".
            MainActivity.ikikeredinleme="0";

            // After a successful download, mFileName points at the downloaded file, so this
            // deletes it.
            File fdelete = new File(mFileName);
            if (fdelete.exists())
            {

                fdelete.delete();
            }
        }

        // Releases the player and clears the field, so no MediaPlayer is kept once the screen is
        // no longer visible.
        if(mPlayer != null){
            mPlayer.release();
            mPlayer = null;
        }
    }

    @Override
    protected void onStart() {
        super.onStart();

    }



    /**
     * Resumes the ad SDKs and tells the server that the user is online.
     */
    @Override
    protected void onResume() {



        super.onResume();
        // IronSource.onResume pairs with the IronSource.onPause call in onPause.
        IronSource.onResume(this);


        // The ad object exists only after a super like tap.
        if (mRewardedVideoAd != null)
        {
            mRewardedVideoAd.resume(this);
        }

        // Online status POST. Both listeners are empty, so a failure is not reported and nothing
        // on screen depends on the reply.
        StringRequest stringRequest = new StringRequest(Request.Method.POST , "https://api.app.example/telriza/cevrimiciOlG.php",

                new Response.Listener<String>() {
                    @Override
                    public void onResponse(String response) {

                    }
                },
                new Response.ErrorListener() {
                    @Override
                    public void onErrorResponse(VolleyError error){

                    }
                })
        {
            @Override
            protected Map<String, String> getParams() throws AuthFailureError {
                Map<String,String> params=new HashMap<String, String>();
                params.put("kisi_id" ,kisiid);
params.put("token",usertoken);

                return params;
            }
        };
        // The arguments are an initial timeout of 0 ms, one retry and a backoff multiplier of 1.0.
        stringRequest.setRetryPolicy(new DefaultRetryPolicy(0,1,1.0f));
        MySingleton.getmInstance(Favoriler.this).addToRequestque(stringRequest);

    }

    /**
     * Pauses the ad, resets any active video row, and reports the user as offline with the current
     * time. After that it lets the activity and the ad SDK pause.
     */
    @Override
    protected void onPause() {
        if (mRewardedVideoAd != null) {
            mRewardedVideoAd.pause(this);
        }



        // 500 means no video row is active. Otherwise the row is rebuilt with videoizleniyorMu
        // "durdur" and both video flags are cleared, so playvideo works again when the screen
        // comes back.
        if(posForVideoStop!=500)
        {

            preventDublicateVideoPlay ="0";
            prepare_data=new KayitlarDataY();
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
            prepare_data.setVideoCheck(dataArray.get(posForVideoStop).getVideoCheck());
            prepare_data.setVideoizleniyorMu("durdur");
            prepare_data.setTakipdurum(dataArray.get(posForVideoStop).getTakipdurum());
            prepare_data.setDinleme(dataArray.get(posForVideoStop).getDinleme());
            prepare_data.setDinledimi(dataArray.get(posForVideoStop).getDinledimi());
            prepare_data.setKayitYolu(dataArray.get(posForVideoStop).getKayitYolu());
            prepare_data.setWallpaper(dataArray.get(posForVideoStop).getWallpaper());
            prepare_data.setLabeluser(dataArray.get(posForVideoStop).getLabeluser());
            prepare_data.setLabeluserid(dataArray.get(posForVideoStop).getLabeluserid());
            prepare_data.setIsimnickiki(dataArray.get(posForVideoStop).getIsimnickiki());
            prepare_data.setRepoemid(dataArray.get(posForVideoStop).getRepoemid());
            prepare_data.setRepoemstate(dataArray.get(posForVideoStop).getRepoemstate());
            prepare_data.setRepoemsayi(dataArray.get(posForVideoStop).getRepoemsayi());

            prepare_data.setSuperLikeCount(dataArray.get(posForVideoStop).getSuperLikeCount());
            prepare_data.setIsSuperLike(dataArray.get(posForVideoStop).getIsSuperLike());
            prepare_data.setPstar(dataArray.get(posForVideoStop).getPstar());
            prepare_data.setIsStared(dataArray.get(posForVideoStop).getIsStared());
            prepare_data.setYarismaid(dataArray.get(posForVideoStop).getYarismaid());
            prepare_data.setIsyarismasiir(dataArray.get(posForVideoStop).getIsyarismasiir());
            prepare_data.setHikayeCheck(dataArray.get(posForVideoStop).getHikayeCheck());
            prepare_data.setHikayeGorulduMu(dataArray.get(posForVideoStop).getHikayeGorulduMu());
            prepare_data.setFeelState(dataArray.get(posForVideoStop).getFeelState());
            prepare_data.setSiirsoz(dataArray.get(posForVideoStop).getSiirsoz());
            prepare_data.setDestekci(dataArray.get(posForVideoStop).getDestekci());
            dataArray.set(posForVideoStop, prepare_data);
            adapter.notifyDataSetChanged();
            // Back to the no-video value, so a second onPause does not rebuild the row again.
            posForVideoStop =500;

        }


        // Offline status POST, with son_gorulme set by getCurrentTimeYeni to day, month, hours and
        // minutes in the device's time zone.
        StringRequest stringRequest = new StringRequest(Request.Method.POST , "https://api.app.example/telriza/cevrimdisiOlG.php",

                new Response.Listener<String>() {
                    @Override
                    public void onResponse(String response) {

                    }
                },
                new Response.ErrorListener() {
                    @Override
                    public void onErrorResponse(VolleyError error){

                    }
                })
        {
            @Override
            protected Map<String, String> getParams() throws AuthFailureError {
                Map<String,String> params=new HashMap<String, String>();
                params.put("kisi_id" ,kisiid);
                params.put("son_gorulme" , getCurrentTimeYeni());
params.put("token",usertoken);
                return params;
            }
        };
        stringRequest.setRetryPolicy(new DefaultRetryPolicy(0,1,1.0f));
        MySingleton.getmInstance(Favoriler.this).addToRequestque(stringRequest);
        // super.onPause runs after the requests are queued, and IronSource.onPause follows it.
        super.onPause();
        IronSource.onPause(this);
    }

    /**
     * Destroys the rewarded ad, if one was fetched, before the activity goes away.
     */
    @Override
    protected void onDestroy() {
        if (mRewardedVideoAd != null) {
            mRewardedVideoAd.destroy(this);
        }
        super.onDestroy();
    }

    /**
     * Up starts MainActivity and finishes this screen instead of popping back, so Up leads to
     * MainActivity whichever screen opened this one.
     */
    @Override
    public boolean onSupportNavigateUp()
    {
        startActivity(new Intent(this, MainActivity.class));
        finish();
        return true;
    }


    /**
     * Only defers to the default handling. Up is handled in onSupportNavigateUp.
     */
    @Override
    public boolean onOptionsItemSelected(MenuItem item)
    {
        return super.onOptionsItemSelected(item);
    }


    /**
     * Loads the favourites list. The reply is "0" or null when there is nothing; otherwise it is a
     * JSON object whose telriza array becomes rows. Rows are appended to dataArray, so a caller
     * that reloads must clear it first, as the repoem refresh does.
     */
    private void KayitlariAl() {
        StringRequest stringRequest = new StringRequest(Request.Method.POST,
                "https://www.app-server.example/api/getFavRSS.php",
                new Response.Listener<String>() {

                    @Override
                    public void onResponse(String response){

                        // Kept in a field, and the branches below test it for null and for "0".
                        gelenlerJson = response;

                        // A null reply is handled like the empty answer: the spinner goes and the
                        // empty-state text appears.
                        if(gelenlerJson == null) {

                            forgelenler.setVisibility(View.INVISIBLE);
                            henuzfavoriyok.setVisibility(View.VISIBLE);
                        }else if (gelenlerJson.equals("0")) {
                            forgelenler.setVisibility(View.INVISIBLE);
                            henuzfavoriyok.setVisibility(View.VISIBLE);

                        }else{

                            // The spinner is hidden before parsing, so a parse failure below
                            // leaves neither the spinner nor the empty-state text visible.
                            forgelenler.setVisibility(View.INVISIBLE);

                            JSONObject jsonObject;

                            try {

                                jsonObject = new JSONObject(gelenlerJson);

                                // The payload must be an object holding an array under "telriza".
                                // Any other shape throws and leaves the list unchanged.
                                gelenkayitlar = jsonObject.getJSONArray("telriza");

                                // Each pass reads one record into the scratch fields, adds a
                                // filler row when required, and then appends the record's own row.
                                for(int i = 0; i < gelenkayitlar.length(); i++){

                                    JSONObject obj = gelenkayitlar.getJSONObject(i);

                                    // getString throws JSONException when a key is missing. That
                                    // skips the remaining records, but rows already added stay in
                                    // the list.
                                    kisi_id = obj.getString("kisi_id_telriza");
                                    isim = obj.getString("kisi_isim");
                                    isimnickiki = obj.getString("isim_nick_2");

                                    hangisiir = obj.getString("hangi_siir");
                                    hangiTip = obj.getString("siir_tip");
                                    tiping = obj.getString("siir_tip_ing");
                                    baslik = obj.getString("baslik");
                                    siir = obj.getString("siir");

                                    okuma = obj.getString("okuma");
                                    cevap = obj.getString("cevap");
                                    begeniForCard = obj.getString("begeni");
                                    siiryolu = obj.getString("resimyolu");

                                    baslikg = obj.getString("baslikg");
                                    siirg = obj.getString("siirg");
                                    saat = obj.getString("saat");
                                    tuy = obj.getString("tuy");
                                    begendimmi = obj.getString("begendimi");
                                    okundumu = obj.getString("okundumu");

                                    font = obj.getString("font");
                                    renk = obj.getString("renk");
                                    favori = obj.getString("favori");
                                    hediyeAktifMi = obj.getString("aktifmi");
                                    hediyeid = obj.getString("hediye");

                                    // dinleme, kayityolu and dinledimi drive listening: the count
                                    // shown, the address Download fetches, and whether a listen
                                    // still raises the count.
                                    dinleme = obj.getString("dinleme");
                                    kayityolu = obj.getString("kayityolu");
                                    dinledimi = obj.getString("dinledimi");

                                    premium = obj.getString("premium");

                                    firstlabel = obj.getString("first_label");
                                    secondlabel = obj.getString("second_label");
                                    thirdlabel = obj.getString("third_label");

                                    // videoCheck is copied as received. The video buttons act on
                                    // videoizleniyorMu, which starts at "0" for each loaded row.
                                    videoCheck = obj.getString("videoCheck");

                                    wallpaper = obj.getString("wallpaper_poem");

                                    labeluser = obj.getString("label_user");
                                    labeluserid = obj.getString("label_user_id");

                                    repoemkisiid = obj.getString("repoem_kisi_id");
                                    repoemsayi = obj.getString("repoem_sayi");

                                    // super_like and is_super_liked are the starting super like
                                    // state that onRewarded later toggles.
                                    superlikecount = obj.getString("super_like");
                                    issuperliked = obj.getString("is_super_liked");

                                    feelstate = obj.getString("feel_state");

                                    siirsoz = obj.getString("siirsoz");

                                    destekci = obj.getString("destekci");

                                    // Filler rows are added before the records at indexes 2, 5 and
                                    // 8, which shifts the list positions. Records 0 and 1 sit at
                                    // positions 0 and 1, a filler at 2, record 2 at 3, a filler at
                                    // 6, record 5 at 7, a filler at 10 and record 8 at 11. A reply
                                    // of fewer than 3 records gets none.
                                    if (!reklamkontrol.equals("1")){

                                        //2. kayittan once bos bir satir ekliyoruz

                                        if (i == 2) {

                                            // A filler row has every text field empty, including
                                            // kalp, which the long press listener uses to ignore
                                            // it. Fields that other code compares, such as
                                            // repoemstate and videoizleniyorMu, get "0" instead,
                                            // and wallpaper is "6".
                                            prepare_data = new KayitlarDataY();
                                            prepare_data.setTip("");
                                            prepare_data.setBaslik("");
                                            prepare_data.setSiir("");
                                            prepare_data.setKisiisim("");
                                            prepare_data.setIsimnickiki("");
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
                                            prepare_data.setOnecikma("0");
                                            prepare_data.setFavori("");
                                            prepare_data.setHediyeaktifmi("");
                                            prepare_data.setHediyeid("");
                                            prepare_data.setDinliyorMu("");
                                            prepare_data.setDinleme("");
                                            prepare_data.setKayitYolu("");
                                            prepare_data.setDinledimi("");
                                            prepare_data.setPremium("");
                                            prepare_data.setTakipdurum("");
                                            prepare_data.setFirstLabel("");
                                            prepare_data.setSecondLabel("");
                                            prepare_data.setThirdLabel("");
                                            prepare_data.setVideoCheck("");
                                            prepare_data.setVideoizleniyorMu("0");
                                            prepare_data.setWallpaper("6");
                                            prepare_data.setLabeluser("");
                                            prepare_data.setLabeluserid("");
                                            prepare_data.setPstar("0");
                                            prepare_data.setIsStared("0");
                                            prepare_data.setYarismaid("0");
                                            prepare_data.setIsyarismasiir("0");
                                            prepare_data.setHikayeCheck("0");
                                            prepare_data.setHikayeGorulduMu("0");
                                            prepare_data.setRepoemid("");
                                            prepare_data.setIsSuperLike("");
                                            prepare_data.setSuperLikeCount("");
                                            prepare_data.setRepoemstate("0");
                                            prepare_data.setRepoemsayi("");
                                            prepare_data.setFeelState("");
                                            prepare_data.setSiirsoz("");
                                            prepare_data.setDestekci("");

                                            dataArray.add(prepare_data);

                                            // The adapter is rebuilt and set on the list after
                                            // each row is added, filler or record.
                                            adapter = new KayitlarYForAdapter(Favoriler.this, dataArray);
                                            listView.setAdapter(adapter);
                                        }
                                        //5. kayittan once bos bir satir ekliyoruz

                                        if (i == 5) {

                                            // Second filler row, built like the first, placed
                                            // before record index 5.
                                            prepare_data = new KayitlarDataY();
                                            prepare_data.setTip("");
                                            prepare_data.setBaslik("");
                                            prepare_data.setSiir("");
                                            prepare_data.setKisiisim("");
                                            prepare_data.setIsimnickiki("");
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
                                            prepare_data.setOnecikma("0");
                                            prepare_data.setFavori("");
                                            prepare_data.setHediyeaktifmi("");
                                            prepare_data.setHediyeid("");
                                            prepare_data.setDinliyorMu("");
                                            prepare_data.setDinleme("");
                                            prepare_data.setKayitYolu("");
                                            prepare_data.setDinledimi("");
                                            prepare_data.setPremium("");
                                            prepare_data.setTakipdurum("");
                                            prepare_data.setFirstLabel("");
                                            prepare_data.setSecondLabel("");
                                            prepare_data.setThirdLabel("");
                                            prepare_data.setVideoCheck("");
                                            prepare_data.setVideoizleniyorMu("0");
                                            prepare_data.setWallpaper("6");
                                            prepare_data.setLabeluser("");
                                            prepare_data.setLabeluserid("");
                                            prepare_data.setPstar("0");
                                            prepare_data.setIsStared("0");
                                            prepare_data.setYarismaid("0");
                                            prepare_data.setIsyarismasiir("0");
                                            prepare_data.setHikayeCheck("0");
                                            prepare_data.setHikayeGorulduMu("0");
                                            prepare_data.setRepoemid("");
                                            prepare_data.setIsSuperLike("");
                                            prepare_data.setSuperLikeCount("");
                                            prepare_data.setRepoemstate("0");
                                            prepare_data.setRepoemsayi("");
                                            prepare_data.setFeelState("");
                                            prepare_data.setSiirsoz("");
                                            prepare_data.setDestekci("");

                                            dataArray.add(prepare_data);

                                            adapter = new KayitlarYForAdapter(Favoriler.this, dataArray);
                                            listView.setAdapter(adapter);
                                        }
                                        //8. kayittan once bos bir satir ekliyoruz

                                        if (i == 8) {

                                            // Third filler row, placed before record index 8.
                                            prepare_data = new KayitlarDataY();
                                            prepare_data.setTip("");
                                            prepare_data.setBaslik("");
                                            prepare_data.setSiir("");
                                            prepare_data.setKisiisim("");
                                            prepare_data.setIsimnickiki("");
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
                                            prepare_data.setOnecikma("0");
                                            prepare_data.setFavori("");
                                            prepare_data.setHediyeaktifmi("");
                                            prepare_data.setHediyeid("");
                                            prepare_data.setDinliyorMu("");
                                            prepare_data.setDinleme("");
                                            prepare_data.setKayitYolu("");
                                            prepare_data.setDinledimi("");
                                            prepare_data.setPremium("");
                                            prepare_data.setTakipdurum("");
                                            prepare_data.setFirstLabel("");
                                            prepare_data.setSecondLabel("");
                                            prepare_data.setThirdLabel("");
                                            prepare_data.setVideoCheck("");
                                            prepare_data.setVideoizleniyorMu("0");
                                            prepare_data.setWallpaper("6");
                                            prepare_data.setLabeluser("");
                                            prepare_data.setLabeluserid("");
                                            prepare_data.setPstar("0");
                                            prepare_data.setIsStared("0");
                                            prepare_data.setYarismaid("0");
                                            prepare_data.setIsyarismasiir("0");
                                            prepare_data.setHikayeCheck("0");
                                            prepare_data.setHikayeGorulduMu("0");
                                            prepare_data.setRepoemid("");
                                            prepare_data.setIsSuperLike("");
                                            prepare_data.setSuperLikeCount("");
                                            prepare_data.setRepoemstate("0");
                                            prepare_data.setRepoemsayi("");
                                            prepare_data.setFeelState("");
                                            prepare_data.setSiirsoz("");
                                            prepare_data.setDestekci("");

                                            dataArray.add(prepare_data);

                                            adapter = new KayitlarYForAdapter(Favoriler.this, dataArray);
                                            listView.setAdapter(adapter);
                                        }
                                    }

                                    // The record's own row, built from this pass's scratch fields.
                                    prepare_data = new KayitlarDataY();

                                    // ingmi picks the language of the type label: "ing" uses
                                    // siir_tip_ing, "tr" uses siir_tip.
                                    if (ingmi.equals("ing")){
                                        prepare_data.setTip(tiping);
                                    } else {
                                        prepare_data.setTip(hangiTip);
                                    }
                                    prepare_data.setBaslik(baslik);
                                    prepare_data.setSiir(siir);
                                    prepare_data.setKisiisim(isim);
                                    prepare_data.setIsimnickiki(isimnickiki);
                                    prepare_data.setOkuma(okuma);
                                    prepare_data.setYorum(cevap);
                                    prepare_data.setKalp(begeniForCard);
                                    prepare_data.setSiiryolu(siiryolu);
                                    // kisifoto holds the owner id. The profile photo address, the
                                    // own-post checks and the owner id sent with likes all use it.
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
                                    prepare_data.setOnecikma("0");
                                    prepare_data.setFavori(favori);
                                    prepare_data.setHediyeaktifmi(hediyeAktifMi);
                                    prepare_data.setHediyeid(hediyeid);
                                    // Starts at the localized dinle text. The textSes branch
                                    // compares the tapped label with this same text to decide
                                    // between start and stop.
                                    prepare_data.setDinliyorMu(getText(R.string.dinle).toString());
                                    prepare_data.setDinleme(dinleme);
                                    prepare_data.setKayitYolu(kayityolu);
                                    prepare_data.setDinledimi(dinledimi);
                                    prepare_data.setPremium(premium);
                                    // takipdurum holds the localized favori text on each row of
                                    // this screen.
                                    prepare_data.setTakipdurum(getText(R.string.favori).toString());
                                    prepare_data.setFirstLabel(firstlabel);
                                    prepare_data.setSecondLabel(secondlabel);
                                    prepare_data.setThirdLabel(thirdlabel);
                                    prepare_data.setVideoCheck(videoCheck);
                                    // A freshly loaded row has no video marked as playing.
                                    prepare_data.setVideoizleniyorMu("0");
                                    prepare_data.setWallpaper(wallpaper);
                                    prepare_data.setLabeluser(labeluser);
                                    prepare_data.setLabeluserid(labeluserid);
                                    // Contest and story fields are not in this reply and are set
                                    // to "0".
                                    prepare_data.setPstar("0");
                                    prepare_data.setIsStared("0");
                                    prepare_data.setYarismaid("0");
                                    prepare_data.setIsyarismasiir("0");
                                    prepare_data.setHikayeCheck("0");
                                    prepare_data.setHikayeGorulduMu("0");
                                    prepare_data.setRepoemid(repoemkisiid);
                                    prepare_data.setIsSuperLike(issuperliked);
                                    prepare_data.setSuperLikeCount(superlikecount);

                                    // repoemstate comes from comparing the reposter id with the
                                    // current user. For example, repoem_kisi_id "0" gives "0";
                                    // "17" when kisiid is "17" gives "1"; and "17" when kisiid is
                                    // "9" gives "2". Like and super like requests for state "2" go
                                    // to the repoem endpoints.
                                    if (repoemkisiid.equals("0")) {
                                        prepare_data.setRepoemstate("0"); //siire ait repoem yok
                                    } else if (repoemkisiid.equals(kisiid)){

                                        prepare_data.setRepoemstate("1");  //repoem'i kullanicinin kendisi yapmis
                                    } else {

                                        prepare_data.setRepoemstate("2");  //repoem'i baska biri yapmis

                                    }
                                    prepare_data.setRepoemsayi(repoemsayi);
                                    prepare_data.setFeelState(feelstate);
                                    prepare_data.setSiirsoz(siirsoz);
                                    prepare_data.setDestekci(destekci);

                                    dataArray.add(prepare_data);

                                    // Setting the adapter after every record means the list is
                                    // bound even when the reply holds a single record.
                                    adapter = new KayitlarYForAdapter(Favoriler.this, dataArray);
                                    listView.setAdapter(adapter);

                                }
                                // If the starting intent carries a "scroll" extra, the list jumps
                                // to that position. This screen passes "scroll" as a row position
                                // to the screens it opens, and those positions count filler rows.
                                Intent intent = getIntent();
                                String scroll = intent.getStringExtra("scroll");

                                if(scroll != null) {
                                    listView.setSelection(Integer.parseInt(scroll));
                                }
                            } catch (JSONException e) {
                                // A parse failure is only logged. The spinner is already hidden,
                                // and rows parsed before the failure stay.
                                e.printStackTrace();
                                }
                            }
                        }
                },
                new Response.ErrorListener() {
                    // On a network or server error the progress bar is hidden and a connection
                    // message is shown.
                    @Override
                    public void onErrorResponse(VolleyError volleyError) {
                        forgelenler.setVisibility(View.INVISIBLE);
                        displayToast(getText(R.string.noi).toString());
                    }

                }
        ){
            @Override
            protected Map<String, String> getParams() throws AuthFailureError {
                // The server identifies the user by kisi_id_telriza together with token. Both are
                // read when Volley builds the body, not when the request is created.
                HashMap<String, String> params2 = new HashMap<String, String>();
                params2.put("kisi_id_telriza", kisiid);
                params2.put("token", usertoken);
                return params2;
            }
        };

        // No retry policy is set, so the request uses Volley's default policy.
        MySingleton.getmInstance(this).addToRequestque(stringRequest);
    }


    /**
     * super.onBackPressed finishes this screen, and MainActivity is then started explicitly, so
     * Back also lands on MainActivity.
     */
    @Override
    public void onBackPressed() {
        super.onBackPressed();
        startActivity(new Intent(Favoriler.this, MainActivity.class));
        finish();
    }

    /**
     * Dispatches every row child tap by view id. position indexes dataArray and must be valid for
     * it. id is a flag only for textOynat and imageView4. Each branch
     * either opens another screen and finishes, opens a dialog, or rebuilds the tapped row.
     */
    @Override
    public void onItemClick ( final AdapterView<?> parent , final View view , final int position , final long id ) {
        // Comments: records the origin in sharedNeredenGeldik, then opens YorumYap for the record
        // and finishes this screen.
        if(view.getId () == R.id.textView8){
            String benimSiirimMi;

            SharedPreferences out = getSharedPreferences("sharedNeredenGeldik",MODE_PRIVATE);
            SharedPreferences.Editor out_editor = out.edit();
            out_editor.putString("nereden","favoriler");
            out_editor.commit();

            // benim_siirim_mi is "1" when the row's owner id equals the user id, otherwise "0".
            if(dataArray.get (position).getkisifoto ().equals (kisiid)){
                benimSiirimMi = "1";
            }else{
                benimSiirimMi ="0";
            }

            Intent gonder = new Intent(Favoriler.this,YorumYap.class);
            // The extras carry the author's name, the title under yorum, the record id under
            // kayitid, the row position as scroll and the type label as gelenbaslik.
            gonder.putExtra("isim",dataArray.get(position).getKisiisim());
            gonder.putExtra("yorum",dataArray.get(position).getBaslik());
            gonder.putExtra("kayitid",dataArray.get(position).getHangisiir());
            gonder.putExtra("scroll",""+position);
            gonder.putExtra("gelenbaslik",dataArray.get(position).getTip());
            gonder.putExtra("benim_siirim_mi",benimSiirimMi);
            startActivity(gonder);
            finish();
        }else if(view.getId () == R.id.textViewSuperLikeSayi){
            // Super like count: the list dialog opens only when the count is not "0".
            if(!dataArray.get(position).getSuperLikeCount().equals("0")){
                AlertDialog.Builder builder = new AlertDialog.Builder(this);
                LayoutInflater inflater = ( LayoutInflater ) getSystemService ( Context.LAYOUT_INFLATER_SERVICE );
                // Same alert_begeni layout as the likes and repoems dialogs. lvForBegeni and prog
                // now point at this dialog's views.
                View dialogLayout = inflater.inflate ( R.layout.alert_begeni , null);
                lvForBegeni = dialogLayout.findViewById ( R.id.lvforbegeni );
                // Set before superLikesAl is called, so its getParams posts this record id.
                send_kayitid_for_begenenler_al = dataArray.get (position).getHangisiir ();
                prog = dialogLayout.findViewById ( R.id.progressBar2 );
                prog.setVisibility (View.VISIBLE);
                // The request is queued before the dialog is shown, and the reply fills
                // lvForBegeni later.
                superLikesAl ();
                builder.setPositiveButton ( getText(R.string.tmm).toString(), new DialogInterface.OnClickListener () {
                    @Override
                    public void onClick ( final DialogInterface dialogInterface , final int i ) {
                    }
                } );
                builder.setView ( dialogLayout );
                final AlertDialog alertDialog = builder.create ( );
                alertDialog.show ( );
                // Buttone erişmek için mutlaka bu kod satırı gereklidir
                if ( alertDialog.getWindow ( ) != null ) {
                    // In night mode, the window background and the positive button text are
                    // recolored after show.
                    if(nightMode.equals ("1")){
                        TypedValue color = new TypedValue();
                        getTheme().resolveAttribute (R.attr.alertbackground, color, true);
                        colorFromTheme = color.data;
                        alertDialog.getWindow ( ).setBackgroundDrawable ( new ColorDrawable ( colorFromTheme ) );
                        Button pbutton = alertDialog.getButton(AlertDialog.BUTTON_POSITIVE);
                        pbutton.setTextColor(Color.WHITE);
                    }
                }
            }
        }else if(view.getId () == R.id.imageViewSuperLike){
            // Super like: shows a progress dialog and loads a rewarded video.
            // onRewardedVideoAdLoaded shows the ad, onRewardedVideoAdFailedToLoad only closes the
            // progress dialog, and onRewarded performs the toggle.
            mdPick = new MaterialDialog.Builder(Favoriler.this)
                    .content(getText(R.string.lutfenbekleyin).toString())
                    .widgetColorRes(R.color.colorPrimaryDark)
                    .progress(true, 0).show();

            // The ad instance is fetched and this activity set as its listener on every tap.
            mRewardedVideoAd = MobileAds.getRewardedVideoAdInstance(this);
            mRewardedVideoAd.setRewardedVideoAdListener(this);
            loadRewardedVideoAdSuperLike();

            // These fields are set after loadAd returns. The load finishes later through the
            // listener, so onRewarded reads this row.
            sendBegeniHangiKayit = dataArray.get (position).getHangisiir ();
            posForBegeni = position;
            karsitarafidfortoplambegeniartir = dataArray.get (position).getkisifoto();

            }else if(view.getId () == R.id.imageView11){
            // Repoem: nothing happens for the user's own post or for a row the user reposted
            // (repoemstate "1"). Otherwise repoemcheck.php is asked first, and a "1" reply means
            // this record was already reposted.
            if(dataArray.get (position).getkisifoto().equals (kisiid) || dataArray.get(position).getRepoemstate ().equals ("1")){
                // kendi şiirim ya da repoem ise işlem yapılmıyor
            }else{
                mdPick = new MaterialDialog.Builder(Favoriler.this)
                        .content(getText(R.string.lutfenbekleyin).toString())
                        .widgetColorRes(R.color.colorPrimaryDark)
                        .progress(true, 0).show();
                // siirsoz "0" takes the poem path. Any other value takes the söz path below, which
                // differs only in its toasts and its repoem endpoint.
                if(dataArray.get (position).getSiirsoz ().equals ("0")){

                    StringRequest kontrol = new StringRequest(Request.Method.POST, "https://www.poem-server.example/telriza/repoemcheck.php", new Response.Listener<String>() {
                        @Override
                        public void onResponse(String response) {
                            mdPick.dismiss();
                            // Any reply other than "1" opens the confirm dialog.
                            if(response.equals("1")){
                                displayToast(getText(R.string.zatenrepoem).toString());
                                // yinerepoemledin
                            }else{

                                AlertDialog.Builder alertDialog = new AlertDialog.Builder(Favoriler.this);
                                // inflate layout
                                LayoutInflater inflater = ( LayoutInflater ) getSystemService ( LAYOUT_INFLATER_SERVICE );
                                View dialogLayout = inflater.inflate ( R.layout.repoemlensinmi , null);
                                alertDialog.setNegativeButton(getText(R.string.i).toString(), new DialogInterface.OnClickListener() {
                                    @Override
                                    public void onClick(DialogInterface dialog, int which) {
                                    }
                                });

                                alertDialog.setPositiveButton(getText(R.string.tmm).toString(), new DialogInterface.OnClickListener() {
                                    public void onClick(DialogInterface dialog, int whichButton) {
                                        // Connectivity is checked only when the user confirms,
                                        // just before the repoem request.
                                        Connected();

                                        if(isConnected==true){

                                            mdPick = new MaterialDialog.Builder(Favoriler.this)
                                                    .content(getText(R.string.lutfenbekleyin).toString())
                                                    .widgetColorRes(R.color.colorPrimaryDark)
                                                    .progress(true, 0).show();

                                            StringRequest repoemiyap = new StringRequest(Request.Method.POST, "https://www.poem-server.example/telriza/repoemle.php", new Response.Listener<String>() {
                                                @Override
                                                public void onResponse(String response) {
                                                    // The reply body is not read: reaching this listener
                                                    // counts as success.
                                                    mdPick.dismiss();

                                                    // The list is rebuilt from empty, so the stored
                                                    // visible window starts again at 0.
                                                    oldFirstVisibleItem = 0;
                                                    oldLastVisibleItem = 0;
                                                    // Audio is stopped before the rows go away, because
                                                    // the stop paths address a row through
                                                    // tiklananDinlePos.
                                                    if(isplaying==true){
                                                        MainActivity.ikikeredinleme = "0";
                                                        stopPlaying ( );
                                                    }

                                                    // KayitlariAl appends, so the old rows are cleared
                                                    // first to avoid duplicates. Testing isEmpty also
                                                    // keeps notifyDataSetChanged away from a null
                                                    // adapter when the list never loaded.
                                                    if(!dataArray.isEmpty ()){
                                                        dataArray.clear ();
                                                        adapter.notifyDataSetChanged ( );
                                                    }

                                                    // Reloads the whole list so the new repoem state and
                                                    // counts come from the server.
                                                    KayitlariAl ( );

                                                    displayToast(getText(R.string.repoemledinb).toString());

                                                }
                                            }, new Response.ErrorListener() {
                                                @Override
                                                public void onErrorResponse(VolleyError error) {
                                                    mdPick.dismiss();
                                                    displayToast(getText(R.string.noi).toString());
                                                }
                                            }) {

                                                @Override
                                                protected Map<String, String> getParams() throws AuthFailureError {
                                                    Map<String, String> params = new HashMap<String, String>();
                                                    params.put("kisi_id", kisiid);
                                                    // position is the final parameter of onItemClick.
                                                    // getParams reads the row when the body is built,
                                                    // which happens before the reload replaces the list.
                                                    params.put("other_user_id", dataArray.get (position).getkisifoto());
                                                    params.put("hangi_siir", dataArray.get (position).getHangisiir ());
                                                    params.put("isim", kisiisim);
                                                    params.put("token", usertoken);
                                                    return params;
                                                }
                                            };

                                            // Zero initial timeout, one retry and backoff 1.0, the
                                            // same settings as the status requests.
                                            repoemiyap.setRetryPolicy(new
                                                    DefaultRetryPolicy(0,
                                                    1,
                                                    1.0f));
                                            MySingleton.getmInstance(Favoriler.this).addToRequestque(repoemiyap);

                                        }else{
                                            // With no network only a toast is shown, and nothing
                                            // is sent.
                                            displayToast(getText(R.string.noi).toString());}

                                    }});

                                alertDialog.setView(dialogLayout);
                                final AlertDialog alertDialogi = alertDialog.create ( );
                                alertDialogi.show ( );
                                // Buttone erişmek için mutlaka bu kod satırı gereklidir
                                if ( alertDialogi.getWindow ( ) != null ) {
                                    if(nightMode.equals ("1")){
                                        TypedValue color = new TypedValue();
                                        getTheme().resolveAttribute (R.attr.alertbackground, color, true);
                                        colorFromTheme = color.data;
                                        alertDialogi.getWindow ( ).setBackgroundDrawable ( new ColorDrawable ( colorFromTheme ) );
                                        Button pbutton = alertDialogi.getButton(AlertDialog.BUTTON_POSITIVE);
                                        final Button nbutton = alertDialogi.getButton ( AlertDialog.BUTTON_NEGATIVE );
                                        pbutton.setTextColor(Color.WHITE);
                                        nbutton.setTextColor (Color.WHITE);

                                    }
                                }

                            }}
                    }, new Response.ErrorListener() {
                        @Override
                        public void onErrorResponse(VolleyError error) {
                            mdPick.dismiss();
                            displayToast(getText(R.string.noi).toString());
                        }
                    }) {

                        @Override
                        protected Map<String, String> getParams() throws AuthFailureError {
                            Map<String, String> params = new HashMap<String, String>();
                            // The check sends the user id under kisi_id_telriza, while the repoem
                            // requests send it under kisi_id. The key names must match what each
                            // endpoint expects.
                            params.put("kisi_id_telriza", kisiid);
                            params.put("hangi_siir", dataArray.get (position).getHangisiir ());
                            params.put("token", usertoken);
                            return params;
                        }
                    };

                    kontrol.setRetryPolicy(new
                            DefaultRetryPolicy(0,
                            1,
                            1.0f));
                    MySingleton.getmInstance(Favoriler.this).addToRequestque(kontrol);
                }else{///-----------------------------------sözler

                    // Söz version of the same check. The request is identical, but an
                    // already-reposted reply shows zatenrepoemsoz.
                    StringRequest kontrol = new StringRequest(Request.Method.POST, "https://www.poem-server.example/telriza/repoemcheck.php", new Response.Listener<String>() {
                        @Override
                        public void onResponse(String response) {
                            mdPick.dismiss();
                            if(response.equals("1")){
                                displayToast(getText(R.string.zatenrepoemsoz).toString());
                                // yinerepoemledin
                            }else{
                                AlertDialog.Builder alertDialog = new AlertDialog.Builder(Favoriler.this);
                                // inflate layout
                                LayoutInflater inflater = ( LayoutInflater ) getSystemService ( LAYOUT_INFLATER_SERVICE );
                                View dialogLayout = inflater.inflate ( R.layout.repoemlensinmi , null);
                                alertDialog.setNegativeButton(getText(R.string.i).toString(), new DialogInterface.OnClickListener() {
                                    @Override
                                    public void onClick(DialogInterface dialog, int which) {
                                    }
                                });

                                alertDialog.setPositiveButton(getText(R.string.tmm).toString(), new DialogInterface.OnClickListener() {
                                    public void onClick(DialogInterface dialog, int whichButton) {
                                        Connected();

                                        if(isConnected==true){


                                            mdPick = new MaterialDialog.Builder(Favoriler.this)
                                                    .content(getText(R.string.lutfenbekleyin).toString())
                                                    .widgetColorRes(R.color.colorPrimaryDark)
                                                    .progress(true, 0).show();

                                            // Söz repoems go to repoemleG.php with the same fields
                                            // as the poem request.
                                            StringRequest repoemiyap = new StringRequest(Request.Method.POST, "https://www.poem-server.example/telriza/repoemleG.php", new Response.Listener<String>() {
                                                @Override
                                                public void onResponse(String response) {
                                                    mdPick.dismiss();

                                                    oldFirstVisibleItem = 0;
                                                    oldLastVisibleItem = 0;
                                                    if(isplaying==true){
                                                        MainActivity.ikikeredinleme = "0";
                                                        stopPlaying ( );
                                                    }

                                                    if(!dataArray.isEmpty ()){
                                                        dataArray.clear ();
                                                        adapter.notifyDataSetChanged ( );
                                                    }

                                                    KayitlariAl ( );

                                                    // Success toast for the söz case. Apart from the
                                                    // endpoint, the refresh steps above match the poem
                                                    // path.
                                                    displayToast(getText(R.string.repoemledinbs).toString());


                                                }
                                            }, new Response.ErrorListener() {
                                                @Override
                                                public void onErrorResponse(VolleyError error) {
                                                    mdPick.dismiss();
                                                    displayToast(getText(R.string.noi).toString());
                                                }
                                            }) {

                                                @Override
                                                protected Map<String, String> getParams() throws AuthFailureError {
                                                    Map<String, String> params = new HashMap<String, String>();
                                                    params.put("kisi_id", kisiid);
                                                    params.put("other_user_id", dataArray.get (position).getkisifoto());
                                                    params.put("hangi_siir", dataArray.get (position).getHangisiir ());
                                                    params.put("isim", kisiisim);
                                                    params.put("token", usertoken);
                                                    return params;
                                                }
                                            };

                                            repoemiyap.setRetryPolicy(new
                                                    DefaultRetryPolicy(0,
                                                    1,
                                                    1.0f));
                                            MySingleton.getmInstance(Favoriler.this).addToRequestque(repoemiyap);

                                        }else{
                                            displayToast(getText(R.string.noi).toString());
                                        }// end of else if net not conoected

                                    }});

                                alertDialog.setView(dialogLayout);
                                final AlertDialog alertDialogi = alertDialog.create ( );
                                alertDialogi.show ( );
                                // Buttone erişmek için mutlaka bu kod satırı gereklidir
                                if ( alertDialogi.getWindow ( ) != null ) {
                                    if(nightMode.equals ("1")){
                                        TypedValue color = new TypedValue();
                                        getTheme().resolveAttribute (R.attr.alertbackground, color, true);
                                        colorFromTheme = color.data;
                                        alertDialogi.getWindow ( ).setBackgroundDrawable ( new ColorDrawable ( colorFromTheme ) );
                                        Button pbutton = alertDialogi.getButton(AlertDialog.BUTTON_POSITIVE);
                                        final Button nbutton = alertDialogi.getButton ( AlertDialog.BUTTON_NEGATIVE );
                                        pbutton.setTextColor(Color.WHITE);
                                        nbutton.setTextColor (Color.WHITE);

                                    }
                                }

                            }}
                    }, new Response.ErrorListener() {
                        @Override
                        public void onErrorResponse(VolleyError error) {
                            mdPick.dismiss();
                            displayToast(getText(R.string.noi).toString());
                        }
                    }) {

                        @Override
                        protected Map<String, String> getParams() throws AuthFailureError {
                            Map<String, String> params = new HashMap<String, String>();
                            // Same key names as the poem check, so both paths reach
                            // repoemcheck.php with kisi_id_telriza.
                            params.put("kisi_id_telriza", kisiid);
                            params.put("hangi_siir", dataArray.get (position).getHangisiir ());
                            params.put("token", usertoken);
                            return params;
                        }
                    };

                    kontrol.setRetryPolicy(new
                            DefaultRetryPolicy(0,
                            1,
                            1.0f));
                    MySingleton.getmInstance(Favoriler.this).addToRequestque(kontrol);

                }
            }

        }else if(view.getId () == R.id.textViewRepoemSayi){
            // Repoem count: the list of reposters opens when the count is not "0", and repoemlerAl
            // fills it using send_kayitid_for_begenenler_al.
            if(!dataArray.get (position).getRepoemsayi ().equals ("0")){
                AlertDialog.Builder builder = new AlertDialog.Builder(this);
                LayoutInflater inflater = ( LayoutInflater ) getSystemService ( Context.LAYOUT_INFLATER_SERVICE );
                View dialogLayout = inflater.inflate ( R.layout.alert_begeni , null);
                lvForBegeni = dialogLayout.findViewById ( R.id.lvforbegeni );
                send_kayitid_for_begenenler_al = dataArray.get (position).getHangisiir ();
                prog = dialogLayout.findViewById ( R.id.progressBar2 );
                prog.setVisibility (View.VISIBLE);
                repoemlerAl ( );
                builder.setPositiveButton ( getText(R.string.tmm).toString(), new DialogInterface.OnClickListener () {
                    @Override
                    public void onClick ( final DialogInterface dialogInterface , final int i ) {
                    }
                } );
                builder.setView ( dialogLayout );
                final AlertDialog alertDialog = builder.create ( );
                alertDialog.show ( );
                // Buttone erişmek için mutlaka bu kod satırı gereklidir
                if ( alertDialog.getWindow ( ) != null ) {
                    if(nightMode.equals ("1")){
                        TypedValue color = new TypedValue();
                        getTheme().resolveAttribute (R.attr.alertbackground, color, true);
                        colorFromTheme = color.data;
                        alertDialog.getWindow ( ).setBackgroundDrawable ( new ColorDrawable ( colorFromTheme ) );
                        Button pbutton = alertDialog.getButton(AlertDialog.BUTTON_POSITIVE);
                        pbutton.setTextColor(Color.WHITE);
                    }
                }
            }

        }else if(view.getId () == R.id.textViewRepoemleyen){
            // Reposter name: opens the reposter's profile with the reposter id and the row's
            // second name, unless the user is the reposter.
            if(dataArray.get (position).getRepoemid ().equals (kisiid)){
                // kendi kendine gitmesin- durumu
            }else {
                // Writes the origin under profilgecis before leaving. commit stores it before
                // KisiProfilYeni starts.
                SharedPreferences out = getSharedPreferences("profilneredengeciliyor",MODE_PRIVATE);
                SharedPreferences.Editor out_editor = out.edit();
                out_editor.putString("profilgecis","favoriler");
                out_editor.commit();
                Intent intent = new Intent(Favoriler.this, KisiProfilYeni.class);
                intent.putExtra("kisi_id", dataArray.get(position).getRepoemid ());
                intent.putExtra("kisi_isim", dataArray.get(position).getIsimnickiki ());
                startActivity(intent);
                finish();
            }

        }else if(view.getId () == R.id.mTextViewUserLabel){
            // The mTextViewUserLabel tap opens the labeluser profile. Unlike textViewRepoemleyen, there is no check
            // against kisiid here.
            SharedPreferences out = getSharedPreferences("profilneredengeciliyor",MODE_PRIVATE);
            SharedPreferences.Editor out_editor = out.edit();
            out_editor.putString("profilgecis","favoriler");
            out_editor.commit();
            Intent intent = new Intent(Favoriler.this, KisiProfilYeni.class);
            intent.putExtra("kisi_id",dataArray.get(position).getLabeluserid ());
            intent.putExtra("kisi_isim", dataArray.get(position).getLabeluser ());

            // As on the other profile paths, this screen finishes after starting the profile.
            startActivity(intent);
            finish();
        }else if(view.getId () == R.id.playvideo){
            // A video row is marked only when no video row is active and the listen lock is "0",
            // so this branch does not mark a video while audio holds the lock.
            if(preventDublicateVideoPlay.equals ("0")&&MainActivity.ikikeredinleme.equals ("0")){
                // The flag is set before the row changes. A second playvideo tap is then ignored
                // until stopvideo runs.
                preventDublicateVideoPlay = "1";
                // Stored so that onPause and onEnter can find this row and reset it later.
                posForVideoStop = position;

                prepare_data = new KayitlarDataY ();
                prepare_data.setSiiryolu ( dataArray.get ( position ).getSiirYolu ( ) );
                prepare_data.setTip ( dataArray.get ( position ).getTip ( ) );
                prepare_data.setBaslik ( dataArray.get ( position ).getBaslik ( ) );
                prepare_data.setKisiisim ( dataArray.get ( position ).getKisiisim ( ) );
                prepare_data.setSiir ( dataArray.get ( position ).getSiir ( ) );
                prepare_data.setOkuma ( dataArray.get ( position ).getOkuma ( ) );
                prepare_data.setYorum ( dataArray.get ( position ).getYorum ( ) );
                prepare_data.setKalp ( dataArray.get ( position ).getKalp ( ) );
                prepare_data.setkisifoto ( dataArray.get ( position ).getkisifoto ( ) );
                prepare_data.setHangisiir ( dataArray.get ( position ).getHangisiir ( ) );
                prepare_data.setBaslikgravity ( dataArray.get ( position ).getBaslikgravity ( ) );
                prepare_data.setSiirgravity ( dataArray.get ( position ).getSiirgravity ( ) );
                prepare_data.setSaat ( dataArray.get ( position ).getSaat ( ) );
                prepare_data.setTuy ( dataArray.get ( position ).getTuy ( ) );
                prepare_data.setBegendimMi ( dataArray.get ( position ).getBegendimMi ( ) );
                prepare_data.setGorulduMu ( dataArray.get ( position ).getGorulduMu ( ) );
                prepare_data.setFont ( dataArray.get ( position ).getFont ( ) );
                prepare_data.setRenk ( dataArray.get ( position ).getRenk ( ) );
                prepare_data.setOnecikma ( dataArray.get ( position ).getOnecikma ( ) );
                prepare_data.setFavori ( dataArray.get ( position ).getFavori ( ) );
                prepare_data.setHediyeaktifmi ( dataArray.get ( position ).getHediyeaktifmi ( ) );
                prepare_data.setHediyeid ( dataArray.get ( position ).getHediyeid ( ) );
                prepare_data.setDinliyorMu ( dataArray.get ( position ).getDinliyorMu ( ) );
                prepare_data.setDinledimi ( dataArray.get ( position ).getDinledimi ( ) );
                prepare_data.setPremium ( dataArray.get ( position ).getPremium ( ) );
                prepare_data.setFirstLabel ( dataArray.get ( position ).getFirstLabel ( ) );
                prepare_data.setSecondLabel ( dataArray.get ( position ).getSecondLabel ( ) );
                prepare_data.setThirdLabel ( dataArray.get ( position ).getThirdLabel ( ) );
                prepare_data.setVideoCheck ( dataArray.get ( position ).getVideoCheck ( ) );
                // izleniyor marks the row as playing its video; the other fields are copied
                // unchanged.
                prepare_data.setVideoizleniyorMu ( "izleniyor" );
                prepare_data.setTakipdurum ( dataArray.get ( position ).getTakipdurum ( ) );
                prepare_data.setDinleme ( dataArray.get ( position ).getDinleme ( ) );
                prepare_data.setDinledimi ( dataArray.get ( position ).getDinledimi ( ) );
                prepare_data.setKayitYolu ( dataArray.get ( position ).getKayitYolu ( ) );
                prepare_data.setWallpaper ( dataArray.get ( position ).getWallpaper ( ) );
                prepare_data.setLabeluser ( dataArray.get ( position ).getLabeluser ( ) );
                prepare_data.setLabeluserid ( dataArray.get ( position ).getLabeluserid ( ) );
                prepare_data.setIsimnickiki ( dataArray.get ( position ).getIsimnickiki ( ) );
                prepare_data.setRepoemid ( dataArray.get ( position ).getRepoemid ( ) );
                prepare_data.setRepoemstate ( dataArray.get ( position ).getRepoemstate ( ) );
                prepare_data.setRepoemsayi ( dataArray.get ( position ).getRepoemsayi ( ) );
                prepare_data.setPstar ( dataArray.get ( position ).getPstar ( ) );
                prepare_data.setIsStared ( dataArray.get ( position ).getIsStared ( ) );
                prepare_data.setYarismaid ( dataArray.get ( position ).getYarismaid ( ) );
                prepare_data.setIsyarismasiir ( dataArray.get ( position ).getIsyarismasiir ( ) );
                prepare_data.setHikayeCheck ( dataArray.get ( position ).getHikayeCheck ( ) );
                prepare_data.setHikayeGorulduMu ( dataArray.get ( position ).getHikayeGorulduMu ( ) );
                //super like için
                prepare_data.setSuperLikeCount ( dataArray.get ( position ).getSuperLikeCount ( ) );
                prepare_data.setIsSuperLike ( dataArray.get ( position ).getIsSuperLike ( ) );
                //feeling için////----
                prepare_data.setFeelState ( dataArray.get ( position ).getFeelState ( ) );
                prepare_data.setSiirsoz ( dataArray.get ( position ).getSiirsoz ( ) );
                prepare_data.setDestekci ( dataArray.get ( position ).getDestekci ( ) );

                dataArray.set ( position , prepare_data );
                adapter.notifyDataSetChanged ( );
            }



        }else if(view.getId () == R.id.stopvideo) {
            // Stop clears both flags without checking which row was marked, then marks the tapped
            // row durdur.
            preventDublicateVideoPlay = "0";
            posForVideoStop = 500;

            prepare_data = new KayitlarDataY ();
            prepare_data.setSiiryolu ( dataArray.get ( position ).getSiirYolu ( ) );
            prepare_data.setTip ( dataArray.get ( position ).getTip ( ) );
            prepare_data.setBaslik ( dataArray.get ( position ).getBaslik ( ) );
            prepare_data.setKisiisim ( dataArray.get ( position ).getKisiisim ( ) );
            prepare_data.setSiir ( dataArray.get ( position ).getSiir ( ) );
            prepare_data.setOkuma ( dataArray.get ( position ).getOkuma ( ) );
            prepare_data.setYorum ( dataArray.get ( position ).getYorum ( ) );
            prepare_data.setKalp ( dataArray.get ( position ).getKalp ( ) );
            prepare_data.setkisifoto ( dataArray.get ( position ).getkisifoto ( ) );
            prepare_data.setHangisiir ( dataArray.get ( position ).getHangisiir ( ) );
            prepare_data.setBaslikgravity ( dataArray.get ( position ).getBaslikgravity ( ) );
            prepare_data.setSiirgravity ( dataArray.get ( position ).getSiirgravity ( ) );
            prepare_data.setSaat ( dataArray.get ( position ).getSaat ( ) );
            prepare_data.setTuy ( dataArray.get ( position ).getTuy ( ) );
            prepare_data.setBegendimMi ( dataArray.get ( position ).getBegendimMi ( ) );
            prepare_data.setGorulduMu ( dataArray.get ( position ).getGorulduMu ( ) );
            prepare_data.setFont ( dataArray.get ( position ).getFont ( ) );
            prepare_data.setRenk ( dataArray.get ( position ).getRenk ( ) );

            prepare_data.setOnecikma ( dataArray.get ( position ).getOnecikma ( ) );
            prepare_data.setFavori ( dataArray.get ( position ).getFavori ( ) );
            prepare_data.setHediyeaktifmi ( dataArray.get ( position ).getHediyeaktifmi ( ) );
            prepare_data.setHediyeid ( dataArray.get ( position ).getHediyeid ( ) );
            prepare_data.setDinliyorMu ( dataArray.get ( position ).getDinliyorMu ( ) );
            prepare_data.setDinledimi ( dataArray.get ( position ).getDinledimi ( ) );
            prepare_data.setPremium ( dataArray.get ( position ).getPremium ( ) );
            prepare_data.setFirstLabel ( dataArray.get ( position ).getFirstLabel ( ) );
            prepare_data.setSecondLabel ( dataArray.get ( position ).getSecondLabel ( ) );
            prepare_data.setThirdLabel ( dataArray.get ( position ).getThirdLabel ( ) );
            prepare_data.setVideoCheck ( dataArray.get ( position ).getVideoCheck ( ) );
            prepare_data.setVideoizleniyorMu ( "durdur" );
            prepare_data.setTakipdurum ( dataArray.get ( position ).getTakipdurum ( ) );
            prepare_data.setDinleme ( dataArray.get ( position ).getDinleme ( ) );
            prepare_data.setDinledimi ( dataArray.get ( position ).getDinledimi ( ) );
            prepare_data.setKayitYolu ( dataArray.get ( position ).getKayitYolu ( ) );
            prepare_data.setWallpaper ( dataArray.get ( position ).getWallpaper ( ) );
            prepare_data.setLabeluser ( dataArray.get ( position ).getLabeluser ( ) );
            prepare_data.setLabeluserid ( dataArray.get ( position ).getLabeluserid ( ) );
            prepare_data.setIsimnickiki ( dataArray.get ( position ).getIsimnickiki ( ) );
            prepare_data.setRepoemid ( dataArray.get ( position ).getRepoemid ( ) );
            prepare_data.setRepoemstate ( dataArray.get ( position ).getRepoemstate ( ) );
            prepare_data.setRepoemsayi ( dataArray.get ( position ).getRepoemsayi ( ) );
            //super like için
            prepare_data.setSuperLikeCount ( dataArray.get ( position ).getSuperLikeCount ( ) );
            prepare_data.setIsSuperLike ( dataArray.get ( position ).getIsSuperLike ( ) );
            prepare_data.setPstar ( dataArray.get ( position ).getPstar ( ) );
            prepare_data.setIsStared ( dataArray.get ( position ).getIsStared ( ) );
            prepare_data.setYarismaid ( dataArray.get ( position ).getYarismaid ( ) );
            prepare_data.setIsyarismasiir ( dataArray.get ( position ).getIsyarismasiir ( ) );
            prepare_data.setHikayeCheck ( dataArray.get ( position ).getHikayeCheck ( ) );
            prepare_data.setHikayeGorulduMu ( dataArray.get ( position ).getHikayeGorulduMu ( ) );

            //feeling için////----
            prepare_data.setFeelState ( dataArray.get ( position ).getFeelState ( ) );
            prepare_data.setSiirsoz ( dataArray.get ( position ).getSiirsoz ( ) );
            prepare_data.setDestekci ( dataArray.get ( position ).getDestekci ( ) );

            dataArray.set ( position , prepare_data );
            adapter.notifyDataSetChanged ( );

        }else if(view.getId () == R.id.imageViewIns) {//instagram indirme
            // Share to a photo app. Write storage permission is needed. Without it, the request is
            // made with code 3 and the tap ends, so the user has to tap again after granting.
            if ( ContextCompat.checkSelfPermission ( Favoriler.this,
                    Manifest.permission.WRITE_EXTERNAL_STORAGE)
                    != PackageManager.PERMISSION_GRANTED ) {
                // izin yok
                ActivityCompat.requestPermissions ( Favoriler.this ,
                        new String[]{Manifest.permission.WRITE_EXTERNAL_STORAGE} ,
                        3 );
            } else {
                // The progress dialog stays until Picasso delivers the bitmap or fails.
                mdPick = new MaterialDialog.Builder(Favoriler.this)
                        .content ( getText( R.string.lutfenbekleyin ).toString() )
                        .widgetColorRes(R.color.colorPrimaryDark)
                        .progress(true, 0).show();

                // The image URL uses the record id both as the folder and as the file name. For
                // example, record id 42 loads telrizaPhotosWallpaper/42/42.jpg.
                Picasso.with(Favoriler.this)
                        .load("https://www.poem-server.example/telriza/telrizaPhotosWallpaper/" + dataArray.get(position).getHangisiir() + "/" + dataArray.get(position).getHangisiir() + ".jpg")
                        .into(shareTarget = new Target() {
                            @Override
                            public void onBitmapLoaded (Bitmap bitmap, Picasso.LoadedFrom from){
                                // The bitmap is saved through MediaStore.Images.Media.insertImage,
                                // and the content address it returns becomes the share stream.
                                mdPick.dismiss ();
                                ByteArrayOutputStream bytes = new ByteArrayOutputStream();
                                bitmap.compress(Bitmap.CompressFormat.JPEG, 100, bytes);
                                String path = MediaStore.Images.Media.insertImage(getContentResolver(), bitmap, "Title", null);
                                Intent share = new Intent(android.content.Intent.ACTION_SEND);
                                share.setType("image/png");
                                share.putExtra(Intent.EXTRA_STREAM, Uri.parse(path));
                                PackageManager pm1 = getPackageManager();
                                // The share goes only to an installed activity whose package name
                                // starts with the checked prefix. Without one, a toast is shown
                                // and nothing starts.
                                boolean isIntentSafe = false;
                                List<ResolveInfo> resInfo = pm1.queryIntentActivities(share, 0);
                                for (ResolveInfo resolveInfo : resInfo) {
                                    String packageName = resolveInfo.activityInfo.packageName;
                                    if (packageName.toLowerCase().startsWith("com.instagram.android")) {
                                        share.setPackage(packageName);
                                        isIntentSafe = true;
                                        break;
                                    }
                                }
                                if (!isIntentSafe) {
                                    displayToast(getString(R.string.twitternoi));
                                    return;
                                }
                                startActivity(share);
                            }

                            @Override
                            public void onBitmapFailed (Drawable errorDrawable){
                                // A failed image load closes the dialog and shows the
                                // no-connection toast.
                                mdPick.dismiss ();
                                displayToast(getText(R.string.noi).toString());
                            }

                            @Override
                            public void onPrepareLoad (Drawable placeHolderDrawable){

                            }
                        });


            }
        }else if(view.getId () == R.id.imageViewFace) {//face indirme

            // Same flow as the previous branch, with a different package prefix and facenotins as
            // the message when that app is missing.
            if ( ContextCompat.checkSelfPermission ( Favoriler.this,
                    Manifest.permission.WRITE_EXTERNAL_STORAGE)
                    != PackageManager.PERMISSION_GRANTED ) {
                // izin yok
                ActivityCompat.requestPermissions ( Favoriler.this ,
                        new String[]{Manifest.permission.WRITE_EXTERNAL_STORAGE} ,
                        3 );
            } else {
                mdPick = new MaterialDialog.Builder(Favoriler.this)
                        .content ( getText( R.string.lutfenbekleyin ).toString() )
                        .widgetColorRes(R.color.colorPrimaryDark)
                        .progress(true, 0).show();

                Picasso.with(Favoriler.this)
                        .load("https://www.poem-server.example/telriza/telrizaPhotosWallpaper/" + dataArray.get(position).getHangisiir() + "/" + dataArray.get(position).getHangisiir() + ".jpg")
                        .into(shareTarget = new Target() {
                            @Override
                            public void onBitmapLoaded (Bitmap bitmap, Picasso.LoadedFrom from){
                                mdPick.dismiss ();
                                ByteArrayOutputStream bytes = new ByteArrayOutputStream();
                                bitmap.compress(Bitmap.CompressFormat.JPEG, 100, bytes);
                                String path = MediaStore.Images.Media.insertImage(getContentResolver(), bitmap, "Title", null);
                                Intent share = new Intent(android.content.Intent.ACTION_SEND);
                                share.setType("image/png");
                                share.putExtra(Intent.EXTRA_STREAM, Uri.parse(path));
                                PackageManager pm = getPackageManager();
                                boolean isIntentSafe = false;
                                List<ResolveInfo> resInfo = pm.queryIntentActivities(share, 0);
                                for (ResolveInfo resolveInfo : resInfo) {
                                    String packageName = resolveInfo.activityInfo.packageName;
                                    if (packageName.toLowerCase().startsWith("com.facebook.katana")) {
                                        share.setPackage(packageName);
                                        isIntentSafe = true;
                                        break;
                                    }
                                }
                                if (!isIntentSafe) {
                                    displayToast(getString(R.string.facenotins));
                                    return;
                                }
                                startActivity(share);

                            }

                            @Override
                            public void onBitmapFailed (Drawable errorDrawable){
                                mdPick.dismiss ();
                                displayToast(getText(R.string.noi).toString());
                            }

                            @Override
                            public void onPrepareLoad (Drawable placeHolderDrawable){

                            }
                        });


            }

        }else if(view.getId () == R.id.imageViewTw) {//twitter indirme

            // Same flow again, with another package prefix and the twitternoi message.
            if ( ContextCompat.checkSelfPermission ( Favoriler.this,
                    Manifest.permission.WRITE_EXTERNAL_STORAGE)
                    != PackageManager.PERMISSION_GRANTED ) {
                // izin yok
                ActivityCompat.requestPermissions ( Favoriler.this ,
                        new String[]{Manifest.permission.WRITE_EXTERNAL_STORAGE} ,
                        3 );
            } else {
                mdPick = new MaterialDialog.Builder(Favoriler.this)
                        .content ( getText( R.string.lutfenbekleyin ).toString() )
                        .widgetColorRes(R.color.colorPrimaryDark)
                        .progress(true, 0).show();

                Picasso.with(Favoriler.this)
                        .load("https://www.poem-server.example/telriza/telrizaPhotosWallpaper/" + dataArray.get(position).getHangisiir() + "/" + dataArray.get(position).getHangisiir() + ".jpg")
                        .into(shareTarget = new Target() {
                            @Override
                            public void onBitmapLoaded (Bitmap bitmap, Picasso.LoadedFrom from){
                                mdPick.dismiss ();
                                ByteArrayOutputStream bytes = new ByteArrayOutputStream();
                                bitmap.compress(Bitmap.CompressFormat.JPEG, 100, bytes);
                                String path = MediaStore.Images.Media.insertImage(getContentResolver(), bitmap, "Title", null);
                                Intent share = new Intent(android.content.Intent.ACTION_SEND);
                                share.setType("image/png");
                                share.putExtra(Intent.EXTRA_STREAM, Uri.parse(path));
                                PackageManager pm = getPackageManager();
                                boolean isIntentSafe = false;
                                List<ResolveInfo> resInfo = pm.queryIntentActivities(share, 0);
                                for (ResolveInfo resolveInfo : resInfo) {
                                    String packageName = resolveInfo.activityInfo.packageName;
                                    if (packageName.toLowerCase().startsWith("com.twitter.android")) {
                                        share.setPackage(packageName);
                                        isIntentSafe = true;
                                        break;
                                    }
                                }
                                if (!isIntentSafe) {
                                    displayToast(getString(R.string.twitternoi));
                                    return;
                                }
                                startActivity(share);

                            }

                            @Override
                            public void onBitmapFailed (Drawable errorDrawable){
                                mdPick.dismiss ();
                                displayToast(getText(R.string.noi).toString());
                            }

                            @Override
                            public void onPrepareLoad (Drawable placeHolderDrawable){

                            }
                        });


            }
        }else if(view.getId () == R.id.imageViewShare) {//diğer indirme

            // Other share: a dialog with a plain text share and three image shares. Permission is
            // checked first with request code 3, as in the image branches.
            if ( ContextCompat.checkSelfPermission ( Favoriler.this,
                    Manifest.permission.WRITE_EXTERNAL_STORAGE)
                    != PackageManager.PERMISSION_GRANTED ) {
                // izin yok
                ActivityCompat.requestPermissions ( Favoriler.this ,
                        new String[]{Manifest.permission.WRITE_EXTERNAL_STORAGE} ,
                        3 );
            } else {
                // with builder
                AlertDialog.Builder alertDialog = new AlertDialog.Builder(this);
                LayoutInflater inflater = ( LayoutInflater ) getSystemService ( Context.LAYOUT_INFLATER_SERVICE );
                View dialogLayout = inflater.inflate ( R.layout.share_new , null);

                TextView yineipinpayla1= dialogLayout.findViewById(R.id.textView29);
                yineipinpayla1.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View arg0) {

                        // Text share: the title, a blank line, the body, a blank line, the
                        // localized sair label with the author's name, then a fixed store line.
                        String shareBodyBaslik = dataArray.get(position).getBaslik();
                        String shareBody = dataArray.get(position).getSiir();
                        String shareisim = dataArray.get(position).getKisiisim();

                        Intent sharingIntent = new Intent();
                        sharingIntent.setAction(Intent.ACTION_SEND);
                        sharingIntent.setType("text/plain");
                        sharingIntent.putExtra(Intent.EXTRA_SUBJECT, "Subject");
                        sharingIntent.putExtra(Intent.EXTRA_TEXT, shareBodyBaslik + "\n\n" + shareBody + "\n\n"+ getText(R.string.sair).toString()+": "+ shareisim + "\nhttps://play.google.com/store/apps/details?id=com.telriza.telriza.telriza&hl=tr");

                        // createChooser lets the user pick any app that accepts plain text.
                        startActivity(Intent.createChooser(sharingIntent, "Share"));

                    }

                });

                ImageView face = dialogLayout.findViewById ( R.id.imageView93 );
                face.setOnClickListener ( new View.OnClickListener() {
                    @Override
                    public void onClick ( View view ) {

                        String shareBodyBaslik = dataArray.get ( position ).getBaslik ( );
                        String shareBody = dataArray.get ( position ).getSiir ( );
                        String shareisim = dataArray.get ( position ).getKisiisim ( );
                        // shareFace draws the title and body onto the share image. The third
                        // argument is the author name.
                        shareFace ( shareBodyBaslik , shareBody , shareisim );}
                } );

                ImageView instagram = dialogLayout.findViewById ( R.id.imageView94 );
                instagram.setOnClickListener ( new View.OnClickListener() {
                    @Override
                    public void onClick ( View view ) {

                        String shareBodyBaslik = dataArray.get ( position ).getBaslik ( );
                        String shareBody = dataArray.get ( position ).getSiir ( );
                        String shareisim = dataArray.get ( position ).getKisiisim ( );
                        // shareinstagram draws the title and body the same way and targets its own
                        // package prefix.
                        shareinstagram ( shareBodyBaslik , shareBody , shareisim );}
                } );

                ImageView tweet = dialogLayout.findViewById ( R.id.imageView95 );
                tweet.setOnClickListener ( new View.OnClickListener() {
                    @Override
                    public void onClick ( View view ) {

                        String shareBodyBaslik = dataArray.get ( position ).getBaslik ( );
                        String shareBody = dataArray.get ( position ).getSiir ( );
                        String shareisim = dataArray.get ( position ).getKisiisim ( );
                        // shareTwitter does the same with the third package prefix.
                        shareTwitter ( shareBodyBaslik , shareBody , shareisim );}
                } );

                alertDialog.setView(dialogLayout);

                // The dialog has no buttons; it closes when it is cancelled.
                alertDialog.create ().show ();

            }

        }else if(view.getId () == R.id.textSes) {//dinleme butonu

            // Listen: acts only when no video row is active.
            if (preventDublicateVideoPlay.equals ("0")){

                // Connectivity is checked before both the stop and the start paths.
                Connected();
                if(isConnected==true){
                    // Up to API 22 there are no runtime permissions, so izinvarmi is stored as "1"
                    // and the listen goes ahead directly.
                    if (Build.VERSION.SDK_INT <= Build.VERSION_CODES.LOLLIPOP_MR1) {
                        SharedPreferences.Editor editor = getSharedPreferences
                                ("izinvarmi",0).edit();
                        editor.putString("izinvarmi","1");
                        editor.commit();

                        // View.findViewById returns the view itself when its id matches, so durdur
                        // is the tapped label.
                        TextView durdur= view.findViewById(R.id.textSes);
                        // Start needs a free listen lock and the label reading dinle. The lock
                        // becomes "1" at once, blocking a second listen anywhere in the list until
                        // a stop path, a completed listen or a failed download frees it.
                        if(MainActivity.ikikeredinleme.equals("0")&&durdur.getText().toString().equals(getText(R.string.dinle).toString())){
                            MainActivity.ikikeredinleme = "1";
                            // yeniSayi is the listen count plus one, for example "12" gives "13".
                            // It is only used when the user has not listened before.
                            yeniSayi = ""+(Integer.parseInt(dataArray.get(position).getDinleme())+1);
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
                            // değişenler
                            prepare_data.setDinliyorMu("yukleniyor");
                            prepare_data.setDinledimi(dataArray.get(position).getDinledimi());
                            prepare_data.setPremium(dataArray.get(position).getPremium());
                            prepare_data.setTakipdurum(dataArray.get(position).getTakipdurum());
                            prepare_data.setFirstLabel(dataArray.get(position).getFirstLabel());
                            prepare_data.setSecondLabel(dataArray.get(position).getSecondLabel());
                            prepare_data.setThirdLabel(dataArray.get(position).getThirdLabel());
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
                            prepare_data.setPstar(dataArray.get(position).getPstar());
                            prepare_data.setIsStared(dataArray.get(position).getIsStared());
                            prepare_data.setYarismaid(dataArray.get(position).getYarismaid());
                            prepare_data.setIsyarismasiir(dataArray.get(position).getIsyarismasiir());
                            prepare_data.setHikayeCheck(dataArray.get(position).getHikayeCheck());
                            prepare_data.setHikayeGorulduMu(dataArray.get(position).getHikayeGorulduMu());

                            //feeling için////----
                            prepare_data.setFeelState(dataArray.get(position).getFeelState());
                            prepare_data.setSiirsoz(dataArray.get(position).getSiirsoz());
                            prepare_data.setDestekci(dataArray.get(position).getDestekci());
                            // dinleme sayısı yalnızca ilk dinlemede artırılır
                            if(dataArray.get(position).getDinledimi().equals("1")){
                                prepare_data.setDinleme(dataArray.get(position).getDinleme());
                            }else{
                                // First listen: the count goes up locally, dinledimi becomes "1",
                                // and dinlemeYolla tells the server.
                                prepare_data.setDinleme(yeniSayi);
                                prepare_data.setDinledimi("1");
                                dinlemeYolla(dataArray.get(position).getHangisiir());
                            }

                            prepare_data.setKayitYolu(dataArray.get(position).getKayitYolu());
                            dataArray.set(position, prepare_data);
                            // Set before Download starts, since onPostExecute addresses this row.
                            tiklananDinlePos = position;
                            // Download fetches kayitYolu in the background. onPostExecute then
                            // either starts playback and marks the row yuklendi, or frees the lock
                            // and shows a toast.
                            new Download(Favoriler.this,dataArray.get(position).getKayitYolu()).execute();
                            adapter.notifyDataSetChanged ( );
                        }else if(durdur.getText().toString().equals(getText(R.string.durdurr).toString())){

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
                            // değişenler
                            prepare_data.setDinliyorMu("durduruldu");
                            prepare_data.setDinleme(dataArray.get(position).getDinleme());
                            prepare_data.setKayitYolu(dataArray.get(position).getKayitYolu());
                            prepare_data.setDinledimi(dataArray.get(position).getDinledimi());
                            prepare_data.setPremium(dataArray.get(position).getPremium());
                            prepare_data.setTakipdurum(dataArray.get(position).getTakipdurum());
                            prepare_data.setFirstLabel(dataArray.get(position).getFirstLabel());
                            prepare_data.setSecondLabel(dataArray.get(position).getSecondLabel());
                            prepare_data.setThirdLabel(dataArray.get(position).getThirdLabel());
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
                            prepare_data.setPstar(dataArray.get(position).getPstar());
                            prepare_data.setIsStared(dataArray.get(position).getIsStared());
                            prepare_data.setYarismaid(dataArray.get(position).getYarismaid());
                            prepare_data.setIsyarismasiir(dataArray.get(position).getIsyarismasiir());
                            prepare_data.setHikayeCheck(dataArray.get(position).getHikayeCheck());
                            prepare_data.setHikayeGorulduMu(dataArray.get(position).getHikayeGorulduMu());

                            //feeling için////----
                            prepare_data.setFeelState(dataArray.get(position).getFeelState());
                            prepare_data.setSiirsoz(dataArray.get(position).getSiirsoz());
                            prepare_data.setDestekci(dataArray.get(position).getDestekci());
                            dataArray.set(position,prepare_data);
                            adapter.notifyDataSetChanged ( );

                            // stopPlaying releases the player before the file is deleted.
                            stopPlaying ( );
                            tiklananDinlePos = position;

                            MainActivity.ikikeredinleme="0";


                            // Deletes the downloaded file, so the next listen downloads it again.
                            File file = new File(mFileName);
                            if(file.exists())
                                file.delete();
                        }



                    } else {
                        // From API 23 on, write permission is checked first. Without it, the
                        // request uses code 3 and the tap ends.
                        if (ContextCompat.checkSelfPermission ( Favoriler.this,
                                Manifest.permission.WRITE_EXTERNAL_STORAGE)
                                != PackageManager.PERMISSION_GRANTED ) {
                            // izin yok
                            ActivityCompat.requestPermissions ( Favoriler.this ,
                                    new String[]{Manifest.permission.WRITE_EXTERNAL_STORAGE} ,
                                    3 );
                        } else {
                            TextView durdur= view.findViewById(R.id.textSes);
                            // From here on, the start and stop paths match the API 22 branch
                            // above.
                            if(MainActivity.ikikeredinleme.equals("0")&&durdur.getText().toString().equals(getText(R.string.dinle).toString())){
                                MainActivity.ikikeredinleme = "1";
                                yeniSayi = ""+(Integer.parseInt(dataArray.get(position).getDinleme())+1);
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
                                // değişenler
                                prepare_data.setDinliyorMu("yukleniyor");
                                prepare_data.setDinledimi(dataArray.get(position).getDinledimi());
                                prepare_data.setPremium(dataArray.get(position).getPremium());
                                prepare_data.setTakipdurum(dataArray.get(position).getTakipdurum());
                                prepare_data.setFirstLabel(dataArray.get(position).getFirstLabel());
                                prepare_data.setSecondLabel(dataArray.get(position).getSecondLabel());
                                prepare_data.setThirdLabel(dataArray.get(position).getThirdLabel());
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
                                prepare_data.setPstar(dataArray.get(position).getPstar());
                                prepare_data.setIsStared(dataArray.get(position).getIsStared());
                                prepare_data.setYarismaid(dataArray.get(position).getYarismaid());
                                prepare_data.setIsyarismasiir(dataArray.get(position).getIsyarismasiir());
                                prepare_data.setHikayeCheck(dataArray.get(position).getHikayeCheck());
                                prepare_data.setHikayeGorulduMu(dataArray.get(position).getHikayeGorulduMu());

                                //feeling için////----
                                prepare_data.setFeelState(dataArray.get(position).getFeelState());
                                prepare_data.setSiirsoz(dataArray.get(position).getSiirsoz());
                                prepare_data.setDestekci(dataArray.get(position).getDestekci());
                                // dinleme sayısı yalnızca ilk dinlemede artırılır
                                if(dataArray.get(position).getDinledimi().equals("1")){
                                    prepare_data.setDinleme(dataArray.get(position).getDinleme());
                                }else{
                                    prepare_data.setDinleme(yeniSayi);
                                    prepare_data.setDinledimi("1");
                                    dinlemeYolla(dataArray.get(position).getHangisiir());
                                }
                                prepare_data.setKayitYolu(dataArray.get(position).getKayitYolu());
                                dataArray.set(position, prepare_data);
                                tiklananDinlePos = position;

                                new Download(Favoriler.this,dataArray.get(position).getKayitYolu()).execute();
                                adapter.notifyDataSetChanged ( );

                            }else if(durdur.getText().toString().equals(getText(R.string.durdurr).toString())){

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
                                // değişenler
                                prepare_data.setDinliyorMu("durduruldu");
                                prepare_data.setDinleme(dataArray.get(position).getDinleme());
                                prepare_data.setKayitYolu(dataArray.get(position).getKayitYolu());
                                prepare_data.setDinledimi(dataArray.get(position).getDinledimi());
                                prepare_data.setPremium(dataArray.get(position).getPremium());
                                prepare_data.setTakipdurum(dataArray.get(position).getTakipdurum());
                                prepare_data.setFirstLabel(dataArray.get(position).getFirstLabel());
                                prepare_data.setSecondLabel(dataArray.get(position).getSecondLabel());
                                prepare_data.setThirdLabel(dataArray.get(position).getThirdLabel());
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
                                prepare_data.setPstar(dataArray.get(position).getPstar());
                                prepare_data.setIsStared(dataArray.get(position).getIsStared());
                                prepare_data.setYarismaid(dataArray.get(position).getYarismaid());
                                prepare_data.setIsyarismasiir(dataArray.get(position).getIsyarismasiir());
                                prepare_data.setHikayeCheck(dataArray.get(position).getHikayeCheck());
                                prepare_data.setHikayeGorulduMu(dataArray.get(position).getHikayeGorulduMu());

                                //feeling için////----
                                prepare_data.setFeelState(dataArray.get(position).getFeelState());
                                prepare_data.setSiirsoz(dataArray.get(position).getSiirsoz());
                                prepare_data.setDestekci(dataArray.get(position).getDestekci());
                                dataArray.set(position,prepare_data);
                                adapter.notifyDataSetChanged ( );

                                stopPlaying ( );
                                tiklananDinlePos = position;

                                MainActivity.ikikeredinleme="0";


                                File file = new File(mFileName);
                                if(file.exists())
                                    file.delete();
                            }


                        }
                    }// end of sdk<23
                }else{
                    // With no network only a toast is shown.
                    displayToast(getText(R.string.noi).toString());}

            }//end of prevent dublicate
        }
        else if(view.getId () == R.id.imageView14){//play tuy

            // Passes the tapped view and the row's tuy value to tuyGoster.
            tuyGoster(view,dataArray.get(position).getTuy());

        }
        else if(view.getId () == R.id.imageView40){//üç nokta menüsü
            // Three-dot menu: the row index is kept for the report, which is sent later.
            posForPaylas = position;
            // Below API 20 a dialog with a report button is shown. From API 20 on, showPopupMenu
            // offers the same report action as a popup.
            if(Build.VERSION.SDK_INT< Build.VERSION_CODES.KITKAT_WATCH ) {
                android.app.AlertDialog.Builder alertDialog = new android.app.AlertDialog.Builder(this);
                LayoutInflater inflater = (LayoutInflater) getSystemService(Context.LAYOUT_INFLATER_SERVICE);
                View dialogLayout = inflater.inflate(R.layout.alert_three_dot, null);

                alertDialog.setNegativeButton(getText(R.string.iptal).toString(), new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                    }
                });

                alertDialog.setPositiveButton(getText(R.string.sikayet).toString(), new DialogInterface.OnClickListener() {
                    public void onClick(DialogInterface dialog, int whichButton) {
                        Connected();
                        if (isConnected == true) {
                            // The record id is read from posForPaylas when the user confirms.
                            sikayetKarsi = dataArray.get(posForPaylas).getHangisiir();

                            // The toast confirms the report before the request is sent, and the
                            // reply is ignored.
                            displayToast(getText(R.string.sikayetkayit).toString());
                            StringRequest sikayetapp = new StringRequest(Request.Method.POST, "https://www.poem-server.example/telriza/sikayetetG.php", new Response.Listener<String>() {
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
                                    params.put("token", usertoken);
                                    return params;
                                }
                            };

                            sikayetapp.setRetryPolicy(new
                                    DefaultRetryPolicy(0,
                                    1,
                                    1.0f));
                            MySingleton.getmInstance(Favoriler.this).addToRequestque(sikayetapp);

                        } else {
                            displayToast(getText(R.string.noi).toString());
                        }
                    }
                });

                alertDialog.setView(dialogLayout);
                final android.app.AlertDialog alertDialogi = alertDialog.create();
                alertDialogi.show();
                // Buttone erişmek için mutlaka bu kod satırı gereklidir
                if (alertDialogi.getWindow() != null) {
                    if (nightMode.equals ("1")) {
                        TypedValue color = new TypedValue();
                        getTheme().resolveAttribute(R.attr.alertbackground, color, true);
                        colorFromTheme = color.data;
                        alertDialogi.getWindow().setBackgroundDrawable(new ColorDrawable(colorFromTheme));
                        Button pbutton = alertDialogi.getButton(DialogInterface.BUTTON_POSITIVE);
                        Button nbutton = alertDialogi.getButton(DialogInterface.BUTTON_NEGATIVE);
                        Button mbutton = alertDialogi.getButton(DialogInterface.BUTTON_NEUTRAL);

                            pbutton.setTextColor(Color.WHITE);
                            nbutton.setTextColor(Color.WHITE);
                            mbutton.setTextColor(Color.WHITE);
                            if(Build.VERSION.SDK_INT < Build.VERSION_CODES.KITKAT_WATCH ) {
                                pbutton.setTextColor(Color.BLACK);
                                nbutton.setTextColor(Color.BLACK);
                                mbutton.setTextColor(Color.BLACK);
                            }else{
                                pbutton.setTextColor(Color.WHITE);
                                nbutton.setTextColor(Color.WHITE);
                                mbutton.setTextColor(Color.WHITE);
                            }
                    }
                }
            }else{
                showPopupMenu (view);
            }

        } else if(view.getId () == R.id.imageView12){//beğeni

            // Like icon: the same endpoint choice and count rules as the long press, without the
            // animation and without the filler-row check.
            sendBegeniHangiKayit = dataArray.get (position).getHangisiir ();
            posForBegeni = position;
            karsitarafidfortoplambegeniartir = dataArray.get (position).getkisifoto ();
            // The direction follows the row's current begendimMi. The request goes out first, then
            // the row is rebuilt.
            if(dataArray.get (position).getBegendimMi ().equals ("0")){
                if(dataArray.get(position).getSiirsoz ().equals ("1")){
                    sendBegeniSoz ( );
                }else if(dataArray.get(position).getRepoemstate ().equals ("2")){
                    sendBegeniRepoem (dataArray.get(position).getRepoemid ());
                }else{
                    sendBegeni();}

                prepare_data = new KayitlarDataY();
                prepare_data.setSiiryolu(dataArray.get(position).getSiirYolu());
                prepare_data.setTip(dataArray.get(position).getTip());
                prepare_data.setBaslik(dataArray.get(position).getBaslik());
                prepare_data.setKisiisim(dataArray.get(position).getKisiisim());
                prepare_data.setSiir(dataArray.get(position).getSiir());
                // For example, kalp "7" becomes "8".
                yeniSayi = ""+(Integer.parseInt(dataArray.get(position).getKalp())+1);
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
                // posForBegeni equals position here, so reading either gives the same row.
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
                prepare_data.setTakipdurum(dataArray.get(posForBegeni).getTakipdurum());
                prepare_data.setFirstLabel(dataArray.get(posForBegeni).getFirstLabel());
                prepare_data.setSecondLabel(dataArray.get(posForBegeni).getSecondLabel());
                prepare_data.setThirdLabel(dataArray.get(posForBegeni).getThirdLabel());
                prepare_data.setVideoCheck(dataArray.get(posForBegeni).getVideoCheck());
                prepare_data.setVideoizleniyorMu(dataArray.get(posForBegeni).getVideoizleniyorMu());
                prepare_data.setWallpaper(dataArray.get(posForBegeni).getWallpaper());
                prepare_data.setLabeluser(dataArray.get(posForBegeni).getLabeluser());
                prepare_data.setLabeluserid(dataArray.get(posForBegeni).getLabeluserid());
                prepare_data.setIsimnickiki(dataArray.get(posForBegeni).getIsimnickiki());
                prepare_data.setRepoemid(dataArray.get(posForBegeni).getRepoemid());
                prepare_data.setRepoemstate(dataArray.get(posForBegeni).getRepoemstate());
                prepare_data.setRepoemsayi(dataArray.get(posForBegeni).getRepoemsayi());
                prepare_data.setSuperLikeCount(dataArray.get(posForBegeni).getSuperLikeCount());
                prepare_data.setIsSuperLike(dataArray.get(posForBegeni).getIsSuperLike());
                prepare_data.setPstar(dataArray.get(posForBegeni).getPstar());
                prepare_data.setIsStared(dataArray.get(posForBegeni).getIsStared());
                prepare_data.setYarismaid(dataArray.get(posForBegeni).getYarismaid());
                prepare_data.setIsyarismasiir(dataArray.get(posForBegeni).getIsyarismasiir());
                prepare_data.setHikayeCheck(dataArray.get(posForBegeni).getHikayeCheck());
                prepare_data.setHikayeGorulduMu(dataArray.get(posForBegeni).getHikayeGorulduMu());

                //feeling için////----
                prepare_data.setFeelState(dataArray.get(posForBegeni).getFeelState());
                prepare_data.setSiirsoz(dataArray.get(posForBegeni).getSiirsoz());
                prepare_data.setDestekci(dataArray.get(posForBegeni).getDestekci());
                dataArray.set(position,prepare_data);
                adapter.notifyDataSetChanged ( );

            }else{

                if(dataArray.get(position).getSiirsoz ().equals ("1")){
                    sendBegeniSoz ( );
                }else if(dataArray.get(position).getRepoemstate ().equals ("2")){
                    sendBegeniRepoem (dataArray.get(position).getRepoemid ());
                }else{
                    sendBegeni();}

                prepare_data = new KayitlarDataY();
                prepare_data.setSiiryolu(dataArray.get(position).getSiirYolu());
                prepare_data.setTip(dataArray.get(position).getTip());
                prepare_data.setBaslik(dataArray.get(position).getBaslik());
                prepare_data.setKisiisim(dataArray.get(position).getKisiisim());
                prepare_data.setSiir(dataArray.get(position).getSiir());
                int kalp = Integer.parseInt(dataArray.get(position).getKalp());
                // Unlike does not take the count below zero: "0" stays "0", and "5" becomes "4".
                if(kalp==0){
                    yeniSayi = ""+kalp;
                }else{
                    yeniSayi = ""+(kalp-1);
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
                prepare_data.setTakipdurum(dataArray.get(posForBegeni).getTakipdurum());
                prepare_data.setFirstLabel(dataArray.get(posForBegeni).getFirstLabel());
                prepare_data.setSecondLabel(dataArray.get(posForBegeni).getSecondLabel());
                prepare_data.setThirdLabel(dataArray.get(posForBegeni).getThirdLabel());
                prepare_data.setVideoCheck(dataArray.get(posForBegeni).getVideoCheck());
                prepare_data.setVideoizleniyorMu(dataArray.get(posForBegeni).getVideoizleniyorMu());
                prepare_data.setWallpaper(dataArray.get(posForBegeni).getWallpaper());
                prepare_data.setLabeluser(dataArray.get(posForBegeni).getLabeluser());
                prepare_data.setLabeluserid(dataArray.get(posForBegeni).getLabeluserid());
                prepare_data.setIsimnickiki(dataArray.get(posForBegeni).getIsimnickiki());
                prepare_data.setRepoemid(dataArray.get(posForBegeni).getRepoemid());
                prepare_data.setRepoemstate(dataArray.get(posForBegeni).getRepoemstate());
                prepare_data.setRepoemsayi(dataArray.get(posForBegeni).getRepoemsayi());
                prepare_data.setSuperLikeCount(dataArray.get(posForBegeni).getSuperLikeCount());
                prepare_data.setIsSuperLike(dataArray.get(posForBegeni).getIsSuperLike());
                prepare_data.setPstar(dataArray.get(posForBegeni).getPstar());
                prepare_data.setIsStared(dataArray.get(posForBegeni).getIsStared());
                prepare_data.setYarismaid(dataArray.get(posForBegeni).getYarismaid());
                prepare_data.setIsyarismasiir(dataArray.get(posForBegeni).getIsyarismasiir());
                prepare_data.setHikayeCheck(dataArray.get(posForBegeni).getHikayeCheck());
                prepare_data.setHikayeGorulduMu(dataArray.get(posForBegeni).getHikayeGorulduMu());

                //feeling için////----
                prepare_data.setFeelState(dataArray.get(posForBegeni).getFeelState());
                prepare_data.setSiirsoz(dataArray.get(posForBegeni).getSiirsoz());
                prepare_data.setDestekci(dataArray.get(posForBegeni).getDestekci());
                dataArray.set(position,prepare_data);
                adapter.notifyDataSetChanged ( );
            }


        }else if(view.getId () == R.id.imageView69){

            // Favourite toggle. Both directions send the same request, sendFavori or
            // sendFavoriSoz, and it carries no add or remove flag. After removal, the row stays in
            // this list with favori "0" until the next reload.
            sendBegeniHangiKayit = dataArray.get (position).getHangisiir ();
            posForBegeni = position;
            karsitarafidfortoplambegeniartir = dataArray.get (position).getkisifoto ();
            // favori "0" becomes "1" locally; no other field changes.
            if(dataArray.get(position).getFavori ().equals ("0")){
                if(dataArray.get(position).getSiirsoz ().equals ("1")){
                    sendFavoriSoz ( );
                }else{
                    sendFavori();}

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
                prepare_data.setFavori("1");
                prepare_data.setHediyeaktifmi(dataArray.get(posForBegeni).getHediyeaktifmi());
                prepare_data.setHediyeid(dataArray.get(posForBegeni).getHediyeid());
                prepare_data.setDinliyorMu(dataArray.get(posForBegeni).getDinliyorMu());
                prepare_data.setDinleme(dataArray.get(posForBegeni).getDinleme());
                prepare_data.setKayitYolu(dataArray.get(posForBegeni).getKayitYolu());
                prepare_data.setDinledimi(dataArray.get(posForBegeni).getDinledimi());
                prepare_data.setPremium(dataArray.get(posForBegeni).getPremium());
                prepare_data.setTakipdurum(dataArray.get(posForBegeni).getTakipdurum());
                prepare_data.setFirstLabel(dataArray.get(posForBegeni).getFirstLabel());
                prepare_data.setSecondLabel(dataArray.get(posForBegeni).getSecondLabel());
                prepare_data.setThirdLabel(dataArray.get(posForBegeni).getThirdLabel());
                prepare_data.setVideoCheck(dataArray.get(posForBegeni).getVideoCheck());
                prepare_data.setVideoizleniyorMu(dataArray.get(posForBegeni).getVideoizleniyorMu());
                prepare_data.setWallpaper(dataArray.get(posForBegeni).getWallpaper());
                prepare_data.setLabeluser(dataArray.get(posForBegeni).getLabeluser());
                prepare_data.setLabeluserid(dataArray.get(posForBegeni).getLabeluserid());
                prepare_data.setIsimnickiki(dataArray.get(posForBegeni).getIsimnickiki());
                prepare_data.setRepoemid(dataArray.get(posForBegeni).getRepoemid());
                prepare_data.setRepoemstate(dataArray.get(posForBegeni).getRepoemstate());
                prepare_data.setRepoemsayi(dataArray.get(posForBegeni).getRepoemsayi());
                prepare_data.setSuperLikeCount(dataArray.get(posForBegeni).getSuperLikeCount());
                prepare_data.setIsSuperLike(dataArray.get(posForBegeni).getIsSuperLike());
                prepare_data.setPstar(dataArray.get(posForBegeni).getPstar());
                prepare_data.setIsStared(dataArray.get(posForBegeni).getIsStared());
                prepare_data.setYarismaid(dataArray.get(posForBegeni).getYarismaid());
                prepare_data.setIsyarismasiir(dataArray.get(posForBegeni).getIsyarismasiir());
                prepare_data.setHikayeCheck(dataArray.get(posForBegeni).getHikayeCheck());
                prepare_data.setHikayeGorulduMu(dataArray.get(posForBegeni).getHikayeGorulduMu());

                //feeling için////----
                prepare_data.setFeelState(dataArray.get(posForBegeni).getFeelState());
                prepare_data.setSiirsoz(dataArray.get(posForBegeni).getSiirsoz());
                prepare_data.setDestekci(dataArray.get(posForBegeni).getDestekci());
                dataArray.set(position,prepare_data);
                adapter.notifyDataSetChanged ( );
            }else{
                if(dataArray.get(position).getSiirsoz ().equals ("1")){
                    sendFavoriSoz ( );
                }else{
                    sendFavori();}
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
                // favori becomes "0"; no other field changes.
                prepare_data.setFavori("0");
                prepare_data.setHediyeaktifmi(dataArray.get(posForBegeni).getHediyeaktifmi());
                prepare_data.setHediyeid(dataArray.get(posForBegeni).getHediyeid());
                prepare_data.setDinliyorMu(dataArray.get(posForBegeni).getDinliyorMu());
                prepare_data.setDinleme(dataArray.get(posForBegeni).getDinleme());
                prepare_data.setKayitYolu(dataArray.get(posForBegeni).getKayitYolu());
                prepare_data.setDinledimi(dataArray.get(posForBegeni).getDinledimi());
                prepare_data.setPremium(dataArray.get(posForBegeni).getPremium());
                prepare_data.setTakipdurum(dataArray.get(posForBegeni).getTakipdurum());
                prepare_data.setFirstLabel(dataArray.get(posForBegeni).getFirstLabel());
                prepare_data.setSecondLabel(dataArray.get(posForBegeni).getSecondLabel());
                prepare_data.setThirdLabel(dataArray.get(posForBegeni).getThirdLabel());
                prepare_data.setVideoCheck(dataArray.get(posForBegeni).getVideoCheck());
                prepare_data.setVideoizleniyorMu(dataArray.get(posForBegeni).getVideoizleniyorMu());
                prepare_data.setWallpaper(dataArray.get(posForBegeni).getWallpaper());
                prepare_data.setLabeluser(dataArray.get(posForBegeni).getLabeluser());
                prepare_data.setLabeluserid(dataArray.get(posForBegeni).getLabeluserid());
                prepare_data.setIsimnickiki(dataArray.get(posForBegeni).getIsimnickiki());
                prepare_data.setRepoemid(dataArray.get(posForBegeni).getRepoemid());
                prepare_data.setRepoemstate(dataArray.get(posForBegeni).getRepoemstate());
                prepare_data.setRepoemsayi(dataArray.get(posForBegeni).getRepoemsayi());
                prepare_data.setSuperLikeCount(dataArray.get(posForBegeni).getSuperLikeCount());
                prepare_data.setIsSuperLike(dataArray.get(posForBegeni).getIsSuperLike());
                prepare_data.setPstar(dataArray.get(posForBegeni).getPstar());
                prepare_data.setIsStared(dataArray.get(posForBegeni).getIsStared());
                prepare_data.setYarismaid(dataArray.get(posForBegeni).getYarismaid());
                prepare_data.setIsyarismasiir(dataArray.get(posForBegeni).getIsyarismasiir());
                prepare_data.setHikayeCheck(dataArray.get(posForBegeni).getHikayeCheck());
                prepare_data.setHikayeGorulduMu(dataArray.get(posForBegeni).getHikayeGorulduMu());

                //feeling için////----
                prepare_data.setFeelState(dataArray.get(posForBegeni).getFeelState());
                prepare_data.setSiirsoz(dataArray.get(posForBegeni).getSiirsoz());
                prepare_data.setDestekci(dataArray.get(posForBegeni).getDestekci());
                dataArray.set(position,prepare_data);
                adapter.notifyDataSetChanged ( );
            }


        }else if(view.getId () == R.id.textOynat){
            // id 0 opens the Siiroku reader with the row's title, body, image flag, record id,
            // font, colour and position, and finishes this screen. Any other id toggles the like.
            if(id == 0){
                Intent intent2 = new Intent(Favoriler.this, Siiroku.class);
                intent2.putExtra("baslik", dataArray.get(position).getBaslik());
                intent2.putExtra("scroll", "" + position);
                intent2.putExtra("fotovarmiyokmu", dataArray.get(position).getSiirYolu());
                intent2.putExtra("siir", dataArray.get(position).getSiir());
                intent2.putExtra("nereden", "favoriler");
                intent2.putExtra("foto", dataArray.get(position).getHangisiir());
                intent2.putExtra("font", dataArray.get(position).getFont());
                intent2.putExtra("renk", dataArray.get(position).getRenk());
                startActivity(intent2);
                finish();
            }else{

                // Same request and count rules as the like icon. The endpoint depends only on
                // siirsoz and repoemstate, so sending before checking begendimMi sends the same
                // request either way.
                sendBegeniHangiKayit = dataArray.get (position).getHangisiir ();
                posForBegeni = position;
                karsitarafidfortoplambegeniartir = dataArray.get (position).getkisifoto ();
                if(dataArray.get(position).getSiirsoz ().equals ("1")){
                    sendBegeniSoz ( );
                }else if(dataArray.get(position).getRepoemstate ().equals ("2")){
                    sendBegeniRepoem (dataArray.get(position).getRepoemid ());
                }else{
                    sendBegeni();}

                if(dataArray.get(position).getBegendimMi().equals("0")){

                    prepare_data = new KayitlarDataY();
                    prepare_data.setSiiryolu(dataArray.get(posForBegeni).getSiirYolu());
                    prepare_data.setTip(dataArray.get(posForBegeni).getTip());
                    prepare_data.setBaslik(dataArray.get(posForBegeni).getBaslik());
                    prepare_data.setKisiisim(dataArray.get(posForBegeni).getKisiisim());
                    prepare_data.setSiir(dataArray.get(posForBegeni).getSiir());
                    yeniSayi = ""+(Integer.parseInt(dataArray.get(posForBegeni).getKalp())+1);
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
                    prepare_data.setTakipdurum(dataArray.get(posForBegeni).getTakipdurum());
                    prepare_data.setFirstLabel(dataArray.get(posForBegeni).getFirstLabel());
                    prepare_data.setSecondLabel(dataArray.get(posForBegeni).getSecondLabel());
                    prepare_data.setThirdLabel(dataArray.get(posForBegeni).getThirdLabel());
                    prepare_data.setVideoCheck(dataArray.get(posForBegeni).getVideoCheck());
                    prepare_data.setVideoizleniyorMu(dataArray.get(posForBegeni).getVideoizleniyorMu());
                    prepare_data.setWallpaper(dataArray.get(posForBegeni).getWallpaper());
                    prepare_data.setLabeluser(dataArray.get(posForBegeni).getLabeluser());
                    prepare_data.setLabeluserid(dataArray.get(posForBegeni).getLabeluserid());
                    prepare_data.setIsimnickiki(dataArray.get(posForBegeni).getIsimnickiki());
                    prepare_data.setRepoemid(dataArray.get(posForBegeni).getRepoemid());
                    prepare_data.setRepoemstate(dataArray.get(posForBegeni).getRepoemstate());
                    prepare_data.setRepoemsayi(dataArray.get(posForBegeni).getRepoemsayi());
                    prepare_data.setSuperLikeCount(dataArray.get(posForBegeni).getSuperLikeCount());
                    prepare_data.setIsSuperLike(dataArray.get(posForBegeni).getIsSuperLike());
                    prepare_data.setPstar(dataArray.get(posForBegeni).getPstar());
                    prepare_data.setIsStared(dataArray.get(posForBegeni).getIsStared());
                    prepare_data.setYarismaid(dataArray.get(posForBegeni).getYarismaid());
                    prepare_data.setIsyarismasiir(dataArray.get(posForBegeni).getIsyarismasiir());
                    prepare_data.setHikayeCheck(dataArray.get(posForBegeni).getHikayeCheck());
                    prepare_data.setHikayeGorulduMu(dataArray.get(posForBegeni).getHikayeGorulduMu());

                    //feeling için////----
                    prepare_data.setFeelState(dataArray.get(posForBegeni).getFeelState());
                    prepare_data.setSiirsoz(dataArray.get(posForBegeni).getSiirsoz());
                    prepare_data.setDestekci(dataArray.get(posForBegeni).getDestekci());
                    dataArray.set(position,prepare_data);
                    adapter.notifyDataSetChanged ( );

                    // Sadece ikon animasyonu için
                    animFadein = AnimationUtils.loadAnimation (this, R.anim.kalpgibi);
                    kalp.setAnimation(animFadein);
                    kalp.startAnimation(animFadein);

                }else{

                    prepare_data = new KayitlarDataY();
                    prepare_data.setSiiryolu(dataArray.get(posForBegeni).getSiirYolu());
                    prepare_data.setTip(dataArray.get(posForBegeni).getTip());
                    prepare_data.setBaslik(dataArray.get(posForBegeni).getBaslik());
                    prepare_data.setKisiisim(dataArray.get(posForBegeni).getKisiisim());
                    prepare_data.setSiir(dataArray.get(posForBegeni).getSiir());
                    int kalpSayisi = Integer.parseInt(dataArray.get(posForBegeni).getKalp());
                    if(kalpSayisi==0){
                        yeniSayi = ""+kalpSayisi;
                    }else{
                        yeniSayi = ""+(kalpSayisi-1);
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
                    prepare_data.setTakipdurum(dataArray.get(posForBegeni).getTakipdurum());
                    prepare_data.setFirstLabel(dataArray.get(posForBegeni).getFirstLabel());
                    prepare_data.setSecondLabel(dataArray.get(posForBegeni).getSecondLabel());
                    prepare_data.setThirdLabel(dataArray.get(posForBegeni).getThirdLabel());
                    prepare_data.setVideoCheck(dataArray.get(posForBegeni).getVideoCheck());
                    prepare_data.setVideoizleniyorMu(dataArray.get(posForBegeni).getVideoizleniyorMu());
                    prepare_data.setWallpaper(dataArray.get(posForBegeni).getWallpaper());
                    prepare_data.setLabeluser(dataArray.get(posForBegeni).getLabeluser());
                    prepare_data.setLabeluserid(dataArray.get(posForBegeni).getLabeluserid());
                    prepare_data.setIsimnickiki(dataArray.get(posForBegeni).getIsimnickiki());
                    prepare_data.setRepoemid(dataArray.get(posForBegeni).getRepoemid());
                    prepare_data.setRepoemstate(dataArray.get(posForBegeni).getRepoemstate());
                    prepare_data.setRepoemsayi(dataArray.get(posForBegeni).getRepoemsayi());
                    prepare_data.setSuperLikeCount(dataArray.get(posForBegeni).getSuperLikeCount());
                    prepare_data.setIsSuperLike(dataArray.get(posForBegeni).getIsSuperLike());
                    prepare_data.setPstar(dataArray.get(posForBegeni).getPstar());
                    prepare_data.setIsStared(dataArray.get(posForBegeni).getIsStared());
                    prepare_data.setYarismaid(dataArray.get(posForBegeni).getYarismaid());
                    prepare_data.setIsyarismasiir(dataArray.get(posForBegeni).getIsyarismasiir());
                    prepare_data.setHikayeCheck(dataArray.get(posForBegeni).getHikayeCheck());
                    prepare_data.setHikayeGorulduMu(dataArray.get(posForBegeni).getHikayeGorulduMu());

                    //feeling için////----
                    prepare_data.setFeelState(dataArray.get(posForBegeni).getFeelState());
                    prepare_data.setSiirsoz(dataArray.get(posForBegeni).getSiirsoz());
                    prepare_data.setDestekci(dataArray.get(posForBegeni).getDestekci());
                    dataArray.set(position,prepare_data);
                    adapter.notifyDataSetChanged ( );

                    // Sadece ikon animasyonu için
                    animFadein = AnimationUtils.loadAnimation (this, R.anim.top_bottom);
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

        }else if(view.getId () == R.id.textView13){
            // textView13 always opens Siiroku. There is no id check here, unlike
            // textOynat.
            Intent intent2 = new Intent(Favoriler.this, Siiroku.class);
            // Same extras as the textOynat reader path, in a different order.
            intent2.putExtra("baslik",dataArray.get(position).getBaslik());
            intent2.putExtra("fotovarmiyokmu",dataArray.get(position).getSiirYolu());
            intent2.putExtra("siir",dataArray.get(position).getSiir());
            intent2.putExtra("scroll","" + position);
            intent2.putExtra("nereden", "favoriler");
            intent2.putExtra("foto", dataArray.get(position).getHangisiir());
            intent2.putExtra("font",dataArray.get(position).getFont());
            intent2.putExtra("renk",dataArray.get(position).getRenk());

            startActivity(intent2);
            finish();
        }
        else if(view.getId () == R.id.imageView){

            // Passes the tapped view, the owner id (kisifoto) and the display name to
            // profilFotoGoster.
            profilFotoGoster(view,dataArray.get(position).getkisifoto (),dataArray.get(position).getKisiisim ());

        }
        else if(view.getId () == R.id.imageView4){

            // Same id flag as textOynat. 0 opens FotoBuyult with the record id as
            // foto. Any other value toggles begeni on this row.
            if(id == 0){
                // FotoBuyult gets the record id under foto, the row position and the origin, and
                // then this screen finishes.
                Intent intent2 = new Intent(Favoriler.this, FotoBuyult.class);
                intent2.putExtra("foto", dataArray.get(position).getHangisiir());
                intent2.putExtra("scroll","" + position);
                intent2.putExtra("nereden", "favoriler");
                startActivity(intent2);
                finish();
            }else{

                sendBegeniHangiKayit = dataArray.get (position).getHangisiir ();
                posForBegeni = position;
                karsitarafidfortoplambegeniartir = dataArray.get (position).getkisifoto ();
                if(dataArray.get(position).getSiirsoz ().equals ("1")){
                    sendBegeniSoz ( );
                }else if(dataArray.get(position).getRepoemstate ().equals ("2")){
                    sendBegeniRepoem (dataArray.get(position).getRepoemid ());
                }else{
                    sendBegeni();}

                if(dataArray.get(position).getBegendimMi().equals("0")){
                    prepare_data = new KayitlarDataY();
                    prepare_data.setSiiryolu(dataArray.get(posForBegeni).getSiirYolu());
                    prepare_data.setTip(dataArray.get(posForBegeni).getTip());
                    prepare_data.setBaslik(dataArray.get(posForBegeni).getBaslik());
                    prepare_data.setKisiisim(dataArray.get(posForBegeni).getKisiisim());
                    prepare_data.setSiir(dataArray.get(posForBegeni).getSiir());
                    yeniSayi = ""+(Integer.parseInt(dataArray.get(posForBegeni).getKalp())+1);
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
                    prepare_data.setTakipdurum(dataArray.get(posForBegeni).getTakipdurum());
                    prepare_data.setFirstLabel(dataArray.get(posForBegeni).getFirstLabel());
                    prepare_data.setSecondLabel(dataArray.get(posForBegeni).getSecondLabel());
                    prepare_data.setThirdLabel(dataArray.get(posForBegeni).getThirdLabel());
                    prepare_data.setVideoCheck(dataArray.get(posForBegeni).getVideoCheck());
                    prepare_data.setVideoizleniyorMu(dataArray.get(posForBegeni).getVideoizleniyorMu());
                    prepare_data.setWallpaper(dataArray.get(posForBegeni).getWallpaper());
                    prepare_data.setLabeluser(dataArray.get(posForBegeni).getLabeluser());
                    prepare_data.setLabeluserid(dataArray.get(posForBegeni).getLabeluserid());
                    prepare_data.setIsimnickiki(dataArray.get(posForBegeni).getIsimnickiki());
                    prepare_data.setRepoemid(dataArray.get(posForBegeni).getRepoemid());
                    prepare_data.setRepoemstate(dataArray.get(posForBegeni).getRepoemstate());
                    prepare_data.setRepoemsayi(dataArray.get(posForBegeni).getRepoemsayi());
                    prepare_data.setSuperLikeCount(dataArray.get(posForBegeni).getSuperLikeCount());
                    prepare_data.setIsSuperLike(dataArray.get(posForBegeni).getIsSuperLike());
                    prepare_data.setPstar(dataArray.get(posForBegeni).getPstar());
                    prepare_data.setIsStared(dataArray.get(posForBegeni).getIsStared());
                    prepare_data.setYarismaid(dataArray.get(posForBegeni).getYarismaid());
                    prepare_data.setIsyarismasiir(dataArray.get(posForBegeni).getIsyarismasiir());
                    prepare_data.setHikayeCheck(dataArray.get(posForBegeni).getHikayeCheck());
                    prepare_data.setHikayeGorulduMu(dataArray.get(posForBegeni).getHikayeGorulduMu());

                    //feeling için////----
                    prepare_data.setFeelState(dataArray.get(posForBegeni).getFeelState());
                    prepare_data.setSiirsoz(dataArray.get(posForBegeni).getSiirsoz());
                    prepare_data.setDestekci(dataArray.get(posForBegeni).getDestekci());
                    // Same update as the textOynat branch, followed by the same
                    // kalpgibi animation.
                    dataArray.set(position, prepare_data);
                    adapter.notifyDataSetChanged ( );

                    // Sadece ikon animasyonu için
                    animFadein = AnimationUtils.loadAnimation(this, R.anim.kalpgibi);
                    kalp.setAnimation(animFadein);
                    kalp.startAnimation(animFadein);

                }else{
                    prepare_data = new KayitlarDataY();
                    prepare_data.setSiiryolu(dataArray.get(posForBegeni).getSiirYolu());
                    prepare_data.setTip(dataArray.get(posForBegeni).getTip());
                    prepare_data.setBaslik(dataArray.get(posForBegeni).getBaslik());
                    prepare_data.setKisiisim(dataArray.get(posForBegeni).getKisiisim());
                    prepare_data.setSiir(dataArray.get(posForBegeni).getSiir());
                    int kalpSayisi = Integer.parseInt(dataArray.get(posForBegeni).getKalp());
                    if(kalpSayisi==0){
                        yeniSayi = ""+kalpSayisi;
                    }else{
                        yeniSayi = ""+(kalpSayisi-1);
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
                    prepare_data.setTakipdurum(dataArray.get(posForBegeni).getTakipdurum());
                    prepare_data.setFirstLabel(dataArray.get(posForBegeni).getFirstLabel());
                    prepare_data.setSecondLabel(dataArray.get(posForBegeni).getSecondLabel());
                    prepare_data.setThirdLabel(dataArray.get(posForBegeni).getThirdLabel());
                    prepare_data.setVideoCheck(dataArray.get(posForBegeni).getVideoCheck());
                    prepare_data.setVideoizleniyorMu(dataArray.get(posForBegeni).getVideoizleniyorMu());
                    prepare_data.setWallpaper(dataArray.get(posForBegeni).getWallpaper());
                    prepare_data.setLabeluser(dataArray.get(posForBegeni).getLabeluser());
                    prepare_data.setLabeluserid(dataArray.get(posForBegeni).getLabeluserid());
                    prepare_data.setIsimnickiki(dataArray.get(posForBegeni).getIsimnickiki());
                    prepare_data.setRepoemid(dataArray.get(posForBegeni).getRepoemid());
                    prepare_data.setRepoemstate(dataArray.get(posForBegeni).getRepoemstate());
                    prepare_data.setRepoemsayi(dataArray.get(posForBegeni).getRepoemsayi());
                    prepare_data.setSuperLikeCount(dataArray.get(posForBegeni).getSuperLikeCount());
                    prepare_data.setIsSuperLike(dataArray.get(posForBegeni).getIsSuperLike());
                    prepare_data.setPstar(dataArray.get(posForBegeni).getPstar());
                    prepare_data.setIsStared(dataArray.get(posForBegeni).getIsStared());
                    prepare_data.setYarismaid(dataArray.get(posForBegeni).getYarismaid());
                    prepare_data.setIsyarismasiir(dataArray.get(posForBegeni).getIsyarismasiir());
                    prepare_data.setHikayeCheck(dataArray.get(posForBegeni).getHikayeCheck());
                    prepare_data.setHikayeGorulduMu(dataArray.get(posForBegeni).getHikayeGorulduMu());

                    //feeling için////----
                    prepare_data.setFeelState(dataArray.get(posForBegeni).getFeelState());
                    prepare_data.setSiirsoz(dataArray.get(posForBegeni).getSiirsoz());
                    prepare_data.setDestekci(dataArray.get(posForBegeni).getDestekci());
                    dataArray.set(position, prepare_data);
                    adapter.notifyDataSetChanged ( );

                    // Sadece ikon animasyonu için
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

        }else if(view.getId () == R.id.textView12){
            // Like count: the likers list opens only when kalp is not "0", and begenenlerAl fills
            // it.
            if(!dataArray.get (position).getKalp ().equals ("0")){
                AlertDialog.Builder builder = new AlertDialog.Builder(this);
                LayoutInflater inflater = ( LayoutInflater ) getSystemService ( Context.LAYOUT_INFLATER_SERVICE );
                View dialogLayout = inflater.inflate ( R.layout.alert_begeni , null);
                lvForBegeni = dialogLayout.findViewById ( R.id.lvforbegeni );
                send_kayitid_for_begenenler_al = dataArray.get (position).getHangisiir ();
                prog = dialogLayout.findViewById ( R.id.progressBar2 );
                prog.setVisibility (View.VISIBLE);
                // Queued before the dialog shows. Unlike the other two lists, items in this one
                // open a profile on tap.
                begenenlerAl ( );
                builder.setPositiveButton ( getText(R.string.tmm).toString(), new DialogInterface.OnClickListener () {
                    @Override
                    public void onClick ( final DialogInterface dialogInterface , final int i ) {
                    }
                } );
                builder.setView ( dialogLayout );
                final AlertDialog alertDialog = builder.create ( );
                alertDialog.show ( );
                // Buttone erişmek için mutlaka bu kod satırı gereklidir
                if ( alertDialog.getWindow ( ) != null ) {
                    if(nightMode.equals ("1")){
                        TypedValue color = new TypedValue();
                        getTheme().resolveAttribute (R.attr.alertbackground, color, true);
                        colorFromTheme = color.data;
                        alertDialog.getWindow ( ).setBackgroundDrawable ( new ColorDrawable ( colorFromTheme ) );
                        Button pbutton = alertDialog.getButton(AlertDialog.BUTTON_POSITIVE);
                        pbutton.setTextColor(Color.WHITE);
                    }
                }
            }

        }
    }


    /**
     * Posts the current user, record id and token, then fills the list from the "telrizaBegenenler"
     * array in the JSON reply.
     */
    private void begenenlerAl() {

        // No retry policy is set. The error listener is empty, so on failure the dialog keeps its
        // spinner.
        final StringRequest stringRequest = new StringRequest(Request.Method.POST,
                "https://www.app-server.example/telriza/BegenenlerAlG.php",
                new com.android.volley.Response.Listener<String>() {
                    @Override
                    public void onResponse(String response) {
                        gelenlerJsonForBegenenler = response;
                        // A null reply is skipped without any message.
                        if(gelenlerJsonForBegenenler != null){
                            JSONObject jsonObject_begenenler;
                            try {
                                jsonObject_begenenler = new JSONObject(gelenlerJsonForBegenenler);
                                gelenkayitlarForBegenenler = jsonObject_begenenler.getJSONArray("telrizaBegenenler");

                                // A new list per reply. The click listener below reads this list,
                                // so its positions match what is shown.
                                dataArrayForBegeniler = new ArrayList<BegenilerData>();

                                for (int i = 0; i < gelenkayitlarForBegenenler.length(); i++) {
                                    JSONObject ob = gelenkayitlarForBegenenler.getJSONObject(i);
                                    gelen_begenen_kisi_id = ob.getString("kisi_id_begenen");
                                    begenen_isim = ob.getString("kisi_isim_begenen");

                                    prepare_begeniler = new BegenilerData();
                                    prepare_begeniler.setKisiidforfoto(gelen_begenen_kisi_id);
                                    prepare_begeniler.setIsim(begenen_isim);

                                    dataArrayForBegeniler.add(prepare_begeniler);
                                }

                                // A new adapter is set on the dialog's list.
                                lvForBegeni.setAdapter(new BegenilerForAdapter(Favoriler.this,dataArrayForBegeniler));

                                // The spinner is hidden only after a successful parse.
                                prog.setVisibility(View.GONE);
                                lvForBegeni.setOnItemClickListener(new AdapterView.OnItemClickListener() {
                                    @Override
                                    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {

                                        // Open KisiProfilYeni for anyone other than the current user.
                                        if (!kisiid.equals(dataArrayForBegeniler.get(position).getKisiidforfoto())) {
                                            SharedPreferences sp_favgecis = getSharedPreferences("profilneredengeciliyor", MODE_PRIVATE);
                                            SharedPreferences.Editor editor = sp_favgecis.edit();
                                            editor.putString("profilgecis", "favoriler");
                                            // apply writes asynchronously here, while the other
                                            // profile paths use commit.
                                            editor.apply();

                                            Intent intentProfilGecisYeni = new Intent(Favoriler.this, KisiProfilYeni.class);
                                            intentProfilGecisYeni.putExtra("kisi_id", dataArrayForBegeniler.get(position).getKisiidforfoto());
                                            intentProfilGecisYeni.putExtra("kisi_isim", dataArrayForBegeniler.get(position).getIsim());

                                            startActivity(intentProfilGecisYeni);
                                            finish();
                                        }
                                    }
                                });

                            } catch (JSONException e) {
                                e.printStackTrace();
                            }
                        }

                    }
                },
                new com.android.volley.Response.ErrorListener() {
                    @Override
                    public void onErrorResponse(VolleyError error) {
                    }
                }){
            @Override
            protected Map<String, String> getParams() throws AuthFailureError {
                Map<String, String> params = new HashMap<String, String>();
                params.put("kisi_id_telriza", kisiid);
                params.put("hangi_siir", send_kayitid_for_begenenler_al); // hangi kayit.
                params.put("token", usertoken);
                return params;
            }
        };

        MySingleton.getmInstance(this).addToRequestque(stringRequest);

    }

    /**
     * Like request for söz posts. The record and owner ids are copied into finals first, so a
     * later tap that changes the fields does not alter this request.
     */
    private void sendBegeniSoz() {
        final String hangiSiir = sendBegeniHangiKayit;
        final String sahipId = karsitarafidfortoplambegeniartir;

        StringRequest request = new StringRequest(Request.Method.POST,
                "https://www.app-server.example/telriza/BegenGSoz.php",
                new com.android.volley.Response.Listener<String>() {
                    @Override
                    public void onResponse(String response) {
                    }
                },
                new com.android.volley.Response.ErrorListener() {
                    @Override
                    public void onErrorResponse(VolleyError error) {
                    }

                }) {
            @Override
            protected Map<String, String> getParams() throws AuthFailureError {

                Map<String, String> params = new HashMap<String, String>();

                params.put("kisi_id_telriza", kisiid);
                params.put("hangi_siir", hangiSiir);
                params.put("toplam_begeni_icin_kisiidal", sahipId);
                params.put("token", usertoken);
                return params;
            }
        };

        // The name says timeout, but DefaultRetryPolicy takes the retry count as its second
        // argument. This value therefore allows one retry, and the initial timeout is the first
        // argument, 0.
        int MY_SOCKET_TIMEOUT_MS = 1;
        request.setRetryPolicy(new DefaultRetryPolicy(0,
                MY_SOCKET_TIMEOUT_MS,
                DefaultRetryPolicy.DEFAULT_BACKOFF_MULT));
        MySingleton.getmInstance(this).addToRequestque(request);

    }
    /**
     * Like request for poems, to BegenG.php, with the same fields as sendBegeniSoz. The same call
     * is made for like and unlike.
     */
    private void sendBegeni() {
        final String hangiSiir = sendBegeniHangiKayit;
        final String sahipId = karsitarafidfortoplambegeniartir;

        StringRequest request = new StringRequest(Request.Method.POST,
                "https://www.app-server.example/telriza/BegenG.php",
                new com.android.volley.Response.Listener<String>() {
                    @Override
                    public void onResponse(String response) {
                    }
                },
                new com.android.volley.Response.ErrorListener() {
                    @Override
                    public void onErrorResponse(VolleyError error) {
                    }

                }) {
            @Override
            protected Map<String, String> getParams() throws AuthFailureError {

                Map<String, String> params = new HashMap<String, String>();

                params.put("kisi_id_telriza", kisiid);
                params.put("hangi_siir", hangiSiir);
                params.put("toplam_begeni_icin_kisiidal", sahipId);
                params.put("token", usertoken);
                return params;
            }
        };

        // One retry, as in sendBegeniSoz.
        int MY_SOCKET_TIMEOUT_MS = 1;
        request.setRetryPolicy(new DefaultRetryPolicy(0,
                MY_SOCKET_TIMEOUT_MS,
                DefaultRetryPolicy.DEFAULT_BACKOFF_MULT));
        MySingleton.getmInstance(this).addToRequestque(request);

    }

    /**
     * Favourite request for söz posts. It carries the record and owner ids and is used for both
     * adding and removing.
     */
    private void sendFavoriSoz() {
        final String hangiSiir = sendBegeniHangiKayit;
        final String sahipId = karsitarafidfortoplambegeniartir;

        StringRequest request = new StringRequest(Request.Method.POST,
                "https://www.app-server.example/telriza/favoriEkleCikarGSoz.php",
                new com.android.volley.Response.Listener<String>() {
                    @Override
                    public void onResponse(String response) {
                    }
                },
                new com.android.volley.Response.ErrorListener() {
                    @Override
                    public void onErrorResponse(VolleyError error) {
                    }

                }) {
            @Override
            protected Map<String, String> getParams() throws AuthFailureError {

                Map<String, String> params = new HashMap<String, String>();

                params.put("kisi_id_telriza", kisiid);
                params.put("hangi_siir", hangiSiir);
                params.put("toplam_begeni_icin_kisiidal", sahipId);
                params.put("token", usertoken);
                return params;
            }
        };

        int MY_SOCKET_TIMEOUT_MS = 1;
        request.setRetryPolicy(new DefaultRetryPolicy(0,
                MY_SOCKET_TIMEOUT_MS,
                DefaultRetryPolicy.DEFAULT_BACKOFF_MULT));
        MySingleton.getmInstance(this).addToRequestque(request);

    }

    /**
     * Favourite request for poems, to favoriEkleCikarG.php, with the same fields and retry
     * settings as the söz version.
     */
    private void sendFavori() {
        final String hangiSiir = sendBegeniHangiKayit;
        final String sahipId = karsitarafidfortoplambegeniartir;

        StringRequest request = new StringRequest(Request.Method.POST,
                "https://www.app-server.example/telriza/favoriEkleCikarG.php",
                new com.android.volley.Response.Listener<String>() {
                    @Override
                    public void onResponse(String response) {
                    }
                },
                new com.android.volley.Response.ErrorListener() {
                    @Override
                    public void onErrorResponse(VolleyError error) {
                    }

                }) {
            @Override
            protected Map<String, String> getParams() throws AuthFailureError {

                Map<String, String> params = new HashMap<String, String>();

                params.put("kisi_id_telriza", kisiid);
                params.put("hangi_siir", hangiSiir);
                params.put("toplam_begeni_icin_kisiidal", sahipId);
                params.put("token", usertoken);
                return params;
            }
        };

        int MY_SOCKET_TIMEOUT_MS = 1;
        request.setRetryPolicy(new DefaultRetryPolicy(0,
                MY_SOCKET_TIMEOUT_MS,
                DefaultRetryPolicy.DEFAULT_BACKOFF_MULT));
        MySingleton.getmInstance(this).addToRequestque(request);

    }
    /**
     * Profile dialog for a row's owner. It ignores calls within 500 ms of lastClickTime, loads the
     * photo, and adds a Profil button only when the owner is not the user.
     */
    public void profilFotoGoster(android.view.View v, final String kisi_id_foto , final String kisi_isim) {
        hideKeyboard(Favoriler.this);

        // For example, a call at 10200 ms after one at 10000 ms returns early, while one at 10600
        // ms goes on.
        if (SystemClock.elapsedRealtime() - lastClickTime < 500){
            return;
        }
        lastClickTime = SystemClock.elapsedRealtime();

        android.app.AlertDialog .Builder alertDialogBuilder = new android.app.AlertDialog.Builder(this);

        // Get the layout inflater
        LayoutInflater inflater = (LayoutInflater) this
                .getSystemService(Context.LAYOUT_INFLATER_SERVICE);

        // Inflate and set the layout for the dialog
        // Pass null as the parent view because its going in the dialog layout
        @SuppressLint("InflateParams")
        View mView = inflater.inflate(R.layout.kisi_profil_alert, null);

        foto = mView.findViewById(R.id.imageView3);

        // The photo address uses the owner id twice, as folder and as file name. NO_CACHE on both
        // memory and network asks for a fresh copy each time. The image is cropped to 496 by 496
        // pixels, and eses shows while it loads.
        Picasso.with(Favoriler.this)
                .load("https://www.app-server.example/telriza/telrizaProfilPhotos/" + kisi_id_foto + "/" + kisi_id_foto + ".jpg")
                .placeholder(R.drawable.eses).centerCrop().resize(496,496).memoryPolicy(MemoryPolicy.NO_CACHE).networkPolicy(NetworkPolicy.NO_CACHE)
                .into(foto, new Callback() {
                    @Override
                    public void onSuccess() {

                    }

                    @Override
                    public void onError() {
                    }
                });
        // No Profil button is added for the user's own photo.
        if(!kisi_id_foto.equals(kisiid)){

        alertDialogBuilder.setNeutralButton(getText(R.string.profil).toString(), new DialogInterface.OnClickListener() {
            public void onClick(DialogInterface dialog, int id) {
            SharedPreferences sharedPrefsgecis = getSharedPreferences("profilneredengeciliyor", MODE_PRIVATE);
            SharedPreferences.Editor editor = sharedPrefsgecis.edit();
            editor.putString("profilgecis","favoriler");
            // commit stores the origin before KisiProfilYeni starts.
            editor.commit();

                Intent intentProfilGecis = new Intent(Favoriler.this, KisiProfilYeni.class);
                intentProfilGecis.putExtra("kisi_id", kisi_id_foto);
                intentProfilGecis.putExtra("kisi_isim", kisi_isim);

                startActivity(intentProfilGecis);
                finish();

            }
        });
        }

        alertDialogBuilder.setPositiveButton(getText(R.string.kpt).toString(), new DialogInterface.OnClickListener() {
            public void onClick(DialogInterface dialog, int id) {
            }
        });
        alertDialogBuilder.setView(mView);

        android.app.AlertDialog  alertDialog = alertDialogBuilder.create();
        alertDialog.show();

        // Night mode recolors the background and the buttons. Below API 20 the text is black,
        // otherwise white.
        if(alertDialog.getWindow()!=null && nightMode.equals("1")){
            TypedValue typedValue = new TypedValue();

            getTheme().resolveAttribute(R.attr.alertbackground, typedValue, true);
            colorFromTheme = typedValue.data;

            ColorDrawable colorDrawable = new ColorDrawable(colorFromTheme);
            alertDialog.getWindow().setBackgroundDrawable(colorDrawable);

            Button pButton = (alertDialog.getButton(android.app.AlertDialog .BUTTON_POSITIVE));
            Button nButton = (alertDialog.getButton(android.app.AlertDialog .BUTTON_NEUTRAL));

            if (Build.VERSION.SDK_INT < Build.VERSION_CODES.KITKAT_WATCH) {
                pButton.setTextColor(Color.BLACK);
                nButton.setTextColor(Color.BLACK);

            } else
            {
                pButton.setTextColor(Color.WHITE);
                nButton.setTextColor(Color.WHITE);

            }
        }
    }

    /**
     * Badge dialog: picks an image and a name for the tuy code and shows them with one button.
     * Calls within 500 ms of lastClickTime are ignored.
     */
    public void tuyGoster(android.view.View v, final String kisi_tuy) {
        hideKeyboard(Favoriler.this);

        if (SystemClock.elapsedRealtime() - lastClickTime < 500){
            return;
        }
        lastClickTime = SystemClock.elapsedRealtime();

        android.app.AlertDialog.Builder alertDialogBuilderTuy = new android.app.AlertDialog.Builder(this);

        // Get the layout inflater
        LayoutInflater inflaterTuy = (LayoutInflater) this
                .getSystemService(Context.LAYOUT_INFLATER_SERVICE);

        // Inflate and set the layout for the dialog
        // Pass null as the parent view because its going in the dialog layout
        @SuppressLint("InflateParams")
        View mViewTuy = inflaterTuy.inflate(R.layout.tuy_alert, null);

        final ImageView tuybuyuk = mViewTuy.findViewById(R.id.imageView49);
        final TextView tuyismi = mViewTuy.findViewById(R.id.textView36);

            // Codes "0" to "4" and a set of longer codes each map to one drawable and one string.
            // An unmatched code leaves the views as the tuy_alert layout defines them.
            if(kisi_tuy.equals("0")){

                tuybuyuk.setImageResource(R.drawable.sairadayibuyuk);
                tuyismi.setText(getText(R.string.sairadayituyu).toString());
            }
            else if(kisi_tuy.equals("1")){

                tuybuyuk.setImageResource(R.drawable.sairbuyuk);
                tuyismi.setText(getText(R.string.sairtuyu).toString());
            }
            else if(kisi_tuy.equals("2")){

                tuybuyuk.setImageResource(R.drawable.bronzsairbuyuk);
                tuyismi.setText(getText(R.string.bronztuyu).toString());
            }
            else if(kisi_tuy.equals("3")){

                tuybuyuk.setImageResource(R.drawable.gumusbuyuk);
                tuyismi.setText(getText(R.string.gumusbuyuk).toString());
            }
            else if(kisi_tuy.equals("4")){

                tuybuyuk.setImageResource(R.drawable.altinbuyuk);
                tuyismi.setText(getText(R.string.altinbuyuk).toString());
            }
            else if(kisi_tuy.equals("18776432")){

                tuybuyuk.setImageResource(R.drawable.kristaltuy);
                tuyismi.setText(getText(R.string.kristal).toString());
            }
            else if(kisi_tuy.equals("345236")){

                tuybuyuk.setImageResource(R.drawable.altinelmas);
                tuyismi.setText(getText(R.string.altinelmas).toString());
            }
            else if(kisi_tuy.equals("6463345")){

                tuybuyuk.setImageResource(R.drawable.poemiatuyy);
                tuyismi.setText(getText(R.string.poemiatuy).toString());
            }
            else if(kisi_tuy.equals("3453215")){

                tuybuyuk.setImageResource(R.drawable.granittuy);
                tuyismi.setText(getText(R.string.granittuyy).toString());
            }
            else if(kisi_tuy.equals("3345221")){

                tuybuyuk.setImageResource(R.drawable.yagliboya);
                tuyismi.setText(getText(R.string.yagliboyaa).toString());
            }

            else if(kisi_tuy.equals("5563321")){

                tuybuyuk.setImageResource(R.drawable.koyucicekler);
                tuyismi.setText(getText(R.string.koyuciceklerr).toString());
            }

            else if(kisi_tuy.equals("2233441")){

                tuybuyuk.setImageResource(R.drawable.tastuy);
                tuyismi.setText(getText(R.string.tastuyy).toString());
            }
            else if(kisi_tuy.equals("6655441")){

                tuybuyuk.setImageResource(R.drawable.ahsaptuy);
                tuyismi.setText(getText(R.string.ahsaptuyy).toString());
            }

            else if(kisi_tuy.equals("1412234")){

                tuybuyuk.setImageResource(R.drawable.morcicekler);
                tuyismi.setText(getText(R.string.morciceklerr).toString());
            }

            else if(kisi_tuy.equals("1554433")){

                tuybuyuk.setImageResource(R.drawable.gecemavisi);
                tuyismi.setText(getText(R.string.gecemavisii).toString());
            }
        alertDialogBuilderTuy.setPositiveButton(getText(R.string.kpt).toString(), new DialogInterface.OnClickListener() {
            public void onClick(DialogInterface dialog, int id) {
            }
        });
        alertDialogBuilderTuy.setView(mViewTuy);

        android.app.AlertDialog alertDialogTuy = alertDialogBuilderTuy.create();
        alertDialogTuy.show();
        // Night mode recolor as in profilFotoGoster, with only a positive button to color.
        if(alertDialogTuy.getWindow()!=null && nightMode.equals("1")){
            TypedValue typedValue = new TypedValue();

            getTheme().resolveAttribute(R.attr.alertbackground, typedValue, true);
            colorFromTheme = typedValue.data;

            ColorDrawable colorDrawable = new ColorDrawable(colorFromTheme);
            alertDialogTuy.getWindow().setBackgroundDrawable(colorDrawable);

            Button pButton = (alertDialogTuy.getButton(android.app.AlertDialog .BUTTON_POSITIVE));


            if (Build.VERSION.SDK_INT < Build.VERSION_CODES.KITKAT_WATCH) {
                pButton.setTextColor(Color.BLACK);

            } else
            {
                pButton.setTextColor(Color.WHITE);

            }
        }
    }

    /**
     * Long toast centered on screen, created with the base context.
     */
    private void displayToast(String p_message) {
        Toast toast = Toast.makeText(getBaseContext(), p_message, Toast.LENGTH_LONG);
        toast.setGravity(Gravity.CENTER, 0, 0);
        toast.show();
    }

    /**
     * Hides the soft keyboard using the window token of the focused view. When no view has focus,
     * a new unattached View supplies the token.
     */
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
     * Sets isConnected. getActiveNetworkInfo returns null when no network is active, which counts
     * as not connected. A network that is still connecting counts as connected.
     */
    private void Connected() {
        ConnectivityManager cm =
                (ConnectivityManager)this.getSystemService(Context.CONNECTIVITY_SERVICE);

        NetworkInfo activeNetwork = cm.getActiveNetworkInfo();
        isConnected = activeNetwork != null &&
                activeNetwork.isConnectedOrConnecting();
    }

    /**
     * Formats the current time as day-month hours:minutes, using the device's default time zone
     * and locale. The result has no year.
     */
    public String getCurrentTimeYeni() {

        long date = System.currentTimeMillis();
        Calendar cal = Calendar.getInstance();
        cal.setTimeInMillis(date);

        SimpleDateFormat sdf = new SimpleDateFormat("dd-MM HH:mm");
        String dateString = sdf.format(cal.getTime());

        return dateString;
    }


/**
 * Shows the three-dot popup menu with the report action, styled for night or day.
 */
private void showPopupMenu(View v) {

    if(nightMode.equals("1")){
        wrapper = new ContextThemeWrapper(this, R.style.YOURSTYLEDARK);
    }else {
        wrapper = new ContextThemeWrapper(this, R.style.YOURSTYLELIGHT);
    }


    // The third argument is the gravity that anchors the popup against v.
    PopupMenu popup = new PopupMenu(wrapper, v, 5);
    MenuInflater inflater = popup.getMenuInflater();
    inflater.inflate(R.menu.popup_main, popup.getMenu());

    popup.setOnMenuItemClickListener(new PopupMenu.OnMenuItemClickListener() {
        public boolean onMenuItemClick(MenuItem item) {


            // The item is matched by its title text against the sikayet string, so the menu title
            // and this string must stay equal. Returns true when the report path runs and false
            // for any other item.
            if(item.getTitle().toString().equals(Favoriler.this.getText(R.string.sikayet).toString())){
                Favoriler.this.Connected();
                if(isConnected){

                    // Record id from posForPaylas, which was set when the menu was opened.
                    sikayetKarsi = dataArray.get(posForPaylas).getHangisiir();
                    displayToast(Favoriler.this.getText(R.string.sikayetkayit).toString());

                    StringRequest stringRequest = new StringRequest(Request.Method.POST, "https://www.backend.example/telriza/sikayetetG.php",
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
                            Map<String, String> params = new HashMap<>();
                            params.put("kisi_id", Favoriler.this.kisiid);
                            params.put("karsi_taraf", sikayetKarsi);
                            params.put("token",Favoriler.this.usertoken);

                            return params;
                        }
                    };
                    // Timeout 0, with Volley's default retry count and backoff.
                    stringRequest.setRetryPolicy(new DefaultRetryPolicy(
                            0,
                            DefaultRetryPolicy.DEFAULT_MAX_RETRIES,
                            DefaultRetryPolicy.DEFAULT_BACKOFF_MULT));

                    MySingleton.getmInstance(Favoriler.this).addToRequestque(stringRequest);
                }else{
                    displayToast(Favoriler.this.getText(R.string.noi).toString());
                }
                return true;
            }

            return false;


        }
    });

    popup.show(); //showing popup menu
}


/**
 * Tells the server about a first listen of record kayitno. The reply is ignored, and no retry
 * policy is set.
 */
private void dinlemeYolla(final String kayitno){

    StringRequest stringRequest = new StringRequest(Request.Method.POST, "https://www.backend.example/telriza/telrizaDinlemeEkleG.php",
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
            Map<String, String> params = new HashMap<>();
            params.put("kisi_id", Favoriler.this.kisiid);
            params.put("hangi_siir", kayitno);
            params.put("token",Favoriler.this.usertoken);

            return params;
        }
    };
    MySingleton.getmInstance(Favoriler.this).addToRequestque(stringRequest);
//end dinlemeyolla method
}

/**
 * Clears isplaying and releases the player. mPlayer is used without a null check, so callers must
 * call this only while a player exists.
 */
private void stopPlaying() {
    isplaying =false;
    mPlayer.release();
    mPlayer = null;

}

/**
 * Marks audio as playing, releases any earlier player, and plays mFileName with a new MediaPlayer.
 * prepare is synchronous, so it blocks until the local file is ready.
 */
private void startPlaying() {

    isplaying =true;
    if (mPlayer != null) {
        mPlayer.release();
    }
    mPlayer = new MediaPlayer();

    try {

            mPlayer.setDataSource(mFileName);


        mPlayer.prepare();
        mPlayer.start();
    } catch (IOException e) {
        // An IOException is only logged, and isplaying is already true at this point.
        Log.e("listenfaild", "prepare() failed");
    }
}
/**
 * Handles code 3 from the share and listen branches and code 4 from the follow-up request. An
 * empty grantResults array means the request was cancelled, and nothing is stored.
 */
@Override
public void onRequestPermissionsResult(int requestCode,
                                       String permissions[], int[] grantResults) {
    switch (requestCode) {
        case MY_PERMISSIONS_REQUEST_PICK: {
            // If request is cancelled, the result arrays are empty.
            if (grantResults.length > 0 && grantResults[0] == PackageManager.PERMISSION_GRANTED) {
                // After code 3 is granted, write permission is checked again, and code 4 is
                // requested if it is still missing.
                if (ContextCompat.checkSelfPermission(this,
                        Manifest.permission.WRITE_EXTERNAL_STORAGE)
                        != PackageManager.PERMISSION_GRANTED) {
                    ActivityCompat.requestPermissions(this,
                            new String[]{Manifest.permission.WRITE_EXTERNAL_STORAGE},
                            WRITE_PERMISSON_PICK);
                }

                // izinvarmi "1" records that the permission was granted.
                SharedPreferences.Editor editor = getSharedPreferences("izinvarmi", MODE_PRIVATE).edit();
                editor.putString("izinvarmi", "1");
                editor.commit();

            }
            break;
        }
        case WRITE_PERMISSON_PICK: {
            // If request is cancelled, the result arrays are empty.
            if (grantResults.length > 0 && grantResults[0] == PackageManager.PERMISSION_GRANTED) {
                SharedPreferences.Editor editor = getSharedPreferences("izinvarmi", MODE_PRIVATE).edit();
                editor.putString("izinvarmi", "1");
                editor.commit();
            }
            break;
        }
    }
}



    /**
     * The ad finished loading: closes the progress dialog and shows the ad if isLoaded confirms
     * it.
     */
    @Override
    public void onRewardedVideoAdLoaded() {

        mdPick.dismiss();
        if (mRewardedVideoAd.isLoaded()) {
            mRewardedVideoAd.show();
        }
    }

    /**
     * Runs when the user earns the reward and toggles the super like on the row at posForBegeni.
     * The request goes to the söz, repoem or poem endpoint by the same rules as likes, and the
     * same request is sent for both directions.
     */
    @Override
    public void onRewarded(RewardItem reward) {


        // isSuperLike "0" becomes "1" and the count goes up by one, for example "3" becomes "4".
        if(dataArray.get(posForBegeni).getIsSuperLike().equals("0")){

            if(dataArray.get(posForBegeni).getSiirsoz().equals("1")){
                sendSuperLikeSoz();
            }else if(dataArray.get(posForBegeni).getRepoemstate().equals("2")){
                sendSuperLikeRepoem(dataArray.get(posForBegeni).getRepoemid());
            }else{
                sendSuperLike();
            }

            prepare_data = new KayitlarDataY();
            prepare_data.setSiiryolu(dataArray.get(posForBegeni).getSiirYolu());
            prepare_data.setTip(dataArray.get(posForBegeni).getTip());
            prepare_data.setBaslik(dataArray.get(posForBegeni).getBaslik());
            prepare_data.setKisiisim(dataArray.get(posForBegeni).getKisiisim());
            prepare_data.setSiir(dataArray.get(posForBegeni).getSiir());

            // parseInt throws NumberFormatException if the stored count is not a number.
            int superlikesayi = Integer.parseInt(dataArray.get(posForBegeni).getSuperLikeCount());

            superlikesayi = superlikesayi + 1;
            yeniSayi = superlikesayi+ "";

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
            prepare_data.setTakipdurum(dataArray.get(posForBegeni).getTakipdurum());
            prepare_data.setFirstLabel(dataArray.get(posForBegeni).getFirstLabel());
            prepare_data.setSecondLabel(dataArray.get(posForBegeni).getSecondLabel());
            prepare_data.setThirdLabel(dataArray.get(posForBegeni).getThirdLabel());
            prepare_data.setVideoCheck(dataArray.get(posForBegeni).getVideoCheck());
            prepare_data.setVideoizleniyorMu(dataArray.get(posForBegeni).getVideoizleniyorMu());
            prepare_data.setWallpaper(dataArray.get(posForBegeni).getWallpaper());
            prepare_data.setLabeluser(dataArray.get(posForBegeni).getLabeluser());
            prepare_data.setLabeluserid(dataArray.get(posForBegeni).getLabeluserid());
            prepare_data.setIsimnickiki(dataArray.get(posForBegeni).getIsimnickiki());
            prepare_data.setRepoemid(dataArray.get(posForBegeni).getRepoemid());
            prepare_data.setRepoemstate(dataArray.get(posForBegeni).getRepoemstate());
            prepare_data.setRepoemsayi(dataArray.get(posForBegeni).getRepoemsayi());

            prepare_data.setSuperLikeCount(yeniSayi);
            prepare_data.setIsSuperLike("1");
            prepare_data.setPstar(dataArray.get(posForBegeni).getPstar());
            prepare_data.setIsStared(dataArray.get(posForBegeni).getIsStared());
            prepare_data.setYarismaid(dataArray.get(posForBegeni).getYarismaid());
            prepare_data.setIsyarismasiir(dataArray.get(posForBegeni).getIsyarismasiir());
            prepare_data.setHikayeCheck(dataArray.get(posForBegeni).getHikayeCheck());
            prepare_data.setHikayeGorulduMu(dataArray.get(posForBegeni).getHikayeGorulduMu());
            prepare_data.setFeelState(dataArray.get(posForBegeni).getFeelState());
            prepare_data.setSiirsoz(dataArray.get(posForBegeni).getSiirsoz());
            prepare_data.setDestekci(dataArray.get(posForBegeni).getDestekci());



            // Stored back at posForBegeni, the row chosen by the tap.
            dataArray.set(posForBegeni, prepare_data);

            adapter.notifyDataSetChanged();

        }else{

            // Already super liked: isSuperLike becomes "0" and the count goes down by one, but not
            // below zero.
            if(dataArray.get(posForBegeni).getSiirsoz().equals("1")){
                sendSuperLikeSoz();
            }else if(dataArray.get(posForBegeni).getRepoemstate().equals("2")){
                sendSuperLikeRepoem(dataArray.get(posForBegeni).getRepoemid());
            }else{
                sendSuperLike();
            }

            prepare_data = new KayitlarDataY();
            prepare_data.setSiiryolu(dataArray.get(posForBegeni).getSiirYolu());
            prepare_data.setTip(dataArray.get(posForBegeni).getTip());
            prepare_data.setBaslik(dataArray.get(posForBegeni).getBaslik());
            prepare_data.setKisiisim(dataArray.get(posForBegeni).getKisiisim());
            prepare_data.setSiir(dataArray.get(posForBegeni).getSiir());

            int superlikesayi = Integer.parseInt(dataArray.get(posForBegeni).getSuperLikeCount());

            if(superlikesayi==0){
                // count never goes below zero
                yeniSayi = superlikesayi+ "";
            }else {
                superlikesayi = superlikesayi - 1;
                yeniSayi = superlikesayi+ "";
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
            prepare_data.setTakipdurum(dataArray.get(posForBegeni).getTakipdurum());
            prepare_data.setFirstLabel(dataArray.get(posForBegeni).getFirstLabel());
            prepare_data.setSecondLabel(dataArray.get(posForBegeni).getSecondLabel());
            prepare_data.setThirdLabel(dataArray.get(posForBegeni).getThirdLabel());
            prepare_data.setVideoCheck(dataArray.get(posForBegeni).getVideoCheck());
            prepare_data.setVideoizleniyorMu(dataArray.get(posForBegeni).getVideoizleniyorMu());
            prepare_data.setWallpaper(dataArray.get(posForBegeni).getWallpaper());
            prepare_data.setLabeluser(dataArray.get(posForBegeni).getLabeluser());
            prepare_data.setLabeluserid(dataArray.get(posForBegeni).getLabeluserid());
            prepare_data.setIsimnickiki(dataArray.get(posForBegeni).getIsimnickiki());
            prepare_data.setRepoemid(dataArray.get(posForBegeni).getRepoemid());
            prepare_data.setRepoemstate(dataArray.get(posForBegeni).getRepoemstate());
            prepare_data.setRepoemsayi(dataArray.get(posForBegeni).getRepoemsayi());

            prepare_data.setSuperLikeCount(yeniSayi);
            prepare_data.setIsSuperLike("0");
            prepare_data.setPstar(dataArray.get(posForBegeni).getPstar());
            prepare_data.setIsStared(dataArray.get(posForBegeni).getIsStared());
            prepare_data.setYarismaid(dataArray.get(posForBegeni).getYarismaid());
            prepare_data.setIsyarismasiir(dataArray.get(posForBegeni).getIsyarismasiir());
            prepare_data.setHikayeCheck(dataArray.get(posForBegeni).getHikayeCheck());
            prepare_data.setHikayeGorulduMu(dataArray.get(posForBegeni).getHikayeGorulduMu());
            prepare_data.setFeelState(dataArray.get(posForBegeni).getFeelState());
            prepare_data.setSiirsoz(dataArray.get(posForBegeni).getSiirsoz());
            prepare_data.setDestekci(dataArray.get(posForBegeni).getDestekci());

            dataArray.set(posForBegeni, prepare_data);

            adapter.notifyDataSetChanged();

        }

    }

    /**
     * Draws the first two arguments onto the sharepoemia image and saves it through MediaStore. It
     * sends the image only to an app whose package name starts with the checked prefix, and shows
     * a toast when none is installed.
     */
    private void shareFace(String kisiadi, String repoemsiiri, String shareyolu) {


        // insertImage returns the content address of the saved image as a string, and Uri.parse
        // turns it into the stream extra.
        Uri bmpUri = Uri.parse(MediaStore.Images.Media.insertImage(getContentResolver(), drawTextToBitmap(this,R.drawable.sharepoemia,kisiadi + "\n" + "\n" + repoemsiiri), "title", null));

        Intent shareIntent = new Intent(Intent.ACTION_SEND);
        shareIntent.setType("image/png");
        shareIntent.putExtra(Intent.EXTRA_STREAM, bmpUri);

        boolean facebookAppFound = false;
        List<ResolveInfo> matches = this.getPackageManager().queryIntentActivities(shareIntent, 0);
        for (ResolveInfo info : matches) {
            if (info.activityInfo.packageName.toLowerCase().startsWith("com.facebook.katana")) {
                shareIntent.setPackage(info.activityInfo.packageName);
                facebookAppFound = true;
                break;
            }
        }


        if (!facebookAppFound) {
            displayToast(getText(R.string.facenotins).toString());

        } else {
            startActivity(shareIntent);
        }


    }


    /**
     * Draws gText centered onto a copy of drawable gResId and returns the copy. The text is white
     * with a black shadow, sized 18 times the display density, and wrapped to the bitmap width
     * less 16 times the density.
     */
    public Bitmap drawTextToBitmap(Context gContext,
                                    int gResId,
                                    String gText) {
        Resources resources = gContext.getResources();
        float scale = resources.getDisplayMetrics().density;
        Bitmap bitmap =
                BitmapFactory.decodeResource(resources, gResId);

        android.graphics.Bitmap.Config bitmapConfig =
                bitmap.getConfig();
        // set default bitmap config if none
        if(bitmapConfig == null) {
            // A decoded bitmap can report no config; ARGB_8888 is then used for the copy.
            bitmapConfig = android.graphics.Bitmap.Config.ARGB_8888;
        }
        // resource bitmaps are immutable,
        // so we need to convert it to mutable one
        bitmap = bitmap.copy(bitmapConfig, true);

        // The canvas draws into the mutable copy, not the decoded resource.
        Canvas canvas = new Canvas(bitmap);
        // new antialiased Paint
        TextPaint paint=new TextPaint(Paint.ANTI_ALIAS_FLAG);

        // text color
        paint.setColor(Color.WHITE);
        // text size in pixels
        paint.setTextSize((int) (18* scale));
        // text shadow
        paint.setShadowLayer(1f, 0f, 1f, Color.BLACK);

        // draw text to the Canvas center

        int width = canvas.getWidth() - (int) (16 *scale);

        // StaticLayout wraps the text to width and centers each line, with line spacing multiplier
        // 1, extra spacing 0 and no font padding.
        StaticLayout gStaticLayout = new StaticLayout(gText , paint, width,
                Layout.Alignment.ALIGN_CENTER,1 , 0.0f, false);

        // Total height of the wrapped text, used to center it vertically.
        int textHeight = gStaticLayout.getHeight();


        // get position of text's top left corner
        float x = (bitmap.getWidth() - width)/2;
        // The division is done in integers before conversion to float. For example, a 1080 by 1080
        // image at density 3 gives a text width of 1032, so x is (1080 - 1032) / 2 = 24. With a
        // text height of 301, y is (1080 - 301) / 2 = 389.
        float y = (bitmap.getHeight() - textHeight)/2;





        // save and restore limit the translation to this draw, so later drawing on the canvas is
        // not shifted.
        canvas.save();
        canvas.translate(x, y);
        gStaticLayout.draw(canvas);
        canvas.restore();


        return bitmap;
    }


    /**
     * Draws the title and message onto the share image and sends it only to an app whose package
     * name starts with the checked prefix. Otherwise it shows the twitternoi toast.
     */
    private void shareinstagram(String title, String mesaj, String gorsel)
    {
        String mystring = title + "\n\n" + mesaj;

        Bitmap image = drawTextToBitmap(this, R.drawable.sharepoemia, mystring);

        String path = MediaStore.Images.Media.insertImage(getContentResolver(), image, "title", null);
        Uri uri = Uri.parse(path);

        Intent sendIntent = new Intent(Intent.ACTION_SEND);
        sendIntent.setType("image/png");
        sendIntent.putExtra(Intent.EXTRA_STREAM, uri);

        PackageManager pm = this.getPackageManager();
        List<ResolveInfo> resInfoList = pm.queryIntentActivities(sendIntent, 0);
        boolean resolved = false;
        for (ResolveInfo resInfo: resInfoList){
            if (resInfo.activityInfo.packageName.toLowerCase().startsWith("com.instagram.android")) {
                sendIntent.setPackage(resInfo.activityInfo.packageName);
                resolved = true;
                break;
            }
        }

        if (resolved == false){
            displayToast(getText(R.string.twitternoi).toString());
        }
        else {
            startActivity(sendIntent);
        }
    }

    /**
     * Same as shareinstagram, with a different package prefix.
     */
    private void shareTwitter(String title, String mesaj, String gorsel)
    {
        String mystring = title + "\n\n" + mesaj;

        Bitmap image = drawTextToBitmap(this, R.drawable.sharepoemia, mystring);

        String yol = MediaStore.Images.Media.insertImage(getContentResolver(), image, "title", null);
        Uri uri = Uri.parse(yol);

        Intent shareIntent = new Intent(Intent.ACTION_SEND);
        shareIntent.setType("image/png");
        shareIntent.putExtra(Intent.EXTRA_STREAM, uri);

        PackageManager pm = this.getPackageManager();
        List<ResolveInfo> resInfoList = pm.queryIntentActivities(shareIntent, 0);
        boolean resolved = false;
        for (ResolveInfo resInfo: resInfoList){
            if (resInfo.activityInfo.packageName.toLowerCase().startsWith("com.twitter.android")) {
                shareIntent.setPackage(resInfo.activityInfo.packageName);
                resolved = true;
                break;
            }
        }

        if (resolved == false){
            displayToast(getText(R.string.twitternoi).toString());
        }
        else {
            startActivity(shareIntent);
        }
    }


    /**
     * Called by onScroll for rows leaving the visible window; it does nothing.
     */
    public void onExit(int pos)
    {
    }

    /**
     * Called for each row that enters the visible window. If a video row is active, it is reset to
     * durdur and both video flags are cleared, so scrolling stops a video.
     */
    public void onEnter(int pos){

        // Rows past index 4 are throttled: a call within 1000 ms of lastClickTime returns,
        // otherwise the time is stored. For example, rows 5 and 6 entering in one scroll step give
        // one reset, from row 5. Rows 0 to 4 are not throttled.
        if (pos > 4) {
            if (SystemClock.elapsedRealtime() - lastClickTime < 1000)
                return;
            lastClickTime = SystemClock.elapsedRealtime();
        }

        if (posForVideoStop != 500){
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
            prepare_data.setPstar(dataArray.get(posForVideoStop).getPstar());
            prepare_data.setIsStared(dataArray.get(posForVideoStop).getIsStared());
            prepare_data.setYarismaid(dataArray.get(posForVideoStop).getYarismaid());
            prepare_data.setIsyarismasiir(dataArray.get(posForVideoStop).getIsyarismasiir());
            prepare_data.setHikayeCheck(dataArray.get(posForVideoStop).getHikayeCheck());
            prepare_data.setHikayeGorulduMu(dataArray.get(posForVideoStop).getHikayeGorulduMu());
            prepare_data.setFeelState(dataArray.get(posForVideoStop).getFeelState());
            prepare_data.setSiirsoz(dataArray.get(posForVideoStop).getSiirsoz());
            prepare_data.setDestekci(dataArray.get(posForVideoStop).getDestekci());



            dataArray.set(posForVideoStop, prepare_data);
            adapter.notifyDataSetChanged();
            // Back to 500, so later calls skip this block until another video is marked.
            posForVideoStop = 500;
        }
    }
    /**
     * Loads the reposters of send_kayitid_for_begenenler_al into the open dialog. Unlike
     * begenenlerAl, it sets no item click listener.
     */
    private void repoemlerAl(){
        StringRequest begenenlerAlReistrasyon = new StringRequest(Request.Method.POST, "https://www.app-backend.example/telriza/repoemlerAlG.php",
                new Response.Listener<String>(){

                    @Override
                    public void onResponse(String response) {

                        gelenlerJsonForBegenenler = response;
                        if (gelenlerJsonForBegenenler != null){
                            try {
                                // The reply must be an object whose "telrizaBegenenler" array holds
                                // items with "kisi_id_begenen" and "kisi_isim_begenen". If one is
                                // missing, a JSONException skips the rest. No adapter is set and
                                // prog stays visible. An empty array gives an empty list and still
                                // hides prog.
                                JSONObject jsonObject = new JSONObject(gelenlerJsonForBegenenler);
                                gelenkayitlarForBegenenler = jsonObject.getJSONArray("telrizaBegenenler");

                                dataArrayForBegeniler = new ArrayList<>();

                                for (int i = 0; i < gelenkayitlarForBegenenler.length(); i++) {
                                    JSONObject gelenobjeForBegenenler = gelenkayitlarForBegenenler.getJSONObject(i);
                                    gelen_begenen_kisi_id = gelenobjeForBegenenler.getString("kisi_id_begenen");
                                    begenen_isim = gelenobjeForBegenenler.getString("kisi_isim_begenen");

                                    prepare_begeniler = new BegenilerData();

                                    prepare_begeniler.setKisiidforfoto(gelen_begenen_kisi_id);
                                    prepare_begeniler.setIsim(begenen_isim);
                                    dataArrayForBegeniler.add(prepare_begeniler);
                                }

                                lvForBegeni.setAdapter(new BegenilerForAdapter(Favoriler.this, dataArrayForBegeniler));
                                prog.setVisibility(View.GONE);

                            }catch (JSONException e){
                                e.printStackTrace();
                            }
                        }
                    }
                },
                new Response.ErrorListener() {
                    @Override
                    public void onErrorResponse(VolleyError error) {
                    }
                }
        ) {   @Override
        protected Map<String,String> getParams() throws AuthFailureError {
            Map<String,String> params = new HashMap<String, String>();
            params.put("kisi_id_telriza",kisiid);
            params.put("hangi_siir",send_kayitid_for_begenenler_al);
            params.put("token",usertoken);
            return params;
        }
        };
        // No retry policy is set. Failures are ignored and the spinner stays visible.
        MySingleton.getmInstance(this).addToRequestque(begenenlerAlReistrasyon);
    }

    /**
     * Like request for a row reposted by someone else. It adds the reposter id as repoemid and the
     * user's name as isim to the usual fields.
     */
    private void sendBegeniRepoem(final String repoem_id){
        final String hangiSiir = sendBegeniHangiKayit;
        final String sahipId = karsitarafidfortoplambegeniartir;
        StringRequest sendBegeniRegister = new StringRequest(Request.Method.POST, "https://www.app-backend.example/telriza/BegenGrepoem.php",
                new Response.Listener<String>(){

                    @Override
                    public void onResponse(String response) {
                    }
                },
                new Response.ErrorListener() {
                    @Override
                    public void onErrorResponse(VolleyError error) {
                    }
                }
        ) {   @Override
        protected Map<String,String> getParams() throws AuthFailureError {
            Map<String,String> params = new HashMap<String, String>();
            params.put("kisi_id_telriza",kisiid);
            params.put("hangi_siir",hangiSiir);
            params.put("toplam_begeni_icin_kisiidal",sahipId);
            params.put("repoemid",repoem_id);
            params.put("isim",kisiisim);
            params.put("token",usertoken);
            return params;
        }
        };
        sendBegeniRegister.setRetryPolicy( new DefaultRetryPolicy( 0, 1,
                1f ) );
        MySingleton.getmInstance(this).addToRequestque(sendBegeniRegister);
    }

    /**
     * No menu resource is inflated, so the action bar shows no menu items.
     */
    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        return true;
    }

    @Override
    public void onRewardedVideoAdOpened() {

    }

    @Override
    public void onRewardedVideoStarted() {

    }

    @Override
    public void onRewardedVideoAdClosed() {

    }

    @Override
    public void onRewardedVideoAdLeftApplication() {

    }

    /**
     * Closes the progress dialog. No message is shown and no super like is sent.
     */
    @Override
    public void onRewardedVideoAdFailedToLoad(int i) {
        mdPick.dismiss();
    }

    @Override
    public void onRewardedVideoCompleted() {

    }

    /**
     * Starts loading the rewarded video. The result arrives through this class's listener methods.
     */
    private void loadRewardedVideoAdSuperLike() {
        mRewardedVideoAd.loadAd("YOUR_REWARDED_AD_UNIT_ID",
                new AdRequest.Builder().build());
    }

    /**
     * Super like request for a repost, carrying repoemid and isim like sendBegeniRepoem.
     */
    private void sendSuperLikeRepoem(final String repoem_id){
        final String hangiSiir = sendBegeniHangiKayit;
        final String sahipId = karsitarafidfortoplambegeniartir;
        StringRequest sendBegeniRegisterSuperLike = new StringRequest(Request.Method.POST, "https://www.app-backend.example/telriza/BegenSuperLikerepoem.php",
                new Response.Listener<String>(){

                    @Override
                    public void onResponse(String response) {
                    }
                },
                new Response.ErrorListener() {
                    @Override
                    public void onErrorResponse(VolleyError error) {
                    }
                }
        ) {   @Override
        protected Map<String,String> getParams() throws AuthFailureError {
            Map<String,String> params = new HashMap<String, String>();
            params.put("kisi_id_telriza",kisiid);
            params.put("hangi_siir",hangiSiir);
            params.put("toplam_begeni_icin_kisiidal",sahipId);
            params.put("repoemid",repoem_id);
            params.put("isim",kisiisim);
            params.put("token",usertoken);
            return params;
        }
        };
        sendBegeniRegisterSuperLike.setRetryPolicy( new DefaultRetryPolicy( 0, 1,
                1f ) );
        MySingleton.getmInstance(this).addToRequestque(sendBegeniRegisterSuperLike);
    }

    /**
     * Super like request for söz posts, with the record and owner ids copied at call time.
     */
    private void sendSuperLikeSoz(){
        final String hangiSiir = sendBegeniHangiKayit;
        final String sahipId = karsitarafidfortoplambegeniartir;
        StringRequest superLikeReq = new StringRequest(Request.Method.POST, "https://www.app-backend.example/telriza/BegenSuperLikeSoz.php",
                new Response.Listener<String>(){

                    @Override
                    public void onResponse(String response) {
                    }
                },
                new Response.ErrorListener() {
                    @Override
                    public void onErrorResponse(VolleyError error) {
                    }
                }
        ) {   @Override
        protected Map<String,String> getParams() throws AuthFailureError {
            Map<String,String> params = new HashMap<String, String>();
            params.put("kisi_id_telriza",kisiid);
            params.put("hangi_siir",hangiSiir);
            params.put("toplam_begeni_icin_kisiidal",sahipId);
            params.put("token",usertoken);
            return params;
        }
        };
        superLikeReq.setRetryPolicy( new DefaultRetryPolicy( 0, 1,
                1f ) );
        MySingleton.getmInstance(this).addToRequestque(superLikeReq);
    }

    /**
     * Super like request for poems. The same request serves both directions.
     */
    private void sendSuperLike(){
        final String hangiSiir = sendBegeniHangiKayit;
        final String sahipId = karsitarafidfortoplambegeniartir;
        StringRequest rewardedVideoRegisterBegenSuperLike = new StringRequest(Request.Method.POST, "https://www.app-backend.example/telriza/BegenSuperLike.php",
                new Response.Listener<String>(){

                    @Override
                    public void onResponse(String response) {
                    }
                },
                new Response.ErrorListener() {
                    @Override
                    public void onErrorResponse(VolleyError error) {
                    }
                }
        ) {   @Override
        protected Map<String,String> getParams() throws AuthFailureError {
            Map<String,String> params = new HashMap<String, String>();
            params.put("kisi_id_telriza",kisiid);
            params.put("hangi_siir",hangiSiir);
            params.put("toplam_begeni_icin_kisiidal",sahipId);
            params.put("token",usertoken);
            return params;
        }
        };
        rewardedVideoRegisterBegenSuperLike.setRetryPolicy( new DefaultRetryPolicy( 0, 1,
                1f ) );
        MySingleton.getmInstance(this).addToRequestque(rewardedVideoRegisterBegenSuperLike);
    }

    /**
     * Loads the super likers of send_kayitid_for_begenenler_al into the open dialog. It uses the
     * same reply shape and parsing as repoemlerAl.
     */
    private void superLikesAl(){
        StringRequest superlikeJsoniAl = new StringRequest(Request.Method.POST, "https://www.app-backend.example/telriza/superLikesAL.php",
                new Response.Listener<String>(){

                    @Override
                    public void onResponse(String response) {

                        gelenlerJsonForBegenenler = response;
                        if (gelenlerJsonForBegenenler != null){
                            try {
                                JSONObject jsonObject = new JSONObject(gelenlerJsonForBegenenler);
                                // Same telrizaBegenenler array name as the likes and repoems
                                // replies.
                                gelenkayitlarForBegenenler = jsonObject.getJSONArray("telrizaBegenenler");

                                dataArrayForBegeniler = new ArrayList<>();

                                for (int i = 0; i < gelenkayitlarForBegenenler.length(); i++) {
                                    JSONObject gelenobjeForBegenenler = gelenkayitlarForBegenenler.getJSONObject(i);
                                    gelen_begenen_kisi_id = gelenobjeForBegenenler.getString("kisi_id_begenen");
                                    begenen_isim = gelenobjeForBegenenler.getString("kisi_isim_begenen");

                                    prepare_begeniler = new BegenilerData();

                                    prepare_begeniler.setKisiidforfoto(gelen_begenen_kisi_id);
                                    prepare_begeniler.setIsim(begenen_isim);
                                    dataArrayForBegeniler.add(prepare_begeniler);
                                }

                                lvForBegeni.setAdapter(new BegenilerForAdapter(Favoriler.this, dataArrayForBegeniler));
                                prog.setVisibility(View.GONE);

                            }catch (JSONException e){
                                e.printStackTrace();
                            }
                        }

                    }
                },
                new Response.ErrorListener() {
                    @Override
                    public void onErrorResponse(VolleyError error) {
                    }
                }
        ) {   @Override
        protected Map<String,String> getParams() throws AuthFailureError {
            Map<String,String> params = new HashMap<String, String>();
            params.put("kisi_id_telriza",kisiid);
            params.put("hangi_siir",send_kayitid_for_begenenler_al);
            params.put("token",usertoken);
            return params;
        }
        };
        MySingleton.getmInstance(this).addToRequestque(superlikeJsoniAl);
    }


    /**
     * Downloads the audio file at url to external storage on a background thread. It then starts
     * playback on the main thread and updates the row at tiklananDinlePos.
     */
    public class Download extends AsyncTask<Void, Void, String> {
        Context context;
        String url;
        public Download(Context context, String url){
            this.context = context;

            this.url = url;
        }


        @Override
        protected void onPreExecute() {

        }

        /**
         * Returns "done" after the whole body is written, or "hata" on any IOException.
         */
        @Override
        protected String doInBackground(Void... params) {
            HttpURLConnection c = null;
            FileOutputStream fos = null;
            InputStream is = null;
            try {
                // Appending "" turns a null url into the text "null", which fails as a malformed
                // URL and takes the "hata" path.
                URL url = new URL(this.url + "");
                c = (HttpURLConnection) url.openConnection();
                c.setRequestMethod("GET");
                c.setDoOutput(false);
                c.connect();

                String PATH;

                // The file name is the last path segment, for example /kayit/123.m4a gives
                // 123.m4a.
                String[] parts = url.getPath().split("/");
                String fileName = parts[parts.length - 1];

                c.getContentLength();


                // Saved under the DownLoad folder of external storage, for example
                // <external>/DownLoad/123.m4a, and that path goes to pathGelen.
                PATH = Environment.getExternalStorageDirectory() + "/DownLoad/";
                File file = new File(PATH);
                file.mkdirs();
                File outputfile = new File(file, fileName);
                String filePath=outputfile.getAbsolutePath();
                pathGelen = filePath;
                fos = new FileOutputStream(outputfile);

                is = c.getInputStream();

                // Copies the body in 1024-byte chunks until read returns -1 at the end of the
                // stream.
                byte[] buffer = new byte[1024];
                int len1 = 0;

                while ((len1 = is.read(buffer)) != -1) {
                    fos.write(buffer, 0, len1);
                }
                // Closed here on success. The finally block also passes both streams to
                // DiscoverSiirler.kapatSessiz and disconnects.
                fos.close();
                is.close();
            } catch (IOException e) {

                e.printStackTrace();

                return "hata";
            } finally {
                DiscoverSiirler.kapatSessiz(fos);
                DiscoverSiirler.kapatSessiz(is);
                if (c != null) {
                    c.disconnect();
                }
            }



            return "done";
        }

        @Override
        protected void onPostExecute(String result) {

            // "done" plays the file and marks the row yuklendi. Any other result frees the listen
            // lock and marks the row stopped.
            if (result.equals("done")) {
                mFileName = "";
                // play the downloaded file
                mFileName = pathGelen;
                // startPlaying runs before the row is rebuilt, so mPlayer exists when the
                // completion listener is set below.
                startPlaying();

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

                // yuklendi is the loaded state, shown while the audio plays.
                prepare_data.setDinliyorMu("yuklendi");
                prepare_data.setDinleme(dataArray.get(tiklananDinlePos).getDinleme());
                prepare_data.setKayitYolu(dataArray.get(tiklananDinlePos).getKayitYolu());

                prepare_data.setDinledimi(dataArray.get(tiklananDinlePos).getDinledimi());
                prepare_data.setPremium(dataArray.get(tiklananDinlePos).getPremium());
                prepare_data.setTakipdurum(dataArray.get(tiklananDinlePos).getTakipdurum());
                prepare_data.setFirstLabel(dataArray.get(tiklananDinlePos).getFirstLabel());
                prepare_data.setSecondLabel(dataArray.get(tiklananDinlePos).getSecondLabel());
                prepare_data.setThirdLabel(dataArray.get(tiklananDinlePos).getThirdLabel());
                prepare_data.setVideoCheck(dataArray.get(tiklananDinlePos).getVideoCheck());
                prepare_data.setVideoizleniyorMu(dataArray.get(tiklananDinlePos).getVideoizleniyorMu());
                prepare_data.setWallpaper(dataArray.get(tiklananDinlePos).getWallpaper());
                prepare_data.setLabeluser(dataArray.get(tiklananDinlePos).getLabeluser());
                prepare_data.setLabeluserid(dataArray.get(tiklananDinlePos).getLabeluserid());
                prepare_data.setIsimnickiki(dataArray.get(tiklananDinlePos).getIsimnickiki());
                prepare_data.setRepoemid(dataArray.get(tiklananDinlePos).getRepoemid());
                prepare_data.setRepoemstate(dataArray.get(tiklananDinlePos).getRepoemstate());
                prepare_data.setRepoemsayi(dataArray.get(tiklananDinlePos).getRepoemsayi());
                prepare_data.setSuperLikeCount(dataArray.get(tiklananDinlePos).getSuperLikeCount());
                prepare_data.setIsSuperLike(dataArray.get(tiklananDinlePos).getIsSuperLike());
                prepare_data.setPstar(dataArray.get(tiklananDinlePos).getPstar());
                prepare_data.setIsStared(dataArray.get(tiklananDinlePos).getIsStared());
                prepare_data.setYarismaid(dataArray.get(tiklananDinlePos).getYarismaid());
                prepare_data.setIsyarismasiir(dataArray.get(tiklananDinlePos).getIsyarismasiir());
                prepare_data.setHikayeCheck(dataArray.get(tiklananDinlePos).getHikayeCheck());
                prepare_data.setHikayeGorulduMu(dataArray.get(tiklananDinlePos).getHikayeGorulduMu());
                prepare_data.setFeelState(dataArray.get(tiklananDinlePos).getFeelState());
                prepare_data.setSiirsoz(dataArray.get(tiklananDinlePos).getSiirsoz());
                prepare_data.setDestekci(dataArray.get(tiklananDinlePos).getDestekci());

                dataArray.set(tiklananDinlePos, prepare_data);

                adapter.notifyDataSetChanged();

                // When playback ends by itself, the row becomes kendiligindendurdu, the listen
                // lock is freed and the file is deleted.
                mPlayer.setOnCompletionListener(new MediaPlayer.OnCompletionListener() {
                    public void onCompletion(MediaPlayer m) {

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

                        prepare_data.setDinliyorMu("kendiligindendurdu");
                        prepare_data.setDinleme(dataArray.get(tiklananDinlePos).getDinleme());
                        prepare_data.setKayitYolu(dataArray.get(tiklananDinlePos).getKayitYolu());

                        prepare_data.setDinledimi(dataArray.get(tiklananDinlePos).getDinledimi());
                        prepare_data.setPremium(dataArray.get(tiklananDinlePos).getPremium());
                        prepare_data.setTakipdurum(dataArray.get(tiklananDinlePos).getTakipdurum());
                        prepare_data.setFirstLabel(dataArray.get(tiklananDinlePos).getFirstLabel());
                        prepare_data.setSecondLabel(dataArray.get(tiklananDinlePos).getSecondLabel());
                        prepare_data.setThirdLabel(dataArray.get(tiklananDinlePos).getThirdLabel());
                        prepare_data.setVideoCheck(dataArray.get(tiklananDinlePos).getVideoCheck());
                        prepare_data.setVideoizleniyorMu(dataArray.get(tiklananDinlePos).getVideoizleniyorMu());
                        prepare_data.setWallpaper(dataArray.get(tiklananDinlePos).getWallpaper());
                        prepare_data.setLabeluser(dataArray.get(tiklananDinlePos).getLabeluser());
                        prepare_data.setLabeluserid(dataArray.get(tiklananDinlePos).getLabeluserid());
                        prepare_data.setIsimnickiki(dataArray.get(tiklananDinlePos).getIsimnickiki());
                        prepare_data.setRepoemid(dataArray.get(tiklananDinlePos).getRepoemid());
                        prepare_data.setRepoemstate(dataArray.get(tiklananDinlePos).getRepoemstate());
                        prepare_data.setRepoemsayi(dataArray.get(tiklananDinlePos).getRepoemsayi());
                        prepare_data.setSuperLikeCount(dataArray.get(tiklananDinlePos).getSuperLikeCount());
                        prepare_data.setIsSuperLike(dataArray.get(tiklananDinlePos).getIsSuperLike());
                        prepare_data.setPstar(dataArray.get(tiklananDinlePos).getPstar());
                        prepare_data.setIsStared(dataArray.get(tiklananDinlePos).getIsStared());
                        prepare_data.setYarismaid(dataArray.get(tiklananDinlePos).getYarismaid());
                        prepare_data.setIsyarismasiir(dataArray.get(tiklananDinlePos).getIsyarismasiir());
                        prepare_data.setHikayeCheck(dataArray.get(tiklananDinlePos).getHikayeCheck());
                        prepare_data.setHikayeGorulduMu(dataArray.get(tiklananDinlePos).getHikayeGorulduMu());
                        prepare_data.setFeelState(dataArray.get(tiklananDinlePos).getFeelState());
                        prepare_data.setSiirsoz(dataArray.get(tiklananDinlePos).getSiirsoz());
                        prepare_data.setDestekci(dataArray.get(tiklananDinlePos).getDestekci());
                        dataArray.set(tiklananDinlePos, prepare_data);

                        adapter.notifyDataSetChanged();

                        adapter.notifyDataSetChanged();
                        // Frees the listen lock, so another listen can start.
                        MainActivity.ikikeredinleme = "0";
                        // remove the downloaded file once playback has finished
                        File file = new File(mFileName);
                        if (file.exists()) {
                            file.delete();
                        }
                    }
                });
            } else {
                // Download failed: the lock is freed first, then the row and toast are updated.
                MainActivity.ikikeredinleme = "0";
                // The row leaves its loading state, so listen can be tapped again.
                dataArray.get(tiklananDinlePos).setDinliyorMu("durduruldu");
                adapter.notifyDataSetChanged();
                displayToast(getText(R.string.noi).toString());
            }
        }
    }

    //END OF CLASS

}
