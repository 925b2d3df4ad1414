/*
 * Robolectric tests of the general chat and the chat rooms. Each test signs members up with uyeOl,
 * sets who is signed in with oturumAc, opens screens from their intents, taps their views, and
 * then checks both the screen and the rows that YerelSunucu.sorgu returns as JSON array text.
 * Screens act for the member set last by uyeOl or oturumAc, which is why some tests open the list
 * straight after uyeOl. Server actions a screen would send are often posted directly through
 * YerelSunucu.post, with forms built by MesajTest.form, and the "1" or "0" answer is asserted. The
 * private helpers build on each other: odaKur uses odaAdi and odaNo, and sahibiMesajiOkur uses
 * odaMesajiYaz, odalariAc and odayaGir.
 */
package com.telriza.telriza.telriza;

import static com.telriza.telriza.telriza.MesajTest.form;
import static com.telriza.telriza.telriza.MesajTest.istegiBekle;
import static com.telriza.telriza.telriza.MesajTest.listedeVar;
import static com.telriza.telriza.telriza.MesajTest.menudenSec;
import static com.telriza.telriza.telriza.MesajTest.oturumAc;
import static com.telriza.telriza.telriza.MesajTest.satirBul;
import static com.telriza.telriza.telriza.MesajTest.yaz;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.app.Application;
import android.content.ContentProvider;
import android.content.ContentValues;
import android.content.DialogInterface;
import android.content.Intent;
import android.database.Cursor;
import android.database.MatrixCursor;
import android.net.Uri;
import android.os.Looper;
import android.provider.MediaStore;
import android.view.View;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;

import org.json.JSONException;
import org.json.JSONObject;
import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;

import java.awt.image.BufferedImage;
import java.io.File;
import java.io.FileInputStream;
import java.time.Duration;
import java.util.Map;
import java.util.function.Predicate;

import javax.imageio.ImageIO;

/**
 * The general chat (GenelSohbet) and the chat rooms: the list (SohbetOdalari), a room's chat
 * (SohbetChatScreen), making and editing a room (SohbetOdasiKur, SohbetOdasiDuzenle).
 */
public class SohbetOdasiTest extends UygulamaTesti {

    /**
     * A reply from the general chat's reply link stores the replied-to member's id in
     * etiket_kisi_id, and that member sees the reply.
     */
    @Test
    public void genelSohbetteIkiUyeYazarEtiketlenenKaydedilir() throws Exception {
        JSONObject ayse = uyeOl("Ayşe Genel");
        JSONObject bora = uyeOl("Bora Genel");

        oturumAc(ayse);
        Activity genel = genelSohbetiAc();
        yaz(genel, "Herkese merhaba");
        // The test waits for the row to reach the server before switching member, so Bora's screen
        // loads a list that already holds the message.
        bekle(() -> !"[]".equals(YerelSunucu.sorgu("SELECT id FROM sohbet_mesajlari WHERE mesaj = ?", "Herkese merhaba")));

        // Bora sees her message and answers her with the row's reply link, which tags her.
        oturumAc(bora);
        Activity boraGenel = genelSohbetiAc();
        ListView mesajlar = boraGenel.findViewById(R.id.listView1);
        dokun(satirBul(mesajlar, genelMesaj("Herkese merhaba")).findViewById(R.id.textView87));
        EditText yazi = boraGenel.findViewById(R.id.mEmojiEditText);
        // The reply link fills the input with "@", the member's name and a trailing space, so the
        // appended text follows the space directly.
        assertEquals("@Ayşe Genel ", yazi.getText().toString());
        yazi.append("hoş geldin");
        dokun(boraGenel.findViewById(R.id.buttonSend));
        bekle(() -> !"[]".equals(YerelSunucu.sorgu("SELECT id FROM sohbet_mesajlari WHERE mesaj = ?", "@Ayşe Genel hoş geldin")));
        // General chat messages are stored with oda_id 0. The tag column carries the first
        // member's kisi_id_telriza.
        assertEquals("[{\"etiket_kisi_id\":" + ayse.getString("kisi_id_telriza") + ",\"oda_id\":0}]",
                YerelSunucu.sorgu("SELECT etiket_kisi_id, oda_id FROM sohbet_mesajlari WHERE mesaj = ?", "@Ayşe Genel hoş geldin"));

        oturumAc(ayse);
        Activity ayseGenel = genelSohbetiAc();
        assertTrue(listedeVar(ayseGenel.findViewById(R.id.listView1), genelMesaj("@Ayşe Genel hoş geldin")));
    }

