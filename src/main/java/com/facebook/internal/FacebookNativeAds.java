package com.facebook.internal;

import android.content.Context;

import com.facebook.ads.AdListener;
import com.facebook.ads.NativeAdsManager;

public class FacebookNativeAds {

	public NativeAdsManager adsManager;
	public AdListener adListener = new AdListener() {
	};

	FacebookNativeAds(Context context, String placementId) {
		// Requests three native ads in one load, starting at construction.
		this.adsManager = new NativeAdsManager(context, placementId, 3);
		this.adsManager.loadAds();
	}

}
