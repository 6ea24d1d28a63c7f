/*
 * Links an asset id to a wallet id at an index.
 */
package db

class AssetWalletKey(
    @JvmField val index: Int,
    @JvmField val assetId: String,
    @JvmField val walletId: String
)
