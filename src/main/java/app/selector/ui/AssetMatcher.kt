package app.selector.ui

import app.alerts2.BalanceAlert

/** RowBinder's predicate (kind 11): whether a price alert covers the asset [assetId]. */
class AssetMatcher(private val assetId: String, private val kind: Int) : (Any?) -> Any {
    override fun invoke(item: Any?): Any = (item as BalanceAlert).assets.any { it.assetId == assetId }
}
