package com.telriza.telriza.telriza;

import static com.telriza.telriza.telriza.MesajTest.form;
import static com.telriza.telriza.telriza.MesajTest.oturumAc;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Notification;
import android.app.NotificationManager;
import android.content.Context;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.widget.TextView;

import com.google.firebase.messaging.RemoteMessage;
import com.telriza.telriza.telriza.fcm.MyFirebaseMessagingService;

import org.json.JSONObject;
import org.junit.After;
import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.android.controller.ActivityController;

import java.time.Duration;
import java.util.HashMap;
import java.util.Map;

/**
 * Push messages, delivered as the host delivers them (no push service can be had here): a data
 * message to MyFirebaseMessagingService.onMessageReceived becomes a system notification whose tap
 * opens the screen its kind names, or a flag an open screen picks up; MainActivity's badges rise
 * from those flags while it is shown.
 */
public class PushTest extends UygulamaTesti {

    @Test
    public void herTurBildirimKurarDokununcaEkraniniAcar() throws Exception {
        JSONObject ayse = uyeOl("Ayşe Gönderir");
        uyeOl("Bora Alır");
        String ayseId = ayse.getString("kisi_id_telriza");
        Object[][] turler = {
                {veri("1", "isim", "Ayşe"), Notiler.class, "Ayşe " + yazi(R.string.gonderibegendinoti)},
                {veri("2", "isim", "Ayşe"), Notiler.class, "Ayşe " + yazi(R.string.gonderiyorumnoti)},
                {veri("6", "isim", "Ayşe"), Notiler.class, yazi(R.string.sizetakip)},
                {veri("70", "isim", "Ayşe"), NotilerKitap.class, "Ayşe " + yazi(R.string.kitapbegendinoti)},
                {veri("80", "isim", "Ayşe"), Hikayeler.class, "Ayşe " + yazi(R.string.hikayebegendi)},
                {veri("15", "konu", "Deniz"), SiirYarismasi.class, yazi(R.string.gununyarisma) + " \"Deniz\""},
                {veri("35", "isim", "Ayşe"), GenelSohbet.class, yazi(R.string.bahsetti)},
                {veri("36", "isim", "Ayşe", "odaismi", "Gece"), SohbetOdalari.class, "Gece " + yazi(R.string.bahsettioda)},
                {veri("34", "dil", "tr", "siir", "Bir dize\\nİki dize"), EditorSecimi.class, "Bir dize\nİki dize"},
                {veri("79", "dil", "tr", "siir", "Süper dize"), MainActivity.class, "Süper dize"},
                {veri("7", "fotomu", "0", "kisiid", ayseId, "isim", "Ayşe Gönderir", "mesaj", "Merhaba Bora"), ChatScreen.class, "Merhaba Bora"},
        };
        for (Object[] tur : turler) {
            @SuppressWarnings("unchecked")
            Map<String, String> veri = (Map<String, String>) tur[0];
            teslimEt(veri);
            Notification bildirim = sonBildirim();
            String metin = String.valueOf(bildirim.extras.getCharSequence(Notification.EXTRA_TEXT))
                    + String.valueOf(bildirim.extras.getCharSequence(Notification.EXTRA_BIG_TEXT));
            assertTrue(veri + ": " + metin, metin.contains((String) tur[2]));
            Intent acilan = shadowOf(bildirim.contentIntent).getSavedIntent();
            assertEquals(veri.toString(), ((Class<?>) tur[1]).getName(), acilan.getComponent().getClassName());
            Activity ekran = ac(acilan);
            assertTrue(veri.toString(), tur[1].equals(ekran.getClass()));
            bildirimler().cancelAll();
        }
    }

    @Test
    public void sohbetAcikkenMesajBildirimsizEkranaDuser() throws Exception {
        JSONObject ayse = uyeOl("Ayşe Canlı");
        JSONObject cem = uyeOl("Cem Araya Girer");
        JSONObject bora = uyeOl("Bora Canlı");
        // Ayşe's message, then Cem's while hers still shows: his replaces it, and its tap opens his chat
        teslimEt(veri("7", "fotomu", "0", "kisiid", ayse.getString("kisi_id_telriza"), "isim", "Ayşe Canlı", "mesaj", "İlk satır"));
        Intent ayseyle = new Intent(shadowOf(sonBildirim().contentIntent).getSavedIntent());
        teslimEt(veri("7", "fotomu", "0", "kisiid", cem.getString("kisi_id_telriza"), "isim", "Cem Araya Girer", "mesaj", "Ben de buradayım"));
        Notification cemin = sonBildirim();
        assertEquals("Cem Araya Girer", String.valueOf(cemin.extras.getCharSequence(Notification.EXTRA_TITLE)));
        assertEquals(cem.getString("kisi_id_telriza"), shadowOf(cemin.contentIntent).getSavedIntent().getStringExtra("kisi_id"));

        // Bora opens his chat with Ayşe: her next message lands on that screen with no notification
        Activity sohbet = ac(ayseyle);
        bildirimler().cancelAll();
        MesajTest.mesajGonder(ayse, bora, "Canlı satır");
        teslimEt(veri("7", "fotomu", "0", "kisiid", ayse.getString("kisi_id_telriza"), "isim", "Ayşe Canlı", "mesaj", "Canlı satır",
                "saat", "01-01 12:00", "konusmaid", "0", "mesajid", "0"));
        assertEquals(0, shadowOf(bildirimler()).size());
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
        assertTrue(ekrandaYaziVar(sohbet.findViewById(R.id.listView1), "Canlı satır"));

        // a general chat message is never a notification: the open general chat shows it
        Activity genel = ac(new Intent(uygulama(), GenelSohbet.class));
        bildirimler().cancelAll();
        teslimEt(veri("33", "fotomu", "0", "kisiid", cem.getString("kisi_id_telriza"), "isim", "Cem Araya Girer",
                "mesaj", "Herkese selam", "saat", "01-01 12:00"));
        // nor is a mention while that chat is shown
        teslimEt(veri("35", "isim", "Cem Araya Girer"));
        assertEquals(0, shadowOf(bildirimler()).size());
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
        assertTrue(ekrandaYaziVar(genel.findViewById(R.id.listView1), "Herkese selam"));
    }

