/*
 * Robolectric tests for the drawer's list screens, run against YerelSunucu. Members, poems, likes,
 * favourites and reads are created through direct server posts. A screen is then started, its
 * views are checked, and the database is queried to confirm what a tap wrote. Members who only act
 * on the server come from okur. The member whose screens are opened is made last with uyeUl or
 * uyeOl, or is set with oturum when a second member's view is needed.
 */
package com.telriza.telriza.telriza;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Looper;
import android.widget.Adapter;
import android.widget.ListView;
import android.widget.TextView;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;
import org.junit.Test;
import org.robolectric.shadows.ShadowAlertDialog;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * The drawer's lists: daily popular, one's favourites, editor's choice,
 * the poem and the poet of the day and of the week, and the poet ranking with one's own rank.
 * The lists that are the same for everyone also hold other tests' records: the checks look at the
 * order of this test's own records, or give one more likes than any other test does.
 */
public class ListelerTest extends UygulamaTesti {

    // The drawer's rows (the header is row 0), as MainActivity numbers them in Turkish.
    private static final int RANK = 2;
    /**
     * These values are positions passed to performItemClick and also used with menu.getChildAt, so
     * if the drawer's rows were reordered, every check would open the wrong screen.
     */
    private static final int GUNUN_SIIRI = 5;
    private static final int GUNUN_SAIRI = 6;
    private static final int GUNLUK_POPULER = 7;
    private static final int EDITOR_SECIMI = 8;
    private static final int FAVORILER = 10;

    @Test
    public void cekmeceninSatirlariListeleriAcar() {
        uyeOl("Çekmeceyi Gezen");
        assertEquals(Rank.class.getName(), cekmeceden(RANK).getComponent().getClassName());
        assertEquals(GununSiiri.class.getName(), cekmeceden(GUNUN_SIIRI).getComponent().getClassName());
        assertEquals(GununSairi.class.getName(), cekmeceden(GUNUN_SAIRI).getComponent().getClassName());
        assertEquals(GunlukPopular.class.getName(), cekmeceden(GUNLUK_POPULER).getComponent().getClassName());
        assertEquals(EditorSecimi.class.getName(), cekmeceden(EDITOR_SECIMI).getComponent().getClassName());
        assertEquals(Favoriler.class.getName(), cekmeceden(FAVORILER).getComponent().getClassName());
    }

    @Test
    public void gunlukPopulerBugunBegenilenleriBegeniSirasiylaGosterir() throws Exception {
        // The likes make a known order: iki gets two, bir one and hic none. The viewer is signed
        // up after the readers so that the screen opens as that member.
        JSONObject sair = uyeOl("Popülerin Şairi");
        String iki = paylas(sair, "İki Kalpli Dize");
        String bir = paylas(sair, "Tek Kalpli Dize");
        String hic = paylas(sair, "Kalpsiz Dize");
        begen(okur("Popülerin Birinci Okuru"), bir);
        begen(okur("Popülerin İkinci Okuru"), iki);
        begen(okur("Popülerin Üçüncü Okuru"), iki);
        String bakanId = uyeId(uyeOl("Popülere Bakan"));

        Activity ekran = ac(new Intent(uygulama(), GunlukPopular.class));
        ListView liste = ekran.findViewById(R.id.listView1);
        // The list loads asynchronously, so the test waits until bir's row is there before reading
        // the order.
        bekle(() -> KesfetTest.kayitlar(liste).contains(bir));
        List<String> sira = KesfetTest.kayitlar(liste);
        // Only the relative order of this test's records is checked, since the shared daily list
        // can hold other tests' records between them.
        assertTrue(sira.toString(), sira.indexOf(iki) >= 0 && sira.indexOf(iki) < sira.indexOf(bir));
        assertFalse("a poem nobody liked today is not popular", sira.contains(hic));
        assertEquals("2", satir(liste, iki).getKalp());

        // imageView12 is the row's heart, and this tap should add a begeniler row for the viewer
        // on bir.
        dokun(KesfetTest.kontrol(liste, bir, R.id.imageView12));
        bekle(() -> YerelSunucu.sorgu("SELECT kisi_id FROM begeniler WHERE siir_id = ?", bir).contains(bakanId));
        okuyucuVeFotoAcilir(liste, bir, "popular");
    }

