/*
 * Writes uncaught exceptions to a text report on disk and then passes them on to the handler that
 * was installed before. init creates the shared instance, and constructing it saves the previous
 * default handler and puts this one in its place. uncaughtException builds the report with
 * getLogStr, writes it through WriteFileUtils, logs the throwable and forwards it.
 */
package com.elletor.common.utils

import android.content.Context
import android.os.Build
import com.blankj.utilcode.util.DeviceUtils
import com.blankj.utilcode.util.TimeUtils
import com.elletor.common.ext.log
import com.elletor.common.ext.logE
import com.elletor.common.ext.toFastJson
import java.io.File
import java.io.PrintWriter
import java.io.StringWriter
import java.util.Date

class CrashHandler private constructor(val context: Context) : Thread.UncaughtExceptionHandler {

    val TAG = "CrashHandler"

    companion object {

        @Volatile
        private var instance: CrashHandler? = null

        /**
         * Only the first call constructs an instance, which installs the handler and keeps that
         * call's context; later calls return the same object and ignore their argument.
         */
        fun init(context: Context): CrashHandler {
            if (instance == null) {
                synchronized(CrashHandler::class.java) {
                    instance = CrashHandler(context)
                }
            }
            return instance!!
        }

    }

    /**
     * This is declared before the init block, so it captures the earlier handler before this one
     * replaces it; forwarding to it keeps the usual crash handling.
     */
    private var mDefaultHandler = Thread.getDefaultUncaughtExceptionHandler()

    init {
        Thread.setDefaultUncaughtExceptionHandler(this)
    }


    override fun uncaughtException(t: Thread, e: Throwable) {
        "uncaughtException++++++++++++++++++++++++++".logE()
        val logStr = getLogStr(e)
        // The report goes under logcat/crash in the app-specific external files directory, and its
        // name is the current time plus _ext.txt.
        WriteFileUtils.realWriteTextByPath(logStr, context.getExternalFilesDir(null)?.absolutePath + File.separator + "logcat/crash" + File.separator + TimeUtils.date2String(Date(),"yyyy_MM_dd_HH_mm_dd")+"_ext.txt")
        e.log()
        mDefaultHandler?.uncaughtException(t, e)
    }

    fun getLogStr(e: Throwable): String {
        getStackTraceInfo(e).logE()
        val timeStr = "发生崩溃的时间:${System.currentTimeMillis().toDataString()}\n"
        val deviceModel = "型号:" + Build.MANUFACTURER + " " + DeviceInfoUtil.getMarketName(context) + "\n"
        val sdkVersion = "设备SDK版本:${DeviceUtils.getSDKVersionCode()}\n"
        val abis = "设备支持的芯片类型:" + DeviceUtils.getABIs().toFastJson() + "\n\n"
        val errTip = "错误简单信息:" + e.message + "\n\n\n"
        val stackTraceInfo = getStackTraceInfo(e) + "\n"
        val logStr = timeStr + deviceModel + sdkVersion + abis + errTip + "详细信息:\n" + stackTraceInfo
        return logStr
    }

    /**
     * Prints the full trace, causes included, into a string; if that throws, a fixed fallback
     * message is returned instead.
     */
    fun getStackTraceInfo(throwable: Throwable): String {
        val writer = StringWriter()
        var pw: PrintWriter? = null
        try {
            pw = PrintWriter(writer)
            throwable.printStackTrace(pw)
            pw.close()
            return writer.toString()
        } catch (e: Exception) {
            pw?.close()
            return "get throwable info error!"
        }finally {
            pw?.close()
        }
    }

}
