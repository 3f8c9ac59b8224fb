package com.google.vending;

import android.os.Bundle;

import com.selnelio.google.GooglePay;

import java.util.ArrayList;

/**
 * Queries subscriptions through billing API version 3 and hands them to the listener.
 */
public final class QuerySubsTask implements Runnable
{
    @Override
    public final void run() {
        try {
            ArrayList<String> list = null;
            final Bundle purchases = GooglePay.getBillingService(GooglePay.getInstance()).getPurchases(3, GooglePay.getContext(GooglePay.getInstance()).getPackageName(), "subs", null);
            // A non-zero response code or a missing list yields an empty list, so the listener
            // never gets null. An exception skips the callback entirely.
            if (purchases.getInt("RESPONSE_CODE") == 0) {
                list = purchases.getStringArrayList("INAPP_PURCHASE_DATA_LIST");
            }
            if (list == null) {
                list = new ArrayList<String>();
            }
            if (GooglePay.getListener(GooglePay.getInstance()) != null) {
                GooglePay.getListener(GooglePay.getInstance()).onQuerySubsProducts(list);
            }
        }
        catch (Exception ex) {}
    }
}
