/*
 * Queries SKU details for the in-app and subscription id lists, merges both results with in-app
 * entries first, and hands them to the singleton's listener.
 */
package com.google.vending;

import com.selnelio.google.GooglePay;

import java.util.ArrayList;

public final class QueryProductsTask implements Runnable
{
    final ArrayList inAppList;
    final ArrayList subsList;
    
    public QueryProductsTask(final ArrayList inAppList, final ArrayList subsList) {
        this.inAppList = inAppList;
        this.subsList = subsList;
    }
    
    @Override
    public final void run() {
        final ArrayList list = new ArrayList();
        list.addAll(GooglePay.querySkuDetails(this.inAppList, "inapp"));
        list.addAll(GooglePay.querySkuDetails(this.subsList, "subs"));
        // Without a listener the queried details are discarded.
        if (GooglePay.getListener(GooglePay.getInstance()) != null) {
            GooglePay.getListener(GooglePay.getInstance()).onRequestProducts(list);
        }
    }
}
