package com.facebook.internal;

import android.view.View;
import android.view.animation.Animation;

import com.auto.inner.view.DIYFacebookActivity;

// 开场动画滑到列表末尾后, 列表停在末尾
public class hx implements Animation.AnimationListener {

	private final DIYFacebookActivity b;

	public hx(DIYFacebookActivity activity) {
		this.b = activity;
	}

	@Override
	public void onAnimationStart(Animation animation) {
	}

	@Override
	public void onAnimationEnd(Animation animation) {
		if (DIYFacebookActivity.getFirstRun(this.b)) {
			DIYFacebookActivity.clearFirstRun(this.b);
			DIYFacebookActivity.getScrollView(this.b).fullScroll(View.FOCUS_RIGHT);
		}
	}

	@Override
	public void onAnimationRepeat(Animation animation) {
	}

}
