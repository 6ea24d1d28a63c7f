/*
 * Takes the first balance emission for a wallet and makes it the receive screen's selected wallet,
 * either through the suspend function or through the coroutine block class that calls it.
 */
package app.receive

import app.wallet10.Wallet
import io.noone.androidwallet.ui.receive.ReceiveViewModel
import kotlinx.coroutines.reactive.awaitFirst
import timber.log.Timber

suspend fun findInitialWalletCoroutine(viewModel: ReceiveViewModel, wallet: Wallet) {
    try {
        val controller = viewModel.walletController
        val wallet2 = controller.walletBalanceFlow(wallet).awaitFirst()
        // A null value throws here and is caught below, so the selected wallet stays as it was.
        val wallet3 = wallet2.value!!
        viewModel.selectedWallet.value = wallet3
    } catch (e: Exception) {
        Timber.e(e)
    }
}

/** The same step as a coroutine block (DefaultWalletObserver launches it with the wallet found by id). */
class FindInitialWalletCoroutine(private val viewModel: ReceiveViewModel, private val wallet: Wallet) : suspend (kotlinx.coroutines.CoroutineScope) -> Unit {
    override suspend fun invoke(scope: kotlinx.coroutines.CoroutineScope) = findInitialWalletCoroutine(viewModel, wallet)
}
