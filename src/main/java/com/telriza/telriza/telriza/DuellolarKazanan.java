/*
 * Shows the signed-in user's finished duels as a list of two-sided entries and lets the user open
 * either side's profile, likers or poem photo from it. onCreate reads the stored user id, token
 * and ad flag, chooses a layout with or without ads, and calls duellolariAl, which posts to the
 * backend and groups the returned records two at a time into DuellolarData entries in dataArray.
 * kazananHeaderEkle then adds a header with two navigation links and binds dataArray to the list.
 * Item clicks go to onItemClick, which either opens a profile dialog, opens a likers dialog filled
 * by a second request in begenenlerAl, or stacks a photo fragment that onBackPressed later pops.
 * The likers request reads lvForBegeni, prog and send_kayitid_for_begenenler_al, so onItemClick
 * must set those fields before calling it.
 */
package com.telriza.telriza.telriza;

import android.annotation.SuppressLint;
import android.app.Activity;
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
import androidx.appcompat.app.AlertDialog;
import androidx.appcompat.app.AppCompatActivity;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;

import com.android.volley.AuthFailureError;
import com.android.volley.Request;
import com.android.volley.Response;
import com.android.volley.VolleyError;
import com.android.volley.toolbox.StringRequest;
import com.google.android.gms.ads.AdListener;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdView;
import com.google.android.gms.ads.InterstitialAd;
import com.squareup.picasso.Callback;
import com.squareup.picasso.MemoryPolicy;
import com.squareup.picasso.NetworkPolicy;
import com.squareup.picasso.Picasso;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Map;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * Activity that also acts as its own list click listener, so onItemClick receives every row tap
 * from listView.
 */
public class DuellolarKazanan extends AppCompatActivity implements AdapterView.OnItemClickListener {

    /**
     * These constants are used both as JSON keys when parsing responses and, for TAG_KISI_ID and
     * TAG_HANGI_SIIR, as POST parameter names.
     */
    private static final String TAG_FIRST_LABEL = "siir_konusu";
    private static final String TAG_ANAKISIM = "telrizaDuelloari";
    private static final String TAG_KISI_ID = "kisi_id_telriza";
    private static final String TAG_KISI_ISIM = "kisi_isim";
    private static final String TAG_HANGI_SIIR = "hangi_siir";
    private static final String TAG_BEGENI = "begeni";
    private static final String TAG_TUY = "tuy";
    private static final String TAG_SAAT = "saat";
    private static final String TAG_BEGENDIMMI = "begendimi";
    private static final String TAG_PREMIUM = "premium";
    private static final String TAG_DUELID = "duel_id";
    private static final String TAG_BITTI_MI = "bitti_mi";
    private static final String TAG_KAZANDI_MI = "kazandi_mi";
    private static final String TAG_BEGENENLER_ANAKISIM = "telrizaBegenenler";
    private static final String TAG_BEGENEN_KISI_ID = "kisi_id_begenen";
    private static final String TAG_BEGENEN_ISIM = "kisi_isim_begenen";


    /**
     * forgelenler is the page spinner hidden once the duel list is shown; prog is the spinner
     * inside the likers dialog that was opened most recently.
     */
    private ProgressBar forgelenler, prog, forreklam;
    private ListView listView,lvForBegeni;
    /**
     * Scratch fields that duellolariAl overwrites for every record it reads, so after parsing they
     * hold the values of the last record only.
     */
    private String kisiid, gelen_begenen_kisi_id, yeniSayi, usertoken, kisiidgelen, kisiisimgelen, hangisiir, begeni, tuy, saat, begendimi,
            premium, siirkonusu, begenen_isim, duelid, bittimi, kazandimi;

