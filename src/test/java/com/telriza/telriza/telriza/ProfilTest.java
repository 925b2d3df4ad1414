/*
 * Drives the app's profile screens under Robolectric against the local server YerelSunucu, and
 * checks both what each screen shows and the rows the server keeps in tables such as takipler,
 * bildirimler, begeniler and profil_goruntulenmeler. Each test creates members with uyeOl and
 * seeds poems with siirPaylas, with the member created last acting as the viewer. It then opens an
 * activity from an explicit Intent, taps views, and waits with bekle until the asynchronous loads
 * settle before it asserts. Server state is read back through YerelSunucu.sorgu as a JSON-array
 * string that is compared whole, so column order and value types matter. The static helpers at the
 * end build forms, find rows and menu items, and start screens the way the app does.
 */
package com.telriza.telriza.telriza;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Looper;
import android.view.Menu;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ListView;
import android.widget.PopupMenu;
import android.widget.TextView;

import org.json.JSONException;
import org.json.JSONObject;
import org.junit.Test;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowPopupMenu;

import java.awt.image.BufferedImage;
import java.io.File;
import java.util.HashMap;
import java.util.Map;
import java.util.function.Predicate;

import javax.imageio.ImageIO;

/**
 * Profiles: one's own, another member's, following, and the lists of followers and followed. The
 * helpers are shared with KisilerTest.
 */
public class ProfilTest extends UygulamaTesti {

    /**
     * On one's own profile the header shows one's own data, the follow and message controls are
     * hidden, and no view is recorded.
     */
    @Test
    public void altCubuktakiProfilSekmesiKendiProfiliniAcar() throws Exception {
        JSONObject ben = uyeOl("Kendi Sayfam");
        // The poem gives the own-profile list a row to wait on.
        siirPaylas(ben, "Benim Dizelerim");

        Activity ana = ac(new Intent(uygulama(), MainActivity.class));
        // The bottom-bar view with id navigation_notifications is the one that leads to
        // ProfilDeneme, as the next assertion checks.
        dokun(ana.findViewById(R.id.navigation_notifications));
        Intent profil = sonrakiEkran();
        assertEquals(ProfilDeneme.class.getName(), profil.getComponent().getClassName());

        Activity ekran = ac(profil);
        ListView liste = ekran.findViewById(R.id.listView3);
        // Waiting for the poem row first lets the asynchronous profile load finish before the
        // header texts are read.
        bekle(() -> ekrandaYaziVar(liste, "Benim Dizelerim"));
        assertEquals("Kendi Sayfam", yazi(ekran, R.id.user_profile_name));
        assertEquals("one poem: a poet candidate's feather", ekran.getText(R.string.sairaday).toString(), yazi(ekran, R.id.textView5));
        assertTrue(ekran.findViewById(R.id.imageView17).isShown());
        // The follower label is formatted as count, label and " / ", so a new member reads "0 "
        // followed by the follower label and the slash.
        assertEquals("0 " + ekran.getText(R.string.takipci) + " / ", yazi(ekran, R.id.textView29));
        // Both the follow label and the message icon are INVISIBLE rather than GONE, so they keep
        // their place in the layout.
        assertEquals(View.INVISIBLE, ekran.findViewById(R.id.textView52).getVisibility());
        assertEquals(View.INVISIBLE, ekran.findViewById(R.id.imageView38).getVisibility());
        // Before the assertion text, the query checks that the owner's visit left no
        // profil_goruntulenmeler row.
        assertEquals("one's own visit is no view", "[]", YerelSunucu.sorgu("SELECT id FROM profil_goruntulenmeler WHERE kisi_id = ?", id(ben)));
    }

    /**
     * A feed row's photo opens a framework AlertDialog whose neutral button leads to the poet's
     * KisiProfilYeni, and that visit is stored with the viewer's id.
     */
    @Test
    public void akistakiFotodanBaskasininProfiliAcilirZiyaretKaydedilir() throws Exception {
        JSONObject sair = uyeOl("Gezilen Şair");
        siirPaylas(sair, "Ziyaretçiye Dizeler");
        JSONObject ben = uyeOl("Gezen Okur");

        ListView akis = akis("Ziyaretçiye Dizeler");
        // The row is looked up by the poem title, and its imageView is the view that raises the
        // dialog.
        dokun(satir(akis, "Ziyaretçiye Dizeler").findViewById(R.id.imageView));
        bas(sonAlert().getButton(DialogInterface.BUTTON_NEUTRAL));
        Intent profil = sonrakiEkran();
        assertEquals(KisiProfilYeni.class.getName(), profil.getComponent().getClassName());
        assertEquals(id(sair), profil.getStringExtra("kisi_id"));

        Activity ekran = ac(profil);
        bekle(() -> ekrandaYaziVar(ekran.findViewById(R.id.listView3), "Ziyaretçiye Dizeler"));
        assertEquals("Gezilen Şair", yazi(ekran, R.id.user_profile_name));
        assertEquals(ekran.getText(R.string.takipe).toString(), yazi(ekran, R.id.textView52));
        assertEquals("0 " + ekran.getText(R.string.beg), yazi(ekran, R.id.textView565));
        // The whole JSON string is compared, so goren_id must come back as a number and gizli as
        // the string "1".
        assertEquals("[{\"goren_id\":" + id(ben) + ",\"gizli\":\"1\"}]",
                YerelSunucu.sorgu("SELECT goren_id, gizli FROM profil_goruntulenmeler WHERE kisi_id = ?", id(sair)));
    }

