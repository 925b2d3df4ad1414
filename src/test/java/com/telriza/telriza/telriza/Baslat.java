package com.telriza.telriza.telriza;

import android.app.Activity;
import android.content.Intent;
import android.content.pm.ResolveInfo;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import org.junit.Test;
import org.robolectric.RuntimeEnvironment;

/**
 * The start program (README: scripts/start), not a test: launches the app from its launcher
 * entry as a phone would, follows the screens it opens by itself, and prints what the screen
 * then shows. The server replacement is the one "telriza.server" names, or a fresh one.
 */
public class Baslat extends UygulamaTesti {

    @Test
    public void baslat() {
        Intent launcher = new Intent(Intent.ACTION_MAIN).addCategory(Intent.CATEGORY_LAUNCHER)
                .setPackage(RuntimeEnvironment.getApplication().getPackageName());
        ResolveInfo ri = RuntimeEnvironment.getApplication().getPackageManager().resolveActivity(launcher, 0);
        launcher.setClassName(ri.activityInfo.packageName, ri.activityInfo.name);
        Activity ekran = ac(launcher);
        bekle(() -> true);
        for (Intent sonraki = sonrakiEkran(); sonraki != null && ekran.isFinishing(); sonraki = sonrakiEkran()) {
            ekran = ac(sonraki);
            bekle(() -> true);
        }
        StringBuilder cikti = new StringBuilder("== " + ekran.getClass().getSimpleName() + " ==\n");
        yaz(ekran.getWindow().getDecorView(), cikti);
        System.out.println(cikti);
    }

    private static void yaz(View v, StringBuilder cikti) {
        if (v.getVisibility() != View.VISIBLE) {
            return;
        }
        if (v instanceof TextView && ((TextView) v).getText().length() > 0) {
            boolean dugme = v instanceof android.widget.Button;
            cikti.append(dugme ? "[ " : "").append(((TextView) v).getText()).append(dugme ? " ]" : "").append('\n');
        }
        if (v instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) v).getChildCount(); i++) {
                yaz(((ViewGroup) v).getChildAt(i), cikti);
            }
        }
    }
}
