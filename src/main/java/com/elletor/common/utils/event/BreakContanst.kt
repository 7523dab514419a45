/*
 * Process-wide mutable state for the current tapping session, read and written directly by callers
 * with no synchronization.
 */
package com.elletor.common.utils.event

/**
 *
 * Describe :敲击相关常量
 */
object BreakContanst {


    var gameMode: String = ""

    /**
     * Nullable fields start as null, meaning unset, while gameMode and game_type start as empty
     * strings.
     */
    var unlock_method: String? = null
    var is_challenge_active: Boolean? = null
    var beats_type: String? = null

    var courseId: Long? = null

    var challenge_id: String? = null

    var fromPage:String?=null

    var challenge_name:String?=null
    var game_type = ""

    var current_level_status: Boolean? = null

    //-1说明不是挑战模式
    var challenge_level_index = -1

}
