/*
 * Robolectric tests of the people screens: the about form and its reader, profile visitors,
 * featured profiles and their stories, member search with its delete and block actions, and
 * supporter poets. Each test registers members through uyeOl, drives the screens, and checks the
 * server's tables with YerelSunucu.sorgu. Several tests also post straight to endpoints with a
 * wrong token or a member who may not act, and expect the refusal "0". Form maps, member ids,
 * dialog buttons and profile opening come from ProfilTest's static helpers. The private helpers at
 * the end record a featured purchase, upload a story and type a search.
 */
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
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.TextView;

import org.json.JSONObject;
import org.junit.Test;

import java.awt.image.BufferedImage;
import java.io.ByteArrayOutputStream;
import java.util.Base64;
import java.util.Map;

import javax.imageio.ImageIO;

/**
 * People: about, who viewed a profile, featured profiles, member search and blocks, supporter
 * poets.
 */
public class KisilerTest extends UygulamaTesti {

    @Test
    public void hakkindaYazilirBaskasiOkur() throws Exception {
        JSONObject sair = uyeOl("Hakkında Yazan");
        // The shared poem gives the member a rank, which the reader side checks later.
        siirPaylas(sair, "Sıralanan Dizeler");

        Activity hakkinda = ac(new Intent(uygulama(), Hakkinda.class));
        // relid turns visible once the form has loaded, so the empty check below is not made too
        // early.
        bekle(() -> hakkinda.findViewById(R.id.relid).getVisibility() == View.VISIBLE);
        assertEquals("nothing written yet", "", yazi(hakkinda, R.id.mEditTextAddLabel));
        ((EditText) hakkinda.findViewById(R.id.mEditTextAddLabel)).setText("Trabzon");
        ((EditText) hakkinda.findViewById(R.id.editText33)).setText("04/23/95");
        ((EditText) hakkinda.findViewById(R.id.mEditTextAddOkul)).setText("Deniz Lisesi");
        dokun(hakkinda.findViewById(R.id.mTextViewiliski));
        // The dialog's positive choice is stored as relationship code "1".
        bas(uyari().getButton(DialogInterface.BUTTON_POSITIVE));
        ((EditText) hakkinda.findViewById(R.id.mEditTextAddHobi)).setText("kemençe");
        // The add-label button turns the hobby text into the first label, saved as "kemençe" with
        // second_label empty.
        dokun(hakkinda.findViewById(R.id.mImageViewAddLabel));
        // addbio saves and closes the screen, which hands on to ProfilDeneme.
        shadowOf(hakkinda).clickMenuItem(R.id.addbio);
        bekle(hakkinda::isFinishing);
        assertEquals(ProfilDeneme.class.getName(), sonrakiEkran().getComponent().getClassName());
        // The JSON reply escapes the slashes of the birth date, hence "04\/23\/95".
        assertEquals("[{\"sehir\":\"Trabzon\",\"dogum\":\"04\\/23\\/95\",\"iliski\":\"1\",\"egitim\":\"Deniz Lisesi\",\"first_label\":\"kemençe\",\"second_label\":\"\"}]",
                YerelSunucu.sorgu("SELECT sehir, dogum, iliski, egitim, first_label, second_label FROM hakkinda WHERE kisi_id = ?", id(sair)));

        // A second member registers, so the form is read by someone other than its writer.
        uyeOl("Hakkında Okuyan");
        Activity profil = kisiProfili(sair);
        dokun(profil.findViewById(R.id.user_profile_name));
        menudenSec(profil.getText(R.string.hakkimda).toString());
        Activity okunan = ac(sonrakiEkran());
        bekle(() -> yazi(okunan, R.id.mEditTextAddLabel).equals("Trabzon"));
        assertEquals("Deniz Lisesi", yazi(okunan, R.id.mEditTextAddOkul));
        // Relationship code "1" is shown as the iliskisivar string.
        assertEquals(okunan.getText(R.string.iliskisivar).toString(), yazi(okunan, R.id.mTextViewiliski));
        // Labels are shown with a leading '#'.
        assertEquals("#kemençe", yazi(okunan, R.id.mTextViewLabelFirst));
        // The rank text is the siralama string, a space, '#' and digits, for example "<siralama>
        // #3".
        assertTrue(yazi(okunan, R.id.user_rank), yazi(okunan, R.id.user_rank).matches(okunan.getText(R.string.siralama) + " #\\d+"));
        okunan.onBackPressed();
        // Back from the reader returns to the writer's profile, named by its kisi_id extra.
        Intent geri = sonrakiEkran();
        assertEquals(KisiProfilYeni.class.getName(), geri.getComponent().getClassName());
        assertEquals(id(sair), geri.getStringExtra("kisi_id"));
    }

