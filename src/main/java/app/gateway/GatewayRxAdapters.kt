package app.gateway

import io.reactivex.rxjava3.core.Flowable
import io.reactivex.rxjava3.core.Single
import io.reactivex.rxjava3.core.SingleSource
import io.reactivex.rxjava3.functions.Function

/*
 * The gateway's multi-kind steps (MultiActionFunction, ActionHandler, SwapMapper, SwitchFunction ...) are typed
 * Function<Any, Any>, and the step before a typed mapper often hands on Any. These adapters let the gateway's
 * chains pass such steps to Rx as they are: the Single a kind returns is flattened, a typed mapper gets the value
 * cast to its input type.
 */

/** flatMap with a multi-kind step: the step's Single for the value is subscribed to, as Single.flatMap does. */
@Suppress("UNCHECKED_CAST")
fun Single<*>.flatMap(mapper: Function<Any, Any>): Single<Any> =
    (this as Single<Any>).flatMap { value -> mapper.apply(value) as SingleSource<Any> }

/** map with a typed mapper after a step typed Any (BalanceRepository's first profile -> WalletSummaryMapper). */
@Suppress("UNCHECKED_CAST")
fun <T : Any, R : Any> Flowable<*>.map(mapper: Function<T, R>): Flowable<R> =
    (this as Flowable<Any>).map { value -> mapper.apply(value as T) }

/**
 * io.reactivex.rxjava3.internal.operators.single.SingleFlatMap with a multi-kind step (BitcoinTransactionGateway):
 * the same operator over [source], the step's Single subscribed to for its value.
 */
@Suppress("FunctionName", "UNCHECKED_CAST")
fun SingleFlatMap(source: Single<*>, mapper: Function<Any, Any>): Single<Any> =
    (source as Single<Any>).flatMap { value -> mapper.apply(value) as SingleSource<Any> }
