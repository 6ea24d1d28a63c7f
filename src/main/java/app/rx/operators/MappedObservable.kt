package app.rx.operators

import io.reactivex.rxjava3.core.Observable
import io.reactivex.rxjava3.core.ObservableSource
import io.reactivex.rxjava3.core.Observer
import io.reactivex.rxjava3.core.SingleSource
import io.reactivex.rxjava3.functions.Function

/**
 * The items of [source], each turned into a Single by [mapper], as one stream of the Singles' results (RxJava's
 * flatMapSingle): the wallet confirm screen's texts and its segwit wallet loader (app.handlers.DispatchHandler kind 15).
 */
class MappedObservable<T : Any>(
    private val source: ObservableSource<T>,
    private val mapper: Function<T, out SingleSource<*>>,
) : Observable<Any>() {

    @Suppress("UNCHECKED_CAST")
    override fun subscribeActual(observer: Observer<in Any>) {
        Observable.wrap(source).flatMapSingle { item: T -> mapper.apply(item) as SingleSource<Any> }.subscribe(observer)
    }
}
