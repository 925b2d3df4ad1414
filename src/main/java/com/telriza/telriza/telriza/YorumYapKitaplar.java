/*
 * Shows and manages the comment thread of one book entry, whose record id arrives in the launching
 * intent. On start it posts that id to the server, parses the returned JSON array into rows and
 * binds them to a chat-style list. Sending a comment masks listed words, appends the row locally
 * at once and then posts it, using a tagged endpoint when the first word starts with "@".
 * Long-press deletes, row taps reply, open a profile dialog, list likers or toggle a like, and
 * each of these updates the local list without waiting for the server. SharedPreferences values
 * read in onCreate (theme, ads, origin screen, user id, token) decide the layout, the request
 * parameters and where back navigation goes.
 */
package com.telriza.telriza.telriza;

import android.app.Activity;
import android.app.AlertDialog;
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
import android.os.SystemClock;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.style.ForegroundColorSpan;
import android.util.TypedValue;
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
import android.widget.ProgressBar;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.app.ActionBar;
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
import com.squareup.picasso.Callback;
import com.squareup.picasso.MemoryPolicy;
import com.squareup.picasso.NetworkPolicy;
import com.squareup.picasso.Picasso;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.HashMap;
import java.util.Map;
import java.util.StringTokenizer;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class YorumYapKitaplar extends AppCompatActivity implements AdapterView.OnItemClickListener {
    /**
     * Spinner shown while the banner ad loads; onAdLoaded hides it, and it stays visible if the ad
     * fails.
     */
    private ProgressBar forreklam;
    /**
     * Banner ad view, assigned only when ads are enabled, which is why the lifecycle methods check
     * it for null.
     */
    private AdView adView1;
    /**
     * Origin screen key read from preferences; onBackPressed and the action-bar back button
     * compare it with fixed strings to pick the activity to restart.
     */
    private String neredengelindi;
    private ProgressBar pgg;
    private String isim;
    private String saatforadapter;
    private String kisiisim;
    private String kisiid;
    /**
     * Token read from preferences and sent as the token parameter of every request here.
     */
    private String usertoken;
    /**
     * Word list loaded from a string-array resource; WordFilter masks each entry it finds in an
     * outgoing message.
     */
    private String[] KUFURLER;
    private ListView lv;
    private ListView lvForBegeni;
    private ProgressBar prog;
    private Typeface custom_font;
    private TextView baslik;
    /**
     * Id of the entry whose comments are shown, sent as hangi_siir when loading, posting, liking
     * and deleting.
     */
    private String kayitid;
    private String begendimi;
    /**
     * "0" while the keyboard counts as closed, "1" once the list has been scrolled for the current
     * opening, so the layout listener scrolls only once per keyboard opening.
     */
    private String preventDublicate = "0";
    /**
     * "0" while the smile icon is shown and "1" while the keyboard icon is shown; the icon click
     * and the keyboard-close listener keep it in step with the emoji popup.
     */
    private String smile_check = "0";
    /**
     * Name cut from the leading "@" word of the last sent message; SendMWithEtiket captures it
     * when called.
     */
    private String karsi_isim_for_yanit;
    private String tip;
    private String yorum;
    private String begenisayi;
    /**
     * From the intent: "0" limits long-press delete to the user's own comments, any other value
     * allows deleting every comment.
     */
    private String benimSiirimMi;
    private TextView poemiakayityorum;
    private TextView poemiatip;
    /**
     * "1" selects the ad-free layout and skips every ad setup and ad lifecycle call.
     */
    private String reklamkontrol;
    private ImageViewRounded foto;
    /**
     * Reused color slot: it first holds the status bar color, then is overwritten with the alert
     * background each time a dialog is themed at night.
     */
    private int colorFromTheme;
    /**
     * "1" applies the night theme in onCreate and the dark styling of every dialog.
     */
    private String nightMode;
    private String begenen_isim;
    private String gelen_begenen_kisi_id;
    private PrismojiEditText inputText;
    private PrismojiEditText emojiconEditText;
    private PrismojiPopup prismojiPopup;
    private String yeniSayi;
    /**
     * Position of the long-pressed row; the delete dialog reads it again when its button is
     * clicked, not when the dialog is built.
     */
    private int forsil;
    private String yorum_id_for_sil;
    private String ss;
    private String idgelen;
    private ImageView imgb;
    private ImageView smile;
    private View rootView;
    /**
     * Comment id whose likers begenenlerAl requests; it is set just before that call because the
     * request's getParams reads this field.
     */
    private String send_yorumid_for_begenenler_al;


    private String gelenlerJson = null;
    private JSONArray gelenyorumlar = null;
    /**
     * Key of the array in the comment-list response; it holds the same value as
     * TAG_BEGENENLER_ANAKISIM, so both responses keep their arrays under one key.
     */
    private static final String TAG_ANAKISIM_YORUM = "telrizaKitapBegenenler";
    private static final String TAG_BEGENEN_ISIM = "kisi_isim_begenen";

    private String gelenlerJsonForBegenenler = null;
    private static final String TAG_BEGENENLER_ANAKISIM = "telrizaKitapBegenenler";
    private JSONArray gelenkayitlarForBegenenler = null;
    private static final String TAG_BEGENEN_KISI_ID = "kisi_id_begenen";
    private static final String TAG_KISI_ISIM_YORUM = "isim";
    private static final String TAG_KISI_YORUM = "yorum";
    private static final String TAG_KISI_SAAT = "saat";

    private String saat;
    /**
     * Written by Connected(); callers call that method right before reading this field so it
     * reflects the current network.
     */
    private boolean isConnected;
    private String yorumGelen;
    private String isimGelenYorum;
    private static final String TAG_KISI_GELEN_ID = "idgelen";
    private static final String TAG_YORUM_ID = "yorumid";
    private static final String TAG_BEGENDIMI = "begendimi";
    private static final String TAG_YORUMBEGENI = "yorumbegeni";
    /**
     * sendMessage3 replaces this for every parsed row, so later notifyDataSetChanged calls act on
     * the last adapter built; every one of them wraps the same dataArrayYorum list.
     */
    private ChatArrayAdapterBegenili adapter;
    private String message;

    /**
     * Rows shown in the list, shared with the adapter; rows added locally by the send button carry
     * an empty comment id until the thread is loaded again.
     */
    ArrayList<OneCommentForChatB> dataArrayYorum;
    /**
     * Scratch row reused by loading, sending and liking; SendM and SendMWithEtiket copy its
     * reference into a final local, so a later send that replaces it does not change which row a
     * failed post removes.
     */
    OneCommentForChatB prepare_data_yorum;

    ArrayList<BegenilerData> dataArrayForBegeniler;
    BegenilerData prepare_begeniler;

    private boolean b = false;

    /**
     * Order matters here: theme, then super, then the emoji provider, layout and ads, then the
     * preferences and intent extras that the listeners below read, and finally the comment load
     * and the send wiring.
     */
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // The theme is set before super.onCreate and setContentView so the night style applies to
        // every view inflated below.
        SharedPreferences shared = getSharedPreferences("nightmode", Context.MODE_PRIVATE);
        nightMode = (shared.getString("nightmode", "0"));

        if (nightMode.equals("1")) {
            setTheme(R.style.AppThemeNight);
        }

        super.onCreate(savedInstanceState);
        // The emoji provider is installed before setContentView inflates the layout holding the
        // PrismojiEditText fields.
        PrismojiManager.install(new PrismojiOneProvider());

        SharedPreferences sharedreklamkontrol = getSharedPreferences("sharedreklam", Context.MODE_PRIVATE);
        reklamkontrol = (sharedreklamkontrol.getString("reklam", ""));

        // Ad-free users get a layout without the ad container, so the ad views are looked up only
        // in the other branch.
        if (reklamkontrol.equals("1")){
            setContentView(R.layout.yorum_chat_ekrani_reklamsiz_y);
        } else {
            setContentView(R.layout.yorum_chat_ekrani_y);
        }


        Telriza app = (Telriza) getApplication();

        if (reklamkontrol.equals("1")) {

        } else {
            forreklam = findViewById(R.id.forb);
            adView1 = findViewById(R.id.adView);
            AdRequest request1 = new AdRequest.Builder().build();
            adView1.loadAd(request1);
            adView1.setLayerType(View.LAYER_TYPE_SOFTWARE, null);
            adView1.setAdListener(new AdListener() {
                @Override
                public void onAdLoaded() {
                    // Only a successful load hides the spinner; the other ad callbacks are empty.
                    forreklam.setVisibility(View.INVISIBLE);
                }

                @Override
                public void onAdFailedToLoad(int i) {

                }

                @Override
                public void onAdLeftApplication() {

                }

                @Override
                public void onAdOpened() {

                }

                @Override
                public void onAdClosed() {

                }
            });
        }


        KUFURLER = getResources().getStringArray(R.array.KUFURLERveFuncord);

        SharedPreferences sharedNeredenGeldik = getSharedPreferences("sharedNeredenGeldik", Context.MODE_PRIVATE);
        neredengelindi = (sharedNeredenGeldik.getString("nereden", ""));


        TypedValue colorTypedValue2 = new TypedValue();
        // With resolveRefs set to true the attribute is followed to its final value, so data holds
        // a usable color integer.
        getTheme().resolveAttribute(R.attr.afterPoemReadPrimaryDark, colorTypedValue2, true);
        colorFromTheme = colorTypedValue2.data;


        // setStatusBarColor exists from Lollipop on; drawing system bar backgrounds must be
        // enabled and translucent status cleared for the color to show.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            Window window = this.getWindow();
            window.addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS);
            window.clearFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS);
            window.setStatusBarColor(colorFromTheme);
        }

        PrismojiEditText emojiEditText = findViewById(R.id.mEmojiEditText);


        pgg = findViewById(R.id.progressbar);


        SharedPreferences sharedisim = getSharedPreferences("sharedisim", Context.MODE_PRIVATE);
        kisiisim = (sharedisim.getString("isim", ""));

        SharedPreferences sharedpoemiaid = getSharedPreferences("sharedpoemiaid", Context.MODE_PRIVATE);
        // Current user's id: compared with row author ids to allow deletion and to hide the
        // profile button on one's own photo, and sent as kisi_id or kisi_id_telriza.
        kisiid = (sharedpoemiaid.getString("poemiano", ""));

        SharedPreferences sharedusertoken = getSharedPreferences("usertoken", Context.MODE_PRIVATE);
        usertoken = (sharedusertoken.getString("usertoken", ""));

        Intent intent = getIntent();
        // Extras of the launching intent: kayitid identifies the entry, gelenbaslik and yorum fill
        // the two action-bar texts, benim_siirim_mi sets delete rights.
        isim = (intent.getStringExtra("isim"));
        kayitid = (intent.getStringExtra("kayitid"));
        tip = (intent.getStringExtra("gelenbaslik"));
        yorum = (intent.getStringExtra("yorum"));
        benimSiirimMi = (intent.getStringExtra("benim_siirim_mi"));

        getActionBar();
        ActionBar bar = getSupportActionBar();
        // The custom bar view is inflated without a parent; the WRAP_CONTENT layout params passed
        // to setCustomView size it.
        View actionBarView = getLayoutInflater().inflate(
                R.layout.action_yorum, null);

        final ActionBar.LayoutParams params = new ActionBar.LayoutParams(
                ActionBar.LayoutParams.WRAP_CONTENT,
                ActionBar.LayoutParams.WRAP_CONTENT,
                Gravity.NO_GRAVITY);

        poemiakayityorum = actionBarView.findViewById(
                R.id.heyokulismi);

        poemiakayityorum.setText(yorum);

        poemiatip = actionBarView.findViewById(
                R.id.heybolumismi);


        poemiatip.setText(tip);


        ImageView imageButton = actionBarView.findViewById(R.id.imageButton2);
        // The action-bar arrow runs the same origin-based routing as onBackPressed.
        imageButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                // Each branch restarts the screen named by neredengelindi with the extras it needs
                // to restore its place, then finishes this activity instead of returning through
                // the back stack.
                if (neredengelindi.equals("kitaplar")) {
                    Intent intent = getIntent();
                    String scroll = (intent.getStringExtra("scroll"));
                    final Intent i = new Intent(YorumYapKitaplar.this, SiirKitaplari.class);
                    i.putExtra("scroll", scroll);
                    startActivity(i);
                    finish();
                } else if (neredengelindi.equals("discoverKayitlardan")) {
                    Intent intent = getIntent();
                    String siirtip = (intent.getStringExtra("konutip"));
                    String scroll = (intent.getStringExtra("scroll"));
                    final Intent i = new Intent(YorumYapKitaplar.this, DiscoverSiirler.class);
                    i.putExtra("siirtip", siirtip);
                    i.putExtra("scroll", scroll);
                    startActivity(i);
                    finish();
                } else if (neredengelindi.equals("kendiProfilinden")) {
                    Intent intent = getIntent();
                    String scroll = (intent.getStringExtra("scroll"));
                    String pagingAktifMi = (intent.getStringExtra("pagingAktifMi"));
                    final Intent i = new Intent(YorumYapKitaplar.this, ProfilDeneme.class);
                    i.putExtra("scroll", scroll);
                    i.putExtra("pagingAktifMi", pagingAktifMi);

                    startActivity(i);
                    finish();
                } else if (neredengelindi.equals("favoriler")) {
                    Intent intent = getIntent();
                    String scroll = (intent.getStringExtra("scroll"));
                    final Intent i = new Intent(YorumYapKitaplar.this, Favoriler.class);
                    i.putExtra("scroll", scroll);
                    startActivity(i);
                    finish();
                } else if (neredengelindi.equals("popular")) {
                    Intent intent = getIntent();
                    String scroll = (intent.getStringExtra("scroll"));
                    final Intent i = new Intent(YorumYapKitaplar.this, GunlukPopular.class);
                    i.putExtra("scroll", scroll);
                    startActivity(i);
                    finish();
                } else if (neredengelindi.equals("discoverAna")) {
                    Intent intent = getIntent();
                    String siirtip = (intent.getStringExtra("konutip"));
                    String scroll = (intent.getStringExtra("scroll"));
                    final Intent i = new Intent(YorumYapKitaplar.this, DiscoverAnaSiirler.class);
                    i.putExtra("siirtip", siirtip);
                    i.putExtra("scroll", scroll);
                    startActivity(i);
                    finish();
                } else if (neredengelindi.equals("notilerden")) {
                    Intent intent = getIntent();
                    String scroll = (intent.getStringExtra("hangi_siir"));
                    final Intent i = new Intent(YorumYapKitaplar.this, TekSiirForBildirim.class);
                    i.putExtra("hangi_siir", scroll);
                    startActivity(i);
                    finish();

                } else if (neredengelindi.equals("notilerkitapyorumdan")) {

                    final Intent i = new Intent(YorumYapKitaplar.this, NotilerKitap.class);
                    startActivity(i);
                    finish();
                } else {
                    // Any other origin, including an empty preference, returns to a person's
                    // profile built from kisi_id, kisi_isim, scroll and pagingAktifMi, with
                    // goruntulenmeOnle set to "1".
                    Intent intent = getIntent();

                    String gelenkisiid = (intent.getStringExtra("kisi_id"));
                    String isim = (intent.getStringExtra("kisi_isim"));
                    String scroll = (intent.getStringExtra("scroll"));
                    String konuForDiscover = (intent.getStringExtra("konuTipforDiscover"));
                    String pagingAktifMi = (intent.getStringExtra("pagingAktifMi"));

                    final Intent i = new Intent(YorumYapKitaplar.this, KisiProfilYeni.class);
                    i.putExtra("kisi_id", gelenkisiid);
                    i.putExtra("kisi_isim", isim);
                    i.putExtra("scroll", scroll);
                    i.putExtra("pagingAktifMi", pagingAktifMi);
                    i.putExtra("goruntulenmeOnle", "1");

                    // konutip is added only when the launching intent carried konuTipforDiscover;
                    // onBackPressed never forwards it.
                    if (konuForDiscover != null) {
                        i.putExtra("konutip", konuForDiscover);
                    }

                    startActivity(i);
                    finish();
                }

            }
        });

        // With only DISPLAY_SHOW_CUSTOM set, the bar shows the custom view and no title or home
        // icon.
        bar.setDisplayOptions(ActionBar.DISPLAY_SHOW_CUSTOM);
        bar.setCustomView(actionBarView, params);


        // The list and adapter share dataArrayYorum, so changing that list and calling
        // notifyDataSetChanged is how every change reaches the screen.
        lv = findViewById(R.id.listView1);
        dataArrayYorum = new ArrayList<OneCommentForChatB>();
        adapter = new ChatArrayAdapterBegenili(YorumYapKitaplar.this, dataArrayYorum);
        lv.setAdapter(adapter);
        lv.setClickable(true);
        // Row taps go to onItemClick, which picks its action from the tapped view's id.
        lv.setOnItemClickListener(this);
        lv.setLongClickable(true);
        lv.setOnItemLongClickListener(new AdapterView.OnItemLongClickListener() {
            @Override
            public boolean onItemLongClick(AdapterView<?> parent, View view, int position, long id) {


                // Stored in a field because the dialog's button handlers read the position later.
                YorumYapKitaplar.this.forsil = position;


                // Both branches of this empty-id test apply one rule: the delete dialog appears
                // when benimSiirimMi is not "0" or when the row's author id equals kisiid, and
                // otherwise nothing is shown. The four dialogs below are built the same way.
                if (YorumYapKitaplar.this.dataArrayYorum.get(YorumYapKitaplar.this.forsil).getYorumid().equals("")) {

                    if (benimSiirimMi.equals("0")) {

                        if (YorumYapKitaplar.this.dataArrayYorum.get(YorumYapKitaplar.this.forsil).getKisiid().equals(kisiid)) {
                            final android.app.AlertDialog.Builder builder = new android.app.AlertDialog.Builder(YorumYapKitaplar.this);
                            LayoutInflater inflater = (LayoutInflater) YorumYapKitaplar.this.getSystemService(YorumYapKitaplar.this.LAYOUT_INFLATER_SERVICE);
                            View dialogLayout = inflater.inflate(R.layout.silinsinmiyorum, null);


                            // The cancel button has an empty handler; AlertDialog dismisses itself
                            // after any button.
                            builder.setNegativeButton(getText(R.string.i).toString(), new DialogInterface.OnClickListener() {
                                @Override
                                public void onClick(DialogInterface d, int which) {

                                }
                            });
                            builder.setPositiveButton(getText(R.string.sil).toString(), new DialogInterface.OnClickListener() {
                                @Override
                                public void onClick(DialogInterface d, int which) {
                                    // Connected refreshes isConnected right before the check;
                                    // without a network only a toast appears and the row stays.
                                    Connected();
                                    if (isConnected) {


                                        // An empty yorumid marks a row posted from this screen,
                                        // whose server id is unknown, so it is deleted by text,
                                        // time string and author id instead of by id.
                                        if (YorumYapKitaplar.this.dataArrayYorum.get(YorumYapKitaplar.this.forsil).getYorumid().equals("")) {
                                            StringTokenizer tokenizer = null;
                                            // Splitting on spaces yields the first word, and its
                                            // first character picks the endpoint. Example: "@ali
                                            // thanks" gives "@ali", so the tagged delete runs.
                                            tokenizer = new StringTokenizer(YorumYapKitaplar.this.dataArrayYorum.get(YorumYapKitaplar.this.forsil).getComment(), " ");

                                            String first = tokenizer.nextToken();
                                            String underline = first.substring(0, 1);
                                            if (underline.equals("@")) {

                                                // The arguments are read from the row before it is
                                                // removed; doing the removal first would send the
                                                // next row's data or index past the end of the list.
                                                yorumsilidYokkenEtiketli(YorumYapKitaplar.this.dataArrayYorum.get(YorumYapKitaplar.this.forsil).getComment(), YorumYapKitaplar.this.dataArrayYorum.get(YorumYapKitaplar.this.forsil).getSaat(), YorumYapKitaplar.this.dataArrayYorum.get(YorumYapKitaplar.this.forsil).getKisiid(), kayitid);

                                                // Removal is local and immediate; the delete
                                                // requests ignore both response and error, so the
                                                // row stays gone whatever the server answers.
                                                YorumYapKitaplar.this.dataArrayYorum.remove(YorumYapKitaplar.this.forsil);
                                                adapter.notifyDataSetChanged();
                                                lv.setAdapter(adapter);

                                            } else {

                                                yorumsilidYokken(YorumYapKitaplar.this.dataArrayYorum.get(YorumYapKitaplar.this.forsil).getComment(), YorumYapKitaplar.this.dataArrayYorum.get(YorumYapKitaplar.this.forsil).getSaat(), YorumYapKitaplar.this.dataArrayYorum.get(YorumYapKitaplar.this.forsil).getKisiid(), kayitid);

                                                YorumYapKitaplar.this.dataArrayYorum.remove(YorumYapKitaplar.this.forsil);
                                                adapter.notifyDataSetChanged();
                                                lv.setAdapter(adapter);
                                            }


                                        } else {

                                            // A row that has a server id still goes to the
                                            // text-based tagged delete when its first word starts
                                            // with "@"; only untagged rows are deleted by id
                                            // through yorumsil.
                                            StringTokenizer tokenizer2 = null;
                                            tokenizer2 = new StringTokenizer(YorumYapKitaplar.this.dataArrayYorum.get(YorumYapKitaplar.this.forsil).getComment(), " ");
                                            String first2 = tokenizer2.nextToken();
                                            String underline2 = first2.substring(0, 1);
                                            if (underline2.equals("@")) {

                                                yorumsilidYokkenEtiketli(YorumYapKitaplar.this.dataArrayYorum.get(YorumYapKitaplar.this.forsil).getComment(), YorumYapKitaplar.this.dataArrayYorum.get(YorumYapKitaplar.this.forsil).getSaat(), YorumYapKitaplar.this.dataArrayYorum.get(YorumYapKitaplar.this.forsil).getKisiid(), kayitid);

                                                YorumYapKitaplar.this.dataArrayYorum.remove(YorumYapKitaplar.this.forsil);
                                                adapter.notifyDataSetChanged();
                                                lv.setAdapter(adapter);


                                            } else {
                                                yorumsil(YorumYapKitaplar.this.dataArrayYorum.get(YorumYapKitaplar.this.forsil).getYorumid(), kayitid);

                                                YorumYapKitaplar.this.dataArrayYorum.remove(YorumYapKitaplar.this.forsil);
                                                adapter.notifyDataSetChanged();
                                                lv.setAdapter(adapter);

                                            }


                                        }


                                    } else {
                                        displayToast(getText(R.string.noi).toString());
                                    }
                                }
                            });

                            builder.setView(dialogLayout);
                            android.app.AlertDialog alert = builder.create();
                            alert.show();
                            // At night the dialog gets the theme's alert background and both
                            // buttons get one color: black below KITKAT_WATCH, white from it on.
                            if (alert.getWindow() != null && nightMode.equals("1")) {
                                TypedValue colorTypedValue3 = new TypedValue();
                                getTheme().resolveAttribute(R.attr.alertbackground, colorTypedValue3, true);
                                colorFromTheme = colorTypedValue3.data;
                                alert.getWindow().setBackgroundDrawable(new ColorDrawable(colorFromTheme));
                                // getButton returns the buttons only after show() has built the
                                // dialog, which is why styling follows show().
                                Button iptal = alert.getButton(DialogInterface.BUTTON_POSITIVE);
                                Button silinsin = alert.getButton(DialogInterface.BUTTON_NEGATIVE);
                                if (Build.VERSION.SDK_INT < Build.VERSION_CODES.KITKAT_WATCH) {
                                    iptal.setTextColor(Color.BLACK);
                                    silinsin.setTextColor(Color.BLACK);
                                } else {
                                    iptal.setTextColor(Color.WHITE);
                                    silinsin.setTextColor(Color.WHITE);
                                }


                            }
                        }


                    } else {
                        // Any value other than "0" shows the dialog for every row, so the entry's
                        // owner can delete other people's comments; confirming works as in the
                        // branch above.
                        final android.app.AlertDialog.Builder builder = new android.app.AlertDialog.Builder(YorumYapKitaplar.this);
                        LayoutInflater inflater = (LayoutInflater) YorumYapKitaplar.this.getSystemService(YorumYapKitaplar.this.LAYOUT_INFLATER_SERVICE);
                        View dialogLayout = inflater.inflate(R.layout.silinsinmiyorum, null);


                        builder.setNegativeButton(getText(R.string.i).toString(), new DialogInterface.OnClickListener() {
                            @Override
                            public void onClick(DialogInterface d, int which) {

                            }
                        });
                        builder.setPositiveButton(getText(R.string.sil).toString(), new DialogInterface.OnClickListener() {
                            @Override
                            public void onClick(DialogInterface d, int which) {
                                Connected();
                                if (isConnected) {


                                    if (YorumYapKitaplar.this.dataArrayYorum.get(YorumYapKitaplar.this.forsil).getYorumid().equals("")) {
                                        StringTokenizer tokenizer = null;
                                        tokenizer = new StringTokenizer(YorumYapKitaplar.this.dataArrayYorum.get(YorumYapKitaplar.this.forsil).getComment(), " ");

                                        String first = tokenizer.nextToken();
                                        String underline = first.substring(0, 1);
                                        if (underline.equals("@")) {

                                            yorumsilidYokkenEtiketli(YorumYapKitaplar.this.dataArrayYorum.get(YorumYapKitaplar.this.forsil).getComment(), YorumYapKitaplar.this.dataArrayYorum.get(YorumYapKitaplar.this.forsil).getSaat(), YorumYapKitaplar.this.dataArrayYorum.get(YorumYapKitaplar.this.forsil).getKisiid(), kayitid);

                                            YorumYapKitaplar.this.dataArrayYorum.remove(YorumYapKitaplar.this.forsil);
                                            adapter.notifyDataSetChanged();
                                            lv.setAdapter(adapter);

                                        } else {

                                            yorumsilidYokken(YorumYapKitaplar.this.dataArrayYorum.get(YorumYapKitaplar.this.forsil).getComment(), YorumYapKitaplar.this.dataArrayYorum.get(YorumYapKitaplar.this.forsil).getSaat(), YorumYapKitaplar.this.dataArrayYorum.get(YorumYapKitaplar.this.forsil).getKisiid(), kayitid);

                                            YorumYapKitaplar.this.dataArrayYorum.remove(YorumYapKitaplar.this.forsil);
                                            adapter.notifyDataSetChanged();
                                            lv.setAdapter(adapter);
                                        }


                                    } else {

                                        StringTokenizer tokenizer2 = null;
                                        tokenizer2 = new StringTokenizer(YorumYapKitaplar.this.dataArrayYorum.get(YorumYapKitaplar.this.forsil).getComment(), " ");
                                        String first2 = tokenizer2.nextToken();
                                        String underline2 = first2.substring(0, 1);
                                        if (underline2.equals("@")) {

                                            yorumsilidYokkenEtiketli(YorumYapKitaplar.this.dataArrayYorum.get(YorumYapKitaplar.this.forsil).getComment(), YorumYapKitaplar.this.dataArrayYorum.get(YorumYapKitaplar.this.forsil).getSaat(), YorumYapKitaplar.this.dataArrayYorum.get(YorumYapKitaplar.this.forsil).getKisiid(), kayitid);

                                            YorumYapKitaplar.this.dataArrayYorum.remove(YorumYapKitaplar.this.forsil);
                                            adapter.notifyDataSetChanged();
                                            lv.setAdapter(adapter);


                                        } else {
                                            yorumsil(YorumYapKitaplar.this.dataArrayYorum.get(YorumYapKitaplar.this.forsil).getYorumid(), kayitid);

                                            YorumYapKitaplar.this.dataArrayYorum.remove(YorumYapKitaplar.this.forsil);
                                            adapter.notifyDataSetChanged();
                                            lv.setAdapter(adapter);

                                        }


                                    }


                                } else {
                                    displayToast(getText(R.string.noi).toString());
                                }
                            }
                        });

                        builder.setView(dialogLayout);
                        android.app.AlertDialog alert = builder.create();
                        alert.show();
                        if (alert.getWindow() != null && nightMode.equals("1")) {
                            TypedValue colorTypedValue3 = new TypedValue();
                            getTheme().resolveAttribute(R.attr.alertbackground, colorTypedValue3, true);
                            colorFromTheme = colorTypedValue3.data;
                            alert.getWindow().setBackgroundDrawable(new ColorDrawable(colorFromTheme));
                            Button iptal = alert.getButton(DialogInterface.BUTTON_POSITIVE);
                            Button silinsin = alert.getButton(DialogInterface.BUTTON_NEGATIVE);
                            if (Build.VERSION.SDK_INT < Build.VERSION_CODES.KITKAT_WATCH) {
                                iptal.setTextColor(Color.BLACK);
                                silinsin.setTextColor(Color.BLACK);
                            } else {
                                iptal.setTextColor(Color.WHITE);
                                silinsin.setTextColor(Color.WHITE);
                            }


                        }

                    }

                } else if (benimSiirimMi.equals("0")) {

                    if (YorumYapKitaplar.this.dataArrayYorum.get(YorumYapKitaplar.this.forsil).getKisiid().equals(kisiid)) {
                        final android.app.AlertDialog.Builder builder = new android.app.AlertDialog.Builder(YorumYapKitaplar.this);
                        LayoutInflater inflater = (LayoutInflater) YorumYapKitaplar.this.getSystemService(YorumYapKitaplar.this.LAYOUT_INFLATER_SERVICE);
                        View dialogLayout = inflater.inflate(R.layout.silinsinmiyorum, null);


                        builder.setNegativeButton(getText(R.string.i).toString(), new DialogInterface.OnClickListener() {
                            @Override
                            public void onClick(DialogInterface d, int which) {

                            }
                        });
                        builder.setPositiveButton(getText(R.string.sil).toString(), new DialogInterface.OnClickListener() {
                            @Override
                            public void onClick(DialogInterface d, int which) {
                                Connected();
                                if (isConnected) {


                                    if (YorumYapKitaplar.this.dataArrayYorum.get(YorumYapKitaplar.this.forsil).getYorumid().equals("")) {
                                        StringTokenizer tokenizer = null;
                                        tokenizer = new StringTokenizer(YorumYapKitaplar.this.dataArrayYorum.get(YorumYapKitaplar.this.forsil).getComment(), " ");

                                        String first = tokenizer.nextToken();
                                        String underline = first.substring(0, 1);
                                        if (underline.equals("@")) {

                                            yorumsilidYokkenEtiketli(YorumYapKitaplar.this.dataArrayYorum.get(YorumYapKitaplar.this.forsil).getComment(), YorumYapKitaplar.this.dataArrayYorum.get(YorumYapKitaplar.this.forsil).getSaat(), YorumYapKitaplar.this.dataArrayYorum.get(YorumYapKitaplar.this.forsil).getKisiid(), kayitid);

                                            YorumYapKitaplar.this.dataArrayYorum.remove(YorumYapKitaplar.this.forsil);
                                            adapter.notifyDataSetChanged();
                                            lv.setAdapter(adapter);

                                        } else {

                                            yorumsilidYokken(YorumYapKitaplar.this.dataArrayYorum.get(YorumYapKitaplar.this.forsil).getComment(), YorumYapKitaplar.this.dataArrayYorum.get(YorumYapKitaplar.this.forsil).getSaat(), YorumYapKitaplar.this.dataArrayYorum.get(YorumYapKitaplar.this.forsil).getKisiid(), kayitid);

                                            YorumYapKitaplar.this.dataArrayYorum.remove(YorumYapKitaplar.this.forsil);
                                            adapter.notifyDataSetChanged();
                                            lv.setAdapter(adapter);
                                        }


                                    } else {

                                        StringTokenizer tokenizer2 = null;
                                        tokenizer2 = new StringTokenizer(YorumYapKitaplar.this.dataArrayYorum.get(YorumYapKitaplar.this.forsil).getComment(), " ");
                                        String first2 = tokenizer2.nextToken();
                                        String underline2 = first2.substring(0, 1);
                                        if (underline2.equals("@")) {

                                            yorumsilidYokkenEtiketli(YorumYapKitaplar.this.dataArrayYorum.get(YorumYapKitaplar.this.forsil).getComment(), YorumYapKitaplar.this.dataArrayYorum.get(YorumYapKitaplar.this.forsil).getSaat(), YorumYapKitaplar.this.dataArrayYorum.get(YorumYapKitaplar.this.forsil).getKisiid(), kayitid);

                                            YorumYapKitaplar.this.dataArrayYorum.remove(YorumYapKitaplar.this.forsil);
                                            adapter.notifyDataSetChanged();
                                            lv.setAdapter(adapter);


                                        } else {
                                            yorumsil(YorumYapKitaplar.this.dataArrayYorum.get(YorumYapKitaplar.this.forsil).getYorumid(), kayitid);

                                            YorumYapKitaplar.this.dataArrayYorum.remove(YorumYapKitaplar.this.forsil);
                                            adapter.notifyDataSetChanged();
                                            lv.setAdapter(adapter);

                                        }


                                    }


                                } else {
                                    displayToast(getText(R.string.noi).toString());
                                }
                            }
                        });

                        builder.setView(dialogLayout);
                        android.app.AlertDialog alert = builder.create();
                        alert.show();
                        if (alert.getWindow() != null && nightMode.equals("1")) {
                            TypedValue colorTypedValue3 = new TypedValue();
                            getTheme().resolveAttribute(R.attr.alertbackground, colorTypedValue3, true);
                            colorFromTheme = colorTypedValue3.data;
                            alert.getWindow().setBackgroundDrawable(new ColorDrawable(colorFromTheme));
                            Button iptal = alert.getButton(DialogInterface.BUTTON_POSITIVE);
                            Button silinsin = alert.getButton(DialogInterface.BUTTON_NEGATIVE);
                            if (Build.VERSION.SDK_INT < Build.VERSION_CODES.KITKAT_WATCH) {
                                iptal.setTextColor(Color.BLACK);
                                silinsin.setTextColor(Color.BLACK);
                            } else {
                                iptal.setTextColor(Color.WHITE);
                                silinsin.setTextColor(Color.WHITE);
                            }


                        }
                    }

                } else {
                    // Here benimSiirimMi is not "0", so the dialog is offered for every row with a
                    // server id.
                    final android.app.AlertDialog.Builder builder = new android.app.AlertDialog.Builder(YorumYapKitaplar.this);
                    LayoutInflater inflater = (LayoutInflater) YorumYapKitaplar.this.getSystemService(YorumYapKitaplar.this.LAYOUT_INFLATER_SERVICE);
                    View dialogLayout = inflater.inflate(R.layout.silinsinmiyorum, null);


                    builder.setNegativeButton(getText(R.string.i).toString(), new DialogInterface.OnClickListener() {
                        @Override
                        public void onClick(DialogInterface d, int which) {

                        }
                    });
                    builder.setPositiveButton(getText(R.string.sil).toString(), new DialogInterface.OnClickListener() {
                        @Override
                        public void onClick(DialogInterface d, int which) {
                            Connected();
                            if (isConnected) {


                                if (YorumYapKitaplar.this.dataArrayYorum.get(YorumYapKitaplar.this.forsil).getYorumid().equals("")) {
                                    StringTokenizer tokenizer = null;
                                    tokenizer = new StringTokenizer(YorumYapKitaplar.this.dataArrayYorum.get(YorumYapKitaplar.this.forsil).getComment(), " ");

                                    String first = tokenizer.nextToken();
                                    String underline = first.substring(0, 1);
                                    if (underline.equals("@")) {

                                        yorumsilidYokkenEtiketli(YorumYapKitaplar.this.dataArrayYorum.get(YorumYapKitaplar.this.forsil).getComment(), YorumYapKitaplar.this.dataArrayYorum.get(YorumYapKitaplar.this.forsil).getSaat(), YorumYapKitaplar.this.dataArrayYorum.get(YorumYapKitaplar.this.forsil).getKisiid(), kayitid);

                                        YorumYapKitaplar.this.dataArrayYorum.remove(YorumYapKitaplar.this.forsil);
                                        adapter.notifyDataSetChanged();
                                        lv.setAdapter(adapter);

                                    } else {

                                        yorumsilidYokken(YorumYapKitaplar.this.dataArrayYorum.get(YorumYapKitaplar.this.forsil).getComment(), YorumYapKitaplar.this.dataArrayYorum.get(YorumYapKitaplar.this.forsil).getSaat(), YorumYapKitaplar.this.dataArrayYorum.get(YorumYapKitaplar.this.forsil).getKisiid(), kayitid);

                                        YorumYapKitaplar.this.dataArrayYorum.remove(YorumYapKitaplar.this.forsil);
                                        adapter.notifyDataSetChanged();
                                        lv.setAdapter(adapter);
                                    }


                                } else {

                                    StringTokenizer tokenizer2 = null;
                                    tokenizer2 = new StringTokenizer(YorumYapKitaplar.this.dataArrayYorum.get(YorumYapKitaplar.this.forsil).getComment(), " ");
                                    String first2 = tokenizer2.nextToken();
                                    String underline2 = first2.substring(0, 1);
                                    if (underline2.equals("@")) {

                                        yorumsilidYokkenEtiketli(YorumYapKitaplar.this.dataArrayYorum.get(YorumYapKitaplar.this.forsil).getComment(), YorumYapKitaplar.this.dataArrayYorum.get(YorumYapKitaplar.this.forsil).getSaat(), YorumYapKitaplar.this.dataArrayYorum.get(YorumYapKitaplar.this.forsil).getKisiid(), kayitid);

                                        YorumYapKitaplar.this.dataArrayYorum.remove(YorumYapKitaplar.this.forsil);
                                        adapter.notifyDataSetChanged();
                                        lv.setAdapter(adapter);


                                    } else {
                                        yorumsil(YorumYapKitaplar.this.dataArrayYorum.get(YorumYapKitaplar.this.forsil).getYorumid(), kayitid);

                                        YorumYapKitaplar.this.dataArrayYorum.remove(YorumYapKitaplar.this.forsil);
                                        adapter.notifyDataSetChanged();
                                        lv.setAdapter(adapter);

                                    }


                                }


                            } else {
                                displayToast(getText(R.string.noi).toString());
                            }
                        }
                    });

                    builder.setView(dialogLayout);
                    android.app.AlertDialog alert = builder.create();
                    alert.show();
                    if (alert.getWindow() != null && nightMode.equals("1")) {
                        TypedValue colorTypedValue3 = new TypedValue();
                        getTheme().resolveAttribute(R.attr.alertbackground, colorTypedValue3, true);
                        colorFromTheme = colorTypedValue3.data;
                        alert.getWindow().setBackgroundDrawable(new ColorDrawable(colorFromTheme));
                        Button iptal = alert.getButton(DialogInterface.BUTTON_POSITIVE);
                        Button silinsin = alert.getButton(DialogInterface.BUTTON_NEGATIVE);
                        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.KITKAT_WATCH) {
                            iptal.setTextColor(Color.BLACK);
                            silinsin.setTextColor(Color.BLACK);
                        } else {
                            iptal.setTextColor(Color.WHITE);
                            silinsin.setTextColor(Color.WHITE);
                        }


                    }


                }


                // Returning true consumes the long press, so no item click follows it.
                return true;


            }
        });


        // Loading starts only after the list and adapter exist, since the response appends to
        // dataArrayYorum and attaches adapters to lv.
        sendMessage3();


        emojiconEditText = findViewById(R.id.mEmojiEditText);
        smile = findViewById(R.id.smile_panel_imagebutton);

        rootView = findViewById(R.id.root_view);
        // The listener runs on every layout pass and treats a large gap between root height and
        // visible frame as an open soft keyboard.
        rootView.getViewTreeObserver().addOnGlobalLayoutListener(new ViewTreeObserver.OnGlobalLayoutListener() {

            @Override
            public void onGlobalLayout() {
                Rect r = new Rect();
                rootView.getWindowVisibleDisplayFrame(r);
                // Example: a 1920 px root with a visible frame from 0 to 1100 gives 820, above
                // 500, so the keyboard counts as open and the list scrolls to its last row.
                int heightDiff = rootView.getRootView().getHeight() - (r.bottom - r.top);
                if (heightDiff > 500) { // if more than 500 pixels, it's probably a keyboard...

                    if (preventDublicate.equals("0")) {
                        scrollMyListViewToBottom();
                        preventDublicate = "1";
                    }

                } else {
                    // Once the keyboard closes the flag resets, so the next opening scrolls again.
                    preventDublicate = "0";

                }
            }
        });

        // The popup is built before the smile click handler can call toggle, and after rootView,
        // emojiconEditText and smile are looked up, since the builder and its listener use them.
        setUpPrismojiPopup();

        smile.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The icon switches between keyboard and smile with each tap, and smile_check
                // records which one is shown.
                if (smile_check.equals("0")) {
                    smile.setImageResource(R.drawable.ic_action_keyboard);
                    smile_check = "1";
                } else {
                    smile.setImageResource(R.drawable.smileden);
                    smile_check = "0";

                }

                prismojiPopup.toggle();
            }
        });


        imgb = findViewById(R.id.buttonSend);
        // A non-focusable send button does not take focus from the text field when tapped.
        imgb.setFocusable(false);
        imgb.setFocusableInTouchMode(false);
        imgb.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // lastClickTime is only written by profilFotoGoster. This guard therefore only skips
                // a send within 500 ms after a profile dialog was opened. It is static, so every
                // instance of this activity shares it.
                if (SystemClock.elapsedRealtime() - lastClickTime < 500) {
                    return;
                }


                // Connected runs first so isConnected reflects the network at this tap.
                Connected();
                if (isConnected) {
                    inputText = findViewById(R.id.mEmojiEditText);
                    message = inputText.getText().toString().trim();

                    // An empty or all-space message sends nothing.
                    if (message.length() == 0) {
                        imgb.setFocusable(false);
                        imgb.setFocusableInTouchMode(false);
                    } else {
                        // Filtering happens before the row is built, so both the list and the
                        // server get the masked text; WordFilter keeps the length.
                        message = WordFilter(message);
                        // This time string becomes the row's saat and is sent with the post;
                        // deletion without an id later sends the same string back.
                        saatforadapter = getCurrentTimeYeni();
                        prepare_data_yorum = new OneCommentForChatB();

                        prepare_data_yorum.setIsim(kisiisim);
                        prepare_data_yorum.setComment(message);
                        prepare_data_yorum.setSaat(saatforadapter);
                        prepare_data_yorum.setKisiid(kisiid);
                        // An empty comment id, no like and a count of "0" mark a freshly sent row;
                        // the delete code recognises it by the empty id.
                        prepare_data_yorum.setYorumid("");
                        prepare_data_yorum.setBegendimi("0");
                        prepare_data_yorum.setBegenisayi("0");

                        // The row appears at once, before the server has answered; SendM and
                        // SendMWithEtiket remove it again on error.
                        dataArrayYorum.add(prepare_data_yorum);
                        adapter.notifyDataSetChanged();

                        inputText.setText("");
                        inputText.requestFocus();
                        scrollMyListViewToBottom();

                        // The trimmed message is not empty and WordFilter writes only '*' over its
                        // characters, so at least one word exists and nextToken does not run out.
                        StringTokenizer tokenizer = null;
                        tokenizer = new StringTokenizer(message, " ");
                        String first = tokenizer.nextToken();
                        String underline = first.substring(0, 1);
                        // Example: "@ali nice" gives first word "@ali"; every "@" in that word is
                        // removed, leaving "ali" as the reply name for the tagged request.
                        if (underline.equals("@")) {
                            String dirty = first;
                            String replaceWith = "";
                            String cleaned = dirty.replace("@", replaceWith);
                            karsi_isim_for_yanit = cleaned;
                            SendMWithEtiket();

                        } else {
                            SendM();
                        }

                    }


                } else {
                    displayToast(getText(R.string.noi).toString());
                }


            }
        });

    }

    @Override
    public void onResume() { // or onStart
        super.onResume();
        // Ad views are resumed only when ads are enabled and the view was created.
        if (reklamkontrol.equals("1")) {

        } else {
            if (adView1 != null) {
                adView1.resume();
            }

        }


    }

    @Override
    protected void onPause() {
        // The ad view is paused before super.onPause and only when it exists.
        if (reklamkontrol.equals("1")) {

        } else {


            if (adView1 != null) {
                adView1.pause();
            }

        }
        super.onPause();
    }

    /**
     * Same routing as the action-bar back button, written out again: the origin screen is
     * restarted with its extras and this activity finishes, so the system back stack is not used;
     * this fallback does not forward konuTipforDiscover.
     */
    @Override
    public void onBackPressed() {

        if (neredengelindi.equals("kitaplar")) {
            Intent intent = getIntent();
            String scroll = (intent.getStringExtra("scroll"));
            final Intent i = new Intent(YorumYapKitaplar.this, SiirKitaplari.class);
            i.putExtra("scroll", scroll);
            startActivity(i);
            finish();
        } else if (neredengelindi.equals("discoverKayitlardan")) {
            Intent intent = getIntent();
            String siirtip = (intent.getStringExtra("konutip"));
            String scroll = (intent.getStringExtra("scroll"));
            final Intent i = new Intent(YorumYapKitaplar.this, DiscoverSiirler.class);
            i.putExtra("siirtip", siirtip);
            i.putExtra("scroll", scroll);
            startActivity(i);
            finish();
        } else if (neredengelindi.equals("favoriler")) {
            Intent intent = getIntent();
            String scroll = (intent.getStringExtra("scroll"));
            final Intent i = new Intent(YorumYapKitaplar.this, Favoriler.class);
            i.putExtra("scroll", scroll);
            startActivity(i);
            finish();
        } else if (neredengelindi.equals("popular")) {
            Intent intent = getIntent();
            String scroll = (intent.getStringExtra("scroll"));
            final Intent i = new Intent(YorumYapKitaplar.this, GunlukPopular.class);
            i.putExtra("scroll", scroll);
            startActivity(i);
            finish();
        } else if (neredengelindi.equals("kendiProfilinden")) {
            Intent intent = getIntent();
            String scroll = (intent.getStringExtra("scroll"));
            String pagingAktifMi = (intent.getStringExtra("pagingAktifMi"));
            final Intent i = new Intent(YorumYapKitaplar.this, ProfilDeneme.class);
            i.putExtra("scroll", scroll);
            i.putExtra("pagingAktifMi", pagingAktifMi);

            startActivity(i);
            finish();
        } else if (neredengelindi.equals("discoverAna")) {
            Intent intent = getIntent();
            String siirtip = (intent.getStringExtra("konutip"));
            String scroll = (intent.getStringExtra("scroll"));
            final Intent i = new Intent(YorumYapKitaplar.this, DiscoverAnaSiirler.class);
            i.putExtra("siirtip", siirtip);
            i.putExtra("scroll", scroll);
            startActivity(i);
            finish();
        } else if (neredengelindi.equals("notilerden")) {
            Intent intent = getIntent();
            String scroll = (intent.getStringExtra("hangi_siir"));
            final Intent i = new Intent(YorumYapKitaplar.this, TekSiirForBildirim.class);
            i.putExtra("hangi_siir", scroll);
            startActivity(i);
            finish();

        } else if (neredengelindi.equals("notilerkitapyorumdan")) {

            final Intent i = new Intent(YorumYapKitaplar.this, NotilerKitap.class);
            startActivity(i);
            finish();
        } else {
            Intent intent = getIntent();
            String gelenkisiid = (intent.getStringExtra("kisi_id"));
            String isim = (intent.getStringExtra("kisi_isim"));
            String scroll = (intent.getStringExtra("scroll"));
            String pagingAktifMi = (intent.getStringExtra("pagingAktifMi"));
            final Intent i = new Intent(YorumYapKitaplar.this, KisiProfilYeni.class);
            i.putExtra("kisi_id", gelenkisiid);
            i.putExtra("kisi_isim", isim);
            i.putExtra("scroll", scroll);
            i.putExtra("pagingAktifMi", pagingAktifMi);
            i.putExtra("goruntulenmeOnle", "1");

            startActivity(i);
            finish();
        }


    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        // Returns true without inflating anything, so the options menu stays empty.
        return true;
    }


    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        // Handle action bar item clicks here.
        int id = item.getItemId();

        // The home item only finishes this activity; super still receives the event.
        if (id == android.R.id.home) {
            final Intent i = new Intent(this, MainActivity.class);
            finish();
        }
        return super.onOptionsItemSelected(item);
    }

    public void main(String args[]) {


    }

    /**
     * Short toast centered on screen, built with the base context.
     */
    private void displayToast(String message) {
        Toast toast = Toast.makeText(getBaseContext(), message, Toast.LENGTH_SHORT);
        toast.setGravity(Gravity.CENTER, 0, 0);
        toast.show();
    }

    @Override
    protected void onDestroy() {
        // The ad view is destroyed before super.onDestroy and only when it exists.
        if (reklamkontrol.equals("1")) {

        } else {
            if (adView1 != null) {
                adView1.destroy();
            }

        }

        super.onDestroy();

    }


    @Override
    protected void onStop() {
        super.onStop();

    }

    private void changeEmojiKeyboardIcon(ImageView iconToBeChanged, int drawableResourceId) {
        iconToBeChanged.setImageResource(drawableResourceId);

    }


    /**
     * Posted to the list's queue so the selection runs after pending work, when a newly added row
     * is already counted by the adapter.
     */
    private void scrollMyListViewToBottom() {
        lv.post(new Runnable() {
            @Override
            public void run() {
                // Select the last row so it will scroll into view...
                lv.setSelection(adapter.getCount() - 1);
            }
        });
    }

    /**
     * Holds SystemClock.elapsedRealtime milliseconds, a clock that does not jump when the wall
     * clock changes.
     */
    public static long lastClickTime;

    /**
     * Sets isConnected to true only when an active network exists and is connected or connecting;
     * no active network gives false.
     */
    private void Connected() {
        ConnectivityManager cm =
                (ConnectivityManager) getSystemService(Context.CONNECTIVITY_SERVICE);

        NetworkInfo activeNetwork = cm.getActiveNetworkInfo();
        isConnected = activeNetwork != null &&
                activeNetwork.isConnectedOrConnecting();

    }

    /**
     * This posts a comment with no tag. A successful response is ignored, and the row was already
     * added locally. On an error that row is removed again.
     */
    private void SendM() {
        // eklenenYorum keeps this send's row so the error listener removes exactly that row, even
        // after later sends replace prepare_data_yorum.
        final OneCommentForChatB eklenenYorum = prepare_data_yorum;
        final String yorumGiden = message;
        final String saatGiden = saatforadapter;
        StringRequest stringRequest = new StringRequest(Request.Method.POST, "https://www.backend.example/telriza/yorumYapKitaplarG.php",
                new Response.Listener<String>() {
                    @Override
                    public void onResponse(String response) {


                    }
                }, new Response.ErrorListener() {
            @Override
            public void onErrorResponse(VolleyError error) {
                // Failure undoes the local echo and shows the no-connection toast; success changes
                // nothing because the row is already shown.
                dataArrayYorum.remove(eklenenYorum);
                adapter.notifyDataSetChanged();
                displayToast(getText(R.string.noi).toString());
            }
        }) {
            // Volley calls getParams when it builds the request body, not when the request is
            // queued. So message and saatforadapter are copied when SendM is called, and the
            // other fields are read at that later moment.
            @Override
            protected Map<String, String> getParams() throws AuthFailureError {
                Map<String, String> params = new HashMap<String, String>();

                params.put("kisi_id", kisiid);
                params.put("hangi_siir", kayitid);
                params.put("yorum", yorumGiden);
                params.put("saat", saatGiden);
                params.put("token", usertoken);


                return params;
            }
        };

        // Retry policy with an initial timeout of 0 ms and Volley's default retry count and
        // backoff multiplier.
        stringRequest.setRetryPolicy(new

                DefaultRetryPolicy(0, DefaultRetryPolicy.DEFAULT_MAX_RETRIES,
                DefaultRetryPolicy.DEFAULT_BACKOFF_MULT));

        MySingleton.getmInstance(this).

                addToRequestque(stringRequest);

    }

    /**
     * Same flow as SendM, posted to the tagged endpoint with gelen_karsi_isim; the row, text, time
     * and reply name are captured when called, while kisiid, kayitid and usertoken are read when
     * the body is built.
     */
    private void SendMWithEtiket() {
        final OneCommentForChatB eklenenYorum = prepare_data_yorum;
        final String yorumGiden = message;
        final String saatGiden = saatforadapter;
        final String karsiIsimGiden = karsi_isim_for_yanit;
        StringRequest stringRequest = new StringRequest(Request.Method.POST, "https://www.backend.example/telriza/yorumYapKitaplarWithEtiketG.php",
                new Response.Listener<String>() {
                    @Override
                    public void onResponse(String response) {

                    }
                }, new Response.ErrorListener() {
            @Override
            public void onErrorResponse(VolleyError error) {
                dataArrayYorum.remove(eklenenYorum);
                adapter.notifyDataSetChanged();
                displayToast(getText(R.string.noi).toString());
            }
        }) {
            @Override
            protected Map<String, String> getParams() throws AuthFailureError {
                Map<String, String> params = new HashMap<String, String>();

                params.put("kisi_id", kisiid);
                params.put("hangi_siir", kayitid);
                params.put("yorum", yorumGiden);
                params.put("saat", saatGiden);
                params.put("gelen_karsi_isim", karsiIsimGiden);
                params.put("token", usertoken);

                return params;
            }
        };

        stringRequest.setRetryPolicy(new

                DefaultRetryPolicy(0, DefaultRetryPolicy.DEFAULT_MAX_RETRIES,
                DefaultRetryPolicy.DEFAULT_BACKOFF_MULT));
        MySingleton.getmInstance(this).

                addToRequestque(stringRequest);

    }

    /**
     * Loads the thread once: posts the entry id, user id and token and appends one row per element
     * of the response array; unlike the send and like requests it keeps Volley's default retry
     * policy.
     */
    private void sendMessage3() {
        StringRequest stringRequest = new StringRequest(Request.Method.POST, "https://www.backend.example/telriza/YorumlarAlidliGBKitap.php",
                new Response.Listener<String>() {
                    @Override
                    public void onResponse(String response) {
                        gelenlerJson = response;
                        // The spinner is hidden on both paths before any parsing.
                        if (gelenlerJson == null) {
                            pgg.setVisibility(View.GONE);

                        } else {
                            pgg.setVisibility(View.GONE);


                            try {

                                // A missing key throws JSONException, which ends the loop; rows
                                // parsed before it stay in the list.
                                JSONObject jsonObj = new JSONObject(gelenlerJson);
                                gelenyorumlar = jsonObj.getJSONArray(TAG_ANAKISIM_YORUM);


                                for (int i = 0; i < gelenyorumlar.length(); i++) {
                                    JSONObject profil = gelenyorumlar.getJSONObject(i);
                                    // Each element gives author name, text, author id, time
                                    // string, comment id, like flag and like count, all read as
                                    // strings.
                                    isimGelenYorum = profil.getString(TAG_KISI_ISIM_YORUM);
                                    yorumGelen = profil.getString(TAG_KISI_YORUM);
                                    idgelen = profil.getString(TAG_KISI_GELEN_ID);
                                    saat = profil.getString(TAG_KISI_SAAT);
                                    yorum_id_for_sil = profil.getString(TAG_YORUM_ID);
                                    begendimi = profil.getString(TAG_BEGENDIMI);
                                    begenisayi = profil.getString(TAG_YORUMBEGENI);


                                    prepare_data_yorum = new OneCommentForChatB();

                                    prepare_data_yorum.setIsim(isimGelenYorum);
                                    prepare_data_yorum.setComment(yorumGelen);
                                    prepare_data_yorum.setSaat(saat);
                                    prepare_data_yorum.setKisiid(idgelen);
                                    prepare_data_yorum.setYorumid(yorum_id_for_sil);
                                    prepare_data_yorum.setBegendimi(begendimi);
                                    prepare_data_yorum.setBegenisayi(begenisayi);
                                    dataArrayYorum.add(prepare_data_yorum);
                                    // A new adapter is built and attached for each element,
                                    // replacing the adapter field used elsewhere; with an empty
                                    // array the adapter from onCreate stays attached.
                                    adapter = new ChatArrayAdapterBegenili(YorumYapKitaplar.this, dataArrayYorum);

                                    lv.setAdapter(adapter);

                                }


                            } catch (JSONException e) {
                                e.printStackTrace();
                            }


                        }

                    }
                }, new Response.ErrorListener() {
            @Override
            public void onErrorResponse(VolleyError error) {
                pgg.setVisibility(View.GONE);
                // On a network error only the spinner hides and a toast shows; the list stays
                // empty.
                displayToast(getText(R.string.noi).toString());
            }
        }) {
            @Override
            protected Map<String, String> getParams() throws AuthFailureError {
                Map<String, String> params = new HashMap<String, String>();

                params.put("hangi_siir", kayitid);
                params.put("token", usertoken);
                params.put("kisi_id", kisiid);




                return params;
            }
        };
        MySingleton.getmInstance(this).

                addToRequestque(stringRequest);

    }

    /**
     * Formats the current time as 24-hour HH:mm:ss, for example 14:05:09, in the default time
     * zone.
     */
    public String getCurrentTimeForM() {

        long date = System.currentTimeMillis();

        Calendar c = Calendar.getInstance();
        c.setTimeInMillis(date);
        String dateString = new SimpleDateFormat("HH:mm:ss").format(c.getTime());

        return dateString;
    }

    /**
     * Year, month and day, then 12-hour hh:mm:ss with no AM/PM marker, so 2 PM and 2 AM both print
     * their hour as 02.
     */
    public String getCurrentTime() {

        long date = System.currentTimeMillis();

        Calendar c = Calendar.getInstance();
        c.setTimeInMillis(date);
        String dateString = new SimpleDateFormat("yy MM dd hh:mm:ss").format(c.getTime());

        return dateString;
    }

    /**
     * Day and month joined by '-' and then 24-hour HH:mm, with no year; the send button stores
     * this string as the saat of new rows.
     */
    public String getCurrentTimeYeni() {

        long date = System.currentTimeMillis();

        Calendar c = Calendar.getInstance();
        c.setTimeInMillis(date);
        String dateString = new SimpleDateFormat("dd-MM HH:mm").format(c.getTime());

        return dateString;
    }

    /**
     * Tries every start index against every listed word, compares the untouched input ignoring
     * case and writes '*' into a copy, so repeated and overlapping matches are all masked.
     * Example: with word "abc", input "xABcy" matches at index 1, positions 1 to 3 become '*',
     * giving "x***y".
     */
    public String WordFilter(String input) {

        // masks every case-insensitive occurrence of a listed word with '*'
        StringBuilder constructInput = new StringBuilder(input);

        for (int i = 0; i < input.length(); i++) {
            for (String word : KUFURLER) {


                try {
                    // When the word would run past the end of the input, substring throws and the
                    // empty catch skips that word at this index.
                    String smallText = input.substring(i, word.length() + i);
                    if (smallText.equalsIgnoreCase(word)) {
                        for (int a = i; a < word.length() + i; a++) {

                            constructInput.setCharAt(a, '*');

                        }

                    }
                } catch (Exception e) {
                }

            }
        }

        return constructInput.toString();
    }


    /**
     * Deletes a comment by its server id; both listeners are empty, so the caller's local removal
     * stands whatever the result.
     */
    private void yorumsil(final String yorumid, final String hangisiir) {

        StringRequest stringRequest = new StringRequest(Request.Method.POST, "https://www.backend.example/telriza/yorumsilGKitap.php",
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
                Map<String, String> params = new HashMap<String, String>();

                params.put("id", yorumid);
                params.put("kisi_id", kisiid);
                params.put("hangi_siir", hangisiir);
                params.put("token", usertoken);


                return params;
            }
        };
        MySingleton.getmInstance(this).

                addToRequestque(stringRequest);

    }

    /**
     * Deletes a comment identified by its text, time string and author id, the path used for rows
     * that have no server id and for tagged rows.
     */
    private void yorumsilidYokken(final String yorum, final String saat, final String kisiidyorum, final String hangisiir) {

        StringRequest stringRequest = new StringRequest(Request.Method.POST, "https://www.backend.example/telriza/yorumsilidyokkenGKitap.php",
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
                Map<String, String> params = new HashMap<String, String>();

                params.put("yorum", yorum);
                params.put("saat", saat);
                params.put("kisi_id", kisiidyorum);
                params.put("hangi_siir", hangisiir);
                params.put("token", usertoken);
                // kisi_id is the comment's author and kisi_id_telriza is the user doing the
                // deleting. The two differ when a poem owner removes another person's comment.
                params.put("kisi_id_telriza", kisiid);


                return params;
            }
        };
        MySingleton.getmInstance(this).

                addToRequestque(stringRequest);

    }

    /**
     * Same parameters as yorumsilidYokken, sent to the endpoint used for comments whose first word
     * starts with "@".
     */
    private void yorumsilidYokkenEtiketli(final String yorum, final String saat, final String kisiidyorum, final String hangisiir) {

        StringRequest stringRequest = new StringRequest(Request.Method.POST, "https://www.backend.example/telriza/yorumsilidyokkenEtiketliGK.php",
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
                Map<String, String> params = new HashMap<String, String>();

                params.put("yorum", yorum);
                params.put("saat", saat);
                params.put("kisi_id", kisiidyorum);
                params.put("hangi_siir", hangisiir);
                params.put("token", usertoken);
                params.put("kisi_id_telriza", kisiid);


                return params;
            }
        };
        MySingleton.getmInstance(this).

                addToRequestque(stringRequest);

    }

    /**
     * The action comes from the id of the view passed in; a view with none of the four ids does
     * nothing.
     */
    @Override
    public void onItemClick(AdapterView<?> parent, View v, int position, long id) {

        final long viewId = v.getId();

        // Replacing the field's text with "@name " makes the next send go through SendMWithEtiket,
        // because its first word starts with "@".
        if (viewId == R.id.textView87) {

            this.inputText = findViewById(R.id.mEmojiEditText);
            this.inputText.setText("");
            // Example: for author Ali the field holds "@Ali " in blue, and the cursor is moved to
            // its end.
            Spannable spannable = new SpannableString("@" + dataArrayYorum.get(position).getIsim() + " ");
            spannable.setSpan(
                    new ForegroundColorSpan(Color.parseColor("#458eff")), 0, spannable.length(),
                    Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
            this.inputText.setText(spannable);
            this.inputText.setSelection(this.inputText.getText().length());

        }
        // Opens the photo dialog for the row's author; profilFotoGoster ignores taps within 500 ms
        // of the last accepted one.
        if (viewId == R.id.imageView12) {
            profilFotoGoster(v, dataArrayYorum.get(position).getKisiid(), dataArrayYorum.get(position).getIsim());
        }

        // The list view, spinner and comment id fields are assigned before begenenlerAl runs,
        // because its getParams and its response read them; the dialog shows right after the
        // request is queued.
        if (viewId == R.id.textView86) {
            androidx.appcompat.app.AlertDialog.Builder builder = new androidx.appcompat.app.AlertDialog.Builder(YorumYapKitaplar.this);
            LayoutInflater inflater = (LayoutInflater) YorumYapKitaplar.this.getSystemService(YorumYapKitaplar.this.LAYOUT_INFLATER_SERVICE);
            View dialogLayout = inflater.inflate(R.layout.alert_begeni, null);

            lvForBegeni = dialogLayout.findViewById(R.id.lvforbegeni);
            send_yorumid_for_begenenler_al = dataArrayYorum.get(position).getYorumid();

            prog = dialogLayout.findViewById(R.id.progressBar2);
            prog.setVisibility(View.VISIBLE);
            begenenlerAl();
            builder.setPositiveButton(getText(R.string.tmm).toString(), new DialogInterface.OnClickListener() {
                @Override
                public void onClick(DialogInterface d, int which) {

                }
            });
            builder.setView(dialogLayout);
            androidx.appcompat.app.AlertDialog alert = builder.create();
            alert.show();
            // This AppCompat dialog has only the positive button, and at night it is colored white
            // on every version.
            if (alert.getWindow() != null && nightMode.equals("1")) {
                TypedValue colorTypedValue3 = new TypedValue();
                getTheme().resolveAttribute(R.attr.alertbackground, colorTypedValue3, true);
                colorFromTheme = colorTypedValue3.data;
                alert.getWindow().setBackgroundDrawable(new ColorDrawable(colorFromTheme));
                Button tamam = alert.getButton(DialogInterface.BUTTON_POSITIVE);

                tamam.setTextColor(Color.WHITE);

            }



        }


        if (viewId == R.id.imageView99) {

            // The row is replaced by a copy with the flag flipped rather than changed in place;
            // the same request goes out for liking and unliking.
            if (dataArrayYorum.get(position).getBegendimi().equals("0")) {
                sendBegeni(dataArrayYorum.get(position).getComment(), dataArrayYorum.get(position).getYorumid(), dataArrayYorum.get(position).getKisiid());

                prepare_data_yorum = new OneCommentForChatB();

                prepare_data_yorum.setIsim(dataArrayYorum.get(position).getIsim());
                prepare_data_yorum.setComment(dataArrayYorum.get(position).getComment());
                prepare_data_yorum.setSaat(dataArrayYorum.get(position).getSaat());
                prepare_data_yorum.setKisiid(dataArrayYorum.get(position).getKisiid());
                prepare_data_yorum.setYorumid(dataArrayYorum.get(position).getYorumid());
                prepare_data_yorum.setBegendimi("1");
                // Example: begenisayi "3" becomes "4" and begendimi becomes "1".
                int sayi = Integer.parseInt(dataArrayYorum.get(position).getBegenisayi()) + 1;
                yeniSayi = "" + sayi;
                prepare_data_yorum.setBegenisayi(yeniSayi);
                dataArrayYorum.set(position, prepare_data_yorum);
                adapter.notifyDataSetChanged();


            } else {
                sendBegeni(dataArrayYorum.get(position).getComment(), dataArrayYorum.get(position).getYorumid(), dataArrayYorum.get(position).getKisiid());


                prepare_data_yorum = new OneCommentForChatB();

                prepare_data_yorum.setIsim(dataArrayYorum.get(position).getIsim());
                prepare_data_yorum.setComment(dataArrayYorum.get(position).getComment());
                prepare_data_yorum.setSaat(dataArrayYorum.get(position).getSaat());
                prepare_data_yorum.setKisiid(dataArrayYorum.get(position).getKisiid());
                prepare_data_yorum.setYorumid(dataArrayYorum.get(position).getYorumid());
                prepare_data_yorum.setBegendimi("0");
                // Unliking lowers the count by one but not below zero: "3" gives "2" and "0" stays
                // "0".
                int sayi = Integer.parseInt(dataArrayYorum.get(position).getBegenisayi());
                if (sayi == 0) {
                    yeniSayi = sayi + "";
                    prepare_data_yorum.setBegenisayi(yeniSayi);
                } else {
                    sayi = Integer.parseInt(dataArrayYorum.get(position).getBegenisayi()) - 1;
                    yeniSayi = sayi + "";
                    prepare_data_yorum.setBegenisayi(yeniSayi);
                }
                dataArrayYorum.set(position, prepare_data_yorum);
                adapter.notifyDataSetChanged();

            }

        }

    }




    /**
     * Requests the users who liked the comment in send_yorumid_for_begenenler_al, fills the
     * dialog's list with their ids and names and then hides the dialog's spinner; the error
     * listener is empty.
     */
    private void begenenlerAl() {

        StringRequest stringRequest = new StringRequest(Request.Method.POST, "https://www.backend.example/telriza/BegenenlerAlYorumGKitap.php",
                new Response.Listener<String>() {
                    @Override
                    public void onResponse(String response) {


                        gelenlerJsonForBegenenler = response;

                        if (gelenlerJsonForBegenenler != null) {

                            try {

                                JSONObject jsonObj = new JSONObject(gelenlerJsonForBegenenler);
                                gelenkayitlarForBegenenler = jsonObj.getJSONArray(TAG_BEGENENLER_ANAKISIM);
                                // A new list is built for each response, so the dialog shows only
                                // this comment's likers.
                                dataArrayForBegeniler = new ArrayList<BegenilerData>();


                                for (int i = 0; i < gelenkayitlarForBegenenler.length(); i++) {


                                    JSONObject profil = gelenkayitlarForBegenenler.getJSONObject(i);
                                    gelen_begenen_kisi_id = profil.getString(TAG_BEGENEN_KISI_ID);
                                    begenen_isim = profil.getString(TAG_BEGENEN_ISIM);

                                    prepare_begeniler = new BegenilerData();
                                    prepare_begeniler.setKisiidforfoto(gelen_begenen_kisi_id);
                                    prepare_begeniler.setIsim(begenen_isim);
                                    dataArrayForBegeniler.add(prepare_begeniler);


                                }


                                // A new BegenilerForAdapter is attached to the dialog's list once
                                // every element has been read.
                                lvForBegeni.setAdapter(new BegenilerForAdapter(YorumYapKitaplar.this, dataArrayForBegeniler));
                                prog.setVisibility(View.GONE);

                            } catch (JSONException e) {
                                e.printStackTrace();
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
                params.put("kisi_id_telriza", kisiid);
                params.put("yorum_id", send_yorumid_for_begenenler_al);
                params.put("token", usertoken);

                return params;
            }
        };

        MySingleton.getmInstance(this).

                addToRequestque(stringRequest);

    }


    /**
     * Hides the keyboard, then ignores a call within 500 ms of the last accepted one and records
     * the new time, which the send button also checks.
     */
    public void profilFotoGoster(View v, String kisi_id_foto, String kisi_isim) {
        hideKeyboard(this);

        if (SystemClock.elapsedRealtime() - lastClickTime < 500) {
            return;
        }
        lastClickTime = SystemClock.elapsedRealtime();

        AlertDialog.Builder builder = new AlertDialog.Builder(YorumYapKitaplar.this);
        LayoutInflater inflater = (LayoutInflater) YorumYapKitaplar.this.getSystemService(YorumYapKitaplar.this.LAYOUT_INFLATER_SERVICE);
        View dialogLayout = inflater.inflate(R.layout.kisi_profil_alert, null);

        foto = dialogLayout.findViewById(R.id.imageView3);

        // The photo path uses the user id as both folder and file name; memory and network caches
        // are skipped so the image is fetched again each time, and centerCrop is used together
        // with the 496x496 resize. The placeholder stays if loading fails, since both callbacks
        // are empty.
        Picasso.with(this)
                .load("https://www.backend.example/telriza/telrizaProfilPhotos/" + kisi_id_foto + "/" + kisi_id_foto + ".jpg")
                .placeholder(R.drawable.eses)
                .centerCrop()
                .resize(496, 496)
                .memoryPolicy(MemoryPolicy.NO_CACHE)
                .networkPolicy(NetworkPolicy.NO_CACHE)

                .into(foto, new Callback() {
                    @Override
                    public void onSuccess() {

                    }

                    @Override
                    public void onError() {

                    }
                });
        // Only another user's photo gets the profile button; it writes "yorumdan" to profilgecis
        // with commit, which writes synchronously, before opening that profile and finishing this
        // screen.
        if (!kisi_id_foto.equals(kisiid)) {
            builder.setNeutralButton(getText(R.string.profil).toString(), new DialogInterface.OnClickListener() {
                @Override
                public void onClick(DialogInterface d, int which) {
                    SharedPreferences.Editor editor = getSharedPreferences("profilneredengeciliyor", Context.MODE_PRIVATE).edit();
                    editor.putString("profilgecis", "yorumdan");
                    editor.commit();
                    final Intent i = new Intent(YorumYapKitaplar.this, KisiProfilYeni.class);
                    i.putExtra("kisi_id", kisi_id_foto);
                    i.putExtra("kisi_isim", kisi_isim);
                    startActivity(i);
                    finish();
                }
            });
        }
        builder.setPositiveButton(getText(R.string.kpt).toString(), new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface d, int which) {

            }
        });
        builder.setView(dialogLayout);
        AlertDialog alert = builder.create();
        alert.show();
        // At night the dialog gets the theme background, and both buttons are black below
        // KITKAT_WATCH and white from it on.
        if (alert.getWindow() != null && nightMode.equals("1")) {
            TypedValue colorTypedValue3 = new TypedValue();
            getTheme().resolveAttribute(R.attr.alertbackground, colorTypedValue3, true);
            colorFromTheme = colorTypedValue3.data;
            alert.getWindow().setBackgroundDrawable(new ColorDrawable(colorFromTheme));
            Button tamam = alert.getButton(DialogInterface.BUTTON_POSITIVE);
            Button profil = alert.getButton(DialogInterface.BUTTON_NEUTRAL);
            if (Build.VERSION.SDK_INT < Build.VERSION_CODES.KITKAT_WATCH) {
                tamam.setTextColor(Color.BLACK);
                profil.setTextColor(Color.BLACK);
            } else {
                tamam.setTextColor(Color.WHITE);
                profil.setTextColor(Color.WHITE);

            }

        }

    }

    /**
     * With no focused view a new View is used, so there is a view to ask for a window token.
     */
    public static void hideKeyboard(Activity activity) {
        InputMethodManager imm = (InputMethodManager) activity.getSystemService(Activity.INPUT_METHOD_SERVICE);
        View v = activity.getCurrentFocus();
        if (v == null) {
            v = new View(activity);
        }
        imm.hideSoftInputFromWindow(v.getWindowToken(), 0);
    }

    /**
     * Posts a like or unlike for one comment with the user id, entry id, comment text and id, and
     * the author id as toplam_begeni_icin_kisiidal; the count was already changed locally and both
     * listeners are empty, so the screen keeps that change whatever the server answers.
     */
    private void sendBegeni(final String yorumgiden, final String yorumid, final String otheruser) {

        StringRequest stringRequest = new StringRequest(Request.Method.POST, "https://www.backend.example/telriza/BegenYorumGKitap.php",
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
                Map<String, String> params = new HashMap<String, String>();

                params.put("kisi_id_telriza", kisiid);
                params.put("hangi_siir", kayitid);
                params.put("yorum", yorumgiden);
                params.put("yorum_id", yorumid);
                params.put("toplam_begeni_icin_kisiidal", otheruser);
                params.put("token", usertoken);

                return params;
            }
        };

        stringRequest.setRetryPolicy(new

                DefaultRetryPolicy(0, DefaultRetryPolicy.DEFAULT_MAX_RETRIES,
                DefaultRetryPolicy.DEFAULT_BACKOFF_MULT));


        MySingleton.getmInstance(this).

                addToRequestque(stringRequest);

    }

    /**
     * Builds the emoji popup on rootView for emojiconEditText; when the soft keyboard closes it
     * dismisses the popup and resets the smile icon and smile_check to "0", matching the toggle
     * set up in onCreate.
     */
    private void setUpPrismojiPopup() {
        prismojiPopup = PrismojiPopup.Builder.fromRootView(rootView)
                .setOnSoftKeyboardCloseListener(new OnSoftKeyboardCloseListener() {
                    @Override
                    public void onKeyboardClose() {
                        prismojiPopup.dismiss();
                        smile.setImageResource(R.drawable.smileden);
                        smile_check = "0";
                    }
                }).into(emojiconEditText).build();
    }
}
