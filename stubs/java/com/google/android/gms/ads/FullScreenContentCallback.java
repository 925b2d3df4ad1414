// Plain stand-in for com.google.android.gms.ads.FullScreenContentCallback, not the ads SDK itself.
package com.google.android.gms.ads;

/**
 * What a shown app-open ad reports. The stand-in reports showed, then dismissed.
 */
public abstract class FullScreenContentCallback {

    public void onAdShowedFullScreenContent() {
    }

    public void onAdFailedToShowFullScreenContent(AdError adError) {
    }

    public void onAdDismissedFullScreenContent() {
    }
}
