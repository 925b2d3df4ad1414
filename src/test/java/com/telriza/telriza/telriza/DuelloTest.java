/*
 * Drives the duel screens under Robolectric against the local server YerelSunucu, and checks both
 * what the screens show and the rows the server stores. Several tests set up their duel through
 * direct posts to duelloSiirGonderG and getDuelFromNoti, by way of duelloYap, and then act through
 * Duellolar, DuelKisiAra, Notiler, DuellolarKazanan or RanksDuello. Others walk the whole flow on
 * screen. The request builders chain: siirFormu builds on notiFormu, which builds on
 * MesajTest.form, so every duel post also carries karsi_taraf. Rows are located with predicates
 * over adapter items, and ids are read back with SQL through YerelSunucu.sorgu, so tests don't
 * depend on list order.
 */
package com.telriza.telriza.telriza;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;
import org.junit.Test;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.util.Map;
import java.util.function.Predicate;

/**
 * Duels: the list with its likes and likers (Duellolar), picking an opponent (DuelKisiAra) and
 * writing the duel poem (CreateWallpaperPoemDuel, CreateWallpaperPageDuel), the opponent's answer
 * from his notification (CreateWallpaperPoemDuelNoti, CreateWallpaperPageDuelNoti) or refusal, the
 * winner from the likes once a day is over (DuellolarKazanan) and the ranking (RanksDuello). The
 * duel lists are shared by every test of the run: each check looks at its own duel's rows.
 */
public class DuelloTest extends UygulamaTesti {

    /**
     * Every duel poem these tests write uses these two lines. The stored poem is checked against
     * them with a signature appended, so changing them also changes that expected text.
     */
    private static final String DIZELER = "Gece iner kıyılara sessizce, ay düşer suya\nve ben bir dize ararım dalgaların dilinde";

    @Test
    public void duellolarMenudenAcilirIkiSiirBegenilirBegenenlerGorulur() throws Exception {
        JSONObject davetci = uyeOl("Menü Düellocusu");
        JSONObject rakip = uyeOl("Menü Rakibi");
        String duello = duelloYap(davetci, rakip, "rüzgâr");
        // The reader joins after the duel is set up. The screens that follow act for him, as the
        // like checked against his id shows, so he has to differ from both poets.
        JSONObject okur = uyeOl("Düello Okuru");

        Activity ana = ac(new Intent(uygulama(), MainActivity.class));
        ListView menu = ana.findViewById(R.id.lw_Menu);
        // the header is row 0: "Düellolar" is the ninth entry
        menu.performItemClick(menu.getChildAt(9), 9, 0);
        // Only the target class of the intent started by the tap is checked here. The screen
        // itself is then built separately with ac.
        Intent liste = sonrakiEkran();
        assertEquals(Duellolar.class.getName(), liste.getComponent().getClassName());

        Activity ekran = ac(liste);
        ListView duellolar = ekran.findViewById(R.id.listView1);
        // The duel list is filled from the server and holds other tests' duels too, so the row is
        // located by its duel id rather than by position.
        bekle(() -> MesajTest.listedeVar(duellolar, duello(duello)));
        View satir = MesajTest.satirBul(duellolar, duello(duello));
        assertEquals("Menü Düellocusu", yazi(satir, R.id.person_name_alt));
        assertEquals("Menü Rakibi", yazi(satir, R.id.person_name_alt2));
        // A duel that has just been answered shows no winner label yet.
        assertEquals(View.GONE, satir.findViewById(R.id.kazanan).getVisibility());

        // The opponent's poem is looked up before the tap, so the poll below can match the like
        // row by poem id.
        String rakibinSiiri = siir(rakip, duello);
        // imageView122 is the heart on the opponent's side of the row: the like lands on the
        // opponent's poem. In the one-like test, imageView12 likes the challenger's.
        dokun(satir.findViewById(R.id.imageView122));
        // The like is sent in the background, so the test polls duello_begenileri until the
        // reader's row for that poem exists.
        bekle(() -> YerelSunucu.sorgu("SELECT 1 FROM duello_begenileri WHERE siir_id = ? AND kisi_id = ?", rakibinSiiri, ProfilTest.id(okur)).contains("1"));
        // The row is looked up again because the list may have rebuilt its views after the like.
        // The counter reads the count, a space, then the like string, so one like gives "1 "
        // followed by that string.
        assertEquals("1 " + uygulama().getString(R.string.like), yazi(MesajTest.satirBul(duellolar, duello(duello)), R.id.textView122));
        assertEquals("the poet hears of it", "[{\"tip\":\"99\"}]",
                YerelSunucu.sorgu("SELECT tip FROM bildirimler WHERE kisi_id = ? AND gonderen_id = ?", ProfilTest.id(rakip), ProfilTest.id(okur)));

        // Tapping the like counter opens a dialog listing who liked. The reader's name must appear
        // in its list before the dialog is closed.
        dokun(MesajTest.satirBul(duellolar, duello(duello)).findViewById(R.id.textView122));
        bekle(() -> ekrandaYaziVar(uyari().findViewById(R.id.lvforbegeni), "Düello Okuru"));
        uyari().dismiss();

        // the header leads to the winners and the ranking
        dokun(basSatir(duellolar).findViewById(R.id.TextView08));
        // The tap on the header's TextView08 has to start DuellolarKazanan.
        assertEquals(DuellolarKazanan.class.getName(), sonrakiEkran().getComponent().getClassName());
    }

