/*
 * Shows the duels the server returns for the current user id as a list of two-sided rows, and lets
 * the user like one side, see who liked a side, or open a poem image or a profile. onCreate reads
 * the user id, token, name, night-mode and ad flags from SharedPreferences and picks a layout with
 * or without ads. duellolariAl then posts to the server and folds the returned records in pairs
 * into dataArray, which KayitlarForDuels shows under a header of navigation links. onItemClick
 * dispatches on the id of the tapped child view: likes go to sendBegeni and update the row in
 * place, like counts open a dialog filled by begenenlerAl, and photo taps push FotoFragmentDuello,
 * which onBackPressed pops. The like and liker handlers pass their targets through fields that
 * must be set before the request method is called.
 */
package com.telriza.telriza.telriza;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.SharedPreferences;
import android.content.res.Resources;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Build;
import android.os.Bundle;
import android.os.SystemClock;
import android.util.TypedValue;
import android.view.LayoutInflater;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.view.inputmethod.InputMethodManager;
import android.widget.AdapterView;
import android.widget.Button;
import android.widget.ListView;
import android.widget.ProgressBar;
import android.widget.TextView;
import android.widget.Toast;

import androidx.annotation.ColorInt;
import androidx.appcompat.app.ActionBar;
import androidx.appcompat.app.AlertDialog;
import androidx.appcompat.app.AppCompatActivity;
import androidx.fragment.app.FragmentTransaction;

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
import com.squareup.picasso.MemoryPolicy;
import com.squareup.picasso.NetworkPolicy;
import com.squareup.picasso.Picasso;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Map;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import uk.co.deanwild.materialshowcaseview.MaterialShowcaseSequence;
import uk.co.deanwild.materialshowcaseview.MaterialShowcaseView;
import uk.co.deanwild.materialshowcaseview.ShowcaseConfig;

/**
 * The activity is itself the item-click listener of the duel list. The screen's state lives in
 * instance fields shared by the lifecycle methods, the Volley callbacks and onItemClick, and
 * Volley delivers its callbacks on the main thread.
 */
public class Duellolar extends AppCompatActivity implements AdapterView.OnItemClickListener {

    /**
     * JSON keys of one duel record; kisi_id_telriza is also the POST key for the current user's id.
     */
    private static final String TAG_KISI_ID = "kisi_id_telriza";
    private static final String TAG_KISI_ISIM = "kisi_isim";
    private static final String TAG_HANGI_SIIR = "hangi_siir";
    private static final String TAG_BEGENI = "begeni";
    private static final String TAG_SAAT = "saat";
    private static final String TAG_TUY = "tuy";
    private static final String TAG_BEGENDIMMI = "begendimi";
    private static final String TAG_PREMIUM = "premium";
    private static final String TAG_FIRST_LABEL = "siir_konusu";
    private static final String TAG_DUELID = "duel_id";
    /**
     * onItemClick compares bitti_mi and begendimi with "0": a like is possible only while bitti_mi
     * is "0", and a begendimi other than "0" turns the next tap on that side into an unlike.
     */
    private static final String TAG_BITTI_MI = "bitti_mi";
    private static final String TAG_KAZANDI_MI = "kazandi_mi";

    /**
     * Keys of one liker record in the array under TAG_BEGENENLER_ANAKISIM, read by begenenlerAl.
     */
    private static final String TAG_BEGENEN_KISI_ID =  "kisi_id_begenen";
    private static final String TAG_BEGENEN_ISIM =  "kisi_isim_begenen";

    /**
     * Names of the top-level arrays in the duel response and the liker response.
     */
    private static final String TAG_ANAKISIM = "telrizaDuelloari";
    private static final String TAG_BEGENENLER_ANAKISIM = "telrizaBegenenler";

    /**
     * The current user's id is read once in onCreate, like the token and name. A missing
     * preference gives an empty string, and the id and token are sent with every request this
     * screen makes.
     */
    private String kisiid;
    private String usertoken;
    private String kisiisim;
    private String dil;
    /**
     * Scratch fields for the record being parsed in duellolariAl. They are overwritten for each
     * record and only passed on into DuellolarData.
     */
    private String kisiidgelen;
    private String kisiisimgelen;
    private String hangisiir;
    private String begeni;
    private String saat;
    private String tuy;
    private String begendimi;
    private String premium;
    private String siirkonusu;
    private String duelid;
    private String bittimi;
    private String kazandimi;
    /**
     * Inputs for sendBegeni, set in onItemClick just before the call: the poem record being liked
     * and the poem record of the other side of the duel.
     */
    private String sendBegeniHangiKayit;
    private String ciftTarafliBegeniKontrolDigerid;

    /**
     * Scratch values of the liker record being parsed in begenenlerAl.
     */
    private String gelen_begenen_kisi_id;
    private String begenen_isim;


    /**
     * listView holds the duels. lvForBegeni is the list inside the most recently opened likers
     * dialog, and begenenlerAl fills whichever dialog it points to at response time.
     */
    private ListView listView;
    private ListView lvForBegeni;

    /**
     * Static so the 500 ms debounce in profilFotoGoster holds across instances of this activity.
     */
    public static long lastClickTime;


    /**
     * dataArray has one DuellolarData per duel, built from two server records, and onItemClick
     * indexes it directly with its position. dataArrayForBegeniler is rebuilt by each begenenlerAl
     * response.
     */
    ArrayList<DuellolarData> dataArray;
    ArrayList<BegenilerData> dataArrayForBegeniler;

    /**
     * prepare_data is the duel row under construction. During parsing it stays open across two
     * loop passes; in onItemClick it is a fresh copy that replaces one row.
     */
    DuellolarData prepare_data;
    BegenilerData prepare_begeniler;

    private JSONArray gelenkayitlarForBegenenler = null;
    private String gelenlerJsonForBegenenler=null;
    /**
     * "1" means the ad-free layout is used and no ad view is created; onResume, onPause and
     * onDestroy check this flag before touching the banner.
     */
    private String reklamkontrol;

    /**
     * Spinner of the duel list, hidden in every response branch and on error of duellolariAl.
     */
    private ProgressBar forgelenler;

    /**
     * Adapter of the duel list loaded by this instance.
     */
    private KayitlarForDuels adapter;

