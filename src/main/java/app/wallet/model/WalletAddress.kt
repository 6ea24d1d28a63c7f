package app.wallet.model

import java.math.BigInteger

/**
 * Wallet address entity.
 *
 * @property index Account index
 * @property address Account address
 * @property balance Account balance
 * @property decimals Number of decimals
 * @property blockHeight Block height
 * @property name Full asset name
 * @property shortName Short asset name (symbol)
 * @property alias Wallet alias
 * @property status Wallet address status
 * @property createdAt Timestamp of creation
 * @property walletId Corresponding wallet ID
 * @property assetId Corresponding asset ID
 * @property updatedAt Timestamp of last update
 */
data class WalletAddress(
    val index: Int,
    val address: String,
    val balance: BigInteger,
    val decimals: Int,
    val blockHeight: BigInteger,
    val name: String,
    val shortName: String,
    val alias: String,
    val status: Int,
    val createdAt: Long,
    val walletId: String,
    val assetId: String,
    val updatedAt: Long
)
