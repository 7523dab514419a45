package com.elletor.common.utils.timer

/**
 * 间时器当前状态 / Timer's Current Status Enumeration.
 *
 * This enumeration represents the possible states of a timer.
 * It can be used to determine whether the timer is active, idle or paused.
 */
enum class IntervalStatus {
    /**
     * switch() toggles only ACTIVE and IDLE; PAUSE needs resume() or stop().
     */
    STATE_ACTIVE, ///< 定时器运行中 / Timer is currently running.
    STATE_IDLE,   ///< 定时器静止 / Timer is in an idle state.
    STATE_PAUSE   ///< 定时器暂停 / Timer is paused.
}
