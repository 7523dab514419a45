/*
 * Watches one send: any result other than 207 reports error 100, puts an empty string on the queue
 * so a reader blocked on it wakes, and drops the request callback for callBackCmd.
 */
package com.elletor.ble.ble

import com.huawei.wearengine.p2p.SendCallback
import com.elletor.common.ext.logE
import java.util.concurrent.LinkedBlockingQueue

class SeedMsgSendCallback(
    private val callLis: SeedMsgListener,
    private val callBackCmd: Int?,
    private val linkBlock: LinkedBlockingQueue<String>
) : SendCallback {
    override fun onSendResult(resultCode: Int) {
        resultCode.logE("成功状态")
        if (resultCode != 207) {
            callLis.onError(100)
            runCatching {
                linkBlock.put("")
            }.exceptionOrNull()?.printStackTrace()
            HwHelper.removeRequestCallback(callBackCmd)
        }
    }

    override fun onSendProgress(progress: Long) {
        progress.logE("进度")
    }
}
