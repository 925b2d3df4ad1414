/*
 * Robolectric tests of the discover screens: records are shared through the local server, each
 * screen is opened from its entry view, and both its list and the server tables its row actions
 * write are checked. paylas posts the share form and reads back the member's newest record id.
 * kayitlar turns each adapter row into its record id, with "" for an ad slot, and waits are
 * written against that list. kontrol scrolls a row into view before returning one of its controls.
 * okuyucuVeFotoAcilir then checks the reader and photo fragments the row opens under the tag
 * "HELLO".
 */
package com.telriza.telriza.telriza;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.widget.Adapter;
import android.widget.HeaderViewListAdapter;
import android.widget.ListView;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;

import com.telriza.telriza.telriza.fragments.FotoFragmentAna;
import com.telriza.telriza.telriza.fragments.FotoFragmentDiscover;
import com.telriza.telriza.telriza.fragments.FotoFragmentEtiket;
import com.telriza.telriza.telriza.fragments.FotoFragmentSozler;
import com.telriza.telriza.telriza.fragments.SiirOkuFragmentAna;
import com.telriza.telriza.telriza.fragments.SiirOkuFragmentAnaDegil;
import com.telriza.telriza.telriza.fragments.SiirOkuFragmentEtiket;
import com.telriza.telriza.telriza.fragments.SiirOkuFragmentSozler;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;
import org.junit.Test;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * Discover: the tag cards and a tag's ranked poems, the poems of one type,
 * the main and tags lists, the quotes, and Telriza's type list, each with its row actions and its
 * own reader and photo fragments.
 */
public class KesfetTest extends UygulamaTesti {

    @Test
    public void kesfetinEtiketKartiEtiketinSiirleriniBegeniSirasiylaGosterir() throws Exception {
        JSONObject sair = uyeOl("Mavi Kartın Şairi");
        // The poet's poem carries the tag as its only label, lowercase and without '#'.
        String az = paylas(sair, "Mavi Kıyı", "", "mavi", "0");
        JSONObject okur = uyeOl("Mavi Kartın Okuru");
        // This poem has the tag as its third label, written "#MAVİ", so the tag screen is expected
        // to match it despite the '#' and the letter case. The next poem's "maviş" only begins
        // with the tag.
        String cok = paylas(okur, "Mavi Ufuk", "", "0", "deniz", "ufuk", "#MAVİ");
        String baska = paylas(okur, "Mavisiz Ufuk", "", "0", "deniz", "ufuk", "maviş");
        // One like puts cok ahead of az, which has none.
        SiirSatiriTest.begen(sair, cok);

        Activity ana = ac(new Intent(uygulama(), MainActivity.class));
        dokun(ana.findViewById(R.id.navigation_dashboard));
        Activity kesfet = ac(sonrakiEkran());
        // ccc10 is the card leading to the "mavi" tag, as the extra checked below shows.
        dokun(kesfet.findViewById(R.id.ccc10));
        Intent etiket = sonrakiEkran();
        assertEquals(DiscoverNewSonrasi.class.getName(), etiket.getComponent().getClassName());
        assertEquals("mavi", etiket.getStringExtra("etiket"));

        Activity ekran = ac(etiket);
        ListView liste = ekran.findViewById(R.id.listView1);
        // az ranks last, so once it shows the list has loaded.
        bekle(() -> kayitlar(liste).contains(az));
        // The title is the tag with its first letter capitalised.
        assertEquals("Mavi", ekran.getTitle().toString());
        List<String> sira = kayitlar(liste);
        assertTrue("the liked one ranks first: " + sira, sira.indexOf(cok) < sira.indexOf(az));
        assertTrue("a label is the tag only whole: " + sira, !sira.contains(baska));
        // the rank counts the poems, not the ad slots between them
        long onunde = sira.subList(0, sira.indexOf(cok)).stream().filter(k -> !k.isEmpty()).count();
        assertEquals("#" + (onunde + 1), ((DiscoverNewSonrasiData) satirlar(liste).getItem(yer(liste, cok))).getRank());

        // the row's heart likes it on the server
        dokun(kontrol(liste, az, R.id.imageView12));
        String okurId = uyeId(okur);
        // The like is expected under okur's id, the member registered last, not under the poet's.
        bekle(() -> YerelSunucu.sorgu("SELECT kisi_id FROM begeniler WHERE siir_id = ?", az).equals("[{\"kisi_id\":" + okurId + "}]"));
    }

