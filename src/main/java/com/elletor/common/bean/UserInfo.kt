package com.elletor.common.bean

import java.io.Serializable

/**
 * Every property has a default, so Kotlin generates a no-arg constructor and a partial server
 * payload still yields an object with empty strings and zeros instead of nulls. Zero therefore
 * also stands for "not set", so a real age or uid of 0 cannot be told apart from a missing one.
 * Being a data class, equals and copy cover all these fields, token and pwd included.
 */
data class UserInfo(
    var age: Int=0,//年龄
    var albumPre: String="",//照片
    var appFrom: String="", //app 渠道来源
    var art: String="",//文化艺术
    var birth: String="",//生日日期
    var birthDate: String="",//出生日期
    var blacklist: Int = 0,
    var cartoon: String="",//动漫
    var cid: Int=0,
    var city: String="",//城市
    var cityStr: String = "",
    var cname: String="",//国家代码
    var compName: String="",//公司名
    var countryStr: String = "",
    var createTime: Long=0L,//创建时间
    var custom: String="",//信息
    var dailyFitness: Int = 0,
    var dailyMove: Int = 0,
    var dailyStep: Int = 0,
    var danceAccount: Int = 0,   //是否绑定舞币
    var danceCoinBalance: Int = 0,   //dance币数量
    var deviceId: String="",//设备id
    var email: String="",//邮箱
    var fansCount: Int = 0,
    var firstRegister: Boolean = false,
    var followCount: Int = 0,
    var game: String="",//游戏
    var gender: Int=0,//性别
    var grade: Int=0,
    var height: Int = 0,
    var hobby: String="",//爱好
    var hometown: String="",//家乡
    var identity: String="",//身份
    var imageurl: String="",
    var imtoken: String="",
    var interest: String="",//兴趣爱好
    var ipLocation: String = "",
    var ipStr: String = "", //ip地址
    var language: Int = 0,
    var languageStr: String = "",
    var life: String="",//活动圈
    var loginFrom: Int=0,
    var loginId: String="",
    var lucky: Int=0,//幸运值
    var master: Int = 0, //是否教练
    var meetScore: Int=0,//见面分数
    var meetSum: Int=0,//见面次数
    var mobile: String="",//手机号
    var nickname: String="",//昵称
    var onlineStatus:Int= 0,
    var outerUid: String="",//第三方唯一 id
    var phoneBrand: String="",//手机品牌
    var phoneCode: String="",//国家代码确认
    var province: String="",//省
    var provinceStr: String = "",
    var pwd: String="",//密码
    var realGender: Int=0,//真实性别
    var realName: String="",//真实姓名
    var region: String="",//地区
    var remarkName:String="", //备注
    var result: Boolean=false, //是否有密码
    var shadow: String="",//影子
    var ship: Int = 0,
    var shipSum: Int = 0, //船位满的个数
    var signature: String="",//个性签名
    var skill: String="",//特长
    var sports: String="",//运动
    var status: Int=0,//账号状态
    var token: String="",
    var totalGiftPoints: Int = 0, //积分总值 礼物积分
    var uexperience: Int=0,
    var uid: Long=0,//用户id
    var ulevel: Int=0,//用户等级
    var updateTime: Long=0L,//更新时间
    var wear: String="",//时髦装扮
    var wechatId: String="",//微信号
    var weight: Int = 0,
    var targetAlertSwitch: Int = 0,   //目标提醒开关
    var pushSwitch: Int = 0,   //推送开关
    var work: String = ""
) : Serializable {
    // serialVersionUID is fixed so instances written by java.io serialization still read back
    // after fields are added or reordered; changing this value makes every earlier stream fail
    // with InvalidClassException.
    companion object {
        private const val serialVersionUID: Long = -7454444222
    }
}
