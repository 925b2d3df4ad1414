/*
 * Drives the poem rows of the feed and the screens that open from them under Robolectric, while a
 * local server (YerelSunucu) answers the app's requests and its database is queried directly to
 * see what each action wrote. Most tests sign members up, share poems, set whose session the app
 * holds with oturum or ozelUye, then open the feed with akis and reach a row's control with
 * kontrol, which scrolls that row into view before looking the view up. The server-only tests post
 * forms built by istek straight to named endpoints and expect "0" for a refusal through
 * reddedilir. State lives in the server database and in the app's preferences, so within a test
 * the order of sign-up, session switch and screen opening decides whose feed is shown.
 */
package com.telriza.telriza.telriza;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.app.Dialog;
import android.content.ContentUris;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.content.pm.ResolveInfo;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.SurfaceTexture;
import android.net.Uri;
import android.os.Environment;
import android.os.Looper;
import android.provider.MediaStore;
import android.view.View;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.HeaderViewListAdapter;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.PopupMenu;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;
import androidx.appcompat.app.AppCompatActivity;

import com.telriza.telriza.telriza.fragments.SiirOkuFragmentKisiProfil;

import org.json.JSONException;
import org.json.JSONObject;
import org.junit.Test;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowMediaPlayer;
import org.robolectric.shadows.util.DataSource;
import org.robolectric.shadows.ShadowPopupMenu;
import org.robolectric.shadows.ShadowToast;

import java.awt.image.BufferedImage;
import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.IOException;
import java.nio.file.Files;
import java.time.Duration;
import java.util.Base64;
import java.util.HashMap;
import java.util.Map;

import javax.imageio.ImageIO;

/**
 * What a poem row of the feed offers: reading, likes, super likes, favourites, reposts,
 * stars, listening, sharing, reports and the editors' menu, and the feed filter. One member shares,
 * another acts from his feed; the counts and states show in the next load on both sides.
 */
public class SiirSatiriTest extends UygulamaTesti {

    /**
     * A like from the reader's feed: the heart tap reaches the server, the row's own count rises
     * to 1 with no reload, and one notification row for the poet names the reader as sender; a
     * second tap removes both the like and that notification.
     */
    @Test
    public void begeniSayilirSahibineBildirilirIkinciDokunusGeriAlir() throws Exception {
        // The member signed up last is the one acting: the feed opened below belongs to the
        // reader, whose id the test then expects among the likes.
        JSONObject sair = uyeOl("Beğenilen Şair");
        siirPaylas(sair, "Kalp Dizesi");
        JSONObject okur = uyeOl("Beğenen Okur");

        // akis returns only once the row titled "Kalp Dizesi" is in the adapter, so kontrol and
        // satir can find it by title.
        ListView liste = akis("Kalp Dizesi").findViewById(R.id.listView1);
        dokun(kontrol(liste, "Kalp Dizesi", R.id.imageView12));
        // getHangisiir is the server's id of the poem; every later query on likes and
        // notifications is keyed on it.
        String siir = satir(liste, "Kalp Dizesi").getHangisiir();
        // The like is written asynchronously, so the test waits until the reader's id shows in
        // begeniler instead of asserting at once.
        bekle(() -> begeniler(siir).contains(okur.optString("kisi_id_telriza")));
        // The same row object is read again: its count was raised in place, before any reload of
        // the feed.
        assertEquals("1", satir(liste, "Kalp Dizesi").getKalp());
        // Casting gonderen_id to text makes it a quoted JSON string, so the expected text can
        // embed the id as a string; tip "1" is the value this like is expected to write.
        assertEquals("[{\"tip\":\"1\",\"gonderen_id\":\"" + okur.getString("kisi_id_telriza") + "\"}]",
                YerelSunucu.sorgu("SELECT tip, CAST(gonderen_id AS TEXT) AS gonderen_id FROM bildirimler WHERE kisi_id = ? AND hangi_siir = ?",
                        sair.getString("kisi_id_telriza"), siir));

        // the next load shows the like on both sides
        ListView yeni = akis("Kalp Dizesi").findViewById(R.id.listView1);
        // A fresh feed load must carry the count the server now stores, not the adapter's local
        // value.
        assertEquals("1", satir(yeni, "Kalp Dizesi").getKalp());
        // getBegendimMi is per viewer: "1" here for the reader who liked.
        assertEquals("1", satir(yeni, "Kalp Dizesi").getBegendimMi());
        // oturum rewrites the id, token and name the app reads as its session, so the next akis
        // loads the poet's feed.
        oturum(sair, "Beğenilen Şair");
        ListView sairin = akis("Kalp Dizesi").findViewById(R.id.listView1);
        assertEquals("1", satir(sairin, "Kalp Dizesi").getKalp());
        // The poet sees the reader's like in the count but has not liked it himself, so his own
        // flag stays "0".
        assertEquals("0", satir(sairin, "Kalp Dizesi").getBegendimMi());

        // Back to the reader, so the second tap is made by the member who liked and so undoes his
        // like.
        oturum(okur, "Beğenen Okur");
        ListView geri = akis("Kalp Dizesi").findViewById(R.id.listView1);
        dokun(kontrol(geri, "Kalp Dizesi", R.id.imageView12));
        // The query returns "[]" when no row matches, which is what the undo must leave.
        bekle(() -> begeniler(siir).equals("[]"));
        // The row's count drops back in place as soon as the undo is stored.
        assertEquals("0", satir(geri, "Kalp Dizesi").getKalp());
        assertEquals("the like's notification goes with it", "[]",
                YerelSunucu.sorgu("SELECT id FROM bildirimler WHERE hangi_siir = ?", siir));
    }

    /**
     * A long press on the poem's text likes it, and on a later load the like count opens a dialog
     * listing who liked.
     */
    @Test
    public void siireUzunBasmakBegenirBegenenlerListesiAcilir() throws Exception {
        JSONObject sair = uyeOl("Uzun Basılan Şair");
        siirPaylas(sair, "Uzun Dize");
        JSONObject okur = uyeOl("Uzun Basan Okur");

        ListView liste = akis("Uzun Dize").findViewById(R.id.listView1);
        // No heart is touched: the long press on textOynat alone must send the like.
        kontrol(liste, "Uzun Dize", R.id.textOynat).performLongClick();
        String siir = satir(liste, "Uzun Dize").getHangisiir();
        bekle(() -> begeniler(siir).contains(okur.optString("kisi_id_telriza")));

        // The likers' list is opened from a freshly loaded row, after the like is stored.
        ListView yeni = akis("Uzun Dize").findViewById(R.id.listView1);
        dokun(kontrol(yeni, "Uzun Dize", R.id.textView12));
        // uyari is the dialog the tap opened; its lvforbegeni list fills from the server, so the
        // test waits for the reader's name to appear in it.
        ListView begenenler = uyari().findViewById(R.id.lvforbegeni);
        bekle(() -> ekrandaYaziVar(begenenler, "Uzun Basan Okur"));
    }

    /**
     * A long press on a whole row, made through the ListView's item listener, likes that row's
     * poem and no other.
     */
    @Test
    public void satiraUzunBasmakOSatiriBegenir() throws Exception {
        JSONObject sair = uyeOl("Satırı Basılan Şair");
        siirPaylas(sair, "Üstteki Satır");
        siirPaylas(sair, "Alttaki Satır");
        JSONObject okur = uyeOl("Satıra Basan Okur");
        // This first opening of the feed only serves to make the next one a second start.
        akis("Üstteki Satır");

        // from the second start on, the story strip heads the list
        ListView liste = akis("Üstteki Satır").findViewById(R.id.listView1);
        // With one header, adapter index 0 sits at list position 1, so every position below
        // carries that offset.
        bekle(() -> liste.getHeaderViewsCount() == 1);
        View satir = kontrol(liste, "Üstteki Satır", R.id.textView13);
        // getPositionForView gives the list position, header included; the same number is passed
        // as both position and id.
        int yer = liste.getPositionForView(satir);
        liste.getOnItemLongClickListener().onItemLongClick(liste, satir, yer, yer);
        String siir = satir(liste, "Üstteki Satır").getHangisiir();
        bekle(() -> begeniler(siir).contains(okur.optString("kisi_id_telriza")));
        // The long-pressed row is now marked in place.
        assertEquals("1", satir(liste, "Üstteki Satır").getBegendimMi());
        // The other row of the same poet stays unmarked, so the header's place was not taken for a
        // row.
        assertEquals("0", satir(liste, "Alttaki Satır").getBegendimMi());
    }

    /**
     * A super like from the row's button is stored with a notification, the row's count rises in
     * place, and a later load marks the row and lists the giver.
     */
    @Test
    public void videoIzleyinceSuperBegeniVerilirListedeGorunur() throws Exception {
        JSONObject sair = uyeOl("Süper Şair");
        siirPaylas(sair, "Süper Dize");
        JSONObject okur = uyeOl("Süper Okur");

        ListView liste = akis("Süper Dize").findViewById(R.id.listView1);
        dokun(kontrol(liste, "Süper Dize", R.id.imageViewSuperLike));
        String siir = satir(liste, "Süper Dize").getHangisiir();
        // The super like lands in superlikelar, not in begeniler, so the wait queries that table.
        bekle(() -> YerelSunucu.sorgu("SELECT kisi_id FROM superlikelar WHERE siir_id = ?", siir).contains(okur.optString("kisi_id_telriza")));
        assertEquals("1", satir(liste, "Süper Dize").getSuperLikeCount());
        // The quotes around 14 make the match a whole tip value in the JSON, not a digit inside
        // some id.
        assertTrue(YerelSunucu.sorgu("SELECT tip FROM bildirimler WHERE hangi_siir = ?", siir).contains("\"14\""));

        ListView yeni = akis("Süper Dize").findViewById(R.id.listView1);
        // On reload the row reports the viewer's own super like as "1".
        assertEquals("1", satir(yeni, "Süper Dize").getIsSuperLike());
        // Tapping the super-like count opens the same lvforbegeni dialog as the like count, here
        // filled with givers.
        dokun(kontrol(yeni, "Süper Dize", R.id.textViewSuperLikeSayi));
        ListView verenler = uyari().findViewById(R.id.lvforbegeni);
        bekle(() -> ekrandaYaziVar(verenler, "Süper Okur"));
    }

