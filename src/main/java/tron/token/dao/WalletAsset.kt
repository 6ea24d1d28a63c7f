/*
 * A stored wallet token row; replaceWallets builds an AssetWalletKey from its id, assetId and
 * label.
 */
package tron.token.dao

import java.math.BigInteger

/**
 * replaceWallets needs label set on every wallet.
 */
class WalletAsset(
    @JvmField val id: Int,
    @JvmField val alias: String,
    @JvmField val precision: Int,
    @JvmField val balance: BigInteger,
    @JvmField val lastUpdated: Long,
    @JvmField val label: String?,
    @JvmField val parentWalletId: String,
    @JvmField val contractAddress: String,
    @JvmField val assetId: String
)
