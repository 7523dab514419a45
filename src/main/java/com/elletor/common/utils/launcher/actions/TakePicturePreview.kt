/*
 * Captures a small preview picture and returns it as a Bitmap, either to a callback or as the
 * result of a suspending call. The contract behind it needs no input, so every variant passes null
 * as the launch input along with the optional options. Launchers come from
 * ActivityLauncher.takePicturePreview for an activity result registry, which the fragment variants
 * take from the host activity.
 */
package com.elletor.common.utils.launcher.actions

import android.graphics.Bitmap

import androidx.activity.ComponentActivity
import androidx.activity.result.ActivityResultCallback
import androidx.core.app.ActivityOptionsCompat
import androidx.fragment.app.Fragment

import com.elletor.common.utils.launcher.ActivityLauncher
import com.elletor.common.utils.launcher.awaitLaunch

fun ComponentActivity.launchTakePicturePreview(
    options: ActivityOptionsCompat? = null,
    result :ActivityResultCallback<Bitmap>,
) {
    return ActivityLauncher.takePicturePreview(activityResultRegistry).launch(null,options,result)
}

suspend fun ComponentActivity.awaitTakePicturePreview(
    options: ActivityOptionsCompat? = null
) :Bitmap {
    return awaitLaunch(ActivityLauncher.takePicturePreview(activityResultRegistry) ,null,options)
}

fun Fragment.launchTakePicturePreview(
    options: ActivityOptionsCompat? = null,
    result :ActivityResultCallback<Bitmap>,
) {
    return ActivityLauncher.takePicturePreview(requireActivity().activityResultRegistry).launch(null,options,result)
}

/**
 * requireActivity() throws IllegalStateException if this runs while the fragment is not attached.
 */
suspend fun Fragment.awaitTakePicturePreview(
    options: ActivityOptionsCompat? = null
) :Bitmap {
    return awaitLaunch(ActivityLauncher.takePicturePreview(requireActivity().activityResultRegistry),null,options)
}
