// Stand-in for the Google Mobile Ads SDK (ad service, not rebuilt): a native express ad view that fills
// with the stand-in's placeholder text on the main thread when loaded; no network.
package com.google.android.gms.ads;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.widget.FrameLayout;
import android.widget.TextView;

public class NativeExpressAdView extends FrameLayout {
    private String adUnitId;
    private AdListener adListener;

    public NativeExpressAdView(Context context) {
        super(context);
    }

    public void setAdUnitId(String adUnitId) {
        this.adUnitId = adUnitId;
    }

    public void setAdListener(AdListener adListener) {
        this.adListener = adListener;
    }

    public void loadAd(AdRequest request) {
        new Handler(Looper.getMainLooper()).post(() -> {
            TextView text = new TextView(getContext());
            text.setText("Google Mobile Ads stand-in ad (" + adUnitId + ")");
            addView(text);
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
