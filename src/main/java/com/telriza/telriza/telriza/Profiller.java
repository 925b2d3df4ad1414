/*
 * Shows a list of member profiles fetched from the backend, lets the user open a profile, its
 * about page, a story or a photo, or send a follow request, and sells a one-time in-app product
 * that features the user's own profile. On start, onCreate reads the stored identity, language and
 * ad settings, sets up ads and the billing client, and calls ProfilleriAl to fill dataArray, the
 * list behind adapter. A tap on the oval button checks with the server whether the profile is
 * already featured, then queries and launches the purchase. Each purchase update is consumed,
 * reported to the server, and the list is reloaded. Story viewing uses a Handler that polls a
 * static flag on the story fragment, and the shared field stop ends that polling.
 */
package com.telriza.telriza.telriza;

import android.app.Activity;
import android.content.Intent;
import android.content.SharedPreferences;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageManager;
import android.content.res.Resources;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.os.Handler;
import android.os.SystemClock;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.view.inputmethod.InputMethodManager;
import android.widget.AdapterView;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.ProgressBar;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;
import androidx.fragment.app.FragmentTransaction;

import com.afollestad.materialdialogs.MaterialDialog;
import com.android.billingclient.api.BillingClient;
import com.android.billingclient.api.BillingClientStateListener;
import com.android.billingclient.api.BillingFlowParams;
import com.android.billingclient.api.BillingResult;
import com.android.billingclient.api.ConsumeParams;
import com.android.billingclient.api.ConsumeResponseListener;
import com.android.billingclient.api.ProductDetails;
import com.android.billingclient.api.ProductDetailsResponseListener;
import com.android.billingclient.api.Purchase;
import com.android.billingclient.api.QueryProductDetailsParams;
import com.android.volley.AuthFailureError;
import com.android.volley.DefaultRetryPolicy;
import com.android.volley.Request;
import com.android.volley.Response;
import com.android.volley.VolleyError;
import com.android.volley.toolbox.StringRequest;
import com.google.android.gms.ads.AdListener;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.InterstitialAd;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import uk.co.deanwild.materialshowcaseview.MaterialShowcaseSequence;
import uk.co.deanwild.materialshowcaseview.MaterialShowcaseView;
import uk.co.deanwild.materialshowcaseview.ShowcaseConfig;

/**
 * Row taps come back through onItemClick, because onCreate registers this activity as the list's
 * item click listener.
 */
public class Profiller extends AppCompatActivity implements AdapterView.OnItemClickListener{

