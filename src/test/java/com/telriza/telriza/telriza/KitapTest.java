/*
 * Robolectric tests that drive the app's screens for famous poets' poems, members' poetry books,
 * Telriza books, the diaries' videos and the editors' forms, checking what each screen shows and
 * what the local server stores. Each test registers members through uyeOl, opens an activity from
 * an Intent, taps list rows or dialog buttons, and then checks either the Intent that comes next
 * or rows read back with YerelSunucu.sorgu. Some server rules are checked by posting forms
 * straight to YerelSunucu.post, and the replies "1", "2" or "0" are compared. The private helpers
 * at the end find list rows by adapter position or by text, build request forms that carry the
 * member's id and token, make books directly through the server endpoint, and reduce one-row JSON
 * query results to a bare value.
 */
package com.telriza.telriza.telriza;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;

import com.telriza.telriza.telriza.fragments.FotoFragmentUnluSiirler;

import org.json.JSONException;
import org.json.JSONObject;
import org.junit.Test;
import org.robolectric.shadows.ShadowDialog;

import java.time.Duration;
import java.util.HashMap;
import java.util.Map;

/**
 * Famous poets and their poems, members' poetry books (list, like, read, a member's books, one's
 * own, making one), Telriza books with the form to the editors, and the diaries' videos.
 */
public class KitapTest extends UygulamaTesti {

    /**
     * Checks three ways out of the main screen, comparing only the class named by the started
     * Intent; the target screens are not opened.
     */
    @Test
    public void menulerSairleriKitaplariVeGunlukleriAcar() {
        uyeOl("Menüden Okur");
        Activity ana = ac(new Intent(uygulama(), MainActivity.class));
        ListView menu = ana.findViewById(R.id.lw_Menu);
        // the header is row 0: "Şiir Kitapları" is the fourth entry, "Ünlü Şairler" the eleventh
        menu.performItemClick(menu.getChildAt(4), 4, 0);
        assertEquals(SiirKitaplari.class.getName(), sonrakiEkran().getComponent().getClassName());

        // A new MainActivity is opened for each path, so every click lands on a freshly laid-out
        // menu.
        ana = ac(new Intent(uygulama(), MainActivity.class));
        menu = ana.findViewById(R.id.lw_Menu);
        menu.performItemClick(menu.getChildAt(11), 11, 0);
        assertEquals(UnluSairlerListesi.class.getName(), sonrakiEkran().getComponent().getClassName());

        ana = ac(new Intent(uygulama(), MainActivity.class));
        // The diaries screen is reached through an options-menu item, not through the drawer list.
        shadowOf(ana).clickMenuItem(R.id.telrizaGunlukleri);
        assertEquals(TelrizaGunlukleri.class.getName(), sonrakiEkran().getComponent().getClassName());
    }

