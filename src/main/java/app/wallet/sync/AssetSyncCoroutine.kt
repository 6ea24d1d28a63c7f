/*
 * Refreshes the stored asset list only when the remote asset id differs from the local one;
 * otherwise it returns the stored assets unfiltered.
 */
package app.wallet.sync

import android.util.Log

class AssetSyncCoroutine(private val useCase: AssetSyncer) {
    suspend operator fun invoke(): List<Any> {
        val gateway = useCase.assetsGateway
        val localVersion = gateway.getLocalAssetId()
        val remoteVersion = gateway.getRemoteAssetId()
        Log.d("GetAssetsUseCase", "assets local: $localVersion, assets remote: $remoteVersion")
        return if (remoteVersion != localVersion) {
            // The local id is set only after saveAssets returns, so a failed fetch or save leaves
            // the old id and the next call fetches again.
            val fetched = useCase.fetchAllPages(1, 1000)
            Log.e("GetAssetsUseCase", "fetched assets: ${fetched.size}")
            gateway.saveAssets(fetched)
            gateway.setLocalAssetId(remoteVersion)
            fetched
        } else {
            gateway.getAssets(null, null, null)
        }
    }
}
