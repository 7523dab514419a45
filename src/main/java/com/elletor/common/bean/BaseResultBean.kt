/*
 * Holds a single boolean result, false by default, and implements Serializable.
 */
package com.elletor.common.bean

import java.io.Serializable

data class BaseResultBean(
    val result: Boolean = false
) : Serializable
