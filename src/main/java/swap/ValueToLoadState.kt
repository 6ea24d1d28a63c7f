package swap

import result.EvmResult
import common.Optional
import errors.EmptyQuoteError
import io.reactivex.rxjava3.functions.Function

/**
 * Behaves the same as ValueToLoadResult: an empty value maps to EmptyQuoteError.
 */
object ValueToLoadState : Function<Optional<Any>, EvmResult<Any>> {
    override fun apply(t: Optional<Any>): EvmResult<Any> {
        return if (t.present) {
            EvmResult.EvmSuccess(t.value!!)
        } else {
            EvmResult.EvmFailure(
                EmptyQuoteError()
            )
        }
    }

    /** The function itself, under the name the swap fee estimate (exchange.provider.EthFeeEstimator) reads it by. */
    val mapper: ValueToLoadState get() = this
}
