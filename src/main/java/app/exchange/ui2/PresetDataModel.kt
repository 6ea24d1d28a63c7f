package app.exchange.ui2

import app.common.Optional
import app.asset4.Asset
import app.wallet10.ExchangeAmount
import java.math.BigDecimal

/**
 * Preset data model, used for setting default values to all selectors.
 *
 * @param selectedAsset Selected asset or null.
 * @param selectedAdditionalParams Additional params to be sent to prices or null.
 * @param memoryPresetData Preset data about usage before or null.
 */
class PresetDataModel(
    val selectedAsset: Optional<Asset>,
    val selectedAdditionalParams: Optional<ExchangeAmount>,
    val memoryPresetData: Optional<MemoryPresetData>
) {

    /**
     * Data that are loaded from memory with already known buy/sell params.
     *
     * @param amount Amount to buy/sell.
     * @param fiatCode Fiat code.
     * @param youGetAsset Asset to buy/sell.
     */
    class MemoryPresetData(
        val amount: BigDecimal,
        val fiatCode: String,
        val youGetAsset: Optional<Asset>
    )

}
