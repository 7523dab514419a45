package com.elletor.ble.ble

import com.huawei.hmf.tasks.OnSuccessListener

/**
 * Has no effect on the result; the auth callback resumes the caller.
 */
internal object PermissionsSuccessListener : OnSuccessListener<Void?> {
    override fun onSuccess(result: Void?) {
        // The outcome is delivered through the auth callback.
    }

}
