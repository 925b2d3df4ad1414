/*
 * Drives the app's writing screens under Robolectric against the local server and checks the
 * results both on screen and in the server's database through YerelSunucu.sorgu. Each test signs
 * up a member with uyeOl, opens screens with ac, taps with dokun, follows the Intent passed to
 * sonrakiEkran and waits on slower effects with bekle. Screen flows are paired with direct posts
 * to the server where a rule must hold even for requests the screens would not send. The static
 * helpers at the bottom reproduce the forms and screen sequences that several tests share.
 */
package com.telriza.telriza.telriza;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Looper;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.PopupMenu;
import android.widget.Spinner;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;
import org.junit.Test;
import org.robolectric.shadows.ShadowPopupMenu;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.util.HashMap;
import java.util.Map;

/** Writing: a poem, a quote, drafts, wallpaper poems, deleting one's record, the word filter. */
public class YazmaTest extends UygulamaTesti {

    /**
     * Used as the body of every valid poem because it is longer than the 50 characters that
     * bosBaslikBosSiirVeKisaSiirReddedilir shows the screen requires.
     */
    private static final String DIZELER = "Gece iner şehre yavaş yavaş, sokak lambaları bir bir yanar, ben seni beklerim.";

    /**
     * A poem written from the feed keeps its type, labels and feeling, and is stored with siirsoz
     * "0".
     */
    @Test
    public void akistanSiirYazilirAkistaGorunur() throws Exception {
        String id = uyeOl("Yazan Kalem").getString("kisi_id_telriza");
        Activity yaz = ac(yaziEkrani(R.id.mTextviewSiir));
        Spinner tip = yaz.findViewById(R.id.mSpinnerTip);
        // The type spinner is filled only after the screen opens, so the test waits for a second
        // entry before it selects position 1 below.
        bekle(() -> tip.getCount() > 1);

        ((EditText) yaz.findViewById(R.id.mEditTextBaslik)).setText("Akşam Beklemesi");
        ((EditText) yaz.findViewById(R.id.mEditTextSiir)).setText(DIZELER);
        // Position 1 is stored as siir_tip "Aşk", as the database check at the end shows.
        tip.setSelection(1);
        ((EditText) yaz.findViewById(R.id.mEditTextEtiket)).setText("akşam, #bekleyiş");
        ((Spinner) yaz.findViewById(R.id.mSpinnerFeels)).setSelection(3);
        ((CheckBox) yaz.findViewById(R.id.mCheckBoxTelif)).setChecked(true);
        // The labels "akşam, #bekleyiş" are split at the comma, trimmed and stripped of '#',
        // giving first_label "akşam" and second_label "bekleyiş"; feeling position 3 is stored as
        // "3".
        dokun(yaz.findViewById(R.id.mButtonPaylas));
        // Sharing closes the writing screen; the toast and the next screen are read only after it
        // is finishing.
        bekle(yaz::isFinishing);

        assertEquals("Paylaşıldı.", sonMesaj());
        // The screen started after sharing is the feed, and the new title must show up in its
        // listView1.
        Activity akis = ac(sonrakiEkran());
        ListView liste = akis.findViewById(R.id.listView1);
        bekle(() -> ekrandaYaziVar(liste, "Akşam Beklemesi"));
        assertEquals("[{\"siir\":\"" + DIZELER + "\",\"siir_tip\":\"Aşk\",\"first_label\":\"akşam\",\"second_label\":\"bekleyiş\","
                        + "\"feel_state\":\"3\",\"siirsoz\":\"0\"}]",
                YerelSunucu.sorgu("SELECT siir, siir_tip, first_label, second_label, feel_state, siirsoz FROM siirler WHERE kisi_id = ?", id));
    }

    /**
     * The quote choice in the feed's dialog opens SozPaylas, which needs no title.
     */
    @Test
    public void akistanSozPaylasilir() throws Exception {
        String id = uyeOl("Söz Ustası").getString("kisi_id_telriza");
        Activity yaz = ac(yaziEkrani(R.id.mTextviewSoz));
        assertEquals(SozPaylas.class.getName(), yaz.getClass().getName());

        ((EditText) yaz.findViewById(R.id.mEditTextSiir)).setText("Sabır acıdır, meyvesi tatlı.");
        ((CheckBox) yaz.findViewById(R.id.mCheckBoxTelif)).setChecked(true);
        dokun(yaz.findViewById(R.id.mButtonPaylas));
        bekle(yaz::isFinishing);

        Activity akis = ac(sonrakiEkran());
        bekle(() -> ekrandaYaziVar(akis.findViewById(R.id.listView1), "Sabır acıdır, meyvesi tatlı."));
        // A quote is stored with an empty title and siirsoz "1", where a poem has "0".
        assertEquals("[{\"baslik\":\"\",\"siirsoz\":\"1\"}]", YerelSunucu.sorgu("SELECT baslik, siirsoz FROM siirler WHERE kisi_id = ?", id));
    }

