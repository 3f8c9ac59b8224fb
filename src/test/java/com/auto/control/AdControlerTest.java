package com.auto.control;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import android.view.KeyEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.auto.inner.view.DIYAdmobActivity;
import com.auto.inner.view.DIYFacebookActivity;
import com.auto.inner.view.FullAdmobActivity;
import com.example.ad.R;
import com.selnelio.illegal.NetWorkHelper;
import com.unity3d.player.UnityPlayer;
import com.zalritra.idle.shopping.mall.UnityPlayerActivity;

import java.time.Duration;
import java.util.Arrays;
import java.util.List;
import java.util.concurrent.CountDownLatch;
import java.util.concurrent.TimeUnit;

import okhttp3.mockwebserver.MockResponse;
import okhttp3.mockwebserver.MockWebServer;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class AdControlerTest {

	/**
	 * Runs everything queued on the main looper; ad loads and callbacks finish only here.
	 */
	private static void idle() {
		shadowOf(Looper.getMainLooper()).idle();
	}

	/**
	 * A plain host activity supplies the context for a detached container.
	 */
	private static RelativeLayout initInContainer() {
		Activity host = Robolectric.buildActivity(Activity.class).setup().get();
		RelativeLayout container = new RelativeLayout(host);
		AdControler.init(host, container, false);
		return container;
	}

	private static int[] rules(View view) {
		return ((RelativeLayout.LayoutParams) view.getLayoutParams()).getRules();
	}

	@Test
	public void rewardedVideoPlaysOnceLoaded() {
		UnityPlayerActivity game = Robolectric.buildActivity(UnityPlayerActivity.class).create().get();
		UnityPlayer.messages.clear();
		game.RewardRVedio();
		idle();
		assertTrue(game.UnityCheckReady());
		game.RewardRVedio();
		AdControler.showRewardVideo();
		idle();
		// Exactly these four messages, in this order; any extra or missing callback fails.
		assertEquals(Arrays.asList("Mgr.RewardCallBack(3)", "Mgr.RewardCallBack(0)", "Mgr.RewardCallBack(2)",
				"Mgr.RewardCallBack(1)"), UnityPlayer.messages);
	}

	@Test
	public void interstitialOpensEachScreenInTurnAndClosesIt() {
		UnityPlayerActivity game = Robolectric.buildActivity(UnityPlayerActivity.class).create().get();
		UnityPlayer.messages.clear();
		game.InterstitialVedio();
		idle();
		List<Class<? extends Activity>> screens = Arrays.asList(FullAdmobActivity.class, DIYAdmobActivity.class,
				DIYFacebookActivity.class);
		// Round-robin opens kinds 0, 1 and 2 in turn, matching this list order.
		for (int i = 0; i < 3; i++) {
			game.InterstitialVedio();
			Intent intent = shadowOf(game).getNextStartedActivity();
			assertEquals(screens.get(i).getName(), intent.getComponent().getClassName());
			if (i == 0) {
				// Must be set before the screen is built so the close button appears within the
				// idle below.
				FullAdmobActivity.getCachedAd().closeDelay = 0;
			}
			Activity screen = Robolectric.buildActivity(screens.get(i), intent).setup().get();
			// Two seconds lets the posted close-button tasks run.
			shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(2));
			if (i == 0) {
				assertTrue(((TextView) screen.findViewById(R.id.native_ad_title)).getText().toString().contains("stand-in"));
			} else {
				ViewGroup ads = screen.findViewById(i == 1 ? R.id.diy_container1 : R.id.diy_container);
				// The express screen holds one ad; the Facebook screen holds the three that
				// FacebookNativeAds requests.
				assertEquals(i == 1 ? 1 : 3, ads.getChildCount());
			}
			View close = screen.findViewById(R.id.close_btn);
			assertEquals(View.VISIBLE, close.getVisibility());
			// Back must not close an interstitial; only the close button does.
			screen.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK));
			screen.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_UP, KeyEvent.KEYCODE_BACK));
			assertFalse(screen.isFinishing());
			close.performClick();
			assertTrue(screen.isFinishing());
			idle();
		}
		// One message before any load, then a pair for each of the three screens.
		assertEquals(Arrays.asList("Mgr.InterstitialCallBack(3)", "Mgr.InterstitialCallBack(0)",
				"Mgr.InterstitialCallBack(1)", "Mgr.InterstitialCallBack(0)", "Mgr.InterstitialCallBack(1)",
				"Mgr.InterstitialCallBack(0)", "Mgr.InterstitialCallBack(1)"), UnityPlayer.messages);
	}

	/**
	 * The countdown runs on a java.util.Timer thread, so real sleeps are needed. idle then flushes
	 * the posted UI updates. With closeDelay 2 the text shows "2", then "1", and the next tick
	 * reveals the close image.
	 */
	@Test
	public void fullAdmobCountsDownBeforeItCloses() throws Exception {
		UnityPlayerActivity game = Robolectric.buildActivity(UnityPlayerActivity.class).setup().get();
		game.InterstitialVedio();
		FullAdmobActivity.getCachedAd().closeDelay = 2;
		Activity screen = Robolectric.buildActivity(FullAdmobActivity.class, shadowOf(game).getNextStartedActivity())
				.setup().get();
		TextView time = screen.findViewById(R.id.closeTime);
		View close = screen.findViewById(R.id.close_btn);
		assertEquals("2", time.getText().toString());
		Thread.sleep(1500);
		idle();
		assertEquals("1", time.getText().toString());
		// Clicking while one second remains is ignored.
		close.performClick();
		assertFalse(screen.isFinishing());
		Thread.sleep(1000);
		idle();
		assertEquals(View.VISIBLE, screen.findViewById(R.id.closeImage).getVisibility());
		close.performClick();
		assertTrue(screen.isFinishing());
	}

	@Test
	public void adViewsTakeTheirPlacesInTheContainer() {
		RelativeLayout container = initInContainer();
		// Nothing is ready until the looper runs the loads.
		assertFalse(AdControler.isBannerReady());
		idle();
		assertTrue(AdControler.isBannerReady() && AdControler.isNativeBannerReady() && AdControler.isInGameReady()
				&& AdControler.isNativeMenuReady());
		AdControler.showBottomADBannar(AdControler.ADPOS_BOTTOM_LEFT);
		AdControler.showBannarWithStack(AdControler.ADPOS_TOP);
		AdControler.showNativeADBannar(AdControler.ADPOS_TOP_RIGHT);
		AdControler.showNativeBannarWithStack(AdControler.ADPOS_BOTTOM);
		AdControler.showInGameAD(AdControler.ADPOS_NONE);
		AdControler.showNativeMenuAd(40);
		assertEquals(6, container.getChildCount());
		// Children appear in show order, so index 0 is the bottom-left banner.
		View banner = container.getChildAt(0);
		assertEquals(RelativeLayout.TRUE, rules(banner)[RelativeLayout.ALIGN_PARENT_BOTTOM]);
		assertEquals(RelativeLayout.TRUE, rules(banner)[RelativeLayout.ALIGN_PARENT_LEFT]);
		assertEquals(RelativeLayout.TRUE, rules(container.getChildAt(1))[RelativeLayout.ALIGN_PARENT_TOP]);
		assertEquals(RelativeLayout.TRUE, rules(container.getChildAt(1))[RelativeLayout.CENTER_HORIZONTAL]);
		// ADPOS_NONE adds no alignment rule.
		assertEquals(0, rules(container.getChildAt(4))[RelativeLayout.ALIGN_PARENT_BOTTOM]);
		assertEquals(40, ((RelativeLayout.LayoutParams) container.getChildAt(5).getLayoutParams()).topMargin);
		AdControler.hiddenBannarWithStack();
		AdControler.hiddenNativeADBannar();
		AdControler.hiddenInGameAD();
		AdControler.hiddenNativeMenuAd();
		// The bottom-left banner and the stacked native banner remain, and the first banner stays
		// at index 0.
		assertEquals(2, container.getChildCount());
		assertSame(banner, container.getChildAt(0));
		AdControler.hiddenAllAds();
		assertEquals(0, container.getChildCount());
	}

	@Test
	public void configArrivesFromTheServerOnceStarted() throws Exception {
		MockWebServer server = new MockWebServer();
		// The body goes through NetWorkHelper.log, and getConfigConstant must return the plain
		// text.
		server.enqueue(new MockResponse().setBody(NetWorkHelper.log("{\"ads\":1}")));
		server.start();
		// start() reads this property. It is cleared in finally so later tests do not reach the
		// mock.
		System.setProperty("server.url", server.url("/").toString());
		try {
			initInContainer();
			// The latch, with a ten-second limit, waits for the network callback instead of idling
			// the looper.
			CountDownLatch received = new CountDownLatch(1);
			AdControler.setConfigConstantListener(received::countDown);
			AdControler.start();
			assertTrue(received.await(10, TimeUnit.SECONDS));
			assertEquals("{\"ads\":1}", AdControler.getConfigConstant());
		} finally {
			System.clearProperty("server.url");
			server.shutdown();
		}
	}

	@Test
	public void lifecycleReachesTheAdViews() {
		RelativeLayout container = initInContainer();
		idle();
		AdControler.showBottomADBannar(AdControler.ADPOS_BOTTOM);
		ViewGroup banner = (ViewGroup) container.getChildAt(0);
		// onStart and onStop do nothing, so the banner keeps its child.
		AdControler.onStart();
		AdControler.onResume();
		AdControler.onPause();
		AdControler.onStop();
		assertEquals(1, banner.getChildCount());
		// Destroy leaves the banner view empty.
		AdControler.onDestroy();
		assertEquals(0, banner.getChildCount());
	}

}
