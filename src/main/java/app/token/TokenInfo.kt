/*
 * Holds one token's metadata and market data. Aliases, minimum amount, balance, price, fiat value
 * and 24-hour change may be null, and every other field is required.
 */
package app.token

import java.math.BigDecimal

class TokenInfo(
    val assetId: Long,
    val decimals: Int,
    val aliases: List<String>?,
    val name: String,
    val shortName: String,
    val minAmount: BigDecimal?,
    val minFeeRate: Float,
    val maxFeeRate: Float,
    val darkIconUrl: String,
    val lightIconUrl: String,
    val updatedAt: Long,
    val balance: BigDecimal?,
    val price: BigDecimal?,
    val fiatValue: BigDecimal?,
    val change24h: BigDecimal?
)
