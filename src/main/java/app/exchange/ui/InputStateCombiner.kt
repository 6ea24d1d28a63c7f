package app.exchange.ui

import app.exchange.jalveno.AssetType
import app.exchange.jalveno.OptionsEntity
import app.exchange3.ExchangeCollectorModel
import app.exchange3.ExchangeInputCollector
import common.FeeState
import common.Optional
import io.reactivex.rxjava3.functions.Function6
import price.PriceData

/**
 * Joins the send screen's six inputs into one [ExchangeCollectorModel]: the fiat symbol of the
 * prices, the picked type, the typed input, the fee options, whether input is still blocked
 * (enabled = false while a sync runs) and the memo.
 */
class InputStateCombiner :
    Function6<List<PriceData>, Optional<AssetType>, Optional<ExchangeInputCollector>, FeeState<OptionsEntity>, Boolean, String, ExchangeCollectorModel> {

    override fun apply(
        prices: List<PriceData>,
        selectedType: Optional<AssetType>,
        input: Optional<ExchangeInputCollector>,
        options: FeeState<OptionsEntity>,
        enabled: Boolean,
        memo: String
    ): ExchangeCollectorModel =
        ExchangeCollectorModel(
            prices.firstOrNull()?.fiatSymbol.orEmpty(),
            selectedType,
            input,
            options,
            !enabled,
            memo
        )

    companion object {
        val INSTANCE = InputStateCombiner()
    }
}
