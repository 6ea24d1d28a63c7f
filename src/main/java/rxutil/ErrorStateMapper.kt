package rxutil

import common.ConfigState
import io.reactivex.rxjava3.functions.Function

/**
 * A failed load as its state, by kind; kind 9 (swap.SwapTransactionMapper): a failed quote request is a failed quote
 * state; kind 1 (app.asset2.PeriodAssetLoader): a failed price history is a failed prices state.
 */
class ErrorStateMapper(private val kind: Int) : Function<Throwable, ConfigState<Nothing>> {
    override fun apply(error: Throwable): ConfigState<Nothing> = ConfigState.EmptyResult(error)
}
