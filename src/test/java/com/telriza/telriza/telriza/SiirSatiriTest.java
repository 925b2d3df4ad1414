package com.telriza.telriza.telriza;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.widget.HeaderViewListAdapter;
import android.widget.ListView;
import android.widget.PopupMenu;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;

import org.json.JSONException;
import org.json.JSONObject;
import org.junit.Test;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowPopupMenu;

import java.util.HashMap;
import java.util.Map;

/**
 * What a poem row of the feed offers (issue 10): reading, likes, super likes, favourites, reposts,
 * stars, listening, sharing, reports and the editors' menu, and the feed filter. One member shares,
 * another acts from his feed; the counts and states show in the next load on both sides.
 */
public class SiirSatiriTest extends UygulamaTesti {

    @Test
    public void begeniSayilirSahibineBildirilirIkinciDokunusGeriAlir() throws Exception {
        JSONObject sair = uyeOl("Beğenilen Şair");
        siirPaylas(sair, "Kalp Dizesi");
        JSONObject okur = uyeOl("Beğenen Okur");

        ListView liste = akis("Kalp Dizesi").findViewById(R.id.listView1);
        dokun(kontrol(liste, "Kalp Dizesi", R.id.imageView12));
        String siir = satir(liste, "Kalp Dizesi").getHangisiir();
        bekle(() -> begeniler(siir).contains(okur.optString("kisi_id_telriza")));
        assertEquals("1", satir(liste, "Kalp Dizesi").getKalp());
        assertEquals("[{\"tip\":\"1\",\"gonderen_id\":\"" + okur.getString("kisi_id_telriza") + "\"}]",
                YerelSunucu.sorgu("SELECT tip, CAST(gonderen_id AS TEXT) AS gonderen_id FROM bildirimler WHERE kisi_id = ? AND hangi_siir = ?",
                        sair.getString("kisi_id_telriza"), siir));

        // the next load shows the like on both sides
        ListView yeni = akis("Kalp Dizesi").findViewById(R.id.listView1);
        assertEquals("1", satir(yeni, "Kalp Dizesi").getKalp());
        assertEquals("1", satir(yeni, "Kalp Dizesi").getBegendimMi());
        oturum(sair, "Beğenilen Şair");
        ListView sairin = akis("Kalp Dizesi").findViewById(R.id.listView1);
        assertEquals("1", satir(sairin, "Kalp Dizesi").getKalp());
        assertEquals("0", satir(sairin, "Kalp Dizesi").getBegendimMi());

        oturum(okur, "Beğenen Okur");
        ListView geri = akis("Kalp Dizesi").findViewById(R.id.listView1);
        dokun(kontrol(geri, "Kalp Dizesi", R.id.imageView12));
        bekle(() -> begeniler(siir).equals("[]"));
        assertEquals("0", satir(geri, "Kalp Dizesi").getKalp());
        assertEquals("the like's notification goes with it", "[]",
                YerelSunucu.sorgu("SELECT id FROM bildirimler WHERE hangi_siir = ?", siir));
    }

    @Test
    public void siireUzunBasmakBegenirBegenenlerListesiAcilir() throws Exception {
        JSONObject sair = uyeOl("Uzun Basılan Şair");
        siirPaylas(sair, "Uzun Dize");
        JSONObject okur = uyeOl("Uzun Basan Okur");

        ListView liste = akis("Uzun Dize").findViewById(R.id.listView1);
        kontrol(liste, "Uzun Dize", R.id.textOynat).performLongClick();
        String siir = satir(liste, "Uzun Dize").getHangisiir();
        bekle(() -> begeniler(siir).contains(okur.optString("kisi_id_telriza")));

        ListView yeni = akis("Uzun Dize").findViewById(R.id.listView1);
        dokun(kontrol(yeni, "Uzun Dize", R.id.textView12));
        ListView begenenler = uyari().findViewById(R.id.lvforbegeni);
        bekle(() -> ekrandaYaziVar(begenenler, "Uzun Basan Okur"));
    }

