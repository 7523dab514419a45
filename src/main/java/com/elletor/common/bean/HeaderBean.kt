/*
 * Serializable holder of one required header string with no default value.
 */
package com.elletor.common.bean

import java.io.Serializable

data class HeaderBean(
    val headString: String
): Serializable