    @Test
    public void rakipUcHarfleAranirKendisiCikmazDuelloSiiriDavetOlarakGider() throws Exception {
        // The opponent joins first so that the challenger, who joins last, is the member doing the
        // search.
        JSONObject rakip = uyeOl("Kapışma Veli");
        JSONObject davetci = uyeOl("Kapışma Ali");

        Activity liste = ac(new Intent(uygulama(), Duellolar.class));
        ListView duellolar = liste.findViewById(R.id.listView1);
        // The header carries the link to the opponent search. Waiting for it keeps basSatir from
        // returning row 0 before the list is set up.
        bekle(() -> duellolar.getHeaderViewsCount() == 1);
        dokun(basSatir(duellolar).findViewById(R.id.mTextViewDuel));
        Intent ara = sonrakiEkran();
        assertEquals(DuelKisiAra.class.getName(), ara.getComponent().getClassName());

        AppCompatActivity arama = (AppCompatActivity) ac(ara);
        // The search box sits in the action bar's custom view, not in the activity's content view.
        EditText kutu = arama.getSupportActionBar().getCustomView().findViewById(R.id.editTextArama);
        ListView kisiler = arama.findViewById(R.id.lvforbildirim);
        kutu.setText("Ka");
        // Idling the main looper lets any work posted by the text change run before the progress
        // bar is checked.
        shadowOf(android.os.Looper.getMainLooper()).idle();
        // With two letters typed, the progress bar stays invisible, so no search has been started.
        assertEquals("two letters ask nothing", View.INVISIBLE, arama.findViewById(R.id.progressBar2).getVisibility());
        kutu.setText("Kapışma");
        // The longer text shows the progress bar right after setText, before any reply has come
        // in.
        assertEquals(View.VISIBLE, arama.findViewById(R.id.progressBar2).getVisibility());
        // The results list gets its adapter once the SairlerAlYeniGD reply is in, so the wait
        // covers the request.
        bekle(() -> kisiler.getAdapter() != null && kisiler.getAdapter().getCount() > 0);
        assertTrue(MesajTest.listedeVar(kisiler, kisi("Kapışma Veli")));
        // The searcher must be missing both from the list and from the server's raw reply, so
        // leaving out the caller is checked on both sides.
        assertFalse("oneself is left out", MesajTest.listedeVar(kisiler, kisi("Kapışma Ali")));
        assertFalse("by the server too", YerelSunucu.post("SairlerAlYeniGD", aramaFormu(davetci, "Kapışma")).contains("Kapışma Ali"));

        // textView53 on a found member's row opens the duel poem page, with that member's id
        // passed as other_kisi_id.
        dokun(MesajTest.satirBul(kisiler, kisi("Kapışma Veli")).findViewById(R.id.textView53));
        Intent yaz = sonrakiEkran();
        assertEquals(CreateWallpaperPoemDuel.class.getName(), yaz.getComponent().getClassName());
        assertEquals(ProfilTest.id(rakip), yaz.getStringExtra("other_kisi_id"));

        Activity siir = ac(yaz);
        ((EditText) siir.findViewById(R.id.editText1)).setText("Deniz Feneri");
        ((EditText) siir.findViewById(R.id.editText2)).setText(DIZELER);
        ((EditText) siir.findViewById(R.id.mEditTextAddLabel)).setText("deniz");
        // The topic typed in mEditTextAddLabel counts only once the label button is tapped. The
        // next test shows the page refuses to go on without one.
        dokun(siir.findViewById(R.id.mImageViewAddLabel));
        ((CheckBox) siir.findViewById(R.id.checkBox5)).performClick();
        // The add menu item moves on to the wallpaper page and does not send anything yet.
        shadowOf(siir).clickMenuItem(R.id.add);
        Intent sayfa = sonrakiEkran();
        assertEquals(CreateWallpaperPageDuel.class.getName(), sayfa.getComponent().getClassName());

        Activity duvar = ac(sayfa);
        // The wallpaper page's add item uploads the invitation. The page finishes after the
        // server's reply, which is what the wait is for.
        shadowOf(duvar).clickMenuItem(R.id.add);
        bekle(duvar::isFinishing);
        assertEquals("Düello şiiriniz gönderildi.", sonMesaj());
        assertEquals(Duellolar.class.getName(), sonrakiEkran().getComponent().getClassName());

        // The invitation keeps the topic from the label field and stays in the state bekliyor
        // until the opponent answers.
        assertEquals("[{\"siir_konusu\":\"deniz\",\"durum\":\"bekliyor\"}]",
                YerelSunucu.sorgu("SELECT siir_konusu, durum FROM duellolar WHERE davet_eden = ? AND davet_edilen = ?", ProfilTest.id(davetci), ProfilTest.id(rakip)));
        // The challenger has just joined, so his first duel poem is the one sent here.
        JSONObject gonderilen = new JSONArray(YerelSunucu.sorgu("SELECT id, baslik, siir FROM duello_siirleri WHERE kisi_id = ?", ProfilTest.id(davetci))).getJSONObject(0);
        assertEquals("Deniz Feneri", gonderilen.getString("baslik"));
        assertEquals(DIZELER + "\n\n©Kapışma Ali", gonderilen.getString("siir"));
        String siirId = gonderilen.getString("id");
        // The wallpaper is kept in a folder named by the poem id, under a file of that same id, in
        // the data directory named by the telriza.data system property. A zero length means
        // nothing was written.
        assertTrue("its wallpaper is stored", new File(System.getProperty("telriza.data"),
                "files/telriza/telrizaPhotosWallpaperDuel/" + siirId + "/" + siirId + ".jpg").length() > 0);
        // The opponent's notification carries the invitation's topic in its yorum field.
        assertEquals("the opponent is invited", "[{\"tip\":\"98\",\"yorum\":\"deniz\"}]",
                YerelSunucu.sorgu("SELECT tip, yorum FROM bildirimler WHERE kisi_id = ? AND gonderen_id = ?", ProfilTest.id(rakip), ProfilTest.id(davetci)));
    }

