/*
 * Listens to touch gestures on a LineChart and removes its highlighted point once a gesture ends.
 */
package app.statistic

import android.view.MotionEvent
import com.github.mikephil.charting.charts.LineChart
import com.github.mikephil.charting.listener.ChartTouchListener
import com.github.mikephil.charting.listener.OnChartGestureListener

/**
 * Clears the chart's highlight when a gesture on it ends.
 */
internal class ChartGestureListener(val chart: LineChart) : OnChartGestureListener {

    override fun onChartGestureEnd(
        me: MotionEvent,
        lastPerformedGesture: ChartTouchListener.ChartGesture
    ) {
        // A null highlight removes the current highlight and its marker.
        chart.highlightValue(null)
    }
}
