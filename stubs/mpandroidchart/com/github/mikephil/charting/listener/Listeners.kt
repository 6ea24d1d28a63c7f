// Stand-in for MPAndroidChart (see ../charts/LineChart.kt): touch callbacks of the chart.
package com.github.mikephil.charting.listener

import android.view.MotionEvent
import com.github.mikephil.charting.data.Entry
import com.github.mikephil.charting.highlight.Highlight

/**
 * Both methods have empty default bodies here; the library's Java interface leaves them abstract.
 */
class ChartTouchListener {
    enum class ChartGesture { NONE, DRAG, X_ZOOM, Y_ZOOM, PINCH_ZOOM, ROTATE, SINGLE_TAP, DOUBLE_TAP, LONG_PRESS, FLING }
}

interface OnChartGestureListener {
    fun onChartGestureStart(me: MotionEvent, lastPerformedGesture: ChartTouchListener.ChartGesture) {}
    fun onChartGestureEnd(me: MotionEvent, lastPerformedGesture: ChartTouchListener.ChartGesture) {}
}

interface OnChartValueSelectedListener {
    fun onValueSelected(e: Entry, h: Highlight)
    fun onNothingSelected()
}
