package app.receive

import androidx.lifecycle.viewModelScope
import app.asset4.Asset
import app.wallet.state.Requests
import app.shimmer.CollectionUtils
import io.noone.androidwallet.ui.receive.ReceiveViewModel
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.collectLatest
import kotlinx.coroutines.flow.flowOn
import kotlinx.coroutines.launch
import kotlinx.coroutines.reactive.asFlow
import kotlinx.coroutines.rx3.await
import timber.log.Timber

/**
 * The receive screen opened for an asset without a wallet id (DefaultWalletObserver): the asset's wallet is made (the
 * wallet controller), queued for sync, shown and its balance followed, as ReceiveFragment.onAssetSelected does. A
 * failure is logged and leaves the selection as it was.
 */
class CreateWalletCoroutine(private val viewModel: ReceiveViewModel, private val asset: Asset) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        try {
            val controller = viewModel.walletController
            val wallet = controller.fetchBalance(asset).await()
            val requests = Requests()
            requests.addWallets(CollectionUtils.wrapSingleton(wallet), false)
            viewModel.syncManager.requestSync(Requests.WalletRequest(requests))
            viewModel.selectedWallet.value = wallet
            // One balance observer at a time: the previous wallet's stops.
            viewModel.job?.cancel()
            viewModel.job = viewModel.viewModelScope.launch(Dispatchers.IO) {
                controller.walletBalanceFlow(wallet).asFlow().flowOn(Dispatchers.IO).collectLatest {
                    val v = it.value
                    if (v != null) viewModel.selectedWallet.value = v
                }
            }
        } catch (e: Exception) {
            Timber.e(e)
        }
    }
}
