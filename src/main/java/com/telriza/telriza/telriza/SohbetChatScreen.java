/*
 * Runs one chat room screen: it loads the room's message history from the backend, shows it in a
 * list, and sends each new message as a Volley POST after adding it to the list on the device.
 * While the screen is resumed, two Handler loops run. One checks static fields of
 * MyFirebaseMessagingService every 500 ms for an incoming message and appends it. The other
 * refreshes the online count every 7.5 s. Long-press menus offer copy and, for the room admin,
 * blocking, and the header icon of hidden rooms opens a member list or a blocked list. The list,
 * its adapter, the long-pressed position and the text being sent are instance fields shared by all
 * of these callbacks, so each handler reads whatever the last action left there.
 */
package com.telriza.telriza.telriza;

import android.app.Activity;
import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.SharedPreferences;
import android.graphics.Color;
import android.graphics.Rect;
import android.graphics.Typeface;
import android.graphics.drawable.ColorDrawable;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.os.SystemClock;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.style.ForegroundColorSpan;
import android.util.TypedValue;
import android.view.ContextThemeWrapper;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewTreeObserver;
import android.view.Window;
import android.view.WindowManager;
import android.view.inputmethod.InputMethodManager;
import android.widget.AdapterView;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.PopupMenu;
import android.widget.ProgressBar;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.app.ActionBar;
import androidx.appcompat.app.AlertDialog;
import androidx.appcompat.app.AppCompatActivity;

