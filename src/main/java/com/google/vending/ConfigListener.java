package com.google.vending;

import com.selnelio.google.GooglePay;
import com.selnelio.illegal.NetWorkListener;

/**
 * Receives the config request result. On success the data is cached and persisted first, then
 * passed on if a listener is registered.
 */
public final class ConfigListener implements NetWorkListener
{
    final GooglePay pay;
    
    public ConfigListener(final GooglePay pay) {
        this.pay = pay;
    }
    
    @Override
    public final void onRequestSuccess(final String extraData) {
        // Persisted even with no listener, so getExtraData returns it on this and later launches.
        OrderCache.setExtraData(extraData);
        if (GooglePay.getListener(this.pay) != null) {
            GooglePay.getListener(this.pay).onConfigData(extraData);
        }
    }
    
    @Override
    public final void onRequestFailed(final int code, final String message) {
        // The failure code is dropped; only the message reaches the listener.
        if (GooglePay.getListener(this.pay) != null) {
            GooglePay.getListener(this.pay).onConfigDataFailed(message);
        }
    }
}
