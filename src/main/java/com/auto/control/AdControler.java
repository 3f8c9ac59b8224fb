package com.auto.control;

import android.app.Activity;
import android.widget.RelativeLayout;

import com.auto.adListener.BannerAdListener;
import com.auto.adListener.ConfigConstantListener;
import com.auto.adListener.RewardedVideoListener;
import com.facebook.internal.a;

/**
 * 对外接口类
 * 
 * 
 */
public class AdControler {

	public final static String ADPOS_NONE = "none";
	public final static String ADPOS_BOTTOM_LEFT = "bottom_left";
	public final static String ADPOS_BOTTOM_RIGHT = "bottom_right";
	public final static String ADPOS_BOTTOM = "bottom";
	public final static String ADPOS_TOP_LEFT = "top_left";
	public final static String ADPOS_TOP_RIGHT = "top_right";
	public final static String ADPOS_TOP = "top";

	public static void init(Activity activity, RelativeLayout adContainer, boolean clearMem) {
		AdControler.init(activity, adContainer, clearMem, null);
	}

	public static void init(Activity activity, RelativeLayout adContainer, boolean clearMem,
			BannerAdListener bannerAdListener) {
		a.a(activity, adContainer, clearMem, bannerAdListener);
	}

	public static void start() {
		a.l();
	}

	public static void useCNServer() {
		a.q();
	}

	public static void addTestDevice(String deviceId) {
		a.g(deviceId);
	}

	public static String getConfigConstant() {
		return a.g();
	}

	public static void setConfigConstantListener(ConfigConstantListener listener) {
		a.a(listener);
	}

	public static void setRewardedAdListener(RewardedVideoListener rewardedAdListener) {
		a.a(rewardedAdListener);
	}

	public static void hiddenAllAds() {
		a.C();
	}

	public static void showInterstitialAD() {
		a.D();
	}

	public static void showInGameAD(String adPosition) {
		a.h(adPosition);
	}

	public static void hiddenInGameAD() {
		a.E();
	}

	public static void showBottomADBannar(String adPosition) {
		a.c(adPosition, false);
	}

	public static void hiddenBottomADBannar() {
		a.f(false);
	}

	public static void showBannarWithStack(String adPosition) {
		a.c(adPosition, true);
	}

	public static void hiddenBannarWithStack() {
		a.f(true);
	}

	public static void showNativeADBannar(String adPosition) {
		a.d(adPosition, false);
	}

	public static void hiddenNativeADBannar() {
		a.g(false);
	}

	public static void showNativeBannarWithStack(String adPosition) {
		a.d(adPosition, true);
	}

	public static void hiddenNativeBannarWithStack() {
		a.g(true);
	}

	public static void showNativeMenuAd(int position) {
		a.d(position);
	}

	public static void hiddenNativeMenuAd() {
		a.F();
	}

	public static void showRewardVideo() {
		a.G();
	}

	public static boolean isInterstitialReady() {
		return a.j();
	}

	public static boolean isBannerReady() {
		return a.k();
	}

	public static boolean isInGameReady() {
		return a.m();
	}

	public static boolean isNativeBannerReady() {
		return a.p();
	}

	public static boolean isNativeMenuReady() {
		return a.r();
	}

	public static boolean isRewardVideoReady() {
		return a.w();
	}

	public static void onStart() {
		a.x();
	}

	public static void onStop() {
		a.y();
	}

	public static void onResume() {
		a.z();
	}

	public static void onPause() {
		a.A();
	}

	public static void onDestroy() {
		a.B();
	}

}