    private AdView adView1;
    /**
     * Pair counter for parsing: 0 means the next record starts a new duel row, and 1 means it
     * completes the open one.
     */
    private int twoData=0;
    private String gelenlerJson = null;
    private JSONArray gelenkayitlar = null;

    private InterstitialAd gecisReklam;
    /**
     * Set to "1" in onDestroy so that an interstitial which finishes loading after the activity is
     * gone is not shown.
     */
    private String adControl = "0";

    /**
     * Count text written into the replacement row; for example, a like turns "4" into "5".
     */
    private String yeniSayi;
    /**
     * Owner id of the side being liked, sent by sendBegeni. A tap is ignored when it equals
     * kisiid.
     */
    private String karsitarafidfortoplambegeniartir;

    /**
     * Colors resolved from theme attributes, reused for the status bar, the action bar and the
     * dialog backgrounds.
     */
    private int colorFromTheme;
    private int colorFromTheme2;

    /**
     * "1" selects the night theme and the dark dialog styling.
     */
    private String nightMode;

    /**
     * prog is the spinner inside the likers dialog; begenenlerAl hides it once the list is set.
     */
    private ProgressBar prog;

    /**
     * Image view inside the profile dialog that Picasso loads the photo into.
     */
    private ImageViewRounded foto;

    /**
     * Poem record id whose likers begenenlerAl asks for; its getParams reads it.
     */
    private String send_kayitid_for_begenenler_al;

    /**
     * Row index of the last like tap, used to read and then replace that row in dataArray.
     */
    private int posForBegeni;

    /**
     * Id under which the showcase library records that the duel hint sequence was shown.
     */
    private static final String SHOWCASE_ID = "duel";

