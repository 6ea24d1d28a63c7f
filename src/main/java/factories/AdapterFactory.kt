package factories

import dialogs.MarketAdapter
import zg.MarketFragment

/** The market list's adapter: a tapped row goes to the screen (onSelected), the retry row to its refresh. */
class AdapterFactory(private val fragment: MarketFragment, private val kind: Int) : () -> MarketAdapter {

    override fun invoke(): MarketAdapter = MarketAdapter(fragment, fragment::onRefreshClick)
}