    /**
     * The full path for a private room: make it, request to join, accept, then both members write
     * and read in the room.
     */
    @Test
    public void ozelOdaKurulurIstekKabulEdilinceIkisiOdadaYazar() throws Exception {
        JSONObject ayse = uyeOl("Ayşe Odalı");
        JSONObject bora = uyeOl("Bora Konuk");

        // Ayşe has no room yet: the list offers one; she names it and makes it private.
        oturumAc(ayse);
        Activity genel = genelSohbetiAc();
        // Menu item 1 of the general chat starts the room list, whose intent odalariAc checks and
        // opens.
        shadowOf(genel).clickMenuItem(1);
        Activity liste = odalariAc(sonrakiEkran());
        // A member with no room of her own is offered a card named "Sohbet Odası", and tapping it
        // starts SohbetOdasiKur.
        dokun(odaSatiri(liste, "Sohbet Odası"));
        Intent kur = sonrakiEkran();
        assertEquals(SohbetOdasiKur.class.getName(), kur.getComponent().getClassName());
        Activity kurEkrani = ac(kur);
        ((EditText) kurEkrani.findViewById(R.id.input_name_oda)).setText("Gece Şiirleri");
        // Ticking the box posts odaGizlilikAyarla before the name is saved, the same order odaKur
        // follows.
        istegiBekle("odaGizlilikAyarla", () -> dokun(kurEkrani.findViewById(R.id.checkBox6)));
        dokun(kurEkrani.findViewById(R.id.mTextViewSend));
        // The screen finishes only after the save, so the room row can be read right after this
        // wait.
        bekle(kurEkrani::isFinishing);
        String odaId = odaNo(ayse);
        assertTrue("room ids start at 2000000", Long.parseLong(odaId) >= 2000000);
        assertEquals("[{\"oda_ismi\":\"Gece Şiirleri\",\"gizlilik\":\"1\"}]",
                YerelSunucu.sorgu("SELECT oda_ismi, gizlilik FROM sohbet_odalari WHERE id = ?", odaId));

        // Bora asks to join; Ayşe gets the request among her notifications.
        oturumAc(bora);
        Activity boraListe = odalariAc(new Intent(uygulama(), SohbetOdalari.class));
        TextView katil = odaSatiri(boraListe, "Gece Şiirleri").findViewById(R.id.mTextViewGroup);
        // For someone who is not a member, the room's button shows the grupkatil text.
        assertEquals(boraListe.getString(R.string.grupkatil), katil.getText().toString());
        dokun(katil);
        // The join request lands as a notification of tip '50' whose hangi_siir holds the room id.
        bekle(() -> !"[]".equals(YerelSunucu.sorgu("SELECT tip FROM bildirimler WHERE tip = '50' AND hangi_siir = ?", odaId)));
        assertEquals(boraListe.getString(R.string.istekg),
                ((TextView) odaSatiri(boraListe, "Gece Şiirleri").findViewById(R.id.mTextViewGroup)).getText().toString());

        // She accepts it as Notiler's accept button sends it (Notiler's list is area a19's).
        assertEquals("1", odaIstegiYanitla("takipKabulsohbetG", ayse, bora));
        // After the acceptance, the requester holds exactly one notification, of tip '52'.
        assertEquals("[{\"tip\":\"52\"}]", YerelSunucu.sorgu("SELECT tip FROM bildirimler WHERE kisi_id = ?", bora.getString("kisi_id_telriza")));

        // Now Bora enters the room and writes; Ayşe reads him there and answers.
        Activity boraOda = odayaGir(odalariAc(new Intent(uygulama(), SohbetOdalari.class)), "Gece Şiirleri", "1");
        yaz(boraOda, "Kabul için teşekkürler");
        bekle(() -> !"[]".equals(YerelSunucu.sorgu("SELECT id FROM sohbet_mesajlari WHERE oda_id = ?", odaId)));

        oturumAc(ayse);
        Activity ayseOda = odayaGir(odalariAc(new Intent(uygulama(), SohbetOdalari.class)), "Gece Şiirleri", "1");
        bekle(() -> ekrandaYaziVar(ayseOda.findViewById(R.id.listView1), "Kabul için teşekkürler"));
        yaz(ayseOda, "Hoş geldin Bora");
        // The answer to the query "[{"id":a},{"id":b}]" splits on "id" into three pieces, so a
        // length of 3 means the room holds both messages.
        bekle(() -> YerelSunucu.sorgu("SELECT id FROM sohbet_mesajlari WHERE oda_id = ?", odaId).split("id").length == 3);

        oturumAc(bora);
        Activity boraYine = odayaGir(odalariAc(new Intent(uygulama(), SohbetOdalari.class)), "Gece Şiirleri", "1");
        bekle(() -> ekrandaYaziVar(boraYine.findViewById(R.id.listView1), "Hoş geldin Bora"));
    }

    /**
     * A member who blocked another in the general chat does not see that member's messages, while
     * a third member still does.
     */
    @Test
    public void genelSohbetteEngelledigiUyeninMesajiGorunmez() throws Exception {
        JSONObject ayse = uyeOl("Ayşe Seçer");
        JSONObject bora = uyeOl("Bora Gürültü");
        JSONObject cemre = uyeOl("Cemre Dinler");
        Map<String, String> engel = form(ayse, "kisi_id");
        engel.put("karsi_taraf", bora.getString("kisi_id_telriza"));
        // konusma_id "0" makes the block apply to the general chat, whose messages use room 0.
        engel.put("konusma_id", "0");
        assertEquals("1", YerelSunucu.post("engelleYeniG", engel));
        Map<String, String> mesaj = form(bora, "kisi_id");
        mesaj.put("msg", "Bora herkese yazıyor");
        mesaj.put("dil", "tr");
        assertEquals("1", YerelSunucu.post("sendGenelSohbetMsgG", mesaj));
        // A copy of Bora's JSON with its token swapped for "eski" is refused with "0", so the
        // form's credentials come from the JSON it is given.
        assertEquals("0", YerelSunucu.post("sendGenelSohbetMsgG", form(new JSONObject(bora.toString()).put("token", "eski"), "kisi_id")));

        oturumAc(cemre);
        Activity cemreGenel = genelSohbetiAc();
        assertTrue(listedeVar(cemreGenel.findViewById(R.id.listView1), genelMesaj("Bora herkese yazıyor")));
        oturumAc(ayse);
        Activity ayseGenel = genelSohbetiAc();
        assertTrue(!listedeVar(ayseGenel.findViewById(R.id.listView1), genelMesaj("Bora herkese yazıyor")));
    }

