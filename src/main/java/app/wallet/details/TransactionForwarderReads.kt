package app.wallet.details

import app.alerts.model.TransactionItem
import common.ConfigState
import io.noone.androidwallet.ui.wallet_details.wallet.WalletViewModel
import kotlinx.coroutines.flow.MutableStateFlow

/** The state [TransactionForwarder] emits the transaction results into, under the name it uses: WalletViewModel.transactionResultState. */
internal val WalletViewModel.priceHistoryState: MutableStateFlow<ConfigState<TransactionItem>> get() = transactionResultState
