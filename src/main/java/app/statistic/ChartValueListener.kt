package app.statistic

import app.chart.list.ChartItem
import app.statistic.model.BalanceLineChartDataModel
import t4.f_2
import v4.b_2
import touch2.d_2

/**
 * Mirrors the selected chart point into the balance and date texts and restores the period title
 * when the selection clears.
 */
internal class ChartValueListener(
    val owner: BalanceChartViewHolder,
    val state: ChartItem.PeriodChart
) : d_2 {

    override fun a(entry: f_2, highlight: b_2?) {
        // Each entry's q holds the BalanceLineChartDataModel set in BalanceChartViewHolder; a
        // different payload would make this cast throw.
        val (date, balance) = entry.q as BalanceLineChartDataModel
        owner.binding.selectedDateText.text = date
        owner.binding.balanceText.text = balance
        owner.listener.onChartSelectionChanged(true)
    }

    override fun b() {
        // On deselect the period total from state.title returns and the date clears.
        owner.binding.balanceText.text = state.title
        owner.binding.selectedDateText.text = ""
        owner.listener.onChartSelectionChanged(false)
    }
}
