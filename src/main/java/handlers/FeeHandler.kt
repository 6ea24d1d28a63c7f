package handlers

import app.exchange.jalveno.OptionsEntity
import common.FeeState
import io.reactivex.rxjava3.functions.Consumer
import swap.SwapViewModel

/** Kind 13, as swap.SwapViewModel's estimateFee builds it: the estimated fee state becomes the model's current one. */
class FeeHandler(private val viewModel: SwapViewModel, private val kind: Int) : Consumer<Any> {
    override fun accept(t: Any) {
        check(kind == 13) { "kind $kind of FeeHandler is not built" }
        @Suppress("UNCHECKED_CAST")
        viewModel.gasFeeSubject.accept(t as FeeState<OptionsEntity>)
    }
}
