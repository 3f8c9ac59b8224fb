/*
 * A full-screen activity that shows the native ads of a static FacebookNativeAds cache. onCreate
 * takes up to getUniqueNativeAdCount ads from the cache's manager, gives each the cache's listener
 * and builds a view for each with buildAdView. A single ad is centred in its own container;
 * several are laid out in a horizontal scrolling list. The close button is hidden at first, then a
 * show-close task and an animate task are posted. animateAdList slides the list across once, and
 * static getters and setters give outside code access to the views and the firstRun flag.
 */
package com.auto.inner.view;

import android.app.Activity;
import android.graphics.Color;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.view.Gravity;
import android.view.KeyEvent;
import android.view.View;
import android.view.animation.TranslateAnimation;
import android.widget.FrameLayout;
import android.widget.HorizontalScrollView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.example.ad.R;
import com.facebook.ads.AdChoicesView;
import com.facebook.ads.MediaView;
import com.facebook.ads.NativeAd;
import com.facebook.internal.DIYFacebookAnimateTask;
import com.facebook.internal.DIYFacebookAnimationListener;
import com.facebook.internal.DIYFacebookCloseListener;
import com.facebook.internal.DIYFacebookShowCloseTask;
import com.facebook.internal.DIYFacebookTouchListener;
import com.facebook.internal.FacebookNativeAds;

import java.util.ArrayList;

public class DIYFacebookActivity extends Activity {

	/**
	 * Static and shared by every instance. If it is null when onCreate runs, no ad views are
	 * built.
	 */
	private static FacebookNativeAds cachedAd;

	/**
	 * Raw list of NativeAd objects, filled once per instance and cast back on each read.
	 */
	private ArrayList nativeAds;
	private LinearLayout adList;
	private FrameLayout singleAdContainer;
	private FrameLayout closeButton;
	private HorizontalScrollView scrollView;

