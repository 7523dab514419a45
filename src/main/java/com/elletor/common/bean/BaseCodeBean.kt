/*
 * Carries only a code and message, with no payload, both defaulted.
 */
package com.elletor.common.bean

data class BaseCodeBean(
    val code: Int = 0,
    val msg: String = ""
)