    @Test
    public void hakkindaKurallari() throws Exception {
        JSONObject uye = uyeOl("Kuralcı Hakkında");
        // Every field the endpoint takes is sent, most of them empty.
        Map<String, String> kayit = form("kisi_id", id(uye), "token", uye.getString("token"), "sehir", "Van", "dogum", "",
                "iliski", "5", "egitim", "", "first_label", "", "second_label", "", "third_label", "", "fourth_label", "",
                "fifth_label", "", "sixth_label", "");
        // Relationship code "5" is answered with "0".
        assertEquals("an unknown relationship code", "0", YerelSunucu.post("telrizaHakkindaEkle", kayit));
        kayit.put("iliski", "2");
        kayit.put("token", "baska-jeton");
        // A token other than the member's own is refused even with a valid code.
        assertEquals("another's session", "0", YerelSunucu.post("telrizaHakkindaEkle", kayit));
        // Before anything is saved, reading the record answers "0".
        assertEquals("0", YerelSunucu.post("getHakkinda", form("kisi_id_telriza", id(uye), "token", uye.getString("token"))));
        kayit.put("token", uye.getString("token"));
        assertEquals("1", YerelSunucu.post("telrizaHakkindaEkle", kayit));
        kayit.put("sehir", "Muş");
        // A second save with the right token updates the member's single row, as the one-row query
        // below shows with the new city.
        assertEquals("1", YerelSunucu.post("telrizaHakkindaEkle", kayit));
        assertEquals("saved again, not twice", "[{\"sehir\":\"Muş\"}]", YerelSunucu.sorgu("SELECT sehir FROM hakkinda WHERE kisi_id = ?", id(uye)));
        // For this member, who has shared nothing, the reply holds an empty rank.
        assertTrue("no record, no rank", YerelSunucu.post("getHakkinda", form("kisi_id_telriza", id(uye), "token", uye.getString("token")))
                .contains("\"rank\":\"\""));
    }

    @Test
    public void profiliGorenGizliKalirVideoIzleyinceGorunur() throws Exception {
        JSONObject sair = uyeOl("Bakılan Şair");
        JSONObject gezen = uyeOl("Bakan Gezgin");
        // kisiProfili opens the poet's profile as gezen, the member registered last, and the wait
        // confirms that the visit row exists.
        kisiProfili(sair);
        bekle(() -> !YerelSunucu.sorgu("SELECT id FROM profil_goruntulenmeler WHERE kisi_id = ?", id(sair)).equals("[]"));

        // Signs in again as the poet to see who viewed him.
        oturumAc(sair);
        Activity ekran = ac(new Intent(uygulama(), ProfilGoruntulenme.class));
        ListView liste = ekran.findViewById(R.id.lvforbildirim);
        // The hidden entry's text is three strings joined by spaces; the visitor's name must not
        // show yet.
        String gizli = ekran.getText(R.string.one) + " " + ekran.getText(R.string.sairaday) + " " + ekran.getText(R.string.profilgoruntu);
        bekle(() -> ekrandaYaziVar(liste, gizli));
        assertFalse(ekrandaYaziVar(liste, "Bakan Gezgin"));

        // The video behind devamrvideo reveals the viewer: his name appears and the row's gizli
        // becomes "0".
        dokun(liste.getChildAt(0).findViewById(R.id.devamrvideo));
        bekle(() -> ekrandaYaziVar(liste, "Bakan Gezgin " + ekran.getText(R.string.adligoruntuledi)));
        assertEquals("[{\"goren_id\":" + id(gezen) + ",\"gizli\":\"0\"}]",
                YerelSunucu.sorgu("SELECT goren_id, gizli FROM profil_goruntulenmeler WHERE kisi_id = ?", id(sair)));

        // the revealed viewer's photo leads to his profile
        dokun(liste.getChildAt(0).findViewById(R.id.profilresimim));
        // The photo opens a dialog whose neutral button leads to the viewer's profile.
        bas(sonAlert().getButton(DialogInterface.BUTTON_NEUTRAL));
        Intent profil = sonrakiEkran();
        assertEquals(KisiProfilYeni.class.getName(), profil.getComponent().getClassName());
        assertEquals(id(gezen), profil.getStringExtra("kisi_id"));
    }

