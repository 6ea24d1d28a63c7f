package app.wallet.sync

import app.wallet.state.WalletState
import app.wallet10.Wallet
import io.reactivex.rxjava3.core.Completable
import kotlinx.coroutines.coroutineScope
import kotlinx.coroutines.launch
import kotlinx.coroutines.rx3.await
import wallet.bitcoin2.BtcWallet

/**
 * Syncs the Bitcoin wallets of a run through the first-commit steps of [useCase]: syncByXpub (the extended key's unspent
 * outputs and history, the balance summed from the history), then the sync time (BtcWalletSyncContinuation2) and the coin's
 * price (btcWalletStoreContinuation).
 */
internal class BtcWalletSyncer(private val useCase: SyncBtcWalletUseCase) : SyncManager.Syncer {
    override suspend fun syncWallet(wallet: Wallet): WalletState? {
        if (wallet !is BtcWallet) return null
        coroutineScope { Completable.create { emitter -> launch { syncByXpub(useCase, wallet, emitter) } }.await() }
        BtcWalletSyncContinuation2(useCase, wallet).run()
        priceStep { btcWalletStoreContinuation(useCase, wallet) }
        return WalletState.WalletSuccess(wallet)
    }
}
