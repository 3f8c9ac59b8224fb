// Stand-in for the Google Mobile Ads SDK (ad service, not rebuilt): an app install ad with a blank icon.
package com.google.android.gms.ads.formats;

public class NativeAppInstallAd extends NativeAd {

    public NativeAppInstallAd(String adUnitId) {
        super("app install ad", adUnitId);
    }

    public Image getIcon() {
        return new Image();
    }
}
