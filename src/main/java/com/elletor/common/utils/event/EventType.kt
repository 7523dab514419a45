/*
 * Maps each analytics event to a numeric code and a name string, and fromValue turns a stored code
 * back into its constant.
 */
package com.elletor.common.utils.event

/**
 * The value codes are unique and run from 0 to 23 in declaration order, so each code identifies
 * exactly one constant.
 */
enum class EventType(val value: Int,val nameEvent:String) {
    EVENT_DEFAULT(0,""),
    EVENT_GAME_DETAIL(1,"game"),
    EVENT_GAME_OPEN_VIP(2,"gameBtn"),
    EVENT_VIP_PAGE(3,"vipPage"),
    EVENT_VIP_BTN(4,"vipBtn"),
    EVENT_COURSE(5,"course"),
    EVENT_COURSE_BTN(6,"courseBtn"),
    EVENT_MY_PAGE(7,"myTab"),
    EVENT_MY_VIP_BTN(8,"myBtn"),
    EVENT_PLAN_DETAIL(9,"planDetail"),
    EVENT_APP_OPEN(10,"appStart"),
    EVENT_APP_AUTHORIZE(11,"authorize"),
    EVENT_APP_BIND_PHONE(12,"bindPhone"),
    EVENT_APP_FINISH_REGISTER(13,"finishRegister"),
    EVENT_APP_COURSE_START(14,"courseStart"),
    EVENT_APP_GAME_START(15,"gameStart"),
    EVENT_APP_DEVICE_BIND_SUCCESS(16,"boundDevice"),
    EVENT_APP_DEVICE_BIND_FAIL(17,"unboundDevice"),
    EVENT_APP_GAME_END(18,"gameEnd"),
    EVENT_APP_COURSE_END(19,"courseEnd"),
    EVENT_COURSE_TAB(20,"courseTab"),
    EVENT_FUN_TAB(21,"funTab"),
    EVENT_COURSE_START_BTN(22,"courseStartBtn"),
    EVENT_GAME_START_BTN(23,"gameStartBtn");


    companion object {
        fun fromValue(value: Int): EventType? {
            // Scans every constant linearly and returns the match, or null for a code with no
            // constant: for example, 18 gives EVENT_APP_GAME_END and 24 gives null.
            return values().find { it.value == value }

        }
    }

}
