package com.huawei.hms.support.api.entity.auth;

/**
 * Stand-in for the HMS Scope (com.huawei.hms:base): one authorised scope, named by its URI.
 */
public class Scope {

    private final String scopeUri;

    public Scope(String scopeUri) {
        this.scopeUri = scopeUri;
    }

    @Override
    public String toString() {
        return scopeUri;
    }
}
