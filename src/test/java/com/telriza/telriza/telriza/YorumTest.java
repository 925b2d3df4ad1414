/*
 * Drives the comment screens for members' poems, famous poems and books through Robolectric, then
 * checks both the views and the rows that YerelSunucu stores. Each test registers members with
 * uyeOl, creates content through the server, opens a screen with ac or the helpers below, and acts
 * through dokun, yaz, uzunBas and sil. Screens reach the server asynchronously, so tests wait with
 * bekle on a database query before asserting on stored rows. The signed-in member is held in
 * preferences that tercih writes. oturumAc must run before opening a screen that should act as a
 * member other than the one last registered.
 */
package com.telriza.telriza.telriza;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.view.View;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.TextView;

import org.json.JSONException;
import org.json.JSONObject;
import org.junit.Test;
import org.robolectric.shadows.ShadowAlertDialog;

import java.util.HashMap;
import java.util.Map;

/** Comments on members' poems, on famous poets' poems and on books. */
public class YorumTest extends UygulamaTesti {

    /**
     * Goes from the feed row's comment button to YorumYap, posts a comment and checks that the
     * reopened feed counts it.
     */
    @Test
    public void akistakiSiireYorumYazilirSayisiSatirdaGorunur() throws Exception {
        JSONObject sair = uyeOl("Yorumlanan");
        String siir = paylas(sair, "Yorum Bekleyen");
        uyeOl("Yorumcu");

        Activity ana = ac(new Intent(uygulama(), MainActivity.class));
        ListView akis = ana.findViewById(R.id.listView1);
        bekle(() -> ekrandaYaziVar(akis, "Yorum Bekleyen"));
        dokun(satir(akis, "Yorum Bekleyen").findViewById(R.id.textView8));
        Intent yorumEkrani = sonrakiEkran();
        assertEquals(YorumYap.class.getName(), yorumEkrani.getComponent().getClassName());
        // The screen learns which poem to load only from the kayitid extra, so it must carry the
        // shared poem's id.
        assertEquals(siir, yorumEkrani.getStringExtra("kayitid"));

        Activity ekran = ac(yorumEkrani);
        ListView yorumlar = ekran.findViewById(R.id.listView1);
        yaz(ekran, "Dizeler çok güzel");
        // The comment is in the list only once the server has stored it, so the test waits on the
        // table before checking the view.
        bekle(() -> YerelSunucu.sorgu("SELECT yorum FROM yorumlar WHERE siir_id = ?", siir).contains("Dizeler çok güzel"));
        assertTrue(ekrandaYaziVar(yorumlar, "Dizeler çok güzel"));

        Activity yeniden = ac(new Intent(uygulama(), MainActivity.class));
        ListView yeniAkis = yeniden.findViewById(R.id.listView1);
        bekle(() -> ekrandaYaziVar(yeniAkis, "Yorum Bekleyen"));
        // A fresh MainActivity rebuilds the feed from the server, so the count text proves the
        // stored comment is counted, not just the local list.
        assertTrue(ekrandaYaziVar(satir(yeniAkis, "Yorum Bekleyen"), "1 yorum"));
    }

    /**
     * Checks that a blank comment never leaves the screen, and that the server returns "0" for a
     * wrong token or an unknown poem id.
     */
    @Test
    public void bosYorumGonderilmezSunucuBozukOturumuVeOlmayanSiiriReddeder() throws Exception {
        JSONObject sair = uyeOl("Bosluk");
        String siir = paylas(sair, "Sessiz Dizeler");

        Activity ekran = yorumlariAc(sair, siir, "Sessiz Dizeler", "1");
        yaz(ekran, "   ");
        ListView yorumlar = ekran.findViewById(R.id.listView1);
        // A box of spaces alone must add no row; an adapter count of 0 shows nothing was added
        // locally either.
        assertEquals(0, yorumlar.getAdapter().getCount());

        Map<String, String> form = yorumFormu(sair, siir, "Sahte oturum");
        // Overwrites the real token, so only the token differs from a form the server would
        // accept.
        form.put("token", "baska");
        assertEquals("0", YerelSunucu.post("YorumYapG", form));
        assertEquals("0", YerelSunucu.post("YorumYapG", yorumFormu(sair, "999999", "Olmayan şiire")));
        // Neither rejected post may leave a row, so the member has no comments at all.
        assertEquals("[]", YerelSunucu.sorgu("SELECT id FROM yorumlar WHERE kisi_id = ?", sair.getString("kisi_id_telriza")));
    }

