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
package com.telriza.telriza.telriza;

import android.Manifest;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.SharedPreferences;
import android.content.pm.PackageManager;
import android.content.res.ColorStateList;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.os.SystemClock;
import android.provider.MediaStore;
import android.provider.Settings;
import android.util.TypedValue;
import android.view.LayoutInflater;
import android.view.View;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.AbsListView;
import android.widget.AdapterView;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.appcompat.app.ActionBarDrawerToggle;
import androidx.appcompat.app.AlertDialog;
import androidx.appcompat.app.AppCompatActivity;
import androidx.core.app.ActivityCompat;
import androidx.core.content.ContextCompat;
import androidx.drawerlayout.widget.DrawerLayout;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.afollestad.materialdialogs.MaterialDialog;
import com.android.volley.AuthFailureError;
import com.android.volley.DefaultRetryPolicy;
import com.android.volley.Request;
import com.android.volley.Response;
import com.android.volley.VolleyError;
import com.android.volley.toolbox.StringRequest;
import com.google.android.gms.ads.AdListener;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdView;
import com.google.android.gms.ads.InterstitialAd;
import com.google.android.gms.ads.MobileAds;
import com.google.android.gms.ads.reward.RewardedVideoAdListener;
import com.google.android.gms.tasks.OnCompleteListener;
import com.google.android.gms.tasks.Task;
import com.google.android.material.bottomnavigation.BottomNavigationView;
import com.google.firebase.messaging.FirebaseMessaging;

import java.io.ByteArrayOutputStream;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * Acts as the item-click listener of the feed list, passed as this to setOnItemClickListener, and
 * declares the rewarded-video listener interface. Most state lives in instance fields that
 * onCreate fills from SharedPreferences and that the anonymous listeners read later. Those
 * listeners therefore see the values as they were at creation unless a field is reassigned. Flags
 * are stored as strings such as "0" and "1" rather than booleans, and every check compares them
 * with equals.
 */
public class MainActivity extends AppCompatActivity implements AdapterView.OnItemClickListener , RewardedVideoAdListener {

    /**
     * Static, so one adapter instance is shared by every MainActivity instance. The long-press
     * handler calls notifyDataSetChanged on it right after replacing an entry in dataArray, so it
     * must already be bound to that list before the first long press.
     */
    private static KayitlarYForAdapter adapter;
    /**
     * Static timestamp from SystemClock.elapsedRealtime shared by the oval and magic buttons. A
     * tap within 500 ms of the last accepted tap on either button is ignored, and because the
     * field is static the window also carries across activity instances.
     */
    public static long lastClickTime;
    /**
     * Absolute path of an audio file inside the external cache directory. It stays null whenever
     * getExternalCacheDir returns null, for example when shared storage is unavailable.
     */
    private static String mFileName;
    private AdRequest adRequest1;
    private AdView adView1;
    /**
     * Previous first and last visible list positions, kept by the scroll listener so that each
     * onScroll call can work out which rows entered or left the screen since the previous call.
     */
    private int oldFirstVisibleItem = 0;
    private int oldLastVisibleItem = 0;
    /**
     * Stored user id read from "sharedpoemiaid"/"poemiano". It is an empty string when nobody is
     * signed in, and it is sent as kisi_id or kisi_id_telriza in the server requests below.
     */
    private String kisiid;
    private String kisiisim;
    /**
     * Stored session token. A non-guest user whose token is the empty string gets the information
     * dialog whose button signs the account out.
     */
    private String usertoken;
    /**
     * "1" selects AppThemeNight and the dark dialog styling; any other value keeps the default
     * theme.
     */
    private String nightMode;
    /**
     * Color resolved from the theme's alertbackground attribute each time a dialog is styled for
     * night mode; it is overwritten on every use.
     */
    private int colorFromTheme;

