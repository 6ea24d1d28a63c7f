package callbacks

import app.list.EmptyRow
import app.list.LoadingItemModel
import app.market.state.MarketState
import dialogs.LoadingListItem
import io.reactivex.rxjava3.functions.Function
import loading.LoadState
import market2.MarketEntity
import zg.MarketPresenter

/**
 * The market list's rows for a load state (the market's branch of the merged ConsumerFunction):
 * loading wins over data and error and shows ten placeholder rows; data is checked before the
 * error, so a state carrying both shows the data; an error alone shows the empty row.
 */
class ResultMapper(private val presenter: MarketPresenter, private val kind: Int) : Function<LoadState<List<MarketEntity>>, MarketState> {

    override fun apply(state: LoadState<List<MarketEntity>>): MarketState {
        if (state.isLoading) {
            val list = ArrayList<LoadingItemModel>(10)
            for (i in 0 until 10) {
                list.add(LoadingListItem(i))
            }
            return MarketState(list, true)
        }
        val data = state.items
        return if (data != null) {
            MarketState(data.map { presenter.marketInteractor.map(it) }, false)
        } else if (state.error != null) {
            MarketState(listOf(EmptyRow), true)
        } else {
            MarketState(emptyList(), false)
        }
    }
}
