/*
 * Stores the wallet as the selected one and then picks the state: SyncingState with that wallet
 * when the shared found flag is true, otherwise ScreenSyncState. The flag is read when apply runs,
 * so it sees what WalletSyncFlow set earlier in the chain.
 */
package app.wallet.sync

import app.event.UiEvent
import app.wallet10.Wallet
import kotlin.jvm.internal.Ref

class SyncResultMapper(
    private val owner: OpenCryptoOperationUseCase,
    private val found: Ref.BooleanRef,
    private val callback: UiEvent
) : io.reactivex.rxjava3.functions.Function<Wallet, OpenCryptoOperationUseCase.SyncState> {

    override fun apply(t: Wallet): OpenCryptoOperationUseCase.SyncState = t.apply {
        owner.selectedWalletProvider.setWallet(t)
    }.let { if (found.element) OpenCryptoOperationUseCase.SyncState.SyncingState(
        it,
        callback
    ) else OpenCryptoOperationUseCase.SyncState.ScreenSyncState(
        callback
    ) }
}
