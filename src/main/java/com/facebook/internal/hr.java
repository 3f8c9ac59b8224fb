package com.facebook.internal;

import android.view.View;

import com.auto.inner.view.DIYAdmobActivity;

public class hr implements View.OnClickListener {

	private final DIYAdmobActivity b;

	public hr(DIYAdmobActivity activity) {
		this.b = activity;
	}

	@Override
	public void onClick(View v) {
		DIYAdmobActivity.clearCachedAd();
		this.b.finish();
		a.e(1);
	}

}
