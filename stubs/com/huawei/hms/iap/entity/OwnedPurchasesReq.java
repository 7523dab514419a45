package com.huawei.hms.iap.entity;

/**
 * Stand-in for the HMS IAP OwnedPurchasesReq (com.huawei.hms:iap): which kind of owned purchases
 * to list.
 */
public class OwnedPurchasesReq {

    private int priceType;

    public int getPriceType() {
        return priceType;
    }

    public void setPriceType(int priceType) {
        this.priceType = priceType;
    }
}
