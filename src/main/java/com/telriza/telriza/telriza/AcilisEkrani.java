package com.telriza.telriza.telriza;

import android.content.Intent;
import android.content.SharedPreferences;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.os.Bundle;
import android.os.SystemClock;
import android.view.Gravity;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;

import com.afollestad.materialdialogs.MaterialDialog;
import com.android.volley.AuthFailureError;
import com.android.volley.Request;
import com.android.volley.Response;
import com.android.volley.VolleyError;
import com.android.volley.toolbox.StringRequest;

import java.util.HashMap;
import java.util.Map;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * Entry screen after the intro poem. A member signs in with nick and password, a new member signs
 * up with a nick, a password and an optional one-line sentence about themselves, or the user goes
 * on as a guest. Every path writes the session preferences MainActivity reads and then opens it.
 */
public class AcilisEkrani extends AppCompatActivity {

    private EditText mEditTextIsim, mEditTextSifre, mEditTextCumle;
    private Button mButtonGiris, mButtonKayit;
    private TextView mTextViewMisafir;
    private MaterialDialog md;
    private boolean isConnected;
    private String nightMode;
    /**
     * Shared by the three actions, so a second tap within 500 ms of an accepted one is dropped
     * and a slow reply cannot be asked for twice.
     */
    public static long lastClickTime;

    private static final String TAG_ANAKISIM = "telriza";
    private static final String TAG_KISI_ID = "kisi_id_telriza";
    private static final String TAG_ISIM = "isim";
    private static final String TAG_CUMLE = "cumle";
    private static final String TAG_TOKEN = "token";
    private static final String TAG_REKLAM = "reklam";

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
        setContentView(R.layout.acilis_ekrani);
        setTitle(getText(R.string.app_name).toString());

        mEditTextIsim = findViewById(R.id.mEditTextIsim);
        mEditTextSifre = findViewById(R.id.mEditTextSifre);
        mEditTextCumle = findViewById(R.id.mEditTextCumle);
        mButtonGiris = findViewById(R.id.mButtonGiris);
        mButtonKayit = findViewById(R.id.mButtonKayit);
        mTextViewMisafir = findViewById(R.id.mTextViewMisafir);

