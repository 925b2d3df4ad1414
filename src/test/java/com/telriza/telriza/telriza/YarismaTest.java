/*
 * Each test sets its own members, entries and stars straight through YerelSunucu posts, then opens
 * a contest screen with ac(). It waits with bekle() until the screen's list or views show the
 * expected rows, acts on them with dokun() or direct listener calls, and checks the server's
 * tables through YerelSunucu.sorgu. Coin balances are sums over pcoin_hareketleri, so pcoin() and
 * odul() count every movement the server recorded for a member, not a stored balance. The placing
 * test moves the shared contest's times back six hours and moves them forward again in a finally
 * block, so tests running after it still find the contest open. Member ids, form maps, row lookups
 * and session switches come from MesajTest and ProfilTest helpers.
 */
package com.telriza.telriza.telriza;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.PopupMenu;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;

import com.telriza.telriza.telriza.fragments.FotoFragmentYarisma;
import com.telriza.telriza.telriza.fragments.SiirOkuFragmentYarisma;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;
import org.junit.Test;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowPopupMenu;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;
import java.util.function.Predicate;

/**
 * The poem contest (SiirYarismasi: the running contest's entries, stars, likes and the photo, its
 * placings once over), entering it (coins or the contest's rewarded video, SiirPaylasYarisma) and
 * the day's mini contest (YarismaMini). The running contest is the one seed.sql schedules; every
 * test's entries go to it, so each check looks at its own members' rows only.
 */
public class YarismaTest extends UygulamaTesti {

    /**
     * The entry text that girisFormu sends for every contest entry. The full-screen check looks
     * for a phrase from its second line, so changing it means changing that check too.
     */
    private static final String DIZELER = "Umut bir kuş gibi konar dalıma her sabah\nkanatlarında taşır bütün uzak ışıkları";

