package app.state

/** The QR scanner's error line (shown or not, its text), under the name app.selector.ui.CoinClickDispatcher kind 1 casts it to. */
typealias MessageState = app.utils.domain.SimpleErrorModel
