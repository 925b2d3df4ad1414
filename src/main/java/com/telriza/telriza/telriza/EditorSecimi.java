/*
 * Shows one featured poem from the server and lets the viewer like it, share it, open the poet's
 * profile photo and play an attached recording. onCreate applies the night theme, reads the viewer
 * id, token and language from preferences, hides the controls that depend on data, and calls
 * KayitlariAl, whose Volley response fills the fields, styles the title and body and installs the
 * listen handler. The heart, share and photo handlers read those same fields, so they do nothing
 * until kisi_id and isim have been set by the response. Listening runs the Download task, which
 * writes the recording to shared storage; onPostExecute plays it through startPlaying, and the
 * stop tap, onStop and the completion listener reset the label and delete that file. Likes and
 * listens are reported by separate POST requests whose responses are ignored.
 */
package com.telriza.telriza.telriza;

import android.Manifest;
import android.app.Activity;
import android.app.AlertDialog;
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
import android.os.Build;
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
import androidx.lifecycle.Lifecycle;

import com.android.volley.AuthFailureError;
import com.android.volley.DefaultRetryPolicy;
import com.android.volley.Request;
import com.android.volley.Response;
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

public class EditorSecimi extends AppCompatActivity {


    /**
     * JSON keys read from each poem record in KayitlariAl. TAG_KISI_ID is also the POST parameter
     * name that carries the viewer's own id (kisiid) in every request.
     */
    private static final String TAG_KISI_ID = "kisi_id_telriza";
    private static final String TAG_KISI_ISIM = "kisi_isim";
    private static final String TAG_BASLIK_G = "baslikg";
    private static final String TAG_SIIR_G = "siirg";
    private static final String TAG_KISI_AKTIF_MI = "aktifmi";
    private static final String TAG_HANGI_SIIR = "hangi_siir";
    private static final String TAG_SIIR_TIP = "siir_tip";
    private static final String TAG_SIIR_TIP_ING = "siir_tip_ing";
    private static final String TAG_BASLIK = "baslik";
    private static final String TAG_SIIR = "siir";
    private static final String TAG_KISI_HEDIYE="hediye";
    private static final String TAG_FONT = "font";
    private static final String TAG_RENK = "renk";
    private static final String TAG_BEGENDIMMI = "begendimi";
    private static final String TAG_TUY = "tuy";
    private static final String TAG_SIIR_YOLU = "resimyolu";
    private static final String TAG_OKUMA = "okuma";
    private static final String TAG_CEVAP = "cevap";
    private static final String TAG_BEGENI = "begeni";
    private static final String TAG_DINLEME_SAYI = "dinleme";
    private static final String TAG_KAYITYOLU = "kayityolu";
    private static final String TAG_DINLEDIMI="dinledimi";

    /**
     * Top-level key of the KayitlariAl response; the array under it holds the poem records.
     */
    private static final String TAG_ANAKISIM = "telriza";
    private static final String TAG_SAAT = "saat";
    /**
     * "1" means the poem has a picture, which is then loaded into fotobuyuk; any other value keeps
     * that view hidden.
     */
    private String siiryolu;
    /**
     * Gift badges are applied only when this is "1".
     */
    private String aktifmi;
    /**
     * Gift code compared against a fixed set of strings to choose the gift image; an unmatched
     * code shows nothing.
     */
    private String hediye;
    private String hangiTip;
    private TextView siir;
    private TextView baslik;
    private ImageView paylas;
    private TextView gozsayi;
    private ImageView goz;
    private TextView kalpsayi;
    private ImageView kalpsayimage;
    private ImageViewRounded foto;
    private String kisifont;
    private String kisirenk;
    private int tiklananDinlePos;
    private TextView dinlemeSayi;
    /**
     * Listen count as text from the server. It is parsed with Integer.parseInt on a listen tap, so
     * a non-numeric value throws NumberFormatException there.
     */
    private String dinleme;
    /**
     * Recording URL. An empty string keeps the listen controls hidden; otherwise it is passed to
     * Download.
     */
    private String kayityolu;

    /**
     * Null whenever no player exists. startPlaying creates it, and stopPlaying and onStop release
     * it and set it back to null.
     */
    private MediaPlayer   mPlayer = null;

    /**
     * Set by startPlaying and cleared by stopPlaying; onStop reads it to decide whether to reset
     * the listen controls and delete the file.
     */
    private boolean isplaying=false;

    /**
     * Absolute path of the file Download writes. It is set before any byte is written, so a failed
     * download can still delete the partial file.
     */
    private String pathGelen;

    private ImageViewRounded kisifotookyani;



    private Typeface custom_font_A;
    private TextView kisiisimtext;
    /**
     * Poet id from the latest record; null until the response arrives, which is what the click
     * guards test.
     */
    private String kisi_id;
    /**
     * Poet id sent as toplam_begeni_icin_kisiidal by sendBegeni.
     */
    private String karsitarafidfortoplambegeniartir;
    private String isim;

    private String tiping;
    private TextView tip;


    private String kisiisim;
    private String hangisiir;

    /**
     * Sent as "token" in every request of this screen; empty string when never stored.
     */
    private String usertoken;

    private String cevap;
    private String okuma;
    private String begeniForCard;
    private ImageView tuy;

    private String baslikg;
    private String siirg;
    private String saat;
    private String gelenfoto;
    private String gelenbaslik;

    private String tuygelen;
    private String begendimmi;
    private String yeniSayi;
    /**
     * Static, so it outlives the activity. It starts as a file under the external cache dir, and
     * onPostExecute replaces it with the downloaded file's path, which the stop and completion
     * paths then delete.
     */
    private static String mFileName;
    /**
     * Written only by Connected(); each handler calls Connected() immediately before reading it,
     * so the value is never older than the tap.
     */
    private boolean isConnected;
    private String ingmi;
    private String gelensiir;
    private ImageView fotobuyuk;
    private String neredengelindi;
    private String kisiozeltuy;
    /**
     * Public and static, shared by the listen handler (1000 ms window) and profilFotoGoster (500
     * ms window). A tap on one can therefore briefly block the other.
     */
    public static long lastClickTime;

    private TextView dinle;
    private String  dinliyorMu="hayir";
    /**
     * "0" or "1", mirroring whether the heart icon is filled. It is set from begendimi on load and
     * flipped on each heart tap.
     */
    private String kalpkontrol="0";

