package app.exchange.approve

import app.bits.CompositeHandler
import app.network2.CallResult
import io.reactivex.rxjava3.core.Single
import io.reactivex.rxjava3.core.SingleSource
import io.reactivex.rxjava3.functions.Function
import result.EvmResult

/** flatMap with a step typed for the value a Single of a looser type emits (the native balance -> [BalanceCheckMapper]). */
@Suppress("UNCHECKED_CAST")
fun <T : Any, R : Any> Single<*>.flatMap(mapper: Function<T, out SingleSource<R>>): Single<R> =
    (this as Single<T>).flatMap { value -> mapper.apply(value) }

/**
 * flatMap with the send step of app.bits.CompositeHandler (kind 3): its Single wraps the posted send's result in a
 * CallResult (app.bundle.wrapAsSingleResult), which is handed on as the approve's result.
 */
@Suppress("UNCHECKED_CAST")
fun Single<*>.flatMap(mapper: CompositeHandler): Single<EvmResult<*>> =
    (this as Single<Any>).flatMap { value -> mapper.apply(value) as SingleSource<Any> }
        .map { result ->
            when (result) {
                is CallResult.CallSuccess<*> -> result.value as EvmResult<*>
                is CallResult.CallFailure -> EvmResult.EvmFailure<Any>(result.error)
                else -> result as EvmResult<*>
            }
        }
