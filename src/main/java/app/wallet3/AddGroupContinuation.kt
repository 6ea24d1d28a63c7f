/*
 * Keeps only the TOKEN-category assets, pairs each one with the fixed value 999 and saves all the
 * pairs through tonGateway.
 */
package app.wallet3

import app.asset4.Asset
import app.asset4.AssetCategory

internal suspend fun AddGroupContinuation(assets: List<Asset>, controller: WalletController): Any? {
    val filtered = ArrayList<Asset>()
    for (item in assets) {
        if (item.category == AssetCategory.TOKEN) filtered.add(item)
    }
    val pairs = ArrayList<Pair<Asset, Int>>()
    for (asset in filtered) pairs.add(Pair(asset, 999))
    return controller.tonGateway.saveAll(pairs)
}