    /**
     * Opens the comments while sunucusuz holds the server back, then expects the noi string as the
     * last message shown.
     */
    @Test
    public void yorumlarYuklenemeyinceCarkDururMesajGorunur() throws Exception {
        JSONObject sair = uyeOl("Yuklenemeyen");
        String siir = paylas(sair, "Uzak Dizeler");

        sunucusuz(() -> yorumlariAc(sair, siir, "Uzak Dizeler", "1"));
        assertEquals(uygulama().getText(R.string.noi).toString(), sonMesaj());
    }

    /**
     * A reply started from a comment's reply button must notify the member it names, while the
     * poem owner gets no notification for his own reply.
     */
    @Test
    public void yanitAnilanaBildirilirSahibineKendiYanitiBildirilmez() throws Exception {
        JSONObject sair = uyeOl("Yanitlayan");
        String siir = paylas(sair, "Yanıt Dizeleri");
        JSONObject okur = uyeOl("Soran");
        yorumGonder(okur, siir, "Bu dize kimin?");

        // The last member registered was the reader, so the owner's preferences are written back
        // before the screen opens as him.
        oturumAc(sair);
        Activity ekran = yorumlariAc(sair, siir, "Yanıt Dizeleri", "1");
        ListView yorumlar = ekran.findViewById(R.id.listView1);
        dokun(satir(yorumlar, "Bu dize kimin?").findViewById(R.id.textView87));
        EditText kutu = ekran.findViewById(R.id.mEmojiEditText);
        // The reply button prefills the box with "@", the commenter's name and a space; the test
        // appends to that text rather than replacing it.
        assertEquals("@Soran ", kutu.getText().toString());
        yaz(ekran, kutu.getText() + "benim");

        bekle(() -> YerelSunucu.sorgu("SELECT yorum FROM yorumlar WHERE siir_id = ?", siir).contains("@Soran benim"));
        assertEquals("[{\"tip\":\"9\",\"yorum\":\"@Soran benim\"}]", YerelSunucu.sorgu(
                "SELECT tip, yorum FROM bildirimler WHERE kisi_id = ? AND hangi_siir = ?", okur.getString("kisi_id_telriza"), siir));
        // The owner's only notification is the single row from the reader's earlier comment; his
        // own reply adds none.
        assertEquals("the owner's own reply tells him nothing", "[{\"tip\":\"2\"}]", YerelSunucu.sorgu(
                "SELECT tip FROM bildirimler WHERE kisi_id = ? AND hangi_siir = ?", sair.getString("kisi_id_telriza"), siir));
    }

