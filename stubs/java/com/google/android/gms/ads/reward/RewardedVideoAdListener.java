// Plain stand-in for com.google.android.gms.ads.reward.RewardedVideoAdListener, not the ads SDK
// itself.
package com.google.android.gms.ads.reward;

/**
 * The callbacks of a rewarded video, which the app's activities implement.
 */
public interface RewardedVideoAdListener {

    void onRewardedVideoAdLoaded();

    void onRewardedVideoAdOpened();

    void onRewardedVideoStarted();

    void onRewardedVideoAdClosed();

    void onRewarded(RewardItem reward);

    void onRewardedVideoAdLeftApplication();

    void onRewardedVideoAdFailedToLoad(int errorCode);

    void onRewardedVideoCompleted();
}
