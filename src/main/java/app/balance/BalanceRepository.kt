package app.balance

import app.asset4.Asset
import app.asset4.AssetCategory
import app.asset4.CoinType
import io.reactivex.rxjava3.core.Completable
import io.reactivex.rxjava3.core.Flowable
import kotlinx.coroutines.rx3.rxSingle
import io.reactivex.rxjava3.core.Single

/**
 * The asset list (app.gateway.AssetsDataGateway): the backend's assets, fetched page by page and
 * kept in the local assets table, and the hash of the backend's list the local copy was made from.
 */
interface BalanceRepository {
    /** The stored assets. */
    fun loadAssets(): Single<List<Asset>>

    /** [loadAssets] under the name the exchange send model (app.exchange.ui.SendViewModel) reads the stored assets by. */
    fun observeAssets(): Single<List<Asset>> = loadAssets()

    /** The stored asset of [assetId]; nothing when no stored asset has it. */
    fun getAsset(assetId: String): Flowable<Asset> = loadAssets().flattenAsFlowable { assets -> assets.filter { it.id == assetId } }

    /** The stored assets as a stream, under the name app.gateway.AvailableCryptoOperationGateway reads them by. */
    fun observeBalances(): io.reactivex.rxjava3.core.Flowable<List<Asset>> = loadAssets().toFlowable()

    /** One page of the backend's assets (pages start at 1). */
    suspend fun fetchPage(page: Int, pageSize: Int): List<Asset>

    /** The hash of the backend's asset list the stored assets were made from ("" before the first sync). */
    fun getLocalAssetId(): String

    /** The hash of the backend's current asset list. */
    suspend fun getRemoteAssetId(): String

    fun setLocalAssetId(id: String)

    /** Replaces the stored assets. */
    suspend fun saveAssets(assets: List<Asset>)

    /** The stored assets, filtered by name, family and category where given. */
    suspend fun getAssets(search: String?, coinType: CoinType?, category: AssetCategory?): List<Asset>

    /** The stored assets matching [search], [coinType] and [category] (null matches any), as a stream (the Cardano sync's token step). */
    fun fetchTokens(search: String?, coinType: CoinType?, category: AssetCategory?): Flowable<List<Asset>> =
        rxSingle { getAssets(search, coinType, category) }.toFlowable()

    /** Forgets the asset list's hash (logout), so the next sign-in fetches the assets again. */
    fun clear(): Completable

    /** [clear] under the name the logout backup alert (login.backup.BackupAlertPresenter) calls. */
    fun clearAll(): Completable = clear()

    /** Stored assets of one kind as a stream (send.flow.SendFeeMapper reads the BTC SegWit asset through it). */
    object BalanceSource {
        /** The first [amount] stored assets of [coinType] and [assetCategory], again on each change. */
        @JvmStatic
        fun of(
            assetsListDataGateway: app.gateway.AssetsDataGateway,
            coinType: CoinType,
            assetCategory: AssetCategory,
            amount: Int,
        ): Flowable<List<Asset>> =
            assetsListDataGateway.observe(coinType, assetCategory)
                .map { it.take(amount) }
                .toFlowable(io.reactivex.rxjava3.core.BackpressureStrategy.LATEST)

        /** All stored assets of [logger] (the asset repository), again on each change (app.di.bundle.CryptoPresetLoader finds the preset's asset in them). */
        @JvmStatic
        fun create(logger: BalanceRepository): Flowable<List<Asset>> = logger.observeBalances()
    }
}
