package com.selnelio.illegal;

import android.content.Context;
import android.content.pm.PackageInfo;
import android.text.TextUtils;

import com.google.android.gms.ads.identifier.AdvertisingIdClient;

import java.io.IOException;

import okhttp3.Call;
import okhttp3.Callback;
import okhttp3.MediaType;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.RequestBody;
import okhttp3.Response;

import org.json.JSONObject;

/**
 * All requests share one lazily created OkHttpClient. Listener callbacks run on OkHttp's threads,
 * not the main thread.
 */
public class NetWorkHelper {
    private static OkHttpClient mAsyncHttpClient = null;

    /**
     * Posts params as {"params": log(json)} and hands the response body, after log1, to
     * onRequestSuccess. An empty url or null context fails at once with code -1.
     */
    public static void makeHttpPostRequest(final Context context, final String url, final JSONObject params, final NetWorkListener listener) {
        if (context == null || TextUtils.isEmpty(url)) {
            if (listener != null) {
                listener.onRequestFailed(-1, "unavailable params!");
            }
            return;
        }
        if (!Tools.isNetworkAvailable(context) && listener != null) {
            listener.onRequestFailed(-1, "no network!");
            return;
        }
        if (mAsyncHttpClient == null)
            mAsyncHttpClient = new OkHttpClient();
        // The work runs off the caller's thread because AdvertisingIdClient.getAdvertisingIdInfo
        // must not be called on the main thread.
        new Thread(new Runnable() {
            @Override
            public void run() {
                // Tools.IDFA is fetched at most once while it stays filled. A failed lookup leaves
                // it empty, so the next request tries again.
                if (TextUtils.isEmpty(Tools.IDFA)) {
                    try {
                        AdvertisingIdClient.Info adInfo = AdvertisingIdClient.getAdvertisingIdInfo(context);
                        Tools.IDFA = adInfo == null ? null : adInfo.getId();
                    } catch (Exception e) {
                    }
                }
                // A non-null params object is filled in place, so the caller's JSONObject gains
                // these keys.
                JSONObject tmpParams = params != null ? params : new JSONObject();
                PackageInfo pInfo = null;
                try {
                    pInfo = context.getPackageManager().getPackageInfo(context.getPackageName(), 0);
                } catch (Exception e) {
                }
                // If one put throws, the later keys are skipped but the request is still sent.
                try {
                    // Keys the caller already set, from packageName to dId, are kept. idfa, mac
                    // and the version fields are always overwritten.
                    if (!tmpParams.has("packageName")) {
                        tmpParams.put("packageName", context.getPackageName());
                    }
                    if (!tmpParams.has("platform")) {
                        tmpParams.put("platform", "android");
                    }
                    if (!tmpParams.has("_cloudApiVersion")) {
                        tmpParams.put("_cloudApiVersion", 3);
                    }
                    if (!tmpParams.has("uId")) {
                        tmpParams.put("uId", Tools.getUserId(context));
                    }
                    if (!tmpParams.has("dId")) {
                        tmpParams.put("dId", Tools.getDeviceId(context));
                    }
                    // org.json removes the key when the value is null, so a missing IDFA leaves no
                    // "idfa" entry.
                    tmpParams.put("idfa", Tools.IDFA);
                    tmpParams.put("mac", Tools.getMacAddress());
                    if (pInfo != null) {
                        tmpParams.put("versionName", pInfo.versionName);
                        tmpParams.put("versionCode", pInfo.versionCode);
                    }
                } catch (Exception e) {
                }
                // falls back to the plain parameters if wrapping fails
                JSONObject requestObject = tmpParams;
                try {
                    JSONObject wrapped = new JSONObject();
                    wrapped.put("params", NetWorkHelper.log(tmpParams.toString()));
                    requestObject = wrapped;
                } catch (Exception e) {
                }
                final RequestBody body = RequestBody.create(JSON, requestObject.toString());

                final Request request = new Request.Builder()
                        .addHeader("v", "3")
                        .url(url)
                        .post(body)
                        .build();
                mAsyncHttpClient.newCall(request).enqueue(new Callback() {
                    @Override
                    public void onFailure(Call call, IOException e) {
                        if (listener != null)
                            listener.onRequestFailed(-1, e.getMessage());
                    }

                    @Override
                    public void onResponse(Call call, Response response) throws IOException {
                        if (response.isSuccessful()) {
                            // The body can be read only once. string() consumes and closes it.
                            String result = response.body().string();
                            result = NetWorkHelper.log1(result);
                            if (listener != null)
                                listener.onRequestSuccess(result);
                        } else {
                            // Code and message stay readable after close, which only frees the
                            // connection.
                            response.close();
                            if (listener != null)
                                listener.onRequestFailed(response.code(), response.message());
                        }
                    }
                });
            }
        }).start();

    }

