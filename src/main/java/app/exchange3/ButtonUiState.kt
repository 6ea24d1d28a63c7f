package app.exchange3

/**
 * The exchange button's state on the details screens (app.navigation.ActionDispatcher renders it):
 * loading a quote, no exchange available (the footer card shows instead), or ready.
 */
sealed class ButtonUiState {
    object ExchangeLoading : ButtonUiState()

    object ExchangeUnavailable : ButtonUiState()

    object ExchangeReady : ButtonUiState()
}
