/*
 * Resumes the single-permission await with true when the user grants and false when they cancel;
 * the granted permission list is not checked.
 */
package com.elletor.ble.ble

import com.huawei.wearengine.auth.AuthCallback
import com.huawei.wearengine.auth.Permission
import kotlin.coroutines.resume
import kotlinx.coroutines.CancellableContinuation

class PermissionAuthCallback(private val continuation: CancellableContinuation<Boolean>) : AuthCallback {
    override fun onOk(permissions: Array<out Permission>?) {
        continuation.resume(true)
    }

    override fun onCancel() {
        continuation.resume(false)
    }
}
