// Stands in for com.android.billingclient.api.PurchaseHistoryRecord of the Play Billing Library (no registry here serves it).
package com.android.billingclient.api;

import org.json.JSONException;
import org.json.JSONObject;

/** A past purchase as the purchase history lists it, read from its JSON. */
public final class PurchaseHistoryRecord {

    private final String originalJson;
    private final String signature;
    private final JSONObject json;

    public PurchaseHistoryRecord(String originalJson, String signature) throws JSONException {
        this.originalJson = originalJson;
        this.signature = signature;
        this.json = new JSONObject(originalJson);
    }

    public String getOriginalJson() {
        return originalJson;
    }

    public String getSignature() {
        return signature;
    }

    public String getPurchaseToken() {
        return json.optString("purchaseToken");
    }

    @Override
    public String toString() {
        return "PurchaseHistoryRecord. Json: " + originalJson;
    }
}
