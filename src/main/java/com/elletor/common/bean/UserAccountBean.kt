/*
 * Holds account and membership state; vipType defaults to -1, and the membership fields are var so
 * they can change.
 */
package com.elletor.common.bean

import java.io.Serializable

data class UserAccountBean(
    val purchaseLimitList: List<String> = mutableListOf(),
    // 抵扣券数量
    val ticketNum: Int = 0,
    //会员到期日期的时间戳
    var vipDeadline: Long = 0L,
    //会员倒计时的时间戳
    var vipTime: Long = 0L,
    var isVip: Boolean = false,
    var isTemporaryVip: Boolean = false,
    //是否是在订阅中的会员
    var isInSubscribe: Boolean = false,

    // 会员类型
    var vipType: Int = -1
) : Serializable {
    companion object {
        /**
         * JvmStatic makes this a static field, so Java serialization uses it as the version id.
         */
        @Suppress("ConstPropertyName")
        @JvmStatic
        private val serialVersionUID = -74577L
    }
}