    /**
     * Likes the reader's comment as the poem owner, checks the likers dialog, then unlikes it on a
     * fresh screen.
     */
    @Test
    public void yorumBegenilirBegenenGorunurBegeniGeriAlinir() throws Exception {
        JSONObject sair = uyeOl("Begenen");
        String siir = paylas(sair, "Beğenilecek Dizeler");
        JSONObject okur = uyeOl("Begenilen");
        yorumGonder(okur, siir, "Ne güzel");
        String okurId = okur.getString("kisi_id_telriza");

        oturumAc(sair);
        Activity ekran = yorumlariAc(sair, siir, "Beğenilecek Dizeler", "1");
        ListView yorumlar = ekran.findViewById(R.id.listView1);
        dokun(satir(yorumlar, "Ne güzel").findViewById(R.id.imageView99));
        // The like is stored asynchronously, so the test waits until a notification of type "44"
        // reaches the reader.
        bekle(() -> YerelSunucu.sorgu("SELECT tip FROM bildirimler WHERE kisi_id = ?", okurId).contains("\"44\""));
        // The kisi_id column comes back as a JSON number, so the expected text is built from
        // getInt rather than getString.
        assertEquals("[{\"kisi_id\":" + sair.getInt("kisi_id_telriza") + "}]",
                YerelSunucu.sorgu("SELECT kisi_id FROM yorum_begenileri"
                        + " WHERE yorum_id = (SELECT id FROM yorumlar WHERE siir_id = ?)", siir));

        TextView sayi = satir(yorumlar, "Ne güzel").findViewById(R.id.textView86);
        assertEquals("1 beğeni", sayi.getText().toString());
        // Tapping the count opens a dialog whose lvforbegeni list loads the likers and must show
        // the owner's name.
        dokun(sayi);
        ListView begenenler = uyari().findViewById(R.id.lvforbegeni);
        bekle(() -> ekrandaYaziVar(begenenler, "Begenen"));

        // A new screen loads the like from the server, so its count is not carried over from the
        // earlier screen.
        Activity yeniden = yorumlariAc(sair, siir, "Beğenilecek Dizeler", "1");
        ListView yeniListe = yeniden.findViewById(R.id.listView1);
        assertTrue(ekrandaYaziVar(yeniListe, "1 beğeni"));
        dokun(satir(yeniListe, "Ne güzel").findViewById(R.id.imageView99));
        // Unliking must delete the notification the like created, leaving the reader with none.
        bekle(() -> YerelSunucu.sorgu("SELECT tip FROM bildirimler WHERE kisi_id = ?", okurId).equals("[]"));
        assertEquals("[]", YerelSunucu.sorgu("SELECT kisi_id FROM yorum_begenileri"
                + " WHERE yorum_id = (SELECT id FROM yorumlar WHERE siir_id = ?)", siir));
        // With no likes left, the count view is hidden as INVISIBLE rather than showing a zero.
        assertEquals(View.INVISIBLE, satir(yeniListe, "Ne güzel").findViewById(R.id.textView86).getVisibility());
    }

    /**
     * A member may delete only his own comment; the poem owner may delete any comment on his poem,
     * and the comments' notifications go too.
     */
    @Test
    public void uyeYalnizKendiYorumunuSilerSiirinSahibiHepsini() throws Exception {
        JSONObject sair = uyeOl("Silinen");
        String siir = paylas(sair, "Silinecek Dizeler");
        JSONObject baskasi = uyeOl("Baskasi");
        yorumGonder(baskasi, siir, "Başkasının sözü");
        JSONObject okur = uyeOl("Silen");
        yorumGonder(okur, siir, "Benim sözüm");

        // Opened with benim "0", so the viewer is treated as not owning the poem.
        Activity ekran = yorumlariAc(sair, siir, "Silinecek Dizeler", "0");
        ListView yorumlar = ekran.findViewById(R.id.listView1);
        // The latest dialog is captured first; if a long press opened none, the same object is
        // still the latest afterwards.
        AlertDialog onceki = ShadowAlertDialog.getLatestAlertDialog();
        uzunBas(yorumlar, "Başkasının sözü");
        assertSame("no delete offered on another's comment", onceki, ShadowAlertDialog.getLatestAlertDialog());
        Map<String, String> form = new HashMap<>();
        // The query returns JSON such as [{"id":7}], and stripping non-digits leaves "7"; this
        // needs exactly one comment with that text.
        form.put("id", YerelSunucu.sorgu("SELECT id FROM yorumlar WHERE yorum = ?", "Başkasının sözü").replaceAll("\\D", ""));
        form.put("kisi_id", okur.getString("kisi_id_telriza"));
        form.put("hangi_siir", siir);
        form.put("token", okur.getString("token"));
        // Posting the delete straight to the server with the reader's token must also be refused
        // with "0", not just hidden in the UI.
        assertEquals("0", YerelSunucu.post("yorumsilG", form));

        uzunBas(yorumlar, "Benim sözüm");
        sil();
        // The row must leave the list right after the dialog is confirmed, before the server
        // delete that the next line waits for.
        assertFalse(ekrandaYaziVar(yorumlar, "Benim sözüm"));
        bekle(() -> !YerelSunucu.sorgu("SELECT yorum FROM yorumlar WHERE siir_id = ?", siir).contains("Benim sözüm"));

        oturumAc(sair);
        // As the owner, with benim "1", a long press on someone else's comment offers delete.
        ListView sahibinki = yorumlariAc(sair, siir, "Silinecek Dizeler", "1").findViewById(R.id.listView1);
        uzunBas(sahibinki, "Başkasının sözü");
        sil();
        bekle(() -> YerelSunucu.sorgu("SELECT yorum FROM yorumlar WHERE siir_id = ?", siir).equals("[]"));
        assertEquals("the comments' notifications go with them", "[]",
                YerelSunucu.sorgu("SELECT tip FROM bildirimler WHERE hangi_siir = ?", siir));
    }

