/*
 * Hands each new row list to the fragment's adapter through submitList; it casts the adapter, so
 * the adapter must be a MarketAdapter.
 */
package zg

import app.list.LoadingItemModel as MarketRow
import marketlist.MarketAdapter

class ListSubmitter(
    private val fragment: MarketFragment,
    private val presenter: MarketPresenter,
) : (List<MarketRow>) -> Unit {
    override fun invoke(list: List<MarketRow>) {
        (fragment.adapter as MarketAdapter).submitList(list)
    }
}
