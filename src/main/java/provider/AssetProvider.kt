package provider

import app.asset4.Asset
import app.gateway.AssetsDataGateway
import kotlinx.coroutines.rx3.await

/** A stored asset by its identifier. */
class AssetProvider(private val assetsGateway: AssetsDataGateway) {
    suspend fun getAsset(assetId: String): Asset = assetsGateway.observeAsset(assetId).firstOrError().await()
}
