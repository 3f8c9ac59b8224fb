package com.facebook.internal;

import android.view.View;
import android.view.animation.Animation;

import com.auto.inner.view.DIYFacebookActivity;

// 开场动画滑到列表末尾后, 列表停在末尾
public class DIYFacebookAnimationListener implements Animation.AnimationListener {

	private final DIYFacebookActivity activity;

	public DIYFacebookAnimationListener(DIYFacebookActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onAnimationStart(Animation animation) {
	}

	@Override
	public void onAnimationEnd(Animation animation) {
		// firstRun is cleared either here or by the first touch. The jump to the list end
		// therefore happens at most once, and never after the user has touched the list.
		if (DIYFacebookActivity.getFirstRun(this.activity)) {
			DIYFacebookActivity.clearFirstRun(this.activity);
			DIYFacebookActivity.getScrollView(this.activity).fullScroll(View.FOCUS_RIGHT);
		}
	}

	@Override
	public void onAnimationRepeat(Animation animation) {
	}

}
