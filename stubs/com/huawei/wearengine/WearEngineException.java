package com.huawei.wearengine;

/**
 * Stand-in for the Wear Engine WearEngineException (com.huawei.hms:wearengine): the failure of a
 * Wear Engine call, with its error code.
 */
public class WearEngineException extends Exception {

    /** The device is not connected. */
    public static final int DEVICE_NOT_CONNECTED = 16;

    public WearEngineException(int errorCode, String message) {
        super(errorCode + ": " + message);
    }
}
