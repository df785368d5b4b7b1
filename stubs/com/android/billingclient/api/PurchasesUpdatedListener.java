// Stands in for com.android.billingclient.api.PurchasesUpdatedListener of the Play Billing Library (no registry here serves it).
package com.android.billingclient.api;

import java.util.List;

public interface PurchasesUpdatedListener {

    /** The outcome of a billing flow; purchases is null unless the response code is OK. */
    void onPurchasesUpdated(BillingResult billingResult, List<Purchase> purchases);
}
