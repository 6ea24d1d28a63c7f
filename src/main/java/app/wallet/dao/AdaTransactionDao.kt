package app.wallet.dao

import app.model.AdaTransaction
import io.reactivex.rxjava3.core.Completable
import io.reactivex.rxjava3.core.Flowable

/** The Cardano (ADA) transactions DAO (table ada_transactions) that [AdaTransactionDaoImpl] implements. */
interface AdaTransactionDao {
    fun insertAll(arrayList: ArrayList<AdaTransaction>): Completable

    fun observeAll(): Flowable<List<AdaTransaction>>

    /** Deletes the transactions of these hashes (CardanoWalletClient's deleteTransactions). */
    fun deleteAll(hashes: List<String>): Completable
}