    @Test
    public void profilGorenlerElliserGelir() throws Exception {
        JSONObject sair = uyeOl("Çok Bakılan Şair");
        // 55 visitors each post one visit straight to the endpoint.
        for (int i = 1; i <= 55; i++) {
            JSONObject gezen = uyeOl("Sayfa Gezgini " + i);
            assertEquals("1", YerelSunucu.post("profilGoruntulenmeEkle", form("kisi_id_telriza", id(gezen), "karsi_taraf", id(sair))));
        }

        oturumAc(sair);
        Activity ekran = ac(new Intent(uygulama(), ProfilGoruntulenme.class));
        ListView liste = ekran.findViewById(R.id.lvforbildirim);
        // The first page holds 50 rows; scrolling to the last of them must load the remaining 5.
        bekle(() -> liste.getAdapter() != null && liste.getAdapter().getCount() == 50);
        liste.setSelection(49);
        bekle(() -> liste.getAdapter().getCount() == 55);
    }

    @Test
    public void cekmecedenOneCikanProfillerAcilirTakipEdilir() throws Exception {
        JSONObject one = uyeOl("Öne Çıkan Şair");
        oneCikar(one);
        JSONObject ben = uyeOl("Öne Çıkanları Gezen");

        Activity ana = ac(new Intent(uygulama(), MainActivity.class));
        ListView menu = ana.findViewById(R.id.lw_Menu);
        // Drawer position 17 opens Profiller; the featured list is then opened directly so it can
        // be tested.
        menu.performItemClick(null, 17, 0);
        assertEquals(Profiller.class.getName(), sonrakiEkran().getComponent().getClassName());

        Activity ekran = ac(new Intent(uygulama(), Profiller.class));
        ListView liste = ekran.findViewById(R.id.listView1);
        bekle(() -> ekrandaYaziVar(liste, "Öne Çıkan Şair"));
        View satir = satir(liste, "Öne Çıkan Şair");
        // textView29 opens the featured member's about page with his id.
        dokun(satir.findViewById(R.id.textView29));
        Intent hakkinda = sonrakiEkran();
        assertEquals(HakkindaKisiProfil.class.getName(), hakkinda.getComponent().getClassName());
        assertEquals(id(one), hakkinda.getStringExtra("kisi_id"));

        Activity yeniden = ac(new Intent(uygulama(), Profiller.class));
        ListView liste2 = yeniden.findViewById(R.id.listView1);
        bekle(() -> ekrandaYaziVar(liste2, "Öne Çıkan Şair"));
        // textView52 is the follow control: it shows the istekg message, drops the row from the
        // list and leaves a takipler row with durum "0".
        dokun(satir(liste2, "Öne Çıkan Şair").findViewById(R.id.textView52));
        assertEquals(yeniden.getText(R.string.istekg).toString(), sonMesaj());
        bekle(() -> !ekrandaYaziVar(liste2, "Öne Çıkan Şair"));
        bekle(() -> YerelSunucu.sorgu("SELECT durum FROM takipler WHERE takip_eden = ? AND takip_edilen = ?", id(ben), id(one))
                .equals("[{\"durum\":\"0\"}]"));
    }

