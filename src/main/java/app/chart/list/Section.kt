package app.chart.list

import app.bundle.areListsEqual

sealed class Section : DashboardItem(4) {
    class Populated(val kind: Int, val label: String?, val items: ArrayList<ChartSample>) :
        Section()

    class Notice(val message: String?) : Section()

    class ChartSample(
        val name: String,
        val caption: String?,
        val x: Float,
        val y: Float,
        val color: Int
    )

    /**
     * Label is ignored; only kind and the sample lists decide equality.
     */
    final override fun areItemsTheSame(other: DashboardItem): Boolean {
        return if (other is Populated && this is Populated) {
            if (other.kind != this.kind) {
                false
            } else {
                val areItemsTheSame =
                    areListsEqual(other.items, this.items, ChartSampleComparator())
                if (!areItemsTheSame) {
                    false
                } else true
            }
        } else other is Notice && this is Notice
    }
}