    @Test
    public void gunlukPopulerdeReklamYerineUzunBasmakBirSeyYapmaz() throws Exception {
        // Three liked poems make the list long enough to hold an ad slot, which kayitlar reports
        // with the empty string as its record.
        JSONObject sair = uyeOl("Reklam Yerinin Şairi");
        JSONObject okur = okur("Reklam Yerinin Okuru");
        for (int i = 1; i <= 3; i++) {
            begen(okur, paylas(sair, "Reklam Yeri Dizesi " + i));
        }
        uyeOl("Reklam Yerine Basan");

        Activity ekran = ac(new Intent(uygulama(), GunlukPopular.class));
        ListView liste = ekran.findViewById(R.id.listView1);
        bekle(() -> KesfetTest.kayitlar(liste).contains(""));
        int yer = KesfetTest.kayitlar(liste).indexOf("");
        // The long-click listener is called directly with a null view at the slot's position, so
        // the handler must cope with having no row view.
        liste.getOnItemLongClickListener().onItemLongClick(liste, null, yer, yer);
        // The slot's heart text stays empty, which shows the long press changed nothing in its
        // row.
        assertEquals("", ((KayitlarDataY) KesfetTest.satirlar(liste).getItem(yer)).getKalp());
    }

    @Test
    public void gunlukPopulerGeriAlinanBegeniyiVeBaskaDildekiniSaymaz() throws Exception {
        JSONObject sair = uyeOl("Geri Alınanın Şairi");
        String siir = paylas(sair, "Bir Anlık Dize");
        String kalan = paylas(sair, "Sevilmiş Kalan Dize");
        String ingilizce = paylas(sair, "A Loved Line", "en");
        JSONObject okur = okur("Fikrini Değiştiren");
        // begen toggles, so the second like on siir takes the first one back. Only kalan, liked
        // once and posted in Turkish, should count.
        begen(okur, siir);
        begen(okur, kalan);
        begen(okur, ingilizce);
        begen(okur, siir);
        uyeOl("Popüleri Yoklayan");

        Activity ekran = ac(new Intent(uygulama(), GunlukPopular.class));
        ListView liste = ekran.findViewById(R.id.listView1);
        bekle(() -> KesfetTest.kayitlar(liste).contains(kalan));
        assertFalse(KesfetTest.kayitlar(liste).contains(siir));
        assertFalse("the app's language is Turkish", KesfetTest.kayitlar(liste).contains(ingilizce));
    }

    @Test
    public void favorilerSonEklenenOnceGelirSatirdanCikarilir() throws Exception {
        JSONObject sair = uyeOl("Favorilerin Şairi");
        String once = paylas(sair, "Önce Sevilen");
        String sonra = paylas(sair, "Sonra Sevilen");
        String baskasinin = paylas(sair, "Başkasının Sevdiği");
        // A favourite by another member checks that the list is per member: baskasinin must not
        // appear for seven.
        favori(okur("Başka Bir Seven"), baskasinin);
        JSONObject seven = uyeOl("Favorilerin Sahibi");
        favori(seven, once);
        favori(seven, sonra);

        Activity ekran = ac(new Intent(uygulama(), Favoriler.class));
        ListView liste = ekran.findViewById(R.id.listView1);
        bekle(() -> KesfetTest.kayitlar(liste).contains(once));
        // The whole list is compared because favourites are per member. The newest favourite comes
        // first, so sonra comes before once.
        assertEquals(List.of(sonra, once), KesfetTest.kayitlar(liste));
        assertEquals("1", satir(liste, once).getFavori());

        // imageView69 is the row's star. Tapping it on once should leave only sonra in the
        // favoriler table, which is compared as exact JSON.
        dokun(KesfetTest.kontrol(liste, once, R.id.imageView69));
        String sevenId = uyeId(seven);
        bekle(() -> YerelSunucu.sorgu("SELECT siir_id FROM favoriler WHERE kisi_id = ?", sevenId).equals("[{\"siir_id\":" + sonra + "}]"));
        okuyucuVeFotoAcilir(liste, sonra, "favoriler");
    }

