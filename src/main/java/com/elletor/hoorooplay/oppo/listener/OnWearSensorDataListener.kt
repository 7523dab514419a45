/*
 * Callback that delivers one sensor reading at a time as a SensorBean.
 */
package com.elletor.hoorooplay.oppo.listener

import com.elletor.hoorooplay.oppo.bean.SensorBean

interface OnWearSensorDataListener {
    fun onSensorDataReceive(data: SensorBean)
}
