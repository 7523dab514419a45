package com.huawei.hms.iap.entity;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * Stand-in for the HMS IAP InAppPurchaseData (com.huawei.hms:iap): one purchase, read from its
 * purchase data (JSON).
 */
public class InAppPurchaseData {

    private final String packageName;
    private final String productId;
    private final String purchaseToken;
    private final int purchaseState;
    private final String developerPayload;
    private final int purchaseType;

    public InAppPurchaseData(String purchaseData) throws JSONException {
        JSONObject json = new JSONObject(purchaseData);
        packageName = json.optString("packageName");
        productId = json.optString("productId");
        purchaseToken = json.optString("purchaseToken");
        purchaseState = json.optInt("purchaseState", -1);
        developerPayload = json.optString("developerPayload");
        purchaseType = json.optInt("purchaseType", -1);
    }

    public String getPackageName() {
        return packageName;
    }

    public String getProductId() {
        return productId;
    }

    public String getPurchaseToken() {
        return purchaseToken;
    }

    /** 0: paid. */
    public int getPurchaseState() {
        return purchaseState;
    }

    public String getDeveloperPayload() {
        return developerPayload;
    }

    /** 0: sandbox purchase; -1 when absent (a live purchase). */
    public int getPurchaseType() {
        return purchaseType;
    }
}