    private ProgressBar dinlepg;
    /**
     * Raw response text; gelenkayitlar holds the parsed array under TAG_ANAKISIM.
     */
    private String gelenlerJson=null;
    private JSONArray gelenkayitlar=null;
    private ImageView headseat;
    /**
     * Viewer's own id from preferences, empty if never stored. It is sent in every request and
     * compared in profilFotoGoster to hide the profile button for the viewer's own photo.
     */
    private String kisiid;
    private  ImageView geri;
    /**
     * Language sent as "dil". A value stored in preferences wins; otherwise the resource string is
     * used.
     */
    private String dilKontrol="";

    /**
     * "0" until this viewer's listen is counted. It is flipped to "1" locally, so repeated plays
     * on the same screen call dinlemeYolla once.
     */
    private String dinledimi;
    /**
     * "1" for night mode; profilFotoGoster uses it to recolour the dialog.
     */
    private String nightMode;
    private int colorFromTheme;

    /**
     * The first code asks for write permission from the listen tap; the second is used when the
     * result callback asks again.
     */
    private static final int MY_PERMISSIONS_REQUEST_PICK= 3;
    private static final int WRITE_PERMISSON_PICK= 4;








    /**
     * Builds the screen and starts the data request. The views that depend on data start hidden or
     * unclickable, and KayitlariAl's response reveals them.
     */
    @Override
    protected void onCreate(Bundle savedInstanceState) {

        SharedPreferences prefse= getSharedPreferences("nightmode", MODE_PRIVATE);
        // The theme must be set before super.onCreate and setContentView; otherwise the night
        // style would not reach the inflated layout.
        if (prefse.getString("nightmode", "0").equals("1")) {nightMode="1";

            setTheme(R.style.AppThemeNight);

        }else {nightMode="0";}

        super.onCreate(savedInstanceState);

        // Hides the status bar; the action bar is hidden as well, so the layout fills the screen.
        getWindow().getDecorView().setSystemUiVisibility(View.SYSTEM_UI_FLAG_FULLSCREEN);
        getSupportActionBar().hide();

        SharedPreferences prefsms = getSharedPreferences("sharedpoemiaid", MODE_PRIVATE);
        kisiid=prefsms.getString("poemiano", "");



        // Initial playback path under the app's external cache. After the first successful
        // download it is replaced with the downloaded file's path.
        mFileName = getExternalCacheDir().getAbsolutePath();
        mFileName += "/audiorecordtest.m4a";

        SharedPreferences prefse111 = getSharedPreferences("usertoken", MODE_PRIVATE);
        usertoken=prefse111.getString("usertoken", "");

        setContentView(R.layout.siir_oku_birinci_ses);

        final Telriza application=(Telriza)getApplication();

        //dil hizli gec amacina
        String ingmikontrol=getText(R.string.ingmikontrol).toString();
        if (ingmikontrol.equals("tr")){ingmi="tr";} else {ingmi="ing";}

        //KİŞİDEN DİL AL ÖNCELİK BURDA
        SharedPreferences pref = getSharedPreferences("dil", MODE_PRIVATE);
        String restored = pref.getString("dil", "");
        // Example: a stored "en" is sent as is; an empty stored value falls back to R.string.dil.
        if (!restored.equals("")) {dilKontrol = restored;} else{dilKontrol=getText(R.string.dil).toString();}



        baslik=findViewById(R.id.textView6);
        siir=findViewById(R.id.textView66);

        tuy=findViewById(R.id.imageView47);
        // Stays invisible unless the record's tuy code matches one of the known values.
        tuy.setVisibility(View.INVISIBLE);



        paylas=findViewById(R.id.imageView50);



        kisiisimtext=findViewById(R.id.textView81);


        kisifotookyani=findViewById(R.id.imageView);
        findViewById(R.id.progressbar).setVisibility(View.GONE);


        // Disabled until the response arrives (the response sets it clickable again); the listener
        // also checks kisi_id and isim for null as a second guard.
        kisifotookyani.setClickable(false);
        kisifotookyani.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (kisi_id!=null && isim!=null){
                    profilFotoGoster(v,kisi_id,isim);}
            }
        });

        dinle=findViewById(R.id.textSes);
        dinlemeSayi= findViewById(R.id.textView119);
        headseat=findViewById(R.id.imageView123);
        dinlepg=findViewById(R.id.progressBarDinle);
        // Listen count, button, progress and headset icon are hidden until a record brings a
        // non-empty recording path.
        dinle.setVisibility(View.GONE);
        dinlemeSayi.setVisibility(View.GONE);
        dinlepg.setVisibility(View.GONE);
        headseat.setVisibility(View.GONE);

        fotobuyuk=findViewById(R.id.imageView6);
        // Shown only when the record's siiryolu is "1".
        fotobuyuk.setVisibility(View.GONE);

        gozsayi=findViewById(R.id.textView82);
        kalpsayi=findViewById(R.id.textView83);

        goz=findViewById(R.id.imageView48);
        kalpsayimage=findViewById(R.id.imageView49);

        // Shares title, body, a label and the poet name as plain text through the system chooser.
        // It needs loaded data and a live network; otherwise it shows the no-connection toast.
        paylas.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (kisi_id!=null && isim!=null){
                Connected();

                if(isConnected==true) {
                    Intent htmlShareIntent = new Intent();
                    htmlShareIntent.setAction(Intent.ACTION_SEND);
                    htmlShareIntent.setType("text/plain");
                    htmlShareIntent.putExtra(Intent.EXTRA_SUBJECT, "Subject");
                    htmlShareIntent.putExtra(android.content.Intent.EXTRA_TEXT, gelenbaslik+"" + "\n\n"+gelensiir+"" + "\n\n"+getText(R.string.editorsecimi).toString()+"\n" + getText(R.string.sair).toString() +": " + isim+"\nhttps://play.google.com/store/apps/details?id=com.telriza.telriza.telriza&hl=tr");

                    startActivity(Intent.createChooser(htmlShareIntent, "Share"));
                }else
                {
                    displayToast(getText(R.string.noi).toString());
                }}
            }
        });


        // Updates the UI optimistically: the icon and count change at once without waiting for the
        // server. Both branches send the identical sendBegeni request; whether the tap is a like
        // or an unlike is not part of the request.
        kalpsayimage.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (kisi_id!=null && isim!=null){
                Connected();

                if(isConnected==true) {

                    if (kalpkontrol.equals("0")) {

                        // Assigned before sendBegeni queues the request: Volley refuses to send a
                        // null parameter, and its thread may build the body at once.
                        karsitarafidfortoplambegeniartir=kisi_id;
                        sendBegeni();
                        kalpsayimage.setImageResource(R.drawable.ic_favorite_black_48dp);
                        kalpkontrol="1";

                        // Reads the count back from the TextView; for example "12" becomes 13.
                        // Text that is not a plain integer would throw here.
                        int begeninisayisir= Integer.parseInt(kalpsayi.getText().toString());
                        int arttir=begeninisayisir+1;

                        kalpsayi.setText(""+arttir);
                    } else {

                        karsitarafidfortoplambegeniartir=kisi_id;
                        sendBegeni();
                        kalpsayimage.setImageResource(R.drawable.ic_favorite_border_black_48dp);
                        kalpkontrol="0";

                        int begeninisayisir= Integer.parseInt(kalpsayi.getText().toString());

                        // Unliking never shows a negative count: "0" stays "0" and "5" becomes
                        // "4".
                        if (begeninisayisir==0){yeniSayi=""+begeninisayisir;}else {
                            int azalt=begeninisayisir-1;
                            yeniSayi = "" + azalt;
                        }
                            kalpsayi.setText(yeniSayi);

                        }
                    } else {
                    displayToast(getText(R.string.noi).toString());
                }}

            }
        });

        // Called after the heart and share listeners exist; their null guards cover taps made
        // before the response arrives.
        KayitlariAl();


        geri=findViewById(R.id.imageView8);
        // Goes to MainActivity and finishes, rather than returning to whatever screen opened this
        // one.
        geri.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent=new Intent();
                    intent=new Intent(EditorSecimi.this,MainActivity.class);
                startActivity(intent);
                    finish();


            }
        });




    }

    @Override
    public void onBackPressed() {
        // super.onBackPressed already finishes the activity; starting MainActivity afterwards
        // makes Back land on the main screen as well.
        super.onBackPressed();
        Intent intent=new Intent();
        intent=new Intent(EditorSecimi.this,MainActivity.class);
        startActivity(intent);
        finish();



    }



    /**
     * POSTs the viewer id, language and token, then parses the "telriza" array. Each record
     * overwrites the same fields and restyles the same views, so with several records the last one
     * decides the text shown. Badges or controls made visible by an earlier record are not hidden
     * again.
     */
    private void KayitlariAl() {
        StringRequest stringRequest = new StringRequest(Request.Method.POST, "https://www.poemservice.example/telriza/editorSecimiHediyeliGSes.php",
                new Response.Listener<String>() {
                    @Override
                    public void onResponse(String response) {
                        gelenlerJson = response;

                        // A JSONException from a missing key or malformed text is caught below.
                        // Processing stops at that point, and views set by earlier steps keep
                        // their values.
                        if (gelenlerJson != null) {
                            JSONObject jsonObject = null;
                            try {
                                jsonObject = new JSONObject(gelenlerJson);
                                gelenkayitlar = jsonObject.getJSONArray(TAG_ANAKISIM);
                                Log.d("RRR", "" + String.valueOf(gelenkayitlar));

                                for (int i=0; i<gelenkayitlar.length();i++){

                                    JSONObject object= gelenkayitlar.getJSONObject(i);
                                    kisi_id=object.getString(TAG_KISI_ID);
                                    isim=object.getString(TAG_KISI_ISIM);
                                    hangisiir=object.getString(TAG_HANGI_SIIR);
                                    hangiTip=object.getString(TAG_SIIR_TIP);
                                    tiping=object.getString(TAG_SIIR_TIP_ING);
                                    gelenbaslik=object.getString(TAG_BASLIK);
                                    gelensiir=object.getString(TAG_SIIR);
                                    okuma=object.getString(TAG_OKUMA);
                                    cevap=object.getString(TAG_CEVAP);
                                    begeniForCard=object.getString(TAG_BEGENI);
                                    siiryolu=object.getString(TAG_SIIR_YOLU);
                                    baslikg=object.getString(TAG_BASLIK_G);
                                    siirg=object.getString(TAG_SIIR_G);
                                    saat=object.getString(TAG_SAAT);
                                    tuygelen=object.getString(TAG_TUY);
                                    begendimmi=object.getString(TAG_BEGENDIMMI);
                                    kisifont=object.getString(TAG_FONT);
                                    kisirenk=object.getString(TAG_RENK);
                                    aktifmi=object.getString(TAG_KISI_AKTIF_MI);
                                    hediye=object.getString(TAG_KISI_HEDIYE);
                                    dinleme=object.getString(TAG_DINLEME_SAYI);
                                    kayityolu=object.getString(TAG_KAYITYOLU);
                                    dinledimi=object.getString(TAG_DINLEDIMI);


                                    // Only a non-empty path reveals the listen controls. Its count
                                    // text comes from dinleme.
                                    if (!kayityolu.equals("")){
                                        headseat.setVisibility(View.VISIBLE);
                                        dinlemeSayi.setVisibility(View.VISIBLE);
                                        dinlemeSayi.setText(dinleme);
                                        dinle.setVisibility(View.VISIBLE);



                                    }

                                    // Reads the fields when tapped, not when installed, so a tap
                                    // always acts on the latest record's recording and counters.
                                    dinle.setOnClickListener(new View.OnClickListener() {
                                           @Override
                                           public void onClick(View v) {

                                               // Taps within 1000 ms of the previous one are
                                               // ignored. lastClickTime is updated after every tap,
                                               // including ignored ones, so rapid tapping stays
                                               // ignored until a full second passes.
                                               if (SystemClock.elapsedRealtime() - lastClickTime < 1000){
                                               }else{
                                               Connected();
                                               if(isConnected == true) {
                                                   // API 22 and below grant storage permission at
                                                   // install, so no runtime check is made; newer
                                                   // versions check WRITE_EXTERNAL_STORAGE first.
                                                   if (Build.VERSION.SDK_INT <= Build.VERSION_CODES.LOLLIPOP_MR1) {
                                                       // The button's own label serves as the state: the
                                                       // listen text means idle and the stop text means
                                                       // playing.
                                                       if (dinle.getText().toString().equals(getText(R.string.dinle).toString())) {
                                                           // The count rises only on the first listen. With
                                                           // dinleme "7" and dinledimi "0" the label shows "8"
                                                           // and the listen is reported; once dinledimi is "1",
                                                           // the count stays as it is.
                                                           int arttir = Integer.parseInt(dinleme);
                                                           int artan = arttir + 1;
                                                           yeniSayi = "" + artan;
                                                           dinle.setVisibility(View.INVISIBLE);
                                                           dinlepg.setVisibility(View.VISIBLE);
                                                           if (dinledimi.equals("0")) {
                                                               dinlemeSayi.setText(yeniSayi);
                                                               dinledimi = "1";
                                                               dinlemeYolla();
                                                           }

                                                           // Download runs off the main thread. Its
                                                           // onPostExecute hides the progress bar again and
                                                           // either starts playback or cleans up.
                                                           new  Download(EditorSecimi.this, kayityolu).execute();

                                                       } else if (dinle.getText().toString().equals(getText(R.string.durdurr).toString())) {


                                                           // Reached only while the label shows the stop text,
                                                           // which onPostExecute sets right after startPlaying
                                                           // created mPlayer. This is what stopPlaying relies
                                                           // on.
                                                           dinlepg.setVisibility(View.INVISIBLE);
                                                           dinle.setVisibility(View.VISIBLE);
                                                           dinle.setText(getText(R.string.dinle).toString());
                                                           stopPlaying();

                                                           // mFileName now names the downloaded file, so
                                                           // stopping also removes it and the next listen
                                                           // downloads it again.
                                                           File fdelete = new File(mFileName);

                                                           if (fdelete.exists()) {

                                                               fdelete.delete();
                                                           }


                                                       }
                                                   } else {
                                                       if (ContextCompat.checkSelfPermission(EditorSecimi.this,
                                                               Manifest.permission.WRITE_EXTERNAL_STORAGE)
                                                               != PackageManager.PERMISSION_GRANTED) {
                                                           // This tap only asks for permission. Once permission
                                                           // is granted, the user has to tap again to start
                                                           // listening.
                                                           ActivityCompat.requestPermissions(EditorSecimi.this,
                                                                   new String[]{Manifest.permission.WRITE_EXTERNAL_STORAGE},
                                                                   MY_PERMISSIONS_REQUEST_PICK);


                                                       } else {
                                                           if (dinle.getText().toString().equals(getText(R.string.dinle).toString())) {
                                                               int arttir = Integer.parseInt(dinleme);
                                                               int artan = arttir + 1;
                                                               yeniSayi = "" + artan;
                                                               dinle.setVisibility(View.INVISIBLE);
                                                               dinlepg.setVisibility(View.VISIBLE);
                                                               if (dinledimi.equals("0")) {
                                                                   dinlemeSayi.setText(yeniSayi);
                                                                   dinledimi = "1";
                                                                   dinlemeYolla();
                                                               }

                                                               new  Download(EditorSecimi.this, kayityolu).execute();

                                                           } else if (dinle.getText().toString().equals(getText(R.string.durdurr).toString())) {


                                                               dinlepg.setVisibility(View.INVISIBLE);
                                                               dinle.setVisibility(View.VISIBLE);
                                                               dinle.setText(getText(R.string.dinle).toString());
                                                               stopPlaying();

                                                               File fdelete = new File(mFileName);

                                                               if (fdelete.exists()) {

                                                                   fdelete.delete();
                                                               }


                                                           }


                                                       }


                                                   }
                                               }else{
                                                   displayToast(getText(R.string.noi).toString());
                                               }
                                               }
                                               lastClickTime = SystemClock.elapsedRealtime();

                                           }
                                       });




                                // Gift images apply only to an active record. One code fills the
                                // frame view cerceveimageview; every other known code shows a
                                // small image in hediyeimageview.
                                if (aktifmi.equals("1")){
                                    ImageView hediyeimageview;
                                    hediyeimageview=findViewById(R.id.imageView87);

                                    ImageView cerceveimageview;
                                    cerceveimageview=findViewById(R.id.imageView74);


                                    if (hediye.equals("9842993")){
                                        hediyeimageview.setVisibility(View.VISIBLE);
                                        hediyeimageview.setImageResource(R.drawable.gulkucuk);
                                    }
                                    else if (hediye.equals("7639224")){
                                        hediyeimageview.setVisibility(View.VISIBLE);
                                        hediyeimageview.setImageResource(R.drawable.papatyakucuk);
                                    }
                                    else if (hediye.equals("9922765")){
                                        hediyeimageview.setVisibility(View.VISIBLE);
                                        hediyeimageview.setImageResource(R.drawable.yoncakucuk);
                                    }
                                    else if (hediye.equals("6622983")){
                                        cerceveimageview.setVisibility(View.VISIBLE);
                                        cerceveimageview.setImageResource(R.drawable.cercevebuyuk);
                                    }
                                    else if (hediye.equals("7676452")){
                                        hediyeimageview.setVisibility(View.VISIBLE);
                                        hediyeimageview.setImageResource(R.drawable.kalpkucuk);
                                    }
                                    else if (hediye.equals("4346323")){
                                        hediyeimageview.setVisibility(View.VISIBLE);
                                        hediyeimageview.setImageResource(R.drawable.kupakucuk);
                                    }
                                    else if (hediye.equals("3437754")){
                                        hediyeimageview.setVisibility(View.VISIBLE);
                                        hediyeimageview.setImageResource(R.drawable.turkbayragikucuk);
                                    }
                                    else if (hediye.equals("8371662")){
                                        hediyeimageview.setVisibility(View.VISIBLE);
                                        hediyeimageview.setImageResource(R.drawable.caykucuk);
                                    }
                                    else if (hediye.equals("7199264")){
                                        hediyeimageview.setVisibility(View.VISIBLE);
                                        hediyeimageview.setImageResource(R.drawable.kahvekucuk);
                                    }
                                    else if (hediye.equals("6619288")){
                                        hediyeimageview.setVisibility(View.VISIBLE);
                                        hediyeimageview.setImageResource(R.drawable.nazarkucuk);
                                    }
                                    else if (hediye.equals("2214452")){
                                        hediyeimageview.setVisibility(View.VISIBLE);
                                        hediyeimageview.setImageResource(R.drawable.yuzukkucuk);
                                    }
                                    else if (hediye.equals("5546621")){
                                        hediyeimageview.setVisibility(View.VISIBLE);
                                        hediyeimageview.setImageResource(R.drawable.elmaskucuk);
                                    }
                                    else if (hediye.equals("366125")){
                                        hediyeimageview.setVisibility(View.VISIBLE);
                                        hediyeimageview.setImageResource(R.drawable.cayvapurkucuk);
                                    }

                                    else if (hediye.equals("2114553")){
                                        hediyeimageview.setVisibility(View.VISIBLE);
                                        hediyeimageview.setImageResource(R.drawable.noelkucuk);
                                    }}


                                // "0" leaves the icon from the layout; any other value shows the
                                // filled heart and marks the state as liked.
                                if (begendimmi.equals("0")){
                                    kalpkontrol="0"; }else {
                                     kalpsayimage.setImageResource(R.drawable.ic_favorite_black_48dp);
                                    kalpkontrol="1";}

                                // The photo becomes tappable only now that kisi_id and isim hold
                                // values.
                                kisifotookyani.setClickable(true);

                                    // "sol" aligns left and "orta" centres; any other value,
                                    // including an empty one, aligns right. The body uses the same
                                    // rule with siirg.
                                    if (baslikg.equals("sol")){ baslik.setGravity(Gravity.LEFT);} else if (baslikg.equals("orta")){ baslik.setGravity(Gravity.CENTER);} else{baslik.setGravity(Gravity.RIGHT);}

                                    if (siirg.equals("sol")){ siir.setGravity(Gravity.LEFT);} else if (siirg.equals("orta")){ siir.setGravity(Gravity.CENTER);} else{siir.setGravity(Gravity.RIGHT);}

                                    gozsayi.setText(okuma);
                                    kalpsayi.setText(""+ begeniForCard);
                                    baslik.setText(gelenbaslik);
                                    siir.setText(gelensiir);
                                    ///KİŞİYE ÖZEL ALANLAR
                                    if (!kisirenk.equals("0")){
                                        if (kisirenk.equals("1")){
                                            baslik.setTextColor(Color.parseColor("#539dc7"));
                                            siir.setTextColor(Color.parseColor("#539dc7")); }
                                        else if (kisirenk.equals("2")){
                                            baslik.setTextColor(Color.parseColor("#cc0000"));
                                            siir.setTextColor(Color.parseColor("#cc0000"));}
                                        else if (kisirenk.equals("3")){
                                            baslik.setTextColor(Color.parseColor("#e5acb6"));
                                            siir.setTextColor(Color.parseColor("#e5acb6"));}
                                        else if (kisirenk.equals("4")){
                                            baslik.setTextColor(Color.parseColor("#008000"));
                                            siir.setTextColor(Color.parseColor("#008000"));}
                                        else if (kisirenk.equals("5")){
                                            baslik.setTextColor(Color.parseColor("#87cefa"));
                                            siir.setTextColor(Color.parseColor("#87cefa"));}
                                        else if (kisirenk.equals("6")){
                                            baslik.setTextColor(Color.parseColor("#800080"));
                                            siir.setTextColor(Color.parseColor("#800080"));}
                                        else if (kisirenk.equals("7")){
                                            baslik.setTextColor(Color.parseColor("#FFA500"));
                                            siir.setTextColor(Color.parseColor("#FFA500"));}}

                                    kisiisimtext.setText(isim);

                                    // "0" to "2" change style only. "3" to "8" load an asset font
                                    // and set sizes in sp, with the body 2 sp smaller than the
                                    // title (for example 14 and 16). Unknown codes keep the
                                    // layout's font.
                                    if (kisifont.equals("0")){
                                        baslik.setTypeface(Typeface.create("sans-serif", Typeface.NORMAL));
                                        siir.setTypeface(Typeface.create("sans-serif-light", Typeface.NORMAL));}
                                    else if (kisifont.equals("1")){
                                        // A null family with BOLD keeps the current family and
                                        // applies the style.
                                        baslik.setTypeface(null, Typeface.BOLD);
                                        siir.setTypeface(null, Typeface.BOLD);}

                                    else if (kisifont.equals("2")){
                                        baslik.setTypeface(null, Typeface.ITALIC);
                                        siir.setTypeface(null, Typeface.ITALIC);}

                                    else if (kisifont.equals("3")){
                                        custom_font_A = Typeface.createFromAsset(getAssets(),  "fonts/ataturk.ttf");
                                        siir.setTypeface(custom_font_A);
                                        siir.setTextSize(18);
                                        baslik.setTypeface(custom_font_A);
                                        baslik.setTextSize(20);}
                                    else if (kisifont.equals("4")){
                                        custom_font_A = Typeface.createFromAsset(getAssets(),  "fonts/typewriter.otf");
                                        siir.setTypeface(custom_font_A);
                                        siir.setTextSize(10);
                                        baslik.setTypeface(custom_font_A);
                                        baslik.setTextSize(12);}

                                    else if (kisifont.equals("5")){
                                        custom_font_A = Typeface.createFromAsset(getAssets(),  "fonts/heart.ttf");
                                        siir.setTypeface(custom_font_A);
                                        siir.setTextSize(22);
                                        baslik.setTypeface(custom_font_A);
                                        baslik.setTextSize(24);}

                                    else if (kisifont.equals("6")){
                                        custom_font_A = Typeface.createFromAsset(getAssets(),  "fonts/askeri.ttf");
                                        siir.setTypeface(custom_font_A);
                                        siir.setTextSize(14);
                                        baslik.setTypeface(custom_font_A);
                                        baslik.setTextSize(16);}
                                    else if (kisifont.equals("7")){
                                        custom_font_A = Typeface.createFromAsset(getAssets(),  "fonts/eskitme.ttf");
                                        siir.setTypeface(custom_font_A);
                                        siir.setTextSize(14);
                                        baslik.setTypeface(custom_font_A);
                                        baslik.setTextSize(16);}
                                    else if (kisifont.equals("8")){
                                        custom_font_A = Typeface.createFromAsset(getAssets(),  "fonts/petityeni.ttf");
                                        siir.setTypeface(custom_font_A);
                                        siir.setTextSize(14);
                                        baslik.setTypeface(custom_font_A);
                                        baslik.setTextSize(16);}


                                    ///// TÜY KONTROL

                                    if (tuygelen.equals("0")){
                                        tuy.setVisibility(View.VISIBLE);
                                        tuy.setImageResource(R.drawable.sairadayi);

                                    }
                                    else if (tuygelen.equals("1")){
                                        tuy.setVisibility(View.VISIBLE);
                                        tuy.setImageResource(R.drawable.sairlogo);
                                    }else if (tuygelen.equals("2")){
                                        tuy.setVisibility(View.VISIBLE);
                                        tuy.setImageResource(R.drawable.bronzsair);
                                    }else if (tuygelen.equals("3")){
                                        tuy.setVisibility(View.VISIBLE);
                                        tuy.setImageResource(R.drawable.gumussair);
                                    }else if (tuygelen.equals("4")){
                                        tuy.setVisibility(View.VISIBLE);
                                        tuy.setImageResource(R.drawable.altinsair);
                                    }

                                    else if (tuygelen.equals("18776432")){
                                        tuy.setVisibility(View.VISIBLE);
                                        tuy.setImageResource(R.drawable.kristaltuymini);
                                    }else if (tuygelen.equals("345236")){
                                        tuy.setVisibility(View.VISIBLE);
                                        tuy.setImageResource(R.drawable.altinelmasmini);
                                    }else if (tuygelen.equals("6463345")){
                                        tuy.setVisibility(View.VISIBLE);
                                        tuy.setImageResource(R.drawable.poemiamini);
                                    }else if (tuygelen.equals("3453215")){
                                        tuy.setVisibility(View.VISIBLE);
                                        tuy.setImageResource(R.drawable.granitmini);
                                    }else if (tuygelen.equals("3345221")){
                                        tuy.setVisibility(View.VISIBLE);
                                        tuy.setImageResource(R.drawable.yaglimini);
                                    }else if (tuygelen.equals("5563321")){
                                        tuy.setVisibility(View.VISIBLE);
                                        tuy.setImageResource(R.drawable.koyucicekmini);
                                    }else if (tuygelen.equals("2233441")){
                                        tuy.setVisibility(View.VISIBLE);
                                        tuy.setImageResource(R.drawable.tasmini);
                                    }else if (tuygelen.equals("6655441")){
                                        tuy.setVisibility(View.VISIBLE);
                                        tuy.setImageResource(R.drawable.ahsapmini);
                                    }else if (tuygelen.equals("1412234")){
                                        tuy.setVisibility(View.VISIBLE);
                                        tuy.setImageResource(R.drawable.morciceklermini);
                                    }else if (tuygelen.equals("1554433")){
                                        tuy.setVisibility(View.VISIBLE);
                                        tuy.setImageResource(R.drawable.gecemavisimini);
                                    }




                                    // Loads the poet's thumbnail at 144x144 px. NO_CACHE skips the
                                    // disk cache so an updated photo shows, while Picasso's memory
                                    // cache still applies.
                                    Picasso.with(EditorSecimi.this)
                                            .load("https://www.poemservice.example/telriza/telrizaProfilPhotos/" + kisi_id+"/"+kisi_id+"thum" + ".jpg")
                                            .placeholder(R.drawable.emptyforlist)
                                            .resize(144, 144)
                                            .networkPolicy(NetworkPolicy.NO_CACHE)
                                            .into(kisifotookyani, new Callback(){

                                                @Override
                                                public void onSuccess() {


                                                }

                                                @Override
                                                public void onError() {
                                                }
                                            });

                                    // The large picture is requested only when the record says it
                                    // has one; otherwise fotobuyuk is hidden.
                                    if (siiryolu.equals("1")){
                                        fotobuyuk.setVisibility(View.VISIBLE);

                                        Picasso.with(EditorSecimi.this)
                                                .load("https://www.poemservice.example/telriza/telrizaPhotos/" + hangisiir+"/"+hangisiir  + ".jpg")
                                                .into(fotobuyuk, new Callback(){

                                                    @Override
                                                    public void onSuccess() {


                                                    }

                                                    @Override
                                                    public void onError() {
                                                    }
                                                });}
                                    else{fotobuyuk.setVisibility(View.GONE);}


                                }

                            } catch (JSONException e) {
                                e.printStackTrace();
                            }}




                    }
                },
                new Response.ErrorListener() {
                    // Network failures are silent: the screen keeps its initial hidden controls
                    // and shows no message.
                    @Override
                    public void onErrorResponse(VolleyError error) {
                    }
                })
        {

            // Volley calls this when it builds the body, so the field values read here are the
            // ones current at send time, not at construction time.
            @Override
            protected Map<String, String> getParams() throws AuthFailureError {
                Map<String, String> params = new HashMap<>();
                params.put(TAG_KISI_ID, kisiid);
                params.put("dil", dilKontrol);
                params.put("token", usertoken);


                return params;
            }
        };
        // Queued on the app-wide queue from MySingleton, so the request does not depend on this
        // activity's lifetime.
        MySingleton.getmInstance(EditorSecimi.this).addToRequestque(stringRequest);



    }




    /**
     * Reports a heart tap with the viewer id, poem number, poet id and token. The response and any
     * error are ignored, so the local count can differ from the server's.
     */
    private void sendBegeni() {
        StringRequest stringRequest = new StringRequest(Request.Method.POST, "https://www.poemservice.example/telriza/BegenG.php",
                new Response.Listener<String>() {
                    @Override
                    public void onResponse(String response) {

                    }
                },
                new Response.ErrorListener() {
                    @Override
                    public void onErrorResponse(VolleyError error) {
                    }
                })
        {

            @Override
            protected Map<String, String> getParams() throws AuthFailureError {
                Map<String, String> params = new HashMap<>();
                params.put(TAG_KISI_ID, kisiid);
                params.put(TAG_HANGI_SIIR, hangisiir );
                params.put("toplam_begeni_icin_kisiidal", karsitarafidfortoplambegeniartir );
                params.put("token", usertoken);


                return params;
            }
        };
        // DEFAULT_TIMEOUT_MS times 0 gives an initial timeout of 0 ms, with 1 retry and backoff
        // multiplier 1.0.
        stringRequest.setRetryPolicy(new DefaultRetryPolicy( DefaultRetryPolicy.DEFAULT_TIMEOUT_MS*0, 1, 1.0f));
        MySingleton.getmInstance(EditorSecimi.this).addToRequestque(stringRequest);}



    /**
     * Stores its result in isConnected instead of returning it, so callers must read the field
     * right after the call. A network that is still connecting counts as connected, and no active
     * network counts as offline.
     */
    private void Connected() {
        ConnectivityManager connMgr = (ConnectivityManager)getSystemService(Context.CONNECTIVITY_SERVICE);
        NetworkInfo networkInfo = connMgr.getActiveNetworkInfo();
        if (networkInfo != null && networkInfo.isConnectedOrConnecting())
        {
            isConnected = true;
        } else {
            isConnected = false;
        }

    }


    /**
     * Long toast centred on the screen, used here for the no-connection message.
     */
    private void displayToast(String gosterilen) {
        Toast toast=Toast.makeText( getBaseContext(),gosterilen,Toast.LENGTH_LONG);
        toast.setGravity(Gravity.CENTER,0,0);

        toast.show();


    }


    /**
     * Opens a dialog with the poet's full-size photo. Taps within 500 ms of the last accepted
     * click are dropped, and unlike the listen handler, ignored taps here do not move
     * lastClickTime.
     */
    public void profilFotoGoster(View v, final String kisi_id_foto, final String kisi_isim) {
        hideKeyboard(EditorSecimi.this);
        if (SystemClock.elapsedRealtime() - lastClickTime < 500) {
            return;
        }
        lastClickTime = SystemClock.elapsedRealtime();
        AlertDialog.Builder build = new AlertDialog.Builder(this);
        LayoutInflater inflater = (LayoutInflater) getSystemService(LAYOUT_INFLATER_SERVICE);
        View dialogView = inflater.inflate(R.layout.kisi_profil_alert, null);


        foto = dialogView.findViewById(R.id.imageView3);

        // Loads the full-size photo at 496x496, centre-cropped, bypassing both the memory and disk
        // caches so the dialog always fetches it again.
        Picasso.with(EditorSecimi.this)
                .load("https://www.poemservice.example/telriza/telrizaProfilPhotos/" + kisi_id_foto+"/"+ kisi_id_foto + ".jpg")
                .placeholder(R.drawable.eses)
                .centerCrop()
                .resize(496,496)
                .memoryPolicy( MemoryPolicy.NO_CACHE )
                .networkPolicy(NetworkPolicy.NO_CACHE)
                .into(foto, new Callback(){

                    @Override
                    public void onSuccess() {

                    }

                    @Override
                    public void onError() {
                    }
                });





        // The profile button is added only for someone else's photo. The viewer's own photo gets
        // just the close button.
        if(!kisi_id_foto.equals(kisiid)){
            build.setNeutralButton(getText(R.string.profil).toString(), new DialogInterface.OnClickListener() {
                public void onClick(DialogInterface dialog, int which) {
                    SharedPreferences pref = getSharedPreferences("profilneredengeciliyor", MODE_PRIVATE);
                    SharedPreferences.Editor editor = pref.edit();
                    // commit() writes synchronously, so the value is stored before KisiProfilYeni
                    // starts and this screen finishes.
                    editor.putString("profilgecis", "editorsecimi");
                    editor.commit();

                    Intent intent = new Intent();
                    intent = new Intent(EditorSecimi.this, KisiProfilYeni.class);
                    intent.putExtra("kisi_id", kisi_id_foto);
                    intent.putExtra("kisi_isim", kisi_isim);
                    startActivity(intent);
                    finish();


                }
            });}
        build.setPositiveButton(getText(R.string.kpt).toString(), new DialogInterface.OnClickListener() {
            public void onClick(DialogInterface dialog, int which) {
            }
        });


        build.setView(dialogView);

        final AlertDialog alert = build.create();
        // The styling below runs after show(), because the dialog's buttons only exist once it has
        // been shown.
        alert.show();
        if (alert.getWindow() !=null) {
            if(nightMode.equals("1")) {
                TypedValue typedValue3 = new TypedValue();
                getTheme().resolveAttribute(R.attr.alertbackground, typedValue3, true);
                colorFromTheme = typedValue3.data;
                alert.getWindow().setBackgroundDrawable(new ColorDrawable(colorFromTheme));

                final Button firstButton = alert.getButton(AlertDialog.BUTTON_POSITIVE);
                final Button secondButton = alert.getButton(AlertDialog.BUTTON_NEUTRAL);
                // Below API 20 the buttons get black text; from API 20 they get white text on the
                // themed background.
                if (Build.VERSION.SDK_INT < Build.VERSION_CODES.KITKAT_WATCH) {
                    firstButton.setTextColor(Color.BLACK);
                    secondButton.setTextColor(Color.BLACK);
                } else {
                    firstButton.setTextColor(Color.WHITE);
                    secondButton.setTextColor(Color.WHITE);
                }
            } }

    }


    @Override
    public void onRequestPermissionsResult(int requestCode,
                                           String permissions[], int[] grantResults) {
        // The first code handles the listen tap's request. On a grant, the permission is checked
        // again and requested under WRITE_PERMISSON_PICK only if still missing. Listening does not
        // resume by itself either way.
        switch (requestCode) {
            case MY_PERMISSIONS_REQUEST_PICK: {
                if (grantResults.length > 0 && grantResults[0] == PackageManager.PERMISSION_GRANTED) {

                    if (ContextCompat.checkSelfPermission(EditorSecimi.this,
                            Manifest.permission.WRITE_EXTERNAL_STORAGE)
                            != PackageManager.PERMISSION_GRANTED) {
                        ActivityCompat.requestPermissions(EditorSecimi.this,
                                new String[]{Manifest.permission.WRITE_EXTERNAL_STORAGE},
                                WRITE_PERMISSON_PICK);
                    } }
            }
            break;
            case WRITE_PERMISSON_PICK: {
                if (grantResults.length > 0 && grantResults[0] == PackageManager.PERMISSION_GRANTED) {

                    // Records the grant as "1" under izinvarmi; a denial writes nothing.
                    SharedPreferences pref = getSharedPreferences("izinvarmi", MODE_PRIVATE);
                    SharedPreferences.Editor editor = pref.edit();
                    editor.putString("izinvarmi", "1");
                    editor.commit();

                }
            }
            break;
        }
    }



    /**
     * Static, so any activity can use it; here it runs before the photo dialog opens.
     */
    public static void hideKeyboard(Activity activity) {
        InputMethodManager inputManager = (InputMethodManager) activity.getSystemService(Context.INPUT_METHOD_SERVICE);
        //Find the currently focused view, so we can grab the correct window token from it.
        View view = activity.getCurrentFocus();
        //If no view currently has focus, create a new one, just so we can grab a window token from it
        if (view == null) {
            view = new View(activity);
        }
        inputManager.hideSoftInputFromWindow(view.getWindowToken(), 0);
    }




    /**
     * Reports one listen with the viewer id, poem number and token. dinledimi limits it to one
     * call per screen, and its result is ignored.
     */
    private void dinlemeYolla() {
        StringRequest stringRequest = new StringRequest(Request.Method.POST, "https://www.poemservice.example/telriza/telrizaDinlemeEkleG.php",
                new Response.Listener<String>() {
                    @Override
                    public void onResponse(String response) {

                    }
                },
                new Response.ErrorListener() {
                    @Override
                    public void onErrorResponse(VolleyError error) {
                    }
                })
        {

            @Override
            protected Map<String, String> getParams() throws AuthFailureError {
                Map<String, String> params = new HashMap<>();
                params.put("kisi_id", kisiid);
                params.put(TAG_HANGI_SIIR, hangisiir);
                params.put("token", usertoken);




                return params;
            }
        };
        MySingleton.getmInstance(EditorSecimi.this).addToRequestque(stringRequest);}



    @Override
    protected void onStop() {
        super.onStop();
        if (isplaying==true){
            dinlepg.setVisibility(View.INVISIBLE);
            dinle.setVisibility(View.VISIBLE);
            dinle.setText(getText(R.string.dinle).toString());
            stopPlaying();

            File fdelete = new File(mFileName);

            if (fdelete.exists()) {

                fdelete.delete();
            }
        }

        // Covers a player that is not marked as playing, such as one that finished playing; after
        // stopPlaying above, mPlayer is already null.
        if (mPlayer != null) {
            mPlayer.release();
            mPlayer = null;
        }
    }



    /**
     * Requires a non-null mPlayer; callers reach it only while a player exists.
     */
    private void stopPlaying() {
        isplaying=false;
        mPlayer.release();
        mPlayer = null;
    }




    /**
     * Releases any earlier player before creating a new one. prepare() runs synchronously on the
     * main thread from the local file. On IOException the failure is only logged, leaving
     * isplaying true and an unstarted player.
     */
    private void startPlaying() {
        isplaying=true;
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
     * An inner class, so it reads and writes the activity's fields (pathGelen, mFileName, mPlayer,
     * views). onPostExecute runs on the main thread.
     */
    public class Download extends AsyncTask<Void, Void, String> {

        Context context;
        String url;



        public Download(Context context, String url) {
            this.context=context;
            this.url=url;
        }

        @Override
        protected void onPreExecute(){}

        @Override
        protected String doInBackground(Void... arg0) {
            // Declared outside the try block so the catch can release whatever was opened before a
            // failure.
            HttpURLConnection c = null;
            FileOutputStream fos = null;
            InputStream is = null;
            try {
                URL url1=new URL(url);

                c = (HttpURLConnection) url1.openConnection();
                c.setRequestMethod("GET");
                c.setDoOutput(false);
                c.connect();

                String PATH= "" ;
                String fileName = "";

                // The file name is the last segment of the URL path; for example "/a/b/kayit.m4a"
                // gives "kayit.m4a". With a trailing slash, "/a/b/" gives "b", because split drops
                // trailing empty strings. An empty path gives "", which names the directory
                // itself, so opening the stream fails with an IOException.
                fileName = url1.getPath();
                String[] segments = fileName.split("/");
                fileName = segments[segments.length -1];

                c.getContentLength();


                // The file is written to the Download folder on shared external storage, which is
                // why the listen tap checks write permission first. A failed mkdirs is not checked
                // and shows up as an IOException when the stream opens.
                PATH=Environment.getExternalStorageDirectory() + "/DownLoad/";


                File file = new File(PATH);

                file.mkdirs();
                File outputFile = new File(file, fileName);
                // Set before the stream opens, so a failure during the copy still leaves the path
                // for onPostExecute to delete.
                pathGelen=outputFile.getAbsolutePath();
                fos = new FileOutputStream(outputFile);

                is = c.getInputStream();


                // Copies in 1024-byte chunks until read returns -1 at end of stream.
                byte[] buffer = new byte[1024];
                int len1 = 0;
                while ((len1 = is.read(buffer)) != -1) {
                    fos.write(buffer, 0, len1);
                }
                fos.close();
                is.close();
                return "done";



            } catch (IOException e) {
                e.printStackTrace();
                // Either stream may still be null here if the failure came before it was opened.
                DiscoverSiirler.kapatSessiz(fos);
                DiscoverSiirler.kapatSessiz(is);
                if (c != null) {
                    c.disconnect();
                }
            }
            // Only the success path returns "done". onPostExecute therefore plays only a
            // completed download.
            return "hata";

        }


        @Override
        protected void onPostExecute(String result) {

            // Plays only a completed download, and only while the screen is at least STARTED, so a
            // download that finishes after onStop is not played. Every other case goes to the else
            // branch, which deletes the file.
            if (result.equals("done") && getLifecycle().getCurrentState().isAtLeast(Lifecycle.State.STARTED)) {
                // Points mFileName at the downloaded file, so the stop, onStop and completion
                // paths delete that file.
                mFileName="";
                mFileName += pathGelen;
                startPlaying();
                dinlepg.setVisibility(View.INVISIBLE);
                dinle.setVisibility(View.VISIBLE);
                dinle.setText(context.getText(R.string.durdurr).toString());




                // On completion the label returns to the listen text and the file is deleted. The
                // player is left unreleased, and isplaying stays true until onStop or the next
                // startPlaying.
                mPlayer.setOnCompletionListener(new MediaPlayer.OnCompletionListener() {
                    @Override
                    public void onCompletion(MediaPlayer mp) {

                        dinlepg.setVisibility(View.INVISIBLE);
                        dinle.setVisibility(View.VISIBLE);
                        dinle.setText(context.getText(R.string.dinle).toString());

                        File fdelete2 = new File(mFileName);

                        if (fdelete2.exists()) {

                            fdelete2.delete();
                        }

                    }
                });

            } else {
                dinlepg.setVisibility(View.INVISIBLE);
                dinle.setVisibility(View.VISIBLE);
                // pathGelen is null when the failure came before the output file was named.
                if (pathGelen != null) {
                    new File(pathGelen).delete();
                }
            }
        }

    }




}
