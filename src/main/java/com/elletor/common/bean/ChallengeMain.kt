/*
 * Bundles one banner with three ChallengeItem lists; each defaults to empty instead of null.
 */
package com.elletor.common.bean

data class ChallengeMain(
        var banner: ChallengeBannerItem = ChallengeBannerItem(),
        var join: List<ChallengeItem> = listOf(),
        var monthList: List<ChallengeItem> = listOf(),
        var yearList: List<ChallengeItem> = listOf())
