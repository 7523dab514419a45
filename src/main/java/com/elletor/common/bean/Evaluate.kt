/*
 * Holds one evaluation record as a Java-serializable data class. Every property is a mutable var
 * with an empty or zero default, so a no-argument instance can be built and then filled in.
 */
package com.elletor.common.bean

import java.io.Serializable

data class Evaluate(
    var content: String = "",
    var createTime: String = "",
    var createTimeInt: Int = 0,
    var did: Int = 0,
    var id: Int = 0,
    var imageurl: String = "",
    var inid: Int = 0,
    var nickname: String = "",
    var pid: Int = 0,
    var pimageurl: String = "",
    var pnickname: String = "",
    var puid: Long = 0L,
    var uid: Long = 0L,
    var updateTime: String = ""
) : Serializable{
    companion object {
        /**
         * Fixed Java serialization version; changing it makes previously serialized Evaluate
         * instances fail to deserialize.
         */
        private const val serialVersionUID = -745484L

    }

    /**
     * Replaces the data-class generated text, wrapping each String field in single quotes, e.g.
     * content='ok'.
     */
    override fun toString(): String {
        return "Evaluate(content='$content', createTime='$createTime', createTimeInt=$createTimeInt, did=$did, id=$id, imageurl='$imageurl', inid=$inid, nickname='$nickname', pid=$pid, pimageurl='$pimageurl', pnickname='$pnickname', puid=$puid, uid=$uid, updateTime='$updateTime')"
    }
}
