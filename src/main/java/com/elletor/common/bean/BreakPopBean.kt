/*
 * Bundles an optional break record and game with two counters; needPop defaults to true.
 */
package com.elletor.common.bean

data class BreakPopBean(
    var breakData: BreakDetailBean? = null,
    var breakGameData: SuperBreak? = null,
    var musicSum: Int = 0,
    var needPop: Boolean = true,
    var playType: Int = 0
)
