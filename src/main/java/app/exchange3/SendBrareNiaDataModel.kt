/*
 * Groups an asset, an optional wallet and fee asset info under the name platform.
 */
package app.exchange3

import app.asset4.Asset
import app.state.Optional
import app.wallet10.FeeAssetInfo
import app.wallet10.Wallet

data class SendBrareNiaDataModel(
    val asset: Asset,
    val wallet: Optional<Wallet>,
    val platform: FeeAssetInfo,
)
