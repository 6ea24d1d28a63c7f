package app.statistic

import android.view.MotionEvent
import com.github.mikephil.charting.charts.LineChart
import touch2.b_2
import touch2.c_2

/**
 * Clears the chart's highlight (c(null)) when the listener's a callback fires.
 */
internal class ChartGestureListener(val chart: LineChart) : c_2() {

    override fun a(
        me: MotionEvent,
        lastPerformedGesture: b_2.a_2
    ) {
        chart.c(null)
    }
}
