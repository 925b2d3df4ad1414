/*
 * Drives the app's entry screens end to end against YerelSunucu, whose tables the tests read back
 * directly as JSON rows such as [{"n":1}]. The tests open screens with ac, tap with dokun, wait
 * with bekle and then check three things: which screen was started next (sonrakiEkran), the last
 * toast (sonMesaj), and the SharedPreferences the screens wrote, read through tercih. Together
 * they cover the intro poem, signing up, signing in, guest use and the two ways a stored session
 * ends.
 */
package com.telriza.telriza.telriza;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;

import org.json.JSONObject;
import org.junit.Test;

import java.util.HashMap;
import java.util.Map;

/** The app's entry: intro poem, sign up, sign in, guest and sign out. */
public class AcilisTest extends UygulamaTesti {

    @Test
    public void ilkAcilisSiirdenGirisEkraninaGider() {
        // On a first run MainActivity starts AcilisSiir instead of the feed. Its button leads on
        // to AcilisEkrani and stores firstrun as false. The check reads that flag with a default
        // of true, so it passes only if the value was actually written.
        ac(new Intent(uygulama(), MainActivity.class));
        Intent siir = sonrakiEkran();
        assertEquals(AcilisSiir.class.getName(), siir.getComponent().getClassName());

        Activity acilisSiir = ac(siir);
        ((Button) acilisSiir.findViewById(R.id.button)).performClick();

        assertEquals(AcilisEkrani.class.getName(), sonrakiEkran().getComponent().getClassName());
        assertFalse(uygulama().getSharedPreferences("firstrun", Context.MODE_PRIVATE).getBoolean("firstrun", true));
    }

    @Test
    public void kayitOlanUyeninOturumuYazilirVeAkisAcilir() {
        Activity ekran = girisEkrani("Yeni Kalem", "gizli1", "Dizelerle yaşarım");
        dokun(ekran.findViewById(R.id.mButtonKayit));
        bekle(ekran::isFinishing);

        assertEquals(MainActivity.class.getName(), sonrakiEkran().getComponent().getClassName());
        // The stored row is read back to confirm four things: the phrase arrived, the password is
        // not stored as typed, and the id and token match the ones the app saved. The trailing
        // comma after the id keeps a stored id of 12 from matching a row with id 123.
        String uye = YerelSunucu.sorgu("SELECT id, token, cumle, sifre FROM uyeler WHERE isim = ?", "Yeni Kalem");
        assertTrue(uye, uye.contains("\"cumle\":\"Dizelerle yaşarım\""));
        assertFalse("the password is kept hashed", uye.contains("\"sifre\":\"gizli1\""));
        assertTrue(uye.contains("\"id\":" + tercih("sharedpoemiaid", "poemiano") + ","));
        assertTrue(uye.contains("\"token\":\"" + tercih("usertoken", "usertoken") + "\""));
        assertEquals("Yeni Kalem", tercih("sharedisim", "isim"));
        assertEquals("gizli1", tercih("sharedsifre", "sifre"));
        assertEquals("Dizelerle yaşarım", tercih("sharedcumle", "cumle"));
        // A new member starts with reklam "0" and isguest "0", and secondrun false means the
        // second screen is not shown again.
        assertEquals("0", tercih("sharedreklam", "reklam"));
        assertEquals("0", tercih("isguest", "isguest"));
        assertFalse(uygulama().getSharedPreferences("ikinciekran", Context.MODE_PRIVATE).getBoolean("secondrun", true));
    }

    @Test
    public void alinmisTakmaAdlaKayitReddedilir() {
        // The name check ignores case, so "gece kuşu" collides with "Gece Kuşu". The count of 1
        // proves that no second row was added.
        uyeOl("Gece Kuşu");
        Activity ekran = girisEkrani("gece kuşu", "baska1", "");
        dokun(ekran.findViewById(R.id.mButtonKayit));
        bekle(() -> sonMesaj() != null);

        assertEquals(ekran.getText(R.string.acilisekrani_isim_alinmis).toString(), sonMesaj());
        assertFalse(ekran.isFinishing());
        assertEquals("[{\"n\":1}]", YerelSunucu.sorgu("SELECT COUNT(*) AS n FROM uyeler WHERE isim = ?", "Gece Kuşu"));
    }

    @Test
    public void yanlisSifreReddedilirDogrusuylaGirilir() {
        // The member is created through the server's KayitOl form, not through the app, so every
        // preference checked later must come from the sign-in reply.
        Map<String, String> form = new HashMap<>();
        form.put("isim", "Eski Dost");
        form.put("sifre", "dogru1");
        form.put("cumle", "Kalemim kağıdım");
        YerelSunucu.post("KayitOl", form);

        Activity ekran = girisEkrani("Eski Dost", "yanlis1", "");
        dokun(ekran.findViewById(R.id.mButtonGiris));
        bekle(() -> sonMesaj() != null);
        assertEquals(ekran.getText(R.string.acilisekrani_hatali_giris).toString(), sonMesaj());
        assertFalse(ekran.isFinishing());

        ((EditText) ekran.findViewById(R.id.mEditTextSifre)).setText("dogru1");
        dokun(ekran.findViewById(R.id.mButtonGiris));
        bekle(ekran::isFinishing);
        assertEquals(MainActivity.class.getName(), sonrakiEkran().getComponent().getClassName());
        assertEquals("Kalemim kağıdım", tercih("sharedcumle", "cumle"));
        // Sign-in keeps the server's current token instead of making one. The whole one-row result
        // is compared.
        assertEquals(YerelSunucu.sorgu("SELECT token FROM uyeler WHERE isim = ?", "Eski Dost"),
                "[{\"token\":\"" + tercih("usertoken", "usertoken") + "\"}]");
    }

