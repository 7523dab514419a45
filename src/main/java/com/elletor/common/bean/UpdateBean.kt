/*
 * Carries version-update fields with defaults; it is Serializable, and present and vsnumber stay
 * mutable after construction.
 */
package com.elletor.common.bean

import java.io.Serializable

data class UpdateBean(
    val force: Int = 0,
    val forcibly: Int = 0,
    val os: String = "Android",
    var present: String = "",
    val versionStatus: Int = 0,
    val vscode: Int = 0,
    var vsnumber: String = "",
    val vsurl: String = "",
) : Serializable