    /**
     * The favourite button toggles: the first tap adds a favourites row and a notification with
     * tip "10", a tap on a fresh row removes it.
     */
    @Test
    public void favoriyeEklenirSahibineBildirilirGeriCikarilir() throws Exception {
        JSONObject sair = uyeOl("Favori Şair");
        siirPaylas(sair, "Favori Dize");
        JSONObject okur = uyeOl("Favori Okur");

        ListView liste = akis("Favori Dize").findViewById(R.id.listView1);
        dokun(kontrol(liste, "Favori Dize", R.id.imageView69));
        String siir = satir(liste, "Favori Dize").getHangisiir();
        // Favourites are kept in their own table, keyed by poem id like the likes.
        bekle(() -> YerelSunucu.sorgu("SELECT kisi_id FROM favoriler WHERE siir_id = ?", siir).contains(okur.optString("kisi_id_telriza")));
        assertTrue(YerelSunucu.sorgu("SELECT tip FROM bildirimler WHERE hangi_siir = ?", siir).contains("\"10\""));

        ListView yeni = akis("Favori Dize").findViewById(R.id.listView1);
        // Only a fresh load shows the favourite as "1"; the second tap is made on that row so it
        // toggles off.
        assertEquals("1", satir(yeni, "Favori Dize").getFavori());
        dokun(kontrol(yeni, "Favori Dize", R.id.imageView69));
        // The toggle-off empties the favourites of this poem, and the row's flag goes back to "0"
        // in place.
        bekle(() -> YerelSunucu.sorgu("SELECT kisi_id FROM favoriler WHERE siir_id = ?", siir).equals("[]"));
        assertEquals("0", satir(yeni, "Favori Dize").getFavori());
    }

    /**
     * A repost: after confirming, the feed reloads with the repost on top under the reposter's
     * name, a second repost is refused, a third member's like through it notifies both owner and
     * reposter, and the owner can list who reposted.
     */
    @Test
    public void yenidenPaylasimAkistaKendiSatiriylaGelirSayilirBegenisiIkisineBildirilir() throws Exception {
        JSONObject sair = uyeOl("Asıl Şair");
        siirPaylas(sair, "Yankı Dizesi");
        JSONObject paylasan = uyeOl("Yeniden Paylaşan");

        ListView liste = akis("Yankı Dizesi").findViewById(R.id.listView1);
        String siir = satir(liste, "Yankı Dizesi").getHangisiir();
        // The repost button opens a confirmation dialog; the repost is sent only from its positive
        // button.
        dokun(kontrol(liste, "Yankı Dizesi", R.id.imageView11));
        // The dialog appears after the tap is handled, so the test waits for an appcompat
        // AlertDialog that is showing before pressing it.
        bekle(() -> ShadowDialog.getLatestDialog() instanceof AlertDialog && ShadowDialog.getLatestDialog().isShowing());
        ((AlertDialog) ShadowDialog.getLatestDialog()).getButton(AlertDialog.BUTTON_POSITIVE).performClick();
        // sonMesaj must read exactly this confirmation text before the server's rows are checked.
        bekle(() -> "Şiiri yeniden paylaştınız.".equals(sonMesaj()));
        // Exactly one notification row for the poem, with tip "47".
        assertEquals("[{\"tip\":\"47\"}]", YerelSunucu.sorgu("SELECT tip FROM bildirimler WHERE hangi_siir = ?", siir));
        // the feed loads again: the repost heads it, under the reposter's name
        bekle(() -> !satirlar(liste).data.isEmpty() && paylasan.optString("kisi_id_telriza").equals(satirlar(liste).data.get(0).getRepoemid()));
        // Index 0 is the repost row; the wait above ensured its getRepoemid holds the reposter's
        // id.
        KayitlarDataY repoem = satirlar(liste).data.get(0);
        assertEquals("Yankı Dizesi", repoem.getBaslik());
        // The repost row carries the poem's title, the repost count 1, the reposter's name and,
        // for the reposter himself, state "1".
        assertEquals("1", repoem.getRepoemsayi());
        assertEquals("Yeniden Paylaşan", repoem.getIsimnickiki());
        assertEquals("1", repoem.getRepoemstate());

        // a second repost, from the original's row under it, is refused by the check
        assertEquals("0", satirlar(liste).data.get(1).getRepoemstate());
        // Both rows share the title and sira returns the first match, the repost, so the original
        // is reached by adapter index 1.
        dokun(satirGorunumu(liste, 1).findViewById(R.id.imageView11));
        // The refusal text is the only outcome checked; no second repost row is expected.
        bekle(() -> "Bu şiiri zaten yeniden paylaştınız.".equals(sonMesaj()));

        // a third member sees the repost and likes through it: the owner and the reposter hear of it
        JSONObject ucuncu = uyeOl("Üçüncü Okur");
        // The third member was signed up last, so this feed is his.
        ListView ucuncuListe = akis("Yankı Dizesi").findViewById(R.id.listView1);
        // To a member who did not repost, the repost row reads state "2".
        assertEquals("2", satirlar(ucuncuListe).data.get(0).getRepoemstate());
        // The like is made from the repost row, index 0, not from the original.
        dokun(satirGorunumu(ucuncuListe, 0).findViewById(R.id.imageView12));
        bekle(() -> begeniler(siir).contains(ucuncu.optString("kisi_id_telriza")));
        // ORDER BY id fixes the order in which the notifications were written: the owner's with
        // tip "1" first, then the reposter's with tip "48"; kisi_id is not cast here, so its
        // number is unquoted.
        assertEquals("[{\"kisi_id\":" + sair.getString("kisi_id_telriza") + ",\"tip\":\"1\"},{\"kisi_id\":"
                        + paylasan.getString("kisi_id_telriza") + ",\"tip\":\"48\"}]",
                YerelSunucu.sorgu("SELECT kisi_id, tip FROM bildirimler WHERE hangi_siir = ? AND gonderen_id = ? ORDER BY id",
                        siir, ucuncu.getString("kisi_id_telriza")));

        // the owner sees the count and who reposted
        oturum(sair, "Asıl Şair");
        ListView sairin = akis("Yankı Dizesi").findViewById(R.id.listView1);
        // The owner's row counts the one repost.
        assertEquals("1", satir(sairin, "Yankı Dizesi").getRepoemsayi());
        // Tapping the repost count opens the lvforbegeni dialog with the reposters' names.
        dokun(kontrol(sairin, "Yankı Dizesi", R.id.textViewRepoemSayi));
        ListView paylasanlar = uyari().findViewById(R.id.lvforbegeni);
        bekle(() -> ekrandaYaziVar(paylasanlar, "Yeniden Paylaşan"));
    }

    /**
     * Tapping a row's title opens the reading fragment tagged "HELLO" over the feed and hides the
     * action bar; back removes the fragment and shows the bar again.
     */
    @Test
    public void basligaDokununcaSiirTamEkranAcilirGeriIleKapanir() throws Exception {
        JSONObject sair = uyeOl("Okunan Şair");
        siirPaylas(sair, "Tam Ekran");
        uyeOl("Okuyan Okur");

        MainActivity ana = (MainActivity) akis("Tam Ekran");
        ListView liste = ana.findViewById(R.id.listView1);
        dokun(kontrol(liste, "Tam Ekran", R.id.textView13));
        // The fragment is added after the tap is handled, so the test waits for the tag before
        // reading its views.
        bekle(() -> ana.getSupportFragmentManager().findFragmentByTag("HELLO") != null);
        View okuma = ana.getSupportFragmentManager().findFragmentByTag("HELLO").getView();
        assertEquals("Tam Ekran", ((TextView) okuma.findViewById(R.id.textView6)).getText().toString());
        // The body these tests expect for a poem shared by siirPaylas is its title followed by "
        // dizeleri".
        assertEquals("Tam Ekran dizeleri", ((TextView) okuma.findViewById(R.id.textView66)).getText().toString());
        // The action bar is hidden while the reading fragment is shown.
        assertTrue(!ana.getSupportActionBar().isShowing());

        // Back removes the fragment rather than leaving MainActivity, which is why the same
        // activity is checked again below.
        ana.onBackPressed();
        bekle(() -> ana.getSupportFragmentManager().findFragmentByTag("HELLO") == null);
        assertTrue(ana.getSupportActionBar().isShowing());
    }

    /**
     * A poem whose row comes on screen in the reader's feed is counted as read, and the poet's own
     * feed later shows a read count of 1.
     */
    @Test
    public void ekranaGelenSiirOkunmusSayilir() throws Exception {
        JSONObject sair = uyeOl("Satırı Görülen Şair");
        siirPaylas(sair, "Dünkü Görülen");
        JSONObject okur = uyeOl("Satırı Gören Okur");
        // A first opening of the feed, so that the one below is a second start.
        akis("Dünkü Görülen");

        // from the second start on, the story strip heads the list; the new poem shows under it
        siirPaylas(sair, "Üstteki Görülen");
        // The poem shared after that first start is the one shown under the header.
        ListView liste = akis("Üstteki Görülen").findViewById(R.id.listView1);
        bekle(() -> liste.getHeaderViewsCount() == 1);
        String ust = satir(liste, "Üstteki Görülen").getHangisiir();
        // The read is sent on its own once the row is shown; no tap is made, so the test waits for
        // the okumalar row.
        bekle(() -> YerelSunucu.sorgu("SELECT kisi_id FROM okumalar WHERE siir_id = ?", ust).contains(okur.optString("kisi_id_telriza")));
        // getGorulduMu turns "1" in place once the read is recorded.
        assertEquals("1", satir(liste, "Üstteki Görülen").getGorulduMu());

        oturum(sair, "Satırı Görülen Şair");
        ListView sairin = akis("Üstteki Görülen").findViewById(R.id.listView1);
        // getOkuma on the poet's side is the count of reads, here the reader's one.
        assertEquals("1", satir(sairin, "Üstteki Görülen").getOkuma());
    }

