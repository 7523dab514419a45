/*
 * Holds one banner's fields as a mutable data class, and every property has a default, so it can
 * be built with no arguments.
 */
package com.elletor.common.bean

/**
 * Strings start empty, numbers start at zero, and gameData and superBreak stay null until set.
 */
data class MainBanner(
    var androidKeyValue: String = "",
    var createdTime: Long = 0,
    var endTime: Long = 0,
    var gameData: GameListBean? = null,
    var id: Int = 0,
    var imageUrl: String = "",
    var iosKeyValue: String = "",
    var jumpTarget: String = "",
    var jumpType: Int = 0,
    var lastUpdatedTime: Long = 0,
    var liveResource: String = "",
    var name: String = "",
    var playNum: Int = 0,
    var position: Int = 0,
    var resourceUrl: String = "",
    var sequence: Int = 0,
    var startTime: Long = 0,
    var status: Int = 0,
    var superBreak: SuperBreak? = null,
    var videoImageTag:String = "",
    var videoSubTitle:String = "",
    var videoTag:String = "",
    var videoTitle:String = "",
    var videoUrl:String = "",

)
