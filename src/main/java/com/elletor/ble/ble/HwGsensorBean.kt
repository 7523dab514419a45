/*
 * Serializable holder for six doubles, three plain axes and three gyro axes, each defaulting to
 * zero.
 */
package com.elletor.ble.ble

import java.io.Serializable

data class HwGsensorBean(
        val x: Double = 0.0,
        val y: Double = 0.0,
        val z: Double = 0.0,
        val gyroX: Double = 0.0,
        val gyroY: Double = 0.0,
        val gyroZ: Double = 0.0
        ) : Serializable
