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
public class a {

	private static Activity s;
	private static RelativeLayout t;
	private static final AdRequest.Builder v = new AdRequest.Builder();
	// 插屏: 0 FullAdmobActivity, 1 DIYAdmobActivity, 2 DIYFacebookActivity
	private static hi ac;
	private static hg ad;
	private static hh ae;
	private static int af;
	// banner x2, native banner x2, in-game, native menu
	private static final hg[] ag = new hg[6];
	private static final String[] ao = { "banner", "banner_stack", "native_banner", "native_banner_stack",
			"in_game", "native_menu" };
	private static RewardedVideoAd ah;
	private static boolean ai;
	private static boolean aj;
	private static boolean ak;
	private static volatile String al;
	private static ConfigConstantListener am;
	private static RewardedVideoListener an;

	private static final AdVideoListener ap = new AdVideoListener() {
		@Override
		public void videoPreloadSuccess(String unitId) {
			ai = true;
		}

		@Override
		public void videoPreloadFail(String unitId) {
			ai = false;
		}

		@Override
		public void videoAdsFinish(String unitId) {
			ah.loadAd(unitId, v.build());
			an.rewaredVideoCompleted();
		}
	};

	public static void a(Activity activity, RelativeLayout container, boolean clearMem,
			BannerAdListener listener) {
		s = activity;
		t = container;
		aj = false;
		af = 0;
		for (int i = 0; i < ag.length; i++) {
			ag[i] = new hg(activity, ao[i], v.build());
		}
		b(0);
		b(1);
		b(2);
		ai = false;
		ah = new RewardedVideoAd(ap);
		ah.loadAd("rewarded_video", v.build());
	}

	// 加载插屏i
	private static void b(int i) {
		if (i == 0) {
			ac = new hi("interstitial_native", v.build());
		} else if (i == 1) {
			ad = new hg(s, "interstitial_express", v.build());
		} else {
			ae = new hh(s, "interstitial_facebook");
		}
	}

	private static boolean i(int i) {
		if (i == 0) {
			return ac != null && ac.c != null;
		}
		if (i == 1) {
			return ad != null && ad.b;
		}
		return ae != null && ae.a_4.isLoaded();
	}

	// 插屏i已关闭: 加载下一个
	static void e(int i) {
		b(i);
		an.rewaredVideoCompleted();
	}

	public static void l() {
		if (aj) {
			return;
		}
		aj = true;
		NetWorkHelper.makeHttpPostRequest(s, System.getProperty("server.url"), null, new NetWorkListener() {
			@Override
			public void onRequestSuccess(String result) {
				al = result;
				if (am != null) {
					am.onConfigConstantReceived();
				}
			}

			@Override
			public void onRequestFailed(int code, String message) {
				aj = false;
			}
		});
	}

	public static void q() {
		ak = true;
	}

	public static boolean u() {
		return ak;
	}

	public static void g(String deviceId) {
		v.addTestDevice(deviceId);
	}

	public static String g() {
		return al;
	}

	public static void a(ConfigConstantListener listener) {
		am = listener;
	}

	public static void a(RewardedVideoListener listener) {
		an = listener;
	}

	public static void D() {
		for (int j = 0; j < 3; j++) {
			int i = (af + j) % 3;
			if (i(i)) {
				af = i + 1;
				Class<?> screen;
				if (i == 0) {
					FullAdmobActivity.setCachedAd(ac);
					ac = null;
					screen = FullAdmobActivity.class;
				} else if (i == 1) {
					DIYAdmobActivity.setCachedAd(ad);
					ad = null;
					screen = DIYAdmobActivity.class;
				} else {
					DIYFacebookActivity.setCachedAd(ae);
					ae = null;
					screen = DIYFacebookActivity.class;
				}
				s.startActivity(new Intent(s, screen));
				an.rewaredVideoReady();
				return;
			}
		}
		an.rewardVideoFailed();
	}

	public static void G() {
		if (!ai) {
			an.rewardVideoFailed();
			return;
		}
		ai = false;
		ah.show();
		an.rewaredVideoReady();
	}

	private static RelativeLayout.LayoutParams o(String position) {
		RelativeLayout.LayoutParams params = new RelativeLayout.LayoutParams(-2, -2);
		if (!AdControler.ADPOS_NONE.equals(position)) {
			params.addRule(position.startsWith("top") ? RelativeLayout.ALIGN_PARENT_TOP
					: RelativeLayout.ALIGN_PARENT_BOTTOM);
			params.addRule(position.endsWith("left") ? RelativeLayout.ALIGN_PARENT_LEFT
					: position.endsWith("right") ? RelativeLayout.ALIGN_PARENT_RIGHT
							: RelativeLayout.CENTER_HORIZONTAL);
		}
		return params;
	}

	private static void n(int i, RelativeLayout.LayoutParams params) {
		t.removeView(ag[i].a_4);
		t.addView(ag[i].a_4, params);
	}

	private static void n(int i) {
		t.removeView(ag[i].a_4);
	}

	public static void c(String position, boolean stack) {
		n(stack ? 1 : 0, o(position));
	}

	public static void f(boolean stack) {
		n(stack ? 1 : 0);
	}

	public static void d(String position, boolean stack) {
		n(stack ? 3 : 2, o(position));
	}

	public static void g(boolean stack) {
		n(stack ? 3 : 2);
	}

	public static void h(String position) {
		n(4, o(position));
	}

	public static void E() {
		n(4);
	}

	// position: 距容器顶部的像素
	public static void d(int position) {
		RelativeLayout.LayoutParams params = new RelativeLayout.LayoutParams(-2, -2);
		params.addRule(RelativeLayout.CENTER_HORIZONTAL);
		params.topMargin = position;
		n(5, params);
	}

	public static void F() {
		n(5);
	}

	public static void C() {
		t.removeAllViews();
	}

	public static boolean j() {
		return i(0) || i(1) || i(2);
	}

	public static boolean k() {
		return ag[0].b;
	}

	public static boolean m() {
		return ag[4].b;
	}

	public static boolean p() {
		return ag[2].b;
	}

	public static boolean r() {
		return ag[5].b;
	}

	public static boolean w() {
		return ai;
	}

	// 广告视图无start/stop
	public static void x() {
	}

	public static void y() {
	}

	public static void z() {
		for (hg g : ag) {
			g.a_4.resume();
		}
	}

	public static void A() {
		for (hg g : ag) {
			g.a_4.pause();
		}
	}

	public static void B() {
		for (hg g : ag) {
			g.a_4.destroy();
		}
	}

}
