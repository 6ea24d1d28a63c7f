package provider

import app.asset4.Asset
import app.gateway.AssetsDataGateway
import kotlinx.coroutines.rx3.await

/** A stored asset by its identifier; fails with NoSuchElementException when none is stored. */
class AssetProvider(private val assetsGateway: AssetsDataGateway) {
    suspend fun getAsset(assetId: String): Asset = assetsGateway.loadAssets().await().first { it.identifier == assetId }
}
