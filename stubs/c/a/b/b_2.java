// Stands in for RxJava 2's Disposable (io.reactivex.disposables.Disposable) under its shrunk name: hands
// on to the real one.
package c.a.b;

import io.reactivex.disposables.Disposable;

public final class b_2 {
    private final Disposable disposable;

    public b_2(Disposable disposable) {
        this.disposable = disposable;
    }

    /** Cancels the subscription. */
    public void a() {
        disposable.dispose();
    }
}
