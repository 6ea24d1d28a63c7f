package dao

import app.coinrate.BaseDao
import app.doge.entity.DbDogeWalletEntity
import io.reactivex.rxjava3.core.Completable
import io.reactivex.rxjava3.core.Flowable

/**
 * Wallet data access for doge_wallets; the default methods combine two statements that the
 * implementation wraps in one transaction. Kotlin form of DogeWalletDao.java, whose
 * continuation-taking methods are these suspend functions, so that Kotlin callers can call them.
 */
abstract class DogeWalletDao : BaseDao() {
    abstract fun insertWalletEntity(dbDogeWalletEntity: DbDogeWalletEntity)

    open fun replaceWallet(dbDogeWalletEntity: DbDogeWalletEntity) {
        // The old entry is removed before the entity is updated.
        removeEntry(dbDogeWalletEntity.walletId, dbDogeWalletEntity.assetId)
        updateWalletEntity(dbDogeWalletEntity)
    }

    abstract fun updateWalletEntity(dbDogeWalletEntity: DbDogeWalletEntity)

    open fun upsertWallet(dbDogeWalletEntity: DbDogeWalletEntity) {
        // Writes the row keyed by credential, wallet and asset before the wallet entity itself.
        insertRow(dbDogeWalletEntity.credentialId, dbDogeWalletEntity.walletId, dbDogeWalletEntity.assetId)
        insertWalletEntity(dbDogeWalletEntity)
    }

    abstract fun getP2pkhWalletsFlow(): Flowable<List<DbDogeWalletEntity>>

    abstract fun updateWalletCredential(id: Int, credentialId: String, addressType: String): Completable

    abstract fun updateWalletBalance(id: Int, index: Int): Completable

    abstract fun updateWalletSyncTime(id: Int, timestamp: Long): Completable

    abstract fun updateWalletBlockHeight(id: Int, blockHeight: Int): Completable

    abstract suspend fun updateWalletIndexes(sorting: Int, in_index: Int, out_index: Int, addressType: String)

    abstract fun deleteWalletByCredential(id: Int, addressType: String): Completable

    abstract fun getAllWalletsFlow(): Flowable<List<DbDogeWalletEntity>>

    abstract suspend fun getWalletsOnce(): List<DbDogeWalletEntity>
}
