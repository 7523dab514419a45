package com.elletor.common.utils

import com.blankj.utilcode.util.DeviceUtils

/**
 * A device id that stays the same across app starts (sent as deviceId on third-party login).
 */
object Udid {
    /**
     * Delegates to utilcode's DeviceUtils, which decides the format of the id.
     */
    fun getUniqueId(): String = DeviceUtils.getUniqueDeviceId()
}
