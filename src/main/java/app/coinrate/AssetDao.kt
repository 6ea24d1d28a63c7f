package app.coinrate

import db.AssetInfo
import db.DbAsset
import io.reactivex.rxjava3.core.Flowable
import io.reactivex.rxjava3.core.Single
import kotlinx.coroutines.flow.Flow

/**
 * The assets DAO (table assets, read joined with asset_appearance). Kotlin form of AssetDao.java,
 * whose continuation-taking methods are these suspend functions, so that Kotlin callers can call them.
 */
abstract class AssetDao {
    open fun replaceAll(values: ArrayList<DbAsset>) {
        deleteAll()
        insertAll(values)
    }

    abstract fun deleteAll()

    abstract suspend fun findByName(name: String): AssetInfo?

    abstract fun getAll(): Flowable<List<AssetInfo>>

    abstract fun getByIds(ids: List<String>): Flowable<List<AssetInfo>>

    abstract fun getByKeys(symbol: String?, id: String?, name: String?): Flowable<List<AssetInfo>>

    abstract fun getByOwner(ownerId: String): Flowable<List<DbAsset>>

    abstract fun getByParent(assetId: String): Flowable<AssetInfo>

    abstract fun insertAll(values: ArrayList<DbAsset>)

    abstract fun observeAll(credential: String?, parentAsset: String?): Flow<List<AssetInfo>>

    abstract fun observeByIds(assetIds: List<String>): Flow<List<AssetInfo>>

    abstract fun deleteByIds(list: List<String>): Single<List<DbAsset>>

    abstract suspend fun updateByIds(ids: List<String>, newCredentialId: String): List<DbAsset>

    abstract suspend fun updateCredential(id: String?, credential: String?, newCredential: String?): List<AssetInfo>

    abstract suspend fun upsertAll(list: List<String>): List<AssetInfo>
}
