/*
 * Mutable Serializable record of one entry, with author and parent ids, timestamps and a nested
 * Evaluate list; defaults allow no-argument construction.
 */
package com.elletor.common.bean

import java.io.Serializable

data class Elist(
    var content: String = "",
    var createTime: String = "",
    var createTimeInt: Int = 0,
    var did: Int = 0,
    var evaluateList: List<Evaluate> = emptyList(),
    var id: Int = 0,
    var imageurl: String = "",
    var inid: Int = 0,
    var nickname: String = "",
    var pid: Int = 0,
    var pimageurl: String = "",
    var pnickname: String = "",
    var puid: Long = 0,
    var uid: Long = 0,
    var updateTime: String = "",
) : Serializable{
    /**
     * Quotes string fields and prints evaluateList through each element's own toString.
     */
    override fun toString(): String {
        return "Elist(content='$content', createTime='$createTime', createTimeInt=$createTimeInt, did=$did, evaluateList=$evaluateList, id=$id, imageurl='$imageurl', inid=$inid, nickname='$nickname', pid=$pid, pimageurl='$pimageurl', pnickname='$pnickname', puid=$puid, uid=$uid, updateTime='$updateTime')"
    }

    companion object{
        /**
         * Pinned serialVersionUID replaces the computed one, so stored instances still deserialize
         * after compatible changes such as added fields.
         */
        private const val serialVersionUID = -745474L
    }
}