    /**
     * Comments written in this screen session are deleted from their rows, and deleting them must
     * also remove the notification that the mention created.
     */
    @Test
    public void yeniYazilanYorumIdsizSilinirAnmaBildirimiyle() throws Exception {
        JSONObject sair = uyeOl("Anilan");
        String siir = paylas(sair, "Anılan Dizeler");
        uyeOl("Anan");

        Activity ekran = yorumlariAc(sair, siir, "Anılan Dizeler", "0");
        ListView yorumlar = ekran.findViewById(R.id.listView1);
        yaz(ekran, "Geçici söz");
        // Names the poem's owner, which is expected to create a notification of type "9" for this
        // poem.
        yaz(ekran, "@Anilan sana");
        bekle(() -> YerelSunucu.sorgu("SELECT tip FROM bildirimler WHERE hangi_siir = ?", siir).contains("\"9\""));

        // Both rows were added locally after sending; the test checks they can still be deleted
        // and that the server drops them.
        uzunBas(yorumlar, "Geçici söz");
        sil();
        uzunBas(yorumlar, "@Anilan sana");
        sil();
        bekle(() -> YerelSunucu.sorgu("SELECT yorum FROM yorumlar WHERE siir_id = ?", siir).equals("[]"));
        assertEquals("[]", YerelSunucu.sorgu("SELECT tip FROM bildirimler WHERE hangi_siir = ?", siir));
    }

    /**
     * Tapping a comment author's photo shows a dialog; the neutral button that opens a profile is
     * hidden for one author and opens KisiProfilYeni for the other.
     */
    @Test
    public void yorumcununFotosundanProfiliAcilirKendisininkindenAcilmaz() throws Exception {
        JSONObject sair = uyeOl("Profilli");
        String siir = paylas(sair, "Profil Dizeleri");
        JSONObject okur = uyeOl("Ziyaretci");
        yorumGonder(sair, siir, "Şairin sözü");
        yorumGonder(okur, siir, "Okurun sözü");

        Activity ekran = yorumlariAc(sair, siir, "Profil Dizeleri", "0");
        ListView yorumlar = ekran.findViewById(R.id.listView1);
        dokun(satir(yorumlar, "Okurun sözü").findViewById(R.id.imageView12));
        // GONE here is what the test expects for the reader's own comment.
        assertEquals(View.GONE, ShadowAlertDialog.getLatestAlertDialog().getButton(DialogInterface.BUTTON_NEUTRAL).getVisibility());

        dokun(satir(yorumlar, "Şairin sözü").findViewById(R.id.imageView12));
        AlertDialog foto = ShadowAlertDialog.getLatestAlertDialog();
        dokun(foto.getButton(DialogInterface.BUTTON_NEUTRAL));
        // Opening the profile finishes the comment screen, so the test waits for that before
        // reading the next intent.
        bekle(ekran::isFinishing);
        Intent profil = sonrakiEkran();
        assertEquals(KisiProfilYeni.class.getName(), profil.getComponent().getClassName());
        assertEquals(sair.getString("kisi_id_telriza"), profil.getStringExtra("kisi_id"));
        assertEquals("Profilli", profil.getStringExtra("kisi_isim"));
        // Starting the profile from the captured intent checks that the screen accepts these
        // extras.
        ac(profil);
    }

