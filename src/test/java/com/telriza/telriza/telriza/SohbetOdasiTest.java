package com.telriza.telriza.telriza;

import static com.telriza.telriza.telriza.MesajTest.istegiBekle;
import static com.telriza.telriza.telriza.MesajTest.oturumAc;
import static com.telriza.telriza.telriza.MesajTest.yaz;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import android.view.MenuItem;
import android.view.View;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.PopupMenu;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;

import org.json.JSONException;
import org.json.JSONObject;
import org.junit.Test;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowPopupMenu;

import java.time.Duration;
import java.util.HashMap;
import java.util.Map;

/**
 * The general chat (GenelSohbet) and the chat rooms: the list (SohbetOdalari), a room's chat
 * (SohbetChatScreen), making and editing a room (SohbetOdasiKur, SohbetOdasiDuzenle).
 */
public class SohbetOdasiTest extends UygulamaTesti {

    @Test
    public void genelSohbetteIkiUyeYazarEtiketlenenKaydedilir() throws Exception {
        JSONObject ayse = uyeOl("Ayşe Genel");
        JSONObject bora = uyeOl("Bora Genel");

        oturumAc(ayse);
        Activity genel = genelSohbetiAc();
        yaz(genel, "Herkese merhaba");
        bekle(() -> !"[]".equals(YerelSunucu.sorgu("SELECT id FROM sohbet_mesajlari WHERE mesaj = ?", "Herkese merhaba")));

        // Bora sees her message and answers her with the row's reply link, which tags her.
        oturumAc(bora);
        Activity boraGenel = genelSohbetiAc();
        ListView mesajlar = boraGenel.findViewById(R.id.listView1);
        bekle(() -> ekrandaYaziVar(mesajlar, "Herkese merhaba"));
        dokun(mesajlar.getChildAt(0).findViewById(R.id.textView87));
        EditText yazi = boraGenel.findViewById(R.id.mEmojiEditText);
        assertEquals("@Ayşe Genel ", yazi.getText().toString());
        yazi.append("hoş geldin");
        dokun(boraGenel.findViewById(R.id.buttonSend));
        bekle(() -> !"[]".equals(YerelSunucu.sorgu("SELECT id FROM sohbet_mesajlari WHERE mesaj = ?", "@Ayşe Genel hoş geldin")));
        assertEquals("[{\"etiket_kisi_id\":" + ayse.getString("kisi_id_telriza") + ",\"oda_id\":0}]",
                YerelSunucu.sorgu("SELECT etiket_kisi_id, oda_id FROM sohbet_mesajlari WHERE mesaj = ?", "@Ayşe Genel hoş geldin"));

        oturumAc(ayse);
        Activity ayseGenel = genelSohbetiAc();
        bekle(() -> ekrandaYaziVar(ayseGenel.findViewById(R.id.listView1), "hoş geldin"));
    }

    @Test
    public void ozelOdaKurulurIstekKabulEdilinceIkisiOdadaYazar() throws Exception {
        JSONObject ayse = uyeOl("Ayşe Odalı");
        JSONObject bora = uyeOl("Bora Konuk");

        // Ayşe has no room yet: the list offers one; she names it and makes it private.
        oturumAc(ayse);
        Activity genel = genelSohbetiAc();
        shadowOf(genel).clickMenuItem(1);
        Activity liste = odalariAc(sonrakiEkran());
        dokun(odaSatiri(liste, "Sohbet Odası"));
        Intent kur = sonrakiEkran();
        assertEquals(SohbetOdasiKur.class.getName(), kur.getComponent().getClassName());
        Activity kurEkrani = ac(kur);
        ((EditText) kurEkrani.findViewById(R.id.input_name_oda)).setText("Gece Şiirleri");
        istegiBekle("odaGizlilikAyarla", () -> dokun(kurEkrani.findViewById(R.id.checkBox6)));
        dokun(kurEkrani.findViewById(R.id.mTextViewSend));
        bekle(kurEkrani::isFinishing);
        String odaId = odaNo(ayse);
        assertTrue("room ids start at 2000000", Long.parseLong(odaId) >= 2000000);
        assertEquals("[{\"oda_ismi\":\"Gece Şiirleri\",\"gizlilik\":\"1\"}]",
                YerelSunucu.sorgu("SELECT oda_ismi, gizlilik FROM sohbet_odalari WHERE id = ?", odaId));

        // Bora asks to join; Ayşe gets the request among her notifications.
        oturumAc(bora);
        Activity boraListe = odalariAc(new Intent(uygulama(), SohbetOdalari.class));
        TextView katil = odaSatiri(boraListe, "Gece Şiirleri").findViewById(R.id.mTextViewGroup);
        assertEquals(boraListe.getString(R.string.grupkatil), katil.getText().toString());
        dokun(katil);
        bekle(() -> !"[]".equals(YerelSunucu.sorgu("SELECT tip FROM bildirimler WHERE tip = '50' AND hangi_siir = ?", odaId)));
        assertEquals(boraListe.getString(R.string.istekg),
                ((TextView) odaSatiri(boraListe, "Gece Şiirleri").findViewById(R.id.mTextViewGroup)).getText().toString());

        // She accepts it as Notiler's accept button sends it (Notiler's list is area a19's).
        assertEquals("1", odaIstegiYanitla("takipKabulsohbetG", ayse, bora));
        assertEquals("[{\"tip\":\"52\"}]", YerelSunucu.sorgu("SELECT tip FROM bildirimler WHERE kisi_id = ?", bora.getString("kisi_id_telriza")));

        // Now Bora enters the room and writes; Ayşe reads him there and answers.
        Activity boraOda = odayaGir(odalariAc(new Intent(uygulama(), SohbetOdalari.class)), "Gece Şiirleri", "1");
        yaz(boraOda, "Kabul için teşekkürler");
        bekle(() -> !"[]".equals(YerelSunucu.sorgu("SELECT id FROM sohbet_mesajlari WHERE oda_id = ?", odaId)));

        oturumAc(ayse);
        Activity ayseOda = odayaGir(odalariAc(new Intent(uygulama(), SohbetOdalari.class)), "Gece Şiirleri", "1");
        bekle(() -> ekrandaYaziVar(ayseOda.findViewById(R.id.listView1), "Kabul için teşekkürler"));
        yaz(ayseOda, "Hoş geldin Bora");
        bekle(() -> YerelSunucu.sorgu("SELECT id FROM sohbet_mesajlari WHERE oda_id = ?", odaId).split("id").length == 3);

        oturumAc(bora);
        Activity boraYine = odayaGir(odalariAc(new Intent(uygulama(), SohbetOdalari.class)), "Gece Şiirleri", "1");
        bekle(() -> ekrandaYaziVar(boraYine.findViewById(R.id.listView1), "Hoş geldin Bora"));
    }

