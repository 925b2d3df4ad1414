// Plain stand-in for com.google.android.gms.ads.AdRequest, not the ads SDK itself.
package com.google.android.gms.ads;

/**
 * A request carries nothing here: the stand-in ads fill every request.
 */
public final class AdRequest {

    private AdRequest() {
    }

    /**
     * Builds an empty request.
     */
    public static final class Builder {

        public AdRequest build() {
            return new AdRequest();
        }
    }
}
