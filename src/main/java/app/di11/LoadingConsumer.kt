/*
 * On any incoming value, whose content is ignored, replaces the presenter's listState with a
 * five-row placeholder. The rows are a loading chart, the daily and weekly titles, the portfolio
 * notice and a loading summary.
 */
package app.di11

import app.R
import app.functions.Consumer
import app.chart.list.DashboardItem
import app.chart.list.ChartItem
import app.chart.list.ListItem
import app.chart.list.SummaryItem
import app.chart.list.Section
import app.util.ActionUtils.update
import app.fiat.FiatCurrency

class LoadingConsumer(val viewModel: StatisticsPresenter, val fiatCurrency: FiatCurrency?) :
    Consumer<Any> {
    override fun accept(subscription: Any) {
        // Throws NullPointerException if the consumer was built with a null currency; the
        // currency's symbol fills the portfolio title.
        val fiatCurrency = this.fiatCurrency!!
        // The rows follow the same order as the five slots SpendingStateCombiner returns.
        update(
            viewModel.listState, listOf<DashboardItem>(ChartItem.Loading,
                ListItem.TitleOnly(viewModel.navigator.resources.getString(R.string.oc_daily_change)),
                ListItem.TitleOnly(viewModel.navigator.resources.getString(R.string.oc_weekly_change)),
                Section.Notice(String.format(viewModel.navigator.resources.getString(R.string.oc_portfolio_title), fiatCurrency.symbol())),
                SummaryItem.Loading
            )
        )
    }
}