    /**
     * Static, so the 500 ms debounce on the oval button holds across every instance of this
     * activity in the process.
     */
    public static long lastClickTime = 0;
    ProfillerData prepare_data;
    ArrayList<ProfillerData> dataArray;
    BegenilerData prepare_begeniler;
    ArrayList<BegenilerData> dataArrayForBegeniler;
    /**
     * Key under which the showcase library records this one-step tutorial sequence.
     */
    private static final String SHOWCASE_ID = "profiller";
    private ProgressBar forgelenler;
    private String kisiid;
    private String kisiidgelen,kisiisimgelen,gelenTakip,gelenTakipciler,cevrimici,songorulme,premium,varsayilanTuy,begenitoplam,gelenhakkimda;
    private String aktifmi,hediye,hikaye,ondemi,siirsayi,usertoken,kisiisim,ciftTarafliBegeniKontrolDigerid,karsitarafidfortoplambegeniartir,kazandimi;
    private String dil,reklamkontrol,begenen_isim,bittimi,send_kayitid_for_begenenler_al,sendBegeniHangiKayit,nightMode,dilKontrol;
    /**
     * Keys read from each JSON object inside the array named by TAG_BEGENI_TOPLAM_ANAKISIM in the
     * getProfiller response.
     */
    private static final String TAG_KISI_ID = "kisi_id_telriza";
    private static final String TAG_KISI_ISIM = "kisi_isim";
    private static final String TAG_BEGENI_TOPLAM = "begenisayi";
    private static final String TAG_TAKIP = "takip";
    private static final String TAG_TAKIPCILER = "takipciler";
    private static final String TAG_CEVRIM = "cevrimici";
    private static final String TAG_SONGORULME = "songorulme";
    private static final String TAG_PREMIUM = "premium";
    private static final String TAG_ONDEMI = "ondemi";
    private static final String TAG_SIIR_SAYI = "siirSayi";
    private static final String TAG_BEGENI_CUMLE = "cumle";
    private static final String TAG_HEDIYE = "hediye";
    private static final String TAG_AKTIFMI = "aktifmi";
    private static final String TAG_OZEL_TUY = "ozelTuy";
    private static final String TAG_HIKAYE= "hikayeCheck";
    /**
     * Name of the top-level JSON array that holds one object per profile row.
     */
    private static final String TAG_BEGENI_TOPLAM_ANAKISIM = "poeticusers";
    private String gelen_begenen_kisi_id;
    /**
     * Poem count parsed for the row being built; it is reset to 0 before each parse, so a value
     * that fails to parse counts as zero.
     */
    private int gelenbolumsayi=0,posForBegeni;
    private InterstitialAd gecisReklam;
    /**
     * Holds the last parsed array and raw response from ProfilleriAl; each reload overwrites them.
     */
    private JSONArray gelenkayitlar = null,gelenkayitlarForBegenenler = null;
    private String gelenlerJson = null,gelenlerJsonForBegenenler = null;
    private ProfillerArrayAdapter adapter;
    private MaterialDialog mdPick;
    private ImageViewRounded foto;
    private ListView listView,lvForBegeni;
    private ProgressBar prog,forreklam;
    private int colorFromTheme,colorFromTheme2;
    public ImageView oval;
    private com.google.android.gms.ads.AdView adView1;
    /**
     * "0" lets a loaded interstitial show; onDestroy sets "1", so an ad that finishes loading
     * after the activity is gone is not shown.
     */
    private String adControl = "0";
    private int twoData = 0;
    /**
     * Ends the story polling loop once true; it is set by onBackPressed, onDestroy and the loop
     * itself, and cleared only when a new story opens.
     */
    boolean stop= false;
    /**
     * Handler for the story polling loop, kept so onDestroy can remove its pending callbacks.
     */
    private Handler mesajlar;
    private BillingClient mBillingClient;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // The theme is applied before super.onCreate and setContentView, because views inflated
        // earlier would keep the default theme.
        SharedPreferences prefs = getSharedPreferences("nightmode", MODE_PRIVATE);
        nightMode = prefs.getString("nightmode", "0");
        if(nightMode.equals("1")){
            this.setTheme(R.style.AppThemeNight);
        }
        super.onCreate(savedInstanceState);
        this.setTitle(getText(R.string.profiller).toString());
        if (getSupportActionBar() != null)
        {
            getSupportActionBar().setElevation(0);
        }
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);

        // Missing preferences default to empty strings, and those empty values are posted as-is in
        // every request below.
        SharedPreferences sharedPreferencesC = getSharedPreferences("sharedpoemiaid", MODE_PRIVATE);
        kisiid = sharedPreferencesC.getString("poemiano", "");
        SharedPreferences sharedt= getSharedPreferences("usertoken", MODE_PRIVATE);
        usertoken= sharedt.getString("usertoken", "");
        SharedPreferences sharedisim = getSharedPreferences("sharedisim", MODE_PRIVATE);
        kisiisim = sharedisim.getString("isim", "");
        SharedPreferences sharedprefs1 = getSharedPreferences("sharedreklam", MODE_PRIVATE);
        reklamkontrol = sharedprefs1.getString("reklam", "");
        // Uses a stored language code when one is set and falls back to the app's string resource;
        // the value is sent as "dil" when profiles are fetched.
        SharedPreferences sharedprefsDil = getSharedPreferences("dil", MODE_PRIVATE);
        String kontrol = sharedprefsDil.getString("dil","");
        if(!kontrol.equals("")){
            dilKontrol = kontrol;
        }
        else{
            dilKontrol = getText(R.string.dil).toString();
        }

        // The interstitial is created in both branches, but it is loaded only when ads are
        // enabled.
        gecisReklam = new InterstitialAd(this);
        gecisReklam.setAdUnitId("ca-app-pub-0000000000000000/0000000000");
        // A stored "1" picks the layout without ads and skips all ad loading; any other value,
        // including empty, uses the ad layout.
        if(reklamkontrol.equals("1")){
            setContentView(R.layout.profiller_main);
        }
        else{
            setContentView(R.layout.profiller_main_reklamli);
            AdRequest adRequest = new AdRequest.Builder().build();
            gecisReklam.loadAd(adRequest);
            // Shows the interstitial as soon as it loads, unless onDestroy has already set
            // adControl to "1".
            gecisReklam.setAdListener(new AdListener() {
                @Override
                public void onAdLoaded() {
                    // Code to be executed when an ad finishes loading.
                    if(adControl!= null && adControl.equals("0")){
                        if (gecisReklam.isLoaded()) {
                            gecisReklam.show();
                        }
                    }
                }

                @Override
                public void onAdClosed() {
                }
            });
            adView1 = (com.google.android.gms.ads.AdView) findViewById(R.id.adView);
            AdRequest adRequest1 = new AdRequest.Builder().build();
            adView1.loadAd(adRequest1);
            adView1.setLayerType(View.LAYER_TYPE_SOFTWARE, null);
            adView1.setAdListener(new AdListener() {
                public void onAdClosed() {
                }
                public void onAdFailedToLoad(int error) {
                }
                public void onAdLeftApplication() {
                }
                public void onAdOpened() {
                }
                public void onAdLoaded() {
                }
            });
        }

        // Every purchase update arrives in this listener; pending purchases must be enabled for
        // the billing library to allow building the client.
        mBillingClient = BillingClient.newBuilder(this)
                .enablePendingPurchases()
                .setListener((result, list) -> {
                    // Only an OK result with a non-null list is handled; cancelled or failed flows
                    // fall through and do nothing.
                    int responseCode = result.getResponseCode();
                    if (responseCode == BillingClient.BillingResponseCode.OK && list != null) {
                        for (Purchase purchase : list) {
                            handlePurchase(purchase);
                            // For each purchase, a progress dialog covers the screen until the
                            // server replies; mdPick is reassigned for every purchase, so only the
                            // last dialog is dismissed from here.
                            mdPick = new MaterialDialog.Builder(this)
                                    .content(getText(R.string.lutfenbekleyin).toString())
                                    .widgetColorRes(R.color.colorPrimaryDark)
                                    .progress(true, 0)
                                    .show();
                            // Tells the server to feature this user's profile; on success the list
                            // is cleared and fetched again so the change shows up.
                            StringRequest stringRequest = new StringRequest(Request.Method.POST, "https://api.backend.example/telriza/profilOneCikar.php",
                                    new Response.Listener<String>() {
                                        @Override
                                        public void onResponse(String response) {
                                            mdPick.dismiss();
                                            // The list is cleared and notified before refetching,
                                            // otherwise ProfilleriAl would append the new rows
                                            // after the old ones.
                                            if (!(dataArray.isEmpty())) {
                                                dataArray.clear();
                                                adapter.notifyDataSetChanged();
                                            }
                                            ProfilleriAl();
                                        }
                                    }, new Response.ErrorListener() {
                                @Override
                                public void onErrorResponse(VolleyError error) {
                                }
                            }) {
                                @Override
                                protected Map<String, String> getParams() throws AuthFailureError {
                                    Map<String, String> params = new HashMap<String, String>();
                                    // Identifies the buyer by stored id and token only; no
                                    // purchase token is sent in this request.
                                    params.put("kisi_id_telriza", kisiid);
                                    params.put("token", usertoken);

                                    return params;
                                }
                            };
                            stringRequest.setRetryPolicy(new DefaultRetryPolicy(
                                    0,
                                    1,
                                    1));
                            MySingleton.getmInstance(this).addToRequestque(stringRequest);
                        }
                    }
                })
                .build();
        // The connection is started once here, and the oval button's purchase path relies on it
        // having finished setup.
        establishConnection();

        oval = findViewById(R.id.imageButtonOval);
        // Below KITKAT_WATCH the feature button is hidden and no tutorial runs; onBackPressed and
        // the story loop show it again only on the same API levels.
        if(android.os.Build.VERSION.SDK_INT < android.os.Build.VERSION_CODES.KITKAT_WATCH){
            oval.setVisibility(View.GONE);
        }
        else{
            presentShowcaseSequence(oval);

        }
        oval.setOnClickListener(new View.OnClickListener()
        {
            @Override
            public void onClick(View v)
            {

                // Taps within 500 ms of the previous accepted tap are ignored, so a double tap
                // cannot send two checks or open two dialogs.
                if (SystemClock.elapsedRealtime() - lastClickTime < 500){
                    return;
                }
                lastClickTime = SystemClock.elapsedRealtime();
                mdPick = new MaterialDialog.Builder(Profiller.this)
                        .content(getText(R.string.lutfenbekleyin).toString())
                        .widgetColorRes(R.color.colorPrimaryDark)
                        .progress(true, 0)
                        .show();
                // Asks the server whether this user's profile is already featured before offering
                // the purchase.
                StringRequest stringRequest = new StringRequest(Request.Method.POST, "https://api.backend.example/telriza/profilVarmi.php",
                        new Response.Listener<String>() {
                            @Override
                            public void onResponse(String response) {
                                mdPick.dismiss();
                                // A reply of exactly "1" means already featured, so only a toast
                                // is shown; any other reply moves on to the purchase.
                                if (response.equals("1")) {
                                    displayToast(getText(R.string.zatenvarprofil).toString());
                                }
                                else {
                                    // The product is queried only when none of the packages listed
                                    // in checkLuckyPatcher is installed; otherwise the tap ends
                                    // silently.
                                    boolean patcher = checkLuckyPatcher();
                                    if(!patcher){
                                        GetSingleInAppDetail();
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
                        params.put("token",usertoken);

                        return params;
                    }
                };
                stringRequest.setRetryPolicy(new DefaultRetryPolicy(
                        0,
                        1,
                        1));
                MySingleton.getmInstance(Profiller.this).addToRequestque(stringRequest);
            }
        });
        forgelenler = findViewById(R.id.progressbar);

        // Clicks are enabled and routed to onItemClick; long clicks are enabled but no long-click
        // listener is set.
        listView = findViewById(R.id.listView1);
        listView.setClickable(true);
        listView.setLongClickable(true);
        listView.setOnItemClickListener(this);

        // The list must exist before ProfilleriAl runs, because its response handler adds to it.
        dataArray = new ArrayList<ProfillerData>();

        // The first fetch runs asynchronously; rows appear only when the Volley response arrives.
        ProfilleriAl();
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Only the banner is resumed and paused here; the interstitial has no lifecycle calls.
        if(!reklamkontrol.equals("1")){
            if (adView1 != null) {
                adView1.resume();
            }
        }


    }
    @Override
    protected void onPause() {
        if(!reklamkontrol.equals("1")){
            if (adView1 != null) {
                adView1.pause();
            }
        }
        super.onPause();
    }

    @Override
    protected void onDestroy() {
        // Stops the story loop from rescheduling, and the next line drops any callback that is
        // already queued.
        stop = true;
        if (mesajlar != null) {
            mesajlar.removeCallbacksAndMessages(null);
        }
        // Blocks a late interstitial from showing, then destroys the banner.
        if(!reklamkontrol.equals("1")){
            adControl = "1";
            if (adView1 != null) {
                adView1.destroy();
            }
        }
        super.onDestroy();
        // The billing connection is ended only if it is ready; a client that never connected is
        // left as it is.
        if (mBillingClient != null && mBillingClient.isReady()) {
            mBillingClient.endConnection();
            mBillingClient = null;
        }
    }

    @Override
    public void onBackPressed() {
        // Resets the story fragment's end flag and stops polling, so the loop cannot later pop a
        // fragment the user has already left.
        FotoFragmentHikayeProfillerGoster.pauseProgressForHandler = "0";
        stop = true;
        // With a story or photo fragment open, Back closes it and restores the chrome that was
        // hidden when it opened; otherwise it leaves for MainActivity.
        if (getSupportFragmentManager().getBackStackEntryCount() > 0)
        {
            getWindow().getDecorView().setSystemUiVisibility(View.SYSTEM_UI_FLAG_VISIBLE);

            // Matches onCreate, which keeps the oval hidden below KITKAT_WATCH.
            if(android.os.Build.VERSION.SDK_INT >= android.os.Build.VERSION_CODES.KITKAT_WATCH){
                oval.setVisibility(View.VISIBLE);
            }
            // The action bar and status bar colors are read again from theme attributes, so the
            // restored colors follow the day or night theme chosen in onCreate.
            TypedValue typedValueColorPrimaryDark = new TypedValue();
            Resources.Theme theme = getTheme();
            theme.resolveAttribute(R.attr.afterPoemReadPrimaryDark, typedValueColorPrimaryDark, true);
            colorFromTheme = typedValueColorPrimaryDark.data;
            TypedValue typedValueColorPrimary= new TypedValue();
            theme.resolveAttribute(R.attr.afterPoemReadPrimary, typedValueColorPrimary, true);
            colorFromTheme2 = typedValueColorPrimary.data;
            getSupportActionBar().show();
            getSupportActionBar().setBackgroundDrawable(new ColorDrawable(colorFromTheme2));
            getSupportActionBar().setDisplayShowTitleEnabled(true);

            if (android.os.Build.VERSION.SDK_INT >= android.os.Build.VERSION_CODES.LOLLIPOP)
            {
                Window window = this.getWindow();
                window.addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS);
                window.clearFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS);
                window.setStatusBarColor(colorFromTheme);
            }
            // Pops only the top fragment; each fragment opened from onItemClick adds one back
            // stack entry.
            getSupportFragmentManager().popBackStack();
        }
        else{
            // After the default Back handling, MainActivity is started and this activity finished,
            // so Back always lands on the main screen.
            super.onBackPressed();
            startActivity(new Intent(Profiller.this,MainActivity.class));
            finish();
        }
    }
    @Override
    public boolean onSupportNavigateUp()
    {
        // Up behaves like Back with no fragment open: it opens MainActivity and finishes this
        // activity.
        startActivity(new Intent(Profiller.this,MainActivity.class));
        finish();
        return true;
    }

    /**
     * Posts the user id, language and token, and turns each object in the returned array into a
     * ProfillerData row; it appends to dataArray without clearing it, so callers clear it first
     * when reloading.
     */
    private void ProfilleriAl() {
        StringRequest stringRequest = new StringRequest(Request.Method.POST, "https://api.backend.example/telriza/getProfiller.php",
                new Response.Listener<String>() {
                    @Override
                    public void onResponse(String response) {
                        gelenlerJson = response;

                        // A null body or the literal "0" means there is nothing to show: the
                        // spinner is hidden and the list is left unchanged.
                        if(gelenlerJson== null){
                            forgelenler.setVisibility(View.GONE);
                        }
                        else if(gelenlerJson.equals("0")){
                            forgelenler.setVisibility(View.GONE);
                        }
                        else{
                            forgelenler.setVisibility(View.GONE);
                            JSONObject jsonObj = null;
                            try {
                                jsonObj = new JSONObject(gelenlerJson);
                                // Throws JSONException if the key is missing, which ends parsing
                                // before any row is added.
                                gelenkayitlar = jsonObj.getJSONArray(TAG_BEGENI_TOPLAM_ANAKISIM);
                                for (int i = 0; i < gelenkayitlar.length(); i++) {
                                    JSONObject c = gelenkayitlar.getJSONObject(i);
                                    // Every field is read with getString, so one missing key in
                                    // any object throws and skips that row and all rows after it.
                                    kisiidgelen = c.getString(TAG_KISI_ID);
                                    kisiisimgelen = c.getString(TAG_KISI_ISIM);
                                    varsayilanTuy = c.getString(TAG_OZEL_TUY);
                                    siirsayi = c.getString(TAG_SIIR_SAYI);
                                    begenitoplam = c.getString(TAG_BEGENI_TOPLAM);
                                    gelenhakkimda = c.getString(TAG_BEGENI_CUMLE);
                                    gelenTakip = c.getString(TAG_TAKIP);
                                    gelenTakipciler = c.getString(TAG_TAKIPCILER);
                                    cevrimici = c.getString(TAG_CEVRIM);
                                    songorulme = c.getString(TAG_SONGORULME);
                                    premium = c.getString(TAG_PREMIUM);
                                    ondemi = c.getString(TAG_ONDEMI);
                                    hikaye = c.getString(TAG_HIKAYE);
                                    aktifmi = c.getString(TAG_AKTIFMI);
                                    hediye = c.getString(TAG_HEDIYE);

                                    prepare_data = new ProfillerData();
                                    prepare_data.setKisifoto(kisiidgelen);
                                    prepare_data.setKisisimForProfil(kisiisimgelen);
                                    // The setters do not match their contents: setTakipcisayi gets
                                    // the like total and setCumle gets the follower count, each
                                    // with a localized suffix.
                                    prepare_data.setTakipsayi(gelenTakip+" "+ getText(R.string.takip).toString()+" / ");
                                    prepare_data.setTakipcisayi(begenitoplam+" "+ getText(R.string.beg).toString());
                                    prepare_data.setCumle(gelenTakipciler+" "+ getText(R.string.takipci).toString()+" / ");


                                    // The signed-in user's own row gets the marker "gosterme"
                                    // instead of the follow label, and onItemClick's follow branch
                                    // acts only when the label matches.
                                    if(kisiidgelen.equals(kisiid)){
                                        prepare_data.setTakipdurumm("gosterme");
                                    }
                                    else{
                                        prepare_data.setTakipdurumm(getText(R.string.takipe).toString());
                                    }

                                    // An empty about text is stored as the marker "kaldir";
                                    // otherwise the text is wrapped in double quotes.
                                    if(gelenhakkimda.equals("")){
                                        prepare_data.setBegenisayi("kaldir");
                                    }
                                    else{
                                        prepare_data.setBegenisayi("\""+gelenhakkimda+"\"");
                                    }

                                    // Example: siirsayi "37" parses to 37; "" or "abc" throws
                                    // NumberFormatException, is logged, and leaves 0, which gives
                                    // the lowest level.
                                    gelenbolumsayi=0;
                                    try {
                                        gelenbolumsayi = Integer.parseInt(siirsayi);
                                    } catch(NumberFormatException e) {
                                        System.out.println("Could not parse " + e);
                                    }
                                    // Without a custom feather, the level feather follows the poem count
                                    if(varsayilanTuy.equals("0")){
                                        // Tiers by poem count: under 15, 15–29, 30–44, 45–99,
                                        // 100–499, and 500 or more. With the default feather "0",
                                        // the tier sets both the title and the feather; for
                                        // example, a count of 37 gives the bronze title and
                                        // feather "2".
                                        if(gelenbolumsayi >= 15 && gelenbolumsayi < 30){
                                            varsayilanTuy = "1";
                                            prepare_data.setKisilevelisim(getText(R.string.sairim).toString());
                                            prepare_data.setLeveltuy(varsayilanTuy);
                                        }
                                        else if(gelenbolumsayi < 15) {
                                            varsayilanTuy = "0";
                                            prepare_data.setKisilevelisim(getText(R.string.sairaday).toString());
                                            prepare_data.setLeveltuy(varsayilanTuy);
                                        }
                                        else if(gelenbolumsayi >= 30 && gelenbolumsayi < 45) {
                                            varsayilanTuy = "2";
                                            prepare_data.setKisilevelisim(getText(R.string.bronzsair).toString());
                                            prepare_data.setLeveltuy(varsayilanTuy);
                                        }
                                        else if(gelenbolumsayi >= 45 && gelenbolumsayi < 100) {
                                            varsayilanTuy = "3";
                                            prepare_data.setKisilevelisim(getText(R.string.gumussair).toString());
                                            prepare_data.setLeveltuy(varsayilanTuy);
                                        }
                                        else if(gelenbolumsayi >= 100 && gelenbolumsayi < 500) {
                                            varsayilanTuy = "4";
                                            prepare_data.setKisilevelisim(getText(R.string.altinsair).toString());
                                            prepare_data.setLeveltuy(varsayilanTuy);
                                        }
                                        else if(gelenbolumsayi >= 500) {
                                            varsayilanTuy = "18776432";
                                            prepare_data.setKisilevelisim(getText(R.string.kristalsair).toString());
                                            prepare_data.setLeveltuy(varsayilanTuy);
                                        }
                                    }
                                    else{
                                        // A custom feather is kept as the server sent it; the poem
                                        // count only picks the title, using the same tier bounds
                                        // as above.
                                        if(gelenbolumsayi >= 15 && gelenbolumsayi < 30){
                                            prepare_data.setKisilevelisim(getText(R.string.sairim).toString());
                                            prepare_data.setLeveltuy(varsayilanTuy);
                                        }
                                        else if(gelenbolumsayi < 15) {
                                            prepare_data.setKisilevelisim(getText(R.string.sairaday).toString());
                                            prepare_data.setLeveltuy(varsayilanTuy);
                                        }
                                        else if(gelenbolumsayi >= 30 && gelenbolumsayi < 45) {
                                            prepare_data.setKisilevelisim(getText(R.string.bronzsair).toString());
                                            prepare_data.setLeveltuy(varsayilanTuy);
                                        }
                                        else if(gelenbolumsayi >= 45 && gelenbolumsayi < 100) {
                                            prepare_data.setKisilevelisim(getText(R.string.gumussair).toString());
                                            prepare_data.setLeveltuy(varsayilanTuy);
                                        }
                                        else if(gelenbolumsayi >= 100 && gelenbolumsayi < 500) {
                                            prepare_data.setKisilevelisim(getText(R.string.altinsair).toString());
                                            prepare_data.setLeveltuy(varsayilanTuy);
                                        }
                                        else if(gelenbolumsayi >= 500) {
                                            prepare_data.setKisilevelisim(getText(R.string.kristalsair).toString());
                                            prepare_data.setLeveltuy(varsayilanTuy);
                                        }
                                    }

                                    // The gift id is shown only when aktifmi is "1"; any other
                                    // value stores "0".
                                    if(aktifmi.equals("1")){
                                        prepare_data.setHediyeid(hediye);
                                    }
                                    else{
                                        prepare_data.setHediyeid("0");
                                    }
                                    prepare_data.setOndemi(ondemi);
                                    prepare_data.setSiirsayi(siirsayi);
                                    prepare_data.setHikayevarmi(hikaye);
                                    prepare_data.setPremium(premium);
                                    // Each row starts as "story not seen"; onItemClick flips this
                                    // to "1" after the story is opened.
                                    prepare_data.setHikayegoruldumu("0");
                                    dataArray.add(prepare_data);
                                    // A new adapter is created and attached for every parsed row,
                                    // so the list rebuilds once per profile while parsing.
                                    adapter = new ProfillerArrayAdapter(Profiller.this, dataArray);
                                    listView.setAdapter(adapter);
                                }

                            } catch (JSONException e) {
                                e.printStackTrace();
                            }
                        }
                    }
                }, new Response.ErrorListener() {
            @Override
            public void onErrorResponse(VolleyError error) {
                // On a network or server error the spinner is hidden and a toast is shown; the
                // list is not cleared.
                forgelenler.setVisibility(View.GONE);
                displayToast(getText(R.string.noi).toString());
            }
        }) {
            @Override
            protected Map<String, String> getParams() throws AuthFailureError {
                // The same three values are read again each time Volley builds the request body.
                Map<String, String> params = new HashMap<String, String>();
                params.put("kisi_id_telriza", kisiid);
                params.put("dil", dilKontrol);
                params.put("token", usertoken);
                return params;
            }
        };

        MySingleton.getmInstance(Profiller.this).addToRequestque(stringRequest);
    }

    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        int clickedView = view.getId();

        // The user's own row opens their own profile screen; any other row opens that member's
        // profile, with the member id and name as extras.
        if(clickedView == R.id.imageView38){
            if(dataArray.get(position).getKisifoto().equals(kisiid)){
                startActivity(new Intent(Profiller.this,ProfilDeneme.class));
                finish();
            }
            else{
                // commit writes synchronously, so the "profiller" origin marker is stored before
                // the next activity starts.
                SharedPreferences sharedprofilgecis = Profiller.this.getSharedPreferences("profilneredengeciliyor", Profiller.this.MODE_PRIVATE);
                SharedPreferences.Editor editor = sharedprofilgecis.edit();
                editor.putString("profilgecis", "profiller");
                editor.commit();
                Intent i = new Intent(Profiller.this, KisiProfilYeni.class);
                i.putExtra("kisi_id", dataArray.get(position).getKisifoto());
                i.putExtra("kisi_isim", dataArray.get(position).getKisisimForProfil());
                startActivity(i);
                finish();
            }
        }
        else if(clickedView == R.id.textView29){
            // Same own-or-other split as the photo tap, but it opens the about screens.
            if(dataArray.get(position).getKisifoto().equals(kisiid)){
                startActivity(new Intent(Profiller.this,Hakkinda.class));
                finish();
            }
            else{
                Intent i = new Intent(Profiller.this, HakkindaKisiProfil.class);
                i.putExtra("kisi_id", dataArray.get(position).getKisifoto());
                i.putExtra("kisi_isim", dataArray.get(position).getKisisimForProfil());
                startActivity(i);
                finish();
            }
        }
        else if(clickedView == R.id.textView102){
            // Only other members' rows show the messaging toast; tapping one's own row does
            // nothing.
            if(!dataArray.get(position).getKisifoto().equals(kisiid)){
                displayToast(getText(R.string.mesaicin).toString());
            }
        }
        else if(clickedView == R.id.textView52){
            // Acts only while the row still carries the localized follow label, so the user's own
            // "gosterme" row never sends a request.
            if(dataArray.get(position).getTakipdurumm().equals(getText(R.string.takipe).toString())){

                // Captured before removal, the request is sent after the row is gone
                final String karsiTaraf = dataArray.get(position).getKisifoto();
                // The row is removed and the toast shown before the server answers; the response
                // and errors are both ignored, so a failed request does not bring the row back.
                dataArray.remove(position);
                adapter.notifyDataSetChanged();

                displayToast(getText(R.string.istekg).toString());
                // Sends the follower's id and name and the followed member's id, taken from the
                // row before it was removed.
                StringRequest stringRequest = new StringRequest(Request.Method.POST, "https://api.backend.example/telriza/takipEtG.php",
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
                        params.put("karsi_taraf",karsiTaraf);
                        params.put("isim",kisiisim);
                        params.put("token", usertoken);
                        return params;
                    }
                };
                stringRequest.setRetryPolicy(new DefaultRetryPolicy(
                        0,
                        1,
                        1));
                MySingleton.getmInstance(Profiller.this).addToRequestque(stringRequest);
            }
        }
        else if(clickedView == R.id.user_profile_photo){
            // A row with a story opens the story viewer on the first tap; rows without one, or
            // with a story already seen, open the photo fragment.
            if(dataArray.get(position).getHikayevarmi().equals("1")){
                // "0" means the story has not been opened in this list yet; after this branch it
                // becomes "1", so a second tap shows the photo instead.
                if(dataArray.get(position).getHikayegoruldumu().equals("0")){
                    if (getSupportActionBar() != null)
                    {
                        getSupportActionBar().hide();
                    }
                    oval.setVisibility(View.INVISIBLE);
                    FragmentTransaction transaction = getSupportFragmentManager().beginTransaction();
                    FotoFragmentHikayeProfillerGoster myFragment = new FotoFragmentHikayeProfillerGoster();
                    Bundle bundle = new Bundle();
                    bundle.putString("user_id", dataArray.get(position).getKisifoto());
                    bundle.putString("username", dataArray.get(position).getKisisimForProfil());
                    bundle.putString("arkmi", "0");
                    myFragment.setArguments(bundle);
                    transaction.add(R.id.ffff, myFragment, "HELLO");
                    transaction.addToBackStack("my_main_fragment");
                    transaction.commit();

                    // Cleared so the polling loop started below keeps running until it or Back
                    // stops it.
                    stop = false;

                    // The row is replaced with a field-by-field copy that differs only in the seen
                    // flag, and then the adapter is notified.
                    prepare_data = new ProfillerData();
                    prepare_data.setKisifoto(dataArray.get(position).getKisifoto());
                    prepare_data.setKisisimForProfil(dataArray.get(position).getKisisimForProfil());
                    prepare_data.setTakipsayi(dataArray.get(position).getTakipsayi());
                    prepare_data.setTakipcisayi(dataArray.get(position).getTakipcisayi());
                    prepare_data.setCumle(dataArray.get(position).getCumle());
                    prepare_data.setTakipdurumm(dataArray.get(position).getTakipdurumm());
                    prepare_data.setBegenisayi(dataArray.get(position).getBegenisayi());
                    prepare_data.setKisilevelisim(dataArray.get(position).getKisilevelisim());
                    prepare_data.setLeveltuy(dataArray.get(position).getLeveltuy());
                    prepare_data.setHediyeid(dataArray.get(position).getHediyeid());
                    prepare_data.setOndemi(dataArray.get(position).getOndemi());
                    prepare_data.setSiirsayi(dataArray.get(position).getSiirsayi());
                    prepare_data.setHikayevarmi(dataArray.get(position).getHikayevarmi());
                    prepare_data.setHikayegoruldumu("1");
                    prepare_data.setPremium(dataArray.get(position).getPremium());

                    dataArray.set(position, prepare_data);
                    adapter.notifyDataSetChanged();

                    // Polls the story fragment and closes it once it signals the end
                    mesajlar = new Handler();
                    // The first check runs 500 ms after opening, and each later one 500 ms after
                    // the one before, for as long as stop is false.
                    mesajlar.postDelayed(new Runnable() {
                        @Override
                        public void run() {
                            // The story fragment sets this static flag to "1" when it finishes;
                            // the loop resets it so one signal closes only one fragment.
                            if(FotoFragmentHikayeProfillerGoster.pauseProgressForHandler.equals("1")){
                                FotoFragmentHikayeProfillerGoster.pauseProgressForHandler = "0";
                                if (getSupportFragmentManager().getBackStackEntryCount() > 0)
                                {
                                    getWindow().getDecorView().setSystemUiVisibility(View.SYSTEM_UI_FLAG_VISIBLE);

                                    if(android.os.Build.VERSION.SDK_INT >= android.os.Build.VERSION_CODES.KITKAT_WATCH){
                                        oval.setVisibility(View.VISIBLE);
                                    }
                                    TypedValue typedValueColorPrimaryDark = new TypedValue();
                                    Resources.Theme theme = getTheme();
                                    theme.resolveAttribute(R.attr.afterPoemReadPrimaryDark, typedValueColorPrimaryDark, true);
                                    colorFromTheme = typedValueColorPrimaryDark.data;
                                    TypedValue typedValueColorPrimary= new TypedValue();
                                    theme.resolveAttribute(R.attr.afterPoemReadPrimary, typedValueColorPrimary, true);
                                    colorFromTheme2 = typedValueColorPrimary.data;
                                    getSupportActionBar().show();
                                    getSupportActionBar().setBackgroundDrawable(new ColorDrawable(colorFromTheme2));
                                    getSupportActionBar().setDisplayShowTitleEnabled(true);

                                    if (android.os.Build.VERSION.SDK_INT >= android.os.Build.VERSION_CODES.LOLLIPOP)
                                    {
                                        Window window = Profiller.this.getWindow();
                                        window.addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS);
                                        window.clearFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS);
                                        window.setStatusBarColor(colorFromTheme);
                                    }
                                    getSupportFragmentManager().popBackStack();
                                    // Setting stop ends this loop after closing the story, the
                                    // same as Back does.
                                    FotoFragmentHikayeProfillerGoster.pauseProgressForHandler = "0";
                                    stop = true;
                                }
                            }
                            // Reschedules itself only while stop is false; Back, onDestroy and the
                            // close path above all end the loop.
                            if(!stop){
                                mesajlar.postDelayed(this, 500);
                            }
                        }
                    }, 500);
                }
                else{
                    // Story already seen in this list: opens the plain photo fragment with the
                    // same chrome hiding, on its own back stack entry.
                    if (getSupportActionBar() != null)
                    {
                        getSupportActionBar().hide();
                    }
                    oval.setVisibility(View.INVISIBLE);
                    FragmentTransaction transaction = getSupportFragmentManager().beginTransaction();
                    FotoFragmentProfiller myFragment = new FotoFragmentProfiller();
                    Bundle bundle = new Bundle();
                    bundle.putString("foto", dataArray.get(position).getKisifoto());
                    myFragment.setArguments(bundle);
                    transaction.add(R.id.ffff, myFragment, "HELLO");
                    transaction.addToBackStack("my_fragment");
                    transaction.commit();
                }
            }
            else{
                // Same photo view for rows without a story; Back restores the action bar and oval
                // through onBackPressed.
                if (getSupportActionBar() != null)
                {
                    getSupportActionBar().hide();
                }
                oval.setVisibility(View.INVISIBLE);
                FragmentTransaction transaction = getSupportFragmentManager().beginTransaction();
                FotoFragmentProfiller myFragment = new FotoFragmentProfiller();
                Bundle bundle = new Bundle();
                bundle.putString("foto", dataArray.get(position).getKisifoto());
                myFragment.setArguments(bundle);
                transaction.add(R.id.ffff, myFragment, "HELLO");
                transaction.addToBackStack("my_fragment");
                transaction.commit();
            }

        }
    }

    /**
     * Hides the soft keyboard for whichever view has focus in the given activity.
     */
    public static void hideKeyboard(Activity activity) {
        InputMethodManager imm = (InputMethodManager) activity.getSystemService(Activity.INPUT_METHOD_SERVICE);
        View view = activity.getCurrentFocus();
        // With nothing focused, a new unattached View is used so getWindowToken has an object to
        // call on.
        if (view == null) {
            view = new View(activity);
        }
        imm.hideSoftInputFromWindow(view.getWindowToken(), 0);
    }
    /**
     * Builds a one-item tutorial that points at the feature button, starting after a 500 ms delay
     * and closing on any touch.
     */
    private void presentShowcaseSequence(View button) {
        ShowcaseConfig config = new ShowcaseConfig();
        config.setDelay(500);


        // Keyed by SHOWCASE_ID so the library can track whether this sequence has already been
        // shown.
        MaterialShowcaseSequence sequence = new MaterialShowcaseSequence(this, SHOWCASE_ID);
        sequence.setConfig(config);

        sequence.addSequenceItem(
                new MaterialShowcaseView.Builder(this)
                        .setTarget(button)
                        .setDismissOnTouch(true)
                        .setDismissText(getText(R.string.tmm).toString())
                        .setContentText(getText(R.string.shareprofil).toString())
                        .build()
        );

        sequence.start();
    }
    /**
     * Short toasts centred on screen; used for every message in this activity.
     */
    private void displayToast(String aVeri){
        Toast t = Toast.makeText(getBaseContext(), aVeri, Toast.LENGTH_SHORT);
        t.setGravity(Gravity.CENTER, 0, 0);
        t.show();
    }

    private void buyProduct() {


    }


    // Detects installed tools known for patching in-app purchases
    private boolean checkLuckyPatcher(){
        // The package names are checked in order and the first one found returns true; false only
        // if none of the five is installed.
        boolean patch = packageExists("com.dimonvideo.luckypatcher");
        if(patch){
            return patch;
        }
        else{
            patch = packageExists("com.chelpus.lackypatch");
            if(patch){
                return patch;
            }
            else{
                patch = packageExists("com.android.vending.billing.InAppBillingService.LACK");
                if(patch){
                    return patch;
                }
                else{
                    patch = packageExists("com.android.vending.billing.InAppBillingService.CLON");
                    if(patch){
                        return patch;
                    }
                    else{
                        patch = packageExists("com.android.vending.billing.InAppBillingService.CRAC");
                        if(patch){
                            return patch;
                        }
                        else{
                            return false;
                        }
                    }
                }
            }
        }


    }
    /**
     * Returns true only when the package manager returns info for the name.
     */
    private boolean packageExists(String targetPackage){
        PackageManager pm=getPackageManager();
        ApplicationInfo info = null;
        try {
            // getApplicationInfo throws when the package is not installed, and the catch turns
            // that into false.
            info = pm.getApplicationInfo(targetPackage,0);
        } catch(Exception e) {
            return false;
        }
        if(info == null){
            return false;
        }
        return true;
    }

    /**
     * Starts the billing connection asynchronously; the setup result and disconnects are received
     * but not acted on.
     */
    private void establishConnection() {
        mBillingClient.startConnection(new BillingClientStateListener(){

            @Override
            public void onBillingSetupFinished(BillingResult billingResult) {
                billingResult.getResponseCode();
            }

            @Override
            public void onBillingServiceDisconnected() {
            }
        });
    }
    /**
     * Consuming the purchase token lets the same one-time product be bought again later.
     */
    private void handlePurchase(Purchase purchase) {
        ConsumeParams consumeParams =
                ConsumeParams.newBuilder()
                        .setPurchaseToken(purchase.getPurchaseToken())
                        .build();

        ConsumeResponseListener listener = new ConsumeResponseListener() {
            @Override
            public void onConsumeResponse(BillingResult billingResult, String purchaseToken) {
                billingResult.getResponseCode();
            }
        };

        mBillingClient.consumeAsync(consumeParams, listener);
        // ConsumePurchase sends a second consume request for the same token, with an empty
        // listener.
        ConsumePurchase(purchase);
    }
    private void ConsumePurchase(Purchase purchase) {
        ConsumeParams consumeParams =
                ConsumeParams.newBuilder()
                        .setPurchaseToken(purchase.getPurchaseToken())
                        .build();

        ConsumeResponseListener listener = new ConsumeResponseListener() {
            @Override
            public void onConsumeResponse(BillingResult billingResult, String purchaseToken) {
            }
        };


        mBillingClient.consumeAsync(consumeParams, listener);
    }
    /**
     * Looks up one in-app product by its id; the purchase flow starts only after the details
     * arrive.
     */
    private void GetSingleInAppDetail() {

        ArrayList<QueryProductDetailsParams.Product> productList = new ArrayList<>();
        productList.add(QueryProductDetailsParams.Product.newBuilder()
                .setProductId("profil_one_cikar")
                .setProductType(BillingClient.ProductType.INAPP)
                .build());
        QueryProductDetailsParams queryProductDetailsParams =
                QueryProductDetailsParams.newBuilder()
                        .setProductList(productList)
                        .build();

        mBillingClient.queryProductDetailsAsync(
                queryProductDetailsParams,
                new ProductDetailsResponseListener() {
                    public void onProductDetailsResponse(BillingResult billingResult,
                                                         List<ProductDetails> productDetailsList) {
                        // Null or empty details, such as when billing is not connected or the
                        // product is unknown, end the flow with no message to the user.
                        if (productDetailsList != null && !productDetailsList.isEmpty()) {
                            LaunchPurchaseFlow(productDetailsList.get(0));
                        }
                    }
                }
        );
    }
    /**
     * Starts the billing UI for the single product; the result arrives in the purchases listener
     * set up in onCreate.
     */
    private void LaunchPurchaseFlow(ProductDetails productDetails) {


        ArrayList<BillingFlowParams.ProductDetailsParams> productDetailsParamsList = new ArrayList<>();

        productDetailsParamsList.add(
                BillingFlowParams.ProductDetailsParams.newBuilder()
                        .setProductDetails(productDetails)
                        .build()
        );
        BillingFlowParams billingFlowParams = BillingFlowParams.newBuilder()
                .setProductDetailsParamsList(productDetailsParamsList)
                .build();

        // The returned BillingResult is not checked; a failed launch produces no feedback here.
        mBillingClient.launchBillingFlow(this, billingFlowParams);
    }

}
