/*
 * Robolectric tests of the store's tab screens and of coin and gift flows, run against
 * YerelSunucu. Screens are opened with sekme, which waits until listView3 holds the expected
 * number of rows. Rows are reached with satir, which scrolls them into view so that per-row work
 * such as read counting runs. Coins are earned through invitation codes in pcoinKazan and counted
 * by summing pcoin_hareketleri. Money purchases are checked to stop at Play Billing with nothing
 * granted. Server endpoints are also posted to directly, to check what they refuse or allow.
 */
package com.telriza.telriza.telriza;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Looper;
import android.provider.Settings;
import android.view.View;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.PopupMenu;
import android.widget.TextView;

import com.android.billingclient.api.BillingClient;

import org.json.JSONException;
import org.json.JSONObject;
import org.junit.Test;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowPopupMenu;

import java.lang.reflect.Field;
import java.util.HashMap;
import java.util.Map;
import java.util.UUID;

/** The store and its tabs, money purchases (which end unpaid), coins, gifts and gift codes. */
public class MagazaTest extends UygulamaTesti {

    /**
     * The gift id sent by hediyeYolla and expected in the hediyeler and bildirimler rows of
     * several tests.
     */
    private static final String GUL = "9842993";

    @Test
    public void magazaVeSekmeleriKataloguGosterirFontlarKendiYaziTipinde() {
        uyeOl("Mağaza Gezgini");
        Activity ana = ac(new Intent(uygulama(), MainActivity.class));
        // The storee options item on the feed starts the store. Each tab is then reached through
        // the previous tab's header view.
        shadowOf(ana).clickMenuItem(R.id.storee);
        Activity magaza = sekme(sonrakiEkran(), TelrizaStore.class, 10);
        assertTrue(ekrandaYaziVar(satir(magaza, 1), "Kristal Tüy"));

        dokun(magaza.findViewById(R.id.TextView07));
        Activity tuyler = sekme(sonrakiEkran(), TelrizaStoreTuyler.class, 10);
        dokun(tuyler.findViewById(R.id.TextView09));
        Activity renkler = sekme(sonrakiEkran(), TelrizaStoreRenkler.class, 7);
        dokun(renkler.findViewById(R.id.TextViewstars));
        Activity paketler = sekme(sonrakiEkran(), TelrizaStoreStars.class, 6);
        dokun(paketler.findViewById(R.id.TextViewgifts));
        Activity hediyeler = sekme(sonrakiEkran(), TelrizaStoreGifts.class, 14);
        assertTrue(ekrandaYaziVar(satir(hediyeler, 13), "Noel Baba"));
        dokun(hediyeler.findViewById(R.id.TextView08));
        Activity fontlar = sekme(sonrakiEkran(), TelrizaStoreFontlar.class, 6);

        TextView elYazisi = satir(fontlar, 0).findViewById(R.id.textOynat);
        TextView daktilo = satir(fontlar, 1).findViewById(R.id.textOynat);
        // The two font rows must render their text in different typefaces, and the second must not
        // use the default one.
        assertNotEquals(elYazisi.getTypeface(), daktilo.getTypeface());
        assertNotEquals(android.graphics.Typeface.DEFAULT, daktilo.getTypeface());
    }

    @Test
    public void ogeBegenilipGeriAlinirGoruntulenmeUyeBasinaSayilir() throws Exception {
        String id = uyeOl("Tüy Sever").getString("kisi_id_telriza");
        Activity tuyler = sekme(new Intent(uygulama(), TelrizaStoreTuyler.class), TelrizaStoreTuyler.class, 10);

        View kristal = satir(tuyler, 0);
        // imageView12 is the row's heart. The wait compares the member's begeniler rows as exact
        // JSON, so it fails if any other like is added.
        dokun(kristal.findViewById(R.id.imageView12));
        bekle(() -> YerelSunucu.sorgu("SELECT siir_id FROM begeniler WHERE kisi_id = ?", id).equals("[{\"siir_id\":18776432}]"));
        assertEquals("1", ((TextView) satir(tuyler, 0).findViewById(R.id.textView12)).getText().toString());
        // textView63 opens the likers dialog, whose list must show only this member.
        dokun(satir(tuyler, 0).findViewById(R.id.textView63));
        ListView begenenler = uyari().findViewById(R.id.lvforbegeni);
        bekle(() -> begenenler.getAdapter() != null && begenenler.getAdapter().getCount() == 1);
        assertTrue(ekrandaYaziVar(begenenler, "Tüy Sever"));

        // the first page lists the same feather, with its like; a second tap takes it back
        Activity magaza = sekme(new Intent(uygulama(), TelrizaStore.class), TelrizaStore.class, 10);
        assertEquals("1", ((TextView) satir(magaza, 1).findViewById(R.id.textView12)).getText().toString());
        // The same item's heart on another tab toggles the like made on the feathers tab, so the
        // server state is shared.
        dokun(satir(magaza, 1).findViewById(R.id.imageView12));
        bekle(() -> YerelSunucu.sorgu("SELECT siir_id FROM begeniler WHERE kisi_id = ?", id).equals("[]"));
        assertEquals("0", ((TextView) satir(magaza, 1).findViewById(R.id.textView12)).getText().toString());

        // a row that came into view is counted once for this member, however often it is seen
        satir(tuyler, 3);
        bekle(() -> YerelSunucu.sorgu("SELECT siir_id FROM okumalar WHERE kisi_id = ?", id).contains("3453215"));
        satir(tuyler, 0);
        satir(tuyler, 3);
        // Scrolling away and back must not add a second okumalar row for this member.
        assertEquals("[{\"n\":1}]", YerelSunucu.sorgu("SELECT COUNT(*) AS n FROM okumalar WHERE siir_id = 3453215 AND kisi_id = ?", id));
        Activity yeniden = sekme(new Intent(uygulama(), TelrizaStoreTuyler.class), TelrizaStoreTuyler.class, 10);
        // The reopened row's view count must equal all members' reads of the item. The digits are
        // taken from the JSON count.
        assertEquals(YerelSunucu.sorgu("SELECT COUNT(*) AS n FROM okumalar WHERE siir_id = 3453215").replaceAll("\\D", ""),
                ((TextView) satir(yeniden, 3).findViewById(R.id.textView)).getText().toString());
    }

