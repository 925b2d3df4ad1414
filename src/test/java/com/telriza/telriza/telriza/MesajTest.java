package com.telriza.telriza.telriza;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Notification;
import android.app.NotificationManager;
import android.content.ClipboardManager;
import android.content.Context;
import android.content.Intent;
import android.view.MenuItem;
import android.view.View;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.PopupMenu;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;

import com.android.volley.RequestQueue;
import com.google.firebase.messaging.RemoteMessage;
import com.telriza.telriza.telriza.fcm.MyFirebaseMessagingService;

import org.json.JSONException;
import org.json.JSONObject;
import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowPopupMenu;

import java.lang.reflect.Field;
import java.util.HashMap;
import java.util.Map;
import java.util.concurrent.atomic.AtomicInteger;
import java.util.function.Predicate;

/** Private messages: the conversation list (TelrizaKonusmalar) and the one-to-one chat (ChatScreen). */
public class MesajTest extends UygulamaTesti {

    @Test
    public void ikiUyeBirbirineYazarOkununcaSayiDuser() throws Exception {
        JSONObject bora = uyeOl("Bora Dize");
        JSONObject ayse = uyeOl("Ayşe Kalem");

        // Ayşe follows Bora from his profile, he accepts, and her message button opens the chat.
        Activity profil = kisiProfili(bora);
        TextView takip = profil.findViewById(R.id.textView52);
        bekle(() -> takip.getText().toString().equals(profil.getString(R.string.takipe)));
        istegiBekle("takipEt", () -> dokun(takip));
        Map<String, String> kabul = form(bora, "kisi_id_telriza");
        kabul.put("karsi_taraf", ayse.getString("kisi_id_telriza"));
        kabul.put("isim", "Bora Dize");
        assertEquals("1", YerelSunucu.post("takipKabulG", kabul));
        Activity profil2 = kisiProfili(bora);
        bekle(() -> ((TextView) profil2.findViewById(R.id.textView52)).getText().toString().equals(profil2.getString(R.string.takipedi)));
        dokun(profil2.findViewById(R.id.imageView38));
        Intent sohbetIntent = sonrakiEkran();
        assertEquals(ChatScreen.class.getName(), sohbetIntent.getComponent().getClassName());
        Activity sohbet = ac(sohbetIntent);
        yaz(sohbet, "Merhaba Bora");
        bekle(() -> !"[]".equals(YerelSunucu.sorgu("SELECT id FROM mesajlar WHERE mesaj = ?", "Merhaba Bora")));

        // Bora opens his conversations from the main menu: Ayşe's row, her message, one unread.
        oturumAc(bora);
        Activity liste = konusmalariAc();
        ListView satirlar = liste.findViewById(R.id.lvforbildirim);
        bekle(() -> ekrandaYaziVar(satirlar, "Merhaba Bora"));
        View satir = satirlar.getChildAt(0);
        assertEquals("Ayşe Kalem", ((TextView) satir.findViewById(R.id.textView12)).getText().toString());
        assertEquals("1", ((TextView) satir.findViewById(R.id.textView67)).getText().toString());
        assertEquals(View.VISIBLE, satir.findViewById(R.id.textView67).getVisibility());

        // He opens it, reads her message and answers.
        satirlar.performItemClick(satir, 0, 0);
        Intent acilan = sonrakiEkran();
        assertEquals(ChatScreen.class.getName(), acilan.getComponent().getClassName());
        Activity cevap = ac(acilan);
        ListView mesajlar = cevap.findViewById(R.id.listView1);
        bekle(() -> ekrandaYaziVar(mesajlar, "Merhaba Bora"));
        dokun(mesajlar.getChildAt(0).findViewById(R.id.textView87));
        ClipboardManager pano = (ClipboardManager) uygulama().getSystemService(Context.CLIPBOARD_SERVICE);
        assertEquals("the row's link copies it", "Merhaba Bora", pano.getPrimaryClip().getItemAt(0).getText().toString());
        yaz(cevap, "Selam Ayşe");
        bekle(() -> !"[]".equals(YerelSunucu.sorgu("SELECT id FROM mesajlar WHERE mesaj = ?", "Selam Ayşe")));

        // Back in his list the count is gone: her message is read.
        Activity liste2 = konusmalariAc();
        ListView satirlar2 = liste2.findViewById(R.id.lvforbildirim);
        bekle(() -> ekrandaYaziVar(satirlar2, "Selam Ayşe"));
        assertEquals(View.INVISIBLE, satirlar2.getChildAt(0).findViewById(R.id.textView67).getVisibility());

        // Ayşe sees his answer in her chat with him.
        oturumAc(ayse);
        Activity ayseSohbet = ac(sohbetEkrani(bora, "konusmalar"));
        bekle(() -> ekrandaYaziVar(ayseSohbet.findViewById(R.id.listView1), "Selam Ayşe"));
    }