    @Test
    public void bosTakmaAdSorulmadanReddedilir() {
        Activity ekran = girisEkrani("   ", "gizli1", "");
        dokun(ekran.findViewById(R.id.mButtonKayit));
        // bekle(() -> true) returns at once, so the toast and the focus must already be set
        // synchronously, before any request is sent. The count then shows that no blank name
        // reached the table.
        bekle(() -> true);

        assertEquals(ekran.getText(R.string.acilisekrani_isim_bos).toString(), sonMesaj());
        assertTrue(ekran.findViewById(R.id.mEditTextIsim).isFocused());
        assertEquals("[{\"n\":0}]", YerelSunucu.sorgu("SELECT COUNT(*) AS n FROM uyeler WHERE trim(isim) = ''"));
    }

    @Test
    public void misafirAkistaSiirleriGorurGirisBaglantisiylaDoner() throws Exception {
        JSONObject sair = uyeOl("Misafirin Şairi");
        siirPaylas(sair, "Konuk Dizeler");

        Activity ekran = girisEkrani("", "", "");
        dokun(ekran.findViewById(R.id.mTextViewMisafir));
        // Guest mode is marked by isguest "1" together with an empty member id.
        assertEquals("1", tercih("isguest", "isguest"));
        assertEquals("", tercih("sharedpoemiaid", "poemiano"));

        Activity ana = ac(sonrakiEkran());
        bekle(() -> ekrandaYaziVar(ana.findViewById(R.id.listView1), "Konuk Dizeler"));
        dokun(ana.findViewById(R.id.navigation_dashboard));
        assertEquals(ana.getText(R.string.notify_user_sign_in).toString(), sonMesaj());
        // Guests are refused the dashboard tab with a toast, and the null next screen shows that
        // nothing was started.
        assertNull(sonrakiEkran());

        TextView giris = ana.findViewById(R.id.mTextViewIsUser);
        assertTrue(giris.isShown());

        // The sign-in link clears guest mode and resets secondrun to true, so the entry screen
        // appears again.
        dokun(giris);
        assertEquals(AcilisEkrani.class.getName(), sonrakiEkran().getComponent().getClassName());
        assertEquals("0", tercih("isguest", "isguest"));
        assertTrue(uygulama().getSharedPreferences("ikinciekran", Context.MODE_PRIVATE).getBoolean("secondrun", false));
    }

    @Test
    public void oturumuEksikUyeCikisYapipGirisEkraninaDoner() throws Exception {
        JSONObject uye = uyeOl("Yarım Oturum");
        String id = uye.getString("kisi_id_telriza");
        // An empty token next to a stored member id makes MainActivity ask first. Its positive
        // button signs out: it clears the local session, sets code to "0", and on the server marks
        // the member offline (cevrimici "0") with an empty fcm.
        tercih("usertoken", "usertoken", "");

        Activity ana = ac(new Intent(uygulama(), MainActivity.class));
        dokun(uyari().getButton(DialogInterface.BUTTON_POSITIVE));
        bekle(ana::isFinishing);

        assertEquals(AcilisEkrani.class.getName(), sonrakiEkran().getComponent().getClassName());
        assertEquals("", tercih("sharedpoemiaid", "poemiano"));
        assertEquals("", tercih("sharedisim", "isim"));
        assertEquals("0", tercih("code", "code"));
        assertTrue(uygulama().getSharedPreferences("ikinciekran", Context.MODE_PRIVATE).getBoolean("secondrun", false));
        assertEquals("[{\"cevrimici\":\"0\",\"fcm\":\"\"}]",
                YerelSunucu.sorgu("SELECT cevrimici, fcm FROM uyeler WHERE id = ?", id));
    }

    @Test
    public void gecersizOturumAnaEkrandaKapanir() throws Exception {
        uyeOl("Süresi Dolan");
        // A token the server does not recognise ends the session with no dialog. The screen closes
        // itself and clears both the token and the member id.
        tercih("usertoken", "usertoken", "eski-bir-jeton");

        Activity ana = ac(new Intent(uygulama(), MainActivity.class));
        bekle(ana::isFinishing);

        assertEquals(AcilisEkrani.class.getName(), sonrakiEkran().getComponent().getClassName());
        assertEquals("", tercih("usertoken", "usertoken"));
        assertEquals("", tercih("sharedpoemiaid", "poemiano"));
        assertTrue(uygulama().getSharedPreferences("ikinciekran", Context.MODE_PRIVATE).getBoolean("secondrun", false));
    }

    /** AcilisEkrani as AcilisSiir opens it, with the fields typed in. */
    private static Activity girisEkrani(String isim, String sifre, String cumle) {
        Activity ekran = ac(new Intent(uygulama(), AcilisEkrani.class));
        ((EditText) ekran.findViewById(R.id.mEditTextIsim)).setText(isim);
        ((EditText) ekran.findViewById(R.id.mEditTextSifre)).setText(sifre);
        ((EditText) ekran.findViewById(R.id.mEditTextCumle)).setText(cumle);
        return ekran;
    }
}
