/*
 * Carries three integer counters, each defaulting to zero when not supplied.
 */
package com.elletor.common.bean

data class CancelData(
    var maxMusicScore: Int = 0,
    var registerDay: Int = 0,
    var unlockMusic: Int = 0
)
