package app.state2

import app.asset4.Asset
import app.wallet10.FeeAssetInfo

/**
 * Pairs an asset with its fee token info, which may be null.
 */
data class SelectedAssetModel(
	val asset: Asset,
	val tokenType: FeeAssetInfo?,
)
