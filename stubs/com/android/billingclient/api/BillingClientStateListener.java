// Stands in for com.android.billingclient.api.BillingClientStateListener of the Play Billing Library (no registry here serves it).
package com.android.billingclient.api;

public interface BillingClientStateListener {

    void onBillingSetupFinished(BillingResult billingResult);

    void onBillingServiceDisconnected();
}