    @Test
    public void birdenGorunenSatirlarinHepsiSayilir() throws Exception {
        String id = uyeOl("Hızlı Kaydıran").getString("kisi_id_telriza");
        Activity magaza = sekme(new Intent(uygulama(), TelrizaStore.class), TelrizaStore.class, 10);

        // a fling to the end brings +2, +4, unlimited, the chat room and premium into view at once
        satir(magaza, 9);
        // Jumping straight to row 9 lays out several rows at once, and all five must be counted in
        // a single pass.
        bekle(() -> YerelSunucu.sorgu("SELECT COUNT(*) AS n FROM okumalar WHERE kisi_id = ? AND siir_id IN (3000103, 3000104, 3000105, 3000106, 7944721)", id)
                .equals("[{\"n\":5}]"));
    }

    @Test
    public void sunucuyaUlasilamayincaBeklemeBiterMesajVerilir() throws Exception {
        String id = uyeOl("Bağlantısız Gezgin").getString("kisi_id_telriza");
        Activity tuyler = sekme(new Intent(uygulama(), TelrizaStoreTuyler.class), TelrizaStoreTuyler.class, 10);
        // A like is made first so that the likers dialog has something to load while the server is
        // down.
        dokun(satir(tuyler, 0).findViewById(R.id.imageView12));
        bekle(() -> !YerelSunucu.sorgu("SELECT siir_id FROM begeniler WHERE kisi_id = ?", id).equals("[]"));
        String noi = tuyler.getText(R.string.noi).toString();
        sunucusuz(() -> {
            // the liked feather's likers
            dokun(satir(tuyler, 0).findViewById(R.id.textView63));
            View begenenlerCarki = uyari().findViewById(R.id.progressBar2);
            bekle(() -> begenenlerCarki.getVisibility() == View.GONE);
            assertEquals(noi, sonMesaj());

            // the coin packs tab
            org.robolectric.shadows.ShadowToast.reset();
            Activity paketler = ac(new Intent(uygulama(), TelrizaStoreStars.class));
            View paketlerCarki = paketler.findViewById(R.id.progressbar);
            bekle(() -> paketlerCarki.getVisibility() == View.GONE);
            assertEquals(noi, sonMesaj());
            return null;
        });
        uyari().dismiss();
        // After sunucusuz returns, the like toggles off again, which shows the server is reachable
        // once more.
        dokun(satir(tuyler, 0).findViewById(R.id.imageView12));
        bekle(() -> YerelSunucu.sorgu("SELECT siir_id FROM begeniler WHERE kisi_id = ?", id).equals("[]"));
    }

    @Test
    public void fontSatiriSayiylaKarsilastirilanGorunumleriIletir() throws Exception {
        String id = uyeOl("Yazı Tipçi").getString("kisi_id_telriza");
        Activity fontlar = sekme(new Intent(uygulama(), TelrizaStoreFontlar.class), TelrizaStoreFontlar.class, 6);

        // the photo (2131362306) leads nowhere; a long press on the picture (2131362392) likes the font
        View satir = satir(fontlar, 1);
        // Raw view ids are used here because the check is on views found by number. The photo tap
        // must open neither a dialog nor a screen.
        dokun(satir.findViewById(2131362306));
        satir.findViewById(2131362392).performLongClick();
        bekle(() -> YerelSunucu.sorgu("SELECT siir_id FROM begeniler WHERE kisi_id = ?", id).equals("[{\"siir_id\":3000302}]"));
        assertEquals("1", ((TextView) satir(fontlar, 1).findViewById(R.id.textView12)).getText().toString());
        assertTrue(ShadowDialog.getShownDialogs().isEmpty());
        assertNull(sonrakiEkran());
    }

