package dalralix

/**
 * The state of a selector screen's confirm button (BrareNiaUiState.btnUiState): Loading while a
 * quote loads, Enabled for a valid pair with an amount above zero, Disabled otherwise.
 */
sealed class BuyState {
    object Loading : BuyState()
    object Enabled : BuyState()
    object Disabled : BuyState()
    /** No buy button: the calviLio Buy screen (app.swap2.BuyFragment) hides it and its terms. */
    object Hidden : BuyState()
    /**
     * The quote is calculated: the end of a calculation, which app.swap2.DeferredTask puts into the buy model's
     * conversion state. A conversion state, not a button state (the button's states are the four above).
     */
    object ReadyState : ui.ConversionState()
}
