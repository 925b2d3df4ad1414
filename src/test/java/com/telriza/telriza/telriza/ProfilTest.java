package com.telriza.telriza.telriza;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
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

import java.util.HashMap;
import java.util.Map;

/** Profiles: one's own, another member's, following, and the lists of followers and followed. */
public class ProfilTest extends UygulamaTesti {

    @Test
    public void altCubuktakiProfilSekmesiKendiProfiliniAcar() throws Exception {
        JSONObject ben = uyeOl("Kendi Sayfam");
        siirPaylas(ben, "Benim Dizelerim");

        Activity ana = ac(new Intent(uygulama(), MainActivity.class));
        dokun(ana.findViewById(R.id.navigation_notifications));
        Intent profil = sonrakiEkran();
        assertEquals(ProfilDeneme.class.getName(), profil.getComponent().getClassName());

        Activity ekran = ac(profil);
        ListView liste = ekran.findViewById(R.id.listView3);
        bekle(() -> ekrandaYaziVar(liste, "Benim Dizelerim"));
        assertEquals("Kendi Sayfam", ((TextView) ekran.findViewById(R.id.user_profile_name)).getText().toString());
        assertEquals("0 " + ekran.getText(R.string.takipci) + " / ", yazi(ekran, R.id.textView29));
        assertEquals(View.INVISIBLE, ekran.findViewById(R.id.textView52).getVisibility());
        assertEquals(View.INVISIBLE, ekran.findViewById(R.id.imageView38).getVisibility());
        assertEquals("one's own visit is no view", "[]", YerelSunucu.sorgu("SELECT id FROM profil_goruntulenmeler WHERE kisi_id = ?", id(ben)));
    }

    @Test
    public void akistakiFotodanBaskasininProfiliAcilirZiyaretKaydedilir() throws Exception {
        JSONObject sair = uyeOl("Gezilen Şair");
        siirPaylas(sair, "Ziyaretçiye Dizeler");
        JSONObject ben = uyeOl("Gezen Okur");

        Activity ana = ac(new Intent(uygulama(), MainActivity.class));
        ListView akis = ana.findViewById(R.id.listView1);
        bekle(() -> ekrandaYaziVar(akis, "Ziyaretçiye Dizeler"));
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
        assertEquals("[{\"goren_id\":" + id(ben) + ",\"gizli\":\"1\"}]",
                YerelSunucu.sorgu("SELECT goren_id, gizli FROM profil_goruntulenmeler WHERE kisi_id = ?", id(sair)));
    }

    @Test
    public void takipIstegiKabulEdilinceMesajAcilirBirakilincaSayiDuser() throws Exception {
        JSONObject sair = uyeOl("İstenen Şair");
        JSONObject ben = uyeOl("İsteyen Okur");

        Activity ekran = kisiProfili(sair);
        TextView takipEt = ekran.findViewById(R.id.textView52);
        bekle(() -> takipEt.getText().toString().equals(ekran.getText(R.string.takipe).toString()));
        dokun(ekran.findViewById(R.id.imageView38));
        assertEquals("no messages before the follow", ekran.getText(R.string.mesaicin).toString(), sonMesaj());
        dokun(takipEt);
        assertEquals(ekran.getText(R.string.istekg).toString(), takipEt.getText().toString());
        bekle(() -> YerelSunucu.sorgu("SELECT durum FROM takipler WHERE takip_eden = ?", id(ben)).equals("[{\"durum\":\"0\"}]"));
        assertEquals("[{\"gonderen_id\":" + id(ben) + ",\"tip\":\"3\"}]",
                YerelSunucu.sorgu("SELECT gonderen_id, tip FROM bildirimler WHERE kisi_id = ?", id(sair)));

        // the poet accepts in his notifications (Notiler sends this)
        assertEquals("1", YerelSunucu.post("takipKabulG", form("kisi_id_telriza", id(sair), "karsi_taraf", id(ben),
                "isim", "İstenen Şair", "token", sair.getString("token"))));
        assertEquals("[{\"kisi_id\":" + id(sair) + ",\"tip\":\"4\"},{\"kisi_id\":" + id(ben) + ",\"tip\":\"6\"}]",
                YerelSunucu.sorgu("SELECT kisi_id, tip FROM bildirimler WHERE kisi_id IN (?, ?) ORDER BY id", id(sair), id(ben)));

        Activity yeniden = kisiProfili(sair);
        TextView takipEdiliyor = yeniden.findViewById(R.id.textView52);
        bekle(() -> takipEdiliyor.getText().toString().equals(yeniden.getText(R.string.takipedi).toString()));
        assertEquals("1 " + yeniden.getText(R.string.takipci) + " / ", yazi(yeniden, R.id.textView29));
        dokun(yeniden.findViewById(R.id.imageView38));
        Intent sohbet = sonrakiEkran();
        assertEquals(ChatScreen.class.getName(), sohbet.getComponent().getClassName());
        assertEquals(id(sair), sohbet.getStringExtra("kisi_id"));

        Activity son = kisiProfili(sair);
        TextView birak = son.findViewById(R.id.textView52);
        bekle(() -> birak.getText().toString().equals(son.getText(R.string.takipedi).toString()));
        dokun(birak);
        bas(uyari().getButton(DialogInterface.BUTTON_POSITIVE));
        assertEquals(son.getText(R.string.takipe).toString(), birak.getText().toString());
        assertEquals("0 " + son.getText(R.string.takipci) + " / ", yazi(son, R.id.textView29));
        bekle(() -> YerelSunucu.sorgu("SELECT durum FROM takipler WHERE takip_eden = ?", id(ben)).equals("[]"));
    }

