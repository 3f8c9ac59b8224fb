// Stand-in for the Google Mobile Ads SDK (ad service, not rebuilt): an app install ad with an orange circle for its icon.
package com.google.android.gms.ads.formats;

import android.graphics.drawable.GradientDrawable;

public class NativeAppInstallAd extends NativeAd {

    public NativeAppInstallAd(String adUnitId) {
        super("app install ad", adUnitId);
    }

    public Image getIcon() {
        return new Image(GradientDrawable.OVAL, 0xFFFB8C00);
    }
}
