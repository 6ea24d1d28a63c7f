// Stand-in for the "donut" chart library (app.futured.donut), which no registry serves: a ring
// drawn from its sections, each an arc as long as its share of the cap (1 by default), in the
// section's colour, over a grey base line. Only what the app calls: submitData and DonutSection.
package app.futured.donut

import android.content.Context
import android.graphics.Canvas
import android.graphics.Color
import android.graphics.Paint
import android.graphics.RectF
import android.util.AttributeSet
import android.view.View

data class DonutSection(val name: String, val color: Int, val amount: Float)

class DonutProgressView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0,
) : View(context, attrs, defStyleAttr) {

    var cap: Float = 1f
    var strokeWidth: Float = 4f * resources.displayMetrics.density
    private var sections: List<DonutSection> = emptyList()
    private val paint = Paint(Paint.ANTI_ALIAS_FLAG).apply { style = Paint.Style.STROKE }
    private val bounds = RectF()

    fun submitData(sections: List<DonutSection>) {
        this.sections = sections
        invalidate()
    }

    fun getData(): List<DonutSection> = sections

    override fun onDraw(canvas: Canvas) {
        val half = strokeWidth / 2
        bounds.set(half, half, width - half, height - half)
        paint.strokeWidth = strokeWidth
        paint.color = Color.LTGRAY
        canvas.drawArc(bounds, 0f, 360f, false, paint)
        var start = -90f
        for (section in sections) {
            val sweep = 360f * (section.amount / cap).coerceIn(0f, 1f)
            paint.color = section.color
            canvas.drawArc(bounds, start, sweep, false, paint)
            start += sweep
        }
    }
}
