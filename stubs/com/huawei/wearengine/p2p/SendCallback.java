package com.huawei.wearengine.p2p;

/**
 * Stand-in for the Wear Engine SendCallback (com.huawei.hms:wearengine): the result of a message
 * sent to the watch (207: sent) and its progress.
 */
public interface SendCallback {

    void onSendResult(int resultCode);

    void onSendProgress(long progress);
}
