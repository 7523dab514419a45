/*
 * Resumes the single-permission await with false when the request task itself fails, without
 * reporting the exception.
 */
package com.elletor.ble.ble

import com.huawei.hmf.tasks.OnFailureListener
import kotlin.coroutines.resume
import kotlinx.coroutines.CancellableContinuation

internal class PermissionFailureListener(private val continuation: CancellableContinuation<Boolean>) :
    OnFailureListener {
    override fun onFailure(e: Exception?) {
        continuation.resume(false)

    }

}