    @Test
    public void favorisiOlmayanaHenuzFavoriYokDenir() {
        uyeOl("Favorisi Olmayan");
        Activity ekran = ac(new Intent(uygulama(), Favoriler.class));
        TextView yok = ekran.findViewById(R.id.textView90);
        bekle(yok::isShown);
        // With no favourites, the screen shows textView90 and sets no adapter on the list.
        assertNull(((ListView) ekran.findViewById(R.id.listView1)).getAdapter());
    }

    @Test
    public void editorunSectigiSiirEditorSeciminde() throws Exception {
        String siir = paylas(uyeOl("Seçilen Şair"), "Editörün Gözdesi");
        JSONObject editor = girisYap("editor_one", "editor-sifre");
        Map<String, String> form = new HashMap<>();
        form.put("kisi_id", uyeId(editor));
        form.put("hangi_siir", siir);
        form.put("siir", "Editörün Gözdesi dizeleri");
        form.put("isim", "Seçilen Şair");
        form.put("dil", "tr");
        form.put("token", editor.getString("token"));
        // one pick a day: when another test picked first, the screen shows that pick
        boolean secildi = YerelSunucu.post("editorunSecimiYolla", form).equals("1");
        String sonSecim = new JSONArray(YerelSunucu.sorgu("SELECT s.baslik, CAST(s.id AS TEXT) AS id FROM editor_secimleri e"
                + " JOIN siirler s ON s.id = e.siir_id WHERE s.dil = 'tr' ORDER BY e.tarih DESC, e.rowid DESC LIMIT 1")).getJSONObject(0).getString("baslik");
        assertTrue(sonSecim, !secildi || sonSecim.equals("Editörün Gözdesi"));
        // The reader is signed up after the editor's login so that the screen opens in the
        // reader's session.
        String okurId = uyeId(uyeOl("Seçimin Okuru"));

        Activity ekran = ac(new Intent(uygulama(), EditorSecimi.class));
        TextView baslik = ekran.findViewById(R.id.textView6);
        bekle(() -> baslik.getText().toString().equals(sonSecim));
        // The text, the poet and the heart can only be checked against known values when this
        // test's own pick is the one shown.
        if (secildi) {
            assertEquals("Editörün Gözdesi dizeleri", ((TextView) ekran.findViewById(R.id.textView66)).getText().toString());
            assertEquals("Seçilen Şair", ((TextView) ekran.findViewById(R.id.textView81)).getText().toString());
            dokun(ekran.findViewById(R.id.imageView49));
            bekle(() -> YerelSunucu.sorgu("SELECT kisi_id FROM begeniler WHERE siir_id = ?", siir).contains(okurId));
            // textView83 is the like count: it goes from none to "1" after the reader's tap.
            assertEquals("1", ((TextView) ekran.findViewById(R.id.textView83)).getText().toString());
        }
    }

