package mappers

import io.reactivex.rxjava3.functions.Consumer
import zg.MarketPresenter

/** Typing a search text puts the screen in search mode (if the field was reached without the search button). */
class SearchResultConsumer(private val presenter: MarketPresenter, private val kind: Int) : Consumer<String> {

    override fun accept(query: String) {
        if (query.isNotEmpty() && presenter.searchActive.value != true) presenter.searchActive.accept(true)
    }
}
