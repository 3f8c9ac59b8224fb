package com.facebook.internal;

import android.view.View;

import com.auto.inner.view.DIYAdmobActivity;

/**
 * Posted task that reveals the close button of the given DIYAdmobActivity.
 */
public class DIYAdmobShowCloseTask implements Runnable {

	private final DIYAdmobActivity activity;

	public DIYAdmobShowCloseTask(DIYAdmobActivity activity) {
		this.activity = activity;
	}

	@Override
	public void run() {
		DIYAdmobActivity.getCloseButton(this.activity).setVisibility(View.VISIBLE);
	}

}