    @Test
    public void anaEkranRozetleriBayraklarlaArtar() throws Exception {
        JSONObject sair = uyeOl("Rozet Bekleyen");
        siirPaylas(sair, "Rozetli Dize");
        JSONObject okur = uyeOl("Rozet Kaldıran");
        Map<String, String> begeni = form(okur, "kisi_id_telriza");
        begeni.put("hangi_siir", new org.json.JSONArray(YerelSunucu.sorgu("SELECT id FROM siirler WHERE kisi_id = ?",
                sair.getString("kisi_id_telriza"))).getJSONObject(0).getString("id"));
        begeni.put("toplam_begeni_icin_kisiidal", "");
        assertEquals("1", YerelSunucu.post("BegenG", begeni));

        oturumAc(sair);
        ActivityController<? extends Activity> ana = baslat(new Intent(uygulama(), MainActivity.class));
        TextView bildirimRozeti = ana.get().findViewById(R.id.cart_badge);
        TextView mesajRozeti = ana.get().findViewById(R.id.cart_badgemesaj);
        bekle(() -> "1".contentEquals(bildirimRozeti.getText()));

        // shown, the main screen counts each message's flag at its next second
        teslimEt(veri("2", "isim", "Rozet Kaldıran"));
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
        assertEquals("2", bildirimRozeti.getText().toString());
        teslimEt(veri("7", "fotomu", "0", "kisiid", okur.getString("kisi_id_telriza"), "isim", "Rozet Kaldıran", "mesaj", "Selam"));
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
        assertEquals(View.VISIBLE, mesajRozeti.getVisibility());
        assertEquals("1", mesajRozeti.getText().toString());
        teslimEt(veri("1", "isim", "Rozet Kaldıran"));
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
        assertEquals("3", bildirimRozeti.getText().toString());

        // not shown, it raises no flag
        ana.pause();
        teslimEt(veri("1", "isim", "Rozet Kaldıran"));
        assertEquals("0", MyFirebaseMessagingService.bildirimVarMi);
    }

    /** The flags are static, as in one process: none is left raised for the next test. */
    @After
    public void bayraklariIndir() {
        MyFirebaseMessagingService.bildirimVarMi = "0";
        MyFirebaseMessagingService.bildirimVarMiMainMesaj = "0";
        MyFirebaseMessagingService.mesajVarMi = "0";
        MyFirebaseMessagingService.mesajVarMigenels = "0";
    }

    // -- helpers ---------------------------------------------------------------------------------

    /** A data message of the kind begenimiyorummu with the keys and values given in pairs. */
    private static Map<String, String> veri(String tur, String... anahtarDeger) {
        Map<String, String> veri = new HashMap<>();
        veri.put("begenimiyorummu", tur);
        for (int i = 0; i < anahtarDeger.length; i += 2) {
            veri.put(anahtarDeger[i], anahtarDeger[i + 1]);
        }
        return veri;
    }

    /** Delivers the message to the app's service, as the host does. */
    private static void teslimEt(Map<String, String> veri) {
        Robolectric.setupService(MyFirebaseMessagingService.class)
                .onMessageReceived(new RemoteMessage.Builder("telriza").setData(veri).build());
    }

    private static NotificationManager bildirimler() {
        return (NotificationManager) uygulama().getSystemService(Context.NOTIFICATION_SERVICE);
    }

    /** The notification the service shows (every kind but chat uses id 2, chat id 1). */
    private static Notification sonBildirim() {
        assertEquals(1, shadowOf(bildirimler()).size());
        return shadowOf(bildirimler()).getAllNotifications().get(0);
    }

    private static String yazi(int id) {
        return uygulama().getString(id);
    }
}
