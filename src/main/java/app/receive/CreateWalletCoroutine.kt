package app.receive

import app.asset4.Asset
import app.wallet.state.Requests
import app.shimmer.CollectionUtils
import io.noone.androidwallet.ui.receive.ReceiveViewModel
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.rx3.await
import timber.log.Timber

/**
 * The receive screen opened for an asset without a wallet id (DefaultWalletObserver): the asset's wallet is made (the
 * wallet controller), queued for sync and shown. A failure is logged and leaves the selection as it was.
 */
class CreateWalletCoroutine(private val viewModel: ReceiveViewModel, private val asset: Asset) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        try {
            val wallet = viewModel.walletController.fetchBalance(asset).await()
            val requests = Requests()
            requests.addWallets(CollectionUtils.wrapSingleton(wallet), false)
            viewModel.syncManager.requestSync(Requests.WalletRequest(requests))
            viewModel.selectedWallet.value = wallet
        } catch (e: Exception) {
            Timber.e(e)
        }
    }
}
