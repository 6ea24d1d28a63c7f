/*
 * Maps each wallet sync event to the states the open-crypto flow emits. A WalletSynced event with
 * the same asset id as the wallet being synced shows that wallet's UI event. A Complete event
 * without an error waits 200 ms and hands over to WaitThenCheckFlow. A WalletError gives
 * DoneState, and any other event gives IdleState.
 */
package app.wallet.sync

import app.wallet.state.WalletSyncState
import io.reactivex.rxjava3.core.Flowable
import io.reactivex.rxjava3.functions.Function
import java.util.concurrent.TimeUnit

class SyncProgressMapper(
    private val syncState: OpenCryptoOperationUseCase.SyncState,
    private val useCase: OpenCryptoOperationUseCase
) : Function<WalletSyncState, Flowable<OpenCryptoOperationUseCase.OpenCryptoState>> {

    override fun apply(syncProgress: WalletSyncState): Flowable<OpenCryptoOperationUseCase.OpenCryptoState> {

        return when (syncProgress) {
            is WalletSyncState.WalletSynced -> {
                // The cast assumes a SyncingState; OpenCryptoOperationUseCase creates this mapper
                // only in its SyncingState branch.
                val isWalletSynced = syncProgress.syncedWallet.assetId == (syncState as OpenCryptoOperationUseCase.SyncState.SyncingState).syncWallet.assetId

                if (isWalletSynced) {
                    Flowable.just(
                        OpenCryptoOperationUseCase.OpenCryptoState.ShowScreenState(
                            syncState.cryptoAccount
                        )
                    )
                } else {
                    Flowable.just(OpenCryptoOperationUseCase.OpenCryptoState.IdleState)
                }
            }
            is WalletSyncState.Complete -> {
                val blockingSyncState = syncState as OpenCryptoOperationUseCase.SyncState.SyncingState

                // A Complete event with an errorRequest gives IdleState instead.
                if (syncProgress.errorRequest == null) {
                    // delay runs on RxJava's computation scheduler by default. concatMap replaces
                    // the delayed item with whatever WaitThenCheckFlow returns.
                    Flowable.just(OpenCryptoOperationUseCase.OpenCryptoState.StartOpeningProcessState)
                        .delay(200, TimeUnit.MILLISECONDS)
                        .concatMap(WaitThenCheckFlow(useCase, blockingSyncState))
                } else {
                    Flowable.just(OpenCryptoOperationUseCase.OpenCryptoState.IdleState)
                }
            }
            is WalletSyncState.WalletError -> {
                Flowable.just(OpenCryptoOperationUseCase.OpenCryptoState.DoneState)
            }
            else -> {
                Flowable.just(OpenCryptoOperationUseCase.OpenCryptoState.IdleState)
            }
        }
    }
}
