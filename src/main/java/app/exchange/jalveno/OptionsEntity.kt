package app.exchange.jalveno

import app.fee4.FeeDetails

/**
 * Pairs the detail fragments shown for an option with the fee that applies to it.
 */
data class OptionsEntity(
    val details: List<PinFragment>,
    val feeDetails: FeeDetails
)
