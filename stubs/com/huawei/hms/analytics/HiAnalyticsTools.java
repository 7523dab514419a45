package com.huawei.hms.analytics;

/**
 * Stand-in for the HMS Analytics HiAnalyticsTools (com.huawei.hms:hianalytics): its log switch,
 * which has nothing to log here.
 */
public final class HiAnalyticsTools {

    private HiAnalyticsTools() {
    }

    public static void enableLog() {
    }
}
