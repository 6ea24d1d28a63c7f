/*
 * Holds a rate with its fiat currency's name and symbol, and an update time as a Long.
 */
package app.balance

import java.math.BigDecimal

class FiatRate(
    val rate: BigDecimal,
    val fiatName: String,
    val fiatSymbol: String,
    val updatedAt: Long
)
