/*
 * Returns the cached asset when it is non-null; otherwise it fetches asset info through the
 * gateway and maps it with dbAssetMapper.
 */
package solana.data

import app.asset4.Asset

class GetAssetIfNullJob(private val gateway: SolanaDataGateway, private val cachedAsset: Asset?) {
    suspend fun run(): Asset = cachedAsset ?: run {
        val assetStorage = gateway.dbAssetMapper
        val optional = gateway.fetchAssetInfo()
        // Throws NullPointerException when the fetched result carries no value.
        assetStorage.toAsset(optional.value!!)
    }
}