    /**
     * The alignment chosen in a draft survives the round trip: position 1 of the alignment spinner
     * comes back as "orta" and is stored as siirg "orta" once the draft is published.
     */
    @Test
    public void taslakKaydedilirSonraDuzenlenipPaylasilir() throws Exception {
        String id = uyeOl("Taslakçı").getString("kisi_id_telriza");
        Activity yaz = ac(yaziEkrani(R.id.mTextviewSiir));
        ((EditText) yaz.findViewById(R.id.mEditTextBaslik)).setText("Yarım Kalan");
        ((EditText) yaz.findViewById(R.id.mEditTextSiir)).setText("İlk dize");
        ((Spinner) yaz.findViewById(R.id.mSpinnerSiirHiza)).setSelection(1);
        dokun(yaz.findViewById(R.id.mButtonTaslakKaydet));
        bekle(yaz::isFinishing);
        assertEquals("Taslak kaydedildi.", sonMesaj());

        Activity taslaklar = ac(sonrakiEkran());
        ListView liste = taslaklar.findViewById(R.id.listView3);
        bekle(() -> ekrandaYaziVar(liste, "Yarım Kalan"));
        // imageView26 on a draft row opens it for editing; its Intent carries the saved alignment.
        dokun(liste.getChildAt(0).findViewById(R.id.imageView26));
        Intent duzenle = sonrakiEkran();
        assertEquals("orta", duzenle.getStringExtra("gelensiirGravity"));

        Activity taslak = ac(duzenle);
        assertEquals("Yarım Kalan", ((EditText) taslak.findViewById(R.id.mEditTextBaslik)).getText().toString());
        ((EditText) taslak.findViewById(R.id.mEditTextSiir)).setText(DIZELER);
        ((CheckBox) taslak.findViewById(R.id.mCheckBoxTelif)).setChecked(true);
        dokun(taslak.findViewById(R.id.mButtonPaylas));
        bekle(taslak::isFinishing);

        Activity akis = ac(sonrakiEkran());
        bekle(() -> ekrandaYaziVar(akis.findViewById(R.id.listView1), "Yarım Kalan"));
        assertEquals("[{\"siirg\":\"orta\"}]", YerelSunucu.sorgu("SELECT siirg FROM siirler WHERE kisi_id = ?", id));
        // Publishing a draft removes its row from taslaklar, and the test waits for that rather
        // than asserting at once.
        bekle(() -> YerelSunucu.sorgu("SELECT id FROM taslaklar WHERE kisi_id = ?", id).equals("[]"));
    }

    /**
     * A label given to DiscoverNewSonrasi is passed to the writing screen, which is opened with
     * nereden "discoverNew". After sharing, the app goes back to the same discover screen with the
     * same label rather than to the feed.
     */
    @Test
    public void kesfettenGelenEtiketleYazilirKesfeDonulur() throws Exception {
        String id = uyeOl("Keşfeden").getString("kisi_id_telriza");
        Activity kesif = ac(new Intent(uygulama(), DiscoverNewSonrasi.class).putExtra("etiket", "aşk"));
        dokun(kesif.findViewById(R.id.imageButtonOval));
        Intent siirEkrani = sonrakiEkran();
        assertEquals("discoverNew", siirEkrani.getStringExtra("nereden"));

        Activity yaz = ac(siirEkrani);
        assertEquals("aşk", ((EditText) yaz.findViewById(R.id.mEditTextEtiket)).getText().toString());
        ((EditText) yaz.findViewById(R.id.mEditTextBaslik)).setText("Keşif");
        ((EditText) yaz.findViewById(R.id.mEditTextSiir)).setText(DIZELER);
        ((CheckBox) yaz.findViewById(R.id.mCheckBoxTelif)).setChecked(true);
        dokun(yaz.findViewById(R.id.mButtonPaylas));
        bekle(yaz::isFinishing);

        Intent geri = sonrakiEkran();
        assertEquals(DiscoverNewSonrasi.class.getName(), geri.getComponent().getClassName());
        assertEquals("aşk", geri.getStringExtra("etiket"));
        assertEquals("[{\"first_label\":\"aşk\"}]", YerelSunucu.sorgu("SELECT first_label FROM siirler WHERE kisi_id = ?", id));
    }

