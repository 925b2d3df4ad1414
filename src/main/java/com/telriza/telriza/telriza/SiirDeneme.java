package com.telriza.telriza.telriza;

import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.SharedPreferences;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.os.Bundle;
import android.os.SystemClock;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.Spinner;
import android.widget.Toast;

import androidx.appcompat.app.AlertDialog;
import androidx.appcompat.app.AppCompatActivity;

import com.afollestad.materialdialogs.MaterialDialog;
import com.android.volley.AuthFailureError;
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
 * Poem editor: title, poem, the alignment of each ("sol", "orta", "sag", as the rows read them),
 * a type from the discover catalogue, up to three labels, a feeling and the ownership check. It shares the poem, saves
 * it as a draft, or opens the drafts. Started with "nereden" (main, discover, discoverNew,
 * taslaklar), plus "tip" from DiscoverSiirler or "etiket" from DiscoverNewSonrasi; back and up
 * return to the screen named by "nereden". TaslakDuzenle, SozPaylas and SiirPaylasYarisma are this
 * screen with a few parts changed through the protected methods below.
 */
public class SiirDeneme extends AppCompatActivity {

    protected EditText editTextBaslik, editTextSiir, editTextEtiket;
    protected Spinner spinnerBaslikHiza, spinnerSiirHiza, spinnerTip, mSpinnerFeels;
    protected CheckBox checkTelif;
    protected Button buttonPaylas, buttonTaslakKaydet, buttonTaslaklar;
    protected String kisiid, usertoken, isGuest, nightMode, ingmi, dilKontrol;
    protected String nereden, gelenTip, etiket;
    protected String baslikHiza = "sol", siirHiza = "sol";
    /**
     * The row of R.array.feels, which the rows read back as feel_state ("0" is none).
     */
    protected int feelsState = 0;
    private ArrayList<String> tipler;
    private String[] KUFURLER;
    private MaterialDialog md;
    private boolean isConnected;
    private int colorFromTheme;
    /**
     * Positions of the two alignment spinners, in the order of R.array.siirdeneme_hizalar.
     */
    protected static final String[] HIZALAR = {"sol", "orta", "sag"};
    public static long lastClickTime;

