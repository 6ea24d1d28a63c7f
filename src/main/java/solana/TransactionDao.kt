package solana

import io.reactivex.rxjava3.internal.operators.completable.CompletableFromCallable as FlowFromCallable
import io.reactivex.rxjava3.core.Flowable as RxFlowable

abstract class TransactionDao {

    abstract fun observeTransactions(walletId: String): RxFlowable<*>

    // Inserts the transactions and waits until the insert has finished
    fun saveTransactions(transactions: List<Transaction>) {
        // Called before the insert, so the insert runs inside the opened transaction.
        beginTransaction()
        // Blocks the calling thread until the insert completes, and rethrows any error from the
        // insert.
        insertTransactions(transactions).blockingAwait()
    }

    abstract fun beginTransaction()

    abstract fun insertTransactions(transactions: List<Transaction>): FlowFromCallable<*>
}