    /**
     * In a longer feed, only the row scrolled to the top is counted as read; the row below it,
     * which no scroll reaches, is not.
     */
    @Test
    public void ekranaGelmeyenSiirOkunmusSayilmaz() throws Exception {
        JSONObject sair = uyeOl("Uzun Akışın Şairi");
        JSONObject ikinci = uyeOl("Uzun Akışın İkinci Şairi");
        // Eight poems alternate poets: even numbers go to the first poet, odd ones to the second,
        // so the feed is long enough to have rows off screen.
        for (int i = 1; i <= 8; i++) {
            siirPaylas(i % 2 == 0 ? sair : ikinci, "Sıradaki " + i);
        }
        JSONObject okur = uyeOl("Kaydıran Okur");
        // First start, so that the next opening carries the header.
        akis("Sıradaki 8");
        ListView liste = akis("Sıradaki 8").findViewById(R.id.listView1);
        bekle(() -> liste.getHeaderViewsCount() == 1);
        // Poem 5 is scrolled to; poem 4, shared just before it, is its neighbour in the feed.
        String gorunen = satir(liste, "Sıradaki 5").getHangisiir();
        String altindaki = satir(liste, "Sıradaki 4").getHangisiir();
        // Only this one scroll is made: setSelection puts row 5 at the top of the list, and
        // nothing touches row 4.
        satirGorunumu(liste, sira(liste, "Sıradaki 5"));
        // Any matching row makes the result contain the digit 1; no match returns "[]".
        bekle(() -> YerelSunucu.sorgu("SELECT 1 FROM okumalar WHERE siir_id = ? AND kisi_id = ?", gorunen, okur.optString("kisi_id_telriza")).contains("1"));
        assertEquals("the row below, not yet on screen, is not read", "[]",
                YerelSunucu.sorgu("SELECT 1 FROM okumalar WHERE siir_id = ?", altindaki));
    }

    /**
     * The row's three-dot menu: the first item is left unhandled, the second files a report naming
     * reporter and poet, with a thank-you message shown at once.
     */
    @Test
    public void ucNoktaMenusuyleSiirSikayetEdilir() throws Exception {
        JSONObject sair = uyeOl("Şikayet Edilen Şair");
        siirPaylas(sair, "Sorunlu Dize");
        JSONObject okur = uyeOl("Şikayet Eden Okur");

        ListView liste = akis("Sorunlu Dize").findViewById(R.id.listView1);
        String siir = satir(liste, "Sorunlu Dize").getHangisiir();
        dokun(kontrol(liste, "Sorunlu Dize", R.id.imageView40));
        PopupMenu menu = ShadowPopupMenu.getLatestPopupMenu();
        // "Paylaş" has nothing of its own to do here
        assertTrue(!shadowOf(menu).getOnMenuItemClickListener().onMenuItemClick(menu.getMenu().getItem(0)));
        shadowOf(menu).getOnMenuItemClickListener().onMenuItemClick(menu.getMenu().getItem(1));
        // The message is shown on the tap itself, before the server has stored the report, so it
        // is asserted before the wait.
        assertEquals("Şikayetiniz alındı, teşekkürler.", sonMesaj());
        bekle(() -> !YerelSunucu.sorgu("SELECT 1 FROM sikayetler WHERE siir_id = ?", siir).equals("[]"));
        // sikayet_eden is the reporting member and kisi_id the poem's owner.
        assertEquals("[{\"sikayet_eden\":" + okur.getString("kisi_id_telriza") + ",\"kisi_id\":" + sair.getString("kisi_id_telriza") + "}]",
                YerelSunucu.sorgu("SELECT sikayet_eden, kisi_id FROM sikayetler WHERE siir_id = ?", siir));
    }

    /**
     * The editor's row menu: deleting one poem, picking another as poem of the day, blocking its
     * poet, then banning him after confirmation, which removes all his poems, clears his token and
     * drops the rows about his records.
     */
    @Test
    public void editorMenusuSilerSecerEngellerBanlar() throws Exception {
        JSONObject sair = uyeOl("Denetlenen Şair");
        siirPaylas(sair, "Silinecek Dize");
        siirPaylas(sair, "Seçilecek Dize");
        String sairId = sair.getString("kisi_id_telriza");
        // ozelUye leaves the editor's session in the app, so the feed below is his.
        JSONObject editor = ozelUye("editor_two");

        ListView liste = akis("Silinecek Dize").findViewById(R.id.listView1);
        String silinecek = satir(liste, "Silinecek Dize").getHangisiir();
        String secilecek = satir(liste, "Seçilecek Dize").getHangisiir();
        // A like by the poet on his second poem, so the ban's removal of rows about his records
        // has something to remove.
        begen(sair, secilecek);

        // Each menu action reopens the three-dot menu on the named row and picks the item by its
        // exact title.
        editorSecimi(liste, "Silinecek Dize", "Sil");
        bekle(() -> YerelSunucu.sorgu("SELECT id FROM siirler WHERE id = ?", silinecek).equals("[]"));

        // The title must match the menu text exactly, parenthesis included, or editorSecimi fails.
        editorSecimi(liste, "Seçilecek Dize", "Günün Şiiri Seç(günde 1 kez)");
        // Casting kisi_id to text makes the expected JSON quote the editor's id.
        bekle(() -> YerelSunucu.sorgu("SELECT CAST(kisi_id AS TEXT) AS k FROM editor_secimleri WHERE siir_id = ?", secilecek)
                .equals("[{\"k\":\"" + editor.optString("kisi_id_telriza") + "\"}]"));

        editorSecimi(liste, "Seçilecek Dize", "Engelle");
        bekle(() -> !YerelSunucu.sorgu("SELECT 1 FROM engellemeler WHERE engellenen = ?", sairId).equals("[]"));

        // Banla runs only after the confirmation dialog's positive button, pressed next.
        editorSecimi(liste, "Seçilecek Dize", "Banla");
        uyari().getButton(AlertDialog.BUTTON_POSITIVE).performClick();
        // The ban removes every poem of the poet, not only the one whose menu was used.
        bekle(() -> YerelSunucu.sorgu("SELECT id FROM siirler WHERE kisi_id = ?", sairId).equals("[]"));
        // An empty token ends his session.
        assertEquals("his session ends", "[{\"token\":\"\"}]", YerelSunucu.sorgu("SELECT token FROM uyeler WHERE id = ?", sairId));
        assertEquals("the rows about his records go with them", "[]", begeniler(secilecek));
    }

    /**
     * The feed filter with the most-liked box and a search text returns only titles containing the
     * text, most liked first even when older.
     */
    @Test
    public void filtreEnCokBegenilenleriAranaYaziylaGetirir() throws Exception {
        JSONObject sair = uyeOl("Filtrelenen Şair");
        siirPaylas(sair, "Eski Filtreli Lale");
        siirPaylas(sair, "Yeni Filtreli Lale");
        siirPaylas(sair, "Filtre Dışı Dize");
        JSONObject okur = uyeOl("Filtreleyen Okur");

        Activity ana = akis("Eski Filtreli Lale");
        ListView liste = ana.findViewById(R.id.listView1);
        // The older poem gets one like before filtering, so the most-liked order puts it ahead of
        // the newer one.
        begen(okur, satir(liste, "Eski Filtreli Lale").getHangisiir());
        // The filter button opens a platform AlertDialog (android.app, not appcompat), hence the
        // cast below.
        dokun(ana.findViewById(R.id.imageButtonFit));
        android.app.AlertDialog filtre = (android.app.AlertDialog) ShadowDialog.getLatestDialog();
        ((CheckBox) filtre.findViewById(R.id.mCheckBoxMostLike)).setChecked(true);
        ((EditText) filtre.findViewById(R.id.editText32)).setText("Filtreli Lale");
        // The positive button sends the filter; the feed reloads its rows from the server.
        filtre.getButton(DialogInterface.BUTTON_POSITIVE).performClick();

        // The third title does not contain "Filtreli Lale", so two rows remain.
        bekle(() -> satirlar(liste).getCount() == 2);
        // The liked older poem comes first with its count of 1; the newer one with no likes
        // follows.
        assertEquals("Eski Filtreli Lale", satirlar(liste).data.get(0).getBaslik());
        assertEquals("1", satirlar(liste).data.get(0).getKalp());
        assertEquals("Yeni Filtreli Lale", satirlar(liste).data.get(1).getBaslik());
    }

