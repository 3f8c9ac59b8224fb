package com.facebook.internal;

import com.auto.inner.view.DIYFacebookActivity;

public class hw implements Runnable {

	private final DIYFacebookActivity b;

	public hw(DIYFacebookActivity activity) {
		this.b = activity;
	}

	@Override
	public void run() {
		DIYFacebookActivity.animateAdList(this.b);
	}

}
