package tron.token.dao

import kotlinx.coroutines.flow.Flow
import java.math.BigInteger

/** The stored TRX transfers of the account (table tron_transactions). */
abstract class TronTransactionDao {

    abstract fun insertTransactions(transactions: List<TransactionSummary>)

    /** The hashes of the stored transactions whose fee has been fetched (is_updated). */
    abstract fun getUpdatedHashes(): List<String>

    /** Deletes the stored transfers of one type (the pending ones before a synced history is stored). */
    abstract fun deleteByType(txType: Int)

    /** Sets the fee of the stored transfer [hash] and marks it updated. */
    abstract fun updateFee(fee: BigInteger, hash: String)

    /** Replaces the pending transfers with the given ones (a synced history), in one transaction. */
    open fun replaceTransactions(pendingType: Int, transactions: List<TransactionSummary>) {
        deleteByType(pendingType)
        insertTransactions(transactions)
    }

    /** The stored transfers, newest first. */
    abstract fun observeTransactions(): Flow<List<TransactionSummary>>
}
