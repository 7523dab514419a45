package com.huawei.hms.hihealth;

import android.content.Intent;

import com.huawei.hms.hihealth.result.HealthKitAuthResult;
import com.huawei.hms.support.account.AccountAuthManager;
import com.huawei.hms.support.account.result.AuthAccount;
import com.huawei.hms.support.api.entity.auth.Scope;

import java.util.LinkedHashSet;
import java.util.Set;

/**
 * Stand-in for the HMS Health Kit SettingController (com.huawei.hms:health). The authorisation
 * intent is addressed to the HMS Core screen, which is not installed here; its result is "not
 * authorised", unless a test has signed in a HUAWEI ID (AccountAuthManager's test account), which
 * is then granted the scopes last asked for.
 */
public class SettingController {

    /** Action of the Health Kit authorisation screen (HMS Core). */
    private static final String ACTION_HEALTH_AUTH = "com.huawei.hms.hihealth.action.AUTHORIZATION";
    private static final String HMS_CORE_PACKAGE = "com.huawei.hwid";

    private String[] requestedScopes = new String[0];

    SettingController() {
    }

    public Intent requestAuthorizationIntent(String[] scopes, boolean enableHealthAuth) {
        // enableHealthAuth is ignored here; in HMS it also asks for the Huawei Health app's
        // authorisation.
        requestedScopes = scopes.clone();
        return new Intent(ACTION_HEALTH_AUTH).setPackage(HMS_CORE_PACKAGE);
    }

    public HealthKitAuthResult parseHealthKitAuthResultFromIntent(Intent data) {
        AuthAccount account = AccountAuthManager.getSignedInAccount();
        if (account == null) {
            return new HealthKitAuthResult(false, null);
        }
        Set<Scope> scopes = new LinkedHashSet<>();
        for (String scope : requestedScopes) {
            scopes.add(new Scope(scope));
        }
        return new HealthKitAuthResult(true,
                new AuthAccount(account.getUnionId(), account.getAuthorizationCode(), scopes));
    }
}
