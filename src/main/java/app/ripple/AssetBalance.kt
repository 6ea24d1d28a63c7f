package app.ripple

import java.math.BigInteger

/**
 * Balance is a raw integer; decimals says how far to shift it for display.
 */
class AssetBalance(
    val accountIndex: Int,
    val walletId: String,
    val decimals: Int,
    val updatedAt: Long,
    val assetId: String,
    val balance: BigInteger,
)
