package com.facebook.internal;

import android.app.Activity;
import android.content.Intent;
import android.widget.RelativeLayout;

import com.auto.adListener.AdVideoListener;
import com.auto.adListener.BannerAdListener;
import com.auto.adListener.ConfigConstantListener;
import com.auto.adListener.RewardedVideoListener;
import com.auto.control.AdControler;
import com.auto.inner.view.DIYAdmobActivity;
import com.auto.inner.view.DIYFacebookActivity;
import com.auto.inner.view.FullAdmobActivity;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.reward.RewardedVideoAd;
import com.selnelio.illegal.NetWorkHelper;
import com.selnelio.illegal.NetWorkListener;

/**
 * 广告SDK核心
 */
public class AdCore {

	/**
	 * Host activity used to build every ad and to launch the interstitial screens; it stays null
	 * until init runs.
	 */
	private static Activity activity;
	private static RelativeLayout container;
	/**
	 * One builder serves every request, and each build() reflects only what has been added so far.
	 * Test devices added after init miss the ads loaded during init.
	 */
	private static final AdRequest.Builder requestBuilder = new AdRequest.Builder();
	// 插屏: 0 FullAdmobActivity, 1 DIYAdmobActivity, 2 DIYFacebookActivity
	private static AdmobNativeAd nativeInterstitial;
	private static AdmobExpressAd expressInterstitial;
	private static FacebookNativeAds facebookInterstitial;
	/**
	 * Index where the next interstitial search begins. It can reach 3 after kind 2 is shown; the %
	 * 3 in showInterstitialAD wraps it back to 0.
	 */
	private static int nextInterstitial;
	// banner x2, native banner x2, in-game, native menu
	private static final AdmobExpressAd[] slots = new AdmobExpressAd[6];
	private static final String[] slotUnitIds = { "banner", "banner_stack", "native_banner", "native_banner_stack",
			"in_game", "native_menu" };
	private static RewardedVideoAd rewardedVideoAd;
	/**
	 * Set by the preload callbacks and cleared by showRewardVideo, so one load plays at most once.
	 */
	private static boolean rewardedVideoReady;
	/**
	 * Blocks duplicate config requests. A failed request clears it so start() can retry.
	 */
	private static boolean started;
	private static boolean usingCnServer;
	/**
	 * Written from the network callback and read by getConfigConstant; volatile makes the latest
	 * result visible to any thread.
	 */
	private static volatile String configConstant;
	private static ConfigConstantListener configConstantListener;
	private static RewardedVideoListener rewardedVideoListener;

	private static final AdVideoListener adVideoListener = new AdVideoListener() {
		@Override
		public void videoPreloadSuccess(String unitId) {
			rewardedVideoReady = true;
		}

		@Override
		public void videoPreloadFail(String unitId) {
			rewardedVideoReady = false;
		}

		@Override
		public void videoAdsFinish(String unitId) {
			// Start loading the next video before reporting completion. rewardedVideoListener must
			// already be set, because it is called without a null check.
			rewardedVideoAd.loadAd(unitId, requestBuilder.build());
			rewardedVideoListener.rewaredVideoCompleted();
		}
	};

	/**
	 * Replaces all six slots, the three interstitials and the rewarded video, and starts loading
	 * them. It also resets started, so start() can fetch config again.
	 */
	public static void init(Activity activity, RelativeLayout container, boolean clearMem,
			BannerAdListener listener) {
		AdCore.activity = activity;
		AdCore.container = container;
		started = false;
		nextInterstitial = 0;
		for (int i = 0; i < slots.length; i++) {
			slots[i] = new AdmobExpressAd(activity, slotUnitIds[i], requestBuilder.build());
		}
		loadInterstitial(0);
		loadInterstitial(1);
		loadInterstitial(2);
		rewardedVideoReady = false;
		rewardedVideoAd = new RewardedVideoAd(adVideoListener);
		rewardedVideoAd.loadAd("rewarded_video", requestBuilder.build());
	}

