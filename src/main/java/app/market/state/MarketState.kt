package app.market.state

import app.list.LoadingItemModel

/** The market list's rows; [isLoading] is set while they are placeholders or the error row. */
data class MarketState(val items: List<LoadingItemModel>, val isLoading: Boolean)
