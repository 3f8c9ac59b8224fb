/*
 * Receives the result of a deferred app-link lookup, records the link's target URI through
 * AnalyticsControl, saves it under "DeepLinkUrl" in the "user" preferences, then hands the current
 * deep-link value to the listener.
 */
package com.google.analytics;

import android.content.Context;

import com.facebook.applinks.AppLinkData;
import com.selnelio.analytics.AnalyticsControl;
import com.selnelio.illegal.OnCallBackListener;
import com.selnelio.illegal.SharedPreferencesUtils;

public final class DeepLinkHandler implements AppLinkData.CompletionHandler {
    final Context context;
    final OnCallBackListener listener;

    public DeepLinkHandler(Context context, OnCallBackListener listener) {
        this.context = context;
        this.listener = listener;
    }

    @Override
    public final void onDeferredAppLinkDataFetched(AppLinkData appLinkData) {
        if (appLinkData != null) {
            AnalyticsControl.setDeepLink(appLinkData.getTargetUri().toString());
            // The stored value is read back from AnalyticsControl rather than taken straight from
            // the URI.
            new SharedPreferencesUtils(context, "user")
                    .put("DeepLinkUrl", AnalyticsControl.getDeepLinkUrl())
                    .apply();
        }
        // Runs even when no link data arrived, passing whatever value AnalyticsControl already
        // holds.
        if (listener != null) listener.onCallBack(AnalyticsControl.getDeepLinkUrl());
    }
}
