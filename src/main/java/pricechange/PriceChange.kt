package pricechange

import changeformat.ChangeFormatter
import java.math.BigDecimal

/** A price change and its shown text (a market search row's primary and secondary change). */
data class PriceChange(val value: BigDecimal?, val text: String) {
    companion object {
        fun from(change: BigDecimal?, formatter: ChangeFormatter): PriceChange = PriceChange(change, formatter.format(change))
    }
}
