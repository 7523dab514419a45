/*
 * Asks a camera app to save a full-size picture into a caller-supplied Uri and reports success as
 * a Boolean. The Uri must be writable by the camera app, since the image is written there rather
 * than returned. Launch variants pass the flag to a callback, and await variants suspend through
 * awaitLaunch. All of them use the launcher from ActivityLauncher.takePicture.
 */
package com.elletor.common.utils.launcher.actions

import android.net.Uri

import androidx.activity.ComponentActivity
import androidx.activity.result.ActivityResultCallback
import androidx.core.app.ActivityOptionsCompat
import androidx.fragment.app.Fragment

import com.elletor.common.utils.launcher.ActivityLauncher
import com.elletor.common.utils.launcher.awaitLaunch

fun ComponentActivity.launchTakePicture(
    output: Uri,
    options: ActivityOptionsCompat? = null,
    result :ActivityResultCallback<Boolean>,
) {
    return ActivityLauncher.takePicture(activityResultRegistry).launch(output,options,result)
}

suspend fun ComponentActivity.awaitTakePicture(
    output: Uri,
    options: ActivityOptionsCompat? = null
) :Boolean {
    return awaitLaunch(ActivityLauncher.takePicture(activityResultRegistry),output,options)
}

fun Fragment.launchTakePicture(
    output: Uri,
    options: ActivityOptionsCompat? = null,
    result :ActivityResultCallback<Boolean>,
) {
    return ActivityLauncher.takePicture(requireActivity().activityResultRegistry).launch(output,options,result)
}

/**
 * Resolves the registry through requireActivity(), which throws when the fragment is detached.
 */
suspend fun Fragment.awaitTakePicture(
    output: Uri,
    options: ActivityOptionsCompat? = null
) :Boolean {
    return awaitLaunch(ActivityLauncher.takePicture(requireActivity().activityResultRegistry),output,options)
}
