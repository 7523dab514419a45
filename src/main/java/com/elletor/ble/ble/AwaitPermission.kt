/*
 * Suspends while one permission is requested; the auth callback resumes with the grant result, a
 * failed request resumes false, and the success listener adds nothing.
 */
package com.elletor.ble.ble

import com.huawei.wearengine.auth.Permission
import kotlinx.coroutines.suspendCancellableCoroutine

internal suspend fun awaitPermission(permission: Permission) = suspendCancellableCoroutine<Boolean> { continuation ->
    HwHelper.authClient
        .requestPermission(PermissionAuthCallback(continuation), permission)
        .addOnSuccessListener(PermissionSuccessListener)
        .addOnFailureListener(PermissionFailureListener(continuation))
}