	// 加载插屏i
	private static void loadInterstitial(int i) {
		// Any index other than 0 or 1 loads the Facebook kind.
		if (i == 0) {
			nativeInterstitial = new AdmobNativeAd("interstitial_native", requestBuilder.build());
		} else if (i == 1) {
			expressInterstitial = new AdmobExpressAd(activity, "interstitial_express", requestBuilder.build());
		} else {
			facebookInterstitial = new FacebookNativeAds(activity, "interstitial_facebook");
		}
	}

	/**
	 * A kind counts as loaded only while AdCore still holds it. It is null from the moment it is
	 * handed to its screen until onInterstitialClosed reloads it.
	 */
	private static boolean isInterstitialLoaded(int i) {
		if (i == 0) {
			return nativeInterstitial != null && nativeInterstitial.nativeAd != null;
		}
		if (i == 1) {
			return expressInterstitial != null && expressInterstitial.loaded;
		}
		return facebookInterstitial != null && facebookInterstitial.adsManager.isLoaded();
	}

	// 插屏i已关闭: 加载下一个
	static void onInterstitialClosed(int i) {
		// Only the kind that was shown is reloaded. The completion call requires
		// rewardedVideoListener to be set.
		loadInterstitial(i);
		rewardedVideoListener.rewaredVideoCompleted();
	}

	public static void start() {
		if (started) {
			return;
		}
		started = true;
		// The URL comes from the "server.url" system property. A success keeps the raw result and
		// notifies the listener if one is set.
		NetWorkHelper.makeHttpPostRequest(activity, System.getProperty("server.url"), null, new NetWorkListener() {
			@Override
			public void onRequestSuccess(String result) {
				configConstant = result;
				if (configConstantListener != null) {
					configConstantListener.onConfigConstantReceived();
				}
			}

			@Override
			public void onRequestFailed(int code, String message) {
				started = false;
			}
		});
	}

	public static void useCNServer() {
		usingCnServer = true;
	}

	public static boolean isUsingCnServer() {
		return usingCnServer;
	}

	public static void addTestDevice(String deviceId) {
		// Applies only to requests built after this call.
		requestBuilder.addTestDevice(deviceId);
	}

	public static String getConfigConstant() {
		return configConstant;
	}

	public static void setConfigConstantListener(ConfigConstantListener listener) {
		configConstantListener = listener;
	}

	public static void setRewardedAdListener(RewardedVideoListener listener) {
		rewardedVideoListener = listener;
	}

	public static void showInterstitialAD() {
		// Round-robin that tries each kind once, starting at nextInterstitial. Example: next is 1,
		// kind 1 is not loaded, kind 2 is; kind 2 shows and next becomes 3, so the following call
		// starts at 0.
		for (int j = 0; j < 3; j++) {
			int i = (nextInterstitial + j) % 3;
			if (isInterstitialLoaded(i)) {
				nextInterstitial = i + 1;
				Class<?> screen;
				if (i == 0) {
					FullAdmobActivity.setCachedAd(nativeInterstitial);
					// Drop AdCore's reference so the same ad cannot be handed to a second screen
					// before it is reloaded.
					nativeInterstitial = null;
					screen = FullAdmobActivity.class;
				} else if (i == 1) {
					DIYAdmobActivity.setCachedAd(expressInterstitial);
					expressInterstitial = null;
					screen = DIYAdmobActivity.class;
				} else {
					DIYFacebookActivity.setCachedAd(facebookInterstitial);
					facebookInterstitial = null;
					screen = DIYFacebookActivity.class;
				}
				activity.startActivity(new Intent(activity, screen));
				// Interstitial results are reported through the rewarded listener: ready when a
				// screen opens, failed when no kind is loaded.
				rewardedVideoListener.rewaredVideoReady();
				return;
			}
		}
		rewardedVideoListener.rewardVideoFailed();
	}

	public static void showRewardVideo() {
		if (!rewardedVideoReady) {
			rewardedVideoListener.rewardVideoFailed();
			return;
		}
		// Cleared before show, so a second call fails until the next preload succeeds.
		rewardedVideoReady = false;
		rewardedVideoAd.show();
		rewardedVideoListener.rewaredVideoReady();
	}

