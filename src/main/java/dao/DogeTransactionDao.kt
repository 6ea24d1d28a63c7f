package dao

import app.doge.entity.DbDogeTransactionEntity
import io.reactivex.rxjava3.core.Completable
import io.reactivex.rxjava3.core.Flowable
import kotlinx.coroutines.flow.Flow

/**
 * Doge transactions (doge_transaction). Kotlin form of DogeTransactionDao.java, whose
 * continuation-taking method is this suspend function, so that Kotlin callers can call it.
 */
interface DogeTransactionDao {
    fun insertTransactionsRx(transactions: ArrayList<DbDogeTransactionEntity>): Completable

    suspend fun insertTransactions(transactions: ArrayList<DbDogeTransactionEntity>)

    fun getAllTransactions(): Flow<List<DbDogeTransactionEntity>>

    fun getTransactionsByHash(hash: String): Flowable<List<DbDogeTransactionEntity>>
}
