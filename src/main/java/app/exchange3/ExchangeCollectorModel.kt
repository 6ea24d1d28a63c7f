package app.exchange3

import app.core.FeeState
import app.core.Optional
import app.exchange.jalveno.AssetType
import app.exchange.jalveno.OptionsEntity

/**
 * Empty selectedType or input means nothing is chosen yet; syncInProgress marks options still
 * loading.
 */
data class ExchangeCollectorModel(
    val fiatSymbol: String,
    val selectedType: Optional<AssetType>,
    val input: Optional<ExchangeInputCollectorModel>,
    val options: FeeState<OptionsEntity>,
    val syncInProgress: Boolean,
    val commonExchangeRange: String,
) {
    /** The form's input (the send wallet and the asset to get) under the name the exchange submit report reads it by (app.exchange.ui.WalletFlowMapper). */
    val selectedAsset: Optional<ExchangeInputCollectorModel> get() = input
}
