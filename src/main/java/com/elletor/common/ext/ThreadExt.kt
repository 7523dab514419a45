/*
 * Posts callbacks either to the main looper or to one background HandlerThread started on first
 * use, so runSingleIo tasks run one at a time.
 */
package com.elletor.common.ext

import android.os.HandlerThread
import android.os.Looper
import com.elletor.common.utils.serialize.MainHandler

/**
 * desc 线程相关的操作
 */
// 主线程
private val mainHandler by lazy {
    MainHandler(Looper.getMainLooper())
}
// 子线程
private val threadHandler by lazy {
    AppThreadHandler(HandlerThread("threadHandler").also { it.start() }.looper)
}

fun runMian(mainAction: () -> Unit) = mainHandler.post {
    mainAction()
}

fun runSingleIo(ioAction: () -> Unit) = threadHandler.post {
    ioAction()
}
