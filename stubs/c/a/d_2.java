// Stands in for RxJava 2's emitter (io.reactivex.ObservableEmitter) under its shrunk name: hands on to
// the real emitter.
package c.a;

import io.reactivex.ObservableEmitter;

public final class d_2<T> {
    private final ObservableEmitter<T> emitter;

    d_2(ObservableEmitter<T> emitter) {
        this.emitter = emitter;
    }

    /** Emits value. */
    public void a(T value) {
        emitter.onNext(value);
    }

    /** Completes the stream. */
    public void m_() {
        emitter.onComplete();
    }
}
