/*
 * Serializable holder for recharge order results, with defaults for every field.
 */
package com.elletor.common.bean

import java.io.Serializable

/**
 * Only vipTime can change after construction.
 */
data class OrderRechargeBean(
    var vipTime:Long=0,
    val code:String="",
    val count:Int=0,
    val danceTicketNum:Int=0,
    val data:String="",
    val result:Boolean=false,
    val tradeCode:String="",
    val tradeNo:String="",
    val vipDeadline:Long=0,
): Serializable
