package com.umeng.message.api;

/**
 * Stand-in for the Umeng Push UPushTagCallback (com.umeng.umsdk:push): the answer of a tag
 * operation.
 */
public interface UPushTagCallback<T> {

    void onMessage(boolean success, T result);
}
