/*
 * Immutable snapshot of the exchange screen: fiat symbol, optional asset type and input,
 * fee-wrapped options, sync flag and range text.
 */
package app.exchange3

import app.core.FeeState
import app.core.Optional
import app.exchange.jalveno.AssetType
import app.exchange.jalveno.OptionsEntity

data class ExchangeCollectorModel(
    val fiatSymbol: String,
    val selectedType: Optional<AssetType>,
    val input: Optional<ExchangeInputCollectorModel>,
    val options: FeeState<OptionsEntity>,
    val syncInProgress: Boolean,
    val commonExchangeRange: String,
)
