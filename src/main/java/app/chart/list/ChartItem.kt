/*
 * Chart entries for the dashboard list, all passing 0 to DashboardItem: a period chart with its
 * line-chart state, an empty placeholder and a loading placeholder.
 */
package app.chart.list

import app.alerts2.Period
import app.balance.BalanceChangesModel
import app.balance.HistoricalBalanceData

sealed class ChartItem : DashboardItem(0) {
    class PeriodChart(
        val title: String?,
        val period: Period,
        val linechartState: ChartState
    ) : ChartItem()

    /**
     * Data is a data class, so two Data states match when all four fields are equal; Loading,
     * Failure and Unavailable are singletons that match only themselves.
     */
    abstract class ChartState {
        data class Data(
            val chartData: HistoricalBalanceData,
            val maxBalance: String?,
            val minBalance: String?,
            val balanceChange: BalanceChangesModel
        ) : ChartState()

        object Loading : ChartState()
        object Failure : ChartState()
        object Unavailable : ChartState()
    }

    object Empty : ChartItem()

    /** The chart placeholder while the dashboard loads (app.di11.LoadingConsumer). */
    object Loading : ChartItem()

    final override fun areItemsTheSame(other: DashboardItem): Boolean {
        return if (other is ChartItem) {
            when {
                // Two period charts match only when title, period and chart state are all equal,
                // so a switch from Loading to Data makes them different items.
                other is PeriodChart && this is PeriodChart -> {
                    other.title == this.title &&
                                other.period == this.period &&
                                other.linechartState == this.linechartState
                }

                other is Empty && this is Empty -> true
                other is Loading && this is Loading -> true
                else -> false
            }
        } else false
    }
}
