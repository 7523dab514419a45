/*
 * Suspends until a connected device is confirmed: with no cached device it calls HwHelper.reInit
 * and resumes false at once, otherwise the listeners on the device list query resume it.
 */
package com.elletor.ble.ble

import kotlin.coroutines.resume
import kotlin.jvm.internal.Ref
import kotlinx.coroutines.suspendCancellableCoroutine

internal suspend fun awaitConnectedDevice() = suspendCancellableCoroutine<Boolean> { continuation ->
    val resumed = Ref.BooleanRef()
    if (HwHelper.connectedDevice == null) {
        if (!resumed.element) {
            resumed.element = true
            HwHelper.reInit()
            continuation.resume(false)
        }
    }else{
        HwHelper.deviceClient.commonDevice.addOnSuccessListener(
                ConnectedDeviceSuccessListener(
                    resumed,
                    continuation
                )
            ).addOnFailureListener(
                ConnectedDeviceFailureListener(
                    resumed,
                    continuation
                )
            )
    }
}
