package com.telriza.telriza.telriza;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;

import org.json.JSONArray;
import org.json.JSONObject;
import org.junit.Test;
import org.robolectric.shadows.ShadowSystemClock;

import java.awt.image.BufferedImage;
import java.io.ByteArrayOutputStream;
import java.time.Duration;
import java.util.Base64;
import java.util.HashMap;
import java.util.Map;

import javax.imageio.ImageIO;

/** Stories: the strip over the feed, watching, liking, replying, viewers, making and deleting. */
public class HikayeTest extends UygulamaTesti {

    @Test
    public void seritTakipEdilenlerinHikayeleriniGosterir() throws Exception {
        JSONObject sair = uyeOl("Hikayeli Şair");
        hikayeEkle(sair);
        JSONObject okur = uyeOl("Şerit Okuru");
        takiplesir(okur, sair);

        Activity ana = anaEkran();
        bekle(() -> ana.findViewById(R.id.photo1) != null && ana.findViewById(R.id.photo1).getVisibility() == View.VISIBLE);
        assertEquals("Hikayeli Şair", ((TextView) ana.findViewById(R.id.textView1)).getText().toString());
        assertEquals(View.GONE, ana.findViewById(R.id.photo2).getVisibility());
        assertEquals("no story of his own: the add badge", View.VISIBLE, ana.findViewById(R.id.addhikk).getVisibility());
    }

    @Test
    public void hikayeTamEkranIzlenirGorulmeSayilirSuresiBitinceKapanir() throws Exception {
        JSONObject sair = uyeOl("İzlenen Şair");
        String hikaye = hikayeEkle(sair);
        JSONObject okur = uyeOl("İzleyen Okur");
        takiplesir(okur, sair);

        Activity ana = anaEkran();
        bekle(() -> ana.findViewById(R.id.photo1) != null && ana.findViewById(R.id.photo1).getVisibility() == View.VISIBLE);
        dokun(ana.findViewById(R.id.imageView));
        bekle(() -> ana.findViewById(R.id.progressBarCenter) != null && ana.findViewById(R.id.progressBarCenter).getVisibility() == View.GONE);
        assertEquals("İzlenen Şair", ((TextView) ana.findViewById(R.id.person_name_alt_iki)).getText().toString());
        assertEquals("[{\"kisi_id\":" + okur.getString("kisi_id_telriza") + "}]",
                YerelSunucu.sorgu("SELECT kisi_id FROM hikaye_gorulmeler WHERE hikaye_id = ?", hikaye));

        ProgressBar sure = ana.findViewById(R.id.progressHori);
        bekle(() -> sure.getProgress() == 100);
        // the screen looks every half second whether the story ran out
        bekle(() -> {
            ShadowSystemClock.advanceBy(Duration.ofMillis(500));
            return ana.findViewById(R.id.progressHori) == null;
        });
        assertTrue(((AppCompatActivity) ana).getSupportActionBar().isShowing());
    }

    @Test
    public void hikayeBegenilirVeYanitSahibineMesajOlarakGider() throws Exception {
        JSONObject sair = uyeOl("Beğenilen Şair");
        String hikaye = hikayeEkle(sair);
        JSONObject okur = uyeOl("Yanıtlayan Okur");
        takiplesir(okur, sair);
        Activity ana = anaEkran();
        hikayeyiAc(ana, R.id.imageView);

        ImageView kalp = ana.findViewById(R.id.sendlike);
        dokun(kalp);
        String okurId = okur.getString("kisi_id_telriza");
        bekle(() -> YerelSunucu.sorgu("SELECT kisi_id FROM hikaye_begeniler WHERE hikaye_id = ?", hikaye)
                .equals("[{\"kisi_id\":" + okurId + "}]"));
        assertEquals(R.drawable.heart_story_fill, shadowOf(kalp.getDrawable()).getCreatedFromResId());

        ((EditText) ana.findViewById(R.id.edit_story)).setText("Çok güzel olmuş");
        dokun(ana.findViewById(R.id.sendMstory));
        bekle(() -> !YerelSunucu.sorgu("SELECT * FROM mesajlar").equals("[]"));
        JSONObject mesaj = new JSONArray(YerelSunucu.sorgu("SELECT gonderen_id, alici_id, mesaj, okundu FROM mesajlar")).getJSONObject(0);
        assertEquals(okur.getString("kisi_id_telriza"), mesaj.getString("gonderen_id"));
        assertEquals(sair.getString("kisi_id_telriza"), mesaj.getString("alici_id"));
        assertEquals("Hikayene yanıt: Çok güzel olmuş", mesaj.getString("mesaj"));
        assertEquals("0", mesaj.getString("okundu"));
        assertEquals("Mesaj gönderildi.", sonMesaj());
        assertEquals("", ((EditText) ana.findViewById(R.id.edit_story)).getText().toString());
    }

    /**
     * Taps the strip's slot and waits for the story's photo; then keeps a finger on it, which
     * holds its timer.
     */
    private static void hikayeyiAc(Activity ana, int slot) {
        bekle(() -> ana.findViewById(slot) != null && ((View) ana.findViewById(slot).getParent()).getVisibility() == View.VISIBLE);
        dokun(ana.findViewById(slot));
        bekle(() -> ana.findViewById(R.id.progressBarCenter) != null && ana.findViewById(R.id.progressBarCenter).getVisibility() == View.GONE);
        long t = SystemClock.uptimeMillis();
        ana.findViewById(R.id.imageView7).dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_DOWN, 50, 50, 0));
    }

    /** MainActivity as on any launch after the first (the device is registered): feed and strip. */
    private static Activity anaEkran() {
        tercih("code", "code", "5e1f0a9c3d7b2468");
        return ac(new Intent(uygulama(), MainActivity.class));
    }

    /** A story of the member's, made through the server as the story editor uploads it. */
    private static String hikayeEkle(JSONObject uye) throws Exception {
        BufferedImage resim = new BufferedImage(60, 80, BufferedImage.TYPE_INT_RGB);
        ByteArrayOutputStream jpeg = new ByteArrayOutputStream();
        ImageIO.write(resim, "jpg", jpeg);
        Map<String, String> form = new HashMap<>();
        form.put("name", uye.getString("kisi_id_telriza"));
        form.put("token", uye.getString("token"));
        form.put("image", Base64.getMimeEncoder().encodeToString(jpeg.toByteArray()));
        assertEquals("1", YerelSunucu.post("addHikaye", form));
        return new JSONArray(YerelSunucu.sorgu("SELECT MAX(id) AS id FROM hikayeler WHERE kisi_id = ?",
                uye.getString("kisi_id_telriza"))).getJSONObject(0).getString("id");
    }

    /** The two members follow each other. */
    private static void takiplesir(JSONObject a, JSONObject b) throws Exception {
        YerelSunucu.sorgu("INSERT INTO takipler (takip_eden, takip_edilen, durum, tarih) VALUES (?, ?, '1', '2024-01-01 00:00:00')",
                a.getString("kisi_id_telriza"), b.getString("kisi_id_telriza"));
        YerelSunucu.sorgu("INSERT INTO takipler (takip_eden, takip_edilen, durum, tarih) VALUES (?, ?, '1', '2024-01-01 00:00:00')",
                b.getString("kisi_id_telriza"), a.getString("kisi_id_telriza"));
    }
}
