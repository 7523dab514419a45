/*
 * Requests several runtime permissions at once from either an activity or a fragment, in two
 * styles: a callback form that hands the result to an ActivityResultCallback, and a suspending
 * form that returns it through awaitLaunch. Both styles ask
 * ActivityLauncher.requestMultiplePermissions for a launcher bound to an activity result registry,
 * and the result maps each permission name to whether it was granted.
 */
package com.elletor.common.utils.launcher.actions

import androidx.activity.ComponentActivity
import androidx.activity.result.ActivityResultCallback
import androidx.core.app.ActivityOptionsCompat
import androidx.fragment.app.Fragment

import com.elletor.common.utils.launcher.ActivityLauncher
import com.elletor.common.utils.launcher.awaitLaunch

fun ComponentActivity.launchRequestMultiplePermissions(
    permissions: Array<String>,
    options: ActivityOptionsCompat? = null,
    result :ActivityResultCallback<Map<String?, @JvmSuppressWildcards Boolean>>
) {
    return ActivityLauncher.requestMultiplePermissions(activityResultRegistry).launch(permissions,options,result)
}

suspend fun ComponentActivity.awaitRequestMultiplePermissions(
    permissions: Array<String>,
    options: ActivityOptionsCompat? = null
) : Map<String?, @JvmSuppressWildcards Boolean> {
    return awaitLaunch(ActivityLauncher.requestMultiplePermissions(activityResultRegistry),permissions,options)
}

/**
 * Uses the host activity's registry rather than the fragment's own, so requireActivity() throws
 * IllegalStateException when the fragment is not attached.
 */
fun Fragment.launchRequestMultiplePermissions(
    permissions: Array<String>,
    options: ActivityOptionsCompat? = null,
    result :ActivityResultCallback<Map<String?, @JvmSuppressWildcards Boolean>>
) {
    return ActivityLauncher.requestMultiplePermissions(requireActivity().activityResultRegistry).launch(permissions,options,result)
}

suspend fun Fragment.awaitRequestMultiplePermissions(
    permissions: Array<String>,
    options: ActivityOptionsCompat? = null
) : Map<String?, @JvmSuppressWildcards Boolean> {
    return awaitLaunch(ActivityLauncher.requestMultiplePermissions(requireActivity().activityResultRegistry),permissions,options)
}
