package app.event

/** Events of the WalletConnect-style sessions that screens hand up. */
sealed class WalletConnectEvent : UiEvent() {
    /** A pairing link (`wc:` URI) opened from outside the app, to be paired. */
    class WcDeeplink(val url: String) : WalletConnectEvent()
}
