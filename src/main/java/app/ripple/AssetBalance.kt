package app.ripple

import java.math.BigInteger

/**
 * Balance is a raw integer; decimals says how far to shift it for display.
 */
class AssetBalance(
    @JvmField val accountIndex: Int,
    @JvmField val walletId: String,
    @JvmField val decimals: Int,
    @JvmField val updatedAt: Long,
    @JvmField val assetId: String,
    @JvmField val balance: BigInteger,
)
