package app.format

import app.util.DecimalUtils
import java.math.BigDecimal

/** A swap rate as shown in its details footer (app.jalveno.SwapActionHandler kind 12). */
object RateFormatter {
    /** [rate] as plain text with up to eight decimals. */
    @JvmStatic
    fun formatRate(rate: BigDecimal): String = DecimalUtils.format(rate, 0, 8)
}
