// Stands in for a Google Play services Task: the stand-ins that return one finish their work at once,
// so a task is created complete.
package com.google.android.gms.tasks;

import android.app.Activity;
import android.os.Handler;
import android.os.Looper;

/**
 * A finished task: a result, or the exception it failed with.
 */
public final class Task<T> {

    /** Called once the task is complete. */
    public interface OnCompleteListener<T> {
        void onComplete(Task<T> task);
    }

    private final T result;
    private final Exception failure;

    public Task(T result, Exception failure) {
        this.result = result;
        this.failure = failure;
    }

    /**
     * Whether the task succeeded.
     */
    public boolean isSuccessful() {
        return failure == null;
    }

    /**
     * The result, or the failure if it is of the given type.
     */
    public <X extends Throwable> T getResult(Class<X> type) throws X {
        if (type.isInstance(failure)) {
            throw type.cast(failure);
        }
        if (failure != null) {
            throw new IllegalStateException(failure);
        }
        return result;
    }

    /**
     * Calls the listener later on the main thread, unless the activity is gone by then.
     */
    public Task<T> addOnCompleteListener(Activity activity, OnCompleteListener<T> listener) {
        new Handler(Looper.getMainLooper()).post(() -> {
            if (!activity.isDestroyed()) {
                listener.onComplete(this);
            }
        });
        return this;
    }
}