    @Test
    public void bosVeKaldirilanKonuylaDuelloSiiriKonuIster() throws Exception {
        JSONObject rakip = uyeOl("Konusuz Rakip");
        // The challenger joins last, so the page acts for him, and his record isn't needed
        // otherwise.
        uyeOl("Konusuz Davetçi");
        Activity siir = ac(new Intent(uygulama(), CreateWallpaperPoemDuel.class).putExtra("other_kisi_id", ProfilTest.id(rakip)));
        ((EditText) siir.findViewById(R.id.editText1)).setText("Boş Konu");
        ((EditText) siir.findViewById(R.id.editText2)).setText(DIZELER);
        ((CheckBox) siir.findViewById(R.id.checkBox5)).performClick();
        // This is the toast expected each time the page is sent without a topic.
        String konuEkle = siir.getString(R.string.konuekle);

        // a topic of spaces only is no topic
        ((EditText) siir.findViewById(R.id.mEditTextAddLabel)).setText("   ");
        dokun(siir.findViewById(R.id.mImageViewAddLabel));
        // The checkbox was ticked above, so the missing topic is what stops the page here.
        shadowOf(siir).clickMenuItem(R.id.add);
        assertEquals(konuEkle, sonMesaj());

        // nor is one added and then removed
        dokun(siir.findViewById(R.id.mImageViewRemove));
        ((EditText) siir.findViewById(R.id.mEditTextAddLabel)).setText("deniz");
        // Adding a topic and removing it again must leave the page as it was without one.
        dokun(siir.findViewById(R.id.mImageViewAddLabel));
        dokun(siir.findViewById(R.id.mImageViewRemove));
        // The first attempt already left the same toast. Resetting makes the assertion see the
        // second attempt's own toast rather than the old one.
        ShadowToast.reset();
        shadowOf(siir).clickMenuItem(R.id.add);
        assertEquals(konuEkle, sonMesaj());
        // Neither attempt opened the wallpaper page.
        assertNull(sonrakiEkran());
    }

