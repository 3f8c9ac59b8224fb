package com.facebook.internal;

import android.content.Context;

import com.google.android.gms.ads.AdListener;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdSize;
import com.google.android.gms.ads.NativeExpressAdView;

public class hg extends AdListener {

	public NativeExpressAdView a_4;
	boolean b;

	hg(Context context, String unitId, AdRequest request) {
		this.a_4 = new NativeExpressAdView(context);
		this.a_4.setAdSize(new AdSize(AdSize.FULL_WIDTH, 80));
		this.a_4.setAdUnitId(unitId);
		this.a_4.setAdListener(this);
		this.a_4.loadAd(request);
	}

	@Override
	public void onAdLoaded() {
		this.b = true;
	}

}