import com.android.volley.AuthFailureError;
import com.android.volley.DefaultRetryPolicy;
import com.android.volley.Request;
import com.android.volley.Response;
import com.android.volley.VolleyError;
import com.android.volley.toolbox.StringRequest;
import com.apradanas.prismoji.PrismojiEditText;
import com.apradanas.prismoji.PrismojiManager;
import com.apradanas.prismoji.PrismojiPopup;
import com.apradanas.prismoji.listeners.OnSoftKeyboardCloseListener;
import com.apradanas.prismoji.one.PrismojiOneProvider;
import com.google.android.gms.ads.AdListener;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdView;
import com.google.android.gms.ads.InterstitialAd;
import com.telriza.telriza.telriza.fcm.MyFirebaseMessagingService;
import com.squareup.picasso.Callback;
import com.squareup.picasso.MemoryPolicy;
import com.squareup.picasso.NetworkPolicy;
import com.squareup.picasso.Picasso;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Collections;
import java.util.Comparator;
import java.util.HashMap;
import java.util.Map;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class SohbetChatScreen extends AppCompatActivity implements AdapterView.OnItemClickListener {
    /**
     * Message poll loop. A new Handler is created in each onResume, and onPause removes all of its
     * callbacks, so the loop runs only while the screen is in front.
     */
    private Handler mesajlar;
    /**
     * Online-count poll loop, with the same onResume/onPause lifetime as mesajlar but a 7500 ms
     * period.
     */
    private Handler onlineCountCheck;
    /**
     * Key of the JSON array that sendMessage3 reads from the history response, followed by the
     * field keys it reads from each element.
     */
    private static final String TAG_ANAKISIM_YORUM = "sohbetOdalariMesajlar";
    private static final String TAG_KISI_ISIM_YORUM = "isim";
    private static final String TAG_KISI_YORUM = "msg";
    private static final String TAG_KISI_SAAT = "saat";
    private static final String TAG_KISI_GELEN_ID = "idgelen";
    /**
     * Static, so the value is shared by every instance of this screen. Only profilFotoGoster writes
     * it, and both that method and the send button compare against it.
     */
    public static long lastClickTime = 0;
    /**
     * Keys for the member and blocked list responses read by grupUyeleriAl and engellenenlerAl.
     * The name key holds the same "isim" value as TAG_KISI_ISIM_YORUM.
     */
    private static final String TAG_ENGELLENENLER = "sohbetTakipler";
    private static final String TAG_ENGELLENEN_KISI_ID = "kisi_id";
    private static final String TAG_ENGELLENEN_KISI_ISIM = "isim";

    /**
     * Main chat list. Its adapter is replaced whenever rows are appended, but it always wraps
     * dataArrayYorum.
     */
    private ListView lv;
    /**
     * Interstitial ad. It is loaded at start (only when the info dialog was already accepted) and
     * again on every send unless the user is ad-free, and it is shown as soon as it loads.
     */
    private InterstitialAd gecisReklam;
    /**
     * Written only by Connected(). Callers read it on the very next line, so a stale value is
     * never used.
     */
    private boolean isConnected;
    /**
     * The same input view as inputText and the local editText in onCreate, since all three are
     * found by R.id.mEmojiEditText. The emoji popup is bound to this reference.
     */
    private PrismojiEditText emojiconEditText;
    private View rootView;
    private ImageView imgb, smile;
    private PrismojiPopup emojiPopup;
    private Context wrapper;
    private ProgressBar prog;
    /**
     * Rows of whichever member or blocked list dialog was opened last. Each load replaces it with
     * a new list.
     */
    ArrayList<BegenilerData> dataArrayForBegenilerprofil;

    /**
     * engellenenYok is the "nobody here" label inside the list dialogs. It is made visible on an
     * empty result, a parse error or a network error.
     */
    private TextView poemiatip, engellenenYok;
    private TextView poemiakayityorum, baslik;
    View viewActionBar;
    private ImageViewRounded foto;
    private ListView lvForBegeni;
    private ProgressBar pgg, forreklam;
    private PrismojiEditText inputText;

    /**
     * The trimmed, word-filtered text of the last send. SendM and SendMWithEtiket read it from
     * their getParams.
     */
    private String message;
    private String saat;
    private String odaid;
    private String adminid, gizlimi, neredengelindi;

    /**
     * "0" until the keyboard-open scroll has run once, then "1" until the keyboard closes again.
     */
    private String preventDublicate = "0";
    private String idgelen;
    private String isimGelenYorum;
    /**
     * getLabelKisiid holds the user id of the last name tapped in the list. Once it is non-null,
     * any send whose first word starts with "@" goes through SendMWithEtiket.
     */
    private String mesajVarMiKontrol, getLabelKisiid, getLabelWord;

    private int colorFromTheme;

    private String currentDil;

    private AdView adView1;
    private String[] KUFURLER;
    /**
     * reklamkontrol is "1" when the user is ad-free. That picks the layout without an ad slot and
     * skips every ad load.
     */
    private String reklamkontrol, bilgilendirmeCheckk;

    /**
     * smile_check is "1" while the emoji panel icon shows the keyboard glyph, meaning the panel is
     * open, and "0" otherwise.
     */
    private String yorumGelen, odaismi, begenen_isim, smile_check = "0";

    private Typeface custom_font;
    private String kisi_gelen_id, isim;

    /**
     * Static flag, "1" only between onResume and onPause of this screen. It is reset in onPause
     * and onDestroy.
     */
    public static String ekranAcikMiOda = "0";


    public void main(String args[]) {
    }

    private String ss, tip;
    private String karsi_isim_for_yanit;
    private String usertoken;
    private String benimSiirimMi;


    private static final String TAG_KISI_ID = "id";
    private String gelen_begenen_kisi_id;

    //arrayList for json chat data
    ArrayList<OneCommentForGeneralChat> dataArrayYorum;

    //initializing prepare data to send
    OneCommentForGeneralChat prepare_data_yorum;


    BegenilerData prepare_begeniler_profil;
    private GeneralOdaChatArrayAdapter adapter;
    private SohbetTakiperForAdapter adapterEngelliler;
    private SohbetTakiperNormalForAdapter adapterTakipciler;

    /**
     * Raw history and list responses, with the JSON arrays pulled from them. They are kept as
     * fields and overwritten on each load.
     */
    private String gelenlerJsonForBegenenler = null;
    private String gelenlerJsonForEngellenenler = null;

    private JSONArray gelenkayitlarForBegenenler = null;
    private JSONArray gelenkayitlarForEngellenenler = null;

    private String kisiisim, saatforadapter;
    private String kisiid, kayitid, nightMode, engellenenKisi;
    private boolean unusedFlag = false;
    /**
     * "1" from the moment an interstitial loads until it closes. While it is "1", onResume skips
     * the history reload, so closing the ad does not refill the list.
     */
    private String preventDublicateDataAds = "0";
    /**
     * forsil is the position of the last long-pressed row. The copy and block handlers run later
     * and look up dataArrayYorum with it.
     */
    private int scrollAllowed = 1, forsil;

    private String gelenlerJson = null;
    private String yorum_id_for_sil;
    private JSONArray gelenyorumlar = null;
    private String yorum;

    private int preLast;

    @Override
    protected void onCreate(Bundle savedInstanceState) {

        // The night theme has to be applied before super.onCreate and setContentView so the
        // inflated views pick it up. Any value other than "1", including the missing-key default,
        // keeps the day theme.
        SharedPreferences preferences = getSharedPreferences("nightmode", MODE_PRIVATE);
        nightMode = preferences.getString("nightmode", "0");

        if (nightMode.equals("1")) {
            setTheme(R.style.AppThemeNight);
        }

        super.onCreate(savedInstanceState);
        // Prismoji must be installed before the layout is inflated, because the layout contains
        // PrismojiEditText views.
        PrismojiManager.install(new PrismojiOneProvider());

        SharedPreferences reklamsiz = getSharedPreferences("sharedreklam", MODE_PRIVATE);
        reklamkontrol = reklamsiz.getString("reklam", "");

        // Ad-free users get a layout without the banner slot, so adView1 and forreklam stay null
        // for them. Every later banner call is guarded by the same check.
        if (reklamkontrol.equals("1")) {
            setContentView(R.layout.yorum_chat_ekrani_reklamsiz_y);
        } else {
            setContentView(R.layout.yorum_chat_ekrani_y);
        }

        // Language code taken from a string resource, so it follows the device locale. It is sent
        // as "dil" with the history, send and online-count requests.
        currentDil = getText(R.string.dil).toString();

        Telriza application = (Telriza) getApplication();

        SharedPreferences bilgilendirgenel = getSharedPreferences("bilgilendirgenel", MODE_PRIVATE);
        bilgilendirmeCheckk = bilgilendirgenel.getString("bilgilendirgenel", "");
        // The info dialog appears until its OK button is pressed once, which stores "1".
        // Dismissing it any other way leaves the flag unset, so it shows again on the next open.
        if (!bilgilendirmeCheckk.equals("1")) {

            AlertDialog.Builder builder = new AlertDialog.Builder(SohbetChatScreen.this);
            LayoutInflater inflater = (LayoutInflater) getSystemService(Context.LAYOUT_INFLATER_SERVICE);
            View convertView = inflater.inflate(R.layout.bilgilendirgenel, null);

            builder.setPositiveButton(getText(R.string.tmm).toString(), new DialogInterface.OnClickListener() {
                @Override
                public void onClick(DialogInterface dialog, int which) {
                    SharedPreferences bilgilendirgenel = getSharedPreferences("bilgilendirgenel", MODE_PRIVATE);
                    SharedPreferences.Editor editor = bilgilendirgenel.edit();
                    editor.putString("bilgilendirgenel", "1");
                    editor.commit();
                }
            });

            builder.setView(convertView);
            final AlertDialog dialog = builder.create();
            dialog.show();

            // Recoloring has to wait until after show(), because getButton returns the button only
            // once the dialog has been created.
            final Window window = dialog.getWindow();
            if (window != null) {
                if (nightMode.equals("1")) {

                    TypedValue typedValue = new TypedValue();
                    getTheme().resolveAttribute(R.attr.alertbackground, typedValue, true);
                    colorFromTheme = typedValue.data;
                    dialog.getWindow().setBackgroundDrawable(new ColorDrawable(colorFromTheme));
                    Button btn2 = dialog.getButton(DialogInterface.BUTTON_POSITIVE);
                    btn2.setTextColor(Color.WHITE);
                }
            }
        }

        gecisReklam = new InterstitialAd(this);
        gecisReklam.setAdUnitId("ca-app-pub-XXXXXXXXXXXXXXXX/XXXXXXXXXX");

        if (!reklamkontrol.equals("1")) {
            // The interstitial is requested at open only when the info dialog was accepted on an
            // earlier visit, so a first-time user sees just the dialog.
            if (bilgilendirmeCheckk.equals("1")) {

                AdRequest adReq = new AdRequest.Builder().build();
                gecisReklam.loadAd(adReq);
                // The listener shows the ad the moment it loads and sets preventDublicateDataAds
                // so that the onResume following the ad does not reload history.
                gecisReklam.setAdListener(new AdListener() {
                    @Override
                    public void onAdLoaded() {
                        preventDublicateDataAds = "1";

                        if (gecisReklam.isLoaded()) {
                            gecisReklam.show();
                        }
                    }

                    public void onAdClosed() {
                        preventDublicateDataAds = "0";
                    }
                });

            }

            // forreklam is a spinner over the banner slot. It is hidden only when the banner
            // loads, so a failed load leaves it visible.
            forreklam = findViewById(R.id.forb);
            adView1 = findViewById(R.id.adView);
            AdRequest adRequest = new AdRequest.Builder().build();
            adView1.loadAd(adRequest);
            adView1.setLayerType(View.LAYER_TYPE_SOFTWARE, null);
            adView1.setAdListener(new AdListener() {
                @Override
                public void onAdFailedToLoad(int i) {

                }

                @Override
                public void onAdLoaded() {
                    forreklam.setVisibility(View.INVISIBLE);
                }

                @Override
                public void onAdOpened() {
                }

                @Override
                public void onAdLeftApplication() {
                }

                @Override
                public void onAdClosed() {
                }
            });
        }

        // Word list used by WordFilter to mask text before it is sent.
        KUFURLER = getResources().getStringArray(R.array.KUFURLERveFuncord);

        // Status bar color is read from the current theme's attribute, so it differs between day
        // and night themes. The status bar color API exists only from Lollipop.
        TypedValue typedValue = new TypedValue();
        getTheme().resolveAttribute(R.attr.afterPoemReadPrimaryDark, typedValue, true);
        colorFromTheme = typedValue.data;

        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            Window window = getWindow();
            window.addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS);// clear FLAG_TRANSLUCENT_STATUS flag:
            window.clearFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS);// finally change the color
            window.setStatusBarColor(colorFromTheme);
        }


        PrismojiEditText editText = findViewById(R.id.mEmojiEditText);

        pgg = findViewById(R.id.progressbar);

        // The user's own name, id and token saved at login. A missing entry gives "", which is
        // then sent as is in every request.
        SharedPreferences profilgecis = getSharedPreferences("sharedisim", MODE_PRIVATE);
        kisiisim = profilgecis.getString("isim", "");

        SharedPreferences profilgecis2 = getSharedPreferences("sharedpoemiaid", MODE_PRIVATE);
        kisiid = profilgecis2.getString("poemiano", "");

        SharedPreferences sharedtoken = getSharedPreferences("usertoken", MODE_PRIVATE);
        usertoken = sharedtoken.getString("usertoken", "");

        // The caller passes the room title, room id, admin id, hidden flag and origin screen.
        // gizli_mi and nereden must be present, because equals is called on them directly.
        Intent intent = getIntent();
        odaismi = intent.getStringExtra("baslik");
        odaid = intent.getStringExtra("oda_id");
        adminid = intent.getStringExtra("kisi_id_oda");
        gizlimi = intent.getStringExtra("gizli_mi");
        neredengelindi = intent.getStringExtra("nereden");

        getActionBar();
        final ActionBar actionBar = getSupportActionBar();

        // Hidden rooms ("1") get a header layout with an extra settings icon. Any other value than
        // "0" also counts as hidden here.
        if (gizlimi.equals("0")) {
            viewActionBar = getLayoutInflater().inflate(R.layout.action_yorum, null);
        } else {
            viewActionBar = getLayoutInflater().inflate(R.layout.action_yorum_gizli, null);
        }

        ActionBar.LayoutParams params = new ActionBar.LayoutParams(
                ActionBar.LayoutParams.WRAP_CONTENT,
                ActionBar.LayoutParams.WRAP_CONTENT,
                Gravity.NO_GRAVITY);


        poemiakayityorum = viewActionBar.findViewById(R.id.heyokulismi);
        poemiakayityorum.setText(odaismi);

        poemiatip = viewActionBar.findViewById(R.id.heybolumismi);
        poemiatip.setText(getText(R.string.yukleniyor).toString());

        // Only in hidden rooms does the header icon open a dialog. The room admin, whose kisiid
        // equals adminid, gets the blocked list with remove buttons through engellenenlerAl.
        // Everyone else gets the read-only member list through grupUyeleriAl.
        if (gizlimi.equals("1")) {
            ImageView settingsicon2 = viewActionBar.findViewById(R.id.imageView64);
            settingsicon2.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {

                    if (kisiid.equals(adminid)) {


                        AlertDialog.Builder builder = new AlertDialog.Builder(SohbetChatScreen.this);
                        LayoutInflater inflater = (LayoutInflater) getSystemService(Context.LAYOUT_INFLATER_SERVICE);
                        View convertView = inflater.inflate(R.layout.alert_sohbet_takipler, null);

                        // lvForBegeni, prog and engellenenYok are fields, so the asynchronous list
                        // callback fills whichever dialog was opened most recently.
                        lvForBegeni = convertView.findViewById(R.id.lvforbegeni);

                        prog = convertView.findViewById(R.id.progressBar2);
                        prog.setVisibility(View.VISIBLE);

                        engellenenYok = convertView.findViewById(R.id.textView93);
                        engellenenYok.setVisibility(View.INVISIBLE);

                        // The request starts before the dialog is shown. The response callback
                        // only touches the views found above, so it works whether it arrives
                        // before or after show().
                        engellenenlerAl(odaid);


                        builder.setPositiveButton(getText(R.string.tmm).toString(), new DialogInterface.OnClickListener() {
                            @Override
                            public void onClick(DialogInterface dialog, int which) {

                                // tıklandığında hiçbir şey yapılmayacak.


                            }
                        });

                        builder.setView(convertView);
                        final AlertDialog dialog = builder.create();
                        dialog.show();

                        final Window window = dialog.getWindow();
                        if (window != null) {
                            if (nightMode.equals("1")) {

                                TypedValue typedValue = new TypedValue();
                                getTheme().resolveAttribute(R.attr.alertbackground, typedValue, true);
                                colorFromTheme = typedValue.data;
                                dialog.getWindow().setBackgroundDrawable(new ColorDrawable(colorFromTheme));
                                Button btn2 = dialog.getButton(DialogInterface.BUTTON_POSITIVE);
                                btn2.setTextColor(Color.WHITE);
                            }
                        }

                    } else {


                        AlertDialog.Builder builder = new AlertDialog.Builder(SohbetChatScreen.this);
                        LayoutInflater inflater = (LayoutInflater) getSystemService(Context.LAYOUT_INFLATER_SERVICE);
                        View convertView = inflater.inflate(R.layout.alert_sohbet_takipler_normal, null);

                        lvForBegeni = convertView.findViewById(R.id.lvforbegeni);

                        prog = convertView.findViewById(R.id.progressBar2);
                        prog.setVisibility(View.VISIBLE);

                        engellenenYok = convertView.findViewById(R.id.textView93);
                        engellenenYok.setVisibility(View.INVISIBLE);

                        grupUyeleriAl(odaid);


                        builder.setPositiveButton(getText(R.string.tmm).toString(), new DialogInterface.OnClickListener() {
                            @Override
                            public void onClick(DialogInterface dialog, int which) {

                                // tıklandığında hiçbir şey yapılmayacak.


                            }
                        });

                        builder.setView(convertView);
                        final AlertDialog dialog = builder.create();
                        dialog.show();

                        final Window window = dialog.getWindow();
                        if (window != null) {
                            if (nightMode.equals("1")) {

                                TypedValue typedValue = new TypedValue();
                                getTheme().resolveAttribute(R.attr.alertbackground, typedValue, true);
                                colorFromTheme = typedValue.data;
                                dialog.getWindow().setBackgroundDrawable(new ColorDrawable(colorFromTheme));
                                Button btn2 = dialog.getButton(DialogInterface.BUTTON_POSITIVE);
                                btn2.setTextColor(Color.WHITE);
                            }
                        }


                    }
                }
            });
        }

        // The header back icon mirrors onBackPressed. It opens the origin screen named by
        // "nereden" and finishes this one. Any other value makes the tap do nothing.
        ImageView ziyaretsayisi = viewActionBar.findViewById(R.id.imageButton2);
        ziyaretsayisi.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (neredengelindi.equals("sohbetodalari")) {
                    Intent intent = new Intent(SohbetChatScreen.this, SohbetOdalari.class);
                    startActivity(intent);
                    finish();
                } else if (neredengelindi.equals("kendiprofil")) {
                    Intent intent = new Intent(SohbetChatScreen.this, ProfilDeneme.class);
                    startActivity(intent);
                    finish();
                } else if (neredengelindi.equals("kisiprofil")) {
                    Intent gecis = getIntent();

                    // Returning to a person's profile needs that person's name, which the caller
                    // passed as "kisi_isim". The profile id is the room admin's id.
                    String isim = gecis.getStringExtra("kisi_isim");

                    Intent intent = new Intent(SohbetChatScreen.this, KisiProfilYeni.class);
                    intent.putExtra("kisi_id", adminid);
                    intent.putExtra("kisi_isim", isim);
                    startActivity(intent);
                    finish();
                }

            }
        });
        // Only the custom view is shown, which replaces the default title and home arrow.
        actionBar.setDisplayOptions(ActionBar.DISPLAY_SHOW_CUSTOM);
        actionBar.setCustomView(viewActionBar, params);


        /**
         * Listview
         */
        lv = findViewById(R.id.listView1);
        dataArrayYorum = new ArrayList<OneCommentForGeneralChat>();
        adapter = new GeneralOdaChatArrayAdapter(this, dataArrayYorum);

        // Plain item clicks go to onItemClick, which decides what to do by the id of the view it
        // is given.
        lv.setAdapter(adapter);
        lv.setClickable(true);
        lv.setOnItemClickListener(this);

        lv.setLongClickable(true);
        // Long press picks a menu by who wrote the row: the user's own message gets copy only, the
        // admin gets copy and block on others' messages, and everyone else gets copy only. Below
        // API 20 the menu is an AlertDialog with buttons; from API 20 on it is a PopupMenu
        // anchored to the row.
        lv.setOnItemLongClickListener(new ListView.OnItemLongClickListener() {
            @Override
            public boolean onItemLongClick(AdapterView<?> arg0, View arg1, final int position, long id) {


                // Stored in a field because the dialog and popup handlers run after this method
                // returns and need to know which row was pressed.
                forsil = position;

                if (dataArrayYorum.get(forsil).getKisiid().equals(kisiid)) {

                if (Build.VERSION.SDK_INT < Build.VERSION_CODES.KITKAT_WATCH) {
                    android.app.AlertDialog.Builder builder = new android.app.AlertDialog.Builder(SohbetChatScreen.this);

                    LayoutInflater inflater = (LayoutInflater) getSystemService(SohbetChatScreen.this.LAYOUT_INFLATER_SERVICE);
                    View convertView = inflater.inflate(R.layout.alert_eskiteller_genelsohbet, null);
                    builder.setPositiveButton(getText(R.string.kopyala).toString(), new DialogInterface.OnClickListener() {
                        @Override
                        public void onClick(DialogInterface dialog, int which) {
                            ClipboardManager clipboard = (ClipboardManager) getSystemService(Context.CLIPBOARD_SERVICE);
                            ClipData clip = ClipData.newPlainText("label", dataArrayYorum.get(forsil).getComment());
                            clipboard.setPrimaryClip(clip);

                            displayToast("" + getText(R.string.mkop));
                        }
                    });


                    builder.setView(convertView);
                    android.app.AlertDialog dialog = builder.create();
                    dialog.show();

                    Button b1 = dialog.getButton(DialogInterface.BUTTON_NEGATIVE);
                    Button b2 = dialog.getButton(DialogInterface.BUTTON_NEUTRAL);
                    Button b3 = dialog.getButton(DialogInterface.BUTTON_POSITIVE);
                } else {
                    showPopupMenu(arg1);
                }



                } else {

                    if (kisiid.equals(adminid)) {
                        //Admin

                        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.KITKAT_WATCH) {

                            android.app.AlertDialog.Builder builder = new android.app.AlertDialog.Builder(SohbetChatScreen.this);

                            LayoutInflater inflater = (LayoutInflater) getSystemService(SohbetChatScreen.this.LAYOUT_INFLATER_SERVICE);
                            View convertView = inflater.inflate(R.layout.alert_eskiteller_sohbet_admin, null);
                            builder.setPositiveButton(getText(R.string.kopyala).toString(), new DialogInterface.OnClickListener() {
                                @Override
                                public void onClick(DialogInterface dialog, int which) {
                                    ClipboardManager clipboard = (ClipboardManager) getSystemService(Context.CLIPBOARD_SERVICE);
                                    ClipData clip = ClipData.newPlainText("label", dataArrayYorum.get(forsil).getComment());
                                    clipboard.setPrimaryClip(clip);

                                    displayToast("" + getText(R.string.mkop));
                                }
                            });

                            // Neutral button blocks the row's author in this room. It is offered
                            // only to the admin and only for rows written by someone else.
                            builder.setNeutralButton(getText(R.string.engel).toString(), new DialogInterface.OnClickListener() {
                                @Override
                                public void onClick(DialogInterface dialog, int which) {

                                    // Rows whose name is "telriza" cannot be blocked. The tap does
                                    // nothing here, and the popup variant only shows ":)".
                                    if (dataArrayYorum.get(forsil).getIsim().equals("telriza")) {
                                        //:)
                                    } else {

                                        // The toast is shown before the request is sent, and the
                                        // response is ignored. The message says "blocked" whether
                                        // or not the server accepted the block.
                                        Connected();
                                        if (isConnected) {

                                            displayToast(getText(R.string.kisiengellendi).toString());

                                            // Kept in a field because getParams reads it when
                                            // Volley builds the request body.
                                            engellenenKisi = dataArrayYorum.get(forsil).getKisiid();

                                            StringRequest stringRequest2 = new StringRequest(Request.Method.POST,
                                                    "https://www.app-backend.example/telriza/engelleYeniGSohbet.php",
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
                                                    params.put("karsi_taraf", engellenenKisi);
                                                    params.put("oda_id", odaid);
                                                    params.put("token", usertoken);
                                                    return params;
                                                }
                                            };

                                            int MY_SOCKET_TIMEOUT_MS2 = 0;
                                            stringRequest2.setRetryPolicy(new DefaultRetryPolicy(MY_SOCKET_TIMEOUT_MS2, 1, 1.0f));

                                            MySingleton.getmInstance(SohbetChatScreen.this).addToRequestque(stringRequest2);

                                            adapter.notifyDataSetChanged();
                                        } else {
                                            displayToast(getText(R.string.noi).toString());
                                        }
                                    }
                                }
                            });

                            builder.setNegativeButton(getText(R.string.iptal).toString(), new DialogInterface.OnClickListener() {
                                @Override
                                public void onClick(DialogInterface dialog, int which) {

                                }
                            });

                            builder.setView(convertView);
                            android.app.AlertDialog dialog = builder.create();
                            dialog.show();

                            Button b1 = dialog.getButton(DialogInterface.BUTTON_NEGATIVE);
                            Button b2 = dialog.getButton(DialogInterface.BUTTON_NEUTRAL);
                            Button b3 = dialog.getButton(DialogInterface.BUTTON_POSITIVE);
                        } else {
                            showPopupMenuAdmin(arg1);
                        }

                    } else {
                        //Others
                        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.KITKAT_WATCH) {
                            android.app.AlertDialog.Builder builder = new android.app.AlertDialog.Builder(SohbetChatScreen.this);

                            LayoutInflater inflater = (LayoutInflater) getSystemService(SohbetChatScreen.this.LAYOUT_INFLATER_SERVICE);
                            View convertView = inflater.inflate(R.layout.alert_eskiteller_genelsohbet, null);
                            builder.setPositiveButton(getText(R.string.kopyala).toString(), new DialogInterface.OnClickListener() {
                                @Override
                                public void onClick(DialogInterface dialog, int which) {
                                    ClipboardManager clipboard = (ClipboardManager) getSystemService(Context.CLIPBOARD_SERVICE);
                                    ClipData clip = ClipData.newPlainText("label", dataArrayYorum.get(forsil).getComment());
                                    clipboard.setPrimaryClip(clip);

                                    displayToast("" + getText(R.string.mkop));
                                }
                            });


                            builder.setView(convertView);
                            android.app.AlertDialog dialog = builder.create();
                            dialog.show();

                            Button b1 = dialog.getButton(DialogInterface.BUTTON_NEGATIVE);
                            Button b2 = dialog.getButton(DialogInterface.BUTTON_NEUTRAL);
                            Button b3 = dialog.getButton(DialogInterface.BUTTON_POSITIVE);
                        } else {
                            showPopupMenu(arg1);
                        }
                    }
                }



                return true;
            }

        });

        emojiconEditText = findViewById(R.id.mEmojiEditText);

        rootView = findViewById(R.id.root_view);

        // Detects the soft keyboard from the gap between the root view height and the visible
        // frame. For example, a 1920 px root with a visible frame from 0 to 1100 gives a 820 px
        // gap, so the list scrolls to the bottom once. When the keyboard closes the gap drops to
        // the status bar size, which resets the flag so the next opening scrolls again.
        rootView.getViewTreeObserver().addOnGlobalLayoutListener(new ViewTreeObserver.OnGlobalLayoutListener() {
            @Override
            public void onGlobalLayout() {
                final Rect r = new Rect();
                rootView.getWindowVisibleDisplayFrame(r);

                int heightDiff = rootView.getRootView().getHeight() - (r.bottom - r.top);
                if (heightDiff > 500) { // 99% of the time the height diff will be due to a keyboard.

                    if (preventDublicate.equals("0")) {
                        scrollMyListViewToBottom();
                        preventDublicate = "1";
                    }

                } else {
                    preventDublicate = "0";
                }
            }
        });

        smile = findViewById(R.id.smile_panel_imagebutton);

        // The popup needs both rootView and emojiconEditText, so this call has to stay after both
        // are looked up.
        setUpEmojiPopup();

        // The icon and smile_check change first, then the popup toggles. setUpEmojiPopup resets
        // both when the keyboard closes, keeping them in step with the panel.
        smile.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (smile_check.equals("0")) {

                    changeEmojiKeyboardIcon(smile, R.drawable.ic_action_keyboard);
                    smile_check = "1";
                } else {
                    changeEmojiKeyboardIcon(smile, R.drawable.smileden);
                    smile_check = "0";
                }


                emojiPopup.toggle();
            }
        });


        imgb = findViewById(R.id.buttonSend);
        imgb.setFocusable(false);
        imgb.setFocusableInTouchMode(false);
        // Send button. It checks the 500 ms debounce, then connectivity, then empty text, then the
        // blocked app names. Only after all of these pass does it add the row and post it.
        imgb.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // This shares the 500 ms window with profilFotoGoster through the static
                // lastClickTime, which only profilFotoGoster writes. A send within 500 ms of opening
                // a profile card is ignored.
                if (SystemClock.elapsedRealtime() - lastClickTime < 500) {
                    return;
                }

                Connected();

                if (isConnected) {

                    inputText = findViewById(R.id.mEmojiEditText);
                    message = inputText.getText().toString().trim();
                    // Text that is empty after trimming sends nothing and adds no row.
                    if (message.length() == 0) {
                        imgb.setFocusable(false);
                        imgb.setFocusableInTouchMode(false);
                    } else {

                        // Mentions of the listed apps are refused with a toast. The check is
                        // case-sensitive and covers only the spellings listed, so other casings
                        // pass through.
                        if (message.contains("instagram") || message.contains("Instagram") || message.contains("İnstagram") || message.contains("whatsapp") || message.contains("Whatsapp") || message.contains("facebook") || message.contains("Facebook") || message.contains("Mirakee") || message.contains("mirakee")) {

                            displayToast(getText(R.string.baskauygulamalar).toString());

                        } else {

                            // Every accepted send requests a fresh interstitial for non-ad-free
                            // users, with the same listener as at startup.
                            if (!reklamkontrol.equals("1")) {

                                AdRequest adReq = new AdRequest.Builder().build();
                                gecisReklam.loadAd(adReq);
                                gecisReklam.setAdListener(new AdListener() {
                                    @Override
                                    public void onAdLoaded() {
                                        preventDublicateDataAds = "1";

                                        if (gecisReklam.isLoaded()) {
                                            gecisReklam.show();
                                        }
                                    }

                                    public void onAdClosed() {
                                        preventDublicateDataAds = "0";
                                    }
                                });
                            }

                            // The filtered text is what gets shown and sent. The time is taken
                            // once here, so the row and the request carry the same timestamp.
                            message = WordFilter(message);
                            saatforadapter = getCurrentTimeYeni();

                            prepare_data_yorum = new OneCommentForGeneralChat();
                            prepare_data_yorum.setIsim(kisiisim);
                            prepare_data_yorum.setComment(message);
                            prepare_data_yorum.setSaat(saatforadapter);
                            prepare_data_yorum.setKisiid(kisiid);

                            // The row appears right away, without waiting for the server. The
                            // history reload on the next onResume replaces it with the server's
                            // copy.
                            dataArrayYorum.add(prepare_data_yorum);

                            // A new adapter over the same list is set, so the ListView rebuilds
                            // from the whole list.
                            adapter = new GeneralOdaChatArrayAdapter(SohbetChatScreen.this, dataArrayYorum);
                            lv.setAdapter(adapter);

                            adapter.notifyDataSetChanged();

                            inputText.setText("");
                            inputText.requestFocus();

                            scrollMyListViewToBottom();

                            // Tag detection works on the first space-separated word. For "@Ali
                            // hello" the word is "@Ali", its first character is "@", and
                            // karsi_isim_for_yanit becomes "Ali". If an earlier name tap set
                            // getLabelKisiid, the tagged endpoint is used; otherwise a plain send
                            // is made. If the first word is empty, substring throws, first2 stays
                            // "1" and a plain send follows.
                            String neutral = message.split(" ")[0];
                            String first;
                            String first2 = "1";

                            try {
                                first = neutral.substring(0, 1);
                                first2 = "0";
                            } catch (StringIndexOutOfBoundsException e) {
                                first = "";
                            }

                            if (first2.equals("1")) {
                                SendM();
                            } else {
                                if (first.equals("@")) {

                                    String karsi_isim2 = neutral.replace("@", "");
                                    karsi_isim_for_yanit = karsi_isim2;
                                    if (getLabelKisiid != null) {
                                        SendMWithEtiket();
                                    } else {
                                        SendM();
                                    }
                                } else {
                                    SendM();
                                }
                            }
                        }
                    }
                } else {
                    displayToast(getText(R.string.noi).toString());
                }
            }
        });
    }


    @Override
    public void onResume() {
        super.onResume();


        // While an interstitial is loaded or on screen, the reload is skipped. Otherwise the list
        // is cleared first, because sendMessage3 appends to it.
        if (preventDublicateDataAds.equals("0")) {
            if (dataArrayYorum.isEmpty()) {
                sendMessage3();
            } else {
                dataArrayYorum.clear();
                adapter.notifyDataSetChanged();
                sendMessage3();
            }
        }

        // Every 500 ms this polls the static fields that MyFirebaseMessagingService fills. When
        // the flag is "1" and the sender is not this user, the message becomes a row and the flag
        // goes back to "0". A pending message from the user's own id is not added, because that
        // row was already added when it was sent.
        mesajlar = new Handler();
        mesajlar.postDelayed(new Runnable() {
            @Override
            public void run() {
                mesajVarMiKontrol = MyFirebaseMessagingService.mesajVarMigenels;

                if (mesajVarMiKontrol.equals("1")) {
                    String gelen_kisi_id = MyFirebaseMessagingService.kisiidgenels;
                    if (!gelen_kisi_id.equals(kisiid)) {
                        MyFirebaseMessagingService.mesajVarMigenels = "0";
                        prepare_data_yorum = new OneCommentForGeneralChat();
                        prepare_data_yorum.setIsim(MyFirebaseMessagingService.isimForGelen);
                        prepare_data_yorum.setComment(MyFirebaseMessagingService.mesaj);
                        prepare_data_yorum.setSaat(MyFirebaseMessagingService.saat);
                        prepare_data_yorum.setKisiid(gelen_kisi_id);
                        dataArrayYorum.add(prepare_data_yorum);
                        adapter = new GeneralOdaChatArrayAdapter(SohbetChatScreen.this, dataArrayYorum);
                        lv.setAdapter(adapter);
                        adapter.notifyDataSetChanged();
                        scrollMyListViewToBottom();
                    }
                }
                mesajlar.postDelayed(this, 500);
            }
        }, 500);


        // Every 7500 ms the server is asked for the room's online count. The response body is
        // shown in the header followed by the "online" label, and errors leave the last count in
        // place.
        onlineCountCheck = new Handler();
        onlineCountCheck.postDelayed(new Runnable() {
            @Override
            public void run() {

                StringRequest stringRequest2 = new StringRequest(Request.Method.POST,
                        "https://www.app-backend.example/telriza/checkSohbetlerOnlineG.php",
                        new Response.Listener<String>() {
                            @Override
                            public void onResponse(String response) {
                                poemiatip.setText(response + " " + getText(R.string.cevrimic).toString());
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
                        params.put("token", usertoken);
                        params.put("dil", currentDil);
                        params.put("oda_id", odaid);
                        return params;
                    }
                };

                int MY_SOCKET_TIMEOUT_MS2 = 0;
                stringRequest2.setRetryPolicy(new DefaultRetryPolicy(MY_SOCKET_TIMEOUT_MS2, 1, 1.0f));

                MySingleton.getmInstance(SohbetChatScreen.this).addToRequestque(stringRequest2);

                onlineCountCheck.postDelayed(this, 7500);
            }
        }, 7500);

        if (!reklamkontrol.equals("1")) {

            if (adView1 != null) {
                adView1.resume();
            }

        }

        // Set last, after both loops are scheduled.
        ekranAcikMiOda = "1";
    }

    @Override
    protected void onPause() {

        // The loops stop first, so no poll runs after the screen leaves the foreground.
        ekranAcikMiOda = "0";

        mesajlar.removeCallbacksAndMessages(null);
        onlineCountCheck.removeCallbacksAndMessages(null);

        // Tells the server the user left the room. It is sent on every pause, including a pause
        // caused by an interstitial, and the response is ignored.
        StringRequest stringRequest2 = new StringRequest(Request.Method.POST,
                "https://www.app-backend.example/telriza/sohbetCikisG.php",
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
                params.put("token", usertoken);
                params.put("oda_id", odaid);
                return params;
            }
        };

        int MY_SOCKET_TIMEOUT_MS2 = 0;
        stringRequest2.setRetryPolicy(new DefaultRetryPolicy(MY_SOCKET_TIMEOUT_MS2, 1, 1.0f));

        MySingleton.getmInstance(SohbetChatScreen.this).addToRequestque(stringRequest2);

        if (!reklamkontrol.equals("1")) {
            if (adView1 != null) {
                adView1.pause();
            }
        }

        ekranAcikMiOda = "0";

        super.onPause();
    }

    @Override
    public void onBackPressed() {
        // Back goes to the origin screen named by "nereden" and finishes this one. With any other
        // value nothing happens, because super is not called.
        if (neredengelindi.equals("sohbetodalari")) {
            Intent intent = new Intent(SohbetChatScreen.this, SohbetOdalari.class);
            startActivity(intent);
            finish();
        } else if (neredengelindi.equals("kendiprofil")) {
            Intent intent = new Intent(SohbetChatScreen.this, ProfilDeneme.class);
            startActivity(intent);
            finish();
        } else if (neredengelindi.equals("kisiprofil")) {
            Intent gecis = getIntent();
            String isim = gecis.getStringExtra("kisi_isim");
            Intent intent = new Intent(SohbetChatScreen.this, KisiProfilYeni.class);
            intent.putExtra("kisi_id", adminid);
            intent.putExtra("kisi_isim", isim);
            startActivity(intent);
            finish();
        }
    }

    @Override
    protected void onDestroy() {
        // The banner exists only for non-ad-free users, so the destroy call is guarded the same
        // way as in onCreate.
        if (!reklamkontrol.equals("1")) {
            if (adView1 != null) {
                adView1.destroy();
            }

        }

        ekranAcikMiOda = "0";

        super.onDestroy();
    }

    @Override
    protected void onStop() {
        super.onStop();
    }

    private void setUpEmojiPopup() {

        // When the soft keyboard closes, the emoji panel is dismissed and the icon and smile_check
        // are set back to the closed state, so the next tap on the icon opens the panel again.
        emojiPopup = PrismojiPopup.Builder.fromRootView(rootView).setOnSoftKeyboardCloseListener(new OnSoftKeyboardCloseListener() {
            @Override
            public void onKeyboardClose() {
                emojiPopup.dismiss();
                changeEmojiKeyboardIcon(smile, R.drawable.smileden);
                smile_check = "0";
            }
        }).into(emojiconEditText).build();
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {

        // Returning true with nothing inflated shows an empty options menu.
        return true;

    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {

        // The toolbar home action only finishes this screen.
        if (item.getItemId() == android.R.id.home) {


            Intent intt = new Intent(this, MainActivity.class);
            SohbetChatScreen.this.finish();
        }
        return super.onOptionsItemSelected(item);
    }

    private void displayToast(String message) {
        // The toast is centered on the screen instead of the default bottom position.
        Toast toast = Toast.makeText(getBaseContext(), message, Toast.LENGTH_SHORT);
        toast.setGravity(Gravity.CENTER, 0, 0);
        toast.show();
    }

    private void changeEmojiKeyboardIcon(ImageView iconToBeChanged, int drawableResourceId) {
        iconToBeChanged.setImageResource(drawableResourceId);
    }

    private void scrollMyListViewToBottom() {
        // Posting to the list delays the scroll until after the pending layout, so it sees the new
        // row count. With 12 rows it selects position 11.
        lv.post(new Runnable() {
            @Override
            public void run() {

                lv.setSelection(adapter.getCount() - 1);
            }
        });
    }

    private void Connected() {
        // Counts a connecting network as connected. A null active network, as in airplane mode,
        // gives false.
        ConnectivityManager cm = (ConnectivityManager) getSystemService(Context.CONNECTIVITY_SERVICE);
        NetworkInfo activeNetwork = cm.getActiveNetworkInfo();
        isConnected = activeNetwork != null && activeNetwork.isConnectedOrConnecting();

    }

    /**
     * Posts a message that tags another user. It sends the same fields as SendM plus the tagged
     * user's id and the room title, all read from fields when Volley builds the body. The response
     * and errors are ignored, because the row is already shown.
     */
    private void SendMWithEtiket() {

        StringRequest stringRequest = new StringRequest(Request.Method.POST,
                "https://www.app-backend.example/telriza/sendSohbetChatScreenEtiket.php",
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
                params.put("msg", message);
                params.put("dil", currentDil);
                params.put("saat", saatforadapter);
                params.put("isimForAlanlar", kisiisim);
                params.put("etiketlenmis_kisiid", getLabelKisiid);
                params.put("oda_id", odaid);
                params.put("odaismi", odaismi);
                params.put("token", usertoken);
                return params;
            }
        };

        int MY_SOCKET_TIMEOUT_MS = 0;
        stringRequest.setRetryPolicy(new DefaultRetryPolicy(MY_SOCKET_TIMEOUT_MS, 1, 1.0f));

        MySingleton.getmInstance(SohbetChatScreen.this).addToRequestque(stringRequest);

    }


    /**
     * Posts a plain message with the sender's id, name, text, time, language and room. The
     * response and errors are ignored, so a failed send still leaves the local row visible until
     * the next history reload.
     */
    private void SendM() {

        StringRequest stringRequest = new StringRequest(Request.Method.POST,
                "https://www.app-backend.example/telriza/sendSohbetChatScreenMsg.php",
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
                params.put("msg", message);
                params.put("dil", currentDil);
                params.put("saat", saatforadapter);
                params.put("isimForAlanlar", kisiisim);
                params.put("token", usertoken);
                params.put("oda_id", odaid);
                return params;
            }
        };

        int MY_SOCKET_TIMEOUT_MS = 0;
        stringRequest.setRetryPolicy(new DefaultRetryPolicy(MY_SOCKET_TIMEOUT_MS, 1, 1.0f));

        MySingleton.getmInstance(SohbetChatScreen.this).addToRequestque(stringRequest);

    }


    /**
     * Loads the room history and appends it to dataArrayYorum, so callers must clear the list
     * first, as onResume does. "NOMESSAGE" means an empty room and sets the count to 0. Any other
     * body is read for the count and parsed as JSON. No retry policy is set here, so Volley's
     * default applies.
     */
    private void sendMessage3() {

        StringRequest stringRequest = new StringRequest(Request.Method.POST, "https://www.app-backend.example/telriza/getSohbetOdalariChatsAlG.php",
                new Response.Listener<String>() {
                    @Override
                    public void onResponse(String response) {
                        gelenlerJson = response;
                        if (gelenlerJson == null) {
                            pgg.setVisibility(View.GONE);
                        } else if (gelenlerJson.equals("NOMESSAGE")) {
                            pgg.setVisibility(View.GONE);
                            poemiatip.setText("0" + " " + getText(R.string.cevrimic).toString());
                        } else {
                            pgg.setVisibility(View.GONE);
                            // The same response serves two uses. It is split on the literal
                            // "35521" to get the count that is shown, and it is also parsed as
                            // JSON for the message rows. A body without the separator, such as
                            // an error text, leaves the count as it is.
                            String[] separated = response.split("35521");
                            if (separated.length > 1) {
                                String last = separated[1]; // kullanıcı sayısı
                                poemiatip.setText(last + " " + getText(R.string.cevrimic).toString());
                            }


                            try {
                                JSONObject jsonObj = new JSONObject(gelenlerJson);
                                gelenyorumlar = jsonObj.getJSONArray(TAG_ANAKISIM_YORUM);
                                int dosyaSayisi = gelenyorumlar.length();
                                for (int i = 0; i < dosyaSayisi; i++) {
                                    JSONObject c = gelenyorumlar.getJSONObject(i);

                                    kisi_gelen_id = c.getString(TAG_KISI_ID);
                                    isimGelenYorum = c.getString(TAG_KISI_ISIM_YORUM);
                                    yorumGelen = c.getString(TAG_KISI_YORUM);
                                    idgelen = c.getString(TAG_KISI_GELEN_ID);
                                    saat = c.getString(TAG_KISI_SAAT);

                                    // Rows with an empty text are dropped. Each kept row takes its
                                    // sort key from the numeric "id" field.
                                    if (!yorumGelen.equals("")) {
                                        prepare_data_yorum = new OneCommentForGeneralChat();
                                        prepare_data_yorum.setId(Integer.parseInt(kisi_gelen_id));
                                        prepare_data_yorum.setIsim(isimGelenYorum);
                                        prepare_data_yorum.setComment(yorumGelen);
                                        prepare_data_yorum.setSaat(saat);
                                        prepare_data_yorum.setKisiid(idgelen);
                                        dataArrayYorum.add(prepare_data_yorum);
                                        adapter = new GeneralOdaChatArrayAdapter(SohbetChatScreen.this, dataArrayYorum);
                                        lv.setAdapter(adapter);
                                    }

                                }
                                // Sorts by ascending id, so server ids 42, 40 and 41 display as
                                // 40, 41, 42 no matter what order the server sent them in.
                                Collections.sort(dataArrayYorum, new Comparator<OneCommentForGeneralChat>() {
                                    public int compare(OneCommentForGeneralChat m1, OneCommentForGeneralChat m2) {


                                        return m1.getId() - m2.getId();

                                    }
                                });

                                scrollMyListViewToBottom();

                            } catch (JSONException e) {
                                e.printStackTrace();
                            }
                        }
                    }
                },
                new Response.ErrorListener() {
                    // A network error hides the spinner and shows the no-connection toast. The
                    // list stays empty because it was cleared before the call.
                    @Override
                    public void onErrorResponse(VolleyError error) {
                        pgg.setVisibility(View.GONE);
                        displayToast(getText(R.string.noi).toString());
                    }
                }) {
            @Override
            protected Map<String, String> getParams() throws AuthFailureError {
                Map<String, String> params = new HashMap<String, String>();
                params.put("token", usertoken);
                params.put("kisi_id", kisiid);
                params.put("dil", currentDil);
                params.put("oda_id", odaid);
                return params;
            }
        };

        MySingleton.getmInstance(SohbetChatScreen.this).addToRequestque(stringRequest);

    }

    /**
     * 24-hour time with seconds, for example 21:05:09.
     */
    public String getCurrentTimeForM() {
        long time = System.currentTimeMillis();
        Calendar cal = Calendar.getInstance();
        cal.setTimeInMillis(time);
        return new SimpleDateFormat("HH:mm:ss").format(cal.getTime());
    }

    /**
     * Two-digit year, month and day, then 12-hour time with seconds. Morning and evening give the
     * same text because the pattern has no AM/PM marker.
     */
    public String getCurrentTime() {
        long time = System.currentTimeMillis();
        Calendar cal = Calendar.getInstance();
        cal.setTimeInMillis(time);
        return new SimpleDateFormat("yy MM dd hh:mm:ss").format(cal.getTime());
    }

    /**
     * Day and month followed by 24-hour hours and minutes, with no year. The send button uses this
     * value both for the local row and for the request.
     */
    public String getCurrentTimeYeni() {
        long time = System.currentTimeMillis();
        Calendar cal = Calendar.getInstance();
        cal.setTimeInMillis(time);
        return new SimpleDateFormat("dd-MM HH:mm").format(cal.getTime());
    }


    /**
     * Masks every occurrence of each listed word, ignoring case, by turning its characters into
     * "*". Each start index is checked against each word in the original text. For the word "abc",
     * "xAbCy" becomes "x***y". Matches inside longer words are masked too. A word that would run
     * past the end of the text makes substring throw; the catch skips it, so the length of the
     * text never changes.
     */
    public String WordFilter(String msg) {

        StringBuilder newMsg = new StringBuilder(msg);
        for (int i = 0; i < msg.length(); i++) {
            for (String word : KUFURLER) {

                try {
                    if (msg.substring(i, i + word.length()).equalsIgnoreCase(word)) {
                        for (int k = i; k < i + word.length(); k++) {
                            newMsg.setCharAt(k, '*');
                        }
                    }
                } catch (Exception e) {
                }
            }
        }
        return newMsg.toString();
    }





    @Override
    public void onItemClick(AdapterView<?> arg0, View arg1, int arg2, long id) {
        // Only two view ids do anything. The photo id opens the profile card, and the name id
        // pre-fills a reply tag. Clicks carrying any other id are ignored.
        long viewId = arg1.getId();

        if (viewId == R.id.imageView12) {


            profilFotoGoster(arg1,dataArrayYorum.get(arg2).getKisiid(),dataArrayYorum.get(arg2).getIsim());
        } else {
            if (viewId == R.id.textView87) {

                inputText = findViewById(R.id.mEmojiEditText);
                inputText.setText("");

                // For a row named "Ali" the input becomes "@Ali " in blue with the cursor at the
                // end. The author's id is stored so the next send starting with "@" goes through
                // SendMWithEtiket.
                String commentAtilacakKisi = "@" + dataArrayYorum.get(arg2).getIsim() + " ";

                Spannable WordtoSpan = new SpannableString(commentAtilacakKisi);
                WordtoSpan.setSpan(new ForegroundColorSpan(Color.parseColor("#458eff")), 0 ,WordtoSpan.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);

                getLabelKisiid = dataArrayYorum.get(arg2).getKisiid();


                inputText.setText(WordtoSpan);
                inputText.setSelection(inputText.getText().length());
            }
        }

    }

    /**
     * Shows a profile card for the given user, with the photo loaded from the backend by id. The
     * keyboard is hidden first, even when the debounce then returns early.
     */
    public void profilFotoGoster(View v,String kisiIdFoto,String kisiIdIsim) {

        hideKeyboard(SohbetChatScreen.this);
        if (SystemClock.elapsedRealtime() - lastClickTime < 500) {
            return;
        }

        // Only this method writes lastClickTime, so the 500 ms window starts when a card opens.
        lastClickTime = SystemClock.elapsedRealtime();

        android.app.AlertDialog.Builder builder = new android.app.AlertDialog.Builder(SohbetChatScreen.this);
        LayoutInflater inflater = (LayoutInflater) getSystemService(SohbetChatScreen.this.LAYOUT_INFLATER_SERVICE);
        View convertView = inflater.inflate(R.layout.kisi_profil_alert, null);

        foto = convertView.findViewById(R.id.imageView3);
        // The photo path is built from the user id alone. Both Picasso caches are skipped, so a
        // changed photo shows on the next open. The image is cropped to 496 by 496 pixels.
        String profilfoto = "https://www.app-backend.example/telriza/telrizaProfilPhotos/" + kisiIdFoto + "/" +  kisiIdFoto + ".jpg";
        Picasso.with(SohbetChatScreen.this).load(profilfoto).placeholder(R.drawable.eses).centerCrop().resize(496,496).memoryPolicy(MemoryPolicy.NO_CACHE).networkPolicy(NetworkPolicy.NO_CACHE).into(foto,new Callback() {
            @Override
            public void onSuccess() {

            }

            @Override
            public void onError() {

            }

        });


        // The profile button appears only for other users. It writes "SohbetChatScreen" under
        // profilgecis before opening the profile, then finishes this screen.
        if (!kisiIdFoto.equals(kisiid)) {
            builder.setNeutralButton(getText(R.string.profil).toString(), new DialogInterface.OnClickListener() {
                @Override
                public void onClick(DialogInterface dialog, int which) {
                    /**
                     * Profile git
                     */
                    SharedPreferences gelenisim = getSharedPreferences("profilneredengeciliyor", MODE_PRIVATE);
                    SharedPreferences.Editor editor = gelenisim.edit();
                    editor.putString("profilgecis", "SohbetChatScreen");
                    editor.commit();

                    Intent intent = new Intent(SohbetChatScreen.this, KisiProfilYeni.class);
                    intent.putExtra("kisi_id", kisiIdFoto);
                    intent.putExtra("kisi_isim", kisiIdIsim);
                    startActivity(intent);
                    finish();
                }
            });
        }

        builder.setPositiveButton(getText(R.string.kpt).toString(), new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                //cancel the dialog
            }
        });

        builder.setView(convertView);
        final android.app.AlertDialog dialog = builder.create();
        dialog.show();

        // Night-mode button colors depend on the API level: black below API 20, where the
        // pre-Material dialog is used, and white from API 20 on.
        final Window window = dialog.getWindow();
        if (window != null) {
            if (nightMode.equals("1")) {

                TypedValue typedValue = new TypedValue();
                getTheme().resolveAttribute(R.attr.alertbackground, typedValue, true);
                colorFromTheme = typedValue.data;
                dialog.getWindow().setBackgroundDrawable(new ColorDrawable(colorFromTheme));

                Button btn2 = dialog.getButton(DialogInterface.BUTTON_POSITIVE);
                Button btn3 = dialog.getButton(DialogInterface.BUTTON_NEUTRAL);
                if (Build.VERSION.SDK_INT < Build.VERSION_CODES.KITKAT_WATCH) {
                    btn2.setTextColor(Color.BLACK);
                    btn3.setTextColor(Color.BLACK);
                } else {
                    btn2.setTextColor(Color.WHITE);
                    btn3.setTextColor(Color.WHITE);
                }

            }
        }
    }

    /**
     * Static and takes any Activity, so it uses only that activity's focused view. When no view
     * has focus it uses a detached View's token.
     */
    public static void hideKeyboard(Activity activity) {

        InputMethodManager imm = (InputMethodManager) activity.getSystemService(Activity.INPUT_METHOD_SERVICE);
        //Find the currently focused view, so we can grab the correct window token from it.
        View view = activity.getCurrentFocus();
        //If no view currently has focus, create a new one, just so we can grab a window token from it
        if (view == null) {
            view = new View(activity);
        }
        imm.hideSoftInputFromWindow(view.getWindowToken(), 0);
    }


    /**
     * Popup for one's own or others' rows, offering copy only. The theme wrapper picks the dark or
     * light popup style. Gravity 5 is Gravity.RIGHT.
     */
    private void showPopupMenu(View view) {
        if (nightMode.equals("1")) {
            wrapper = new ContextThemeWrapper(SohbetChatScreen.this, R.style.YOURSTYLEDARK);
        } else {
            wrapper = new ContextThemeWrapper(SohbetChatScreen.this, R.style.YOURSTYLELIGHT);
        }
        PopupMenu popup = new PopupMenu(wrapper, view, 5);
        // inflating menu from xml resource
        popup.getMenuInflater().inflate(R.menu.popup_menu_sohbet_kendin, popup.getMenu());


        // adding click listener
        popup.setOnMenuItemClickListener(new PopupMenu.OnMenuItemClickListener() {
            @Override
            public boolean onMenuItemClick(MenuItem item) {

                // Items are matched by their displayed title, so the menu resource's title must
                // equal the kopyala string exactly. Anything else is left unhandled.
                if (getText(R.string.kopyala).toString().equals(String.valueOf(item.getTitle()))) {
                    ClipboardManager clipboard = (ClipboardManager) getSystemService(Context.CLIPBOARD_SERVICE);
                    ClipData clip = ClipData.newPlainText("label", dataArrayYorum.get(forsil).getComment());
                    clipboard.setPrimaryClip(clip);
                    displayToast("" + getText(R.string.mkop));
                    return true;
                }

                return false;
            }
        });

        // displaying the popup

        popup.show();

    }

    /**
     * Admin popup for others' rows with copy, complaint and block, all matched by title text like
     * in showPopupMenu.
     */
    private void showPopupMenuAdmin(View view) {
        if (nightMode.equals("1")) {
            wrapper = new ContextThemeWrapper(SohbetChatScreen.this, R.style.YOURSTYLEDARK);
        } else {
            wrapper = new ContextThemeWrapper(SohbetChatScreen.this, R.style.YOURSTYLELIGHT);
        }
        PopupMenu popup = new PopupMenu(wrapper, view, 5);
        // inflating menu from xml resource
        popup.getMenuInflater().inflate(R.menu.popup_menu_sohbet_admin, popup.getMenu());


        // adding click listener
        popup.setOnMenuItemClickListener(new PopupMenu.OnMenuItemClickListener() {
            @Override
            public boolean onMenuItemClick(MenuItem item) {


                if (getText(R.string.kopyala).toString().equals(String.valueOf(item.getTitle()))) {
                    ClipboardManager clipboard = (ClipboardManager) getSystemService(Context.CLIPBOARD_SERVICE);
                    ClipData clip = ClipData.newPlainText("label", dataArrayYorum.get(forsil).getComment());
                    clipboard.setPrimaryClip(clip);


                    displayToast("" + getText(R.string.mkop));
                    return true;
                } else if (getText(R.string.sikayet).toString().equals(String.valueOf(item.getTitle()))) {

                    // The complaint item only consumes the tap; nothing else happens.
                    return true;
                } else if (getText(R.string.engelle).toString().equals(String.valueOf(item.getTitle()))) {

                    // Rows with the reserved name cannot be blocked, and only a ":)" toast is
                    // shown.
                    if (dataArrayYorum.get(forsil).getIsim().equals("telriza")) {
                        //:)

                        displayToast(":)");
                    } else {

                        // The same block request as the pre-API-20 dialog: the toast first, then a
                        // POST whose outcome is ignored.
                        Connected();
                        if (isConnected) {

                            displayToast(getText(R.string.kisiengellendi).toString());

                            engellenenKisi = dataArrayYorum.get(forsil).getKisiid();

                            StringRequest stringRequest2 = new StringRequest(Request.Method.POST,
                                    "https://www.app-backend.example/telriza/engelleYeniGSohbet.php",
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
                                    params.put("karsi_taraf", engellenenKisi);
                                    params.put("oda_id", odaid);
                                    params.put("token", usertoken);
                                    return params;
                                }
                            };

                            int MY_SOCKET_TIMEOUT_MS2 = 0;
                            stringRequest2.setRetryPolicy(new DefaultRetryPolicy(MY_SOCKET_TIMEOUT_MS2, 1, 1.0f));

                            MySingleton.getmInstance(SohbetChatScreen.this).addToRequestque(stringRequest2);

                            adapter.notifyDataSetChanged();
                        } else {
                            displayToast(getText(R.string.noi).toString());
                        }
                    }

                    return true;


                }

                return false;
            }
        });

        // displaying the popup

        popup.show();

    }

    /**
     * Grup üyeleri
     */
    private void grupUyeleriAl(final String odaid) {
        // Loads the room's member list into the dialog opened from the header icon. "0" or a null
        // body shows the "nobody" label. Each array element gives a user id and a name. A parse
        // error or a network error also hides the spinner and shows the label.
        StringRequest stringRequest = new StringRequest(Request.Method.POST,"https://www.app-backend.example/telriza/takiplerAlSohbetG.php", new Response.Listener<String>() {
            @Override
            public void onResponse(String response) {
                gelenlerJsonForEngellenenler = response;
                if (gelenlerJsonForEngellenenler == null) {
                    engellenenYok.setVisibility(View.VISIBLE);
                    prog.setVisibility(View.GONE);
                } else if (gelenlerJsonForEngellenenler.equals("0")) {
                    engellenenYok.setVisibility(View.VISIBLE);
                    prog.setVisibility(View.GONE);
                } else {
                    try {
                        JSONObject jsonObj = new JSONObject(gelenlerJsonForEngellenenler);

                        gelenkayitlarForEngellenenler = jsonObj.getJSONArray(TAG_ENGELLENENLER);
                        int dosyaSayisi = gelenkayitlarForEngellenenler.length();

                        adapterTakipciler = new SohbetTakiperNormalForAdapter(SohbetChatScreen.this, dataArrayForBegenilerprofil);
                        // The list is replaced, not cleared, so the adapter created just above
                        // still wraps the previous list, and a fresh adapter over the new list is
                        // set after the loop.
                        dataArrayForBegenilerprofil = new ArrayList<BegenilerData>();

                        for (int i = 0; i < dosyaSayisi; i++) {
                            JSONObject c = gelenkayitlarForEngellenenler.getJSONObject(i);
                            gelen_begenen_kisi_id = c.getString(TAG_ENGELLENEN_KISI_ID);
                            begenen_isim = c.getString(TAG_ENGELLENEN_KISI_ISIM);

                            prepare_begeniler_profil = new BegenilerData();
                            prepare_begeniler_profil.setKisiidforfoto(gelen_begenen_kisi_id);
                            prepare_begeniler_profil.setIsim(begenen_isim);
                            dataArrayForBegenilerprofil.add(prepare_begeniler_profil);
                        }

                        lvForBegeni.setAdapter(new SohbetTakiperNormalForAdapter(SohbetChatScreen.this,dataArrayForBegenilerprofil));

                        prog.setVisibility(View.GONE);
                        engellenenYok.setVisibility(View.GONE);

                    } catch (JSONException e) {
                        e.printStackTrace();
                        prog.setVisibility(View.GONE);
                        engellenenYok.setVisibility(View.VISIBLE);
                    }
                }
            }
        }, new Response.ErrorListener() {
            @Override
            public void onErrorResponse(VolleyError error) {
                prog.setVisibility(View.GONE);
                engellenenYok.setVisibility(View.VISIBLE);
            }
        }){
            @Override
            protected Map<String, String> getParams() throws AuthFailureError {
                Map<String, String> params = new HashMap<String, String>();
                // The member and blocked lists use the same endpoint and the same fields. The
                // server's answer alone decides what comes back.
                params.put("kisi_id_telriza", kisiid);
                params.put("oda_id", odaid);
                params.put("token", usertoken);
                return params;

            }
        };

        MySingleton.getmInstance(SohbetChatScreen.this).addToRequestque(stringRequest);
    }

    /**
     * Engellenenler
     */
    private void engellenenlerAl(final String odaid) {
        // Loads the list shown to the room admin and lets the admin remove people from it. The
        // empty and null handling matches grupUyeleriAl. A parse error or a network error leaves
        // the spinner as it is.
        StringRequest stringRequest = new StringRequest(Request.Method.POST,"https://www.app-backend.example/telriza/takiplerAlSohbetG.php", new Response.Listener<String>() {
            @Override
            public void onResponse(String response) {
                gelenlerJsonForEngellenenler = response;
                if (gelenlerJsonForEngellenenler == null) {
                    engellenenYok.setVisibility(View.VISIBLE);
                    prog.setVisibility(View.GONE);
                } else if (gelenlerJsonForEngellenenler.equals("0")) {
                    engellenenYok.setVisibility(View.VISIBLE);
                    prog.setVisibility(View.GONE);
                } else {
                    try {
                        JSONObject jsonObj = new JSONObject(gelenlerJsonForEngellenenler);

                        gelenkayitlarForEngellenenler = jsonObj.getJSONArray(TAG_ENGELLENENLER);
                        int dosyaSayisi = gelenkayitlarForEngellenenler.length();

                        adapterEngelliler = new SohbetTakiperForAdapter(SohbetChatScreen.this, dataArrayForBegenilerprofil);
                        dataArrayForBegenilerprofil = new ArrayList<BegenilerData>();

                        for (int i = 0; i < dosyaSayisi; i++) {
                            JSONObject c = gelenkayitlarForEngellenenler.getJSONObject(i);
                            gelen_begenen_kisi_id = c.getString(TAG_ENGELLENEN_KISI_ID);
                            begenen_isim = c.getString(TAG_ENGELLENEN_KISI_ISIM);

                            prepare_begeniler_profil = new BegenilerData();
                            prepare_begeniler_profil.setKisiidforfoto(gelen_begenen_kisi_id);
                            prepare_begeniler_profil.setIsim(begenen_isim);
                            dataArrayForBegenilerprofil.add(prepare_begeniler_profil);
                        }

                        lvForBegeni.setAdapter(new SohbetTakiperForAdapter(SohbetChatScreen.this,dataArrayForBegenilerprofil));

                        // The click listener is attached after each successful load. It captures
                        // the dialog's views through fields, so it acts on the list dialog that is
                        // currently open.
                        lvForBegeni.setOnItemClickListener(new AdapterView.OnItemClickListener() {
                            @Override
                            public void onItemClick(AdapterView<?> adapterView, final View view, final int i, long l) {

                                long viewId = view.getId();

                                // Only taps on the remove button itself remove a person; other clicks
                                // in the row do nothing.
                                if (viewId == R.id.button10) {

                                    // The id is read before the row is removed, since the
                                    // request's getParams needs it after the list has changed.
                                    final String engelKaldir = dataArrayForBegenilerprofil.get(i).getKisiidforfoto();


                                    //Engeli kaldır
                                    // Takip listesinden kaldır
                                    StringRequest stringRequest2 = new StringRequest(Request.Method.POST,
                                            "https://www.app-backend.example/telriza/takipcikarsohbetG.php",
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
                                            params.put("karsi_taraf", engelKaldir);
                                            params.put("oda_id", odaid);
                                            params.put("token", usertoken);
                                            return params;
                                        }
                                    };

                                    int MY_SOCKET_TIMEOUT_MS2 = 0;
                                    stringRequest2.setRetryPolicy(new DefaultRetryPolicy(MY_SOCKET_TIMEOUT_MS2, 1, 1.0f));

                                    MySingleton.getmInstance(SohbetChatScreen.this).addToRequestque(stringRequest2);

                                    // The row is removed locally without waiting for the server's
                                    // reply. When the last row goes, the "nobody" label appears,
                                    // and a new adapter is set so the list redraws from the
                                    // shortened data.
                                    dataArrayForBegenilerprofil.remove(i);

                                    adapterEngelliler.notifyDataSetChanged();

                                    if (dataArrayForBegenilerprofil.size() == 0) {
                                        engellenenYok.setVisibility(View.VISIBLE);
                                    }
                                    lvForBegeni.setAdapter(new SohbetTakiperForAdapter(SohbetChatScreen.this,dataArrayForBegenilerprofil));

                                }
                            }
                        });
                        prog.setVisibility(View.GONE);
                        engellenenYok.setVisibility(View.GONE);

                    } catch (JSONException e) {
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
                Map<String, String> params = new HashMap<String, String>();
                params.put("kisi_id_telriza", kisiid);
                params.put("oda_id", odaid);
                params.put("token", usertoken);
                return params;

            }
        };

        MySingleton.getmInstance(SohbetChatScreen.this).addToRequestque(stringRequest);
    }

}
