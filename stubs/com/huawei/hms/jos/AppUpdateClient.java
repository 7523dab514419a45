package com.huawei.hms.jos;

import android.content.Context;
import android.content.Intent;
import android.os.Handler;
import android.os.Looper;

import com.huawei.updatesdk.service.appmgr.bean.ApkUpgradeInfo;
import com.huawei.updatesdk.service.otaupdate.CheckUpdateCallBack;

/**
 * Stand-in for the HMS app update client (com.huawei.hms:appservice / updatesdk): the check
 * answers that there is no update (status 3), so no update dialog is ever asked for.
 */
public class AppUpdateClient {

    /** Update status "no upgrade info". */
    private static final int STATUS_NO_UPGRADE_INFO = 3;

    AppUpdateClient() {
    }

    /** The time the service's answer takes to come back. */
    private static final long ANSWER_DELAY_MS = 500;

    /** Answers on the main thread a little later, as the service's reply arrives (the caller's screen is built by then). */
    public void checkAppUpdate(Context context, CheckUpdateCallBack callBack) {
        new Handler(Looper.getMainLooper()).postDelayed(
                () -> callBack.onUpdateInfo(new Intent().putExtra("status", STATUS_NO_UPGRADE_INFO)), ANSWER_DELAY_MS);
    }

    public void showUpdateDialog(Context context, ApkUpgradeInfo info, boolean forceUpdate) {
    }
}