    @Test
    public void yarismaMenudenAcilirKatilimaYildizVerilirFotografiAcilir() throws Exception {
        JSONObject sair = uyeOl("Umut Kuşu Şairi");
        String siir = katil(sair, "Umut Işığı");
        // uyeOl overwrites the session preferences each time, so the reader signed up last is the
        // one the app acts as, while the poet's entry already exists on the server.
        JSONObject okur = uyeOl("Yarışma Seyircisi");

        Activity ana = ac(new Intent(uygulama(), MainActivity.class));
        ListView menu = ana.findViewById(R.id.lw_Menu);
        // the header is row 0: "Şiir Yarışması" is the third entry
        menu.performItemClick(menu.getChildAt(3), 3, 0);
        Intent yarisma = sonrakiEkran();
        assertEquals(SiirYarismasi.class.getName(), yarisma.getComponent().getClassName());

        AppCompatActivity ekran = (AppCompatActivity) ac(yarisma);
        ListView liste = ekran.findViewById(R.id.listView1);
        // The baslik predicate matches only YarismaData rows with exactly this title, so this
        // waits until the server's reply has filled the adapter with this test's entry.
        bekle(() -> MesajTest.listedeVar(liste, baslik("Umut Işığı")));
        // Adapter item 0 is the contest card itself, and entries follow it. Header rows, if any,
        // are not counted by the adapter's own index here.
        assertEquals("the contest card comes first", "Yarışma Konusu \"Umut\"", ((YarismaData) liste.getAdapter().getItem(0)).getBaslik());
        // textView48 holds the signed-in member's own place, which is "-" because the reader has
        // not entered.
        assertEquals("no entry of his own", "-", ((TextView) ekran.findViewById(R.id.textView48)).getText().toString());

        dokun(MesajTest.satirBul(liste, baslik("Umut Işığı")).findViewById(R.id.yarismastar));
        assertTrue(ekrandaYaziVar(uyari().getWindow().getDecorView(), "Yarışmadaki şiire yıldız verdiniz."));
        // The star is sent asynchronously, so this polls the yildizlar table. sorgu returns the
        // rows as JSON text, so contains("1") means a matching row exists.
        bekle(() -> YerelSunucu.sorgu("SELECT 1 FROM yildizlar WHERE siir_id = ? AND kisi_id = ?", siir, ProfilTest.id(okur)).contains("1"));
        // The entry is new and only the reader has starred it, so the row's star count reads 1
        // once the reply lands.
        assertEquals("1", ((TextView) MesajTest.satirBul(liste, baslik("Umut Işığı")).findViewById(R.id.yarismastarcount)).getText().toString());
        // The whole JSON is compared, so exactly one notification from the reader to the poet may
        // exist, and its tip must be 55.
        assertEquals("[{\"tip\":\"55\"}]", YerelSunucu.sorgu("SELECT tip FROM bildirimler WHERE kisi_id = ? AND gonderen_id = ?", ProfilTest.id(sair), ProfilTest.id(okur)));

        // a tap on the entry's text opens it full screen over the list
        dokun(MesajTest.satirBul(liste, baslik("Umut Işığı")).findViewById(R.id.textOynat));
        // Both full-screen views are added under the tag "HELLO", so the wait checks the
        // fragment's type to tell the text view from the photo view.
        bekle(() -> ekran.getSupportFragmentManager().findFragmentByTag("HELLO") instanceof SiirOkuFragmentYarisma);
        assertTrue(ekrandaYaziVar(ekran.getSupportFragmentManager().findFragmentByTag("HELLO").getView(), "kanatlarında taşır"));
        // Pops synchronously, so the list rows are reachable again for the photo tap below.
        ekran.getSupportFragmentManager().popBackStackImmediate();

        // the entry's photo opens over the list and closes back to it
        dokun(MesajTest.satirBul(liste, baslik("Umut Işığı")).findViewById(R.id.imageView4));
        bekle(() -> ekran.getSupportFragmentManager().findFragmentByTag("HELLO") instanceof FotoFragmentYarisma);
        // The action bar is hidden while the photo fragment is shown. The checks after closing it
        // confirm that the bar is shown again.
        assertFalse(ekran.getSupportActionBar().isShowing());
        dokun(ekran.getSupportFragmentManager().findFragmentByTag("HELLO").getView().findViewById(R.id.imageView70));
        bekle(() -> ekran.getSupportFragmentManager().findFragmentByTag("HELLO") == null);
        assertTrue(ekran.getSupportActionBar().isShowing());
    }

    @Test
    public void katilimSatirdanBegenilirSikayetEdilirOkunupYarismayaDonulur() throws Exception {
        JSONObject sair = uyeOl("Satır Yarışmacısı");
        String siir = katil(sair, "Satırdaki Umut");
        JSONObject okur = uyeOl("Satır Okuru");
        Activity ekran = ac(new Intent(uygulama(), SiirYarismasi.class));
        ListView liste = ekran.findViewById(R.id.listView1);
        bekle(() -> MesajTest.listedeVar(liste, baslik("Satırdaki Umut")));

        // imageView12 is the row's like button. The like lands in begeniler for the signed-in
        // reader.
        dokun(MesajTest.satirBul(liste, baslik("Satırdaki Umut")).findViewById(R.id.imageView12));
        bekle(() -> YerelSunucu.sorgu("SELECT 1 FROM begeniler WHERE siir_id = ? AND kisi_id = ?", siir, ProfilTest.id(okur)).contains("1"));

        // reported from the row's menu, whose share item is passed over
        dokun(MesajTest.satirBul(liste, baslik("Satırdaki Umut")).findViewById(R.id.imageView40));
        PopupMenu satirMenusu = ShadowPopupMenu.getLatestPopupMenu();
        // Item 0 is the share entry, and the listener returns false for it. Item 1 is the report,
        // which returns true and posts to sikayetler.
        assertFalse(shadowOf(satirMenusu).getOnMenuItemClickListener().onMenuItemClick(satirMenusu.getMenu().getItem(0)));
        assertTrue(shadowOf(satirMenusu).getOnMenuItemClickListener().onMenuItemClick(satirMenusu.getMenu().getItem(1)));
        bekle(() -> YerelSunucu.sorgu("SELECT 1 FROM sikayetler WHERE siir_id = ? AND sikayet_eden = ?", siir, ProfilTest.id(okur)).contains("1"));

        // read full screen, which counts the read; back leads to the contest at the same row
        View okunan = MesajTest.satirBul(liste, baslik("Satırdaki Umut"));
        // The position is read before leaving the list, because the back press from Siiroku must
        // carry it as the "scroll" extra.
        int konum = liste.getPositionForView(okunan);
        dokun(okunan.findViewById(R.id.textView13));
        Intent oku = sonrakiEkran();
        assertEquals(Siiroku.class.getName(), oku.getComponent().getClassName());
        Activity okuma = ac(oku);
        bekle(() -> YerelSunucu.sorgu("SELECT 1 FROM okumalar WHERE siir_id = ? AND kisi_id = ?", siir, ProfilTest.id(okur)).contains("1"));
        // Back does not simply finish. It starts SiirYarismasi again, and the next assertion reads
        // that Intent.
        okuma.onBackPressed();
        Intent geri = sonrakiEkran();
        assertEquals(SiirYarismasi.class.getName(), geri.getComponent().getClassName());
        assertEquals(String.valueOf(konum), geri.getStringExtra("scroll"));
    }

