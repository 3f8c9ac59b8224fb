// Stand-in for the Play billing service (Google Play store, not rebuilt): answers unpaid; only a test's addPurchase records a paid purchase.
package com.android.vending.billing;

import android.app.PendingIntent;
import android.content.Context;
import android.content.Intent;
import android.os.Binder;
import android.os.Bundle;
import android.os.IBinder;
import android.os.IInterface;
import android.os.RemoteException;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import org.json.JSONException;
import org.json.JSONObject;

public interface IInAppBillingService extends IInterface {
    int isBillingSupported(int apiVersion, String packageName, String type) throws RemoteException;

    Bundle getSkuDetails(int apiVersion, String packageName, String type, Bundle skusBundle) throws RemoteException;

    Bundle getBuyIntent(int apiVersion, String packageName, String sku, String type, String developerPayload) throws RemoteException;

    Bundle getPurchases(int apiVersion, String packageName, String type, String continuationToken) throws RemoteException;

    int consumePurchase(int apiVersion, String packageName, String purchaseToken) throws RemoteException;

    class Stub extends Binder implements IInAppBillingService {
        private final Context context;
        private final List<String> inapp = Collections.synchronizedList(new ArrayList<String>());
        private final List<String> subs = Collections.synchronizedList(new ArrayList<String>());
        /** Tokens of the purchases consumed, in order. */
        public final List<String> consumed = Collections.synchronizedList(new ArrayList<String>());

        public Stub(Context context) {
            this.context = context;
        }

        public static IInAppBillingService asInterface(IBinder binder) {
            // Casts the binder directly, so only a local Stub works. A generated AIDL stub instead
            // wraps a remote binder in a proxy.
            return (IInAppBillingService) binder;
        }

        /** For tests only: the store records a paid purchase (its purchase data json) of the type "inapp" or "subs". */
        public void addPurchase(String type, String purchaseData) {
            owned(type).add(purchaseData);
        }

        private List<String> owned(String type) {
            return "subs".equals(type) ? subs : inapp;
        }

        @Override
        public IBinder asBinder() {
            return this;
        }

        @Override
        public int isBillingSupported(int apiVersion, String packageName, String type) {
            // This always answers 0 for any version or type, whereas the Play service can answer
            // with a nonzero code.
            return 0;
        }

        /** Details of the ids asked for, without prices. */
        @Override
        public Bundle getSkuDetails(int apiVersion, String packageName, String type, Bundle skusBundle) {
            ArrayList<String> details = new ArrayList<>();
            for (String id : skusBundle.getStringArrayList("ITEM_ID_LIST")) {
                details.add("{\"productId\":" + JSONObject.quote(id) + ",\"type\":" + JSONObject.quote(type) + "}");
            }
            Bundle result = new Bundle();
            result.putInt("RESPONSE_CODE", 0);
            result.putStringArrayList("DETAILS_LIST", details);
            return result;
        }

        /** The store's buy screen; the user leaves it unpaid: its result is RESULT_CANCELED. */
        @Override
        public Bundle getBuyIntent(int apiVersion, String packageName, String sku, String type, String developerPayload) {
            Intent screen = new Intent("com.android.vending.billing.PURCHASE").setPackage("com.android.vending");
            Bundle result = new Bundle();
            result.putInt("RESPONSE_CODE", 0);
            result.putParcelable("BUY_INTENT", PendingIntent.getActivity(context, 0, screen, PendingIntent.FLAG_IMMUTABLE));
            return result;
        }

        @Override
        public Bundle getPurchases(int apiVersion, String packageName, String type, String continuationToken) {
            Bundle result = new Bundle();
            result.putInt("RESPONSE_CODE", 0);
            // Only the data list is filled, and continuationToken is ignored. The Play service
            // also returns INAPP_PURCHASE_ITEM_LIST, INAPP_DATA_SIGNATURE_LIST and a continuation
            // token.
            result.putStringArrayList("INAPP_PURCHASE_DATA_LIST", new ArrayList<>(owned(type)));
            return result;
        }

        @Override
        public int consumePurchase(int apiVersion, String packageName, String purchaseToken) {
            consumed.add(purchaseToken);
            return inapp.removeIf(data -> purchaseToken.equals(token(data))) ? 0 : 8;
        }

        private static String token(String purchaseData) {
            try {
                return new JSONObject(purchaseData).getString("purchaseToken");
            } catch (JSONException e) {
                return null;
            }
        }
    }
}