    @Test
    public void paraIleHerSatinAlmaOdenmedenBiterHicbirSeyVerilmez() throws Exception {
        String id = uyeOl("Parasız Alıcı").getString("kisi_id_telriza");

        // first page: featuring, feather, font, colour, no ads, +2, +4, unlimited, premium
        Activity magaza = sekme(new Intent(uygulama(), TelrizaStore.class), TelrizaStore.class, 10);
        // Row 8 is left out because it is not a billing item. It is checked at the end.
        for (int konum : new int[] {0, 1, 2, 3, 4, 5, 6, 7, 9}) {
            satinAl(magaza, konum);
        }
        Activity tuyler = sekme(new Intent(uygulama(), TelrizaStoreTuyler.class), TelrizaStoreTuyler.class, 10);
        satinAl(tuyler, 9);
        Activity renkler = sekme(new Intent(uygulama(), TelrizaStoreRenkler.class), TelrizaStoreRenkler.class, 7);
        satinAl(renkler, 6);
        Activity fontlar = sekme(new Intent(uygulama(), TelrizaStoreFontlar.class), TelrizaStoreFontlar.class, 6);
        satinAl(fontlar, 5);
        Activity paketler = sekme(new Intent(uygulama(), TelrizaStoreStars.class), TelrizaStoreStars.class, 6);
        dokun(satir(paketler, 5).findViewById(R.id.button2));
        // each asked Play Billing for its product
        assertEquals("premium", alan(magaza, "alinanTuy"));
        assertEquals("gece_mavisi", alan(tuyler, "alinanTuy"));
        assertEquals("turuncu", alan(renkler, "alinanTuy"));
        assertEquals("ince_el_yazisi", alan(fontlar, "alinanTuy"));
        assertEquals("25000_pcoin", alan(paketler, "alinanTuy"));
        Activity ana = ac(new Intent(uygulama(), MainActivity.class));
        dokun(ana.findViewById(R.id.premiumdene));
        Activity premium = ac(sonrakiEkran());
        assertEquals(PremiumAl.class, premium.getClass());
        dokun(premium.findViewById(R.id.premiumdene));
        // The premium screen's dialog must appear and then close, which ends its attempt.
        bekle(() -> ShadowDialog.getLatestDialog() != null && !ShadowDialog.getLatestDialog().isShowing());

        for (Activity ekran : new Activity[] {magaza, paketler, premium}) {
            BillingClient odeme = (BillingClient) alan(ekran, "mBillingClient");
            // Each billing client stays disconnected, and its screen stays open.
            assertEquals("Play Billing found no Play Store", BillingClient.ConnectionState.DISCONNECTED, odeme.getConnectionState());
            assertFalse(ekran.isFinishing());
        }
        assertNull("no check said the member already owns it", sonMesaj());
        assertNull(sonrakiEkran());
        // The sharedreklam preference stays "0", and no purchase, coin movement or owned item is
        // written for the member.
        assertEquals("0", tercih("sharedreklam", "reklam"));
        assertEquals("[]", YerelSunucu.sorgu("SELECT * FROM satinalmalar WHERE kisi_id = ?", id));
        assertEquals("[]", YerelSunucu.sorgu("SELECT * FROM pcoin_hareketleri WHERE kisi_id = ?", id));
        assertEquals("[{\"tuy\":\"0\",\"font\":\"0\",\"renk\":\"0\"}]", YerelSunucu.sorgu("SELECT tuy, font, renk FROM uyeler WHERE id = ?", id));

        // the chat room row is no billing item: a member without a room goes on to set one up
        dokun(satir(magaza, 8).findViewById(R.id.button2));
        bekle(magaza::isFinishing);
        assertEquals(SohbetOdasiKur.class.getName(), sonrakiEkran().getComponent().getClassName());
        assertEquals("store", uygulama().getSharedPreferences("sohbetkur", Context.MODE_PRIVATE).getString("sohbetkur", ""));
    }

    @Test
    public void sohbetOdasiniKurmusUyeyeOdasiOlduguSoylenir() throws Exception {
        JSONObject uye = uyeOl("Oda Sahibi");
        Map<String, String> form = new HashMap<>();
        form.put("kisi_id", uye.getString("kisi_id_telriza"));
        form.put("oda_ismi", "Gece Şiirleri");
        form.put("saat", "17-12 05:00");
        form.put("token", uye.getString("token"));
        // Posting the room through the server makes the member a room owner before the store
        // opens.
        assertEquals("1", YerelSunucu.post("telrizaStoreOdaGuncelle", form));

        Activity magaza = sekme(new Intent(uygulama(), TelrizaStore.class), TelrizaStore.class, 10);
        satinAl(magaza, 8);
        // With a room, the row toasts odaalindi and neither closes the store nor starts a screen.
        assertEquals(magaza.getText(R.string.odaalindi).toString(), sonMesaj());
        assertFalse(magaza.isFinishing());
        assertNull(sonrakiEkran());
    }