    @Test
    public void yarismaKartinaUzunBasmakBirSeyYapmaz() {
        uyeOl("Kartı Tutan");
        Activity ekran = ac(new Intent(uygulama(), SiirYarismasi.class));
        ListView liste = ekran.findViewById(R.id.listView1);
        // Waits for the featured card (getOnecikma "1"), so row 0 is the contest card and not an
        // entry.
        bekle(() -> MesajTest.listedeVar(liste, o -> o instanceof YarismaData && ((YarismaData) o).getOnecikma().equals("1")));
        // The listener still returns true, consuming the long press, but the card's begendimMi
        // stays "0", so no like was made.
        assertTrue(liste.getOnItemLongClickListener().onItemLongClick(liste, liste.getChildAt(0), 0, 0));
        assertEquals("the card is no entry to like", "0", ((YarismaData) liste.getAdapter().getItem(0)).getBegendimMi());
    }

    @Test
    public void katilmakIcinVideoIzlenirSonraSiirGonderilir() throws Exception {
        JSONObject uye = uyeOl("Videolu Yarışmacı");
        Activity ekran = ac(new Intent(uygulama(), SiirYarismasi.class));
        View katil = ekran.findViewById(R.id.mTextViewStartYarismaSecond);
        // The join button becomes visible only after the screen's server reply, so tapping earlier
        // could hit a hidden view.
        bekle(() -> katil.getVisibility() == View.VISIBLE);

        // no coins: the contest's video is offered, and watching it pays the entry
        dokun(katil);
        bekle(() -> ShadowDialog.getLatestDialog() instanceof androidx.appcompat.app.AlertDialog
                && ekrandaYaziVar(uyari().getWindow().getDecorView(), "Video izleyerek yarışma için pcoin kazanabilirsiniz."));
        dokun(uyari().findViewById(R.id.buttonvideo));
        // A new member has 0 coins, so one contest video brings the sum of movements to exactly
        // 500.
        bekle(() -> pcoin(uye) == 500);

        dokun(katil);
        Intent[] acilan = new Intent[1];
        // A one-element array lets the lambda keep the Intent it polled, since sonrakiEkran()
        // hands each started Intent out only once.
        bekle(() -> (acilan[0] = sonrakiEkran()) != null);
        Intent paylas = acilan[0];
        assertEquals(SiirPaylasYarisma.class.getName(), paylas.getComponent().getClassName());
        // The share screen gets the running contest's id from SiirYarismasi, and it must match the
        // id parsed from getYarismaSiirlerYRS.
        assertEquals(yarismaId(uye), paylas.getStringExtra("yarismaid"));

        Activity yaz = ac(paylas);
        ((EditText) yaz.findViewById(R.id.mEditTextBaslik)).setText("Sabaha Karşı Umut");
        ((EditText) yaz.findViewById(R.id.mEditTextSiir)).setText(DIZELER);
        ((CheckBox) yaz.findViewById(R.id.mCheckBoxTelif)).setChecked(true);
        dokun(yaz.findViewById(R.id.mButtonPaylas));
        // The share screen finishes only after the server accepts the entry, so the rows checked
        // below exist by then.
        bekle(yaz::isFinishing);
        assertEquals(SiirYarismasi.class.getName(), sonrakiEkran().getComponent().getClassName());

        assertEquals("[{\"baslik\":\"Sabaha Karşı Umut\",\"is_yarisma_siir\":\"1\",\"yarismaid\":\"" + yarismaId(uye) + "\"}]",
                YerelSunucu.sorgu("SELECT baslik, is_yarisma_siir, yarismaid FROM siirler WHERE kisi_id = ?", ProfilTest.id(uye)));
        // 500 from the video minus 500 for the entry leaves 0.
        assertEquals("the entry spent the coins", 0, pcoin(uye));

        // back on the contest: his entry is listed with his place, and the join button is gone
        Activity yeniden = ac(new Intent(uygulama(), SiirYarismasi.class));
        ListView liste = yeniden.findViewById(R.id.listView1);
        bekle(() -> MesajTest.listedeVar(liste, baslik("Sabaha Karşı Umut")));
        // Any value but "-" means the member now has a place in the running contest.
        assertNotEquals("-", ((TextView) yeniden.findViewById(R.id.textView48)).getText().toString());
        assertEquals(View.GONE, yeniden.findViewById(R.id.mTextViewStartYarismaSecond).getVisibility());
        assertEquals(View.GONE, yeniden.findViewById(R.id.mTextViewStartYarisma).getVisibility());
    }

