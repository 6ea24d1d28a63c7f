/*
 * Converts an Optional into an EvmResult: a present value becomes a success, and an absent one
 * becomes a failure carrying a new EmptyQuoteError.
 */
package swap

import result.EvmResult
import common.Optional
import errors.EmptyQuoteError
import io.reactivex.rxjava3.functions.Function

object ValueToLoadResult : Function<Optional<Any>, EvmResult<Any>> {
    override fun apply(t: Optional<Any>): EvmResult<Any> {
        return if (t.present) {
            EvmResult.EvmSuccess(t.value!!)
        } else {
            EvmResult.EvmFailure(EmptyQuoteError())
        }
    }
}
