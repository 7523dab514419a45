/*
 * Finds a connected Huawei watch through Wear Engine, tracks whether it is reachable, sends it a
 * heartbeat command and streams its accelerometer and gyroscope readings. reInit stores the watch
 * in connectedDevice, and sendCheck and asyncReadAcc do nothing useful until that has happened.
 * Every change in connection state goes through setConnect, which updates connectState and posts
 * to connectLive only when the value actually changes. The heartbeat's send callback is kept in
 * requestCallbacks so that only the newest one can report a result. Sensor reads are bound to
 * sensorDevice, so stopSensor should be called before starting reads again or when leaving.
 */
package com.elletor.ble.ble

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import com.elletor.common.base.BaseApp
import com.elletor.common.ext.logE
import com.elletor.common.ext.toGsonStr
import com.elletor.common.http.showErrorMsg
import com.huawei.wearengine.HiWear
import com.huawei.wearengine.auth.AuthClient
import com.huawei.wearengine.auth.Permission
import com.huawei.wearengine.device.Device
import com.huawei.wearengine.device.DeviceClient
import com.huawei.wearengine.p2p.Message
import com.huawei.wearengine.p2p.P2pClient
import com.huawei.wearengine.p2p.SendCallback
import com.huawei.wearengine.sensor.Sensor
import com.huawei.wearengine.sensor.SensorClient
import java.util.concurrent.ConcurrentHashMap
import java.util.concurrent.CopyOnWriteArrayList

/**
 * 华为手表（Wear Engine）：查询已连接的手表、申请权限、发送检测指令、读取手表加速度计与陀螺仪
 */
object HwHelper {

    /**
     * Written only through postValue in setConnect, so a state change can come from any thread and
     * still be delivered on the main thread.
     */
    private val connectMutableLive = MutableLiveData<Boolean>()

    /** 手表连接状态，只在状态变化时发出 */
    val connectLive: LiveData<Boolean> = connectMutableLive

    /**
     * This is null until the first result, so the first setConnect call always emits. For example,
     * null then false posts false, and a second false is skipped.
     */
    @Volatile
    private var connectState: Boolean? = null

    /** 最近一次查询到的已连接手表 */
    @Volatile
    var connectedDevice: Device? = null

    /**
     * Set only when a query succeeds; a failed query leaves it and connectedDevice at their old
     * values.
     */
    @Volatile
    var haveDevice = false

    val model: String
        get() = connectedDevice?.model ?: ""

    val deviceName: String
        get() = connectedDevice?.name ?: ""

    /**
     * Created on first access from the application context, so BaseApp.instance must already be
     * set by onCreate.
     */
    val deviceClient: DeviceClient by lazy { HiWear.getDeviceClient(BaseApp.instance) }

    val authClient: AuthClient by lazy { HiWear.getAuthClient(BaseApp.instance) }

    private val p2pClient: P2pClient by lazy { HiWear.getP2pClient(BaseApp.instance) }

    private val sensorClient: SensorClient by lazy { HiWear.getSensorClient(BaseApp.instance) }

    /** 等待发送结果的指令回调，按指令码保存 */
    private val requestCallbacks = ConcurrentHashMap<Int, SendCallback>()

    /** 正在读取的手表传感器及其手表 */
    private val readingSensors = CopyOnWriteArrayList<Sensor>()

    /**
     * The watch whose sensors are being read, or null when no read is running. asyncReadAcc also
     * compares it by identity to drop sensor lists that arrive late.
     */
    @Volatile
    private var sensorDevice: Device? = null

    fun initDevice() {
        reInit()
    }

    /** 重新查询手表：已连接且 sensorCapability 为 0 的手表可用，有多个时取最后一个 */
    fun reInit() {
        // The query is asynchronous, so connectedDevice changes only later in the success
        // listener. When no watch matches, lastOrNull gives null and the state becomes false.
        deviceClient.commonDevice
            .addOnSuccessListener { deviceList ->
                connectedDevice = deviceList.lastOrNull { it.isConnected && it.sensorCapability == 0 }
                haveDevice = connectedDevice != null
                setConnect(haveDevice)
            }
            .addOnFailureListener {
                // Only the reported state drops to false; the previously found device stays in
                // connectedDevice.
                it.logE("手表查询失败")
                setConnect(false)
            }
    }

