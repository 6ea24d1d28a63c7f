/*
 * Bundles an optional wallet with an asset and its fee-platform information.
 */
package app.models

import app.asset4.Asset
import app.wallet10.FeeAssetInfo
import app.wallet10.Wallet

data class BrareNiaDataModel(
    val wallet: Wallet?,
    val asset: Asset,
    val platform: FeeAssetInfo
)
