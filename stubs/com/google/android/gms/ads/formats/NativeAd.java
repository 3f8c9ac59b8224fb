// Stand-in for the Google Mobile Ads SDK (ad service, not rebuilt): a native ad's texts, the stand-in's
// placeholders, and its images, blank.
package com.google.android.gms.ads.formats;

import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.graphics.drawable.Drawable;

public abstract class NativeAd {
    private final String headline;

    NativeAd(String kind, String adUnitId) {
        headline = "Google Mobile Ads stand-in " + kind + " (" + adUnitId + ")";
    }

    public String getHeadline() {
        return headline;
    }

    public String getBody() {
        return "Placeholder text of the Google Mobile Ads stand-in.";
    }

    public String getCallToAction() {
        return "Stand-in";
    }

    public static class Image {

        public Drawable getDrawable() {
            return new ColorDrawable(Color.LTGRAY);
        }
    }
}
