package com.umeng.message.api;

/**
 * Stand-in for the Umeng Push UPushRegisterCallback (com.umeng.umsdk:push): the answer of a push
 * registration, with the device token on success.
 */
public interface UPushRegisterCallback {

    void onSuccess(String deviceToken);

    void onFailure(String errCode, String errDesc);
}
