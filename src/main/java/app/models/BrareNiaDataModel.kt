package app.models

import app.asset4.Asset
import app.wallet10.FeeAssetInfo
import app.wallet10.Wallet

/**
 * Wallet may be null, but asset and fee platform are always required.
 */
data class BrareNiaDataModel(
    val wallet: Wallet?,
    val asset: Asset,
    val platform: FeeAssetInfo
) {
    /** Whether the asset is held: the coin selectors list held assets first (app.swap.items.DescendingComparator). */
    @JvmField
    val hasWallet: Boolean = wallet != null
}
