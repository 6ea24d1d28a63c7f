package app.state

/** A message over the QR scanner: shown ([visible]) with its [text], or hidden (app.selector.ui.CoinClickDispatcher kind 1). */
data class MessageState(val visible: Boolean, val text: String?)
