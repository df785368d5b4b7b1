// Stands in for com.android.billingclient.api.SkuDetailsResponseListener of the Play Billing Library (no registry here serves it).
package com.android.billingclient.api;

import java.util.List;

public interface SkuDetailsResponseListener {

    void onSkuDetailsResponse(BillingResult billingResult, List<SkuDetails> skuDetailsList);
}
