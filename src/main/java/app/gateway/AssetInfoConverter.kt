package app.gateway

import assetmapping.AssetMappers
import db.AssetInfo
import io.reactivex.rxjava3.functions.Function

class AssetInfoConverter : Function<Any, Any> {
    /**
     * Converts a stored AssetInfo into its model through AssetMappers.
     */
    override fun apply(value: Any): Any = AssetMappers.toModel(value as AssetInfo)

    companion object {
        @JvmField
        val instance = AssetInfoConverter()
    }
}
