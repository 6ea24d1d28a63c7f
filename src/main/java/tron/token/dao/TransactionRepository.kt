package tron.token.dao

import kotlinx.coroutines.flow.Flow
import java.math.BigInteger

abstract class TransactionRepository {
    abstract fun insertTransactions(transactions: ArrayList<TokenTransfer>)

    abstract fun clearTransactions()

    open fun saveFilteredTransactions(
        transactions: List<TokenTransfer>
    ) {
        // Stored transactions are wiped before the filtered set is written, so transfers for
        // unknown contracts are dropped entirely.
        clearTransactions()
        // A set gives constant-time contract lookups; a null entry never matches, since contract
        // is non-null.
        val known = getKnownContracts().toSet()
        val filtered = transactions.filter { it.contract in known }
        insertTransactions(ArrayList(filtered))
    }

    abstract fun getKnownContracts(): List<String>

    /** The hashes of the stored transfers whose fee has been fetched (is_updated). */
    abstract fun getUpdatedHashes(): List<String>

    /** Stores [transactions] (a list of any kind). */
    fun insertTransactions(transactions: List<TokenTransfer>) = insertTransactions(ArrayList(transactions))

    /** Sets the fee of the stored transfer [hash] and marks it updated. */
    abstract fun updateFee(fee: BigInteger, hash: String)

    /** Stored transfers with their token, wallet, price and fiat rows; of one contract, or all when null. */
    abstract fun observeTransactions(contract: String?): Flow<List<TransactionDetail>>
}
