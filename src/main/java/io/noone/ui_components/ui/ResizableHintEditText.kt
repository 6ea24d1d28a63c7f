/*
 * Draws its own hint with a separate paint whenever the field is blank, shrinking that hint to fit
 * the width. setResizableHint stores the text, and fitHintText picks the largest of three dp sizes
 * that fits, ellipsizing at the smallest. onSizeChanged repeats the fit whenever the size changes,
 * and onDraw paints the result at the text baseline.
 */
package io.noone.ui_components.ui

import android.content.Context
import android.content.res.Resources
import android.graphics.Canvas
import android.text.TextPaint
import android.text.TextUtils
import android.util.AttributeSet
import kotlin.math.roundToInt
import androidx.appcompat.widget.AppCompatEditText as k_2
import app.media.resolveThemeAttr

class ResizableHintEditText(
    context: Context,
    attrs: AttributeSet?,
) : k_2(context, attrs) {
    private var hintText = ""
    private var ellipsizedHint = ""
    private val maxHintSize = 24f
    private val midHintSize = 20f
    private val minHintSize = 18f
    /**
     * A copy of the editor's text paint, so the hint's size and colour can change without touching
     * the typed text's paint.
     */
    val hintPaint: TextPaint = TextPaint(paint)

    init {
        hintPaint.color = currentHintTextColor
        setResizableHintTextSize(maxHintSize)
    }

    private fun setResizableHintTextSize(size: Float) {
        // Converts dp to whole pixels with the system density: at density 2.75, 24 gives 66 px, 20
        // gives 55 px, and 18 gives 49.5, which rounds to 50 px.
        hintPaint.textSize =
            (size * Resources.getSystem().displayMetrics.density).roundToInt()
                .toFloat()
    }

    // Shrinks the hint in steps and ellipsizes it if it still does not fit.
    fun fitHintText() {
        // Before the first layout the width is 0, so a fit computed then is redone by
        // onSizeChanged once a real width is known.
        val availableWidth = width - paddingLeft - paddingRight
        setResizableHintTextSize(maxHintSize)
        with(hintPaint) {
            if (measureText(hintText) > availableWidth) {
                setResizableHintTextSize(midHintSize)
                if (measureText(hintText) > availableWidth) {
                    setResizableHintTextSize(minHintSize)
                    ellipsizedHint = if (measureText(hintText) > availableWidth) {
                        TextUtils.ellipsize(hintText, this, availableWidth.toFloat(), TextUtils.TruncateAt.END)
                            .toString()
                    } else {
                        hintText
                    }
                } else {
                    ellipsizedHint = hintText
                }
            } else {
                ellipsizedHint = hintText
            }
        }
    }

    override fun onDraw(canvas: Canvas) {
        super.onDraw(canvas)
        // The hint is painted only while the text is null or blank, over what the superclass drew.
        if (text.isNullOrBlank()) {
            canvas.drawText(
                ellipsizedHint,
                paddingLeft.toFloat(),
                baseline.toFloat(),
                hintPaint
            )
        }
    }

    override fun onSizeChanged(w: Int, h: Int, oldw: Int, oldh: Int) {
        super.onSizeChanged(w, h, oldw, oldh)
        fitHintText()
    }

    fun setColorResizableHint(int: Int) {
        hintPaint.color = context.resolveThemeAttr(int)
    }

    fun setResizableHint(text: String) {
        hintText = text
        fitHintText()
        invalidate()
    }
}
