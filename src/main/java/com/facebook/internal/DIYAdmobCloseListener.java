package com.facebook.internal;

import android.view.View;

import com.auto.inner.view.DIYAdmobActivity;

public class DIYAdmobCloseListener implements View.OnClickListener {

	private final DIYAdmobActivity activity;

	public DIYAdmobCloseListener(DIYAdmobActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onClick(View v) {
		// Clear the cached ad and finish the screen before AdCore reloads express kind 1.
		DIYAdmobActivity.clearCachedAd();
		this.activity.finish();
		AdCore.onInterstitialClosed(1);
	}

}
