/*
 * Runs on the thread started by Analytics.init and writes app and device details into the
 * package-level fields of Analytics that sendEvent reads. The version and ad id lookups are
 * wrapped so that a failure leaves that field at its earlier value. It then combines a private
 * preference flag with the app's first install time to send at most one new_device event.
 */
package com.google.analytics;

import android.app.Activity;
import android.content.Context;
import android.content.SharedPreferences;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;

import com.google.android.gms.ads.identifier.AdvertisingIdClient;
import com.selnelio.illegal.Size;
import com.selnelio.illegal.Tools;

import java.util.Locale;

final class InitTask implements Runnable {
    final Activity activity;

    InitTask(Activity activity) {
        this.activity = activity;
    }

    @Override
    public final void run() {
        Analytics.packageName = activity.getPackageName();
        try {
            PackageManager packageManager = activity.getPackageManager();
            PackageInfo packageInfo = packageManager.getPackageInfo(Analytics.packageName, 0);
            Analytics.version = packageInfo.versionName;
        } catch (Exception e) {
        }
        try {
            AdvertisingIdClient.Info adInfo = AdvertisingIdClient.getAdvertisingIdInfo(activity);
            // A null info stores null rather than the empty-string default.
            Analytics.idfa = adInfo == null ? null : adInfo.getId();
        } catch (Exception e) {
        }
        Analytics.networkType = Tools.getNetWorkType(activity);
        Analytics.sysVersion = Tools.getSysVersion();
        Analytics.phoneMode = Tools.getPhoneMode();
        Analytics.macAddress = Tools.getMacAddress();
        String lan = Locale.getDefault().getLanguage();
        String country = Locale.getDefault().getCountry();
        // Only Chinese appends the country: "zh" with "TW" gives "zh_TW", while "en" stays "en".
        if (lan.equals("zh")) {
            lan = lan + "_" + country;
        }
        Analytics.language = lan;
        Size size = Tools.getWindowSize(activity);
        Analytics.screenHeight = size.height;
        Analytics.screenWidth = size.width;
        SharedPreferences preferences = this.activity.getSharedPreferences("analysis", Context.MODE_PRIVATE);
        // Defaults to true, so on a first run the install-time check below decides.
        boolean isNewDev = preferences.getBoolean("new_device", true);
        // Only installs within the last 12 hours count as a new device
        if (isNewDev)
            try {
                PackageManager pm = this.activity.getPackageManager();
                PackageInfo info = pm.getPackageInfo(this.activity.getPackageName(), 0);
                // 43200000 ms is 12 hours: an install 13 hours ago gives 46800000, which is over
                // the limit, so the flag is cleared and no event is sent.
                long time = System.currentTimeMillis() - info.firstInstallTime;
                if (time > 43200000L) {
                    try {
                        preferences.edit().putBoolean("new_device", false).apply();
                    } catch (Exception e) {
                    }
                    isNewDev = false;
                }
            } catch (Exception e) {
            }
        // If reading the install time threw, isNewDev is still true and the event is sent.
        if (isNewDev) {
            Analytics.sendEvent("new_device", null);
            // Cleared after sending so later runs skip the event; sendEvent drops it if onDestroy
            // has already nulled activityRef.
            preferences.edit().putBoolean("new_device", false).apply();
        }
    }
}