    /**
     * A like is kept on the server, the like count lists who gave it, and a second tap takes it
     * back.
     */
    @Test
    public void odaBegenilirBegenenlerListelenirBegeniGeriAlinir() throws Exception {
        JSONObject ayse = uyeOl("Ayşe Sevilen");
        String odaId = odaKur(ayse, "Sabah Odası", false);
        JSONObject bora = uyeOl("Bora Beğenir");

        Activity liste = odalariAc(new Intent(uygulama(), SohbetOdalari.class));
        // imageView12 toggles the like. istegiBekle waits for the BegenGSohbetler request that the
        // tap sends.
        istegiBekle("BegenGSohbetler", () -> dokun(odaSatiri(liste, "Sabah Odası").findViewById(R.id.imageView12)));
        assertEquals("1", begeniSayisi(liste, "Sabah Odası"));
        assertEquals("[{\"kisi_id\":" + bora.getString("kisi_id_telriza") + "}]",
                YerelSunucu.sorgu("SELECT kisi_id FROM begeniler WHERE siir_id = ?", odaId));
        // Reopening the list and still seeing 1 shows that the count comes back from the server
        // and is not only set on the row.
        Activity yeniden = odalariAc(new Intent(uygulama(), SohbetOdalari.class));
        assertEquals("1", begeniSayisi(yeniden, "Sabah Odası"));

        // The count lists who liked the room.
        dokun(odaSatiri(yeniden, "Sabah Odası").findViewById(R.id.textView12));
        ListView begenenler = uyari().findViewById(R.id.lvforbegeni);
        bekle(() -> ekrandaYaziVar(begenenler, "Bora Beğenir"));
        uyari().dismiss();

        // The second tap on the same icon sends the same endpoint, and this time the like row is
        // removed.
        istegiBekle("BegenGSohbetler", () -> dokun(odaSatiri(yeniden, "Sabah Odası").findViewById(R.id.imageView12)));
        assertEquals("0", begeniSayisi(yeniden, "Sabah Odası"));
        assertEquals("[]", YerelSunucu.sorgu("SELECT kisi_id FROM begeniler WHERE siir_id = ?", odaId));
    }

    /**
     * A pending request can be withdrawn. An accepted member can leave and then no longer reads
     * the room.
     */
    @Test
    public void odaIstegiGeriAlinirUyeOdadanAyrilir() throws Exception {
        JSONObject ayse = uyeOl("Ayşe Kapıcı");
        String odaId = odaKur(ayse, "Kapalı Kapı", true);
        JSONObject bora = uyeOl("Bora Kararsız");

        Activity liste = odalariAc(new Intent(uygulama(), SohbetOdalari.class));
        // The first tap sends the request. Tapping the same button again opens a confirm dialog,
        // whose positive button sends takipiptalsohbet.
        istegiBekle("takipEtOda", () -> dokun(odaSatiri(liste, "Kapalı Kapı").findViewById(R.id.mTextViewGroup)));
        dokun(odaSatiri(liste, "Kapalı Kapı").findViewById(R.id.mTextViewGroup));
        istegiBekle("takipiptalsohbet", () -> uyari().getButton(DialogInterface.BUTTON_POSITIVE).performClick());
        assertEquals(liste.getString(R.string.grupkatil),
                ((TextView) odaSatiri(liste, "Kapalı Kapı").findViewById(R.id.mTextViewGroup)).getText().toString());
        assertEquals("[]", YerelSunucu.sorgu("SELECT * FROM sohbet_uyeleri WHERE oda_id = ?", odaId));
        assertEquals("the owner's request notification goes too", "[]",
                YerelSunucu.sorgu("SELECT * FROM bildirimler WHERE hangi_siir = ?", odaId));

        // Asked again and accepted, he is a member: his row offers to leave.
        assertEquals("1", odayaKatil(bora, ayse, odaId));
        assertEquals("1", odaIstegiYanitla("takipKabulsohbetG", ayse, bora));
        Activity uyeListe = odalariAc(new Intent(uygulama(), SohbetOdalari.class));
        View ayril = odaSatiri(uyeListe, "Kapalı Kapı").findViewById(R.id.mTextViewJoined);
        assertEquals(View.VISIBLE, ayril.getVisibility());
        dokun(ayril);
        istegiBekle("takiptenciksohbetG", () -> uyari().getButton(DialogInterface.BUTTON_POSITIVE).performClick());
        assertEquals("[]", YerelSunucu.sorgu("SELECT * FROM sohbet_uyeleri WHERE oda_id = ?", odaId));
        // NOMESSAGE is the chat answer for a member without access to the room.
        assertEquals("NOMESSAGE", odaMesajlari(bora, odaId));
    }

