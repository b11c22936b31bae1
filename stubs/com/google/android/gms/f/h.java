// Stands in for a Google Play services Task (com.google.android.gms.tasks.Task) under its shrunk name:
// the stand-ins that return one finish their work at once, so a task is created complete.
package com.google.android.gms.f;

import android.app.Activity;
import android.os.Handler;
import android.os.Looper;

/**
 * A finished task: a result, or the exception it failed with.
 */
public final class h<T> {

    /** Called once the task is complete. */
    public interface OnCompleteListener<T> {
        void onComplete(h<T> task);
    }

    private final T result;
    private final Exception failure;

    public h(T result, Exception failure) {
        this.result = result;
        this.failure = failure;
    }

    /**
     * Whether the task succeeded.
     */
    public boolean b() {
        return failure == null;
    }

    /**
     * The result, or the failure if it is of the given type.
     */
    public <X extends Throwable> T a(Class<X> type) throws X {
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
    public h<T> a(Activity activity, OnCompleteListener<T> listener) {
        new Handler(Looper.getMainLooper()).post(() -> {
            if (!activity.isDestroyed()) {
                listener.onComplete(this);
            }
        });
        return this;
    }
}
