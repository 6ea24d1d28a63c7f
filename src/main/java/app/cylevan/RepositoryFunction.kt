package app.cylevan

import app.sybevia.PriceDetailsResponse
import io.reactivex.rxjava3.functions.Function

/**
 * A repository's response mapper; [kind] picks the owner. Kind 4 (buy.repository.ExchangeRepository): the option
 * details the exchange API returned, one per provider, passed on as the list of options.
 */
class RepositoryFunction(private val target: Any, private val kind: Int) : Function<Any, Any> {
    override fun apply(input: Any): Any = when (kind) {
        4 -> (input as List<*>).map { it as PriceDetailsResponse }
        else -> throw IllegalArgumentException("RepositoryFunction: unknown kind $kind")
    }
}
