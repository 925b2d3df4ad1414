/*
 * Drives the app's review and information screens under Robolectric against a local server, and
 * checks each result both on screen and in the server's tables through YerelSunucu.sorgu. Members
 * are made with uyeOl or denetci, and denetci and uyeyeDon store the session in shared
 * preferences, so the next screen opened with ac acts as that member. The order of calls matters:
 * whatever denetci stores last is the session the following screen uses. Photos are put on disk by
 * fotoGonder at the path fotoDosyasi derives. List rows are found by polling with bekle, because
 * the lists fill from server answers; they are then scrolled into view before their buttons are
 * tapped.
 */
package com.telriza.telriza.telriza;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.TextView;

import org.json.JSONException;
import org.json.JSONObject;
import org.junit.Test;
import org.robolectric.shadows.ShadowDialog;

import java.io.File;
import java.io.IOException;
import java.nio.file.Files;
import java.util.Map;

/**
 * Moderation and information: photo review (the admin's and the editors' screens), message review,
 * the editors' screen with the message to the editors, questions and answers, and the rules. The
 * review screens open from the main screen's buttons for the nicks MainActivity checks, which are
 * made on the server like any member's.
 */
public class DenetimTest extends UygulamaTesti {

    @Test
    public void fotoKontrolAnaEkrandanAcilirFotoOnaylanir() throws Exception {
        // The member shares a poem and a photo file is put on disk for it, so the poem waits in
        // review; kayitId reads the poem's id back from siirler by owner and title.
        JSONObject sair = uyeOl("Fotoğraflı Şair");
        siirPaylas(sair, "Deniz Feneri");
        String siir = kayitId(sair, "Deniz Feneri");
        fotoGonder(siir);
        // The member's session is replaced only after the poem exists, since denetci overwrites
        // the stored session. telriza without ads is the case in which button6 opens
        // FotoKontrolActivity.
        String admin = denetci("telriza", false);

        Activity ana = ac(new Intent(uygulama(), MainActivity.class));
        dokun(ana.findViewById(R.id.button6));
        Intent kontrol = sonrakiEkran();
        assertEquals(FotoKontrolActivity.class.getName(), kontrol.getComponent().getClassName());

        Activity ekran = ac(kontrol);
        ListView liste = ekran.findViewById(R.id.listView1);
        // fotoSatiri waits until the row exists and scrolls it into view, because satir can only
        // reach rows the ListView has laid out.
        int konum = fotoSatiri(liste, siir);
        assertTrue("the row names the sender", ekrandaYaziVar(satir(liste, konum), sair.getString("kisi_id_telriza")));
        // button7 approves; the assertion right after the tap expects the row to be already gone
        // from the adapter.
        dokun(satir(liste, konum).findViewById(R.id.button7));
        assertEquals(-1, fotoKonumu(liste, siir));

        // The server is polled until approval sets resimyolu to "1". The exact JSON string then
        // requires a single notification of type 12, sent to the owner with the admin as sender.
        bekle(() -> YerelSunucu.sorgu("SELECT resimyolu FROM siirler WHERE id = ?", siir).contains("\"1\""));
        assertEquals("[{\"kisi_id\":" + sair.getString("kisi_id_telriza") + ",\"gonderen_id\":" + admin + "}]",
                YerelSunucu.sorgu("SELECT kisi_id, gonderen_id FROM bildirimler WHERE tip = '12' AND hangi_siir = ?", siir));
    }