    /**
     * Saving an edited draft again updates the draft it came from instead of adding a second one:
     * one row remains, with the old title and the new text, and the app returns to Taslaklar.
     */
    @Test
    public void duzenlenenTaslakKaydedilinceAyniTaslakGuncellenir() throws Exception {
        JSONObject uye = uyeOl("Düzelten");
        taslakKaydet(uye, "Eski Hal");
        Activity taslaklar = ac(new Intent(uygulama(), Taslaklar.class));
        ListView liste = taslaklar.findViewById(R.id.listView3);
        bekle(() -> ekrandaYaziVar(liste, "Eski Hal"));
        dokun(liste.getChildAt(0).findViewById(R.id.imageView26));

        Activity taslak = ac(sonrakiEkran());
        ((EditText) taslak.findViewById(R.id.mEditTextSiir)).setText("Yeni hal");
        dokun(taslak.findViewById(R.id.mButtonTaslakKaydet));
        bekle(taslak::isFinishing);
        assertEquals(Taslaklar.class.getName(), sonrakiEkran().getComponent().getClassName());
        assertEquals("[{\"baslik\":\"Eski Hal\",\"siir\":\"Yeni hal\"}]",
                YerelSunucu.sorgu("SELECT baslik, siir FROM taslaklar WHERE kisi_id = ?", uye.getString("kisi_id_telriza")));
    }

    @Test
    public void misafirYazdiginiPaylasamazTaslakKaydedemez() {
        // as AcilisEkrani writes a guest's session
        tercih("sharedpoemiaid", "poemiano", "");
        // An empty user id and token together with isguest "1" make up the guest session.
        tercih("usertoken", "usertoken", "");
        tercih("isguest", "isguest", "1");
        // Both run flags are written with commit so they are stored before the screen opens.
        uygulama().getSharedPreferences("ikinciekran", Context.MODE_PRIVATE).edit().putBoolean("secondrun", false).commit();
        uygulama().getSharedPreferences("firstrun", Context.MODE_PRIVATE).edit().putBoolean("firstrun", false).commit();
        Activity yaz = ac(yaziEkrani(R.id.mTextviewSiir));
        ((EditText) yaz.findViewById(R.id.mEditTextBaslik)).setText("Misafir");
        ((EditText) yaz.findViewById(R.id.mEditTextSiir)).setText(DIZELER);
        ((CheckBox) yaz.findViewById(R.id.mCheckBoxTelif)).setChecked(true);

        // A guest can fill the screen, but both share and save-draft stop at the sign-in notice.
        dokun(yaz.findViewById(R.id.mButtonPaylas));
        assertEquals(uygulama().getString(R.string.notify_user_sign_in), sonMesaj());
        // The toast list is cleared so that the next check cannot pass on the toast from the share
        // attempt.
        ShadowToast.reset();
        dokun(yaz.findViewById(R.id.mButtonTaslakKaydet));
        assertEquals(uygulama().getString(R.string.notify_user_sign_in), sonMesaj());
        // The UNION covers both tables, so a row titled "Misafir" in either one would fail the
        // test.
        assertEquals("[]", YerelSunucu.sorgu("SELECT id FROM siirler WHERE baslik = 'Misafir' UNION SELECT id FROM taslaklar WHERE baslik = 'Misafir'"));
    }

    /**
     * Deleting a draft asks for confirmation, and only the chosen draft goes.
     */
    @Test
    public void taslakOnaylaninceSilinir() throws Exception {
        JSONObject uye = uyeOl("Silen Taslakçı");
        taslakKaydet(uye, "Vazgeçilen");
        taslakKaydet(uye, "Kalan");
        Activity taslaklar = ac(new Intent(uygulama(), Taslaklar.class));
        ListView liste = taslaklar.findViewById(R.id.listView3);
        bekle(() -> ekrandaYaziVar(liste, "Vazgeçilen"));

        // newest first: "Kalan", then "Vazgeçilen"
        dokun(liste.getChildAt(1).findViewById(R.id.imageView15));
        dokun(uyari().getButton(DialogInterface.BUTTON_POSITIVE));
        bekle(() -> YerelSunucu.sorgu("SELECT baslik FROM taslaklar WHERE kisi_id = ?", uye.optString("kisi_id_telriza"))
                .equals("[{\"baslik\":\"Kalan\"}]"));
        // The list drops the deleted row as well, so exactly one entry is left on screen.
        assertEquals(1, liste.getAdapter().getCount());
    }

