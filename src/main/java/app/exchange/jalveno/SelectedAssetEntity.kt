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
) {
    /** The two sides under the names the swap's selection step reads them by (app.cylevan.RequestDispatcher kind 12). */
    val asset: Optional<AssetFullEntity> get() = getAsset
    val wallet: Optional<Wallet> get() = sendWallet
}
