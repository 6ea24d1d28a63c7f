package app.rx.operators

import io.reactivex.rxjava3.core.Observable
import io.reactivex.rxjava3.core.ObservableSource
import io.reactivex.rxjava3.core.Observer
import io.reactivex.rxjava3.functions.Action
import io.reactivex.rxjava3.functions.Consumer

/**
 * The items of [source] unchanged, each first handed to [hook]; [onComplete] runs when the source ends (RxJava's
 * doOnEach with a next and a completion step, as the wallet confirm model's result events use it).
 */
class HookedObservable<T : Any>(
    private val source: ObservableSource<T>,
    private val hook: Consumer<in T>,
    private val onComplete: Action,
) : Observable<T>() {

    override fun subscribeActual(observer: Observer<in T>) {
        Observable.wrap(source)
            .doOnNext(hook)
            .doOnComplete(onComplete)
            .subscribe(observer)
    }
}
