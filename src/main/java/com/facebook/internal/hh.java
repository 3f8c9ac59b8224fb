package com.facebook.internal;

import android.content.Context;

import com.facebook.ads.AdListener;
import com.facebook.ads.NativeAdsManager;

public class hh {

	public NativeAdsManager a_4;
	public AdListener a = new AdListener() {
	};

	hh(Context context, String placementId) {
		this.a_4 = new NativeAdsManager(context, placementId, 3);
		this.a_4.loadAds();
	}

}
