package com.elletor.ble.ble

import com.huawei.wearengine.auth.AuthCallback
import com.huawei.wearengine.auth.Permission
import kotlin.coroutines.resume
import kotlinx.coroutines.CancellableContinuation

/**
 * Resumes true when the user grants the request and false when they cancel.
 */
class PermissionAuthCallback(private val scope: CancellableContinuation<Boolean>) : AuthCallback {
    override fun onOk(permissions: Array<out Permission>?) {
        scope.resume(true)
    }

    override fun onCancel() {
        scope.resume(false)
    }
}
