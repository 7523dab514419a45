package com.huawei.hms.jos;

import android.content.Context;

/**
 * Stand-in for the HMS JosApps entry point (com.huawei.hms:base): the app-service and app-update
 * clients.
 */
public final class JosApps {

    private JosApps() {
    }

    public static JosAppsClient getJosAppsClient(Context context) {
        return new JosAppsClient();
    }

    public static AppUpdateClient getAppUpdateClient(Context context) {
        return new AppUpdateClient();
    }
}
