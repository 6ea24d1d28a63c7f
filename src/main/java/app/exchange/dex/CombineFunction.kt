package app.exchange.dex

import io.reactivex.rxjava3.functions.Function

/**
 * Joins a held value with each value of a stream (app.core.EventHandler: kind 14, a wallet's addresses
 * with the refresh result; kind 17, the loaded providers with the countries): the pair (held, new).
 */
class CombineFunction(private val held: Any, private val kind: Int) : Function<Any, Any> {
    override fun apply(value: Any): Any = Pair(held, value)
}
