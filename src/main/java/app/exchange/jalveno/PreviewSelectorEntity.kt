/*
 * Each of four selections defaults to an empty Optional, so PreviewSelectorEntity() starts with
 * nothing chosen.
 */
package app.exchange.jalveno

import app.asset4.Asset
import common.Optional
import app.wallet10.Wallet

data class PreviewSelectorEntity(
    val sendWallet: Optional<Wallet> = Optional(null),
    val getAsset: Optional<Asset> = Optional(null),
    val amount: Optional<String> = Optional(null),
    val selectedOption: Optional<AssetType> = Optional(null)
)
