/*
 * Shows a ranking screen built from one server reply. onCreate applies the stored night theme and,
 * unless the stored ad flag is "1", sets up a banner and an interstitial. It then binds eleven
 * rows of views and posts the user's id, language and token. The reply listener fills up to ten
 * ranked rows with name, poem count, thumbnail and a badge chosen from the tuy/ozeltuy codes, then
 * fills an eleventh row with the user's own rank, name, count and photo. The userIdN/usernameN
 * fields are written by that listener and read by the picture click listeners, whose dialog offers
 * other users' profile and gift screens.
 */
package com.telriza.telriza.telriza;

import android.app.Activity;
import android.app.AlertDialog;
import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.SharedPreferences;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Build;
import android.os.Bundle;
import android.os.SystemClock;
import android.util.TypedValue;
import android.view.LayoutInflater;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.ScrollView;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;

import com.android.volley.AuthFailureError;
import com.android.volley.Request;
import com.android.volley.Response;
import com.android.volley.VolleyError;
import com.android.volley.toolbox.StringRequest;
import com.google.android.gms.ads.AdListener;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdView;
import com.google.android.gms.ads.InterstitialAd;
import com.google.android.gms.ads.MobileAds;
import com.squareup.picasso.MemoryPolicy;
import com.squareup.picasso.NetworkPolicy;
import com.squareup.picasso.Picasso;

import java.util.HashMap;
import java.util.Map;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import uk.co.deanwild.materialshowcaseview.MaterialShowcaseSequence;
import uk.co.deanwild.materialshowcaseview.MaterialShowcaseView;
import uk.co.deanwild.materialshowcaseview.ShowcaseConfig;

/**
 * Every row has its own set of fields rather than an array, so each index in the getUsers loop
 * names its own views. Adding a row means adding fields, a findViewById call, a click listener and
 * a loop branch.
 */
public class YarismaMini extends AppCompatActivity {
    /**
     * Created only when ads are enabled, so it stays null when reklamkontrol is "1". It shows
     * itself from its own onAdLoaded callback.
     */
    private InterstitialAd gecisReklam;
    /**
     * Background colour resolved from the alertbackground theme attribute; it is written each time
     * a profile dialog is styled in night mode.
     */
    private int colorFromTheme;
    private int colorFromTheme2;
    /**
     * "1" selects the dark theme in onCreate, and the same value later decides whether the profile
     * dialog gets night colours.
     */
    private String nightMode;
    private ScrollView mScroll;
    private ProgressBar progressBar2;
    /**
     * Language value posted as "dil": the stored "dil" preference, or the R.string.dil resource
     * when that preference is empty.
     */
    private String dilKontrol;
    /**
     * Id of the entry being processed in the reply loop; it is overwritten on each pass and copied
     * into userIdN for the row it fills.
     */
    private String idgelen;
    /**
     * Rounded picture views for ranked rows one to ten in order, then imageViewEleven for the
     * user's own row. Only the first ten get click listeners in onCreate.
     */
    private ImageViewRounded imageView;
    private ImageViewRounded imageView2;
    private ImageViewRounded imageView22;
    private ImageViewRounded imageView222;
    private ImageViewRounded imageView2222;
    private ImageViewRounded imageView22222;
    private ImageViewRounded imageView222222;
    private ImageViewRounded imageViewEight;
    private ImageViewRounded imageViewNineth;
    private ImageViewRounded imageViewTenth;
    private ImageViewRounded imageViewEleven;
    /**
     * Name labels in the same row order as the picture views; person_name_altEleven receives the
     * stored own name rather than a value from the array.
     */
    private TextView person_name_alt;
    private TextView person_name_alt2;
    private TextView person_name_alt22;
    private TextView person_name_alt222;
    private TextView person_name_alt2222;
    private TextView person_name_alt22222;
    private TextView person_name_alt222222;
    private TextView person_name_altEight;
    private TextView person_name_altNineth;
    private TextView person_name_altTenth;
    private TextView person_name_altEleven;
    /**
     * Count labels for the same rows, filled from each entry's siir_sayi. textViewfirst is also
     * the view the showcase tip points at.
     */
    private TextView textViewfirst;
    private TextView textViewfirst2;
    private TextView textViewfirst22;
    private TextView textViewfirst222;
    private TextView textViewfirst2222;
    private TextView textViewfirst22222;
    private TextView textViewfirst222222;
    private TextView textViewfirstEight;
    private TextView textViewfirstNineth;
    private TextView textViewfirstTenth;
    private TextView textViewfirstEleven;

    /**
     * Receives the own rank, which is the first marker-separated part after the JSON in the reply.
     */
    private TextView mTextviewKendiSiralama;

    /**
     * Badge views for rows one to ten. Each is set from the entry's tuy code, or from its ozeltuy
     * code when that is not "0".
     */
    private ImageView imageView14;
    private ImageView imageView142;
    private ImageView imageView1422;
    private ImageView imageView14222;
    private ImageView imageView142222;
    private ImageView imageView1422222;
    private ImageView imageView14222222;
    private ImageView imageView14Eight;
    private ImageView imageView14Nineth;
    private ImageView imageView14Tenth;
    private ImageView imageView14Eleven;
    /**
     * kisiisim is the stored name shown in the own row. kendiSiralaman is the own rank parsed from
     * the reply and stays null when the reply lacks the markers.
     */
    private String kisiisim,kendiSiralaman;
    /**
     * Own id from the "poemiano" preference. It is posted as kisi_id, used to build the own
     * thumbnail path, and compared in profilFotoGoster to drop the profile and gift buttons for
     * oneself.
     */
    private String kisiid;
    /**
     * Read once in onCreate and posted with the request in getParams.
     */
    private String token;
    private AdRequest adRequest1;
    private AdView adView1;
    /**
     * Read from "sharedreklam". "1" hides the banner and skips both ad loads, and the lifecycle
     * overrides then leave adView1 alone. Any other value, including the "" default, turns ads on.
     */
    private String reklamkontrol;

    /**
     * Raw reply body. It is split once for the own rank and count, then handed to the JSON parser.
     */
    private String gelenlerJson = null;
    /**
     * The "poeticusers" array; its order is the order the ten rows display.
     */
    private JSONArray gelenyorumlar = null;
    /**
     * Scratch value for the current entry, like siirSayi, idgelen, tuy and ozeltuy. Only the
     * copies put into userIdN/usernameN outlast a loop pass.
     */
    private String isimGelenYorum;
    /**
     * Keys read from the reply. getString throws JSONException when an entry lacks any of them,
     * and that exception ends the whole loop.
     */
    private static final String TAG_ANAKISIM_YORUM = "poeticusers";
    private static final String TAG_KISI_ISIM = "isim";
    private static final String TAG_KISI_SIIR_SAYI= "siir_sayi";
    private static final String TAG_KISI_GELEN_ID = "idgelen";
    private static final String TAG_TUY = "tuy";
    private static final String TAG_OZEL_TUY= "ozeltuy";
    private String siirSayi;
    /**
     * tuy is overwritten with ozeltuy when ozeltuy is not "0", so after the override it holds the
     * code actually drawn. kendisiirsayim is the own count, the second part after the marker.
     */
    private String tuy,ozeltuy,kendisiirsayim;
    /**
     * Interstitial gate. "0" from construction lets a loaded interstitial show. onDestroy sets
     * "1", so an ad that finishes loading after the activity ends is not shown.
     */
    private String adControl = "0";
    /**
     * Large-photo view of the most recently opened profile dialog; each call to profilFotoGoster
     * replaces it.
     */
    private ImageViewRounded foto;

