package dalralix

/**
 * The state of a selector screen's confirm button (BrareNiaUiState.btnUiState): Loading while a
 * quote loads, Enabled for a valid pair with an amount above zero, Disabled otherwise.
 */
sealed class BuyState {
    object Loading : BuyState()
    object Enabled : BuyState()
    object Disabled : BuyState()
}