    /**
     * A wallpaper poem starts from the main screen's magic button and goes through
     * CreateWallpaperPoem to CreateWallpaperPage, whose add menu item shares it. The image is kept
     * in the app's data directory under the poem's id.
     */
    @Test
    public void duvarKagidiSiiriResmiyleAkistaGorunur() throws Exception {
        String id = uyeOl("Duvar Şairi").getString("kisi_id_telriza");
        Activity ana = ac(new Intent(uygulama(), MainActivity.class));
        dokun(ana.findViewById(R.id.imageButtonMagic));
        dokun(uyari().findViewById(R.id.mTextviewSiir));
        Activity once = ac(sonrakiEkran());
        duvarKagidiYaz(once, "Duvar Dizeleri", "gece", "yıldız");
        Intent sayfa = sonrakiEkran();
        assertEquals(CreateWallpaperPage.class.getName(), sayfa.getComponent().getClassName());

        Activity paylas = ac(sayfa);
        shadowOf(paylas).clickMenuItem(R.id.add);
        bekle(paylas::isFinishing);
        assertEquals("Paylaşıldı.", sonMesaj());

        Activity akis = ac(sonrakiEkran());
        // The feed shows the second label with a '#' in front of it.
        bekle(() -> ekrandaYaziVar(akis.findViewById(R.id.listView1), "#yıldız"));
        String siir = YerelSunucu.sorgu("SELECT id, wallpaper_poem, first_label, second_label FROM siirler WHERE kisi_id = ?", id);
        // endsWith skips the id, which is not known in advance; the id is read from the same row
        // below.
        assertTrue(siir, siir.endsWith(",\"wallpaper_poem\":\"1\",\"first_label\":\"gece\",\"second_label\":\"yıldız\"}]"));
        String siirId = new JSONArray(siir).getJSONObject(0).getString("id");
        // telriza.data is the server's data directory set by YerelSunucu.adres; the image sits at
        // files/telriza/telrizaPhotosWallpaper/ID/ID.jpg and must not be empty.
        File resim = new File(System.getProperty("telriza.data"), "files/telriza/telrizaPhotosWallpaper/" + siirId + "/" + siirId + ".jpg");
        assertTrue(resim + " stored", resim.length() > 0);
    }

    /**
     * Going back from CreateWallpaperPage opens the poem screen again, and a second share still
     * carries the title and first label typed the first time.
     */
    @Test
    public void duvarKagidindanGeriDonulunceEtiketlerIkinciPaylasimdaKalir() {
        uyeOl("Geri Dönen");
        Activity once = ac(new Intent(uygulama(), CreateWallpaperPoem.class));
        duvarKagidiYaz(once, "Dönüş", "deniz", "");
        Activity sayfa = ac(sonrakiEkran());
        // onBackPressed starts a new poem screen, which is then opened from sonrakiEkran.
        sayfa.onBackPressed();

        Activity tekrar = ac(sonrakiEkran());
        // The test waits until checkBox2 is clickable, which it also does before typing on every
        // wallpaper screen in this class.
        bekle(() -> tekrar.findViewById(R.id.checkBox2).isClickable());
        ((CheckBox) tekrar.findViewById(R.id.checkBox5)).performClick();
        shadowOf(tekrar).clickMenuItem(R.id.add);
        Intent ikinci = sonrakiEkran();
        assertEquals("deniz", ikinci.getStringExtra("first_label"));
        assertEquals("Dönüş", ikinci.getStringExtra("title"));
    }

