/*
 * Defines seven consecutive integer codes, 100 through 106, on a singleton object.
 */
package com.elletor.ble.ble

object HwConstants {

    val OPEN_GSENSOR = 100

    val CLOSE_GSENSOR = 101

    val GSENSOR_DATA = 102

    val CONNECT_HEART = 103

    val SPORT_DATA = 104

    val SPORT_DATA_RESTART = 105

    val REQ_VIBRATE = 106
}
