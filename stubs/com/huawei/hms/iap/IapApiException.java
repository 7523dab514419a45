package com.huawei.hms.iap;

import com.huawei.hms.common.ApiException;

/**
 * Stand-in for the HMS IAP IapApiException (com.huawei.hms:iap): the failure of an IAP call, with
 * its status code (the codes of {@link com.huawei.hms.iap.entity.OrderStatusCode}).
 */
public class IapApiException extends ApiException {

    public IapApiException(int statusCode, String message) {
        super(statusCode, message);
    }
}
