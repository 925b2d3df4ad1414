package com.telriza.telriza.telriza;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import java.util.HashMap;
import java.util.Map;

/**
 * Contest entry: the poem editor without type, label and drafts, since the contest sets the
 * topic. SiirYarismasi starts it with "yarismaid" once checkPcoinYarismaY allowed the entry; the
 * poem goes to that contest, and back, up and a sent entry return to SiirYarismasi.
 */
public class SiirPaylasYarisma extends SiirDeneme {

    private String yarismaid;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setTitle(getText(R.string.yarisma_paylas_baslik).toString());
        findViewById(R.id.mLayoutTip).setVisibility(View.GONE);
        editTextEtiket.setVisibility(View.GONE);
        buttonTaslakKaydet.setVisibility(View.GONE);
        buttonTaslaklar.setVisibility(View.GONE);
        yarismaid = getIntent().getStringExtra("yarismaid");
    }

    @Override
    protected String paylasUrl() {
        return "https://www.app-host.example/telriza/siirPaylasYarismaG.php";
    }

    @Override
    protected Map<String, String> paylasParams() {
        Map<String, String> params = new HashMap<String, String>();
        params.put("kisi_id_telriza", kisiid);
        params.put("token", usertoken);
        params.put("yarismaid", yarismaid);
        params.put("baslik", WordFilter(editTextBaslik.getText().toString().trim()));
        params.put("siir", WordFilter(editTextSiir.getText().toString()));
        params.put("baslikg", baslikHiza);
        params.put("siirg", siirHiza);
        params.put("dil", dilKontrol);
        return params;
    }

    @Override
    protected void geriDon() {
        Intent intent = new Intent(this, SiirYarismasi.class);
        startActivity(intent);
        finish();
    }
}