    @Test
    public void editorPanelindenFotoOnaylanirSilinenFotonunSiiriKalir() throws Exception {
        JSONObject sair = uyeOl("İki Fotoğraflı");
        siirPaylas(sair, "Kar Yağarken");
        siirPaylas(sair, "Gün Batarken");
        String onaylanan = kayitId(sair, "Kar Yağarken");
        String silinen = kayitId(sair, "Gün Batarken");
        fotoGonder(onaylanan);
        fotoGonder(silinen);
        // An editor's name with premium: the same button6 carries the editors' label and opens
        // FotoKontrolActivityAdmins rather than the admin screen.
        denetci("moderator_c", true);

        Activity ana = ac(new Intent(uygulama(), MainActivity.class));
        Button panel = ana.findViewById(R.id.button6);
        assertEquals("Editör Paneli", panel.getText().toString());
        dokun(panel);
        Intent kontrol = sonrakiEkran();
        assertEquals(FotoKontrolActivityAdmins.class.getName(), kontrol.getComponent().getClassName());

        Activity ekran = ac(kontrol);
        ListView liste = ekran.findViewById(R.id.listView1);
        dokun(satir(liste, fotoSatiri(liste, onaylanan)).findViewById(R.id.button7));
        // button9 deletes. The first wait is on the photo file leaving the disk, the second on the
        // approved poem's flag on the server.
        dokun(satir(liste, fotoSatiri(liste, silinen)).findViewById(R.id.button9));
        bekle(() -> !fotoDosyasi(silinen).exists());
        bekle(() -> YerelSunucu.sorgu("SELECT resimyolu FROM siirler WHERE id = ?", onaylanan).contains("\"1\""));

        // the deleted photo goes, its poem stays as it was shared, shown without a photo and not
        // listed again; its owner is told of the approved one only
        assertTrue(fotoDosyasi(onaylanan).exists());
        assertEquals("[{\"baslik\":\"Gün Batarken\",\"resimyolu\":\"0\"}]",
                YerelSunucu.sorgu("SELECT baslik, resimyolu FROM siirler WHERE id = ?", silinen));
        assertEquals("[{\"hangi_siir\":" + onaylanan + "}]", YerelSunucu.sorgu(
                "SELECT hangi_siir FROM bildirimler WHERE kisi_id = ?", sair.getString("kisi_id_telriza")));
        // The editors' list endpoint is called directly with the id and token that denetci stored,
        // which tercih reads back. The answer must be a list under "telriza" and must name neither
        // poem.
        String bekleyen = YerelSunucu.post("getFotoKontrolSiirlerG",
                ProfilTest.form("kisi_id_telriza", tercih("sharedpoemiaid", "poemiano"), "token", tercih("usertoken", "usertoken")));
        // The answer itself is the failure message, so a refusal such as "0" shows up in the test
        // report.
        assertTrue(bekleyen, bekleyen.startsWith("{\"telriza\":["));
        assertFalse(bekleyen.contains("\"hangi_siir\":\"" + onaylanan + "\""));
        assertFalse(bekleyen.contains("\"hangi_siir\":\"" + silinen + "\""));
    }

    @Test
    public void fotoSahibiSikayetEdilirSatiriKalir() throws Exception {
        JSONObject sair = uyeOl("Şikayetlik Şair");
        siirPaylas(sair, "Uygunsuz Kare");
        String siir = kayitId(sair, "Uygunsuz Kare");
        fotoGonder(siir);
        String admin = denetci("telriza", false);
        String kisi = sair.getString("kisi_id_telriza");

        Activity ekran = ac(new Intent(uygulama(), FotoKontrolActivity.class));
        ListView liste = ekran.findViewById(R.id.listView1);
        // The same row is reported twice. button8 opens a confirm dialog, uyari returns it, and
        // its positive button sends the report; fotoSatiri runs inside the loop so each tap uses
        // the row's current position.
        for (int kez = 0; kez < 2; kez++) {
            dokun(satir(liste, fotoSatiri(liste, siir)).findViewById(R.id.button8));
            dugme(uyari(), DialogInterface.BUTTON_POSITIVE);
        }
        // Waits until a report row naming the admin exists for the member before the exact count
        // is checked.
        bekle(() -> YerelSunucu.sorgu("SELECT sikayet_eden FROM sikayetler WHERE kisi_id = ?", kisi).contains(admin));

        // reported twice, kept once; the photo still waits on the list and on the server
        assertEquals("[{\"sikayet_eden\":" + admin + ",\"siir_id\":0}]",
                YerelSunucu.sorgu("SELECT sikayet_eden, siir_id FROM sikayetler WHERE kisi_id = ?", kisi));
        // The single row with siir_id 0 shows the report was filed against the member and not the
        // poem. Reporting neither approves nor deletes: the file stays and resimyolu stays "0".
        assertTrue(fotoKonumu(liste, siir) >= 0);
        assertTrue(fotoDosyasi(siir).exists());
        assertEquals("[{\"resimyolu\":\"0\"}]", YerelSunucu.sorgu("SELECT resimyolu FROM siirler WHERE id = ?", siir));
    }

    @Test
    public void denetimDugmeleriniYalnizKoddakiIsimlerGorur() {
        // a premium member of another name: the ad-free screen, no review buttons
        denetci("Sıradan Premium", true);
        // Each case opens a fresh MainActivity after denetci, because the button states checked
        // are those of a screen made after the session changed.
        Activity ana = ac(new Intent(uygulama(), MainActivity.class));
        assertEquals(View.GONE, ana.findViewById(R.id.button6).getVisibility());
        assertEquals(View.GONE, ana.findViewById(R.id.button7).getVisibility());

        // the admin's name with ads: only the photo review button
        denetci("telriza", false);
        ana = ac(new Intent(uygulama(), MainActivity.class));
        assertEquals(View.VISIBLE, ana.findViewById(R.id.button6).getVisibility());
        assertEquals(View.GONE, ana.findViewById(R.id.button7).getVisibility());

        // an editor's name with ads: none (his buttons are on the ad-free screen only)
        denetci("moderator_b", false);
        ana = ac(new Intent(uygulama(), MainActivity.class));
        assertEquals(View.GONE, ana.findViewById(R.id.button6).getVisibility());
        assertEquals(View.GONE, ana.findViewById(R.id.button7).getVisibility());

        // an editor's name ad-free: the editors' panel and the messages
        denetci("moderator_e", true);
        ana = ac(new Intent(uygulama(), MainActivity.class));
        assertEquals(View.VISIBLE, ana.findViewById(R.id.button6).getVisibility());
        Button mesajlar = ana.findViewById(R.id.button7);
        assertEquals(View.VISIBLE, mesajlar.getVisibility());
        assertEquals("Mesajlar", mesajlar.getText().toString());
        // The messages button is tapped only in the editor's ad-free case, where it must lead to
        // MesajKontrolActivity.
        dokun(mesajlar);
        assertEquals(MesajKontrolActivity.class.getName(), sonrakiEkran().getComponent().getClassName());
    }

