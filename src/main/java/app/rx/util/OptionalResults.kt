package app.rx.util

import common.Optional
import io.reactivex.rxjava3.core.Single

/** A one-value result that may hold nothing (e.g. a deep link that opens no screen). */
fun <T : Any> optionalObservable(value: T?): Single<Optional<T>> = Single.just(Optional(value))