    /**
     * Quote wallpapers take only text, go to CreateWallpaperPageWord, and are stored with an empty
     * title, siirsoz "1" and wallpaper_poem "1".
     */
    @Test
    public void duvarKagidiSozuBasliksizPaylasilir() throws Exception {
        String id = uyeOl("Duvar Sözcüsü").getString("kisi_id_telriza");
        Activity ana = ac(new Intent(uygulama(), MainActivity.class));
        dokun(ana.findViewById(R.id.imageButtonMagic));
        dokun(uyari().findViewById(R.id.mTextviewSoz));
        Activity once = ac(sonrakiEkran());
        bekle(() -> once.findViewById(R.id.checkBox2).isClickable());
        ((EditText) once.findViewById(R.id.editText2)).setText("Az söz, çok anlam.");
        ((CheckBox) once.findViewById(R.id.checkBox5)).performClick();
        shadowOf(once).clickMenuItem(R.id.add);

        Activity sayfa = ac(sonrakiEkran());
        assertEquals(CreateWallpaperPageWord.class.getName(), sayfa.getClass().getName());
        shadowOf(sayfa).clickMenuItem(R.id.add);
        bekle(sayfa::isFinishing);
        assertEquals("[{\"baslik\":\"\",\"siirsoz\":\"1\",\"wallpaper_poem\":\"1\"}]",
                YerelSunucu.sorgu("SELECT baslik, siirsoz, wallpaper_poem FROM siirler WHERE kisi_id = ?", id));
    }

    /**
     * A member cannot delete someone else's poem through SiirsilGER, which answers "0". The writer
     * deletes his own poem through the popup menu in ProfilPopular, and only that poem leaves the
     * feed.
     */
    @Test
    public void kendiSiiriSilininceAkistanCikarBaskasininkiSilinmez() throws Exception {
        JSONObject sair = uyeOl("Silen Şair");
        siirPaylas(sair, "Kalacak Şiir");
        siirPaylas(sair, "Gidecek Şiir");
        String gidecek = new JSONArray(YerelSunucu.sorgu("SELECT id FROM siirler WHERE baslik = ?", "Gidecek Şiir")).getJSONObject(0).getString("id");
        String kalacak = new JSONArray(YerelSunucu.sorgu("SELECT id FROM siirler WHERE baslik = ?", "Kalacak Şiir")).getJSONObject(0).getString("id");
        JSONObject baskasi = uyeOl("Başkasının Okuru");
        assertEquals("0", siirSil(baskasi, kalacak));

        // the writer deletes it from his own poems' menu
        tercih("sharedpoemiaid", "poemiano", sair.getString("kisi_id_telriza"));
        tercih("usertoken", "usertoken", sair.getString("token"));
        Activity populer = ac(new Intent(uygulama(), ProfilPopular.class));
        ListView kendi = populer.findViewById(R.id.listView1);
        bekle(() -> ekrandaYaziVar(kendi, "Gidecek Şiir"));
        // satirBul finds the row whose KayitlarDataY title matches, since the order of the rows is
        // not fixed; imageView40 opens that row's popup menu.
        dokun(MesajTest.satirBul(kendi, o -> "Gidecek Şiir".equals(((KayitlarDataY) o).getBaslik())).findViewById(R.id.imageView40));
        PopupMenu menu = ShadowPopupMenu.getLatestPopupMenu();
        // The first menu item is sent straight to the menu's listener, which is how the delete is
        // reached here.
        shadowOf(menu).getOnMenuItemClickListener().onMenuItemClick(menu.getMenu().getItem(0));
        bekle(() -> YerelSunucu.sorgu("SELECT id FROM siirler WHERE id = ?", gidecek).equals("[]"));

        Activity akis = ac(new Intent(uygulama(), MainActivity.class));
        ListView liste = akis.findViewById(R.id.listView1);
        bekle(() -> ekrandaYaziVar(liste, "Kalacak Şiir"));
        // This check runs only after "Kalacak Şiir" has appeared, so the feed has loaded when the
        // absence of the deleted poem is asserted.
        assertFalse(ekrandaYaziVar(liste, "Gidecek Şiir"));
    }

