// Stands in for Huawei's com.huawei.hmf.tasks.Task (HMF tasks library, served only by Huawei's
// repository): a finished result or failure handed to listeners, called members only.
package com.huawei.hmf.tasks;

import java.util.concurrent.Callable;

public class Task<TResult> {
    private final TResult result;
    private final Exception exception;

    private Task(TResult result, Exception exception) {
        this.result = result;
        this.exception = exception;
    }

    /** Runs the work on the calling thread; the task then holds its result or its failure. */
    public static <T> Task<T> call(Callable<T> work) {
        try {
            return new Task<>(work.call(), null);
        } catch (Exception e) {
            return new Task<>(null, e);
        }
    }

    public Task<TResult> addOnSuccessListener(OnSuccessListener<TResult> listener) {
        if (exception == null) {
            // Runs the listener inline here; the library posts listeners to the main thread.
            listener.onSuccess(result);
        }
        return this;
    }

    public Task<TResult> addOnFailureListener(OnFailureListener listener) {
        if (exception != null) {
            listener.onFailure(exception);
        }
        return this;
    }
}
