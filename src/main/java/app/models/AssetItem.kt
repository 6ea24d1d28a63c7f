package app.models

import app.asset4.Asset
import app.wallet10.Wallet

/** A row of the asset selector: an asset, and the wallet that holds it when the row is a wallet's (app.transaction.preview.TxDetailsSideEffects kind 5). */
class AssetItem(val asset: Asset, val wallet: Wallet?) {
    /** The asset's icon, if it has one (app.wallet.sync.SortComparator kind 1 puts the rows with an icon first). */
    val icon: String? get() = asset.iconUrl
}
