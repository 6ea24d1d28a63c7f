package app.gateway

import app.asset4.Asset
import android.content.SharedPreferences
import app.assets.api.AssetsApi
import app.asset4.AssetCategory
import app.asset4.CoinType
import app.balance.BalanceRepository
import app.bundle.subscribeOnIoSingle
import app.coinrate.AssetDao
import app.coinrate.CoinUsdRateDaoContract
import app.data.state.StateHolder
import io.reactivex.rxjava3.core.Completable
import io.reactivex.rxjava3.core.Flowable
import io.reactivex.rxjava3.core.Single
import kotlinx.coroutines.rx3.asFlowable
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import storage.AppStorage

/**
 * The asset list: the backend's assets (AssetsApi, fetched page by page) kept in the assets table
 * of the signed-in credential, and the hash of the backend's list the stored copy was made from
 * (preference "assets_hash"). The backend calls are in AssetsHashCoroutine / AssetsPageCoroutine,
 * the filtered query in AssetsQueryCoroutine.
 */
class AssetsDataGateway(
    val assetsApi: AssetsApi,
    val assetDao: AssetDao,
    val credentialDao: CoinUsdRateDaoContract,
    private val braviVikMapper: AppStorage,
    @JvmField val sharedPreferences: SharedPreferences,
) : BalanceRepository {

    /** The gateway whose images app.flow3.ValueDispatcher kind 3 maps (the rows it builds need nothing else of it). */
    val imagesMapper get() = this

    private val assetsHashRelay = StateHolder.of(sharedPreferences.getString("assets_hash", "") ?: "")

    override fun loadAssets(): Single<List<Asset>> =
        assetDao.getAll().firstOrError().map { rows -> rows.map(braviVikMapper::toAsset) }.subscribeOnIoSingle()

    override suspend fun fetchPage(page: Int, pageSize: Int): List<Asset> = assetsPageCoroutine(page, pageSize)

    override fun getLocalAssetId(): String = assetsHashRelay.value ?: ""

    override suspend fun getRemoteAssetId(): String = assetsHashCoroutine()

    override fun setLocalAssetId(id: String) = setAssetsHash(id)

    /** The stored asset [id] (as the app reads it); emits again when its row changes. */
    /** The stored assets of one coin type and category, read once (the paper wallet confirm step finds the segwit BTC asset). */
    fun observe(coinType: CoinType, category: AssetCategory): io.reactivex.rxjava3.core.Observable<List<Asset>> =
        kotlinx.coroutines.rx3.rxSingle { getAssets(null, coinType, category) }.toObservable()

    fun observeAsset(id: String): Flowable<Asset> =
        assetDao.getByParent(id).map { braviVikMapper.toAsset(it) }

    override suspend fun getAssets(search: String?, coinType: CoinType?, category: AssetCategory?): List<Asset> =
        assetsQueryCoroutine(search, coinType, category)

    override suspend fun saveAssets(assets: List<Asset>) {
        withContext(Dispatchers.IO) { sus_clearAndInsert(assets) }
    }

    override fun clear(): Completable = Completable.fromCallable(ClearMessageCallable(this))

    /** Forgets the stored list's hash, so that the next assets sync loads the whole list again. */
    fun refresh() = setAssetsHash("")

    /**
     * The stored assets as the send-side coin selector's content (app.actions.InitSupplier kind 7), read once; [reload]
     * first forgets the list's hash, as [refresh] does.
     */
    fun balances(reload: Boolean): io.reactivex.rxjava3.core.Observable<state.ContentResult<jalveno.JalvenoAssetList>> {
        if (reload) refresh()
        return loadAssets().map { state.ContentResult(jalveno.JalvenoAssetList(it, emptyList())) }.toObservable()
    }

    /** The selector's content when no asset is stored: an empty list, loaded when [loaded] (else still loading). */
    fun emptyState(loaded: Boolean): io.reactivex.rxjava3.core.Observable<state.ContentResult<jalveno.JalvenoAssetList>> =
        io.reactivex.rxjava3.core.Observable.just(state.ContentResult(jalveno.JalvenoAssetList(emptyList(), emptyList()), isLoading = !loaded))

    /** Every stored asset, read once (the selector's rows look their assets up in it: app.actions.InitSupplier kind 7). */
    fun currencies(): Flowable<List<Asset>> = loadAssets().toFlowable()

    fun setAssetsHash(value: String) {
        // The preference is written first and the relay updated second, so observers see a value
        // that is already queued for storage.
        sharedPreferences.edit().putString("assets_hash", value).apply()
        assetsHashRelay.accept(value)
    }
}
