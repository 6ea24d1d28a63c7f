/*
 * Returns a list's first item as AssetInfo; an empty list throws.
 */
package app.gateway

import db.AssetInfo

object FirstItemMapper : io.reactivex.rxjava3.functions.Function<Any, Any> {
    override fun apply(t: Any): Any {
        return (t as List<*>).first() as AssetInfo
    }
}
