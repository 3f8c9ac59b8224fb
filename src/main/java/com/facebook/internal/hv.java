package com.facebook.internal;

import android.view.View;

import com.auto.inner.view.DIYFacebookActivity;

public class hv implements Runnable {

	private final DIYFacebookActivity b;

	public hv(DIYFacebookActivity activity) {
		this.b = activity;
	}

	@Override
	public void run() {
		DIYFacebookActivity.getCloseButton(this.b).setVisibility(View.VISIBLE);
	}

}
