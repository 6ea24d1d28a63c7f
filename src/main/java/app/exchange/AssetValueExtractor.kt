/*
 * Unwraps an Optional that must hold an AssetFullEntity and returns that entity's price; an empty
 * Optional throws.
 */
package app.exchange

import app.exchange.jalveno.AssetFullEntity
import common.Optional
import functions.Function

object AssetValueExtractor : Function<Any, Any> {

    override fun apply(arg: Any): Any {
        val entity = (arg as Optional<*>).value!! as AssetFullEntity
        return entity.price
    }
}
