/*
 * Holds one challenge participation record: states, ranking, score, times, delivery fields and
 * nested banner and award objects, all mutable with defaults so an instance can start empty and be
 * filled later.
 */
package com.elletor.common.bean

/**
 * Since every parameter has a default, it can be built with no arguments; the generated equals,
 * hashCode and copy cover all 25 properties, and finishTime is a String while the other time
 * fields are Long.
 */
data class ChallengeRecordItem(
    var awardState: Int = 0,
    var challengeId: Int = 0,
    var challengeBanner: BannerEntity = BannerEntity(),
    var awardEntity: AwardEntity = AwardEntity(),
    var challengeName: String = "",
    var createdTime: Long = 0,
    var deliveryAddress: String = "",
    var deliveryName: String = "",
    var deliveryPhone: String = "",
    var deliveryRegion: String = "",
    var deliveryRemark: String = "",
    var finishTime: String = "",
    var gender: Int = 0,
    var head: String = "",
    var id: Int = 0,
    var joinState: Int = 0,
    var joinTime: Long = 0,
    var lastUpdatedTime: Long = 0,
    var packageComp: String = "",
    var packageNo: String = "",
    var ranking: Int = 0,
    var score: Int = 0,
    var uid: Int = 0,
    var userName: String = "",
    var awardDeadline: Long = 0,
)
