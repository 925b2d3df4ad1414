package com.telriza.telriza.telriza;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import com.android.volley.AuthFailureError;
import com.android.volley.Request;
import com.android.volley.Response;
import com.android.volley.VolleyError;
import com.android.volley.toolbox.StringRequest;

import java.util.HashMap;
import java.util.Map;

/**
 * The poem editor opened on one draft from Taslaklar, with its title, poem, both alignments, type
 * label and id (gelenFotoid, the draft's hangi_siir). Saving updates that draft; sharing posts the
 * poem and then deletes the draft the way Taslaklar does. Back and up return to Taslaklar, which
 * closed itself when it opened this screen; a shared draft leads to the feed instead.
 */
public class TaslakDuzenle extends SiirDeneme {

    private String gelenFotoid;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setTitle(getText(R.string.taslak_duzenle_baslik).toString());
        // The drafts list is where this screen came from and goes back to.
        buttonTaslaklar.setVisibility(View.GONE);

        Intent intent = getIntent();
        editTextBaslik.setText(intent.getStringExtra("gelenbaslik"));
        editTextSiir.setText(intent.getStringExtra("gelensiir"));
        gelenFotoid = intent.getStringExtra("gelenFotoid");
        // The fields are set as well as the spinners, because a spinner reports its selection
        // only once it is laid out.
        if (intent.getStringExtra("gelenbaslikGravity") != null) {
            baslikHiza = intent.getStringExtra("gelenbaslikGravity");
            hizaSec(spinnerBaslikHiza, baslikHiza);
        }
        if (intent.getStringExtra("gelensiirGravity") != null) {
            siirHiza = intent.getStringExtra("gelensiirGravity");
            hizaSec(spinnerSiirHiza, siirHiza);
        }
        // gelentip already holds the type label in the app's language. The type list arrives
        // after onCreate, and selects it then.
        gelenTip = intent.getStringExtra("gelentip");
    }

    @Override
    protected String taslakId() {
        return gelenFotoid;
    }

    /**
     * Deletes the shared draft with the same request Taslaklar sends (its reply is ignored) and
     * opens the feed, where the poem now is. The drafts list is not reopened here, since it could
     * be loaded before the deletion is done.
     */
    @Override
    protected void paylasildi() {
        StringRequest stringRequest = new StringRequest(Request.Method.POST, "https://www.app-host.example/telriza/SiirsilTaslakG.php",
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
                params.put("hangi_siir", gelenFotoid);
                params.put("kisi_id", kisiid);
                params.put("token", usertoken);
                return params;
            }
        };
        MySingleton.getmInstance(this).addToRequestque(stringRequest);
        displayToast(getText(R.string.siirdeneme_paylasildi).toString());
        Intent intent = new Intent(this, MainActivity.class);
        startActivity(intent);
        finish();
    }

    @Override
    protected void geriDon() {
        Intent intent = new Intent(this, Taslaklar.class);
        startActivity(intent);
        finish();
    }
}
