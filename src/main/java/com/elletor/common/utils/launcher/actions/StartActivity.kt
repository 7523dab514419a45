/*
 * Starts an activity for a result from an activity or fragment and hands back the ActivityResult,
 * which holds the result code and returned data. The launch variants deliver it to a callback,
 * while the await variants suspend in awaitLaunch until it arrives. All four route the intent and
 * optional options through the launcher that ActivityLauncher.startActivity gives for an activity
 * result registry.
 */
package com.elletor.common.utils.launcher.actions

import android.content.Intent

import androidx.activity.ComponentActivity
import androidx.activity.result.ActivityResult
import androidx.activity.result.ActivityResultCallback
import androidx.core.app.ActivityOptionsCompat
import androidx.fragment.app.Fragment

import com.elletor.common.utils.launcher.ActivityLauncher
import com.elletor.common.utils.launcher.awaitLaunch

fun ComponentActivity.launchStartActivity(
    intent: Intent,
    options: ActivityOptionsCompat? = null,
    result :ActivityResultCallback<ActivityResult>,
) {
    return ActivityLauncher.startActivity(activityResultRegistry).launch(intent,options,result)
}

suspend fun ComponentActivity.awaitStartActivity(
    intent: Intent,
    options: ActivityOptionsCompat? = null
) :ActivityResult {
    return awaitLaunch(ActivityLauncher.startActivity(activityResultRegistry),intent,options)
}

/**
 * requireActivity() throws IllegalStateException before anything is launched if the fragment has
 * no host activity.
 */
fun Fragment.launchStartActivity(
    intent: Intent,
    options: ActivityOptionsCompat? = null,
    result :ActivityResultCallback<ActivityResult>,
) {
    return ActivityLauncher.startActivity(requireActivity().activityResultRegistry).launch(intent,options,result)
}

suspend fun Fragment.awaitStartActivity(
    intent: Intent,
    options: ActivityOptionsCompat? = null
) :ActivityResult {
    return awaitLaunch(ActivityLauncher.startActivity(requireActivity().activityResultRegistry),intent,options)
}