    public ActionBarDrawerToggle toggle;
    private DrawerLayout drawerLayout;
    private ListView lw_SlideMenu;
    SlideMenuAdapter adapterslide;
    List<SlideMenuItem> items;
    /**
     * Titles from the slidemenu_item array resource. The code reads indexes 0 to 16 when
     * ingmikontrol is "tr" and 0 to 11 otherwise, so the array for each language must have at
     * least 17 or 12 entries respectively, or an ArrayIndexOutOfBoundsException is thrown.
     */
    private String[] titles;
    private InterstitialAd gecisReklam;
    private TextView mTextViewIsUser;
    /**
     * Guest flag from the "isguest" preference, where "1" means guest. It gates FCM registration,
     * the interstitial, the menu, long-press likes, scroll handling and the magic button.
     */
    private String isGuest;
    /**
     * Ad flag from "sharedreklam". "1" selects the ad-free layout and skips the banner, while the
     * drawer toggle hides the title only when it is exactly "0", so an empty value shows the
     * "Telriza" title.
     */
    private String reklamkontrol;
    private String androidid;
    private String createAndroidid;
    /**
     * Backing list of feed items. The long-press handler indexes it directly with the list
     * position and replaces entries in place.
     */
    ArrayList<KayitlarDataY> dataArray;
    /**
     * Scratch object rebuilt on every long press to hold the copied and updated feed item.
     */
    KayitlarDataY prepare_data;
    private int[] colors;
    /**
     * Feed language: the stored "dil" preference when it is non-empty, otherwise the dil string
     * resource.
     */
    private String dilKontrol="";
    /**
     * Public flag that is read by the scroll listener. Pull-to-refresh can be enabled only while
     * it is "0".
     */
    public String siirOkuyaGecildiMi="0";
    /**
     * Gate for the interstitial, which is shown from onAdLoaded only while this is "0".
     */
    private String adControl = "0";
    private Animation animFadein;
    private String firebaseCheck;
    private ProgressBar forgelenler;
    /**
     * From "videobloke" with default "0". The interstitial is created only when this is anything
     * other than "0".
     */
    private String ilkAcilisVideoBloke;
    private ImageView imageButtonFit;
    private ImageView imageButtonMagic;
    /**
     * Set to "tr" when the ingmikontrol resource is "tr" and to "ing" in every other case.
     */
    private String ingmi;
    /**
     * Read right after each Connected() call in the drawer handler to decide between opening a
     * screen and showing the no-internet toast.
     */
    private boolean isConnected;
    /**
     * Heart view that plays the like or unlike animation after a long press.
     */
    private ImageView kalp;
    /**
     * Filled on each long press from the item's getkisifoto value, before the like request is
     * sent.
     */
    private String karsitarafidfortoplambegeniartir;
    /**
     * Stored display name, compared against the admin name "telriza" and the six moderator names to
     * decide which control buttons appear.
     */
    private String korumaicinTelriza;
    private ListView listView;
    SwipeRefreshLayout mSwipeRefreshLayout;
    /**
     * Indeterminate progress dialog shown while the device id is being registered. The response
     * handler dismisses it and always sets it back to null.
     */
    private MaterialDialog mdPick;
    private ImageView oval;
    /**
     * Position of the long-pressed item. It indexes dataArray and is set before any like request
     * or copy step reads it.
     */
    private int posForBegeni;
    private ProgressBar progressBar;
    /**
     * Record id of the long-pressed item, from getHangisiir, set before the like request is sent.
     */
    private String sendBegeniHangiKayit;
    /**
     * New like count as a string, computed during a long press and written into the copied item.
     */
    private String yeniSayi;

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
            Button profilAdminmi=(Button) findViewById(R.id.button6);
            // Re-reads the same "sharedisim"/"isim" value already held in kisiisim. Both buttons
            // start hidden and are revealed only for the names checked below.
            korumaicinTelriza =getSharedPreferences("sharedisim",MODE_PRIVATE).getString("isim","");
            profilAdminmi.setVisibility(View.GONE);
            Button fotoKontrolBuro=(Button) findViewById(R.id.button7);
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
            Button profilAdminmi=(Button) findViewById(R.id.button6);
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

                                        SharedPreferences preferences2 = getSharedPreferences("firecheck", 0);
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
                    SharedPreferences preferences5 = getSharedPreferences("usertoken", 0);
                    SharedPreferences.Editor editor14 = preferences5.edit();
                    editor14.putString("usertoken", "");
                    editor14.commit();

                    SharedPreferences preferences3 = getSharedPreferences("code", 0);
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
                                            SharedPreferences preferences5 = getSharedPreferences("usertoken", 0);
                                            SharedPreferences.Editor editor14 = preferences5.edit();
                                            editor14.putString("usertoken", "");
                                            editor14.commit();

                                            SharedPreferences preferences3 = getSharedPreferences("code", 0);
                                            SharedPreferences.Editor editor4 = preferences3.edit();
                                            editor4.putString("code", "0");
                                            editor4.apply();

                                            SharedPreferences preferencesk = getSharedPreferences("dil", 0);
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
                                                3);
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
                                            3);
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
                                                3);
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
        SharedPreferences dilKontrolsh = getSharedPreferences("dil", 0);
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
            SharedPreferences preferences2 = getSharedPreferences("code", 0);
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
                            SharedPreferences preferences2 = getSharedPreferences("code", 0);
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
        SharedPreferences preferences2 = getSharedPreferences("chatEkraniAcikMi", 0);
        SharedPreferences.Editor editor2 = preferences2.edit();
        editor2.putString("chatekran", "2");
        editor2.commit();

        if(!isGuest.equals("1")){
            // Long press toggles the like. The server request is chosen first: sendBegeniSoz when
            // siirsoz is "1", sendBegeniRepoem with the repoem id when repoemstate is "2", and
            // sendBegeni otherwise. The request is sent before the local flip, while the item
            // still holds its old state. pos indexes dataArray directly, which holds only while
            // listView has no header views.
            listView.setOnItemLongClickListener(new AdapterView.OnItemLongClickListener() {
                @Override
                public boolean onItemLongClick(AdapterView<?> adapterView, View view, int pos, long l) {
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
                        // Replaces the entry in place and redraws through the shared static
                        // adapter.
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
        if (Build.VERSION.SDK_INT < 20) {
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
        if (Build.VERSION.SDK_INT < 20) {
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
}