    /**
     * Covers the full follow cycle: request, accept by the poet through the server, message
     * access, then unfollow with a confirmation dialog.
     */
    @Test
    public void takipIstegiKabulEdilinceMesajAcilirBirakilincaSayiDuser() throws Exception {
        JSONObject sair = uyeOl("İstenen Şair");
        JSONObject ben = uyeOl("İsteyen Okur");

        Activity ekran = kisiProfili(sair);
        TextView takipEt = ekran.findViewById(R.id.textView52);
        bekle(() -> takipEt.getText().toString().equals(ekran.getText(R.string.takipe).toString()));
        // Before any follow, tapping the message icon only shows the mesaicin text and starts no
        // chat.
        dokun(ekran.findViewById(R.id.imageView38));
        assertEquals("no messages before the follow", ekran.getText(R.string.mesaicin).toString(), sonMesaj());
        // The label switches to istekg right after the tap, while the takipler row with durum "0"
        // arrives later, hence the bekle.
        dokun(takipEt);
        assertEquals(ekran.getText(R.string.istekg).toString(), takipEt.getText().toString());
        bekle(() -> YerelSunucu.sorgu("SELECT durum FROM takipler WHERE takip_eden = ?", id(ben)).equals("[{\"durum\":\"0\"}]"));
        // A pending request notifies the poet with tip "3".
        assertEquals("[{\"gonderen_id\":" + id(ben) + ",\"tip\":\"3\"}]",
                YerelSunucu.sorgu("SELECT gonderen_id, tip FROM bildirimler WHERE kisi_id = ?", id(sair)));

        // the poet accepts in his notifications (Notiler sends this)
        assertEquals("1", YerelSunucu.post("takipKabulG", form("kisi_id_telriza", id(sair), "karsi_taraf", id(ben),
                "isim", "İstenen Şair", "token", sair.getString("token"))));
        // After acceptance, ordering by id yields exactly two rows: the poet's tip "3" request
        // notice is gone, the poet now has tip "4" and the reader has tip "6".
        assertEquals("[{\"kisi_id\":" + id(sair) + ",\"tip\":\"4\"},{\"kisi_id\":" + id(ben) + ",\"tip\":\"6\"}]",
                YerelSunucu.sorgu("SELECT kisi_id, tip FROM bildirimler WHERE kisi_id IN (?, ?) ORDER BY id", id(sair), id(ben)));

        // A freshly started profile is needed because the earlier screen does not learn of the
        // acceptance, which was posted straight to the server.
        Activity yeniden = kisiProfili(sair);
        TextView takipEdiliyor = yeniden.findViewById(R.id.textView52);
        bekle(() -> takipEdiliyor.getText().toString().equals(yeniden.getText(R.string.takipedi).toString()));
        // The accepted follow now counts, so the follower label reads "1 ".
        assertEquals("1 " + yeniden.getText(R.string.takipci) + " / ", yazi(yeniden, R.id.textView29));
        // Once the follow is accepted, the message icon opens ChatScreen for the poet instead of
        // showing a notice.
        dokun(yeniden.findViewById(R.id.imageView38));
        Intent sohbet = sonrakiEkran();
        assertEquals(ChatScreen.class.getName(), sohbet.getComponent().getClassName());
        assertEquals(id(sair), sohbet.getStringExtra("kisi_id"));

        Activity son = kisiProfili(sair);
        TextView birak = son.findViewById(R.id.textView52);
        bekle(() -> birak.getText().toString().equals(son.getText(R.string.takipedi).toString()));
        dokun(birak);
        // Unfollowing asks for confirmation; bas also runs the main looper so the dialog's click
        // reaches the screen.
        bas(uyari().getButton(DialogInterface.BUTTON_POSITIVE));
        assertEquals(son.getText(R.string.takipe).toString(), birak.getText().toString());
        // The label and the count drop back at once on screen, and the server row is deleted
        // afterwards, hence the bekle that follows.
        assertEquals("0 " + son.getText(R.string.takipci) + " / ", yazi(son, R.id.textView29));
        bekle(() -> YerelSunucu.sorgu("SELECT durum FROM takipler WHERE takip_eden = ?", id(ben)).equals("[]"));
    }

