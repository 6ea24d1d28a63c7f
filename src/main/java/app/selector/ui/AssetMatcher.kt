package app.selector.ui

import market2.MarketEntity

/** RowBinder's predicate (kind 11): whether a listed market entry covers the asset [assetId]. */
class AssetMatcher(private val assetId: String, private val kind: Int) : (Any?) -> Any {
    override fun invoke(item: Any?): Any = (item as MarketEntity).assetIds.contains(assetId)
}
