// Plain stand-in for com.google.android.gms.ads.reward.RewardedVideoAd, not the ads SDK itself.
package com.google.android.gms.ads.reward;

import android.content.Context;

import com.google.android.gms.ads.AdRequest;

/**
 * The instance comes from MobileAds.getRewardedVideoAdInstance; it fills every request, and a
 * shown video pays its reward (see MobileAds).
 */
public interface RewardedVideoAd {

    void setRewardedVideoAdListener(RewardedVideoAdListener listener);

    void loadAd(String adUnitId, AdRequest adRequest);

    boolean isLoaded();

    void show();

    void resume(Context context);

    void pause(Context context);

    void destroy(Context context);
}