    @Test
    public void gununSiiriBugununEnBegenileniHaftaninkiDeOdur() throws Exception {
        JSONObject sair = uyeOl("Günün Şairi Adayı");
        String siir = paylas(sair, "Günün Dizesi");
        // Eight distinct readers give this poem more likes today than any other test gives its
        // own.
        for (int i = 1; i <= 8; i++) {
            begen(okur("Günün Dizesinin Okuru " + i), siir);
        }
        String okurId = uyeId(uyeOl("Günü Soran"));

        Activity ekran = ac(new Intent(uygulama(), GununSiiri.class));
        TextView baslik = ekran.findViewById(R.id.textView6);
        bekle(() -> baslik.getText().toString().equals("Günün Dizesi"));
        TextView begeni = ekran.findViewById(R.id.textView83);
        assertEquals("8", begeni.getText().toString());
        TextView degistir = ekran.findViewById(R.id.mTextViewChange);
        // While the day's poem is shown, the switch offers haftaninsiiri. After the tap, it offers
        // gununsiiri.
        assertEquals(uygulama().getString(R.string.haftaninsiiri), degistir.getText().toString());

        dokun(ekran.findViewById(R.id.imageView49));
        bekle(() -> YerelSunucu.sorgu("SELECT kisi_id FROM begeniler WHERE siir_id = ?", siir).contains(okurId));
        // The viewer's tap raises the shown count from 8 to 9 without a reload.
        assertEquals("9", begeni.getText().toString());

        // this week's likes are today's too
        baslik.setText("");
        // The title is cleared first so that the wait below sees the week's load arrive, not the
        // old text.
        dokun(degistir);
        bekle(() -> baslik.getText().toString().equals("Günün Dizesi"));
        assertEquals(uygulama().getString(R.string.gununsiiri), degistir.getText().toString());
        assertEquals("9", begeni.getText().toString());
    }

    @Test
    public void gununSairiKayitlarininBugunkuBegenileriyleSecilir() throws Exception {
        JSONObject sair = uyeOl("Günün En Sevilen Şairi");
        String bir = paylas(sair, "Sevilen Birinci Dize");
        String iki = paylas(sair, "Sevilen İkinci Dize");
        for (int i = 1; i <= 5; i++) {
            JSONObject okur = okur("Şairin Okuru " + i);
            begen(okur, bir);
            begen(okur, iki);
        }
        okuma(okur("Şairin Okuyucusu"), bir, sair);
        uyeOl("Şairi Soran");

        Activity ekran = ac(new Intent(uygulama(), GununSairi.class));
        TextView isim = ekran.findViewById(R.id.textView5);
        bekle(() -> isim.getText().toString().equals("Günün En Sevilen Şairi"));
        assertEquals("his records shared today", "2", ((TextView) ekran.findViewById(R.id.textView79)).getText().toString());
        assertEquals("their reads today", "1", ((TextView) ekran.findViewById(R.id.textView75)).getText().toString());
        assertEquals("their likes today", "10", ((TextView) ekran.findViewById(R.id.textView71)).getText().toString());

        // The name is cleared so the wait sees the weekly view load. textView45 is then checked
        // for the haftanins heading.
        isim.setText("");
        dokun(ekran.findViewById(R.id.mTextViewChange));
        bekle(() -> isim.getText().toString().equals("Günün En Sevilen Şairi"));
        assertEquals(uygulama().getString(R.string.haftanins), ((TextView) ekran.findViewById(R.id.textView45)).getText().toString());

        // his photo offers his profile
        dokun(ekran.findViewById(R.id.user_profile_photo));
        AlertDialog pencere = ShadowAlertDialog.getLatestAlertDialog();
        // The photo opens an AlertDialog. Its neutral button leads to the profile, and idling the
        // main looper runs the click's posted work before the started Intent is read.
        pencere.getButton(DialogInterface.BUTTON_NEUTRAL).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        Intent profil = sonrakiEkran();
        assertEquals(KisiProfilYeni.class.getName(), profil.getComponent().getClassName());
        assertEquals(uyeId(sair), profil.getStringExtra("kisi_id"));
    }

