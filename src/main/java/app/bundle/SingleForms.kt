package app.bundle

import io.reactivex.rxjava3.core.Single
import io.reactivex.rxjava3.core.SingleSource
import io.reactivex.rxjava3.functions.BiFunction
import result.EvmResult
import app.rx.wrapAsSingleResult as wrapAsEvmResult

/** [zipPair] with this Single first, in the call form send.flow.SendFeeMapper uses. */
fun SingleSource<out Any>.zipPair(second: SingleSource<out Any>, zipper: BiFunction<Any, Any, Any>): Single<Any> =
    zipPair(this, second, zipper)

/** The value as an EvmResult.EvmSuccess and an error as an EvmFailure (app.rx), in the call form send.flow.SendFeeMapper uses. */
fun <T : Any> Single<T>.wrapAsSingleResult(): Single<EvmResult<T>> = wrapAsEvmResult()