    /**
     * The member's name given to uyeOl later has to appear in the likers dialog, which shows that
     * the screens act as that member.
     */
    @Test
    public void unluSairinSiirleriOkunurBegenilirPaylasilir() throws Exception {
        String id = uyeOl("Ünlüleri Okuyan").getString("kisi_id_telriza");

        Activity liste = ac(new Intent(uygulama(), UnluSairlerListesi.class));
        ListView sairler = liste.findViewById(R.id.listViewDiscover);
        // The list's rows exist only after the server's reply has been shown, so every later row
        // lookup waits on this.
        bekle(() -> ekrandaYaziVar(sairler, "Yunus Emre"));
        // The first row must be Ahmet Haşim, so the poets are shown in name order and not in the
        // server's order.
        assertEquals("sorted by name", "Ahmet Haşim", satirYazisi(sairler, 0, R.id.person_name_alt));
        int yunus = satirBul(sairler, R.id.person_name_alt, "Yunus Emre");
        // The count beside Yunus Emre is expected to read 3.
        assertEquals("3", satirYazisi(sairler, yunus, R.id.textViewSayi));
        sairler.performItemClick(sairler.getChildAt(yunus), yunus, 0);
        Intent siirlerEkrani = sonrakiEkran();
        // The poet's name travels as the "siirtip" extra; later, UnluSairlerinSiirleri is opened
        // with that extra alone.
        assertEquals("Yunus Emre", siirlerEkrani.getStringExtra("siirtip"));

        Activity ekran = ac(siirlerEkrani);
        ListView siirler = ekran.findViewById(R.id.listView1);
        bekle(() -> ekrandaYaziVar(siirler, "Dağlar İle Taşlar İle"));

        // The count is read before the tap so the expected value can be derived: if the row shows
        // 4, the wait below is for "5".
        int begeni = Integer.parseInt(satirYazisi(siirler, 0, R.id.textView12));
        dokun(satir(siirler, 0).findViewById(R.id.imageView12));
        bekle(() -> satirYazisi(siirler, 0, R.id.textView12).equals(String.valueOf(begeni + 1)));
        // The first row's poem is stored with id 1000000, and a row for this member must appear in
        // begeniler.
        bekle(() -> YerelSunucu.sorgu("SELECT 1 FROM begeniler WHERE siir_id = 1000000 AND kisi_id = ?", id).contains("1"));
        dokun(satir(siirler, 0).findViewById(R.id.textView63));
        bekle(() -> ekrandaYaziVar(uyari().findViewById(R.id.lvforbegeni), "Ünlüleri Okuyan"));
        // The dialog is dismissed so that the next taps reach the list.
        uyari().dismiss();

        dokun(satir(siirler, 0).findViewById(R.id.textView4));
        // Sharing goes through a chooser, so the ACTION_SEND Intent is found wrapped in its
        // EXTRA_INTENT.
        Intent paylas = sonrakiEkran().getParcelableExtra(Intent.EXTRA_INTENT);
        assertEquals(Intent.ACTION_SEND, paylas.getAction());
        // The shared text is the title, a blank line, then the poem's lines.
        assertTrue(paylas.getStringExtra(Intent.EXTRA_TEXT).startsWith("Dağlar İle Taşlar İle\n\nDağlar ile taşlar ile"));

        // The reading fragment is added under the tag "HELLO" and shows the poem's text.
        dokun(satir(siirler, 0).findViewById(R.id.textView13));
        bekle(() -> ((AppCompatActivity) ekran).getSupportFragmentManager().findFragmentByTag("HELLO") != null);
        assertTrue(ekrandaYaziVar(((AppCompatActivity) ekran).getSupportFragmentManager().findFragmentByTag("HELLO").getView(), "Seherlerde kuşlar ile"));
        // The back press pops the reading fragment, so the next check under "HELLO" can only pass
        // for the photo fragment.
        ekran.onBackPressed();
        dokun(satir(siirler, 0).findViewById(R.id.imageView4));
        bekle(() -> ((AppCompatActivity) ekran).getSupportFragmentManager().findFragmentByTag("HELLO") instanceof FotoFragmentUnluSiirler);
        ekran.onBackPressed();

        // scrolling on, the rows that come into view are read
        siirler.setSelection(2);
        // Rows 1 and 2, ids 1000001 and 1000002, must each be read once and nothing more in that
        // range; the query's ids come back in ascending order as written.
        bekle(() -> YerelSunucu.sorgu("SELECT siir_id FROM okumalar WHERE kisi_id = ? AND siir_id IN (1000001, 1000002)", id)
                .equals("[{\"siir_id\":1000001},{\"siir_id\":1000002}]"));
    }

    /**
     * The wait inside sunucusuz ends once the progress bar is hidden, and the activity is returned
     * so its strings can be read afterwards.
     */
    @Test
    public void unluSairlerListesiSunucuyaUlasamayincaBeklemeyiBirakir() throws Exception {
        uyeOl("Bağlantısız Okur");
        Activity liste = sunucusuz(() -> {
            Activity ekran = ac(new Intent(uygulama(), UnluSairlerListesi.class));
            bekle(() -> ekran.findViewById(R.id.progressbarDiscover).getVisibility() != View.VISIBLE);
            return ekran;
        });
        // Without a server, the last message shown must be the R.string.noi text.
        assertEquals(liste.getText(R.string.noi).toString(), sonMesaj());
    }

