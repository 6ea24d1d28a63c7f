// Stand-in for MPAndroidChart (com.github.mikephil.charting), which no registry serves. A plain
// line chart written from the app's calls: it draws each data set as a polyline scaled to the
// view, and a touch highlights the nearest value, tells the value-selected listener and draws the
// marker there; lifting the finger ends the gesture. Axes, legend and description are settings
// only; nothing else of the library (zoom, animation, labels) is drawn.
package com.github.mikephil.charting.charts

import android.content.Context
import android.graphics.Canvas
import android.graphics.Paint
import android.graphics.Path
import android.util.AttributeSet
import android.view.MotionEvent
import android.view.View
import com.github.mikephil.charting.components.Description
import com.github.mikephil.charting.components.IMarker
import com.github.mikephil.charting.components.Legend
import com.github.mikephil.charting.components.XAxis
import com.github.mikephil.charting.components.YAxis
import com.github.mikephil.charting.data.Entry
import com.github.mikephil.charting.data.LineData
import com.github.mikephil.charting.highlight.Highlight
import com.github.mikephil.charting.listener.ChartTouchListener
import com.github.mikephil.charting.listener.OnChartGestureListener
import com.github.mikephil.charting.listener.OnChartValueSelectedListener

class LineChart @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null
) : Chart(context, attrs) {

    val xAxis = XAxis()
    val axisLeft = YAxis()
    val axisRight = YAxis()
    val description = Description()
    val legend = Legend()

    var marker: IMarker? = null
    var data: LineData? = null
        set(value) {
            field = value
            highlighted = null
        }

    var noDataText: String = "No chart data available."
        private set
    var isScaleXEnabled = true
        private set
    var isScaleYEnabled = true
        private set
    var isPinchZoomEnabled = false
        private set

    /** The value the user touched, or null. */
    var highlighted: Highlight? = null
        private set

    private var gestureListener: OnChartGestureListener? = null
    private var selectionListener: OnChartValueSelectedListener? = null
    /**
     * The stroke width is fixed at 3 pixels and paths are always straight segments, so a data
     * set's lineWidth and mode have no effect here, where MPAndroidChart draws each line with its
     * own set's width and mode.
     */
    private val linePaint = Paint(Paint.ANTI_ALIAS_FLAG).apply { style = Paint.Style.STROKE; strokeWidth = 3f }
    private val textPaint = Paint(Paint.ANTI_ALIAS_FLAG).apply { textSize = 32f }

    fun setNoDataText(text: String) { noDataText = text }
    fun setScaleXEnabled(enabled: Boolean) { isScaleXEnabled = enabled }
    fun setScaleYEnabled(enabled: Boolean) { isScaleYEnabled = enabled }
    fun setPinchZoom(enabled: Boolean) { isPinchZoomEnabled = enabled }
    fun setOnChartGestureListener(listener: OnChartGestureListener?) { gestureListener = listener }
    fun setOnChartValueSelectedListener(listener: OnChartValueSelectedListener?) { selectionListener = listener }

    /** Highlights the given value, or clears the highlight for null; the listener is told. */
    fun highlightValue(highlight: Highlight?) {
        // The value-selected listener is told on every call here, while MPAndroidChart's
        // one-argument highlightValue does not call the listener.
        highlighted = highlight
        val entry = highlight?.let { h -> entries().firstOrNull { it.x == h.x && it.y == h.y } }
        if (entry != null && highlight != null) selectionListener?.onValueSelected(entry, highlight)
        else selectionListener?.onNothingSelected()
        invalidate()
    }

    private fun entries(): List<Entry> = data?.dataSets?.flatMap { it.entries }.orEmpty()

    private fun bounds(): FloatArray? {
        val all = entries()
        if (all.isEmpty()) return null
        val minX = all.minOf { it.x }; val maxX = all.maxOf { it.x }
        val minY = all.minOf { it.y }; var maxY = all.maxOf { it.y }
        maxY += (maxY - minY) * axisLeft.spaceTop / 100f
        return floatArrayOf(minX, maxX, minY, maxY)
    }

    private fun px(x: Float, b: FloatArray) = if (b[1] == b[0]) width / 2f else (x - b[0]) / (b[1] - b[0]) * width
    private fun py(y: Float, b: FloatArray) = if (b[3] == b[2]) height / 2f else height - (y - b[2]) / (b[3] - b[2]) * height

    override fun onDraw(canvas: Canvas) {
        super.onDraw(canvas)
        val b = bounds()
        if (b == null) {
            if (noDataText.isNotEmpty()) canvas.drawText(noDataText, 0f, height / 2f, textPaint)
            return
        }
        data?.dataSets?.forEach { set ->
            val path = Path()
            set.entries.forEachIndexed { i, e ->
                if (i == 0) path.moveTo(px(e.x, b), py(e.y, b)) else path.lineTo(px(e.x, b), py(e.y, b))
            }
            linePaint.color = set.color
            canvas.drawPath(path, linePaint)
        }
        highlighted?.let { h -> marker?.draw(canvas, px(h.x, b), py(h.y, b)) }
    }

    override fun onTouchEvent(event: MotionEvent): Boolean {
        val b = bounds() ?: return false
        when (event.actionMasked) {
            MotionEvent.ACTION_DOWN -> {
                parent?.requestDisallowInterceptTouchEvent(true)
                gestureListener?.onChartGestureStart(event, ChartTouchListener.ChartGesture.NONE)
                select(event.x, b)
            }
            MotionEvent.ACTION_MOVE -> select(event.x, b)
            MotionEvent.ACTION_UP, MotionEvent.ACTION_CANCEL -> {
                parent?.requestDisallowInterceptTouchEvent(false)
                gestureListener?.onChartGestureEnd(event, ChartTouchListener.ChartGesture.DRAG)
            }
        }
        return true
    }

    private fun select(touchX: Float, b: FloatArray) {
        val entry = entries().minByOrNull { kotlin.math.abs(px(it.x, b) - touchX) } ?: return
        val index = data?.dataSets?.indexOfFirst { entry in it.entries } ?: 0
        highlightValue(Highlight(entry.x, entry.y, index))
    }
}
