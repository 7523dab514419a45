/*
 * Links the app's game features to a watch through HwHelper, on top of BleFunctionImpl.
 * registerLife ties it to a lifecycle: HwHelper.connectLive changes update isConnected and are
 * passed to connectListeners, and each resume restarts a reconnect timer and stops the sensor
 * stream. openSensor scales accelerometer and gyroscope readings into one shared bean and passes
 * it to onSensorDataListener. openGame and openGameNoTips run one coroutine at a time that shows a
 * loading dialog, checks network, permission and connection, then calls the listener. startSport
 * and requestCal time a session and report a calorie record.
 */
package com.elletor.ble

import android.content.Context
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleEventObserver
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.Observer
import com.elletor.ble.ble.HwHelper
import com.elletor.ble.ble.NewGsensorBean
import com.elletor.ble.ui.DanceConnectDescDia
import com.elletor.ble.ui.DanceMainConnectDia
import com.elletor.common.bean.GsensorBean
import com.elletor.common.bean.SportGameRecordItemBean
import com.elletor.common.ble.BleFunctionImpl
import com.elletor.common.ble.OnOpenGameListener
import com.elletor.common.constant.SaveUtils
import com.elletor.common.dia.LoadDialog
import com.elletor.common.ext.kgToKCal
import com.elletor.common.ext.runMain
import com.elletor.common.scope.AndroidScope
import com.elletor.common.utils.NetworkUtils
import com.elletor.common.utils.ToastUtils
import com.elletor.common.utils.sensorsdata.SensorsDataManager
import com.elletor.common.utils.timer.Interval
import java.util.concurrent.TimeUnit
import kotlin.random.Random
import kotlinx.coroutines.Job

abstract class BleFunction : BleFunctionImpl() {
    /**
     * Scale factors for raw accelerometer and gyroscope values. The product is truncated to Int,
     * so a gyroscope value of 100 becomes 142.
     */
    private val accDa = 0.024414062f
    private val gyroDa = 1.4285715f


    /**添加生命周期监听，接收蓝牙连接状态，重连等*/
    override fun registerLife(lifecycleOwner: LifecycleOwner) {
        HwHelper.initDevice()
        val observer : Observer<Boolean> = Observer<Boolean> {
            connectState(it)
        }
        // The observer is registered with observeForever, so the lifecycle does not remove it; it
        // is removed by hand on ON_DESTROY below.
        HwHelper.connectLive.observeForever(observer)
        lifecycleOwner.lifecycle.addObserver(LifecycleEventObserver { _, event ->
            when (event) {
                Lifecycle.Event.ON_RESUME -> {
                    // Each resume restarts the reconnect timer and stops the watch sensor, so
                    // sensor data flows only after a later openSensor(true).
                    initTimer()
                    openSensor(false)
                }

                Lifecycle.Event.ON_DESTROY -> {
                    HwHelper.connectLive.removeObserver(observer)
                }

                else -> {}
            }
        })
    }

    override fun connectState(connect: Boolean) {
        isConnected = connect
        // All listeners run inside one runCatching, so an exception in one listener silently skips
        // the listeners after it. sensorData works the same way.
        runCatching {
            connectListeners.forEach {
                it.connectState(connect)
            }
        }
    }


    /**数据回显*/
    override fun sensorData(gsensorBean: GsensorBean) {
        runCatching {
            onSensorDataListener.forEach {
                it.sensorData(gsensorBean)
            }
        }
    }

    override fun requestVibrate() {

    }

    private var gsensor =
        NewGsensorBean()

    override fun openSensor(open: Boolean) {
        // A fresh bean on each call drops readings from the previous session. Both callbacks then
        // write into this one bean, so each emitted value carries the latest accelerometer and
        // gyroscope fields together.
        gsensor = NewGsensorBean()
        if (open) {
            HwHelper.asyncReadAcc({
                // Only the last three elements are read, so each sample needs at least three. Y
                // comes from the third-to-last element and is negated, and X comes from the
                // second-to-last.
                val len = it.lastIndex
                gsensor.apply {
                    userX = (it[len - 1] * accDa).toInt()
                    userY = (-it[len - 2] * accDa).toInt()
                    userZ = (it.last() * accDa).toInt()
                }
                sensorData(gsensor.gsensorBean)
            }, {
                val len = it.lastIndex
                gsensor.apply {
                    // Gyroscope mapping: roll is the third-to-last element, pitch the
                    // second-to-last and yaw the last, with none negated.
                    roll = (it[len - 2] * gyroDa).toInt()
                    pitch = (it[len - 1] * gyroDa).toInt()
                    yaw = (it.last() * gyroDa).toInt()
                }
                sensorData(gsensor.gsensorBean)
            })
        } else {
            // 关闭手表陀螺仪
            HwHelper.stopSensor()
        }
    }

    private val androidScope: AndroidScope by lazy {
        AndroidScope()
    }

    private var job: Job? = null

    private var loadingDia: LoadDialog? = null

