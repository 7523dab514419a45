/*
 * Holds one challenge's fields as a mutable data class in which every property has a default, so
 * an instance can be built with no arguments and then filled in field by field.
 */
package com.elletor.common.bean

/**
 * Default expressions run on each construction, so every instance gets its own AwardEntity and
 * BannerEntity, while copy() is shallow and shares those objects and the joins list with its
 * source. Because equals and hashCode cover every property, changing one after the item is used as
 * a hash-based key makes lookups miss it.
 */
data class ChallengeItem(
    var awardBannerId      :Int = 0,
    var awardEntity        :AwardEntity = AwardEntity(),
    var awardId            :Int = 0,
    var awardSendType      :Int = 0,
    var bannerEntity       :BannerEntity = BannerEntity(),
    var bannerId           :Int = 0,
    var challengeDes       :String = "",
    var challengeState     :Int = 0,
    var challengeExpired   :Boolean = false,
    var challengeType      :Int = 0,
    var createdTime        :Long = 0,
    var endTime            :Long = 0,
    var exceedPercentage   :String = "",
    var finishPercentage   :String = "",
    var finishScore        : Int = 0,
    var id                 :Int = 0,
    var isJoin             :Boolean = false,
    var joinState          :Int = 0,
    var joinNum            : Int = 0,
    var joins              :List<Join> = emptyList(),
    var lastUpdatedTime    :Long = 0,
    var name               :String = "",
    var platform           :Int = 0,
    var playerName         :String = "",
    var rankUnit           :String = "",
    var remainDay          :Int = 0,
    var scoreCountType     :Int = 0,
    var selfRank           :Int = 0,
    var selfScore          :Int = 0,
    var sequence           :Int = 0,
    var sponsorName        :String = "",
    var sponsorTitle       :String = "",
    var sponsorUrl         :String = "",
    var sponsorImage       :String = "",
    var startTime          :Long = 0,
    var target             :String = "",
    var targetPara         :String = "",
    var targetType         :Int = 0,
    var awardDeadline      :Long = 0,
)
