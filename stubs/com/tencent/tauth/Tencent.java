package com.tencent.tauth;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;

/**
 * Stand-in for the QQ SDK entry point Tencent (com.tencent.tauth:qqopensdk). QQ is not installed
 * here: a login or a share fails at once with "QQ not installed".
 */
public class Tencent {

    /** Error code of a login or share without QQ. */
    public static final int ERROR_QQ_NOT_INSTALLED = -6;

    private Tencent() {
    }

    public static Tencent createInstance(String appId, Context context) {
        // appId is ignored here; the QQ SDK identifies the app by it.
        return new Tencent();
    }

    /** Whether the user agreed to the SDK's privacy terms; nothing here depends on it. */
    public static void setIsPermissionGranted(boolean granted) {
    }

    public boolean isQQInstalled(Context context) {
        return false;
    }

    public int login(Activity activity, String scope, IUiListener listener) {
        listener.onError(new UiError(ERROR_QQ_NOT_INSTALLED, "QQ not installed", null));
        return ERROR_QQ_NOT_INSTALLED;
    }

    public void shareToQQ(Activity activity, Bundle params, IUiListener listener) {
        listener.onError(new UiError(ERROR_QQ_NOT_INSTALLED, "QQ not installed", null));
    }
}
