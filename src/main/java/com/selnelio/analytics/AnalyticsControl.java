package com.selnelio.analytics;

import android.app.Activity;
import android.app.Application;
import android.content.Context;
import android.os.Bundle;

import com.facebook.applinks.AppLinkData;
import com.google.analytics.Analytics;
import com.google.analytics.DeepLinkHandler;

import java.lang.ref.WeakReference;

import org.json.JSONObject;

/**
 * 统计接口：ThinkingData（经 Analytics）与延迟深度链接
 */
public final class AnalyticsControl {

    /**
     * The last Application passed to initAnalytics; used only to skip repeat calls.
     */
    private static Application application;
    /**
     * Weak, so the activity can be collected. isTracked turns false once the activity is gone, and
     * stays false before activeThinkingData.
     */
    private static WeakReference<Activity> activityRef;
    private static String pendingUserId;
    private static String deepLinkUrl;

    /**
     * 注册生命周期回调（只跟随接入 ThinkingData 的 Activity），拉取延迟深度链接；每个 Application 一次
     */
    public static void initAnalytics(Application app) {
        // The same instance returns early. A different instance registers a second set of
        // callbacks without removing the first.
        if (application == app)
            return;
        application = app;
        app.registerActivityLifecycleCallbacks(new Application.ActivityLifecycleCallbacks() {
            @Override
            public void onActivityCreated(Activity activity, Bundle bundle) {
            }

            @Override
            public void onActivityStarted(Activity activity) {
            }

            @Override
            public void onActivityResumed(Activity activity) {
                // Only the activity passed to activeThinkingData forwards resume, pause and
                // destroy.
                if (isTracked(activity))
                    Analytics.onResume();
            }

            @Override
            public void onActivityPaused(Activity activity) {
                if (isTracked(activity))
                    Analytics.onPause();
            }

            @Override
            public void onActivityStopped(Activity activity) {
            }

            @Override
            public void onActivitySaveInstanceState(Activity activity, Bundle bundle) {
            }

            @Override
            public void onActivityDestroyed(Activity activity) {
                if (isTracked(activity))
                    Analytics.onDestroy();
            }
        });
        // Runs once for each new Application.
        AppLinkData.fetchDeferredAppLinkData(app, new DeepLinkHandler(app, null));
    }

    private static boolean isTracked(Activity activity) {
        return activityRef != null && activityRef.get() == activity;
    }

    /**
     * ThinkingData 未启动时先记下，由 activeThinkingData 登录
     */
    public static void setUserId(Activity activity, String userId) {
        // Before activeThinkingData the id is only stored, and a later call overwrites it, so only
        // the last id is sent.
        if (activityRef == null)
            pendingUserId = userId;
        else
            Analytics.setUserId(activity, userId);
    }

    public static void activeThinkingData(Activity activity, String appId) {
        Analytics.init(activity, appId, System.getProperty("server.url"));
        activityRef = new WeakReference<>(activity);
        // The stored id is sent once, then cleared.
        if (pendingUserId != null) {
            Analytics.setUserId(activity, pendingUserId);
            pendingUserId = null;
        }
    }

    public static void sendEvent(String event, String params) {
        Analytics.sendEvent(event, params);
    }

    public static void setUserProperty(Context context, String key, String value) {
        Analytics.setUserProperty(key, value);
    }

    public static void setAddedProperty(Context context, String key, float num) {
        Analytics.addUserValue(key, num);
    }

    public static void setOnceProperty(Context context, String key, String value) {
        Analytics.setUserPropertyOnce(key, value);
    }

    public static void sendPurchaseEvent(double price, String currency, String productId) {
        // Any JSON error is swallowed, and no purchase event is sent.
        try {
            JSONObject object = new JSONObject();
            object.put("price", price);
            object.put("currency", currency);
            object.put("product_id", productId);
            Analytics.sendEvent("purchase", object.toString());
        } catch (Exception e) {
        }
    }

    public static void setDeepLink(String url) {
        // Only stored; getDeepLinkUrl returns null until this is called.
        deepLinkUrl = url;
    }

    public static String getDeepLinkUrl() {
        return deepLinkUrl;
    }
}
