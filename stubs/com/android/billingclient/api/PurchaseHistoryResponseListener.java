// Stands in for com.android.billingclient.api.PurchaseHistoryResponseListener of the Play Billing Library (no registry here serves it).
package com.android.billingclient.api;

import java.util.List;

public interface PurchaseHistoryResponseListener {

    void onPurchaseHistoryResponse(BillingResult billingResult, List<PurchaseHistoryRecord> purchaseHistoryRecordList);
}
