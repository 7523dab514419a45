/*
 * Plain data holder pairing a mobile string with a boolean result and an int code.
 */
package com.elletor.common.bean

data class CodeBean(
    var mobile: String = "",
    var result: Boolean = false,
    var code: Int = 0
)
