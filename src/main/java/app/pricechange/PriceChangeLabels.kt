package app.pricechange

import java.util.Locale
import kotlin.math.abs

/**
 * Formats a price change in percent for the charts: the size of the change with two decimals, after
 * the word for its direction ([upLabel] for a rise or no change, [downLabel] for a fall),
 * e.g. "Profit 2.50%".
 */
class PriceChangeLabels {
    var upLabel: String = ""
    var downLabel: String = ""

    fun format(change: Float): String {
        val label = if (change >= 0) upLabel else downLabel
        val percent = String.format(Locale.US, "%.2f%%", abs(change))
        return if (label.isEmpty()) percent else "$label $percent"
    }
}
