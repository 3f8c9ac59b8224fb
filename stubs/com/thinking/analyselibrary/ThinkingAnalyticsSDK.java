// Stand-in for the ThinkingData analytics SDK (analytics service, not rebuilt): one instance per app id;
// each call is printed as one line and kept in events, sending nothing.
package com.thinking.analyselibrary;

import android.content.Context;

import java.util.ArrayList;
import java.util.Collections;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

import org.json.JSONObject;

public class ThinkingAnalyticsSDK {
    public static final List<String> events = Collections.synchronizedList(new ArrayList<String>());
    private static final Map<String, ThinkingAnalyticsSDK> instances = new LinkedHashMap<>();
    private final String appId;

    private ThinkingAnalyticsSDK(String appId) {
        this.appId = appId;
    }

    /**
     * serverUrl is ignored here, while the real SDK sends its events to that address.
     */
    public static synchronized ThinkingAnalyticsSDK sharedInstance(Context context, String appId, String serverUrl) {
        ThinkingAnalyticsSDK instance = instances.get(appId);
        if (instance == null) {
            instance = new ThinkingAnalyticsSDK(appId);
            instances.put(appId, instance);
        }
        return instance;
    }

    /** The first instance made, or null before any. */
    public static synchronized ThinkingAnalyticsSDK sharedInstance(Context context) {
        return instances.isEmpty() ? null : instances.values().iterator().next();
    }

    public void login(String accountId) {
        log("login", accountId);
    }

    public void track(String eventName, JSONObject properties) {
        log("track", eventName + " " + properties);
    }

    public void user_set(JSONObject properties) {
        log("user_set", String.valueOf(properties));
    }

    public void user_add(String property, Number value) {
        log("user_add", property + " " + value);
    }

    public void user_setOnce(JSONObject properties) {
        log("user_setOnce", String.valueOf(properties));
    }

    private void log(String call, String args) {
        String line = "ThinkingData(" + appId + ")." + call + "(" + args + ")";
        System.out.println(line);
        events.add(line);
    }
}