    @Test
    public void denetciOlmayanaDenetimYapilmaz() throws Exception {
        JSONObject sair = uyeOl("Meraklı Üye");
        siirPaylas(sair, "Gizli Kare");
        String siir = kayitId(sair, "Gizli Kare");
        fotoGonder(siir);
        String kisi = sair.getString("kisi_id_telriza");
        // sendToAdminN takes no token here and answers "1". The message id is read back so the
        // delete and reply calls below have a real target.
        assertEquals("1", YerelSunucu.post("sendToAdminN", ProfilTest.form("user_id", kisi, "comment", "Merhaba editörler")));
        String mesaj = tekDeger(YerelSunucu.sorgu("SELECT id FROM admin_mesajlari WHERE kisi_id = ?", kisi));

        // a member of no checked name, even one whose nick differs in case only, gets nothing and
        // changes nothing
        JSONObject benzer = uyeOl("Moderator_F");
        // Both the poem's owner and a nick that differs from a checked name only in case try every
        // review endpoint; each call must answer "0".
        for (JSONObject uye : new JSONObject[] {sair, benzer}) {
            String id = uye.getString("kisi_id_telriza");
            String token = uye.getString("token");
            assertEquals("0", YerelSunucu.post("getFotoKontrolSiirlerG", ProfilTest.form("kisi_id_telriza", id, "token", token)));
            assertEquals("0", YerelSunucu.post("fotoKontrolOnayG", ProfilTest.form("kisi_id", id, "hangi_siir", siir, "token", token)));
            assertEquals("0", YerelSunucu.post("fotoKontrolSil", ProfilTest.form("kisi_id", id, "hangi_siir", siir, "token", token)));
            assertEquals("0", YerelSunucu.post("getMesajKontrol", ProfilTest.form("kisi_id_telriza", id, "token", token)));
            assertEquals("0", YerelSunucu.post("adminMesajSil", ProfilTest.form("id", mesaj, "token", token)));
            // This sendDestek form carries no token, and it must still be refused for these
            // members.
            assertEquals("0", YerelSunucu.post("sendDestek", ProfilTest.form("kisi_id", id, "yorum", "Tamam", "other_user", kisi, "id", mesaj)));
        }
        // nor does a checked name with a wrong token
        String editor = denetci("moderator_d", true);
        // moderator_d is a checked name signed in with premium, so only the wrong token can cause
        // the refusal; an empty token on adminMesajSil is refused as well.
        assertEquals("0", YerelSunucu.post("fotoKontrolOnayG", ProfilTest.form("kisi_id", editor, "hangi_siir", siir, "token", "yanlis")));
        assertEquals("0", YerelSunucu.post("adminMesajSil", ProfilTest.form("id", mesaj, "token", "")));

        // Nothing changed: the photo file and its "0" flag remain, the message row is still there,
        // and the owner has no notifications.
        assertTrue(fotoDosyasi(siir).exists());
        assertEquals("[{\"resimyolu\":\"0\"}]", YerelSunucu.sorgu("SELECT resimyolu FROM siirler WHERE id = ?", siir));
        assertEquals("[{\"n\":1}]", YerelSunucu.sorgu("SELECT COUNT(*) AS n FROM admin_mesajlari WHERE id = ?", mesaj));
        assertEquals("[]", YerelSunucu.sorgu("SELECT 1 FROM bildirimler WHERE kisi_id = ?", kisi));
    }

