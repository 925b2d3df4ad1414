// Plain stand-in for com.google.android.gms.ads.LoadAdError, not the ads SDK itself.
package com.google.android.gms.ads;

/**
 * The app only names the type in a callback; every stand-in request fills, so none is ever made.
 */
public class LoadAdError extends AdError {
}
