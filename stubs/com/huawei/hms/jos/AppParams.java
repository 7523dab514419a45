package com.huawei.hms.jos;

import com.huawei.hms.support.account.request.AccountAuthParams;

/**
 * Stand-in for the HMS JOS AppParams (com.huawei.hms:base): the sign-in parameters the app
 * initialises its HMS services with; the stand-in needs none of them.
 */
public class AppParams {

    public AppParams(AccountAuthParams accountAuthParams) {
    }
}
