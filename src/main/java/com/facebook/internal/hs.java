package com.facebook.internal;

import android.view.View;

import com.auto.inner.view.DIYAdmobActivity;

public class hs implements Runnable {

	private final DIYAdmobActivity b;

	public hs(DIYAdmobActivity activity) {
		this.b = activity;
	}

	@Override
	public void run() {
		DIYAdmobActivity.getCloseButton(this.b).setVisibility(View.VISIBLE);
	}

}
