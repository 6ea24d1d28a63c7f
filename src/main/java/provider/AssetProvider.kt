package provider

import app.asset4.Asset
import kotlinx.coroutines.rx3.await

/** A stored asset by its identifier; fails with NoSuchElementException when none is stored. */
class AssetProvider(private val assetsGateway: app.balance.BalanceRepository) {
    suspend fun getAsset(assetId: String): Asset = assetsGateway.loadAssets().await().first { it.identifier == assetId }
}
