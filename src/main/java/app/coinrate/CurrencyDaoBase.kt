package app.coinrate

import db.CoinInfo
import io.reactivex.rxjava3.core.Flowable

/**
 * The fiat currencies DAO (table fiat_currencies). Kotlin form of CurrencyDaoBase.java, whose
 * continuation-taking read is this suspend function, so that Kotlin callers can call it.
 */
abstract class CurrencyDaoBase {
    abstract suspend fun clearAndInsertSuspend(): List<CoinInfo>

    abstract fun deleteByKind(i: Int)

    abstract fun observeAll(): Flowable<List<CoinInfo>>

    abstract fun insertAll(arrayList: ArrayList<CoinInfo>)

    open fun clearAndInsert(i: Int, arrayList: ArrayList<CoinInfo>) {
        deleteByKind(i)
        insertAll(arrayList)
    }
}
