package app.ticker

import android.content.res.ColorStateList
import android.widget.TextView
import app.asset4.AssetAppearance
import app.media.isDarkMode
import app.util6.GradientRunnable

/**
 * Colours an asset's ticker badge from its appearance: the theme's background behind the ticker and its foreground
 * colours on the text, once it is laid out (GradientRunnable's text gradient; the dark set in night mode, the light one
 * otherwise).
 */
object TickerUtils {
    /** Without an appearance the badge loses the colours a recycled row gave it. */
    @JvmStatic
    fun applyAppearance(ticker: TextView, appearance: AssetAppearance?) {
        if (appearance == null) {
            ticker.backgroundTintList = null
            ticker.paint.shader = null
            return
        }
        val colors = if (ticker.isDarkMode) appearance.dark else appearance.light
        ticker.backgroundTintList = ColorStateList.valueOf(colors.background)
        if (colors.foreground.isNotEmpty()) ticker.post(GradientRunnable(2, ticker, colors)) else ticker.paint.shader = null
    }

    @JvmStatic
    fun bind(ticker: TextView, appearance: AssetAppearance) = applyAppearance(ticker, appearance)
}
