package app.exchange3

/**
 * The network fee of an exchange option as NewExchangeController reads it: a fee to pay, a fee that
 * cannot be paid because the wallet lacks the fee asset [NoChoiceError.symbolTicker] (the controller
 * shows "Not enough ... to pay the fee" above the options), or no fee to show.
 */
sealed class FeeParamsContent {
    data class Fee(val amount: String, val symbolTicker: String) : FeeParamsContent()
    data class NoChoiceError(val symbolTicker: String) : FeeParamsContent()
    object NoFee : FeeParamsContent()
}