    /**
     * Order matters here. The night theme must be set before super.onCreate and setContentView so
     * the views are inflated with it. The preferences must be read before the layout choice,
     * because that choice depends on reklamkontrol.
     */
    @Override
    protected void onCreate(Bundle savedInstanceState) {

        SharedPreferences preferencesnightmode = getSharedPreferences("nightmode", Context.MODE_PRIVATE);
        nightMode = preferencesnightmode.getString("nightmode", "0");

        if (nightMode.equals("1")) {
            setTheme(R.style.AppThemeNight);
        }
        super.onCreate(savedInstanceState);

        ActionBar ab;

        setTitle(getText(R.string.duellolar).toString());

        ab = getSupportActionBar();
        if (ab != null) {
            ab.setElevation(0);
        }

        getSupportActionBar().setDisplayHomeAsUpEnabled(true);

        // Missing preferences give empty strings, which are then sent to the server as they are.
        SharedPreferences pref = getSharedPreferences("sharedpoemiaid", MODE_PRIVATE);
        kisiid = pref.getString("poemiano", "");


        SharedPreferences pref2 = getSharedPreferences("usertoken", MODE_PRIVATE);
        usertoken = pref2.getString("usertoken", "");

        SharedPreferences prefIsim = getSharedPreferences("sharedisim", MODE_PRIVATE);

        kisiisim = prefIsim.getString("isim", "");

        SharedPreferences reklam = getSharedPreferences("sharedreklam", MODE_PRIVATE);

        reklamkontrol = reklam.getString("reklam", "");


        // The interstitial is created in every case, but it is only loaded in the ad branch below.
        gecisReklam = new InterstitialAd(this);
        gecisReklam.setAdUnitId("ca-app-pub-0000000000000000/0000000000");


        // With ads disabled only the plain layout is set and adView1 stays null, which the
        // lifecycle methods guard against.
        if (reklamkontrol.equals("1")) {
            setContentView(R.layout.duello_main);
        } else {

            setContentView(R.layout.duello_main_reklamli);

            AdRequest adRequest = new AdRequest.Builder().build();

            gecisReklam.loadAd(adRequest);
            // The interstitial is shown as soon as it loads, unless onDestroy has already set
            // adControl to "1".
            gecisReklam.setAdListener(new AdListener() {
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

            adView1 = findViewById(R.id.adView);


            AdRequest adRequest1 = new AdRequest.Builder().build();

            adView1.loadAd(adRequest1);
            adView1.setLayerType(View.LAYER_TYPE_SOFTWARE, null);

            adView1.setAdListener(new AdListener() {
                public void onAdLoaded() {

                }

                public void onAdFailedToLoad(int errorCode) {

                }

                public void onAdOpened() {

                }

                public void onAdClosed() {

                }

                public void onAdLeftApplication() {

                }

            });
        }

        forgelenler = findViewById(R.id.progressbar);

        listView = findViewById(R.id.listView1);

        listView.setClickable(true);
        listView.setLongClickable(true);

        // Item clicks come back to onItemClick of this activity.
        listView.setOnItemClickListener(this);

        dataArray = new ArrayList<DuellolarData>();

        // The list is filled asynchronously. Until the response arrives, the spinner is shown and
        // the list has no adapter.
        duellolariAl();

    }


    /**
     * The banner is resumed and paused together with the activity; adView1 is null when the
     * ad-free layout is in use.
     */
    @Override
    protected void onResume() {
        super.onResume();

        if (!reklamkontrol.equals("1")) {
            if (adView1 != null) {
                adView1.resume();
            }

        }

    }


    @Override
    protected void onPause() {

        if (!reklamkontrol.equals("1")) {
            if (adView1 != null) {
                adView1.pause();
            }
        }
        super.onPause();
    }

    /**
     * adControl is changed before the banner is destroyed so that a late interstitial load is not
     * shown; super.onDestroy is called last.
     */
    @Override
    protected void onDestroy() {

        if (!reklamkontrol.equals("1")) {


            adControl = "1";

            if (adView1 != null) {
                adView1.destroy();
            }
        }

        super.onDestroy();
    }


    /**
     * In this file only the photo taps add to the back stack, so a non-empty stack means a
     * FotoFragmentDuello is open. The system UI, action bar and status bar colors are restored
     * from theme attributes before it is popped. With an empty stack the activity goes to
     * MainActivity instead.
     */
    @Override
    public void onBackPressed() {
        if (getSupportFragmentManager().getBackStackEntryCount() > 0) {


            // Resets the system UI visibility flags to their default visible state.
            getWindow().getDecorView().setSystemUiVisibility(View.SYSTEM_UI_FLAG_VISIBLE);

            TypedValue typedValue = new TypedValue();
            Resources.Theme theme = getTheme();
            theme.resolveAttribute(R.attr.afterPoemReadPrimaryDark, typedValue, true);
            @ColorInt
            int color = typedValue.data;

            colorFromTheme = color;


            TypedValue typedValue2 = new TypedValue();
            Resources.Theme theme2 = getTheme();
            theme2.resolveAttribute(R.attr.afterPoemReadPrimary, typedValue2, true);
            @ColorInt
            int color2 = typedValue2.data;

            colorFromTheme2 = color2;

            getSupportActionBar().show();

            getSupportActionBar().setBackgroundDrawable(new ColorDrawable(colorFromTheme2));


            getSupportActionBar().setDisplayShowTitleEnabled(true);
            getSupportActionBar().setDisplayHomeAsUpEnabled(true);


            // Setting the status bar color needs API 21, and it needs system bar backgrounds drawn
            // with translucency cleared.
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
                Window window = getWindow();
                window.addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS);
                window.clearFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS);
                window.setStatusBarColor(colorFromTheme);

            }

            // popBackStack runs asynchronously, so the colors above are switched back before the
            // fragment is actually removed.
            getSupportFragmentManager().popBackStack();


        } else {
            // MainActivity is started explicitly and this activity finishes, so back always leads
            // there.
            super.onBackPressed();
            Intent myIntent = new Intent(Duellolar.this, MainActivity.class);
            Duellolar.this.startActivity(myIntent);
            finish();

        }

    }

    /**
     * Up always goes to MainActivity, even while a photo fragment is open, because the back stack
     * is not checked here.
     */
    @Override
    public boolean onSupportNavigateUp(){


        Intent myIntent = new Intent(Duellolar.this, MainActivity.class);
        Duellolar.this.startActivity(myIntent);
        finish();
        return true;
    }

    /**
     * Loads the duel list once, from onCreate. The reply is null, the text "0" for no duels, or a
     * JSON object whose TAG_ANAKISIM array holds two records per duel, one per side. Each branch
     * adds the same navigation header and sets the adapter, so the header appears even when there
     * are no duels.
     */
    private void duellolariAl() {

        StringRequest stringRequest = new StringRequest(Request.Method.POST, "https://www.app-server.example/telriza/getDuels.php",

                new Response.Listener<String>() {
                    @Override
                    public void onResponse(String response) {
                        gelenlerJson = response;

                        // Null and "0" replies both give an empty list with only the header and no
                        // showcase hint.
                        if (gelenlerJson == null) {
                            forgelenler.setVisibility(View.GONE);

                            LayoutInflater li = (LayoutInflater) getSystemService(Context.LAYOUT_INFLATER_SERVICE);
                            View headerView = li.inflate(R.layout.duello_header, null, false);

                            TextView mVesDuello = headerView.findViewById(R.id.mTextViewDuel);
                            // Each header link opens another duel screen and finishes this one, so
                            // coming back creates the activity and loads the list again.
                            mVesDuello.setOnClickListener(new View.OnClickListener() {
                                @Override
                                public void onClick(View v) {

                                    Intent duelkisi = new Intent(Duellolar.this, DuelKisiAra.class);
                                    Duellolar.this.startActivity(duelkisi);
                                    finish();

                                }
                            });

                            TextView mHallOfFame = headerView.findViewById(R.id.TextView08);
                            mHallOfFame.setOnClickListener(new View.OnClickListener() {
                                @Override
                                public void onClick(View v) {

                                    Intent halloffame = new Intent(Duellolar.this, DuellolarKazanan.class);
                                    Duellolar.this.startActivity(halloffame);
                                    finish();

                                }
                            });


                            TextView mTheRank = headerView.findViewById(R.id.TextView07);
                            mTheRank.setOnClickListener(new View.OnClickListener() {
                                @Override
                                public void onClick(View v) {

                                    Intent duelrank = new Intent(Duellolar.this, RanksDuello.class);
                                    Duellolar.this.startActivity(duelrank);
                                    finish();

                                }
                            });

                            // The header is added before setAdapter, because on older Android
                            // versions ListView rejects addHeaderView once an adapter is set.
                            listView.addHeaderView(headerView);

                            adapter = new KayitlarForDuels(Duellolar.this, dataArray);
                            listView.setAdapter(adapter);

                        } else if (gelenlerJson.equals("0")) {

                            forgelenler.setVisibility(View.GONE);

                            LayoutInflater li = (LayoutInflater) getSystemService(Context.LAYOUT_INFLATER_SERVICE);
                            View headerView = li.inflate(R.layout.duello_header, null, false);

                            TextView mVesDuello = headerView.findViewById(R.id.mTextViewDuel);
                            mVesDuello.setOnClickListener(new View.OnClickListener() {
                                @Override
                                public void onClick(View v) {

                                    Intent duelkisi = new Intent(Duellolar.this, DuelKisiAra.class);
                                    Duellolar.this.startActivity(duelkisi);
                                    finish();

                                }
                            });

                            TextView mHallOfFame = headerView.findViewById(R.id.TextView08);
                            mHallOfFame.setOnClickListener(new View.OnClickListener() {
                                @Override
                                public void onClick(View v) {

                                    Intent halloffame = new Intent(Duellolar.this, DuellolarKazanan.class);
                                    Duellolar.this.startActivity(halloffame);
                                    finish();

                                }
                            });


                            TextView mTheRank = headerView.findViewById(R.id.TextView07);
                            mTheRank.setOnClickListener(new View.OnClickListener() {
                                @Override
                                public void onClick(View v) {

                                    Intent duelrank = new Intent(Duellolar.this, RanksDuello.class);
                                    Duellolar.this.startActivity(duelrank);
                                    finish();

                                }
                            });

                            listView.addHeaderView(headerView);

                            adapter = new KayitlarForDuels(Duellolar.this, dataArray);
                            listView.setAdapter(adapter);



                        } else {

                            forgelenler.setVisibility(View.GONE);

                            JSONObject jsonObject = null;
                            try {

                                // A reply that is not valid JSON, or that lacks a key, throws
                                // JSONException and is caught below. In that case the list gets
                                // neither the header nor an adapter, and the spinner has already
                                // been hidden.
                                jsonObject = new JSONObject(gelenlerJson);
                                gelenkayitlar = jsonObject.getJSONArray(TAG_ANAKISIM);

                                // Records are paired in order: with four records, 0 and 1 make row
                                // 0, and 2 and 3 make row 1. A row is added only when its second
                                // record arrives, so an odd last record is left out.
                                for (int i = 0; i < gelenkayitlar.length(); i++) {

                                    JSONObject objectBegenmeParametreleri = gelenkayitlar.getJSONObject(i);

                                    kisiidgelen = objectBegenmeParametreleri.getString(TAG_KISI_ID);
                                    kisiisimgelen = objectBegenmeParametreleri.getString(TAG_KISI_ISIM);
                                    hangisiir = objectBegenmeParametreleri.getString(TAG_HANGI_SIIR);
                                    begeni = objectBegenmeParametreleri.getString(TAG_BEGENI);
                                    saat = objectBegenmeParametreleri.getString(TAG_SAAT);
                                    tuy = objectBegenmeParametreleri.getString(TAG_TUY);
                                    begendimi = objectBegenmeParametreleri.getString(TAG_BEGENDIMMI);
                                    premium = objectBegenmeParametreleri.getString(TAG_PREMIUM);
                                    siirkonusu = objectBegenmeParametreleri.getString(TAG_FIRST_LABEL);
                                    duelid = objectBegenmeParametreleri.getString(TAG_DUELID);
                                    bittimi = objectBegenmeParametreleri.getString(TAG_BITTI_MI);
                                    kazandimi = objectBegenmeParametreleri.getString(TAG_KAZANDI_MI);


                                    // The first record of a pair also supplies the fields shared
                                    // by the whole duel: time, topic, duel id and finished flag.
                                    if (twoData == 0) {

                                        prepare_data = new DuellolarData();
                                        prepare_data.setKisiid(kisiidgelen);
                                        prepare_data.setKisiisim(kisiisimgelen);
                                        prepare_data.setHangisiir(hangisiir);
                                        prepare_data.setBegeni(begeni);
                                        prepare_data.setSaat(saat);
                                        prepare_data.setTuy(tuy);
                                        prepare_data.setBegendimi(begendimi);
                                        prepare_data.setPremium(premium);
                                        prepare_data.setSiir_konusu(siirkonusu);
                                        prepare_data.setDuelid(duelid);
                                        prepare_data.setBittimi(bittimi);
                                        prepare_data.setKazandimi(kazandimi);

                                        twoData += 1;

                                    } else if (twoData == 1) {

                                        // The second record fills the "iki" side. Its own time,
                                        // topic, duel id and finished flag are not used.
                                        twoData = 0;

                                        prepare_data.setKisiidiki(kisiidgelen);
                                        prepare_data.setKisiisimiki(kisiisimgelen);
                                        prepare_data.setHangisiiriki(hangisiir);
                                        prepare_data.setBegeniiki(begeni);
                                        prepare_data.setTuyiki(tuy);
                                        prepare_data.setBegendimiiki(begendimi);
                                        prepare_data.setPremiumiki(premium);
                                        prepare_data.setKazandimiiki(kazandimi);

                                        dataArray.add(prepare_data);

                                    }

                                }

                                LayoutInflater li = (LayoutInflater) getSystemService(Context.LAYOUT_INFLATER_SERVICE);
                                View headerView = li.inflate(R.layout.duello_header, null, false);

                                TextView mVesDuello = headerView.findViewById(R.id.mTextViewDuel);
                                mVesDuello.setOnClickListener(new View.OnClickListener() {
                                    @Override
                                    public void onClick(View v) {

                                        Intent duelkisi = new Intent(Duellolar.this, DuelKisiAra.class);
                                        Duellolar.this.startActivity(duelkisi);
                                        finish();

                                    }
                                });

                                TextView mHallOfFame = headerView.findViewById(R.id.TextView08);
                                mHallOfFame.setOnClickListener(new View.OnClickListener() {
                                    @Override
                                    public void onClick(View v) {

                                        Intent halloffame = new Intent(Duellolar.this, DuellolarKazanan.class);
                                        Duellolar.this.startActivity(halloffame);
                                        finish();

                                    }
                                });


                                TextView mTheRank = headerView.findViewById(R.id.TextView07);
                                mTheRank.setOnClickListener(new View.OnClickListener() {
                                    @Override
                                    public void onClick(View v) {

                                        Intent duelrank = new Intent(Duellolar.this, RanksDuello.class);
                                        Duellolar.this.startActivity(duelrank);
                                        finish();

                                    }
                                });

                                listView.addHeaderView(headerView);

                                adapter = new KayitlarForDuels(Duellolar.this, dataArray);
                                listView.setAdapter(adapter);


                                // The hint is attached to the new-duel link only when the list was
                                // loaded from JSON.
                                presentShowcaseSequence(mVesDuello);


                            } catch (JSONException e) {
                                e.printStackTrace();
                            }


                        }

                    }

                },

                new Response.ErrorListener() {
                    // On a network error the progress bar is hidden, the list stays empty and a
                    // message is shown.
                    @Override
                    public void onErrorResponse(VolleyError error) {
                        forgelenler.setVisibility(View.GONE);
                        Toast.makeText(Duellolar.this, getText(R.string.noi).toString(), Toast.LENGTH_SHORT).show();
                    }
                }
        ) {
            // The user id and token are the only inputs sent with the duel query.
            @Override
            protected Map<String, String> getParams() throws AuthFailureError {

                Map<String, String> params = new HashMap<String, String>();
                params.put("kisi_id_telriza", kisiid);
                params.put("token", usertoken);

                return params;
            }
        };

        MySingleton.getmInstance(this).addToRequestque(stringRequest);

    }

    /**
     * The id of the view passed as row selects the action, so the view given must be the tapped
     * child (a photo, a count or a like icon), and poss must index dataArray directly. Ids with a
     * trailing 2, or named Second, act on the second side of the duel.
     */
    @Override
    public void onItemClick(AdapterView<?> table, View row, int poss, long id) {

        long viewId = row.getId();

        // Tapping a side's avatar opens the profile dialog for that side's user.
        if (viewId == R.id.imageView) {

            profilFotoGoster(row, dataArray.get(poss).getKisiid(), dataArray.get(poss).getKisiisim());
        } else if (viewId == R.id.imageView2) {

            profilFotoGoster(row, dataArray.get(poss).getKisiidiki(), dataArray.get(poss).getKisiisimiki());

        } else if (viewId == R.id.textView12) {

            // The likers dialog opens only for a count other than "0". The list view, record id
            // and spinner are stored in fields before begenenlerAl is called, because its request
            // and response read them from there.
            if (!dataArray.get(poss).getBegeni().equals("0")) {

                AlertDialog.Builder alertDialogBuilder = new AlertDialog.Builder(this);
                LayoutInflater li = (LayoutInflater) getSystemService(Context.LAYOUT_INFLATER_SERVICE);
                View connectView = li.inflate(R.layout.alert_begeni, null);


                lvForBegeni = connectView.findViewById(R.id.lvforbegeni);
                send_kayitid_for_begenenler_al = dataArray.get(poss).getHangisiir();
                prog = connectView.findViewById(R.id.progressBar2);
                prog.setVisibility(View.VISIBLE);
                begenenlerAl();

                // The positive button only closes the dialog.
                alertDialogBuilder.setPositiveButton(getText(R.string.tmm).toString(), new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {


                    }
                });

                alertDialogBuilder.setView(connectView);

                final AlertDialog alertDialog = alertDialogBuilder.create();
                alertDialog.show();

                // In night mode the background comes from the alertbackground theme attribute. The
                // button is looked up after show(), because an AlertDialog's buttons are only
                // available once it has been shown.
                if (alertDialog.getWindow() != null) {

                    if (nightMode.equals("1")) {

                        TypedValue typedValue = new TypedValue();
                        Resources.Theme theme = getTheme();
                        theme.resolveAttribute(R.attr.alertbackground, typedValue, true);
                        @ColorInt
                        int color = typedValue.data;

                        colorFromTheme = color;
                        alertDialog.getWindow().setBackgroundDrawable(new ColorDrawable(colorFromTheme));
                        Button positiveButton = alertDialog.getButton(Dialog.BUTTON_POSITIVE);
                        positiveButton.setTextColor(Color.WHITE);
                    }

                }

            }


        } else if (viewId == R.id.textView122) {


            // The same dialog, for the likers of the second side.
            if (!dataArray.get(poss).getBegeniiki().equals("0")) {


                AlertDialog.Builder alertDialogBuilder = new AlertDialog.Builder(this);
                LayoutInflater li = (LayoutInflater) getSystemService(Context.LAYOUT_INFLATER_SERVICE);
                View connectView = li.inflate(R.layout.alert_begeni, null);


                lvForBegeni = connectView.findViewById(R.id.lvforbegeni);
                send_kayitid_for_begenenler_al = dataArray.get(poss).getHangisiiriki();
                prog = connectView.findViewById(R.id.progressBar2);
                prog.setVisibility(View.VISIBLE);
                begenenlerAl();

                alertDialogBuilder.setPositiveButton(getText(R.string.tmm).toString(), new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {


                    }
                });

                alertDialogBuilder.setView(connectView);

                final AlertDialog alertDialog = alertDialogBuilder.create();
                alertDialog.show();

                if (alertDialog.getWindow() != null) {

                    if (nightMode.equals("1")) {

                        TypedValue typedValue = new TypedValue();
                        Resources.Theme theme = getTheme();
                        theme.resolveAttribute(R.attr.alertbackground, typedValue, true);
                        @ColorInt
                        int color = typedValue.data;

                        colorFromTheme = color;
                        alertDialog.getWindow().setBackgroundDrawable(new ColorDrawable(colorFromTheme));
                        Button positiveButton = alertDialog.getButton(Dialog.BUTTON_POSITIVE);
                        positiveButton.setTextColor(Color.WHITE);
                    }

                }

            }

        } else if (viewId == R.id.imageView12) {
            // Like on the first side. The user may not like their own side, nor any side of a
            // finished duel, and may like at most one side per duel. An unliked side is liked only
            // when the other side is not liked either; a tap on the first side while the second is
            // liked does nothing.
            sendBegeniHangiKayit = dataArray.get(poss).getHangisiir();
            posForBegeni = poss;


            karsitarafidfortoplambegeniartir = dataArray.get(posForBegeni).getKisiid();
            ciftTarafliBegeniKontrolDigerid = dataArray.get(posForBegeni).getHangisiiriki();

            if (!karsitarafidfortoplambegeniartir.equals(kisiid)) {
                if (dataArray.get(posForBegeni).getBittimi().equals("0")) {
                    if (dataArray.get(posForBegeni).getBegendimi().equals("0")) {
                        if (dataArray.get(posForBegeni).getBegendimiiki().equals("0")) {


                            // sendBegeni copies sendBegeniHangiKayit,
                            // karsitarafidfortoplambegeniartir and ciftTarafliBegeniKontrolDigerid
                            // when it is called, so later taps do not change the request already
                            // queued.
                            sendBegeni();
                            // A full copy of the row, with only the count and liked flag changed,
                            // replaces the old row, and the adapter is then told to redraw. The
                            // count rises before the server answers; for example, "4" becomes "5"
                            // and begendimi becomes "1".
                            prepare_data = new DuellolarData();
                            yeniSayi = "" + (Integer.parseInt(dataArray.get(posForBegeni).getBegeni()) + 1);
                            prepare_data.setKisiid(dataArray.get(posForBegeni).getKisiid());
                            prepare_data.setKisiisim(dataArray.get(posForBegeni).getKisiisim());
                            prepare_data.setHangisiir(dataArray.get(posForBegeni).getHangisiir());
                            prepare_data.setBegeni(yeniSayi);
                            prepare_data.setSaat(dataArray.get(posForBegeni).getSaat());
                            prepare_data.setTuy(dataArray.get(posForBegeni).getTuy());
                            prepare_data.setBegendimi("1");
                            prepare_data.setPremium(dataArray.get(posForBegeni).getPremium());
                            prepare_data.setSiir_konusu(dataArray.get(posForBegeni).getSiir_konusu());
                            prepare_data.setDuelid(dataArray.get(posForBegeni).getDuelid());
                            prepare_data.setBittimi(dataArray.get(posForBegeni).getBittimi());
                            prepare_data.setKazandimi(dataArray.get(posForBegeni).getKazandimi());

                            prepare_data.setKisiidiki(dataArray.get(posForBegeni).getKisiidiki());
                            prepare_data.setKisiisimiki(dataArray.get(posForBegeni).getKisiisimiki());
                            prepare_data.setHangisiiriki(dataArray.get(posForBegeni).getHangisiiriki());
                            prepare_data.setBegeniiki(dataArray.get(posForBegeni).getBegeniiki());
                            prepare_data.setTuyiki(dataArray.get(posForBegeni).getTuyiki());
                            prepare_data.setBegendimiiki(dataArray.get(posForBegeni).getBegendimiiki());
                            prepare_data.setPremiumiki(dataArray.get(posForBegeni).getPremiumiki());
                            prepare_data.setKazandimiiki(dataArray.get(posForBegeni).getKazandimiiki());


                            dataArray.set(posForBegeni, prepare_data);
                            adapter.notifyDataSetChanged();


                        }
                    } else {

                        // Tapping an already liked side sends the same request, and the row is
                        // updated locally as an unlike.
                        sendBegeni();
                        prepare_data = new DuellolarData();

                        int sayiForBegeniNo = Integer.parseInt(dataArray.get(posForBegeni).getBegeni());

                        // The count is floored at zero: "0" stays "0" and "3" becomes "2", while
                        // begendimi returns to "0".
                        if (sayiForBegeniNo == 0) {

                            yeniSayi = "" + sayiForBegeniNo;


                        } else {

                            yeniSayi = "" + (sayiForBegeniNo - 1);
                        }


                        prepare_data.setKisiid(dataArray.get(posForBegeni).getKisiid());
                        prepare_data.setKisiisim(dataArray.get(posForBegeni).getKisiisim());
                        prepare_data.setHangisiir(dataArray.get(posForBegeni).getHangisiir());
                        prepare_data.setBegeni(yeniSayi);
                        prepare_data.setSaat(dataArray.get(posForBegeni).getSaat());
                        prepare_data.setTuy(dataArray.get(posForBegeni).getTuy());
                        prepare_data.setBegendimi("0");
                        prepare_data.setPremium(dataArray.get(posForBegeni).getPremium());
                        prepare_data.setSiir_konusu(dataArray.get(posForBegeni).getSiir_konusu());
                        prepare_data.setDuelid(dataArray.get(posForBegeni).getDuelid());
                        prepare_data.setBittimi(dataArray.get(posForBegeni).getBittimi());
                        prepare_data.setKazandimi(dataArray.get(posForBegeni).getKazandimi());

                        prepare_data.setKisiidiki(dataArray.get(posForBegeni).getKisiidiki());
                        prepare_data.setKisiisimiki(dataArray.get(posForBegeni).getKisiisimiki());
                        prepare_data.setHangisiiriki(dataArray.get(posForBegeni).getHangisiiriki());
                        prepare_data.setBegeniiki(dataArray.get(posForBegeni).getBegeniiki());
                        prepare_data.setTuyiki(dataArray.get(posForBegeni).getTuyiki());
                        prepare_data.setBegendimiiki(dataArray.get(posForBegeni).getBegendimiiki());
                        prepare_data.setPremiumiki(dataArray.get(posForBegeni).getPremiumiki());
                        prepare_data.setKazandimiiki(dataArray.get(posForBegeni).getKazandimiiki());

                        dataArray.set(posForBegeni, prepare_data);
                        adapter.notifyDataSetChanged();

                    }
                }
            }

        } else if (viewId == R.id.imageView122) {
            // Like on the second side, with the same rules mirrored. The owner is the second
            // side's user, and the other record is the first side's poem.
            sendBegeniHangiKayit = dataArray.get(poss).getHangisiiriki();

            posForBegeni = poss;

            karsitarafidfortoplambegeniartir = dataArray.get(posForBegeni).getKisiidiki();
            ciftTarafliBegeniKontrolDigerid = dataArray.get(posForBegeni).getHangisiir();

            if (!karsitarafidfortoplambegeniartir.equals(kisiid)) {

                if (dataArray.get(posForBegeni).getBittimi().equals("0")) {
                    if (dataArray.get(posForBegeni).getBegendimiiki().equals("0")) {
                        if (dataArray.get(posForBegeni).getBegendimi().equals("0")) {


                            sendBegeni();
                            prepare_data = new DuellolarData();
                            // Only the second side's count and liked flag change; for example,
                            // begeniiki "0" becomes "1" and begendimiiki becomes "1".
                            yeniSayi = "" + (Integer.parseInt(dataArray.get(posForBegeni).getBegeniiki()) + 1);
                            prepare_data.setKisiid(dataArray.get(posForBegeni).getKisiid());
                            prepare_data.setKisiisim(dataArray.get(posForBegeni).getKisiisim());
                            prepare_data.setHangisiir(dataArray.get(posForBegeni).getHangisiir());
                            prepare_data.setBegeni(dataArray.get(posForBegeni).getBegeni());
                            prepare_data.setSaat(dataArray.get(posForBegeni).getSaat());
                            prepare_data.setTuy(dataArray.get(posForBegeni).getTuy());
                            prepare_data.setBegendimi(dataArray.get(posForBegeni).getBegendimi());
                            prepare_data.setPremium(dataArray.get(posForBegeni).getPremium());
                            prepare_data.setSiir_konusu(dataArray.get(posForBegeni).getSiir_konusu());
                            prepare_data.setDuelid(dataArray.get(posForBegeni).getDuelid());
                            prepare_data.setBittimi(dataArray.get(posForBegeni).getBittimi());
                            prepare_data.setKazandimi(dataArray.get(posForBegeni).getKazandimi());

                            prepare_data.setKisiidiki(dataArray.get(posForBegeni).getKisiidiki());
                            prepare_data.setKisiisimiki(dataArray.get(posForBegeni).getKisiisimiki());
                            prepare_data.setHangisiiriki(dataArray.get(posForBegeni).getHangisiiriki());
                            prepare_data.setBegeniiki(yeniSayi);
                            prepare_data.setTuyiki(dataArray.get(posForBegeni).getTuyiki());
                            prepare_data.setBegendimiiki("1");
                            prepare_data.setPremiumiki(dataArray.get(posForBegeni).getPremiumiki());
                            prepare_data.setKazandimiiki(dataArray.get(posForBegeni).getKazandimiiki());


                            dataArray.set(posForBegeni, prepare_data);
                            adapter.notifyDataSetChanged();


                        }
                    } else {

                        sendBegeni();
                        prepare_data = new DuellolarData();

                        int sayiForBegeniNoiki = Integer.parseInt(dataArray.get(posForBegeni).getBegeniiki());


                        // The second side's count is floored at zero, the same way as the first
                        // side's.
                        if (sayiForBegeniNoiki == 0) {

                            yeniSayi = "" + sayiForBegeniNoiki;


                        } else {

                            yeniSayi = "" + (sayiForBegeniNoiki - 1);
                        }

                        prepare_data.setKisiid(dataArray.get(posForBegeni).getKisiid());
                        prepare_data.setKisiisim(dataArray.get(posForBegeni).getKisiisim());
                        prepare_data.setHangisiir(dataArray.get(posForBegeni).getHangisiir());
                        prepare_data.setBegeni(dataArray.get(posForBegeni).getBegeni());
                        prepare_data.setSaat(dataArray.get(posForBegeni).getSaat());
                        prepare_data.setTuy(dataArray.get(posForBegeni).getTuy());
                        prepare_data.setBegendimi(dataArray.get(posForBegeni).getBegendimi());
                        prepare_data.setPremium(dataArray.get(posForBegeni).getPremium());
                        prepare_data.setSiir_konusu(dataArray.get(posForBegeni).getSiir_konusu());
                        prepare_data.setDuelid(dataArray.get(posForBegeni).getDuelid());
                        prepare_data.setBittimi(dataArray.get(posForBegeni).getBittimi());
                        prepare_data.setKazandimi(dataArray.get(posForBegeni).getKazandimi());

                        prepare_data.setKisiidiki(dataArray.get(posForBegeni).getKisiidiki());
                        prepare_data.setKisiisimiki(dataArray.get(posForBegeni).getKisiisimiki());
                        prepare_data.setHangisiiriki(dataArray.get(posForBegeni).getHangisiiriki());
                        prepare_data.setBegeniiki(yeniSayi);
                        prepare_data.setTuyiki(dataArray.get(posForBegeni).getTuyiki());
                        prepare_data.setBegendimiiki("0");
                        prepare_data.setPremiumiki(dataArray.get(posForBegeni).getPremiumiki());
                        prepare_data.setKazandimiiki(dataArray.get(posForBegeni).getKazandimiiki());

                        dataArray.set(posForBegeni, prepare_data);
                        adapter.notifyDataSetChanged();

                    }
                }
            }
        } else if (viewId == R.id.imageViewFirst) {

            // Opens the first side's poem image over the list. add() keeps the list underneath,
            // and addToBackStack lets onBackPressed pop it. The "foto" argument is the poem record
            // id.
            FragmentTransaction ft = getSupportFragmentManager().beginTransaction();
            FotoFragmentDuello foto = new FotoFragmentDuello();
            Bundle bundle = new Bundle();
            bundle.putString("foto", dataArray.get(poss).getHangisiir());
            foto.setArguments(bundle);
            ft.add(R.id.ffff, foto, "HELLO");
            ft.addToBackStack("my_main_fragment");
            ft.commit();

        } else if (viewId == R.id.imageViewSecond) {

            // The same, for the second side's poem image.
            FragmentTransaction ft = getSupportFragmentManager().beginTransaction();
            FotoFragmentDuello foto = new FotoFragmentDuello();
            Bundle bundle = new Bundle();
            bundle.putString("foto", dataArray.get(poss).getHangisiiriki());
            foto.setArguments(bundle);
            ft.add(R.id.ffff, foto, "HELLO");
            ft.addToBackStack("my_main_fragment");
            ft.commit();

        }


    }


    /**
     * Shows a dialog with a user's profile photo and, for anyone other than the current user, a
     * button to their full profile. A tap closer than 500 ms to the previous one is ignored,
     * measured on elapsedRealtime, which changes to the wall clock do not affect.
     */
    public void profilFotoGoster(View v, final String kisi_id_foto, final String kisi_isim) {

        // The keyboard is hidden before the debounce check, so even an ignored tap hides it.
        hideKeyboard(Duellolar.this);

        if (SystemClock.elapsedRealtime() - lastClickTime < 500) {
            return;
        }

        lastClickTime = SystemClock.elapsedRealtime();


        android.app.AlertDialog.Builder alertDialogBuilder = new android.app.AlertDialog.Builder(this);

        LayoutInflater li = (LayoutInflater) getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        View connectView = li.inflate(R.layout.kisi_profil_alert, null);


        foto = connectView.findViewById(R.id.imageView3);


        // The photo path is built from the user id. Both Picasso caches are bypassed, so a changed
        // photo is fetched each time. The image is cropped to a 496 by 496 square, with a
        // placeholder shown until it loads.
        Picasso.with(this).load("https://www.app-server.example/telriza/telrizaProfilPhotos/" + kisi_id_foto + "/" + kisi_id_foto + ".jpg")
                .placeholder(R.drawable.eses)
                .centerCrop().resize(496, 496).memoryPolicy(MemoryPolicy.NO_CACHE)
                .networkPolicy(NetworkPolicy.NO_CACHE).into(foto, new com.squareup.picasso.Callback() {
            @Override
            public void onSuccess() {

            }

            @Override
            public void onError() {

            }
        });

        // No profile button is added for the current user's own photo.
        if(!kisi_id_foto.equals(kisiid)){

            alertDialogBuilder.setNeutralButton(getText(R.string.profil).toString(), new DialogInterface.OnClickListener() {
                @Override
                public void onClick(DialogInterface dialog, int which) {


                    // Records that the profile is being opened from the duel screen, then starts
                    // KisiProfilYeni with the id and name as extras and finishes this activity.
                    SharedPreferences profilgecis = getSharedPreferences("profilneredengeciliyor", Context.MODE_PRIVATE);
                    SharedPreferences.Editor editor = profilgecis.edit();
                    editor.putString("profilgecis", "duello");
                    editor.apply();

                    Intent myIntent = new Intent(Duellolar.this, KisiProfilYeni.class);
                    myIntent.putExtra("kisi_id", kisi_id_foto);
                    myIntent.putExtra("kisi_isim", kisi_isim);
                    Duellolar.this.startActivity(myIntent);
                    finish();


                }
            });

        }


        alertDialogBuilder.setPositiveButton(getText(R.string.kpt).toString(), new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {


            }
        });

        alertDialogBuilder.setView(connectView);

        final android.app.AlertDialog alertDialog = alertDialogBuilder.create();
        // show() comes before getButton, for the same reason as in the likers dialog.
        alertDialog.show();

        if (alertDialog.getWindow() != null) {

            if (nightMode.equals("1")) {

                TypedValue typedValue = new TypedValue();
                Resources.Theme theme = getTheme();
                theme.resolveAttribute(R.attr.alertbackground, typedValue, true);
                @ColorInt
                int color = typedValue.data;

                colorFromTheme = color;
                alertDialog.getWindow().setBackgroundDrawable(new ColorDrawable(colorFromTheme));
                Button positiveButton = alertDialog.getButton(Dialog.BUTTON_POSITIVE);
                Button neutralButton = alertDialog.getButton(Dialog.BUTTON_NEUTRAL);
                // Below API 20 (KITKAT_WATCH) the button text is black; from API 20 on it is
                // white, against the night background.
                if (android.os.Build.VERSION.SDK_INT < android.os.Build.VERSION_CODES.KITKAT_WATCH) {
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
     * Static, so it can be called with any activity. The window token comes from the focused view,
     * or from a new unattached view when nothing has focus.
     */
    public static void hideKeyboard(Activity activity) {


        InputMethodManager imm = (InputMethodManager) activity.getSystemService(
                Activity.INPUT_METHOD_SERVICE);
        //Find the currently focused view, so we can grab the correct window token from it.
        View view = activity.getCurrentFocus();
        //If no view currently has focus, create a new one, just so we can grab a window token from it
        if (view == null) {
            view = new View(activity);
        }
        imm.hideSoftInputFromWindow(view.getWindowToken(), 0);
    }


    /**
     * Posts one like toggle for the target set by onItemClick. The response and any error are
     * ignored, because onItemClick has already changed the row; a failed request is therefore not
     * reflected in the list until it is loaded again.
     */
    private void sendBegeni() {

        final String hangiSiirForRequest = sendBegeniHangiKayit;
        final String karsiTarafForRequest = karsitarafidfortoplambegeniartir;
        final String digerSiirForRequest = ciftTarafliBegeniKontrolDigerid;

        StringRequest stringRequest = new StringRequest(Request.Method.POST, "https://www.app-server.example/telriza/BegenD.php",

                new Response.Listener<String>() {
                    @Override
                    public void onResponse(String response) {

                    }

                },

                new Response.ErrorListener() {
                    @Override
                    public void onErrorResponse(VolleyError error) {


                    }
                }

        ) {


            @Override
            protected Map<String, String> getParams() throws AuthFailureError {


                Map<String, String> sendparams = new HashMap<String, String>();
                sendparams.put("kisi_id_telriza", kisiid);
                sendparams.put("hangi_siir", hangiSiirForRequest);
                sendparams.put("toplam_begeni_icin_kisiidal", karsiTarafForRequest);
                sendparams.put("diger_duel_siir_id", digerSiirForRequest);
                sendparams.put("token", usertoken);

                return sendparams;

            }
        };

        stringRequest.setRetryPolicy(new DefaultRetryPolicy(0, 1, 1));
        // All three requests of this screen are queued through the same MySingleton call.
        MySingleton.getmInstance(this).addToRequestque(stringRequest);


    }


    /**
     * Fetches the likers of the poem record in send_kayitid_for_begenenler_al and shows them in
     * lvForBegeni. getParams reads that field when Volley builds the request body, not when the
     * request is queued. The response writes to whatever lvForBegeni and prog hold when it
     * arrives. On a network error or bad JSON the spinner stays visible and the list stays empty.
     */
    private void begenenlerAl() {

        StringRequest stringRequest = new StringRequest(Request.Method.POST, "https://www.app-server.example/telriza/BegenenlerAlD.php",

                new Response.Listener<String>() {
                    @Override
                    public void onResponse(String response) {

                        gelenlerJsonForBegenenler = response;

                        if (gelenlerJsonForBegenenler != null) {

                            JSONObject jsonObject = null;
                            try {

                                jsonObject = new JSONObject(gelenlerJsonForBegenenler);
                                gelenkayitlarForBegenenler = jsonObject.getJSONArray(TAG_BEGENENLER_ANAKISIM);

                                // A fresh list is built for each response, so likers from an
                                // earlier dialog are not mixed in.
                                dataArrayForBegeniler = new ArrayList<BegenilerData>();

                                for (int i = 0; i < gelenkayitlarForBegenenler.length(); i++) {
                                    JSONObject objectBegenmeParametreleri = gelenkayitlarForBegenenler.getJSONObject(i);
                                    // getString throws JSONException when a key is missing, which
                                    // stops the loop and leaves the dialog without an adapter.
                                    gelen_begenen_kisi_id = objectBegenmeParametreleri.getString(TAG_BEGENEN_KISI_ID);
                                    begenen_isim = objectBegenmeParametreleri.getString(TAG_BEGENEN_ISIM);
                                    prepare_begeniler = new BegenilerData();
                                    prepare_begeniler.setKisiidforfoto(gelen_begenen_kisi_id);
                                    prepare_begeniler.setIsim(begenen_isim);
                                    dataArrayForBegeniler.add(prepare_begeniler);
                                }

                                // The spinner is hidden only after the adapter is set.
                                lvForBegeni.setAdapter(new BegenilerForAdapter(Duellolar.this, dataArrayForBegeniler));
                                prog.setVisibility(View.GONE);


                            } catch (JSONException e) {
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

        ) {


            @Override
            protected Map<String, String> getParams() throws AuthFailureError {


                Map<String, String> sendparams = new HashMap<String, String>();
                sendparams.put("kisi_id_telriza", kisiid);
                sendparams.put("hangi_siir", send_kayitid_for_begenenler_al);
                sendparams.put("token", usertoken);


                return sendparams;

            }
        };

        MySingleton.getmInstance(this).addToRequestque(stringRequest);


    }

    /**
     * Shows a one-step hint on the given view. Passing SHOWCASE_ID makes the library remember the
     * sequence, so it is not shown again once it has been completed.
     */
    private void presentShowcaseSequence(View view) {


        ShowcaseConfig config = new ShowcaseConfig();
        config.setDelay(500); // half second between each showcase view

        MaterialShowcaseSequence sequence = new MaterialShowcaseSequence(this, SHOWCASE_ID);

        sequence.setConfig(config);

        sequence.addSequenceItem(new MaterialShowcaseView.Builder(this)
                .setTarget(view)
                .setDismissOnTouch(true)
                .setDismissText(getText(R.string.tmm).toString())
                .setContentText(getText(R.string.showduel).toString())
                .build());


        sequence.start();

    }

}
