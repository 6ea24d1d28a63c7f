/*
 * Any value that can convert itself into an RxJava Observable.
 */
package app.streams;

import io.reactivex.rxjava3.core.Observable;

public abstract interface ObservableSource<T> {
    public abstract Observable<T> toObservable();
}
