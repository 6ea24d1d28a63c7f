package app.media

import android.animation.Animator
import android.animation.ObjectAnimator
import android.animation.TimeInterpolator
import android.text.SpannableString
import android.text.Spanned
import android.text.style.ForegroundColorSpan
import android.text.style.UnderlineSpan
import android.view.View
import android.widget.ImageView
import android.widget.TextView
import io.noone.androidwallet.R
import views.loadBordered
import java.math.BigDecimal

/**
 * View helpers that the add-assets list calls as `ViewUtils.*` (the Kotlin callers import this object under that name:
 * the ViewUtils file facade of this package cannot be named from Kotlin).
 */
object ViewHelpers {

    /** The logo at [url] framed by [borderPx] pixels of [borderColor]. */
    fun loadLogo(view: ImageView, url: String, borderPx: Int, borderColor: Int) = view.loadBordered(url, borderPx, borderColor)

    /** The price trend's arrow (up for a rise, down for a fall) and, in [text], the change; hidden without a change. */
    @Suppress("UNUSED_PARAMETER")
    fun bindPriceChange(sizeDp: Int, view: ImageView, text: TextView?, rate: BigDecimal?, change: BigDecimal?, animate: Boolean) {
        if (change == null || rate == null) {
            view.visibility = View.GONE
            text?.visibility = View.GONE
            return
        }
        view.visibility = View.VISIBLE
        view.setImageResource(if (change.signum() < 0) R.drawable.ic_change_down else R.drawable.ic_change_up)
        text?.apply { visibility = View.VISIBLE; this.text = change.toPlainString() + "%" }
    }

    /** A fade of [view] to [alpha] and back, [repeatCount] times (-1: for ever) in [repeatMode]; [defaults] is unused. */
    @Suppress("UNUSED_PARAMETER")
    fun pulseAlpha(view: View, alpha: Float, duration: Long, startDelay: Long, interpolator: TimeInterpolator?,
                   repeatMode: Int, repeatCount: Int, defaults: Int): Animator =
        ObjectAnimator.ofFloat(view, View.ALPHA, 1f, alpha).apply {
            this.repeatMode = repeatMode
            this.repeatCount = repeatCount
            if (duration > 0) this.duration = duration
            if (startDelay > 0) this.startDelay = startDelay
            interpolator?.let { setInterpolator(it) }
        }

    /** [text], then [clickable] in [color] (underlined when [underline]). */
    fun buildClickableText(text: String, clickable: String, color: Int, underline: Boolean): CharSequence {
        val whole = SpannableString("$text $clickable")
        val start = whole.length - clickable.length
        whole.setSpan(ForegroundColorSpan(color), start, whole.length, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE)
        if (underline) whole.setSpan(UnderlineSpan(), start, whole.length, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE)
        return whole
    }
}
