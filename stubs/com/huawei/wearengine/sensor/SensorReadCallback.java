package com.huawei.wearengine.sensor;

/**
 * Stand-in for the Wear Engine SensorReadCallback (com.huawei.hms:wearengine): each reading of a
 * sensor read asynchronously (error code 0: a reading).
 */
public interface SensorReadCallback {

    void onReadResult(int errorCode, SensorData data);
}
