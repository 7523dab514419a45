/*
 * Holds one banner's display, timing and jump data; every field is mutable and defaulted, so an
 * empty instance can be built and filled in later.
 */
package com.elletor.common.bean

/**
 * Being a data class, equality and copy cover every field, timestamps included.
 */
data class BannerItem(
    var androidKeyValue: String = "",
    var createdTime: Long = 0,
    var endTime: Long = 0,
    var id: Int = 0,
    /** 本地图片资源（登录页轮播图） */
    var imgRes: Int = 0,
    var imageUrl: String = "",
    var iosKeyValue: String = "",
    var jumpTarget: String = "",
    var jumpType: Int = 0,
    var lastUpdatedTime: Long = 0,
    var name: String = "",
    var position: Int = 0,
    var sequence: Int = 0,
    var startTime: Long = 0,
    var status: Int = 0
)
