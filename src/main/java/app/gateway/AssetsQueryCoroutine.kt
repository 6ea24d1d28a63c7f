package app.gateway

import app.asset4.AssetCategory
import app.asset4.CoinType
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

/** Активы из базы с необязательными фильтрами: filterCoins / filterChain */
suspend fun AssetsDataGateway.assetsQueryCoroutine(
    selectedId: String,
    filterCoins: CoinType?,
    filterChain: AssetCategory?,
): List<AppStorage> = withContext(Dispatchers.IO) {
    // A null filter passes a null code, leaving that dimension unfiltered in the query as the doc
    // comment describes.
    val coin = filterCoins?.code
    val chain = filterChain?.code
    val infos = assetDao.updateCredential(selectedId, coin, chain)
    // Presized to the row count so the list never grows while converting.
    val result = ArrayList<AppStorage>(infos.size)
    for (info in infos) {
        result.add(AppStorage.fromAssetInfo(info))
    }
    result
}