    /**打开游戏：检查网络与权限，手表连接成功则回调打开，否则弹出连接说明*/
    override fun openGame(context: Context, listener: OnOpenGameListener) {
        // Cancelling the earlier job stops an older attempt from finishing later, calling its
        // listener or dismissing the new dialog.
        job?.cancel()
        job = androidScope.launchJob {
            // Each runMain block is awaited, so the dialog shows before the checks start and
            // closes before the listener is called.
            runMain {
                loadingDia?.dismiss()
                loadingDia = LoadDialog(context)
                loadingDia?.show()
            }.await()
            if (!NetworkUtils.isConnected(context)) {
                runMain {
                    loadingDia?.dismiss()
                    listener.failOpenGame()
                }.await()
                ToastUtils.showDefaultToast("网络异常，请检查网络连接")
                return@launchJob
            }
            // The permission result is sent to analytics before the code acts on it.
            HwHelper.openCheck { open ->
                SensorsDataManager.getInstance()
                    .permission_authorization(
                        "手表互联", open, SaveUtils.trigger_scene
                    )
                if (!open) {
                    runMain {
                        loadingDia?.dismiss()
                        listener.failOpenGame()
                    }.await()
                    return@openCheck
                }
                // Both HwHelper checks must pass. Otherwise the connection guide opens and the
                // open fails.
                if (HwHelper.isConnect() && HwHelper.isStillConnected()) {
                    runMain {
                        loadingDia?.dismiss()
                        listener.openGame()
                    }.await()
                } else {
                    runMain {
                        loadingDia?.dismiss()
                        openConnectDesc(context)
                        listener.failOpenGame()
                    }.await()
                }
            }
        }
    }


    /**
     * This follows the same flow as openGame but shows no network toast and no connection guide,
     * so failures reach only the listener.
     */
    override fun openGameNoTips(context: Context, listener: OnOpenGameListener) {
        job?.cancel()
        job = androidScope.launchJob {
            runMain {
                loadingDia?.dismiss()
                loadingDia = LoadDialog(context)
                loadingDia?.show()
            }.await()
            if (!NetworkUtils.isConnected(context)) {
                runMain {
                    loadingDia?.dismiss()
                    listener.failOpenGame()
                }.await()
                return@launchJob
            }
            HwHelper.openCheck { open ->
                SensorsDataManager.getInstance()
                    .permission_authorization(
                        "手表互联", open, SaveUtils.trigger_scene
                    )
                if (!open) {
                    runMain {
                        loadingDia?.dismiss()
                        listener.failOpenGame()
                    }.await()
                    return@openCheck
                }
                if (HwHelper.isConnect() && HwHelper.isStillConnected()) {
                    runMain {
                        loadingDia?.dismiss()
                        listener.openGame()
                    }.await()
                } else {
                    runMain {
                        loadingDia?.dismiss()
                        listener.failOpenGame()
                    }.await()
                }
            }
        }
    }

    override fun closeGame() {
        HwHelper.stopSensor()
    }

    /**
     * The time is set when the object is built, so calling requestCal without an earlier
     * startSport measures from object creation.
     */
    private var startGameTime = System.currentTimeMillis()

    private var endGameTime = System.currentTimeMillis()

    override fun startSport() {
        startGameTime = System.currentTimeMillis()
    }

    override fun requestCal() {
        endGameTime = System.currentTimeMillis()
        // Duration is in whole seconds, truncated; playMinute in the record is whole minutes, so 150
        // s gives playMinute 2 and playSecond 150.
        val time = (endGameTime - startGameTime) / 1000
        // The random factor lies in [1.2, 1.4). If kgToKCal returns 10, cal is 12 or 13 after
        // truncation.
        val cal = (kgToKCal(time) * Random.nextDouble(1.2, 1.4)).toInt()
        sportRecordDetail(
            SportGameRecordItemBean(
                calorieCost = cal,
                startTime = startGameTime,
                playMinute = time / 60,
                playSecond = time
            )
        )
    }


    override fun getDeviceModel() = HwHelper.model

    override fun getDeviceName() = HwHelper.deviceName

    private var connectTimer: Interval? = null

    /**定时检测连接，未连接时重连，并发送检测指令*/
    private fun initTimer() {
        // Stopping first keeps repeated resumes from stacking up timers.
        stopTimer()
        connectTimer = Interval(-1, 7, TimeUnit.SECONDS, 0, 4)
            .subscribe {
                // Each tick reconnects only when the watch is disconnected, but it sends the check
                // command either way.
                if (!HwHelper.isConnect()) {
                    HwHelper.reInit()
                }
                HwHelper.sendCheck()
            }
        connectTimer?.start()
    }


    private fun stopTimer() {
        connectTimer?.stop()
        connectTimer = null
    }

    internal fun openConnectDesc(context: Context) {
        val dia = DanceConnectDescDia(context)
        dia.setConnectDesc()
        dia.show()
    }


    /**打开连接弹窗，已连接时仅提示*/
    override fun openConnectDia(context: Context) {
        // This cancels an earlier call that is still pending. When the watch is already connected,
        // only a toast appears and no dialog opens.
        connectDiaJob?.cancel()
        connectDiaJob = androidScope.launchJob {
            if (HwHelper.isConnect()) {
                ToastUtils.showDefaultToast("已连接")
                return@launchJob
            }
            runMain {
                showConnectDia(context)
            }.await()
        }
    }

    override fun initBle(context: Context) {
    }

    private var connectDiaJob: Job? = null

    internal fun showConnectDia(context: Context) {
        val dia = DanceMainConnectDia(context)
        dia.show()
    }

}
