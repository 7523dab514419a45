/*
 * Defines integer command codes from 100 to 113 as compile-time constants, so callers can compare
 * message codes by name instead of by bare numbers.
 */
package com.elletor.hoorooplay.oppo

object Constants {
    const val HEART_COMMAND = 100
    const val START_SENSOR_COMMAND = 101
    const val STOP_SENSOR_COMMAND = 102
    const val VIBRATION_COMMAND = 103
    const val SENSOR_COMMAND = 104
    const val CLOSED_COMMAND = 105
    const val GAME_NAME_COMMAND = 107
    /**
     * Its value is 106 although it is listed after 107; every code in this object is still
     * distinct.
     */
    const val START_SERVICE_COMMAND = 106
    //query game name
    const val QUERY_GAME_NAME = 109
    //real_connect
    const val REAL_CONNECT = 110
    //game playing
    const val GAME_PLAYING = 111
    //dancing
    const val DANCING = 112
    //keep_fitting
    const val KEEP_FITTING = 113
}
