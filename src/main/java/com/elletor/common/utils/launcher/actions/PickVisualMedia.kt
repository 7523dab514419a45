package com.elletor.common.utils.launcher.actions

import android.net.Uri

import androidx.activity.ComponentActivity
import androidx.activity.result.ActivityResultCallback
import androidx.activity.result.PickVisualMediaRequest
import androidx.activity.result.contract.ActivityResultContracts

import com.elletor.common.utils.launcher.ActivityLauncher

/**
 * Opens the system photo picker for one item; the callback gets its Uri, or null when cancelled.
 */
fun ComponentActivity.pickVisualMedia(
    request: PickVisualMediaRequest,
    result: ActivityResultCallback<Uri?>
) {
    // Each call registers a fresh entry under a new key and drops it after the result, so this can
    // be called at any time.
    return ActivityLauncher.startWithContract(activityResultRegistry, ActivityResultContracts.PickVisualMedia())
        .launch(request, result)
}
