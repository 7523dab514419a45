package com.huawei.wearengine;

import android.content.Context;

import com.huawei.wearengine.auth.AuthClient;
import com.huawei.wearengine.device.DeviceClient;
import com.huawei.wearengine.p2p.P2pClient;
import com.huawei.wearengine.sensor.SensorClient;

/**
 * Stand-in for the Huawei Wear Engine entry point (com.huawei.hms:wearengine), which reaches a
 * watch paired through the HUAWEI Health app. Its clients: devices ({@link DeviceClient}; no
 * watch is connected unless a test connects one), permissions ({@link AuthClient}), messages to
 * the watch ({@link P2pClient}) and the watch's motion sensors ({@link SensorClient}; data only
 * arrives when a test sends it).
 */
public final class HiWear {

    private HiWear() {
    }

    public static AuthClient getAuthClient(Context context) {
        return new AuthClient();
    }

    public static DeviceClient getDeviceClient(Context context) {
        return new DeviceClient();
    }

    public static P2pClient getP2pClient(Context context) {
        return new P2pClient();
    }

    public static SensorClient getSensorClient(Context context) {
        return new SensorClient();
    }
}
