/*
 * Mutable data holder for a wallet's fiat price at one timestamp.
 */
package app.pricing

import java.math.BigDecimal

data class HistoricalFiatPrice(
    var walletName: String,
    var fiatPrice: BigDecimal,
    var fiatName: String,
    var fiatSymbol: String,
    var timestamp: Long
)
