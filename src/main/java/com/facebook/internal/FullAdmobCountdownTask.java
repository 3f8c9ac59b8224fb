package com.facebook.internal;

import android.view.View;

import com.auto.inner.view.FullAdmobActivity;

import java.util.Timer;
import java.util.TimerTask;

// 每秒倒计时一次, 到0时显示关闭按钮
public class FullAdmobCountdownTask extends TimerTask {

	private final FullAdmobActivity activity;
	private final Timer timer;

	public FullAdmobCountdownTask(FullAdmobActivity activity, Timer timer) {
		this.activity = activity;
		this.timer = timer;
	}

	@Override
	public void run() {
		// TimerTask runs on the Timer thread; view changes must be posted to the UI thread.
		this.activity.runOnUiThread(new Runnable() {
			@Override
			public void run() {
				// A tick returning more than 1 shows the remaining seconds. Otherwise the timer
				// stops and the close image replaces the countdown.
				if (FullAdmobActivity.tickCountdown(activity) > 1) {
					FullAdmobActivity.getCloseTimeText(activity).setText(FullAdmobActivity.getRemainingSeconds(activity) + "");
					return;
				}
				timer.cancel();
				FullAdmobActivity.getTimeLayout(activity).setVisibility(View.GONE);
				FullAdmobActivity.getCloseImage(activity).setVisibility(View.VISIBLE);
			}
		});
	}

}
