/*
 * Builds a poem book from the user's own poems. On create it loads the poems into a list where
 * each can be ticked, and the save label gathers the ticked poem ids and posts them with the
 * book's name and description. Loading and saving are Volley POST requests queued through
 * MySingleton, and their listeners hide the progress bar and show a centred toast on failure.
 * Ticks reach the shared dataArraySiirler through onItemClick, so the save handler reads the
 * selection from the list items rather than from the views. A successful save, up and back each
 * open SiirKitaplari and finish this screen.
 */
package com.telriza.telriza.telriza;

import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.view.Gravity;
import android.view.View;
import android.widget.AdapterView;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.ProgressBar;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;

import com.android.volley.AuthFailureError;
import com.android.volley.DefaultRetryPolicy;
import com.android.volley.Request;
import com.android.volley.Response;
import com.android.volley.VolleyError;
import com.android.volley.toolbox.StringRequest;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Map;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * Makes a poem book from the user's own poems: a name, a description and the poems ticked in the
 * list (SiirKitabiYazAdapter over SiirSecData). Opened from SiirKitaplari, to which it returns.
 */
public class SiirKitabiYaz extends AppCompatActivity implements AdapterView.OnItemClickListener {

    /**
     * Keys read from the load reply: TAG_ANAKISIM names the array, and the other two are read from
     * each poem object in it.
     */
    private static final String TAG_ANAKISIM = "telriza";
    private static final String TAG_BASLIK = "baslik";
    private static final String TAG_HANGI_SIIR = "hangi_siir";

