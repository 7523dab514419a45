/*
 * Hands each received message to the blocking queue for a waiting reader; errors only log the
 * code.
 */
package com.elletor.ble.ble

import com.elletor.common.ext.logE
import java.util.concurrent.LinkedBlockingQueue

class SeedMsgListener(private val linkBlock: LinkedBlockingQueue<String>) : OnHwRequestListener {
    override fun onError(errorCode: Int?) {
        errorCode?.logE("错误码")
    }

    override fun onSuccess(msg: String) {
        linkBlock.put(msg)
    }
}
