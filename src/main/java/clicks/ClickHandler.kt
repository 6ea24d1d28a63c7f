package clicks

import app.swap2.SwapViewModel
import io.reactivex.rxjava3.functions.Consumer

/** Kind 4 (the buy screen's model): a buy click starts the purchase of what the form holds; none held, nothing starts. */
class ClickHandler(private val viewModel: SwapViewModel, private val kind: Int) : Consumer<Any> {
    override fun accept(click: Any) {
        when (kind) {
            4 -> viewModel.buyInput.value?.value?.let { viewModel.swapService.buy(it) }
            else -> throw IllegalArgumentException("ClickHandler: unknown kind $kind")
        }
    }
}
