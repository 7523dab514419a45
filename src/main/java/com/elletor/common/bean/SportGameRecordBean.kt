/*
 * Serializable holder for a nullable record item list and total, both defaulting to empty or zero.
 */
package com.elletor.common.bean

import java.io.Serializable

data class SportGameRecordBean(
    val lists: List<SportGameRecordItemBean>? = listOf(),
    val totals: Int? = 0
) : Serializable