    @Test
    public void paraliUrunVerenUclarOturumluBileReddeder() throws Exception {
        JSONObject uye = uyeOl("Bedava Avcısı");
        String id = uye.getString("kisi_id_telriza");
        // Each pair is an endpoint and the product id it is sent. The featuring endpoint takes an
        // empty id.
        String[][] uclar = {
                {"telrizaStorePcoinAlG", "3000506"}, {"telrizaStorePremiumAl", "7944721"}, {"telrizaStoreReklamKapamaG", "3000102"},
                {"telrizaStoreSinirsizAl", "3000105"}, {"telrizaStoreTuyAlG", "18776432"}, {"telrizaStoreRenkAlG", "3000401"},
                {"telrizaStoreElYaziAlG", "3000301"}, {"telrizaStoreOneCikarAlDevamG", ""}, {"siirHakkiEkleG", "3000103"},
                {"siirHakkiEkleDortG", "3000104"}};
        for (String[] uc : uclar) {
            Map<String, String> form = form(uye);
            form.put("kisi_id", id);
            form.put("hangi_urun", uc[1]);
            // Every endpoint must answer "0" even with a valid token, and the checks below confirm
            // nothing was granted.
            assertEquals(uc[0], "0", YerelSunucu.post(uc[0], form));
        }
        assertEquals("[]", YerelSunucu.sorgu("SELECT * FROM satinalmalar WHERE kisi_id = ?", id));
        assertEquals("[]", YerelSunucu.sorgu("SELECT * FROM pcoin_hareketleri WHERE kisi_id = ?", id));
        assertEquals("[{\"tuy\":\"0\",\"font\":\"0\",\"renk\":\"0\"}]", YerelSunucu.sorgu("SELECT tuy, font, renk FROM uyeler WHERE id = ?", id));
        assertEquals("[{\"n\":0}]", YerelSunucu.sorgu("SELECT COUNT(*) AS n FROM siirler WHERE kisi_id = ? AND ondemi = '1'", id));
        // and the checks still let him buy all of them
        for (String kontrol : new String[] {"telrizaStoreTuyKontrol", "telrizaStorePremiumKontrol", "telrizaStoreReklamKontrol"}) {
            // The check endpoints are posted without a token. Each is sent the same hangi_urun,
            // and all answer "0".
            Map<String, String> form = new HashMap<>();
            form.put("kisi_id", id);
            form.put("hangi_urun", "18776432");
            assertEquals(kontrol, "0", YerelSunucu.post(kontrol, form));
        }
    }

    @Test
    public void hediyeOncedenSeciliUyeyePcoinleGiderBildirilir() throws Exception {
        String alan = uyeOl("Gül Bekleyen").getString("kisi_id_telriza");
        String veren = uyeOl("Gül Veren").getString("kisi_id_telriza");
        // pcoinKazan gives 250 coins, and the balance is 0 afterwards, so the row 0 gift costs all
        // 250.
        pcoinKazan(veren);

        // MainActivity's "send a gift" on a member's photo opens the gifts tab for him
        Intent hediyeler = new Intent(uygulama(), TelrizaStoreGifts.class);
        // kisigidenid presets the recipient, so the row's button goes straight to a confirm dialog
        // instead of a member picker.
        hediyeler.putExtra("kisigidenid", alan);
        Activity ekran = sekme(hediyeler, TelrizaStoreGifts.class, 14);
        dokun(satir(ekran, 0).findViewById(R.id.button2));
        bekle(() -> ShadowAlertDialog.getLatestAlertDialog() != null);
        ShadowAlertDialog.getLatestAlertDialog().getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        bekle(() -> ekran.getText(R.string.hediyeyollandi).toString().equals(sonMesaj()));

        assertEquals(0, pcoin(veren));
        assertEquals("[{\"gonderen_id\":" + veren + ",\"hediye_id\":\"" + GUL + "\"}]",
                YerelSunucu.sorgu("SELECT gonderen_id, hediye_id FROM hediyeler WHERE alici_id = ?", alan));
        // The recipient's notification for a preset gift has tip "20".
        assertEquals("[{\"gonderen_id\":" + veren + ",\"tip\":\"20\",\"hediye_id\":\"" + GUL + "\"}]",
                YerelSunucu.sorgu("SELECT gonderen_id, tip, hediye_id FROM bildirimler WHERE kisi_id = ?", alan));
    }

    @Test
    public void secilecekUyeEkranindanKendineHediye() throws Exception {
        String id = uyeOl("Kendine Papatya").getString("kisi_id_telriza");
        pcoinKazan(id);

        Activity hediyeler = sekme(new Intent(uygulama(), TelrizaStoreGifts.class), TelrizaStoreGifts.class, 14);
        // Without a preset recipient, row 1 closes the gifts tab and starts KisiSecGifts, carrying
        // its gift id as gift_id.
        dokun(satir(hediyeler, 1).findViewById(R.id.button2));
        bekle(hediyeler::isFinishing);
        Intent sec = sonrakiEkran();
        assertEquals(KisiSecGifts.class.getName(), sec.getComponent().getClassName());
        assertEquals("7639224", sec.getStringExtra("gift_id"));

        Activity kisiSec = ac(sec);
        // Sending from the picker without choosing another member gives the gift to the signed-in
        // member, who returns to the gifts tab.
        dokun(kisiSec.findViewById(R.id.mTextViewSendGift));
        uyari().getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        bekle(kisiSec::isFinishing);
        assertEquals(TelrizaStoreGifts.class.getName(), sonrakiEkran().getComponent().getClassName());
        assertEquals(0, pcoin(id));
        assertEquals("[{\"gonderen_id\":" + id + ",\"hediye_id\":\"7639224\"}]",
                YerelSunucu.sorgu("SELECT gonderen_id, hediye_id FROM hediyeler WHERE alici_id = ?", id));
    }

