package rxutil

import common.ConfigState
import io.reactivex.rxjava3.functions.Function

/** A failed load as its state, by kind; kind 9 (swap.SwapTransactionMapper): a failed quote request is a failed quote state. */
class ErrorStateMapper(private val kind: Int) : Function<Throwable, ConfigState<Any>> {
    override fun apply(error: Throwable): ConfigState<Any> = ConfigState.EmptyResult(error)
}