    @Test
    public void oneCikanKendiProfilindeTakipYokFotoBuyurTekrarSatinAlmaSunulmaz() throws Exception {
        JSONObject one = uyeOl("Zaten Öndeki Şair");
        oneCikar(one);

        Activity ekran = ac(new Intent(uygulama(), Profiller.class));
        ListView liste = ekran.findViewById(R.id.listView1);
        bekle(() -> ekrandaYaziVar(liste, "Zaten Öndeki Şair"));
        // On the member's own featured row the follow control is not shown.
        assertFalse(satir(liste, "Zaten Öndeki Şair").findViewById(R.id.textView52).isShown());
        // imageButtonOval offers featuring; for a member already featured it only shows the
        // zatenvarprofil message.
        dokun(ekran.findViewById(R.id.imageButtonOval));
        bekle(() -> ekran.getText(R.string.zatenvarprofil).toString().equals(sonMesaj()));

        // with no story, the photo opens full size
        dokun(satir(liste, "Zaten Öndeki Şair").findViewById(R.id.user_profile_photo));
        // Idles the main looper so the fragment is added before the lookup.
        shadowOf(Looper.getMainLooper()).idle();
        assertTrue(((Profiller) ekran).getSupportFragmentManager().findFragmentByTag("HELLO") instanceof FotoFragmentProfiller);

        // The endpoint answers "0" to this member's request too.
        assertEquals("nothing here can verify the purchase", "0",
                YerelSunucu.post("profilOneCikar", form("kisi_id_telriza", id(one), "token", one.getString("token"))));
        JSONObject baska = uyeOl("Henüz Öne Çıkmayan");
        // A member without the purchase gets "0" from profilVarmi.
        assertEquals("0", YerelSunucu.post("profilVarmi", form("kisi_id_telriza", id(baska), "token", baska.getString("token"))));
    }

    @Test
    public void oneCikaninHikayesiProfillerdeVeProfilindeIzlenir() throws Exception {
        JSONObject one = uyeOl("Hikayeli Öne Çıkan");
        oneCikar(one);
        String hikaye = hikayeEkle(one);
        JSONObject ben = uyeOl("Hikayeye Bakan Gezgin");

        Profiller ekran = (Profiller) ac(new Intent(uygulama(), Profiller.class));
        ListView liste = ekran.findViewById(R.id.listView1);
        bekle(() -> ekrandaYaziVar(liste, "Hikayeli Öne Çıkan"));
        // With a story, the photo on the Profiller row opens the story fragment. Watching it
        // records ben in hikaye_gorulmeler.
        dokun(satir(liste, "Hikayeli Öne Çıkan").findViewById(R.id.user_profile_photo));
        shadowOf(Looper.getMainLooper()).idle();
        assertTrue(ekran.getSupportFragmentManager().findFragmentByTag("HELLO") instanceof FotoFragmentHikayeProfillerGoster);
        bekle(() -> YerelSunucu.sorgu("SELECT kisi_id FROM hikaye_gorulmeler WHERE hikaye_id = ?", hikaye)
                .equals("[{\"kisi_id\":" + id(ben) + "}]"));

        KisiProfilYeni profil = (KisiProfilYeni) kisiProfili(one);
        // The tap waits until textView52 is shown on the profile; the photo then opens the
        // profile's own story fragment.
        bekle(() -> profil.findViewById(R.id.textView52).isShown());
        dokun(profil.findViewById(R.id.user_profile_photo));
        shadowOf(Looper.getMainLooper()).idle();
        assertTrue(profil.getSupportFragmentManager().findFragmentByTag("HELLO") instanceof FotoFragmentKisiHikGor);
    }

