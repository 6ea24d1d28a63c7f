package ui

import common.Optional

/**
 * What the buy form holds at one moment (app.swap2.InputCombiner builds it from the form's streams): the fiat
 * currency, the asset, the amount, the typed text and the load state of the offers.
 */
data class BuyInput(
    val fiat: Optional<*>,
    val asset: Optional<*>,
    val amount: Optional<*>,
    val input: String,
    val state: LoadState,
)
