package solana

import java.math.BigDecimal
import java.math.BigInteger

/**
 * Transaction joined with its token and wallet data; symbol, logo, wallet family, wallet category
 * and prices may be null.
 */
class TokenTransaction(
    val contract: String,
    val value: BigInteger,
    val timestamp: Long,
    val addressFrom: String,
    val addressTo: String,
    val hash: String,
    val fee: BigInteger,
    val confirmations: BigInteger,
    val status: Int,
    val walletId: String,
    val assetId: String,
    val walletAssetId: String,
    val tokenName: String,
    val tokenShortName: String,
    val tokenSymbol: String?,
    val tokenLogoUrl: String?,
    val decimals: Int,
    val tokenFamily: String,
    val walletName: String,
    val walletShortName: String,
    val walletDecimals: Int,
    val walletFamily: String?,
    val walletCategory: String?,
    val priceUsd: BigDecimal?,
    val priceChange: BigDecimal?
)
