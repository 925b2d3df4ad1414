/*
 * Checks the notification screens end to end. Most tests build their situation by posting forms
 * straight to YerelSunucu endpoints (follow requests, likes, comments, room joins, duel
 * invitations, gifts), sign in with MesajTest.oturumAc as the member who should be notified, then
 * open Notiler or NotilerKitap and read the rows through their NotiDataYeni items. A row is found
 * by a predicate on its item: its text prefix (bildirim) or its sender's id (gonderen). Button
 * taps are wrapped in istegiBekle so the named endpoint's reply is back before anything is
 * asserted. Server effects are read back with SQL, and the list is often reopened to show that an
 * answer was stored, not only drawn.
 */
package com.telriza.telriza.telriza;

import static com.telriza.telriza.telriza.MesajTest.form;
import static com.telriza.telriza.telriza.MesajTest.istegiBekle;
import static com.telriza.telriza.telriza.MesajTest.oturumAc;
import static com.telriza.telriza.telriza.MesajTest.satirBul;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.widget.ListView;
import android.widget.TextView;

import com.android.volley.RequestQueue;

import org.json.JSONException;
import org.json.JSONObject;
import org.junit.Test;

import java.lang.reflect.Field;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;

/**
 * Notifications: the list (Notiler, from the main screen's bell, 50 a page), answering from it (a
 * follow request, a room join request, a duel invitation, thanks for a gift), the book
 * notifications (NotilerKitap, from the books' bell), what a row opens (a poem with its likers,
 * comments), and what reading the list does to the badge.
 */
public class BildirimTest extends UygulamaTesti {

    @Test
    public void istekBegeniVeYorumBildirimlerdeGorunur() throws Exception {
        JSONObject sair = uyeOl("Bildirim Bekleyen");
        siirPaylas(sair, "Bildirimli Dize");
        String siir = kayitId(sair, "Bildirimli Dize");
        JSONObject okur = uyeOl("Bildirim Yapan");
        takipIste(okur, sair);
        SiirSatiriTest.begen(okur, siir);
        yorumYap(okur, siir, "Ne güzel dizeler");

        oturumAc(sair);
        Activity ana = ac(new Intent(uygulama(), MainActivity.class));
        TextView rozet = ana.findViewById(R.id.cart_badge);
        // Three unread notifications: the follow request, the like and the comment. The badge's
        // parent view is what takes the tap.
        bekle(() -> "3".contentEquals(rozet.getText()));
        dokun((View) rozet.getParent());
        Intent liste = sonrakiEkran();
        assertEquals(Notiler.class.getName(), liste.getComponent().getClassName());
        ListView satirlar = listeyiBekle(ac(liste));

        // Newest first: the comment, posted last, heads the list and the follow request comes
        // last. Comment rows carry a ": " suffix after their label.
        assertEquals("newest first", List.of(yazi(R.string.gonderiyorum) + ": ", yazi(R.string.gonderibegendi), yazi(R.string.adlitakip)),
                yazilar(satirlar));
        assertTrue(ekrandaYaziVar(satirlar, "Ne güzel dizeler"));
        assertTrue(ekrandaYaziVar(satirlar, "Bildirimli Dize"));
        assertTrue(ekrandaYaziVar(satirlar, "Bildirim Yapan"));
        // textView53 is the accept button, shown on a follow request still waiting for an answer.
        assertEquals(View.VISIBLE, satirBul(satirlar, bildirim(R.string.adlitakip)).findViewById(R.id.textView53).getVisibility());
    }

