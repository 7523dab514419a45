/*
 * Mutable data holder for one video entry's timing, jump and media fields; every property has a
 * default, so no-argument construction works.
 */
package com.elletor.common.bean

data class FunVideoBean(
    var androidKeyValue: String = "",
    var createdTime: Long = 0,
    var endTime: Long = 0,
    var id: Int = 0,
    var imageUrl: String = "",
    var iosKeyValue: Any = Any(),
    var jumpTarget: String = "",
    var jumpType: Int = 0,
    var lastUpdatedTime: Long = 0,
    var name: String = "",
    var position: Int = 0,
    var sequence: Int = 0,
    var startTime: Any = Any(),
    var status: Int = 0,
    var videoImageTag: String = "",
    var videoSubTitle: String = "",
    var videoTag: String = "",
    var videoTitle: String = "",
    var videoUrl: String = "",
    var resourceUrl: String = "",
    var liveResource: String = ""
    )