    @Test
    public void etiketinReklamYerineUzunBasmakBirSeyBegenmez() throws Exception {
        JSONObject sair = uyeOl("Yosun Etiketinin Şairi");
        for (String baslik : new String[]{"Yosun Bir", "Yosun İki", "Yosun Üç"}) {
            paylas(sair, baslik, "", "yosun", "0");
        }

        Activity ekran = ac(new Intent(uygulama(), DiscoverNewSonrasi.class).putExtra("etiket", "yosun"));
        ListView liste = ekran.findViewById(R.id.listView1);
        // Three poems plus one ad slot make four rows.
        bekle(() -> kayitlar(liste).size() == 4);
        // the ad slot goes before the third poem
        assertEquals("", kayitlar(liste).get(2));
        liste.setSelection(2);
        // Waits until setSelection has laid out row 2, so a child view exists for it.
        bekle(() -> liste.getFirstVisiblePosition() <= 2 && liste.getChildAt(2 - liste.getFirstVisiblePosition()) != null);
        // The long-click listener is called directly with the ad slot's position and id 0, as a
        // long press there would call it.
        liste.getOnItemLongClickListener().onItemLongClick(liste, liste.getChildAt(2 - liste.getFirstVisiblePosition()), 2, 0);
        shadowOf(Looper.getMainLooper()).idle();
        // The ad row's heart value stays "" and no like row exists for the member.
        assertEquals("", ((DiscoverNewSonrasiData) satirlar(liste).getItem(2)).getKalp());
        assertEquals("[]", YerelSunucu.sorgu("SELECT 1 FROM begeniler WHERE kisi_id = ?", uyeId(sair)));
    }

    @Test
    public void etiketinSatirindanOkuyucuVeFotoParcasiAcilir() throws Exception {
        String siir = paylas(uyeOl("İnanç Etiketinin Şairi"), "İnanç Dizesi", "", "inanç", "0");

        Activity ekran = ac(new Intent(uygulama(), DiscoverNewSonrasi.class).putExtra("etiket", "inanç"));
        ListView liste = ekran.findViewById(R.id.listView1);
        bekle(() -> kayitlar(liste).contains(siir));
        // The tag screen opens its own reader and photo fragment classes.
        okuyucuVeFotoAcilir(ekran, liste, siir, SiirOkuFragmentDisNew.class, FotoFragmentDiscoverSonrasi.class);
    }

    @Test
    public void turListesiTurunSiirleriniYenidenEskiyeGosterir() throws Exception {
        JSONObject sair = uyeOl("Mizahın Şairi");
        String eski = paylas(sair, "Gülen Dize", "Mizah", "", "0");
        String baska = paylas(sair, "Ciddi Dize", "Hayat", "", "0");
        // Shared with the type "Humour", this poem is still expected in the Mizah list below,
        // while the "Hayat" one is not.
        String yeni = paylas(sair, "Kahkaha Dizesi", "Humour", "", "0");
        uyeOl("Türlerin Okuru");

        Activity turler = ac(new Intent(uygulama(), DiscoverTelriza.class));
        ListView tipler = turler.findViewById(R.id.listViewDiscover);
        // The type list is complete once its adapter holds 20 entries.
        bekle(() -> tipler.getAdapter() != null && tipler.getAdapter().getCount() == 20);
        int mizah = 0;
        // Walks the adapter up to the entry titled "Mizah"; that index is the row clicked below.
        while (!((DiscoverData) tipler.getAdapter().getItem(mizah)).getBaslik().equals("Mizah")) {
            mizah++;
        }
        // The entry's poem count must equal the server's count of 'Mizah' records. The count is
        // cast to text because getSiirSayi returns a string.
        assertEquals(new JSONArray(YerelSunucu.sorgu("SELECT CAST(COUNT(*) AS TEXT) AS n FROM siirler WHERE siir_tip = 'Mizah'"))
                .getJSONObject(0).getString("n"), ((DiscoverData) tipler.getAdapter().getItem(mizah)).getSiirSayi());
        tipler.performItemClick(tipler.getChildAt(mizah), mizah, mizah);
        Intent tur = sonrakiEkran();
        assertEquals(DiscoverSiirler.class.getName(), tur.getComponent().getClassName());
        assertEquals("Mizah", tur.getStringExtra("siirtip"));

        Activity ekran = ac(tur);
        ListView liste = ekran.findViewById(R.id.listView1);
        bekle(() -> kayitlar(liste).contains(eski));
        List<String> sira = kayitlar(liste);
        // yeni was shared after eski, so newest-first puts it earlier.
        assertTrue(sira.toString(), sira.contains(yeni) && sira.indexOf(yeni) < sira.indexOf(eski));
        assertTrue(sira.toString(), !sira.contains(baska));
    }