    @Test
    public void sairAramaKendiniBirakirSonucProfilAcar() throws Exception {
        uyeOl("Aranan Kalemşör");
        JSONObject ben = uyeOl("Aranan Kendim");

        Activity kesfet = ac(new Intent(uygulama(), DiscoverNew.class));
        dokun(kesfet.findViewById(R.id.textView3));
        Intent arama = sonrakiEkran();
        assertEquals(SairAra.class.getName(), arama.getComponent().getClassName());

        Activity ekran = ac(arama);
        // "Aranan K" matches both members' names, so the missing searcher's name shows he is left
        // out of his own results.
        ListView liste = ara(ekran, "Aranan K");
        bekle(() -> ekrandaYaziVar(liste, "Aranan Kalemşör"));
        assertFalse(ekrandaYaziVar(liste, "Aranan Kendim"));
        // A wrong token makes the search endpoint answer "0".
        assertEquals("0", YerelSunucu.post("SairlerAlYeniG", form("kisi_id_telriza", id(ben), "isim", "Aranan", "token", "baska-jeton")));

        liste.performItemClick(satir(liste, "Aranan Kalemşör"), 0, 0);
        Intent profil = sonrakiEkran();
        assertEquals(KisiProfilYeni.class.getName(), profil.getComponent().getClassName());
        assertEquals("Aranan Kalemşör", profil.getStringExtra("kisi_isim"));
        // The profile is told where it was opened from through the profilneredengeciliyor
        // preference, set to "sairara".
        assertEquals("sairara", uygulama().getSharedPreferences("profilneredengeciliyor", Context.MODE_PRIVATE).getString("profilgecis", ""));
    }

    @Test
    public void aramaTusuYazarkenGidenAramayiIkilemez() throws Exception {
        uyeOl("Bir Kez Kalemşör");
        uyeOl("Bir Kez Arayan");

        Activity ekran = ac(new Intent(uygulama(), SairAra.class));
        // Typing starts a search, and the search action below starts a second one while the first
        // is still out.
        ListView liste = ara(ekran, "Bir Kez K");
        // the search key while the as-you-type search is still out: both replies come
        ((EditText) ((SairAra) ekran).getSupportActionBar().getCustomView().findViewById(R.id.editTextArama))
                .onEditorAction(EditorInfo.IME_ACTION_SEARCH);
        bekle(() -> ekrandaYaziVar(liste, "Bir Kez Kalemşör"));
        // After the first result shows, waits two more seconds so that a late second reply would
        // have time to land; the list must still hold one row.
        long son = System.currentTimeMillis() + 2000;
        bekle(() -> System.currentTimeMillis() > son);
        assertEquals(1, liste.getAdapter().getCount());
    }

    @Test
    public void aramaSonucununMenusuKonusmayiSiler() throws Exception {
        JSONObject dost = uyeOl("Yazışılan Dost");
        JSONObject ben = uyeOl("Yazışmayı Silen");
        // One message from ben to dost gives ben a conversation to delete.
        assertEquals("1", YerelSunucu.post("mesajGonderG", form("kisi_id_telriza", id(ben), "karsi_taraf", id(dost), "mesaj", "Selam dost",
                "saat", "", "isim", "Yazışmayı Silen", "token", ben.getString("token"))));

        Activity ekran = ac(new Intent(uygulama(), SairAra.class));
        ListView liste = ara(ekran, "Yazışılan");
        bekle(() -> ekrandaYaziVar(liste, "Yazışılan Dost"));
        // A long press on the result opens the menu whose sil entry deletes the conversation.
        liste.getOnItemLongClickListener().onItemLongClick(liste, satir(liste, "Yazışılan Dost"), 0, 0);
        menudenSec(ekran.getText(R.string.sil).toString());
        bekle(() -> !ekrandaYaziVar(liste, "Yazışılan Dost"));
        // The delete leaves ben's message row in place with gonderen_sildi "1".
        bekle(() -> YerelSunucu.sorgu("SELECT gonderen_sildi FROM mesajlar WHERE gonderen_id = ?", id(ben)).equals("[{\"gonderen_sildi\":\"1\"}]"));
        assertEquals("no block", "[]", YerelSunucu.sorgu("SELECT engellenen FROM engellemeler WHERE engelleyen = ?", id(ben)));
    }

