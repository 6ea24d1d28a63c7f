package mappers

import io.reactivex.rxjava3.core.Flowable
import io.reactivex.rxjava3.functions.Function
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.rx3.rxSingle
import loading.LoadState
import market2.MarketEntity
import org.reactivestreams.Publisher
import zg.MarketPresenter

/**
 * The market list's state for the stored markets and the sync: a state with markets or an error
 * passes as it is; while there are none yet the list shows its placeholders and the markets are
 * loaded from the backend (MarketDataGateway.loadMarkets), then the stored ones are read back, or
 * the load's error is shown.
 */
class SyncSwitchMapper(private val presenter: MarketPresenter, private val kind: Int) :
    Function<LoadState<List<MarketEntity>>, Publisher<LoadState<List<MarketEntity>>>> {

    override fun apply(state: LoadState<List<MarketEntity>>): Flowable<LoadState<List<MarketEntity>>> {
        if (!state.isLoading) return Flowable.just(state)
        val gateway = presenter.syncDependencies.marketGateway
        val loaded = rxSingle {
            gateway.loadMarkets()
            LoadState(items = gateway.observeMarkets().first())
        }.onErrorReturn { LoadState(error = it) }
        return Flowable.just(state).concatWith(loaded)
    }
}
