package com.elletor.common.ui.ac

/**
 * H5游戏通过 wjsb 传回的消息外壳，如 reqGameStatus：{"code":1,"data":{...}}
 */
data class BasePlayerBean<T>(
    val data: T? = null
)
