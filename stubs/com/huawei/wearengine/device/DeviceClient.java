package com.huawei.wearengine.device;

import com.huawei.hmf.tasks.Task;
import com.huawei.hmf.tasks.Tasks;

import java.util.ArrayList;
import java.util.List;

/**
 * Stand-in for the Wear Engine DeviceClient (com.huawei.hms:wearengine): the watches paired with
 * the phone. None is, unless a test connects one with {@link #connectDeviceForTest(Device)}.
 */
public class DeviceClient {

    private static volatile Device pairedDevice;

    public DeviceClient() {
    }

    /** The paired watches, connected or not. */
    public Task<List<Device>> getCommonDevice() {
        List<Device> devices = new ArrayList<>();
        Device device = pairedDevice;
        if (device != null) {
            devices.add(device);
        }
        return Tasks.fromResult(devices);
    }

    /** For tests only: pairs and connects this watch (in place of any other). */
    public static void connectDeviceForTest(Device device) {
        Device old = pairedDevice;
        if (old != null && old != device) {
            old.setConnected(false);
        }
        device.setConnected(true);
        pairedDevice = device;
    }

    /** For tests only: the paired watch loses its connection. */
    public static void disconnectDeviceForTest() {
        Device device = pairedDevice;
        if (device != null) {
            device.setConnected(false);
        }
    }
}