    /**
     * A second tap on a pending request withdraws it after confirmation, and both the takipler row
     * and the poet's notification are removed.
     */
    @Test
    public void gonderilenIstekGeriCekilirBildirimiDeGider() throws Exception {
        JSONObject sair = uyeOl("Vazgeçilen Şair");
        JSONObject ben = uyeOl("Vazgeçen Okur");

        Activity ekran = kisiProfili(sair);
        TextView takipEt = ekran.findViewById(R.id.textView52);
        bekle(() -> takipEt.getText().toString().equals(ekran.getText(R.string.takipe).toString()));
        dokun(takipEt);
        // The withdrawal starts only after the request row exists, so that it cannot run ahead of
        // the request it cancels.
        bekle(() -> !YerelSunucu.sorgu("SELECT durum FROM takipler WHERE takip_eden = ?", id(ben)).equals("[]"));

        dokun(takipEt);
        bas(uyari().getButton(DialogInterface.BUTTON_POSITIVE));
        assertEquals(ekran.getText(R.string.takipe).toString(), takipEt.getText().toString());
        bekle(() -> YerelSunucu.sorgu("SELECT durum FROM takipler WHERE takip_eden = ?", id(ben)).equals("[]"));
        assertEquals("[]", YerelSunucu.sorgu("SELECT tip FROM bildirimler WHERE kisi_id = ?", id(sair)));
    }

    /**
     * Each entry pairs a menu title's string resource with the activity that choosing it must
     * start from one's own profile.
     */
    @Test
    public void kendiProfilininAdMenusuHerEkraniniAcar() throws Exception {
        JSONObject ben = uyeOl("Menülü Şair");
        siirPaylas(ben, "Menünün Şiiri");
        Map<Integer, Class<?>> ekranlar = new HashMap<>();
        ekranlar.put(R.string.repoemler, ProfilPopular.class);
        ekranlar.put(R.string.booksbottom, KitaplarDuzenle.class);
        ekranlar.put(R.string.goruntulenmetitle, ProfilGoruntulenme.class);
        ekranlar.put(R.string.hediyeler, ProfileGifts.class);
        ekranlar.put(R.string.drafts, Taslaklar.class);
        ekranlar.put(R.string.hakkimda, Hakkinda.class);

        // HashMap order is unspecified, so every pass opens its own ProfilDeneme and depends on no
        // earlier pass.
        for (Map.Entry<Integer, Class<?>> e : ekranlar.entrySet()) {
            Activity profil = ac(new Intent(uygulama(), ProfilDeneme.class));
            // Tapping the name raises the popup menu that menudenSec reads as the latest one.
            dokun(profil.findViewById(R.id.user_profile_name));
            menudenSec(profil.getText(e.getKey()).toString());
            assertEquals(e.getValue().getName(), sonrakiEkran().getComponent().getClassName());
            // Choosing any of these items also finishes the profile screen.
            assertTrue(profil.isFinishing());
        }

        // one's poems and repoems
        Activity populer = ac(new Intent(uygulama(), ProfilPopular.class));
        // ProfilPopular lists the member's own poem in listView1.
        bekle(() -> ekrandaYaziVar(populer.findViewById(R.id.listView1), "Menünün Şiiri"));
    }

    /**
     * With three own poems, the adapter holds four entries, one of which is an ad slot, and a long
     * press on the slot changes nothing.
     */
    @Test
    public void kendiSiirlerindeReklamYerineUzunBasmakBirSeyYapmaz() throws Exception {
        JSONObject ben = uyeOl("Reklam Yerli Şair");
        siirPaylas(ben, "Birinci Yerli Dize");
        siirPaylas(ben, "İkinci Yerli Dize");
        siirPaylas(ben, "Üçüncü Yerli Dize");

        Activity populer = ac(new Intent(uygulama(), ProfilPopular.class));
        ListView liste = populer.findViewById(R.id.listView1);
        // the three records and an ad's place among them (ads are on for a new member)
        bekle(() -> liste.getAdapter() != null && liste.getAdapter().getCount() == 4);
        // The ad slot is the entry whose getHangisiir is empty, which tells it apart from the poem
        // records.
        View reklamYeri = MesajTest.satirBul(liste, o -> "".equals(((KayitlarDataY) o).getHangisiir()));
        int yer = liste.getPositionForView(reklamYeri);
        // The listener is called directly, with the position passed as both position and id, just
        // as a long press would pass them.
        liste.getOnItemLongClickListener().onItemLongClick(liste, reklamYeri, yer, yer);
        // The slot's getBegendimMi stays empty, so the long press set no like on it.
        assertEquals("", ((KayitlarDataY) liste.getAdapter().getItem(yer)).getBegendimMi());
    }