    @Test
    public void mesajKontroluMesajiCevaplarVeSiler() throws Exception {
        String kisi = uyeOl("Soru Soran Şair").getString("kisi_id_telriza");
        assertEquals("1", YerelSunucu.post("sendToAdminN", ProfilTest.form("user_id", kisi, "comment", "Şiirim neden görünmüyor?")));
        assertEquals("1", YerelSunucu.post("sendToAdminN", ProfilTest.form("user_id", kisi, "comment", "Boş mesaj denemesi")));
        String editor = denetci("moderator_d", true);

        Activity ana = ac(new Intent(uygulama(), MainActivity.class));
        dokun(ana.findViewById(R.id.button7));
        Intent kontrol = sonrakiEkran();
        Activity ekran = ac(kontrol);
        ListView liste = ekran.findViewById(R.id.listView1);
        // The wait is on the second message only. The first is then found with mesajSatiri, which
        // asserts rather than waits.
        bekle(() -> mesajKonumu(liste, "Boş mesaj denemesi") >= 0);

        int soru = mesajSatiri(liste, "Şiirim neden görünmüyor?");
        assertTrue("the sender's nick, then the text", ekrandaYaziVar(satir(liste, soru), "Soru Soran Şair Şiirim neden görünmüyor?"));
        // imageButton1 opens the answer box and imageButton deletes; answering also takes the
        // message off the list.
        dokun(satir(liste, soru).findViewById(R.id.imageButton1));
        yazipGonder("Onay bekliyor, yakında görünür.");
        bekle(() -> mesajKonumu(liste, "Şiirim neden görünmüyor?") < 0);

        dokun(satir(liste, mesajSatiri(liste, "Boş mesaj denemesi")).findViewById(R.id.imageButton));
        bekle(() -> mesajKonumu(liste, "Boş mesaj denemesi") < 0);

        // the answer reaches the member as notification 81 with its text; the deleted message is gone
        assertEquals("[{\"gonderen_id\":" + editor + ",\"yorum\":\"Onay bekliyor, yakında görünür.\"}]",
                YerelSunucu.sorgu("SELECT gonderen_id, yorum FROM bildirimler WHERE kisi_id = ? AND tip = '81'", kisi));
        // Only the answered message remains in admin_mesajlari, so deleting removes the row from
        // the table instead of hiding it.
        assertEquals("[{\"mesaj\":\"Şiirim neden görünmüyor?\"}]",
                YerelSunucu.sorgu("SELECT mesaj FROM admin_mesajlari WHERE kisi_id = ?", kisi));

        // the answered message is not listed again, a new one is
        assertEquals("1", YerelSunucu.post("sendToAdminN", ProfilTest.form("user_id", kisi, "comment", "Teşekkürler")));
        // Opening the same intent again fetches the list anew. The answered message is still in
        // the table, yet it must not be listed, while the new one must.
        ListView yeniden = ac(kontrol).findViewById(R.id.listView1);
        bekle(() -> mesajKonumu(yeniden, "Teşekkürler") >= 0);
        assertEquals(-1, mesajKonumu(yeniden, "Şiirim neden görünmüyor?"));
    }

    @Test
    public void ikinciSilmeBeklerkenHerSatirKendiMesajiylaGider() throws Exception {
        String kisi = uyeOl("Çok Yazan Üye").getString("kisi_id_telriza");
        for (String metin : new String[] {"Birinci silinecek", "İkinci silinecek", "Kalacak mesaj"}) {
            assertEquals("1", YerelSunucu.post("sendToAdminN", ProfilTest.form("user_id", kisi, "comment", metin)));
        }
        denetci("moderator_d", true);
        ListView liste = ac(new Intent(uygulama(), MesajKontrolActivity.class)).findViewById(R.id.listView1);
        bekle(() -> mesajKonumu(liste, "Kalacak mesaj") >= 0);

        dokun(satir(liste, mesajSatiri(liste, "Birinci silinecek")).findViewById(R.id.imageButton));
        // the editor taps the second delete while the first answer is still on its way
        long son = System.currentTimeMillis() + 15000;
        while (YerelSunucu.sorgu("SELECT 1 FROM admin_mesajlari WHERE mesaj = 'Birinci silinecek'").contains("1")
                && System.currentTimeMillis() < son) {
            Thread.sleep(20);
        }
        // The second row's position is read fresh at this moment, so the tap reaches whichever row
        // now shows that message, even if the first removal shifted positions.
        dokun(satir(liste, mesajKonumu(liste, "İkinci silinecek")).findViewById(R.id.imageButton));
        // Both deleted rows must be gone and the third must stay, so neither delete took a
        // neighbouring message.
        bekle(() -> mesajKonumu(liste, "Birinci silinecek") < 0 && mesajKonumu(liste, "İkinci silinecek") < 0);
        assertTrue(mesajKonumu(liste, "Kalacak mesaj") >= 0);
    }

