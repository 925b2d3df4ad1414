/*
 * Shows a list of categories fetched from a server. On creation it picks a theme, wires links to
 * sibling screens and sends one POST request with the user's stored id and token. When the reply
 * arrives, each JSON entry becomes a DiscoverData row in dataArrayDiscover, shown through
 * DiscoverTelrizaAdapter, and the list is then sorted by title with a locale-aware collator.
 * Tapping a row opens DiscoverSiirler with that row's title. The bottom bar and the back key move
 * to other screens, finishing this one each time so it does not stay under them.
 */
package com.telriza.telriza.telriza;

import android.content.Intent;
import android.content.SharedPreferences;
import android.content.res.ColorStateList;
import android.graphics.Color;
import android.graphics.Paint;
import android.os.Build;
import android.os.Bundle;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ListView;
import android.widget.ProgressBar;
import android.widget.TextView;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.appcompat.app.AppCompatActivity;
import androidx.cardview.widget.CardView;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;

import com.android.volley.AuthFailureError;
import com.android.volley.Request;
import com.android.volley.Response;
import com.android.volley.VolleyError;
import com.android.volley.toolbox.StringRequest;
import com.google.android.gms.ads.AdView;
import com.google.android.material.bottomnavigation.BottomNavigationView;

import java.text.Collator;
import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.HashMap;
import java.util.Locale;
import java.util.Map;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class DiscoverTelriza extends AppCompatActivity {

    /**
     * Keys read from the server reply: the outer object must hold an array under the first key,
     * and each element must carry the other four as strings.
     */
    private static final String TAG_KONU_ANAKISIM = "poemiyaSiirTipleri";
    private static final String TAG_SIIR_ID = "siir_tip_id";
    private static final String TAG_SIIR_TIP = "siir_tip";
    private static final String TAG_SIIR_TIP_ING = "siir_tip_ing";
    private static final String TAG_SIIR_SAYI = "siir_sayi";

    private ProgressBar forreklam;
    private ProgressBar progressbarDiscover;
    private CardView cc1;
    private TextView tip;
    private TextView siirlergecis;
    private TextView konularrenkdegistir;
    private TextView sairAraGecis;

    /**
     * The reply text and its parsed array are kept in fields, but only the response callback uses
     * them.
     */
    private String gelenlerJsonDiscover = null;
    private JSONArray gelenkayitlarDiscover = null;

    private Fragment fragment = null;
    private FragmentManager fragmentManager = null;
    ArrayList<DiscoverData> dataArrayDiscover;
    DiscoverData prepare_data_discover;

    private ListView lvFordiscover;
    private String ingmi;
    private String usertoken;
    private String kisiid;
    /**
     * Scratch fields overwritten for each JSON element in the parse loop; after the loop they hold
     * the last element's values.
     */
    private String siirid;
    private String siirtip;
    private String siirtiping;
    private String siirsayi;

    private AdView adView1;
    private String nightMode;
    private int[] colors;

    @Override
    protected void onCreate(Bundle savedInstanceState) {

        // The theme must be set before super.onCreate and setContentView, or the views are
        // inflated with the default theme. Only the stored value "1" selects the night theme; a
        // missing value falls back to "0".
        SharedPreferences getmode = getSharedPreferences("nightmode",MODE_PRIVATE);
        nightMode = getmode.getString("nightmode","0");

        if (nightMode.equals("1")){
            setTheme(R.style.AppThemeNight);
        }

        super.onCreate(savedInstanceState);
        setContentView(R.layout.discover_tabs);

        // Missing preferences give empty strings, which are still sent as the id and token
        // parameters below; the request is not skipped.
        SharedPreferences sharedtoken = getSharedPreferences("usertoken", MODE_PRIVATE);
        usertoken = sharedtoken.getString("usertoken", "");


        SharedPreferences sharedpoemiaid = getSharedPreferences("sharedpoemiaid", MODE_PRIVATE);
        kisiid = sharedpoemiaid.getString("poemiano", "");


        Telriza global = (Telriza) getApplication();
        // ingmi becomes "tr" only when the resource text is exactly "tr"; any other value selects
        // the English titles later.
        if (getText(R.string.ingmikontrol).toString().equals("tr")) {
            ingmi = "tr";
        } else {
            ingmi = "ing";
        }

        forreklam = findViewById(R.id.progressBar3);
        siirlergecis = findViewById(R.id.TextView07);
        konularrenkdegistir = findViewById(R.id.TextView06);
        sairAraGecis = findViewById(R.id.TextView08);

        // Each switch to another screen finishes this activity, so it is not left in the back
        // stack behind the new one.
        siirlergecis.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Intent hevesyeniler = new Intent(DiscoverTelriza.this,DiscoverAnaSiirler.class);
                startActivity(hevesyeniler);
                finish();
            }
        });

        sairAraGecis.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Intent sairara = new Intent(DiscoverTelriza.this,SairAra.class);
                startActivity(sairara);
                finish();
            }
        });

        // Below API level 20 (KITKAT_WATCH) the link texts are coloured blue and the
        // konularrenkdegistir label is also underlined; newer devices keep the layout's styling.
        if (Build.VERSION.SDK_INT<Build.VERSION_CODES.KITKAT_WATCH){

            siirlergecis.setTextColor(Color.BLUE);

            konularrenkdegistir.setPaintFlags(konularrenkdegistir.getPaintFlags() | Paint.UNDERLINE_TEXT_FLAG);
            konularrenkdegistir.setTextColor(Color.BLUE);
            sairAraGecis.setTextColor(Color.BLUE);
        }

        setTitle(getText(R.string.discover).toString());

        lvFordiscover = findViewById(R.id.listViewDiscover);
        lvFordiscover.setClickable(true);

        dataArrayDiscover = new ArrayList<DiscoverData>();
        progressbarDiscover = findViewById(R.id.progressbarDiscover);

        lvFordiscover.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> adapterView, View view, int i, long l) {
                Intent siirlerpoemiayagit = new Intent(DiscoverTelriza.this,DiscoverSiirler.class);
                // The title passed on is the one shown in the row, so it is English or Turkish
                // depending on ingmi.
                siirlerpoemiayagit.putExtra("siirtip",dataArrayDiscover.get(i).getBaslik());
                startActivity(siirlerpoemiayagit);
                finish();
            }
        });


        //TELRIZA Konular Liste
        StringRequest telrizaKonuAnaKisim = new StringRequest(Request.Method.POST, "https://www.app.example/telriza/getDiscoverTelrizaG.php", new Response.Listener<String>() {

            @Override
            public void onResponse(String response) {
                // Both branches hide the progress bar, so it disappears whether or not a body
                // arrived.
                gelenlerJsonDiscover = response;

                if (gelenlerJsonDiscover == null) {
                    progressbarDiscover.setVisibility(View.INVISIBLE);
                } else {
                    progressbarDiscover.setVisibility(View.INVISIBLE);

                    try {

                        JSONObject jsonObj = new JSONObject(gelenlerJsonDiscover);
                        // If the reply is not a JSON object or lacks this key, a JSONException is
                        // thrown and the catch below leaves the list empty.
                        gelenkayitlarDiscover = jsonObj.getJSONArray(TAG_KONU_ANAKISIM);

                        for (int i = 0; i < gelenkayitlarDiscover.length(); i++) {
                            JSONObject c = gelenkayitlarDiscover.getJSONObject(i);
                            // getString throws when an element lacks a key, which ends the loop
                            // and skips the sort; rows added before that element stay in the list.
                            siirid = c.getString(TAG_SIIR_ID);
                            siirtip = c.getString(TAG_SIIR_TIP);
                            siirtiping = c.getString(TAG_SIIR_TIP_ING);
                            siirsayi = c.getString(TAG_SIIR_SAYI);

                            prepare_data_discover = new DiscoverData();
                            prepare_data_discover.setİd(siirid);

                            // For example, with ingmi "ing", an element whose siir_tip is "Aşk"
                            // and siir_tip_ing is "Love" is shown as Love.
                            if (ingmi.equals("ing")){
                                prepare_data_discover.setBaslik(siirtiping);
                            } else
                                prepare_data_discover.setBaslik(siirtip);

                            prepare_data_discover.setSiirSayi(siirsayi);

                            dataArrayDiscover.add(prepare_data_discover);

                            // A new adapter over the same dataArrayDiscover list is set on every
                            // pass, so the adapter always wraps all rows added so far.
                            DiscoverTelrizaAdapter adapterDiscover = new DiscoverTelrizaAdapter(DiscoverTelriza.this, dataArrayDiscover);
                            lvFordiscover.setAdapter(adapterDiscover);

                        }
                        // Sorting happens in place on the list the adapter already wraps. With the
                        // Turkish collator, Ç and Ş sort right after C and S, so Cam, Çiçek, Deniz
                        // come out in that order rather than with Ç after Z.
                        if (getText(R.string.dil).equals("tr")){
                        Collections.sort(dataArrayDiscover, new Comparator<DiscoverData>() {
                                    @Override
                                    public int compare(DiscoverData discoverData, DiscoverData t1) {
                                        return Collator.getInstance(new Locale("tr", "TR")).compare(discoverData.getBaslik(), t1.getBaslik());
                                    }
                                });
                        } else {
                            // Any other dil value uses an English collator, which orders titles
                            // without Turkish letter rules.
                            Collections.sort(dataArrayDiscover, new Comparator<DiscoverData>() {
                                @Override
                                public int compare(DiscoverData discoverData, DiscoverData t1) {
                                    return Collator.getInstance(new Locale("en", "EN")).compare(discoverData.getBaslik(), t1.getBaslik());
                                }
                            });

                        }

                    } catch (JSONException e) {
                        e.printStackTrace();
                    }

                }

            }
        }, new Response.ErrorListener() {
            // On failure the progress bar is hidden and a short message is shown.
            @Override
            public void onErrorResponse(VolleyError error) {
                progressbarDiscover.setVisibility(View.INVISIBLE);
                Toast.makeText(DiscoverTelriza.this, getText(R.string.noi).toString(), Toast.LENGTH_SHORT).show();
            }
        }){
            @Override
            protected Map<String, String> getParams() throws AuthFailureError {
                // Sent as form fields of the POST body; Volley calls this when it builds the
                // request body.
                Map<String,String> parametreler = new HashMap<String,String>();
                parametreler.put("kisi_id_telriza",kisiid);
                parametreler.put("token",usertoken);

                return parametreler;
            }
        };
        // The request runs asynchronously on the shared queue, so onCreate returns before the list
        // is filled. Volley delivers the listeners on the main thread, which lets them touch views
        // directly.
        MySingleton.getmInstance(DiscoverTelriza.this).addToRequestque(telrizaKonuAnaKisim);


        if (Build.VERSION.SDK_INT<Build.VERSION_CODES.KITKAT_WATCH){
            // ColorStateList uses the first row whose states match the item, so row order decides
            // the colour. The colors array must list one colour per row, in the same order.
            int[][] states = new int[][] {
                    new int[] { android.R.attr.state_enabled}, // enabled
                    new int[] {-android.R.attr.state_enabled}, // disabled
                    new int[] {-android.R.attr.state_checked}, // unchecked
                    new int[] { android.R.attr.state_pressed}  // pressed
            };
            if (nightMode.equals("1")){
                // Night mode changes only the first colour, from black to white; the other three
                // stay the same.
                colors = new int[] {
                        Color.WHITE,
                        Color.RED,
                        Color.GREEN,
                        Color.BLUE
                };
            } else {
                colors = new int[] {
                        Color.BLACK,
                        Color.RED,
                        Color.GREEN,
                        Color.BLUE
                };
            }

            ColorStateList myList = new ColorStateList(states, colors);
            //alttaki barlar icin

            BottomNavigationView navigation = findViewById(R.id.navigation);
            navigation.setItemIconTintList(myList);
            navigation.setItemTextColor(myList);

            BottomNavigationViewHelper.removeShiftMode(navigation);
            navigation.setOnNavigationItemSelectedListener(mOnNavigationItemSelectedListener);

            // The listener is attached before this call, so selecting the dashboard item runs it,
            // and its dashboard case returns true without starting anything.
            navigation.setSelectedItemId(R.id.navigation_dashboard);
        } else {
            //alttaki barlar icin

            BottomNavigationView navigation = findViewById(R.id.navigation);
            // A null tint list makes the bar draw its icons in their own colours instead of
            // tinting them.
            navigation.setItemIconTintList(null);
            BottomNavigationViewHelper.removeShiftMode(navigation);
            navigation.setOnNavigationItemSelectedListener(mOnNavigationItemSelectedListener);

            navigation.setSelectedItemId(R.id.navigation_dashboard);
        }
    }


    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        // Returning false keeps the options menu from being shown.
        return false;
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {

        return super.onOptionsItemSelected(item);

    }

    private BottomNavigationView.OnNavigationItemSelectedListener mOnNavigationItemSelectedListener
            = new BottomNavigationView.OnNavigationItemSelectedListener() {

        @Override
        public boolean onNavigationItemSelected(@NonNull MenuItem item) {

            // The home and profile items start their screens and finish this one. The dashboard
            // item is this screen, so it only confirms the selection. Any other id returns false,
            // which leaves the item unselected.
            switch (item.getItemId()) {
                case R.id.navigation_home:
                    Intent geridonus = new Intent(DiscoverTelriza.this,MainActivity.class);
                    startActivity(geridonus);
                    finish();

                    return true;
                case R.id.navigation_dashboard:

                    return true;
                case R.id.navigation_notifications:
                    Intent profile = new Intent(DiscoverTelriza.this,ProfilDeneme.class);
                    startActivity(profile);
                    finish();

                    return true;

            }
            return false;
        }
    };


    @Override
    protected void onResume() {
        super.onResume();

    }

    @Override
    protected void onPause() {
        super.onPause();

    }



    @Override
    protected void onDestroy
                    () {
        super.onDestroy();


    }

    @Override
    public void onBackPressed() {
        // super.onBackPressed already finishes the activity. The code then starts
        // DiscoverAnaSiirler, so back leads there rather than to whatever screen was below.
        super.onBackPressed();

        Intent geridon = new Intent(DiscoverTelriza.this, DiscoverAnaSiirler.class);
        startActivity(geridon);
        finish();

    }
}
