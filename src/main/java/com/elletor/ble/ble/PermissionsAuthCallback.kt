/*
 * Resumes the multi-permission await with the user's answer; cancelling always gives false.
 */
package com.elletor.ble.ble

import com.huawei.wearengine.auth.AuthCallback
import com.huawei.wearengine.auth.Permission
import kotlin.coroutines.resume
import kotlinx.coroutines.CancellableContinuation

class PermissionsAuthCallback(
    private val continuation: CancellableContinuation<Boolean>,
    private val permissions: Array<Permission>
) : AuthCallback {
    override fun onOk(permissions: Array<out Permission>?) {
        // Only sizes are compared: asking for two and getting one back, or getting null, resumes
        // false.
        continuation.resume(permissions != null && permissions.size == this.permissions.size)
    }

    override fun onCancel() {
        continuation.resume(false)
    }
}
