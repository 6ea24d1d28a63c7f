/*
 * Wallet send events: a success singleton, or an address given with a value or without one.
 */
package app.event

sealed class WalletSendEvent : UiEvent() {
    data object SendSuccessEvent : WalletSendEvent()
    class SendEmptyAddressEvent(val address: String = "") : WalletSendEvent()
    class SendAddressEvent(val address: String) : WalletSendEvent()
}
