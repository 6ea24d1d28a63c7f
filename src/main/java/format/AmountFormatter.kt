package format

import java.math.BigDecimal
import java.math.RoundingMode

/** Writes amounts for display (app.relay.socket.EventRouter: an asset's balance with 0 to 7 fraction digits). */
object AmountFormatter {
    /** [amount] cut down to [maxFractionDigits], trailing zeros dropped, but at least [minFractionDigits] kept. */
    @JvmStatic
    fun format(amount: BigDecimal, minFractionDigits: Int, maxFractionDigits: Int): String {
        val cut = amount.setScale(maxFractionDigits, RoundingMode.DOWN).stripTrailingZeros()
        val scaled = if (cut.scale() < minFractionDigits) cut.setScale(minFractionDigits) else cut
        return scaled.toPlainString()
    }
}
