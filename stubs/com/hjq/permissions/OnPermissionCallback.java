// Stand-in for XXPermissions' result callback (com.hjq.permissions; no registry here serves it).
package com.hjq.permissions;

import java.util.List;

/**
 * Stand-in for XXPermissions' result callback (com.hjq.permissions, not served here).
 * onGranted gets the permissions that were granted and whether that is all of the requested
 * ones; onDenied gets the refused ones and whether any of them is refused for good (the system
 * will not ask again, only the settings screen can grant it).
 */
public interface OnPermissionCallback {

    void onGranted(List<String> permissions, boolean allGranted);

    default void onDenied(List<String> permissions, boolean doNotAskAgain) {
    }
}