    @Test
    public void aramaTusuYazarkenGidenAramaylaRakibiIkiKezListelemez() throws Exception {
        uyeOl("Çiftsiz Veli");
        uyeOl("Çiftsiz Arayan");
        AppCompatActivity arama = (AppCompatActivity) ac(new Intent(uygulama(), DuelKisiAra.class));
        EditText kutu = arama.getSupportActionBar().getCustomView().findViewById(R.id.editTextArama);
        ListView kisiler = arama.findViewById(R.id.lvforbildirim);
        // the search key is pressed while the typed text's search is still out: two replies come
        MesajTest.istegiBekle("SairlerAlYeniGD", 2, () -> {
            kutu.setText("Çiftsiz");
            kutu.onEditorAction(EditorInfo.IME_ACTION_SEARCH);
        });
        // Counts the result rows whose item is the searched member. With both replies in, he must
        // be listed once, not once per reply.
        int kac = 0;
        for (int i = 0; i < kisiler.getAdapter().getCount(); i++) {
            kac += kisi("Çiftsiz Veli").test(kisiler.getAdapter().getItem(i)) ? 1 : 0;
        }
        assertEquals(1, kac);
    }

    @Test
    public void davetBildirimdenYanitlanirDuelloBaslar() throws Exception {
        JSONObject davetci = uyeOl("Davet Eden Şair");
        JSONObject rakip = uyeOl("Davet Edilen Şair");
        // The invitation is posted straight to the server with an empty duel id, which siirFormu
        // sends as a new invitation. The reply "1" means it was taken.
        assertEquals("1", YerelSunucu.post("duelloSiirGonderG", siirFormu(davetci, rakip, "", "İlk Hamle", "yağmur")));

        Activity bildirimler = ac(new Intent(uygulama(), Notiler.class));
        ListView satirlar = bildirimler.findViewById(R.id.lvforbildirim);
        // The notification row is matched by sender id and the invitation text, not by its place
        // in the list.
        bekle(() -> MesajTest.listedeVar(satirlar, davet(davetci)));
        View davet = MesajTest.satirBul(satirlar, davet(davetci));
        // The invitation row's textView53 reads as the join action. The refusal test taps
        // textView54 next to it.
        assertEquals("Düelloya Katıl", yazi(davet, R.id.textView53));
        dokun(davet.findViewById(R.id.textView53));
        Intent yanit = sonrakiEkran();
        assertEquals(CreateWallpaperPoemDuelNoti.class.getName(), yanit.getComponent().getClassName());
        // The answer page gets the challenger's id as other_kisi_id.
        assertEquals(ProfilTest.id(davetci), yanit.getStringExtra("other_kisi_id"));

        Activity yaz = ac(yanit);
        // The answer page loads the invitation first. Once its progress bar is gone, the topic has
        // been filled in.
        bekle(() -> yaz.findViewById(R.id.progressbar).getVisibility() == View.GONE);
        // The invitation's topic is shown with a leading hash sign.
        assertEquals("the invitation's topic", "#yağmur", yazi(yaz.findViewById(R.id.mEditTextAddLabel)));
        ((EditText) yaz.findViewById(R.id.editText1)).setText("Yağmura Cevap");
        ((EditText) yaz.findViewById(R.id.editText2)).setText(DIZELER);
        ((CheckBox) yaz.findViewById(R.id.checkBox5)).performClick();
        shadowOf(yaz).clickMenuItem(R.id.add);
        Intent sayfa = sonrakiEkran();
        assertEquals(CreateWallpaperPageDuelNoti.class.getName(), sayfa.getComponent().getClassName());

        Activity duvar = ac(sayfa);
        shadowOf(duvar).clickMenuItem(R.id.add);
        bekle(duvar::isFinishing);
        // After sending, the answer goes back to the duel list.
        assertEquals(Duellolar.class.getName(), sonrakiEkran().getComponent().getClassName());

        // The duel is looked up by the two members in inviting order.
        String duello = duelloId(davetci, rakip);
        // Answering moves the duel from bekliyor to suruyor.
        assertEquals("[{\"durum\":\"suruyor\"}]", YerelSunucu.sorgu("SELECT durum FROM duellolar WHERE id = ?", duello));
        assertEquals("the challenger hears it was accepted", "[{\"tip\":\"97\"}]",
                YerelSunucu.sorgu("SELECT tip FROM bildirimler WHERE kisi_id = ? AND gonderen_id = ?", ProfilTest.id(davetci), ProfilTest.id(rakip)));
        // The query returns a single row, so the invited member's notification from the challenger
        // changes type. No second row is added next to the invitation.
        assertEquals("the invitation becomes the duel's start", "[{\"tip\":\"96\"}]",
                YerelSunucu.sorgu("SELECT tip FROM bildirimler WHERE kisi_id = ? AND gonderen_id = ?", ProfilTest.id(rakip), ProfilTest.id(davetci)));

        // both poems show in the duel list, and the answered invitation is not answered twice
        Activity liste = ac(new Intent(uygulama(), Duellolar.class));
        ListView duellolar = liste.findViewById(R.id.listView1);
        // The list is filled by the server, so the wait polls until this duel's row is there.
        bekle(() -> MesajTest.listedeVar(duellolar, duello(duello)));
        View satir = MesajTest.satirBul(duellolar, duello(duello));
        assertEquals("Davet Eden Şair", yazi(satir, R.id.person_name_alt));
        assertEquals("Davet Edilen Şair", yazi(satir, R.id.person_name_alt2));
        // Once the duel has been answered, getDuelFromNoti replies 0 and a second answer with the
        // duel id is refused too, so a duel takes one answer.
        assertEquals("0", YerelSunucu.post("getDuelFromNoti", notiFormu(rakip, davetci)));
        assertEquals("0", YerelSunucu.post("duelloSiirGonderG", siirFormu(rakip, davetci, duello, "İkinci Cevap", "yağmur")));
    }

