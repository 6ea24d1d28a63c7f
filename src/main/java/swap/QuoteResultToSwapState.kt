/*
 * Maps a quote result to swap state: a failure becomes an empty result carrying its error, and a
 * success becomes a ready swap with the same value.
 */
package swap

import common.ConfigState
import result.EvmResult
import io.reactivex.rxjava3.functions.Function

object QuoteResultToSwapState : Function<EvmResult<Any>, ConfigState<Any>> {
    override fun apply(quote: EvmResult<Any>): ConfigState<Any> {
        return when (quote) {
            is EvmResult.EvmFailure -> ConfigState.EmptyResult(quote.error)
            is EvmResult.EvmSuccess -> ConfigState.SwapReady(quote.value)
        }
    }
}
