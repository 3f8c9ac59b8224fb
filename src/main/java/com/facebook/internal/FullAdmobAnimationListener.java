package com.facebook.internal;

import android.view.animation.Animation;

import com.auto.inner.view.FullAdmobActivity;

// 开场动画无需回调
public class FullAdmobAnimationListener implements Animation.AnimationListener {

	/**
	 * The screen argument is not kept, and every callback is empty.
	 */
	public FullAdmobAnimationListener(FullAdmobActivity activity) {
	}

	@Override
	public void onAnimationStart(Animation animation) {
	}

	@Override
	public void onAnimationEnd(Animation animation) {
	}

	@Override
	public void onAnimationRepeat(Animation animation) {
	}

}
