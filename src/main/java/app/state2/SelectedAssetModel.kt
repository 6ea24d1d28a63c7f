package app.state2

import app.asset4.Asset
import app.wallet10.FeeAssetInfo

/**
 * Pairs an asset with its fee token info, which may be null.
 */
data class SelectedAssetModel(
	val asset: Asset,
	val tokenType: FeeAssetInfo?,
) {
	/** The asset's fee asset, empty when it has none (the buy form's currency row shows it, DispatchingHandler kind 4). */
	val wallet: FeeAssetInfo get() = tokenType ?: FeeAssetInfo(null, null)
}
