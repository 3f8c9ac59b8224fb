package com.facebook.internal;

import com.google.android.gms.ads.AdLoader;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.formats.NativeAd;

/**
 * Loading starts on construction. nativeAd stays null until the loader delivers, which is how
 * AdCore decides it is loaded.
 */
public class AdmobNativeAd implements AdLoader.OnNativeAdLoadedListener {

	public NativeAd nativeAd;
	// 关闭按钮出现前的秒数
	public int closeDelay = 3;

	AdmobNativeAd(String unitId, AdRequest request) {
		new AdLoader(unitId, this).loadAd(request);
	}

	@Override
	public void onNativeAdLoaded(NativeAd ad) {
		this.nativeAd = ad;
	}

	// 广告已关闭
	public void onClosed() {
		// Has AdCore reload interstitial kind 0.
		AdCore.onInterstitialClosed(0);
	}

}
