package com.elletor.common.bean

import java.io.Serializable

/**
 * Every field has a default, so the class has a no-argument constructor and missing values arrive
 * as 0, false or an empty string rather than null. createdTime defaults to the string "0".
 */
data class GameListBean(

    var actionGuideImage: String = "",//动作引导图地址
    var actionTitle: String = "",//动作标题
    var airpod: Int = 0,
    var angleMark: String = "",
    var background: String = "",//背景图地址
    var createdTime: String = "0", //游戏创建时间
    var details: String = "",//游戏简介
    var fullScreen: Int = 0, //是否支持全屏游戏 1=支持　0=暂不支持
    var gameDesc: String = "",
    var gameType: Int = 0, //游戏类型 2-横屏 1-竖屏 3-横屏动画
    var gameVersion: Int = 0, //游戏版本 0 简版，1 高清版，2 商用版，3 4k版
    var gid: Long = 0,//游戏id 游戏唯一标识
    var gname: String = "", //游戏默认名称
    var hardLevel: Int = 0, //游戏难度等级
    var headKey: String = "",
    var headKeyValue: String = "",//游戏对应的头盔按键 1=单击 2=长按 3=双击  0=空尚未配置等
    var hotSequence: Int = 0,
    var isTopGame: Boolean = false, //特定游戏
    var keyboard: Int = 0,
    var label: String = "", //游戏标签:训练灵敏度.抗压能力.心肺耐力.注意力
    var labelText: String = "",//标签文案
    var lockState: Int = 0,//游戏是否解锁状态 0是锁定
    var vipUnlock: Int = 0,    //VIP解锁 [0.不需要 1.需要]
    var breakUnlock: Int = 0,  //闯关解锁 [0.不需要 1.需要]
    var mode: Int = 0,
    var needVip: Int = 0, //后台配置 是否需要VIP解锁
    var note: String = "",
    var opeMethod: Int = 0,
    var pc: Int = 0,
    var platform: Int = 0, //游戏平台
    var playNum: Int = 0,//游玩人数
    var price: Int = 0,
    var resourceUrl: String = "", //游戏url地址
    var searchTag: String = "",
    var tagId: Int = 0,
    var thumbnail: String = "", //游戏列表缩略图地址
    var title: String = "", //游戏名称，跟在自己服务器手动输入一样
    var urls: String = "",
    var vertical: Int = 0,
    var showLoad: Int = 0,//显示加载  -2=隐藏加载中View&modelInit结束后不显示&震动不隐藏    -1=隐藏加载中View&结束后也不显示  0=1秒后显示加载中View  1=手动控制
    var isMake: Boolean = false, //是否已经做了
    var videoUrl: String = "", //游戏引导视频地址
    var calorieCost: String = "", //卡路里消耗
    var timeCost: Int = 0, //时间消耗
    var liveResource: String = "", //技能展示图资源
    var sampleMusic: String = "", //音频demo
    var categoryImage: String = "", //游戏分类图片
    var hardLevelNew: Int = 0, //新难度等级
    var manageWeight: Int = 0, //权重
    var timeCostNew: Int = 0, //新时间消耗
    var bpm : Int = 0,//音乐游戏bpm字段
    var maxScore : Int = 0,// 歌曲对应的满分分数
    var gameScoreType : Int = 0,// 音乐游戏计分方式 1.集杯消1 2.集杯消2 3.跟点踩胆 4.跟点踩鞋 5.跟点踩脚掌  -1=非音乐计分游戏
    var musicType : String = "",
    var breakName : String = "",// 闯关游戏名称
    var breakId : Long = 0,// 闯关游戏id
    var breakIndex : Int = 0,// 闯关游戏序号
    var breakPop : Int = 0,// 后台专门用来自行配置是否为推荐游戏
    var superSubType : String = "",// 超级游戏的子分类type
    var superType : String = "" ,// 超级游戏的总分类type：bd.训练、wn.益智、xl.消除
) : Serializable {
    companion object {
        /**
         * Fixed stream version for Java serialization; changing it makes previously serialized
         * instances fail to deserialize with InvalidClassException.
         */
        private const val serialVersionUID = -74575557L

        /**
         * Maps a difficulty level 1..5 to its display label. Any other value, including 0,
         * negatives or numbers above 5, falls through to the default "简单", the same label as level
         * 2.
         */
        fun getMusicHardString(hard:Int):String{
            var hardString = "简单"
            when(hard){
                1->{
                    hardString = "轻松"
                }
                2->{
                    hardString = "简单"
                }
                3->{
                    hardString = "中等"
                }
                4->{
                    hardString = "困难"

                }
                5->{
                    hardString = "超难"

                }
            }
            return hardString
        }
    }

    // breakUnlock takes precedence: when both breakUnlock and vipUnlock are 1, the result is "闯关",
    // not "VIP". Any value other than 1 (including 0 or unexpected codes) counts as not required,
    // so only flags equal to 1 produce a locked label.
    fun getSensorUnlockMethod():String{
        return if (breakUnlock==1 || vipUnlock==1){
            if (breakUnlock==1){
                "闯关"
            }else{
                "VIP"
            }
        }else{
            "免费"
        }
    }
}
