package app.ui

/**
 * A screen's state (loading, idle, failed with its cause) under the package the compiled price-alert step names it
 * (app.wallet.details.FunctionReferenceAdapter kind 0): the app's app.state2.UiState.
 */
typealias UiState = app.state2.UiState
