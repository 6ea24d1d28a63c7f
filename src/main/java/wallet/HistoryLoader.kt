package wallet

import domain.GetAllTxUseCase

/** Loads the history of the wallets handed in, one load per coin (app.wallet5.WalletHelper kind 7). */
interface HistoryLoader {
    /** Each wallet's transactions. */
    val source: GetAllTxUseCase
}