    private EditText kitapIsmi;
    private EditText aciklama;
    private TextView kaydet;
    private TextView siiryok;
    private ProgressBar pb;
    private ListView listView;
    /**
     * Read from the "sharedpoemiaid" preference and empty when nothing was stored. It goes under
     * both id keys when loading, and as the user id when saving.
     */
    private String kisiid;
    private String usertoken;
    private String nightMode;
    /**
     * Shared by the adapter, onItemClick and the save handler. Rows are added in reply order, so a
     * list position indexes this list directly.
     */
    ArrayList<SiirSecData> dataArraySiirler;
    SiirSecData prepare_siir;
    private SiirKitabiYazAdapter adapter;
    private JSONArray gelenkayitlar = null;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // The theme has to be set before super.onCreate and setContentView.
        SharedPreferences settingsN = getSharedPreferences("nightmode", MODE_PRIVATE);
        // With no stored value the default "0" keeps the day theme.
        nightMode = settingsN.getString("nightmode", "0");
        if (nightMode.equals("1")) {
            setTheme(R.style.AppThemeNight);
        }
        super.onCreate(savedInstanceState);
        setContentView(R.layout.siir_kitabi_yaz);
        setTitle(getText(R.string.siir_kitabi_yaz_baslik));
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);

        SharedPreferences settings = getSharedPreferences("sharedpoemiaid", MODE_PRIVATE);
        kisiid = settings.getString("poemiano", "");
        SharedPreferences settings33 = getSharedPreferences("usertoken", MODE_PRIVATE);
        usertoken = settings33.getString("usertoken", "");

        kitapIsmi = findViewById(R.id.editTextKitapIsmi);
        aciklama = findViewById(R.id.editTextKitapAciklama);
        kaydet = findViewById(R.id.textViewKitapOlustur);
        siiryok = findViewById(R.id.textView34);
        // Stays hidden unless the server replies that there are no poems.
        siiryok.setVisibility(View.INVISIBLE);
        pb = findViewById(R.id.progressbar);
        listView = findViewById(R.id.listView1);
        listView.setOnItemClickListener(this);

        // Must exist before siirleriAl because its reply appends to it. A save tap before the
        // reply arrives sees an empty list and gets the choose-a-poem toast.
        dataArraySiirler = new ArrayList<>();
        siirleriAl();

        kaydet.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The chosen poems go as their ids, comma separated.
                StringBuilder secilenler = new StringBuilder();
                // Ticked ids 4 and 9 give "4,9". The comma is added only after the first id, so
                // there is no leading or trailing comma.
                for (int i = 0; i < dataArraySiirler.size(); i++) {
                    if (dataArraySiirler.get(i).getSecildimi().equals("1")) {
                        if (secilenler.length() > 0) {
                            secilenler.append(",");
                        }
                        secilenler.append(dataArraySiirler.get(i).getHangisiir());
                    }
                }
                // The name is checked first, after trimming. "ab" is refused even when poems are
                // ticked, while "abc" passes. The description is never checked and may be empty.
                if (kitapIsmi.getText().toString().trim().length() <= 2) {
                    displayToast(getText(R.string.baslikcokkisa).toString());
                } else if (secilenler.length() == 0) {
                    displayToast(getText(R.string.siir_kitabi_yaz_siir_sec).toString());
                } else {
                    kitapYaz(secilenler.toString());
                }
            }
        });
    }

    /**
     * The user's own poems, from the same endpoint as the profile list (a "telriza" array, or "0"
     * when there are none). Every poem starts unticked.
     */
    private void siirleriAl() {
        StringRequest stringRequest = new StringRequest(Request.Method.POST, "https://www.appserver.example/telriza/getProfilFontRenk.php",
                new Response.Listener<String>() {
                    @Override
                    public void onResponse(String response) {
                        // Hidden on every reply path, including the no-poems case that returns
                        // early.
                        pb.setVisibility(View.INVISIBLE);
                        // The "0" reply is tested before parsing because it is not a JSON object.
                        if (response.equals("0")) {
                            siiryok.setVisibility(View.VISIBLE);
                            siiryok.setText(getText(R.string.henuzyok).toString());
                            return;
                        }
                        try {
                            JSONObject jsonObj = new JSONObject(response);
                            gelenkayitlar = jsonObj.getJSONArray(TAG_ANAKISIM);
                            for (int i = 0; i < gelenkayitlar.length(); i++) {
                                JSONObject c = gelenkayitlar.getJSONObject(i);
                                prepare_siir = new SiirSecData();
                                prepare_siir.setBaslik(c.getString(TAG_BASLIK));
                                prepare_siir.setHangisiir(c.getString(TAG_HANGI_SIIR));
                                prepare_siir.setSecildimi("0");
                                dataArraySiirler.add(prepare_siir);
                            }
                            // The adapter is set once, after all rows are added. If parsing fails
                            // partway, the rows added so far stay in dataArraySiirler but no
                            // adapter is set, so nothing is shown.
                            adapter = new SiirKitabiYazAdapter(SiirKitabiYaz.this, dataArraySiirler);
                            listView.setAdapter(adapter);
                        } catch (JSONException e) {
                            e.printStackTrace();
                            displayToast(getText(R.string.noi).toString());
                        }
                    }
                }, new Response.ErrorListener() {
            @Override
            public void onErrorResponse(VolleyError error) {
                pb.setVisibility(View.INVISIBLE);
                displayToast(getText(R.string.noi).toString());
            }
        }) {
            @Override
            protected Map<String, String> getParams() throws AuthFailureError {
                Map<String, String> values = new HashMap<>();
                // The same id is sent under both keys.
                values.put("kisi_id_telriza", kisiid);
                values.put("kisi_id_kendim", kisiid);
                return values;
            }
        };
        MySingleton.getmInstance(SiirKitabiYaz.this).addToRequestque(stringRequest);
    }

    /**
     * The reply is "1" once the book is made; the user is then taken to the book list.
     */
    private void kitapYaz(final String siirler) {
        pb.setVisibility(View.VISIBLE);
        // The label is made unclickable so a second tap cannot post the same book again while the
        // request runs. Both listeners make it clickable again.
        kaydet.setClickable(false);
        StringRequest stringRequest = new StringRequest(Request.Method.POST, "https://www.appserver.example/telriza/siirKitabiYazG.php",
                new Response.Listener<String>() {
                    @Override
                    public void onResponse(String response) {
                        pb.setVisibility(View.INVISIBLE);
                        kaydet.setClickable(true);
                        // Any reply other than "1", including an empty one, counts as a failure.
                        // The form keeps its contents so the user can try again.
                        if (response.equals("1")) {
                            displayToast(getText(R.string.siir_kitabi_yaz_olusturuldu).toString());
                            startActivity(new Intent(SiirKitabiYaz.this, SiirKitaplari.class));
                            finish();
                        } else {
                            displayToast(getText(R.string.siir_kitabi_yaz_olusturulamadi).toString());
                        }
                    }
                }, new Response.ErrorListener() {
            @Override
            public void onErrorResponse(VolleyError error) {
                pb.setVisibility(View.INVISIBLE);
                kaydet.setClickable(true);
                displayToast(getText(R.string.noi).toString());
            }
        }) {
            @Override
            protected Map<String, String> getParams() throws AuthFailureError {
                Map<String, String> values = new HashMap<>();
                values.put("kisi_id_telriza", kisiid);
                // Volley calls getParams when it builds the request body, so the name and
                // description are read again at send time and trimmed here as well.
                values.put("kitap_ismi", kitapIsmi.getText().toString().trim());
                values.put("aciklama", aciklama.getText().toString().trim());
                values.put("siirler", siirler);
                values.put("token", usertoken);
                return values;
            }
        };
        // Volley's default retry policy is replaced with one that has a 0 ms initial timeout, at
        // most 1 retry and a backoff multiplier of 1.0.
        stringRequest.setRetryPolicy(new DefaultRetryPolicy(0, 1, 1.0f));
        MySingleton.getmInstance(SiirKitabiYaz.this).addToRequestque(stringRequest);
    }

    /**
     * The adapter forwards a tap on a row's box; the row keeps the box's new state.
     */
    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        // Only a forwarded tap whose view is the box itself changes the state, and the view is
        // cast to CheckBox. Taps elsewhere on the row leave the selection unchanged.
        if (view.getId() == R.id.checkBox7) {
            dataArraySiirler.get(position).setSecildimi(((CheckBox) view).isChecked() ? "1" : "0");
        }
    }

    /**
     * Every message from this screen goes through here, shown short and centred.
     */
    private void displayToast(String message) {
        Toast toast = Toast.makeText(getBaseContext(), message, Toast.LENGTH_SHORT);
        toast.setGravity(Gravity.CENTER, 0, 0);
        toast.show();
    }

    @Override
    public boolean onSupportNavigateUp() {
        // A new SiirKitaplari is started rather than returning to an earlier instance, and this
        // screen is finished so it does not stay on the back stack.
        startActivity(new Intent(SiirKitabiYaz.this, SiirKitaplari.class));
        finish();
        return true;
    }

    @Override
    public void onBackPressed() {
        // The default back handling is not called; back behaves exactly like up.
        onSupportNavigateUp();
    }
}
