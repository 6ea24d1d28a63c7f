package app.database.dao

import app.wallet.model.BlockTransaction
import kotlinx.coroutines.flow.Flow

/**
 * EVM internal transactions (evm_internal_transactions). Kotlin form of EvmInternalTransactionDao.java,
 * whose continuation-taking methods are these suspend functions, so that Kotlin callers can call them.
 */
abstract class EvmInternalTransactionDao {
    abstract suspend fun insertTransactions(list: ArrayList<BlockTransaction>)

    abstract fun observeTransactions(l: Long?): Flow<List<BlockTransaction>>

    abstract suspend fun getTransactions(l: Long?): List<BlockTransaction>
}
