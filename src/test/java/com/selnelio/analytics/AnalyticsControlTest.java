package com.selnelio.analytics;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.content.SharedPreferences;

import com.selnelio.illegal.Tools;
import com.thinking.analyselibrary.ThinkingAnalyticsSDK;
import com.zalritra.idle.shopping.mall.UnityPlayerActivity;

import java.time.Duration;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowSystemClock;

// Instrumented so that Analytics and InitTask read Robolectric's clock (it starts near firstInstallTime, 0).
@Config(instrumentedPackages = "com.google.analytics")
@RunWith(RobolectricTestRunner.class)
public class AnalyticsControlTest {
    private static final String TD = "ThinkingData(YOUR_THINKINGDATA_APP_ID).";
    /**
     * Static list filled by the ThinkingAnalyticsSDK class, so it outlives each test and each
     * activity.
     */
    private static final List<String> events = ThinkingAnalyticsSDK.events;

    @Before
    public void setUp() {
        // Cleared before every test so that counts and sublists see only this test's calls.
        events.clear();
        AnalyticsControl.setDeepLink(null);
    }

    @After
    public void tearDown() {
        // Later tests must start with no deferred link, or they would keep this one.
        System.clearProperty("deferred.applink");
    }

    /** Starts the activity and waits for its InitTask (the first start's new_device). */
    private static ActivityController<UnityPlayerActivity> start() throws InterruptedException {
        ActivityController<UnityPlayerActivity> controller = Robolectric.buildActivity(UnityPlayerActivity.class).setup();
        // Polls up to 100 × 50 ms = 5 s for the InitTask's new_device. On a later start the
        // earlier line is already there, so this returns at once.
        for (int i = 0; i < 100 && count("track(new_device ") == 0; i++)
            Thread.sleep(50);
        return controller;
    }

    private static int count(String part) {
        int n = 0;
        // Iterates a copy because the list may be appended to from the InitTask's thread.
        for (String line : new ArrayList<>(events))
            if (line.contains(part))
                n++;
        return n;
    }

    @Test
    public void gameEventsAndUserPropertiesReachThinkingData() throws Exception {
        UnityPlayerActivity activity = start().get();
        // Skips new_device and login from the start, so only the lines these calls produce are
        // compared.
        int from = events.size();
        activity.UnitysendEvent("level_up", "{\"lv\":2}");
        // An empty event name yields no line, which is why the expected list has none for it.
        activity.UnitysendEvent("", "{}");
        activity.UnitysetUserProperty("vip", "1");
        activity.UnitysetAddedProperty("coins", 5f);
        activity.UnitysetOnceProperty("first_day", "mon");
        activity.UnitysendPurchaseEvent(0.99, "USD", "gems");
        // Tracked events get pn and uId added to their JSON; user property calls do not.
        String added = "\"pn\":\"com.zalritra.idle.shopping.mall\",\"uId\":\"" + Tools.getUserId(activity) + "\"}";
        assertEquals(Arrays.asList(
                TD + "track(level_up {\"lv\":2," + added + ")",
                TD + "user_set({\"vip\":\"1\"})",
                TD + "user_add(coins 5.0)",
                TD + "user_setOnce({\"first_day\":\"mon\"})",
                TD + "track(purchase {\"price\":0.99,\"currency\":\"USD\",\"product_id\":\"gems\"," + added + ")"),
                events.subList(from, events.size()));
    }

    @Test
    public void firstStartSendsNewDeviceOnce() throws Exception {
        start().pause().stop().destroy();
        start();
        // Gives the second start's InitTask time to send a second new_device if it were going to.
        Thread.sleep(500);
        assertEquals(1, count("track(new_device "));
    }

    @Test
    public void resumeThirtyMinutesAfterPauseSendsNewSession() throws Exception {
        ActivityController<UnityPlayerActivity> controller = start();
        controller.pause();
        // 29 minutes is under the limit, and 30 reaches it. Each gap is measured from the latest
        // pause, not from the first.
        ShadowSystemClock.advanceBy(Duration.ofMinutes(29));
        controller.resume();
        assertEquals(0, count("track(new_session "));
        controller.pause();
        ShadowSystemClock.advanceBy(Duration.ofMinutes(30));
        controller.resume();
        assertEquals(1, count("track(new_session "));
    }

    @Test
    public void deferredAppLinkIsKept() throws Exception {
        System.setProperty("deferred.applink", "mall://shop/7");
        UnityPlayerActivity activity = start().get();
        assertEquals("mall://shop/7", userPrefs(activity).getString("DeepLinkUrl", null));
        assertEquals("mall://shop/7", AnalyticsControl.getDeepLinkUrl());
    }

    @Test
    public void noDeferredAppLinkLeavesItUnset() throws Exception {
        UnityPlayerActivity activity = start().get();
        assertFalse(userPrefs(activity).contains("DeepLinkUrl"));
        assertNull(AnalyticsControl.getDeepLinkUrl());
    }

    @Test
    public void userIdStaysTheSameAcrossCallsAndRestarts() throws Exception {
        ActivityController<UnityPlayerActivity> first = start();
        String id = Tools.getUserId(first.get());
        assertEquals(id, Tools.getUserId(first.get()));
        first.pause().stop().destroy();
        assertEquals(id, Tools.getUserId(start().get()));
        // Login is sent with the same persistent id.
        assertTrue(events.contains(TD + "login(" + id + ")"));
    }

    private static SharedPreferences userPrefs(UnityPlayerActivity activity) {
        return activity.getSharedPreferences("user", 0);
    }
}
