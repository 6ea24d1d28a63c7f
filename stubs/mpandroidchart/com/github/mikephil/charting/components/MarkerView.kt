// Stand-in for MPAndroidChart (see charts/LineChart.kt): a marker drawn over the highlighted value.
package com.github.mikephil.charting.components

import android.content.Context
import android.graphics.Canvas
import android.widget.RelativeLayout
import com.github.mikephil.charting.charts.LineChart
import com.github.mikephil.charting.utils.MPPointF

interface IMarker {
    fun getOffset(): MPPointF
    fun draw(canvas: Canvas, posX: Float, posY: Float)
}

open class MarkerView(context: Context) : RelativeLayout(context), IMarker {
    var chartView: LineChart? = null
        private set

    fun setChartView(chart: LineChart) {
        chartView = chart
    }

    override fun getOffset(): MPPointF = MPPointF(0f, 0f)

    /** Draws this view with its offset applied at the given point. */
    override fun draw(canvas: Canvas, posX: Float, posY: Float) {
        val offset = getOffset()
        val saveId = canvas.save()
        canvas.translate(posX + offset.x, posY + offset.y)
        draw(canvas)
        canvas.restoreToCount(saveId)
    }
}
