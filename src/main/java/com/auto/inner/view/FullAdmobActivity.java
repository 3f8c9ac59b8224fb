/*
 * A full-screen native interstitial for an AdMob native ad held in a static field; if none is set,
 * the activity finishes at once. onCreate wraps the shared native_interstitial_admob layout in
 * either an app-install or a content ad view, registers the asset views, fills them and binds the
 * ad. It then either shows a countdown driven by a Timer task every second or shows the close
 * image straight away. Finally it plays the ad_open_view animation. Static getters and
 * tickCountdown give outside code access to the countdown views and counter.
 */
package com.auto.inner.view;

import android.app.Activity;
import android.os.Bundle;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import com.example.ad.R;
import com.facebook.internal.AdmobNativeAd;
import com.facebook.internal.FullAdmobAnimationListener;
import com.facebook.internal.FullAdmobCloseListener;
import com.facebook.internal.FullAdmobCountdownTask;
import com.google.android.gms.ads.formats.MediaView;
import com.google.android.gms.ads.formats.NativeAd;
import com.google.android.gms.ads.formats.NativeAppInstallAd;
import com.google.android.gms.ads.formats.NativeAppInstallAdView;
import com.google.android.gms.ads.formats.NativeContentAd;
import com.google.android.gms.ads.formats.NativeContentAdView;

import java.util.List;
import java.util.Timer;

public class FullAdmobActivity extends Activity {

