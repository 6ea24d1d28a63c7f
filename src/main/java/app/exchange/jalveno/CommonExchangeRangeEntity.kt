package app.exchange.jalveno

import java.math.BigDecimal

/**
 * Allowed amount range; a null amountMax means no upper bound is given, while amountMin is always
 * present.
 */
data class CommonExchangeRangeEntity(
        val amountMin: BigDecimal,
        val amountMax: BigDecimal?
) {
    /** The lower bound. */
    val min: BigDecimal get() = amountMin

    /** The upper bound; the lower one when no upper bound is given. */
    val max: BigDecimal get() = amountMax ?: amountMin
}
