package com.huawei.hms.common;

/**
 * Stand-in for the HMS Core ApiException (com.huawei.hms:base): the failure of an HMS call, with
 * its status code.
 */
public class ApiException extends Exception {

    private final int statusCode;

    public ApiException(int statusCode, String message) {
        super(statusCode + ": " + message);
        this.statusCode = statusCode;
    }

    public int getStatusCode() {
        return statusCode;
    }
}