    @Test
    public void reddedilenDavetBiterYanitlanamazYenisiGonderilebilir() throws Exception {
        JSONObject davetci = uyeOl("Reddedilen Davetçi");
        JSONObject rakip = uyeOl("Reddeden Rakip");
        // Inviting oneself is refused: the form's sender and karsi_taraf are the same member.
        assertEquals("0", YerelSunucu.post("duelloSiirGonderG", siirFormu(davetci, davetci, "", "Kendime", "ayna")));
        assertEquals("1", YerelSunucu.post("duelloSiirGonderG", siirFormu(davetci, rakip, "", "Kabul Et", "kar")));
        assertEquals("one invitation between two at a time", "0",
                YerelSunucu.post("duelloSiirGonderG", siirFormu(rakip, davetci, "", "Ters Davet", "kar")));
        // The refusal below is checked against this duel's row.
        String duello = duelloId(davetci, rakip);

        Activity bildirimler = ac(new Intent(uygulama(), Notiler.class));
        ListView satirlar = bildirimler.findViewById(R.id.lvforbildirim);
        bekle(() -> MesajTest.listedeVar(satirlar, davet(davetci)));
        // textView54 on the invitation row refuses it. The state change is made on the server, so
        // the test polls the duel's durum.
        dokun(MesajTest.satirBul(satirlar, davet(davetci)).findViewById(R.id.textView54));
        bekle(() -> YerelSunucu.sorgu("SELECT durum FROM duellolar WHERE id = ?", duello).contains("reddedildi"));
        // The refused invitation's row is no longer in the notification list.
        assertFalse(MesajTest.listedeVar(satirlar, davet(davetci)));
        assertEquals("its notification goes", "[]",
                YerelSunucu.sorgu("SELECT tip FROM bildirimler WHERE kisi_id = ? AND gonderen_id = ?", ProfilTest.id(rakip), ProfilTest.id(davetci)));

        // the refused duel can no longer be answered, nor is it listed
        assertEquals("0", YerelSunucu.post("getDuelFromNoti", notiFormu(rakip, davetci)));
        assertEquals("0", YerelSunucu.post("duelloSiirGonderG", siirFormu(rakip, davetci, duello, "Geç Cevap", "kar")));
        // getDuels is asked as the opponent, and the refused duel's id must not appear as a
        // duel_id in its JSON reply.
        assertFalse(YerelSunucu.post("getDuels", MesajTest.form(rakip, "kisi_id_telriza")).contains("\"duel_id\":\"" + duello + "\""));
        // and a new invitation may go
        assertEquals("1", YerelSunucu.post("duelloSiirGonderG", siirFormu(davetci, rakip, "", "Yeniden", "bahar")));
    }

