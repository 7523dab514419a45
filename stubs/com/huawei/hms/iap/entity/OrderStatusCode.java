package com.huawei.hms.iap.entity;

/**
 * Stand-in for the HMS IAP OrderStatusCode (com.huawei.hms:iap): the result codes the IAP
 * stand-in answers with.
 */
public final class OrderStatusCode {

    public static final int ORDER_STATE_SUCCESS = 0;
    public static final int ORDER_STATE_CANCEL = 60000;
    public static final int ORDER_HWID_NOT_LOGIN = 60050;
    public static final int ORDER_PRODUCT_NOT_OWNED = 60052;

    private OrderStatusCode() {
    }
}
