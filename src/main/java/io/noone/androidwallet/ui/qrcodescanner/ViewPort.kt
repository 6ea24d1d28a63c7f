/*
 * Draws a QR scanner viewfinder on top of its children: a rounded square hole is erased from what
 * the children drew, and white corner brackets are stroked around it. Margins, corner radius and
 * bracket length are read from XML attributes, with dip defaults, into companion fields that every
 * instance shares. Each draw recomputes the scan square into qrFrame, so other code can read the
 * scan area once the view has drawn. A software layer gives the view its own bitmap, so the CLEAR
 * paint makes pixels transparent there instead of painting a colour.
 */
package io.noone.androidwallet.ui.qrcodescanner

import android.content.Context
import android.graphics.Canvas
import android.graphics.Color
import android.graphics.Paint
import android.graphics.Path
import android.graphics.PorterDuff
import android.graphics.PorterDuffXfermode
import android.graphics.RectF
import android.util.AttributeSet
import android.view.ViewGroup
import styleable.ViewPortStyleable
import app.media.dipToPx

class ViewPort(context: Context, attrs: AttributeSet?) : ViewGroup(context, attrs) {
    /**
     * These values are shared by every ViewPort, so the most recently constructed instance decides
     * the geometry that all instances draw with.
     */
    companion object {
        var horizontalMargin = 0F
        var verticalMargin = 0F
        var cornerRadius = 0F
        var cornerLength = 0F
    }

    /**
     * A 4-pixel white stroke, used only for the corner arcs and bracket lines.
     */
    private val strokePaint = Paint().also {
        it.isAntiAlias = true
        it.strokeWidth = 4F
        it.color = Color.WHITE
        it.style = Paint.Style.STROKE
    }

    /**
     * CLEAR mode sets every pixel it covers to fully transparent whatever the paint colour, which
     * turns the drawn shape into a hole.
     */
    private val clearPaint = Paint().also {
        it.isAntiAlias = true
        it.color = Color.TRANSPARENT
        it.xfermode = PorterDuffXfermode(PorterDuff.Mode.CLEAR)
    }
    /**
     * The scan square in view pixels; it is null until the first dispatchDraw and is replaced on
     * every draw after that.
     */
    var qrFrame: RectF? = null

    init {
        // The indexes are positions in ViewPortStyleable.ATTRS. Any attribute missing from XML
        // falls back to the dip default shown, and the typed array is recycled right after
        // reading.
        context.obtainStyledAttributes(attrs, ViewPortStyleable.ATTRS).also {
            horizontalMargin = it.getDimension(2, 38.dipToPx())
            verticalMargin = it.getDimension(3, 100.dipToPx())
            cornerRadius = it.getDimension(1, 10.dipToPx())
            cornerLength = it.getDimension(0, 50.dipToPx())
        }.recycle()
        setLayerType(LAYER_TYPE_SOFTWARE, null)
    }

    /**
     * Children are never positioned by this group; it only draws an overlay.
     */
    override fun onLayout(changed: Boolean, left: Int, top: Int, right: Int, bottom: Int) {}

    override fun onMeasure(widthMeasureSpec: Int, heightMeasureSpec: Int) {
        setMeasuredDimension(widthMeasureSpec, heightMeasureSpec)
    }

    /**
     * Returning false makes children show their pressed state at once instead of after the delay
     * used inside scrolling containers.
     */
    override fun shouldDelayChildPressedState(): Boolean {
        return false
    }

    /**
     * Children are drawn first so that the hole and the brackets land on top of them.
     */
    override fun dispatchDraw(canvas: Canvas) {
        super.dispatchDraw(canvas)
        val right = width - horizontalMargin
        // the frame is square: its bottom is derived from the width, shifted down by the vertical margin
        val bottom = right
        // Example: with width 1080, horizontalMargin 76 and verticalMargin 200, right and bottom
        // are both 1004. The frame is then (76, 276, 1004, 1204), a 928 by 928 square whose top is
        // shifted down by both margins.
        this.qrFrame = RectF(horizontalMargin, verticalMargin + horizontalMargin, right, bottom + verticalMargin)
        // Each corner is a 90-degree arc of radius cornerRadius plus two zero-width or zero-height
        // rectangles of cornerLength starting at the arc's ends. The stroke renders these flat
        // rectangles as straight lines. Arc angles run clockwise from the positive x axis, so 90
        // is bottom, 180 is left, 270 is top and 0 is right.
        val path = Path().apply {
            // draw rounded corner bottom left
            addArc(horizontalMargin, bottom - cornerRadius * 2 + verticalMargin,
                    horizontalMargin + cornerRadius * 2, bottom + verticalMargin,
                    90F, 90F)
            // draw bottom left corner lines
            addRect(horizontalMargin, bottom - cornerRadius - cornerLength + verticalMargin,
                    horizontalMargin, bottom - cornerRadius + verticalMargin, Path.Direction.CCW)
            // This is the horizontal arm along the bottom edge; the previous rectangle is the
            // vertical arm.
            addRect(horizontalMargin + cornerRadius, bottom + verticalMargin,
                    horizontalMargin + cornerRadius + cornerLength, bottom + verticalMargin, Path.Direction.CCW
            )
            // draw rounded corner bottom right
            addArc(right - cornerRadius * 2, bottom - cornerRadius * 2 + verticalMargin,
                    right, bottom + verticalMargin,
                    0f, 90f)
            // draw bottom right corner lines
            addRect(right, bottom - cornerRadius - cornerLength + verticalMargin,
                    right, bottom - cornerRadius + verticalMargin, Path.Direction.CCW)
            // The arm ends cornerRadius short of the right edge, where the arc begins.
            addRect(right - cornerLength - cornerRadius, bottom + verticalMargin,
                    right - cornerRadius, bottom + verticalMargin, Path.Direction.CCW
            )
            // draw rounded corner top left
            addArc(horizontalMargin, horizontalMargin + verticalMargin,
                    horizontalMargin + cornerRadius * 2, horizontalMargin + cornerRadius * 2 + verticalMargin,
                    180F, 90F)
            // draw top left corner lines
            addRect(horizontalMargin + cornerRadius, horizontalMargin + verticalMargin,
                    horizontalMargin + cornerRadius + cornerLength, horizontalMargin + verticalMargin, Path.Direction.CCW
            )
            // The vertical arm starts below the top-left arc and extends cornerLength downward.
            addRect(horizontalMargin, horizontalMargin + cornerRadius + verticalMargin,
                    horizontalMargin, horizontalMargin + cornerRadius + cornerLength + verticalMargin, Path.Direction.CCW
            )
            // draw rounded corner top right
            addArc(right - cornerRadius * 2, horizontalMargin + verticalMargin,
                    right, horizontalMargin + cornerRadius * 2 + verticalMargin,
                    270F, 90F)
            // draw top right corner lines
            addRect(right - cornerLength - cornerRadius, horizontalMargin + verticalMargin,
                    right - cornerRadius, horizontalMargin + verticalMargin, Path.Direction.CCW
            )
            // The vertical arm starts below the top-right arc and extends cornerLength downward.
            addRect(right, horizontalMargin + cornerRadius + verticalMargin,
                    right, horizontalMargin + cornerRadius + cornerLength + verticalMargin, Path.Direction.CCW
            )
        }
        // The hole uses the same radius as the arcs so its corners follow the brackets. It is
        // cleared before the stroke is drawn; otherwise it would erase the inner half of the
        // brackets.
        this.qrFrame?.let { frame -> canvas.drawRoundRect(frame, cornerRadius, cornerRadius, clearPaint) }
        canvas.drawPath(path, strokePaint)
    }
}
