package app.exchange.jalveno

import common.Optional
import app.wallet10.Wallet

/**
 * Both the sending wallet and the asset to receive are Optional and may be empty independently of
 * each other.
 */
data class SelectedAssetEntity(
    val sendWallet: Optional<Wallet>,
    val getAsset: Optional<AssetFullEntity>
)