    /**
     * Posts a comment on a famous poem from UnluSairlerinSiirleri and checks the list's count
     * after reopening.
     */
    @Test
    public void unluSairinSiirineYorumYazilirSayisiSatirdaGorunur() throws Exception {
        uyeOl("UnluOkuru");
        Activity siirler = ac(new Intent(uygulama(), UnluSairlerinSiirleri.class).putExtra("siirtip", "Karacaoğlan"));
        ListView liste = siirler.findViewById(R.id.listView1);
        bekle(() -> ekrandaYaziVar(liste, "Elif"));
        dokun(satir(liste, "Elif").findViewById(R.id.imageView10));
        Intent yorumEkrani = sonrakiEkran();
        assertEquals(YorumYapUnlu.class.getName(), yorumEkrani.getComponent().getClassName());
        // The list row "Elif" is expected to pass this fixed id as kayitid.
        assertEquals("1000003", yorumEkrani.getStringExtra("kayitid"));

        Activity ekran = ac(yorumEkrani);
        yaz(ekran, "Kar gibi dizeler");
        bekle(() -> YerelSunucu.sorgu("SELECT yorum FROM yorumlar WHERE siir_id = 1000003").contains("Kar gibi dizeler"));
        assertTrue(ekrandaYaziVar(ekran.findViewById(R.id.listView1), "Kar gibi dizeler"));

        Activity yeniden = ac(new Intent(uygulama(), UnluSairlerinSiirleri.class).putExtra("siirtip", "Karacaoğlan"));
        ListView yeniListe = yeniden.findViewById(R.id.listView1);
        bekle(() -> ekrandaYaziVar(yeniListe, "Elif"));
        // For famous poems textView8 shows only the number, unlike the feed's "1 yorum" text.
        assertEquals("1", ((TextView) satir(yeniListe, "Elif").findViewById(R.id.textView8)).getText().toString());
    }

    /**
     * On a famous poem only the writer may delete, both a comment stored before the screen opened
     * and one written in it.
     */
    @Test
    public void unluSiirdeYalnizYazanYorumunuSilerIdliVeIdsiz() throws Exception {
        JSONObject baskasi = uyeOl("UnluBaskasi");
        Map<String, String> form = yorumFormu(baskasi, "1000004", "Merdiven ağır");
        // YorumYapUnluG answers "1" when it stores the comment.
        assertEquals("1", YerelSunucu.post("YorumYapUnluG", form));
        JSONObject okur = uyeOl("UnluSilen");
        assertEquals("1", YerelSunucu.post("YorumYapUnluG", yorumFormu(okur, "1000004", "Güneş rengi")));

        Activity ekran = unluYorumlariAc("1000004");
        ListView yorumlar = ekran.findViewById(R.id.listView1);
        yaz(ekran, "Yeni yazdığım");
        AlertDialog onceki = ShadowAlertDialog.getLatestAlertDialog();
        uzunBas(yorumlar, "Merdiven ağır");
        assertSame("no delete offered on another's comment", onceki, ShadowAlertDialog.getLatestAlertDialog());
        Map<String, String> baskasininki = new HashMap<>();
        baskasininki.put("id", YerelSunucu.sorgu("SELECT id FROM yorumlar WHERE yorum = ?", "Merdiven ağır").replaceAll("\\D", ""));
        baskasininki.put("kisi_id", okur.getString("kisi_id_telriza"));
        baskasininki.put("hangi_siir", "1000004");
        baskasininki.put("token", okur.getString("token"));
        // The famous-poem delete endpoint must also refuse the reader's token on another member's
        // comment.
        assertEquals("0", YerelSunucu.post("yorumsilUnluG", baskasininki));

        // The comment written in this screen is deleted only after the server has stored it.
        bekle(() -> YerelSunucu.sorgu("SELECT yorum FROM yorumlar WHERE siir_id = 1000004").contains("Yeni yazdığım"));
        uzunBas(yorumlar, "Yeni yazdığım");
        sil();
        uzunBas(yorumlar, "Güneş rengi");
        sil();
        // Exactly the other member's comment remains, so each delete removed only its own row.
        bekle(() -> YerelSunucu.sorgu("SELECT yorum FROM yorumlar WHERE siir_id = 1000004").equals("[{\"yorum\":\"Merdiven ağır\"}]"));
    }