    @Test
    public void yorumVeAnmaBildirimiYorumlaraGoturur() throws Exception {
        JSONObject sair = uyeOl("BildirimdeAnilan");
        siirPaylas(sair, "Yorumlu Dize");
        JSONObject baska = uyeOl("Başka Şiirin Sahibi");
        siirPaylas(baska, "Anmalı Dize");
        JSONObject okur = uyeOl("Yorumda Anan");
        yorumYap(okur, kayitId(sair, "Yorumlu Dize"), "Sizin dizeniz");
        // A comment on another member's poem that names sair, sent to yorumYapWithEtiketG with the
        // named member in gelen_karsi_isim.
        Map<String, String> anma = form(okur, "kisi_id");
        anma.put("hangi_siir", kayitId(baska, "Anmalı Dize"));
        anma.put("yorum", "@BildirimdeAnilan buna bakın");
        anma.put("saat", "01-01 12:00");
        anma.put("gelen_karsi_isim", "BildirimdeAnilan");
        assertEquals("1", YerelSunucu.post("yorumYapWithEtiketG", anma));

        oturumAc(sair);
        ListView satirlar = listeyiBekle(ac(new Intent(uygulama(), Notiler.class)));
        // The mention was stored after the plain comment, so it is listed above it.
        assertEquals(List.of(yazi(R.string.yorumyanit) + ": ", yazi(R.string.gonderiyorum) + ": "), yazilar(satirlar));
        assertTrue(ekrandaYaziVar(satirlar, "@BildirimdeAnilan buna bakın"));
        // the mention opens the comments of the poem it is on, which is not his
        dokun(satirBul(satirlar, bildirim(R.string.yorumyanit)).findViewById(R.id.textView12));
        Intent anilan = sonrakiEkran();
        assertEquals(YorumYap.class.getName(), anilan.getComponent().getClassName());
        assertEquals(kayitId(baska, "Anmalı Dize"), anilan.getStringExtra("hangi_siir"));
        // benim_siirim_mi tells YorumYap whether the poem is the viewer's. It is "0" for the other
        // member's poem here and "1" below for his own.
        assertEquals("0", anilan.getStringExtra("benim_siirim_mi"));

        // the comment, those of his own poem
        ListView yeniden = listeyiBekle(ac(new Intent(uygulama(), Notiler.class)));
        dokun(satirBul(yeniden, bildirim(R.string.gonderiyorum)).findViewById(R.id.textView12));
        Intent yorumlar = sonrakiEkran();
        assertEquals(kayitId(sair, "Yorumlu Dize"), yorumlar.getStringExtra("hangi_siir"));
        assertEquals("1", yorumlar.getStringExtra("benim_siirim_mi"));
        bekle(() -> ekrandaYaziVar(ac(yorumlar).findViewById(R.id.listView1), "Sizin dizeniz"));
    }

    @Test
    public void takipIstegiBildirimdenKabulEdilir() throws Exception {
        JSONObject sair = uyeOl("Kabul Eden Şair");
        JSONObject okur = uyeOl("Kabul Bekleyen");
        takipIste(okur, sair);

        oturumAc(sair);
        ListView satirlar = listeyiBekle(ac(new Intent(uygulama(), Notiler.class)));
        View istek = satirBul(satirlar, bildirim(R.string.adlitakip));
        // The tap is made and the takipKabulG reply awaited before the follow row is read.
        istegiBekle("takipKabulG", () -> dokun(istek.findViewById(R.id.textView53)));

        assertEquals("[{\"durum\":\"1\"}]", YerelSunucu.sorgu("SELECT durum FROM takipler WHERE takip_eden = ? AND takip_edilen = ?",
                ProfilTest.id(okur), ProfilTest.id(sair)));
        // The row changes in place from a request to "follows you".
        assertEquals(List.of(yazi(R.string.adlitakipediyor)), yazilar(satirlar));
        // Accepting leaves exactly one notification for the asker, of tip "6".
        assertEquals("the asker hears of it", "[{\"tip\":\"6\"}]", YerelSunucu.sorgu("SELECT tip FROM bildirimler WHERE kisi_id = ?", ProfilTest.id(okur)));
    }

