package com.huawei.hms.support.account.request;

/**
 * Stand-in for the HMS Account Kit AccountAuthParamsHelper (com.huawei.hms:hwid): builds
 * {@link AccountAuthParams} from a base set.
 */
public class AccountAuthParamsHelper {

    private boolean authorizationCode;

    public AccountAuthParamsHelper(AccountAuthParams params) {
        authorizationCode = params.isAuthorizationCode();
    }

    public AccountAuthParamsHelper setAuthorizationCode() {
        authorizationCode = true;
        return this;
    }

    public AccountAuthParams createParams() {
        return new AccountAuthParams(authorizationCode);
    }
}
