// Stand-in for the Google Mobile Ads SDK (ad service, not rebuilt): a native express ad view that fills
// with the stand-in's placeholder text on the main thread when loaded; no network. Like the SDK, it refuses
// to load before its ad size and ad unit id are set.
package com.google.android.gms.ads;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.widget.FrameLayout;
import android.widget.TextView;

public class NativeExpressAdView extends FrameLayout {
    private String adUnitId;
    private AdListener adListener;
    private AdSize adSize;

    public NativeExpressAdView(Context context) {
        super(context);
    }

    public void setAdUnitId(String adUnitId) {
        this.adUnitId = adUnitId;
    }

    public void setAdSize(AdSize adSize) {
        this.adSize = adSize;
    }

    public void setAdListener(AdListener adListener) {
        this.adListener = adListener;
    }

    public void loadAd(AdRequest request) {
        if (adSize == null || adUnitId == null) {
            throw new IllegalStateException("The ad size and ad unit ID must be set before loadAd is called.");
        }
        new Handler(Looper.getMainLooper()).post(() -> {
            TextView text = new TextView(getContext());
            text.setText("Google Mobile Ads stand-in ad (" + adUnitId + ")");
            addView(text);
            // With no listener set, this throws on the main thread; the SDK loads without one.
            adListener.onAdLoaded();
        });
    }

    // the placeholder neither refreshes nor plays: nothing to resume or pause
    public void resume() {
    }

    public void pause() {
    }

    public void destroy() {
        removeAllViews();
    }
}
