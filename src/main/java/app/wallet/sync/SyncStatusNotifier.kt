/*
 * On any OpenCryptoState, asks syncManager to sync only the wallet held in the given SyncingState.
 * The request is forced, notifies the user and is kept alive. The received state itself is not
 * read.
 */
package app.wallet.sync

import app.shimmer.CollectionUtils
import app.wallet.state.Requests
import app.wallet10.Wallet

class SyncStatusNotifier(
    private val owner: OpenCryptoOperationUseCase,
    private val result: OpenCryptoOperationUseCase.SyncState.SyncingState
) : io.reactivex.rxjava3.functions.Consumer<OpenCryptoOperationUseCase.OpenCryptoState> {

    override fun accept(t: OpenCryptoOperationUseCase.OpenCryptoState) {
        val b1 = owner.syncManager
        Requests().apply {
            this.setWallets(CollectionUtils.wrapSingleton<Wallet>(
                result.syncWallet), false)
            this.forceSync = true
            this.notifyUser = true
            this.keepAlive = true
        }.also { b1.requestSync(Requests.WalletRequest(it)) }
    }

}
