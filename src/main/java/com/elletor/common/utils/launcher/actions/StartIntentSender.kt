/*
 * Launches an IntentSenderRequest, which wraps an IntentSender plus an optional fill-in intent and
 * flags, and returns the ActivityResult it produces. Callback and suspending variants exist for
 * both activities and fragments. Each passes the request and options to the launcher that
 * ActivityLauncher.startIntentSender returns for an activity result registry, and the suspending
 * ones let awaitLaunch turn the callback into a return value.
 */
package com.elletor.common.utils.launcher.actions

import androidx.activity.ComponentActivity
import androidx.activity.result.ActivityResult
import androidx.activity.result.ActivityResultCallback
import androidx.activity.result.IntentSenderRequest
import androidx.core.app.ActivityOptionsCompat
import androidx.fragment.app.Fragment

import com.elletor.common.utils.launcher.ActivityLauncher
import com.elletor.common.utils.launcher.awaitLaunch

fun ComponentActivity.launchStartIntentSender(
    request: IntentSenderRequest,
    options: ActivityOptionsCompat? = null,
    result :ActivityResultCallback<ActivityResult>,
) {
    return ActivityLauncher.startIntentSender(activityResultRegistry).launch(request,options,result)
}

suspend fun ComponentActivity.awaitStartIntentSender(
    request: IntentSenderRequest,
    options: ActivityOptionsCompat? = null
) :ActivityResult {
    return awaitLaunch(ActivityLauncher.startIntentSender(activityResultRegistry),request,options)
}

/**
 * Fragment variants use the host activity's registry through requireActivity(), so they can run
 * only while the fragment is attached.
 */
fun Fragment.launchStartIntentSender(
    request: IntentSenderRequest,
    options: ActivityOptionsCompat? = null,
    result :ActivityResultCallback<ActivityResult>,
) {
    return ActivityLauncher.startIntentSender(requireActivity().activityResultRegistry).launch(request,options,result)
}

suspend fun Fragment.awaitStartIntentSender(
    request: IntentSenderRequest,
    options: ActivityOptionsCompat? = null
) :ActivityResult {
    return awaitLaunch(ActivityLauncher.startIntentSender(requireActivity().activityResultRegistry),request,options)
}
