package app.rx

import io.reactivex.rxjava3.core.Single
import result.EvmResult

/**
 * The Single's value as an [EvmResult.EvmSuccess], its error as an [EvmResult.EvmFailure], so the caller's chain goes on
 * either way (app.payment.CreateTransactionMapper hands the result to SuccessWrapper).
 */
fun <T : Any> Single<T>.wrapAsSingleResult(): Single<EvmResult<T>> =
    map<EvmResult<T>> { EvmResult.EvmSuccess(it) }.onErrorReturn { EvmResult.EvmFailure(it) }