    @Test
    public void miniYarismadaGununSiirSayisiVeKendiSirasiGorunur() throws Exception {
        // One member shares one poem today and the other shares two, giving the mini contest two
        // distinct counts to order.
        JSONObject az = uyeOl("Mini Bir Şiirli");
        siirPaylas(az, "Mini Tek");
        JSONObject cok = uyeOl("Mini İki Şiirli");
        siirPaylas(cok, "Mini Birinci");
        siirPaylas(cok, "Mini İkinci");

        AppCompatActivity yarisma = (AppCompatActivity) ac(new Intent(uygulama(), SiirYarismasi.class));
        // The mini contest is opened from the custom action bar view, not from a list row.
        dokun(yarisma.getSupportActionBar().getCustomView().findViewById(R.id.textView3));
        Intent mini = sonrakiEkran();
        assertEquals(YarismaMini.class.getName(), mini.getComponent().getClassName());

        Activity ekran = ac(mini);
        bekle(() -> ekran.findViewById(R.id.mScroll).getVisibility() == View.VISIBLE);
        // The "Eleven" views describe the signed-in member, which is the two-poem member because
        // he signed up last.
        assertEquals("Mini İki Şiirli", yazi(ekran, R.id.person_name_altEleven));
        assertEquals("2", yazi(ekran, R.id.textViewfirstEleven));
        int cokSirasi = Integer.parseInt(yazi(ekran, R.id.mTextviewEleven));
        // The top places are ordered by the day's poem count, so first's count is at least
        // second's.
        assertTrue("the places go by the day's poems",
                Integer.parseInt(yazi(ekran, R.id.textViewfirst)) >= Integer.parseInt(yazi(ekran, R.id.textViewfirst2)));

        // Switching to the one-poem member should give a place number larger than the two-poem
        // member's.
        MesajTest.oturumAc(az);
        Activity azEkrani = ac(new Intent(uygulama(), YarismaMini.class));
        bekle(() -> azEkrani.findViewById(R.id.mScroll).getVisibility() == View.VISIBLE);
        assertEquals("1", yazi(azEkrani, R.id.textViewfirstEleven));
        assertTrue("fewer poems, a later place", Integer.parseInt(yazi(azEkrani, R.id.mTextviewEleven)) > cokSirasi);

        // a member with no poem today has no place
        uyeOl("Mini Şiirsiz");
        Activity bos = ac(new Intent(uygulama(), YarismaMini.class));
        bekle(() -> bos.findViewById(R.id.mScroll).getVisibility() == View.VISIBLE);
        assertEquals("-", yazi(bos, R.id.mTextviewEleven));
        assertEquals("0", yazi(bos, R.id.textViewfirstEleven));
    }

