/*
 * Mirrors chart selection into BalanceChartViewHolder's header: a selected point's date and
 * balance replace the title, and deselection restores the title of the PeriodChart this listener
 * was built with. Both cases report the change through onChartSelectionChanged.
 */
package app.statistic

import app.chart.list.ChartItem
import app.di11.NamePair
import com.github.mikephil.charting.data.Entry
import com.github.mikephil.charting.highlight.Highlight
import com.github.mikephil.charting.listener.OnChartValueSelectedListener

internal class ChartValueListener(
    val owner: BalanceChartViewHolder,
    val state: ChartItem.PeriodChart
) : OnChartValueSelectedListener {

    override fun onValueSelected(entry: Entry, highlight: Highlight) {
        // Each entry's data holds the NamePair (date, balance) set in BalanceChartViewHolder; a
        // different payload would make this cast throw.
        val point = entry.data as NamePair
        val date = point.key
        val balance = point.value
        owner.binding.selectedDateText.text = date
        owner.binding.balanceText.text = balance
        owner.listener.onChartSelectionChanged(true)
    }

    /**
     * The date text is cleared and the listener is told false, matching the true sent on
     * selection.
     */
    override fun onNothingSelected() {
        owner.binding.balanceText.text = state.title
        owner.binding.selectedDateText.text = ""
        owner.listener.onChartSelectionChanged(false)
    }
}
