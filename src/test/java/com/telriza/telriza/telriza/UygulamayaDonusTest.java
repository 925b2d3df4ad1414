package com.telriza.telriza.telriza;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;

import org.junit.Test;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowLog;

import java.time.Duration;
import java.util.ArrayList;
import java.util.List;

/** Coming back to the app: AppOpenManager's app-open ad (the ads stand-in). */
public class UygulamayaDonusTest extends UygulamaTesti {

    @Test
    public void geriDonuldugundeAcilisReklamiGosterilir() {
        uyeOl("Dönen Okur");
        ActivityController<? extends Activity> ana = baslat(new Intent(uygulama(), MainActivity.class));
        // The first menu load leaves the flag AppOpenManager waits for.
        bekle(() -> "1".equals(tercih("videobloke", "videobloke")));

        // The first return finds no ad yet and loads one; the next one shows it.
        arkayaAlipGeriDon(ana);
        arkayaAlipGeriDon(ana);
        assertEquals("[Can not show ad., Will show ad.]", reklamKayitlari().toString());
    }

    @Test
    public void reklamsizUyeyeAcilisReklamiGosterilmez() {
        uyeOl("Reklamsız Okur");
        tercih("sharedreklam", "reklam", "1");
        ActivityController<? extends Activity> ana = baslat(new Intent(uygulama(), MainActivity.class));
        bekle(() -> "1".equals(tercih("videobloke", "videobloke")));

        arkayaAlipGeriDon(ana);
        arkayaAlipGeriDon(ana);
        assertEquals("[]", reklamKayitlari().toString());
    }

    /** The user leaves the app (the process lifecycle stops it 700 ms later) and comes back. */
    private static void arkayaAlipGeriDon(ActivityController<? extends Activity> ekran) {
        ekran.pause().stop();
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
        ekran.restart().resume();
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** What AppOpenManager logged about showing its ad. */
    private static List<String> reklamKayitlari() {
        List<String> kayitlar = new ArrayList<>();
        for (ShadowLog.LogItem k : ShadowLog.getLogsForTag("AppOpenManager")) {
            kayitlar.add(k.msg);
        }
        return kayitlar;
    }
}
