package com.elletor.common.utils.launcher.actions

import android.net.Uri

import androidx.activity.ComponentActivity
import androidx.activity.result.ActivityResultCallback
import androidx.activity.result.PickVisualMediaRequest
import androidx.activity.result.contract.ActivityResultContracts

import com.elletor.common.utils.launcher.ActivityLauncher

/**
 * Opens the system photo picker for up to maxItems items (the contract needs more than one); the
 * callback gets the picked Uris, empty when cancelled.
 */
fun ComponentActivity.pickMultipleVisualMedia(
    maxItems: Int,
    request: PickVisualMediaRequest,
    result: ActivityResultCallback<List<Uri>>
) {
    // A maxItems of 1 or less throws here, before anything is registered. Each call adds a
    // registry entry that is dropped once the result arrives.
    return ActivityLauncher.startWithContract(activityResultRegistry, ActivityResultContracts.PickMultipleVisualMedia(maxItems))
        .launch(request, result)
}
