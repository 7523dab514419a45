package com.huawei.hms.analytics;

import android.content.Context;

/**
 * Stand-in for the HMS Analytics entry point (com.huawei.hms:hianalytics): one instance per
 * process that reports nothing.
 */
public final class HiAnalytics {

    private static HiAnalyticsInstance instance;

    private HiAnalytics() {
    }

    /**
     * The context is ignored here.
     */
    public static synchronized HiAnalyticsInstance getInstance(Context context) {
        if (instance == null) {
            instance = new HiAnalyticsInstance();
        }
        return instance;
    }
}
