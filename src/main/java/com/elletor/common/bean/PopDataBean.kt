/*
 * Mutable serializable popup record; every field defaults to zero or empty.
 */
package com.elletor.common.bean

import java.io.Serializable

/**
 * Serializable lets whole instances be written by Java object serialization.
 */
data class PopDataBean(
    var createdTime:Long=0,
    var des:String="",
    var edition:String="",
    var endTime:Long=0,
    var id:Int=0,
    var image:String="",
    var landingTarget:String="",
    var landingType:Int=0,
    var lastUpdatedTime:Long=0,
    var name:String="",
    var popStatus:Int=0,
    var popTarget:String="",
    var popType:Int=0,
    var quietRule:String="",
    var startTime:Long=0,
):Serializable
