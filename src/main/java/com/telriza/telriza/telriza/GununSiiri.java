/*
 * Shows one poem fetched from the server, switching between a daily and a weekly list, and lets
 * the user like it, listen to its audio reading, play its video, share its text and open the
 * owner's profile photo. onCreate reads the theme, kisiid, token and language from
 * SharedPreferences, binds the views and calls KayitlariAl. Each loader posts those values, parses
 * the array under "telriza" and copies each record's fields into activity fields and views, so the
 * last record is what stays on screen. The heart and listen handlers read those fields and fire
 * sendBegeni or dinlemeYolla, and listening runs Download on a worker thread and then startPlaying
 * on the file named by the static mFileName. onPause stops the video, and onStop also stops and
 * releases the audio player and deletes the downloaded file.
 */
package com.telriza.telriza.telriza;

import android.Manifest;
import android.app.Activity;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.SharedPreferences;
import android.content.pm.PackageManager;
import android.graphics.Color;
import android.graphics.Typeface;
import android.graphics.drawable.ColorDrawable;
import android.media.MediaPlayer;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.os.AsyncTask;
import android.os.Bundle;
import android.os.Environment;
import android.os.SystemClock;
import android.util.Log;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;
import androidx.core.app.ActivityCompat;
import androidx.core.content.ContextCompat;

