package com.telriza.telriza.telriza;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.TextView;

import org.json.JSONException;
import org.json.JSONObject;
import org.junit.Test;

/** Private messages: the conversation list (TelrizaKonusmalar) and the one-to-one chat (ChatScreen). */
public class MesajTest extends UygulamaTesti {

    @Test
    public void ikiUyeBirbirineYazarOkununcaSayiDuser() throws Exception {
        JSONObject ayse = uyeOl("Ayşe Kalem");
        JSONObject bora = uyeOl("Bora Dize");

        // Ayşe writes to Bora from his profile's message button.
        oturumAc(ayse);
        Activity sohbet = ac(sohbetEkrani(bora, "kisiprofilinden"));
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

    /** Writes the member's session where AcilisEkrani keeps it. */
    private static void oturumAc(JSONObject uye) throws JSONException {
        tercih("sharedpoemiaid", "poemiano", uye.getString("kisi_id_telriza"));
        tercih("usertoken", "usertoken", uye.getString("token"));
        tercih("sharedisim", "isim", uye.getString("isim"));
    }

    /** The Intent KisiProfilYeni ("kisiprofilinden") or TelrizaKonusmalar gives ChatScreen. */
    private static Intent sohbetEkrani(JSONObject karsi, String nereden) throws JSONException {
        tercih("sharedNeredenGeldik", "nereden", nereden);
        Intent intent = new Intent(uygulama(), ChatScreen.class);
        intent.putExtra("kisi_id", karsi.getString("kisi_id_telriza"));
        intent.putExtra("isim", karsi.getString("isim"));
        intent.putExtra("cevrimici", "0");
        intent.putExtra("songorulme", "");
        return intent;
    }

    /** MainActivity's message icon opens the conversation list. */
    private static Activity konusmalariAc() {
        Activity ana = ac(new Intent(uygulama(), MainActivity.class));
        shadowOf(ana).clickMenuItem(R.id.mesajj);
        Intent liste = sonrakiEkran();
        assertEquals(TelrizaKonusmalar.class.getName(), liste.getComponent().getClassName());
        return ac(liste);
    }

    /** Types a message in a chat screen and taps send. */
    private static void yaz(Activity sohbet, String mesaj) {
        ((EditText) sohbet.findViewById(R.id.mEmojiEditText)).setText(mesaj);
        dokun(sohbet.findViewById(R.id.buttonSend));
        bekle(() -> ekrandaYaziVar(sohbet.findViewById(R.id.listView1), mesaj));
    }
}