    @Test
    public void aramaIsmeGoreSuzerKapatinceHepsiGelir() throws Exception {
        JSONObject ayse = uyeOl("Ayşe Arar");
        JSONObject cemre = uyeOl("Cemre Yağmur");
        JSONObject deniz = uyeOl("Deniz Kıyı");
        mesajGonder(cemre, ayse, "Cemre'den selam");
        mesajGonder(deniz, ayse, "Deniz'den selam");

        oturumAc(ayse);
        ListView satirlar = konusmaSatirlari(2);
        Activity liste = (Activity) satirlar.getContext();
        shadowOf(liste).clickMenuItem(R.id.konusmabul);
        View arama = ((AppCompatActivity) liste).getSupportActionBar().getCustomView();
        ((EditText) arama.findViewById(R.id.editTextArama)).setText("yağ");
        bekle(() -> ekrandaYaziVar(satirlar, "Cemre'den selam"));
        assertEquals(1, satirlar.getAdapter().getCount());

        dokun(arama.findViewById(R.id.imageButton2YeniOk));
        bekle(() -> satirlar.getAdapter().getCount() == 2);
    }

    @Test
    public void silinenKonusmaYalnizSilenedenGider() throws Exception {
        JSONObject ayse = uyeOl("Ayşe Siler");
        JSONObject bora = uyeOl("Bora Kalır");
        mesajGonder(bora, ayse, "Unutma beni");

        oturumAc(ayse);
        ListView satirlar = konusmaSatirlari(1);
        menudenSec(satirlar, uygulama().getString(R.string.sil));
        bekle(() -> "NOMESSAGE".equals(konusmalar(ayse)));

        assertEquals(0, satirlar.getAdapter().getCount());
        assertTrue("Bora keeps it", konusmalar(bora).contains("Unutma beni"));
        Activity yeniden = konusmalariAc();
        bekle(() -> ekrandaYaziVar(yeniden.findViewById(R.id.bildirim), yeniden.getString(R.string.sohbetyok)));

        // A new message brings the conversation back, without the deleted one.
        mesajGonder(bora, ayse, "Yine ben");
        assertTrue(konusmalar(ayse).contains("Yine ben"));
        assertEquals(1, new JSONObject(mesajlar(ayse, bora)).getJSONArray("telrizaMesajlar").length());
    }

    @Test
    public void engellenenUyeMesajGonderemez() throws Exception {
        JSONObject ayse = uyeOl("Ayşe Engeller");
        JSONObject bora = uyeOl("Bora Israrcı");
        mesajGonder(bora, ayse, "Cevap ver");

        oturumAc(ayse);
        ListView satirlar = konusmaSatirlari(1);
        menudenSec(satirlar, uygulama().getString(R.string.engel));
        String ayseId = ayse.getString("kisi_id_telriza");
        String boraId = bora.getString("kisi_id_telriza");
        bekle(() -> !"[]".equals(YerelSunucu.sorgu("SELECT * FROM engellemeler WHERE engelleyen = ? AND engellenen = ?", ayseId, boraId)));
        assertEquals("NOMESSAGE", konusmalar(ayse));

        // Bora's chat still shows what he types, but nothing reaches Ayşe, nor does her answer reach him.
        oturumAc(bora);
        Activity sohbet = ac(sohbetEkrani(ayse, "konusmalar"));
        istegiBekle("mesajGonderG", () -> yaz(sohbet, "Neden engelledin"));
        assertEquals("0", mesajGonderSonuc(ayse, bora, "Ben de yazamam"));
        assertEquals("[{\"n\":1}]", YerelSunucu.sorgu("SELECT COUNT(*) AS n FROM mesajlar WHERE alici_id = ? OR gonderen_id = ?",
                ayse.getString("kisi_id_telriza"), ayse.getString("kisi_id_telriza")));
        assertEquals("NOMESSAGE", konusmalar(ayse));
    }

