package app.chart.list

import app.bundle.areListsEqual

sealed class Section : DashboardItem(4) {
    class Populated(val kind: Int, val label: String?, val items: ArrayList<ChartSample>) :
        Section() {
        /** The distribution card as app.di11.SpendingStateCombiner names it: wallet count is the kind, the title the label. */
        companion object {
            operator fun invoke(portfolioTitle: String?, numberOfWallets: Int, points: List<ChartSample>) =
                Populated(numberOfWallets, portfolioTitle, ArrayList(points))
        }
    }

    class Notice(val message: String?) : Section()

    class ChartSample(
        val name: String,
        val caption: String?,
        val x: Float,
        val y: Float,
        val color: Int
    ) {
        /** A pie slice as app.di11.SpendingStateCombiner names it: percent text, start and size angles, stack index. */
        companion object {
            operator fun invoke(name: String, percents: String?, startAngle: Float, sizeAngle: Float, indexInStack: Int) =
                ChartSample(name, percents, startAngle, sizeAngle, indexInStack)
        }
    }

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
