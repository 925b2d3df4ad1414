/*
 * Runs a screen that lists the comments on one record, named by the kayitid extra, and lets the
 * signed-in user post, tag, delete and like them before returning to the screen that opened it.
 * onCreate reads the theme, ad, user and origin settings from SharedPreferences and the launching
 * Intent. It then builds the action bar, the list and the emoji input, and calls sendMessage3 to
 * fill dataArrayYorum from the server. The list and its adapter are shared state: posting and
 * liking change the list first and then queue a Volley request through MySingleton, and deleting
 * removes the row while its request is still pending. Rows added locally carry an empty yorumid,
 * so deleting them sends the text, time and author instead of an id.
 */
package com.telriza.telriza.telriza;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.SharedPreferences;
import android.content.res.Resources;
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
import android.view.ViewGroup;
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
import com.squareup.picasso.RequestCreator;

import java.text.DateFormat;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.HashMap;
import java.util.Map;
import java.util.StringTokenizer;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class YorumYap extends AppCompatActivity implements AdapterView.OnItemClickListener {
    /**
     * gelenlerJson keeps the raw body of the last comment-list response, and gelenyorumlar keeps
     * the array parsed from it. Both are overwritten on each load.
     */
    private String gelenlerJson = null;
    private JSONArray gelenyorumlar = null;
    /**
     * Set by the send button from the first word of a message that starts with "@", with every "@"
     * removed from that word. SendMWithEtiket copies it when it queues the request.
     */
    private String karsi_isim_for_yanit ;
    private String isim ;

    private ProgressBar pgg;
    private ImageViewRounded foto;
    /**
     * Rebuilt as a new list on every likers response, so a likers dialog never shows names left
     * from an earlier one.
     */
    ArrayList<BegenilerData> dataArrayForBegeniler;
    BegenilerData prepare_begeniler;
    /**
     * Set from the tapped row just before begenenlerAl is called. That request's getParams reads
     * this field when Volley builds the body, so it has to hold the right id by then.
     */
    private String send_yorumid_for_begenenler_al;
    /**
     * begendimi and begenisayi are scratch values for the row being parsed in sendMessage3. Both
     * arrive as strings, and the like handler in onItemClick later parses the count with
     * Integer.parseInt.
     */
    private String begendimi;
    private String begenisayi;
    private String yeniSayi;
    private ListView lvForBegeni;
    private String gelenlerJsonForBegenenler = null;
    private JSONArray gelenkayitlarForBegenenler = null;
    private String gelen_begenen_kisi_id;
    private String begenen_isim;
    private ProgressBar prog;

    /**
     * Wraps dataArrayYorum. sendMessage3 replaces this field with new adapters over the same list.
     * The send, delete and like handlers notify whichever adapter the field holds at that moment.
     */
    private ChatArrayAdapterBegenili adapter;
    /**
     * The one list behind the comment ListView. Positions from clicks and long presses are used
     * directly as indexes into it, so rows are added, replaced and removed only here.
     */
    ArrayList<OneCommentForChatB> dataArrayYorum ;
    /**
     * Reused by posting, loading and liking. SendM and SendMWithEtiket copy it into a local at
     * call time, so a later reuse cannot change which row their error handler removes.
     */
    OneCommentForChatB prepare_data_yorum;

    private String saatforadapter ;

    private String usertoken;
    private View rootView;
    private String isimGelenYorum;
    private String yorum_id_for_sil;
    private String yorumGelen;
    private String idgelen;
    private String saat;
    private PrismojiEditText inputText;
    private PrismojiEditText emojiconEditText;
    private PrismojiPopup prismojiPopup;
    private ImageView smile;
    /**
     * "1" while the keyboard is judged open and the list has already been scrolled for that
     * opening. The layout listener sets it back to "0" once the keyboard is judged closed.
     */
    private String preventDublicate = "0" ;
    /**
     * "1" while the smile button shows the keyboard icon after opening the emoji popup, and "0"
     * while it shows the smiley. The keyboard-close listener also resets it.
     */
    private String smile_check = "0";
    /**
     * Position of the last long-pressed row. The delete dialog's positive button reads it when
     * tapped, not when the dialog opens.
     */
    private int forsil;

    private ImageView imgb;
    /**
     * Taken from the benim_siirim_mi extra. Any value other than "0" offers deletion on every row.
     * "0" offers it only on rows whose author id equals kisiid.
     */
    private String benimSiirimMi;
    private AdView adView1;
    private ProgressBar forreklam;
    private String nightMode;
    /**
     * "1" selects the ad-free layout and skips all AdView setup. The lifecycle methods test it
     * again and null-check adView1 before touching the ad.
     */
    private String reklamkontrol;
    /**
     * Loaded once in onCreate from a string-array resource. WordFilter scans every outgoing
     * message against it.
     */
    private String[] KUFURLER;
    private TextView poemiakayityorum;
    private TextView poemiatip;
    private String tip;
    private String kayitid;
    private String yorum;
    private String message;
    private String kisiisim;
    private String kisiid;
    private ListView lv;
    /**
     * Origin key read from SharedPreferences. The header arrow and onBackPressed compare it with
     * fixed strings to choose which screen to start.
     */
    private String neredengelindi;
    private Typeface custom_font;
    /**
     * Holds the status bar color at first. Each dialog shown in night mode then overwrites it with
     * the alert background color.
     */
    private int colorFromTheme;
    private TextView baslik;
    /**
     * Written only by Connected(), so every check calls Connected() right before reading it.
     */
    private boolean isConnected;
    private String ss;
    private boolean b = false;

    /**
     * JSON keys read from each entry of the comment-list response in sendMessage3. getString
     * throws JSONException when a key is missing.
     */
    private static final String TAG_KISI_ISIM_YORUM ="isim";
    private static final String TAG_KISI_GELEN_ID ="idgelen";
    private static final String TAG_KISI_YORUM ="yorum";
    private static final String TAG_KISI_SAAT ="saat";
    private static final String TAG_YORUM_ID ="yorumid";
    /**
     * Holds the same string as TAG_BEGENENLER_ANAKISIM. They are separate constants, so editing
     * one leaves the other unchanged.
     */
    private static final String TAG_ANAKISIM_YORUM = "telrizaBegenenler";
    private static final String TAG_BEGENDIMI ="begendimi";
    private static final String TAG_YORUMBEGENI ="yorumbegeni";

    // for begeniler
    private static final String TAG_BEGENENLER_ANAKISIM="telrizaBegenenler";
    /**
     * Keys read from each entry of the likers response in begenenlerAl: the liker's id, used for
     * the photo, and the name shown in the row.
     */
    private static final String TAG_BEGENEN_KISI_ID="kisi_id_begenen";
    private static final String TAG_BEGENEN_ISIM="kisi_isim_begenen";


    /** Called when the activity is first created. */
    @Override
    protected void onCreate(Bundle savedInstanceState) {

        // The theme is chosen before super.onCreate and setContentView, so the inflated views and
        // the theme attributes resolved below use the night style when nightmode is "1".
        SharedPreferences nightmoddd = getSharedPreferences("nightmode",MODE_PRIVATE);
        nightMode = nightmoddd.getString("nightmode","0");
        if (nightMode.equals("1")){
            setTheme(R.style.AppThemeNight);
        }
        super.onCreate(savedInstanceState);
        // Runs before setContentView, so the emoji provider is in place when the layout holding
        // the PrismojiEditText is inflated.
        PrismojiManager.install(new PrismojiOneProvider());
        SharedPreferences sharedreklam = getSharedPreferences("sharedreklam",MODE_PRIVATE);
        reklamkontrol = sharedreklam.getString("reklam","");

        // With "1" the ad-free layout is used and the ad block below is skipped, leaving adView1
        // and forreklam null for the rest of the screen's life.
        if (reklamkontrol.equals("1")) {
            setContentView(R.layout.yorum_chat_ekrani_reklamsiz_y);
        }
        else{
            setContentView(R.layout.yorum_chat_ekrani_y);

        }


        final Telriza  application = (Telriza) getApplication();

        // The forb progress bar stays visible until the first ad loads. A failed load leaves it
        // showing because onAdFailedToLoad does nothing.
        if (!reklamkontrol.equals("1")) {
            AdRequest adRequest ;
            forreklam = findViewById(R.id.forb);
            adView1 = findViewById(R.id.adView);
            adRequest = new AdRequest.Builder().build();
            adView1.loadAd(adRequest);
            adView1.setLayerType(View.LAYER_TYPE_SOFTWARE, null);

            adView1.setAdListener(new AdListener() {
                @Override
                public void onAdLoaded() {
                    forreklam.setVisibility(View.INVISIBLE);
                }
                @Override
                public void onAdFailedToLoad(int errorCode) {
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


        KUFURLER = getResources().getStringArray(R.array.KUFURLERveFuncord);

        SharedPreferences nereden  = getSharedPreferences("sharedNeredenGeldik",MODE_PRIVATE);
        neredengelindi = nereden.getString("nereden","");

        // Resolves afterPoemReadPrimaryDark from the theme set above, so night mode gets its own
        // status bar color. The window flags let that color apply on Lollipop and later, and older
        // versions skip the block.
        TypedValue typedValue = new TypedValue();
        Resources.Theme theme = getTheme();
        theme.resolveAttribute(R.attr.afterPoemReadPrimaryDark, typedValue, true);
        colorFromTheme = typedValue.data;
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            Window window = getWindow();
            window.addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS);
            window.clearFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS);
            window.setStatusBarColor(colorFromTheme);
        }

        emojiconEditText = findViewById(R.id.mEmojiEditText);
        pgg =findViewById(R.id.progressbar);

        // Name, id and token of the signed-in user, each an empty string when never stored. They
        // become the author fields of locally added rows and the kisi_id and token parameters of
        // the requests.
        SharedPreferences sharedisim = getSharedPreferences("sharedisim",MODE_PRIVATE);
        kisiisim = sharedisim.getString("isim","");

        SharedPreferences sharedpoemiaid = getSharedPreferences("sharedpoemiaid",MODE_PRIVATE);
        kisiid = sharedpoemiaid.getString("poemiano","");

        SharedPreferences token =getSharedPreferences("usertoken",MODE_PRIVATE);
        usertoken = token.getString("usertoken","");

        // Extras from the launching screen. kayitid names the record whose comments are loaded and
        // posted to. yorum and isim fill the custom action bar. benim_siirim_mi controls deletion.
        Intent come = getIntent();
        isim = come.getStringExtra("isim");
        kayitid = come.getStringExtra("kayitid");
        tip = come.getStringExtra("gelenbaslik");
        yorum = come.getStringExtra("yorum");
        benimSiirimMi = come.getStringExtra("benim_siirim_mi");

		
		getActionBar();
        ActionBar actionBar = getSupportActionBar();
        LayoutInflater inflater = getLayoutInflater();
        // This custom view is shown in place of the default title through DISPLAY_SHOW_CUSTOM,
        // which is set further down together with setCustomView.
        View v = inflater.inflate(R.layout.action_yorum, null);

        ActionBar.LayoutParams layout = new ActionBar.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT, Gravity.NO_GRAVITY);

        poemiakayityorum = v.findViewById(R.id.heyokulismi);
        poemiakayityorum.setText(yorum);

        poemiatip = v.findViewById(R.id.heybolumismi);
        poemiatip.setText(isim);

        ImageView arrow = v.findViewById(R.id.imageButton2);
        // Each branch starts the origin screen with the extras it needs, mostly scroll so the list
        // there can be restored, and then finishes this screen. The mapping matches onBackPressed.
        arrow.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View v) {
                // For example, origin "main" restarts MainActivity carrying the scroll extra this
                // screen received.
                if (neredengelindi.equals("main")){
                    Intent intent = getIntent();
                    String scroll = intent.getStringExtra("scroll");
                    Intent geri = new Intent(YorumYap.this, MainActivity.class);
                    geri.putExtra("scroll",scroll);
                    startActivity(geri);
                    finish();
                }
                else if (neredengelindi.equals("discoverKayitlardan")){
                    Intent intentiki = getIntent();
                    String konutip = intentiki.getStringExtra("konutip");
                    String scroll = intentiki.getStringExtra("scroll");
                    Intent geri = new Intent(YorumYap.this, DiscoverSiirler.class);
                    geri.putExtra("siirtip",konutip);
                    geri.putExtra("scroll",scroll);
                    startActivity(geri);
                    finish();
                }
                else if (neredengelindi.equals("kendiProfilinden")){
                    Intent intentiki = getIntent();
                    String scroll = intentiki.getStringExtra("scroll");
                    String pagingAktifMi = intentiki.getStringExtra("pagingAktifMi");
                    Intent geri = new Intent(YorumYap.this, ProfilDeneme.class);
                    geri.putExtra("scroll",scroll);
                    geri.putExtra("pagingAktifMi",pagingAktifMi);
                    startActivity(geri);
                    finish();

                }

                else if (neredengelindi.equals("favoriler")){
                    Intent intent = getIntent();
                    String scroll = intent.getStringExtra("scroll");
                    Intent geri = new Intent(YorumYap.this, Favoriler.class);
                    geri.putExtra("scroll",scroll);
                    startActivity(geri);
                    finish();
                }
                else if (neredengelindi.equals("SiirYarismasi")){
                    Intent intent = getIntent();
                    String scroll = intent.getStringExtra("scroll");
                    Intent geri = new Intent(YorumYap.this, SiirYarismasi.class);
                    geri.putExtra("scroll",scroll);
                    startActivity(geri);
                    finish();
                }
                else if (neredengelindi.equals("popular")){
                    Intent intent = getIntent();
                    String scroll = intent.getStringExtra("scroll");
                    Intent geri = new Intent(YorumYap.this, GunlukPopular.class);
                    geri.putExtra("scroll",scroll);
                    startActivity(geri);
                    finish();
                }
                else if (neredengelindi.equals("discoverAna")){
                    Intent intentiki = getIntent();
                    String konutip = intentiki.getStringExtra("konutip");
                    String scroll = intentiki.getStringExtra("scroll");
                    Intent geri = new Intent(YorumYap.this, DiscoverAnaSiirler.class);
                    geri.putExtra("siirtip",konutip);
                    geri.putExtra("scroll",scroll);
                    startActivity(geri);
                    finish();
                }
                else if (neredengelindi.equals("discoverEtiket")){
                    Intent intentiki = getIntent();
                    String konutip = intentiki.getStringExtra("konutip");
                    String scroll = intentiki.getStringExtra("scroll");
                    Intent geri = new Intent(YorumYap.this, DiscoverEtiketler.class);
                    geri.putExtra("siirtip",konutip);
                    geri.putExtra("scroll",scroll);
                    startActivity(geri);
                    finish();
                }
                else  if (neredengelindi.equals("notilerden")){
                    Intent intentiki = getIntent();
                    String konutip = intentiki.getStringExtra("hangi_siir");
                    Intent geri = new Intent(YorumYap.this, TekSiirForBildirim.class);
                    geri.putExtra("hangi_siir",konutip);
                    startActivity(geri);
                    finish();
                }
                else  if (neredengelindi.equals("notilerYorumdan")){
                    Intent geri = new Intent(YorumYap.this, Notiler.class);
                    startActivity(geri);
                    finish();
                }
                else{
                    Intent intentiki = getIntent();
                    String kisi_id = intentiki.getStringExtra("kisi_id");
                    String kisi_isim = intentiki.getStringExtra("kisi_isim");
                    String scroll = intentiki.getStringExtra("scroll");
                    String discoverSonraGelis = intentiki.getStringExtra("konuTipforDiscover");
                    String pagingAktifMi = intentiki.getStringExtra("pagingAktifMi");
                    Intent geri = new Intent(YorumYap.this, KisiProfilYeni.class);
                    geri.putExtra("kisi_id",kisi_id);
                    geri.putExtra("kisi_isim",kisi_isim);
                    geri.putExtra("scroll",scroll);
                    geri.putExtra("pagingAktifMi",pagingAktifMi);
                    geri.putExtra("goruntulenmeOnle","1");

                    // Unlike onBackPressed, this path forwards konuTipforDiscover as konutip when
                    // that extra is present.
                    if (discoverSonraGelis != null){
                        geri.putExtra("konutip",discoverSonraGelis);
                    }
                    startActivity(geri);
                    finish();
                }

            }
        });

        actionBar.setDisplayOptions(ActionBar.DISPLAY_SHOW_CUSTOM);
        actionBar.setCustomView(v,layout );

        lv = findViewById(R.id.listView1);

        // The adapter is attached before sendMessage3 is called below, because that request's
        // response adds rows to this same list and sets an adapter on lv.
        dataArrayYorum = new ArrayList<OneCommentForChatB>();
        adapter = new ChatArrayAdapterBegenili(this, dataArrayYorum);
        lv.setAdapter(adapter);

        lv.setClickable(true);
        lv.setOnItemClickListener(this);
        lv.setLongClickable(true);
        // Long press opens a delete dialog. The four branches below split first on whether the row
        // has a server id and then on whether the user owns the record. They differ only in one
        // inner delete step.
        lv.setOnItemLongClickListener(new AdapterView.OnItemLongClickListener() {


            @Override
            public boolean onItemLongClick(final AdapterView<?> parent, View view, final int position, long id) {

                // Kept in a field because the dialog's positive button runs later and reads the
                // row through this index.
                forsil = position;

                // Rows posted from this screen have an empty yorumid, while rows from sendMessage3
                // carry the server's value.
                if (dataArrayYorum.get(forsil).getYorumid().equals("")){
                    // When benimSiirimMi is "0", only the row's author gets the dialog. Long
                    // presses on other rows show nothing but are still consumed.
                    if (benimSiirimMi.equals("0")){
                        if (dataArrayYorum.get(forsil).getKisiid().equals(kisiid)){

                            final AlertDialog.Builder builder = new AlertDialog.Builder(YorumYap.this);
                            // Get the layout inflater
                            LayoutInflater inflater = (LayoutInflater) getSystemService(LAYOUT_INFLATER_SERVICE);
                            View dialogView = inflater.inflate(R.layout.silinsinmiyorum, null);
                            builder
                                    .setNegativeButton(getText(R.string.i).toString(), new DialogInterface.OnClickListener() {
                                        public void onClick(DialogInterface dialog, int id) {


                                        }
                                    })
                                    .setPositiveButton(getText(R.string.sil).toString(), new DialogInterface.OnClickListener() {
                                        public void onClick(DialogInterface dialog, int id) {

                                            // Connectivity is checked when the user confirms, not
                                            // when the dialog opens. Without a network a toast is
                                            // shown and the row stays.
                                            Connected();
                                            if (isConnected) {
                                                // Tests the row at forsil again when the button is
                                                // tapped. The outer test was made at long-press
                                                // time.
                                                if (dataArrayYorum.get(forsil).getYorumid().equals("")){
                                                    // The first space-separated word decides the
                                                    // request. A word starting with "@" marks a tagged
                                                    // row, which is deleted by text, time and author
                                                    // through the tagged request.
                                                    StringTokenizer strt = new StringTokenizer(dataArrayYorum.get(forsil).getComment()," ");
                                                    String etiket = strt.nextToken();

                                                    if (etiket.substring(0,1).equals("@")) {
                                                        yorumsilidYokkenEtiketli(dataArrayYorum.get(forsil).getComment(), dataArrayYorum.get(forsil).getSaat(), dataArrayYorum.get(forsil).getKisiid(), kayitid);
                                                        // The row is removed locally as soon as the request
                                                        // is queued. The delete requests ignore both the
                                                        // response and any error, so a failed delete still
                                                        // leaves the row gone from this screen.
                                                        dataArrayYorum.remove(forsil);
                                                        adapter.notifyDataSetChanged();
                                                        lv.setAdapter(adapter);

                                                    } else {
                                                        yorumsilidYokken(dataArrayYorum.get(forsil).getComment(), dataArrayYorum.get(forsil).getSaat(), dataArrayYorum.get(forsil).getKisiid(), kayitid);
                                                        dataArrayYorum.remove(forsil);
                                                        adapter.notifyDataSetChanged();
                                                        lv.setAdapter(adapter);
                                                    }

                                                }
                                                else{

                                                    // For a row that has an id, a tagged text still uses
                                                    // the text-based tagged delete. Only an untagged row
                                                    // is deleted by id.
                                                    StringTokenizer strt = new StringTokenizer(dataArrayYorum.get(forsil).getComment(),
                                                            " ");
                                                    String etiket = strt.nextToken();

                                                    if (etiket.substring(0,1).equals("@")) {
                                                        yorumsilidYokkenEtiketli(dataArrayYorum.get(forsil).getComment(), dataArrayYorum.get(forsil).getSaat(), dataArrayYorum.get(forsil).getKisiid(), kayitid);
                                                        dataArrayYorum.remove(forsil);
                                                        adapter.notifyDataSetChanged();
                                                        lv.setAdapter(adapter);

                                                    } else {

                                                        yorumsil(dataArrayYorum.get(forsil).getYorumid(), kayitid);
                                                        dataArrayYorum.remove(forsil);
                                                        adapter.notifyDataSetChanged();

                                                        lv.setAdapter(adapter);
                                                    }



                                                }
                                            } else {
                                                displayToast(getText(R.string.noi).toString());
                                            }


                                        }
                                    });
                            builder.setView(dialogView);
                            AlertDialog dialog = builder.create();
                            dialog.show();

                            // In night mode the dialog background takes the theme's
                            // alertbackground color and both buttons get plain text: black below
                            // KITKAT_WATCH, white from it on.
                            if (dialog.getWindow() != null && nightMode.equals("1")){
                                TypedValue alertbackground = new TypedValue();
                                Resources.Theme theme = getTheme();
                                theme.resolveAttribute(R.attr.alertbackground, alertbackground, true);
                                colorFromTheme = alertbackground.data;
                                dialog.getWindow().setBackgroundDrawable(new ColorDrawable(colorFromTheme));
                                Button pbutton = dialog.getButton(DialogInterface.BUTTON_POSITIVE);
                                Button nbutton = dialog.getButton(DialogInterface.BUTTON_NEGATIVE);

                                if (Build.VERSION.SDK_INT < Build.VERSION_CODES.KITKAT_WATCH){
                                    pbutton.setTextColor(Color.BLACK);
                                    nbutton.setTextColor(Color.BLACK);
                                }
                                else{
                                    pbutton.setTextColor(Color.WHITE);
                                    nbutton.setTextColor(Color.WHITE);
                                }
                            }

                        }
                    }
                    else{
                        // When the record belongs to the user, every row gets the dialog, whoever
                        // wrote it.
                        final AlertDialog.Builder builder = new AlertDialog.Builder(YorumYap.this);
                        // Get the layout inflater
                        LayoutInflater inflater = (LayoutInflater) getSystemService(LAYOUT_INFLATER_SERVICE);
                        View dialogView = inflater.inflate(R.layout.silinsinmiyorum, null);
                        builder
                                .setNegativeButton(getText(R.string.i).toString(), new DialogInterface.OnClickListener() {
                                    public void onClick(DialogInterface dialog, int id) {


                                    }
                                })
                                .setPositiveButton(getText(R.string.sil).toString(), new DialogInterface.OnClickListener() {
                                    public void onClick(DialogInterface dialog, int id) {

                                        Connected();
                                        if (isConnected) {
                                            if (dataArrayYorum.get(forsil).getYorumid().equals("")){
                                                StringTokenizer strt = new StringTokenizer(dataArrayYorum.get(forsil).getComment(),
                                                        " ");
                                                String etiket = strt.nextToken();

                                                if (etiket.substring(0,1).equals("@")) {
                                                    yorumsilidYokkenEtiketli(dataArrayYorum.get(forsil).getComment(), dataArrayYorum.get(forsil).getSaat(), dataArrayYorum.get(forsil).getKisiid(), kayitid);
                                                    dataArrayYorum.remove(forsil);
                                                    adapter.notifyDataSetChanged();
                                                    lv.setAdapter(adapter);

                                                } else {
                                                    yorumsilidYokken(dataArrayYorum.get(forsil).getComment(), dataArrayYorum.get(forsil).getSaat(), dataArrayYorum.get(forsil).getKisiid(), kayitid);
                                                    dataArrayYorum.remove(forsil);
                                                    adapter.notifyDataSetChanged();
                                                    lv.setAdapter(adapter);
                                                }

                                            }
                                            else {
                                                // In this branch a row with an id goes straight to
                                                // delete by id, without the "@" test used in the
                                                // other three branches.
                                                yorumsil(dataArrayYorum.get(forsil).getYorumid(), kayitid);
                                                dataArrayYorum.remove(forsil);
                                                adapter.notifyDataSetChanged();

                                                lv.setAdapter(adapter);
                                            }
                                        } else {
                                            displayToast(getText(R.string.noi).toString());
                                        }


                                    }
                                });
                        builder.setView(dialogView);
                        AlertDialog dialog = builder.create();
                        dialog.show();

                        if (dialog.getWindow() != null && nightMode.equals("1")){
                            TypedValue alertbackground = new TypedValue();
                            Resources.Theme theme = getTheme();
                            theme.resolveAttribute(R.attr.alertbackground, alertbackground, true);
                            colorFromTheme = alertbackground.data;
                            dialog.getWindow().setBackgroundDrawable(new ColorDrawable(colorFromTheme));
                            Button pbutton = dialog.getButton(DialogInterface.BUTTON_POSITIVE);
                            Button nbutton = dialog.getButton(DialogInterface.BUTTON_NEGATIVE);

                            if (Build.VERSION.SDK_INT < Build.VERSION_CODES.KITKAT_WATCH){
                                pbutton.setTextColor(Color.BLACK);
                                nbutton.setTextColor(Color.BLACK);
                            }
                            else{
                                pbutton.setTextColor(Color.WHITE);
                                nbutton.setTextColor(Color.WHITE);
                            }
                        }
                    }

                }
                else{
                    // Rows with a server id follow the same ownership rule as the id-less rows
                    // above.
                    if (benimSiirimMi.equals("0")) {
                        if (dataArrayYorum.get(forsil).getKisiid().equals(kisiid)) {


                            final AlertDialog.Builder builder = new AlertDialog.Builder(YorumYap.this);
                            // Get the layout inflater
                            LayoutInflater inflater = (LayoutInflater) getSystemService(LAYOUT_INFLATER_SERVICE);
                            View dialogView = inflater.inflate(R.layout.silinsinmiyorum, null);
                            builder
                                    .setNegativeButton(getText(R.string.i).toString(), new DialogInterface.OnClickListener() {
                                        public void onClick(DialogInterface dialog, int id) {


                                        }
                                    })
                                    .setPositiveButton(getText(R.string.sil).toString(), new DialogInterface.OnClickListener() {
                                        public void onClick(DialogInterface dialog, int id) {

                                            Connected();
                                            if (isConnected) {
                                                if (dataArrayYorum.get(forsil).getYorumid().equals("")) {
                                                    StringTokenizer strt = new StringTokenizer(dataArrayYorum.get(forsil).getComment(), " ");
                                                    String etiket = strt.nextToken();

                                                    if (etiket.substring(0, 1).equals("@")) {
                                                        yorumsilidYokkenEtiketli(dataArrayYorum.get(forsil).getComment(), dataArrayYorum.get(forsil).getSaat(), dataArrayYorum.get(forsil).getKisiid(), kayitid);
                                                        dataArrayYorum.remove(forsil);
                                                        adapter.notifyDataSetChanged();
                                                        lv.setAdapter(adapter);

                                                    } else {
                                                        yorumsilidYokken(dataArrayYorum.get(forsil).getComment(), dataArrayYorum.get(forsil).getSaat(), dataArrayYorum.get(forsil).getKisiid(), kayitid);
                                                        dataArrayYorum.remove(forsil);
                                                        adapter.notifyDataSetChanged();
                                                        lv.setAdapter(adapter);
                                                    }

                                                } else {


                                                    StringTokenizer strt = new StringTokenizer(dataArrayYorum.get(forsil).getComment(), " ");

                                                    String etiket = strt.nextToken();

                                                    if (etiket.substring(0, 1).equals("@")) {
                                                        yorumsilidYokkenEtiketli(dataArrayYorum.get(forsil).getComment(), dataArrayYorum.get(forsil).getSaat(), dataArrayYorum.get(forsil).getKisiid(), kayitid);
                                                        dataArrayYorum.remove(forsil);
                                                        adapter.notifyDataSetChanged();
                                                        lv.setAdapter(adapter);

                                                    } else {

                                                        yorumsil(dataArrayYorum.get(forsil).getYorumid(), kayitid);
                                                        dataArrayYorum.remove(forsil);
                                                        adapter.notifyDataSetChanged();

                                                        lv.setAdapter(adapter);
                                                    }


                                                }
                                            } else {
                                                displayToast(getText(R.string.noi).toString());
                                            }


                                        }
                                    });
                            builder.setView(dialogView);
                            AlertDialog dialog = builder.create();
                            dialog.show();

                            if (dialog.getWindow() != null && nightMode.equals("1")){
                                TypedValue alertbackground = new TypedValue();
                                Resources.Theme theme = getTheme();
                                theme.resolveAttribute(R.attr.alertbackground, alertbackground, true);
                                colorFromTheme = alertbackground.data;
                                dialog.getWindow().setBackgroundDrawable(new ColorDrawable(colorFromTheme));
                                Button pbutton = dialog.getButton(DialogInterface.BUTTON_POSITIVE);
                                Button nbutton = dialog.getButton(DialogInterface.BUTTON_NEGATIVE);

                                if (Build.VERSION.SDK_INT < Build.VERSION_CODES.KITKAT_WATCH){
                                    pbutton.setTextColor(Color.BLACK);
                                    nbutton.setTextColor(Color.BLACK);
                                }
                                else{
                                    pbutton.setTextColor(Color.WHITE);
                                    nbutton.setTextColor(Color.WHITE);
                                }
                            }
                        }
                    }
                    else{
                        final AlertDialog.Builder builder = new AlertDialog.Builder(YorumYap.this);
                        // Get the layout inflater
                        LayoutInflater inflater = (LayoutInflater) getSystemService(LAYOUT_INFLATER_SERVICE);
                        View dialogView = inflater.inflate(R.layout.silinsinmiyorum, null);
                        builder
                                .setNegativeButton(getText(R.string.i).toString(), new DialogInterface.OnClickListener() {
                                    public void onClick(DialogInterface dialog, int id) {


                                    }
                                })
                                .setPositiveButton(getText(R.string.sil).toString(), new DialogInterface.OnClickListener() {
                                    public void onClick(DialogInterface dialog, int id) {

                                        Connected();
                                        if (isConnected) {
                                            if (dataArrayYorum.get(forsil).getYorumid().equals("")) {
                                                StringTokenizer strt = new StringTokenizer(dataArrayYorum.get(forsil).getComment(), " ");
                                                String etiket = strt.nextToken();

                                                if (etiket.substring(0, 1).equals("@")) {
                                                    yorumsilidYokkenEtiketli(dataArrayYorum.get(forsil).getComment(), dataArrayYorum.get(forsil).getSaat(), dataArrayYorum.get(forsil).getKisiid(), kayitid);
                                                    dataArrayYorum.remove(forsil);
                                                    adapter.notifyDataSetChanged();
                                                    lv.setAdapter(adapter);

                                                } else {
                                                    yorumsilidYokken(dataArrayYorum.get(forsil).getComment(), dataArrayYorum.get(forsil).getSaat(), dataArrayYorum.get(forsil).getKisiid(), kayitid);
                                                    dataArrayYorum.remove(forsil);
                                                    adapter.notifyDataSetChanged();
                                                    lv.setAdapter(adapter);
                                                }

                                            } else {


                                                StringTokenizer strt = new StringTokenizer(dataArrayYorum.get(forsil).getComment(), " ");

                                                String etiket = strt.nextToken();

                                                if (etiket.substring(0, 1).equals("@")) {
                                                    yorumsilidYokkenEtiketli(dataArrayYorum.get(forsil).getComment(), dataArrayYorum.get(forsil).getSaat(), dataArrayYorum.get(forsil).getKisiid(), kayitid);
                                                    dataArrayYorum.remove(forsil);
                                                    adapter.notifyDataSetChanged();
                                                    lv.setAdapter(adapter);

                                                } else {

                                                    yorumsil(dataArrayYorum.get(forsil).getYorumid(), kayitid);
                                                    dataArrayYorum.remove(forsil);
                                                    adapter.notifyDataSetChanged();

                                                    lv.setAdapter(adapter);
                                                }


                                            }
                                        } else {
                                            displayToast(getText(R.string.noi).toString());
                                        }


                                    }
                                });
                        builder.setView(dialogView);
                        AlertDialog dialog = builder.create();
                        dialog.show();

                        if (dialog.getWindow() != null && nightMode.equals("1")){
                            TypedValue alertbackground = new TypedValue();
                            Resources.Theme theme = getTheme();
                            theme.resolveAttribute(R.attr.alertbackground, alertbackground, true);
                            colorFromTheme = alertbackground.data;
                            dialog.getWindow().setBackgroundDrawable(new ColorDrawable(colorFromTheme));
                            Button pbutton = dialog.getButton(DialogInterface.BUTTON_POSITIVE);
                            Button nbutton = dialog.getButton(DialogInterface.BUTTON_NEGATIVE);

                            if (Build.VERSION.SDK_INT < Build.VERSION_CODES.KITKAT_WATCH){
                                pbutton.setTextColor(Color.BLACK);
                                nbutton.setTextColor(Color.BLACK);
                            }
                            else{
                                pbutton.setTextColor(Color.WHITE);
                                nbutton.setTextColor(Color.WHITE);
                            }
                        }

                    }
                }


                // Returning true consumes the long press, so onItemClick does not also fire for
                // the same touch, even when no dialog was shown.
                return true;
            }
        });


        // Starts loading the list. pgg stays visible until the response or an error arrives.
        sendMessage3();

        // setUpPrismojiPopup below needs emojiconEditText, rootView and smile, so all three are
        // assigned before it runs.
        emojiconEditText = findViewById(R.id.mEmojiEditText); // this is for emoji
        smile =  findViewById(R.id.smile_panel_imagebutton);

        rootView = findViewById(R.id.root_view);
        // A visible frame more than 500 pixels shorter than the root view is treated as an open
        // soft keyboard. For example, a root 2000 tall and a visible frame 1100 tall differ by
        // 900, so the list scrolls to its last row once. The flag blocks repeats on later layout
        // passes until the difference drops to 500 or below.
        rootView.getViewTreeObserver().addOnGlobalLayoutListener(new ViewTreeObserver.OnGlobalLayoutListener() {
            @Override
            public void onGlobalLayout() {

                Rect r = new Rect();
                rootView.getWindowVisibleDisplayFrame(r);
                int heightDiff = rootView.getRootView().getHeight() - (r.bottom - r.top);
                if (heightDiff > 500) { // if more than 500 pixels, its probably a keyboard...

                    if (preventDublicate.equals("0"))
                    {

                        scrollMyListViewToBottom();
                        preventDublicate = "1";
                    }

                } else {

                    preventDublicate = "0";

                }
            }
        });

        setUpPrismojiPopup();

        // Each tap flips the icon and smile_check and toggles the popup. The keyboard-close
        // listener set up in setUpPrismojiPopup puts both back to the smiley state.
        smile.setOnClickListener(new View.OnClickListener(){

            @Override
            public void onClick(View v) {

                if (smile_check.equals("0")){
                    smile.setImageResource(R.drawable.ic_action_keyboard);
                    smile_check = "1";
                }
                else{
                    smile.setImageResource(R.drawable.smileden);
                    smile_check = "0";

                }

                prismojiPopup.toggle();
            }
        });


        imgb = findViewById(R.id.buttonSend);
        // The send image cannot take focus, so tapping it leaves focus, and with it the keyboard,
        // on the edit text.
        imgb.setFocusable(false);
        imgb.setFocusableInTouchMode(false);


        imgb.setOnClickListener(new View.OnClickListener() { // BUttonSend

            public void onClick(View v) {

                // lastClickTime is static and set only in profilFotoGoster. Here it blocks a send
                // within 500 ms of opening a profile dialog.
                if (SystemClock.elapsedRealtime() - lastClickTime < 500){
                    return;
                }
                // Without a network a toast is shown and the typed text stays in the box.
                Connected();
                if (isConnected) {

                    inputText = findViewById(R.id.mEmojiEditText);
                    // The text is trimmed, so a message of only spaces counts as empty: nothing is
                    // added or sent, and the text stays in the box.
                    message = inputText.getText().toString().trim();


                    if (message.length() == 0) {
                        //prevent empty messages
                        imgb.setFocusable(false);
                        imgb.setFocusableInTouchMode(false);
                    }
                    else{
                        // Filtered before it is shown or sent, so the row text, the posted yorum
                        // and any later delete-by-text all carry the same masked string.
                        message = WordFilter(message);
                        // Day, month and 24-hour time, so 14:07 stays 14:07. The same string goes
                        // into the row and the request, and the delete-by-text requests later send
                        // it back.
                        saatforadapter = getCurrentTimeYeni() ;

                        prepare_data_yorum = new OneCommentForChatB();

                        prepare_data_yorum.setIsim(kisiisim);
                        prepare_data_yorum.setComment(message);
                        prepare_data_yorum.setSaat(saatforadapter);
                        prepare_data_yorum.setKisiid(kisiid);
                        // An empty id, flag "0" and count "0" mark a row added locally. The delete
                        // handler chooses its request from the empty id.
                        prepare_data_yorum.setYorumid("");
                        prepare_data_yorum.setBegendimi("0");
                        prepare_data_yorum.setBegenisayi("0");

                        // Added before the request so the row appears at once. SendM and
                        // SendMWithEtiket remove this exact object again if their request fails.
                        dataArrayYorum.add(prepare_data_yorum);

                        adapter.notifyDataSetChanged();

                       // The box is cleared only after the text has been copied into message and
                       // the row, which the send methods read next.
                       inputText.setText("");


                        inputText.requestFocus();
                        scrollMyListViewToBottom();


                            // For example, "@name thanks" has the first word "@name", so
                            // karsi_isim_for_yanit becomes "name" and SendMWithEtiket runs.
                            // "thanks @name" goes through SendM.
                            StringTokenizer strt = new StringTokenizer(message, " ");

                            String etiket = strt.nextToken();


                            if (etiket.substring(0, 1).equals("@")) {
                                karsi_isim_for_yanit = etiket.replace("@", "");

                                SendMWithEtiket();
                            } else {
                                SendM();
                            }


                    }
                }

                else{

                    displayToast(getText(R.string.noi).toString());
                }

            }
        });
    }


    @Override
    public void onResume(){
        super.onResume();
        // adView1 is null when the ad-free layout was chosen, so both conditions guard the AdView
        // lifecycle calls. onPause and onDestroy use the same guard.
        if (!reklamkontrol.equals("1")) {
            if (adView1 != null) {
                adView1.resume();
            }
        }
    }
    @Override
    protected void onPause() {
        // The ad is paused before super.onPause, in the same order that onDestroy uses for
        // destroy.
        if (!reklamkontrol.equals("1")) {
            if (adView1 != null){
                adView1.pause();
            }

        }
        super.onPause();
    }
    /**
     * Does not call super. It starts a screen chosen from neredengelindi and finishes this one,
     * using the header arrow's mapping, except that the last branch forwards no konutip.
     */
    @Override
    public void onBackPressed() {
        if (neredengelindi.equals("main")){
                Intent intent = getIntent();
                String scroll = intent.getStringExtra("scroll");
                Intent geri = new Intent(YorumYap.this, MainActivity.class);
                geri.putExtra("scroll",scroll);
                startActivity(geri);
                finish();
            }
        else if (neredengelindi.equals("discoverKayitlardan")){
            Intent intentiki = getIntent();
            String konutip = intentiki.getStringExtra("konutip");
            String scroll = intentiki.getStringExtra("scroll");
            Intent geri = new Intent(YorumYap.this, DiscoverSiirler.class);
            geri.putExtra("siirtip",konutip);
            geri.putExtra("scroll",scroll);
            startActivity(geri);
            finish();
        }
            else if (neredengelindi.equals("favoriler")){
                Intent intent = getIntent();
                String scroll = intent.getStringExtra("scroll");
                Intent geri = new Intent(YorumYap.this, Favoriler.class);
                geri.putExtra("scroll",scroll);
                startActivity(geri);
                finish();
            }
            else if (neredengelindi.equals("SiirYarismasi")){
                Intent intent = getIntent();
                String scroll = intent.getStringExtra("scroll");
                Intent geri = new Intent(YorumYap.this, SiirYarismasi.class);
                geri.putExtra("scroll",scroll);
                startActivity(geri);
                finish();
            }
            else if (neredengelindi.equals("popular")){
                Intent intent = getIntent();
                String scroll = intent.getStringExtra("scroll");
                Intent geri = new Intent(YorumYap.this, GunlukPopular.class);
                geri.putExtra("scroll",scroll);
                startActivity(geri);
                finish();
            }
        else if (neredengelindi.equals("kendiProfilinden")){
            Intent intentiki = getIntent();
            String scroll = intentiki.getStringExtra("scroll");
            String pagingAktifMi = intentiki.getStringExtra("pagingAktifMi");
            Intent geri = new Intent(YorumYap.this, ProfilDeneme.class);
            geri.putExtra("scroll",scroll);
            geri.putExtra("pagingAktifMi",pagingAktifMi);
            startActivity(geri);
            finish();

        }
        else if (neredengelindi.equals("discoverAna")){
        Intent intentiki = getIntent();
        String konutip = intentiki.getStringExtra("konutip");
        String scroll = intentiki.getStringExtra("scroll");
        Intent geri = new Intent(YorumYap.this, DiscoverAnaSiirler.class);
        geri.putExtra("siirtip",konutip);
        geri.putExtra("scroll",scroll);
        startActivity(geri);
        finish();
        }
        else if (neredengelindi.equals("discoverEtiket")){
        Intent intentiki = getIntent();
        String konutip = intentiki.getStringExtra("konutip");
        String scroll = intentiki.getStringExtra("scroll");
        Intent geri = new Intent(YorumYap.this, DiscoverEtiketler.class);
        geri.putExtra("siirtip",konutip);
        geri.putExtra("scroll",scroll);
        startActivity(geri);
        finish();
    }
        else  if (neredengelindi.equals("notilerden")){
            Intent intentiki = getIntent();
            String konutip = intentiki.getStringExtra("hangi_siir");
            Intent geri = new Intent(YorumYap.this, TekSiirForBildirim.class);
            geri.putExtra("hangi_siir",konutip);
            startActivity(geri);
            finish();
        }
        else  if (neredengelindi.equals("notilerYorumdan")){
            Intent geri = new Intent(YorumYap.this, Notiler.class);
            startActivity(geri);
            finish();
        }
            else{
                Intent intentiki = getIntent();
                String kisi_id = intentiki.getStringExtra("kisi_id");
                String kisi_isim = intentiki.getStringExtra("kisi_isim");
                String scroll = intentiki.getStringExtra("scroll");
                String pagingAktifMi = intentiki.getStringExtra("pagingAktifMi");
                Intent geri = new Intent(YorumYap.this, KisiProfilYeni.class);
                geri.putExtra("kisi_id",kisi_id);
                geri.putExtra("kisi_isim",kisi_isim);
                geri.putExtra("scroll",scroll);
                geri.putExtra("pagingAktifMi",pagingAktifMi);
                geri.putExtra("goruntulenmeOnle","1");
                startActivity(geri);
                finish();
            }

        }
    @Override
    protected void onDestroy() {
        // Destroy the AdView.
        if (!reklamkontrol.equals("1")) {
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

    /**
     * Returns true without adding any items.
     */
    @Override
    public boolean onCreateOptionsMenu(Menu menu) {

        return true;
    }


    @Override
    public boolean onOptionsItemSelected(MenuItem menuItem) {

        // Home finishes the screen. Control then falls into default, and every item also reaches
        // the superclass.
        switch(menuItem.getItemId()) {
            case android.R.id.home:

                Intent intent =new Intent(YorumYap.this, MainActivity.class);
                finish();
            default:
                break;


        }

        return super.onOptionsItemSelected(menuItem);
    }


    /**
     * A short toast centered on the screen. The callers use it for the noi string on missing
     * connectivity and on failed load or send requests.
     */
    private void displayToast(String message){

        Toast toast = Toast.makeText(getBaseContext(), message,Toast.LENGTH_SHORT);
        toast.setGravity(Gravity.CENTER, 0, 0);
        toast.show();

    }


    private void changeEmojiKeyboardIcon(ImageView iconToBeChanged, int drawableResourceId){
        iconToBeChanged.setImageResource(drawableResourceId);
    }

    public void main(String args[]){


    }

    /**
     * Posted to the list's queue so it runs after the pending data change has been applied. With
     * 12 rows it selects index 11.
     */
    private void scrollMyListViewToBottom() {
        lv.post(new Runnable() {
            @Override
            public void run() {  lv.setSelection(adapter.getCount() - 1); // Select the last row so it will scroll into view...
            }
        });
    }

    /**
     * Static, so the value is shared by all instances of this screen and survives between them.
     * profilFotoGoster stamps and compares it, and the send button compares it.
     */
    public static long lastClickTime = 0;

    /**
     * Stores the result in isConnected instead of returning it. With no active network,
     * getActiveNetworkInfo gives null and the result is false.
     */
    private void Connected() {

        ConnectivityManager connectivityManager = (ConnectivityManager) getSystemService(Context.CONNECTIVITY_SERVICE);
        NetworkInfo networkInfo = connectivityManager.getActiveNetworkInfo();
        isConnected = networkInfo !=null && networkInfo.isConnectedOrConnecting();

    }


    /**
     * Posts an untagged comment. The response is ignored, and the local row was already added.
     * On an error that row is removed again.
     */
    private void SendM()
    {
        // Keeping the row object lets the error handler remove this send's row even after
        // prepare_data_yorum has been reused by another send or a like.
        final OneCommentForChatB eklenenYorum = prepare_data_yorum;
        final String yorumGiden = message;
        final String saatGiden = saatforadapter;
        StringRequest sr = new StringRequest(Request.Method.POST, "https://www.app-server.example/telriza/YorumYapG.php", new Response.Listener<String>() {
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

            // Volley calls getParams when it builds the request body, not when the request is
            // queued. So message and saatforadapter are copied when SendM is called, and the
            // other fields are read at that later moment.
            @Override
            protected Map<String, String> getParams() throws AuthFailureError {

                Map<String, String> hm = new HashMap<String, String>();
                hm.put("kisi_id", kisiid);
                hm.put("hangi_siir", kayitid);
                hm.put("yorum", yorumGiden);
                hm.put("saat", saatGiden);
                hm.put("token",usertoken);

                return hm;

            }
        };
        // Timeout 0 ms, one retry, backoff multiplier 1. SendMWithEtiket and sendBegeni use the
        // same settings.
        sr.setRetryPolicy(new DefaultRetryPolicy(0, 1, 1));
        // All requests on this screen go through the queue held by MySingleton.
        MySingleton.getmInstance(YorumYap.this).addToRequestque(sr);

    }

    /**
     * Posts a message whose first word starts with "@" and adds gelen_karsi_isim with the tagged
     * name. As in SendM, the row is already shown and the success response is ignored, while an
     * error removes the row and shows a toast.
     */
    private void SendMWithEtiket()
    {
        final OneCommentForChatB eklenenYorum = prepare_data_yorum;
        final String yorumGiden = message;
        final String saatGiden = saatforadapter;
        // The tagged name is copied as well, since the field changes on the next tagged send.
        final String karsiIsimGiden = karsi_isim_for_yanit;
        StringRequest sr = new StringRequest(Request.Method.POST, "https://www.app-server.example/telriza/yorumYapWithEtiketG.php", new Response.Listener<String>() {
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

                Map<String, String> hm = new HashMap<String, String>();
                hm.put("kisi_id", kisiid);
                hm.put("hangi_siir", kayitid);
                hm.put("yorum", yorumGiden);
                hm.put("saat", saatGiden);
                hm.put("gelen_karsi_isim",karsiIsimGiden);
                hm.put("token",usertoken);


                return hm;

            }
        };
        sr.setRetryPolicy(new DefaultRetryPolicy(0, 1, 1));
        MySingleton.getmInstance(YorumYap.this).addToRequestque(sr);

    }


    /**
     * Loads the comments for kayitid and appends them to dataArrayYorum in response order. It does
     * not clear the list first.
     */
    private void sendMessage3()
    {StringRequest sr = new StringRequest(Request.Method.POST, "https://www.app-server.example/telriza/YorumlarAlidliGB.php", new Response.Listener<String>() {
        @Override
        public void onResponse(String response) {

            gelenlerJson = response;

            // Both branches hide pgg, and only a non-null body is parsed.
            if(gelenlerJson == null){
                pgg.setVisibility(View.GONE);
            } else {
                pgg.setVisibility(View.GONE);

                try {

                    JSONObject jsonObj = new JSONObject(gelenlerJson);
                    // The comment list is read from the key telrizaBegenenler, the same key the
                    // likers response uses.
                    gelenyorumlar = jsonObj.getJSONArray(TAG_ANAKISIM_YORUM);

                    // Each entry must carry all seven keys. The first missing key throws
                    // JSONException, which is printed and ends the loop, and rows added before it
                    // stay.
                    for(int i = 0; i < gelenyorumlar.length();i++)
                    {
                        JSONObject c = gelenyorumlar.getJSONObject(i);


                        isimGelenYorum =c.getString(TAG_KISI_ISIM_YORUM);
                        yorumGelen = c.getString(TAG_KISI_YORUM);
                        idgelen = c.getString(TAG_KISI_GELEN_ID);
                        saat = c.getString(TAG_KISI_SAAT);
                        yorum_id_for_sil = c.getString(TAG_YORUM_ID);
                        begendimi = c.getString(TAG_BEGENDIMI);
                        begenisayi = c.getString(TAG_YORUMBEGENI);


                        prepare_data_yorum = new OneCommentForChatB();

                        prepare_data_yorum.setIsim(isimGelenYorum);
                        prepare_data_yorum.setComment(yorumGelen);
                        prepare_data_yorum.setSaat(saat);
                        prepare_data_yorum.setKisiid(idgelen);
                        prepare_data_yorum.setYorumid(yorum_id_for_sil);
                        prepare_data_yorum.setBegendimi(begendimi);
                        prepare_data_yorum.setBegenisayi(begenisayi);

                        dataArrayYorum.add(prepare_data_yorum);

                        // A new adapter over the same list is created and set on each pass, and
                        // after the loop the adapter field holds the last one.
                        adapter = new ChatArrayAdapterBegenili(YorumYap.this,dataArrayYorum);

                        lv.setAdapter(adapter);

                    }
                } catch (JSONException e) {
                    e.printStackTrace();
                }

            }

        }
    }, new Response.ErrorListener() {
        // When loading fails, pgg is hidden and a short message is shown.
        @Override
        public void onErrorResponse(VolleyError error) {
            pgg.setVisibility(View.GONE);
            displayToast(getText(R.string.noi).toString());
        }
    }) {

        // Sends the record id, the token and the viewer's id. No retry policy is set, so Volley's
        // default applies.
        @Override
        protected Map<String, String> getParams() throws AuthFailureError {

            Map<String, String> hm = new HashMap<String, String>();
            hm.put("hangi_siir", kayitid);
            hm.put("token",usertoken);
            hm.put("kisi_id",kisiid);

            return hm;

        }
    };
        MySingleton.getmInstance(YorumYap.this).addToRequestque(sr);

    }


    /**
     * 24-hour time with seconds, for example 14:07:09.
     */
    public String getCurrentTimeForM() {
        final long date = System.currentTimeMillis();
        final Calendar c = Calendar.getInstance();
        c.setTimeInMillis(date);
        final DateFormat df = new SimpleDateFormat("HH:mm:ss");
        return df.format(c.getTime());
    }

    /**
     * Two-digit year, month and day, then hh:mm:ss on a 12-hour clock with no AM or PM marker, so
     * 14:07:09 prints as 02:07:09.
     */
    public String getCurrentTime() {
        final long date = System.currentTimeMillis();
        final Calendar c = Calendar.getInstance();
        c.setTimeInMillis(date);
        final DateFormat df = new SimpleDateFormat("yy MM dd hh:mm:ss");
        return df.format(c.getTime());
    }

    /**
     * The format used for the time of new rows and for the saat parameter of posts.
     */
    public String getCurrentTimeYeni() {
        final long date = System.currentTimeMillis();
        final Calendar c = Calendar.getInstance();
        c.setTimeInMillis(date);
        final DateFormat df = new SimpleDateFormat("dd-MM HH:mm");
        return df.format(c.getTime());
    }

    /**
     * Masks every listed word found anywhere in the message, ignoring case, by replacing each of
     * its characters with '*'. Every start index is tried against every word, so the cost grows
     * with the message length times the list size times the word length.
     */
    public String WordFilter(String mmessage) {
        String filtreli = "";
        final StringBuilder mBufferString = new StringBuilder(mmessage);

        for (int i = 0; i < mmessage.length(); i++) {
            for (String mKufur : KUFURLER) {
                try {
                    // Matches are tested against the unchanged mmessage, so overlapping matches
                    // are all masked. When i plus the word length passes the end, substring throws
                    // and the empty catch skips that word at that index. For example, with a
                    // listed word "abc", "xAbCy" becomes "x***y".
                    if ((mmessage.substring(i, i + mKufur.length())).equalsIgnoreCase(mKufur)) {

                        for (int x = i; x < mKufur.length() + i; x++) {
                            if (mBufferString != null) {
                                mBufferString.setCharAt(x, '*');
                            }

                        }
                    }
                } catch (Exception e) {

                }

            }
        }
        filtreli = mBufferString.toString();

        return filtreli;


    }

    /**
     * Deletes by server id, sending the viewer's kisi_id, the record id and the token. The
     * response and errors are ignored, and Volley's default retry policy applies.
     */
    private void yorumsil(final String yorumid, final String hangisiir)
    {
        StringRequest sr = new StringRequest(Request.Method.POST, "https://www.app-server.example/telriza/yorumsilG.php", new Response.Listener<String>() {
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

                Map<String, String> hm = new HashMap<String, String>();
                hm.put("id", yorumid);
                hm.put("kisi_id", kisiid);
                hm.put("hangi_siir", hangisiir);
                hm.put("token",usertoken);

                return hm;

            }
        };
        MySingleton.getmInstance(YorumYap.this).addToRequestque(sr);

    }
    /**
     * Deletes a comment that has no server id by matching its text, its time and its author
     * kisi_id. kisi_id_telriza carries the signed-in user.
     */
    private void yorumsilidYokken(final String yorum, final String saat,final String kisiidyorum,final String hangisiir)
    {
        // The response and errors are ignored, so a failed request gives no sign on screen.
        StringRequest sr = new StringRequest(Request.Method.POST, "https://www.app-server.example/telriza/yorumsilidyokkenG.php", new Response.Listener<String>() {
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

                Map<String, String> hm = new HashMap<String, String>();
                hm.put("yorum", yorum);
                hm.put("saat", saat);
                hm.put("kisi_id", kisiidyorum);
                hm.put("hangi_siir", hangisiir);
                hm.put("token",usertoken);
                // kisi_id is the row's author and kisi_id_telriza the viewer. They differ when the
                // record owner deletes someone else's row.
                hm.put("kisi_id_telriza",kisiid);

                return hm;

            }
        };
        MySingleton.getmInstance(YorumYap.this).addToRequestque(sr);

    }
    /**
     * Same parameters as yorumsilidYokken, sent to the tagged endpoint. The long-press handler
     * chooses it whenever the row's first word starts with "@".
     */
    private void yorumsilidYokkenEtiketli(final String yorum, final String saat,final String kisiidyorum,final String hangisiir)
    {
        StringRequest sr = new StringRequest(Request.Method.POST, "https://www.app-server.example/telriza/yorumsilidyokkenEtiketliG.php", new Response.Listener<String>() {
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

                Map<String, String> hm = new HashMap<String, String>();
                hm.put("yorum",yorum);
                hm.put("saat", saat);
                hm.put("kisi_id", kisiidyorum);
                hm.put("hangi_siir", hangisiir);
                hm.put("token",usertoken);
                hm.put("kisi_id_telriza",kisiid);

                return hm;

            }
        };
        MySingleton.getmInstance(YorumYap.this).addToRequestque(sr);

    }


    /**
     * The action depends on the id of the clicked view. textView87 starts a reply, imageView12
     * opens the profile dialog, textView86 lists the likers and imageView99 toggles the like. Any
     * other id does nothing.
     */
    @Override
    public void onItemClick(AdapterView<?> adapterView, View view, final int i, long l) {
        int id = view.getId();
        if (id == R.id.textView87) {

            inputText = findViewById(R.id.mEmojiEditText);
            inputText.setText("");


            // For example, a row by "name" fills the box with "@name " in blue and puts the cursor
            // at the end. Sending that text then takes the tagged path.
            Spannable coloredText = new SpannableString("@"+dataArrayYorum.get(i).getIsim()+ " ");
            coloredText.setSpan(new ForegroundColorSpan(Color.parseColor("#458eff")), 0, coloredText.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);

            inputText.setText(coloredText);

            inputText.setSelection(inputText.getText().length());


        } else if (id == R.id.imageView12) {

            profilFotoGoster(view,dataArrayYorum.get(i).getKisiid(),dataArrayYorum.get(i).getIsim());

        } else if (id == R.id.textView86) {

            final androidx.appcompat.app.AlertDialog.Builder builder = new androidx.appcompat.app.AlertDialog.Builder(YorumYap.this);
            // Get the layout inflater
            LayoutInflater inflater =(LayoutInflater) getSystemService(LAYOUT_INFLATER_SERVICE);
            View dialogView = inflater.inflate(R.layout.alert_begeni, null);

            lvForBegeni = dialogView.findViewById(R.id.lvforbegeni);
            // The field and prog are set before begenenlerAl, because its getParams and response
            // read them later.
            send_yorumid_for_begenenler_al = dataArrayYorum.get(i).getYorumid();

            prog = dialogView.findViewById(R.id.progressBar2);
            prog.setVisibility(View.VISIBLE);

            // The request is queued before the dialog is shown. Its response fills lvForBegeni
            // inside the same dialogView and hides prog.
            begenenlerAl();


            builder

                    .setPositiveButton(getText(R.string.tmm).toString(), new DialogInterface.OnClickListener() {
                        public void onClick(DialogInterface dialog, int id) {

                        }
                    });


            builder.setView(dialogView);
            androidx.appcompat.app.AlertDialog dialog = builder.create();
            dialog.show();

            if (dialog.getWindow() != null && nightMode.equals("1")){
                TypedValue alertbackground = new TypedValue();
                Resources.Theme theme = getTheme();
                theme.resolveAttribute(R.attr.alertbackground, alertbackground, true);
                colorFromTheme = alertbackground.data;
                dialog.getWindow().setBackgroundDrawable(new ColorDrawable(colorFromTheme));
                Button pbutton = dialog.getButton(DialogInterface.BUTTON_POSITIVE);

                    // Only a positive button exists here, and it is set to white on every API
                    // level, unlike the other dialogs.
                    pbutton.setTextColor(Color.WHITE);
            }

        } else if (id == R.id.imageView99) {

            // Both directions send the same sendBegeni request, with no direction in it. The local
            // row is updated before any response arrives.
            if (dataArrayYorum.get(i).getBegendimi().equals("0")) {

                sendBegeni(dataArrayYorum.get(i).getComment(), dataArrayYorum.get(i).getYorumid(), dataArrayYorum.get(i).getKisiid());
                prepare_data_yorum = new OneCommentForChatB();
                prepare_data_yorum.setIsim(dataArrayYorum.get(i).getIsim());
                prepare_data_yorum.setComment(dataArrayYorum.get(i).getComment());
                prepare_data_yorum.setSaat(dataArrayYorum.get(i).getSaat());
                prepare_data_yorum.setKisiid(dataArrayYorum.get(i).getKisiid());
                prepare_data_yorum.setYorumid(dataArrayYorum.get(i).getYorumid());
                prepare_data_yorum.setBegendimi("1");


                // For example, flag "0" with count "4" becomes flag "1" with count "5".
                yeniSayi = ""+ (Integer.parseInt(dataArrayYorum.get(i).getBegenisayi()) + 1);

                prepare_data_yorum.setBegenisayi(yeniSayi);


                // The row is replaced with a new object rather than edited, and the adapter is
                // then notified.
                dataArrayYorum.set(i, prepare_data_yorum);

                adapter.notifyDataSetChanged();


            }
            else{


                sendBegeni(dataArrayYorum.get(i).getComment(), dataArrayYorum.get(i).getYorumid(), dataArrayYorum.get(i).getKisiid());
                prepare_data_yorum = new OneCommentForChatB();
                prepare_data_yorum.setIsim(dataArrayYorum.get(i).getIsim());
                prepare_data_yorum.setComment(dataArrayYorum.get(i).getComment());
                prepare_data_yorum.setSaat(dataArrayYorum.get(i).getSaat());
                prepare_data_yorum.setKisiid(dataArrayYorum.get(i).getKisiid());
                prepare_data_yorum.setYorumid(dataArrayYorum.get(i).getYorumid());
                prepare_data_yorum.setBegendimi("0");

                // The count never goes below zero: "3" becomes "2", and "0" stays "0".
                int geriye = Integer.parseInt(dataArrayYorum.get(i).getBegenisayi());
                if ( geriye == 0){
                    yeniSayi = "" + geriye;
                    prepare_data_yorum.setBegenisayi(yeniSayi);
                }
                else{
                    yeniSayi = "" + (geriye -1);
                    prepare_data_yorum.setBegenisayi(yeniSayi);
                }


                dataArrayYorum.set(i, prepare_data_yorum);

                adapter.notifyDataSetChanged();

            }
        }
    }


    /**
     * Loads the people who liked the comment whose id is in send_yorumid_for_begenenler_al, and
     * shows them in the open dialog's list.
     */
    private void begenenlerAl()
    {StringRequest sr = new StringRequest(Request.Method.POST, "https://www.app-server.example/telriza/BegenenlerAlYorumG.php", new Response.Listener<String>() {
        @Override
        public void onResponse(String response) {

            gelenlerJsonForBegenenler = response;

            if(gelenlerJsonForBegenenler != null){

                try {

                    JSONObject jsonObj = new JSONObject(gelenlerJsonForBegenenler);
                    // The array key is the same string the comment-list response uses.
                    gelenkayitlarForBegenenler = jsonObj.getJSONArray(TAG_BEGENENLER_ANAKISIM);


                    dataArrayForBegeniler =  new ArrayList<BegenilerData>();

                    for(int i = 0; i < gelenkayitlarForBegenenler.length();i++) {
                        JSONObject c = gelenkayitlarForBegenenler.getJSONObject(i);


                        gelen_begenen_kisi_id = c.getString(TAG_BEGENEN_KISI_ID);
                        begenen_isim = c.getString(TAG_BEGENEN_ISIM);


                        prepare_begeniler = new BegenilerData();


                        prepare_begeniler.setKisiidforfoto(gelen_begenen_kisi_id);

                        prepare_begeniler.setIsim(begenen_isim);


                        dataArrayForBegeniler.add(prepare_begeniler);

                    }

                    // This local adapter shadows the field, so the comment list's adapter stays as
                    // it was.
                    BegenilerForAdapter adapter = new BegenilerForAdapter(YorumYap.this,dataArrayForBegeniler);

                    lvForBegeni.setAdapter(adapter);

                    // prog is hidden only after a successful parse. After a network or JSON error
                    // it stays visible, since the error listener is empty.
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

            Map<String, String> hm = new HashMap<String, String>();
            hm.put("kisi_id_telriza", kisiid);
            hm.put("yorum_id", send_yorumid_for_begenenler_al);
            hm.put("token",usertoken);

            return hm;

        }
    };

        MySingleton.getmInstance(YorumYap.this).addToRequestque(sr);

    }


    /**
     * Shows a dialog with a person's photo and, for anyone but the viewer, a button that opens
     * their profile.
     */
    public  void profilFotoGoster(View v,final String kisi_id_foto,final String kisi_isim) {
        // The keyboard is hidden before the time check, so even an ignored tap closes it.
        hideKeyboard(this);
        // Taps within 500 ms of the last opened dialog are ignored. The same stamp also blocks the
        // send button for that window.
        if (SystemClock.elapsedRealtime() - lastClickTime < 500){
            return;
        }
        else{
            lastClickTime = SystemClock.elapsedRealtime();
            final AlertDialog.Builder builder = new AlertDialog.Builder(YorumYap.this);
            // Get the layout inflater
            LayoutInflater inflater =(LayoutInflater) getSystemService(LAYOUT_INFLATER_SERVICE);
            View dialogView = inflater.inflate(R.layout.kisi_profil_alert, null);

            foto = dialogView.findViewById(R.id.imageView3);


            // The image address is built from the person id. Both Picasso caches are bypassed so
            // the current photo is fetched, and the image is cropped to 496 by 496 with eses as
            // the placeholder.
            RequestCreator requestCreator = Picasso.with(YorumYap.this)
                    .load("https://www.app-server.example/telriza/telrizaProfilPhotos/" + kisi_id_foto + "/" + kisi_id_foto + ".jpg").placeholder(R.drawable.eses).centerCrop()
                    .resize(496,496).memoryPolicy(MemoryPolicy.NO_CACHE)
                    .networkPolicy(NetworkPolicy.NO_CACHE);
                            requestCreator.into(foto, new Callback() {
                                @Override
                                public void onSuccess() {
                                }
                                @Override public void onError() {

                                }});


            // The profile button is added only when the photo belongs to someone other than the
            // viewer.
            if (!kisi_id_foto.equals(kisiid)){
                builder
                        .setNeutralButton(getText(R.string.profil).toString(), new DialogInterface.OnClickListener() {
                            public void onClick(DialogInterface dialog, int id) {

                                SharedPreferences profilneredengeciliyor = getSharedPreferences("profilneredengeciliyor",MODE_PRIVATE);
                                SharedPreferences.Editor editor = profilneredengeciliyor.edit();
                                // Stored with commit, which writes synchronously, so the value is
                                // saved before KisiProfilYeni starts and this screen finishes.
                                editor.putString("profilgecis","yorumdan");
                                editor.commit();

                                Intent intent = new Intent(YorumYap.this, KisiProfilYeni.class);
                                intent.putExtra("kisi_id",kisi_id_foto);
                                intent.putExtra("kisi_isim",kisi_isim);

                                startActivity(intent);
                                finish();
                            }
                        });

            }

            builder
                    .setPositiveButton(getText(R.string.kpt).toString(), new DialogInterface.OnClickListener() {
                        public void onClick(DialogInterface dialog, int id) {

                        }
                    });


            builder.setView(dialogView);
            AlertDialog dialog = builder.create();
            dialog.show();

            if (dialog.getWindow() != null && nightMode.equals("1")){
                TypedValue alertbackground = new TypedValue();
                Resources.Theme theme = getTheme();
                theme.resolveAttribute(R.attr.alertbackground, alertbackground, true);
                colorFromTheme = alertbackground.data;
                dialog.getWindow().setBackgroundDrawable(new ColorDrawable(colorFromTheme));
                // Here nbutton holds the positive button and pbutton the neutral one. Both follow
                // the same color rule as the other dialogs.
                Button nbutton = dialog.getButton(DialogInterface.BUTTON_POSITIVE);
                Button pbutton = dialog.getButton(DialogInterface.BUTTON_NEUTRAL);


                if (Build.VERSION.SDK_INT < Build.VERSION_CODES.KITKAT_WATCH){
                    nbutton.setTextColor(Color.BLACK);
                    pbutton.setTextColor(Color.BLACK);
                }
                else{
                    nbutton.setTextColor(Color.WHITE);
                    pbutton.setTextColor(Color.WHITE);
                }
            }

        }


    }

    /**
     * Static, so any Activity can call it. A flag of 0 hides the keyboard with no extra
     * conditions.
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
     * Posts a like toggle for one comment: the viewer's id, the record id, the comment text and
     * id, and the author's id in toplam_begeni_icin_kisiidal. Rows added locally send an empty
     * yorum_id, and the response and errors are ignored.
     */
    private void sendBegeni(final String yorumgiden, final String yorumid, final String otheruser)
    {
        StringRequest sr = new StringRequest(Request.Method.POST, "https://www.app-server.example/telriza/BegenYorumG.php", new Response.Listener<String>() {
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

                Map<String, String> hm = new HashMap<String, String>();
                hm.put("kisi_id_telriza", kisiid);
                hm.put("hangi_siir", kayitid);
                hm.put("yorum", yorumgiden);
                hm.put("yorum_id",yorumid);
                hm.put("toplam_begeni_icin_kisiidal",otheruser);
                hm.put("token",usertoken);

                return hm;

            }
        };
        sr.setRetryPolicy(new DefaultRetryPolicy(0, 1, 1));
        MySingleton.getmInstance(YorumYap.this).addToRequestque(sr);

    }


    /**
     * Builds the emoji popup on rootView for emojiconEditText, so both must be assigned before
     * this runs, as onCreate does. When the soft keyboard closes, the popup is dismissed and the
     * smile button and smile_check return to the smiley state.
     */
    private void setUpPrismojiPopup(){

        prismojiPopup = PrismojiPopup.Builder
                .fromRootView(rootView)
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
