package com.facebook.internal;

import com.auto.inner.view.DIYFacebookActivity;

/**
 * Posted task that starts the ad list animation on the given screen.
 */
public class DIYFacebookAnimateTask implements Runnable {

	private final DIYFacebookActivity activity;

	public DIYFacebookAnimateTask(DIYFacebookActivity activity) {
		this.activity = activity;
	}

	@Override
	public void run() {
		DIYFacebookActivity.animateAdList(this.activity);
	}

}
