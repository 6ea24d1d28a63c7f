package io.noone.ui_components.ui

import android.content.Context
import android.text.TextUtils
import android.util.AttributeSet
import android.view.Gravity
import android.view.View
import android.widget.LinearLayout
import android.widget.TextView
import app.media.IntentTimeoutRunnable
import app.media.dipToPxRounded
import app.media.resolveThemeAttr

/**
 * A title, a secondary text and a ticker in one row; only the title is ellipsized, so the
 * secondary text and the ticker stay whole.
 */
class TextViewChainTextAndTikerWithEllipsize(
    context: Context,
    attrs: AttributeSet?
) : LinearLayout(context, attrs) {

    val title = TextView(context).apply {
        maxLines = 1
        ellipsize = TextUtils.TruncateAt.END
    }

    val description = TextView(context).apply {
        maxLines = 1
        setTextColor(context.resolveThemeAttr(android.R.attr.textColorSecondary))
    }

    val ticker = TextView(context).apply { maxLines = 1 }

    init {
        orientation = HORIZONTAL
        gravity = Gravity.CENTER_VERTICAL
        addView(title, LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT))
        addView(description, LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT).apply { marginStart = 4.dipToPxRounded() })
        addView(ticker, LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT).apply { marginStart = 4.dipToPxRounded() })
    }

    /** An empty or null secondary text or ticker hides it. */
    fun setTexts(title: String, description: String?, badge: String? = null) {
        this.title.text = title
        this.description.text = description
        this.description.visibility = if (description.isNullOrEmpty()) GONE else VISIBLE
        ticker.text = badge
        ticker.visibility = if (badge.isNullOrEmpty()) GONE else VISIBLE
        // Deferred so the widths are read after the views are measured with the new texts.
        post(IntentTimeoutRunnable(this, 0))
    }

    // The title gets what is left of the width after the other two texts.
    private fun applyEllipsizeWidth() {
        val unspecified = View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED)
        description.measure(unspecified, unspecified)
        ticker.measure(unspecified, unspecified)
        val others = (if (description.visibility == VISIBLE) description.measuredWidth else 0) +
            (if (ticker.visibility == VISIBLE) ticker.measuredWidth else 0) + 8.dipToPxRounded()
        if (measuredWidth > 0) title.maxWidth = measuredWidth - others
    }

    companion object {
        /** The Compose compiler's stability flag, as the first commit's Java callers read it. */
        @JvmField
        val `$stable` = 0

        /** Fits the title to the width the other texts leave (app.media.IntentTimeoutRunnable's kind 0, posted by [setTexts]). */
        @JvmStatic
        fun updateEllipsize(view: TextViewChainTextAndTikerWithEllipsize) {
            view.applyEllipsizeWidth()
        }
    }
}
