package com.telriza.telriza.telriza;

import static com.telriza.telriza.telriza.ProfilTest.bas;
import static com.telriza.telriza.telriza.ProfilTest.form;
import static com.telriza.telriza.telriza.ProfilTest.id;
import static com.telriza.telriza.telriza.ProfilTest.kisiProfili;
import static com.telriza.telriza.telriza.ProfilTest.menudenSec;
import static com.telriza.telriza.telriza.ProfilTest.oturumAc;
import static com.telriza.telriza.telriza.ProfilTest.satir;
import static com.telriza.telriza.telriza.ProfilTest.sonAlert;
import static com.telriza.telriza.telriza.ProfilTest.yazi;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.TextView;

import org.json.JSONObject;
import org.junit.Test;

import java.util.Map;

/**
 * People: about, who viewed a profile, featured profiles, member search and blocks, supporter
 * poets.
 */
public class KisilerTest extends UygulamaTesti {

    @Test
    public void hakkindaYazilirBaskasiOkur() throws Exception {
        JSONObject sair = uyeOl("Hakkında Yazan");
        siirPaylas(sair, "Sıralanan Dizeler");

        Activity hakkinda = ac(new Intent(uygulama(), Hakkinda.class));
        bekle(() -> hakkinda.findViewById(R.id.relid).getVisibility() == View.VISIBLE);
        assertEquals("nothing written yet", "", yazi(hakkinda, R.id.mEditTextAddLabel));
        ((EditText) hakkinda.findViewById(R.id.mEditTextAddLabel)).setText("Trabzon");
        ((EditText) hakkinda.findViewById(R.id.editText33)).setText("04/23/95");
        ((EditText) hakkinda.findViewById(R.id.mEditTextAddOkul)).setText("Deniz Lisesi");
        dokun(hakkinda.findViewById(R.id.mTextViewiliski));
        bas(uyari().getButton(DialogInterface.BUTTON_POSITIVE));
        ((EditText) hakkinda.findViewById(R.id.mEditTextAddHobi)).setText("kemençe");
        dokun(hakkinda.findViewById(R.id.mImageViewAddLabel));
        shadowOf(hakkinda).clickMenuItem(R.id.addbio);
        bekle(hakkinda::isFinishing);
        assertEquals(ProfilDeneme.class.getName(), sonrakiEkran().getComponent().getClassName());
        assertEquals("[{\"sehir\":\"Trabzon\",\"dogum\":\"04\\/23\\/95\",\"iliski\":\"1\",\"egitim\":\"Deniz Lisesi\",\"first_label\":\"kemençe\",\"second_label\":\"\"}]",
                YerelSunucu.sorgu("SELECT sehir, dogum, iliski, egitim, first_label, second_label FROM hakkinda WHERE kisi_id = ?", id(sair)));

        uyeOl("Hakkında Okuyan");
        Intent intent = new Intent(uygulama(), HakkindaKisiProfil.class);
        intent.putExtra("kisi_id", id(sair));
        intent.putExtra("kisi_isim", "Hakkında Yazan");
        Activity okunan = ac(intent);
        bekle(() -> yazi(okunan, R.id.mEditTextAddLabel).equals("Trabzon"));
        assertEquals("Deniz Lisesi", yazi(okunan, R.id.mEditTextAddOkul));
        assertEquals(okunan.getText(R.string.iliskisivar).toString(), yazi(okunan, R.id.mTextViewiliski));
        assertEquals("#kemençe", yazi(okunan, R.id.mTextViewLabelFirst));
        assertTrue(yazi(okunan, R.id.user_rank), yazi(okunan, R.id.user_rank).matches(okunan.getText(R.string.siralama) + " #\\d+"));
    }

    @Test
    public void hakkindaKurallari() throws Exception {
        JSONObject uye = uyeOl("Kuralcı Hakkında");
        Map<String, String> kayit = form("kisi_id", id(uye), "token", uye.getString("token"), "sehir", "Van", "dogum", "",
                "iliski", "5", "egitim", "", "first_label", "", "second_label", "", "third_label", "", "fourth_label", "",
                "fifth_label", "", "sixth_label", "");
        assertEquals("an unknown relationship code", "0", YerelSunucu.post("telrizaHakkindaEkle", kayit));
        kayit.put("iliski", "2");
        kayit.put("token", "baska-jeton");
        assertEquals("another's session", "0", YerelSunucu.post("telrizaHakkindaEkle", kayit));
        assertEquals("0", YerelSunucu.post("getHakkinda", form("kisi_id_telriza", id(uye), "token", uye.getString("token"))));
        kayit.put("token", uye.getString("token"));
        assertEquals("1", YerelSunucu.post("telrizaHakkindaEkle", kayit));
        kayit.put("sehir", "Muş");
        assertEquals("1", YerelSunucu.post("telrizaHakkindaEkle", kayit));
        assertEquals("saved again, not twice", "[{\"sehir\":\"Muş\"}]", YerelSunucu.sorgu("SELECT sehir FROM hakkinda WHERE kisi_id = ?", id(uye)));
        assertTrue("no record, no rank", YerelSunucu.post("getHakkinda", form("kisi_id_telriza", id(uye), "token", uye.getString("token")))
                .contains("\"rank\":\"\""));
    }