    @Test
    public void turListesininSatiriBegenirFavoriyeEklerOkuyucuVeFotoyuAcar() throws Exception {
        String siir = paylas(uyeOl("Doğanın Şairi"), "Orman Dizesi", "Doğa", "", "0");
        String okurId = uyeId(uyeOl("Doğanın Okuru"));

        Activity ekran = ac(new Intent(uygulama(), DiscoverSiirler.class).putExtra("siirtip", "Doğa"));
        ListView liste = ekran.findViewById(R.id.listView1);
        bekle(() -> kayitlar(liste).contains(siir));
        // The heart first, then imageView69, the favourite control. The wait is on the favourite
        // row, and the like must already sit beside it.
        dokun(kontrol(liste, siir, R.id.imageView12));
        dokun(kontrol(liste, siir, R.id.imageView69));
        bekle(() -> YerelSunucu.sorgu("SELECT kisi_id FROM favoriler WHERE siir_id = ?", siir).contains(okurId));
        assertEquals("[{\"kisi_id\":" + okurId + "}]", YerelSunucu.sorgu("SELECT kisi_id FROM begeniler WHERE siir_id = ?", siir));
        // The row's own heart value turns "1" after the tap.
        assertEquals("1", ((DiscoverSiirlerData) satirlar(liste).getItem(yer(liste, siir))).getKalp());
        okuyucuVeFotoAcilir(ekran, liste, siir, SiirOkuFragmentAnaDegil.class, FotoFragmentDiscover.class);
    }

    @Test
    public void kesfetinSiirleriEnYeniSiirleriSozsuzGosterir() throws Exception {
        JSONObject sair = uyeOl("Yeni Şiirlerin Şairi");
        String onceki = paylas(sair, "Önceki Şiir", "", "", "0");
        String son = paylas(sair, "Son Şiir", "", "", "0");
        // siirsoz "1" marks a quote. It is shared last, so it would come first if quotes were
        // listed here.
        String soz = paylas(sair, "", "", "", "1");

        Activity kesfet = ac(new Intent(uygulama(), DiscoverNew.class));
        dokun(kesfet.findViewById(R.id.TextView08));
        Intent siirler = sonrakiEkran();
        assertEquals(DiscoverAnaSiirler.class.getName(), siirler.getComponent().getClassName());

        Activity ekran = ac(siirler);
        ListView liste = ekran.findViewById(R.id.listView1);
        bekle(() -> kayitlar(liste).contains(onceki));
        List<String> sira = kayitlar(liste);
        // son was shared after onceki and the quote is left out, so son is at index 0.
        assertEquals("the newest poem comes first", 0, sira.indexOf(son));
        assertTrue(sira.indexOf(son) < sira.indexOf(onceki));
        assertTrue("quotes are not poems", !sira.contains(soz));
        okuyucuVeFotoAcilir(ekran, liste, son, SiirOkuFragmentAna.class, FotoFragmentAna.class);
    }

