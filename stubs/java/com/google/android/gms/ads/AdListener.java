// Plain stand-in for com.google.android.gms.ads.AdListener, not the ads SDK itself.
package com.google.android.gms.ads;

/**
 * The callbacks of a banner or an interstitial. The app overrides the ones it needs; the rest do
 * nothing.
 */
public abstract class AdListener {

    public void onAdLoaded() {
    }

    public void onAdFailedToLoad(int errorCode) {
    }

    public void onAdOpened() {
    }

    public void onAdLeftApplication() {
    }

    public void onAdClosed() {
    }
}
