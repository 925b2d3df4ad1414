package com.telriza.telriza.telriza;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Looper;
import android.provider.Settings;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;
import androidx.lifecycle.ProcessLifecycleOwnerInitializer;

import com.google.firebase.FirebaseApp;
import com.google.firebase.provider.FirebaseInitProvider;

import org.json.JSONException;
import org.json.JSONObject;
import org.junit.After;
import org.junit.Before;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowSystemClock;
import org.robolectric.shadows.ShadowToast;

import java.net.ServerSocket;
import java.time.Duration;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.Callable;
import java.util.function.BooleanSupplier;

/**
 * Base of the app's tests: the phone is Robolectric, the server is the replacement in
 * stubs/server (YerelSunucu). Each test starts with the providers the app's manifest declares, as
 * a device would start them, and can wait for Volley's replies with bekle().
 */
@RunWith(RobolectricTestRunner.class)
public abstract class UygulamaTesti {

    private static Duration acikKalma = Duration.ZERO;
    private static final List<ActivityController<?>> acikEkranlar = new ArrayList<>();

    @Before
    public void uygulamayiBaslat() {
        YerelSunucu.adres();
        // A phone has been up for a while: the screens drop taps within 500 ms of boot time. The
        // runner sets its clock back for each test while the app's static fields (the time of the
        // last tap ...) live on as in one process, so each test starts ten minutes later.
        acikKalma = acikKalma.plus(Duration.ofMinutes(10));
        ShadowSystemClock.advanceBy(acikKalma);
        // and it has a device id, which the app registers with the server.
        Settings.Secure.putString(RuntimeEnvironment.getApplication().getContentResolver(),
                Settings.Secure.ANDROID_ID, "5e1f0a9c3d7b2468");
        Robolectric.setupContentProvider(ProcessLifecycleOwnerInitializer.class);
        Robolectric.setupContentProvider(FirebaseInitProvider.class);
    }

    /**
     * Closes the screens the test started, as the system does when the app ends, and lets the
     * process lifecycle (which AppOpenManager follows) see the app stopped 700 ms later: it lives
     * on from test to test, so the next test's first screen starts the app again. Then Firebase
     * is let go.
     */
    @After
    public void uygulamayiKapat() {
        for (ActivityController<?> ekran : acikEkranlar) {
            ekran.close();
        }
        acikEkranlar.clear();
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
        FirebaseApp.clearInstancesForTest();
    }

    /** Runs the steps with every server URL pointed at a closed port, as with no connection. */
    protected static <T> T sunucusuz(Callable<T> adimlar) throws Exception {
        String adres = YerelSunucu.adres();
        try (ServerSocket kapali = new ServerSocket(0)) {
            System.setProperty("telriza.server", "http://127.0.0.1:" + kapali.getLocalPort());
        }
        try {
            return adimlar.call();
        } finally {
            System.setProperty("telriza.server", adres);
        }
    }

    protected static Context uygulama() {
        return RuntimeEnvironment.getApplication();
    }

    /** Runs the main looper until the condition holds (Volley replies land there), at most 15 s. */
    protected static void bekle(BooleanSupplier kosul) {
        long son = System.currentTimeMillis() + 15000;
        while (true) {
            shadowOf(Looper.getMainLooper()).idle();
            if (kosul.getAsBoolean()) {
                return;
            }
            if (System.currentTimeMillis() > son) {
                throw new AssertionError("waited 15 s in vain");
            }
            try {
                Thread.sleep(20);
            } catch (InterruptedException e) {
                throw new AssertionError(e);
            }
        }
    }

    /** Taps a view a second after the last tap, as a user would (the screens drop taps within 500 ms). */
    protected static void dokun(View v) {
        ShadowSystemClock.advanceBy(Duration.ofSeconds(1));
        v.performClick();
    }

    /** The text of the last toast, or null. */
    protected static String sonMesaj() {
        CharSequence t = ShadowToast.getTextOfLatestToast();
        return t == null ? null : t.toString();
    }

