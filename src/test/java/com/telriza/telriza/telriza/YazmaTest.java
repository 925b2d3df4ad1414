package com.telriza.telriza.telriza;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.DialogInterface;
import android.content.Intent;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.Spinner;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;
import org.junit.Test;

import java.io.File;
import java.util.HashMap;
import java.util.Map;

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

    @Test
    public void akistanSozPaylasilir() throws Exception {
        String id = uyeOl("Söz Ustası").getString("kisi_id_telriza");
        Activity yaz = ac(yaziEkrani(R.id.mTextviewSoz));
        assertEquals(SozPaylas.class.getName(), yaz.getClass().getName());

        ((EditText) yaz.findViewById(R.id.mEditTextSiir)).setText("Sabır acıdır, meyvesi tatlı.");
        ((CheckBox) yaz.findViewById(R.id.mCheckBoxTelif)).setChecked(true);
        dokun(yaz.findViewById(R.id.mButtonPaylas));
        bekle(yaz::isFinishing);

        Activity akis = ac(sonrakiEkran());
        bekle(() -> ekrandaYaziVar(akis.findViewById(R.id.listView1), "Sabır acıdır, meyvesi tatlı."));
        assertEquals("[{\"baslik\":\"\",\"siirsoz\":\"1\"}]", YerelSunucu.sorgu("SELECT baslik, siirsoz FROM siirler WHERE kisi_id = ?", id));
    }

    @Test
    public void taslakKaydedilirSonraDuzenlenipPaylasilir() throws Exception {
        String id = uyeOl("Taslakçı").getString("kisi_id_telriza");
        Activity yaz = ac(yaziEkrani(R.id.mTextviewSiir));
        ((EditText) yaz.findViewById(R.id.mEditTextBaslik)).setText("Yarım Kalan");
        ((EditText) yaz.findViewById(R.id.mEditTextSiir)).setText("İlk dize");
        ((Spinner) yaz.findViewById(R.id.mSpinnerSiirHiza)).setSelection(1);
        dokun(yaz.findViewById(R.id.mButtonTaslakKaydet));
        bekle(yaz::isFinishing);
        assertEquals("Taslak kaydedildi.", sonMesaj());

        Activity taslaklar = ac(sonrakiEkran());
        ListView liste = taslaklar.findViewById(R.id.listView3);
        bekle(() -> ekrandaYaziVar(liste, "Yarım Kalan"));
        dokun(liste.getChildAt(0).findViewById(R.id.imageView26));
        Intent duzenle = sonrakiEkran();
        assertEquals("orta", duzenle.getStringExtra("gelensiirGravity"));

        Activity taslak = ac(duzenle);
        assertEquals("Yarım Kalan", ((EditText) taslak.findViewById(R.id.mEditTextBaslik)).getText().toString());
        ((EditText) taslak.findViewById(R.id.mEditTextSiir)).setText(DIZELER);
        ((CheckBox) taslak.findViewById(R.id.mCheckBoxTelif)).setChecked(true);
        dokun(taslak.findViewById(R.id.mButtonPaylas));
        bekle(taslak::isFinishing);

        Activity akis = ac(sonrakiEkran());
        bekle(() -> ekrandaYaziVar(akis.findViewById(R.id.listView1), "Yarım Kalan"));
        assertEquals("[{\"siirg\":\"orta\"}]", YerelSunucu.sorgu("SELECT siirg FROM siirler WHERE kisi_id = ?", id));
        bekle(() -> YerelSunucu.sorgu("SELECT id FROM taslaklar WHERE kisi_id = ?", id).equals("[]"));
    }

    @Test
    public void taslakOnaylaninceSilinir() throws Exception {
        JSONObject uye = uyeOl("Silen Taslakçı");
        taslakKaydet(uye, "Vazgeçilen");
        taslakKaydet(uye, "Kalan");
        Activity taslaklar = ac(new Intent(uygulama(), Taslaklar.class));
        ListView liste = taslaklar.findViewById(R.id.listView3);
        bekle(() -> ekrandaYaziVar(liste, "Vazgeçilen"));

        // newest first: "Kalan", then "Vazgeçilen"
        dokun(liste.getChildAt(1).findViewById(R.id.imageView15));
        dokun(uyari().getButton(DialogInterface.BUTTON_POSITIVE));
        bekle(() -> YerelSunucu.sorgu("SELECT baslik FROM taslaklar WHERE kisi_id = ?", uye.optString("kisi_id_telriza"))
                .equals("[{\"baslik\":\"Kalan\"}]"));
        assertEquals(1, liste.getAdapter().getCount());
    }

    @Test
    public void duvarKagidiSiiriResmiyleAkistaGorunur() throws Exception {
        String id = uyeOl("Duvar Şairi").getString("kisi_id_telriza");
        Activity ana = ac(new Intent(uygulama(), MainActivity.class));
        dokun(ana.findViewById(R.id.imageButtonMagic));
        dokun(uyari().findViewById(R.id.mTextviewSiir));
        Activity once = ac(sonrakiEkran());
        duvarKagidiYaz(once, "Duvar Dizeleri", "gece", "yıldız");
        Intent sayfa = sonrakiEkran();
        assertEquals(CreateWallpaperPage.class.getName(), sayfa.getComponent().getClassName());

        Activity paylas = ac(sayfa);
        shadowOf(paylas).clickMenuItem(R.id.add);
        bekle(paylas::isFinishing);
        assertEquals("Paylaşıldı.", sonMesaj());

        Activity akis = ac(sonrakiEkran());
        bekle(() -> ekrandaYaziVar(akis.findViewById(R.id.listView1), "#yıldız"));
        String siir = YerelSunucu.sorgu("SELECT id, wallpaper_poem, first_label, second_label FROM siirler WHERE kisi_id = ?", id);
        assertTrue(siir, siir.endsWith(",\"wallpaper_poem\":\"1\",\"first_label\":\"gece\",\"second_label\":\"yıldız\"}]"));
        String siirId = new JSONArray(siir).getJSONObject(0).getString("id");
        File resim = new File(System.getProperty("telriza.data"), "files/telriza/telrizaPhotosWallpaper/" + siirId + "/" + siirId + ".jpg");
        assertTrue(resim + " stored", resim.length() > 0);
    }

    @Test
    public void duvarKagidindanGeriDonulunceEtiketlerIkinciPaylasimdaKalir() {
        uyeOl("Geri Dönen");
        Activity once = ac(new Intent(uygulama(), CreateWallpaperPoem.class));
        duvarKagidiYaz(once, "Dönüş", "deniz", "");
        Activity sayfa = ac(sonrakiEkran());
        sayfa.onBackPressed();

        Activity tekrar = ac(sonrakiEkran());
        bekle(() -> tekrar.findViewById(R.id.checkBox2).isClickable());
        ((CheckBox) tekrar.findViewById(R.id.checkBox5)).performClick();
        shadowOf(tekrar).clickMenuItem(R.id.add);
        Intent ikinci = sonrakiEkran();
        assertEquals("deniz", ikinci.getStringExtra("first_label"));
        assertEquals("Dönüş", ikinci.getStringExtra("title"));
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

    /** Title, poem and labels on CreateWallpaperPoem, the ownership box ticked, then its share action. */
    private static void duvarKagidiYaz(Activity once, String baslik, String etiket1, String etiket2) {
        bekle(() -> once.findViewById(R.id.checkBox2).isClickable());
        ((EditText) once.findViewById(R.id.editText1)).setText(baslik);
        ((EditText) once.findViewById(R.id.editText2)).setText(DIZELER);
        for (String etiket : new String[]{etiket1, etiket2}) {
            if (!etiket.isEmpty()) {
                ((EditText) once.findViewById(R.id.mEditTextAddLabel)).setText(etiket);
                dokun(once.findViewById(R.id.mImageViewAddLabel));
            }
        }
        ((CheckBox) once.findViewById(R.id.checkBox5)).performClick();
        shadowOf(once).clickMenuItem(R.id.add);
    }

    /** A draft saved through the server, as SiirDeneme saves one. */
    private static void taslakKaydet(JSONObject uye, String baslik) throws JSONException {
        Map<String, String> form = new HashMap<>();
        form.put("kisi_id_telriza", uye.getString("kisi_id_telriza"));
        form.put("token", uye.getString("token"));
        form.put("hangi_siir", "");
        form.put("baslik", baslik);
        form.put("siir", baslik + " dizesi");
        form.put("baslikg", "sol");
        form.put("siirg", "sol");
        form.put("siir_tip", "");
        assertEquals("1", YerelSunucu.post("taslakKaydetG", form));
    }
}
