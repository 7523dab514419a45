/*
 * Holds banner entries and module content lists, both starting empty.
 */
package com.elletor.common.bean

data class FunDataBean(
    var bannerList:MutableList<BannerItem> = mutableListOf(),//banner图地址内容
    var moduleList: MutableList<Module> = mutableListOf(),//模块内容
)
