/*
 * Carries a logged-in user's profile, account counters and session tokens as one mutable,
 * Serializable data class. Every property has a default, so an empty instance can be built and
 * filled field by field, and the generated copy and equals still cover all of them.
 */
package com.elletor.common.bean

import java.io.Serializable

//登录信息
data class LoginInfo(
        var age: Int = 0,               //年龄
        var album: List<String> = emptyList(),      //相册
        var birth: String = "",         //生日
        var braceId: String = "",       //头像框id
        var device: Int = 0,            //绑定设备
        var deviceId: String? = "",      //设备id
        var dynamicSum: Int = 0,        //动态数
        var exp: Int = 0,               //经验
        var first: Int = 0,             //是否第一次登录
        var gender: Int = 1,            //性别
        var goldGourd: Int = 0,         //金葫芦
        var grade: Int = 0,             //等级
        var imageurl: String = "",      //图片
        var img: String = "",           //图片
        var imtoken: String = "",       //IMtoken
        var ipLocation: String = "",    //IP地址所在区
        var isHide: Int = 0,            //是否隐身
        var likeSum: Int = 0,           //喜欢数
        var loginId: String = "",       //登录Id
        var maxExp: Int = 0,            //最大经验值
        var minExp: Int = 0,            //最小经验值
        var mlikeSum: Int = 0,          //粉丝数
        var mobile: String = "",        //手机
        var name: String = "",          //名字
        var nickname: String = "",       //昵称
        var pets: Int = 0,              //喜欢宠物
        var signature: String = "",     //签名
        var status: Int = 0,            //状态
        var token: String = "",         //Token
        var totals: Int = 0,            //总消费
        var height: Int = 0,            //身高
        var weight: Int = 0,            //体重
        var uid: Long = 0,              //用户uid
        var url: String = ""            //背景图
): Serializable
{
    // Replaces the generated toString with one that lists every property in declaration order.
    // String values are wrapped in single quotes, so a null deviceId shows as 'null', and uid is
    // quoted too even though it is a Long.
    override fun toString(): String {
        return "LoginInfo(age=$age, album=$album, birth='$birth', braceId='$braceId', device=$device, " +
                "deviceId='$deviceId', dynamicSum=$dynamicSum, exp=$exp, first=$first, gender=$gender, " +
                "goldGourd=$goldGourd, grade=$grade, imageurl='$imageurl', img='$img', imtoken='$imtoken', " +
                "ipLocation='$ipLocation', isHide=$isHide, likeSum=$likeSum, loginId='$loginId', maxExp=$maxExp, " +
                "minExp=$minExp, mlikeSum=$mlikeSum, mobile='$mobile', name='$name', nickname='$nickname', " +
                "pets=$pets, signature='$signature', status=$status, token='$token', totals=$totals, " +
                "height=$height, weight=$weight, uid='$uid', url='$url')"
    }

    // Java serialization looks for serialVersionUID as a static field of LoginInfo, and a const in
    // the companion object supplies it.
    companion object {
        /**
         * A fixed id stops Java serialization from deriving one from the class shape. Changing
         * this value makes LoginInfo streams serialized earlier fail to deserialize with
         * InvalidClassException.
         */
        private const val serialVersionUID: Long = -74545554
    }
}
