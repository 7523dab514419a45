/*
 * Requests one runtime permission from an activity or fragment, either delivering the granted flag
 * to a callback or suspending until awaitLaunch yields it. Every variant gets its launcher from
 * ActivityLauncher.requestPermission with an activity result registry, then passes the permission
 * string and optional launch options on as given.
 */
package com.elletor.common.utils.launcher.actions

import androidx.activity.ComponentActivity
import androidx.activity.result.ActivityResultCallback
import androidx.core.app.ActivityOptionsCompat
import androidx.fragment.app.Fragment

import com.elletor.common.utils.launcher.ActivityLauncher
import com.elletor.common.utils.launcher.awaitLaunch

fun ComponentActivity.launchRequestPermission(
    permission: String,
    options: ActivityOptionsCompat? = null,
    result :ActivityResultCallback<Boolean>
) {
    return ActivityLauncher.requestPermission(activityResultRegistry).launch(permission,options,result)
}

suspend fun ComponentActivity.awaitRequestPermission(
    permission: String,
    options: ActivityOptionsCompat? = null
) :Boolean {
    return awaitLaunch(ActivityLauncher.requestPermission(activityResultRegistry),permission,options)
}

fun Fragment.launchRequestPermission(
    permission: String,
    options: ActivityOptionsCompat? = null,
    result :ActivityResultCallback<Boolean>
) {
    return ActivityLauncher.requestPermission(requireActivity().activityResultRegistry).launch(permission,options,result)
}

/**
 * Like the callback form, this reads the registry of the host activity via requireActivity(),
 * which throws if the fragment is detached.
 */
suspend fun Fragment.awaitRequestPermission(
    permission: String,
    options: ActivityOptionsCompat? = null
) : Boolean {
    return awaitLaunch(ActivityLauncher.requestPermission(requireActivity().activityResultRegistry),permission,options)
}