    /**
     * Karacaoğlan's list is opened directly with the "siirtip" extra, skipping the poets list.
     */
    @Test
    public void unluSiirBegenisiIkinciDokunustaGeriAlinir() throws Exception {
        JSONObject uye = uyeOl("Kararsız Okur");
        String id = uye.getString("kisi_id_telriza");
        Activity ekran = ac(new Intent(uygulama(), UnluSairlerinSiirleri.class).putExtra("siirtip", "Karacaoğlan"));
        ListView siirler = ekran.findViewById(R.id.listView1);
        bekle(() -> ekrandaYaziVar(siirler, "Elif"));

        // The count is kept as text, because after a like and its undo it must read exactly as
        // before.
        String begeni = satirYazisi(siirler, 0, R.id.textView12);
        dokun(satir(siirler, 0).findViewById(R.id.imageView12));
        bekle(() -> YerelSunucu.sorgu("SELECT 1 FROM begeniler WHERE siir_id = 1000003 AND kisi_id = ?", id).contains("1"));
        dokun(satir(siirler, 0).findViewById(R.id.imageView12));
        bekle(() -> satirYazisi(siirler, 0, R.id.textView12).equals(begeni));
        // The second tap has to remove the begeniler row, and the reply is then "[]".
        bekle(() -> YerelSunucu.sorgu("SELECT 1 FROM begeniler WHERE siir_id = 1000003 AND kisi_id = ?", id).equals("[]"));

        // a like of what is no famous poem is refused
        assertEquals("0", YerelSunucu.post("BegenUnluG", form(uye, "hangi_siir", "1")));
    }

    @Test
    public void kitapBegenilirBegenenlerGorulurOkunmaSayilir() throws Exception {
        JSONObject yazar = uyeOl("Kitap Yazarı");
        siirPaylas(yazar, "İlk Kıta");
        siirPaylas(yazar, "İkinci Kıta");
        kitapYap(yazar, "Eski Defter", kayitId(yazar, "İlk Kıta"));
        // The ids are given in the order İkinci, İlk, and that order is kept in the book.
        kitapYap(yazar, "Yeni Defter", kayitId(yazar, "İkinci Kıta") + "," + kayitId(yazar, "İlk Kıta"));
        String okur = uyeOl("Kitap Okuru").getString("kisi_id_telriza");

        Activity ekran = ac(new Intent(uygulama(), SiirKitaplari.class));
        ListView kitaplar = ekran.findViewById(R.id.listView1);
        // the server's data is shared by the whole test run: these two books are the newest
        bekle(() -> kitaplar.getAdapter() != null && kitaplar.getAdapter().getCount() >= 2);
        assertEquals("newest first", "Yeni Defter", satirYazisi(kitaplar, 0, R.id.textView13));
        // The sharing count of the newest book is 2, one for each poem in Yeni Defter.
        assertEquals("2", satirYazisi(kitaplar, 0, R.id.mTextViewSharingCount));

        String yeni = kitapId("Yeni Defter");
        dokun(satir(kitaplar, 0).findViewById(R.id.imageView12));
        // The book is new, so a single like from Kitap Okuru makes the count "1".
        bekle(() -> satirYazisi(kitaplar, 0, R.id.textView12).equals("1"));
        // The notification's sender is Kitap Okuru, the member registered last, and its type comes
        // back quoted, "70", so it is stored as text.
        bekle(() -> YerelSunucu.sorgu("SELECT tip FROM bildirimler WHERE hangi_siir = ? AND gonderen_id = ?", yeni, okur).contains("\"70\""));

        dokun(satir(kitaplar, 0).findViewById(R.id.textView63));
        bekle(() -> ekrandaYaziVar(uyari().findViewById(R.id.lvforbegeni), "Kitap Okuru"));
        uyari().dismiss();

        // the row that comes into view scrolling on is read
        kitaplar.setSelection(1);
        // Eski Defter is the second-newest book, row 1, which comes into view after
        // setSelection(1).
        String eski = kitapId("Eski Defter");
        bekle(() -> YerelSunucu.sorgu("SELECT 1 FROM okumalar WHERE siir_id = ? AND kisi_id = ?", eski, okur).contains("1"));
    }

