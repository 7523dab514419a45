/*
 * Handles a failed device list query by resetting HwHelper and resuming the await with false,
 * unless the shared flag shows the continuation was already resumed.
 */
package com.elletor.ble.ble

import com.huawei.hmf.tasks.OnFailureListener
import kotlin.coroutines.resume
import kotlin.jvm.internal.Ref
import kotlinx.coroutines.CancellableContinuation

internal class ConnectedDeviceFailureListener(
    private val resumed: Ref.BooleanRef,
    private val continuation: CancellableContinuation<Boolean>
) : OnFailureListener {
    override fun onFailure(e: Exception) {
        if (!resumed.element) {
            resumed.element = true
            HwHelper.reInit()
            continuation.resume(false)
        }
    }
}