    /** Logs the member in as SohbetOdalari's caller would have, and opens GenelSohbet from MainActivity's chat tab. */
    private static Activity genelSohbetiAc() {
        Activity ana = ac(new Intent(uygulama(), MainActivity.class));
        dokun(ana.findViewById(R.id.navigation_chat));
        Intent genel = sonrakiEkran();
        assertEquals(GenelSohbet.class.getName(), genel.getComponent().getClassName());
        Activity ekran = ac(genel);
        bekle(() -> ekran.findViewById(R.id.progressbar).getVisibility() == View.GONE);
        return ekran;
    }

    /** Opens the room list and waits for its rows. */
    private static Activity odalariAc(Intent intent) {
        assertEquals(SohbetOdalari.class.getName(), intent.getComponent().getClassName());
        Activity liste = ac(intent);
        ListView satirlar = liste.findViewById(R.id.listView1);
        bekle(() -> satirlar.getAdapter() != null && satirlar.getChildCount() == satirlar.getAdapter().getCount());
        return liste;
    }

    /** The row of the room list whose room has that name. */
    private static View odaSatiri(Activity liste, String odaIsmi) {
        ListView satirlar = liste.findViewById(R.id.listView1);
        for (int i = 0; i < satirlar.getChildCount(); i++) {
            View satir = satirlar.getChildAt(i);
            if (((TextView) satir.findViewById(R.id.textView128)).getText().toString().equals(odaIsmi)) {
                return satir;
            }
        }
        throw new AssertionError("no room " + odaIsmi);
    }

    /** Taps the room's card in the list and opens the chat it starts. */
    private static Activity odayaGir(Activity liste, String odaIsmi, String gizliMi) {
        dokun(odaSatiri(liste, odaIsmi));
        Intent sohbet = sonrakiEkran();
        assertEquals(SohbetChatScreen.class.getName(), sohbet.getComponent().getClassName());
        assertEquals(gizliMi, sohbet.getStringExtra("gizli_mi"));
        Activity ekran = ac(sohbet);
        bekle(() -> ekran.findViewById(R.id.progressbar).getVisibility() == View.GONE);
        return ekran;
    }

    /** The id of the member's room. */
    private static String odaNo(JSONObject sahip) throws JSONException {
        return new org.json.JSONArray(YerelSunucu.sorgu("SELECT id FROM sohbet_odalari WHERE kisi_id = ?",
                sahip.getString("kisi_id_telriza"))).getJSONObject(0).getString("id");
    }

    /** The owner answers a join request as Notiler sends it (takipKabulsohbetG or reddetoda). */
    private static String odaIstegiYanitla(String endpoint, JSONObject sahip, JSONObject isteyen) throws JSONException {
        Map<String, String> form = new HashMap<>();
        form.put("karsi_taraf", isteyen.getString("kisi_id_telriza"));
        form.put("kisi_id_telriza", sahip.getString("kisi_id_telriza"));
        form.put("isim", sahip.getString("isim"));
        form.put("token", sahip.getString("token"));
        return YerelSunucu.post(endpoint, form);
    }
}
