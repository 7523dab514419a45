/*
 * Copies the game-related fields of a course item into a new GameListBean, mapping gameId to gid
 * and name to gname. Other bean fields keep their defaults.
 */
package com.elletor.common.ext

import com.elletor.common.bean.CourseItem
import com.elletor.common.bean.GameListBean

/**
 * 课程数据转游戏数据
 */
fun CourseItem.toGameListBean(): GameListBean {
    val bean = GameListBean()
    bean.keyboard = keyboard // 键盘信息
    bean.gameType = gameType // 游戏类型
    bean.vertical = vertical // 是否竖屏
    bean.gid = gameId     // 游戏ID
    bean.gname = name // 游戏名称
    bean.resourceUrl = resourceUrl // 课程资源url
    bean.liveResource = liveResource // 课程直播静态资源
    bean.gameVersion = gameVersion // 游戏版本
    bean.hardLevelNew = hardLevelNew // 游戏难度(通用)
    return bean
}
