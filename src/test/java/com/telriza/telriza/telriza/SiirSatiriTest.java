package com.telriza.telriza.telriza;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.widget.HeaderViewListAdapter;
import android.widget.ListView;

import org.json.JSONException;
import org.json.JSONObject;
import org.junit.Test;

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
        int yer = sira(liste, baslik) + liste.getHeaderViewsCount();
        liste.setSelection(yer);
        bekle(() -> liste.getFirstVisiblePosition() <= yer && liste.getChildAt(yer - liste.getFirstVisiblePosition()) != null);
        return liste.getChildAt(yer - liste.getFirstVisiblePosition()).findViewById(id);
    }

    private static String begeniler(String siir) {
        return YerelSunucu.sorgu("SELECT CAST(kisi_id AS TEXT) AS k FROM begeniler WHERE siir_id = ?", siir);
    }

    /** The app holds this member's session, as signing in writes it. */
    private static void oturum(JSONObject uye, String isim) throws JSONException {
        tercih("sharedpoemiaid", "poemiano", uye.getString("kisi_id_telriza"));
        tercih("usertoken", "usertoken", uye.getString("token"));
        tercih("sharedisim", "isim", isim);
    }
}
