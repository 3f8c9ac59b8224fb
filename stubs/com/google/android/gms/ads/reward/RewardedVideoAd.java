// Stand-in for the Google Mobile Ads SDK (ad service, not rebuilt): a rewarded video that loads on the main
// thread and, shown, plays at once to its end, reporting both to the ad SDK's AdVideoListener; no network.
package com.google.android.gms.ads.reward;

import android.os.Handler;
import android.os.Looper;

import com.auto.adListener.AdVideoListener;
import com.google.android.gms.ads.AdRequest;

public class RewardedVideoAd {
    private final Handler handler = new Handler(Looper.getMainLooper());
    private final AdVideoListener listener;
    private String adUnitId;

    public RewardedVideoAd(AdVideoListener listener) {
        this.listener = listener;
    }

    public void loadAd(final String adUnitId, AdRequest request) {
        this.adUnitId = adUnitId;
        handler.post(() -> listener.videoPreloadSuccess(adUnitId));
    }

    public void show() {
        handler.post(() -> listener.videoAdsFinish(adUnitId));
    }
}
