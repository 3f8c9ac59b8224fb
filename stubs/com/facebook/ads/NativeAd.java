// Stand-in for Facebook Audience Network (ad service, not rebuilt): a native ad with the stand-in's
// placeholder texts and a blank icon.
package com.facebook.ads;

import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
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

    public void setAdListener(AdListener listener) {
    }

    public void registerViewForInteraction(View view, MediaView mediaView, ImageView iconView) {
        iconView.setImageDrawable(new ColorDrawable(Color.LTGRAY));
    }
}
