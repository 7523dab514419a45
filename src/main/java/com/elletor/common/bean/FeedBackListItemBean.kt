/*
 * A single feedback entry with mutable properties that default to empty or zero values.
 */
package com.elletor.common.bean

import java.io.Serializable

/**
 * No serialVersionUID is declared, so Java derives one from the class shape, and adding or
 * removing properties breaks older serialized copies.
 */
data class FeedBackListItemBean (
    var app: String = "",
    var contact: String = "",
    var content: String = "",
    var createTime: String = "",
    var handleTime: String = "",
    var id: Int = 0,
    var mid: Int = 0,
    var notes: String = "",
    var reason: String = "",
    var result: String = "",
    var rtype: Int = 0,
    var rurl: String = "",
    var sourceId: Int = 0,
    var status: Int = 0,
    var uid: Int = 0,
    var updateTime: String = ""
): Serializable