    @Test
    public void cevaplananIstekIkinciKezCevaplanmaz() throws Exception {
        JSONObject sair = uyeOl("İki Kez Soran");
        JSONObject kabul = uyeOl("Kabul Gören");
        JSONObject ret = uyeOl("Ret Gören");
        takipIste(kabul, sair);
        takipIste(ret, sair);

        oturumAc(sair);
        ListView satirlar = listeyiBekle(ac(new Intent(uygulama(), Notiler.class)));
        // Both rows carry the same text, so each is found by its sender.
        View kabulSatiri = satirBul(satirlar, gonderen(kabul));
        istegiBekle("takipKabulG", () -> dokun(kabulSatiri.findViewById(R.id.textView53)));
        View retSatiri = satirBul(satirlar, gonderen(ret));
        istegiBekle("takipReddetG", () -> dokun(retSatiri.findViewById(R.id.textView54)));
        assertEquals("the refused row leaves the list at once", List.of(yazi(R.string.adlitakipediyor)), yazilar(satirlar));

        // opened again: the accepted request is "follows you" with no buttons, the refused one is gone
        ListView yeniden = listeyiBekle(ac(new Intent(uygulama(), Notiler.class)));
        assertEquals(List.of(yazi(R.string.adlitakipediyor)), yazilar(yeniden));
        View kabulEdilen = satirBul(yeniden, gonderen(kabul));
        assertEquals(View.GONE, kabulEdilen.findViewById(R.id.textView53).getVisibility());
        assertEquals(View.GONE, kabulEdilen.findViewById(R.id.textView54).getVisibility());
        // Refusing removes the follow row altogether rather than marking it.
        assertEquals("[]", YerelSunucu.sorgu("SELECT 1 FROM takipler WHERE takip_eden = ?", ProfilTest.id(ret)));

        // and the same answers sent again change nothing
        Map<String, String> yine = form(sair, "kisi_id_telriza");
        yine.put("karsi_taraf", ProfilTest.id(kabul));
        yine.put("isim", "İki Kez Soran");
        // Once a request is answered, both accept and refuse return "0". Accepting the refused
        // one, whose row is gone, also returns "0".
        assertEquals("0", YerelSunucu.post("takipKabulG", yine));
        assertEquals("0", YerelSunucu.post("takipReddetG", yine));
        yine.put("karsi_taraf", ProfilTest.id(ret));
        assertEquals("0", YerelSunucu.post("takipKabulG", yine));
        // Still one tip "6" notification and durum "1": the repeated answers added and changed
        // nothing.
        assertEquals("[{\"n\":1}]", YerelSunucu.sorgu("SELECT COUNT(*) AS n FROM bildirimler WHERE kisi_id = ? AND tip = '6'", ProfilTest.id(kabul)));
        assertEquals("[{\"durum\":\"1\"}]", YerelSunucu.sorgu("SELECT durum FROM takipler WHERE takip_eden = ?", ProfilTest.id(kabul)));
    }

    @Test
    public void odaIstegiBildirimdenKabulVeRedEdilir() throws Exception {
        JSONObject sahip = uyeOl("Oda Sahibi Bildirim");
        String oda = SohbetOdasiTest.odaKur(sahip, "Gizli Bildirim Odası", true);
        JSONObject kabul = uyeOl("Odaya Alınan");
        JSONObject ret = uyeOl("Odaya Alınmayan");
        // Each join is a request the owner has to answer, listed in his notifications.
        assertEquals("1", SohbetOdasiTest.odayaKatil(kabul, sahip, oda));
        assertEquals("1", SohbetOdasiTest.odayaKatil(ret, sahip, oda));

        oturumAc(sahip);
        ListView satirlar = listeyiBekle(ac(new Intent(uygulama(), Notiler.class)));
        // Two rows with the same text, one per asker, so each is found by its sender below.
        assertEquals(List.of(yazi(R.string.grupekle), yazi(R.string.grupekle)), yazilar(satirlar));
        View kabulSatiri = satirBul(satirlar, gonderen(kabul));
        istegiBekle("takipKabulsohbetG", () -> dokun(kabulSatiri.findViewById(R.id.textView53)));
        View retSatiri = satirBul(satirlar, gonderen(ret));
        istegiBekle("reddetoda", () -> dokun(retSatiri.findViewById(R.id.textView54)));
        // The accepted row turns into "joined" and the refused one leaves the list.
        assertEquals(List.of(yazi(R.string.katildi)), yazilar(satirlar));

        // Only the accepted member has a membership row, with durum "1". kisi_id comes back as a
        // number, so it is unquoted in the JSON.
        assertEquals("[{\"kisi_id\":" + ProfilTest.id(kabul) + ",\"durum\":\"1\"}]",
                YerelSunucu.sorgu("SELECT kisi_id, durum FROM sohbet_uyeleri WHERE oda_id = ?", oda));
        // The accepted member is told with a single notification of tip "52".
        assertEquals("[{\"tip\":\"52\"}]", YerelSunucu.sorgu("SELECT tip FROM bildirimler WHERE kisi_id = ?", ProfilTest.id(kabul)));
        // opened again, the answered request stays answered
        ListView yeniden = listeyiBekle(ac(new Intent(uygulama(), Notiler.class)));
        assertEquals(List.of(yazi(R.string.katildi)), yazilar(yeniden));
        assertEquals(View.GONE, satirBul(yeniden, gonderen(kabul)).findViewById(R.id.textView53).getVisibility());
    }

