/*
 * Plain holder of one asset's balance snapshot in a wallet; @JvmField exposes each value as a
 * public final field without getters, and block height and both balances use BigInteger so large
 * integer amounts fit.
 */
package app.wallet.model5

import java.math.BigInteger

class AssetBalance(
    @JvmField val chainId: Int,
    @JvmField val addressType: String,
    @JvmField val decimals: Int,
    @JvmField val name: String,
    @JvmField val shortName: String,
    @JvmField val blockHeight: BigInteger,
    @JvmField val availableBalance: BigInteger,
    @JvmField val unavailableBalance: BigInteger,
    @JvmField val requiredConfirmations: Int,
    @JvmField val updatedAt: Long,
    @JvmField val sortOrder: Int,
    @JvmField val precision: Int,
    @JvmField val description: String,
    @JvmField val walletId: String,
    @JvmField val assetId: String
)
