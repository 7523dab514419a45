package com.elletor.common.bean

import java.io.Serializable

/**
 * Every field has a default, so a payload that omits a field still yields an instance with empty
 * strings, zero numbers and an empty list. Only popData may be null. Serializable lets it travel
 * in Intent extras or Bundles, and PopDataBean must be Serializable too.
 */
data class NoticeListBean(
    /** 关联的奖励列表  */
    var awardEntityList: List<NoticeAwardEntity> = emptyList(),
    /** 关联的奖励列表 IDS  */
    var awardIds: String = "",
    /**
     * 奖励领取状态
     */
    var awardReceiveState: Int = 0,
    /** 通告文章内容  */
    var content: String = "",
    /** 通告创建时间  */
    var createdTime: Long = 0,
    /** 通告左侧图标链接  */
    var icon: String = "",
    /** 通告右侧图标链接  */
    var icon2: String = "",
    /** 通告 ID  */
    var id: Int = 0,
    /** 通告最后更新时间  */
    var lastUpdatedTime: Long = 0,
    /** 通告来源  */
    var noticeFrom: Int = 0,
    /** 参数   */
    var noticePara: String = "",
    /** 通告类型  */
    var noticeType: Int = 0,
    /** 通告类型名称  */
    var noticeTypeName: String = "",
    /** 排版 ID  */
    var patternId: Int = 0,
    /** 展示样式数据，可为空   */
    var popData: PopDataBean? = null,
    /** 阅读状态   */
    var readState: Int = 0,
    /** 富文本内容  */
    var richTextContent: String = "",
    var title: String = "",
    /** 用户 ID	   */
    var uid: Int = 0,
    /** 未读个数   */
    var unreadNum: Int = 0
) : Serializable
