package com.facebook.internal;

import android.view.View;

import com.auto.inner.view.FullAdmobActivity;

import java.util.Timer;
import java.util.TimerTask;

// 每秒倒计时一次, 到0时显示关闭按钮
public class hz extends TimerTask {

	private final FullAdmobActivity b;
	private final Timer c;

	public hz(FullAdmobActivity activity, Timer timer) {
		this.b = activity;
		this.c = timer;
	}

	@Override
	public void run() {
		this.b.runOnUiThread(new Runnable() {
			@Override
			public void run() {
				if (FullAdmobActivity.tickCountdown(b) > 1) {
					FullAdmobActivity.getCloseTimeText(b).setText(FullAdmobActivity.getRemainingSeconds(b) + "");
					return;
				}
				c.cancel();
				FullAdmobActivity.getTimeLayout(b).setVisibility(View.GONE);
				FullAdmobActivity.getCloseImage(b).setVisibility(View.VISIBLE);
			}
		});
	}

}
