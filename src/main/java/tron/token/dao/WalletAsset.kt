package tron.token.dao

import java.math.BigInteger

/**
 * One wallet asset; id and assetId, with label, become the key row written before the wallet
 * itself.
 */
class WalletAsset(
    val id: Int,
    val alias: String,
    val precision: Int,
    val balance: BigInteger,
    val lastUpdated: Long,
    val label: String?,
    val parentWalletId: String,
    val contractAddress: String,
    val assetId: String
)
