package app.wallet5

import io.reactivex.rxjava3.core.Observable
import io.reactivex.rxjava3.core.Single
import io.reactivex.rxjava3.functions.Function

/** Single.map, as [WalletHelper] chains its steps' results. */
@Suppress("UNCHECKED_CAST")
fun Single<*>.i(mapper: Function<*, *>): Single<Any> =
    (this as Single<Any>).map { value -> (mapper as Function<Any, Any>).apply(value) }

/** Observable.map, as [WalletHelper] kind 3 maps a wallet's loaded stream. */
@Suppress("UNCHECKED_CAST")
fun Observable<*>.u(mapper: Function<*, *>): Observable<Any> =
    (this as Observable<Any>).map { value -> (mapper as Function<Any, Any>).apply(value) }
