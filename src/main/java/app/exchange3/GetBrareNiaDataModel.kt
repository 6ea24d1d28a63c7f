/*
 * Bundles an asset with its optional price, whether a wallet exists and its fee asset info.
 */
package app.exchange3

import app.asset4.Asset
import app.common.Optional
import app.price.PriceData
import app.wallet10.FeeAssetInfo

data class GetBrareNiaDataModel(
    val asset: Asset,
    val price: Optional<PriceData>,
    val hasWallet: Boolean,
    val platform: FeeAssetInfo
)
