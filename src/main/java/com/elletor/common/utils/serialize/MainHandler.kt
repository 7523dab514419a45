package com.elletor.common.utils.serialize

import android.os.Handler
import android.os.Looper
import android.os.Message

/**
 * Handler bound to the given looper; messages are handled by the default Handler behaviour only.
 */
class MainHandler(looper: Looper) : Handler(looper) {
    override fun handleMessage(msg: Message) {
        super.handleMessage(msg)
    }
}