    @Test
    public void profiliGorenGizliKalirVideoIzleyinceGorunur() throws Exception {
        JSONObject sair = uyeOl("Bakılan Şair");
        JSONObject gezen = uyeOl("Bakan Gezgin");
        kisiProfili(sair);
        bekle(() -> !YerelSunucu.sorgu("SELECT id FROM profil_goruntulenmeler WHERE kisi_id = ?", id(sair)).equals("[]"));

        oturumAc(sair);
        Activity ekran = ac(new Intent(uygulama(), ProfilGoruntulenme.class));
        ListView liste = ekran.findViewById(R.id.lvforbildirim);
        String gizli = ekran.getText(R.string.one) + " " + ekran.getText(R.string.sairaday) + " " + ekran.getText(R.string.profilgoruntu);
        bekle(() -> ekrandaYaziVar(liste, gizli));
        assertFalse(ekrandaYaziVar(liste, "Bakan Gezgin"));

        dokun(liste.getChildAt(0).findViewById(R.id.devamrvideo));
        bekle(() -> ekrandaYaziVar(liste, "Bakan Gezgin " + ekran.getText(R.string.adligoruntuledi)));
        assertEquals("[{\"goren_id\":" + id(gezen) + ",\"gizli\":\"0\"}]",
                YerelSunucu.sorgu("SELECT goren_id, gizli FROM profil_goruntulenmeler WHERE kisi_id = ?", id(sair)));

        // the revealed viewer's photo leads to his profile
        dokun(liste.getChildAt(0).findViewById(R.id.profilresimim));
        bas(sonAlert().getButton(DialogInterface.BUTTON_NEUTRAL));
        Intent profil = sonrakiEkran();
        assertEquals(KisiProfilYeni.class.getName(), profil.getComponent().getClassName());
        assertEquals(id(gezen), profil.getStringExtra("kisi_id"));
    }

    @Test
    public void profilGorenlerElliserGelir() throws Exception {
        JSONObject sair = uyeOl("Çok Bakılan Şair");
        for (int i = 1; i <= 55; i++) {
            JSONObject gezen = uyeOl("Sayfa Gezgini " + i);
            assertEquals("1", YerelSunucu.post("profilGoruntulenmeEkle", form("kisi_id_telriza", id(gezen), "karsi_taraf", id(sair))));
        }

        oturumAc(sair);
        Activity ekran = ac(new Intent(uygulama(), ProfilGoruntulenme.class));
        ListView liste = ekran.findViewById(R.id.lvforbildirim);
        bekle(() -> liste.getAdapter() != null && liste.getAdapter().getCount() == 50);
        liste.setSelection(49);
        bekle(() -> liste.getAdapter().getCount() == 55);
    }

    @Test
    public void ziyaretKurallari() throws Exception {
        JSONObject sair = uyeOl("Kuralcı Bakılan");
        JSONObject gezen = uyeOl("Kuralcı Bakan");
        Map<String, String> ziyaret = form("kisi_id_telriza", id(gezen), "karsi_taraf", id(sair));
        assertEquals("1", YerelSunucu.post("profilGoruntulenmeEkle", ziyaret));
        assertEquals("1", YerelSunucu.post("profilGoruntulenmeEkle", ziyaret));
        assertEquals("one row a visitor", "[{\"n\":1}]", YerelSunucu.sorgu("SELECT COUNT(*) AS n FROM profil_goruntulenmeler WHERE kisi_id = ?", id(sair)));
        String goruntulenme = YerelSunucu.sorgu("SELECT id FROM profil_goruntulenmeler WHERE kisi_id = ?", id(sair)).replaceAll("\\D", "");

        assertEquals("only the profile's member reveals his viewers", "0", YerelSunucu.post("profilGoruntulenmeUpdate",
                form("kisi_id_telriza", id(gezen), "id", goruntulenme, "token", gezen.getString("token"))));
        assertEquals("Kuralcı Bakan301010" + id(gezen), YerelSunucu.post("profilGoruntulenmeUpdate",
                form("kisi_id_telriza", id(sair), "id", goruntulenme, "token", sair.getString("token"))));
        assertEquals("NOMESSAGE45567787bitti", YerelSunucu.post("profilGoruntulenmeAl",
                form("kisi_id", id(sair), "baslangic", "0", "son", "50", "token", "baska-jeton")));
    }
}
