/*
 * One award entry held in Notice.awardEntityList; it implements Serializable, and every field has
 * a default.
 */
package com.elletor.common.bean

import java.io.Serializable

data class NoticeAwardEntity(
    var awardPara: String = "",
    var awardType: Int = 0,
    var createdTime: Long = 0,
    var icon: String = "",
    var id: Int = 0,
    var imageResource: String = "",
    var lastUpdatedTime: Long = 0,
    var name: String = ""
):Serializable
