package com.huawei.hms.support.account;

import android.content.Context;
import android.content.Intent;

import com.huawei.hmf.tasks.Task;
import com.huawei.hmf.tasks.Tasks;
import com.huawei.hms.common.ApiException;
import com.huawei.hms.support.account.request.AccountAuthParams;
import com.huawei.hms.support.account.result.AuthAccount;
import com.huawei.hms.support.account.service.AccountAuthService;

/**
 * Stand-in for the HMS Account Kit AccountAuthManager (com.huawei.hms:hwid). HMS Core is not
 * here, so a sign-in answers "not signed in", unless a test has set the account the sign-in
 * screen returns with {@link #setSignedInAccountForTest(AuthAccount)}.
 */
public final class AccountAuthManager {

    /** Status code of a sign-in that ended without an account. */
    public static final int STATUS_NOT_SIGNED_IN = 2001;

    private static volatile AuthAccount signedInAccount;

    private AccountAuthManager() {
    }

    public static AccountAuthService getService(Context context, AccountAuthParams params) {
        return new AccountAuthService();
    }

    public static Task<AuthAccount> parseAuthResultFromIntent(Intent data) {
        AuthAccount account = signedInAccount;
        if (account == null) {
            return Tasks.fromException(new ApiException(STATUS_NOT_SIGNED_IN, "not signed in"));
        }
        return Tasks.fromResult(account);
    }

    /** For tests only: the account a sign-in returns (null: not signed in). */
    public static void setSignedInAccountForTest(AuthAccount account) {
        signedInAccount = account;
    }

    /** The HUAWEI ID signed in (only a test signs one in), or null; IAP and Health Kit need one. */
    public static AuthAccount getSignedInAccount() {
        return signedInAccount;
    }
}
