/*
 * Serializable notice page holding NoticeListBean entries and a separately stored total that
 * nothing here keeps equal to lists.size.
 */
package com.elletor.common.bean

import java.io.Serializable

data class NoticeListPageBean(
    /** 通告列表   */
    var lists: List<NoticeListBean> = emptyList(),
    /** 通告总数量   */
    var totals: Int = 0
) : Serializable
