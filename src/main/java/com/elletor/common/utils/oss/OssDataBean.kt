/*
 * Holds the four credential strings read from OssBean.data, each defaulting to empty.
 */
package com.elletor.common.utils.oss

data class OssDataBean(
	val AccessKeyId: String = "",
	val AccessKeySecret: String = "",
	val SecurityToken: String = "",
	val Expiration: String = ""
)