	/**
	 * ADPOS_NONE gets no alignment rule. Otherwise a position starting with "top" aligns top
	 * (anything else aligns bottom), and one ending in left or right aligns that side (anything
	 * else centers). position must not be null.
	 */
	private static RelativeLayout.LayoutParams positionParams(String position) {
		RelativeLayout.LayoutParams params = new RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.WRAP_CONTENT,
				RelativeLayout.LayoutParams.WRAP_CONTENT);
		if (!AdControler.ADPOS_NONE.equals(position)) {
			params.addRule(position.startsWith("top") ? RelativeLayout.ALIGN_PARENT_TOP
					: RelativeLayout.ALIGN_PARENT_BOTTOM);
			params.addRule(position.endsWith("left") ? RelativeLayout.ALIGN_PARENT_LEFT
					: position.endsWith("right") ? RelativeLayout.ALIGN_PARENT_RIGHT
							: RelativeLayout.CENTER_HORIZONTAL);
		}
		return params;
	}

	private static void showSlot(int i, RelativeLayout.LayoutParams params) {
		// A view can have only one parent. Removing it first lets a repeated show just apply the
		// new params and move the view to the end of the child order.
		container.removeView(slots[i].adView);
		container.addView(slots[i].adView, params);
	}

	private static void hiddenSlot(int i) {
		container.removeView(slots[i].adView);
	}

	public static void showBanner(String position, boolean stack) {
		// stack picks the second slot of the pair.
		showSlot(stack ? 1 : 0, positionParams(position));
	}

	public static void hiddenBanner(boolean stack) {
		hiddenSlot(stack ? 1 : 0);
	}

	public static void showNativeBanner(String position, boolean stack) {
		showSlot(stack ? 3 : 2, positionParams(position));
	}

	public static void hiddenNativeBanner(boolean stack) {
		hiddenSlot(stack ? 3 : 2);
	}

	public static void showInGameAD(String position) {
		showSlot(4, positionParams(position));
	}

	public static void hiddenInGameAD() {
		hiddenSlot(4);
	}

	// position: 距容器顶部的像素
	public static void showNativeMenuAd(int position) {
		// Centered horizontally and pushed down by position pixels; for example 40 places the top
		// edge 40 px below the container's top.
		RelativeLayout.LayoutParams params = new RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.WRAP_CONTENT,
				RelativeLayout.LayoutParams.WRAP_CONTENT);
		params.addRule(RelativeLayout.CENTER_HORIZONTAL);
		params.topMargin = position;
		showSlot(5, params);
	}

	public static void hiddenNativeMenuAd() {
		hiddenSlot(5);
	}

	public static void hiddenAllAds() {
		// Removes every child of the container, including views not added here.
		container.removeAllViews();
	}

	public static boolean isInterstitialReady() {
		return isInterstitialLoaded(0) || isInterstitialLoaded(1) || isInterstitialLoaded(2);
	}

	public static boolean isBannerReady() {
		// Only the first slot of each pair is checked.
		return slots[0].loaded;
	}

	public static boolean isInGameReady() {
		return slots[4].loaded;
	}

	public static boolean isNativeBannerReady() {
		return slots[2].loaded;
	}

	public static boolean isNativeMenuReady() {
		return slots[5].loaded;
	}

	public static boolean isRewardVideoReady() {
		return rewardedVideoReady;
	}

	// 广告视图无start/stop
	public static void onStart() {
	}

	public static void onStop() {
	}

	public static void onResume() {
		// init must have run first, because slots are null until then. The call reaches all six
		// views, shown or not.
		for (AdmobExpressAd slot : slots) {
			slot.adView.resume();
		}
	}

	public static void onPause() {
		for (AdmobExpressAd slot : slots) {
			slot.adView.pause();
		}
	}

	public static void onDestroy() {
		for (AdmobExpressAd slot : slots) {
			// The views are destroyed but remain in slots; init builds fresh ones.
			slot.adView.destroy();
		}
	}

}
