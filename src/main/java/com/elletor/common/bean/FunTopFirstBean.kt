/*
 * Mutable data holder for one display item; every field has a default, so no-argument construction
 * works.
 */
package com.elletor.common.bean

data class FunTopFirstBean(
    var id: Int = 0,
    var name: String? = "",
    var tag: String? = "",
    var imageUrl: String? = "",
    var resourceUrl: String? = "",
    var liveResource: String? = "",
    var needVip: Boolean = false,
    var angleMark: String = "" // 角标url

)
