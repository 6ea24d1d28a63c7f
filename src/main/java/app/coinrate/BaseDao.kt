package app.coinrate

import db.AssetWalletKey
import io.reactivex.rxjava3.core.Completable
import io.reactivex.rxjava3.core.Flowable

/**
 * The rows of the shared wallets table that every coin's wallet DAO writes beside its own table.
 * Kotlin form of BaseDao.java, whose continuation-taking method is this suspend function, so that
 * Kotlin callers can call it.
 */
abstract class BaseDao {
    open fun insertRows(list: ArrayList<AssetWalletKey>) {
        for (entity in list) {
            insertRow(entity.index, entity.walletId, entity.assetId)
        }
    }

    abstract suspend fun findByKey(key: String)

    abstract fun insertRow(index: Int, walletId: String, accountId: String)

    abstract fun removeEntry(id: String, p_id: String)

    abstract fun observeAll(): Flowable<List<AssetWalletKey>>

    abstract fun observeByIds(ids: List<String>): Completable

    abstract fun observeSummaries(): Flowable<List<String>>
}
