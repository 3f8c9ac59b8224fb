/*
 * A full-screen activity that displays an AdMob express ad view held in a static field. onCreate
 * moves the cached view into the container, detaching it from any earlier parent, and hides the
 * close button. It then posts DIYAdmobShowCloseTask on the main looper to run 2000 ms later. The
 * back key is consumed, and the static getters give outside code access to the container, close
 * button and cached ad.
 */
package com.auto.inner.view;

import android.app.Activity;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.view.KeyEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.HorizontalScrollView;

import com.example.ad.R;
import com.facebook.internal.AdmobExpressAd;
import com.facebook.internal.DIYAdmobCloseListener;
import com.facebook.internal.DIYAdmobShowCloseTask;
import com.google.android.gms.ads.NativeExpressAdView;

public class DIYAdmobActivity extends Activity {

	/**
	 * Static, so it is shared by every instance. It must be set through setCachedAd before
	 * onCreate runs, or the container stays empty.
	 */
	private static AdmobExpressAd cachedAd;
	private HorizontalScrollView scrollView;
	private FrameLayout adContainer;
	private FrameLayout closeButton;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);

		hideSystemUi();

		setContentView(R.layout.diy_main_view);

		this.scrollView = (HorizontalScrollView) this.findViewById(R.id.diy_scroll);
		// The layout is the same diy_main_view used for the multi-ad list, so the scroll strip is
		// hidden here and only the single container is used.
		this.scrollView.setVisibility(View.GONE);
		this.adContainer = (FrameLayout) this.findViewById(R.id.diy_container1);
		this.closeButton = (FrameLayout) this.findViewById(R.id.close_btn);

		this.closeButton.setOnClickListener(new DIYAdmobCloseListener(this));

		if (cachedAd != null) {
			try {
				NativeExpressAdView curView = cachedAd.adView;
				// A View can have only one parent, so a view still attached from an earlier show
				// is removed first. Any exception is swallowed, which leaves the container empty.
				ViewGroup curViewGroup = (ViewGroup) curView.getParent();
				if (curViewGroup != null) {
					curViewGroup.removeView(curView);
				}

				this.adContainer.addView(curView);
			} catch (Exception e) {
			}
		}

		// The close button stays hidden until the posted task runs 2000 ms later.
		this.closeButton.setVisibility(View.GONE);

		new Handler(Looper.getMainLooper()).postDelayed(new DIYAdmobShowCloseTask(this), 2000);
	}

	public static FrameLayout getAdContainer(DIYAdmobActivity activity) {
		return activity.adContainer;
	}

	public static AdmobExpressAd getCachedAd() {
		return cachedAd;
	}

	public static FrameLayout getCloseButton(DIYAdmobActivity activity) {
		return activity.closeButton;
	}

	public static void clearCachedAd() {
		cachedAd = null;
	}

	public static void setCachedAd(AdmobExpressAd ad) {
		cachedAd = ad;
	}

	@Override
	public boolean onKeyDown(int keyCode, KeyEvent event) {
		// Consuming the back key means the back button cannot dismiss this screen.
		if (keyCode == KeyEvent.KEYCODE_BACK) {
			return true;
		}
		return super.onKeyDown(keyCode, event);
	}

	// immersive fullscreen: hides status and navigation bars
	private void hideSystemUi() {
		getWindow().getDecorView().setSystemUiVisibility(View.SYSTEM_UI_FLAG_LAYOUT_STABLE
				| View.SYSTEM_UI_FLAG_IMMERSIVE_STICKY
				| View.SYSTEM_UI_FLAG_LAYOUT_HIDE_NAVIGATION
				| View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN
				| View.SYSTEM_UI_FLAG_HIDE_NAVIGATION | View.SYSTEM_UI_FLAG_FULLSCREEN);
	}

	/**
	 * The immersive flags are re-applied whenever focus returns, because they may be cleared while
	 * the window is unfocused.
	 */
	@Override
	public void onWindowFocusChanged(boolean hasFocus) {
		super.onWindowFocusChanged(hasFocus);
		if (hasFocus) {
			hideSystemUi();
		}
	}

}
