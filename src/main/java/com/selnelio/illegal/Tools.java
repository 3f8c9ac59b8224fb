/*
 * Static helpers that read identity, connectivity, build and display facts from Android, with no
 * state between calls apart from one stored value. The user id alone is kept: it is generated on
 * first use and saved through SharedPreferencesUtils, while the other values are queried from the
 * system on each call.
 */
package com.selnelio.illegal;

import android.app.Activity;
import android.content.Context;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.os.Build;
import android.provider.Settings;
import android.util.DisplayMetrics;

import java.net.NetworkInterface;
import java.util.Collections;
import java.util.UUID;

public class Tools {
    /**
     * Starts empty; nothing in this class assigns it.
     */
    public static String IDFA = "";

    /**
     * 生成一次后保存在 user 文件中的用户id
     */
    public static String getUserId(Context context) {
        SharedPreferencesUtils sp = new SharedPreferencesUtils(context, SharedPreferencesUtils.SP_USER);
        String userId = (String) sp.get("userId", "");
        // An empty stored value means no id yet, so a random UUID is made and saved, and later
        // calls read that one back.
        if (userId.length() == 0) {
            userId = UUID.randomUUID().toString();
            sp.put("userId", userId).apply();
        }
        return userId;
    }

    public static String getDeviceId(Context context) {
        return Settings.Secure.getString(context.getContentResolver(), Settings.Secure.ANDROID_ID);
    }

    public static boolean isNetworkAvailable(Context context) {
        NetworkInfo info = getNetworkInfo(context);
        // A null info means no active network; an info that exists but is not yet connected also
        // counts as unavailable.
        return info != null && info.isConnected();
    }

    /**
     * 网络类型：ConnectivityManager.TYPE_*，无网络时为 -1
     */
    public static int getNetWorkType(Context context) {
        NetworkInfo info = getNetworkInfo(context);
        // -1 cannot clash with the ConnectivityManager.TYPE_* values, which are zero or above.
        return info == null ? -1 : info.getType();
    }

    private static NetworkInfo getNetworkInfo(Context context) {
        ConnectivityManager manager = (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);
        return manager == null ? null : manager.getActiveNetworkInfo();
    }

    public static String getSysVersion() {
        return Build.VERSION.RELEASE;
    }

    public static String getPhoneMode() {
        return Build.MODEL;
    }

    public static String getMacAddress() {
        try {
            for (NetworkInterface nif : Collections.list(NetworkInterface.getNetworkInterfaces())) {
                byte[] mac = nif.getHardwareAddress();
                // Only the interface named wlan0 that reports a hardware address is used; every
                // other interface is skipped.
                if (!"wlan0".equalsIgnoreCase(nif.getName()) || mac == null) {
                    continue;
                }
                StringBuilder builder = new StringBuilder();
                for (byte b : mac) {
                    // %02X on a Byte formats negative values unsigned, so 0xAB gives "AB:". Six
                    // bytes build 18 characters ending in a colon.
                    builder.append(String.format("%02X:", b));
                }
                // The trailing colon is cut, so the 18 characters become 17. Math.max keeps a
                // zero-length address from giving a negative index; it yields "".
                return builder.substring(0, Math.max(0, builder.length() - 1));
            }
        } catch (Exception e) {
        }
        // Reached when no wlan0 interface is found or any exception was swallowed above, for
        // example Collections.list given null.
        return "";
    }

    public static Size getWindowSize(Activity activity) {
        DisplayMetrics metrics = new DisplayMetrics();
        // These are the default display's metrics, passed to Size as width and then height.
        activity.getWindowManager().getDefaultDisplay().getMetrics(metrics);
        return new Size(metrics.widthPixels, metrics.heightPixels);
    }
}
