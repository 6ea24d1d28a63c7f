package app.gateway

import app.asset4.Asset
import android.content.SharedPreferences
import app.assets.api.AssetsApi
import app.asset4.AssetAppearance
import app.asset4.AssetCategory
import db.AssetTheme
import app.asset4.CoinType
import app.assets3.AssetImagesQueryRequest
import app.assets3.AssetImagesRequest
import app.assets3.ImagesQueryIdRequest
import app.bits.SharedUtils
import app.bundle.subscribeOnIoCompletable
import app.bundle.subscribeOnIoFlowable
import app.bundle.subscribeOnIoSingle
import app.coinrate.AssetDao
import app.coinrate.CoinUsdRateDaoContract
import app.coinrate.CoinUsdRateFlowProvider
import app.mapper.AssetsMapper
import app.state.StateHolder
import io.reactivex.rxjava3.core.Completable
import io.reactivex.rxjava3.core.Single
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

class AssetsDataGateway(
    private val assetsApi: AssetsApi,
    private val assetDao: AssetDao,
    private val credentialDao: CoinUsdRateDaoContract,
    private val braviVikMapper: AppStorage,
    private val assetsMapper: AssetsMapper,
    private val sharedPreferences: SharedPreferences,
    private val imagesUrlsEntityMapper: SharedUtils,
    private val assetAppearanceDao: CoinUsdRateFlowProvider
) : BalanceRepository {

    private val assetsHashRelay = StateHolder.of(sharedPreferences.getString("assets_hash", "") ?: "")

    override fun observeAssets(
        walletId: String,
        coinType: CoinType?,
        category: AssetCategory?
    ): BalanceStream {
        return assetDao.getByKeys2(walletId, coinType?.value, category?.value)
            .map(::mapBraviVik)
            .subscribeOnIoFlowable()
    }

    override suspend fun refreshAssets(walletId: String) = withContext(Dispatchers.IO) {
        val response = assetsApi.getAll(
            AllAssetsRequest(
                currentPrices = true,
                walletId = walletId
            )
        )
        // The whole wallet's asset set is replaced with the fresh response before its image links
        // are pruned below.
        assetDao.clearAndInsertAll(
            response.assets.map { asset -> asset.asDbAsset(braviVikMapper, walletId) },
            walletId,
            true
        )
        // Image links are unlinked and deleted for every returned asset whose stored row has no
        // themeId, including assets now missing from the store.
        response.assets.map { asset -> asset.id }
            .mapNotNull { id -> if (assetDao.get(id)?.themeId == null) id else null }
            .let {
                assetDao.unlinkImages(it)
                assetDao.deleteImages(it)
            }
        // Colors are taken from the same response, so they match the assets just inserted.
        val colors = assetsMapper.mapAssetsColor(response)
        assetAppearanceDao.insertColors(colors)
        // Returns Unit so the function's type is not inferred from the last DAO call.
        Unit
    }

    override suspend fun fetchAssetsPage(limit: Int, offset: Int) =
        withContext(Dispatchers.IO) {
            assetDao.getPage(limit, offset)
        }

    override fun observeAsset(id: String) =
        assetDao.getByParent(id).map(::mapDbAssetOrNull)

    override suspend fun syncAssets() = withContext(Dispatchers.IO) {
        // An empty list means nothing to insert, so the insert call is skipped.
        val assetsWithoutAppearances = assetAppearanceDao.getAssetsWithoutAppearance()
        if (assetsWithoutAppearances.isEmpty()) {
            return@withContext
        }
        assetAppearanceDao.insertColors(assetsWithoutAppearances.map { asset ->
            AssetCacheEntity(
                assetId = asset.id,
                themeId = asset.imageId,
                dark = asset.dark,
                light = asset.light
            )
        })
    }

    override suspend fun clearAppearances() = withContext(Dispatchers.IO) {
        // Non-verified assets lose their image links before every appearance is cleared. A null
        // result skips the unlink.
        assetDao.getNonVerifiedAssets()?.let { assetDao.unlinkImages(it) }
        assetDao.clearAppearances()
        Unit
    }

    override suspend fun fetchAssetsFiltered(walletId: String, coinType: CoinType?, category: AssetCategory?) =
        withContext(Dispatchers.IO) {
            // Fetches the filtered assets and the appearance flag in one IO hop and returns them
            // as a pair.
            val totalAssets = assetDao.getByKeys2(walletId, coinType?.value, category?.value)
            val hasAppearances = assetAppearanceDao.hasAppearances()
            Pair(totalAssets, hasAppearances)
        }

    override fun observeAssetsByIds(assetIds: List<String>) =
        assetsApi.listAssets(AssetImagesRequest(AssetImagesQueryRequest(ImagesQueryIdRequest(assetIds))))
            .map(imagesUrlsEntityMapper::map)

    override suspend fun saveAssets(assets: List<Asset>) {
        withContext(Dispatchers.IO) {
            // The wallet id is read at call time and may be null when no wallet is current.
            assetDao.clearAndInsertAll(assets.map { asset -> asset.asDbAsset(braviVikMapper, assetsMapper.currentWallet.value?.id, true) })
        }
    }

    /**
     * Each appearance becomes one theme row keyed by asset id, and the insert runs on the IO
     * scheduler.
     */
    override fun saveAssetAppearances(list: List<AssetAppearance>) =
        Single.just(list.map { assetAppearance ->
            AssetTheme(
                id = assetAppearance.assetId,
                darkAngle = assetAppearance.dark.angle,
                darkBackground = assetAppearance.dark.background,
                darkForeground = assetAppearance.dark.foreground,
                lightAngle = assetAppearance.light.angle,
                lightBackground = assetAppearance.light.background,
                lightForeground = assetAppearance.light.foreground
            )
        }).flatMapCompletable(assetAppearanceDao::insertColors).subscribeOnIoCompletable()

    override fun observeAssetsHash(): Completable =
        Completable.fromCallable(AssetsGatewayTask(this))

    override fun fetchAllAssets() =
        assetsApi.getColors().map(assetsMapper::mapAssetsColor).subscribeOnIoSingle()

    override fun setAssetsHash(value: String) {
        // The preference is written first and the relay updated second, so observers see a value
        // that is already queued for storage.
        sharedPreferences.edit().putString("assets_hash", value).apply()
        assetsHashRelay.accept(value)
    }
}
