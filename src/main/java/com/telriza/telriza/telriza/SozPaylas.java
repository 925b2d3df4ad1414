package com.telriza.telriza.telriza;

import android.os.Bundle;
import android.view.View;

import java.util.Map;

/**
 * Quote editor: the poem editor with only the text, its alignment, the label and the ownership
 * box. A quote is shared as a record with siirsoz "1" and no title or type, and has no drafts.
 * MainActivity starts it with nereden=main, where back and up return.
 */
public class SozPaylas extends SiirDeneme {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setTitle(getText(R.string.soz_paylas_baslik).toString());
        findViewById(R.id.mLayoutBaslik).setVisibility(View.GONE);
        findViewById(R.id.mLayoutTip).setVisibility(View.GONE);
        buttonTaslakKaydet.setVisibility(View.GONE);
        buttonTaslaklar.setVisibility(View.GONE);
        editTextSiir.setHint(getText(R.string.soz_paylas_ipucu));
        checkTelif.setText(getText(R.string.soz_paylas_telif));
    }

    /**
     * An empty quote or one under 5 characters is refused with the same message.
     */
    @Override
    protected boolean kontrolEt() {
        if (editTextSiir.getText().toString().trim().length() < 5) {
            displayToast(getText(R.string.lutfendoldurunsoz).toString());
            return false;
        }
        return true;
    }

    @Override
    protected Map<String, String> paylasParams() {
        Map<String, String> params = super.paylasParams();
        params.put("baslik", "");
        params.put("siir_tip", "");
        params.put("siirsoz", "1");
        return params;
    }
}
