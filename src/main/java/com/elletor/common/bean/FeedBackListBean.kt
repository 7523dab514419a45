/*
 * A serializable feedback page: an item list and an Int totals, both defaulting to empty.
 */
package com.elletor.common.bean

import java.io.Serializable

data class FeedBackListBean (
    val lists: List<FeedBackListItemBean> = emptyList(),
    val totals: Int = 0
): Serializable
