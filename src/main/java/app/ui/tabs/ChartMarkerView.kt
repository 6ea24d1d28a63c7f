/*
 * Marker for an MPAndroidChart LineChart that draws a filled circle with an outline at the
 * highlighted point. On every draw it also reports the point's x position through a callback. The
 * marker is attached to the chart when it is constructed. getOffset centres its content
 * horizontally and places it one and a half heights above the point.
 */
package app.ui.tabs

import com.github.mikephil.charting.utils.MPPointF as c_2
import android.annotation.SuppressLint
import android.content.Context
import android.content.res.Resources
import android.graphics.Canvas
import android.graphics.Paint
import android.graphics.Path
import android.graphics.Rect
import com.github.mikephil.charting.charts.LineChart
import app.media.DimensionUtils
import com.github.mikephil.charting.components.MarkerView as h_2
import kotlin.math.roundToInt

@SuppressLint("ViewConstructor")
class ChartMarkerView(
    context: Context,
    chart: LineChart,
    private val strokeColor: Int,
    private val fillColor: Int,
    val onPositionChange: (Float) -> Unit,
) :
    h_2(context) {
    private val bgRect = Rect()
    private val path = Path()
    private val bgCornerRadius = DimensionUtils.dpToPx(14)

    private val hasStroke = true

    private val paint = Paint()

    init {
        setChartView(chart)
    }

    override fun draw(canvas: Canvas, posX: Float, posY: Float) {
        super.draw(canvas, posX, posY)

        // Runs on each redraw, before the circle is painted, so the listener follows the highlight
        // as it moves.
        onPositionChange.invoke(posX)

        paint.color = fillColor
        paint.style = Paint.Style.FILL
        canvas.drawCircle(posX, posY, DimensionUtils.dpToPx(5).toFloat(), paint)

        if (hasStroke) {

            paint.color = strokeColor
            paint.style = Paint.Style.STROKE
            // Rounded to whole pixels, so 1.5dp becomes 3px at density 2 and becomes 2px at
            // density 1.5, since 2.25 rounds down.
            paint.strokeWidth =
                (1.5f * Resources.getSystem().displayMetrics.density).roundToInt().toFloat()
            canvas.drawCircle(posX, posY, DimensionUtils.dpToPx(5).toFloat(), paint)
        }
    }

    override fun getOffset(): c_2 {
        return c_2((-(width / 2)).toFloat(), (-(height * 1.5)).toFloat())
    }
}
