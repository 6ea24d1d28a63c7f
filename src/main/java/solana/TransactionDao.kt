/*
 * Declares transaction storage: joined rows are read as a Flowable, and writes go through an
 * asynchronous insert.
 */
package solana

import io.reactivex.rxjava3.core.Completable
import io.reactivex.rxjava3.core.Flowable

abstract class TransactionDao {

    abstract fun getTransactions(contractAddress: String?): Flowable<List<TransactionWithAssets>>

    // Inserts the transactions and waits until the insert has finished
    open fun insertTransactions(transactions: List<SolanaTokenTransaction>) {
        // Runs first, so the rows inserted next are not deleted by it.
        deleteByTxType()
        // Any insert error is rethrown here.
        insertTransactionsAsync(transactions).blockingAwait()
    }

    abstract fun deleteByTxType()

    abstract fun insertTransactionsAsync(transactions: List<SolanaTokenTransaction>): Completable
}
