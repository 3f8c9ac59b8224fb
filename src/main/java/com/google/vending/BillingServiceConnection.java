/*
 * Hands the billing service binder to a GooglePay owner. On connect, a task receives the binder.
 * On disconnect, the owner's billing service is set to null.
 */
package com.google.vending;

import android.content.ComponentName;
import android.content.ServiceConnection;
import android.os.IBinder;

import com.selnelio.google.GooglePay;

public final class BillingServiceConnection implements ServiceConnection
{
    final GooglePay pay;
    
    public BillingServiceConnection(final GooglePay pay) {
        this.pay = pay;
    }
    
    @Override
    public final void onServiceConnected(final ComponentName componentName, final IBinder binder) {
        // run() is called directly, so the task works on the thread delivering this callback
        // rather than on a new one.
        new BillingConnectTask(this, binder).run();
    }
    
    @Override
    public final void onServiceDisconnected(final ComponentName componentName) {
        // Still bound: the system connects again and BillingConnectTask runs anew
        GooglePay.setBillingService(this.pay, null);
    }
}
