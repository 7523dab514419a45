/*
 * Callback interface through which a NewGsensorBean sample is passed to a listener.
 */
package com.elletor.ble.ble

interface OnAccData{

    fun accData(hwGsensorBean: NewGsensorBean)
}
