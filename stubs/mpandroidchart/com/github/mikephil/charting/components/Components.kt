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
    /** How many labels the axis should show; the axis renderer spreads them over the range. */
    @JvmField var labelCount = 6
    /** The label values the axis renderer computed; only the first [entryCount] are valid. */
    @JvmField var entries = FloatArray(0)
    @JvmField var entryCount = 0
    /** Decimals the labels are shown with. */
    @JvmField var decimals = 0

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

class Legend : ComponentBase() {
    /** The shape drawn before a legend label; DEFAULT in an entry means the legend's own. */
    enum class LegendForm { NONE, EMPTY, DEFAULT, SQUARE, CIRCLE, LINE }

    @JvmField var form = LegendForm.SQUARE
    /** Size of the forms, in dp. */
    @JvmField var formSize = 8f
    /** Line width of LINE forms, in dp. */
    @JvmField var formLineWidth = 3f
}

/** One legend line: how its form is drawn (NaN sizes take the legend's). */
class LegendEntry @JvmOverloads constructor(
    @JvmField var form: Legend.LegendForm = Legend.LegendForm.DEFAULT,
    @JvmField var formSize: Float = Float.NaN,
    @JvmField var formLineWidth: Float = Float.NaN,
    @JvmField var formLineDashEffect: android.graphics.DashPathEffect? = null,
    @JvmField var formColor: Int = 0,
)
