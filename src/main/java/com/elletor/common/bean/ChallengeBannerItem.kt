/*
 * Holds one challenge banner entry as a mutable data class; every field defaults to zero, an empty
 * string or an empty list, so a no-argument instance can always be built.
 */
package com.elletor.common.bean

/**
 * Equality, hashing and copy cover every listed field, including imageEntityList.
 */
data class ChallengeBannerItem(
        var allIn: Int = 0,
        var bannerIcon: String = "",
        var bannerImageArray: String = "",
        var bannerType: Int = 0,
        var cardType: Int = 0,
        var createUid: Int = 0,
        var createdTime: String = "",
        var des: String = "",
        var gameId: Int = 0,
        var icon: String = "",
        var id: Int = 0,
        var imageEntityList: List<ImageEntity> = listOf(),
        var lastUpdatedTime: String = "",
        var name: String = "",
        var note: String = "",
        var remark: String = "",
        var robotImage: String = "",
        var robotName: String = "",
        var robotUid: Int = 0,
        var title: String = "",
        var type: Int = 0)