    private JSONArray gelenkayitlar;
    private String gelenlerJson = null;
    private String reklamkontrol;
    private InterstitialAd gecisReklam;
    private int posForBegeni;
    private KayitlarForDuels adapter;
    private String kisiisim;
    ArrayList<DuellolarData> dataArray;
    DuellolarData prepare_data;
    private String send_kayitid_for_begenenler_al;
    private AdView adView1;
    /**
     * Stays "0" while the activity is alive and is set to "1" in onDestroy; the interstitial is
     * shown only while it is still "0".
     */
    private String adControl = "0";
    BegenilerData prepare_begeniler;
    private JSONArray gelenkayitlarForBegenenler = null;
    ArrayList<BegenilerData> dataArrayForBegeniler;
    private ImageViewRounded foto;
    private String gelenlerJsonForBegenenler = null;
    /**
     * Static, so the 500 ms tap guard in profilFotoGoster is shared by every instance of this
     * activity.
     */
    public static long lastClickTime;
    private String ciftTarafliBegeniKontrolDigerid, karsitarafidfortoplambegeniartir;
    private int colorFromTheme, colorFromTheme2;
    private String sendBegeniHangiKayit;
    /**
     * Pair position of the next record: 0 means it starts a new DuellolarData, 1 means it
     * completes the current one.
     */
    private int twoData = 0;
    private String nightMode, dil;



    /**
     * The theme is applied before super.onCreate so that views and theme attributes resolved later
     * use the night style when the stored flag is "1".
     */
    @Override
    protected void onCreate(Bundle savedInstanceState) {

        SharedPreferences sharenightMode = getSharedPreferences("nightmode", MODE_PRIVATE);
        nightMode = sharenightMode.getString("nightmode", "0");
        if (nightMode.equals("1")) {
            setTheme(R.style.AppThemeNight);
        }
        super.onCreate(savedInstanceState);

        if(getSupportActionBar() != null){
            getSupportActionBar().setElevation(0);
        }
        setTitle(getText(R.string.kazananlartitle).toString());
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);


        // The stored user id, token and name default to empty strings when nothing has been saved;
        // the id and token are sent with both requests.
        SharedPreferences preferences = this.getSharedPreferences("sharedpoemiaid", Context.MODE_PRIVATE);
        kisiid = preferences.getString("poemiano", "");
        SharedPreferences shareusertoken = this.getSharedPreferences("usertoken", Context.MODE_PRIVATE);
        usertoken = shareusertoken.getString("usertoken", "");

        SharedPreferences shared = this.getSharedPreferences("sharedisim", Context.MODE_PRIVATE);
        kisiisim = shared.getString("isim", "");
        SharedPreferences reklamkont = this.getSharedPreferences("sharedreklam", Context.MODE_PRIVATE);
        // A stored value of "1" selects the ad-free layout; any other value, including the empty
        // default, loads the banner and the interstitial.
        reklamkontrol = reklamkont.getString("reklam", "");
        // The interstitial object is created in both branches, but an ad is only requested in the
        // ad layout branch.
        gecisReklam = new InterstitialAd(DuellolarKazanan.this);
        gecisReklam.setAdUnitId("ca-app-pub-XXXXXXXXXXXXXXXX/XXXXXXXXXX");

        if(reklamkontrol.equals("1")){
            setContentView(R.layout.duello_main);

        }
        else {
            setContentView(R.layout.duello_main_reklamli);

            AdRequest adRequest = new AdRequest.Builder().build();
            gecisReklam.loadAd(adRequest);
            // The listener is attached right after loadAd; when the ad loads it is shown only if
            // the activity has not reached onDestroy, which sets adControl to "1".
            gecisReklam.setAdListener(new AdListener() {
                @Override
                public void onAdLoaded() {
                    if (adControl != null) {
                        if ((adControl.equals("0")) && (gecisReklam.isLoaded())) {

                            gecisReklam.show();
                        }
                    }
                }

                @Override
                public void onAdClosed() {
                }
            });

            adView1 = this.findViewById(R.id.adView);
            AdRequest adRequest1 = new AdRequest.Builder().build();
            adView1.loadAd(adRequest1);
            // The banner is drawn in a software layer instead of hardware acceleration.
            adView1.setLayerType(View.LAYER_TYPE_SOFTWARE, null);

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


        }

        // The spinner stays visible until kazananHeaderEkle hides it on every response path.
        forgelenler = findViewById(R.id.progressbar);

        listView = findViewById(R.id.listView1);
        listView.setClickable(true);
        listView.setLongClickable(true);
        listView.setOnItemClickListener(this);


