package com.huawei.hmf.tasks;

/**
 * Stand-in for the Huawei HMF OnSuccessListener (com.huawei.hmf:tasks): called with the result of
 * a {@link Task} that succeeded.
 */
public interface OnSuccessListener<TResult> {
    void onSuccess(TResult result);
}
