/*
 * Events for the WalletConnect flow; the QR and deeplink events carry the raw scanned or received
 * string.
 */
package app.event

sealed class WalletConnectAction : UiEvent() {
    data object AddConnection : WalletConnectAction()
    data class WcQrScanned(val data: String) : WalletConnectAction()
    data class WcDeeplink(val data: String) : WalletConnectAction()
    data object WcSessions : WalletConnectAction()
}
