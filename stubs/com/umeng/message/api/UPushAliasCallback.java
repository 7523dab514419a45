package com.umeng.message.api;

/**
 * Stand-in for the Umeng Push UPushAliasCallback (com.umeng.umsdk:push): the answer of an alias
 * operation.
 */
public interface UPushAliasCallback {

    void onMessage(boolean success, String message);
}