    @Test
    public void birDuelloyaTekBegeniKendiSiirineBegeniYokGeriAlinir() throws Exception {
        JSONObject davetci = uyeOl("Kalp Düellocusu");
        JSONObject rakip = uyeOl("Kalp Rakibi");
        String duello = duelloYap(davetci, rakip, "kalp");
        JSONObject okur = uyeOl("Kararlı Okur");

        Activity ekran = ac(new Intent(uygulama(), Duellolar.class));
        ListView duellolar = ekran.findViewById(R.id.listView1);
        bekle(() -> MesajTest.listedeVar(duellolar, duello(duello)));
        String davetcininSiiri = siir(davetci, duello);
        // imageView12 is the heart for the challenger's poem in the same row.
        dokun(MesajTest.satirBul(duellolar, duello(duello)).findViewById(R.id.imageView12));
        bekle(() -> YerelSunucu.sorgu("SELECT 1 FROM duello_begenileri WHERE siir_id = ? AND kisi_id = ?", davetcininSiiri, ProfilTest.id(okur)).contains("1"));
        // the other side's heart does nothing now, and the server refuses it too
        dokun(MesajTest.satirBul(duellolar, duello(duello)).findViewById(R.id.imageView122));
        // The opponent's counter still starts with 0, so the tap on his heart did not count.
        assertEquals("0", yazi(MesajTest.satirBul(duellolar, duello(duello)), R.id.textView122).substring(0, 1));
        // The server also turns down a second like from the same reader in the same duel,
        // whichever poem it is for.
        assertEquals("0", YerelSunucu.post("BegenD", begeniFormu(okur, siir(rakip, duello))));

        // taken back, the other side may be liked; the poet's notification goes with the like
        dokun(MesajTest.satirBul(duellolar, duello(duello)).findViewById(R.id.imageView12));
        // A second tap on the same heart removes the reader's like: he has no row left in
        // duello_begenileri.
        bekle(() -> YerelSunucu.sorgu("SELECT 1 FROM duello_begenileri WHERE kisi_id = ?", ProfilTest.id(okur)).equals("[]"));
        // Taking the like back also deletes the challenger's notification about it.
        assertEquals("[]", YerelSunucu.sorgu("SELECT 1 FROM bildirimler WHERE kisi_id = ? AND gonderen_id = ?", ProfilTest.id(davetci), ProfilTest.id(okur)));
        // With the first like gone, the opponent's poem can now be liked.
        assertEquals("1", YerelSunucu.post("BegenD", begeniFormu(okur, siir(rakip, duello))));

        // a poet's own poem takes no like from him
        assertEquals("0", YerelSunucu.post("BegenD", begeniFormu(davetci, siir(davetci, duello))));
        // The refused self-like left no row behind.
        assertEquals("[]", YerelSunucu.sorgu("SELECT 1 FROM duello_begenileri WHERE kisi_id = ?", ProfilTest.id(davetci)));
    }