    /**
     * Sharing a row as a picture: with no target app installed a message says so; once one is
     * registered for image/png, the poem is drawn on a picture saved to the gallery and sent to
     * that app.
     */
    @Test
    public void siirResimOlarakPaylasilirUygulamaYoksaSoylenir() throws Exception {
        JSONObject sair = uyeOl("Paylaşılan Şair");
        siirPaylas(sair, "Resimli Dize");
        uyeOl("Paylaşan Okur");
        // The picture is written to the gallery, which needs this permission granted first.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.WRITE_EXTERNAL_STORAGE);

        Activity ana = akis("Resimli Dize");
        ListView liste = ana.findViewById(R.id.listView1);
        // the pictures the app saves in the gallery (Robolectric's media store numbers them from
        // 1), written to memory: its own files need java.io opened to Robolectric
        ByteArrayOutputStream galeri = new ByteArrayOutputStream();
        // The first picture saved gets id 1 and goes to a throwaway stream; the shared one is
        // expected at id 2, and its bytes are kept in galeri.
        shadowOf(ana.getContentResolver()).registerOutputStream(
                ContentUris.withAppendedId(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, 1), new ByteArrayOutputStream());
        shadowOf(ana.getContentResolver()).registerOutputStream(
                ContentUris.withAppendedId(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, 2), galeri);
        // imageViewShare opens a dialog; imageView93 is the share button inside it.
        dokun(kontrol(liste, "Resimli Dize", R.id.imageViewShare));
        dokun(uyari().findViewById(R.id.imageView93));
        // The failed try still leaves the dialog, so the same button is tapped again after the app
        // is registered.
        assertEquals("no Facebook on the phone", "Paylaşım için gereken uygulama cihazınızda yüklü değil.", sonMesaj());

        // with the app there, the image goes to it
        ResolveInfo facebook = new ResolveInfo();
        // A ResolveInfo for ACTION_SEND with type image/png makes the package manager report a
        // matching activity.
        facebook.activityInfo = new ActivityInfo();
        facebook.activityInfo.packageName = "com.facebook.katana";
        facebook.activityInfo.name = "com.facebook.katana.ShareActivity";
        shadowOf(RuntimeEnvironment.getApplication().getPackageManager()).addResolveInfoForIntent(
                new Intent(Intent.ACTION_SEND).setType("image/png"), facebook);
        // The second tap now finds the app and starts the share.
        dokun(uyari().findViewById(R.id.imageView93));
        // sonrakiEkran is the intent the app started, checked for action, target package and type.
        Intent giden = sonrakiEkran();
        assertEquals(Intent.ACTION_SEND, giden.getAction());
        assertEquals("com.facebook.katana", giden.getPackage());
        assertEquals("image/png", giden.getType());
        Uri resim = giden.getParcelableExtra(Intent.EXTRA_STREAM);
        // The stream sent is the gallery picture with id 2, the one registered to galeri.
        assertEquals(ContentUris.withAppendedId(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, 2), resim);
        // the poem was drawn on the picture the gallery keeps
        assertTrue(BitmapFactory.decodeByteArray(galeri.toByteArray(), 0, galeri.size()).getWidth() > 0);
    }

    /**
     * The reading screen Siiroku, opened as the favourites list opens it, shows the title and body
     * from its extras, records the reader's read, and its back button leads to Favoriler.
     */
    @Test
    public void listedenAcilanOkumaEkraniSiiriGosterirOkumayiSayar() throws Exception {
        JSONObject sair = uyeOl("Listeden Okunan Şair");
        siirPaylas(sair, "Favorideki Dize");
        String okur = uyeOl("Listeden Okuyan").getString("kisi_id_telriza");
        // siirId fetches the server's id by title; it is passed as the "foto" extra.
        String siir = siirId("Favorideki Dize");

        // as Favoriler opens it for a row
        Activity oku = ac(new Intent(uygulama(), Siiroku.class)
                .putExtra("baslik", "Favorideki Dize").putExtra("scroll", "0").putExtra("fotovarmiyokmu", "0")
                .putExtra("siir", "Favorideki Dize dizeleri").putExtra("nereden", "favoriler").putExtra("foto", siir)
                .putExtra("font", "0").putExtra("renk", "0"));
        // Title and body come from the intent extras, not from a server request.
        assertEquals("Favorideki Dize", ((TextView) oku.findViewById(R.id.textView6)).getText().toString());
        assertEquals("Favorideki Dize dizeleri", ((TextView) oku.findViewById(R.id.textView66)).getText().toString());
        // The read is recorded for the reader, whose session the app holds.
        bekle(() -> YerelSunucu.sorgu("SELECT CAST(kisi_id AS TEXT) AS k FROM okumalar WHERE siir_id = ?", siir)
                .equals("[{\"k\":\"" + okur + "\"}]"));

        // With nereden set to "favoriler", imageView8 starts Favoriler.
        dokun(oku.findViewById(R.id.imageView8));
        assertEquals(Favoriler.class.getName(), sonrakiEkran().getComponent().getClassName());
    }

    /**
     * The single-poem screen a notification opens loads that poem by id, and a long press on its
     * row likes it for the member whose session is held.
     */
    @Test
    public void bildirimdekiSiirTekBasinaAcilirUzunBasmaBegenir() throws Exception {
        JSONObject sair = uyeOl("Bildirilen Şair");
        siirPaylas(sair, "Bildirimdeki Dize");
        String siir = siirId("Bildirimdeki Dize");
        JSONObject okur = uyeOl("Bildirim Okuru");
        // begen posts the reader's like directly, the way a tap would.
        begen(okur, siir);
        // The poet's session is restored, so the screen below is his and the long press likes as
        // the poet.
        oturum(sair, "Bildirilen Şair");

        // as Notiler opens the poem a notification is about
        Activity tek = ac(new Intent(uygulama(), TekSiirForBildirim.class).putExtra("hangi_siir", siir));
        // listView3 fills from the server, so the test waits for the title and then checks the
        // body.
        ListView liste = tek.findViewById(R.id.listView3);
        bekle(() -> ekrandaYaziVar(liste, "Bildirimdeki Dize"));
        assertTrue(ekrandaYaziVar(liste, "Bildirimdeki Dize dizeleri"));

        // The list is not scrolled, so the first child after the headers is the poem's row.
        View satir = liste.getChildAt(liste.getHeaderViewsCount());
        liste.getOnItemLongClickListener().onItemLongClick(liste, satir, liste.getHeaderViewsCount(), 0);
        // The poet's like of his own poem is accepted and shows in begeniler.
        bekle(() -> begeniler(siir).contains(sair.optString("kisi_id_telriza")));
    }

    /**
     * A poem with an approved photo shows it on its row; a tap opens it full size in the "HELLO"
     * fragment, imageView70 closes it, and a long press on the photo likes the poem.
     */
    @Test
    public void siirFotosuTamBoyAcilirUzunBasmaBegenir() throws Exception {
        JSONObject sair = uyeOl("Fotoğrafçı Şair");
        siirPaylas(sair, "Fotoğraf Altı Dize");
        String siir = siirId("Fotoğraf Altı Dize");
        // Writes a 12x8 JPEG and has a moderator approve it; this leaves the moderator's session
        // in the app.
        fotoGonderilipOnaylanir(siir);
        // Signed up after the moderator, the reader's session is the one the feed opens with.
        JSONObject okur = uyeOl("Dize Fotoğrafına Bakan");

        MainActivity ana = (MainActivity) akis("Fotoğraf Altı Dize");
        ListView liste = ana.findViewById(R.id.listView1);
        View foto = kontrol(liste, "Fotoğraf Altı Dize", R.id.imageView4);
        // The photo view is shown only because the photo was approved.
        assertEquals(View.VISIBLE, foto.getVisibility());
        dokun(foto);
        bekle(() -> ana.getSupportFragmentManager().findFragmentByTag("HELLO") != null);
        ImageView buyuk = ana.getSupportFragmentManager().findFragmentByTag("HELLO").getView().findViewById(R.id.imageView7);
        bekle(() -> buyuk.getDrawable() != null);
        // 12 is the width of the JPEG written for the poem, so the fragment shows the stored
        // picture.
        assertEquals(12, buyuk.getDrawable().getIntrinsicWidth());
        // imageView70 closes the fragment, which is awaited before the long press.
        dokun(ana.getSupportFragmentManager().findFragmentByTag("HELLO").getView().findViewById(R.id.imageView70));
        bekle(() -> ana.getSupportFragmentManager().findFragmentByTag("HELLO") == null);

        // The row's view is looked up again, after the fragment has closed.
        kontrol(liste, "Fotoğraf Altı Dize", R.id.imageView4).performLongClick();
        bekle(() -> begeniler(siir).contains(okur.optString("kisi_id_telriza")));
    }

    /**
     * A poem on a member's profile counts as read when listed, opens in its own reading fragment,
     * takes a like, lists its likers and can be reported from its menu.
     */
    @Test
    public void uyeProfilindekiSiirOkunurBegenilirSikayetEdilir() throws Exception {
        JSONObject sair = uyeOl("Profili Gezilen Şair");
        siirPaylas(sair, "Profildeki Dize");
        String siir = siirId("Profildeki Dize");
        String okur = uyeOl("Profil Gezen Okur").getString("kisi_id_telriza");

        // ProfilTest.kisiProfili opens the poet's profile for the member whose session is held,
        // the reader.
        Activity profil = ProfilTest.kisiProfili(sair);
        ListView liste = profil.findViewById(R.id.listView3);
        bekle(() -> ekrandaYaziVar(liste, "Profildeki Dize"));
        // Reads are recorded from the profile list too, with no tap.
        bekle(() -> YerelSunucu.sorgu("SELECT CAST(kisi_id AS TEXT) AS k FROM okumalar WHERE siir_id = ?", siir).contains(okur));

        // The title tap opens a SiirOkuFragmentKisiProfil tagged "HELLO".
        dokun(ProfilTest.satir(liste, "Profildeki Dize").findViewById(R.id.textView13));
        bekle(() -> ((AppCompatActivity) profil).getSupportFragmentManager().findFragmentByTag("HELLO") instanceof SiirOkuFragmentKisiProfil);
        assertTrue(ekrandaYaziVar(((AppCompatActivity) profil).getSupportFragmentManager().findFragmentByTag("HELLO").getView(),
                "Profildeki Dize dizeleri"));
        // Back closes the fragment, not the profile, so the list is used again below.
        profil.onBackPressed();
        bekle(() -> ((AppCompatActivity) profil).getSupportFragmentManager().findFragmentByTag("HELLO") == null);

        // ProfilTest.satir finds the row again each time, since the list may have rebuilt its
        // views.
        dokun(ProfilTest.satir(liste, "Profildeki Dize").findViewById(R.id.imageView12));
        bekle(() -> begeniler(siir).contains(okur));
        // textView64 on a profile row opens the lvforbegeni dialog of likers.
        dokun(ProfilTest.satir(liste, "Profildeki Dize").findViewById(R.id.textView64));
        ListView begenenler = uyari().findViewById(R.id.lvforbegeni);
        bekle(() -> ekrandaYaziVar(begenenler, "Profil Gezen Okur"));

        dokun(ProfilTest.satir(liste, "Profildeki Dize").findViewById(R.id.imageView41));
        PopupMenu menu = ShadowPopupMenu.getLatestPopupMenu();
        // Item 1 of the profile row's menu files the report.
        shadowOf(menu).getOnMenuItemClickListener().onMenuItemClick(menu.getMenu().getItem(1));
        bekle(() -> YerelSunucu.sorgu("SELECT CAST(sikayet_eden AS TEXT) AS k FROM sikayetler WHERE siir_id = ?", siir).contains(okur));
    }

