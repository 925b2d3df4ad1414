/*
 * Checks the e-mail step behind MainActivity's mTextViewIsUser prompt: an address is entered in
 * its dialog, the verification code is read from the server's outbox file and sent back.
 * epostaEkle brings a new member from the add prompt to the verify prompt, sonKod reads the newest
 * code for an address, and kodYaz sends a code through the open dialog, so the tests call them in
 * that order. After each step the member's uyeler row is checked by SQL.
 */
package com.telriza.telriza.telriza;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.content.Intent;
import android.widget.EditText;
import android.widget.TextView;

import org.junit.Test;
import org.robolectric.shadows.ShadowToast;

import java.io.IOException;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Paths;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

/** Adding and verifying the member's e-mail from the main screen's prompt. */
public class EpostaTest extends UygulamaTesti {

    @Test
    public void eklenenEpostaPostadakiKodlaOnaylanir() throws Exception {
        // The member's id is kept to read his uyeler row later.
        String id = uyeOl("Mektup Sever").getString("kisi_id_telriza");
        Activity ana = ac(new Intent(uygulama(), MainActivity.class));
        TextView istem = epostaEkle(ana, "mektup@ornek.test");

        // Once the address is sent, the prompt changes to the verify text, and the address is
        // stored with eposta_onay at 0.
        assertEquals(ana.getText(R.string.epostaonayla).toString(), istem.getText().toString());
        assertEquals("[{\"eposta\":\"mektup@ornek.test\",\"eposta_onay\":\"0\"}]",
                YerelSunucu.sorgu("SELECT eposta, eposta_onay FROM uyeler WHERE id = ?", id));

        // Tapping the prompt again opens the code dialog that kodYaz fills in.
        dokun(istem);
        kodYaz(sonKod("mektup@ornek.test"));
        // A correct code hides the prompt, and the flag turns to 1.
        bekle(() -> !istem.isShown());
        assertEquals(ana.getText(R.string.epostaonaylandi).toString(), sonMesaj());
        assertEquals("[{\"eposta_onay\":\"1\"}]", YerelSunucu.sorgu("SELECT eposta_onay FROM uyeler WHERE id = ?", id));
    }

    @Test
    public void baskasininEpostasiReddedilir() throws Exception {
        uyeOl("İlk Sahip");
        // The first member adds the address and leaves it unverified.
        epostaEkle(ac(new Intent(uygulama(), MainActivity.class)), "ortak@ornek.test");

        String id = uyeOl("İkinci Gelen").getString("kisi_id_telriza");
        Activity ana = ac(new Intent(uygulama(), MainActivity.class));
        bekle(() -> ((TextView) ana.findViewById(R.id.mTextViewIsUser)).isShown());
        // The second member types the same address with a different first letter case and is still
        // turned down, so addresses are compared without regard to case.
        dokun(ana.findViewById(R.id.mTextViewIsUser));
        ((EditText) uyari().findViewById(R.id.EditTextMail)).setText("Ortak@ornek.test");
        // the first member's toast is still the last one: wait for the answer's own
        ShadowToast.reset();
        dokun(uyari().findViewById(R.id.mTextViewSend));
        // The reset above means a toast here is the reply to this request.
        bekle(() -> sonMesaj() != null);

        assertEquals(ana.getText(R.string.email_using).toString(), sonMesaj());
        // The refused member keeps an empty address.
        assertEquals("[{\"eposta\":\"\"}]", YerelSunucu.sorgu("SELECT eposta FROM uyeler WHERE id = ?", id));
    }

    @Test
    public void yeniKodGelinceEskisiGecmez() throws Exception {
        String id = uyeOl("Unutkan Okur").getString("kisi_id_telriza");
        Activity ana = ac(new Intent(uygulama(), MainActivity.class));
        TextView istem = epostaEkle(ana, "unutkan@ornek.test");
        // The first mail's code is kept so it can be tried after a new one is sent.
        String eskiKod = sonKod("unutkan@ornek.test");

        dokun(istem);
        // mTextViewAgainSend asks for another mail. Its eposta_send toast is awaited before the
        // outbox is read, so the new mail is already in it.
        dokun(uyari().findViewById(R.id.mTextViewAgainSend));
        bekle(() -> sonMesaj() != null && sonMesaj().equals(ana.getText(R.string.eposta_send).toString()));
        String yeniKod = sonKod("unutkan@ornek.test");
        // A repeated send must produce a different code.
        assertNotEquals(eskiKod, yeniKod);

        kodYaz(eskiKod);
        // The old code is answered with the invalid-code toast and leaves eposta_onay at 0.
        bekle(() -> ana.getText(R.string.fill_valid_security_code).toString().equals(sonMesaj()));
        assertEquals("[{\"eposta_onay\":\"0\"}]", YerelSunucu.sorgu("SELECT eposta_onay FROM uyeler WHERE id = ?", id));

        // The newest code still works after the failed try, and the dialog is still open for it.
        kodYaz(yeniKod);
        bekle(() -> !istem.isShown());
        assertEquals("[{\"eposta_onay\":\"1\"}]", YerelSunucu.sorgu("SELECT eposta_onay FROM uyeler WHERE id = ?", id));
    }

    /**
     * Waits for the main screen's e-mail prompt, taps it, sends the address from its dialog and
     * waits for the server's "sent" answer. Returns the prompt.
     */
    private static TextView epostaEkle(Activity ana, String eposta) {
        TextView istem = ana.findViewById(R.id.mTextViewIsUser);
        bekle(() -> istem.isShown() && istem.getText().toString().equals(ana.getText(R.string.epostaadd).toString()));
        dokun(istem);
        ((EditText) uyari().findViewById(R.id.EditTextMail)).setText(eposta);
        dokun(uyari().findViewById(R.id.mTextViewSend));
        bekle(() -> ana.getText(R.string.inform_user_reset_code).toString().equals(sonMesaj()));
        return istem;
    }

    /** Types the code into the open verification dialog and sends it. */
    private static void kodYaz(String kod) {
        ((EditText) uyari().findViewById(R.id.mEditTextCode)).setText(kod);
        dokun(uyari().findViewById(R.id.mTextViewSend));
    }

    /** The code of the last mail the server sent to the address (its outbox file). */
    private static String sonKod(String eposta) throws IOException {
        // The outbox is one text file the server appends its mails to, under the telriza.data
        // directory.
        String kutu = new String(Files.readAllBytes(Paths.get(System.getProperty("telriza.data"), "outbox.txt")),
                StandardCharsets.UTF_8);
        // Matches each mail to the address by its header lines and takes the first five-digit
        // group of the body, after any non-digits. Pattern.quote keeps the dots in the address
        // literal.
        Matcher m = Pattern.compile("To: " + Pattern.quote(eposta) + "\nSubject: .*\nDate: .*\n\n\\D*(\\d{5})").matcher(kutu);
        String kod = null;
        // Every match is walked and the last one kept, so the newest mail in the file decides the
        // code.
        while (m.find()) {
            kod = m.group(1);
        }
        assertTrue("no mail to " + eposta, kod != null);
        return kod;
    }
}
