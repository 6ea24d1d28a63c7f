package items

import app.alerts2.Period
import app.chart.list.ChartItem
import app.dashboard.adapters.DashboardListener

/**
 * The statistics screen's list callbacks (app.di11.StatisticsFragment implements them). The list is the first
 * commit's DashboardAdapter, whose card holders call their listener by DashboardListener's names; each of those
 * goes to the screen's handler of the same card:
 * - the section card's details button (app.statistic.ChartViewHolder; the first commit's settings.click.SwitchClickListener
 *   calls it onChartClick) -> [onChartClick];
 * - the goal card's set-limit button (app.statistic.ActionStateViewHolder) -> [onLimitClick];
 * - a period button of the balance chart card (app.statistic.BalanceChartViewHolder) -> [onPeriodSelected];
 * - the chart card's retry after its period failed, and a period change -> [onPeriodClick], which loads the period
 *   again even when it is the one shown (StatisticsPresenter.PeriodSelectedConsumer marks it selected);
 * - a chart point picked or let go (app.statistic.ChartValueListener), and a refresh running -> [setLoading], which
 *   holds the list still (io.noone.androidwallet.ui.statistic.StatisticLayoutManager) while the finger is on the chart;
 * - the goal card's retry and an empty card's tap: the listener's sixth callback, [onManageClick].
 */
interface StatisticsListener : DashboardListener {
    override fun onChartClick()

    fun onLimitClick()

    override fun onPeriodSelected(period: Period)

    fun setLoading(isLoading: Boolean)

    fun onPeriodClick(period: Period)

    fun onManageClick()

    override fun onDashboardItemClick() = onChartClick()

    override fun onGoalActionClick() = onLimitClick()

    override fun onChartRetryClick(item: ChartItem.PeriodChart) = onPeriodClick(item.period)

    override fun onPeriodChanged(period: Period) = onPeriodClick(period)

    override fun onChartSelectionChanged(selected: Boolean) = setLoading(selected)

    override fun onRefreshChanged(refreshing: Boolean) = setLoading(refreshing)

    override fun onRetryClick() = onManageClick()

    override fun onEmptyClick() = onManageClick()

    override fun onRefresh() = onManageClick()
}
