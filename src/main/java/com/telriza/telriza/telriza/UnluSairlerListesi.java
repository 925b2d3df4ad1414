/*
 * Activity that loads a list of records from the server and shows them sorted by name. onCreate
 * first applies the night theme from preferences, may show a one-time info dialog, then reads the
 * stored token and id and posts them with Volley. The response handler parses each JSON record
 * into UnluSairlerData, adds it to dataArrayDiscover, which the UnluSairlerListesiAdapter also
 * reads, and sorts that list with a locale-aware Collator. Tapping a row opens
 * UnluSairlerinSiirleri with the row's name; Up and Back both return to MainActivity and finish
 * this activity.
 */
package com.telriza.telriza.telriza;

import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.SharedPreferences;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.util.TypedValue;
import android.view.LayoutInflater;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ListView;
import android.widget.ProgressBar;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.app.AlertDialog;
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

public class UnluSairlerListesi extends AppCompatActivity {
    private String kisiid;
    private String sairisim;
    private String usertoken;
    private FragmentManager fragmentManager;
    private Fragment fragment = null;
    private ListView lvFordiscover;
    private AdView adView1;
    private String sairid;
    UnluSairlerData prepare_data_discover;
    ArrayList<UnluSairlerData> dataArrayDiscover;
    private ProgressBar progressbarDiscover;
    private String gelenlerJsonDiscover = null;
    private JSONArray gelenkayitlarDiscover = null;
    private static final String TAG_KONU_ANAKISIM = "telrizaUnluSairler";
    private static final String TAG_SAIR_ID = "id";
    private static final String TAG_ISIM = "isim";
    private static final String TAG_SIIR_SAYI = "siir_sayi";
    private String siirsayi;
    private int[] colors;

    private String nightMode;
    private int colorFromTheme;
    private int colorFromTheme2;
    private TextView tip;
    private TextView konularrenkdegistir;
    private TextView siirlergecis;
    private ProgressBar forreklam;
    private CardView cc1;
    private String ingmi;
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // The theme must be set before super.onCreate and setContentView, or the inflated views
        // keep the default theme; the default "0" and any value other than "1" leave the default
        // theme.
        SharedPreferences sp = getSharedPreferences("nightmode", Context.MODE_PRIVATE);
        nightMode = sp.getString("nightmode", "0");

        if (nightMode.equals("1")) {
            setTheme(R.style.AppThemeNight);
        }

        super.onCreate(savedInstanceState);
        setContentView(R.layout.unlu_sairler_tabs);
        SharedPreferences spben = getSharedPreferences("bilgilendirmeunlu", Context.MODE_PRIVATE);
        String gozukme = spben.getString("bilgilendirmeunlu", "");
        // The dialog shows on each launch until its positive button is pressed once; closing it
        // any other way writes nothing, so it appears again next time.
        if(!gozukme.equals("1")) {
            AlertDialog.Builder sbuilder = new AlertDialog.Builder(UnluSairlerListesi.this);
            LayoutInflater layoutInflaters = (LayoutInflater) getSystemService(LAYOUT_INFLATER_SERVICE);
            View viewForHelp = layoutInflaters.inflate(R.layout.bilgilendirmeunlu, null);
            sbuilder.setPositiveButton(getText(R.string.tmm).toString(), new DialogInterface.OnClickListener() {
                @Override
                public void onClick(DialogInterface dialogInterface, int i) {
                    SharedPreferences spben = getSharedPreferences("bilgilendirmeunlu", Context.MODE_PRIVATE);
                    SharedPreferences.Editor editspen = spben.edit();
                    editspen.putString("bilgilendirmeunlu", "1");
                    // commit writes synchronously, so the flag is stored before this click handler
                    // returns.
                    editspen.commit();
                }
            });
            sbuilder.setView(viewForHelp);
            AlertDialog alertDialog = sbuilder.create();
            alertDialog.show();
            // Styling runs after show because the dialog's window content and buttons are only
            // created then; before that getButton returns null.
            if (alertDialog.getWindow() != null && nightMode.equals("1")) {
                TypedValue typedValue = new TypedValue();
                getTheme().resolveAttribute(R.attr.alertbackground, typedValue, true);
                colorFromTheme = typedValue.data;
                alertDialog.getWindow().setBackgroundDrawable(new ColorDrawable(colorFromTheme));
                alertDialog.getButton(DialogInterface.BUTTON_POSITIVE).setTextColor(Color.WHITE);
            }
        }

        //Shared tokenı çağırdık.
        SharedPreferences sptoken = getSharedPreferences("usertoken", Context.MODE_PRIVATE);
        // Both this and the id below fall back to an empty string when nothing is stored, and are
        // then sent as such in the request parameters.
        usertoken = sptoken.getString("usertoken", "");