    @Test
    public void kitapBegenisiGeriAlininBildirimiDeGider() throws Exception {
        JSONObject yazar = uyeOl("Bildirimli Yazar");
        String kitap = tekSiirlikKitap(yazar, "Tek Defter");
        JSONObject okur = uyeOl("Gelip Giden Okur");

        // The endpoint toggles: "1" when the like is added and "2" when this member's like is
        // taken back.
        assertEquals("1", YerelSunucu.post("BegenGKitaplar", form(okur, "hangi_siir", kitap)));
        assertEquals("2", YerelSunucu.post("BegenGKitaplar", form(okur, "hangi_siir", kitap)));
        assertEquals("[]", YerelSunucu.sorgu("SELECT 1 FROM begeniler WHERE siir_id = ?", kitap));
        // Taking the like back also deletes the notification it made, leaving no row for this
        // book.
        assertEquals("[]", YerelSunucu.sorgu("SELECT 1 FROM bildirimler WHERE hangi_siir = ?", kitap));

        // the writer's badge over the book notifications counts his unread ones
        assertEquals("1", YerelSunucu.post("BegenGKitaplar", form(okur, "hangi_siir", kitap)));
        // These two preference values switch the app's member to the writer, so the badge is read
        // from his side.
        tercih("sharedpoemiaid", "poemiano", yazar.getString("kisi_id_telriza"));
        tercih("usertoken", "usertoken", yazar.getString("token"));
        Activity ekran = ac(new Intent(uygulama(), SiirKitaplari.class));
        bekle(() -> ((ListView) ekran.findViewById(R.id.listView1)).getAdapter() != null);
        // the phone draws its first frames, and the menu with the badge is made
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
        TextView rozet = ekran.findViewById(R.id.cart_badge);
        assertEquals(View.VISIBLE, rozet.getVisibility());
        // Only the reader's renewed like has notified the writer, so the badge shows "1".
        assertEquals("1", rozet.getText().toString());
        // and his own like tells nobody
        YerelSunucu.post("BegenGKitaplar", form(yazar, "hangi_siir", kitap));
        // After the writer likes his own book, the count of notifications is still one.
        assertEquals("[{\"n\":1}]", YerelSunucu.sorgu("SELECT COUNT(*) AS n FROM bildirimler WHERE hangi_siir = ?", kitap));
    }

    @Test
    public void kitapOkunurSiirleriSiraylaAcilir() throws Exception {
        JSONObject yazar = uyeOl("Okunan Yazar");
        siirPaylas(yazar, "Birinci Şiir");
        siirPaylas(yazar, "İkinci Şiir");
        // The book lists the second poem first, which is the opposite of the order the poems were
        // shared in.
        kitapYap(yazar, "Sıralı Defter", kayitId(yazar, "İkinci Şiir") + "," + kayitId(yazar, "Birinci Şiir"));
        String okur = uyeOl("Sayfa Çeviren").getString("kisi_id_telriza");

        Activity liste = ac(new Intent(uygulama(), SiirKitaplari.class));
        ListView kitaplar = liste.findViewById(R.id.listView1);
        bekle(() -> ekrandaYaziVar(kitaplar, "Sıralı Defter"));
        dokun(satir(kitaplar, 0).findViewById(R.id.textView13));
        Intent okuma = sonrakiEkran();
        assertEquals(KitapOku.class.getName(), okuma.getComponent().getClassName());

        Activity ekran = ac(okuma);
        assertTrue(ekrandaYaziVar(ekran.getWindow().getDecorView(), "Sıralı Defter"));
        // The poems of the book are listed only after textView3 is tapped.
        dokun(ekran.findViewById(R.id.textView3));
        ListView siirler = ekran.findViewById(R.id.siirler);
        bekle(() -> siirler.getAdapter() != null && siirler.getAdapter().getCount() == 2);
        // The first row follows the book's id order, not the order the poems were shared in.
        assertEquals("the book's order", "İkinci Şiir", satirYazisi(siirler, 0, R.id.person_name_alt));

        // A tap on a row both records a read for the current member and opens the reading
        // fragment.
        siirler.performItemClick(satir(siirler, 0), 0, 0);
        String ikinci = kayitId(yazar, "İkinci Şiir");
        bekle(() -> YerelSunucu.sorgu("SELECT 1 FROM okumalar WHERE siir_id = ? AND kisi_id = ?", ikinci, okur).contains("1"));
        bekle(() -> ((AppCompatActivity) ekran).getSupportFragmentManager().findFragmentByTag("HELLO") != null);
        assertTrue(ekrandaYaziVar(((AppCompatActivity) ekran).getSupportFragmentManager().findFragmentByTag("HELLO").getView(), "İkinci Şiir dizeleri"));
        // The fragment's "kitapismi" argument carries the book's name, even though it shows a
        // single poem.
        assertEquals("the book's name, not a poem's", "Sıralı Defter",
                ((AppCompatActivity) ekran).getSupportFragmentManager().findFragmentByTag("HELLO").getArguments().getString("kitapismi"));
        // shared from there, the poem goes under its title
        dokun(((AppCompatActivity) ekran).getSupportFragmentManager().findFragmentByTag("HELLO").getView().findViewById(R.id.imageView50));
        Intent paylas = sonrakiEkran().getParcelableExtra(Intent.EXTRA_INTENT);
        assertTrue(paylas.getStringExtra(Intent.EXTRA_TEXT).startsWith("İkinci Şiir\n\nİkinci Şiir dizeleri\n\n"));

        ekran.onBackPressed();
        // After the reading fragment is popped, imageView2 opens the book's photo fragment under
        // the same tag.
        dokun(ekran.findViewById(R.id.imageView2));
        bekle(() -> ((AppCompatActivity) ekran).getSupportFragmentManager().findFragmentByTag("HELLO") instanceof FotoFragmentKitap);
    }

