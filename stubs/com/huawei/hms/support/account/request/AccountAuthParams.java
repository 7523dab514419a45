package com.huawei.hms.support.account.request;

/**
 * Stand-in for the HMS Account Kit AccountAuthParams (com.huawei.hms:hwid): what a sign-in asks
 * for. Built with {@link AccountAuthParamsHelper}.
 */
public class AccountAuthParams {

    public static final AccountAuthParams DEFAULT_AUTH_REQUEST_PARAM = new AccountAuthParams(false);

    private final boolean authorizationCode;

    AccountAuthParams(boolean authorizationCode) {
        this.authorizationCode = authorizationCode;
    }

    public boolean isAuthorizationCode() {
        return authorizationCode;
    }
}
