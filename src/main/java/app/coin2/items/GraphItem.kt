/*
 * Models a list's price chart row in four states: loading, empty, refreshing and filled. Every
 * state shares the graph item type and a period. Item identity is checked in layers. The base
 * check requires another chart row with an equal period, and each state then narrows it to its own
 * class, so a change of state or period makes the list treat the row as a new item. The companion
 * functions build each state. The content builder also turns each price history point into a chart
 * point, using its timestamp converted to Float as the x value.
 */
package app.coin2.items

import app.alerts2.Period
import app.coin2.ItemType
import app.list.LoadingItemModel
import app.list.Typed
import app.models.ChartData
import app.models.PriceHistory
import app.pricechange.PriceChangePercents

sealed class GraphItem(
    open val period: Period,
) : LoadingItemModel() {

    override fun areItemsTheSame(newItem: LoadingItemModel): Boolean {
        return newItem is GraphItem && period == newItem.period
    }

    override val content: Typed = ItemType.GRAPH

    data class Loader(
        override val period: Period,
    ) : GraphItem(period) {
        override fun areItemsTheSame(newItem: LoadingItemModel): Boolean {
            // A Loader matches only another Loader with the same period. For example, Loader(p)
            // against Empty(p) passes the base check but fails here.
            return super.areItemsTheSame(newItem) && newItem is Loader
        }
    }

    data class Empty(
        override val period: Period,
        val fiatPrice: String,
    ) : GraphItem(period) {
        override fun areItemsTheSame(newItem: LoadingItemModel): Boolean {
            return super.areItemsTheSame(newItem) && newItem is Empty
        }
    }

    data class Content(
        val chartData: ChartData,
        val fiatSymbol: String,
        val fiatPrice: String,
        val growth: PriceChangePercents,
        override val period: Period,
    ) : GraphItem(period) {
        /**
         * Besides state and period, this compares every shown field, so a new chart, symbol, price
         * or growth makes it a different item.
         */
        override fun areItemsTheSame(newItem: LoadingItemModel): Boolean {
            return super.areItemsTheSame(newItem) && newItem is Content
                    && chartData == newItem.chartData
                    && fiatSymbol == newItem.fiatSymbol
                    && fiatPrice == newItem.fiatPrice
                    && growth == newItem.growth
        }
    }

    /**
     * Unlike Empty, this state's price may be null.
     */
    data class Refresh(
        override val period: Period,
        val fiatPrice: String?,
    ) : GraphItem(period) {
        override fun areItemsTheSame(newItem: LoadingItemModel): Boolean {
            return super.areItemsTheSame(newItem) && newItem is Refresh
        }
    }

    /** The chart rows under the names the wallet details list (app.wallet.details.CombineFlow) builds them by. */
    companion object {
        fun GraphLoader(period: Period): GraphItem = Loader(period)

        fun GraphEmpty(period: Period, currentPrice: String): GraphItem = Empty(period, currentPrice)

        fun GraphRefresh(period: Period, currentPrice: String?): GraphItem = Refresh(period, currentPrice)

        /** [currentPrice] goes before a touched point's price, [initialCurrentPrice] is the title while none is touched. */
        fun GraphContent(
            priceHistory: PriceHistory,
            currentPrice: String,
            initialCurrentPrice: String,
            priceChangePercents: PriceChangePercents,
            period: Period,
        ): GraphItem = Content(
            chartData = ChartData(priceHistory.prices.map { ChartData.Point(it.timestamp.toFloat(), it.fiatPrice) }),
            fiatSymbol = currentPrice,
            fiatPrice = initialCurrentPrice,
            growth = priceChangePercents,
            period = period,
        )
    }
}
