/*
 * Pairs a fiat code with a percentage, defaulting to empty and zero.
 */
package app.alerts2

import java.math.BigDecimal

class FiatPercentage(
    val fiat: String = "",
    val percents: BigDecimal = BigDecimal.ZERO,
)