    @Test
    public void cevapBosYadaBaskasininMesajinaGitmez() throws Exception {
        String kisi = uyeOl("Cevap Bekleyen").getString("kisi_id_telriza");
        String baska = uyeOl("Başka Üye").getString("kisi_id_telriza");
        assertEquals("1", YerelSunucu.post("sendToAdminN", ProfilTest.form("user_id", kisi, "comment", "Bir sorum var")));
        String mesaj = tekDeger(YerelSunucu.sorgu("SELECT id FROM admin_mesajlari WHERE kisi_id = ?", kisi));
        String editor = denetci("moderator_d", true);

        // A reply of spaces only is refused, and so is a reply naming a member other than the
        // message's sender. The two queries below confirm that neither attempt wrote a
        // notification or a reply row.
        assertEquals("0", YerelSunucu.post("sendDestek", ProfilTest.form("kisi_id", editor, "yorum", "  ", "other_user", kisi, "id", mesaj)));
        assertEquals("0", YerelSunucu.post("sendDestek", ProfilTest.form("kisi_id", editor, "yorum", "Yanıt", "other_user", baska, "id", mesaj)));
        assertEquals("[]", YerelSunucu.sorgu("SELECT 1 FROM bildirimler WHERE tip = '81' AND kisi_id IN (?, ?)", kisi, baska));
        assertEquals("[]", YerelSunucu.sorgu("SELECT 1 FROM admin_mesaj_yanitlari WHERE mesaj_id = ?", mesaj));
    }

    @Test
    public void editorlerCekmecedenAcilirProfilVeMesajDenetimeUlasir() throws Exception {
        String kisi = uyeOl("Editör Arayan").getString("kisi_id_telriza");
        Activity ana = ac(new Intent(uygulama(), MainActivity.class));
        ListView menu = ana.findViewById(R.id.lw_Menu);
        // the header is row 0; "Yöneticiler" is the first entry
        menu.performItemClick(menu.getChildAt(1), 1, 0);
        Intent editorler = sonrakiEkran();
        assertEquals(Admins.class.getName(), editorler.getComponent().getClassName());

        Activity ekran = ac(editorler);
        assertEquals("Admin/Editörler", ekran.getTitle().toString());
        // Admins lists seeded editors, sairkalem among them. imageView2 opens that editor's
        // dialog, and its neutral button starts KisiProfilYeni with the editor's id and nick as
        // extras.
        assertTrue(ekrandaYaziVar(ekran.getWindow().getDecorView(), "sairkalem"));
        dokun(ekran.findViewById(R.id.imageView2));
        android.app.AlertDialog profil = (android.app.AlertDialog) ShadowDialog.getLatestDialog();
        dugme(profil, DialogInterface.BUTTON_NEUTRAL);
        Intent profilEkrani = sonrakiEkran();
        assertEquals(KisiProfilYeni.class.getName(), profilEkrani.getComponent().getClassName());
        assertEquals("88738658", profilEkrani.getStringExtra("kisi_id"));
        assertEquals("sairkalem", profilEkrani.getStringExtra("kisi_isim"));
        // Before the profile opens, "admins" is stored under profilgecis.
        assertEquals("admins", tercih("profilneredengeciliyor", "profilgecis"));
        // the seeded editor's profile, with no poems yet; back from it names no "admins" case, so it
        // opens the poem list (DiscoverSiirler), the profile's last case
        Activity sair = ac(profilEkrani);
        // The profile counts as loaded once the henuzyok text shows.
        bekle(() -> ekrandaYaziVar(sair.getWindow().getDecorView(), sair.getString(R.string.henuzyok)));
        assertEquals("sairkalem", ((TextView) sair.findViewById(R.id.user_profile_name)).getText().toString());
        // Pressing back starts DiscoverSiirler and finishes the profile screen.
        sair.onBackPressed();
        assertEquals(DiscoverSiirler.class.getName(), sonrakiEkran().getComponent().getClassName());
        assertTrue(sair.isFinishing());

        ekran = ac(editorler);
        // textViewthird opens the question box. After sending, sonMesaj must equal the
        // message_send text, and the message must reach admin_mesajlari under the member's id.
        dokun(ekran.findViewById(R.id.textViewthird));
        yazipGonder("Yarışma ne zaman?");
        String gonderildi = ekran.getText(R.string.message_send).toString();
        bekle(() -> gonderildi.equals(sonMesaj()));
        bekle(() -> YerelSunucu.sorgu("SELECT mesaj FROM admin_mesajlari WHERE kisi_id = ?", kisi).contains("Yarışma ne zaman?"));

        // which then shows in message review
        denetci("moderator_d", true);
        ListView liste = ac(new Intent(uygulama(), MesajKontrolActivity.class)).findViewById(R.id.listView1);
        bekle(() -> mesajKonumu(liste, "Yarışma ne zaman?") >= 0);
    }

    @Test
    public void ilkEditorGosterilenAdiylaProfilineGider() {
        uyeOl("İlk Editörü Arayan");
        Activity ekran = ac(new Intent(uygulama(), Admins.class));
        // The shown name is the nick followed by an escaped suffix, while the profile extra
        // carries the bare nick.
        assertEquals("telriza\uD83C\uDF1F", ((TextView) ekran.findViewById(R.id.person_name_alt)).getText().toString());
        dokun(ekran.findViewById(R.id.imageView));
        dugme(ShadowDialog.getLatestDialog(), DialogInterface.BUTTON_NEUTRAL);
        Intent profil = sonrakiEkran();
        assertEquals("95690677", profil.getStringExtra("kisi_id"));
        assertEquals("telriza", profil.getStringExtra("kisi_isim"));
    }

