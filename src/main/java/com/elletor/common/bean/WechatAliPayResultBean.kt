/*
 * Mutable holder for a payment result: status flags, trade identifiers, reward and membership
 * fields, plus a nested prepay order.
 */
package com.elletor.common.bean

data class WechatAliPayResultBean (
    var addDay: Int = 0,
    var alipayRes: String = "",
    var awardType: Int = 0,
    var cardId: Int = 0,
    var cardType: Int = 0,
    var code: String = "",
    var count: Int = 0,
    var danceTicketNum: Int = 0,
    var data: String = "",
    var donateCode: String = "",
    var prepayOrderMap: PrepayOrderMap = PrepayOrderMap(),
    var result: Boolean = false,
    var tradeCode: String = "",
    var tradeNo: String = "",
    var vipDeadline: String = "",
    var vipState: Int = 0
)