    /**
     * These rules are checked on the server alone, with no screen open.
     */
    @Test
    public void odaIstegiKurallari() throws Exception {
        JSONObject ayse = uyeOl("Ayşe Kural");
        String odaId = odaKur(ayse, "Kurallı Oda", true);
        JSONObject bora = uyeOl("Bora Kural");

        assertEquals("not to one's own room", "0", odayaKatil(ayse, ayse, odaId));
        assertEquals("1", odayaKatil(bora, ayse, odaId));
        assertEquals("not twice", "0", odayaKatil(bora, ayse, odaId));
        // A request that is still pending does not let the member read a private room.
        assertEquals("NOMESSAGE", odaMesajlari(bora, odaId));

        // A refusal takes the request and its notification; nothing is left to accept.
        assertEquals("1", odaIstegiYanitla("reddetoda", ayse, bora));
        assertEquals("[]", YerelSunucu.sorgu("SELECT * FROM bildirimler WHERE hangi_siir = ?", odaId));
        // Once the request is refused, neither accepting nor refusing again finds it, so both
        // answer "0".
        assertEquals("0", odaIstegiYanitla("takipKabulsohbetG", ayse, bora));
        assertEquals("0", odaIstegiYanitla("reddetoda", ayse, bora));
        assertEquals("NOMESSAGE", odaMesajlari(bora, odaId));
    }

    @Test
    public void yalnizSahibiOdasiniSiler() throws Exception {
        JSONObject ayse = uyeOl("Ayşe Silen");
        String odaId = odaKur(ayse, "Geçici Oda", false);
        JSONObject bora = uyeOl("Bora Misafir");
        // In a public room a non-member's message is accepted, so no join step is needed before
        // the delete checks.
        assertEquals("1", odaMesajiYaz(bora, odaId, "Burada mıyım"));

        Activity boraListe = odalariAc(new Intent(uygulama(), SohbetOdalari.class));
        // The delete icon is hidden on the row for anyone but the owner.
        assertEquals(View.INVISIBLE, odaSatiri(boraListe, "Geçici Oda").findViewById(R.id.imageView15).getVisibility());
        Map<String, String> sil = form(bora, "kisi_id_telriza");
        // The form posts a fixed hangi_urun value rather than odaId. The server answers "0" and
        // the count query shows the room is still there.
        sil.put("hangi_urun", "9826623");
        assertEquals("0", YerelSunucu.post("sohbetodasisil", sil));
        assertEquals("[{\"n\":1}]", YerelSunucu.sorgu("SELECT COUNT(*) AS n FROM sohbet_odalari WHERE id = ?", odaId));

        oturumAc(ayse);
        Activity liste = odalariAc(new Intent(uygulama(), SohbetOdalari.class));
        dokun(odaSatiri(liste, "Geçici Oda").findViewById(R.id.imageView15));
        uyari().getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        // Deleting the room also removes its messages. Afterwards the list offers the make-a-room
        // card again, and finding it is the check.
        bekle(() -> "[]".equals(YerelSunucu.sorgu("SELECT id FROM sohbet_odalari WHERE id = ?", odaId)));
        assertEquals("[]", YerelSunucu.sorgu("SELECT id FROM sohbet_mesajlari WHERE oda_id = ?", odaId));
        Activity yeni = odalariAc(new Intent(uygulama(), SohbetOdalari.class));
        odaSatiri(yeni, "Sohbet Odası");
    }

    /**
     * A member blocked from a room neither sees it nor reads or writes in it until the owner lifts
     * the block.
     */
    @Test
    public void odadanEngellenenGiremezEngelKalkincaGirer() throws Exception {
        JSONObject ayse = uyeOl("Ayşe Bekçi");
        String odaId = odaKur(ayse, "Sessiz Oda", false);
        JSONObject bora = uyeOl("Bora Taşkın");

        // Ayşe blocks him from a message of his in her room.
        Activity oda = sahibiMesajiOkur(ayse, odaId, "Sessiz Oda", bora, "Bağırıyorum");
        ListView mesajlar = oda.findViewById(R.id.listView1);
        // The block is picked from the message row's menu by the text of R.string.engelle.
        istegiBekle("engelleYeniGSohbet", () -> menudenSec(mesajlar, oda.getString(R.string.engelle)));
        assertEquals(oda.getString(R.string.kisiengellendi), sonMesaj());
        assertTrue("his rooms list leaves it out", !odalar(bora).contains("Sessiz Oda"));
        assertEquals("NOMESSAGE", odaMesajlari(bora, odaId));
        assertEquals("0", odaMesajiYaz(bora, odaId, "Yine ben"));

        // Her blocked list shows him; she lifts the block.
        Activity liste = odalariAc(new Intent(uygulama(), SohbetOdalari.class));
        // imageView27 opens a dialog listing the room's blocked members. getChildAt(0) works here
        // because only Bora is blocked.
        dokun(odaSatiri(liste, "Sessiz Oda").findViewById(R.id.imageView27));
        ListView engelliler = uyari().findViewById(R.id.lvforbegeni);
        bekle(() -> ekrandaYaziVar(engelliler, "Bora Taşkın"));
        istegiBekle("engelKaldirSohbetG", () -> dokun(engelliler.getChildAt(0).findViewById(R.id.button10)));
        assertTrue(odalar(bora).contains("Sessiz Oda"));
        assertEquals("1", odaMesajiYaz(bora, odaId, "Sakin sakin"));
    }

