package app.bits

import io.reactivex.rxjava3.core.Single
import io.reactivex.rxjava3.functions.Function

/** Single.map with a step typed for the value, as app.bits.CompositeHandler chains its coroutine results. */
@Suppress("UNCHECKED_CAST")
fun Single<*>.i(mapper: Function<*, *>): Single<Any> =
    (this as Single<Any>).map { value -> (mapper as Function<Any, Any>).apply(value) }
