/*
 * Callback contract that reports whether the BLE link is connected.
 */
package com.elletor.common.ble

/**
 * 蓝牙连接状态回调
 */
interface OnBleConnectListener {

    fun connectState(connected: Boolean)
}