    @Test
    public void kitapYalnizcaUyeninKendiSiirlerindenYapilir() throws Exception {
        JSONObject baskasi = uyeOl("Başkası");
        siirPaylas(baskasi, "Onun Şiiri");
        JSONObject uye = uyeOl("Kendi Kitabını Yapan");
        siirPaylas(uye, "Benim Şiirim");
        String benim = kayitId(uye, "Benim Şiirim");

        // A list that mixes in another member's poem is refused as a whole.
        assertEquals("0", YerelSunucu.post("siirKitabiYazG", kitapFormu(uye, "Karma Defter", benim + "," + kayitId(baskasi, "Onun Şiiri"))));
        // The two-letter name "Ad" is refused, as are an empty poem list and a wrong token below.
        assertEquals("0", YerelSunucu.post("siirKitabiYazG", kitapFormu(uye, "Ad", benim)));
        assertEquals("0", YerelSunucu.post("siirKitabiYazG", kitapFormu(uye, "Boş Defter", "")));
        JSONObject bozuk = new JSONObject(uye.toString()).put("token", "yanlis");
        assertEquals("0", YerelSunucu.post("siirKitabiYazG", kitapFormu(bozuk, "Oturumsuz Defter", benim)));
        // None of the four refused forms left a book row behind for this member.
        assertEquals("[]", YerelSunucu.sorgu("SELECT 1 FROM kitaplar WHERE kisi_id = ?", uye.getString("kisi_id_telriza")));

        // a writer's own reads of his book don't count
        kitapYap(uye, "Kendi Defterim", benim);
        Map<String, String> okuma = form(uye, "kitapid", kitapId("Kendi Defterim"));
        okuma.put("kisi_id", uye.getString("kisi_id_telriza"));
        // The member reads his own book, and the reply "0" shows the read was not counted.
        assertEquals("0", YerelSunucu.post("okumaEkleinsertKitap", okuma));
    }

    @Test
    public void kitapListesiUygulamaninDilindekiKitaplariGosterir() throws Exception {
        JSONObject uye = uyeOl("İki Dilli");
        Map<String, String> siir = form(uye, "baslik", "Morning Lines");
        siir.put("siir", "Morning Lines text");
        siir.put("dil", "en");
        siir.put("siirsoz", "0");
        // The poem is posted in "en" with the remaining fields siirPaylasG expects.
        assertEquals("1", YerelSunucu.post("siirPaylasG", siir));
        kitapYap(uye, "English Notebook", kayitId(uye, "Morning Lines"));

        // The book of an English poem is not listed for "tr", only for "en".
        assertFalse(YerelSunucu.post("getKitaplarY", form(uye, "dil", "tr")).contains("English Notebook"));
        assertTrue(YerelSunucu.post("getKitaplarY", form(uye, "dil", "en")).contains("English Notebook"));
    }

    @Test
    public void uyeninKitaplariProfilindenGorulurKendininkilerDuzenlenir() throws Exception {
        JSONObject yazar = uyeOl("Profilli Yazar");
        tekSiirlikKitap(yazar, "Profil Defteri");
        String yazarId = yazar.getString("kisi_id_telriza");
        // The visitor is registered last, so the profile screen is viewed as someone other than
        // the writer.
        uyeOl("Profil Gezgini");

        Activity ekran = ac(new Intent(uygulama(), KitaplarKisiProfil.class)
                .putExtra("kisi_id", yazarId).putExtra("kisiisimgelen", "Profilli Yazar"));
        ListView kitaplar = ekran.findViewById(R.id.listView1);
        bekle(() -> ekrandaYaziVar(kitaplar, "Profil Defteri"));
        dokun(satir(kitaplar, 0).findViewById(R.id.textView13));
        // Opening a book from another member's profile marks where it came from as "kisiprofil".
        assertEquals("kisiprofil", sonrakiEkran().getStringExtra("nereden"));

        // The member is switched to the writer, because KitaplarDuzenle lists the current member's
        // own books with the editing adapter.
        tercih("sharedpoemiaid", "poemiano", yazarId);
        tercih("usertoken", "usertoken", yazar.getString("token"));
        Activity kendi = ac(new Intent(uygulama(), KitaplarDuzenle.class)
                .putExtra("kisi_id", yazarId).putExtra("kisiisimgelen", "Profilli Yazar"));
        ListView kendiKitaplari = kendi.findViewById(R.id.listView1);
        bekle(() -> ekrandaYaziVar(kendiKitaplari, "Profil Defteri"));
        assertTrue(kendiKitaplari.getAdapter() instanceof SiirKitaplariDuzenleArrayAdapter);
        dokun(satir(kendiKitaplari, 0).findViewById(R.id.imageView4));
        Intent okuma = sonrakiEkran();
        assertEquals(KitapOku.class.getName(), okuma.getComponent().getClassName());
        // A book opened from the member's own editing list is marked "profil" instead.
        assertEquals("profil", okuma.getStringExtra("nereden"));
    }