    /**
     * Returns false both before any result (null) and after a disconnect.
     */
    fun isConnect(): Boolean = connectState == true

    /** 实时查询手表是否仍然连接 */
    suspend fun isStillConnected(): Boolean = awaitConnectedDevice()

    /** 发送检测指令（心跳），按发送结果更新连接状态 */
    fun sendCheck() {
        // Read once, so a concurrent reInit cannot change the target partway through the call.
        val device = connectedDevice
        if (device == null) {
            setConnect(false)
            return
        }
        val callback = object : SendCallback {
            override fun onSendResult(resultCode: Int) {
                // 207 为发送成功；已被移除的回调不再更新状态
                if (requestCallbacks.remove(HwConstants.CONNECT_HEART, this)) {
                    setConnect(resultCode == 207)
                }
            }

            override fun onSendProgress(progress: Long) {
            }
        }
        // Replaces any earlier heartbeat callback, which is what makes older results stale.
        requestCallbacks[HwConstants.CONNECT_HEART] = callback
        val payload = BaseHwBean(HwConstants.CONNECT_HEART, "").toGsonStr().toByteArray()
        p2pClient.send(device, Message.Builder().setPayload(payload).build(), callback)
    }

    fun removeRequestCallback(cmd: Int?) {
        // Removing the heartbeat entry makes its later send result leave the state unchanged; null
        // does nothing.
        cmd?.let { requestCallbacks.remove(it) }
    }

    /** 申请手表权限，全部授予时 block 收到 true */
    suspend fun openCheck(
        permission: Array<Permission> = arrayOf(Permission.DEVICE_MANAGER, Permission.MOTION_SENSOR),
        block: suspend (Boolean) -> Unit
    ) {
        block(awaitPermissions(permission))
    }

    /** 读取手表加速度计与陀螺仪，每个读数（末三位为 x、y、z）交给对应的回调 */
    fun asyncReadAcc(onAcc: (FloatArray) -> Unit, onGyro: (FloatArray) -> Unit) {
        // With no watch, neither callback is ever invoked.
        val device = connectedDevice ?: return
        // Stops reads from an earlier call first, so sensors are not read twice.
        stopSensor()
        sensorDevice = device
        sensorClient.getSensorList(device)
            .addOnSuccessListener { sensors ->
                if (sensorDevice !== device) return@addOnSuccessListener
                sensors.forEach { sensor ->
                    val onData = when (sensor.type) {
                        Sensor.TYPE_ACC -> onAcc
                        Sensor.TYPE_GYRO -> onGyro
                        else -> return@forEach
                    }
                    // Recorded before the read starts so that stopSensor can stop it.
                    readingSensors.add(sensor)
                    sensorClient.asyncRead(device, sensor) { errorCode, data ->
                        if (errorCode == 0) {
                            // Readings with a non-zero error code are dropped silently.
                            onData(data.values)
                        }
                    }.addOnFailureListener { showErrorMsg(it) }
                }
            }
            .addOnFailureListener { showErrorMsg(it) }
    }

    fun stopSensor() {
        val device = sensorDevice ?: return
        // Cleared first, so a sensor list still in flight fails the identity check in
        // asyncReadAcc.
        sensorDevice = null
        readingSensors.forEach { sensorClient.stopAsyncRead(device, it) }
        readingSensors.clear()
    }

    fun showErrorMsg(e: Exception) {
        e.logE("手表")
        e.showErrorMsg()
    }

    private fun setConnect(connect: Boolean) {
        // Repeated values are ignored, so observers see transitions only.
        if (connectState == connect) return
        connectState = connect
        connectMutableLive.postValue(connect)
    }
}