    /**
     * A super like on one's own poem, followed by a long press on its row, leaves the record both
     * super-liked and liked.
     */
    @Test
    public void kendiSiirlerindeSuperBegenidenSonraUzunBasmakBegenir() throws Exception {
        JSONObject ben = uyeOl("Süper Beğenen Şair");
        siirPaylas(ben, "Süper Beğenilen Dize");

        Activity populer = ac(new Intent(uygulama(), ProfilPopular.class));
        ListView liste = populer.findViewById(R.id.listView1);
        bekle(() -> ekrandaYaziVar(liste, "Süper Beğenilen Dize"));
        // Rows are matched by title and found again before each use, since the ListView can rebind
        // its child views after the adapter changes.
        Predicate<Object> dize = o -> "Süper Beğenilen Dize".equals(((KayitlarDataY) o).getBaslik());
        int yer = liste.getPositionForView(MesajTest.satirBul(liste, dize));
        dokun(MesajTest.satirBul(liste, dize).findViewById(R.id.imageViewSuperLike));
        // The super like reaches the adapter item asynchronously, so the test waits for
        // getIsSuperLike to become "1".
        bekle(() -> "1".equals(((KayitlarDataY) liste.getAdapter().getItem(yer)).getIsSuperLike()));

        // then the heart, by a long press on the row
        View satir = MesajTest.satirBul(liste, dize);
        liste.getOnItemLongClickListener().onItemLongClick(liste, satir, yer, yer);
        // No wait is used here: the long press sets getBegendimMi on the adapter item before the
        // listener returns.
        assertEquals("1", ((KayitlarDataY) liste.getAdapter().getItem(yer)).getBegendimMi());
    }

    /**
     * Mutual accepted follows give the poet one follower and one followed member, while a pending
     * request counts as neither.
     */
    @Test
    public void takipciVeTakipEdilenListeleriGorunur() throws Exception {
        JSONObject sair = uyeOl("Listeli Şair");
        JSONObject okur = uyeOl("Listeli Okur");
        // Two calls in opposite directions make each member both a follower and followed.
        takipEttir(okur, sair);
        takipEttir(sair, okur);
        JSONObject istekli = uyeOl("Bekleyen İstekçi");
        // takipEtG only sends the request and is never accepted here, so istekli stays pending.
        assertEquals("1", YerelSunucu.post("takipEtG", form("kisi_id_telriza", id(istekli), "karsi_taraf", id(sair),
                "isim", "Bekleyen İstekçi", "token", istekli.getString("token"))));

        Activity ekran = kisiProfili(sair);
        TextView takipciler = ekran.findViewById(R.id.textView29);
        // The wait ends at "1 " and not "2 ", which confirms the pending request is left out of
        // the follower count.
        bekle(() -> takipciler.getText().toString().startsWith("1 "));
        assertEquals("1 " + ekran.getText(R.string.takip) + " / ", yazi(ekran, R.id.textView55));
        // Tapping the follower count opens a dialog that lists the followers by name.
        dokun(takipciler);
        bekle(() -> ekrandaYaziVar(uyari().getWindow().getDecorView(), "Listeli Okur"));
        assertFalse("a request is no follower yet", ekrandaYaziVar(uyari().getWindow().getDecorView(), "Bekleyen İstekçi"));
        // The first dialog is dismissed so that the next uyari() lookup reaches the followed-list
        // dialog.
        uyari().dismiss();

        dokun(ekran.findViewById(R.id.textView55));
        bekle(() -> ekrandaYaziVar(uyari().getWindow().getDecorView(), "Listeli Okur"));
    }

    /**
     * The follow label on a feed row sends the same kind of request as the profile does: a pending
     * takipler row and a tip "3" notice.
     */
    @Test
    public void akistakiTakipEtDugmesiIstekGonderir() throws Exception {
        JSONObject sair = uyeOl("Akışta Takip Edilen");
        siirPaylas(sair, "Takip Edilesi Dizeler");
        JSONObject ben = uyeOl("Akışta Takip Eden");

        ListView akis = akis("Takip Edilesi Dizeler");
        TextView takipEt = satir(akis, "Takip Edilesi Dizeler").findViewById(R.id.takipet);
        assertEquals(akis.getContext().getText(R.string.takipe).toString(), takipEt.getText().toString());
        dokun(takipEt);

        bekle(() -> YerelSunucu.sorgu("SELECT durum FROM takipler WHERE takip_eden = ? AND takip_edilen = ?", id(ben), id(sair))
                .equals("[{\"durum\":\"0\"}]"));
        // The row is looked up again and must now show istekg in place of takipe.
        assertTrue(ekrandaYaziVar(satir(akis, "Takip Edilesi Dizeler"), akis.getContext().getText(R.string.istekg).toString()));
        assertEquals("[{\"tip\":\"3\"}]", YerelSunucu.sorgu("SELECT tip FROM bildirimler WHERE kisi_id = ?", id(sair)));
    }

    /**
     * On another member's profile, the name menu's repoem item opens KisiProfilPopular for that
     * member, carrying the kisi_id extra.
     */
    @Test
    public void baskasininAdiYenidenPaylasimlariniAcar() throws Exception {
        JSONObject sair = uyeOl("Paylaşımlı Şair");
        siirPaylas(sair, "Paylaşımın Şiiri");
        uyeOl("Paylaşım Okuru");

        Activity ekran = kisiProfili(sair);
        bekle(() -> ekrandaYaziVar(ekran.findViewById(R.id.listView3), "Paylaşımın Şiiri"));
        dokun(ekran.findViewById(R.id.user_profile_name));
        menudenSec(ekran.getText(R.string.repoemler).toString());
        Intent populer = sonrakiEkran();
        assertEquals(KisiProfilPopular.class.getName(), populer.getComponent().getClassName());
        assertEquals(id(sair), populer.getStringExtra("kisi_id"));

        Activity liste = ac(populer);
        bekle(() -> ekrandaYaziVar(liste.findViewById(R.id.listView1), "Paylaşımın Şiiri"));
        // Rows in another member's list offer the follow label to the viewer, who does not yet
        // follow that member.
        assertTrue("his row offers the follow", ekrandaYaziVar(liste.findViewById(R.id.listView1), liste.getText(R.string.takipe).toString()));
    }

