// Stand-in for the Google Mobile Ads SDK (ad service, not rebuilt): a content ad with a green rectangle for its
// image and an orange circle for its logo.
package com.google.android.gms.ads.formats;

import android.graphics.drawable.GradientDrawable;

import java.util.Collections;
import java.util.List;

public class NativeContentAd extends NativeAd {

    public NativeContentAd(String adUnitId) {
        super("content ad", adUnitId);
    }

    public List<Image> getImages() {
        return Collections.singletonList(new Image(GradientDrawable.RECTANGLE, 0xFF43A047));
    }

    public Image getLogo() {
        return new Image(GradientDrawable.OVAL, 0xFFFB8C00);
    }
}
