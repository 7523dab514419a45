/*
 * Adapts an auth callback to a Boolean success listener: granting reports true and cancelling
 * reports false, ignoring which permissions were granted.
 */
package com.elletor.ble.ble

import com.huawei.hmf.tasks.OnSuccessListener
import com.huawei.wearengine.auth.AuthCallback
import com.huawei.wearengine.auth.Permission

class BooleanAuthCallback(private val listener: OnSuccessListener<Boolean>) : AuthCallback {

    override fun onOk(permissions: Array<out Permission>?) {
        listener.onSuccess(true)
    }

    override fun onCancel() {
        listener.onSuccess(false)
    }
}
