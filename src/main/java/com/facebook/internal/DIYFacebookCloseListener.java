package com.facebook.internal;

import android.view.View;

import com.auto.inner.view.DIYFacebookActivity;

public class DIYFacebookCloseListener implements View.OnClickListener {

	private final DIYFacebookActivity activity;

	public DIYFacebookCloseListener(DIYFacebookActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onClick(View v) {
		// Clear the cached ad and finish the screen before AdCore reloads Facebook kind 2.
		DIYFacebookActivity.clearCachedAd();
		this.activity.finish();
		AdCore.onInterstitialClosed(2);
	}

}