	/**
	 * Cleared from outside through clearFirstRun, and read back through getFirstRun.
	 */
	private boolean firstRun = true;
	private boolean introPending = true;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);

		hideSystemUi();

		setContentView(R.layout.diy_main_view);

		this.scrollView = (HorizontalScrollView) this.findViewById(R.id.diy_scroll);
		this.adList = (LinearLayout) this.findViewById(R.id.diy_container);
		this.singleAdContainer = (FrameLayout) this.findViewById(R.id.diy_container1);
		this.closeButton = (FrameLayout) this.findViewById(R.id.close_btn);

		this.closeButton.setOnClickListener(new DIYFacebookCloseListener(this));

		if (cachedAd != null) {
			if (this.nativeAds == null) {
				ArrayList list = new ArrayList();
				// The manager is asked for exactly the unique count, and null results are skipped.
				// The list can therefore be shorter than uniqueAdCount, or empty.
				int uniqueAdCount = cachedAd.adsManager.getUniqueNativeAdCount();
				for (int i = 0; i < uniqueAdCount; ++i) {
					NativeAd nativeAd = cachedAd.adsManager.nextNativeAd();
					if (nativeAd != null) {
						nativeAd.setAdListener(cachedAd.adListener);
						list.add(nativeAd);
					}
				}
				this.nativeAds = list;
			}

			int nativeAdCount = this.nativeAds.size();
			// With zero ads, neither container gets a view.
			if (nativeAdCount != 0) {

				// A single ad goes into the separate centred container. Two or more go into the
				// horizontal list.
				if (nativeAdCount == 1) {

					View adView = this.buildAdView((NativeAd) this.nativeAds.get(0));

					this.singleAdContainer.addView(adView);
					FrameLayout.LayoutParams adLayoutParams = new FrameLayout.LayoutParams(
							FrameLayout.LayoutParams.WRAP_CONTENT, FrameLayout.LayoutParams.WRAP_CONTENT);
					adLayoutParams.gravity = Gravity.CENTER;
					adView.setLayoutParams(adLayoutParams);

				} else {

					for (int i = 0; i < nativeAdCount; ++i) {
						View adView = this.buildAdView((NativeAd) this.nativeAds.get(i));
						this.adList.addView(adView);
					}
					// Starts the list at its left end, which is where animateAdList's slide
					// begins.
					this.scrollView.fullScroll(View.FOCUS_LEFT);
				}
			}
		}

		this.scrollView.setOnTouchListener(new DIYFacebookTouchListener(this));

		// introPending starts true on each new instance, so the first onCreate hides the close
		// button and schedules both tasks.
		if (introPending) {
			this.introPending = false;

			this.closeButton.setVisibility(View.GONE);
			// Delays are truncated to whole seconds. The 2 here becomes 2000 ms, while the 0.1f on
			// the next line truncates to 0, so the animate task is posted with no delay.
			runOnMainDelayed(new DIYFacebookShowCloseTask(this), 2);
			runOnMainDelayed(new DIYFacebookAnimateTask(this), 0.1f);

		} else {
			this.firstRun = false;
		}
	}

	/**
	 * Inflates one diy_ad item, fills its text from the ad, overlays the AdChoices badge and an
	 * "AD" label on the media view, and registers the item for the ad's click handling.
	 */
	private View buildAdView(NativeAd nativeAd) {
		// Passing adList as the parent with attach false gives the item layout parameters but does
		// not attach it. The caller adds it to whichever container it chooses.
		View adView = this.getLayoutInflater().inflate(R.layout.diy_ad, this.adList, false);

		ImageView iconView = (ImageView) adView.findViewById(R.id.diy_native_ad_icon);
		TextView textViewTitle = (TextView) adView.findViewById(R.id.diy_native_ad_title);
		TextView textViewBody = (TextView) adView.findViewById(R.id.diy_native_ad_body);
		MediaView mediaView = (MediaView) adView.findViewById(R.id.diy_native_ad_media);
		TextView textViewBtn = (TextView) adView.findViewById(R.id.diy_native_btn_title);

		textViewTitle.setText(nativeAd.getAdHeadline());
		textViewBody.setText(nativeAd.getAdBodyText());
		textViewBtn.setText(nativeAd.getAdCallToAction());

		AdChoicesView adChoicesView = new AdChoicesView(this, nativeAd, true);
		// The AdChoices badge is inserted at index 0 and then brought to the front, so it is drawn
		// above the media content.
		mediaView.addView(adChoicesView, 0);
		adChoicesView.bringToFront();

		TextView adTag = new TextView(this);
		adTag.setText("AD");
		adTag.setTextSize(10);
		adTag.setTextColor(Color.WHITE);
		mediaView.addView(adTag);

		RelativeLayout.LayoutParams adTagParams = new RelativeLayout.LayoutParams(
				RelativeLayout.LayoutParams.WRAP_CONTENT, RelativeLayout.LayoutParams.WRAP_CONTENT);
		// The label's parameters pin it to the bottom-left corner of the media view.
		adTagParams.addRule(RelativeLayout.ALIGN_PARENT_BOTTOM, RelativeLayout.TRUE);
		adTagParams.addRule(RelativeLayout.ALIGN_PARENT_LEFT, RelativeLayout.TRUE);
		adTagParams.leftMargin = 0;

		adTag.setLayoutParams(adTagParams);
		adTag.bringToFront();

		// The whole item view, the media view and the icon are registered with the ad.
		nativeAd.registerViewForInteraction(adView, mediaView, iconView);

		return adView;
	}

	public static FrameLayout getCloseButton(DIYFacebookActivity activity) {
		return activity.closeButton;
	}

	public static HorizontalScrollView getScrollView(DIYFacebookActivity activity) {
		return activity.scrollView;
	}

	public static LinearLayout getAdList(DIYFacebookActivity activity) {
		return activity.adList;
	}

	public static FacebookNativeAds getCachedAd() {
		return cachedAd;
	}

	public static boolean getFirstRun(DIYFacebookActivity activity) {
		return activity.firstRun;
	}

	public static void clearCachedAd() {
		cachedAd = null;
	}

	public static void setCachedAd(FacebookNativeAds ad) {
		cachedAd = ad;
	}

	public static void clearFirstRun(DIYFacebookActivity activity) {
		activity.firstRun = false;
	}

	@Override
	public boolean onKeyDown(int keyCode, KeyEvent event) {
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

	@Override
	public void onWindowFocusChanged(boolean hasFocus) {
		super.onWindowFocusChanged(hasFocus);
		if (hasFocus) {
			hideSystemUi();
		}
	}

	// the delay is truncated to whole seconds before converting to milliseconds
	private static void runOnMainDelayed(Runnable runnable, float delayInSeconds) {
		new Handler(Looper.getMainLooper()).postDelayed(runnable, (int) delayInSeconds * 1000);
	}

	/**
	 * Runs only when more than one ad is shown. It slides the list left until its right end lines
	 * up with the scroll view's right edge. For example, a 900 px list in a 300 px scroll view
	 * moves by -600 px over 1000 ms.
	 */
	public static void animateAdList(DIYFacebookActivity activity) {
		if (activity.nativeAds != null && activity.nativeAds.size() > 1) {
			// Clearing first stops any slide already running before a new one starts.
			activity.adList.clearAnimation();
			TranslateAnimation animation = new TranslateAnimation(0.0f, -activity.adList
					.getMeasuredWidth()
					+ activity.scrollView.getWidth(), 0.0f, 0.0f);
			animation.setDuration(1000);
			animation.setAnimationListener(new DIYFacebookAnimationListener(activity));
			activity.adList.startAnimation(animation);
		}
	}

}
