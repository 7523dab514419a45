package com.huawei.hms.support.account.result;

import com.huawei.hms.support.api.entity.auth.Scope;

import java.util.Collections;
import java.util.Set;

/**
 * Stand-in for the HMS Account Kit AuthAccount (com.huawei.hms:hwid): a signed-in HUAWEI ID. No
 * account exists here unless a test makes one and hands it to
 * {@code AccountAuthManager.setSignedInAccountForTest}.
 */
public class AuthAccount {

    private final String unionId;
    private final String authorizationCode;
    private final Set<Scope> authorizedScopes;

    public AuthAccount(String unionId, String authorizationCode) {
        this(unionId, authorizationCode, Collections.<Scope>emptySet());
    }

    public AuthAccount(String unionId, String authorizationCode, Set<Scope> authorizedScopes) {
        this.unionId = unionId;
        this.authorizationCode = authorizationCode;
        this.authorizedScopes = authorizedScopes;
    }

    public String getUnionId() {
        return unionId;
    }

    public String getAuthorizationCode() {
        return authorizationCode;
    }

    public Set<Scope> getAuthorizedScopes() {
        return authorizedScopes;
    }
}
