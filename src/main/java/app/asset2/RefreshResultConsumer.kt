package app.asset2

import io.reactivex.rxjava3.functions.Consumer

/** A requested refresh shows the screen's refreshing flag for a while (AssetsViewModel.RefreshConsumer). */
class RefreshResultConsumer(private val viewModel: AssetsViewModel) : Consumer<Any> {
    override fun accept(value: Any) {
        AssetsViewModel.RefreshConsumer(viewModel).accept(Unit)
    }
}
