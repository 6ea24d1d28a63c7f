package app.rx.operators

import io.reactivex.rxjava3.core.CompletableSource
import io.reactivex.rxjava3.core.MaybeSource
import io.reactivex.rxjava3.core.Observable
import io.reactivex.rxjava3.core.ObservableSource
import io.reactivex.rxjava3.core.Observer
import io.reactivex.rxjava3.core.SingleSource
import io.reactivex.rxjava3.functions.Function

/**
 * The items of [source], each turned by [mapper] into what the callers' steps give: a Single (the wallet confirm screen's
 * texts, app.elneren.confirm.FeeStreamFactory), another stream (app.handlers.DispatchHandler kind 15 hands back one), or a
 * plain value; the results come out as one stream, in the order they arrive (RxJava's flatMap).
 */
class MappedObservable<T : Any>(
    private val source: ObservableSource<T>,
    private val mapper: Function<in T, *>,
) : Observable<Any>() {

    override fun subscribeActual(observer: Observer<in Any>) {
        Observable.wrap(source).flatMap { item: T -> results(mapper.apply(item)) }.subscribe(observer)
    }

    @Suppress("UNCHECKED_CAST")
    private fun results(mapped: Any?): Observable<Any> = when (mapped) {
        is SingleSource<*> -> io.reactivex.rxjava3.core.Single.wrap(mapped as SingleSource<Any>).toObservable()
        is ObservableSource<*> -> Observable.wrap(mapped as ObservableSource<Any>)
        is MaybeSource<*> -> io.reactivex.rxjava3.core.Maybe.wrap(mapped as MaybeSource<Any>).toObservable()
        is CompletableSource -> io.reactivex.rxjava3.core.Completable.wrap(mapped).toObservable()
        null -> Observable.empty()
        else -> Observable.just(mapped)
    }
}
