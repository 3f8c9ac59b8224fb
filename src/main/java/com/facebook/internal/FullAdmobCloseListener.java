package com.facebook.internal;

import android.view.View;

import com.auto.inner.view.FullAdmobActivity;

public class FullAdmobCloseListener implements View.OnClickListener {

	private final FullAdmobActivity activity;

	public FullAdmobCloseListener(FullAdmobActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onClick(View v) {
		// 倒计时结束前不能关闭
		if (FullAdmobActivity.getRemainingSeconds(this.activity) > 0) {
			return;
		}
		// Read the ad before clearing the cache, since onClosed runs after the screen has dropped
		// it and reloads kind 0.
		AdmobNativeAd ad = FullAdmobActivity.getCachedAd();
		FullAdmobActivity.clearCachedAd();
		this.activity.finish();
		ad.onClosed();
	}

}
