/*
 * Describes one fitness module: its numeric type code, display name, API path suffix and search
 * parameter.
 */
package com.elletor.common.bean

data class FitnessTypeItem(
    var apiSuffix: String = "",//接口后缀（不包含前缀的部分）
    var itemType: Int = 0,//模块类型（0未设置；1今日之星；2入门动作；3提高稳定性；4加快节奏；5提升灵活及伸展；6改善体态；7BBAG；8燃脂运动；9脂肪燃烧冲击训练；10HIIT；11Tabata；12更多训练计划）
    var name: String = "",//模块名称
    var searchParaName: String = "",//搜索参数名称
    var searchParaValue: Int = 0,//搜索参数值

)
