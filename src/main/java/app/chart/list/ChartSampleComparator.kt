/*
 * Two chart samples match when name, caption, x and y are equal; color is ignored.
 */
package app.chart.list

class ChartSampleComparator : Function2<Section.ChartSample, Section.ChartSample, Boolean> {
    override fun invoke(
        old: Section.ChartSample,
        new: Section.ChartSample
    ): Boolean = old.name == new.name && old.caption == new.caption &&
            old.x == new.x && old.y == new.y
}
