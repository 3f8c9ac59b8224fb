// Stand-in for the Google Mobile Ads SDK (ad service, not rebuilt): loads native ads on the main thread,
// an app install ad and a content ad in turn, with the stand-in's placeholder text; no network.
package com.google.android.gms.ads;

import android.os.Handler;
import android.os.Looper;

import com.google.android.gms.ads.formats.NativeAd;
import com.google.android.gms.ads.formats.NativeAppInstallAd;
import com.google.android.gms.ads.formats.NativeContentAd;

public class AdLoader {
    private static int served;
    private final String adUnitId;
    private final OnNativeAdLoadedListener listener;

    public interface OnNativeAdLoadedListener {
        void onNativeAdLoaded(NativeAd ad);
    }

    public AdLoader(String adUnitId, OnNativeAdLoadedListener listener) {
        this.adUnitId = adUnitId;
        this.listener = listener;
    }

    /**
     * The request is ignored. Unlike the SDK, a load never fails.
     */
    public void loadAd(AdRequest request) {
        final NativeAd ad = served++ % 2 == 0 ? new NativeAppInstallAd(adUnitId) : new NativeContentAd(adUnitId);
        new Handler(Looper.getMainLooper()).post(() -> listener.onNativeAdLoaded(ad));
    }
}