	/**
	 * Static and shared by every instance. It must be set through setCachedAd before launch,
	 * otherwise onCreate finishes immediately.
	 */
	private static AdmobNativeAd cachedAd;
	/**
	 * The default of 3 is replaced by the cached ad's closeDelay before it is used.
	 */
	private int remainingSeconds = 3;
	private FrameLayout timeLayout;
	private TextView closeTimeText;
	private ImageView closeImage;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);

		this.hideSystemUi();

		if (cachedAd == null) {

			// Everything below dereferences cachedAd, so the activity closes without building any
			// view.
			this.finish();
			return;
		}

		this.remainingSeconds = cachedAd.closeDelay;

		NativeAd admobNativeAd = cachedAd.nativeAd;

		// Any NativeAd that is not an app-install ad is cast to NativeContentAd in the else
		// branch.
		if (admobNativeAd instanceof NativeAppInstallAd) {

			NativeAppInstallAd installAd = (NativeAppInstallAd) admobNativeAd;
			NativeAppInstallAdView adView = new NativeAppInstallAdView(this);

			// The view is inflated with adView as its parent for layout parameters, then added
			// explicitly. setContentView comes before the lookups so findViewById searches this
			// layout.
			View contentView = LayoutInflater.from(this).inflate(R.layout.native_interstitial_admob,
					adView, false);
			adView.addView(contentView);
			setContentView(adView);

			// Asset views are registered in their own try block. If one lookup or cast fails, the
			// rest of this block is skipped, and the fill block below then fails inside its own
			// try.
			try {
				adView.setHeadlineView(this.findViewById(R.id.native_ad_title));
				adView.setBodyView(this.findViewById(R.id.native_ad_body));
				adView.setCallToActionView(this.findViewById(R.id.native_btn_title));
				adView.setIconView(this.findViewById(R.id.native_ad_icon));

				MediaView mediaView = (MediaView) this.findViewById(R.id.native_ad_media);
				mediaView.setVisibility(View.VISIBLE);
				adView.setMediaView(mediaView);
			} catch (Exception e) {
			}

			try {
				((TextView) adView.getHeadlineView()).setText(installAd.getHeadline());
				((TextView) adView.getBodyView()).setText(installAd.getBody());
				((TextView) adView.getCallToActionView()).setText(installAd.getCallToAction());
				((ImageView) adView.getIconView())
						.setImageDrawable(installAd.getIcon().getDrawable());
			} catch (Exception e) {
			}

			// The ad is bound only after its asset views are set, so the ad view knows which child
			// shows which field.
			adView.setNativeAd(installAd);

		} else {

			NativeContentAd contentAd = (NativeContentAd) admobNativeAd;
			NativeContentAdView adView = new NativeContentAdView(this);
			View contentView = LayoutInflater.from(this).inflate(R.layout.native_interstitial_admob,
					adView, false);
			adView.addView(contentView);
			setContentView(adView);

			try {
				adView.setHeadlineView(this.findViewById(R.id.native_ad_title));
				adView.setBodyView(this.findViewById(R.id.native_ad_body));
				adView.setCallToActionView(this.findViewById(R.id.native_btn_title));
				// Content ads put their logo in the icon slot and use a plain image view instead
				// of the MediaView used for install ads.
				adView.setLogoView(this.findViewById(R.id.native_ad_icon));

				adView.setImageView(this.findViewById(R.id.native_ad_media_image));
				adView.getImageView().setVisibility(View.VISIBLE);
			} catch (Exception e) {
			}

			try {
				((TextView) adView.getHeadlineView()).setText(contentAd.getHeadline());
				((TextView) adView.getBodyView()).setText(contentAd.getBody());
				((TextView) adView.getCallToActionView()).setText(contentAd.getCallToAction());

				List images = contentAd.getImages();
				// Only the first image is shown. If the list is empty, the image view has no
				// drawable.
				if (images.size() > 0) {
					((ImageView) adView.getImageView()).setImageDrawable(((NativeAd.Image) images
							.get(0)).getDrawable());
				}

				NativeAd.Image logoImage = contentAd.getLogo();
				if (logoImage == null) {
					// INVISIBLE rather than GONE keeps the logo's space, so the layout does not
					// shift when there is no logo.
					adView.getLogoView().setVisibility(View.INVISIBLE);
				} else {
					((ImageView) adView.getLogoView()).setImageDrawable(logoImage.getDrawable());
					adView.getLogoView().setVisibility(View.VISIBLE);
				}
			} catch (Exception e) {
			}
			adView.setNativeAd(contentAd);
		}

		this.timeLayout = (FrameLayout) this.findViewById(R.id.timeLayout);
		this.closeTimeText = (TextView) this.findViewById(R.id.closeTime);
		this.closeImage = (ImageView) this.findViewById(R.id.closeImage);

		// With closeDelay 3, the text reads "3" and the task fires first at 1000 ms and then every
		// 1000 ms. The Timer runs the task on its own thread, not the main thread.
		if (this.remainingSeconds > 0) {
			this.timeLayout.setVisibility(View.VISIBLE);
			this.closeImage.setVisibility(View.GONE);
			this.closeTimeText.setText(this.remainingSeconds + "");

			Timer taskTimer = new Timer();
			// The task receives the Timer itself as well as this activity.
			taskTimer.schedule(new FullAdmobCountdownTask(this, taskTimer), 1000, 1000);

		} else {

			// A delay of zero or less shows the close image immediately, with no countdown.
			this.timeLayout.setVisibility(View.GONE);
			this.closeImage.setVisibility(View.VISIBLE);

		}

		// The close listener is attached whether or not a countdown is running.
		this.findViewById(R.id.close_btn).setOnClickListener(new FullAdmobCloseListener(this));

		Animation animation = AnimationUtils.loadAnimation(this, R.anim.ad_open_view);
		animation.setAnimationListener(new FullAdmobAnimationListener(this));

		((ViewGroup) this.findViewById(R.id.root).getParent()).startAnimation(animation);
	}

	/**
	 * Post-decrement returns the value before the step. For example, with remainingSeconds at 3
	 * this returns 3 and leaves 2.
	 */
	public static int tickCountdown(FullAdmobActivity activity) {
		return activity.remainingSeconds--;
	}

	public static FrameLayout getTimeLayout(FullAdmobActivity activity) {
		return activity.timeLayout;
	}

	public static ImageView getCloseImage(FullAdmobActivity activity) {
		return activity.closeImage;
	}

	public static TextView getCloseTimeText(FullAdmobActivity activity) {
		return activity.closeTimeText;
	}

	public static AdmobNativeAd getCachedAd() {
		return cachedAd;
	}

	public static int getRemainingSeconds(FullAdmobActivity activity) {
		return activity.remainingSeconds;
	}

	public static void clearCachedAd() {
		cachedAd = null;
	}

	public static void setCachedAd(AdmobNativeAd ad) {
		cachedAd = ad;
	}

	@Override
	public boolean onKeyDown(int keyCode, KeyEvent event) {
		// Consuming the back key means the back button cannot dismiss the interstitial.
		if (keyCode == KeyEvent.KEYCODE_BACK) {
			return true;
		}
		return super.onKeyDown(keyCode, event);
	}

	// immersive fullscreen: hides status and navigation bars
	private void hideSystemUi() {
		getWindow().getDecorView().setSystemUiVisibility(
				View.SYSTEM_UI_FLAG_LAYOUT_STABLE | View.SYSTEM_UI_FLAG_IMMERSIVE_STICKY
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
			this.hideSystemUi();
		}
	}

}
