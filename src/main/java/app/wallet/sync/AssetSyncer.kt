package app.wallet.sync

import app.balance.BalanceRepository
import app.asset4.Asset
import io.reactivex.rxjava3.core.Single

class AssetSyncer(val assetsGateway: BalanceRepository) {
    /** The asset list the syncer works on, under the name the Cardano sync reads it by (WalletSyncFunction). */
    val repository: BalanceRepository get() = assetsGateway

    /** The stored assets as a stream (the alert edit's assets, app.util2.ActionHandler kind 8). */
    fun execute(): io.reactivex.rxjava3.core.Flowable<List<Asset>> = assetsGateway.observeBalances()

    fun observeAssets(): Single<List<Any>> =
        assetsGateway.loadAssets().map(AssetListSequenceMapper)

    /** Refreshes the stored asset list when the backend's differs and returns it (the config fetch's assets). */
    suspend fun sync(): List<Asset> = AssetSyncCoroutine(this)().filterIsInstance<Asset>()

    // Keeps requesting following pages until a page comes back shorter than pageSize
    suspend fun fetchAllPages(page: Int, pageSize: Int): List<Asset> {
        val assetsPart = assetsGateway.fetchPage(page, pageSize)
        // Example: 2000 items at pageSize 1000 take three requests, the last returning empty. Each
        // page adds one recursion level.
        if (assetsPart.size < pageSize) {
            return assetsPart
        }
        val nextPage = fetchAllPages(page + 1, pageSize)
        val aggregated = assetsPart.toMutableList()
        aggregated.addAll(nextPage)
        return aggregated
    }

    /** The paged fetch under the name GetAssetsUseCase's resume state calls (LoadAssetsContinuation): page and page size. */
    suspend fun sus_loadAssets(page: Int, pageSize: Int): List<Asset> = fetchAllPages(page, pageSize)
}