    @Test
    public void satiraUzunBasmakOSatiriBegenir() throws Exception {
        JSONObject sair = uyeOl("Satırı Basılan Şair");
        siirPaylas(sair, "Üstteki Satır");
        siirPaylas(sair, "Alttaki Satır");
        JSONObject okur = uyeOl("Satıra Basan Okur");
        akis("Üstteki Satır");

        // from the second start on, the story strip heads the list
        ListView liste = akis("Üstteki Satır").findViewById(R.id.listView1);
        bekle(() -> liste.getHeaderViewsCount() == 1);
        View satir = kontrol(liste, "Üstteki Satır", R.id.textView13);
        int yer = liste.getPositionForView(satir);
        liste.getOnItemLongClickListener().onItemLongClick(liste, satir, yer, yer);
        String siir = satir(liste, "Üstteki Satır").getHangisiir();
        bekle(() -> begeniler(siir).contains(okur.optString("kisi_id_telriza")));
        assertEquals("1", satir(liste, "Üstteki Satır").getBegendimMi());
        assertEquals("0", satir(liste, "Alttaki Satır").getBegendimMi());
    }

    @Test
    public void videoIzleyinceSuperBegeniVerilirListedeGorunur() throws Exception {
        JSONObject sair = uyeOl("Süper Şair");
        siirPaylas(sair, "Süper Dize");
        JSONObject okur = uyeOl("Süper Okur");

        ListView liste = akis("Süper Dize").findViewById(R.id.listView1);
        dokun(kontrol(liste, "Süper Dize", R.id.imageViewSuperLike));
        String siir = satir(liste, "Süper Dize").getHangisiir();
        bekle(() -> YerelSunucu.sorgu("SELECT kisi_id FROM superlikelar WHERE siir_id = ?", siir).contains(okur.optString("kisi_id_telriza")));
        assertEquals("1", satir(liste, "Süper Dize").getSuperLikeCount());
        assertTrue(YerelSunucu.sorgu("SELECT tip FROM bildirimler WHERE hangi_siir = ?", siir).contains("\"14\""));

        ListView yeni = akis("Süper Dize").findViewById(R.id.listView1);
        assertEquals("1", satir(yeni, "Süper Dize").getIsSuperLike());
        dokun(kontrol(yeni, "Süper Dize", R.id.textViewSuperLikeSayi));
        ListView verenler = uyari().findViewById(R.id.lvforbegeni);
        bekle(() -> ekrandaYaziVar(verenler, "Süper Okur"));
    }

    @Test
    public void favoriyeEklenirSahibineBildirilirGeriCikarilir() throws Exception {
        JSONObject sair = uyeOl("Favori Şair");
        siirPaylas(sair, "Favori Dize");
        JSONObject okur = uyeOl("Favori Okur");

        ListView liste = akis("Favori Dize").findViewById(R.id.listView1);
        dokun(kontrol(liste, "Favori Dize", R.id.imageView69));
        String siir = satir(liste, "Favori Dize").getHangisiir();
        bekle(() -> YerelSunucu.sorgu("SELECT kisi_id FROM favoriler WHERE siir_id = ?", siir).contains(okur.optString("kisi_id_telriza")));
        assertTrue(YerelSunucu.sorgu("SELECT tip FROM bildirimler WHERE hangi_siir = ?", siir).contains("\"10\""));

        ListView yeni = akis("Favori Dize").findViewById(R.id.listView1);
        assertEquals("1", satir(yeni, "Favori Dize").getFavori());
        dokun(kontrol(yeni, "Favori Dize", R.id.imageView69));
        bekle(() -> YerelSunucu.sorgu("SELECT kisi_id FROM favoriler WHERE siir_id = ?", siir).equals("[]"));
        assertEquals("0", satir(yeni, "Favori Dize").getFavori());
    }