    /**
     * The screen checks in a fixed order: the empty title first, even with a valid poem; then a
     * poem of spaces only, which counts as empty; then the 50-character minimum. "Kısa bir dize"
     * has 13 characters and is refused.
     */
    @Test
    public void bosBaslikBosSiirVeKisaSiirReddedilir() throws Exception {
        JSONObject uye = uyeOl("Aceleci Kalem");
        Activity yaz = ac(new Intent(uygulama(), SiirDeneme.class).putExtra("nereden", "main"));
        EditText baslik = yaz.findViewById(R.id.mEditTextBaslik);
        EditText siir = yaz.findViewById(R.id.mEditTextSiir);
        ((CheckBox) yaz.findViewById(R.id.mCheckBoxTelif)).setChecked(true);

        siir.setText(DIZELER);
        dokun(yaz.findViewById(R.id.mButtonPaylas));
        assertEquals("Başlık boş olamaz.", sonMesaj());
        baslik.setText("Boş");
        siir.setText("  ");
        dokun(yaz.findViewById(R.id.mButtonPaylas));
        assertEquals("Lütfen şiirinizi yazın.", sonMesaj());
        siir.setText("Kısa bir dize");
        dokun(yaz.findViewById(R.id.mButtonPaylas));
        assertEquals("Şiir en az 50 karakter olmalı.", sonMesaj());

        // the server refuses what the screen would not send, and a bad session
        Map<String, String> form = paylasimFormu(uye, "", DIZELER, "0");
        assertEquals("0", YerelSunucu.post("siirPaylasG", form));
        form.put("baslik", "Başlık");
        form.put("siir", " ");
        assertEquals("0", YerelSunucu.post("siirPaylasG", form));
        form.put("siir", DIZELER);
        form.put("token", "eski");
        assertEquals("0", YerelSunucu.post("siirPaylasG", form));
        assertEquals("[]", YerelSunucu.sorgu("SELECT id FROM siirler WHERE kisi_id = ?", uye.getString("kisi_id_telriza")));
    }

    /**
     * After five poems in a day a sixth is refused with the store message, but a quote is still
     * accepted. The count of 6 is five poems plus one quote.
     */
    @Test
    public void gunlukSiirHakkiBitinceSiirReddedilirSozGecer() throws Exception {
        JSONObject uye = uyeOl("Çok Yazan");
        for (int i = 1; i <= 5; i++) {
            siirPaylas(uye, "Günün Şiiri " + i);
        }
        Activity yaz = ac(new Intent(uygulama(), SiirDeneme.class).putExtra("nereden", "main"));
        ((EditText) yaz.findViewById(R.id.mEditTextBaslik)).setText("Altıncı");
        ((EditText) yaz.findViewById(R.id.mEditTextSiir)).setText(DIZELER);
        ((CheckBox) yaz.findViewById(R.id.mCheckBoxTelif)).setChecked(true);
        dokun(yaz.findViewById(R.id.mButtonPaylas));
        // The refusal comes from the server, so the test waits for the toast instead of reading it
        // at once.
        bekle(() -> "Şiir paylaşma hakkınız kalmadı. Mağazadan yeni hak alabilirsiniz.".equals(sonMesaj()));

        assertEquals("1", YerelSunucu.post("siirPaylasG", paylasimFormu(uye, "", "Bugünün sözü de olsun.", "1")));
        assertEquals("[{\"n\":6}]", YerelSunucu.sorgu("SELECT COUNT(*) AS n FROM siirler WHERE kisi_id = ?", uye.getString("kisi_id_telriza")));
    }

    /**
     * One word refuses the whole poem, while another is kept but masked with one star per letter,
     * so "Salak!" is stored as "*****!". Labels are checked as well, with their own message.
     */
    @Test
    public void kufurFiltresiAltiYildizdanReddederAzinaYildizKoyar() throws Exception {
        String id = uyeOl("Öfkeli Kalem").getString("kisi_id_telriza");
        Activity yaz = ac(new Intent(uygulama(), SiirDeneme.class).putExtra("nereden", "main"));
        EditText siir = yaz.findViewById(R.id.mEditTextSiir);
        ((EditText) yaz.findViewById(R.id.mEditTextBaslik)).setText("Kızgın");
        ((CheckBox) yaz.findViewById(R.id.mCheckBoxTelif)).setChecked(true);

        siir.setText(DIZELER + " Dangalak!");
        dokun(yaz.findViewById(R.id.mButtonPaylas));
        assertEquals("Lütfen uygunsuz kelimeler kullanmayın.", sonMesaj());
        siir.setText(DIZELER + " Salak!");
        ((EditText) yaz.findViewById(R.id.mEditTextEtiket)).setText("öfke, aptal");
        dokun(yaz.findViewById(R.id.mButtonPaylas));
        // The text passes now, so the check reaches the label "aptal", which is refused.
        assertEquals("Etiket uygunsuz bir kelime içeriyor.", sonMesaj());
        ((EditText) yaz.findViewById(R.id.mEditTextEtiket)).setText("öfke");
        dokun(yaz.findViewById(R.id.mButtonPaylas));
        bekle(yaz::isFinishing);
        assertEquals("[{\"siir\":\"" + DIZELER + " *****!\"}]", YerelSunucu.sorgu("SELECT siir FROM siirler WHERE kisi_id = ?", id));
    }

