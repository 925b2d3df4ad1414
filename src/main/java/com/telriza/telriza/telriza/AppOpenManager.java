/*
 * Keeps one app-open ad for the application and shows it when the app comes to the foreground. The
 * constructor registers for activity callbacks, which track the current activity, and for process
 * lifecycle events. Each process ON_START reads two preferences and calls showAdIfAvailable only
 * when "videobloke" is not "0" and "reklam" is not "1". A held ad counts as available for 4 hours
 * after it loads. After dismissal or a failed show it is dropped and fetchAd loads another.
 */
package com.telriza.telriza.telriza;

import android.app.Activity;
import android.app.Application;
import android.content.Context;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.util.Log;

import androidx.annotation.NonNull;
import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.LifecycleObserver;
import androidx.lifecycle.OnLifecycleEvent;
import androidx.lifecycle.ProcessLifecycleOwner;

import com.google.android.gms.ads.AdError;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.FullScreenContentCallback;
import com.google.android.gms.ads.LoadAdError;
import com.google.android.gms.ads.appopen.AppOpenAd;

import java.util.Date;

public class AppOpenManager implements Application.ActivityLifecycleCallbacks, LifecycleObserver {
    /**
     * Static, so it is shared by every instance. It is set when the ad appears on screen and
     * cleared on dismissal; while true, no other show starts.
     */
    private static boolean isShowingAd = false;
    private static final String AD_UNIT_ID = "ca-app-pub-0000000000000000/0000000000";
    private AppOpenAd.AppOpenAdLoadCallback loadCallback;
    private AppOpenAd appOpenAd = null;
    private Activity currentActivity;
    private final Telriza myApplication;

    /**
     * Epoch milliseconds of the last successful load; 0 until an ad loads.
     */
    private long loadTime = 0;

    private String ilkAcilisVideoBloke, reklamkontrol;

    private static final String LOG_TAG = "AppOpenManager";

    public AppOpenManager(Telriza myApplication) {

        this.myApplication = myApplication;
        this.myApplication.registerActivityLifecycleCallbacks(this);

        ProcessLifecycleOwner.get().getLifecycle().addObserver(this);

    }


    /**
     * Runs on process ON_START through the generated lifecycle adapter. With no recorded activity
     * there is nowhere to show the ad, so nothing happens.
     */
    @OnLifecycleEvent(Lifecycle.Event.ON_START)
    public void onStart() {


        if (currentActivity != null) {
            final SharedPreferences settings = currentActivity.getSharedPreferences("videobloke", Context.MODE_PRIVATE);
            ilkAcilisVideoBloke = settings.getString("videobloke", "0");

            final SharedPreferences settingsikos = currentActivity.getSharedPreferences("sharedreklam", Context.MODE_PRIVATE);
            reklamkontrol = settingsikos.getString("reklam", "");

            // For example, "videobloke" set to "1" with "reklam" unset ("") tries to show.
            // "videobloke" at its default "0", or "reklam" set to "1", skips the ad entirely and
            // does not fetch.
            if (ilkAcilisVideoBloke != null && !ilkAcilisVideoBloke.equals("0")) {
                if (reklamkontrol != null && !reklamkontrol.equals("1")) {
                    showAdIfAvailable();
                }
            }


        }

    }

    public void showAdIfAvailable() {

        // When no fresh ad is ready, or one is already showing, a load is started instead so a
        // later foreground can use it; fetchAd returns at once if a fresh ad is already held.
        if (!isShowingAd && isAdAvailable()) {
            Log.d(LOG_TAG, "Will show ad.");

            FullScreenContentCallback fullScreenContentCallback =
                    new FullScreenContentCallback() {
                        @Override
                        public void onAdDismissedFullScreenContent() {

                            // An app-open ad is shown once, so it is discarded and a new load
                            // begins right after dismissal.
                            appOpenAd = null;
                            isShowingAd = false;

                            fetchAd();
                        }

                        @Override
                        public void onAdFailedToShowFullScreenContent(AdError adError) {
                            appOpenAd = null;
                            fetchAd();
                        }

                        @Override
                        public void onAdShowedFullScreenContent() {
                            isShowingAd = true;
                        }
                    };

            appOpenAd.show(currentActivity, fullScreenContentCallback);

        } else {
            Log.d(LOG_TAG, "Can not show ad.");
            fetchAd();
        }
    }


    /**
     * Compares the time elapsed since loadTime with numHours hours. Loaded 3 hours ago gives
     * 10,800,000 < 14,400,000 for 4 hours, so true; at 5 hours it is false.
     */
    private boolean wasLoadTimeLessThanNHoursAgo(long numHours) {
        long dateDifference = (new Date()).getTime() - this.loadTime;
        long numMilliSecondsPerHour = 3600000;
        return (dateDifference < (numMilliSecondsPerHour * numHours));
    }


    /**
     * Starts an asynchronous load unless a fresh ad is held. On success the ad and its load time
     * are stored; on failure nothing changes, so the next call tries again.
     */
    public void fetchAd() {
        if (isAdAvailable()) {
            return;
        }

        loadCallback =
                new AppOpenAd.AppOpenAdLoadCallback() {
                    /*
                     * Called when an app open ad has loaded.
                     *
                     * @param ad the loaded app open ad.
                     */
                    @Override
                    public void onAppOpenAdLoaded(AppOpenAd ad) {
                        appOpenAd = ad;
                        loadTime = (new Date()).getTime();

                    }

                    /*
                     * Called when an app open ad has failed to load.
                     *
                     * @param loadAdError the error.
                     */
                    @Override
                    public void onAppOpenAdFailedToLoad(LoadAdError loadAdError) {
                    }
                };
        AdRequest request = getAdRequest();
        // Loaded with the application as context, in portrait orientation.
        AppOpenAd.load(
                myApplication, AD_UNIT_ID, request,
                AppOpenAd.APP_OPEN_AD_ORIENTATION_PORTRAIT, loadCallback);

    }

    private AdRequest getAdRequest() {
        return new AdRequest.Builder().build();
    }

    /**
     * An ad older than 4 hours is treated as unavailable even though the reference is still held.
     */
    public boolean isAdAvailable() {
        return appOpenAd != null && wasLoadTimeLessThanNHoursAgo(4);
    }

    /**
     * Started and resumed both record the activity, so the ad is shown over whichever one is in
     * front; destroying any activity clears it.
     */
    @Override
    public void onActivityStarted(@NonNull Activity activity) {
        currentActivity = activity;
    }


    @Override
    public void onActivitySaveInstanceState(@NonNull Activity activity, @NonNull Bundle outState) {
    }

    @Override
    public void onActivityStopped(@NonNull Activity activity) {
    }

    @Override
    public void onActivityCreated(@NonNull Activity activity, Bundle savedInstanceState) {
    }

    @Override
    public void onActivityResumed(@NonNull Activity activity) {
        currentActivity = activity;
    }

    @Override
    public void onActivityPaused(@NonNull Activity activity) {
    }

    @Override
    public void onActivityDestroyed(@NonNull Activity activity) {
        currentActivity = null;
    }

}
