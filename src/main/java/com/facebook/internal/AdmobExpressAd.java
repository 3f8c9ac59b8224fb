package com.facebook.internal;

import android.content.Context;

import com.google.android.gms.ads.AdListener;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdSize;
import com.google.android.gms.ads.NativeExpressAdView;

/**
 * Used for every slot and for the express interstitial. The ad is a fixed full-width, 80-high view
 * that starts loading on construction. loaded becomes true on the first onAdLoaded and is never
 * cleared.
 */
public class AdmobExpressAd extends AdListener {

	public NativeExpressAdView adView;
	boolean loaded;

	AdmobExpressAd(Context context, String unitId, AdRequest request) {
		this.adView = new NativeExpressAdView(context);
		this.adView.setAdSize(new AdSize(AdSize.FULL_WIDTH, 80));
		this.adView.setAdUnitId(unitId);
		this.adView.setAdListener(this);
		this.adView.loadAd(request);
	}

	@Override
	public void onAdLoaded() {
		this.loaded = true;
	}

}
