// Plain stand-in for com.google.android.gms.ads.AdError, not the ads SDK itself.
package com.google.android.gms.ads;

/**
 * The app only names the type in a callback; the stand-in ads never fail, so none is ever made.
 */
public class AdError {
}
