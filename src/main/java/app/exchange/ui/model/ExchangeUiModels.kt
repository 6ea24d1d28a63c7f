package app.exchange.ui.model

/**
 * The swap screen's next button (NewExchangeFragment.setNextBtnState): [ExchangeReady] waits for an
 * amount and a quote (button off), [ExchangeLoading] shows the progress in its place while the order
 * is made, [ExchangeUnavailable] is the state the fragment enables the button in (a quote to order).
 */
sealed class ExchangeBtnUiState {
    object ExchangeReady : ExchangeBtnUiState()
    object ExchangeLoading : ExchangeBtnUiState()
    object ExchangeUnavailable : ExchangeBtnUiState()
}

/** The text under the swap screen's list: none, or a message (the order's deposit instructions, a failure). */
sealed class ExchangeDescriptionUiState {
    object Idle : ExchangeDescriptionUiState()
    data class Message(val text: String) : ExchangeDescriptionUiState()
}

/** A tapped exchange option is its rate type (NewExchangeController's option rows). */
typealias ExchangeOptionModel = app.exchange.jalveno.AssetType

/** A tapped link in an input row's message (paste the least, the most or the whole balance). */
typealias ExchangeActionModel = app.exchange3.PasteAction
