package com.elletor.common.bean

/**
 * 功能模块
 */
data class Sub(
    var code: Int = 0,
    var name: String = "",
    var paraName: String = "",
    var paraValue: Int = 0,
    var subList: List<Sub> = arrayListOf()
)