    @Test
    public void gunBitinceCokBegenilenKazanirBerabereKalanKazanmazSiralamaIzler() throws Exception {
        JSONObject davetci = uyeOl("Sıralama Davetçisi");
        JSONObject rakip = uyeOl("Sıralama Rakibi");
        String duello = duelloYap(davetci, rakip, "zafer");
        // Two likes for the opponent against one for the challenger decide the first duel. Each
        // like comes from a new member, because a reader may like only one poem per duel.
        begen(uyeOl("Zafer Okuru Bir"), siir(rakip, duello));
        begen(uyeOl("Zafer Okuru İki"), siir(rakip, duello));
        begen(uyeOl("Zafer Okuru Üç"), siir(davetci, duello));
        JSONObject esit1 = uyeOl("Berabere Bir");
        JSONObject esit2 = uyeOl("Berabere İki");
        String berabere = duelloYap(esit1, esit2, "denge");
        // The second duel gets one like on each side, which makes it a draw.
        begen(uyeOl("Denge Okuru Bir"), siir(esit1, berabere));
        begen(uyeOl("Denge Okuru İki"), siir(esit2, berabere));

        // a day passes: both duels are over
        for (String d : new String[]{duello, berabere}) {
            // Moves baslangic back one day with SQLite's datetime, so both duels count as over
            // without any waiting.
            YerelSunucu.sorgu("UPDATE duellolar SET baslangic = datetime(baslangic, '-1 day') WHERE id = ?", d);
        }

        // The winners screen is opened as the winning member. uyeOl above left the last new reader
        // as the current member, so the session is switched.
        MesajTest.oturumAc(rakip);
        Activity ekran = ac(new Intent(uygulama(), DuellolarKazanan.class));
        ListView kazananlar = ekran.findViewById(R.id.listView1);
        // The ended duel appears on the winners screen once the server's reply is in.
        bekle(() -> MesajTest.listedeVar(kazananlar, duello(duello)));
        assertFalse("a draw has no winner", MesajTest.listedeVar(kazananlar, duello(berabere)));
        // The winner label is the kazanan string followed by a space, an at sign and the winner's
        // name.
        assertEquals(uygulama().getString(R.string.kazanan) + " @Sıralama Rakibi", yazi(MesajTest.satirBul(kazananlar, duello(duello)), R.id.kazanan));
        assertEquals("the winner hears of it", "[{\"tip\":\"95\"}]",
                YerelSunucu.sorgu("SELECT tip FROM bildirimler WHERE kisi_id = ? AND gonderen_id = ? AND tip = '95'", ProfilTest.id(rakip), ProfilTest.id(davetci)));
        // A draw sends no winning notification to either member.
        assertEquals("[]", YerelSunucu.sorgu("SELECT 1 FROM bildirimler WHERE tip = '95' AND kisi_id IN (?, ?)", ProfilTest.id(esit1), ProfilTest.id(esit2)));
        // A like after the duel has ended is refused, even from a member who joins only now.
        assertEquals("an ended duel takes no like", "0", YerelSunucu.post("BegenD", begeniFormu(uyeOl("Geç Kalan Okur"), siir(davetci, duello))));

        // the ranking: the winner above the loser
        MesajTest.oturumAc(rakip);
        // TextView07 in the winners list's header leads to RanksDuello.
        dokun(basSatir(kazananlar).findViewById(R.id.TextView07));
        Intent sira = sonrakiEkran();
        assertEquals(RanksDuello.class.getName(), sira.getComponent().getClassName());
        // sira reads the place RanksDuello shows for the member in session, so each place is read
        // under that member's own session.
        int kazananSirasi = sira(ac(sira));
        MesajTest.oturumAc(davetci);
        // A smaller number is a higher place: the winner must be ranked above the loser.
        assertTrue(kazananSirasi < sira(ac(new Intent(uygulama(), RanksDuello.class))));
    }

    // -- helpers ---------------------------------------------------------------------------------

    private static Map<String, String> aramaFormu(JSONObject uye, String isim) throws JSONException {
        // The search request posted to SairlerAlYeniGD directly: the member's form plus the name
        // in isim.
        Map<String, String> form = MesajTest.form(uye, "kisi_id_telriza");
        form.put("isim", isim);
        return form;
    }

    private static Map<String, String> notiFormu(JSONObject uye, JSONObject davetci) throws JSONException {
        // karsi_taraf names the other member. getDuelFromNoti reads it as the inviter, and
        // siirFormu as the member invited or answered.
        Map<String, String> form = MesajTest.form(uye, "kisi_id_telriza");
        form.put("karsi_taraf", ProfilTest.id(davetci));
        return form;
    }

    /** What the duel poem pages send: an invitation (duelId "") or the answer to one. */
    private static Map<String, String> siirFormu(JSONObject uye, JSONObject karsi, String duelId, String baslik, String konu) throws JSONException {
        Map<String, String> form = notiFormu(uye, karsi);
        // An empty duel id makes the post an invitation. An existing id answers that duel, and is
        // refused once the duel was answered or refused.
        form.put("duel_id", duelId);
        form.put("baslik", baslik);
        form.put("siir", DIZELER);
        form.put("siir_konusu", konu);
        form.put("dil", "tr");
        // The wallpaper is a three-byte payload in standard Base64. The duel posts in these tests
        // are accepted with it.
        form.put("wallpaper", java.util.Base64.getEncoder().encodeToString(new byte[]{(byte) 0xff, (byte) 0xd8, (byte) 0xff}));
        return form;
    }