    /**
     * The owner of a private room opens its member list from the chat's action bar and removes a
     * member, who then loses access.
     */
    @Test
    public void ozelOdaninUyeleriniSahibiGorurVeCikarir() throws Exception {
        JSONObject ayse = uyeOl("Ayşe Seçici");
        String odaId = odaKur(ayse, "Seçkin Oda", true);
        JSONObject bora = uyeOl("Bora Üye");
        assertEquals("1", odayaKatil(bora, ayse, odaId));
        assertEquals("1", odaIstegiYanitla("takipKabulsohbetG", ayse, bora));
        assertEquals("1", odaMesajiYaz(bora, odaId, "Üyeyim artık"));

        oturumAc(ayse);
        Activity oda = odayaGir(odalariAc(new Intent(uygulama(), SohbetOdalari.class)), "Seçkin Oda", "1");
        // The member list opens from imageView64 in the action bar's custom view, not from the
        // room list.
        dokun(((AppCompatActivity) oda).getSupportActionBar().getCustomView().findViewById(R.id.imageView64));
        ListView uyeler = uyari().findViewById(R.id.lvforbegeni);
        bekle(() -> ekrandaYaziVar(uyeler, "Bora Üye"));
        istegiBekle("takipcikarsohbetG", () -> dokun(uyeler.getChildAt(0).findViewById(R.id.button10)));
        assertEquals("[]", YerelSunucu.sorgu("SELECT * FROM sohbet_uyeleri WHERE oda_id = ?", odaId));
        assertEquals("NOMESSAGE", odaMesajlari(bora, odaId));
        assertEquals("0", odaMesajiYaz(bora, odaId, "Hâlâ buradayım"));
    }

    /**
     * A private room keeps its last message off the list, does not open for a non-member, and
     * refuses that member's reads, writes and online checks.
     */
    @Test
    public void ozelOdayaUyeOlmayanGiremezSonMesajiGormez() throws Exception {
        JSONObject ayse = uyeOl("Ayşe Saklı");
        String odaId = odaKur(ayse, "Saklı Bahçe", true);
        assertEquals("1", odaMesajiYaz(ayse, odaId, "Sır burada"));
        JSONObject bora = uyeOl("Bora Meraklı");

        Activity liste = odalariAc(new Intent(uygulama(), SohbetOdalari.class));
        View satir = odaSatiri(liste, "Saklı Bahçe");
        // The row and the server's list answer are both searched, so the secret message shows up
        // in neither.
        assertTrue(!ekrandaYaziVar(satir, "Sır burada"));
        assertTrue(!odalar(bora).contains("Sır burada"));
        // In place of a message, textView122 shows the gizli text.
        assertEquals(liste.getString(R.string.gizli), ((TextView) satir.findViewById(R.id.textView122)).getText().toString());
        dokun(satir);
        assertNull("a private room opens only for its members", sonrakiEkran());

        assertEquals("NOMESSAGE", odaMesajlari(bora, odaId));
        assertEquals("0", odaMesajiYaz(bora, odaId, "İçeri alın"));
        Map<String, String> cevrimici = form(bora, "kisi_id");
        cevrimici.put("oda_id", odaId);
        assertEquals("0", YerelSunucu.post("checkSohbetlerOnlineG", cevrimici));
    }

    /**
     * The header counts the members present in the room and drops one after that member's chat
     * screen pauses.
     */
    @Test
    public void cevrimiciSayisiOdadakileriSayar() throws Exception {
        JSONObject ayse = uyeOl("Ayşe Nöbetçi");
        odaKur(ayse, "Canlı Oda", false);
        JSONObject bora = uyeOl("Bora Uğrar");

        oturumAc(ayse);
        Activity ayseOda = odayaGir(odalariAc(new Intent(uygulama(), SohbetOdalari.class)), "Canlı Oda", "0");
        TextView durum = ((AppCompatActivity) ayseOda).getSupportActionBar().getCustomView().findViewById(R.id.heybolumismi);
        bekle(() -> durum.getText().toString().equals("1 " + ayseOda.getString(R.string.cevrimic)));

        oturumAc(bora);
        dokun(odaSatiri(odalariAc(new Intent(uygulama(), SohbetOdalari.class)), "Canlı Oda"));
        // baslat returns the controller, so the screen can be paused later to send the leave
        // request.
        ActivityController<? extends Activity> boraOda = baslat(sonrakiEkran());
        TextView boraDurum = ((AppCompatActivity) boraOda.get()).getSupportActionBar().getCustomView().findViewById(R.id.heybolumismi);
        bekle(() -> boraDurum.getText().toString().equals("2 " + ayseOda.getString(R.string.cevrimic)));

        // Bora leaves the screen; Ayşe's next look (every 7.5 s) counts her alone.
        istegiBekle("sohbetCikisG", boraOda::pause);
        // Advancing the main looper by 7600 ms, 100 ms past the 7.5 s interval, lets one more
        // online check run.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(7600));
        bekle(() -> durum.getText().toString().equals("1 " + ayseOda.getString(R.string.cevrimic)));
    }

    /**
     * Replying to a message in a room sends it through the tag endpoint, with the replied-to
     * member's id.
     */
    @Test
    public void odadaYanitlananUyeEtiketlenir() throws Exception {
        JSONObject ayse = uyeOl("Ayşe Yanıtlar");
        String odaId = odaKur(ayse, "Yanıt Odası", false);
        JSONObject bora = uyeOl("Bora Sorar");

        Activity oda = sahibiMesajiOkur(ayse, odaId, "Yanıt Odası", bora, "Kimse var mı");
        ListView mesajlar = oda.findViewById(R.id.listView1);
        // After the tap on the first row's reply link, the input holds "@Bora Sorar ", and the
        // append makes "@Bora Sorar buradayım".
        dokun(mesajlar.getChildAt(0).findViewById(R.id.textView87));
        ((EditText) oda.findViewById(R.id.mEmojiEditText)).append("buradayım");
        istegiBekle("sendSohbetChatScreenEtiket", () -> dokun(oda.findViewById(R.id.buttonSend)));
        assertEquals("[{\"mesaj\":\"@Bora Sorar buradayım\",\"etiket_kisi_id\":" + bora.getString("kisi_id_telriza") + "}]",
                YerelSunucu.sorgu("SELECT mesaj, etiket_kisi_id FROM sohbet_mesajlari WHERE kisi_id = ?", ayse.getString("kisi_id_telriza")));
    }

