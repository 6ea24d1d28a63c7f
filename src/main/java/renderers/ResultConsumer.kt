package renderers

import app.market.state.MarketState
import io.reactivex.rxjava3.functions.Consumer
import zg.MarketPresenter

/** The rows go to the list (filtered by the search before they are shown); the loading flag to the screen. */
class ResultConsumer(private val presenter: MarketPresenter, private val kind: Int) : Consumer<MarketState> {

    override fun accept(state: MarketState) {
        presenter.itemsRelay.accept(state.items)
        presenter.loadingState.accept(state.isLoading)
    }
}
