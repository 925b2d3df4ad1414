// Plain stand-in for com.google.android.gms.ads.reward.RewardItem, not the ads SDK itself.
package com.google.android.gms.ads.reward;

/**
 * The app only receives it in onRewarded and reads nothing from it.
 */
public interface RewardItem {
}
