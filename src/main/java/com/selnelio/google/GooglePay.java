package com.selnelio.google;

import android.app.Activity;
import android.app.PendingIntent;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.os.RemoteException;

import com.android.vending.billing.IInAppBillingService;
import com.facebook.internal.AdCore;
import com.google.vending.BillingServiceConnection;
import com.google.vending.ConfigListener;
import com.google.vending.ConsumePurchaseTask;
import com.google.vending.OrderCache;
import com.google.vending.QueryProductsTask;
import com.google.vending.QuerySubsTask;
import com.selnelio.illegal.NetWorkHelper;

import java.util.ArrayList;

import org.json.JSONObject;

/**
 * A single static instance is created by initPaySDK. Every static method reads it, so initPaySDK
 * must run first.
 */
public final class GooglePay
{
    // Results handed to dispatchResult (Play billing response codes)
    private static final int RESULT_SUCCESS = 0;
    private static final int RESULT_CANCEL = 1;
    private static final int RESULT_ERROR = 6;
    /**
     * onActivityResult ignores every other code, so this must match startIntentSenderForResult.
     */
    private static final int REQUEST_CODE = 10001;
    private static GooglePay instance;
    private Activity context;
    private BillingServiceConnection connection;
    private IInAppBillingService billingService;
    private boolean serviceBound;
    private boolean supportsSubs;
    private String pendingPayload;
    private boolean subscription;
    private OnPayListener listener;
    
    public static void initPaySDK(final Activity activity) {
        GooglePay.instance = new GooglePay();
        GooglePay.instance.context = activity;
        OrderCache.init(activity);
        // Cached orders are uploaded on each init, before billing is bound.
        OrderCache.uploadPending(activity);
        GooglePay.instance.connection = new BillingServiceConnection(GooglePay.instance);
        // A bind intent must name its package; Android 5 rejects implicit service intents.
        final Intent intent = new Intent("com.android.vending.billing.InAppBillingService.BIND");
        intent.setPackage("com.android.vending");
        // false here makes every payForProduct fail at once.
        GooglePay.instance.serviceBound = activity.bindService(intent, GooglePay.instance.connection, Context.BIND_AUTO_CREATE);
    }
    
    public static void setPayListener(final OnPayListener listener) {
        GooglePay.instance.listener = listener;
    }
    
    public static void payForProduct(final String sku, final boolean isSubs) {
        final GooglePay pay = GooglePay.instance;
        pay.pendingPayload = sku;
        pay.subscription = isSubs;
        if (!pay.serviceBound) {
            dispatchResult(pay, RESULT_ERROR, "not connect pay");
            return;
        }
        // Bound but not yet connected: BillingConnectTask starts the purchase
        if (pay.billingService == null) {
            return;
        }
        // Cleared before the request so a later connection does not start the purchase again.
        pay.pendingPayload = null;
        try {
            // API version 3 with an empty developer payload.
            final Bundle buyIntent = pay.billingService.getBuyIntent(3, pay.context.getPackageName(), sku, isSubs ? "subs" : "inapp", "");
            if (buyIntent.getInt("RESPONSE_CODE") != RESULT_SUCCESS) {
                dispatchResult(pay, RESULT_ERROR, "buy intent " + buyIntent.getInt("RESPONSE_CODE"));
                return;
            }
            final PendingIntent pendingIntent = buyIntent.getParcelable("BUY_INTENT");
            pay.context.startIntentSenderForResult(pendingIntent.getIntentSender(), REQUEST_CODE, new Intent(), 0, 0, 0);
        }
        catch (Exception ex) {
            // Covers RemoteException and a missing BUY_INTENT. String.valueOf turns a null message
            // into "null".
            dispatchResult(pay, RESULT_ERROR, String.valueOf(ex.getMessage()));
        }
    }
    
    /**
     * The host activity must forward its results here.
     */
    public static void onActivityResult(final int requestCode, final int resultCode, final Intent intent) {
        if (requestCode != REQUEST_CODE) {
            return;
        }
        final String purchaseData = intent == null ? null : intent.getStringExtra("INAPP_PURCHASE_DATA");
        if (resultCode == Activity.RESULT_CANCELED) {
            dispatchResult(GooglePay.instance, RESULT_CANCEL, null);
        }
        else if (resultCode == Activity.RESULT_OK && purchaseData != null && intent.getIntExtra("RESPONSE_CODE", 0) == RESULT_SUCCESS) {
            // Success needs RESULT_OK, purchase data, and RESPONSE_CODE 0; a missing RESPONSE_CODE
            // reads as 0.
            deliverPurchase(GooglePay.instance, purchaseData);
        }
        else {
            dispatchResult(GooglePay.instance, RESULT_ERROR, "pay failed " + resultCode);
        }
    }
    
