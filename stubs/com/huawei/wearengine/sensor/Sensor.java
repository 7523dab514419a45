package com.huawei.wearengine.sensor;

/**
 * Stand-in for the Wear Engine Sensor (com.huawei.hms:wearengine): one sensor of the watch.
 */
public class Sensor {

    public static final int TYPE_ACC = 1;
    public static final int TYPE_GYRO = 2;

    private final int type;

    Sensor(int type) {
        this.type = type;
    }

    public int getType() {
        return type;
    }
}
