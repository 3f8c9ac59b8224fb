/*
 * Forwards user properties and events to a ThinkingAnalyticsSDK instance obtained from the
 * remembered Activity. init must run first: it creates the SDK instance, keeps the Activity
 * weakly, reads the user and device ids, and starts InitTask to fill the package-level device
 * fields. Events sent before InitTask finishes carry the empty-string defaults. onPause and
 * onResume share lastPauseTime to decide when a new_session event is due.
 */
package com.google.analytics;

import android.app.Activity;
import android.content.Context;
import android.text.TextUtils;

import com.selnelio.illegal.Tools;
import com.thinking.analyselibrary.ThinkingAnalyticsSDK;

import java.lang.ref.WeakReference;

import org.json.JSONObject;

/**
 * 暴露接口
 */
public final class Analytics {

    /**
     * Weak so the Activity can still be collected; onDestroy nulls it, after which sendEvent sends
     * nothing and the user methods end in a swallowed exception.
     */
    private static WeakReference activityRef;
    private static String userId;
    private static String deviceId;
    private static volatile long lastPauseTime;
    static String idfa;
    static String sysVersion;
    static String macAddress;
    static String language;
    static int screenHeight;
    static int screenWidth;
    static String packageName;
    static String version;
    static int networkType;
    static String phoneMode;

    static {
        // Non-null defaults give sendEvent values to put before InitTask assigns the real ones.
        userId = "";
        deviceId = "";
        idfa = "";
        sysVersion = "";
        phoneMode = "";
        macAddress = "";
        language = "";
        packageName = "";
        version = "";
    }

    public static void init(Activity activity, String appId, String serverUrl) {
        ThinkingAnalyticsSDK.sharedInstance(activity, appId, serverUrl);
        activityRef = new WeakReference(activity);
        userId = Tools.getUserId(activity);
        deviceId = Tools.getDeviceId(activity);
        // Device details are gathered on a new thread, so init returns before they are set.
        new Thread(new InitTask(activity)).start();
    }

    public static void setUserId(Activity activity, String userID) {
        ThinkingAnalyticsSDK.sharedInstance(activity).login(userID);
        // Kept so sendEvent can attach it as uId to every event other than new_session.
        userId = userID;
    }

    public static void setUserProperty(String key, String value) {
        try {
            JSONObject object = new JSONObject();
            object.put(key, value);
            // If init was never called or onDestroy has run, activityRef is null and the resulting
            // exception is caught, so the property is silently dropped.
            ThinkingAnalyticsSDK instance = ThinkingAnalyticsSDK.sharedInstance((Context) activityRef.get());
            if (instance != null)
                instance.user_set(object);
        } catch (Exception e) {
        }
    }

    public static void addUserValue(String key, Number num) {
        try {
            new JSONObject().put(key, num);
            ThinkingAnalyticsSDK instance = ThinkingAnalyticsSDK.sharedInstance((Context) activityRef.get());
            if (instance != null)
                instance.user_add(key, num);
        } catch (Exception e) {
        }
    }

    public static void setUserPropertyOnce(String key, String value) {
        try {
            JSONObject object = new JSONObject();
            object.put(key, value);
            ThinkingAnalyticsSDK instance = ThinkingAnalyticsSDK.sharedInstance((Context) activityRef.get());
            if (instance != null)
                instance.user_setOnce(object);
        } catch (Exception e) {
        }
    }

    public static void onPause() {
        lastPauseTime = System.currentTimeMillis();
    }

    public static void onResume() {
        // 1800000 ms is 30 minutes: paused at t and resumed at t+1800000 sends new_session, one
        // millisecond sooner sends nothing. With no earlier onPause, lastPauseTime is 0 and the
        // check passes.
        if (System.currentTimeMillis() - lastPauseTime >= 1800000)
            sendEvent("new_session", null);
    }

    public static void onDestroy() {
        activityRef = null;
    }

    public static void sendEvent(String event, String params) {
        if (!TextUtils.isEmpty(event) && activityRef != null) {
            JSONObject object;
            try {
                // If params cannot be parsed, the catch falls back to an empty object, so the
                // event is still tracked.
                object = new JSONObject(params);
            } catch (Exception e) {
                object = new JSONObject();
            }
            // Session events get language, ad id and package name; all other events get package
            // name and user id. These keys overwrite any same-named keys that came from params.
            boolean isSession = "new_session".equals(event);
            try {
                if (isSession) {
                    object.put("lan", language);
                    object.put("idfa", idfa);
                    object.put("pn", packageName);
                } else {
                    object.put("pn", packageName);
                    object.put("uId", userId);
                }
            } catch (Exception e) {
            }
            try {
                ThinkingAnalyticsSDK instance = ThinkingAnalyticsSDK.sharedInstance((Context) activityRef.get());
                if (instance != null)
                    instance.track(event, object);
            } catch (Exception e) {
            }
        }
    }
}
