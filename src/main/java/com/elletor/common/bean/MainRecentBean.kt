/*
 * Wraps one mutable game list that starts empty and can be edited in place.
 */
package com.elletor.common.bean

data class MainRecentBean(
    var gameList: MutableList<GameListBean> = mutableListOf(),
)