    @Test
    public void engellenenUyeKitaplariGoremezBegenemez() throws Exception {
        JSONObject yazar = uyeOl("Kitabını Saklayan Yazar");
        tekSiirlikKitap(yazar, "Gizli Defter");
        JSONObject okur = uyeOl("Engellenen Okur");
        Map<String, String> istek = form(okur, "otheruserid", yazar.getString("kisi_id_telriza"));
        istek.put("dil", "tr");
        // Before the block, the reader can see the book, so the "0" replies below come from the
        // block.
        assertTrue(YerelSunucu.post("getKitaplarKisiProfil", istek).contains("Gizli Defter"));

        // The writer sends the block and names the reader as "karsi_taraf".
        Map<String, String> engel = form(yazar, "kisi_id", yazar.getString("kisi_id_telriza"));
        engel.put("karsi_taraf", okur.getString("kisi_id_telriza"));
        assertEquals("1", YerelSunucu.post("engelle", engel));
        assertEquals("0", YerelSunucu.post("getKitaplarKisiProfil", istek));
        // The blocked reader cannot like the book either.
        assertEquals("0", YerelSunucu.post("BegenGKitaplar", form(okur, "hangi_siir", kitapId("Gizli Defter"))));
    }

    @Test
    public void uyeKendiSiirlerindenKitapYapar() throws Exception {
        JSONObject uye = uyeOl("Kitabını Yazan");
        siirPaylas(uye, "Seçilmeyen");
        siirPaylas(uye, "Seçilen");

        Activity ekran = ac(new Intent(uygulama(), SiirKitaplari.class));
        // imageButtonOval opens the screen that makes a book.
        dokun(ekran.findViewById(R.id.imageButtonOval));
        Activity yaz = ac(sonrakiEkran());
        ListView siirler = yaz.findViewById(R.id.listView1);
        bekle(() -> ekrandaYaziVar(siirler, "Seçilen"));
        // The row is found by its text, because its place in the list depends on the order of the
        // member's poems.
        int secilen = satirBul(siirler, R.id.person_name_alt, "Seçilen");
        dokun((CheckBox) satir(siirler, secilen).findViewById(R.id.checkBox7));
        ((EditText) yaz.findViewById(R.id.editTextKitapIsmi)).setText("İlk Kitabım");
        ((EditText) yaz.findViewById(R.id.editTextKitapAciklama)).setText("Seçtiğim tek şiir");
        // The create button sends the ticked poems with the name and description.
        dokun(yaz.findViewById(R.id.textViewKitapOlustur));

        // The making screen finishes itself and goes back to the book list once the server has
        // accepted the book.
        bekle(() -> yaz.isFinishing());
        assertEquals(SiirKitaplari.class.getName(), sonrakiEkran().getComponent().getClassName());
        String kitap = kitapId("İlk Kitabım");
        // Only the ticked poem is in the book; "Seçilmeyen" stays out.
        assertEquals("[{\"siir_id\":" + kayitId(uye, "Seçilen") + "}]",
                YerelSunucu.sorgu("SELECT siir_id FROM kitap_siirleri WHERE kitap_id = ?", kitap));
    }

