package com.telriza.telriza.telriza;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.content.Intent;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.Spinner;

import org.json.JSONObject;
import org.junit.Test;

/** Writing: a poem, a quote, drafts, wallpaper poems, deleting one's record, the word filter. */
public class YazmaTest extends UygulamaTesti {

    private static final String DIZELER = "Gece iner şehre yavaş yavaş, sokak lambaları bir bir yanar, ben seni beklerim.";

    @Test
    public void akistanSiirYazilirAkistaGorunur() throws Exception {
        String id = uyeOl("Yazan Kalem").getString("kisi_id_telriza");
        Activity yaz = ac(yaziEkrani(R.id.mTextviewSiir));
        Spinner tip = yaz.findViewById(R.id.mSpinnerTip);
        bekle(() -> tip.getCount() > 1);

        ((EditText) yaz.findViewById(R.id.mEditTextBaslik)).setText("Akşam Beklemesi");
        ((EditText) yaz.findViewById(R.id.mEditTextSiir)).setText(DIZELER);
        tip.setSelection(1);
        ((EditText) yaz.findViewById(R.id.mEditTextEtiket)).setText("akşam, #bekleyiş");
        ((Spinner) yaz.findViewById(R.id.mSpinnerFeels)).setSelection(3);
        ((CheckBox) yaz.findViewById(R.id.mCheckBoxTelif)).setChecked(true);
        dokun(yaz.findViewById(R.id.mButtonPaylas));
        bekle(yaz::isFinishing);

        assertEquals("Paylaşıldı.", sonMesaj());
        Activity akis = ac(sonrakiEkran());
        ListView liste = akis.findViewById(R.id.listView1);
        bekle(() -> ekrandaYaziVar(liste, "Akşam Beklemesi"));
        assertEquals("[{\"siir\":\"" + DIZELER + "\",\"siir_tip\":\"Aşk\",\"first_label\":\"akşam\",\"second_label\":\"bekleyiş\","
                        + "\"feel_state\":\"3\",\"siirsoz\":\"0\"}]",
                YerelSunucu.sorgu("SELECT siir, siir_tip, first_label, second_label, feel_state, siirsoz FROM siirler WHERE kisi_id = ?", id));
    }

    /** The feed's write button (open to guests too) and the choice of its dialog: a poem or a quote. */
    private static Intent yaziEkrani(int secim) {
        Activity ana = ac(new Intent(uygulama(), MainActivity.class));
        dokun(ana.findViewById(R.id.imageButtonOval));
        dokun(uyari().findViewById(secim));
        Intent ekran = sonrakiEkran();
        assertEquals("main", ekran.getStringExtra("nereden"));
        return ekran;
    }
}
