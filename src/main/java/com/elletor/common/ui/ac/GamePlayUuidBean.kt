package com.elletor.common.ui.ac

/**
 * 游戏开始（reqGameStatus code 1）时带的数据，other_uid 存入 PlanConstants.mUuid
 */
data class GamePlayUuidBean(
    val other_uid: Int? = null
)
