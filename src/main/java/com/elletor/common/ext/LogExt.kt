package com.elletor.common.ext

import android.util.Log

/**
 *  @Description: 日志扩展，两种写法：x.logE("tag") 与 logE(x, "tag")
 */
private const val TAG = "LogExt"

private fun printLog(priority: Int, tag: String, content: Any?) {
    // A Throwable is printed with its stack trace; anything else by its toString.
    val msg = if (content is Throwable) Log.getStackTraceString(content) else content.toString()
    Log.println(priority, tag, msg)
}

fun Any?.logE(tag: String = TAG) = printLog(Log.ERROR, tag, this)

fun Any?.logD(tag: String = TAG) = printLog(Log.DEBUG, tag, this)

fun Any?.log(tag: String = TAG) = printLog(Log.INFO, tag, this)

/**
 * JvmName is needed because this and Any?.logE(tag) would both compile to logE(Object, String).
 */
@JvmName("logEContent")
fun logE(content: Any?, tag: String = TAG) = content.logE(tag)

/** logE(x, msg = "tag") 的写法，msg 为日志的标签 */
fun Any?.logE(content: Any?, msg: String) = content.logE(msg)

@JvmName("logDContent")
fun logD(content: Any?, tag: String = TAG) = content.logD(tag)

@JvmName("logContent")
fun log(content: Any?, tag: String = TAG) = content.log(tag)