    @Test
    public void aranipSecilenUyeyeHediye() throws Exception {
        String alan = uyeOl("Yonca Bekleyen").getString("kisi_id_telriza");
        String veren = uyeOl("Yonca Veren").getString("kisi_id_telriza");
        pcoinKazan(veren);

        Activity hediyeler = sekme(new Intent(uygulama(), TelrizaStoreGifts.class), TelrizaStoreGifts.class, 14);
        dokun(satir(hediyeler, 2).findViewById(R.id.button2));
        bekle(hediyeler::isFinishing);
        Activity kisiSec = ac(sonrakiEkran());
        ((EditText) kisiSec.findViewById(R.id.editTextArama)).setText("Yonca Bek");
        ListView liste = kisiSec.findViewById(R.id.lvforbildirim);
        bekle(() -> liste.getAdapter() != null && liste.getAdapter().getCount() == 1);
        // textView53 on the result row picks the member, and the positive button confirms.
        dokun(liste.getChildAt(0).findViewById(R.id.textView53));
        uyari().getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        bekle(kisiSec::isFinishing);

        assertEquals(kisiSec.getText(R.string.hediyeyollandi).toString(), sonMesaj());
        assertEquals(0, pcoin(veren));
        assertEquals("[{\"gonderen_id\":" + veren + ",\"hediye_id\":\"9922765\"}]",
                YerelSunucu.sorgu("SELECT gonderen_id, hediye_id FROM hediyeler WHERE alici_id = ?", alan));
        // A gift sent through the picker gives the recipient a notification of tip "22".
        assertEquals("[{\"tip\":\"22\"}]", YerelSunucu.sorgu("SELECT tip FROM bildirimler WHERE kisi_id = ?", alan));
    }

    @Test
    public void pcoiniYetmeyenHediyeGonderemez() throws Exception {
        String alan = uyeOl("Kalp Bekleyen").getString("kisi_id_telriza");
        JSONObject uye = uyeOl("Az Pcoinli");
        String id = uye.getString("kisi_id_telriza");
        pcoinKazan(id);

        // 250 coins buy a rose, not a heart (500)
        Intent hediyeler = new Intent(uygulama(), TelrizaStoreGifts.class);
        hediyeler.putExtra("kisigidenid", alan);
        Activity ekran = sekme(hediyeler, TelrizaStoreGifts.class, 14);
        // Row 4 costs more than the 250 coins held, so the tab toasts notenoughpcoin and shows no
        // confirm dialog.
        dokun(satir(ekran, 4).findViewById(R.id.button2));
        bekle(() -> ekran.getText(R.string.notenoughpcoin).toString().equals(sonMesaj()));
        assertNull(ShadowAlertDialog.getLatestAlertDialog());

        // nor does the server give it when asked directly
        Map<String, String> form = form(uye);
        form.put("karsi_taraf", alan);
        form.put("hangi_hediye", "7676452");
        // The direct post is refused too, leaving the balance at 250 and writing no gift or
        // notification.
        assertEquals("0", YerelSunucu.post("hediyeyollaG", form));
        assertEquals(250, pcoin(id));
        assertEquals("[]", YerelSunucu.sorgu("SELECT * FROM hediyeler WHERE alici_id = ?", alan));
        assertEquals("[]", YerelSunucu.sorgu("SELECT * FROM bildirimler WHERE kisi_id = ?", alan));
    }

    @Test
    public void alinanHediyeProfildenListelenirVereneGeriGonderilir() throws Exception {
        JSONObject veren = uyeOl("Hediye Gönderen");
        String verenId = veren.getString("kisi_id_telriza");
        pcoinKazan(verenId);
        String alan = uyeOl("Hediye Alan").getString("kisi_id_telriza");
        hediyeYolla(veren, alan, GUL);

        // The profile opens as alan, the last member signed up, and its popup item 3 leads to
        // ProfileGifts.
        Activity profil = ac(new Intent(uygulama(), ProfilDeneme.class));
        dokun(profil.findViewById(R.id.user_profile_name));
        PopupMenu menu = ShadowPopupMenu.getLatestPopupMenu();
        shadowOf(menu).getOnMenuItemClickListener().onMenuItemClick(menu.getMenu().getItem(3));
        Intent hediyelerim = sonrakiEkran();
        assertEquals(ProfileGifts.class.getName(), hediyelerim.getComponent().getClassName());

        Activity ekran = ac(hediyelerim);
        ListView liste = ekran.findViewById(R.id.lvforbildirim);
        bekle(() -> liste.getAdapter() != null && liste.getAdapter().getCount() == 1);
        assertTrue(ekrandaYaziVar(liste, "Gül"));
        // textView83 on the gift's row sends it back. The wait looks for a new, unused gift from
        // alan to veren.
        dokun(liste.getChildAt(0).findViewById(R.id.textView83));
        bekle(() -> YerelSunucu.sorgu("SELECT alici_id FROM hediyeler WHERE kullanildi = '0' AND gonderen_id = ?", alan).contains(verenId));

        assertEquals(ekran.getText(R.string.henuzhediyeyok).toString(), ((TextView) ekran.findViewById(R.id.bildirim)).getText().toString());
        // The returned gift is marked kullanildi "1", and the list then shows henuzhediyeyok.
        assertEquals("[{\"kullanildi\":\"1\"}]", YerelSunucu.sorgu("SELECT kullanildi FROM hediyeler WHERE alici_id = ?", alan));
        assertEquals("[{\"tip\":\"20\",\"hediye_id\":\"" + GUL + "\"}]",
                YerelSunucu.sorgu("SELECT tip, hediye_id FROM bildirimler WHERE kisi_id = ? AND gonderen_id = ?", verenId, alan));
        // alan never earned coins, so sending back must draw on the gift itself, not on coins.
        assertEquals("it cost the one who sent it back nothing", 0, pcoin(alan));

        Activity yeniden = ac(new Intent(uygulama(), ProfileGifts.class));
        bekle(() -> ((TextView) yeniden.findViewById(R.id.bildirim)).getText().length() > 0);
        // Reopened with no unused gift, the screen shows its message and sets no adapter.
        assertNull(((ListView) yeniden.findViewById(R.id.lvforbildirim)).getAdapter());
    }

