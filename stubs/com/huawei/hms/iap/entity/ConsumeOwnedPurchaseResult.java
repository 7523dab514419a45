package com.huawei.hms.iap.entity;

/**
 * Stand-in for the HMS IAP ConsumeOwnedPurchaseResult (com.huawei.hms:iap): the answer of a
 * purchase consumed.
 */
public class ConsumeOwnedPurchaseResult {
}
