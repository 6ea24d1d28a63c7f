/*
 * Clears the selected wallet and, when an asset is requested, looks for the wallet whose
 * identifier matches it. A wallet that is syncing, or that needs a sync, sets the shared found
 * flag; the second case also sends a forced sync request. A missing wallet sets the flag and is
 * loaded from the repository instead. SyncResultMapper then turns the wallet into a state using
 * that flag. With no request, the flow emits ScreenSyncState. SyncSuccessHandler runs when the
 * final Single succeeds.
 */
package app.wallet.sync

import app.asset4.Asset
import app.event.UiEvent
import app.shimmer.CollectionUtils
import app.wallet.litecoin.LitecoinActionHandler
import app.wallet.state.Requests
import app.wallet10.ExchangeAmount
import app.wallet10.Wallet
import io.reactivex.rxjava3.core.Single
import kotlin.jvm.internal.Ref

import io.reactivex.rxjava3.internal.operators.single.SingleDoOnSuccess as FlatMappedObservable

class WalletSyncFlow(
    private val owner: OpenCryptoOperationUseCase,
    private val request: Asset?,
    private val callback: UiEvent,
    private val found: Ref.BooleanRef,
    private val wallet: ExchangeAmount
) : io.reactivex.rxjava3.functions.Function<MutableList<Wallet>, Single<OpenCryptoOperationUseCase.SyncState>> {

    override fun apply(wallets: MutableList<Wallet>): Single<OpenCryptoOperationUseCase.SyncState> {
        // Runs before the lookup, so the selection stays empty until SyncResultMapper sets it, and
        // stays empty if the chain fails.
        owner.selectedWalletProvider.clear()
        val syncState = if (request != null) {
            wallets.firstOrNull { wallet -> wallet.assetIdentifier() == request.identifier }.let {
                if (it != null) {
                    // isSyncing is checked first, so a wallet that is already syncing gets no new
                    // request. A wallet matching neither case leaves found at its previous value
                    // and still emits.
                    when {
                        owner.syncManager.isSyncing(it) -> {
                            found.element = true
                        }
                        owner.syncManager.needsSync(it) -> {
                            found.element = true
                            val b1 = owner.syncManager
                            Requests().apply {
                                // A running manager gets setWallets with only the wallet;
                                // otherwise false is passed as the second argument.
                                if (b1.isRunning) setWallets(CollectionUtils.wrapSingleton(it))
                                else setWallets(CollectionUtils.wrapSingleton(it), false)
                                this.forceSync = true
                                notifyUser = true
                                keepAlive = true
                            }.also { b1.requestSync(Requests.WalletRequest(it)) }
                        }
                    }
                    Single.just(it)
                } else {
                    // The wallet for the requested asset does not exist yet
                    found.element = true
                    val i = request
                    // found is set before the lookup runs. The loaded value goes through
                    // LitecoinActionHandler with 8 and is cast to Wallet, which throws if it is
                    // not one.
                    owner.walletsRepository.findWallet(i)
                        .map { LitecoinActionHandler(i, 8).apply(it) as Wallet }
                }
            }.map(
                SyncResultMapper(owner, found, callback)
            )
        } else Single.just<OpenCryptoOperationUseCase.SyncState>(OpenCryptoOperationUseCase.SyncState.ScreenSyncState(callback))
        // SingleDoOnSuccess runs the handler after a success and before the state goes downstream;
        // on an error the handler is skipped.
        return FlatMappedObservable(syncState, SyncSuccessHandler(owner, wallet))
    }
}
