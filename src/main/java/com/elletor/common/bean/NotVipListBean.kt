/*
 * Groups a course plan list with game and dance lists that share GameListBean, each defaulting to
 * empty.
 */
package com.elletor.common.bean

data class NotVipListBean(
    var planList: List<CourseBean> = emptyList(),
    var gameList: List<GameListBean> = emptyList(),
    var danceList: List<GameListBean> = emptyList(),
)
