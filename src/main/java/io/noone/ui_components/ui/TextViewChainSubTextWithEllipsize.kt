package io.noone.ui_components.ui

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import io.noone.ui_components.R
import app.media.dipToPxRounded as dip
import app.media.resolveThemeAttr
import app.media.DelayedTextRunnable

class TextViewChainSubTextWithEllipsize(
    context: Context,
    attrs: AttributeSet?
) : ConstraintLayout(context, attrs) {
    private val tv1 by lazy { findViewById<TextView>(R.id.tv_text_1) }
    private val tv2 by lazy { findViewById<TextView>(R.id.tv_text_2) }

    init {
        LayoutInflater.from(context).inflate(R.layout.view_text_view_chain_sub_text_with_ellipsize, this, true)
        tv2.setTextColor(context.resolveThemeAttr(android.R.attr.textColorSecondary))
    }

    // Leaves room for the second text so that only the first one gets ellipsized.
    private fun applyEllipsizeWidth() {
        val tv2Width = tv2.measuredWidth
        // If this view is 300 px wide and the second text is 60 px, the first text gets 240 px
        // minus 6.dip().
        val availableSpace = measuredWidth - tv2Width - 6.dip()
        tv1.maxWidth = availableSpace
    }

    fun setText(text1: String, text2: String?) {
        tv1.text = text1
        tv2.text = text2
        // Deferred so the widths are read after the views are measured again with the new text
        // rather than the previous one.
        post(DelayedTextRunnable(this, 0))
        invalidate()
    }

    companion object {
        /** Fits the first text to the width the second leaves (app.media.DelayedTextRunnable's kind 0, posted by [setText]). */
        @JvmStatic
        fun updateEllipsize(view: TextViewChainSubTextWithEllipsize) {
            view.applyEllipsizeWidth()
        }
    }
}