    @Test
    public void siralamaCokOkunaniOneKoyarKendiSirasiniGosterir() throws Exception {
        // onde gets six reads and geride three, so onde should rank ahead of geride.
        JSONObject onde = uyeOl("Çok Okunan Sıralı Şair");
        String ondeki = paylas(onde, "Çok Okunan Dize");
        JSONObject geride = uyeOl("Az Okunan Sıralı Şair");
        String gerideki = paylas(geride, "Az Okunan Dize");
        for (int i = 1; i <= 6; i++) {
            JSONObject okur = okur("Sıralamanın Okuru " + i);
            okuma(okur, ondeki, onde);
            if (i <= 3) {
                okuma(okur, gerideki, geride);
            }
        }

        // The session is set to onde so that textView48 shows onde's own rank.
        oturum(onde, "Çok Okunan Sıralı Şair");
        Activity ekran = ac(new Intent(uygulama(), Rank.class));
        TextView kendi = ekran.findViewById(R.id.textView48);
        bekle(() -> !kendi.getText().toString().isEmpty());
        List<String> isimler = siralama(ekran);
        // Positions in isimler are 0-based and ranks are 1-based. For example, index 0 is rank
        // "1".
        int ondekiSira = isimler.indexOf("Çok Okunan Sıralı Şair") + 1;
        assertTrue(isimler.toString(), ondekiSira > 0 && ondekiSira < isimler.indexOf("Az Okunan Sıralı Şair") + 1);
        assertEquals(String.valueOf(ondekiSira), kendi.getText().toString());

        oturum(geride, "Az Okunan Sıralı Şair");
        Activity yeniden = ac(new Intent(uygulama(), Rank.class));
        TextView gerideKendi = yeniden.findViewById(R.id.textView48);
        bekle(() -> !gerideKendi.getText().toString().isEmpty());
        // geride's rank is taken from the list read in the first session, so the ranking must not
        // change between the two loads.
        assertEquals(String.valueOf(isimler.indexOf("Az Okunan Sıralı Şair") + 1), gerideKendi.getText().toString());
    }

    @Test
    public void misafirCekmecedenListeAcamaz() {
        // The member is stored as a guest with an empty id and token. The two run flags are also
        // written before MainActivity starts.
        tercih("isguest", "isguest", "1");
        tercih("sharedpoemiaid", "poemiano", "");
        tercih("usertoken", "usertoken", "");
        uygulama().getSharedPreferences("ikinciekran", Context.MODE_PRIVATE).edit().putBoolean("secondrun", false).commit();
        uygulama().getSharedPreferences("firstrun", Context.MODE_PRIVATE).edit().putBoolean("firstrun", false).commit();

        Activity ana = ac(new Intent(uygulama(), MainActivity.class));
        ListView menu = ana.findViewById(R.id.lw_Menu);
        // Starting the feed may start screens of its own. These are drained so that the checks
        // below only see what the row clicks start.
        while (sonrakiEkran() != null) {
            // what the start opened
        }
        for (int sira : new int[] {RANK, GUNUN_SIIRI, GUNUN_SAIRI, GUNLUK_POPULER, EDITOR_SECIMI, FAVORILER}) {
            // Each list row must start nothing and toast notify_user_sign_in instead.
            menu.performItemClick(menu.getChildAt(sira), sira, 0);
            assertNull(sonrakiEkran());
            assertEquals(uygulama().getString(R.string.notify_user_sign_in), sonMesaj());
        }
        dokun(ana.findViewById(R.id.navigation_dashboard));
        assertNull("nor Discover", sonrakiEkran());
    }

    @Test
    public void bozukOturumaListelerBosGelirSiralamaCokmez() throws Exception {
        JSONObject uye = uyeOl("Oturumu Bozuk Okur");
        favori(uye, paylas(uyeOl("Bozuk Oturumun Şairi"), "Görünmeyecek Dize"));
        oturum(uye, "Oturumu Bozuk Okur");
        // Only the stored token is replaced, so requests are sent with the member's id but a token
        // the server does not hold.
        tercih("usertoken", "usertoken", "eskimis-jeton");

        Activity siralama = ac(new Intent(uygulama(), Rank.class));
        TextView kendi = siralama.findViewById(R.id.textView48);
        // With the stale token, the ranking shows "0" as the member's rank and no names, rather
        // than crashing.
        bekle(() -> kendi.getText().toString().equals("0"));
        assertTrue(siralama(siralama).isEmpty());

        Activity favoriler = ac(new Intent(uygulama(), Favoriler.class));
        // The favourite made above exists in the database, yet the screen shows its no-favourites
        // text.
        bekle(((TextView) favoriler.findViewById(R.id.textView90))::isShown);
    }

