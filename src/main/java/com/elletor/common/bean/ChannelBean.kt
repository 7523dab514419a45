/*
 * Mutable data class holding a channel's fields, each with a default so an instance can be built
 * empty; it implements Serializable with a pinned version id.
 */
package com.elletor.common.bean

import java.io.Serializable

data class ChannelBean(
    var allIn: Int = 0,
    var createUid: Int = 0,
    var createdTime: String = "",
    var gameId: Int = 0,
    var icon: String = "",
    var id: Long = 0,
    var lastUpdatedTime: String = "",
    var name: String = "",
    var note: String = "",

    /**
     * 机器人头像
     */
    var robotImage: String = "",

    /**
     * 机器人名称
     */
    var robotName: String = "",

    /**
     * 机器人id
     */
    var robotUid: Long = 0,

    /**
     * 频道类型
     */
    var type: Int = 0,

    /**
     * 未读消息数
     */
    var unRead: Int = 0,

    /**
     * 上一条消息内容
     */
    var lastMsgContent: String = "",
) : Serializable{
    companion object{
        /**
         * Pinned so Java serialization does not derive a different id when the class's fields
         * change.
         */
        private const val serialVersionUID: Long = -811L
    }
}