    @Test
    public void kesfetinEtiketleriEtiketliSiirleriGosterir() throws Exception {
        JSONObject sair = uyeOl("Etiketlerin Şairi");
        String etiketli = paylas(sair, "Etiketli Dize", "", "yolculuk", "0");
        String etiketsiz = paylas(sair, "Etiketsiz Dize", "", "", "0");

        Activity kesfet = ac(new Intent(uygulama(), DiscoverNew.class));
        dokun(kesfet.findViewById(R.id.TextView07));
        Intent etiketler = sonrakiEkran();
        assertEquals(DiscoverEtiketler.class.getName(), etiketler.getComponent().getClassName());

        Activity ekran = ac(etiketler);
        ListView liste = ekran.findViewById(R.id.listView1);
        bekle(() -> kayitlar(liste).contains(etiketli));
        assertTrue(!kayitlar(liste).contains(etiketsiz));
        // A fresh DiscoverNew is opened because its textView3 link leads to the poet search.
        dokun(ac(new Intent(uygulama(), DiscoverNew.class)).findViewById(R.id.textView3));
        assertEquals("the last link finds poets", SairAra.class.getName(), sonrakiEkran().getComponent().getClassName());
        okuyucuVeFotoAcilir(ekran, liste, etiketli, SiirOkuFragmentEtiket.class, FotoFragmentEtiket.class);
    }

    @Test
    public void akistanSozlerSozleriGosterirBegenisiSayilir() throws Exception {
        JSONObject sair = uyeOl("Sözlerin Sahibi");
        String soz = paylas(sair, "", "", "", "1");
        String siir = paylas(sair, "Söz Değil Şiir", "", "", "0");
        String okurId = uyeId(uyeOl("Sözlerin Okuru"));

        // the entry sits in the story strip over the feed, which the feed shows once the device is
        // registered (the first start registers it)
        ac(new Intent(uygulama(), MainActivity.class));
        bekle(() -> tercih("code", "code") != null);
        // A second start now shows the story strip, whose TextView08 entry opens the quotes.
        Activity ana = ac(new Intent(uygulama(), MainActivity.class));
        bekle(() -> ana.findViewById(R.id.TextView08) != null);
        dokun(ana.findViewById(R.id.TextView08));
        Intent sozler = sonrakiEkran();
        assertEquals(Sozler.class.getName(), sozler.getComponent().getClassName());

        Activity ekran = ac(sozler);
        ListView liste = ekran.findViewById(R.id.listView1);
        bekle(() -> kayitlar(liste).contains(soz));
        // The poem is left out of the quotes list.
        assertTrue(!kayitlar(liste).contains(siir));
        dokun(kontrol(liste, soz, R.id.imageView12));
        bekle(() -> YerelSunucu.sorgu("SELECT kisi_id FROM begeniler WHERE siir_id = ?", soz).contains(okurId));
        okuyucuVeFotoAcilir(ekran, liste, soz, SiirOkuFragmentSozler.class, FotoFragmentSozler.class);
    }

    // ---------------------------------------------------------------------------------------

    /**
     * Opens the row's reader (a tap on its text) and, once back, its photo fragment (the photo
     * control forwards id 0): each shows that record.
     */
    private static void okuyucuVeFotoAcilir(Activity ekran, ListView liste, String siir, Class<?> okuyucu, Class<?> foto) {
        // Both fragments go into this screen's support fragment manager under the tag "HELLO", so
        // each is found there by that tag.
        FragmentManager parcalar = ((AppCompatActivity) ekran).getSupportFragmentManager();
        dokun(kontrol(liste, siir, R.id.textOynat));
        // Idling the main looper runs the pending fragment transaction before the lookup.
        shadowOf(Looper.getMainLooper()).idle();
        Fragment acilan = parcalar.findFragmentByTag("HELLO");
        assertTrue(String.valueOf(acilan), okuyucu.isInstance(acilan));
        // The reader's textView66 must show the same text as the row, read back through metin.
        assertEquals(metin(liste, siir), ((TextView) acilan.getView().findViewById(R.id.textView66)).getText().toString());
        // Back must leave the fragment back stack empty before the photo is opened.
        ekran.onBackPressed();
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(0, parcalar.getBackStackEntryCount());

        // The photo control is passed as the clicked view with id 0, so the list's item-click
        // listener is what opens the photo fragment.
        liste.performItemClick(kontrol(liste, siir, R.id.imageView4), yer(liste, siir), 0);
        shadowOf(Looper.getMainLooper()).idle();
        acilan = parcalar.findFragmentByTag("HELLO");
        assertTrue(String.valueOf(acilan), foto.isInstance(acilan));
        // The photo fragment's "foto" argument is the record id.
        assertEquals(siir, acilan.getArguments().getString("foto"));
        assertNotNull(acilan.getView().findViewById(R.id.imageView7));
    }

