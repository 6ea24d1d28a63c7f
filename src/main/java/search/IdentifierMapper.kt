package search

import app.asset4.Asset
import common.Optional
import io.reactivex.rxjava3.functions.Function

/** The asset of [searchPM]'s list with the [identifier] looked up (app.exchange.ExchangeHandler's default kind); empty when it is not listed. */
class IdentifierMapper(private val searchPM: AssetSearchPM, private val identifier: String) : Function<Any, Optional<Asset>> {
    override fun apply(items: Any): Optional<Asset> =
        Optional((items as List<*>).filterIsInstance<Asset>().firstOrNull { it.identifier == identifier })
}
