// Stand-in for the Google Mobile Ads SDK (ad service, not rebuilt): a content ad with a blank image and logo.
package com.google.android.gms.ads.formats;

import java.util.Collections;
import java.util.List;

public class NativeContentAd extends NativeAd {

    public NativeContentAd(String adUnitId) {
        super("content ad", adUnitId);
    }

    public List<Image> getImages() {
        return Collections.singletonList(new Image());
    }

    public Image getLogo() {
        return new Image();
    }
}
