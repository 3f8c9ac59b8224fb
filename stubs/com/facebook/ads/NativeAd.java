// Stand-in for Facebook Audience Network (ad service, not rebuilt): a native ad with the stand-in's
// placeholder texts and an orange circle for its icon.
package com.facebook.ads;

import android.graphics.drawable.GradientDrawable;
import android.view.View;
import android.widget.ImageView;

public class NativeAd {
    private final String headline;

    NativeAd(String placementId, int number) {
        headline = "Audience Network stand-in ad " + number + " (" + placementId + ")";
    }

    public String getAdHeadline() {
        return headline;
    }

    public String getAdBodyText() {
        return "Placeholder text of the Audience Network stand-in.";
    }

    public String getAdCallToAction() {
        return "Stand-in";
    }

    /**
     * The listener is dropped. Unlike the SDK, no load or error callback ever comes.
     */
    public void setAdListener(AdListener listener) {
    }

    public void registerViewForInteraction(View view, MediaView mediaView, ImageView iconView) {
        GradientDrawable icon = new GradientDrawable();
        icon.setShape(GradientDrawable.OVAL);
        icon.setColor(0xFFFB8C00);
        iconView.setImageDrawable(icon);
    }
}