    /**
     * On the wallpaper screen a refused label is never added, so the first label view stays empty.
     */
    @Test
    public void duvarKagidiEtiketiKufurluyseEklenmez() {
        uyeOl("Etiketçi");
        Activity once = ac(new Intent(uygulama(), CreateWallpaperPoem.class));
        ((EditText) once.findViewById(R.id.mEditTextAddLabel)).setText("ahmak");
        dokun(once.findViewById(R.id.mImageViewAddLabel));
        assertEquals("Etiket uygunsuz bir kelime içeriyor.", sonMesaj());
        assertEquals("", ((android.widget.TextView) once.findViewById(R.id.mTextViewLabelFirst)).getText().toString());
    }

    /**
     * The same page is shared twice: once tagging another member and once with the writer's own
     * id. The self-tag is stored as etiket_kisi_id 0 and sends no notification, while the other
     * gets one row of type "66" from the writer.
     */
    @Test
    public void etiketlenenUyeKayitlidirVeBildirimAlirKendiniEtiketlemekSayilmaz() throws Exception {
        String etiketlenen = uyeOl("Etiketlenen").getString("kisi_id_telriza");
        String yazan = uyeOl("Etiketleyen").getString("kisi_id_telriza");

        for (String kim : new String[]{etiketlenen, yazan}) {
            Activity sayfa = ac(sayfaEkrani("Etiket " + kim).putExtra("label_user", "Etiketlenen").putExtra("label_user_id", kim));
            shadowOf(sayfa).clickMenuItem(R.id.add);
            bekle(sayfa::isFinishing);
        }
        // ORDER BY id puts the first share, the tag of the other member, before the self-tag.
        assertEquals("[{\"etiket_kisi_id\":" + etiketlenen + "},{\"etiket_kisi_id\":0}]",
                YerelSunucu.sorgu("SELECT etiket_kisi_id FROM siirler WHERE kisi_id = ? ORDER BY id", yazan));
        assertEquals("[{\"kisi_id\":" + etiketlenen + ",\"gonderen_id\":" + yazan + ",\"tip\":\"66\"}]",
                YerelSunucu.sorgu("SELECT kisi_id, gonderen_id, tip FROM bildirimler WHERE gonderen_id = ?", yazan));
    }

    /**
     * A member with no feature right and no Premium cannot feature a wallpaper poem or pick a
     * background. The server also ignores oneCikarilsinMi "1" when it comes in a plain form.
     */
    @Test
    public void oneCikarmaHakkiVePremiumuOlmayanOneCikaramazArkaPlanSecemez() throws Exception {
        JSONObject uye = uyeOl("Öne Çıkmak İsteyen");
        Activity once = ac(new Intent(uygulama(), CreateWallpaperPoem.class));
        bekle(() -> once.findViewById(R.id.checkBox2).isClickable());
        CheckBox oneCikar = once.findViewById(R.id.checkBox2);
        oneCikar.performClick();
        // The main looper is run to idle so that any work posted by the click finishes before the
        // checkbox is read.
        shadowOf(Looper.getMainLooper()).idle();
        assertFalse("nothing bought, nothing featured", oneCikar.isChecked());
        duvarKagidiYaz(once, "İstekli", "", "");
        Intent sayfa = sonrakiEkran();
        // Because the box did not stay ticked, the page Intent carries "0" for both featuring and
        // wallpaper.
        assertEquals("0", sayfa.getStringExtra("oneCikarilsinMi"));
        assertEquals("0", sayfa.getStringExtra("wallpaperCheck"));

        Activity paylas = ac(sayfa);
        dokun(paylas.findViewById(R.id.mButtonArkaPlan));
        assertEquals("Arka plan seçimi Premium üyelere açıktır.", sonMesaj());
        // a feature asked for without a feature right is not given
        Map<String, String> form = paylasimFormu(uye, "İstekli", DIZELER, "0");
        form.put("oneCikarilsinMi", "1");
        // The share itself succeeds with "1", yet the row is stored with ondemi "0".
        assertEquals("1", YerelSunucu.post("siirPaylasG", form));
        assertEquals("[{\"ondemi\":\"0\"}]", YerelSunucu.sorgu("SELECT ondemi FROM siirler WHERE kisi_id = ?", uye.getString("kisi_id_telriza")));
    }