    @Test
    public void duelloDavetiBildirimdenAcilirYaDaReddedilir() throws Exception {
        JSONObject davetci = uyeOl("Düelloya Çağıran");
        JSONObject reddedilen = uyeOl("Düelloda Reddedilen");
        JSONObject rakip = uyeOl("Düelloya Çağrılan");
        duelloyaDavet(davetci, rakip, "Deniz");
        duelloyaDavet(reddedilen, rakip, "Dağ");

        oturumAc(rakip);
        Activity ekran = ac(new Intent(uygulama(), Notiler.class));
        ListView satirlar = listeyiBekle(ekran);
        // One invitation row per inviter, both with the same text.
        assertEquals(List.of(yazi(R.string.adliduel), yazi(R.string.adliduel)), yazilar(satirlar));
        View ret = satirBul(satirlar, gonderen(reddedilen));
        istegiBekle("reddetduel", () -> dokun(ret.findViewById(R.id.textView54)));
        assertEquals(List.of(yazi(R.string.adliduel)), yazilar(satirlar));
        // Refusing marks the duel "reddedildi" instead of deleting it.
        assertEquals("[{\"durum\":\"reddedildi\"}]", YerelSunucu.sorgu("SELECT durum FROM duellolar WHERE davet_eden = ?", ProfilTest.id(reddedilen)));

        TextView katil = satirBul(satirlar, gonderen(davetci)).findViewById(R.id.textView53);
        // On a duel row textView53 carries the sendduel label and opens the answer screen instead
        // of accepting.
        assertEquals(yazi(R.string.sendduel), katil.getText().toString());
        dokun(katil);
        Intent duello = sonrakiEkran();
        assertEquals(CreateWallpaperPoemDuelNoti.class.getName(), duello.getComponent().getClassName());
        assertEquals(ProfilTest.id(davetci), duello.getStringExtra("other_kisi_id"));
        // Opening the duel also finishes the list screen.
        assertTrue(ekran.isFinishing());
        Activity cevap = ac(duello);
        // The answer screen fills its label from the invitation's siir_konusu with a leading "#":
        // "Deniz" becomes "#Deniz".
        bekle(() -> ((TextView) cevap.findViewById(R.id.mEditTextAddLabel)).getText().toString().equals("#Deniz"));

        // the refused invitation is gone for good
        assertEquals(List.of(yazi(R.string.adliduel)), yazilar(listeyiBekle(ac(new Intent(uygulama(), Notiler.class)))));
    }

