package app.cardano

import app.ada.AssetMetadata
import app.remote.dto.AssetInfo
import io.reactivex.rxjava3.functions.Function

/**
 * The client's assets (by unit, CardanoWalletClient.loadAssets) as the sync's NFT steps read them: the unit as the
 * name, the on-chain image and its base64 form, and the on-chain metadata.
 */
object AssetMetadataMapper : Function<Map<String, AssetInfo>, List<AssetMetadata>> {
    override fun apply(assets: Map<String, AssetInfo>): List<AssetMetadata> = assets.map { (unit, info) ->
        val onChain = info.onchainMetadata
        AssetMetadata(
            unit,
            onChain?.image ?: "",
            onChain?.imageBase64 ?: "",
            AssetMetadata.OnChainMetadata(onChain?.name, onChain?.image, onChain?.imageBase64, onChain?.artist, onChain?.homepage, onChain?.copyright),
        )
    }
}