    /**
     * Text typed by hand that starts with "@" still goes through the plain message endpoint and is
     * stored unchanged.
     */
    @Test
    public void odadaElleYazilanEtiketliMesajDaGider() throws Exception {
        JSONObject ayse = uyeOl("Ayşe Elle Yazar");
        odaKur(ayse, "Elle Etiket Odası", false);

        Activity oda = odayaGir(odalariAc(new Intent(uygulama(), SohbetOdalari.class)), "Elle Etiket Odası", "0");
        ((EditText) oda.findViewById(R.id.mEmojiEditText)).setText("@Bora merhaba");
        istegiBekle("sendSohbetChatScreenMsg", () -> dokun(oda.findViewById(R.id.buttonSend)));
        assertEquals("[{\"mesaj\":\"@Bora merhaba\"}]",
                YerelSunucu.sorgu("SELECT mesaj FROM sohbet_mesajlari WHERE kisi_id = ?", ayse.getString("kisi_id_telriza")));
    }

    /**
     * The edit screen loads the room's privacy, toggles it at once, and saves a new name when
     * sent. Reopening shows the saved state.
     */
    @Test
    public void odaDuzenlenirGizlenirYenidenAdlandirilir() throws Exception {
        JSONObject ayse = uyeOl("Ayşe Düzenler");
        String odaId = odaKur(ayse, "Eski Ad", false);

        Activity liste = odalariAc(new Intent(uygulama(), SohbetOdalari.class));
        dokun(odaSatiri(liste, "Eski Ad").findViewById(R.id.imageView26));
        Intent duzenle = sonrakiEkran();
        assertEquals(SohbetOdasiDuzenle.class.getName(), duzenle.getComponent().getClassName());
        Activity ekran = ac(duzenle);
        CheckBox gizli = ekran.findViewById(R.id.checkBox6);
        // The checkbox is read only after the screen's loading dialog closes, so its state is the
        // loaded one.
        bekle(() -> !ShadowDialog.getLatestDialog().isShowing());
        assertTrue(!gizli.isChecked());
        // Unlike the name, privacy is posted as soon as the box is tapped, and a toast with
        // odagizlendi confirms it.
        istegiBekle("odaGizlilikAyarla", () -> dokun(gizli));
        assertEquals(ekran.getString(R.string.odagizlendi), sonMesaj());
        ((EditText) ekran.findViewById(R.id.input_name_oda)).setText("Yeni Ad");
        dokun(ekran.findViewById(R.id.mTextViewSend));
        bekle(ekran::isFinishing);
        assertEquals("[{\"oda_ismi\":\"Yeni Ad\",\"gizlilik\":\"1\"}]",
                YerelSunucu.sorgu("SELECT oda_ismi, gizlilik FROM sohbet_odalari WHERE id = ?", odaId));

        // A fresh edit screen finds the box ticked, so the privacy reached the server.
        Activity yeniden = ac(new Intent(uygulama(), SohbetOdasiDuzenle.class));
        CheckBox gizliYeniden = yeniden.findViewById(R.id.checkBox6);
        bekle(gizliYeniden::isChecked);
    }

    /**
     * A gallery pick on the edit screen is uploaded as the room photo under the owner's id.
     */
    @Test
    public void secilenFotografOdaninFotografiOlur() throws Exception {
        JSONObject ayse = uyeOl("Ayşe Resimli");
        odaKur(ayse, "Resimli Oda", false);
        // A real 600 by 400 JPEG is written so the uploaded file has content whose length can be
        // checked.
        File foto = File.createTempFile("galeri", ".jpg");
        ImageIO.write(new BufferedImage(600, 400, BufferedImage.TYPE_INT_RGB), "jpg", foto);
        // yol is set before the provider is set up, so every query on "galeri.test" answers with
        // this path.
        Galeri.yol = foto.getPath();
        Robolectric.setupContentProvider(Galeri.class, "galeri.test");
        Uri secilen = Uri.parse("content://galeri.test/foto/1");
        // The resolver hands out the same file's bytes when the picked Uri is opened as a stream.
        shadowOf(uygulama().getContentResolver()).registerInputStream(secilen, new FileInputStream(foto));
        shadowOf((Application) uygulama()).grantPermissions(Manifest.permission.WRITE_EXTERNAL_STORAGE);

        Activity ekran = ac(new Intent(uygulama(), SohbetOdasiDuzenle.class));
        dokun(ekran.findViewById(R.id.imageView97));
        Intent secim = shadowOf(ekran).getNextStartedActivityForResult().intent;
        assertEquals(Intent.ACTION_PICK, secim.getAction());
        // The pick result is delivered to the waiting screen as if the picker had returned the
        // Uri.
        shadowOf(ekran).receiveResult(secim, Activity.RESULT_OK, new Intent().setData(secilen));

        String id = ayse.getString("kisi_id_telriza");
        // The photo is stored under the data directory from the telriza.data system property, with
        // the member id used both as the folder and as the file name.
        File yuklenen = new File(System.getProperty("telriza.data"), "files/telriza/telrizaSohbetOdasiPhotos/" + id + "/" + id + ".jpg");
        bekle(() -> yuklenen.length() > 0);
        bekle(() -> ekran.findViewById(R.id.progressbar).getVisibility() == View.GONE);
    }

