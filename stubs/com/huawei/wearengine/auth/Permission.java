package com.huawei.wearengine.auth;

/**
 * Stand-in for the Wear Engine Permission (com.huawei.hms:wearengine): what the app may do with
 * the watch.
 */
public final class Permission {

    /** See the paired watches and their state. */
    public static final Permission DEVICE_MANAGER = new Permission("device_manager");
    /** Read the watch's motion sensors (accelerometer, gyroscope). */
    public static final Permission MOTION_SENSOR = new Permission("motion_sensor");

    private final String name;

    private Permission(String name) {
        this.name = name;
    }

    @Override
    public String toString() {
        return name;
    }
}
