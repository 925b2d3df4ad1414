// Plain stand-in for com.ironsource.mediationsdk.IronSource, not the mediation SDK itself.
package com.ironsource.mediationsdk;

import android.app.Activity;

/**
 * The app only forwards its activities' resume and pause, which do nothing here.
 */
public class IronSource {

    private IronSource() {
    }

    public static void onResume(Activity activity) {
    }

    public static void onPause(Activity activity) {
    }
}
