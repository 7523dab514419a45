package com.huawei.hms.support.api.client;

import android.app.Activity;
import android.content.Intent;

/**
 * Stand-in for the HMS Status (com.huawei.hms:base): a result that needs a screen of HMS Core
 * (here the IAP cashier); startResolutionForResult starts it, and its answer comes back to the
 * activity's onActivityResult.
 */
public class Status {

    private final Intent resolution;

    public Status(Intent resolution) {
        this.resolution = resolution;
    }

    public void startResolutionForResult(Activity activity, int requestCode) {
        activity.startActivityForResult(resolution, requestCode);
    }
}
