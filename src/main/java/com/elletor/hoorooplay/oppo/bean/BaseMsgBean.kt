/*
 * Generic serializable envelope that pairs an integer message code with an optional payload of any
 * type.
 */
package com.elletor.hoorooplay.oppo.bean

import java.io.Serializable

data class BaseMsgBean<T>(var code: Int = 0, var data: T? = null) : Serializable
