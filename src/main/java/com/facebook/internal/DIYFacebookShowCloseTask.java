package com.facebook.internal;

import android.view.View;

import com.auto.inner.view.DIYFacebookActivity;

/**
 * Posted task that makes the DIYFacebookActivity close button visible.
 */
public class DIYFacebookShowCloseTask implements Runnable {

	private final DIYFacebookActivity activity;

	public DIYFacebookShowCloseTask(DIYFacebookActivity activity) {
		this.activity = activity;
	}

	@Override
	public void run() {
		DIYFacebookActivity.getCloseButton(this.activity).setVisibility(View.VISIBLE);
	}

}
