package consumers

import io.reactivex.rxjava3.functions.Consumer
import zg.MarketPresenter

/** The screen shows the search field (and the keyboard) in search mode and hides them after it. */
class SearchModeConsumer(private val presenter: MarketPresenter, private val kind: Int) : Consumer<Boolean> {

    override fun accept(active: Boolean) {
        presenter.searchInput.accept(active)
    }
}
