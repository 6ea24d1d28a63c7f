package db

/**
 * Links an asset to a wallet at a given index; equality is by identity, not fields.
 */
class AssetWalletKey(
    val index: Int,
    val assetId: String,
    val walletId: String
)
