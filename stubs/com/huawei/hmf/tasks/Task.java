package com.huawei.hmf.tasks;

import java.util.ArrayList;
import java.util.List;

/**
 * Stand-in for the Huawei HMF Task (com.huawei.hmf:tasks), the result of an asynchronous call of
 * the HMS and Wear Engine stand-ins. It is completed through {@link TaskCompletionSource}; the
 * listeners added to it are called when it completes, or at once on the calling thread when it
 * has already completed.
 */
public class Task<TResult> {

    private boolean complete;
    private TResult result;
    private Exception exception;
    private final List<OnSuccessListener<TResult>> successListeners = new ArrayList<>();
    private final List<OnFailureListener> failureListeners = new ArrayList<>();

    Task() {
    }

    public boolean isSuccessful() {
        synchronized (this) {
            return complete && exception == null;
        }
    }

    public TResult getResult() {
        synchronized (this) {
            if (exception != null) {
                throw new IllegalStateException(exception);
            }
            return result;
        }
    }

    public Exception getException() {
        synchronized (this) {
            return exception;
        }
    }

    public Task<TResult> addOnSuccessListener(OnSuccessListener<TResult> listener) {
        synchronized (this) {
            if (!complete) {
                successListeners.add(listener);
                return this;
            }
        }
        // Called right here on the calling thread; HMF posts listeners added without an executor
        // to the main thread.
        if (exception == null) {
            listener.onSuccess(result);
        }
        return this;
    }

    public Task<TResult> addOnFailureListener(OnFailureListener listener) {
        synchronized (this) {
            if (!complete) {
                failureListeners.add(listener);
                return this;
            }
        }
        if (exception != null) {
            listener.onFailure(exception);
        }
        return this;
    }

    void complete(TResult result, Exception exception) {
        List<OnSuccessListener<TResult>> onSuccess;
        List<OnFailureListener> onFailure;
        synchronized (this) {
            if (complete) {
                throw new IllegalStateException("Task is already complete");
            }
            complete = true;
            this.result = result;
            this.exception = exception;
            onSuccess = new ArrayList<>(successListeners);
            onFailure = new ArrayList<>(failureListeners);
            successListeners.clear();
            failureListeners.clear();
        }
        if (exception == null) {
            for (OnSuccessListener<TResult> listener : onSuccess) {
                listener.onSuccess(result);
            }
        } else {
            for (OnFailureListener listener : onFailure) {
                listener.onFailure(exception);
            }
        }
    }
}