    @Test
    public void katilimPcoinIsterVideoBirKezOderUyeBirKezKatilir() throws Exception {
        JSONObject uye = uyeOl("Tek Katılımlı");
        // With no coins, both the entry and the coin check answer "0".
        assertEquals("no coins, no entry", "0", YerelSunucu.post("siirPaylasYarismaG", girisFormu(uye, "Erken Deneme")));
        assertEquals("0", YerelSunucu.post("checkPcoinYarismaY", Map.of("kisi_id", ProfilTest.id(uye))));

        assertEquals("1", YerelSunucu.post("videopcoinkazanyarisma", videoFormu(uye)));
        // The second video for the same contest answers "0" and pays nothing.
        assertEquals("one contest video a contest", "0", YerelSunucu.post("videopcoinkazanyarisma", videoFormu(uye)));
        // and coins from his gift code, which two members used
        String kod = YerelSunucu.post("kodEkle", cihazFormu(uye, "yarisma-tek-katilimli", "7731"));
        for (String isim : new String[]{"Kodu Kullanan Bir", "Kodu Kullanan İki"}) {
            Map<String, String> form = cihazFormu(uyeOl(isim), "yarisma-" + isim, kod);
            assertEquals("1", YerelSunucu.post("kodYolla", form));
        }
        // 500 from the video leaves the other 500 of the 1000 to the two code uses.
        assertEquals(1000, pcoin(uye));
        assertEquals("1", YerelSunucu.post("checkPcoinYarismaY", Map.of("kisi_id", ProfilTest.id(uye))));

        assertEquals("1", YerelSunucu.post("siirPaylasYarismaG", girisFormu(uye, "İlk Katılım")));
        // The entry costs 500, so 1000 becomes 500.
        assertEquals(500, pcoin(uye));
        assertEquals("a second entry is refused, coins or not", "0", YerelSunucu.post("siirPaylasYarismaG", girisFormu(uye, "İkinci Katılım")));
        assertEquals(500, pcoin(uye));
        // Only the accepted entry is stored, so the refused second title never reaches siirler.
        assertEquals("[{\"baslik\":\"İlk Katılım\"}]", YerelSunucu.sorgu("SELECT baslik FROM siirler WHERE kisi_id = ?", ProfilTest.id(uye)));
    }

