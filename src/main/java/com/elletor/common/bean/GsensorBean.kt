package com.elletor.common.bean

import java.io.Serializable

/**
 * 手表的一帧运动数据，按此顺序传给H5游戏的 moveP1Game(x,y,speed,x_Throw,...)
 */
data class GsensorBean(
    var x: Int = 0,
    var y: Int = 0,
    var speed: Int = 0,
    var x_Throw: Int = 0,
    var y_Throw: Int = 0,
    var z_Gravity: Int = 0,
    var count_Throw: Int = 0,
    var x_Gravity: Int = 0,
    var y_Gravity: Int = 0
) : Serializable