    @Test
    public void hediyeIcinBildirimdenBirKezTesekkurEdilir() throws Exception {
        JSONObject veren = uyeOl("Hediye Veren Bildirim");
        // a member joins with the giver's invitation code: both get the coins of a rose
        Map<String, String> kod = form(veren, "kisi_id_telriza");
        kod.put("code", "0");
        kod.put("androidid", "bildirim-" + ProfilTest.id(veren));
        Map<String, String> davet = form(uyeOl("Davetle Gelen Bildirim"), "kisi_id_telriza");
        // The code kodEkle returns for the giver is what the new member sends to kodYolla.
        davet.put("code", YerelSunucu.post("kodEkle", kod));
        davet.put("androidid", "davetli-" + ProfilTest.id(veren));
        assertEquals("1", YerelSunucu.post("kodYolla", davet));
        JSONObject alan = uyeOl("Hediye Alan Bildirim");
        Map<String, String> hediye = form(veren, "kisi_id_telriza");
        hediye.put("karsi_taraf", ProfilTest.id(alan));
        // The gift id is sent as it stands. The row below names the gift with the R.string.gul
        // text.
        hediye.put("hangi_hediye", "9842993");
        assertEquals("1", YerelSunucu.post("hediyeyollaG", hediye));

        oturumAc(alan);
        ListView satirlar = listeyiBekle(ac(new Intent(uygulama(), Notiler.class)));
        assertTrue(ekrandaYaziVar(satirlar, yazi(R.string.gul) + " " + yazi(R.string.hediyeetti)));
        TextView tesekkur = satirBul(satirlar, bildirim(R.string.hediyeetti)).findViewById(R.id.textView83);
        assertEquals(yazi(R.string.tesekkuret), tesekkur.getText().toString());
        // Tapping thanks sends tesekkuretG, and the button's text is then rewritten in place.
        istegiBekle("tesekkuretG", () -> dokun(tesekkur));
        TextView edildi = satirBul(satirlar, bildirim(R.string.hediyeetti)).findViewById(R.id.textView83);
        assertEquals(yazi(R.string.tesekkuredildi), edildi.getText().toString());
        // The receiver still has only the gift's own notification, of tip "27". Thanking adds
        // nothing to his own list.
        assertEquals("[{\"tip\":\"27\"}]", YerelSunucu.sorgu("SELECT tip FROM bildirimler WHERE kisi_id = ?", ProfilTest.id(alan)));

        // opened again the gift reads thanked, and a tap sends nothing more
        ListView yeniden = listeyiBekle(ac(new Intent(uygulama(), Notiler.class)));
        TextView yine = satirBul(yeniden, bildirim(R.string.hediyeetti)).findViewById(R.id.textView83);
        assertEquals(yazi(R.string.tesekkuredildi), yine.getText().toString());
        // The thanked state is read from the stored row, so this tap must queue no request.
        istekGitmez(() -> dokun(yine));

        // the giver reads the thanks, with no button
        oturumAc(veren);
        ListView verenin = listeyiBekle(ac(new Intent(uygulama(), Notiler.class)));
        assertEquals(List.of(yazi(R.string.tesekkuretti)), yazilar(verenin));
        // The giver's row has no thanks button: textView83 is GONE.
        assertEquals(View.GONE, satirBul(verenin, bildirim(R.string.tesekkuretti)).findViewById(R.id.textView83).getVisibility());
    }

    @Test
    public void listeElliserSayfalanir() throws Exception {
        JSONObject sair = uyeOl("Çok Okunan");
        siirPaylas(sair, "Yorum Yağmuru");
        String siir = kayitId(sair, "Yorum Yağmuru");
        JSONObject okur = uyeOl("Durmadan Yazan");
        // 120 comments give the poet 120 notifications, enough for three pages of 50.
        for (int i = 1; i <= 120; i++) {
            yorumYap(okur, siir, "Yorum " + i);
        }

        // the reply: the page, then the marker and the count while more follows, "bitti" at the end
        Map<String, String> sayfa = form(sair, "kisi_id");
        sayfa.put("baslangic", "100");
        sayfa.put("son", "120");
        String son = YerelSunucu.post("notilerPagingHediyeliGS", sayfa);
        // baslangic 100 with son 120 is the last page: 20 rows, then the marker and "bitti".
        assertTrue(son.endsWith("}45567787bitti"));
        // The parse reads only the object up to its closing brace, so the trailing marker text
        // does not disturb it.
        assertEquals(20, new JSONObject(son).getJSONArray("telrizaBegenenler").length());
        sayfa.put("baslangic", "50");
        sayfa.put("son", "50");
        // From baslangic 50 more rows follow, so the reply ends with the marker and the total,
        // 120.
        assertTrue(YerelSunucu.post("notilerPagingHediyeliGS", sayfa).endsWith("}45567787120"));

        oturumAc(sair);
        Activity ekran = ac(new Intent(uygulama(), Notiler.class));
        ListView satirlar = listeyiBekle(ekran);
        assertEquals(50, satirlar.getAdapter().getCount());
        // scrolled to its end, the list asks for the next 50, then for the rest, then for nothing
        satirlar.setSelection(49);
        bekle(() -> satirlar.getAdapter().getCount() == 100);
        satirlar.setSelection(99);
        bekle(() -> satirlar.getAdapter().getCount() == 120);
        satirlar.setSelection(119);
        bekle(() -> satirlar.getLastVisiblePosition() == 119);
        assertEquals(View.INVISIBLE, ekran.findViewById(R.id.progressbar).getVisibility());

        List<String> yorumlar = new ArrayList<>();
        for (int i = 0; i < satirlar.getAdapter().getCount(); i++) {
            yorumlar.add(((NotiDataYeni) satirlar.getAdapter().getItem(i)).getComment());
        }
        // Newest first across all pages: the last comment is row 0 and the first is row 119.
        assertEquals("Yorum 120", yorumlar.get(0));
        assertEquals("Yorum 1", yorumlar.get(119));
        // The merged pages repeat no row, so 120 distinct comments.
        assertEquals("each once", 120, yorumlar.stream().distinct().count());
    }