    @Test
    public void yarismaBitinceEnCokYildizAlanUcuDereceVeOdulAlirUcGunKatilamaz() throws Exception {
        JSONObject birinci = uyeOl("Derece Birinci");
        JSONObject ikinci = uyeOl("Derece İkinci");
        JSONObject ucuncu = uyeOl("Derece Üçüncü");
        JSONObject dorduncu = uyeOl("Derece Dördüncü");
        String s1 = katil(birinci, "Birincinin Umudu");
        String s2 = katil(ikinci, "İkincinin Umudu");
        String s3 = katil(ucuncu, "Üçüncünün Umudu");
        String s4 = katil(dorduncu, "Dördüncünün Umudu");
        // stars: 3, 2, 2 (the earlier entry first) and 1; other tests' entries get one at most
        yildizVer(ikinci, s1);
        yildizVer(ucuncu, s1);
        yildizVer(dorduncu, s1);
        yildizVer(birinci, s2);
        yildizVer(uyeOl("Derece Oyu Bir"), s2);
        yildizVer(uyeOl("Derece Oyu İki"), s3);
        yildizVer(uyeOl("Derece Oyu Üç"), s3);
        yildizVer(uyeOl("Derece Oyu Dört"), s4);

        // The id is read while the contest is still running, before its times are moved.
        String yarisma = yarismaId(birinci);
        // six hours pass: the contest is over
        YerelSunucu.sorgu("UPDATE yarismalar SET baslangic = datetime(baslangic, '-6 hours'), bitis = datetime(bitis, '-6 hours') WHERE id = ?", yarisma);
        try {
            MesajTest.oturumAc(dorduncu);
            Activity ekran = ac(new Intent(uygulama(), SiirYarismasi.class));
            ListView liste = ekran.findViewById(R.id.listView1);
            // A finished contest shows one header view above its placings.
            bekle(() -> liste.getHeaderViewsCount() == 1);
            assertTrue(ekrandaYaziVar(liste, "Günün yarışma konusu: \"Umut\""));
            // Only the top three are listed: 3 stars, then the two 2-star entries in entry order
            // (s2 before s3), while s4's single star places it fourth.
            assertEquals(List.of("Birincinin Umudu", "İkincinin Umudu", "Üçüncünün Umudu"), basliklar(liste));
            // under the header, a long press likes the placing pressed, a tap opens its comments
            View ucuncuSatir = MesajTest.satirBul(liste, baslik("Üçüncünün Umudu"));
            int yer = liste.getPositionForView(ucuncuSatir);
            // In the finished view, the long press is passed the row's real list position and
            // likes that placing.
            liste.getOnItemLongClickListener().onItemLongClick(liste, ucuncuSatir, yer, yer);
            bekle(() -> YerelSunucu.sorgu("SELECT 1 FROM begeniler WHERE siir_id = ? AND kisi_id = ?", s3, ProfilTest.id(dorduncu)).contains("1"));
            dokun(MesajTest.satirBul(liste, baslik("Birincinin Umudu")).findViewById(R.id.textView8));
            // textView8 starts the comments screen, carrying the entry id as "kayitid".
            assertEquals(s1, sonrakiEkran().getStringExtra("kayitid"));

            // Rewards are summed only over movements with reason 'yarisma derecesi': 5000, 2500
            // and 1500 for places one to three, and nothing for fourth.
            assertEquals(5000, odul(birinci));
            assertEquals(2500, odul(ikinci));
            assertEquals(1500, odul(ucuncu));
            assertEquals(0, odul(dorduncu));

            // a placed poet may not enter for three days
            MesajTest.oturumAc(birinci);
            Activity kazanan = ac(new Intent(uygulama(), SiirYarismasi.class));
            bekle(() -> ((ListView) kazanan.findViewById(R.id.listView1)).getHeaderViewsCount() == 1);
            // The winner's own place field reads "1".
            assertEquals("his place in it", "1", sira(kazanan));
            dokun(kazanan.findViewById(R.id.mTextViewStartYarisma));
            bekle(() -> "Dereceye girenler 3 gün yarışmaya katılamazlar!".equals(sonMesaj()));
            // The coin check answers "2" for a placed member, and an empty reply for the
            // fourth-placed member.
            assertEquals("2", YerelSunucu.post("checkPcoinYarismaY", Map.of("kisi_id", ProfilTest.id(birinci))));
            assertEquals("", YerelSunucu.post("checkPcoinYarismaY", Map.of("kisi_id", ProfilTest.id(dorduncu))));
        } finally {
            YerelSunucu.sorgu("UPDATE yarismalar SET baslangic = datetime(baslangic, '+6 hours'), bitis = datetime(bitis, '+6 hours') WHERE id = ?", yarisma);
        }
    }

    // -- helpers ---------------------------------------------------------------------------------

    /** The running contest's id, as SiirYarismasi reads it from its list. */
    private static String yarismaId(JSONObject uye) throws JSONException {
        // Takes the text after the first "81662" in the list reply. If that marker is missing,
        // indexing [1] throws ArrayIndexOutOfBoundsException.
        return YerelSunucu.post("getYarismaSiirlerYRS", MesajTest.form(uye, "kisi_id_telriza")).split("81662")[1];
    }

    private static Map<String, String> videoFormu(JSONObject uye) throws JSONException {
        // The video form keys the member as "kisi_id", while the entry and star forms use
        // "kisi_id_telriza".
        Map<String, String> form = MesajTest.form(uye, "kisi_id");
        form.put("izleme", "1");
        return form;
    }

