// Stand-in for XXPermissions' permission names (com.hjq.permissions; no registry here serves it).
package com.hjq.permissions;

/**
 * Stand-in for XXPermissions' permission names (com.hjq.permissions, not served here): the
 * platform names of the permissions the app asks for.
 */
public final class Permission {

    public static final String CAMERA = "android.permission.CAMERA";
    public static final String WRITE_EXTERNAL_STORAGE = "android.permission.WRITE_EXTERNAL_STORAGE";
    /** Not a runtime permission: granted in the "install unknown apps" settings screen. */
    public static final String REQUEST_INSTALL_PACKAGES = "android.permission.REQUEST_INSTALL_PACKAGES";
    /** A runtime permission from Android 13; before that, the app's notification switch. */
    public static final String POST_NOTIFICATIONS = "android.permission.POST_NOTIFICATIONS";

    private Permission() {}
}