    @Test
    public void sssVeKurallarCekmecedenAcilir() {
        uyeOl("Kural Okuyan");
        Activity ana = ac(new Intent(uygulama(), MainActivity.class));
        ListView menu = ana.findViewById(R.id.lw_Menu);
        // the header is row 0: "Kurallar" is the fourteenth entry, "Sıkça Sorulan Sorular" the fifteenth
        menu.performItemClick(menu.getChildAt(14), 14, 0);
        Intent kurallar = sonrakiEkran();
        assertEquals(Rules.class.getName(), kurallar.getComponent().getClassName());
        Activity ekran = ac(kurallar);
        assertEquals("Kurallar", ekran.getTitle().toString());
        // The rules screen shows its text in mTextViewMetin, which must include the line on photo
        // review.
        assertTrue(((TextView) ekran.findViewById(R.id.mTextViewMetin)).getText().toString()
                .contains("Fotoğraflar yayınlanmadan önce editörlerce incelenir."));
        // Back from the rules screen starts MainActivity again.
        ekran.onBackPressed();
        assertEquals(MainActivity.class.getName(), sonrakiEkran().getComponent().getClassName());

        // A new MainActivity is opened because the first one was left for the rules screen.
        ana = ac(new Intent(uygulama(), MainActivity.class));
        menu = ana.findViewById(R.id.lw_Menu);
        menu.performItemClick(menu.getChildAt(15), 15, 0);
        Intent sss = sonrakiEkran();
        assertEquals(Sss.class.getName(), sss.getComponent().getClassName());
        ekran = ac(sss);
        assertEquals("Sıkça Sorulan Sorular", ekran.getTitle().toString());
        // The questions screen uses the same mTextViewMetin view, and its text must begin with the
        // first question.
        assertTrue(((TextView) ekran.findViewById(R.id.mTextViewMetin)).getText().toString().startsWith("Nasıl şiir paylaşırım?"));
    }

    @Test
    public void uyeninMesajiCevaplanirFotografiOnaylanirUyeGorur() throws Exception {
        JSONObject uye = uyeOl("Yeni Gelen Şair");
        String kisi = uye.getString("kisi_id_telriza");
        Activity editorler = ac(new Intent(uygulama(), Admins.class));
        // textViewfirst opens the same question box that yazipGonder fills.
        dokun(editorler.findViewById(R.id.textViewfirst));
        yazipGonder("Fotoğrafım ne zaman çıkar?");
        // The message must be stored before the member shares a poem and before the editor's
        // session replaces the member's.
        bekle(() -> YerelSunucu.sorgu("SELECT 1 FROM admin_mesajlari WHERE kisi_id = ?", kisi).contains("1"));
        siirPaylas(uye, "İlk Fotoğrafım");
        String siir = kayitId(uye, "İlk Fotoğrafım");
        fotoGonder(siir);

        // the editor, signed in under a checked name, answers from the messages ...
        denetci("moderator_a", true);
        Activity ana = ac(new Intent(uygulama(), MainActivity.class));
        dokun(ana.findViewById(R.id.button7));
        Activity mesajlar = ac(sonrakiEkran());
        ListView liste = mesajlar.findViewById(R.id.listView1);
        bekle(() -> mesajKonumu(liste, "Fotoğrafım ne zaman çıkar?") >= 0);
        dokun(satir(liste, mesajSatiri(liste, "Fotoğrafım ne zaman çıkar?")).findViewById(R.id.imageButton1));
        yazipGonder("Onayladık, iyi yazmalar.");
        bekle(() -> mesajKonumu(liste, "Fotoğrafım ne zaman çıkar?") < 0);

        // ... and approves the photo from the editors' panel
        ana = ac(new Intent(uygulama(), MainActivity.class));
        dokun(ana.findViewById(R.id.button6));
        ListView fotolar = ac(sonrakiEkran()).findViewById(R.id.listView1);
        dokun(satir(fotolar, fotoSatiri(fotolar, siir)).findViewById(R.id.button7));
        bekle(() -> YerelSunucu.sorgu("SELECT resimyolu FROM siirler WHERE id = ?", siir).contains("\"1\""));

        // the member, back in, has two unread notifications and sees his poem with its photo
        uyeyeDon(uye, "Yeni Gelen Şair");
        Activity kendi = ac(new Intent(uygulama(), MainActivity.class));
        // The badge must count the two unread notifications, the answer and the approval.
        bekle(() -> "2".contentEquals(((TextView) kendi.findViewById(R.id.cart_badge)).getText()));
        assertEquals(View.VISIBLE, kendi.findViewById(R.id.cart_badge).getVisibility());
        ListView akis = kendi.findViewById(R.id.listView1);
        bekle(() -> ekrandaYaziVar(akis, "İlk Fotoğrafım"));
        View satir = akisSatiri(akis, "İlk Fotoğrafım");
        // imageView4 is the photo view in the feed row, visible once the photo is approved.
        assertEquals(View.VISIBLE, satir.findViewById(R.id.imageView4).getVisibility());
        // Ordered by id, the answer (type 81, with its text) comes before the approval (type 12,
        // empty text), since the answer was sent first.
        assertEquals("[{\"tip\":\"81\",\"yorum\":\"Onayladık, iyi yazmalar.\"},{\"tip\":\"12\",\"yorum\":\"\"}]",
                YerelSunucu.sorgu("SELECT tip, yorum FROM bildirimler WHERE kisi_id = ? ORDER BY id", kisi));
    }

