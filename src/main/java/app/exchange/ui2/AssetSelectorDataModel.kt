package app.exchange.ui2

import app.common.Optional
import app.asset4.Asset
import app.wallet10.FeeAssetInfo
import app.wallet10.Wallet

/**
 * Asset selector data model, which contains all data necessary to display the Asset UI view.
 *
 * @param asset Currently selected asset.
 * @param wallet Currently selected wallet.
 * @param platform Currently selected platform.
 */
data class AssetSelectorDataModel(val asset: Asset,
                                  val wallet: Optional<Wallet>,
                                  val platform: FeeAssetInfo)
