package com.telriza.telriza.telriza;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;

import android.app.Activity;
import android.content.Intent;
import android.widget.Button;

import org.junit.Test;

/** The app's entry: intro poem, sign up, sign in, guest and sign out. */
public class AcilisTest extends UygulamaTesti {

    @Test
    public void ilkAcilisSiirdenGirisEkraninaGider() {
        ac(new Intent(uygulama(), MainActivity.class));
        Intent siir = sonrakiEkran();
        assertEquals(AcilisSiir.class.getName(), siir.getComponent().getClassName());

        Activity acilisSiir = ac(siir);
        ((Button) acilisSiir.findViewById(R.id.button)).performClick();

        assertEquals(AcilisEkrani.class.getName(), sonrakiEkran().getComponent().getClassName());
        assertFalse(uygulama().getSharedPreferences("firstrun", 0).getBoolean("firstrun", true));
    }
}