    private static final String TAG_TIPLER = "poemiyaSiirTipleri";
    private static final String TAG_SIIR_TIP = "siir_tip";
    private static final String TAG_SIIR_TIP_ING = "siir_tip_ing";

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // The theme has to be set before super.onCreate, or the inflated views keep the default
        // theme. Only "1" selects night mode.
        SharedPreferences prefs = getSharedPreferences("nightmode", MODE_PRIVATE);
        nightMode = prefs.getString("nightmode", "0");
        if (nightMode.equals("1")) {
            setTheme(R.style.AppThemeNight);
        }
        super.onCreate(savedInstanceState);
        setContentView(R.layout.siir_deneme);
        setTitle(getText(R.string.siirr).toString());
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);

        kisiid = getSharedPreferences("sharedpoemiaid", MODE_PRIVATE).getString("poemiano", "");
        usertoken = getSharedPreferences("usertoken", MODE_PRIVATE).getString("usertoken", "");
        isGuest = getSharedPreferences("isguest", MODE_PRIVATE).getString("isguest", "0");
        // The poem is shared in the language the feed asks for: the stored "dil" when there is
        // one, else the dil resource, as MainActivity chooses it.
        dilKontrol = getSharedPreferences("dil", MODE_PRIVATE).getString("dil", "");
        if (dilKontrol.equals("")) {
            dilKontrol = getText(R.string.dil).toString();
        }
        if (getText(R.string.ingmikontrol).toString().equals("tr")) {
            ingmi = "tr";
        } else {
            ingmi = "ing";
        }
        KUFURLER = getResources().getStringArray(R.array.KUFURLERveFuncord);

        editTextBaslik = findViewById(R.id.mEditTextBaslik);
        editTextSiir = findViewById(R.id.mEditTextSiir);
        editTextEtiket = findViewById(R.id.mEditTextEtiket);
        spinnerBaslikHiza = findViewById(R.id.mSpinnerBaslikHiza);
        spinnerSiirHiza = findViewById(R.id.mSpinnerSiirHiza);
        spinnerTip = findViewById(R.id.mSpinnerTip);
        mSpinnerFeels = findViewById(R.id.mSpinnerFeels);
        checkTelif = findViewById(R.id.mCheckBoxTelif);
        buttonPaylas = findViewById(R.id.mButtonPaylas);
        buttonTaslakKaydet = findViewById(R.id.mButtonTaslakKaydet);
        buttonTaslaklar = findViewById(R.id.mButtonTaslaklar);

        String[] hizalar = getResources().getStringArray(R.array.siirdeneme_hizalar);
        spinnerBaslikHiza.setAdapter(new ArrayAdapter<String>(this, R.layout.spinner_item, hizalar));
        spinnerSiirHiza.setAdapter(new ArrayAdapter<String>(this, R.layout.spinner_item, hizalar));
        spinnerBaslikHiza.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
            @Override
            public void onItemSelected(AdapterView<?> adapterView, View view, int position, long id) {
                baslikHiza = HIZALAR[position];
                editTextBaslik.setGravity(gravityOf(baslikHiza));
            }

            @Override
            public void onNothingSelected(AdapterView<?> adapterView) {
            }
        });
        spinnerSiirHiza.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
            @Override
            public void onItemSelected(AdapterView<?> adapterView, View view, int position, long id) {
                siirHiza = HIZALAR[position];
                editTextSiir.setGravity(gravityOf(siirHiza) | Gravity.TOP);
            }

            @Override
            public void onNothingSelected(AdapterView<?> adapterView) {
            }
        });

        mSpinnerFeels.setAdapter(new ArrayAdapter<String>(this, R.layout.spinner_item, getResources().getStringArray(R.array.feels)));
        mSpinnerFeels.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
            @Override
            public void onItemSelected(AdapterView<?> adapterView, View view, int position, long id) {
                feelsState = position;
            }

            @Override
            public void onNothingSelected(AdapterView<?> adapterView) {
            }
        });

        nereden = getIntent().getStringExtra("nereden");
        if (nereden == null) {
            nereden = "main";
        }
        gelenTip = getIntent().getStringExtra("tip");
        etiket = getIntent().getStringExtra("etiket");
        if (etiket != null) {
            editTextEtiket.setText(etiket);
        }

        tipler = new ArrayList<String>();
        tipler.add(getText(R.string.siirdeneme_tip_sec).toString());
        spinnerTip.setAdapter(new ArrayAdapter<String>(this, R.layout.spinner_item, tipler));
        tipleriAl();

        buttonPaylas.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (SystemClock.elapsedRealtime() - lastClickTime < 500) {
                    return;
                }
                lastClickTime = SystemClock.elapsedRealtime();
                paylas();
            }
        });
        buttonTaslakKaydet.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (SystemClock.elapsedRealtime() - lastClickTime < 500) {
                    return;
                }
                lastClickTime = SystemClock.elapsedRealtime();
                taslakKaydet();
            }
        });
        // Taslaklar's back and up start this screen again with nereden=taslaklar, so this one
        // closes.
        buttonTaslaklar.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (isGuest.equals("1")) {
                    displayToast(getText(R.string.notify_user_sign_in).toString());
                    return;
                }
                Intent intent = new Intent(SiirDeneme.this, Taslaklar.class);
                startActivity(intent);
                finish();
            }
        });
    }

    /**
     * Loads the poem types from the discover catalogue (the list DiscoverTelriza shows) into the
     * type spinner, in the app's language, and selects gelenTip when it is one of them. The reply
     * comes after onCreate has returned, so a subclass may still change gelenTip there.
     */
    private void tipleriAl() {
        StringRequest request = new StringRequest(Request.Method.POST, "https://www.app-host.example/telriza/getDiscoverTelrizaG.php", new Response.Listener<String>() {
            @Override
            public void onResponse(String response) {
                try {
                    JSONArray gelenTipler = new JSONObject(response).getJSONArray(TAG_TIPLER);
                    for (int i = 0; i < gelenTipler.length(); i++) {
                        JSONObject c = gelenTipler.getJSONObject(i);
                        if (ingmi.equals("ing")) {
                            tipler.add(c.getString(TAG_SIIR_TIP_ING));
                        } else {
                            tipler.add(c.getString(TAG_SIIR_TIP));
                        }
                    }
                } catch (JSONException e) {
                    e.printStackTrace();
                }
                spinnerTip.setAdapter(new ArrayAdapter<String>(SiirDeneme.this, R.layout.spinner_item, tipler));
                if (gelenTip != null && tipler.indexOf(gelenTip) > 0) {
                    spinnerTip.setSelection(tipler.indexOf(gelenTip));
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
                params.put("token", usertoken);
                return params;
            }
        };
        MySingleton.getmInstance(this).addToRequestque(request);
    }

    /**
     * The selected type name, or "" while the first entry (the "choose a type" line) is selected.
     */
    protected String secilenTip() {
        if (spinnerTip.getSelectedItemPosition() <= 0) {
            return "";
        }
        return tipler.get(spinnerTip.getSelectedItemPosition());
    }

    /**
     * Checks in the order the other poem editors use and reports only the first failure: empty
     * title, empty poem, title under 2 characters, poem under 50.
     */
    protected boolean kontrolEt() {
        if (editTextBaslik.getText().toString().trim().equals("")) {
            displayToast(getText(R.string.baslikbosolamaz).toString());
            return false;
        } else if (editTextSiir.getText().toString().trim().equals("")) {
            displayToast(getText(R.string.lutfendoldurun).toString());
            return false;
        } else if (editTextBaslik.getText().toString().trim().length() < 2) {
            displayToast(getText(R.string.baslikcokkisa).toString());
            return false;
        } else if (editTextSiir.getText().toString().trim().length() < 50) {
            displayToast(getText(R.string.siircokkisa).toString());
            return false;
        }
        return true;
    }

    /**
     * Guests are asked to sign in. The text must pass kontrolEt, the ownership box must be ticked
     * (else the copyright notice opens), and text with six or more masked characters is refused;
     * fewer are sent masked. Labels are refused past three or with a masked word, as the wallpaper
     * screens refuse them.
     */
    private void paylas() {
        if (isGuest.equals("1")) {
            displayToast(getText(R.string.notify_user_sign_in).toString());
            return;
        }
        Connected();
        if (!isConnected) {
            displayToast(getText(R.string.noi).toString());
            return;
        }
        if (!kontrolEt()) {
            return;
        }
        if (!checkTelif.isChecked()) {
            telifUyarisi();
            return;
        }
        String filtreli = WordFilter(editTextBaslik.getText().toString() + editTextSiir.getText().toString());
        int counter = 0;
        for (int i = 0; i < filtreli.length(); i++) {
            if (filtreli.charAt(i) == '*') {
                counter++;
            }
        }
        if (counter >= 6) {
            displayToast(getText(R.string.lutfenuygunsuz).toString());
            return;
        }
        if (etiketler().size() > 3) {
            displayToast(getText(R.string.enfazlaetiket).toString());
            return;
        }
        if (WordFilter(editTextEtiket.getText().toString()).contains("*")) {
            displayToast(getText(R.string.check_label).toString());
            return;
        }

        md = new MaterialDialog.Builder(this)
                .content(getText(R.string.lutfenbekleyin).toString())
                .widgetColorRes(R.color.colorPrimaryDark)
                .progress(true, 0)
                .show();
        final Map<String, String> params = paylasParams();
        StringRequest request = new StringRequest(Request.Method.POST, paylasUrl(), new Response.Listener<String>() {
            @Override
            public void onResponse(String response) {
                if (md != null && md.isShowing()) {
                    md.dismiss();
                }
                // "1" is shared, "2" means no poem right is left for today; anything else is a
                // refusal.
                if (response.equals("1")) {
                    paylasildi();
                } else if (response.equals("2")) {
                    displayToast(getText(R.string.siirdeneme_hak_yok).toString());
                } else {
                    displayToast(getText(R.string.siirdeneme_paylasilamadi).toString());
                }
            }
        }, new Response.ErrorListener() {
            @Override
            public void onErrorResponse(VolleyError error) {
                if (md != null && md.isShowing()) {
                    md.dismiss();
                }
                displayToast(getText(R.string.noi).toString());
            }
        }) {
            @Override
            protected Map<String, String> getParams() throws AuthFailureError {
                return params;
            }
        };
        MySingleton.getmInstance(this).addToRequestque(request);
    }

    protected String paylasUrl() {
        return "https://www.app-host.example/telriza/siirPaylasG.php";
    }

    /**
     * The labels in the label field, split at commas and '#' ("aşk, #gece" gives "aşk" and "gece").
     */
    protected ArrayList<String> etiketler() {
        ArrayList<String> etiketler = new ArrayList<String>();
        for (String etiket : editTextEtiket.getText().toString().split("[,#]")) {
            if (!etiket.trim().equals("")) {
                etiketler.add(etiket.trim());
            }
        }
        return etiketler;
    }

    /**
     * The poem record as the feed rows read it back. siirsoz "0" marks a poem; SozPaylas sends
     * "1".
     */
    protected Map<String, String> paylasParams() {
        Map<String, String> params = new HashMap<String, String>();
        params.put("kisi_id_telriza", kisiid);
        params.put("token", usertoken);
        params.put("baslik", WordFilter(editTextBaslik.getText().toString().trim()));
        params.put("siir", WordFilter(editTextSiir.getText().toString()));
        params.put("baslikg", baslikHiza);
        params.put("siirg", siirHiza);
        params.put("siir_tip", secilenTip());
        ArrayList<String> etiketler = etiketler();
        params.put("first_label", etiketler.size() > 0 ? etiketler.get(0) : "");
        params.put("second_label", etiketler.size() > 1 ? etiketler.get(1) : "");
        params.put("third_label", etiketler.size() > 2 ? etiketler.get(2) : "");
        params.put("feel_state", "" + feelsState);
        params.put("dil", dilKontrol);
        params.put("siirsoz", "0");
        return params;
    }

    /**
     * Runs after the server accepted the poem.
     */
    protected void paylasildi() {
        displayToast(getText(R.string.siirdeneme_paylasildi).toString());
        geriDon();
    }

    /**
     * Saves title, poem, alignments and type as a draft for getTaslaklarG to list, then opens the
     * drafts. taslakId() is "" for a new draft; TaslakDuzenle gives the draft's own id so the
     * draft is updated.
     */
    private void taslakKaydet() {
        if (isGuest.equals("1")) {
            displayToast(getText(R.string.notify_user_sign_in).toString());
            return;
        }
        Connected();
        if (!isConnected) {
            displayToast(getText(R.string.noi).toString());
            return;
        }
        if (editTextBaslik.getText().toString().trim().equals("") && editTextSiir.getText().toString().trim().equals("")) {
            displayToast(getText(R.string.lutfendoldurun).toString());
            return;
        }
        md = new MaterialDialog.Builder(this)
                .content(getText(R.string.lutfenbekleyin).toString())
                .widgetColorRes(R.color.colorPrimaryDark)
                .progress(true, 0)
                .show();
        StringRequest request = new StringRequest(Request.Method.POST, "https://www.app-host.example/telriza/taslakKaydetG.php", new Response.Listener<String>() {
            @Override
            public void onResponse(String response) {
                if (md != null && md.isShowing()) {
                    md.dismiss();
                }
                if (response.equals("1")) {
                    displayToast(getText(R.string.siirdeneme_taslak_kaydedildi).toString());
                    Intent intent = new Intent(SiirDeneme.this, Taslaklar.class);
                    startActivity(intent);
                    finish();
                } else {
                    displayToast(getText(R.string.siirdeneme_paylasilamadi).toString());
                }
            }
        }, new Response.ErrorListener() {
            @Override
            public void onErrorResponse(VolleyError error) {
                if (md != null && md.isShowing()) {
                    md.dismiss();
                }
                displayToast(getText(R.string.noi).toString());
            }
        }) {
            @Override
            protected Map<String, String> getParams() throws AuthFailureError {
                Map<String, String> params = new HashMap<String, String>();
                params.put("kisi_id_telriza", kisiid);
                params.put("token", usertoken);
                params.put("hangi_siir", taslakId());
                params.put("baslik", editTextBaslik.getText().toString().trim());
                params.put("siir", editTextSiir.getText().toString());
                params.put("baslikg", baslikHiza);
                params.put("siirg", siirHiza);
                params.put("siir_tip", secilenTip());
                return params;
            }
        };
        MySingleton.getmInstance(this).addToRequestque(request);
    }

    protected String taslakId() {
        return "";
    }

    /**
     * Opens the screen named by "nereden", with the extra that screen needs to show the same list
     * again, and closes this one.
     */
    protected void geriDon() {
        Intent intent;
        if (nereden.equals("discover")) {
            intent = new Intent(this, DiscoverSiirler.class);
            intent.putExtra("siirtip", gelenTip);
        } else if (nereden.equals("discoverNew")) {
            intent = new Intent(this, DiscoverNewSonrasi.class);
            intent.putExtra("etiket", etiket);
        } else {
            intent = new Intent(this, MainActivity.class);
        }
        startActivity(intent);
        finish();
    }

    @Override
    public boolean onSupportNavigateUp() {
        geriDon();
        return true;
    }

    @Override
    public void onBackPressed() {
        geriDon();
    }

    /**
     * Selects the spinner row of a stored alignment; unknown values leave "sol".
     */
    protected void hizaSec(Spinner spinner, String hiza) {
        for (int i = 0; i < HIZALAR.length; i++) {
            if (HIZALAR[i].equals(hiza)) {
                spinner.setSelection(i);
            }
        }
    }

    private int gravityOf(String hiza) {
        if (hiza.equals("orta")) {
            return Gravity.CENTER_HORIZONTAL;
        } else if (hiza.equals("sag")) {
            return Gravity.RIGHT;
        }
        return Gravity.LEFT;
    }

    private void telifUyarisi() {
        AlertDialog.Builder build = new AlertDialog.Builder(this);
        LayoutInflater inflater = (LayoutInflater) getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        View view = inflater.inflate(R.layout.copyrightuyari, null);
        build.setPositiveButton(getText(R.string.tmm).toString(), new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialogInterface, int i) {
            }
        });
        build.setView(view);
        AlertDialog alert = build.create();
        alert.show();
        // Colours are applied after show(), because the dialog's button exists only then.
        if (alert.getWindow() != null && nightMode.equals("1")) {
            TypedValue typedValue = new TypedValue();
            getTheme().resolveAttribute(R.attr.alertbackground, typedValue, true);
            colorFromTheme = typedValue.data;
            alert.getWindow().setBackgroundDrawable(new ColorDrawable(colorFromTheme));
            alert.getButton(DialogInterface.BUTTON_POSITIVE).setTextColor(Color.WHITE);
        }
    }

    /**
     * Masks every case-insensitive occurrence of each KUFURLER word with '*' of the same length.
     */
    protected String WordFilter(String keyword) {
        StringBuilder word = new StringBuilder(keyword);
        for (int i = 0; i < keyword.length(); i++) {
            for (String KUFURLER1 : KUFURLER) {
                if (KUFURLER1.length() > 0 && i + KUFURLER1.length() <= keyword.length()
                        && keyword.substring(i, KUFURLER1.length() + i).equalsIgnoreCase(KUFURLER1)) {
                    for (int j = i; j < KUFURLER1.length() + i; j++) {
                        word.setCharAt(j, '*');
                    }
                }
            }
        }
        return word.toString();
    }

    protected void displayToast(String message) {
        Toast toast = Toast.makeText(getBaseContext(), message, Toast.LENGTH_SHORT);
        toast.setGravity(Gravity.CENTER, 0, 0);
        toast.show();
    }

    /**
     * A network that is still connecting counts as connected. No active network means false.
     */
    private void Connected() {
        ConnectivityManager cm = (ConnectivityManager) getSystemService(CONNECTIVITY_SERVICE);
        NetworkInfo activeNetwork = cm.getActiveNetworkInfo();
        isConnected = activeNetwork != null && activeNetwork.isConnectedOrConnecting();
    }
}
