package com.elletor.ble.ble

import com.huawei.hmf.tasks.OnFailureListener
import kotlin.coroutines.resume
import kotlinx.coroutines.CancellableContinuation

internal class PermissionsFailureListener(private val scope: CancellableContinuation<Boolean>) :
    OnFailureListener {
    override fun onFailure(e: Exception?) {
        // The exception is assumed non-null here.
        HwHelper.showErrorMsg(e!!)
        scope.resume(false)
    }

}
