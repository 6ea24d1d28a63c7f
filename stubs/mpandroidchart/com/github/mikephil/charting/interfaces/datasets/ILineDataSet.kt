// Stand-in for MPAndroidChart (see ../../charts/LineChart.kt): one line of values.
package com.github.mikephil.charting.interfaces.datasets

import com.github.mikephil.charting.data.Entry

interface ILineDataSet {
    val entries: List<Entry>
    val color: Int
}
