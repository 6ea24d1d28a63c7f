/*
 * Maps a list of Asset objects to the list of their contract values, keeping order.
 */
package app.wallet.ada

import app.asset4.Asset
import io.reactivex.rxjava3.functions.Function

internal object AssetIdExtractor : Function<Any, Any> {
    override fun apply(param: Any): Any {
        return (param as List<Asset>).map { asset ->
            asset.contract
        }
    }
}