    /**
     * A book comment goes through YorumYapKitaplar, gives the author one notification of type "71"
     * and shows as "1" in the books list.
     */
    @Test
    public void kitabaYorumYazilirYazarinaKitapBildirimiGiderSayisiSatirdaGorunur() throws Exception {
        JSONObject yazar = uyeOl("KitapYazari");
        String kitap = kitapYap(yazar, "Yorumlu Kitap");
        uyeOl("KitapOkuru");

        Activity kitaplar = ac(new Intent(uygulama(), SiirKitaplari.class));
        ListView liste = kitaplar.findViewById(R.id.listView1);
        bekle(() -> ekrandaYaziVar(liste, "Yorumlu Kitap"));
        dokun(satir(liste, "Yorumlu Kitap").findViewById(R.id.imageView10));
        Intent yorumEkrani = sonrakiEkran();
        assertEquals(YorumYapKitaplar.class.getName(), yorumEkrani.getComponent().getClassName());
        assertEquals(kitap, yorumEkrani.getStringExtra("kayitid"));

        Activity ekran = ac(yorumEkrani);
        yaz(ekran, "Baştan sona okudum");
        // Matching the whole result also proves that exactly one notification row was made.
        bekle(() -> YerelSunucu.sorgu("SELECT tip FROM bildirimler WHERE hangi_siir = ?", kitap).equals("[{\"tip\":\"71\"}]"));
        assertTrue(ekrandaYaziVar(ekran.findViewById(R.id.listView1), "Baştan sona okudum"));

        Activity yeniden = ac(new Intent(uygulama(), SiirKitaplari.class));
        ListView yeniListe = yeniden.findViewById(R.id.listView1);
        bekle(() -> ekrandaYaziVar(yeniListe, "Yorumlu Kitap"));
        assertEquals("1", ((TextView) satir(yeniListe, "Yorumlu Kitap").findViewById(R.id.textView8)).getText().toString());
    }

    /**
     * When sending fails, the book comment's row must not stay in the list, no comment is stored
     * and noi is shown.
     */
    @Test
    public void kitabaYorumGonderilemeyinceSatirKalmaz() throws Exception {
        JSONObject yazar = uyeOl("UlasamayanYazar");
        String kitap = kitapYap(yazar, "Ulaşılmaz Kitap");
        uyeOl("UlasamayanOkur");
        ListView liste = ac(new Intent(uygulama(), SiirKitaplari.class)).findViewById(R.id.listView1);
        bekle(() -> ekrandaYaziVar(liste, "Ulaşılmaz Kitap"));
        dokun(satir(liste, "Ulaşılmaz Kitap").findViewById(R.id.imageView10));
        Activity ekran = ac(sonrakiEkran());
        // Loading must finish while the server is reachable, so only the send fails inside
        // sunucusuz.
        bekle(() -> ekran.findViewById(R.id.progressbar).getVisibility() == View.GONE);
        ListView yorumlar = ekran.findViewById(R.id.listView1);

        // sunucusuz takes a block that returns a value, as where it returns the opened screen, so
        // this block ends with return null.
        sunucusuz(() -> {
            yaz(ekran, "Gitmeyen söz");
            bekle(() -> !ekrandaYaziVar(yorumlar, "Gitmeyen söz"));
            return null;
        });
        assertEquals(ekran.getText(R.string.noi).toString(), sonMesaj());
        assertEquals("[]", YerelSunucu.sorgu("SELECT yorum FROM yorumlar WHERE siir_id = ?", kitap));
    }