    // -- helpers ---------------------------------------------------------------------------------

    /** Writes the text in the question box the app showed last (a question or an answer) and sends it. */
    private static void yazipGonder(String metin) {
        // Takes the newest dialog, so it must be called right after the tap that opened the box.
        android.app.Dialog kutu = ShadowDialog.getLatestDialog();
        ((EditText) kutu.findViewById(R.id.mEditTextQuestion)).setText(metin);
        dugme(kutu, DialogInterface.BUTTON_POSITIVE);
    }

    /** Taps a dialog's button; the dialog hands the tap to its listener through the main looper. */
    private static void dugme(android.app.Dialog dialog, int hangisi) {
        // Handles both the framework and the AppCompat AlertDialog; any other Dialog type fails
        // the cast.
        Button b = dialog instanceof android.app.AlertDialog ? ((android.app.AlertDialog) dialog).getButton(hangisi)
                : ((androidx.appcompat.app.AlertDialog) dialog).getButton(hangisi);
        b.performClick();
        // Idling the main looper runs the posted click handling before the caller checks the
        // result.
        shadowOf(Looper.getMainLooper()).idle();
    }

    /**
     * Signs in under a name MainActivity checks (or any other): the member is made through sign-up
     * the first time and signed in after (the server lives on from test to test), and the session
     * is kept as AcilisEkrani keeps it. premium records the ad-free purchase first (purchases are
     * the rows only tests write), so sign-in answers reklam "1". Returns the member's id. telriza is
     * seeded, with password "editor-sifre".
     */
    private static String denetci(String isim, boolean premium) {
        // One form serves both sign-up and sign-in: telriza gets its seeded password, and every
        // other name gets "gizli1".
        Map<String, String> form = ProfilTest.form("isim", isim, "sifre", "telriza".equals(isim) ? "editor-sifre" : "gizli1", "cumle", "");
        // The sign-up answer is ignored, because in later tests the name already exists and only
        // sign-in matters.
        YerelSunucu.post("KayitOl", form);
        if (premium) {
            // NOT EXISTS keeps repeated calls from adding a second purchase for the member; the
            // product code and date are fixed values.
            YerelSunucu.sorgu("INSERT INTO satinalmalar (kisi_id, hangi_urun, tarih) SELECT id, '7944721', '2024-01-01 00:00:00'"
                    + " FROM uyeler WHERE isim = ? AND NOT EXISTS (SELECT 1 FROM satinalmalar s WHERE s.kisi_id = uyeler.id)", isim);
        }
        try {
            // Sign-in answers a list under "telriza". Its first element carries the id, token,
            // cumle and reklam that uyeyeDon stores.
            JSONObject uye = new JSONObject(YerelSunucu.post("GirisYap", form)).getJSONArray("telriza").getJSONObject(0);
            uyeyeDon(uye, uye.getString("isim"));
            return uye.getString("kisi_id_telriza");
        } catch (JSONException e) {
            // A sign-in answer that is not the expected JSON fails the test.
            throw new AssertionError(e);
        }
    }

    /** Keeps the member's session (password "gizli1"), as signing in does. */
    private static void uyeyeDon(JSONObject uye, String isim) throws JSONException {
        // Stores the id, token, nick, cumle and ad flag taken from the server's member JSON, with
        // the fixed password "gizli1".
        tercih("sharedpoemiaid", "poemiano", uye.getString("kisi_id_telriza"));
        tercih("usertoken", "usertoken", uye.getString("token"));
        tercih("sharedisim", "isim", isim);
        tercih("sharedsifre", "sifre", "gizli1");
        tercih("sharedcumle", "cumle", uye.getString("cumle"));
        tercih("sharedreklam", "reklam", uye.getString("reklam"));
        tercih("isguest", "isguest", "0");
        // commit writes before returning, unlike apply, so a screen opened next reads the new
        // values.
        uygulama().getSharedPreferences("ikinciekran", Context.MODE_PRIVATE).edit().putBoolean("secondrun", false).commit();
        uygulama().getSharedPreferences("firstrun", Context.MODE_PRIVATE).edit().putBoolean("firstrun", false).commit();
    }

