package com.huawei.wearengine.sensor;

/**
 * Stand-in for the Wear Engine sensor data (com.huawei.hms:wearengine): one reading of a sensor,
 * its raw values (x, y, z last).
 */
public class SensorData {

    private final float[] values;

    SensorData(float[] values) {
        this.values = values;
    }

    public float[] getValues() {
        return values;
    }
}
