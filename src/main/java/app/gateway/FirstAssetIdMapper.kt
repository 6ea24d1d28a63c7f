/*
 * Returns the id of the first AssetInfo in the list, and throws NoSuchElementException from
 * first() on an empty list.
 */
package app.gateway

import db.AssetInfo
import io.reactivex.rxjava3.functions.Function

class FirstAssetIdMapper : Function<List<*>, Any> {
    override fun apply(assets: List<*>): Any = (assets.first() as AssetInfo).id

    companion object {
        @JvmField
        val instance = FirstAssetIdMapper()
    }
}
