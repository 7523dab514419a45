/*
 * Response envelope with a status code, a message and optional credential data.
 */
package com.elletor.common.utils.oss

data class OssBean(
	val code: Int = 0,
	val msg: String = "",
	val data: OssDataBean? = null
)
