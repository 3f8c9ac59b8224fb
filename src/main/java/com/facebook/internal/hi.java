package com.facebook.internal;

import com.google.android.gms.ads.AdLoader;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.formats.NativeAd;

public class hi implements AdLoader.OnNativeAdLoadedListener {

	public NativeAd c;
	// 关闭按钮出现前的秒数
	public int aq = 3;

	hi(String unitId, AdRequest request) {
		new AdLoader(unitId, this).loadAd(request);
	}

	@Override
	public void onNativeAdLoaded(NativeAd ad) {
		this.c = ad;
	}

	// 广告已关闭
	public void ab() {
		a.e(0);
	}

}
