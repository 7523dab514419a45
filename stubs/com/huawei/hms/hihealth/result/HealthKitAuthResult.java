package com.huawei.hms.hihealth.result;

import com.huawei.hms.support.account.result.AuthAccount;

/**
 * Stand-in for the HMS Health Kit HealthKitAuthResult (com.huawei.hms:health): the outcome of a
 * Health Kit authorisation and the account it was granted for.
 */
public class HealthKitAuthResult {

    private final boolean success;
    private final AuthAccount authAccount;

    public HealthKitAuthResult(boolean success, AuthAccount authAccount) {
        this.success = success;
        this.authAccount = authAccount;
    }

    public boolean isSuccess() {
        return success;
    }

    public AuthAccount getAuthAccount() {
        return authAccount;
    }
}
