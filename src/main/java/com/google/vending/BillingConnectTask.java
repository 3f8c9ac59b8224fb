/*
 * Runs when the billing service binder arrives. It wraps the binder as the in-app billing
 * interface, stores it on the owner's GooglePay object, and checks in-app support. If supported,
 * the service is marked bound, purchases are restored, any pending purchase is started, and
 * subscription support is probed. Otherwise, or on any exception, the service is cleared and
 * marked unbound.
 */
package com.google.vending;

import android.os.IBinder;

import com.android.vending.billing.IInAppBillingService;
import com.selnelio.google.GooglePay;

final class BillingConnectTask implements Runnable
{
    final BillingServiceConnection owner;
    final IBinder serviceBinder;
    
    BillingConnectTask(final BillingServiceConnection owner, final IBinder serviceBinder) {
        this.owner = owner;
        this.serviceBinder = serviceBinder;
    }
    
    @Override
    public final void run() {
        GooglePay.setBillingService(this.owner.pay, IInAppBillingService.Stub.asInterface(serviceBinder));
        // Subscription support stays false unless the final "subs" check returns 0, so an early
        // return or exception leaves it false.
        GooglePay.setSupportsSubs(this.owner.pay, false);
        try {
            // A non-zero response means in-app billing is unsupported, so the stored service is
            // dropped and nothing else runs.
            if (GooglePay.getBillingService(this.owner.pay).isBillingSupported(3, GooglePay.getContext(this.owner.pay).getPackageName(), "inapp") != 0) {
                GooglePay.setBillingService(this.owner.pay, null);
                GooglePay.setServiceBound(this.owner.pay, false);
                return;
            }
            GooglePay.setServiceBound(this.owner.pay, true);
            GooglePay.restorePurchases(this.owner.pay);
            // A purchase requested before the service was bound is started now
            if (GooglePay.getPendingPayload(this.owner.pay) != null) {
                try {
                    GooglePay.payForProduct(GooglePay.getPendingPayload(this.owner.pay), GooglePay.isSubscription(this.owner.pay));
                }
                catch (Exception ex) {
                    ex.printStackTrace();
                }
            }
            if (GooglePay.getBillingService(this.owner.pay).isBillingSupported(3, GooglePay.getContext(this.owner.pay).getPackageName(), "subs") == 0) {
                GooglePay.setSupportsSubs(this.owner.pay, true);
            }
        }
        catch (Exception ex2) {
            GooglePay.setBillingService(this.owner.pay, null);
            GooglePay.setServiceBound(this.owner.pay, false);
            GooglePay.setSupportsSubs(this.owner.pay, false);
            // Only a waiting purchase gets the error result, so whoever requested it learns the
            // connection failed.
            if (GooglePay.getPendingPayload(this.owner.pay) != null) {
                GooglePay.dispatchResult(this.owner.pay, GooglePay.getResultError(), "not connect pay");
            }
        }
    }
}
