/*
 * Rebuilds a read-state load result as a load result of tab screens, copying its error and loading
 * flag.
 */
package app.inbox

import app.data.result.PartialFeeResult as LoadResult
import app.domain.entities.UnreadStatus as ReadState
import app.inbox3.Screen
import app.util.Optional
import io.reactivex.rxjava3.functions.Function

class FiatSymbolFetcher(val source: LoadResult<ReadState>, val presenter: InboxViewModel) : Function<Optional<*>, LoadResult<List<Screen>>> {
    override fun apply(fiatSymbol: Optional<*>): LoadResult<List<Screen>> {
        // Tabs are built only when the source holds a value; the symbol must be a non-null String,
        // or the cast fails.
        return LoadResult(source.value?.let { presenter.inboxModelMapper.buildTabs(it, fiatSymbol.value as String) }, source.error, source.isLoading)
    }
}
