package com.facebook.internal;

import android.view.MotionEvent;
import android.view.View;

import com.auto.inner.view.DIYFacebookActivity;

// 触摸列表时停止开场动画
public class DIYFacebookTouchListener implements View.OnTouchListener {

	private final DIYFacebookActivity activity;

	public DIYFacebookTouchListener(DIYFacebookActivity activity) {
		this.activity = activity;
	}

	@Override
	public boolean onTouch(View v, MotionEvent event) {
		// Only the first touch acts; clearing firstRun also cancels the end-of-animation jump.
		if (DIYFacebookActivity.getFirstRun(this.activity)) {
			DIYFacebookActivity.clearFirstRun(this.activity);
			DIYFacebookActivity.getAdList(this.activity).clearAnimation();
		}
		// Returning false lets the touch reach the list.
		return false;
	}

}
