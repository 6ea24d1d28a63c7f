package app.streams;

import io.reactivex.rxjava3.core.o_2;

/**
 * Anything that can be turned into an observable.
 */
public abstract interface ObservableSource<T> {
    public abstract o_2<T> toObservable();
}
