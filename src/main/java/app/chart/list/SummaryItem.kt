package app.chart.list

sealed class SummaryItem : DashboardItem(3) {
    object Header : SummaryItem()
    object Footer : SummaryItem()
    object Divider : SummaryItem()
    /** The spending row while its state loads, and with no daily limit set (app.di11.SpendingStateCombiner). */
    object Loading : SummaryItem()
    object Empty : SummaryItem()
    class Row(val label: String?, val value: String?, val index: Int) : SummaryItem() {
        /** The spending row as app.di11.SpendingStateCombiner names it: limit text, spent text, progress percent. */
        companion object {
            operator fun invoke(leftText: String?, rightText: String?, percentage: Int) = Row(leftText, rightText, percentage)
        }
    }

    /**
     * Header, Divider and Row are matched by kind; Footer never matches anything, not even itself.
     */
    final override fun areItemsTheSame(other: DashboardItem): Boolean {
        return if (other is Row && this is Row) {
            // The index takes part, so equal rows at different positions differ.
            other.label == this.label && other.value == this.value && other.index == this.index
        } else if (other is Divider && this is Divider) {
            true
        } else (other is Header && this is Header)
    }
}