    /**
     * Shares a record as the member through the server, as SiirDeneme and SozPaylas do (the text
     * is the title's with " dizeleri"), and returns its id.
     */
    private static String paylas(JSONObject uye, String baslik, String tip, String etiket, String siirsoz) throws JSONException {
        // Forwards the one label as first_label with the other two empty. Note that siirsoz and
        // etiket swap places between the two parameter lists.
        return paylas(uye, baslik, tip, siirsoz, etiket, "", "");
    }

    /** The same with all three labels. */
    private static String paylas(JSONObject uye, String baslik, String tip, String siirsoz, String birinci, String ikinci, String ucuncu)
            throws JSONException {
        Map<String, String> form = new HashMap<>();
        form.put("kisi_id_telriza", uye.getString("kisi_id_telriza"));
        form.put("token", uye.getString("token"));
        form.put("baslik", baslik);
        // The text is the title plus " dizeleri", so a quote with an empty title gets " dizeleri".
        form.put("siir", baslik + " dizeleri");
        form.put("siir_tip", tip);
        form.put("first_label", birinci);
        form.put("second_label", ikinci);
        form.put("third_label", ucuncu);
        form.put("dil", "tr");
        form.put("siirsoz", siirsoz);
        // The server replies "1" when it accepts the share; any other reply fails the test here.
        assertEquals("1", YerelSunucu.post("siirPaylasG", form));
        // The id is the member's highest record id, as text, so it names the record just shared
        // only while each member shares one at a time.
        return new JSONArray(YerelSunucu.sorgu("SELECT CAST(MAX(id) AS TEXT) AS id FROM siirler WHERE kisi_id = ?",
                uye.getString("kisi_id_telriza"))).getJSONObject(0).getString("id");
    }

    /**
     * Returns the adapter under any header wrapper, so item positions count data rows only;
     * kontrol adds the header count back when it needs a view position.
     */
    static Adapter satirlar(ListView liste) {
        Adapter a = liste.getAdapter();
        return a instanceof HeaderViewListAdapter ? ((HeaderViewListAdapter) a).getWrappedAdapter() : a;
    }

    /** The record id of each row the list holds, in its order ("" for an ad slot). */
    static List<String> kayitlar(ListView liste) {
        List<String> b = new ArrayList<>();
        // Before the adapter is set the result is empty, so a waiting condition stays false
        // instead of throwing.
        if (liste.getAdapter() != null) {
            for (int i = 0; i < satirlar(liste).getCount(); i++) {
                Object o = satirlar(liste).getItem(i);
                // A row is read as KayitlarDataY or else as DiscoverSiirlerData; any other row
                // type ends in a ClassCastException.
                b.add(o instanceof KayitlarDataY ? ((KayitlarDataY) o).getHangisiir() : ((DiscoverSiirlerData) o).getHangisiir());
            }
        }
        return b;
    }

    private static int yer(ListView liste, String siir) {
        // Returns -1 when the record is not in the list.
        return kayitlar(liste).indexOf(siir);
    }

    private static String metin(ListView liste, String siir) {
        Object o = satirlar(liste).getItem(yer(liste, siir));
        return o instanceof KayitlarDataY ? ((KayitlarDataY) o).getSiir() : ((DiscoverSiirlerData) o).getSiir();
    }

    /** The row's control, with the row scrolled into view as a finger would. */
    static View kontrol(ListView liste, String siir, int id) {
        // ListView child positions include header views, unlike the data positions from satirlar,
        // hence the added count.
        int yer = yer(liste, siir) + liste.getHeaderViewsCount();
        liste.setSelection(yer);
        // Waits until the row is among the laid-out children; its child index is its position
        // minus the first visible position.
        bekle(() -> liste.getFirstVisiblePosition() <= yer && liste.getChildAt(yer - liste.getFirstVisiblePosition()) != null);
        return liste.getChildAt(yer - liste.getFirstVisiblePosition()).findViewById(id);
    }

    private static String uyeId(JSONObject uye) throws JSONException {
        return uye.getString("kisi_id_telriza");
    }
}