    @Test
    public void yenidenPaylasimAkistaKendiSatiriylaGelirSayilirBegenisiIkisineBildirilir() throws Exception {
        JSONObject sair = uyeOl("Asıl Şair");
        siirPaylas(sair, "Yankı Dizesi");
        JSONObject paylasan = uyeOl("Yeniden Paylaşan");

        ListView liste = akis("Yankı Dizesi").findViewById(R.id.listView1);
        String siir = satir(liste, "Yankı Dizesi").getHangisiir();
        dokun(kontrol(liste, "Yankı Dizesi", R.id.imageView11));
        bekle(() -> ShadowDialog.getLatestDialog() instanceof AlertDialog && ShadowDialog.getLatestDialog().isShowing());
        ((AlertDialog) ShadowDialog.getLatestDialog()).getButton(AlertDialog.BUTTON_POSITIVE).performClick();
        bekle(() -> "Şiiri yeniden paylaştınız.".equals(sonMesaj()));
        assertEquals("[{\"tip\":\"47\"}]", YerelSunucu.sorgu("SELECT tip FROM bildirimler WHERE hangi_siir = ?", siir));
        // the feed loads again: the repost heads it, under the reposter's name
        bekle(() -> satirlar(liste).data.stream().filter(d -> "Yankı Dizesi".equals(d.getBaslik())).count() == 2
                && "1".equals(satirlar(liste).data.get(0).getRepoemsayi()));
        KayitlarDataY repoem = satirlar(liste).data.get(0);
        assertEquals(paylasan.getString("kisi_id_telriza"), repoem.getRepoemid());
        assertEquals("Yeniden Paylaşan", repoem.getIsimnickiki());
        assertEquals("1", repoem.getRepoemstate());

        // a second repost, from the original's row, is refused by the check
        dokun(satirGorunumu(liste, 1).findViewById(R.id.imageView11));
        bekle(() -> "Bu şiiri zaten yeniden paylaştınız.".equals(sonMesaj()));

        // a third member sees the repost and likes through it: the owner and the reposter hear of it
        JSONObject ucuncu = uyeOl("Üçüncü Okur");
        ListView ucuncuListe = akis("Yankı Dizesi").findViewById(R.id.listView1);
        assertEquals("2", satirlar(ucuncuListe).data.get(0).getRepoemstate());
        dokun(satirGorunumu(ucuncuListe, 0).findViewById(R.id.imageView12));
        bekle(() -> begeniler(siir).contains(ucuncu.optString("kisi_id_telriza")));
        assertEquals("[{\"kisi_id\":" + sair.getString("kisi_id_telriza") + ",\"tip\":\"1\"},{\"kisi_id\":"
                        + paylasan.getString("kisi_id_telriza") + ",\"tip\":\"48\"}]",
                YerelSunucu.sorgu("SELECT kisi_id, tip FROM bildirimler WHERE hangi_siir = ? AND gonderen_id = ? ORDER BY id",
                        siir, ucuncu.getString("kisi_id_telriza")));

        // the owner sees the count and who reposted
        oturum(sair, "Asıl Şair");
        ListView sairin = akis("Yankı Dizesi").findViewById(R.id.listView1);
        assertEquals("1", satir(sairin, "Yankı Dizesi").getRepoemsayi());
        dokun(kontrol(sairin, "Yankı Dizesi", R.id.textViewRepoemSayi));
        ListView paylasanlar = uyari().findViewById(R.id.lvforbegeni);
        bekle(() -> ekrandaYaziVar(paylasanlar, "Yeniden Paylaşan"));
    }

    @Test
    public void basligaDokununcaSiirTamEkranAcilirGeriIleKapanir() throws Exception {
        JSONObject sair = uyeOl("Okunan Şair");
        siirPaylas(sair, "Tam Ekran");
        uyeOl("Okuyan Okur");

        MainActivity ana = (MainActivity) akis("Tam Ekran");
        ListView liste = ana.findViewById(R.id.listView1);
        dokun(kontrol(liste, "Tam Ekran", R.id.textView13));
        bekle(() -> ana.getSupportFragmentManager().findFragmentByTag("HELLO") != null);
        View okuma = ana.getSupportFragmentManager().findFragmentByTag("HELLO").getView();
        assertEquals("Tam Ekran", ((TextView) okuma.findViewById(R.id.textView6)).getText().toString());
        assertEquals("Tam Ekran dizeleri", ((TextView) okuma.findViewById(R.id.textView66)).getText().toString());
        assertTrue(!ana.getSupportActionBar().isShowing());

        ana.onBackPressed();
        bekle(() -> ana.getSupportFragmentManager().findFragmentByTag("HELLO") == null);
        assertTrue(ana.getSupportActionBar().isShowing());
    }

