package app.wallet.sync

import app.wallet.balance.WalletBalanceAggregator

/**
 * Holds a WalletBalanceAggregator under the name getAllTxUseCase.
 */
class TxHistoryHolder(val getAllTxUseCase: WalletBalanceAggregator) {
}
