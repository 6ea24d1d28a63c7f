package preview

import app.swap2.SwapViewModel
import io.reactivex.rxjava3.functions.Consumer

/** Kind 2 (the buy screen's model): a computed quote is shown and the calculation ends. */
class PreviewHandler(private val viewModel: SwapViewModel, private val kind: Int) : Consumer<Any> {
    override fun accept(quote: Any) {
        when (kind) {
            2 -> {
                viewModel.cryptoQuote.set(quote)
                viewModel.isCalculating.set(false)
            }
            else -> throw IllegalArgumentException("PreviewHandler: unknown kind $kind")
        }
    }
}
