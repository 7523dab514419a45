package com.huawei.wearengine.auth;

/**
 * Stand-in for the Wear Engine AuthCallback (com.huawei.hms:wearengine): the user's answer to a
 * permission request, with the permissions granted.
 */
public interface AuthCallback {

    void onOk(Permission[] permissions);

    void onCancel();
}
