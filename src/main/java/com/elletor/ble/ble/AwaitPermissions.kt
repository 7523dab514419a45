/*
 * Suspends while all given permissions are requested at once; the auth callback decides the
 * result, and a failed request shows the error and resumes false.
 */
package com.elletor.ble.ble

import com.huawei.wearengine.auth.Permission
import kotlinx.coroutines.suspendCancellableCoroutine

internal suspend fun awaitPermissions(permissions: Array<Permission>) = suspendCancellableCoroutine<Boolean> { continuation ->
    HwHelper.authClient
        .requestPermission(
            PermissionsAuthCallback(
                continuation,
                permissions
            ), *permissions
        )
        .addOnSuccessListener(PermissionsSuccessListener)
        .addOnFailureListener(PermissionsFailureListener(continuation))
}