    @Test
    public void okunanBildirimlerRozettenDuserKendiEylemleriListelenmez() throws Exception {
        JSONObject sair = uyeOl("Kendine Yazan");
        siirPaylas(sair, "Kendi Dizem");
        String siir = kayitId(sair, "Kendi Dizem");
        SiirSatiriTest.begen(sair, siir);
        yorumYap(sair, siir, "Kendime not");

        // Only the poet's own like and comment exist here, and they make no notifications, so the
        // screen shows its empty text from R.string.bildirim.
        Activity bos = ac(new Intent(uygulama(), Notiler.class));
        bekle(() -> bos.findViewById(R.id.progressBar2).getVisibility() != View.VISIBLE);
        assertEquals(yazi(R.string.bildirim), ((TextView) bos.findViewById(R.id.bildirim)).getText().toString());

        JSONObject okur = uyeOl("Okuyup Geçen");
        SiirSatiriTest.begen(okur, siir);
        oturumAc(sair);
        Activity ana = ac(new Intent(uygulama(), MainActivity.class));
        bekle(() -> "1".contentEquals(((TextView) ana.findViewById(R.id.cart_badge)).getText()));
        assertEquals(List.of(yazi(R.string.gonderibegendi)), yazilar(listeyiBekle(ac(new Intent(uygulama(), Notiler.class)))));

        // read: the badge is gone the next time the main screen opens
        Activity[] sonra = new Activity[1];
        // Opening the main screen after the list was read sends getBildirimEmailYeniRY, and once
        // its reply is in the badge is hidden.
        istegiBekle("getBildirimEmailYeniRY", () -> sonra[0] = ac(new Intent(uygulama(), MainActivity.class)));
        assertEquals(View.INVISIBLE, sonra[0].findViewById(R.id.cart_badge).getVisibility());
        // The copy leaves sair's real token untouched. With an unknown token the paging endpoint
        // answers NOMESSAGE plus the end marker instead of rows.
        assertEquals("NOMESSAGE45567787bitti", YerelSunucu.post("notilerPagingHediyeliGS",
                sayfaFormu(new JSONObject(sair.toString()).put("token", "eskimis"))));
    }

    @Test
    public void begeniBildiriminiAcanSiirVeBegenenGorulur() throws Exception {
        JSONObject sair = uyeOl("Kalbi Görülen Şair");
        siirPaylas(sair, "Sevilen Dize");
        String siir = kayitId(sair, "Sevilen Dize");
        JSONObject okur = uyeOl("Kalp Bırakan");
        SiirSatiriTest.begen(okur, siir);

        oturumAc(sair);
        Activity liste = ac(new Intent(uygulama(), Notiler.class));
        ListView satirlar = listeyiBekle(liste);
        // On a like row textView12 opens TekSiirForBildirim with the poem's id.
        dokun(satirBul(satirlar, bildirim(R.string.gonderibegendi)).findViewById(R.id.textView12));
        Intent tek = sonrakiEkran();
        assertEquals(TekSiirForBildirim.class.getName(), tek.getComponent().getClassName());
        assertEquals(siir, tek.getStringExtra("hangi_siir"));

        Activity ekran = ac(tek);
        ListView siirler = ekran.findViewById(R.id.listView3);
        bekle(() -> ekrandaYaziVar(siirler, "Sevilen Dize"));
        // In the poem row textView12 shows the like count, 1. Tapping it opens a dialog whose
        // lvforbegeni lists who liked the poem.
        TextView kalp = siirler.getChildAt(0).findViewById(R.id.textView12);
        assertEquals("1", kalp.getText().toString());
        dokun(kalp);
        bekle(() -> ekrandaYaziVar(uyari().findViewById(R.id.lvforbegeni), "Kalp Bırakan"));
    }

