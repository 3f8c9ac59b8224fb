// Stand-in for the Google Mobile Ads SDK (ad service, not rebuilt): the size an ad view asks for, in dp.
// The placeholder ad is not drawn to a size, so the stand-in keeps none.
package com.google.android.gms.ads;

public final class AdSize {
    public static final int FULL_WIDTH = -1;

    public AdSize(int width, int height) {
    }
}
