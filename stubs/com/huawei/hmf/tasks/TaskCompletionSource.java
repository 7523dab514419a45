package com.huawei.hmf.tasks;

/**
 * Stand-in for the Huawei HMF TaskCompletionSource (com.huawei.hmf:tasks): the side of a
 * {@link Task} that completes it, used by the HMS and Wear Engine stand-ins.
 */
public class TaskCompletionSource<TResult> {

    private final Task<TResult> task = new Task<>();

    public Task<TResult> getTask() {
        return task;
    }

    public void setResult(TResult result) {
        task.complete(result, null);
    }

    public void setException(Exception exception) {
        task.complete(null, exception);
    }
}