    /**
     * A stale token ("eski") is refused by every marking, repost, report, reward, likers and
     * single-poem endpoint, and none of them writes a row.
     */
    @Test
    public void gecersizOturumlaHicbirIsaretYazilmaz() throws Exception {
        JSONObject sair = uyeOl("Korunan Şair");
        siirPaylas(sair, "Korunan Dize");
        String siir = siirId("Korunan Dize");
        JSONObject okur = uyeOl("Oturumu Eskimiş");
        String id = okur.getString("kisi_id_telriza");

        // The marking endpoints share one form shape, so one loop covers them.
        for (String adres : new String[] {"BegenG", "BegenGSoz", "BegenGrepoem", "BegenSuperLike", "favoriEkleCikarG", "sendStar"}) {
            reddedilir(adres, "kisi_id_telriza", id, "hangi_siir", siir,
                    "toplam_begeni_icin_kisiidal", sair.getString("kisi_id_telriza"), "token", "eski");
        }
        // The repost endpoints take other keys: kisi_id, other_user_id and isim.
        for (String adres : new String[] {"repoemle", "repoemleG"}) {
            reddedilir(adres, "kisi_id", id, "other_user_id", sair.getString("kisi_id_telriza"),
                    "hangi_siir", siir, "isim", "Oturumu Eskimiş", "token", "eski");
        }
        // The id of the reported record travels as karsi_taraf.
        reddedilir("sikayetetG", "kisi_id", id, "karsi_taraf", siir, "token", "eski");
        reddedilir("videopcoinkazanekleY", "kisi_id", id, "izleme", "1", "token", "eski");
        reddedilir("BegenenlerAlG", "kisi_id_telriza", id, "hangi_siir", siir, "token", "eski");
        reddedilir("getSiirTekForBildirimGSes", "kisi_id_telriza", id, "kisi_id_kendim", id,
                "hangi_siir", siir, "token", "eski");
        // The table names come from this fixed array; each must hold no row for the poem.
        for (String tablo : new String[] {"begeniler", "superlikelar", "favoriler", "repoemler", "yildizlar", "sikayetler"}) {
            assertEquals(tablo, "[]", YerelSunucu.sorgu("SELECT 1 FROM " + tablo + " WHERE siir_id = ?", siir));
        }
        // The refused reward leaves no coin movement for the member.
        assertEquals("[]", YerelSunucu.sorgu("SELECT 1 FROM pcoin_hareketleri WHERE kisi_id = ?", id));
    }

    /**
     * A poet can neither repost nor report his own poem; a second report from the same member is
     * not counted, an id 999999 is refused, and a poetry book is reported by its id.
     */
    @Test
    public void kendiSiiriYenidenPaylasilmazSikayetEdilmezIkinciSikayetSayilmazKitapSikayetEdilir() throws Exception {
        JSONObject sair = uyeOl("Kendini Paylaşmayan");
        siirPaylas(sair, "Kendi Dizesi");
        String siir = siirId("Kendi Dizesi");
        String sairId = sair.getString("kisi_id_telriza");
        // Here the poet's own id is both kisi_id and other_user_id.
        reddedilir("repoemle", "kisi_id", sairId, "other_user_id", sairId, "hangi_siir", siir,
                "isim", "Kendini Paylaşmayan", "token", sair.getString("token"));
        reddedilir("sikayetetG", "kisi_id", sairId, "karsi_taraf", siir, "token", sair.getString("token"));

        JSONObject okur = uyeOl("İki Kez Şikayetçi");
        Map<String, String> sikayet = istek("kisi_id", okur.getString("kisi_id_telriza"), "karsi_taraf", siir, "token", okur.getString("token"));
        // The same form posted twice: the first report is stored ("1"), the second is refused
        // ("0").
        assertEquals("1", YerelSunucu.post("sikayetetG", sikayet));
        assertEquals("0", YerelSunucu.post("sikayetetG", sikayet));
        // A report against 999999 is refused as well, and the count below stays 1.
        reddedilir("sikayetetG", "kisi_id", okur.getString("kisi_id_telriza"), "karsi_taraf", "999999",
                "token", okur.getString("token"));
        // One report in all, from the reader; the refused calls added none.
        assertEquals("[{\"n\":1}]", YerelSunucu.sorgu("SELECT COUNT(*) AS n FROM sikayetler WHERE siir_id = ?", siir));
        // The refused self-repost wrote nothing.
        assertEquals("[]", YerelSunucu.sorgu("SELECT 1 FROM repoemler WHERE siir_id = ?", siir));

        // the book lists report a poetry book the same way, by its id
        assertEquals("1", YerelSunucu.post("siirKitabiYazG", istek("kisi_id_telriza", sairId, "token", sair.getString("token"),
                "kitap_ismi", "Şikayetlik Defter", "aciklama", "", "siirler", siir)));
        // The book's id is read back by its name, cast to text.
        String kitap = new org.json.JSONArray(YerelSunucu.sorgu("SELECT CAST(id AS TEXT) AS id FROM kitaplar WHERE kitap_ismi = ?",
                "Şikayetlik Defter")).getJSONObject(0).getString("id");
        // A book is reported through the same endpoint, with its id as karsi_taraf.
        assertEquals("1", YerelSunucu.post("sikayetetG", istek("kisi_id", okur.getString("kisi_id_telriza"), "karsi_taraf", kitap,
                "token", okur.getString("token"))));
        // The report keeps the book's id in siir_id and the book's owner in kisi_id.
        assertEquals("[{\"kisi_id\":" + sairId + "}]", YerelSunucu.sorgu("SELECT kisi_id FROM sikayetler WHERE siir_id = ?", kitap));
    }

    /**
     * Editor-only endpoints refuse a plain member; an editor can neither ban another editor nor
     * block himself.
     */
    @Test
    public void editorlukIsteyenIsteklerUyeyeKapaliEditorEditoruBanlayamaz() throws Exception {
        JSONObject sair = uyeOl("Editör Olmayan");
        siirPaylas(sair, "Dokunulmaz Dize");
        String siir = siirId("Dokunulmaz Dize");
        String id = sair.getString("kisi_id_telriza");
        String token = sair.getString("token");
        String baska = uyeOl("Banlanamayan Okur").getString("kisi_id_telriza");

        // Each endpoint is called with the member's valid token, so only the missing editor right
        // can explain the refusal.
        reddedilir("paylasimGuvenlikSil", "kisi_id", id, "hangi_siir", siir, "token", token);
        reddedilir("fotoKontrolAlarmSilY", "kisi_id", id, "karsi_taraf", baska, "token", token);
        reddedilir("engelleTelrizaY", "kisi_id", id, "karsi_taraf", baska, "token", token);
        reddedilir("editorunSecimiYolla", "kisi_id", id, "siir", "", "isim", "", "hangi_siir", siir,
                "dil", "tr", "token", token);
        // The poem is still there after the refused delete; its id is not cast, so it is unquoted.
        assertEquals("[{\"id\":" + siir + "}]", YerelSunucu.sorgu("SELECT id FROM siirler WHERE id = ?", siir));
        // The refused block wrote no row.
        assertEquals("[]", YerelSunucu.sorgu("SELECT 1 FROM engellemeler WHERE engelleyen = ?", id));

        // an editor bans or blocks no editor, nor himself
        String editorOne = new org.json.JSONArray(YerelSunucu.sorgu("SELECT CAST(id AS TEXT) AS id FROM uyeler WHERE isim = 'editor_one'"))
                .getJSONObject(0).getString("id");
        // editor_two is the editor who acts; editor_one is the target of the refused ban.
        JSONObject ikinci = ozelUye("editor_two");
        reddedilir("fotoKontrolAlarmSilY", "kisi_id", ikinci.getString("kisi_id_telriza"),
                "karsi_taraf", editorOne, "token", ikinci.getString("token"));
        // Blocking oneself is refused: the same id is both kisi_id and karsi_taraf.
        reddedilir("engelleTelrizaY", "kisi_id", ikinci.getString("kisi_id_telriza"),
                "karsi_taraf", ikinci.getString("kisi_id_telriza"), "token", ikinci.getString("token"));
    }