    @Test
    public void hediyeIcinBirKezTesekkurEdilirVerenDuyar() throws Exception {
        JSONObject veren = uyeOl("Teşekkür Bekleyen");
        String verenId = veren.getString("kisi_id_telriza");
        pcoinKazan(verenId);
        JSONObject alan = uyeOl("Teşekkür Eden");
        String alanId = alan.getString("kisi_id_telriza");
        hediyeYolla(veren, alanId, GUL);

        // Notiler's thanks button on the gift's notification
        Map<String, String> form = form(alan);
        form.put("karsi_taraf", verenId);
        form.put("isim", "Teşekkür Eden");
        form.put("hediyeid", GUL);
        // The regex strips everything around the tarih value, giving the notification's time as
        // sent by the thanks button.
        form.put("saat", YerelSunucu.sorgu("SELECT tarih FROM bildirimler WHERE kisi_id = ?", alanId).replaceAll(".*\"tarih\":\"|\".*", ""));
        assertEquals("1", YerelSunucu.post("tesekkuretG", form));
        // A second thanks for the same gift is refused.
        assertEquals("once only", "0", YerelSunucu.post("tesekkuretG", form));

        // The receiver's only notification row now has tip "27", and the sender gets one of tip
        // "28" from the receiver.
        assertEquals("[{\"tip\":\"27\",\"hediye_id\":\"" + GUL + "\"}]", YerelSunucu.sorgu("SELECT tip, hediye_id FROM bildirimler WHERE kisi_id = ?", alanId));
        assertEquals("[{\"gonderen_id\":" + alanId + ",\"tip\":\"28\",\"hediye_id\":\"" + GUL + "\"}]",
                YerelSunucu.sorgu("SELECT gonderen_id, tip, hediye_id FROM bildirimler WHERE kisi_id = ?", verenId));
    }

    @Test
    public void alinanHediyelerElliserSayfaGelir() throws Exception {
        JSONObject alan = uyeOl("Çok Sevilen");
        // 51 new members each use his invitation code and give him the rose its coins buy
        String kod = kodYap(alan, UUID.randomUUID().toString());
        for (int i = 0; i < 51; i++) {
            JSONObject veren = kayit("Seven " + i);
            Map<String, String> form = form(veren);
            form.put("code", kod);
            form.put("androidid", UUID.randomUUID().toString());
            assertEquals("1", YerelSunucu.post("kodYolla", form));
            // Each sender earns coins by using the code, then spends them on one gift to alan.
            hediyeYolla(veren, alan.getString("kisi_id_telriza"), GUL);
        }

        Activity ekran = ac(new Intent(uygulama(), ProfileGifts.class));
        ListView liste = ekran.findViewById(R.id.lvforbildirim);
        // The first page holds 50 gifts. Scrolling to its last row loads the 51st.
        bekle(() -> liste.getAdapter() != null && liste.getAdapter().getCount() == 50);
        satir(liste, 49);
        bekle(() -> liste.getAdapter().getCount() == 51);
    }

    @Test
    public void odulluVideoIzleyenPcoinKazanir() throws Exception {
        String id = uyeOl("Video İzleyen").getString("kisi_id_telriza");
        // the offer comes from the second start on
        ac(new Intent(uygulama(), MainActivity.class));
        // The first start sets videobloke to "1". The second start then shows the dialog with
        // buttonvideo.
        bekle(() -> "1".equals(tercih("videobloke", "videobloke")));
        ac(new Intent(uygulama(), MainActivity.class));
        bekle(() -> ShadowDialog.getShownDialogs().stream().anyMatch(d -> d.isShowing() && d.findViewById(R.id.buttonvideo) != null));

        dokun(uyari().findViewById(R.id.buttonvideo));
        // The video's reward is 10 coins, and the dialog closes.
        bekle(() -> pcoin(id) == 10);
        assertFalse(uyari().isShowing());
    }