    @Test
    public void engellenenAramadanProfilGorenlerdenVeTakiptenCikar() throws Exception {
        JSONObject kaba = uyeOl("Engellenecek Kaba");
        JSONObject ben = uyeOl("Engelleyen Nazik");
        // ProfilTest.takipEttir sets up a follow between the two; the check below looks for it
        // with kaba as follower.
        ProfilTest.takipEttir(kaba, ben);

        Activity ekran = ac(new Intent(uygulama(), SairAra.class));
        ListView liste = ara(ekran, "Engellenecek");
        bekle(() -> ekrandaYaziVar(liste, "Engellenecek Kaba"));
        View satir = satir(liste, "Engellenecek Kaba");
        liste.getOnItemLongClickListener().onItemLongClick(liste, satir, 0, 0);
        // The engel entry blocks the member, drops his row and removes the follow.
        menudenSec(ekran.getText(R.string.engel).toString());
        bekle(() -> !ekrandaYaziVar(liste, "Engellenecek Kaba"));
        bekle(() -> !YerelSunucu.sorgu("SELECT engellenen FROM engellemeler WHERE engelleyen = ?", id(ben)).equals("[]"));
        assertEquals("the follow between them goes", "[]", YerelSunucu.sorgu("SELECT durum FROM takipler WHERE takip_eden = ?", id(kaba)));

        // the blocked one no longer finds, follows or is seen visiting him
        Map<String, String> arar = form("kisi_id_telriza", id(kaba), "isim", "Engelleyen Nazik", "token", kaba.getString("token"));
        // The blocked member's search for the blocker answers "NOMESSAGE", and his follow and
        // visit posts answer "0".
        assertEquals("NOMESSAGE", YerelSunucu.post("SairlerAlYeniG", arar));
        assertEquals("0", YerelSunucu.post("takipEt", form("kisi_id_telriza", id(kaba), "karsi_taraf", id(ben), "isim", "Engellenecek Kaba")));
        assertEquals("0", YerelSunucu.post("profilGoruntulenmeEkle", form("kisi_id_telriza", id(kaba), "karsi_taraf", id(ben))));
    }

    @Test
    public void destekciVideoIzleyinceSayacArtarListedeGorunur() throws Exception {
        JSONObject ben = uyeOl("Destek Veren Şair");

        Activity ana = ac(new Intent(uygulama(), MainActivity.class));
        ListView menu = ana.findViewById(R.id.lw_Menu);
        // mTextviewDestekci in the drawer's first row opens DestekciSairler.
        dokun(menu.getChildAt(0).findViewById(R.id.mTextviewDestekci));
        assertEquals(DestekciSairler.class.getName(), sonrakiEkran().getComponent().getClassName());

        Activity ekran = ac(new Intent(uygulama(), DestekciSairler.class));
        TextView sayac = ekran.findViewById(R.id.mTextviewCounter);
        // The counter starts at "0" for a new member.
        bekle(() -> "0".equals(sayac.getText().toString()));
        // buttonvideo raises the counter to 1 and leaves one destek_videolari row and one
        // destekciler row.
        dokun(ekran.findViewById(R.id.buttonvideo));
        bekle(() -> "1".equals(sayac.getText().toString()));
        assertEquals("[{\"n\":1}]", YerelSunucu.sorgu("SELECT COUNT(*) AS n FROM destek_videolari WHERE kisi_id = ?", id(ben)));
        assertEquals("his records now carry the mark", "[{\"n\":1}]", YerelSunucu.sorgu("SELECT COUNT(*) AS n FROM destekciler WHERE kisi_id = ?", id(ben)));

        dokun(ekran.findViewById(R.id.mTextviewDestekci));
        // mTextviewDestekci on this screen opens a dialog listing supporters; the member's name
        // and "1 video" must both appear.
        bekle(() -> ekrandaYaziVar(uyari().getWindow().getDecorView(), "Destek Veren Şair"));
        assertTrue(ekrandaYaziVar(uyari().getWindow().getDecorView(), "1 video"));
        // A wrong token is refused with "0".
        assertEquals("0", YerelSunucu.post("destekcisairekle", form("kisi_id", id(ben), "token", "baska-jeton")));
    }