        mButtonGiris.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (SystemClock.elapsedRealtime() - lastClickTime < 500) {
                    return;
                }
                lastClickTime = SystemClock.elapsedRealtime();
                // The sentence is not asked for on sign-in: the server sends the stored one back.
                if (alanlarBosMu()) {
                    return;
                }
                Connected();
                if (!isConnected) {
                    displayToast(getText(R.string.noi).toString());
                    return;
                }
                hesabaGir("https://www.app-host.example/telriza/GirisYap.php",
                        getText(R.string.acilisekrani_hatali_giris).toString());
            }
        });

        mButtonKayit.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (SystemClock.elapsedRealtime() - lastClickTime < 500) {
                    return;
                }
                lastClickTime = SystemClock.elapsedRealtime();
                if (alanlarBosMu()) {
                    return;
                }
                Connected();
                if (!isConnected) {
                    displayToast(getText(R.string.noi).toString());
                    return;
                }
                hesabaGir("https://www.app-host.example/telriza/KayitOl.php",
                        getText(R.string.acilisekrani_isim_alinmis).toString());
            }
        });

        // Guests get the same cleared session as the guest sign-in link and sign-out in
        // MainActivity leave behind, with only the guest flag set; MainActivity then loads the
        // guest feed with its fixed id.
        mTextViewMisafir.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (SystemClock.elapsedRealtime() - lastClickTime < 500) {
                    return;
                }
                lastClickTime = SystemClock.elapsedRealtime();
                oturumuYaz("", "", "", "", "", "0", "1");
                anaEkranaGec();
            }
        });
    }

    /**
     * Nick and password must both hold something other than spaces. The first empty one is
     * reported and gets the focus.
     */
    private boolean alanlarBosMu() {
        if (mEditTextIsim.getText().toString().trim().isEmpty()) {
            displayToast(getText(R.string.acilisekrani_isim_bos).toString());
            mEditTextIsim.requestFocus();
            return true;
        }
        if (mEditTextSifre.getText().toString().trim().isEmpty()) {
            displayToast(getText(R.string.acilisekrani_sifre_bos).toString());
            mEditTextSifre.requestFocus();
            return true;
        }
        return false;
    }

    /**
     * POSTs isim, sifre and cumle to the sign-in or the sign-up endpoint; both answer the same
     * way. A body of exactly "0" is a refusal (wrong nick or password on sign-in, a nick already
     * taken on sign-up) and shows the given message. Anything else is parsed as an object whose
     * "telriza" array holds the member: id, nick, sentence, token and the ad-free flag.
     */
    private void hesabaGir(String url, final String redMesaji) {
        final String isim = mEditTextIsim.getText().toString().trim();
        final String sifre = mEditTextSifre.getText().toString();
        final String cumle = mEditTextCumle.getText().toString().trim();

        md = new MaterialDialog.Builder(this)
                .content(getText(R.string.lutfenbekleyin).toString())
                .widgetColorRes(R.color.colorPrimaryDark)
                .progress(true, 0)
                .show();

        StringRequest request = new StringRequest(Request.Method.POST, url, new Response.Listener<String>() {
            @Override
            public void onResponse(String response) {
                if (md != null && md.isShowing()) {
                    md.dismiss();
                }
                if (response.equals("0")) {
                    displayToast(redMesaji);
                    return;
                }
                try {
                    JSONObject jsonObject = new JSONObject(response);
                    JSONObject kisi = jsonObject.getJSONArray(TAG_ANAKISIM).getJSONObject(0);
                    // The password is kept as typed, beside the rest of the session.
                    oturumuYaz(kisi.getString(TAG_KISI_ID), kisi.getString(TAG_TOKEN),
                            kisi.getString(TAG_ISIM), sifre, kisi.getString(TAG_CUMLE),
                            kisi.getString(TAG_REKLAM), "0");
                    anaEkranaGec();
                } catch (JSONException e) {
                    e.printStackTrace();
                    displayToast(getText(R.string.noi).toString());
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
                params.put("isim", isim);
                params.put("sifre", sifre);
                params.put("cumle", cumle);
                return params;
            }
        };
        MySingleton.getmInstance(this).addToRequestque(request);
    }

    /**
     * Writes the session exactly where the rest of the app reads it. commit() makes each value
     * stored before MainActivity starts and reads them. Both first-run flags are cleared, so
     * MainActivity goes straight to the feed.
     */
    private void oturumuYaz(String kisiid, String token, String isim, String sifre, String cumle,
                            String reklam, String misafir) {
        getSharedPreferences("sharedpoemiaid", MODE_PRIVATE).edit().putString("poemiano", kisiid).commit();
        getSharedPreferences("usertoken", MODE_PRIVATE).edit().putString("usertoken", token).commit();
        getSharedPreferences("sharedisim", MODE_PRIVATE).edit().putString("isim", isim).commit();
        getSharedPreferences("sharedsifre", MODE_PRIVATE).edit().putString("sifre", sifre).commit();
        getSharedPreferences("sharedcumle", MODE_PRIVATE).edit().putString("cumle", cumle).commit();
        getSharedPreferences("sharedreklam", MODE_PRIVATE).edit().putString("reklam", reklam).commit();
        getSharedPreferences("isguest", MODE_PRIVATE).edit().putString("isguest", misafir).commit();
        getSharedPreferences("ikinciekran", MODE_PRIVATE).edit().putBoolean("secondrun", false).commit();
        getSharedPreferences("firstrun", MODE_PRIVATE).edit().putBoolean("firstrun", false).commit();
    }

    private void anaEkranaGec() {
        Intent intent = new Intent(AcilisEkrani.this, MainActivity.class);
        startActivity(intent);
        finish();
    }

    private void displayToast(String message) {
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
