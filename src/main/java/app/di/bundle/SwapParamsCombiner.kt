/*
 * A stateless three-argument function that packs the selected asset, optional exchange amount and
 * optional memory preset into one PresetDataModel, in argument order, without inspecting or
 * altering any of them.
 */
package app.di.bundle

import app.asset4.Asset
import app.common.Optional
import app.exchange.ui2.PresetDataModel
import app.exchange.ui2.PresetDataModel.MemoryPresetData
import kotlin.jvm.functions.Function3
import app.wallet10.ExchangeAmount

internal object SwapParamsCombiner : Function3<Optional<Asset>, Optional<ExchangeAmount>, Optional<MemoryPresetData>, PresetDataModel> {
  override fun invoke(
    selectedAsset: Optional<Asset>,
    optAdditionalParams: Optional<ExchangeAmount>,
    memory: Optional<MemoryPresetData>
  ): PresetDataModel {
    return PresetDataModel(selectedAsset, optAdditionalParams, memory)
  }
}
