/*
 * Immutable data holder that pairs an asset and a wallet with a price and change24h.
 */
package app.pricing

import java.math.BigDecimal

data class WalletUsdPrice(
    val assetId: String,
    val walletName: String,
    val price: BigDecimal,
    val change24h: BigDecimal
)
