package app.gateway

import app.wallet.AssetsGateway
import app.asset4.Asset

/**
 * assetId is looked up by name through findByName.
 */
suspend fun AssetsGateway.getAssetById(assetId: String): Asset =
    assetDao.findByName(assetId).toAsset()