    /**
     * Signs a new member up through the server (password "gizli1") and keeps his session where
     * AcilisEkrani writes it after a sign-up. Returns the member as the server answered him.
     */
    protected static JSONObject uyeOl(String isim) {
        Map<String, String> form = new HashMap<>();
        form.put("isim", isim);
        form.put("sifre", "gizli1");
        form.put("cumle", "");
        try {
            JSONObject uye = new JSONObject(YerelSunucu.post("KayitOl", form)).getJSONArray("telriza").getJSONObject(0);
            tercih("sharedpoemiaid", "poemiano", uye.getString("kisi_id_telriza"));
            tercih("usertoken", "usertoken", uye.getString("token"));
            tercih("sharedisim", "isim", isim);
            tercih("sharedsifre", "sifre", "gizli1");
            tercih("sharedcumle", "cumle", "");
            tercih("sharedreklam", "reklam", uye.getString("reklam"));
            tercih("isguest", "isguest", "0");
            uygulama().getSharedPreferences("ikinciekran", Context.MODE_PRIVATE).edit().putBoolean("secondrun", false).commit();
            uygulama().getSharedPreferences("firstrun", Context.MODE_PRIVATE).edit().putBoolean("firstrun", false).commit();
            return uye;
        } catch (JSONException e) {
            throw new AssertionError(e);
        }
    }

    /** Shares a poem as the member, through the server, as SiirDeneme does. */
    protected static void siirPaylas(JSONObject uye, String baslik) throws JSONException {
        Map<String, String> form = new HashMap<>();
        form.put("kisi_id_telriza", uye.getString("kisi_id_telriza"));
        form.put("token", uye.getString("token"));
        form.put("baslik", baslik);
        form.put("siir", baslik + " dizeleri");
        form.put("siir_tip", "");
        form.put("dil", "tr");
        form.put("siirsoz", "0");
        if (!"1".equals(YerelSunucu.post("siirPaylasG", form))) {
            throw new AssertionError("siirPaylasG refused " + baslik);
        }
    }

    /** Whether some TextView shown in the view (a list row, a dialog ...) holds the text. */
    protected static boolean ekrandaYaziVar(View v, String yazi) {
        if (v instanceof TextView && v.isShown() && ((TextView) v).getText().toString().contains(yazi)) {
            return true;
        }
        if (v instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) v).getChildCount(); i++) {
                if (ekrandaYaziVar(((ViewGroup) v).getChildAt(i), yazi)) {
                    return true;
                }
            }
        }
        return false;
    }

    /** The last AlertDialog the app showed (MaterialDialog progress boxes aside). */
    protected static AlertDialog uyari() {
        for (int i = ShadowDialog.getShownDialogs().size() - 1; i >= 0; i--) {
            if (ShadowDialog.getShownDialogs().get(i) instanceof AlertDialog) {
                return (AlertDialog) ShadowDialog.getShownDialogs().get(i);
            }
        }
        throw new AssertionError("no AlertDialog shown");
    }

    protected static void tercih(String dosya, String anahtar, String deger) {
        uygulama().getSharedPreferences(dosya, Context.MODE_PRIVATE).edit().putString(anahtar, deger).commit();
    }

    protected static String tercih(String dosya, String anahtar) {
        return uygulama().getSharedPreferences(dosya, Context.MODE_PRIVATE).getString(anahtar, null);
    }

    /** The screen the app started last, or null. */
    protected static Intent sonrakiEkran() {
        return shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
    }

    /** Starts the activity an Intent of the app names, as the system would. */
    protected static Activity ac(Intent intent) {
        return baslat(intent).get();
    }

    /** As ac(), keeping the controller to move the screen through its lifecycle. */
    @SuppressWarnings("unchecked")
    protected static ActivityController<? extends Activity> baslat(Intent intent) {
        try {
            Class<? extends Activity> c = (Class<? extends Activity>) Class.forName(intent.getComponent().getClassName());
            ActivityController<? extends Activity> ekran = Robolectric.buildActivity(c, intent);
            acikEkranlar.add(ekran);
            return ekran.setup();
        } catch (ClassNotFoundException e) {
            throw new AssertionError(e);
        }
    }
}
