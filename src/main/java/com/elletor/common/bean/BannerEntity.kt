/*
 * Mutable banner record whose every property has a default, including an empty image list, so it
 * can be built with no arguments.
 */
package com.elletor.common.bean

data class BannerEntity(
    var bannerIcon: String = "",
    var bannerImageArray: String = "",
    var bannerType: Int = 0,
    var createdTime: Long = 0,
    var id: Int = 0,
    var imageEntityList: List<ImageEntity> = emptyList(),
    var lastUpdatedTime: Long = 0,
    var name: String = "",
    var remark: String = "",
    var title: String = "",
)
