/*
 * Returns the first list item as an AssetInfo, and throws NoSuchElementException when the list is
 * empty.
 */
package app.gateway

import db.AssetInfo
import io.reactivex.rxjava3.functions.Function

class FirstAssetMapper : Function<List<*>, AssetInfo> {
    override fun apply(assets: List<*>): AssetInfo = assets.first() as AssetInfo

    companion object {
        @JvmField
        val instance = FirstAssetMapper()
    }
}
