/*
 * Lazily creates one process-wide holder around a single-thread executor, so tasks handed to its
 * executor run one at a time, in submission order, on one background thread.
 */
package lorronix.wall.bucket.util;

import java.util.concurrent.Executor;
import java.util.concurrent.Executors;

public class ExecutorHolder {

    private static volatile ExecutorHolder INSTANCE;

    private final Executor executor;

    private static final Object LOCK = new Object();


    private ExecutorHolder(Executor executor){
        this.executor=executor;
    }

    public static ExecutorHolder getInstance(){
        // Double-checked locking; the volatile field lets threads that skip the lock see the fully
        // built instance.
        if (INSTANCE==null){
            synchronized (LOCK){
                if (INSTANCE==null) INSTANCE = new ExecutorHolder(Executors.newSingleThreadExecutor());
            }
        }


        return INSTANCE;
    }

    public Executor getExecutor() {
        return executor;
    }
}
