package callbacks

import app.alerts2.DefaultAnalyticEvent
import dialogs.MarketListItem
import io.reactivex.rxjava3.functions.Consumer
import zg.MarketPresenter

/** A market row was picked: the pick is tracked (with the coin's ticker) before its wallets are looked up. */
class SelectionCallback(private val presenter: MarketPresenter, private val kind: Int) : Consumer<MarketListItem> {

    override fun accept(item: MarketListItem) {
        presenter.analytics.track(DefaultAnalyticEvent("market_click_coin", mapOf("coin" to item.shortName)))
    }
}
