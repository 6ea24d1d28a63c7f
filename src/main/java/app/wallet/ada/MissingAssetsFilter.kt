/*
 * Zip combiner that returns the second string list minus every entry found in the first, keeping
 * order.
 */
package app.wallet.ada

import io.reactivex.rxjava3.functions.BiFunction

internal object MissingAssetsFilter : BiFunction<Any, Any, Any> {
    override fun apply(any: Any, any2: Any): Any {
        val assets = any as List<String>
        any2 as List<String>
        return any2.filterNot(assets::contains)
    }
}
