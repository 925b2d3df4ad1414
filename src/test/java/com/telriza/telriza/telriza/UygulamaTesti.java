package com.telriza.telriza.telriza;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Looper;
import android.provider.Settings;

import androidx.lifecycle.ProcessLifecycleOwnerInitializer;

import com.google.firebase.FirebaseApp;
import com.google.firebase.provider.FirebaseInitProvider;

import org.junit.After;
import org.junit.Before;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowSystemClock;

import java.time.Duration;
import java.util.function.BooleanSupplier;

/**
 * Base of the app's tests: the phone is Robolectric, the server is the replacement in
 * stubs/server (YerelSunucu). Each test starts with the providers the app's manifest declares, as
 * a device would start them, and can wait for Volley's replies with bekle().
 */
@RunWith(RobolectricTestRunner.class)
public abstract class UygulamaTesti {

    @Before
    public void uygulamayiBaslat() {
        YerelSunucu.adres();
        // A phone has been up for a while: the screens drop taps within 500 ms of boot time.
        ShadowSystemClock.advanceBy(Duration.ofMinutes(1));
        // and it has a device id, which the app registers with the server.
        Settings.Secure.putString(RuntimeEnvironment.getApplication().getContentResolver(),
                Settings.Secure.ANDROID_ID, "5e1f0a9c3d7b2468");
        Robolectric.setupContentProvider(ProcessLifecycleOwnerInitializer.class);
        Robolectric.setupContentProvider(FirebaseInitProvider.class);
    }

    @After
    public void firebaseTemizle() {
        FirebaseApp.clearInstancesForTest();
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

    /** The screen the app started last, or null. */
    protected static Intent sonrakiEkran() {
        return shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
    }

    /** Starts the activity an Intent of the app names, as the system would. */
    @SuppressWarnings("unchecked")
    protected static Activity ac(Intent intent) {
        try {
            Class<? extends Activity> c = (Class<? extends Activity>) Class.forName(intent.getComponent().getClassName());
            return Robolectric.buildActivity(c, intent).setup().get();
        } catch (ClassNotFoundException e) {
            throw new AssertionError(e);
        }
    }
}
