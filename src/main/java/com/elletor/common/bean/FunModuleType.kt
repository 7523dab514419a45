/*
 * Enumerates module types, each pairing an integer code with an event name.
 */
package com.elletor.common.bean

enum class FunModuleType(val value: Int, val nameEvent: String) {
    /**
     * fromValue(0) returns this entry rather than null.
     */
    EVENT_DEFAULT(0, ""),
    FUN_MODULE_VIDEO(1, "视频"),
    FUN_MODULE_GAME(2, "游戏"),
    FUN_MODULE_CHALLENGE(3, "趣动挑战"),
    FUN_MODULE_PUBLIC_PRAISE(4, "口碑榜"),
    FUN_MODULE_COURSE(5, "趣动课程（健身）"),
    FUN_MODULE_DANCE(6, "舞蹈"),
    FUN_MODULE_GAME_NEW(7, "上新游戏"),
    FUN_MODULE_GAME_HOT(8, "热门游戏"),
    FUN_MODULE_DANCE_HOT(9, "热门舞蹈"),
    FUN_MODULE_DANCE_NEW(10, "新上舞蹈"),
    FUN_MODULE_FITNESS_SCENE_THEME(11, "健身场景主体");


    companion object {
        /**
         * Linear scan of entries; an unknown code such as 12 yields null.
         */
        fun fromValue(value: Int): FunModuleType? {
            return FunModuleType.entries.find { it.value == value }
        }
    }
}
