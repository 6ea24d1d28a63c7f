package app.wallet.sync

import app.wallet.balance.WalletBalanceAggregator

/**
 * Holds a WalletBalanceAggregator under the name getAllTxUseCase.
 */
class TxHistoryHolder(val getAllTxUseCase: WalletBalanceAggregator) {
    /** The aggregator under the name the statistics presenter reads the transaction history by (its priceService.api). */
    val api: WalletBalanceAggregator get() = getAllTxUseCase
}
