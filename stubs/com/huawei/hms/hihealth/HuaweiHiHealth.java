package com.huawei.hms.hihealth;

import android.content.Context;

/**
 * Stand-in for the HMS Health Kit entry point (com.huawei.hms:health): its authorisation settings.
 */
public final class HuaweiHiHealth {

    private HuaweiHiHealth() {
    }

    public static SettingController getSettingController(Context context) {
        return new SettingController();
    }
}
