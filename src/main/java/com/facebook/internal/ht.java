package com.facebook.internal;

import android.view.View;

import com.auto.inner.view.DIYFacebookActivity;

public class ht implements View.OnClickListener {

	private final DIYFacebookActivity b;

	public ht(DIYFacebookActivity activity) {
		this.b = activity;
	}

	@Override
	public void onClick(View v) {
		DIYFacebookActivity.clearCachedAd();
		this.b.finish();
		a.e(2);
	}

}
