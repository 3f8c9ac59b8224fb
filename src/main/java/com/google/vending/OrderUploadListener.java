package com.google.vending;

import com.selnelio.google.GooglePay;
import com.selnelio.illegal.NetWorkListener;

import java.util.ArrayList;

/**
 * Completes one upload. On success exactly the sent orders become uploaded; on failure they stay
 * pending for the next uploadPending.
 */
final class OrderUploadListener implements NetWorkListener
{
    final ArrayList orderList;
    
    OrderUploadListener(final ArrayList orderList) {
        this.orderList = orderList;
    }
    
    @Override
    public final void onRequestSuccess(final String result) {
        OrderCache.markUploaded(this.orderList);
        if (GooglePay.getPayListener() != null) {
            GooglePay.getPayListener().onOrderUploaded();
        }
    }
    
    @Override
    public final void onRequestFailed(final int code, final String message) {
        if (GooglePay.getPayListener() != null) {
            GooglePay.getPayListener().onOrderUploadedFailed();
        }
    }
}