    @Test
    public void kitapBildirimleriKitapListesindeGorunur() throws Exception {
        JSONObject yazar = uyeOl("Kitabı Olan");
        siirPaylas(yazar, "Kitap Dizesi");
        Map<String, String> kitapFormu = form(yazar, "kisi_id_telriza");
        kitapFormu.put("kitap_ismi", "Bildirim Defteri");
        kitapFormu.put("aciklama", "");
        kitapFormu.put("siirler", kayitId(yazar, "Kitap Dizesi"));
        // A book made of the author's one poem. Its id is then read from kitaplar.
        assertEquals("1", YerelSunucu.post("siirKitabiYazG", kitapFormu));
        String kitap = tekDeger(YerelSunucu.sorgu("SELECT id FROM kitaplar WHERE kisi_id = ?", ProfilTest.id(yazar)));
        yorumYaz("yorumYapKitaplarG", yazar, kitap, "Yazarın notu");
        JSONObject okur = uyeOl("Kitap Sever");
        Map<String, String> begeni = form(okur, "kisi_id_telriza");
        begeni.put("hangi_siir", kitap);
        begeni.put("toplam_begeni_icin_kisiidal", ProfilTest.id(yazar));
        assertEquals("1", YerelSunucu.post("BegenGKitaplar", begeni));
        // The reader comments on the book, then likes the author's own comment on it.
        yorumYaz("yorumYapKitaplarG", okur, kitap, "Defter çok güzel");
        begeni.put("yorum", "Yazarın notu");
        begeni.put("yorum_id", "");
        assertEquals("1", YerelSunucu.post("BegenYorumGKitap", begeni));
        // A poem like, which belongs to the main list and not the book list.
        SiirSatiriTest.begen(okur, kayitId(yazar, "Kitap Dizesi"));

        oturumAc(yazar);
        Activity kitaplar = ac(new Intent(uygulama(), SiirKitaplari.class));
        TextView rozet = kitaplar.findViewById(R.id.cart_badge);
        // Three book notifications: the book like, the reader's comment and the comment like. The
        // author's own comment makes none.
        bekle(() -> "3".contentEquals(rozet.getText()));
        dokun((View) rozet.getParent());
        Intent liste = sonrakiEkran();
        assertEquals(NotilerKitap.class.getName(), liste.getComponent().getClassName());
        Activity ekran = ac(liste);
        ListView satirlar = listeyiBekle(ekran);
        assertEquals(List.of(yazi(R.string.yorumbegendi) + ": ", yazi(R.string.gonderiyorumkitap) + ": ", yazi(R.string.kitapbegendi)),
                yazilar(satirlar));
        assertTrue(ekrandaYaziVar(satirlar, "Bildirim Defteri"));

        // a comment's like opens the book's comments, as a comment does
        dokun(satirBul(satirlar, bildirim(R.string.yorumbegendi)).findViewById(R.id.textView12));
        Intent yorumlar = sonrakiEkran();
        assertEquals(YorumYapKitaplar.class.getName(), yorumlar.getComponent().getClassName());
        assertEquals(kitap, yorumlar.getStringExtra("hangi_siir"));
        bekle(() -> ekrandaYaziVar(ac(yorumlar).findViewById(R.id.listView1), "Yazarın notu"));

        // the main list holds only the poem's like
        assertEquals(List.of(yazi(R.string.gonderibegendi)), yazilar(listeyiBekle(ac(new Intent(uygulama(), Notiler.class)))));
        // After both lists have been opened, none of the author's notifications is left unread,
        // book ones included.
        assertEquals("[]", YerelSunucu.sorgu("SELECT 1 FROM bildirimler WHERE kisi_id = ? AND okundu = '0'", ProfilTest.id(yazar)));
    }

    // -- helpers ---------------------------------------------------------------------------------

    /** Runs the action and checks that the app queued no request meanwhile. */
    private static void istekGitmez(Runnable eylem) throws ReflectiveOperationException {
        Field alan = MySingleton.class.getDeclaredField("requestQueue");
        alan.setAccessible(true);
        RequestQueue kuyruk = (RequestQueue) alan.get(MySingleton.getmInstance(uygulama()));
        // each added request takes the next sequence number, as does each reading of it
        int once = kuyruk.getSequenceNumber();
        eylem.run();
        assertEquals(once + 1, kuyruk.getSequenceNumber());
    }

