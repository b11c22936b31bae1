// Stands in for RxJava 2's Observer (io.reactivex.Observer) under its shrunk name.
package c.a;

public interface g_2<T> {
    /** Subscribed: disposable cancels the subscription. */
    void a(c.a.b.b_2 disposable);

    void a_(T value);

    void a(Throwable e);

    /** The stream completed. */
    void n_();
}