    /** The feed's write button (open to guests too) and the choice of its dialog: a poem or a quote. */
    private static Intent yaziEkrani(int secim) {
        // Opens the main screen, taps the write button and picks the dialog entry given by secim;
        // asserts that the writing screen was started with nereden "main" and returns its Intent
        // unopened.
        Activity ana = ac(new Intent(uygulama(), MainActivity.class));
        dokun(ana.findViewById(R.id.imageButtonOval));
        dokun(uyari().findViewById(secim));
        Intent ekran = sonrakiEkran();
        assertEquals("main", ekran.getStringExtra("nereden"));
        return ekran;
    }

    /** Title, poem and labels on CreateWallpaperPoem, the ownership box ticked, then its share action. */
    private static void duvarKagidiYaz(Activity once, String baslik, String etiket1, String etiket2) {
        // Every wallpaper flow waits for this before typing.
        bekle(() -> once.findViewById(R.id.checkBox2).isClickable());
        ((EditText) once.findViewById(R.id.editText1)).setText(baslik);
        ((EditText) once.findViewById(R.id.editText2)).setText(DIZELER);
        for (String etiket : new String[]{etiket1, etiket2}) {
            // Empty labels are skipped, so callers pass "" for a label they do not want; each
            // label is added by typing it and tapping the add image.
            if (!etiket.isEmpty()) {
                ((EditText) once.findViewById(R.id.mEditTextAddLabel)).setText(etiket);
                dokun(once.findViewById(R.id.mImageViewAddLabel));
            }
        }
        ((CheckBox) once.findViewById(R.id.checkBox5)).performClick();
        // The add menu item starts CreateWallpaperPage, which the caller reads from sonrakiEkran.
        shadowOf(once).clickMenuItem(R.id.add);
    }

    /** A draft saved through the server, as SiirDeneme saves one. */
    private static void taslakKaydet(JSONObject uye, String baslik) throws JSONException {
        // The draft text is the title plus " dizesi", with left alignment, and the server must
        // answer "1".
        Map<String, String> form = new HashMap<>();
        form.put("kisi_id_telriza", uye.getString("kisi_id_telriza"));
        form.put("token", uye.getString("token"));
        form.put("hangi_siir", "");
        form.put("baslik", baslik);
        form.put("siir", baslik + " dizesi");
        form.put("baslikg", "sol");
        form.put("siirg", "sol");
        form.put("siir_tip", "");
        assertEquals("1", YerelSunucu.post("taslakKaydetG", form));
    }

    /** CreateWallpaperPage as CreateWallpaperPoem starts it, for a member who owns nothing. */
    private static Intent sayfaEkrani(String baslik) {
        return new Intent(uygulama(), CreateWallpaperPage.class)
                .putExtra("title", baslik).putExtra("poem", DIZELER + "\n\n\u00A9").putExtra("oneCikarilsinMi", "0")
                .putExtra("dil", "tr").putExtra("first_label", "").putExtra("second_label", "").putExtra("third_label", "")
                .putExtra("wallpaperCheck", "0").putExtra("label_user", "").putExtra("label_user_id", "").putExtra("feel_state", "0");
    }

    /** What SiirDeneme (siirsoz "0") or SozPaylas ("1") send to siirPaylasG. */
    private static Map<String, String> paylasimFormu(JSONObject uye, String baslik, String siir, String siirsoz) throws JSONException {
        // Returns a mutable map so tests can change single fields, as the token and
        // oneCikarilsinMi checks do; the title and alignments are fixed, and siirsoz decides poem
        // or quote.
        Map<String, String> form = new HashMap<>();
        form.put("kisi_id_telriza", uye.getString("kisi_id_telriza"));
        form.put("token", uye.getString("token"));
        form.put("baslik", baslik);
        form.put("siir", siir);
        form.put("baslikg", "sol");
        form.put("siirg", "sol");
        form.put("siir_tip", "");
        form.put("first_label", "");
        form.put("second_label", "");
        form.put("third_label", "");
        form.put("feel_state", "0");
        form.put("dil", "tr");
        form.put("siirsoz", siirsoz);
        return form;
    }

    /** What ProfilPopular's delete sends to SiirsilGER, as another member would send it. */
    private static String siirSil(JSONObject uye, String siirId) throws JSONException {
        // Returns the server's raw answer, which is "0" when uye does not own siirId.
        Map<String, String> form = new HashMap<>();
        form.put("hangi_siir", siirId);
        form.put("kisi_id", uye.getString("kisi_id_telriza"));
        form.put("token", uye.getString("token"));
        return YerelSunucu.post("SiirsilGER", form);
    }
}