    /**
     * The author opens his book from his own profile's book list, then replies, likes, checks
     * likers and deletes both comments.
     */
    @Test
    public void kitabinYazariProfilindenYanitlarBegenirSiler() throws Exception {
        JSONObject yazar = uyeOl("KitapSahibi");
        String kitap = kitapYap(yazar, "Sahibinin Kitabı");
        JSONObject okur = uyeOl("KitapSoran");
        assertEquals("1", YerelSunucu.post("yorumYapKitaplarG", yorumFormu(okur, kitap, "Devamı gelecek mi?")));
        String okurId = okur.getString("kisi_id_telriza");

        oturumAc(yazar);
        Activity kitaplar = ac(new Intent(uygulama(), KitaplarKisiProfil.class)
                .putExtra("kisi_id", yazar.getString("kisi_id_telriza")).putExtra("kisiisimgelen", "KitapSahibi"));
        ListView liste = kitaplar.findViewById(R.id.listView1);
        bekle(() -> ekrandaYaziVar(liste, "Sahibinin Kitabı"));
        dokun(satir(liste, "Sahibinin Kitabı").findViewById(R.id.imageView10));
        Intent yorumEkrani = sonrakiEkran();
        // Coming from the member's own profile, the book's comment button marks the book as his
        // with "1".
        assertEquals("1", yorumEkrani.getStringExtra("benim_siirim_mi"));
        Activity ekran = ac(yorumEkrani);
        ListView yorumlar = ekran.findViewById(R.id.listView1);
        bekle(() -> ekrandaYaziVar(yorumlar, "Devamı gelecek mi?"));

        dokun(satir(yorumlar, "Devamı gelecek mi?").findViewById(R.id.textView87));
        yaz(ekran, ((EditText) ekran.findViewById(R.id.mEmojiEditText)).getText() + "evet");
        dokun(satir(yorumlar, "Devamı gelecek mi?").findViewById(R.id.imageView99));
        // ORDER BY fixes the row order, so the two notifications from the reply and the like
        // compare as one exact string.
        bekle(() -> YerelSunucu.sorgu("SELECT tip FROM bildirimler WHERE kisi_id = ? ORDER BY tip", okurId)
                .equals("[{\"tip\":\"73\"},{\"tip\":\"74\"}]"));
        dokun(satir(yorumlar, "Devamı gelecek mi?").findViewById(R.id.textView86));
        ListView begenenler = uyari().findViewById(R.id.lvforbegeni);
        bekle(() -> ekrandaYaziVar(begenenler, "KitapSahibi"));

        uzunBas(yorumlar, "Devamı gelecek mi?");
        sil();
        uzunBas(yorumlar, "@KitapSoran evet");
        sil();
        bekle(() -> YerelSunucu.sorgu("SELECT yorum FROM yorumlar WHERE siir_id = ?", kitap).equals("[]"));
        // Deleting both comments must also remove every notification on the book.
        assertEquals("[]", YerelSunucu.sorgu("SELECT tip FROM bildirimler WHERE hangi_siir = ?", kitap));
    }

    /** Opens a poem's comments as the feed's comment button does; benim "1" when it is the member's own poem. */
    private static Activity yorumlariAc(JSONObject sahip, String siir, String baslik, String benim) throws JSONException {
        // Writes the preference that the doc comment says the feed leaves behind before this
        // screen starts.
        tercih("sharedNeredenGeldik", "nereden", "main");
        Intent intent = new Intent(uygulama(), YorumYap.class);
        intent.putExtra("isim", sahip.getString("isim"));
        intent.putExtra("yorum", baslik);
        intent.putExtra("kayitid", siir);
        intent.putExtra("scroll", "0");
        intent.putExtra("gelenbaslik", "");
        intent.putExtra("benim_siirim_mi", benim);
        Activity ekran = ac(intent);
        // A GONE progress bar marks the end of loading, so callers may use the list at once.
        bekle(() -> ekran.findViewById(R.id.progressbar).getVisibility() == View.GONE);
        return ekran;
    }

    /** Opens a famous poem's comments as UnluSairlerinSiirleri's comment button does. */
    private static Activity unluYorumlariAc(String siir) {
        // The famous-poem path sets the same preference to a different value before its screen
        // opens.
        tercih("sharedNeredenGeldik", "nereden", "discoverKayitlardan");
        Intent intent = new Intent(uygulama(), YorumYapUnlu.class);
        intent.putExtra("isim", "Ahmet Haşim");
        intent.putExtra("yorum", "Merdiven");
        // Only kayitid selects the comments; the name and title extras are fixed and are only
        // passed along.
        intent.putExtra("kayitid", siir);
        intent.putExtra("scroll", "0");
        intent.putExtra("konutip", "Ahmet Haşim");
        Activity ekran = ac(intent);
        bekle(() -> ekran.findViewById(R.id.progressbar).getVisibility() == View.GONE);
        return ekran;
    }

