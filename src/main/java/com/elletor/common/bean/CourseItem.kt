/*
 * Holds one course record as a plain mutable value with no behaviour of its own; every field is a
 * constructor property, so the data class equality, hashing, copy and toString all cover every
 * field.
 */
package com.elletor.common.bean

/**
 * Every parameter has a default, so on the JVM Kotlin also emits a no-argument constructor and an
 * instance can be built empty, with numbers at zero and text empty.
 */
data class CourseItem(
    var calorieNum: Int=0,
    var costTime: String="",
    var courseTag: String="",
    var createdTime: Long=0,
    var des: String="",
    var free: Int=0,
    var gameId: Long=0L,
    var gameType: Int=0,
    var gameVersion: Int=0,
    var hard: String="",
    var id: Int=0,
    var image: String="",
    var kcal: String="",
    var keyboard: Int=0,
    var lastUpdatedTime: Long=0,
    var lockState: Int=0,
    var mainType: String="",
    var mainTypeValue: Int=0,
    var name: String="",
    var realTime: Int=0,
    var resource: String="",
    var resourceUrl: String="",
    var showDetail: Int=0,
    var showLoad: Int=0,
    var sportTimes: Int=0,
    var subName: String="",
    var subType: String="",
    var subTypeDetail: String="",
    var vertical: Int=0,
    var weight: Int=0,
    var videoUrl: String="",
    var liveResource:String="",
    var liveResourceEn:String="",
    var angleMark:String="",
    var hardLevelNew:Int=0,
    var timeCostNew:Int=0,
)
