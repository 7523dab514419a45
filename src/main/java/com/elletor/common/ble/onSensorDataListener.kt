/*
 * Receives GsensorBean readings; BleFunctionImpl keeps registered listeners in
 * onSensorDataListener.
 */
package com.elletor.common.ble

import com.elletor.common.bean.GsensorBean

interface onSensorDataListener {
    fun sensorData(gsensorBean: GsensorBean)
}