    /**
     * Bad room names are refused on the screen and by the server, and a stale token is refused
     * too. Privacy set with no name keeps an unnamed room.
     */
    @Test
    public void odaAdiKurallaraUymazsaKaydedilmez() throws Exception {
        JSONObject ayse = uyeOl("Ayşe Adlandırır");
        Activity kur = ac(new Intent(uygulama(), SohbetOdasiKur.class));
        ((EditText) kur.findViewById(R.id.input_name_oda)).setText("ab");
        dokun(kur.findViewById(R.id.mTextViewSend));
        // A two-letter name is stopped on the screen, which shows a toast and sends nothing.
        assertEquals("Oda ismi çok kısa", sonMesaj());

        assertEquals("0", odaAdi(ayse, "Sohbet Odası"));
        // Padding with spaces does not get the two-letter name past the server.
        assertEquals("0", odaAdi(ayse, "  ab "));
        assertEquals("0", odaAdi(new JSONObject(ayse.toString()).put("token", "eski"), "Güzel Oda"));
        assertEquals("[]", YerelSunucu.sorgu("SELECT * FROM sohbet_odalari"
                + " WHERE kisi_id = ?", ayse.getString("kisi_id_telriza")));

        // Privacy chosen before a name keeps an unnamed room, which the list does not show.
        Map<String, String> gizlilik = form(ayse, "kisi_id");
        gizlilik.put("ozeloda", "1");
        assertEquals("1", YerelSunucu.post("odaGizlilikAyarla", gizlilik));
        // The list answer ends in the same fixed digits with 0 after them before the name is
        // saved, and with 1 after them once it is saved.
        assertTrue(odalar(ayse).endsWith("32711" + "0"));
        assertEquals("1", odaAdi(ayse, "Güzel Oda"));
        assertTrue(odalar(ayse).contains("\"gizlilik\":\"1\""));
        assertTrue(odalar(ayse).endsWith("32711" + "1"));
    }

    /** Logs the member in as SohbetOdalari's caller would have, and opens GenelSohbet from MainActivity's chat tab. */
    private static Activity genelSohbetiAc() {
        // The test goes through MainActivity's chat tab rather than opening GenelSohbet directly,
        // and asserts that the tab starts that screen.
        Activity ana = ac(new Intent(uygulama(), MainActivity.class));
        dokun(ana.findViewById(R.id.navigation_chat));
        Intent genel = sonrakiEkran();
        assertEquals(GenelSohbet.class.getName(), genel.getComponent().getClassName());
        Activity ekran = ac(genel);
        // A hidden progress bar marks the end of the first load, so callers can search the list
        // right away.
        bekle(() -> ekran.findViewById(R.id.progressbar).getVisibility() == View.GONE);
        return ekran;
    }

    /** Opens the room list and waits for its rows. */
    private static Activity odalariAc(Intent intent) {
        // Callers pass intents from other screens too, and this check confirms those intents
        // target the room list.
        assertEquals(SohbetOdalari.class.getName(), intent.getComponent().getClassName());
        Activity liste = ac(intent);
        ListView satirlar = liste.findViewById(R.id.listView1);
        // The wait needs an adapter and at least one visible row. A member without a room of their
        // own still gets the make-a-room card.
        bekle(() -> satirlar.getAdapter() != null && satirlar.getChildCount() > 0);
        return liste;
    }

    /** The row of the room list whose room has that name, scrolled into view. */
    private static View odaSatiri(Activity liste, String odaIsmi) {
        // Each adapter item is cast to SohbetlerData, and the name must match exactly, spaces
        // included.
        return satirBul(liste.findViewById(R.id.listView1), oge -> ((SohbetlerData) oge).getOdaismi().equals(odaIsmi));
    }

    /** The other member writes in the owner's public room; the owner enters it from the list and reads it. */
    private static Activity sahibiMesajiOkur(JSONObject sahip, String odaId, String odaIsmi, JSONObject yazan, String mesaj)
            throws JSONException {
        // The message is posted while the writer is still signed in, and the owner is signed in
        // only after that.
        assertEquals("1", odaMesajiYaz(yazan, odaId, mesaj));
        oturumAc(sahip);
        Activity oda = odayaGir(odalariAc(new Intent(uygulama(), SohbetOdalari.class)), odaIsmi, "0");
        bekle(() -> ekrandaYaziVar(oda.findViewById(R.id.listView1), mesaj));
        return oda;
    }

    /** A general chat row with that text. */
    private static Predicate<Object> genelMesaj(String mesaj) {
        // Items are cast to OneCommentForGeneralChat and compared by their full text.
        return oge -> ((OneCommentForGeneralChat) oge).getComment().equals(mesaj);
    }

    /** Taps the room's card in the list and opens the chat it starts. */
    private static Activity odayaGir(Activity liste, String odaIsmi, String gizliMi) {
        // gizliMi is the expected gizli_mi extra of the chat intent, "0" for a public room and "1"
        // for a private one.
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
        // The first row of the answer is read, so the member is expected to have exactly one room.
        // An empty answer throws JSONException from getJSONObject(0).
        return new org.json.JSONArray(YerelSunucu.sorgu("SELECT id FROM sohbet_odalari WHERE kisi_id = ?",
                sahip.getString("kisi_id_telriza"))).getJSONObject(0).getString("id");
    }

