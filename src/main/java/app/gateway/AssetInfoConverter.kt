/*
 * Maps a stored AssetInfo row to the app's asset model through AppStorage.toAsset, and exposes one
 * shared stateless instance.
 */
package app.gateway

import storage.AppStorage
import db.AssetInfo
import io.reactivex.rxjava3.functions.Function

class AssetInfoConverter : Function<Any, Any> {
    override fun apply(value: Any): Any = AppStorage.toAsset(value as AssetInfo)

    companion object {
        @JvmField
        val instance = AssetInfoConverter()
    }
}
