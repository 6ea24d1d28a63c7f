/*
 * Loads a stored asset by id, throwing NullPointerException when the lookup returns null.
 */
package app.gateway

import app.gateway.AssetsDataGateway as AssetsGateway
import storage.AppStorage
import app.asset4.Asset

suspend fun AssetsGateway.getAssetById(assetId: String): Asset =
    AppStorage.toAsset(assetDao.findByName(assetId)!!)
