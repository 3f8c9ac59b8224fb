package com.selnelio.google;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.content.ComponentName;
import android.content.Intent;
import android.os.Looper;

import com.android.vending.billing.IInAppBillingService;
import com.google.vending.OrderCache;
import com.google.vending.OrderInfo;
import com.selnelio.illegal.NetWorkHelper;
import com.unity3d.player.UnityPlayer;
import com.zalritra.idle.shopping.mall.UnityPlayerActivity;

import java.io.File;
import java.lang.reflect.Proxy;
import java.nio.file.Files;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.List;
import java.util.concurrent.TimeUnit;
import java.util.concurrent.locks.LockSupport;
import java.util.function.BooleanSupplier;

import okhttp3.mockwebserver.MockResponse;
import okhttp3.mockwebserver.MockWebServer;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowActivity;

@RunWith(RobolectricTestRunner.class)
public class GooglePayTest {
    private static final String BIND = "com.android.vending.billing.InAppBillingService.BIND";
    /**
     * TIME is this purchase's purchaseTime, which is also its key in OrderCache.orders.
     */
    private static final String PAID = "{\"orderId\":\"GPA.1\",\"productId\":\"gem\",\"purchaseTime\":1700000000000,\"purchaseToken\":\"tok1\"}";
    private static final String TIME = "1700000000000";

    private final Application app = RuntimeEnvironment.getApplication();
    private final MockWebServer server = new MockWebServer();
    /**
     * Synchronized because the proxy is called from upload threads while the test thread polls.
     */
    private final List<String> heard = Collections.synchronizedList(new ArrayList<>());
    private IInAppBillingService.Stub billing;

    @Before
    public void setUp() throws Exception {
        server.start();
        // Points the app's server calls at this test's MockWebServer. Each test enqueues its
        // responses in the order the requests will come.
        System.setProperty("server.url", server.url("/").toString());
        // Static, so messages from earlier tests would otherwise be counted.
        UnityPlayer.messages.clear();
        billing = new IInAppBillingService.Stub(app);
        // The intent must match the action and the package for Robolectric to hand back the stub
        // service.
        shadowOf(app).setComponentNameAndServiceForBindServiceForIntent(new Intent(BIND).setPackage("com.android.vending"),
                new ComponentName("com.android.vending", "InAppBillingService"), billing);
    }

    @After
    public void tearDown() throws Exception {
        System.clearProperty("server.url");
        server.shutdown();
    }

    @Test
    public void unpaidBuyIsCancelled() {
        UnityPlayerActivity activity = Robolectric.buildActivity(UnityPlayerActivity.class).setup().get();
        activity.UnitypayForProduct("gem", false);
        ShadowActivity.IntentSenderRequest buy = shadowOf(activity).getLastIntentSenderRequest();
        shadowOf(activity).callOnActivityResult(buy.requestCode, Activity.RESULT_CANCELED, null);
        // A cancelled buy reports onPayCancel(1).
        assertTrue(UnityPlayer.messages.contains("Mgr.onPayCancel(1)"));
    }

    @Test
    public void buyWithoutBillingServiceFails() {
        // Binding fails, so the buy reports at once instead of waiting for a connection.
        shadowOf(app).declareActionUnbindable(BIND);
        Robolectric.buildActivity(UnityPlayerActivity.class).setup().get().UnitypayForProduct("gem", false);
        assertTrue(UnityPlayer.messages.contains("Mgr.onPayFailed(not connect pay)"));
    }

    @Test
    public void buyAskedBeforeConnectStartsOnConnect() {
        // create() only: the service connection is delivered on the main looper. The buy is held
        // until that looper is idled, and only then is the buy screen opened.
        ActivityController<UnityPlayerActivity> controller = Robolectric.buildActivity(UnityPlayerActivity.class).create();
        controller.get().UnitypayForProduct("gem", false);
        assertNull(shadowOf(controller.get()).getLastIntentSenderRequest());
        shadowOf(Looper.getMainLooper()).idle();
        assertNotNull(shadowOf(controller.get()).getLastIntentSenderRequest());
    }

    @Test
    public void paidBuyIsReportedConsumedSavedAndUploaded() throws Exception {
        // Response bodies are wrapped with NetWorkHelper.log, the form the app reads.
        server.enqueue(new MockResponse().setBody(NetWorkHelper.log("{}")));
        UnityPlayerActivity activity = Robolectric.buildActivity(UnityPlayerActivity.class).setup().get();
        buyPaid(activity);
        assertTrue(UnityPlayer.messages.contains("Mgr.onPaySuccess(" + PAID + ")"));
        await(() -> billing.consumed.contains("tok1"));
        await(() -> heard.contains("onOrderUploaded"));
        assertEquals(OrderCache.uploadedStatus, status());
        assertNotNull(server.takeRequest(1, TimeUnit.SECONDS));
        // l.dat holds the orders encoded. The token is absent in plain text but present once
        // decoded by log1.
        String saved = new String(Files.readAllBytes(new File(app.getFilesDir(), "l.dat").toPath()));
        assertFalse(saved.contains("tok1"));
        assertTrue(NetWorkHelper.log1(saved).contains("tok1"));
    }