    /**
     * No screen of the app uploads a record's photo (the record feeds only read it): the photo a
     * member sent is stored where its URL reads, as the upload would leave it, waiting for review.
     */
    private static void fotoGonder(String siirId) throws IOException {
        // Creates the parent folders if they are missing; the assertion also passes when they
        // already exist.
        File dosya = fotoDosyasi(siirId);
        assertTrue(dosya.getParentFile().mkdirs() || dosya.getParentFile().isDirectory());
        // The tests only check whether this file exists, never what it contains.
        Files.write(dosya.toPath(), new byte[] {(byte) 0xFF, (byte) 0xD8, (byte) 0xFF, (byte) 0xD9});
    }

    private static File fotoDosyasi(String siirId) {
        // The path lies under the telriza.data system property, with one folder per poem id; for
        // example, id 42 gives files/telriza/telrizaPhotos/42/42.jpg.
        return new File(System.getProperty("telriza.data"), "files/telriza/telrizaPhotos/" + siirId + "/" + siirId + ".jpg");
    }

    /** The position of the record's row once the list came, scrolled into view. */
    private static int fotoSatiri(ListView liste, String siirId) {
        // Waits for the row to appear in the adapter, then selects it so the list lays it out. The
        // second wait is on the child view, whose index is the position minus the first visible
        // position.
        bekle(() -> fotoKonumu(liste, siirId) >= 0);
        int konum = fotoKonumu(liste, siirId);
        liste.setSelection(konum);
        bekle(() -> liste.getChildAt(konum - liste.getFirstVisiblePosition()) != null);
        return konum;
    }

    private static int fotoKonumu(ListView liste, String siirId) {
        // A null adapter, as before the first answer, counts as not found; items are compared by
        // poem id as strings.
        for (int i = 0; liste.getAdapter() != null && i < liste.getAdapter().getCount(); i++) {
            if (((FotoKontrolData) liste.getAdapter().getItem(i)).getHangisiir().equals(siirId)) {
                return i;
            }
        }
        return -1;
    }

    /** The position of the message's row, scrolled into view. */
    private static int mesajSatiri(ListView liste, String metin) {
        // Unlike fotoSatiri this does not wait for the row; callers first wait with mesajKonumu.
        int konum = mesajKonumu(liste, metin);
        assertTrue(metin + " listed", konum >= 0);
        liste.setSelection(konum);
        bekle(() -> liste.getChildAt(konum - liste.getFirstVisiblePosition()) != null);
        return konum;
    }

    /** The position of the message in the list (the sender's nick, a space, the text), or -1. */
    private static int mesajKonumu(ListView liste, String metin) {
        for (int i = 0; liste.getAdapter() != null && i < liste.getAdapter().getCount(); i++) {
            // Matches a space plus the text at the end of the row. For example, the comment "Soru
            // Soran Şair Şiirim neden görünmüyor?" ends with " Şiirim neden görünmüyor?".
            if (((MesajKontrolData) liste.getAdapter().getItem(i)).getComment().endsWith(" " + metin)) {
                return i;
            }
        }
        return -1;
    }

    private static View satir(ListView liste, int konum) {
        // Child indices count only laid-out rows: with first visible position 3, position 5 is
        // child 2. A row off screen gives null and fails the assertion.
        View v = liste.getChildAt(konum - liste.getFirstVisiblePosition());
        assertNotNull("row " + konum + " is shown", v);
        return v;
    }

    /** The feed row shown with the title. */
    private static View akisSatiri(ListView liste, String baslik) {
        // Searches only the rows currently laid out, by their visible text, not the whole adapter.
        for (int i = 0; i < liste.getChildCount(); i++) {
            if (ekrandaYaziVar(liste.getChildAt(i), baslik)) {
                return liste.getChildAt(i);
            }
        }
        throw new AssertionError(baslik + " not shown");
    }

    private static String kayitId(JSONObject uye, String baslik) throws JSONException {
        // Expects exactly one poem per owner and title; otherwise tekDeger returns the JSON
        // unchanged.
        return tekDeger(YerelSunucu.sorgu("SELECT id FROM siirler WHERE kisi_id = ? AND baslik = ?", uye.getString("kisi_id_telriza"), baslik));
    }

    private static String tekDeger(String json) {
        // Reduces a one-row, one-column answer to its value, quoted or not: [{"id":17}] and
        // [{"id":"17"}] both give 17. Any other shape, such as an empty list, two rows or a column
        // name with capitals, is returned unchanged.
        return json.replaceAll("^\\[\\{\"[a-z_]+\":\"?([^\"}]*)\"?}]$", "$1");
    }
}
