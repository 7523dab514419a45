package com.huawei.hms.iap.entity;

/**
 * Stand-in for the HMS IAP ConsumeOwnedPurchaseReq (com.huawei.hms:iap): which purchase to
 * consume.
 */
public class ConsumeOwnedPurchaseReq {

    private String purchaseToken;

    public String getPurchaseToken() {
        return purchaseToken;
    }

    public void setPurchaseToken(String purchaseToken) {
        this.purchaseToken = purchaseToken;
    }
}