    @Test
    public void hediyeKoduPaylasilirKullanilincaIkiTarafaPcoin() throws Exception {
        String davetci = uyeOl("Davet Eden").getString("kisi_id_telriza");
        cihaz("davet-eden-telefonu");
        Activity ana = ac(new Intent(uygulama(), MainActivity.class));
        ListView menu = ana.findViewById(R.id.lw_Menu);
        // Row 16 of the drawer opens HediyeKazan. A null view is passed because the handler is
        // reached by position.
        menu.performItemClick(null, 16, 0);
        Activity kazan = ac(sonrakiEkran());
        assertEquals(HediyeKazan.class, kazan.getClass());

        dokun(kazan.findViewById(R.id.buttonsatinal));
        bekle(() -> shadowOf(RuntimeEnvironment.getApplication()).peekNextStartedActivity() != null);
        // buttonsatinal starts a chooser, and the share Intent inside it carries the text with the
        // code.
        Intent paylas = sonrakiEkran().getParcelableExtra(Intent.EXTRA_INTENT);
        // The member's code is read from the database, keeping only its digits.
        String kod = YerelSunucu.sorgu("SELECT kod FROM hediye_kodlari WHERE kisi_id = ?", davetci).replaceAll("\\D", "");
        assertTrue(paylas.getStringExtra(Intent.EXTRA_TEXT), paylas.getStringExtra(Intent.EXTRA_TEXT).contains("Kod: " + kod + "\n"));

        String davetli = uyeOl("Davet Edilen").getString("kisi_id_telriza");
        // The invited member uses a different device id, since a code does not work on its owner's
        // phone.
        cihaz("davet-edilen-telefonu");
        Activity kullan = ac(new Intent(uygulama(), HediyeKazan.class));
        ((EditText) kullan.findViewById(R.id.input_name_oda)).setText(kod);
        dokun(kullan.findViewById(R.id.buttongonder));
        bekle(() -> kullan.getText(R.string.kodyollandi).toString().equals(sonMesaj()));
        assertEquals(250, pcoin(davetli));
        assertEquals(250, pcoin(davetci));
    }

    @Test
    public void hediyeKoduUyeVeCihazBasinaBirKez() throws Exception {
        JSONObject sahip = uyeOl("Kod Sahibi");
        String kod = kodYap(sahip, "kod-sahibi-telefonu");
        // Asking again on the same phone returns the existing code rather than a new one.
        assertEquals("asked again, the member gets his code back", kod, kodYap(sahip, "kod-sahibi-telefonu"));
        assertEquals("another member on that phone makes none", "0", kodYap(uyeOl("Aynı Telefonda"), "kod-sahibi-telefonu"));

        String ilk = uyeOl("İlk Kullanan").getString("kisi_id_telriza");
        assertEquals("1", kodKullan(kod, "ilk-telefon"));
        assertEquals("the same member again", "0", kodKullan(kod, "baska-telefon"));
        uyeOl("Aynı Cihazdan");
        assertEquals("another member on a phone that used a code", "0", kodKullan(kod, "ilk-telefon"));
        assertEquals("on the code owner's phone", "0", kodKullan(kod, "kod-sahibi-telefonu"));
        // The session is switched to the owner so that the last attempt uses the owner's own code.
        tercih("sharedpoemiaid", "poemiano", sahip.getString("kisi_id_telriza"));
        tercih("usertoken", "usertoken", sahip.getString("token"));
        assertEquals("one's own code", "0", kodKullan(kod, "yepyeni-telefon"));

        // Only the first use paid out, giving 250 to each side.
        assertEquals(250, pcoin(ilk));
        assertEquals(250, pcoin(sahip.getString("kisi_id_telriza")));
    }

    /** Starts a store screen and waits for its rows. */
    private static Activity sekme(Intent intent, Class<? extends Activity> ekran, int satirSayisi) {
        // The Intent's target is checked first, so a wrong screen fails here and not as a
        // row-count timeout.
        assertEquals(ekran.getName(), intent.getComponent().getClassName());
        Activity a = ac(intent);
        ListView liste = a.findViewById(R.id.listView3);
        bekle(() -> liste.getAdapter() != null && liste.getAdapter().getCount() == satirSayisi);
        return a;
    }

    /** Scrolls a store list to the row, as a finger would, and returns the row's view. */
    private static View satir(Activity ekran, int konum) {
        return satir((ListView) ekran.findViewById(R.id.listView3), konum);
    }

    private static View satir(ListView liste, int konum) {
        // setSelection only takes effect after layout, so the main looper is idled before the row
        // is looked up.
        liste.setSelection(konum);
        shadowOf(Looper.getMainLooper()).idle();
        // ListView holds views only for visible rows, so the child index is the position minus the
        // first visible position.
        return liste.getChildAt(konum - liste.getFirstVisiblePosition());
    }

