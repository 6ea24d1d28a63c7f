package render

import app.swap2.SwapViewModel
import io.reactivex.rxjava3.functions.Consumer
import ui.BuyInput

/**
 * Shows a combined form state; [kind] picks the owner. Kind 5 (the buy screen's model): the form
 * (fiat, asset, amount, typed text and load state) becomes its screen state and its buy input, and
 * the calculation it waited for is over.
 */
class StateRenderer(private val target: Any, private val kind: Int) : Consumer<Any> {
    override fun accept(state: Any) {
        when (kind) {
            5 -> {
                val viewModel = target as SwapViewModel
                val input = state as BuyInput
                viewModel.screenState.set(input)
                viewModel.buyInput.accept(common.Optional(input))
                viewModel.isCalculating.set(false)
            }
            else -> throw IllegalArgumentException("StateRenderer: unknown kind $kind")
        }
    }
}