    /**
     * In guest mode every row control shows the sign-in message and nothing reaches the server.
     */
    @Test
    public void misafirSatirdanIsaretKoyamazGirisIstenir() throws Exception {
        JSONObject sair = uyeOl("Misafirce Okunan");
        siirPaylas(sair, "Konuğun Önündeki Dize");
        // The guest flag is set and the session id and token are emptied, the way a guest has
        // none.
        tercih("isguest", "isguest", "1");
        tercih("sharedpoemiaid", "poemiano", "");
        tercih("usertoken", "usertoken", "");

        ListView liste = akis("Konuğun Önündeki Dize").findViewById(R.id.listView1);
        String siir = satir(liste, "Konuğun Önündeki Dize").getHangisiir();
        // Each control id is tapped on the same row; ShadowToast.reset makes sonMesaj see only the
        // message of this tap.
        for (int kontrol : new int[] {R.id.imageView12, R.id.imageView69, R.id.imageViewSuperLike, R.id.imageView11, R.id.imageView40}) {
            ShadowToast.reset();
            dokun(kontrol(liste, "Konuğun Önündeki Dize", kontrol));
            assertEquals("Bunun için giriş yapmalısınız.", sonMesaj());
        }
        // The heart count stays "0", so the tap did not change the row in place.
        assertEquals("0", satir(liste, "Konuğun Önündeki Dize").getKalp());
        // None of the tables holds a row for the poem.
        for (String tablo : new String[] {"begeniler", "superlikelar", "favoriler", "repoemler", "sikayetler"}) {
            assertEquals(tablo, "[]", YerelSunucu.sorgu("SELECT 1 FROM " + tablo + " WHERE siir_id = ?", siir));
        }
    }

    /**
     * After a block, neither side can mark the other's poems, but an earlier like can still be
     * taken back.
     */
    @Test
    public void engellenenUyeIsaretKoyamazOncekiniGeriAlabilir() throws Exception {
        JSONObject sair = uyeOl("Engellenecek Şair");
        siirPaylas(sair, "Engel Öncesi Dize");
        String siir = siirId("Engel Öncesi Dize");
        JSONObject editor = ozelUye("editor_two");
        siirPaylas(editor, "Editörün Kendi Dizesi");
        String editorSiiri = siirId("Editörün Kendi Dizesi");
        String editorId = editor.getString("kisi_id_telriza");
        // The editor's like, made before the block, is what gets undone at the end.
        assertEquals("1", YerelSunucu.post("BegenG", isaret(editor, siir)));

        // The editor blocks the poet.
        assertEquals("1", YerelSunucu.post("engelleTelrizaY", istek("kisi_id", editorId, "karsi_taraf", sair.getString("kisi_id_telriza"),
                "token", editor.getString("token"))));
        // The blocked poet's marks on the blocker's poem are each refused with "0".
        for (String adres : new String[] {"BegenG", "BegenSuperLike", "favoriEkleCikarG"}) {
            assertEquals(adres, "0", YerelSunucu.post(adres, isaret(sair, editorSiiri)));
        }
        reddedilir("repoemle", "kisi_id", sair.getString("kisi_id_telriza"), "other_user_id", editorId,
                "hangi_siir", editorSiiri, "isim", "Engellenecek Şair", "token", sair.getString("token"));
        // The block works both ways: the blocker cannot add a favourite on the blocked poet's
        // poem.
        assertEquals("the blocker cannot mark him either", "0", YerelSunucu.post("favoriEkleCikarG", isaret(editor, siir)));
        // Posting the like form again answers "2" and removes the earlier like.
        assertEquals("a like from before is taken back", "2", YerelSunucu.post("BegenG", isaret(editor, siir)));
        assertEquals("[]", begeniler(siir));
        assertEquals("[]", begeniler(editorSiiri));
    }

    /**
     * With no recording a listen is refused; the other listen endpoint refuses the form without a
     * token; a star is refused for a poem outside any contest; no rows are written.
     */
    @Test
    public void dinlemeKayitliSiireYildizYarismaSiirineVerilir() throws Exception {
        JSONObject sair = uyeOl("Kayıtsız Şair");
        siirPaylas(sair, "Sessiz Dize");
        String siir = siirId("Sessiz Dize");
        JSONObject okur = uyeOl("Sessizi Dinleyen");
        assertEquals("no recording to listen to", "0", YerelSunucu.post("telrizaDinlemeEkleG",
                istek("kisi_id", okur.getString("kisi_id_telriza"), "hangi_siir", siir, "token", okur.getString("token"))));
        // This form carries no token and uses hangi_kayita as its key.
        reddedilir("funcordDinlemeEkle", "kisi_id", okur.getString("kisi_id_telriza"), "hangi_kayita", siir);
        assertEquals("no contest entry", "0", YerelSunucu.post("sendStar", isaret(okur, siir)));
        assertEquals("[]", YerelSunucu.sorgu("SELECT 1 FROM dinlemeler WHERE siir_id = ?", siir));
        assertEquals("[]", YerelSunucu.sorgu("SELECT 1 FROM yildizlar WHERE siir_id = ?", siir));
    }

    /**
     * Declining the day's video is stored with no coins, and a later answer the same day is
     * refused.
     */
    @Test
    public void gununVideosuReddedilinceCoinYokGundeTekCevapSayilir() throws Exception {
        JSONObject uye = uyeOl("Videoyu Reddeden");
        Map<String, String> cevap = istek("kisi_id", uye.getString("kisi_id_telriza"), "izleme", "0", "token", uye.getString("token"));
        // izleme "0" is the declining answer, accepted once.
        assertEquals("1", YerelSunucu.post("videopcoinkazanekleY", cevap));
        // The same form now claims a watch, which must not pay after the refusal.
        cevap.put("izleme", "1");
        assertEquals("one answer a day", "0", YerelSunucu.post("videopcoinkazanekleY", cevap));
        assertEquals("[]", YerelSunucu.sorgu("SELECT 1 FROM pcoin_hareketleri WHERE kisi_id = ?", uye.getString("kisi_id_telriza")));
        // The stored answer remains the first one, "0".
        assertEquals("[{\"izleme\":\"0\"}]", YerelSunucu.sorgu("SELECT izleme FROM video_izlemeler WHERE kisi_id = ?",
                uye.getString("kisi_id_telriza")));
    }

    /**
     * An editor picks one poem a day, and a poem already picked is refused to another editor.
     */
    @Test
    public void editorGundeBirSiirSecerSecilenTekrarSecilmez() throws Exception {
        JSONObject sair = uyeOl("Seçilmeyi Bekleyen");
        siirPaylas(sair, "İlk Seçilen Dize");
        siirPaylas(sair, "Sonra Seçilmeyen");
        String ilk = siirId("İlk Seçilen Dize");
        // "telriza" is a seeded account, so ozelUye signs it in rather than up.
        JSONObject editor = ozelUye("telriza");
        Map<String, String> secim = istek("kisi_id", editor.getString("kisi_id_telriza"), "siir", "", "isim", "", "hangi_siir", ilk,
                "dil", "tr", "token", editor.getString("token"));
        assertEquals("1", YerelSunucu.post("editorunSecimiYolla", secim));
        // The same form is reused with only the poem changed.
        secim.put("hangi_siir", siirId("Sonra Seçilmeyen"));
        // A second pick the same day is refused.
        assertEquals("one pick a day", "0", YerelSunucu.post("editorunSecimiYolla", secim));
        JSONObject ikinci = ozelUye("editor_two");
        // editor_two is refused for the poem "telriza" already picked.
        reddedilir("editorunSecimiYolla", "kisi_id", ikinci.getString("kisi_id_telriza"),
                "siir", "", "isim", "", "hangi_siir", ilk, "dil", "tr", "token", ikinci.getString("token"));
    }

    /**
     * Opening a deleted poem's notification screen hides the progress bar and leaves the list with
     * no adapter.
     */
    @Test
    public void silinenSiirBildirimdenAcilincaBosGelir() throws Exception {
        JSONObject sair = uyeOl("Dizesini Silen Şair");
        siirPaylas(sair, "Silinmiş Dize");
        String siir = siirId("Silinmiş Dize");
        // The poet deletes his poem through the server before the screen opens.
        assertEquals("1", YerelSunucu.post("SiirsilGER", istek("kisi_id", sair.getString("kisi_id_telriza"), "hangi_siir", siir,
                "token", sair.getString("token"))));

        Activity tek = ac(new Intent(uygulama(), TekSiirForBildirim.class).putExtra("hangi_siir", siir));
        // Waiting for the progress bar to go means the load has finished.
        bekle(() -> tek.findViewById(R.id.progressbar).getVisibility() == View.GONE);
        // No adapter is ever set, so the list stays empty.
        assertEquals(null, ((ListView) tek.findViewById(R.id.listView3)).getAdapter());
    }

    /**
     * A poem shared with a wallpaper image goes to the photo app registered for image/png, with
     * that image saved to the gallery.
     */
    @Test
    public void duvarKagidiSiiriResmiyleInstagramaGider() throws Exception {
        JSONObject sair = uyeOl("Duvar Kağıtçı Şair");
        ByteArrayOutputStream jpeg = new ByteArrayOutputStream();
        // A 16x24 JPEG, whose width is checked on the saved picture at the end.
        ImageIO.write(new BufferedImage(16, 24, BufferedImage.TYPE_INT_RGB), "jpg", jpeg);
        // as CreateWallpaperPage shares it
        assertEquals("1", YerelSunucu.post("siirPaylasG", istek("kisi_id_telriza", sair.getString("kisi_id_telriza"),
                "token", sair.getString("token"), "baslik", "Duvardaki Dize", "siir", "Duvardaki Dize dizeleri", "baslikg", "sol",
                "siirg", "sol", "siir_tip", "", "first_label", "", "second_label", "", "third_label", "", "feel_state", "0",
                "dil", "tr", "siirsoz", "0", "label_user_id", "", "oneCikarilsinMi", "0",
                "wallpaper", Base64.getEncoder().encodeToString(jpeg.toByteArray()))));
        // The sharing member, signed up last, is the one whose feed opens.
        uyeOl("Duvarı Paylaşan");
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.WRITE_EXTERNAL_STORAGE);
        ResolveInfo instagram = new ResolveInfo();
        instagram.activityInfo = new ActivityInfo();
        instagram.activityInfo.packageName = "com.instagram.android";
        instagram.activityInfo.name = "com.instagram.share.ShareHandlerActivity";
        // The photo app is registered for ACTION_SEND of image/png so it is found.
        shadowOf(RuntimeEnvironment.getApplication().getPackageManager()).addResolveInfoForIntent(
                new Intent(Intent.ACTION_SEND).setType("image/png"), instagram);

