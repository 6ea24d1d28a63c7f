package app.ripple.data

import kotlinx.coroutines.flow.first
import app.asset4.Asset

class GetAssetState(private val gateway: RippleDataGateway) {

    suspend operator fun invoke(): Asset {
        // Reads the stored asset "xrp" of category "coin" and keeps only its first entry.
        val asset = gateway.assetsStorage.toAsset(
            gateway.assetDao.observeAll(
                "xrp",
                "coin"
            ).first().first()
        )
        return asset
    }
}
