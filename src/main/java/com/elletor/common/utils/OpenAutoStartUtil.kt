/*
 * Picks candidate settings screens by the lower-cased Build.MANUFACTURER and starts the first one
 * the system accepts. A failed start falls through to the next candidate, and the app's details
 * page is the last resort. FLAG_ACTIVITY_NEW_TASK lets callers pass a context that is not an
 * activity.
 */
package com.elletor.common.utils

import android.content.ComponentName
import android.content.Context
import android.content.Intent
import android.net.Uri
import android.os.Build
import android.provider.Settings

/**
 * Opens the phone maker's auto-start / background-run settings screen, or, when none of the known
 * screens can be started, the app's own details page in the system settings.
 */
object OpenAutoStartUtil {
    /**
     * Each entry is "package/class" in ComponentName.unflattenFromString form, where a class
     * starting with a dot is relative to the package. Alternatives for one maker are tried in list
     * order.
     */
    private val autoStartScreens = mapOf(
        "huawei" to listOf(
            "com.huawei.systemmanager/.startupmgr.ui.StartupNormalAppListActivity",
            "com.huawei.systemmanager/.optimize.process.ProtectActivity"
        ),
        "honor" to listOf("com.hihonor.systemmanager/.startupmgr.ui.StartupNormalAppListActivity"),
        "xiaomi" to listOf("com.miui.securitycenter/com.miui.permcenter.autostart.AutoStartManagementActivity"),
        "oppo" to listOf(
            "com.coloros.safecenter/.startupapp.StartupAppListActivity",
            "com.coloros.safecenter/.permission.startup.StartupAppListActivity"
        ),
        "vivo" to listOf("com.vivo.permissionmanager/.activity.BgStartUpManagerActivity"),
        "samsung" to listOf("com.samsung.android.lool/com.samsung.android.sm.ui.battery.BatteryActivity")
    )

    fun jumpStartInterface(context: Context) {
        // A maker not in the map gives an empty list, so the loop is skipped and the details page
        // opens.
        val screens = autoStartScreens[Build.MANUFACTURER.lowercase()].orEmpty()
        for (screen in screens) {
            try {
                context.startActivity(
                    Intent().setComponent(ComponentName.unflattenFromString(screen))
                        .addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
                )
                // Stops at the first screen that starts without throwing.
                return
            } catch (e: Exception) {
                // Not on this system version; try the next one.
            }
        }
        // An exception here is not caught and reaches the caller.
        context.startActivity(
            Intent(Settings.ACTION_APPLICATION_DETAILS_SETTINGS, Uri.fromParts("package", context.packageName, null))
                .addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
        )
    }
}
