/*
 * A static entry point that passes ad requests and host lifecycle events on to AdCore and holds no
 * state of its own. Apart from the three-argument init, each method is a single call to a static
 * AdCore method, so any ordering rules, threading and error handling are decided there. The show
 * and hide pairs for standard and native banners share one AdCore call each and differ only in the
 * boolean they pass.
 */
package com.auto.control;

import android.app.Activity;
import android.widget.RelativeLayout;

import com.auto.adListener.BannerAdListener;
import com.auto.adListener.ConfigConstantListener;
import com.auto.adListener.RewardedVideoListener;
import com.facebook.internal.AdCore;

/**
 * 对外接口类
 * 
 * 
 */
public class AdControler {

	/**
	 * Position names as plain strings. No method in this class reads them; every adPosition
	 * argument below is passed on to AdCore exactly as given.
	 */
	public final static String ADPOS_NONE = "none";
	public final static String ADPOS_BOTTOM_LEFT = "bottom_left";
	public final static String ADPOS_BOTTOM_RIGHT = "bottom_right";
	public final static String ADPOS_BOTTOM = "bottom";
	public final static String ADPOS_TOP_LEFT = "top_left";
	public final static String ADPOS_TOP_RIGHT = "top_right";
	public final static String ADPOS_TOP = "top";

	/**
	 * Same as the four-argument init with a null banner listener.
	 */
	public static void init(Activity activity, RelativeLayout adContainer, boolean clearMem) {
		AdControler.init(activity, adContainer, clearMem, null);
	}

	public static void init(Activity activity, RelativeLayout adContainer, boolean clearMem,
			BannerAdListener bannerAdListener) {
		AdCore.init(activity, adContainer, clearMem, bannerAdListener);
	}

	public static void start() {
		AdCore.start();
	}

	public static void useCNServer() {
		AdCore.useCNServer();
	}

	public static void addTestDevice(String deviceId) {
		AdCore.addTestDevice(deviceId);
	}

	public static String getConfigConstant() {
		return AdCore.getConfigConstant();
	}

	public static void setConfigConstantListener(ConfigConstantListener listener) {
		AdCore.setConfigConstantListener(listener);
	}

	public static void setRewardedAdListener(RewardedVideoListener rewardedAdListener) {
		AdCore.setRewardedAdListener(rewardedAdListener);
	}

	public static void hiddenAllAds() {
		AdCore.hiddenAllAds();
	}

	public static void showInterstitialAD() {
		AdCore.showInterstitialAD();
	}

	public static void showInGameAD(String adPosition) {
		AdCore.showInGameAD(adPosition);
	}

	public static void hiddenInGameAD() {
		AdCore.hiddenInGameAD();
	}

	/**
	 * This pair passes false to AdCore's banner calls. The WithStack pair below passes true to the
	 * same calls.
	 */
	public static void showBottomADBannar(String adPosition) {
		AdCore.showBanner(adPosition, false);
	}

	public static void hiddenBottomADBannar() {
		AdCore.hiddenBanner(false);
	}

	public static void showBannarWithStack(String adPosition) {
		AdCore.showBanner(adPosition, true);
	}

	public static void hiddenBannarWithStack() {
		AdCore.hiddenBanner(true);
	}

	/**
	 * Native banners follow the same false/true split: these two pass false, and the WithStack
	 * pair passes true.
	 */
	public static void showNativeADBannar(String adPosition) {
		AdCore.showNativeBanner(adPosition, false);
	}

	public static void hiddenNativeADBannar() {
		AdCore.hiddenNativeBanner(false);
	}

	public static void showNativeBannarWithStack(String adPosition) {
		AdCore.showNativeBanner(adPosition, true);
	}

	public static void hiddenNativeBannarWithStack() {
		AdCore.hiddenNativeBanner(true);
	}

	/**
	 * Unlike the banner methods, this takes an int position rather than one of the string names
	 * above.
	 */
	public static void showNativeMenuAd(int position) {
		AdCore.showNativeMenuAd(position);
	}

	public static void hiddenNativeMenuAd() {
		AdCore.hiddenNativeMenuAd();
	}

	public static void showRewardVideo() {
		AdCore.showRewardVideo();
	}

	/**
	 * Readiness checks return AdCore's answer unchanged.
	 */
	public static boolean isInterstitialReady() {
		return AdCore.isInterstitialReady();
	}

	public static boolean isBannerReady() {
		return AdCore.isBannerReady();
	}

	public static boolean isInGameReady() {
		return AdCore.isInGameReady();
	}

	public static boolean isNativeBannerReady() {
		return AdCore.isNativeBannerReady();
	}

	public static boolean isNativeMenuReady() {
		return AdCore.isNativeMenuReady();
	}

	public static boolean isRewardVideoReady() {
		return AdCore.isRewardVideoReady();
	}

	/**
	 * Lifecycle hooks are forwarded with no extra work, so AdCore only learns of a host state
	 * change when one of these is called.
	 */
	public static void onStart() {
		AdCore.onStart();
	}

	public static void onStop() {
		AdCore.onStop();
	}

	public static void onResume() {
		AdCore.onResume();
	}

	public static void onPause() {
		AdCore.onPause();
	}

	public static void onDestroy() {
		AdCore.onDestroy();
	}

}
