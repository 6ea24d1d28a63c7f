// Stand-in for MPAndroidChart (see ../charts/LineChart.kt): chart values.
package com.github.mikephil.charting.data

import com.github.mikephil.charting.interfaces.datasets.ILineDataSet

open class Entry @JvmOverloads constructor(var x: Float, var y: Float, var data: Any? = null)

class LineDataSet(private val values: List<Entry>, val label: String?) : DataSet(), ILineDataSet {
    enum class Mode { LINEAR, STEPPED, CUBIC_BEZIER, HORIZONTAL_BEZIER }

    var mode: Mode = Mode.LINEAR
    var highLightColor: Int = 0
    var valueTextSize: Float = 10f
    override var color: Int = 0xFF8CEAFF.toInt()
        private set
    var valueTextColor: Int = 0
        private set
    /**
     * Stored exactly as given, while MPAndroidChart's setter limits the width to a range and
     * converts it from dp to pixels.
     */
    var lineWidth: Float = 1f
    var highlightLineWidth: Float = 0.5f
        private set
    var isDrawIconsEnabled = true
        private set
    var isDrawCirclesEnabled = true
        private set
    var isDrawValuesEnabled = true
        private set
    var isDrawFilledEnabled = false
        private set
    var isHorizontalHighlightIndicatorEnabled = true
        private set
    var isVerticalHighlightIndicatorEnabled = true
        private set
    var isDrawCircleHoleEnabled = true
        private set
    var formLineWidth = 1f
        private set
    var formSize = 8f
        private set

    override val entries: List<Entry> get() = values

    fun setColor(color: Int) { this.color = color }
    fun setValueTextColor(color: Int) { valueTextColor = color }
    fun setHighlightLineWidth(width: Float) { highlightLineWidth = width }
    fun setDrawIcons(enabled: Boolean) { isDrawIconsEnabled = enabled }
    fun setDrawCircles(enabled: Boolean) { isDrawCirclesEnabled = enabled }
    fun setDrawValues(enabled: Boolean) { isDrawValuesEnabled = enabled }
    fun setDrawFilled(enabled: Boolean) { isDrawFilledEnabled = enabled }
    fun setDrawHorizontalHighlightIndicator(enabled: Boolean) { isHorizontalHighlightIndicatorEnabled = enabled }
    fun setDrawVerticalHighlightIndicator(enabled: Boolean) { isVerticalHighlightIndicatorEnabled = enabled }
    fun setDrawCircleHole(enabled: Boolean) { isDrawCircleHoleEnabled = enabled }
    fun setFormLineWidth(width: Float) { formLineWidth = width }
    fun setFormSize(size: Float) { formSize = size }
}

open class ChartData<T : ILineDataSet>(val dataSets: List<T>)

class LineData(dataSets: List<ILineDataSet>) : ChartData<ILineDataSet>(dataSets)
