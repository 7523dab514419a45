package com.elletor.ble.ble

import com.huawei.wearengine.auth.Permission
import kotlinx.coroutines.suspendCancellableCoroutine

/**
 * Suspends until the single permission request is granted, cancelled or fails.
 */
internal suspend fun awaitPermission(permission: Permission) = suspendCancellableCoroutine<Boolean> { p ->
    HwHelper.authClient
        .requestPermission(PermissionAuthCallback(p), permission)
        .addOnSuccessListener(PermissionSuccessListener)
        .addOnFailureListener(PermissionFailureListener(p))
}
