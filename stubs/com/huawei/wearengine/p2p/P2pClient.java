package com.huawei.wearengine.p2p;

import com.huawei.hmf.tasks.Task;
import com.huawei.hmf.tasks.Tasks;
import com.huawei.wearengine.device.Device;

/**
 * Stand-in for the Wear Engine P2pClient (com.huawei.hms:wearengine): messages to the app on the
 * watch. A message to a connected watch is sent (result 207); to a watch not connected it fails
 * (result 206). Nothing is sent anywhere.
 */
public class P2pClient {

    /** Result codes of a send. */
    private static final int SEND_SUCCESS = 207;
    private static final int SEND_FAILURE = 206;

    public P2pClient() {
    }

    public Task<Void> send(Device device, Message message, SendCallback callback) {
        if (device.isConnected()) {
            callback.onSendProgress(message.getData().length);
            callback.onSendResult(SEND_SUCCESS);
        } else {
            callback.onSendResult(SEND_FAILURE);
        }
        return Tasks.fromResult(null);
    }
}
