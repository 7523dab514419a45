/*
 * Holds one feed post with its location, text, media, voice clip, author data, counts and comment
 * list, all mutable and defaulted so it can be built with no arguments. Being Serializable lets a
 * whole post, comments included, go through Java serialization.
 */
package com.elletor.common.bean

import java.io.Serializable

/**
 * 动态实体
 */
data class Dynamic(
        var addr: String = "",//发布动态时的地址
        var area: String = "",//发布动态时的区
        var areaId: String = "",//区编号
        var city: String = "",//市
        var createTime: String = "",//创建时间
        var createTimeInt: Int = 0,//创建时间
        var dcontent: String = "",//动态内容
        var dmood: Int = 0,//动态的mood
        var elist: List<Elist> = emptyList(),//评论列表
        var evaluateSum: Int = 0,//点赞数
        var follow: Int = 0,//是否关注了  0:No  1:YES
        var grade: Int = 0,//发布者的等级
        var help: Int = 0,//是否点赞了  0: NO  1：YES
        var helpSum: Int = 0,//点赞数
        var id: Int = 0,
        var imageurl: String = "",//头像
        var latitude: String = "",//纬度
        var longitude: String = "",//经度
        var nickname: String = "",//昵称
        var province: String = "",//省份
        var querySum: Int = 0,//浏览数
        var rtype: Int = 0,//0：引荐    1：同学圈
        var rurl: String = "",//图片或者视频
        var uid: Long = 0,//用户id
        var updateTime: String = "",//更新时间
        var viewType: Int = 0,
        var voiceDuration: Int = 0,//语音时长  为0的话可以当作图片或者视频 暂时
        var voiceUrl: String = ""//语音地址
) : Serializable {
    companion object {
        /**
         * Java serialization compares this fixed value when reading an object back; changing it
         * makes previously written instances fail to load.
         */
        private const val serialVersionUID: Long = -745464
    }

    /**
     * This replaces the generated toString, so a newly added property is left out unless it is
     * added here by hand.
     */
    override fun toString(): String {
        // String values appear in single quotes and numbers bare; elist prints through each
        // Elist's own toString.
        return "Dynamic(addr='$addr', area='$area', areaId='$areaId', city='$city', createTime='$createTime', createTimeInt=$createTimeInt, dcontent='$dcontent', dmood=$dmood, elist=$elist, evaluateSum=$evaluateSum, follow=$follow, grade=$grade, help=$help, helpSum=$helpSum, id=$id, imageurl='$imageurl', latitude='$latitude', longitude='$longitude', nickname='$nickname', province='$province', querySum=$querySum, rtype=$rtype, rurl='$rurl', uid=$uid, updateTime='$updateTime', viewType=$viewType, voiceDuration=$voiceDuration, voiceUrl='$voiceUrl')"
    }


}