    /**
     * Opens KisiProfilPopular with the same two extras the name menu sends, picks the share item
     * in a row's menu, and checks that the screen keeps running.
     */
    @Test
    public void yenidenPaylasimlarinSatirMenusundePaylasCokertmez() throws Exception {
        JSONObject sair = uyeOl("Menüsü Açılan Şair");
        siirPaylas(sair, "Menülü Paylaşım");
        uyeOl("Menüyü Açan Okur");

        Intent populer = new Intent(uygulama(), KisiProfilPopular.class);
        populer.putExtra("kisi_id", id(sair));
        populer.putExtra("kisi_isim", "Menüsü Açılan Şair");
        Activity ekran = ac(populer);
        ListView liste = ekran.findViewById(R.id.listView1);
        bekle(() -> ekrandaYaziVar(liste, "Menülü Paylaşım"));
        // In this list the row menu sits on imageView40, while on the profile list it sits on
        // imageView41.
        dokun(satir(liste, "Menülü Paylaşım").findViewById(R.id.imageView40));
        menudenSec(ekran.getText(R.string.paylas).toString());
        assertFalse(ekran.isFinishing());
    }

    /**
     * The profile photo opens FotoFragmentKisiProfil under the tag "HELLO", and imageView70 inside
     * it removes the fragment again.
     */
    @Test
    public void profilFotosuBuyukAcilirDokununcaKapanir() throws Exception {
        JSONObject sair = uyeOl("Profil Fotoğraflı Şair");
        uyeOl("Fotoğrafa Bakan");

        KisiProfilYeni ekran = (KisiProfilYeni) kisiProfili(sair);
        // Once textView52 is shown, the profile has loaded far enough for the photo tap to act.
        bekle(() -> ekran.findViewById(R.id.textView52).isShown());
        dokun(ekran.findViewById(R.id.user_profile_photo));
        // Fragment transactions commit through the main looper, so it is idled before the fragment
        // manager is queried.
        shadowOf(Looper.getMainLooper()).idle();
        assertTrue(ekran.getSupportFragmentManager().findFragmentByTag("HELLO") instanceof FotoFragmentKisiProfil);

        dokun(ekran.findViewById(R.id.imageView70));
        shadowOf(Looper.getMainLooper()).idle();
        assertNull(ekran.getSupportFragmentManager().findFragmentByTag("HELLO"));
    }

    /**
     * A poem with an approved photo shows the photo on its author's own profile, where it opens as
     * a fragment, and in another member's repoem list, where it opens FotoBuyult.
     */
    @Test
    public void siirFotosuKendiProfilindeVeYenidenPaylasimlardaBuyukAcilir() throws Exception {
        JSONObject sair = uyeOl("Fotoğrafını Açan Şair");
        siirPaylas(sair, "Fotoğraflı Dize");
        // Stripping every non-digit from the one-row result leaves the id, e.g. "[{\"id\":7}]"
        // becomes "7"; with more than one row the digits would run together.
        String siir = YerelSunucu.sorgu("SELECT id FROM siirler WHERE kisi_id = ?", id(sair)).replaceAll("\\D", "");
        fotografiOnaylanir(siir);

        // Makes sair the signed-in member on the device before ProfilDeneme opens.
        oturumAc(sair);
        ProfilDeneme profil = (ProfilDeneme) ac(new Intent(uygulama(), ProfilDeneme.class));
        ListView liste = profil.findViewById(R.id.listView3);
        bekle(() -> ekrandaYaziVar(liste, "Fotoğraflı Dize"));
        View foto = satir(liste, "Fotoğraflı Dize").findViewById(R.id.imageView5);
        // The photo view in the row is expected to show once the photo is stored and approved.
        assertTrue(foto.isShown());
        dokun(foto);
        shadowOf(Looper.getMainLooper()).idle();
        assertTrue(profil.getSupportFragmentManager().findFragmentByTag("HELLO") instanceof FotoFragment);

        // A new member becomes the viewer for the second half of the test.
        uyeOl("Fotoğrafa Göz Atan");
        Intent populer = new Intent(uygulama(), KisiProfilPopular.class);
        populer.putExtra("kisi_id", id(sair));
        populer.putExtra("kisi_isim", "Fotoğrafını Açan Şair");
        Activity paylasimlar = ac(populer);
        ListView satirlar = paylasimlar.findViewById(R.id.listView1);
        bekle(() -> ekrandaYaziVar(satirlar, "Fotoğraflı Dize"));
        dokun(satir(satirlar, "Fotoğraflı Dize").findViewById(R.id.imageView4));
        Intent buyuk = sonrakiEkran();
        assertEquals(FotoBuyult.class.getName(), buyuk.getComponent().getClassName());
        // FotoBuyult receives the poem id as its foto extra, the same id under which the photo
        // file was stored.
        assertEquals(siir, buyuk.getStringExtra("foto"));
        // Starting the activity checks only that it opens with that extra without throwing.
        ac(buyuk);
    }

