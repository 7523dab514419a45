/*
 * Picks the connected device from the queried list, stores it and haveDevice in HwHelper, then
 * resumes the await with haveDevice once.
 */
package com.elletor.ble.ble

import com.huawei.hmf.tasks.OnSuccessListener
import com.huawei.wearengine.device.Device
import kotlin.coroutines.resume
import kotlin.jvm.internal.Ref
import kotlinx.coroutines.CancellableContinuation

internal class ConnectedDeviceSuccessListener(
    private val resumed: Ref.BooleanRef,
    private val continuation: CancellableContinuation<Boolean>
) : OnSuccessListener<List<Device>> {
    override fun onSuccess(deviceList: List<Device>) {
        // Cleared first so a stale device never survives a list without a match.
        HwHelper.connectedDevice = null
        // With several matches the last one in the list wins.
        deviceList.forEach {
            if (it.isConnected && it.sensorCapability == 0) {
                HwHelper.connectedDevice = it
            }
        }

        HwHelper.haveDevice = HwHelper.connectedDevice != null
        if (!resumed.element) {
            resumed.element = true
            if (!HwHelper.haveDevice) {
                HwHelper.reInit()
            }
            continuation.resume(HwHelper.haveDevice)
        }
    }
}