    @Test
    public void gonderilenIstekGeriCekilirBildirimiDeGider() throws Exception {
        JSONObject sair = uyeOl("Vazgeçilen Şair");
        JSONObject ben = uyeOl("Vazgeçen Okur");

        Activity ekran = kisiProfili(sair);
        TextView takipEt = ekran.findViewById(R.id.textView52);
        bekle(() -> takipEt.getText().toString().equals(ekran.getText(R.string.takipe).toString()));
        dokun(takipEt);
        bekle(() -> !YerelSunucu.sorgu("SELECT durum FROM takipler WHERE takip_eden = ?", id(ben)).equals("[]"));

        dokun(takipEt);
        bas(uyari().getButton(DialogInterface.BUTTON_POSITIVE));
        assertEquals(ekran.getText(R.string.takipe).toString(), takipEt.getText().toString());
        bekle(() -> YerelSunucu.sorgu("SELECT durum FROM takipler WHERE takip_eden = ?", id(ben)).equals("[]"));
        assertEquals("[]", YerelSunucu.sorgu("SELECT tip FROM bildirimler WHERE kisi_id = ?", id(sair)));
    }

    /** Starts KisiProfilYeni for the member as a feed row's profile button does. */
    private static Activity kisiProfili(JSONObject kisi) throws JSONException {
        uygulama().getSharedPreferences("profilneredengeciliyor", 0).edit().putString("profilgecis", "main").commit();
        Intent intent = new Intent(uygulama(), KisiProfilYeni.class);
        intent.putExtra("kisi_id", id(kisi));
        intent.putExtra("kisi_isim", kisi.getString("isim"));
        return ac(intent);
    }

    private static String id(JSONObject uye) {
        return uye.optString("kisi_id_telriza");
    }

    private static String yazi(Activity ekran, int id) {
        return ((TextView) ekran.findViewById(id)).getText().toString();
    }

    private static Map<String, String> form(String... anahtarDeger) {
        Map<String, String> form = new HashMap<>();
        for (int i = 0; i < anahtarDeger.length; i += 2) {
            form.put(anahtarDeger[i], anahtarDeger[i + 1]);
        }
        return form;
    }

    /** The list row (a direct child of the list) that shows the text. */
    private static View satir(ListView liste, String metin) {
        for (int i = 0; i < liste.getChildCount(); i++) {
            if (ekrandaYaziVar(liste.getChildAt(i), metin)) {
                return liste.getChildAt(i);
            }
        }
        throw new AssertionError("no row shows " + metin);
    }

    /** Taps a dialog button: the dialog hands the tap on through the main looper. */
    private static void bas(View dugme) {
        dokun(dugme);
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** The last framework AlertDialog (android.app) the app showed. */
    private static android.app.AlertDialog sonAlert() {
        return (android.app.AlertDialog) ShadowDialog.getLatestDialog();
    }
}