import com.afollestad.materialdialogs.MaterialDialog;
import com.android.volley.AuthFailureError;
import com.android.volley.DefaultRetryPolicy;
import com.android.volley.Request;
import com.android.volley.Response;
import com.android.volley.RetryPolicy;
import com.android.volley.VolleyError;
import com.android.volley.toolbox.StringRequest;
import com.squareup.picasso.Callback;
import com.squareup.picasso.MemoryPolicy;
import com.squareup.picasso.NetworkPolicy;
import com.squareup.picasso.Picasso;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.util.HashMap;
import java.util.Map;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class GununSiiri extends AppCompatActivity  {

    /**
     * Result of the most recent Connected() call. Nothing refreshes it on its own, so each share,
     * heart and listen handler calls Connected() immediately before reading it.
     */
    private boolean isConnected;
    private TextView baslik,siir;
    private String hangiTip;
    private String hangisiir;
    private String gelenbaslik;
    private String gelensiir;
    private String karsitarafidfortoplambegeniartir;
    private String cevap;
    private ImageView kalpsayimage;
    private int tiklananDinlePos;
    private TextView dinlemeSayi;
    private String begeniForCard;
    private String saat;
    /**
     * Heart state as a string: "0" shows the empty heart and "1" the filled one. Each loader sets
     * it from the record's begendimi value and each accepted heart tap flips it, and the tap
     * handler uses it to decide whether to add one to the displayed count or take one away.
     */
    private String kalpkontrol = "0";
    private String kisiisim;
    private TextView kisiisimtext;
    private String siiryolu;
    private com.telriza.telriza.telriza.ImageViewRounded kisifotookyani;
    private com.telriza.telriza.telriza.ImageViewRounded foto;
    private ImageView fotobuyuk;
    /**
     * Scratch text for a count about to be displayed. The heart handler (when unliking) and the
     * listen handlers both write it just before setting a TextView, so its value only matters
     * right after it is assigned.
     */
    private String yeniSayi;
    private String baslikg;
    private String siirg;
    private String tiping;
    private TextView kalpsayi;
    private String begendimmi;
    private String kisifont;
    private String kisirenk;
    private String tuygelen;

    /**
     * Request codes for the two permission prompts. They must differ so that
     * onRequestPermissionsResult can tell which prompt is answering.
     */
    private static final int MY_PERMISSIONS_REQUEST_PICK = 3;
    private static final int WRITE_PERMISSON_PICK = 4;
    /**
     * Static, so one timestamp is shared by the listen buttons (1000 ms window), the profile photo
     * dialog (500 ms window) and every instance of this activity. A tap on one of them can
     * therefore make a tap on the other fall inside its window and be ignored.
     */
    public static long lastClickTime;
    private ImageView tuy;
    private ImageView geri;
    private ImageView goz;
    private int colorFromTheme;
    private String nightMode;
    /**
     * Static path of the audio file to play or delete. onCreate points it at audiorecordtest.m4a
     * in the external cache directory, and Download.onPostExecute replaces it with the downloaded
     * file's path before startPlaying reads it. The stop and completion code delete whatever file
     * it names.
     */
    private static String mFileName;
    /**
     * Set only by the loaders from the record's kisi_id_telriza value, together with isim. Both
     * stay null until a record has been parsed, and the share, heart and photo handlers check them
     * for that reason before doing anything.
     */
    private String kisi_id;
    private TextView gozsayi;
    private String okuma;
    private ImageView playvideo,stopvideo;
    private String kisiozeltuy;
    private ImageView headseat;
    private Typeface custom_font_A;
    private String isim;
    /**
     * Absolute path of the file Download wrote. It is assigned in doInBackground and read in
     * onPostExecute; AsyncTask runs the latter on the main thread after the former returns, so the
     * value is visible there.
     */
    private String pathGelen;
    private String aktifmi;
    private String hediye;
    private MediaPlayer mPlayer = null;
    /**
     * Set by startPlaying and cleared by stopPlaying. A reading that finishes by itself does not
     * clear it, so onStop still releases the player and deletes the file after a completed
     * reading.
     */
    private boolean isplaying = false;
    private String dinliyorMu = "hayir";
    private TextView dinle;
    /**
     * Value stored under poemiano in the sharedpoemiaid preferences, or an empty string when
     * absent. Every request posts it (as kisi_id_telriza or kisi_id), and profilFotoGoster
     * compares it with the photo's id to decide whether to offer the profile button.
     */
    private String kisiid;
    private ProgressBar dinlepg;
    private MaterialDialog md;
    private ImageView paylas;
    /**
     * Value from the usertoken preferences, empty when absent; every request in this class posts
     * it as token.
     */
    private String usertoken;
    private ProgressBar loading;
    private String dinleme;
    /**
     * Audio URL from the record. An empty string hides every listen control; any other value is
     * handed to Download when the listen button is tapped.
     */
    private String kayityolu;
    /**
     * Record flag. "0" means this listen has not been counted yet, so the first accepted listen
     * tap raises the shown count, calls dinlemeYolla and sets it to "1". Later taps on the same
     * loaded record therefore neither count again nor send again.
     */
    private String dinledimi;
    /**
     * "0" means the record has no video. Any other value turns on the thumbnail and play button
     * and is used as the file name in the video URL.
     */
    private String videoCheck;
    private String gelenfoto;
    private String neredengelindi;
    private TextureVideoView videoView;
    private ImageView videoThumnail;
    /**
     * Raw body of the latest loader response. Both loaders overwrite it and gelenkayitlar, so they
     * hold whichever list loaded last.
     */
    private String gelenlerJson = null;
    private JSONArray gelenkayitlar = null;
    /**
     * JSON keys read from each record of the "telriza" array. Each is read with getString, which
     * throws JSONException when the key is missing, so one absent key stops parsing of that
     * response at that point.
     */
    private static final String TAG_HANGI_SIIR = "hangi_siir";
    private static final String TAG_SIIR_TIP = "siir_tip";
    private static final String TAG_SIIR_TIP_ING = "siir_tip_ing";
    private static final String TAG_BASLIK = "baslik";
    private static final String TAG_SIIR = "siir";
    private static final String TAG_OKUMA = "okuma";
    private static final String TAG_CEVAP = "cevap";
    private static final String TAG_BEGENI = "begeni";
    private static final String TAG_SIIR_YOLU = "resimyolu";
    private static final String TAG_BASLIK_G = "baslikg";
    private static final String TAG_SIIR_G = "siirg";
    private static final String TAG_SAAT = "saat";
    private static final String TAG_TUY = "tuy";
    private static final String TAG_BEGENDIMMI = "begendimi";
    private static final String TAG_KISI_ISIM = "kisi_isim";
    private static final String TAG_KISI_ID = "kisi_id_telriza";
    private static final String TAG_FONT = "font";
    private static final String TAG_KAYITYOLU = "kayityolu";
    private static final String TAG_ANAKISIM = "telriza";
    private static final String TAG_RENK = "renk";
    private static final String TAG_KISI_AKTIF_MI = "aktifmi";
    private static final String TAG_KISI_HEDIYE = "hediye";
    private static final String TAG_DINLEME_SAYI = "dinleme";
    private static final String TAG_DINLEDIMI = "dinledimi";
    private static final String TAG_VIDEO = "videoCheck";
    private static final String TAG_WALLPAPER = "wallpaper_poem";
    /**
     * Tapping this label switches lists. Its text names the list the next tap will load, not the
     * list currently on screen.
     */
    private TextView mTextViewChange;
    /**
     * Language code posted as dil: the saved preference when it is non-empty, otherwise the
     * R.string.dil resource.
     */
    private String dilKontrol = "";
    private String wallpaper;
    private ProgressBar progressVideo;

    @Override
    protected void onCreate(Bundle savedInstanceState) {

        // The theme must be applied before super.onCreate and setContentView, or the views are
        // inflated with the default theme. The value "1" selects AppThemeNight; any other value,
        // or a missing key (default "0"), keeps the default theme.
        SharedPreferences pref9 = getSharedPreferences("nightmode",
                Activity.MODE_PRIVATE);
        nightMode = pref9.getString("nightmode","0");

        if(nightMode.equals("1")) {

            setTheme(R.style.AppThemeNight);
        }

        super.onCreate(savedInstanceState);
        // Full-screen reading: the status bar is hidden through the decor view flags and the
        // support action bar is hidden.
        getWindow().getDecorView().setSystemUiVisibility(View.SYSTEM_UI_FLAG_FULLSCREEN);
        getSupportActionBar().hide();

        SharedPreferences prefkisiid = getSharedPreferences("sharedpoemiaid", MODE_PRIVATE);
        kisiid = prefkisiid.getString("poemiano", "");

        // Initial value for the shared audio path, inside the app's external cache directory. It
        // is replaced by the download path once a reading has been fetched.
        mFileName = getExternalCacheDir().getAbsolutePath();
        mFileName += "/audiorecordtest.m4a";


        SharedPreferences tokens = getSharedPreferences("usertoken", Context.MODE_PRIVATE);
        usertoken = tokens.getString("usertoken","");


        // The layout is set only after the preferences are read; every findViewById below depends
        // on it being in place.
        setContentView(R.layout.siir_oku_birinci_ses);

        final Telriza telriza = (Telriza) this.getApplication();

        SharedPreferences prefs  = getSharedPreferences("dil",
                Activity.MODE_PRIVATE);
        String dil = prefs.getString("dil","");

        // An empty saved value and a missing key (default "") act the same: both fall back to the
        // string resource. Any non-empty saved value is posted unchanged.
        if(!dil.equals("")){
            dilKontrol = dil;
        }else {
            dilKontrol = getText(R.string.dil).toString();
        }

        // Title and poem views. The loaders set their text, gravity, color, typeface, size and
        // visibility from each record.
        baslik = findViewById(R.id.textView6);
        siir = findViewById(R.id.textView66);

        tuy = findViewById(R.id.imageView47);
        // The badge stays invisible until a loader sets an image from the record's tuy value. A
        // value outside the loader's list leaves it invisible.
        tuy.setVisibility(View.INVISIBLE);
        paylas = findViewById(R.id.imageView50);
        progressVideo = findViewById(R.id.progressVideo);
        mTextViewChange = findViewById(R.id.mTextViewChange);
        videoThumnail = findViewById(R.id.videoThumnail);

        playvideo = findViewById(R.id.playvideo);
        stopvideo = findViewById(R.id.stopvideo);
        kisiisimtext = findViewById(R.id.textView81);
        kisifotookyani = findViewById(R.id.imageView);
        kisifotookyani.setClickable(false);

        // Opens the photo dialog only after a record has set kisi_id and isim, so taps made before
        // the first response arrives do nothing.
        kisifotookyani.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                if(kisi_id != null && isim != null ) {

                    profilFotoGoster(v,kisi_id,isim);
                }
            }
        });

        dinle = findViewById(R.id.textSes);
        dinlemeSayi = findViewById(R.id.textView119);
        headseat = findViewById(R.id.imageView123);
        dinlepg = findViewById(R.id.progressBarDinle);
        // The listen button, its count, headset icon and spinner all start hidden. The loaders
        // show them only for records with a non-empty kayityolu.
        dinle.setVisibility(View.GONE);
        loading = findViewById(R.id.progressbar);
        dinlemeSayi.setVisibility(View.GONE);
        dinlepg.setVisibility(View.GONE);
        headseat.setVisibility(View.GONE);
        videoView = findViewById(R.id.videoView);
        // The large photo starts hidden and is shown by a loader only when the record's resimyolu
        // value is "1".
        fotobuyuk = findViewById(R.id.imageView6);
        fotobuyuk.setVisibility(View.GONE);
        gozsayi = findViewById(R.id.textView82);
        kalpsayi = findViewById(R.id.textView83);
        goz = findViewById(R.id.imageView48);
        kalpsayimage = findViewById(R.id.imageView49);



        // Shares plain text built from the loaded record. It needs a record to have been loaded
        // and a network to be present; offline only the no-connection toast appears.
        paylas.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                if(kisi_id != null && isim != null ) {

                    Connected();

                    if (isConnected) {

                        Intent sharingIntent = new Intent();
                        sharingIntent.setAction(Intent.ACTION_SEND);
                        sharingIntent.setType("text/plain");
                        sharingIntent.putExtra(Intent.EXTRA_SUBJECT, "Subject");

                        // Text layout: title, a blank line, the poem, a blank line, the gununsiiri
                        // string, then a line with the sair string, a colon and isim, then the
                        // app's store link on the next line.
                        sharingIntent.putExtra(Intent.EXTRA_TEXT, gelenbaslik + "\n\n" + gelensiir + "\n\n" + getText(R.string.gununsiiri).toString() + "\n" + getText(R.string.sair).toString() + ": " + isim + "\n" + "https://play.google.com/store/apps/details?id=com.telriza.telriza.telriza&hl=tr");
                        // The chooser lets the user pick the receiving app; the activity itself
                        // stays open.
                        startActivity(Intent.createChooser(sharingIntent, "Share"));

                    } else {
                        displayToast(getText(R.string.noi).toString());
                    }
                }
            }
        });

        // Both branches send the same request first and then change the heart and the count
        // locally without waiting for the server. Neither listener in sendBegeni changes them
        // afterwards, so the screen reflects the tap at once.
        kalpsayimage.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                if(kisi_id != null && isim != null ) {

                    Connected();

                    if (isConnected) {


                        if (kalpkontrol.equals("0")) {


                            // Like and unlike send the same request. It carries no field saying
                            // which direction was chosen.
                            // The owner's id is assigned before the request is queued: Volley
                            // refuses to send a null parameter, and its thread may build the body
                            // at once.
                            karsitarafidfortoplambegeniartir = kisi_id;
                            sendBegeni();
                            kalpsayimage.setImageResource(R.drawable.ic_favorite_black_48dp);
                            kalpkontrol = "1";
                            // Example: a shown count of "5" becomes "6". The text must parse as a
                            // decimal integer; it comes from the record's begeni value set by the
                            // loader.
                            int begen = Integer.parseInt(kalpsayi.getText().toString()) + 1;
                            String begenistr = begen + "";


                            kalpsayi.setText(begenistr);


                        } else {

                            karsitarafidfortoplambegeniartir = kisi_id;
                            sendBegeni();

                            kalpsayimage.setImageResource(R.drawable.ic_favorite_border_black_48dp);
                            kalpkontrol = "0";
                            // Unliking lowers the count but never below zero: "5" becomes "4",
                            // while "0" stays "0".
                            int azalt = Integer.parseInt(kalpsayi.getText().toString());

                            if (azalt == 0) {

                                yeniSayi = "" + azalt;

                            } else {
                                azalt = azalt - 1;
                                yeniSayi = "" + azalt;

                            }

                            kalpsayi.setText(yeniSayi);

                        }

                    } else {
                        displayToast(getText(R.string.noi).toString());
                    }
                }

            }
        });

        // The first load runs after every listener above is attached and after kisiid, usertoken
        // and dilKontrol are set, because the request's getParams reads those fields when Volley
        // builds the body.
        KayitlariAl();

        mTextViewChange.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                // Before switching lists the video views are hidden and any playing video is
                // stopped, so the next record starts with no video showing. The loader turns the
                // thumbnail and play button back on when that record has a video.
                if (videoView != null) {

                    videoThumnail.setVisibility(View.GONE);
                    videoView.setVisibility(View.GONE);
                    playvideo.setVisibility(View.GONE);
                    stopvideo.setVisibility(View.GONE);
                    progressVideo.setVisibility(View.GONE);

                    if (videoView.isPlaying()) {

                        videoView.stop();
                        stopvideo.setVisibility(View.GONE);
                        playvideo.setVisibility(View.VISIBLE);
                    }
                }

                // The label text decides the direction. The daily loader sets it to the weekly
                // title and the weekly loader sets it to the daily title. Example: on first open
                // KayitlariAl labels it with the weekly title, so the first tap calls
                // KayitlariAlHaftanin, and the tap after that calls KayitlariAl again.
                if(mTextViewChange.getText().toString().equals(getText(R.string.gununsiiri).toString())){

                    loading.setVisibility(View.VISIBLE);
                    KayitlariAl();

                }else {

                    loading.setVisibility(View.VISIBLE);
                    KayitlariAlHaftanin();
                }
            }
        });

        geri = findViewById(R.id.imageView8);

        // The back arrow starts MainActivity and finishes this screen, so returning here later
        // creates a fresh instance that loads the daily poem again.
        geri.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                Intent i = new Intent();

                i = new Intent (com.telriza.telriza.telriza.GununSiiri.this, com.telriza.telriza.telriza.MainActivity.class);
                startActivity(i);
                finish();
            }
        });
    }


    /**
     * System back leads to MainActivity the same way as the back arrow set up in onCreate:
     * MainActivity is started explicitly and this screen finishes.
     */
    @Override
    public void onBackPressed() {

        super.onBackPressed();
        Intent i = new Intent();
        i = new Intent (com.telriza.telriza.telriza.GununSiiri.this, com.telriza.telriza.telriza.MainActivity.class);
        startActivity(i);
        finish();
    }


    /**
     * Loads the weekly poem with the same field handling as KayitlariAl. A request error hides the
     * spinner and shows a message; the previous poem stays on screen.
     */
    private void KayitlariAlHaftanin(){

        String url = "https://www.poem-host.example/telriza/haftaninSiiriYW.php";

        StringRequest stringRequest = new StringRequest(Request.Method.POST, url,
                new Response.Listener<String>() {
                    @Override
                    public void onResponse(String response) {
                        //If we are getting success from server
                        gelenlerJson = response;

                        // A null body only hides the spinner; the label and the poem on screen
                        // stay as they were.
                        if(gelenlerJson == null){

                            loading.setVisibility(View.GONE);


                        }else{
                            loading.setVisibility(View.GONE);
                            mTextViewChange.setVisibility(View.VISIBLE);
                            // Once the weekly list has arrived, the label offers the daily list
                            // for the next tap.
                            mTextViewChange.setText(getText(R.string.gununsiiri));


                            try {

                                // Expected shape: an object whose "telriza" key holds an array of
                                // records. A malformed body or a missing key throws JSONException,
                                // which is caught below and leaves the remaining views as they
                                // were.
                                JSONObject jsonObj = new JSONObject(gelenlerJson);


                                gelenkayitlar = jsonObj.getJSONArray(TAG_ANAKISIM);

                                // Logs the whole parsed array at debug level under the tag RRR on
                                // every load.
                                Log.d("RRR",""+String.valueOf(gelenkayitlar));

                                // Each record overwrites the same fields and views, so with
                                // several records the last one is what the screen shows. An empty
                                // array leaves the fields and views untouched apart from the label
                                // and spinner set above.
                                for(int f = 0; f < gelenkayitlar.length();f++){

                                    JSONObject c = gelenkayitlar.getJSONObject(f);

                                    kisi_id = c.getString(TAG_KISI_ID);
                                    isim = c.getString(TAG_KISI_ISIM);
                                    hangisiir = c.getString(TAG_HANGI_SIIR);
                                    hangiTip = c.getString(TAG_SIIR_TIP);
                                    tiping = c.getString(TAG_SIIR_TIP_ING);
                                    gelenbaslik = c.getString(TAG_BASLIK);
                                    gelensiir = c.getString(TAG_SIIR);
                                    okuma = c.getString(TAG_OKUMA);
                                    cevap = c.getString(TAG_CEVAP);
                                    begeniForCard = c.getString(TAG_BEGENI);
                                    siiryolu = c.getString(TAG_SIIR_YOLU);
                                    baslikg = c.getString(TAG_BASLIK_G);
                                    siirg = c.getString(TAG_SIIR_G);
                                    saat = c.getString(TAG_SAAT);
                                    tuygelen = c.getString(TAG_TUY);
                                    begendimmi = c.getString(TAG_BEGENDIMMI);
                                    kisifont = c.getString(TAG_FONT);
                                    kisirenk = c.getString(TAG_RENK);
                                    aktifmi = c.getString(TAG_KISI_AKTIF_MI);
                                    hediye = c.getString(TAG_KISI_HEDIYE);
                                    dinleme = c.getString(TAG_DINLEME_SAYI);
                                    kayityolu= c.getString(TAG_KAYITYOLU);
                                    dinledimi= c.getString(TAG_DINLEDIMI);
                                    videoCheck = c.getString(TAG_VIDEO);
                                    wallpaper = c.getString(TAG_WALLPAPER);

                                    // An empty kayityolu means no audio and hides the listen
                                    // controls. Otherwise the count comes straight from the
                                    // record's dinleme value.
                                    if(!kayityolu.equals("")){

                                        headseat.setVisibility(View.VISIBLE);
                                        dinlemeSayi.setVisibility(View.VISIBLE);
                                        dinlemeSayi.setText(dinleme);
                                        dinle.setVisibility(View.VISIBLE);
                                    }else {

                                        headseat.setVisibility(View.GONE);
                                        dinlemeSayi.setVisibility(View.GONE);
                                        dinle.setVisibility(View.GONE);
                                    }

                                    // The listener is replaced for every record and reads the
                                    // activity fields only when tapped, so it always acts on the
                                    // most recently parsed record.
                                    dinle.setOnClickListener(new View.OnClickListener() {
                                        @Override
                                        public void onClick(View v) {


                                            // Preventing multiple clicks, using threshold of 1 second
                                            if (SystemClock.elapsedRealtime() - lastClickTime >= 1000){

                                                // Connected() refreshes isConnected just before it
                                                // is read; nothing below runs offline except the
                                                // toast.
                                                Connected();

                                                if (isConnected) {

                                                    // On API 22 and lower no runtime permission is
                                                    // involved. From API 23 WRITE_EXTERNAL_STORAGE must
                                                    // already be granted, because Download writes into
                                                    // shared external storage.
                                                    if (android.os.Build.VERSION.SDK_INT <= android.os.Build.VERSION_CODES.LOLLIPOP_MR1) {

                                                        // The button text is the state. The listen string
                                                        // means idle, so a download starts; the stop string
                                                        // means a reading is playing, so it is stopped and
                                                        // its file deleted.
                                                        if(dinle.getText().toString().equals(getText(R.string.dinle).toString())) {

                                                            int dinlemeInt;
                                                            // Example: dinleme "12" gives yeniSayi "13". It is
                                                            // displayed only in the branch below, when this
                                                            // listen has not been counted yet; dinleme itself is
                                                            // not changed.
                                                            dinlemeInt = Integer.parseInt(dinleme) + 1;
                                                            yeniSayi = "" + dinlemeInt;

                                                            // While downloading, the button is hidden and the
                                                            // spinner shown; onPostExecute swaps them back.
                                                            dinle.setVisibility(View.INVISIBLE);
                                                            dinlepg.setVisibility(View.VISIBLE);

                                                            if (dinledimi.equals("0")) {
                                                                dinlemeSayi.setText(yeniSayi);
                                                                dinledimi = "1";
                                                                dinlemeYolla();

                                                            }


                                                            // The download runs off the main thread, and
                                                            // playback starts from onPostExecute once the file
                                                            // has been written.
                                                            new Download(com.telriza.telriza.telriza.GununSiiri.this, kayityolu).execute();


                                                        }else if(dinle.getText().toString().equals(getText(R.string.durdurr).toString())){

                                                            dinlepg.setVisibility(View.INVISIBLE);
                                                            dinle.setVisibility(View.VISIBLE);
                                                            dinle.setText(getText(R.string.dinle).toString());
                                                            stopPlaying();

                                                            // mFileName holds the downloaded file's path at this
                                                            // point, set in onPostExecute, so the file just
                                                            // stopped is the one deleted.
                                                            File f = new File(mFileName);
                                                            if (f.exists())
                                                            {
                                                                f.delete();
                                                            }
                                                        }

                                                    } else {
                                                        // Marshmallow+ Permission APIs
                                                        if (ContextCompat.checkSelfPermission(com.telriza.telriza.telriza.GununSiiri.this,
                                                                android.Manifest.permission.WRITE_EXTERNAL_STORAGE)
                                                                != PackageManager.PERMISSION_GRANTED) {

                                                            // With the permission missing, this tap only raises
                                                            // the prompt and nothing plays; the user has to tap
                                                            // again after granting.
                                                            ActivityCompat.requestPermissions(com.telriza.telriza.telriza.GununSiiri.this,
                                                                    new String[] { android.Manifest.permission.WRITE_EXTERNAL_STORAGE },
                                                                    MY_PERMISSIONS_REQUEST_PICK
                                                            );

                                                        } else {


                                                            if(dinle.getText().toString().equals(getText(R.string.dinle).toString())) {

                                                                int dinlemeInt;
                                                                dinlemeInt = Integer.parseInt(dinleme) + 1;
                                                                yeniSayi = "" + dinlemeInt;

                                                                dinle.setVisibility(View.INVISIBLE);
                                                                dinlepg.setVisibility(View.VISIBLE);

                                                                if (dinledimi.equals("0")) {
                                                                    dinlemeSayi.setText(yeniSayi);
                                                                    dinledimi = "1";
                                                                    dinlemeYolla();

                                                                }



                                                                new Download(com.telriza.telriza.telriza.GununSiiri.this, kayityolu).execute();


                                                            }else if(dinle.getText().toString().equals(getText(R.string.durdurr).toString())){

                                                                dinlepg.setVisibility(View.INVISIBLE);
                                                                dinle.setVisibility(View.VISIBLE);
                                                                dinle.setText(getText(R.string.dinle).toString());
                                                                stopPlaying();

                                                                File f = new File(mFileName);
                                                                if (f.exists())
                                                                {
                                                                    f.delete();
                                                                }
                                                            }
                                                        }
                                                    }



                                                } else {
                                                    displayToast(getText(R.string.noi).toString());
                                                }
                                            }
                                            // Recorded on every tap, including the ignored ones,
                                            // so taps keep being rejected until one arrives a full
                                            // second after the previous tap.
                                            lastClickTime = SystemClock.elapsedRealtime();



                                        }
                                    });

                                    // Both gift views are hidden first, so a badge from an earlier
                                    // record does not stay visible when this record has none or
                                    // aktifmi is not "1".
                                    findViewById(R.id.imageView87).setVisibility(View.INVISIBLE);
                                    findViewById(R.id.imageView74).setVisibility(View.INVISIBLE);
                                    if (aktifmi.equals("1")) {

                                        ImageView kucuk = findViewById(R.id.imageView87);
                                        ImageView buyuk = findViewById(R.id.imageView74);

                                        // Codes are compared as exact strings, so a server value
                                        // with extra spaces or a different form matches no branch
                                        // and shows no badge.
                                        if (hediye.equals("9842993")) {

                                            kucuk.setVisibility(View.VISIBLE);
                                            kucuk.setImageResource(R.drawable.gulkucuk);

                                        } else if (hediye.equals("7639224")) {

                                            kucuk.setVisibility(View.VISIBLE);
                                            kucuk.setImageResource(R.drawable.papatyakucuk);

                                        } else if (hediye.equals("9922765")) {

                                            kucuk.setVisibility(View.VISIBLE);
                                            kucuk.setImageResource(R.drawable.yoncakucuk);

                                        } else if (hediye.equals("6622983")) {

                                            buyuk.setVisibility(View.VISIBLE);
                                            buyuk.setImageResource(R.drawable.cercevebuyuk);


                                        } else if (hediye.equals("7676452")) {

                                            kucuk.setVisibility(View.VISIBLE);
                                            kucuk.setImageResource(R.drawable.kalpkucuk);

                                        } else if (hediye.equals("4346323")) {

                                            kucuk.setVisibility(View.VISIBLE);
                                            kucuk.setImageResource(R.drawable.kupakucuk);

                                        } else if (hediye.equals("3437754")) {

                                            kucuk.setVisibility(View.VISIBLE);
                                            kucuk.setImageResource(R.drawable.turkbayragikucuk);
                                        } else if (hediye.equals("8371662")) {

                                            kucuk.setVisibility(View.VISIBLE);
                                            kucuk.setImageResource(R.drawable.caykucuk);
                                        }
                                        else if (hediye.equals("7199264")) {

                                            kucuk.setVisibility(View.VISIBLE);
                                            kucuk.setImageResource(R.drawable.kahvekucuk);
                                        } else if (hediye.equals("6619288")) {

                                            kucuk.setVisibility(View.VISIBLE);
                                            kucuk.setImageResource(R.drawable.nazarkucuk);
                                        } else if (hediye.equals("2214452")) {

                                            kucuk.setVisibility(View.VISIBLE);
                                            kucuk.setImageResource(R.drawable.yuzukkucuk);
                                        }
                                        else if (hediye.equals("5546621")) {

                                            kucuk.setVisibility(View.VISIBLE);
                                            kucuk.setImageResource(R.drawable.elmaskucuk);
                                        } else if (hediye.equals("366125")) {

                                            kucuk.setVisibility(View.VISIBLE);
                                            kucuk.setImageResource(R.drawable.cayvapurkucuk);
                                        } else if (hediye.equals("2114553")) {

                                            kucuk.setVisibility(View.VISIBLE);
                                            kucuk.setImageResource(R.drawable.noelkucuk);
                                        }
                                    }

                                    // kalpkontrol is reset here from the record, so a heart tap
                                    // after switching lists acts on the new poem's like state
                                    // rather than the previous poem's.
                                    if(begendimmi.equals("0")){

                                        kalpsayimage.setImageResource(R.drawable.ic_favorite_border_black_48dp);
                                        kalpkontrol = "0";

                                    }else {

                                        kalpsayimage.setImageResource(R.drawable.ic_favorite_black_48dp);
                                        kalpkontrol = "1";
                                    }

                                    kisifotookyani.setClickable(true);

                                    // Alignment values: "sol" aligns left and "orta" centers. Any
                                    // other value, including an empty string, aligns right.
                                    if(baslikg.equals("sol")){

                                        baslik.setGravity(Gravity.LEFT);

                                    }else if(baslikg.equals("orta")){

                                        baslik.setGravity(Gravity.CENTER);

                                    }else {

                                        baslik.setGravity(Gravity.RIGHT);

                                    }

                                    if(siirg.equals("sol")){

                                        siir.setGravity(Gravity.LEFT);

                                    }else if(siirg.equals("orta")){

                                        siir.setGravity(Gravity.CENTER);

                                    }else {

                                        siir.setGravity(Gravity.RIGHT);

                                    }

                                    // Counts and text are shown as received without parsing. The
                                    // heart handler later relies on begeni being a plain integer
                                    // string.
                                    gozsayi.setText(okuma);
                                    kalpsayi.setText(begeniForCard);
                                    baslik.setText(gelenbaslik);
                                    siir.setText(gelensiir);

                                    // "0" and any value outside 1 to 7 set no color, so the text
                                    // keeps the color it already had, from the theme or from an
                                    // earlier record.
                                    if(!kisirenk.equals("0")){

                                        if(kisirenk.equals("1")){

                                            baslik.setTextColor(Color.parseColor("#539dc7"));
                                            siir.setTextColor(Color.parseColor("#539dc7"));

                                        }else if(kisirenk.equals("2")){

                                            baslik.setTextColor(Color.parseColor("#cc0000"));
                                            siir.setTextColor(Color.parseColor("#cc0000"));

                                        }else if(kisirenk.equals("3")){
                                            baslik.setTextColor(Color.parseColor("#e5acb6"));
                                            siir.setTextColor(Color.parseColor("#e5acb6"));

                                        }else if(kisirenk.equals("4")){

                                            baslik.setTextColor(Color.parseColor("#008000"));
                                            siir.setTextColor(Color.parseColor("#008000"));

                                        }else if(kisirenk.equals("5")){

                                            baslik.setTextColor(Color.parseColor("#87cefa"));
                                            siir.setTextColor(Color.parseColor("#87cefa"));

                                        }else if(kisirenk.equals("6")){

                                            baslik.setTextColor(Color.parseColor("#800080"));
                                            siir.setTextColor(Color.parseColor("#800080"));


                                        }else if(kisirenk.equals("7")){
                                            baslik.setTextColor(Color.parseColor("#FFA500"));
                                            siir.setTextColor(Color.parseColor("#FFA500"));

                                        }

                                    }



                                    kisiisimtext.setText(isim);

                                    // Video controls are only switched on here and never switched
                                    // off for a record without video; the label tap handler hides
                                    // them before each reload.
                                    if(!videoCheck.equals("0")){

                                        playvideo.setVisibility(View.VISIBLE);
                                        videoThumnail.setVisibility(View.VISIBLE);

                                        // The thumbnail URL uses hangisiir for both the folder and
                                        // the file name. Both Picasso callbacks are empty, so a
                                        // failed load is not reported.
                                        Picasso.with(com.telriza.telriza.telriza.GununSiiri.this)
                                                .load("https://www.poem-host.example/telriza/telrizaVideosThumb/"+hangisiir+"/"+hangisiir+".jpg").into(videoThumnail, new Callback() {
                                            @Override
                                            public void onSuccess() {

                                            }

                                            @Override
                                            public void onError() {

                                            }
                                        });

                                        // Stop acts only while the video is playing; it then swaps
                                        // the stop button for the play button.
                                        stopvideo.setOnClickListener(new View.OnClickListener() {
                                            @Override
                                            public void onClick(View v) {

                                                if (videoView != null) {

                                                    if (videoView.isPlaying()) {

                                                        videoView.stop();
                                                        stopvideo.setVisibility(View.GONE);
                                                        playvideo.setVisibility(View.VISIBLE);
                                                    }
                                                }

                                            }
                                        });

                                        // A tap while the video is already playing does nothing.
                                        // Otherwise the spinner shows, the source URL is built
                                        // from videoCheck, and both buttons stay hidden until the
                                        // view reports that it is prepared.
                                        playvideo.setOnClickListener(new View.OnClickListener() {
                                            @Override
                                            public void onClick(View view) {

                                                if (videoView != null) {

                                                    if (videoView.isPlaying()) {

                                                    } else {

                                                        progressVideo.setVisibility(View.VISIBLE);

                                                        videoView.setScaleType(TextureVideoView.ScaleType.CENTER_CROP);
                                                        videoView.setDataSource("https://www.poem-host.example/telriza/TelrizaVideos/" + videoCheck + ".m4a");

                                                        playvideo.setVisibility(View.GONE);
                                                        stopvideo.setVisibility(View.GONE);

                                                        // onVideoPrepared removes the thumbnail and starts
                                                        // playback; onVideoEnd brings back the play button
                                                        // so the video can be started again.
                                                        videoView.setListener(new TextureVideoView.MediaPlayerListener() {
                                                            @Override
                                                            public void onVideoPrepared() {

                                                                stopvideo.setVisibility(View.VISIBLE);
                                                                videoThumnail.setImageDrawable(null);
                                                                videoThumnail.setVisibility(View.INVISIBLE);
                                                                progressVideo.setVisibility(View.GONE);
                                                                videoView.setVisibility(View.VISIBLE);
                                                                videoView.play();
                                                            }

                                                            @Override
                                                            public void onVideoEnd() {

                                                                stopvideo.setVisibility(View.GONE);
                                                                playvideo.setVisibility(View.VISIBLE);


                                                            }
                                                        });
                                                    }
                                                }
                                            }
                                        });

                                    }

                                    // A wallpaper value of "1" replaces the text with an image:
                                    // title and poem are hidden and a background picture named by
                                    // hangisiir is loaded. Any other value shows the text and
                                    // hides the image.
                                    ImageView imageViewBackGround = findViewById(R.id.imageViewBack);

                                    if (wallpaper.equals("1")) {

                                        baslik.setVisibility(View.GONE);
                                        siir.setVisibility(View.GONE);
                                        imageViewBackGround.setVisibility(View.VISIBLE);

                                        Picasso.with(com.telriza.telriza.telriza.GununSiiri.this)
                                                .load("https://www.poem-host.example/telriza/telrizaPhotosWallpaper/" + hangisiir + "/" + hangisiir + ".jpg").into(imageViewBackGround, new Callback() {
                                            @Override
                                            public void onSuccess() {

                                            }

                                            @Override
                                            public void onError() {

                                            }
                                        });
                                    } else {

                                        baslik.setVisibility(View.VISIBLE);
                                        siir.setVisibility(View.VISIBLE);
                                        imageViewBackGround.setVisibility(View.GONE);

                                    }


                                    // Font values "0" to "2" change only the style and keep the
                                    // current text size. Values "3" to "8" load an asset font and
                                    // set sizes in sp, always 2 larger for the title (for example
                                    // 18 and 20 for "3", 10 and 12 for "4"). Unlisted values
                                    // change nothing.
                                    if(kisifont.equals("0")){

                                        baslik.setTypeface(Typeface.create("sans-serif",Typeface.NORMAL));
                                        siir.setTypeface(Typeface.create(
                                                "sans-serif-light",Typeface.NORMAL));

                                    }else if(kisifont.equals("1")){

                                        baslik.setTypeface(null,Typeface.BOLD);
                                        siir.setTypeface(null,Typeface.BOLD);

                                    }else if(kisifont.equals("2")){

                                        baslik.setTypeface(null,Typeface.ITALIC);
                                        siir.setTypeface(null,Typeface.ITALIC);

                                    }else if(kisifont.equals("3")){

                                        // The asset font is loaded again for every record;
                                        // custom_font_A holds the one loaded last.
                                        custom_font_A = Typeface.createFromAsset(getAssets(),
                                                "fonts/ataturk.ttf");
                                        siir.setTypeface(custom_font_A);
                                        siir.setTextSize(18);
                                        baslik.setTypeface(custom_font_A);
                                        baslik.setTextSize(20);

                                    } else if(kisifont.equals("4")){

                                        custom_font_A = Typeface.createFromAsset(getAssets(),
                                                "fonts/typewriter.otf");
                                        siir.setTypeface(custom_font_A);
                                        siir.setTextSize(10);
                                        baslik.setTypeface(custom_font_A);
                                        baslik.setTextSize(12);

                                    }else if(kisifont.equals("5")){

                                        custom_font_A = Typeface.createFromAsset(getAssets(),
                                                "fonts/heart.ttf");
                                        siir.setTypeface(custom_font_A);
                                        siir.setTextSize(22);
                                        baslik.setTypeface(custom_font_A);
                                        baslik.setTextSize(24);

                                    } else if(kisifont.equals("6")){

                                        custom_font_A = Typeface.createFromAsset(getAssets(),
                                                "fonts/askeri.ttf");
                                        siir.setTypeface(custom_font_A);
                                        siir.setTextSize(14);
                                        baslik.setTypeface(custom_font_A);
                                        baslik.setTextSize(16);

                                    } else if(kisifont.equals("7")){

                                        custom_font_A = Typeface.createFromAsset(getAssets(),
                                                "fonts/eskitme.ttf");
                                        siir.setTypeface(custom_font_A);
                                        siir.setTextSize(14);
                                        baslik.setTypeface(custom_font_A);
                                        baslik.setTextSize(16);

                                    } else if(kisifont.equals("8")){

                                        custom_font_A = Typeface.createFromAsset(getAssets(),
                                                "fonts/petityeni.ttf");
                                        siir.setTypeface(custom_font_A);
                                        siir.setTextSize(14);
                                        baslik.setTypeface(custom_font_A);
                                        baslik.setTextSize(16);

                                    }

                                    // The badge is chosen by exact string match. An unlisted value
                                    // leaves it as it was: invisible on the first load, or showing
                                    // an earlier record's image.
                                    if(tuygelen.equals("0")){

                                        tuy.setVisibility(View.VISIBLE);
                                        tuy.setImageResource(R.drawable.sairadayi);

                                    }else if(tuygelen.equals("1")){

                                        tuy.setVisibility(View.VISIBLE);
                                        tuy.setImageResource(R.drawable.sairlogo);

                                    }else if(tuygelen.equals("2")){

                                        tuy.setVisibility(View.VISIBLE);
                                        tuy.setImageResource(R.drawable.bronzsair);

                                    }
                                    else if(tuygelen.equals("3")){

                                        tuy.setVisibility(View.VISIBLE);
                                        tuy.setImageResource(R.drawable.gumussair);

                                    }
                                    else if(tuygelen.equals("4")){

                                        tuy.setVisibility(View.VISIBLE);
                                        tuy.setImageResource(R.drawable.altinsair);

                                    }else if(tuygelen.equals("18776432")){

                                        tuy.setVisibility(View.VISIBLE);
                                        tuy.setImageResource(R.drawable.kristaltuymini);

                                    }
                                    else if(tuygelen.equals("345236")){

                                        tuy.setVisibility(View.VISIBLE);
                                        tuy.setImageResource(R.drawable.altinelmasmini);

                                    }
                                    else if(tuygelen.equals("6463345")){

                                        tuy.setVisibility(View.VISIBLE);
                                        tuy.setImageResource(R.drawable.poemiamini);

                                    }else if(tuygelen.equals("3453215")){

                                        tuy.setVisibility(View.VISIBLE);
                                        tuy.setImageResource(R.drawable.granitmini);
                                    }
                                    else if(tuygelen.equals("3345221")){

                                        tuy.setVisibility(View.VISIBLE);
                                        tuy.setImageResource(R.drawable.yaglimini);

                                    }else if(tuygelen.equals("5563321")){

                                        tuy.setVisibility(View.VISIBLE);
                                        tuy.setImageResource(R.drawable.koyucicekmini);
                                    }
                                    else if(tuygelen.equals("2233441")){

                                        tuy.setVisibility(View.VISIBLE);
                                        tuy.setImageResource(R.drawable.tasmini);

                                    }
                                    else if(tuygelen.equals("6655441")){

                                        tuy.setVisibility(View.VISIBLE);
                                        tuy.setImageResource(R.drawable.ahsapmini);

                                    }
                                    else if(tuygelen.equals("1412234")){

                                        tuy.setVisibility(View.VISIBLE);
                                        tuy.setImageResource(R.drawable.morciceklermini);

                                    }
                                    else if(tuygelen.equals("1554433")){

                                        tuy.setVisibility(View.VISIBLE);
                                        tuy.setImageResource(R.drawable.gecemavisimini);

                                    }

                                    // Owner thumbnail resized to 144 by 144.
                                    // NetworkPolicy.NO_CACHE skips the disk cache so the current
                                    // image is fetched, and the placeholder shows until it
                                    // arrives.
                                    Picasso.with(com.telriza.telriza.telriza.GununSiiri.this)
                                            .load("https://www.poem-host.example/telriza/telrizaProfilPhotos/"+kisi_id+"/"+kisi_id+"thum.jpg").
                                            placeholder(R.drawable.emptyforlist).
                                            resize(144,144).
                                            networkPolicy(NetworkPolicy.NO_CACHE).into(kisifotookyani,new Callback() {
                                        @Override
                                        public void onSuccess() {

                                        }

                                        @Override
                                        public void onError() {


                                        }
                                    });


                                    // A resimyolu value of "1" shows the large photo named by
                                    // hangisiir; anything else hides it.
                                    if(siiryolu.equals("1")){

                                        fotobuyuk.setVisibility(View.VISIBLE);

                                        Picasso.with(com.telriza.telriza.telriza.GununSiiri.this)
                                                .load("https://www.poem-host.example/telriza/telrizaPhotos/"+hangisiir+"/"+hangisiir+".jpg").into(fotobuyuk, new Callback() {
                                                    @Override
                                                    public void onSuccess() {

                                                    }

                                                    @Override
                                                    public void onError() {


                                                    }
                                                });

                                    }else {

                                        fotobuyuk.setVisibility(View.GONE);
                                    }
                                }

                            } catch (JSONException e) {
                                e.printStackTrace();
                            }
                        }
                    }


                },
                new Response.ErrorListener() {
                    @Override
                    public void onErrorResponse(VolleyError volleyError) {
                        // On a network or server error the spinner hides and the no-connection
                        // toast appears. The fields from the last successful load stay in use by
                        // every handler.
                        loading.setVisibility(View.GONE);
                        displayToast(getText(R.string.noi).toString());
                    }
                })
        { @Override
        protected Map<String, String> getParams() throws AuthFailureError {


            // Volley calls getParams when it builds the request body, so these fields are read at
            // that moment, not when the request object is created.
            Map<String,String> params = new HashMap<String, String>();

            params.put("kisi_id_telriza", kisiid);
            params.put("dil",dilKontrol);
            params.put("token",usertoken);


            return  params;
        }
        };

        // Hands the request to MySingleton's queue. Volley delivers the listeners on the main
        // thread, which is why they can touch views directly.
        MySingleton.getmInstance(com.telriza.telriza.telriza.GununSiiri.this).addToRequestque(stringRequest);

    }

    /**
     * Loads the daily poem and fills every view from it. This is the first list shown, and it sets
     * the label so that the next tap switches to the weekly list. A request error hides the
     * spinner and shows a message.
     */
    private void KayitlariAl(){

        String url = "https://www.poem-host.example/telriza/gununSiiriHediyeliGSesYW.php";

        StringRequest stringRequest = new StringRequest(Request.Method.POST, url,
                new Response.Listener<String>() {
                    @Override
                    public void onResponse(String response) {
                        //If we are getting success from server
                        gelenlerJson = response;

                        // A null body hides the spinner and changes nothing else.
                        if(gelenlerJson == null){

                            loading.setVisibility(View.GONE);


                        }else{

                            loading.setVisibility(View.GONE);

                            if(md != null){

                                md.dismiss();
                            }


                            mTextViewChange.setVisibility(View.VISIBLE);
                            // Once the daily list has arrived, the label offers the weekly list
                            // for the next tap.
                            mTextViewChange.setText(getText(R.string.haftaninsiiri));


                            try {

                                JSONObject jsonObj = new JSONObject(gelenlerJson);


                                // Same expected shape as in the weekly loader: an object with a
                                // "telriza" array. A parse failure is caught below and leaves
                                // later views untouched.
                                gelenkayitlar = jsonObj.getJSONArray(TAG_ANAKISIM);

                                Log.d("RRR",""+String.valueOf(gelenkayitlar));

                                // Same last-record-wins pattern as the weekly loader. The order of
                                // steps differs slightly, but each record sets the same fields and
                                // views.
                                for(int f = 0; f < gelenkayitlar.length();f++){

                                    JSONObject c = gelenkayitlar.getJSONObject(f);

                                    kisi_id = c.getString(TAG_KISI_ID);
                                    isim = c.getString(TAG_KISI_ISIM);
                                    hangisiir = c.getString(TAG_HANGI_SIIR);
                                    hangiTip = c.getString(TAG_SIIR_TIP);
                                    tiping = c.getString(TAG_SIIR_TIP_ING);
                                    gelenbaslik = c.getString(TAG_BASLIK);
                                    gelensiir = c.getString(TAG_SIIR);
                                    okuma = c.getString(TAG_OKUMA);
                                    cevap = c.getString(TAG_CEVAP);
                                    begeniForCard = c.getString(TAG_BEGENI);
                                    siiryolu = c.getString(TAG_SIIR_YOLU);
                                    baslikg = c.getString(TAG_BASLIK_G);
                                    siirg = c.getString(TAG_SIIR_G);
                                    saat = c.getString(TAG_SAAT);
                                    tuygelen = c.getString(TAG_TUY);
                                    begendimmi = c.getString(TAG_BEGENDIMMI);
                                    kisifont = c.getString(TAG_FONT);
                                    kisirenk = c.getString(TAG_RENK);
                                    aktifmi = c.getString(TAG_KISI_AKTIF_MI);
                                    hediye = c.getString(TAG_KISI_HEDIYE);
                                    dinleme = c.getString(TAG_DINLEME_SAYI);
                                    kayityolu= c.getString(TAG_KAYITYOLU);
                                    dinledimi= c.getString(TAG_DINLEDIMI);
                                    videoCheck = c.getString(TAG_VIDEO);
                                    wallpaper = c.getString(TAG_WALLPAPER);

                                    // No audio URL means the headset icon, the count and the
                                    // listen button are all hidden for this record.
                                    if(!kayityolu.equals("")){

                                        headseat.setVisibility(View.VISIBLE);
                                        dinlemeSayi.setVisibility(View.VISIBLE);
                                        dinlemeSayi.setText(dinleme);
                                        dinle.setVisibility(View.VISIBLE);
                                    }else {

                                        headseat.setVisibility(View.GONE);
                                        dinlemeSayi.setVisibility(View.GONE);
                                        dinle.setVisibility(View.GONE);
                                    }

                                    if(!videoCheck.equals("0")){

                                        // Looking the buttons up again returns the same views
                                        // bound in onCreate. The listeners attached below read
                                        // videoCheck when tapped, so they play the current
                                        // record's video.
                                        playvideo = findViewById(R.id.playvideo);
                                        stopvideo = findViewById(R.id.stopvideo);

                                        playvideo.setVisibility(View.VISIBLE);
                                        videoThumnail.setVisibility(View.VISIBLE);

                                        // A failed thumbnail load is not reported; both callbacks
                                        // are empty.
                                        Picasso.with(com.telriza.telriza.telriza.GununSiiri.this)
                                                .load("https://www.poem-host.example/telriza/telrizaVideosThumb/"+hangisiir+"/"+hangisiir+".jpg").into(videoThumnail, new Callback() {
                                            @Override
                                            public void onSuccess() {

                                            }

                                            @Override
                                            public void onError() {

                                            }
                                        });

                                        // Stop acts only while the video is playing and then swaps
                                        // the stop button back to play.
                                        stopvideo.setOnClickListener(new View.OnClickListener() {
                                            @Override
                                            public void onClick(View v) {

                                                if (videoView != null) {

                                                    if (videoView.isPlaying()) {

                                                        videoView.stop();
                                                        stopvideo.setVisibility(View.GONE);
                                                        playvideo.setVisibility(View.VISIBLE);
                                                    }
                                                }
                                            }
                                        });

                                        // Ignored while playing. Otherwise the spinner appears and
                                        // both buttons hide until onVideoPrepared shows the stop
                                        // button and starts playback.
                                        playvideo.setOnClickListener(new View.OnClickListener() {
                                            @Override
                                            public void onClick(View view) {

                                                if (videoView != null) {

                                                    if (videoView.isPlaying()) {

                                                    } else {

                                                        progressVideo.setVisibility(View.VISIBLE);

                                                        videoView.setScaleType(TextureVideoView.ScaleType.CENTER_CROP);
                                                        videoView.setDataSource("https://www.poem-host.example/telriza/TelrizaVideos/" + videoCheck + ".m4a");

                                                        playvideo.setVisibility(View.GONE);
                                                        stopvideo.setVisibility(View.GONE);

                                                        videoView.setListener(new TextureVideoView.MediaPlayerListener() {
                                                            @Override
                                                            public void onVideoPrepared() {

                                                                stopvideo.setVisibility(View.VISIBLE);
                                                                videoThumnail.setImageDrawable(null);
                                                                videoThumnail.setVisibility(View.INVISIBLE);
                                                                progressVideo.setVisibility(View.GONE);
                                                                videoView.setVisibility(View.VISIBLE);
                                                                videoView.play();
                                                            }

                                                            @Override
                                                            public void onVideoEnd() {

                                                                stopvideo.setVisibility(View.GONE);
                                                                playvideo.setVisibility(View.VISIBLE);
                                                            }
                                                        });
                                                    }
                                                }
                                            }
                                        });
                                    }

                                    ImageView imageViewBackGround = findViewById(R.id.imageViewBack);

                                    // With wallpaper "1" the poem is shown as an image instead of
                                    // text; any other value restores the text views and hides the
                                    // image.
                                    if (wallpaper.equals("1")) {

                                        baslik.setVisibility(View.GONE);
                                        siir.setVisibility(View.GONE);
                                        imageViewBackGround.setVisibility(View.VISIBLE);

                                        Picasso.with(GununSiiri.this)
                                                .load("https://www.poem-host.example/telriza/telrizaPhotosWallpaper/" + hangisiir + "/" + hangisiir + ".jpg").into(imageViewBackGround, new Callback() {
                                            @Override
                                            public void onSuccess() {

                                            }

                                            @Override
                                            public void onError() {
                                            }
                                        });

                                    } else {

                                        baslik.setVisibility(View.VISIBLE);
                                        siir.setVisibility(View.VISIBLE);
                                        imageViewBackGround.setVisibility(View.GONE);

                                    }


                                    // Same listen logic as in the weekly loader, replaced per
                                    // record, so it reads this record's kayityolu, dinleme and
                                    // dinledimi when tapped.
                                    dinle.setOnClickListener(new View.OnClickListener() {
                                        @Override
                                        public void onClick(View v) {


                                            // Preventing multiple clicks, using threshold of 1 second
                                            if (SystemClock.elapsedRealtime() - lastClickTime >= 1000){

                                                // Network state is re-read before each accepted tap.
                                                Connected();

                                                if (isConnected) {

                                                    // Devices on API 22 or lower skip the runtime
                                                    // permission check entirely.
                                                    if (android.os.Build.VERSION.SDK_INT <= android.os.Build.VERSION_CODES.LOLLIPOP_MR1) {

                                                        if(dinle.getText().toString().equals(getText(R.string.dinle).toString())) {

                                                            int dinlemeInt;
                                                            // Example with dinleme "0": yeniSayi becomes "1" and
                                                            // is shown only if dinledimi is still "0".
                                                            dinlemeInt = Integer.parseInt(dinleme) + 1;
                                                            yeniSayi = "" + dinlemeInt;

                                                            dinle.setVisibility(View.INVISIBLE);
                                                            dinlepg.setVisibility(View.VISIBLE);

                                                            // Counting happens once per loaded record: dinledimi
                                                            // turns "1" here, so a second listen in the same
                                                            // load plays without counting.
                                                            if (dinledimi.equals("0")) {
                                                                dinlemeSayi.setText(yeniSayi);
                                                                dinledimi = "1";
                                                                dinlemeYolla();

                                                            }


                                                            // Download must finish before anything plays; the
                                                            // spinner shown above stays until onPostExecute.
                                                            new Download(com.telriza.telriza.telriza.GununSiiri.this, kayityolu).execute();


                                                        }else if(dinle.getText().toString().equals(getText(R.string.durdurr).toString())){

                                                            dinlepg.setVisibility(View.INVISIBLE);
                                                            dinle.setVisibility(View.VISIBLE);
                                                            dinle.setText(getText(R.string.dinle).toString());
                                                            stopPlaying();

                                                            // After a stop, the downloaded file is removed, so
                                                            // the next listen downloads it again.
                                                            File f = new File(mFileName);
                                                            if (f.exists())
                                                            {
                                                                f.delete();
                                                            }
                                                        }

                                                    } else {
                                                        // Marshmallow+ Permission APIs
                                                        if (ContextCompat.checkSelfPermission(com.telriza.telriza.telriza.GununSiiri.this,
                                                                android.Manifest.permission.WRITE_EXTERNAL_STORAGE)
                                                                != PackageManager.PERMISSION_GRANTED) {

                                                            // A missing permission only raises the prompt;
                                                            // playback needs another tap after the user grants
                                                            // it.
                                                            ActivityCompat.requestPermissions(com.telriza.telriza.telriza.GununSiiri.this,
                                                                    new String[] { android.Manifest.permission.WRITE_EXTERNAL_STORAGE },
                                                                    MY_PERMISSIONS_REQUEST_PICK
                                                            );

                                                        } else {


                                                            if(dinle.getText().toString().equals(getText(R.string.dinle).toString())) {

                                                                int dinlemeInt;
                                                                dinlemeInt = Integer.parseInt(dinleme) + 1;
                                                                yeniSayi = "" + dinlemeInt;

                                                                dinle.setVisibility(View.INVISIBLE);
                                                                dinlepg.setVisibility(View.VISIBLE);

                                                                if (dinledimi.equals("0")) {
                                                                    dinlemeSayi.setText(yeniSayi);
                                                                    dinledimi = "1";
                                                                    dinlemeYolla();

                                                                }



                                                                new Download(com.telriza.telriza.telriza.GununSiiri.this, kayityolu).execute();


                                                            }else if(dinle.getText().toString().equals(getText(R.string.durdurr).toString())){

                                                                dinlepg.setVisibility(View.INVISIBLE);
                                                                dinle.setVisibility(View.VISIBLE);
                                                                dinle.setText(getText(R.string.dinle).toString());
                                                                stopPlaying();

                                                                File f = new File(mFileName);
                                                                if (f.exists())
                                                                {
                                                                    f.delete();
                                                                }
                                                            }
                                                        }
                                                    }



                                                } else {
                                                    displayToast(getText(R.string.noi).toString());
                                                }
                                            }
                                            // Each tap, accepted or not, restarts the one-second
                                            // window.
                                            lastClickTime = SystemClock.elapsedRealtime();



                                        }
                                    });

                                    // Both gift views are reset first, so only the badge for this
                                    // record's code can be showing afterwards.
                                    findViewById(R.id.imageView87).setVisibility(View.INVISIBLE);
                                    findViewById(R.id.imageView74).setVisibility(View.INVISIBLE);
                                    if (aktifmi.equals("1")) {

                                        ImageView kucuk = findViewById(R.id.imageView87);
                                        ImageView buyuk = findViewById(R.id.imageView74);

                                        // Gift badges appear only when aktifmi is "1". One code
                                        // fills the large frame view (buyuk); the others fill the
                                        // small badge view (kucuk). A code not listed shows
                                        // neither.
                                        if (hediye.equals("9842993")) {

                                            kucuk.setVisibility(View.VISIBLE);
                                            kucuk.setImageResource(R.drawable.gulkucuk);

                                        } else if (hediye.equals("7639224")) {

                                            kucuk.setVisibility(View.VISIBLE);
                                            kucuk.setImageResource(R.drawable.papatyakucuk);

                                        } else if (hediye.equals("9922765")) {

                                            kucuk.setVisibility(View.VISIBLE);
                                            kucuk.setImageResource(R.drawable.yoncakucuk);

                                        } else if (hediye.equals("6622983")) {

                                            buyuk.setVisibility(View.VISIBLE);
                                            buyuk.setImageResource(R.drawable.cercevebuyuk);


                                        } else if (hediye.equals("7676452")) {

                                            kucuk.setVisibility(View.VISIBLE);
                                            kucuk.setImageResource(R.drawable.kalpkucuk);

                                        } else if (hediye.equals("4346323")) {

                                            kucuk.setVisibility(View.VISIBLE);
                                            kucuk.setImageResource(R.drawable.kupakucuk);

                                        } else if (hediye.equals("3437754")) {

                                            kucuk.setVisibility(View.VISIBLE);
                                            kucuk.setImageResource(R.drawable.turkbayragikucuk);
                                        } else if (hediye.equals("8371662")) {

                                            kucuk.setVisibility(View.VISIBLE);
                                            kucuk.setImageResource(R.drawable.caykucuk);
                                        }
                                        else if (hediye.equals("7199264")) {

                                            kucuk.setVisibility(View.VISIBLE);
                                            kucuk.setImageResource(R.drawable.kahvekucuk);
                                        } else if (hediye.equals("6619288")) {

                                            kucuk.setVisibility(View.VISIBLE);
                                            kucuk.setImageResource(R.drawable.nazarkucuk);
                                        } else if (hediye.equals("2214452")) {

                                            kucuk.setVisibility(View.VISIBLE);
                                            kucuk.setImageResource(R.drawable.yuzukkucuk);
                                        }
                                        else if (hediye.equals("5546621")) {

                                            kucuk.setVisibility(View.VISIBLE);
                                            kucuk.setImageResource(R.drawable.elmaskucuk);
                                        } else if (hediye.equals("366125")) {

                                            kucuk.setVisibility(View.VISIBLE);
                                            kucuk.setImageResource(R.drawable.cayvapurkucuk);
                                        } else if (hediye.equals("2114553")) {

                                            kucuk.setVisibility(View.VISIBLE);
                                            kucuk.setImageResource(R.drawable.noelkucuk);
                                        }
                                    }

                                    // Any value other than "0" counts as liked and fills the
                                    // heart. "0" shows the empty heart and resets the state
                                    // flag.
                                    if(begendimmi.equals("0")){

                                        kalpsayimage.setImageResource(R.drawable.ic_favorite_border_black_48dp);
                                        kalpkontrol = "0";

                                    }else {

                                        kalpsayimage.setImageResource(R.drawable.ic_favorite_black_48dp);
                                        kalpkontrol = "1";
                                    }

                                    kisifotookyani.setClickable(true);

                                    // "sol" aligns left, "orta" centers, and every other value
                                    // aligns right.
                                    if(baslikg.equals("sol")){

                                        baslik.setGravity(Gravity.LEFT);

                                    }else if(baslikg.equals("orta")){

                                        baslik.setGravity(Gravity.CENTER);

                                    }else {

                                        baslik.setGravity(Gravity.RIGHT);

                                    }

                                    // The poem text uses its own alignment value, independent of
                                    // the title's.
                                    if(siirg.equals("sol")){

                                        siir.setGravity(Gravity.LEFT);

                                    }else if(siirg.equals("orta")){

                                        siir.setGravity(Gravity.CENTER);

                                    }else {

                                        siir.setGravity(Gravity.RIGHT);

                                    }

                                    // The view and like counts are shown as plain strings. The
                                    // heart handler parses the like count later, so it must be an
                                    // integer string.
                                    gozsayi.setText(okuma);
                                    kalpsayi.setText(begeniForCard);
                                    baslik.setText(gelenbaslik);
                                    siir.setText(gelensiir);

                                    // Color codes "1" to "7" recolor title and poem together. "0"
                                    // or an unlisted value leaves the existing color in place.
                                    if(!kisirenk.equals("0")){

                                        if(kisirenk.equals("1")){

                                            baslik.setTextColor(Color.parseColor("#539dc7"));
                                            siir.setTextColor(Color.parseColor("#539dc7"));

                                        }else if(kisirenk.equals("2")){

                                            baslik.setTextColor(Color.parseColor("#cc0000"));
                                            siir.setTextColor(Color.parseColor("#cc0000"));

                                        }else if(kisirenk.equals("3")){
                                            baslik.setTextColor(Color.parseColor("#e5acb6"));
                                            siir.setTextColor(Color.parseColor("#e5acb6"));

                                        }else if(kisirenk.equals("4")){

                                            baslik.setTextColor(Color.parseColor("#008000"));
                                            siir.setTextColor(Color.parseColor("#008000"));

                                        }else if(kisirenk.equals("5")){

                                            baslik.setTextColor(Color.parseColor("#87cefa"));
                                            siir.setTextColor(Color.parseColor("#87cefa"));

                                        }else if(kisirenk.equals("6")){

                                            baslik.setTextColor(Color.parseColor("#800080"));
                                            siir.setTextColor(Color.parseColor("#800080"));


                                        }else if(kisirenk.equals("7")){
                                            baslik.setTextColor(Color.parseColor("#FFA500"));
                                            siir.setTextColor(Color.parseColor("#FFA500"));

                                        }

                                    }



                                    // The name shown under the photo is also the one used in the
                                    // share text and passed on by the profile button.
                                    kisiisimtext.setText(isim);

                                    // Style-only values ("0" to "2") keep the text size; asset
                                    // fonts ("3" to "8") also set it, with the title 2 sp larger
                                    // than the poem.
                                    if(kisifont.equals("0")){

                                        baslik.setTypeface(Typeface.create("sans-serif",Typeface.NORMAL));
                                        siir.setTypeface(Typeface.create(
                                                "sans-serif-light",Typeface.NORMAL));

                                    }else if(kisifont.equals("1")){

                                        baslik.setTypeface(null,Typeface.BOLD);
                                        siir.setTypeface(null,Typeface.BOLD);

                                    }else if(kisifont.equals("2")){

                                        baslik.setTypeface(null,Typeface.ITALIC);
                                        siir.setTypeface(null,Typeface.ITALIC);

                                    }else if(kisifont.equals("3")){

                                        custom_font_A = Typeface.createFromAsset(getAssets(),
                                                "fonts/ataturk.ttf");
                                        siir.setTypeface(custom_font_A);
                                        siir.setTextSize(18);
                                        baslik.setTypeface(custom_font_A);
                                        baslik.setTextSize(20);

                                    } else if(kisifont.equals("4")){

                                        custom_font_A = Typeface.createFromAsset(getAssets(),
                                                "fonts/typewriter.otf");
                                        siir.setTypeface(custom_font_A);
                                        siir.setTextSize(10);
                                        baslik.setTypeface(custom_font_A);
                                        baslik.setTextSize(12);

                                    }else if(kisifont.equals("5")){

                                        custom_font_A = Typeface.createFromAsset(getAssets(),
                                                "fonts/heart.ttf");
                                        siir.setTypeface(custom_font_A);
                                        siir.setTextSize(22);
                                        baslik.setTypeface(custom_font_A);
                                        baslik.setTextSize(24);

                                    } else if(kisifont.equals("6")){

                                        custom_font_A = Typeface.createFromAsset(getAssets(),
                                                "fonts/askeri.ttf");
                                        siir.setTypeface(custom_font_A);
                                        siir.setTextSize(14);
                                        baslik.setTypeface(custom_font_A);
                                        baslik.setTextSize(16);

                                    } else if(kisifont.equals("7")){

                                        custom_font_A = Typeface.createFromAsset(getAssets(),
                                                "fonts/eskitme.ttf");
                                        siir.setTypeface(custom_font_A);
                                        siir.setTextSize(14);
                                        baslik.setTypeface(custom_font_A);
                                        baslik.setTextSize(16);

                                    } else if(kisifont.equals("8")){

                                        custom_font_A = Typeface.createFromAsset(getAssets(),
                                                "fonts/petityeni.ttf");
                                        siir.setTypeface(custom_font_A);
                                        siir.setTextSize(14);
                                        baslik.setTypeface(custom_font_A);
                                        baslik.setTextSize(16);

                                    }

                                    // Badge images are matched by exact string; an unlisted value
                                    // changes nothing.
                                    if(tuygelen.equals("0")){

                                        tuy.setVisibility(View.VISIBLE);
                                        tuy.setImageResource(R.drawable.sairadayi);

                                    }else if(tuygelen.equals("1")){

                                        tuy.setVisibility(View.VISIBLE);
                                        tuy.setImageResource(R.drawable.sairlogo);

                                    }else if(tuygelen.equals("2")){

                                        tuy.setVisibility(View.VISIBLE);
                                        tuy.setImageResource(R.drawable.bronzsair);

                                    }
                                    else if(tuygelen.equals("3")){

                                        tuy.setVisibility(View.VISIBLE);
                                        tuy.setImageResource(R.drawable.gumussair);

                                    }
                                    else if(tuygelen.equals("4")){

                                        tuy.setVisibility(View.VISIBLE);
                                        tuy.setImageResource(R.drawable.altinsair);

                                    }else if(tuygelen.equals("18776432")){

                                        tuy.setVisibility(View.VISIBLE);
                                        tuy.setImageResource(R.drawable.kristaltuymini);

                                    }
                                    else if(tuygelen.equals("345236")){

                                        tuy.setVisibility(View.VISIBLE);
                                        tuy.setImageResource(R.drawable.altinelmasmini);

                                    }
                                    else if(tuygelen.equals("6463345")){

                                        tuy.setVisibility(View.VISIBLE);
                                        tuy.setImageResource(R.drawable.poemiamini);

                                    }else if(tuygelen.equals("3453215")){

                                        tuy.setVisibility(View.VISIBLE);
                                        tuy.setImageResource(R.drawable.granitmini);
                                    }
                                    else if(tuygelen.equals("3345221")){

                                        tuy.setVisibility(View.VISIBLE);
                                        tuy.setImageResource(R.drawable.yaglimini);

                                    }else if(tuygelen.equals("5563321")){

                                        tuy.setVisibility(View.VISIBLE);
                                        tuy.setImageResource(R.drawable.koyucicekmini);
                                    }
                                    else if(tuygelen.equals("2233441")){

                                        tuy.setVisibility(View.VISIBLE);
                                        tuy.setImageResource(R.drawable.tasmini);

                                    }
                                    else if(tuygelen.equals("6655441")){

                                        tuy.setVisibility(View.VISIBLE);
                                        tuy.setImageResource(R.drawable.ahsapmini);

                                    }
                                    else if(tuygelen.equals("1412234")){

                                        tuy.setVisibility(View.VISIBLE);
                                        tuy.setImageResource(R.drawable.morciceklermini);

                                    }
                                    else if(tuygelen.equals("1554433")){

                                        tuy.setVisibility(View.VISIBLE);
                                        tuy.setImageResource(R.drawable.gecemavisimini);

                                    }

                                    // The thumbnail is fetched fresh (disk cache skipped) and
                                    // resized to 144 by 144, with a placeholder until it loads.
                                    Picasso.with(com.telriza.telriza.telriza.GununSiiri.this)
                                            .load("https://www.poem-host.example/telriza/telrizaProfilPhotos/"+kisi_id+"/"+kisi_id+"thum.jpg").
                                            placeholder(R.drawable.emptyforlist).
                                            resize(144,144).
                                            networkPolicy(NetworkPolicy.NO_CACHE).into(kisifotookyani,new Callback() {
                                        @Override
                                        public void onSuccess() {

                                        }

                                        @Override
                                        public void onError() {


                                        }
                                    });


                                    // The large photo appears only for resimyolu "1" and is hidden
                                    // otherwise.
                                    if(siiryolu.equals("1")){

                                        fotobuyuk.setVisibility(View.VISIBLE);

                                        Picasso.with(com.telriza.telriza.telriza.GununSiiri.this)
                                                .load("https://www.poem-host.example/telriza/telrizaPhotos/"+hangisiir+"/"+hangisiir+".jpg").into(fotobuyuk, new Callback() {
                                                    @Override
                                                    public void onSuccess() {

                                                    }

                                                    @Override
                                                    public void onError() {


                                                    }
                                                });

                                    }else {

                                        fotobuyuk.setVisibility(View.GONE);
                                    }
                                }

                            } catch (JSONException e) {
                                e.printStackTrace();
                            }
                        }
                    }


                },
                new Response.ErrorListener() {
                    @Override
                    public void onErrorResponse(VolleyError volleyError) {

                        // The error path hides the spinner and shows the no-connection toast; the
                        // label keeps the text it had before this request.
                        loading.setVisibility(View.GONE);
                        displayToast(getText(R.string.noi).toString());
                    }
                })
        { @Override
        protected Map<String, String> getParams() throws AuthFailureError {


            // Read when Volley builds the body: kisiid, dilKontrol and usertoken were all set in
            // onCreate before the first call.
            Map<String,String> params = new HashMap<String, String>();

            params.put("kisi_id_telriza", kisiid);
            params.put("dil",dilKontrol);
            params.put("token",usertoken);


            return  params;
        }
        };



        // Queued on the same MySingleton queue as every other request in this class.
        MySingleton.getmInstance(GununSiiri.this).addToRequestque(stringRequest);

    }

    /**
     * Posts the like toggle for hangisiir. It sends kisiid, hangisiir, the owner's id and the
     * token. Both listeners are empty, so the server's answer is not used and the screen keeps the
     * change already made by the heart handler.
     */
    private void sendBegeni(){

        String url = "https://www.poem-host.example/telriza/BegenG.php";

        StringRequest stringRequest = new StringRequest(Request.Method.POST, url,
                new Response.Listener<String>() {
                    @Override
                    public void onResponse(String response) {
                        //If we are getting success from server

                    }
                },
                new Response.ErrorListener() {
                    @Override
                    public void onErrorResponse(VolleyError volleyError) {


                    }
                })
        { @Override
        protected Map<String, String> getParams() throws AuthFailureError {

            // getParams runs when Volley builds the body, so karsitarafidfortoplambegeniartir must
            // already be assigned; the heart handler sets it before calling this method.
            Map<String,String> params = new HashMap<String, String>();
            params.put("kisi_id_telriza", kisiid);
            params.put("hangi_siir", hangisiir);
            params.put("toplam_begeni_icin_kisiidal",karsitarafidfortoplambegeniartir);
            params.put("token",usertoken);


            return  params;
        }
        };

        int socketTimeout = 0;//0 seconds
        RetryPolicy policy = new DefaultRetryPolicy(socketTimeout, 1, 1);
        stringRequest.setRetryPolicy(policy);
        MySingleton.getmInstance(com.telriza.telriza.telriza.GununSiiri.this).addToRequestque(stringRequest);

    }

    /**
     * Stores whether an active network exists and is connected or connecting; no active network
     * gives false. It checks only the link state, not whether the server answers.
     */
    private void Connected() {
        ConnectivityManager connectivityManager
                = (ConnectivityManager) getSystemService(Context.CONNECTIVITY_SERVICE);
        NetworkInfo activeNetworkInfo = connectivityManager.getActiveNetworkInfo();
        isConnected = activeNetworkInfo != null && activeNetworkInfo.isConnectedOrConnecting();
    }

    /**
     * Long toast placed at the center of the screen; every offline branch in this class shows the
     * noi string through it.
     */
    private void displayToast(String yaz)
    {
        Toast tb = Toast.makeText(getBaseContext(), yaz, Toast.LENGTH_LONG);
        tb.setGravity(Gravity.CENTER,0,0);
        tb.show();

    }

    /**
     * Shows a dialog with the large photo for the given id and, for any id other than kisiid, a
     * button that opens that profile. The keyboard is hidden first, and a call within 500 ms of
     * the last recorded tap returns before anything is built.
     */
    public void profilFotoGoster(View v,String kisi_id_foto , String kisi_isim) {

        hideKeyboard(this);

        // Preventing multiple clicks, using threshold of 0.5 second
        if (SystemClock.elapsedRealtime() - lastClickTime < 500){
            return;
        }
        lastClickTime = SystemClock.elapsedRealtime();

        android.app.AlertDialog.Builder alertDialogBuilder = new android.app.AlertDialog.Builder(this);

        final View view_layout = ((LayoutInflater) getSystemService(Context.LAYOUT_INFLATER_SERVICE)).inflate(R.layout.kisi_profil_alert, null);

        foto = view_layout.findViewById(R.id.imageView3);

        // Loaded at 496 by 496, center-cropped. Both memory and network policies are NO_CACHE, so
        // each opening downloads the photo again instead of reusing a cached copy.
        Picasso.with(GununSiiri.this)
                .load("https://www.poem-host.example/telriza/telrizaProfilPhotos/"+kisi_id_foto+"/"+kisi_id_foto+".jpg")
                .placeholder(R.drawable.eses)
                .centerCrop()
                .resize(496,496)
                .memoryPolicy(MemoryPolicy.NO_CACHE)
                .networkPolicy(NetworkPolicy.NO_CACHE).into(foto, new Callback() {
            @Override
            public void onSuccess() {


            }

            @Override
            public void onError() {

            }
        });

        // Comparing with kisiid leaves out the profile button when the photo belongs to the id
        // saved on this device.
        if(!kisi_id_foto.equals(kisiid)) {

            alertDialogBuilder.setNeutralButton(getText(R.string.profil).toString(), new DialogInterface.OnClickListener() {
                @Override
                public void onClick(DialogInterface dialog, int id) {

                    // commit() writes synchronously, so the marker value "gununsiiri" is stored
                    // before KisiProfilYeni starts; this screen then finishes.
                    SharedPreferences prefKapanis2 = getSharedPreferences("profilneredengeciliyor", MODE_PRIVATE);
                    SharedPreferences.Editor prefsEditorKapanis2 = prefKapanis2.edit();
                    prefsEditorKapanis2.putString("profilgecis", "gununsiiri");
                    prefsEditorKapanis2.commit();

                    Intent i = new Intent(GununSiiri.this , KisiProfilYeni.class);
                    i.putExtra("kisi_id", kisi_id_foto);
                    i.putExtra("kisi_isim", kisi_isim);
                    startActivity(i);
                    finish();
                }

            });

        }

        // The positive button has no action of its own; pressing it simply closes the dialog.
        alertDialogBuilder.setPositiveButton(getText(R.string.kpt).toString(), new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int id) {

            }

        });

        alertDialogBuilder.setView(view_layout);
        android.app.AlertDialog dialog = alertDialogBuilder.create();
        dialog.show();

        // Night styling is applied after show(), because the dialog's buttons are only available
        // from getButton once it is showing. The background color is resolved from the theme's
        // alertbackground attribute.
        if (dialog != null && dialog.getWindow() != null && (nightMode.equals("1"))) {

            TypedValue typedValue = new TypedValue();
            getTheme().resolveAttribute(R.attr.alertbackground, typedValue, true);
            colorFromTheme = typedValue.data;
            dialog.getWindow().setBackgroundDrawable(new ColorDrawable(colorFromTheme));

            Button butonpozitive = dialog.getButton(DialogInterface.BUTTON_POSITIVE);
            Button butonneutral = dialog.getButton(DialogInterface.BUTTON_NEUTRAL);

            // Below API 20 the button text is black; on API 20 and above it is white.
            if(android.os.Build.VERSION.SDK_INT < android.os.Build.VERSION_CODES.KITKAT_WATCH){

                butonpozitive.setTextColor(Color.BLACK);
                butonneutral.setTextColor(Color.BLACK);

            }else {

                butonpozitive.setTextColor(Color.WHITE);
                butonneutral.setTextColor(Color.WHITE);

            }



        }
    }

    @Override
    public void onRequestPermissionsResult(int requestCode,
                                           String permissions[], int[] grantResults) {
        // Results are routed by request code. A cancelled prompt gives an empty grantResults
        // array, which fails both grant checks below.
        switch (requestCode) {
            case MY_PERMISSIONS_REQUEST_PICK: {
                // If request is cancelled, the result arrays are empty.
                if (grantResults.length > 0
                        && grantResults[0] == PackageManager.PERMISSION_GRANTED
                        && ContextCompat.checkSelfPermission(com.telriza.telriza.telriza.GununSiiri.this,
                        Manifest.permission.WRITE_EXTERNAL_STORAGE)
                        != PackageManager.PERMISSION_GRANTED) {

                    ActivityCompat.requestPermissions(this,
                            new String[] { android.Manifest.permission.WRITE_EXTERNAL_STORAGE},
                            WRITE_PERMISSON_PICK);

                }
                break;
            }
            // On a grant from the second prompt, "izinvarmi" is saved as "1" in its own
            // preferences file, synchronously through commit().
            case WRITE_PERMISSON_PICK:{

                if (grantResults.length > 0 && grantResults[0] == PackageManager.PERMISSION_GRANTED) {

                    SharedPreferences prefkimligi2 = getSharedPreferences("izinvarmi", MODE_PRIVATE);
                    SharedPreferences.Editor prefsEditorkimligi2 = prefkimligi2.edit();
                    prefsEditorkimligi2.putString("izinvarmi", "1");
                    prefsEditorkimligi2.commit();
                }
                break;
            }

        }
    }

    /**
     * Static helper that accepts any activity; profilFotoGoster calls it before building its
     * dialog.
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
     * Reports one listen of hangisiir, posting kisiid as kisi_id with the token. The response and
     * errors are both ignored; the caller has already raised the shown count and set dinledimi to
     * "1", so it is sent at most once per loaded record.
     */
    private void dinlemeYolla(){

        String url = "https://www.poem-host.example/telriza/telrizaDinlemeEkleG.php";

        StringRequest stringRequest = new StringRequest(Request.Method.POST, url,
                new Response.Listener<String>() {
                    @Override
                    public void onResponse(String response) {
                        //If we are getting success from server


                    }
                },
                new Response.ErrorListener() {
                    @Override
                    public void onErrorResponse(VolleyError volleyError) {


                    }
                })
        { @Override
        protected Map<String, String> getParams() throws AuthFailureError {


            Map<String,String> params = new HashMap<String, String>();

            params.put("kisi_id", kisiid);
            params.put("hangi_siir", hangisiir);
            params.put("token", usertoken);

            return  params;
        }
        };

        MySingleton.getmInstance(GununSiiri.this).addToRequestque(stringRequest);

    }

    /**
     * Downloads one URL into a DownLoad folder on external storage and then plays it.
     * doInBackground sets pathGelen and returns "done" or "error"; onPostExecute, on the main
     * thread, copies the path into mFileName, starts playback and switches the listen button to
     * its stop label. As an inner class it reads and writes the activity's fields and views
     * directly.
     */
    public class Download extends AsyncTask<Void, Void, String> {

        /**
         * The activity passed in; onPostExecute uses it only to look up the listen and stop
         * strings.
         */
        Context context;
        String url;

        public Download(Context context, String url) {
            this.context = context;
            this.url = url;
        }

        @Override
        protected void onPreExecute() {

        }

        /**
         * Runs on a worker thread: opens a GET connection to the stored URL and streams the body
         * into the output file. Any IOException along the way is logged and turns the result into
         * "error".
         */
        @Override
        protected String doInBackground(Void... params) {

            try {
                URL url = new URL(this.url);

                HttpURLConnection c = (HttpURLConnection) url.openConnection();
                c.setRequestMethod("GET");
                // A plain GET with no request body, so output is disabled.
                c.setDoOutput(false);
                c.connect();

                // The file name is the last segment of the URL path. Example: a path ending in
                // /sesler/42.m4a gives 42.m4a. An empty path gives an empty name, so outputFile is
                // the folder itself, opening it for writing throws, and the result is "error".
                String[] pathParts = url.getPath().split("/");
                String fileName = pathParts[pathParts.length - 1];

                c.getContentLength();

                // Files go into a DownLoad directory at the root of external storage; mkdirs()
                // creates it when missing and does nothing when it already exists.
                String PATH = Environment.getExternalStorageDirectory() + "/DownLoad/";
                File file = new File(PATH);
                file.mkdirs();
                File outputFile = new File(file, fileName);
                pathGelen = outputFile.getAbsolutePath();
                // A file with the same name is overwritten, because FileOutputStream truncates an
                // existing file.
                FileOutputStream fos = new FileOutputStream(outputFile);
                InputStream is = null;
                try {
                    is = c.getInputStream();

                    // Copies in 1 KB chunks until read() returns -1 at the end of the stream,
                    // writing only the len1 bytes actually read each time.
                    byte[] buffer = new byte[1024];
                    int len1 = 0;
                    while ((len1 = is.read(buffer)) != -1) {
                        fos.write(buffer, 0, len1);
                    }
                } finally {
                    // The output file and the connection are closed whether or not the copy
                    // succeeded; an IOException still reaches the outer catch.
                    fos.close();
                    if (is != null) {
                        is.close();
                    }
                    c.disconnect();
                }

            } catch (IOException e) {
                e.printStackTrace();
                return "error";
            }

            // The result is "done" only when the download completed. After an IOException it is
            // "error", so onPostExecute does not try to play.
            return "done";
        }


        @Override
        protected void onPostExecute(String result) {
            // False when the download failed, in which case the listen button is shown again.
            if (result.equals("done")) {


                // The path goes into the static mFileName because startPlaying, the stop handlers
                // and the completion listener all read that field.
                mFileName = "";

                mFileName += pathGelen;

                // startPlaying creates mPlayer, so it must run before the completion listener is
                // attached below.
                startPlaying();

                dinlepg.setVisibility(View.INVISIBLE);
                dinle.setVisibility(View.VISIBLE);
                // From here the listen button shows the stop label, which is what routes the next
                // tap into the stop-and-delete branch.
                dinle.setText(context.getText(R.string.durdurr).toString());

                mPlayer.setOnCompletionListener(new MediaPlayer.OnCompletionListener() {

                    @Override
                    public void onCompletion(MediaPlayer arg0) {


                        dinlepg.setVisibility(View.INVISIBLE);
                        dinle.setVisibility(View.VISIBLE);
                        dinle.setText(context.getText(R.string.dinle).toString());

                        // When playback finishes, the downloaded file is deleted but the player is
                        // not released. onStop or the next startPlaying releases it.
                        File f = new File(mFileName);
                        if (f.exists())
                        {
                            f.delete();
                        }
                    }
                });
            } else {

                // After a failed download the spinner is hidden and the button returns with its
                // unchanged listen label, so the user can tap again.
                dinlepg.setVisibility(View.INVISIBLE);
                dinle.setVisibility(View.VISIBLE);
            }
        }
    }

    @Override
    protected void onPause() {

        // Stops a playing video when the screen loses focus and resets the buttons to show play.
        // Audio is not touched here; it keeps playing until onStop.
        if (videoView != null) {
            if (videoView.isPlaying()) {
                videoView.stop();
                stopvideo.setVisibility(View.GONE);
                playvideo.setVisibility(View.VISIBLE);
            }
        }

        super.onPause();

    }

    @Override
    protected void onStop() {
        // Stops video, then stops audio and deletes its file if a reading was started, and finally
        // releases any player still held, leaving mPlayer null for the next startPlaying.
        super.onStop();

        if (videoView != null) {
            if (videoView.isPlaying()) {
                videoView.stop();
                stopvideo.setVisibility(View.GONE);
                playvideo.setVisibility(View.VISIBLE);
            }
        }

        // isplaying stays true after a reading completes on its own, so this branch also runs
        // then. stopPlaying releases the player, and the delete does nothing if the completion
        // listener already removed the file.
        if(isplaying){


            dinlepg.setVisibility(View.INVISIBLE);
            dinle.setVisibility(View.VISIBLE);
            dinle.setText(getText(R.string.dinle).toString());
            stopPlaying();

            File f = new File(mFileName);
            if (f.exists())
            {
                f.delete();
            }

        }

        if (mPlayer != null) {
            mPlayer.release();
            mPlayer = null;
        }

    }

    /**
     * Needs mPlayer to be non-null. Its callers reach it only while the listen button shows the
     * stop label or isplaying is true, and both follow a startPlaying call with no stopPlaying
     * since.
     */
    private void stopPlaying() {

        isplaying = false;
        mPlayer.release();
        mPlayer = null;

    }

    /**
     * Releases any previous player and creates a new one for the file at mFileName, then prepares
     * and starts it. isplaying is set on entry so onStop knows to stop and clean up.
     */
    private  void startPlaying() {

        isplaying = true;
        if (mPlayer != null) {
            mPlayer.release();
        }
        mPlayer = new MediaPlayer();
        try {
            // prepare() is the blocking form, so the calling thread, here the main thread, waits
            // while the local file written by Download is opened.
            mPlayer.setDataSource(mFileName);

            mPlayer.prepare();
            mPlayer.start();
        } catch (IOException e) {

            Log.e("listenfaild", "prepare() failed");
        }

    }
}