    /** What SiirPaylasYarisma sends for an entry to the running contest. */
    private static Map<String, String> girisFormu(JSONObject uye, String baslik) throws JSONException {
        Map<String, String> form = MesajTest.form(uye, "kisi_id_telriza");
        // Each form build makes its own request for the contest id.
        form.put("yarismaid", yarismaId(uye));
        form.put("baslik", baslik);
        form.put("siir", DIZELER);
        form.put("baslikg", "sol");
        form.put("siirg", "sol");
        form.put("dil", "tr");
        return form;
    }

    /** HediyeKazan's gift code forms (kodEkle, kodYolla): the member on his own device. */
    private static Map<String, String> cihazFormu(JSONObject uye, String cihaz, String kod) throws JSONException {
        Map<String, String> form = MesajTest.form(uye, "kisi_id_telriza");
        form.put("androidid", cihaz);
        form.put("code", kod);
        return form;
    }

    /** Enters the running contest as a member would: the contest's video for the coins, then the entry. The entry's id. */
    private static String katil(JSONObject uye, String baslik) throws JSONException {
        // Both posts must answer "1", so a member who already watched the contest video or already
        // entered fails here.
        assertEquals("1", YerelSunucu.post("videopcoinkazanyarisma", videoFormu(uye)));
        assertEquals("1", YerelSunucu.post("siirPaylasYarismaG", girisFormu(uye, baslik)));
        // Reads the entry's id by member and title, taking the first row, so one member needs
        // distinct titles.
        return new JSONArray(YerelSunucu.sorgu("SELECT id FROM siirler WHERE kisi_id = ? AND baslik = ?", ProfilTest.id(uye), baslik))
                .getJSONObject(0).getString("id");
    }

    /** A contest star as SiirYarismasi sends it. */
    private static void yildizVer(JSONObject uye, String siir) throws JSONException {
        Map<String, String> form = MesajTest.form(uye, "kisi_id_telriza");
        form.put("hangi_siir", siir);
        form.put("toplam_begeni_icin_kisiidal", "");
        assertEquals("1", YerelSunucu.post("sendStar", form));
    }

    private static int pcoin(JSONObject uye) {
        // COALESCE makes a member with no movements read 0 instead of null, which getInt("n")
        // could not parse.
        return sayi(YerelSunucu.sorgu("SELECT COALESCE(SUM(miktar), 0) AS n FROM pcoin_hareketleri WHERE kisi_id = ?", ProfilTest.id(uye)));
    }

    private static int odul(JSONObject uye) {
        // Counts only placing rewards, so video pay and entry costs are left out.
        return sayi(YerelSunucu.sorgu("SELECT COALESCE(SUM(miktar), 0) AS n FROM pcoin_hareketleri WHERE kisi_id = ? AND neden = 'yarisma derecesi'", ProfilTest.id(uye)));
    }

    private static int sayi(String json) {
        try {
            // The query returns one row, and its "n" column is read as an int. Malformed JSON
            // fails the test.
            return new JSONArray(json).getJSONObject(0).getInt("n");
        } catch (JSONException e) {
            throw new AssertionError(e);
        }
    }

    private static String yazi(Activity ekran, int id) {
        return ((TextView) ekran.findViewById(id)).getText().toString();
    }

    private static String sira(Activity ekran) {
        return yazi(ekran, R.id.textView48);
    }

    private static Predicate<Object> baslik(String baslik) {
        return o -> o instanceof YarismaData && ((YarismaData) o).getBaslik().equals(baslik);
    }

    /** The titles of the list's rows, top down (the header aside). */
    private static List<String> basliklar(ListView liste) {
        List<String> basliklar = new ArrayList<>();
        // The adapter may include header rows, so only YarismaData items are kept, in adapter
        // order.
        for (int i = 0; i < liste.getAdapter().getCount(); i++) {
            if (liste.getAdapter().getItem(i) instanceof YarismaData) {
                basliklar.add(((YarismaData) liste.getAdapter().getItem(i)).getBaslik());
            }
        }
        return basliklar;
    }
}