    // ---------------------------------------------------------------------------------------

    /** Opens the drawer's row in the member's feed and returns the screen it starts. */
    private static Intent cekmeceden(int sira) {
        // A fresh MainActivity is started for every row, so the Intent returned is the one started
        // by this click.
        Activity ana = ac(new Intent(uygulama(), MainActivity.class));
        ListView menu = ana.findViewById(R.id.lw_Menu);
        menu.performItemClick(menu.getChildAt(sira), sira, 0);
        return sonrakiEkran();
    }

    /**
     * From a list row of KayitlarYForAdapter: a tap on its text opens Siiroku and a tap on its photo
     * FotoBuyult, each with that record and the list to go back to; Siiroku shows the record.
     */
    private static void okuyucuVeFotoAcilir(ListView liste, String siir, String nereden) {
        // textOynat is the row's text. Its Intent must carry the record id as "foto" and the list
        // name as "nereden".
        dokun(KesfetTest.kontrol(liste, siir, R.id.textOynat));
        Intent oku = sonrakiEkran();
        assertEquals(Siiroku.class.getName(), oku.getComponent().getClassName());
        assertEquals(siir, oku.getStringExtra("foto"));
        assertEquals(nereden, oku.getStringExtra("nereden"));
        Activity okuyucu = ac(oku);
        // The reader's textView66 must show the same poem text as the list row's model.
        assertEquals(satir(liste, siir).getSiir(), ((TextView) okuyucu.findViewById(R.id.textView66)).getText().toString());

        // The photo tap goes through performItemClick with the photo view and the record's
        // position, not through a click on the view itself.
        liste.performItemClick(KesfetTest.kontrol(liste, siir, R.id.imageView4), KesfetTest.kayitlar(liste).indexOf(siir), 0);
        Intent foto = sonrakiEkran();
        assertEquals(FotoBuyult.class.getName(), foto.getComponent().getClassName());
        assertEquals(siir, foto.getStringExtra("foto"));
        assertEquals(nereden, foto.getStringExtra("nereden"));
        ac(foto);
    }

    /** The names the ranking shows, in its order: the three places, then the list. */
    private static List<String> siralama(Activity ekran) {
        // Empty top-place TextViews are skipped, so a ranking with fewer than three members gives
        // a shorter list with no blank names.
        List<String> isimler = new ArrayList<>();
        for (int id : new int[] {R.id.textView5, R.id.textView38, R.id.textView41}) {
            String isim = ((TextView) ekran.findViewById(id)).getText().toString();
            if (!isim.isEmpty()) {
                isimler.add(isim);
            }
        }
        // The list's items are OneCommentForTopOn objects. Their isim fields follow the three top
        // places in adapter order.
        Adapter liste = ((ListView) ekran.findViewById(R.id.listView3)).getAdapter();
        for (int i = 0; i < liste.getCount(); i++) {
            isimler.add(((OneCommentForTopOn) liste.getItem(i)).isim);
        }
        return isimler;
    }

    /** Shares a poem as the member through the server, as SiirDeneme does, and returns its id. */
    private static String paylas(JSONObject uye, String baslik) throws JSONException {
        return paylas(uye, baslik, "tr");
    }

