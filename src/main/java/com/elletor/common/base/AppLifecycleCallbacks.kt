/*
 * Tracks activity lifecycle to maintain the shared activity stack and to report foreground and
 * background changes. Each created activity goes to addActivity and each destroyed one to
 * removeActivity. showCount counts started minus stopped activities and drives appActivice.
 */
package com.elletor.common.base

import android.app.Activity
import android.app.Application
import android.os.Bundle
import com.elletor.common.ext.logE

/**
 * @desc 生命周期检测
 */
class AppLifecycleCallbacks
// 用来标识当前前后台状态
    : Application.ActivityLifecycleCallbacks {
    private var showCount = 0
    var appActivice: ((isFront: Boolean) -> Unit)? = null
    var activityCreate: ((activity: Activity) -> Unit)? = null
    var activityOnResume: ((activity: Activity) -> Unit)? = null
    private var isPause = false

    override fun onActivityCreated(activity: Activity, savedInstanceState: Bundle?) {
        activityCreate?.invoke(activity)
        addActivity(activity)
        activity.javaClass.simpleName.logE("启动----")
    }

    // The foreground callback fires only after a prior pause, so the first launch does not report
    // true. For example, a stop takes the count from 1 to 0 and reports false, and the next start
    // takes it to 1 and reports true.
    override fun onActivityStarted(activity: Activity) {
        showCount++
        if (showCount > 0) {
            if (isPause) appResume()
        }
    }

    override fun onActivityResumed(activity: Activity) {
        activityOnResume?.invoke(activity)
    }

    override fun onActivityPaused(activity: Activity) {

    }

    override fun onActivityStopped(activity: Activity) {
        showCount--
        if (showCount <= 0) {
            appPaused()
        }

    }

    override fun onActivitySaveInstanceState(activity: Activity, outState: Bundle) {

    }

    override fun onActivityDestroyed(activity: Activity) {
        removeActivity(activity)
    }

    private fun appResume() {
        isPause = false
        appActivice?.invoke(true)
    }

    private fun appPaused() {
        isPause = true
        appActivice?.invoke(false)
    }



}