    @Test
    public void telrizaKitaplariAcilirEditorlereKitapYazilir() throws Exception {
        String id = uyeOl("Kitap Meraklısı").getString("kisi_id_telriza");

        Activity ekran = ac(new Intent(uygulama(), TelrizaBooks.class));
        ListView kitaplar = ekran.findViewById(R.id.listViewDiscover);
        bekle(() -> ekrandaYaziVar(kitaplar, "Gece Yarısı Defteri"));
        // The third row, position 2, is a book that opens its store page and also records that
        // this member has seen it.
        kitaplar.performItemClick(satir(kitaplar, 2), 2, 0);
        assertEquals("market://details?id=com.telriza.kitap.geceyarisi", sonrakiEkran().getDataString());
        bekle(() -> YerelSunucu.sorgu("SELECT 1 FROM telriza_kitap_gorulmeleri WHERE kitap_id = 2 AND kisi_id = ?", id).contains("1"));

        // The first row opens the form to the editors as a fragment tagged "SENDADMIN".
        kitaplar.performItemClick(satir(kitaplar, 0), 0, 0);
        View form = ((AppCompatActivity) ekran).getSupportFragmentManager().findFragmentByTag("SENDADMIN").getView();
        ((EditText) form.findViewById(R.id.mEditTextKitapAdi)).setText("Sessiz Kıyılar");
        dokun(form.findViewById(R.id.mButtonKitapGonder));
        // The main looper is run so that the message for the empty link has been shown before it
        // is read.
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals("the link is still empty", ekran.getString(R.string.lutfendoldurunh), sonMesaj());
        // With the link still empty, nothing is sent and the form stays open.
        assertNotNull(((AppCompatActivity) ekran).getSupportFragmentManager().findFragmentByTag("SENDADMIN"));
        ((EditText) form.findViewById(R.id.mEditTextKitapLink)).setText("com.ornek.sessizkiyilar");
        dokun(form.findViewById(R.id.mButtonKitapGonder));
        bekle(() -> YerelSunucu.sorgu("SELECT mesaj FROM admin_mesajlari WHERE kisi_id = ?", id)
                .contains("Sessiz Kıyılar\\ncom.ornek.sessizkiyilar"));
        // After a message is sent, the form fragment is removed.
        bekle(() -> ((AppCompatActivity) ekran).getSupportFragmentManager().findFragmentByTag("SENDADMIN") == null);

        // a message from no member, or an empty one, is not kept
        Map<String, String> bos = new HashMap<>();
        bos.put("user_id", id);
        // A comment made only of spaces counts as empty.
        bos.put("comment", "  ");
        assertEquals("0", YerelSunucu.post("sendToAdminN", bos));
        // An id that belongs to no member is refused even when the comment is not empty.
        bos.put("user_id", "987654");
        bos.put("comment", "merhaba");
        assertEquals("0", YerelSunucu.post("sendToAdminN", bos));
    }

    @Test
    public void telrizaKitabininGorulmesiUyeBasinaBirSayilir() throws Exception {
        JSONObject uye = uyeOl("İki Kez Bakan");
        Map<String, String> gorme = form(uye, "book_id", "3");
        gorme.put("kisi_id", uye.getString("kisi_id_telriza"));
        // The second post also replies "1", yet the count below shows it was not added again.
        assertEquals("1", YerelSunucu.post("addBooksSeen", gorme));
        assertEquals("1", YerelSunucu.post("addBooksSeen", gorme));
        uyeOl("Bir Kez Bakan");

        Activity ekran = ac(new Intent(uygulama(), TelrizaBooks.class));
        ListView kitaplar = ekran.findViewById(R.id.listViewDiscover);
        bekle(() -> ekrandaYaziVar(kitaplar, "Rüzgârın Sesi"));
        // The fourth row's count is 1: two posts from one member, and the member registered last
        // only opens the list.
        assertEquals("1", satirYazisi(kitaplar, 3, R.id.textViewSayi));
    }

    @Test
    public void gunlukVideolariYoutubedaAcilir() {
        uyeOl("Günlük İzleyen");
        Activity ekran = ac(new Intent(uygulama(), TelrizaGunlukleri.class));
        ListView videolar = ekran.findViewById(R.id.listView1);
        bekle(() -> ekrandaYaziVar(videolar, "Sesli okuma"));
        dokun(satir(videolar, 0).findViewById(R.id.imageView5));
        Intent video = sonrakiEkran();
        assertEquals("com.google.android.youtube", video.getPackage());
        // The video Intent is bound to the YouTube app's package and carries a youtube.com link.
        assertTrue(video.getDataString().startsWith("https://www.youtube.com/"));
    }