    /** Taps a row's buy button and waits for the server's check, after which billing is asked. */
    private static void satinAl(Activity ekran, int konum) {
        View sinir = ekran.findViewById(R.id.progressBar4);
        dokun(satir(ekran, konum).findViewById(R.id.button2));
        // The spinner is visible straight after the tap, which shows the server check started. Its
        // return to INVISIBLE marks the check's end.
        assertEquals(View.VISIBLE, sinir.getVisibility());
        bekle(() -> sinir.getVisibility() == View.INVISIBLE);
    }

    /** The phone's device id, as HediyeKazan reads it. */
    private static void cihaz(String androidId) {
        // The value is written to Settings.Secure.ANDROID_ID, where HediyeKazan reads the device
        // id.
        Settings.Secure.putString(uygulama().getContentResolver(), Settings.Secure.ANDROID_ID, androidId);
    }

    /**
     * Earns the member 250 coins as users would: he makes an invitation code on a phone of his and
     * a new member uses it on another.
     */
    private static void pcoinKazan(String kisiId) throws JSONException {
        // The single uyeler row comes back as a JSON array, so its brackets are stripped before it
        // is parsed as an object.
        String token = new JSONObject(YerelSunucu.sorgu("SELECT token FROM uyeler WHERE id = ?", kisiId)
                .replaceAll("^\\[|]$", "")).getString("token");
        JSONObject sahip = new JSONObject().put("kisi_id_telriza", kisiId).put("token", token);
        Map<String, String> form = form(sahip);
        form.put("code", "0");
        form.put("androidid", UUID.randomUUID().toString());
        // kodEkle is sent "0" as the code and answers the code the server made.
        String kod = YerelSunucu.post("kodEkle", form);
        // A random suffix keeps each invited member's name distinct across calls.
        Map<String, String> kullan = form(kayit("Davetli " + UUID.randomUUID().toString().substring(0, 8)));
        kullan.put("code", kod);
        kullan.put("androidid", UUID.randomUUID().toString());
        assertEquals("1", YerelSunucu.post("kodYolla", kullan));
    }

    /** Signs a member up through the server, leaving the phone's session as it is. */
    private static JSONObject kayit(String isim) throws JSONException {
        Map<String, String> form = new HashMap<>();
        form.put("isim", isim);
        form.put("sifre", "gizli1");
        form.put("cumle", "");
        // The result has the same shape as okur's in ListelerTest, carrying kisi_id_telriza and
        // token.
        return new JSONObject(YerelSunucu.post("KayitOl", form)).getJSONArray("telriza").getJSONObject(0);
    }

    /** A gift bought with coins, as KisiSecGifts sends it. */
    private static void hediyeYolla(JSONObject veren, String alan, String hediye) throws JSONException {
        Map<String, String> form = form(veren);
        form.put("karsi_taraf", alan);
        form.put("hangi_hediye", hediye);
        assertEquals("1", YerelSunucu.post("hediyeyollaG", form));
    }

    /** HediyeKazan's invite for the member, on that phone: the code the server answers. */
    private static String kodYap(JSONObject uye, String androidId) throws JSONException {
        Map<String, String> form = form(uye);
        // The "12345" sent here is ignored by these tests: only the server's reply is used as the
        // code.
        form.put("code", "12345");
        form.put("androidid", androidId);
        return YerelSunucu.post("kodEkle", form);
    }

    /** HediyeKazan's "send code" for the signed-in member on that phone, through the screen: "1" or "0". */
    private static String kodKullan(String kod, String androidId) {
        cihaz(androidId);
        Activity ekran = ac(new Intent(uygulama(), HediyeKazan.class));
        ((EditText) ekran.findViewById(R.id.input_name_oda)).setText(kod);
        // Toasts are reset so that the wait below sees the message from this tap, not from an
        // earlier one.
        org.robolectric.shadows.ShadowToast.reset();
        dokun(ekran.findViewById(R.id.buttongonder));
        bekle(() -> sonMesaj() != null);
        // gecersiz maps to "0". Any other message must be kodyollandi, which maps to "1".
        if (sonMesaj().equals(ekran.getText(R.string.gecersiz).toString())) {
            return "0";
        }
        assertEquals(ekran.getText(R.string.kodyollandi).toString(), sonMesaj());
        return "1";
    }

    private static Map<String, String> form(JSONObject uye) throws JSONException {
        Map<String, String> form = new HashMap<>();
        form.put("kisi_id_telriza", uye.getString("kisi_id_telriza"));
        form.put("token", uye.getString("token"));
        return form;
    }

    private static int pcoin(String kisiId) {
        // COALESCE makes a member with no coin rows count as 0, and stripping non-digits leaves
        // the sum from the JSON.
        return Integer.parseInt(YerelSunucu.sorgu("SELECT COALESCE(SUM(miktar), 0) AS n FROM pcoin_hareketleri WHERE kisi_id = ?", kisiId)
                .replaceAll("\\D", ""));
    }

    private static Object alan(Object nesne, String ad) throws ReflectiveOperationException {
        // getDeclaredField looks only at the screen's own class, so the field must be declared
        // there.
        Field f = nesne.getClass().getDeclaredField(ad);
        f.setAccessible(true);
        return f.get(nesne);
    }
}
