/*
 * Keeps a process-wide stack of live activities and process-name helpers for Application setup.
 * AppLifecycleCallbacks pushes each activity on creation and drops it on destruction, so the last
 * entry of activityList is the newest and is treated as the top. The remove helpers also finish
 * the activities they drop. currentProcessName feeds runMainProcessInit, which routes
 * initialization by whether the process name equals the package name.
 */
package com.elletor.common.base

import android.app.Activity
import android.app.ActivityManager
import android.app.Application
import android.content.Context
import java.util.LinkedList

/**
 * Ordered by creation: index 0 is the oldest activity and last() is the top one.
 */
private val activityList = LinkedList<Activity>()

/**
 * Scans the running app processes for this process's pid and returns its name, or null when no
 * entry matches.
 */
fun currentProcessName(context: Context): String? {
    var pid = android.os.Process.myPid()
    var processName = ""
    context.getSystemService(Context.ACTIVITY_SERVICE).run {
        this as ActivityManager
        this.runningAppProcesses.forEach { rapi ->
            if (rapi.pid == pid) {
                processName = rapi.processName
                return processName
            }
        }

    }
    return null
}


fun Application.runMainProcessInit(
    onOtherProcessInit: (processName: String) -> Unit = {},
    onMainProcessInit: (processName: String) -> Unit,
) {
    // When no name is found, neither callback runs, and the match against packageName ignores
    // case.
    currentProcessName(this)?.let { processName ->
        if (processName.equals(packageName, true)) {
            onMainProcessInit(processName)
        } else {
            onOtherProcessInit(processName)
        }
    }
}


/**
 * 配合ApplicationLifecycleCallbacks 使用
 * @return Activity类名的SimpleName
 */
fun getTopActivitySimpleName(): String {
    return getTopActivity()?.javaClass?.simpleName ?: ""

}


/**
 * 配合ApplicationLifecycleCallbacks 使用
 * @return 栈顶Activity
 */
fun getTopActivity(): Activity? {
    if (activityList.isEmpty()) return null
    return activityList.last()

}


/**
 * 栈顶Activity，同 [getTopActivity]
 */
val topActivity: Activity?
    @JvmName("topActivity") get() = getTopActivity()


/**
 * 配合ApplicationLifecycleCallbacks 使用
 * 添加Activity，在ApplicationLifecycleCallbacks的onActivityCreated方法中调用
 * @param activity ：要添加到队列中的Activity
 */
fun addActivity(activity: Activity) {
    activityList.add(activity)
}


/**
 * 配合ApplicationLifecycleCallbacks 使用
 * 移除Activity，在ApplicationLifecycleCallbacks的onActivityDestroyed方法中调用
 * @param activity ：要在队列中删除的Activity
 */
fun removeActivity(activity: Activity) {
    if (activity.isFinishing.not()) {
        activity.finish()
    }
    if (activityList.contains(activity)) {
        activityList.remove(activity)
    }
}

/**
 * 配合ApplicationLifecycleCallbacks 使用
 * @param cls ：要在队列中删除的Activity
 */
fun removeActivity(cls: Class<*>) {
    // Matches the exact runtime class, so subclass instances are skipped, and only the oldest
    // matching entry is finished and removed.
    if (activityList.isEmpty()) return
    runCatching {
        var index = activityList.indexOfFirst {
            it.javaClass == cls
        }
        // runCatching is inline, so this return leaves removeActivity itself, and any exception
        // thrown in the block is swallowed.
        if (index == -1) return
        if (activityList[index].isFinishing.not()) {
            activityList[index].finish()
        }
        activityList.removeAt(index)
    }
}


/**
 * 配合ApplicationLifecycleCallbacks 使用
 * 移除ALL Activity，在退出的时候调用
 */
fun removeAllActivity() {
    activityList.forEach {
        if (it.isFinishing.not()) it.finish()
    }
    activityList.clear()
}


fun removeAllExitTop() {
    if (activityList.size <= 1) return
    // With three entries, indices 0 and 1 are finished and index 2 is kept as the only entry.
    repeat(activityList.size - 1) {
        val activity = activityList[it]
        if (activity.isFinishing.not()) {
            activity.finish()
        }
    }
    // This holds the last (top) activity, which was not finished above.
    val top = activityList.last()
    activityList.clear()
    activityList.add(top)
}


/**
 * @return [activityList]的长度
 */
fun getActivitySize() = activityList.size


/**
 * Returns false for null, or for an activity that is finishing or already destroyed.
 */
fun Activity?.isExist(): Boolean {
    if (this == null) return false
    return if (isFinishing || isDestroyed) {
        false
    } else {
        true
    }
}