    @Test
    public void editorlereSoruGonderilir() throws Exception {
        String id = uyeOl("Soru Soran").getString("kisi_id_telriza");
        Activity ekran = ac(new Intent(uygulama(), Admins.class));
        // textViewfirst opens an AlertDialog; it is read back from the shadow's latest dialog.
        dokun(ekran.findViewById(R.id.textViewfirst));
        android.app.AlertDialog soru = (android.app.AlertDialog) ShadowDialog.getLatestDialog();
        ((EditText) soru.findViewById(R.id.mEditTextQuestion)).setText("Kitap nasıl eklenir?");
        // The positive button sends the question, which is then stored under this member's id.
        soru.getButton(android.content.DialogInterface.BUTTON_POSITIVE).performClick();
        bekle(() -> YerelSunucu.sorgu("SELECT mesaj FROM admin_mesajlari WHERE kisi_id = ?", id).contains("Kitap nasıl eklenir?"));
    }

    // -- helpers ---------------------------------------------------------------------------------

    /** The row view at a list position (the list must show it). */
    private static View satir(ListView liste, int konum) {
        // getChildAt counts only the rows on screen, so the first visible position is subtracted;
        // after setSelection(2), for example, position 2 is child 0, and a row that has scrolled
        // off gives null and fails the assertion.
        View v = liste.getChildAt(konum - liste.getFirstVisiblePosition());
        assertNotNull("row " + konum + " is shown", v);
        return v;
    }

    private static String satirYazisi(ListView liste, int konum, int id) {
        // The view with that id must be a TextView, or the cast fails.
        return ((TextView) satir(liste, konum).findViewById(id)).getText().toString();
    }

    /**
     * Only the rows on screen are searched, the first match wins, and the adapter position is
     * returned: with position 3 first on screen and a match at child 1, the result is 4.
     */
    private static int satirBul(ListView liste, int id, String yazi) {
        for (int i = 0; i < liste.getChildCount(); i++) {
            if (((TextView) liste.getChildAt(i).findViewById(id)).getText().toString().equals(yazi)) {
                return liste.getFirstVisiblePosition() + i;
            }
        }
        throw new AssertionError(yazi + " not shown");
    }

    /**
     * Every request form starts with the member's id and token plus one field; a later put with
     * the same key replaces the earlier value.
     */
    private static Map<String, String> form(JSONObject uye, String anahtar, String deger) throws JSONException {
        Map<String, String> form = new HashMap<>();
        form.put("kisi_id_telriza", uye.getString("kisi_id_telriza"));
        form.put("token", uye.getString("token"));
        form.put(anahtar, deger);
        return form;
    }

    /**
     * The description is derived from the name, so "Ad" gives "Ad açıklaması"; siirler is a
     * comma-separated list of poem ids whose order becomes the book's order.
     */
    private static Map<String, String> kitapFormu(JSONObject uye, String isim, String siirler) throws JSONException {
        Map<String, String> form = form(uye, "kitap_ismi", isim);
        form.put("aciklama", isim + " açıklaması");
        form.put("siirler", siirler);
        return form;
    }

    /** Makes a book as SiirKitabiYaz does. */
    private static void kitapYap(JSONObject uye, String isim, String siirler) throws JSONException {
        // Any reply other than "1" fails the calling test right here.
        assertEquals("1", YerelSunucu.post("siirKitabiYazG", kitapFormu(uye, isim, siirler)));
    }

    /** Shares a poem and makes a book of it alone; returns the book's id. */
    private static String tekSiirlikKitap(JSONObject uye, String isim) throws JSONException {
        // The poem's title is the name plus " Şiiri", for example "Tek Defter Şiiri".
        siirPaylas(uye, isim + " Şiiri");
        kitapYap(uye, isim, kayitId(uye, isim + " Şiiri"));
        return kitapId(isim);
    }

    private static String kayitId(JSONObject uye, String baslik) throws JSONException {
        // The lookup is by member and title, so a member's titles are kept apart in these tests.
        return tekDeger(YerelSunucu.sorgu("SELECT id FROM siirler WHERE kisi_id = ? AND baslik = ?", uye.getString("kisi_id_telriza"), baslik));
    }

    private static String kitapId(String isim) {
        // The lookup is by name across all members, so a name used by two books gives two rows,
        // and tekDeger then returns the whole JSON unchanged.
        return tekDeger(YerelSunucu.sorgu("SELECT id FROM kitaplar WHERE kitap_ismi = ?", isim));
    }

    private static String tekDeger(String json) {
        // One row with one lowercase key is reduced to its value, with or without quotes:
        // [{"id":42}] and [{"id":"42"}] both give 42, while "[]" or two rows fail to match and
        // come back as they are.
        return json.replaceAll("^\\[\\{\"[a-z_]+\":\"?([^\"}]*)\"?}]$", "$1");
    }
}
