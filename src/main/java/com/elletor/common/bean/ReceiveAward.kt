/*
 * Carries the outcome of receiving an award, with card, VIP, ticket and trade fields.
 */
package com.elletor.common.bean

/**
 * Every property has a default, so the class can be built with no arguments.
 */
data class ReceiveAward(
    var addDay: Int = 0,
    var cardId: Int = 0,
    var cardType: Int = 0,
    var code: String="",
    var count: Int = 0,
    var danceTicketNum: Int = 0,
    var data: String="",
    var donateCode: String="",
    var result: Boolean = false,
    var tradeCode: String="",
    var tradeNo: String="",
    var vipDeadline: String="",
    var vipState: Int = 0,
    var awardType:Int = 0
)