    @Test
    public void failedUploadStaysPendingAndNextStartUploadsIt() {
        // A 500 makes the upload fail. The order stays pending, and the next start retries it with
        // the queued success.
        server.enqueue(new MockResponse().setResponseCode(500));
        ActivityController<UnityPlayerActivity> first = Robolectric.buildActivity(UnityPlayerActivity.class).setup();
        buyPaid(first.get());
        await(() -> heard.contains("onOrderUploadedFailed"));
        assertEquals(OrderCache.pendingStatus, status());
        first.destroy();
        server.enqueue(new MockResponse().setBody(NetWorkHelper.log("{}")));
        Robolectric.buildActivity(UnityPlayerActivity.class).setup();
        await(() -> status() == OrderCache.uploadedStatus);
    }

    @Test
    public void unconsumedPurchaseIsRestoredOnConnectOnce() {
        server.enqueue(new MockResponse().setBody(NetWorkHelper.log("{}")));
        billing.addPurchase("inapp", PAID);
        ActivityController<UnityPlayerActivity> first = Robolectric.buildActivity(UnityPlayerActivity.class).setup();
        // A purchase left unconsumed in the store is reported, consumed and uploaded when the
        // billing connection comes up.
        await(() -> billing.consumed.contains("tok1") && status() == OrderCache.uploadedStatus);
        first.destroy();
        // The same purchase is offered again, but across both starts onPaySuccess is seen only
        // once.
        billing.addPurchase("inapp", PAID);
        Robolectric.buildActivity(UnityPlayerActivity.class).setup();
        assertEquals(1, Collections.frequency(UnityPlayer.messages, "Mgr.onPaySuccess(" + PAID + ")"));
    }

    @Test
    public void productsAndSubscriptionsAreQueried() {
        billing.addPurchase("subs", "{\"productId\":\"vip\"}");
        Robolectric.buildActivity(UnityPlayerActivity.class).setup();
        listen();
        GooglePay.queryProducts(new ArrayList<>(List.of("gem")), new ArrayList<>(List.of("vip")));
        GooglePay.querySubsProducts();
        // In-app results carry their type. The subs query returns what the store holds as
        // subscriptions.
        await(() -> heard.contains("onRequestProducts[[{\"productId\":\"gem\",\"type\":\"inapp\"}, {\"productId\":\"vip\",\"type\":\"subs\"}]]")
                && heard.contains("onQuerySubsProducts[[{\"productId\":\"vip\"}]]"));
    }

    @Test
    public void payConfigIsKeptAcrossStartsAndFailureReported() {
        // Queued in order: the first start's config request gets rate 2, and the second start's
        // gets a 500.
        server.enqueue(new MockResponse().setBody(NetWorkHelper.log("{\"rate\":2}")));
        server.enqueue(new MockResponse().setResponseCode(500));
        ActivityController<UnityPlayerActivity> first = Robolectric.buildActivity(UnityPlayerActivity.class).setup();
        listen();
        GooglePay.requestPayConfig();
        await(() -> heard.contains("onConfigData[{\"rate\":2}]"));
        first.destroy();
        Robolectric.buildActivity(UnityPlayerActivity.class).setup();
        // The config from the first start is still there after a new start.
        assertEquals("{\"rate\":2}", OrderCache.getExtraData());
        // Wrapped again, since listen() wraps only the listener current at the time of the call.
        listen();
        GooglePay.requestPayConfig();
        await(() -> heard.contains("onConfigDataFailed[Server Error]"));
    }

    /** The store's buy screen answered paid: the test records the purchase in the store and returns it. */
    private void buyPaid(UnityPlayerActivity activity) {
        activity.UnitypayForProduct("gem", false);
        // The store holds the purchase before the result arrives, so the app finds the token it
        // then consumes.
        billing.addPurchase("inapp", PAID);
        listen();
        shadowOf(activity).callOnActivityResult(shadowOf(activity).getLastIntentSenderRequest().requestCode, Activity.RESULT_OK,
                new Intent().putExtra("RESPONSE_CODE", 0).putExtra("INAPP_PURCHASE_DATA", PAID));
    }

    /** Keeps the game's listener and records each call to it as name[arguments]. */
    private void listen() {
        OnPayListener game = GooglePay.getPayListener();
        GooglePay.setPayListener((OnPayListener) Proxy.newProxyInstance(getClass().getClassLoader(), new Class<?>[] {OnPayListener.class},
                (proxy, method, args) -> {
                    heard.add(method.getName() + (args == null ? "" : Arrays.toString(args)));
                    // Forwards to the game's listener so its behaviour and messages are kept.
                    return method.invoke(game, args);
                }));
    }

    private static int status() {
        // Status is read under OrderCache's class lock.
        synchronized (OrderCache.class) {
            return ((OrderInfo) OrderCache.orders.get(TIME)).status;
        }
    }

    private static void await(BooleanSupplier condition) {
        // Polls every 20 ms for up to 5 s, then fails with "timed out".
        long end = System.currentTimeMillis() + 5000;
        while (!condition.getAsBoolean()) {
            assertTrue("timed out", System.currentTimeMillis() < end);
            LockSupport.parkNanos(20_000_000);
        }
    }
}
