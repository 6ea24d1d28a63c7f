// Stand-in for MPAndroidChart (com.github.mikephil.charting), which no registry serves: a plain
// line chart written from the app's calls. See charts/LineChart.kt. Chart parts: settings only.
package com.github.mikephil.charting.components

open class ComponentBase {
    open var isEnabled: Boolean = true
    var xOffset: Float = 5f
    var yOffset: Float = 5f

    @JvmName("setEnabledFlag")
    fun setEnabled(enabled: Boolean) {
        isEnabled = enabled
    }
}

open class AxisBase : ComponentBase() {
    var isDrawGridLinesEnabled = true
        private set
    var isDrawAxisLineEnabled = true
        private set
    var isDrawLabelsEnabled = true
        private set

    fun setDrawGridLines(enabled: Boolean) {
        isDrawGridLinesEnabled = enabled
    }

    fun setDrawAxisLine(enabled: Boolean) {
        isDrawAxisLineEnabled = enabled
    }

    fun setDrawLabels(enabled: Boolean) {
        isDrawLabelsEnabled = enabled
    }
}

class XAxis : AxisBase()

class YAxis : AxisBase() {
    /** Room left above the highest value, in percent of the value range. */
    var spaceTop: Float = 10f
}

class Description : ComponentBase()

class Legend : ComponentBase()
