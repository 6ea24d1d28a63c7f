package app.format

import app.bundle.formatSigned
import java.math.BigDecimal

/** Writes amounts for the asset screen's headers (app.asset2.AssetItemsCombiner): app.bundle.formatSigned, called with the same sign flag and flags as the first commit's other amount texts. */
object AmountFormatter {
    @JvmStatic
    fun format(amount: BigDecimal, nonNegative: Boolean, flags: Int): String = formatSigned(amount, nonNegative, flags)
}
