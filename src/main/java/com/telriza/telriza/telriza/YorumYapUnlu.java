/*
 * Shows a chat-style comment thread for the record whose id arrives as the kayitid extra, and lets
 * the current user post and delete comments in it. onCreate reads theme, ad and user settings from
 * SharedPreferences, builds a custom action bar, binds dataArrayYorum to a ChatArrayAdapterUnlu
 * and calls sendMessage3 to load the existing comments over Volley. Sending filters the text with
 * WordFilter, appends a local row with an empty yorumid and posts it through SendM, which removes
 * that row again on a network error. Long-pressing one's own row removes it locally and asks the
 * server to delete it, by yorumid through yorumsil or, for rows without one, by text, time and
 * owner through yorumsilidYokken. Back and the action-bar image both return to
 * UnluSairlerinSiirleri with the incoming konutip and scroll extras.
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
import android.util.Log;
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

public class YorumYapUnlu extends AppCompatActivity implements AdapterView.OnItemClickListener {
    /**
     * Emoji panel attached to rootView and emojiconEditText; it is built in setUpPrismojiPopup and
     * opened or closed by the smile button.
     */
    private PrismojiPopup prismojiPopup;
    private String yorum;
    private View rootView;
    private ImageView smile;
    /**
     * Stored ad flag: "1" selects the ad-free layout and skips every AdView call, while any other
     * value, including the "" default, shows the banner.
     */
    private String reklamkontrol;
    private PrismojiEditText emojiconEditText;
    private PrismojiEditText inputText;
    private  boolean unusedFlag = false;
    private String ss;
    private ProgressBar pgg;
    private AdView adView1;
    /**
     * Raw body of the load response, kept only while sendMessage3 parses it.
     */
    private String gelenlerJson = null;
    private JSONArray gelenyorumlar = null;
    /**
     * Scratch values for one parsed row, overwritten on every pass of the load loop.
     */
    private String isimGelenYorum,yorumGelen,idgelen,saat;
    private static final String TAG_ANAKISIM_YORUM = "telrizaBegenenler";
    private static final String TAG_KISI_ISIM_YORUM = "isim";
    private static final String TAG_KISI_YORUM = "yorum";
    private static final String TAG_KISI_GELEN_ID = "idgelen";
    private static final String TAG_KISI_SAAT = "saat";
    private static final String TAG_YORUM_ID  = "yorumid";
    private String yorum_id_for_sil;
    /**
     * Replaced by a new adapter in sendMessage3 for each loaded row; every instance wraps the same
     * dataArrayYorum list, so later notifyDataSetChanged calls go to whichever adapter was set on
     * lv last.
     */
    private ChatArrayAdapterUnlu adapter;
    /**
     * Shared by the send button and the load loop: each stores a fresh object here before adding
     * it to the list, and SendM captures it for its error rollback.
     */
    OneCommentForChat prepare_data_yorum;
    /**
     * Backing list of the ListView; the positions passed to the list callbacks index straight into
     * it.
     */
    ArrayList<OneCommentForChat> dataArrayYorum;
    private ListView lv;
    /**
     * kisiid, kisiisim and usertoken are read from SharedPreferences in onCreate; kayitid comes
     * from the intent and is sent as hangi_siir on every request; message holds the filtered text
     * of the latest send.
     */
    private String message,kisiid,kisiisim,usertoken,kayitid;
    /**
     * preventDublicate is "1" while the keyboard is open and has already caused a scroll, and "0"
     * otherwise.
     */
    private String preventDublicate = "0",isim,saatforadapter;
    private ImageView imgb;
    /**
     * smile_check is "1" while the button shows the keyboard icon, meaning the emoji panel was
     * toggled open, and "0" while it shows the smile icon.
     */
    private String tip,smile_check = "0";
    /**
     * Word list loaded from resources in onCreate; WordFilter masks every entry wherever it
     * appears, ignoring case.
     */
    private String[] KUFURLER;
    private String neredengelindi;
    private ProgressBar forreklam;
    private ImageViewRounded foto;
    private String benimSiirimMi;
    /**
     * Static, so the 500 ms debounce it drives spans every instance of this activity.
     */
    public static long lastClickTime;
    private Typeface custom_font;
    /**
     * Theme preference; "1" selects the night theme and the night styling of every dialog shown
     * here.
     */
    private String nightMode;
    /**
     * Resolved theme color: first the status-bar color, then overwritten with the dialog
     * background each time a night-mode dialog is shown.
     */
    private int colorFromTheme;
    /**
     * Result of the most recent Connected() call; callers read it right after calling that method.
     */
    private boolean isConnected;
    /**
     * Position of the last long-pressed row; the delete dialog reads it when its button is tapped.
     */
    private int forsil;
    private String karsi_isim_for_yanit;
    private TextView poemiakayityorum,poemiatip,baslik;

    @Override
    protected void onCreate(Bundle savedInstanceState){
        // The theme must be set before super.onCreate and setContentView so the inflated views get
        // the night styles; any value other than "1" keeps the default theme.
        nightMode = getSharedPreferences("nightmode", MODE_PRIVATE).getString("nightmode", "0");
        if(nightMode.equals("1")){
            setTheme(R.style.AppThemeNight);
        }
        super.onCreate(savedInstanceState);
        // Installed before setContentView, which inflates the PrismojiEditText that draws with
        // this provider's emoji set.
        PrismojiManager.install(new PrismojiOneProvider());
        SharedPreferences settings3333 = getSharedPreferences("sharedreklam", MODE_PRIVATE);
        reklamkontrol = settings3333.getString("reklam","");


        // The same flag decides the layout here and, below, whether the banner is looked up at
        // all; with the ad-free layout adView1 stays null.
        if(reklamkontrol.equals("1")){
            setContentView(R.layout.yorum_chat_ekrani_reklamsiz_y);
        }else{
            setContentView(R.layout.yorum_chat_ekrani_y);
        }
       Telriza application = (Telriza) getApplication();



        if(!reklamkontrol.equals("1")){
            // forreklam stays visible until the banner loads and is hidden in onAdLoaded; when
            // loading fails nothing changes and it remains shown.
            forreklam = findViewById(R.id.forb);
            adView1 = findViewById(R.id.adView);
            AdRequest adRequest = new AdRequest.Builder().build();
            adView1.loadAd(adRequest);
            adView1.setLayerType(View.LAYER_TYPE_SOFTWARE, null);
            adView1.setAdListener(new AdListener(){
                @Override
                public void onAdLoaded() {
                    forreklam.setVisibility(View.INVISIBLE);
                }

                @Override
                public void onAdFailedToLoad(int errorCode) {

                }

                @Override
                public void onAdClosed() {
                }

                @Override
                public void onAdLeftApplication() {

                }

                @Override
                public void onAdOpened() {

                }


            });
        }
        KUFURLER = getResources().getStringArray(R.array.KUFURLERveFuncord);
        SharedPreferences sharedNeredenGeldik = getSharedPreferences("sharedNeredenGeldik", MODE_PRIVATE);
        neredengelindi = sharedNeredenGeldik.getString("nereden", "");



        TypedValue typedValueColorPrimary = new TypedValue();
        // The true flag resolves references, so data holds the final color int of
        // afterPoemReadPrimaryDark.
        getTheme().resolveAttribute(R.attr.afterPoemReadPrimaryDark, typedValueColorPrimary, true);
        colorFromTheme = typedValueColorPrimary.data;

        // setStatusBarColor exists from API 21; the two flag changes let the window paint the bar
        // itself instead of drawing it translucent.
        if(Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP){
            Window window = this.getWindow();
            window.addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS);
            window.clearFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS);
            window.setStatusBarColor(colorFromTheme);
        }



        inputText = findViewById(R.id.mEmojiEditText);
        pgg = findViewById(R.id.progressbar);
        // Empty strings are the defaults, so a user who never stored a name, id or token sends
        // empty values in every request below.
        SharedPreferences settings333 = getSharedPreferences("sharedisim", MODE_PRIVATE);
        kisiisim = settings333.getString("isim","");

        SharedPreferences settings3 = getSharedPreferences("sharedpoemiaid", MODE_PRIVATE);
        kisiid = settings3.getString("poemiano", "");

        SharedPreferences settings4444 = getSharedPreferences("usertoken", MODE_PRIVATE);
        usertoken = settings4444.getString("usertoken", "");





        // isim and yorum are only shown in the action bar, while kayitid identifies the thread for
        // loading, sending and deleting.
        Intent intent = getIntent();
        isim = intent.getStringExtra("isim");
        kayitid = intent.getStringExtra("kayitid");
        tip = intent.getStringExtra("gelenbaslik");
        yorum = intent.getStringExtra("yorum");



        //actionbar
        getActionBar();
        // The custom view is what the bar shows, because only DISPLAY_SHOW_CUSTOM is set on it
        // further down.
        ActionBar mActionBar = getSupportActionBar();
         View mCustomView = getLayoutInflater().inflate(R.layout.action_yorum, null);
        ActionBar.LayoutParams layoutParams = new ActionBar.LayoutParams(
                ActionBar.LayoutParams.WRAP_CONTENT,
                ActionBar.LayoutParams.WRAP_CONTENT,
                Gravity.NO_GRAVITY);




        poemiakayityorum = mCustomView.findViewById(R.id.heyokulismi);
        poemiakayityorum.setText(isim);
        poemiatip = mCustomView.findViewById(R.id.heybolumismi);
        poemiatip.setText(yorum);



        // Same return path as onBackPressed: reopens UnluSairlerinSiirleri with the konutip extra
        // passed on as siirtip and the scroll extra unchanged, then finishes this screen.
        ImageView actionbarNot = mCustomView.findViewById(R.id.imageButton2);
        actionbarNot.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = getIntent();
                String konutip = intent.getStringExtra("konutip");
                String scroll = intent.getStringExtra("scroll");
                Intent in = new Intent(YorumYapUnlu.this, UnluSairlerinSiirleri.class);
                in.putExtra("siirtip", konutip);
                in.putExtra("scroll", scroll);
                startActivity(in);
                YorumYapUnlu.this.finish();

            }
        });

        mActionBar.setDisplayOptions(ActionBar.DISPLAY_SHOW_CUSTOM);
        mActionBar.setCustomView(mCustomView, layoutParams);



        // The adapter wraps dataArrayYorum directly, so adding or removing rows followed by
        // notifyDataSetChanged is what updates the screen.
        lv = findViewById(R.id.listView1);
        dataArrayYorum = new ArrayList<OneCommentForChat>();
        adapter = new ChatArrayAdapterUnlu(YorumYapUnlu.this, dataArrayYorum);
        lv.setAdapter(adapter);
        lv.setClickable(true);
        lv.setOnItemClickListener(this);
        lv.setLongClickable(true);
        // Only the current user's own rows, whose kisiid matches, open the delete dialog; both
        // halves of the outer yorumid test build the same dialog, and the choice of delete request
        // is made again when the delete button is tapped.
        lv.setOnItemLongClickListener(new AdapterView.OnItemLongClickListener() {

            @Override
            public boolean onItemLongClick(AdapterView<?> arg0, View arg1,
                                           int position, long arg3) {

                // Kept in a field because the dialog callback runs later and needs the position
                // from this press.
                forsil = position;
                // Every row needs a non-null yorumid and kisiid because equals is called on both;
                // sent rows set "" and loaded rows take strings from the JSON.
                if(dataArrayYorum.get(forsil).getYorumid().equals("")){
                if(dataArrayYorum.get(forsil).getKisiid().equals(kisiid)){

                    AlertDialog.Builder alertDialogBuilder = new AlertDialog.Builder(YorumYapUnlu.this);

                    LayoutInflater inflater = (LayoutInflater) getSystemService(Context.LAYOUT_INFLATER_SERVICE);
                    View npView = inflater.inflate(R.layout.silinsinmiyorum, null);

                    // The negative button does nothing itself; an AlertDialog dismisses itself
                    // when any of its buttons is tapped.
                    alertDialogBuilder.setNegativeButton(getText(R.string.i).toString(), new DialogInterface.OnClickListener() {

                        public void onClick(DialogInterface arg0, int arg1) {



                        }
                    });


                    alertDialogBuilder.setPositiveButton(getText(R.string.sil).toString(), new DialogInterface.OnClickListener() {

                        public void onClick(DialogInterface arg0, int arg1) {

                            // Connectivity is checked when the button is tapped; when offline
                            // nothing is removed and only a toast appears.
                            Connected();
                            if(isConnected){
                                // Rows added by this screen's send button carry an empty yorumid,
                                // so the server is asked to delete by comment text, saat and owner
                                // instead of by id.
                                if(dataArrayYorum.get(forsil).getYorumid().equals("")){
                            String yorumunilkkelimesi = new StringTokenizer(dataArrayYorum.get(forsil).getComment(), " ").nextToken().substring(0,1);
                            String saatsil = dataArrayYorum.get(forsil).getSaat();
                            Log.d("sss",saatsil);

                            yorumsilidYokken(dataArrayYorum.get(forsil).getComment(),dataArrayYorum.get(forsil).getSaat(),dataArrayYorum.get(forsil).getKisiid(),kayitid);

                                    // The row is removed locally right after the request is
                                    // queued; the response is not awaited, and the list does not
                                    // show whether the server deleted it.
                                    dataArrayYorum.remove(forsil);
                                    adapter.notifyDataSetChanged();
                                    lv.setAdapter(adapter);
                                }else{

                                    String yorumunilkkelimesi = new StringTokenizer(dataArrayYorum.get(forsil).getComment(), " ").nextToken().substring(0,1);
                                    // Rows loaded from the server carry their yorumid, which
                                    // yorumsil sends as id together with the thread id.
                                    yorumsil(dataArrayYorum.get(forsil).getYorumid(),kayitid);

                                    dataArrayYorum.remove(forsil);
                                    adapter.notifyDataSetChanged();
                                    lv.setAdapter(adapter);

                                }

                            }else{
                                displayToast(getText(R.string.noi).toString());
                            }

                        }


                    });
                    alertDialogBuilder.setView(npView);

                    AlertDialog alertDialog = alertDialogBuilder.create();
                    alertDialog.show();
                    // Night mode only: the window gets the alertbackground color and both buttons
                    // get black text below API 20 and white text from API 20 up; this runs after
                    // create() and show(), when the buttons exist.
                    if (alertDialog.getWindow() != null && nightMode.equals("1")) {
                        TypedValue typedValueColorPrimary = new TypedValue();
                        getTheme().resolveAttribute(R.attr.alertbackground, typedValueColorPrimary, true);
                        colorFromTheme = typedValueColorPrimary.data;
                        alertDialog.getWindow().setBackgroundDrawable(new ColorDrawable(colorFromTheme));
                        final Button positiveButton = alertDialog.getButton(DialogInterface.BUTTON_POSITIVE);
                        final Button negativeButton = alertDialog.getButton(DialogInterface.BUTTON_NEGATIVE);
                        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.KITKAT_WATCH) {
                            positiveButton.setTextColor(Color.BLACK);
                            negativeButton.setTextColor(Color.BLACK);
                        } else {
                            positiveButton.setTextColor(Color.WHITE);
                            negativeButton.setTextColor(Color.WHITE);
                        }
                    }

                }
                }else{



                    // Same owner check and the same dialog as the branch above.
                    if (dataArrayYorum.get(forsil).getKisiid().equals(kisiid)) {

                        AlertDialog.Builder alertDialogBuilder = new AlertDialog.Builder(YorumYapUnlu.this);

                        LayoutInflater inflater = (LayoutInflater) getSystemService(Context.LAYOUT_INFLATER_SERVICE);
                        View npView = inflater.inflate(R.layout.silinsinmiyorum, null);

                        alertDialogBuilder.setNegativeButton(getText(R.string.i).toString(), new DialogInterface.OnClickListener() {

                            public void onClick(DialogInterface arg0, int arg1) {


                            }
                        });


                        alertDialogBuilder.setPositiveButton(getText(R.string.sil).toString(), new DialogInterface.OnClickListener() {

                            public void onClick(DialogInterface arg0, int arg1) {

                                Connected();
                                if (isConnected) {
                                    if (dataArrayYorum.get(forsil).getYorumid().equals("")) {
                                        String yorumunilkkelimesi = new StringTokenizer(dataArrayYorum.get(forsil).getComment(), " ").nextToken().substring(0, 1);
                                        String saatsil = dataArrayYorum.get(forsil).getSaat();
                                        Log.d("sss", saatsil);

                                        yorumsilidYokken(dataArrayYorum.get(forsil).getComment(), dataArrayYorum.get(forsil).getSaat(), dataArrayYorum.get(forsil).getKisiid(), kayitid);

                                        dataArrayYorum.remove(forsil);
                                        adapter.notifyDataSetChanged();
                                        lv.setAdapter(adapter);
                                    } else {

                                        String yorumunilkkelimesi = new StringTokenizer(dataArrayYorum.get(forsil).getComment(), " ").nextToken().substring(0, 1);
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
                        alertDialogBuilder.setView(npView);

                        AlertDialog alertDialog = alertDialogBuilder.create();
                        alertDialog.show();
                        if (alertDialog.getWindow() != null && nightMode.equals("1")) {
                            TypedValue typedValueColorPrimary = new TypedValue();
                            getTheme().resolveAttribute(R.attr.alertbackground, typedValueColorPrimary, true);
                            colorFromTheme = typedValueColorPrimary.data;
                            alertDialog.getWindow().setBackgroundDrawable(new ColorDrawable(colorFromTheme));
                            final Button positiveButton = alertDialog.getButton(DialogInterface.BUTTON_POSITIVE);
                            final Button negativeButton = alertDialog.getButton(DialogInterface.BUTTON_NEGATIVE);
                            if (Build.VERSION.SDK_INT < Build.VERSION_CODES.KITKAT_WATCH) {
                                positiveButton.setTextColor(Color.BLACK);
                                negativeButton.setTextColor(Color.BLACK);
                            } else {
                                positiveButton.setTextColor(Color.WHITE);
                                negativeButton.setTextColor(Color.WHITE);
                            }
                        }

                    }
                }

                // Returning true consumes the long press, so no ordinary item click follows it.
                return true;
            }
        });

        // Starts loading the existing comments; rows arrive later and are appended to the same
        // list the send button writes to.
        sendMessage3();
        emojiconEditText =  findViewById(R.id.mEmojiEditText);

        smile = findViewById(R.id.smile_panel_imagebutton);
        rootView = findViewById(R.id.root_view);



        // Watches every layout pass of the root view to tell whether the soft keyboard is open.
        final ViewTreeObserver observer
                = rootView.getViewTreeObserver();
        observer.addOnGlobalLayoutListener(
                new ViewTreeObserver.OnGlobalLayoutListener() {
                    @Override
                    public void onGlobalLayout() {

                        Rect r = new Rect();
                        rootView.getWindowVisibleDisplayFrame(r);

                        int screenHeight = rootView.getRootView().getHeight();

                        // r.bottom is the position above soft keypad or device button.
                        // if keypad is shown, the r.bottom is smaller than that before.
                        int keypadHeight = screenHeight - (r.bottom - r.top);


                        // Example: a root height of 2000 with a visible frame from top 0 to bottom
                        // 1200 gives keypadHeight 800, above 500, so the keyboard counts as open;
                        // a frame reaching 1950 gives 50 and counts as closed.
                        if (keypadHeight > 500) {
                            // keyboard is opened
                            if(preventDublicate.equals("0")){
                                // The flag allows one scroll per keyboard opening even though this
                                // callback can fire repeatedly while the keyboard stays up.
                                scrollMyListViewToBottom();
                                preventDublicate = "1";
                            }


                        }
                        else {
                            // keyboard is closed
                            preventDublicate = "0";

                        }

                    }
                });

        // Must run after emojiconEditText and rootView are found above, because the popup builder
        // attaches to both.
        setUpPrismojiPopup();

        // The icon and smile_check are flipped before toggling, so the icon always offers the
        // input mode that a second tap brings back.
        smile.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (smile_check .equals("0")) {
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
        // Not focusable, so tapping send leaves focus and the cursor in the text field.
        imgb.setFocusable(false);
        imgb.setFocusableInTouchMode(false);
        imgb.setOnClickListener(new View.OnClickListener(){

            @Override
            public void onClick(View v) {
                // lastClickTime is static and is set only in profilFotoGoster. This check therefore
                // blocks sends only within 500 ms of a tap that opened a profile dialog.
                if (SystemClock.elapsedRealtime() - lastClickTime < 500){
                    return;
                  }else{



                Connected();
                if(isConnected){
                    inputText = findViewById(R.id.mEmojiEditText);
                    // Trimmed, so whitespace-only input counts as empty and nothing is sent or
                    // added.
                    message = inputText.getText().toString().trim();
                if (message.length() == 0) {
                    imgb.setFocusable(false);
                    imgb.setFocusableInTouchMode(false);
                } else {
                    // The filtered text is both what the local row shows and what SendM posts.
                    message = WordFilter(message);


                    // The same timestamp string goes into the row and to the server as saat;
                    // yorumsilidYokken later sends it back to identify this row.
                    saatforadapter = getCurrentTimeYeni();

                    prepare_data_yorum = new OneCommentForChat();
                    prepare_data_yorum.setIsim(kisiisim);
                    prepare_data_yorum.setComment(message);
                    prepare_data_yorum.setSaat(saatforadapter);
                    prepare_data_yorum.setKisiid(kisiid);
                    // An empty yorumid marks a row the server cannot yet be asked about by id; the
                    // delete dialog uses this to pick yorumsilidYokken.
                    prepare_data_yorum.setYorumid("");

                    dataArrayYorum.add(prepare_data_yorum);
                    adapter.notifyDataSetChanged();
                    inputText.setText("");
                    inputText.requestFocus();
                    scrollMyListViewToBottom();
                    // SendM copies the message and saatforadapter fields when it is called, so
                    // both must already hold this comment's values.
                    SendM();
                }








                }else{
                    // Offline: nothing is added, and the typed text stays in the field.
                    displayToast(getText(R.string.noi).toString());
                }

                  }

            }



        });




    }

    @Override
    public void onResume() {
        super.onResume();
        // adView1 exists only when ads are enabled, so both checks guard the resume, pause and
        // destroy calls on it.
        if(!reklamkontrol.equals("1")){
        if (adView1 != null){
            adView1.resume();
            }

        }

    }

    @Override
    protected void onPause() {
        if(!reklamkontrol.equals("1")){
        if (adView1 != null){
            adView1.pause();
            }
        }
        super.onPause();
    }

    /**
     * Back does not simply pop this screen: it opens UnluSairlerinSiirleri again with konutip
     * passed as siirtip plus the scroll extra, then finishes.
     */
    @Override
    public void onBackPressed() {
        Intent intent = getIntent();
        String konutip = intent.getStringExtra("konutip");
        String scroll = intent.getStringExtra("scroll");
        Intent in = new Intent(YorumYapUnlu.this, UnluSairlerinSiirleri.class);
        in.putExtra("siirtip", konutip);
        in.putExtra("scroll", scroll);
        startActivity(in);
        YorumYapUnlu.this.finish();
    }

    @Override
    protected void onDestroy() {
        if(!reklamkontrol.equals("1")){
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
    @Override
    public boolean onCreateOptionsMenu(Menu menu) {

        return true;
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        // The Home item finishes this activity and is still handed on to super.
        if (item.getItemId() == android.R.id.home) {
            Intent in = new Intent(this, MainActivity.class);
            finish();
        }

        return super.onOptionsItemSelected(item);
    }




    public void main(String[] args) {

    }
    private  void  displayToast(String message)
    {
        // Uses the base context and centers the toast on the screen.
        Toast toast = Toast.makeText(getBaseContext(), message, Toast.LENGTH_SHORT);
        toast.setGravity(Gravity.CENTER, 0, 0);
        toast.show();

    }

    private void changeEmojiKeyboardIcon(ImageView iconToBeChanged, int drawableResourceId){
        iconToBeChanged.setImageResource(drawableResourceId);
    }

    /**
     * Posted so the selection runs after the list has handled the pending data change; selecting
     * index getCount() - 1 brings the newest row into view.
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
     * Writes the result to isConnected instead of returning it; no active network gives false, as
     * does a network that is neither connected nor connecting.
     */
    private void Connected(){
        ConnectivityManager cm = (ConnectivityManager) getSystemService(Context.CONNECTIVITY_SERVICE);


        NetworkInfo activeNetwork = cm.getActiveNetworkInfo();
        isConnected = activeNetwork != null && activeNetwork.isConnectedOrConnecting();
    }
    /**
     * Posts one comment; the response is ignored. On an error the locally added row is removed
     * again.
     */
    private void SendM() {
        // The shared fields are copied into finals now, because a later send overwrites
        // prepare_data_yorum, message and saatforadapter before Volley calls getParams or either
        // callback for this request.
        final OneCommentForChat eklenenYorum = prepare_data_yorum;
        final String yorumGonder = message;
        final String saatGonder = saatforadapter;
        StringRequest stringRequest = new StringRequest(Request.Method.POST, "https://www.app-backend.example/telriza/YorumYapUnluG.php",
                new Response.Listener<String>() {
                    @Override
                    public void onResponse(String response) {

                    }
                },
                new Response.ErrorListener() {
                    @Override
                    public void onErrorResponse(VolleyError error) {
                        // ArrayList.remove(Object) drops the first element equal to eklenenYorum,
                        // then the list is refreshed and the user is told the send failed.
                        dataArrayYorum.remove(eklenenYorum);
                        adapter.notifyDataSetChanged();
                        displayToast(getText(R.string.noi).toString());
                    }
                }) {
            @Override
            protected Map<String, String> getParams() throws AuthFailureError {
                Map<String, String> params = new HashMap<String, String>();
                // Every request carries usertoken and the current user's kisiid next to the thread
                // id.
                params.put("kisi_id", kisiid);
                params.put("hangi_siir", kayitid);
                params.put("yorum", yorumGonder);
                params.put("saat", saatGonder);

                params.put("token",usertoken);

                return params;
            }
        };
        // Replaces Volley's default retry policy with a timeout value of 0 and at most one retry.
        stringRequest.setRetryPolicy(new DefaultRetryPolicy(0, 1, DefaultRetryPolicy.DEFAULT_BACKOFF_MULT));

        MySingleton.getmInstance(YorumYapUnlu.this).addToRequestque(stringRequest);
    }
    /**
     * Expects {"telrizaBegenenler":[{"isim","yorum","idgelen","saat","yorumid"}]}. A missing key
     * throws JSONException, which stops the loop and keeps the rows added before it. On a network
     * error the spinner is hidden and a short message is shown.
     */
    private void sendMessage3(){
        StringRequest stringRequest = new StringRequest(Request.Method.POST, "https://www.app-backend.example/telriza/YorumlarAlidliG.php",
                new Response.Listener<String>() {
                    @Override
                    public void onResponse(String response) {
                        gelenlerJson = response;
                        // Both branches hide the spinner; only a non-null body is parsed.
                        if(gelenlerJson == null){
                            pgg.setVisibility(View.GONE);

                        }else{
                            pgg.setVisibility(View.GONE);

                            try {
                                JSONObject jsonObj = new JSONObject(gelenlerJson);
                                gelenyorumlar = jsonObj.getJSONArray(TAG_ANAKISIM_YORUM);

                                // Rows are appended after whatever the list already holds,
                                // including any comment the user sent before the load finished.
                                for (int i = 0; i < gelenyorumlar.length(); i++) {
                                    JSONObject c = gelenyorumlar.getJSONObject(i);
                                    isimGelenYorum = c.getString(TAG_KISI_ISIM_YORUM);
                                    yorumGelen = c.getString(TAG_KISI_YORUM);
                                    idgelen = c.getString(TAG_KISI_GELEN_ID);
                                    saat = c.getString(TAG_KISI_SAAT);
                                    yorum_id_for_sil = c.getString(TAG_YORUM_ID);



                                    prepare_data_yorum = new OneCommentForChat();
                                    prepare_data_yorum.setIsim(isimGelenYorum);
                                    prepare_data_yorum.setComment(yorumGelen);
                                    prepare_data_yorum.setSaat(saat);
                                    prepare_data_yorum.setKisiid(idgelen);
                                    prepare_data_yorum.setYorumid(yorum_id_for_sil);

                                    dataArrayYorum.add(prepare_data_yorum);
                                    // A fresh adapter is created and set on every pass; all of
                                    // them wrap dataArrayYorum, so the last one shows every row,
                                    // and an empty array leaves the adapter from onCreate in
                                    // place.
                                    adapter = new ChatArrayAdapterUnlu(YorumYapUnlu.this, dataArrayYorum);
                                    lv.setAdapter(adapter);
                                }


                            }catch (JSONException e ){
                                e.printStackTrace();
                            }

                        }
                    }
                },
                new Response.ErrorListener() {
                    @Override
                    public void onErrorResponse(VolleyError error) {
                        pgg.setVisibility(View.GONE);
                        displayToast(getText(R.string.noi).toString());
                    }
                }) {
            @Override
            protected Map<String, String> getParams() throws AuthFailureError {
                Map<String, String> params = new HashMap<String, String>();
                params.put("hangi_siir", kayitid);
                params.put("token",usertoken);
                params.put("kisi_id", kisiid);
                return params;
            }
        };
        // MySingleton queues the request; its callbacks run later, after onCreate has returned.
        MySingleton.getmInstance(YorumYapUnlu.this).addToRequestque(stringRequest);
    }
    /**
     * Time only, on a 24-hour clock with seconds, in the device's default time zone.
     */
    public String getCurrentTimeForM() {
        long timeInMillis = System.currentTimeMillis();

        Calendar instance = Calendar.getInstance();
        instance.setTimeInMillis(timeInMillis);

        SimpleDateFormat sdf = new SimpleDateFormat(
                "HH:mm:ss"
        );

        return sdf.format(instance.getTime());
    }
    /**
     * Two-digit year, month and day separated by spaces, then a 12-hour clock time; the pattern
     * has no AM/PM field.
     */
    public String getCurrentTime() {
        long timeInMillis = System.currentTimeMillis();

        Calendar instance = Calendar.getInstance();
        instance.setTimeInMillis(timeInMillis);

        SimpleDateFormat sdf = new SimpleDateFormat(
                "yy MM dd hh:mm:ss"
        );

        return sdf.format(instance.getTime());
    }
    /**
     * Month and day joined by a dash, then hour and minute on a 24-hour clock, so a comment sent
     * at 14:07 gets a value ending in 14:07; this is the saat format of rows sent from this
     * screen.
     */
    public String getCurrentTimeYeni() {
        long timeInMillis = System.currentTimeMillis();

        Calendar instance = Calendar.getInstance();
        instance.setTimeInMillis(timeInMillis);

        SimpleDateFormat sdf = new SimpleDateFormat(
                "MM-dd HH:mm"
        );

        return sdf.format(instance.getTime());
    }
    /**
     * For every start index i and every list word, it compares the original text, not the partly
     * masked copy, ignoring case, and writes one '*' per matched character into the copy, so the
     * length never changes; with a list word "xy", the text "Axyz" matches at i = 1 and becomes
     * "A**z".
     */
    public String WordFilter(String textMessage){
        StringBuilder newMessage = new StringBuilder(textMessage);
        for(int i=0; i < textMessage.length();i++){
            for (String swearWord : KUFURLER) {
                // When a word would run past the end of the text, substring throws and the empty
                // catch skips that word for this i.
                try {
                    if (textMessage.substring(i, swearWord.length() + i).equalsIgnoreCase(swearWord)) {
                        for (int j = i; j < swearWord.length() + i; j++) {
                            newMessage.setCharAt(j, '*');
                        }
                    }
                }catch (Exception ex){

                }

            }
        }
        return newMessage.toString();

    }
    /**
     * Deletes a comment by its server id for the current user and thread; success and failure are
     * both ignored, and the caller has already removed the row.
     */
    private void yorumsil(final String id,final String hangi_siir){
        StringRequest stringRequest = new StringRequest(Request.Method.POST, "https://www.app-backend.example/telriza/yorumsilUnluG.php",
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
                params.put("id", id);
                params.put("kisi_id",kisiid);
                params.put("hangi_siir",hangi_siir);
                params.put("token",usertoken);
                return params;
            }
        };

        MySingleton.getmInstance(this).addToRequestque(stringRequest);

    }
    /**
     * kisi_id is the comment owner's id and kisi_id_telriza is the current user's id. Long-press
     * allows only one's own comments, so the two are equal here.
     */
    private void yorumsilidYokken(final String yorum,final String saat,final String kisiidyorum, final String hangisiir){
        StringRequest stringRequest = new StringRequest(Request.Method.POST, "https://www.app-backend.example/telriza/yorumsilidyokkenUnluG.php",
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
                // The server gets the comment text and saat in place of an id, which are the only
                // values a row sent from this screen is known by.
                Map<String, String> params = new HashMap<String, String>();
                params.put("yorum", yorum);
                params.put("saat",saat);
                params.put("kisi_id", kisiidyorum);
                params.put("hangi_siir",hangisiir);
                params.put("token",usertoken);
                params.put("kisi_id_telriza",kisiid);

                return params;
            }
        };

        MySingleton.getmInstance(this).addToRequestque(stringRequest);

    }
    /**
     * Dispatches on the id of the view passed in: the reply button fills in a mention, the photo
     * opens the profile dialog, and any other id does nothing.
     */
    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        long viewId = view.getId();
        if (viewId == R.id.yorum_button2_y) {

            inputText = findViewById(R.id.mEmojiEditText);
            // Clearing first makes the mention replace any draft instead of being appended to it.
            inputText.setText("");
            Spannable spannable = new SpannableString("@"+dataArrayYorum.get(position).getIsim()+" ");
            // The whole mention, trailing space included, is colored; SPAN_EXCLUSIVE_EXCLUSIVE
            // keeps text typed after it uncolored.
            spannable.setSpan(new ForegroundColorSpan(Color.parseColor("#458eff")), 0, spannable.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
            inputText.setText(spannable);
            // The cursor moves to the end so typing continues after the mention.
            inputText.setSelection(inputText.getText().length());


        } else if (viewId == R.id.imageView12) {
            profilFotoGoster(view,dataArrayYorum.get(position).getKisiid(),dataArrayYorum.get(position).getIsim());

        }

    }

    /**
     * Shows a dialog with the given user's photo and, for any user other than the current one, a
     * button that opens their profile.
     */
    public void profilFotoGoster(View v, final String kisi_id_foto,final String kisi_isim) {
        // The keyboard is hidden even when the debounce below then ignores the tap.
        hideKeyboard(YorumYapUnlu.this);
        if (SystemClock.elapsedRealtime() - lastClickTime < 500){
            return;
        }else {

            // Updated before the dialog is built, which starts the 500 ms window during which both
            // this method and the send button ignore taps.
            lastClickTime = SystemClock.elapsedRealtime();
            AlertDialog.Builder alertDialogBuilder = new AlertDialog.Builder(YorumYapUnlu.this);

            LayoutInflater inflater = (LayoutInflater) getSystemService(Context.LAYOUT_INFLATER_SERVICE);
            View npView = inflater.inflate(R.layout.kisi_profil_alert, null);
            foto = npView.findViewById(R.id.imageView3);

            // The photo path is built from the user id; memory and network caching are both off so
            // a changed photo is fetched every time, centerCrop together with resize scales and
            // crops it to 496 by 496, and eses shows until it arrives.
            Picasso.with(YorumYapUnlu.this).load("https://www.app-backend.example/telriza/telrizaProfilPhotos/"+kisi_id_foto+"/"+kisi_id_foto+".jpg").placeholder(R.drawable.eses).centerCrop().resize(496,496).memoryPolicy(MemoryPolicy.NO_CACHE).networkPolicy(NetworkPolicy.NO_CACHE).into(foto, new Callback() {
                @Override
                public void onSuccess() {

                }

                @Override
                public void onError() {

                }
            });

            // The profile button is offered only for other users' photos, never for the current
            // user's own.
            if (!kisi_id_foto.equals(kisiid)) {
                alertDialogBuilder.setNeutralButton(getText(R.string.profil).toString(), new DialogInterface.OnClickListener() {

                    public void onClick(DialogInterface arg0, int arg1) {
                        // commit() writes synchronously, so the profilgecis value is stored before
                        // KisiProfilYeni is started and this screen finishes.
                        SharedPreferences.Editor profilkontrol = getSharedPreferences("profilneredengeciliyor", MODE_PRIVATE).edit();
                        profilkontrol.putString("profilgecis", "yorumdan");
                        profilkontrol.commit();

                        Intent profilintent = new Intent(YorumYapUnlu.this, KisiProfilYeni.class);
                        profilintent.putExtra("kisi_id", kisi_id_foto);
                        profilintent.putExtra("kisi_isim", kisi_isim);
                        startActivity(profilintent);
                        YorumYapUnlu.this.finish();
                    }

                });
            }


            alertDialogBuilder.setPositiveButton(getText(R.string.kpt).toString(), new DialogInterface.OnClickListener() {

                public void onClick(DialogInterface arg0, int arg1) {




                }
            });

            alertDialogBuilder.setView(npView);
            AlertDialog alertDialog = alertDialogBuilder.create();
            alertDialog.show();
            if (alertDialog.getWindow() != null && nightMode.equals("1")) {
                TypedValue typedValueColorPrimary = new TypedValue();
                getTheme().resolveAttribute(R.attr.alertbackground, typedValueColorPrimary, true);
                colorFromTheme = typedValueColorPrimary.data;
                alertDialog.getWindow().setBackgroundDrawable(new ColorDrawable(colorFromTheme));
                final Button positiveButton = alertDialog.getButton(DialogInterface.BUTTON_POSITIVE);
                final Button neutralButton = alertDialog.getButton(DialogInterface.BUTTON_NEUTRAL);
                if (Build.VERSION.SDK_INT < Build.VERSION_CODES.KITKAT_WATCH) {
                    positiveButton.setTextColor(Color.BLACK);
                    neutralButton.setTextColor(Color.BLACK);
                } else {
                    positiveButton.setTextColor(Color.WHITE);
                    neutralButton.setTextColor(Color.WHITE);
                }
            }
        }
    }

    /**
     * Hides the soft keyboard using the window token of the focused view.
     */
    public static void hideKeyboard(Activity activity) {
        InputMethodManager inputMethodManager =
                (InputMethodManager) activity.getSystemService(
                        Activity.INPUT_METHOD_SERVICE);
        View currentFocusedView = activity.getCurrentFocus();
        // Without a focused view a new View stands in, so getWindowToken can still be called.
        if (currentFocusedView == null) {
            currentFocusedView = new View(activity);
        }
        inputMethodManager.hideSoftInputFromWindow(
                currentFocusedView.getWindowToken(), 0
        );
    }
    /**
     * Builds the emoji popup on rootView for emojiconEditText; when the soft keyboard closes it
     * dismisses the popup and resets the smile icon and smile_check, keeping them in step with the
     * toggle set up in onCreate.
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
                })
                .into(emojiconEditText)
                .build();


    }
}
