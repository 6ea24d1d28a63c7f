package app.rates

import blockexplorer.BlockExplorerUrlResponse
import common.Optional
import io.reactivex.rxjava3.functions.Function

/**
 * The link of a backend explorer answer (the explorer lookups of app.gateway.AssetDetailsGateway, [target]): its url,
 * empty when the backend gives none.
 */
class ExchangeRateMapper(private val target: Any?, private val kind: Int) : Function<BlockExplorerUrlResponse, Any> {
    override fun apply(response: BlockExplorerUrlResponse): Any = Optional(response.url)
}
