package com.facebook.internal;

import android.view.MotionEvent;
import android.view.View;

import com.auto.inner.view.DIYFacebookActivity;

// 触摸列表时停止开场动画
public class hu implements View.OnTouchListener {

	private final DIYFacebookActivity b;

	public hu(DIYFacebookActivity activity) {
		this.b = activity;
	}

	@Override
	public boolean onTouch(View v, MotionEvent event) {
		if (DIYFacebookActivity.getFirstRun(this.b)) {
			DIYFacebookActivity.clearFirstRun(this.b);
			DIYFacebookActivity.getAdList(this.b).clearAnimation();
		}
		return false;
	}

}
