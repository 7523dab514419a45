/*
 * Send callback that only logs the result code and the progress, taking no other action.
 */
package com.elletor.ble.ble

import com.huawei.wearengine.p2p.SendCallback
import com.elletor.common.ext.logE

class SendMsgCallback : SendCallback {
    override fun onSendResult(resultCode: Int) {
        resultCode.logE("成功状态")
    }

    override fun onSendProgress(progress: Long) {
        progress.logE("进度")
    }
}