    /**
     * Liking from another member's profile updates the row count and the header total, notifies
     * the poet, lists the liker, marks shown rows as read, and a long press undoes the like.
     */
    @Test
    public void profildenBegenilirBegenenlerGorunurOkunurGeriAlinir() throws Exception {
        JSONObject sair = uyeOl("Profilde Beğenilen");
        siirPaylas(sair, "Eski Beğenilesi");
        siirPaylas(sair, "Yeni Beğenilesi");
        JSONObject ben = uyeOl("Profilde Beğenen");

        Activity ekran = kisiProfili(sair);
        ListView liste = ekran.findViewById(R.id.listView3);
        bekle(() -> ekrandaYaziVar(liste, "Yeni Beğenilesi"));
        // The imageView12 tap likes the row; the count in textView12 updates asynchronously.
        dokun(satir(liste, "Yeni Beğenilesi").findViewById(R.id.imageView12));
        bekle(() -> yazi(satir(liste, "Yeni Beğenilesi"), R.id.textView12).equals("1"));
        // The header total in textView565 covers the profile's likes, one here, so it follows the
        // single new like.
        assertEquals("1 " + ekran.getText(R.string.beg), yazi(ekran, R.id.textView565));
        bekle(() -> YerelSunucu.sorgu("SELECT b.kisi_id FROM begeniler b JOIN siirler s ON s.id = b.siir_id WHERE s.baslik = ?",
                "Yeni Beğenilesi").equals("[{\"kisi_id\":" + id(ben) + "}]"));
        // A like notifies the poet with tip "1".
        assertEquals("the poet hears of it", "[{\"tip\":\"1\"}]", YerelSunucu.sorgu("SELECT tip FROM bildirimler WHERE kisi_id = ?", id(sair)));

        // textView64 opens a dialog that lists the members who liked the poem.
        dokun(satir(liste, "Yeni Beğenilesi").findViewById(R.id.textView64));
        bekle(() -> ekrandaYaziVar(uyari().getWindow().getDecorView(), "Profilde Beğenen"));
        uyari().dismiss();

        // the rows that came into view are read
        assertTrue(YerelSunucu.sorgu("SELECT s.baslik FROM okumalar o JOIN siirler s ON s.id = o.siir_id WHERE o.kisi_id = ?", id(ben))
                .contains("Eski Beğenilesi"));

        // a long press on the row takes the like back
        int sira = liste.getPositionForView(satir(liste, "Yeni Beğenilesi"));
        // A long press on a row the viewer has already liked removes the like, both on screen and
        // in begeniler.
        liste.getOnItemLongClickListener().onItemLongClick(liste, satir(liste, "Yeni Beğenilesi"), sira, sira);
        bekle(() -> yazi(satir(liste, "Yeni Beğenilesi"), R.id.textView12).equals("0"));
        bekle(() -> YerelSunucu.sorgu("SELECT kisi_id FROM begeniler WHERE kisi_id = ?", id(ben)).equals("[]"));
    }

    /**
     * The row menu's share item starts a chooser around a text intent, and its report item stores
     * a sikayetler row and shows sikayetkayit.
     */
    @Test
    public void satirMenusuPaylasirSikayetEder() throws Exception {
        JSONObject sair = uyeOl("Menülü Satır Şairi");
        siirPaylas(sair, "Paylaşılacak Dizeler");
        uyeOl("Menülü Satır Okuru");

        Activity ekran = kisiProfili(sair);
        ListView liste = ekran.findViewById(R.id.listView3);
        bekle(() -> ekrandaYaziVar(liste, "Paylaşılacak Dizeler"));
        dokun(satir(liste, "Paylaşılacak Dizeler").findViewById(R.id.imageView41));
        menudenSec(ekran.getText(R.string.paylas).toString());
        Intent paylas = sonrakiEkran();
        assertEquals(Intent.ACTION_CHOOSER, paylas.getAction());
        // The chooser wraps the actual send intent in EXTRA_INTENT, and the shared text is read
        // from that inner intent.
        String metin = paylas.<Intent>getParcelableExtra(Intent.EXTRA_INTENT).getStringExtra(Intent.EXTRA_TEXT);
        assertTrue(metin, metin.startsWith("Paylaşılacak Dizeler\n\nPaylaşılacak Dizeler dizeleri"));
        assertTrue(metin, metin.contains("Menülü Satır Şairi"));

        // The menu is opened again because choosing share closed the first one.
        dokun(satir(liste, "Paylaşılacak Dizeler").findViewById(R.id.imageView41));
        menudenSec(ekran.getText(R.string.sikayet).toString());
        assertEquals(ekran.getText(R.string.sikayetkayit).toString(), sonMesaj());
        bekle(() -> YerelSunucu.sorgu("SELECT s.baslik FROM sikayetler k JOIN siirler s ON s.id = k.siir_id WHERE k.kisi_id = ?", id(sair))
                .equals("[{\"baslik\":\"Paylaşılacak Dizeler\"}]"));
    }

