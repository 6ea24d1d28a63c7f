/*
 * Reads assets from the local DAO, passing each filter's stored value, or null when that filter is
 * absent. Every returned record is converted through AppStorage.toAsset in the DAO's order.
 */
package app.gateway

import app.asset4.Asset
import app.asset4.AssetCategory
import app.asset4.CoinType
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import storage.AppStorage

/** Активы из базы с необязательными фильтрами: filterCoins / filterChain */
suspend fun AssetsDataGateway.assetsQueryCoroutine(
    selectedId: String?,
    filterCoins: CoinType?,
    filterChain: AssetCategory?,
): List<Asset> = withContext(Dispatchers.IO) {
    val coin = filterCoins?.storedValue
    val chain = filterChain?.value
    val infos = assetDao.updateCredential(selectedId, coin, chain)
    // The list is sized to the record count, so it never grows while it is filled.
    val result = ArrayList<Asset>(infos.size)
    for (info in infos) {
        result.add(AppStorage.toAsset(info))
    }
    result
}