    @Test
    public void ekranaGelenSiirOkunmusSayilir() throws Exception {
        JSONObject sair = uyeOl("Görülen Şair");
        siirPaylas(sair, "Dünkü Görülen");
        JSONObject okur = uyeOl("Gören Okur");
        akis("Dünkü Görülen");

        // from the second start on, the story strip heads the list; the new poem shows under it
        siirPaylas(sair, "Üstteki Görülen");
        ListView liste = akis("Üstteki Görülen").findViewById(R.id.listView1);
        bekle(() -> liste.getHeaderViewsCount() == 1);
        String ust = satir(liste, "Üstteki Görülen").getHangisiir();
        bekle(() -> YerelSunucu.sorgu("SELECT kisi_id FROM okumalar WHERE siir_id = ?", ust).contains(okur.optString("kisi_id_telriza")));
        assertEquals("1", satir(liste, "Üstteki Görülen").getGorulduMu());

        oturum(sair, "Görülen Şair");
        ListView sairin = akis("Üstteki Görülen").findViewById(R.id.listView1);
        assertEquals("1", satir(sairin, "Üstteki Görülen").getOkuma());
    }

    @Test
    public void ekranaGelmeyenSiirOkunmusSayilmaz() throws Exception {
        JSONObject sair = uyeOl("Uzun Akışın Şairi");
        JSONObject ikinci = uyeOl("Uzun Akışın İkinci Şairi");
        for (int i = 1; i <= 8; i++) {
            siirPaylas(i % 2 == 0 ? sair : ikinci, "Sıradaki " + i);
        }
        JSONObject okur = uyeOl("Kaydıran Okur");
        akis("Sıradaki 8");
        ListView liste = akis("Sıradaki 8").findViewById(R.id.listView1);
        bekle(() -> liste.getHeaderViewsCount() == 1);
        String gorunen = satir(liste, "Sıradaki 5").getHangisiir();
        String altindaki = satir(liste, "Sıradaki 4").getHangisiir();
        satirGorunumu(liste, sira(liste, "Sıradaki 5"));
        bekle(() -> YerelSunucu.sorgu("SELECT 1 FROM okumalar WHERE siir_id = ? AND kisi_id = ?", gorunen, okur.optString("kisi_id_telriza")).contains("1"));
        assertEquals("the row below, not yet on screen, is not read", "[]",
                YerelSunucu.sorgu("SELECT 1 FROM okumalar WHERE siir_id = ?", altindaki));
    }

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
        assertEquals("Şikayetiniz alındı, teşekkürler.", sonMesaj());
        bekle(() -> !YerelSunucu.sorgu("SELECT 1 FROM sikayetler WHERE siir_id = ?", siir).equals("[]"));
        assertEquals("[{\"sikayet_eden\":" + okur.getString("kisi_id_telriza") + ",\"kisi_id\":" + sair.getString("kisi_id_telriza") + "}]",
                YerelSunucu.sorgu("SELECT sikayet_eden, kisi_id FROM sikayetler WHERE siir_id = ?", siir));
    }

    @Test
    public void editorMenusuSilerSecerEngellerBanlar() throws Exception {
        JSONObject sair = uyeOl("Denetlenen Şair");
        siirPaylas(sair, "Silinecek Dize");
        siirPaylas(sair, "Seçilecek Dize");
        String sairId = sair.getString("kisi_id_telriza");
        JSONObject editor = editorOturumu();

        ListView liste = akis("Silinecek Dize").findViewById(R.id.listView1);
        String silinecek = satir(liste, "Silinecek Dize").getHangisiir();
        String secilecek = satir(liste, "Seçilecek Dize").getHangisiir();
        begen(sair, secilecek);

        editorSecimi(liste, "Silinecek Dize", "Sil");
        bekle(() -> YerelSunucu.sorgu("SELECT id FROM siirler WHERE id = ?", silinecek).equals("[]"));

        editorSecimi(liste, "Seçilecek Dize", "Günün Şiiri Seç(günde 1 kez)");
        bekle(() -> YerelSunucu.sorgu("SELECT CAST(kisi_id AS TEXT) AS k FROM editor_secimleri WHERE siir_id = ?", secilecek)
                .equals("[{\"k\":\"" + editor.optString("kisi_id_telriza") + "\"}]"));

        editorSecimi(liste, "Seçilecek Dize", "Engelle");
        bekle(() -> !YerelSunucu.sorgu("SELECT 1 FROM engellemeler WHERE engellenen = ?", sairId).equals("[]"));

        editorSecimi(liste, "Seçilecek Dize", "Banla");
        uyari().getButton(AlertDialog.BUTTON_POSITIVE).performClick();
        bekle(() -> YerelSunucu.sorgu("SELECT id FROM siirler WHERE kisi_id = ?", sairId).equals("[]"));
        assertEquals("his session ends", "[{\"token\":\"\"}]", YerelSunucu.sorgu("SELECT token FROM uyeler WHERE id = ?", sairId));
        assertEquals("the rows about his records go with them", "[]", begeniler(secilecek));
    }

    // ---------------------------------------------------------------------------------------

    /** Opens the feed of the member whose session the app holds and waits for the row. */
    private static Activity akis(String baslik) {
        Activity ana = ac(new Intent(uygulama(), MainActivity.class));
        ListView liste = ana.findViewById(R.id.listView1);
        bekle(() -> sira(liste, baslik) >= 0);
        return ana;
    }

    private static KayitlarYForAdapter satirlar(ListView liste) {
        if (liste.getAdapter() instanceof HeaderViewListAdapter) {
            return (KayitlarYForAdapter) ((HeaderViewListAdapter) liste.getAdapter()).getWrappedAdapter();
        }
        return (KayitlarYForAdapter) liste.getAdapter();
    }

    /** The row's place among the adapter's rows, or -1. */
    private static int sira(ListView liste, String baslik) {
        if (liste.getAdapter() == null) {
            return -1;
        }
        KayitlarYForAdapter a = satirlar(liste);
        for (int i = 0; i < a.getCount(); i++) {
            if (baslik.equals(a.data.get(i).getBaslik())) {
                return i;
            }
        }
        return -1;
    }

    private static KayitlarDataY satir(ListView liste, String baslik) {
        return satirlar(liste).data.get(sira(liste, baslik));
    }

    /** The row's control, with the row scrolled into view as a finger would. */
    private static View kontrol(ListView liste, String baslik, int id) {
        return satirGorunumu(liste, sira(liste, baslik)).findViewById(id);
    }

    /** The on-screen view of the adapter's row at this place, scrolled into view. */
    private static View satirGorunumu(ListView liste, int sira) {
        int yer = sira + liste.getHeaderViewsCount();
        liste.setSelection(yer);
        bekle(() -> liste.getFirstVisiblePosition() <= yer && liste.getChildAt(yer - liste.getFirstVisiblePosition()) != null);
        return liste.getChildAt(yer - liste.getFirstVisiblePosition());
    }

    private static String begeniler(String siir) {
        return YerelSunucu.sorgu("SELECT CAST(kisi_id AS TEXT) AS k FROM begeniler WHERE siir_id = ?", siir);
    }

    /** Signs in as the editors' account the server holds (seed.sql), as AcilisEkrani does. */
    private static JSONObject editorOturumu() throws JSONException {
        Map<String, String> form = new HashMap<>();
        form.put("isim", "editor_one");
        form.put("sifre", "editor-sifre");
        form.put("cumle", "");
        JSONObject editor = new JSONObject(YerelSunucu.post("GirisYap", form)).getJSONArray("telriza").getJSONObject(0);
        oturum(editor, "editor_one");
        return editor;
    }

    /** Chooses an item of the editors' menu of the row. */
    private static void editorSecimi(ListView liste, String baslik, String secenek) {
        dokun(kontrol(liste, baslik, R.id.imageView40));
        PopupMenu menu = ShadowPopupMenu.getLatestPopupMenu();
        for (int i = 0; i < menu.getMenu().size(); i++) {
            if (secenek.equals(menu.getMenu().getItem(i).getTitle().toString())) {
                shadowOf(menu).getOnMenuItemClickListener().onMenuItemClick(menu.getMenu().getItem(i));
                return;
            }
        }
        throw new AssertionError("no " + secenek + " in the menu");
    }

    /** A like made through the server, as another member's tap sends it. */
    private static void begen(JSONObject uye, String siir) throws JSONException {
        Map<String, String> form = new HashMap<>();
        form.put("kisi_id_telriza", uye.getString("kisi_id_telriza"));
        form.put("hangi_siir", siir);
        form.put("toplam_begeni_icin_kisiidal", "");
        form.put("token", uye.getString("token"));
        assertEquals("1", YerelSunucu.post("BegenG", form));
    }

    /** The app holds this member's session, as signing in writes it. */
    private static void oturum(JSONObject uye, String isim) throws JSONException {
        tercih("sharedpoemiaid", "poemiano", uye.getString("kisi_id_telriza"));
        tercih("usertoken", "usertoken", uye.getString("token"));
        tercih("sharedisim", "isim", isim);
    }
}
