package tokens

import java.math.BigDecimal
import java.math.BigInteger

/**
 * A stored token of a wallet with its price, as the token list reads it (app.meta.TypeUtils maps it to a prices.TokenRow).
 * [balance] and [nativeBalance] are raw amounts in the smallest unit, [decimals] and [nativeDecimals] their scales.
 */
data class TokenRecord(
    val id: String,
    val walletId: String,
    val displayName: String?,
    val timestamp: Long,
    val name: String,
    val symbol: String,
    val rawAmount: String,
    val displaySymbol: String?,
    val typeCode: Int,
    val iconUrl: String?,
    val description: String?,
    val chain: String,
    val standard: String,
    val contract: String,
    val address: String,
    val balance: BigInteger,
    val decimals: Int,
    val nativeBalance: BigInteger,
    val extra: String?,
    val nativeDecimals: Int,
    val network: String,
    val price: BigDecimal?,
    val priceRatio: BigDecimal?
)
