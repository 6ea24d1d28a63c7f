package app.exchange.jalveno

import app.fee4.FeeDetails

/**
 * Pairs the detail fragments shown for an option with the fee that applies to it.
 */
data class OptionsEntity(
    val details: List<PinFragment>,
    val feeDetails: FeeDetails
) {
    /** Each option with the fee that applies to it (app.exchange.ui.FeeStrategyMapper). */
    val items: List<OptionItem> get() = details.map { OptionItem(it.type, rates.amount()) }

    /** The fee these options pay and its coin (app.exchange.ui.FeeStrategyMapper). */
    val rates: OptionRates get() = OptionRates(feeDetails)

    /** The options, as the exchange submit report picks the selected rate type's one (app.exchange.ui.WalletFlowMapper). */
    val options: List<PinFragment> get() = details
}