    /**
     * Server-side rules for follow requests, posted directly: no self-follow, no duplicate
     * request, refusal clears the request, and acceptance needs a pending request and the
     * accepter's token.
     */
    @Test
    public void takipIstegiKurallari() throws Exception {
        JSONObject a = uyeOl("Kuralcı Bir");
        JSONObject b = uyeOl("Kuralcı İki");
        Map<String, String> kendine = form("kisi_id_telriza", id(a), "karsi_taraf", id(a), "isim", "Kuralcı Bir");
        // When a member tries to follow themselves, the server answers "0" and adds no row.
        assertEquals("no following oneself", "0", YerelSunucu.post("takipEt", kendine));
        Map<String, String> istek = form("kisi_id_telriza", id(a), "karsi_taraf", id(b), "isim", "Kuralcı Bir");
        assertEquals("1", YerelSunucu.post("takipEt", istek));
        // Repeating the same request answers "0" because the pending row already exists.
        assertEquals("a second request is not a second row", "0", YerelSunucu.post("takipEt", istek));

        // refused in the notifications: the request and its notification go
        Map<String, String> ret = form("kisi_id_telriza", id(b), "karsi_taraf", id(a), "token", b.getString("token"));
        // Refusing requires b's own token, and it deletes both the pending row and b's request
        // notification.
        assertEquals("1", YerelSunucu.post("takipReddetG", ret));
        assertEquals("[]", YerelSunucu.sorgu("SELECT durum FROM takipler WHERE takip_eden = ?", id(a)));
        assertEquals("[]", YerelSunucu.sorgu("SELECT tip FROM bildirimler WHERE kisi_id = ?", id(b)));

        // accepting needs a request and the accepter's own session (checked where a screen sends one)
        assertEquals("1", YerelSunucu.post("takipEt", istek));
        // takipKabul with the requester's token answers "0".
        assertEquals("0", YerelSunucu.post("takipKabul", form("kisi_id_telriza", id(b), "karsi_taraf", id(a), "token", a.getString("token"))));
        Map<String, String> kabul = form("kisi_id_telriza", id(b), "karsi_taraf", id(a), "isim", "Kuralcı İki", "token", a.getString("token"));
        // takipKabulG with the requester's token is refused; the token must belong to
        // kisi_id_telriza.
        assertEquals("0", YerelSunucu.post("takipKabulG", kabul));
        kabul.put("token", b.getString("token"));
        assertEquals("1", YerelSunucu.post("takipKabulG", kabul));
        // Accepting a second time answers "0" because no pending request is left.
        assertEquals("0", YerelSunucu.post("takipKabulG", kabul));

        // withdrawing a request leaves an accepted follow as it is
        // (the name percent-encoded, as the app's request carries it)
        assertEquals("0", YerelSunucu.post("takipiptalAzaltmas%C4%B1z", form("kisi_id_telriza", id(a), "karsi_taraf", id(b))));
        assertEquals("[{\"durum\":\"1\"}]", YerelSunucu.sorgu("SELECT durum FROM takipler WHERE takip_eden = ?", id(a)));
    }

    /** The reader asks to follow the poet and the poet accepts, as through the profile and Notiler. */
    static void takipEttir(JSONObject okur, JSONObject sair) throws JSONException {
        // Each post must answer "1", so the pair fails fast if a follow already exists between the
        // two; both JSON objects must carry isim and the poet's must carry token.
        assertEquals("1", YerelSunucu.post("takipEt", form("kisi_id_telriza", id(okur), "karsi_taraf", id(sair), "isim", okur.getString("isim"))));
        assertEquals("1", YerelSunucu.post("takipKabulG", form("kisi_id_telriza", id(sair), "karsi_taraf", id(okur),
                "isim", sair.getString("isim"), "token", sair.getString("token"))));
    }

