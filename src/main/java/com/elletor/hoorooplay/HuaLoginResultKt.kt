package com.elletor.hoorooplay

import android.content.Intent
import androidx.activity.ComponentActivity
import androidx.activity.result.ActivityResultCallback
import androidx.fragment.app.Fragment
import com.elletor.common.utils.launcher.ActivityLauncher
import com.elletor.common.utils.launcher.awaitLaunch

/**
 * @see HuaLoginResult
 */
fun Fragment.hwLogin(input: Intent, callback: ActivityResultCallback<String?>) =
        ActivityLauncher
                .startWithContract(requireActivity().activityResultRegistry, HuaLoginResult())
                .launch(input, callback)


/**
 * @see HuaLoginResult
 */
@Suppress("NOTHING_TO_INLINE")
suspend inline fun Fragment.awaitHwLogin(input: Intent): String? =
        ActivityLauncher
                .startWithContract(requireActivity().activityResultRegistry, HuaLoginResult())
                .awaitLaunch(input, null)

/**
 * @see HuaLoginResult
 */
fun ComponentActivity.hwLogin(input: Intent, callback: ActivityResultCallback<String?>) =
        ActivityLauncher
                .startWithContract(activityResultRegistry, HuaLoginResult())
                .launch(input, callback)

/**
 * @see HuaLoginResult
 */
@Suppress("NOTHING_TO_INLINE")
suspend inline fun ComponentActivity.awaitHwLogin(input: Intent): String? =
        ActivityLauncher
                .startWithContract(activityResultRegistry, HuaLoginResult())
                .awaitLaunch(input, null)
