package com.elletor.common.ext

import android.os.Handler
import android.os.Looper
import android.os.Message

/**
 * Handler of the background thread in ThreadExt; posted tasks run on the given looper in order.
 */
class AppThreadHandler(looper: Looper) : Handler(looper) {
    override fun handleMessage(msg: Message) {
        // Posted Runnables run without reaching handleMessage; this adds nothing.
        super.handleMessage(msg)
    }
}
