/*
 * Pairs a mutable integer type with an optional GsensorBean payload, and implements Serializable.
 */
package com.elletor.common.bean

import java.io.Serializable

data class BleToQQGameBean(
    var type: Int = 0,
    var bean: GsensorBean? = null
) : Serializable