        // The list must exist before duellolariAl runs, because its response callback appends to
        // it and the adapter is built on it.
        dataArray = new ArrayList<>();



        duellolariAl();
    }



    /**
     * The banner only exists in the ad layout, so resume and pause are forwarded to it only when
     * the ad flag is not "1".
     */
    @Override
    protected void onResume() {
        super.onResume();
        if (adView1 != null) {
            if (!reklamkontrol.equals("1")) {
                adView1.resume();
            }

        }
    }

    @Override
    protected void onPause() {

        if (adView1 != null) {
            if (!reklamkontrol.equals("1")) {
                adView1.pause();
            }

        }
        super.onPause();
    }

    /**
     * Setting adControl before destroying the banner stops an interstitial that finishes loading
     * late from being shown.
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
     * Entries on the fragment back stack come only from the photo fragments added in onItemClick;
     * while one is open, back restores the system bars and action bar and then pops that fragment.
     */
    @Override
    public void onBackPressed() {
        if(getSupportFragmentManager().getBackStackEntryCount()>0){
            getWindow().getDecorView().setSystemUiVisibility(View.SYSTEM_UI_FLAG_VISIBLE);

            TypedValue typedValue = new TypedValue();
            Resources.Theme theme = this.getTheme();
            // The status bar and action bar colors are read from theme attributes, so they follow
            // the day or night theme chosen in onCreate.
            theme.resolveAttribute(R.attr.afterPoemReadPrimaryDark, typedValue, true);
            @ColorInt int color = typedValue.data;
            colorFromTheme = color;
            TypedValue typedValue2 = new TypedValue();

            theme.resolveAttribute(R.attr.afterPoemReadPrimary, typedValue2, true);
            colorFromTheme2 = typedValue2.data;


            getSupportActionBar().show();
            getSupportActionBar().setBackgroundDrawable(new ColorDrawable(colorFromTheme2));
            getSupportActionBar().setDisplayShowTitleEnabled(true);
            getSupportActionBar().setDisplayHomeAsUpEnabled(true);


            // Setting the status bar color needs API 21 or later, and the translucent flag is
            // cleared so the chosen color is drawn.
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
                Window window = this.getWindow();
                window.addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS);
                window.clearFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS);

                window.setStatusBarColor(colorFromTheme);
            }
            getSupportFragmentManager().popBackStack();

        }
        else {

            // With no fragment open, back finishes this screen and opens Duellolar instead of
            // simply returning to the previous activity.
            super.onBackPressed();
            Intent intent = new Intent(DuellolarKazanan.this, Duellolar.class);
            startActivity(intent);
            finish();
        }

    }
    /**
     * The action bar up arrow goes to Duellolar the same way back does when no fragment is open.
     */
    @Override
    public boolean onSupportNavigateUp() {
        Intent intent = new Intent(DuellolarKazanan.this, Duellolar.class);
        startActivity(intent);
        finish();
        return true;
    }

    /**
     * Posts the stored user id and token, then fills dataArray with one entry per record pair. On
     * a network error the listener hides the spinner, shows the header over an empty adapter and
     * a message.
     */
    private void duellolariAl() {

        // Volley delivers both listeners on the main thread, so they can update views directly;
        // the request is queued through MySingleton.
        StringRequest stringRequest = new StringRequest(Request.Method.POST, "https://www.app-backend.example/telriza/getDuelsKazanan.php",
                new Response.Listener<String>() {
                    @Override
                    public void onResponse(final String response) {

                        gelenlerJson = response;


                        // A null body or the literal "0" means there are no duels, so the header
                        // is attached over an empty adapter.
                        if (gelenlerJson == null) {
                            kazananHeaderEkle();

                        } else if (gelenlerJson.equals("0")) {
                            kazananHeaderEkle();

                        } else {
                            // The spinner is hidden before parsing. A JSONException shows the
                            // header over the entries read so far.
                            forgelenler.setVisibility(View.GONE);

                            try {
                                JSONObject jsonObj = new JSONObject(gelenlerJson);

                                gelenkayitlar = jsonObj.getJSONArray(TAG_ANAKISIM);


                                // Records arrive in pairs: the first fills one side of a duel, the second the other.
                                for (int i = 0; i < gelenkayitlar.length(); i++) {
                                    // getString throws JSONException when a key is missing, which
                                    // ends the loop; entries completed before that point stay in
                                    // dataArray.
                                    JSONObject c = gelenkayitlar.getJSONObject(i);
                                    kisiidgelen = c.getString(TAG_KISI_ID);
                                    kisiisimgelen = c.getString(TAG_KISI_ISIM);
                                    hangisiir = c.getString(TAG_HANGI_SIIR);
                                    begeni = c.getString(TAG_BEGENI);
                                    saat = c.getString(TAG_SAAT);
                                    tuy = c.getString(TAG_TUY);
                                    begendimi = c.getString(TAG_BEGENDIMMI);
                                    premium = c.getString(TAG_PREMIUM);
                                    siirkonusu = c.getString(TAG_FIRST_LABEL);
                                    duelid = c.getString(TAG_DUELID);
                                    bittimi = c.getString(TAG_BITTI_MI);
                                    kazandimi = c.getString(TAG_KAZANDI_MI);


                                    // With four records, records 0 and 1 make the first entry and
                                    // records 2 and 3 the second; the duel id, time, topic and
                                    // finished flag are taken only from the first record of each
                                    // pair.
                                    if(twoData == 0){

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
                                        twoData ++;
                                    }
                                    else if (twoData == 1){


                                        // The counter is reset before the second side is filled,
                                        // so the next record starts a new entry.
                                        twoData = 0;
                                        prepare_data.setKisiidiki(kisiidgelen);
                                        prepare_data.setKisiisimiki(kisiisimgelen);
                                        prepare_data.setHangisiiriki(hangisiir);
                                        prepare_data.setBegeniiki(begeni);
                                        prepare_data.setTuyiki(tuy);
                                        prepare_data.setBegendimiiki(begendimi);
                                        prepare_data.setPremiumiki(premium);
                                        prepare_data.setKazandimiiki(kazandimi);

                                        // An entry is added only once its second side is filled,
                                        // so an unpaired trailing record does not appear in the
                                        // list.
                                        dataArray.add(prepare_data);

                                    }

                                }
                                kazananHeaderEkle();

                            } catch (final JSONException e) {
                                e.printStackTrace();
                                kazananHeaderEkle();
                            }

                        }


                    }

                }, new Response.ErrorListener() {
            @Override
            public void onErrorResponse(VolleyError error) {
                kazananHeaderEkle();
                Toast.makeText(DuellolarKazanan.this, getText(R.string.noi).toString(), Toast.LENGTH_SHORT).show();
            }
        }) {
            @Override
            protected Map<String, String> getParams() throws AuthFailureError {
                Map<String, String> params = new HashMap<String, String>();
                params.put(TAG_KISI_ID, kisiid);
                params.put("token", usertoken);
                return params;
            }
        };
        MySingleton.getmInstance(this).addToRequestque(stringRequest);

    }

    /**
     * Hides the page spinner, inflates the header with links to Duellolar and RanksDuello, and
     * binds dataArray; each link finishes this activity after starting the next.
     */
    private void kazananHeaderEkle() {
        forgelenler.setVisibility(View.GONE);
        LayoutInflater inflater = (LayoutInflater) getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        View header = inflater.inflate(R.layout.duello_header_kazanan, null, false);
        header.findViewById(R.id.TextView06).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                startActivity(new Intent(DuellolarKazanan.this, Duellolar.class));
                finish();
            }
        });
        header.findViewById(R.id.TextView07).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                startActivity(new Intent(DuellolarKazanan.this, RanksDuello.class));
                finish();
            }
        });
        // The header is added before setAdapter, which older Android versions require for ListView
        // headers.
        listView.addHeaderView(header);
        adapter = new KayitlarForDuels(DuellolarKazanan.this, dataArray);
        listView.setAdapter(adapter);
    }

    /**
     * Chooses an action by the id of the clicked view: the two side photos open profile dialogs,
     * the two like counts open likers dialogs, and the two poem images open a photo fragment.
     */
    @Override
    public void onItemClick(AdapterView<?> adapterView, View view, int position, long id) {
        int viewid = view.getId();
        if (viewid == R.id.imageView) {

            profilFotoGoster(view, dataArray.get(position).getKisiid(), dataArray.get(position).getKisiisim());

        }
        else if(viewid == R.id.imageView2){

            profilFotoGoster(view, dataArray.get(position).getKisiidiki(), dataArray.get(position).getKisiisimiki());
        }

         else if (viewid == R.id.textView12) {
            // A like count of "0" opens nothing, so the likers request is made only when the side
            // has at least one like.
            if (!(dataArray.get(position).getBegeni().equals("0"))) {
                AlertDialog.Builder builder = new AlertDialog.Builder(DuellolarKazanan.this);

                LayoutInflater inflater = (LayoutInflater) getSystemService(Context.LAYOUT_INFLATER_SERVICE);

                @SuppressLint("InflateParams") View alertLayout = inflater.inflate(R.layout.alert_begeni, null);
                lvForBegeni = alertLayout.findViewById(R.id.lvforbegeni);
                // The poem id, list and spinner are stored in fields before begenenlerAl runs,
                // because its request parameters and response callback read them.
                send_kayitid_for_begenenler_al = dataArray.get(position).getHangisiir();
                prog = alertLayout.findViewById(R.id.progressBar2);
                prog.setVisibility(View.VISIBLE);
                begenenlerAl();
                String dialogyes = getText(R.string.tmm).toString();
                builder.setPositiveButton(dialogyes, new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                    }
                });

                builder.setView(alertLayout);
                AlertDialog dialog1 = builder.create();
                dialog1.show();

                // In night mode the dialog background comes from the theme's alertbackground
                // attribute and the positive button text is set to white.
                if (dialog1.getWindow() != null && nightMode.equals("1")) {
                    TypedValue typedValue3 = new TypedValue();
                    Resources.Theme theme3 = this.getTheme();
                    theme3.resolveAttribute(R.attr.alertbackground, typedValue3, true);
                    colorFromTheme = typedValue3.data;
                    dialog1.getWindow().setBackgroundDrawable(new ColorDrawable(colorFromTheme));
                    Button pbutton = dialog1.getButton(DialogInterface.BUTTON_POSITIVE);
                    pbutton.setTextColor(Color.WHITE);
                }
            }
        }
        else if (viewid == R.id.textView122) {
            // Same as the first like count, but for the second side, using its own like count and
            // poem id.
            if (!(dataArray.get(position).getBegeniiki().equals("0"))) {
                AlertDialog.Builder builder = new AlertDialog.Builder(DuellolarKazanan.this);

                LayoutInflater inflater = (LayoutInflater) getSystemService(Context.LAYOUT_INFLATER_SERVICE);

                @SuppressLint("InflateParams") View alertLayout = inflater.inflate(R.layout.alert_begeni, null);
                lvForBegeni = alertLayout.findViewById(R.id.lvforbegeni);
                send_kayitid_for_begenenler_al = dataArray.get(position).getHangisiiriki();
                prog = alertLayout.findViewById(R.id.progressBar2);
                prog.setVisibility(View.VISIBLE);
                begenenlerAl();
                String dialogyes = getText(R.string.tmm).toString();
                builder.setPositiveButton(dialogyes, new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                    }
                });

                builder.setView(alertLayout);
                AlertDialog dialog1 = builder.create();
                dialog1.show();

                if (dialog1.getWindow() != null && nightMode.equals("1")) {
                    TypedValue typedValue3 = new TypedValue();
                    Resources.Theme theme3 = this.getTheme();
                    theme3.resolveAttribute(R.attr.alertbackground, typedValue3, true);
                    colorFromTheme = typedValue3.data;
                    dialog1.getWindow().setBackgroundDrawable(new ColorDrawable(colorFromTheme));
                    Button pbutton = dialog1.getButton(DialogInterface.BUTTON_POSITIVE);
                    pbutton.setTextColor(Color.WHITE);
                }
            }
        }
        else if (viewid == R.id.imageViewFirst) {
            FragmentManager manager = getSupportFragmentManager();

            FragmentTransaction ft = manager.beginTransaction();

            FotoFragmentDuelloKazanan fotoFragment = new FotoFragmentDuelloKazanan();


            Bundle bundle1 = new Bundle();
            bundle1.putString("foto", dataArray.get(position).getHangisiir());
            fotoFragment.setArguments(bundle1);
            ft.add(R.id.ffff, fotoFragment, "HELLO");
            ft.addToBackStack("my_main_fragment");
            ft.commit();
        }
        else if (viewid == R.id.imageViewSecond) {
            FragmentManager manager = getSupportFragmentManager();

            FragmentTransaction ft = manager.beginTransaction();

            FotoFragmentDuelloKazanan fotoFragment = new FotoFragmentDuelloKazanan();


            Bundle bundle1 = new Bundle();
            bundle1.putString("foto", dataArray.get(position).getHangisiiriki());
            fotoFragment.setArguments(bundle1);
            ft.add(R.id.ffff, fotoFragment, "HELLO");
            ft.addToBackStack("my_main_fragment");
            ft.commit();
        }
    }

    /**
     * Shows a dialog with the person's profile photo; for anyone other than the signed-in user it
     * adds a button that opens their profile.
     */
    public void profilFotoGoster(View v, final String kisi_id_foto, final String kisi_isim) {
        hideKeyboard(DuellolarKazanan.this);
        // Preventing multiple clicks, using threshold of half a second
        if (SystemClock.elapsedRealtime() - lastClickTime < 500) {
            // Example: taps at 1000 ms and 1300 ms of elapsed time are 300 ms apart, so the second
            // returns here without opening a dialog.
            return;
        }
        lastClickTime = SystemClock.elapsedRealtime();
        android.app.AlertDialog.Builder builder = new android.app.AlertDialog.Builder(DuellolarKazanan.this);

        LayoutInflater inflater = (LayoutInflater) getSystemService(Context.LAYOUT_INFLATER_SERVICE);

        View alertLayout = inflater.inflate(R.layout.kisi_profil_alert, null);
        foto = alertLayout.findViewById(R.id.imageView3);
        // The photo URL is built from the person's id used twice, and both memory and network
        // caching are skipped so the latest photo is fetched; the placeholder shows until it
        // loads.
        Picasso.with(DuellolarKazanan.this).load("https://www.app-backend.example/telriza/telrizaProfilPhotos/" + kisi_id_foto + "/" + kisi_id_foto + ".jpg").placeholder(R.drawable.eses).centerCrop().resize(496, 496).memoryPolicy(MemoryPolicy.NO_CACHE).networkPolicy(NetworkPolicy.NO_CACHE).into(foto, new Callback() {
            @Override
            public void onSuccess() {
            }

            @Override
            public void onError() {
            }
        });


        // The profile button is left out when the photo belongs to the signed-in user.
        if (!(kisi_id_foto.equals(kisiid))) {

            String dialognutral = getText(R.string.profil).toString();
            builder.setNeutralButton(dialognutral, new DialogInterface.OnClickListener() {
                @Override
                public void onClick(DialogInterface dialog, int which) {
                    // Stores the value duello under profilgecis before opening KisiProfilYeni with
                    // the id and name, then finishes this screen.
                    SharedPreferences sharedPreferencesprofilgecis = getSharedPreferences("profilneredengeciliyor", Context.MODE_PRIVATE);
                    SharedPreferences.Editor editorprofilgecis = sharedPreferencesprofilgecis.edit();
                    editorprofilgecis.putString("profilgecis", "duello");
                    editorprofilgecis.apply();
                    Intent intent = new Intent(DuellolarKazanan.this, KisiProfilYeni.class);
                    intent.putExtra("kisi_id", kisi_id_foto);
                    intent.putExtra("kisi_isim", kisi_isim);
                    DuellolarKazanan.this.startActivity(intent);
                    finish();

                }
            });
        }

        String dialogno = getText(R.string.kpt).toString();
        builder.setPositiveButton(dialogno, new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {

            }
        });

        builder.setView(alertLayout);
        android.app.AlertDialog dialog = builder.create();
        dialog.show();

        // In night mode the button text is black below API 20 and white from API 20 on, over the
        // theme's alert background.
        if (dialog.getWindow() != null && nightMode.equals("1")) {
            TypedValue typedValue3 = new TypedValue();
            Resources.Theme theme3 = this.getTheme();
            theme3.resolveAttribute(R.attr.alertbackground, typedValue3, true);
            colorFromTheme = typedValue3.data;
            dialog.getWindow().setBackgroundDrawable(new ColorDrawable(colorFromTheme));
            Button pbutton = dialog.getButton(DialogInterface.BUTTON_POSITIVE);
            Button bbutton = dialog.getButton(DialogInterface.BUTTON_NEUTRAL);
            if (Build.VERSION.SDK_INT < Build.VERSION_CODES.KITKAT_WATCH) {
                pbutton.setTextColor(Color.BLACK);
                bbutton.setTextColor(Color.BLACK);
            } else {
                pbutton.setTextColor(Color.WHITE);
                bbutton.setTextColor(Color.WHITE);
            }
        }

    }

    /**
     * The keyboard is hidden using the token of the focused view, or of a new unattached view when
     * nothing has focus.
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
     * Posts the user id, the selected poem id and the token, builds a new likers list from the
     * response and binds it to the list in the most recently opened likers dialog.
     */
    private void begenenlerAl() {

        StringRequest stringRequest = new StringRequest(Request.Method.POST, "https://www.app-backend.example/telriza/BegenenlerAlD.php",
                new Response.Listener<String>() {
                    @Override
                    public void onResponse(final String response) {


                        gelenlerJsonForBegenenler = response;
                        // The spinner is hidden after a successful parse and after a parse error,
                        // so the dialog does not keep loading on either path.
                        if (gelenlerJsonForBegenenler != null) {

                            try {
                                JSONObject jsonObj = new JSONObject(gelenlerJsonForBegenenler);


                                gelenkayitlarForBegenenler = jsonObj.getJSONArray(TAG_BEGENENLER_ANAKISIM);
                                // A new list is created for each response, so likers from an
                                // earlier dialog are not carried over.
                                dataArrayForBegeniler = new ArrayList<>();

                                for (int i = 0; i < gelenkayitlarForBegenenler.length(); i++) {
                                    JSONObject c = gelenkayitlarForBegenenler.getJSONObject(i);

                                    gelen_begenen_kisi_id = c.getString(TAG_BEGENEN_KISI_ID);
                                    begenen_isim = c.getString(TAG_BEGENEN_ISIM);


                                    prepare_begeniler = new BegenilerData();
                                    prepare_begeniler.setKisiidforfoto(gelen_begenen_kisi_id);
                                    prepare_begeniler.setIsim(begenen_isim);
                                    dataArrayForBegeniler.add(prepare_begeniler);
                                }
                                lvForBegeni.setAdapter(new BegenilerForAdapter(DuellolarKazanan.this, dataArrayForBegeniler));
                                prog.setVisibility(View.GONE);


                            } catch (final JSONException e) {
                                e.printStackTrace();
                                prog.setVisibility(View.GONE);
                            }


                        }


                    }

                }, new Response.ErrorListener() {
            @Override
            public void onErrorResponse(VolleyError error) {
                // On a network error the spinner is hidden and a short message is shown, leaving
                // the dialog's list empty.
                prog.setVisibility(View.GONE);
                Toast.makeText(DuellolarKazanan.this, getText(R.string.noi).toString(), Toast.LENGTH_SHORT).show();
            }
        }) {
            @Override
            protected Map<String, String> getParams() throws AuthFailureError {
                Map<String, String> params = new HashMap<String, String>();
                params.put(TAG_KISI_ID, kisiid);
                params.put(TAG_HANGI_SIIR, send_kayitid_for_begenenler_al);
                params.put("token", usertoken);
                return params;
            }
        };
        MySingleton.getmInstance(this).addToRequestque(stringRequest);

    }
}
