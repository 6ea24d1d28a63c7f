package transform

import app.swap2.SwapViewModel
import io.noone.singleactivity.ui.mvvm.BaseViewModel
import io.reactivex.rxjava3.functions.Consumer

/**
 * Runs before a new calculation; [kind] picks the owner. Kind 3 (the buy screen's model): the
 * fiat and crypto quotes shown for the old input are emptied and the screen shows it calculates.
 */
class ValueTransformer(private val target: Any, private val kind: Int) : Consumer<Any> {
    override fun accept(input: Any) {
        when (kind) {
            3 -> {
                val viewModel = target as SwapViewModel
                BaseViewModel.reset(viewModel.fiatQuote)
                BaseViewModel.reset(viewModel.cryptoQuote)
                viewModel.isCalculating.set(true)
            }
            else -> throw IllegalArgumentException("ValueTransformer: unknown kind $kind")
        }
    }
}
