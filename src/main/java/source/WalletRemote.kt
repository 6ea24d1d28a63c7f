package source

import kotlinx.coroutines.flow.Flow

/**
 * A chain gateway's wallet members as wallet.data2.WalletDataSource (the TON gateway) extends them: the wallet [W], its
 * list rows [T], a chain's extra argument [P] and the network's transactions [M].
 */
interface WalletRemote<W, T, P, M> {
    /** Broadcasts the signed external message [rawTx] (a bag of cells in hex); the transaction's hash. */
    suspend fun sendTransaction(rawTx: String, params: P?): String

    suspend fun fetchTransactions(wallet: W): List<M>

    suspend fun saveTransactions(transactions: List<M>)

    /** The stored history as list rows' transactions (app.wallet.balance.WalletBalanceAggregator's TON flow). */
    fun observeTransactions(params: P?): Flow<List<T>>

    /** Stores [time] as the wallet's last sync time. */
    suspend fun updateFees(time: Long, params: P?)

    /** Stores [sorting] as the wallet list's sort position of the wallet (the sort steps of GetAddressesUseCase). */
    suspend fun updateSorting(sorting: Int, params: P?)
}
