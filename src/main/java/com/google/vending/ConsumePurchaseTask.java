package com.google.vending;

import com.selnelio.google.GooglePay;

/**
 * Consumes one purchase token through billing API version 3 for this app's package.
 */
public final class ConsumePurchaseTask implements Runnable
{
    final String token;
    
    public ConsumePurchaseTask(final String token) {
        this.token = token;
    }
    
    @Override
    public final void run() {
        try {
            GooglePay.getBillingService(GooglePay.getInstance()).consumePurchase(3, GooglePay.getContext(GooglePay.getInstance()).getPackageName(), this.token);
        }
        catch (Exception ex) {
            // Any failure is only printed, and nothing here retries the consume.
            ex.printStackTrace();
        }
    }
}
