/*
 * Holds one app update record as mutable fields with empty-string or zero defaults; the force and
 * store settings are plain integers and the force list is one string.
 */
package com.elletor.common.bean

data class UpdateAppBean(
    var apkUrl: String = "",
    var channel: String = "",
    var createdTime: Long = 0,
    var forceOrNot: Int = 0,
    var forceUpdateList: String = "",
    var id: Int = 0,
    var lastUpdatedTime: Long = 0,
    var miniSupportVersion: Int = 0,
    var updateForStore: Int = 0,
    var updateLog: String = "",
    var versionCode: Int = 0,
    var versionName: String = "",
)
