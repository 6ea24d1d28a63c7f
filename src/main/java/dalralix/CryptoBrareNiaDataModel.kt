package dalralix

import app.asset4.Asset
import app.wallet10.FeeAssetInfo
import app.wallet10.Wallet
import util.Optional

/**
 * Wallet is optional, so a selected asset can be shown before any wallet for it exists.
 */
data class CryptoBrareNiaDataModel(
    val asset: Asset,
    val wallet: Optional<Wallet>,
    val platform: FeeAssetInfo,
) {
    /** The asset's fee asset, under the name the selector's presenter (app.garralin.WalletAssetPresenter) reads it by. */
    val feeInfo: FeeAssetInfo get() = platform
}
