package com.huawei.hms.analytics;

/**
 * Stand-in for the HMS Analytics HiAnalyticsInstance (com.huawei.hms:hianalytics): the analytics
 * instance; the app only creates it, and nothing is reported here.
 */
public class HiAnalyticsInstance {

    HiAnalyticsInstance() {
    }
}