    /** Duellolar's heart, as it sends a like of a duel poem. */
    private static Map<String, String> begeniFormu(JSONObject uye, String siir) throws JSONException {
        Map<String, String> form = MesajTest.form(uye, "kisi_id_telriza");
        form.put("hangi_siir", siir);
        // Both extra fields are sent empty, and likes with them empty are accepted, as begen's
        // check of "1" shows.
        form.put("toplam_begeni_icin_kisiidal", "");
        form.put("diger_duel_siir_id", "");
        return form;
    }

    private static void begen(JSONObject uye, String siir) throws JSONException {
        // Fails the test unless the server accepts the like, so it is only for likes that have to
        // succeed.
        assertEquals("1", YerelSunucu.post("BegenD", begeniFormu(uye, siir)));
    }

    /** A duel the two start as the app does: the invitation, then the answer to it. Its id. */
    private static String duelloYap(JSONObject davetci, JSONObject rakip, String konu) throws JSONException {
        assertEquals("1", YerelSunucu.post("duelloSiirGonderG", siirFormu(davetci, rakip, "", konu + " daveti", konu)));
        // The duel id is read from the first entry of the telrizaDuelloari array in the opponent's
        // getDuelFromNoti reply. The invitation just sent must therefore be the first one that
        // reply lists.
        String duello = new JSONObject(YerelSunucu.post("getDuelFromNoti", notiFormu(rakip, davetci)))
                .getJSONArray("telrizaDuelloari").getJSONObject(0).getString("duel_id");
        // The answer passes that id back. With an empty id the post would be a new invitation,
        // which the server refuses while one is open.
        assertEquals("1", YerelSunucu.post("duelloSiirGonderG", siirFormu(rakip, davetci, duello, konu + " cevabı", konu)));
        return duello;
    }

    private static String duelloId(JSONObject davetci, JSONObject rakip) throws JSONException {
        // Takes the first row found, so call it while the pair has a single duel in this inviting
        // order.
        return new JSONArray(YerelSunucu.sorgu("SELECT id FROM duellolar WHERE davet_eden = ? AND davet_edilen = ?", ProfilTest.id(davetci), ProfilTest.id(rakip)))
                .getJSONObject(0).getString("id");
    }

    /** The member's poem in the duel. */
    private static String siir(JSONObject uye, String duello) throws JSONException {
        // Takes the first row the query returns for the member and duel.
        return new JSONArray(YerelSunucu.sorgu("SELECT id FROM duello_siirleri WHERE kisi_id = ? AND duello_id = ?", ProfilTest.id(uye), duello))
                .getJSONObject(0).getString("id");
    }

    /** The member's place RanksDuello shows, once its reply is in. */
    private static int sira(Activity ekran) {
        TextView sira = ekran.findViewById(R.id.textView48);
        // The place is read only once the text is all digits, so nothing shown before the reply is
        // parsed.
        bekle(() -> sira.getText().toString().matches("[0-9]+"));
        return Integer.parseInt(sira.getText().toString());
    }

    private static String yazi(View v) {
        return ((TextView) v).getText().toString();
    }

    private static String yazi(View satir, int id) {
        return yazi(satir.findViewById(id));
    }

    private static Predicate<Object> duello(String duelId) {
        // Matches duel list items by duel id. Items of any other type, such as those from other
        // adapters, never match.
        return o -> o instanceof DuellolarData && ((DuellolarData) o).getDuelid().equals(duelId);
    }

    private static Predicate<Object> kisi(String isim) {
        // Matches search results by exact name, with case and Turkish letters as typed.
        return o -> o instanceof SairAraData && ((SairAraData) o).getIsim().equals(isim);
    }

    /** Notiler's duel invitation from the member. */
    private static Predicate<Object> davet(JSONObject davetci) {
        // The row has to come from this member and carry the adliduel text. The sender id alone
        // would also match other notifications from him.
        return o -> o instanceof NotiDataYeni && ((NotiDataYeni) o).getKisiid().equals(ProfilTest.id(davetci))
                && ((NotiDataYeni) o).getYazi().equals(uygulama().getString(R.string.adliduel));
    }

    /** The list's header (its links), scrolled into view. */
    private static View basSatir(ListView liste) {
        // setSelection only requests the scroll. The wait lets layout run until the first visible
        // position is 0, so child 0 is the header.
        liste.setSelection(0);
        bekle(() -> liste.getFirstVisiblePosition() == 0 && liste.getChildCount() > 0);
        return liste.getChildAt(0);
    }
}
