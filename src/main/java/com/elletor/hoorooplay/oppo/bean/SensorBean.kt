/*
 * Holds one reading of six integer axes, accelerometer and gyroscope, and renders it as text in
 * two forms: with labels, or as a bare list.
 */
package com.elletor.hoorooplay.oppo.bean

import java.io.Serializable

data class SensorBean(var acc_x: Int = 0, var acc_y: Int = 0, var acc_z: Int = 0, var gyro_x: Int = 0, var gyro_y: Int = 0, var gyro_z: Int = 0) : Serializable {
    override fun toString(): String {
        return "acc_x=$acc_x,acc_y=$acc_y,acc_z=$acc_z,gyro_x=$gyro_x,gyro_y=$gyro_y,gyro_z=$gyro_z"
    }

    /**
     * Keeps the fixed order acc x, y, z, then gyro x, y, z; for example, 1,2,3,4,5,6.
     */
    fun toUnityStr():String{
        return "$acc_x,$acc_y,$acc_z,$gyro_x,$gyro_y,$gyro_z"
    }
}
