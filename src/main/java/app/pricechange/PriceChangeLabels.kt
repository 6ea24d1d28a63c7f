package app.pricechange

import java.util.Locale
import kotlin.math.abs

/**
 * Formats a price change in percent for the charts: the size of the change with two decimals, put into
 * [upLabel] for a rise or [downLabel] for a fall (format strings with one %s, which carry the sign);
 * no change, or no number, shows the bare percent, e.g. "2.50%".
 */
class PriceChangeLabels {
    var upLabel: String = "%s"
    var downLabel: String = "%s"

    fun format(change: Float): String {
        val percent = String.format(Locale.ENGLISH, "%.2f%%", abs(change))
        return when {
            change > 0f -> String.format(upLabel, percent)
            change < 0f -> String.format(downLabel, percent)
            else -> percent
        }
    }
}
