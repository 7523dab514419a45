package com.elletor.hoorooplay

import androidx.activity.ComponentActivity
import androidx.activity.result.ActivityResultCallback
import androidx.fragment.app.Fragment
import com.elletor.common.utils.launcher.ActivityLauncher
import com.elletor.common.utils.launcher.awaitLaunch

/**
 * @see HwPayActivityResultContract
 */
fun Fragment.payHw(
    productIdAndPrice: Pair<String, Int>,
    callback: ActivityResultCallback<Boolean>
) =
    ActivityLauncher
        .startWithContract(requireActivity().activityResultRegistry, HwPayActivityResultContract())
        .launch(productIdAndPrice, callback)


/**
 * @see HwPayActivityResultContract
 */
@Suppress("NOTHING_TO_INLINE")
suspend inline fun Fragment.awaitPayHw(productIdAndPrice: Pair<String, Int>): Boolean =
    ActivityLauncher
        .startWithContract(requireActivity().activityResultRegistry, HwPayActivityResultContract())
        .awaitLaunch(productIdAndPrice, null)

/**
 * @see HwPayActivityResultContract
 */
fun ComponentActivity.payHw(
    productIdAndPrice: Pair<String, Int>,
    callback: ActivityResultCallback<Boolean>
) =
    ActivityLauncher
        .startWithContract(activityResultRegistry, HwPayActivityResultContract())
        .launch(productIdAndPrice, callback)

/**
 * @see HwPayActivityResultContract
 */
@Suppress("NOTHING_TO_INLINE")
suspend inline fun ComponentActivity.awaitPayHw(productIdAndPrice: Pair<String, Int>): Boolean =
    ActivityLauncher.startWithContract(activityResultRegistry, HwPayActivityResultContract())
        .awaitLaunch(productIdAndPrice, null)
