// Stands in for RxAndroid's AndroidSchedulers under its shrunk name: hands on to the real one.
package c.a.a.b;

import io.reactivex.Scheduler;
import io.reactivex.android.schedulers.AndroidSchedulers;

public final class a_2 {
    private a_2() {
    }

    /** The main thread's scheduler. */
    public static Scheduler a() {
        return AndroidSchedulers.mainThread();
    }
}
