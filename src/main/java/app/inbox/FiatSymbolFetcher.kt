package app.inbox

import app.alerts2.ReadState
import app.fee.GasPriceChangeHandler
import app.util.LoadResult
import common.Optional
import io.reactivex.rxjava3.functions.Function

/**
 * Binds the loaded read state to one fiat symbol; the map only runs for a successful result.
 */
class FiatSymbolFetcher(val source: LoadResult<ReadState>, val presenter: InboxViewModel) : Function<Optional<*>, LoadResult<*>> {
    override fun apply(fiatSymbol: Optional<*>): LoadResult<*> {
        return source.map(GasPriceChangeHandler(1, presenter, fiatSymbol))
    }
}
