// Stands in for RxJava 2's Schedulers (io.reactivex.schedulers.Schedulers) under its shrunk name: hands
// on to the real one.
package c.a.g;

import io.reactivex.Scheduler;
import io.reactivex.schedulers.Schedulers;

public final class a_2 {
    private a_2() {
    }

    /** The scheduler for blocking input and output. */
    public static Scheduler a() {
        return Schedulers.io();
    }
}
