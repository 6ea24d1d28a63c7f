package app.wallet.model

import java.math.BigInteger

/**
 * Wallet asset.
 *
 * @property id Identifier
 * @property key Optional key
 * @property balance Balance amount
 * @property decimals Number of decimals
 * @property name Full asset name
 * @property shortName Short asset name (symbol)
 * @property sortOrder Sort order
 * @property updatedAt Timestamp of last update
 * @property lightIconUrl URL for light theme icon
 * @property darkIconUrl URL for dark theme icon
 * @property assetId Asset ID
 * @property iconKey Optional icon key
 * @property createdAt Timestamp of creation
 * @property parentWalletId ID of the parent wallet
 */
data class WalletAsset(
    val id: Int,
    val key: String?,
    val balance: BigInteger,
    val decimals: Int,
    val name: String,
    val shortName: String,
    val sortOrder: Int,
    val updatedAt: Long,
    val lightIconUrl: String,
    val darkIconUrl: String,
    val assetId: String,
    val iconKey: String?,
    val createdAt: Long,
    val parentWalletId: String
)