        Activity ana = akis("Duvardaki Dize");
        ListView liste = ana.findViewById(R.id.listView1);
        ByteArrayOutputStream galeri = new ByteArrayOutputStream();
        // The gallery picture saved with id 1 is captured in galeri.
        shadowOf(ana.getContentResolver()).registerOutputStream(
                ContentUris.withAppendedId(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, 1), galeri);
        // imageViewIns shares straight to that app, with no dialog.
        dokun(kontrol(liste, "Duvardaki Dize", R.id.imageViewIns));
        // The intent is started asynchronously, so the test waits for one that targets the app's
        // package.
        bekle(() -> {
            Intent giden = sonrakiEkran();
            return giden != null && "com.instagram.android".equals(giden.getPackage());
        });
        // The saved picture decodes back to a bitmap.
        Bitmap resim = BitmapFactory.decodeByteArray(galeri.toByteArray(), 0, galeri.size());
        // 16 is the wallpaper's width, so the wallpaper itself was saved.
        assertEquals(16, resim.getWidth());
    }

    /**
     * A listen downloads the recording into DownLoad, plays it, counts a listen once, and a second
     * tap stops playing and deletes the file.
     */
    @Test
    public void sesKaydiIndirilipCalinirDurdurulurDinlemeSayilir() throws Exception {
        JSONObject sair = uyeOl("Sesli Şair");
        siirPaylas(sair, "Sesli Dize");
        String siir = siirId("Sesli Dize");
        // kayitGonder writes a 12-byte recording where the server keeps it.
        kayitGonder(siir);
        String okur = uyeOl("Dinleyen Okur").getString("kisi_id_telriza");
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.WRITE_EXTERNAL_STORAGE);
        // the phone plays what the app downloads to DownLoad/
        File indirilen = new File(Environment.getExternalStorageDirectory(), "DownLoad/" + siir + ".m4a");
        // Media info with 60000 ms makes the player accept the downloaded file.
        ShadowMediaPlayer.addMediaInfo(DataSource.toDataSource(indirilen.getAbsolutePath()), new ShadowMediaPlayer.MediaInfo(60000, 0));

        ListView liste = akis("Sesli Dize").findViewById(R.id.listView1);
        TextView dinle = (TextView) kontrol(liste, "Sesli Dize", R.id.textSes);
        // Before a tap the button reads "Dinle".
        assertEquals("Dinle", dinle.getText().toString());
        dokun(dinle);
        // getDinliyorMu turns "yuklendi" once the download has finished.
        bekle(() -> "yuklendi".equals(satir(liste, "Sesli Dize").getDinliyorMu()));
        // 12 bytes is the size of the file kayitGonder wrote, so the whole recording arrived.
        assertEquals("the recording was downloaded", 12, indirilen.length());
        // The listen count rises in place to 1.
        assertEquals("1", satir(liste, "Sesli Dize").getDinleme());
        // While playing, the button reads "Durdur".
        assertEquals("Durdur", ((TextView) kontrol(liste, "Sesli Dize", R.id.textSes)).getText().toString());
        // The listen is recorded for the reader.
        bekle(() -> YerelSunucu.sorgu("SELECT CAST(kisi_id AS TEXT) AS k FROM dinlemeler WHERE siir_id = ?", siir).contains(okur));

        // A second tap on the same button stops playing.
        dokun(kontrol(liste, "Sesli Dize", R.id.textSes));
        // The state turns "durduruldu" on the tap itself.
        assertEquals("durduruldu", satir(liste, "Sesli Dize").getDinliyorMu());
        // The file no longer exists once playing has stopped.
        assertTrue("the downloaded file goes after playing", !indirilen.exists());

        oturum(sair, "Sesli Şair");
        ListView sairin = akis("Sesli Dize").findViewById(R.id.listView1);
        // The poet's feed reads the stored listen count of 1.
        assertEquals("1", satir(sairin, "Sesli Dize").getDinleme());
    }

    /**
     * When the download fails, the player's error puts the row back to "Dinle" and shows the noi
     * message.
     */
    @Test
    public void sesKaydiInmeyinceSatirYenidenDinleDer() throws Exception {
        JSONObject sair = uyeOl("Sesi Kaybolan Şair");
        siirPaylas(sair, "Kayıp Ses");
        String siir = siirId("Kayıp Ses");
        kayitGonder(siir);
        uyeOl("Boşuna Dinleyen");
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.WRITE_EXTERNAL_STORAGE);
        // a phone cannot play what a failed download leaves in DownLoad/
        File indirilen = new File(Environment.getExternalStorageDirectory(), "DownLoad/" + siir + ".m4a");
        // addException makes the player fail with an IOException on that path.
        ShadowMediaPlayer.addException(DataSource.toDataSource(indirilen.getAbsolutePath()), new IOException("not a recording"));

        ListView liste = akis("Kayıp Ses").findViewById(R.id.listView1);
        // the recording is gone from the server by the time the member taps listen
        assertTrue(new File(System.getProperty("telriza.data"), "files/telriza/telrizaKayitlar/" + siir + "/" + siir + ".m4a").delete());
        // The tap starts a download of a recording that the server no longer has.
        dokun(kontrol(liste, "Kayıp Ses", R.id.textSes));
        // The failure leaves the row's state at "durduruldu".
        bekle(() -> "durduruldu".equals(satir(liste, "Kayıp Ses").getDinliyorMu()));
        assertEquals("Dinle", ((TextView) kontrol(liste, "Kayıp Ses", R.id.textSes)).getText().toString());
        // The message shown is the noi string resource.
        assertEquals(liste.getContext().getText(R.string.noi).toString(), sonMesaj());
    }

    /**
     * A poem with a stored video plays it in its row on playvideo and stops on stopvideo.
     */
    @Test
    public void videoluSiirSatirindaOynarDurdurulur() throws Exception {
        JSONObject sair = uyeOl("Videolu Şair");
        siirPaylas(sair, "Videolu Dize");
        String siir = siirId("Videolu Dize");
        // The file is named after the poem's id, as the row expects.
        File video = new File(System.getProperty("telriza.data"), "files/telriza/TelrizaVideos/" + siir + ".m4a");
        // mkdirs is false when the folder exists, hence the second check.
        assertTrue(video.getParentFile().mkdirs() || video.getParentFile().isDirectory());
        // no screen of the app uploads a video: it is stored where the rows play it from
        Files.write(video.toPath(), new byte[] {0, 0, 0, 24, 'f', 't', 'y', 'p', 'M', '4', 'V', ' '});
        uyeOl("Video İzleyen Okur");
        // Media info is registered under the data source built from the URL by
        // MySingleton.sunucuAdresi, with 60000 ms length.
        ShadowMediaPlayer.addMediaInfo(DataSource.toDataSource(MySingleton.sunucuAdresi(
                "https://www.poemserver.example/telriza/TelrizaVideos/" + siir + ".m4a")), new ShadowMediaPlayer.MediaInfo(60000, 0));

        ListView liste = akis("Videolu Dize").findViewById(R.id.listView1);
        // getVideoCheck holds the poem's id, so the row knows a video exists.
        assertEquals(siir, satir(liste, "Videolu Dize").getVideoCheck());
        dokun(kontrol(liste, "Videolu Dize", R.id.playvideo));
        // The state turns "izleniyor" on the tap, before playing starts.
        assertEquals("izleniyor", satir(liste, "Videolu Dize").getVideoizleniyorMu());
        // the row's texture gets its surface when drawn, which Robolectric never does
        TextureVideoView oynatici = (TextureVideoView) kontrol(liste, "Videolu Dize", R.id.videoView);
        // A surface is set by hand, and its listener called, so the player can start.
        oynatici.setSurfaceTexture(new SurfaceTexture(0));
        oynatici.getSurfaceTextureListener().onSurfaceTextureAvailable(oynatici.getSurfaceTexture(), 320, 240);
        // isPlaying turns true only after the surface is available.
        bekle(oynatici::isPlaying);
        // The stop button is shown while playing.
        assertEquals(View.VISIBLE, kontrol(liste, "Videolu Dize", R.id.stopvideo).getVisibility());

        // The stop tap sets the state at once; playing stops after the next second of the looper.
        dokun(kontrol(liste, "Videolu Dize", R.id.stopvideo));
        assertEquals("durdur", satir(liste, "Videolu Dize").getVideoizleniyorMu());
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
        assertTrue(!oynatici.isPlaying());
    }

    /**
     * The filter with the voice box and a search text returns only the poems that have a
     * recording.
     */
    @Test
    public void filtreYalnizSesKayitliSiirleriGetirir() throws Exception {
        JSONObject sair = uyeOl("Süzgeçten Geçen Şair");
        siirPaylas(sair, "Kayıtlı Süzgeç Dizesi");
        siirPaylas(sair, "Kayıtsız Süzgeç Dizesi");
        // Only the first poem gets a recording.
        kayitGonder(siirId("Kayıtlı Süzgeç Dizesi"));
        uyeOl("Süzgeç Kullanan");

        Activity ana = akis("Kayıtsız Süzgeç Dizesi");
        ListView liste = ana.findViewById(R.id.listView1);
        dokun(ana.findViewById(R.id.imageButtonFit));
        android.app.AlertDialog filtre = (android.app.AlertDialog) ShadowDialog.getLatestDialog();
        ((CheckBox) filtre.findViewById(R.id.mCheckBoxVoice)).setChecked(true);
        ((EditText) filtre.findViewById(R.id.editText32)).setText("Süzgeç");
        // The search text matches both titles; the voice box keeps one.
        filtre.getButton(DialogInterface.BUTTON_POSITIVE).performClick();

        // The adapter can be replaced during the reload, so the test waits for one with exactly
        // one row.
        bekle(() -> liste.getAdapter() != null && satirlar(liste).getCount() == 1);
        assertEquals("Kayıtlı Süzgeç Dizesi", satirlar(liste).data.get(0).getBaslik());
    }

    // ---------------------------------------------------------------------------------------

    /** Opens the feed of the member whose session the app holds and waits for the row. */
    private static Activity akis(String baslik) {
        // The feed is opened fresh each call, so it shows what the server holds now.
        Activity ana = ac(new Intent(uygulama(), MainActivity.class));
        ListView liste = ana.findViewById(R.id.listView1);
        // sira is -1 while no adapter is set or the title is absent.
        bekle(() -> sira(liste, baslik) >= 0);
        return ana;
    }

    /**
     * With a header, the ListView wraps the adapter in a HeaderViewListAdapter.
     */
    private static KayitlarYForAdapter satirlar(ListView liste) {
        if (liste.getAdapter() instanceof HeaderViewListAdapter) {
            // The wrapped adapter holds the rows, so adapter indexes exclude the header.
            return (KayitlarYForAdapter) ((HeaderViewListAdapter) liste.getAdapter()).getWrappedAdapter();
        }
        return (KayitlarYForAdapter) liste.getAdapter();
    }

    /** The row's place among the adapter's rows, or -1. */
    private static int sira(ListView liste, String baslik) {
        // No adapter means the feed has not loaded yet.
        if (liste.getAdapter() == null) {
            return -1;
        }
        KayitlarYForAdapter a = satirlar(liste);
        // The first row with that title wins, so for two rows of one title, such as a repost and
        // its original, the upper one is returned.
        for (int i = 0; i < a.getCount(); i++) {
            if (baslik.equals(a.data.get(i).getBaslik())) {
                return i;
            }
        }
        return -1;
    }

    /**
     * If the title is missing, sira gives -1 and get throws.
     */
    private static KayitlarDataY satir(ListView liste, String baslik) {
        return satirlar(liste).data.get(sira(liste, baslik));
    }

    /** The row's control, with the row scrolled into view as a finger would. */
    private static View kontrol(ListView liste, String baslik, int id) {
        // The view is looked up in the row's on-screen view, which exists only while the row is
        // shown.
        return satirGorunumu(liste, sira(liste, baslik)).findViewById(id);
    }

    /** The on-screen view of the adapter's row at this place, scrolled into view. */
    private static View satirGorunumu(ListView liste, int sira) {
        // The header shifts positions: with one header, adapter index 4 is list position 5.
        int yer = sira + liste.getHeaderViewsCount();
        // setSelection scrolls the list so that position becomes the first visible one.
        liste.setSelection(yer);
        // The layout after setSelection is not immediate, so this waits until the row has a child
        // view.
        bekle(() -> liste.getFirstVisiblePosition() <= yer && liste.getChildAt(yer - liste.getFirstVisiblePosition()) != null);
        // Children are indexed from the first visible position, not from the top of the list.
        return liste.getChildAt(yer - liste.getFirstVisiblePosition());
    }

    /** The id of the record with this title, as the server keeps it. */
    private static String siirId(String baslik) throws JSONException {
        // The id is cast to text so getString reads it; the first matching row is used, and none
        // throws.
        return new org.json.JSONArray(YerelSunucu.sorgu("SELECT CAST(id AS TEXT) AS id FROM siirler WHERE baslik = ?", baslik))
                .getJSONObject(0).getString("id");
    }

    /**
     * Liker ids cast to text, so checks can search for the quoted id string.
     */
    private static String begeniler(String siir) {
        return YerelSunucu.sorgu("SELECT CAST(kisi_id AS TEXT) AS k FROM begeniler WHERE siir_id = ?", siir);
    }

    /**
     * No screen of the app uploads a record's photo: it is stored where its URL reads, as the
     * upload would leave it (a 12x8 JPEG), and a reviewer approves it, as the photo review does.
     */
    private static void fotoGonderilipOnaylanir(String siir) throws Exception {
        // The telriza.data system property names the server's file folder.
        File dosya = new File(System.getProperty("telriza.data"), "files/telriza/telrizaPhotos/" + siir + "/" + siir + ".jpg");
        // mkdirs is false when the folder already exists, hence the second check.
        assertTrue(dosya.getParentFile().mkdirs() || dosya.getParentFile().isDirectory());
        // A 12x8 JPEG; the 12 is the width checked where the photo opens full size.
        ImageIO.write(new BufferedImage(12, 8, BufferedImage.TYPE_INT_RGB), "jpg", dosya);
        // ozelUye leaves the moderator's session in the app; callers sign up the next actor
        // afterwards.
        JSONObject denetci = ozelUye("moderator_a");
        Map<String, String> form = new HashMap<>();
        form.put("kisi_id", denetci.getString("kisi_id_telriza"));
        form.put("hangi_siir", siir);
        form.put("token", denetci.getString("token"));
        // The approval must be accepted ("1").
        assertEquals("1", YerelSunucu.post("fotoKontrolOnayG", form));
    }

    /**
     * No screen of the app records a poem: the recording is stored where the server keeps it (see
     * sesKaydi in lib.php), as an upload would leave it.
     */
    private static void kayitGonder(String siir) throws IOException {
        // The file is named after the poem's id inside a folder of the same id.
        File dosya = new File(System.getProperty("telriza.data"), "files/telriza/telrizaKayitlar/" + siir + "/" + siir + ".m4a");
        assertTrue(dosya.getParentFile().mkdirs() || dosya.getParentFile().isDirectory());
        // Twelve bytes of an MP4 file header, the size checked after a download.
        Files.write(dosya.toPath(), new byte[] {0, 0, 0, 24, 'f', 't', 'y', 'p', 'M', '4', 'A', ' '});
    }

    /** Chooses an item of the editors' menu of the row. */
    private static void editorSecimi(ListView liste, String baslik, String secenek) {
        // imageView40 is the three-dot button; for an editor its menu carries the editors' items.
        dokun(kontrol(liste, baslik, R.id.imageView40));
        PopupMenu menu = ShadowPopupMenu.getLatestPopupMenu();
        for (int i = 0; i < menu.getMenu().size(); i++) {
            // Items are matched by their exact title text.
            if (secenek.equals(menu.getMenu().getItem(i).getTitle().toString())) {
                shadowOf(menu).getOnMenuItemClickListener().onMenuItemClick(menu.getMenu().getItem(i));
                return;
            }
        }
        // Reached only when no item has that title.
        throw new AssertionError("no " + secenek + " in the menu");
    }

    /**
     * The app holds the session of a member with a nick the app treats apart (an editor's
     * "editor_two", "telriza", a reviewer's "moderator_a"), signed up by the first test that needs
     * him, else signed in (telriza is seeded, password "editor-sifre").
     */
    private static JSONObject ozelUye(String isim) throws JSONException {
        // "telriza" uses its seeded password, every other nick "gizli1"; cumle is sent empty.
        Map<String, String> form = istek("isim", isim, "sifre", "telriza".equals(isim) ? "editor-sifre" : "gizli1", "cumle", "");
        // KayitOl answers "0" when the nick is taken, so the same form is then used to sign in.
        String cevap = YerelSunucu.post("KayitOl", form);
        // Both answers carry the member in the first element of the "telriza" array.
        JSONObject editor = new JSONObject("0".equals(cevap) ? YerelSunucu.post("GirisYap", form) : cevap)
                .getJSONArray("telriza").getJSONObject(0);
        // The member's session is written, so the app acts as him from now on.
        oturum(editor, isim);
        return editor;
    }

    /** The form a row's mark (like, super like, favourite, star) sends. */
    private static Map<String, String> isaret(JSONObject uye, String siir) throws JSONException {
        // Total-likes owner left empty, as the marking endpoints are called in these tests.
        return istek("kisi_id_telriza", uye.getString("kisi_id_telriza"), "hangi_siir", siir, "toplam_begeni_icin_kisiidal", "",
                "token", uye.getString("token"));
    }

    /** The endpoint refuses the form ("0"). */
    private static void reddedilir(String adres, String... anahtarDeger) {
        // The endpoint name is the failure message, so a failing loop shows which one accepted.
        assertEquals(adres, "0", YerelSunucu.post(adres, istek(anahtarDeger)));
    }

    /** A form of key and value pairs. */
    private static Map<String, String> istek(String... anahtarDeger) {
        // Keys and values alternate; an odd count throws at its last key, and a repeated key keeps
        // its last value.
        Map<String, String> form = new HashMap<>();
        for (int i = 0; i < anahtarDeger.length; i += 2) {
            form.put(anahtarDeger[i], anahtarDeger[i + 1]);
        }
        return form;
    }

    /** A like made through the server, as another member's tap sends it. */
    static void begen(JSONObject uye, String siir) throws JSONException {
        // Same form as isaret, built by hand.
        Map<String, String> form = new HashMap<>();
        form.put("kisi_id_telriza", uye.getString("kisi_id_telriza"));
        form.put("hangi_siir", siir);
        form.put("toplam_begeni_icin_kisiidal", "");
        form.put("token", uye.getString("token"));
        // The like must be accepted ("1"); an undo would answer otherwise.
        assertEquals("1", YerelSunucu.post("BegenG", form));
    }

    /** The app holds this member's session, as signing in writes it. */
    private static void oturum(JSONObject uye, String isim) throws JSONException {
        // The member's id under poemiano in sharedpoemiaid.
        tercih("sharedpoemiaid", "poemiano", uye.getString("kisi_id_telriza"));
        // The token the server checks on each request.
        tercih("usertoken", "usertoken", uye.getString("token"));
        // The name, as the feed shows it.
        tercih("sharedisim", "isim", isim);
    }
}