    /**
     * Ids and names for rows one to ten, filled from entry i into slot i+1. They stay null until
     * the reply arrives and for rows the reply does not reach, and profilFotoGoster returns at
     * once on a null id.
     */
    private String userId1,userId2,userId3,userId4,userId5,userId6,userId7,userId8,userId9,userId10;
    private String username1,username2,username3,username4,username5,username6,username7,username8,username9,username10;

    /**
     * Id the showcase sequence is registered under; the showcase library keeps its shown state per
     * id.
     */
    private static final String SHOWCASE_ID = "miniyarisma2";

    /**
     * Static, so all instances of this activity share one debounce clock. It holds the
     * elapsedRealtime milliseconds of the last tap that opened a dialog.
     */
    static public long lastClickTime;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // The theme has to be applied before super.onCreate and setContentView, otherwise the
        // layout inflates with the default theme. An unset preference reads as "0", which keeps
        // the light theme.
        SharedPreferences preferencesnight = getSharedPreferences("nightmode", Context.MODE_PRIVATE);
        nightMode = preferencesnight.getString("nightmode","0");
        if (nightMode.equals("1")){
            setTheme(R.style.AppThemeNight);//set the dark theme
        }
        super.onCreate(savedInstanceState);

        // Title and up arrow are set after the layout. The up arrow is handled by
        // onSupportNavigateUp below.
        setContentView(R.layout.mini_yarisma);
        setTitle(getText(R.string.yarismatabmini));
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);

        // Stored identity values, all read with "" defaults; kisiid and token are only used later,
        // when the request body is built.
        SharedPreferences preferencess = getSharedPreferences("sharedisim", Context.MODE_PRIVATE);
        kisiisim = preferencess.getString("isim", "");
        SharedPreferences pref2 = getSharedPreferences("sharedpoemiaid", Context.MODE_PRIVATE);
        kisiid = pref2.getString("poemiano", "");
        SharedPreferences prefs2 = getSharedPreferences("usertoken", Context.MODE_PRIVATE);
        token = prefs2.getString("usertoken","");
        SharedPreferences prefs35 = getSharedPreferences("sharedreklam", Context.MODE_PRIVATE);
        reklamkontrol = prefs35.getString("reklam","");

        // The ads SDK is initialised on every creation, including when reklamkontrol is "1" and no
        // ad is then requested.
        MobileAds.initialize(this, "ca-app-pub-XXXXXXXXXXXXXXXX~XXXXXXXXXX");
        adView1 = findViewById(R.id.adView);
        mScroll = findViewById(R.id.mScroll);
        progressBar2 = findViewById(R.id.progressBar2);
        // With ads off, the banner is removed from the layout and no interstitial is created; the
        // else branch loads both.
        if (reklamkontrol.equals("1")){
            adView1.setVisibility(View.GONE);
        }else{
            adRequest1 = new AdRequest.Builder().build();
            adView1.loadAd(adRequest1);
            adView1.setLayerType(View.LAYER_TYPE_SOFTWARE, null);
            // Every banner callback has an empty body, so a failed banner load produces no message
            // or retry.
            adView1.setAdListener(new AdListener() {
                @Override
                public void onAdLoaded() {
                }

                @Override
                public void onAdFailedToLoad(int i) {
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
            // The interstitial starts loading at once and shows itself from onAdLoaded, so it can
            // appear over this screen whenever loading completes, before or after the list is
            // filled.
            gecisReklam = new InterstitialAd(this);
            gecisReklam.setAdUnitId("ca-app-pub-XXXXXXXXXXXXXXXX/XXXXXXXXXX");
            AdRequest adRequestGecis = new AdRequest.Builder().build();
            gecisReklam.loadAd(adRequestGecis);
            gecisReklam.setAdListener(new AdListener() {
                @Override
                public void onAdLoaded() {
                    // Three checks in a row: the gate has not been closed by onDestroy, it still
                    // holds "0", and the ad reports itself loaded before show is called.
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
        // The stored language wins; an empty preference falls back to the string resource, so
        // dilKontrol is never left unset before getUsers runs.
        SharedPreferences preferencesdil = getSharedPreferences("dil", Context.MODE_PRIVATE);
        String dilsayfadan = preferencesdil.getString("dil","");
        if (!dilsayfadan.equals("")) {
            dilKontrol = dilsayfadan;
        }else{
            dilKontrol = getText(R.string.dil).toString();
        }

        // These lookups must happen before the listeners below are attached and before getUsers
        // writes into the views.
        imageView = findViewById(R.id.imageView);
        imageView2 = findViewById(R.id.imageView2);
        imageView22 = findViewById(R.id.imageView22);
        imageView222 = findViewById(R.id.imageView222);
        imageView2222 = findViewById(R.id.imageView2222);
        imageView22222 = findViewById(R.id.imageView22222);
        imageView222222 = findViewById(R.id.imageView222222);
        imageViewEight = findViewById(R.id.imageViewEight);
        imageViewNineth = findViewById(R.id.imageViewNineth);
        imageViewTenth = findViewById(R.id.imageViewTenth);
        imageViewEleven = findViewById(R.id.imageViewEleven);

        // Each listener reads its userId/username fields when tapped, not when it is attached, so
        // it sees the values the reply writes later. Before the reply, both are null and the tap
        // does nothing.
        imageView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                profilFotoGoster(userId1,username1);
            }
        });

        // Row two; same pattern as row one with slot 2.
        imageView2.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                profilFotoGoster(userId2,username2);
            }
        });

        // Row three, slot 3.
        imageView22.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                profilFotoGoster(userId3,username3);
            }
        });

        // Row four, slot 4.
        imageView222.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                profilFotoGoster(userId4,username4);
            }
        });

        // Row five, slot 5.
        imageView2222.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                profilFotoGoster(userId5,username5);
            }
        });

        // Row six, slot 6.
        imageView22222.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                profilFotoGoster(userId6,username6);
            }
        });

        // Row seven, slot 7.
        imageView222222.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                profilFotoGoster(userId7,username7);
            }
        });

        // Row eight, slot 8.
        imageViewEight.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                profilFotoGoster(userId8,username8);
            }
        });

        // Row nine, slot 9.
        imageViewNineth.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                profilFotoGoster(userId9,username9);
            }
        });

        // Row ten, slot 10; this is the last picture that opens a dialog.
        imageViewTenth.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                profilFotoGoster(userId10,username10);
            }
        });


        // Badge views for rows one to ten, later set by the tuy code chains in the reply listener.
        imageView14 = findViewById(R.id.imageView14);
        imageView142 = findViewById(R.id.imageView142);
        imageView1422 = findViewById(R.id.imageView1422);
        imageView14222 = findViewById(R.id.imageView14222);
        imageView142222 = findViewById(R.id.imageView142222);
        imageView1422222 = findViewById(R.id.imageView1422222);
        imageView14222222 = findViewById(R.id.imageView14222222);
        imageView14Eight = findViewById(R.id.imageView14Eight);
        imageView14Nineth = findViewById(R.id.imageView14Nineth);
        imageView14Tenth = findViewById(R.id.imageView14Tenth);

        // Name labels for all eleven rows, the last being the own row.
        person_name_alt = findViewById(R.id.person_name_alt);
        person_name_alt2 = findViewById(R.id.person_name_alt2);
        person_name_alt22 = findViewById(R.id.person_name_alt22);
        person_name_alt222 = findViewById(R.id.person_name_alt222);
        person_name_alt2222 = findViewById(R.id.person_name_alt2222);
        person_name_alt22222 = findViewById(R.id.person_name_alt22222);
        person_name_alt222222 = findViewById(R.id.person_name_alt222222);
        person_name_altEight = findViewById(R.id.person_name_altEight);
        person_name_altNineth = findViewById(R.id.person_name_altNineth);
        person_name_altTenth = findViewById(R.id.person_name_altTenth);
        person_name_altEleven = findViewById(R.id.person_name_altEleven);

        // Count labels for all eleven rows, the last being the own row.
        textViewfirst = findViewById(R.id.textViewfirst);
        textViewfirst2 = findViewById(R.id.textViewfirst2);
        textViewfirst22 = findViewById(R.id.textViewfirst22);
        textViewfirst222 = findViewById(R.id.textViewfirst222);
        textViewfirst2222 = findViewById(R.id.textViewfirst2222);
        textViewfirst22222 = findViewById(R.id.textViewfirst22222);
        textViewfirst222222 = findViewById(R.id.textViewfirst222222);
        textViewfirstEight = findViewById(R.id.textViewfirstEight);
        textViewfirstNineth = findViewById(R.id.textViewfirstNineth);
        textViewfirstTenth = findViewById(R.id.textViewfirstTenth);
        textViewfirstEleven = findViewById(R.id.textViewfirstEleven);

        // The own rank label uses the layout id mTextviewEleven.
        mTextviewKendiSiralama = findViewById(R.id.mTextviewEleven);

        // The request goes out last, after every view the reply listener writes has been bound.
        getUsers();

    }

    @Override
    protected void onDestroy() {
        // Only when ads were set up: closing the gate first keeps a late interstitial from
        // showing, and the banner is destroyed before super.onDestroy.
        if (!reklamkontrol.equals("1")){
            adControl = "1";
            if (adView1 != null) {
                adView1.destroy();
            }
        }
        super.onDestroy();
    }

    @Override
    protected void onPause() {
        // The banner is paused only when it was loaded, before super.onPause.
        if (!reklamkontrol.equals("1")){
            if (adView1 != null) {
                adView1.pause();
            }
        }
        super.onPause();
    }

    @Override
    protected void onResume() {
        super.onResume();
        // The banner is resumed after super.onResume, under the same ad flag check as pause and
        // destroy.
        if (!reklamkontrol.equals("1")){
            if (adView1 != null) {
                adView1.resume();
            }
        }
    }

    /**
     * Posts kisi_id, dil and token and fills the screen from the reply, which Volley delivers on
     * the main thread. The body is expected to be a JSON object holding a "poeticusers" array,
     * then the marker, the own rank, the marker again and the own count. On a network or server
     * error only the error listener runs.
     */
    private void getUsers() {
        StringRequest stringRequest = new StringRequest(Request.Method.POST, "https://www.poemhost.example/telriza/getMiniYarisma.php",
                new Response.Listener<String>() {
                    @Override
                    public void onResponse(String response) {
                        gelenlerJson = response;
                        // own rank and own poem count follow the JSON, separated by a marker
                        String[] metinparcalarigelen = gelenlerJson.split("1869321121");
                        // A reply without them, such as an error text, leaves both unset.
                        if (metinparcalarigelen.length > 2) {
                            // Worked split: a body of json + marker + "12" + marker + "34" yields
                            // three parts, so the rank becomes "12" and the count "34". A body
                            // with one marker gives two parts, and both stay null.
                            kendiSiralaman = metinparcalarigelen[1];
                            kendisiirsayim = metinparcalarigelen[2];
                        }
                        // The list is revealed before parsing. If parsing fails, the rows not yet
                        // filled stay as the layout shows them.
                        progressBar2.setVisibility(View.GONE);
                        mScroll.setVisibility(View.VISIBLE);
                        // gelenlerJson has just been set from the reply, so this check only guards
                        // a null body.
                        if (gelenlerJson != null) {
                            try {
                                // Any JSONException from here to the end of the own row jumps to
                                // the catch. Rows already filled stay, and later rows and the own
                                // row are skipped.
                                JSONObject jsonObject = new JSONObject(gelenlerJson);
                                gelenyorumlar = jsonObject.getJSONArray(TAG_ANAKISIM_YORUM);
                                // Entry i fills row i+1, for indexes 0 to 9. Entries past index 9
                                // are read and checked but match no branch, and a shorter array
                                // leaves later rows and their userId slots untouched.
                                for (int i = 0; i < gelenyorumlar.length(); i++) {
                                    JSONObject oankiyorum = gelenyorumlar.getJSONObject(i);
                                    isimGelenYorum = oankiyorum.getString(TAG_KISI_ISIM);
                                    siirSayi = oankiyorum.getString(TAG_KISI_SIIR_SAYI);
                                    idgelen = oankiyorum.getString(TAG_KISI_GELEN_ID);
                                    tuy = oankiyorum.getString(TAG_TUY);
                                    ozeltuy = oankiyorum.getString(TAG_OZEL_TUY);
                                    // Row one also starts the showcase, so the tip can only appear
                                    // when the array has at least one entry, and it points at a
                                    // count label already filled.
                                    if (i == 0) {
                                        userId1 = idgelen;
                                        username1 = isimGelenYorum;
                                        person_name_alt.setText(isimGelenYorum);
                                        textViewfirst.setText(siirSayi);
                                        presentShowcaseSequence();
                                        // Thumbnail path is the entry id as a folder holding id +
                                        // "thum.jpg". NO_CACHE on the network policy skips the
                                        // HTTP disk cache so a changed photo is fetched again. The
                                        // placeholder stays up until the image arrives or fails.
                                        Picasso.with(YarismaMini.this).load("https://www.poemhost.example/telriza/telrizaProfilPhotos/" + idgelen + "/" + idgelen + "thum.jpg")
                                                .placeholder(R.drawable.emptyforlist).resize(144, 144)
                                                .networkPolicy(NetworkPolicy.NO_CACHE).into(imageView, new com.squareup.picasso.Callback() {
                                            @Override
                                            public void onSuccess() {

                                            }

                                            @Override
                                            public void onError() {
                                            }
                                        });
                                        // ozeltuy wins whenever it is not "0". With tuy "3" and
                                        // ozeltuy "0" the badge is gumussair; with tuy "3" and
                                        // ozeltuy "1554433", tuy becomes "1554433" and the badge
                                        // is gecemavisimini.
                                        if (!ozeltuy.equals("0")){
                                            tuy = ozeltuy;
                                        }
                                        // Each code selects one badge drawable. A code matching no
                                        // branch leaves the badge view as it was, for example tuy
                                        // "2" with ozeltuy "7" becomes "7" and sets nothing.
                                        if (tuy.equals("0")) {
                                            imageView14.setImageResource(R.drawable.sairadayi);
                                        } else if (tuy.equals("1")) {
                                            imageView14.setImageResource(R.drawable.sairlogo);
                                        } else if (tuy.equals("2")) {
                                            imageView14.setImageResource(R.drawable.bronzsair);
                                        } else if (tuy.equals("3")) {
                                            imageView14.setImageResource(R.drawable.gumussair);
                                        } else if (tuy.equals("4")) {
                                            imageView14.setImageResource(R.drawable.altinsair);
                                        } else if (tuy.equals("18776432")) {
                                            imageView14.setImageResource(R.drawable.kristaltuymini);
                                        } else if (tuy.equals("345236")) {
                                            imageView14.setImageResource(R.drawable.altinelmasmini);
                                        } else if (tuy.equals("6463345")) {
                                            imageView14.setImageResource(R.drawable.poemiamini);
                                        } else if (tuy.equals("3453215")) {
                                            imageView14.setImageResource(R.drawable.granitmini);
                                        } else if (tuy.equals("3345221")) {
                                            imageView14.setImageResource(R.drawable.yaglimini);
                                        } else if (tuy.equals("5563321")) {
                                            imageView14.setImageResource(R.drawable.koyucicekmini);
                                        } else if (tuy.equals("2233441")) {
                                            imageView14.setImageResource(R.drawable.tasmini);
                                        } else if (tuy.equals("6655441")) {
                                            imageView14.setImageResource(R.drawable.ahsapmini);
                                        } else if (tuy.equals("1412234")) {
                                            imageView14.setImageResource(R.drawable.morciceklermini);
                                        } else if (tuy.equals("1554433")) {
                                            imageView14.setImageResource(R.drawable.gecemavisimini);
                                        }
                                    } else if (i == 1) {
                                        // Entry 1 fills row two the same way as row one, without
                                        // the showcase call.
                                        userId2 = idgelen;
                                        username2 = isimGelenYorum;
                                        person_name_alt2.setText(isimGelenYorum);
                                        textViewfirst2.setText(siirSayi);
                                        // Same thumbnail rule as row one, targeting imageView2.
                                        Picasso.with(YarismaMini.this).load("https://www.poemhost.example/telriza/telrizaProfilPhotos/" + idgelen + "/" + idgelen + "thum.jpg")
                                                .placeholder(R.drawable.emptyforlist).resize(144, 144)
                                                .networkPolicy(NetworkPolicy.NO_CACHE).into(imageView2, new com.squareup.picasso.Callback() {
                                            @Override
                                            public void onSuccess() {

                                            }

                                            @Override
                                            public void onError() {
                                            }
                                        });
                                        // Example: tuy "4" and ozeltuy "0" keep "4", so
                                        // imageView142 gets altinsair.
                                        if (!ozeltuy.equals("0")){
                                            tuy = ozeltuy;
                                        }
                                        // Same code table as row one, drawing into imageView142.
                                        if (tuy.equals("0")) {
                                            imageView142.setImageResource(R.drawable.sairadayi);
                                        } else if (tuy.equals("1")) {
                                            imageView142.setImageResource(R.drawable.sairlogo);
                                        } else if (tuy.equals("2")) {
                                            imageView142.setImageResource(R.drawable.bronzsair);
                                        } else if (tuy.equals("3")) {
                                            imageView142.setImageResource(R.drawable.gumussair);
                                        } else if (tuy.equals("4")) {
                                            imageView142.setImageResource(R.drawable.altinsair);
                                        } else if (tuy.equals("18776432")) {
                                            imageView142.setImageResource(R.drawable.kristaltuymini);
                                        } else if (tuy.equals("345236")) {
                                            imageView142.setImageResource(R.drawable.altinelmasmini);
                                        } else if (tuy.equals("6463345")) {
                                            imageView142.setImageResource(R.drawable.poemiamini);
                                        } else if (tuy.equals("3453215")) {
                                            imageView142.setImageResource(R.drawable.granitmini);
                                        } else if (tuy.equals("3345221")) {
                                            imageView142.setImageResource(R.drawable.yaglimini);
                                        } else if (tuy.equals("5563321")) {
                                            imageView142.setImageResource(R.drawable.koyucicekmini);
                                        } else if (tuy.equals("2233441")) {
                                            imageView142.setImageResource(R.drawable.tasmini);
                                        } else if (tuy.equals("6655441")) {
                                            imageView142.setImageResource(R.drawable.ahsapmini);
                                        } else if (tuy.equals("1412234")) {
                                            imageView142.setImageResource(R.drawable.morciceklermini);
                                        } else if (tuy.equals("1554433")) {
                                            imageView142.setImageResource(R.drawable.gecemavisimini);
                                        }
                                    } else if (i == 2) {
                                        // Entry 2 fills row three and slot 3.
                                        userId3 = idgelen;
                                        username3 = isimGelenYorum;
                                        person_name_alt22.setText(isimGelenYorum);
                                        textViewfirst22.setText(siirSayi);
                                        // Thumbnail for row three goes into imageView22.
                                        Picasso.with(YarismaMini.this).load("https://www.poemhost.example/telriza/telrizaProfilPhotos/" + idgelen + "/" + idgelen + "thum.jpg")
                                                .placeholder(R.drawable.emptyforlist).resize(144, 144)
                                                .networkPolicy(NetworkPolicy.NO_CACHE).into(imageView22, new com.squareup.picasso.Callback() {
                                            @Override
                                            public void onSuccess() {

                                            }

                                            @Override
                                            public void onError() {
                                            }
                                        });
                                        // Example: tuy "1" and ozeltuy "6463345" turn tuy into
                                        // "6463345", so imageView1422 gets poemiamini.
                                        if (!ozeltuy.equals("0")){
                                            tuy = ozeltuy;
                                        }
                                        // Same code table, drawing into imageView1422.
                                        if (tuy.equals("0")) {
                                            imageView1422.setImageResource(R.drawable.sairadayi);
                                        } else if (tuy.equals("1")) {
                                            imageView1422.setImageResource(R.drawable.sairlogo);
                                        } else if (tuy.equals("2")) {
                                            imageView1422.setImageResource(R.drawable.bronzsair);
                                        } else if (tuy.equals("3")) {
                                            imageView1422.setImageResource(R.drawable.gumussair);
                                        } else if (tuy.equals("4")) {
                                            imageView1422.setImageResource(R.drawable.altinsair);
                                        } else if (tuy.equals("18776432")) {
                                            imageView1422.setImageResource(R.drawable.kristaltuymini);
                                        } else if (tuy.equals("345236")) {
                                            imageView1422.setImageResource(R.drawable.altinelmasmini);
                                        } else if (tuy.equals("6463345")) {
                                            imageView1422.setImageResource(R.drawable.poemiamini);
                                        } else if (tuy.equals("3453215")) {
                                            imageView1422.setImageResource(R.drawable.granitmini);
                                        } else if (tuy.equals("3345221")) {
                                            imageView1422.setImageResource(R.drawable.yaglimini);
                                        } else if (tuy.equals("5563321")) {
                                            imageView1422.setImageResource(R.drawable.koyucicekmini);
                                        } else if (tuy.equals("2233441")) {
                                            imageView1422.setImageResource(R.drawable.tasmini);
                                        } else if (tuy.equals("6655441")) {
                                            imageView1422.setImageResource(R.drawable.ahsapmini);
                                        } else if (tuy.equals("1412234")) {
                                            imageView1422.setImageResource(R.drawable.morciceklermini);
                                        } else if (tuy.equals("1554433")) {
                                            imageView1422.setImageResource(R.drawable.gecemavisimini);
                                        }
                                    } else if (i == 3) {
                                        // Entry 3 fills row four and slot 4.
                                        userId4 = idgelen;
                                        username4 = isimGelenYorum;
                                        person_name_alt222.setText(isimGelenYorum);
                                        textViewfirst222.setText(siirSayi);
                                        // Thumbnail for row four goes into imageView222.
                                        Picasso.with(YarismaMini.this).load("https://www.poemhost.example/telriza/telrizaProfilPhotos/" + idgelen + "/" + idgelen + "thum.jpg")
                                                .placeholder(R.drawable.emptyforlist).resize(144, 144)
                                                .networkPolicy(NetworkPolicy.NO_CACHE).into(imageView222, new com.squareup.picasso.Callback() {
                                            @Override
                                            public void onSuccess() {

                                            }

                                            @Override
                                            public void onError() {
                                            }
                                        });
                                        // Example: tuy "2" and ozeltuy "3453215" give granitmini
                                        // on imageView14222.
                                        if (!ozeltuy.equals("0")){
                                            tuy = ozeltuy;
                                        }
                                        // Same code table, drawing into imageView14222.
                                        if (tuy.equals("0")) {
                                            imageView14222.setImageResource(R.drawable.sairadayi);
                                        } else if (tuy.equals("1")) {
                                            imageView14222.setImageResource(R.drawable.sairlogo);
                                        } else if (tuy.equals("2")) {
                                            imageView14222.setImageResource(R.drawable.bronzsair);
                                        } else if (tuy.equals("3")) {
                                            imageView14222.setImageResource(R.drawable.gumussair);
                                        } else if (tuy.equals("4")) {
                                            imageView14222.setImageResource(R.drawable.altinsair);
                                        } else if (tuy.equals("18776432")) {
                                            imageView14222.setImageResource(R.drawable.kristaltuymini);
                                        } else if (tuy.equals("345236")) {
                                            imageView14222.setImageResource(R.drawable.altinelmasmini);
                                        } else if (tuy.equals("6463345")) {
                                            imageView14222.setImageResource(R.drawable.poemiamini);
                                        } else if (tuy.equals("3453215")) {
                                            imageView14222.setImageResource(R.drawable.granitmini);
                                        } else if (tuy.equals("3345221")) {
                                            imageView14222.setImageResource(R.drawable.yaglimini);
                                        } else if (tuy.equals("5563321")) {
                                            imageView14222.setImageResource(R.drawable.koyucicekmini);
                                        } else if (tuy.equals("2233441")) {
                                            imageView14222.setImageResource(R.drawable.tasmini);
                                        } else if (tuy.equals("6655441")) {
                                            imageView14222.setImageResource(R.drawable.ahsapmini);
                                        } else if (tuy.equals("1412234")) {
                                            imageView14222.setImageResource(R.drawable.morciceklermini);
                                        } else if (tuy.equals("1554433")) {
                                            imageView14222.setImageResource(R.drawable.gecemavisimini);
                                        }
                                    } else if (i == 4) {
                                        // Entry 4 fills row five and slot 5.
                                        userId5 = idgelen;
                                        username5 = isimGelenYorum;
                                        person_name_alt2222.setText(isimGelenYorum);
                                        textViewfirst2222.setText(siirSayi);
                                        // Thumbnail for row five goes into imageView2222.
                                        Picasso.with(YarismaMini.this).load("https://www.poemhost.example/telriza/telrizaProfilPhotos/" + idgelen + "/" + idgelen + "thum.jpg")
                                                .placeholder(R.drawable.emptyforlist).resize(144, 144)
                                                .networkPolicy(NetworkPolicy.NO_CACHE).into(imageView2222, new com.squareup.picasso.Callback() {
                                            @Override
                                            public void onSuccess() {

                                            }

                                            @Override
                                            public void onError() {
                                            }
                                        });
                                        // Example: tuy "0" and ozeltuy "3345221" give yaglimini on
                                        // imageView142222.
                                        if (!ozeltuy.equals("0")){
                                            tuy = ozeltuy;
                                        }
                                        // Same code table, drawing into imageView142222.
                                        if (tuy.equals("0")) {
                                            imageView142222.setImageResource(R.drawable.sairadayi);
                                        } else if (tuy.equals("1")) {
                                            imageView142222.setImageResource(R.drawable.sairlogo);
                                        } else if (tuy.equals("2")) {
                                            imageView142222.setImageResource(R.drawable.bronzsair);
                                        } else if (tuy.equals("3")) {
                                            imageView142222.setImageResource(R.drawable.gumussair);
                                        } else if (tuy.equals("4")) {
                                            imageView142222.setImageResource(R.drawable.altinsair);
                                        } else if (tuy.equals("18776432")) {
                                            imageView142222.setImageResource(R.drawable.kristaltuymini);
                                        } else if (tuy.equals("345236")) {
                                            imageView142222.setImageResource(R.drawable.altinelmasmini);
                                        } else if (tuy.equals("6463345")) {
                                            imageView142222.setImageResource(R.drawable.poemiamini);
                                        } else if (tuy.equals("3453215")) {
                                            imageView142222.setImageResource(R.drawable.granitmini);
                                        } else if (tuy.equals("3345221")) {
                                            imageView142222.setImageResource(R.drawable.yaglimini);
                                        } else if (tuy.equals("5563321")) {
                                            imageView142222.setImageResource(R.drawable.koyucicekmini);
                                        } else if (tuy.equals("2233441")) {
                                            imageView142222.setImageResource(R.drawable.tasmini);
                                        } else if (tuy.equals("6655441")) {
                                            imageView142222.setImageResource(R.drawable.ahsapmini);
                                        } else if (tuy.equals("1412234")) {
                                            imageView142222.setImageResource(R.drawable.morciceklermini);
                                        } else if (tuy.equals("1554433")) {
                                            imageView142222.setImageResource(R.drawable.gecemavisimini);
                                        }
                                    } else if (i == 5) {
                                        // Entry 5 fills row six and slot 6.
                                        userId6 = idgelen;
                                        username6 = isimGelenYorum;
                                        person_name_alt22222.setText(isimGelenYorum);
                                        textViewfirst22222.setText(siirSayi);
                                        // Thumbnail for row six goes into imageView22222.
                                        Picasso.with(YarismaMini.this).load("https://www.poemhost.example/telriza/telrizaProfilPhotos/" + idgelen + "/" + idgelen + "thum.jpg")
                                                .placeholder(R.drawable.emptyforlist).resize(144, 144)
                                                .networkPolicy(NetworkPolicy.NO_CACHE).into(imageView22222, new com.squareup.picasso.Callback() {
                                            @Override
                                            public void onSuccess() {

                                            }

                                            @Override
                                            public void onError() {
                                            }
                                        });
                                        // Example: tuy "3" and ozeltuy "5563321" give
                                        // koyucicekmini on imageView1422222.
                                        if (!ozeltuy.equals("0")){
                                            tuy = ozeltuy;
                                        }
                                        // Same code table, drawing into imageView1422222.
                                        if (tuy.equals("0")) {
                                            imageView1422222.setImageResource(R.drawable.sairadayi);
                                        } else if (tuy.equals("1")) {
                                            imageView1422222.setImageResource(R.drawable.sairlogo);
                                        } else if (tuy.equals("2")) {
                                            imageView1422222.setImageResource(R.drawable.bronzsair);
                                        } else if (tuy.equals("3")) {
                                            imageView1422222.setImageResource(R.drawable.gumussair);
                                        } else if (tuy.equals("4")) {
                                            imageView1422222.setImageResource(R.drawable.altinsair);
                                        } else if (tuy.equals("18776432")) {
                                            imageView1422222.setImageResource(R.drawable.kristaltuymini);
                                        } else if (tuy.equals("345236")) {
                                            imageView1422222.setImageResource(R.drawable.altinelmasmini);
                                        } else if (tuy.equals("6463345")) {
                                            imageView1422222.setImageResource(R.drawable.poemiamini);
                                        } else if (tuy.equals("3453215")) {
                                            imageView1422222.setImageResource(R.drawable.granitmini);
                                        } else if (tuy.equals("3345221")) {
                                            imageView1422222.setImageResource(R.drawable.yaglimini);
                                        } else if (tuy.equals("5563321")) {
                                            imageView1422222.setImageResource(R.drawable.koyucicekmini);
                                        } else if (tuy.equals("2233441")) {
                                            imageView1422222.setImageResource(R.drawable.tasmini);
                                        } else if (tuy.equals("6655441")) {
                                            imageView1422222.setImageResource(R.drawable.ahsapmini);
                                        } else if (tuy.equals("1412234")) {
                                            imageView1422222.setImageResource(R.drawable.morciceklermini);
                                        } else if (tuy.equals("1554433")) {
                                            imageView1422222.setImageResource(R.drawable.gecemavisimini);
                                        }
                                    } else if (i == 6) {
                                        // Entry 6 fills row seven and slot 7.
                                        userId7 = idgelen;
                                        username7 = isimGelenYorum;
                                        person_name_alt222222.setText(isimGelenYorum);
                                        textViewfirst222222.setText(siirSayi);
                                        // Thumbnail for row seven goes into imageView222222.
                                        Picasso.with(YarismaMini.this).load("https://www.poemhost.example/telriza/telrizaProfilPhotos/" + idgelen + "/" + idgelen + "thum.jpg")
                                                .placeholder(R.drawable.emptyforlist).resize(144, 144)
                                                .networkPolicy(NetworkPolicy.NO_CACHE).into(imageView222222, new com.squareup.picasso.Callback() {
                                            @Override
                                            public void onSuccess() {

                                            }

                                            @Override
                                            public void onError() {
                                            }
                                        });
                                        // Example: tuy "4" and ozeltuy "2233441" give tasmini on
                                        // imageView14222222.
                                        if (!ozeltuy.equals("0")){
                                            tuy = ozeltuy;
                                        }
                                        // Same code table, drawing into imageView14222222.
                                        if (tuy.equals("0")) {
                                            imageView14222222.setImageResource(R.drawable.sairadayi);
                                        } else if (tuy.equals("1")) {
                                            imageView14222222.setImageResource(R.drawable.sairlogo);
                                        } else if (tuy.equals("2")) {
                                            imageView14222222.setImageResource(R.drawable.bronzsair);
                                        } else if (tuy.equals("3")) {
                                            imageView14222222.setImageResource(R.drawable.gumussair);
                                        } else if (tuy.equals("4")) {
                                            imageView14222222.setImageResource(R.drawable.altinsair);
                                        } else if (tuy.equals("18776432")) {
                                            imageView14222222.setImageResource(R.drawable.kristaltuymini);
                                        } else if (tuy.equals("345236")) {
                                            imageView14222222.setImageResource(R.drawable.altinelmasmini);
                                        } else if (tuy.equals("6463345")) {
                                            imageView14222222.setImageResource(R.drawable.poemiamini);
                                        } else if (tuy.equals("3453215")) {
                                            imageView14222222.setImageResource(R.drawable.granitmini);
                                        } else if (tuy.equals("3345221")) {
                                            imageView14222222.setImageResource(R.drawable.yaglimini);
                                        } else if (tuy.equals("5563321")) {
                                            imageView14222222.setImageResource(R.drawable.koyucicekmini);
                                        } else if (tuy.equals("2233441")) {
                                            imageView14222222.setImageResource(R.drawable.tasmini);
                                        } else if (tuy.equals("6655441")) {
                                            imageView14222222.setImageResource(R.drawable.ahsapmini);
                                        } else if (tuy.equals("1412234")) {
                                            imageView14222222.setImageResource(R.drawable.morciceklermini);
                                        } else if (tuy.equals("1554433")) {
                                            imageView14222222.setImageResource(R.drawable.gecemavisimini);
                                        }
                                    } else if (i == 7) {
                                        // Entry 7 fills row eight and slot 8.
                                        userId8 = idgelen;
                                        username8 = isimGelenYorum;
                                        person_name_altEight.setText(isimGelenYorum);
                                        textViewfirstEight.setText(siirSayi);
                                        // Thumbnail for row eight goes into imageViewEight.
                                        Picasso.with(YarismaMini.this).load("https://www.poemhost.example/telriza/telrizaProfilPhotos/" + idgelen + "/" + idgelen + "thum.jpg")
                                                .placeholder(R.drawable.emptyforlist).resize(144, 144)
                                                .networkPolicy(NetworkPolicy.NO_CACHE).into(imageViewEight, new com.squareup.picasso.Callback() {
                                            @Override
                                            public void onSuccess() {

                                            }

                                            @Override
                                            public void onError() {
                                            }
                                        });
                                        // Example: tuy "1" and ozeltuy "6655441" give ahsapmini on
                                        // imageView14Eight.
                                        if (!ozeltuy.equals("0")){
                                            tuy = ozeltuy;
                                        }
                                        // Same code table, drawing into imageView14Eight.
                                        if (tuy.equals("0")) {
                                            imageView14Eight.setImageResource(R.drawable.sairadayi);
                                        } else if (tuy.equals("1")) {
                                            imageView14Eight.setImageResource(R.drawable.sairlogo);
                                        } else if (tuy.equals("2")) {
                                            imageView14Eight.setImageResource(R.drawable.bronzsair);
                                        } else if (tuy.equals("3")) {
                                            imageView14Eight.setImageResource(R.drawable.gumussair);
                                        } else if (tuy.equals("4")) {
                                            imageView14Eight.setImageResource(R.drawable.altinsair);
                                        } else if (tuy.equals("18776432")) {
                                            imageView14Eight.setImageResource(R.drawable.kristaltuymini);
                                        } else if (tuy.equals("345236")) {
                                            imageView14Eight.setImageResource(R.drawable.altinelmasmini);
                                        } else if (tuy.equals("6463345")) {
                                            imageView14Eight.setImageResource(R.drawable.poemiamini);
                                        } else if (tuy.equals("3453215")) {
                                            imageView14Eight.setImageResource(R.drawable.granitmini);
                                        } else if (tuy.equals("3345221")) {
                                            imageView14Eight.setImageResource(R.drawable.yaglimini);
                                        } else if (tuy.equals("5563321")) {
                                            imageView14Eight.setImageResource(R.drawable.koyucicekmini);
                                        } else if (tuy.equals("2233441")) {
                                            imageView14Eight.setImageResource(R.drawable.tasmini);
                                        } else if (tuy.equals("6655441")) {
                                            imageView14Eight.setImageResource(R.drawable.ahsapmini);
                                        } else if (tuy.equals("1412234")) {
                                            imageView14Eight.setImageResource(R.drawable.morciceklermini);
                                        } else if (tuy.equals("1554433")) {
                                            imageView14Eight.setImageResource(R.drawable.gecemavisimini);
                                        }
                                    } else if (i == 8) {
                                        // Entry 8 fills row nine and slot 9.
                                        userId9 = idgelen;
                                        username9 = isimGelenYorum;
                                        person_name_altNineth.setText(isimGelenYorum);
                                        textViewfirstNineth.setText(siirSayi);
                                        // Thumbnail for row nine goes into imageViewNineth.
                                        Picasso.with(YarismaMini.this).load("https://www.poemhost.example/telriza/telrizaProfilPhotos/" + idgelen + "/" + idgelen + "thum.jpg")
                                                .placeholder(R.drawable.emptyforlist).resize(144, 144)
                                                .networkPolicy(NetworkPolicy.NO_CACHE).into(imageViewNineth, new com.squareup.picasso.Callback() {
                                            @Override
                                            public void onSuccess() {

                                            }

                                            @Override
                                            public void onError() {
                                            }
                                        });
                                        // Example: tuy "2" and ozeltuy "1412234" give
                                        // morciceklermini on imageView14Nineth.
                                        if (!ozeltuy.equals("0")){
                                            tuy = ozeltuy;
                                        }
                                        // Same code table, drawing into imageView14Nineth.
                                        if (tuy.equals("0")) {
                                            imageView14Nineth.setImageResource(R.drawable.sairadayi);
                                        } else if (tuy.equals("1")) {
                                            imageView14Nineth.setImageResource(R.drawable.sairlogo);
                                        } else if (tuy.equals("2")) {
                                            imageView14Nineth.setImageResource(R.drawable.bronzsair);
                                        } else if (tuy.equals("3")) {
                                            imageView14Nineth.setImageResource(R.drawable.gumussair);
                                        } else if (tuy.equals("4")) {
                                            imageView14Nineth.setImageResource(R.drawable.altinsair);
                                        } else if (tuy.equals("18776432")) {
                                            imageView14Nineth.setImageResource(R.drawable.kristaltuymini);
                                        } else if (tuy.equals("345236")) {
                                            imageView14Nineth.setImageResource(R.drawable.altinelmasmini);
                                        } else if (tuy.equals("6463345")) {
                                            imageView14Nineth.setImageResource(R.drawable.poemiamini);
                                        } else if (tuy.equals("3453215")) {
                                            imageView14Nineth.setImageResource(R.drawable.granitmini);
                                        } else if (tuy.equals("3345221")) {
                                            imageView14Nineth.setImageResource(R.drawable.yaglimini);
                                        } else if (tuy.equals("5563321")) {
                                            imageView14Nineth.setImageResource(R.drawable.koyucicekmini);
                                        } else if (tuy.equals("2233441")) {
                                            imageView14Nineth.setImageResource(R.drawable.tasmini);
                                        } else if (tuy.equals("6655441")) {
                                            imageView14Nineth.setImageResource(R.drawable.ahsapmini);
                                        } else if (tuy.equals("1412234")) {
                                            imageView14Nineth.setImageResource(R.drawable.morciceklermini);
                                        } else if (tuy.equals("1554433")) {
                                            imageView14Nineth.setImageResource(R.drawable.gecemavisimini);
                                        }
                                    } else if (i == 9) {
                                        // Entry 9 fills row ten and slot 10; it is the highest
                                        // index the loop shows.
                                        userId10 = idgelen;
                                        username10 = isimGelenYorum;
                                        person_name_altTenth.setText(isimGelenYorum);
                                        textViewfirstTenth.setText(siirSayi);
                                        // Thumbnail for row ten goes into imageViewTenth.
                                        Picasso.with(YarismaMini.this).load("https://www.poemhost.example/telriza/telrizaProfilPhotos/" + idgelen + "/" + idgelen + "thum.jpg")
                                                .placeholder(R.drawable.emptyforlist).resize(144, 144)
                                                .networkPolicy(NetworkPolicy.NO_CACHE).into(imageViewTenth, new com.squareup.picasso.Callback() {
                                            @Override
                                            public void onSuccess() {

                                            }

                                            @Override
                                            public void onError() {
                                            }
                                        });
                                        // Example: tuy "0" and ozeltuy "18776432" give
                                        // kristaltuymini on imageView14Tenth.
                                        if (!ozeltuy.equals("0")){
                                            tuy = ozeltuy;
                                        }
                                        // Same code table, drawing into imageView14Tenth.
                                        if (tuy.equals("0")) {
                                            imageView14Tenth.setImageResource(R.drawable.sairadayi);
                                        } else if (tuy.equals("1")) {
                                            imageView14Tenth.setImageResource(R.drawable.sairlogo);
                                        } else if (tuy.equals("2")) {
                                            imageView14Tenth.setImageResource(R.drawable.bronzsair);
                                        } else if (tuy.equals("3")) {
                                            imageView14Tenth.setImageResource(R.drawable.gumussair);
                                        } else if (tuy.equals("4")) {
                                            imageView14Tenth.setImageResource(R.drawable.altinsair);
                                        } else if (tuy.equals("18776432")) {
                                            imageView14Tenth.setImageResource(R.drawable.kristaltuymini);
                                        } else if (tuy.equals("345236")) {
                                            imageView14Tenth.setImageResource(R.drawable.altinelmasmini);
                                        } else if (tuy.equals("6463345")) {
                                            imageView14Tenth.setImageResource(R.drawable.poemiamini);
                                        } else if (tuy.equals("3453215")) {
                                            imageView14Tenth.setImageResource(R.drawable.granitmini);
                                        } else if (tuy.equals("3345221")) {
                                            imageView14Tenth.setImageResource(R.drawable.yaglimini);
                                        } else if (tuy.equals("5563321")) {
                                            imageView14Tenth.setImageResource(R.drawable.koyucicekmini);
                                        } else if (tuy.equals("2233441")) {
                                            imageView14Tenth.setImageResource(R.drawable.tasmini);
                                        } else if (tuy.equals("6655441")) {
                                            imageView14Tenth.setImageResource(R.drawable.ahsapmini);
                                        } else if (tuy.equals("1412234")) {
                                            imageView14Tenth.setImageResource(R.drawable.morciceklermini);
                                        } else if (tuy.equals("1554433")) {
                                            imageView14Tenth.setImageResource(R.drawable.gecemavisimini);
                                        }
                                    }
                                }
                                // This block is after the loop, so the own row is written once,
                                // also when the array is empty.
                                mTextviewKendiSiralama.setText(kendiSiralaman);
                                // The own name comes from preferences, not the reply. A null rank
                                // or count, from a reply without markers, shows as empty text.
                                person_name_altEleven.setText(kisiisim);
                                textViewfirstEleven.setText(kendisiirsayim);
                                // Own thumbnail uses the stored kisiid with the same path rule and
                                // cache policy as the ranked rows.
                                Picasso.with(YarismaMini.this).load("https://www.poemhost.example/telriza/telrizaProfilPhotos/" + kisiid + "/" + kisiid + "thum.jpg")
                                        .placeholder(R.drawable.emptyforlist).resize(144, 144)
                                        .networkPolicy(NetworkPolicy.NO_CACHE).into(imageViewEleven, new com.squareup.picasso.Callback() {
                                    @Override
                                    public void onSuccess() {

                                    }

                                    @Override
                                    public void onError() {
                                    }
                                });
                            } catch (JSONException e) {
                                // A malformed body or a missing key ends here with only a stack
                                // trace. The list stays visible with whatever was filled before
                                // the failure.
                                e.printStackTrace();
                            }
                        }
                    }
                },
                new Response.ErrorListener() {
                    @Override
                    public void onErrorResponse(VolleyError error) {
                        // On failure the spinner is hidden and a short toast shows. mScroll stays
                        // hidden and no retry is made.
                        progressBar2.setVisibility(View.GONE);
                        Toast.makeText(YarismaMini.this, getText(R.string.noi), Toast.LENGTH_SHORT).show();
                    }
                }){
            // Volley calls this while building the request body, so the field values are read at
            // send time, after onCreate has loaded them.
            @Override
            protected Map<String, String> getParams() throws AuthFailureError {
                //creating parameters for the post request
                Map<String,String> params = new HashMap<String, String>();
                //Adding parameters
                params.put("kisi_id", kisiid);
                params.put("dil", dilKontrol);
                params.put("token",token);
                //returning parameters
                return params;
            }
        };

        //Adding the string request to the queue
        MySingleton.getmInstance(this).addToRequestque(stringRequest);
    }

    @Override
    public void onBackPressed() {
        // super.onBackPressed finishes this activity; SiirYarismasi is then started explicitly
        // instead of relying on the back stack.
        super.onBackPressed();
        Intent i = new Intent(YarismaMini.this, SiirYarismasi.class);
        startActivity(i);
        YarismaMini.this.finish();
    }

    @Override
    public boolean onSupportNavigateUp() {
        // Up takes the same route as Back. Returning true tells the support library the navigation
        // was handled here.
        Intent i = new Intent(YarismaMini.this, SiirYarismasi.class);
        startActivity(i);
        YarismaMini.this.finish();
        return true;
    }

    /**
     * Hides the soft keyboard for the given activity; profilFotoGoster calls it before anything
     * else.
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
     * Opens a dialog with the larger profile photo of the tapped row. For another user it adds
     * buttons to open their profile or the gift screen, and for one's own row only the close
     * button. The id may be null for rows not yet filled, which ends the call.
     */
    public void profilFotoGoster(final String kisi_id_foto, final String kisi_isim) {
        hideKeyboard(this);
        if (kisi_id_foto == null) {
            return;
        }

        // Debounce with a 500 ms window. If the last accepted tap was at 10000 ms, a tap at 10300
        // is ignored, while one at 10600 opens the dialog and moves lastClickTime to 10600.
        // Null-id taps return earlier, so they never move the clock.
        if (SystemClock.elapsedRealtime() - lastClickTime < 500) {
            return;
        }
        lastClickTime = SystemClock.elapsedRealtime();
        AlertDialog.Builder alertDialog = new AlertDialog.Builder(this);
        LayoutInflater inflater = (LayoutInflater) getSystemService(LAYOUT_INFLATER_SERVICE);
        final View dialogView = inflater.inflate(R.layout.kisi_profil_alert, null);
        foto = dialogView.findViewById(R.id.imageView3);
        // Full-size path is the same folder with id + ".jpg". It is center-cropped to 496 and
        // bypasses both Picasso's memory cache and the HTTP cache, so each dialog fetches it anew.
        Picasso.with(this).load("https://www.poemhost.example/telriza/telrizaProfilPhotos/" + kisi_id_foto + "/" + kisi_id_foto + ".jpg")
                .placeholder(R.drawable.eses).centerCrop().resize(496, 496)
                .memoryPolicy(MemoryPolicy.NO_CACHE).networkPolicy(NetworkPolicy.NO_CACHE).into(foto, new com.squareup.picasso.Callback() {
            @Override
            public void onSuccess() {
            }

            @Override
            public void onError() {
            }
        });
        // kisiid defaults to "" and is never null, so this comparison always runs. Tapping one's
        // own row skips both extra buttons.
        if (!kisiid.equals(kisi_id_foto)) {
            alertDialog.setNeutralButton(getText(R.string.profil).toString(), new DialogInterface.OnClickListener() {
                public void onClick(DialogInterface dialog, int which) {
                    // The source-screen marker is written with commit, which saves synchronously,
                    // so it is on disk before the profile activity starts. This activity then
                    // finishes.
                    SharedPreferences sharedPreferences8 = getSharedPreferences("profilneredengeciliyor", Context.MODE_PRIVATE);
                    SharedPreferences.Editor editor8 = sharedPreferences8.edit();
                    editor8.putString("profilgecis", "yarismamini");
                    editor8.commit();
                    Intent yeniprofil = new Intent(YarismaMini.this, KisiProfilYeni.class);
                    // The profile screen receives the tapped user's id and name under "kisi_id"
                    // and "kisi_isim".
                    yeniprofil.putExtra("kisi_id", kisi_id_foto);
                    yeniprofil.putExtra("kisi_isim", kisi_isim);
                    YarismaMini.this.startActivity(yeniprofil);
                    YarismaMini.this.finish();
                }
            });
            alertDialog.setPositiveButton(getText(R.string.sendgift).toString(), new DialogInterface.OnClickListener() {
                public void onClick(DialogInterface dialog, int which) {
                    // The gift screen receives only the id, under "kisigidenid", and this activity
                    // finishes as well.
                    Intent yeniprofil = new Intent(YarismaMini.this, TelrizaStoreGifts.class);
                    yeniprofil.putExtra("kisigidenid", kisi_id_foto);
                    YarismaMini.this.startActivity(yeniprofil);
                    YarismaMini.this.finish();
                }
            });
        }
        // The close button is added in both cases; its empty handler only lets the dialog dismiss
        // itself.
        alertDialog.setNegativeButton(getText(R.string.kpt).toString(), new DialogInterface.OnClickListener() {
            public void onClick(DialogInterface dialog, int which) {
            }
        });

        alertDialog.setView(dialogView);
        // The dialog is shown before styling, because AlertDialog only creates its buttons once
        // shown, and getButton would return null earlier.
        AlertDialog dialog = alertDialog.create();
        dialog.show();
        if (dialog.getWindow() != null) {
            // Night mode only: the window background takes the colour from the alertbackground
            // attribute, and all three button texts are recoloured.
            if (nightMode.equals("1")) {
                TypedValue typedValue = new TypedValue();
                YarismaMini.this.getTheme().resolveAttribute(R.attr.alertbackground, typedValue, true);
                colorFromTheme = typedValue.data;
                dialog.getWindow().setBackgroundDrawable(new ColorDrawable(colorFromTheme));
                Button b2 = dialog.getButton(Dialog.BUTTON_POSITIVE);
                Button b1 = dialog.getButton(Dialog.BUTTON_NEGATIVE);
                Button b3 = dialog.getButton(Dialog.BUTTON_NEUTRAL);
                // KITKAT_WATCH is API 20. Below it the button text is black, and from 20 up it is
                // white.
                if (Build.VERSION.SDK_INT < Build.VERSION_CODES.KITKAT_WATCH) {
                    b2.setTextColor(Color.BLACK);
                    b1.setTextColor(Color.BLACK);
                    b3.setTextColor(Color.BLACK);

                } else {
                    b2.setTextColor(Color.WHITE);
                    b1.setTextColor(Color.WHITE);
                    b3.setTextColor(Color.WHITE);
                }
            }
        }
    }

    /**
     * Builds a one-item showcase sequence that points at row one's count label with the showmini
     * text. It is dismissed by touch and started once the item is added.
     */
    private void presentShowcaseSequence() {
        //Config for MaterialShowcaseSequence
        ShowcaseConfig config = new ShowcaseConfig();
        // Delay is applied through the config the sequence uses for its items.
        config.setDelay(500); // half second between each showcase view

        //Initialize MaterialShowcaseSequence
        MaterialShowcaseSequence sequence = new MaterialShowcaseSequence(this, SHOWCASE_ID);
        sequence.setConfig(config);

        // textViewfirst is bound in onCreate before the request, so this check only fails if the
        // layout lacks that id.
        if (textViewfirst != null) {
            //Showcase first view using MaterialShowcaseView.Builder
            sequence.addSequenceItem(
                    new MaterialShowcaseView.Builder(this)
                            .setTarget(textViewfirst)
                            .setDismissOnTouch(true)
                            .setDismissText(getText(R.string.gec).toString())
                            .setContentText(getText(R.string.showmini).toString())
                            .build()
            );
            // Starts the sequence; the library uses SHOWCASE_ID to decide whether it has already
            // been shown.
            sequence.start();
        }
    }

}