    /**
     * Sends params verbatim as the JSON body, with no added fields or header, and passes the
     * response through unchanged. Unlike the first post, null params are rejected.
     */
    public static void makeHttpPostRequestWithoutEncry(final Context context, final String url, final String params, final NetWorkListener listener) {
        if (context == null || TextUtils.isEmpty(url) || params == null) {
            if (listener != null) {
                listener.onRequestFailed(-1, "unavailable params!");
            }
            return;
        }
        if (!Tools.isNetworkAvailable(context) && listener != null) {
            listener.onRequestFailed(-1, "no network!");
            return;
        }
        if (mAsyncHttpClient == null)
            mAsyncHttpClient = new OkHttpClient();
        RequestBody body = RequestBody.create(JSON, params);
        Request request = new Request.Builder()
                .url(url)
                .post(body)
                .build();
        mAsyncHttpClient.newCall(request).enqueue(new Callback() {
            @Override
            public void onFailure(Call call, IOException e) {
                if (listener != null)
                    listener.onRequestFailed(-1, e.getMessage());
            }

            @Override
            public void onResponse(Call call, Response response) throws IOException {
                if (response.isSuccessful()) {
                    String result = response.body().string();
                    if (listener != null)
                        listener.onRequestSuccess(result);
                } else {
                    response.close();
                    if (listener != null)
                        listener.onRequestFailed(response.code(), response.toString());
                }
            }
        });
    }

    /**
     * Plain GET whose response body is handed over unchanged.
     */
    public static void makeHttpGetRequestWithoutEncry(final Context context, final String url, final NetWorkListener listener) {
        if (context == null || TextUtils.isEmpty(url)) {
            if (listener != null) {
                listener.onRequestFailed(-1, "unavailable url!");
            }
            return;
        }
        if (!Tools.isNetworkAvailable(context)) {
            if (listener != null) {
                listener.onRequestFailed(-1, "no network!");
            }
            return;
        }
        if (mAsyncHttpClient == null)
            mAsyncHttpClient = new OkHttpClient();
        Request request = new Request.Builder()
                .url(url)
                .build();
        mAsyncHttpClient.newCall(request).enqueue(new Callback() {
            @Override
            public void onFailure(Call call, IOException e) {
                if (listener != null)
                    listener.onRequestFailed(-1, e.getMessage());
            }

            @Override
            public void onResponse(Call call, Response response) throws IOException {
                if (response.isSuccessful()) {
                    String result = response.body().string();
                    if (listener != null)
                        listener.onRequestSuccess(result);
                } else {
                    response.close();
                    if (listener != null)
                        listener.onRequestFailed(response.code(), response.message());
                }
            }
        });
    }

    static {
        // Runs on first use of the class, so the library is loaded before nativeKey, log or log1
        // can be called.
        System.loadLibrary("base");
    }

    public native static String nativeKey();

    public native static String log(String text);

    public native static String log1(String text);

    private static final MediaType JSON = MediaType.parse("application/json; charset=utf-8");
}