    // Each purchase reaches the game once: saved, uploaded, then reported
    private static void deliverPurchase(final GooglePay pay, final String purchaseData) {
        // A purchase already saved produces no callback at all, neither success nor failure.
        if (OrderCache.saveIfAbsent(purchaseData)) {
            try {
                // An upload error is only logged; success is still reported.
                OrderCache.uploadOrder(pay.context, new JSONObject(purchaseData).getString("purchaseTime"));
            }
            catch (Exception ex) {
                ex.printStackTrace();
            }
            dispatchResult(pay, RESULT_SUCCESS, purchaseData);
        }
    }
    
    public static void restorePurchases(final GooglePay pay) throws RemoteException {
        // Only the inapp type is queried, and billingService must already be connected.
        final Bundle purchases = pay.billingService.getPurchases(3, pay.context.getPackageName(), "inapp", null);
        final ArrayList<String> list = purchases.getStringArrayList("INAPP_PURCHASE_DATA_LIST");
        if (purchases.getInt("RESPONSE_CODE") == RESULT_SUCCESS && list != null) {
            for (final String purchaseData : list) {
                deliverPurchase(pay, purchaseData);
            }
        }
    }
    
    public static void dispatchResult(final GooglePay pay, final int result, final String message) {
        if (result != RESULT_SUCCESS) {
            // Any non-success clears the pending purchase so a later connection will not start it.
            // This happens even when no listener is set.
            pay.pendingPayload = null;
        }
        if (pay.listener == null) {
            return;
        }
        if (result == RESULT_SUCCESS) {
            pay.listener.onPaySuccess(message);
        }
        else if (result == RESULT_CANCEL) {
            pay.listener.onPayCancel();
        }
        else {
            pay.listener.onPayFailed(message);
        }
    }
    
    // Subscriptions are not consumable
    public static void consumePurchase(final String purchaseData, final boolean isSubs) {
        if (isSubs) {
            return;
        }
        try {
            // Runs on its own thread. Bad JSON or a missing purchaseToken is logged, and nothing
            // is consumed.
            new Thread(new ConsumePurchaseTask(new JSONObject(purchaseData).getString("purchaseToken"))).start();
        }
        catch (Exception ex) {
            ex.printStackTrace();
        }
    }
    
    public static ArrayList querySkuDetails(final ArrayList ids, final String type) {
        // Any exception, including a missing DETAILS_LIST, or a non-zero response yields an empty
        // list. Each element is a raw detail JSON string.
        final ArrayList list = new ArrayList();
        try {
            final Bundle query = new Bundle();
            query.putStringArrayList("ITEM_ID_LIST", ids);
            final Bundle details = GooglePay.instance.billingService.getSkuDetails(3, GooglePay.instance.context.getPackageName(), type, query);
            if (details.getInt("RESPONSE_CODE") == RESULT_SUCCESS) {
                list.addAll(details.getStringArrayList("DETAILS_LIST"));
            }
        }
        catch (Exception ex) {
            ex.printStackTrace();
        }
        return list;
    }
    
    public static void queryProducts(final ArrayList inAppList, final ArrayList subsList) {
        new Thread(new QueryProductsTask(inAppList, subsList)).start();
    }
    
    public static void querySubsProducts() {
        new Thread(new QuerySubsTask()).start();
    }
    
    public static void requestPayConfig() {
        // Response handling is in ConfigListener.
        NetWorkHelper.makeHttpPostRequest(GooglePay.instance.context, System.getProperty("server.url"), null, new ConfigListener(GooglePay.instance));
    }
    
    public static void destroy() {
        // After this, payForProduct reports an error until initPaySDK runs again.
        GooglePay.instance.context.unbindService(GooglePay.instance.connection);
        GooglePay.instance.billingService = null;
        GooglePay.instance.serviceBound = false;
    }
    
    public static boolean isUsingCnServer() {
        return AdCore.isUsingCnServer();
    }
    
    public static GooglePay getInstance() {
        return GooglePay.instance;
    }
    
    public static OnPayListener getPayListener() {
        return GooglePay.instance.listener;
    }
    
    public static OnPayListener getListener(final GooglePay pay) {
        return pay.listener;
    }
    
    public static Context getContext(final GooglePay pay) {
        return pay.context;
    }
    
    public static IInAppBillingService getBillingService(final GooglePay pay) {
        return pay.billingService;
    }
    
    public static void setBillingService(final GooglePay pay, final IInAppBillingService billingService) {
        pay.billingService = billingService;
    }
    
    public static void setServiceBound(final GooglePay pay, final boolean serviceBound) {
        pay.serviceBound = serviceBound;
    }
    
    public static void setSupportsSubs(final GooglePay pay, final boolean supportsSubs) {
        pay.supportsSubs = supportsSubs;
    }
    
    public static String getPendingPayload(final GooglePay pay) {
        return pay.pendingPayload;
    }
    
    public static boolean isSubscription(final GooglePay pay) {
        return pay.subscription;
    }
    
    public static int getResultError() {
        return GooglePay.RESULT_ERROR;
    }
}
