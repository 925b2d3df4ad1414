// Plain stand-in for com.google.android.gms.ads.AdView, not the ads SDK itself.
package com.google.android.gms.ads;

import android.content.Context;
import android.graphics.Color;
import android.os.Handler;
import android.os.Looper;
import android.util.AttributeSet;
import android.view.Gravity;
import android.widget.FrameLayout;
import android.widget.TextView;

/**
 * A FrameLayout showing a grey placeholder box; there is no network and no real ad. Every
 * request fills: loadAd reports onAdLoaded to the listener, posted on the main looper as the SDK
 * delivers it.
 */
public class AdView extends FrameLayout {

    private AdListener adListener;
    private boolean destroyed = false;

    public AdView(Context context, AttributeSet attrs) {
        super(context, attrs);

        TextView placeholder = new TextView(context);
        placeholder.setText("Reklam");
        placeholder.setTextColor(Color.DKGRAY);
        placeholder.setGravity(Gravity.CENTER);
        placeholder.setPadding(0, 16, 0, 16);
        setBackgroundColor(Color.LTGRAY);
        addView(placeholder, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT));
    }

    public void setAdListener(AdListener adListener) {
        this.adListener = adListener;
    }

    /**
     * The listener is read when the result is delivered, so one set right after loadAd still
     * hears it.
     */
    public void loadAd(AdRequest adRequest) {
        new Handler(Looper.getMainLooper()).post(new Runnable() {
            @Override
            public void run() {
                if (!destroyed && adListener != null) {
                    adListener.onAdLoaded();
                }
            }
        });
    }

    public void resume() {
    }

    public void pause() {
    }

    /**
     * After destroy nothing more is reported.
     */
    public void destroy() {
        destroyed = true;
    }
}