    @Test
    public void bildirimdenAcilanSohbetMesajiGosterir() throws Exception {
        JSONObject ayse = uyeOl("Ayşe Bildirir");
        JSONObject bora = uyeOl("Bora Bakar");
        mesajGonder(ayse, bora, "Bildirimle gelen");

        // The push of Ayşe's message, as the host delivers it while Bora is elsewhere in the app.
        Map<String, String> veri = new HashMap<>();
        veri.put("begenimiyorummu", "7");
        veri.put("fotomu", "0");
        veri.put("kisiid", ayse.getString("kisi_id_telriza"));
        veri.put("isim", "Ayşe Bildirir");
        veri.put("mesaj", "Bildirimle gelen");
        Robolectric.setupService(MyFirebaseMessagingService.class)
                .onMessageReceived(new RemoteMessage.Builder("telriza").setData(veri).build());
        NotificationManager bildirimler = (NotificationManager) uygulama().getSystemService(Context.NOTIFICATION_SERVICE);
        Notification bildirim = shadowOf(bildirimler).getAllNotifications().get(0);

        Intent acilan = shadowOf(bildirim.contentIntent).getSavedIntent();
        assertEquals(ChatScreen.class.getName(), acilan.getComponent().getClassName());
        Activity sohbet = ac(acilan);
        bekle(() -> ekrandaYaziVar(sohbet.findViewById(R.id.listView1), "Bildirimle gelen"));
        assertEquals("[{\"okundu\":\"1\"}]", YerelSunucu.sorgu("SELECT okundu FROM mesajlar WHERE mesaj = ?", "Bildirimle gelen"));
    }

    @Test
    public void gecersizOturumlaKonusmaOkunmazMesajYazilmaz() throws Exception {
        JSONObject ayse = uyeOl("Ayşe Eski");
        JSONObject bora = uyeOl("Bora Yeni");
        mesajGonder(bora, ayse, "Gizli mektup");
        JSONObject eski = new JSONObject(ayse.toString()).put("token", "eskimis");

        assertEquals("0", konusmalar(eski));
        assertEquals("0", mesajlar(eski, bora));
        assertEquals("0", mesajGonderSonuc(eski, bora, "Sahte"));
        assertEquals("0", mesajGonderSonuc(ayse, ayse, "Kendime"));
        assertEquals("0", mesajGonderSonuc(ayse, bora, "   "));
        assertEquals("the refused reads marked nothing read", "[{\"okundu\":\"0\"}]",
                YerelSunucu.sorgu("SELECT okundu FROM mesajlar WHERE mesaj = ?", "Gizli mektup"));
        assertEquals("[{\"n\":1}]", YerelSunucu.sorgu("SELECT COUNT(*) AS n FROM mesajlar"
                + " WHERE gonderen_id = ? OR alici_id = ?", ayse.getString("kisi_id_telriza"), ayse.getString("kisi_id_telriza")));
    }

    /** Writes the member's session where AcilisEkrani keeps it. */
    static void oturumAc(JSONObject uye) throws JSONException {
        tercih("sharedpoemiaid", "poemiano", uye.getString("kisi_id_telriza"));
        tercih("usertoken", "usertoken", uye.getString("token"));
        tercih("sharedisim", "isim", uye.getString("isim"));
    }

    /** Starts KisiProfilYeni for the member as a feed row's profile button does. */
    private static Activity kisiProfili(JSONObject kisi) throws JSONException {
        tercih("profilneredengeciliyor", "profilgecis", "main");
        Intent intent = new Intent(uygulama(), KisiProfilYeni.class);
        intent.putExtra("kisi_id", kisi.getString("kisi_id_telriza"));
        intent.putExtra("kisi_isim", kisi.getString("isim"));
        return ac(intent);
    }

    /** The Intent TelrizaKonusmalar gives ChatScreen for a conversation row. */
    private static Intent sohbetEkrani(JSONObject karsi, String nereden) throws JSONException {
        tercih("sharedNeredenGeldik", "nereden", nereden);
        Intent intent = new Intent(uygulama(), ChatScreen.class);
        intent.putExtra("kisi_id", karsi.getString("kisi_id_telriza"));
        intent.putExtra("isim", karsi.getString("isim"));
        intent.putExtra("cevrimici", "0");
        intent.putExtra("songorulme", "");
        return intent;
    }

    /** Opens the conversation list from MainActivity and waits for its rows. */
    private static ListView konusmaSatirlari(int sayi) {
        ListView satirlar = konusmalariAc().findViewById(R.id.lvforbildirim);
        bekle(() -> satirlar.getChildCount() == sayi);
        return satirlar;
    }

    /** MainActivity's message icon opens the conversation list. */
    private static Activity konusmalariAc() {
        Activity ana = ac(new Intent(uygulama(), MainActivity.class));
        shadowOf(ana).clickMenuItem(R.id.mesajj);
        Intent liste = sonrakiEkran();
        assertEquals(TelrizaKonusmalar.class.getName(), liste.getComponent().getClassName());
        return ac(liste);
    }

    /** Types a message in a chat screen and taps send; the screen shows it at once. */
    static void yaz(Activity sohbet, String mesaj) {
        ((EditText) sohbet.findViewById(R.id.mEmojiEditText)).setText(mesaj);
        dokun(sohbet.findViewById(R.id.buttonSend));
        bekle(() -> ekrandaYaziVar(sohbet.findViewById(R.id.listView1), mesaj));
    }

