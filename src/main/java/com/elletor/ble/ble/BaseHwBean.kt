/*
 * Wraps a payload of any type with an integer code that defaults to zero.
 */
package com.elletor.ble.ble

import java.io.Serializable

class BaseHwBean<T>(
        val code: Int = 0,
        val data: T
) : Serializable
