/*
 * Emits each transaction state, unchanged, into the view model's priceHistoryState flow.
 */
package app.wallet.details

import common.ConfigState
import app.alerts.model.TransactionItem
import io.noone.androidwallet.ui.wallet_details.wallet.WalletViewModel

class TransactionForwarder(private val viewModel: WalletViewModel) {

    suspend operator fun invoke(result: ConfigState<TransactionItem>) {
        viewModel.priceHistoryState.emit(result)
    }
}
