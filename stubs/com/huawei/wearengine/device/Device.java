package com.huawei.wearengine.device;

/**
 * Stand-in for the Wear Engine Device (com.huawei.hms:wearengine): a paired watch. Tests make one
 * and connect it with {@link DeviceClient#connectDeviceForTest(Device)}.
 */
public class Device {

    private final String name;
    private final String model;
    private volatile boolean connected;

    public Device(String name, String model) {
        this.name = name;
        this.model = model;
    }

    public String getName() {
        return name;
    }

    public String getModel() {
        return model;
    }

    public boolean isConnected() {
        return connected;
    }

    void setConnected(boolean connected) {
        this.connected = connected;
    }

    /** 0: the watch gives its motion sensors to the phone. */
    public int getSensorCapability() {
        return 0;
    }
}
