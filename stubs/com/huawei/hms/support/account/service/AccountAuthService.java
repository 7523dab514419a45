package com.huawei.hms.support.account.service;

import android.content.Intent;

import com.huawei.hmf.tasks.Task;
import com.huawei.hmf.tasks.Tasks;

/**
 * Stand-in for the HMS Account Kit AccountAuthService (com.huawei.hms:hwid). Signing out and
 * revoking succeed (there is no session to end); the sign-in intent is addressed to the HMS Core
 * sign-in screen, which is not installed here, and its result is read with
 * {@code AccountAuthManager.parseAuthResultFromIntent}.
 */
public class AccountAuthService {

    /** Action of the sign-in intent (the HMS Core sign-in screen). */
    static final String ACTION_SIGN_IN = "com.huawei.hms.account.signIn";
    static final String HMS_CORE_PACKAGE = "com.huawei.hwid";

    public AccountAuthService() {
    }

    public Task<Void> signOut() {
        return Tasks.fromResult(null);
    }

    public Task<Void> cancelAuthorization() {
        return Tasks.fromResult(null);
    }

    public Intent getSignInIntent() {
        return new Intent(ACTION_SIGN_IN).setPackage(HMS_CORE_PACKAGE);
    }
}
