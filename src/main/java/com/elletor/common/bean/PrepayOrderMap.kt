package com.elletor.common.bean

/**
 * 对象用于“统一下单”的response
 */
data class PrepayOrderMap(
    var appid: String="",
    var noncestr: String="",
    var `package`: String="",
    var partnerid: String="",
    var prepayid: String="",
    var sign: String="",
    var timestamp: String=""
)
