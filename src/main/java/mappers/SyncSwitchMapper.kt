package mappers

import app.wallet.state.Requests
import app.wallet.sync.SyncManager
import app.wallet.sync.WalletRepository
import io.reactivex.rxjava3.core.Flowable
import io.reactivex.rxjava3.functions.Function
import loading.LoadState
import market2.MarketEntity
import org.reactivestreams.Publisher
import zg.MarketPresenter

/**
 * The market list's state for the stored markets and the sync: a state passes as it is; while
 * there are no markets yet the list shows its placeholders and, unless a sync of the markets is
 * going or queued already, the sync manager is asked for one (its markets syncer). A list opened
 * with no markets after another sync ended (MarketSyncCombiner's "no data") asks once too. The outcome
 * comes back through the stored markets and the sync's state (MarketSyncCombiner).
 */
class SyncSwitchMapper(private val presenter: MarketPresenter, private val kind: Int) :
    Function<LoadState<List<MarketEntity>>, Publisher<LoadState<List<MarketEntity>>>> {

    private var asked = false

    override fun apply(state: LoadState<List<MarketEntity>>): Flowable<LoadState<List<MarketEntity>>> {
        val syncManager = presenter.syncDependencies.syncManager
        if ((state.isLoading || !asked && state.items == null) && !syncManager.isSyncing(WalletRepository.Category.MARKETS)) {
            asked = true
            syncManager.requestSync(Requests.WalletRequest(Requests().apply { markets = true }))
        }
        return Flowable.just(state)
    }
}
