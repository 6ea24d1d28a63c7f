/*
 * Passes the held preset through when providers are available; otherwise it replaces it with an
 * empty optional, so downstream sees no preset.
 */
package app.di.bundle

import app.common.Optional
import app.exchange.ui2.PresetDataModel.MemoryPresetData
import app.functions.Function

internal class ProviderGateMapper(
    private val presetData: Optional<MemoryPresetData>
) : Function<Boolean, Optional<MemoryPresetData>> {
    override fun apply(isAvailableProviders: Boolean): Optional<MemoryPresetData> =
        if (isAvailableProviders) presetData else Optional(null)
}
