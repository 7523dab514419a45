/*
 * Declares the BLE operations behind BleFunctionImpl, the type that BleCommander stores and hands
 * out: listener registration, opening and closing games, sensor, sport and connection callbacks,
 * and device queries. BleFunctionImpl gives bodies to the listener methods, setGameInfo,
 * sportRecordDetail, sendData and registerGameLife, and its subclasses must supply the rest.
 */
package com.elletor.common.ble

import android.content.Context
import androidx.lifecycle.LifecycleOwner
import com.elletor.common.bean.GameListBean
import com.elletor.common.bean.GsensorBean
import com.elletor.common.bean.SportGameRecordItemBean

/**
 * connectState has the same signature as the method in OnBleConnectListener, and sensorData has
 * the same signature as the method in onSensorDataListener.
 */
interface BleFunctionListener {

    /**
     * BleCommander.init calls this once, with the context it was given, before it stores the
     * implementation.
     */
    fun initBle(context: Context)

    /**
     * 添加连接状态监听
     */
    fun addConnectListener(listener: OnBleConnectListener)

    /**
     * 添加连接状态监听
     */
    fun addConnectListener(listener: OnBleConnectListener, lifecycleOwner: LifecycleOwner)

    /**
     * 移除连接状态回调
     */
    fun removeConnectListener(listener: OnBleConnectListener)


    /**
     * 添加传感器数据监听
     */
    fun addSensorDataListener(listener: onSensorDataListener)

    /**
     * 添加传感器数据监听
     */
    fun addSensorDataListener(
        listener: onSensorDataListener,
        lifecycleOwner: LifecycleOwner
    )

    /**
     * 移除传感器数据回调
     */
    fun removeSensorDataListener(listener: onSensorDataListener)


    /**
     * 添加运动数据监听
     */
    fun addSportDataListener(listener: OnSportDataListener)

    /**
     * 移除运动数据回调
     */
    fun removeSportDataListener(listener: OnSportDataListener)

    /**
     * 添加运动数据监听
     */
    fun addSportDataListener(
        listener: OnSportDataListener,
        lifecycleOwner: LifecycleOwner
    )

    /**
     * 回传运动详情数据
     */
    fun sportRecordDetail(gameRecordItemBean: SportGameRecordItemBean)

    /**
     * 发送数据
     */
    fun sendData(byteArray: ByteArray)


    /**
     * BleFunctionImpl keeps the last value passed here and exposes it to subclasses as gameInfo.
     */
    fun setGameInfo(gameInfo: GameListBean)

    /**
     * 关闭游戏
     */
    fun closeGame()

    /**
     * 注册游戏生命周期
     */
    fun registerGameLife(lifecycleOwner: LifecycleOwner)

    /**
     * 注册ble生命周期
     */
    fun registerLife(lifecycleOwner: LifecycleOwner)

    /**
     * 连接状态回调
     */
    fun connectState(connected: Boolean)

    /**
     * 获取设备名称
     */
    fun getDeviceName(): String

    /**
     * 获取设备型号
     */
    fun getDeviceModel(): String

    /**
     * 打开连接弹框
     */
    fun openConnectDia(context: Context)

    /**
     * 打开游戏
     */
    fun openGame(context: Context, listener: OnOpenGameListener)

    /**
     * 无提示开启游戏
     */
    fun openGameNoTips(context: Context, listener: OnOpenGameListener)

    /**
     * 请求校准
     */
    fun requestCal()

    /**
     * 请求震动
     */
    fun requestVibrate()

    /**
     * 开始运动
     */
    fun startSport()

    /**
     * 打开传感器
     */
    fun openSensor(open: Boolean)

    /**
     * 传感器数据回调
     */
    fun sensorData(gsensorBean: GsensorBean)
}
