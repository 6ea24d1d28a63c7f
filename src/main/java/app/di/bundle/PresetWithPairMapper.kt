/*
 * Builds MemoryPresetData from the held record's amount and fiat code plus the incoming asset
 * optional, which is kept even when empty.
 */
package app.di.bundle

import app.asset4.Asset
import common.Optional
import app.exchange.ui2.PresetDataModel.MemoryPresetData
import io.reactivex.rxjava3.functions.Function
import app.preset.PresetRecord

internal class PresetWithPairMapper(
    private val store: ServiceBundle,
    private val presetData: Optional<PresetRecord>
) : Function<Optional<Asset>, Optional<MemoryPresetData>> {
    override fun apply(t: Optional<Asset>): Optional<MemoryPresetData> {
        val exchangeRateService = store.networkClient
        // An absent record yields an empty optional, whatever asset arrives.
        return Optional(
            presetData.value?.let {
                MemoryPresetData(
                    it.amount, it.fiatCode, t
                )
            }
        )
    }
}
