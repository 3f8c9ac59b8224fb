// Stand-in for the Google Mobile Ads SDK (ad service, not rebuilt): the events an ad view reports.
package com.google.android.gms.ads;

public abstract class AdListener {

    public void onAdLoaded() {
    }
}
