// Stand-in for the Google Mobile Ads SDK (ad service, not rebuilt): the frame of an app install ad.
package com.google.android.gms.ads.formats;

import android.content.Context;
import android.view.View;

public class NativeAppInstallAdView extends NativeAdView {
    private View iconView;

    public NativeAppInstallAdView(Context context) {
        super(context);
    }

    public void setIconView(View view) {
        iconView = view;
    }

    public View getIconView() {
        return iconView;
    }

    // the stand-in ad has no video for it: the media view stays blank
    public void setMediaView(MediaView mediaView) {
    }
}