    @Test
    public void ziyaretKurallari() throws Exception {
        JSONObject sair = uyeOl("Kuralcı Bakılan");
        JSONObject gezen = uyeOl("Kuralcı Bakan");
        Map<String, String> ziyaret = form("kisi_id_telriza", id(gezen), "karsi_taraf", id(sair));
        assertEquals("1", YerelSunucu.post("profilGoruntulenmeEkle", ziyaret));
        assertEquals("1", YerelSunucu.post("profilGoruntulenmeEkle", ziyaret));
        // Posting the same visit twice keeps one row per visitor.
        assertEquals("one row a visitor", "[{\"n\":1}]", YerelSunucu.sorgu("SELECT COUNT(*) AS n FROM profil_goruntulenmeler WHERE kisi_id = ?", id(sair)));
        // Stripping the non-digits from the JSON leaves the bare id only because the query returns
        // a single row.
        String goruntulenme = YerelSunucu.sorgu("SELECT id FROM profil_goruntulenmeler WHERE kisi_id = ?", id(sair)).replaceAll("\\D", "");

        // The visitor himself may not reveal the view; the reply is "0".
        assertEquals("only the profile's member reveals his viewers", "0", YerelSunucu.post("profilGoruntulenmeUpdate",
                form("kisi_id_telriza", id(gezen), "id", goruntulenme, "token", gezen.getString("token"))));
        // The owner's reveal answers with the visitor's name, fixed digits and the visitor's id
        // joined together.
        assertEquals("Kuralcı Bakan301010" + id(gezen), YerelSunucu.post("profilGoruntulenmeUpdate",
                form("kisi_id_telriza", id(sair), "id", goruntulenme, "token", sair.getString("token"))));
        // With a wrong token the list request answers the fixed string asserted here, not rows.
        assertEquals("NOMESSAGE45567787bitti", YerelSunucu.post("profilGoruntulenmeAl",
                form("kisi_id", id(sair), "baslangic", "0", "son", "50", "token", "baska-jeton")));
    }

    /**
     * The member bought featuring his profile. Nothing here can take a payment, so the purchase is
     * written as the test harness alone writes purchases (see satinalmalar in schema.sql).
     */
    private static void oneCikar(JSONObject uye) {
        // The row goes in through sorgu, not through profilOneCikar, which answers "0" as a test
        // above asserts. It is dated now by the local clock.
        YerelSunucu.sorgu("INSERT INTO satinalmalar (kisi_id, hangi_urun, tarih) VALUES (?, 'profil_one_cikar', datetime('now', 'localtime'))", id(uye));
    }

    /** A story of the member's, sent through the server as the story editor uploads it. */
    private static String hikayeEkle(JSONObject uye) throws Exception {
        ByteArrayOutputStream jpeg = new ByteArrayOutputStream();
        // A blank 60×80 RGB image encoded as JPEG serves as the story picture.
        ImageIO.write(new BufferedImage(60, 80, BufferedImage.TYPE_INT_RGB), "jpg", jpeg);
        // The bytes travel MIME Base64 encoded, with its line breaks, in the image field, and the
        // server must answer "1".
        assertEquals("1", YerelSunucu.post("addHikaye", form("name", id(uye), "token", uye.getString("token"),
                "image", Base64.getMimeEncoder().encodeToString(jpeg.toByteArray()))));
        // MAX(id) is the story just uploaded; stripping the non-digits from the JSON leaves the
        // bare id.
        return YerelSunucu.sorgu("SELECT MAX(id) AS id FROM hikayeler WHERE kisi_id = ?", id(uye)).replaceAll("\\D", "");
    }

    /** Types the text into SairAra's search box (in its action bar) and returns the result list. */
    private static ListView ara(Activity ekran, String metin) {
        EditText kutu = ((SairAra) ekran).getSupportActionBar().getCustomView().findViewById(R.id.editTextArama);
        // Setting the text alone starts the as-you-type search, whose results land in
        // lvforbildirim.
        kutu.setText(metin);
        return ekran.findViewById(R.id.lvforbildirim);
    }
}
