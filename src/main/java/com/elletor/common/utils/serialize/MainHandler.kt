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

private val mainHandler by lazy { MainHandler(Looper.getMainLooper()) }

/**
 * The one handler on the main looper shared by callers that post to the main thread.
 */
fun getMainHandler(): Handler = mainHandler
