package com.huawei.hms.iap.entity;

import java.util.List;

/**
 * Stand-in for the HMS IAP OwnedPurchasesResult (com.huawei.hms:iap): the purchase data (JSON,
 * read with {@link InAppPurchaseData}) of the purchases owned and not consumed.
 */
public class OwnedPurchasesResult {

    private final List<String> inAppPurchaseDataList;

    public OwnedPurchasesResult(List<String> inAppPurchaseDataList) {
        this.inAppPurchaseDataList = inAppPurchaseDataList;
    }

    public List<String> getInAppPurchaseDataList() {
        return inAppPurchaseDataList;
    }
}