    /** The same from an app in the language dil. */
    private static String paylas(JSONObject uye, String baslik, String dil) throws JSONException {
        // The form mirrors the app's share request. The "1" check makes a failed share stop the
        // test here rather than later.
        Map<String, String> form = new HashMap<>();
        form.put("kisi_id_telriza", uyeId(uye));
        form.put("token", uye.getString("token"));
        form.put("baslik", baslik);
        form.put("siir", baslik + " dizeleri");
        form.put("siir_tip", "");
        form.put("dil", dil);
        form.put("siirsoz", "0");
        assertEquals("1", YerelSunucu.post("siirPaylasG", form));
        // The new id is read back as the member's highest poem id, cast to text. This relies on
        // ids rising and on no other share by the same member in between.
        return new JSONArray(YerelSunucu.sorgu("SELECT CAST(MAX(id) AS TEXT) AS id FROM siirler WHERE kisi_id = ?", uyeId(uye)))
                .getJSONObject(0).getString("id");
    }

    /** A member who acts through the server only (the app keeps its session). */
    private static JSONObject okur(String isim) throws JSONException {
        // KayitOl answers JSON whose "telriza" array holds the new member. Its first object
        // carries kisi_id_telriza and token, which the other helpers read.
        Map<String, String> form = new HashMap<>();
        form.put("isim", isim);
        form.put("sifre", "gizli1");
        form.put("cumle", "");
        return new JSONObject(YerelSunucu.post("KayitOl", form)).getJSONArray("telriza").getJSONObject(0);
    }

    /**
     * The login uses the editor account's name and password. The returned object is shaped like
     * okur's, so its token can sign editor posts.
     */
    private static JSONObject girisYap(String isim, String sifre) throws JSONException {
        Map<String, String> form = new HashMap<>();
        form.put("isim", isim);
        form.put("sifre", sifre);
        return new JSONObject(YerelSunucu.post("GirisYap", form)).getJSONArray("telriza").getJSONObject(0);
    }

    /** The member's heart on the record, through the server, as a row's does. */
    private static void begen(JSONObject uye, String siir) throws JSONException {
        isaretle("BegenG", uye, siir);
    }

    /** The member's favourite star on the record, through the server, as a row's does. */
    private static void favori(JSONObject uye, String siir) throws JSONException {
        isaretle("favoriEkleCikarG", uye, siir);
    }

    /**
     * Likes and favourites share one form. Only the endpoint passed as adres differs.
     */
    private static void isaretle(String adres, JSONObject uye, String siir) throws JSONException {
        Map<String, String> form = new HashMap<>();
        form.put("kisi_id_telriza", uyeId(uye));
        form.put("hangi_siir", siir);
        form.put("toplam_begeni_icin_kisiidal", "");
        form.put("token", uye.getString("token"));
        // A reply of "1" or "2" is accepted, so the toggle passes whichever way it went.
        assertTrue(YerelSunucu.post(adres, form).matches("[12]"));
    }

    /** The member reads the record, as the feed counts a card coming into view. */
    private static void okuma(JSONObject uye, String siir, JSONObject sahibi) throws JSONException {
        Map<String, String> form = new HashMap<>();
        form.put("kisi_id", uyeId(uye));
        form.put("hangi_siir", siir);
        form.put("other_user", uyeId(sahibi));
        form.put("token", uye.getString("token"));
        // The read is posted with the poem owner's id as other_user, the way the feed counts a
        // card.
        assertEquals("1", YerelSunucu.post("okumaEkleinsertGY", form));
    }

    /** The app holds this member's session, as signing in writes it. */
    private static void oturum(JSONObject uye, String isim) throws JSONException {
        // Three preference files are written, matching the keys the app reads for its signed-in
        // member.
        tercih("sharedpoemiaid", "poemiano", uyeId(uye));
        tercih("usertoken", "usertoken", uye.getString("token"));
        tercih("sharedisim", "isim", isim);
    }

    private static String uyeId(JSONObject uye) throws JSONException {
        return uye.getString("kisi_id_telriza");
    }

    /**
     * The row's model is found through the record's index in kayitlar, so it is the adapter item
     * at the same position.
     */
    private static KayitlarDataY satir(ListView liste, String siir) {
        return (KayitlarDataY) KesfetTest.satirlar(liste).getItem(KesfetTest.kayitlar(liste).indexOf(siir));
    }
}
