package app.util

import app.bundle.formatDecimal
import app.bundle.isZero
import java.math.BigDecimal

/** Decimal helpers of the swap screens (app.jalveno.SwapActionHandler's detected-balance check). */
object DecimalUtils {
    /** The number in [text], or null when it is not one. */
    @JvmStatic
    fun parseDecimal(text: String?): BigDecimal? = text?.trim()?.toBigDecimalOrNull()

    /** [value] as plain text with [minFraction] to [maxFraction] decimals; digits beyond are cut off, not rounded up. */
    @JvmStatic
    fun format(value: BigDecimal, minFraction: Int, maxFraction: Int): String =
        formatDecimal(value, false, false, minFraction, maxFraction)

    @JvmStatic
    fun isZero(value: BigDecimal): Boolean = value.isZero()
}