    /**
     * The row of the list's first item that passes the test, scrolled into view as a user would
     * (the chats and the room list are shared by every test of the run, so a row need not be on
     * the first screen).
     */
    static View satirBul(ListView liste, Predicate<Object> oge) {
        bekle(() -> liste.getAdapter() != null);
        for (int i = 0; i < liste.getAdapter().getCount(); i++) {
            if (oge.test(liste.getAdapter().getItem(i))) {
                int konum = i;
                liste.setSelection(konum);
                bekle(() -> konum >= liste.getFirstVisiblePosition() && konum <= liste.getLastVisiblePosition());
                return liste.getChildAt(konum - liste.getFirstVisiblePosition());
            }
        }
        throw new AssertionError("no such row");
    }

    /** Whether some item of the list, its row on screen or not, passes the test. */
    static boolean listedeVar(ListView liste, Predicate<Object> oge) {
        bekle(() -> liste.getAdapter() != null);
        for (int i = 0; i < liste.getAdapter().getCount(); i++) {
            if (oge.test(liste.getAdapter().getItem(i))) {
                return true;
            }
        }
        return false;
    }

    /**
     * Runs the action and waits until the app's Volley queue has finished its request to the
     * endpoint, for the requests whose reply the screen does not show.
     */
    static void istegiBekle(String endpoint, Runnable eylem) {
        istegiBekle(endpoint, 1, eylem);
    }

    /** As above, until that many requests to the endpoint have finished. */
    static void istegiBekle(String endpoint, int kac, Runnable eylem) {
        try {
            Field alan = MySingleton.class.getDeclaredField("requestQueue");
            alan.setAccessible(true);
            RequestQueue kuyruk = (RequestQueue) alan.get(MySingleton.getmInstance(uygulama()));
            AtomicInteger biten = new AtomicInteger();
            RequestQueue.RequestFinishedListener<Object> dinleyici = istek -> {
                if (istek.getUrl().endsWith("/" + endpoint + ".php")) {
                    biten.incrementAndGet();
                }
            };
            kuyruk.addRequestFinishedListener(dinleyici);
            try {
                eylem.run();
                bekle(() -> biten.get() >= kac);
            } finally {
                kuyruk.removeRequestFinishedListener(dinleyici);
            }
        } catch (ReflectiveOperationException e) {
            throw new AssertionError(e);
        }
    }

    /** Long-presses the list's first row and picks the entry with that title of the menu it opens. */
    static void menudenSec(ListView satirlar, String baslik) {
        satirlar.getOnItemLongClickListener().onItemLongClick(satirlar, satirlar.getChildAt(0), 0, 0);
        PopupMenu menu = ShadowPopupMenu.getLatestPopupMenu();
        for (int i = 0; i < menu.getMenu().size(); i++) {
            MenuItem secenek = menu.getMenu().getItem(i);
            if (secenek.getTitle().toString().equals(baslik)) {
                shadowOf(menu).getOnMenuItemClickListener().onMenuItemClick(secenek);
                return;
            }
        }
        throw new AssertionError("no menu entry " + baslik);
    }

    /** A message sent through the server, as ChatScreen sends it. */
    static void mesajGonder(JSONObject kimden, JSONObject kime, String mesaj) throws JSONException {
        assertEquals("1", mesajGonderSonuc(kimden, kime, mesaj));
    }

    private static String mesajGonderSonuc(JSONObject kimden, JSONObject kime, String mesaj) throws JSONException {
        Map<String, String> form = form(kimden, "kisi_id_telriza");
        form.put("karsi_taraf", kime.getString("kisi_id_telriza"));
        form.put("mesaj", mesaj);
        form.put("saat", "01-01 12:00");
        form.put("isim", kimden.getString("isim"));
        return YerelSunucu.post("mesajGonderG", form);
    }

    /** The member's conversation list as the server answers TelrizaKonusmalar. */
    private static String konusmalar(JSONObject uye) {
        return YerelSunucu.post("konusmalarAlWithYeniGY", form(uye, "kisi_id_telriza"));
    }

    /** The conversation as the server answers ChatScreen (which marks the other's messages read). */
    private static String mesajlar(JSONObject uye, JSONObject karsi) throws JSONException {
        Map<String, String> form = form(uye, "kisi_id_telriza");
        form.put("karsi_taraf", karsi.getString("kisi_id_telriza"));
        return YerelSunucu.post("mesajlariAlG", form);
    }

    /** The member's id under the key the endpoint reads, and his token. */
    static Map<String, String> form(JSONObject uye, String kimlikAnahtari) {
        Map<String, String> form = new HashMap<>();
        form.put(kimlikAnahtari, uye.optString("kisi_id_telriza"));
        form.put("token", uye.optString("token"));
        return form;
    }
}
