package handlers

import app.list.LoadingItemModel
import io.reactivex.rxjava3.functions.Consumer
import zg.MarketPresenter

/** The filtered rows are what the screen's list shows. */
class ActionDispatcher(private val presenter: MarketPresenter, private val kind: Int) : Consumer<List<LoadingItemModel>> {

    override fun accept(rows: List<LoadingItemModel>) {
        presenter.contentItems.accept(rows)
    }
}
