/*
 * Rx mapper giving the first DbAsset's shortName, or an empty string for an empty list or a null
 * name.
 */
package app.gateway

import db.DbAsset
import io.reactivex.rxjava3.functions.Function

internal class FirstAssetNameMapper : Function<Any, Any> {

    override fun apply(t: Any): Any {
        val list = t as List<*>
        val firstItem = list.firstOrNull() as DbAsset?
        return firstItem?.shortName ?: ""
    }

    companion object {
        val instance = FirstAssetNameMapper()
    }
}
