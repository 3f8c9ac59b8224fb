// Stand-in for the Google Mobile Ads SDK (ad service, not rebuilt): a native ad's texts, the stand-in's
// placeholders, and its images, each one solid shape in one colour.
package com.google.android.gms.ads.formats;

import android.graphics.drawable.Drawable;
import android.graphics.drawable.GradientDrawable;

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
        private final int shape;
        private final int color;

        Image(int shape, int color) {
            this.shape = shape;
            this.color = color;
        }

        public Drawable getDrawable() {
            GradientDrawable drawable = new GradientDrawable();
            drawable.setShape(shape);
            drawable.setColor(color);
            return drawable;
        }
    }
}
