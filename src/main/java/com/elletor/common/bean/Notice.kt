/*
 * A notice record in which every field has a default, so it can be built with no arguments.
 */
package com.elletor.common.bean

/**
 * Only receiveUids and sendUsers may be null, and awardIds is kept as one string next to the award
 * entity list.
 */
data class Notice(
    var awardEntityList: List<NoticeAwardEntity> = emptyList(),
    var awardIds: String = "",
    var bindTarget: String = "",
    var briefContent: String = "",
    var content: String = "",
    var createdTime: Long = 0,
    var endTime: Long = 0,
    var id: Int = 0,
    var lastUpdatedTime: Long = 0,
    var noticeStatus: Int = 0,
    var readNum: Int = 0,
    var receiveNum: Int = 0,
    var receiveUids: String? = "",
    var sendNum: Int = 0,
    var sendType: Int = 0,
    var sendUsers: String? = "",
    var startTime: Long = 0,
    var title: String = ""
)
