package app.reactive

import io.reactivex.rxjava3.core.Observable
import io.reactivex.rxjava3.core.ObservableSource
import io.reactivex.rxjava3.core.Single
import io.reactivex.rxjava3.core.SingleSource
import io.reactivex.rxjava3.functions.Function

/**
 * The items of [source], each turned by [mapper] into a Single, another stream or a plain value, as one stream
 * (app.rx.operators.MappedObservable): app.balances.SwitchingHandler kind 2's deep link, resolved, then routed.
 */
fun <T : Any> MappedObservable(source: ObservableSource<T>, mapper: Function<in T, *>): Observable<Any> =
    app.rx.operators.MappedObservable(source, mapper)

/** The value of [source] mapped by [mapper] (app.balances.SwitchingHandler kind 5: the account's wallet to its details). */
fun <T : Any> MappedObservable(source: SingleSource<T>, mapper: Function<in T, out Any>): Single<Any> =
    Single.wrap(source).map(mapper)
