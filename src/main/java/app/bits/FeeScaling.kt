package app.bits

import java.math.BigDecimal
import java.math.RoundingMode

/** A FeeResult as a decimal with a number of decimal places (the high half of a long number SharedUtils parses). */
class FeeScaling private constructor(private val decimal: BigDecimal) {

    /** The unscaled digits at [scale] decimal places: the value times 10^scale. */
    fun rescale(scale: Int): FeeResult = FeeResult.of(decimal.setScale(scale, RoundingMode.UNNECESSARY).unscaledValue())

    companion object {
        /** [value] with [scale] (zero) decimal places. */
        @JvmStatic
        fun withScale(value: FeeResult, scale: Int): FeeScaling = FeeScaling(BigDecimal(value.toBigInteger()).setScale(scale))
    }
}