    /** The owner answers a join request as Notiler sends it (takipKabulsohbetG or reddetoda). */
    private static String odaIstegiYanitla(String endpoint, JSONObject sahip, JSONObject isteyen) throws JSONException {
        // The owner's id goes under kisi_id_telriza and the requester's under karsi_taraf, and the
        // owner's name is added. The server's text answer is returned as it is.
        Map<String, String> form = form(sahip, "kisi_id_telriza");
        form.put("karsi_taraf", isteyen.getString("kisi_id_telriza"));
        form.put("isim", sahip.getString("isim"));
        return YerelSunucu.post(endpoint, form);
    }

    /** The like count a room's row shows. */
    private static String begeniSayisi(Activity liste, String odaIsmi) {
        // textView12 is also the tap target that lists who liked the room.
        return ((TextView) odaSatiri(liste, odaIsmi).findViewById(R.id.textView12)).getText().toString();
    }

    /** Makes the member's room as SohbetOdasiKur sends it (privacy box, then the name); returns its id. */
    static String odaKur(JSONObject sahip, String isim, boolean gizli) throws JSONException {
        // Privacy is posted before the name because a room made that way keeps its private setting
        // once named, as odaAdiKurallaraUymazsaKaydedilmez shows.
        if (gizli) {
            Map<String, String> gizlilik = form(sahip, "kisi_id");
            gizlilik.put("ozeloda", "1");
            assertEquals("1", YerelSunucu.post("odaGizlilikAyarla", gizlilik));
        }
        assertEquals("1", odaAdi(sahip, isim));
        return odaNo(sahip);
    }

    /**
     * Posts a room name for the member with a fixed saat value and returns the server's answer.
     * The tests read "1" as saved and "0" as refused.
     */
    private static String odaAdi(JSONObject sahip, String isim) {
        Map<String, String> form = form(sahip, "kisi_id");
        form.put("oda_ismi", isim);
        form.put("saat", "01-01 12:00");
        return YerelSunucu.post("telrizaStoreOdaGuncelle", form);
    }

    /** The room list as the server answers SohbetOdalari. */
    private static String odalar(JSONObject uye) {
        // The answer is kept as raw text so tests can search it for names, messages and fields.
        return YerelSunucu.post("getSohbetlerYeni", form(uye, "kisi_id_telriza"));
    }

    /** Asks to join (or joins) a room as SohbetOdalari's "Katıl" sends it. */
    static String odayaKatil(JSONObject uye, JSONObject sahip, String odaId) throws JSONException {
        // The joining member's id goes under kisi_id_telriza and the owner's under karsi_taraf.
        // The answer is "1" for a new request and "0" for one to one's own room or a repeat.
        Map<String, String> form = form(uye, "kisi_id_telriza");
        form.put("karsi_taraf", sahip.getString("kisi_id_telriza"));
        form.put("oda_id", odaId);
        form.put("isim", uye.getString("isim"));
        return YerelSunucu.post("takipEtOda", form);
    }

    /** Writes in a room as SohbetChatScreen sends it. */
    private static String odaMesajiYaz(JSONObject uye, String odaId, String mesaj) throws JSONException {
        // The member's id is keyed kisi_id, and the saat value is fixed. The writer's name goes as
        // isimForAlanlar. The answer is "1" when the room accepts the message.
        Map<String, String> form = form(uye, "kisi_id");
        form.put("oda_id", odaId);
        form.put("msg", mesaj);
        form.put("dil", "tr");
        form.put("saat", "01-01 12:00");
        form.put("isimForAlanlar", uye.getString("isim"));
        return YerelSunucu.post("sendSohbetChatScreenMsg", form);
    }

    /** A room's chat as the server answers SohbetChatScreen. */
    private static String odaMesajlari(JSONObject uye, String odaId) {
        // The answer is NOMESSAGE when the member is not allowed to read the room.
        Map<String, String> form = form(uye, "kisi_id");
        form.put("oda_id", odaId);
        form.put("dil", "tr");
        return YerelSunucu.post("getSohbetOdalariChatsAlG", form);
    }

    /** The phone's gallery as the picker answers: one photo, whose file path is its DATA column. */
    public static class Galeri extends ContentProvider {
        /**
         * Static, so the test can set it before Robolectric creates the provider. Every query
         * reads it.
         */
        static String yol;

        @Override
        public boolean onCreate() {
            return true;
        }

        @Override
        public Cursor query(Uri uri, String[] kolonlar, String secim, String[] degerler, String siralama) {
            // The arguments are ignored, and the single DATA column holds the file path a gallery
            // pick resolves to.
            MatrixCursor imlec = new MatrixCursor(new String[] {MediaStore.Images.ImageColumns.DATA});
            imlec.addRow(new Object[] {yol});
            return imlec;
        }

        @Override
        public String getType(Uri uri) {
            // Every Uri reports the JPEG type, matching the file the test writes.
            return "image/jpeg";
        }

        @Override
        public Uri insert(Uri uri, ContentValues degerler) {
            // The provider is read-only, so inserts return null and deletes and updates change no
            // rows.
            return null;
        }

        @Override
        public int delete(Uri uri, String secim, String[] degerler) {
            return 0;
        }

        @Override
        public int update(Uri uri, ContentValues degerler, String secim, String[] secimDegerleri) {
            return 0;
        }
    }
}
