/*
 * Holds a break record's data: game lists, counters, images, timestamps and an optional pass rule,
 * each defaulting to empty, zero or null when not supplied.
 */
package com.elletor.common.bean

data class BreakDetailBean(
    var breakGameList: List<SuperBreak> = arrayListOf(),
    var breakStatus: Int = 0,
    var createdTime: Long = 0L,
    var detailImage: String = "",
    var enterImage: String = "",
    var gameIds: String = "",
    var gameList: List<GameListBean> = emptyList(),
    var id: Long = 0L,
    var joinNum: Int = 0,
    var lastUpdatedTime: Long = 0L,
    var musicNum: Int = 0,
    var name: String = "",
    var passRule: PassRule? = null,
    var sequence: Int = 0,
    var unlockNum: Int = 0
)
