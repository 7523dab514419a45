package com.huawei.wearengine.sensor;

import com.huawei.hmf.tasks.Task;
import com.huawei.hmf.tasks.Tasks;
import com.huawei.wearengine.WearEngineException;
import com.huawei.wearengine.device.Device;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

/**
 * Stand-in for the Wear Engine SensorClient (com.huawei.hms:wearengine): the motion sensors
 * (accelerometer, gyroscope) of a connected watch. There is no watch here: readings arrive only
 * when a test sends them with {@link #sendSensorDataForTest(int, float[])}, and only while the
 * watch read is connected.
 */
public class SensorClient {

    private static final class Read {
        final Device device;
        final SensorReadCallback callback;

        Read(Device device, SensorReadCallback callback) {
            this.device = device;
            this.callback = callback;
        }
    }

    /** Sensor type to the read running on it. */
    private static final Map<Integer, Read> reads = new ConcurrentHashMap<>();

    public SensorClient() {
    }

    public Task<List<Sensor>> getSensorList(Device device) {
        if (!device.isConnected()) {
            return Tasks.fromException(new WearEngineException(WearEngineException.DEVICE_NOT_CONNECTED, "device not connected"));
        }
        List<Sensor> sensors = new ArrayList<>();
        sensors.add(new Sensor(Sensor.TYPE_ACC));
        sensors.add(new Sensor(Sensor.TYPE_GYRO));
        return Tasks.fromResult(sensors);
    }

    public Task<Void> asyncRead(Device device, Sensor sensor, SensorReadCallback callback) {
        if (!device.isConnected()) {
            return Tasks.fromException(new WearEngineException(WearEngineException.DEVICE_NOT_CONNECTED, "device not connected"));
        }
        reads.put(sensor.getType(), new Read(device, callback));
        return Tasks.fromResult(null);
    }

    public Task<Void> stopAsyncRead(Device device, Sensor sensor) {
        reads.remove(sensor.getType());
        return Tasks.fromResult(null);
    }

    /** For tests only: a reading of the connected watch's sensor of this type. */
    public static void sendSensorDataForTest(int sensorType, float[] values) {
        Read read = reads.get(sensorType);
        if (read != null && read.device.isConnected()) {
            read.callback.onReadResult(0, new SensorData(values.clone()));
        }
    }
}
