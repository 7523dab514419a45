package com.huawei.hmf.tasks;

/**
 * Stand-in for the Huawei HMF Tasks helper (com.huawei.hmf:tasks): tasks that have already
 * completed, for the HMS and Wear Engine stand-ins, which answer at once.
 */
public final class Tasks {

    private Tasks() {
    }

    public static <TResult> Task<TResult> fromResult(TResult result) {
        TaskCompletionSource<TResult> source = new TaskCompletionSource<>();
        source.setResult(result);
        return source.getTask();
    }

    public static <TResult> Task<TResult> fromException(Exception e) {
        TaskCompletionSource<TResult> source = new TaskCompletionSource<>();
        source.setException(e);
        return source.getTask();
    }
}
