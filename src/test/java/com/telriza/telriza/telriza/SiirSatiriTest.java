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
