/*
 * Draws a speech-bubble background behind its child views: a rounded rectangle with a small tip on
 * its top edge. The tip's horizontal position comes from a style attribute. onSizeChanged rebuilds
 * both paths, and onDraw fills the bubble and then strokes two small arcs over the tip's base.
 */
package io.noone.androidwallet.ui.wallet

import android.content.Context
import android.graphics.Canvas
import android.graphics.Paint
import android.graphics.Path
import android.util.AttributeSet
import androidx.constraintlayout.widget.ConstraintLayout
import dimens.dpToPx
import dimens.dpToPxInt
import io.noone.androidwallet.R

class TooltipView(
    context: Context,
    attrs: AttributeSet?,
) : ConstraintLayout(context, attrs) {
    /**
     * Width of the tip's base.
     */
    private val tooltipMargin = 16f.dpToPx
    private val tipHeight = 8f.dpToPx
    private val cornerRadius = 10f.dpToPx
    /**
     * Gap between the view's edges and the bubble rectangle on every side; on top it is measured
     * to the tip's apex.
     */
    private val bubbleInset = 24f.dpToPx
    private val strokeWidth = 1f.dpToPx
    /**
     * X position of the tip's left base corner, read from attribute index 2 (40dp by default).
     */
    private val arrowOffset: Float

    private val fillPaint: Paint
    private val strokePaint: Paint

    private val bubblePath: Path = Path()
    private val arrowPath: Path = Path()

    init {
        // ViewGroups skip onDraw by default, so without this the bubble would never be painted.
        setWillNotDraw(false)

        val ta = context.obtainStyledAttributes(
            attrs,
            io.noone.androidwallet.R.styleable.TooltipAttributes
        )

        val fillColor =
            ta.getColor(
                0,
                context.getColor(R.color.TooltipBackground)
            )
        val shadowColor =
            ta.getColor(
                1,
                context.getColor(R.color.ShadowColor)
            )
        arrowOffset =
            ta.getDimension(2, 40f.dpToPx)

        // The typed array must be recycled once all three values have been read.
        ta.recycle()

        // The 43dp top padding clears the bubble's top edge at 24dp + 8dp = 32dp, so children sit
        // inside the drawn bubble.
        setPadding(40.dpToPxInt, 43.dpToPxInt, 40.dpToPxInt, 35.dpToPxInt)

        fillPaint = Paint().apply {
            isAntiAlias = true
            color = fillColor
            style = Paint.Style.FILL
            // The shadow radius and offset are raw pixels, not dp, so the shadow looks smaller on
            // denser screens.
            setShadowLayer(24f, 2f, 0f, shadowColor)
        }

        strokePaint = Paint().apply {
            isAntiAlias = true
            color = fillColor
            style = Paint.Style.STROKE
            this.strokeWidth = 1f.dpToPx
        }
    }

    /**
     * Small offsets used only to place the two arcs in arrowPath.
     */
    private object Dimens {
        val leftInset = 3f.dpToPx
        val rightInset = 4f.dpToPx
        val topInset = 4f.dpToPx
        val bottomInset = 1.3f.dpToPx
        val arcRadius = 10f.dpToPx
    }

    /**
     * The bubble is filled first so the stroked arcs lie on top of it.
     */
    override fun onDraw(canvas: Canvas) {
        canvas.drawPath(bubblePath, fillPaint)
        canvas.drawPath(arrowPath, strokePaint)
        super.onDraw(canvas)
    }

    /**
     * The rounded rectangle depends on w and h, so both paths are rebuilt each time the size
     * changes.
     */
    override fun onSizeChanged(w: Int, h: Int, oldw: Int, oldh: Int) {
        super.onSizeChanged(w, h, oldw, oldh)

        val startX = arrowOffset

        bubblePath.apply {
            reset()
            // With the 40dp default, the tip outline runs from (38dp, 32dp) up to about (47dp,
            // 25dp). A 2dp arc rounds the apex near y = 24dp, then the outline drops to (56dp,
            // 32dp) and returns to the base at (40dp, 32dp).
            moveTo(startX - 2f.dpToPx, bubbleInset + tipHeight)
            lineTo(startX + tooltipMargin / 2 - strokeWidth, bubbleInset + strokeWidth)
            addArc(
                startX + tooltipMargin / 2 - strokeWidth,
                bubbleInset,
                startX + tooltipMargin / 2 + strokeWidth,
                bubbleInset + strokeWidth * 2,
                225f,
                90f
            )
            lineTo(startX + tooltipMargin, bubbleInset + tipHeight)
            lineTo(startX, bubbleInset + tipHeight)
            // Adds the body from (24dp, 32dp) to (w − 24dp, h − 24dp) with 10dp corners, filled
            // together with the tip.
            addRoundRect(
                bubbleInset,
                bubbleInset + tipHeight,
                (w - bubbleInset),
                (h - bubbleInset),
                cornerRadius,
                cornerRadius,
                Path.Direction.CCW
            )
        }

        val arcSize = Dimens.arcRadius

        // Two mirrored 40° arcs with 10dp radius start at the bottom of their ovals, about y =
        // 32.7dp, near the bubble's top edge. The first sweeps back toward the tip's left corner
        // and the second sweeps forward from the right corner, easing where the tip meets the
        // body.
        arrowPath.apply {
            reset()
            addArc(
                startX - arcSize - Dimens.leftInset,
                bubbleInset - arcSize - Dimens.topInset,
                startX + arcSize - Dimens.rightInset,
                bubbleInset + arcSize - Dimens.bottomInset,
                90f,
                -40f
            )
            addArc(
                startX + tooltipMargin - arcSize + Dimens.leftInset,
                bubbleInset - arcSize - Dimens.topInset,
                startX + arcSize + tooltipMargin + Dimens.rightInset,
                bubbleInset + arcSize - Dimens.bottomInset,
                90f,
                40f
            )
        }
    }
}