    /** Waits for the list screen's first reply (its spinner goes) and returns the list. */
    private static ListView listeyiBekle(Activity ekran) {
        // progressBar2 stops being VISIBLE once the first reply has been handled, whether rows
        // came or not.
        bekle(() -> ekran.findViewById(R.id.progressBar2).getVisibility() != View.VISIBLE);
        return ekran.findViewById(R.id.lvforbildirim);
    }

    /** The texts of the list's rows, top down. */
    private static List<String> yazilar(ListView satirlar) {
        List<String> yazilar = new ArrayList<>();
        // An adapter not set yet counts as an empty list.
        for (int i = 0; satirlar.getAdapter() != null && i < satirlar.getAdapter().getCount(); i++) {
            yazilar.add(((NotiDataYeni) satirlar.getAdapter().getItem(i)).getYazi());
        }
        return yazilar;
    }

    private static java.util.function.Predicate<Object> bildirim(int yazi) {
        // Matches by prefix, since some rows append ": " or other text to the label.
        return o -> ((NotiDataYeni) o).getYazi().startsWith(yazi(yazi));
    }

    private static java.util.function.Predicate<Object> gonderen(JSONObject uye) {
        // Matches by the sender's member id, which tells apart rows that carry the same text.
        return o -> ((NotiDataYeni) o).getKisiid().equals(ProfilTest.id(uye));
    }

    private static String yazi(int id) {
        return uygulama().getString(id);
    }

    private static Map<String, String> sayfaFormu(JSONObject uye) {
        Map<String, String> sayfa = form(uye, "kisi_id");
        // The first page: the same baslangic and son values as the screen's first request of 50.
        sayfa.put("baslangic", "0");
        sayfa.put("son", "50");
        return sayfa;
    }

    /** A follow request, as a profile's follow button sends it. */
    private static void takipIste(JSONObject uye, JSONObject kime) {
        Map<String, String> istek = form(uye, "kisi_id_telriza");
        istek.put("karsi_taraf", ProfilTest.id(kime));
        istek.put("isim", uye.optString("isim"));
        assertEquals("1", YerelSunucu.post("takipEtG", istek));
    }

    /** A duel invitation with its poem, as CreateWallpaperPageDuel sends it. */
    private static void duelloyaDavet(JSONObject uye, JSONObject kime, String konu) {
        Map<String, String> davet = form(uye, "kisi_id_telriza");
        davet.put("karsi_taraf", ProfilTest.id(kime));
        davet.put("duel_id", "");
        davet.put("baslik", konu + " Düellosu");
        davet.put("siir", konu + " dizeleri");
        davet.put("siir_konusu", konu);
        davet.put("dil", "tr");
        // The wallpaper is sent base64 encoded, as the form field carries it.
        davet.put("wallpaper", java.util.Base64.getEncoder().encodeToString(new byte[] {(byte) 0xFF, (byte) 0xD8, (byte) 0xFF}));
        assertEquals("1", YerelSunucu.post("duelloSiirGonderG", davet));
    }

    private static void yorumYap(JSONObject uye, String siir, String yorum) {
        yorumYaz("YorumYapG", uye, siir, yorum);
    }

    private static void yorumYaz(String endpoint, JSONObject uye, String neye, String yorum) {
        Map<String, String> form = form(uye, "kisi_id");
        form.put("hangi_siir", neye);
        form.put("yorum", yorum);
        // A fixed time text in the month-day hour:minute form the app sends.
        form.put("saat", "01-01 12:00");
        assertEquals("1", YerelSunucu.post(endpoint, form));
    }

    private static String kayitId(JSONObject uye, String baslik) throws JSONException {
        // Assumes the member has one poem with this title. tekDeger fails if there is none.
        return tekDeger(YerelSunucu.sorgu("SELECT id FROM siirler WHERE kisi_id = ? AND baslik = ?", uye.getString("kisi_id_telriza"), baslik));
    }

    private static String tekDeger(String json) {
        try {
            // Takes the first column of the first row. An empty result "[]" throws JSONException
            // here, which becomes an AssertionError carrying the reply.
            JSONObject satir = new org.json.JSONArray(json).getJSONObject(0);
            return satir.getString(satir.keys().next());
        } catch (JSONException e) {
            throw new AssertionError(json, e);
        }
    }
}
