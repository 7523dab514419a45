package com.elletor.common.utils

/**
 * HarmonyOS detection: the OS brand reported by the Huawei system class, and the platform
 * version from the system properties ("" when not on HarmonyOS).
 */
object HarmonyUtils {
    fun isHarmonyOs(): Boolean = try {
        // This class exists only on Huawei builds; elsewhere the lookup throws and the result is
        // false.
        val buildEx = Class.forName("com.huawei.system.BuildEx")
        "harmony".equals(buildEx.getMethod("getOsBrand").invoke(buildEx) as? String, ignoreCase = true)
    } catch (e: Throwable) {
        false
    }

    fun getHarmonyVersion(): String = try {
        val properties = Class.forName("android.os.SystemProperties")
        // SystemProperties is a hidden API, hence reflection; a null result also gives "".
        properties.getMethod("get", String::class.java).invoke(properties, "hw_sc.build.platform.version") as? String ?: ""
    } catch (e: Throwable) {
        ""
    }
}
