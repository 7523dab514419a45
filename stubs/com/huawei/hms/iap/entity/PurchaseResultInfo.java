package com.huawei.hms.iap.entity;

/**
 * Stand-in for the HMS IAP PurchaseResultInfo (com.huawei.hms:iap): how the cashier ended
 * ({@link OrderStatusCode}) and, when paid, the purchase data (JSON).
 */
public class PurchaseResultInfo {

    private final int returnCode;
    private final String inAppPurchaseData;

    public PurchaseResultInfo(int returnCode, String inAppPurchaseData) {
        this.returnCode = returnCode;
        this.inAppPurchaseData = inAppPurchaseData;
    }

    public int getReturnCode() {
        return returnCode;
    }

    public String getInAppPurchaseData() {
        return inAppPurchaseData;
    }
}
