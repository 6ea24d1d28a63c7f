// Stand-in for MPAndroidChart (see ../../charts/LineChart.kt): one line of values.
package com.github.mikephil.charting.interfaces.datasets

import com.github.mikephil.charting.data.DataSet
import com.github.mikephil.charting.data.Entry
import kotlin.math.abs

interface ILineDataSet {
    val entries: List<Entry>
    val color: Int

    /**
     * The entry nearest to [xValue] (entries are in x order); when it is not exactly there, UP
     * takes the next one above and DOWN the one below, where there is one. Null for no entries.
     * [closestToY] NaN: y plays no part.
     */
    fun findTransport(xValue: Float, closestToY: Float, rounding: DataSet.Rounding): Entry? {
        if (entries.isEmpty()) return null
        var index = entries.indices.minBy { abs(entries[it].x - xValue) }
        val x = entries[index].x
        if (rounding == DataSet.Rounding.UP && x < xValue && index < entries.lastIndex) index++
        else if (rounding == DataSet.Rounding.DOWN && x > xValue && index > 0) index--
        return entries[index]
    }

    /** The position of [entry] in this set, or -1. */
    fun getXIndex(entry: Entry): Int = entries.indexOf(entry)
}
