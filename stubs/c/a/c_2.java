// Stands in for RxJava 2's Observable (io.reactivex.Observable) under its shrunk name: hands on to the
// real Observable.
package c.a;

import io.reactivex.Observable;
import io.reactivex.Observer;
import io.reactivex.Scheduler;
import io.reactivex.disposables.Disposable;

public final class c_2<T> {
    private final Observable<T> observable;

    private c_2(Observable<T> observable) {
        this.observable = observable;
    }

    /** An observable that, for each observer, runs source with an emitter reaching that observer. */
    public static <T> c_2<T> a(Source<T> source) {
        return new c_2<>(Observable.create(emitter -> source.subscribe(new d_2<>(emitter))));
    }

    /** Delivers to the observer on scheduler. */
    public c_2<T> a(Scheduler scheduler) {
        return new c_2<>(observable.observeOn(scheduler));
    }

    /** Runs the source on scheduler. */
    public c_2<T> b(Scheduler scheduler) {
        return new c_2<>(observable.subscribeOn(scheduler));
    }

    public void a(g_2<T> observer) {
        observable.subscribe(new Observer<T>() {
            @Override
            public void onSubscribe(Disposable d) {
                observer.a(new c.a.b.b_2(d));
            }

            @Override
            public void onNext(T value) {
                observer.a_(value);
            }

            @Override
            public void onError(Throwable e) {
                observer.a(e);
            }

            @Override
            public void onComplete() {
                observer.n_();
            }
        });
    }

    /** What an observable does for each observer: emits to it. */
    public interface Source<T> {
        void subscribe(d_2<T> emitter);
    }
}