    /** The member makes a poetry book of one new poem through the server; returns its id. */
    private static String kitapYap(JSONObject uye, String isim) throws JSONException {
        // A book is made from one new poem, named after the book with " şiiri" appended so its
        // title is unique.
        String siir = paylas(uye, isim + " şiiri");
        Map<String, String> form = new HashMap<>();
        form.put("kisi_id_telriza", uye.getString("kisi_id_telriza"));
        form.put("kitap_ismi", isim);
        form.put("aciklama", "");
        form.put("siirler", siir);
        form.put("token", uye.getString("token"));
        assertEquals("1", YerelSunucu.post("siirKitabiYazG", form));
        // Strips the JSON down to its digits as paylas does, so the book name must match exactly
        // one row.
        return YerelSunucu.sorgu("SELECT id FROM kitaplar WHERE kitap_ismi = ?", isim).replaceAll("\\D", "");
    }

    /**
     * Builds the form that every comment post in these tests sends; the time field is a fixed
     * string, so only member, target and text vary.
     */
    private static Map<String, String> yorumFormu(JSONObject uye, String siir, String yorum) throws JSONException {
        Map<String, String> form = new HashMap<>();
        form.put("kisi_id", uye.getString("kisi_id_telriza"));
        form.put("hangi_siir", siir);
        form.put("yorum", yorum);
        form.put("saat", "01-02 10:00");
        form.put("token", uye.getString("token"));
        return form;
    }

    /** The member comments through the server, as his comment screen would. */
    private static void yorumGonder(JSONObject uye, String siir, String yorum) throws JSONException {
        // The server answers "1" when it stores the comment; anything else fails the test here.
        assertEquals("1", YerelSunucu.post("YorumYapG", yorumFormu(uye, siir, yorum)));
    }

    /** The app is signed in as the member again, as AcilisEkrani leaves it after a sign-in. */
    private static void oturumAc(JSONObject uye) throws JSONException {
        // The id, token and name preferences are each rewritten, so no value from the previously
        // registered member remains.
        tercih("sharedpoemiaid", "poemiano", uye.getString("kisi_id_telriza"));
        tercih("usertoken", "usertoken", uye.getString("token"));
        tercih("sharedisim", "isim", uye.getString("isim"));
    }

    /** A long press on the row, as the list reports it. */
    private static void uzunBas(ListView liste, String yazi) {
        View satir = satir(liste, yazi);
        // getPositionForView gives the row's adapter position, which is passed as both position
        // and id.
        int yer = liste.getPositionForView(satir);
        // Calls the list's long-click listener directly, so only rows the list has laid out can be
        // pressed.
        liste.getOnItemLongClickListener().onItemLongClick(liste, satir, yer, yer);
    }

    /** Confirms the delete dialog the long press opened. */
    private static void sil() {
        // Presses the positive button of the latest dialog, so a long press must have opened a
        // dialog just before.
        ShadowAlertDialog.getLatestAlertDialog().getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        bekle(() -> true);
    }

    /** Shares a poem as the member and returns its id. */
    private static String paylas(JSONObject uye, String baslik) throws JSONException {
        siirPaylas(uye, baslik);
        // The query yields JSON such as [{"id":12}] and stripping gives "12"; two matching rows
        // would merge their digits, so titles must be unique.
        return YerelSunucu.sorgu("SELECT id FROM siirler WHERE baslik = ?", baslik).replaceAll("\\D", "");
    }

    /** Types the comment into the screen's box and taps send. */
    private static void yaz(Activity ekran, String yorum) {
        ((EditText) ekran.findViewById(R.id.mEmojiEditText)).setText(yorum);
        // The text is set before tapping send, so the screen sends what the box holds at that
        // moment.
        dokun(ekran.findViewById(R.id.buttonSend));
    }

    /** The list row that shows the text. */
    private static View satir(ListView liste, String yazi) {
        // Only rows currently laid out as children are searched, so the wanted row must be on
        // screen.
        for (int i = 0; i < liste.getChildCount(); i++) {
            if (ekrandaYaziVar(liste.getChildAt(i), yazi)) {
                return liste.getChildAt(i);
            }
        }
        // Throwing AssertionError makes a missing row fail the test with the text it looked for.
        throw new AssertionError("no row shows " + yazi);
    }
}
