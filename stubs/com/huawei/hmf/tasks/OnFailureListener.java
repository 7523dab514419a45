package com.huawei.hmf.tasks;

/**
 * Stand-in for the Huawei HMF OnFailureListener (com.huawei.hmf:tasks): called with the exception
 * of a {@link Task} that failed.
 */
public interface OnFailureListener {
    void onFailure(Exception e);
}
