package com.facebook.internal;

import android.view.View;

import com.auto.inner.view.FullAdmobActivity;

public class ib implements View.OnClickListener {

	private final FullAdmobActivity b;

	public ib(FullAdmobActivity activity) {
		this.b = activity;
	}

	@Override
	public void onClick(View v) {
		// 倒计时结束前不能关闭
		if (FullAdmobActivity.getRemainingSeconds(this.b) > 0) {
			return;
		}
		hi ad = FullAdmobActivity.getCachedAd();
		FullAdmobActivity.clearCachedAd();
		this.b.finish();
		ad.ab();
	}

}
