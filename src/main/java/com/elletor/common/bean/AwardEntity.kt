/*
 * Mutable award record that nests one BannerEntity; every property has a default, so an empty
 * instance can be built with no arguments.
 */
package com.elletor.common.bean

data class AwardEntity(
    var cardType: Int = 0,  //卡片类型
    var bannerEntity: BannerEntity = BannerEntity(),//banner
    var createdTime: Long = 0,
    var des: String = "",
    var awardImg: String = "",
    var id: Int = 0,
    var lastUpdatedTime: Long = 0,
    var name: String = "",
    var remark: String = "",
    var type: Int = 0,
    var awardNum: Int = 0,
    var awardState: Int = 0,
)
