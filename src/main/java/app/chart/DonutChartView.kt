package app.chart

import android.content.Context
import android.graphics.Canvas
import android.graphics.Paint
import android.graphics.RectF
import android.util.AttributeSet
import android.view.View

/**
 * The donut of a statistics section (R.layout.list_card's donut_view): a ring in the baseline colour with each
 * [ChartEntry] drawn over it as an arc of its colour.
 */
class DonutChartView @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null) : View(context, attrs) {

    private val ringPaint = Paint(Paint.ANTI_ALIAS_FLAG).apply { style = Paint.Style.STROKE }
    private val bounds = RectF()

    /** The segments drawn now. */
    var entries: List<ChartEntry> = emptyList()
        private set

    /** The colour of the ring under the segments. */
    var bgLineColor: Int = 0x1F000000
        private set

    fun setBgLineColor(color: Int) {
        bgLineColor = color
        invalidate()
    }

    fun setEntries(entries: List<ChartEntry>) {
        this.entries = entries
        invalidate()
    }

    override fun onDraw(canvas: Canvas) {
        super.onDraw(canvas)
        val stroke = minOf(width, height) / 8f
        ringPaint.strokeWidth = stroke
        bounds.set(stroke / 2, stroke / 2, width - stroke / 2, height - stroke / 2)
        ringPaint.color = bgLineColor
        canvas.drawArc(bounds, 0f, 360f, false, ringPaint)
        entries.forEach {
            ringPaint.color = it.color
            canvas.drawArc(bounds, it.startAngle, it.sweepAngle, false, ringPaint)
        }
    }
}
