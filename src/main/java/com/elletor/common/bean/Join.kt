/*
 * Holds one user's entry in a challenge: their profile, join and award states, ranking and score,
 * delivery contact details, and the courier and tracking number of a parcel.
 */
package com.elletor.common.bean

/**
 * Every property has a zero or empty default, so the class can be built with no arguments.
 * Equality, copy and toString cover all 22 properties, and finishTime is the only time kept as a
 * String.
 */
data class Join(
        var awardState:Int = 0,
        var challengeId:Int = 0,
        var challengeName:String = "",
        var createdTime:Long = 0,
        var deliveryAddress:String = "",
        var deliveryName:String = "",
        var deliveryPhone:String = "",
        var deliveryRegion:String = "",
        var deliveryRemark:String = "",
        var finishTime:String = "",
        var gender:Int = 0,
        var head:String = "",
        var id:Int = 0,
        var joinState:Int = 0,
        var joinTime:Long = 0,
        var lastUpdatedTime:Long = 0,
        var packageComp:String = "",//快递公司
        var packageNo:String = "",//快递订单号
        var ranking:Int = 0,
        var score:Int = 0,
        var uid:Int = 0,
        var userName:String = ""
)