        //kullanıcı poemid sine göre çağrıyoruz
        SharedPreferences spid = getSharedPreferences("sharedpoemiaid", Context.MODE_PRIVATE);
        kisiid = spid.getString("poemiano", "");
        final Telriza poemiaanalitik = (Telriza)getApplication();
        // ingmi becomes "tr" only when the ingmikontrol string resource reads "tr"; any other
        // value gives "ing".
        if(getText(R.string.ingmikontrol).toString().equals("tr")){
            ingmi = "tr";
        }
        else {
            ingmi = "ing";
        }
        forreklam = findViewById(R.id.progressBar3);
        setTitle(getText(R.string.unlusairler).toString());
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);

        //Keşfet

        lvFordiscover = findViewById(R.id.listViewDiscover);
        lvFordiscover.setClickable(true);

        dataArrayDiscover  = new ArrayList<>();

        progressbarDiscover = findViewById(R.id.progressbarDiscover);

        lvFordiscover.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> adapterView, View view, int i, long l) {
                // The index is used directly on dataArrayDiscover, the same list the adapter
                // reads, so it picks the record shown in that row.
                Intent intent = new Intent(UnluSairlerListesi.this, UnluSairlerinSiirleri.class);
                // The next screen receives the name, not the id, under the key "siirtip"; this
                // activity is then finished, so it is no longer on the back stack.
                intent.putExtra("siirtip", dataArrayDiscover.get(i).getSairisim());
                startActivity(intent);
                finish();
            }
        });



        // The request runs asynchronously and Volley delivers both listeners on the main thread,
        // so they may touch views directly; the progress bar is hidden on every outcome.
        StringRequest stringRequest = new StringRequest(Request.Method.POST, "https://www.app-host.example/telriza/getUnluSairlerListesiG.php",
                new Response.Listener<String>() {
                    @Override
                    public void onResponse(String response) {
                        gelenlerJsonDiscover = response;
                        if (gelenlerJsonDiscover == null){
                            progressbarDiscover.setVisibility(View.INVISIBLE);
                        }else {
                            progressbarDiscover.setVisibility(View.INVISIBLE);
                            try {
                                JSONObject jsonObject = new JSONObject(gelenlerJsonDiscover);
                                // The records sit in an array under the telrizaUnluSairler key; a
                                // missing key or field throws JSONException, which is caught
                                // below, leaving any records already added in the list.
                                gelenkayitlarDiscover = jsonObject.getJSONArray(TAG_KONU_ANAKISIM);
                                for(int i = 0; i<gelenkayitlarDiscover.length(); i++){
                                    JSONObject object = gelenkayitlarDiscover.getJSONObject(i);
                                    sairid = object.getString(TAG_SAIR_ID);
                                    sairisim = object.getString(TAG_ISIM);
                                    siirsayi = object.getString(TAG_SIIR_SAYI);

                                    prepare_data_discover = new UnluSairlerData();
                                    prepare_data_discover.setİd(sairid);
                                    prepare_data_discover.setSairisim(sairisim);
                                    prepare_data_discover.setSiirsayi(siirsayi);

                                    dataArrayDiscover.add(prepare_data_discover);
                                    // Each adapter wraps the same dataArrayDiscover list rather
                                    // than a copy, so it reads the list's current contents and
                                    // order whenever it draws rows.
                                    lvFordiscover.setAdapter(new UnluSairlerListesiAdapter(UnluSairlerListesi.this, dataArrayDiscover));
                                }
                                // Collator orders names by the locale's alphabet rather than raw
                                // char codes: under Turkish rules "Cam", "Çam", "Dam" sort in that
                                // order, while String.compareTo would put "Çam" last because Ç has
                                // a higher code than D.
                                if(getText(R.string.dil).equals("tr")) {
                                    Collections.sort(dataArrayDiscover, new Comparator<UnluSairlerData>() {
                                        @Override
                                        public int compare(final UnluSairlerData object1, final UnluSairlerData object2) {
                                            return Collator.getInstance(new Locale("tr", "TR"))
                                                    .compare(object1.getSairisim(), object2.getSairisim());
                                        }
                                    });
                                }
                                else{
                                    // Every dil value other than "tr" falls back to the English
                                    // collation rules.
                                    Collections.sort(dataArrayDiscover, new Comparator<UnluSairlerData>() {
                                        @Override
                                        public int compare(final UnluSairlerData object1, final UnluSairlerData object2) {
                                            return Collator.getInstance(new Locale("en", "EN"))
                                                    .compare(object1.getSairisim(), object2.getSairisim());
                                        }
                                    });
                                }
                            } catch (JSONException e) {
                                e.printStackTrace();
                            }
                        }
                    }
                },
                new Response.ErrorListener() {
                    @Override
                    public void onErrorResponse(VolleyError error) {
                        // Any network or server error hides the progress bar, shows the noi
                        // message and leaves the list without records.
                        progressbarDiscover.setVisibility(View.INVISIBLE);
                        Toast.makeText(UnluSairlerListesi.this, getText(R.string.noi).toString(), Toast.LENGTH_SHORT).show();
                    }
                }){
            @Override
            protected Map<String, String> getParams() throws AuthFailureError {
                Map<String, String> params = new HashMap<>();
                params.put("kisi_id_telriza", kisiid);
                params.put("token", usertoken);
                return params;
            }
        };
        // Queued through MySingleton; the listeners above run once the response or error arrives.
        MySingleton.getmInstance(UnluSairlerListesi.this).addToRequestque(stringRequest);
    }



    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        // Returns true without adding any items, so the options menu has no entries.
        return true;
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
       return super.onOptionsItemSelected(item);
    }

    @Override
    public boolean onSupportNavigateUp() {
        // Up opens a new MainActivity and finishes this one instead of the default Up navigation.
        Intent anaSayfa = new Intent(UnluSairlerListesi.this, MainActivity.class);
        startActivity(anaSayfa);
        finish();
        return true;
    }

    @Override
    protected void onResume() {
        super.onResume();

    }
    @Override
    protected void onPause() {
        super.onPause();
    }



    @Override
    protected void onDestroy() {
        super.onDestroy();
    }
    @Override
    public void onBackPressed() {
        // super already finishes this activity; MainActivity is then started explicitly, and the
        // second finish call adds nothing further.
        super.onBackPressed();
        Intent anaSayfa = new Intent(UnluSairlerListesi.this, MainActivity.class);
        startActivity(anaSayfa);
        finish();
    }
}
