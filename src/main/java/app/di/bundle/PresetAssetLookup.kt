package app.di.bundle

import app.asset4.Asset
import common.Optional
import io.reactivex.rxjava3.functions.Function

/**
 * Case [kind] 7 of the first commit's merged step that CryptoPresetLoader names app.encoding2.Payload (that name is the
 * hex payload's here; app.balances.SwitchingHandler names its cases 9 and 13): the stored asset whose id is [assetId],
 * empty when none of the stored assets has it (an asset the service no longer lists).
 */
internal class PresetAssetLookup(
    private val assetId: String,
    private val kind: Int
) : Function<List<Asset>, Optional<Asset>> {
    override fun apply(assets: List<Asset>): Optional<Asset> = Optional(assets.firstOrNull { it.id == assetId })
}
