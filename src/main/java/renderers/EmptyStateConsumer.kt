package renderers

import io.reactivex.rxjava3.functions.Consumer
import zg.MarketPresenter

/** Whether the search has nothing to search in (the screen shows its empty text). */
class EmptyStateConsumer(private val presenter: MarketPresenter, private val kind: Int) : Consumer<Boolean> {

    override fun accept(empty: Boolean) {
        presenter.listState.accept(empty)
    }
}
