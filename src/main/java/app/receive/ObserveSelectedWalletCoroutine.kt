/*
 * Collects the view model's selected wallet and loads the receive address for each non-null wallet
 * it emits; null emissions are skipped, so clearing the selection loads nothing.
 */
package app.receive

import app.wallet10.Wallet
import io.noone.androidwallet.ui.receive.ReceiveViewModel
import kotlinx.coroutines.flow.FlowCollector

  suspend fun observeSelectedWalletCoroutine(viewModel: ReceiveViewModel) {
        viewModel.selectedWallet.collect(SelectedWalletCollector(viewModel))
    }

    class SelectedWalletCollector(
        private val viewModel: ReceiveViewModel
    ) : FlowCollector<Wallet?> {

        override suspend fun emit(value: Wallet?) {
            if (value != null) {
                ReceiveViewModel.loadAddress(viewModel, value)
            }
        }
    }
