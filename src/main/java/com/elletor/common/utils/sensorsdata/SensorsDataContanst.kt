/*
 * Process-wide mutable flags for watch connection state and whether first app-start and
 * game-center events were uploaded.
 */
package com.elletor.common.utils.sensorsdata

object SensorsDataContanst {
    /**
     * 手表是否已经连接
     */
    var watchConnect:Boolean = false

    /**
     * App第一次启动是否上传
     */
    var appStartIsUpLoad:Boolean = false

    /**
     * 第一次打开游戏中心是否上传
     */
    var gameStartFirstIsUpLoad:Boolean = false

}
