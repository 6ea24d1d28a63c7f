package app.wallet.sync

import app.wallet.sync.OpenCryptoOperationUseCase.OpenCryptoState
import app.wallet.sync.OpenCryptoOperationUseCase.SyncState
import io.reactivex.rxjava3.core.Flowable
import io.reactivex.rxjava3.functions.Function
import org.reactivestreams.Publisher

/**
 * After a completed sync run: the event's screen shows when the wallet is synced; otherwise a forced sync of the
 * wallet is asked for and the operation stays opening until that wallet's WalletSynced arrives.
 */
class WaitThenCheckFlow(
    private val useCase: OpenCryptoOperationUseCase,
    private val syncState: SyncState.SyncingState,
) : Function<OpenCryptoState, Publisher<OpenCryptoState>> {
    override fun apply(state: OpenCryptoState): Publisher<OpenCryptoState> =
        if (useCase.syncManager.isSynced(syncState.syncWallet)) {
            Flowable.just(OpenCryptoState.ShowScreenState(syncState.cryptoAccount))
        } else {
            Flowable.just(state).doOnNext(SyncStatusNotifier(useCase, syncState))
        }
}
