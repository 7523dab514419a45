/*
 * When the multi-permission request task fails, shows the error through HwHelper and resumes the
 * await with false.
 */
package com.elletor.ble.ble

import com.huawei.hmf.tasks.OnFailureListener
import kotlin.coroutines.resume
import kotlinx.coroutines.CancellableContinuation

internal class PermissionsFailureListener(private val continuation: CancellableContinuation<Boolean>) :
    OnFailureListener {
    override fun onFailure(e: Exception) {
        HwHelper.showErrorMsg(e)
        continuation.resume(false)
    }

}
