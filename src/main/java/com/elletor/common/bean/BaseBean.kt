/*
 * Wraps a response code and message around an optional typed payload.
 */
package com.elletor.common.bean

/**
 * data defaults to null, so readers must handle a missing payload.
 */
data class BaseBean<T>(
    val code: Int = 0,
    val msg: String = "",
    val data: T? = null
)