    /**
     * The record gets a photo: no screen of the app uploads one, so the file is stored where its
     * URL reads, as the upload would leave it, and the admin approves it in photo review (signed in
     * to the seeded account MainActivity's check names).
     */
    static void fotografiOnaylanir(String siirId) throws Exception {
        // The path is resolved under the telriza.data system property, with a folder and a file
        // both named after the poem id.
        File dosya = new File(System.getProperty("telriza.data"), "files/telriza/telrizaPhotos/" + siirId + "/" + siirId + ".jpg");
        // mkdirs returns false when the folder already exists, so isDirectory covers a rerun with
        // the same id.
        assertTrue(dosya.getParentFile().mkdirs() || dosya.getParentFile().isDirectory());
        // A plain 40 by 30 RGB image is enough to be a valid JPEG.
        ImageIO.write(new BufferedImage(40, 30, BufferedImage.TYPE_INT_RGB), "jpg", dosya);
        Map<String, String> hesap = form("isim", "telriza", "sifre", "editor-sifre");
        // The sign-in answer holds the account as the first element of the array under the telriza
        // key; its id and token authorise the review call.
        JSONObject admin = new JSONObject(YerelSunucu.post("GirisYap", hesap)).getJSONArray("telriza").getJSONObject(0);
        // Approval must answer "1", which the poem screens rely on before they show the photo.
        assertEquals("1", YerelSunucu.post("fotoKontrolOnayG", form("kisi_id", id(admin), "hangi_siir", siirId, "token", admin.getString("token"))));
    }

    /** Picks the item of the last popup menu by its title, as a tap on it would. */
    static void menudenSec(String baslik) {
        // Only the latest popup menu is searched, so the tap that opens the menu must come just
        // before this call.
        PopupMenu menu = ShadowPopupMenu.getLatestPopupMenu();
        Menu ogeler = menu.getMenu();
        for (int i = 0; i < ogeler.size(); i++) {
            if (ogeler.getItem(i).getTitle().toString().equals(baslik)) {
                // The shadow's listener is called directly, so the item's action runs even though
                // no view delivers a click.
                shadowOf(menu).getOnMenuItemClickListener().onMenuItemClick(ogeler.getItem(i));
                return;
            }
        }
        // A missing title fails the test here instead of silently choosing nothing; with duplicate
        // titles, the first one wins.
        throw new AssertionError("no menu item " + baslik);
    }

    /** Signs the member in again on this phone, as AcilisEkrani writes a sign-in. */
    static void oturumAc(JSONObject uye) throws JSONException {
        // The member's id, token, name and cumle are written, and each one must be present in the
        // JSON or getString throws.
        tercih("sharedpoemiaid", "poemiano", id(uye));
        tercih("usertoken", "usertoken", uye.getString("token"));
        tercih("sharedisim", "isim", uye.getString("isim"));
        tercih("sharedcumle", "cumle", uye.getString("cumle"));
    }

    /** MainActivity's feed, once it shows the record. */
    private static ListView akis(String baslik) {
        // The list is returned only once the title shows, so callers can look up that row at once.
        ListView akis = ac(new Intent(uygulama(), MainActivity.class)).findViewById(R.id.listView1);
        bekle(() -> ekrandaYaziVar(akis, baslik));
        return akis;
    }

    /** Starts KisiProfilYeni for the member as a feed row's profile button does. */
    static Activity kisiProfili(JSONObject kisi) throws JSONException {
        // Sets profilgecis to "main" in profilneredengeciliyor before the activity starts, as the
        // feed does; commit writes before it returns.
        uygulama().getSharedPreferences("profilneredengeciliyor", Context.MODE_PRIVATE).edit().putString("profilgecis", "main").commit();
        Intent intent = new Intent(uygulama(), KisiProfilYeni.class);
        intent.putExtra("kisi_id", id(kisi));
        intent.putExtra("kisi_isim", kisi.getString("isim"));
        return ac(intent);
    }

    static String id(JSONObject uye) {
        // optString gives an empty string instead of throwing when the key is absent.
        return uye.optString("kisi_id_telriza");
    }

    static String yazi(Activity ekran, int id) {
        // The view must be a TextView or the cast throws.
        return ((TextView) ekran.findViewById(id)).getText().toString();
    }

    static String yazi(View satir, int id) {
        return ((TextView) satir.findViewById(id)).getText().toString();
    }

    static Map<String, String> form(String... anahtarDeger) {
        // Arguments alternate key and value, e.g. form("a", "1", "b", "2") gives {a=1, b=2}; an
        // odd count throws on the last key, and a repeated key keeps its last value.
        Map<String, String> form = new HashMap<>();
        for (int i = 0; i < anahtarDeger.length; i += 2) {
            form.put(anahtarDeger[i], anahtarDeger[i + 1]);
        }
        return form;
    }

    /** The list row (a direct child of the list) that shows the text. */
    static View satir(ListView liste, String metin) {
        // Only laid-out children are searched, so a row scrolled out of view is not found, and the
        // first match is returned.
        for (int i = 0; i < liste.getChildCount(); i++) {
            if (ekrandaYaziVar(liste.getChildAt(i), metin)) {
                return liste.getChildAt(i);
            }
        }
        throw new AssertionError("no row shows " + metin);
    }

    /** Taps a dialog button: the dialog hands the tap on through the main looper. */
    static void bas(View dugme) {
        dokun(dugme);
        // Idling the main looper delivers the dialog's handler message before the test goes on.
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** The last framework AlertDialog (android.app) the app showed. */
    static android.app.AlertDialog sonAlert() {
        // The cast fails if the latest dialog is not a framework AlertDialog, for instance an
        // AndroidX one.
        return (android.app.AlertDialog) ShadowDialog.getLatestDialog();
    }
}
