package app.exchange.jalveno

import java.math.BigDecimal

/**
 * Allowed amount range; a null amountMax means no upper bound is given, while amountMin is always
 * present.
 */
data class CommonExchangeRangeEntity(
        val amountMin: BigDecimal,
        val amountMax: BigDecimal?
)
